/*
 * Builds and runs a bottom-docked share dialog that shows the text to share and two target
 * buttons, then launches the chosen app with a plain-text SEND intent. _initialize stores the
 * caller, event name and text, and _showsharedialog builds the dialog on _dlg. The dialog reports
 * its own clicks back here under the event name "dlg_click", and both target buttons use the event
 * name "send", which routes to _send_click. Each button's tag carries a package and an activity
 * class separated by "|". The cancel path and a successful send both free the dialog and, if the
 * caller has a sub named eventname + "_click", pass it the selected tag string, which is empty on
 * cancel.
 */
package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class uishare
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator
{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.uishare");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", uishare.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _xxxx = null;
    /**
     * One dialog object per instance, created in _class_globals and reused by each
     * _showsharedialog call.
     */
    public b4a.uisource.uidialog _dlg = null;
    /**
     * Holds the tag of the last pressed target button; it is cleared on initialize, on show and on
     * cancel.
     */
    public String _shareselectedapp = "";
    public String _msharecontent = "";
    /**
     * Object whose eventname + "_click" sub receives the result.
     */
    public Object _mcaller = null;
    public String _meventname = "";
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
 * Resets all state; reached only through innerInitialize.
 */
public String  _class_globals() throws Exception{
_xxxx = new anywheresoftware.b4a.objects.PanelWrapper();
_dlg = new b4a.uisource.uidialog();
_shareselectedapp = "";
_msharecontent = "";
_mcaller = new Object();
_meventname = "";
return "";
}
// Dialog button click: closes the dialog without a selection and notifies the caller.
public String  _dlg_click(anywheresoftware.b4a.objects.ButtonWrapper _btn,Object _ref) throws Exception{
b4a.uisource.uidialog _refdlg = null;
// Cancel reports an empty selection to the caller.
_shareselectedapp = "";
// ref is the object set by _set_transmitobject in _showsharedialog, so it can be cast back to
// uidialog and freed.
_refdlg = (b4a.uisource.uidialog) _ref;
_refdlg._free();
// The callback is optional: nothing is called when the caller lacks the sub.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcaller,_meventname+"_click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcaller,_meventname+"_click",(Object)(_shareselectedapp));};
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,String _sharecontent) throws Exception{
// innerInitialize runs class_globals first, so the assignments below are not overwritten.
innerInitialize(_ba);
_mcaller = _callback;
_meventname = _eventname;
_msharecontent = _sharecontent;
_shareselectedapp = "";
return "";
}
// The sender's tag holds "package|activity class" of the target app.
public String  _send_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String[] _currentapptypevalue = null;
anywheresoftware.b4a.objects.IntentWrapper _itt = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender gives the button that raised the send event, which is how the two target buttons are told
// apart.
_btn = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
_shareselectedapp = BA.ObjectToString(_btn.getTag());
// The pipe is escaped because Regex.Split treats a bare "|" as alternation; "pkg|pkg.Act" gives
// ["pkg", "pkg.Act"]. A tag without a pipe would make index 1 fail.
_currentapptypevalue = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_shareselectedapp);
_itt = new anywheresoftware.b4a.objects.IntentWrapper();
_itt = uxt._getintent_of_actvity_byclasspath(ba,_currentapptypevalue[(int) (0)],_currentapptypevalue[(int) (1)]);
// If the target app is missing, a message box is shown and the method returns, leaving the dialog
// open and the caller unnotified.
if (uxt._isintentappexists(ba,_itt)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("此APP不存在，你可能需要先下载安装"),BA.ObjectToCharSequence("注意"),ba);
if (true) return "";
 };
