/*
 * Moves every sprite left each tick and drops any that are hit or wholly past the left edge.
 */
package com.veltano.maddiver.entity;

import com.veltano.maddiver.scene.Level;

public class MovingSpriteGroup extends SpriteGroup{

	public MovingSpriteGroup(Level manager) {
		super(manager);
	}
	
	public void moveAll(int speed) {
        for (int i = 0; i < sprites.size(); ++i) {
            Actor sprite = sprites.get(i);
            if (sprite != null) {
                if (sprite.getX() < (-sprite.getWidth()) / 2) {
                	sprite.setHit(true);
                }
                if (sprite.isHit()) {
                	removeSprite(sprite);
                    // removeSprite shifts later entries down, so the same index is read again and
                    // no sprite is skipped.
                    --i;
                }
                else {
                    sprite.advance(speed);
                }
            }
        }
	}
}
