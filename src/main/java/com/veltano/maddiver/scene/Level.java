package com.veltano.maddiver.scene;

import physics.World;

/**
 * Adds nothing to World; built from the instance buildLevel configures.
 */
public class Level extends World {
	

	public Level(World levelManager) {
		super(levelManager);
	}

}
