/*
 * Shows a full-screen "about" panel that loads the server's about page in a web view and falls
 * back to a bundled HTML page if the loaded page turns out to be broken. _initialize sets up the
 * framework state and registers the form with uf. _show then builds the panel from a text layout
 * descriptor, styles the title bar and starts the page load. When the page finishes, script
 * injected into it reports back through getvar. The close button goes through _free, which takes
 * the panel off screen and undoes the registration made in _initialize.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.uf;

public class uiaboutfrm extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance. htSubs is static, so the reflective table of
        // subs is loaded once for the class and shared by later instances.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.uiaboutfrm");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which resets every view field to a fresh wrapper
        // before _initialize returns.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", uiaboutfrm.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _form_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qtype_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qscore_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qoverscore_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qleakscore_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qnumber_jkmy = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _m = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wb = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _we = null;
public anywheresoftware.b4a.objects.Timer _tmr_jkmy = null;
public String _firstloaddomain_jkmy = "";
public String _dizil_jkmy = "";
public anywheresoftware.b4a.objects.ButtonWrapper _menubtn_jkmy = null;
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
 * These wrappers must exist before _show runs, because _show initializes _form_jkmy, _wb and _we
 * in place rather than creating them.
 */
public String  _class_globals() throws Exception{
_form_jkmy = new anywheresoftware.b4a.objects.PanelWrapper();
_qtype_jkmy = new anywheresoftware.b4a.objects.SpinnerWrapper();
_qscore_jkmy = new anywheresoftware.b4a.objects.SpinnerWrapper();
_qoverscore_jkmy = new anywheresoftware.b4a.objects.SpinnerWrapper();
_qleakscore_jkmy = new anywheresoftware.b4a.objects.SpinnerWrapper();
_qnumber_jkmy = new anywheresoftware.b4a.objects.SpinnerWrapper();
_m = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_wb = new anywheresoftware.b4a.objects.WebViewWrapper();
_we = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
_tmr_jkmy = new anywheresoftware.b4a.objects.Timer();
_firstloaddomain_jkmy = "";
_dizil_jkmy = "";
_menubtn_jkmy = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public String  _closebtn_click() throws Exception{
_free();
return "";
}
/**
 * Child views are removed first, then the panel itself is detached from its parent. The name
 * passed to _unreg matches the one registered in _initialize.
 */
public String  _free() throws Exception{
_form_jkmy.RemoveAllViews();
_form_jkmy.RemoveView();
uf._unreg(ba,"uiAboutFrm");
return "";
}
/**
 * Called from page script with the result of typeof urlopened, so _str is a JavaScript type name
 * such as "undefined".
 */
public String  _getvar(String _str) throws Exception{
String _ss = "";
 // the loaded page does not define "urlopened": show the bundled about page and report the failure
if ((_str).equals("undefined")) {
// The fallback applies only to URLs containing "about." or "phone.". The URL set by _loadaboutpage
// always contains "about.php", so it qualifies. The asset's fixed host name is swapped for pub's
// server domain before loading, and an email report carries the failing URL.
if (_dizil_jkmy.toLowerCase().contains("about.") || _dizil_jkmy.toLowerCase().contains("phone.")) {
_ss = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"about.html").replace("www.appserver.example",pub._serverdomain_jkmy);
_wb.LoadHtml(_ss);
pub._sendemail_jkmy(ba,"网站故障","网站无法打开："+_dizil_jkmy);
 };
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
uf._reg(ba,"uiAboutFrm");
return "";
}
public String  _jobdone(httpjob _job1) throws Exception{
// A failed job is released and nothing else happens.
if (_job1._success==anywheresoftware.b4a.keywords.Common.False) { 
_job1._release();
if (true) return "";
 };
if ((_job1._jobname).equals("about")) {
};
return "";
}
public String  _loadaboutpage() throws Exception{
// Chr(61) is '=', so with a gversion of 12 the URL ends in "/other/about.php?version=12". The URL
// is kept in _dizil_jkmy so getvar can test it later.
_dizil_jkmy = pub._serverurlpath_os232_splash_jkmy(ba)+"/other/about.php?version"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61)))+BA.NumberToString(pub._gversion_jkmy);
_wb.LoadUrl(_dizil_jkmy);
return "";
}
public String  _menubtn_click() throws Exception{
// CallSubDelayed2 queues main's show_menu with the button as its argument, so it runs after this
// click handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(main.getObject()),"show_menu",(Object)(_menubtn_jkmy));
return "";
}
public String  _show() throws Exception{
String _layescr_jkmy = "";
anywheresoftware.b4a.objects.PanelWrapper _ppp = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _grad = null;
int[] _colors = null;
// The panel is initialized only once. A later _show after _free re-adds the same panel instead of
// creating a new one.
if (_form_jkmy.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_form_jkmy.Initialize(ba,"");};
_form_jkmy.setColor(uf._themelightcolor(ba));
// The panel covers the whole activity from (0,0). An elevation of 8dip draws it above views at
// lower elevation.
uf._activity(ba).AddView((android.view.View)(_form_jkmy.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_form_jkmy.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
 // layout description: named blocks of rows, each row a list of column:size,viewtype,name,text entries
_layescr_jkmy = "";
// Chr(10) ends each descriptor line. Blocks are written as name: followed by rows between [ and ].
_layescr_jkmy = "top:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layescr_jkmy = _layescr_jkmy+"["+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// pnl@titlebar gives this panel the name "titlebar", which the title bar block and the pageget
// call further down refer to.
_layescr_jkmy = _layescr_jkmy+"a:50==a:*,pnl@titlebar,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layescr_jkmy = _layescr_jkmy+"b:*==a:*,pnl,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layescr_jkmy = _layescr_jkmy+"f:60==a:*,btn,closeBtn,确定;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layescr_jkmy = _layescr_jkmy+"],"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layescr_jkmy = _layescr_jkmy+"titlebar:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layescr_jkmy = _layescr_jkmy+"["+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// Columns x and z are 3-wide spacers, a is the back button wired to closeBtn, b is the caption
// label named titlecaption, and c is the menu button.
_layescr_jkmy = _layescr_jkmy+"y:50==x:3,pnl,,;a:50,btn,closeBtn,;z:3,pnl,,;b:*,lbl@titlecaption,,关于应用;c:50,btn,menuBtn,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layescr_jkmy = _layescr_jkmy+"]"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// Every space is stripped before parsing, so no caption or name in the descriptor can contain a
// space.
_layescr_jkmy = _layescr_jkmy.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32))),"");
uf._a2setlayoutwithwithjsonstring(ba,_form_jkmy,_layescr_jkmy);
 // row y, column c of the title bar is the menu button
