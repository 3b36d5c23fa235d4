package com.calnefen.paperReader;

import anywheresoftware.b4a.keywords.Common;

/**
 * A module that the other modules only declare; nothing in the project calls into it.
 */
public class main2 {
private static main2 mostCurrent = new main2();
public Common __c = null;

	public static Object getObject() {
		// A code module has no instance to hand out.
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
}
