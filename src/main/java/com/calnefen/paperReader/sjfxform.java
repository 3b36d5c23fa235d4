/*
 * Runs the camera page that reads answer sheets. When the page appears, the camera opens into an
 * inner panel sized to the preview ratio, and each preview frame is handed to Thread1, which runs
 * _xwcg_ffxi. Thread1_Ended then turns the outcome into hints, a student lookup, a saved record, a
 * result overlay and an optional spoken score. Album, asset and card-sample pictures enter through
 * dialogs: some start the same thread, and the card sample test calls _xwcg_ffxi directly and
 * shows its result with _doanalysepicture_success. The flags _analysing_jkmy,
 * _analysingpicture_jkmy, _disappeared_jkmy and _cameraisreleased are shared by all these paths
 * and decide whether a new frame may start an analysis. _answeranalyse must fill _answeranalysemp
 * before _allanswer2fileformat builds _cursavedata, which the save, duplicate and undo branches of
 * _btn_click compare with _lastsavedata and copy into it.
 */
package com.calnefen.paperReader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.customlistview_rowsmode_extended;
import b4a.example.uf;
import b4a.uisource.u1;
import b4a.uisource.u3;
import b4a.uisource.u5;
import b4a.uisource.ui;
import b4a.uisource.uidialog;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import com.valvavel.bitmaplibrary.BitmapLibrary;

import pkg.jk.Main;
import pkg.jk.test;
import pkg.jkCamera.jkCamera;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Every global below starts as null, zero or empty and only gets its working value in
 * _class_globals, which innerInitialize runs from _initialize; the BA object created there is what
 * routes events, Sleep and WaitFor back to this instance.
 */
public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Root view handed over by _b4xpage_created; _uicreate lays the page out inside it, the
     * picture dialogs and the threshold dialog use it as their parent, and the exit path removes
     * its views before closing the page.
     */
    public B4XViewWrapper _root_jkmy = null;
    public B4XViewWrapper.XUI _xui = null;
    public _tcardinfo_jkmy _cardinfo_jkmy = null;
    /**
     * Initialized by _uicreate with a 5000 ms interval and left disabled; tmr_tick only refocuses
     * while it is enabled, and _doexitreadpaper_jkmy disables it before leaving.
     */
    public Timer _tmr_jkmy = null;
    /**
     * Initialized in _uicreate; _resetpreivewsize and the return from the name list page call
     * Unlock only when getLockState reports it held.
     */
    public Threading.SemaphoreWrapper _trdlock_jkmy = null;
    /**
     * Runs _xwcg_ffxi off the UI thread; _uicreate gives it the event prefix Thread1, so the end
     * of each run arrives in _thread1_ended with the ended flag and error text.
     */
    public Threading _thread1_jkmy = null;
    /**
     * Set by _saveanswer once a camera read succeeded; until then the view scan result button
     * shows a message and stops instead of parsing stale output.
     */
    public boolean _canviewanswer_jkmy = false;
    public String _history_jkmy = "";
    public Map _historymap_jkmy = null;
    public String _historyfilename_jkmy = "";
    public int _readsuccesscount_jkmy = 0;
    /**
     * The checkbox tagged debugmodeswitch in the settings dialog; _dosetting binds it each time
     * the dialog opens and _debugmodeswitchbtn_click flips it.
     */
    public CompoundButtonWrapper.CheckBoxWrapper _debugmodeswitch = null;
    /**
     * Numbers the debug images; _xwcg_ffxi counts it up after each debug save and puts it back to
     * 0 once it passes 10, and _debug_click builds its file name from it.
     */
    public int _debugid_jkmy = 0;
    /**
     * Holds the .ini records of the current record folder, refreshed before each save from the
     * overlay; its size plus one numbers a record that has no test number.
     */
    public List _userfilelist_jkmy = null;
    /**
     * Media player initialized in _uicreate with event prefix media; the readScore sub loads and
     * plays the sound files through it and the exit sub stops it if it is still playing.
     */
    public MediaPlayerWrapper _m = null;
    /**
     * When not empty, Thread1_Ended and the picture result sub write this text over the translated
     * status in the hint label.
     */
    public String _thickadvicestr_jkmy = "";
    public boolean _pausewhenreadsuccess_jkmy = false;
    /**
     * Frame width taken from the camera after StartPreview and passed with every frame to the
     * analysis; 0 until the first Camera1_Ready reaches the preview.
     */
    public int _gpreviewwidth = 0;
    public int _gpreviewheight = 0;
    /**
     * Preview sizes wider than 500 px from _getallsurportedpreviewsizelist_beforepreview.
     * previewsize.idx stores a position in this list, while each entry's idx field is the camera's
     * own index used with SetSize. It is only initialized once Camera1_Ready succeeds, which
     * _dosetting waits for.
     */
    public List _gpreviewsizelist = null;
    public long _lastpressbacktick = 0L;
    public PanelWrapper _adpnl_jkmy = null;
    public _tscorecompare _lastscoredetail = null;
    /**
     * Camera attached to _containerinner_jkmy; each Initialize on it raises Camera1_Ready, so
     * re-initializing is how the preview is restarted after a size or panel change.
     */
    public jkCamera _camera1_jkmy = null;
    /**
     * Holds the camera preview; Camera1_Ready resizes and centers it inside the outer panel so
     * that its ratio follows the chosen preview size.
     */
    public PanelWrapper _containerinner_jkmy = null;
    /**
     * The panel named camera in the layout; the inner panel, the aiming image, the result overlay,
     * the step-reader mask and the focus and failure marks are all added to it.
     */
    public PanelWrapper _containerouter_jkmy = null;
    public boolean _doread_jkmy = false;
    /**
     * True at start and reset by alertHint; the first Thread1_Ended to reach its final steps
     * clears it and shows the missing name list reminder once per session.
     */
    public boolean _isfirstreadanalyse = false;
    /**
     * Checked means the score is spoken after the sound; unchecked, readScore is called with beep
     * only.
     */
    public CompoundButtonWrapper.ToggleButtonWrapper _voicebtn_jkmy = null;
    /**
     * Shooting position chooser; its caption decides _phoneorient_jkmy in _xwcg_ffxi, the aiming
     * image in _setcenterimg, and whether the card sample test may run at all.
     */
    public SpinnerWrapper _spn_jkmy = null;
    public boolean _inreading_jkmy = false;
    /**
     * Full-size image above the preview that shows the aiming mark and the version and preview
     * size text drawn by _setcenterimg.
     */
    public ImageViewWrapper _img_jkmy = null;
    public BitmapLibrary _bmpext_jkmy = null;
    /**
     * Total score as text taken from _answeranalysemp. Thread1_Ended parses it with
     * Double.parseDouble, so it must stay numeric; a missing total gives -100 there, which makes
     * the voice step only beep.
     */
    public String _curscore_jkmy = "";
    public long _lastreadtick_jkmy = 0L;
    /**
     * Orientation key set by _xwcg_ffxi from the spinner caption; it picks the SetYuvByVideoX
     * arguments there and the rotation of the result picture in _outputbmp.
     */
    public String _phoneorient_jkmy = "";
    /**
     * Exam file name such as demo1.answer; _allanswer2fileformat strips .answer to name the record
     * folder, alertHint derives the history file name from it, and _exammenuitem_click allows the
     * demo pictures only for demo1.answer.
     */
    public String _papername_jkmy = "";
    /**
     * Base name of the card files: the .txt that alertHint reads for the question numbers and the
     * .png used by the card sample test.
     */
    public String _card_configfilename_noext_jkmy = "";
    public boolean _readpermit_jkmy = false;
    /**
     * Asset name of the aiming image chosen by _setcenterimg; the picture dialogs set it to
     * centerhandle1.png before drawing their marker.
     */
    public String _centerpng_jkmy = "";
    public LabelWrapper _hintlbl_jkmy = null;
    /**
     * Mark threshold kept in thicknessx.ini, from 0 up to but not including 1, with 0 meaning
     * automatic. Each analysis receives Round2(value, 1) * 10, so 0.2 becomes 2.0 and automatic
     * becomes 0.0.
     */
    public float _judgethick_jkmy = 0.0F;
    /**
     * Question numbers appended by alertHint, either 1 to 200 or the configured ranges; only
     * _uicreate clears it.
     */
    public List _nolst_jkmy = null;
    /**
     * Checked: _pausetoogle_checkedchange shows the save, undo and delay bar, Thread1_Ended stops
     * saving on its own, and a failed read draws the failure mark.
     */
    public CompoundButtonWrapper.ToggleButtonWrapper _pausebtn_jkmy = null;
    /**
     * Set by the developer dialog or _debug_click; while true, _xwcg_ffxi saves images before and
     * after each analysis.
     */
    public boolean _debugmode_jkmy = false;
    /**
     * Threshold button; _judgethickread and judgeThickSet write the current value into its
     * caption, and the settings reminder quotes that caption.
     */
    public ButtonWrapper _thickbtn_jkmy = null;
    /**
     * Text size of the score line on the result picture; 8 until the settings dialog sets it from
     * its spinner.
     */
    public int _scorefontsize_jkmy = 0;
    /**
     * Read from the settings on OK, defaulting to true there; when set, readScore speaks a prefix
     * for a missing test number, a missing list or an unknown number.
     */
    public boolean _cfgvoicenoname_jkmy = false;
    /**
     * Busy flag: while set, _camera1_preview ignores frames. It is raised before an analysis
     * starts and cleared by the end of Thread1_Ended, by the picture result sub, by the card
     * sample test, or when the picture dialog is cancelled.
     */
    public boolean _analysing_jkmy = false;
    /**
     * Raised only by the card sample test and cleared at its end, so camera frames stay blocked
     * for the whole dialog even while _analysing_jkmy is briefly cleared.
     */
    public boolean _analysingpicture_jkmy = false;
    /**
     * Status text returned by doAnalyseYuv; the result subs replace the codes fail t, fail b, fail
     * l, fail r and anything containing not normal by hints before showing it, and debug file
     * names use it without spaces.
     */
    public String _analysestatus_jkmy = "";
    /**
     * True while readScore runs; each way that sub completes clears it again.
     */
    public boolean _readscoreing_jkmy = false;
    /**
     * Test number mapped to the time of a positive score, cleared by alertHint. Puts stop once it
     * holds 60 entries, and the exit sub calls _showad_bysite_jkmy only when its size is exactly
     * 30.
     */
    public Map _scanedscorelist_jkmy = null;
    /**
     * Set while the page is hidden so camera frames are ignored and tmr_tick stops; Camera1_Ready
     * and the return from the name list page clear it.
     */
    public boolean _disappeared_jkmy = false;
    /**
     * Copy of Main.GetIsAnalyseSuccess taken after each analysis; false ends the result subs
     * before any lookup, overlay or saving.
     */
    public boolean _analyse_success_jkmy = false;
    public boolean _analyseonce_jkmy = false;
    /**
     * Overlay with the save, undo, delay and album buttons, built lazily by _stepreaderbtn and
     * removed by its release action.
     */
    public PanelWrapper _stepreadermask = null;
    public boolean _pauseafteranalysesuccess_jkmy = false;
    /**
     * True from _class_globals until a camera Initialize; _opencamera only opens when it is true
     * and the disappear handler only releases when it is false, so opening and releasing
     * alternate.
     */
    public boolean _cameraisreleased = false;
    public boolean _uirleased = false;
    public ButtonWrapper _btnskill = null;
    public ButtonWrapper _delaybtn = null;
    public int _stepreadermaskevalation = 0;
    /**
     * Seconds the result overlay stays up; 2 by default and after alertHint, 1 to 5 from the delay
     * menu.
     */
    public int _stepdelaysecond = 0;

	/**
	 * Latest read turned into record rows by _allanswer2fileformat; Thread1_Ended or the save
	 * button writes it, and the save button then copies it into _lastsavedata.
	 */
	public _tsavedata _cursavedata = null;
    /**
     * Set by the save and undo buttons to end the overlay wait early; the wait loop resets it as
     * soon as it sees it.
     */
    public boolean _stepdesplayexit = false;
    /**
     * Copy of the last record saved from the overlay. An equal tick means the same record is being
     * saved twice; equal content with a new tick means the same sheet was read again.
     */
    public _tsavedata _lastsavedata = null;
	/**
	 * Record numbers saved from the overlay, newest last; undo deletes the file of the last number
	 * and removes it from here.
	 */
	public List _lastsavenolist = null;
	/**
	 * Set when the duplicate dialog is answered with the button in its cancel slot; later
	 * duplicates are then saved without asking. alertHint clears it.
	 */
	public boolean _nothint_whendataduplicated = false;
    /**
     * Result of _answeranalyse with the keys scoredetaillist, totalscore and simpledesc; emptied
     * and refilled on every call.
     */
    public Map _answeranalysemp = null;
    public adbannerpanel _adbanner = null;
    /**
     * Sub name to Method table shared by all instances; the first innerInitialize loads it from
     * the class.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * The handler table in htSubs is static, so the first instance loads it and later instances
     * share it. The globals are then set up through class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.sjfxform");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as the
        // class_globals event, which runs the same method.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", sjfxform.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * One record as saved on disk. The row fields carry the seven header fields and a label before
     * their values, userAnswerRowTail only the answers; tick 0 means nothing was read yet. A new
     * instance has null strings until Initialize sets them to empty.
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
    /**
     * Fills _cursavedata from the last analysis (_answeranalyse must have run): the record folder
     * is the paper name without ".answer" plus "_" and the name-list file name, and the rows
     * are written in the layout that _saveuserdata and the analysis export read: seven header
     * fields, then "正确答案>>", "题号>>" or "题号答案>>" and the comma-separated values.
     */
    public String _allanswer2fileformat(String _filename, String _classname, String _testno, String _stuname) throws Exception {
        List _lst = null;
        _tmyscoreinfo _si = null;
        String _head = "";
        String _stdrow = "";
        String _norow = "";
        String _noanswerrow = "";
        String _userrow = "";
        String _dirname = "";
        int _i = 0;
        // _class_globals creates _cursavedata without Initialize, so its strings are null until
        // this call; after it, later reads keep reusing the same object.
        if (!_cursavedata.IsInitialized) {
            _cursavedata.Initialize();
        }
        _lst = new List();
        _lst.Initialize();
        // Without an earlier analysis the list stays empty, each row ends right after its label,
        // and questionCount becomes 0.
        if (_answeranalysemp.IsInitialized() && _answeranalysemp.ContainsKey("scoredetaillist")) {
            _lst = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _answeranalysemp.Get("scoredetaillist"));
        }
        // Example with questions 1 and 2, standard answers A and BC, user answers A and B: std row
        // A,BC, number row 1,2, number-answer row 1:A,2:BC, user row A,B.
        for (_i = 0; _i <= _lst.getSize() - 1; _i++) {
            _si = (_tmyscoreinfo) _lst.Get(_i);
            if (_i > 0) {
                _stdrow = _stdrow + ",";
                _norow = _norow + ",";
                _noanswerrow = _noanswerrow + ",";
                _userrow = _userrow + ",";
            }
            _stdrow = _stdrow + _si.stdAnswer;
            _norow = _norow + _si.qno;
            _noanswerrow = _noanswerrow + _si.qno + ":" + _si.stdAnswer;
            _userrow = _userrow + _si.userAnswer;
        }
        // The trailing comma lets the label follow as the eighth field; _saveuserdata writes its
        // own row with the same seven leading fields, so the header and the records line up as
        // columns.
        _head = "阅卷时间,准考证号,班级名称,学生姓名,总分,排名,分项统计,";
        // Example: paper demo1.answer with file name 文件名 gives the folder demo1_文件名 under
        // pub._historydir; every read of the same paper and file name lands in that folder.
        _dirname = _papername_jkmy.replace(".answer", "") + "_" + _filename;
        File.MakeDir(pub._historydir, _dirname);
        _cursavedata.tick = DateTime.getNow();
        // A blank test number marks the record as sequence mode, any other as testno mode; the
        // duplicate check ignores this field.
        _cursavedata.isSequenceMode_or_TestNoMode = _testno.trim().equals("") ? "sequence" : "testno";
        _cursavedata.curPaperRecordDirName = _dirname;
        _cursavedata.curPaperRecordPath = pub._historydir + "/" + _dirname;
        _cursavedata.stdAnswerRow = _head + "正确答案>>" + _stdrow;
        _cursavedata.noRow = _head + "题号>>" + _norow;
        _cursavedata.noAnswerRow = _head + "题号答案>>" + _noanswerrow;
        _cursavedata.testNo = _testno.trim();
        _cursavedata.className = _classname;
        _cursavedata.stuname = _stuname;
        // The stored total is a Double, so a total of 85 is saved as 85.0; 0 is used when no
        // analysis has filled the map.
        _cursavedata.totalScore = BA.ObjectToString(_answeranalysemp.GetDefault("totalscore", 0));
        // the group scores stay one field of the comma-separated record
        _cursavedata.subscoreInfo = Main.GetOutPut("SubScore").replace(BA.ObjectToString(Common.Chr(13)), "")
                .replace(BA.ObjectToString(Common.Chr(10)), ";").replace(",", ";").trim();
        // Counts the parsed question lines, not the numbers listed for the exam.
        _cursavedata.questionCount = _lst.getSize();
        _cursavedata.userAnswerRowTail = _userrow;
        return "";
    }

    /**
     * Parses the engine's AllAnswer output, one line per question in the form read by
     * _getmyscoreinfo (number, standard answer, equal state, user answer, score), into
     * _answeranalysemp: "scoredetaillist" (the _tmyscoreinfo records), "totalscore" (the sum of
     * the numeric scores, a Double, so 85 reads as "85.0") and "simpledesc" (one text line per
     * question).
     */
    public Map _answeranalyse() throws Exception {
        String[] _lines = null;
        List _scoredetaillist = null;
        _tmyscoreinfo _si = null;
        double _totalscore = 0;
        String _simpledesc = "";
        int _i = 0;
        // Initialize empties the map, so results of the previous sheet cannot leak into this one,
        // even for keys that this run does not write.
        _answeranalysemp.Initialize();
        _scoredetaillist = new List();
        _scoredetaillist.Initialize();
        // CR characters are removed first so that CRLF and LF output both split into clean lines.
        _lines = Regex.Split(BA.ObjectToString(Common.Chr(10)), Main.GetOutPut("AllAnswer").replace(BA.ObjectToString(Common.Chr(13)), ""));
        for (_i = 0; _i <= _lines.length - 1; _i++) {
            // lines with fewer than five fields are not question results
            if (Regex.Split(",", _lines[_i].trim()).length < 5) {
                continue;
            }
            _si = _getmyscoreinfo(_lines[_i].trim());
            // Sequence ids count accepted lines only: when a header line is skipped, the first
            // question still gets 1.
            _si.qSequenceId = BA.NumberToString(_scoredetaillist.getSize() + 1);
            _scoredetaillist.Add(_si);
            // A non-numeric score stays in the list but adds nothing; e.g. scores 2, 3 and X give
            // a total of 5.0.
            if (_isnumeric(_si.score)) {
                _totalscore = _totalscore + Double.parseDouble(_si.score);
            }
            // Each line reads number: user answer (standard answer) score, e.g. 3: B (A) 0, ended
            // by CRLF; the view scan result message shows this text.
            _simpledesc = _simpledesc + _si.qno + ": " + _si.userAnswer + " (" + _si.stdAnswer + ") " + _si.score
                    + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
        }
        // The list is stored as its underlying java.util.List; readers wrap it again with
        // ConvertToWrapper before use.
        _answeranalysemp.Put("scoredetaillist", _scoredetaillist.getObject());
        _answeranalysemp.Put("totalscore", _totalscore);
        _answeranalysemp.Put("simpledesc", _simpledesc);
        return _answeranalysemp;
    }

    /**
     * The camera is opened once the current event has finished, because the page can appear
     * before _uicreate has built the container that holds the preview.
     */
    public String _b4xpage_appear() throws Exception {
        Common.LogImpl("75111809", "*sjfx***************** B4XPage_Appear ******************", 0);
        Common.CallSubDelayed(ba, this, "opencamera");
        return "";
    }

    /**
     * Only keeps the root view; _uicreate builds the page into it.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root_jkmy = _root1;
        return "";
    }

    /**
     * Releases the camera while the page is hidden; _b4xpage_appear opens it again.
     */
    public String _b4xpage_disappear() throws Exception {
        // Set first, so a frame arriving during release is ignored by _camera1_preview and
        // tmr_tick stops at its next check.
        _disappeared_jkmy = true;
        if (_cameraisreleased == false) {
            // Release failures are swallowed, the camera is initialized again on the next appear.
            try {
                _camera1_jkmy.StopPreview();
                _camera1_jkmy.Release();
            } catch (Exception e) {
                ba.setLastException(e);
            }
            // Marked released even when Release threw, so the next appear opens a fresh camera
            // instead of skipping.
            _cameraisreleased = true;
        }
        return "";
    }

    /**
     * Raised by jkCamera after each Initialize on Camera1. It picks a preview size, and when the
     * preview ratio differs from the inner panel it resizes the panel and re-initializes, so the
     * event comes again; only a matching ratio reaches StartPreview.
     */
    public String _camera1_ready(boolean success) throws Exception {
        if (success) {
            // The list is rebuilt from the camera every time, since the supported sizes can only
            // be read once a camera is open.
            if (!_gpreviewsizelist.IsInitialized()) {
                _gpreviewsizelist.Initialize();
            }
            _gpreviewsizelist.Clear();
            _gpreviewsizelist = _getallsurportedpreviewsizelist_beforepreview(_camera1_jkmy);
            int sizeIndex;
            // the chosen preview size index is cached in the internal dir
            if (File.Exists(File.getDirInternal(), "previewsize.idx")) {
                Common.LogImpl("74390924", "exits", 0);
                sizeIndex = (int) BA.ObjectToNumber(File.ReadMap(File.getDirInternal(), "previewsize.idx").GetDefault("idx", 0));
                _camera1_jkmy.SetSize(1, ((cameraclass._tcamreapreviewsize) _gpreviewsizelist.Get(sizeIndex)).idx);
            } else {
                Common.LogImpl("74390929", "not exits", 0);
                // First run: the size whose width is nearest to 640, then among those the ratio
                // nearest to 1.3; the chosen position is stored so later starts skip this search.
                sizeIndex = _setpreviewsize_beforepreview(_camera1_jkmy, _gpreviewsizelist, 640, 1.3F);
                Map map = new Map();
                map.Initialize();
                map.Put("idx", sizeIndex);
                File.WriteMap(File.getDirInternal(), "previewsize.idx", map);
            }
            cameraclass._tcamreapreviewsize previewSize = (cameraclass._tcamreapreviewsize) _gpreviewsizelist.Get(sizeIndex);
            PanelWrapper inner = _containerinner_jkmy;
            PanelWrapper outer = _containerouter_jkmy;
            // Preview height over width is compared with panel width over height because the
            // preview is shown turned by 90 degrees; 640x480 gives 0.75, which matches a 720x960
            // panel.
            float previewRatio = (float) ((double) previewSize.height / (double) previewSize.width);
            float containerRatio = (float) ((double) inner.getWidth() / (double) inner.getHeight());
            Common.LogImpl("74390946", BA.NumberToString(previewRatio) + BA.NumberToString(containerRatio), 0);
            Common.LogImpl("74390947",
                    BA.NumberToString(Common.Round2(previewRatio, 1)) + BA.NumberToString(Common.Round2(containerRatio, 1)), 0);
            Common.LogImpl("74390948", jstr._roundx(ba, previewRatio, 1) + jstr._roundx(ba, containerRatio, 1), 0);
            // aspect ratios differ: fit the inner container to the preview ratio and restart the camera
            if (!jstr._roundx(ba, previewRatio, 1).equals(jstr._roundx(ba, containerRatio, 1))) {
                // Start from the full outer size, then shrink one side. Example: outer 1080x1500,
                // preview 640x480: ratio 0.75, panel ratio 0.72 is smaller, so the height becomes
                // 1080 / 0.75 = 1440 and the panel is centered with top 30.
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
                // Release, clearing the old preview surface and Initialize make Camera1_Ready run
                // again with the new panel size; this call returns before starting any preview.
                _camera1_jkmy.Release();
                inner.RemoveAllViews();
                _camera1_jkmy.Initialize(ba, inner.getObject(), "Camera1");
                Common.LogImpl("74390980", "start preview reinitalize", 0);
                return "";
            }
            Common.LogImpl("74390984", "start preview", 0);
            _camera1_jkmy.StartPreview();
            // Rotation for portrait display; the ratio check above assumes this quarter turn.
            _camera1_jkmy.setDisplayOrientation(90);
            // Frame size handed with every frame to the analysis and shown in the aiming image
            // text.
            _gpreviewwidth = _camera1_jkmy.GetWidth(1);
            _gpreviewheight = _camera1_jkmy.GetHeight(1);
            Common.LogImpl("74390993",
                    "previewSize :" + BA.NumberToString(_camera1_jkmy.GetWidth(1)) + "*"
                    + BA.NumberToString(_camera1_jkmy.GetHeight(1)), 0);
            Common.LogImpl("74390994",
                    "previewSize :" + BA.NumberToString(_gpreviewwidth) + "*" + BA.NumberToString(_gpreviewheight), 0);
            // Redrawn now so the overlay text shows the real preview size instead of 0x0.
            _setcenterimg();
            // A single autofocus pass first, then continuous focus for the frames that follow.
            _camera1_jkmy.CancelAutoFocus();
            _camera1_jkmy.AutoFocus();
            _setfocusmode("continuous-picture");
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot open camera."), true);
        }
        // Cleared on both outcomes; the resize branch above returns before reaching it, and the
        // next Camera1_Ready clears it instead.
        _disappeared_jkmy = false;
        return "";
    }

    /**
     * Each preview frame starts one analysis on Thread1 (see _xwcg_ffxi), unless an analysis or a
     * picture analysis is still running or the page has gone. The busy flag is cleared by
     * Thread1_Ended after the result has been shown.
     */
    public String _camera1_preview(byte[] _data) throws Exception {
        Object[] _args_jkmy = null;
        // Frames are dropped, not queued, while any analysis runs, the card sample test is open,
        // or the page or camera is gone.
        if (_analysing_jkmy || _analysingpicture_jkmy || _disappeared_jkmy || _cameraisreleased) {
            return "";
        }
        // Raised on the UI thread before the thread starts, so the next frame is refused even
        // before xwcg_ffxi begins.
        _analysing_jkmy = true;
        _lastreadtick_jkmy = DateTime.getNow();
        _args_jkmy = new Object[5];
        // arguments for the background analysis: owner, image data, width, height, thickness
        _args_jkmy[0] = this;
        _args_jkmy[1] = _data;
        _args_jkmy[2] = _gpreviewwidth;
        _args_jkmy[3] = _gpreviewheight;
        // Example: threshold 0.23 rounds to 0.2 and is passed as 2.0; automatic 0 passes 0.0.
        _args_jkmy[4] = Common.Round2(_judgethick_jkmy, 1) * 10.0;
        // Threading.Start calls xwcg_ffxi with these five values as its parameters in the same
        // order, so the array layout must follow that signature.
        _thread1_jkmy.Start(this, "xwcg_ffxi", _args_jkmy);
        return "";
    }

    /**
     * Result of the ContentChooser named CC started from the album menu; a chosen image goes into
     * the preview dialog of _analysepicture, while a cancel does nothing.
     */
    public String _cc_result(boolean success, String dir, String fileName) throws Exception {
        if (success) {
            Common.LogImpl("72359298", dir + "/" + fileName, 0);
            _analysepicture(dir, fileName);
        }
        return "";
    }

    /**
     * Starts the card sample test; callers wait on the returned wrapper with WaitFor complete.
     */
    public Common.ResumableSubWrapper _checkpapercared_isright(String _dir, String _filename) throws Exception {
        ResumableSub_checkPaperCared_isRight rsub = new ResumableSub_checkPaperCared_isRight(this, _dir, _filename);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _chkpause_checkedchange(boolean checked) throws Exception {
        _pauseafteranalysesuccess_jkmy = Common.Not(checked);
        return "";
    }

    /**
     * Runs once per instance from innerInitialize. Worth knowing: _cameraisreleased starts true so
     * _opencamera may open, _isfirstreadanalyse starts true, _stepdelaysecond starts at 2, and
     * both _tsavedata objects are created without Initialize.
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
        // The condition assigns the flipped flag and tests the new value, so the toast and the
        // deletion only run when debug mode is switched on.
        if (_debugmode_jkmy = Common.Not(_debugmode_jkmy)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u8fdb\u5165\u8c03\u8bd5\u6a21\u5f0f\uff0c\u4fdd\u5b5810\u6b21\u56fe\u7247"),
                    false);
            // The name is built the way _xwcg_ffxi names its first debug image: status without
            // spaces, the current debug id and a fixed suffix.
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

    /**
     * Developer toggle shown in the settings dialog; the debug switch there is disabled, so this
     * button is the way to change it.
     */
    public String _debugmodeswitchbtn_click() throws Exception {
        InputDialog dialog = new InputDialog();
        int result = dialog.Show("\u8bf7\u8f93\u5165\u672c\u4eba\u7684\u90ae\u7bb1j--", "\u5f00\u53d1\u8005\u6a21\u5f0f",
                "\u786e\u5b9a", "\u53d6\u6d88", "", ba, (Bitmap) Common.Null);
        // -1 is the positive button
        if (result != -1) {
            return "";
        }
        // Only an exact match of the trimmed input with the fixed text continues; anything else
        // leaves debug mode unchanged.
        if (!dialog.getInput().trim().equals("developer@mail.example")) {
            return "";
        }
        CompoundButtonWrapper.CheckBoxWrapper checkBox = _debugmodeswitch;
        // The switch is flipped and the mode copied from it, so switch and flag stay equal.
        checkBox.setChecked(Common.Not(checkBox.getChecked()));
        _debugmode_jkmy = _debugmodeswitch.getChecked();
        pub.showToast(ba, pub._b4xactivity(ba), BA.ObjectToString(_debugmode_jkmy), 800);
        return "";
    }

    /**
     * Popup menu handler for the delay button; the menu offers items ending in 1s to 5s.
     */
    public String _delaybtnmenu_click(String item) throws Exception {
        Common.LogImpl("72490369", item, 0);
        _delaybtn.setText(BA.ObjectToCharSequence(item));
        String seconds = jstr._getafter_jkmy(ba, item, ":");
        // Only the first character of the text jstr._getafter_jkmy returns for ':' is parsed, with
        // 2 as fallback; if that text is 3s the delay becomes 3.
        _stepdelaysecond = jstr._str2int(ba, seconds.substring(0, 1), 2);
        uxt._toastshow(ba, pub._b4xactivity(ba), "\u5ef6\u65f6" + BA.NumberToString(_stepdelaysecond) + "s", 800);
        return "";
    }

    public Common.ResumableSubWrapper _disablebutton(ButtonWrapper button, int delay) throws Exception {
        ResumableSub_disableButton rsub = new ResumableSub_disableButton(this, button, delay);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Shows the result of a picture analysed by a direct _xwcg_ffxi call; the card sample test
     * waits on it.
     */
    public Common.ResumableSubWrapper _doanalysepicture_success() throws Exception {
        ResumableSub_doAnalysePicture_Success rsub = new ResumableSub_doAnalysePicture_Success(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Asks before leaving; the close request and the exit button both start it.
     */
    public Common.ResumableSubWrapper _doexitreadpaper_jkmy() throws Exception {
        ResumableSub_doExitReadPaper_jkmy rsub = new ResumableSub_doExitReadPaper_jkmy(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    /**
     * isReadNext becomes the sub's flag that ticks the cfg0 box before the dialog waits; alertHint
     * passes true, the settings button false.
     */
    public Common.ResumableSubWrapper _dosetting(boolean isReadNext) throws Exception {
        ResumableSub_doSetting rsub = new ResumableSub_doSetting(this, isReadNext);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Shrinking ring drawn while a touch focus runs.
     */
    public void _drawfocusanimate() throws Exception {
        new ResumableSub_drawFocusAnimate(this).resume(ba, null);
    }

    public void _drawreadfail() throws Exception {
        new ResumableSub_drawReadFail(this).resume(ba, null);
    }

    /**
     * Opens the camera on the inner container unless it is open already or _uicreate has not run
     * yet.
     */
    public String _opencamera() throws Exception {
        // Skipped while the camera is open, so repeated appear events do not re-initialize it, and
        // before _uicreate, when the inner panel does not exist yet.
        if (!_containerinner_jkmy.IsInitialized() || !_cameraisreleased) {
            return "";
        }
        _camera1_jkmy.Initialize(ba, _containerinner_jkmy.getObject(), "Camera1");
        _cameraisreleased = false;
        return "";
    }

/**
 * One question result parsed by _getmyscoreinfo from a line of number, standard answer, equal
 * state, user answer and score; qSequenceId is -1 until _answeranalyse numbers it.
 */
public static class _tmyscoreinfo { 
        public boolean IsInitialized;
public String qSequenceId;
public String qno;
public String stdAnswer;
public String userAnswer;
public String score;
public String equalState;

public void Initialize() {
            IsInitialized = true;
            qSequenceId = "";
            qno = "";
            stdAnswer = "";
            userAnswer = "";
            score = "";
            equalState = "";
        }
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}};
/**
 * Popup menu handler for the album button and the demo entries; each caption test runs on its own
 * and the first match does its work.
 */
public String _exammenuitem_click(String _menutext) throws Exception{
// Opens the system picker for images; the choice arrives in _cc_result through the CC prefix.
if ((_menutext).equals("系统相册")) { 
Phone.ContentChooser _chooser = new Phone.ContentChooser();
_chooser.Initialize("CC");
_chooser.Show(ba,"image/*","Choose image");
 };
if ((_menutext).equals("测试图片1")) { 
if (!File.Exists(File.getDirAssets(),"demo1.jpg")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"图片文件不存在！",1000);
return "";
 };
// The demo pictures only match the answers of demo1.answer, so other exams are refused with a
// toast.
if (!_papername_jkmy.equals("demo1.answer")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"不是默认考试项目demo1,无法测试",1500);
return "";
 };
// Asset pictures go through the same preview dialog and thread as album pictures.
_analysepicture(File.getDirAssets(),"demo1.jpg");
 };
if ((_menutext).equals("测试图片2")) { 
if (!_papername_jkmy.equals("demo1.answer")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"不是默认考试项目demo1,无法测试",1500);
return "";
 };
if (!File.Exists(File.getDirAssets(),"demo2.jpg")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"图片文件不存在！",1000);
return "";
 };
_analysepicture(File.getDirAssets(),"demo2.jpg");
 };
return "";
}
/**
 * Parses the camera's size list, one entry per line like wh1280x720, into records: width 1280,
 * height 720, prop Round2(1280/720, 1) = 1.8, idx = its line position.
 */
public List _getallsurportedpreviewsizelist_beforepreview(jkCamera _tcam) throws Exception{
String _s = "";
List _mylist = null;
cameraclass._tcamreapreviewsize _szz = null;
int _i = 0;
String _tmp = "";
String[] _splitstr = null;
String[] _splitstrx = null;
_s = _tcam.GetSurportSizeList(1);
_mylist = new List();
_mylist.Initialize();
// one "wh<width>x<height>" entry per line
_splitstr = Regex.Split(BA.ObjectToString(Common.Chr(10)),_s);
for (_i = 0; _i <= _splitstr.length-1; _i++) {
_tmp = _splitstr[_i].replace("wh","");
_splitstrx = Regex.Split("x",_tmp);
_szz = new cameraclass._tcamreapreviewsize();
// idx keeps the original line position, so after the width filter below list positions and camera
// indexes differ.
_szz.idx = _i;
_szz.width = (int) (Double.parseDouble(_splitstrx[0]));
_szz.height = (int) (Double.parseDouble(_splitstrx[1]));
// e.g. 640x480 gives 1.3, the target ratio used on first start.
_szz.prop = (float) (Common.Round2((double) _szz.width/(double) _szz.height,1));
// Sizes 500 px wide or narrower are dropped.
if (_szz.width>500) { 
_mylist.Add(_szz);
 };
 }
return _mylist;
}
/**
 * Reads the current focus mode from the parameters of the camera object through JavaObject.
 */
public String  _getfocusmode() throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_camera1_jkmy.camera);
return BA.ObjectToString(_jo.RunMethodJO("getParameters",(Object[]) Common.Null).RunMethod("getFocusMode",(Object[]) Common.Null));
}
/**
 * An empty line gives null. A line with fewer than five comma fields would fail at the index, so
 * _answeranalyse only passes lines with at least five. Example: 12,B,0,C,0 gives question 12,
 * standard B, user C, score 0.
 */
