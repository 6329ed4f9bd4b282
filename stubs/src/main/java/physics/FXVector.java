/*
 * Stand-in: the vector of the small 2D physics replacement that the game's physics calls need
 * (see the README). Fixed point with 12 fractional bits.
 */
package physics;

public class FXVector {
	public int xFX;
	public int yFX;

	public FXVector(int xFX, int yFX) {
		this.xFX = xFX;
		this.yFX = yFX;
	}

	/** A vector from whole pixels. */
	public static FXVector fromPixels(int x, int y) {
		return new FXVector(x << 12, y << 12);
	}

	public int xAsInt() {
		return xFX >> 12;
	}

	public int yAsInt() {
		return yFX >> 12;
	}

	public void assign(FXVector v) {
		xFX = v.xFX;
		yFX = v.yFX;
	}
}
