/*
 * Keeps its widgets in insertion order, draws them in that order and hands touches only to the
 * Button ones. Every stack change goes through Game.getInstance(). showScreen pushes on the
 * caller's thread, while setScreen defers the same push to the main looper. By default the back
 * key pops this screen.
 */
package com.calteto.engine.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.calteto.engine.screen.ScreenInfo;
import com.calteto.engine.ui.widget.Widget;
import com.calteto.framework.engine.Game;
import com.calteto.framework.engine.Renderer;
import com.calteto.framework.engine.TouchEvent;
import com.calteto.framework.ui.components.Button;

import java.util.ArrayList;

/**
 * One screen of the game's stack: a background and the widgets placed on it.
 */
public abstract class Screen {
	/**
	 * Read while the screen is being built, so ScreenInfo.current must already be set. If it is
	 * null, the next field's initialiser throws.
	 */
	protected ScreenInfo display = ScreenInfo.current;
	protected int screenWidth = display.width;
	protected int screenHeight = display.height;
	private Bitmap background;
	private final ArrayList<Widget> widgets = new ArrayList<Widget>();

	public Bitmap getBackground() {
		return background;
	}

	public void setBackground(Bitmap background) {
		this.background = background;
	}

	/** Places a widget at x, y and keeps it. */
	public void add(Widget widget, int x, int y) {
		widget.setPosition(x, y);
		widgets.add(widget);
	}

	public void placeButton(Button button, int x, int y) {
		add(button, x, y);
	}

	public void draw(Renderer renderer) {
		for (Widget widget : widgets)
			widget.draw(renderer);
	}

	/** Gives the touch to the buttons. */
	public boolean onTouch(TouchEvent event) {
		// Iterates over a copy, so a widget added or removed while touches are handed out does not
		// disturb the loop.
		for (Widget widget : new ArrayList<Widget>(widgets))
			if (widget instanceof Button) widget.onTouch(event);
		// Always false, whatever the buttons returned.
		return false;
	}

	public void onDrag(float amountX, float amountY) {
	}

	/** The screen has become the top one. */
	public void onShow() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onBackKey() {
		onBackPressed();
	}

	/**
	 * Pops this screen through dispose and always reports the key as handled.
	 */
	public boolean onBackPressed() {
		dispose();
		return true;
	}

	public void dispose() {
		Game.getInstance().removeScreen(this);
	}

	public void clearScreen() {
		Game.getInstance().clearScreens();
	}

	/** Pushes a screen at once. */
	public void showScreen(Screen screen) {
		Game.getInstance().setScreen(screen);
	}

	/** Pushes a screen once the main thread's queue reaches it. */
	public void setScreen(final Screen screen) {
		// The push runs later on the main thread, even when this is called from a loop thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Game.getInstance().setScreen(screen);
			}
		});
	}

	public void invalidate() {
		Game.getInstance().redraw();
	}
}
