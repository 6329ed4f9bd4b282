/*
 * Holds, as constant arrays, the asset file paths the game uses: images grouped by screen and
 * sounds by purpose, plus one shared random generator. Classes implement the interface to use
 * these names unqualified; GameAssets loads the game-screen and result-digit tables here into
 * bitmap arrays that keep the same index order. Positions carry meaning: button tables list their
 * images by index, digit tables list files 0 to 9 so the index equals the digit, and
 * deathBySharkFramePaths lines up row for row with predatorFramePaths.
 */
package com.veltano.maddiver.game;

import java.util.Random;

/**
 * Every field is implicitly public, static and final; only the array references are final, not
 * their elements.
 */
public interface ImagePaths {

    /**
     * Created and seeded once, with the clock time, when the interface is initialized, so every
     * implementing class draws from one shared sequence, which normally differs between runs.
     */
    public static Random random = new Random(System.currentTimeMillis());

    // loading screen
    public static final String[] loadingProgressBarPaths =
        {
            "img/loading_screen/progress_bar_0.png", "img/loading_screen/progress_bar_1.png",
            "img/loading_screen/progress_bar_2.png", "img/loading_screen/progress_bar_3.png",
            "img/loading_screen/progress_bar_4.png", "img/loading_screen/progress_bar_5.png",
            "img/loading_screen/progress_bar_6.png", "img/loading_screen/progress_bar_7.png",
            "img/loading_screen/progress_bar_8.png", "img/loading_screen/progress_bar_9.png",
            "img/loading_screen/progress_bar_10.png", "img/loading_screen/progress_bar_11.png",
            "img/loading_screen/progress_bar_12.png", "img/loading_screen/progress_bar_13.png",
            "img/loading_screen/progress_bar_14.png"
        };

    // instruction screen
    public static final String[] backButtonPaths =
        {
            "img/instruction_screen/BackButton_0.png", "img/instruction_screen/BackButton_1.png",
        };

    // main screen
    public static final String[] appStoreButtonPaths =
        {
            "img/main_screen/AppStoreButton_0.png", "img/main_screen/AppStoreButton_1.png"
        };
    /**
     * Two images per button, at index 0 and index 1, as in the other two-entry button tables here.
     */
    public static final String[] mainInstructionButtonPaths =
        {
            "img/main_screen/InstructionButton_0.png", "img/main_screen/InstructionButton_1.png"
        };
    /**
     * Row 0 holds the two mute images and row 1 the two unmute images, each row indexed 0 and 1
     * like a plain button table.
     */
    public static final String[][] mainMuteButtonPaths =
        {
            {"img/main_screen/mute_0.png", "img/main_screen/mute_1.png"},
            {"img/main_screen/unmute_0.png", "img/main_screen/unmute_1.png"}
        };
    /**
     * Two images, index 0 and index 1.
     */
    public static final String[] onlineScoresButtonPaths =
        {
            "img/main_screen/OnlineScoresButton_0.png", "img/main_screen/OnlineScoresButton_1.png"
        };
    /**
     * Two images, index 0 and index 1.
     */
    public static final String[] mainPlayButtonPaths =
        {
            "img/main_screen/PlayButton_0.png", "img/main_screen/PlayButton_1.png"
        };
    /**
     * Two images, index 0 and index 1.
     */
    public static final String[] removeAdsButtonPaths =
        {
            "img/main_screen/RemoveAdsButton_0.png", "img/main_screen/RemoveAdsButton_1.png"
        };

