/*
 * Owns the physics level, the scrolling world, the sprite group and the player. Each update call
 * ticks physics. While the player is not in state 2, it derives the scroll from the speed factor,
 * runs the spawners and checks contacts. It then moves sprites and the world by that scroll,
 * returning true once the player has crashed. Spawners are paced either by the game clock or by
 * the world's total scroll, and each is gated by a random draw.
 */
package com.veltano.maddiver.scene;

import physics.Contact;
import physics.FXVector;
import physics.World;

import com.calteto.engine.core.clock.GameClock;
import com.calteto.util.Prefs;
import com.calteto.util.ScoreRenderer;
import com.calteto.engine.view.RenderView;
import com.calteto.framework.engine.Renderer;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;
import com.veltano.maddiver.game.GameConstants;
import com.veltano.maddiver.game.ImagePaths;
import com.veltano.maddiver.entity.Bird;
import com.veltano.maddiver.entity.Enemy;
import com.veltano.maddiver.entity.Gull;
import com.veltano.maddiver.entity.MovingSpriteGroup;
import com.veltano.maddiver.entity.Player;
import com.veltano.maddiver.entity.Projectile;
import com.veltano.maddiver.entity.Rock;
import com.veltano.maddiver.entity.ScrollingLayer;
import com.veltano.maddiver.entity.Ship;

/**
 * Runs the game: spawns objects, scrolls the world, handles collisions and draws the scene.
 */
public class GameScene implements ImagePaths, GameConstants {
	/**
	 * Measured in world scroll, and set ahead of the current scroll by part of the spawned
	 * object's width to keep ground objects apart.
	 */
	private long lastGroundObjectSpawn = 0l;
	private long lastRockSpawn = 0l;
	private long lastGullSpawn = 0l;
	private long lastShipSpawn = 0l;
	private long lastBirdSpawn = 0l;
	private long lastProjectileSpawn = 0l;
	private Level level;
	
	public ScrollingLayer world;
	private MovingSpriteGroup spriteManager;
	private Player player;
	private GameClock clock;
	private long bestScore = Prefs.getInt("scores");
	/**
	 * After update, the number of milliseconds that update took.
	 */
	public long frameTime;

	public GameScene(GameClock clock) {
		// buildLevel must come first, because the sprite group and world are built from level.
		buildLevel();
		this.spriteManager = new MovingSpriteGroup(level);
		this.world = new ScrollingLayer(level);
		this.clock = clock;
		player = new Player(clock);
		spriteManager.addSprite(player);
		level.addActor(player);
	}

	private void buildLevel() {
		// The top and bottom margin is negative, so those walls lie inside the screen: at
		// gameHeight 900 they sit at y 100 and y 800, while the side walls stand a third of the
		// width outside each edge.
		int topAndBottomMargin = -RenderView.gameHeight / 9;
		int horizontalMargin = RenderView.gameWidth / 3;
		
		World levelManager = new World();
		levelManager.setGravity(scaledGravity);
		levelManager.setDamping(286);
		
		// Walls enclosing the play area with a margin on every side.
		Obstacle o = new Obstacle();
		o.addSegment(FXVector.fromPixels(-horizontalMargin, -topAndBottomMargin), FXVector.fromPixels(RenderView.gameWidth
				+ horizontalMargin, -topAndBottomMargin), (short) 2);
		o.addSegment(FXVector.fromPixels(RenderView.gameWidth
				+ horizontalMargin, -topAndBottomMargin), FXVector.fromPixels(RenderView.gameWidth
				+ horizontalMargin, RenderView.gameHeight + topAndBottomMargin), (short) 2);
		o.addSegment(FXVector.fromPixels(RenderView.gameWidth
				+ horizontalMargin, RenderView.gameHeight + topAndBottomMargin), FXVector.fromPixels(-horizontalMargin, RenderView.gameHeight
				+ topAndBottomMargin), (short) 2);
		o.addSegment(FXVector.fromPixels(-horizontalMargin, RenderView.gameHeight
				+ topAndBottomMargin), FXVector.fromPixels(-horizontalMargin, -topAndBottomMargin), (short) 2);
		o.getMaterial().setElasticity(1);
		o.getMaterial().setFriction(1);
		o.getMaterial().setDensity(0);
		
		levelManager.setLandscape(o);
		// The active range spans the same x extent as the side walls.
		levelManager.setActiveRange(-horizontalMargin, RenderView.gameWidth
				+ horizontalMargin);
		
		level = new Level(levelManager);
		level.setContactCapacity(20);
	}
	
