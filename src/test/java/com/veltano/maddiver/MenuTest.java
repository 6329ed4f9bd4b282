/*
 * Checks the main menu and what happens around the start of a run, through the GameTest harness.
 * start() brings the app up, and play() runs a script of taps at screen coordinates, back presses,
 * dialog answers and waits, separated by semicolons. screens() names the open screens in stack
 * order, with the bottom one first. Prefs values set before one start() are still there after the
 * next within a test, and the help, review and sound tests depend on that. Tracking, promo and
 * session calls are observed only as log lines under their tags.
 */
package com.veltano.maddiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdConfig;

import com.calteto.util.Prefs;
import com.veltano.maddiver.game.MyApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The main menu, help, sound, review prompt, ads, promo and tracking. */
public class MenuTest extends GameTest {

	@Test
	public void theAppStartsAtTheMainMenu() throws Exception {
		start();
		assertEquals("MainMenuScreen", screens());
	}

	@Test
	public void helpShowsOverTheFirstPlayOnly() throws Exception {
		start();
		// The first play puts help over the game, and a tap closes it. After a restart the same
		// tap gives the game alone, so the first-play state outlives the restart. Other tests put
		// "first" to 0 to get this help-free start.
		play("tap 400 320");
		assertEquals("GameScreen HelpScreen", screens());
		play("tap 400 100");
		assertEquals("GameScreen", screens());
		start();
		play("tap 400 320");
		assertEquals("GameScreen", screens());
	}

	@Test
	public void theHelpButtonOpensHelpThatItsBackButtonCloses() throws Exception {
		start();
		play("tap 96 437");
		assertEquals("MainMenuScreen HelpScreen", screens());
		// A tap away from the back button must leave help open.
		play("tap 400 240");
		assertEquals("MainMenuScreen HelpScreen", screens());
		play("tap 96 43");
		assertEquals("MainMenuScreen", screens());
	}

	@Test
	public void everyPlayCountsAndTheFifthAsksForAReviewUntilRated() throws Exception {
		start();
		Prefs.putInt("first", 0);
		// Worked count: rate_count 3 becomes 4 on this play with no prompt. The next play, the
		// fifth, must put EndScreen over the game as the review prompt.
		Prefs.putInt("rate_count", 3);
		play("tap 400 320");
		assertEquals(4, Prefs.getInt("rate_count"));
		assertEquals("GameScreen", screens());
		start();
		play("tap 400 320");
		assertEquals("GameScreen EndScreen", screens());
		// Once the rated flag is set, reaching the fifth play again from 4 must open nothing.
		Prefs.setRated(true);
		Prefs.putInt("rate_count", 4);
		start();
		play("tap 400 320");
		assertEquals("GameScreen", screens());
	}

	@Test
	public void theReviewPromptClosesOrOpensTheStorePageAndMarksRated() throws Exception {
		start();
		Prefs.putInt("first", 0);
		Prefs.putInt("rate_count", 4);
		play("tap 400 320; tap 280 332");
		assertEquals("GameScreen", screens());
		assertFalse(Prefs.hasRated());
		// The previous play raised the count, so it is set back to 4 to make the next play the
		// fifth again.
		Prefs.putInt("rate_count", 4);
		start();
		// The second answer must open the store page as an ACTION_VIEW intent for MyApp.detailUrl
		// and set the rated flag. The first answer above only closed the prompt.
		play("tap 400 320; tap 520 332");
		assertEquals("GameScreen", screens());
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(MyApp.detailUrl, intent.getDataString());
		assertTrue(Prefs.hasRated());
	}

	@Test
	public void soundTogglesSurvivesARestartAndSilencesThePool() throws Exception {
		start();
		// played() counts sounds played. Opening and closing help adds two while sound is on, and
		// none once it is turned off.
		int sounds = played();
		play("tap 96 437; tap 96 43");
		assertEquals(sounds + 2, played());
		play("tap 708 43");
		assertFalse(Prefs.isSoundEnabled());
		// The off setting must survive a restart, and the same button turns it back on.
		start();
		assertFalse(Prefs.isSoundEnabled());
		sounds = played();
		play("tap 96 437; tap 96 43");
		assertEquals(sounds, played());
		play("tap 708 43");
		assertTrue(Prefs.isSoundEnabled());
	}

	@Test
	public void backAsksBeforeQuitting() throws Exception {
		start();
		play("back");
		assertEquals("Are you sure you want to quit?", shadowOf(Launcher.dialog()).getMessage());
		play("dialog No");
		assertEquals("MainMenuScreen", screens());
		assertFalse(app.isFinishing());
		play("back; dialog Yes");
		assertEquals("", screens());
		assertTrue(app.isFinishing());
		// Quitting must leave onExit as the last line logged under the Tracker tag.
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(ShadowLog.getLogsForTag("Tracker").size() - 1).msg.endsWith("onExit"));
	}

	@Test
	public void onlineScoresSignsInAndShowsTheLeaderboard() throws Exception {
		start();
		assertFalse(app.getClient().isSignedIn());
		// No score has been submitted yet, so the stub's leaderboard dialog message is the board
		// id alone.
		play("tap 704 437");
		assertTrue(app.getClient().isSignedIn());
		assertEquals("YOUR_LEADERBOARD_ID", shadowOf(Launcher.dialog()).getMessage());
	}

	@Test
	public void adsPromoAndSessionsFollowTheApp() throws Exception {
		start();
		assertEquals("2.0.1", AdConfig.appVersion);
		String id = AdConfig.advertisingId;
		// The advertising id is made as a "timestamp:" string and stored under dIdQ. The last
		// check, after a restart, requires that stored id to be read back rather than a new one
		// made.
		assertTrue(id.startsWith("timestamp:"));
		assertEquals(id, Prefs.getString("dIdQ"));
		assertEquals("promo shown", ShadowLog.getLogsForTag("PromoManager").get(0).msg);
		assertEquals("session start", ShadowLog.getLogsForTag("Analytics").get(0).msg);
		assertEquals(View.GONE, app.getAdContainer().getVisibility());
		Prefs.putInt("first", 0);
		play("tap 400 320");
		assertEquals(View.VISIBLE, app.getAdContainer().getVisibility());
		// The ad container is hidden on the menu and shown during a run. 81 is Gravity.BOTTOM |
		// Gravity.CENTER_HORIZONTAL, so the banner sits at the bottom centre.
		assertEquals(81, ((FrameLayout.LayoutParams) app.getAdContainer().getChildAt(0).getLayoutParams()).gravity);
		start();
		assertEquals(id, AdConfig.advertisingId);
	}
}
