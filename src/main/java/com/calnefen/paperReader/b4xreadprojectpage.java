/*
 * Builds and runs the exam-project page. _b4xpage_created stores the page root, then
 * _displaymodalwithmask fills it from row description strings, fetches the views back by name,
 * styles them, binds the answer list and card image, and loads the project spinner. Clicks reach
 * _btn_click, _menubtnx_click, _menuitem_click and the item handlers. Most of these are resumable
 * subs whose resume methods step through numbered states and return whenever they wait for a
 * dialog, permission, ad, upload, zip or server event. They share pub._curprojinfo as the current
 * project. The start-marking branch hands over to the _tt timer, whose single tick opens the sjfx
 * page.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.clvSwipe.xcustomlistview_dragswipe;
import b4a.example.customlistview_rowsmode_extended;
import b4a.uisource.u1;
import b4a.uisource.uidialog;
import b4a.uisource.uistyle;

import flm.b4a.archiver.ArchiverForB4A;

import jk.pkg.com.qrcode;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class created through _initialize. As a SubDelegator it gets named events through callSub.
 * The nested resumable subs keep each long handler's locals in fields between resumes, so a wait
 * can hand control back to the UI thread and carry on later at the stored state.
 */
public class b4xreadprojectpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Resumable sub for item clicks on the answer list, whose event prefix "clv1" is set in
 * _displaymodalwithmask. It never waits, so its body runs inside the first resume call from
 * _clv1_itemclick and passes the clicked index on to the row recoloring.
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

    // State -1 means finished and returns at once. State 0 goes on to state 1, which runs the
    // highlight one time, then sets -1 so the next pass returns.
    while (true) {
        int state = this.state;
        if (state == -1) {
            return;
        }
        if (state == 0) {
            this.state = 1;
            continue;
        }
        if (state != 1) {
            continue;
        }
        this.state = -1;
        // highlight the clicked row of the answer list
        com.calnefen.paperReader.b4xreadprojectpage parent = this.parent;
        // The returned wrapper is not awaited. The recoloring sub starts with Sleep(0), so the
        // rows change color only after this click event has gone back to the message loop.
        parent._refreshclickbackbround(parent._answerlistview1, _index);
    }
}
}

    /**
     * Cache of this class's event subs, shared by every instance. The first innerInitialize fills
     * it through loadHtSubs, and later instances pass the cached map straight to their new BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The runtime keyword object and the module references below are only declared null here. Some
     * members reached through them, such as pub.showToast, b4xpages._mainpage and Common.LogImpl,
     * are also called on the type in this class, so they are static; Java resolves static access
     * through a null field by the field's declared type.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Replaced by the real page root in _b4xpage_created. Every layout, dialog mask and image
     * browser in this class is attached to the panel this field holds, so that call must come
     * before _displaymodalwithmask, which starts by calling RemoveAllViews on it.
     */
    public anywheresoftware.b4a.objects.B4XViewWrapper _root_jkmy = null;
    /**
     * Recreated by _createitem_withhw on every call.
     */
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.objects.PanelWrapper _form_jkmy = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _readbtn_jkmy = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _mainmenubtn_jkmy = null;
    /**
     * 500 ms timer that stays disabled after _displaymodalwithmask. The start-marking branch of
     * ResumableSub_btn_click enables it, and the first tick disables it again, so each enable
     * yields one tick of work.
     */
    public anywheresoftware.b4a.objects.Timer _tt = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _img_jkmy = null;
    /**
     * Mask panel handed to mix._createcontainer and to every pub._showpopmenu call in this class;
     * _displaymodalwithmask paints it dark gray.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _maskform_jkmy = null;
    public String _meventname_jkmy = "";
    public Object _mcallback_jkmy = null;
    /**
     * Name of the marking record being handled. _record_click stores a check box caption
     * unchanged. The delete and export branches of ResumableSub_btn_click store a list entry cut
     * before its last "(", which is used as a folder name under pub._historydir.
     */
    public String _curreadcoredtxt_jkmy = "";
    /**
     * Replaced in _displaymodalwithmask by the spinner named paperlist in the layout.
     * _refreshanswerprojectlist fills it with project names, and its item clicks reach
     * _paperlistevt_itemclick through the event name paperlistevt.
     */
    public anywheresoftware.b4a.objects.SpinnerWrapper _paperlistspnr = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
    public com.calnefen.paperReader.menuonanyview _menu_jkmy = null;
    /**
     * Only created here. _checkall_checkedchange casts every entry to CheckBox, so each item put
     * into this list must be a CheckBox.
     */
    public anywheresoftware.b4a.objects.collections.List _checkboxlist = null;
    public anywheresoftware.b4a.objects.PanelWrapper _checkboxpanel = null;
    /**
     * Bound to the answercontainer panel with event prefix "clv1", which routes item clicks to
     * _clv1_itemclick. Project loading and both import branches of ResumableSub_btn_click draw the
     * answer rows into it.
     */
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
     * Creates the BA for this instance only once and loads the class's sub table only once for the
     * class. It then runs _class_globals, so every view wrapper and list field is a fresh object
     * before any other method touches it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.b4xreadprojectpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode _class_globals is invoked by reflection on this class. Otherwise it is
        // raised as the class_globals event through the BA, which finds it in the sub table loaded
        // above.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4xreadprojectpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Close request from the page framework. The sub runs to its end in the first resume, sends the
 * user to the index page and completes with false. The wrapper returned here lets the caller wait
 * for that value.
 */
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
// The wrapper is built around the sub object itself, so a caller's Wait For on it gets the value
// passed to ReturnFromResumableSub.
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

/**
 * Called once the page root exists. It only stores the root, so nothing appears until
 * _displaymodalwithmask runs.
 */
public String _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root_jkmy = _root1;
return "";
}

/**
 * Handler for every button laid out with event name btn. The resumable sub reads Common.Sender in
 * its first state, so it must be resumed here, while the click event is still the current one.
 */
public void _btn_click() throws Exception{
new ResumableSub_btn_click(this).resume(ba, null);
}

