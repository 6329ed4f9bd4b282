/*
 * Stand-in for the Play Games leaderboard result that the results screen reads (see the README).
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public interface Leaderboards {
	/** A load's result: its status and its scores. */
	class LoadScoresResult implements Result {
		private final Status status;
		private final LeaderboardScoreBuffer scores;

		/**
		 * A Play Games interface with getLeaderboard and release too; built directly here.
		 */
		public LoadScoresResult(int statusCode, List<LeaderboardScore> scores) {
			this.status = new Status(statusCode);
			this.scores = new LeaderboardScoreBuffer(scores);
		}

		@Override
		public Status getStatus() {
			return status;
		}

		public LeaderboardScoreBuffer getScores() {
			return scores;
		}
	}
}