public _tmyscoreinfo  _getmyscoreinfo(String _line) throws Exception{
String[] _sp = null;
_tmyscoreinfo _m = null;
if ((_line).equals("")) { 
return (_tmyscoreinfo) (Common.Null);};
_sp = Regex.Split(",",_line);
_m = new _tmyscoreinfo();
_m.Initialize();
_m.qno = _sp[0];
_m.stdAnswer = _sp[1];
_m.equalState = _sp[2];
_m.userAnswer = _sp[3];
_m.score = _sp[4];
_m.qSequenceId = "-1";
return _m;
}
/**
 * Keys are view tags and untagged views are skipped; if two views share a tag, the later one in
 * the recursive order wins.
 */
public Map  _getsubviewsstate(PanelWrapper _mmpanel) throws Exception{
Map _myautosavemap = null;
ConcreteViewWrapper _childview = null;
String _tag = "";
int _i = 0;
BA.IterableList _mmpanelsubs = null;
_myautosavemap = new Map();
_myautosavemap.Initialize();
_mmpanelsubs = _mmpanel.GetAllViewsRecursive();
// collects the state of every tagged child view, keyed by its tag
for (_i = 0; _i < _mmpanelsubs.getSize(); _i++) {
_childview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(_mmpanelsubs.Get(_i)));
_tag = BA.ObjectToString(_childview.getTag());
if ((_tag).equals("")) { 
continue;};
// The type checks are separate ifs, so a view matching more than one of them is written by each,
// the last write staying in the map.
if (_childview.getObjectOrNull() instanceof CheckBox) { 
_myautosavemap.Put(_tag,((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),(CheckBox)(_childview.getObject()))).getChecked());};
if (_childview.getObjectOrNull() instanceof ToggleButton) { 
_myautosavemap.Put(_tag,((CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(),(ToggleButton)(_childview.getObject()))).getChecked());};
if (_childview.getObjectOrNull() instanceof RadioButton) { 
_myautosavemap.Put(_tag,((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton)(_childview.getObject()))).getChecked());};
if (_childview.getObjectOrNull() instanceof EditText) { 
_myautosavemap.Put(_tag,((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),(EditText)(_childview.getObject()))).getText());};
if (_childview.getObjectOrNull() instanceof EditText) { 
_myautosavemap.Put(_tag,((AutoCompleteEditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new AutoCompleteEditTextWrapper(),(EditText)(_childview.getObject()))).getText());};
// Spinners store the selected index and seek bars their value; _setsubviewsstatefrommap reads them
// back the same way.
if (_childview.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
_myautosavemap.Put(_tag,((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),(SpinnerWrapper.B4ASpinner)(_childview.getObject()))).getSelectedIndex());};
if (_childview.getObjectOrNull() instanceof SeekBar) { 
_myautosavemap.Put(_tag,((SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(),(SeekBar)(_childview.getObject()))).getValue());};
 }
return _myautosavemap;
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * True when every character of the user answer appears in the standard answer: AC against ABC is
 * true, AD false, and an empty user answer is true.
 */
public boolean  _iscontainanswer(String _stdanswer,String _useranswer) throws Exception{
int _k = 0;
for (_k = 0; _k <= _useranswer.length()-1; _k++) {
if (_stdanswer.contains(BA.ObjectToString(_useranswer.charAt(_k)))==false) { 
return false;
 };
 }
return true;
}
/**
 * Tries the numeric conversion and reports whether it threw: 85 and 2.5 count as numeric, A does
 * not.
 */
public boolean  _isnumeric(Object _tstr) throws Exception{
boolean _result = false;
try { 
_tstr = (Object) (BA.ObjectToNumber(_tstr)*1.0);
_result = true;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
_result = false;
 };
return _result;
}
/**
 * Returns 1 while playing, 0 when stopped and 999 for a null or failing player; readScore only
 * keeps waiting on 1.
 */
public int  _isplaying_jkmy(MediaPlayerWrapper _playerjkmy) throws Exception{
boolean _isplaying = false;
if (_playerjkmy== null) { 
return 999;};
try { 
_isplaying = _playerjkmy.IsPlaying();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
return 999;
 };
if (_isplaying) { 
return 1;}
else {
return 0;}
}
/**
 * Loads the threshold from thicknessx.ini, repairs it, stores it back and shows it in the given
 * button.
 */
public String  _judgethickread(ButtonWrapper _binfo) throws Exception{
_judgethick_jkmy = (float) (0);
if (File.Exists(File.getDirInternal(),"thicknessx.ini")) { 
try { 
// A file that does not parse counts as 0, automatic.
_judgethick_jkmy = (float) (Double.parseDouble(File.ReadString(File.getDirInternal(),"thicknessx.ini").trim()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_judgethick_jkmy = (float) (0);
 };
 };
// Values of 1 or more, or below 0, are reset to automatic with a toast; e.g. 1.5 becomes 0.
if (_judgethick_jkmy>=1 || _judgethick_jkmy<0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("判选标准读取异常，已恢复为默认值 自动"),false);
_judgethick_jkmy = (float) (0);
 };
// Written back rounded to one decimal every time, so a missing or broken file is replaced by a
// valid one.
File.WriteString(File.getDirInternal(),"thicknessx.ini",BA.NumberToString(Common.Round2(_judgethick_jkmy,1)));
_binfo.setTextColor(Colors.Magenta);
// Above 0 the caption shows the number, e.g. 0.2; 0 shows 自动.
if (_judgethick_jkmy>0) { 
_binfo.setText(BA.ObjectToCharSequence("判选标准:"+BA.NumberToString(Common.Round2(_judgethick_jkmy,1))));
 };
if (_judgethick_jkmy<=0) { 
_binfo.setText(BA.ObjectToCharSequence("判选标准:"+"自动"));
 };
return "";
}
public void _judgethickset(ButtonWrapper _bvw) throws Exception{
new ResumableSub_judgeThickSet(this,_bvw).resume(ba,null);
}
/**
 * Builds underlined blue text whose click raises the given event with the text as its value.
 */
public CSBuilder _linktext_event(String _atext,String _event) throws Exception{
CSBuilder csbuilder = new CSBuilder().Initialize().Underline();
return csbuilder.Color(Colors.Blue).Clickable(ba,_event,_atext).Append(BA.ObjectToCharSequence(_atext)).PopAll();
}
/**
 * Builds the result picture from the analysis output and the score text, turned to the phone
 * orientation and fitted to width x height.
 */
public CanvasWrapper.BitmapWrapper _outputbmp(String _score,int _width,int _height) throws Exception{
CanvasWrapper.BitmapWrapper _bopt = null;
CanvasWrapper.BitmapWrapper _bpf = null;
CanvasWrapper _cc = null;
CanvasWrapper.RectWrapper _fullr = null;
CanvasWrapper.RectWrapper _fulld = null;
int _scorecolor = 0;
// The pixels come from the mypubfunctions._rd output, so this must run after the analysis that
// produced them and before the next one starts.
_bpf = myfunctions._pixels2bmp(ba,mypubfunctions._rd.GetOutBmpPixs(false),mypubfunctions._rd.GetOutPutWidth(),mypubfunctions._rd.GetOutPutHeight());
// extra strip below the picture for the score text
_bopt = new CanvasWrapper.BitmapWrapper();
// 10dip taller than the output so the score line fits under the picture.
_bopt.InitializeMutable(mypubfunctions._rd.GetOutPutWidth(),mypubfunctions._rd.GetOutPutHeight()+Common.DipToCurrent(10));
_cc = new CanvasWrapper();
_cc.Initialize2(_bopt.getObject());
_fullr = new CanvasWrapper.RectWrapper();
_fullr.Initialize(0,0,_bopt.getWidth(),_bopt.getHeight());
// Filled white first, so the strip under the copied picture has a white background for the text.
_cc.DrawRect(_fullr.getObject(),Colors.White,true,(float) (Common.DipToCurrent(20)));
_fulld = new CanvasWrapper.RectWrapper();
_fulld.Initialize(0,0,_bpf.getWidth(),_bpf.getHeight());
// Same rectangle for source and destination, so the output is copied at its own size to the top
// left.
_cc.DrawBitmap(_bpf.getObject(),_fulld.getObject(),_fulld.getObject());
_scorecolor = Colors.Blue;
// Red when the lookup gave the unknown number name 无此号, blue otherwise.
if (_score.contains("无此号")) { 
_scorecolor = Colors.Red;
 };
Common.LogImpl("75242906","335:"+_score+"FontSize:"+BA.NumberToString(_scorefontsize_jkmy),0);
try { 
// Baseline 4dip above the bottom, inside the 10dip strip; the size is the configured text size,
// and a drawing error only logs.
_cc.DrawText(ba,_score,(float) (Common.DipToCurrent(5)),(float) (_bopt.getHeight()-Common.DipToCurrent(4)),TypefaceWrapper.DEFAULT,(float) (_scorefontsize_jkmy),_scorecolor,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
Common.LogImpl("75242910","important Excetion 111xx",0);
 };
// rotate the result to match the phone orientation
if (_phoneorient_jkmy.equals("手持一")) { 
_bopt = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmpext_jkmy.rotateBitmap(_bopt.getObject(),(float) (90)));
 };
if (_phoneorient_jkmy.equals("左支架一")) { 
_bopt = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmpext_jkmy.rotateBitmap(_bopt.getObject(),(float) (270)));
 };
if (_phoneorient_jkmy.equals("前支架I")) { 
_bopt = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmpext_jkmy.rotateBitmap(_bopt.getObject(),(float) (180)));
 };
if (_phoneorient_jkmy.equals("前支架一")) { 
_bopt = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmpext_jkmy.rotateBitmap(_bopt.getObject(),(float) (-90)));
 };
// Resize keeps the aspect ratio because its last argument is true.
return _bopt.Resize(_width,_height,true);
}
public String  _pausetoogle_checkedchange(boolean _checked) throws Exception{
// Checked shows the step-reader bar over the preview; unchecked removes it.
if (_checked==true) { 
_stepreaderbtn("create");
 }else {
_stepreaderbtn("release");
 };
return "";
}
public Map  _readmapfromfile(String _mapname) throws Exception{
// A missing file gives an empty initialized map, so callers can Put into it at once.
if (!File.Exists(File.getDirInternal(),_mapname)) { 
Map _emptymap = new Map();
_emptymap.Initialize();
return _emptymap;
 }
return File.ReadMap(File.getDirInternal(),_mapname);
}
public Common.ResumableSubWrapper _readscore(String _testno_jkmy,String _stuname,String _score,boolean _haserror,boolean _onlybeep) throws Exception{
ResumableSub_readScore rsub = new ResumableSub_readScore(this,_testno_jkmy,_stuname,_score,_haserror,_onlybeep);
rsub.resume(ba,null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),rsub);
}
/**
 * Plays the read sound (err.wav when the engine reported an error, else ding.wav) and, unless only
 * a beep is asked for, speaks the score, led by the student name, or by "无考号", "无名单" or
 * "无此号" when that reminder is switched on in the settings. Completes with 1 after speaking and
 * 0 after the beep alone.
 */
public static class ResumableSub_readScore extends BA.ResumableSub {
public ResumableSub_readScore(com.calnefen.paperReader.sjfxform parent,String _testno_jkmy,String _stuname,String _score,boolean _haserror,boolean _onlybeep) {
this.parent = parent;
this._testno_jkmy = _testno_jkmy;
this._stuname = _stuname;
this._score = _score;
this._haserror = _haserror;
this._onlybeep = _onlybeep;
}
com.calnefen.paperReader.sjfxform parent;
String _testno_jkmy;
String _stuname;
String _score;
boolean _haserror;
boolean _onlybeep;
String _sound = "";
String _txt = "";
long _tick = 0L;
pkg.b4a.com.jkTTS _tts = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// Also reached after the final step; clears the flag again and completes with 0.
parent._readscoreing_jkmy = false;
Common.ReturnFromResumableSub(this,(Object)(0));
return;

case 0:
this.state = 1;
// Raised for the whole sub; each way it completes clears the flag.
parent._readscoreing_jkmy = true;
_sound = "ding.wav";
if (_haserror) { 
_sound = "err.wav";
 };
// A missing sound file plays nothing.
if (File.Exists(File.getDirAssets(),_sound) && parent._m.IsInitialized()) { 
parent._m.Load(File.getDirAssets(),_sound);
parent._m.Play();
 };
_tick = DateTime.getNow();
// In these state machines, if (true) break leaves the switch and the while loop runs the state
// just set.
if (true) break;

case 1:
// wait for the sound, at most 3 seconds
this.state = 4;
// Polled every 100 ms: a 1.2 s sound ends the wait after about 12 polls, and a stuck player after
// 3 s.
if (parent._isplaying_jkmy(parent._m)==1 && DateTime.getNow()-_tick<3000) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 1;
// Sleep schedules the resume; the state set after it, 20, is where resume continues, which leads
// back to the poll.
Common.Sleep(ba,this,100);
this.state = 20;
return;
case 20:
this.state = 1;
if (true) break;

case 4:
this.state = 7;
// Beep-only calls complete with 0 here without speaking.
if (_onlybeep) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._readscoreing_jkmy = false;
Common.ReturnFromResumableSub(this,(Object)(0));
return;

case 7:
this.state = 8;
// Example: score 85.0 and name 张三 give 张三,85.0分.
_txt = _score+"分";
// placeholder names ("无此号", "无名单") are not read out
if (_stuname.trim().equals("")==false && _stuname.contains("无")==false) { 
_txt = _stuname.trim()+","+_txt;
 };
// Only one prefix is added, in this order: a blank test number wins over a missing list, which
// wins over an unknown number; e.g. 无此号 with test 123 gives 无此号,85.0分.
if (parent._cfgvoicenoname_jkmy) { 
if (_testno_jkmy.trim().equals("")) { 
_txt = "无考号,"+_txt;}
else if (_stuname.contains("无名单")) { 
_txt = "无名单,"+_txt;}
else if (_stuname.contains("无此号")) { 
_txt = "无此号,"+_txt;};
 };
_tts = new pkg.b4a.com.jkTTS();
_tts.SpeakX(ba,_txt,true);
_tick = DateTime.getNow();
if (true) break;

case 8:
// The engine starts speaking only after it is ready, so the first second is always waited;
// after that the wait ends when it stops speaking, at most 8 seconds in all.
this.state = 11;
// Example: speech that never starts stops the wait after 1 s, speech lasting 5 s ends it at about
// 5 s, and nothing waits past 8 s.
if (DateTime.getNow()-_tick<8000 && (DateTime.getNow()-_tick<1000 || _tts.isSpeaking())) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 8;
Common.Sleep(ba,this,200);
this.state = 21;
return;
case 21:
this.state = 8;
if (true) break;

case 11:
this.state = -1;
// The speech engine is released before the flag is cleared and the sub completes with 1.
_tts.Release();
parent._readscoreing_jkmy = false;
Common.ReturnFromResumableSub(this,(Object)(1));
return;
        }
    }
}
}
/**
 * Called with the spinner position from settings: applies the size, stores the position in
 * previewsize.idx, then restarts the camera, whose Camera1_Ready reads that file again.
 */
