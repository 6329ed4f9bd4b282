/*
 * Stand-in for the Play Games services client (see the README): no server; it keeps each
 * player's best score per leaderboard, with its time, on this device and answers from them.
 */
package com.calteto.framework.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformServices {
	private static final long WEEK = 7L * 24 * 60 * 60 * 1000;
	private final Activity activity;
	/** Leaderboard, then player: best score and its time. */
	private final Map<String, Map<String, long[]>> boards = new HashMap<String, Map<String, long[]>>();
	private String playerId;
	/** The time that a submitted score is stamped with. */
	public Clock clock = Clock.systemDefaultZone();

	public PlatformServices(Activity activity) {
		this.activity = activity;
	}

	public void signIn(String playerId) {
		this.playerId = playerId;
	}

	public boolean isSignedIn() {
		return playerId != null;
	}

	public String getPlayerId() {
		return playerId;
	}

	/** Keeps the score when it is the signed-in player's best on the board, then runs done. */
	public void submitScore(Runnable done, int score, String board) {
		Map<String, long[]> scores = boards.computeIfAbsent(board, key -> new HashMap<String, long[]>());
		long[] best = scores.get(playerId);
		if (isSignedIn() && (best == null || score > best[0]))
			scores.put(playerId, new long[] { score, clock.millis() });
		done.run();
	}

	/** Answers, on the main thread, with the best count scores of the span: 0 today, 1 this week, 2 all time. */
	public void loadScores(final ResultCallback<Leaderboards.LoadScoresResult> callback, int span, int count, String board) {
		final Leaderboards.LoadScoresResult result = new Leaderboards.LoadScoresResult(0, top(span, count, board));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(result);
			}
		});
	}

	private List<LeaderboardScore> top(int span, int count, String board) {
		long since = span == 0 ? LocalDate.now(clock).atStartOfDay(clock.getZone()).toInstant().toEpochMilli()
				: span == 1 ? clock.millis() - WEEK : Long.MIN_VALUE;
		List<Map.Entry<String, long[]>> entries = new ArrayList<Map.Entry<String, long[]>>();
		for (Map.Entry<String, long[]> entry : boards.getOrDefault(board, new HashMap<String, long[]>()).entrySet())
			if (entry.getValue()[1] >= since) entries.add(entry);
		entries.sort((a, b) -> Long.compare(b.getValue()[0], a.getValue()[0]));
		List<LeaderboardScore> scores = new ArrayList<LeaderboardScore>();
		for (int i = 0; i < Math.min(count, entries.size()); i++)
			scores.add(new LeaderboardScore(entries.get(i).getKey(), String.format("%,d", entries.get(i).getValue()[0]), i + 1));
		return scores;
	}

	public void showLeaderboard(String board) {
		StringBuilder text = new StringBuilder(board);
		for (LeaderboardScore score : top(2, 10, board))
			text.append('\n').append(score.getRank()).append(". ").append(score.getScoreHolderDisplayName()).append("  ").append(score.getDisplayScore());
		new AlertDialog.Builder(activity).setMessage(text.toString()).setPositiveButton("OK", null).show();
	}

	public void showLeaderboards() {
		for (String board : boards.keySet())
			showLeaderboard(board);
	}
}
