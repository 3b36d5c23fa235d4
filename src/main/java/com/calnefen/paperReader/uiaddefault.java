/*
 * Shows a timed full-screen ad dialog on the current B4X activity. A random bundled image fills
 * the dialog under a small corner label that counts down and then becomes a tappable skip button.
 * _showaddefault2 builds the dialog, then waits on the _delay countdown coroutine, which rewrites
 * the shared _lbl once per second. Once the countdown completes, the dialog waits for a tap on the
 * label and then frees itself. _initialize must run before showing the dialog, because the BA
 * instance that drives the resumable subs is created there.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;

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
import b4a.uisource.uidialog;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import java.lang.reflect.Method;
import java.util.HashMap;

public class uiaddefault extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static sub table shared by every instance; it is loaded once, by whichever instance
     * initializes first.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public uidialog _dlg = null;
    public Timer _timer1 = null;
    /**
     * Caller and event name handed to _initialize; in this class they are only stored.
     */
    public Object _mcaller = null;
    public String _meventname_jkmy = "";
    /**
     * Reset to one less than the requested duration each time the dialog is shown; it starts at 5.
     */
    public int _seconds = 0;
    /**
     * Shared between the dialog builder and the countdown, which writes its text each second.
     */
    public LabelWrapper _lbl = null;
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
     * Creates the BA only on the first call, so initializing again keeps the same BA. Either way
     * the class globals are reset afterwards.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.calnefen.paperReader.uiaddefault");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Shell mode calls _class_globals by reflection; otherwise it is raised as the
        // class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", uiaddefault.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

/**
 * Coroutine that counts down _xxseconds one second at a time and then completes, letting a Wait
 * For on its Complete event continue.
 */
public static class ResumableSub_delay extends BA.ResumableSub {
    public ResumableSub_delay(com.calnefen.paperReader.uiaddefault parent,int _xxseconds) {
        this.parent = parent;
        this._xxseconds = _xxseconds;
    }
    com.calnefen.paperReader.uiaddefault parent;
    int _xxseconds;
    int _i = 0;
    int step1;
    int limit1;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        // Each case sets the next state and either breaks to run it at once or returns to suspend
        // until BA calls resume again.
        while (true) {
            switch (state) {
                case -1:
                    parent.__c.ReturnFromResumableSub(this, null);
                    return;

                case 0:
                    state = 1;
                    if (true) break;

                // Sets up a loop with i running from 1 to _xxseconds in steps of 1. State 5 then
                // tests the bound. With zero or a negative count the body never runs and the sub
                // completes at once.
                case 1:
                    state = 4;
                    step1 = 1;
                    limit1 = _xxseconds;
                    _i = 1;
                    state = 5;
                    if (true) break;

                // Worked example for _xxseconds = 5: i = 1..5 shows 5, 4, 3, 2, 1, then the loop
                // ends.
                case 3:
                    state = 6;
                    // Countdown: show the remaining seconds, then wait one second
                    parent._lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_xxseconds-_i+1)+"跳过"));
                    // Sleep suspends this coroutine; BA resumes it in state 7 after about 1000 ms.
                    parent.__c.Sleep(ba, this, 1000);
                    state = 7;
                    return;
                case 4:
                    state = -1;
                    parent.__c.ReturnFromResumableSub(this, null);
                    return;

                // Loop test. While i is within the limit it enters the body (state 3); otherwise
                // it goes to state 4, which completes the sub.
                case 5:
                    state = 4;
                    if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) state = 3;
                    if (true) break;

                // Loop increment, then back to the test.
                case 6:
                    state = 5;
                    _i = _i + step1;
                    if (true) break;

                // Runs after each wake-up, then falls through to the increment.
                case 7:
                    state = 6;
                    parent.__c.DoEvents();
                    if (true) break;

            }
        }

    }
}
/**
 * Coroutine that builds the ad dialog, waits for the countdown, then waits for a label tap before
 * freeing the dialog.
 */
public static class ResumableSub_showAdDefault2 extends BA.ResumableSub {
    public ResumableSub_showAdDefault2(com.calnefen.paperReader.uiaddefault parent,int _xseconds) {
        this.parent = parent;
        this._xseconds = _xseconds;
    }
    com.calnefen.paperReader.uiaddefault parent;
    int _xseconds;
    Object _bg1 = null;
    Object _bg2 = null;
    Object _bg3 = null;
    anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
    Object _dr = null;
    anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _xrs = null;
    Object _rrrr = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                    parent.__c.ReturnFromResumableSub(this, null);
                    return;

