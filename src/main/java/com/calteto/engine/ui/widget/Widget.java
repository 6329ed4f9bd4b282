/*
 * A widget has a position that any caller may set and a size that only subclasses set. Its bounds
 * are half-open and are used by contains for hit tests.
 */
package com.calteto.engine.ui.widget;

import com.calteto.framework.engine.Renderer;
import com.calteto.framework.engine.TouchEvent;

/**
 * A rectangle on a screen that draws itself and may take touches.
 */
public abstract class Widget {
	private int left;
	private int top;
	private int widgetWidth;
	private int widgetHeight;

	public abstract void draw(Renderer renderer);

	public boolean onTouch(TouchEvent event) {
		return false;
	}

	public void setPosition(int x, int y) {
		left = x;
		top = y;
	}

	/**
	 * Protected, so only the subclass decides the size, usually from its bitmap or text.
	 */
	protected void setSize(int width, int height) {
		widgetWidth = width;
		widgetHeight = height;
	}

	public boolean contains(float x, float y) {
		// Half-open bounds: with left 10 and width 20, x 29.9 is inside and x 30 is not.
		return x >= left && x < left + widgetWidth && y >= top && y < top + widgetHeight;
	}

	public int getX() {
		return left;
	}

	public int getY() {
		return top;
	}

	public int getWidth() {
		return widgetWidth;
	}

	public int getHeight() {
		return widgetHeight;
	}
}