    // gameResult screen
    public static final String[][] resultDigitPaths =
        {
            {
                "img/game_result_screen/0.png", "img/game_result_screen/1.png",
                "img/game_result_screen/2.png", "img/game_result_screen/3.png",
                "img/game_result_screen/4.png", "img/game_result_screen/5.png",
                "img/game_result_screen/6.png", "img/game_result_screen/7.png",
                "img/game_result_screen/8.png", "img/game_result_screen/9.png",
            },
            {
                "img/game_result_screen/comma.png", "img/game_result_screen/m.png"
            },
        };
    /**
     * ExportTub images, index 0 and index 1.
     */
    public static final String[] exportTubPaths =
        {
            "img/game_result_screen/ExportTub_0.png", "img/game_result_screen/ExportTub_1.png"
        };
    /**
     * ThisWeekTub images, index 0 and index 1.
     */
    public static final String[] thisWeekTubPaths =
        {
            "img/game_result_screen/ThisWeekTub_0.png", "img/game_result_screen/ThisWeekTub_1.png"
        };
    /**
     * AllTimeTub images, index 0 and index 1.
     */
    public static final String[] allTimeTubPaths =
        {
            "img/game_result_screen/AllTimeTub_0.png", "img/game_result_screen/AllTimeTub_1.png"
        };
    /**
     * Result-screen menu button images, index 0 and index 1.
     */
    public static final String[] resultMenuButtonPaths =
        {
            "img/game_result_screen/MenuButton_0.png", "img/game_result_screen/MenuButton_1.png"
        };
    /**
     * Play-again button images, index 0 and index 1.
     */
    public static final String[] playAgainButtonPaths =
        {
            "img/game_result_screen/PlayAgainButton_0.png",
            "img/game_result_screen/PlayAgainButton_1.png"
        };
    /**
     * Three entries where the other buttons have two: index 2 is the SubmittedButton image, so
     * code indexing this table can reach 2 while the two-entry tables stop at 1.
     */
    public static final String[] submitScoresButtonPaths =
        {
            "img/game_result_screen/SubmitScoresButton_0.png",
            "img/game_result_screen/SubmitScoresButton_1.png",
            "img/game_result_screen/SubmittedButton.png"
        };
    /**
     * Two images, index 0 and index 1.
     */
    public static final String[] worldTopButtonPaths =
        {
            "img/game_result_screen/WorldTopButton_0.png",
            "img/game_result_screen/WorldTopButton_1.png"
        };

    // preview popup screen
    public static final String[] makeReviewButtonPaths =
        {
            "img/popap_preview_screen/MakeReviewButton_0.png",
            "img/popap_preview_screen/MakeReviewButton_1.png"
        };
    /**
     * Paired on the preview popup with makeReviewButtonPaths; index 0 and index 1 as in the other
     * button tables.
     */
    public static final String[] nextTimeButtonPaths =
        {
            "img/popap_preview_screen/NextTimeButton_0.png",
            "img/popap_preview_screen/NextTimeButton_1.png"
        };

    // game screen
    public static final String[][] rockPaths =
        {
            {
                "img/game_screen/RockDown2.png", "img/game_screen/RockDown1.png",
                "img/game_screen/RockDown3.png"
            },
            {
                "img/game_screen/RockUp2.png", "img/game_screen/RockUp1.png",
                "img/game_screen/RockUp3.png"
            }
        };

	/**
	 * Index 0 ceiling, index 1 bottom; GameAssets loads them into ceilingBottomBitmaps in this
	 * order.
	 */
	public static final String[] ceilingBottomPaths =
        {
            "img/game_screen/ceiling.png", "img/game_screen/Bottom.png",
        };

	/**
	 * Listed 0.png to 9.png, so the array index is the digit value; loaded into digitBitmaps.
	 */
	public static final String[] digitPaths =
        {
            "img/game_screen/0.png", "img/game_screen/1.png",
            "img/game_screen/2.png", "img/game_screen/3.png",
            "img/game_screen/4.png", "img/game_screen/5.png",
            "img/game_screen/6.png", "img/game_screen/7.png",
            "img/game_screen/8.png", "img/game_screen/9.png",
        };

    /**
     * Three bubble images, loaded into bubbleBitmaps in this order.
     */
    public static final String[] bubblePaths =
        {
            "img/game_screen/bubbles.png", "img/game_screen/bubbles2.png",
            "img/game_screen/bubbles3.png"
        };

    /**
     * Appended after the corals in coralBitmaps, so with five coral paths the snail lands at index
     * 5 and the clam at 6.
     */
    public static final String[] snailClamPaths =
        {
            "img/game_screen/snail.png", "img/game_screen/clam.png"
        };

    /**
     * Five coral images; this count decides where the snailClamPaths images begin in coralBitmaps.
     */
    public static final String[] coralPaths =
        {
            "img/game_screen/coral_1.png", "img/game_screen/coral_2.png",
            "img/game_screen/coral_3.png", "img/game_screen/coral_4.png", "img/game_screen/coral_5.png"
        };

