/*
 * Wraps an Android WebView inside a panel with a thin progress bar, a delayed loading label and an
 * error mask, and forwards the view's page events to a callback object supplied by the caller.
 * _initialize must run first: it builds the BA context, sends the WebView, client and chrome
 * client events to the web_* subs under the prefix "web", and can expose a JavaScript interface
 * named "b4a". The web_* handlers move the progress bar and show or hide the label and mask. They
 * then call subs named event name plus a suffix on the callback when such subs exist. The asyn*
 * methods run JavaScript in the page and wait, as resumable subs, for the page to answer through
 * the "b4a" interface, so they depend on that interface having been added.
 */
package b4a.uisource;

import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import uk.co.martinpearman.b4a.webkit.WebSettings;

public class uiwebview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub map loaded for the first instance is reused by every later instance
     * instead of being reloaded.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call, loads the sub map once per class, then resets
     * all fields through _class_globals. In shell mode it does this by reflection; otherwise it
     * raises the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.uiwebview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", uiwebview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.WebViewWrapper _webview = null;
    public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras = null;
    public uk.co.martinpearman.b4a.webkit.DefaultWebViewClient _webviewclient = null;
    public uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient _webchromeclient = null;
    public uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface _javascriptinterface1 = null;
    public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _webviewsettings = null;
    /**
     * Object whose subs receive the forwarded events; set in _initialize.
     */
    public Object _mcallback = null;
    /**
     * Prefix for the forwarded subs, e.g. "Web1" leads to calls of "Web1_PageStarted",
     * "Web1_OverrideUrl" and so on.
     */
    public String _meventname = "";
    /**
     * Text shown on the error mask in _web_receivederror; an empty string turns the mask off.
     */
    public String _setting_openerrorhinttext_ornull = "";
    /**
     * Controls whether the loading label is shown on page start and given text by the timer.
     */
    public boolean _settingloadingpanelvisible = false;
    public anywheresoftware.b4a.objects.LabelWrapper _loadinglabel = null;
    /**
     * One-shot timer that gives the loading label its text 500 ms after a page starts loading.
     */
    public anywheresoftware.b4a.objects.Timer _timer1 = null;
    /**
     * White panel laid over the WebView after a load error; removed again at the next page start.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _webviewmask = null;
    public anywheresoftware.b4a.objects.collections.List _historylist = null;
    public Object _tag = null;
    /**
     * Container added to the caller's panel; it holds the WebView and the progress bar.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _base = null;
    public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar = null;
    public int _progressbarcolor = 0;
    public b4a.example.dateutils _dateutils = null;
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
    public xuiviewsutils _xuiviewsutils = null;
/**
 * Starts the resumable sub, which runs until its first wait and then returns. The wrapper lets the
 * caller Wait For "complete" and receive the value the page reports back. With a blank second
 * argument the reported value is false.
 */
public Common.ResumableSubWrapper  _asynexecutejs(String _js,String _noreturn_backvalue_varname_or_expression_default_false) throws Exception{
ResumableSub_asynExecuteJs rsub = new ResumableSub_asynExecuteJs(this,_js,_noreturn_backvalue_varname_or_expression_default_false);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same flow as _asynexecutejs, but the caller chooses the thread flag passed to b4a.CallSub, and
 * the value expression is used as given even when blank.
 */
public Common.ResumableSubWrapper  _asynexecutejs_uithread(boolean _b4a_calluithread,String _js,String _noreturn_backvalue_varname_or_expression) throws Exception{
ResumableSub_asynExecuteJs_UIThread rsub = new ResumableSub_asynExecuteJs_UIThread(this,_b4a_calluithread,_js,_noreturn_backvalue_varname_or_expression);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The template closes head but adds no body tags, so the body section must bring its own. Example:
 * head "<title>t</title>" and body "<body>x</body>" give a doctype, a head holding the UTF-8
 * charset, viewport meta and title, then "<body>x</body></html>".
 */
public String  _createhtmlstr_withtemplate(String _htmlheadsection,String _htmlbodysection) throws Exception{
String _htmltemplate = "";
_htmltemplate = ("\n"+"\t<!DOCTYPE html>\n"+"\t<html>\n"+"\t<head>\n"+"\t<meta charset=\"UTF-8\" />\n"+"\t<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n"+"\t"+_htmlheadsection+"\n"+"\t</head>\n"+" ");
_htmltemplate = _htmltemplate+_htmlbodysection+"</html>";
return _htmltemplate;
}
/**
 * Resets every view field to a fresh, uninitialized wrapper and restores the defaults. The loading
 * label is on and the hint text is empty until _initialize sets it.
 */
public String  _class_globals() throws Exception{
_webview = new anywheresoftware.b4a.objects.WebViewWrapper();
_webviewextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
_webviewclient = new uk.co.martinpearman.b4a.webkit.DefaultWebViewClient();
_webchromeclient = new uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient();
_javascriptinterface1 = new uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface();
_webviewsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
_mcallback = new Object();
_meventname = "";
_setting_openerrorhinttext_ornull = "";
_settingloadingpanelvisible = __c.True;
_loadinglabel = new anywheresoftware.b4a.objects.LabelWrapper();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_webviewmask = new anywheresoftware.b4a.objects.PanelWrapper();
_historylist = new anywheresoftware.b4a.objects.collections.List();
_tag = new Object();
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_progressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_progressbarcolor = 0;
return "";
}
/**
 * Calls clearCache on the underlying WebView through reflection. The argument is given as text
 * together with its type name so that the Reflection library converts it.
 */
public String  _clearcache() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_webview.getObject());
_r.RunMethod2("clearCache","False","java.lang.boolean");
return "";
}
/**
 * Asks the page to call the sub 'webpagehtml' through the "b4a" interface, passing the whole
 * document's outerHTML as its argument.
 */
