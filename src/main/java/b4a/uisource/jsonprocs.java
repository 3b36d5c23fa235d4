/*
 * Static JSON helpers built on the B4A JSONParser, JSONGenerator and Map/List wrappers. One helper
 * checks whether text parses as a JSON array or object, two convert between JSON text and maps,
 * and two read map entries with a fallback default. Every catch block saves the caught exception
 * as the last exception, on the process BA when there is one, before it logs or falls back.
 * getObject always throws, because this module exposes no instance.
 */
package b4a.uisource;

public class jsonprocs{
    static{
        mostCurrent = new jsonprocs();
    }
    private static jsonprocs mostCurrent;
	
	public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public b4a.uisource.ui _ui = null;
public b4a.uisource.uxt _uxt = null;
public b4a.uisource.udb _udb = null;
public b4a.uisource.uistyle _uistyle = null;
public b4a.uisource.cv _cv = null;
public b4a.uisource.patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public b4a.uisource.pubdata _pubdata = null;
public b4a.uisource.sharetools _sharetools = null;
public b4a.uisource.u1 _u1 = null;
public b4a.uisource.u3 _u3 = null;
public b4a.uisource.u5 _u5 = null;
public b4a.uisource.xuiviewsutils _xuiviewsutils = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static boolean  _checkformat(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
// Trimming first lets leading whitespace pass. A blank string then starts with neither bracket and
// reaches the final false without any parsing.
_txt = _txt.trim();
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
// Only the first character chooses the parse, so text such as 5 or "x" is valid JSON yet returns
// false here.
if (_txt.startsWith("[")) { 
try { 
_j.Initialize(_txt);
_j.NextArray();
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// A parse failure is logged with its message and turned into false rather than thrown.
anywheresoftware.b4a.keywords.Common.LogImpl("540370185",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
 }else if(_txt.startsWith("{")) { 
try { 
_j.Initialize(_txt);
_j.NextObject();
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("540370195",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Example: when _key is missing, GetDefault hands back the Object[] default itself, the cast to
 * java.util.List fails, and the catch builds the list from that array, so a default of {1, 2}
 * yields [1, 2]. A stored value that is not a list takes the same path.
 */
public static anywheresoftware.b4a.objects.collections.List  _getvalueaslist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _parserresult,String _key,Object[] _default) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
try { 
_l = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_parserresult.GetDefault((Object)(_key),(Object)(_default))));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_l.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_default));
 };
return _l;
}
public static Object  _getvalueasobject(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _parserresult,String _key,Object _default) throws Exception{
Object _obj = null;
try { 
// Returns _default both for a missing key and when the lookup itself throws.
_obj = _parserresult.GetDefault((Object)(_key),_default);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_obj = _default;
 };
return _obj;
}
public static String  _map2str(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _g = null;
_g = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// ToString yields the JSON text of _map, with nested maps and lists written as JSON objects and
// arrays.
_g.Initialize(_map);
return _g.ToString();
}
public static anywheresoftware.b4a.objects.collections.Map  _str2map(anywheresoftware.b4a.BA _ba,String _json,String _empymap) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_map1.Initialize();
try { 
_j.Initialize(_json);
_map1 = _j.NextObject();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// fall back to the given empty-map JSON when the input cannot be parsed
_j.Initialize(_empymap);
// If _empymap is not valid object JSON either, this second parse throws out of the method and the
// log line below is skipped.
_map1 = _j.NextObject();
// The logged message is the parse error of the original input, read from the last exception saved
// just above.
anywheresoftware.b4a.keywords.Common.LogImpl("540173579",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return _map1;
}
public static String  _process_globals() throws Exception{
return "";
}
}
