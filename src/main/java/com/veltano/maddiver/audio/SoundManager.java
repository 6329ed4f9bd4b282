package com.veltano.maddiver.audio;

import com.calteto.util.SoundPlayer;
import com.veltano.maddiver.game.ImagePaths;

/**
 * Loads the game's sounds once and plays them by id.
 */
public class SoundManager {
	private static SoundPlayer soundPlayer;
	private static int clickSoundId;
	private static int recordSoundId;
	private static int[][] soundIds;

	/**
	 * The constructor fills the static sound ids, so an instance must be built before any static
	 * play method runs; until then soundPlayer is null.
	 */
	public SoundManager() {
		soundPlayer = new SoundPlayer();
		clickSoundId = soundPlayer.loadSound(ImagePaths.uiSoundPaths[0]);
		recordSoundId = soundPlayer.loadSound(ImagePaths.uiSoundPaths[1]);
		soundIds = new int[ImagePaths.gameSoundPaths.length][];
		for (int i = 0; i < soundIds.length; i++) {
			soundIds[i] = new int[ImagePaths.gameSoundPaths[i].length];
			for (int j = 0; j < soundIds[i].length; j++) {
				soundIds[i][j] = soundPlayer.loadSound(ImagePaths.gameSoundPaths[i][j]);
			}
		}
	}
	public static void playSound(int type, int number) {
		playSound(type, number, false);
	}
	public static void playSound(int type, int number, boolean loop) {
		// type picks a row of gameSoundPaths and number a path within it; either one out of range
		// throws ArrayIndexOutOfBoundsException.
		soundPlayer.play(loop, soundIds[type][number]);
	}
	public static void playClickSound() {
		soundPlayer.play(false, clickSoundId);
	}
	public static void playRecordSound() {
		soundPlayer.play(false, recordSoundId);
	}
}
