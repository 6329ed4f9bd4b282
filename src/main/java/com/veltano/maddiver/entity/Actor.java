/*
 * Abstract base for sprites that add a kind byte and a state byte to BaseSprite. Each subclass
 * implements advance, which receives a horizontal step dx.
 */
package com.veltano.maddiver.entity;

import physics.Shape;

import com.veltano.maddiver.game.GameConstants;
import com.veltano.maddiver.game.ImagePaths;

/**
 * Sprite with a kind (its graphics variety) and a state.
 */
public abstract class Actor extends BaseSprite implements
		ImagePaths, GameConstants {
	protected byte kind;
	protected byte state;

	public Actor(int x, int y, Shape motProps, boolean dynamic) {
		super(x, y, motProps, dynamic);
	}

	public byte getKind() {
		return kind;
	}

	/**
	 * The int is narrowed to a byte, so values outside -128..127 wrap; 200 is stored as -56.
	 * setState narrows the same way.
	 */
	public void setKind(int kind) {
		this.kind = (byte) kind;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = (byte) state;
	}

	public abstract void advance(int dx);
}
