/*
 * Runs one loop on its own thread. It sleeps one period, adds the real time that passed to its
 * clock, then calls tick under FRAME_LOCK unless suspended. When the loop ends, onLoopEnd is
 * posted to the main looper.
 */
package com.calteto.framework.ui.components;

import android.os.Handler;
import android.os.Looper;

import com.calteto.engine.core.clock.GameClock;

/**
 * A thread that starts itself and calls tick() fps times a second while it runs and is not
 * suspended. It stops when tick() returns false or setRunning(false) is called; onLoopEnd() then
 * runs on the main thread.
 */
public abstract class LoopThread extends Thread {
	/** Held by each tick and each frame that is drawn, so that the two never overlap. */
	public static final Object FRAME_LOCK = new Object();
	private final GameClock clock = new GameClock();
	private final long period;
	private volatile boolean running = true;
	private volatile boolean suspended;

	public LoopThread(int fps) {
		// Integer division: 60 fps gives 16 ms, so the loop runs about 62 times a second.
		period = 1000 / fps;
		// The thread starts as soon as it is constructed.
		start();
	}

	public abstract boolean tick();

	public void onLoopEnd() {
	}

	@Override
	public void run() {
		long last = System.currentTimeMillis();
		while (running) {
			try {
				Thread.sleep(period);
			} catch (InterruptedException e) {
				// An interrupt during the sleep ends the loop, and onLoopEnd still runs.
				break;
			}
			long now = System.currentTimeMillis();
			if (!suspended) {
				// The elapsed time is taken from the wall clock, so a slow tick makes the next
				// advance larger.
				clock.advance(now - last);
				synchronized (FRAME_LOCK) {
					if (!tick()) break;
				}
			}
			// Moves on even while suspended, so suspended time is never added to the clock.
			last = now;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				onLoopEnd();
			}
		});
	}

	public GameClock getClock() {
		return clock;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
}
