/*
 * Shows a full-screen panel with a title bar, a web view area and a bottom close button, and saves
 * paper cards built from a config string and a Base64 image. _initialize must run first: it builds
 * the runtime context and registers the instance under "uiBrowserFrm". _show then builds the
 * layout through uf helpers and loads the URL, and _free removes the panel and unregisters the
 * instance. _savepapercard runs a resumable state machine that writes the card files, may wait for
 * an ad, then refreshes the card form's list and calls _free.
 */
package com.calnefen.paperReader;

import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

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
import b4a.uisource.uiwebview;
import b4a.uisource.uxt;

import ice.zxing.b4aZXingLib;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class uibrowser extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance to initialize loads the method
     * table, and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so calling _initialize again keeps the existing
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.uibrowser");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals. In shell mode it is called through reflection, and
        // otherwise it is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", uibrowser.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
/**
 * Root panel that _show fills and _free tears down. It is shared between them, so _show can be
 * called again after _free.
 */
public PanelWrapper _form_jkmy = null;
public SpinnerWrapper _qtype_jkmy = null;
public SpinnerWrapper _qscore_jkmy = null;
public SpinnerWrapper _qnumber_jkmy = null;
public MediaPlayerWrapper _m = null;
public uiwebview _wb = null;
public WebViewExtras _we = null;
/**
 * Scanner used by _importcard. Its results arrive under the event name "scan".
 */
public b4aZXingLib _zxing_jkmy = null;
public ButtonWrapper _menubtn_jkmy = null;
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
public main _main = null;
public main2 _main2 = null;
public importfile _importfile = null;
public answersaverlist _answersaverlist = null;
public fn _fn = null;
public funcs_answerlist _funcs_answerlist = null;
public gview _gview = null;
public jkcommonencrypt _jkcommonencrypt = null;
public jstr _jstr = null;
public maplistutils _maplistutils = null;
public mix _mix = null;
public myfunctions _myfunctions = null;
public mypubfunctions _mypubfunctions = null;
public pu_b _pu_b = null;
public pub _pub = null;
public starter _starter = null;
public sys _sys = null;
public user _user = null;
public xls _xls = null;
public xxx _xxx = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Creates uninitialized wrappers only. _show initializes the panel lazily, and _wb is set up
 * inside _show.
 */
public String  _class_globals() throws Exception{
_form_jkmy = new PanelWrapper();
_qtype_jkmy = new SpinnerWrapper();
_qscore_jkmy = new SpinnerWrapper();
_qnumber_jkmy = new SpinnerWrapper();
_m = new MediaPlayerWrapper();
_wb = new uiwebview();
_we = new WebViewExtras();
_zxing_jkmy = new b4aZXingLib();
_menubtn_jkmy = new ButtonWrapper();
return "";
}
public String  _closebtn_click() throws Exception{
_free();
return "";
}
/**
 * Children are removed first, then the panel is detached from its parent, then the "uiBrowserFrm"
 * registration made in _initialize is undone.
 */
