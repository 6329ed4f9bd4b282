/*
 * Shows a rating prompt screen with a centered title and two buttons. One button just closes the
 * screen. The other closes it, opens MyApp.detailUrl and records in Prefs that the user has rated,
 * which stops MainMenuScreen from prompting again. Buttons are created before layout because
 * layout reads their sizes.
 */
package com.veltano.maddiver.screen;

import com.calteto.framework.ui.components.Button;
import com.calteto.framework.engine.Game;
import com.calteto.framework.engine.Renderer;
import com.calteto.util.Prefs;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;
import com.veltano.maddiver.game.ImagePaths;
import com.veltano.maddiver.game.MyApp;

public class EndScreen extends BaseScreen implements ImagePaths {
	private Button nextTimeButton;
	private Button reviewButton;

	public EndScreen() {
		super();
		createButtons();
		layoutButtons();
		setBackground(GameAssets.previewBackground);
	}

	@Override
	public void draw(Renderer renderer) {
		super.draw(renderer);
		// The title is centered, then raised by a thirtieth of the screen height.
		renderer.drawBitmap((screenWidth - GameAssets.previewTitle.getWidth()) / 2, (screenHeight - GameAssets.previewTitle.getHeight()) / 2 - screenHeight / 30,
				GameAssets.previewTitle.getWidth(), GameAssets.previewTitle.getHeight(), GameAssets.previewTitle, 0, 0);
	}

	protected void createButtons() {
		nextTimeButton = new Button(nextTimeButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				onBackPressed();
			}
		};

		reviewButton = new Button(makeReviewButtonPaths) {
			@Override
			public void onClick() {
				SoundManager.playClickSound();
				onBackPressed();
				Game.getActivity().openUrl(MyApp.detailUrl);
				Prefs.setRated(true);
			}
		};
	}

	protected void layoutButtons() {
		int buttonY = screenHeight * 62 / 100;
		int centerX = screenWidth / 2;

		// Both buttons share a row at 62% of the height, with a gap of a tenth of a button width
		// on each side of center. For example, width 800 and button width 200 put this button at
		// 180 and the review button at 420.
		placeButton(nextTimeButton, centerX - nextTimeButton.getWidth() * 11 / 10, buttonY);

		placeButton(reviewButton, centerX + reviewButton.getWidth() / 10, buttonY);
	}
}
