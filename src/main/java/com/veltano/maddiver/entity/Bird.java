/*
 * Bird spawns just past the right edge, moves left two pixels per unit of dx on each advance and
 * loops starBitmaps. Its circular body has a radius of a third of the image height, ignores
 * gravity, uses collision layers 1 to 3 and has type 3, which GameScene answers by starting the
 * player's climb.
 */
package com.veltano.maddiver.entity;

import physics.Shape;

import android.graphics.Bitmap;

import com.calteto.engine.view.RenderView;
import com.veltano.maddiver.game.GameAssets;

/**
 * Flies from right to left.
 *
 */
public class Bird extends AnimatedActor {
	
	public Bird() {
		super(100, 100, Shape.circle(30), true);
		frames = GameAssets.starBitmaps;
		setImage(frames[frameIndex]);
		setWidth(getImage().getWidth());
		setHeight(getImage().getHeight());
		// Size is about 1/3 of image.
		Shape motProps = Shape
				.circle(image.getHeight() / 3);
		motProps.setElasticity(0);
		motProps.setFriction(1);
		motProps.setDensity(0);
		motProps.centerOnCentroid();
		setShape(motProps);
		setGravityAffected(false);
		addCollisionLayer(3);
		addCollisionLayer(1);
		addCollisionLayer(2);
		setType((byte) 3);

		setX(RenderView.gameWidth + getWidth() / 2);
		// Vertical spread is a third of the screen height on either side of the middle; at
		// gameHeight 900 a draw of 0 gives y 150 and a draw near 1 gives y close to 750.
		setY(RenderView.gameHeight / 2 + (int) ((random.nextFloat() * 2.0F - 1.0F) * RenderView.gameHeight / 3.0F));
		
		frameDelay = 55;
	}
	@Override
	protected void reset() { }
	@Override
	public void advance(int dx) {
		setX(getX() - dx * 2);
		setImage(nextFrame(frames));
	}
	@Override
	protected Bitmap getEndFrame() {
		frameIndex = 0;
		return frames[frameIndex];
	}

}
