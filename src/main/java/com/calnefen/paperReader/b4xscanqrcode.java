/*
 * Runs a B4XPages page that reads a QR code, either live from the camera through cameraclass or
 * from an image the user picks, and hands the decoded text to whoever awaits pageResult.
 * _b4xpage_created builds the layout and points the camera helper at a container panel and at
 * camerascan_result, while appear and disappear start and release the camera. Each exit path
 * (camera hit, decoded picked image, exit button) sets _over and _overdata and then closes the
 * page. pageResult polls _over every 5 ms and returns _overdata. proxy_event separately waits for
 * one named lifecycle event and then calls back a caller's sub.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.uisource.u1;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xscanqrcode extends B4AClass.ImplB4AClass implements BA.SubDelegator {

/**
 * Static, so every instance shares one sub map; the first innerInitialize fills it and later
 * instances reuse it.
 */
private static HashMap<String, Method> htSubs;

/**
 * Must run before any other member, because ba stays null until here; it builds this instance's BA
 * once and then resets the globals through class_globals.
 */
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(ba, this, htSubs, "com.calnefen.paperReader.b4xscanqrcode");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
    }
    // In shell mode _class_globals is called by reflection; otherwise it is raised as the
    // class_globals event, and both routes run the same reset.
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        this.getClass().getMethod("_class_globals", b4xscanqrcode.class).invoke(this, new Object[] {null});
    } else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
}

public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;

/**
 * Created in class_globals but only usable after _createui initializes it and gives it the
 * container panel.
 */
public cameraclass _cx = null;
/**
 * Shared by playok and playerror; each Load replaces whatever sound was loaded before.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _m = null;
/**
 * Stays false until an exit path sets it; pageResult keeps sleeping while it is false.
 */
public boolean _over = false;
/**
 * Holds the decoded text, or "close" when the user left through the exit button.
 */
public String _overdata = "";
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
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Starts the camera on each appearance, so it depends on _createui having already set the
 * container panel and focus mode.
 */
public String  _b4xpage_appear() throws Exception{
_cx._do3initializecamera_atshow_then_waitreadypreview();
return "";
}
/**
 * Never waits, so a close request is answered in the same call with True, letting the page close.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Has only state 0, which logs and returns True; state -1 is the end state every resumable sub
 * reaches.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.calnefen.paperReader.b4xscanqrcode parent) {
this.parent = parent;
}
com.calnefen.paperReader.b4xscanqrcode parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("79306115","B4XPage_CloseRequest",0);
// allow the page to close
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
}
}
}
}
/**
 * The root must be stored before _createui, which clears it and fills it with the new rows.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_createui();
return "";
}
/**
 * Pairs with _b4xpage_appear, so the camera is held only while the page is shown.
 */
public String  _b4xpage_disappear() throws Exception{
_cx._do4releasecamrea_athide();
return "";
}
/**
 * "close" marks a cancelled scan, so callers of pageResult can tell it apart from decoded text.
 */
public String  _btn_click() throws Exception{
_over = anywheresoftware.b4a.keywords.Common.True;
_overdata = "close";
// Closes the page held by the main page as scanqrcodepage, which assumes this instance is that
// page.
b4xpages._closepage(ba,b4xpages._mainpage(ba)._scanqrcodepage);
return "";
}
/**
 * Called by cameraclass under the name passed in _createui; plays the ding before storing the text
 * and closing.
 */
public String  _camerascan_result(String _data) throws Exception{
_playok();
_over = anywheresoftware.b4a.keywords.Common.True;
_overdata = _data;
b4xpages._closepage(ba,b4xpages._mainpage(ba)._scanqrcodepage);
return "";
}
/**
 * Raised for the chooser opened in _imgbtn_click. When _success is false nothing happens, so the
 * page stays open and _over stays false.
 */
