/*
 * Picks its text colour once, lays out rank and name from the left and the score from the right,
 * and scales both from the row height.
 */
package com.calteto.engine.ui.widget;

import android.graphics.Paint;

import com.calteto.engine.social.ScoreEntry;
import com.calteto.framework.engine.Renderer;

/**
 * A leaderboard row: rank, name and score, in the highlight colour when its entry is highlighted.
 */
public class ScoreRow extends Widget {
	private final ScoreEntry entry;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int backgroundColor;

	public ScoreRow(ScoreEntry entry, int width, int height, int color, int highlightColor, int backgroundColor) {
		this.entry = entry;
		this.backgroundColor = backgroundColor;
		setSize(width, height);
		// The colour is fixed here, so a later setHighlighted on the entry does not change this
		// row.
		paint.setColor(entry.isHighlighted() ? highlightColor : color);
		// For a 40 px row the text is 28 px.
		paint.setTextSize(height * 0.7f);
	}

	@Override
	public void draw(Renderer renderer) {
		Paint background = new Paint();
		background.setColor(backgroundColor);
		renderer.getCanvas().drawRect(getX(), getY(), getX() + getWidth(), getY() + getHeight(), background);
		// The baseline sits at 80% of the height: a row at y 100 with height 40 draws text at 132.
		float y = getY() + getHeight() * 0.8f;
		renderer.getCanvas().drawText(entry.getRank() + ".  " + entry.getName(), getX() + getHeight() / 4f, y, paint);
		// The score is right-aligned by measuring it. With a width of 600 and a height of 40, the
		// text ends 10 px before the row's right edge.
		renderer.getCanvas().drawText(entry.getDisplayScore(),
				getX() + getWidth() - getHeight() / 4f - paint.measureText(entry.getDisplayScore()), y, paint);
	}
}
