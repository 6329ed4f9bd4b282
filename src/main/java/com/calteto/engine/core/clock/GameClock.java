/*
 * Adds each millisecond count passed to advance to a running total, which getTime returns.
 */
package com.calteto.engine.core.clock;

/**
 * Game time in ms: it advances only while its loop runs.
 */
public class GameClock {
	private volatile long time;

	public long getTime() {
		return time;
	}

	public void advance(long ms) {
		time += ms;
	}
}
