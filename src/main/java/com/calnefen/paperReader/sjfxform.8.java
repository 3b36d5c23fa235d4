package com.calnefen.paperReader;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import b4a.uisource.ui;
import b4a.uisource.uidialog;
import b4a.uisource.uxt;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public CompoundButtonWrapper.CheckBoxWrapper _debugmodeswitch = null;
    public List _gpreviewsizelist = null;
    public boolean _debugmode_jkmy = false;
    public ButtonWrapper _thickbtn_jkmy = null;
    public int _scorefontsize_jkmy = 0;
    public boolean _cfgvoicenoname_jkmy = false;
    public ui _ui = null;
    public uxt _uxt = null;
    public mix _mix = null;
    public mypubfunctions _mypubfunctions = null;

    /**
     * Dialog flow that suspends and resumes: the state field picks the next step, each return
     * after Sleep or WaitFor hands control back, and resume re-enters the loop at the stored
     * state.
     */
    public static class ResumableSub_doSetting extends BA.ResumableSub {
        sjfxform parent;
        uidialog _dlgx = null;
        anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
        anywheresoftware.b4a.objects.SpinnerWrapper _spnr = null;
        anywheresoftware.b4a.objects.LabelWrapper _lblcfg0 = null;
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkcfg0 = null;
        anywheresoftware.b4a.objects.SpinnerWrapper _previewsizespnr = null;
        long _tick = 0L;
        int _i = 0;
        int limit;
        int step;
        cameraclass._tcamreapreviewsize _pz = null;
        int _idx = 0;
        anywheresoftware.b4a.objects.collections.Map _mp = null;
        CSBuilder _cs = null;
        int _fontindex = 0;
        String _fontdesc = "";
        ButtonWrapper _b = null;
        Object _xdlg = null;
        anywheresoftware.b4a.objects.collections.Map _configmap = null;
        boolean _cfg0 = false;
        boolean _cfg1 = false;
        boolean _cfg2 = false;
        boolean _cfg3 = false;
        boolean _cfg4 = false;
        boolean _cfg5 = false;
        boolean _xmode = false;
        String _s = "";
        float _tmpthick = 0f;
        String _s2 = "";
        int _result = 0;
        boolean _forcesingleselect_autoset;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    // Cases that set a new state and break just move to the next step in the same call; only the
    // Sleep and WaitFor branches leave the method.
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
// Clears the previous description list so this dialog's rows are not added to an earlier layout.
parent._ui._allvarclear(ba);
parent._ui._descadd(ba,"30==-1:lbl@,,设置可随时修改,;");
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
// The rows declared above become views here, so the tag lookups that follow must come after this
// call.
parent._ui._panelfill_withdesc(ba,_dlgx._clientpanel,parent.__c.False);
parent._debugmodeswitch = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper)(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(parent._ui._viewfind(ba,"debugmodeswitch"))));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.objects.ButtonWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(parent._ui._viewfind(ba,"debugmodeswitchbtn"))));
_btn.setTextSize((float) (9));
parent.__c.LogImpl("75046319","test 3",0);
_spnr = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spnr = (anywheresoftware.b4a.objects.SpinnerWrapper)(anywheresoftware.b4a.objects.SpinnerWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(parent._ui._viewfind(ba,"textsize"))));
// Six entries, so a valid saved index is 0 to 5; index 0 shows "8".
_spnr.AddAll(parent.__c.ArrayToList(new String[]{"8","4","6","8","10","12"}));
_lblcfg0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcfg0 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.objects.LabelWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._ui._viewfind(ba,"lblcfg0"))));
_lblcfg0.setTextColor(parent.__c.Colors.Magenta);
_checkcfg0 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkcfg0 = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper)(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(parent._ui._viewfind(ba,"cfg0"))));
_checkcfg0.setTextColor(parent.__c.Colors.Magenta);
_previewsizespnr = new anywheresoftware.b4a.objects.SpinnerWrapper();
_previewsizespnr = (anywheresoftware.b4a.objects.SpinnerWrapper)(anywheresoftware.b4a.objects.SpinnerWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(parent._ui._viewfind(ba,"camerasize"))));
// Emptied first so that opening the dialog again does not add the preview sizes twice.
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
// An empty list gives a limit of -1, so the loop body never runs.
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
// A missing "idx" key selects index 0.
_idx = (int)(BA.ObjectToNumber(_mp.GetDefault((Object)("idx"),(Object)(0))));
if (true) break;

