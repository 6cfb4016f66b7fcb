/*
 * Stand-in for the ad SDK's AdLogger: logs through android.util.Log.
 */
package net.daum.mobilead.protocol;

import android.util.Log;

public class AdLogger {
	public static int getLevel() {
		return Log.INFO;
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg, Throwable t) {
		Log.e(tag, msg, t);
	}
}
