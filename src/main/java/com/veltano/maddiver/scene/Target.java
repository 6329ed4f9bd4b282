/*
 * Physics body carrying game tags. type decides how GameScene.checkCollisions reacts: 1 is fatal
 * and uses variant as the death type, 2 is set on Obstacle walls, and 3 starts a climb. hit,
 * consumed and active are flags set by the spawned objects and by the collision code.
 */
package com.veltano.maddiver.scene;

import physics.Body;
import physics.Shape;

import com.veltano.maddiver.game.ImagePaths;

/**
 * Physics body that carries the collision type and variant read by the collision handling.
 */
public class Target extends Body implements ImagePaths {
	/**
	 * Stored as a byte; 0 is the value until setType runs, and checkCollisions treats it like an
	 * untyped body.
	 */
	private byte type;
	private byte variant;
	private boolean hit;
	private boolean consumed;
	private boolean active;
	private int hitPoints = 50;

	public Target(int x, int y, Shape motProps, boolean dynamic) {
		super(x, y, motProps, dynamic);
	}


	public Target(Body body) {
		super(body);
	}


	public byte getType() {
		return type;
	}


	public void setType(byte type) {
		this.type = type;
	}


	public byte getVariant() {
		return variant;
	}


	public void setVariant(byte variant) {
		this.variant = variant;
	}


	public boolean isHit() {
		return hit;
	}


	public void setHit(boolean hit) {
		this.hit = hit;
	}


	public boolean isConsumed() {
		return consumed;
	}


	public void setConsumed(boolean consumed) {
		this.consumed = consumed;
	}


	public void setActive(boolean active) {
		this.active = active;
	}
}
