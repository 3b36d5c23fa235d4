/*
 * Wraps one interstitial ad object, created by class name through reflection, and drives its load
 * and show steps as resumable subs that pause on WaitFor until the ad's listener raises
 * adobj_event. _initialize stores the ad id and calls _createadobject, which builds the ad and
 * attaches a listener proxy. _xxxdoload_waitresult loads it and records the outcome in
 * _loadstate_jkmy and _justdoload. _doshowad is the entry for showing: it loads first unless a
 * load already finished, then _innershow shows the ad, shows a default ad from uiaddefault after a
 * failed load, or only logs, and in every case rebuilds the ad object.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class adinsert extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by all instances of this class; it is filled once from the first instance's
     * BA and passed to every later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA, so calling _initialize again reuses it; the
        // class_globals step below still runs on each call and resets the fields set in
        // _class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.adinsert");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, directly by reflection in shell mode or as a raised
        // event otherwise.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", adinsert.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the current ad instance; _innershow replaces it through _createadobject after each show
 * attempt.
 */
public anywheresoftware.b4j.object.JavaObject _adjo_jkmy = null;
/**
 * Load outcome: "notbegin", "loadsuccess" or "loadfail". _xxxdoload_waitresult sets it from the
 * first listener event after load, and _innershow and _createadobject reset it to "notbegin".
 */
public String _loadstate_jkmy = "";
public boolean _created_jkmy = false;
public Object _mcallback_jkmy = null;
public String _madid_jkmy = "";
public boolean _mautoshow_jkmy = false;
public String _meventname_jkmy = "";
public anywheresoftware.b4a.objects.PanelWrapper _pppp = null;
public String _adtype = "";
/**
 * True once a load attempt has finished, whatever its outcome; _doshowad uses it to skip a second
 * load, and _innershow and _createadobject clear it.
 */
public boolean _justdoload = false;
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

