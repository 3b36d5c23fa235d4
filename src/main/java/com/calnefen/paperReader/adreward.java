/*
 * Wraps a reward-video ad object that is created by class name through reflection, and runs its
 * load and show cycle with resumable subs that wait on the ad's listener events. _initialize
 * stores the callback, event name and ad id, then calls _createadobject. That method closes and
 * destroys any earlier instance, builds a new one and routes its listener calls as "adobj_event".
 * A shared load-state string ("notbegin", "loadsuccess" or "loadfail") and the _justdoload flag
 * decide whether doShowAD shows at once or loads first. Every innerShow run ends by building a new
 * ad object.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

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

public class adreward extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
    /**
     * Static, so it is shared by all instances; only the first instance to initialize fills it
     * through loadHtSubs, and later instances reuse that table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        // The BA is created only once per instance, so a second _initialize call keeps the same BA
        // but still reruns class_globals below.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.calnefen.paperReader.adreward");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals: in shell mode it is invoked by reflection, otherwise
        // it is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.calnefen.paperReader.adreward.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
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
public anywheresoftware.b4j.object.JavaObject _adjo_jkmy = null;
public Object _mcallback_jkmy = null;
public String _meventname_jkmy = "";
/**
 * Holds "notbegin", "loadsuccess" or "loadfail"; xxxDoLoad_waitResult writes it and innerShow
 * reads and resets it.
 */
public String _loadstate_jkmy = "";
public anywheresoftware.b4a.phone.Phone _valume_jkmy = null;
public int _originvalume_jkmy = 0;
public boolean _adjustvalume_jkmy = false;
public String _madid_jkmy = "";
public String _adtype = "";
public anywheresoftware.b4a.objects.PanelWrapper _ppp = null;
/**
 * Set to True when xxxDoLoad_waitResult finishes a load attempt, whatever the outcome, and cleared
 * by innerShow and _createadobject; doShowAD reads it to avoid loading twice.
 */
public boolean _justdoload = false;
/**
 * Resets every field to its start value, including load state "notbegin" and ad type "reward".
 */
public String  _class_globals() throws Exception{
_adjo_jkmy = new anywheresoftware.b4j.object.JavaObject();
_mcallback_jkmy = new Object();
_meventname_jkmy = "";
_loadstate_jkmy = "notbegin";
_valume_jkmy = new anywheresoftware.b4a.phone.Phone();
_originvalume_jkmy = 0;
_adjustvalume_jkmy = false;
_madid_jkmy = "";
_adtype = "reward";
_ppp = new anywheresoftware.b4a.objects.PanelWrapper();
_justdoload = __c.False;
return "";
}
/**
 * Close and destroy each sit in their own try block, so a failing close still lets destroy run.
 * Either failure is only logged. Both calls are skipped while the JavaObject is still
 * uninitialized, as on the first call from _initialize.
 */
