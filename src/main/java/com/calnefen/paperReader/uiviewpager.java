/*
 * Manages a set of named full-size pages stacked inside one host panel, with exactly one page
 * meant to sit on-screen at a time. Pages are native panels stored in a map keyed by their trimmed
 * name; a page is hidden by moving its left edge to minus twice the screen width and shown by
 * moving it back to 0. The host panel must be created and placed first (_initialize, then
 * _add2container) before pages are added, and _showpage hides every page before revealing the
 * chosen one and recording its name.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class uiviewpager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance of the class: the sub lookup table is built by reflection once and
     * then reused.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA context; later calls skip to re-running the class
        // globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.uiviewpager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either path runs _class_globals, which replaces the page map and host panel with fresh,
        // uninitialized objects.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", uiviewpager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Keys are trimmed page names and values are the native panel objects, so lookups with " A " and
 * "A" hit the same page; iteration order follows insertion order.
 */
public anywheresoftware.b4a.objects.collections.Map _pagelist_jkmy = null;
public anywheresoftware.b4a.objects.PanelWrapper _form = null;
/**
 * Set only by _showpage, after the page has been moved on-screen.
 */
public String _currentpagename_jkmy = "";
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
public com.calnefen.paperReader.gview _gview = null;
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
 * Reinitializes the page map, dropping any pages already registered, and recreates the host panel,
 * then fills the container with it at (0,0) using the container's current size.
 */
public String  _add2container(anywheresoftware.b4a.objects.PanelWrapper _pcontainer) throws Exception{
_pagelist_jkmy.Initialize();
_form.Initialize(ba,"");
_pcontainer.AddView((android.view.View)(_form.getObject()),(int) (0),(int) (0),_pcontainer.getWidth(),_pcontainer.getHeight());
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _addnewblankpage(String _name_jkmy) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
String _newpagename = "";
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_newpagename = _name_jkmy.trim();
// A duplicate name raises a message box and returns the page already kept under that name.
if (_pagelist_jkmy.ContainsKey(_newpagename)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("already Exists Name:"+_newpagename),BA.ObjectToCharSequence("error addNewBlankPage"),ba);
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pagelist_jkmy.Get(_newpagename)));};
_p1.Initialize(ba,"");
// new pages start hidden, off-screen to the left
_form.AddView((android.view.View)(_p1.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),ba)),(int) (0),_form.getWidth(),_form.getHeight());
_pagelist_jkmy.Put(_newpagename,(Object)(_p1.getObject()));
return _p1;
}
public String  _class_globals() throws Exception{
_pagelist_jkmy = new anywheresoftware.b4a.objects.collections.Map();
_form = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpagename_jkmy = "";
return "";
}
/**
 * Removes the page's child views, detaches the page from the host panel, drops its map entry and
 * returns the page; an unknown name returns an empty wrapper and changes nothing.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _deletepage(String _name_jkmy) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
String _newpagename = "";
_newpagename = _name_jkmy.trim();
if (_pagelist_jkmy.ContainsKey(_newpagename)==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (anywheresoftware.b4a.keywords.Common.Null)));
 };
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.setObject((android.view.ViewGroup)(_pagelist_jkmy.Get(_newpagename)));
_p1.RemoveAllViews();
_p1.RemoveView();
_pagelist_jkmy.Remove(_newpagename);
return _p1;
}
public Object  _getpage(String _name_jkmy,Object _returndefaultvalue) throws Exception{
String _newpagename = "";
_newpagename = _name_jkmy.trim();
// Returns the stored native panel object rather than a wrapper, or the caller's default when the
// trimmed name is not a key.
return _pagelist_jkmy.GetDefault((Object)(_newpagename),_returndefaultvalue);
}
public String  _hideallpage() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pg = null;
int _i = 0;
_pg = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step1 = 1;
// With an empty map the limit is -1, so the loop body never runs.
final int limit1 = (int) (_pagelist_jkmy.getSize()-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1)) ) {
// One wrapper is re-pointed at each stored panel in turn instead of creating a wrapper per page.
_pg.setObject((android.view.ViewGroup)(_pagelist_jkmy.GetValueAt(_i)));
// hide by moving the page off-screen to the left
_pg.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),ba)));
 }
};
return "";
}
/**
 * Must be called before any other method: it sets up the BA context and initializes the map and
 * host panel that every page operation uses.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pagelist_jkmy.Initialize();
_form.Initialize(ba,"");
return "";
}
public String  _logallpages() throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("7104398849","logAllPages----------------",0);
{
final int step3 = 1;
final int limit3 = (int) (_pagelist_jkmy.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
// Each key is wrapped in > and < so stray spaces in a page name show up in the log.
anywheresoftware.b4a.keywords.Common.LogImpl("7104398851",">"+BA.ObjectToString(_pagelist_jkmy.GetKeyAt(_i))+"<",0);
 }
};
return "";
}
public String  _showpage(String _name_jkmy) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
String _newpagename = "";
_newpagename = _name_jkmy.trim();
if (_pagelist_jkmy.ContainsKey(_newpagename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("not Exists Name:"+_newpagename),BA.ObjectToCharSequence("error showPage"),ba);
return "";};
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.setObject((android.view.ViewGroup)(_pagelist_jkmy.Get(_newpagename)));
// Hiding all pages first, the target included, means that after the next line the target is the
// only page at left 0.
_hideallpage();
_p1.setLeft((int) (0));
_currentpagename_jkmy = _newpagename;
return "";
}
public String  _showpagebyid(int _idx) throws Exception{
if (_pagelist_jkmy.getSize()<=0 || _idx>=_pagelist_jkmy.getSize()) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("not Exists Idx:"+BA.NumberToString(_idx)),BA.ObjectToCharSequence("error showPage"),ba);
return "";};
// GetKeyAt turns the index into the page name, so the index follows the map's insertion order: for
// pages added as "a","b","c", index 1 shows "b".
_showpage(BA.ObjectToString(_pagelist_jkmy.GetKeyAt(_idx)));
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender and reports every name as not found, so events reach this class through the
// reflection table, not this dispatcher.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