public String  _demo_b4a_callsub(String _subname) throws Exception{
_webviewextras.ExecuteJavascript("b4a.CallSub('webpagehtml', false, document.documentElement.outerHTML)");
return "";
}
public String  _getbetween(String _touse,String _startstring,String _endstring) throws Exception{
int _startpos = 0;
int _endpos = 0;
_startpos = _touse.indexOf(_startstring);
if (_startpos<0) {
return "";
}
_touse = _touse.substring((int) (_startpos+_startstring.length()));
_endpos = _touse.indexOf(_endstring);
if (_endpos<0) {
return "";
}
return (_touse.substring((int) (0),(int) (_endpos)));
}
public boolean  _handle_smsurl(String _smsurl) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW",_smsurl.replace("//",""));
_intent.AddCategory("android.intent.category.DEFAULT");
_intent.AddCategory("android.intent.category.BROWSABLE");
__c.StartActivity(ba,(Object)(_intent.getObject()));
return __c.True;
}
public boolean  _handle_telurl(String _telurl) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.DIAL",_telurl.replace("//",""));
__c.StartActivity(ba,(Object)(_intent.getObject()));
return __c.True;
}
/**
 * Builds a style element in the page and appends it to head. The CSS goes inside a JavaScript
 * template literal, so it may span several lines unchanged.
 */
public String  _injectstylenode(String _csscode) throws Exception{
String _js = "";
_js = ("\n"+"\tvar style = document.createElement('style');\n"+"\tvar  head = document.head || document.getElementsByTagName('head')[0];\n"+"\tstyle.innerHTML=`"+_csscode+"`;\n"+"\thead.appendChild(style);\n"+"\t");
_webviewextras.ExecuteJavascript(_js);
return "";
}
/**
 * The order matters. innerInitialize must come first so that this.ba exists for the wrappers. The
 * WebView, client and chrome client all use the event prefix "web", which is how page events reach
 * the _web_* subs below.
 */