// checks or unchecks every check box in the list
public String _checkall_checkedchange(boolean _checked) throws Exception{
int i = 0;
if (_checked) {
// Both branches walk index 0 to size - 1 and differ only in the value set. With an empty list,
// last is -1 and neither loop body runs.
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
 * Gives every view field a new, uninitialized wrapper and empties the strings. It is run from
 * innerInitialize; running it again later would detach these fields from the views already on
 * screen.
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
// Same navigation as the close request. The index page replaces this page and all earlier ones,
// and only after that switch is the index page told to select its first page.
b4xpages._showpageandremovepreviouspages(ba, "indexPage");
b4xpages._mainpage(ba)._indexpage._gotofirstpage();
return "";
}

/**
 * Starts the resumable sub with the clicked index and value. It returns as soon as the row
 * recoloring has been scheduled.
 */
public void _clv1_itemclick(int _index, Object _value) throws Exception{
new ResumableSub_clv1_ItemClick(this, _index, _value).resume(ba, null);
}

// builds a red list item panel of the given width holding a placeholder label
public PanelWrapper _createitem_withhw(int _width) throws Exception{
// Builds a fresh XUI on each call. Example: width 300 gives a 300 px wide, 50 dip high red panel,
// fully covered by the label, because the label is added at 0,0 with the panel's own width and
// height.
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
B4XViewWrapper _panel = _xui.CreatePanel(ba, "");
_panel.setColor(Colors.Red);
_panel.setHeight(Common.DipToCurrent(50));
_panel.setWidth(_width);
LabelWrapper _label = new LabelWrapper();
_label.Initialize(ba, "");
_label.setText(BA.ObjectToCharSequence("xxxxxxxxxxxxxxxx"));
// The label's size is taken from the panel after setWidth and setHeight, so it matches the final
// panel size rather than the panel's initial size.
_panel.AddView(_label.getObject(), 0, 0, _panel.getWidth(), _panel.getHeight());
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _panel.getObject());
}

	/**
	 * Rebuilds the whole page from scratch. Earlier views are removed and the named-view map is
	 * emptied, so calling it twice gives one layout, not two. Rows are queued with mix._addrow and
	 * placed by the next mix._applylayoutto into the panel passed to it. A view named after "@",
	 * such as pnl@titlebar, is fetched later with mix._pageview, so each lookup must follow the
	 * apply that created it. The second field of a cell is its event name, which ties closeBtn,
	 * menuBtn, menubtnx, btn and paperlistevt to the handlers in this class.
	 */
	public String _displaymodalwithmask(int width, int height) throws Exception {
		pub._tempdirclear_jkmy(ba);							//清空输出缓存
		_root_jkmy.RemoveAllViews();										//首先清除当前所有显示内容
		
		mix._clearlayoutinfo(ba);											//可以使多次执行不出现布局累加的错误情况
		
		// Emptied together with the layout info, so mix._pageview only finds views made by this
		// run, not the ones just removed from the root.
		mix._pageobjectmp.Clear();
		// The form is created inside the root at the given width and height, with _maskform_jkmy
		// passed along. Every later row group ends up in ctn or in a panel nested inside it.
		PanelWrapper ctn = mix._createcontainer(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root_jkmy.getObject()),_maskform_jkmy,width,height,0);			//首先创建一个表单
		
		
						//表单内容布局
		
		mix._addrow(ba,"50==-1:pnl@titlebar,,,;");										
		
		//使用mix增强布局管理
		mix._addrow(ba,"3==-1:lbl,,;");						
		//第一行按钮
		mix._addrow(ba,"45==30:lbl@,,\u2605;-1:spnr@paperlist,paperlistevt,,;100:btn@newexam,menubtnx,新建考试;");   //选择考试试卷
		mix._addrow(ba,"-1==-1:pnl@cornerpanel1,,,;");							//增加一个空行
		
		mix._addrow(ba,"3==-1:lbl,,;");						
		//下面选择考试答案
		mix._addrow(ba,"-1==-1:pnl@cornerpanel2,,,;");
		
		//占位
		mix._addrow(ba,"3==-1:lbl,,;");	
		mix._addrow(ba,"100==-1:pnl@container2,,;");										//增加一个空行
		
		
		
		// This first apply builds titlebar, the paper spinner row, both corner panels and
		// container2. The later groups fill those panels, so they must run after it.
		mix._applylayoutto(ba,ctn);

		// container2 exists only after the apply above. It receives the bx, sm, bv and by buttons,
		// a thin spliter row, the marking row and a second spliter.
		PanelWrapper ctn2 = mix._pageview(ba,"container2")._aspnl();					

		mix._addrow(ba,"50==-1:btn@bx,btn,分享备份;-1:btn@sm,btn,扫码导入;-1:btn@bv,btn,名单管理;-1:btn@by,btn,阅卷分析;");
		mix._addrow(ba,"0.3==-1:pnl@spliter1,,;");

		// The same test on pub._netcfg_jkmy.avoidAd_enabled_jkmy guards the styling of removeadbtn
		// further down. The two tests must agree, because that button is laid out only in the
		// three-button row and its lookup by name depends on it.
		if (pub._netcfg_jkmy.avoidAd_enabled_jkmy.equals("true")) {
			mix._addrow(ba,"50==-1:btn@removeadbtn,btn,免广告;-1:btn@readbtn,btn,开始阅卷;-1:btn@homework,btn,清点作业;");		//三个按钮
		}else {
			mix._addrow(ba,"50==-1:btn@readbtn,btn,开始阅卷;-1:btn@homework,btn,清点作业;");		//两个按钮
		}
		
		mix._addrow(ba,"1==-1:pnl@spliter2,,;");
		mix._applylayoutto(ba,ctn2);
		
		
		// Colors are set after all applies, so the panels fetched by name here are the ones this
		// run created.
		ctn.setColor(Colors.LightGray);
		PanelWrapper pspl1 = mix._pageview(ba,"spliter1")._aspnl();
		pspl1.setColor(Colors.ARGB(200, 254,254,254));
		
		PanelWrapper pspl2 = mix._pageview(ba,"spliter2")._aspnl();
		pspl2.setColor(Colors.ARGB(120, 254,254,254));
		
		
		// The title bar row puts closeBtn and menuBtn at the two ends with the caption label
		// between them. Their event names route to _closebtn_click and _menubtn_click, and both
		// buttons use asset images as backgrounds.
		mix._addrow(ba,"-1==3:pnl@,,;50:btn@xx,closeBtn,,bgimage=ic_action_back.png;3:pnl@,,;-1:lbl@titlecaption,,考试项目列表,textsize=16,gravity={fill};50:btn@menuBtn,menuBtn,,bgimage=ic_action_menu.png;");
		mix._applylayoutto(ba,mix._pageview(ba,"titlebar")._aspnl());
		
		// printbtn here and answerbtn in cornerpanel2 use event name menubtnx, like newexam. All
		// three therefore land in _menubtnx_click, which tells them apart by caption.
		mix._addrow(ba,"45==-1:lbl@lblcard,,    答题卡  ;100:btn@printbtn,menubtnx,打印题卡;");
		mix._addrow(ba,"-1==-1:pnl@paperimgpnl,,;");										//增加一个空行
		mix._applylayoutto(ba,mix._pageview(ba,"cornerpanel1")._aspnl());
		
		//下面新布局
		mix._addrow(ba,"45==-1:lbl@lblanswer,,    标准答案;100:btn@answerbtn,menubtnx,设置答案;");
		mix._addrow(ba,"-1==-1:pnl@answercontainer,,;");										//增加一个空行
		mix._applylayoutto(ba,mix._pageview(ba,"cornerpanel2")._aspnl());
		
		//调整按钮大小
		ButtonWrapper bw = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"newexam")._asobj());			//先处理图标很大的按钮
		// Top moves down 8 dip and height shrinks by 8 dip, so the bottom edge stays where it was.
		// Example: top 0 and height 45 dip become top 8 dip and height 37 dip.
		bw.setTop(bw.getTop() + Common.DipToCurrent(8));
		bw.setHeight(bw.getHeight() - Common.DipToCurrent(8));
		bw.setTextSize(12);
		
		// printbtn gets the same 8 dip shift and 12-point text as newexam, so the three header
		// buttons line up.
		ButtonWrapper bw3 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"printbtn")._asobj());
		bw3.setTop(bw3.getTop() + Common.DipToCurrent(8));
		bw3.setHeight(bw3.getHeight() - Common.DipToCurrent(8));
		bw3.setTextSize(12);
		
		
		ButtonWrapper bw4 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"answerbtn")._asobj());
		bw4.setTop(bw4.getTop() + Common.DipToCurrent(8));
		bw4.setHeight(bw4.getHeight() - Common.DipToCurrent(8));
		bw4.setTextSize(12);
		
		
		
		// The name list is reused for three styling passes and cleared between them, so each pass
		// sees only its own names.
		List ls = new List();
		ls.Initialize();
		ls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"newexam","printbtn","answerbtn"}));
		int step52 = 1;
		int limit52 = ls.getSize() - 1;
		for (int i = 0 ; i <= limit52 ; i = i + step52 ) {
			ButtonWrapper bw5 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,BA.ObjectToString(ls.Get(i)))._asobj());
			
			// pub._mix_leftbuttonlistset receives all three names as one comma-separated string,
			// so each pass applies it to newexam, printbtn and answerbtn together.
			pub._mix_leftbuttonlistset(ba,"newexam,printbtn,answerbtn",Common.DipToCurrent(15),-(Common.DipToCurrent(0)),0,5);
			
			
		}
		
		ls.Clear();
		ls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"bx","by","bv","sm"}));
		int step59 = 1;
		int limit59 = ls.getSize() - 1;
		// bx, by, bv and sm get the same icon-over-text style and a white to light gray ripple.
		// Each must still be named in the container2 row, or its lookup by name has no view to
		// return.
		for (int i = 0 ; i <= limit59 ; i = i + step59 ) {
			ButtonWrapper bw6 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,BA.ObjectToString(ls.Get(i)))._asobj());
			uistyle._setbtn_iconandtext_bycs(ba,bw6,bw6.getText(),true,Common.File.getDirAssets(),"newexam.png",Common.DipToCurrent(12),-(Common.DipToCurrent(0)),12,"top");
			uistyle._setbtn_rippledrawable(ba,bw6,Colors.White,Colors.LightGray);
			
			
		}
		
		// readbtn exists in both variants of the marking row, so it is styled without the ad test.
		ButtonWrapper rbw = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"readbtn")._asobj());
		uistyle._setbtn_iconandtext_bycs(ba,rbw,rbw.getText(),true,Common.File.getDirAssets(),"newexam.png",Common.DipToCurrent(12),Common.DipToCurrent(0),12,"top");
		uistyle._setbtn_rippledrawable(ba,rbw,Colors.White,Colors.LightGray);
		
		ls.Clear();
		ls.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"homework"}));
		int step70 = 1;
		int limit70 = ls.getSize() - 1;
		for (int i = 0 ; i <= limit70 ; i = i + step70 ) {
			ButtonWrapper bw7 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,BA.ObjectToString(ls.Get(i)))._asobj());
			uistyle._setbtn_iconandtext_bycs(ba,bw7,bw7.getText(),true,Common.File.getDirAssets(),"newexam.png",Common.DipToCurrent(12),Common.DipToCurrent(0),12,"top");
			uistyle._setbtn_rippledrawable(ba,bw7,Colors.White,Colors.LightGray);
			
			
		}
		
		// removeadbtn exists only when the same ad flag was true at layout time. It gets a magenta
		// icon style with an empty icon file name.
		if (pub._netcfg_jkmy.avoidAd_enabled_jkmy.equals("true")) {
			ButtonWrapper bnw = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) mix._pageview(ba,"removeadbtn")._asobj());
			uistyle._setbtn_iconandtextcolored_bycs(ba,Colors.Magenta,bnw,bnw.getText(),true,Common.File.getDirAssets(),"",Common.DipToCurrent(20),0,12,"top");
			uistyle._setbtn_rippledrawable(ba,bnw,Colors.White,Colors.LightGray);
		}
		
		
		
		
		//设置背景色渐变样式
		GradientDrawable tbdw = new GradientDrawable();
		// Both gradients run bottom to top between the same two colors. The second one adds an 8
		// dip corner radius, and that single instance backs both corner panels.
		tbdw.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[] {Colors.ARGB(255,0,190,255),Colors.ARGB(255, 172,199,242)});
		mix._pageview(ba,"titlebar")._aspnl().setBackground(tbdw.getObject());
		GradientDrawable tbdw2 = new GradientDrawable();
		tbdw2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[] {Colors.ARGB(255,0,190,255),Colors.ARGB(255,172,199,242)});
		tbdw2.setCornerRadius(Common.DipToCurrent(8));
		mix._pageview(ba,"cornerpanel1")._aspnl().setBackground(tbdw2.getObject());
		mix._pageview(ba,"cornerpanel2")._aspnl().setBackground(tbdw2.getObject());
		
		// The whole form and the title bar then get 8 dip rounded backgrounds from uistyle: white
		// for the form and a uistyle gradient for the title bar. This is set after the title bar's
		// own gradient above.
		uistyle._setbackground_drawable_corner(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) ctn.getObject()),uistyle._createdrawableofcolor(ba,Colors.White).getObject(),Common.DipToCurrent(8),0);
		uistyle._setbackground_drawable_corner(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mix._pageview(ba,"titlebar")._aspnl().getObject()),uistyle._createdrawableofgradient1(ba).getObject(),Common.DipToCurrent(8),0);
		
		// Both header labels are centered vertically and aligned left, so their leading spaces act
		// as the left margin.
		mix._pageview(ba,"lblanswer")._aslbl().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		mix._pageview(ba,"lblcard")._aslbl().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// Must run before _refreshanswerprojectlist below, which fills _paperlistspnr. Before this
		// line the field holds the uninitialized wrapper from _class_globals.
		_paperlistspnr = mix._pageview(ba,"paperlist")._asspnr();
		_paperlistspnr.setTextSize(13);
		// The mask color is set last, after the container that uses it is built.
		_maskform_jkmy.setColor(Colors.DarkGray);
		//答题卡-----------------------------------------------
		_mainmenubtn_jkmy = mix._pageview(ba,"menuBtn")._asbtn();
		_readbtn_jkmy = mix._pageview(ba,"readbtn")._asbtn();
		// Event prefix "clv1" sends item clicks to _clv1_itemclick. The panel comes from the
		// cornerpanel2 group, so that apply must already have run.
		_answerlistview1._initialize(ba,this,mix._pageview(ba,"answercontainer")._aspnl(),"clv1",Common.DipToCurrent(1));		//注册列表view，一般用于答案管理和设置
		// Event name ImageView1 routes taps on the card image to _imageview1_click.
		_img_jkmy.Initialize(ba,"ImageView1");		//答题卡区
		//答题卡
		PanelWrapper scl = mix._pageview(ba,"paperimgpnl")._aspnl();
		// The image covers paperimgpnl at the size that panel has after layout. The view is added
		// with fixed numbers, so a later resize of the panel does not resize it.
		scl.AddView((View)(_img_jkmy.getObject()),0,0,mix._pageview(ba,"paperimgpnl")._aspnl().getWidth(),mix._pageview(ba,"paperimgpnl")._aspnl().getHeight());
		//显示答题卡
		mix._pageview(ba,"paperimgpnl")._aspnl().setColor(Colors.ARGB(255,240,230,140));
		
		// An empty name never matches a project, so the first spinner entry is selected and loaded
		// here.
		_refreshanswerprojectlist("");
		// Initialized with event name tt, which reaches _tt_tick. It stays disabled until the
		// start-marking branch enables it.
		_tt.Initialize(ba,"tt",500L); //定时器初始化
		_tt.setEnabled(false);
		
		return "";
	}
	/**
	 * Only writes an empty log entry.
	 */
	public String _dlgexport_click() throws Exception{
		Common.LogImpl("721364737","",0);
		return "";
	}
	/**
	 * Each entry of pub._historydir is treated as a record folder. The shown text is the folder
	 * name plus its count of .ini files; for example, a folder "A" with three .ini files becomes
	 * "A(3)". Callers cut that text at its last "(" to get the folder name back, so a name that
	 * itself contains "(" still round-trips. Folders without any .ini file are deleted instead of
	 * listed.
	 */
	public List _getpaperanalyselist() throws Exception{
		List paplist = Common.File.ListFiles(pub._historydir);			//得到文件夹列表
		lists_maps_sorttool _so = new lists_maps_sorttool();
		_so._initialize(ba);
		int step7 = 1;
		int limit7 = paplist.getSize() - 1;
		for (int i = 0 ; i <= limit7 ; i = i + step7 ) {
			// Every ".answer" in the name is removed, not only a trailing one.
			String pj = ("" + BA.ObjectToString(paplist.Get(i))).replace(".answer", "");			//得到考试试卷(试卷名称即为文件夹名称）
			// The .ini count is the size of the list returned for that folder, so a count of 0 and
			// a failed listing are treated alike.
			List plt = pub._getfilelist_jkmy(ba,pub._historydir+"/"+pj,".ini");			//其目录下的ini文件，文件数量即为该考试学生卷数量
			if (plt.getSize()<=0) {
				Common.File.Delete(pub._historydir,pj);
			}
			else {
				// Example: folder "Exam1" with 12 .ini files gives "Exam1(12)".
				String t = pj +  "(" +BA.NumberToString(plt.getSize()) + ")";
				lists_maps_sorttool._tsortobject ts = new lists_maps_sorttool._tsortobject();
				ts.data = t;
				try {
				// The default "0" is passed for a missing handle_time.txt. If reading throws, the
				// exception is recorded and the sort value falls back to the number 0.
				ts.sortValue = pub._readfiletxt(ba,pub._historydir+"/"+pj,"handle_time.txt","0");
				} catch (Exception e) {
			ba.setLastException(e);ts.sortValue = 0;
				}
				
				_so._add(ts);
			}
			
		}
		// The sort tool is called with false before only the display texts are taken out, so the
		// order of the returned list follows the handle_time.txt values, not the folder names.
		_so._dosortbysortvalue(false);
		return _so._outputlist_onlydata();
	}

	/**
	 * Starts the card preview sub. It returns once the dialog is shown and the sub is waiting for
	 * its button.
	 */
	public void _imageview1_click() throws Exception{
		new ResumableSub_ImageView1_Click(this).resume(ba, null);
	}

	/**
	 * Tapping the card image shows the current project's card picture in a dialog, as large as the
	 * dialog allows, until its button is clicked.
	 */
	public static class ResumableSub_ImageView1_Click extends BA.ResumableSub {
		public ResumableSub_ImageView1_Click(com.calnefen.paperReader.b4xreadprojectpage parent) {
			this.parent = parent;
		}
		com.calnefen.paperReader.b4xreadprojectpage parent;
		uidialog _dlg = null;
		ImageViewWrapper _img = null;
		ButtonWrapper _b = null;
		Object _o = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						if (true) break;

					case 1:
						state = 4;
						// no project loaded, or its card picture is missing: nothing to show
						if (pub._curprojinfo._papercardimgfilename.equals("")
								|| !Common.File.Exists(pub._carddir, pub._curprojinfo._papercardimgfilename)) {
							// Returning here leaves the sub with no pending wait, so no dialog
							// appears and nothing resumes it later.
							state = 3;
						}
						if (true) break;

					case 3:
						state = 4;
						if (true) return;

					case 4:
						state = -1;
						_dlg = new uidialog();
						// The dialog raises dlg_click on this page. That is the event the WaitFor
						// below listens for.
						_dlg._initialize(ba, parent, "dlg_click");
						_dlg._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
								(ViewGroup) parent._root_jkmy.getObject()), Common.DipToCurrent(999999), 0.95F, 0.9F);
						// The title is the current card name without its extension, and the bottom
						// bar has a single button.
						_dlg._add2_titlebar(pub._curprojinfo._papercardnamenoext, "", "");
						_dlg._add3_clientpanel_bottombar("\u5173\u95ed");
						_dlg._showwithcorner();
						_img = new ImageViewWrapper();
						_img.Initialize(ba, "");
						// The client panel is measured after _showwithcorner. LoadBitmapResize
						// then scales the card file to the image view's width and height.
						_dlg._clientpanel.AddView((View) _img.getObject(), 0, 0, _dlg._clientpanel.getWidth(),
								_dlg._clientpanel.getHeight());
						_img.setGravity(Gravity.CENTER);
						// scaled to the dialog with the aspect ratio kept
						_img.setBitmap(Common.LoadBitmapResize(pub._carddir, pub._curprojinfo._papercardimgfilename,
								_img.getWidth(), _img.getHeight(), true).getObject());
						// The sub returns here and resumes at state 5 once a dlg_click event
						// arrives for this sub.
						Common.WaitFor("dlg_click", ba, this, null);
						state = 5;
						return;
					case 5:
						state = -1;
						// Any button of the one-button bar ends the preview. The button and tag
						// are stored, and the dialog is freed.
						_b = (ButtonWrapper) result[0];
						_o = result[1];
						_dlg._free();
						if (true) break;
				}
			}
		}
	}

	/**
	 * Entry point for whoever creates the page. It returns this, so the caller keeps the
	 * initialized instance.
	 */
	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	/**
	 * Same switch to the index page as closing, but the index page is then told to go to its mine
	 * page instead of its first page.
	 */
	public String _menubtn_click() throws Exception {
		b4xpages._showpageandremovepreviouspages(ba, "indexPage");
		b4xpages._mainpage(ba)._indexpage._gotominepage();
		return "";
	}

