/*
 * Stand-in for a Play Games leaderboard score (see the README).
 */
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
	private final String name;
	private final String displayScore;
	private final long rank;

	/**
	 * An interface in Play Games; constructible here.
	 */
	public LeaderboardScore(String name, String displayScore, long rank) {
		this.name = name;
		this.displayScore = displayScore;
		this.rank = rank;
	}

	public String getScoreHolderDisplayName() {
		return name;
	}

	public String getDisplayScore() {
		return displayScore;
	}

	public long getRank() {
		return rank;
	}
}
