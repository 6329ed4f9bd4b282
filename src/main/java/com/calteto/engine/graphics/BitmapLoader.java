/*
 * Opens each asset through the Game activity's asset manager, so Game.onCreate must have run
 * first. loadBitmaps returns the bitmaps in the same order as its paths.
 */
package com.calteto.engine.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calteto.engine.screen.ScreenInfo;
import com.calteto.framework.engine.Game;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes bitmaps from the assets, scaled by the screen's scale.
 */
public class BitmapLoader {
	public static Bitmap loadBitmap(String assetPath, ScreenInfo info) {
		try (InputStream in = Game.getActivity().getAssets().open(assetPath)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// At scale 1 the decoded bitmap is returned as it is, with no resized copy.
			if (info.scale == 1f) return bitmap;
			// Each side is rounded and kept at least 1 pixel, so a 100x3 bitmap at scale 0.1
			// becomes 10x1 and not 10x0.
			return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * info.scale)),
					Math.max(1, Math.round(bitmap.getHeight() * info.scale)), true);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception, so callers need no try
			// block.
			throw new IllegalStateException("Cannot load " + assetPath, e);
		}
	}

	public static Bitmap[] loadBitmaps(String[] assetPaths, ScreenInfo info) {
		Bitmap[] bitmaps = new Bitmap[assetPaths.length];
		for (int i = 0; i < bitmaps.length; i++)
			bitmaps[i] = loadBitmap(assetPaths[i], info);
		return bitmaps;
	}
}
