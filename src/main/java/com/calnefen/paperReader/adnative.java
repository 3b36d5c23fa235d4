/*
 * Loads a native ad into a given panel and shows it once its listener reports the load.
 * _adnativeload destroys any earlier ad object, clears the panel, creates a new ad object from the
 * activity, an ad id string and the panel, and attaches a listener proxy whose callbacks arrive as
 * _objnative_event. That handler calls _adnativeshow on a load event and then sets
 * _adnativeloaded. _initialize runs first, since its class_globals step creates the JavaObject
 * wrapper that _adnativeload uses.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class adnative extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by all instances; loaded once from the first instance's BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once; class_globals still runs on every call and recreates _nativejo.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.adnative");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", adnative.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Current native ad object; after a destroy it wraps null until the next instance is created.
 */
public anywheresoftware.b4j.object.JavaObject _nativejo = null;
/**
 * True only after a load event has been handled for the current object; cleared when that object
 * is destroyed.
 */
public boolean _adnativeloaded = false;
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
public String  _adnativeload(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
anywheresoftware.b4j.object.JavaObject _joadhelper = null;
anywheresoftware.b4j.object.JavaObject _adlist = null;
// Destroy the previously created ad, loaded or not, before loading a new one.
if (_nativejo.IsInitialized()) { 
_nativejo.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_nativejo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), anywheresoftware.b4a.keywords.Common.Null);
_adnativeloaded = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("714876678","docom.zh.pocket.ads.nativ.NativeAD **************",0);
// Removes the previous ad's views before the panel is handed to the new ad as its container.
_p.RemoveAllViews();
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_nativejo.InitializeNewInstance("com.zh.pocket.ads.nativ.NativeAD",new Object[]{(Object)(_refl.GetActivity(ba)),(Object)("YOUR_NATIVE_AD_ID"),(Object)(_p.getObject())});
_joadhelper = new anywheresoftware.b4j.object.JavaObject();
_joadhelper.InitializeContext(ba);
_adlist = new anywheresoftware.b4j.object.JavaObject();
// Callbacks from the listener proxy arrive as _objnative_event with the method name and its
// arguments.
_adlist.setObject((java.lang.Object)(_joadhelper.CreateEventFromUI(ba,"com.zh.pocket.ads.nativ.NativeADListener","objnative", anywheresoftware.b4a.keywords.Common.Null)));
_nativejo.RunMethod("setNativeADListener",new Object[]{(Object)(_adlist.getObject())});
// Nothing is shown here; showing happens only from the onADLoaded branch of _objnative_event.
_nativejo.RunMethod("loadAD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public String  _adnativeshow() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Expects _nativejo to hold a created ad; it is called from the load event, when one does.
_nativejo.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public String  _class_globals() throws Exception{
_nativejo = new anywheresoftware.b4j.object.JavaObject();
_adnativeloaded = false;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_adnativeloaded = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public Object  _objnative_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4j.object.JavaObject _joerror = null;
// Method names are matched by substring, ignoring case. The flag is set only after a successful
// load; the next _adnativeload destroys any earlier object whether or not its load succeeded.
if (_methodname.toLowerCase().contains("onADLoaded".toLowerCase())) { 
// Shown before the flag is set, so the flag stays false if show throws.
_adnativeshow();
_adnativeloaded = anywheresoftware.b4a.keywords.Common.True;
 };
if (_methodname.toLowerCase().contains("onADDismissed".toLowerCase())) { 
 };
if (_methodname.toLowerCase().contains("onFailed".toLowerCase())) { 
// Only the first argument is wrapped, and only when one is present, so an empty argument array is
// skipped.
if (_args.length>0) { 
_joerror = new anywheresoftware.b4j.object.JavaObject();
_joerror.setObject((java.lang.Object)(_args[(int) (0)]));
 };
 };
if (_methodname.toLowerCase().contains("onADExposure".toLowerCase())) { 
 };
// Returns null for every event name.
return null;
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
