/*
 * Runs a game session: a LoopThread ticks the GameScene and redraws until the scene's update
 * reports the run is over. The screen then disposes itself and opens ResultsScreen. Touches are
 * forwarded to the scene as down, up or move codes. Back suspends the loop and opens
 * PauseMenuScreen, which stops the loop through pauseLoop before leaving.
 */
package com.veltano.maddiver.screen;

import android.view.MotionEvent;

import ads.AdManager;
import com.calteto.framework.ui.components.LoopThread;
import com.calteto.framework.engine.Renderer;
import com.calteto.framework.engine.TouchEvent;
import com.veltano.maddiver.scene.GameScene;

public class GameScreen extends BaseScreen {
	private boolean paused;
	private LoopThread loopThread = new LoopThread(60) {
		@Override
		public boolean tick() {
			// When update returns true it sets paused, and returning !paused then ends the loop,
			// which triggers onLoopEnd.
			if (gameBoard != null) {
				invalidate();
				setPaused(gameBoard.update());
			}
			return !isPaused();
		}

		@Override
		public void onLoopEnd() {
			dispose();
			// Only a set paused flag leads to the results screen, scored by the run's distance.
			if (isPaused()) {
				showScreen(new ResultsScreen((int) gameBoard.getPlayer().getElapsedTicks()));
			}
		}
	};
	/**
	 * Declared after loopThread because it reads its clock; field initializers run in order.
	 */
	private GameScene gameBoard = new GameScene(loopThread.getClock());

	public GameScreen() {
		super();
	}

	@Override
	public void onShow() {
		super.onShow();
		AdManager.getInstance().setVisible(true);
		navigate("onGameScreen");
	}

	@Override
	public void onPause() {
		// Suspending keeps the thread and scene state, so onResume continues the same run.
		loopThread.setSuspended(true);
	}

	@Override
	public void onResume() {
		loopThread.setSuspended(false);
	}

	@Override
	public void draw(Renderer renderer) {
		gameBoard.render(renderer);
		super.draw(renderer);
	}

	@Override
	public boolean onTouch(TouchEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Codes passed to the scene are 0 for down, 1 for up or cancel and 2 for move; other
		// actions are ignored.
		switch (event.getMotionEvent().getAction()) {
		case MotionEvent.ACTION_DOWN: {
			gameBoard.handleInput(x, y, (byte) 0);
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			gameBoard.handleInput(x, y, (byte) 1);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			gameBoard.handleInput(x, y, (byte) 2);
			break;
		}
		}
		return false;
	}

	@Override
	public void dispose() {
		loopThread.setRunning(false);
		boolean retry = true;
		// Joins until the loop thread has finished, retrying after each interrupt, before
		// releasing base resources.
		while (retry) {
			try {
				loopThread.join();
				retry = false;
			} 
			catch (InterruptedException e) {
				System.out.println("=======" + e.getMessage());
			}
		}
		super.dispose();
	}

	@Override
	public boolean onBackPressed() {
		// Player state 2 blocks the pause menu. Otherwise the loop is suspended, not stopped, so
		// resuming continues the same run.
		if (gameBoard.getPlayer().getState() != 2) {
			loopThread.setSuspended(true);
			showScreen(new PauseMenuScreen(this));
			navigate("onPauseMenu");
		}
		return false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void pauseLoop() {
		// Stops the loop without setting paused, so onLoopEnd does not open the results screen.
		loopThread.setRunning(false);
	}

	@Override
	public void onBackKey() {
		onBackPressed();
	}
}