public String  _resetpreivewsize(int _idx) throws Exception{
Map _previewinfo = null;
Common.LogImpl("74259841","resetPreivewSize"+BA.NumberToString(_idx),0);
_camera1_jkmy.SetSize(1,((cameraclass._tcamreapreviewsize) _gpreviewsizelist.Get(_idx)).idx);
_previewinfo = new Map();
_previewinfo.Initialize();
_previewinfo.Put("idx",_idx);
File.WriteMap(File.getDirInternal(),"previewsize.idx",_previewinfo);
try { 
// Release failures are ignored; Initialize below runs either way.
_camera1_jkmy.StopPreview();
_camera1_jkmy.Release();
_cameraisreleased = true;
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
 };
_camera1_jkmy.Initialize(ba,_containerinner_jkmy.getObject(),"Camera1");
_cameraisreleased = false;
// Unlocks only when the lock is held.
if (_trdlock_jkmy.IsInitialized() && _trdlock_jkmy.getLockState()) { 
_trdlock_jkmy.Unlock();
 };
Common.LogImpl("74259857","resetPreivewSize xxx"+BA.NumberToString(_idx),0);
return "";
}


  /**
   * Copies every field but IsInitialized; strings are immutable, so later changes to the source
   * leave the target as it was.
   */
  public String _savedatacopy(_tsavedata _source, _tsavedata _target) throws Exception {
    _target.tick = _source.tick;
    _target.curPaperRecordDirName = _source.curPaperRecordDirName;
    _target.curPaperRecordPath = _source.curPaperRecordPath;
    _target.isSequenceMode_or_TestNoMode = _source.isSequenceMode_or_TestNoMode;
    _target.testNo = _source.testNo;
    _target.stuname = _source.stuname;
    _target.className = _source.className;
    _target.totalScore = _source.totalScore;
    _target.subscoreInfo = _source.subscoreInfo;
    _target.questionCount = _source.questionCount;
    _target.noAnswerRow = _source.noAnswerRow;
    _target.noRow = _source.noRow;
    _target.stdAnswerRow = _source.stdAnswerRow;
    _target.userAnswerRowTail = _source.userAnswerRowTail;
    return "";
  }

  /**
   * Compares all content fields; tick and isSequenceMode_or_TestNoMode are left out, so the same
   * sheet read twice counts as equal.
   */
  public boolean _savedataisequal(_tsavedata _a, _tsavedata _b) throws Exception {
    return _a.testNo.equals(_b.testNo)
            && _a.curPaperRecordDirName.equals(_b.curPaperRecordDirName)
            && _a.curPaperRecordPath.equals(_b.curPaperRecordPath)
            && _a.noAnswerRow.equals(_b.noAnswerRow)
            && _a.noRow.equals(_b.noRow)
            && _a.questionCount == _b.questionCount
            && _a.stdAnswerRow.equals(_b.stdAnswerRow)
            && _a.stuname.equals(_b.stuname)
            && _a.subscoreInfo.equals(_b.subscoreInfo)
            && _a.className.equals(_b.className)
            && _a.totalScore.equals(_b.totalScore)
            && _a.userAnswerRowTail.equals(_b.userAnswerRowTail);
  }

  /**
   * Stores the requested position, applies it and, when the camera is not already at that size,
   * fits the inner panel to the size's ratio and re-initializes the camera. It returns false on
   * every path.
   */
  public boolean _resetpreviewszie_atpreviewing(jkCamera _c,
                                                int _psize_jkmy_idx,
                                                PanelWrapper _outerpanel,
                                                PanelWrapper _innerpanel) throws Exception {
    PanelWrapper _cur = null;
    PanelWrapper _fu = null;
    float _toprop = 0f;
    float _curprop = 0f;
    int _w = 0;
    int _h = 0;
    cameraclass._tcamreapreviewsize _psrc = null;
    Map _m = null;
    if (!_gpreviewsizelist.IsInitialized()) {
      _gpreviewsizelist.Initialize();
    }
    _gpreviewsizelist.Clear();
    _gpreviewsizelist = _getallsurportedpreviewsizelist_beforepreview(_camera1_jkmy);
    _m = new Map();
    _m.Initialize();
    _m.Put("idx", _psize_jkmy_idx);
    File.WriteMap(File.getDirInternal(), "previewsize.idx", _m);
    _camera1_jkmy.SetSize(1, ((cameraclass._tcamreapreviewsize) _gpreviewsizelist.Get(_psize_jkmy_idx)).idx);
    _psrc = (cameraclass._tcamreapreviewsize) (_gpreviewsizelist.Get(_psize_jkmy_idx));
    // Already at this size: nothing is resized or restarted.
    if (_camera1_jkmy.GetWidth(1) == _psrc.width && _camera1_jkmy.GetHeight(1) == _psrc.height) {
      return false;
    }
    _cur = new PanelWrapper();
    _cur = _containerinner_jkmy;
    _fu = new PanelWrapper();
    _fu = _containerouter_jkmy;
    // Ratios as in Camera1_Ready: preview height over width against panel width over height.
    _toprop = (float) (_psrc.height / (double) _psrc.width);
    _curprop = (float) (_cur.getWidth() / (double) _cur.getHeight());
    // Here the rounded doubles are compared directly instead of the strings Camera1_Ready
    // compares.
    if (Common.Round2(_toprop, 1) != Common.Round2(_curprop, 1)) {
      _cur.setWidth(_fu.getWidth());
      _cur.setHeight(_fu.getHeight());
      _curprop = (float) (_cur.getWidth() / (double) _cur.getHeight());
      _w = _cur.getWidth();
      // After these lines _h holds the width that fits the full height and _w the height that fits
      // the full width; e.g. 1080x1500 with ratio 0.75 gives _h 1125 and _w 1440, and 0.72 < 0.75
      // sets the height to 1440.
      _h = (int) (_cur.getHeight() * _toprop);
      _w = (int) (_w / (double) _toprop);
      // Shrink the side that is too long so the inner panel matches the preview's aspect ratio
      if (_curprop < _toprop) {
        _cur.setHeight(_w);
      } else {
        _cur.setWidth(_h);
      }
      _cur.setLeft((int) ((_fu.getWidth() - _cur.getWidth()) / 2.0));
      _cur.setTop((int) ((_fu.getHeight() - _cur.getHeight()) / 2.0));
      _cur.Invalidate();
      _fu.Invalidate();
    }
    // Re-initializing raises Camera1_Ready, which starts the preview.
    _camera1_jkmy.Release();
    _cur.RemoveAllViews();
    _camera1_jkmy.Initialize(ba, _cur.getObject(), "Camera1");
    return false;
  }

  /**
   * Marks that a result exists for the view scan result button; the rest only logs.
   */
  public String _saveanswer(String _answer, String _testno, String _stuclassname, String _stuname) throws Exception {
    Common.LogImpl("73997697", "Thread1_Ended  13", 0);
    _canviewanswer_jkmy = true;
    Main.GetOutPut("AllAnswer").replace(BA.ObjectToString(Common.Chr(0x0A)), ",")
            .replace(BA.ObjectToString(Common.Chr(0x0D)), ",").replace(",,", ",");
    String _readtestno = Main.GetOutPut("TestNo");
    Common.LogImpl("73997705", "Thread1_Ended  14", 0);
    Common.LogImpl("73997706", "学号-班级--姓名:" + _readtestno.trim() + "," + _stuclassname + "," + _stuname, 0);
    Common.LogImpl("73997707", "Thread1_Ended  145", 0);
    Common.LogImpl("73997708", "output:" + _readtestno + "---" + _testno + "---" + _stuclassname + "---" + _stuname, 0);
    return "";
  }

  public String _savemaptofile(Map _m, String _name) throws Exception {
    File.WriteMap(File.getDirInternal(), _name, _m);
    return "";
  }

  /**
   * Writes the bytes over any existing file, since append is false.
   */
  public String _savepicturetofile(byte[] _bm1, String _dirdest, String _newname) throws Exception {
    File.OutputStreamWrapper _os = null;
    _os = new File.OutputStreamWrapper();
    _os = File.OpenOutput(_dirdest, _newname, false);
    _os.WriteBytes(_bm1, 0, _bm1.length);
    _os.Close();
    return "";
  }

  /**
   * Writes one read to the record folder: a time stamp file, the fixed rows, the name list copy
   * and the record file named after _ans.
   */
  public String _saveuserdata(String _ans, _tsavedata _sd) throws Exception {
    String _sf = "";
    int _tw = 0;
    int _th = 0;
    Common.LogImpl("73211265", "save user data ------------", 0);
    File.WriteString(_sd.curPaperRecordPath, "handle_time.txt", BA.NumberToString(DateTime.getNow()));
    // setDateFormat changes the format for every later DateTime.Date call in the app, not just
    // this one.
    DateTime.setDateFormat("Md_HH:mm:ss");
    // Example row for test 17 on March 12: 312_14:05:09,17,一班,张三,85.0,排名, then the group scores
    // and 填涂答案>>A,B, with the same seven leading fields as the header rows.
    _sf = DateTime.Date(DateTime.getNow()) + "," + _ans + "," + _sd.className + "," + _sd.stuname + ","
            + _sd.totalScore + ",排名," + _sd.subscoreInfo + ",填涂答案>>" + _sd.userAnswerRowTail;
    // The standard answer file is rewritten each time; the number files below are written only
    // when missing.
    File.WriteString(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_标准答案.txt", _sd.stdAnswerRow);
    if (!File.Exists(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_题号.txt")) {
      File.WriteString(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_题号.txt", _sd.noRow);
    }
    if (!File.Exists(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_题号答案.txt")) {
      File.WriteString(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_题号答案.txt", _sd.noAnswerRow);
    }
    // The project name list is copied once per folder, and not for placeholder names containing 无.
    if (!File.Exists(_sd.curPaperRecordPath, "nonamelist.map") && Common.Not(_sd.stuname.contains("无"))) {
      File.Copy(pub._projectdir_jkmy, "nonamelist.map", _sd.curPaperRecordPath, "nonamelist.map");
    }
    // One file per record, folder_number_.ini; the undo button deletes exactly this name, so both
    // must stay in step.
    File.WriteString(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_" + _ans + "_.ini", _sf);
    _tw = Common.DipToCurrent(150);
    _th = Common.DipToCurrent(50);
    // Toast 150x50dip, centered across the root, 5dip from the top.
    uxt._toastshowx(ba, pub._b4xactivity(ba), _ans + "已保存", (int) ((_root_jkmy.getWidth() - _tw) / 2.0),
            Common.DipToCurrent(5), _tw, _th, Colors.White, 1000);
    return "";
  }

  /**
   * Picks the aiming asset from the spinner caption and draws it, doubled in size and centered, on
   * a bitmap the size of the outer panel, with version and preview size text at the top left; the
   * last two captions share one image.
   */
  public String _setcenterimg() throws Exception {
    if (_spn_jkmy.getSelectedItem().trim().equals("\u624b\u6301\u7ad6\u62cd")) {
      _centerpng_jkmy = "centerhandle1.png";
    }
    if (_spn_jkmy.getSelectedItem().trim().equals("\u624b\u6301\u6a2a\u62cd")) {
      _centerpng_jkmy = "centerhandle2.png";
    }
    if (_spn_jkmy.getSelectedItem().trim().equals("\u5de6\u4fa7\u652f\u67b6")) {
      _centerpng_jkmy = "centerleft.png";
    }
    if (_spn_jkmy.getSelectedItem().trim().equals("\u524d\u65b9\u652f\u67b6")) {
      _centerpng_jkmy = "centerleft.png";
    }
    CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
    // Sized from the outer panel, so it must run after _uicreate has laid that panel out.
    _bmp.InitializeMutable(_containerouter_jkmy.getWidth(), _containerouter_jkmy.getHeight());
    CanvasWrapper _cvs = new CanvasWrapper();
    _cvs.Initialize2(_bmp.getObject());
    CanvasWrapper.BitmapWrapper _centerbmp = new CanvasWrapper.BitmapWrapper();
    _centerbmp = Common.LoadBitmap(File.getDirAssets(), _centerpng_jkmy);
    CanvasWrapper.RectWrapper _dest = new CanvasWrapper.RectWrapper();
    // The centre image is drawn at twice its size, centred in the bitmap
    int _dw = _centerbmp.getWidth() * 2;
    int _dh = _centerbmp.getHeight() * 2;
    _dest.Initialize((int) ((_bmp.getWidth() - _dw) / 2.0), (int) ((_bmp.getHeight() - _dh) / 2.0),
            (int) ((_bmp.getWidth() - _dw) / 2.0 + _dw), (int) ((_bmp.getHeight() - _dh) / 2.0 + _dh));
    _cvs.DrawBitmap(_centerbmp.getObject(), (Rect) Common.Null, _dest.getObject());
    // Version name, version number and preview size such as 640x480; before Camera1_Ready the size
    // reads 0x0.
    String _text = pub._gversionname_jkmy + BA.NumberToString(pub._gversion_jkmy) + "---"
            + BA.NumberToString(_gpreviewwidth) + "x" + BA.NumberToString(_gpreviewheight);
    float _x = Common.DipToCurrent(10);
    float _y = Common.DipToCurrent(20);
    Typeface _typeface = TypefaceWrapper.DEFAULT_BOLD;
    _cvs.DrawText(ba, _text, _x, _y, _typeface, 14.0F, Colors.Blue, BA.getEnumFromString(Paint.Align.class, "LEFT"));
    _img_jkmy.SetBackgroundImageNew(_bmp.getObject());
    return "";
  }

  public String _setfocusmode(String _mode) throws Exception {
    // Goes through getParameters, setFocusMode and setParameters on the camera object; a mode the
    // camera refuses ends in the message box.
    try {
      _camera1_jkmy.CancelAutoFocus();
      JavaObject _cameraobj = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _camera1_jkmy.camera);
      JavaObject _params = _cameraobj.RunMethodJO("getParameters", (Object[]) Common.Null);
      _params.RunMethod("setFocusMode", new Object[]{_mode});
      _cameraobj.RunMethodJO("setParameters", new Object[]{_params.getObject()});
    } catch (Exception e) {
      ba.setLastException(e);
      Common.Msgbox(BA.ObjectToCharSequence("set focus" + _mode + "error"), BA.ObjectToCharSequence("注意"), ba);
    }
    return "";
  }

  /**
   * Chooses a preview size in two passes and returns its position in _sizes. Example with target
   * 640 and 1.3: 640x480 (1.3), 640x360 (1.8), 720x480 (1.5) and 1280x720 give width distances 0,
   * 0, 80, 640; only the two 640 sizes stay; ratio distances 0 and 0.5 pick 640x480.
   */
  public int _setpreviewsize_beforepreview(jkCamera _cam, List _sizes, int _targetwidth, float _targetprop) throws Exception {
    // No sizes: camera index 0 is set and position 0 returned.
    if (_sizes.getSize() == 0) {
      _cam.SetSize(1, 0);
      return 0;
    }
    List _sorted = new List();
    _sorted.Initialize();
    int _last = _sizes.getSize() - 1;
    for (int _idx = 0; _idx <= _last; _idx++) {
      cameraclass._tcamreapreviewsize _size = (cameraclass._tcamreapreviewsize) _sizes.Get(_idx);
      // The sort keys are written into the shared records themselves, so the entries of _sizes
      // carry them too.
      _size.sortvalue1 = (float) Common.Round2(Common.Abs(_size.width - _targetwidth), 1);
      _size.sortvalue2 = (float) Common.Round2(Common.Abs(_size.prop - _targetprop), 1);
      _sorted.Add(_size);
    }
    new cameraclass._tcamreapreviewsize();
    // First pick the sizes whose width is closest to the target width
    _sorted.SortType("sortvalue1", true);
    _last = _sorted.getSize() - 1;
    for (int _idx = 0; _idx <= _last; _idx++) {
      cameraclass._tcamreapreviewsize _size = (cameraclass._tcamreapreviewsize) _sorted.Get(_idx);
      Common.LogImpl("74194325", BA.NumberToString(_size.sortvalue1) + "," + BA.NumberToString(_size.width) + "-"
              + BA.NumberToString(_size.height) + "," + BA.NumberToString(_size.width / (double) _size.height), 0);
    }
    Common.LogImpl("74194327", "-----------", 0);
    cameraclass._tcamreapreviewsize _nearest = (cameraclass._tcamreapreviewsize) _sorted.Get(0);
    // Runs backwards so removals do not shift entries still to be checked; entry 0 is the
    // reference and is kept.
    for (int _idx = _sorted.getSize() - 1; _idx >= 1; _idx--) {
      if (((cameraclass._tcamreapreviewsize) _sorted.Get(_idx)).width != _nearest.width) {
        _sorted.RemoveAt(_idx);
      }
    }
    // Among those, pick the one whose aspect ratio is closest to the target
    _sorted.SortType("sortvalue2", true);
    _last = _sorted.getSize() - 1;
    for (int _idx = 0; _idx <= _last; _idx++) {
      cameraclass._tcamreapreviewsize _size = (cameraclass._tcamreapreviewsize) _sorted.Get(_idx);
      Common.LogImpl("74194336", BA.NumberToString(_size.sortvalue2) + "," + BA.NumberToString(_size.width) + "-"
              + BA.NumberToString(_size.height) + "," + BA.NumberToString(_size.width / (double) _size.height), 0);
    }
    Common.LogImpl("74194338", "-----------", 0);
    cameraclass._tcamreapreviewsize _best = (cameraclass._tcamreapreviewsize) _sorted.Get(0);
    // Applies the size's own idx field (the camera's index) and returns its position in _sizes.
    _cam.SetSize(1, _best.idx);
    // IndexOf finds the same record object, so the result is a position in _sizes, which is what
    // previewsize.idx stores.
    return _sizes.IndexOf(_best);
  }

    // Restores the state of every tagged child view of the panel from the map, keyed by the view's tag.
    public String _setsubviewsstatefrommap(PanelWrapper panel, Map stateMap) throws Exception {
        BA.IterableList views = panel.GetAllViewsRecursive();
        int size = views.getSize();
        for (int i = 0; i < size; i++) {
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) views.Get(i));
            String tag = BA.ObjectToString(view.getTag());
            // Views without a tag, and tags missing from the map, are left unchanged.
            if (!tag.equals("")) {
                if (view.getObjectOrNull() instanceof CheckBox) {
                    CompoundButtonWrapper.CheckBoxWrapper checkBox = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
                            (CheckBox) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        checkBox.setChecked(BA.ObjectToBoolean(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof ToggleButton) {
                    CompoundButtonWrapper.ToggleButtonWrapper toggleButton = (CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(),
                            (ToggleButton) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        toggleButton.setChecked(BA.ObjectToBoolean(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof RadioButton) {
                    CompoundButtonWrapper.RadioButtonWrapper radioButton = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),
                            (RadioButton) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        radioButton.setChecked(BA.ObjectToBoolean(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof EditText) {
                    EditTextWrapper editText = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                            (EditText) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        editText.setText(BA.ObjectToCharSequence(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof EditText) {
                    AutoCompleteEditTextWrapper autoCompleteEditText = (AutoCompleteEditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new AutoCompleteEditTextWrapper(),
                            (EditText) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        autoCompleteEditText.setText(BA.ObjectToCharSequence(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                    SpinnerWrapper spinner = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                            (SpinnerWrapper.B4ASpinner) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        spinner.setSelectedIndex((int) BA.ObjectToNumber(stateMap.Get(tag)));
                    }
                }
                if (view.getObjectOrNull() instanceof SeekBar) {
                    SeekBarWrapper seekBar = (SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(),
                            (SeekBar) view.getObject());
                    if (stateMap.ContainsKey(tag)) {
                        seekBar.setValue((int) BA.ObjectToNumber(stateMap.Get(tag)));
                    }
                }
            }
        }
        return "";
    }

    /**
     * A new shooting position changes the aiming image at once.
     */
    public String _spinner_itemclick(int position, Object value) throws Exception {
        _setcenterimg();
        return "";
    }

    // Handles the step reader overlay: "release" removes it, "showing" reports whether it is shown,
    // "create" builds it on top of the camera container.
    public boolean _stepreaderbtn(String action) throws Exception {
        // Created on first use with the stepReaderMask event prefix.
        if (!_stepreadermask.IsInitialized()) {
            _stepreadermask.Initialize(this.ba, "stepReaderMask");
        }
        // Errors are swallowed, so release may be called when the mask is not shown.
        if (action.equals("release")) {
            try {
                _stepreadermask.RemoveAllViews();
                _stepreadermask.RemoveView();
            } catch (Exception e) {
                this.ba.setLastException(e);
            }
            return true;
        }
        if (action.equals("showing")) {
            return _stepreadermask.getNumberOfViews() > 0;
        }
        if (action.equals("create")) {
            // Already shown: nothing is added twice.
            if (_stepreadermask.getNumberOfViews() > 0) {
                return true;
            }
            _stepreadermask.RemoveAllViews();
            _stepreadermask.RemoveView();
            // Elevation 3000dip keeps this mask above the result overlay at 2000dip, so save and
            // undo stay usable while a result is shown.
            _stepreadermask.setElevation(Common.DipToCurrent(3000));
            _stepreadermask.setColor(Colors.Transparent);
            // The bar height matches the 50dip that the result picture leaves free at the bottom.
            int barHeight = Common.DipToCurrent(50);
            _containerouter_jkmy.AddView(_stepreadermask.getObject(), 0, 0, _containerouter_jkmy.getWidth(),
                    _containerouter_jkmy.getHeight());
            PanelWrapper bottomBar = new PanelWrapper();
            bottomBar.Initialize(this.ba, "");
            bottomBar.setColor(Colors.Transparent);
            _stepreadermask.AddView(bottomBar.getObject(), 0, _containerouter_jkmy.getHeight() - barHeight,
                    _containerouter_jkmy.getWidth(), barHeight);
            ButtonWrapper saveBtn = new ButtonWrapper();
            // All these buttons use the btn prefix, so their clicks reach _btn_click, which tells
            // them apart by caption; changing a caption here means changing that dispatch too.
            saveBtn.Initialize(this.ba, "btn");
            ButtonWrapper albumBtn = new ButtonWrapper();
            albumBtn.Initialize(this.ba, "btn");
            albumBtn.setText(BA.ObjectToCharSequence("\u76f8\u518c"));
            _stepreadermask.AddView(albumBtn.getObject(), _containerouter_jkmy.getWidth() - Common.DipToCurrent(60),
                    Common.DipToCurrent(5), Common.DipToCurrent(60), Common.DipToCurrent(50));
            uistyle._setbtn_iconandtext_bycs(this.ba, albumBtn, albumBtn.getText(), false, File.getDirAssets(), "alphum.png",
                    Common.DipToCurrent(25), 0, 11, "top");
            albumBtn.setColor(Colors.Transparent);
            ButtonWrapper undoBtn = new ButtonWrapper();
            undoBtn.Initialize(this.ba, "btn");
            PanelWrapper leftPanel = new PanelWrapper();
            leftPanel.Initialize(this.ba, "");
            PanelWrapper rightPanel = new PanelWrapper();
            rightPanel.Initialize(this.ba, "");
            _delaybtn.Initialize(this.ba, "btn");
            // The caption carries the current delay in seconds followed by s; _delaybtnmenu_click
            // rewrites it.
            _delaybtn.setText(BA.ObjectToCharSequence("\u5ef6\u65f6:" + BA.NumberToString(_stepdelaysecond) + "s"));
            u3._row_add_ncolviewsx(this.ba, bottomBar, 0, 0, -1,
                    new Object[]{leftPanel.getObject(), -1, saveBtn.getObject(), Common.DipToCurrent(90),
                    rightPanel.getObject(), -1});
            u3._row_add_ncolviewsx(this.ba, leftPanel, 0, 0, -1,
                    new Object[]{_delaybtn.getObject(), Common.DipToCurrent(80)});
            // The right panel's size is read right after the row was filled, and the undo button
            // is placed 60dip wide at its right edge.
            rightPanel.AddView(undoBtn.getObject(), rightPanel.getWidth() - Common.DipToCurrent(60), 0,
                    Common.DipToCurrent(60), rightPanel.getHeight());
            saveBtn.setText(BA.ObjectToCharSequence("\u4fdd\u5b58\u8bb0\u5f55"));
            undoBtn.setText(BA.ObjectToCharSequence("\u64a4\u9500"));
            _containerouter_jkmy.Invalidate();
            return true;
        }
        return false;
    }

    /**
     * Raised by Threading when xwcg_ffxi returns on Thread1; endedOk false means the thread
     * failed.
     */
    public void _thread1_ended(boolean endedOk, String error) throws Exception {
        new ResumableSub_Thread1_Ended(this, endedOk, error).resume(ba, null);
    }

    /**
     * Timer event; the refocus runs only while the page is shown and the timer enabled.
     */
    public void _tmr_tick() throws Exception {
        new ResumableSub_tmr_tick(this).resume(ba, null);
    }

    /**
     * Builds the page inside _root_jkmy, so _b4xpage_created must have run; it also initializes
     * the timer, thread, lock, media player and the camera panels that _opencamera needs.
     */
    public String _uicreate() throws Exception {
        Common.LogImpl("71114115", "****************** sjfxForm ******************", 0);
        // The close button passes the same text to uf._unreg.
        uf._reg(ba, "fxfgggggghh1111113");
        // 5 s interval, disabled until something enables it.
        _tmr_jkmy.Initialize(ba, "tmr", 5000L);
        _tmr_jkmy.setEnabled(false);
        _historymap_jkmy.Initialize();
        _bmpext_jkmy.Initialize(ba, "");
        _nolst_jkmy.Initialize();
        _nolst_jkmy.Clear();
        // Layout description, one row per line
        String layoutSpec = "top:" + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "[" + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "a:*==a:*,pnl@camera,camera,;" + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "b:30==a:*,lbl@hint,,;" + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "g:60==a:*,pnl@notepnl,," + BA.ObjectToString(Common.Chr(10));
        // Cells with the event name btn send their clicks to _btn_click, which dispatches on the
        // captions written in these rows.
        layoutSpec = layoutSpec
                + "f:45==a:*,tooglebutton@pause,pausetoogle,\u8fde\u7eed\u8bc6\u522b;b:*,btn@,btn,\u8bbe\u7f6e;c:*,btn@btnskill,btn,\u8bbe\u7f6e\u540d\u5355;"
                + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec
                + "c:45==a:*,spinner@spn,,;b:*,tooglebutton@voicebtn,,\u58f0\u97f3;c:*,btn@btnthick,,\u624b\u52a8\u5bf9\u7126;"
                + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec
                + "d:45==a:*,btn,,\u2605\u4f7f\u7528\u95ee\u9898;b:*,btn,,\u67e5\u770b\u626b\u63cf\u7ed3\u679c;c:*,btn,,\u9000\u51fa\u9605\u5377;"
                + BA.ObjectToString(Common.Chr(10));
        layoutSpec = layoutSpec + "]";
        uf._a2setlayoutwithwithjsonstring(ba,
                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root_jkmy.getObject()),
                layoutSpec);
        _adpnl_jkmy = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) uf._pageget(ba, "notepnl"));
        // The banner is initialized into the notepnl panel.
        _adbanner._initialize(ba, _adpnl_jkmy, "adbanner_101");
        _thickbtn_jkmy = uf._pagebtn(ba, "btnthick");
        _pausebtn_jkmy = (CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(),
                (ToggleButton) uf._pageget(ba, "pause"));
        _hintlbl_jkmy = uf._pagelbl(ba, "hint");
        _voicebtn_jkmy = (CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(),
                (ToggleButton) uf._pageget(ba, "voicebtn"));
        _containerouter_jkmy = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) uf._pageget(ba, "camera"));
        // Event prefix Thread1 makes the thread end raise _thread1_ended.
        _thread1_jkmy.Initialise(ba, "Thread1");
        _trdlock_jkmy.Initialize(true);
        _m.Initialize2(ba, "media");
        _btnskill = uf._pagebtn(ba, "btnskill");
        _spn_jkmy = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                (SpinnerWrapper.B4ASpinner) uf._pageget(ba, "spn"));
        // Voice starts switched on.
        _voicebtn_jkmy.setChecked(true);
        _voicebtn_jkmy.setTextOff(BA.ObjectToCharSequence("\u8bed\u97f3\u5173"));
        _voicebtn_jkmy.setTextOn(BA.ObjectToCharSequence("\u8bed\u97f3\u5f00"));
        _spn_jkmy.AddAll(Common.ArrayToList(new String[]{"\u624b\u6301\u7ad6\u62cd", "\u624b\u6301\u6a2a\u62cd",
                "\u5de6\u4fa7\u652f\u67b6", "\u524d\u65b9\u652f\u67b6"}));
        // First position selected, so _setcenterimg below and the card sample test see the first
        // caption.
        _spn_jkmy.setSelectedIndex(0);
        _containerouter_jkmy.setColor(Colors.Black);
        _containerinner_jkmy.Initialize(ba, "");
        _containerinner_jkmy.setColor(Colors.Black);
        // The inner panel starts at the full outer size; Camera1_Ready shrinks and centers it
        // later.
        _containerouter_jkmy.AddView(_containerinner_jkmy.getObject(), 0, 0, _containerouter_jkmy.getWidth(),
                _containerouter_jkmy.getHeight());
        _img_jkmy.Initialize(ba, "img");
        _img_jkmy.setGravity(Gravity.CENTER);
        _setcenterimg();
        // Added after the inner panel, so the aiming image is drawn above the preview.
        _containerouter_jkmy.AddView(_img_jkmy.getObject(), 0, 0, _containerouter_jkmy.getWidth(),
                _containerouter_jkmy.getHeight());
        return "";
    }

	public Common __c = null;
	public pub _pub = null;

	/**
	 * Runs on Thread1 for camera frames and album pictures, or directly for the card sample test.
	 * It maps the spinner caption to an orientation, feeds the frame to mypubfunctions._rd, runs
	 * erzi and doAnalyseYuv, and returns the status also kept in _analysestatus_jkmy.
	 */
	public String _xwcg_ffxi(Object _data, byte[] yuvbuffer, int dWidth, int dHeight, double dZoom) throws Exception {
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper beforebmp = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper after_bmp = null;

		String dbgstr = "";

		// Empty wrappers; they only receive images in debug mode.
		beforebmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper
				.ConvertToWrapper(
						new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)));
		after_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper
				.ConvertToWrapper(
						new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)));

		Common.LogImpl("73735553", "Thread Begin", 0);
		Common.LogImpl("73735554", "~~debug~~~~~~~~" + _analysestatus_jkmy + BA.NumberToString(_debugid_jkmy), 0);
		try {

			// map the selected shooting position to an orientation key
			if (_spn_jkmy.getSelectedItem().trim().equals("手持竖拍")) {
				_phoneorient_jkmy = "手持I";
			}
			if (_spn_jkmy.getSelectedItem().trim().equals("手持横拍")) {
				_phoneorient_jkmy = "手持一";
			}
			if (_spn_jkmy.getSelectedItem().trim().equals("左侧支架")) {
				_phoneorient_jkmy = "左支架一";
			}
			if (_spn_jkmy.getSelectedItem().trim().equals("前方支架")) {
				_phoneorient_jkmy = "前支架一";
			}

			Common.LogImpl("73735562", "xwcg_ffxi 2.0", 0);
			// Each orientation key selects its own fixed argument pair for SetYuvByVideoX; when no
			// key matches, no frame is set for this call.
			if (_phoneorient_jkmy.equals("手持一")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (0), 0,
						false);
			} // end if
			if (_phoneorient_jkmy.equals("手持I")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (90), 2,
						false);
			} // end if
			if (_phoneorient_jkmy.equals("左支架一")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (180), 3,
						false);
			} // end if
			if (_phoneorient_jkmy.equals("前支架I")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (270), 1,
						false);
			} // end if
			if (_phoneorient_jkmy.equals("前支架一")) {
				mypubfunctions._rd.SetYuvByVideoX(yuvbuffer, dWidth, dHeight, dZoom, (int) (180), 3,
						false);
			} // end if

			Common.LogImpl("73735568", "Thread Begin 1", 0);
			// The before-image has to be taken here, before erzi and the analysis change the
			// output.
			if (_debugmode_jkmy == true) {
				Common.LogImpl("73735574", "********* Debug Mode", 0);
				beforebmp = myfunctions._pixels2bmp(ba, mypubfunctions._rd.GetOutBmpPixs(true), mypubfunctions._rd.GetOutPutWidth(),
						mypubfunctions._rd.GetOutPutHeight());
			} // end if

			Common.LogImpl("73735577", "Thread Begin 1 2", 0);
			mypubfunctions._rd.erzi();
			if (_debugmode_jkmy == true) {
				after_bmp = myfunctions._pixels2bmp(ba, mypubfunctions._rd.GetOutBmpPixs(false), mypubfunctions._rd.GetOutPutWidth(),
						mypubfunctions._rd.GetOutPutHeight());
			} // end if

			Common.LogImpl("73735582", "***xwcg_ffxi 2.1", 0);
			// The status goes into the shared field that Thread1_Ended translates after the thread
			// ends.
			_analysestatus_jkmy = mypubfunctions._rd.doAnalyseYuv(
					(Activity) (sys._getjavaactivity(ba)),
					(Context) (sys._getjavacontext(ba).getObject()),
					3);
			Common.LogImpl("73735584", _analysestatus_jkmy, 0);
			Common.LogImpl("73735585", "***xwcg_ffxi 2.2", 0);

			if (_debugmode_jkmy == true) {
				// file names use the analyse status without spaces
				dbgstr = _analysestatus_jkmy.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(32)),
						"");
				pub._bmpsave2file_jkmy(ba, beforebmp, pub._safeexternaldir(ba),
						"/" + dbgstr + "_" + BA.NumberToString(_debugid_jkmy) + "_beforeanalyse_debug.jpg");
				pub._bmpsave2file_jkmy(ba, after_bmp, pub._safeexternaldir(ba),
						"/" + dbgstr + "_" + BA.NumberToString(_debugid_jkmy) + "_erzi_debug.jpg");

				after_bmp = myfunctions._pixels2bmp(ba, mypubfunctions._rd.GetOutBmpPixs(false),
						mypubfunctions._rd.GetOutPutWidth(), mypubfunctions._rd.GetOutPutHeight());
				pub._bmpsave2file_jkmy(ba, after_bmp, pub._safeexternaldir(ba),
						dbgstr + "_" + BA.NumberToString(_debugid_jkmy) + "_afteranalyse_debug.jpg");

				// After saving id 10 the counter passes 10 and wraps to 0, so at most 11 sets of
				// files exist.
				_debugid_jkmy++;
				if (_debugid_jkmy > 10) {
					_debugid_jkmy = 0;
					anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("exit debugmode,please check debug pic"),
							false);
				} // end if

				beforebmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper
						.ConvertToWrapper(
								new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)));
				after_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper
						.ConvertToWrapper(
								new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null)));
			} // end if

		} catch (Exception e9) {
			// Errors are logged and swallowed; if doAnalyseYuv itself threw, the status returned
			// is the one left by the previous analysis.
			ba.setLastException(e9);
			Common.LogImpl("73735610", "xerror", 0);
		}

		Common.LogImpl("73735612", "Thread Over", 0);
		return _analysestatus_jkmy;

	}

	/**
	 * Only B4XPAGE_CREATED is dispatched directly; any other name returns SubNotFound and is left
	 * to the framework's lookup.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public String _alertform_wait() throws Exception {
		return "";
	}

	/**
	 * Empty; its name matches the event the permission sub waits for.
	 */
	public void _b4xpage_permissionresult(String permission, boolean result) throws Exception {
	}

	public String _b4xpage_resize(int width, int height) throws Exception {
		return "";
	}

	/**
	 * Empty; tmr_tick and the touch handler wait for this event name after AutoFocus.
	 */
	public void _camera1_focusdone(boolean success) throws Exception {
	}

	/**
	 * Empty; the resumable subs wait for complete on the wrappers they start.
	 */
	public void _complete(Object result) throws Exception {
	}

	/**
	 * Empty; dialogs created with dlg_click resume the waiting subs with the pressed button and
	 * the dialog.
	 */
	public void _dlg_click(ButtonWrapper button, Object tag) throws Exception {
	}

	public String _mask_click() throws Exception {
		return "";
	}

	/**
	 * Empty; Msgbox2Async answers reach the subs waiting for msgbox_result.
	 */
	public void _msgbox_result(int result) throws Exception {
	}

	/**
	 * Called with both records by the save branch of _btn_click; writes nothing.
	 */
	public String _savedatalog(_tsavedata savedata) throws Exception {
		return "";
	}

	public String _test(Object target, int x, int y, int width, int height) throws Exception {
		return "";
	}

	/**
	 * Stops without refocusing when the page is hidden or the timer is disabled; both are checked
	 * again before each camera call.
	 */
	public static class ResumableSub_tmr_tick extends BA.ResumableSub {
          public ResumableSub_tmr_tick(com.calnefen.paperReader.sjfxform parent) {
              this.parent = parent;
          }
          com.calnefen.paperReader.sjfxform parent;
          boolean _b = false;

          // refocus: switch to auto focus, run one focus pass, then go back to continuous focus
          @Override
          public void resume(final BA __ba, Object[] result) throws Exception {
                  while (true) {
                          switch (state) {
                              case -1:
                                  return;

                              case 0:
                                  state = 1;
                                  break;
                              case 1:
                                  state = 6;
                                  if (parent._disappeared_jkmy) {
                                      state = 3;
                                  }
                                  break;
                              case 3:
                                  state = 6;
                                  return;
                              case 6:
                                  state = 7;
                                  break;
                              case 7:
                                  state = 12;
                                  if (!parent._tmr_jkmy.getEnabled()) {
                                      state = 9;
                                  }
                                  break;
                              case 9:
                                  state = 12;
                                  return;

                              case 12:
                                  state = 13;
                                  parent._setfocusmode("auto");
                                  pub.showToast(__ba, pub._b4xactivity(__ba), "对焦中...", 500);
                                  anywheresoftware.b4a.keywords.Common.LogImpl("73342342", "focus", 0);
                                  break;
                              case 13:
                                  state = 18;
                                  if (parent._disappeared_jkmy) {
                                      state = 15;
                                  }
                                  break;
                              case 15:
                                  state = 18;
                                  return;
                              case 18:
                                  state = 19;
                                  parent._camera1_jkmy.CancelAutoFocus();
                                  break;
                              case 19:
                                  state = 24;
                                  if (!parent._tmr_jkmy.getEnabled()) {
                                      state = 21;
                                  }
                                  break;
                              case 21:
                                  state = 24;
                                  return;

                              case 24:
                                  state = 25;
                                  break;
                              case 25:
                                  state = 30;
                                  if (parent._disappeared_jkmy) {
                                      state = 27;
                                  }
                                  break;
                              case 27:
                                  state = 30;
                                  return;

                              case 30:
                                  state = -1;
                                  // WaitFor registers the resume, and state 31 then handles the
                                  // focus result.
                                  parent._camera1_jkmy.AutoFocus();
                                  anywheresoftware.b4a.keywords.Common.WaitFor("camera1_focusdone", __ba, this, null);
                                  state = 31;
                                  return;
                              case 31:
                                  state = -1;
                                  _b = (Boolean) result[0];
                                  // Back to continuous focus whatever the focus result was.
                                  parent._setfocusmode("continuous-picture");
                                  break;

                          }
                  }
              }
          }

