/*
 * Stand-in: the world of the small 2D physics replacement (see the README). One tick moves the
 * dynamic bodies, then finds the contacts of circles and convex polygons against each other and
 * against the landscape's segments.
 */
package physics;

import java.util.ArrayList;

public class World {
	private int gravity;
	private int damping;
	private int minX = Integer.MIN_VALUE;
	private int maxX = Integer.MAX_VALUE;
	private int capacity = 8;
	private Landscape landscape;
	private final ArrayList<Body> bodies = new ArrayList<Body>();

	public World() {
	}

	public World(World other) {
		gravity = other.gravity;
		damping = other.damping;
		minX = other.minX;
		maxX = other.maxX;
		capacity = other.capacity;
		landscape = other.landscape;
		bodies.addAll(other.bodies);
	}

	/** Gravity, in fixed-point pixels per tick squared. */
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/** The fixed-point part of the velocity lost per tick. */
	public void setDamping(int damping) {
		this.damping = damping;
	}

	public void setLandscape(Landscape landscape) {
		this.landscape = landscape;
	}

	/** Bodies outside this x range, in pixels, are left alone. */
	public void setActiveRange(int minX, int maxX) {
		this.minX = minX;
		this.maxX = maxX;
	}

	public void setContactCapacity(int capacity) {
		this.capacity = capacity;
	}

	public void addActor(Body body) {
		if (bodies.contains(body)) return;
		body.join(capacity);
		bodies.add(body);
	}

	public void removeActor(Body body) {
		bodies.remove(body);
	}

	/** One tick. */
	public void tick() {
		ArrayList<Body> active = new ArrayList<Body>();
		for (Body body : bodies) {
			int x = body.position().xAsInt();
			if (x < minX || x > maxX) continue;
			body.step(gravity, damping);
			active.add(body);
		}
		for (int i = 0; i < active.size(); i++) {
			Body first = active.get(i);
			for (int j = i + 1; j < active.size(); j++) {
				Body second = active.get(j);
				if (first.canTouch(second) && touches(first, second.outline(), second)) {
					Contact contact = new Contact(first, second, (first.x() + second.x()) / 2,
							(first.y() + second.y()) / 2);
					first.touch(contact);
					second.touch(contact);
				}
			}
			if (landscape == null || !first.testsLandscape()) continue;
			for (double[] segment : landscape.segments) {
				if (touches(first, segment, null)) {
					double[] point = closest(first.x(), first.y(), segment, 0);
					first.touch(new Contact(first, landscape.getBody(), point[0], point[1]));
				}
			}
		}
	}

	/** Whether body touches a polygon (other's outline or a segment) or, for null, other's circle. */
	private static boolean touches(Body body, double[] polygon, Body other) {
		double[] outline = body.outline();
		if (polygon == null) {
			if (outline == null) {
				return Math.hypot(body.x() - other.x(), body.y() - other.y()) <= body.radius() + other.radius();
			}
			return circleTouches(other.x(), other.y(), other.radius(), outline);
		}
		if (outline == null) return circleTouches(body.x(), body.y(), body.radius(), polygon);
		return !separated(outline, polygon) && !separated(polygon, outline);
	}

	private static boolean circleTouches(double x, double y, double r, double[] polygon) {
		if (polygon.length >= 6 && inside(x, y, polygon)) return true;
		for (int i = 0; i < polygon.length; i += 2) {
			double[] point = closest(x, y, polygon, i);
			if (Math.hypot(point[0] - x, point[1] - y) <= r) return true;
		}
		return false;
	}

	/** Whether an edge normal of p separates the two convex polygons. */
	private static boolean separated(double[] p, double[] q) {
		for (int i = 0; i < p.length; i += 2) {
			int j = (i + 2) % p.length;
			double axisX = p[i + 1] - p[j + 1], axisY = p[j] - p[i];
			double[] a = project(p, axisX, axisY), b = project(q, axisX, axisY);
			if (a[1] < b[0] || b[1] < a[0]) return true;
		}
		return false;
	}

	private static double[] project(double[] polygon, double axisX, double axisY) {
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (int i = 0; i < polygon.length; i += 2) {
			double d = polygon[i] * axisX + polygon[i + 1] * axisY;
			min = Math.min(min, d);
			max = Math.max(max, d);
		}
		return new double[] { min, max };
	}

	private static boolean inside(double x, double y, double[] polygon) {
		boolean positive = false, negative = false;
		for (int i = 0; i < polygon.length; i += 2) {
			int j = (i + 2) % polygon.length;
			double cross = (polygon[j] - polygon[i]) * (y - polygon[i + 1])
					- (polygon[j + 1] - polygon[i + 1]) * (x - polygon[i]);
			positive |= cross > 0;
			negative |= cross < 0;
		}
		return !(positive && negative);
	}

	/** The point of the edge that starts at index i of polygon that is closest to x, y. */
	private static double[] closest(double x, double y, double[] polygon, int i) {
		int j = (i + 2) % polygon.length;
		double ex = polygon[j] - polygon[i], ey = polygon[j + 1] - polygon[i + 1];
		double length = ex * ex + ey * ey;
		double t = length == 0 ? 0 : ((x - polygon[i]) * ex + (y - polygon[i + 1]) * ey) / length;
		t = Math.max(0, Math.min(1, t));
		return new double[] { polygon[i] + t * ex, polygon[i + 1] + t * ey };
	}
}
