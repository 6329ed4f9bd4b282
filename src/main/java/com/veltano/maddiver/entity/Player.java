/*
 * The player sprite, driven by GameScene. Input toggles boosting, a type 3 contact starts a climb,
 * and a fatal contact stores a death type and switches the state to 2. While alive, advance keeps
 * x at a quarter of the screen width, applies the boost, times the climb and its blinking shield,
 * may launch a bubble, and counts ticks. Those ticks are both the score and the stage clock that
 * raises speed and lowers gravity. In state 2, reset picks the death frames, and getEndFrame
 * replays them and waits for any explosion before setting crashed, which GameScene.update returns.
 */
package com.veltano.maddiver.entity;

import physics.FXVector;
import physics.Shape;

import android.graphics.Bitmap;

import com.calteto.engine.core.clock.GameClock;
import com.calteto.engine.screen.ScreenInfo;
import com.calteto.engine.view.RenderView;
import com.calteto.framework.engine.Renderer;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;

/**
 * The player's sprite: boosts on input, climbs with a blinking shield and plays
 * its death animation once it has been hit.
 */
public class Player extends AnimatedActor {
	private int spriteType;
	private int explosionX;
	private int explosionY;
	/**
	 * Number of further restarts of the death animation before crashed is set.
	 */
	private int repeatCount;
	/**
	 * Whether boost is on.
	 */
	private boolean boosting;
	private boolean climbing;
	private boolean blinking;
	/**
	 * Game clock time when the climb began; the climb ends 5000 ms later.
	 */
	private long climbStartTime;
	private AnimatedSprite explosion;
	private Projectile projectile;
	private double speedFactor;
	private double gravity;
	private long lastSoundTime;
	private long elapsedTicks;
	private long lastTickTime;
	private int lastStage;
	private boolean crashed;
	private long lastBlinkTime = 0l;
	private GameClock clock;
	private Bitmap shieldBitmap;
	
	public Player(GameClock clock) {
		super(100, 100, Shape.circle(10), true);
		this.clock = clock;
		// Forces setState(0) to run reset().
		state = -1;
		setState(0);
		reset();
		// Width and height are read from the frame that reset set.
		setWidth(getImage().getWidth());
		setHeight(getImage().getHeight());
		Shape motProps;
		motProps = Shape
				.rectangle(getWidth() * 5 / 10, getHeight() / 4);
		motProps.setMass(UNIT_MASS);
		motProps.centerOnCentroid();
		setKeepContacts(true);
		setInteracting(true);
		setShape(motProps);
		setRotation(-30);
		setRotatable(false);
		setGravityAffected(true);
		addCollisionLayer(4);
		setType((byte) 4);
		setX((RenderView.gameWidth / 4));
		setY(RenderView.gameHeight / 2);
		setOffsetX(getWidth() / 5);
		frameDelay = 60;
		setOffsetY(-getHeight() / 5);
		shieldBitmap = GameAssets.starBitmaps[2];
		// Gravity starts at .8 and is also used by GameScene.spawnShip as the threshold a random
		// draw must beat.
		this.setSpeedFactor(scaledFiveUnit);
		setGravity(.8);
		
	}

	/**
	 * Only one bubble exists at a time. With none, each call has about a 2% chance to launch one,
	 * and its sound plays at most once per 3000 ms of wall time.
	 */
	private void maybeFireProjectile() {
		if (projectile == null)
			if (random.nextFloat() > .98) {
			projectile = new Projectile(this.getX() + this.getWidth() / 4, this.getY());
			if (System.currentTimeMillis() - lastSoundTime > 3000l) {
				lastSoundTime = System.currentTimeMillis();
				SoundManager.playSound(7, (int) (random.nextFloat() * gameSoundPaths[7].length));
			}
		}
	}

	@Override
	public void draw(Renderer g) {
		super.draw(g);
		if (isClimbing()) {
			// The shield is centred horizontally on x and vertically on the top edge of the
			// sprite.
			if (blinking)
					g.drawBitmap(getX() - shieldBitmap.getWidth() / 2, getY()
							- getHeight() / 2 - shieldBitmap.getHeight() / 2,
							shieldBitmap.getWidth(), shieldBitmap.getHeight(),
							shieldBitmap, 0, 0);
		}
		if (projectile != null) projectile.draw(g);
	}

	@Override
	protected void reset() {
		frameIndex = 0;
		switch (getState()) {
		case 0:
			frames = GameAssets.effectBitmaps[0];
			break;
		case 2:
			setInteracting(false);
			repeatCount = 1;
			if (getSpriteType() != 3 && getSpriteType() != 4 && getSpriteType() != 5) {
				frames = GameAssets.effectBitmaps[getSpriteType()];
				if (getSpriteType() == 2) {
					// Type 2 restarts three times at a 25 ms delay, so it plays four times in all.
					repeatCount = 3;
					frameDelay = 25;
				} else {
					// Other own-frame deaths are raised by a tenth of their first frame's height.
					offsetY = -GameAssets.effectBitmaps[getSpriteType()][0]
							.getHeight()
							/ 10;
				}
				break;
			}
			// These deaths play a separate effect animation at the collision point.
			frames = GameAssets.effectBitmaps[0];
			explosion = new AnimatedSprite(getSpriteType(), explosionX, explosionY);
			if (getSpriteType() == 3)
				repeatCount = 2;
			break;
		default:
			break;
		}
		setImage(frames[frameIndex]);
	}

