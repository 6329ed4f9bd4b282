/*
 * Gull takes a random kind among fishFramePaths, animates with that kind's fishBitmaps and spawns
 * just past the right edge at a random height around the middle. Each advance moves it left, then
 * lets Flyer loop its frames.
 */
package com.veltano.maddiver.entity;

import physics.Shape;

import com.calteto.engine.view.RenderView;
import com.veltano.maddiver.game.GameAssets;

/**
 * Flies from right to left.
 *
 */
public class Gull extends Flyer {

	public Gull() {
		super(100, 100, Shape.circle(10), false);
		// The draw is floored into 0..length-1, so fishBitmaps needs at least as many rows as
		// fishFramePaths.
		setKind((int) (random.nextFloat() * fishFramePaths.length));
		frames = GameAssets.fishBitmaps[getKind()];
		setImage(frames[frameIndex]);
		setWidth(getImage().getWidth());
		setHeight(getImage().getHeight());

		setX(RenderView.gameWidth + getWidth() / 2);
		setY(RenderView.gameHeight / 2 + (int) ((random.nextFloat() * 2.0F - 1.0F) * RenderView.gameHeight / 3.0F));
		
		frameDelay = 55;
		setConsumed(true);
	}

	@Override
	public void advance(int dx) {
		// Integer math runs left to right: dx 5 gives 15 / 2 = 7 pixels.
		setX(getX() - dx * 3/2);
		super.advance(dx);
	}

}
