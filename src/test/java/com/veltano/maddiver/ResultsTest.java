/*
 * Checks ResultsScreen by building it with a distance, making it the only screen, then tapping its
 * buttons and tabs. Leaderboards come from the PlatformServices stub returned by app.getClient(),
 * which keeps each player's best score with its time. submit() adds other players' scores,
 * backdated by shifting the stub's clock, so the time tabs have something to filter. submit()
 * leaves the client signed in as that player. The screen's own sign-in then lists this device's
 * player as "me".
 */
package com.veltano.maddiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calteto.engine.core.clock.GameClock;
import com.calteto.engine.social.ScoreEntry;
import com.calteto.engine.ui.widget.ScoreRow;
import com.calteto.framework.platform.PlatformServices;
import com.calteto.util.Prefs;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.veltano.maddiver.scene.GameScene;
import com.veltano.maddiver.screen.ResultsScreen;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Clock;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The results screen and its leaderboards. */
public class ResultsTest extends GameTest {
	private static final String BOARD = "YOUR_LEADERBOARD_ID";

	/** Opens the results screen of a run of the given distance, as the game screen does. */
	private ResultsScreen results(int distance) throws Exception {
		ResultsScreen results = new ResultsScreen(distance);
		// Clearing the stack first makes screens() show only ResultsScreen and what it opens
		// itself.
		app.clearScreens();
		app.setScreen(results);
		return results;
	}

	/** Submits a score as another player, stamped days ago. */
	private void submit(String player, int score, int daysAgo) {
		PlatformServices services = app.getClient();
		// The offset clock stamps the score daysAgo days back, which the stub's span filter reads.
		// The system clock is restored afterwards so that later submissions are stamped now.
		services.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-daysAgo));
		services.signIn(player);
		services.submitScore(() -> { }, score, BOARD);
		services.clock = Clock.systemDefaultZone();
	}

	@Test
	public void onlyABetterDistanceIsARecordWithItsSoundAndBadge() throws Exception {
		start();
		Prefs.putInt("scores", 500);
		int sounds = played();
		// A distance equal to the stored best of 500 is no record and plays no sound. 1234 beats
		// it, is saved under "scores", plays one sound, and a new GameScene reads it back as
		// bestScore.
		assertFalse(get(results(500), "newHighScore"));
		assertEquals(500, Prefs.getInt("scores"));
		assertEquals(sounds, played());
		assertTrue(get(results(1234), "newHighScore"));
		assertEquals(1234, Prefs.getInt("scores"));
		assertEquals(sounds + 1, played());
		assertEquals(1234L, (long) get(new GameScene(new GameClock()), "bestScore"));
	}

	@Test
	public void menuGoesBackToTheMainMenuAndReplayStartsARun() throws Exception {
		start();
		results(10);
		play("tap 712 120");
		assertEquals("MainMenuScreen", screens());
		List<ShadowLog.LogItem> tracked = ShadowLog.getLogsForTag("Tracker");
		// The menu button must also leave onMainMenuFromResultScreen as the last Tracker line.
		assertTrue(tracked.get(tracked.size() - 1).msg.endsWith("onMainMenuFromResultScreen"));
		results(10);
		play("tap 712 360");
		assertEquals("GameScreen", screens());
	}

	@Test
	public void aTabSignsInSubmitsAndListsTheTopWithTheOwnRowHighlighted() throws Exception {
		start();
		ResultsScreen results = results(1234);
		assertTrue(texts(results).get(0).startsWith("Tap here to login"));
		submit("rival", 2000, 0);
		play("tap 143 121");
		// Rows come as text plus colour. rival's 2,000 ranks above the own 1,234, and only the own
		// rows are #ffff0000. The comma grouping comes from the stub's "%,d" format.
		List<String> rows = Arrays.asList("1.  rival #ffffffff", "2,000 #ffffffff", "2.  me #ffff0000", "1,234 #ffff0000");
		assertEquals(rows, texts(results));
		// A further result with status 8 and no scores must leave the rows already shown
		// unchanged.
		results.onResult(new Leaderboards.LoadScoresResult(8, Collections.<LeaderboardScore>emptyList()));
		assertEquals(rows, texts(results));
	}

	/** Natively drawn, so that the label has the height of its text. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theLoginLabelSignsInSubmitsAndLoadsTheTop() throws Exception {
		start();
		ResultsScreen results = results(321);
		// The tap lands on the login label. The wait gives the answer that loadScores posts to the
		// main looper time to arrive.
		play("tap 297 287; wait 50");
		assertTrue(app.getClient().isSignedIn());
		// Reflection reaches the panel's first ScoreRow, whose entry must be "me", the id the
		// AdManager stub's login signs in as.
		ScoreRow row = (ScoreRow) ((List<?>) get(get(results, "leaderboardPanel"), "children")).get(0);
		assertEquals("me", ((ScoreEntry) get(row, "entry")).getName());
	}

	@Test
	public void whenSignedInTheScreenLoadsByItselfAndTabsFilterByTime() throws Exception {
		start();
		submit("old", 3000, 3);
		submit("older", 4000, 30);
		ResultsScreen results = results(100);
		// Already signed in (as "older", from submit), the screen starts loading by itself. No
		// stored score is from today, so the list is empty after the wait.
		assertEquals(Collections.singletonList("Please wait, scores are loading! #ff685213"), texts(results));
		play("wait 50");
		assertEquals(Collections.emptyList(), texts(results));
		// Worked tabs: today lists only me with 100. The week adds old, stamped 3 days back, above
		// me. All time also adds older, stamped 30 days back, sorted 4000, 3000, 100.
		play("tap 143 121");
		assertEquals(Arrays.asList("1.  me #ffff0000", "100 #ffff0000"), texts(results));
		play("tap 329 121");
		assertEquals(Arrays.asList("1.  old", "2.  me"), names(texts(results)));
		play("tap 515 121");
		assertEquals(Arrays.asList("1.  older", "2.  old", "3.  me"), names(texts(results)));
	}

	@Test
	public void worldTopSubmitsThenShowsTheLeaderboards() throws Exception {
		start();
		results(777);
		play("tap 712 240");
		// The distance is submitted before the dialog opens. The stub then writes the board id
		// followed by lines of the form "rank. name  score".
		assertEquals(BOARD + "\n1. me  777", shadowOf(Launcher.dialog()).getMessage());
	}

	@Test
	public void tenThousandMetresAskForAReviewUntilRated() throws Exception {
		start();
		// 10000 metres puts EndScreen over the results after the wait. Once rated, 12000 puts up
		// nothing.
		results(10000);
		play("wait 50");
		assertEquals("ResultsScreen EndScreen", screens());
		Prefs.setRated(true);
		results(12000);
		play("wait 50");
		assertEquals("ResultsScreen", screens());
	}

	/** The rank and name rows of a leaderboard's texts. */
	private static List<String> names(List<String> texts) {
		List<String> names = new java.util.ArrayList<String>();
		// Texts alternate a name row and a score row, so every second entry from index 0 is a name
		// row. The colour suffix after " #" is cut off.
		for (int i = 0; i < texts.size(); i += 2)
			names.add(texts.get(i).substring(0, texts.get(i).indexOf(" #")));
		return names;
	}
}