public String  _cc_result(boolean _success,String _directory,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
String _s = "";
if (_success) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(_directory,_filename);
_s = _cx._decodefrombmp(_bmp);
// nothing recognised in the chosen image
if ((_s).equals("") || (_s).equals("null")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("未能识别"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("79699347",_directory+"/"+_filename,0);
// Leaves without touching _over, so the page stays open for another try and pageResult keeps
// polling.
if (true) return "";
 };
_playok();
anywheresoftware.b4a.keywords.Common.LogImpl("79699336","xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx",0);
_over = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("79699339",_s,0);
_overdata = _s;
b4xpages._closepage(ba,b4xpages._mainpage(ba)._scanqrcodepage);
 };
return "";
}
/**
 * Resets every piece of state, so a freshly initialized page starts with _over false and empty
 * _overdata.
 */
public String  _class_globals() throws Exception{
// Placeholder only; _b4xpage_created replaces it with the real root view.
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_cx = new cameraclass();
_m = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_over = false;
_overdata = "";
return "";
}
/**
 * Builds three rows through u1 and later finds the panel and buttons by the names in the
 * descriptor strings ("container", "exit", "img"). Its camera calls must follow the layout,
 * because the container panel only exists once the rows are filled into the root.
 */
public String  _createui() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.ButtonWrapper _abtn = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_root.RemoveAllViews();
u1._initialize(ba);
u1._pnladdrow_stringdesc(ba,-1,"-1:pnl@container,,,;");
u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),"30dip:pnl@,,,;45dip:pnl@,,,;-1:pnl@,,,;100dip:btn@exit,btn,退出,;-1:pnl@,,,;45dip:btn@img,imgbtn,,;30dip:pnl@,,,;");
u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),"-1:pnl@,,,;");
// Puts the accumulated rows into the page's root panel, after which the named views can be looked
// up.
u1._pnladdrowover_fillto(ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_root.getObject())));
// Results come back to this object's camerascan_result sub.
_cx._initialize(ba,this,"camerascan_result");
_cx._do1setcontainerpanel_viewpanel(u1._gpnl(ba,"container"));
_cx._do2setfocusmode(anywheresoftware.b4a.keywords.Common.False,100);
// The "mp" event prefix routes media player events to subs named mp_… on this object.
_m.Initialize2(ba,"mp");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Plain white background with 2dip rounded corners.
_cd.Initialize(anywheresoftware.b4a.keywords.constants.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
u1._gbtn(ba,"exit").setBackground(_cd.getObject());
_abtn = new anywheresoftware.b4a.objects.ButtonWrapper();
// The "img" view is rewrapped as a button so its laid-out width and height can be read.
_abtn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(u1._g(ba,"img")));
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Sampling at the button's own width and height loads alphum.png at about the size it is drawn.
_bd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alphum.png",_abtn.getWidth(),_abtn.getHeight()).getObject());
_abtn.setBackground(_bd.getObject());
return "";
}
/**
 * Shows a hint toast and then opens the system picker for any image type. The "CC" prefix makes
 * the answer arrive at _cc_result.
 */
public String  _imgbtn_click() throws Exception{
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("如果识别不出，建议把图片二维码部分截取出来识别"),anywheresoftware.b4a.keywords.Common.False);
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_cc.Initialize("CC");
// The picker shows this dialog title.
_cc.Show(ba,"image/*","Choose image");
return "";
}
/**
 * Plays err.wav only if the asset exists, so a missing file means silence rather than an error.
 */
public String  _playerror() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"err.wav")) { 
_m.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"err.wav");
_m.Play();
 };
return "";
}
/**
 * Plays ding.wav when present, through the same player as _playerror.
 */
public String  _playok() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ding.wav")) { 
_m.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ding.wav");
_m.Play();
 };
return "";
}
/**
 * Callers wait on the returned wrapper. Its value is _overdata once any exit path has set _over.
 */
public Common.ResumableSubWrapper _pageresult() throws Exception{
ResumableSub_pageResult rsub = new ResumableSub_pageResult(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_pageResult extends BA.ResumableSub {
public ResumableSub_pageResult(com.calnefen.paperReader.b4xscanqrcode parent) {
this.parent = parent;
}
com.calnefen.paperReader.b4xscanqrcode parent;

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

// Example: the user taps exit after two sleeps. Both checks in state 1 pass through states 3 and
// 5, then the next check sees _over true, goes to state 4 and returns "close".
case 1:
// poll until the page has a result
this.state = 4;
if (parent._over==anywheresoftware.b4a.keywords.Common.False) {
this.state = 3;
}
break;

case 3:
this.state = 1;
// Sleep suspends this sub for 5 ms; resume then re-enters at state 5, which loops back to the
// check.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,5);
this.state = 5;
return;
case 5:
this.state = 1;
break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._overdata);
return;
}
}
}
}
/**
 * Returns this object, so the call can be chained where the instance is created.
 */
