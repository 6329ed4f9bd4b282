/*
 * Shows the pause menu for a suspended GameScreen, keeping its reference so that quitting or
 * restarting can stop its loop first. Resume goes through onBackPressed, restart and menu ask for
 * confirmation, and help opens the help screen with a back button. The sound button toggles the
 * setting in Prefs. Buttons are created before layout because layout reads their sizes and
 * positions.
 */
package com.veltano.maddiver.screen;

import com.calteto.framework.ui.components.Button;
import com.calteto.framework.engine.Renderer;
import com.calteto.util.ButtonOption;
import com.calteto.util.DialogUtils;
import com.calteto.util.Prefs;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;
import com.veltano.maddiver.game.ImagePaths;

public class PauseMenuScreen extends BaseScreen implements ImagePaths {
	private Button menuButton;
	private Button resumeButton;
	private Button restartButton;
	private Button helpButton;
	private Button soundButton;
	private GameScreen gameScreen;

	public PauseMenuScreen(GameScreen gameScreen) {
		super();
		this.gameScreen = gameScreen;
		setBackground(GameAssets.globalBackground);
		createButtons();
		layoutButtons();
	}

	@Override
	public void draw(Renderer renderer) {
		renderer.drawBitmap((screenWidth - GameAssets.pausedTitle.getWidth()) / 2, screenHeight / 36, GameAssets.pausedTitle.getWidth(), GameAssets.pausedTitle.getHeight(),
				GameAssets.pausedTitle, 0, 0);
		super.draw(renderer);
	}

	protected void createButtons() {
		menuButton = new Button(pausedMenuButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				DialogUtils.showDialog("Are you sure you want to quit?", new ButtonOption[] { new ButtonOption("Yes") {
					@Override
					public void onClick() {
						// The game's loop is stopped before this screen is disposed. pauseLoop
						// leaves paused unset, so onLoopEnd does not open the results screen.
						gameScreen.pauseLoop();
						dispose();
						showScreen(new MainMenuScreen());
						navigate("onMainMenuFromGameScreen");
					}
				}, new ButtonOption("No") {
					@Override
					public void onClick() {
					}
				}, });
			}
		};

		resumeButton = new Button(pausedResumeButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				onBackPressed();
			}
		};

		restartButton = new Button(pausedRestartButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				DialogUtils.showDialog("Are you sure you want to restart?", new ButtonOption[] { new ButtonOption("Yes") {
					@Override
					public void onClick() {
						// Restart stops the old session's loop the same way, then starts a fresh
						// GameScreen with its own scene.
						gameScreen.pauseLoop();
						dispose();
						showScreen(new GameScreen());
					}
				}, new ButtonOption("No") {
					@Override
					public void onClick() {
					}
				}, });
			}
		};

		helpButton = new Button(pausedInstructionButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				showScreen(new HelpScreen(true));
			}
		};

		String[] img;
		// Here image set 1 is for muted and 0 for sound on, the reverse of MainMenuScreen.
		if (!Prefs.isSoundEnabled()) {
			img = pausedMuteButtonPaths[1];
		} 
		else {
			img = pausedMuteButtonPaths[0];
		}

		soundButton = new Button(img) {
			@Override
			public void onClick() {
				if (Prefs.isSoundEnabled()) {
					Prefs.setSoundEnabled(false);
					soundButton.setImagePaths(pausedMuteButtonPaths[1]);
				} 
				else {
					Prefs.setSoundEnabled(true);
					soundButton.setImagePaths(pausedMuteButtonPaths[0]);
				}
				SoundManager.playClickSound();
			}
		};
	}

	protected void layoutButtons() {
		int centerX = screenWidth / 2;
		// Buttons form two columns a tenth of a button width either side of center, with rows
		// spaced by 11/10 of a button height and the menu button centered below. For example,
		// height 720 and button height 100 put resume at 288 and restart at 398.
		int resumeButtonY = screenHeight * 4 / 10;

		placeButton(resumeButton, centerX - resumeButton.getWidth() * 11 / 10, resumeButtonY);

		placeButton(restartButton, centerX - restartButton.getWidth() * 11 / 10, resumeButton.getY() + resumeButton.getHeight() * 11 / 10);

		// The right column is offset from center by a tenth of restartButton's width, level with
		// resume.
		placeButton(soundButton, centerX + restartButton.getWidth() / 10, resumeButtonY);

		placeButton(helpButton, centerX + restartButton.getWidth() / 10, soundButton.getY() + soundButton.getHeight() * 11 / 10);

		placeButton(menuButton, centerX - menuButton.getWidth() / 2, helpButton.getY() + helpButton.getHeight() * 11 / 10);
	}
}
