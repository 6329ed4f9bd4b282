/*
 * Loads every bitmap the screens draw into public static fields and builds composite rock images
 * from the loaded rocks. A caller creates an instance, calls loadAssets, then checks isLoaded;
 * screens afterwards read the static arrays directly, so all instances share one set of bitmaps.
 * The path tables come from the ImagePaths interface this class implements, and every load is
 * passed ScreenInfo.current, so that must be set before loadAssets runs. Each multi-frame set is a
 * two-level array whose outer index follows the row order of its path table.
 */
package com.veltano.maddiver.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.calteto.engine.graphics.BitmapLoader;
import com.calteto.engine.screen.ScreenInfo;

/**
 * Implementing ImagePaths lets the path arrays below be named without qualification.
 */
public class GameAssets implements ImagePaths {

	// shared assets
	public static boolean assetsLoaded;
	public static Bitmap gameBackground;
    public static Bitmap globalBackground;

	// instruction screen
	public static Bitmap instructionBackground;

	// paused screen
	public static Bitmap pausedTitle;

    // main screen
    public static Bitmap mainBackground;
    public static Bitmap mainTitle;

	// game screen
	public static Bitmap[][] rockBitmaps;
	/**
	 * Joined by loadCoralBitmaps: with the current tables indices 0 to 4 are the five corals, 5
	 * the snail and 6 the clam.
	 */
	public static Bitmap[] coralBitmaps;
	/**
	 * One row per fishFramePaths row; rows 0 to 3 hold five frames and row 4 three, so a frame
	 * index must stay below its own row's length.
	 */
	public static Bitmap[][] fishBitmaps;
	/**
	 * Rows follow predatorFramePaths: jellyfish, piranhas, shark, urchin.
	 */
	public static Bitmap[][] predatorBitmaps;
	/**
	 * Indexed like predatorBitmaps; only row 2, the shark row, comes from a non-empty path list.
	 */
	public static Bitmap[][] deathBySharkBitmaps;
	public static Bitmap[] starBitmaps;
	/**
	 * Index 0 is the ceiling image and index 1 the bottom image, in ceilingBottomPaths order.
	 */
	public static Bitmap[] ceilingBottomBitmaps;
	/**
	 * digitPaths lists 0.png to 9.png in order, so the index equals the digit drawn.
	 */
	public static Bitmap[] digitBitmaps;
	public static Bitmap[] bubbleBitmaps;
	/**
	 * Rows follow effectFramePaths: aqualanger, death by jellyfish, death by piranhas, blood,
	 * blood again, boom.
	 */
	public static Bitmap[][] effectBitmaps;

	// result screen
	public static Bitmap resultTitle;
	/**
	 * Row 0 holds the ten digits indexed by value; row 1 holds the comma and the m glyph.
	 */
	public static Bitmap[][] resultDigitBitmaps;
	public static Bitmap recordIcon;
	public static Bitmap distanceIcon;

    // preview popup screen
    public static Bitmap previewTitle;
    public static Bitmap previewBackground;

	/**
	 * Per-instance flag, raised by loadAssets on both branches, so an instance reports loaded
	 * after its own call even when the static guard skipped all the work.
	 */
	private boolean instanceLoaded;

