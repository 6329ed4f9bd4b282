/*
 * Holds one test that reads a command list from the "play" property and runs each command. After
 * each one it prints the screen stack and any dialog text. The static helpers are shared with
 * GameTest. Real-time sleeps are paired with steps of the main looper, so the game's own loop
 * thread and work posted to the main thread both make progress.
 */
package com.veltano.maddiver;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calteto.engine.ui.Screen;
import com.veltano.maddiver.game.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the game at 800x480 and plays it as a player uses the phone:
 * mvn -B test -Dtest=Launcher -Dplay="wait 3000; tap 400 300; down 400 200; wait 800; up; back; dialog Yes; shot target/screen.png"
 * With no commands it saves target/loading.png, waits for the main menu and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	/**
	 * Shared between commands, so "up" releases where the last "down" or "tap" pressed.
	 */
	private static float lastX, lastY;

	@Test
	public void play() throws Exception {
		MyApp app = start();
		String commands = System.getProperty("play", "shot target/loading.png; menu; shot target/screen.png");
		for (String command : commands.split(";")) {
			// Blank entries, such as the one after a trailing ";", are skipped.
			if (command.isBlank()) continue;
			System.out.println("> " + command.trim());
			run(app, command.trim());
			System.out.println("  screens: " + screens(app));
			AlertDialog dialog = dialog();
			// Newlines in the message become " | ", so each dialog prints on one line.
			if (dialog != null) System.out.println("  dialog: " + shadowOf(dialog).getMessage().toString().replace("\n", " | "));
		}
	}

	public static MyApp start() throws Exception {
		MyApp app = Robolectric.buildActivity(MyApp.class).setup().get();
		// idle always steps at least once, so even 0 lets the main looper run the work posted
		// during setup.
		idle(0);
		return app;
	}

	/** Runs one command: wait ms, menu, tap x y, down x y, up, back, dialog LABEL, shot FILE. */
	public static void run(MyApp app, String command) throws Exception {
		// Splits the command word from the rest; the rest is split again on whitespace for numeric
		// arguments.
		String[] word = command.split("\\s+", 2);
		String[] args = word.length > 1 ? word[1].split("\\s+") : new String[0];
		switch (word[0]) {
		case "wait":
			idle(Long.parseLong(args[0]));
			break;
		case "menu": // waits for the main menu, 10 s at most
			// 100 rounds of 100 ms give the 10 s limit.
			for (int i = 0; i < 100 && !screens(app).endsWith("MainMenuScreen"); i++) idle(100);
			break;
		case "tap":
			touch(app, MotionEvent.ACTION_DOWN, Float.parseFloat(args[0]), Float.parseFloat(args[1]));
			touch(app, MotionEvent.ACTION_UP, lastX, lastY);
			// 200 ms covers a Button's default 100 ms click delay, so the click has run when the
			// command returns.
			idle(200);
			break;
		case "down":
			touch(app, MotionEvent.ACTION_DOWN, Float.parseFloat(args[0]), Float.parseFloat(args[1]));
			break;
		case "up":
			touch(app, MotionEvent.ACTION_UP, lastX, lastY);
			break;
		case "back":
			// Calls the activity directly; Game passes it on to the top screen.
			app.onBackPressed();
			idle(50);
			break;
		case "dialog":
			AlertDialog dialog = dialog();
			// Expects a showing dialog. The label is the whole rest of the command, so multi-word
			// labels match, and every button whose text matches is clicked.
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL })
				if (dialog.getButton(which) != null && word[1].contentEquals(dialog.getButton(which).getText()))
					dialog.getButton(which).performClick();
			idle(50);
			break;
		case "shot":
			View view = app.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.draw(canvas);
			// A dialog has its own window outside the decor view, so it is drawn separately,
			// centred over the screen.
			if (dialog() != null) {
				View window = dialog().getWindow().getDecorView();
				// An 800x480 screen with a 400x200 dialog gives an offset of 200, 140.
				canvas.translate((view.getWidth() - window.getWidth()) / 2f, (view.getHeight() - window.getHeight()) / 2f);
				window.draw(canvas);
			}
			try (FileOutputStream out = new FileOutputStream(args[0])) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown command: " + command);
		}
	}

	/** Keeps the main looper running for ms of real time. */
	public static void idle(long ms) throws InterruptedException {
		// Real time passes as well, so the game's loop thread runs while the looper steps. "wait
		// 500" makes about 50 steps of 10 ms.
		long end = System.currentTimeMillis() + ms;
		do {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		} while (System.currentTimeMillis() < end);
	}

	public static String screens(MyApp app) {
		StringBuilder names = new StringBuilder();
		for (Screen screen : app.getScreens())
			names.append(names.length() == 0 ? "" : " ").append(screen.getClass().getSimpleName());
		return names.toString();
	}

	public static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog still comes back from the shadow, so only a showing one is returned.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static void touch(MyApp app, int action, float x, float y) {
		lastX = x;
		lastY = y;
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same, and 0 meta state means no modifier keys.
		app.findViewById(android.R.id.content).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
