/*
 * Builds the roster page from a uf layout description and lists the roster files as buttons,
 * reacting to their clicks. _createui lays out the page and calls _refreshlist, which rebuilds one
 * button per roster from _classnames and _students. Those buttons raise the namebtn and delbtn
 * events handled below. _mode, set by _createui, decides both how the list looks and what a click
 * does. _openedclass tracks the roster shown in the content box so a delete can clear it.
 * _createui needs the page root, so a call made earlier is held in _pendingmode and replayed by
 * _b4xpage_created.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.uf;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Page "namepage": the class rosters, one "<class>.txt" file per class in pub._stunamedir_jkmy, one
 * student per line ("学号,班级,姓名"; importfile writes them and puts a "<...>" note line first).
 * _createui("namemanager") lists them to open (the content shows below the list, and the roster
 * becomes the one marking uses: pub._nonamelist_jkmy and nonamelist.map) or delete one;
 * any other mode lists them to pick one, which opens the scan page with that class and its lines.
 */
public class b4xnamemanagepage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Loaded once from the class by the first instance, then shared by all instances.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _mode = "";
    public String _pendingmode = "";
    public String _openedclass = "";
    public ScrollViewWrapper _listsv = null;
    public LabelWrapper _hintlbl = null;
    public EditTextWrapper _contentedt = null;

    /**
     * Each instance gets its own BA tied to this class's subs. _class_globals then runs, by
     * reflection in shell mode and through the BA otherwise, resetting every field.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.calnefen.paperReader.b4xnamemanagepage");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xnamemanagepage.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * All wrappers start uninitialized, which is why _b4xpage_appear tests _listsv before
     * refreshing.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _mode = "";
        _pendingmode = "";
        _openedclass = "";
        _listsv = new ScrollViewWrapper();
        _hintlbl = new LabelWrapper();
        _contentedt = new EditTextWrapper();
        return "";
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        _root = root;
        // _createui may have come before the page had its root.
        if (!_pendingmode.equals("")) {
            // The pending mode is cleared before the call; the root now exists, so _createui
            // builds at once instead of deferring again.
            String mode = _pendingmode;
            _pendingmode = "";
            _createui(mode);
        }
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        // A roster imported meanwhile shows up when the page comes back.
        if (_listsv.IsInitialized()) {
            _refreshlist();
        }
        return "";
    }

    public String _createui(String mode) throws Exception {
        _mode = mode;
        // _mode is saved even when deferring, so it is already set before the page has its root.
        if (!_root.IsInitialized()) {
            _pendingmode = mode;
            return "";
        }
        boolean manager = mode.equals("namemanager");
        ViewGroup rootView = (ViewGroup) _root.getObject();
        // Removing the old views and re-registering the page, which gives it an empty view map,
        // lets _createui run again in another mode without stale named views.
        rootView.removeAllViews();
        _openedclass = "";
        uf._reg(ba, "b4xnamemanagepage");
        String nl = BA.ObjectToString(Common.Chr(10));
        // Rows a, h and f are fixed at 50, 60 and 50 dip; the list row b and, in manager mode, the
        // content row c share the rest equally. Example with a 1600px root at density 2: fixed
        // 320px and rest 1280px, so b and c get 640px each, or b gets all 1280px. The titlebar
        // block fills the panel named titlebar with a 10 dip spacer and then the caption label.
        String layout = "top:[" + nl
                + "a:50==a:*,pnl@titlebar,,;" + nl
                + "h:60==a:*,lbl@namehint,,;" + nl
                + "b:*==a:*,verscrollview@namelist,,;" + nl
                + (manager ? "c:*==a:*,edt@namecontent,,;" + nl : "")
                + "f:50==a:*,btn,backbtn,返回;" + nl
                + "]," + nl
                + "titlebar:[" + nl
                + "y:50==x:10,pnl,,;b:*,lbl@titlecaption,," + (manager ? "名单管理" : "选择班级名单") + ";" + nl
                + "]" + nl;
        uf._a2setlayoutwithwithjsonstring(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), rootView), layout);
        // The titlebar panel, like every name looked up below, exists only after the layout call.
        PanelWrapper titlebar = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) uf._pageget(ba, "titlebar"));
        GradientDrawable gd = new GradientDrawable();
        gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "BOTTOM_TOP"),
                new int[]{Colors.ARGB(255, 0, 190, 255), Colors.ARGB(255, 172, 199, 242)});
        titlebar.setBackground(gd.getObject());
        uf._pagelbl(ba, "titlecaption").setGravity(Gravity.CENTER_VERTICAL);
        _hintlbl = uf._pagelbl(ba, "namehint");
        _hintlbl.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
        _listsv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ScrollViewWrapper(), (ScrollView) uf._pageget(ba, "namelist"));
        if (manager) {
            _contentedt = uf._pageedt(ba, "namecontent");
            _contentedt.setGravity(Gravity.LEFT + Gravity.TOP);
            _contentedt.setTextSize(13.0F);
            // The box only shows the opened roster.
            _contentedt.setInputType(_contentedt.INPUT_TYPE_NONE);
            _contentedt.setSingleLine(false);
            _contentedt.setColor(Colors.RGB(255, 227, 132));
        }
        _refreshlist();
        return "";
    }

    /** The roster classes (file names without ".txt"), sorted. */
    public List _classnames() throws Exception {
        // Gives an empty list when the directory is unset, missing or cannot be listed. Only plain
        // files whose names end in .txt, in any case, are kept, with the last four characters cut:
        // "3-2.txt" gives "3-2".
        List names = new List();
        names.Initialize();
        String dir = pub._stunamedir_jkmy;
        if (dir.equals("") || !File.Exists(dir, "")) {
            return names;
        }
        List files = File.ListFiles(dir);
        ArrayList<String> sorted = new ArrayList<String>();
        if (!files.IsInitialized()) {
            return names;
        }
        for (int i = 0; i <= files.getSize() - 1; i++) {
            String f = BA.ObjectToString(files.Get(i));
            if (f.toLowerCase().endsWith(".txt") && !File.IsDirectory(dir, f)) {
                sorted.add(f.substring(0, f.length() - 4));
            }
        }
        Collections.sort(sorted);
        for (String s : sorted) {
            names.Add(s);
        }
        return names;
    }

    /** The student lines of a roster: blank lines and the "<...>" note line are left out. */
    public List _students(String classname) throws Exception {
        List lines = new List();
        lines.Initialize();
        // The file is read whole and passed through pub._removebom_jkmy; carriage returns are
        // dropped so CRLF files split into lines.
        String text = pub._removebom_jkmy(ba, File.ReadString(pub._stunamedir_jkmy, classname + ".txt"));
        for (String line : text.replace("\r", "").split("\n")) {
            String t = line.trim();
            if (t.equals("") || (t.startsWith("<") && t.endsWith(">"))) {
                continue;
            }
            lines.Add(t);
        }
        return lines;
    }

    public String _refreshlist() throws Exception {
        boolean manager = _mode.equals("namemanager");
        // The list's inner panel is cleared and refilled, so each call shows only the files now on
        // disk.
        PanelWrapper panel = _listsv.getPanel();
        panel.RemoveAllViews();
        List names = _classnames();
        int rowheight = Common.DipToCurrent(50);
        int delwidth = manager ? Common.DipToCurrent(80) : 0;
        // Example with width 720px at density 2 in manager mode: the name button spans 0 to 560px
        // and the delete button 560 to 720px, each 100px high.
        int width = _listsv.getWidth();
        int top = 0;
        for (int i = 0; i <= names.getSize() - 1; i++) {
            String classname = BA.ObjectToString(names.Get(i));
            ButtonWrapper b = new ButtonWrapper();
            b.Initialize(ba, "namebtn");
            // The count reads every roster file on each refresh.
            b.setText(BA.ObjectToCharSequence(classname + "  (" + _students(classname).getSize() + "人)"));
            // The tag carries the class name to the click handlers, which read it back from the
            // sender.
            b.setTag(classname);
            panel.AddView((android.view.View) b.getObject(), 0, top, width - delwidth, rowheight);
            if (manager) {
                ButtonWrapper del = new ButtonWrapper();
                del.Initialize(ba, "delbtn");
                del.setText(BA.ObjectToCharSequence("删除"));
                del.setTag(classname);
                panel.AddView((android.view.View) del.getObject(), width - delwidth, top, delwidth, rowheight);
            }
            top += rowheight;
        }
        // The inner panel is as tall as all the rows together and is kept at least 1px when there
        // are none.
        panel.setHeight(Math.max(top, 1));
        if (names.getSize() == 0) {
            _hintlbl.setText(BA.ObjectToCharSequence("没有名单。在微信/QQ等中用“其他应用打开”名单文件(.txt或.xls，每行：学号,班级,姓名)，选择本应用即可导入。"));
        } else if (manager) {
            _hintlbl.setText(BA.ObjectToCharSequence("点击名单查看内容，点“删除”移除名单。"));
        } else {
            _hintlbl.setText(BA.ObjectToCharSequence("选择要清点作业的班级名单："));
        }
        return "";
    }

    public String _namebtn_click() throws Exception {
        ButtonWrapper b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
        String classname = BA.ObjectToString(b.getTag());
        // A roster that is gone since the list was built only refreshes the list.
        if (!File.Exists(pub._stunamedir_jkmy, classname + ".txt")) {
            _refreshlist();
            return "";
        }
        List students = _students(classname);
        if (_mode.equals("namemanager")) {
            // In manager mode the click opens the roster: the roster map is rebuilt from its
            // lines, saved as nonamelist.map in pub._projectdir_jkmy, and the raw file, note line
            // included, goes into the content box.
            _openedclass = classname;
            // The chosen roster is the one marking uses: each student's number → "class,name".
            pub._nonamelist_jkmy.Initialize();
            for (int i = 0; i <= students.getSize() - 1; i++) {
                String line = BA.ObjectToString(students.Get(i));
                pub._nonamelist_jkmy.Put(jstr._getbefore2_jkmy(ba, line, ",", line).trim(), jstr._getafter_jkmy(ba, line, ","));
            }
            File.WriteMap(pub._projectdir_jkmy, "nonamelist.map", pub._nonamelist_jkmy);
            _contentedt.setText(BA.ObjectToCharSequence(File.ReadString(pub._stunamedir_jkmy, classname + ".txt")));
            _hintlbl.setText(BA.ObjectToCharSequence("名单：" + classname + "（" + students.getSize() + "人）"));
            return "";
        }
        // In pick mode an empty roster stops here with a toast instead of opening the scan page.
        if (students.getSize() == 0) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("名单为空"), false);
            return "";
        }
        // The student lines are joined with a newline after each one, so two lines give
        // "l1\nl2\n".
        String names = "";
        for (int i = 0; i <= students.getSize() - 1; i++) {
            names = names + BA.ObjectToString(students.Get(i)) + BA.ObjectToString(Common.Chr(10));
        }
        // The scan page is shown first, then filled through the main page's reference to it.
        b4xpages._showpage(ba, "scanpage");
        b4xpages._mainpage(ba)._scanpage._createui(classname, names);
        return "";
    }

    public void _delbtn_click() throws Exception {
        ButtonWrapper b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
        // The class name is read from the tag here and handed to the resumable sub; resume with
        // null runs its state 0.
        new ResumableSub_delbtn_Click(this, BA.ObjectToString(b.getTag())).resume(ba, null);
    }

    public void _msgbox_result(int result) throws Exception {}

    /**
     * Two steps: state 0 shows the confirm dialog and waits for msgbox_result, state 1 gets the
     * answer in result[0], and -1 ends it.
     */
    public static class ResumableSub_delbtn_Click extends BA.ResumableSub {
        b4xnamemanagepage parent;
        String _classname;

        public ResumableSub_delbtn_Click(b4xnamemanagepage parent, String classname) {
            this.parent = parent;
            this._classname = classname;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Positive button 删除, no neutral button, negative button 取消 and no icon;
                        // the last argument lets the dialog be cancelled.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("确定要删除名单[" + _classname + "]吗？"), BA.ObjectToCharSequence("删除名单"),
                                "删除", "", "取消",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        return;
                    case 1:
                        state = -1;
                        // Only the positive button deletes; cancelling or dismissing the dialog
                        // leaves the file in place.
                        if ((Integer) result[0] == DialogResponse.POSITIVE) {
                            File.Delete(pub._stunamedir_jkmy, _classname + ".txt");
                            // If the deleted roster is the one shown, the content box is emptied
                            // as well.
                            if (parent._openedclass.equals(_classname)) {
                                parent._openedclass = "";
                                parent._contentedt.setText(BA.ObjectToCharSequence(""));
                            }
                            parent._refreshlist();
                        }
                        // The break leaves the switch with state -1, so the next turn of the loop
                        // returns.
                        break;
                    default:
                        return;
                }
            }
        }
    }

    public String _backbtn_click() throws Exception {
        // Closes this page through the main page's reference to it.
        b4xpages._closepage(ba, b4xpages._mainpage(ba)._namepage);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is set first so Common.Sender works inside the called sub. Only
        // B4XPAGE_CREATED is dispatched here, and any other name answers SubNotFound.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
