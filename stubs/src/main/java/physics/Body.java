/*
 * Stand-in: a body of the small 2D physics replacement (see the README). Position and velocity
 * are fixed point with 12 fractional bits, the velocity in pixels per tick.
 */
package physics;

import java.util.Arrays;

public class Body {
	/** A thrust unit: 1/8 pixel per tick. */
	public static final int THRUST_UNIT = 512;
	/** The unit mass. */
	public static final int UNIT_MASS = 4096;
	private static int nextId;

	private final FXVector position;
	private final FXVector velocity;
	private Shape shape;
	private final boolean dynamic;
	private final int id = nextId++;
	private int layers;
	private boolean gravity = true;
	private boolean interacting = true;
	private int rotation;
	private boolean keepsContacts;
	private boolean rotatesOnContact;
	private Contact[] contacts = new Contact[0];

	public Body(int x, int y, Shape shape, boolean dynamic) {
		this.position = FXVector.fromPixels(x, y);
		this.velocity = new FXVector(0, 0);
		this.shape = shape;
		this.dynamic = dynamic;
	}

	public Body(Body other) {
		this.position = new FXVector(other.position.xFX, other.position.yFX);
		this.velocity = new FXVector(other.velocity.xFX, other.velocity.yFX);
		this.shape = other.shape;
		this.dynamic = other.dynamic;
		this.layers = other.layers;
		this.gravity = other.gravity;
		this.interacting = other.interacting;
		this.rotation = other.rotation;
		this.keepsContacts = other.keepsContacts;
		this.rotatesOnContact = other.rotatesOnContact;
	}

	public FXVector position() {
		return position;
	}

	public FXVector velocity() {
		return velocity;
	}

	/** This body's contacts of the last tick, null after the last. */
	public Contact[] getContacts() {
		return contacts;
	}

	public int getId() {
		return id;
	}

	public boolean isSame(Body other) {
		return other == this;
	}

	public void setShape(Shape shape) {
		this.shape = shape;
	}

	/** Bodies that share a collision layer never touch. */
	public void addCollisionLayer(int layer) {
		layers |= 1 << layer;
	}

	public void removeCollisionLayer(int layer) {
		layers &= ~(1 << layer);
	}

	public void setGravityAffected(boolean gravity) {
		this.gravity = gravity;
	}

	public void setInteracting(boolean interacting) {
		this.interacting = interacting;
	}

	public void setRotation(int degrees) {
		this.rotation = degrees;
	}

	public void translate(FXVector move, int ms) {
		position.xFX += move.xFX;
		position.yFX += move.yFX;
	}

	public void setKeepContacts(boolean keepsContacts) {
		this.keepsContacts = keepsContacts;
	}

	public void setRotatable(boolean rotatesOnContact) {
		this.rotatesOnContact = rotatesOnContact;
	}

	void join(int capacity) {
		contacts = new Contact[capacity];
	}

	/** Gravity, damping, then the velocity; clears the contacts of the last tick. */
	void step(int gravityStep, int damping) {
		Arrays.fill(contacts, null);
		if (!dynamic) return;
		if (gravity) velocity.yFX += gravityStep;
		velocity.xFX -= (int) ((long) velocity.xFX * damping >> 12);
		velocity.yFX -= (int) ((long) velocity.yFX * damping >> 12);
		position.xFX += velocity.xFX;
		position.yFX += velocity.yFX;
	}

	/** Whether the world should test these two bodies against each other. */
	boolean canTouch(Body other) {
		return (interacting || other.interacting) && (layers & other.layers) == 0
				&& (keepsContacts || other.keepsContacts);
	}

	boolean testsLandscape() {
		return interacting && keepsContacts;
	}

	void touch(Contact contact) {
		if (!keepsContacts) return;
		for (int i = 0; i < contacts.length; i++) {
			if (contacts[i] == null) {
				contacts[i] = contact;
				return;
			}
		}
	}

	double x() {
		return position.xFX / 4096.0;
	}

	double y() {
		return position.yFX / 4096.0;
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
