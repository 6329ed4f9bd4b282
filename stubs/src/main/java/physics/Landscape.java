/*
 * Stand-in: the landscape of the small 2D physics replacement (see the README): wall segments,
 * their material, and the body that stands for them in contacts.
 */
package physics;

import java.util.ArrayList;

public class Landscape {
	/** Segments in pixels: x0, y0, x1, y1. */
	final ArrayList<double[]> segments = new ArrayList<double[]>();
	private final Shape material = new Shape();
	private final Body body = new Body(0, 0, material, false);

	public void addSegment(FXVector from, FXVector to, short face) {
		segments.add(new double[] { from.xFX / 4096.0, from.yFX / 4096.0, to.xFX / 4096.0, to.yFX / 4096.0 });
	}

	public Shape getMaterial() {
		return material;
	}

	public Body getBody() {
		return body;
	}
}
