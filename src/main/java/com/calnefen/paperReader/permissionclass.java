/*
 * Asks the user for a set of Android runtime permissions and, while any stay denied, steers them
 * to the app's page in system settings. requestPermissions takes a map from permission name to
 * description and requests each permission in turn, showing an explanatory label the first time.
 * It then loops on get_nopermissioncount, showing get_hinttext in a dialog and launching the
 * intent from get_intent_of_permissionsetting. Each pause waits on call2_proxy_event, which passes
 * an event name to the caller's page through its proxy_event sub. initialize must run first, since
 * it creates the BA that every other member uses.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Each instance gets its own BA, created lazily in innerInitialize, while the sub lookup table
 * below is static and shared by all instances.
 */
public class permissionclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map from sub name to reflected method, filled by loadHtSubs for the first instance and
     * handed to every later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so a second initialize call only reruns
        // class_globals and resets the globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.permissionclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.calnefen.paperReader.permissionclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pxxxxxxxxxxx = null;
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
 * Resets per-instance globals and returns an empty string; innerInitialize runs it on every
 * initialize call.
 */
public String  _class_globals() throws Exception{
_pxxxxxxxxxxx = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Builds a yellow, rounded hint card holding a fixed heading, a CRLF and pdesc. It adds the card
 * at the top-left of parent and returns it so the caller can remove it later.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _createhintlbl(anywheresoftware.b4a.objects.ActivityWrapper _parent,String _p,String _pdesc) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"b");
_l.setText(BA.ObjectToCharSequence("权限使用说明："+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))+_pdesc));
_l.setTextSize((float) (16));
_l.setColor(__c.Colors.White);
_l.BringToFront();
_l.setPadding(new int[]{__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10))});
_l.setTextColor(__c.Colors.Black);
// Placed at (0,0) with 100% of the screen width and 130dip height; margins and background are
// applied only after the view is added.
_parent.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (130)));
_uistyle._setmargin(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l.getObject()))),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)));
// The background is a solid RGB(255,250,3) drawable, passed to uistyle with two 20dip values, a
// width of 1 and a light gray border color.
_uistyle._setbackground_drawable_corner_border(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l.getObject()))),_uistyle._createdrawableofcolor(ba,__c.Colors.RGB((int) (255),(int) (250),(int) (3))).getObject(),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (20)),(int) (1),__c.Colors.LightGray);
_l.setGravity(__c.Gravity.CENTER_VERTICAL);
return _l;
}
/**
 * Builds a dialog message of two fixed heading lines and a blank line. Then it adds one "*:" line
 * for each key in map1 that RuntimePermissions.Check reports as not granted.
 */
public String  _get_hinttext(anywheresoftware.b4a.objects.collections.Map _map1) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _tx = "";
int _i = 0;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_tx = "您可能申请权限时选择了“拒绝”"+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))+"<br>";
_tx = _tx+"需要自己进入系统“设置”页，手动开启相关权限！"+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))+"<br>";
{
final int step23 = 1;
final int limit23 = (int) (_map1.getSize()-1);
// With an empty map limit23 is -1, so the body never runs and only the headings are returned.
for (_i = (int) (0) ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
if (_rp.Check(BA.ObjectToString(_map1.GetKeyAt(_i)))==__c.False) { 
_tx = _tx+"&nbsp;*:"+BA.ObjectToString(_map1.GetValueAt(_i))+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))+"<br>";
 };
 }
};
// The "<br>" and "&nbsp;" markers are stripped, so the text holds only CRLF breaks. For example,
// one denied entry with description "camera" yields the headings plus a line "*:camera".
return _tx.replace("<br>","").replace("&nbsp;","");
}
/**
 * Returns an intent that opens this app's details page in system settings, reading the package
 * name from the static BA.packageName field through JavaObject reflection.
 */
public anywheresoftware.b4a.objects.IntentWrapper  _get_intent_of_permissionsetting() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _package_name = "";
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.BA");
_package_name = BA.ObjectToString(_jo.GetField("packageName"));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS","package:"+_package_name);
// Intent.FLAG_ACTIVITY_NEW_TASK
_intent.setFlags((int) (0x10000000));
return _intent;
}
/**
 * Counts the keys of permissionmap whose permission Check reports as not granted; an empty map
 * gives 0. requestPermissions uses this count as its retry condition and its final verdict.
 */