_menubtn_jkmy = uf._oy_c(ba)._asbtn();
_ppp = new anywheresoftware.b4a.objects.PanelWrapper();
// The named titlebar view is wrapped as a panel only so its background can be replaced with the
// gradient.
_ppp = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(uf._pageget(ba,"titlebar"))));
_grad = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[(int) (2)];
;
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (172),(int) (199),(int) (242));
// The gradient runs from the first colour at the bottom to the second colour at the top.
_grad.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_colors);
_ppp.setBackground((android.graphics.drawable.Drawable)(_grad.getObject()));
uf._pagelbl(ba,"titlecaption").setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
uf._setbuttonbackgroundwithpicture(ba,uf._oy_a(ba)._asbtn(),"ic_action_back.png");
uf._setbuttonbackgroundwithpicture(ba,uf._oy_c(ba)._asbtn(),"ic_action_menu.png");
_wb.Initialize(ba,"webview");
 // the web view fills the content panel at row b, column a
uf._ob_a(ba)._aspnl().AddView((android.view.View)(_wb.getObject()),(int) (0),(int) (0),uf._ob_a(ba)._aspnl().getWidth(),uf._ob_a(ba)._aspnl().getHeight());
_wb.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_we.Initialize((android.webkit.WebView)(_wb.getObject()));
// Registering under "b4a" is what lets the script in _webview_pagefinished call b4a.CallSub.
_we.AddJavascriptInterface((android.webkit.WebView)(_wb.getObject()),"b4a");
_loadaboutpage();
return "";
}
public String  _webview_pagefinished(String _url) throws Exception{
// typeof yields "undefined" when the page defines no urlopened. getvar treats that as a failed
// load.
_we.ExecuteJavascript("b4a.CallSub('getvar', true,   typeof( urlopened ) );");
return "";
}
public boolean  _webview_overrideurl(String _url) throws Exception{
// The boolean from pub decides whether the web view skips loading the URL itself.
return pub._openshelma_jkmy(ba,_url,"");
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
			if (BA.fastSubCompare(sub, "FREE")) {
				return _free();
			}
			if (BA.fastSubCompare(sub, "JOBDONE")) {
				// JOBDONE expects its first argument to be the finished httpjob.
				return _jobdone((httpjob) args[(int) (0)]);
			}
			if (BA.fastSubCompare(sub, "SHOW")) {
				return _show();
			}
			return BA.SubDelegator.SubNotFound;
		}
}
