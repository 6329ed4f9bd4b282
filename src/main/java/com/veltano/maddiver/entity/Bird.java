package com.veltano.maddiver.entity;

import a.a.a.n;

import android.graphics.Bitmap;

import com.calteto.engine.view.RenderView;
import com.veltano.maddiver.game.GameAssets;

/**
 * Flies from right to left.
 *
 */
public class Bird extends AnimatedActor {
	
	public Bird() {
		super(100, 100, n.a(30), true);
		frames = GameAssets.starBitmaps;
		setImage(frames[frameIndex]);
		setWidth(getImage().getWidth());
		setHeight(getImage().getHeight());
		// Size is about 1/3 of image.
		n motProps = n
				.a(image.getHeight() / 3);
		motProps.c(0);
		motProps.d(1);
		motProps.b(0);
		motProps.e();
		a(motProps);
		c(false);
		a(3);
		a(1);
		a(2);
		// Type 3 makes contact start climbing instead of killing.
		setType((byte) 3);

		setX(RenderView.gameWidth + getWidth2() / 2);
		// y is the centre plus or minus a third of the height: 150..750 for a height of 900.
		setY(RenderView.gameHeight / 2 + (int) ((random.nextFloat() * 2.0F - 1.0F) * RenderView.gameHeight / 3.0F));
		
		frameDelay = 55;
	}
	@Override
	protected void reset() { }
	@Override
	public void advance(int dx) {
		// Moves at twice the scroll speed.
		setX(getX() - dx * 2);
		setImage(nextFrame(frames));
	}
	@Override
	protected Bitmap getEndFrame() {
		// Loops forever.
		frameIndex = 0;
		return frames[frameIndex];
	}

}
