package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.clvSwipe.xcustomlistview_dragswipe;
import b4a.example.customlistview_rowsmode_extended;
import b4a.uisource.u1;
import b4a.uisource.uidialog;

/**
 * Page class whose buttons all share one click handler, ResumableSub_btn_click, which picks its
 * branch from the clicked button's caption.
 */
public class b4xreadprojectpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper _root_jkmy = null;
    public Timer _tt = null;
    public PanelWrapper _maskform_jkmy = null;
    /**
     * Name of the analysis record currently being deleted or exported. It is the list entry's text
     * cut before its last "(", and it also names the folder under pub._historydir that holds the
     * exported file.
     */
    public String _curreadcoredtxt_jkmy = "";
    public xcustomlistview_dragswipe _answerlistview1 = null;
    public u1 _u1 = null;
    public fn _fn = null;
    public mix _mix = null;
    public pub _pub = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;

    /**
     * State machine for the shared button click. Every local is kept in a field so it survives
     * each suspension. A step that calls WaitFor and returns suspends the handler, and resume
     * re-enters it with the awaited values in result. A plain return without a WaitFor ends the
     * click handling for good.
     */
    public static class ResumableSub_btn_click extends BA.ResumableSub {
        public ResumableSub_btn_click(b4xreadprojectpage parent) {
            this.parent = parent;
        }

        // loop bounds of the unset-answer scan, the delete selection scan,
        // the delete loop and the export selection scan
        int answerLimit;
        int deleteScanLimit;
        int deleteLimit;
        int exportScanLimit;
        int answerStep;
        int deleteScanStep;
        int deleteStep;
        int exportScanStep;
        ButtonWrapper _btn_jkmy = null;
        permissionclass _t = null;
        RuntimePermissions _rp = null;
        Map _permissiondescmap = null;
        boolean _rst = false;
        String _notsetidlist = "";
        int _i = 0;
        String _txt = "";
        int _result = 0;
        String _cardname_jkmy = "";
        int _questioncount = 0;
        Common.ResumableSubWrapper _rs = null;
        boolean _beendisabled = false;
        InputDialog _dlg = null;
        int _ret = 0;
        String _scandata = "";
        tsharepapercard _sp = null;
        String _json = "";
        Object _rstxx = null;
        Map _queryresmp = null;
        Map _mp = null;
        uidialog _dlgx = null;
        b4a.example3.customlistview _clv = null;
        customlistview_rowsmode_extended _clvx = null;
        List _analyselist = null;
        adbannerpanel _adbanner_jkmy = null;
        ButtonWrapper _b = null;
        Object _o = null;
        List _dellist = null;
        CompoundButtonWrapper.CheckBoxWrapper _chk = null;
        List _sellist = null;
        String _fname = "";
        Object _rrrxxx = null;
        IntentWrapper _in = null;
        List _flist = null;
        String _resid = "";
        b4xreadprojectpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _btn_jkmy = new ButtonWrapper();
                        // Common.Sender must be a Button, so this handler may only be wired to
                        // Button views; any other sender makes the cast throw.
                        _btn_jkmy = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        continue;
                    case 1:
                        // start marking
                        state = 31;
                        // Captions are matched with contains, and every branch falls through to
                        // the next caption test unless it returns. A caption that holds several of
                        // these texts therefore runs several branches in this order.
                        if (_btn_jkmy.getText().contains("\u5f00\u59cb\u9605\u5377")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        (_t = new permissionclass())._initialize(ba);
                        _rp = new RuntimePermissions();
                        (_permissiondescmap = new Map()).Initialize();
                        _permissiondescmap.Put("android.permission.CAMERA",
                                "\u76f8\u673a\u6743\u9650\uff0c\u7528\u4e8e\u626b\u63cf\u7b54\u9898\u5361");
                        _permissiondescmap.Put("android.permission.WRITE_EXTERNAL_STORAGE",
                                "\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u5b58\u50a8\u5206\u6790\u7ed3\u679c,\u5bfc\u5165\u53ca\u4fdd\u5b58\u5206\u4eab\u56fe\u7247");
                        _permissiondescmap.Put("android.permission.READ_PHONE_STATE",
                                "\u8bfb\u53d6\u8bbe\u5907\u6807\u8bc6\u4fe1\u606f\u6743\u9650\uff0c\u7528\u4e8e\u8d26\u53f7\u5b89\u5168\u98ce\u63a7\u53ca\u6570\u636e\u7edf\u8ba1");
                        // The permission sub must complete with a Boolean, which step 188 reads
                        // into _rst.
                        Common.WaitFor("complete", ba, this, _t._requestpermissions(parent, _permissiondescmap));
                        state = 188;
                        return;
                    case 4:
                        state = 7;
                        // Without every permission the branch shows a toast and ends the handler.
                        if (!_rst) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        pub._showtoast(ba, pub._b4xactivity(ba),
                                "\u6743\u9650\u4e0d\u8db3\uff0c\u65e0\u6cd5\u6267\u884c", 800);
                        return;
                    case 7:
                        state = 8;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u6743\u9650\u83b7\u53d6\u6210\u529f\uff01"), false);
                        _notsetidlist = "";
                        continue;
                    case 8:
                        // collect the numbers of questions without answer or score
                        answerStep = 1;
                        answerLimit = pub._curprojinfo._answerlist.getSize() - 1;
                        _i = 0;
                        state = 189;
                        continue;
                    case 10:
                        state = 11;
                        _txt = BA.ObjectToString(pub._curprojinfo._answerlist.Get(_i)) + ",";
                        continue;
                    case 11:
                        state = 14;
                        if (_txt.contains("\u7b54\u6848:{X=0}")) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        // Question numbers are shown one-based, one more than the list index.
                        _notsetidlist = _notsetidlist + BA.NumberToString(_i + 1) + ",";
                        continue;
                    case 14:
                        state = 190;
                        continue;
                    case 15:
                        state = 22;
                        // The prompt appears only if at least one question was collected. Any
                        // answer other than POSITIVE in the async box then ends the handler.
                        if (_notsetidlist.length() > 0) {
                            state = 17;
                        }
                        continue;
                    case 17:
                        state = 18;
                        Common.Msgbox2Async(
                                BA.ObjectToCharSequence("\u53d1\u73b0\u6709\u672a\u8bbe\u7f6e\u7b54\u6848\u6216\u5206\u503c\u7684\u9898\u76ee\uff0c\u662f\u5426\u4ecd\u7136\u7ee7\u7eed\uff1f\u5982\u4e0b\uff1a"
                                        + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10)) + _notsetidlist),
                                BA.ObjectToCharSequence("\u63d0\u793a"), "\u786e\u5b9a", "\u53d6\u6d88", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null),
                                ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 191;
                        return;
                    case 18:
                        state = 21;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 21;
                        return;
                    case 21:
                        state = 22;
                        continue;
                    case 22:
                        state = 23;
                        Common.LogImpl("721299238", BA.ObjectToString(pub._curprojinfo._answerlist), 0);
                        continue;
                    case 23:
                        state = 30;
                        // When the conversion fails, only a list with more than one entry stops
                        // with a format message. A list of zero or one entries goes on to start
                        // marking anyway.
                        if (!pub._curprojinfo._answerlist_tojson()) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = 29;
                        if (pub._curprojinfo._answerlist.getSize() > 1) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 29;
                        Common.Msgbox(BA.ObjectToCharSequence("\u7b54\u6848\u683c\u5f0f\u4e0d\u6b63\u786e!"),
                                BA.ObjectToCharSequence(""), ba);
                        return;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 31;
                        Common.LogImpl("721299247", "over------------------------", 0);
                        _cardname_jkmy = pub._curprojinfo._papercardnamenoext;
                        _questioncount = pub._curprojinfo._questioncount;
                        pub._showtoast(ba, b4xpages._getnativeparent(ba, b4xpages._mainpage(ba)),
                                "\u7a0d\u50195-8\u79d2...", -1);
                        // Marking is not finished here. The handler ends right after the timer is
                        // enabled, and cardname and questioncount are only captured into the
                        // handler's fields.
                        parent._tt.setEnabled(true);
                        return;
                    case 31:
                        // name list management
                        state = 40;
                        if (_btn_jkmy.getText().contains("\u540d\u5355\u7ba1\u7406")) {
                            state = 33;
                        }
                        continue;
                    case 33:
                        state = 34;
                        _rs = new Common.ResumableSubWrapper();
                        // The VIP check must complete with a Boolean. When it is true the branch
                        // returns and the name page is not opened.
                        _rs = pub._uid(ba)._hintvip_beendisabled(pub._loginresult_jkmy);
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 192;
                        return;
                    case 34:
                        state = 39;
                        if (_beendisabled) {
                            state = 36;
                        }
                        continue;
                    case 36:
                        state = 39;
                        return;
                    case 39:
                        state = 40;
                        b4xpages._showpage(ba, "namepage");
                        // The page is shown first, then its UI is created with the mode string for
                        // this branch.
                        b4xpages._mainpage(ba)._namepage._createui("namemanager");
                        continue;
                    case 40:
                        // import from the cloud
                        state = 65;
                        if (_btn_jkmy.getText().contains("\u5fae\u4e91\u5bfc\u5165")) {
                            state = 42;
                        }
                        continue;
                    case 42:
                        state = 43;
                        (_t = new permissionclass())._initialize(ba);
                        _rp = new RuntimePermissions();
                        (_permissiondescmap = new Map()).Initialize();
                        _permissiondescmap.Put("android.permission.CAMERA",
                                "\u76f8\u673a\u6743\u9650\uff0c\u7528\u4e8e\u626b\u63cf\u7b54\u9898\u5361");
                        _permissiondescmap.Put("android.permission.WRITE_EXTERNAL_STORAGE",
                                "\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u5b58\u50a8\u5206\u6790\u7ed3\u679c,\u5bfc\u5165\u53ca\u4fdd\u5b58\u5206\u4eab\u56fe\u7247");
                        _permissiondescmap.Put("android.permission.READ_PHONE_STATE",
                                "\u8bfb\u53d6\u8bbe\u5907\u6807\u8bc6\u4fe1\u606f\u6743\u9650\uff0c\u7528\u4e8e\u8d26\u53f7\u5b89\u5168\u98ce\u63a7\u53ca\u6570\u636e\u7edf\u8ba1");
                        Common.WaitFor("complete", ba, this, _t._requestpermissions(parent, _permissiondescmap));
                        state = 193;
                        return;
                    case 43:
                        state = 46;
                        if (!_rst) {
                            state = 45;
                        }
                        continue;
                    case 45:
                        state = 46;
                        pub._showtoast(ba, pub._b4xactivity(ba),
                                "\u6743\u9650\u4e0d\u8db3\uff0c\u65e0\u6cd5\u6267\u884c", 800);
                        return;
                    case 46:
                        state = 47;
                        (_dlg = new InputDialog()).setInput("");
                        // Blocking input dialog. Only the positive button with a non-blank entry
                        // reaches the scanner; any other answer ends the handler.
                        _ret = _dlg.Show("\u8bf7\u8f93\u5165\u8d44\u6e90\u5206\u4eab\u7801\uff1a",
                                "\u8d44\u6e90\u63d0\u53d6", "\u786e\u5b9a", "\u53d6\u6d88", "", ba,
                                (Bitmap) Common.Null);
                        continue;
                    case 47:
                        state = 52;
                        if (_ret != DialogResponse.POSITIVE) {
                            state = 49;
                        }
                        continue;
                    case 49:
                        state = 52;
                        return;
                    case 52:
                        state = 53;
                        continue;
                    case 53:
                        state = 58;
                        if (_dlg.getInput().trim().equals("")) {
                            state = 55;
                        }
                        continue;
                    case 55:
                        state = 58;
                        return;
                    case 58:
                        state = 59;
                        Common.LogImpl("721299308", "xxx 2", 0);
                        b4xpages._showpage(ba, "scanqrcodepage");
                        b4xpages._mainpage(ba)._scanqrcodepage._over = false;
                        Common.WaitFor("complete", ba, this, b4xpages._mainpage(ba)._scanqrcodepage._pageresult());
                        state = 194;
                        return;
                    case 59:
                        state = 64;
                        // Blank or whitespace-only JSON from the scan counts as invalid data.
                        if (!_json.trim().equals("")) {
                            state = 61;
                            continue;
                        }
                        state = 63;
                        continue;
                    case 61:
                        state = 64;
                        // Imports the scanned card into this page's answer list view. The sub's
                        // result is kept in _rstxx and not checked.
                        _rs = _sp._importsharepapercardjson(_json, parent._answerlistview1);
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 196;
                        return;
                    case 63:
                        state = 64;
                        Common.Msgbox(BA.ObjectToCharSequence("\u65e0\u6548\u7684\u6570\u636e"),
                                BA.ObjectToCharSequence(""), ba);
                        continue;
                    case 64:
                        state = 65;
                        continue;
                    case 65:
                        // import by scanning a code
                        state = 85;
                        if (_btn_jkmy.getText().contains("\u626b\u7801\u5bfc\u5165")) {
                            state = 67;
                        }
                        continue;
                    case 67:
                        state = 68;
                        (_t = new permissionclass())._initialize(ba);
                        _rp = new RuntimePermissions();
                        (_permissiondescmap = new Map()).Initialize();
                        _permissiondescmap.Put("android.permission.CAMERA",
                                "\u76f8\u673a\u6743\u9650\uff0c\u7528\u4e8e\u626b\u63cf\u7b54\u9898\u5361");
                        _permissiondescmap.Put("android.permission.WRITE_EXTERNAL_STORAGE",
                                "\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u5b58\u50a8\u5206\u6790\u7ed3\u679c,\u5bfc\u5165\u53ca\u4fdd\u5b58\u5206\u4eab\u56fe\u7247");
                        _permissiondescmap.Put("android.permission.READ_PHONE_STATE",
                                "\u8bfb\u53d6\u8bbe\u5907\u6807\u8bc6\u4fe1\u606f\u6743\u9650\uff0c\u7528\u4e8e\u8d26\u53f7\u5b89\u5168\u98ce\u63a7\u53ca\u6570\u636e\u7edf\u8ba1");
                        Common.WaitFor("complete", ba, this, _t._requestpermissions(parent, _permissiondescmap));
                        state = 197;
                        return;
                    case 68:
                        state = 71;
                        if (!_rst) {
                            state = 70;
                        }
                        continue;
                    case 70:
                        state = 71;
                        pub._showtoast(ba, pub._b4xactivity(ba),
                                "\u6743\u9650\u4e0d\u8db3\uff0c\u65e0\u6cd5\u6267\u884c", 800);
                        return;
                    case 71:
                        state = 72;
                        Common.LogImpl("721299345", "xxx 2", 0);
                        b4xpages._showpage(ba, "scanqrcodepage");
                        b4xpages._mainpage(ba)._scanqrcodepage._over = false;
                        Common.WaitFor("complete", ba, this, b4xpages._mainpage(ba)._scanqrcodepage._pageresult());
                        state = 198;
                        return;
                    case 72:
                        state = 75;
                        // The type is tested as a substring of one fixed string. A missing type
                        // falls back to "--", which that string does not contain, so the handler
                        // returns without a message.
                        if (!"papercard\u3001paperanswer"
                                .contains(BA.ObjectToString(_queryresmp.GetDefault("type", "--")))) {
                            state = 74;
                        }
                        continue;
                    case 74:
                        state = 75;
                        return;
                    case 75:
                        state = 78;
                        // The resource id's signature is checked before any network fetch, and a
                        // failed check ends the handler.
                        if (!_sp._checkresidsign(_queryresmp)) {
                            state = 77;
                        }
                        continue;
                    case 77:
                        state = 78;
                        Common.Msgbox(BA.ObjectToCharSequence("\u7b7e\u540d\u9a8c\u8bc1\u5931\u8d25"),
                                BA.ObjectToCharSequence(""), ba);
                        return;
                    case 78:
                        state = 79;
                        _rs = new Common.ResumableSubWrapper();
                        // The fetch sub must complete with a Map, which step 199 reads.
                        _rs = _sp._getsharejson_bynetresid_jkmy(BA.ObjectToString(_queryresmp.Get("resid")));
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 199;
                        return;
                    case 79:
                        state = 84;
                        // Unlike the cloud-import branch, only an exactly empty string counts as
                        // missing here, without trimming.
                        if (!_json.equals("")) {
                            state = 81;
                            continue;
                        }
                        state = 83;
                        continue;
                    case 81:
                        state = 84;
                        _rs = _sp._importsharepapercardjson(_json, parent._answerlistview1);
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 200;
                        return;
                    case 83:
                        state = 84;
                        Common.Msgbox(BA.ObjectToCharSequence("\u65e0\u6548\u7684\u6570\u636e3"),
                                BA.ObjectToCharSequence(""), ba);
                        continue;
                    case 84:
                        state = 85;
                        continue;
                    case 85:
                        // count homework
                        state = 92;
                        if (_btn_jkmy.getText().contains("\u6e05\u70b9\u4f5c\u4e1a")) {
                            state = 87;
                        }
                        continue;
                    case 87:
                        state = 88;
                        (_t = new permissionclass())._initialize(ba);
                        _rp = new RuntimePermissions();
                        (_permissiondescmap = new Map()).Initialize();
                        _permissiondescmap.Put("android.permission.CAMERA",
                                "\u76f8\u673a\u6743\u9650\uff0c\u7528\u4e8e\u626b\u63cf\u7b54\u9898\u5361");
                        _permissiondescmap.Put("android.permission.WRITE_EXTERNAL_STORAGE",
                                "\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u5b58\u50a8\u5206\u6790\u7ed3\u679c,\u5bfc\u5165\u53ca\u4fdd\u5b58\u5206\u4eab\u56fe\u7247");
                        _permissiondescmap.Put("android.permission.READ_PHONE_STATE",
                                "\u8bfb\u53d6\u8bbe\u5907\u6807\u8bc6\u4fe1\u606f\u6743\u9650\uff0c\u7528\u4e8e\u8d26\u53f7\u5b89\u5168\u98ce\u63a7\u53ca\u6570\u636e\u7edf\u8ba1");
                        Common.WaitFor("complete", ba, this, _t._requestpermissions(parent, _permissiondescmap));
                        state = 201;
                        return;
                    case 88:
                        state = 91;
                        if (!_rst) {
                            state = 90;
                        }
                        continue;
                    case 90:
                        state = 91;
                        pub._showtoast(ba, pub._b4xactivity(ba),
                                "\u6743\u9650\u4e0d\u8db3\uff0c\u65e0\u6cd5\u6267\u884c", 800);
                        return;
                    case 91:
                        state = 92;
                        b4xpages._showpage(ba, "namepage");
                        b4xpages._mainpage(ba)._namepage._createui("xxx");
                        continue;
                    case 92:
                        // marking analysis dialog
                        state = 178;
                        if (_btn_jkmy.getText().contains("\u9605\u5377\u5206\u6790")) {
                            state = 94;
                        }
                        continue;
                    case 94:
                        state = 95;
                        _rs = new Common.ResumableSubWrapper();
                        _rs = pub._uid(ba)._hintvip_beendisabled(pub._loginresult_jkmy);
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 202;
                        return;
                    case 95:
                        state = 100;
                        if (_beendisabled) {
                            state = 97;
                        }
                        continue;
                    case 97:
                        state = 100;
                        return;
                    case 100:
                        state = 101;
                        (_dlgx = new uidialog())._initialize(ba, parent, "dlgx_click");
                        _dlgx._add1_maskandcontainer(
                                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                        (ViewGroup) parent._root_jkmy.getObject()),
                                Common.DipToCurrent(100), 0.9F, 0.9F);
                        _dlgx._add2_titlebar("\u9009\u62e9\u8981\u5bfc\u51fa\u7684\u9605\u5377\u5206\u6790", "", "");
                        _dlgx._add3_clientpanel_bottombar("\u5173\u95ed,\u5220\u9664,\u5bfc\u51fa");
                        _dlgx._settitlebar_stylenone_beforeshow();
                        _dlgx._showwithcorner();
                        u1._initialize(ba);
                        // The row names "adpnl" and "lvw" are how u1._gpnl finds these panels
                        // below, so they must stay in step with those lookups.
                        u1._pnladdrow_stringdesc(ba, Common.DipToCurrent(50), "-1:pnl@adpnl,,;");
                        u1._pnladdrow_stringdesc(ba, -1, "-1:pnl@lvw,,;");
                        u1._pnladdrowover_fillto(ba, _dlgx._clientpanel);
                        _clv = new b4a.example3.customlistview();
                        _clvx = new customlistview_rowsmode_extended();
                        _clvx._initialize(ba, u1._gpnl(ba, "lvw"), parent, "clv");
                        _analyselist = new List();
                        _analyselist = parent._getpaperanalyselist();
                        continue;
                    case 101:
                        state = 104;
                        // An empty analysis list only shows a toast; the dialog still opens and
                        // waits for clicks.
                        if (_analyselist.getSize() == 0) {
                            state = 103;
                        }
                        continue;
                    case 103:
                        state = 104;
                        pub._showtoast(ba, pub._b4xactivity(ba),
                                "\u9605\u5377\u5b8c\u6210\u540e\u624d\u6709\u9605\u5377\u5206\u6790", 1200);
                        continue;
                    case 104:
                        state = 105;
                        // Each record becomes a checkbox row. The delete and export scans read
                        // subview 0 of each row as a CheckBox and use its text as the record
                        // entry.
                        _clvx._ascheckboxlist_additemslist(0, Common.DipToCurrent(45), _analyselist,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        (_adbanner_jkmy = new adbannerpanel())._initialize(ba, u1._gpnl(ba, "adpnl"), "avoidadsite04");
                        continue;
                    case 105:
                        // wait for the dialog's buttons until it is closed
                        state = 107;
                        continue;
                    case 107:
                        state = 108;
                        Common.WaitFor("dlgx_click", ba, this, _dlgx);
                        state = 203;
                        return;
                    case 108:
                        state = 111;
                        // Compared with equals, so these texts must match the captions given to
                        // _add3_clientpanel_bottombar exactly.
                        if (_b.getText().equals("\u5173\u95ed")) {
                            state = 110;
                        }
                        continue;
                    case 110:
                        state = 177;
                        continue;
                    case 111:
                        state = 137;
                        if (_b.getText().equals("\u5220\u9664")) {
                            state = 113;
                        }
                        continue;
                    case 113:
                        state = 114;
                        continue;
                    case 114:
                        state = 119;
                        // With no rows there is nothing to scan, so the loop just waits for the
                        // next click.
                        if (_clvx._itempnl_getcount() == 0) {
                            state = 116;
                        }
                        continue;
                    case 116:
                        state = 105;
                        continue;
                    case 119:
                        state = 120;
                        (_dellist = new List()).Initialize();
                        continue;
                    case 120:
                        deleteScanStep = 1;
                        deleteScanLimit = _clvx._itempnl_getcount() - 1;
                        _i = 0;
                        state = 204;
                        continue;
                    case 122:
                        state = 123;
                        _chk = new CompoundButtonWrapper.CheckBoxWrapper();
                        _chk = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CompoundButtonWrapper.CheckBoxWrapper(),
                                (CheckBox) _clvx._itempnl_getsubview1(_i, 0));
                        continue;
                    case 123:
                        state = 128;
                        if (_chk.getChecked()) {
                            state = 125;
                        }
                        continue;
                    case 125:
                        state = 128;
                        _dellist.Add(_chk.getText());
                        continue;
                    case 128:
                        state = 205;
                        continue;
                    case 129:
                        state = 136;
                        // Blocking confirm. Only the positive button deletes; cancel or back skips
                        // straight to the export test.
                        if (Common.Msgbox2(
                                BA.ObjectToCharSequence("\u786e\u5b9a\u8981\u5220\u9664\u8bd5\u5377\u5206\u6790\u8bb0\u5f55\u5417\uff1f"),
                                BA.ObjectToCharSequence("\u6ce8\u610f"), "\u786e\u5b9a", "", "\u53d6\u6d88",
                                (Bitmap) Common.Null, ba) == DialogResponse.POSITIVE) {
                            state = 131;
                        }
                        continue;
                    case 131:
                        state = 132;
                        continue;
                    case 132:
                        // Deletion walks _dellist from its last element down to index 0, one
                        // record at a time.
                        deleteStep = -1;
                        deleteLimit = 0;
                        _i = _dellist.getSize() - 1;
                        state = 206;
                        continue;
                    case 134:
                        state = 207;
                        // Precondition: each selected entry contains "(". Otherwise lastIndexOf
                        // returns -1 and substring throws. For example, "Exam1(85)" gives "Exam1".
                        parent._curreadcoredtxt_jkmy = BA.ObjectToString(_dellist.Get(_i));
                        parent._curreadcoredtxt_jkmy = parent._curreadcoredtxt_jkmy.substring(0,
                                parent._curreadcoredtxt_jkmy.lastIndexOf("("));
                        pub._clearpaperrecord_jkmy(ba, parent._curreadcoredtxt_jkmy);
                        continue;
                    case 135:
                        state = 136;
                        // After the deletes, the rows are rebuilt from a fresh
                        // _getpaperanalyselist, so the list only shows what pub still returns.
                        _clvx._itempnl_clearallitems();
                        _analyselist = new List();
                        _analyselist = parent._getpaperanalyselist();
                        _clvx._ascheckboxlist_additemslist(0, Common.DipToCurrent(45), _analyselist,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        continue;
                    case 136:
                        state = 137;
                        continue;
                    case 137:
                        state = 176;
                        if (_b.getText().equals("\u5bfc\u51fa")) {
                            state = 139;
                        }
                        continue;
                    case 139:
                        state = 140;
                        (_sellist = new List()).Initialize();
                        continue;
                    case 140:
                        exportScanStep = 1;
                        exportScanLimit = _clvx._itempnl_getcount() - 1;
                        _i = 0;
                        state = 208;
                        continue;
                    case 142:
                        state = 143;
                        _chk = new CompoundButtonWrapper.CheckBoxWrapper();
                        _chk = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(
                                new CompoundButtonWrapper.CheckBoxWrapper(),
                                (CheckBox) _clvx._itempnl_getsubview1(_i, 0));
                        continue;
                    case 143:
                        state = 148;
                        if (_chk.getChecked()) {
                            state = 145;
                        }
                        continue;
                    case 145:
                        state = 148;
                        _sellist.Add(_chk.getText());
                        continue;
                    case 148:
                        state = 209;
                        continue;
                    case 149:
                        state = 152;
                        // Export needs exactly one checked row. Zero or several checked rows show
                        // a message, uncheck every row and wait again.
                        if (_sellist.getSize() != 1) {
                            state = 151;
                        }
                        continue;
                    case 151:
                        Common.Msgbox(BA.ObjectToCharSequence("\u8bf7\u5148\u9009\u62e9\u4e00\u6761\u8bb0\u5f55\uff0c\u4e0d\u8981\u591a\u9009\u6216\u4e0d\u9009"),
                                BA.ObjectToCharSequence(""), ba);
                        _clvx._ascheckboxlist_uncheckall(0);
                        state = 105;
                        continue;
                    case 152:
                        state = 157;
                        if (_clvx._itempnl_getcount() == 0) {
                            state = 154;
                        }
                        continue;
                    case 154:
                        state = 105;
                        continue;
                    case 157:
                        state = 158;
                        parent._curreadcoredtxt_jkmy = BA.ObjectToString(_sellist.Get(0));
                        parent._curreadcoredtxt_jkmy = parent._curreadcoredtxt_jkmy.substring(0,
                                parent._curreadcoredtxt_jkmy.lastIndexOf("("));
                        continue;
                    case 158:
                        state = 161;
                        // A name that is blank after trimming ends the handler here, so no export
                        // is attempted.
                        if (parent._curreadcoredtxt_jkmy.trim().equals("")) {
                            state = 160;
                        }
                        continue;
                    case 160:
                        state = 161;
                        fn._msg(ba, "\u8bf7\u5148\u9009\u62e9");
                        return;
                    case 161:
                        state = 162;
                        Common.WaitFor("complete", ba, this,
                                pub._classfuncs(ba)._exportpaperrecord_analysefile_jkmy(parent._curreadcoredtxt_jkmy));
                        state = 210;
                        return;
                    case 162:
                        state = 165;
                        // The export sub's result, _fname, is a file name looked up inside the
                        // folder named after the record. If the file is missing, only a message is
                        // shown; the flow still goes on to the export choice.
                        if (!File.Exists(pub._historydir + "/" + parent._curreadcoredtxt_jkmy, _fname)) {
                            state = 164;
                        }
                        continue;
                    case 164:
                        state = 165;
                        Common.Msgbox(BA.ObjectToCharSequence("\u6587\u4ef6\u751f\u6210\u5931\u8d25"),
                                BA.ObjectToCharSequence(""), ba);
                        continue;
                    case 165:
                        state = 166;
                        // The positive slot is file export, the negative slot is the cloud upload,
                        // and cancel sits between them. Cancel, or any other result, falls through
                        // to 175 and back to the dialog loop.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("\u5bfc\u51fa\u65b9\u5f0f?"),
                                BA.ObjectToCharSequence("\u9009\u62e9\u5bfc\u51fa\u65b9\u5f0f"),
                                "\u6587\u4ef6\u5bfc\u51fa", "\u53d6\u6d88", "\u5fae\u4e91\u5bfc\u51fa",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null),
                                ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 211;
                        return;
                    case 166:
                        // positive: share the file, negative: upload to the cloud
                        state = 175;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 168;
                            continue;
                        }
                        if (_result == DialogResponse.NEGATIVE) {
                            state = 170;
                        }
                        continue;
                    case 168:
                        state = 175;
                        // The ad must complete before the share intent is built in 212. File
                        // export passes 1 and cloud export passes 999 as the second argument.
                        Common.WaitFor("complete", ba, this,
                                pub._classfuncs(ba)._showad_bysite_jkmy("ad_107_exportfile", 1));
                        state = 212;
                        return;
                    case 170:
                        state = 171;
                        Common.WaitFor("complete", ba, this,
                                pub._classfuncs(ba)._showad_bysite_jkmy("ad_108_exportcloud", 999));
                        state = 213;
                        return;
                    case 171:
                        state = 174;
                        // An empty resource id from the upload means sharing failed, and the
                        // handler ends. Otherwise the id is shown to the user, and the flow then
                        // returns to the dialog loop.
                        if (_resid.equals("")) {
                            state = 173;
                        }
                        continue;
                    case 173:
                        state = 174;
                        Common.Msgbox(BA.ObjectToCharSequence("\u5206\u4eab\u5931\u8d25"),
                                BA.ObjectToCharSequence("\u5206\u4eab\u5931\u8d25"), ba);
                        return;
                    case 174:
                        state = 175;
                        Common.Msgbox(BA.ObjectToCharSequence("\u8bf7\u5728\u7535\u8111\u4e0a\u6253\u5f00\u7f51\u5740 http://portal.example/files \n\u63d0\u53d6\u7801:"
                                        + _resid + "\n\n\u63d0\u53d6\u540e\u518d\u5173\u95ed\u672c\u7a97\u53e3"),
                                BA.ObjectToCharSequence("\u63d0\u793a"), ba);
                        continue;
                    case 175:
                        state = 176;
                        continue;
                    case 176:
                        state = 105;
                        continue;
                    case 177:
                        state = 178;
                        // The dialog is freed only when its close button ends the loop.
                        _dlgx._free();
                        continue;
                    case 178:
                        // close
                        state = 181;
                        if (_btn_jkmy.getText().contains("\u5173\u95ed")) {
                            state = 180;
                        }
                        continue;
                    case 180:
                        state = 181;
                        // Frees the panel named "dlgexport" held by this page.
                        mix._freemypanel(ba, parent, "dlgexport");
                        continue;
                    case 181:
                        // share and backup menu
                        state = 184;
                        if (_btn_jkmy.getText().contains("\u5206\u4eab\u5907\u4efd")) {
                            state = 183;
                        }
                        continue;
                    case 183:
                        state = 184;
                        // The menu entries are one comma-separated string, and picks are raised as
                        // "menuitem" events on the page.
                        pub._showpopmenu(ba, parent, _btn_jkmy,
                                "\u5fae\u4e91\u5206\u4eab\u9898\u5361,\u5fae\u4e91\u5206\u4eab\u7b54\u6848,\u6587\u4ef6\u5bfc\u51fa\u9898\u5361\u53ca\u7b54\u6848,\u6587\u4ef6\u5907\u4efd\u5168\u90e8\u8003\u8bd5\u9879\u76ee,\u2605\u5bfc\u51fa\u7684\u6587\u4ef6\u5982\u4f55\u5bfc\u5165\uff1f,\u2605\u7b54\u6848\u4e8c\u7ef4\u7801\u5982\u4f55\u5bfc\u5165\uff1f,\u2605\u5bfc\u51fa\u6587\u4ef6\u65e0\u54cd\u5e94\u600e\u4e48\u529e\uff1f",
                                parent._maskform_jkmy, "menuitem");
                        continue;
                    case 184:
                        // ad-free page
                        state = 187;
                        if (_btn_jkmy.getText().contains("\u514d\u5e7f\u544a")) {
                            state = 186;
                        }
                        continue;
                    case 186:
                        state = 187;
                        b4xpages._showpage(ba, "avoidad");
                        continue;
                    case 187:
                        state = -1;
                        continue;
                    case 188:
                        state = 4;
                        _rst = (Boolean) result[0];
                        Common.LogImpl("721299213", "here", 0);
                        continue;
                    case 189:
                        state = 15;
                        // Shared loop test for either step sign. With step 1 and limit size - 1,
                        // an empty answer list gives limit -1, so the body never runs and
                        // _notsetidlist stays empty, which skips the prompt. For example, with 5
                        // answers and entries 0 and 2 matching, the list becomes "1,3,"
                        // (one-based, with a trailing comma).
                        if (answerStep > 0 && _i <= answerLimit || answerStep < 0 && _i >= answerLimit) {
                            state = 10;
                        }
                        continue;
                    case 190:
                        state = 189;
                        _i = _i + answerStep;
                        continue;
                    case 191:
                        state = 18;
                        _result = (Integer) result[0];
                        continue;
                    case 192:
                        state = 34;
                        _beendisabled = (Boolean) result[0];
                        continue;
                    case 193:
                        state = 43;
                        _rst = (Boolean) result[0];
                        Common.LogImpl("721299294", "xxx 1", 0);
                        continue;
                    case 194:
                        // The scanner page must complete with a String. That string is turned into
                        // a resource id and then into JSON in 195.
                        _scandata = (String) result[0];
                        Common.LogImpl("721299313", "scandata:" + _scandata, 0);
                        (_sp = new tsharepapercard())._initialize(ba);
                        _rs = new Common.ResumableSubWrapper();
                        _rs = _sp._getnetresid_fromqrcontent(_scandata);
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 195;
                        return;
                    case 195:
                        state = 59;
                        _json = (String) result[0];
                        continue;
                    case 196:
                        state = 64;
                        _rstxx = result[0];
                        continue;
                    case 197:
                        state = 68;
                        _rst = (Boolean) result[0];
                        Common.LogImpl("721299338", "xxx 1", 0);
                        continue;
                    case 198:
                        state = 72;
                        _scandata = (String) result[0];
                        Common.LogImpl("721299350", "scandata:" + _scandata, 0);
                        (_sp = new tsharepapercard())._initialize(ba);
                        _queryresmp = new Map();
                        // In the scan-import branch, the scanned text is parsed directly as JSON
                        // into a map; no resource-id lookup happens first.
                        _queryresmp = _sp._jsonstr2maplst(_scandata);
                        continue;
                    case 199:
                        state = 79;
                        _mp = (Map) result[0];
                        _json = _sp._map2jsonstr((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (Map.MyMap) _mp.GetDefault("data",
                                        Common.createMap(new Object[]{"a", "b"}).getObject())));
                        continue;
                    case 200:
                        state = 84;
                        _rstxx = result[0];
                        continue;
                    case 201:
                        state = 88;
                        _rst = (Boolean) result[0];
                        continue;
                    case 202:
                        state = 95;
                        _beendisabled = (Boolean) result[0];
                        continue;
                    case 203:
                        state = 108;
                        // The dlgx_click event carries the clicked bottom-bar button first,
                        // followed by one more value.
                        _b = (ButtonWrapper) result[0];
                        _o = result[1];
                        continue;
                    case 204:
                        state = 129;
                        if (deleteScanStep > 0 && _i <= deleteScanLimit || deleteScanStep < 0 && _i >= deleteScanLimit) {
                            state = 122;
                        }
                        continue;
                    case 205:
                        state = 204;
                        _i = _i + deleteScanStep;
                        continue;
                    case 206:
                        state = 135;
                        if (deleteStep > 0 && _i <= deleteLimit || deleteStep < 0 && _i >= deleteLimit) {
                            state = 134;
                        }
                        continue;
                    case 207:
                        state = 206;
                        _i = _i + deleteStep;
                        continue;
                    case 208:
                        state = 149;
                        if (exportScanStep > 0 && _i <= exportScanLimit || exportScanStep < 0 && _i >= exportScanLimit) {
                            state = 142;
                        }
                        continue;
                    case 209:
                        state = 208;
                        _i = _i + exportScanStep;
                        continue;
                    case 210:
                        state = 162;
                        _fname = (String) result[0];
                        continue;
                    case 211:
                        state = 166;
                        _result = (Integer) result[0];
                        continue;
                    case 212:
                        state = 175;
                        _rrrxxx = result[0];
                        _in = new IntentWrapper();
                        // Shares the exported file through starter._provider under the record's
                        // folder, with an xls MIME type. The display name is the record name plus
                        // a fixed suffix.
                        _in = pub._classfuncs(ba)._getintent_of_sharefile(starter._provider,
                                pub._historydir + "/" + parent._curreadcoredtxt_jkmy, _fname,
                                parent._curreadcoredtxt_jkmy + "-\u6210\u7ee9\u5206\u6790",
                                "application/x-xls");
                        Common.StartActivity(ba, _in.getObject());
                        continue;
                    case 213:
                        _rrrxxx = result[0];
                        (_sp = new tsharepapercard())._initialize(ba);
                        (_flist = new List()).Initialize();
                        // The upload takes a list of names relative to the record folder; here it
                        // always holds the single exported file.
                        _flist.Add(_fname);
                        _rs = new Common.ResumableSubWrapper();
                        _rs = _sp._shareresfilelist2pc_thengetnetresid_jkmy(pub._historydir + "/"
                                + parent._curreadcoredtxt_jkmy, _flist);
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 214;
                        return;
                    case 214:
                        state = 171;
                        _resid = (String) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Handles a request to close the page. Instead of letting the page close, it returns to the
     * index page.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(b4xreadprojectpage parent) {
            this.parent = parent;
        }

        b4xreadprojectpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = -1;
                        // The toast is hidden before the page switch so it does not stay over the
                        // index page.
                        pub._hidetoast(ba);
                        // All earlier pages are removed, so the index page becomes the only page
                        // in the stack before it is moved to its first page.
                        b4xpages._showpageandremovepreviouspages(ba, "indexPage");
                        b4xpages._mainpage(ba)._indexpage._gotofirstpage();
                        // false cancels the close event
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    default:
                        continue;
                }
            }
        }
    }
}
