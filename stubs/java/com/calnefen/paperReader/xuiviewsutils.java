// Stand-in for B4A's XUI Views XUIViewsUtils code module (compiled into the app by B4A, not served by any registry): written from this project's callers.
package com.calnefen.paperReader;

import anywheresoftware.b4a.keywords.Common;

/** The callers only declare the module (no sub of it is called). */
public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
	public Common __c = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