	public void drawScores(Renderer g) {
		int yOffset = GameAssets.digitBitmaps[0].getHeight() * 6 / 10;
		// The best score is raised from the live tick count every time the scores are drawn, with
		// the best row at x 0 and the current row at gameWidth.
		bestScore = Math.max(bestScore, player.getElapsedTicks());
		ScoreRenderer.drawRow(g, 0, yOffset, GameAssets.digitBitmaps, (int) bestScore, -1, (byte) 0, 999999);
		ScoreRenderer.drawRow(g, RenderView.gameWidth, yOffset, GameAssets.digitBitmaps, (int) player.getElapsedTicks(), -1, (byte) 2, 999999);
	}

	public void render(Renderer g) {
		world.drawBackground(g);
		world.drawAll(g);
		spriteManager.drawAll(g);
		if (player.getExplosion() != null) player.getExplosion().draw(g);
		drawScores(g);
	}

	public boolean update() {
		frameTime = System.currentTimeMillis();
		int scrollAmount = 0;
		level.tick();
		// The scroll is doubled while climbing and truncated to int; for example, a speed factor
		// of 5.15 gives 5, or 10 while climbing.
		if (player.getState() != 2) {
			if (player.isClimbing()) {
				scrollAmount = (int) (2 * player.getSpeedFactor());
			} else {
				scrollAmount = (int) player.getSpeedFactor();
			}

			// spawnGroundObject calls spawnRock when it does not spawn, so a rock may be tried
			// twice in one update.
			spawnGroundObject();
			spawnRock();
			spawnProjectile();
			spawnBird();
			spawnShip();
			spawnGull();

			checkCollisions();
		}
		// The move and scroll still run in state 2, with a scroll of 0, so the death animation
		// keeps playing.
		spriteManager.moveAll(scrollAmount);
		world.scroll(scrollAmount);
		
		frameTime = System.currentTimeMillis() - frameTime;
		if (player.isCrashed()) {
			return true;
		}
		return false;
	}

