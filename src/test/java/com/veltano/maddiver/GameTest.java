/*
 * Base for Robolectric tests. They start the app through Launcher, drive it with Launcher's text
 * commands and inspect the screen stack. Drawn text is read from a shadow canvas, which the legacy
 * graphics mode set here records. Sounds are counted by following private fields with reflection.
 */
package com.veltano.maddiver;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.calteto.engine.ui.Screen;
import com.calteto.framework.engine.Renderer;
import com.calteto.util.SoundPlayer;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.MyApp;
import com.veltano.maddiver.screen.GameScreen;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as a player does and reads what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public abstract class GameTest {
	protected MyApp app;

	/** Starts the app and waits for the main menu. */
	protected MyApp start() throws Exception {
		app = Launcher.start();
		play("menu");
		return app;
	}

	/** Ends the runs that a test leaves going. */
	@After
	public void endRuns() {
		// Calls pauseLoop on every GameScreen still on the stack, so the next test does not start
		// with loops from this one.
		if (app != null)
			for (Screen screen : app.getScreens())
				if (screen instanceof GameScreen) ((GameScreen) screen).pauseLoop();
	}

	/** Runs the launcher's commands, e.g. "tap 400 320; wait 500". */
	protected void play(String commands) throws Exception {
		// Split on ";" and trimmed, so "tap 400 320; wait 500" runs two commands.
		for (String command : commands.split(";"))
			Launcher.run(app, command.trim());
	}

	protected String screens() {
		return Launcher.screens(app);
	}

	protected Screen top() {
		return app.getTopScreen();
	}

	/** The texts that a screen draws, each with its colour, as "text #aarrggbb". */
	protected static List<String> texts(Screen screen) {
		// The 800x480 bitmap matches the configured screen size, so widgets placed for it fall
		// inside the canvas.
		Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
		screen.draw(new Renderer(canvas));
		ShadowCanvas shadow = shadowOf(canvas);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < shadow.getTextHistoryCount(); i++)
			texts.add(shadow.getDrawnTextEvent(i).text + String.format(" #%08x", shadow.getDrawnTextEvent(i).paint.getColor()));
		return texts;
	}

	/** How many sounds the game's sound pool has played. */
	protected static int played() throws Exception {
		SoundPlayer player = get(SoundManager.class, "soundPlayer");
		// Follows the static soundPlayer field of SoundManager, then its soundPool, then the
		// pool's shadow, and counts the shadow's playedSounds list.
		return ((List<?>) get(Shadow.extract(get(player, "soundPool")), "playedSounds")).size();
	}

	/** A private field's value; a class as the owner gives a static field. */
	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) throws Exception {
		// Walks up the superclasses, so inherited private fields are found. The first field with
		// the name, starting from the most derived class, wins.
		for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass())
			for (Field field : c.getDeclaredFields())
				if (field.getName().equals(name)) {
					field.setAccessible(true);
					// A null receiver reads a static field.
					return (T) field.get(owner instanceof Class ? null : owner);
				}
		// Reached only when no class in the chain declares the name.
		throw new NoSuchFieldException(name);
	}
}