public String _initialize(anywheresoftware.b4a.BA ba,Object _callback,anywheresoftware.b4a.objects.PanelWrapper _p,String _eventname,int _progressbarheight,boolean _addjscall) throws Exception{
innerInitialize(ba);
anywheresoftware.b4a.objects.drawable.ColorDrawable _pw = null;
int _progressbarmargintop = 0;
_webview.Initialize(this.ba,"web");
_webviewextras.Initialize(_webview.getObject());
_historylist.Initialize();
_webviewclient.Initialize(this.ba,"web");
_webviewextras.SetWebViewClient(_webviewclient.getObject());
_webchromeclient.Initialize(this.ba,"web");
_webviewextras.SetWebChromeClient(_webchromeclient.getObject());
// The asyn* methods, the height queries and _demo_b4a_callsub all depend on this "b4a" object.
// Without it the page can never answer and their waits never resume.
if (_addjscall) {
_javascriptinterface1.Initialize(this.ba);
_webviewextras.AddJavascriptInterface(_javascriptinterface1,"b4a");
}
_webviewsettings.setAllowFileAccess((android.webkit.WebView)(_webview.getObject()),__c.True);
_webviewsettings.setAppCacheEnabled((android.webkit.WebView)(_webview.getObject()),__c.True);
_webviewsettings.setDOMStorageEnabled((android.webkit.WebView)(_webview.getObject()),__c.True);
// 8*1024*1024 = 8388608 bytes of application cache.
_webviewsettings.setAppCacheMaxSize((android.webkit.WebView)(_webview.getObject()),(long) (8*1024*1024));
new WebSettings();
// -1 is the LOAD_DEFAULT cache mode
_webviewsettings.setCacheMode((android.webkit.WebView)(_webview.getObject()),BA.NumberToString(-1));
// Stored for the event forwarding done by the _web_* handlers.
_mcallback = _callback;
_meventname = _eventname;
_webview.setJavaScriptEnabled(__c.True);
_webview.setZoomEnabled(__c.False);
// Fixed hint text that _web_receivederror shows on the mask after a load error.
_setting_openerrorhinttext_ornull = "网络不通或网址不存在......";
_settingloadingpanelvisible = __c.True;
_base.Initialize(this.ba,"");
// Base fills the caller's panel at its current size, so the panel should already be laid out.
_p.AddView((android.view.View)(_base.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_progressbar.Initialize(this.ba,"");
_pw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A red 2 dip color drawable becomes the progress fill through _setprogressdrawable.
_pw.Initialize(__c.Colors.Red,__c.DipToCurrent((int) (2)));
_setprogressdrawable(_progressbar,(Object)(_pw.getObject()));
// The height is used as given, in pixels, with no dip conversion.
_progressbar.setHeight(_progressbarheight);
_progressbarmargintop = __c.DipToCurrent((int) (3));
_base.AddView((android.view.View)(_webview.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
// The bar sits 3 dip from the left edge and is 6 dip narrower than the WebView, leaving equal
// margins. _web_pagestarted restores this same 3 dip left position.
_base.AddView((android.view.View)(_progressbar.getObject()),_progressbarmargintop,(int) (0),_webview.getWidth()-_progressbarmargintop*2,_progressbar.getHeight());
return "";
}
/**
 * Only the first 50 characters are lowercased and tested, so long HTML content is never scanned in
 * full. Text that looks like a URL goes to LoadUrl; anything else is loaded as HTML.
 */
public String  _loadauto(String _toloadcontent) throws Exception{
String _prefix = "";
String _url = "";
String _second = "";
_url = _toloadcontent;
if (_url.length()>50) {
_prefix = _url.substring((int) (0),(int) (50));
 }else {
_prefix = _url;
 };
_prefix = _prefix.toLowerCase();
if (_prefix.startsWith("http://") || _prefix.startsWith("https://") || _prefix.startsWith("file:///android_asset/") || _prefix.startsWith("www.")) {
_webview.LoadUrl(_url);
 }else {
// "assets://name" loads the named asset file as html
if (_prefix.startsWith("assets:")) {
_second = _getbetween(_url+"?","assets://","?");
// If the asset does not exist, the original string itself is loaded as HTML.
if (__c.File.Exists(__c.File.getDirAssets(),_second)) {
_url = __c.File.ReadString(__c.File.getDirAssets(),_second);
 };
 };
_webview.LoadHtml(_url);
 };
return "";
}
/**
 * Guarded because the label is only initialized once _loadingshow has run.
 */
public String  _loadinghide() throws Exception{
if (_loadinglabel.IsInitialized()) {
_loadinglabel.RemoveView();
 };
return "";
}
/**
 * Re-initializes the label and the timer on every call. The label is centred in the WebView's
 * parent, which is _base. Example: a 400 px wide parent and a 100 px label give left = 200 - 50 =
 * 150.
 */
public String  _loadingshow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _parent = null;
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_parent.setObject((android.view.ViewGroup)(_webview.getParent()));
_loadinglabel.Initialize(ba,"");
_loadinglabel.setHeight(__c.DipToCurrent((int) (25)));
_loadinglabel.setWidth(__c.DipToCurrent((int) (100)));
_loadinglabel.setColor(__c.Colors.Transparent);
_loadinglabel.setGravity(__c.Gravity.CENTER);
_loadinglabel.setTextColor(__c.Colors.LightGray);
// Empty at first, so a page that loads within 500 ms shows no text.
_loadinglabel.setText(BA.ObjectToCharSequence(""));
_parent.AddView((android.view.View)(_loadinglabel.getObject()),(int) (_parent.getWidth()/(double)2-_loadinglabel.getWidth()/(double)2),(int) (_parent.getHeight()/(double)2-_loadinglabel.getHeight()/(double)2),_loadinglabel.getWidth(),_loadinglabel.getHeight());
_timer1.Initialize(ba,"Timer1",(long) (500));
_timer1.setEnabled(__c.True);
return "";
}
/**
 * Fills the element matched by the selector with as much of the text as fits and reports how many
 * characters fitted. It first waits until the page defines SetDiv_withFittedTxt.
 */
public Common.ResumableSubWrapper  _novel_setpagediv_suitabletext(String _fulltext,String _selector) throws Exception{
ResumableSub_novel_setPageDiv_suitableText rsub = new ResumableSub_novel_setPageDiv_suitableText(this,_fulltext,_selector);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 waits for the function to be injected. State 1 calls it from position 0 and waits for
 * the page to report len. State 2 hands len back to whoever waits on "complete".
 */
public static class ResumableSub_novel_setPageDiv_suitableText extends BA.ResumableSub {
public ResumableSub_novel_setPageDiv_suitableText(b4a.uisource.uiwebview parent,String _manytext,String _selector) {
this.parent = parent;
this._manytext = _manytext;
this._selector = _selector;
}
b4a.uisource.uiwebview parent;
String _manytext;
String _selector;
String _js = "";
int _len = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = -1;
// make sure the js function is injected before calling it
parent.__c.WaitFor("complete", ba, this, parent._waitforinject_jsfunction_setdiv_withfittedtxt());
this.state = 1;
return;
case 1:
this.state = -1;
parent.__c.LogImpl("556426499","x",0);
// The selector goes inside single quotes and the text inside a template literal, so neither is
// escaped before it reaches the page.
_js = "var len=SetDiv_withFittedTxt(0,'"+parent.__c.SmartStringFormatter("",(Object)(_selector))+"',`"+parent.__c.SmartStringFormatter("",(Object)(_manytext))+"`)";
parent.__c.WaitFor("complete", ba, this, parent._asynexecutejs(_js,"len"));
this.state = 2;
return;
case 2:
this.state = -1;
// len is the position after the fitted text: the start position 0 plus the number of characters
// left in the element.
_len = (Integer) result[0];
parent.__c.LogImpl("556426503","y",0);
parent.__c.ReturnFromResumableSub(this,_len);
return;
            }
        }
    }
}
/**
 * Wraps the drawable in a ClipDrawable with LEFT gravity and orientation 1, which is horizontal.
 * It then swaps it in as the layer with id android.R.id.progress, so the fill grows from the left
 * as progress rises. This requires the bar's progress drawable to be a layer drawable that has
 * that layer.
 */
public String  _setprogressdrawable(anywheresoftware.b4a.objects.ProgressBarWrapper _bar,Object _drawable) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _clipdrawable = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_clipdrawable = _r.CreateObject2("android.graphics.drawable.ClipDrawable",new Object[]{_drawable,(Object)(__c.Gravity.LEFT),(Object)(1)},new String[]{"android.graphics.drawable.Drawable","java.lang.int","java.lang.int"});
_r.Target = (Object)(_bar.getObject());
_r.Target = _r.RunMethod("getProgressDrawable");
_r.RunMethod4("setDrawableByLayerId",new Object[]{_r.GetStaticField("android.R$id","progress"),_clipdrawable},new String[]{"java.lang.int","android.graphics.drawable.Drawable"});
return "";
}
/**
 * Wraps this instance in a JavaObject only to call the static webview_DisableLongclick by name on
 * the WebView.
 */
