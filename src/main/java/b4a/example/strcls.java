/*
 * String helpers: marker-based substring extraction, name/value splitting, regex replacement,
 * HTML-to-text reduction, and a two-level split that stores a delimited table as a List of
 * Object[] rows, which the arr2dlist methods read and write. Delimiters given to the split helpers
 * are regular expressions, not literal text.
 */
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;

public class strcls
{
	private static strcls mostCurrent = new strcls();
	public Common __c = null;
	public uf _uf = null;
	public gstr _gstr = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _arr2d2str(BA ba, String _list,char _d1,char _d2) throws Exception{
String _str = "";
int _i = 0;
_str = "";
{
final int step3 = 1;
final int limit3 = (int) (_list.length()-1);
 for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
 }
};
return _str;
}
public static Object _arr2dlist_getvalue(BA ba, anywheresoftware.b4a.objects.collections.List _list,int _x,int _y) throws Exception{
// Each row must be an Object[] as built by _split2arr2d; for "1,2;3,4" with d1 "," and d2 ';', x=1
// and y=0 give "3".
final Object[] _a = (Object[])(_list.Get(_x));
return _a[_y];
}
public static String _arr2dlist_setvalue(BA ba, anywheresoftware.b4a.objects.collections.List _list,int _x,int _y,Object _value) throws Exception{
final Object[] _a = (Object[])(_list.Get(_x));
// The row array is changed in place, and Set stores that same array back at index x.
_a[_y] = _value;
_list.Set(_x,(Object)(_a));
return "";
}
public static String  _contains(BA ba, String _x,String _y) throws Exception{
// The result is the boolean as text, "true" or "false".
if (_x.indexOf(_y)==-1) { 
return BA.ObjectToString(false);
 }
return BA.ObjectToString(true);
}
public static String  _getnameofnv(BA ba, String _namevalue,String _sepp) throws Exception{
String _s = "";
// Appending the separator makes the split yield a first piece even when the separator is absent:
// "abc" with "=" returns "abc", and "a=1" returns "a".
_s = _namevalue+_sepp;
return Regex.Split(_sepp,_s)[(int) (0)];
}
public static String  _getvalueofnv(BA ba, String _namevalue,String _sepp) throws Exception{
String _s = "";
_s = _namevalue+_sepp;
// The added separator plus limit -1 keeps a trailing empty piece, so index 1 exists: "a=1" gives
// "1", while "abc" gives "".
return java.util.regex.Pattern.compile(_sepp).split(_s,-1)[(int) (1)];
}
public static String  _html2trip(BA ba, String _h) throws Exception{
_h = _replace_regex(ba,"(?i)<\\s*br\\/*>",_h,"\n");
// Anchors become " text (Link->url) " before the generic tag rule on the next line, which would
// otherwise strip them and lose the URL.
_h = _replace_regex(ba,"(?i)<\\s*a.*href=\"(.*?)\".*>(.*?)<\\/a>",_h," $2 (Link->$1) ");
_h = _replace_regex(ba,"(?i)<\\s*\\/*.+?>",_h,"\n");
_h = _replace_regex(ba,"(?i) {2,}",_h," ");
// Each newline run and the whitespace after it collapse into one blank line.
_h = _replace_regex(ba,"(?i)\\n+\\s*",_h,"\n\n");
return (_h);
}
public static String  _replace(BA ba, String _text,String _old,String _new) throws Exception{
return _text.replace(_old,_new);
}
public static String  _replace_regex(BA ba, String _pattern,String _text,String _new) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _mw = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_mw = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(Regex.Matcher(_pattern,_text).getObject());
// Matcher.replaceAll is invoked through reflection on the underlying java.util.regex.Matcher
return BA.ObjectToString(_r.RunMethod2("replaceAll",_new,"java.lang.String"));
}
public static String[]  _split2arr1d(BA ba, String _list,String _d1) throws Exception{
return Regex.Split(_d1,_list);
}
public static anywheresoftware.b4a.objects.collections.List  _split2arr2d(BA ba, String _list,String _d1,char _d2) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
String[] _a = null;
int _i = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// The char delimiter is used as a one-character regex, and each resulting row is then split by d1.
_a = Regex.Split(BA.ObjectToString(_d2),_list);
{
final int step3 = 1;
final int limit3 = (int) (_a.length-1);
 for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
final String[] _b = Regex.Split(_d1,_a[_i]);
// Rows are copied to Object[] so that the arr2dlist methods can cast them.
_l.Add((Object)(java.util.Arrays.copyOf(_b,_b.length,Object[].class)));
 }
};
return (_l);
}
public static String  _substrbetween(BA ba, String _x,String _a,String _b) throws Exception{
int _ia = 0;
int _ib = 0;
_ia = _x.indexOf(_a);
// The search for b starts after a: "x[ab]y" with "[" and "]" gives ia=1, ib=4 and the result "ab".
_ib = _x.indexOf(_b,(int) (_ia+_a.length()));
return _x.substring((int) (_ia+_a.length()),(int) (_ib));
}
public static String  _substrleftbefore(BA ba, String _x,String _a) throws Exception{
// If a is absent, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
return _x.substring((int) (0),_x.indexOf(_a));
}
public static String  _substrrightafter(BA ba, String _x,String _a) throws Exception{
// A missing marker yields "".
if (_x.indexOf(_a)==-1) { 
return "";};
return _x.substring((int) (_x.indexOf(_a)+_a.length()));
}
public static String _process_globals() throws Exception{
return "";
}
}