// Loads the interstitial ad (unless already loaded) and waits for the load callback.
public static class ResumableSub_xxxDoLoad_waitResult extends BA.ResumableSub {
public ResumableSub_xxxDoLoad_waitResult(com.calnefen.paperReader.adinsert parent) {
this.parent = parent;
}
com.calnefen.paperReader.adinsert parent;
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume runs states until it reaches a WaitFor or a return; WaitFor saves the next
    // state, so the awaited event re-enters at that case with the event's arguments in result.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// An ad already loaded is not loaded again; the sub then completes with null rather than a state
// string.
if (parent._loadstate_jkmy.equals("loadsuccess")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("75898242","already load",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 4:
this.state = 5;
// Reset before load so an unmatched event name leaves "notbegin" instead of an older result.
parent._loadstate_jkmy = BA.ObjectToString("notbegin");
parent._adjo_jkmy.RunMethod("load",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Only the first listener event after load is awaited; the method it names decides the outcome.
anywheresoftware.b4a.keywords.Common.WaitFor("adobj_event", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 5;
_methodname = (String) result[0];
_args = (Object[]) result[1];
// Lowercased so the equals checks below ignore case: "onAdLoaded" becomes "onadloaded" and sets
// "loadsuccess", "onFailed" sets "loadfail", and any other name leaves "notbegin".
_methodname = _methodname.toLowerCase();
anywheresoftware.b4a.keywords.Common.LogImpl("75898251"," loadResult ==>"+_methodname,0);
break;

case 5:
this.state = 10;
if (_methodname.equals("onAdLoaded".toLowerCase())) { 
this.state = 7;
}
break;

case 7:
this.state = 10;
parent._loadstate_jkmy = BA.ObjectToString("loadsuccess");
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 16;
if (_methodname.equals("onFailed".toLowerCase())) { 
this.state = 13;
}
break;

case 13:
this.state = 16;
parent._loadstate_jkmy = BA.ObjectToString("loadfail");
break;

case 16:
this.state = -1;
// Set for every outcome, so a following _doshowad goes straight to _innershow even after a failed
// load.
parent._justdoload = anywheresoftware.b4a.keywords.Common.True;
// Completes the caller's WaitFor("complete") with the state string as its result.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._loadstate_jkmy);
return;
            }
        }
    }
}
// Shows the loaded ad and handles its events until it is closed.
public static class ResumableSub_doShowAfterLoaded extends BA.ResumableSub {
public ResumableSub_doShowAfterLoaded(com.calnefen.paperReader.adinsert parent) {
this.parent = parent;
}
com.calnefen.paperReader.adinsert parent;
String _result = "";
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// showAD is called once; the loop below then consumes ad events until the close event.
parent._adjo_jkmy.RunMethod("showAD",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_result = "";
break;

case 1:
this.state = 10;
// Loops while the last event is not exactly "onadclosed"; the sub completes with null only after
// that event.
if (!_result.equals("onadclosed")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("adobj_event", ba, this, null);
this.state = 11;
return;

case 11:
this.state = 4;
_methodname = (String) result[0];
_args = (Object[]) result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("76029317"," showResult ==>"+_methodname,0);
_result = _methodname.toLowerCase();
break;

case 4:
this.state = 9;
// Clicks are matched by substring; each click stores, through the object returned by
// pub._getadpoint, an avoid-ad expiry computed by _gettick_of_afternow from 0 and
// ad_clicked_avoidminutes, and the loop keeps waiting for the close event.
if (_result.contains("onADClicked".toLowerCase())) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
parent._pub._getadpoint(ba)._setavoidad_expiretime(parent._pub._getadpoint(ba)._gettick_of_afternow((int) (0),parent._pub._netcfg_jkmy.ad_clicked_avoidminutes));
break;

case 9:
this.state = 1;
break;

case 10:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Shows whatever the last load produced and then always recreates the ad object, so the next load
 * starts on a fresh instance.
 */
public static class ResumableSub_innerShow extends BA.ResumableSub {
public ResumableSub_innerShow(com.calnefen.paperReader.adinsert parent) {
this.parent = parent;
}
com.calnefen.paperReader.adinsert parent;
Object _showwaitresult = null;
com.calnefen.paperReader.uiaddefault _addefault = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Cleared first so the next _doshowad loads again unless a new load finishes before it.
parent._justdoload = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("76094850"," preloaded "+parent._loadstate_jkmy,0);
break;

case 1:
this.state = 8;
// Branches on the state left by the last load: the ad itself, the default ad, or only a log line
// when no load result is recorded.
if (parent._loadstate_jkmy.equals("loadsuccess")) { 
this.state = 3;
}else 
{
if (parent._loadstate_jkmy.equals("loadfail")) { 
this.state = 5;
}else {
this.state = 7;
}}
break;

case 3:
this.state = 8;
// Reset before showing so the same load result cannot be shown twice.
parent._loadstate_jkmy = BA.ObjectToString("notbegin");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._doshowafterloaded());
this.state = 9;
return;
case 9:
this.state = 8;
_showwaitresult = result[0];
break;

case 5:
this.state = 8;
parent._loadstate_jkmy = BA.ObjectToString("notbegin");
// On a failed load a uiaddefault instance, with this object as parent and an empty event name,
// shows its default ad, and this sub waits until that completes.
_addefault = new com.calnefen.paperReader.uiaddefault();
_addefault._initialize(ba,parent,"");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _addefault._showaddefault2((int) (3)));
this.state = 10;
return;
case 10:
this.state = 8;
_showwaitresult = result[0];
break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.LogImpl("76094861"," ot her wi se ",0);
break;

case 8:
this.state = -1;
// Runs after every branch, including the log-only one; _createadobject also resets _loadstate_jkmy
// and _justdoload.
parent._createadobject();
break;
            }
        }
    }
}
/**
 * Runs one load and waits for it without showing anything; the result is kept in _loadresult and
 * the sub completes with null.
 */
public static class ResumableSub_doLoadAd extends BA.ResumableSub {
public ResumableSub_doLoadAd(com.calnefen.paperReader.adinsert parent) {
this.parent = parent;
}
com.calnefen.paperReader.adinsert parent;
String _loadresult = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._xxxdoload_waitresult());
this.state = 1;
return;
case 1:
this.state = -1;
_loadresult = (String) result[0];
break;
            }
        }
    }
}
// Shows the ad, loading it first if it was not preloaded.
public static class ResumableSub_doShowAD extends BA.ResumableSub {
public ResumableSub_doShowAD(com.calnefen.paperReader.adinsert parent) {
this.parent = parent;
}
com.calnefen.paperReader.adinsert parent;
Object _showresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// True means a load finished since the last show, so the ad is shown directly. Example: the first
// call after _initialize finds it false, so the load runs and then _innershow.
if (parent._justdoload) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("76160386"," preload ",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._innershow());
this.state = 7;
return;
case 7:
this.state = 6;
_showresult = result[0];
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("76160389"," instant loaded ",0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._xxxdoload_waitresult());
this.state = 8;
return;
case 8:
this.state = 6;
_showresult = result[0];
// _xxxdoload_waitresult has just set _justdoload, and _innershow clears it again at its start.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._innershow());
this.state = 9;
return;
case 9:
this.state = 6;
_showresult = result[0];
break;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("76160393","over",0);
break;
            }
        }
    }
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Records the sender and returns SubNotFound for every name.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
public void _complete(String _pageresult) throws Exception{
}
/**
 * Body is empty; the listener events raised under this name are consumed by the
 * WaitFor("adobj_event") calls in the load and show subs.
 */
