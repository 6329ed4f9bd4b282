/*
 * Enemy flyer with a random kind among predatorFramePaths. Its hitbox radius is 15% of the image
 * height for kind 2, 25% for kind 3 and 35% for other kinds. It is a type 1 body on layer 1 that
 * ignores gravity, and its variant is kind + 1, which GameScene hands to Player.configure as the
 * death type on contact. Kind 3 does not animate; it is drawn with two extra copies of frame 0 at
 * offsets that change every 120 ms.
 */
package com.veltano.maddiver.entity;

import physics.Shape;

import android.graphics.Bitmap;

import com.calteto.engine.view.RenderView;
import com.calteto.framework.engine.Renderer;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;

/**
 * Flies from right to left.
 * 
 **/

public class Ship extends Flyer {

	/**
	 * Wall time in ms of the last jitter refresh.
	 */
	long lastFlipTime;
	private int jitterX1;
	private int jitterY1;
	private int jitterX2;
	private int jitterY2;
	private Bitmap overlayBitmap;

	public Ship() {
		super(100, 100, Shape.circle(10), false);
		setKind((int) (random.nextFloat() * predatorFramePaths.length));
		frames = GameAssets.predatorBitmaps[getKind()];
		setImage(frames[frameIndex]);
		setWidth(getImage().getWidth());
		setHeight(getImage().getHeight());
		Shape motProps;
		if (kind == 2) {
			motProps = Shape
					.circle(image.getHeight() * 15 / 100);
			offsetX = getWidth() / 10;
			offsetY = getHeight() / 12;
			// Kind 2 has a 20% chance of playing a random sound from row 6 when it spawns.
			if (random.nextFloat() > .8) {
				SoundManager.playSound(6, (int) (random.nextFloat() * gameSoundPaths[6].length));
			}
		} else if (kind == 3) {
			// Drawn with two jittering copies of the overlay frame.
			setImage(frames[1]);
			overlayBitmap = frames[0];
			// Kind 3 draws its main frame offset by half its size.
			offsetX = getImage().getWidth() / 2;
			offsetY = getImage().getHeight() / 2;
			motProps = Shape
					.circle(image.getHeight() * 25 / 100);
		} else {
			motProps = Shape
					.circle(image.getHeight() * 35 / 100);
		}
		motProps.setElasticity(0);
		motProps.setFriction(1);
		motProps.setDensity(0);
		motProps.centerOnCentroid();
		setShape(motProps);
		addCollisionLayer(1);
		setGravityAffected(false);
		setType((byte) 1);
		// Kind 0 gives variant 1, and kind 2 gives variant 3. Variant 3 makes the player keep its
		// own frames and spawn an explosion, and this ship then swaps to deathBySharkBitmaps for
		// its kind.
		setVariant((byte) (getKind() + 1));

		setX(RenderView.gameWidth + getWidth() / 2);
		setY(RenderView.gameHeight / 2 + (int) ((random.nextFloat() * 2.0F - 1.0F) * RenderView.gameHeight / 3.0F));
		
		frameDelay = 75;
	}
	private void jitter(int dx) {
		if (System.currentTimeMillis() - lastFlipTime > 120l) {
			lastFlipTime = System.currentTimeMillis();
			// Each offset lies in (-size, size]; for a width of 40 and a draw of 0.25, the offset
			// is 40 - 20 = 20.
			jitterX1 = (int) (overlayBitmap.getWidth() - random.nextFloat() * overlayBitmap.getWidth() * 2.0F);
			jitterY1 = (int) (overlayBitmap.getHeight() - random.nextFloat() * overlayBitmap.getHeight() * 2.0F);
			jitterX2 = (int) (overlayBitmap.getWidth() - random.nextFloat() * overlayBitmap.getWidth() * 2.0F);
			jitterY2 = (int) (overlayBitmap.getHeight() - random.nextFloat() * overlayBitmap.getHeight() * 2.0F);
		}
	}
	
	@Override
	public void draw(Renderer g) {
		super.draw(g);
		// Only kind 3 sets overlayBitmap, so other kinds draw just their frame.
		if (overlayBitmap != null) {
			g.drawBitmap(getX() - overlayBitmap.getWidth() * 3 / 2 - jitterX1, getY()
					- overlayBitmap.getHeight() / 2 - jitterY1, overlayBitmap.getWidth(), overlayBitmap
					.getHeight(), overlayBitmap, 0, 0);
			g.drawBitmap(getX() - jitterX2, getY() - overlayBitmap.getHeight() / 2 - jitterY2,
					overlayBitmap.getWidth(), overlayBitmap.getHeight(), overlayBitmap, 0, 0);
		}
			
	}

	@Override
	public void advance(int dx) {
		// Integer math: dx 6 gives 42 / 4 = 10 pixels left.
		setX(getX() - dx * 7/4);
		if (kind == 3) {
			// Kind 3 skips Flyer.advance, so its frame never changes, but the overlay offsets
			// refresh.
			jitter(dx);
		} else {
			super.advance(dx);
		}
		
	}

}
