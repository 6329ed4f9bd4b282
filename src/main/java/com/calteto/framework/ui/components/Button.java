/*
 * Holds two frames loaded at the current scale and takes its size from frame 0. It tracks a press
 * from down to up, and on a release inside it posts the click to the main looper after frameDelay
 * ms. During that delay it stays pressed, so the pressed frame is drawn.
 */
package com.calteto.framework.ui.components;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.calteto.engine.graphics.BitmapLoader;
import com.calteto.engine.screen.ScreenInfo;
import com.calteto.engine.ui.widget.Widget;
import com.calteto.framework.engine.Game;
import com.calteto.framework.engine.Renderer;
import com.calteto.framework.engine.TouchEvent;

/**
 * A button of two frames, 0 normal and 1 pressed. A release inside it shows the pressed frame for
 * the frame delay, then clicks.
 */
public class Button extends Widget {
	private Bitmap[] images;
	private boolean pressed;
	private int frameDelay = 100;

	public Button(String[] imagePaths) {
		setImagePaths(imagePaths);
	}

	public void onClick() {
	}

	public void setImagePaths(String[] imagePaths) {
		// Reads ScreenInfo.current, so the button must be built after the view has its size.
		images = BitmapLoader.loadBitmaps(imagePaths, ScreenInfo.current);
		// Only frame 0 sets the size; the paths need at least two entries, since frame 1 is shown
		// while pressed.
		setSize(images[0].getWidth(), images[0].getHeight());
	}

	public void setFrameDelay(int ms) {
		frameDelay = ms;
	}

	/** The frame shown now. */
	public Bitmap getBitmap() {
		return images[pressed ? 1 : 0];
	}

	@Override
	public void draw(Renderer renderer) {
		renderer.drawBitmap(getX(), getY(), getWidth(), getHeight(), getBitmap(), 0, 0);
	}

	@Override
	public boolean onTouch(TouchEvent event) {
		boolean inside = contains(event.getX(), event.getY());
		switch (event.getMotionEvent().getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press only starts on a down inside the button.
			pressed = inside;
			break;
		case MotionEvent.ACTION_UP:
			// A move does not clear pressed, so dragging out and back in before the release still
			// clicks.
			if (pressed && inside) {
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						// Cleared only when the delay ends, so the pressed frame stays visible
						// until then.
						pressed = false;
						onClick();
						Game.getInstance().redraw();
					}
				}, frameDelay);
				return true;
			}
			// A release outside cancels the press without a click.
			pressed = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			pressed = false;
			break;
		}
		// For down, move and cancel the result only says whether the touch was inside.
		return inside;
	}
}
