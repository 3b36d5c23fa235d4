/*
 * Static helpers for an Android B4A app that show dialogs and toasts, log long text, convert
 * between lists, arrays, strings and ints, save bitmaps, rename files, control services and style
 * views. Most methods take the caller's BA and pass it to the runtime, while the service helpers
 * pass its processBA when it has one. A process-wide map acts as a registry of objects keyed by
 * string tag: _pubset stores an object and _pubget or the typed _pubas* accessors read it back.
 * _process_globals must run before any registry call, or the map is still null.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;
import b4a.example.gstr;
import b4a.example.strcls;
import b4a.example.uf;
import b4a.uisource.cv;
import b4a.uisource.jsonprocs;
import b4a.uisource.patch_createrowviews_bydesc;
import b4a.uisource.pubdata;
import b4a.uisource.sharetools;
import b4a.uisource.u1;
import b4a.uisource.u3;
import b4a.uisource.u5;
import b4a.uisource.udb;
import b4a.uisource.ui;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

public class fn{
    private static fn mostCurrent = new fn();

    /**
     * Process-wide reflection helper, but _renamefile replaces it with a fresh instance on every
     * call, so any Target set elsewhere is lost.
     */
    public static Reflection _r = null;
    /**
     * Tag-to-object registry shared by the whole process; it stays null until _process_globals
     * creates and initializes it.
     */
    public static anywheresoftware.b4a.objects.collections.Map _pubobjectmp_fn = null;
    public Common __c = null;
    public ui _ui = null;
    public uxt _uxt = null;
    public udb _udb = null;
    public uistyle _uistyle = null;
    public jsonprocs _jsonprocs = null;
    public cv _cv = null;
    public patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
    public pubdata _pubdata = null;
    public sharetools _sharetools = null;
    public u1 _u1 = null;
    public u3 _u3 = null;
    public u5 _u5 = null;
    public strcls _strcls = null;
    public uf _uf = null;
    public gstr _gstr = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public main2 _main2 = null;
    public importfile _importfile = null;
    public answersaverlist _answersaverlist = null;
    public funcs_answerlist _funcs_answerlist = null;
    public gview _gview = null;
    public jkcommonencrypt _jkcommonencrypt = null;
    public jstr _jstr = null;
    public maplistutils _maplistutils = null;
    public mix _mix = null;
    public myfunctions _myfunctions = null;
    public mypubfunctions _mypubfunctions = null;
    public pu_b _pu_b = null;
    public pub _pub = null;
    public starter _starter = null;
    public sys _sys = null;
    public user _user = null;
    public xls _xls = null;
    public xxx _xxx = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    public static Object getObject() {
        // This module has no instance object to hand out, so this always throws.
        throw new RuntimeException("Code module does not support this method.");
    }

/**
 * Encodes the bitmap as JPEG at quality 100 into dir/name; append is false, so an existing file is
 * overwritten. The empty return follows the module's convention for subs with no result.
 */
public static String  _bmpsave(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _f,String _name) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _fout = null;
_fout = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_fout = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_f,_name,anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream(_fout.getObject(),(int) (100),(android.graphics.Bitmap.CompressFormat)(BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG")));
_fout.Close();
return "";
}
/**
 * Blocks on a modal two-button dialog with an empty title and returns true only for the positive
 * button; the negative button or a dismissal gives false.
 */
public static boolean  _confirm(anywheresoftware.b4a.BA _ba,String _c) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_c),BA.ObjectToCharSequence(""),"确定","取消",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_ba)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
return anywheresoftware.b4a.keywords.Common.True;
}else {
return anywheresoftware.b4a.keywords.Common.False;
}
}
/**
 * Returns the raw DialogResponse code instead of a boolean, so callers can tell positive, negative
 * and cancel apart.
 */