                case 0:
                    state = -1;
                     parent._seconds = (int) (_xseconds-1);
                     // Builds the dialog in a fixed order (mask and container, title bar, client
                     // panel, then _showxx) before any view is added to _clientpanel. The client
                     // panel's size is only read after this sequence.
                     parent._dlg._initialize(ba,parent,"addefault_click");
                     parent._dlg._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(pub._b4xactivity(ba).getObject()))),parent.__c.DipToCurrent(9999999), (float) (0.8),(float) (0.8));
                     parent._dlg._add2_titlebar("`","","");
                     parent._dlg._add3_clientpanel_bottombar("");
                    _bg1 = parent._uistyle._createdrawableofcolor(ba,parent.__c.Colors.Transparent).getObject();
                    _bg2 = parent._uistyle._createdrawableofcolor(ba,parent.__c.Colors.Transparent).getObject();
                    _bg3 = parent._uistyle._createdrawableofcolor(ba,parent.__c.Colors.Transparent).getObject();
                     // Transparent drawables for three backgrounds and an 8 dip value for the last
                     // two arguments.
                     parent._dlg._showxx((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _bg1)),(anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _bg2)),(anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _bg3)),parent.__c.DipToCurrent(8),parent.__c.DipToCurrent(8));
                    // The event prefix "lbl" routes label taps to lbl_click, which the final Wait
                    // For listens to.
                    parent._lbl.Initialize(ba,"lbl");
                    parent._lbl.setTextColor(parent.__c.Colors.Black);
                    parent._lbl.setWidth(parent.__c.DipToCurrent(100));
                    parent._lbl.setHeight(parent.__c.DipToCurrent(30));
                     parent._lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_xseconds)+"秒后跳过"));
                    parent._lbl.setColor(parent.__c.Colors.DarkGray);
                    parent._lbl.setTextColor(parent.__c.Colors.White);
                     // Places the 100×30 dip label at the top-right corner: x = panel width −
                     // label width, y = 0.
                     parent._dlg._clientpanel.AddView((android.view.View)(parent._lbl.getObject()),(int) (parent._dlg._clientpanel.getWidth()-parent._lbl.getWidth()),(int) (0),parent._lbl.getWidth(),parent._lbl.getHeight());
                     parent._uistyle._setbackground_drawable_corner(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._lbl.getObject()))),parent._uistyle._createdrawableofcolor(ba,parent.__c.Colors.DarkGray).getObject(),parent.__c.DipToCurrent(5),parent.__c.DipToCurrent(5));
                    _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
                    _img.Initialize(ba,"img");
                     // The image sits below the label and fills the rest of the panel: height =
                     // panel height − label height.
                     parent._dlg._clientpanel.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (parent._lbl.getHeight()),parent._dlg._clientpanel.getWidth(),(int) (parent._dlg._clientpanel.getHeight()-parent._lbl.getHeight()));
                    // Pick one of the bundled ad images at random
                    _dr = parent._uistyle._createdrawableofbitmap(ba,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (parent.__c.LoadBitmapResize(parent.__c.File.getDirAssets(),"ad"+BA.NumberToString(parent.__c.Rnd((int) (1),(int) (3)))+".png",parent._dlg._clientpanel.getWidth(),parent._dlg._clientpanel.getHeight(),parent.__c.True))).getObject();
                    _img.setBackground((android.graphics.drawable.Drawable)(_dr));
                    _img.setGravity(parent.__c.Gravity.TOP);
                     parent._dlg._resizeheight_center2((int) (0),(int) (0),(float) (1));
                     parent._lbl.setGravity(parent.__c.Gravity.RIGHT);
                     // This setColor runs after the rounded dark-gray background was applied. The
                     // label ends with a transparent background, showing right-aligned white text
                     // over the image.
                     parent._lbl.setColor(parent.__c.Colors.Transparent);
                    parent.__c.LogImpl("710092582","a  ",0);
                    _xrs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
                    // _delay runs until its first Sleep and returns a wrapper. The Wait For below
                    // resumes this sub in state 1 when the countdown raises Complete.
                    _xrs = parent._delay(_xseconds);
                     parent.__c.LogImpl("710092584","a  1",0);
                     parent.__c.WaitFor("complete", ba, this, _xrs);
                    state = 1;
                    return;
                // Countdown done: the label now reads as a skip button.
                case 1:
                    state = -1;
                    _rrrr = result[0];
                    parent.__c.LogImpl("710092586","a 3 ",0);
                     parent._lbl.setText(BA.ObjectToCharSequence("X 跳过"));
                     // Suspends until the label is tapped. Taps before this Wait For is registered
                     // go to the empty _lbl_click handler instead.
                     parent.__c.WaitFor("lbl_click", ba, this, null);
                    state = 2;
                    return;
                case 2:
                    state = -1;
                    parent.__c.LogImpl("710092589","here ",0);
                     // Frees the dialog only after the tap, so it stays on screen until the user
                     // skips.
                     parent._dlg._free();
                    if (true) break;

            }
        }

    }
}
/**
 * Starts the countdown coroutine and returns it wrapped, so the caller can Wait For its Complete
 * event.
 */
public Common.ResumableSubWrapper _delay(int _xxseconds) throws Exception{
        ResumableSub_delay rsub = new ResumableSub_delay(this,_xxseconds);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
/**
 * Shows the ad for 5 seconds without waiting. The coroutine returns here at its first Wait For and
 * continues on its own.
 */
public String _showaddefault() throws Exception{
        _showaddefault2((int) (5));
        return "";
    }
/**
 * Runs the builder until its first suspension and returns its wrapper. The wrapper completes with
 * null after the dialog is freed.
 */
public Common.ResumableSubWrapper _showaddefault2(int _xseconds) throws Exception{
        ResumableSub_showAdDefault2 rsub = new ResumableSub_showAdDefault2(this,_xseconds);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
/**
 * No-op target for the Complete event name.
 */
public void  _complete(Object _s) throws Exception{
        return;
    }
    /**
     * Records the sender for the current call and reports SubNotFound for every sub name.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
/**
 * Resets the per-instance state: a fresh dialog, timer and label, empty event name, and a 5-second
 * default.
 */
public String _class_globals() throws Exception{
        _dlg = new uidialog();
        _timer1 = new Timer();
        _mcaller = new Object();
        _meventname_jkmy = "";
        _seconds = 5;
        _lbl = new LabelWrapper();
        return "";
    }
public String  _img_click() throws Exception{
        return "";
    }
/**
 * Empty handler; label taps only have an effect while the Wait For on lbl_click is pending.
 */
public void  _lbl_click() throws Exception{
    return;
    }
/**
 * innerInitialize runs first so that ba and the class globals exist before the caller and event
 * name are stored.
 */
public String _initialize(BA ba, Object _caller,String _eventname) throws Exception{
        innerInitialize(ba);
        _mcaller = _caller;
        _meventname_jkmy = _eventname;
        return "";
    }
}
