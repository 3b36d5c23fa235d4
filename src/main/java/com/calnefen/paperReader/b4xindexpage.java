/*
 * Builds and runs the index page: a client area sits above a bottom bar of up to five buttons,
 * built from a shared string of caption, icon, url and reload-mode entries. B4XPage_Created lays
 * out the page, fills _selectorbuttonlist_jkmy with the buttons, creates the first page and its
 * web view, runs the version check once and then deals with crash files in the tombstones
 * directory. _btn_click reads the tags stored on the clicked button. It either shows a pager page
 * keyed by caption or runs an action chosen by the button text. The settings ("mine") page is
 * rebuilt on each visit, and _mypagex_xitemclick dispatches its row clicks by label text. Most
 * handlers are resumable state machines that suspend at Wait For and resume when the awaited event
 * fires.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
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
import b4a.uisource.uiclassfuncs;
import b4a.uisource.uidialog;
import b4a.uisource.uistyle;
import b4a.uisource.uiwebview;
import b4a.uisource.uxt;

import java.lang.reflect.Method;
import java.util.HashMap;

import pkg.jk.Main;

/**
 * Runs as a B4A class. Event subs are found by name through the reflected method map loaded into
 * htSubs, because callSub below never handles a sub itself.
 */
public class b4xindexpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance. It is filled from the first instance's BA and then passed to the
     * BA constructor of each later instance, so reflection over the class runs only once.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Creates the BA only when this instance has none yet, then always runs class_globals. Calling
     * _initialize again therefore keeps the same BA but resets every field that _class_globals
     * assigns, including the selector button list and the version-check flag.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.b4xindexpage");
            // Only the first instance ever sees htSubs as null, because it stores the loaded map
            // back into the static field.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xindexpage.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Record type with a flag, a name and an item count. Initialize sets the flag and resets the
     * other two fields to "" and 0. toString uses B4A's generic type formatter.
     */
    public static class _mytype {
        public boolean IsInitialized;
        public String Name;
        public int Items;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Items = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Two-string record type. It follows the same pattern as _mytype: Initialize marks it
     * initialized and empties both strings.
     */
    public static class _tdata {
        public boolean IsInitialized;
        public String a;
        public String b;

        public void Initialize() {
            IsInitialized = true;
            a = "";
            b = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public Common __c = null;
    public B4XViewWrapper _root_jkmy = null;
    public B4XViewWrapper.XUI _xui = null;
    public PanelWrapper _clientform_jkmy = null;
    /**
     * URL loaded by the first web view. B4XPage_Created takes it from the first button entry, and
     * replaces it with the bundled error report page when the server domain is empty.
     */
    public String _firsturl_jkmy = "";
    /**
     * Raw Button objects, in the same order as the bottom-bar columns. Only buttons built from
     * non-blank entries are added. _changebuttoncolor walks the whole list to recolor every
     * button.
     */
    public List _selectorbuttonlist_jkmy = null;
    /**
     * Initialized in _initfirstwebview and reused by _webview_pagefinished, which runs JavaScript
     * in it. Before B4XPage_Created builds the first page it is only an uninitialized wrapper.
     */
    public uiwebview _firstuiweb_jkmy = null;
    /**
     * Points at a label of the settings page once _createminepage has run. The login and logout
     * branches of _mypagex_xitemclick rewrite its text with the current user id.
     */
    public LabelWrapper _useridlable_jkmy = null;
    public LabelWrapper _scorepointlbl_jkmy = null;
    /**
     * Set to true straight after the version check runs in B4XPage_Created, so later page
     * creations on the same instance skip the check.
     */
    public boolean _versioncheck_jkmy = false;
    public adinsert _ax = null;
    public adreward _ay = null;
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
     * State machine for B4XPage_Created. Every local lives in a field, so its value survives when
     * resume returns at a Wait For and is called again later with the event's parameters.
     */
    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        public ResumableSub_B4XPage_Created(b4xindexpage parent, B4XViewWrapper _root1) {
            this.parent = parent;
            this._root1 = _root1;
        }

        b4xindexpage parent;
        B4XViewWrapper _root1;
        /**
         * Step and limit of the button loop and the tombstone loop. They are stored as fields
         * because the loop bodies are spread across several states.
         */
        int buttonLoopStep;
        int buttonLoopLimit;
        int fileLoopStep;
        int fileLoopLimit;
        PanelWrapper _split = null;
        PanelWrapper _bottompanel = null;
        String[] _btnarr = null;
        int _buttoncount = 0;
        int _i = 0;
        String[] _infoarr = null;
        String _caption = "";
        String _icofile = "";
        String _url = "";
        String _awaysreload = "";
        ButtonWrapper _btn = null;
        PanelWrapper _p = null;
        List _flist = null;
        String _str = "";
        int _result = 0;
        IntentWrapper _in = null;

        /**
         * Each case sets the next state, then either continues the loop or returns. A return
         * suspends the sub until B4A calls resume again, with result holding the awaited event's
         * parameters. State -1 ends the sub.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The root view has to be stored before the layout call below, which wraps
                        // _root_jkmy and splits it using the heights in the int array.
                        parent._root_jkmy = _root1;
                        Common.LogImpl("76881283", "here------------  index page", 0);
                        // rows: client area, 1px separator, bottom button bar
                        u3._col_add_nrowpanels(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) parent._root_jkmy.getObject()), 0, 0, -1,
                                new int[]{-1, 1, Common.DipToCurrent(60)});
                        // Row 0 becomes the client form. The pager created at the next step is
                        // placed inside it, and every caption-keyed page lives there.
                        parent._clientform_jkmy = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) u3._atrow(ba, 0));
                        _split = new PanelWrapper();
                        _split = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) u3._atrow(ba, 1));
                        _split.setColor(Colors.DarkGray);
                        _bottompanel = new PanelWrapper();
                        _bottompanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) u3._atrow(ba, 2));
                        // The pager must be initialized before it is attached to the client form
                        // and before any page is added or looked up by caption.
                        pub._pager(ba)._initialize(ba);
                        pub._pager(ba)._add2container(parent._clientform_jkmy);
                        continue;
                    case 1:
                        state = 4;
                        // A list string shorter than 10 characters after trimming counts as unset.
                        // For example, "" has trimmed length 0 and gets the default entries
                        // appended. Any value of 10 or more characters is kept as it is.
                        if (pub._capiont_ico_url_list_jkmy.trim().length() < 10) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // default buttons: caption<@>icon<@>url<@>reload mode<;>
                        pub._capiont_ico_url_list_jkmy = pub._capiont_ico_url_list_jkmy
                                + "\u9996\u9875<@>index1.png<@>file:///android_asset/index.html<@>awaysreload<;>";
                        pub._capiont_ico_url_list_jkmy = pub._capiont_ico_url_list_jkmy
                                + "\u9605\u5377\u5411\u5bfc<@>index2.png<@>null<@>notreload<;>";
                        pub._capiont_ico_url_list_jkmy = pub._capiont_ico_url_list_jkmy
                                + "\u6559\u7a0b<@>null<@>https://m.toutiao.com/?W2atIF=1<@>notreload<;>";
                        pub._capiont_ico_url_list_jkmy = pub._capiont_ico_url_list_jkmy
                                + "\u5e7f\u573a<@>index1.png<@>https://m.baidu.com/usrprofile?action=square<@>awaysreload<;>";
                        pub._capiont_ico_url_list_jkmy = pub._capiont_ico_url_list_jkmy
                                + "\u5173\u4e8e<@>index4.png<@>null<@>notreload<;>";
                        continue;
                    case 4:
                        state = 5;
                        Common.LogImpl("76881301", "here------------   2", 0);
                        // The split uses the value before it is trimmed below. Empty entries
                        // created by doubled or leading separators are skipped inside the button
                        // loop rather than here.
                        _btnarr = Regex.Split("<;>", pub._capiont_ico_url_list_jkmy);
                        // Only the shared field receives the trimmed value. _btnarr already holds
                        // the split of the untrimmed string.
                        pub._capiont_ico_url_list_jkmy = jstr._trimx(ba, pub._capiont_ico_url_list_jkmy, "<;>");
                        // The bottom bar holds at most five buttons. Seven entries give five
                        // buttons and three entries give three, because of the cap applied in
                        // states 5 and 7.
                        _buttoncount = 5;
                        continue;
                    case 5:
                        state = 10;
                        if (_btnarr.length < _buttoncount) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 10;
                        _buttoncount = _btnarr.length;
                        continue;
                    case 10:
                        state = 11;
                        // Creates _buttoncount equal-width column buttons in the bottom panel with
                        // the "btn" prefix. _btn_click is the handler in this class whose name
                        // matches that prefix.
                        u3._row_add_ncolviews_avg(ba, _bottompanel, 0, 0, -1, "btn", "btn", _buttoncount);
                        continue;
                    case 11:
                        state = 32;
                        // Start of a For loop over i = 0 to _buttoncount - 1. State 87 tests the
                        // bound and state 88 steps i. With zero entries the limit is -1 and the
                        // body never runs.
                        buttonLoopStep = 1;
                        buttonLoopLimit = _buttoncount - 1;
                        _i = 0;
                        state = 87;
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 19;
                        // A blank entry jumps straight to the increment. Its column button keeps
                        // its default look, gets no tags and is left out of
                        // _selectorbuttonlist_jkmy, while the remaining entries keep their own
                        // column indices.
                        if (_btnarr[_i].trim().equals("")) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 88;
                        continue;
                    case 19:
                        state = 20;
                        // pad so that missing fields read as "null"
                        _infoarr = Regex.Split("<@>", _btnarr[_i].trim() + "<@>null<@>null<@>null<@>null");
                        _caption = _infoarr[0].trim();
                        _icofile = _infoarr[1].trim();
                        _url = _infoarr[2].trim();
                        _awaysreload = _infoarr[3].trim();
                        continue;
                    case 20:
                        state = 25;
                        // Only index 0 supplies _firsturl_jkmy. Later entries' urls are used only
                        // through the tags written on their buttons.
                        if (_i == 0) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 25;
                        parent._firsturl_jkmy = _url;
                        continue;
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = 31;
                        // The icon is looked up in the assets. A missing file, or the literal
                        // "null", is replaced by icodefault.png, and that replacement is also the
                        // value stored in the "icofile" tag.
                        if (!File.Exists(File.getDirAssets(), _icofile)) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 31;
                        _icofile = "icodefault.png";
                        continue;
                    case 31:
                        state = 88;
                        // Every button starts with dark gray coloring. _changebuttoncolor later
                        // repaints them in blue or black from their tags, which is why the caption
                        // and icon name are saved on the view.
                        uistyle._setbtn_iconandtextcolored_bycs(ba, Colors.DarkGray, u3._atcolbtn(ba, _i), _caption, true,
                                File.getDirAssets(), _icofile, Common.DipToCurrent(20), 0, 12, "top");
                        uistyle._setbtn_rippledrawable(ba, u3._atcolbtn(ba, _i), Colors.White, Colors.LightGray);
                        _btn = new ButtonWrapper();
                        _btn = u3._atcolbtn(ba, _i);
                        // The button goes into the selector list before its tags are written. Both
                        // must exist by the time _changebuttoncolor runs at state 42.
                        parent._selectorbuttonlist_jkmy.Add(u3._atcolbtn(ba, _i).getObject());
                        // These four tags carry the entry's data. _changebuttoncolor reads caption
                        // and icofile, and _btn_click reads url, caption and awaysreload, using ""
                        // as the default.
                        ui._xtagwrite(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _btn.getObject()), "caption", _caption);
                        ui._xtagwrite(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _btn.getObject()), "icofile", _icofile);
                        ui._xtagwrite(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _btn.getObject()), "url", _url);
                        ui._xtagwrite(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _btn.getObject()), "awaysreload", _awaysreload);
                        continue;
                    case 32:
                        state = 33;
                        Common.LogImpl("76881333", "here------------   3", 0);
                        continue;
                    case 33:
                        state = 42;
                        // The first page and its web view are built only when the pager has no
                        // page under that caption yet. Otherwise _p stays null and
                        // _initfirstwebview is never reached, because states 36 to 41 run only
                        // inside this branch.
                        if (!pub._pager(ba)._pagelist_jkmy.ContainsKey("\u9996\u9875")) {
                            state = 35;
                        }
                        continue;
                    case 35:
                        state = 36;
                        _p = new PanelWrapper();
                        _p = pub._pager(ba)._addnewblankpage("\u9996\u9875");
                        pub._pager(ba)._logallpages();
                        continue;
                    case 36:
                        state = 41;
                        // An empty server domain sends the first web view to the bundled error
                        // report page instead of the first entry's url. This happens before
                        // _initfirstwebview loads _firsturl_jkmy.
                        if (pub._serverdomain_jkmy.equals("")) {
                            state = 38;
                        }
                        continue;
                    case 38:
                        state = 41;
                        parent._firsturl_jkmy = "file:///android_asset/errorreport.html";
                        continue;
                    case 41:
                        state = 42;
                        parent._initfirstwebview(_p);
                        continue;
                    case 42:
                        state = 43;
                        // Shows the first page, then highlights the bar button whose caption is
                        // contained in that page's caption.
                        pub._pager(ba)._showpage("\u9996\u9875");
                        parent._changebuttoncolor("\u9996\u9875");
                        continue;
                    case 43:
                        state = 46;
                        // Runs the one-time version check with the shared update info, then sets
                        // the flag so that later page creations skip it.
                        if (!parent._versioncheck_jkmy) {
                            state = 45;
                        }
                        continue;
                    case 45:
                        state = 46;
                        pub._classfuncs(ba)._doversioncheckupdate_onlyonce_jkmy(pub._updateinfo_jkmy);
                        parent._versioncheck_jkmy = true;
                        continue;
                    case 46:
                        state = 47;
                        pub._classfuncs(ba)._staticsonlineuser();
                        // Starts as an initialized, empty list, so the size checks below see 0
                        // when there is no tombstones directory.
                        _flist = new List();
                        _flist.Initialize();
                        _flist.Clear();
                        continue;
                    case 47:
                        state = 52;
                        if (File.IsDirectory(File.getDirInternal(), "tombstones")) {
                            state = 49;
                        }
                        continue;
                    case 49:
                        state = 52;
                        // Lists the file names in the tombstones directory under the internal
                        // files folder.
                        _flist = File.ListFiles(File.getDirInternal() + "/tombstones");
                        continue;
                    case 52:
                        state = 53;
                        _str = "";
                        continue;
                    case 53:
                        state = 58;
                        // A tombstone's text is read only when exactly one file exists. With two
                        // or more, _str stays "" and those files are deleted unread in the loop
                        // below.
                        if (_flist.getSize() == 1) {
                            state = 55;
                        }
                        continue;
                    case 55:
                        state = 58;
                        _str = File.ReadString(File.getDirInternal() + "/tombstones/", BA.ObjectToString(_flist.Get(0)));
                        continue;
                    case 58:
                        state = 59;
                        continue;
                    case 59:
                        state = 64;
                        if (File.Exists(File.getDirInternal(), "logfile.txt")) {
                            state = 61;
                        }
                        continue;
                    case 61:
                        state = 64;
                        // logfile.txt is appended after a CR LF whenever it exists. Its contents
                        // are only saved if the tombstone check below passes.
                        _str = _str + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10))
                                + File.ReadString(File.getDirInternal(), "logfile.txt");
                        continue;
                    case 64:
                        state = 65;
                        continue;
                    case 65:
                        state = 74;
                        // Exactly one tombstone triggers the report. The file name is package,
                        // underscore, version, "_errorlog.dxmp", all lowercased. For example,
                        // package com.a.b at version 1.2 gives com.a.b_1.2_errorlog.dxmp, the same
                        // name the "report error" row later looks for.
                        if (_flist.getSize() == 1) {
                            state = 67;
                        }
                        continue;
                    case 67:
                        state = 68;
                        File.WriteString(File.getDirInternal(),
                                (B4AApplication.getPackageName() + "_" + B4AApplication.getVersionName() + "_errorlog.dxmp")
                                        .toLowerCase(), _str);
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\u53d1\u73b0\u9519\u8bef\u65e5\u5fd7,\u662f\u5426\u62a5\u544a\u7ed9\u5f00\u53d1\u8005?"
                                        + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10))
                                        + "\u53ef\u52a0\u7fa4\u8054\u7cfb"),
                                BA.ObjectToCharSequence("\u63d0\u793a"), "\u786e\u5b9a", "\u53d6\u6d88", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), ba, false);
                        // Suspends until msgbox_result fires. State 89 copies the dialog response
                        // from result[0] into _result and then continues at state 68.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 89;
                        return;
                    case 68:
                        state = 73;
                        // A positive answer shares the error log file as text/plain through the
                        // starter's provider. Any other answer shows a second notice and waits for
                        // its dismissal in state 90.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 70;
                            continue;
                        }
                        state = 72;
                        continue;
                    case 70:
                        state = 73;
                        _in = new IntentWrapper();
                        _in = pub._classfuncs(ba)._getintent_of_sharefile(starter._provider, File.getDirInternal(),
                                (B4AApplication.getPackageName() + "_" + B4AApplication.getVersionName() + "_errorlog.dxmp")
                                        .toLowerCase(), "\u5bfc\u51fa\u5d29\u6e83\u5f02\u5e38\u62a5\u544a", "text/plain");
                        Common.StartActivity(ba, _in.getObject());
                        continue;
                    case 72:
                        state = 73;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\u7a0d\u540e\u53ef\u5728[\u5173\u4e8e/\u9519\u8bef\u65e5\u5fd7]\u4e2d\u5904\u7406"),
                                BA.ObjectToCharSequence("\u63d0\u793a"), "\u786e\u5b9a", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 90;
                        return;
                    case 73:
                        state = 74;
                        continue;
                    case 74:
                        state = 77;
                        // Two or more tombstones show a blocking message that includes the file
                        // count. All of them are then removed by the loop that follows.
                        if (_flist.getSize() > 1) {
                            state = 76;
                        }
                        continue;
                    case 76:
                        state = 77;
                        Common.Msgbox(BA.ObjectToCharSequence("\u53d1\u73b0\u591a\u4e2a\u9519\u8bef\u65e5\u5fd7\u6587\u4ef6\uff0c\u81ea\u52a8\u6e05\u7a7a"
                                + BA.NumberToString(_flist.getSize())), BA.ObjectToCharSequence(""), ba);
                        continue;
                    case 77:
                        state = 86;
                        // Deletes every listed tombstone, including the single one whose text was
                        // just saved into the error log file, so the same crash is not reported
                        // again. The loop runs zero times when the list is empty.
                        fileLoopStep = 1;
                        fileLoopLimit = _flist.getSize() - 1;
                        _i = 0;
                        state = 91;
                        continue;
                    case 79:
                        state = 80;
                        continue;
                    case 80:
                        state = 85;
                        // Each file is checked for existence before it is deleted, so names that
                        // no longer exist are skipped.
                        if (File.Exists(File.getDirInternal() + "/tombstones", BA.ObjectToString(_flist.Get(_i)))) {
                            state = 82;
                        }
                        continue;
                    case 82:
                        state = 85;
                        File.Delete(File.getDirInternal() + "/tombstones", BA.ObjectToString(_flist.Get(_i)));
                        continue;
                    case 85:
                        state = 92;
                        continue;
                    case 86:
                        state = -1;
                        // Runs last in every path, after the tombstone handling, and also when
                        // there were no files at all.
                        Main.setSafeDir(File.getDirInternal());
                        continue;
                    case 87:
                        state = 32;
                        // The standard B4A For condition, which also covers a negative step. With
                        // step 1 and limit 2, the body runs for i = 0, 1 and 2.
                        if (buttonLoopStep > 0 && _i <= buttonLoopLimit || buttonLoopStep < 0 && _i >= buttonLoopLimit) {
                            state = 13;
                        }
                        continue;
                    case 88:
                        state = 87;
                        _i = _i + 0 + buttonLoopStep;
                        continue;
                    case 89:
                        state = 68;
                        // The msgbox_result event passes the DialogResponse code as its only
                        // parameter.
                        _result = (Integer) result[0];
                        continue;
                    case 90:
                        state = 73;
                        _result = (Integer) result[0];
                        continue;
                    case 91:
                        state = 86;
                        if (fileLoopStep > 0 && _i <= fileLoopLimit || fileLoopStep < 0 && _i >= fileLoopLimit) {
                            state = 79;
                        }
                        continue;
                    case 92:
                        state = 91;
                        _i = _i + 0 + fileLoopStep;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Runs when the page is asked to close. It hides the toast, hands the exit to _doexitapp_jkmy
     * and returns false. Under B4XPages, returning false means the page itself is not closed by
     * the framework.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(b4xindexpage parent) {
            this.parent = parent;
        }

        b4xindexpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = -1;
                        // The toast is hidden before exit handling starts, because the sub returns
                        // right after _doexitapp_jkmy.
                        pub.hideToast(ba);
                        pub._doexitapp_jkmy(ba, parent);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Click handler for the bottom-bar buttons. It identifies the button through Sender and reads
     * the tags written in B4XPage_Created. Both _b and _curbtn wrap the same sender view.
     */
    public static class ResumableSub_btn_click extends BA.ResumableSub {
        public ResumableSub_btn_click(b4xindexpage parent) {
            this.parent = parent;
        }

        b4xindexpage parent;
        ButtonWrapper _b = null;
        ButtonWrapper _curbtn = null;
        String _url = "";
        String _caption = "";
        String _awaysreload = "";
        PanelWrapper _base = null;
        tsharepapercard _sp = null;
        permissionclass _t = null;
        RuntimePermissions _rp = null;
        Map _permissiondescmap = null;
        boolean _rstc = false;
        b4xreadprojectpage _pg = null;
        Common.ResumableSubWrapper _rrs = null;
        Object _rrr = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        pub._pager(ba)._logallpages();
                        _b = new ButtonWrapper();
                        _b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
                        _curbtn = new ButtonWrapper();
                        _curbtn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
                        // Highlighting happens first, on the button's visible text, so the bar is
                        // recolored even when the routing below ends early.
                        parent._changebuttoncolor(_curbtn.getText());
                        pub.hideToast(ba);
                        // Tags are read with "" as the default, so a button without tags ends up
                        // in the caption checks, whose final fallback opens the settings page.
                        _url = BA.ObjectToString(ui._xtagread2(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _b.getObject()), "url", ""));
                        _caption = BA.ObjectToString(ui._xtagread2(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _b.getObject()), "caption", ""));
                        _awaysreload = BA.ObjectToString(ui._xtagread2(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _b.getObject()), "awaysreload", ""));
                        Common.LogImpl("77667724", "url & caption :" + _url + _caption, 0);
                        continue;
                    case 1:
                        state = 17;
                        // A url starting with "http" (which includes https) is handled as a web
                        // page keyed by the trimmed caption. This branch always returns at state
                        // 15 or 16, so such buttons never reach the caption checks.
                        if (_url.startsWith("http")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 9;
                        // pages marked "awaysreload" are rebuilt on every click
                        if (_awaysreload.equals("awaysreload")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 9;
                        // Removing the page makes the ContainsKey test at state 10 false, so a new
                        // page and a new web browser are built on every click.
                        pub._pager(ba)._deletepage(_caption.trim());
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 13;
                        if (!pub._pager(ba)._pagelist_jkmy.ContainsKey(_caption.trim())) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        _base = new PanelWrapper();
                        // A page is created once per caption. The browser title is the button's
                        // text, while the page key is the trimmed caption tag.
                        _base = pub._pager(ba)._addnewblankpage(_caption.trim());
                        Common.LogImpl("77667730", "create web" + _url, 0);
                        parent._createwebviewpage(_base, _b.getText(), _url);
                        continue;
                    case 13:
                        state = 16;
                        // Shows the page if the pager has it under the caption tag. Either way the
                        // handler ends here.
                        if (pub._pager(ba)._pagelist_jkmy.ContainsKey(_caption)) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        Common.LogImpl("77667735", "go web" + _caption.trim(), 0);
                        pub._pager(ba)._showpage(_caption.trim());
                        return;
                    case 16:
                        state = 17;
                        return;
                    case 17:
                        state = 20;
                        // The remaining routes test the button text with contains, in a fixed
                        // order. The first match returns, and text matching none of them ends at
                        // state 33, which opens the settings page.
                        if (_b.getText().contains("\u9996\u9875")) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        pub._pager(ba)._showpage("\u9996\u9875");
                        return;
                    case 20:
                        state = 27;
                        if (_b.getText().contains("\u9605\u5377\u5411\u5bfc")) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        _sp = new tsharepapercard();
                        _sp._initialize(ba);
                        _t = new permissionclass();
                        _t._initialize(ba);
                        _rp = new RuntimePermissions();
                        _permissiondescmap = new Map();
                        _permissiondescmap.Initialize();
                        _permissiondescmap.Put("android.permission.WRITE_EXTERNAL_STORAGE",
                                "\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u5b58\u50a8\u5206\u6790\u7ed3\u679c,\u5bfc\u5165\u53ca\u4fdd\u5b58\u5206\u4eab\u56fe\u7247");
                        _permissiondescmap.Put("android.permission.READ_PHONE_STATE",
                                "\u8bfb\u53d6\u8bbe\u5907\u6807\u8bc6\u4fe1\u606f\u6743\u9650\uff0c\u7528\u4e8e\u8d26\u53f7\u5b89\u5168\u98ce\u63a7\u53ca\u6570\u636e\u7edf\u8ba1");
                        // Requests the two permissions, showing the map's descriptions, then
                        // suspends until complete fires. State 34 stores the boolean result in
                        // _rstc.
                        Common.WaitFor("complete", ba, this, _t._requestpermissions(parent, _permissiondescmap));
                        state = 34;
                        return;
                    case 23:
                        state = 26;
                        if (_rstc) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        // Reached only when the permission request returned true. It shows
                        // readprojectPage, fetches that page object and opens its masked modal
                        // display.
                        b4xpages._showpage(ba, "readprojectPage");
                        _pg = (b4xreadprojectpage) b4xpages._getpage(ba, "readprojectPage");
                        _pg._displaymodalwithmask(1, 1);
                        continue;
                    case 26:
                        state = 27;
                        return;
                    case 27:
                        state = 30;
                        if (_b.getText().contains("\u9000\u51fa")) {
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 30;
                        _rrs = new Common.ResumableSubWrapper();
                        // Shows an ad through the ad list helper and waits for it to complete.
                        // State 35 keeps the result and returns, so this route never reaches the
                        // settings-page fallback. The ad list is set up as classfuncs' showAd_bySite
                        // does when no ad was shown before.
                        if (!pub._pub_adlist_isinitialized(ba)) {
                            pub._classfuncs(ba)._initadlist_jkmy();
                        }
                        _rrs = pub._pub_adlist(ba)._showad(9999, "insert_reward");
                        Common.WaitFor("complete", ba, this, _rrs);
                        state = 35;
                        return;
                    case 30:
                        state = 33;
                        if (_b.getText().contains("\u5173\u4e8e")) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 33;
                        // Same destination as the fallback at state 33, but it returns directly
                        // instead of finishing through state -1.
                        parent._gotominepage();
                        return;
                    case 33:
                        state = -1;
                        parent._gotominepage();
                        continue;
                    case 34:
                        state = 23;
                        _rstc = (Boolean) result[0];
                        continue;
                    case 35:
                        state = 30;
                        _rrr = result[0];
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Handles clicks on settings-page rows. Sender is the extended list view, and _from tells
     * whether the click came from the list itself or from a checkbox inside a row.
     */
    public static class ResumableSub_mypagex_xItemClick extends BA.ResumableSub {
        public ResumableSub_mypagex_xItemClick(b4xindexpage parent, int _idx, Object _from) {
            this.parent = parent;
            this._idx = _idx;
            this._from = _from;
        }

        b4xindexpage parent;
        int _idx;
        Object _from;
        customlistview_rowsmode_extended _ex = null;
        b4a.example3.customlistview _clv = null;
        CompoundButtonWrapper.CheckBoxWrapper _chk = null;
        Object _v = null;
        LabelWrapper _lbl = null;
        String _btntxt = "";
        uiclassfuncs _a = null;
        classfuntions _clss = null;
        Object _rst = null;
        IntentWrapper _ix = null;
        IntentWrapper _in = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _ex = (customlistview_rowsmode_extended) Common.Sender(ba);
                        _clv = _ex._customlistview;
                        continue;
                    case 1:
                        state = 4;
                        // A list click on a row whose subview 2 is a CheckBox toggles that box and
                        // stops. In _createminepage only the row built with the checkbox variant
                        // has one.
                        if (_ex._itempnl_getsubview1(_idx, 2) instanceof CheckBox
                                && _from instanceof b4a.example3.customlistview) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // a click on the row toggles its checkbox
                        _chk = new CompoundButtonWrapper.CheckBoxWrapper();
                        _chk = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
                                (CheckBox) _ex._itempnl_getsubview1(_idx, 2));
                        _chk.setChecked(Common.Not(_chk.getChecked()));
                        return;
                    case 4:
                        state = 7;
                        // A click on the checkbox itself is only logged, since the widget has
                        // already changed its own state.
                        if (_from instanceof CheckBox) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.LogImpl("77208972", "checkbox", 0);
                        return;
                    case 7:
                        state = 10;
                        if (_from instanceof b4a.example3.customlistview) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        Common.LogImpl("77208976", "items", 0);
                        continue;
                    case 10:
                        state = 11;
                        // Subview 1 of the row panel is taken as the row's label. Any row where
                        // that view is not a TextView, such as the header row, stops at state 13.
                        _v = _ex._itempnl_getpanel(_idx).GetView(1).getObject();
                        Common.LogImpl("77208979", Common.GetType(_v), 0);
                        continue;
                    case 11:
                        state = 16;
                        if (!Common.GetType(_v).equals("android.widget.TextView")) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 16;
                        return;
                    case 16:
                        state = 17;
                        _lbl = new LabelWrapper();
                        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v);
                        _btntxt = _lbl.getText();
                        Common.LogImpl("77208984", _btntxt, 0);
                        continue;
                    case 17:
                        state = 20;
                        // Dispatch uses exact equality with the texts set in _createminepage, so
                        // renaming a row there requires changing the matching string here. The
                        // texts are distinct, so at most one branch runs even though each branch
                        // continues to the next test.
                        if (_btntxt.equals("\u7528\u6237\u534f\u8bae")) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        _a = new uiclassfuncs();
                        _a._initialize(ba);
                        _a._tempbrowser2(pub._getusertreatylink_jkmy(ba), "documenttitle", "\u5173\u95ed");
                        continue;
                    case 20:
                        state = 23;
                        if (_btntxt.equals("\u9690\u79c1\u653f\u7b56")) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        _a = new uiclassfuncs();
                        _a._initialize(ba);
                        _a._tempbrowser2(pub._getprivatepolicylink_jkmy(ba), "documenttitle", "\u5173\u95ed");
                        continue;
                    case 23:
                        state = 26;
                        if (_btntxt.equals("\u7528\u6237\u767b\u5f55")) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        _clss = new classfuntions();
                        _clss._initialize(ba);
                        // Suspends until the login resumable sub completes. State 51 then
                        // refreshes the user id label and resumes at the logout check.
                        Common.WaitFor("complete", ba, this, _clss._dologin());
                        state = 51;
                        return;
                    case 26:
                        state = 29;
                        if (_btntxt.equals("\u5e10\u53f7\u6ce8\u9500")) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 29;
                        _clss = new classfuntions();
                        _clss._initialize(ba);
                        // Logout follows the same pattern as login: it waits for complete, and
                        // state 52 rewrites the user id label before continuing with the next
                        // checks.
                        Common.WaitFor("complete", ba, this, _clss._dologout());
                        state = 52;
                        return;
                    case 29:
                        state = 32;
                        if (_btntxt.equals("\u8054\u7cfb\u6211\u4eec")) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 32;
                        _a = new uiclassfuncs();
                        _a._initialize(ba);
                        _a._tempbrowser2("assets://aboutus.html", "documenttitle", "\u5173\u95ed");
                        continue;
                    case 32:
                        state = 35;
                        if (_btntxt.equals("\u5206\u4eab\u5e94\u7528\u7ed9\u597d\u53cb")) {
                            state = 34;
                        }
                        continue;
                    case 34:
                        state = 35;
                        _ix = new IntentWrapper();
                        // Builds the share-text intent and starts it right away. Whatever activity
                        // it opens returns to this page.
                        _ix = pub._getintent_of_sharetexttofriend(ba);
                        Common.StartActivity(ba, _ix.getObject());
                        continue;
                    case 35:
                        state = 38;
                        if (_btntxt.equals("\u9000\u51fa")) {
                            state = 37;
                        }
                        continue;
                    case 37:
                        state = 38;
                        pub._doexitapp_jkmy(ba, parent);
                        continue;
                    case 38:
                        state = 41;
                        if (_btntxt.equals("\u2605\u514d\u5e7f\u544a")) {
                            state = 40;
                        }
                        continue;
                    case 40:
                        state = 41;
                        // Shown only when the row was added, which _createminepage does only if
                        // avoidAd_enabled_jkmy equals "true".
                        b4xpages._showpage(ba, "avoidad");
                        continue;
                    case 41:
                        state = 50;
                        if (_btntxt.equals("\u62a5\u544a\u9519\u8bef")) {
                            state = 43;
                        }
                        continue;
                    case 43:
                        state = 44;
                        continue;
                    case 44:
                        // Uses the same lowercased package_version file name that B4XPage_Created
                        // writes. When no crash report has been saved, a toast is shown instead of
                        // the share intent.
                        state = 49;
                        if (!File.Exists(File.getDirInternal(),
                                (B4AApplication.getPackageName() + "_" + B4AApplication.getVersionName() + "_errorlog.dxmp")
                                        .toLowerCase())) {
                            state = 46;
                            continue;
                        }
                        state = 48;
                        continue;
                    case 46:
                        state = 49;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u6ca1\u6709\u9519\u8bef\u65e5\u5fd7"), false);
                        continue;
                    case 48:
                        state = 49;
                        _in = new IntentWrapper();
                        _in = pub._classfuncs(ba)._getintent_of_sharefile(starter._provider, File.getDirInternal(),
                                (B4AApplication.getPackageName() + "_" + B4AApplication.getVersionName() + "_errorlog.dxmp")
                                        .toLowerCase(), "\u5bfc\u51fa\u5d29\u6e83\u5f02\u5e38\u62a5\u544a", "text/plain");
                        Common.StartActivity(ba, _in.getObject());
                        continue;
                    case 49:
                        state = 50;
                        continue;
                    case 50:
                        state = -1;
                        continue;
                    case 51:
                        state = 26;
                        _rst = result[0];
                        parent._useridlable_jkmy.setText(BA.ObjectToCharSequence(pub._uid(ba)._readcurrentuserid_fordisplay()));
                        Common.LogImpl("77209001", _btntxt, 0);
                        continue;
                    case 52:
                        state = 29;
                        _rst = result[0];
                        parent._useridlable_jkmy.setText(BA.ObjectToCharSequence(pub._uid(ba)._readcurrentuserid_fordisplay()));
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Waits for one page or activity event named in the map under "event", then calls the sub
     * named under "callbacksub" on _callto with CallSubDelayed, and completes with true. For
     * example, {event: "bp", callbacksub: "done"} waits for b4xpage_permissionresult and then
     * calls done.
     */
    public static class ResumableSub_proxy_event extends BA.ResumableSub {
        public ResumableSub_proxy_event(b4xindexpage parent, Object _callto, Map _event_callbacksub) {
            this.parent = parent;
            this._callto = _callto;
            this._event_callbacksub = _event_callbacksub;
        }

        b4xindexpage parent;
        Object _callto;
        Map _event_callbacksub;
        String _event = "";
        String _permission = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // The event name is read once. Each event has a long name and a two-letter
                        // alias, and both map to the same wait state.
                        _event = BA.ObjectToString(_event_callbacksub.Get("event"));
                        continue;
                    case 1:
                        state = 18;
                        // waits for the named event, then calls back the sub given in the map
                        switch (BA.switchObjectToInt(_event, "Activity_Resume", "ar", "Activity_PermissionResult", "ap",
                                "B4XPage_PermissionResult", "bp", "B4XPage_Appear", "ba", "B4XPage_Disappear", "bd",
                                "B4XPage_Foreground", "bf", "B4XPage_Background", "bb")) {
                            case 0:
                            case 1:
                                state = 3;
                                continue;
                            case 2:
                            case 3:
                                state = 5;
                                continue;
                            case 4:
                            case 5:
                                state = 7;
                                continue;
                            case 6:
                            case 7:
                                state = 9;
                                continue;
                            case 8:
                            case 9:
                                state = 11;
                                continue;
                            case 10:
                            case 11:
                                state = 13;
                                continue;
                            case 12:
                            case 13:
                                state = 15;
                                continue;
                            default:
                                state = 17;
                                continue;
                        }
                    case 3:
                        state = 18;
                        Common.WaitFor("activity_resume", ba, this, null);
                        state = 19;
                        return;
                    case 5:
                        state = 18;
                        Common.WaitFor("activity_permissionresult", ba, this, null);
                        state = 20;
                        return;
                    case 7:
                        state = 18;
                        Common.WaitFor("b4xpage_permissionresult", ba, this, null);
                        state = 21;
                        return;
                    case 9:
                        state = 18;
                        Common.WaitFor("b4xpage_appear", ba, this, null);
                        state = 22;
                        return;
                    case 11:
                        state = 18;
                        Common.WaitFor("b4xpage_disappear", ba, this, null);
                        state = 23;
                        return;
                    case 13:
                        state = 18;
                        Common.WaitFor("b4xpage_foreground", ba, this, null);
                        state = 24;
                        return;
                    case 15:
                        state = 18;
                        Common.WaitFor("b4xpage_background", ba, this, null);
                        state = 25;
                        return;
                    case 17:
                        state = 18;
                        // An unknown event name is only logged. The sub then falls through to
                        // state 18 and calls the callback at once, without waiting.
                        Common.LogImpl("77798803", Common.GetType(parent), 0);
                        Common.LogImpl("77798804", "********" + Common.GetType(parent)
                                + "Not Set event in proxy_event" + _event, 0);
                        continue;
                    case 18:
                        state = -1;
                        // The callback gets no arguments. Permission results captured in states 20
                        // and 21 stay in fields of this sub.
                        Common.CallSubDelayed(ba, _callto, BA.ObjectToString(_event_callbacksub.Get("callbacksub")));
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 19:
                        state = 18;
                        continue;
                    case 20:
                        state = 18;
                        // Both permission events deliver the permission name and the granted flag,
                        // in that order, in result.
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    case 21:
                        state = 18;
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        continue;
                    case 22:
                        state = 18;
                        continue;
                    case 23:
                        state = 18;
                        continue;
                    case 24:
                        state = 18;
                        continue;
                    case 25:
                        state = 18;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Records the sender so Sender works inside the reflected sub, then reports the sub as not
     * found. BA then calls the matching method from htSubs.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Runs the close-request state machine up to its first return, then wraps it so the caller can
     * Wait For its completion and receive its false result.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Starts the page-building state machine. The call returns as soon as that machine first
     * suspends at a message-box wait, or when it finishes.
     */
    public void _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this, _root1);
        rsub.resume(ba, null);
    }

    public void _btn_click() throws Exception {
        ResumableSub_btn_click rsub = new ResumableSub_btn_click(this);
        rsub.resume(ba, null);
    }

    /**
     * Recolors every bar button from its tags: blue when the given name contains the button's
     * caption, black otherwise. For example, "Home" highlights a button captioned "Home" and also
     * any button captioned "Ho". Because of contains, a button with an empty caption is always
     * highlighted.
     */
    public String _changebuttoncolor(String _captionname) throws Exception {
        ButtonWrapper _btn = null;
        String _caption = "";
        String _icofile = "";
        int limit = _selectorbuttonlist_jkmy.getSize() - 1;
        for (int ind = 0; ind <= limit; ind++) {
            _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) _selectorbuttonlist_jkmy.Get(ind));
            _caption = BA.ObjectToString(ui._xtagread(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _btn.getObject()), "caption"));
            _icofile = BA.ObjectToString(ui._xtagread(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _btn.getObject()), "icofile"));
            // The stored icon name is checked again on every call, and icodefault.png is used if
            // that asset is missing.
            if (!File.Exists(File.getDirAssets(), _icofile.trim())) {
                _icofile = "icodefault.png";
            }
            // the selected button is drawn in blue, the others in black
            if (_captionname.trim().contains(_caption)) {
                uistyle._setbtn_iconandtextcolored_bycs(ba, Colors.Blue, _btn, _caption, true, File.getDirAssets(),
                        _icofile.trim(), Common.DipToCurrent(20), 0, 12, "top");
                uistyle._setbtn_rippledrawable(ba, _btn, Colors.White, Colors.LightGray);
            } else {
                uistyle._setbtn_iconandtextcolored_bycs(ba, Colors.Black, _btn, _caption, true, File.getDirAssets(),
                        _icofile.trim(), Common.DipToCurrent(20), 0, 12, "top");
                uistyle._setbtn_rippledrawable(ba, _btn, Colors.White, Colors.LightGray);
            }
        }
        return "";
    }

    /**
     * Runs from innerInitialize on every initialize. The selector list must be initialized here,
     * because B4XPage_Created adds to it without checking it first.
     */
    public String _class_globals() throws Exception {
        _root_jkmy = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _clientform_jkmy = new PanelWrapper();
        _firsturl_jkmy = "";
        _selectorbuttonlist_jkmy = new List();
        _selectorbuttonlist_jkmy.Initialize();
        _firstuiweb_jkmy = new uiwebview();
        _useridlable_jkmy = new LabelWrapper();
        _scorepointlbl_jkmy = new LabelWrapper();
        _versioncheck_jkmy = false;
        _ax = new adinsert();
        _ay = new adreward();
        return "";
    }

    /**
     * Builds the settings page inside the given pager page: a dialog with a title bar whose clicks
     * go to dlgmine_click, and an extended list whose row clicks go to _mypagex_xitemclick through
     * the "mypagex" prefix. The row texts set here are the exact strings that handler compares
     * against.
     */
    public String _createminepage(PanelWrapper _base1) throws Exception {
        uidialog _x = new uidialog();
        _x._initialize(ba, this, "dlgmine_click");
        _x._add1_maskandcontainer(_base1, Common.DipToCurrent(999999), 1.0F, 1.0F);
        _x._add2_titlebar("\u5173\u4e8e", "icoleft.png", "");
        _x._add3_clientpanel_bottombar("");
        _x._showx(Common.DipToCurrent(8), 0);
        customlistview_rowsmode_extended _ex = new customlistview_rowsmode_extended();
        _ex._initialize(ba, _x._clientpanel, this, "mypagex");
        // The header row comes first, as a white panel with rounded corners. The u5 row
        // descriptors then fill it with an icon cell named "a0" and a text cell named "a1".
        PanelWrapper _p = _ex._itempnl_addwaitfill(0, 0, Common.DipToCurrent(80), Common.Null);
        uistyle._setbackground_drawable_corner(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _p.getObject()), uistyle._createdrawableofcolor(ba, Colors.White).getObject(),
                Common.DipToCurrent(8), Common.DipToCurrent(8));
        // header row: app icon in "a0", user id and points in "a1"
        u5._addrow_stringdesc(ba, -1, "60:pnl@a0,,;-1:pnl@a1,,;");
        u5._addrowover_fillto(ba, _p);
        uistyle._seticon_2viewbackgroundcenter(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) u5._gnamepnl(ba, "a0").getObject()), File.getDirAssets(), "icon.png", Common.DipToCurrent(46));
        u5._addrow_stringdesc(ba, -1, "-1:lbl@a10,,;");
        u5._addrow_stringdesc(ba, -1, "-1:lbl@a11,,;");
        // Two label rows, named a10 and a11, are placed inside cell "a1". They are fetched by name
        // right after, to become the user id and points labels.
        u5._addrowover_fillto(ba, u5._gnamepnl(ba, "a1"));
        _useridlable_jkmy = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) u5._gname(ba, "a10"));
        _useridlable_jkmy.setGravity(Gravity.FILL);
        _useridlable_jkmy.setTextSize(16.0F);
        _useridlable_jkmy.setText(BA.ObjectToCharSequence(pub._uid(ba)._readcurrentuserid_fordisplay()));
        _scorepointlbl_jkmy = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) u5._gname(ba, "a11"));
        _scorepointlbl_jkmy.setGravity(Gravity.FILL);
        _scorepointlbl_jkmy.setTextSize(12.0F);
        // Shows the value returned by _get_avoidadperiod as text, by concatenating it to an empty
        // string.
        _scorepointlbl_jkmy.setText(BA.ObjectToCharSequence("" + pub._getadpoint(ba)._get_avoidadperiod()));
        _ex._itempnl_addwith_icon_label_icon("icotreaty.png", "icoright.png", Common.DipToCurrent(45), Common.Null)
                .setText(BA.ObjectToCharSequence("\u7528\u6237\u534f\u8bae"));
        _ex._itempnl_addwith_icon_label_icon("icopolicy.png", "icoright.png", Common.DipToCurrent(45), Common.Null)
                .setText(BA.ObjectToCharSequence("\u9690\u79c1\u653f\u7b56"));
        // The only row built with the checkbox variant, so it is the one _mypagex_xitemclick
        // toggles on a row click.
        _ex._itempnl_addwith_icon_label_checkbox("iconote.png", Common.DipToCurrent(45), Common.Null)
                .setText(BA.ObjectToCharSequence("\u4e2a\u6027\u5316\u63a8\u8350"));
        _ex._itempnl_addwith_icon_label_icon("icoabout.png", "icoright.png", Common.DipToCurrent(45), Common.Null)
                .setText(BA.ObjectToCharSequence("\u8054\u7cfb\u6211\u4eec"));
        _ex._itempnl_addwith_icon_label_icon("icoshare.png", "icoright.png", Common.DipToCurrent(45), Common.Null)
                .setText(BA.ObjectToCharSequence("\u5206\u4eab\u5e94\u7528\u7ed9\u597d\u53cb"));
        _ex._itempnl_addwith_icon_label_icon("icologout.png", "icoright.png", Common.DipToCurrent(45), Common.Null)
                .setText(BA.ObjectToCharSequence("\u9000\u51fa"));
        // The row is added only for the exact text "true". Any other value, including "True",
        // leaves it out.
        if (pub._netcfg_jkmy.avoidAd_enabled_jkmy.equals("true")) {
            _ex._itempnl_addwith_icon_label_icon("icoshare.png", "icoright.png", Common.DipToCurrent(45), Common.Null)
                    .setText(BA.ObjectToCharSequence("\u2605\u514d\u5e7f\u544a"));
        }
        return "";
    }

    /**
     * Creates a web browser in the given page panel, shows a loading overlay over the activity
     * panel, and then loads the browser's _homeurl field rather than the _url argument directly.
     */
    public String _createwebviewpage(PanelWrapper _root, String _caption, String _url) throws Exception {
        uiwebbrowser _y = new uiwebbrowser();
        _y._initialize(ba, _root, _caption, _url);
        Common.LogImpl("77274499", "a", 0);
        uxt._loading_show(ba, this, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) pub._b4xactivity(ba).getObject()), Common.DipToCurrent(80), Common.DipToCurrent(80),
                Colors.Transparent, 8000);
        Common.LogImpl("77274501", "ab", 0);
        _y._uiweb._loadauto(_y._homeurl);
        Common.LogImpl("77274503", "a c", 0);
        return "";
    }

    /**
     * Title bar handler of the settings dialog. Both the left-icon and the right-icon texts return
     * to the first page, and the first-page caption is highlighted in every case, even for other
     * buttons.
     */
    public String _dlgmine_click(ButtonWrapper _b, Object _tag) throws Exception {
        Common.LogImpl("77143425", "-----------" + _b.getText(), 0);
        if (_b.getText().contains("lefticon")) {
            pub._pager(ba)._showpage("\u9996\u9875");
        }
        if (_b.getText().contains("righticon")) {
            pub._pager(ba)._showpage("\u9996\u9875");
        }
        _changebuttoncolor("\u9996\u9875");
        return "";
    }

    public String _gotofirstpage() throws Exception {
        Common.LogImpl("77012353", "gotoFirstPage", 0);
        pub._pager(ba)._showpage("\u9996\u9875");
        _changebuttoncolor("\u9996\u9875");
        return "";
    }

    /**
     * Deletes any existing "mine" page before building a new one, so the user id and points labels
     * are recreated with current values on every visit.
     */
    public String _gotominepage() throws Exception {
        pub._pager(ba)._deletepage("mine");
        _createminepage(pub._pager(ba)._addnewblankpage("mine"));
        pub._pager(ba)._showpage("mine");
        _changebuttoncolor("\u5173\u4e8e");
        return "";
    }

    /**
     * Builds the first page's masked container, with a title bar row and a body row. It then
     * initializes _firstuiweb_jkmy with the "webview" event prefix, which matches
     * _webview_overrideurl and _webview_pagefinished, and loads _firsturl_jkmy. That field must
     * already be set before this call.
     */
    public String _initfirstwebview(PanelWrapper _p) throws Exception {
        PanelWrapper _maskpnl = u3._createcoverfullmask(ba, _p, "", Common.DipToCurrent(10), 0);
        PanelWrapper _base = u3._createcoverpanel(ba, _maskpnl, "", 1.0F, 1.0F);
        // title bar row and body row
        u3._col_add_nrowpanels(ba, _base, 0, 0, -1, new int[]{Common.DipToCurrent(50), -1});
        PanelWrapper _pnltitle = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) u3._atrow(ba, 0));
        PanelWrapper _pnlbody = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) u3._atrow(ba, 1));
        u3._row_add_ncolviews_allstr(ba, _pnlbody, 0, 0, -1, "-1:pnl@webview,webview,;");
        // The title row holds a lefticon button and a menubtn button. The "menubtn" event name
        // matches _menubtn_click in this class.
        u3._row_add_ncolviews_allstr(ba, _pnltitle, 0, 0, -1,
                "3:pnl@,,;50:btn@lefticon,closeBtn,,bgimage=ic_home.png;3:pnl@,,;-1:lbl@titlecaption,,\u793a\u4f8b\u5e94\u7528,textsize=16,gravity={fill};50:btn@menubtn,menubtn,,bgimage=ic_action_menu.png;");
        GradientDrawable _g = new GradientDrawable();
        _g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "BOTTOM_TOP"),
                new int[]{Colors.ARGB(255, 0, 190, 255), Colors.ARGB(255, 172, 199, 242)});
        _pnltitle.setBackground(_g.getObject());
        uistyle._setbtn_iconandtext_bycs(ba, (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) u3._gname(ba, "lefticon")), "lefticon", false, File.getDirAssets(), "ic_home.png",
                Common.DipToCurrent(25), 0, 0, "left");
        uistyle._setbtn_statelistchange_bgtransprentcolor(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) u3._gnamebtn(ba, "lefticon").getObject()), 1, 0, 0);
        uistyle._setbtn_iconandtext_bycs(ba, (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) u3._gname(ba, "menubtn")), "menubtn", false, File.getDirAssets(), "icousercenter.png",
                Common.DipToCurrent(25), 0, 0, "left");
        uistyle._setbtn_statelistchange_bgtransprentcolor(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) u3._gnamebtn(ba, "menubtn").getObject()), 1, 0, 0);
        // The title bar's background is set again here with a rounded drawable, after the gradient
        // assigned a few lines above.
        uistyle._setbackground_drawable_corner(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnltitle.getObject()), uistyle._createdrawableofgradient1(ba).getObject(),
                Common.DipToCurrent(8), 0);
        uistyle._setbackground_drawable_corner(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _pnlbody.getObject()), uistyle._createdrawableofcolor(ba, Colors.White).getObject(),
                Common.DipToCurrent(8), 0);
        _p.setColor(Colors.Transparent);
        PanelWrapper _firstweb_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) u3._gname(ba, "webview"));
        _firstuiweb_jkmy._initialize(ba, this, _firstweb_pnl, "webview", Common.DipToCurrent(2), true);
        // Loads whatever _firsturl_jkmy holds at this moment: either the first entry's url or the
        // error report page chosen in B4XPage_Created.
        _firstuiweb_jkmy._loadauto(_firsturl_jkmy);
        uxt._getactivity_aspanel(ba).SetBackgroundImageNew((Bitmap) Common.Null);
        return "";
    }

    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    public String _menubtn_click() throws Exception {
        // Goes through the main page's _indexpage reference rather than this instance, so it acts
        // on the index page object that the main page holds.
        b4xpages._mainpage(ba)._indexpage._gotominepage();
        return "";
    }

    public void _mypagex_xitemclick(int _idx, Object _from) throws Exception {
        ResumableSub_mypagex_xItemClick rsub = new ResumableSub_mypagex_xItemClick(this, _idx, _from);
        rsub.resume(ba, null);
    }

    public Common.ResumableSubWrapper _proxy_event(Object _callto, Map _event_callbacksub) throws Exception {
        ResumableSub_proxy_event rsub = new ResumableSub_proxy_event(this, _callto, _event_callbacksub);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Every navigation URL is logged and then passed to _openshelma_jkmy, whose boolean result is
     * returned to the web view as its override decision.
     */
    public boolean _webview_overrideurl(String _url) throws Exception {
        Common.LogImpl("77471105", _url, 0);
        return pub._openshelma_jkmy(ba, _url, "");
    }

    public String _webview_pagefinished(String _url) throws Exception {
        // pass the current and failed server names to the page script
        String _s = "var validserver='" + pub._serverdomain_jkmy.replace(".appserver.example", "") + "';";
        _s = _s + "var invalidserver='" + pub._failedserver_jkmy.replace(".appserver.example", "") + "';";
        _firstuiweb_jkmy._webviewextras.ExecuteJavascript(_s);
        // An optional js.js from internal storage runs after the two variable declarations, so
        // that script can read validserver and invalidserver.
        if (File.Exists(File.getDirInternal(), "js.js")) {
            _firstuiweb_jkmy._webviewextras.ExecuteJavascript(File.ReadString(File.getDirInternal(), "js.js"));
        }
        return "";
    }

    /**
     * These empty subs carry the event names awaited by the resumable subs above, such as
     * activity_resume, msgbox_result and complete, so those events have a matching target in this
     * class.
     */
    public void _activity_permissionresult(String _permission, boolean _result) throws Exception {
    }

    public void _activity_resume() throws Exception {
    }

    public void _b4xpage_appear() throws Exception {
    }

    public void _b4xpage_background() throws Exception {
    }

    public void _b4xpage_disappear() throws Exception {
    }

    public void _b4xpage_foreground() throws Exception {
    }

    public void _b4xpage_permissionresult(String _permission, boolean _result) throws Exception {
    }

    public void _complete(boolean _result) throws Exception {
    }

    public String _customlistview1_itemclick(int _index, Object _value) throws Exception {
        return "";
    }

    public void _msgbox_result(int _result) throws Exception {
    }
}
