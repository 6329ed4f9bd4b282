/*
 * Shows the instructions background, either with a back button in the top-left corner or, without
 * one, closing on any touch. MainMenuScreen uses the buttonless form on a player's first game.
 */
package com.veltano.maddiver.screen;

import com.calteto.framework.ui.components.Button;
import com.calteto.framework.engine.TouchEvent;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;

public class HelpScreen extends BaseScreen {
	private Button backButton;

	public HelpScreen(boolean createBackButton) {
		super();
		setBackground(GameAssets.instructionBackground);
		if (createBackButton) {
			createBackButton();
			layoutBack();
		}
	}

	@Override
	public boolean onTouch(TouchEvent event) {
		// With a back button, touches go to the base class; without it, any touch closes the
		// screen. Returning true marks every touch as handled.
		if (backButton != null) {
			super.onTouch(event);
		} 
		else {
			onBackPressed();
		}
		return true;
	}

	protected void layoutBack() {
		placeButton(backButton, screenWidth / 48, screenHeight / 36);
	}

	protected void createBackButton() {
		backButton = new Button(backButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				onBackPressed();
			}
		};
	}
}