	private void checkCollisions() {
		// While climbing, all contacts are ignored. The loop scans contacts in order until the end
		// of the array, a null entry, or the player dying.
		if (player.getState() != 2 && !player.isClimbing()) {
			Target target = null;
			Contact[] collisions = player.getContacts();
			int i = 0;
			while (i < collisions.length && player.getState() != 2) {
				if (collisions[i] == null) break;
				Contact collision = collisions[i];
				// The body other than the player is cast to Target when its id is at least 0.
				if (collision.getBody1().isSame(player)) {
					if (collision.getBody2().getId() >= 0) {
						target = (Target) collision.getBody2();
					}
				} else if (collision.getBody2().getId() >= 0) {
					target = (Target) collision.getBody1();
				}
				int x = collision.getPoint().xAsInt();
				int y = collision.getPoint().yAsInt();
				// A type 2 target (an Obstacle wall) or no target at all falls to the else branch
				// and is fatal.
				if (target != null && target.getType() != 2) {
					switch (target.getType()) {
					case 1:
						if (!player.isClimbing()) {
							// The ship's variant becomes the death type and also picks the sound
							// row; setState(2) then runs reset with that type.
							player.configure(target.getVariant(), x, y);
							SoundManager.playSound(player.getSpriteType(),
									(int) (random.nextFloat() * gameSoundPaths[player
											.getSpriteType()].length));
							player.setState(2);
							if (player.getSpriteType() == 2) {
								target.setHit(true);
								player.setX(x);
								player.setY(y);
							} else if (player.getSpriteType() == 3) {
								Ship ship = ((Ship) target);
								ship
										.setFrames(GameAssets.deathBySharkBitmaps[ship
												.getKind()]);
							}
						}
						break;
					case 3:
						// The loop keeps scanning, and later type 1 contacts in the same call are
						// skipped by the isClimbing check.
						player.setClimbing(true);
						target.setHit(true);
						SoundManager.playSound(0, 0);
						break;
					default:
						break;
					}
					// The index advances only here; the fatal branch leaves the loop.
					i++;
				} else {
					// Touching anything else ends the run unless the player is climbing.
					if (!player.isClimbing()) {
						// Sprite type 5 is used for walls and untyped bodies; gameSoundPaths
						// needs a row 5.
						player.configure(5, x, y);
						player.setState(2);
						SoundManager.playSound(player.getSpriteType(),
								(int) (random.nextFloat() * gameSoundPaths[player
										.getSpriteType()].length));
					}
					break;
				}
			}
		}
	}
	/**
	 * Runs every 200 ms of game clock with a 70% chance. x = W/2 + (int)(r*W - W/2) lies in [0,
	 * W); at W 800 and r .25 it is 400 - 200 = 200.
	 */
	private void spawnProjectile() {
		if (clock.getTime() - lastProjectileSpawn > 200l) {
			lastProjectileSpawn = clock.getTime();
			if (random.nextFloat() > .3) {
				Projectile body = new Projectile(RenderView.gameWidth/2 + (int) (random.nextFloat() * RenderView.gameWidth - RenderView.gameWidth/2), RenderView.gameHeight * 9 / 10);
				world.effects.add(body);
			}
		}
	}
	/**
	 * Runs every 10 s with an 80% chance.
	 */
	private void spawnBird() {
		if (clock.getTime() - lastBirdSpawn > 10000l) {
			lastBirdSpawn = clock.getTime();
			if (random.nextFloat() > .2) {
				Bird body = new Bird();
				spriteManager.addSprite(body);
			}
		}
	}
	/**
	 * Runs every 1.5 s, and the chance is 1 - gravity: 20% at the start, and after ten stages
	 * gravity is about .28, giving about 72%.
	 */
	private void spawnShip() {
		if (clock.getTime() - lastShipSpawn > 1500l) {
			lastShipSpawn = clock.getTime();
			if (random.nextFloat() > player.getGravity()) {
				Ship body = new Ship();
				spriteManager.addSprite(body);
			}
		}
	}
	/**
	 * Runs every 0.5 s with a 40% chance.
	 */
	private void spawnGull() {
		if (clock.getTime() - lastGullSpawn > 500l) {
			lastGullSpawn = clock.getTime();
			if (random.nextFloat() > .6) {
				Gull body = new Gull();
				spriteManager.addSprite(body);
			}
		}
	}

	/**
	 * The gap threshold is redrawn on every call as W/12 plus up to W/20; at W 960 it falls
	 * between 80 and 128. A spawn moves lastRockSpawn two rock widths past the current scroll, so
	 * the next rock needs the gap plus that distance.
	 */
	private void spawnRock() {
		if (world.getTotalScroll() - lastRockSpawn > (RenderView.gameWidth / 12 + random.nextFloat() * RenderView.gameWidth / 20.0F)) {
			if (random.nextFloat() > .4) {
				Rock body = new Rock((int)(random.nextFloat() * GameAssets.coralBitmaps.length));
				world.effects.add(body);
				lastRockSpawn = world.getTotalScroll() + body.getWidth() * 2;
			}
		}
	}
	
	/**
	 * Once the gap is passed there is a 30% chance of an Enemy, whose index comes from the length
	 * of rockBitmaps[0]; otherwise a rock is tried instead.
	 */
	private void spawnGroundObject() {
		if (world.getTotalScroll() - lastGroundObjectSpawn > (RenderView.gameWidth / 10 + random.nextFloat() * RenderView.gameWidth / 12.0F)
				&& random.nextFloat() > .7) {
			Enemy body = new Enemy((int) (random.nextFloat() * GameAssets.rockBitmaps[0].length));
			world.addSprite(body);
			lastGroundObjectSpawn = world.getTotalScroll() + body.getWidth() * 17 / 10;
		} else {
			spawnRock();
		}
	}
	
	/**
	 * Type 0 starts the boost, type 1 stops it, and any other type is ignored.
	 */
	public void handleInput(float x, float y, byte type) {
		switch (type) {
		case 0:
			player.setBoosting(true);
			break;
		case 1:
			player.setBoosting(false);
			break;
		default:
			break;
		}
	}
	public Player getPlayer() { return player; }
}
