/*
 * Holds the scrolling playfield: a fixed background, top and bottom edge strips tiled side by
 * side, the group's actors and a separate list of effects. scroll adds to a running total, derives
 * the strip offset from it, then moves or drops actors and effects; drawBackground and drawAll
 * paint with that offset, so scroll runs before drawing in a frame. The bitmaps are read from
 * GameAssets when the layer is built, so they must already be loaded.
 */
package com.veltano.maddiver.entity;

import android.graphics.Bitmap;

import com.calteto.framework.engine.Renderer;
import com.calteto.engine.view.RenderView;
import com.veltano.maddiver.game.GameAssets;
import com.veltano.maddiver.game.ImagePaths;
import com.veltano.maddiver.scene.Level;

import java.util.ArrayList;

public class ScrollingLayer extends SpriteGroup implements ImagePaths {
    private int scrollOffset;
    public ArrayList<EffectSprite> effects = new ArrayList<EffectSprite>();
    /**
     * Kept as a long because it only grows over a run.
     */
    private long totalScroll;
    private Bitmap background = GameAssets.gameBackground;
    private Bitmap topEdge = GameAssets.ceilingBottomBitmaps[0];
    private Bitmap bottomEdge = GameAssets.ceilingBottomBitmaps[1];
	
    public ScrollingLayer(Level manager) {    	
		super(manager);
	}

	@Override
	public void drawAll(Renderer renderer) {
        //Draw the effects and sprites that have entered the screen
        for (int i = 0; i < effects.size(); ++i) {
            EffectSprite sprite = effects.get(i);
            if (sprite != null) {
                // Skips anything still more than half its width to the right of the screen.
                if (sprite.getX() < RenderView.gameWidth + sprite.getWidth() / 2) {
                    sprite.draw(renderer);
                }
            }
        }
        for (int i = 0; i < sprites.size(); ++i) {
            Actor sprite = sprites.get(i);
            if (sprite != null) {
                if (sprite.getX() < RenderView.gameWidth + sprite.getWidth() / 2) {
                    sprite.draw(renderer);
                }
            }
        }
    }
	
	public void drawBackground(Renderer renderer){
		//Draw the background, then the top and bottom edges tiled twice for scrolling
        renderer.drawImage(0, 0, background.getWidth(), background.getHeight(), background, 0, 0);

        // Two copies placed one tile apart cover the strip from scrollOffset to scrollOffset plus
        // two tile widths.
        renderer.drawImage(scrollOffset, 0, topEdge.getWidth(), topEdge.getHeight(), topEdge, 0, 0);
        renderer.drawImage(scrollOffset + topEdge.getWidth(), 0, topEdge.getWidth(), topEdge
                .getHeight(), topEdge, 0, 0);

        renderer.drawImage(scrollOffset, RenderView.gameHeight - bottomEdge.getHeight(), bottomEdge.getWidth(), bottomEdge
                .getHeight(), bottomEdge, 0, 0);
        renderer.drawImage(scrollOffset + bottomEdge.getWidth(), RenderView.gameHeight - bottomEdge.getHeight(), bottomEdge
                .getWidth(), bottomEdge.getHeight(), bottomEdge, 0, 0);
    }
	
	public void scroll(int amount) {
        // Java's remainder keeps the sign of the negated total, so the offset runs from 0 down to
        // just above minus one tile width: a total of 1300 with a 512-wide tile gives -276. The
        // top edge uses the same offset, so both strips move together.
        totalScroll += amount;
        // wraps within one edge tile width
        scrollOffset = (int) (-totalScroll % bottomEdge.getWidth());

        for (int i = 0; i < sprites.size(); ++i) {
            Actor sprite = sprites.get(i);
            if (sprite != null) {
                // Anything past the left edge is flagged as hit and removed in the same pass.
                if (sprite.getX() < (-sprite.getWidth()) / 2) {
                	sprite.setHit(true);
                }
                if (sprite.isHit()) {
                	removeSprite(sprite);
                    --i;
                }
                else {
                    sprite.advance(amount);
                }
            }
        }

        for (int i = 0; i < effects.size(); ++i) {
            EffectSprite sprite = effects.get(i);
            if (sprite != null) {
                if (sprite.getX() < (-sprite.getWidth()) / 2 || sprite.isDead()) {
                    // Effects are taken out of their own list only, not through removeSprite; the
                    // index is stepped back so the entry that slides into this slot is still
                    // visited.
                    effects.remove(i);
                    --i;
                }
                else {
                    sprite.scroll(amount);
                }
            }
        }
    }

    public long getTotalScroll() {
        return totalScroll;
    }
}
