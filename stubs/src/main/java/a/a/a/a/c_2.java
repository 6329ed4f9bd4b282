/*
 * Stand-in: the vector of the small 2D physics replacement that the game's obfuscated physics
 * calls need (see the README). Fixed point with 12 fractional bits.
 */
package a.a.a.a;

public class c_2 {
	public int a;
	public int b;

	public c_2(int a, int b) {
		this.a = a;
		this.b = b;
	}

	/** A vector from whole pixels. */
	public static c_2 a(int x, int y) {
		return new c_2(x << 12, y << 12);
	}

	public int h() {
		return a >> 12;
	}

	public int i() {
		return b >> 12;
	}

	public void b(c_2 v) {
		a = v.a;
		b = v.b;
	}
}
