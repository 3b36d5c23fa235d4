/*
 * Shows a full-screen page with a title bar, a large panel holding an image loaded from the assets
 * folder, and a confirm button. The image file name comes from `_fname_jkmy`, so the caller sets
 * it before calling `_show`. The confirm button, the close button and the result of `_btn_click`
 * all lead to `_free`, which removes the page and unregisters it from `_uf`. The menu button
 * instead asks the main activity to show its menu.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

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

public class uicheckpapercard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.calnefen.paperReader.uicheckpapercard");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", uicheckpapercard.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _form_jkmy = null;
/**
 * Created in `_class_globals` and initialized in each `_show`, with the event name "img". It is
 * sized to fill the main panel.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _img_jkmy = null;
/**
 * Public and reset to "" in `_class_globals`. `_show` reads it as an asset file name, so a caller
 * must assign it between `_initialize` and `_show`.
 */
public String _fname_jkmy = "";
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
/**
 * Decides by the clicked button's text. Text containing either marker frees the page; any other
 * text leaves the page open.
 */
public String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Casts the event sender, so this handler expects to be raised only by a Button.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (_btn.getText().contains("已核对")) { 
_free();
 };
if (_btn.getText().contains("取消")) { 
_free();
 };
return "";
}
public String  _class_globals() throws Exception{
_form_jkmy = new anywheresoftware.b4a.objects.PanelWrapper();
_img_jkmy = new anywheresoftware.b4a.objects.ImageViewWrapper();
_fname_jkmy = "";
return "";
}
public String  _closebtn_click() throws Exception{
_free();
return "";
}
public String  _free() throws Exception{
_form_jkmy.RemoveAllViews();
_form_jkmy.RemoveView();
_uf._unreg(ba,"uiCheckPaperCard");
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_uf._reg(ba,"uiCheckPaperCard");
return "";
}
public String  _menubtn_click() throws Exception{
// Runs `show_menu` on the main activity after this event returns, passing the menu button from
// title bar cell y/c as the argument.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_main.getObject()),"show_menu",(Object)(_uf._oy_c(ba)._asbtn()));
return "";
}
public String  _show() throws Exception{
String _layout = "";
anywheresoftware.b4a.objects.PanelWrapper _titlebar = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _mycd = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
if (_form_jkmy.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_form_jkmy.Initialize(ba,"");
 };
_form_jkmy.setColor(_uf._themelightcolor(ba));
_uf._activity(ba).AddView((android.view.View)(_form_jkmy.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// layout description: one row per line, cells named by row and column letters
_layout = "";
_layout = "top:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"["+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"a:50==a:*,pnl@titlebar,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// The main panel's green background from this row is replaced by the `setColor` call in `_show`
// further down.
_layout = _layout+"b:*==a:*,pnl@main,,bgcolor:{green};"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// The tag "btn" is what `_show` later uses to look up this button and restyle it.
_layout = _layout+"c:35==a:*,btn@btn,,已核对,bgcolor:{blue};"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"],"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"titlebar:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"["+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"y:50==x:5,pnl,,;a:50,btn,closeBtn,;z:30,pnl,,;b:*,lbl@titlecaption,,选择答题卡;c:50,btn,menuBtn,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"]"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// This adds one more newline after the closing bracket, which the bug report page's layout does
// not have.
_layout = _layout+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// spaces are stripped before parsing
_layout = _layout.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32))),"");
_uf._a2setlayoutwithwithjsonstring(ba,_form_jkmy,_layout);
_titlebar = new anywheresoftware.b4a.objects.PanelWrapper();
_titlebar.setObject((android.view.ViewGroup)(_uf._pageget(ba,"titlebar")));
_mygd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_mygd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (172),(int) (199),(int) (242))});
_titlebar.setBackground((android.graphics.drawable.Drawable)(_mygd.getObject()));
_uf._pagelbl(ba,"titlecaption").setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// title bar cells y/a and y/c hold the close and menu buttons
_uf._setbuttonbackgroundwithpicture(ba,_uf._oy_a(ba)._asbtn(),"ic_action_back.png");
_uf._setbuttonbackgroundwithpicture(ba,_uf._oy_c(ba)._asbtn(),"ic_action_menu.png");
_mycd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A dark gray fill with a corner radius of 1 dip; it replaces the button's default background.
_mycd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(_uf._pageget(ba,"btn")));
_b.setBackground((android.graphics.drawable.Drawable)(_mycd.getObject()));
_img_jkmy.Initialize(ba,"img");
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_uf._pageget(ba,"main")));
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Uses the panel's width and height as they are right after the layout was applied, so the image
// covers the whole main cell.
_pnl.AddView((android.view.View)(_img_jkmy.getObject()),(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Loads the asset scaled to the image view's size with the aspect ratio kept. Centering the
// returned drawable places any leftover margin evenly on both sides.
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(_img_jkmy.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname_jkmy,_img_jkmy.getWidth(),_img_jkmy.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject())));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Keeps the page above any views the activity holds; the bug report page does not do this.
_form_jkmy.BringToFront();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// FREE and SHOW are the only subs reachable by name. Any other name, including the click handlers,
// returns `SubNotFound`.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "FREE"))
	return _free();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