public int  _get_nopermissioncount(anywheresoftware.b4a.objects.collections.Map _permissionmap) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
int _i = 0;
int _r = 0;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_r = (int) (0);
{
final int step30 = 1;
final int limit30 = (int) (_permissionmap.getSize()-1);
for (_i = (int) (0) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30)) ) {
if (_rp.Check(BA.ObjectToString(_permissionmap.GetKeyAt(_i)))==__c.False) { 
_r = (int) (_r+1);
 };
 }
};
return _r;
}
/**
 * Must be called before any other member, because ba stays null until innerInitialize sets it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender and reports that no sub is dispatched through this delegate.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty bodies whose names match the msgbox_result and complete events that the resumable subs
 * below wait on.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public void  _complete(Object _rst) throws Exception{
}
// Forwards an event to the module's proxy_event sub and waits for its result.
public Common.ResumableSubWrapper  _call2_proxy_event(final Object _module,final String _event_ar_ap_bp_bd_bf_bb) throws Exception{
ResumableSub_call2_proxy_event rsub = new ResumableSub_call2_proxy_event(this,_module,_event_ar_ap_bp_bd_bf_bb);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind call2_proxy_event: each resume call runs states until a WaitFor or a
 * return, and the fields keep values between resumes.
 */
public static class ResumableSub_call2_proxy_event extends BA.ResumableSub {
public ResumableSub_call2_proxy_event(com.calnefen.paperReader.permissionclass parent,Object _module,String _event_ar_ap_bp_bd_bf_bb) {
this.parent = parent;
this._module = _module;
this._event_ar_ap_bp_bd_bf_bb = _event_ar_ap_bp_bd_bf_bb;
}
com.calnefen.paperReader.permissionclass parent;
Object _module;
String _event_ar_ap_bp_bd_bf_bb;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _su = null;
Object _rst = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_su = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
if (true) break;

case 1:
this.state = 4;
// A module without proxy_event only gets a log line and the sub returns Null at once.
if (!parent.__c.SubExists(ba,_module,"proxy_event")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.LogImpl("787621635","********"+parent.__c.GetType(_module)+"proxy_event  not exists",0);
parent.__c.ReturnFromResumableSub(this,null);
return;

case 4:
this.state = -1;
// Calls the module's proxy_event with this permissionclass and a map of event (the lowercased
// event name) and callbacksub ("sub" plus a Rnd(1, 999) number). The result is cast to a
// ResumableSub, so proxy_event is expected to be resumable.
_su = (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), (anywheresoftware.b4a.BA.ResumableSub)(parent.__c.CallSubNew3(ba,_module,"proxy_event",parent,parent.__c.createMap(new Object[]{(Object)("event"),(Object)(_event_ar_ap_bp_bd_bf_bb.toLowerCase()),(Object)("callbacksub"),(Object)("sub"+BA.NumberToString(parent.__c.Rnd((int) (1),(int) (999))))}))));
// Control returns to the caller here; when proxy_event completes, resume re-enters at state 5 with
// its return value in result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(_su));
this.state = 5;
return;
case 5:
this.state = -1;
// Whatever proxy_event returned is passed back unchanged to the sub waiting on this one.
_rst = result[0];
parent.__c.ReturnFromResumableSub(this,_rst);
return;

            }
        }
    }
}
// Requests each permission in turn, then keeps offering the settings page until all are granted or the user declines.
public Common.ResumableSubWrapper  _requestpermissions(final Object _ab4xpage,final anywheresoftware.b4a.objects.collections.Map _permissiondescmap) throws Exception{
ResumableSub_requestPermissions rsub = new ResumableSub_requestPermissions(this,_ab4xpage,_permissiondescmap);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind requestPermissions. States 35, 3 to 13 and 36 form the per-permission loop,
 * 14 to 28 the settings retry loop, and 29 to 33 the final result. Loop bounds and locals are
 * fields so they survive between resume calls.
 */
public static class ResumableSub_requestPermissions extends BA.ResumableSub {
public ResumableSub_requestPermissions(com.calnefen.paperReader.permissionclass parent,Object _ab4xpage,anywheresoftware.b4a.objects.collections.Map _permissiondescmap) {
this.parent = parent;
this._ab4xpage = _ab4xpage;
this._permissiondescmap = _permissiondescmap;
}
int limit2;
int step2;
com.calnefen.paperReader.permissionclass parent;
Object _ab4xpage;
anywheresoftware.b4a.objects.collections.Map _permissiondescmap;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
int _i = 0;
String _permissionfirstfile = "";
boolean _isneedshowhint_atfirtapply = false;
anywheresoftware.b4a.objects.LabelWrapper _hintlblx = null;
Object _rst = null;
int _resultx = 0;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
if (true) break;

case 1:
// State 14 is stored as the loop's exit target before state 35 tests i. With an empty map limit2
// is -1, the loop is skipped, get_nopermissioncount gives 0 and the sub returns true.
this.state = 14;
step2 = 1;
limit2 = (int) (_permissiondescmap.getSize()-1);
_i = (int) (0) ;
this.state = 35;
if (true) break;

case 3:
this.state = 4;
// One marker file per permission name in the internal directory; for example, key
// android.permission.CAMERA gives permission_android.permission.CAMERA.ini.
_permissionfirstfile = "permission_"+BA.ObjectToString(_permissiondescmap.GetKeyAt(_i))+".ini";
// The hint is shown only while no marker file exists for this permission, that is, on its first
// request.
_isneedshowhint_atfirtapply = parent.__c.Not(parent.__c.File.Exists(parent.__c.File.getDirInternal(),_permissionfirstfile));
// A blank label is created either way, so _hintlblx is never null, and RemoveView is called only
// when the real hint was built.
_hintlblx = new anywheresoftware.b4a.objects.LabelWrapper();
 if (true) break;

case 4:
this.state = 7;
if (_isneedshowhint_atfirtapply) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The hint goes onto the native parent of the B4XPages main page, with the map value as its
// description.
_hintlblx = parent._createhintlbl(parent._b4xpages._getnativeparent(ba,parent._b4xpages._mainpage(ba)),BA.ObjectToString(_permissiondescmap.GetKeyAt(_i)),BA.ObjectToString(_permissiondescmap.GetValueAt(_i)));
// The marker is written at once, so later calls show no hint even if this request is denied.
parent.__c.File.WriteString(parent.__c.File.getDirInternal(),_permissionfirstfile,"a");
 if (true) break;

case 7:
this.state = 8;
// After CheckAndRequest the sub waits on the page's proxy_event for event "bp", not on a
// permission result, and keeps the value in _rst.
_rp.CheckAndRequest(ba,BA.ObjectToString(_permissiondescmap.GetKeyAt(_i)));
parent.__c.WaitFor("complete", ba, this, parent._call2_proxy_event(_ab4xpage,"bp"));
this.state = 37;
return;
case 37:
this.state = 8;
_rst = result[0];
if (true) break;

case 8:
this.state = 13;
// The hint is removed only on the pass that created it.
if (_isneedshowhint_atfirtapply) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 13;
_hintlblx.RemoveView();
 if (true) break;

case 13:
this.state = 36;
 if (true) break;

case 14:
this.state = 29;
// Repeats while any permission in the map is still denied; each pass ends in state 28 and comes
// back here.
if (parent._get_nopermissioncount(_permissiondescmap)>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// The message comes from get_hinttext; the positive button leads to settings. The final False
// makes the dialog non-cancelable, so a button must be pressed.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(parent._get_hinttext(_permissiondescmap)),BA.ObjectToCharSequence("权限不足"),"立即设置","暂不考虑","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null)),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 38;
return;
case 38:
this.state = 17;
// The pressed button arrives as an Integer and is compared against DialogResponse.POSITIVE.
_resultx = (Integer) result[0];
if (true) break;

case 17:
this.state = 28;
// Any answer other than the positive button ends the sub with false without rechecking.
if (_resultx!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 28;
parent.__c.ReturnFromResumableSub(this,false);
return;

case 21:
this.state = 22;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent = parent._get_intent_of_permissionsetting();
if (true) break;

case 22:
this.state = 27;
// If no activity can handle the settings intent, a warning is shown, and the sub returns false
// once the warning is dismissed.
if (!parent._uxt._isintentappexists(ba,_intent)) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("因手机厂商Rom差异，跳转到权限设置页面失败，请自行 打开系统设置/应用管理，设置正常运行所需要的权限"),BA.ObjectToCharSequence("警示"),ba);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 39;
return;
case 39:
this.state = 27;
_resultx = (Integer) result[0];
parent.__c.ReturnFromResumableSub(this,false);
return;

case 26:
this.state = 27;
parent.__c.StartActivity(ba,(Object)(_intent.getObject()));
// After opening settings it waits for the page's proxy_event with event "ba", then falls through
// to the short sleep and rechecks every permission.
parent.__c.WaitFor("complete", ba, this, parent._call2_proxy_event(_ab4xpage,"ba"));
this.state = 40;
return;
case 40:
this.state = 27;
_rst = result[0];
parent.__c.LogImpl("787556126","权限页返回",0);
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 14;
// The 5 ms Sleep yields to the message loop before state 14 evaluates the count again.
parent.__c.Sleep(ba,this,(int) (5));
this.state = 41;
return;
case 41:
this.state = 14;
 if (true) break;

case 29:
this.state = 34;
// Returns true when every permission in the map is granted and false otherwise.
if (parent._get_nopermissioncount(_permissiondescmap)==0) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
parent.__c.ReturnFromResumableSub(this,true);
return;

case 33:
this.state = 34;
parent.__c.ReturnFromResumableSub(this,false);
return;

case 34:
this.state = -1;
 if (true) break;

case 35:
this.state = 14;
// Loop test for a step of 1: it goes to state 3 while i <= limit2 and otherwise keeps the exit
// state 14 set just above.
if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) this.state = 3;
if (true) break;

case 36:
this.state = 35;
// Moves to the next map entry after any hint from this pass has been removed.
_i = ((int)(0 + _i + step2)) ;
if (true) break;

            }
        }
    }
}
}