public String  _settingdodisableselect() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
_jo.RunMethod("webview_DisableLongclick",new Object[]{_webview.getObject()});
return "";
}
/**
 * Disables itself after the first tick, so the text is set at most once per _loadingshow.
 */
public String  _timer1_tick() throws Exception{
if (_settingloadingpanelvisible) {
_loadinglabel.setText(BA.ObjectToCharSequence("loading....."));
 };
_timer1.setEnabled(__c.False);
return "";
}
/**
 * A callback sub named event name plus "_OverrideUrl" takes priority, and its return value
 * decides. Otherwise tel: and sms: links open an intent and return true, and every other URL
 * returns false so that the WebView loads it itself.
 */
public Object  _web_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
__c.LogImpl("557540610","origin:"+__c.GetType(_mcallback)+":"+_meventname+"_OverrideUrl",0);
if (__c.SubExists(ba,_mcallback,_meventname+"_OverrideUrl")) {
return __c.CallSubNew2(ba,_mcallback,_meventname+"_OverrideUrl",(Object)(_url));
}else {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
if (_url.startsWith("tel:")) {
_intent.Initialize("android.intent.action.DIAL",_url.replace("//",""));
__c.StartActivity(ba,(Object)(_intent.getObject()));
// true prevents the webview from loading the url
return (Object)(__c.True);
 }else if(_url.startsWith("sms:")) {
_intent.Initialize("android.intent.action.VIEW",_url.replace("//",""));
_intent.AddCategory("android.intent.category.DEFAULT");
_intent.AddCategory("android.intent.category.BROWSABLE");
__c.StartActivity(ba,(Object)(_intent.getObject()));
return (Object)(__c.True);
 };
 };
return (Object)(__c.False);
}
/**
 * Fills the bar, then moves it far off to the left. PerXToCurrent(200) is twice the screen width,
 * and times -2 gives -4 widths, e.g. -4320 px on a 1080 px screen. _web_pagestarted moves it back.
 */
public String  _web_pagefinished(String _url) throws Exception{
_progressbar.setProgress((int) (100));
_progressbar.setLeft(__c.PerXToCurrent((float) (200),ba)*-2);
__c.LogImpl("557475076","origin:"+__c.GetType(_mcallback)+":"+_meventname+"_PageFinished",0);
if (_settingloadingpanelvisible) {
_loadinghide();
 };
__c.LogImpl("557475078",__c.GetType(_mcallback)+":"+_meventname+"_PageFinished(url)",0);
if (__c.SubExists(ba,_mcallback,_meventname+"_PageFinished")) {
__c.CallSubNew2(ba,_mcallback,_meventname+"_PageFinished",(Object)(_url));
}else {
return "";
 };
return "";
}
/**
 * Puts the bar back at the 3 dip margin, removes any error mask left from an earlier failure,
 * shows the loading label if that setting is on, then forwards the URL.
 */
public String  _web_pagestarted(String _url,Object _favicon) throws Exception{
_progressbar.setLeft(__c.DipToCurrent((int) (3)));
__c.LogImpl("557409538","origin:"+__c.GetType(_mcallback)+":"+_meventname+"_PageStarted",0);
if (_webviewmask.IsInitialized()) {
_webviewmask.RemoveAllViews();
_webviewmask.RemoveView();
 };
if (_settingloadingpanelvisible) {
_loadingshow();
 };
if (__c.SubExists(ba,_mcallback,_meventname+"_PageStarted")) {
__c.CallSubNew2(ba,_mcallback,_meventname+"_PageStarted",(Object)(_url));
 }else {
return "";
 };
return "";
}
/**
 * Hides the loading label once progress reaches 10, whatever the visibility setting. Any value the
 * callback returns is passed back as a string.
 */
public String  _web_progresschanged(int _newprogress) throws Exception{
__c.LogImpl("557868289"," progress "+BA.NumberToString(_newprogress),0);
_progressbar.setProgress(_newprogress);
__c.LogImpl("557868292","web_ProgressChanged "+BA.NumberToString(_newprogress),0);
if (_newprogress>=10) {
_loadinghide();
 };
if (__c.SubExists(ba,_mcallback,_meventname+"_ProgressChanged")) {
return BA.ObjectToString(__c.CallSubNew2(ba,_mcallback,_meventname+"_ProgressChanged",(Object)(_newprogress)));
 }else {
return "";
 }
}
/**
 * When a hint text is set, covers the WebView's bounds in its parent with a white mask holding a
 * gray label inset 10 dip. Only the code and the description are forwarded, not the failing URL.
 */
public String  _web_receivederror(int _errorcode,String _description,String _failingurl) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _parent = null;
anywheresoftware.b4a.objects.LabelWrapper _mylabel = null;
__c.LogImpl("557802753","web_ReceivedError "+BA.NumberToString(_errorcode)+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))+_description+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)))+_failingurl,0);
if ((_setting_openerrorhinttext_ornull).equals("") == false) {
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_parent.setObject((android.view.ViewGroup)(_webview.getParent()));
_webviewmask.Initialize(ba,"");
_webviewmask.setColor(__c.Colors.White);
_parent.AddView((android.view.View)(_webviewmask.getObject()),_webview.getLeft(),_webview.getTop(),_webview.getWidth(),_webview.getHeight());
_mylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_mylabel.Initialize(ba,"");
_mylabel.setColor(__c.Colors.Transparent);
_mylabel.setTextColor(__c.Colors.Gray);
_mylabel.setText(BA.ObjectToCharSequence(_setting_openerrorhinttext_ornull));
_webviewmask.AddView((android.view.View)(_mylabel.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),_webviewmask.getWidth(),_webviewmask.getHeight());
_parent.Invalidate();
 };
