/*
 * Keeps one process-wide Map, shared through static members, in which any code can store, read,
 * remove or clear named objects. _process_globals must create the map before any other member is
 * called, because each of them uses it directly.
 */
package b4a.uisource;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class pubdata {
private static pubdata mostCurrent = new pubdata();
public static Map _pubobjectmp = null;
public Common __c = null;
public dateutils _dateutils = null;
public ui _ui = null;
public uxt _uxt = null;
public udb _udb = null;
public uistyle _uistyle = null;
public jsonprocs _jsonprocs = null;
public cv _cv = null;
public patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public sharetools _sharetools = null;
public u1 _u1 = null;
public u3 _u3 = null;
public u5 _u5 = null;
public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Code modules have no instance object, so this always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static  Object _clearall(BA _ba) throws Exception{
_pubobjectmp.Clear();
return null;
}
public static  Object  _get(BA _ba,String _name) throws Exception{
return _pubobjectmp.Get(_name);
}
public static  Map  _getasmap(BA _ba,String _name) throws Exception{
// The stored value must be a java.util.Map; any other type fails the cast instead of giving an
// empty wrapper.
return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _pubobjectmp.Get(_name));
}
public static  Object _logall(BA _ba) throws Exception{
Common.LogImpl("542795009",BA.ObjectToString(_pubobjectmp),0);
final int limit3 = _pubobjectmp.getSize() - 1;
String _s = "";
// Builds one key=value line per entry, each ended by CR LF, and logs them after the whole map's
// string form.
for (int _i = 0; _i <= limit3; _i++) {
_s = _s + BA.ObjectToString(_pubobjectmp.GetKeyAt(_i)) + "=" + BA.ObjectToString(_pubobjectmp.GetValueAt(_i))
        + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
 }
Common.LogImpl("542795014",_s,0);
return null;
}
public static String  _process_globals() throws Exception{
_pubobjectmp = new Map();
_pubobjectmp.Initialize();
return "";
}
public static  String  _put(BA _ba,String _name,Object _value) throws Exception{
_pubobjectmp.Put(_name,_value);
return "";
}
public static  String  _remove(BA _ba,String _name) throws Exception{
_pubobjectmp.Remove(_name);
return "";
}
}
