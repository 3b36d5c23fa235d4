package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.CheckBox;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.clvSwipe.xcustomlistview_dragswipe;

/*
 * Read-project page: menus, answer project list refresh, sharing the current project,
 * and the event entry points.
 */
public class b4xreadprojectpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public ImageViewWrapper _img_jkmy = null;
    public PanelWrapper _maskform_jkmy = null;
    public String _curreadcoredtxt_jkmy = "";
    public SpinnerWrapper _paperlistspnr = null;
    public xcustomlistview_dragswipe _answerlistview1 = null;

    public String _menubtnx_click() throws Exception {
        ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(ba));
        Common.LogImpl("721037058", _btn.getText(), 0);
        // These are separate ifs, not else-if, so a button whose text contains more than one key
        // runs each matching branch.
        if (_btn.getText().contains("\u65b0\u5efa\u8003\u8bd5")) {
            // Menu items are comma-separated. The "menuitem" prefix routes the chosen item to
            // _menuitem_click.
            pub._showpopmenu(ba, this, _btn,
                    "\u65b0\u5efa\u8003\u8bd5\u9879\u76ee,\u91cd\u547d\u540d\u5f53\u524d\u8003\u8bd5\u9879\u76ee,\u590d\u5236\u5f53\u524d\u8003\u8bd5\u9879\u76ee,\u5220\u9664\u5f53\u524d\u8003\u8bd5\u9879\u76ee,\u6279\u91cf\u5220\u9664\u8003\u8bd5\u9879\u76ee",
                    _maskform_jkmy, "menuitem");
        }
        if (_btn.getText().contains("\u6253\u5370\u9898\u5361")) {
            pub._showpopmenu(ba, this, _btn,
                    "\u53d1\u9001\u5230\u7535\u8111\u6253\u5370(\u56fe\u7247),\u53d1\u9001\u5230\u7535\u8111\u6253\u5370(zip-\u907f\u514d\u5931\u771f),\u5fae\u4e91\u5bfc\u51fa\u6253\u5370,\u4fee\u6539\u7b54\u9898\u5361,\u5bfc\u51fa\u9898\u5361\u53ca\u7b54\u6848,\u7b54\u9898\u5361\u5236\u4f5c\u793a\u4f8b,\u2605\u53d1\u9001\u6216\u5bfc\u51fa\u6587\u4ef6\u65e0\u54cd\u5e94\u600e\u4e48\u529e\uff1f",
                    _maskform_jkmy, "menuitem");
        }
        if (_btn.getText().contains("\u8bbe\u7f6e\u7b54\u6848")) {
            String _tips = "\u2605\u5e38\u89c1\u95ee\u98981\uff1a\u9898\u53f7\u4e0d\u8fde\u7eed\uff0c\u5982\u4f55\u8f93\u5165\u7b54\u6848\uff1f\u4f8b\u5982\uff1a\u9898\u53f71-5,30-40\uff0c"
                    + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
            _tips = _tips
                    + "?\u89e3\u51b3\u65b9\u6848\uff1a\u7b54\u6848\u4f9d\u6b21\u987a\u5e8f\u8f93\u5165\u5373\u53ef\uff0c\u6309\u987a\u5e8f\u5bf9\u5e94\uff0c\u4e0e\u9898\u53f7\u65e0\u5173\u3002"
                    + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
            _tips = _tips + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
            _tips = _tips
                    + "\u2605\u5e38\u89c1\u95ee\u98982\uff1a60\u9898\u7684\u7b54\u9898\u5361\uff0c\u80fd\u5426\u7528\u4e8e40\u9898\u7684\u8003\u8bd5\uff1f(\u91cd\u590d\u4f7f\u7528\uff0c\u4f46\u9898\u76ee\u6570\u91cf\u4e0d\u540c)\uff1f"
                    + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
            _tips = _tips
                    + "?\u89e3\u51b3\u65b9\u6848\uff1a\u53ef\u4ee5\u3002\u590d\u5236\u8003\u8bd5\u9879\u76ee\uff0c\u91cd\u8bbe\u7b54\u6848\u5373\u53ef\uff0c\u5c06\u6700\u540e10\u9898[\u7b54\u6848\u7c7b\u578b]\u8bbe\u7f6e\u4e3a[\u4e0d\u8ba1\u5206\u533a\u57df]\u5373\u53ef\u3002"
                    + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
            // The hint dialog appears only while the shared flag is still set. The answer-set form
            // opens either way.
            if (answersaverlist._showanswerinputhint) {
                int _result = Common.Msgbox2(BA.ObjectToCharSequence(_tips), BA.ObjectToCharSequence("\u4f7f\u7528\u6ce8\u610f"),
                        "\u786e\u5b9a", "", "\u4e0d\u518d\u63d0\u793a", (Bitmap) Common.Null, ba);
                // any answer other than the positive button turns the hint off
                if (_result != DialogResponse.POSITIVE) {
                    answersaverlist._showanswerinputhint = false;
                }
            }
            uianswersetform _uianswerset = new uianswersetform();
            _uianswerset._initialize(ba);
            _uianswerset._show();
        }
        return "";
    }

    public void _menuitem_click(String _value) throws Exception {
        // Starts the resumable sub at once; control returns here at its first wait.
        new ResumableSub_menuitem_click(this, _value).resume(ba, null);
    }

    /**
     * The value is the spinner item, which is a file name without its .answer extension.
     */
    public String _paperlistevt_itemclick(int _index, Object _value) throws Exception {
        Common.LogImpl("721954561", "paperlistevt_ItemClick" + BA.ObjectToString(_value), 0);
        pub._curprojinfo._loadanswerproject(BA.ObjectToString(_value));
        pub._curprojinfo._showproject_png_answer(_answerlistview1, _img_jkmy);
        return "";
    }

    /**
     * Runs the resumable sub until its first wait and returns its wrapper, so the caller can wait
     * for it to finish.
     */
    public Common.ResumableSubWrapper _proxy_event(Object _sender, Map _params) throws Exception {
        ResumableSub_proxy_event rsub = new ResumableSub_proxy_event(this, _sender, _params);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    /**
     * Only the checkbox label is kept; its checked state is not read.
     */
    public String _record_click() throws Exception {
        CompoundButtonWrapper.CheckBoxWrapper _cb = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(
                new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) Common.Sender(ba));
        _curreadcoredtxt_jkmy = _cb.getText();
        return "";
    }

    /**
     * Rebuilds the spinner from the .answer files in the card directory and reloads the chosen
     * project. If no name matches, the first entry is used instead.
     */
    public String _refreshanswerprojectlist(String _answernameselected) throws Exception {
        Common.LogImpl("721102596", "refreshAnswerProjectList", 0);
        List _filelist = pub._getfilelistnoext_jkmy(ba, pub._carddir, ".answer");
        // With no .answer files at all, the system default project is loaded first, so a fresh
        // install still has something to list.
        if (_filelist.getSize() == 0) {
            pub._loadsystemdefaultproject_andcard(ba);
        }
        // Each .proj file is converted to answer format before the second listing, so converted
        // projects show up in the spinner below.
        List _projlist = pub._getfilelist_jkmy(ba, pub._carddir, ".proj");
        int _last = _projlist.getSize() - 1;
        for (int _i = 0; _i <= _last; _i++) {
            Common.LogImpl("721102601", BA.ObjectToString(_projlist.Get(_i)), 0);
            pub._convert_projformat_answerformat(ba, pub._carddir, BA.ObjectToString(_projlist.Get(_i)));
        }
        // The first listing was only needed for the emptiness check; the list is built again after
        // conversion.
        _filelist.Clear();
        List _filelist2 = pub._getfilelistnoext_jkmy(ba, pub._carddir, ".answer");
        // Sort(false) orders the names descending.
        _filelist2.Sort(false);
        // With nothing to show, the spinner keeps its old items and no project is loaded.
        if (_filelist2.getSize() == 0) {
            return "";
        }
        _paperlistspnr.Clear();
        int _lastanswer = _filelist2.getSize() - 1;
        for (int _i = 0; _i <= _lastanswer; _i++) {
            _paperlistspnr.Add(BA.ObjectToString(_filelist2.Get(_i)));
        }
        Common.LogImpl("721102615", "re---" + _answernameselected, 0);
        int _index = _filelist2.IndexOf(_answernameselected);
        Common.LogImpl("721102617", BA.NumberToString(_index), 0);
        // A name that is not in the list, including an empty one, falls back to index 0.
        if (_index == -1) {
            _paperlistspnr.setSelectedIndex(0);
            // Loads only when the first entry is a non-empty name.
            if (!_paperlistspnr.getSelectedItem().equals("")) {
                pub._curprojinfo._loadanswerproject(_paperlistspnr.getSelectedItem());
                pub._curprojinfo._showproject_png_answer(_answerlistview1, _img_jkmy);
            }
        } else {
            _paperlistspnr.setSelectedIndex(_index);
            pub._curprojinfo._loadanswerproject(_paperlistspnr.getSelectedItem());
            pub._curprojinfo._showproject_png_answer(_answerlistview1, _img_jkmy);
        }
        Common.LogImpl("721102629", "re2---" + _answernameselected, 0);
        return "";
    }

    /**
     * Returns the resumable sub's wrapper so callers can wait until the background refresh
     * completes.
     */
    public Common.ResumableSubWrapper _refreshclickbackbround(xcustomlistview_dragswipe _clv, int _position)
            throws Exception {
        ResumableSub_refreshClickBackbround rsub = new ResumableSub_refreshClickBackbround(this, _clv, _position);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    public String _share_cur_project() throws Exception {
        String _sharetxt = "\u6587\u4ef6\u5206\u4eab\u4e00\u822c\u901a\u8fc7\u5fae\u4fe1\u6216QQ\u8fdb\u884c"
                + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
        _sharetxt = _sharetxt
                + "\u5206\u4eab\u540e\uff0c\u63a5\u6536\u65b9\u5bfc\u5165\u8003\u8bd5\u6587\u4ef6\uff0c\u5bb9\u6613\u56e0\u9ed8\u8ba4\u6253\u5f00\u65b9\u5f0f\u65e0\u6cd5\u6b63\u786e\u5bfc\u5165\uff01"
                + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10))
                + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
        _sharetxt = _sharetxt + "\u5728\u6b64\u7279\u522b\u63d0\u9192\uff1a" + BA.ObjectToString(Common.Chr(13))
                + BA.ObjectToString(Common.Chr(10));
        _sharetxt = _sharetxt + "1.\u804a\u5929\u754c\u9762/\u957f\u6309\u6587\u4ef6/\u5176\u4ed6\u5e94\u7528\u6253\u5f00"
                + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
        Common.Msgbox(BA.ObjectToCharSequence(_sharetxt
                + "2.\u804a\u5929\u754c\u9762/\u5355\u51fb\u6587\u4ef6\u6253\u5f00/\u70b9\u51fb\u53f3\u4e0a\u89d2\u4e09\u4e2a\u70b9\u6309\u6587\u4ef6/\u5176\u4ed6\u5e94\u7528\u6253\u5f00"
                + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10))),
                BA.ObjectToCharSequence("\u7279\u522b\u63d0\u9192"), ba);
        // The name is the card name without extension, a fixed infix, the version name and the
        // version number, with a .paper2card extension. For example, version name "v" and number
        // 12 give "...v12.paper2card". The same project always gets the same name, so a rerun
        // overwrites the earlier temp file.
        String _fname = pub._curprojinfo._papercardnamenoext
                + ".\u4f7f\u7528\u98de\u96ea\u624b\u673a\u9605\u5377\u6253\u5f00." + pub._gversionname_jkmy
                + BA.NumberToString(pub._gversion_jkmy) + ".paper2card";
        tsharepapercard _ts = new tsharepapercard();
        _ts._initialize(ba);
        // The share map is built for the "projWithAnswer" kind and serialized to JSON as the file
        // body.
        String _json = _ts._map2jsonstr(_ts._createpapersharemap("projWithAnswer"));
        File.WriteString(pub._tempdir, _fname, _json);
        // The file is offered through the starter's provider as text/plain, so the receiving app
        // gets the file from the temp directory.
        IntentWrapper _in = pub._classfuncs(ba)
                ._getintent_of_sharefile(starter._provider, pub._tempdir, _fname, "\u5206\u4eab\u7ed9\u597d\u53cb",
                        "text/plain");
        Common.StartActivity(ba, _in.getObject());
        return "";
    }

    public void _tt_tick() throws Exception {
        new ResumableSub_tt_Tick(this).resume(ba, null);
    }

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        // The sender is stored first so Common.Sender works inside the called sub.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(method, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        // Only B4XPAGE_CREATED is dispatched here. Every other name reports SubNotFound and is
        // handled elsewhere by the framework.
        return BA.SubDelegator.SubNotFound;
    }

    public void _activity_permissionresult(String permission, boolean result) throws Exception {}

    public void _activity_resume() throws Exception {}

    public void _b4xpage_appear() throws Exception {}

    public void _b4xpage_background() throws Exception {}

    public void _b4xpage_disappear() throws Exception {}

    public void _b4xpage_foreground() throws Exception {}

    public void _b4xpage_permissionresult(String permission, boolean result) throws Exception {}

    public void _complete(boolean success) throws Exception {}

    public void _dlg_click(ButtonWrapper button, Object tag) throws Exception {}

    public void _dlgx_click(ButtonWrapper button, Object tag) throws Exception {}

    public void _getserver_event(boolean success) throws Exception {}

    public void _msgbox_result(int result) throws Exception {}

    public void _zip_zipdone(boolean success, int count) throws Exception {}
}
