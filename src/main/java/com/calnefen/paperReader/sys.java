package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Reaches the activity behind a BA: a class or code module's BA has no activity of its own, so
 * the activity BA that the process currently shows is used (the BA itself when it is an
 * activity's).
 */
public class sys {
private static sys mostCurrent = new sys();
public Common __c = null;

	public static Object getObject() {
		// A code module has no instance to hand out.
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
private static BA _activityba(BA _ba) {
if (_ba.activity != null) {
return _ba;
}
if (_ba.sharedProcessBA.activityBA != null && _ba.sharedProcessBA.activityBA.get() != null) {
return _ba.sharedProcessBA.activityBA.get();
}
return _ba;
}
/**
 * The activity's root layout as an Activity object (not initialized when no activity exists).
 */
public static anywheresoftware.b4a.objects.ActivityWrapper  _getb4aactivity(BA _ba) throws Exception{
anywheresoftware.b4a.objects.ActivityWrapper _ac = new anywheresoftware.b4a.objects.ActivityWrapper();
_ac.setObject(_activityba(_ba).vg);
return _ac;
}
/**
 * The android.app.Activity, or null when no activity exists.
 */
public static Object  _getjavaactivity(BA _ba) throws Exception{
return _activityba(_ba).activity;
}
/**
 * The current activity as a context, or the application context when there is none.
 */
public static anywheresoftware.b4j.object.JavaObject  _getjavacontext(BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_activityba(_ba));
return _jo;
}
}
