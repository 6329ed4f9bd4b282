/*
 * Stand-in for the ad network SDK's log switch (see the README).
 */
package ads;

public class AdLog {
	static boolean enabled;

	public static void setEnabled(boolean enabled) {
		AdLog.enabled = enabled;
	}
}
