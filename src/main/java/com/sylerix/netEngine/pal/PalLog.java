/*
 * Forwards error, info and verbose messages unchanged to the Android log under the caller's tag.
 */
package com.sylerix.netEngine.pal;

import android.util.Log;

public class PalLog {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
