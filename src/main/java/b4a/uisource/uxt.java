/*
 * Static helper module for an Android app built with B4A. It covers dip/pixel conversion,
 * reflection access to the current activity, its BA objects and contexts, ready-made intents for
 * sharing, settings and browsing, slide-in view animations, and a loading overlay and a text
 * toast. _pubobjects is a shared registry keyed by string ids. The loading overlay and the toast
 * store their live view or dialog in it, so the matching hide methods can find and remove them
 * later. Both show methods are resumable subs that poll every 10 ms until their time runs out or
 * their registry entry disappears. _process_globals must run before any other method, because
 * several of them use _pubobjects without checking it for null.
 */
package b4a.uisource;

import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class uxt {
	/**
	 * Static instance; the resumable subs reach ui and uistyle through it.
	 */
	private static uxt mostCurrent = new uxt();
	public dateutils _dateutils = null;
	public ui _ui = null;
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
	public xuiviewsutils _xuiviewsutils = null;
/**
 * Process-wide registry shared by all methods here. "sys_simpleLoading" holds the loading dialog,
 * "waitform_jkmy" holds the toast panel, and callers may add any other id through _setpubobject.
 */
public static anywheresoftware.b4a.objects.collections.Map _pubobjects = null;
/**
 * These three are set to fresh plain objects in _process_globals.
 */
public static Object _recentobj1 = null;
public static Object _recentobj2 = null;
public static Object _recentobj3 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * A code module has no instance object to hand out, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Places vw horizontally centred with its top edge at mid-screen height. On a screen 1080 px wide
 * with a view 200 px wide, x = 540 - 100 = 440.
 */
public static String  _addview_incenter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _vw) throws Exception{
int _x = 0;
int _y = 0;
// x centres the view horizontally on the screen, y is half the screen height
_x = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)/(double)2)-(_vw.getWidth()/(double)2));
_y = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba)/(double)2));
_parent.AddView((android.view.View)(_vw.getObject()),_x,_y,_vw.getWidth(),_vw.getHeight());
return "";
}
/**
 * Thin wrapper that runs methodname on target and returns the result wrapped as a JavaObject.
 */
public static anywheresoftware.b4j.object.JavaObject  _callinstancemethod(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _target,String _methodname,Object[] _args) throws Exception{
return _target.RunMethodJO(_methodname,_args);
}
/**
 * Splits jomethodname at its first separator, gets an instance of the class through
 * _getinstance_forjava, and runs the method on it. "util:run" gives class "util" and method "run".
 * "a_b_c" gives class "a" and method "b_c", because indexOf finds the first underscore.
 */
public static anywheresoftware.b4j.object.JavaObject  _callinstancemethod2(anywheresoftware.b4a.BA _ba,String _jomethodname,Object[] _args) throws Exception{
String _jclassname = "";
String _methodname = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
// "class:method", or "class_method" when there is no colon
int _separator = _jomethodname.indexOf(":");
if (_separator<0) { 
_separator = _jomethodname.indexOf("_");
 };
// With neither ":" nor "_" in the name, the separator stays -1 and substring throws
// StringIndexOutOfBoundsException.
_jclassname = _jomethodname.substring((int) (0),_separator);
_methodname = _jomethodname.substring((int) (_separator+1));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = _getinstance_forjava(_ba,_jclassname);
return _jo.RunMethodJO(_methodname,_args);
}
/**
 * Uses the same name splitting as _callinstancemethod2, but runs a static method of the class and
 * returns its result converted to a string.
 */
public static String  _callstaticmethod(anywheresoftware.b4a.BA _ba,String _jomethodname,Object[] _args) throws Exception{
String _jclassname = "";
String _methodname = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
// "class:method", or "class_method" when there is no colon
int _separator = _jomethodname.indexOf(":");
if (_separator<0) { 
_separator = _jomethodname.indexOf("_");
 };
_jclassname = _jomethodname.substring((int) (0),_separator);
_methodname = _jomethodname.substring((int) (_separator+1));
_jo = new anywheresoftware.b4j.object.JavaObject();
return BA.ObjectToString(_jo.InitializeStatic(_jclassname).RunMethod(_methodname,_args));
}
/**
 * Builds a label whose height fits the text wrapped at paneperwidth, so callers can stack labels
 * without clipping.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _createlabel_withautoheight(anywheresoftware.b4a.BA _ba,String _lastinfo,int _provtextsize,int _paneperwidth) throws Exception{
anywheresoftware.b4a.objects.StringUtils _s1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_s1 = new anywheresoftware.b4a.objects.StringUtils();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_lbl.setTextSize((float) (_provtextsize));
_lbl.setText(BA.ObjectToCharSequence(_lastinfo));
// Width must be set before measuring, because the measured height depends on the width the text
// wraps to.
_lbl.setWidth(_paneperwidth);
_lbl.setHeight(_s1.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText())));
return _lbl;
}
/**
 * Builds a full-cover mask panel, either fully transparent or a dim grey overlay, raised to the
 * given elevation.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createmaskpanel(anywheresoftware.b4a.BA _ba,int _elevationvalue,boolean _isfulltransparent) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mask = null;
_mask = new anywheresoftware.b4a.objects.PanelWrapper();
_mask.Initialize(_ba,"");
if (_isfulltransparent) { 
_mask.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 }else {
// Alpha 180 of 255 leaves the content behind about 30 percent visible through the grey.
_mask.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (50),(int) (50),(int) (50)));
 };
new anywheresoftware.b4a.objects.ActivityWrapper();
// Raising elevation lets the mask draw above sibling views with lower elevation.
_mask.setElevation((float) (_elevationvalue));
return _mask;
}
/**
 * Multiplies dp by the display density and rounds. At density 2.0, 10 dp gives 20 px; at density
 * 2.75, 10 dp gives 27.5, which rounds to 28.
 */