	@Override
	public void advance(int dx) {
		if (projectile != null) {
			projectile.scroll(dx);
			if (projectile.isDead()) projectile = null;
		}
		setImage(nextFrame(frames));
		if (getState() != 2) {
			setX(RenderView.gameWidth / 4);
			if (isBoosting()) {
				// Boost sets the velocity to a vertical vector with x 0, using the smaller push
				// when the y velocity is above the scaled threshold.
				if (velocity().yFX > 81920.0F * ScreenInfo.current.scale)
					velocity().assign(new FXVector(0, THRUST_UNIT * -15));
				else
					velocity().assign(new FXVector(0, THRUST_UNIT * -55));
			}
			if (isClimbing()) {
				// Climb timeline: the shield is steady for the first 3000 ms, toggles every 245 ms
				// until 5000 ms, and then the climb ends.
				if (clock.getTime() - climbStartTime > 5000l) {
					setClimbing(false);
				} else if (clock.getTime() - climbStartTime > 3000l) {
					if (clock.getTime() - lastBlinkTime > 245l) {
						lastBlinkTime = clock.getTime();
						blinking = !blinking;
					}
				} else {
					blinking = true;
				}
			}

			maybeFireProjectile();
			
			// Ticks advance on wall time at most once every 41 ms or so, counting 2 while climbing
			// and 1 otherwise.
			if (System.currentTimeMillis() - lastTickTime > 40l) {
				lastTickTime = System.currentTimeMillis();
				if (isClimbing()) {
					elapsedTicks += 2l;
				} else {
					elapsedTicks += 1l;
				}
				if (stageChanged()) {
					// Each stage multiplies gravity by 0.9 and speed by 1.03.
					this.setGravity(this.getGravity() * .9);
					this.setSpeedFactor(this.getSpeedFactor() * 1.03);
				}
			}
		} else {
			if (explosion != null) explosion.scroll(dx);
		}
	}
	/**
	 * The stage is ticks / 70, counted only for ticks 201 to 11999. Because lastStage starts at 0,
	 * the first change comes at tick 201 (stage 2), the next at 210 (stage 3), and the last
	 * reachable stage is 171, so there are 170 changes at most.
	 */
	private boolean stageChanged() {
		if (elapsedTicks > 200l && elapsedTicks < 12000l) {
			int stage = (int) (elapsedTicks / 70l);
			if (stage != lastStage) {
				lastStage = stage;
				return true;
			}
		}
		return false;
	}

	public int getSpriteType() {
		return spriteType;
	}

	/**
	 * Stores the death type and the contact point that reset reads when state 2 is entered.
	 */
	public void configure(int type, int x, int y) {
		this.spriteType = type;
		this.explosionX = x;
		this.explosionY = y;
	}

	public boolean isBoosting() {
		return boosting;
	}

	public void setBoosting(boolean boosting) {
		this.boosting = boosting;
	}

	public boolean isClimbing() {
		return climbing;
	}

	/**
	 * Enabling the climb restarts its timer, speeds the frames to 40 ms and adds collision layer
	 * 1; disabling it restores 60 ms and removes the layer.
	 */
	public void setClimbing(boolean climbing) {
		this.climbing = climbing;
		if (isClimbing()) {
			climbStartTime = clock.getTime();
			frameDelay = 40;
			addCollisionLayer(1);
		} else {
			frameDelay = 60;
			removeCollisionLayer(1);
		}
	}

	@Override
	protected Bitmap getEndFrame() {
		if (getState() != 2) {
			frameIndex = 0;
		} else {
			frameIndex--;
			if (explosion == null) {
				if (repeatCount == 0)
					setCrashed(true);
				else {
					frameIndex = 0;
					repeatCount--;
				}
			} else if (explosion.isDead()) {
				if (repeatCount == 0)
					setCrashed(true);
				else {
					frameIndex = 0;
					repeatCount--;
				}
			}
		}
		return (frames[frameIndex]);
	}

	public AnimatedSprite getExplosion() {
		return explosion;
	}

	public double getSpeedFactor() {
		return speedFactor;
	}

	public void setSpeedFactor(double speedFactor) {
		this.speedFactor = speedFactor;
	}

	public long getElapsedTicks() {
		return elapsedTicks;
	}

	public double getGravity() {
		return gravity;
	}

	public void setGravity(double gravity) {
		this.gravity = gravity;
	}

	public boolean isCrashed() {
		return crashed;
	}

	public void setCrashed(boolean crashed) {
		this.crashed = crashed;
	}
}