_loadinghide();
if (__c.SubExists(ba,_mcallback,_meventname+"_ReceivedError")) {
__c.CallSubNew3(ba,_mcallback,_meventname+"_ReceivedError",(Object)(_errorcode),(Object)(_description));
 };
return "";
}
/**
 * Reported to the callback through the same _ReceivedError sub, with code -100 and the description
 * "SSLError". Unlike a normal error, the loading label is hidden only when that setting is on.
 */
public String  _web_receivedsslerror(uk.co.martinpearman.b4a.webkit.SslErrorHandler _handler,uk.co.martinpearman.b4a.net.http.SslError _sslerror) throws Exception{
__c.LogImpl("557737217","web_ReceivedSslError: not detail,turn it to ReceivedError    : "+_sslerror.GetUrl(),0);
if (_settingloadingpanelvisible) {
_loadinghide();
 };
if (__c.SubExists(ba,_mcallback,_meventname+"_ReceivedError")) {
__c.CallSubNew3(ba,_mcallback,_meventname+"_ReceivedError",(Object)(-100),(Object)("SSLError"));
 };
return "";
}
/**
 * Forwards the page title; the callback's return value comes back as a string.
 */
public String  _web_receivedtitle(String _title) throws Exception{
__c.LogImpl("557933825","web_onReceivedTitle "+_title,0);
if (__c.SubExists(ba,_mcallback,_meventname+"_ReceivedTitle")) {
return BA.ObjectToString(__c.CallSubNew2(ba,_mcallback,_meventname+"_ReceivedTitle",(Object)(_title)));
 }else {
return "";
 }
}
/**
 * Calls the sub whose name the caller passes in on the callback object, with a value and an id.
 */
public String  _inb4a(String _subcallbackstring,String _value,String _id) throws Exception{
__c.LogImpl("556623106","inb4a:---> "+__c.GetType(_mcallback)+":"+_subcallbackstring+":"+_value+":"+_id,0);
__c.CallSubNew3(ba,_mcallback,_subcallbackstring,(Object)(_value),(Object)(_id));
return "";
}
/**
 * Loads the URL with the given bytes as the POST body.
 */
public String  _posturl(String _url,byte[] _postdata) throws Exception{
_webviewextras.PostUrl(_url,_postdata);
return "";
}
/**
 * Records the sender and reports that no sub is handled here directly.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
 // Called by name through JavaObject from _settingdodisableselect
 public static void  webview_DisableLongclick(WebView wv) {
        // The listener consumes every long click by returning true, so the WebView's own
        // long-press handling does not run.
        wv.setOnLongClickListener( new android.view.View.OnLongClickListener() {
@Override
public boolean onLongClick(android.view.View p1) {
                             anywheresoftware.b4a.keywords.Common.Log("click");
                             return true ;}
                         });
        wv.setLongClickable(false);wv.setHapticFeedbackEnabled( false);
    }
// Event signature used by Wait For
public void  _complete(Object _value) throws Exception{
}
/**
 * Returns a fixed stylesheet of layout, flex, font, table and link classes, e.g. for
 * _injectstylenode or for the head section of _createhtmlstr_withtemplate.
 */
public String  _createmydefaultstyle() throws Exception{
return "\n.fullscreen{position:absolute;left:0;top:0;right:0;bottom:0;}\n.floattool{position:fixed;top:0;left:0;}\n body{\n   font-family: Courier, 'arial block', '\u5b8b\u4f53';font-size: 12px;  font-weight:normal; \n  }\narow{display:flex;flex-direction:row;padding:0px;margin:0px;}\nacol{display:flex;flex-direction:column;padding:0px;margin:0px;}\n \n .inner_rows{display:flex;flex-direction:column;}\n .inner_cols{display:flex;flex-direction:row;}\n \n .a1start{display:flex;justify-content:flex-start;}\n .a2start{display:flex;align-items:flex-start;}\n \n .a1end{display:flex;justify-content:flex-end;}\n .a2end{display:flex;align-items:flex-end;}\n \n .a1center{display:flex;justify-content:center;}\n .a2center{display:flex;align-items:center;}\n .a1a2center{display:flex;justify-content:center;align-items:center;}\n \n .a1stretch{display:flex;justify-content:stretch;}\n .a2stretch{display:flex;align-items:stretch;}\n\n.rounddiv{\n  border:1px solid #ccc; \n  border-radius:5px;\n  box-shadow: 0 0px 2px 2px rgba(64,93,230,0.2);\n}\n.txtrow{\n\tpadding:3px;flex-shrink:0;display:flex;justify-content:flex-start;align-items:center;\n}\n.flex1{flex:1}\n.flexfixed{flex-shrink:0}\n  \n.fontsmall{font-family:Times New Roman,Times,serif;font-size:0.9em;font-weight:normal;}\n.fontbig{font-family:Times New Roman,Times,serif;font-size:1.1em;font-weight:bold;}\n \ntable,th,td{\nborder:1px solid orange;\nborder-collapse:collapse;\npadding:3px;\n}\n\n a:link { text-decoration: none;color:rgb(0, 102, 255)}\n a:visited {text-decoration: none;color:rgb(0, 102, 255)}\n a:hover { text-decoration: none;color:rgb(0, 102, 255) }\n a:active {text-decoration: none;color:rgb(0, 102, 255)}\n ";
}
/**
 * Returns an empty string for every input.
 */