public Object _initialize(BA ba) throws Exception{
        innerInitialize(ba);
        return this;
}
/**
 * Reads two keys from the map: "event" names what to wait for, and "callbacksub" names the sub to
 * call afterwards on _callto.
 */
public Common.ResumableSubWrapper _proxy_event(Object _callto,anywheresoftware.b4a.objects.collections.Map _event_callbacksub) throws Exception{
ResumableSub_proxy_event rsub = new ResumableSub_proxy_event(this,_callto,_event_callbacksub);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_proxy_event extends BA.ResumableSub {
public ResumableSub_proxy_event(com.calnefen.paperReader.b4xscanqrcode parent,Object _callto,anywheresoftware.b4a.objects.collections.Map _event_callbacksub) {
this.parent = parent;
this._callto = _callto;
this._event_callbacksub = _event_callbacksub;
}
com.calnefen.paperReader.b4xscanqrcode parent;
Object _callto;
anywheresoftware.b4a.objects.collections.Map _event_callbacksub;
String _event = "";
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// The event name is read once, before the dispatch below.
_event = BA.ObjectToString(_event_callbacksub.Get((Object)("event")));
break;

case 1:
// pick the event to wait for, by full or short name
this.state = 18;
if ((_event).equals("Activity_Resume") || (_event).equals("ar")) { 
this.state = 3;
}else if((_event).equals("Activity_PermissionResult") || (_event).equals("ap")) { 
this.state = 5;
}else if((_event).equals("B4XPage_PermissionResult") || (_event).equals("bp")) { 
this.state = 7;
}else if((_event).equals("B4XPage_Appear") || (_event).equals("ba")) { 
this.state = 9;
}else if((_event).equals("B4XPage_Disappear") || (_event).equals("bd")) { 
this.state = 11;
}else if((_event).equals("B4XPage_Foreground") || (_event).equals("bf")) { 
this.state = 13;
}else if((_event).equals("B4XPage_Background") || (_event).equals("bb")) { 
this.state = 15;
}else { 
// Unrecognised names are logged and then go straight to state 18, so the callback still fires, but
// without any wait.
this.state = 17;
}
break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("79830419",anywheresoftware.b4a.keywords.Common.GetType(parent),0);
anywheresoftware.b4a.keywords.Common.LogImpl("79830420","********"+anywheresoftware.b4a.keywords.Common.GetType(parent)+"Not Set event in proxy_event"+_event,0);
break;

case 3:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("activity_resume", ba, this, null);
this.state = 19;
return;
case 19:
this.state = 18;
break;

case 5:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", ba, this, null);
this.state = 20;
return;
case 20:
this.state = 18;
// For both permission events, result[0] is the permission string and result[1] is the granted
// flag.
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 7:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 21;
return;
case 21:
this.state = 18;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 9:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_appear", ba, this, null);
this.state = 22;
return;
case 22:
this.state = 18;
break;

case 11:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_disappear", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 18;
break;

case 13:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_foreground", ba, this, null);
this.state = 24;
return;
case 24:
this.state = 18;
break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_background", ba, this, null);
this.state = 25;
return;
case 25:
this.state = 18;
break;

// Every branch ends here. The callback is queued with CallSubDelayed rather than called inline,
// and the sub then returns True.
case 18:
this.state = -1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_callto,BA.ObjectToString(_event_callbacksub.Get((Object)("callbacksub"))));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
}
}
}
}
/**
 * Only B4XPAGE_CREATED is dispatched by this method; any other name gets SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
	return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}

/**
 * Empty lifecycle handlers; proxy_event waits on these same event names.
 */
public void  _activity_permissionresult(String _permission, boolean _result) throws Exception{
return;
}
public void  _activity_resume() throws Exception{
return;
}
public void  _b4xpage_background() throws Exception{
return;
}
public void  _b4xpage_foreground() throws Exception{
return;
}
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
return;
}
}
