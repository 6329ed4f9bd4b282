/*
 * RenderView sets current on the view's first nonzero size; screens and buttons read it when they
 * are built.
 */
package com.calteto.engine.screen;

/**
 * The size of the game's view, and the scale of the bitmaps against the reference size.
 */
public class ScreenInfo {
	public static ScreenInfo current;
	public final int width;
	public final int height;
	public final float scale;

	public ScreenInfo(int width, int height, float scale) {
		this.width = width;
		this.height = height;
		this.scale = scale;
	}
}
