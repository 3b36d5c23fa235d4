/*
 * Provides Android UI helper flows for an activity: checking declared and runtime permissions,
 * guiding the user through a permission activity and the system settings page, privacy-consent
 * dialogs built from HTML, and a small in-dialog browser. Each long flow is a resumable sub: the
 * public method builds a ResumableSub state machine, runs it up to its first Wait For and returns
 * a wrapper that callers wait on with "complete". Other activities are opened through
 * _runactivity, which hands the work to a runActivityServer sub in the current activity's module
 * and waits for that sub to call back the waiter event, as _runactivityserver does. Web views
 * created here record visited URLs through _uiweb_overrideurl, and the temp browser's back button
 * reads that list from the shared _tmpweb. _initialize must run before any other member, because
 * it creates the BA that every flow uses.
 */
package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance gets its own BA linked to the caller's BA, while the sub-name-to-Method table is
 * static and shared by every instance of the class.
 */
public class uiclassfuncs 
	extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled by reflection on the first initialization of any instance and reused by all later
     * instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA is created only when this instance has none, so a repeated _initialize keeps the same
	 * BA. The class_globals step below sits outside that check, so every call resets _pppp,
	 * _tmpweb and _jo.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.uiclassfuncs");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
                // In shell mode class_globals is called through reflection with a null argument;
                // otherwise it is raised as an event through the BA.
                if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4a.uisource.uiclassfuncs.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 
    /**
     * Stores the sender so Sender(ba) can find it, then answers SubNotFound for every name; no sub
     * is dispatched from here.
     */
    @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pppp = null;
/**
 * Web view of the most recent temp browser; each _tempbrowser2 call replaces it, and its history
 * list drives that browser's back button.
 */
public b4a.uisource.uiwebview _tmpweb = null;
public anywheresoftware.b4j.object.JavaObject _jo = null;
public b4a.example.dateutils _dateutils = null;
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
public b4a.uisource.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs on every initialization and rebuilds the three object fields, replacing any earlier
 * instances.
 */
public String  _class_globals() throws Exception{
_pppp = new anywheresoftware.b4a.objects.PanelWrapper();
_tmpweb = new b4a.uisource.uiwebview();
_jo = new anywheresoftware.b4j.object.JavaObject();
return "";
}
// Event stubs; the events themselves are consumed by Wait For in the resumable subs.
public void  _activity_resume() throws Exception{
}
/**
 * Returns the text between the first _p1 and the first _p2 that follows it, or "" when either is
 * missing. Example: "x]a[b]c" with "[" and "]" cuts to "b]c" after the first "[", then to "b"; the
 * earlier "]" is ignored because the search restarts after _p1.
 */
public String  _getbetween(String _mystr,String _p1,String _p2) throws Exception{
if (_mystr.indexOf(_p1)<0) return "";
_mystr = _mystr.substring(_mystr.indexOf(_p1)+_p1.length());
if (_mystr.indexOf(_p2)<0) return "";
_mystr = _mystr.substring(0,_mystr.indexOf(_p2));
return _mystr;
}
/**
 * Must be called before any other member, since every flow relies on the BA set up here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Returns True only when every permission the package requests passes RuntimePermissions.Check.
 * The loop does not stop at the first denied permission, so each missing one is logged. An empty
 * list gives limit4 = -1, the loop body never runs and the result stays True.
 */
public boolean  _menifest_checkallpermissions() throws Exception{
boolean _rst = false;
anywheresoftware.b4a.objects.collections.List _lsperm = null;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
int _i = 0;
_rst = anywheresoftware.b4a.keywords.Common.True;
_lsperm = new anywheresoftware.b4a.objects.collections.List();
// The list built above is replaced by the one read from the package; a null result counts as all
// granted.
_lsperm = _menifest_getallpermissions();
if (_lsperm== null) { 
return anywheresoftware.b4a.keywords.Common.True;};
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_lsperm.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_rp.Check(BA.ObjectToString(_lsperm.Get(_i)))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("539387144",BA.ObjectToString(_lsperm.Get(_i))+"  权限未获取 FALSE",0);
_rst = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
return _rst;
}
/**
 * Reads this app's package name from the static BA.packageName field, then uses Reflection to call
 * context.getPackageManager().getPackageInfo(name, flags) and copies its requestedPermissions
 * array into a new List.
 */
public anywheresoftware.b4a.objects.collections.List  _menifest_getallpermissions() throws Exception{
anywheresoftware.b4a.objects.collections.List _lsperm = null;
anywheresoftware.b4j.object.JavaObject _joba = null;
String _packagname = "";
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String[] _permission = null;
_lsperm = new anywheresoftware.b4a.objects.collections.List();
_lsperm.Initialize();
_joba = new anywheresoftware.b4j.object.JavaObject();
_joba.InitializeStatic("anywheresoftware.b4a.BA");
_packagname = BA.ObjectToString(_joba.GetField("packageName"));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getPackageManager");
// 4096 is PackageManager.GET_PERMISSIONS
_r.Target = _r.RunMethod4("getPackageInfo",new Object[]{(Object)(_packagname),(Object)(4096)},new String[]{"java.lang.String","java.lang.int"});
_permission = new String[(int) (0)];
java.util.Arrays.fill(_permission,"");
// requestedPermissions holds the permissions the package declares, whether or not they have been
// granted yet.
_permission = (String[]) (_r.GetField("requestedPermissions"));
_lsperm.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_permission));
return _lsperm;
}
/**
 * Shows a fixed message box and returns False without requesting any permission.
 */