public String  _getfitedtxt(String _fulltext,String _selector) throws Exception{
return "";
}
/**
 * Same check-then-inject flow as _waitforinject_jsfunction_setdiv_withfittedtxt; both always
 * complete with true.
 */
public Common.ResumableSubWrapper  _waitfor_injectjsfunction() throws Exception{
ResumableSub_waitFor_injectJSFunction rsub = new ResumableSub_waitFor_injectJSFunction(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 asks the page for typeof(SetDiv_withFittedTxt). State 7 stores the answer. State 1
 * returns true through state 3 when the answer is not "undefined", and otherwise moves to state 6.
 * State 6 defines the function and waits. State 8 completes with true.
 */
public static class ResumableSub_waitFor_injectJSFunction extends BA.ResumableSub {
public ResumableSub_waitFor_injectJSFunction(b4a.uisource.uiwebview parent) {
this.parent = parent;
}
b4a.uisource.uiwebview parent;
String _js = "";
Object _tmp = null;
Object _txt = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
parent.__c.LogImpl("556295425","q",0);
_js = ("var tmp= typeof(SetDiv_withFittedTxt)  ;");
parent.__c.WaitFor("complete", ba, this, parent._asynexecutejs(_js,"tmp"));
this.state = 7;
return;
case 7:
this.state = 1;
_tmp = result[0];
parent.__c.LogImpl("556295431","n"+BA.ObjectToString(_tmp),0);
break;
case 1:
this.state = 6;
// the function already exists in the page
if ((_tmp).equals("undefined") == false) {
this.state = 3;
}
break;
case 3:
this.state = 6;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
case 6:
this.state = -1;
// The function adds the text in 100-character chunks until the element's scrollHeight exceeds its
// clientHeight, then trims one character at a time until it fits. Example: from position 0, an
// element that holds 250 characters overflows at 300 and is trimmed to 250, so the function
// returns 250.
_js = "\nfunction SetDiv_withFittedTxt(beginpos,selector,fulltext){\n/*\n\u628a\u4e00\u5927\u6bb5\u6587\u5b57\uff0c\u6bcf\u6b21\u8bfb\u5165100\u5b57\uff0c\u76f4\u81f3\u586b\u6ee1\u8d85\u8fc7Div\u9ad8\u5ea6\uff0c\u8d85\u8fc7\u7684\u90e8\u5206\u518d\u9010\u4e2a\u5220\u9664\u3002\u6700\u7ec8\uff0c\u6700\u597d\u5f97\u5230\u6b63\u597d\u586b\u6ee1Div\u7684\u6587\u5b57\u4f4d\u7f6e\uff1b\n*/\nvar obj=document.querySelector( selector );\n  obj.innerText='';\nvar pos=beginpos;\n\tvar fulllength=fulltext.length;\n   var isOverPassed=false;\n\twhile(pos<fulllength){\n\t   var nextpos=pos+100;\n\t   if(nextpos>fulllength) nextpos=fulllength;\n\t   var newtext=fulltext.substring(pos,nextpos);\n      //console.log(newtext);\n      //console.log(\"==================\");\n\t   ///\u4ece\u4e00\u957f\u4e32\u6587\u5b57\u4e2d\uff0c\u6bcf\u6b21\u53d6\u51fa100\u7af9\uff0c\u76f4\u81f3\u53d6\u5b8c\n\t   obj.innerText=obj.innerText+newtext;\n      var txt=obj.innerText;\n\t    var overtxtlen=0; //\u8d85\u51fa\u7684\u957f\u5ea6\n      if(obj.scrollHeight>obj.clientHeight){\n          while(obj.scrollHeight>obj.clientHeight){//\u8d85\u51fa\n\t        txt=txt.substring(0,txt.length-1);\n\t\t      overtxtlen++;\n\t        obj.innerText=txt;\n          }//while\n        isOverPassed=true;\n        break;\n      }//if\n\t   /////////////////////////////////////\n\t   pos=nextpos;\n\t}//\n  console.log(obj.innerText);\n  console.log(\"==================\");\n  return beginpos+obj.innerText.length;\n}//func\n/*\nvar nextpos=0;\nnextpos=setDivTxt(nextpos,\"#xx\",fulltext); //\u5982\u679c\u53ea\u7528\u4e00\u6b21\uff0c\u5c31\u662f\u957f\u5ea6\nnextpos=setDivTxt(nextpos,\"#xx\",fulltext);\nconsole.log(\"ok\");\n*/\n\t";
parent.__c.WaitFor("complete", ba, this, parent._asynexecutejs(_js,"SetDiv_withFittedTxt"));
this.state = 8;
return;
case 8:
this.state = -1;
_txt = result[0];
parent.__c.LogImpl("556295477","m"+BA.ObjectToString(_txt),0);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
            }
        }
    }
}
public Common.ResumableSubWrapper  _waitforinject_jsfunction_setdiv_withfittedtxt() throws Exception{
ResumableSub_waitForinject_jsFunction_SetDiv_withFittedTxt rsub = new ResumableSub_waitForinject_jsFunction_SetDiv_withFittedTxt(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same states as ResumableSub_waitFor_injectJSFunction. The only difference is that after
 * injection the page reports typeof(SetDiv_withFittedTxt) rather than the function itself, so the
 * log shows the result of the definition.
 */
public static class ResumableSub_waitForinject_jsFunction_SetDiv_withFittedTxt extends BA.ResumableSub {
public ResumableSub_waitForinject_jsFunction_SetDiv_withFittedTxt(b4a.uisource.uiwebview parent) {
this.parent = parent;
}
b4a.uisource.uiwebview parent;
String _js = "";
Object _tmp = null;
Object _txt = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
parent.__c.LogImpl("556360961","q",0);
_js = ("var tmp= typeof(SetDiv_withFittedTxt)  ;");
parent.__c.WaitFor("complete", ba, this, parent._asynexecutejs(_js,"tmp"));
this.state = 7;
return;
case 7:
this.state = 1;
_tmp = result[0];
parent.__c.LogImpl("556360967","n"+BA.ObjectToString(_tmp),0);
break;
case 1:
this.state = 6;
// the function already exists in the page
if ((_tmp).equals("undefined") == false) {
this.state = 3;
}
break;
case 3:
this.state = 6;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
case 6:
this.state = -1;
_js = "\nfunction SetDiv_withFittedTxt(beginpos,selector,fulltext){\n/*\n\u628a\u4e00\u5927\u6bb5\u6587\u5b57\uff0c\u6bcf\u6b21\u8bfb\u5165100\u5b57\uff0c\u76f4\u81f3\u586b\u6ee1\u8d85\u8fc7Div\u9ad8\u5ea6\uff0c\u8d85\u8fc7\u7684\u90e8\u5206\u518d\u9010\u4e2a\u5220\u9664\u3002\u6700\u7ec8\uff0c\u6700\u597d\u5f97\u5230\u6b63\u597d\u586b\u6ee1Div\u7684\u6587\u5b57\u4f4d\u7f6e\uff1b\n*/\nvar obj=document.querySelector( selector );\n  obj.innerText='';\nvar pos=beginpos;\n\tvar fulllength=fulltext.length;\n   var isOverPassed=false;\n\twhile(pos<fulllength){\n\t   var nextpos=pos+100;\n\t   if(nextpos>fulllength) nextpos=fulllength;\n\t   var newtext=fulltext.substring(pos,nextpos);\n      //console.log(newtext);\n      //console.log(\"==================\");\n\t   ///\u4ece\u4e00\u957f\u4e32\u6587\u5b57\u4e2d\uff0c\u6bcf\u6b21\u53d6\u51fa100\u7af9\uff0c\u76f4\u81f3\u53d6\u5b8c\n\t   obj.innerText=obj.innerText+newtext;\n      var txt=obj.innerText;\n\t    var overtxtlen=0; //\u8d85\u51fa\u7684\u957f\u5ea6\n      if(obj.scrollHeight>obj.clientHeight){\n          while(obj.scrollHeight>obj.clientHeight){//\u8d85\u51fa\n\t        txt=txt.substring(0,txt.length-1);\n\t\t      overtxtlen++;\n\t        obj.innerText=txt;\n          }//while\n        isOverPassed=true;\n        break;\n      }//if\n\t   /////////////////////////////////////\n\t   pos=nextpos;\n\t}//\n  console.log(obj.innerText);\n  console.log(\"==================\");\n  return beginpos+obj.innerText.length;\n}//func\n/*\nvar nextpos=0;\nnextpos=setDivTxt(nextpos,\"#xx\",fulltext); //\u5982\u679c\u53ea\u7528\u4e00\u6b21\uff0c\u5c31\u662f\u957f\u5ea6\nnextpos=setDivTxt(nextpos,\"#xx\",fulltext);\nconsole.log(\"ok\");\n*/\n//alert( typeof(SetDiv_withFittedTxt) );\n \t";
parent.__c.WaitFor("complete", ba, this, parent._asynexecutejs(_js,"typeof(SetDiv_withFittedTxt)"));
this.state = 8;
return;
case 8:
this.state = -1;
_txt = result[0];
parent.__c.LogImpl("556361014","m--"+BA.ObjectToString(_txt),0);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
            }
        }
    }
}
/**
 * Completes with the page's document scrollHeight, which the page sends back through the "b4a"
 * interface.
 */
