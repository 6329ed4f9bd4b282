/*
 * Gives a sprite that is centred on x and y. draw paints only the image field, and nextFrame does
 * not set it, so a frame from nextFrame shows only once it is passed to setImage.
 */
package com.veltano.maddiver.entity;

import android.graphics.Bitmap;

import com.calteto.framework.engine.Renderer;

public abstract class EffectSprite {
	/**
	 * Changed only by nextFrame.
	 */
	protected int frameIndex;
    protected long lastFrameTime;
    /**
     * Integer division gives 43 ms, about 23 frames per second.
     */
    protected int frameDelay = 1000 / 23;
    /**
     * There is no setter here; subclasses change it directly.
     */
    protected boolean hidden;
    /**
     * Only a flag; nothing in this class reads it.
     */
    protected boolean dead;
    /**
     * 1 plays forward and -1 backward; larger values skip frames. Step 2 over 6 frames shows 2 and
     * 4, then the end frame at 6.
     */
    protected int frameStep = 1;
    
    protected int x;
    protected int y;
    /**
     * Subtracted from the centre, so positive offsets move the image left and up.
     */
    protected int offsetX;
    protected int offsetY;
    protected Bitmap image;
    /**
     * Set separately and not derived from the image.
     */
    protected int width;
    protected int height;

    /**
     * Called only from nextFrame, on the call that moves the index out of range.
     */
    protected abstract Bitmap getEndFrame();

    /**
     * Steps at most one frame per call, once more than frameDelay ms have passed. A negative
     * frameStep plays backwards. Leaving the range returns getEndFrame() instead of an array
     * element.
     */
    protected Bitmap nextFrame(Bitmap[] images) {
        // With lastFrameTime still 0 the first call steps at once, so playback starts at index
        // frameStep.
        if (System.currentTimeMillis() - getLastFrameTime() > frameDelay) {
            // The time is taken at each step, so the delay counts from this call. A late call
            // pushes every later frame back.
            setLastFrameTime(System.currentTimeMillis());
            frameIndex += frameStep;
            // Checked only right after a step: with 6 images, index 5 plus step 1 gives 6, past
            // the last index 5, so the end frame is returned.
            if (frameIndex < 0 || frameIndex > images.length - 1) {
                return getEndFrame();
            }
        }
        // Between steps the same element is returned again, so calling faster than the frame delay
        // repeats frames.
        return images[frameIndex];
    }

    public void draw(Renderer renderer) {
        // With x 200, width 40 and offsetX 5, the left edge is 200 - 20 - 5 = 175.
        if (!isHidden()) {
            // x and y are the centre; the offsets move the image away from it. Drawn at the stored
            // size, not the bitmap size.
            renderer.drawImage(getX() - getWidth() / 2 - offsetX, 
                    getY() - getHeight() / 2 - offsetY, getWidth(), getHeight(), image, 0, 0);
        }
    }
    
    /**
     * Nothing in this class calls it; subclasses decide what rate means.
     */
    public abstract void scroll(int rate);

    public int getX() {
        return x;
    }
    
    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }
    
    public void setY(int y) {
        this.y = y;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }
    
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }
    
    public void setHeight(int height) {
        this.height = height;
    }

    public long getLastFrameTime() {
        return lastFrameTime;
    }
    
    public void setLastFrameTime(long lastFrameTime) {
        this.lastFrameTime = lastFrameTime;
    }

    public boolean isHidden() {
        return hidden;
    }
    
    public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}
}
