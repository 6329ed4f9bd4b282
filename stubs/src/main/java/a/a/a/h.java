/*
 * Stand-in: the landscape of the small 2D physics replacement (see the README): wall segments,
 * their material, and the body that stands for them in contacts.
 */
package a.a.a;

import a.a.a.a.c_2;

import java.util.ArrayList;

public class h {
	/** Segments in pixels: x0, y0, x1, y1. */
	final ArrayList<double[]> segments = new ArrayList<double[]>();
	private final n material = new n();
	private final a_2 body = new a_2(0, 0, material, false);

	public void a(c_2 from, c_2 to, short face) {
		segments.add(new double[] { from.a / 4096.0, from.b / 4096.0, to.a / 4096.0, to.b / 4096.0 });
	}

	public n f() {
		return material;
	}

	public a_2 e() {
		return body;
	}
}