public static int  _dp2px(anywheresoftware.b4a.BA _ba,float _dp1) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _resources = null;
anywheresoftware.b4j.object.JavaObject _displaymetrics = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_context = new anywheresoftware.b4j.object.JavaObject();
// Every reflection call in this module passes processBA when the given BA has one and otherwise
// the BA itself.
_context = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_r.GetContext(_ba.processBA != null ? _ba.processBA : _ba)));
_resources = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_context.RunMethod("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_displaymetrics = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_resources.RunMethod("getDisplayMetrics",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
return (int) (anywheresoftware.b4a.keywords.Common.Round(_dp1*(float)(BA.ObjectToNumber(_displaymetrics.GetField("density")))));
}
/**
 * Takes the activity's default string form. "b4a.example.main@1a2b3c" yields "main". If the string
 * has no "@", lastIndexOf returns -1 and substring throws.
 */
public static String  _geactivity_asclassname(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _rc = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rc = BA.ObjectToString(_r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba));
// simple class name between the last "." and the "@" of the object's string form
_rc = _rc.substring((int) (_rc.lastIndexOf(".")+1),_rc.lastIndexOf("@"));
return _rc;
}
/**
 * Reads field vg of the activity's BA and wraps that view group as an ActivityWrapper, so views
 * can be added to it like a panel.
 */
public static anywheresoftware.b4a.objects.ActivityWrapper  _getactivity_aspanel(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _viewgroup = null;
anywheresoftware.b4a.objects.ActivityWrapper _pnl = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivityBA(_ba.processBA != null ? _ba.processBA : _ba);
_viewgroup = _r.GetField("vg");
_pnl = new anywheresoftware.b4a.objects.ActivityWrapper();
_pnl=(anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_viewgroup));
return _pnl;
}
public static Object  _getactivity_forjava(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// returns the Java Activity object
return _r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
}
/**
 * Returns the activity's BA object itself, wrapped for further reflection through JavaObject.
 */
public static anywheresoftware.b4j.object.JavaObject  _getactivityba(anywheresoftware.b4a.BA _cba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_r.GetActivityBA(_cba.processBA != null ? _cba.processBA : _cba)));
}
/**
 * Reads field processBA from the activity's BA. _getprocessba takes exactly the same steps.
 */
public static anywheresoftware.b4j.object.JavaObject  _getba(anywheresoftware.b4a.BA _ba2) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_r.GetActivityBA(_ba2.processBA != null ? _ba2.processBA : _ba2)));
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.GetField("processBA")));
}
/**
 * The string form of classobject2 loses its first six characters before it is used as a class
 * name. A Class prints as "class b4a.example.main", which leaves "b4a.example.main". The named
 * class must have a static processBA field.
 */
public static anywheresoftware.b4j.object.JavaObject  _getba2(anywheresoftware.b4a.BA _ba2,Object _classobject2) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// skips the leading "class " of the class object's string form
_jo.InitializeStatic(BA.ObjectToString(_classobject2).substring((int) (6)));
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.GetField("processBA")));
}
/**
 * Asks that class's processBA for its class name without the package, so "b4a.example.main" gives
 * "main".
 */
public static String  _getclassname(anywheresoftware.b4a.BA _ba2,Object _classobject2) throws Exception{
return BA.ObjectToString(_getba2(_ba2,_classobject2).RunMethod("getClassNameWithoutPackage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Reads field context from the activity's BA.
 */
public static anywheresoftware.b4j.object.JavaObject  _getcontext(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_r.GetActivityBA(_ba.processBA != null ? _ba.processBA : _ba)));
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.GetField("context")));
}
/**
 * Wraps the activity object itself, for Java calls that need an Activity context.
 */
public static anywheresoftware.b4j.object.JavaObject  _getcontext_forjavaactivity(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba)));
}
/**
 * Wraps the context that Reflection.GetContext yields, the same one _dp2px and _getpackagename
 * use.
 */
public static anywheresoftware.b4j.object.JavaObject  _getcontext_forjavaapplication(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_r.GetContext(_ba.processBA != null ? _ba.processBA : _ba)));
}
/**
 * The name goes through _getba2, which drops its first six characters, so classname2 must carry
 * the "class " prefix, e.g. "class b4a.example.main".
 */
