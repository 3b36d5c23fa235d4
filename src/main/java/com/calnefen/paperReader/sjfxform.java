package com.calnefen.paperReader;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import b4a.uisource.uxt;

import com.valvavel.bitmaplibrary.BitmapLibrary;
import pkg.jkCamera.jkCamera;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _root_jkmy = null;
    public B4XViewWrapper.XUI _xui = null;
    public _tcardinfo_jkmy _cardinfo_jkmy = null;
    public Timer _tmr_jkmy = null;
    public Threading.SemaphoreWrapper _trdlock_jkmy = null;
    public Threading _thread1_jkmy = null;
    public boolean _canviewanswer_jkmy = false;
    public String _history_jkmy = "";
    public Map _historymap_jkmy = null;
    public String _historyfilename_jkmy = "";
    public int _readsuccesscount_jkmy = 0;
    public CompoundButtonWrapper.CheckBoxWrapper _debugmodeswitch = null;
    public int _debugid_jkmy = 0;
    public List _userfilelist_jkmy = null;
    public MediaPlayerWrapper _m = null;
    public String _thickadvicestr_jkmy = "";
    public boolean _pausewhenreadsuccess_jkmy = false;
    public int _gpreviewwidth = 0;
    public int _gpreviewheight = 0;
    public List _gpreviewsizelist = null;
    public long _lastpressbacktick = 0L;
    public PanelWrapper _adpnl_jkmy = null;
    public _tscorecompare _lastscoredetail = null;
    public jkCamera _camera1_jkmy = null;
    public PanelWrapper _containerinner_jkmy = null;
    public PanelWrapper _containerouter_jkmy = null;
    public boolean _doread_jkmy = false;
    public boolean _isfirstreadanalyse = false;
    public CompoundButtonWrapper.ToggleButtonWrapper _voicebtn_jkmy = null;
    public SpinnerWrapper _spn_jkmy = null;
    public boolean _inreading_jkmy = false;
    public ImageViewWrapper _img_jkmy = null;
    public BitmapLibrary _bmpext_jkmy = null;
    public String _curscore_jkmy = "";
    public long _lastreadtick_jkmy = 0L;
    public String _phoneorient_jkmy = "";
    public String _papername_jkmy = "";
    public String _card_configfilename_noext_jkmy = "";
    public boolean _readpermit_jkmy = false;
    public String _centerpng_jkmy = "";
    public LabelWrapper _hintlbl_jkmy = null;
    public float _judgethick_jkmy = 0.0F;
    public List _nolst_jkmy = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _pausebtn_jkmy = null;
    public boolean _debugmode_jkmy = false;
    public ButtonWrapper _thickbtn_jkmy = null;
    public int _scorefontsize_jkmy = 0;
    public boolean _cfgvoicenoname_jkmy = false;
    public boolean _analysing_jkmy = false;
    public boolean _analysingpicture_jkmy = false;
    public String _analysestatus_jkmy = "";
    public boolean _readscoreing_jkmy = false;
    public Map _scanedscorelist_jkmy = null;
    public boolean _disappeared_jkmy = false;
    public boolean _analyse_success_jkmy = false;
    public boolean _analyseonce_jkmy = false;
    public PanelWrapper _stepreadermask = null;
    public boolean _pauseafteranalysesuccess_jkmy = false;
    public boolean _cameraisreleased = false;
    public boolean _uirleased = false;
    public ButtonWrapper _btnskill = null;
    public ButtonWrapper _delaybtn = null;
    public int _stepreadermaskevalation = 0;
    public int _stepdelaysecond = 0;
    public _tsavedata _cursavedata = null;
    public boolean _stepdesplayexit = false;
    public _tsavedata _lastsavedata = null;
    public List _lastsavenolist = null;
    public boolean _nothint_whendataduplicated = false;
    public Map _answeranalysemp = null;
    public adbannerpanel _adbanner = null;

    /**
     * Holds one saved read result. Initialize sets every string to "" and the numbers to 0, and
     * until it is called the string fields remain null.
     */
    public static class _tsavedata {
        public boolean IsInitialized;
        public String className;
        public String curPaperRecordDirName;
        public String curPaperRecordPath;
        public String isSequenceMode_or_TestNoMode;
        public String noAnswerRow;
        public String noRow;
        public int questionCount;
        public String stdAnswerRow;
        public String stuname;
        public String subscoreInfo;
        public String testNo;
        public long tick;
        public String totalScore;
        public String userAnswerRowTail;

        public void Initialize() {
            IsInitialized = true;
            tick = 0L;
            isSequenceMode_or_TestNoMode = "";
            curPaperRecordDirName = "";
            curPaperRecordPath = "";
            stdAnswerRow = "";
            noRow = "";
            testNo = "";
            className = "";
            subscoreInfo = "";
            noAnswerRow = "";
            stuname = "";
            totalScore = "";
            questionCount = 0;
            userAnswerRowTail = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public String _camera1_ready(boolean success) throws Exception {
        if (success) {
            if (!_gpreviewsizelist.IsInitialized()) {
                _gpreviewsizelist.Initialize();
            }
            _gpreviewsizelist.Clear();
            _gpreviewsizelist = _getallsurportedpreviewsizelist_beforepreview(_camera1_jkmy);
            int sizeIndex;
            // the chosen preview size index is cached in the internal dir
            if (File.Exists(File.getDirInternal(), "previewsize.idx")) {
                Common.LogImpl("74390924", "exits", 0);
                // Reuses the preview size index saved by an earlier run and falls back to index 0
                // if the "idx" key is missing.
                sizeIndex = (int) BA.ObjectToNumber(File.ReadMap(File.getDirInternal(), "previewsize.idx").GetDefault("idx", 0));
                _camera1_jkmy.SetSize(1, sizeIndex);
            } else {
                Common.LogImpl("74390929", "not exits", 0);
                // The index that is chosen is persisted, so later runs skip the selection and take
                // the branch above.
                sizeIndex = _setpreviewsize_beforepreview(_camera1_jkmy, _gpreviewsizelist, 640, 1.3F);
                Map map = new Map();
                map.Initialize();
                map.Put("idx", sizeIndex);
                File.WriteMap(File.getDirInternal(), "previewsize.idx", map);
            }
            // sizeIndex must be a valid position in _gpreviewsizelist, which was just replaced by
            // the sizes queried from the camera.
            cameraclass._tcamreapreviewsize previewSize = (cameraclass._tcamreapreviewsize) _gpreviewsizelist.Get(sizeIndex);
            PanelWrapper inner = _containerinner_jkmy;
            PanelWrapper outer = _containerouter_jkmy;
            // The preview ratio is height over width while the container ratio is width over
            // height, because the preview is shown rotated by 90 degrees (see
            // setDisplayOrientation below). For a 640x480 preview this gives 0.75, and a portrait
            // container of 1080x1920 gives 0.5625.
            float previewRatio = (float) ((double) previewSize.height / (double) previewSize.width);
            float containerRatio = (float) ((double) inner.getWidth() / (double) inner.getHeight());
            Common.LogImpl("74390946", BA.NumberToString(previewRatio) + BA.NumberToString(containerRatio), 0);
            Common.LogImpl("74390947",
                    BA.NumberToString(Common.Round2(previewRatio, 1)) + BA.NumberToString(Common.Round2(containerRatio, 1)), 0);
            Common.LogImpl("74390948", jstr._roundx(ba, previewRatio, 1) + jstr._roundx(ba, containerRatio, 1), 0);
            // aspect ratios differ: fit the inner container to the preview ratio and restart the camera
            if (!jstr._roundx(ba, previewRatio, 1).equals(jstr._roundx(ba, containerRatio, 1))) {
                // The inner container is first reset to the full outer size so the fit is computed
                // from the whole area, not from an earlier shrunk size. Example: outer 1080x1920
                // with a preview ratio of 0.75 gives an inner ratio of 0.5625, which is lower, so
                // the height becomes 1080 / 0.75 = 1440 and the top becomes (1920 - 1440) / 2 =
                // 240.
                inner.setWidth(outer.getWidth());
                inner.setHeight(outer.getHeight());
                float innerRatio = (float) ((double) inner.getWidth() / (double) inner.getHeight());
                int width = inner.getWidth();
                int widthByHeight = (int) (inner.getHeight() * previewRatio);
                int heightByWidth = (int) ((double) width / (double) previewRatio);
                if (innerRatio < previewRatio) {
                    inner.setHeight(heightByWidth);
                } else {
                    inner.setWidth(widthByHeight);
                }
                inner.setLeft((int) ((double) (outer.getWidth() - inner.getWidth()) / 2.0));
                inner.setTop((int) ((double) (outer.getHeight() - inner.getHeight()) / 2.0));
                inner.Invalidate();
                outer.Invalidate();
                // The camera is released and initialized again on the resized panel under the
                // "Camera1" prefix, so this Ready handler runs again and re-checks the ratios. The
                // early return keeps the preview from starting on the released camera, and it also
                // leaves _disappeared_jkmy unchanged until that next call.
                _camera1_jkmy.Release();
                inner.RemoveAllViews();
                _camera1_jkmy.Initialize(ba, inner.getObject(), "Camera1");
                Common.LogImpl("74390980", "start preview reinitalize", 0);
                return "";
            }
            Common.LogImpl("74390984", "start preview", 0);
            _camera1_jkmy.StartPreview();
            // The preview width and height are read only after StartPreview has been called.
            _camera1_jkmy.setDisplayOrientation(90);
            _gpreviewwidth = _camera1_jkmy.GetWidth(1);
            _gpreviewheight = _camera1_jkmy.GetHeight(1);
            Common.LogImpl("74390993",
                    "previewSize :" + BA.NumberToString(_camera1_jkmy.GetWidth(1)) + "*"
                    + BA.NumberToString(_camera1_jkmy.GetHeight(1)), 0);
            Common.LogImpl("74390994",
                    "previewSize :" + BA.NumberToString(_gpreviewwidth) + "*" + BA.NumberToString(_gpreviewheight), 0);
            _setcenterimg();
            // Any pending focus is cancelled before a new autofocus is requested, and then the
            // focus mode is switched to continuous-picture.
            _camera1_jkmy.CancelAutoFocus();
            _camera1_jkmy.AutoFocus();
            _setfocusmode("continuous-picture");
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot open camera."), true);
        }
        // This line is reached after a successful start and after a failed open alike, but not on
        // the refit path above.
        _disappeared_jkmy = false;
        return "";
    }

    /**
     * A failed capture is dropped with no message; only a successful result is passed on to
     * analysis.
     */
    public String _cc_result(boolean success, String dir, String fileName) throws Exception {
        if (success) {
            Common.LogImpl("72359298", dir + "/" + fileName, 0);
            _analysepicture(dir, fileName);
        }
        return "";
    }

    /**
     * Starts the resumable sub at once so it runs until its first wait, then returns a wrapper the
     * caller can Wait For.
     */
    public Common.ResumableSubWrapper _checkpapercared_isright(String noUserScanRow, String paperConfigRecords) throws Exception {
        ResumableSub_checkPaperCared_isRight rsub = new ResumableSub_checkPaperCared_isRight(this, noUserScanRow, paperConfigRecords);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _chkpause_checkedchange(boolean checked) throws Exception {
        // The checkbox is inverted, so checked means analysis does not pause after a successful
        // read.
        _pauseafteranalysesuccess_jkmy = Common.Not(checked);
        return "";
    }

    /**
     * Default state for a new instance. _cameraisreleased starts as true because no camera is held
     * yet, and _stepdelaysecond starts at 2, the same fallback used when parsing a delay menu
     * item.
     */
    public String _class_globals() throws Exception {
        _root_jkmy = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _cardinfo_jkmy = new _tcardinfo_jkmy();
        _tmr_jkmy = new Timer();
        _trdlock_jkmy = new Threading.SemaphoreWrapper();
        _thread1_jkmy = new Threading();
        _canviewanswer_jkmy = false;
        _history_jkmy = "";
        _historymap_jkmy = new Map();
        _historyfilename_jkmy = "";
        _readsuccesscount_jkmy = 0;
        _debugmodeswitch = new CompoundButtonWrapper.CheckBoxWrapper();
        _xui = new B4XViewWrapper.XUI();
        _debugid_jkmy = 0;
        _userfilelist_jkmy = new List();
        _m = new MediaPlayerWrapper();
        _thickadvicestr_jkmy = "";
        _pausewhenreadsuccess_jkmy = false;
        _gpreviewwidth = 0;
        _gpreviewheight = 0;
        _gpreviewsizelist = new List();
        _lastpressbacktick = 0L;
        _adpnl_jkmy = new PanelWrapper();
        _lastscoredetail = new _tscorecompare();
        _camera1_jkmy = new jkCamera();
        _containerinner_jkmy = new PanelWrapper();
        _containerouter_jkmy = new PanelWrapper();
        _doread_jkmy = false;
        _isfirstreadanalyse = true;
        _voicebtn_jkmy = new CompoundButtonWrapper.ToggleButtonWrapper();
        _spn_jkmy = new SpinnerWrapper();
        _inreading_jkmy = false;
        _img_jkmy = new ImageViewWrapper();
        _bmpext_jkmy = new BitmapLibrary();
        _curscore_jkmy = "";
        _lastreadtick_jkmy = 0L;
        _phoneorient_jkmy = "";
        _papername_jkmy = "";
        _card_configfilename_noext_jkmy = "";
        _readpermit_jkmy = false;
        _centerpng_jkmy = "";
        _hintlbl_jkmy = new LabelWrapper();
        _judgethick_jkmy = 0.0F;
        _nolst_jkmy = new List();
        _pausebtn_jkmy = new CompoundButtonWrapper.ToggleButtonWrapper();
        _debugmode_jkmy = false;
        _thickbtn_jkmy = new ButtonWrapper();
        _scorefontsize_jkmy = 8;
        _cfgvoicenoname_jkmy = false;
        _analysing_jkmy = false;
        _analysingpicture_jkmy = false;
        _analysestatus_jkmy = "";
        _readscoreing_jkmy = false;
        _card_configfilename_noext_jkmy = "";
        _scanedscorelist_jkmy = new Map();
        _disappeared_jkmy = false;
        _pausewhenreadsuccess_jkmy = false;
        _analyse_success_jkmy = false;
        _analyseonce_jkmy = false;
        _stepreadermask = new PanelWrapper();
        _pauseafteranalysesuccess_jkmy = false;
        _cameraisreleased = true;
        _uirleased = false;
        _btnskill = new ButtonWrapper();
        _delaybtn = new ButtonWrapper();
        _stepreadermaskevalation = 0;
        _stepdelaysecond = 2;
        _cursavedata = new _tsavedata();
        _stepdesplayexit = false;
        _lastsavedata = new _tsavedata();
        _lastsavenolist = new List();
        _nothint_whendataduplicated = false;
        _answeranalysemp = new Map();
        _adbanner = new adbannerpanel();
        return "";
    }

    public String _debug_click(Object sender) throws Exception {
        // The assignment inside the condition flips debug mode and then tests the new value, so
        // the toast and cleanup run only when debug mode is turned on.
        if (_debugmode_jkmy = Common.Not(_debugmode_jkmy)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u8fdb\u5165\u8c03\u8bd5\u6a21\u5f0f\uff0c\u4fdd\u5b5810\u6b21\u56fe\u7247"),
                    false);
            // The debug image name strips spaces from the current analysis status. For example,
            // status "A B" with id 3 gives "/AB_3_beforeanalyse_debug.jpg" in the external
            // directory.
            if (File.Exists(pub._safeexternaldir(ba),
                    "/" + _analysestatus_jkmy.replace(BA.ObjectToString(Character.valueOf(Common.Chr(32))), "") + "_"
                    + BA.NumberToString(_debugid_jkmy) + "_beforeanalyse_debug.jpg")) {
                File.Delete(pub._safeexternaldir(ba),
                        "/" + _analysestatus_jkmy.replace(BA.ObjectToString(Character.valueOf(Common.Chr(32))), "")
                        + "_" + BA.NumberToString(_debugid_jkmy) + "_beforeanalyse_debug.jpg");
            }
            if (File.Exists(pub._safeexternaldir(ba),
                    "/" + _analysestatus_jkmy.replace(BA.ObjectToString(Character.valueOf(Common.Chr(32))), "") + "_"
                    + BA.NumberToString(_debugid_jkmy) + "_beforeanalyse_debug.jpg")) {
                File.Delete(pub._safeexternaldir(ba),
                        "/" + _analysestatus_jkmy.replace(BA.ObjectToString(Character.valueOf(Common.Chr(32))), "")
                        + "_" + BA.NumberToString(_debugid_jkmy) + "_beforeanalyse_debug.jpg");
            }
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u9000\u51fa\u8c03\u8bd5\u6a21\u5f0f"), false);
        }
        return "";
    }

    public String _debugmodeswitchbtn_click() throws Exception {
        InputDialog dialog = new InputDialog();
        int result = dialog.Show("\u8bf7\u8f93\u5165\u672c\u4eba\u7684\u90ae\u7bb1j--", "\u5f00\u53d1\u8005\u6a21\u5f0f",
                "\u786e\u5b9a", "\u53d6\u6d88", "", ba, (Bitmap) Common.Null);
        // -1 is the positive button
        if (result != -1) {
            return "";
        }
        // The input is trimmed and must match exactly, including case; any other input returns
        // without a message.
        if (!dialog.getInput().trim().equals("developer@mail.example")) {
            return "";
        }
        CompoundButtonWrapper.CheckBoxWrapper checkBox = _debugmodeswitch;
        // The checkbox is toggled first and the flag is then copied from it, so the two always
        // agree.
        checkBox.setChecked(Common.Not(checkBox.getChecked()));
        _debugmode_jkmy = _debugmodeswitch.getChecked();
        pub._showtoast(ba, pub._b4xactivity(ba), BA.ObjectToString(_debugmode_jkmy), 800);
        return "";
    }

    public String _delaybtnmenu_click(String item) throws Exception {
        Common.LogImpl("72490369", item, 0);
        _delaybtn.setText(BA.ObjectToCharSequence(item));
        // Only the first character after ':' is parsed, so only delays of 0 to 9 seconds can be
        // expressed. For example, "x:3s" gives 3, and "x:12s" gives 1. A non-numeric character
        // falls back to 2.
        String seconds = jstr._getafter_jkmy(ba, item, ":");
        _stepdelaysecond = jstr._str2int(ba, seconds.substring(0, 1), 2);
        uxt._toastshow(ba, pub._b4xactivity(ba), "\u5ef6\u65f6" + BA.NumberToString(_stepdelaysecond) + "s", 800);
        return "";
    }

    public Common.ResumableSubWrapper _disablebutton(ButtonWrapper button, int delay) throws Exception {
        ResumableSub_disableButton rsub = new ResumableSub_disableButton(this, button, delay);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _doanalysepicture_success() throws Exception {
        ResumableSub_doAnalysePicture_Success rsub = new ResumableSub_doAnalysePicture_Success(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _doexitreadpaper_jkmy() throws Exception {
        ResumableSub_doExitReadPaper_jkmy rsub = new ResumableSub_doExitReadPaper_jkmy(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    public Common.ResumableSubWrapper _dosetting(boolean isReadNext) throws Exception {
        ResumableSub_doSetting rsub = new ResumableSub_doSetting(this, isReadNext);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fire-and-forget: no wrapper is returned, so callers cannot wait for the animation to finish.
     */
    public void _drawfocusanimate() throws Exception {
        new ResumableSub_drawFocusAnimate(this).resume(ba, null);
    }

    public void _drawreadfail() throws Exception {
        new ResumableSub_drawReadFail(this).resume(ba, null);
    }
}
