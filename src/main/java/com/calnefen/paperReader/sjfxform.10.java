package com.calnefen.paperReader;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example.uf;

import pkg.jk.Main;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _thickadvicestr_jkmy = "";
    public PanelWrapper _containerouter_jkmy = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _voicebtn_jkmy = null;
    public String _curscore_jkmy = "";
    public LabelWrapper _hintlbl_jkmy = null;
    public float _judgethick_jkmy = 0.0F;
    public CompoundButtonWrapper.ToggleButtonWrapper _pausebtn_jkmy = null;
    /**
     * This busy flag is cleared on every exit of doAnalysePicture_Success: success, analysis
     * failure and caught exception.
     */
    public boolean _analysing_jkmy = false;
    public String _analysestatus_jkmy = "";
    public boolean _analyse_success_jkmy = false;
    /**
     * This value is in seconds. Zero means the result overlay is removed without waiting.
     */
    public int _stepdelaysecond = 0;
    /**
     * Setting this cuts the current step delay short. It is reset to false once consumed.
     */
    public boolean _stepdesplayexit = false;
    public Map _answeranalysemp = null;
    public uf _uf = null;
    public mypubfunctions _mypubfunctions = null;
    public pub _pub = null;

    /**
     * Shows the result of a successful picture analysis: translates the status,
     * looks up class / student / file name for the test number, overlays the
     * result picture, optionally reads the score aloud and waits for the step delay.
     */
    public static class ResumableSub_doAnalysePicture_Success extends BA.ResumableSub {
        String _testno_jkmy = "";
        String _stuname = "";
        String _classname = "";
        String _filename = "";
        String _class_stuname_filename = "";
        String[] _arr = null;
        PanelWrapper _maskx = null;
        int _toolheight = 0;
        int _bottomtoolheight = 0;
        ImageViewWrapper _pic = null;
        String _txt = "";
        long _tick1 = 0L;
        int _result = 0;
        sjfxform parent;

        public ResumableSub_doAnalysePicture_Success(sjfxform parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            // From here on, catchState 120 sends any exception to the handler at
                            // state 120. That handler clears the busy flag and then falls through
                            // to 121, so _setcenterimg still runs.
                            state = 121;
                            catchState = 120;
                            state = 3;
                            continue;
                        case 3:
                            state = 4;
                            catchState = 120;
                            continue;
                        case 4:
                            state = 9;
                            // The map is initialized if needed so GetDefault can be called. A
                            // missing "totalscore" then reads as "0".
                            if (!parent._answeranalysemp.IsInitialized()) {
                                state = 6;
                            }
                            continue;
                        case 6:
                            state = 9;
                            parent._answeranalysemp.Initialize();
                            continue;
                        case 9:
                            state = 10;
                            parent._curscore_jkmy = BA.ObjectToString(parent._answeranalysemp.GetDefault("totalscore", 0));
                            Common.LogImpl("73932166", parent._analysestatus_jkmy, 0);
                            parent._hintlbl_jkmy.setTextColor(Colors.Green);
                            continue;
                        // translate the analyser's status codes into hints
                        case 10:
                            state = 15;
                            // Exact matches are used for the four edge codes and a substring match
                            // for "not normal". Each check sees the value as left by the previous
                            // one. An unmatched status is shown unchanged.
                            if (parent._analysestatus_jkmy.equals("fail t")) {
                                state = 12;
                            }
                            continue;
                        case 12:
                            state = 15;
                            parent._analysestatus_jkmy = "\u4e0a\u8fb9\u754c\u9519\u8bef,\u8bf7\u6838\u5bf9\u9898\u5361\u5217\u6570/\u6e05\u6670\u65e0\u6c5a\u5757";
                            continue;
                        case 15:
                            state = 16;
                            continue;
                        case 16:
                            state = 21;
                            if (parent._analysestatus_jkmy.equals("fail b")) {
                                state = 18;
                            }
                            continue;
                        case 18:
                            state = 21;
                            parent._analysestatus_jkmy = "\u4e0b\u8fb9\u754c\u5206\u6790\u5931\u8d25";
                            continue;
                        case 21:
                            state = 22;
                            continue;
                        case 22:
                            state = 27;
                            if (parent._analysestatus_jkmy.equals("fail l")) {
                                state = 24;
                            }
                            continue;
                        case 24:
                            state = 27;
                            parent._analysestatus_jkmy = "\u5de6\u8fb9\u754c\u9519\u8bef,\u8bf7\u6838\u5bf9\u9898\u5361\u884c\u6570/\u6e05\u6670\u65e0\u6c5a\u5757";
                            continue;
                        case 27:
                            state = 28;
                            continue;
                        case 28:
                            state = 33;
                            if (parent._analysestatus_jkmy.equals("fail r")) {
                                state = 30;
                            }
                            continue;
                        case 30:
                            state = 33;
                            parent._analysestatus_jkmy = "\u53f3\u8fb9\u754c\u5206\u6790\u5931\u8d25";
                            continue;
                        case 33:
                            state = 34;
                            continue;
                        case 34:
                            state = 39;
                            if (parent._analysestatus_jkmy.contains("not normal")) {
                                state = 36;
                            }
                            continue;
                        case 36:
                            state = 39;
                            parent._analysestatus_jkmy = "\u53ef\u80fd\u53d8\u5f62\u8f83\u5927,\u8bf7\u653e\u5e73\u624b\u673a,\u4f7f\u56db\u4e2a\u89d2\u6210\u77e9\u5f62";
                            continue;
                        case 39:
                            state = 40;
                            // The hint label shows the translated status, or the raw status when
                            // no code matched, in green as set above.
                            parent._hintlbl_jkmy.setText(BA.ObjectToCharSequence(parent._analysestatus_jkmy));
                            continue;
                        case 40:
                            state = 43;
                            // The page hint is overwritten only when thickness advice is present.
                            if (!parent._thickadvicestr_jkmy.equals("")) {
                                state = 42;
                            }
                            continue;
                        case 42:
                            state = 43;
                            uf._pagelbl(ba, "hint").setText(BA.ObjectToCharSequence(parent._thickadvicestr_jkmy));
                            continue;
                        case 43:
                            state = 50;
                            // This is a substring test, so a score of "0.0" matches, and so do
                            // scores such as "10.0". The hint written below replaces any thickness
                            // advice set just above.
                            if (parent._curscore_jkmy.contains("0.0")) {
                                state = 45;
                            }
                            continue;
                        case 45:
                            state = 46;
                            continue;
                        case 46:
                            state = 49;
                            // The advice is shown only when the threshold is above 0.5. A score of
                            // zero at a lower threshold leaves the hint unchanged.
                            if (parent._judgethick_jkmy > 0.5) {
                                state = 48;
                            }
                            continue;
                        case 48:
                            state = 49;
                            uf._pagelbl(ba, "hint").setText(BA.ObjectToCharSequence("\u53ef\u80fd\u9700\u8981\u964d\u4f4e\u5224\u9009\u6807\u51c6(\u82e5\u6b63\u5e38\u8bf7\u5ffd\u7565)"));
                            continue;
                        case 49:
                            state = 50;
                            continue;
                        case 50:
                            state = 51;
                            parent._analyse_success_jkmy = Main.GetIsAnalyseSuccess();
                            _testno_jkmy = Main.GetOutPut("TestNo");
                            Common.LogImpl("73932187",
                                    "\u5b66\u53f7 :" + _testno_jkmy + BA.ObjectToString(parent._analyse_success_jkmy), 0);
                            continue;
                        case 51:
                            state = 60;
                            // When the analysis failed, the routine returns straight away. It
                            // skips the overlay, the spoken score, the step delay and the
                            // _setcenterimg call in state 121. Only _analysing_jkmy is cleared on
                            // this path.
                            if (!parent._analyse_success_jkmy) {
                                state = 53;
                            }
                            continue;
                        case 53:
                            state = 54;
                            continue;
                        case 54:
                            state = 59;
                            // The read-fail drawing appears only while the pause button is
                            // checked. Otherwise the failure shows only in the hint label.
                            if (parent._pausebtn_jkmy.getChecked()) {
                                state = 56;
                            }
                            continue;
                        case 56:
                            state = 59;
                            pub._drawreadfail(ba, parent._containerouter_jkmy);
                            continue;
                        case 59:
                            state = 60;
                            parent._analysing_jkmy = false;
                            Common.LogImpl("73932193", "Thread1_Ended  Fail", 0);
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 60:
                            state = 61;
                            _stuname = "";
                            _classname = "";
                            _filename = "";
                            _class_stuname_filename = "";
                            continue;
                        // look up "class,student,file" for the test number
                        case 61:
                            state = 66;
                            if (!pub._nonamelist_jkmy.IsInitialized()) {
                                state = 63;
                            }
                            continue;
                        case 63:
                            state = 66;
                            pub._nonamelist_jkmy.Initialize();
                            continue;
                        case 66:
                            state = 67;
                            continue;
                        case 67:
                            state = 78;
                            // The lookup runs only when the name list has entries and the test
                            // number is not blank. Otherwise the placeholder triple is used.
                            if (pub._nonamelist_jkmy.getSize() != 0 && !_testno_jkmy.trim().equals("")) {
                                state = 71;
                                continue;
                            }
                            state = 69;
                            continue;
                        case 69:
                            state = 78;
                            _class_stuname_filename = "\u65e0\u73ed\u7ea7,\u65e0\u540d\u5355,\u6587\u4ef6\u540d";
                            continue;
                        case 71:
                            state = 72;
                            // The key is the trimmed test number. A missing key comes back as text
                            // "null", which the next test treats like an empty entry.
                            _class_stuname_filename = BA.ObjectToString(pub._nonamelist_jkmy.Get(_testno_jkmy.trim()));
                            continue;
                        case 72:
                            state = 77;
                            if (!_class_stuname_filename.equals("null") && !_class_stuname_filename.equals("")
                                    && _class_stuname_filename != null) {
                                continue;
                            }
                            state = 74;
                            continue;
                        case 74:
                            state = 77;
                            _class_stuname_filename = "\u65e0\u73ed\u7ea7,\u65e0\u6b64\u53f7,\u6587\u4ef6\u540d";
                            continue;
                        case 77:
                            state = 78;
                            Common.LogImpl("73932208", _class_stuname_filename, 0);
                            continue;
                        case 78:
                            state = 83;
                            // Only one leading comma is removed, and the remaining fields shift
                            // left by one. For example, ",A,B" yields class "A" and student "B".
                            if (_class_stuname_filename.startsWith(",")) {
                                state = 80;
                            }
                            continue;
                        case 80:
                            state = 83;
                            _class_stuname_filename = _class_stuname_filename.substring(1);
                            continue;
                        case 83:
                            state = 84;
                            // padding with commas guarantees at least three parts
                            _arr = Regex.Split(",", _class_stuname_filename + ",,,,,");
                            _classname = _arr[0];
                            _stuname = _arr[1];
                            _filename = _arr[2];
                            continue;
                        case 84:
                            state = 89;
                            // Every empty field gets a placeholder, so none of the three is empty
                            // after state 98.
                            if (_classname.equals("")) {
                                state = 86;
                            }
                            continue;
                        case 86:
                            state = 89;
                            _classname = "\u65e0\u73ed\u7ea7";
                            continue;
                        case 89:
                            state = 90;
                            continue;
                        case 90:
                            state = 95;
                            if (_stuname.equals("")) {
                                state = 92;
                            }
                            continue;
                        case 92:
                            state = 95;
                            _stuname = "\u65e0\u6b64\u53f7";
                            continue;
                        case 95:
                            state = 96;
                            continue;
                        case 96:
                            state = 101;
                            if (_filename.equals("")) {
                                state = 98;
                            }
                            continue;
                        case 98:
                            state = 101;
                            _filename = "\u6587\u4ef6\u540d";
                            continue;
                        // overlay panel with the result picture
                        case 101:
                            state = 102;
                            _maskx = new PanelWrapper();
                            _maskx.Initialize(ba, "maskx");
                            // The high elevation keeps the mask drawn above the container's other
                            // children. The transparent colour leaves them visible around the
                            // picture.
                            _maskx.setElevation(Common.DipToCurrent(2000));
                            _maskx.setColor(Colors.Transparent);
                            parent._containerouter_jkmy.AddView(_maskx.getObject(), 0, 0,
                                    parent._containerouter_jkmy.getWidth(),
                                    parent._containerouter_jkmy.getHeight());
                            _toolheight = 0;
                            // The picture starts at the top and stops 50 dip above the bottom
                            // edge. For an 800 px container at density 2, it is 700 px high.
                            _bottomtoolheight = Common.DipToCurrent(50);
                            _pic = new ImageViewWrapper();
                            _pic.Initialize(ba, "");
                            _maskx.AddView(_pic.getObject(), 0, _toolheight,
                                    parent._containerouter_jkmy.getWidth(),
                                    parent._containerouter_jkmy.getHeight() - _toolheight - _bottomtoolheight);
                            // The parts are joined without separators. For example, test number
                            // "12", student "A" and score "85" give "12A85" between the prefix and
                            // suffix.
                            _txt = "\u8003\u53f7\uff1a" + _testno_jkmy + _stuname.trim()
                                    + parent._curscore_jkmy.trim() + "\u5206";
                            _pic.setGravity(Gravity.CENTER);
                            _pic.setBitmap(parent._outputbmp(_txt, _pic.getWidth(), _pic.getHeight()).getObject());
                            _pic.Invalidate();
                            parent._containerouter_jkmy.Invalidate();
                            // The timer starts before the score is read aloud, so speaking time
                            // counts toward the step delay.
                            _tick1 = DateTime.getNow();
                            continue;
                        case 102:
                            state = 111;
                            if (parent._analyse_success_jkmy) {
                                state = 104;
                            }
                            continue;
                        case 104:
                            state = 105;
                            continue;
                        case 105:
                            state = 110;
                            // The score is awaited on both branches. Only the last argument
                            // differs: it is false when the voice button is checked and true when
                            // it is not.
                            if (parent._voicebtn_jkmy.getChecked()) {
                                state = 107;
                                continue;
                            }
                            state = 109;
                            continue;
                        case 107:
                            state = 110;
                            Common.WaitFor("complete", ba, this, parent._readscore(_testno_jkmy, _stuname,
                                    parent._curscore_jkmy, Main.haserror(), false));
                            state = 122;
                            return;
                        case 109:
                            state = 110;
                            Common.WaitFor("complete", ba, this, parent._readscore(_testno_jkmy, _stuname,
                                    parent._curscore_jkmy, Main.haserror(), true));
                            state = 123;
                            return;
                        case 110:
                            state = 111;
                            continue;
                        // keep the result visible for the step delay unless exit is requested
                        case 111:
                            state = 118;
                            // The step delay is in seconds and is compared against milliseconds.
                            // For example, 3 gives 3000 ms, and 0 skips the wait entirely.
                            if (DateTime.getNow() - _tick1 < parent._stepdelaysecond * 1000) {
                                state = 113;
                            }
                            continue;
                        case 113:
                            state = 114;
                            continue;
                        case 114:
                            state = 117;
                            // The exit flag is polled every 200 ms. It is reset when consumed, so
                            // one request ends only the current wait.
                            if (parent._stepdesplayexit) {
                                state = 116;
                            }
                            continue;
                        case 116:
                            state = 117;
                            // Jumps straight to cleanup without sleeping again.
                            parent._stepdesplayexit = false;
                            state = 118;
                            continue;
                        case 117:
                            state = 111;
                            // Sleeps 200 ms, then state 124 returns to the check in 111.
                            Common.Sleep(ba, this, 200);
                            state = 124;
                            return;
                        case 118:
                            state = 121;
                            Common.LogImpl("73932259", "Thread1_Ended  20", 0);
                            // The mask and the picture inside it are removed together before the
                            // busy flag is cleared.
                            _maskx.RemoveAllViews();
                            _maskx.RemoveView();
                            parent._containerouter_jkmy.Invalidate();
                            parent._analysing_jkmy = false;
                            continue;
                        case 120:
                            state = 121;
                            catchState = 0;
                            // This runs only for exceptions raised after catchState was set to
                            // 120. It resets catchState first, so an exception in the cleanup
                            // propagates.
                            Common.LogImpl("73932266", "xxxxxxxx   100100 exception", 0);
                            parent._analysing_jkmy = false;
                            continue;
                        case 121:
                            state = -1;
                            catchState = 0;
                            // This runs after both normal completion and a caught exception.
                            parent._setcenterimg();
                            continue;
                        case 122:
                            state = 110;
                            _result = (Integer) results[0];
                            continue;
                        case 123:
                            state = 110;
                            _result = (Integer) results[0];
                            continue;
                        case 124:
                            state = 111;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception leaves the routine. Otherwise execution
                    // resumes at the handler state with the exception recorded on ba.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /** Disables the button and enables it again after the given delay in milliseconds. */
    public static class ResumableSub_disableButton extends BA.ResumableSub {
        long _tick = 0L;
        sjfxform parent;
        ButtonWrapper _b;
        int _delay;

        public ResumableSub_disableButton(sjfxform parent, ButtonWrapper b, int delay) {
            this.parent = parent;
            _b = b;
            _delay = delay;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _b.setEnabled(false);
                        // The re-enable time is measured from this tick, in milliseconds.
                        _tick = DateTime.getNow();
                        continue;
                    case 1:
                        state = 4;
                        // The elapsed time is polled every 100 ms, so re-enabling can lag the
                        // delay by up to about 100 ms. A delay of zero or less re-enables on the
                        // first check.
                        if (DateTime.getNow() - _tick < _delay) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 1;
                        Common.Sleep(ba, this, 100);
                        state = 5;
                        return;
                    case 4:
                        state = -1;
                        // The button is re-enabled unconditionally, even if other code changed its
                        // state during the wait.
                        _b.setEnabled(true);
                        continue;
                    case 5:
                        state = 1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