    /**
     * Five fish rows loaded one row per slot into fishBitmaps; rows 0 to 3 list five frames and
     * row 4 lists three, so a frame counter must wrap at its own row's length, not a shared five.
     */
    public static final String[][] fishFramePaths =
        {
            {
                "img/game_screen/animation/fishes/fish_1/fish_1_0001.png",
                "img/game_screen/animation/fishes/fish_1/fish_1_0004.png",
                "img/game_screen/animation/fishes/fish_1/fish_1_0007.png",
                "img/game_screen/animation/fishes/fish_1/fish_1_0010.png",
                "img/game_screen/animation/fishes/fish_1/fish_1_0012.png"
            },
            {
                "img/game_screen/animation/fishes/fish_2/fish_2_0001.png",
                "img/game_screen/animation/fishes/fish_2/fish_2_0004.png",
                "img/game_screen/animation/fishes/fish_2/fish_2_0007.png",
                "img/game_screen/animation/fishes/fish_2/fish_2_0010.png",
                "img/game_screen/animation/fishes/fish_2/fish_2_0012.png"
            },
            {
                "img/game_screen/animation/fishes/fish_3/fish_3_0001.png",
                "img/game_screen/animation/fishes/fish_3/fish_3_0004.png",
                "img/game_screen/animation/fishes/fish_3/fish_3_0007.png",
                "img/game_screen/animation/fishes/fish_3/fish_3_0010.png",
                "img/game_screen/animation/fishes/fish_3/fish_3_0012.png"
            },
            {
                "img/game_screen/animation/fishes/fish_4/fish_4_0001.png",
                "img/game_screen/animation/fishes/fish_4/fish_4_0004.png",
                "img/game_screen/animation/fishes/fish_4/fish_4_0007.png",
                "img/game_screen/animation/fishes/fish_4/fish_4_0010.png",
                "img/game_screen/animation/fishes/fish_4/fish_4_0012.png"
            },
            {
                "img/game_screen/animation/fishes/fish_5/fish_5_0001.png",
                "img/game_screen/animation/fishes/fish_5/fish_5_0004.png",
                "img/game_screen/animation/fishes/fish_5/fish_5_0007.png"
            }
        };

    /**
     * Rows in order: jellyfish (five frames), piranhas (four), shark (four) and urchin (two
     * images, pupil and urchin). GameAssets.predatorBitmaps and deathBySharkFramePaths follow this
     * row order, so a predator's row index also selects its death rows.
     */
    public static final String[][] predatorFramePaths =
        {
            {
                "img/game_screen/animation/jellyfish/jellyfish0001.png",
                "img/game_screen/animation/jellyfish/jellyfish0004.png",
                "img/game_screen/animation/jellyfish/jellyfish0007.png",
                "img/game_screen/animation/jellyfish/jellyfish0010.png",
                "img/game_screen/animation/jellyfish/jellyfish0012.png"
            },
            {
                "img/game_screen/animation/piranhas/piranhas0001.png",
                "img/game_screen/animation/piranhas/piranhas0003.png",
                "img/game_screen/animation/piranhas/piranhas0005.png",
                "img/game_screen/animation/piranhas/piranhas0007.png"
            },
            {
                "img/game_screen/animation/shark/shark0001.png",
                "img/game_screen/animation/shark/shark0004.png",
                "img/game_screen/animation/shark/shark0007.png",
                "img/game_screen/animation/shark/shark0010.png"
            },
            {
                "img/game_screen/animation/urchin/pupil.png",
                "img/game_screen/animation/urchin/urchin.png"
            }
        };

    /**
     * Four rows matching predatorFramePaths by index; only row 2, the shark row, lists files, and
     * rows 0, 1 and 3 are empty lists passed to the loader as they are.
     */
    public static final String[][] deathBySharkFramePaths =
        {
            {},
            {},
            {
                "img/game_screen/animation/death_by_shark/death_by_shark_10001.png",
                "img/game_screen/animation/death_by_shark/death_by_shark_10004.png",
                "img/game_screen/animation/death_by_shark/death_by_shark_10007.png",
                "img/game_screen/animation/death_by_shark/death_by_shark_10010.png"
            },
            {
            }
        };
    /**
     * Four star frames, loaded into starBitmaps in this order.
     */
    public static final String[] starFramePaths =
        {
            "img/game_screen/animation/star/star0001.png",
            "img/game_screen/animation/star/star0005.png",
            "img/game_screen/animation/star/star0010.png",
            "img/game_screen/animation/star/star0015.png"
        };

