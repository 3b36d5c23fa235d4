/*
 * Opens an in-app web browser inside a dialog and keeps its navigation controls in step with the
 * web view. _initialize builds the dialog (title bar, client panel hosting the web view, bottom
 * bar of five equal-width buttons), stores the home URL and keeps references to the back and
 * forward buttons. Button clicks are routed by the button's text, and the web view raises events
 * under the "webbrowser" prefix. URL overrides keep http, https, file and assets links in the web
 * view and prepare a VIEW intent for any other scheme. After each page loads, the back and forward
 * buttons are recoloured and any prepared intent is started. The override handler and the
 * page-finished handler share the jump intent and its "valid" extra.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.uisource.u3;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import java.lang.reflect.Method;
import java.util.HashMap;

public class uiwebbrowser extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Built once per class from the first instance's reflection scan and shared by later
     * instances.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.uiwebbrowser");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", uiwebbrowser.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pxxxx = null;
/**
 * The web view wrapper; the URL-override handler reassigns it to the event sender.
 */
public b4a.uisource.uiwebview _uiweb = null;
/**
 * Falls back to a fixed default URL when _initialize is given a blank URL; the home button reloads
 * it.
 */
public String _homeurl = "";
public anywheresoftware.b4a.objects.ButtonWrapper _gotleftbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _gorightbtn = null;
/**
 * Shared between the URL-override and page-finished handlers; its "valid" extra decides whether
 * the page-finished handler starts it.
 */
public anywheresoftware.b4a.objects.IntentWrapper _jumpintent1_jkmy = null;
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
 * Picks the action by testing whether the clicked button's text contains a marker word, which the
 * styling calls in _initialize set. The tests are independent ifs, so text containing two markers
 * would trigger both actions.
 */
public String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _thisbtn = null;
_thisbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_thisbtn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (_thisbtn.getText().contains("goleft")) { 
_uiweb._webview.Back();};
if (_thisbtn.getText().contains("goright")) { 
_uiweb._webview.Forward();};
if (_thisbtn.getText().contains("gohome")) { 
_uiweb._loadauto(_homeurl);};
return "";
}
/**
 * Wraps the underlying native view in a JavaObject and calls canGoBack with no arguments.
 */