public static anywheresoftware.b4j.object.JavaObject  _getcontext2(anywheresoftware.b4a.BA _ba2,String _classname2) throws Exception{
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_getba2(_ba2,(Object)(_classname2)).GetField("context")));
}
/**
 * Asks the given fileprovider object for a URI to fname, copying the file into the provider's
 * shared folder first when needed. The argument must be a fileprovider instance, or the cast
 * throws ClassCastException.
 */
public static Object  _getfileuri(anywheresoftware.b4a.BA _ba,Object _fileprovider,String _instancefolder,String _fname) throws Exception{
fileprovider _fpr = null;
_fpr = (fileprovider) _fileprovider;
// The provider builds URIs only for its shared folder, so a file kept elsewhere is copied there
// under the same name.
if (_fpr._sharedfolder.equals(_instancefolder) == false) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_instancefolder,_fname,_fpr._sharedfolder,_fname);
 };
return (Object)(_fpr._getfileuri(_fname));
}
/**
 * Calls the static getInstance(Context) of the named class and passes it the app context. The
 * class must declare that method, or RunMethod fails.
 */
public static anywheresoftware.b4j.object.JavaObject  _getinstance_forjava(anywheresoftware.b4a.BA _ba,String _classname) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.InitializeStatic(_classname).RunMethod("getInstance",new Object[]{(Object)(_r.GetContext(_ba.processBA != null ? _ba.processBA : _ba))})));
}
/**
 * The component string is "package/class", e.g. "com.example.app/com.example.app.MainActivity",
 * which targets that activity directly.
 */
public static anywheresoftware.b4a.objects.IntentWrapper  _getintent_of_actvity_byclasspath(anywheresoftware.b4a.BA _ba,String _intentpackage,String _classpath) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _x = null;
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize("","");
_x.SetComponent(_intentpackage+"/"+_classpath);
return _x;
}
/**
 * Builds an intent that opens this app's page in system settings. FLAG_ACTIVITY_NEW_TASK lets it
 * start as a task of its own.
 */
public static anywheresoftware.b4a.objects.IntentWrapper  _getintent_of_appsetting(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _packagename = "";
anywheresoftware.b4a.objects.IntentWrapper _pan = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.BA");
// The package name comes from the static packageName field of anywheresoftware.b4a.BA, which gives
// a URI such as "package:b4a.example".
_packagename = BA.ObjectToString(_jo.GetField("packageName"));
_pan = new anywheresoftware.b4a.objects.IntentWrapper();
_pan.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS","package:"+_packagename);
// FLAG_ACTIVITY_NEW_TASK
_pan.setFlags((int) (268435456));
return _pan;
}
/**
 * Builds a generic send intent carrying one file URI. The read-URI grant lets the receiving app
 * open the content URI.
 */
public static anywheresoftware.b4a.objects.IntentWrapper  _getintent_of_sharefile(anywheresoftware.b4a.BA _ba,String _filemimetype,Object _filepathuri) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType(_filemimetype);
_intent.PutExtra("android.intent.extra.STREAM",_filepathuri);
// FLAG_GRANT_READ_URI_PERMISSION
_intent.setFlags((int) (1));
return _intent;
}
public static anywheresoftware.b4a.objects.IntentWrapper  _getintent_of_shareimage2app(anywheresoftware.b4a.BA _ba,String _fileproviderpackage,String _intentclasspath,Object _fileuri) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _word = null;
_word = new anywheresoftware.b4a.objects.IntentWrapper();
_word.Initialize("","");
_word.SetComponent(_fileproviderpackage+"/"+_intentclasspath);
_word.setAction("android.intent.action.SEND");
_word.SetType("image/*");
_word.PutExtra("android.intent.extra.STREAM",_fileuri);
// FLAG_GRANT_READ_URI_PERMISSION
_word.setFlags((int) (1));
return _word;
}
/**
 * Plain-text send intent with shareurl as the text extra.
 */
public static anywheresoftware.b4a.objects.IntentWrapper  _getintent_of_sharetext(anywheresoftware.b4a.BA _ba,String _choosetitle,String _shareurl) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _x = null;
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize("android.intent.action.SEND","");
_x.SetType("text/plain");
_x.PutExtra("android.intent.extra.TEXT",(Object)(_shareurl));
return _x;
}
public static anywheresoftware.b4a.objects.IntentWrapper  _getintent_of_sharetextandimages(anywheresoftware.b4a.BA _ba,String _content,anywheresoftware.b4a.objects.collections.List _filesuri) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _x = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_x = new anywheresoftware.b4a.objects.IntentWrapper();
_x.Initialize("android.intent.action.SEND_MULTIPLE","");
_x.SetType("image/*");
_x.PutExtra("Kdescription",(Object)(_content));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_x.getObject()));
// The list's underlying Java list goes in as a parcelable array list, so every item must be a
// Parcelable such as a Uri.
_jo.RunMethod("putParcelableArrayListExtra",new Object[]{(Object)("android.intent.extra.STREAM"),(Object)(_filesuri.getObject())});
// FLAG_GRANT_READ_URI_PERMISSION
_x.setFlags((int) (1));
return _x;
}
/**
 * Plain-text send intent aimed at one activity given as package and class path.
 */