public static int  _confirmdailog(anywheresoftware.b4a.BA _ba,String _c) throws Exception{
return anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_c),BA.ObjectToCharSequence("对话框"),"确定","取消","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),_ba);
}
public static String  _exitapp(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _int2str(anywheresoftware.b4a.BA _ba,int _i) throws Exception{
// For example, 42 becomes "42".
return BA.NumberToString(_i)+"";
}
/**
 * Converts each element with ObjectToString. An empty list gives a zero-length array, because the
 * copy loop's limit is -1 and it never runs.
 */
public static String[]  _list2array(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _l) throws Exception{
int _i = 0;
final String[] _res = new String[_l.getSize()];
for (int i = 0;i < _res.length;i++) {
_res[i] = "";
}
{
final int limit2 = (int) (_l.getSize()-1);
for (_i = 0 ; _i <= limit2 ; _i++ ) {
_res[_i] = BA.ObjectToString(_l.Get(_i));
 }
}
return _res;
}
/**
 * Shows the fixed text "1" in a message box; _m2 to _m6 do the same with their own digits.
 */
public static String  _m1(anywheresoftware.b4a.BA _ba) throws Exception{
_msg(_ba,"1");
return "";
}
public static String  _m2(anywheresoftware.b4a.BA _ba) throws Exception{
_msg(_ba,"2");
return "";
}
public static String  _m3(anywheresoftware.b4a.BA _ba) throws Exception{
_msg(_ba,"3");
return "";
}
public static String  _m4(anywheresoftware.b4a.BA _ba) throws Exception{
_msg(_ba,"4");
return "";
}
public static String  _m5(anywheresoftware.b4a.BA _ba) throws Exception{
_msg(_ba,"5");
return "";
}
public static String  _m6(anywheresoftware.b4a.BA _ba) throws Exception{
_msg(_ba,"6");
return "";
}
public static String  _msg(anywheresoftware.b4a.BA _ba,Object _st) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_st),BA.ObjectToCharSequence(""),_ba);
return "";
}
/**
 * Builds the text with a comma before every element, so ["a","b"] shows ",a,b", and an empty array
 * shows an empty box.
 */
public static String  _msgarr(anywheresoftware.b4a.BA _ba,Object[] _arr) throws Exception{
int _i = 0;
String _s = "";
{
final int limit3 = (int) (_arr.length-1);
for (_i = 0 ; _i <= limit3 ; _i++ ) {
_s = _s+","+BA.ObjectToString(_arr[_i]);
 }
}
_msg(_ba,(Object)(_s));
return "";
}
/**
 * Same join as _msgarr for ints, so {1,2} shows ",1,2".
 */
public static String  _msgarrint(anywheresoftware.b4a.BA _ba,int[] _arr) throws Exception{
int _i = 0;
String _s = "";
{
final int limit3 = (int) (_arr.length-1);
for (_i = 0 ; _i <= limit3 ; _i++ ) {
_s = _s+","+BA.NumberToString(_arr[_i]);
 }
}
_msg(_ba,(Object)(_s));
return "";
}
/**
 * Worked case: 4500 characters log as 2000, then 2000, then the final 500 after the loop. Text of
 * exactly 2000 characters skips the loop and goes out in one call, and an empty string still logs
 * one empty entry.
 */
public static String  _note(anywheresoftware.b4a.BA _ba,String _st) throws Exception{
String _i = "";
// log long text in chunks of 2000 characters
while (_st.length()>2000) {
_i = _st.substring((int) (0),(int) (2000));
_st = _st.substring((int) (2000));
anywheresoftware.b4a.keywords.Common.LogImpl("726738696",_i,0);
 }
anywheresoftware.b4a.keywords.Common.LogImpl("726738698",_st,0);
return "";
}
public static String  _process_globals() throws Exception{
// Creates the shared reflection helper and the registry map that the _pub* methods read and write.
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pubobjectmp_fn = new anywheresoftware.b4a.objects.collections.Map();
_pubobjectmp_fn.Initialize();
return "";
}
public static anywheresoftware.b4a.objects.ButtonWrapper  _pubasbtn(anywheresoftware.b4a.BA _ba,String _strtag) throws Exception{
// The tagged object is cast to android.widget.Button, so a tag holding any other type throws
// ClassCastException.
return (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_pubobjectmp_fn.Get(_strtag)));
}
public static anywheresoftware.b4a.objects.EditTextWrapper  _pubasedt(anywheresoftware.b4a.BA _ba,String _strtag) throws Exception{
return (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_pubobjectmp_fn.Get(_strtag)));
}
public static anywheresoftware.b4a.objects.LabelWrapper  _pubaslbl(anywheresoftware.b4a.BA _ba,String _strtag) throws Exception{
// A label is stored as an android.widget.TextView, so this cast needs that type or a subclass.
return (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pubobjectmp_fn.Get(_strtag)));
}
public static anywheresoftware.b4a.objects.PanelWrapper  _pubaspnl(anywheresoftware.b4a.BA _ba,String _strtag) throws Exception{
// Panels are read back as android.view.ViewGroup, so the tag must hold a view group.
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pubobjectmp_fn.Get(_strtag)));
}
public static Object  _pubget(anywheresoftware.b4a.BA _ba,String _strtag) throws Exception{
return _pubobjectmp_fn.Get(_strtag);
}
public static String  _pubset(anywheresoftware.b4a.BA _ba,String _strtag,Object _obj) throws Exception{
// Put replaces any object already stored under the same tag.
_pubobjectmp_fn.Put((Object)(_strtag),_obj);
return "";
}
/**
 * Returns false if any argument is null, the source is missing, or the target already exists;
 * otherwise it returns the boolean from java.io.File.renameTo. Example:
 * ("/a","x.txt","/b","y.txt") renames /a/x.txt to /b/y.txt when /b/y.txt does not exist.
 */
