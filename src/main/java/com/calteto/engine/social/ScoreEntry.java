/*
 * Immutable apart from the highlighted flag, which a ScoreRow reads once, when it is built.
 */
package com.calteto.engine.social;

/**
 * One leaderboard entry: name, display score and rank.
 */
public class ScoreEntry {
	private final String name;
	/**
	 * Already-formatted text; nothing here parses it or sorts by it.
	 */
	private final String displayScore;
	private final long rank;
	private boolean highlighted;

	public ScoreEntry(String name, String displayScore, long rank) {
		this.name = name;
		this.displayScore = displayScore;
		this.rank = rank;
	}

	public String getName() {
		return name;
	}

	public String getDisplayScore() {
		return displayScore;
	}

	public long getRank() {
		return rank;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
}
