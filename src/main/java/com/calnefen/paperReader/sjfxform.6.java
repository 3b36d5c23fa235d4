package com.calnefen.paperReader;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import b4a.example.uf;
import b4a.uisource.uxt;

import pkg.jk.Main;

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
public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _thickadvicestr_jkmy = "";
    public PanelWrapper _containerouter_jkmy = null;
    public boolean _isfirstreadanalyse = false;
    public CompoundButtonWrapper.ToggleButtonWrapper _voicebtn_jkmy = null;
    public String _curscore_jkmy = "";
    public LabelWrapper _hintlbl_jkmy = null;
    public float _judgethick_jkmy = 0.0F;
    public CompoundButtonWrapper.ToggleButtonWrapper _pausebtn_jkmy = null;
    public boolean _analysing_jkmy = false;
    public String _analysestatus_jkmy = "";
    public Map _scanedscorelist_jkmy = null;
    public boolean _analyse_success_jkmy = false;
    public int _stepdelaysecond = 0;
    public _tsavedata _cursavedata = null;
    public boolean _stepdesplayexit = false;
    public Map _answeranalysemp = null;
    public uxt _uxt = null;
    public uf _uf = null;
    public mypubfunctions _mypubfunctions = null;
    public pub _pub = null;

    public static class ResumableSub_Thread1_Ended extends BA.ResumableSub {
        sjfxform parent;
        String _error;
        boolean _endedok;
        String _testno_jkmy = "";
        String _stuname = "";
        String _classname = "";
        String _filename = "";
        String _class_stuname_filename = "";
        String[] _arr = null;
        anywheresoftware.b4a.objects.PanelWrapper _maskx = null;
        int _toolheight = 0;
        int _bottomtoolheight = 0;
        anywheresoftware.b4a.objects.ImageViewWrapper _pic = null;
        String _txt = "";
        long _tick1 = 0L;
        boolean _onlybeep = false;
        int _result = 0;
        String _ss = "";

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
// Any exception thrown in states 3 to 140 jumps to 142, which logs it and clears the busy flag,
// then falls through to 143.
this.catchState = 142;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 142;
break;

case 4:
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.Not(_endedok)) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._analysing_jkmy = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("73866631","Thread1_Ended  Fail",0);
// This return ends the sub without passing through 143, so setcenterimg and the first-reading
// reminder are skipped.
return;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.LogImpl("73866635",parent._analysestatus_jkmy,0);
parent._hintlbl_jkmy.setTextColor(Colors.Green);
break;

case 8:
this.state = 13;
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
// Unlike the exact boundary codes above, any status containing "not normal" is replaced.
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
// The thickness advice replaces the page hint only when it is not empty.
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
// The success flag and test number are read only after the reading thread has ended.
parent._analyse_success_jkmy = Main.GetIsAnalyseSuccess();
_testno_jkmy = Main.GetOutPut("TestNo");
anywheresoftware.b4a.keywords.Common.LogImpl("73866652","学号 :"+_testno_jkmy+BA.ObjectToString(parent._analyse_success_jkmy),0);
break;