// Runs the end of the background reading thread: updates the status hints, saves the result
// and restores the screen when the reading ends.
// Members used here, declared elsewhere in the class:
//   public String _allanswer2fileformat(String s, String className, String testNo, String stuname) throws Exception
//   public Map _answeranalyse() throws Exception
//   public void _drawreadfail() throws Exception
//   public CanvasWrapper.BitmapWrapper _outputbmp(String s, int i, int i1) throws Exception
//   public Common.ResumableSubWrapper _readscore(String s, String s1, String s2, boolean z, boolean z1) throws Exception
//   public String _saveuserdata(String s, _tsavedata _tsavedata1) throws Exception
//   public String _setcenterimg() throws Exception
//   public static class _tsavedata
public static class ResumableSub_Thread1_Ended extends BA.ResumableSub {
    public ResumableSub_Thread1_Ended(com.calnefen.paperReader.sjfxform parent,boolean _endedok,
		String _error) {
        this.parent = parent;
		this._endedok = _endedok;
		this._error = _error;
		}
    com.calnefen.paperReader.sjfxform parent;
    String _testno_jkmy = "";
    String _stuname = "";
    String _classname = "";
    String _filename = "";
    String _class_stuname_filename = "";
    String[]  _arr = null;
    anywheresoftware.b4a.objects.PanelWrapper _maskx = null;
    int _toolheight = 0;
    int _bottomtoolheight = 0;
    anywheresoftware.b4a.objects.ImageViewWrapper _pic = null;
    String _txt = "";
    long _tick1 = 0L;
    boolean _onlybeep = false;
    int _result = 0;
    String _ss = "";
    boolean _endedok;
    String _error;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                try {
                switch (state) {
                    case -1:
                        return;

case 0:
state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("73866625","Thread1_Ended Begin:"+BA.ObjectToString(_endedok)+"errorstr:"+_error,0);
break;

case 1:
state = 143;
// Exceptions from here on jump to state 142, which clears the busy flag and continues at 143.
this.catchState = 142;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 142;
break;

case 4:
this.state = 7;
// A failed thread only clears the busy flag; no hint, overlay or restore step follows.
if (anywheresoftware.b4a.keywords.Common.Not(_endedok)) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._analysing_jkmy = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("73866631","Thread1_Ended  Fail",0);
return;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.LogImpl("73866635",parent._analysestatus_jkmy,0);
// Green for whatever status text is shown next.
parent._hintlbl_jkmy.setTextColor(Colors.Green);
break;

case 8:
this.state = 13;
// The four edge codes and not normal are replaced by hints; any other status is shown as it came.
if ((parent._analysestatus_jkmy).equals("fail t")) { 
this.state = 10;
}
break;

case 10:
this.state = 13;
parent._analysestatus_jkmy = "上边界错误,请核对题卡列数/清晰无汚块";
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 19;
if ((parent._analysestatus_jkmy).equals("fail b")) { 
this.state = 16;
}
break;

case 16:
this.state = 19;
parent._analysestatus_jkmy = "下边界分析失败";
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 25;
if ((parent._analysestatus_jkmy).equals("fail l")) { 
this.state = 22;
}
break;

case 22:
this.state = 25;
parent._analysestatus_jkmy = "左边界错误,请核对题卡行数/清晰无汚块";
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 31;
if ((parent._analysestatus_jkmy).equals("fail r")) { 
this.state = 28;
}
break;

case 28:
this.state = 31;
parent._analysestatus_jkmy = "右边界分析失败";
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 37;
if (parent._analysestatus_jkmy.contains("not normal")) { 
this.state = 34;
}
break;

case 34:
this.state = 37;
parent._analysestatus_jkmy = "可能变形较大,请放平手机,使四个角成矩形";
break;

case 37:
this.state = 38;
parent._hintlbl_jkmy.setText(BA.ObjectToCharSequence(parent._analysestatus_jkmy));
break;

case 38:
this.state = 41;
// Advice text, when set, replaces the status just shown.
if ((parent._thickadvicestr_jkmy).equals("") == false) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
uf._pagelbl(ba,"hint").setText(BA.ObjectToCharSequence(parent._thickadvicestr_jkmy));
break;

case 41:
this.state = 42;
// Success and test number are read from Main after the thread, from the state the analysis left
// behind.
parent._analyse_success_jkmy = Main.GetIsAnalyseSuccess();
_testno_jkmy = Main.GetOutPut("TestNo");
anywheresoftware.b4a.keywords.Common.LogImpl("73866652","学号 :"+_testno_jkmy+BA.ObjectToString(parent._analyse_success_jkmy),0);
break;

case 42:
this.state = 51;
// Failure: when the pause toggle is checked a failure mark is drawn; the flag is cleared and the
// sub returns without the restore step at 143.
if (parent._analyse_success_jkmy==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
break;

case 45:
this.state = 50;
if (parent._pausebtn_jkmy.getChecked()) { 
this.state = 47;
}
break;

case 47:
this.state = 50;
pub._drawreadfail(ba,parent._containerouter_jkmy);
break;

case 50:
this.state = 51;
parent._analysing_jkmy = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("73866658","Thread1_Ended  Fail",0);
// reading the sheet failed
return;

case 51:
this.state = 52;
_stuname = "";
_classname = "";
_filename = "";
_class_stuname_filename = "";
break;

case 52:
this.state = 57;
if (anywheresoftware.b4a.keywords.Common.Not(pub._nonamelist_jkmy.IsInitialized())) { 
this.state = 54;
}
break;

case 54:
this.state = 57;
pub._nonamelist_jkmy.Initialize();
break;

case 57:
this.state = 58;
break;

case 58:
this.state = 69;
// Without a name list or a test number the three fields are placeholders: 无班级, 无名单, 文件名.
if (pub._nonamelist_jkmy.getSize()==0 || (_testno_jkmy.trim()).equals("")) { 
this.state = 60;
}else {
this.state = 62;
}
break;

case 60:
this.state = 69;
_class_stuname_filename = "无班级,无名单,文件名";
break;

case 62:
this.state = 63;
// Lookup by trimmed test number; the result is checked below for the text null as well as for
// empty.
_class_stuname_filename = BA.ObjectToString(pub._nonamelist_jkmy.Get((Object)(_testno_jkmy.trim())));
break;

case 63:
this.state = 68;
if ((_class_stuname_filename).equals("null") || (_class_stuname_filename).equals("") || _class_stuname_filename== null) { 
this.state = 65;
}
break;

case 65:
this.state = 68;
_class_stuname_filename = "无班级,无此号,文件名";
break;

case 68:
this.state = 69;
anywheresoftware.b4a.keywords.Common.LogImpl("73866674",_class_stuname_filename,0);
break;

case 69:
this.state = 74;
// A leading comma is cut off before the split.
if (_class_stuname_filename.startsWith(",")) { 
this.state = 71;
}
break;

case 71:
this.state = 74;
_class_stuname_filename = _class_stuname_filename.substring((int) (1));
break;

case 74:
this.state = 75;
// padding guarantees at least three fields after the split
_arr = (_class_stuname_filename+",,,,,").split(",", -1);
// Example: 一班,张三 gives class 一班, student 张三 and an empty file name, which becomes 文件名 below.
_classname = _arr[(int) (0)];
_stuname = _arr[(int) (1)];
_filename = _arr[(int) (2)];
break;

case 75:
this.state = 80;
if ((_classname).equals("")) { 
this.state = 77;
}
break;

case 77:
this.state = 80;
_classname = "无班级";
break;

case 80:
this.state = 81;
break;

case 81:
this.state = 86;
if ((_stuname).equals("")) { 
this.state = 83;
}
break;

case 83:
this.state = 86;
_stuname = "无此号";
break;

case 86:
this.state = 87;
break;

case 87:
this.state = 92;
if ((_filename).equals("")) { 
this.state = 89;
}
break;

case 89:
this.state = 92;
_filename = "文件名";
break;

case 92:
this.state = 93;
// Order matters: _answeranalyse fills the map that _allanswer2fileformat and the total below read.
parent._answeranalyse();
parent._allanswer2fileformat(_filename,_classname,_testno_jkmy,_stuname);
parent._saveanswer(Main.GetOutPut("AllAnswer"),_testno_jkmy,_classname,_stuname);
// -100 stands for no total; the voice step checks for exactly that text.
parent._curscore_jkmy = BA.ObjectToString(parent._answeranalysemp.GetDefault((Object)("totalscore"),(Object)(-100)));
break;

case 93:
this.state = 98;
// Only positive scores are stored, and only while fewer than 60 entries exist; a repeated test
// number replaces its time, so the size does not grow.
if (parent._scanedscorelist_jkmy.getSize()<60 && Double.parseDouble(parent._curscore_jkmy)>0.0) { 
this.state = 95;
}
break;

case 95:
this.state = 98;
parent._scanedscorelist_jkmy.Put((Object)(_testno_jkmy),(Object)(DateTime.getNow()));
break;

case 98:
this.state = 99;
break;

case 99:
this.state = 106;
// A zero score with a threshold above 0.5 suggests lowering it, replacing the hint.
if (Double.parseDouble(parent._curscore_jkmy) == 0) { 
this.state = 101;
}
break;

case 101:
this.state = 102;
break;

case 102:
this.state = 105;
if (parent._judgethick_jkmy>0.5) { 
this.state = 104;
}
break;

case 104:
this.state = 105;
uf._pagelbl(ba,"hint").setText(BA.ObjectToCharSequence("可能需要降低判选标准(若正常请忽略)"));
break;

case 105:
this.state = 106;
break;

case 106:
this.state = 117;
// Checked: nothing is saved here, the overlay's save button writes _cursavedata. Unchecked: saved
// at once when there is a test number.
if (parent._pausebtn_jkmy.getChecked()) { 
this.state = 108;
}else {
this.state = 110;
}
break;

case 108:
this.state = 117;
break;

case 110:
this.state = 111;
break;

case 111:
this.state = 116;
if ((_testno_jkmy.trim()).equals("") == false) { 
this.state = 113;
}else {
this.state = 115;
}
break;

case 113:
this.state = 116;
// Saved under the test number, so a second read of the same number rewrites the same file.
parent._saveuserdata(_testno_jkmy,parent._cursavedata);
break;

case 115:
this.state = 116;
uxt._toastshow(ba,pub._b4xactivity(ba),"无学号,不保存/可切换单卡模式",1000);
break;

case 116:
this.state = 117;
break;

case 117:
this.state = 118;
(_maskx = new anywheresoftware.b4a.objects.PanelWrapper()).Initialize(ba,"maskx");
// 2000dip puts the overlay above the preview and the focus marks at 1500dip but below the
// step-reader mask at 3000dip.
_maskx.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2000)));
_maskx.setColor(Colors.Transparent);
parent._containerouter_jkmy.AddView((android.view.View)(_maskx.getObject()),(int) (0),(int) (0),parent._containerouter_jkmy.getWidth(),parent._containerouter_jkmy.getHeight());
_toolheight = (int) (0);
_bottomtoolheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
(_pic = new anywheresoftware.b4a.objects.ImageViewWrapper()).Initialize(ba,"");
// The picture leaves 50dip free at the bottom, where the step-reader bar sits.
_maskx.AddView((android.view.View)(_pic.getObject()),(int) (0),_toolheight,parent._containerouter_jkmy.getWidth(),parent._containerouter_jkmy.getHeight()-_toolheight-_bottomtoolheight);
// Example: 考号：17张三85.0分; the parts are joined without separators.
_txt = "考号："+_testno_jkmy+_stuname.trim()+parent._curscore_jkmy.trim()+"分";
_pic.setGravity(Gravity.CENTER);
_pic.setBitmap((Bitmap)(parent._outputbmp(_txt,_pic.getWidth(),_pic.getHeight()).getObject()));
_pic.Invalidate();
parent._containerouter_jkmy.Invalidate();
_tick1 = DateTime.getNow();
_onlybeep = anywheresoftware.b4a.keywords.Common.False;
break;

case 118:
this.state = 133;
// Always true here, since a failed analysis returned above.
if (parent._analyse_success_jkmy) { 
this.state = 120;
}
break;

case 120:
this.state = 121;
break;

case 121:
this.state = 132;
if (parent._voicebtn_jkmy.getChecked()) { 
this.state = 123;
}else {
this.state = 131;
}
break;

case 123:
this.state = 124;
_onlybeep = anywheresoftware.b4a.keywords.Common.False;
break;

case 124:
this.state = 129;
// No total (-100): only the beep is played.
if ((parent._curscore_jkmy).equals(BA.NumberToString(-100))) { 
this.state = 126;
}
break;

case 126:
this.state = 129;
_onlybeep = anywheresoftware.b4a.keywords.Common.True;
break;

case 129:
this.state = 132;
// Waits for readScore to complete; its result returns in state 152.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._readscore(_testno_jkmy,_stuname,parent._curscore_jkmy,Main.haserror(),_onlybeep));
this.state = 152;
return;

case 131:
this.state = 132;
_onlybeep = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._readscore(_testno_jkmy,_stuname,parent._curscore_jkmy,Main.haserror(),anywheresoftware.b4a.keywords.Common.True));
this.state = 153;
return;

