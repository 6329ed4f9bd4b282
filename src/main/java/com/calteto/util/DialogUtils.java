/*
 * Shows Android alert dialogs built from ButtonOption entries, and supplies a device id string to
 * an AdIdListener. fetchAdId returns the value kept in Prefs under "dIdQ" when one is stored.
 * Otherwise a background thread asks Google Play Services for the advertising id, or falls back to
 * a SHA-1 hex of time, device model and a random gaussian. It then stores the result and calls the
 * listener. Sha1Hasher does the hashing and hex encoding for that fallback.
 */
package com.calteto.util;

import android.app.AlertDialog;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.calteto.framework.engine.Game;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class DialogUtils {
	private static final Random RANDOM = new Random(System.currentTimeMillis());

	/**
	 * Buttons map by count: one goes to the neutral slot, two go to negative then positive, and
	 * three go to negative, neutral and positive. The array must hold at least one entry, since an
	 * empty one reaches the last branch and reads buttons[0]; entries past the third are not
	 * shown.
	 */
	public static void showDialog(final String message, final ButtonOption[] buttons) {
		AlertDialog.Builder builder = new AlertDialog.Builder(Game.getActivity());
		builder.setMessage(message);
		if (buttons.length == 1) {
			builder.setNeutralButton(buttons[0].label, buttons[0].listener);
		} 
		else if (buttons.length == 2) {
			builder.setNegativeButton(buttons[0].label, buttons[0].listener);
			builder.setPositiveButton(buttons[1].label, buttons[1].listener);
		} 
		else {
			builder.setNegativeButton(buttons[0].label, buttons[0].listener);
			builder.setNeutralButton(buttons[1].label, buttons[1].listener);
			builder.setPositiveButton(buttons[2].label, buttons[2].listener);
		}
		builder.setCancelable(true);
		builder.show();
	}

	// Uses the cached id if present, else the advertising id, else a hashed fallback id.
	public static void fetchAdId(final AdIdListener listener) {
		if (Prefs.getString("dIdQ").equals("")) {
			new Thread() {
				@Override
				public void run() {
					// The fallback is built before the Play Services call, so it remains the
					// result whenever that call throws or ad tracking is limited.
					String dId = buildDeviceId();
					try {
						AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(Game.getActivity());
						if (!adInfo.isLimitAdTrackingEnabled()) {
							dId = adInfo.getId();
						}
					} catch (IOException | com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
					} 
					catch (IllegalStateException e) {
						e.printStackTrace();
					} 
					catch (com.google.android.gms.common.GooglePlayServicesRepairableException e) {
						e.printStackTrace();
					}
					// The id is stored before the callback, so later calls take the cached branch.
					// Here the listener runs on this worker thread, while the cached branch calls
					// it on the caller's thread.
					Prefs.putString("dIdQ", dId);
					listener.onAdIdReady(dId);
				}
			}.start();
		}
		else {
			listener.onAdIdReady(Prefs.getString("dIdQ"));
		}
	}

	private static String buildDeviceId() {
		// Time, Build.MODEL and a gaussian from a time-seeded Random are joined as text and
		// hashed; the "timestamp:" prefix tells this id apart from one returned by Play Services.
		return "timestamp:" + Sha1Hasher.sha1(System.currentTimeMillis() + Build.MODEL + new Random(System.currentTimeMillis()).nextGaussian());
	}

	public interface AdIdListener {
		void onAdIdReady(String dId);
	}

	static class Sha1Hasher {
		protected static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

		/**
		 * Returns 40 uppercase hex characters for the UTF-8 bytes of s, or null if SHA-1 or UTF-8
		 * is unavailable, since both exceptions are only printed.
		 */
		static String sha1(String s) {
			String sha1 = null;

			try {
				MessageDigest digest = MessageDigest.getInstance("SHA-1");
				byte[] bytes = s.getBytes("UTF-8");
				digest.update(bytes, 0, bytes.length);
				bytes = digest.digest();
				sha1 = toHex(bytes);
			} 
			catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} 
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return sha1;
		}

		protected static String toHex(byte[] bytes) {
			final char[] chars = new char[bytes.length * 2];

			for (int i = 0; i < bytes.length; i++) {
				// Masking with 0xff turns the signed byte into 0..255 so the shifts index
				// HEX_CHARS correctly; for example byte -85 becomes 171, giving HEX_CHARS[10] 'A'
				// and HEX_CHARS[11] 'B'.
				final int v = bytes[i] & 0xff;
				chars[i * 2] = HEX_CHARS[v >>> 4];
				chars[i * 2 + 1] = HEX_CHARS[v & 0x0f];
			}
			return new String(chars);
		}
	}
}