public boolean  _menifest_requestallpermissions() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("请复制提示代码，只适用测试"),BA.ObjectToCharSequence(""),ba);
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Starts the permission flow and returns at its first wait. Keys of the map are permission names
 * and values are the descriptions shown to the user. The wrapper completes with True when all are
 * granted, False when the user declines, and otherwise with the grant state after the settings
 * page closes.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _permissionlist_docheckrequest_needdeclareactivity(anywheresoftware.b4a.objects.collections.Map _permission_name_desc_list,boolean _ismustgetallpermission) throws Exception{
ResumableSub_permissionList_doCheckRequest_needDeclareActivity rsub = new ResumableSub_permissionList_doCheckRequest_needDeclareActivity(this,_permission_name_desc_list,_ismustgetallpermission);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Keeps the sub's locals as fields so they survive each Wait For. resume() loops over a switch on
 * state: every block sets the next state and breaks, and a Wait For sets the state to resume at
 * and returns. States 49/50 and 52/53 are the test and increment of the two for loops.
 */
public static class ResumableSub_permissionList_doCheckRequest_needDeclareActivity extends BA.ResumableSub {
public ResumableSub_permissionList_doCheckRequest_needDeclareActivity(b4a.uisource.uiclassfuncs parent,anywheresoftware.b4a.objects.collections.Map _permission_name_desc_list,boolean _ismustgetallpermission) {
this.parent = parent;
this._permission_name_desc_list = _permission_name_desc_list;
this._ismustgetallpermission = _ismustgetallpermission;
}
b4a.uisource.uiclassfuncs parent;
anywheresoftware.b4a.objects.collections.Map _permission_name_desc_list;
boolean _ismustgetallpermission;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
int _i = 0;
String _curpermission = "";
anywheresoftware.b4a.objects.IntentWrapper _destintent = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _ru = null;
boolean _rstx = false;
String _s = "";
String _hinttitle = "";
String _buttonstr = "";
b4a.uisource.uidialog _dlg = null;
b4a.uisource.uiwebview _w = null;
String _url = "";
anywheresoftware.b4j.object.JavaObject _bottomlayerbg = null;
anywheresoftware.b4j.object.JavaObject _titlebarbg = null;
anywheresoftware.b4j.object.JavaObject _buttonbarbg = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
String _clicktxt = "";
anywheresoftware.b4j.object.JavaObject _joba = null;
String _thispkgname = "";
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rub = null;
Object _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

// Creates the single map that is refilled for each permission and handed to the permission
// activity.
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("539911426","---------a ",0);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Clear();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_i = 0;
if (true) break;

case 1:
//for
this.state = 10;
step4 = 1;
// Example: a map of 3 permissions gives limit4 = 2, so _i runs 0, 1, 2; an empty map gives -1 and
// jumps straight to state 10.
limit4 = (int) (_permission_name_desc_list.getSize()-1);
_i = (int) (0) ;
this.state = 49;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
// An already granted permission skips the request and goes straight to the loop increment.
if (_rp.Check(BA.ObjectToString(_permission_name_desc_list.GetKeyAt(_i)))==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
// already granted: go on with the next permission
this.state = 50;
if (true) break;

case 9:
this.state = 50;
// Publishes {name, desc} under "requestpermissioninfo" through _pubdata before launching the
// permission activity. Example: key CAMERA with value "take photos" gives name=CAMERA, desc="take
// photos". The same map object is overwritten on the next pass, so the activity must read it while
// it is running.
_curpermission = BA.ObjectToString(_permission_name_desc_list.GetKeyAt(_i));
_mp.Put((Object)("name"),(Object)(_curpermission));
_mp.Put((Object)("desc"),(Object)(_permission_name_desc_list.GetDefault((Object)(_curpermission),(Object)(""))));
parent._pubdata._put(ba,"requestpermissioninfo",(Object)(_mp.getObject()));
_destintent = new anywheresoftware.b4a.objects.IntentWrapper();
_destintent = parent._uxt._getintent_of_actvity_byclasspath(ba,anywheresoftware.b4a.keywords.Common.Application.getPackageName(),"b4a.uisource.uipermissionactivity");
_ru = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// Animation style 0 means no transition; the flow pauses on "complete" until the launched activity
// returns.
_ru = parent._runactivity(_destintent.getObject(),(int) (0));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_ru));
this.state = 51;
return;
case 51:
this.state = 50;
_rstx = (Boolean) result[0];
if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.LogImpl("539911445","---------ab ",0);
if (true) break;

case 11:
//if
this.state = 16;
// _permissionlist_isallgranted returns a String, so it is compared with True turned into a String,
// not with a boolean.
if (parent._permissionlist_isallgranted(_permission_name_desc_list).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 16;
parent.__c.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 16:
this.state = 17;
_s = "";
// The message is rendered by a web view, so each line ends with CR LF for plain text and <br> for
// HTML.
_s = "您可能申请权限时选择了“拒绝”"+anywheresoftware.b4a.keywords.Common.Chr((int) (13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"<br>";
_s = _s+"需要自己进入系统“设置”页，手动开启相关权限！"+anywheresoftware.b4a.keywords.Common.Chr((int) (13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+anywheresoftware.b4a.keywords.Common.Chr((int) (13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"<br>";
if (true) break;

case 17:
//for
this.state = 26;
step10 = 1;
limit10 = (int) (_permission_name_desc_list.getSize()-1);
_i = (int) (0) ;
this.state = 52;
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//if
this.state = 25;
// Only permissions still denied after the request pass are listed, each as "&nbsp;*:" followed by
// its description (the map value, not the name).
if (_rp.Check(BA.ObjectToString(_permission_name_desc_list.GetKeyAt(_i)))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 25;
_s = _s+"&nbsp;*:"+BA.ObjectToString(_permission_name_desc_list.GetValueAt(_i))+anywheresoftware.b4a.keywords.Common.Chr((int) (13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"<br>";
if (true) break;

case 25:
this.state = 53;
if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("539911455","---------ac ",0);
_hinttitle = "权限不足";
// The second label depends on the flag: "暂不考虑" lets the caller go on without the permissions,
// while in must-have mode it is "退出应用". States 31 and 37 test these exact strings, so the labels
// and those checks must change together.
_buttonstr = "立即设置,暂不考虑";
if (true) break;

case 27:
//if
this.state = 30;
if (_ismustgetallpermission) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_hinttitle = "权限不足，无法继续";
_buttonstr = "立即设置,退出应用";
if (true) break;

case 30:
this.state = 31;
_dlg = new b4a.uisource.uidialog();
anywheresoftware.b4a.keywords.Common.LogImpl("539911464","---------ad ",0);
// The dialog raises its button clicks as "dlgrights_click", which the Wait For below listens for.
_dlg._initialize(ba,parent,"dlgrights_click");
_dlg._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._uxt._getactivity_aspanel(ba).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),(float) (0.85),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)));
_dlg._add2_titlebar(_hinttitle,"","");
_dlg._add3_clientpanel_bottombar(_buttonstr);
anywheresoftware.b4a.keywords.Common.LogImpl("539911471","---------ae ",0);
_w = new b4a.uisource.uiwebview();
// The "web" event prefix is why the wait below is on "web_pagefinished"; the dialog is styled and
// shown only after the message page has loaded.
_w._initialize(ba,parent,_dlg._clientpanel,"web",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.False);
_w._webview.LoadHtml(_s);
anywheresoftware.b4a.keywords.Common.WaitFor("web_pagefinished", ba, this, null);
this.state = 54;
return;
case 54:
this.state = 31;
_url = (String) result[0];
_bottomlayerbg = new anywheresoftware.b4j.object.JavaObject();
_titlebarbg = new anywheresoftware.b4j.object.JavaObject();
_buttonbarbg = new anywheresoftware.b4j.object.JavaObject();
_bottomlayerbg.setObject(parent._uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
// The title bar reuses the bottom layer's white drawable instead of building a second one.
_titlebarbg = _bottomlayerbg;
_buttonbarbg.setObject(parent._uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
_dlg._showxx(_bottomlayerbg,_titlebarbg,_buttonbarbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
anywheresoftware.b4a.keywords.Common.LogImpl("539911481","---------af ",0);
// The wait is filtered to _dlg as sender; the text of the clicked button chooses the branch that
// follows.
anywheresoftware.b4a.keywords.Common.WaitFor("dlgrights_click", ba, this, (Object)(_dlg));
this.state = 55;
return;
case 55:
this.state = 31;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_clicktxt = _b.getText();
_dlg._free();
anywheresoftware.b4a.keywords.Common.LogImpl("539911492","zzzz",0);
if (true) break;

case 31:
//if
this.state = 36;
// Declining returns False right away, and the settings page is not opened.
if (_clicktxt.equals("暂不考虑")) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 36;
parent.__c.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 36:
this.state = 37;
if (true) break;

case 37:
//if
this.state = 42;
// The exit label ends the application; a click on any other label, such as "立即设置", falls through
// to the settings step.
if (_clicktxt.equals("退出应用")) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 42;
anywheresoftware.b4a.keywords.Common.ExitApplication();
if (true) break;

case 42:
this.state = 43;
_joba = new anywheresoftware.b4j.object.JavaObject();
_joba.InitializeStatic("anywheresoftware.b4a.BA");
_thispkgname = BA.ObjectToString(_joba.GetField("packageName"));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// Builds an intent for this app's system details page using a "package:" URI made from the package
// name.
_intent.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS","package:"+_thispkgname);
// FLAG_ACTIVITY_NEW_TASK
_intent.setFlags((int) (0x10000000));
if (true) break;

case 43:
//if
this.state = 48;
// When no app can handle the settings intent, the user is told to open settings by hand and the
// flow returns False.
if (parent._uxt._isintentappexists(ba,_intent)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 48;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("因手机厂商Rom差异，跳转到权限设置页面失败，请自行 打开系统设置/应用管理，设置正常运行所需要的权限"),BA.ObjectToCharSequence("警示"),ba);
parent.__c.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = -1;
_rub = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// Animation style 1 gives a fade transition; after the settings page closes, the grant state is
// checked again.
_rub = parent._runactivity(_intent.getObject(),(int) (1));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rub));
this.state = 56;
return;
case 56:
this.state = -1;
_rs = result[0];
// Handed back as a Boolean, like the other paths.
parent.__c.ReturnFromResumableSub(this,(Object)(BA.ObjectToBoolean(parent._permissionlist_isallgranted(_permission_name_desc_list))));
return;

// Loop test for the first loop: with step 1 it continues while _i <= limit4 (state 3 runs the
// body), otherwise state 10 follows the loop.
case 49:
//for
this.state = 10;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
if (true) break;

case 50:
this.state = 49;
// Increment for the first loop; the following break returns to the test in state 49.
_i = ((int)(0 + _i + step4)) ;
if (true) break;

// Same test for the second loop over the map, using its own step and limit so the first loop's
// values are kept.
case 52:
//for
this.state = 26;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 19;
if (true) break;

case 53:
this.state = 52;
_i = ((int)(0 + _i + step10)) ;
if (true) break;

            }
        }
    }
/**
 * Loop bounds are fields rather than locals because resume() returns at every Wait For and local
 * variables would be lost.
 */
int step4;
int limit4;
int step10;
int limit10;
}
/**
 * Returns "true" or "false" as text. It stops at the first permission that fails Check and logs
 * only that one; an empty map gives "true".
 */
public String  _permissionlist_isallgranted(anywheresoftware.b4a.objects.collections.Map _permission_name_desc_list) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
int _i = 0;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_permission_name_desc_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_rp.Check(BA.ObjectToString(_permission_name_desc_list.GetKeyAt(_i)))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("539845893",BA.ObjectToString(_permission_name_desc_list.GetKeyAt(_i))+" FALSE",0);
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Starts another activity through the current activity's runActivityServer sub. The first argument
 * is passed to StartActivity, either an intent or an activity. The style picks the transition: 0
 * none, 1 fade, any other value keeps the default. The wrapper completes with True after the
 * server calls back, or with null when the server sub is missing.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _runactivity(Object _destactivity_orindent,int _animatestyle) throws Exception{
ResumableSub_runActivity rsub = new ResumableSub_runActivity(this,_destactivity_orindent,_animatestyle);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds the launch arguments and the current activity's name across the single wait on the
 * server's callback.
 */
public static class ResumableSub_runActivity extends BA.ResumableSub {
public ResumableSub_runActivity(b4a.uisource.uiclassfuncs parent,Object _destactivity_orindent,int _animatestyle) {
this.parent = parent;
this._destactivity_orindent = _destactivity_orindent;
this._animatestyle = _animatestyle;
}
b4a.uisource.uiclassfuncs parent;
Object _destactivity_orindent;
int _animatestyle;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _curactivityclassname = "";
Object[] _xparams = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = 1;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The activity object's toString has the form ClassName@hash, for example
// "b4a.uisource.main@1f2e3d", which is cut down to "main" below.
_curactivityclassname = BA.ObjectToString(_r.GetActivity(ba));
anywheresoftware.b4a.keywords.Common.LogImpl("539976963","curActivity  :ClassName "+BA.ObjectToString(_r.GetActivity(ba)),0);
// keep only the simple class name between the last '.' and the '@'
_curactivityclassname = _curactivityclassname.substring((int) (_curactivityclassname.lastIndexOf(".")+1),(int) (_curactivityclassname.lastIndexOf("@")));
// The target and the style travel together in one Object[2]; the server reads index 0 as the
// target and index 1 as the style. The placeholder objects created in the loop are overwritten at
// once.
_xparams = new Object[(int) (2)];
{
int d0 = _xparams.length;
for (int i0 = 0;i0 < d0;i0++) {
_xparams[i0] = new Object();
}
}
;
_xparams[(int) (0)] = _destactivity_orindent;
_xparams[(int) (1)] = (Object)(_animatestyle);
if (true) break;

case 1:
//if
this.state = 4;
// Module lookups use the lowercased name; without a runActivityServer sub the user sees an error
// box and the wrapper completes with null.
if (anywheresoftware.b4a.keywords.Common.Not((anywheresoftware.b4a.keywords.Common.SubExists(ba,_curactivityclassname.toLowerCase(),"runActivityServer")))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_curactivityclassname.toLowerCase()+"runActivityServer  Not Defined,Please Copy and paste it"),BA.ObjectToCharSequence("Error"),ba);
parent.__c.ReturnFromResumableSub(this,null);
return;

case 4:
this.state = -1;
// Passes the packed arguments, this instance as the callback target and the waiter name. The
// server shown below answers through CallSubDelayed, so its event is queued and reaches this Wait
// For after it is registered; the waited name is the lowercased form of the one sent.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_curactivityclassname,"runActivityServer",new Object[]{(Object)(_xparams),(Object)(parent),(Object)("waiter_of_runActivityServer")});
anywheresoftware.b4a.keywords.Common.WaitFor("waiter_of_runactivityserver", ba, this, null);
this.state = 5;
return;
case 5:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("539976981","backed to waiter_of_runActivityServer",0);
parent.__c.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

            }
        }
    }
}
/**
 * Server side of _runactivity, written to match the three arguments that CallSubNew2 sends: the
 * packed [target, style] array, the object to call back and the name of the sub to call on it.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _runactivityserver(Object[] _params) throws Exception{
ResumableSub_runActivityServer rsub = new ResumableSub_runActivityServer(this,_params);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_runActivityServer extends BA.ResumableSub {
public ResumableSub_runActivityServer(b4a.uisource.uiclassfuncs parent,Object[] _params) {
this.parent = parent;
this._callArgs = _params;
}
b4a.uisource.uiclassfuncs parent;
Object[] _callArgs;
Object[] _params = null;
Object _callbackobject = null;
String _callbackwaitername = "";
Object _destactivity_orindent = null;
int _animatestyle = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = 1;
// _callArgs[0] is the inner array packed by _runactivity; [1] and [2] name the callback object and
// sub.
_params = (Object[])(_callArgs[(int) (0)]);
_callbackobject = new Object();
_callbackwaitername = "";
_callbackobject = _callArgs[(int) (1)];
_callbackwaitername = BA.ObjectToString(_callArgs[(int) (2)]);
_destactivity_orindent = _params[(int) (0)];
_animatestyle = (int)(BA.ObjectToNumber(_params[(int) (1)]));
anywheresoftware.b4a.keywords.Common.LogImpl("540042505","activity started ",0);
// The transition has to be overridden on the current activity right after StartActivity, so
// Reflection is pointed at that activity here.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_destactivity_orindent);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivity(ba);
if (true) break;

case 1:
//select
this.state = 8;
// switchObjectToInt maps style 0 to the first branch and 1 to the second; every other value takes
// the default branch, which applies no override.
switch (BA.switchObjectToInt(_animatestyle,(int) (0),(int) (1))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
default: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 8;
// no transition animation
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(0),(Object)(0)},new String[]{"java.lang.int","java.lang.int"});
if (true) break;

case 5:
this.state = 8;
// Uses the platform's standard fade-in and fade-out animations.
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(android.R.anim.fade_in),(Object)(android.R.anim.fade_out)},new String[]{"java.lang.int","java.lang.int"});
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
// activity_resume is raised when the user comes back to the calling activity, which marks the
// started activity as finished.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_resume", ba, this, null);
this.state = 9;
return;
case 9:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("540042522","activity backed ",0);
// Tells the caller, through a queued call, that the round trip has finished; the waiter sub
// receives no arguments.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_callbackobject,_callbackwaitername);
if (true) break;

            }
        }
    }
}
public void  _waiter_of_runactivityserver() throws Exception{
}
/**
 * Shows the first privacy-consent dialog. The first argument is an asset file name whose content
 * is used as HTML, or the HTML itself when no such asset exists. Any "[websitelink]" in it becomes
 * _links. "同意" completes with True; any other button opens the second dialog and returns that
 * dialog's result. _isshoweverytimes is only passed on to _showdeclare2.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showdeclare1(String _htmlfilename_inassets,String _htmlfilename_inassets_notagree,String _links,boolean _isshoweverytimes) throws Exception{
ResumableSub_showDeclare1 rsub = new ResumableSub_showDeclare1(this,_htmlfilename_inassets,_htmlfilename_inassets_notagree,_links,_isshoweverytimes);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_showDeclare1 extends BA.ResumableSub {
public ResumableSub_showDeclare1(b4a.uisource.uiclassfuncs parent,String _htmlfilename_inassets,String _htmlfilename_inassets_notagree,String _links,boolean _isshoweverytimes) {
this.parent = parent;
this._htmlfilename_inassets = _htmlfilename_inassets;
this._htmlfilename_inassets_notagree = _htmlfilename_inassets_notagree;
this._links = _links;
this._isshoweverytimes = _isshoweverytimes;
}
b4a.uisource.uiclassfuncs parent;
String _htmlfilename_inassets;
String _htmlfilename_inassets_notagree;
String _links;
boolean _isshoweverytimes;
b4a.uisource.uidialog _dlg = null;
anywheresoftware.b4j.object.JavaObject _bottomlayerbg = null;
anywheresoftware.b4j.object.JavaObject _titlebarbg = null;
anywheresoftware.b4j.object.JavaObject _buttonbarbg = null;
b4a.uisource.uiwebview _myweb = null;
String _url = "";
String _clickbtntxt = "";
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
Object _o = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _ru = null;
boolean _rst1 = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
// When the asset is missing, the argument is kept and used as literal HTML.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_htmlfilename_inassets)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_htmlfilename_inassets = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_htmlfilename_inassets);
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 10;
// An empty links string is replaced by default links to two asset pages, user agreement and
// privacy policy.
if (_links.equals("")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_links = ("<a href=\"assets://usertreaty.html\">《用户协议》</a>、<a href=\"assets://privatepolicy.html\">《隐私政策与权限》</a>");
if (true) break;

case 10:
this.state = 11;
_htmlfilename_inassets = _htmlfilename_inassets.replace("[websitelink]",_links);
_dlg = new b4a.uisource.uidialog();
_dlg._initialize(ba,parent,"dlg_click");
_dlg._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._uxt._getactivity_aspanel(ba).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),(float) (0.8),(float) (0.5));
_dlg._add2_titlebar("隐私保护提示","","");
_dlg._add3_clientpanel_bottombar(("不同意,同意"));
_bottomlayerbg = new anywheresoftware.b4j.object.JavaObject();
_titlebarbg = new anywheresoftware.b4j.object.JavaObject();
_buttonbarbg = new anywheresoftware.b4j.object.JavaObject();
_bottomlayerbg.setObject(parent._uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_titlebarbg = _bottomlayerbg;
_buttonbarbg.setObject(parent._uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
_dlg._showxx(_bottomlayerbg,_titlebarbg,_buttonbarbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_myweb = new b4a.uisource.uiwebview();
// The "uiweb" event prefix ties this view to the wait on "uiweb_pagefinished" and to
// _uiweb_overrideurl, which records web links and hands other schemes to external apps.
_myweb._initialize(ba,parent,_dlg._clientpanel,"uiweb",(int) (1),anywheresoftware.b4a.keywords.Common.True);
_myweb._webview.LoadHtml(_htmlfilename_inassets);
anywheresoftware.b4a.keywords.Common.LogImpl("539518236","a---------------------",0);
anywheresoftware.b4a.keywords.Common.WaitFor("uiweb_pagefinished", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 11;
_url = (String) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("539518239","b---------------------",0);
_clickbtntxt = "";
// The wait has no sender filter, so any "dlg_click" raised to this class resumes it; result[0] is
// the clicked button.
anywheresoftware.b4a.keywords.Common.WaitFor("dlg_click", ba, this, null);
this.state = 18;
return;
case 18:
this.state = 11;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_o = result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("539518245","c---------------------",0);
_clickbtntxt = _b.getText();
_dlg._free();
anywheresoftware.b4a.keywords.Common.LogImpl("539518248","d---------------------",0);
if (true) break;

case 11:
//if
this.state = 16;
// Only the exact label "同意" counts as consent; "不同意" leads to the second dialog.
if (_clickbtntxt.equals("同意")) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
parent.__c.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 15:
this.state = 16;
_ru = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// The second dialog receives the "not agree" HTML with the same links, and its Boolean is passed
// straight back to the caller.
_ru = parent._showdeclare2(_htmlfilename_inassets_notagree,_links,_isshoweverytimes);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_ru));
this.state = 19;
return;
case 19:
this.state = 16;
_rst1 = (Boolean) result[0];
parent.__c.ReturnFromResumableSub(this,(Object)(_rst1));
return;

case 16:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Shows the final consent dialog with the buttons "放弃使用" and "同意", and keeps waiting until one of
 * those two labels is clicked. "放弃使用" exits the application and completes with False; "同意"
 * completes with True.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showdeclare2(String _htmlfilename_inassets,String _links,boolean _isshoweverytimes) throws Exception{
ResumableSub_showDeclare2 rsub = new ResumableSub_showDeclare2(this,_htmlfilename_inassets,_links,_isshoweverytimes);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_showDeclare2 extends BA.ResumableSub {
public ResumableSub_showDeclare2(b4a.uisource.uiclassfuncs parent,String _htmlfilename_inassets,String _links,boolean _isshoweverytimes) {
this.parent = parent;
this._htmlfilename_inassets = _htmlfilename_inassets;
this._links = _links;
this._isshoweverytimes = _isshoweverytimes;
}
b4a.uisource.uiclassfuncs parent;
String _htmlfilename_inassets;
String _links;
boolean _isshoweverytimes;
b4a.uisource.uidialog _dlg = null;
anywheresoftware.b4j.object.JavaObject _bottomlayerbg = null;
anywheresoftware.b4j.object.JavaObject _titlebarbg = null;
anywheresoftware.b4j.object.JavaObject _buttonbarbg = null;
b4a.uisource.uiwebview _myweb = null;
String _url = "";
anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
String _clickbtntxt = "";
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
Object _o = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_htmlfilename_inassets)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_htmlfilename_inassets = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_htmlfilename_inassets);
if (true) break;

case 6:
this.state = 7;
_htmlfilename_inassets = _htmlfilename_inassets.replace("[websitelink]",_links);
_dlg = new b4a.uisource.uidialog();
_dlg._initialize(ba,parent,"dlg_click");
_dlg._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._uxt._getactivity_aspanel(ba).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),(float) (0.8),(float) (0.5));
_dlg._add2_titlebar("隐私保护提示","","");
_dlg._add3_clientpanel_bottombar(("放弃使用,同意"));
_bottomlayerbg = new anywheresoftware.b4j.object.JavaObject();
_titlebarbg = new anywheresoftware.b4j.object.JavaObject();
_buttonbarbg = new anywheresoftware.b4j.object.JavaObject();
_bottomlayerbg.setObject(parent._uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_titlebarbg = _bottomlayerbg;
_buttonbarbg.setObject(parent._uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
_dlg._showxx(_bottomlayerbg,_titlebarbg,_buttonbarbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_myweb = new b4a.uisource.uiwebview();
_myweb._initialize(ba,parent,_dlg._clientpanel,"uiweb",(int) (1),anywheresoftware.b4a.keywords.Common.True);
_myweb._webview.LoadHtml(_htmlfilename_inassets);
anywheresoftware.b4a.keywords.Common.LogImpl("539583768","x",0);
anywheresoftware.b4a.keywords.Common.WaitFor("uiweb_pagefinished", ba, this, null);
this.state = 30;
return;
case 30:
this.state = 7;
_url = (String) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("539583770","xy",0);
_btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
// The button returned by _bottombutton(0, 0) gets dark gray text.
_btn1 = _dlg._bottombutton((int) (0),(int) (0));
_btn1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_clickbtntxt = "";
if (true) break;

// The loop starts with an empty click text, so the first pass fails both checks and goes on to
// wait for a click. A click with any other label keeps the loop running.
case 7:
//do while
this.state = 22;
while (true) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("539583776","c",0);
if (true) break;

case 10:
//if
this.state = 15;
if (_clickbtntxt.equals("放弃使用")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
this.state = 22;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//if
this.state = 21;
if (_clickbtntxt.equals("同意")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
this.state = 22;
if (true) break;

case 21:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("dlg_click", ba, this, null);
this.state = 31;
return;
case 31:
this.state = 7;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_o = result[1];
anywheresoftware.b4a.keywords.Common.LogImpl("539583780","cd",0);
_clickbtntxt = _b.getText();
anywheresoftware.b4a.keywords.Common.LogImpl("539583782",_clickbtntxt,0);
if (true) break;

// The dialog is freed once, after the loop, whichever label ended it.
case 22:
this.state = 23;
_dlg._free();
if (true) break;

case 23:
//if
this.state = 26;
if (_clickbtntxt.equals("放弃使用")) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
// The False result is still delivered after ExitApplication has been called.
anywheresoftware.b4a.keywords.Common.ExitApplication();
parent.__c.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 26:
//if
this.state = 29;
if (_clickbtntxt.equals("同意")) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
parent.__c.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;

case 29:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _dlgrights_click(anywheresoftware.b4a.objects.ButtonWrapper _b,Object _o) throws Exception{
}
public void  _dlg_click(anywheresoftware.b4a.objects.ButtonWrapper _b,Object _o) throws Exception{
}
/**
 * Opens a temporary browser dialog and returns right away without a wrapper, so callers cannot
 * wait on it. The content goes to _loadauto as HTML or a URL. A caption of "documenttitle" or a
 * blank one shows each page's document.title. When the button text is non-empty, the left-icon
 * button closes the dialog; when it is empty, that button steps back through the page history.
 */
public void  _tempbrowser2(String _html_orbeginwith_http_https_assets,String _setcaption_or_documenttitle,String _buttontext_ornullstr) throws Exception{
ResumableSub_tempBrowser2 rsub = new ResumableSub_tempBrowser2(this,_html_orbeginwith_http_https_assets,_setcaption_or_documenttitle,_buttontext_ornullstr);
rsub.resume(ba, null);
}
public static class ResumableSub_tempBrowser2 extends BA.ResumableSub {
public ResumableSub_tempBrowser2(b4a.uisource.uiclassfuncs parent,String _html_orbeginwith_http_https_assets,String _setcaption_or_documenttitle,String _buttontext_ornullstr) {
this.parent = parent;
this._html_orbeginwith_http_https_assets = _html_orbeginwith_http_https_assets;
this._setcaption_or_documenttitle = _setcaption_or_documenttitle;
this._buttontext_ornullstr = _buttontext_ornullstr;
}
b4a.uisource.uiclassfuncs parent;
String _html_orbeginwith_http_https_assets;
String _setcaption_or_documenttitle;
String _buttontext_ornullstr;
b4a.uisource.uidialog _dlg = null;
String _url = "";
String _documenttitle = "";
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.collections.List _hislist = null;
int _curpos = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dlg = new b4a.uisource.uidialog();
if (true) break;

case 1:
//if
this.state = 6;
// Blank or "documenttitle" captions are turned into the "." marker tested after each page load.
if (_setcaption_or_documenttitle.equals("documenttitle") || _setcaption_or_documenttitle.trim().equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// "." marks that the page's document title is to be shown
_setcaption_or_documenttitle = ".";
if (true) break;

case 6:
this.state = 7;
_dlg._initialize(ba,parent,"tempbrowser_click");
_dlg._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._uxt._getactivity_aspanel(ba).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),0.8f,0.5f);
_dlg._add2_titlebar(_setcaption_or_documenttitle.trim(),"","");
_dlg._add3_clientpanel_bottombar(_buttontext_ornullstr);
_dlg._showwithcorner();
// The new web view is stored in the shared field, so a second browser replaces the first one's
// reference.
parent._tmpweb = new b4a.uisource.uiwebview();
parent._tmpweb._initialize(ba,parent,_dlg._clientpanel,"uiweb",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("539714839","goto:"+_html_orbeginwith_http_https_assets,0);
parent._tmpweb._loadauto(_html_orbeginwith_http_https_assets);
_url = "";
_documenttitle = "";
if (true) break;

case 7:
//do while
this.state = 46;
while (true) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
// Each pass of the outer loop waits for a page to finish, both the first load and a page loaded by
// the back button.
anywheresoftware.b4a.keywords.Common.WaitFor("uiweb_pagefinished", ba, this, null);
this.state = 47;
return;
case 47:
this.state = 10;
_url = (String) result[0];
if (true) break;

case 10:
//if
this.state = 19;
if (_setcaption_or_documenttitle.trim().equals(".")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Runs "document.title" in the page and waits for the String result of the asynchronous call.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._tmpweb._asynexecutejs("","document.title")));
this.state = 48;
return;
case 48:
this.state = 13;
_documenttitle = (String) result[0];
if (true) break;

case 13:
//if
this.state = 18;
if (_documenttitle.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_dlg._titlecaptionlabel.setText(BA.ObjectToCharSequence(_documenttitle));
if (true) break;

case 17:
this.state = 18;
// Pages without a title get the fixed caption "浏览信息".
_dlg._titlecaptionlabel.setText(BA.ObjectToCharSequence("浏览信息"));
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 20;
// The wait is filtered to this dialog, so clicks from other dialogs are ignored.
anywheresoftware.b4a.keywords.Common.WaitFor("tempbrowser_click", ba, this, (Object)(_dlg));
this.state = 49;
return;
case 49:
this.state = 20;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("539714855",_b.getText(),0);
if (true) break;

case 20:
//if
this.state = 45;
// Buttons whose text contains "lefticon" take the back/close branch; any other button closes the
// browser.
if (_b.getText().contains("lefticon")) { 
this.state = 22;
}else {
this.state = 44;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
//if
this.state = 42;
// With caller-supplied button text the left icon only closes; history navigation is used only when
// the button text is blank.
if (_buttontext_ornullstr.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 42;
this.state = 46;
if (true) break;

case 27:
this.state = 28;
_hislist = new anywheresoftware.b4a.objects.collections.List();
_hislist = parent._tmpweb._historylist;
if (true) break;

case 28:
//if
this.state = 33;
if (_hislist== null || _hislist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
_hislist.Initialize();
if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
//if
this.state = 37;
// A history of zero or one entries has nothing to go back to: a toast is shown and the flow
// returns to wait for a click without waiting for a page.
if (_hislist.getSize()<=1) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
parent._uxt._toastshow(ba,(anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(parent._uxt._getactivity_forjava(ba))),"没有记录了",(int) (1000));
this.state = 19;
if (true) break;

case 37:
this.state = 38;
// The current position is read from the web view's "curpos" tag, defaulting to the last index.
// Example: history [A, B, C] with no tag gives curpos 2, so B at index 1 is loaded.
_curpos = (int)(BA.ObjectToNumber(parent._ui._xtagread2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._tmpweb._webview.getObject()))),"curpos",_hislist.getSize()-1)));
if (true) break;

case 38:
//if
this.state = 41;
// At position 0 there is no earlier page, so the flow shows a toast and waits for another click.
if (_curpos-1<0) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._uxt._toastshow(ba,(anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(parent._uxt._getactivity_forjava(ba))),"没有记录了",(int) (1000));
this.state = 19;
if (true) break;

case 41:
this.state = 42;
parent._tmpweb._loadauto(BA.ObjectToString(_hislist.Get(_curpos-1)));
if (true) break;

case 42:
this.state = 45;
if (true) break;

case 44:
this.state = 45;
this.state = 46;
if (true) break;

case 45:
this.state = 7;
if (true) break;

case 46:
this.state = -1;
_dlg._free();
if (true) break;

            }
        }
    }
}
public void  _tempbrowser_click(anywheresoftware.b4a.objects.ButtonWrapper _b,Object _o) throws Exception{
}
public void  _complete(boolean _success) throws Exception{
}
/**
 * Decides, for a web view of this class, whether a link stays in the view. Web schemes (http,
 * https, file, assets) return False so the view loads them, after the URL is recorded in that
 * view's history. Any other scheme is opened with a VIEW intent, or a toast is shown when no app
 * can handle it; both return True so the view does not load it.
 */
