package com.veltano.maddiver.screen;

import android.graphics.Bitmap;

import analytics.Tracker;

import com.calteto.engine.core.Renderer;
import com.calteto.engine.ui.widget.LoopThread;
import com.calteto.engine.util.ImageLoader;
import com.veltano.maddiver.audio.SoundManager;
import com.veltano.maddiver.game.GameAssets;

public class LoadingScreen extends BaseScreen  {
	private Bitmap[] frames;
	private int progress;
	private GameAssets loader;

	public LoadingScreen() {

		loadResources();
		setBackground(ImageLoader.loadBitmap("img/loading_screen/BG.png",
				display));
		Tracker.getInstance().setEnabled(false);

	}

	@Override
	public void draw(Renderer renderer) {

		// Clamp, since progress keeps counting past the last frame while assets are still loading.
		Bitmap frame = frames[Math.min(progress, frames.length - 1)];
		renderer.drawBitmap((screenWidth - frame.getWidth()) / 2, 72 * screenHeight / 100,
				frame.getWidth(), frame.getHeight(), frame, 0, 0);
		super.draw(renderer);
	}

	@Override
	public void onEnter() {
		super.onEnter();

		// Sound setup and asset loading run off the drawing thread, and the loop below polls
		// loader.isLoaded().
		new Thread() {
			@Override
			public void run() {
				new SoundManager();
				loader.loadAssets();

			}
		}.start();
		new LoopThread(10) {

			@Override
			public boolean update() {
				// On the first load, jump the progress ahead once the assets are ready
				if(!GameAssets.assetsLoaded && progress<frames[0].getWidth()*8/10 && loader.isLoaded()){
					progress=frames[0].getWidth()*8/10;
				}
				progress++;
				
				invalidate();
				// Keeps looping until every frame has shown and the assets are loaded.
				return progress < frames.length || !loader.isLoaded();
			}

			@Override
			public void onFinish() {
				clearScreen();
				// Set before leaving, so later loading screens skip the jump.
				GameAssets.assetsLoaded = true;
				setScreen(new MainMenuScreen());
				navigate("onMainMenu");

			}
		};

	}

	protected void loadResources() {
		frames = ImageLoader.loadBitmaps(loadingProgressBarPaths, display);
		loader = new GameAssets();
	}

	@Override
	public boolean onBackPressed() {
		// Back is not handled here while loading.
		return false;
	}

}