case 42:
this.state = 51;
if (parent._analyse_success_jkmy==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
break;

case 45:
this.state = 50;
// The failure drawing is shown only while the pause button is checked.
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
// These fields are cleared first because the sub object keeps them between states.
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
// Initializing here keeps the getSize call below from running on an uninitialized map.
pub._nonamelist_jkmy.Initialize();
break;

case 57:
this.state = 58;
break;

case 58:
this.state = 69;
// An empty name list or a blank test number skips the lookup and uses placeholder fields.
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
// The lookup key is the trimmed test number. A miss comes back as null, which ObjectToString turns
// into the text "null".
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
if (_class_stuname_filename.startsWith(",")) { 
this.state = 71;
}
break;

case 71:
this.state = 74;
// One leading comma is dropped, so ",B,C" is split as "B,C".
_class_stuname_filename = _class_stuname_filename.substring((int) (1));
break;

case 74:
this.state = 75;
// padding guarantees at least three fields after the split
_arr = Regex.Split(",",_class_stuname_filename+",,,,,");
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
parent._answeranalyse();
parent._allanswer2fileformat(_filename,_classname,_testno_jkmy,_stuname);
// A missing totalscore gives -100, which the voice step later checks for as the text "-100".
parent._curscore_jkmy = BA.ObjectToString(parent._answeranalysemp.GetDefault((Object)("totalscore"),(Object)(-100)));
break;

case 93:
this.state = 98;
// At most 60 test numbers are recorded, and only for scores above 0. parseDouble throws on a
// non-numeric score, which sends the flow to 142.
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
if (parent._curscore_jkmy.contains("0.0")) { 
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
// While paused, nothing is saved.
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
// Saving needs a non-blank test number; otherwise only a toast is shown.
if ((_testno_jkmy.trim()).equals("") == false) { 
this.state = 113;
}else {
this.state = 115;
}
break;

case 113:
this.state = 116;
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
// The large elevation puts the transparent mask above the container's other children that have a
// lower elevation.
_maskx.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2000)));
_maskx.setColor(Colors.Transparent);
parent._containerouter_jkmy.AddView((android.view.View)(_maskx.getObject()),(int) (0),(int) (0),parent._containerouter_jkmy.getWidth(),parent._containerouter_jkmy.getHeight());
_toolheight = (int) (0);
_bottomtoolheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
(_pic = new anywheresoftware.b4a.objects.ImageViewWrapper()).Initialize(ba,"");
// The picture leaves the bottom 50 dip uncovered. Example: a 1000 px container at density 2 gives
// a picture height of 1000 - 0 - 100 = 900.
_maskx.AddView((android.view.View)(_pic.getObject()),(int) (0),_toolheight,parent._containerouter_jkmy.getWidth(),parent._containerouter_jkmy.getHeight()-_toolheight-_bottomtoolheight);
// Example: test number 12, name Li, score 85.0 gives "考号：12Li85.0分".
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
// A score of -100 means no total was found, so only a beep is played instead of reading the score
// aloud.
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
// WaitFor suspends the sub. Setting the state to 152 afterwards makes the resume, with the
// "complete" result, continue at 152.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._readscore(_testno_jkmy,_stuname,parent._curscore_jkmy,Main.haserror(),_onlybeep));
this.state = 152;
return;

case 131:
this.state = 132;
_onlybeep = anywheresoftware.b4a.keywords.Common.True;
// With voice off, readscore is always asked to beep only.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._readscore(_testno_jkmy,_stuname,parent._curscore_jkmy,Main.haserror(),anywheresoftware.b4a.keywords.Common.True));
this.state = 153;
return;

case 132:
this.state = 133;
break;

case 133:
// keep the result on screen for stepdelaysecond seconds unless asked to exit early
this.state = 140;
// Example: stepdelaysecond 3 keeps the mask for up to 3000 ms, checked every 200 ms.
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
// The exit request is cleared so it does not cut short the next result display.
parent._stepdesplayexit = anywheresoftware.b4a.keywords.Common.False;
this.state = 140;
break;

case 139:
this.state = 133;
// Sleep resumes at 154, which returns to the time check at 133.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
this.state = 154;
return;

case 140:
this.state = 143;
anywheresoftware.b4a.keywords.Common.LogImpl("73866762","Thread1_Ended  20",0);
// The mask is removed only after the display delay, so the result image stays visible until then.
_maskx.RemoveAllViews();
_maskx.RemoveView();
anywheresoftware.b4a.keywords.Common.LogImpl("73866766","Thread1_Ended  21",0);
parent._containerouter_jkmy.Invalidate();
// Clearing the busy flag is the last step of a normal run.
parent._analysing_jkmy = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("73866775","Thread1_Ended over",0);
break;

case 142:
this.state = 143;
// Setting catchState back to 0 means an exception from 143 onward is rethrown, not sent to 142
// again.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("73866777",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
parent._analysing_jkmy = anywheresoftware.b4a.keywords.Common.False;
break;

case 143:
this.state = 144;
this.catchState = 0;
parent._setcenterimg();
anywheresoftware.b4a.keywords.Common.LogImpl("73866781","Thread1_Ended over",0);
break;

case 144:
this.state = 151;
// The reminder is shown once per first reading. It matches the placeholder text set when no name
// was found.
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
                    // A catchState of 0 means no handler is active, so the exception leaves the
                    // sub; otherwise the loop carries on at the handler state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
}
