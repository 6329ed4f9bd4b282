/*
 * Stand-in: a contact of the small 2D physics replacement (see the README): the two bodies and
 * the contact point.
 */
package a.a.a;

import a.a.a.a.c_2;

public class d_2 {
	private final a_2 first;
	private final a_2 second;
	private final c_2 point;

	d_2(a_2 first, a_2 second, double x, double y) {
		this.first = first;
		this.second = second;
		this.point = new c_2((int) (x * 4096), (int) (y * 4096));
	}

	public a_2 e() {
		return first;
	}

	public a_2 f() {
		return second;
	}

	public c_2 d() {
		return point;
	}
}
