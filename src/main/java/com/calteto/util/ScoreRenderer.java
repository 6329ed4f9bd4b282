/*
 * Draws numbers on a Renderer's canvas as rows of digit bitmaps, where b[k] holds the image for
 * digit k. drawRow clamps the value and splits it into decimal digits with optional zero padding.
 * It then picks a start x from the alignment and draws each scaled glyph centered vertically on y.
 * drawScore builds on drawRow to show a score in thousands groups with optional separator and
 * trailing marker images. truncateText shortens strings to a character count or a measured pixel
 * width.
 */
package com.calteto.util;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import com.calteto.framework.engine.Renderer;

public class ScoreRenderer {
	public static void drawRow(Renderer r, int x, int y, Bitmap[] b, int n, int minDigits, byte alignment, int maxDigits) {
		drawRow(r, x, y, b, n, minDigits, alignment, maxDigits, 1);
	}

	public static void drawRow(Renderer r, int x, int y, Bitmap[] b, int n, int minDigits, byte alignment, int maxDigits, double scale) {
		int d[] = splitDigits(clamp(n, maxDigits), minDigits);

		// Alignment 0 starts the row at x, 1 centers it on x and 2 ends it at x; e.g. three digits
		// 20px wide at scale 1 with alignment 1 start at x - 30.
		int startX = (int) (x + (0.0F - d.length * alignment / 2.0F) * b[0].getWidth() * scale);
		if (alignment == 2) {
			startX = (int)(x - d.length * b[0].getWidth() * scale);
		}
		for (int i = 0; i < d.length; i++) {
			int w = (int) (b[d[i]].getWidth() * scale), h = (int) (b[d[i]].getHeight() * scale);
			// Each glyph is drawn at its own scaled width, and the rect from y - h/2 to y + h/2
			// centers it on y.
			r.getCanvas().drawBitmap(b[d[i]], null, new Rect(startX, y - h / 2, startX + w, y - h / 2 + h), null);
			startX += w;
		}
	}

	public static int drawScore(Renderer r, int x, int y, Bitmap[][] b, int score, boolean withX) {
		// For example, 12345 gives multiplier 12 and remainder 345; the remainder is zero-padded
		// to three digits, so 12005 draws as 12 then 005.
		int multiplier = score / 1000;
		int remainder = score % 1000;
		int scoreX = x;

		if (multiplier > 0) {
			drawRow(r, scoreX, y - b[0][0].getHeight() / 2, b[0], multiplier, -1, (byte) 0, -1);
			scoreX += b[0][0].getWidth() * String.valueOf(multiplier).length();

			if (b[1][0] != null) {
				// The separator spans from a third of its width before scoreX to two thirds after,
				// and the next group starts a third past scoreX, so it overlaps each neighboring
				// group by a third of its width.
				int xOffset = scoreX - b[1][0].getWidth() / 3;
				r.drawBitmap(xOffset, y - (b[0][0].getHeight() + b[1][0].getHeight()) / 2, b[1][0].getWidth(), b[1][0].getHeight(), b[1][0], 0, 0);
				scoreX = xOffset + b[1][0].getWidth() * 2 / 3;
			}
			drawRow(r, scoreX, y - b[0][0].getHeight() / 2, b[0], remainder, 3, (byte) 0, -1);
			scoreX += b[0][0].getWidth() * 3;
		}
		else {
			drawRow(r, scoreX, y - b[0][0].getHeight() / 2, b[0], remainder, -1, (byte) 0, -1);
			scoreX += b[0][0].getWidth() * String.valueOf(remainder).length();
		}

		if (b[1][1] != null && withX) {
			r.drawBitmap(scoreX, y - (b[0][0].getHeight() + b[1][1].getHeight()) / 2, b[1][1].getWidth(), b[1][1].getHeight(), b[1][1], 0, 0);
			scoreX += b[1][1].getWidth();
		}
		// Returns the x just past the last image drawn, with digits advanced by b[0][0]'s width,
		// so callers can place more content after the score.
		return scoreX;
	}

	private static int[] splitDigits(int n, int minDigits) {
		// The length is the digit count of n or minDigits, whichever is larger, and -1 means no
		// padding. For n=42 and minDigits=3, exp 100 gives 0, exp 10 gives 4 and exp 1 gives 2, so
		// the result is [0,4,2].
		int[] d = new int[Math.max(Integer.toString(n).length(), minDigits)];

		int modulus = n;
		for (int i = 0; i < d.length; i++) {
			int exp = (int) Math.pow(10, d.length - 1 - i);
			d[i] = modulus / exp;
			modulus = n % exp;
		}
		return d;
	}

	public static String truncateText(String text, int maxLength) {
		String truncated = text;
		if (truncated.length() > maxLength) {
			// Keeps maxLength - 2 characters plus "..", so the result is exactly maxLength long.
			// maxLength must be at least 2 when text is longer, or substring gets a negative end.
			truncated = truncated.substring(0, maxLength - 2) + "..";
		}
		return truncated;
	}

	public static String truncateText(String text, int maxWidth, Paint p) {
		// breakText counts how many leading characters fit within maxWidth, and that count becomes
		// the character limit.
		return truncateText(text, p.breakText(text, true, maxWidth, null));
	}

	private static int clamp(int n, int max) {
		// Negative values draw as 0, and a max of -1 or lower disables the cap.
		if (n < 0) n = 0;
		if (max > -1) n = Math.min(n, max);
		return n;
	}
}
