/*
 * Builds one obstacle that starts just past the right edge of the screen and is scrolled left. The
 * constructor picks flying or grounded at random, takes a bitmap by row and kind, sizes itself
 * from that bitmap and then builds a collision shape from it, so the image must be set before
 * createShape runs. Flying ones sit on the bottom and may carry a Rock companion that only this
 * enemy draws and moves; grounded ones are turned 180 degrees and placed against the top.
 */
package com.veltano.maddiver.entity;

import physics.FXVector;
import physics.Shape;

import android.graphics.Bitmap;

import com.calteto.framework.engine.Renderer;
import com.calteto.engine.view.RenderView;
import com.veltano.maddiver.game.GameAssets;
import com.veltano.maddiver.game.ImagePaths;

public class Enemy extends Actor {
	private boolean flying;
	private Rock companion;
	public Enemy(int type) {
		super(100, 100, Shape.circle(10), false);
		setKind(type);
		// True when the draw exceeds 0.42, so about 58% of enemies are flying.
		setFlying(ImagePaths.random.nextDouble() > 0.42);
        // Row 0 holds flying images, row 1 grounded ones; the column is the kind.
        setImage(GameAssets.rockBitmaps[isFlying()? 0 : 1][getKind()]);
        setWidth(image.getWidth());
        setHeight(image.getHeight());
        setShape(createShape());
        setGravityAffected(false);
        setInteracting(false);
        addCollisionLayer(2);
        // Placing the center half a width past gameWidth keeps the whole image just off screen.
        setX(RenderView.gameWidth + getWidth() / 2);
        if(!isFlying()){
        	setRotation(180);
            setY(getHeight() / 2);
        }
        else{
        	setY(RenderView.gameHeight - getHeight() / 2);
        	placeCompanion();
        }
        setType((byte)2);
        setVariant((byte)5);
	}
	private void placeCompanion(){
		// Creates a companion about 80% of the time; it is not added to any group, so only this
		// enemy's draw and advance reach it.
		if(ImagePaths.random.nextFloat() > 0.2){
			companion = new Rock((int)(ImagePaths.random.nextFloat() * 
					GameAssets.coralBitmaps.length));
			// The companion's x lands anywhere within half the enemy's width either side of the
			// enemy's center.
			companion.setX(getX() + (int) (getWidth() / 2 - ImagePaths.random.nextFloat() * 
					getWidth()));
			// With enemy height 100 and companion height 40 the offset is (100 - 60) / 2 = 20
			// pixels below the enemy's center.
			companion.setY(getY() + 
	                (getHeight() - (companion.getHeight() * 15) / 10) / 2);
		}
	}
	
	@Override
	public void draw(Renderer renderer) {
	    super.draw(renderer);
	    if(companion != null)
	    	companion.draw(renderer);
	}
    
    private Shape createShape() {
    	Shape shape = null;
    	// getKind() must be 0 to 5; any other value leaves shape null and the calls below throw
    	// NullPointerException.
    	switch (getKind()) {
    	case 0:
    			// A triangle whose radius is 58% of the image height; kinds 1, 2 and 4 use half
    			// the height.
    			shape = Shape.regularPolygon((int)(image.getHeight()*0.58), 3);
    		break;
    	case 1:
    			shape = Shape.regularPolygon(image.getHeight() / 2, 3);
    		break;
    	case 2:
    			shape = Shape.regularPolygon(image.getHeight() / 2, 3);
    		break;
    	case 3:
    			shape = Shape.rectangle(image.getWidth() * 7 / 10, image.getHeight() * 8 / 10);
    		break;
    	case 4:
    			shape = Shape.regularPolygon(image.getHeight() / 2, 3);
    		break;
    	case 5:
    			if(isFlying())
    				shape = Shape.regularPolygon(image.getHeight() * 50 / 100, 3);
    			else
    				shape = Shape.regularPolygon(image.getHeight() * 44 / 100, 3);
    		break;
    	}
    	shape.setElasticity(0);
    	shape.setFriction(1);
    	shape.setDensity(0);
    	shape.centerOnCentroid();
    	return shape;
    }
    
	@Override
	public void advance(int speed) {
		// Moves left by speed pixels, turned into a fixed-point vector, and shifts the companion
		// by the same amount so the two stay together.
		translate(FXVector.fromPixels(-speed, 0), 20);
		if(companion != null)
			companion.scroll(speed);
	}
	
	@Override
    protected Bitmap getEndFrame() {
        // No end frame, so nextFrame would return null past the last frame.
        return null;
    }

	public boolean isFlying() {
		return flying;
	}
	public void setFlying(boolean flying) {
		this.flying = flying;
	}
}
