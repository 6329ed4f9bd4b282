/*
 * Runs the main menu: play, help, sound toggle and online scores buttons under a title, with ads
 * hidden whenever the menu is shown or resumed. Play replaces the menu with a GameScreen and puts
 * the help screen on top for a first game. It may also ask for a rating, based on a play counter
 * kept in Prefs. Back asks for confirmation before finishing the activity.
 */
package com.veltano.maddiver.screen;

import ads.AdManager;
import com.calteto.framework.ui.components.Button;
import com.calteto.framework.engine.Game;
import com.calteto.framework.engine.Renderer;
import com.calteto.util.ButtonOption;
import com.calteto.util.DialogUtils;
import com.calteto.util.Prefs;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;

public class MainMenuScreen extends BaseScreen {
	private Button playButton;
	private Button helpButton;
	private Button soundButton;
	private Button scoresButton;

	public MainMenuScreen() {
		super();
		createButtons();
		layoutButtons();
		setBackground(GameAssets.mainBackground);
	}

	@Override
	public void onShow() {
		super.onShow();
		AdManager.getInstance().setVisible(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		AdManager.getInstance().setVisible(false);
	}

	@Override
	public void draw(Renderer renderer) {
		renderer.drawBitmap((screenWidth - GameAssets.mainTitle.getWidth()) / 2, screenHeight / 36, GameAssets.mainTitle.getWidth(), GameAssets.mainTitle.getHeight(),
				GameAssets.mainTitle, 0, 0);
		super.draw(renderer);
	}

	// Prompts on the fifth play, afterwards at random with a chance that grows from the tenth play.
	private boolean shouldShowRate() {
		boolean shouldShow = false;
		// The stored count stops at 11, so from then on rateCount stays 12 and chance stays 35.
		int rateCount = Prefs.getInt("rate_count") + 1;
		if (rateCount < 12) {
			Prefs.putInt("rate_count", rateCount);
		}

		int chance;
		if (rateCount < 5) {
			chance = 0;
		} 
		else if (rateCount < 10) {
			chance = 20;
		} 
		else {
			chance = 35;
		}

		// The fifth play always qualifies; later plays qualify when a random draw in [0,100) falls
		// under chance. A stored rating, set from EndScreen, suppresses the prompt.
		if (rateCount == 5 || (rateCount > 5 && random.nextFloat() * 100 < chance)) {
			if (!Prefs.hasRated()) {
				shouldShow = true;
			}
		}
		return shouldShow;
	}

	private void onPlayClicked() {
		dispose();
		showScreen(new GameScreen());
		// A stored value of -1 marks the first game. Writing 0 means the help screen is forced
		// only once, stacked over the new GameScreen.
		if (Prefs.getInt("first") == -1) {
			Prefs.putInt("first", 0);
			showScreen(new HelpScreen(false));
		}
		if (shouldShowRate()) {
			showReviewPrompt();
		}
	}

	protected void createButtons() {
		playButton = new Button(mainPlayButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				onPlayClicked();
			}
		};

		helpButton = new Button(mainInstructionButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				showScreen(new HelpScreen(true));
			}
		};

		String[] img;
		// Image set 0 is for muted and 1 for sound on, the reverse of PauseMenuScreen's ordering.
		if (!Prefs.isSoundEnabled()) {
			img = mainMuteButtonPaths[0];
		} 
		else {
			img = mainMuteButtonPaths[1];
		}

		soundButton = new Button(img) {
			@Override
			public void onClick() {
				if (Prefs.isSoundEnabled()) {
					Prefs.setSoundEnabled(false);
					soundButton.setImagePaths(mainMuteButtonPaths[0]);
				} 
				else {
					Prefs.setSoundEnabled(true);
					soundButton.setImagePaths(mainMuteButtonPaths[1]);
				}
				// The click is requested after the new setting is saved.
				SoundManager.playClickSound();
			}
		};
		soundButton.setFrameDelay(30);

		scoresButton = new Button(onlineScoresButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				AdManager.login(new AdManager.LoginCallback() {
					@Override
					public void onLoginResult(boolean result) {
						// The leaderboard is shown only after a successful login.
						if (result) {
							Game.getActivity().getClient().showLeaderboard("YOUR_LEADERBOARD_ID");
						}
					}
				});
			}
		};
	}

	protected void layoutButtons() {
		int buttonOffsetX = screenWidth / 48;
		int centerX = screenWidth / 2;

		// The play button is centered horizontally, with its top half a button height below the
		// middle of the screen.
		placeButton(playButton, centerX - playButton.getWidth() / 2, (screenHeight / 2 + playButton.getHeight() / 2));

		final int playButtonY = playButton.getY() + playButton.getHeight() * 3 / 2;

		// Help sits bottom-left, scores bottom-right and sound top-right, each inset by a 48th of
		// the width and a 36th of the height.
		placeButton(helpButton, buttonOffsetX, screenHeight - helpButton.getHeight() - screenHeight / 36);

		placeButton(scoresButton, screenWidth - scoresButton.getWidth() - screenWidth / 48, screenHeight - scoresButton.getHeight() - screenHeight / 36);

		placeButton(soundButton, screenWidth * 47 / 48 - soundButton.getWidth(), screenHeight / 36);
	}

	@Override
	public boolean onBackPressed() {
		// With two options, showDialog puts "Yes" in the negative slot and "No" in the positive
		// one; "No" just lets the dialog close.
		DialogUtils.showDialog("Are you sure you want to quit?", new ButtonOption[] { new ButtonOption("Yes") {
			@Override
			public void onClick() {
				dispose();
				navigate("onExit");
				Game.getActivity().finish();
			}
		}, new ButtonOption("No") {
			@Override
			public void onClick() {
			}
		}, });
		return false;
	}
}