public static anywheresoftware.b4a.objects.IntentWrapper  _getintent_of_sharetxt2app(anywheresoftware.b4a.BA _ba,String _fileproviderpackage,String _intentclasspath,String _msg) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _word = null;
_word = new anywheresoftware.b4a.objects.IntentWrapper();
_word.Initialize("","");
_word.SetComponent(_fileproviderpackage+"/"+_intentclasspath);
_word.setAction("android.intent.action.SEND");
_word.SetType("text/plain");
_word.PutExtra("android.intent.extra.TEXT",(Object)(_msg));
// FLAG_GRANT_READ_URI_PERMISSION
_word.setFlags((int) (1));
return _word;
}
/**
 * A VIEW intent for url, which Android resolves to the handler for its scheme, usually a browser
 * for http links.
 */
public static anywheresoftware.b4a.objects.IntentWrapper  _getintent_of_url_bydefaultbrowser(anywheresoftware.b4a.BA _ba,String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.IntentWrapper();
_pan.Initialize("android.intent.action.VIEW",_url);
return _pan;
}
/**
 * Returns the package name reported by the context.
 */
public static String  _getpackagename(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
String _packagename = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_r.GetContext(_ba.processBA != null ? _ba.processBA : _ba)));
_packagename = BA.ObjectToString(_jo.RunMethod("getPackageName",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return _packagename;
}
/**
 * Calls getParent on any object through reflection. For a view, this is its parent in the layout.
 */
public static Object  _getparent(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _obj;
return _r.RunMethod("getParent");
}
public static anywheresoftware.b4j.object.JavaObject  _getprocessba(anywheresoftware.b4a.BA _cba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_r.GetActivityBA(_cba.processBA != null ? _cba.processBA : _cba)));
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.GetField("processBA")));
}
/**
 * Returns null for an id that was never stored.
 */
public static Object  _getpubobject(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
// This check only covers a map that exists but is uninitialised. A null _pubobjects, before
// _process_globals has run, still throws.
if (_pubobjects.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pubobjects.Initialize();};
return _pubobjects.Get((Object)(_id));
}
/**
 * Same as _getpubobject, but returns defaultvaluewhennotfound instead of null for an unknown id.
 */
public static Object  _getpubobjectdefault(anywheresoftware.b4a.BA _ba,String _id,Object _defaultvaluewhennotfound) throws Exception{
if (_pubobjects.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pubobjects.Initialize();};
return _pubobjects.GetDefault((Object)(_id),_defaultvaluewhennotfound);
}
/**
 * Returns true only when some activity can handle the intent and its package name is not empty.
 * Callers test this before StartActivity to avoid an exception when nothing handles the intent.
 */
