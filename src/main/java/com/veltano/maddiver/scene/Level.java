package com.veltano.maddiver.scene;

import a.a.a.q;

/**
 * Adds nothing to q; built from the instance buildLevel configures.
 */
public class Level extends q {
	

	public Level(q levelManager) {
		super(levelManager);
	}

}
