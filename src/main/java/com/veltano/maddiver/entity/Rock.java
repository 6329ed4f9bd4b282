/*
 * Still decoration taken from coralBitmaps by type. It is placed just past the right edge and
 * moves left exactly dx per scroll. It has no animation, and getEndFrame returns null.
 */
package com.veltano.maddiver.entity;

import android.graphics.Bitmap;

import com.calteto.engine.view.RenderView;
import com.veltano.maddiver.game.GameAssets;
import com.veltano.maddiver.game.ImagePaths;

/**
 * Still image placed near the bottom of the screen and scrolled with the world.
 */
public class Rock extends EffectSprite {
	
	public Rock(int type) {
		this.setImage(GameAssets.coralBitmaps[type]);
		this.setWidth(getImage().getWidth());
		this.setHeight(getImage().getHeight());
		this.setX(RenderView.gameWidth + getWidth() / 2);
		// Its y is its own height above the bottom, less a fifth of the ceilingBottomBitmaps[1]
		// height, then raised by a random amount of up to a twentieth of its height.
		this.setY(RenderView.gameHeight
				- GameAssets.ceilingBottomBitmaps[1].getHeight() / 5
				- getHeight() - (int) (ImagePaths.random.nextFloat() * getHeight() / 20.0F));
	}

	@Override
	protected Bitmap getEndFrame() {
		return null;
	}

	@Override
	public void scroll(int dx) {
		this.setX(this.getX() - dx);
	}

}