// Turns the targeted intent into a plain-text share with the stored content in EXTRA_TEXT.
_itt.setAction("android.intent.action.SEND");
_itt.SetType("text/plain");
_itt.PutExtra("android.intent.extra.TEXT",(Object)(_msharecontent));
_itt.setFlags((int) (1));
// The activity is started before the dialog is freed and the caller notified.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_itt.getObject()));
_dlg._free();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcaller,_meventname+"_click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcaller,_meventname+"_click",(Object)(_shareselectedapp));};
return "";
}
public String  _showsharedialog(anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.PanelWrapper _pbtns = null;
anywheresoftware.b4a.objects.ButtonWrapper _botn1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _botn2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _btnstatedrawablex = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _btnstatedrawabley = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _btnstatedrawablez = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _btns1statedrawable = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _btns2statedrawable = null;
// Clears any earlier selection so a reused instance starts fresh.
_shareselectedapp = "";
// This object is the dialog's callback, so its clicks reach _dlg_click.
_dlg._initialize(ba,this,"dlg_click");
_dlg._set_transmitobject((Object)(_dlg));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The mask and container are built over the activity's root view; the dialog's setup steps are
// called in their numbered order, then _showxx.
_dlg._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_act.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(float) (1),(float) (0.8));
_dlg._add2_titlebar("应用分享","","");
_dlg._add3_clientpanel_bottombarx("取 消",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// White body with near-white ARGB(255, 250, 250, 250) backgrounds for the other two drawables.
_dlg._showxx((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject())),(anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject())),(anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// Label showing the content to share
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"");
_lb.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lb.setText(BA.ObjectToCharSequence(_msharecontent));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Label inset 20 dip on each side (width minus 40), 10 dip from the top and 50 dip tall.
_dlg._clientpanel.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_dlg._clientpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
uistyle._setbackground_drawable_corner_border(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))),uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (1),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Panel holding the share target buttons
_pbtns = new anywheresoftware.b4a.objects.PanelWrapper();
_pbtns.Initialize(ba,"");
// Button panel sits 10 dip below the label with the same 20 dip side insets and is 100 dip tall.
_dlg._clientpanel.AddView((android.view.View)(_pbtns.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_lb.getTop()+_lb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_dlg._clientpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_botn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_botn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
// Both buttons use the event name "send", so each click runs _send_click, which reads the button's
// tag.
_botn1.Initialize(ba,"send");
_botn1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_botn1.setText(BA.ObjectToCharSequence("发送给好友"));
// Normal, pressed and disabled backgrounds
_btnstatedrawablex = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btnstatedrawabley = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btnstatedrawablez = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btnstatedrawablex.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_btnstatedrawabley.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_btnstatedrawablez.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_btns1statedrawable = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_btns1statedrawable.Initialize();
// Order matters because a StateListDrawable uses the first matching state: disabled first, then
// pressed, then enabled; putting enabled before pressed would hide the pressed color.
_btns1statedrawable.AddState(-1*android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btnstatedrawablez.getObject()));
_btns1statedrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_btnstatedrawabley.getObject()));
_btns1statedrawable.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btnstatedrawablex.getObject()));
// Any other state falls back to the transparent drawable.
_btns1statedrawable.AddCatchAllState((android.graphics.drawable.Drawable)(_btnstatedrawablex.getObject()));
_botn1.setBackground((android.graphics.drawable.Drawable)(_btns1statedrawable.getObject()));
_botn2.Initialize(ba,"send");
_botn2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_botn2.setText(BA.ObjectToCharSequence("发送给朋友"));
_btns2statedrawable = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_btns2statedrawable.Initialize();
_btns2statedrawable.AddState(-1*android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btnstatedrawablez.getObject()));
_btns2statedrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_btnstatedrawabley.getObject()));
_btns2statedrawable.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_btnstatedrawablex.getObject()));
_btns2statedrawable.AddCatchAllState((android.graphics.drawable.Drawable)(_btnstatedrawablex.getObject()));
_botn2.setBackground((android.graphics.drawable.Drawable)(_btns2statedrawable.getObject()));
// Buttons are 100 by 100 dip; the second starts at x = 105, leaving a 5 dip gap.
_pbtns.AddView((android.view.View)(_botn1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_pbtns.AddView((android.view.View)(_botn2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Draws an asset icon above the button's own text through uistyle.
uistyle._setbtn_iconandtext_bycs(ba,_botn1,_botn1.getText(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sendqq.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (12),"top");
// Tag in "package|activity class" form, split by _send_click.
_botn1.setTag((Object)("com.tencent.mobileqq|com.tencent.mobileqq.activity.JumpActivity"));
uistyle._setbtn_iconandtext_bycs(ba,_botn2,_botn2.getText(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sendwx.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (12),"top");
_botn2.setTag((Object)("com.tencent.mm|com.tencent.mm.ui.tools.ShareImgUI"));
// Sizing and centering come first; the next line then overrides the top to dock at the bottom, so
// with a mask 800 high and a container 300 high, top becomes 500.
_dlg._resizeheight_center();
// Dock the dialog to the bottom of the mask
_dlg._container.setTop((int) (_dlg._mask.getHeight()-_dlg._container.getHeight()));
return "";
}
/**
 * Records the sender in BA.senderHolder and returns SubNotFound for every name, so no sub is run
 * through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
