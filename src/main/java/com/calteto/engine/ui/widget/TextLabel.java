/*
 * Keeps its height equal to the number of laid-out lines times the font spacing. The text and wrap
 * setters lay it out again, and draw repeats the same line split. A click counts only on a release
 * inside it.
 */
package com.calteto.engine.ui.widget;

import android.graphics.Paint;
import android.view.MotionEvent;

import com.calteto.framework.engine.Renderer;
import com.calteto.framework.engine.TouchEvent;

import java.util.ArrayList;

/**
 * Text drawn with its paint, wrapped to its width when wrapped, clicked only when clickable.
 */
public class TextLabel extends Widget {
	private final Paint paint;
	private String text;
	private boolean wrapped;
	private boolean clickable = true;

	public TextLabel(String text, int width, Paint paint) {
		this.paint = paint;
		setText(text, width);
	}

	public void setText(String text, int width) {
		this.text = text;
		// Truncated to int: 3 lines at a spacing of 18.5 give 55.
		setSize(width, (int) (lines(width).size() * paint.getFontSpacing()));
	}

	public void setWrapped(boolean wrapped) {
		this.wrapped = wrapped;
		// Switching wrap changes the line count, so the size is worked out again at the current
		// width.
		setText(text, getWidth());
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public void onClick() {
	}

	@Override
	public boolean onTouch(TouchEvent event) {
		// Only ACTION_UP is checked, so the press may have started outside the label.
		if (!clickable || event.getMotionEvent().getAction() != MotionEvent.ACTION_UP
				|| !contains(event.getX(), event.getY())) return false;
		onClick();
		return true;
	}

	@Override
	public void draw(Renderer renderer) {
		// LEFT, CENTER and RIGHT anchor the text at 0, 1/2 and 1 of the width.
		float x = getX() + getWidth() * paint.getTextAlign().ordinal() / 2f;
		// ascent() is negative, so the top of the first line's text sits at getY().
		float y = getY() - paint.ascent();
		for (String line : lines(getWidth())) {
			renderer.getCanvas().drawText(line, x, y, paint);
			y += paint.getFontSpacing();
		}
	}

	private ArrayList<String> lines(int width) {
		ArrayList<String> lines = new ArrayList<String>();
		String line = "";
		// Unwrapped text is one word, so it is always a single line whatever its width.
		for (String word : wrapped ? text.split(" ") : new String[] { text }) {
			String longer = line.isEmpty() ? word : line + " " + word;
			// Greedy wrap: with width 100, where "aa bb" measures 90 and "aa bb cc" measures 130,
			// the lines are "aa bb" and "cc". A word wider than the label still gets a line of its
			// own and is never split.
			if (!line.isEmpty() && paint.measureText(longer) > width) {
				lines.add(line);
				longer = word;
			}
			line = longer;
		}
		// The last line is always added, so empty text still gives one line and the height of one
		// line.
		lines.add(line);
		return lines;
	}
}
