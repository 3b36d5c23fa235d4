package com.calnefen.paperReader;

import android.view.ViewGroup;
import android.widget.CheckBox;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xreadprojectpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Keeps the click index and value so the highlight can still run when the sub is resumed later.
 */
public static class ResumableSub_clv1_ItemClick extends BA.ResumableSub {
public ResumableSub_clv1_ItemClick(com.calnefen.paperReader.b4xreadprojectpage parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
com.calnefen.paperReader.b4xreadprojectpage parent;
int _index;
Object _value;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State -1 means finished and returns at once. State 1 runs the highlight one time, then sets
    // -1 so the next pass returns.
    while (true) {
        int state = this.state;
        if (state == -1) {
            return;
        }
        if (state == 0) {
            // State 0 leaves the loop and is marked finished below without highlighting.
            break;
        }
        if (state != 1) {
            continue;
        }
        this.state = -1;
        // highlight the clicked row of the answer list
        com.calnefen.paperReader.b4xreadprojectpage parent = this.parent;
        parent._refreshclickbackbround(parent._answerlistview1, _index);
    }
    this.state = -1;
}
}

    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root_jkmy = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.objects.PanelWrapper _form_jkmy = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _readbtn_jkmy = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _mainmenubtn_jkmy = null;
    public anywheresoftware.b4a.objects.Timer _tt = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _img_jkmy = null;
    public anywheresoftware.b4a.objects.PanelWrapper _maskform_jkmy = null;
    public String _meventname_jkmy = "";
    public Object _mcallback_jkmy = null;
    public String _curreadcoredtxt_jkmy = "";
    public anywheresoftware.b4a.objects.SpinnerWrapper _paperlistspnr = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
    public com.calnefen.paperReader.menuonanyview _menu_jkmy = null;
    public anywheresoftware.b4a.objects.collections.List _checkboxlist = null;
    public anywheresoftware.b4a.objects.PanelWrapper _checkboxpanel = null;
    public b4a.example.clvSwipe.xcustomlistview_dragswipe _answerlistview1 = null;
    public b4a.uisource.ui _ui = null;
    public b4a.uisource.uxt _uxt = null;
    public b4a.uisource.udb _udb = null;
    public b4a.uisource.uistyle _uistyle = null;
    public b4a.uisource.jsonprocs _jsonprocs = null;
    public b4a.uisource.cv _cv = null;
    public b4a.uisource.patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
    public b4a.uisource.pubdata _pubdata = null;
    public b4a.uisource.sharetools _sharetools = null;
    public b4a.uisource.u1 _u1 = null;
    public b4a.uisource.u3 _u3 = null;
    public b4a.uisource.u5 _u5 = null;
    public b4a.example.strcls _strcls = null;
    public b4a.example.uf _uf = null;
    public b4a.example.gstr _gstr = null;
    public b4a.example.dateutils _dateutils = null;
    public com.calnefen.paperReader.main _main = null;
    public com.calnefen.paperReader.main2 _main2 = null;
    public com.calnefen.paperReader.importfile _importfile = null;
    public com.calnefen.paperReader.answersaverlist _answersaverlist = null;
    public com.calnefen.paperReader.fn _fn = null;
    public com.calnefen.paperReader.funcs_answerlist _funcs_answerlist = null;
    public com.calnefen.paperReader.gview _gview = null;
    public com.calnefen.paperReader.jkcommonencrypt _jkcommonencrypt = null;
    public com.calnefen.paperReader.jstr _jstr = null;
    public com.calnefen.paperReader.maplistutils _maplistutils = null;
    public com.calnefen.paperReader.mix _mix = null;
    public com.calnefen.paperReader.myfunctions _myfunctions = null;
    public com.calnefen.paperReader.mypubfunctions _mypubfunctions = null;
    public com.calnefen.paperReader.pu_b _pu_b = null;
    public com.calnefen.paperReader.pub _pub = null;
    public com.calnefen.paperReader.starter _starter = null;
    public com.calnefen.paperReader.sys _sys = null;
    public com.calnefen.paperReader.user _user = null;
    public com.calnefen.paperReader.xls _xls = null;
    public com.calnefen.paperReader.xxx _xxx = null;
    public com.calnefen.paperReader.b4xpages _b4xpages = null;
    public com.calnefen.paperReader.b4xcollections _b4xcollections = null;
    public com.calnefen.paperReader.httputils2service _httputils2service = null;
    public com.calnefen.paperReader.xuiviewsutils _xuiviewsutils = null;

    /**
     * The BA object is built once per instance. The handler table in htSubs is static, so it is
     * loaded once and then shared by every instance of this page.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.b4xreadprojectpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode the globals are set up by calling _class_globals through reflection.
        // Otherwise they are set up through the event system. Either way, the fields must exist
        // before any handler runs.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4xreadprojectpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Runs the sub up to its first wait and hands back a wrapper, so the caller can wait for the close
 * decision.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

/**
 * Only keeps the root view here. Nothing is loaded into it at this point.
 */
