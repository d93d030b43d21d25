/*
 * Static entry points that pass a Context, and optionally an event id, to one shared p instance
 * created when the class loads.
 */
package com.umeng.a;

import android.content.Context;

import b.a.fo;

public class f {

	private static final p a = new p();

	public static void b(Context context) {
		// A null context is reported to fo.b instead of being passed to p.
		if (context == null) {
			fo.b("MobclickAgent",
					"unexpected null context in onResume");
		} else {
			a.a(context);
		}
	}

	public static void a(Context context) {
		a.b(context);
	}
	
	public static void a(Context context, String eventId) {

		a.a(context, eventId, null, -1L, 1);

	}


}