case 132:
this.state = 133;
break;

case 133:
// keep the result on screen for stepdelaysecond seconds unless asked to exit early
this.state = 140;
// Polls every 200 ms: with the default 2 s the overlay stays for about 10 polls unless save or
// undo sets _stepdesplayexit.
if (DateTime.getNow()-_tick1<parent._stepdelaysecond*1000) { 
this.state = 135;
}
break;

case 135:
this.state = 136;
break;

case 136:
this.state = 139;
if (parent._stepdesplayexit) { 
this.state = 138;
}
break;

case 138:
// The request is consumed so it does not cut the next result short.
parent._stepdesplayexit = anywheresoftware.b4a.keywords.Common.False;
this.state = 140;
break;

case 139:
this.state = 133;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
this.state = 154;
return;

case 140:
this.state = 143;
anywheresoftware.b4a.keywords.Common.LogImpl("73866762","Thread1_Ended  20",0);
// Removes the overlay and clears busy, which lets the next frame start an analysis.
_maskx.RemoveAllViews();
_maskx.RemoveView();
anywheresoftware.b4a.keywords.Common.LogImpl("73866766","Thread1_Ended  21",0);
parent._containerouter_jkmy.Invalidate();
parent._analysing_jkmy = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("73866775","Thread1_Ended over",0);
break;

case 142:
this.state = 143;
this.catchState = 0;
// Catch target: logs the exception and clears the busy flag before the restore step.
anywheresoftware.b4a.keywords.Common.LogImpl("73866777",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._analysing_jkmy = anywheresoftware.b4a.keywords.Common.False;
break;

case 143:
this.state = 144;
this.catchState = 0;
// Restore step reached by a full run or a caught error: redraws the aiming image.
parent._setcenterimg();
anywheresoftware.b4a.keywords.Common.LogImpl("73866781","Thread1_Ended over",0);
break;

case 144:
this.state = 151;
// First read of the session only: a reminder when the name shows no list or an unknown number.
if (parent._isfirstreadanalyse) { 
this.state = 146;
}
break;

case 146:
this.state = 147;
parent._isfirstreadanalyse = anywheresoftware.b4a.keywords.Common.False;
_ss = _classname+_stuname+_testno_jkmy;
break;

case 147:
this.state = 150;
if (_ss.contains("无名单") || _ss.contains("无此号")) { 
this.state = 149;
}
break;

case 149:
this.state = 150;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("本次阅卷 您没有设置名单"),BA.ObjectToCharSequence("提醒"),"确定","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),ba,anywheresoftware.b4a.keywords.Common.False);
break;

case 150:
this.state = 151;
break;

case 151:
this.state = -1;
return;

case 152:
this.state = 132;
_result = (Integer) result[0];
break;

case 153:
this.state = 132;
_result = (Integer) result[0];
break;

case 154:
this.state = 133;
break;

default:
break;
                }
                } catch (Exception e) {
                    // Outside the try region (catchState 0) errors propagate; inside they move to
                    // the catch state and the loop goes on.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
    public uxt _uxt = null;
    public uf _uf = null;
    public mypubfunctions _mypubfunctions = null;


    /**
     * Offers automatic and 0.1 to 0.6, stores the choice in thicknessx.ini, updates the button
     * caption, then shows a reminder, also after cancel.
     */
    public static class ResumableSub_judgeThickSet extends BA.ResumableSub {
        public ResumableSub_judgeThickSet(com.calnefen.paperReader.sjfxform parent,anywheresoftware.b4a.objects.ButtonWrapper _btn) {
            this.parent = parent;
            this._btn = _btn;
        }
        com.calnefen.paperReader.sjfxform parent;
        anywheresoftware.b4a.objects.ButtonWrapper _btn;
        int limit5;
        int step5;
        b4xdialog _x = null;
        b4xlisttemplate _options = null;
        int _i = 0;
        int _result = 0;
        String _s = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _x = new b4xdialog();
                        _x._initialize(ba,parent._root_jkmy /*anywheresoftware.b4a.objects.B4XViewWrapper*/ );
                        _options = new b4xlisttemplate();
                        _options._initialize(ba);
                        if (true) break;

                    case 1:
                        // for i = 1 to 6: fill the options with 0.1 .. 0.6
                        this.state = 4;
                        step5 = 1;
                        limit5 = (int) (6);
                        _i = (int) (1) ;
                        this.state = 46;
                        if (true) break;

                    case 3:
                        this.state = 47;
                        // Round2(i / 10, 1): 3 gives 0.3.
                        _options._options.Add((Object)((anywheresoftware.b4a.keywords.Common.Round2(_i/(double)10 ,(int) (1)))));
                        if (true) break;

                    case 4:
                        this.state = 5;
                        // Automatic goes first in the list.
                        _options._options.InsertAt(0,"自动0.0");
                        _x._title = "当前"+parent._thickbtn_jkmy.getText()+"(默认自动0.0)";
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _x._showtemplate(_options,"确定","","取消"));
                        this.state = 48;
                        return;

                    case 5:
                        this.state = 45;
                        // Only the positive button changes the value; any other answer goes
                        // straight to the reminder.
                        if (_result==parent._xui.DialogResponse_Positive /*int*/ ) { 
                            this.state = 7;
                        };
                        if (true) break;

                    case 7:
                        this.state = 8;
                        ;
                        if (true) break;

                    case 8:
                        this.state = 44;
                        // An empty selection leaves the value as it was.
                        if ((_options._selecteditem).equals("") == false) { 
                            this.state = 10;
                        };
                        if (true) break;

                    case 10:
                        this.state = 11;
                        ;
                        if (true) break;

                    case 11:
                        this.state = 16;
                        if ((_options._selecteditem).equals("自动0.0")) { 
                            this.state = 13;
                        }
                        else {
                        this.state = 15;
                        }if (true) break;

                    case 13:
                        this.state = 16;
                        parent._judgethick_jkmy /*float*/  = (float) (0);
                        if (true) break;

                    case 15:
                        this.state = 16;
                        parent._judgethick_jkmy /*float*/  = (float) (Double.parseDouble(_options._selecteditem));
                        if (true) break;

                    case 16:
                        this.state = 21;
                        // Same range rule as _judgethickread: 1 or more, or 0 and below, become 0.
                        if (parent._judgethick_jkmy /*float*/ >=1) { 
                            this.state = 18;
                        };
                        if (true) break;

                    case 18:
                        this.state = 21;
                        parent._judgethick_jkmy /*float*/  = (float) (0);
                        if (true) break;

                    case 21:
                        this.state = 22;
                        ;
                        if (true) break;

                    case 22:
                        this.state = 27;
                        if (parent._judgethick_jkmy /*float*/ <=0) { 
                            this.state = 24;
                        };
                        if (true) break;

                    case 24:
                        this.state = 27;
                        parent._judgethick_jkmy /*float*/  = (float) (0);
                        if (true) break;

                    case 27:
                        this.state = 28;
                        ;
                        // Stored rounded to one decimal, the form _judgethickread reads back.
                        File.WriteString(File.getDirInternal(),"thicknessx.ini",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(parent._judgethick_jkmy /*float*/ ,(int) (1))));
                        anywheresoftware.b4a.keywords.Common.LogImpl("72031639","write"+BA.NumberToString(parent._judgethick_jkmy /*float*/ ),0);
                        if (true) break;

                    case 28:
                        this.state = 43;
                        // A null button skips the caption update.
                        if (_btn != null) { 
                            this.state = 30;
                        };
                        if (true) break;

                    case 30:
                        this.state = 31;
                        ;
                        if (true) break;

                    case 31:
                        this.state = 36;
                        if (parent._judgethick_jkmy /*float*/ >0) { 
                            this.state = 33;
                        };
                        if (true) break;

                    case 33:
                        this.state = 36;
                        _btn.setText(BA.ObjectToCharSequence("判选标准:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(parent._judgethick_jkmy /*float*/ ,(int) (1)))));
                        if (true) break;

                    case 36:
                        this.state = 37;
                        ;
                        if (true) break;

                    case 37:
                        this.state = 42;
                        if (parent._judgethick_jkmy /*float*/ <= 0) { 
                            this.state = 39;
                        };
                        if (true) break;

                    case 39:
                        this.state = 42;
                        _btn.setText(BA.ObjectToCharSequence("判选标准:自动"));
                        if (true) break;

                    case 42:
                        this.state = 43;
                        ;
                        if (true) break;

                    case 43:
                        this.state = 44;
                        ;
                        if (true) break;

                    case 44:
                        this.state = 45;
                        ;
                        if (true) break;

                    case 45:
                        this.state = -1;
                        ;
                        anywheresoftware.b4a.keywords.Common.LogImpl("72031646",BA.NumberToString(parent._judgethick_jkmy /*float*/ ),0);
                        _s = "当前"+parent._thickbtn_jkmy.getText()+"(默认自动0.0,未必最佳)，此参数因手机而异，对得分影响较大,请注意自行调整"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 10)))+"★一般设置为 自动/0.1/0.2，表现较好";
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence("重要提示"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),ba,anywheresoftware.b4a.keywords.Common.False);
                        anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 49;
                        return;

                    case 46:
                        // loop condition of the for loop
                        this.state = 4;
                        if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
                        if (true) break;

                    case 47:
                        this.state = 46;
                        _i = _i + 0 + step5;
                        if (true) break;

                    case 48:
                        this.state = 5;
                        _result = (Integer) result[0];
                        ;
                        if (true) break;

                    case 49:
                        this.state = -1;
                        _result = (Integer) result[0];
                        ;
                        if (true) break;
                    
                            }
                        }
                    }
    }

    /**
     * Shows the failure text in a transparent 100dip square at the center of the preview for 800
     * ms, then removes it.
     */
    public static class ResumableSub_drawReadFail extends BA.ResumableSub {
        public ResumableSub_drawReadFail(com.calnefen.paperReader.sjfxform parent) {
            this.parent = parent;
        }
        com.calnefen.paperReader.sjfxform parent;
        anywheresoftware.b4a.objects.PanelWrapper _focuspanel = null;
        int _r = 0;
        anywheresoftware.b4a.objects.B4XCanvas _c = null;
        int _cx = 0;
        int _cy = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = -1;
                        _focuspanel = new anywheresoftware.b4a.objects.PanelWrapper();
                        _focuspanel.Initialize(ba,"");
                        _focuspanel.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500)));
                        _focuspanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
                        _r = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
                        parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .AddView((android.view.View)(_focuspanel.getObject()),(int) (parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth()/(double)2-_r),(int) (parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .getHeight()/(double)2-_r),_r*2,_r*2);
                        parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .Invalidate();
                        _c = new anywheresoftware.b4a.objects.B4XCanvas();
                        _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _focuspanel.getObject()));
                        _cx = (int) (_focuspanel.getWidth()/(double)2);
                        // Text baseline at a third of the square's height.
                        _cy = (int) (_focuspanel.getHeight()/(double)3);
                        parent._xui = new B4XViewWrapper.XUI();
                        anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = B4XViewWrapper.XUI.CreateDefaultFont((float) (16));
                        _c.DrawText(ba,"分析失败",_cx,_cy,_f,anywheresoftware.b4a.keywords.Common.Colors.Red,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
                        _c.Invalidate();
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (800));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        ;
                        _focuspanel.RemoveAllViews();
                        _focuspanel.RemoveView();
                        if (true) break;
                    
                            }
                        }
                    }
    }

    /**
     * Draws a shrinking ring at the center of the preview for a touch focus, then removes it.
     */
    public static class ResumableSub_drawFocusAnimate extends BA.ResumableSub {
        public ResumableSub_drawFocusAnimate(com.calnefen.paperReader.sjfxform parent) {
            this.parent = parent;
        }
        com.calnefen.paperReader.sjfxform parent;
        int limit14;
        int step14;
        anywheresoftware.b4a.objects.PanelWrapper _focuspanel = null;
        int _r = 0;
        anywheresoftware.b4a.objects.B4XCanvas _c = null;
        int _rmax = 0;
        int _rmin = 0;
        int _cx = 0;
        int _cy = 0;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _focuspanel = new anywheresoftware.b4a.objects.PanelWrapper();
                        _focuspanel.Initialize(ba,"");
                        _focuspanel.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500)));
                        _focuspanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
                        _r = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
                        parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .AddView((android.view.View)(_focuspanel.getObject()),(int) (parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth()/(double)2-_r),(int) (parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .getHeight()/(double)2-_r),_r*2,_r*2);
                        parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .Invalidate();
                        _c = new anywheresoftware.b4a.objects.B4XCanvas();
                        _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _focuspanel.getObject()));
                        _rmax = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
                        _rmin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
                        _cx = (int) (_focuspanel.getWidth()/(double)2);
                        _cy = (int) (_focuspanel.getHeight()/(double)2);
                        if (true) break;

                    case 1:
                        // for i = 1 to 10: shrink the circle step by step
                        this.state = 10;
                        step14 = 1;
                        limit14 = (int) (10);
                        _i = (int) (1) ;
                        this.state = 11;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        _c.ClearRect(_c.getTargetRect());
                        // Each step clears and shrinks by 2dip; from 50dip the steps draw 48 down
                        // to 36, and the steps at 34, 32 and 30 only clear, since the ring is
                        // drawn only above 35dip.
                        _rmax = (int) (_rmax-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        if (true) break;

                    case 4:
                        this.state = 9;
                        if (_rmax>_rmin) { 
                            this.state = 6;
                        };
                        if (true) break;

                    case 6:
                        this.state = 9;
                        _c.DrawCircle(_cx,(float) (_cy),_rmax,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        if (true) break;

                    case 9:
                        this.state = 12;
                        ;
                        _c.Invalidate();
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
                        this.state = 13;
                        return;

                    case 10:
                        this.state = -1;
                        ;
                        // After the loop the radius grows back: 32dip now and 37dip after 100 ms,
                        // without clearing in between, then everything is cleared 200 ms later.
                        _rmax = (int) (_rmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        _c.DrawCircle(_cx,(float) (_cy),_rmax,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        _c.Invalidate();
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
                        this.state = 14;
                        return;

                    case 11:
                        // loop condition of the for loop
                        this.state = 10;
                        if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 3;
                        if (true) break;

                    case 12:
                        this.state = 11;
                        _i = _i + 0 + step14;
                        if (true) break;

                    case 13:
                        this.state = 12;
                        ;
                        if (true) break;

                    case 14:
                        this.state = -1;
                        ;
                        _rmax = (int) (_rmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
                        _c.DrawCircle(_cx,(float) (_cy),_rmax,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        _c.Invalidate();
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
                        this.state = 15;
                        return;

                    case 15:
                        this.state = -1;
                        ;
                        _c.ClearRect(_c.getTargetRect());
                        _c.Invalidate();
                        // The canvas is released before the panel is removed.
                        _c.Release();
                        _focuspanel.RemoveAllViews();
                        _focuspanel.RemoveView();
                        if (true) break;
                    
                            }
                        }
                    }
    }

    /**
     * Settings dialog: restores config.ini into the views and lets the user edit; on OK it saves
     * the views back, builds the analysis parameter JSON and restarts the camera at the chosen
     * preview size. It completes with true after the reminders.
     */
    public static class ResumableSub_doSetting extends BA.ResumableSub {
        public ResumableSub_doSetting(com.calnefen.paperReader.sjfxform parent,
            boolean _forcesingleselect_autoset) {
            this.parent = parent;
            this._forcesingleselect_autoset = _forcesingleselect_autoset;
        }
        com.calnefen.paperReader.sjfxform parent;
        uidialog _dlgx = null;
        anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
        anywheresoftware.b4a.objects.SpinnerWrapper _spnr = null;
        anywheresoftware.b4a.objects.LabelWrapper _lblcfg0 = null;
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkcfg0 = null;
        anywheresoftware.b4a.objects.SpinnerWrapper _previewsizespnr = null;
        long _tick = 0L;
        int _i = 0;
        cameraclass._tcamreapreviewsize _pz = null;
        int _idx = 0;
        anywheresoftware.b4a.objects.collections.Map _mp = null;
        anywheresoftware.b4a.objects.CSBuilder _cs = null;
        int _fontindex = 0;
        String _fontdesc = "";
        anywheresoftware.b4a.objects.ButtonWrapper _b = null;
        Object _xdlg = null;
        anywheresoftware.b4a.objects.collections.Map _configmap = null;
        boolean _cfg0 = false;
        boolean _cfg1 = false;
        boolean _cfg2 = false;
        boolean _cfg3 = false;
        boolean _cfg4 = false;
        boolean _cfg5 = false;
        boolean _forcesingleselect_autoset;
        boolean _xmode = false;
        String _s = "";
        float _tmpthick = 0f;
        String _s2 = "";
        int _result = 0;
        int limit;
        int step;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_dlgx = new uidialog();
_dlgx._initialize(ba,parent,"dlg_click");
_dlgx._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._uxt._getactivity_aspanel(ba).getObject()), parent.__c.DipToCurrent((int) (999999)),(float) (0.8),mix._dp2px(ba,(float) (513)));
_dlgx._add2_titlebar("阅卷设置","","");
_dlgx._add3_clientpanel_bottombar("取消,确定");
_dlgx._showwithcorner();
parent._ui._allvarclear(ba);
parent._ui._descadd(ba,"30==-1:lbl@,,设置可随时修改,;");
// Every tag= here becomes a key of config.ini through _getsubviewsstate, and the same keys are
// read back below; renaming a tag loses the saved value.
parent._ui._descadd(ba,"30==-1:checkbox@cfg0,cfg0,单选题被填涂多个时，以最大为准,tag=cfg0;");
parent._ui._descadd(ba,"30==-1:lbl@lblcfg0,,擦除不净时容易误判，★建议选中");
parent._ui._descadd(ba,"30==-1:checkbox@cfg4,cfg4,整图减淡颜色,tag=cfg4;");
parent._ui._descadd(ba,"0==-1:checkbox@cfg5,cfg5,填涂较淡区自动增强(★慎用，可能误判),tag=cfg5;");
parent._ui._descadd(ba,"0==-1:lbl@strengthmode,,[注]");
parent._ui._descadd(ba,"0==-1:checkbox@cfg1,cfg1,允许横线,tag=cfg1;");
parent._ui._descadd(ba,"30==-1:checkbox@cfgVoiceNoName,cfgVoiceNoName,语音提醒无名单无考号,tag=cfgVoiceNoName;");
parent._ui._descadd(ba,"30==-1:checkbox@cfg2,cfg2,标记正确答案,tag=cfg2;");
parent._ui._descadd(ba,"30==-1:checkbox@cfg3,cfg3,标记对错,tag=cfg3;");
parent._ui._descadd(ba,"1==-1:pnl@,,,bgcolor={gray};");
parent._ui._descadd(ba,"30==-1:checkbox@alertvoice,alertvoice,关闭语音提示阅卷技巧(★默认播放),tag=alertvoice;");
parent._ui._descadd(ba,"30==30:checkbox@debugmodeswitch,debugmodeswitch,,tag=debugmodeswitch;-1:btn@debugmodeswitchbtn,debugmodeswitchbtn,调试模式(仅供开发者使用)");
parent._ui._descadd(ba,"30==120:lbl@,,成绩文字大小：;-1:spnr@textsize,textsize,j,tag=textsize;");
parent._ui._descadd(ba,"0==60:lbl@,,调试码：;-1:edit@debug,debug,j,tag=debug;");
parent._ui._descadd(ba,"30==120:lbl@,,相机预览大小：;-1:spnr@camerasize,camerasize,j,tag=camerasize;");
parent._ui._descadd(ba,"60==-1:lbl@previewsizedesc,,预览越大越耗资源 建议960X720，640x480之间 可自行调整");
parent.__c.LogImpl("75046306","test 2",0);
parent._ui._panelfill_withdesc(ba,_dlgx._clientpanel,parent.__c.False);
// The developer switch is kept as a field so _debugmodeswitchbtn_click can flip it.
parent._debugmodeswitch = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper)(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(parent._ui._viewfind(ba,"debugmodeswitch"))));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.objects.ButtonWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._ui._viewfind(ba,"debugmodeswitchbtn"))));
_btn.setTextSize((float) (9));
parent.__c.LogImpl("75046319","test 3",0);
_spnr = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spnr = (anywheresoftware.b4a.objects.SpinnerWrapper)(anywheresoftware.b4a.objects.SpinnerWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(parent._ui._viewfind(ba,"textsize"))));
// Positions 0 and 3 both hold 8; the saved value is the position, and the font size comes from the
// selected text.
_spnr.AddAll(parent.__c.ArrayToList(new String[]{"8","4","6","8","10","12"}));
_lblcfg0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcfg0 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.objects.LabelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._ui._viewfind(ba,"lblcfg0"))));
_lblcfg0.setTextColor(parent.__c.Colors.Magenta);
_checkcfg0 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkcfg0 = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper)(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(parent._ui._viewfind(ba,"cfg0"))));
_checkcfg0.setTextColor(parent.__c.Colors.Magenta);
_previewsizespnr = new anywheresoftware.b4a.objects.SpinnerWrapper();
_previewsizespnr = (anywheresoftware.b4a.objects.SpinnerWrapper)(anywheresoftware.b4a.objects.SpinnerWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(parent._ui._viewfind(ba,"camerasize"))));
// Cleared and refilled from _gpreviewsizelist, so its positions equal list positions, as
// previewsize.idx expects.
_previewsizespnr.Clear();
_tick = parent.__c.DateTime.getNow();
if (true) break;

