package com.calnefen.paperReader;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import b4a.uisource.uidialog;
import pkg.jkCamera.jkCamera;

/**
 * Page class whose event subs run as resumable subs; each nested class keeps one sub's locals as
 * fields so they survive across waits.
 */
public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public jkCamera _camera1_jkmy = null;

    // Touch on the camera preview: on ACTION_DOWN switches to auto focus, waits for
    // the focus to finish and then goes back to continuous focus.
    public static class ResumableSub_camera_Touch extends BA.ResumableSub {
        public ResumableSub_camera_Touch(sjfxform parent, int action, float x, float y) {
            this.parent = parent;
            this._action = action;
            this._x = x;
            this._y = y;
        }
        sjfxform parent;
        int _action;
        float _x;
        float _y;
        ActivityWrapper _act = null;
        boolean _b = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
//C
this.state = 1;
_act = new ActivityWrapper();
if (true) break;

case 1:
//if
this.state = 6;
// Only action 0 (down) goes on to focus; move and up events stop here so a drag does not restart
// focusing.
if (_action != 0) {
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
// Returning with no wait pending ends the sub for good, since nothing will call resume again.
if (true) return;

case 6:
//C
this.state = -1;
// Auto mode must be set before AutoFocus, or the focus request runs in continuous mode.
parent._setfocusmode("auto");
parent._camera1_jkmy.AutoFocus();
parent._drawfocusanimate();
// The next state is stored after WaitFor and before returning, so camera1_focusdone resumes at
// state 7. A new touch during the wait starts its own instance.
parent.__c.WaitFor("camera1_focusdone", ba, this, null);
this.state = 7;
return;

case 7:
//C
this.state = -1;
// The event's first argument is the focus outcome; continuous focus is restored whether focusing
// succeeded or failed.
_b = (Boolean) result[0];
parent._setfocusmode("continuous-picture");
if (true) break;
}
}
}
}

    // Waits for the page's permission result, then calls the given sub.
    public static class ResumableSub_call_atPermissionResult extends BA.ResumableSub {
        public ResumableSub_call_atPermissionResult(sjfxform parent, Object callTo, String eventMethod) {
            this.parent = parent;
            this._callto = callTo;
            this._eventmethod = eventMethod;
        }
        sjfxform parent;
        Object _callto;
        String _eventmethod;
        String _permission = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
// Reached only if resume runs after the sub has finished; the caller then gets null instead of
// True.
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = -1;
parent.__c.LogImpl("75439489","wait atPermissionResult",0);
parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 1;
return;

case 1:
//C
this.state = -1;
// Permission name and grant flag are read but not passed on, so the callback runs with no
// arguments either way.
_permission = (String) result[0];
_result = (Boolean) result[1];
parent.__c.LogImpl("75439491","atPermissionResult,call back",0);
// CallSubDelayed queues the call for after the current event returns, so the callback never runs
// inside this resume.
parent.__c.CallSubDelayed(ba,_callto,_eventmethod);
parent.__c.LogImpl("75439493","apperaed,call backed",0);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
}
}
}
}

    // Waits for the page to come to the foreground, then calls the given sub.
    public static class ResumableSub_call_atForegroundEvent extends BA.ResumableSub {
        public ResumableSub_call_atForegroundEvent(sjfxform parent, Object callTo, String eventMethod) {
            this.parent = parent;
            this._callto = callTo;
            this._eventmethod = eventMethod;
        }
        sjfxform parent;
        Object _callto;
        String _eventmethod;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = -1;
// Only the next foreground event is handled; to react again, the caller must start a new wait.
parent.__c.WaitFor("b4xpage_foreground", ba, this, null);
this.state = 1;
return;

case 1:
//C
this.state = -1;
parent.__c.CallSubDelayed(ba,_callto,_eventmethod);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
}
}
}
}

    // Waits for the page to go to the background, then calls the given sub.
    public static class ResumableSub_call_atBackgroundEvent extends BA.ResumableSub {
        public ResumableSub_call_atBackgroundEvent(sjfxform parent, Object callTo, String eventMethod) {
            this.parent = parent;
            this._callto = callTo;
            this._eventmethod = eventMethod;
        }
        sjfxform parent;
        Object _callto;
        String _eventmethod;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = -1;
// One-shot like the foreground wait: after one background event the sub returns True and stops
// listening.
parent.__c.WaitFor("b4xpage_background", ba, this, null);
this.state = 1;
return;

case 1:
//C
this.state = -1;
parent.__c.CallSubDelayed(ba,_callto,_eventmethod);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
}
}
}
}

    // Waits for the page to appear, then calls the given sub.
    public static class ResumableSub_call_atAppearEvent extends BA.ResumableSub {
        public ResumableSub_call_atAppearEvent(sjfxform parent, Object callTo, String eventMethod) {
            this.parent = parent;
            this._callto = callTo;
            this._eventmethod = eventMethod;
        }
        sjfxform parent;
        Object _callto;
        String _eventmethod;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = -1;
parent.__c.LogImpl("75505025","wait appera",0);
parent.__c.WaitFor("b4xpage_appear", ba, this, null);
this.state = 1;
return;

case 1:
//C
this.state = -1;
parent.__c.LogImpl("75505027","apperaed,call back",0);
parent.__c.CallSubDelayed(ba,_callto,_eventmethod);
parent.__c.LogImpl("75505029","apperaed,call backed",0);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
}
}
}
}

    public static class ResumableSub_btn_click extends BA.ResumableSub {
        public ResumableSub_btn_click(sjfxform parent) {
            this.parent = parent;
        }
        sjfxform parent;
        ButtonWrapper _b = null;
        int _result = 0;
        String _saveno = "";
        String _lastsaveno = "";
        String _cardimgfile_jkmy = "";
        ImageViewWrapper _tmpimg_jkmy = null;
        InputDialog.CustomDialog2 _bdg_jkmy = null;
        int _w = 0;
        int _h = 0;
        BitmapDrawable _bd = null;
        uidialog _dlg = null;
        LabelWrapper _lbl = null;
        CSBuilder _cs = null;
        String _btntxt = "";
        Object _xdlg = null;
        Common.ResumableSubWrapper _rs = null;
        Object _rstx = null;
        String _testno2_jkmy = "";
        String _testno_jkmy = "";
        List _lst = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
this.state = -1;
}
}
}
