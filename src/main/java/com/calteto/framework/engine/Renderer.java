/*
 * Wraps one frame's canvas for drawing bitmap regions at their pixel size, clipping to rectangles
 * given by width and height, and undoing clips and translations through save and restore.
 */
package com.calteto.framework.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws on the canvas of one frame.
 */
public class Renderer {
	private final Canvas canvas;

	public Renderer(Canvas canvas) {
		this.canvas = canvas;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	/** Draws the w x h part of bitmap that starts at srcX, srcY at x, y, unscaled. */
	public void drawBitmap(int x, int y, int w, int h, Bitmap bitmap, int srcX, int srcY) {
		// The source and destination rectangles are the same size, so nothing is scaled. The null
		// paint means default drawing.
		canvas.drawBitmap(bitmap, new Rect(srcX, srcY, srcX + w, srcY + h), new Rect(x, y, x + w, y + h), null);
	}

	public void drawImage(int x, int y, int w, int h, Bitmap bitmap, int srcX, int srcY) {
		drawBitmap(x, y, w, h, bitmap, srcX, srcY);
	}

	public int save() {
		// The returned count is what restore needs to undo every clip and translation made after
		// this call.
		return canvas.save();
	}

	public void restore(int count) {
		canvas.restoreToCount(count);
	}

	public void clear(int argb) {
		canvas.drawColor(argb);
	}

	public void clipRect(int x, int y, int w, int h) {
		// Width and height become right and bottom: x 10, w 50 clips to 10..60.
		canvas.clipRect(x, y, x + w, y + h);
	}
}