case 1:
this.state = 4;
// wait up to 5 seconds for the camera preview sizes to become available
if (parent.__c.Not(parent._gpreviewsizelist.IsInitialized())) {
if (parent.__c.DateTime.getNow()-_tick<5000L) {
this.state = 3;
}
}
if (true) break;

case 3:
this.state = 1;
parent.__c.Sleep(ba,this,(int) (100));
this.state = 56;
return;

case 56:
this.state = 1;
if (true) break;

case 4:
this.state = 13;
if (parent._gpreviewsizelist.IsInitialized()) {
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
step = 1;
limit = (int) (parent._gpreviewsizelist.getSize()-1);
_i = 0;
this.state = 57;
if (true) break;

case 57:
this.state = 10;
if (step > 0 && _i <= limit || step < 0 && _i >= limit) this.state = 9;
if (true) break;

case 58:
this.state = 57;
_i = _i + 0 + step;
if (true) break;

case 9:
this.state = 58;
_pz = (cameraclass._tcamreapreviewsize)(parent._gpreviewsizelist.Get(_i));
_previewsizespnr.Add(BA.NumberToString(_pz.width)+"x"+BA.NumberToString(_pz.height));
if (true) break;

case 10:
this.state = 13;
parent.__c.LogImpl("75046339","gpreviewsizeList.Size"+BA.NumberToString(parent._gpreviewsizelist.getSize()),0);
if (true) break;

case 12:
this.state = 13;
parent.__c.LogImpl("75046341","gpreviewsizeList not initizlize",0);
if (true) break;

case 13:
this.state = 14;
// Position 0 unless previewsize.idx holds another.
_idx = (int) (0);
if (true) break;

case 14:
this.state = 17;
if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),"previewsize.idx")) {
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp = parent.__c.File.ReadMap(parent.__c.File.getDirInternal(),"previewsize.idx");
_idx = (int)(BA.ObjectToNumber(_mp.GetDefault((Object)("idx"),(Object)(0))));
if (true) break;

case 17:
this.state = 18;
_previewsizespnr.setSelectedIndex(_idx);
_cs = new CSBuilder();
_cs.Initialize();
_cs.Color(parent.__c.Colors.Gray).Size((int) (11)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_NORMAL")).Append(BA.ObjectToCharSequence("[注]未填涂的题目，可能会被误判为选中")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_NORMAL")).Append(BA.ObjectToCharSequence("★另：其实填涂较淡的可直接笔描一下"));
parent._ui._viewfind(ba,"strengthmode");
parent._ui._aslbl(ba).setText(BA.ObjectToCharSequence(_cs.getObject()));
parent._ui._aslbl(ba).setGravity(parent.__c.Gravity.LEFT);
parent._ui._viewfindaslbl(ba,"previewsizedesc").setGravity(parent.__c.Gravity.FILL);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp = parent._readmapfromfile("config.ini");
// The debug code field always opens empty.
_mp.Put((Object)("debug"),(Object)(""));
_fontindex = (int) (0);
_fontdesc = "0";
if (true) break;

case 18:
this.state = 23;
if (_mp.ContainsKey((Object)("textsize"))) {
this.state = 20;
}if (true) break;

case 20:
this.state = 23;
_fontdesc = BA.ObjectToString(_mp.Get((Object)("textsize")));
if (true) break;

case 23:
this.state = 24;
_fontdesc = _fontdesc.trim();
if (true) break;

case 24:
this.state = 29;
// A non-numeric or out-of-range text size resets to position 0; e.g. a stored 9 with six entries
// becomes 0.
if (parent.__c.IsNumber(_fontdesc)) {
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
_fontindex = (int) (Double.parseDouble(_fontdesc));
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 35;
if (_fontindex>=0 && _fontindex<_spnr.getSize()) {
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
_mp.Put((Object)("textsize"),(Object)(""+BA.NumberToString(_fontindex)));
if (true) break;

case 34:
this.state = 35;
_mp.Put((Object)("textsize"),(Object)("0"));
if (true) break;

case 35:
this.state = 36;
parent.__c.LogImpl("75046375","test 5",0);
// Views get their saved states; missing keys keep what the layout set.
parent._setsubviewsstatefrommap(_dlgx._clientpanel,_mp);
// The switch only mirrors the mode; the developer button beside it changes it.
parent._debugmodeswitch.setEnabled(parent.__c.False);
parent._debugmodeswitch.setChecked(parent._debugmode_jkmy);
parent.__c.LogImpl("75046382","DhYWDw0HBCRU_jkmixed"+BA.ObjectToString(parent._debugmode_jkmy)+BA.ObjectToString(parent._debugmodeswitch.getChecked()),0);
if (true) break;

case 36:
this.state = 41;
// alertHint opens the dialog with this true, so the cfg0 box is ticked whatever was saved.
if (_forcesingleselect_autoset) {
this.state = 38;
}if (true) break;

case 38:
this.state = 41;
_checkcfg0.setChecked(parent.__c.True);
if (true) break;

case 41:
this.state = 42;
parent.__c.LogImpl("75046390","test 7",0);
parent.__c.WaitFor("dlg_click", ba, this, null);
this.state = 59;
return;

case 59:
this.state = 42;
// The pressed button and the dialog come back from dlg_click.
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
this._xdlg = result[1];
parent.__c.LogImpl("75046393","test b",0);
if (true) break;

case 42:
this.state = 51;
// Only the caption 确定 saves; any other button skips to freeing the dialog.
if (_b.getText().contains("确定")) {
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
parent.__c.LogImpl("75046395","确定 pressed",0);
_configmap = new anywheresoftware.b4a.objects.collections.Map();
_configmap = parent._getsubviewsstate(_dlgx._clientpanel);
// The view states are stored before they are used, so a later failure does not lose them.
parent._savemaptofile(_configmap,"config.ini");
parent._scorefontsize_jkmy = (int)(Double.parseDouble(_spnr.getSelectedItem()));
// Defaults when a key is missing: cfg0 true, cfg1 to cfg5 false, cfgVoiceNoName true.
_cfg0 = BA.ObjectToBoolean(_configmap.GetDefault((Object)("cfg0"),(Object)(parent.__c.True)));
_cfg1 = BA.ObjectToBoolean(_configmap.GetDefault((Object)("cfg1"),(Object)(parent.__c.False)));
_cfg2 = BA.ObjectToBoolean(_configmap.GetDefault((Object)("cfg2"),(Object)(parent.__c.False)));
_cfg3 = BA.ObjectToBoolean(_configmap.GetDefault((Object)("cfg3"),(Object)(parent.__c.False)));
_cfg4 = BA.ObjectToBoolean(_configmap.GetDefault((Object)("cfg4"),(Object)(parent.__c.False)));
_cfg5 = BA.ObjectToBoolean(_configmap.GetDefault((Object)("cfg5"),(Object)(parent.__c.False)));
_xmode = BA.ObjectToBoolean(_configmap.GetDefault((Object)("testmode"),(Object)(parent.__c.False)));
parent._cfgvoicenoname_jkmy = BA.ObjectToBoolean(_configmap.GetDefault((Object)("cfgVoiceNoName"),(Object)(parent.__c.True)));
// build the JSON parameter string for the reader
_s = "";
// Each entry is quote, key, quote, colon, value, comma; booleans become true or false.
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"forceSingleSelectWhenSingleQuestionMutiSelected"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg0)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"enableHorRect"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg1)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"signRightAnswer"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg2)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"signRightError"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg3)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"autoStrengthen"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg5)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"xMode"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_xmode)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"xModeParam"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":0.5,";
// twovalueParam 0.9 normally, 0.8 when cfg4 is ticked.
_tmpthick = (float) (0.9);
if (true) break;

case 45:
this.state = 50;
if (_cfg4) {
this.state = 47;
}if (true) break;

case 47:
this.state = 50;
_tmpthick = (float) (0.8);
if (true) break;

case 50:
this.state = 51;
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"twovalueParam"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.NumberToString(_tmpthick)+",";
// drop the trailing comma
_s = _s.substring((int) (0),(int) (_s.length()-1));
// Result shape: {"forceSingleSelectWhenSingleQuestionMutiSelected":true, ...
// ,"twovalueParam":0.9}.
_s = "{"+_s+"}";
parent._mypubfunctions._rd.setParams((int) (0),_s);
// Every OK restarts the camera with the chosen size, even if it is unchanged.
parent._resetpreivewsize(_previewsizespnr.getSelectedIndex());
if (true) break;

case 51:
this.state = 52;
_dlgx._free();
if (true) break;

case 52:
this.state = 55;
if (parent.__c.Not(_cfg0)) {
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
_s2 = "[单选题被填涂多个时，以最大为准]未被选中，对扫描成功率影响较大，"+BA.ObjectToString(parent.__c.Chr((int) (10)))+"★强烈建议选中";
parent.__c.Msgbox2Async((java.lang.CharSequence)(BA.ObjectToCharSequence(_s2)),(java.lang.CharSequence)(BA.ObjectToCharSequence("重要提示")),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 60;
return;

case 60:
this.state = 55;
_result = (Integer) result[0];
if (true) break;

case 55:
this.state = -1;
_s = "当前"+parent._thickbtn_jkmy.getText()+"(默认自动0.0,未必最佳)，此参数因手机而异，对得分影响较大,请注意自行调整"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+"★一般设置为 自动/0.1/0.2，表现较好";
parent.__c.Msgbox2Async((java.lang.CharSequence)(BA.ObjectToCharSequence(_s)),(java.lang.CharSequence)(BA.ObjectToCharSequence("重要提示")),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 61;
return;

case 61:
this.state = -1;
_result = (Integer) result[0];
// Completes with true once the reminders are closed.
parent.__c.ReturnFromResumableSub(this, true);
return;

default:
if (true) break;
}
}
        }
    }
    public ui _ui = null;
    public mix _mix = null;
public b4xpages _b4xpages = null;
/**
 * Leaves the reading page: stops the refocus timer and any sound, deletes the debug images, asks
 * for confirmation and closes the page, first showing _showad_bysite_jkmy when 30 scores were
 * counted and _showadconfig allows it.
 */
