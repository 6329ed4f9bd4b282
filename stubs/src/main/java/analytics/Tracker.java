/*
 * Stand-in for the analytics SDK's tracker (see the README): logs what it would send.
 */
package analytics;

import android.util.Log;

public class Tracker {
	private static Tracker instance;
	private boolean enabled = true;

	public Tracker(String apiKey) {
		instance = this;
	}

	public static Tracker getInstance() {
		return instance;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void trackScreen(String screen) {
		Log.i("Tracker", (enabled ? "sent: " : "not sent, tracking off: ") + screen);
	}
}
