/*
 * Runs a camera scanning page that checks people off a roster. createUI builds the layout, either
 * loads the saved pending list _barlst and done list _alreadynamelist or builds them fresh, and
 * hands a container panel to cameraclass. Each scan reaches _scan_result, which moves the matching
 * entry from _barlst to _alreadynamelist, plays a sound and redraws the pending list in the edit
 * text. On back or close both lists are written to barlst.txt and alreadyNamelist.txt in the safe
 * external directory, and the next createUI reads them to offer resuming. class_globals creates
 * the lists and wrappers every other method uses, so _initialize must run first.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.customlistview_rowsmode_extended;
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

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xscanpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static cache of sub-name-to-method lookups, filled by the first instance in innerInitialize
     * and shared by all later instances.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public long _readtick = 0L;
    public PanelWrapper _pnl = null;
    public PanelWrapper _pnl2 = null;
    public cameraclass _cc = null;
    public Timer _timer = null;
    public ImageViewWrapper _img = null;
    public EditTextWrapper _edt = null;
    /**
     * Pending entries: one roster line per item, each stored with a leading comma by createUI so
     * the first field can be matched as a whole field.
     */
    public List _barlst = null;
    /**
     * Single player shared by _playok and _playerror; each call loads its sound over whatever was
     * loaded before.
     */
    public MediaPlayerWrapper _m = null;
    /**
     * Class name given to createUI, used as the prefix of the exported workbook's file name and
     * share title.
     */
    public String _mclassname = "";
    /**
     * Entries already scanned, moved here from _barlst in the same form, so the two lists together
     * always hold the roster loaded at the start of a count.
     */
    public List _alreadynamelist = null;
    /**
     * Periodic timer started at the end of createUI and stopped by the close request.
     */
    public Timer _tmr = null;
    public b4a.example3.customlistview _clv = null;
    public customlistview_rowsmode_extended _clvx = null;
    public adbannerpanel _adbanner_jkmy = null;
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
     * Creates the BA runtime once per instance; only the first instance in the process loads the
     * sub table by reflection, later ones reuse htSubs. Then fields are set up by calling
     * class_globals, directly by reflection in shell mode, otherwise through a raised event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.calnefen.paperReader.b4xscanpage");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xscanpage.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _b4xpage_appear() throws Exception {
        // Starts the camera each time the page is shown; _b4xpage_disappear releases it, so the
        // camera is held only while visible.
        _cc._do3initializecamera_atshow_then_waitreadypreview();
        return "";
    }

    /**
     * Runs the close handler as a resumable sub and resumes it at once; the returned wrapper lets
     * the page framework wait for its boolean result.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest request = new ResumableSub_B4XPage_CloseRequest(this);
        request.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), request);
    }

    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        _root = root;
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        _cc._do4releasecamrea_athide();
        return "";
    }

    /**
     * Both buttons share the event name btn, so the sender's caption decides the action; a caption
     * matching neither does nothing.
     */
    public String _btn_click() throws Exception {
        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(ba));
        if (button.getText().equals("返回")) {
            // Both lists are written, empty ones too, so createUI reads back this count next time.
            File.WriteList(pub._safeexternaldir(ba), "alreadyNamelist.txt", _alreadynamelist);
            File.WriteList(pub._safeexternaldir(ba), "barlst.txt", _barlst);
            b4xpages._closepage(ba, b4xpages._mainpage(ba)._scanpage);
        }
        if (button.getText().equals("导出名单")) {
            // remove earlier exports before writing the new workbook
            List xlsFiles = pub._getfilelist_jkmy(ba, pub._safeexternaldir(ba), ".xls");
            int lastFile = xlsFiles.getSize() - 1;
            for (int fileIndex = 0; fileIndex <= lastFile; fileIndex++) {
                String fileName = BA.ObjectToString(xlsFiles.Get(fileIndex));
                File.Delete(pub._safeexternaldir(ba), fileName);
            }
            xls._initxls(ba, pub._safeexternaldir(ba), _mclassname + "未交名单统计.xls");
            // Each sheet is added at index getNumberOfSheets(), that is, after the last one, so
            // the pending sheet comes first and the done sheet second.
            WorkbookWrapper.WritableSheetWrapper pendingSheet = xls._workbook.AddSheet("未交名单",
                    xls._workbook.getNumberOfSheets());
            int lastPending = _barlst.getSize() - 1;
            // Row r takes entry r, starting at column 0; the helper receives the whole
            // comma-separated string, including the leading comma added in createUI.
            for (int row = 0; row <= lastPending; row++) {
                xls._setcellvalue_extracommastring_horizontal(ba, pub._b4xactivity(ba), pendingSheet, 0, row,
                        BA.ObjectToString(_barlst.Get(row)));
            }
            WorkbookWrapper.WritableSheetWrapper doneSheet = xls._workbook.AddSheet("已交名单",
                    xls._workbook.getNumberOfSheets());
            int lastDone = _alreadynamelist.getSize() - 1;
            for (int row = 0; row <= lastDone; row++) {
                xls._setcellvalue_extracommastring_horizontal(ba, pub._b4xactivity(ba), doneSheet, 0, row,
                        BA.ObjectToString(_alreadynamelist.Get(row)));
            }
            xls._save(ba);
            // The saved file is shared through the app's file provider with MIME type
            // application/x-xls, and the resulting intent is started as an activity.
            IntentWrapper shareIntent = pub._classfuncs(ba)
                    ._getintent_of_sharefile(starter._provider, pub._safeexternaldir(ba),
                    _mclassname + "未交名单统计.xls",
                    _mclassname + "未交名单统计", "application/x-xls");
            Common.StartActivity(ba, shareIntent.getObject());
        }
        return "";
    }

    /**
     * Fresh wrappers for every per-page field; the media player is initialized here so that Load
     * and Play in the sound methods work without further setup.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _readtick = 0L;
        _pnl = new PanelWrapper();
        _pnl2 = new PanelWrapper();
        _cc = new cameraclass();
        _timer = new Timer();
        _img = new ImageViewWrapper();
        _edt = new EditTextWrapper();
        _barlst = new List();
        (_m = new MediaPlayerWrapper()).Initialize();
        _mclassname = "";
        _alreadynamelist = new List();
        _tmr = new Timer();
        _clv = new b4a.example3.customlistview();
        _clvx = new customlistview_rowsmode_extended();
        _adbanner_jkmy = new adbannerpanel();
        return "";
    }

    /**
     * barcodedatalist is the roster text, one entry per line; it is used only when a new count is
     * started, and ignored when the user continues a saved one.
     */
    public void _createui(String xclassname, String barcodedatalist) throws Exception {
        new ResumableSub_createUI(this, xclassname, barcodedatalist).resume(ba, null);
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    public String _playerror() throws Exception {
        // Sounds are optional: if err.wav is not among the assets, nothing is played and no error
        // is raised.
        if (File.Exists(File.getDirAssets(), "err.wav")) {
            _m.Load(File.getDirAssets(), "err.wav");
            _m.Play();
        }
        return "";
    }

    public String _playok() throws Exception {
        if (File.Exists(File.getDirAssets(), "ding.wav")) {
            _m.Load(File.getDirAssets(), "ding.wav");
            _m.Play();
        }
        return "";
    }

    public String _scan_result(String scannedtext) throws Exception {
        // Logs the raw scan, then the text returned by jkcommonencrypt._mybase64decode_jkmy, which
        // is what is matched against the roster.
        Common.LogImpl("723068673", "===", 0);
        String decoded = jkcommonencrypt._mybase64decode_jkmy(ba, scannedtext);
        Common.LogImpl("723068675", decoded, 0);
        // A blank decoded result counts as a failed scan: only the error sound plays and the lists
        // stay as they are.
        if (decoded.trim().equals("")) {
            _playerror();
            return "";
        }
        // the scanned code must appear as a whole comma-delimited field of an entry
        String searchKey = "," + decoded.trim() + ",";
        int lastEntry = _barlst.getSize() - 1;
        String entry = "";
        int foundIndex = 0;
        // Linear search for the first non-empty entry containing searchKey; foundIndex ends as -1
        // when no entry matches, and for an empty _barlst the loop stops on the first check.
        while (true) {
            if (foundIndex > lastEntry) {
                foundIndex = -1;
                break;
            }
            entry = BA.ObjectToString(_barlst.Get(foundIndex));
            if (!entry.equals("")) {
                // Trimming before wrapping drops a trailing carriage return left by splitting on
                // \n only. For example the stored ",Alice,12345\r" becomes ",,Alice,12345," and a
                // scan decoding to "12345" gives ",12345,", which matches, while "1234" gives
                // ",1234," and does not.
                entry = "," + entry.trim() + ",";
                if (entry.indexOf(searchKey) != -1) {
                    break;
                }
            }
            foundIndex++;
        }
        Common.LogImpl("723068697", BA.NumberToString(foundIndex) + "===" + entry + searchKey, 0);
        if (foundIndex != -1) {
            // Add before RemoveAt so the same index still points at the matched entry; only the
            // first match moves, so a duplicate entry needs a second scan.
            _alreadynamelist.Add(_barlst.Get(foundIndex));
            _barlst.RemoveAt(foundIndex);
            _playok();
        } else {
            pub.showToast(ba, pub._b4xactivity(ba), "不在名单内", 800);
            _playerror();
        }
        int lastRemaining = _barlst.getSize() - 1;
        String remainingText = "";
        // Rebuilds the pending text with CRLF after each entry; the final trim removes the
        // trailing break, and an empty list leaves the box empty.
        for (int i = 0; i <= lastRemaining; i++) {
            remainingText = remainingText + BA.ObjectToString(_barlst.Get(i)) + BA.ObjectToString(Common.Chr(13))
                    + BA.ObjectToString(Common.Chr(10));
        }
        _edt.setText(BA.ObjectToCharSequence(remainingText.trim()));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public void _msgbox_result(int result) throws Exception {}

    public String _timer1_tick() throws Exception {
        return "";
    }

    /**
     * Resumable form of createUI: state holds the step to run next, and the method returns while
     * the dialog is open and continues from state 44 with its result.
     */
    public static class ResumableSub_createUI extends BA.ResumableSub {
        /**
         * Bounds and steps of the two index loops, one over the split roster lines and one over
         * _barlst when a saved count is continued.
         */
        int limit52;
        int limit57;
        int step52;
        int step57;
        PanelWrapper _datapnl = null;
        /**
         * Either "continue" or "new"; it stays "continue" only when a saved _barlst is non-empty
         * and the user picks the positive button.
         */
        String _taskaction = "";
        int _result = 0;
        String _ss = "";
        String[] _arr = null;
        int _i = 0;
        String _str = "";
        b4xscanpage parent;
        String _xclassname;
        String _barcodedatalist;

        public ResumableSub_createUI(b4xscanpage parent, String xclassname, String barcodedatalist) {
            this.parent = parent;
            this._xclassname = xclassname;
            this._barcodedatalist = barcodedatalist;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Clears the page and resets the lists before the saved files are checked,
                        // so a missing file leaves an empty list rather than stale entries.
                        parent._root.RemoveAllViews();
                        parent._mclassname = _xclassname;
                        parent._alreadynamelist.Initialize();
                        parent._alreadynamelist.Clear();
                        parent._barlst.Initialize();
                        // Rows are queued as string descriptors with u5._addrow_stringdesc, then
                        // laid into a panel by u5._addrowover_fillto; named panels are fetched
                        // back afterwards with u5._gnamepnl.
                        u5._addrow_stringdesc(ba, 60, "-1:pnl@adpnl,,;");
                        u5._addrow_stringdesc(ba, -1, "-1:pnl@container,,,;");
                        u5._addrow_stringdesc(ba, -1, "-1:pnl@data,,,;");
                        u5._addrowover_fillto(ba,
                                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) parent._root.getObject()));
                        parent._adbanner_jkmy._initialize(ba, u5._gpnl(ba, "adpnl"), "avoidadsite03");
                        parent._pnl = u5._gnamepnl(ba, "container");
                        _datapnl = new PanelWrapper();
                        _datapnl = u5._gnamepnl(ba, "data");
                        u5._addrow_stringdesc(ba, 35, "-1:lbl@,,使扫描框靠近并对准二维码;");
                        u5._addrow_stringdesc(ba, 35, "-1:lbl@,,未交名单(扫码排除已交人员);");
                        u5._addrow_stringdesc(ba, -1, "-1:pnl@edtcontainer,,;");
                        // Both buttons get the event name btn and differ only in caption, which is
                        // what _btn_click compares.
                        u5._addrow_stringdesc(ba, 60, "-1:btn@,btn,导出名单;-1:btn@,btn,返回;");
                        u5._addrowover_fillto(ba, _datapnl);
                        parent._pnl2 = new PanelWrapper();
                        parent._pnl2 = u5._gnamepnl(ba, "edtcontainer");
                        parent._edt.Initialize(ba, "");
                        parent._edt.setGravity(Gravity.LEFT);
                        parent._edt.setTextSize(13.0F);
                        // INPUT_TYPE_NONE together with multiline mode keeps the box as a
                        // read-only multiline display of the pending entries.
                        parent._edt.setInputType(parent._edt.INPUT_TYPE_NONE);
                        parent._edt.setSingleLine(false);
                        // The edit text is sized from edtcontainer's width and height, which are
                        // only known once the data panel has been filled above.
                        parent._pnl2.AddView(parent._edt.getObject(), 0, 0, parent._pnl2.getWidth(),
                                parent._pnl2.getHeight());
                        parent._edt.setText(BA.ObjectToCharSequence(""));
                        parent._edt.setColor(Colors.RGB(255, 227, 132));
                        // Passes this page and the sub name scan_result, matching _scan_result,
                        // before giving the camera class its container panel.
                        parent._cc._initialize(ba, parent, "scan_result");
                        parent._cc._do1setcontainerpanel_viewpanel(parent._pnl);
                        _taskaction = "continue";
                        parent._barlst.Initialize();
                        parent._alreadynamelist.Initialize();
                        break;

                    case 1:
                        this.state = 6;
                        // If barlst.txt exists its contents replace the list object outright;
                        // otherwise the empty list created in state 0 is kept.
                        if (File.Exists(pub._safeexternaldir(ba), "barlst.txt")) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        parent._barlst = File.ReadList(pub._safeexternaldir(ba), "barlst.txt");
                        break;

                    case 6:
                        this.state = 7;
                        break;

                    case 7:
                        this.state = 12;
                        // Same pattern for the done list, read from alreadyNamelist.txt.
                        if (File.Exists(pub._safeexternaldir(ba), "alreadyNamelist.txt")) {
                            this.state = 9;
                        }
                        break;

                    case 9:
                        this.state = 12;
                        parent._alreadynamelist = File.ReadList(pub._safeexternaldir(ba), "alreadyNamelist.txt");
                        break;

                    case 12:
                        this.state = 13;
                        break;

                    case 13:
                        // a saved list means an unfinished count: ask whether to continue it
                        if (parent._barlst.getSize() > 0) {
                            this.state = 15;
                        } else {
                            this.state = 23;
                        }
                        break;

                    case 15:
                        this.state = 16;
                        CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
                        // Positive button continues the saved count, cancel button starts a new
                        // one; the negative caption is empty.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("发现未结束的清点任务，是否继续清点任务?"),
                                BA.ObjectToCharSequence("提示"), "继续上次清点", "新的清点", "", noIcon, ba, false);
                        // Execution leaves resume here and comes back through state 44 once
                        // msgbox_result fires, with the chosen button in result[0].
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 44;
                        return;

                    case 44:
                        this.state = 16;
                        _result = (Integer) result[0];
                        break;

                    case 16:
                        // Any answer other than POSITIVE, including the cancel button, leads to a
                        // new count.
                        if (_result == DialogResponse.POSITIVE) {
                            this.state = 18;
                        } else {
                            this.state = 20;
                        }
                        break;

                    case 18:
                        this.state = 21;
                        _taskaction = "continue";
                        break;

                    case 20:
                        this.state = 21;
                        _taskaction = "new";
                        break;

                    case 21:
                        this.state = 24;
                        break;

                    case 23:
                        this.state = 24;
                        _taskaction = "new";
                        break;

                    case 24:
                        if (_taskaction.equals("new")) {
                            this.state = 26;
                        } else {
                            this.state = 38;
                        }
                        break;

                    case 26:
                        this.state = 27;
                        parent._alreadynamelist.Clear();
                        parent._barlst.Clear();
                        // A new count drops both saved lists and rebuilds _barlst from the roster
                        // text passed to createUI, after pub._removebom_jkmy has been applied to
                        // it.
                        _barcodedatalist = pub._removebom_jkmy(ba, _barcodedatalist);
                        parent._edt.setText(BA.ObjectToCharSequence(_barcodedatalist));
                        // The text is read back from the edit text and trimmed, so blank lines at
                        // the start or end do not become entries.
                        _ss = parent._edt.getText().trim();
                        _arr = Regex.Split("\\n", _ss);
                        break;

                    case 27:
                        step52 = 1;
                        limit52 = _arr.length - 1;
                        _i = 0;
                        this.state = 45;
                        break;

                    case 45:
                        this.state = 36;
                        // Runs once for each split line with _i from 0 to limit52; an empty _arr
                        // gives limit52 = -1 and the loop body never runs.
                        if ((step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52)) {
                            this.state = 29;
                        }
                        break;

                    case 46:
                        this.state = 45;
                        _i = _i + 0 + step52;
                        break;

                    case 29:
                        this.state = 30;
                        break;

                    case 30:
                        this.state = 35;
                        // Empty lines in the middle are skipped. A line such as "Alice,12345" is
                        // stored as ",Alice,12345" so that _scan_result can match its first field
                        // too.
                        if (!_arr[_i].equals("")) {
                            this.state = 32;
                        }
                        break;

                    case 32:
                        this.state = 35;
                        parent._barlst.Add("," + _arr[_i]);
                        break;

                    case 35:
                        this.state = 46;
                        break;

                    case 36:
                        this.state = 43;
                        break;

                    case 38:
                        this.state = 39;
                        _str = "";
                        break;

                    case 39:
                        step57 = 1;
                        limit57 = parent._barlst.getSize() - 1;
                        _i = 0;
                        this.state = 47;
                        break;

                    case 47:
                        this.state = 42;
                        // Continue branch: joins the loaded _barlst with CRLF after each entry,
                        // the same format _scan_result uses but without trimming the last break.
                        if ((step57 > 0 && _i <= limit57) || (step57 < 0 && _i >= limit57)) {
                            this.state = 41;
                        }
                        break;

                    case 48:
                        this.state = 47;
                        _i = _i + 0 + step57;
                        break;

                    case 41:
                        this.state = 48;
                        _str = _str + BA.ObjectToString(parent._barlst.Get(_i)) + BA.ObjectToString(Common.Chr(13))
                                + BA.ObjectToString(Common.Chr(10));
                        break;

                    case 42:
                        this.state = 43;
                        parent._edt.setText(BA.ObjectToCharSequence(_str));
                        break;

                    case 43:
                        this.state = -1;
                        // Timer1 tick events are raised every 20000 ms until the close request
                        // disables the timer.
                        parent._tmr.Initialize(ba, "Timer1", 20000L);
                        parent._tmr.setEnabled(true);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Resumable form of the close request; it saves state, tidies up and closes the page itself.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        b4xscanpage parent;

        public ResumableSub_B4XPage_CloseRequest(b4xscanpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        // Both lists are written as by the back button, so a closed page can be
                        // resumed by createUI.
                        this.state = 3;
                        break;

                    case 3:
                        this.state = 6;
                        // Writes the done list first and then the pending list, to the same files
                        // createUI checks in states 1 and 7.
                        File.WriteList(pub._safeexternaldir(ba), "alreadyNamelist.txt", parent._alreadynamelist);
                        break;

                    case 6:
                        this.state = 7;
                        break;

                    case 7:
                        this.state = 9;
                        break;

                    case 9:
                        this.state = 12;
                        File.WriteList(pub._safeexternaldir(ba), "barlst.txt", parent._barlst);
                        break;

                    case 12:
                        this.state = -1;
                        // Stops the timer and hides any toast before closing, so no tick or "not
                        // on the list" toast outlives the page.
                        parent._tmr.setEnabled(false);
                        pub.hideToast(ba);
                        b4xpages._closepage(ba, b4xpages._mainpage(ba)._scanpage);
                        // the page is closed here, so the default close handling is skipped
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    default:
                        break;
                }
            }
        }
    }
}
