/*
 * Builds a full-screen window holding a FrameLayout, with the RenderView under an ad container.
 * Stores itself in a static field that Screen, Button, BitmapLoader and Prefs reach through
 * getInstance or getActivity. The stack is an ArrayList whose last element is the top. setScreen
 * and removeScreen keep onPause, onShow and onResume paired on that top and ask for a redraw.
 * Activity pause, resume and the back key go only to the top screen, and nothing happens when the
 * stack is empty.
 */
package com.calteto.framework.engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import analytics.Tracker;

import com.calteto.engine.ui.Screen;
import com.calteto.engine.view.RenderView;
import com.calteto.framework.platform.PlatformServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity that holds the game's view and its stack of screens; the top screen is drawn and
 * gets the touches, the back key and the activity's pause and resume.
 */
public abstract class Game extends Activity {
	/**
	 * Replaced by each onCreate, so it points at the most recently created activity.
	 */
	private static Game instance;
	private final int referenceWidth;
	private final int referenceHeight;
	private final int orientation;
	private final String name;
	private final ArrayList<Screen> screens = new ArrayList<Screen>();
	private RenderView renderView;
	private FrameLayout adContainer;
	private boolean resumed;
	protected Tracker analytics;
	protected PlatformServices services;

	/**
	 * width x height is the reference size that bitmaps are drawn for; name names the
	 * preferences file.
	 */
	public Game(int width, int height, int orientation, String name) {
		this.referenceWidth = width;
		this.referenceHeight = height;
		this.orientation = orientation;
		this.name = name;
	}

	/** Called once, when the view first has its size. */
	public abstract void startGame();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(orientation);
		FrameLayout root = new FrameLayout(this);
		renderView = new RenderView(this);
		adContainer = new FrameLayout(this);
		root.addView(renderView);
		// Added after the render view, so the ad container is drawn on top of it.
		root.addView(adContainer);
		setContentView(root);
	}

	public static Game getActivity() {
		return instance;
	}

	public static Game getInstance() {
		return getActivity();
	}

	public PlatformServices getClient() {
		return services;
	}

	public ViewGroup getAdContainer() {
		return adContainer;
	}

	public String getAppId() {
		return getPackageName();
	}

	public String getName() {
		return name;
	}

	public float getScale(int width, int height) {
		// The smaller ratio wins, so scaled bitmaps fit both sides. A reference of 800x480 on a
		// 1600x1200 view gives min(2, 2.5) = 2.
		return Math.min(width / (float) referenceWidth, height / (float) referenceHeight);
	}

	public boolean isAudioReady() {
		// True from onResume until onPause.
		return resumed;
	}

	public void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** The screens, the top one last. */
	public List<Screen> getScreens() {
		// A read-only view and not a copy, so it follows later pushes and pops.
		return Collections.unmodifiableList(screens);
	}

	public Screen getTopScreen() {
		return screens.isEmpty() ? null : screens.get(screens.size() - 1);
	}

	/** Pushes a screen: the old top is paused and the new one shown. */
	public void setScreen(Screen screen) {
		Screen top = getTopScreen();
		// The old top is paused before the add, while getTopScreen still returns it. onShow runs
		// after the add, when the new screen is already on top.
		if (top != null) top.onPause();
		screens.add(screen);
		screen.onShow();
		redraw();
	}

	/** Takes a screen off the stack; when it was the top, the new top is resumed. */
	public void removeScreen(Screen screen) {
		// Checked before the removal, because afterwards the top has changed. A screen that is not
		// on the stack changes nothing but still causes a redraw.
		boolean wasTop = screen == getTopScreen();
		screens.remove(screen);
		if (wasTop && getTopScreen() != null) getTopScreen().onResume();
		redraw();
	}

	public void clearScreens() {
		// Unlike the other stack changes, this calls no pause or resume and asks for no redraw.
		screens.clear();
	}

	/** Asks for a redraw, from any thread. */
	public void redraw() {
		renderView.postInvalidate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (getTopScreen() != null) getTopScreen().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if (getTopScreen() != null) getTopScreen().onPause();
	}

	@Override
	public void onBackPressed() {
		// The superclass back handling is never called, so the back key does not close the
		// activity from here.
		if (getTopScreen() != null) getTopScreen().onBackKey();
	}
}