public void _adobj_event(String _methodname,Object[] _args) throws Exception{
}
/**
 * Field defaults; runs from innerInitialize before _initialize sets the caller's values.
 */
public String  _class_globals() throws Exception{
_adjo_jkmy = new anywheresoftware.b4j.object.JavaObject();
_loadstate_jkmy = "notbegin";
_created_jkmy = false;
_mcallback_jkmy = new Object();
_madid_jkmy = "";
_mautoshow_jkmy = false;
_meventname_jkmy = "";
_pppp = new anywheresoftware.b4a.objects.PanelWrapper();
_adtype = "insert";
_justdoload = false;
return "";
}
public String  _createadobject() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
anywheresoftware.b4j.object.JavaObject _joadhelper = null;
anywheresoftware.b4j.object.JavaObject _adlist = null;
try {
// close and destroy are guarded separately, so a failure in close is logged and destroy is still
// attempted; neither failure stops the new object from being created.
if (_adjo_jkmy.IsInitialized()) { 
_adjo_jkmy.RunMethod("close",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("75832708",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
if (_adjo_jkmy.IsInitialized()) { 
_adjo_jkmy.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("75832713",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("75832715","create",0);
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_refl.Target = (Object)(this);
// Built from the current activity and _madid_jkmy, so _initialize stores the ad id before calling
// this.
_adjo_jkmy.InitializeNewInstance("com.zh.pocket.ads.interstitial.InterstitialAD",new Object[]{(Object)(_refl.GetActivity(ba)),(Object)(_madid_jkmy)});
_joadhelper = new anywheresoftware.b4j.object.JavaObject();
_joadhelper.InitializeContext(ba);
_adlist = new anywheresoftware.b4j.object.JavaObject();
// The listener proxy raises each interface callback as adobj_event with the method name and its
// arguments, which the WaitFor calls above consume.
_adlist.setObject((java.lang.Object)(_joadhelper.CreateEventFromUI(ba,"com.zh.pocket.ads.interstitial.InterstitialADListener","adobj", anywheresoftware.b4a.keywords.Common.Null)));
_adjo_jkmy.RunMethod("setInterstitialADListener",new Object[]{(Object)(_adlist.getObject())});
// A new object has no load result, so both markers return to their defaults.
_justdoload = anywheresoftware.b4a.keywords.Common.False;
_loadstate_jkmy = "notbegin";
return "";
}
public Common.ResumableSubWrapper  _doloadad() throws Exception{
// Each of these wrappers starts its sub at once; the first resume runs up to the first WaitFor or
// return before the wrapper is handed back for the caller to wait on.
ResumableSub_doLoadAd rsub = new ResumableSub_doLoadAd(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _doshowad() throws Exception{
ResumableSub_doShowAD rsub = new ResumableSub_doShowAD(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _doshowafterloaded() throws Exception{
ResumableSub_doShowAfterLoaded rsub = new ResumableSub_doShowAfterLoaded(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The callback, event name and ad id are stored before _createadobject, which reads the ad id.
 */
public String  _initialize(BA _ba,Object _pageresult,String _eventname_ad,String _adcid) throws Exception{
innerInitialize(_ba);
_mcallback_jkmy = _pageresult;
_created_jkmy = anywheresoftware.b4a.keywords.Common.False;
_meventname_jkmy = _eventname_ad;
_madid_jkmy = _adcid;
_createadobject();
return "";
}
public Common.ResumableSubWrapper  _innershow() throws Exception{
ResumableSub_innerShow rsub = new ResumableSub_innerShow(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _xxxdoload_waitresult() throws Exception{
ResumableSub_xxxDoLoad_waitResult rsub = new ResumableSub_xxxDoLoad_waitResult(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
}
