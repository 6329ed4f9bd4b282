/*
 * Wraps a SoundPool of up to three simultaneous music-stream sounds. It loads clips from the app's
 * assets and plays them only when Prefs allows sound and the activity reports audio ready.
 */
package com.calteto.util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calteto.framework.engine.Game;

import java.io.IOException;

public class SoundPlayer {
	private SoundPool soundPool;

	public SoundPlayer() {
		soundPool = new SoundPool(3,
				AudioManager.STREAM_MUSIC, 0);
	}

	public int loadSound(String assetPath) {
		// Stays -1 when the asset cannot be opened, so callers can tell a failed load.
		int soundId = -1;
		try {
			AssetFileDescriptor descriptor = Game.getActivity()
					.getAssets().openFd(assetPath);
			soundId = soundPool.load(descriptor, 1);
			descriptor.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return soundId;
	}

	public int play(boolean loop, int soundId) {
		int playId = 0;
		if (Prefs.isSoundEnabled() && Game.getActivity().isAudioReady()) {
			try {
				// A loop count of -1 repeats until stopped and 0 plays once. The returned stream
				// id stays 0 when sound is off, audio is not ready or play throws.
				playId = soundPool.play(soundId, 1.0F, 1.0F, 1, loop ? -1 : 0, 1.0F);
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return playId;
	}
}
