/*
 * Waits for its first nonzero size, publishes the screen size and scale, then starts the game.
 * After that, every frame draws the top screen's background and widgets, and every touch goes to
 * that screen, followed by a redraw.
 */
package com.calteto.engine.view;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.calteto.engine.screen.ScreenInfo;
import com.calteto.engine.ui.Screen;
import com.calteto.framework.engine.Game;
import com.calteto.framework.engine.Renderer;
import com.calteto.framework.engine.TouchEvent;
import com.calteto.framework.ui.components.LoopThread;

/**
 * Draws the top screen and hands it the touches. Its first size starts the game.
 */
public class RenderView extends View {
	public static int gameWidth;
	public static int gameHeight;
	private final Game game;
	private boolean started;
	private float lastX;
	private float lastY;

	public RenderView(Game game) {
		super(game);
		this.game = game;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only the first nonzero size counts. Later resizes change neither gameWidth nor
		// ScreenInfo.current.
		if (started || w == 0 || h == 0) return;
		started = true;
		gameWidth = w;
		gameHeight = h;
		// Set before startGame, so screens and buttons built there can read it.
		ScreenInfo.current = new ScreenInfo(w, h, game.getScale(w, h));
		game.startGame();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Screen screen = game.getTopScreen();
		if (screen == null) return;
		Renderer renderer = new Renderer(canvas);
		// The loop thread's tick holds the same lock, so no tick runs while a frame is drawn.
		synchronized (LoopThread.FRAME_LOCK) {
			// The background is drawn at its own pixel size from the top left corner, without
			// being scaled to the view.
			if (screen.getBackground() != null)
				renderer.drawBitmap(0, 0, screen.getBackground().getWidth(), screen.getBackground().getHeight(),
						screen.getBackground(), 0, 0);
			screen.draw(renderer);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Screen screen = game.getTopScreen();
		// Returns true even with no screen, so the view keeps getting the rest of the gesture.
		if (screen == null) return true;
		screen.onTouch(new TouchEvent(event));
		// The delta is measured from the previous event. A down at x 100 followed by a move to x
		// 130 gives onDrag(30, ...).
		if (event.getAction() == MotionEvent.ACTION_MOVE)
			screen.onDrag(event.getX() - lastX, event.getY() - lastY);
		lastX = event.getX();
		lastY = event.getY();
		// Every touch asks for a redraw, whether or not anything changed.
		invalidate();
		return true;
	}
}
