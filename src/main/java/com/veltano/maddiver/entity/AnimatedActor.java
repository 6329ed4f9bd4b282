/*
 * Adds a frame array to Actor and restarts the animation only on a real state change: setting the
 * current state again does nothing, while a new state zeroes frameIndex and then calls the
 * subclass reset.
 */
package com.veltano.maddiver.entity;

import physics.Shape;

import android.graphics.Bitmap;

/**
 * Actor with animation frames that are reset whenever its state changes.
 *
 */
public abstract class AnimatedActor extends Actor {
	protected Bitmap[] frames;
	
	public AnimatedActor(int x, int y, Shape motProps, boolean dynamic) {
		super(x, y, motProps, dynamic);
	}

	@Override
	public void setState(int type) {
		if (type == state) return;
		else {
			super.setState(type);
			frameIndex = 0;
			reset();
		}
	}
	protected abstract void reset();
	public void setFrames(Bitmap[] enemyBitmaps) {
		frames = enemyBitmaps;
	}
}