/*
 * Read-project page: menus, answer project list refresh, sharing the current project,
 * and the event entry points.
 */

    public String _menubtnx_click() throws Exception {
        // Sender is read from the current event, so this method only works as a click handler. The
        // three caption tests below are independent ifs, and each checks for a substring of the
        // caption.
        ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(ba));
        Common.LogImpl("721037058", _btn.getText(), 0);
        if (_btn.getText().contains("\u65b0\u5efa\u8003\u8bd5")) {
            // The comma-separated entries become popup items. The chosen entry is passed as text
            // to _menuitem_click through the event prefix menuitem, so every entry must match a
            // name tested there.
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
            // The tip text is built line by line with CR LF pairs. It is shown only while
            // answersaverlist._showanswerinputhint is true, and the answer form opens either way.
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
            // Msgbox2 blocks until a button is chosen, so the flag is updated before the form
            // below is created.
            if (answersaverlist._showanswerinputhint) {
                int _result = Common.Msgbox2(BA.ObjectToCharSequence(_tips), BA.ObjectToCharSequence("\u4f7f\u7528\u6ce8\u610f"),
                        "\u786e\u5b9a", "", "\u4e0d\u518d\u63d0\u793a", (Bitmap) Common.Null, ba);
                // any answer other than the positive button turns the hint off
                if (_result != DialogResponse.POSITIVE) {
                    answersaverlist._showanswerinputhint = false;
                }
            }
            // A new answer form object is created on every click.
            uianswersetform _uianswerset = new uianswersetform();
            _uianswerset._initialize(ba);
            _uianswerset._show();
        }
        return "";
    }

    public void _menuitem_click(String _value) throws Exception {
        new ResumableSub_menuitem_click(this, _value).resume(ba, null);
    }

    /**
     * Loads the chosen project into pub._curprojinfo and redraws the answer rows and the card
     * image. The value is the project name as _refreshanswerprojectlist added it.
     */
    public String _paperlistevt_itemclick(int _index, Object _value) throws Exception {
        Common.LogImpl("721954561", "paperlistevt_ItemClick" + BA.ObjectToString(_value), 0);
        pub._curprojinfo._loadanswerproject(BA.ObjectToString(_value));
        pub._curprojinfo._showproject_png_answer(_answerlistview1, _img_jkmy);
        return "";
    }

    /**
     * Takes a map with "event" and "callbacksub" keys. The sub waits for the named page or
     * activity event, then calls the callback sub on _sender. The returned wrapper completes with
     * True after that call is made.
     */
    public Common.ResumableSubWrapper _proxy_event(Object _sender, Map _params) throws Exception {
        ResumableSub_proxy_event rsub = new ResumableSub_proxy_event(this, _sender, _params);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    /**
     * Stores the tapped check box caption as the current record text, without cutting off a
     * "(count)" suffix.
     */
    public String _record_click() throws Exception {
        CompoundButtonWrapper.CheckBoxWrapper _cb = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(
                new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) Common.Sender(ba));
        _curreadcoredtxt_jkmy = _cb.getText();
        return "";
    }

    /**
     * Makes sure at least one .answer project exists, converts any .proj files, then fills the
     * spinner with project names in descending order and loads one. Example: with projects a and b
     * and the argument "a", the sorted list is b, a; IndexOf gives 1, so a is selected and loaded.
     * With "" or an unknown name, the first entry, b, is taken.
     */
    public String _refreshanswerprojectlist(String _answernameselected) throws Exception {
        Common.LogImpl("721102596", "refreshAnswerProjectList", 0);
        // This first listing only decides whether the default project must be installed; it is
        // cleared unused afterwards.
        List _filelist = pub._getfilelistnoext_jkmy(ba, pub._carddir, ".answer");
        if (_filelist.getSize() == 0) {
            // With no .answer file at all, the default project and card are installed first, so
            // the listing below can find one.
            pub._loadsystemdefaultproject_andcard(ba);
        }
        List _projlist = pub._getfilelist_jkmy(ba, pub._carddir, ".proj");
        int _last = _projlist.getSize() - 1;
        for (int _i = 0; _i <= _last; _i++) {
            Common.LogImpl("721102601", BA.ObjectToString(_projlist.Get(_i)), 0);
            // Each .proj file in the card folder is passed to the converter. The second listing
            // below sees whatever .answer files this produced.
            pub._convert_projformat_answerformat(ba, pub._carddir, BA.ObjectToString(_projlist.Get(_i)));
        }
        _filelist.Clear();
        List _filelist2 = pub._getfilelistnoext_jkmy(ba, pub._carddir, ".answer");
        // Sort(false) orders the names descending. The batch delete dialog sorts the same way.
        _filelist2.Sort(false);
        // If still no project exists, the spinner keeps its old items and no project is loaded.
        if (_filelist2.getSize() == 0) {
            return "";
        }
        _paperlistspnr.Clear();
        int _lastanswer = _filelist2.getSize() - 1;
        for (int _i = 0; _i <= _lastanswer; _i++) {
            _paperlistspnr.Add(BA.ObjectToString(_filelist2.Get(_i)));
        }
        Common.LogImpl("721102615", "re---" + _answernameselected, 0);
        // IndexOf returns -1 for "" and for any name not listed. The -1 branch falls back to index
        // 0.
        int _index = _filelist2.IndexOf(_answernameselected);
        Common.LogImpl("721102617", BA.NumberToString(_index), 0);
        if (_index == -1) {
            _paperlistspnr.setSelectedIndex(0);
            // The fallback loads the first entry only when its text is not empty. A found name is
            // loaded without that test.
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
     * Starts the recoloring sub and returns its wrapper so a caller can wait on it. The sub first
     * sleeps 0 ms, so nothing changes before this method returns.
     */
    public Common.ResumableSubWrapper _refreshclickbackbround(xcustomlistview_dragswipe _clv, int _position)
            throws Exception {
        ResumableSub_refreshClickBackbround rsub = new ResumableSub_refreshClickBackbround(this, _clv, _position);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    /**
     * Warns the user about opening shared files, then writes the current project with its answers
     * as JSON into pub._tempdir and starts a share chooser for that file. The Msgbox is modal, so
     * the file is only written after it is dismissed.
     */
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
        // The file name joins the card name, a fixed text, the version name and the version
        // number, and ends in .paper2card.
        String _fname = pub._curprojinfo._papercardnamenoext
                + ".\u4f7f\u7528\u98de\u96ea\u624b\u673a\u9605\u5377\u6253\u5f00." + pub._gversionname_jkmy
                + BA.NumberToString(pub._gversion_jkmy) + ".paper2card";
        tsharepapercard _ts = new tsharepapercard();
        _ts._initialize(ba);
        // "projWithAnswer" selects the map variant that carries the answers, the same variant the
        // cloud card share uses when answers are included.
        String _json = _ts._map2jsonstr(_ts._createpapersharemap("projWithAnswer"));
        // File.WriteString replaces any earlier file of the same name in pub._tempdir.
        File.WriteString(pub._tempdir, _fname, _json);
        IntentWrapper _in = pub._classfuncs(ba)
                ._getintent_of_sharefile(starter._provider, pub._tempdir, _fname, "\u5206\u4eab\u7ed9\u597d\u53cb",
                        "text/plain");
        // The intent comes from pub._classfuncs with starter._provider, so the file is offered
        // through that provider with MIME type text/plain.
        Common.StartActivity(ba, _in.getObject());
        return "";
    }

    /**
     * Each tick starts a new sub, and that sub's first state disables _tt, so one enable leads to
     * one handled tick.
     */
    public void _tt_tick() throws Exception {
        new ResumableSub_tt_Tick(this).resume(ba, null);
    }

    /**
     * Records the sender for Common.Sender and handles only B4XPAGE_CREATED directly. For every
     * other name it returns SubNotFound.
     */
    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(method, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty handlers for event names that the resumable subs here wait on with WaitFor, such as
     * dlg_click, dlgx_click, msgbox_result, zip_zipdone, getserver_event and the page events in
     * proxy_event. The waiting sub receives the event's parameters in its result array.
     */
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

	/**
	 * One run per timer enable. It shows a waiting toast, checks the signing certificate hash,
	 * derives a cache name, makes sure a server is known, and asks mypubfunctions._rd for the card
	 * settings. It then reacts to the error, dialog and action fields of the reply, stores the
	 * cached configuration and opens the sjfx page. Each stop after the toast appears hides it,
	 * either right before returning or when the reply is parsed.
	 */
	public static class ResumableSub_tt_Tick extends BA.ResumableSub {
		public ResumableSub_tt_Tick(com.calnefen.paperReader.b4xreadprojectpage parent) {
			this.parent = parent;
		}
		com.calnefen.paperReader.b4xreadprojectpage parent;
		String _card_configfilename_noextcontent = "";
		String _cachefilename_jkmy = "";
		String _cachedata = "";
		distributeserver _distributeserver_jkmy = null;
		boolean _issuccess = false;
		String _rst_jkmy = "";
		String _status = "";
		String _errorinfo = "";
		String _dialog_jkmy = "";
		String _action_jkmy = "";

		/**
		 * The inner loop runs the states; the outer loop with its catch lets an exception inside a
		 * protected region move the flow to catchState instead of leaving resume.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;

							case 0:
								// A length of -1 is used for this toast, which stays until one of
								// the later hideToast calls. It is shown over the main page's
								// native parent, not this page.
								state = 1;
								// shows a waiting hint over the main page while the project is checked
								parent._pub.showToast(ba, parent._b4xpages._getnativeparent(ba, parent._b4xpages._mainpage(ba)), "\u7a0d\u5019...", -1);
								// Disabling here, before any wait, keeps the 500 ms timer from
								// starting a second run while this one waits for the server.
								parent.__c.LogImpl("721692419","tick 0",0);
								parent._tt.setEnabled(parent.__c.False);
								 if (true) break;

							case 1:
								state = 6;
								// stops unless the app is signed with the expected certificate
								if (!parent._pub._getsignaturehash_jkmy(ba).equals("80:96:36:92:66:3B:09:B8:D1:F2:AC:7C:CB:34:62:A6:68:CE:9D:0F")) { 
									state = 3;
								}
								 if (true) break;

							case 3:
								state = 6;
								// A mismatched hash hides the toast and ends the tick without
								// touching any file or page. The state is left at 6, but no wait
								// is pending, so nothing resumes it.
								parent._pub.hideToast(ba);
								if (true) return ;

							case 6:
								state = 7;
								// The card's .txt content is trimmed and every "=" becomes "~"
								// before it is hashed and sent. For example, "a=1" becomes "a~1".
								_card_configfilename_noextcontent = parent._pub._loadcardtxt(ba,parent._pub._curprojinfo._papercardnamenoext+".txt").trim();
								_card_configfilename_noextcontent = _card_configfilename_noextcontent.replace("=","~");
								parent.__c.LogImpl("721692425","tick 1",0);
								parent.__c.LogImpl("721692440","tick 2",0);
								// the cache file name is derived from the project name and a hash of the card content
								_cachefilename_jkmy = parent._pub._curprojinfo._projectnamenoext+parent._pub._md5_jkmy(ba,_card_configfilename_noextcontent+parent._pub._curprojinfo._stdanswer_pass2ndk_jkmy);
								parent.__c.LogImpl("721692444",_cachefilename_jkmy,0);
								_cachedata = "";
								 if (true) break;

							case 7:
								state = 10;
								// Both outcomes of the cache file test lead on to state 10.
								// _cachedata stays the empty string set just above.
								if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_cachefilename_jkmy+".bin")) { 
									state = 9;
								}
								 if (true) break;

							case 9:
								state = 10;
								 if (true) break;

							case 10:
								state = 11;
								parent._mypubfunctions._rd.Initialize(ba);
								if (true) break;

							case 11:
								state = 24;
								// A server lookup runs only when no server domain is set and
								// _rd.needserver returns true for the cache data. With a domain
								// already set, the flow goes straight to state 24.
								if (parent._pub._serverdomain_jkmy.equals("")) { 
									state = 13;
								}
								 if (true) break;

							case 13:
								state = 14;
								 if (true) break;

							case 14:
								state = 23;
								if (parent._mypubfunctions._rd.needserver(_cachedata)) { 
									state = 16;
								}
								 if (true) break;

							case 16:
								state = 17;
								parent.__c.LogImpl("721692455","needServer",0);
								// The distributeserver raises getServer_Event on this page. The
								// WaitFor hands control back, and state 43 later reads its success
								// flag.
								_distributeserver_jkmy = new distributeserver();
								_distributeserver_jkmy._initialize(ba,parent,"getServer_Event");
								_distributeserver_jkmy._trygetdistributeserver(parent.__c.True,"searching Server...");
								parent.__c.WaitFor("getserver_event", ba, this, null);
								state = 43;
								return;
							case 43:
								state = 17;
								_issuccess = (Boolean) result[0];
								parent.__c.LogImpl("721692460","after wait for",0);
								if (true) break;

							case 17:
								state = 22;
								// A failed lookup hides the toast and ends the tick. Success, and
								// the path that needed no lookup, both go on to set the server
								// URL.
								if (_issuccess==parent.__c.False) { 
									state = 19;
								}
								 if (true) break;

							case 19:
								state = 22;
								parent._pub.hideToast(ba);
								if (true) return ;

							case 22:
								state = 23;
								 if (true) break;

							case 23:
								state = 24;
								 if (true) break;

							case 24:
								state = 25;
								// The URL path is set on _rd before initSettingInner, so the
								// settings request goes to the server chosen above.
								parent._mypubfunctions._rd.setYm(parent._pub._serverurlpath_os232_splash_jkmy(ba));
								parent.__c.LogImpl("721692469","remote",0);
								parent.__c.LogImpl("721692470",parent._pub._serverdomain_jkmy,0);
								parent.__c.LogImpl("721692471",parent._pub._serverurlpath_os232_splash_jkmy(ba),0);
								parent.__c.LogImpl("721692472",_card_configfilename_noextcontent,0);
								parent.__c.LogImpl("721692474","remote2",0);
								if (true) break;

							case 25:
								state = 30;
								// catchState 29 makes an exception from initSettingInner jump to
								// state 29. That state logs it and carries on at state 30 with
								// _rst_jkmy still the empty string it started with.
								this.catchState = 29;
								state = 27;
								if (true) break;

							case 27:
								state = 30;
								this.catchState = 29;
								// The prepared card content, the project's second answer key and
								// the cache data go to initSettingInner, whose text reply is split
								// into fields below.
								_rst_jkmy = parent._mypubfunctions._rd.initSettingInner(_card_configfilename_noextcontent,parent._pub._curprojinfo._stdanswer_pass2ndk_jkmy,parent.__c.True,"someone@mail.example",_cachedata);
								 if (true) break;

							case 29:
								state = 30;
								this.catchState = 0;
								// The logged text is the stored exception, which the outer catch
								// saved with setLastException before jumping here.
								parent.__c.LogImpl("721692478","initSettingInner:"+BA.ObjectToString(parent.__c.LastException(ba)),0);
								 if (true) break;

							case 30:
								state = 31;
								// catchState is reset to 0, so exceptions from the parsing and UI
								// calls below are no longer caught and leave resume.
								this.catchState = 0;
								parent.__c.LogImpl("721692480","rst"+_rst_jkmy,0);
								parent.__c.LogImpl("721692481",_card_configfilename_noextcontent,0);
								parent._pub.hideToast(ba);
								// Fields are cut out of the reply between paired markers such as
								// "status<" and ">status". The errorinfo, dialog and action fields
								// steer the flow that follows.
								_status = parent._jstr._getbetween_jkmy(ba,_rst_jkmy,"status<",">status");
								_errorinfo = parent._jstr._getbetween_jkmy(ba,_rst_jkmy,"errorinfo<",">errorinfo");
								parent.__c.LogImpl("721692490","errorinfo:->"+_errorinfo,0);
								if (true) break;

							case 31:
								state = 34;
								// A non-blank error text is shown in a modal box and ends the tick
								// before the cache file is written or the sjfx page is opened.
								if (_errorinfo.trim().equals("")==false) { 
									state = 33;
								}
								 if (true) break;

							case 33:
								state = 34;
								parent.__c.Msgbox(BA.ObjectToCharSequence(_errorinfo),BA.ObjectToCharSequence("Error"),ba);
								if (true) return ;

							case 34:
								state = 35;
								// The toast is already hidden at this point, so the dialog and
								// action handling below runs without it.
								_dialog_jkmy = parent._jstr._getbetween_jkmy(ba,_rst_jkmy,"dialog<",">dialog");
								parent.__c.LogImpl("721692497",_dialog_jkmy,0);
								if (true) break;

							case 35:
								state = 38;
								// A non-empty dialog text is only shown; unlike errorinfo, it does
								// not stop the flow.
								if (_dialog_jkmy.equals("")==false) { 
									state = 37;
								}
								 if (true) break;

							case 37:
								state = 38;
								parent.__c.Msgbox(BA.ObjectToCharSequence(_dialog_jkmy),BA.ObjectToCharSequence("信息"),ba);
								 if (true) break;

							case 38:
								state = 39;
								_action_jkmy = parent._jstr._getbetween_jkmy(ba,_rst_jkmy,"action<",">action");
								 if (true) break;

							case 39:
								state = 42;
								// An action of "disable" ends the tick without a message, after
								// the toast was hidden. Any other action value goes on.
								if (_action_jkmy.equals("disable")) { 
									state = 41;
								}
								 if (true) break;

							case 41:
								state = 42;
								if (true) return ;

							case 42:
								state = -1;
								// The cache is written into the internal folder under the hashed
								// name plus .bin. The sjfx page gets the card name and project
								// file name before it is shown and before _uicreate and _alerthint
								// are called.
								parent.__c.File.WriteString(parent.__c.File.getDirInternal(),_cachefilename_jkmy+".bin",parent._mypubfunctions._rd.getCachedPaperConfig());
								parent._b4xpages._mainpage(ba)._sjfx._card_configfilename_noext_jkmy = parent._pub._curprojinfo._papercardnamenoext;
								parent._b4xpages._mainpage(ba)._sjfx._papername_jkmy = parent._pub._getcurprojectfilename(ba);
								parent._b4xpages._showpage(ba,"sjfx");
								parent._b4xpages._mainpage(ba)._sjfx._uicreate();
								parent._b4xpages._mainpage(ba)._sjfx._alerthint();
								 if (true) break;
						}
					}
				} catch (Exception e) {
					if (catchState == 0)
						throw e;

					// A catchState other than 0 means a protected region is active. The flow jumps
					// there with the exception stored for LastException.
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
/**
 * After yielding once with Sleep(0), sets every answer-list row except the clicked one back to
 * light gray. Example: four rows and index 2 recolor rows 0, 1 and 3 and leave row 2 as it was. An
 * empty list gives a limit of -1, so the loop body never runs.
 */
public static class ResumableSub_refreshClickBackbround extends BA.ResumableSub {
		public ResumableSub_refreshClickBackbround(com.calnefen.paperReader.b4xreadprojectpage parent,
			xcustomlistview_dragswipe _xclv, int _index) {
			this.parent = parent;
			this._xclv = _xclv;
			this._index = _index;
		}
		com.calnefen.paperReader.b4xreadprojectpage parent;
		xcustomlistview_dragswipe _xclv;
		int _index;
		int _i = 0;
		int step2;
		int limit2;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						// Sleep(0) returns from resume at once, and the message loop resumes this
						// sub at state 11.
						parent.__c.Sleep(ba,this,(int) (0));
						state = 11;
						return;
					case 11:
						state = 1;
						if (true) break;

					case 1:
						state = 10;
						step2 = 1;
						// The size is read once, when the loop starts, so the bounds reflect the
						// rows present after the sleep.
						limit2 = _xclv._mclv._getsize()-1;
						_i = (int) (0) ;
						state = 12;
						if (true) break;

					case 3:
						state = 4;
						if (true) break;

					case 4:
						state = 9;
						if (_i!=_index) { 
							state = 6;
						}
						if (true) break;

					case 6:
						state = 9;
						// every row except the clicked one gets the plain background again
						_xclv._itempnl_get(_i).setColor(parent.__c.Colors.LightGray);
						if (true) break;

					case 9:
						state = 13;
						 if (true) break;

					case 10:
						state = -1;
						if (true) break;

					case 12:
						state = 10;
						// A general loop test that also supports a negative step. The step here is
						// always 1, so it reduces to _i <= size - 1.
						if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) {
							state = 3;
						}
						if (true) break;

					case 13:
						state = 12;
						// State 13 advances the index, then state 12 repeats the bound test.
						_i = _i + (int) (0) + step2 ;
						if (true) break;
				}
			}
		}
	}
