/*
 * Stand-in for the Play Games leaderboard result types that the results screen reads (see the
 * README).
 */
package com.google.android.gms.games.c;

import java.util.List;

public interface m {
	/** A load's result: a() its status, c() its scores. */
	class b_2 {
		private final Status status;
		private final ScoreBuffer scores;

		public b_2(int statusCode, List<Score> scores) {
			this.status = new Status(statusCode);
			this.scores = new ScoreBuffer(scores);
		}

		public Status a() {
			return status;
		}

		public ScoreBuffer c() {
			return scores;
		}
	}

	class Status {
		private final int code;

		public Status(int code) {
			this.code = code;
		}

		public int f() {
			return code;
		}
	}

	/** a() the count, b(i) a score, b() releases it. */
	class ScoreBuffer {
		private final List<Score> scores;

		public ScoreBuffer(List<Score> scores) {
			this.scores = scores;
		}

		public int a() {
			return scores.size();
		}

		public Score b(int i) {
			return scores.get(i);
		}

		public void b() {
		}
	}

	/** g() the player's name, d() the display score, b() the rank. */
	class Score {
		private final String name;
		private final String displayScore;
		private final long rank;

		public Score(String name, String displayScore, long rank) {
			this.name = name;
			this.displayScore = displayScore;
			this.rank = rank;
		}

		public String g() {
			return name;
		}

		public String d() {
			return displayScore;
		}

		public long b() {
			return rank;
		}
	}
}