public boolean  _cangoback(anywheresoftware.b4a.objects.WebViewWrapper _wv) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// calls the native WebView.canGoBack()
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _wv.getObject());
return BA.ObjectToBoolean(_jo.RunMethod("canGoBack",(Object[]) (anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Same as _cangoback but for forward history.
 */
public boolean  _cangoforward(anywheresoftware.b4a.objects.WebViewWrapper _wv) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// calls the native WebView.canGoForward()
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _wv.getObject());
return BA.ObjectToBoolean(_jo.RunMethod("canGoForward",(Object[]) (anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _class_globals() throws Exception{
_pxxxx = new anywheresoftware.b4a.objects.PanelWrapper();
_uiweb = new b4a.uisource.uiwebview();
_homeurl = "";
_gotleftbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_gorightbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_jumpintent1_jkmy = new anywheresoftware.b4a.objects.IntentWrapper();
return "";
}
/**
 * Handler named in the dialog's initialization; the title-bar buttons are told apart by their
 * text, which is checked for "lefticon" and "righticon".
 */
public String  _dlgbrowser_click(anywheresoftware.b4a.objects.ButtonWrapper _thisbtn,Object _btntag) throws Exception{
if (_thisbtn.getText().contains("lefticon")) { 
b4xpages._mainpage(ba)._indexpage._gotofirstpage();};
if (_thisbtn.getText().contains("righticon")) { 
b4xpages._mainpage(ba)._indexpage._gotominepage();};
return "";
}
/**
 * Order matters: the dialog must be shown before the web view is attached to its client panel, and
 * the bottom bar is cleared and refilled only after that. Building the five-button row here is
 * what the page-finished handler relies on through _gotleftbtn and _gorightbtn.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pcontainer,String _title,String _url) throws Exception{
innerInitialize(_ba);
b4a.uisource.uidialog _mydlg = null;
double _btnheight = 0;
int _ncol = 0;
anywheresoftware.b4a.objects.ButtonWrapper _mybtn = null;
_mydlg = new b4a.uisource.uidialog();
_mydlg._initialize(ba,this,"dlgbrowser_click");
_mydlg._add1_maskandcontainer(_pcontainer,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),(float) (1),(float) (1));
// strip spaces and line breaks from the title
_title = _title.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
// _trimx with "_" is applied to the cleaned title; the two icon files become the left and right
// title-bar buttons that _dlgbrowser_click handles.
_mydlg._add2_titlebar(jstr._trimx(ba,_title,"_"),"ic_home.png","icousercenter.png");
// Creates a bottom bar 40 dip tall with a label, but its views are removed again further down
// before the navigation row is added.
_mydlg._add3_clientpanel_bottombarx("关闭",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mydlg._showx(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0));
_homeurl = _url;
// A URL that is empty or only whitespace selects the default home address.
if (_url.trim().equals("")) { 
_homeurl = "http://m.baidu.com";};
// The "webbrowser" event name is why this class's _webbrowser_overrideurl,
// _webbrowser_pagefinished and _webbrowser_progresschanged subs receive the web view's events.
_uiweb._initialize(ba,this,_mydlg._clientpanel,"webbrowser",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.True);
_mydlg._bottombar.RemoveAllViews();
// Used as an icon size in dip: 15 dip becomes 30 px on a screen with density 2.
_btnheight = 15;
_ncol = (int) (5);
// Adds five equal-width views in one row across the bottom bar; the "btn" name matches the
// _btn_click handler above.
u3._row_add_ncolviews_avg(ba,_mydlg._bottombar,(int) (0),(int) (0),(int) (-1),"btn","btn",_ncol);
_mybtn = new anywheresoftware.b4a.objects.ButtonWrapper();
// _atcol(0) returns the first view of the row just created; index 1 is forward, 3 is home, and 2
// and 4 only get the ripple background.
_mybtn.setObject((android.widget.Button)(u3._atcol(ba,(int) (0))));
uistyle._setbtn_iconandtextcolored_bycs(ba,anywheresoftware.b4a.keywords.Common.Colors.Black,_mybtn,"goleft",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icoleft.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_btnheight)),(int) (0),(int) (13),"left");
uistyle._setbtn_rippledrawable(ba,_mybtn,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// A separate wrapper keeps this button, because _mybtn is re-pointed to the next column right
// after.
_gotleftbtn = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(u3._atcol(ba,(int) (0)))));
_mybtn.setObject((android.widget.Button)(u3._atcol(ba,(int) (1))));
uistyle._setbtn_iconandtextcolored_bycs(ba,anywheresoftware.b4a.keywords.Common.Colors.Black,_mybtn,"goright",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icoright.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_btnheight)),(int) (0),(int) (13),"left");
uistyle._setbtn_rippledrawable(ba,_mybtn,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_gorightbtn = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(u3._atcol(ba,(int) (1)))));
_mybtn.setObject((android.widget.Button)(u3._atcol(ba,(int) (2))));
uistyle._setbtn_rippledrawable(ba,_mybtn,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_mybtn.setObject((android.widget.Button)(u3._atcol(ba,(int) (3))));
uistyle._setbtn_iconandtext_bycs(ba,_mybtn,"gohome",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icohome.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (_btnheight)),(int) (0),(int) (13),"left");
uistyle._setbtn_rippledrawable(ba,_mybtn,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_mybtn.setObject((android.widget.Button)(u3._atcol(ba,(int) (4))));
uistyle._setbtn_rippledrawable(ba,_mybtn,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.LightGray);
return "";
}
/**
 * Returning false lets the web view load the URL itself; returning true means the URL was handled
 * here and the view steps back one page.
 */
public boolean  _webbrowser_overrideurl(String _url) throws Exception{
String _lowerurl = "";
// Resets the shared intent with "valid" false on every override, so a web link never re-triggers
// an intent prepared by an earlier override.
_jumpintent1_jkmy.Initialize("android.intent.action.VIEW",_url);
_jumpintent1_jkmy.PutExtra("valid",(Object)(anywheresoftware.b4a.keywords.Common.False));
_uiweb = (b4a.uisource.uiwebview)(anywheresoftware.b4a.keywords.Common.Sender(ba));
// The scheme test is case-insensitive and ignores surrounding spaces, but the intent is built from
// the original string.
_lowerurl = _url.toLowerCase().trim();
anywheresoftware.b4a.keywords.Common.LogImpl("7105316358","OverrideUrl---->:"+_url,0);
if (_lowerurl.startsWith("http:") || _lowerurl.startsWith("https:") || _lowerurl.startsWith("file:") || _lowerurl.startsWith("assets:")) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
// other schemes are handed to an external app once the page has finished
_jumpintent1_jkmy.Initialize("android.intent.action.VIEW",_url);
_jumpintent1_jkmy.PutExtra("valid",(Object)(anywheresoftware.b4a.keywords.Common.True));
// When an installed app can handle the URL, "valid" stays true and the intent is started by
// _webbrowser_pagefinished once the page reloaded by Back() finishes; with no page to go back to,
// it is started here instead.
if (uxt._isintentappexists(ba,_jumpintent1_jkmy)==anywheresoftware.b4a.keywords.Common.True) { 
if (_cangoback(_uiweb._webview)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_jumpintent1_jkmy.getObject()));
_jumpintent1_jkmy.PutExtra("valid",(Object)(anywheresoftware.b4a.keywords.Common.False));
return anywheresoftware.b4a.keywords.Common.True;
 };
_uiweb._webview.Back();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
// Marking the intent invalid stops the page-finished handler from launching it.
_jumpintent1_jkmy.PutExtra("valid",(Object)(anywheresoftware.b4a.keywords.Common.False));
anywheresoftware.b4a.keywords.Common.LogImpl("7105316377","Not:"+_url,0);
// The prefix check is case-sensitive, unlike the scheme check above; the first matching prefix
// gets its own message, shown for 1200 ms and 800 ms respectively, and any other scheme gets a
// generic 800 ms message.
if (_url.startsWith("pinduoduo")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"尚未安装应用 拼多多",(int) (1200));
 }else if(_url.startsWith("taobao")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"尚未安装应用 淘宝",(int) (800));
 }else {
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"尚未安装关联应用",(int) (800));
 };
_uiweb._webview.Back();
return anywheresoftware.b4a.keywords.Common.True;
 }
 }
}
/**
 * Runs after each page load. It hides the loading indicator, recolours the back and forward
 * buttons, starts any pending external intent and logs the pager's page names.
 */