public Common.ResumableSubWrapper  _asynhtmlscrollheight() throws Exception{
ResumableSub_asynHtmlScrollHeight rsub = new ResumableSub_asynHtmlScrollHeight(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_asynHtmlScrollHeight extends BA.ResumableSub {
public ResumableSub_asynHtmlScrollHeight(b4a.uisource.uiwebview parent) {
this.parent = parent;
}
b4a.uisource.uiwebview parent;
Object _value = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = -1;
parent._webviewextras.ExecuteJavascript("b4a.CallSub('gethtmlheight',true,document.documentElement.scrollHeight);");
// Resumes when the page calls the sub gethtmlheight, and not through "complete".
parent.__c.WaitFor("gethtmlheight", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_value = result[0];
parent.__c.ReturnFromResumableSub(this,_value);
return;
            }
        }
    }
}
/**
 * Same flow as _asynhtmlscrollheight, but it reports the document's clientHeight.
 */
public Common.ResumableSubWrapper  _asynhtmlclientheight() throws Exception{
ResumableSub_asynHtmlClientHeight rsub = new ResumableSub_asynHtmlClientHeight(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_asynHtmlClientHeight extends BA.ResumableSub {
public ResumableSub_asynHtmlClientHeight(b4a.uisource.uiwebview parent) {
this.parent = parent;
}
b4a.uisource.uiwebview parent;
Object _value = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = -1;
parent._webviewextras.ExecuteJavascript("b4a.CallSub('gethtmlheight',true,document.documentElement.clientHeight);");
parent.__c.WaitFor("gethtmlheight", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_value = result[0];
parent.__c.ReturnFromResumableSub(this,_value);
return;
            }
        }
    }
}
// Event signature used by Wait For
public void  _gethtmlheight(Object _value) throws Exception{
}
public String  _setcachemode_seehint() throws Exception{
return "";
}
// Event signature used by Wait For
public void  _waiter_returnvalue(Object _value) throws Exception{
}
/**
 * Completes with the clientHeight of the first element matching the selector. If nothing matches,
 * reading clientHeight throws in the page before the appended callback line, so no value ever
 * comes back.
 */
