/*
 * Wraps a MotionEvent and exposes its first pointer's coordinates, along with the raw event for
 * its action.
 */
package com.calteto.framework.engine;

import android.view.MotionEvent;

public class TouchEvent {
	private final MotionEvent event;

	public TouchEvent(MotionEvent event) {
		this.event = event;
	}

	public float getX() {
		return event.getX();
	}

	public float getY() {
		return event.getY();
	}

	public MotionEvent getMotionEvent() {
		return event;
	}
}
