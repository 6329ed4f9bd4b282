/*
 * Screen base with two helpers: a switch to EndScreen while Prefs reports no rating, and a
 * navigate hook that shows a ready promo for exit or main-menu events and otherwise tracks the
 * screen name.
 */
package com.veltano.maddiver.screen;

import analytics.Tracker;

import com.calteto.framework.engine.Game;
import com.calteto.engine.ui.Screen;
import com.calteto.util.Prefs;
import com.calteto.promomodule.PromoManager;
import com.veltano.maddiver.game.ImagePaths;

public abstract class BaseScreen extends Screen implements ImagePaths {

	/**
	 * EndScreen appears only until the game is rated.
	 */
	public void showReviewPrompt() {
		if (!Prefs.hasRated())
			setScreen(new EndScreen());
	}

	public void navigate(String screen) {
		// Promo and tracking are exclusive, so a shown promo means that name goes untracked.
		if ((screen.equals("onExit") || screen.equals("onMainMenu"))
				&& PromoManager.getInstance().isReady()) {
			PromoManager.getInstance().show(Game.getInstance());
		} else
			Tracker.getInstance().trackScreen(screen);
	}
}
