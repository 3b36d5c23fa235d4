/*
 * Shows a splash ad from an external SDK class, created by reflection, inside a panel the caller
 * supplies, and turns the SDK's listener callbacks into calls to a caller-supplied
 * "<eventname>_FailedOrClosed" sub. _initialize stores the callback target, the event name and the
 * ad id, and clears the flags. _load_thenshow then builds the SDK object from the current activity
 * and that ad id, attaches a dynamic listener proxy whose calls arrive in _objsplash_event, and
 * calls show. _objsplash_event resets the flags, notifies the caller, and records an
 * ad-suppression expiry through pub.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

//Sub Class
public class adsplash  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
        /**
         * Static, so it is shared by every instance; the first instance fills it by reflecting
         * over this class's methods, and later instances reuse it.
         */
        private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
        /**
         * The BA is created only once per instance, but class_globals runs on every call, so each
         * call resets all fields to their defaults.
         */
        private void innerInitialize(BA _ba) throws Exception {
            if (ba == null) {
                ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.adsplash");
                if (htSubs == null) {
                    ba.loadHtSubs(this.getClass());
                    htSubs = ba.htSubs;
                }
                
            }
            // In shell mode class_globals is invoked reflectively; otherwise it is raised as an
            // event through the BA.
            if (BA.isShellModeRuntimeCheck(ba)) 
				   this.getClass().getMethod("_class_globals", com.calnefen.paperReader.adsplash.class).invoke(this, new Object[] {null});
            else
                ba.raiseEvent2(null, true, "class_globals", false);
        }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _splashjo = null;
public anywheresoftware.b4a.objects.PanelWrapper _ad = null;
/**
 * True from the moment show is requested until a failure callback clears it.
 */
public boolean _isloading_jkmy = false;
public boolean _isloadsuccessed_jkmy = false;
/**
 * Target object checked with SubExists and called with CallSubNew2; it stays a plain new Object
 * until _initialize replaces it.
 */
public Object _mcallback_jkmy = null;
public String _meventname_jkmy = "";
public String _madid_jkmy = "";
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
	 * No sub is dispatched by name here: the sender is recorded and SubNotFound is returned for
	 * every name.
	 */
	@Override
	public java.lang.Object callSub(String sub, java.lang.Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
	}
public String  _class_globals() throws Exception{
_splashjo = new anywheresoftware.b4j.object.JavaObject();
_ad = new anywheresoftware.b4a.objects.PanelWrapper();
_isloading_jkmy = false;
_isloadsuccessed_jkmy = false;
_mcallback_jkmy = new Object();
_meventname_jkmy = "";
_madid_jkmy = "";
return "";
}
/**
 * innerInitialize must run before the assignments, because the class_globals reset it triggers
 * would otherwise wipe the stored callback, event name and ad id.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _objmain,String _eventname,String _adid) throws Exception{
innerInitialize(_ba);
_isloading_jkmy = anywheresoftware.b4a.keywords.Common.False;
_isloadsuccessed_jkmy = anywheresoftware.b4a.keywords.Common.False;
_mcallback_jkmy = _objmain;
_meventname_jkmy = _eventname;
_madid_jkmy = _adid;
return "";
}
public String  _load_thenshow(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4j.object.JavaObject _mjo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
// An existing splash object is dropped before a new one is created
if (_splashjo.IsInitialized()) { 
// The wrapper now holds Null, and the call to InitializeNewInstance below fills it again with a
// fresh SDK instance.
_splashjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), anywheresoftware.b4a.keywords.Common.Null);};
_mjo = new anywheresoftware.b4j.object.JavaObject();
anywheresoftware.b4a.keywords.Common.LogImpl("715794178","doSplashAD **************",0);
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The constructor takes the current activity and the ad id stored by _initialize, so _initialize
// must have run first.
_splashjo.InitializeNewInstance("com.zh.pocket.ads.splash.SplashAD",new Object[]{(Object)(_ref.GetActivity(ba)),(Object)(_madid_jkmy)});
_mjo.InitializeContext(ba);
// Listener callbacks arrive as objsplash_Event
_mjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mjo.CreateEventFromUI(ba,"com.zh.pocket.ads.splash.SplashADListener","objsplash",anywheresoftware.b4a.keywords.Common.Null));
// The listener is attached before show so that callbacks raised during show reach
// _objsplash_event.
_splashjo.RunMethod("setSplashADListener",new Object[]{(Object)(_mjo.getObject())});
// The flags are set before show, because callbacks can clear them again.
_isloading_jkmy = anywheresoftware.b4a.keywords.Common.True;
_isloadsuccessed_jkmy = anywheresoftware.b4a.keywords.Common.False;
new anywheresoftware.b4a.agraham.reflection.Reflection();
// The SDK receives the panel's underlying Android view as the container to draw into.
_splashjo.RunMethod("show",new Object[]{(Object)(_p.getObject())});
anywheresoftware.b4a.keywords.Common.LogImpl("715794191","showSplash",0);
return "";
}
/**
 * Callbacks are matched by a case-insensitive substring of the method name, and the checks are
 * independent rather than exclusive. The method returns null to the proxy for every callback.
 */
public Object  _objsplash_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4j.object.JavaObject _mjo = null;
anywheresoftware.b4a.keywords.Common.LogImpl("715859714","splash"+_methodname,0);
// A dismissal passes True while a failure passes False, so the caller's sub can tell a closed ad
// from a failed one.
if (_methodname.toLowerCase().contains("onADDismissed".toLowerCase()) && anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback_jkmy,_meventname_jkmy+"_FailedOrClosed")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback_jkmy,_meventname_jkmy+"_FailedOrClosed",(Object)(anywheresoftware.b4a.keywords.Common.True));};
if (_methodname.toLowerCase().contains("onFailed".toLowerCase())) { 
// If the SDK passed an error object, its toString output is logged. A failure with no arguments
// still clears the flags and notifies the caller.
if (_args.length>0) { 
_mjo = new anywheresoftware.b4j.object.JavaObject();
_mjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _args[(int) (0)]);
anywheresoftware.b4a.keywords.Common.LogImpl("715859723","splashFailed"+BA.ObjectToString(_mjo.RunMethod("toString",(Object[])(anywheresoftware.b4a.keywords.Common.Null))),0);
 };
_isloading_jkmy = anywheresoftware.b4a.keywords.Common.False;
_isloadsuccessed_jkmy = anywheresoftware.b4a.keywords.Common.False;
// The SubExists check means a caller without the sub is silently not notified.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback_jkmy,_meventname_jkmy+"_FailedOrClosed")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback_jkmy,_meventname_jkmy+"_FailedOrClosed",(Object)(anywheresoftware.b4a.keywords.Common.False));};
 };
// A clicked ad suppresses further ads for the configured number of minutes
if (_methodname.toLowerCase().contains("onADClicked".toLowerCase())) { 
// The expiry tick comes from _gettick_of_afternow, called with 0 and the ad_clicked_avoidminutes
// value from pub's network config. It is stored through _setavoidad_expiretime on the object
// returned by _getadpoint.
com.calnefen.paperReader.pub._getadpoint(ba)._setavoidad_expiretime(com.calnefen.paperReader.pub._getadpoint(ba)._gettick_of_afternow((int) (0),com.calnefen.paperReader.pub._netcfg_jkmy.ad_clicked_avoidminutes));
 };
return null;
}
}