case 17:
this.state = 18;
_previewsizespnr.setSelectedIndex(_idx);
_cs = new CSBuilder();
_cs.Initialize();
_cs.Color(parent.__c.Colors.Gray).Size((int) (11)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_NORMAL")).Append(BA.ObjectToCharSequence("[注]未填涂的题目，可能会被误判为选中")).Append(BA.ObjectToCharSequence(parent.__c.CRLF)).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_NORMAL")).Append(BA.ObjectToCharSequence("★另：其实填涂较淡的可直接笔描一下"));
parent._ui._viewfind(ba,"strengthmode");
// _aslbl takes no name and acts on the view just found by _viewfind, so keep these two calls
// together.
parent._ui._aslbl(ba).setText(BA.ObjectToCharSequence(_cs.getObject()));
parent._ui._aslbl(ba).setGravity(parent.__c.Gravity.LEFT);
parent._ui._viewfindaslbl(ba,"previewsizedesc").setGravity(parent.__c.Gravity.FILL);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp = parent._readmapfromfile("config.ini");
// The debug code field always opens blank, whatever config.ini holds.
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
if (parent.__c.IsNumber(_fontdesc)) {
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
// Parsed as a double and then truncated, so "4.0" gives index 4, which shows "10".
_fontindex = (int) (Double.parseDouble(_fontdesc));
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 35;
// Indices outside the spinner's range are stored back as "0". For example, "7" or "-1" selects the
// first entry.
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
parent._setsubviewsstatefrommap(_dlgx._clientpanel,_mp);
// The checkbox only shows _debugmode_jkmy; the user cannot toggle it here.
parent._debugmodeswitch.setEnabled(parent.__c.False);
parent._debugmodeswitch.setChecked(parent._debugmode_jkmy);
parent.__c.LogImpl("75046382","DhYWDw0HBCRU_jkmixed"+BA.ObjectToString(parent._debugmode_jkmy)+BA.ObjectToString(parent._debugmodeswitch.getChecked()),0);
if (true) break;

case 36:
this.state = 41;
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
// Waits for the "dlg_click" event named at initialization. result[0] is the pressed button and
// result[1] is the dialog.
parent.__c.WaitFor("dlg_click", ba, this, null);
this.state = 59;
return;

case 59:
this.state = 42;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
this._xdlg = result[1];
parent.__c.LogImpl("75046393","test b",0);
if (true) break;

case 42:
this.state = 51;
// Matches the "确定" label from the bottom bar. Any other button skips saving and the reader
// parameters.
if (_b.getText().contains("确定")) {
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
parent.__c.LogImpl("75046395","确定 pressed",0);
_configmap = new anywheresoftware.b4a.objects.collections.Map();
_configmap = parent._getsubviewsstate(_dlgx._clientpanel);
parent._savemaptofile(_configmap,"config.ini");
parent._scorefontsize_jkmy = (int)(Double.parseDouble(_spnr.getSelectedItem()));
// cfg0 and cfgVoiceNoName default to true when absent; every other flag defaults to false.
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
// Chr(34) is a double quote, and the booleans print as true or false. Every entry ends with a
// comma, which is trimmed later.
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"forceSingleSelectWhenSingleQuestionMutiSelected"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg0)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"enableHorRect"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg1)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"signRightAnswer"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg2)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"signRightError"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg3)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"autoStrengthen"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_cfg5)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"xMode"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":"+BA.ObjectToString(_xmode)+",";
_s = _s+BA.ObjectToString(parent.__c.Chr((int) (34)))+"xModeParam"+BA.ObjectToString(parent.__c.Chr((int) (34)))+":0.5,";
// 0.9 normally, or 0.8 when cfg4 is checked. The value is written as twovalueParam.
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
// For example:
// {"forceSingleSelectWhenSingleQuestionMutiSelected":true,"enableHorRect":false,"signRightAnswer":false,"signRightError":false,"autoStrengthen":false,"xMode":false,"xModeParam":0.5,"twovalueParam":0.8}
_s = "{"+_s+"}";
parent._mypubfunctions._rd.setParams((int) (0),_s);
parent._resetpreivewsize(_previewsizespnr.getSelectedIndex());
if (true) break;

case 51:
this.state = 52;
// The dialog is released on both paths before the message boxes appear.
_dlgx._free();
if (true) break;

case 52:
this.state = 55;
// The warning appears whenever _cfg0 is false at this point.
if (parent.__c.Not(_cfg0)) {
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
_s2 = "[单选题被填涂多个时，以最大为准]未被选中，对扫描成功率影响较大，"+BA.ObjectToString(parent.__c.Chr((int) (10)))+"★强烈建议选中";
parent.__c.Msgbox2Async((java.lang.CharSequence)(BA.ObjectToCharSequence(_s2)),(java.lang.CharSequence)(BA.ObjectToCharSequence("重要提示")),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.False);
// The button code in result[0] is read but never affects the flow.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 60;
return;

case 60:
this.state = 55;
_result = (Integer) result[0];
if (true) break;

case 55:
this.state = -1;
// Chr(13) followed by Chr(10) is a CRLF line break; the earlier message uses Chr(10) alone.
_s = "当前"+parent._thickbtn_jkmy.getText()+"(默认自动0.0,未必最佳)，此参数因手机而异，对得分影响较大,请注意自行调整"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+"★一般设置为 自动/0.1/0.2，表现较好";
parent.__c.Msgbox2Async((java.lang.CharSequence)(BA.ObjectToCharSequence(_s)),(java.lang.CharSequence)(BA.ObjectToCharSequence("重要提示")),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 61;
return;

case 61:
this.state = -1;
_result = (Integer) result[0];
// Always returns true, whichever button closed the dialog.
parent.__c.ReturnFromResumableSub(this, true);
return;

default:
if (true) break;
}
}
        }
    }
}