public boolean  _uiweb_overrideurl(String _url) throws Exception{
b4a.uisource.uiwebview _myweb = null;
String _killin = "";
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_myweb = (b4a.uisource.uiwebview)(anywheresoftware.b4a.keywords.Common.Sender(ba));
// Only the scheme check uses the lowercased, trimmed copy; the original URL is what is stored and
// launched.
_killin = _url.toLowerCase().trim();
anywheresoftware.b4a.keywords.Common.LogImpl("539780355","OverrideUrl:"+_url+anywheresoftware.b4a.keywords.Common.GetType(anywheresoftware.b4a.keywords.Common.Sender(ba)),0);
if (_killin.startsWith("http:") || _killin.startsWith("https:") || _killin.startsWith("file:") || _killin.startsWith("assets:")) { 
_li = new anywheresoftware.b4a.objects.collections.List();
_li = _myweb._historylist;
if (_li== null || _li.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_li.Initialize();};
// A URL already in the history is not added again. Example: visiting A, B, then A again leaves [A,
// B], which is the list the temp browser's back button steps through.
if (_li.IndexOf((Object)(_url))==-1) { 
_li.Add((Object)(_url));};
anywheresoftware.b4a.keywords.Common.LogImpl("539780361",BA.ObjectToString(_li),0);
return anywheresoftware.b4a.keywords.Common.False;
 };
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
// Without an app that handles the link, a two-second toast is shown and the link is still
// consumed.
if (_uxt._isintentappexists(ba,_i)==anywheresoftware.b4a.keywords.Common.False) { 
_uxt._toastshow(ba,_uxt._getactivity_aspanel(ba),"未找相关应用程序",(int) (2000));
return anywheresoftware.b4a.keywords.Common.True;
 }else {
// hand the link over to another application
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }
}
public void  _uiweb_pagefinished(String _url) throws Exception{
}
public void  _web_pagefinished(String _url) throws Exception{
}
}