public String  _webbrowser_pagefinished(String _url) throws Exception{
uxt._loading_hide(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("7105250818","************************************ webbrowser_PageFinished",0);
// Both buttons only wrap a real view once _initialize has run, so an earlier event returns here
// without touching them.
if (_gotleftbtn.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
if (_gorightbtn.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_gotleftbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_gorightbtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// grey out the navigation buttons that cannot be used
if (_cangoback(_uiweb._webview)==anywheresoftware.b4a.keywords.Common.False) { 
uistyle._setbtn_iconandtextcolored_bycs(ba,anywheresoftware.b4a.keywords.Common.Colors.LightGray,_gotleftbtn,"goleft",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icoleft.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (13),"left");
 }else {
uistyle._setbtn_iconandtextcolored_bycs(ba,anywheresoftware.b4a.keywords.Common.Colors.Black,_gotleftbtn,"goleft",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icoleft.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (13),"left");
 };
if (_cangoforward(_uiweb._webview)==anywheresoftware.b4a.keywords.Common.False) { 
uistyle._setbtn_iconandtextcolored_bycs(ba,anywheresoftware.b4a.keywords.Common.Colors.LightGray,_gorightbtn,"goright",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icoright.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (13),"left");
 }else {
uistyle._setbtn_iconandtextcolored_bycs(ba,anywheresoftware.b4a.keywords.Common.Colors.Black,_gorightbtn,"goright",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icoright.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (13),"left");
 };
if (_jumpintent1_jkmy.IsInitialized()) { 
// Only an intent left with "valid" true by the override handler is started.
if ((_jumpintent1_jkmy.GetExtra("valid")).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_jumpintent1_jkmy.getObject()));
_jumpintent1_jkmy.PutExtra("valid",(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("7105250841","pageFinished----------------",0);
// Logs the page names of the pager returned by pub._pager.
pub._pager(ba)._logallpages();
return "";
}
public String  _webbrowser_progresschanged(int _progress) throws Exception{
// The loading indicator is hidden once progress reaches 10 percent, before the page finishes
// loading.
if (_progress>=10) { 
uxt._loading_hide(ba);
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Stores the sender and reports every name as not found, leaving dispatch to the reflection table.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
