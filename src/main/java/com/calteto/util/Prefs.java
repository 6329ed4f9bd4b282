/*
 * Every static method uses a field that only the constructor sets, so new Prefs() must run once
 * after Game.onCreate and before any getter. Missing keys give "", -1, sound on and not rated.
 * Writes use apply, which returns before the data reaches disk.
 */
package com.calteto.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calteto.framework.engine.Game;

/**
 * The game's settings, in the preferences file of the game's name.
 */
public class Prefs {
	private static SharedPreferences preferences;

	public Prefs() {
		// Each construction opens the file again under the game's name and replaces the shared
		// field.
		preferences = Game.getInstance().getSharedPreferences(Game.getInstance().getName(), Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		return preferences.getString(key, "");
	}

	public static void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	/** -1 when absent. */
	public static int getInt(String key) {
		return preferences.getInt(key, -1);
	}

	public static void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public static boolean isSoundEnabled() {
		return preferences.getBoolean("sound", true);
	}

	public static void setSoundEnabled(boolean enabled) {
		preferences.edit().putBoolean("sound", enabled).apply();
	}

	public static boolean hasRated() {
		return preferences.getBoolean("rated", false);
	}

	public static void setRated(boolean rated) {
		preferences.edit().putBoolean("rated", rated).apply();
	}
}
