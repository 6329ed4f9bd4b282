/*
 * Keeps a list of actors and mirrors it in the owning Level: addSprite registers an actor there
 * unless it is consumed, and removeSprite unregisters it before taking it out of the list.
 */
package com.veltano.maddiver.entity;

import com.calteto.framework.engine.Renderer;
import com.veltano.maddiver.scene.Level;

import java.util.ArrayList;

public abstract class SpriteGroup {
	public Level manager;
    protected ArrayList<Actor> sprites = new ArrayList<Actor>();
    
    public SpriteGroup(Level manager) {
    	this.manager = manager;
	}
    
    public void addSprite(Actor sprite) {
    	sprites.add(sprite);
    	if(!sprite.isConsumed())
    		manager.addActor(sprite);
    }
    
    public boolean removeSprite(Actor sprite) {
    	manager.removeActor(sprite);
    	// Returns false when the actor was not in the list.
    	return sprites.remove(sprite);
    }
    
    public void drawAll(Renderer renderer) {
        for (int i = 0; i < sprites.size(); ++i) {
            Actor sprite = sprites.get(i);
            if (sprite != null) {
                sprite.draw(renderer);
            } else {
                removeSprite(sprite);
            }
        }
    }
}