public static boolean  _isintentappexists(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _carreflection = null;
Object _ri = null;
Object _cchandlerinfo = null;
Object _cchandlerapp = null;
_carreflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_carreflection.Target = (Object)(_carreflection.GetContext(_ba.processBA != null ? _ba.processBA : _ba));
_carreflection.Target = _carreflection.RunMethod("getPackageManager");
// The explicit parameter types pick resolveActivity(Intent, int). Flag 0 means no filtering.
_ri = _carreflection.RunMethod4("resolveActivity",new Object[]{(Object)(_intent.getObject()),(Object)(0)},new String[]{"android.content.Intent","java.lang.int"});
// A null result means no installed activity matches the intent.
if (_ri== null) { 
return anywheresoftware.b4a.keywords.Common.False;};
_carreflection.Target = _ri;
_cchandlerinfo = _carreflection.GetField("activityInfo");
_carreflection.Target = _cchandlerinfo;
_cchandlerapp = _carreflection.GetField("applicationInfo");
_carreflection.Target = _cchandlerapp;
// Walks ResolveInfo to activityInfo to applicationInfo to packageName, and treats an empty package
// name as no handler.
if ((_carreflection.GetField("packageName")).equals((Object)("")) == true) { 
return anywheresoftware.b4a.keywords.Common.False;};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Frees the registered loading dialog and drops its key. Does nothing if no loading dialog is
 * registered.
 */
public static String  _loading_hide(anywheresoftware.b4a.BA _ba) throws Exception{
String _sign = "";
_sign = "sys_simpleLoading";
if (_pubobjects.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pubobjects.Initialize();};
if (_pubobjects.ContainsKey((Object)(_sign))) { 
uidialog _fc = (uidialog)(_pubobjects.Get((Object)(_sign)));
_fc._free();
_pubobjects.Remove((Object)(_sign));
 };
return "";
}
/**
 * Shows a transparent loading dialog on actpnl. For ms_or_negative of 0 or more, the dialog goes
 * away after that many milliseconds; a negative value keeps it up until _loading_hide removes its
 * key. It returns to the caller at its first Sleep and keeps running afterwards.
 */
public static void  _loading_show(anywheresoftware.b4a.BA _ba,Object _caller,anywheresoftware.b4a.objects.PanelWrapper _actpnl,int _width_default_50dip,int _height_default_50dip,int _bgcolor,int _ms_or_negative) throws Exception{
// parent is null here. mostCurrent is static, so parent.mostCurrent reads the static field without
// dereferencing parent.
ResumableSub_loading_show rsub = new ResumableSub_loading_show(null,_ba,_caller,_actpnl,_width_default_50dip,_height_default_50dip,_bgcolor,_ms_or_negative);
rsub.resume((_ba.processBA != null ? _ba.processBA : _ba), null);
}
/**
 * The steps of _loading_show as a state machine. Locals are fields so their values survive each
 * Sleep, and state holds where the next resume continues.
 */
public static class ResumableSub_loading_show extends BA.ResumableSub {
public ResumableSub_loading_show(uxt parent, BA _ba,Object _caller,anywheresoftware.b4a.objects.PanelWrapper _actpnl,int _width_default_50dip,int _height_default_50dip,int _bgcolor,int _ms_or_negative) {
this.parent = parent;
this._ba = _ba;
this._caller = _caller;
this._actpnl = _actpnl;
this._width_default_50dip = _width_default_50dip;
this._height_default_50dip = _height_default_50dip;
this._bgcolor = _bgcolor;
this._ms_or_negative = _ms_or_negative;
}
uxt parent;
BA _ba;
Object _caller;
anywheresoftware.b4a.objects.PanelWrapper _actpnl;
int _width_default_50dip;
int _height_default_50dip;
int _bgcolor;
int _ms_or_negative;
String _sign = "";
uidialog _dlgloading = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
Object _o = null;
/**
 * Time the dialog was shown, in milliseconds, measured against ms_or_negative.
 */
long _tick = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the case for the current state and moves on. A Sleep returns out of the loop,
    // and the timer calls resume later at the stored state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// Ensures the registry is usable before the dialog is stored in it.
this.state = 6;
if (_pubobjects.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
_pubobjects.Initialize();
break;

case 6:
// builds the transparent loading dialog and registers it
this.state = 7;
_sign = "sys_simpleLoading";
_dlgloading = new uidialog();
_dlgloading._initialize(_ba,_caller,"dlgloadingloading_click");
_dlgloading._add1_maskandcontainer(_actpnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),_width_default_50dip,_height_default_50dip);
_dlgloading._add2_titlebar("","","");
_dlgloading._add3_clientpanel_bottombar("");
_dlgloading._settitlebar_styletransparent_beforeshow();
_dlgloading._showwithcorner();
_dlgloading._mask.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_dlgloading._container.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The ui description is cleared first so only the loading panel is built into the dialog's client
// panel.
parent.mostCurrent._ui._allvarclear(_ba);
parent.mostCurrent._ui._descadd(_ba,"-1==-1:pnl@loading,,;");
parent.mostCurrent._ui._panelfill_withdesc(_ba,_dlgloading._clientpanel,false);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The panel that ui builds from the description is looked up by the name "loading", and the
// b4xloading layout is loaded into it.
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.mostCurrent._ui._viewfind(_ba,"loading")));
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnl.LoadLayout("b4xloading",_ba);
_o = _dlgloading;
// Registering under the fixed key lets _loading_hide end the wait loop from outside. A second show
// replaces the first entry in the map.
_pubobjects.Put((Object)(_sign),_o);
_tick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
break;

case 7:
// keeps waiting until the time is up; a negative duration waits until hidden
this.state = 16;
// With ms_or_negative 2000, the loop keeps going while under 2000 ms have passed. With 0, the test
// fails at once and the dialog is freed in the same call that showed it.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_tick<_ms_or_negative || _ms_or_negative<0) { 
this.state = 9;
}
break;

case 9:
// Sleeps 10 ms and returns. Resuming at 17 leads to the check for removal.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (10));
this.state = 17;
return;

case 17:
this.state = 10;
break;

case 10:
// stops waiting once the dialog was removed elsewhere
this.state = 15;
// If _loading_hide has already removed the key, waiting stops even though time remains.
if (_pubobjects.ContainsKey((Object)(_sign))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 16;
}
break;

case 15:
this.state = 7;
break;

case 16:
// Runs on timeout and on external removal alike. It frees the dialog and removes the key, even if
// _loading_hide has already done both.
this.state = -1;
_dlgloading._free();
_pubobjects.Remove((Object)(_sign));
break;

            }
        }
    }
}
/**
 * Opens this app's settings page, or shows a toast and returns "" when no activity can handle the
 * intent.
 */
public static String  _openappsettingintent(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.IntentWrapper();
_pan = _getintent_of_appsetting(_ba);
boolean _tst = false;
_tst = _isintentappexists(_ba,_pan);
if (_tst==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("因手机厂商Rom差异，跳转到权限设置页面失败，请自行 打开系统设置/应用管理，设置正常运行所需要的权限"),anywheresoftware.b4a.keywords.Common.False);return "";};
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA != null ? _ba.processBA : _ba),(Object)(_pan.getObject()));
return "";
}
/**
 * Opens url with its default handler. The string result is "true" when a message box reports that
 * nothing can handle it, and "" when the activity was started.
 */
public static String  _openurl(anywheresoftware.b4a.BA _ba,String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _pan = null;
_pan = new anywheresoftware.b4a.objects.IntentWrapper();
_pan.Initialize("android.intent.action.VIEW",_url);
if (_isintentappexists(_ba,_pan)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("您的机器上未安装对应的关联应用"),BA.ObjectToCharSequence("警告"),_ba);
// ObjectToString of True gives the string "true".
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA != null ? _ba.processBA : _ba),(Object)(_pan.getObject()));
 };
