/*
 * Checks a run's loop, motion, contacts and pause. Most tests build a GameScene on its own
 * GameClock and call update() directly, without the screen's loop thread. Sprites are placed on
 * the player's position so that the next update sees a contact. meet() finds a predator of a
 * wanted kind by making ships until one matches. Only the first and last two tests go through
 * taps, waits and the LoopThread.
 */
package com.veltano.maddiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.calteto.engine.core.clock.GameClock;
import com.calteto.framework.ui.components.LoopThread;
import com.calteto.util.Prefs;
import com.veltano.maddiver.entity.Bird;
import com.veltano.maddiver.entity.Enemy;
import com.veltano.maddiver.entity.Player;
import com.veltano.maddiver.entity.Ship;
import com.veltano.maddiver.game.GameAssets;
import com.veltano.maddiver.scene.GameScene;
import com.veltano.maddiver.screen.GameScreen;

import org.junit.Test;

import java.util.Arrays;

/** A run: the loop, motion, contacts and pause. */
public class RunTest extends GameTest {

	@Test
	public void aRunEndsInTheResultsScreenScoredWithItsDistance() throws Exception {
		start();
		Prefs.putInt("first", 0);
		play("tap 400 320");
		GameScene scene = get(top(), "gameBoard");
		// Polls in 100 ms waits, at most 100 of them, until the run ends on its own. The distance
		// saved under "scores" must equal the player's elapsed ticks.
		for (int i = 0; i < 100 && !screens().equals("ResultsScreen"); i++) play("wait 100");
		assertEquals("ResultsScreen", screens());
		assertTrue(scene.getPlayer().getElapsedTicks() > 0);
		assertEquals(scene.getPlayer().getElapsedTicks(), Prefs.getInt("scores"));
	}

	@Test
	public void theBottomWallOrARockEndsTheRunWithTheBoom() throws Exception {
		start();
		GameScene scene = new GameScene(new GameClock());
		// The loop stops once update() returns true, at most 300 ticks 16 ms apart. Left without
		// input, the player must end crashed below y 380 with sprite type 5.
		for (int i = 0; i < 300 && !scene.update(); i++) Thread.sleep(16);
		assertTrue(scene.getPlayer().isCrashed());
		assertEquals(5, scene.getPlayer().getSpriteType());
		assertTrue(scene.getPlayer().getY() > 380);

		scene = new GameScene(new GameClock());
		// A rock on the player's position must give state 2 and the same sprite type 5 after a
		// single update.
		Enemy rock = new Enemy(0);
		scene.world.addSprite(rock);
		rock.setX(scene.getPlayer().getX());
		rock.setY(scene.getPlayer().getY());
		scene.update();
		assertEquals(2, scene.getPlayer().getState());
		assertEquals(5, scene.getPlayer().getSpriteType());
	}

	@Test
	public void aPredatorsKindPicksItsDeath() throws Exception {
		start();
		GameScene scene = new GameScene(new GameClock());
		// Kind 0 must set sprite type 1 and a frame of effectBitmaps[1] on the player, without
		// marking the predator hit.
		Ship jellyfish = meet(scene, 0);
		scene.update();
		assertEquals(2, scene.getPlayer().getState());
		assertEquals(1, scene.getPlayer().getSpriteType());
		assertTrue(Arrays.asList(GameAssets.effectBitmaps[1]).contains(scene.getPlayer().getImage()));
		assertFalse(jellyfish.isHit());

		scene = new GameScene(new GameClock());
		// Kind 2 needs a second update 100 ms later. The player then has sprite type 3, and the
		// predator shows a frame of deathBySharkBitmaps[2].
		Ship shark = meet(scene, 2);
		scene.update();
		Thread.sleep(100);
		scene.update();
		assertEquals(3, scene.getPlayer().getSpriteType());
		assertTrue(Arrays.asList(GameAssets.deathBySharkBitmaps[2]).contains(shark.getImage()));
	}

	@Test
	public void aStarGivesFiveSecondsOfImmunity() throws Exception {
		start();
		GameClock clock = new GameClock();
		GameScene scene = new GameScene(clock);
		Player player = scene.getPlayer();
		// A Bird on the player is taken: the player climbs and the bird is marked hit.
		Bird star = new Bird();
		scene.world.addSprite(star);
		star.setX(player.getX());
		star.setY(player.getY());
		scene.update();
		assertTrue(player.isClimbing());
		assertTrue(star.isHit());

		// A kind 1 predator met during immunity must not give state 2. At 4000 ms the player still
		// climbs, and 1001 ms more, past 5000 in all, ends it.
		meet(scene, 1);
		scene.update();
		clock.advance(4000);
		scene.update();
		assertTrue(player.isClimbing());
		assertNotEquals(2, player.getState());
		clock.advance(1001);
		scene.update();
		assertFalse(player.isClimbing());
	}

	@Test
	public void holdingRisesAndReleasingSinks() throws Exception {
		start();
		GameScene scene = new GameScene(new GameClock());
		Player player = scene.getPlayer();
		int y = player.getY();
		// The last argument 0 makes the player rise, more than 30 pixels in 10 updates. 1 makes it
		// sink, more than 50 pixels in 30 updates.
		scene.handleInput(400, 240, (byte) 0);
		for (int i = 0; i < 10; i++) scene.update();
		assertTrue(player.getY() < y - 30);
		y = player.getY();
		scene.handleInput(400, 240, (byte) 1);
		for (int i = 0; i < 30; i++) scene.update();
		assertTrue(player.getY() > y + 50);
	}

	@Test
	public void pauseSuspendsTheLoopAndItsClockUntilResumed() throws Exception {
		start();
		Prefs.putInt("first", 0);
		play("tap 400 320; down 200 200; back");
		assertEquals("GameScreen PauseMenuScreen", screens());
		// The loop thread's clock must stand still for 300 ms while paused. It must gain at least
		// 200 ms in the 300 ms after resume.
		GameClock clock = ((LoopThread) get(app.getScreens().get(0), "loopThread")).getClock();
		long time = clock.getTime();
		play("wait 300");
		assertEquals(time, clock.getTime());
		play("tap 280 227; wait 300");
		assertEquals("GameScreen", screens());
		assertTrue(clock.getTime() >= time + 200);
	}

	@Test
	public void quittingFromThePauseMenuLeavesNoResultsScreen() throws Exception {
		start();
		Prefs.putInt("first", 0);
		play("tap 400 320; down 200 200; back");
		LoopThread loop = get(app.getScreens().get(0), "loopThread");
		// Quitting from pause and confirming must reach the main menu with no ResultsScreen
		// between, and stop the loop thread.
		play("tap 400 381; dialog Yes; wait 300");
		assertEquals("MainMenuScreen", screens());
		assertFalse(loop.isAlive());
	}

	/** A predator of the given kind where the player is. */
	private static Ship meet(GameScene scene, int kind) {
		Ship ship;
		// The kind must be one that new Ship() can produce, or this loop never ends.
		do ship = new Ship(); while (ship.getKind() != kind);
		scene.world.addSprite(ship);
		ship.setX(scene.getPlayer().getX());
		ship.setY(scene.getPlayer().getY());
		return ship;
	}
}
