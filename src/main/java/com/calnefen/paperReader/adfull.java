/*
 * Loads a fullscreen video ad from the ad SDK and shows it as soon as the SDK reports it loaded.
 * Loading destroys any earlier ad object, builds a new one through JavaObject with the current
 * activity and a fixed ad id, and registers a dynamic listener proxy whose callbacks reach the
 * event method. That method sets the loaded flag and calls the show method on the loaded callback,
 * and logs failures. Callers therefore initialize once and then call load whenever an ad should
 * appear.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class adfull extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance, filled by reflection on first use.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.adfull");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs the globals routine, by reflection in shell mode, otherwise through the event
        // dispatcher.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.calnefen.paperReader.adfull.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Wrapper for the current ad object. It starts uninitialized, so the first load skips the destroy
 * step.
 */
public anywheresoftware.b4j.object.JavaObject _fulljo_jkmy = null;
/**
 * True from the loaded callback until the next load destroys that ad; initialization also clears
 * it.
 */
public boolean _adfullloaded_jkmy = false;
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
 * Each call creates a new FullscreenVideoAD. The previous one is destroyed first, loaded or not.
 */
public String  _adfullload() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _eventjo = null;
anywheresoftware.b4j.object.JavaObject _eventlistenerwrapper = null;
// release the previously created ad, loaded or not, before loading a new one
if (_fulljo_jkmy.IsInitialized()) { 
_fulljo_jkmy.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Rewrap null so the wrapper no longer refers to the destroyed ad; the new instance is then
// created in this same field.
_fulljo_jkmy = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), anywheresoftware.b4a.keywords.Common.Null));
_adfullloaded_jkmy = anywheresoftware.b4a.keywords.Common.False;
 };
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// A fixed ad id is used; the current activity comes from Reflection.
_fulljo_jkmy.InitializeNewInstance("com.zh.pocket.ads.fullscreen_video.FullscreenVideoAD",new Object[]{(Object)(_r.GetActivity(ba)),(Object)("YOUR_FULLSCREEN_AD_ID")});
_eventjo = new anywheresoftware.b4j.object.JavaObject();
_eventjo.InitializeContext(ba);
// listener proxy that forwards the SDK callbacks to objfull_event
_eventlistenerwrapper = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _eventjo.CreateEventFromUI(ba,"com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener","objfull",anywheresoftware.b4a.keywords.Common.Null)));
_fulljo_jkmy.RunMethod("setFullscreenVideoADListener",new Object[]{_eventlistenerwrapper.getObject()});
// Loading is asynchronous; showing happens from the loaded callback, not here.
_fulljo_jkmy.RunMethod("loadAD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Shows the ad over the current activity. It relies on the SDK having loaded the ad, which is why
 * the loaded callback is its only caller in this class.
 */
public String  _adfullshow() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_fulljo_jkmy.RunMethod("showAD",new Object[]{(Object)(_r.GetActivity(ba))});
return "";
}
/**
 * The fresh wrapper is not yet initialized, which the load method checks before destroying
 * anything.
 */
public String  _class_globals() throws Exception{
_fulljo_jkmy = new anywheresoftware.b4j.object.JavaObject();
_adfullloaded_jkmy = false;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_adfullloaded_jkmy = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Listener callbacks by method name, matched case-insensitively by substring; null is returned as
 * the callback's result.
 */
public Object  _objfull_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
if (_methodname.toLowerCase().contains("onADLoaded".toLowerCase())) { 
// Mark the ad as loaded and show it at once, so a single load call ends with the ad on screen.
_adfullloaded_jkmy = anywheresoftware.b4a.keywords.Common.True;
_adfullshow();
 };
if (_methodname.toLowerCase().contains("onADDismissed".toLowerCase())) { 
 };
if (_methodname.toLowerCase().contains("onFailed".toLowerCase())) { 
if (_args.length>0) { 
_j = new anywheresoftware.b4j.object.JavaObject();
// The failure detail is the first argument's toString, logged with a fullFailed prefix.
_j = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _args[(int) (0)]));
String _s = "";
_s = BA.ObjectToString(_j.RunMethod("toString",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("714680076","fullFailed"+_s,0);
 };
 };
if (_methodname.toLowerCase().contains("onADExposure".toLowerCase())) { 
 };
return null;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