public static boolean  _renamefile(anywheresoftware.b4a.BA _ba,String _dir,String _oldfile,String _newdir,String _newfile) throws Exception{
Object _o1 = null;
String _targetpath = "";
String _oldpath = "";
boolean _result = false;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
if (_newfile== null || _oldfile== null || _dir== null || _newdir== null) { 
return anywheresoftware.b4a.keywords.Common.False;
}
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_oldfile))) { 
return anywheresoftware.b4a.keywords.Common.False;
}
// An existing target is never overwritten; _result keeps its initial false value.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_newdir,_newfile))) { 
_targetpath = anywheresoftware.b4a.keywords.Common.File.Combine(_newdir,_newfile);
_oldpath = anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_oldfile);
if (anywheresoftware.b4a.keywords.Common.Not(_targetpath.equals(_oldpath))) { 
// java.io.File.renameTo via reflection
_o1 = _r.CreateObject2("java.io.File",new Object[]{(Object)(_targetpath)},new String[]{"java.lang.String"});
// The source file becomes the reflection Target, so renameTo runs on it with the target File as
// its argument.
_r.Target = _r.CreateObject2("java.io.File",new Object[]{(Object)(_oldpath)},new String[]{"java.lang.String"});
_result = BA.ObjectToBoolean(_r.RunMethod4("renameTo",new Object[]{_o1},new String[]{"java.io.File"}));
 }
 }
return _result;
}
public static String  _servicecancelscheduled(anywheresoftware.b4a.BA _ba,Object _m) throws Exception{
// The process-level BA is passed when present, which lets activities and services share this call.
anywheresoftware.b4a.keywords.Common.CancelScheduledService(_ba.processBA != null ? _ba.processBA : _ba,_m);
return "";
}
public static String  _servicestartat(anywheresoftware.b4a.BA _ba,Object _m,int _delaysecond,boolean _fix) throws Exception{
// The delay in seconds becomes milliseconds after now, so 30 gives now + 30000.
anywheresoftware.b4a.keywords.Common.StartServiceAt(_ba.processBA != null ? _ba.processBA : _ba,_m,anywheresoftware.b4a.keywords.Common.DateTime.getNow()+1000L*_delaysecond,_fix);
return "";
}
public static String  _servicestartattime(anywheresoftware.b4a.BA _ba,Object _m,long _ts,boolean _fix) throws Exception{
// _ts is the time to start at, in ticks as DateTime.getNow gives them.
anywheresoftware.b4a.keywords.Common.StartServiceAt(_ba.processBA != null ? _ba.processBA : _ba,_m,_ts,_fix);
return "";
}
public static String  _servicestartx(anywheresoftware.b4a.BA _ba,Object _m) throws Exception{
// Starts the service right away, passing the process-level BA when there is one.
anywheresoftware.b4a.keywords.Common.StartService(_ba.processBA != null ? _ba.processBA : _ba,_m);
return "";
}
public static String  _servicestop(anywheresoftware.b4a.BA _ba,Object _m) throws Exception{
// Stops the service, using the same processBA fallback as the other service helpers.
anywheresoftware.b4a.keywords.Common.StopService(_ba.processBA != null ? _ba.processBA : _ba,_m);
return "";
}
public static String  _setborder(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vw) throws Exception{
// The drawable replaces the view's whole background, so any earlier background or color is
// discarded.
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// fill color, corner radius, border width, border color
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vw.setBackground(_cd.getObject());
return "";
}
public static String  _show(anywheresoftware.b4a.BA _ba,Object _t) throws Exception{
// False selects the short toast duration; _showlong uses the long one.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_t),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Uses the same leading-comma join as _msgarr, but shows the result as a short toast.
 */
public static String  _showarr(anywheresoftware.b4a.BA _ba,Object[] _arr) throws Exception{
int _i = 0;
String _s = "";
{
final int limit3 = (int) (_arr.length-1);
for (_i = 0 ; _i <= limit3 ; _i++ ) {
_s = _s+","+BA.ObjectToString(_arr[_i]);
 }
}
_show(_ba,(Object)(_s));
return "";
}
public static String  _showlong(anywheresoftware.b4a.BA _ba,Object _t) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_t),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static int  _str2int(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
// Parses as a double and then truncates toward zero, so "3.9" gives 3 and "-2.5" gives -2.
// Non-numeric text throws NumberFormatException and null throws NullPointerException.
return (int)(Double.parseDouble(_str));
}
}
