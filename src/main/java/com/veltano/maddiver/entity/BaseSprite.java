/*
 * Base for scene targets drawn from one bitmap centered on their position, with helpers for
 * frame-by-frame animation. Subclasses supply getEndFrame, which nextFrame returns once the frame
 * index steps past either end of the array. draw paints nothing while hidden is set and shifts the
 * image by the offset fields.
 */
package com.veltano.maddiver.entity;

import physics.Shape;

import android.graphics.Bitmap;

import com.calteto.framework.engine.Renderer;
import com.veltano.maddiver.scene.Target;

public abstract class BaseSprite extends Target{
    protected int offsetX;
    protected int offsetY;
    protected Bitmap image;
    protected int width;
    protected int height;
    protected int frameIndex;
    protected long lastFrameTime;
    /**
     * Integer division gives 43 ms between frames, roughly 23 frames per second.
     */
    protected int frameDelay = 1000 / 23;
    protected boolean hidden;
    /**
     * Added to frameIndex on each elapsed step; a negative value plays the array backwards, which
     * is why nextFrame also checks below zero.
     */
    protected int frameStep = 1;
    
    public BaseSprite(int x, int y, Shape motProps, boolean dynamic) {
		super(x, y, motProps, dynamic);
	}

	protected abstract Bitmap getEndFrame();

    /**
     * Same timing rules as in EffectSprite: one step per call after frameDelay ms, and
     * getEndFrame() once outside the array.
     */
    protected Bitmap nextFrame(Bitmap[] images) {
        // Until the delay has passed the index is unchanged, so the same frame is returned again.
        if (System.currentTimeMillis() - getLastFrameTime() > frameDelay) {
            setLastFrameTime(System.currentTimeMillis());
            frameIndex += frameStep;
            if (frameIndex < 0 || frameIndex > images.length - 1) {
                return getEndFrame();
            }
        }
        return images[frameIndex];
    }

    public void draw(Renderer renderer) {
        if (!isHidden()) {
            // The stored width and height center the image, while the bitmap's own size sets the
            // drawn size: x 100, width 40 and offsetX 5 give a left edge at 75.
            renderer.drawImage(getX() - getWidth() / 2 - offsetX, 
                    getY() - getHeight() / 2 - offsetY, image.getWidth(), 
                    image.getHeight(), image, 0, 0);
        }
    }

    public int getX() {
        return position().xAsInt();
    }
    
    public int getY() {
        return position().yAsInt();
    }

    // positions are stored as fixed-point values with 12 fractional bits
    public void setX(int x) {
        // Pixel 3 becomes 12288, and any earlier fractional part is discarded.
        position().xFX = x << 12;
    }
    
    public void setY(int y) {
        position().yFX = y << 12;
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

    public void setOffsetX(int x) {
		this.offsetX = x;
	}
	
	public void setOffsetY(int y) {
        this.offsetY = y;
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
}
