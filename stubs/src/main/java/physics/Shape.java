/*
 * Stand-in: a shape of the small 2D physics replacement (see the README), a circle or a convex
 * polygon in pixels around its body's position, with the material values that are kept.
 */
package physics;

public class Shape {
	double radius;
	/** Polygon vertices, x0, y0, x1, y1, ...; null for a circle. */
	double[] points;
	int elasticity;
	int friction;
	int density;
	int mass;

	/** A circle of radius r. */
	public static Shape circle(int r) {
		Shape shape = new Shape();
		shape.radius = r;
		return shape;
	}

	/** A w x h rectangle with its corner at the origin. */
	public static Shape rectangle(int w, int h) {
		Shape shape = new Shape();
		shape.points = new double[] { 0, 0, w, 0, w, h, 0, h };
		return shape;
	}

	/** A regular k-gon of circumradius r, its first vertex straight up. */
	public static Shape regularPolygon(int r, int k) {
		Shape shape = new Shape();
		shape.points = new double[2 * k];
		for (int i = 0; i < k; i++) {
			double angle = -Math.PI / 2 + 2 * Math.PI * i / k;
			shape.points[2 * i] = r * Math.cos(angle);
			shape.points[2 * i + 1] = r * Math.sin(angle);
		}
		return shape;
	}

	public void setElasticity(int elasticity) {
		this.elasticity = elasticity;
	}

	public void setFriction(int friction) {
		this.friction = friction;
	}

	public void setDensity(int density) {
		this.density = density;
	}

	public void setMass(int mass) {
		this.mass = mass;
	}

	/** Moves the shape so that its centroid is at the origin. */
	public void centerOnCentroid() {
		if (points == null) return;
		double x = 0, y = 0;
		int count = points.length / 2;
		for (int i = 0; i < count; i++) {
			x += points[2 * i] / count;
			y += points[2 * i + 1] / count;
		}
		for (int i = 0; i < count; i++) {
			points[2 * i] -= x;
			points[2 * i + 1] -= y;
		}
	}
}