public String  _createadobject() throws Exception{
try { 
if (_adjo_jkmy.IsInitialized()) { 
_adjo_jkmy.RunMethod("close",(Object[])(__c.Null));};
 } 
       catch (Exception e2) {
			ba.setLastException(e2);
__c.LogImpl("76356996",BA.ObjectToString(__c.LastException(ba)),0);
 };
try { 
if (_adjo_jkmy.IsInitialized()) { 
_adjo_jkmy.RunMethod("destroy",(Object[])(__c.Null));};
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("76357001",BA.ObjectToString(__c.LastException(ba)),0);
 };
__c.LogImpl("76357003","create",0);
anywheresoftware.b4a.agraham.reflection.Reflection _rrs = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rrs.Target = (Object)(this);
// The constructor receives the activity, found by reflection from this object, and _madid_jkmy, so
// the ad id must be set before this method runs.
_adjo_jkmy.InitializeNewInstance("com.zh.pocket.ads.reward_video.RewardVideoAD",new Object[]{_rrs.GetActivity(ba),(Object)(_madid_jkmy)});
anywheresoftware.b4j.object.JavaObject _joo = new anywheresoftware.b4j.object.JavaObject();
_joo.InitializeContext(ba);
// listener callbacks arrive as "adobj_event"
anywheresoftware.b4j.object.JavaObject _jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_joo.CreateEventFromUI(ba,"com.zh.pocket.ads.reward_video.RewardVideoADListener","adobj",__c.Null)));
// Registers the proxy built above. Every listener method then raises "adobj_event" with the method
// name and its arguments, which the Wait For calls below consume.
_adjo_jkmy.RunMethod("setRewardVideoADListener",new Object[]{_jo.getObject()});
// A freshly built ad object has loaded nothing, so the flag and the load state are reset to match
// it.
_justdoload = __c.False;
_loadstate_jkmy = "notbegin";
return "";
}
/**
 * Starts the load-and-wait sub and returns its wrapper at once. The load result is kept only in
 * the sub's local _rrr.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _doloadad() throws Exception{
ResumableSub_doLoadAd rsub = new ResumableSub_doLoadAd(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_doLoadAd extends BA.ResumableSub {
public ResumableSub_doLoadAd(com.calnefen.paperReader.adreward parent) {
this.parent = parent;
}
com.calnefen.paperReader.adreward parent;
String _rrr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// The state moves to 1 before returning, so the next resume, driven by the "complete" event, reads
// the string result.
parent.__c.WaitFor("complete", ba, this, parent._xxxdoload_waitresult());
this.state = 1;
return;
case 1:
this.state = -1;
_rrr = (String) result[0];
;
 if (true) break;

            }
        }
    }
}
// Target of the "adobj_event" Wait For; the events are consumed by the resumable subs.
public void  _adobj_event(String _methodname,Object[] _args) throws Exception{
}
// Target of the "complete" Wait For; the results are consumed by the resumable subs.
public void  _complete(String result) throws Exception{
}
/**
 * The order matters: the ad id must be stored before _createadobject, because the ad constructor
 * reads _madid_jkmy.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,String _adid) throws Exception{
innerInitialize(_ba);
_loadstate_jkmy = "notbegin";
_mcallback_jkmy = _callback;
_meventname_jkmy = _eventname;
_madid_jkmy = _adid;
_createadobject();
return "";
}
/**
 * Returns the wrapper at once; callers wait for "complete" to receive the final load state.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _xxxdoload_waitresult() throws Exception{
ResumableSub_xxxDoLoad_waitResult rsub = new ResumableSub_xxxDoLoad_waitResult(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Starts loading the ad, waits for the first listener event and returns the resulting load state.
public static class ResumableSub_xxxDoLoad_waitResult extends BA.ResumableSub {
public ResumableSub_xxxDoLoad_waitResult(com.calnefen.paperReader.adreward parent) {
this.parent = parent;
}
com.calnefen.paperReader.adreward parent;
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// If an earlier load already succeeded, no new load starts. The sub returns null instead of a
// state string and leaves _justdoload as it was.
if ((parent._loadstate_jkmy).equals("loadsuccess")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.LogImpl("76422530","already load",0);
parent.__c.ReturnFromResumableSub(this, null);
return;

case 4:
this.state = 5;
// The state is reset before loadAD, so a result from an earlier attempt cannot be reported for
// this one.
parent._loadstate_jkmy = "notbegin";
parent._adjo_jkmy.RunMethod("loadAD",(Object[])(parent.__c.Null));
// Only the first listener event after loadAD is taken. An event other than onadloaded or onfailed
// leaves the state at "notbegin".
parent.__c.WaitFor("adobj_event", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 5;
_methodname = (String) result[0];
_args = (Object[]) result[1];
// Lowercasing makes the checks below match listener names in any case. For example, "onADLoaded"
// becomes "onadloaded" and sets "loadsuccess".
_methodname = _methodname.toLowerCase();
parent.__c.LogImpl("76422539"," loadResult ==>"+_methodname,0);
if (true) break;

case 5:
this.state = 10;
if (_methodname.equals("onadloaded")) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
parent._loadstate_jkmy = "loadsuccess";
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 16;
if (_methodname.equals("onfailed")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
parent._loadstate_jkmy = "loadfail";
if (true) break;

case 16:
this.state = -1;
// The flag is set for success, failure and the "notbegin" case alike, and the final state string
// is returned through "complete".
parent._justdoload = parent.__c.True;
parent.__c.ReturnFromResumableSub(this, parent._loadstate_jkmy);
return;

            }
        }
    }
}
/**
 * Acts on the current load state: "loadsuccess" shows the loaded ad, "loadfail" falls back to the
 * default ad, and any other state only logs. Every path ends by rebuilding the ad object.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _innershow() throws Exception{
ResumableSub_innerShow rsub = new ResumableSub_innerShow(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_innerShow extends BA.ResumableSub {
public ResumableSub_innerShow(com.calnefen.paperReader.adreward parent) {
this.parent = parent;
}
com.calnefen.paperReader.adreward parent;
Object _rrr = null;
com.calnefen.paperReader.uiaddefault _addefault = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Cleared first, so the next doShowAD call loads again instead of reusing this load.
parent._justdoload = parent.__c.False;
parent.__c.LogImpl("76619138"," preloaded "+parent._loadstate_jkmy,0);
if (true) break;

case 1:
this.state = 8;
if ((parent._loadstate_jkmy).equals("loadsuccess")) { 
this.state = 3;
}else if((parent._loadstate_jkmy).equals("loadfail")) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

case 3:
this.state = 8;
// Reset before showing, so a later call cannot show the same loaded ad twice.
parent._loadstate_jkmy = "notbegin";
parent.__c.WaitFor("complete", ba, this, parent._doshowafterloaded());
this.state = 9;
return;
case 9:
this.state = 8;
_rrr = (Object) result[0];
;
 if (true) break;

case 5:
this.state = 8;
parent._loadstate_jkmy = "notbegin";
// loading failed: fall back to the default ad
_addefault = new com.calnefen.paperReader.uiaddefault();
// The default ad receives this instance as its callback object, with an empty event name.
_addefault._initialize(ba,(Object)(parent),"");
parent.__c.WaitFor("complete", ba, this, _addefault._showaddefault2(10));
this.state = 10;
return;
case 10:
this.state = 8;
_rrr = (Object) result[0];
;
 if (true) break;

case 7:
this.state = 8;
parent.__c.LogImpl("76619148"," ot her wi se ",0);
 if (true) break;

case 8:
this.state = -1;
;
// Reached from all three branches, so after any show attempt a fresh, unloaded ad object with a
// reset state replaces the used one.
parent._createadobject();
 if (true) break;

            }
        }
    }
}
/**
 * Entry point for showing. Right after a load it goes straight to innerShow; otherwise it loads,
 * waits for the result and then calls innerShow. For example, on the first call after _initialize,
 * _justdoload is False, so the load runs, sets the flag to True, and innerShow then clears it.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _doshowad() throws Exception{
ResumableSub_doShowAD rsub = new ResumableSub_doShowAD(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_doShowAD extends BA.ResumableSub {
public ResumableSub_doShowAD(com.calnefen.paperReader.adreward parent) {
this.parent = parent;
}
com.calnefen.paperReader.adreward parent;
Object _rr2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// True only while the result of the last xxxDoLoad_waitResult has not yet been used by innerShow.
if (parent._justdoload) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("76684674"," preload ",0);
parent.__c.WaitFor("complete", ba, this, parent._innershow());
this.state = 7;
return;
case 7:
this.state = 6;
_rr2 = (Object) result[0];
;
 if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("76684677"," instant loaded ",0);
// The returned load state is not checked here, because innerShow reads _loadstate_jkmy directly.
parent.__c.WaitFor("complete", ba, this, parent._xxxdoload_waitresult());
this.state = 8;
return;
case 8:
this.state = 6;
_rr2 = (Object) result[0];
parent.__c.WaitFor("complete", ba, this, parent._innershow());
this.state = 9;
return;
case 9:
this.state = 6;
_rr2 = (Object) result[0];
;
 if (true) break;

case 6:
this.state = -1;
parent.__c.LogImpl("76684681","over",0);
;
 if (true) break;

            }
        }
    }
}
/**
 * Calls showAD and then handles listener events one at a time until the ad reports it was closed.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _doshowafterloaded() throws Exception{
ResumableSub_doShowAfterLoaded rsub = new ResumableSub_doShowAfterLoaded(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_doShowAfterLoaded extends BA.ResumableSub {
public ResumableSub_doShowAfterLoaded(com.calnefen.paperReader.adreward parent) {
this.parent = parent;
}
com.calnefen.paperReader.adreward parent;
String _result = "";
String _methodname = "";
Object[] _args = null;
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
parent._adjo_jkmy.RunMethod("showAD",(Object[])(parent.__c.Null));
_result = "";
if (true) break;

case 1:
// keep handling listener events until the ad is closed
this.state = 10;
// The loop ends only on "onadclosed". If that event never arrives, this sub keeps waiting and
// innerShow never reaches the rebuild step.
if (!_result.equals("onadclosed")) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent.__c.WaitFor("adobj_event", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
_methodname = (String) result[0];
_args = (Object[]) result[1];
parent.__c.LogImpl("76553605"," showResult ==>"+_methodname,0);
// Lowercased so that the close and click checks match whatever case the listener method names use.
_result = _methodname.toLowerCase();
if (true) break;

case 4:
this.state = 9;
// The click name is lowercased too, so "onADClicked" matches "onadclicked" in the lowercased event
// name.
if (_result.contains("onADClicked".toLowerCase())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
// On a click, it passes the tick from _gettick_of_afternow(0, ad_clicked_avoidminutes) to
// _setavoidad_expiretime on the object returned by _pub._getadpoint. The loop then goes on waiting
// for the close event.
parent._pub._getadpoint(ba)._setavoidad_expiretime(parent._pub._getadpoint(ba)._gettick_of_afternow(0,parent._pub._netcfg_jkmy.ad_clicked_avoidminutes));
if (true) break;

case 9:
this.state = 1;
;
if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
