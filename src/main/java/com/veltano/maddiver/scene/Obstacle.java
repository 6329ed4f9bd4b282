package com.veltano.maddiver.scene;

import a.a.a.h;

/**
 * Boundary shape whose body is a static target.
 */
public class Obstacle extends h {
	private Target target;
	
	public Obstacle() {
		target = new Target(super.e());
		target.setConsumed(true);
		target.setActive(true);
		// Type 2 sends contact into the branch that ends the run.
		target.setType((byte) 2);
	}

	@Override
	public a.a.a.a_2 e() {
		return target;
	}
}
