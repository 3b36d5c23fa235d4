/*
 * Shows a banner ad inside a panel supplied by the caller and reacts to the ad's callbacks.
 * _initialize must run first: it sets up the BA context, runs class_globals and keeps the panel.
 * _adbannerloadthenshow then clears the panel, picks a unit id, builds the ad object reflectively
 * from the activity and that id, attaches a UI event proxy and passes it the panel.
 * _objbanner_event matches each callback name by substring and updates the ready flag, the panel
 * background and the ad-avoid expiry. The ready flag, set only by a callback, decides whether the
 * next load releases the old ad.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.gstr;
import b4a.example.strcls;
import b4a.example.uf;
import b4a.uisource.patch_createrowviews_bydesc;
import b4a.uisource.pubdata;
import b4a.uisource.sharetools;
import b4a.uisource.u3;
import b4a.uisource.u5;
import b4a.uisource.udb;
import b4a.uisource.ui;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import java.lang.reflect.Method;
import java.util.HashMap;

public class adbanner extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: filled from the first instance's class by loadHtSubs, then reused
     * by later instances.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.adbanner");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called reflectively; otherwise it is raised as an event.
        // Either way the fields are reset before _initialize assigns the panel.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", adbanner.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public JavaObject _adbannerobject = null;
public PanelWrapper _adbannerpanel = null;
/**
 * Set true only by a matching callback in _objbanner_event and cleared by load and _initialize; it
 * controls whether a load releases the current ad object first.
 */
public boolean _adbannerready = false;
public String _adbannerunitid = "";
public ui _ui = null;
public uxt _uxt = null;
public udb _udb = null;
public uistyle _uistyle = null;
public u3 _u3 = null;
public patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public pubdata _pubdata = null;
public sharetools _sharetools = null;
public u5 _u5 = null;
public strcls _strcls = null;
public uf _uf = null;
public gstr _gstr = null;
public dateutils _dateutils = null;
public main _main = null;
public xls _xls = null;
public pub _pub = null;
public jstr _jstr = null;
public mypubfunctions _mypubfunctions = null;
public answersaverlist _answersaverlist = null;
public fn _fn = null;
public gview _gview = null;
public importfile _importfile = null;
public jkcommonencrypt _jkcommonencrypt = null;
public main2 _main2 = null;
public maplistutils _maplistutils = null;
public mix _mix = null;
public myfunctions _myfunctions = null;
public pu_b _pu_b = null;
public starter _starter = null;
public sys _sys = null;
public user _user = null;
public xxx _xxx = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public String  _adbannerloadthenshow() throws Exception{
List _units = null;
Reflection _reflector = null;
JavaObject _jo = null;
JavaObject _ev = null;
 // Release the previously loaded banner before creating a new one
if (_adbannerready) { 
_adbannerobject.RunMethod(_mypubfunctions._rd.javaYSWJ1061myobuse(""),(Object[])(__c.Null));
_adbannerobject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), __c.Null);
_adbannerready = __c.False;
 };
_pub._lg(ba,_mypubfunctions._rd.javaTIHE1091myobuse(""));
_adbannerpanel.RemoveAllViews();
 // Pick one of the ad unit ids at random
_units = new List();
_units.Initialize();
_units.Add((Object)(_mypubfunctions._rd.javaOXRY1046myobuse("")));
_units.Add((Object)(_mypubfunctions._rd.javaNQOI1007myobuse("")));
// Rnd excludes its upper bound, so with two entries the index is 0 or 1.
_adbannerunitid = BA.ObjectToString(_units.Get(__c.Rnd((int) (0),(int) (_units.getSize()))));
_reflector = new Reflection();
_adbannerobject.InitializeNewInstance(_mypubfunctions._rd.javaQMXG1074myobuse(""),new Object[]{(Object)(_reflector.GetActivity(ba)),(Object)(_adbannerunitid)});
 // Route the ad's listener callbacks to objBanner_Event
_jo = new JavaObject();
_jo.InitializeContext(ba);
// The Null argument is the value the proxy returns to the ad for every callback.
_ev = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.CreateEventFromUI(ba,_mypubfunctions._rd.javaQMXG1049myobuse(""),_mypubfunctions._rd.javaWEQC1083myobuse(""),__c.Null));
_adbannerobject.RunMethod(_mypubfunctions._rd.javaJNCT1076myobuse(""),new Object[]{_ev.getObject()});
// The panel must already hold the caller's view from _initialize; the one built in class_globals
// is only a placeholder.
_adbannerobject.RunMethod(_mypubfunctions._rd.javaAAAA1025myobuse(""),new Object[]{(Object)(_adbannerpanel.getObject())});
return "";
}
public String  _class_globals() throws Exception{
_adbannerobject = new JavaObject();
_adbannerpanel = new PanelWrapper();
_adbannerready = false;
_adbannerunitid = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
innerInitialize(_ba);
_adbannerpanel = _panel;
_adbannerready = __c.False;
return "";
}
public Object  _objbanner_event(String _methodname,Object[] _args) throws Exception{
Reflection _reflector = null;
JavaObject _jo = null;
_pub._lg(ba,_mypubfunctions._rd.javaHYVM1098myobuse("")+_methodname);
_reflector = new Reflection();
if (_methodname.toLowerCase().contains(_mypubfunctions._rd.javaGRSV1059myobuse("").toLowerCase())) {
// Fills the panel with an asset bitmap scaled to the panel's current size with its aspect ratio
// kept.
_adbannerpanel.SetBackgroundImageNew((Bitmap)(__c.LoadBitmapResize(__c.File.getDirAssets(),_mypubfunctions._rd.javaUPKU1080myobuse(""),_adbannerpanel.getWidth(),_adbannerpanel.getHeight(),__c.True).getObject()));
if (_args.length>0) { 
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (_args[(int) (0)]));
String _msg = BA.ObjectToString(_jo.RunMethod(_mypubfunctions._rd.javaKUFK1040myobuse(""),(Object[])(__c.Null)));
 };
 };
if (_methodname.toLowerCase().contains(_mypubfunctions._rd.javaXLTS1072myobuse("").toLowerCase())) {
_adbannerready = __c.True;
_adbannerpanel.SetBackgroundImageNew((Bitmap)(__c.Null));
 };
if (_methodname.toLowerCase().contains(_mypubfunctions._rd.javaKUFK1090myobuse("").toLowerCase())) {
;
 };
 // After a click, suppress ads for the configured number of minutes
if (_methodname.toLowerCase().contains(_mypubfunctions._rd.javaIGYD1037myobuse("").toLowerCase())) {
// The expiry comes from 0 and the configured minute count in the network config, and is stored on
// the object returned by _getadpoint.
_pub._getadpoint(ba)._setavoidad_expiretime(_pub._getadpoint(ba)._gettick_of_afternow(0,_pub._netcfg_jkmy.ad_clicked_avoidminutes));
 };
if (_methodname.toLowerCase().contains(_mypubfunctions._rd.javaAAAA1075myobuse("").toLowerCase())) {
;
 };
if (_methodname.toLowerCase().contains(_mypubfunctions._rd.javaGRSV1059myobuse("").toLowerCase())) {
;
 };
// Returned to the event proxy as the callback's result.
return null;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Every name is answered with SubNotFound; the only effect is recording the sender.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