public static class ResumableSub_proxy_event extends BA.ResumableSub {
		public ResumableSub_proxy_event(com.calnefen.paperReader.b4xreadprojectpage parent, Object _callto, Map _event_callbacksub) {
			this.parent = parent;
			this._callto = _callto;
			this._event_callbacksub = _event_callbacksub;
		}
		com.calnefen.paperReader.b4xreadprojectpage parent;
		Object _callto;
		Map _event_callbacksub;
		String _event = "";
		String _permission = "";
		/**
		 * Only the two permission waits fill these fields.
		 */
		boolean _result = false;

		// waits for the event named in the map, then calls the callback sub named there
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_event = BA.ObjectToString(_event_callbacksub.Get((Object)("event")));
						if (true) break;

					case 1:
						state = 18;
						// switchObjectToInt returns the position of _event in the list, and each
						// full event name is followed by a short alias. Positions 2k and 2k+1
						// therefore share a state. Example: "bp" is position 5 and leads to state
						// 7, which waits for b4xpage_permissionresult. An unknown name takes the
						// default branch and skips waiting.
						switch (BA.switchObjectToInt(_event, "Activity_Resume", "ar", "Activity_PermissionResult", "ap",
								"B4XPage_PermissionResult", "bp", "B4XPage_Appear", "ba", "B4XPage_Disappear", "bd",
								"B4XPage_Foreground", "bf", "B4XPage_Background", "bb")) {
							case 0:
							case 1:
								state = 3;
								break;
							case 2:
							case 3:
								state = 5;
								break;
							case 4:
							case 5:
								state = 7;
								break;
							case 6:
							case 7:
								state = 9;
								break;
							case 8:
							case 9:
								state = 11;
								break;
							case 10:
							case 11:
								state = 13;
								break;
							case 12:
							case 13:
								state = 15;
								break;
							default:
								state = 17;
								break;
						}
						if (true) break;

					case 3:
						state = 18;
						// Each wait resumes at its own state numbered above 18 and then rejoins
						// state 18. Only the permission events carry results.
						parent.__c.WaitFor("activity_resume", ba, this, null);
						state = 19;
						return;
					case 19:
						state = 18;
						if (true) break;

					case 5:
						state = 18;
						parent.__c.WaitFor("activity_permissionresult", ba, this, null);
						state = 20;
						return;
					case 20:
						state = 18;
						// The permission result is kept in these fields only. The callback below
						// is called with no arguments, so it does not receive these values.
						_permission = (String) result[0];
						_result = (Boolean) result[1];
						if (true) break;

					case 7:
						state = 18;
						parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
						state = 21;
						return;
					case 21:
						state = 18;
						_permission = (String) result[0];
						_result = (Boolean) result[1];
						if (true) break;

					case 9:
						state = 18;
						parent.__c.WaitFor("b4xpage_appear", ba, this, null);
						state = 22;
						return;
					case 22:
						state = 18;
						if (true) break;

					case 11:
						state = 18;
						parent.__c.WaitFor("b4xpage_disappear", ba, this, null);
						state = 23;
						return;
					case 23:
						state = 18;
						if (true) break;

					case 13:
						state = 18;
						parent.__c.WaitFor("b4xpage_foreground", ba, this, null);
						state = 24;
						return;
					case 24:
						state = 18;
						if (true) break;

					case 15:
						state = 18;
						parent.__c.WaitFor("b4xpage_background", ba, this, null);
						state = 25;
						return;
					case 25:
						state = 18;
						if (true) break;

					case 17:
						state = 18;
						// Unknown event names are logged with this page's type, and the callback
						// is still called right away at state 18.
						parent.__c.LogImpl("722085651",parent.__c.GetType(parent),0);
						parent.__c.LogImpl("722085652","********"+parent.__c.GetType(parent)+"Not Set event in proxy_event"+_event,0);
						 if (true) break;

