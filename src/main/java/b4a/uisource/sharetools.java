package b4a.uisource;

import anywheresoftware.b4a.keywords.Common;

/**
 * Code module of the ui library that the other modules of this project only hold a reference to;
 * none of its subs is called, so it keeps no state.
 */
public class sharetools {
private static sharetools mostCurrent = new sharetools();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}
