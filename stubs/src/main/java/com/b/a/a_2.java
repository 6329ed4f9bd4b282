/*
 * Stand-in for the analytics SDK's session calls (see the README): logs a session's start and end.
 */
package com.b.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
	public static void b(Context context, String apiKey) {
		Log.i("Analytics", "session start");
	}

	public static void a(Context context) {
		Log.i("Analytics", "session end");
	}
}