	/**
	 * Loads everything on the calling thread in one pass; each two-level set is built by sizing
	 * the outer array from its path table's row count, then loading one row of paths per slot with
	 * its own BitmapLoader call.
	 */
	public void loadAssets() {

		// The static flag is read but not written in this class; when it is already true, no
		// bitmap is loaded and only the instance flag is raised.
		if (!assetsLoaded) {

			// load global background
			globalBackground = BitmapLoader.loadBitmap(
				"img/BG_for_all_screen.png", ScreenInfo.current);

			// load instruction screen components
			instructionBackground = BitmapLoader.loadBitmap(
				"img/instruction_screen/BG.png", ScreenInfo.current);

			// load paused screen components
			pausedTitle = BitmapLoader.loadBitmap(
				"img/paused_screen/title.png", ScreenInfo.current);

            // load main screen component
            mainBackground = BitmapLoader.loadBitmap(
                "img/main_screen/BG.png", ScreenInfo.current);
            mainTitle = BitmapLoader.loadBitmap(
                "img/main_screen/title.png", ScreenInfo.current);

			// load rocks
            buildRockBitmaps();

			// load corals
            loadCoralBitmaps();

			// load game screen component
			gameBackground = BitmapLoader.loadBitmap(
				"img/game_screen/BG.png", ScreenInfo.current);

			// load ceilings and bottoms
			ceilingBottomBitmaps = BitmapLoader.loadBitmaps(
				ceilingBottomPaths, ScreenInfo.current);

			// load fishes
			fishBitmaps = new Bitmap[fishFramePaths.length][];
			// A separate array per row lets rows keep different lengths, such as the three-frame
			// last fish row.
			for (int i0 = 0; i0 < fishBitmaps.length; i0++)
				fishBitmaps[i0] = BitmapLoader.loadBitmaps(
					fishFramePaths[i0], ScreenInfo.current);

			// load death by shark
			deathBySharkBitmaps = new Bitmap[deathBySharkFramePaths.length][];
			// Rows 0, 1 and 3 of deathBySharkFramePaths are empty lists, so those slots hold
			// whatever BitmapLoader returns for an empty list.
			for (int i0 = 0; i0 < deathBySharkBitmaps.length; i0++)
				deathBySharkBitmaps[i0] = BitmapLoader.loadBitmaps(
					deathBySharkFramePaths[i0], ScreenInfo.current);

			// load predators
			predatorBitmaps = new Bitmap[predatorFramePaths.length][];
			for (int i0 = 0; i0 < predatorBitmaps.length; i0++)
				predatorBitmaps[i0] = BitmapLoader.loadBitmaps(
					predatorFramePaths[i0], ScreenInfo.current);

			// load stars
			starBitmaps = BitmapLoader.loadBitmaps(
				starFramePaths, ScreenInfo.current);

			// load bubbles
			bubbleBitmaps = BitmapLoader.loadBitmaps(
				bubblePaths, ScreenInfo.current);

			// load digit components
			digitBitmaps = BitmapLoader.loadBitmaps(
				digitPaths, ScreenInfo.current);
			// Sized from resultDigitPaths, which has two rows: ten digits, then the comma and m
			// glyphs.
			resultDigitBitmaps = new Bitmap[resultDigitPaths.length][];
			for (int i0 = 0; i0 < resultDigitBitmaps.length; i0++)
				resultDigitBitmaps[i0] = BitmapLoader.loadBitmaps(
					resultDigitPaths[i0], ScreenInfo.current);

			// load result screen component
			recordIcon = BitmapLoader.loadBitmap(
				"img/game_result_screen/RecordIcon.png", ScreenInfo.current);
			resultTitle = BitmapLoader.loadBitmap(
				"img/game_result_screen/title.png", ScreenInfo.current);
			distanceIcon = BitmapLoader.loadBitmap(
				"img/game_result_screen/Distance.png", ScreenInfo.current);

            // load preview popup screen components
            previewBackground = BitmapLoader.loadBitmap(
                "img/popap_preview_screen/BG.jpg", ScreenInfo.current);
            previewTitle = BitmapLoader.loadBitmap(
                "img/popap_preview_screen/Title.png", ScreenInfo.current);

			// load game screen component
			gameBackground = BitmapLoader.loadBitmap(
				"img/game_screen/BG.png", ScreenInfo.current);

			// load effects
			effectBitmaps = new Bitmap[effectFramePaths.length][];
			// Each effect row gets its own call, including rows 3 and 4, which list the same five
			// blood files.
			for (int i0 = 0; i0 < effectBitmaps.length; i0++)
				effectBitmaps[i0] = BitmapLoader.loadBitmaps(
					effectFramePaths[i0], ScreenInfo.current);

			// Reached only after every load above has returned; an exception from any load leaves
			// a new instance's flag false.
			instanceLoaded = true;

		} else {
			instanceLoaded = true;
		}
	}

	/**
	 * Concatenates the coral bitmaps and the snail and clam bitmaps into one coralBitmaps array,
	 * corals first. Either source may be empty; the loop then copies only the other.
	 */
	private void loadCoralBitmaps()
    {
        // load corals
        Bitmap[] visible =
            BitmapLoader.loadBitmaps(coralPaths, ScreenInfo.current);

        // load snail and clam
        Bitmap[] snailClam =
            BitmapLoader.loadBitmaps(snailClamPaths, ScreenInfo.current);

        // combine the two arrays
        coralBitmaps = new Bitmap[visible.length + snailClam.length];
        // The loop runs to the summed length, so each slot of coralBitmaps is written exactly
        // once.
        for (int i = 0; i < coralBitmaps.length; i++)
        {
            // Indices below the coral count come from the corals; with five corals, i = 5 reads
            // snailClam[5 - 5], the snail, and i = 6 reads the clam.
            if (i < visible.length)
                coralBitmaps[i] = visible[i];
            else
                coralBitmaps[i] = snailClam[i - visible.length];
        }
    }

