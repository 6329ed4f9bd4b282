/*
 * Stores its children at absolute coordinates and keeps scrollY between zero and the negative
 * overflow. The same offset is added when drawing and taken off touches, so hit tests match what
 * is shown.
 */
package com.calteto.engine.ui.widget;

import android.view.MotionEvent;

import com.calteto.framework.engine.Renderer;
import com.calteto.framework.engine.TouchEvent;

import java.util.ArrayList;

/**
 * A panel that clips its children to its rectangle and scrolls them up and down.
 */
public class ScrollPanel extends Widget {
	private final ArrayList<Widget> children = new ArrayList<Widget>();
	private float scrollY;

	public ScrollPanel(int width, int height) {
		setSize(width, height);
	}

	/** Places a child at x, y inside the panel. */
	public void add(Widget widget, int x, int y) {
		// The offset is added once, so the panel must be positioned before children are added.
		// Moving the panel later leaves its children where they were.
		widget.setPosition(getX() + x, getY() + y);
		children.add(widget);
	}

	public void clear() {
		children.clear();
		scrollY = 0;
	}

	/** Moves the children by dy, as far as they reach past the panel. */
	public void scroll(float dy) {
		int bottom = getY() + getHeight();
		for (Widget child : children)
			bottom = Math.max(bottom, child.getY() + child.getHeight());
		// scrollY stays between -(overflow) and 0. For a panel at y 100 with height 300 and
		// children reaching 700, the range is -300 to 0.
		scrollY = Math.max(getY() + getHeight() - bottom, Math.min(0, scrollY + dy));
	}

	@Override
	public boolean onTouch(TouchEvent event) {
		if (!contains(event.getX(), event.getY())) return false;
		// Works on a shifted copy, so children hit-test in unscrolled coordinates. With scrollY
		// -300, a touch at y 150 reaches them as y 450.
		MotionEvent shifted = MotionEvent.obtain(event.getMotionEvent());
		shifted.offsetLocation(0, -scrollY);
		boolean handled = false;
		// Every child gets the touch; the loop does not stop at the first one that handles it.
		for (Widget child : new ArrayList<Widget>(children))
			handled |= child.onTouch(new TouchEvent(shifted));
		return handled;
	}

	@Override
	public void draw(Renderer renderer) {
		int save = renderer.save();
		// Clips first and then translates, so the content scrolls inside a fixed rectangle.
		// restore(save) undoes both.
		renderer.clipRect(getX(), getY(), getWidth(), getHeight());
		renderer.getCanvas().translate(0, scrollY);
		for (Widget child : children)
			child.draw(renderer);
		renderer.restore(save);
	}
}
