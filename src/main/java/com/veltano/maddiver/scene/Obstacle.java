package com.veltano.maddiver.scene;

import physics.Body;
import physics.Landscape;

/**
 * Boundary shape whose body is a static target.
 */
public class Obstacle extends Landscape {
	private Target target;
	
	public Obstacle() {
		target = new Target(super.getBody());
		target.setConsumed(true);
		target.setActive(true);
		// Type 2 sends contact into the branch that ends the run.
		target.setType((byte) 2);
	}

	@Override
	public Body getBody() {
		return target;
	}
}
