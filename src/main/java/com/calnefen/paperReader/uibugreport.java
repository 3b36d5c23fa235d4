/*
 * Builds a full-screen feedback form on the current activity and emails what the user types in it.
 * The call order is `_initialize`, then `_show`, then a button event. `_initialize` runs
 * `innerInitialize` and registers the page name with `_uf`. `_show` adds `_form_jkmy` to the
 * activity and fills it from a text layout description. Send starts an SMTP message whose result
 * is handled in `_smtp_messagesent`. Every exit path (close, menu, or the send result) ends in
 * `_free`, which removes the form and unregisters the page name.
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

public class uibugreport extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: it maps sub names to methods, is filled from the
     * first instance's class, and is reused by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only once, so a repeated call only reruns the class globals.
	 * Shell mode calls `_class_globals` by reflection; otherwise it is raised as the
	 * `class_globals` event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.calnefen.paperReader.uibugreport");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", uibugreport.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
/**
 * Root panel of the page. `_class_globals` creates it uninitialized, and `_show` initializes it on
 * first use, so later `_show` calls reuse the same panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper _form_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qtype_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qscore_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qoverscore_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qleakscore_jkmy = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _qnumber_jkmy = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _m = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wb = null;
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
 * Sends the two edit texts as one message and returns at once; the outcome is reported later.
 */
public String  _btnsend_click() throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
// The last argument, "SMTP", is the event prefix, which is why this class's `_smtp_messagesent`
// receives the send result.
_smtp.Initialize("smtp.163.com",(int) (25),"sender@mail.example","YOUR_SMTP_PASSWORD","SMTP");
// Connects in plain text on port 25 and then upgrades with STARTTLS, rather than using SSL from
// the start.
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.False);
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
_smtp.setAuthMethod(_smtp.AUTH_LOGIN);
_smtp.getTo().Add((Object)("support@mail.example"));
// `DateTime.DateFormat` is a process-wide setting, so this pattern also stays in force for later
// `DateTime.Date` calls elsewhere in the app.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy_MM_dd HH:mm:ss");
_smtp.setSubject("paperReader建议"+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// The names "emailcontent" and "contact" must match the `edt@` tags in `_show`'s layout, or the
// body is built from the wrong views.
_smtp.setBody(_uf._pageedt(ba,"emailcontent").getText()+"<br>\\n联系方式"+_uf._pageedt(ba,"contact").getText());
// the result arrives in smtp_MessageSent
_smtp.Send(ba);
return "";
}
/**
 * Creates the view wrappers without initializing them; `innerInitialize` runs this before `_show`
 * can touch `_form_jkmy`.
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
return "";
}
/**
 * Closing simply tears the page down.
 */
public String  _closebtn_click() throws Exception{
_free();
return "";
}
/**
 * Removes the children first and then the panel from its parent. The panel stays initialized, so a
 * later `_show` re-adds it and rebuilds the layout. The name passed to `_unreg` must equal the one
 * given to `_reg` in `_initialize`.
 */
public String  _free() throws Exception{
_form_jkmy.RemoveAllViews();
_form_jkmy.RemoveView();
_uf._unreg(ba,"uiBugReport");
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_uf._reg(ba,"uiBugReport");
return "";
}
/**
 * Unlike the answer card page, the menu button here closes the page instead of opening a menu.
 */
public String  _menubtn_click() throws Exception{
_free();
return "";
}
/**
 * Adds the form, parses the layout text into views, then styles the views found by tag or by cell.
 */
public String  _show() throws Exception{
String _layout = "";
anywheresoftware.b4a.objects.PanelWrapper _titlebar = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _mygd = null;
if (_form_jkmy.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_form_jkmy.Initialize(ba,"");
 };
_form_jkmy.setColor(_uf._themelightcolor(ba));
// The form covers the whole activity, 100% of its width and 100% of its height, starting at 0,0.
_uf._activity(ba).AddView((android.view.View)(_form_jkmy.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// layout description: one row per line, cells named by row and column letters
_layout = "";
// `Chr(10)` is a newline. The text holds two blocks: "top" and "titlebar". The "titlebar" block
// fills the `pnl@titlebar` cell of row a in "top".
_layout = "top:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"["+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"a:50==a:*,pnl@titlebar,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"d:80==a:*,lbl,,    请写下您的建议或反馈意见，也可直接联系客服qq 123456789;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"b:*==a:*,edt@emailcontent,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// Row c splits into a label cell a with the number 100 and an editor cell b with `*`. This editor
// is the one later reached as `_oc_b`.
_layout = _layout+"c:50==a:100,lbl,,你的联系方式;b:*,edt@contact,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"f:80==a:*,btn,btnSend,发送信息;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"],"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"titlebar:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"["+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// The button names closeBtn and menuBtn match this class's `_closebtn_click` and `_menubtn_click`
// handlers.
_layout = _layout+"y:50==x:3,pnl,,;a:50,btn,closeBtn,;z:3,pnl,,;b:*,lbl@titlecaption,,联系我们;c:50,btn,menuBtn,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_layout = _layout+"]"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// spaces are stripped before parsing
_layout = _layout.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32))),"");
_uf._a2setlayoutwithwithjsonstring(ba,_form_jkmy,_layout);
_titlebar = new anywheresoftware.b4a.objects.PanelWrapper();
// Finds the title bar panel by the tag given in `pnl@titlebar`, so the two names must match.
_titlebar.setObject((android.view.ViewGroup)(_uf._pageget(ba,"titlebar")));
_mygd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The gradient runs from a light blue at the bottom to a paler blue at the top.
_mygd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (172),(int) (199),(int) (242))});
_titlebar.setBackground((android.graphics.drawable.Drawable)(_mygd.getObject()));
_uf._pagelbl(ba,"titlecaption").setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// title bar cells y/a and y/c hold the close and menu buttons
_uf._setbuttonbackgroundwithpicture(ba,_uf._oy_a(ba)._asbtn(),"ic_action_back.png");
_uf._setbuttonbackgroundwithpicture(ba,_uf._oy_c(ba)._asbtn(),"ic_action_menu.png");
// Cells are reached by row and column: d/a is the prompt label, b/a the message editor, and c/b
// the contact editor.
_uf._od_a(ba)._aslbl().setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_uf._ob_a(ba)._asedt().setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_uf._oc_b(ba)._asedt().setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
return "";
}
/**
 * Shows a toast for either outcome and then frees the page, so on failure the typed text is also
 * discarded.
 */
public String  _smtp_messagesent(boolean _success) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("信息已发送！我们会及时改进。"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("信息发送失败！"),anywheresoftware.b4a.keywords.Common.True);
 };
_free();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the caller so `Sender` works inside the called sub.
BA.senderHolder.set(sender);
// Only FREE and SHOW can be called by name; any other name returns `SubNotFound`.
if (BA.fastSubCompare(sub, "FREE"))
	return _free();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