public Common.ResumableSubWrapper  _asyngetdivclientheight(String _queryselector) throws Exception{
ResumableSub_asynGetDivClientHeight rsub = new ResumableSub_asynGetDivClientHeight(this,_queryselector);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_asynGetDivClientHeight extends BA.ResumableSub {
public ResumableSub_asynGetDivClientHeight(b4a.uisource.uiwebview parent,String _queryselector) {
this.parent = parent;
this._queryselector = _queryselector;
}
b4a.uisource.uiwebview parent;
String _queryselector;
String _js = "";
Object _rst = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = -1;
// The selector goes inside double quotes without escaping.
_js = ("var tmp=document.querySelector(\""+parent.__c.SmartStringFormatter("",(Object)(_queryselector))+"\").clientHeight;");
parent.__c.WaitFor("complete", ba, this, parent._asynexecutejs(_js,"tmp"));
this.state = 1;
return;
case 1:
this.state = -1;
_rst = result[0];
parent.__c.ReturnFromResumableSub(this,_rst);
return;
            }
        }
    }
}
/**
 * States 0 to 3 turn the boolean flag into the text "true" or "false" for the script. State 6
 * appends the callback line and waits for waiter_returnvalue. State 7 completes with the value
 * received.
 */
public static class ResumableSub_asynExecuteJs_UIThread extends BA.ResumableSub {
public ResumableSub_asynExecuteJs_UIThread(b4a.uisource.uiwebview parent,boolean _b4a_calluithread,String _js,String _noreturn_backvalue_varname_or_expression) {
this.parent = parent;
this._b4a_calluithread = _b4a_calluithread;
this._js = _js;
this._noreturn_backvalue_varname_or_expression = _noreturn_backvalue_varname_or_expression;
}
b4a.uisource.uiwebview parent;
boolean _b4a_calluithread;
String _js;
String _noreturn_backvalue_varname_or_expression;
String _calluithread = "";
Object _value = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_calluithread = "true";
break;
case 1:
this.state = 6;
if (!_b4a_calluithread) {
this.state = 3;
}
break;
case 3:
this.state = 6;
_calluithread = "false";
break;
case 6:
this.state = -1;
// the page reports the value back through the "b4a" javascript interface
_js = _js+";"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
// The last argument is inserted as JavaScript, not as a string literal, so the page evaluates it.
// A variable name returns that variable's value.
_js = _js+"b4a.CallSub('waiter_ReturnValue',"+parent.__c.SmartStringFormatter("",(Object)(_calluithread))+","+parent.__c.SmartStringFormatter("",(Object)(_noreturn_backvalue_varname_or_expression))+");";
parent._webviewextras.ExecuteJavascript(_js);
parent.__c.WaitFor("waiter_returnvalue", ba, this, null);
this.state = 7;
return;
case 7:
this.state = -1;
_value = result[0];
parent.__c.ReturnFromResumableSub(this,_value);
return;
            }
        }
    }
}
/**
 * States 1 and 3 replace a blank value expression with "false" so that the page still answers.
 * State 6 appends the callback line. State 7 completes with the value received.
 */
public static class ResumableSub_asynExecuteJs extends BA.ResumableSub {
public ResumableSub_asynExecuteJs(b4a.uisource.uiwebview parent,String _js,String _noreturn_backvalue_varname_or_expression_default_false) {
this.parent = parent;
this._js = _js;
this._noreturn_backvalue_varname_or_expression_default_false = _noreturn_backvalue_varname_or_expression_default_false;
}
b4a.uisource.uiwebview parent;
String _js;
String _noreturn_backvalue_varname_or_expression_default_false;
Object _value = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
break;
case 1:
this.state = 6;
if (_noreturn_backvalue_varname_or_expression_default_false.trim().equals("")) {
this.state = 3;
}
break;
case 3:
this.state = 6;
_noreturn_backvalue_varname_or_expression_default_false = BA.ObjectToString(parent.__c.False);
break;
case 6:
this.state = -1;
// the page reports the value back through the "b4a" javascript interface
_js = _js+";"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
// Example: js "var a=1+2" with expression "a" becomes "var a=1+2;", a CR LF, then
// "b4a.CallSub('waiter_ReturnValue',true,a);", so the page reports a's value, 3.
_js = _js+"b4a.CallSub('waiter_ReturnValue',true,"+parent.__c.SmartStringFormatter("",(Object)(_noreturn_backvalue_varname_or_expression_default_false))+");";
parent._webviewextras.ExecuteJavascript(_js);
parent.__c.WaitFor("waiter_returnvalue", ba, this, null);
this.state = 7;
return;
case 7:
this.state = -1;
_value = result[0];
parent.__c.LogImpl("556885255","value"+BA.ObjectToString(_value),0);
parent.__c.ReturnFromResumableSub(this,_value);
return;
            }
        }
    }
}
}