public String  _free() throws Exception{
_form_jkmy.RemoveAllViews();
_form_jkmy.RemoveView();
uf._unreg(ba,"uiBrowserFrm");
return "";
}
public String  _importcard() throws Exception{
// CameraAngle is static, so this rotation applies to every scan, not just this instance's.
b4aZXingLib.CameraAngle = (int) (90);
_zxing_jkmy.BeginScan(ba,"scan");
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
uf._reg(this.ba,"uiBrowserFrm");
return "";
}
public String  _msgx(String _message,String _title) throws Exception{
Common.Msgbox(BA.ObjectToCharSequence(_message),BA.ObjectToCharSequence(_title),ba);
return "";
}
public void  _savepapercard(String _papername,String _paperconfigdata,String _base64image) throws Exception{
// The state machine runs synchronously from state 0 until it reaches WaitFor, or until it finishes
// if no ad is shown.
ResumableSub_savePaperCard rsub = new ResumableSub_savePaperCard(this,_papername,_paperconfigdata,_base64image);
rsub.resume(ba, null);
}
public static class ResumableSub_savePaperCard extends BA.ResumableSub {
public ResumableSub_savePaperCard(uibrowser parent,String _papername,String _paperconfigdata,String _base64image) {
this.parent = parent;
this._papername = _papername;
this._paperconfigdata = _paperconfigdata;
this._base64image = _base64image;
}
uibrowser parent;
String _papername;
String _paperconfigdata;
String _base64image;
/**
 * These fields hold the sub's locals so they survive between resumes.
 */
String _arr[] = null;
int _questioncount = 0;
String _realpapername = "";
Base64 _b64 = null;
byte[] _bmdata = null;
uicardselectform _csform = null;
Object _result = null;

// States: 0 saves the card files, 1 checks the ad config, 3 waits for the ad, 5 receives its result, 4 refreshes the card list and closes the form.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The file names use this fixed text, whatever name the caller passed in.
_papername = "刚刚新建或导入的";
_arr = Regex.Split("<!>",_paperconfigdata);
// The config is split on "<!>" and its fourth field is the question count. For example,
// "x<!>y<!>z<!>20.0" gives 20, and the base name becomes "<fixed text>,20_selfdefine". Fewer than
// four fields throws an index error, and a non-numeric field throws NumberFormatException.
_questioncount = (int)(Double.parseDouble(_arr[(int) (3)]));
_realpapername = _papername.trim()+","+BA.NumberToString(_questioncount)+"_selfdefine";
pub._writecardtxt(ba,_realpapername+".txt",_paperconfigdata);
_b64 = new Base64();
_bmdata = _b64.DecodeStoB(_base64image);
// The image is written to the same card directory under the same base name as the .txt, with a
// .png extension.
File.WriteBytes(pub._carddir,_realpapername+".png",_bmdata);
break;

case 1:
// State 4 is the default, so the ad step is skipped unless the ad config says to show it.
this.state = 4;
if (pub._getadpoint(ba)._showadconfig()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// WaitFor suspends on the "complete" event fired by the ad call. Setting state to 5 before
// returning makes the resume continue at case 5, where result[0] holds the event's value.
Common.WaitFor("complete", ba, this, pub._classfuncs(ba)._showad_bysite_jkmy("ad_113_makecard",(int) (1)));
this.state = 5;
return;
case 5:
this.state = 4;
_result = result[0];
break;

case 4:
this.state = -1;
// The card form must have been stored under "cardform" beforehand, or the cast fails. The list is
// refreshed before the browser closes itself.
_csform = (uicardselectform)(fn._pubget(ba,"cardform"));
_csform._updatecardlist(_realpapername);
parent._free();
break;

            }
        }
    }
}
public String  _show(String _caption,String _url) throws Exception{
String _laystr = "";
PanelWrapper _alplpmy = null;
GradientDrawable _drawable1 = null;
LabelWrapper _titlecaption = null;
// Reuses the panel if a previous _show already initialized it.
if (_form_jkmy.IsInitialized()==Common.False) { 
_form_jkmy.Initialize(ba,"");};
_form_jkmy.setColor(uf._themelightcolor(ba));
uxt._getactivity_aspanel(ba).AddView((android.view.View)(_form_jkmy.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
// The very large elevation keeps the panel drawn above its sibling views in the activity.
_form_jkmy.setElevation(Common.DipToCurrent((int) (999999999)));
// The top layout has three rows: a 50-high title bar, a flexible "b" panel and a 50-high close
// button. The title bar row holds a back/close button, the caption label and the menu button.
// Because spaces are stripped next, any spaces inside _caption are removed too.
_laystr = "top:"+BA.ObjectToString(Common.Chr((int) (10)))+"["+BA.ObjectToString(Common.Chr((int) (10)))+"a:50==a:*,pnl@titlebar,,;"+BA.ObjectToString(Common.Chr((int) (10)))+"b:*==a:*,pnl,,;"+BA.ObjectToString(Common.Chr((int) (10)))+"f:50==a:*,btn,closeBtn,关闭;"+BA.ObjectToString(Common.Chr((int) (10)))+"],"+BA.ObjectToString(Common.Chr((int) (10)))+"titlebar:"+BA.ObjectToString(Common.Chr((int) (10)))+"["+BA.ObjectToString(Common.Chr((int) (10)))+"y:50==x:3,pnl,,;a:50,btn,closeBtn,;z:3,pnl,,;b:*,lbl@titlecaption,,"+_caption+";c:50,btn@menuBtn,menuBtn,;"+BA.ObjectToString(Common.Chr((int) (10)))+"]"+BA.ObjectToString(Common.Chr((int) (10)));
// Spaces are stripped from the layout description before it is applied
_laystr = _laystr.replace(BA.ObjectToString(Common.Chr((int) (32))),"");
uf._a2setlayoutwithwithjsonstring(ba,_form_jkmy,_laystr);
_alplpmy = new PanelWrapper();
// The title bar panel is looked up by the name "titlebar" given in the layout description.
_alplpmy.setObject((ViewGroup)(uf._pageget(ba,"titlebar")));
_drawable1 = new GradientDrawable();
// The gradient runs from the first color at the bottom to the second at the top.
_drawable1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)),Colors.ARGB((int) (255),(int) (172),(int) (199),(int) (242))});
_alplpmy.setBackground((android.graphics.drawable.Drawable)(_drawable1.getObject()));
_titlecaption = new LabelWrapper();
// The caption label is fetched by its layout name and vertically centered.
_titlecaption.setObject((android.widget.TextView)(uf._pagelbl(ba,"titlecaption").getObject()));
_titlecaption.setGravity(Gravity.CENTER_VERTICAL);
uf._setbuttonbackgroundwithpicture(ba,uf._oy_a(ba)._asbtn(),"ic_action_back.png");
uf._setbuttonbackgroundwithpicture(ba,uf._oy_c(ba)._asbtn(),"ic_action_menu.png");
pub._setbuttonimage2_jkmy(ba,uf._of_a(ba)._asbtn(),"browser.png","返回");
// The event name "webview" matches the _webview_overrideurl and _webview_pagefinished handlers
// below.
_wb._initialize(ba,this,uf._ob_a(ba)._aspnl(),"webview",Common.DipToCurrent((int) (2)),Common.True);
new WebViewSettings();
_wb._loadauto(_url);
// The menu button is kept from the built layout under its name "menuBtn".
_menubtn_jkmy = uf._pagebtn(ba,"menuBtn");
return "";
}
public String  _menubtn_click() throws Exception{
return "";
}
/**
 * Every URL is handed to pub._openshelma_jkmy, and the method returns true for all of them.
 */
public boolean  _webview_overrideurl(String _url) throws Exception{
pub._openshelma_jkmy(ba,_url,"");
return Common.True;
}
public String  _webview_pagefinished(String _url) throws Exception{
return "";
}
public String  _exejs(String _jstext) throws Exception{
return "";
}
/**
 * Named to match the "complete" event that the WaitFor in state 3 listens for. The resumable sub
 * receives the value itself, so this body is empty.
 */
public void  _complete(Object _result) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "FREE"))
	return _free();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((String) args[0], (String) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
