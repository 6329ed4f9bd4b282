package com.veltano.maddiver.entity;

import a.a.a.n;

import android.graphics.Bitmap;

/**
 * Actor that only cycles through its animation frames.
 *
 */
public class Flyer extends AnimatedActor {
	
	/**
	 * Loops its frames forever; subclasses move themselves before calling advance.
	 */
	public Flyer(int r, int b, n motProps, boolean handleStatic) {
		super(r, b, motProps, handleStatic);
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