					case 18:
						state = -1;
						// CallSubDelayed calls the sub named under "callbacksub" on _callto, and
						// the wrapper is then completed with True.
						parent.__c.CallSubDelayed(ba,_callto,BA.ObjectToString(_event_callbacksub.Get((Object)("callbacksub"))));
						parent.__c.ReturnFromResumableSub(this,parent.__c.True);
						return;
				}
			}
		}
	}

    /**
     * Handles the text of a chosen popup entry. States run in a fixed chain with one test per menu
     * entry. A branch that does not return early, including one that waited, flows on to the next
     * test until state 257 ends the sub. A branch that returns early ends the whole sub. States
     * above 257 are the resume points that read each wait's result before rejoining the chain.
     */
    public static class ResumableSub_menuitem_click extends BA.ResumableSub {
        public ResumableSub_menuitem_click(b4xreadprojectpage parent,String _menuname) {
            this.parent = parent;
            this._menuname = _menuname;
        }
        b4xreadprojectpage parent;
        String _menuname;
        String _s = "";
        int _result = 0;
        String _sharefilename = "";
        byte[] _bytes0 = null;
        byte[] _bytes1 = null;
        byte[] _bytes2 = null;
        anywheresoftware.b4a.agraham.encryption.Base64 _bb = null;
        String _papercarddata_jkmy = "";
        String _fpathname_jkmy = "";
        anywheresoftware.b4a.objects.IntentWrapper _in = null;
        tsharepapercard _sp = null;
        String _json = "";
        Common.ResumableSubWrapper _rs = null;
        Object _rrrxxx = null;
        String _hasanswer = "";
        String _resid = "";
        anywheresoftware.b4a.objects.collections.Map _queryresmp = null;
        String _sharefilename_jkmy = "";
        jk.pkg.com.qrcode _jq = null;
        CanvasWrapper.BitmapWrapper _bmp_jkmy = null;
        CanvasWrapper.BitmapWrapper _bmp2_jkmy = null;
        uidialog _dlgx = null;
        anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
        anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
        anywheresoftware.b4a.objects.ButtonWrapper _b = null;
        Object _xdlg = null;
        String _txt = "";
        flm.b4a.archiver.ArchiverForB4A _arc = null;
        String _t = "";
        anywheresoftware.b4a.objects.collections.List _list = null;
        /**
         * Index shared by the three delete loops; each loop resets it before use.
         */
        int _i = 0;
        String _zipfilename = "";
        long _tick = 0L;
        boolean _completedwithouterror = false;
        int _nboffiles = 0;
        InputDialog _dlg = null;
        int _ret = 0;
        String _timestr_jkmy = "";
        anywheresoftware.b4a.objects.collections.List _nlist_jkmy = null;
        uicardselectform _csform_jkmy = null;
        String _buttondesc_jkmy = "";
        String _newprojectname_jkmy = "";
        distributeserver _distributeserver_jkmy = null;
        boolean _issuccess = false;
        Common.ResumableSubWrapper _su = null;
        Object _rst = null;
        String _fname_jkmy = "";
        String _url_jkmy = "";
        String _postdata = "";
        anywheresoftware.b4a.objects.collections.List _flist = null;
        String _jsonstr = "";
        anywheresoftware.b4a.objects.collections.Map _mp = null;
        String _msg = "";
        int _rxx = 0;
        uianswersetform _asform_jkmy = null;
        customlistview_rowsmode_extended _clvx = null;
        Object _o = null;
        anywheresoftware.b4a.objects.collections.List _dellist = null;
        /**
         * Bounds and steps for the temp-folder delete before a backup, the temp-folder delete
         * before a zip, and the batch project delete. Each loop is spread over separate states, so
         * its bounds must live in fields.
         */
        int loopLimit1;
        int loopStep1;
        int loopLimit2;
        int loopStep2;
        int loopLimit3;
        int loopStep3;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (this.state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        this.state = 4;
                        // Some entries are matched with contains and others with equals. An entry
                        // tested with equals must be spelled exactly as the text pub._showpopmenu
                        // was given.
                        if (_menuname.contains("★导出的文件如何导入？")) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _s = "以QQ为例:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _s = _s+"1.点击文件，其他应用打开(也可能先 点击右上角3个点，找到:其他应用)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _s = _s+"2.如果总是默认以某个应用打开，需修改默认设置: 设置/应用和服务/默认应用/...(华为)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence("★导出的文件如何导入？"),ba);
                        break;

                    case 4:
                        this.state = 7;
                        if (_menuname.contains("★导出文件无响应怎么办？")) {
                            this.state = 6;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        // The async box does not block. The WaitFor makes the sub resume at state
                        // 258, which stores the button and rejoins the chain at state 7.
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("因系统兼容性问题,个别型号手机导出无响应,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"请用手机自带的[文件管理器]打开处理"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"文件位置 [/Andorid/Data/com.calnefen.paperReader/files/飞雪手机阅卷]"),BA.ObjectToCharSequence("说明"),"确定","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,false);
                        anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 258;
                        return;

                    case 7:
                        this.state = 10;
                        if (_menuname.contains("仅导出题卡文件")) {
                            this.state = 9;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        // The share name joins a fixed prefix, the project name, a comma, the
                        // question count, fixed text, the version name and version number, and
                        // ends with .shareCard.
                        _sharefilename = "题卡-"+parent._pub._curprojinfo._projectnamenoext+","+BA.NumberToString(parent._pub._curprojinfo._questioncount)+".使用飞雪手机阅卷打开."+parent._pub._gversionname_jkmy+BA.NumberToString(parent._pub._gversion_jkmy);
                        _sharefilename = _sharefilename+".shareCard";
                        anywheresoftware.b4a.keywords.Common.LogImpl("721495832",parent._pub._curprojinfo._projectnamenoext,0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("721495833",parent._pub._curprojinfo._papercardnamenoext,0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("721495834",BA.NumberToString(parent._pub._curprojinfo._questioncount),0);
                        anywheresoftware.b4a.keywords.Common.LogImpl("721495835",BA.ObjectToString(parent._pub._curprojinfo._answerjson),0);
                        // The .answer, card .png and card .txt files are read in that order, and
                        // each is Base64 encoded. The three texts are joined with "<splitsplit>"
                        // in the same order.
                        _bytes0 = anywheresoftware.b4a.keywords.Common.File.ReadBytes(parent._pub._carddir,parent._pub._curprojinfo._projectnamenoext+".answer");
                        _bytes1 = anywheresoftware.b4a.keywords.Common.File.ReadBytes(parent._pub._carddir,parent._pub._curprojinfo._papercardnamenoext+".png");
                        _bytes2 = anywheresoftware.b4a.keywords.Common.File.ReadBytes(parent._pub._carddir,parent._pub._curprojinfo._papercardnamenoext+".txt");
                        _bb = new anywheresoftware.b4a.agraham.encryption.Base64();
                        _papercarddata_jkmy = _bb.EncodeBtoS(_bytes0,(int) (0),_bytes0.length)+"<splitsplit>"+_bb.EncodeBtoS(_bytes1,(int) (0),_bytes1.length)+"<splitsplit>"+_bb.EncodeBtoS(_bytes2,(int) (0),_bytes2.length);
                        _fpathname_jkmy = parent._pub._tempdir+"/"+_sharefilename;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        // The share intent goes through starter._provider with MIME type
                        // application/octet-stream.
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_sharefilename,"分享给好友","application/octet-stream");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 10:
                        // Runs for every menu entry that gets this far. It sets up a fresh share
                        // helper, an empty JSON text and a wrapper for the cloud branches below.
                        this.state = 11;
                        _sp = new tsharepapercard();
                        _sp._initialize(ba);
                        _json = "";
                        _rs = new Common.ResumableSubWrapper();
                        break;

                    case 11:
                        this.state = 34;
                        if (_menuname.contains("微云分享题卡")) {
                            this.state = 13;
                        }
                        break;

                    case 13:
                        this.state = 14;
                        // The ad is shown through pub._classfuncs with site "ad_109_sharecard" and
                        // 999. State 259 takes its result and then asks whether to share the
                        // answers as well.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_109_sharecard",(int) (999))));
                        this.state = 259;
                        return;

                    case 14:
                        this.state = 19;
                        // _result holds the ask-box button stored at state 260. Cancel ends the
                        // sub, positive shares the project with its answers, and any other button
                        // shares it with blank answers.
                        if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) {
                            this.state = 16;
                        }
                        break;

                    case 16:
                        this.state = 19;
                        return;

                    case 19:
                        this.state = 20;
                        break;

                    case 20:
                        this.state = 25;
                        if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 22;
                        } else {
                            this.state = 24;
                        }
                        break;

                    case 22:
                        this.state = 25;
                        _json = _sp._map2jsonstr(_sp._createpapersharemap("projWithAnswer"));
                        _hasanswer = "有答案";
                        break;

                    case 24:
                        this.state = 25;
                        _json = _sp._map2jsonstr(_sp._createpapersharemap("projWithBlankAnswer"));
                        _hasanswer = "无答案";
                        break;

                    case 25:
                        this.state = 26;
                        // The toast with length -1 stays until state 261 hides it after the upload
                        // completes.
                        parent._pub.showToast(ba,parent._b4xpages._getnativeparent(ba,parent),"稍候...",(int) (-1));
                        // The upload wrapper completes with the resource id, which state 261
                        // reads. An empty id means the upload failed, and state 28 reports it.
                        _rs = _sp._shareresjson_thengernetresid_jkmy(_json);
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
                        this.state = 261;
                        return;

                    case 26:
                        this.state = 29;
                        if ((_resid).equals("")) {
                            this.state = 28;
                        }
                        break;

                    case 28:
                        this.state = 29;
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("分享失败"),BA.ObjectToCharSequence("分享失败"),ba);
                        return;

                    case 29:
                        this.state = 30;
                        _queryresmp = new anywheresoftware.b4a.objects.collections.Map();
                        _queryresmp.Initialize();
                        _queryresmp.Put((Object)("resid"),(Object)(_resid));
                        _queryresmp.Put((Object)("type"),(Object)("papercard"));
                        // The sign is the CRC32 of "jk" followed by the resid and the type. For
                        // example, resid "r1" with type papercard signs "jkr1papercard". The scan
                        // import branch of ResumableSub_btn_click checks scanned maps with
                        // _checkresidsign.
                        _queryresmp.Put((Object)("sign"),(Object)(_sp._crc32("jk"+BA.ObjectToString(_queryresmp.GetDefault((Object)("resid"),(Object)("")))+BA.ObjectToString(_queryresmp.GetDefault((Object)("type"),(Object)(""))))));
                        // The saved image name is the current time in milliseconds plus .jpg. The
                        // date format set here does not shape it, but it stays in force for later
                        // DateTime.Date calls.
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yMdhhmmss");
                        _sharefilename_jkmy = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg";
                        // The temp folder is cleared before the new image is written into it.
                        parent._pub._tempdirclear_jkmy(ba);
                        _jq = new jk.pkg.com.qrcode();
                        _jq.Initialize(ba);
                        _bmp_jkmy = new CanvasWrapper.BitmapWrapper();
                        // The QR code encodes the JSON of the query map at 260 by 260 dip. A
                        // caption is drawn onto a copy, the original reference is dropped, and the
                        // captioned copy is saved.
                        _bmp_jkmy = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _jq.createQRImage(_sp._map2jsonstr(_queryresmp),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260))));
                        _bmp2_jkmy = new CanvasWrapper.BitmapWrapper();
                        _bmp2_jkmy = parent._pub._bmptext_jkmy(ba,_bmp_jkmy,_hasanswer+"题卡分享码 飞雪手机阅卷",(int) (10));
                        _bmp_jkmy = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
                        parent._pub._bmpsave2file_jkmy(ba,_bmp2_jkmy,parent._pub._tempdir,_sharefilename_jkmy);
                        _s = "";
                        // The reminder text shown under the code replaces the empty assignment
                        // just before it.
                        _s = "★提醒：随机1-24小时,尽快提取，以免失效\n若分享异常，可截屏后分享图片";
                        _dlgx = new uidialog();
                        _dlgx._initialize(ba,parent,"dlg_click");
                        // The dialog is attached to the activity panel from _uxt rather than this
                        // page's root, and sized with 0.8 and 0.8. It has a cancel button and a
                        // share button.
                        _dlgx._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._uxt._getactivity_aspanel(ba).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),(float) (0.8),(float) (0.8));
                        _dlgx._add2_titlebar("题卡分享码","","");
                        _dlgx._add3_clientpanel_bottombar("取消,分享");
                        _dlgx._showwithcorner();
                        parent._u1._initialize(ba);
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),"-1:pnl@,,;300dip:img@img,,;-1:pnl@,,;");
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),"-1:pnl@,,;");
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),"10dip:pnl@,,;-1:lbl@desclbl,提醒,;10dip:pnl@,,;");
                        parent._u1._pnladdrowover_fillto(ba,_dlgx._clientpanel);
                        // The dialog height is fitted after the rows are placed, so the dialog
                        // wraps the image, the gap and the reminder label.
                        _dlgx._resizeheight_center();
                        parent._u1._glbl(ba,"desclbl").setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
                        parent._u1._glbl(ba,"desclbl").setText(BA.ObjectToCharSequence(_s));
                        _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
                        _img = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(parent._u1._g(ba,"img")));
                        _bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
                        // The captioned bitmap becomes the background of the image view, centered
                        // by the returned drawable.
                        _bd = _img.SetBackgroundImageNew(_bmp2_jkmy.getObject());
                        _bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                        // State 262 reads the clicked button's text and frees the dialog. Only the
                        // share caption starts the image share chooser.
                        anywheresoftware.b4a.keywords.Common.WaitFor("dlg_click", ba, this, null);
                        this.state = 262;
                        return;

                    case 30:
                        this.state = 33;
                        if ((_txt).equals("分享")) {
                            this.state = 32;
                        }
                        break;

                    case 32:
                        this.state = 33;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_sharefilename_jkmy,"导出二维码","image/*");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 33:
                        this.state = 34;
                        break;

                    case 34:
                        this.state = 45;
                        if (_menuname.contains("微云分享答案")) {
                            this.state = 36;
                        }
                        break;

                    case 36:
                        this.state = 37;
                        // The answer share shows its ad first. State 263 then uploads the
                        // answers-only JSON, and state 264 reads the id. It mirrors the card
                        // branch without the with-or-without-answers question.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_110_shareanswer",(int) (999))));
                        this.state = 263;
                        return;

                    case 37:
                        this.state = 40;
                        if ((_resid).equals("")) {
                            this.state = 39;
                        }
                        break;

                    case 39:
                        this.state = 40;
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("分享失败"),BA.ObjectToCharSequence("分享失败"),ba);
                        return;

                    case 40:
                        this.state = 41;
                        _queryresmp = new anywheresoftware.b4a.objects.collections.Map();
                        _queryresmp.Initialize();
                        _queryresmp.Put((Object)("resid"),(Object)(_resid));
                        // Uses type paperanswer instead of papercard; the sign is built the same
                        // way.
                        _queryresmp.Put((Object)("type"),(Object)("paperanswer"));
                        _queryresmp.Put((Object)("sign"),(Object)(_sp._crc32("jk"+BA.ObjectToString(_queryresmp.GetDefault((Object)("resid"),(Object)("")))+BA.ObjectToString(_queryresmp.GetDefault((Object)("type"),(Object)(""))))));
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yMdhhmmss");
                        _sharefilename_jkmy = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg";
                        parent._pub._tempdirclear_jkmy(ba);
                        _jq = new jk.pkg.com.qrcode();
                        _jq.Initialize(ba);
                        _bmp_jkmy = new CanvasWrapper.BitmapWrapper();
                        _bmp_jkmy = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _jq.createQRImage(_sp._map2jsonstr(_queryresmp),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (260))));
                        _bmp2_jkmy = new CanvasWrapper.BitmapWrapper();
                        _bmp2_jkmy = parent._pub._bmptext_jkmy(ba,_bmp_jkmy,"答案分享码 飞雪手机阅卷",(int) (10));
                        _bmp_jkmy = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
                        parent._pub._bmpsave2file_jkmy(ba,_bmp2_jkmy,parent._pub._tempdir,_sharefilename_jkmy);
                        _s = "";
                        _s = "★提醒：随机1-24小时,尽快提取，以免失效\n若分享异常，可截屏后分享图片";
                        _dlgx = new uidialog();
                        _dlgx._initialize(ba,parent,"dlg_click");
                        _dlgx._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._uxt._getactivity_aspanel(ba).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (999999)),(float) (0.8),(float) (0.8));
                        _dlgx._add2_titlebar("答案分享码","","");
                        _dlgx._add3_clientpanel_bottombar("取消,分享");
                        _dlgx._showwithcorner();
                        parent._u1._initialize(ba);
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),"-1:pnl@,,;300dip:img@img,,;-1:pnl@,,;");
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),"-1:pnl@,,;");
                        parent._u1._pnladdrow_stringdesc(ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),"10dip:pnl@,,;-1:lbl@desclbl,提醒,;10dip:pnl@,,;");
                        parent._u1._pnladdrowover_fillto(ba,_dlgx._clientpanel);
                        _dlgx._resizeheight_center();
                        parent._u1._glbl(ba,"desclbl").setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
                        parent._u1._glbl(ba,"desclbl").setText(BA.ObjectToCharSequence(_s));
                        _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
                        _img = (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(parent._u1._g(ba,"img")));
                        _bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
                        _bd = _img.SetBackgroundImageNew(_bmp2_jkmy.getObject());
                        _bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                        anywheresoftware.b4a.keywords.Common.WaitFor("dlg_click", ba, this, null);
                        this.state = 265;
                        return;

                    case 41:
                        this.state = 44;
                        if ((_txt).equals("分享")) {
                            this.state = 43;
                        }
                        break;

                    case 43:
                        this.state = 44;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_sharefilename_jkmy,"导出二维码","image/*");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 44:
                        this.state = 45;
                        break;

                    case 45:
                        this.state = 48;
                        // Matches one exact name or any entry containing the export text. After
                        // the ad at site "ad_111_bakproject", state 266 calls _share_cur_project.
                        if (_menuname.equals("文件分享与备份当前考试项目") || _menuname.contains("导出题卡及答案")) {
                            this.state = 47;
                        }
                        break;

                    case 47:
                        this.state = 48;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_111_bakproject",(int) (1))));
                        this.state = 266;
                        return;

                    case 48:
                        this.state = 59;
                        if ((_menuname).equals("文件备份全部考试项目")) {
                            this.state = 50;
                        }
                        break;

                    case 50:
                        this.state = 51;
                        // Backup of all projects. The temp files are deleted first, then
                        // pub._projectdir_jkmy is zipped in the background into the temp folder.
                        // The archive name starts with the date in yy_MM_dd form and ends in .bak.
                        _arc = new flm.b4a.archiver.ArchiverForB4A();
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yy_MM_dd");
                        _t = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        _list = new anywheresoftware.b4a.objects.collections.List();
                        _list = parent._pub._getfilelist_jkmy(ba,parent._pub._tempdir,".");
                        break;

                    case 51:
                        this.state = 54;
                        this.loopStep1 = 1;
                        this.loopLimit1 = (int) (_list.getSize()-1);
                        _i = (int) (0);
                        this.state = 267;
                        break;

                    case 53:
                        this.state = 268;
                        // Delete loop over the names listed in the temp folder. States 267 and 268
                        // hold the bound test and the increment.
                        anywheresoftware.b4a.keywords.Common.File.Delete(parent._pub._tempdir,BA.ObjectToString(_list.Get(_i)));
                        break;

                    case 54:
                        this.state = 55;
                        _zipfilename = _t+".飞雪手机阅卷全部项目备份."+parent._pub._gversionname_jkmy+BA.NumberToString(parent._pub._gversion_jkmy)+".bak";
                        _tick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
                        parent._uxt._toastshow(ba,parent._b4xpages._getnativeparent(ba,parent._b4xpages._mainpage(ba)),"备份中...",(int) (-1));
                        // The zip runs in the background and raises zip_zipdone with a success
                        // flag and a file count. State 269 stops with a message if it failed.
                        _arc.AsyncZipFolder(ba,parent._pub._projectdir_jkmy,parent._pub._tempdir,_zipfilename,"zip");
                        anywheresoftware.b4a.keywords.Common.WaitFor("zip_zipdone", ba, this, null);
                        this.state = 269;
                        return;

                    case 55:
                        // keep the toast up for at least two seconds
                        this.state = 58;
                        if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_tick<2000L) {
                            this.state = 57;
                        }
                        break;

                    case 57:
                        this.state = 55;
                        // Example: a zip done after 700 ms loops here about 13 times at 100 ms
                        // before the toast is hidden. A zip that takes longer than two seconds
                        // skips the wait entirely.
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
                        this.state = 270;
                        return;

                    case 58:
                        this.state = 59;
                        parent._uxt._toasthide(ba);
                        _fpathname_jkmy = parent._pub._tempdir+"/"+_zipfilename;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        // The .bak archive is offered with MIME type text/plain through the same
                        // provider as the other shares.
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_zipfilename,"分享给好友","text/plain");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 59:
                        this.state = 78;
                        if (_menuname.equals("新建考试项目")) {
                            this.state = 61;
                        }
                        break;

                    case 61:
                        this.state = 62;
                        _dlg = new InputDialog();
                        // InputDialog.Show blocks until closed. A non-positive answer or a blank
                        // input ends the sub without creating anything.
                        _ret = _dlg.Show("请输入新建考试的名称?(自动加上日期)","飞雪手机阅卷","确定","取消","",ba,(Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
                        break;

                    case 62:
                        this.state = 67;
                        if (_ret!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 64;
                        }
                        break;

                    case 64:
                        this.state = 67;
                        return;

                    case 67:
                        this.state = 68;
                        break;

                    case 68:
                        this.state = 73;
                        if ((_dlg.getInput().trim()).equals("")) {
                            this.state = 70;
                        }
                        break;

                    case 70:
                        this.state = 73;
                        return;

                    case 73:
                        this.state = 74;
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMdd-");
                        _timestr_jkmy = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        // The new name is a yyMMdd- date prefix plus the trimmed input with all
                        // commas removed. For example, input "a,b" becomes the prefix followed by
                        // "ab". The name is kept in pub._newprojectname_jkmy for the card
                        // selection form.
                        parent._pub._newprojectname_jkmy = _timestr_jkmy+_dlg.getInput().trim();
                        parent._pub._newprojectname_jkmy = parent._pub._newprojectname_jkmy.replace(",","");
                        break;

                    case 74:
                        this.state = 77;
                        // The duplicate check uses the full name with its date prefix, so the same
                        // input on another day passes.
                        if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,parent._pub._newprojectname_jkmy+".answer")) {
                            this.state = 76;
                        }
                        break;

                    case 76:
                        this.state = 77;
                        parent._fn._msg(ba,"同名项目已经存在！无法创建");
                        return;

                    case 77:
                        this.state = 78;
                        _nlist_jkmy = new anywheresoftware.b4a.objects.collections.List();
                        _nlist_jkmy = parent._pub._getfilelistnoext_jkmy(ba,parent._pub._carddir,".answer");
                        // The card selection form gets the new name and is stored under "cardform"
                        // before it is shown on the page root with its button rows. No project
                        // file is written in this sub.
                        parent._answersaverlist._initx(ba);
                        _csform_jkmy = new uicardselectform();
                        _csform_jkmy._isshowdemobmp_jkmy = false;
                        _csform_jkmy._initialize(ba);
                        _csform_jkmy._newprojectname_jkmy = parent._pub._newprojectname_jkmy;
                        parent._fn._pubset(ba,"cardform",_csform_jkmy);
                        _buttondesc_jkmy = "";
                        // Each line of the button description ends with character 10. The last
                        // line holds three buttons that all share the name csformconfirm.
                        _buttondesc_jkmy = "m:50==a:*,btn@newcardbtn,btn,自建题卡;b:*,btn@delcardbtn,btn,删除题卡;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _buttondesc_jkmy = _buttondesc_jkmy+"f:50==a:*,btn,btn,删除所有未使用的答题卡;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _buttondesc_jkmy = _buttondesc_jkmy+"n:80==a:*,pnl@csformad,btn,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _buttondesc_jkmy = _buttondesc_jkmy+"i:60==b:*,btn@csformconfirm,btn,操作说明;c:*,btn@csformconfirm,btn,取消;a:*,btn@csformconfirm,btn,确定;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
                        _csform_jkmy._show((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),_buttondesc_jkmy);
                        break;

                    case 78:
                        this.state = 103;
                        if (_menuname.equals("重命名当前考试项目")) {
                            this.state = 80;
                        }
                        break;

                    case 80:
                        this.state = 81;
                        _newprojectname_jkmy = "";
                        _dlg = new InputDialog();
                        // The input starts as the current project name. If it contains "-", it is
                        // replaced by the text after "-" as returned by _getafter_jkmy; for
                        // example, "X-Exam" shows "Exam".
                        _dlg.setInput(parent._pub._getcurprojectname(ba));
                        break;

                    case 81:
                        this.state = 86;
                        if (_dlg.getInput().contains("-")) {
                            this.state = 83;
                        }
                        break;

                    case 83:
                        this.state = 86;
                        _dlg.setInput(parent._jstr._getafter_jkmy(ba,_dlg.getInput(),"-"));
                        break;

                    case 86:
                        this.state = 87;
                        _ret = _dlg.Show("请输入新的项目名称?(自动加上日期)","飞雪手机阅卷","确定","取消","",ba,(Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
                        break;

                    case 87:
                        this.state = 92;
                        if (_ret!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 89;
                        }
                        break;

                    case 89:
                        this.state = 92;
                        return;

                    case 92:
                        this.state = 93;
                        break;

                    case 93:
                        this.state = 98;
                        if ((_dlg.getInput().trim()).equals("")) {
                            this.state = 95;
                        }
                        break;

                    case 95:
                        this.state = 98;
                        return;

                    case 98:
                        this.state = 99;
                        // Rename and copy use a yyMMdd_HHmm- prefix, unlike the yyMMdd- prefix of
                        // a new project. The same input twice within one minute gives the same
                        // name, and the check below refuses it.
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMdd_HHmm-");
                        _timestr_jkmy = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        _newprojectname_jkmy = _timestr_jkmy+_dlg.getInput().trim();
                        _newprojectname_jkmy = _newprojectname_jkmy.replace(",","");
                        break;

                    case 99:
                        this.state = 102;
                        if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_newprojectname_jkmy+".answer")) {
                            this.state = 101;
                        }
                        break;

                    case 101:
                        this.state = 102;
                        parent._fn._msg(ba,"同名项目已经存在！无法重命名");
                        return;

                    case 102:
                        this.state = 103;
                        // The copy is made before the old project is deleted. The spinner is then
                        // refilled with the new name selected.
                        parent._pub._answerprojectcopy(ba,parent._pub._carddir,parent._pub._getcurprojectname(ba),parent._pub._carddir,_newprojectname_jkmy.trim());
                        parent._pub._answerprojectdelete(ba,parent._pub._carddir,parent._pub._getcurprojectname(ba));
                        parent._refreshanswerprojectlist(_newprojectname_jkmy);
                        parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"重命名完毕",(int) (800));
                        break;

                    case 103:
                        this.state = 128;
                        if (_menuname.equals("复制当前考试项目")) {
                            this.state = 105;
                        }
                        break;

                    case 105:
                        this.state = 106;
                        _newprojectname_jkmy = "";
                        _dlg = new InputDialog();
                        _dlg.setInput(parent._pub._getcurprojectname(ba));
                        break;

                    case 106:
                        this.state = 111;
                        if (_dlg.getInput().contains("-")) {
                            this.state = 108;
                        }
                        break;

                    case 108:
                        this.state = 111;
                        _dlg.setInput(parent._jstr._getafter_jkmy(ba,_dlg.getInput(),"-"));
                        break;

                    case 111:
                        this.state = 112;
                        _ret = _dlg.Show("请输入复制后的新项目名称?(自动加上日期)","飞雪手机阅卷","确定","取消","",ba,(Bitmap) (anywheresoftware.b4a.keywords.Common.Null));
                        break;

                    case 112:
                        this.state = 117;
                        if (_ret!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 114;
                        }
                        break;

                    case 114:
                        this.state = 117;
                        return;

                    case 117:
                        this.state = 118;
                        break;

                    case 118:
                        this.state = 123;
                        if ((_dlg.getInput().trim()).equals("")) {
                            this.state = 120;
                        }
                        break;

                    case 120:
                        this.state = 123;
                        return;

                    case 123:
                        this.state = 124;
                        anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMdd_HHmm-");
                        _timestr_jkmy = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
                        _newprojectname_jkmy = _timestr_jkmy+_dlg.getInput().trim();
                        _newprojectname_jkmy = _newprojectname_jkmy.replace(",","");
                        break;

                    case 124:
                        this.state = 127;
                        if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_newprojectname_jkmy+".answer")) {
                            this.state = 126;
                        }
                        break;

                    case 126:
                        this.state = 127;
                        parent._fn._msg(ba,"同名项目已经存在！无法复制");
                        return;

                    case 127:
                        this.state = 128;
                        // Copying keeps the source project and selects the copy in the refreshed
                        // spinner.
                        parent._pub._answerprojectcopy(ba,parent._pub._carddir,parent._pub._getcurprojectname(ba),parent._pub._carddir,_newprojectname_jkmy.trim());
                        parent._refreshanswerprojectlist(_newprojectname_jkmy);
                        parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"复制完毕",(int) (800));
                        break;

                    case 128:
                        this.state = 138;
                        if (_menuname.equals("删除当前考试项目")) {
                            this.state = 130;
                        }
                        break;

                    case 130:
                        this.state = 131;
                        _nlist_jkmy = new anywheresoftware.b4a.objects.collections.List();
                        _nlist_jkmy = parent._pub._getfilelistnoext_jkmy(ba,parent._pub._carddir,".answer");
                        break;

                    case 131:
                        this.state = 134;
                        // With one project or none the delete is refused, so at least one project
                        // remains.
                        if (_nlist_jkmy.getSize()<=1) {
                            this.state = 133;
                        }
                        break;

                    case 133:
                        this.state = 134;
                        parent._fn._msg(ba,"无法删除最后一个考试项目！");
                        return;

                    case 134:
                        this.state = 137;
                        // Msgbox2 blocks, and only the positive button deletes. The project
                        // deleted is pub._curprojinfo._projectnamenoext, after which the spinner
                        // falls back to its first entry.
                        if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("确定要删除考试项目["+parent._pub._getcurprojectname(ba)+"]吗？"),BA.ObjectToCharSequence("注意"),"确定","","取消",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 136;
                        }
                        break;

                    case 136:
                        this.state = 137;
                        parent._pub._answerprojectdelete(ba,parent._pub._carddir,parent._pub._curprojinfo._projectnamenoext);
                        parent._refreshanswerprojectlist("");
                        parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"删除完毕",(int) (800));
                        break;

                    case 137:
                        this.state = 138;
                        break;

                    case 138:
                        this.state = 141;
                        if (_menuname.equals("答题卡制作示例")) {
                            this.state = 140;
                        }
                        break;

                    case 140:
                        this.state = 141;
                        // The image browser gets "createCard@.jpg", 0 and 3 plus a title and a
                        // close caption. Its result is not awaited here.
                        parent._pub._classfuncs(ba)._showimagebrowser((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),"createCard@.jpg",0,3,"答题卡制作示例","关闭");
                        break;

                    case 141:
                        this.state = 158;
                        if (_menuname.equals("修改答题卡")) {
                            this.state = 143;
                        }
                        break;

                    case 143:
                        this.state = 144;
                        break;

                    case 144:
                        this.state = 153;
                        // Editing the card needs a server domain. When none is set, the lookup
                        // runs, and a failure ends the sub without a message.
                        if (parent._pub._serverdomain_jkmy.equals("")) {
                            this.state = 146;
                        }
                        break;

                    case 146:
                        this.state = 147;
                        _distributeserver_jkmy = new distributeserver();
                        _distributeserver_jkmy._initialize(ba,parent,"getServer_Event");
                        _distributeserver_jkmy._trygetdistributeserver(anywheresoftware.b4a.keywords.Common.True,"searching Server...");
                        anywheresoftware.b4a.keywords.Common.WaitFor("getserver_event", ba, this, null);
                        this.state = 271;
                        return;

                    case 147:
                        this.state = 152;
                        if (!_issuccess) {
                            this.state = 149;
                        }
                        break;

                    case 149:
                        this.state = 152;
                        return;

                    case 152:
                        this.state = 153;
                        anywheresoftware.b4a.keywords.Common.LogImpl("721496190","after wait for",0);
                        break;

                    case 153:
                        this.state = 154;
                        _su = new Common.ResumableSubWrapper();
                        // Same example browser, but with a next-step caption and awaited. State
                        // 272 then names the card's .txt file, which must exist in the card
                        // folder.
                        _su = parent._pub._classfuncs(ba)._showimagebrowser((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),"createCard@.jpg",0,3,"答题卡制作示例","下一步");
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _su);
                        this.state = 272;
                        return;

                    case 154:
                        this.state = 157;
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy)) {
                            this.state = 156;
                        }
                        break;

                    case 156:
                        this.state = 157;
                        parent._fn._msg(ba,"未找到答题卡");
                        return;

                    case 157:
                        this.state = 158;
                        // The project name is escaped for "%" first, so the escapes added
                        // afterwards are not escaped again. "A&B 1" becomes "A%26B%201", and a
                        // literal "%26" becomes "%2526". Chr(61) supplies the "=" of the action,
                        // version and versionname parameters.
                        _url_jkmy = parent._pub._serverurlpath_os232_splash_jkmy(ba)+"/paperDesign/index.php?projectname="+parent._pub._getcurprojectname(ba).replace("%","%25").replace("&","%26").replace("#","%23").replace("+","%2B").replace(" ","%20")+"&action"+anywheresoftware.b4a.keywords.Common.Chr((int) (61))+"edit&version"+anywheresoftware.b4a.keywords.Common.Chr((int) (61))+BA.NumberToString(parent._pub._gversion_jkmy)+"&versionname"+anywheresoftware.b4a.keywords.Common.Chr((int) (61))+parent._pub._gversionname_jkmy;
                        parent._b4xpages._showpage(ba,"browser");
                        parent._b4xpages._mainpage(ba)._browser._showui("修改答题卡");
                        // The browser page is shown before the post. The card text is trimmed,
                        // encoded with _mybase64encode_jkmy, and sent as the card form field in
                        // UTF-8.
                        _postdata = "card="+parent._jkcommonencrypt._mybase64encode_jkmy(ba,anywheresoftware.b4a.keywords.Common.File.ReadString(parent._pub._carddir,_fname_jkmy).trim());
                        parent._b4xpages._mainpage(ba)._browser._wb._posturl(_url_jkmy,_postdata.getBytes("UTF8"));
                        parent._fn._showlong(ba,"有时页面出来有点慢，别急...");
                        break;

                    case 158:
                        this.state = 168;
                        if (_menuname.equals("发送到电脑打印(图片)")) {
                            this.state = 160;
                        }
                        break;

                    case 160:
                        this.state = 161;
                        _su = new Common.ResumableSubWrapper();
                        // The print hint browser is awaited, then state 273 names the card's .png
                        // file.
                        _su = parent._pub._classfuncs(ba)._showimagebrowser((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),"printHint@.jpg",0,1,"打印注意事项","下一步");
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _su);
                        this.state = 273;
                        return;

                    case 161:
                        this.state = 164;
                        // A card image missing from the card folder but present in the assets is
                        // copied over first. If neither place has it, the sub ends with a message.
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy) && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname_jkmy)) {
                            this.state = 163;
                        }
                        break;

                    case 163:
                        this.state = 164;
                        anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname_jkmy,parent._pub._carddir,_fname_jkmy);
                        break;

                    case 164:
                        this.state = 167;
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy)) {
                            this.state = 166;
                        }
                        break;

                    case 166:
                        this.state = 167;
                        parent._fn._msg(ba,"未找到答题卡");
                        return;

                    case 167:
                        this.state = 168;
                        _fpathname_jkmy = _fname_jkmy;
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._carddir,_fname_jkmy,"(以QQ为例)分享后，在电脑端打开,然后将图片插入试卷打印","image/*");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 168:
                        this.state = 175;
                        if (_menuname.equals("微云导出打印")) {
                            this.state = 170;
                        }
                        break;

                    case 170:
                        this.state = 171;
                        // After the ad, state 274 uploads only the card image file, logging a map
                        // marked "sharepng". State 275 stores the returned id.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_112_print",(int) (999))));
                        this.state = 274;
                        return;

                    case 171:
                        this.state = 174;
                        if ((_resid).equals("")) {
                            this.state = 173;
                        }
                        break;

                    case 173:
                        this.state = 174;
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("分享失败"),BA.ObjectToCharSequence("分享失败"),ba);
                        return;

                    case 174:
                        this.state = 175;
                        // The id is shown in a modal box for the user to read off, and the chain
                        // then moves on to the remaining tests.
                        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("请在电脑上打开网址 http://service.example/share\n提取码:"+_resid+"\n\n提取后再关闭本窗口"),BA.ObjectToCharSequence("提示"),ba);
                        break;

                    case 175:
                        this.state = 193;
                        if (_menuname.equals("发送到电脑打印(zip-避免失真)")) {
                            this.state = 177;
                        }
                        break;

                    case 177:
                        this.state = 178;
                        _su = new Common.ResumableSubWrapper();
                        _su = parent._pub._classfuncs(ba)._showimagebrowser((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),"printHint@.jpg",0,1,"打印注意事项","下一步");
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _su);
                        this.state = 276;
                        return;

                    case 178:
                        this.state = 181;
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy) && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname_jkmy)) {
                            this.state = 180;
                        }
                        break;

                    case 180:
                        this.state = 181;
                        anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname_jkmy,parent._pub._carddir,_fname_jkmy);
                        break;

                    case 181:
                        this.state = 184;
                        if (!anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_fname_jkmy)) {
                            this.state = 183;
                        }
                        break;

                    case 183:
                        this.state = 184;
                        parent._fn._msg(ba,"未找到答题卡");
                        return;

                    case 184:
                        this.state = 185;
                        _tick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
                        _list = new anywheresoftware.b4a.objects.collections.List();
                        // Files listed in the temp folder are deleted before the zip is written
                        // there.
                        _list = parent._pub._getfilelist_jkmy(ba,parent._pub._tempdir,".");
                        break;

                    case 185:
                        this.state = 188;
                        this.loopStep2 = 1;
                        this.loopLimit2 = (int) (_list.getSize()-1);
                        _i = (int) (0);
                        this.state = 277;
                        break;

                    case 187:
                        this.state = 278;
                        anywheresoftware.b4a.keywords.Common.File.Delete(parent._pub._tempdir,BA.ObjectToString(_list.Get(_i)));
                        break;

                    case 188:
                        this.state = 189;
                        _arc = new flm.b4a.archiver.ArchiverForB4A();
                        _zipfilename = _fname_jkmy+".zip";
                        parent._uxt._toastshow(ba,parent._b4xpages._getnativeparent(ba,parent._b4xpages._mainpage(ba)),"压缩中...",(int) (-1));
                        // Only the card image is zipped into pub._tempdir as its name plus .zip.
                        // State 279 stops with a message on failure, and state 189 keeps the toast
                        // up for at least one second.
                        _arc.AsyncZipFiles(ba,parent._pub._carddir,new String[]{_fname_jkmy},parent._pub._tempdir,_fname_jkmy+".zip","zip");
                        anywheresoftware.b4a.keywords.Common.WaitFor("zip_zipdone", ba, this, null);
                        this.state = 279;
                        return;

                    case 189:
                        // keep the toast up for at least one second
                        this.state = 192;
                        if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_tick<1000L) {
                            this.state = 191;
                        }
                        break;

                    case 191:
                        this.state = 189;
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
                        this.state = 280;
                        return;

                    case 192:
                        this.state = 193;
                        parent._uxt._toasthide(ba);
                        _in = new anywheresoftware.b4a.objects.IntentWrapper();
                        _in = parent._pub._classfuncs(ba)._getintent_of_sharefile(parent._starter._provider,parent._pub._tempdir,_fname_jkmy+".zip","(以QQ为例)分享后，在电脑端打开,解压缩后将图片插入试卷打印","application/zip");
                        anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
                        break;

                    case 193:
                        this.state = 196;
                        // A contains test on a different help text than state 4, showing the same
                        // explanation box. State 281 stores the button that closed it.
                        if (_menuname.contains("★发送或导出文件无响应怎么办？")) {
                            this.state = 195;
                        }
                        break;

                    case 195:
                        this.state = 196;
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("因系统兼容性问题,个别型号手机导出无响应,"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"请用手机自带的[文件管理器]打开处理"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"文件位置 [/Andorid/Data/com.calnefen.paperReader/files/飞雪手机阅卷]"),BA.ObjectToCharSequence("说明"),"确定","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,false);
                        anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 281;
                        return;

                    case 196:
                        this.state = 213;
                        if (_menuname.equals("设置答案")) {
                            this.state = 198;
                        }
                        break;

                    case 198:
                        this.state = 199;
                        break;

                    case 199:
                        this.state = 202;
                        // Index 0 of the answer list holds the card header, so a size of 1 means
                        // there are no questions and the answer form is not opened.
                        if (parent._pub._curprojinfo._answerlist.getSize()==1) {
                            this.state = 201;
                        }
                        break;

                    case 201:
                        this.state = 202;
                        anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("题数为0，不能设置答案"),anywheresoftware.b4a.keywords.Common.False);
                        return;

                    case 202:
                        this.state = 203;
                        _msg = "";
                        // Each tip line ends with Chr(13) followed by CRLF, so the box shows blank
                        // lines between entries.
                        _msg = "★常见问题1：同一题型中分值不同，如何处理？例如:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"一.单选题(共10题)"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"1-8  每题1分,9、10 每题3分"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"?解决方案：添加两次答案，分值不同，相当于人为拆成两个单选题型"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"★常见问题2：题号不连续，如何输入答案？例如：题号1-5,30-40，"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"?解决方案：答案依次顺序输入即可，按顺序对应，与题号无关。"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"★常见问题3：60题的答题卡，能否用于40题的考试？(重复使用，但题目数量不同)？"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        _msg = _msg+"?解决方案：可以。复制考试项目，重设答案即可，将最后10题[答案类型]设置为[不计分区域]即可。"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+anywheresoftware.b4a.keywords.Common.CRLF;
                        break;

                    case 203:
                        this.state = 212;
                        // Any button other than positive in the hint box turns the hint off for
                        // later opens. The form is shown afterwards in both cases.
                        if (parent._answersaverlist._showanswerinputhint) {
                            this.state = 205;
                        }
                        break;

                    case 205:
                        this.state = 206;
                        _rxx = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("使用注意"),"确定","","不再提示",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
                        break;

                    case 206:
                        this.state = 211;
                        if (_rxx!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 208;
                        }
                        break;

                    case 208:
                        this.state = 211;
                        parent._answersaverlist._showanswerinputhint = anywheresoftware.b4a.keywords.Common.False;
                        break;

                    case 211:
                        this.state = 212;
                        break;

                    case 212:
                        this.state = 213;
                        _asform_jkmy = new uianswersetform();
                        _asform_jkmy._initialize(ba);
                        _asform_jkmy._show();
                        break;

                    case 213:
                        this.state = 216;
                        // Editing the current answers and importing an answer QR code open the
                        // same answer form as setting answers, without the hint box.
                        if (_menuname.equals("修改当前答案")) {
                            this.state = 215;
                        }
                        break;

                    case 215:
                        this.state = 216;
                        _asform_jkmy = new uianswersetform();
                        _asform_jkmy._initialize(ba);
                        _asform_jkmy._show();
                        break;

                    case 216:
                        this.state = 219;
                        if (_menuname.equals("导入答案二维码")) {
                            this.state = 218;
                        }
                        break;

                    case 218:
                        this.state = 219;
                        _asform_jkmy = new uianswersetform();
                        _asform_jkmy._initialize(ba);
                        _asform_jkmy._show();
                        break;

                    case 219:
                        this.state = 257;
                        // Batch delete. The sorted project names become a check box list in a
                        // dialog, and the sub loops on its buttons until cancel or a completed
                        // delete.
                        if (_menuname.equals("批量删除考试项目")) {
                            this.state = 221;
                        }
                        break;

                    case 221:
                        this.state = 222;
                        _nlist_jkmy = new anywheresoftware.b4a.objects.collections.List();
                        _nlist_jkmy = parent._pub._getfilelistnoext_jkmy(ba,parent._pub._carddir,".answer");
                        // Sort(False) orders the names descending, matching the spinner order from
                        // _refreshanswerprojectlist.
                        _nlist_jkmy.Sort(anywheresoftware.b4a.keywords.Common.False);
                        break;

                    case 222:
                        this.state = 225;
                        if (_nlist_jkmy.getSize()<=1) {
                            this.state = 224;
                        }
                        break;

                    case 224:
                        this.state = 225;
                        parent._fn._msg(ba,"无法删除最后一个考试项目！");
                        return;

                    case 225:
                        this.state = 226;
                        _dlgx = new uidialog();
                        _dlgx._initialize(ba,parent,"dlgx_click");
                        _dlgx._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(float) (0.9),(float) (0.6));
                        _dlgx._add2_titlebar("删除考试项目","","");
                        // The dialog's buttons carry the delete and cancel captions that states
                        // 229 and 232 compare against.
                        _dlgx._add3_clientpanel_bottombar("删除,取消");
                        _dlgx._settitlebar_stylenone_beforeshow();
                        _dlgx._showwithcorner();
                        _clvx = new customlistview_rowsmode_extended();
                        _clvx._initialize(ba,_dlgx._clientpanel,parent,"clv");
                        // Group 0 of the list gets one 45 dip check box row per project name.
                        _clvx._ascheckboxlist_additemslist((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),_nlist_jkmy,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
                        break;

                    case 226:
                        // loop that is only left by "取消" or after a finished delete
                        this.state = 256;
                        this.state = 228;
                        break;

                    case 228:
                        this.state = 229;
                        // The WaitFor is tied to _dlgx, so only that dialog's clicks resume this
                        // sub at state 282, which stores the button for the tests below.
                        anywheresoftware.b4a.keywords.Common.WaitFor("dlgx_click", ba, this, _dlgx);
                        this.state = 282;
                        return;

                    case 229:
                        this.state = 232;
                        if ((_b.getText()).equals("取消")) {
                            this.state = 231;
                        }
                        break;

                    case 231:
                        this.state = 232;
                        this.state = 256;
                        break;

                    case 232:
                        this.state = 255;
                        if ((_b.getText()).equals("删除")) {
                            this.state = 234;
                        }
                        break;

                    case 234:
                        this.state = 235;
                        _dellist = new anywheresoftware.b4a.objects.collections.List();
                        // The checked captions are the plain project names, because the list was
                        // filled from file names without extensions.
                        _dellist = _clvx._ascheckboxlist_getcheckedtextlist((int) (0));
                        break;

                    case 235:
                        this.state = 240;
                        // With nothing checked, the flow goes back to waiting for another click.
                        if (_dellist.getSize()==0) {
                            this.state = 237;
                        }
                        break;

                    case 237:
                        this.state = 240;
                        this.state = 226;
                        break;

                    case 240:
                        this.state = 241;
                        break;

                    case 241:
                        this.state = 254;
                        // Checking every row is refused, since deleting all projects would leave
                        // none, and the dialog stays open. Example: five rows with five checked
                        // give the message; four checked go on to the confirm box.
                        if (_dellist.getSize()==_clvx._itempnl_getcount()) {
                            this.state = 243;
                        } else {
                            this.state = 245;
                        }
                        break;

                    case 243:
                        this.state = 254;
                        parent._fn._msg(ba,"无法删除所有考试项目！");
                        this.state = 226;
                        break;

                    case 245:
                        this.state = 246;
                        break;

                    case 246:
                        this.state = 253;
                        // A negative answer leads back through states 253 to 255 to the wait at
                        // 226, keeping the dialog and its checks.
                        if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("确定要删除选中的考试项目及其对应题卡吗？"),BA.ObjectToCharSequence("注意"),"确定","","取消",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            this.state = 248;
                        }
                        break;

                    case 248:
                        this.state = 249;
                        break;

                    case 249:
                        this.state = 252;
                        this.loopStep3 = 1;
                        this.loopLimit3 = (int) (_dellist.getSize()-1);
                        _i = (int) (0);
                        this.state = 283;
                        break;

                    case 251:
                        this.state = 284;
                        // Each checked name is deleted with _answerprojectdelete, from first to
                        // last. Afterwards the spinner is refilled and selects its first entry,
                        // and state 256 frees the dialog.
                        parent._pub._answerprojectdelete(ba,parent._pub._carddir,BA.ObjectToString(_dellist.Get(_i)));
                        break;

                    case 252:
                        this.state = 253;
                        parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"删除完毕",(int) (800));
                        parent._refreshanswerprojectlist("");
                        this.state = 256;
                        break;

                    case 253:
                        this.state = 254;
                        break;

                    case 254:
                        this.state = 255;
                        break;

                    case 255:
                        this.state = 226;
                        break;

                    case 256:
                        this.state = 257;
                        // Every exit from the batch loop passes through here, so the dialog is
                        // freed on both cancel and completed delete.
                        _dlgx._free();
                        break;

                    case 257:
                        this.state = -1;
                        break;

                    case 258:
                        this.state = 7;
                        _result = (Integer) result[0];
                        break;

                    case 259:
                        this.state = 14;
                        _rrrxxx = result[0];
                        _hasanswer = "";
                        // The box offers sharing with answers as positive, cancel, and sharing
                        // without answers as negative. Its text says that without answers only the
                        // default X=0 answer is made.
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("是否同时分享答案?"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"选择否，将只会生成默认答案X=0"),BA.ObjectToCharSequence("请选择"),"分享答案","取消","不分享答案",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),ba,false);
                        anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 260;
                        return;

                    case 260:
                        this.state = 14;
                        _result = (Integer) result[0];
                        break;

                    case 261:
                        this.state = 26;
                        _resid = (String) result[0];
                        parent._pub.hideToast(ba);
                        break;

                    case 262:
                        this.state = 30;
                        _b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
                        _xdlg = result[1];
                        // The clicked caption is kept in _txt before the dialog is freed, because
                        // state 30 tests it afterwards.
                        _txt = _b.getText();
                        _dlgx._free();
                        break;

                    case 263:
                        this.state = 37;
                        _rrrxxx = result[0];
                        _json = _sp._map2jsonstr(_sp._createpapersharemap("onlyAnswer"));
                        parent._pub.showToast(ba,parent._b4xpages._getnativeparent(ba,parent),"稍候...",(int) (-1));
                        // The answers-only map is uploaded after the ad has finished, using the
                        // same helper created at state 10.
                        _rs = _sp._shareresjson_thengernetresid_jkmy(_json);
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
                        this.state = 264;
                        return;

                    case 264:
                        this.state = 37;
                        _resid = (String) result[0];
                        parent._pub.hideToast(ba);
                        break;

                    case 265:
                        this.state = 41;
                        _b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
                        _xdlg = result[1];
                        _txt = _b.getText();
                        _dlgx._free();
                        break;

                    case 266:
                        this.state = 48;
                        _rrrxxx = result[0];
                        // The export itself runs in _share_cur_project, after the ad's wait has
                        // completed.
                        parent._share_cur_project();
                        break;

                    case 267:
                        this.state = 54;
                        if (this.loopStep1 > 0 && _i <= this.loopLimit1 || this.loopStep1 < 0 && _i >= this.loopLimit1) {
                            this.state = 53;
                        }
                        break;

                    case 268:
                        this.state = 267;
                        _i = _i + 0 + this.loopStep1;
                        break;

                    case 269:
                        this.state = 55;
                        _completedwithouterror = (Boolean) result[0];
                        _nboffiles = (Integer) result[1];
                        // A failed zip hides the toast, reports the failure and ends the sub
                        // without starting a share.
                        if (!_completedwithouterror) {
                            parent._uxt._toasthide(ba);
                            anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("文件生成失败"),BA.ObjectToCharSequence(""),ba);
                            return;
                        }
                        break;

                    case 270:
                        this.state = 55;
                        break;

                    case 271:
                        this.state = 147;
                        _issuccess = (Boolean) result[0];
                        break;

                    case 272:
                        this.state = 154;
                        _rst = result[0];
                        // The card text file name is set after the wait, so the project that is
                        // current at that moment decides which card is edited.
                        _fname_jkmy = parent._pub._curprojinfo._papercardnamenoext+".txt";
                        break;

                    case 273:
                        this.state = 161;
                        _rst = result[0];
                        _fname_jkmy = parent._pub._curprojinfo._papercardnamenoext+".png";
                        break;

                    case 274:
                        this.state = 171;
                        _rrrxxx = result[0];
                        _flist = new anywheresoftware.b4a.objects.collections.List();
                        _flist.Initialize();
                        _flist.Add((Object)(parent._pub._curprojinfo._papercardimgfilename));
                        _sp = new tsharepapercard();
                        _sp._initialize(ba);
                        _jsonstr = "";
                        _mp = new anywheresoftware.b4a.objects.collections.Map();
                        // The map of the listed files is built and logged. The upload itself goes
                        // through _shareresfilelist2pc_thengetnetresid_jkmy with the same folder
                        // and list.
                        _mp = _sp._createmap_offiles(parent._pub._carddir,_flist);
                        _mp.Put((Object)("desc"),(Object)("sharepng"));
                        _jsonstr = _sp._map2jsonstr(_mp);
                        anywheresoftware.b4a.keywords.Common.LogImpl("721496251",_jsonstr,0);
                        _rs = new Common.ResumableSubWrapper();
                        _rs = _sp._shareresfilelist2pc_thengetnetresid_jkmy(parent._pub._carddir,_flist);
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_rs));
                        this.state = 275;
                        return;

                    case 275:
                        this.state = 171;
                        _resid = (String) result[0];
                        break;

                    case 276:
                        this.state = 178;
                        _rst = result[0];
                        _fname_jkmy = parent._pub._curprojinfo._papercardnamenoext+".png";
                        break;

                    case 277:
                        this.state = 188;
                        if (this.loopStep2 > 0 && _i <= this.loopLimit2 || this.loopStep2 < 0 && _i >= this.loopLimit2) {
                            this.state = 187;
                        }
                        break;

                    case 278:
                        this.state = 277;
                        _i = _i + 0 + this.loopStep2;
                        break;

                    case 279:
                        this.state = 189;
                        // Same failure handling as the backup zip at state 269. On success the
                        // one-second minimum wait follows.
                        _completedwithouterror = (Boolean) result[0];
                        _nboffiles = (Integer) result[1];
                        if (!_completedwithouterror) {
                            parent._uxt._toasthide(ba);
                            anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("文件生成失败"),BA.ObjectToCharSequence(""),ba);
                            return;
                        }
                        break;

                    case 280:
                        this.state = 189;
                        break;

                    case 281:
                        this.state = 196;
                        _result = (Integer) result[0];
                        break;

                    case 282:
                        this.state = 229;
                        _b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
                        _o = result[1];
                        break;

                    case 283:
                        this.state = 252;
                        if (this.loopStep3 > 0 && _i <= this.loopLimit3 || this.loopStep3 < 0 && _i >= this.loopLimit3) {
                            this.state = 251;
                        }
                        break;

                    case 284:
                        this.state = 283;
                        _i = _i + 0 + this.loopStep3;
                        break;

                    default:
                        break;
                }
            }
        }
    }


    /**
     * One sub for every button with event name btn. The sender's caption is tested against each
     * feature in turn: start marking, name list, cloud import, scan import, homework, analysis,
     * close, share menu and ad-free page. A branch either returns or falls through to the next
     * test, and state 187 ends the sub. States from 188 up are the resume points after waits and
     * the loop tests.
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
                        _btn_jkmy = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(ba));
                        continue;
                    case 1:
                        // start marking
                        state = 31;
                        if (_btn_jkmy.getText().contains("\u5f00\u59cb\u9605\u5377")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        (_t = new permissionclass())._initialize(ba);
                        _rp = new RuntimePermissions();
                        (_permissiondescmap = new Map()).Initialize();
                        // The same three permissions and descriptions are requested before start
                        // marking, cloud import, scan import and homework counting. The request
                        // wrapper completes with one boolean, read at the matching resume state.
                        _permissiondescmap.Put("android.permission.CAMERA",
                                "\u76f8\u673a\u6743\u9650\uff0c\u7528\u4e8e\u626b\u63cf\u7b54\u9898\u5361");
                        _permissiondescmap.Put("android.permission.WRITE_EXTERNAL_STORAGE",
                                "\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u5b58\u50a8\u5206\u6790\u7ed3\u679c,\u5bfc\u5165\u53ca\u4fdd\u5b58\u5206\u4eab\u56fe\u7247");
                        _permissiondescmap.Put("android.permission.READ_PHONE_STATE",
                                "\u8bfb\u53d6\u8bbe\u5907\u6807\u8bc6\u4fe1\u606f\u6743\u9650\uff0c\u7528\u4e8e\u8d26\u53f7\u5b89\u5168\u98ce\u63a7\u53ca\u6570\u636e\u7edf\u8ba1");
                        Common.WaitFor("complete", ba, this, _t._requestpermissions(parent, _permissiondescmap));
                        state = 188;
                        return;
                    case 4:
                        state = 7;
                        // A refused permission shows a short toast and ends the sub, so none of
                        // the later caption tests run.
                        if (!_rst) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        pub.showToast(ba, pub._b4xactivity(ba),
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
                        // Each entry's text gets a trailing comma before the unset-answer marker
                        // is searched for.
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
                        // Index 0 holds the card header, so the list index is the question number.
                        _notsetidlist = _notsetidlist + BA.NumberToString(_i) + ",";
                        continue;
                    case 14:
                        state = 190;
                        continue;
                    case 15:
                        state = 22;
                        // Example: unset answers at indices 3 and 7 give "3,7," in the prompt. An
                        // empty list skips the prompt.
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
                        // Any button other than positive cancels marking. The prompt is async, and
                        // state 191 stored its result.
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
                        // If the list cannot be turned into JSON, a project with questions stops
                        // with a format error, while a project holding only its header goes on.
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
                        pub.showToast(ba, b4xpages._getnativeparent(ba, b4xpages._mainpage(ba)),
                                "\u7a0d\u50195-8\u79d2...", -1);
                        // The waiting toast and the enabled timer hand the rest of marking to
                        // _tt_tick. This branch returns instead of testing the other captions.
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
                        // The wrapper completes with whether the account has been disabled. State
                        // 192 stores it, and a true value ends the sub.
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
                        // The name page is shown first, then its UI is created with mode
                        // "namemanager". The homework branch uses the same page with "xxx".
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
                        pub.showToast(ba, pub._b4xactivity(ba),
                                "\u6743\u9650\u4e0d\u8db3\uff0c\u65e0\u6cd5\u6267\u884c", 800);
                        return;
                    case 46:
                        state = 47;
                        (_dlg = new InputDialog()).setInput("");
                        // Show blocks until closed. Cancel or a blank entry ends the sub before
                        // the scan page opens.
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
                        // The scan page's _over flag is reset before waiting on its result
                        // wrapper. State 194 turns the scanned text into shared data through a
                        // resource id, and state 195 stores the returned JSON.
                        Common.WaitFor("complete", ba, this, b4xpages._mainpage(ba)._scanqrcodepage._pageresult());
                        state = 194;
                        return;
                    case 59:
                        state = 64;
                        if (!_json.trim().equals("")) {
                            state = 61;
                            continue;
                        }
                        state = 63;
                        continue;
                    case 61:
                        state = 64;
                        // A non-blank JSON is imported into the answer list. An empty one shows an
                        // invalid-data message, and the flow goes on to the next caption tests.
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
                        pub.showToast(ba, pub._b4xactivity(ba),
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
                        // The type is tested with contains on the joined text. An exact papercard
                        // or paperanswer passes, while the "--" default for a missing type stops
                        // the sub without a message.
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
                        // This check is the counterpart of the sign built in the cloud share
                        // branches of ResumableSub_menuitem_click.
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
                        // The resid from the scanned map is resolved to the shared data. State 199
                        // converts its "data" map to JSON.
                        _rs = _sp._getsharejson_bynetresid_jkmy(BA.ObjectToString(_queryresmp.Get("resid")));
                        Common.WaitFor("complete", ba, this, _rs);
                        state = 199;
                        return;
                    case 79:
                        state = 84;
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
                        pub.showToast(ba, pub._b4xactivity(ba),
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
                        // An empty list only shows a toast. The dialog still opens, so it can be
                        // closed.
                        if (_analyselist.getSize() == 0) {
                            state = 103;
                        }
                        continue;
                    case 103:
                        state = 104;
                        pub.showToast(ba, pub._b4xactivity(ba),
                                "\u9605\u5377\u5b8c\u6210\u540e\u624d\u6709\u9605\u5377\u5206\u6790", 1200);
                        continue;
                    case 104:
                        state = 105;
                        _clvx._ascheckboxlist_additemslist(0, Common.DipToCurrent(45), _analyselist,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        (_adbanner_jkmy = new adbannerpanel())._initialize(ba, u1._gpnl(ba, "adpnl"), "avoidadsite04");
                        continue;
                    case 105:
                        // wait for the dialog's buttons until it is closed
                        state = 107;
                        // State 105 is the head of the dialog loop. Every button path comes back
                        // here except close, which frees the dialog, and the branches that return.
                        continue;
                    case 107:
                        state = 108;
                        Common.WaitFor("dlgx_click", ba, this, _dlgx);
                        state = 203;
                        return;
                    case 108:
                        state = 111;
                        // Close goes to state 177, which frees the dialog and continues with the
                        // remaining caption tests of the original button.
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
                        // With no rows there is nothing to delete, and the loop waits again.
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
                        deleteStep = -1;
                        deleteLimit = 0;
                        // Deletion walks the selection from last to first. With an empty selection
                        // the index starts at -1, and no pass runs.
                        _i = _dellist.getSize() - 1;
                        state = 206;
                        continue;
                    case 134:
                        state = 207;
                        parent._curreadcoredtxt_jkmy = BA.ObjectToString(_dellist.Get(_i));
                        parent._curreadcoredtxt_jkmy = parent._curreadcoredtxt_jkmy.substring(0,
                                parent._curreadcoredtxt_jkmy.lastIndexOf("("));
                        // Each caption is cut before its last "(" to get the record name before
                        // clearing it; for example, "A(3)" gives "A".
                        pub._clearpaperrecord_jkmy(ba, parent._curreadcoredtxt_jkmy);
                        continue;
                    case 135:
                        state = 136;
                        // After deleting, the list is rebuilt from the history folder, so removed
                        // records disappear and the counts are current. The dialog stays open.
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
                        // Export needs exactly one checked row. Otherwise all checks are cleared,
                        // and the loop waits again.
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
                        // The single selection is cut at its last "(" to give the record folder
                        // name used by the export and share paths below.
                        parent._curreadcoredtxt_jkmy = BA.ObjectToString(_sellist.Get(0));
                        parent._curreadcoredtxt_jkmy = parent._curreadcoredtxt_jkmy.substring(0,
                                parent._curreadcoredtxt_jkmy.lastIndexOf("("));
                        continue;
                    case 158:
                        state = 161;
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
                        // The export sub completes with the generated file's name, stored at state
                        // 210. The file is then expected in the record's folder under
                        // pub._historydir.
                        Common.WaitFor("complete", ba, this,
                                pub._classfuncs(ba)._exportpaperrecord_analysefile_jkmy(parent._curreadcoredtxt_jkmy));
                        state = 210;
                        return;
                    case 162:
                        state = 165;
                        // The export sub's result, _fname, is a file name looked up inside the
                        // folder named after the record. If the file is missing, a message is shown
                        // and the flow returns to the dialog loop.
                        if (!File.Exists(pub._historydir + "/" + parent._curreadcoredtxt_jkmy, _fname)) {
                            state = 164;
                        }
                        continue;
                    case 164:
                        state = 165;
                        Common.Msgbox(BA.ObjectToCharSequence("\u6587\u4ef6\u751f\u6210\u5931\u8d25"),
                                BA.ObjectToCharSequence(""), ba);
                        state = 105;
                        continue;
                    case 165:
                        state = 166;
                        // Positive shares the file after the ad at site "ad_107_exportfile".
                        // Negative uploads it after the ad at "ad_108_exportcloud". Cancel returns
                        // to the dialog loop.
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
                        if (_resid.equals("")) {
                            state = 173;
                        }
                        continue;
                    case 173:
                        state = 174;
                        Common.Msgbox(BA.ObjectToCharSequence("\u5206\u4eab\u5931\u8d25"),
                                BA.ObjectToCharSequence("\u5206\u4eab\u5931\u8d25"), ba);
                        // A failed upload reports the failure and frees the dialog before ending
                        // the sub.
                        _dlgx._free();
                        return;
                    case 174:
                        state = 175;
                        // The id is shown in a modal box, then the flow returns to the dialog loop
                        // for more choices.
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
                        // Frees the panel registered under "dlgexport" through mix.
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
                        // The share menu sends its chosen entry to _menuitem_click through the
                        // menuitem event prefix, with the page mask behind it.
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
                        // Shows the page registered as "avoidad". Nothing is waited on afterwards.
                        b4xpages._showpage(ba, "avoidad");
                        continue;
                    case 187:
                        state = -1;
                        continue;
                    case 188:
                        state = 4;
                        // Resume point of the start-marking permission request. result[0] is the
                        // boolean the request wrapper completed with.
                        _rst = (Boolean) result[0];
                        Common.LogImpl("721299213", "here", 0);
                        continue;
                    case 189:
                        state = 15;
                        // The answer scan stops after index size - 1 and moves to the prompt test
                        // at state 15.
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
                        // The scanned text is parsed as JSON into the map that states 72 to 78
                        // check and use.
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
                        _b = (ButtonWrapper) result[0];
                        _o = result[1];
                        continue;
                    case 204:
                        state = 129;
                        // Rows are scanned from 0 to count - 1. Once the scan ends, state 129 asks
                        // for confirmation.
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
                        // Runs while the index is at least 0, stepping down by one.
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
                        // The export result is stored as the file name that state 162 checks.
                        _fname = BA.ObjectToString(result[0]);
                        continue;
                    case 211:
                        state = 166;
                        _result = (Integer) result[0];
                        continue;
                    case 212:
                        state = 175;
                        _rrrxxx = result[0];
                        _in = new IntentWrapper();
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
                        _flist.Add(_fname);
                        _rs = new Common.ResumableSubWrapper();
                        // Uploads the single exported file. State 214 stores the returned id, and
                        // state 171 reports failure or shows the id.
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
     * Close handler. In its first resume it hides any toast, leaves for the index page and
     * completes with false, so the close request never waits.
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
                        // Hidden first, so a toast still up from marking or sharing does not
                        // remain over the next page.
                        pub.hideToast(ba);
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
