/*
 * Stand-in for the Play Games buffer of leaderboard scores (see the README).
 */
package com.google.android.gms.games.leaderboard;

import java.util.List;

public class LeaderboardScoreBuffer {
	private final List<LeaderboardScore> scores;

	public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
		this.scores = scores;
	}

	public int getCount() {
		return scores.size();
	}

	public LeaderboardScore get(int i) {
		return scores.get(i);
	}

	/**
	 * Empty here; Play Games frees the data.
	 */
	public void release() {
	}
}