return "";
}
/**
 * Toggles childview at the bottom of formmaxview. A visible child with a top from 0 to below the
 * form height slides down to y = form height. Otherwise it is placed there, made visible and slides
 * up until its bottom meets the form's. With a form 800 high and a child 300 high, it hides at y
 * 800 and shows at y 500. It stays visible after sliding out.
 */
public static String  _popviewanimatedfrombottommargin(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _formmaxview,anywheresoftware.b4a.objects.ConcreteViewWrapper _childview,int _interval) throws Exception{
int[] _toppos = null;
int[] _bootompos = null;
// Both arrays hold left, top, width, height. toppos is the shown position, aligned to the form's
// bottom edge, and bootompos is the hidden position just below the form.
_toppos = new int[]{(int) (0),(int) (_formmaxview.getHeight()-_childview.getHeight()),_childview.getWidth(),_childview.getHeight()};
_bootompos = new int[]{(int) (0),_formmaxview.getHeight(),_childview.getWidth(),_childview.getHeight()};
if (_childview.getTop()>=0 && _childview.getTop()<_formmaxview.getHeight() && (_childview.getLeft()>=0 || _childview.getLeft()<=_formmaxview.getWidth()) && _childview.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_childview.SetLayoutAnimated(_interval,_bootompos[(int) (0)],_bootompos[(int) (1)],_bootompos[(int) (2)],_bootompos[(int) (3)]);
anywheresoftware.b4a.keywords.Common.LogImpl("532702475","bbb",0);
 }else {
_childview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_childview.SetLayout(_bootompos[(int) (0)],_bootompos[(int) (1)],_bootompos[(int) (2)],_bootompos[(int) (3)]);
_childview.SetLayoutAnimated(_interval,_toppos[(int) (0)],_toppos[(int) (1)],_toppos[(int) (2)],_toppos[(int) (3)]);
anywheresoftware.b4a.keywords.Common.LogImpl("532702472","aaa",0);
 };
return "";
}
/**
 * Slides otherview in from the left to (0,0), or out to x = -width. It counts as on screen when
 * top and left lie inside the form, edges at 0 included, so a view at (0,0) slides out again.
 */
public static String  _popviewanimatedfromleftmargin(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _formmaxview,anywheresoftware.b4a.objects.ConcreteViewWrapper _otherview,int _interval) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_otherview.getTop()>=0 && _otherview.getTop()<_formmaxview.getHeight() && _otherview.getLeft()>=0 && _otherview.getLeft()<_formmaxview.getWidth())==anywheresoftware.b4a.keywords.Common.False && _otherview.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_otherview.SetLayoutAnimated(_interval,(int) (-_otherview.getWidth()),(int) (0),_otherview.getWidth(),_otherview.getHeight());
 }else {
_otherview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_otherview.SetLayout((int) (-_otherview.getWidth()),(int) (0),_otherview.getWidth(),_otherview.getHeight());
_otherview.SetLayoutAnimated(_interval,(int) (0),(int) (0),_otherview.getWidth(),_otherview.getHeight());
 };
return "";
}
/**
 * Works like the left variant, on the right edge. With a form 720 wide and a child 300 wide, it
 * shows at x 420 and hides at x 720. Top is always 0, which the bounds test counts as inside the
 * form.
 */
public static String  _popviewanimatedfromrightmargin(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _formmaxview,anywheresoftware.b4a.objects.ConcreteViewWrapper _childview,int _interval) throws Exception{
int[] _toppos = null;
int[] _bootompos = null;
// toppos is the shown position against the form's right edge; bootompos is the hidden position
// just past it.
_toppos = new int[]{(int) (_formmaxview.getWidth()-_childview.getWidth()),(int) (0),_childview.getWidth(),_childview.getHeight()};
_bootompos = new int[]{_formmaxview.getWidth(),(int) (0),_childview.getWidth(),_childview.getHeight()};
if (anywheresoftware.b4a.keywords.Common.Not(_childview.getTop()>=0 && _childview.getTop()<_formmaxview.getHeight() && _childview.getLeft()>=0 && _childview.getLeft()<_formmaxview.getWidth())==anywheresoftware.b4a.keywords.Common.False && _childview.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_childview.SetLayoutAnimated(_interval,_bootompos[(int) (0)],_bootompos[(int) (1)],_bootompos[(int) (2)],_bootompos[(int) (3)]);
 }else {
_childview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_childview.SetLayout(_bootompos[(int) (0)],_bootompos[(int) (1)],_bootompos[(int) (2)],_bootompos[(int) (3)]);
_childview.SetLayoutAnimated(_interval,_toppos[(int) (0)],_toppos[(int) (1)],_toppos[(int) (2)],_toppos[(int) (3)]);
 };
return "";
}
/**
 * Must run once before the rest of this module. It creates and initialises the shared registry.
 */
