/*
 * Splash screen that plays a frame-based progress bar while game assets load on a background
 * thread. The constructor loads the bar frames and a GameAssets loader and disables Tracker.
 * onShow starts the loading thread and a LoopThread whose tick advances progress and redraws. The
 * loop keeps going until the last frame is reached and the loader reports loaded. It then sets the
 * static GameAssets.assetsLoaded flag and moves to the main menu. progress and loader are shared
 * between the loop and draw.
 */
package com.veltano.maddiver.screen;

import android.graphics.Bitmap;

import analytics.Tracker;

import com.calteto.framework.engine.Renderer;
import com.calteto.framework.ui.components.LoopThread;
import com.calteto.engine.graphics.BitmapLoader;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;

public class LoadingScreen extends BaseScreen  {
	private Bitmap[] frames;
	private int progress;
	private GameAssets loader;

	public LoadingScreen() {

		loadResources();
		setBackground(BitmapLoader.loadBitmap("img/loading_screen/BG.png",
				display));
		Tracker.getInstance().setEnabled(false);

	}

	@Override
	public void draw(Renderer renderer) {

		// progress keeps climbing while loading lags, so it is clamped; with 10 frames and
		// progress 15, frame index 9 is drawn.
		Bitmap frame = frames[Math.min(progress, frames.length - 1)];
		// Centered horizontally, with the frame's top at 72% of screen height.
		renderer.drawBitmap((screenWidth - frame.getWidth()) / 2, 72 * screenHeight / 100,
				frame.getWidth(), frame.getHeight(), frame, 0, 0);
		super.draw(renderer);
	}

	@Override
	public void onShow() {
		super.onShow();

		new Thread() {
			@Override
			public void run() {
				new SoundManager();
				loader.loadAssets();

			}
		}.start();
		new LoopThread(10) {

			@Override
			public boolean tick() {
				// On the first load, jump the progress ahead once the assets are ready
				if(!GameAssets.assetsLoaded && progress<frames.length*8/10 && loader.isLoaded()){
					// Integer math, so with 10 frames progress jumps to 8; with 4 frames it jumps
					// to 3.
					progress=frames.length*8/10;
				}
				progress++;
				
				invalidate();
				// Both conditions must hold to stop: the bar finished and the assets loaded.
				return progress < frames.length || !loader.isLoaded();
			}

			@Override
			public void onLoopEnd() {
				clearScreen();
				GameAssets.assetsLoaded = true;
				setScreen(new MainMenuScreen());
				navigate("onMainMenu");

			}
		};

	}

	protected void loadResources() {
		frames = BitmapLoader.loadBitmaps(loadingProgressBarPaths, display);
		loader = new GameAssets();
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

}