public static class ResumableSub_doExitReadPaper_jkmy extends BA.ResumableSub {
public ResumableSub_doExitReadPaper_jkmy(sjfxform parent) {
this.parent = parent;
}
sjfxform parent;
List _lst = null;
int step4;
int limit4;
int _i = 0;
String _s = "";
int _result = 0;
Object _rrrxxx = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
parent._tmr_jkmy.setEnabled(parent.__c.False);
 if (true) break;

case 1:
this.state = 6;
if (parent._m.IsPlaying()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._m.Stop();
 if (true) break;

case 6:
// delete the leftover debug images
this.state = 7;
_lst = new List();
// Files in the external dir matching debug.jpg, the names debug mode writes.
_lst = pub._getfilelist_jkmy(ba,pub._safeexternaldir(ba),"debug.jpg");
if (true) break;

case 7:
this.state = 16;
step4 = 1;
limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 30;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (parent.__c.File.Exists(pub._safeexternaldir(ba),BA.ObjectToString(_lst.Get(_i)))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
parent.__c.File.Delete(pub._safeexternaldir(ba),BA.ObjectToString(_lst.Get(_i)));
 if (true) break;

case 15:
this.state = 31;
 if (true) break;

case 16:
this.state = 17;
_s = "";
_s = "确定要退出阅卷吗?"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
_s = _s+"退出后，可在 考试项目列表窗口/查看阅卷分析";
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence("提醒"),"确定","取消","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,false);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 32;
return;

case 17:
this.state = 22;
// Anything but the positive answer keeps the page and completes with false.
if (_result!=DialogResponse.POSITIVE) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 26;
if (!pub._getadpoint(ba)._showadconfig()) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
// Views are removed before the page closes.
parent._root_jkmy.RemoveAllViews();
b4xpages._closepage(ba,parent);
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 26:
this.state = 29;
// Exactly 30, not at least 30.
if (parent._scanedscorelist_jkmy.getSize()==30) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
parent.__c.WaitFor("complete", ba, this, pub._classfuncs(ba)._showad_bysite_jkmy("ad_101_scan", 999));
this.state = 33;
return;

case 29:
this.state = -1;
parent._root_jkmy.RemoveAllViews();
b4xpages._closepage(ba,parent);
 if (true) break;

case 30:
this.state = 16;
if ((step4 > 0 && (_i <= limit4)) || (step4 < 0 && (_i >= limit4))) this.state = 9;
if (true) break;

case 31:
this.state = 30;
_i = _i + step4 ;
if (true) break;

case 32:
this.state = 17;
_result = (Integer) result[0];
if (true) break;

case 33:
this.state = 29;
_rrrxxx = result[0];
if (true) break;
}
}
}
}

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
                            // Exceptions from state 3 on jump to 120, which clears the busy flag;
                            // 121 then redraws the aiming image.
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
                            // The map may not be initialized when no camera read ran before.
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
                            parent._answeranalyse();
                            // Here a missing total gives 0, not -100 as in Thread1_Ended.
                            parent._curscore_jkmy = BA.ObjectToString(parent._answeranalysemp.GetDefault("totalscore", 0));
                            Common.LogImpl("73932166", parent._analysestatus_jkmy, 0);
                            parent._hintlbl_jkmy.setTextColor(Colors.Green);
                            continue;
                        // translate the analyser's status codes into hints
                        case 10:
                            state = 15;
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
                            parent._hintlbl_jkmy.setText(BA.ObjectToCharSequence(parent._analysestatus_jkmy));
                            continue;
                        case 40:
                            state = 43;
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
                            // Only a zero score gets the advice. The hint written below replaces
                            // any thickness advice set just above.
                            if (Double.parseDouble(parent._curscore_jkmy) == 0) {
                                state = 45;
                            }
                            continue;
                        case 45:
                            state = 46;
                            continue;
                        case 46:
                            state = 49;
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
                            // Success is read only after the hints, so the hints show even for
                            // failed pictures.
                            parent._analyse_success_jkmy = Main.GetIsAnalyseSuccess();
                            _testno_jkmy = Main.GetOutPut("TestNo");
                            Common.LogImpl("73932187",
                                    "\u5b66\u53f7 :" + _testno_jkmy + BA.ObjectToString(parent._analyse_success_jkmy), 0);
                            continue;
                        case 51:
                            state = 60;
                            // Failure ends here without the restore step.
                            if (!parent._analyse_success_jkmy) {
                                state = 53;
                            }
                            continue;
                        case 53:
                            state = 54;
                            continue;
                        case 54:
                            state = 59;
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
                            // This path looks the name up only for the overlay text; it neither
                            // builds _cursavedata nor saves.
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
                            _arr = (_class_stuname_filename + ",,,,,").split(",", -1);
                            _classname = _arr[0];
                            _stuname = _arr[1];
                            _filename = _arr[2];
                            continue;
                        case 84:
                            state = 89;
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
                            _maskx.setElevation(Common.DipToCurrent(2000));
                            _maskx.setColor(Colors.Transparent);
                            parent._containerouter_jkmy.AddView(_maskx.getObject(), 0, 0,
                                    parent._containerouter_jkmy.getWidth(),
                                    parent._containerouter_jkmy.getHeight());
                            _toolheight = 0;
                            _bottomtoolheight = Common.DipToCurrent(50);
                            _pic = new ImageViewWrapper();
                            _pic.Initialize(ba, "");
                            _maskx.AddView(_pic.getObject(), 0, _toolheight,
                                    parent._containerouter_jkmy.getWidth(),
                                    parent._containerouter_jkmy.getHeight() - _toolheight - _bottomtoolheight);
                            _txt = "\u8003\u53f7\uff1a" + _testno_jkmy + _stuname.trim()
                                    + parent._curscore_jkmy.trim() + "\u5206";
                            _pic.setGravity(Gravity.CENTER);
                            _pic.setBitmap(parent._outputbmp(_txt, _pic.getWidth(), _pic.getHeight()).getObject());
                            _pic.Invalidate();
                            parent._containerouter_jkmy.Invalidate();
                            _tick1 = DateTime.getNow();
                            continue;
                        case 102:
                            state = 111;
                            // Always true here, since a failure returned earlier.
                            if (parent._analyse_success_jkmy) {
                                state = 104;
                            }
                            continue;
                        case 104:
                            state = 105;
                            continue;
                        case 105:
                            state = 110;
                            // Voice off means beep only.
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
                            // Same step-delay wait as Thread1_Ended.
                            if (DateTime.getNow() - _tick1 < parent._stepdelaysecond * 1000) {
                                state = 113;
                            }
                            continue;
                        case 113:
                            state = 114;
                            continue;
                        case 114:
                            state = 117;
                            if (parent._stepdesplayexit) {
                                state = 116;
                            }
                            continue;
                        case 116:
                            state = 117;
                            parent._stepdesplayexit = false;
                            state = 118;
                            continue;
                        case 117:
                            state = 111;
                            Common.Sleep(ba, this, 200);
                            state = 124;
                            return;
                        case 118:
                            state = 121;
                            Common.LogImpl("73932259", "Thread1_Ended  20", 0);
                            _maskx.RemoveAllViews();
                            _maskx.RemoveView();
                            parent._containerouter_jkmy.Invalidate();
                            parent._analysing_jkmy = false;
                            continue;
                        case 120:
                            state = 121;
                            catchState = 0;
                            Common.LogImpl("73932266", "xxxxxxxx   100100 exception", 0);
                            parent._analysing_jkmy = false;
                            continue;
                        case 121:
                            state = -1;
                            catchState = 0;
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
                        _tick = DateTime.getNow();
                        continue;
                    case 1:
                        state = 4;
                        // Polled every 100 ms; a 500 ms delay re-enables after about five polls.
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
    public u5 _u5 = null;

    // Shows the sample answer sheet in a dialog, lets the user rotate it and runs a test analysis on it.
    public static class ResumableSub_checkPaperCared_isRight extends BA.ResumableSub {
        uidialog _dlg = null;
        ImageViewWrapper _img = null;
        String _ss = "";
        customlistview_rowsmode_extended _clvx = null;
        CanvasWrapper.BitmapWrapper _srcbmp = null;
        B4XCanvas _c = null;
        CanvasWrapper.BitmapWrapper _charbmp = null;
        B4XCanvas.B4XRect _dst = null;
        ButtonWrapper _btn = null;
        ButtonWrapper _b = null;
        Object _xdlg = null;
        CanvasWrapper.BitmapWrapper _bmp = null;
        test _abp = null;
        String _resultmsg = "";
        Common.ResumableSubWrapper _rs = null;
        Object _rstx = null;
        sjfxform parent;
        String _dir;
        String _filename;

        public ResumableSub_checkPaperCared_isRight(sjfxform parent, String dir, String filename) {
            this.parent = parent;
            this._dir = dir;
            this._filename = filename;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        // Runs only with the first spinner caption, the position _setcenterimg
                        // pairs with centerhandle1.png, which is drawn over the sample.
                        if (!parent._spn_jkmy.getSelectedItem().equals("\u624b\u6301\u7ad6\u62cd")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // Modal message; the sub then completes without opening a dialog.
                        Common.Msgbox(BA.ObjectToCharSequence("\u8bf7\u5148\u5207\u6362\u5230\u624b\u6301\u7ad6\u62cd\u6a21\u5f0f"),
                                BA.ObjectToCharSequence("\u63d0\u793a"), ba);
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 4:
                        {
                            state = 5;
                            // Both flags block camera frames while the dialog is open; state 31
                            // clears them.
                            parent._analysingpicture_jkmy = true;
                            parent._analysing_jkmy = true;
                            _dlg = new uidialog();
                            _dlg._initialize(ba, parent, "dlg_click");
                            _dlg._add1_maskandcontainer(
                                    (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                            (ViewGroup) parent._root_jkmy.getObject()),
                                    Common.DipToCurrent(999999), 0.9F, 0.8F);
                            _dlg._add2_titlebar("\u5f53\u524d\u7b54\u9898\u5361 \u6837\u56fe", "", "");
                            _dlg._add3_clientpanel_bottombar("\u53d6\u6d88,\u6838\u5bf9\u6d4b\u8bd5");
                            _dlg._showwithcorner();
                            _img = new ImageViewWrapper();
                            _img.Initialize(ba, "");
                            u5._addrow_widthviewarray(ba, -1, new Object[]{-1, _img.getObject()});
                            u5._addrow_stringdesc(ba, 80, "-1:pnl@desc,,;");
                            u5._addrowover_fillto(ba, _dlg._clientpanel);
                            _ss = "";
                            _ss = _ss + "\u5982\u679c\u6837\u56fe\u6d4b\u8bd5\u6b63\u5e38\uff0c\u800c\u5370\u5236\u7684\u7b54\u9898\u5361\u626b\u63cf\u4e0d\u51fa\u6216\u9519\u8bef\u6781\u591a\uff0c\u5efa\u8bae\u6570\u4e00\u6570\u7b54\u9898\u5361\u4e0a\u7684\u6a2a\u5411\u9ed1\u5757\u6570\u4e0e\u7eb5\u5411\u9ed1\u5757\u6570\u4e0e\u56fe\u7247\u662f\u5426\u76f8\u7b49\uff1b"
                                    + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                            _ss = _ss
                                    + "\u8bf7\u4e0d\u8981\u5728\u706f\u5149\u76f4\u5c04\u4e0b\u9605\u5377\uff0c\u5f71\u54cd\u5f88\u5927\uff01";
                            _clvx = new customlistview_rowsmode_extended();
                            _clvx._initialize(ba, u5._gnamepnl(ba, "desc"), parent, "clvxx");
                            b4a.example3.customlistview customlistview1 = _clvx._customlistview;
                            customlistview1._addtextitem(_ss, Common.Null);
                            _clvx._customlistview._sv.getScrollViewInnerPanel().setColor(Colors.RGB(255, 227, 132));
                            _clvx._customlistview._sv.setColor(Colors.Cyan);
                            _img.setGravity(Gravity.CENTER);
                            _dlg._resizeheight_center();
                            _srcbmp = new CanvasWrapper.BitmapWrapper();
                            // Loaded to fit the image view, keeping the aspect ratio.
                            _srcbmp = Common.LoadBitmapResize(_dir, _filename, _img.getWidth(), _img.getHeight(), true);
                            _img.setBitmap(_srcbmp.getObject());
                            parent._centerpng_jkmy = "centerhandle1.png";
                            // draw the center marker over the sample picture
                            _c = new B4XCanvas();
                            _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _img.getObject()));
                            _charbmp = new CanvasWrapper.BitmapWrapper();
                            _charbmp.Initialize(File.getDirAssets(), parent._centerpng_jkmy);
                            _dst = new B4XCanvas.B4XRect();
                            // Marker drawn at twice its own size around the center of the view.
                            _dst.Initialize((float) (_img.getWidth() / 2.0 - _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 - _charbmp.getHeight()),
                                    (float) (_img.getWidth() / 2.0 + _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 + _charbmp.getHeight()));
                            _c.DrawBitmap(_charbmp.getObject(), _dst);
                            _img.Invalidate();
                            _btn = new ButtonWrapper();
                            Common.WaitFor("dlg_click", ba, this, null);
                            state = 26;
                            return;
                        }
                    case 5:
                        // loop until one of the bottom bar buttons is pressed
                        state = 15;
                        // The loop runs until one of the two bottom bar buttons is pressed; any
                        // other click is checked for a rotate caption and the dialog waits again.
                        if (!_btn.getText().equals("\u6838\u5bf9\u6d4b\u8bd5") && !_btn.getText().equals("\u53d6\u6d88")) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = 11;
                        if (_btn.getText().equals("\u5de6\u8f6c")) {
                            state = 10;
                        }
                        continue;
                    case 10:
                        {
                            state = 11;
                            _img.setBitmap((Bitmap) Common.Null);
                            _srcbmp = _srcbmp.Rotate(-90.0F);
                            _img.setGravity(Gravity.CENTER);
                            _img.setBitmap(_srcbmp.getObject());
                            parent._centerpng_jkmy = "centerhandle1.png";
                            _c = new B4XCanvas();
                            _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _img.getObject()));
                            _charbmp = new CanvasWrapper.BitmapWrapper();
                            _charbmp.Initialize(File.getDirAssets(), parent._centerpng_jkmy);
                            _dst = new B4XCanvas.B4XRect();
                            _dst.Initialize((float) (_img.getWidth() / 2.0 - _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 - _charbmp.getHeight()),
                                    (float) (_img.getWidth() / 2.0 + _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 + _charbmp.getHeight()));
                            _c.DrawBitmap(_charbmp.getObject(), _dst);
                            Common.DoEvents();
                            Common.Sleep(ba, this, 0);
                            state = 27;
                            return;
                        }
                    case 11:
                        state = 14;
                        if (_btn.getText().equals("\u53f3\u8f6c")) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        {
                            state = 14;
                            _img.setBitmap((Bitmap) Common.Null);
                            _srcbmp = _srcbmp.Rotate(90.0F);
                            _img.setBitmap(_srcbmp.getObject());
                            parent._centerpng_jkmy = "centerhandle1.png";
                            _c = new B4XCanvas();
                            _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _img.getObject()));
                            _charbmp = new CanvasWrapper.BitmapWrapper();
                            _charbmp.Initialize(File.getDirAssets(), parent._centerpng_jkmy);
                            _dst = new B4XCanvas.B4XRect();
                            _dst.Initialize((float) (_img.getWidth() / 2.0 - _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 - _charbmp.getHeight()),
                                    (float) (_img.getWidth() / 2.0 + _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 + _charbmp.getHeight()));
                            _c.DrawBitmap(_charbmp.getObject(), _dst);
                            Common.DoEvents();
                            Common.Sleep(ba, this, 0);
                            state = 28;
                            return;
                        }
                    case 14:
                        state = 5;
                        Common.WaitFor("dlg_click", ba, this, null);
                        state = 29;
                        return;
                    case 15:
                        state = 16;
                        // The sample is turned a quarter turn counterclockwise before analysis, as
                        // in _analysepicture.
                        _srcbmp = _srcbmp.Rotate(-90.0F);
                        new CanvasWrapper.BitmapWrapper();
                        _bmp = _srcbmp;
                        _dlg._free();
                        continue;
                    case 16:
                        state = 25;
                        if (_btn.getText().equals("\u6838\u5bf9\u6d4b\u8bd5")) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        {
                            state = 19;
                            parent._analysingpicture_jkmy = true;
                            parent._analysing_jkmy = true;
                            Common.LogImpl("72228327", "\u6d4b\u8bd5\u56fe\u72471", 0);
                            _abp = new test();
                            // The bitmap becomes YUV data and _xwcg_ffxi runs here on the UI
                            // thread, so no Thread1_Ended follows; _doanalysepicture_success shows
                            // the result.
                            byte[] yuv = test.loadYuv128_fromBitmap((Context) uxt._getcontext(ba).getObject(),
                                    _bmp.getObject());
                            _resultmsg = parent._xwcg_ffxi(parent, yuv, _bmp.getWidth(), _bmp.getHeight(),
                                    Common.Round2(parent._judgethick_jkmy, 1) * 10.0);
                            Common.LogImpl("72228332", "\u6d4b\u8bd5\u56fe\u72472" + _resultmsg, 0);
                            _rs = new Common.ResumableSubWrapper();
                            _rs = parent._doanalysepicture_success();
                            Common.WaitFor("complete", ba, this, _rs);
                            state = 30;
                            return;
                        }
                    case 19:
                        state = 24;
                        // Any status other than success shows the explanation; success shows a
                        // toast.
                        if (!_resultmsg.equals("success")) {
                            state = 21;
                            continue;
                        }
                        state = 23;
                        continue;
                    case 21:
                        state = 24;
                        Common.Msgbox(BA.ObjectToCharSequence("\u82e5A\u5b57\u4e0d\u5728\u6837\u56fe\u56fe\u7247\u4e2d\u95f4\uff0c\u5219\u65e0\u6cd5\u6b63\u5e38\u6d4b\u8bd5\u3002\u6837\u56fe\u6d4b\u8bd5\u5076\u6709\u5931\u8d25\uff0c\u4e5f\u4e0d\u5f71\u54cd\u6b63\u5e38\u4f7f\u7528\uff08\u5982\u70b9\u540d\u5361\uff09\u3002"
                                + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10))
                                + "\u2605\u91cd\u8981\u7684\u662f\uff1a\u786e\u4fdd \u4f60\u7684\u7b54\u9898\u5361 \u884c\u6570\u3001\u5217\u6570\u4e0e\u6837\u56fe\u4e00\u81f4"),
                                BA.ObjectToCharSequence("\u6837\u56fe\u6d4b\u8bd5\u8bf4\u660e"), ba);
                        continue;
                    case 23:
                        state = 24;
                        uxt._toastshow(ba, b4xpages._getnativeparent(ba, b4xpages._mainpage(ba)),
                                "\u6837\u56fe\u6d4b\u8bd5\u6210\u529f\uff0c\u8bf7\u786e\u4fdd \u4f60\u7684\u7b54\u9898\u5361 \u884c\u6570\u3001\u5217\u6570\u4e0e\u6837\u56fe\u4e00\u81f4",
                                2000);
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        state = -1;
                        Common.LogImpl("72228343", "\u6d4b\u8bd5\u56fe\u72472  over", 0);
                        // Short pause before the flags are cleared in state 31.
                        Common.Sleep(ba, this, 300);
                        state = 31;
                        return;
                    case 26:
                        state = 5;
                        _b = (ButtonWrapper) result[0];
                        _xdlg = result[1];
                        _btn = _b;
                        continue;
                    case 27:
                        state = 11;
                        _img.Invalidate();
                        continue;
                    case 28:
                        state = 14;
                        _img.Invalidate();
                        continue;
                    case 29:
                        state = 5;
                        _b = (ButtonWrapper) result[0];
                        _xdlg = result[1];
                        _btn = _b;
                        continue;
                    case 30:
                        state = 19;
                        _rstx = result[0];
                        continue;
                    case 31:
                        state = -1;
                        parent._analysing_jkmy = false;
                        parent._analysingpicture_jkmy = false;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }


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
// Only action 0, a press, starts focusing; other actions end the sub.
if (_action != 0) {
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
if (true) return;

case 6:
//C
this.state = -1;
parent._setfocusmode("auto");
parent._camera1_jkmy.AutoFocus();
// The ring animation runs on its own while this sub waits for the focus event.
parent._drawfocusanimate();
parent.__c.WaitFor("camera1_focusdone", ba, this, null);
this.state = 7;
return;

case 7:
//C
this.state = -1;
_b = (Boolean) result[0];
parent._setfocusmode("continuous-picture");
if (true) break;
}
}
}
}
    public void _camera_touch(int _action, float _x, float _y) throws Exception {
        new ResumableSub_camera_Touch(this, _action, _x, _y).resume(ba, null);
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
_permission = (String) result[0];
_result = (Boolean) result[1];
parent.__c.LogImpl("75439491","atPermissionResult,call back",0);
// CallSubDelayed runs the target after the current event finishes.
parent.__c.CallSubDelayed(ba,_callto,_eventmethod);
parent.__c.LogImpl("75439493","apperaed,call backed",0);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;
}
}
}
}
    public Common.ResumableSubWrapper _call_atpermissionresult(Object _callto, String _eventmethod) throws Exception {
        ResumableSub_call_atPermissionResult rsub = new ResumableSub_call_atPermissionResult(this, _callto, _eventmethod);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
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
    public Common.ResumableSubWrapper _call_atforegroundevent(Object _callto, String _eventmethod) throws Exception {
        ResumableSub_call_atForegroundEvent rsub = new ResumableSub_call_atForegroundEvent(this, _callto, _eventmethod);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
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
    public Common.ResumableSubWrapper _call_atbackgroundevent(Object _callto, String _eventmethod) throws Exception {
        ResumableSub_call_atBackgroundEvent rsub = new ResumableSub_call_atBackgroundEvent(this, _callto, _eventmethod);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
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
    public Common.ResumableSubWrapper _call_atappearevent(Object _callto, String _eventmethod) throws Exception {
        ResumableSub_call_atAppearEvent rsub = new ResumableSub_call_atAppearEvent(this, _callto, _eventmethod);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }


	// Handles a click on one of the form's buttons, dispatching on the button caption.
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
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_b = new ButtonWrapper();
						// Sender is the clicked button; its caption drives all the branches below.
						_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent.__c.Sender(ba));
						parent.__c.LogImpl("72686978", _b.getText(), 0);
						continue;

					// "save record"
					case 1:
						state = 63;
						if (_b.getText().equals("\u4fdd\u5b58\u8bb0\u5f55")) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 9;
						if (!parent._cursavedata.IsInitialized) {
							state = 6;
						}
						continue;
					case 6:
						state = 9;
						parent._cursavedata.Initialize();
						continue;
					case 9:
						state = 10;
						continue;
					case 10:
						state = 15;
						if (!parent._lastsavedata.IsInitialized) {
							state = 12;
						}
						continue;
					case 12:
						state = 15;
						parent._lastsavedata.Initialize();
						continue;
					case 15:
						state = 16;
						continue;
					case 16:
						state = 21;
						if (!parent._lastsavenolist.IsInitialized()) {
							state = 18;
						}
						continue;
					case 18:
						state = 21;
						parent._lastsavenolist.Initialize();
						continue;
					case 21:
						state = 22;
						continue;
					case 22:
						state = 25;
						if (parent._cursavedata == null) {
							state = 24;
						}
						continue;
					case 24:
						state = 25;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba), "\u65e0\u53ef\u4fdd\u5b58\u7684\u6570\u636e", 600);
						return;
					case 25:
						state = 26;
						parent.__c.LogImpl("72686987", BA.NumberToString(111), 0);
						parent.__c.LogImpl("72686988",
								BA.NumberToString(parent._cursavedata.tick)
								+ BA.NumberToString(parent._lastsavedata.tick), 0);
						parent.__c.LogImpl("72686989", BA.NumberToString(222), 0);
						continue;
					case 26:
						state = 50;
						// Equal ticks mean this record was saved already or, when the tick is 0,
						// that nothing was read yet.
						if (parent._cursavedata.tick == parent._lastsavedata.tick) {
							state = 28;
							continue;
						}
						// Same content with a new tick means the same sheet was read again: ask
						// unless prompting was turned off.
						if (parent._savedataisequal(parent._cursavedata, parent._lastsavedata)) {
							state = 34;
							continue;
						}
						state = 49;
						continue;
					case 28:
						state = 29;
						continue;
					case 29:
						state = 32;
						if (parent._cursavedata.tick == 0L) {
							state = 31;
						}
						continue;
					case 31:
						state = 32;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba), "\u6682\u65e0\u6570\u636e", 800);
						return;
					case 32:
						state = 50;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba),
								"\u6b64\u6570\u636e\u5df2\u4fdd\u5b58\u8fc7\uff0c\u65e0\u9700\u91cd\u590d\u4fdd\u5b58",
								800);
						return;
					case 34:
						state = 35;
						continue;
					case 35:
						state = 47;
						if (!parent._nothint_whendataduplicated) {
							state = 37;
						}
						continue;
					case 37:
						{
							state = 38;
							CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
									new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null);
							// Buttons are given as positive, cancel and negative: positive saves,
							// the cancel slot saves and turns off further prompts, negative
							// returns without saving.
							parent.__c.Msgbox2Async(BA.ObjectToCharSequence("\u4e0e\u4e0a\u4e00\u6570\u636e\u91cd\u590d,\u662f\u5426\u4fdd\u5b58?"),
									BA.ObjectToCharSequence("\u6ce8\u610f"), "\u4fdd\u5b58", "\u662f,\u4e0d\u518d\u63d0\u793a",
									"\u53d6\u6d88", noIcon, ba, false);
							parent.__c.WaitFor("msgbox_result", ba, this, null);
							state = 166;
							return;
						}
					case 38:
						state = 41;
						if (_result == DialogResponse.CANCEL) {
							state = 40;
						}
						continue;
					case 40:
						state = 41;
						parent._nothint_whendataduplicated = true;
						continue;
					case 41:
						state = 46;
						if (_result == DialogResponse.NEGATIVE) {
							state = 43;
						}
						continue;
					case 43:
						state = 46;
						return;
					case 46:
						state = 47;
						continue;
					case 47:
						state = 50;
						continue;
					case 49:
						state = 50;
						parent.__c.LogImpl("72687011", "\u4e0d\u76f8\u7b49", 0);
						continue;
					case 50:
						state = 51;
						parent.__c.LogImpl("72687014", BA.NumberToString(1), 0);
						parent._savedatalog(parent._cursavedata);
						parent.__c.LogImpl("72687016", BA.NumberToString(12), 0);
						parent._savedatalog(parent._lastsavedata);
						parent.__c.LogImpl("72687018", BA.NumberToString(13), 0);
						continue;
					case 51:
						state = 56;
						if (!parent._userfilelist_jkmy.IsInitialized()) {
							state = 53;
						}
						continue;
					case 53:
						state = 56;
						parent._userfilelist_jkmy.Initialize();
						continue;
					case 56:
						state = 57;
						// Re-read before each save, so numbering without a test number follows the
						// files now present.
						parent._userfilelist_jkmy = parent._pub._getfilelist_jkmy(ba,
								parent._cursavedata.curPaperRecordPath, ".ini");
						parent.__c.LogImpl("72687023", BA.NumberToString(14), 0);
						continue;
					case 57:
						state = 62;
						if (!parent._cursavedata.testNo.equals("")) {
							state = 59;
							continue;
						}
						state = 61;
						continue;
					case 59:
						state = 62;
						parent.__c.LogImpl("72687026", BA.NumberToString(141), 0);
						// the record is numbered by its test number; undo takes the number from _saveno
						_saveno = parent._cursavedata.testNo;
						parent._saveuserdata(_saveno, parent._cursavedata);
						parent.__c.LogImpl("72687028", BA.NumberToString(142), 0);
						continue;
					case 61:
						state = 62;
						parent.__c.LogImpl("72687030", BA.NumberToString(143), 0);
						// Without a test number the record is numbered after the files already saved
						_saveno = BA.NumberToString(parent._userfilelist_jkmy.getSize() + 1);
						parent._saveuserdata(_saveno, parent._cursavedata);
						continue;
					case 62:
						state = 63;
						// The number is pushed for undo and the record copied for the duplicate
						// checks.
						parent._lastsavenolist.Add(_saveno);
						parent._savedatacopy(parent._cursavedata, parent._lastsavedata);
						// Ends the current result overlay early.
						parent._stepdesplayexit = true;
						// 500 ms lockout against a double tap.
						parent._disablebutton(_b, 500);
						continue;

					// "undo"
					case 63:
						state = 86;
						if (_b.getText().equals("\u64a4\u9500")) {
							state = 65;
						}
						continue;
					case 65:
						state = 66;
						continue;
					case 66:
						state = 71;
						if (!parent._lastsavenolist.IsInitialized()) {
							state = 68;
						}
						continue;
					case 68:
						state = 71;
						parent._lastsavenolist.Initialize();
						continue;
					case 71:
						state = 72;
						continue;
					case 72:
						state = 75;
						if (parent._lastsavenolist.getSize() == 0) {
							state = 74;
						}
						continue;
					case 74:
						state = 75;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba), "\u65e0\u53ef\u64a4\u9500", 1000);
						return;
					case 75:
						state = 76;
						_lastsaveno = "";
						// Undo works on the newest saved number only.
						_lastsaveno = BA.ObjectToString(parent._lastsavenolist.Get(parent._lastsavenolist.getSize() - 1));
						continue;
					case 76:
						state = 85;
						if (File.Exists(parent._cursavedata.curPaperRecordPath,
								parent._cursavedata.curPaperRecordDirName + "_" + _lastsaveno + "_.ini")) {
							state = 78;
							continue;
						}
						state = 84;
						continue;
					case 78:
						{
							state = 79;
							CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
									new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null);
							parent.__c.Msgbox2Async(BA.ObjectToCharSequence("\u786e\u5b9a\u8981\u64a4\u9500"
									+ _lastsaveno + "\u8bb0\u5f55\u5417\uff1f"),
									BA.ObjectToCharSequence("\u6ce8\u610f"), "\u786e\u5b9a", "", "\u53d6\u6d88", noIcon, ba,
									false);
							parent.__c.WaitFor("msgbox_result", ba, this, null);
							state = 167;
							return;
						}
					case 79:
						state = 82;
						// Only the positive answer deletes; otherwise the number stays on the
						// list.
						if (_result == DialogResponse.POSITIVE) {
							state = 81;
						}
						continue;
					case 81:
						state = 82;
						File.Delete(parent._cursavedata.curPaperRecordPath,
								parent._cursavedata.curPaperRecordDirName + "_" + _lastsaveno + "_.ini");
						parent._lastsavenolist.RemoveAt(parent._lastsavenolist.getSize() - 1);
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba), _lastsaveno + "\u8bb0\u5f55\u5df2\u64a4\u9500",
								1000);
						parent._stepdesplayexit = true;
						parent._disablebutton(_b, 500);
						continue;
					case 82:
						state = 85;
						continue;
					case 84:
						state = 85;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba),
								"\u4e0d\u5b58\u7740\u7684\u8bb0\u5f55" + _lastsaveno, 1000);
						// A record whose file is gone is dropped from the list with a toast.
						parent._lastsavenolist.RemoveAt(parent._lastsavenolist.getSize() - 1);
						continue;
					case 85:
						state = 86;
						continue;

					// "delay"
					case 86:
						state = 89;
						if (_b.getText().contains("\u5ef6\u65f6")) {
							state = 88;
						}
						continue;
					case 88:
						state = 89;
						// Menu items are handled by _delaybtnmenu_click through the delaybtnmenu
						// prefix.
						parent._pub._showpopmenu(ba, parent, _b,
								"\u5ef6\u65f6:1s,\u5ef6\u65f6:2s,\u5ef6\u65f6:3s,\u5ef6\u65f6:4s,\u5ef6\u65f6:5s",
								parent._containerouter_jkmy, "delaybtnmenu");
						continue;

					// "album"
					case 89:
						state = 92;
						if (_b.getText().contains("\u76f8\u518c")) {
							state = 91;
						}
						continue;
					case 91:
						state = 92;
						// The single album entry reaches _exammenuitem_click through the
						// exammenuitem prefix.
						parent._pub._showpopmenu(ba, parent, _b, "\u7cfb\u7edf\u76f8\u518c", parent._containerouter_jkmy,
								"exammenuitem");
						return;

					// "settings"
					case 92:
						state = 95;
						if (_b.getText().equals("\u8bbe\u7f6e")) {
							state = 94;
						}
						continue;
					case 94:
						state = 95;
						// Settings without forcing the cfg0 box.
						parent._dosetting(false);
						continue;

					// "marking tips": shows an image from the assets in a modal dialog
					case 95:
						state = 102;
						if (_b.getText().contains("\u9605\u5377\u6280\u5de7")) {
							state = 97;
						}
						continue;
					case 97:
						state = 98;
						_cardimgfile_jkmy = "alert.jpg";
						_tmpimg_jkmy = new ImageViewWrapper();
						_tmpimg_jkmy.Initialize(ba, "");
						_bdg_jkmy = new InputDialog.CustomDialog2();
						_w = parent._root_jkmy.getWidth();
						// The width is used for both sides, giving a square image area.
						_h = parent._root_jkmy.getWidth();
						_bdg_jkmy.AddView(_tmpimg_jkmy.getObject(), _w, _h);
						_bd = new BitmapDrawable();
						_bd = _tmpimg_jkmy.SetBackgroundImageNew(parent.__c.LoadBitmapResize(File.getDirAssets(),
								_cardimgfile_jkmy, _tmpimg_jkmy.getWidth(), _tmpimg_jkmy.getHeight(), true).getObject());
						_bd.setGravity(Gravity.CENTER);
						_bdg_jkmy.Show("\u9605\u5377\u6280\u5de7", "\u786e\u5b9a", "", "", ba,
								parent.__c.LoadBitmap(File.getDirAssets(), "yes.png").getObject());
						continue;
					case 98:
						state = 101;
						// A cancel answer shows the dialog again; any other answer ends the click.
						if (_bdg_jkmy.getResponse() == DialogResponse.CANCEL) {
							state = 100;
						}
						continue;
					case 100:
						state = 98;
						_bdg_jkmy.Show("\u9605\u5377\u6280\u5de7", "\u786e\u5b9a", "", "", ba,
								parent.__c.LoadBitmap(File.getDirAssets(), "yes.png").getObject());
						continue;
					case 101:
						state = 102;
						return;

					case 102:
						state = 105;
						if (_b.getText().equals("read")) {
							state = 104;
						}
						continue;
					case 104:
						state = 105;
						parent._doread_jkmy = true;
						return;
					case 105:
						state = 108;
						if (_b.getText().equals("stop")) {
							state = 107;
						}
						continue;
					case 107:
						state = 108;
						parent._doread_jkmy = false;
						return;
					case 108:
						state = 111;
						if (_b.getText().equals("stop")) {
							state = 110;
						}
						continue;
					case 110:
						state = 111;
						parent._doread_jkmy = false;
						return;
					case 111:
						state = 114;
						if (_b.getText().equals("close")) {
							state = 113;
						}
						continue;
					case 113:
						state = 114;
						// Matches the text registered by _uicreate.
						parent._uf._unreg(ba, "fxfgggggghh1111113");
						parent._b4xpages._showpageandremovepreviouspages(ba, "MainPage");
						return;

					// "set name list": only allowed when the app signature matches
					case 114:
						state = 129;
						if (_b.getText().contains("\u8bbe\u7f6e\u540d\u5355")) {
							state = 116;
						}
						continue;
					case 116:
						state = 117;
						parent.__c.LogImpl("72687153", "aaaaaaaaaaaaaaaaaaaaaaaa", 0);
						continue;
					case 117:
						state = 122;
						// Continues only when pub's signature hash equals the fixed value;
						// otherwise the click does nothing.
						if (!parent._pub._getsignaturehash_jkmy(ba)
								.equals("80:96:36:92:66:3B:09:B8:D1:F2:AC:7C:CB:34:62:A6:68:CE:9D:0F")) {
							state = 119;
						}
						continue;
					case 119:
						state = 122;
						return;
					case 122:
						state = 123;
						// Shows the name page, then waits for this page's appear event to reopen
						// the camera in state 168.
						parent._b4xpages._showpage(ba, "namepage");
						parent._b4xpages._mainpage(ba)._namepage._createui("namemanager");
						parent.__c.LogImpl("72687160", "bbbbbbbbbbbbbbbbbbbb", 0);
						parent.__c.WaitFor("b4xpage_appear", ba, this, null);
						state = 168;
						return;
					case 123:
						state = 128;
						if (parent._trdlock_jkmy.IsInitialized()) {
							if (parent._trdlock_jkmy.getLockState()) {
								state = 125;
							}
						}
						continue;
					case 125:
						state = 128;
						parent._trdlock_jkmy.Unlock();
						continue;
					case 128:
						state = 129;
						parent._disappeared_jkmy = false;
						// The caption shows the size of the loaded name list.
						_b.setText(BA.ObjectToCharSequence("\u8bbe\u7f6e\u540d\u5355:"
								+ BA.NumberToString(parent._pub._nonamelist_jkmy.getSize())));
						continue;

					case 129:
						state = 132;
						if (_b.getText().contains("\u5224\u9009\u6807\u51c6")) {
							state = 131;
						}
						continue;
					case 131:
						state = 132;
						// The threshold dialog writes into the clicked button.
						parent._judgethickset(_b);
						continue;

					// "usage problems": dialog listing common scanning problems
					case 132:
						state = 149;
						if (_b.getText().contains("\u4f7f\u7528\u95ee\u9898")) {
							state = 134;
						}
						continue;
					case 134:
						state = 135;
						parent.__c.LogImpl("72687175", _b.getText() + " clicked", 0);
						_dlg = new uidialog();
						_dlg._initialize(ba, parent, "dlg_click");
						_dlg._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
								(ViewGroup) parent._uxt._getactivity_aspanel(ba).getObject()),
								parent.__c.DipToCurrent(999999), 0.95F, 0.5F);
						_dlg._add2_titlebar("\u5e38\u89c1\u95ee\u9898", "", "");
						_dlg._add3_clientpanel_bottombar("\u6838\u5bf9\u9898\u5361,\u5df2\u68c0\u67e5\u4e0a\u8ff0\u95ee\u9898");
						_dlg._showwithcorner();
						parent._u1._pnladdrow_stringdesc(ba, (int) Double.parseDouble("-1"),
								"5dip:pnl,,;-1:lbl@xhintlbl,,,;5dip:pnl,,;");
						parent._u1._pnladdrowover_fillto(ba, _dlg._clientpanel);
						_lbl = new LabelWrapper();
						_lbl = parent._u1._glbl(ba, "xhintlbl");
						_cs = new CSBuilder();
						_cs.Initialize().Color(Colors.Gray);
						_cs.Size(16);
						_cs.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_NORMAL"));
						_cs.Color(Colors.Magenta);
						_cs.Color(Colors.Magenta).Append(BA.ObjectToCharSequence("1.\u2605\u53cd\u5149\u5f71\u54cd\u6700\u5927\uff0c\u5efa\u8bae\u660f\u6697\u73af\u5883,\u5173\u706f\u8f83\u597d;\n"));
						_cs.Color(Colors.Magenta).Append(BA.ObjectToCharSequence("2.\u2605\u5370\u5236\u7684\u7b54\u9898\u5361\u4e0e\u624b\u673a\u4e0a\u7684\u4e0d\u4e00\u81f4\uff0c\u5efa\u8bae\u6570\u4e00\u6570\u884c\u6570\u3001\u5217\u6570;\n"));
						_cs.Color(Colors.Blue).Append(BA.ObjectToCharSequence("3.\u52fe\u9009[\u8bbe\u7f6e]\u7b2c1\u9879\uff0c\u6548\u679c\u66f4\u597d;\n"));
						_cs.Color(Colors.Blue).Append(BA.ObjectToCharSequence("4.\u5370\u5237\u8d28\u91cf\u5dee,\u8fb9\u6846\u4e0d\u5b8c\u6574,\u586b\u6d82\u592a\u6de1;\n"));
						_cs.Color(Colors.Blue).Append(BA.ObjectToCharSequence("5.\u9898\u5361\u4e0eA\u5b57\u6bcd\u65b9\u5411\u4e00\u81f4,\u624b\u673a\u5c3d\u91cf\u653e\u5e73,\u8c03\u6574\u8ddd\u79bb;\n"));
						_cs.Color(Colors.Blue).Append(BA.ObjectToCharSequence("6.\u586b\u6d82\u4ee5\u9ed1\u8272\u957f\u65b9\u5757\u6700\u4f73\uff0c\u975e2B\u94c5\u7b14\u586b\u6d82\u6613\u53cd\u5149\uff0c\u5e73\u65f6\u7ec3\u4e60,\u53ef\u7528\u6c34\u7b14/\u8bb0\u53f7\u7b14,\u4fee\u6b63\u5e16/\u6db2 \u6548\u679c\u66f4\u4f73\n"));
						_cs.Color(Colors.Magenta).Append(BA.ObjectToCharSequence("\u591a\u6b21\u626b\u63cf,\u4ee5\u770b\u4e0d\u89c1\u7ea2\u8272\u4e3a\u6700\u6b63\u786e,\u8986\u76d6\u524d\u9762\u7ed3\u679c\n"));
						_cs.PopAll();
						_lbl.setText(BA.ObjectToCharSequence(_cs.getObject()));
						_cs.EnableClickEvents(_lbl.getObject());
						_btntxt = "";
						parent.__c.WaitFor("dlg_click", ba, this, null);
						state = 169;
						return;
					case 135:
						state = 140;
						// _b now holds the dialog button returned by dlg_click, so these tests
						// read the dialog captions.
						if (_b.getText().equals("\u5df2\u68c0\u67e5\u4e0a\u8ff0\u95ee\u9898")) {
							state = 137;
						}
						continue;
					case 137:
						state = 140;
						_dlg._free();
						continue;
					case 140:
						state = 141;
						continue;
					case 141:
						state = 148;
						if (_b.getText().equals("\u6838\u5bf9\u9898\u5361")) {
							state = 143;
						}
						continue;
					case 143:
						state = 144;
						_dlg._free();
						_cardimgfile_jkmy = parent._card_configfilename_noext_jkmy + ".png";
						continue;
					case 144:
						state = 147;
						// The card sample test needs the card image under pub._carddir.
						if (!File.Exists(parent._pub._carddir, _cardimgfile_jkmy)) {
							state = 146;
						}
						continue;
					case 146:
						state = 147;
						parent._fn._msg(ba, "\u7b54\u9898\u5361\u4e0d\u5b58\u57284!");
						_dlg._free();
						return;
					case 147:
						state = 148;
						_rs = new Common.ResumableSubWrapper();
						// Waits for the sample test to finish before freeing the dialog in state
						// 148.
						_rs = parent._checkpapercared_isright(parent._pub._carddir, _cardimgfile_jkmy);
						parent.__c.WaitFor("complete", ba, this, _rs);
						state = 170;
						return;
					case 148:
						state = 149;
						_dlg._free();
						continue;

					// "view scan result"
					case 149:
						state = 162;
						if (_b.getText().equals("\u67e5\u770b\u626b\u63cf\u7ed3\u679c")) {
							state = 151;
						}
						continue;
					case 151:
						state = 152;
						continue;
					case 152:
						state = 155;
						if (!parent._canviewanswer_jkmy) {
							state = 154;
						}
						continue;
					case 154:
						state = 155;
						parent._fn._msg(ba, "\u6682\u65e0\u626b\u63cf\u7ed3\u679c");
						return;
					case 155:
						state = 156;
						// Re-parses the last output so the message shows the current sheet.
						parent._answeranalyse();
						_testno2_jkmy = "";
						_testno_jkmy = parent._mypubfunctions._rd.GetOutPut("TestNo").trim();
						continue;
					case 156:
						state = 161;
						if (!_testno_jkmy.equals("")) {
							state = 158;
							continue;
						}
						state = 160;
						continue;
					case 158:
						state = 161;
						_testno2_jkmy = "\u8003\u53f7" + parent._mypubfunctions._rd.GetOutPut("TestNo");
						continue;
					case 160:
						state = 161;
						_testno2_jkmy = "\u65e0\u8003\u53f7";
						continue;
					case 161:
						state = 162;
						_lst = new List();
						_lst = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) parent._answeranalysemp.Get("scoredetaillist"));
						// The message body is simpledesc; the title gives the test number, the
						// question count and the total.
						parent.__c.Msgbox(BA.ObjectToCharSequence(""
								+ BA.ObjectToString(parent._answeranalysemp.Get("simpledesc"))),
								BA.ObjectToCharSequence(_testno2_jkmy + ", \u5171"
								+ BA.NumberToString(_lst.getSize()) + "\u9898 , \u5f97\u5206"
								+ BA.ObjectToString(parent._answeranalysemp.Get("totalscore"))), ba);
						return;

					// "exit marking"
					case 162:
						state = 165;
						if (_b.getText().equals("\u9000\u51fa\u9605\u5377")) {
							state = 164;
						}
						continue;
					case 164:
						state = 165;
						// Started without waiting.
						parent._doexitreadpaper_jkmy();
						continue;
					case 165:
						state = -1;
						continue;

					// resume points after the awaited events
					case 166:
						state = 38;
						_result = (Integer) os[0];
						continue;
					case 167:
						state = 79;
						_result = (Integer) os[0];
						continue;
					case 168:
						state = 123;
						parent.__c.LogImpl("72687163", "*sjfx***************** B4XPage_Appear ******************", 0);
						// Back from the name page: the camera is opened again and marked open.
						parent._camera1_jkmy.Initialize(ba, parent._containerinner_jkmy.getObject(), "Camera1");
						parent._cameraisreleased = false;
						continue;
					case 169:
						state = 135;
						_b = (ButtonWrapper) os[0];
						_xdlg = os[1];
						continue;
					case 170:
						state = 148;
						_rstx = os[0];
						continue;
					default:
						continue;
				}
			}
		}
}
	public void _btn_click() throws Exception {
		new ResumableSub_btn_click(this).resume(ba, null);
	}
	public u1 _u1 = null;
	public fn _fn = null;
    /**
     * Starts the exit dialog and completes with false, so the request itself does not close the
     * page; the exit sub closes it after confirmation.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(sjfxform parent) {
            this.parent = parent;
        }
        sjfxform parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;
                        pub.hideToast(ba);
                        Common.LogImpl("75177346", "key press B4XPage_CloseRequest222", 0);
                        // started without waiting for it to complete
                        parent._doexitreadpaper_jkmy();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                }
            }
        }
    }
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
    public u3 _u3 = null;

/**
 * Preview dialog for an album or asset picture with rotate buttons; OK turns it into YUV data and
 * starts Thread1, so the result follows the camera path through Thread1_Ended.
 */
