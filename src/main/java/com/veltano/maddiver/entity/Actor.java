package com.veltano.maddiver.entity;

import a.a.a.n;

import com.veltano.maddiver.game.GameConstants;
import com.veltano.maddiver.game.ImagePaths;

/**
 * Sprite with a kind (its graphics variety) and a state.
 */
public abstract class Actor extends BaseSprite implements
		ImagePaths, GameConstants {
	protected byte kind;
	protected byte state;

	public Actor(int r, int b, n motProps, boolean handleStatic) {
		super(r, b, motProps, handleStatic);
	}

	public byte getKind() {
		return kind;
	}

	public void setKind(int kind) {
		// Stored as a byte, so values above 127 wrap: 200 becomes -56.
		this.kind = (byte) kind;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = (byte) state;
	}

	/**
	 * dx is this update's scroll amount, 0 after death.
	 */
	public abstract void advance(int dx);
}
