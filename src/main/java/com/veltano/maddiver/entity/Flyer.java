/*
 * Animated actor whose advance only steps the frame and whose end frame wraps back to index 0, so
 * its frames loop; subclasses add the movement.
 */
package com.veltano.maddiver.entity;

import physics.Shape;

import android.graphics.Bitmap;

/**
 * Actor that only cycles through its animation frames.
 *
 */
public class Flyer extends AnimatedActor {
	
	public Flyer(int x, int y, Shape motProps, boolean dynamic) {
		super(x, y, motProps, dynamic);
	}
	@Override
	protected void reset() { }
	@Override
	public void advance(int dx) {
		setImage(nextFrame(frames));
	}
	
	@Override
	protected Bitmap getEndFrame() {
		frameIndex = 0;
		return frames[frameIndex];
	}

}
