/*
 * Stand-in for the cross-promotion module (see the README): ready once loaded, from no server;
 * show() logs that the promo was shown.
 */
package com.calteto.promomodule;

import android.util.Log;

import com.calteto.framework.engine.Game;

public class PromoManager {
	public static String serverUrl;
	private static PromoManager instance;
	private boolean ready;

	public static PromoManager getInstance() {
		if (instance == null) instance = new PromoManager();
		return instance;
	}

	public void load() {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	public void show(Game game) {
		ready = false;
		Log.i("PromoManager", "promo shown");
	}
}
