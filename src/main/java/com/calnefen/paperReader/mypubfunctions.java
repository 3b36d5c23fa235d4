package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Process-wide objects shared by the pages: the answer-sheet engine (one instance for the whole
 * process, created with the process globals, which loads the native library) and the flag that
 * records whether the share prompt was already shown in this run.
 */
public class mypubfunctions {
private static mypubfunctions mostCurrent = new mypubfunctions();
public static pkg.jk.Main _rd = null;
public static boolean _hasshowshare = false;
public Common __c = null;

	public static Object getObject() {
		// A code module has no instance to hand out.
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_rd = new pkg.jk.Main();
_hasshowshare = false;
return "";
}
}
