/*
 * Stand-in for the ad network SDK's settings (see the README): kept, sent nowhere.
 */
package ads;

public class AdConfig {
	public static String serverUrl;
	public static String appId;
	public static String appVersion;
	public static String orientation;
	public static String advertisingId;
}
