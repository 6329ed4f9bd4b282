package com.veltano.maddiver.audio;

import com.calteto.util.SoundPlayer;
import com.veltano.maddiver.game.ImagePaths;

/**
 * Loads the game's sounds once and plays them by id.
 */
public class SoundManager {
	private static SoundPlayer soundPlayer;
	private static int firstSoundId;
	private static int secondSoundId;
	private static int[][] soundIds;

	/**
	 * The constructor fills the static sound ids, so an instance must be built before any static
	 * play method runs; until then soundPlayer is null.
	 */
	public SoundManager() {
		soundPlayer = new SoundPlayer();
		firstSoundId = soundPlayer.loadSound(ImagePaths.uiSoundPaths[0]);
		secondSoundId = soundPlayer.loadSound(ImagePaths.uiSoundPaths[1]);
		soundIds = new int[ImagePaths.deathSoundPaths.length][];
		for (int i = 0; i < soundIds.length; i++) {
			soundIds[i] = new int[ImagePaths.deathSoundPaths[i].length];
			for (int j = 0; j < soundIds[i].length; j++) {
				soundIds[i][j] = soundPlayer.loadSound(ImagePaths.deathSoundPaths[i][j]);
			}
		}
	}
	public static void playSound(int type, int number) {
		playSound(type, number, false);
	}
	public static void playSound(int type, int number, boolean loop) {
		// type picks a row of deathSoundPaths and number a path within it; either one out of range
		// throws ArrayIndexOutOfBoundsException.
		soundPlayer.play(loop, soundIds[type][number]);
	}
	public static void playFirstSound() {
		soundPlayer.play(false, firstSoundId);
	}
	public static void playSecondSound() {
		soundPlayer.play(false, secondSoundId);
	}
}