public static String  _process_globals() throws Exception{
_pubobjects = new anywheresoftware.b4a.objects.collections.Map();
_pubobjects.Initialize();
_recentobj1 = new Object();
_recentobj2 = new Object();
_recentobj3 = new Object();
return "";
}
/**
 * Divides pixels by the display density and rounds. 45 px at density 3.0 gives 15 dp, and 10 px at
 * density 2.75 gives 3.6, which rounds to 4.
 */
public static int  _px2dp(anywheresoftware.b4a.BA _ba,int _px1) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _resources = null;
anywheresoftware.b4j.object.JavaObject _displaymetrics = null;
float _density = 0f;
_jo = new anywheresoftware.b4j.object.JavaObject();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_context = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_r.GetContext(_ba.processBA != null ? _ba.processBA : _ba)));
_resources = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_context.RunMethod("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_displaymetrics = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_resources.RunMethod("getDisplayMetrics",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_density = (float)(BA.ObjectToNumber(_displaymetrics.GetField("density")));
return (int) (anywheresoftware.b4a.keywords.Common.Round(_px1/(double)_density));
}
/**
 * Android only honours overridePendingTransition when it is called right after starting or
 * finishing an activity, so callers place this call there.
 */
public static String  _setactivityanimate(anywheresoftware.b4a.BA _ba,int _animtype) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
// 0: no transition animation, 1: fade
if (_animtype==0) { 
// Values other than 0 and 1 leave the transition unchanged.
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(0),(Object)(0)},new String[]{"java.lang.int","java.lang.int"});
 }else if(_animtype==1) { 
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(android.R.anim.fade_in),(Object)(android.R.anim.fade_out)},new String[]{"java.lang.int","java.lang.int"});
 };
return "";
}
/**
 * Stores btn1 under id, replacing any earlier value for that id.
 */
public static String  _setpubobject(anywheresoftware.b4a.BA _ba,String _id,Object _btn1) throws Exception{
if (_pubobjects.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pubobjects.Initialize();};
_pubobjects.Put((Object)(_id),_btn1);
return "";
}
/**
 * Removes the current toast panel and its label from the screen and drops its key. Does nothing if
 * no toast is registered.
 */
public static String  _toasthide(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _waitform_jkmy = null;
_waitform_jkmy = new anywheresoftware.b4a.objects.PanelWrapper();
if (_pubobjects.ContainsKey((Object)("waitform_jkmy"))) { 
_waitform_jkmy.setObject((android.view.ViewGroup)(_pubobjects.Get((Object)("waitform_jkmy"))));
_waitform_jkmy.RemoveAllViews();
_waitform_jkmy.RemoveView();
_pubobjects.Remove((Object)("waitform_jkmy"));
 };
return "";
}
/**
 * Shows a toast centred on both axes, at least 150 dip wide and 50 dip high, on a black
 * background.
 */