public static class ResumableSub_analysePicture extends BA.ResumableSub {
  public ResumableSub_analysePicture(sjfxform parent,String dir,String filename) {
this.parent = parent;
this._dir = dir;
this._filename = filename;
}
sjfxform parent;
String _dir;
String _filename;
uidialog _dlg = null;
ImageViewWrapper _img = null;
CanvasWrapper.BitmapWrapper _srcbmp = null;
B4XCanvas _c = null;
CanvasWrapper.BitmapWrapper _charbmp = null;
B4XCanvas.B4XRect _dst = null;
ButtonWrapper _btn = null;
ButtonWrapper _b = null;
Object _xdlg = null;
CanvasWrapper.BitmapWrapper _bmp = null;
Object[] _args_jkmy = null;
test _abp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
this.state = 1;
// Set when the dialog opens, so camera frames stop at once.
parent._analysing_jkmy = true;
_dlg = new uidialog();
_dlg._initialize(ba,parent,"dlg_click");
_dlg._add1_maskandcontainer((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject()))),Common.DipToCurrent(999999),0.9F,0.8F);
_dlg._add2_titlebar("图片预览","","");
_dlg._add3_clientpanel_bottombar("取消,确定");
_dlg._showwithcorner();
_img = new ImageViewWrapper();
_img.Initialize(ba,"");
// three rows: image, hint label, rotate buttons
u3._col_add_nrowpanels(ba,_dlg._clientpanel,0,0,-1,new int[]{-1,Common.DipToCurrent(70),Common.DipToCurrent(50)});
u3._row_add_ncolviewsx(ba,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(u3._atrow(ba,0)))),0,0,-1,new Object[]{_img.getObject(),-1});
u3._row_add_ncolviewsx(ba,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(u3._atrow(ba,1)))),0,0,-1,new Object[]{"lbl@,f,A字标记需要在主矩形中间，且图片方向正确，答题卡设置也要一致！，",-1});
// The rotate buttons raise the dialog's click event, which the loop below handles by caption.
u3._row_add_ncolviewsx(ba,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(u3._atrow(ba,2)))),0,0,-1,new Object[]{"pnl@,evt,,",-1,_dlg._createbtn_with_innerevent("左转").getObject(),Common.DipToCurrent(60),_dlg._createbtn_with_innerevent("右转").getObject(),Common.DipToCurrent(60),"pnl,evt,,",-1});
_img.setGravity(Gravity.CENTER);
_dlg._resizeheight_center();
_srcbmp = new CanvasWrapper.BitmapWrapper();
// Loaded to fit the view, keeping the aspect ratio.
_srcbmp = Common.LoadBitmapResize(_dir,_filename,_img.getWidth(),_img.getHeight(),true);
_img.setBitmap(_srcbmp.getObject());
parent._centerpng_jkmy = "centerhandle1.png";
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _img.getObject())));
_charbmp = new CanvasWrapper.BitmapWrapper();
_charbmp.Initialize(File.getDirAssets(),parent._centerpng_jkmy);
// center marker drawn over the middle of the image
_dst = new B4XCanvas.B4XRect();
_dst.Initialize((float) (_img.getWidth()/(double)2-_charbmp.getWidth()),(float) (_img.getHeight()/(double)2-_charbmp.getHeight()),(float) (_img.getWidth()/(double)2+_charbmp.getWidth()),(float) (_img.getHeight()/(double)2+_charbmp.getHeight()));
_c.DrawBitmap(_charbmp.getObject(),_dst);
_img.Invalidate();
_btn = new ButtonWrapper();
Common.WaitFor("dlg_click", ba, this, null);
this.state = 15;
return;
case 15:
this.state = 1;
_b = (ButtonWrapper) result[0];
_xdlg = result[1];
_btn = _b;
if (true) break;

case 1:
// loop until OK or Cancel is pressed
this.state = 11;
if (!_btn.getText().equals("确定") && !_btn.getText().equals("取消")) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// Each rotate turns the stored bitmap and redraws the marker on the new image.
if (_btn.getText().equals("左转")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_img.setBitmap((Bitmap) (Common.Null));
_srcbmp = _srcbmp.Rotate(-90.0F);
_img.setGravity(Gravity.CENTER);
_img.setBitmap(_srcbmp.getObject());
parent._centerpng_jkmy = "centerhandle1.png";
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _img.getObject())));
_charbmp = new CanvasWrapper.BitmapWrapper();
_charbmp.Initialize(File.getDirAssets(),parent._centerpng_jkmy);
_dst = new B4XCanvas.B4XRect();
_dst.Initialize((float) (_img.getWidth()/(double)2-_charbmp.getWidth()),(float) (_img.getHeight()/(double)2-_charbmp.getHeight()),(float) (_img.getWidth()/(double)2+_charbmp.getWidth()),(float) (_img.getHeight()/(double)2+_charbmp.getHeight()));
_c.DrawBitmap(_charbmp.getObject(),_dst);
Common.DoEvents();
Common.Sleep(ba,this,0);
this.state = 16;
return;
case 16:
this.state = 7;
_img.Invalidate();
if (true) break;

case 7:
this.state = 10;
if (_btn.getText().equals("右转")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_img.setBitmap((Bitmap) (Common.Null));
_srcbmp = _srcbmp.Rotate(90.0F);
_img.setBitmap(_srcbmp.getObject());
parent._centerpng_jkmy = "centerhandle1.png";
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _img.getObject())));
_charbmp = new CanvasWrapper.BitmapWrapper();
_charbmp.Initialize(File.getDirAssets(),parent._centerpng_jkmy);
_dst = new B4XCanvas.B4XRect();
_dst.Initialize((float) (_img.getWidth()/(double)2-_charbmp.getWidth()),(float) (_img.getHeight()/(double)2-_charbmp.getHeight()),(float) (_img.getWidth()/(double)2+_charbmp.getWidth()),(float) (_img.getHeight()/(double)2+_charbmp.getHeight()));
_c.DrawBitmap(_charbmp.getObject(),_dst);
Common.DoEvents();
Common.Sleep(ba,this,0);
this.state = 17;
return;
case 17:
this.state = 10;
_img.Invalidate();
if (true) break;

case 10:
this.state = 1;
Common.WaitFor("dlg_click", ba, this, null);
this.state = 18;
return;
case 18:
this.state = 1;
_b = (ButtonWrapper) result[0];
_xdlg = result[1];
_btn = _b;
if (true) break;

case 11:
this.state = 14;
if (_btn.getText().equals("确定")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// A quarter turn counterclockwise before conversion, same as the card sample test.
_srcbmp = _srcbmp.Rotate(-90.0F);
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"图片分析中...",500);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = _srcbmp;
// The busy flag stays set until Thread1_Ended clears it.
parent._analysing_jkmy = true;
_img.RemoveView();
_dlg._free();
_args_jkmy = new Object[5];
{
int count = _args_jkmy.length;
// Placeholders; all five are replaced below.
for (int i = 0;i < count;i++) {
_args_jkmy[i] = new Object();
}
}
_abp = new test();
// arguments for the background analysis: owner, image data, width, height, thickness
_args_jkmy[0] = parent;
_args_jkmy[1] = test.loadYuv128_fromBitmap((Context) uxt._getcontext(ba).getObject(),_bmp.getObject());
_args_jkmy[2] = _bmp.getWidth();
_args_jkmy[3] = _bmp.getHeight();
_args_jkmy[4] = Common.Round2(parent._judgethick_jkmy,1)*10.0;
// Thread1_Ended handles the result as for a camera frame, including saving when the pause toggle
// is off.
parent._thread1_jkmy.Start(parent,"xwcg_ffxi",_args_jkmy);
if (true) break;

case 14:
this.state = -1;
_dlg._free();
// Cancel clears the busy flag; after OK the thread end clears it.
if (!_btn.getText().equals("确定")) {
parent._analysing_jkmy = false;
}
Common.Sleep(ba,this,300);
this.state = 19;
return;
case 19:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void _analysepicture(String _dir,String _filename) throws Exception{
new ResumableSub_analysePicture(this,_dir,_filename).resume(ba, null);
}
    public static class _tcardinfo_jkmy {
        public boolean IsInitialized;
        public String cardCfgNoExtFName_jkmy;
        public int testNoCount_jkmy;
        public int questionCount_jkmy;
        public anywheresoftware.b4a.objects.collections.List noList_jkmy;
        public String content_jkmy;
        public void Initialize() {
            IsInitialized = true;
            cardCfgNoExtFName_jkmy = "";
            testNoCount_jkmy = 0;
            questionCount_jkmy = 0;
            noList_jkmy = new anywheresoftware.b4a.objects.collections.List();
            content_jkmy = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    public static class _tscorecompare {
        public boolean IsInitialized;
        public String stuno;
        public float score;
        public anywheresoftware.b4a.objects.collections.List answerlist;
        public void Initialize() {
            IsInitialized = true;
            stuno = "";
            score = 0.0F;
            answerlist = new anywheresoftware.b4a.objects.collections.List();
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public com.calnefen.paperReader.jstr _jstr = null;
public com.calnefen.paperReader.myfunctions _myfunctions = null;
/**
 * Prepares a reading session: resets the session flags and buttons, loads the threshold and the
 * name list, builds the question number list from the card file, opens the settings with cfg0
 * forced, then runs the card sample test if the card image exists.
 */
public static class ResumableSub_alertHint extends BA.ResumableSub {
public ResumableSub_alertHint(com.calnefen.paperReader.sjfxform parent) {
this.parent = parent;
}
com.calnefen.paperReader.sjfxform parent;
anywheresoftware.b4a.objects.drawable.ColorDrawable bgDrawable = null;
String _cfgcontent_jkmy = "";
int index = 0;
int _sid_jkmy = 0;
String[] _arr_jkmy = null;
String[] rangeParts = null;
int _fromnum_jkmy = 0;
int _endnum_jkmy = 0;
int subIndex = 0;
int step1;
int limit1;
int step2;
int limit2;
int step3;
int limit3;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper rs = null;
Object rsResult = null;
String _cardimgfile_jkmy = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
parent._isfirstreadanalyse = anywheresoftware.b4a.keywords.Common.True;
parent._stepdelaysecond = (int) (2);
// Starts unchecked, so results are saved on their own when a test number is read.
parent._pausebtn_jkmy.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._pausebtn_jkmy.setTextOff(BA.ObjectToCharSequence("\u8fde\u7eed*/\u5355\u5361"));
parent._pausebtn_jkmy.setTextOn(BA.ObjectToCharSequence("\u8fde\u7eed/\u5355\u5361*"));
parent._hintlbl_jkmy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// Threshold loaded and shown on the threshold button.
parent._judgethickread(parent._thickbtn_jkmy);
 if (true) break;

case 1:
//if
this.state = 4;
// The name list is read from the project folder when present; otherwise pub keeps whatever it
// held.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._projectdir_jkmy,"nonamelist.map")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._pub._nonamelist_jkmy = anywheresoftware.b4a.keywords.Common.File.ReadMap(parent._pub._projectdir_jkmy,"nonamelist.map");
 if (true) break;

case 4:
//C
this.state = 5;
parent._btnskill.setText(BA.ObjectToCharSequence("\u8bbe\u7f6e\u540d\u5355:"+BA.NumberToString(parent._pub._nonamelist_jkmy.getSize())));
parent._hintlbl_jkmy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
bgDrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
bgDrawable.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._historyfilename_jkmy = parent._papername_jkmy+"\u9605\u5377\u5206\u6790.txt";
// The card text is flattened: CR and LF removed and $ put in front before the column and the
// nolist value are extracted.
_cfgcontent_jkmy = parent._pub._loadcardtxt(ba,parent._card_configfilename_noext_jkmy+".txt");
_cfgcontent_jkmy = _cfgcontent_jkmy.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
_cfgcontent_jkmy = _cfgcontent_jkmy.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"");
_cfgcontent_jkmy = "$"+_cfgcontent_jkmy;
_cfgcontent_jkmy = parent._jstr._getcol_jkmy(ba,_cfgcontent_jkmy,"<!>",(int) (1));
_cfgcontent_jkmy = parent._jstr._getvaluefromlist_jkmy(ba,_cfgcontent_jkmy,"nolist",";","~","");
if (true) break;

case 5:
//if
// No "nolist" value: numbers 1 to 200; otherwise the listed "from-to" ranges separated by commas
this.state = 22;
if (_cfgcontent_jkmy.trim().equals("")) { 
this.state = 7;
}else {
this.state = 13;
}if (true) break;

case 7:
//C
this.state = 8;
if (true) break;

case 8:
//for
this.state = 11;
step1 = 1;
limit1 = (int) (200);
index = (int) (1);
this.state = 27;
if (true) break;

case 10:
//C
this.state = 28;
// Appended, not replaced: only _uicreate clears the list.
parent._nolst_jkmy.Add((Object)(index));
 if (true) break;

case 11:
//C
this.state = 22;
 if (true) break;

case 13:
//C
this.state = 14;
_sid_jkmy = (int) (0);
// Example: 1-5,11-15 appends 1 to 5 and 11 to 15, ten numbers in all; _sid_jkmy counts them.
_arr_jkmy = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cfgcontent_jkmy);
if (true) break;

case 14:
//for
this.state = 21;
step2 = 1;
limit2 = _arr_jkmy.length-1;
index = (int) (0);
this.state = 29;
if (true) break;

case 16:
//C
this.state = 17;
rangeParts = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_arr_jkmy[index]);
_fromnum_jkmy = (int) (Double.parseDouble(rangeParts[(int) (0)].trim()));
_endnum_jkmy = (int) (Double.parseDouble(rangeParts[(int) (1)].trim()));
if (true) break;

case 17:
//for
this.state = 20;
step3 = 1;
limit3 = _endnum_jkmy;
subIndex = _fromnum_jkmy;
this.state = 31;
if (true) break;

case 19:
//C
this.state = 32;
_sid_jkmy = (int) (_sid_jkmy+1);
parent._nolst_jkmy.Add((Object)(subIndex));
 if (true) break;

case 20:
//C
this.state = 30;
 if (true) break;

case 21:
//C
this.state = 22;
 if (true) break;

case 22:
//C
this.state = 23;
parent._hintlbl_jkmy.setText(BA.ObjectToCharSequence(parent._papername_jkmy+":"+parent._card_configfilename_noext_jkmy));
parent._hintlbl_jkmy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
parent._myfunctions._setborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._hintlbl_jkmy.getObject()))));
// A new session starts with an empty score map and duplicate prompts on.
parent._scanedscorelist_jkmy.Initialize();
parent._nothint_whendataduplicated = anywheresoftware.b4a.keywords.Common.False;
rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// Settings open with cfg0 forced and are waited for before the card check.
rs = parent._dosetting(anywheresoftware.b4a.keywords.Common.True);
parent.__c.WaitFor("complete", ba, this, rs);
this.state = 33;
return;
case 33:
//C
this.state = 23;
rsResult = result[0];
_cardimgfile_jkmy = parent._card_configfilename_noext_jkmy+".png";
 if (true) break;

case 23:
//if
this.state = 26;
// Missing card image: message and stop, no sample test.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_cardimgfile_jkmy))==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
parent._fn._msg(ba,"\u7b54\u9898\u5361\u4e0d\u5b58\u57283!");
if (true) return ;
 if (true) break;

case 26:
//C
this.state = -1;
rs = parent._checkpapercared_isright(parent._pub._carddir,_cardimgfile_jkmy);
parent.__c.WaitFor("complete", ba, this, rs);
this.state = 34;
return;

case 27:
//C
this.state = 11;
if ((step1 > 0 && index <= limit1) || (step1 < 0 && index >= limit1)) {
this.state = 10;
}if (true) break;

case 28:
//C
this.state = 27;
index = ((int)(0 + index + step1));
 if (true) break;

case 29:
//C
this.state = 21;
if ((step2 > 0 && index <= limit2) || (step2 < 0 && index >= limit2)) {
this.state = 16;
}if (true) break;

case 30:
//C
this.state = 29;
index = ((int)(0 + index + step2));
 if (true) break;

case 31:
//C
this.state = 20;
if ((step3 > 0 && subIndex <= limit3) || (step3 < 0 && subIndex >= limit3)) {
this.state = 19;
}if (true) break;

case 32:
//C
this.state = 31;
subIndex = ((int)(0 + subIndex + step3));
 if (true) break;

case 34:
//C
this.state = -1;
rsResult = result[0];
if (true) return ;
}
}
}
}
public void _alerthint() throws Exception{
new ResumableSub_alertHint(this).resume(ba, null);
}
}
