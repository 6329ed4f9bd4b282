/*
 * Stand-in: a body of the small 2D physics replacement (see the README). Position and velocity
 * are fixed point with 12 fractional bits, the velocity in pixels per tick.
 */
package a.a.a;

import a.a.a.a.c_2;

import java.util.Arrays;

public class a_2 {
	/** A thrust unit: 1/8 pixel per tick. */
	public static final int b = 512;
	/** The unit mass. */
	public static final int d = 4096;
	private static int nextId;

	private final c_2 position;
	private final c_2 velocity;
	private n shape;
	private final boolean dynamic;
	private final int id = nextId++;
	private int layers;
	private boolean gravity = true;
	private boolean interacting = true;
	private int rotation;
	private boolean keepsContacts;
	private boolean rotatesOnContact;
	private d_2[] contacts = new d_2[0];

	public a_2(int x, int y, n shape, boolean dynamic) {
		this.position = c_2.a(x, y);
		this.velocity = new c_2(0, 0);
		this.shape = shape;
		this.dynamic = dynamic;
	}

	public a_2(a_2 other) {
		this.position = new c_2(other.position.a, other.position.b);
		this.velocity = new c_2(other.velocity.a, other.velocity.b);
		this.shape = other.shape;
		this.dynamic = other.dynamic;
		this.layers = other.layers;
		this.gravity = other.gravity;
		this.interacting = other.interacting;
		this.rotation = other.rotation;
		this.keepsContacts = other.keepsContacts;
		this.rotatesOnContact = other.rotatesOnContact;
	}

	public c_2 j() {
		return position;
	}

	public c_2 k() {
		return velocity;
	}

	/** This body's contacts of the last tick, null after the last. */
	public d_2[] m() {
		return contacts;
	}

	public int c() {
		return id;
	}

	public boolean a(a_2 other) {
		return other == this;
	}

	public void a(n shape) {
		this.shape = shape;
	}

	/** Bodies that share a collision layer never touch. */
	public void a(int layer) {
		layers |= 1 << layer;
	}

	public void b(int layer) {
		layers &= ~(1 << layer);
	}

	public void c(boolean gravity) {
		this.gravity = gravity;
	}

	public void d(boolean interacting) {
		this.interacting = interacting;
	}

	public void e(int degrees) {
		this.rotation = degrees;
	}

	public void a(c_2 move, int ms) {
		position.a += move.a;
		position.b += move.b;
	}

	public void b(boolean keepsContacts) {
		this.keepsContacts = keepsContacts;
	}

	public void a(boolean rotatesOnContact) {
		this.rotatesOnContact = rotatesOnContact;
	}

	void join(int capacity) {
		contacts = new d_2[capacity];
	}

	/** Gravity, damping, then the velocity; clears the contacts of the last tick. */
	void step(int gravityStep, int damping) {
		Arrays.fill(contacts, null);
		if (!dynamic) return;
		if (gravity) velocity.b += gravityStep;
		velocity.a -= (int) ((long) velocity.a * damping >> 12);
		velocity.b -= (int) ((long) velocity.b * damping >> 12);
		position.a += velocity.a;
		position.b += velocity.b;
	}

	/** Whether the world should test these two bodies against each other. */
	boolean canTouch(a_2 other) {
		return (interacting || other.interacting) && (layers & other.layers) == 0
				&& (keepsContacts || other.keepsContacts);
	}

	boolean testsLandscape() {
		return interacting && keepsContacts;
	}

	void touch(d_2 contact) {
		if (!keepsContacts) return;
		for (int i = 0; i < contacts.length; i++) {
			if (contacts[i] == null) {
				contacts[i] = contact;
				return;
			}
		}
	}

	double x() {
		return position.a / 4096.0;
	}

	double y() {
		return position.b / 4096.0;
	}

	double radius() {
		return shape.radius;
	}

	/** The polygon in world pixels, turned by the rotation; null for a circle. */
	double[] outline() {
		if (shape.points == null) return null;
		double cos = Math.cos(Math.toRadians(rotation)), sin = Math.sin(Math.toRadians(rotation));
		double[] world = new double[shape.points.length];
		for (int i = 0; i < world.length; i += 2) {
			double px = shape.points[i], py = shape.points[i + 1];
			world[i] = x() + px * cos - py * sin;
			world[i + 1] = y() + px * sin + py * cos;
		}
		return world;
	}
}