public String _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root_jkmy = _root1;
return "";
}

public void _btn_click() throws Exception{
new ResumableSub_btn_click(this).resume(ba, null);
}

// checks or unchecks every check box in the list
public String _checkall_checkedchange(boolean _checked) throws Exception{
int i = 0;
if (_checked) {
// On an empty list, last is -1 and the loop does not run. Every entry must be a CheckBox, or the
// cast fails.
int last = _checkboxlist.getSize() - 1;
for (; i <= last; i++) {
((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
        (CheckBox) _checkboxlist.Get(i))).setChecked(true);
}
} else {
int last = _checkboxlist.getSize() - 1;
for (int j = 0; j <= last; j++) {
((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),
        (CheckBox) _checkboxlist.Get(j))).setChecked(false);
}
}
return "";
}

/**
 * Replaces every field with a new, uninitialized wrapper. Calling this again drops any views
 * assigned earlier.
 */
public String _class_globals() throws Exception{
_root_jkmy = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_form_jkmy = new anywheresoftware.b4a.objects.PanelWrapper();
_readbtn_jkmy = new anywheresoftware.b4a.objects.ButtonWrapper();
_mainmenubtn_jkmy = new anywheresoftware.b4a.objects.ButtonWrapper();
_tt = new anywheresoftware.b4a.objects.Timer();
_img_jkmy = new anywheresoftware.b4a.objects.ImageViewWrapper();
_maskform_jkmy = new anywheresoftware.b4a.objects.PanelWrapper();
_meventname_jkmy = "";
// A plain object instead of null, so the callback field is never null after setup.
_mcallback_jkmy = new Object();
_curreadcoredtxt_jkmy = "";
_paperlistspnr = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
_menu_jkmy = new com.calnefen.paperReader.menuonanyview();
_checkboxlist = new anywheresoftware.b4a.objects.collections.List();
_checkboxpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_answerlistview1 = new b4a.example.clvSwipe.xcustomlistview_dragswipe();
return "";
}

public String _closebtn_click() throws Exception{
// Shows indexPage and removes the earlier pages first. Only then is that page reset to its first
// page.
b4xpages._showpageandremovepreviouspages(ba, "indexPage");
b4xpages._mainpage(ba)._indexpage._gotofirstpage();
return "";
}

public void _clv1_itemclick(int _index, Object _value) throws Exception{
new ResumableSub_clv1_ItemClick(this, _index, _value).resume(ba, null);
}

// builds a red list item panel of the given width holding a placeholder label
public PanelWrapper _createitem_withhw(int _width) throws Exception{
// The XUI field is replaced on every call.
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
B4XViewWrapper _panel = _xui.CreatePanel(ba, "");
_panel.setColor(Colors.Red);
// The height is in dip, while the width is used as given in pixels. For example, at a density of
// 2.0 the height is 100 pixels.
_panel.setHeight(Common.DipToCurrent(50));
_panel.setWidth(_width);
LabelWrapper _label = new LabelWrapper();
_label.Initialize(ba, "");
_label.setText(BA.ObjectToCharSequence("xxxxxxxxxxxxxxxx"));
// The label is sized from the panel after its size is set, so it fills the whole item.
_panel.AddView(_label.getObject(), 0, 0, _panel.getWidth(), _panel.getHeight());
// Returns the same underlying view, wrapped as a PanelWrapper.
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _panel.getObject());
}
}
