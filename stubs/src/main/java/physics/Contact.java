/*
 * Stand-in: a contact of the small 2D physics replacement (see the README): the two bodies and
 * the contact point.
 */
package physics;

public class Contact {
	private final Body first;
	private final Body second;
	private final FXVector point;

	Contact(Body first, Body second, double x, double y) {
		this.first = first;
		this.second = second;
		this.point = new FXVector((int) (x * 4096), (int) (y * 4096));
	}

	public Body getBody1() {
		return first;
	}

	public Body getBody2() {
		return second;
	}

	public FXVector getPoint() {
		return point;
	}
}