public static String  _toastshow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _appactivity,String _s,int _delay_ms_or_negative) throws Exception{
_toastshowx(_ba,_appactivity,_s,(int) (-1),(int) (-1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.Colors.Black,_delay_ms_or_negative);
return "";
}
/**
 * Shows text s in a rounded panel on appactivity. Any toast still shown is removed first. A left
 * or top of -1 centres that axis. A positive delay hides the toast after that many milliseconds,
 * while zero or a negative delay leaves it until _toasthide or the next toast.
 */
public static void  _toastshowx(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _appactivity,String _s,int _left_center_setminus1,int _top_center_setminus1,int _hintminwidth_150dip,int _hintheight_50dip,int _color,int _delay_ms_or_negative) throws Exception{
ResumableSub_toastShowX rsub = new ResumableSub_toastShowX(null,_ba,_appactivity,_s,_left_center_setminus1,_top_center_setminus1,_hintminwidth_150dip,_hintheight_50dip,_color,_delay_ms_or_negative);
rsub.resume((_ba.processBA != null ? _ba.processBA : _ba), null);
}
/**
 * The steps of _toastshowx as a state machine. Locals live in fields so they persist across the
 * Sleep in its wait loop.
 */
public static class ResumableSub_toastShowX extends BA.ResumableSub {
public ResumableSub_toastShowX(uxt parent, BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _appactivity,String _s,int _left_center_setminus1,int _top_center_setminus1,int _hintminwidth_150dip,int _hintheight_50dip,int _color,int _delay_ms_or_negative) {
this.parent = parent;
this._ba = _ba;
this._appactivity = _appactivity;
this._s = _s;
this._left_center_setminus1 = _left_center_setminus1;
this._top_center_setminus1 = _top_center_setminus1;
this._hintminwidth_150dip = _hintminwidth_150dip;
this._hintheight_50dip = _hintheight_50dip;
this._color = _color;
this._delay_ms_or_negative = _delay_ms_or_negative;
}
uxt parent;
BA _ba;
anywheresoftware.b4a.objects.ActivityWrapper _appactivity;
String _s;
int _left_center_setminus1;
int _top_center_setminus1;
int _hintminwidth_150dip;
int _hintheight_50dip;
int _color;
int _delay_ms_or_negative;
anywheresoftware.b4a.objects.PanelWrapper _waitform_jkmy = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _w = 0;
int _left = 0;
int _top = 0;
Object _o = null;
long _tick = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_waitform_jkmy = new anywheresoftware.b4a.objects.PanelWrapper();
break;

case 1:
// removes a toast that is still shown
this.state = 4;
// Only one toast is kept at a time, so the earlier panel is detached before a new one is built.
if (_pubobjects.ContainsKey((Object)("waitform_jkmy"))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_waitform_jkmy.setObject((android.view.ViewGroup)(_pubobjects.Get((Object)("waitform_jkmy"))));
_waitform_jkmy.RemoveAllViews();
_waitform_jkmy.RemoveView();
_pubobjects.Remove((Object)("waitform_jkmy"));
break;

case 4:
this.state = 5;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_lbl.setColor(_color);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_appactivity.getObject()));
// The width is measured at text size 14 and checked before an empty s is replaced by the default
// text, so an empty string measures 0 and ends up at the minimum width.
_w = (int) (_c.MeasureStringWidth(_s,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (14)));
break;

case 5:
this.state = 10;
// The width is clamped between the minimum and the activity width. At density 2, with a 300 px
// minimum and an activity 720 px wide, text measuring 80 px gives 300 and text measuring 900 px
// gives 720.
if (_w<_hintminwidth_150dip) { 
this.state = 7;
}
break;

case 7:
this.state = 10;
_w = _hintminwidth_150dip;
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 16;
if (_w>_appactivity.getWidth()) { 
this.state = 13;
}
break;

case 13:
this.state = 16;
_w = _appactivity.getWidth();
break;

case 16:
this.state = 17;
_waitform_jkmy.Initialize(_ba,"");
// Added at 0,0 first so the panel has its final size before centring reads getWidth and getHeight.
_appactivity.AddView((android.view.View)(_waitform_jkmy.getObject()),(int) (0),(int) (0),_w,_hintheight_50dip);
_waitform_jkmy.BringToFront();
_left = _left_center_setminus1;
_top = _top_center_setminus1;
break;

case 17:
// -1 centres the toast horizontally
this.state = 22;
if (_left==-1) { 
this.state = 19;
}
break;

case 19:
this.state = 22;
// A 720 px activity and a 300 px panel give left = 210.
_left = (int) ((_appactivity.getWidth()-_waitform_jkmy.getWidth())/(double)2);
break;

case 22:
this.state = 23;
break;

case 23:
// -1 centres the toast vertically
this.state = 28;
if (_top==-1) { 
this.state = 25;
}
break;

case 25:
this.state = 28;
// A 1280 px activity and a 100 px panel give top = 590.
_top = (int) ((_appactivity.getHeight()-_waitform_jkmy.getHeight())/(double)2);
break;

case 28:
this.state = 29;
_waitform_jkmy.setLeft(_left);
_waitform_jkmy.setTop(_top);
_o = _waitform_jkmy.getObject();
// Registered before the label is added, so _toasthide or a later toast can find and remove it.
_pubobjects.Put((Object)("waitform_jkmy"),_o);
// Gives the label a black background drawable with 5 dip corners.
parent.mostCurrent._uistyle._setbackground_drawable_corner(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),parent.mostCurrent._uistyle._createdrawableofcolor(_ba,anywheresoftware.b4a.keywords.Common.Colors.Black).getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_waitform_jkmy.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_waitform_jkmy.getWidth(),_waitform_jkmy.getHeight());
break;

case 29:
this.state = 34;
// An empty string is replaced by a fixed default message.
if (_s.equals("")) { 
this.state = 31;
}
break;

case 31:
this.state = 34;
_s = "正在检测新版本(约需5s)...";
break;

case 34:
this.state = 35;
_lbl.setText(BA.ObjectToCharSequence(_s));
// The very large elevation keeps the toast above every other view in the activity.
_waitform_jkmy.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9999998)));
_waitform_jkmy.Invalidate();
break;

case 35:
// only a positive delay hides the toast automatically
this.state = 45;
// With a delay of 0 or less, the sub ends here and leaves the toast on screen.
if (_delay_ms_or_negative>0) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_tick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
break;

case 38:
this.state = 41;
// Polls every 10 ms until the delay has elapsed. A 3000 ms delay takes about 300 passes.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_tick<_delay_ms_or_negative) { 
this.state = 40;
}
break;

case 40:
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (10));
this.state = 46;
return;

case 46:
this.state = 38;
break;

case 41:
this.state = 44;
// This hides whichever panel is registered under the key at that moment, which may be a toast
// shown by a later call. If _toasthide has already removed it, nothing is removed here.
if (_pubobjects.ContainsKey((Object)("waitform_jkmy"))) { 
this.state = 43;
}
break;

case 43:
this.state = 44;
_waitform_jkmy.setObject((android.view.ViewGroup)(_pubobjects.Get((Object)("waitform_jkmy"))));
_waitform_jkmy.RemoveAllViews();
_waitform_jkmy.RemoveView();
break;

case 44:
this.state = 45;
// The key is dropped even when no panel was found, so the registry no longer lists a toast.
_pubobjects.Remove((Object)("waitform_jkmy"));
break;

case 45:
this.state = -1;
break;

            }
        }
    }
}
}