    /**
     * Six rows: aqualanger (four frames), death by jellyfish (five), death by piranhas (twelve),
     * blood (five), the same five blood files again, and boom (four). GameAssets loads each row
     * into the matching slot of effectBitmaps, so rows 3 and 4 draw identical images.
     */
    public static final String[][] effectFramePaths =
        {
            {
                "img/game_screen/animation/aqualanger/aqualanger0001.png",
                "img/game_screen/animation/aqualanger/aqualanger0004.png",
                "img/game_screen/animation/aqualanger/aqualanger0007.png",
                "img/game_screen/animation/aqualanger/aqualanger0010.png"
            },
            {
                "img/game_screen/animation/death_by_jellyfish/death_by_jellyfish0001.png",
                "img/game_screen/animation/death_by_jellyfish/death_by_jellyfish0004.png",
                "img/game_screen/animation/death_by_jellyfish/death_by_jellyfish0007.png",
                "img/game_screen/animation/death_by_jellyfish/death_by_jellyfish0010.png",
                "img/game_screen/animation/death_by_jellyfish/death_by_jellyfish0012.png"
            },
            {
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0001.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0002.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0003.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0004.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0005.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0006.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0007.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0008.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0009.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0010.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0011.png",
                "img/game_screen/animation/death_by_piranhas/death_by_piranhas0012.png"
            },
            {
                "img/game_screen/animation/blood/blood0001.png",
                "img/game_screen/animation/blood/blood0002.png",
                "img/game_screen/animation/blood/blood0003.png",
                "img/game_screen/animation/blood/blood0004.png",
                "img/game_screen/animation/blood/blood0005.png"
            },
            {
                "img/game_screen/animation/blood/blood0001.png",
                "img/game_screen/animation/blood/blood0002.png",
                "img/game_screen/animation/blood/blood0003.png",
                "img/game_screen/animation/blood/blood0004.png",
                "img/game_screen/animation/blood/blood0005.png"
            },
            {
                "img/game_screen/animation/boom/boom0001.png",
                "img/game_screen/animation/boom/boom0002.png",
                "img/game_screen/animation/boom/boom0003.png",
                "img/game_screen/animation/boom/boom0004.png"
            }
        };

    // paused Screen
    public static final String[] pausedInstructionButtonPaths =
        {
            "img/paused_screen/InstructionButton_0.png", "img/paused_screen/InstructionButton_1.png"
        };
    /**
     * Paused-screen menu button images, index 0 and index 1.
     */
    public static final String[] pausedMenuButtonPaths =
        {
            "img/paused_screen/MenuButton_0.png", "img/paused_screen/MenuButton_1.png"
        };
    /**
     * Row 0 holds the mute images and row 1 the unmute images, laid out like mainMuteButtonPaths
     * but with the paused screen's files.
     */
    public static final String[][] pausedMuteButtonPaths=
        {
            {"img/paused_screen/MuteButton_0.png", "img/paused_screen/MuteButton_1.png"},
            {"img/paused_screen/UnmuteButton_0.png", "img/paused_screen/UnmuteButton_1.png"}
        };
    /**
     * Resume button images, index 0 and index 1.
     */
    public static final String[] pausedResumeButtonPaths =
        {
            "img/paused_screen/ResumeButton_0.png", "img/paused_screen/ResumeButton_1.png"
        };
    /**
     * Restart button images, index 0 and index 1.
     */
    public static final String[] pausedRestartButtonPaths =
        {
            "img/paused_screen/RestartButton_0.png", "img/paused_screen/RestartButton_1.png"
        };

    // UI sound paths
    public static final String[] uiSoundPaths =
        {
            // button click sound
            "snd/16.button_click.mp3",
            "snd/14.new_record.mp3"
        };

    /**
     * Eight sound groups by index: star, jellyfish death, piranha death, shark death, star death,
     * rock death, shark, bubbles. Groups hold one to three files, so a variant index must stay
     * below its own group's length.
     */
    public static final String[][] gameSoundPaths =
        {
            {
                "snd/15.star.mp3"
            },
            {
                "snd/06.death_by_jellyfish.mp3",
                "snd/07.death_by_jellyfish.mp3"
            },
            {
                "snd/04.death_by_piranha.mp3",
                "snd/05.death_by_piranha.mp3"
            },
            {
                "snd/01.death_by_shark.mp3",
                "snd/02.death_by_shark.mp3",
                "snd/03.death_by_shark.mp3"
            },
            {
                "snd/09.death_by_star.mp3",
                "snd/10.death_by_star.mp3"
            },
            {
                "snd/08.death_by_rock.mp3"
            },
            {
                "snd/11.shark.mp3",
                "snd/12.shark.mp3"
            },
            {
                "snd/20.bubbles.mp3",
                "snd/23.bubbles.mp3",
                "snd/27.bubbles.mp3"
            }
        };
}
