/*
 * Bubble that loops bubbleBitmaps at a 120 ms delay and, on each scroll, moves left by dx and up
 * by dx / 2. With dx 1 the integer division gives no rise. At its end frame it is marked dead and
 * keeps its last frame.
 */
package com.veltano.maddiver.entity;

import android.graphics.Bitmap;

import com.veltano.maddiver.game.GameAssets;

/**
 * Bubble that drifts up and left while animating, then is marked dead.
 */
public class Projectile extends EffectSprite {
	private Bitmap[] frames;

	public Projectile(int x, int y) {
		this.frames = GameAssets.bubbleBitmaps;
		setImage(frames[frameIndex]);
		setWidth(getImage().getWidth());
		setHeight(getImage().getHeight());
		setX(x);
		setY(y - getHeight());
		frameDelay = 120;
	}
	/**
	 * The bubble moves by the same dx that scrolls the world, so it drifts with the scene.
	 */
	@Override
	public void scroll(int dx) {
		setX(getX() - dx);
		setY(getY() - dx / 2);
		setImage(nextFrame(frames));
	}

	@Override
	protected Bitmap getEndFrame() {
		setDead(true);
		frameIndex = frames.length - 1;
		return frames[frameIndex];
	}

}
