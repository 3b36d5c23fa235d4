/*
 * Android view utilities that work on a wrapped view. They look up the view's parent or root view
 * through reflection, tell an activity apart from an ordinary view by whether moving it throws,
 * and set padding on all four sides. Each method acts only on the view passed in and keeps no
 * state between calls.
 */
package com.calnefen.paperReader;

public class gview extends Object{
/**
 * Shared static instance holding the module reference fields for the static methods.
 */
private static gview mostCurrent = new gview();
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.uisource.ui _ui = null;
public b4a.uisource.uxt _uxt = null;
public b4a.uisource.udb _udb = null;
public b4a.uisource.uistyle _uistyle = null;
public b4a.uisource.jsonprocs _jsonprocs = null;
public b4a.uisource.cv _cv = null;
public b4a.uisource.patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public b4a.uisource.pubdata _pubdata = null;
public b4a.uisource.sharetools _sharetools = null;
public b4a.uisource.u1 _u1 = null;
public b4a.uisource.u3 _u3 = null;
public b4a.uisource.u5 _u5 = null;
public b4a.example.strcls _strcls = null;
public b4a.example.uf _uf = null;
public b4a.example.gstr _gstr = null;
public b4a.example.dateutils _dateutils = null;
public com.calnefen.paperReader.main _main = null;
public com.calnefen.paperReader.main2 _main2 = null;
public com.calnefen.paperReader.importfile _importfile = null;
public com.calnefen.paperReader.answersaverlist _answersaverlist = null;
public com.calnefen.paperReader.fn _fn = null;
public com.calnefen.paperReader.funcs_answerlist _funcs_answerlist = null;
public com.calnefen.paperReader.jkcommonencrypt _jkcommonencrypt = null;
public com.calnefen.paperReader.jstr _jstr = null;
public com.calnefen.paperReader.maplistutils _maplistutils = null;
public com.calnefen.paperReader.mix _mix = null;
public com.calnefen.paperReader.myfunctions _myfunctions = null;
public com.calnefen.paperReader.mypubfunctions _mypubfunctions = null;
public com.calnefen.paperReader.pu_b _pu_b = null;
public com.calnefen.paperReader.pub _pub = null;
public com.calnefen.paperReader.starter _starter = null;
public com.calnefen.paperReader.sys _sys = null;
public com.calnefen.paperReader.user _user = null;
public com.calnefen.paperReader.xls _xls = null;
public com.calnefen.paperReader.xxx _xxx = null;
public com.calnefen.paperReader.b4xpages _b4xpages = null;
public com.calnefen.paperReader.b4xcollections _b4xcollections = null;
public com.calnefen.paperReader.httputils2service _httputils2service = null;
public com.calnefen.paperReader.xuiviewsutils _xuiviewsutils = null;
/**
 * The methods here are static, so the module offers no instance object and this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Calls Android's View.getParent through JavaObject and wraps the result as a view. The cast to
 * View fails when the parent is not itself a View.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparent(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v1) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v1.getObject()));
if (true) return (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_jo.RunMethod("getParent",(Object[]) anywheresoftware.b4a.keywords.Common.Null))));
return null;
}
/**
 * Calls Android's View.getRootView, which returns the topmost view of the hierarchy, or the view
 * itself when it is not attached.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getrootview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v1) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v1.getObject()));
if (true) return (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_jo.RunMethod("getRootView",(Object[]) anywheresoftware.b4a.keywords.Common.Null))));
return null;
}
/**
 * For any view that is not an activity, the probe leaves the view moved to 10dip from its parent's
 * left edge, so callers must reposition it if its position matters.
 */
public static boolean  _isactivity(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v1) throws Exception{
// Moving the view fails when it is an activity.
try { 
_v1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e6) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e6);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Calls Android's View.setPadding, which takes pixels. Values are passed through unchanged, so dip
 * sizes must be converted, for example with DipToCurrent(10), before calling.
 */
public static String  _setpadding(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v1,int _pdleft,int _pdtop,int _pdright,int _pdbottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v1.getObject()));
_jo.RunMethod("setPadding",new Object[]{(Object)(_pdleft),(Object)(_pdtop),(Object)(_pdright),(Object)(_pdbottom)});
return "";
}
/**
 * Declares no module-level variables, so there is nothing to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