    /**
     * Builds a 2 by 6 table: row 0 from rockPaths[0], whose composites align rocks to the bottom
     * edge, and row 1 from rockPaths[1], aligned to the top edge. Slots below a row's loaded count
     * hold the loaded bitmaps; slots 3 to 5 are new ARGB_8888 bitmaps, fully transparent until
     * drawn on, with two or three rocks overlapping and later draws covering earlier ones. Slot 4
     * reads image 1, so each row needs at least two loaded images.
     */
    private void buildRockBitmaps()
    {
        // initialize rockImages
        Bitmap[][] rockImages = new Bitmap[2][];
        // A row's loaded length decides how many slots are plain copies: with three paths, slots 0
        // to 2; a longer row would take over composite slots, and anything past six is ignored.
        rockImages[0] = BitmapLoader.loadBitmaps(
            rockPaths[0], ScreenInfo.current);
        rockImages[1] = BitmapLoader.loadBitmaps(
            rockPaths[1], ScreenInfo.current);

        // prepare a rockBitmaps array
        rockBitmaps = new Bitmap[2][6];

        // copy bitmaps to rockBitmaps[0]
        for (int i = 0;
             i < rockBitmaps[0].length;
             i++)
        {
            // copy the normal ones directly
            if (i < rockImages[0].length)
            {
                // Copied slots hold the same Bitmap objects as rockImages, not copies of their
                // pixels.
                rockBitmaps[0][i] = rockImages[0][i];
                continue;
            }

            // stack rocks together
            if (i == 3)
            {
                // prepare empty bitmap
                Bitmap bitmap =
                        Bitmap.createBitmap(
                                rockImages[0][0].getWidth() * 3 / 2,
                                rockImages[0][0].getHeight(),
                                Bitmap.Config.ARGB_8888);
                // Slot 3: for a 100 by 80 rock the canvas is 100 * 3 / 2 = 150 by 80; multiplying
                // before dividing keeps the half, where 100 * (3 / 2) would give 100.
                Canvas canvas = new Canvas(bitmap);

                // y is the canvas height minus the rock height, which puts the rock's base on the
                // canvas bottom; here both heights are 80, so y = 0, and the second copy at x = 50
                // overlaps this one by half a width.
                canvas.drawBitmap(
                        rockImages[0][0],
                        0,
                        bitmap.getHeight() -
                                rockImages[0][0].getHeight(),
                        null);
                canvas.drawBitmap(
                        rockImages[0][0],
                        rockImages[0][0].getWidth() / 2,
                        bitmap.getHeight() -
                                rockImages[0][0].getHeight(),
                        null);

                // save to rockBitmaps
                rockBitmaps[0][i] = bitmap;
            }
            else if (i == 4)
            {
                // prepare empty bitmap
                Bitmap bitmap =
                        Bitmap.createBitmap(
                                rockImages[0][0].getWidth() * 4 / 3,
                                rockImages[0][0].getHeight() * 5 / 4,
                                Bitmap.Config.ARGB_8888);
                // Slot 4: for a 100 by 80 rock the canvas is 100 * 4 / 3 = 133 by 80 * 5 / 4 =
                // 100.
                Canvas canvas = new Canvas(bitmap);

                // The second rock image is drawn first, centred at the top, so the two base copies
                // drawn after it cover its lower part; for a 60-wide image x = (133 - 60) / 2 =
                // 36.
                canvas.drawBitmap(
                        rockImages[0][1],
                        (bitmap.getWidth() -
                                rockImages[0][1].getWidth()) / 2,
                        0,
                        null);
                canvas.drawBitmap(
                        rockImages[0][0],
                        0,
                        bitmap.getHeight() -
                                rockImages[0][0].getHeight(),
                        null);
                // The second base copy starts a third of a width in, at x = 100 / 3 = 33 and y =
                // 100 - 80 = 20, overlapping the first copy.
                canvas.drawBitmap(
                        rockImages[0][0],
                        rockImages[0][0].getWidth() / 3,
                        bitmap.getHeight() -
                                rockImages[0][0].getHeight(),
                        null);

                // save to rockBitmaps
                rockBitmaps[0][i] = bitmap;
            }
            else if (i == 5)
            {
                // prepare empty bitmap
                Bitmap bitmap =
                        Bitmap.createBitmap(
                                rockImages[0][0].getWidth() * 9 / 5,
                                rockImages[0][0].getHeight() * 12 / 10,
                                Bitmap.Config.ARGB_8888);
                // Slot 5: for a 100 by 80 rock the canvas is 100 * 9 / 5 = 180 by 80 * 12 / 10 =
                // 96, holding one copy at the top centre and two on the bottom corners.
                Canvas canvas = new Canvas(bitmap);

                // Top copy at x = (180 - 100) / 2 = 40, y = 0, drawn first so the lower two cover
                // its base.
                canvas.drawBitmap(
                        rockImages[0][0],
                        ((bitmap.getWidth() -
                                rockImages[0][0].getWidth()) / 2),
                        0,
                        null);
                canvas.drawBitmap(
                        rockImages[0][0],
                        0,
                        bitmap.getHeight() -
                                rockImages[0][0].getHeight(),
                        null);
                // Right copy at x = 180 - 100 = 80 and y = 96 - 80 = 16; with the left copy
                // spanning 0 to 100, the two overlap by 20 pixels.
                canvas.drawBitmap(
                        rockImages[0][0],
                        bitmap.getWidth() -
                                rockImages[0][0].getWidth(),
                        bitmap.getHeight() -
                                rockImages[0][0].getHeight(),
                        null);

                // save to rockBitmaps
                rockBitmaps[0][i] = bitmap;
            }
            else
                rockBitmaps[0][i] = null;
        }

        // copy bitmaps to rockBitmaps[1]
        for (int i = 0;
             i < rockBitmaps[1].length;
             i++)
        {
            // copy the normal ones directly
            if (i < rockImages[1].length)
            {
                // Same copy rule as row 0, now applied to the images from rockPaths[1].
                rockBitmaps[1][i] = rockImages[1][i];
                continue;
            }

            // stack rocks together
            if (i == 3)
            {
                // prepare empty bitmap
                Bitmap bitmap =
                        Bitmap.createBitmap(
                                rockImages[1][0].getWidth() * 3 / 2,
                                rockImages[1][0].getHeight(),
                                Bitmap.Config.ARGB_8888);
                // Row 1 slot 3 has row 0's 150 by 80 size and x offsets, but both copies sit at y
                // = 0 on the top edge.
                Canvas canvas = new Canvas(bitmap);

                canvas.drawBitmap(
                        rockImages[1][0],
                        0,
                        0,
                        null);
                canvas.drawBitmap(
                        rockImages[1][0],
                        rockImages[1][0].getWidth() / 2,
                        0,
                        null);

                // save to rockBitmaps
                rockBitmaps[1][i] = bitmap;
            }
            else if (i == 4)
            {
                // prepare empty bitmap
                Bitmap bitmap =
                        Bitmap.createBitmap(
                                rockImages[1][0].getWidth() * 3 / 2,
                                rockImages[1][0].getHeight() * 5 / 4,
                                Bitmap.Config.ARGB_8888);
                // Row 1 slot 4 is 3 / 2 of a width wide rather than row 0's 4 / 3: 150 by 100 for
                // a 100 by 80 rock.
                Canvas canvas = new Canvas(bitmap);

                // Here the second image is centred at the bottom edge, y = 100 minus its height,
                // and is then covered by the two top copies at x = 0 and x = 50.
                canvas.drawBitmap(
                        rockImages[1][1],
                        ((bitmap.getWidth() -
                                rockImages[1][1].getWidth()) / 2),
                        bitmap.getHeight() -
                                rockImages[1][1].getHeight(),
                        null);
                canvas.drawBitmap(
                        rockImages[1][0],
                        0,
                        0,
                        null);
                canvas.drawBitmap(
                        rockImages[1][0],
                        rockImages[1][0].getWidth() / 2,
                        0,
                        null);

                // save to rockBitmaps
                rockBitmaps[1][i] = bitmap;
            }
            else if (i == 5)
            {
                // prepare empty bitmap
                Bitmap bitmap =
                        Bitmap.createBitmap(
                                rockImages[1][0].getWidth() * 9 / 5,
                                rockImages[1][0].getHeight() * 12 / 10,
                                Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                // Row 1 slot 5 mirrors row 0's: the centre copy is drawn first, lowered by an
                // eighth of a height (10 for an 80-tall rock), and the side copies at x = 0 and x
                // = 80 hang from y = 0 over it.
                canvas.drawBitmap(
                        rockImages[1][0],
                        ((bitmap.getWidth() -
                                rockImages[1][0].getWidth()) / 2),
                        rockImages[1][0].getHeight() / 8,
                        null);
                canvas.drawBitmap(
                        rockImages[1][0],
                        0,
                        0,
                        null);
                canvas.drawBitmap(
                        rockImages[1][0],
                        bitmap.getWidth() -
                                rockImages[1][0].getWidth(),
                        0,
                        null);

                // save to rockBitmaps
                rockBitmaps[1][i] = bitmap;
            }
            else
                rockBitmaps[1][i] = null;
        }
    }

    /**
     * True once this instance has run loadAssets through to its end, or whenever the static flag
     * is set, whichever comes first.
     */
    public boolean isLoaded()
	{
		return instanceLoaded || assetsLoaded;
	}
}
