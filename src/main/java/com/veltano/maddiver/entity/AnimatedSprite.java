/*
 * One-shot effect that takes the frame set for its type from GameAssets.effectBitmaps. It steps
 * one frame on each scroll call and, at its end frame, marks itself dead.
 */
package com.veltano.maddiver.entity;

import android.graphics.Bitmap;

import com.veltano.maddiver.game.GameAssets;

/**
 * Effect animation that is marked dead once its last frame is reached.
 */

public class AnimatedSprite extends EffectSprite {
	private Bitmap[] frames;

	public AnimatedSprite(int type, int x, int y) {
		this.frames = GameAssets.effectBitmaps[type];
		setImage(nextFrame(frames));
		setWidth(image.getWidth());
		setHeight(image.getHeight());
		setX(x);
		setY(y);
	}

	/**
	 * dx is ignored, so the effect stays at the point where it was placed.
	 */
	@Override
	public void scroll(int dx) {
		setImage(nextFrame(frames));
	}


	@Override
	protected Bitmap getEndFrame() {
		setDead(true);
		frameIndex = frames.length - 1;
		return frames[frameIndex];
	}

}
