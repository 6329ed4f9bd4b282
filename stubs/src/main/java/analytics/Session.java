/*
 * Stand-in for the analytics SDK's session calls (see the README): logs a session's start and end.
 */
package analytics;

import android.content.Context;
import android.util.Log;

public class Session {
	public static void start(Context context, String apiKey) {
		Log.i("Analytics", "session start");
	}

	public static void end(Context context) {
		Log.i("Analytics", "session end");
	}
}
