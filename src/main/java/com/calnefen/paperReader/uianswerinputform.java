/*
 * Provides an answer-key entry form that `_show` lays over a parent panel and `_free` detaches
 * again. Letter, true/false and separator buttons build a multi-line text. In it each question is
 * an entry of the form "number、答案:{letters=score},多选:…,漏选:…,类型:…" closed by ";" and a newline.
 * `_addsplitchar` closes the current entry from the spinner and supplement settings and pre-fills
 * the next number, and a special-score dialog can append a brace map that replaces an entry's
 * whole score part. Pressing 确定 splits the text on ";", writes each entry into
 * `_pub._curprojinfo._answerlist` at the index given by its number, refreshes the answer list view
 * and frees the form; `_initialize` has to run before `_show`.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import b4a.example.clvSwipe.xcustomlistview_dragswipe;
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
import b4a.uisource.uidialog;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import java.lang.reflect.Method;
import java.util.HashMap;

public class uianswerinputform extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Sub lookup table shared by every instance. The first `innerInitialize` fills it and later
	 * instances reuse it.
	 */
	private static java.util.HashMap<String, Method> htSubs;
public Common __c = null;
/**
 * Root panel of the form. `_show` initializes it only once, and `_free` only detaches it, so later
 * calls to `_show` re-add the same panel.
 */
public PanelWrapper _form_jkmy = null;
/**
 * Question-type spinner. While its selection contains 单选, each letter entry is closed
 * automatically; other types need the separator button.
 */
public SpinnerWrapper _qtype_jkmy = null;
public SpinnerWrapper _qstdscore_jkmy = null;
public SpinnerWrapper _qoverscore_jkmy = null;
public SpinnerWrapper _qleakscore = null;
public MediaPlayerWrapper _m = null;
public ButtonWrapper _menubtn_jkmy = null;
public int _startno = 0;
public int _endno = 0;
/**
 * Answer text that the keypad builds, with entries separated by ";" and a newline, each starting
 * with "number、". `_show` gives it input type 0, so only the handlers in this class change it.
 */
public EditTextWrapper _edt_jkmy = null;
public EditTextWrapper _extrascoreedt = null;
public LabelWrapper _starnoview = null;
/**
 * Missed-choice supplement, such as 默认值, 每对1项加分=0.5 or 对1=0.5,对2=1.0. `_addsplitchar` validates it
 * and copies it into each closed entry.
 */
public EditTextWrapper _leakextra = null;
/**
 * Separator button. Its text turns black for single-choice types, where closing is automatic, and
 * magenta for the others, where the user must press it.
 */
public ButtonWrapper _splitbtn = null;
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
         * Creates the `BA` for this instance only on the first call, loading the sub table once
         * per process, then resets every field through `class_globals`.
         */
        private void innerInitialize(BA _ba) throws Exception {
            if (ba == null) {
                ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.uianswerinputform");
                if (htSubs == null) {
                    ba.loadHtSubs(this.getClass());
                    htSubs = ba.htSubs;
                }
                
            }
            // In shell mode `class_globals` is invoked by reflection; otherwise it is raised as an
            // event. Either way the view fields get fresh empty wrappers, which `_show` then binds
            // to real views.
            if (BA.isShellModeRuntimeCheck(ba))
                this.getClass().getMethod("_class_globals", uianswerinputform.class).invoke(this, new Object[] {null});
            else
                ba.raiseEvent2(null, true, "class_globals", false);
        }

/**
 * Closes the entry being typed. It normalizes and validates the supplement, splits the field into
 * closed entries and the open tail, picks the tail's number, builds its score text and rewrites
 * the field with the next number pre-filled. It returns early without changes when there is
 * nothing to close or the supplement is invalid.
 */
public String  _addsplitchar() throws Exception{
String _fillstr = "";
int _no = 0;
int _curno = 0;
String _s1 = "";
String _nox = "";
String _tailstr = "";
String _headstr = "";
String _leakextrastr = "";
String _leakextrastr2 = "";
int _i = 0;
String _edttext = "";
String _stdscore = "";
int _lastpos = 0;
String _lastkey = "";
// Braces are stripped because they are added back when the entry is written. Full-width colon,
// equals sign and comma become ASCII, and a trailing comma is dropped.
_leakextra.setText(BA.ObjectToCharSequence(_leakextra.getText().replace("{","")));
_leakextra.setText(BA.ObjectToCharSequence(_leakextra.getText().replace("}","")));
_leakextra.setText(BA.ObjectToCharSequence(_leakextra.getText().replace(BA.ObjectToString(Common.Chr((int) (32))),"")));
_leakextra.setText(BA.ObjectToCharSequence(_leakextra.getText().replace("：",":")));
_leakextra.setText(BA.ObjectToCharSequence(_leakextra.getText().replace("＝","=")));
_leakextra.setText(BA.ObjectToCharSequence(_leakextra.getText().replace("，",",")));
if (_leakextra.getText().endsWith(",")) { 
_leakextra.setText(BA.ObjectToCharSequence(_leakextra.getText().substring((int) (0),_leakextra.getText().length()-1)));};
// after removing the known keywords only numbers and separators may remain
_fillstr = _leakextra.getText().replace("每对1项加分","").replace("默认值","");
{
// Strips 对1 through 对30. For 对10, removing 对1 leaves a digit that the regex below removes anyway.
// Example: "对1=0.5,对2=1.0" becomes "=0.5,=1.0", and the regex then empties it.
final int step = 1;
final int limit = (int) (30);
for (_i = (int) (1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_fillstr = _fillstr.replace("对"+BA.NumberToString(_i),"");
 }
};
// Any character left after removing digits, dots, commas, equals signs and colons is reported in a
// toast, and the field is left unchanged.
_fillstr = __c.Regex.Replace("[\\d\\.,=:]",_fillstr,"").trim();
if (_fillstr.equals("")==__c.False) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("漏选补充 设置错误:"+_fillstr),__c.False);
if (true) return "";
 };
// Nothing to close when the field is empty, already ends with ";" (entry closed), or ends with "、"
// (number pre-filled but no answer typed yet).
_edttext = _edt_jkmy.getText();
if (_edttext.trim().endsWith(";")) { 
if (true) return "";};
if (_edttext.trim().endsWith("、")) { 
if (true) return "";};
if (_edttext.trim().equals("")) { 
if (true) return "";};
// An empty score selection is written as 0.
_stdscore = _qstdscore_jkmy.getSelectedItem();
if (_stdscore.equals("")) { 
_stdscore = "0";};
_lastpos = _edttext.lastIndexOf("、");
__c.LogImpl("799614757","last no pos"+BA.NumberToString(_lastpos),0);
if (_lastpos==-1) { 
_no = _pub._clickeditemidx2;
 }else {
_s1 = _edttext.substring((int) (0),_lastpos);
__c.LogImpl("799614762","s1--"+_s1+"==",0);
_lastkey = _s1;
_nox = _jstr._getafterlast_jkmy(ba,BA.ObjectToString(__c.Chr((int) (10)))+_lastkey,BA.ObjectToString(__c.Chr((int) (10)))).trim();
_no = (int) (Double.parseDouble(_nox));
__c.LogImpl("799614764","nox"+_nox,0);
 };
__c.LogImpl("799614766","no"+BA.NumberToString(_no),0);
_tailstr = "";
_headstr = "";
// The head holds the closed entries up to the last ";", and the tail holds the entry being closed.
// Example: "1、答案:{A=1.0};\n2、B" gives head "1、答案:{A=1.0}" and tail "2、B"; with no ";" the whole
// text is the tail.
if (_edttext.lastIndexOf(";")==-1) { 
_headstr = "";
_tailstr = _edttext.trim();
 }else {
_headstr = _edttext.substring((int) (0),_edttext.lastIndexOf(";")).trim();
_tailstr = _edttext.substring((int)(_edttext.lastIndexOf(";")+1)).trim();
 };
__c.LogImpl("799614778","headstr"+_headstr,0);
__c.LogImpl("799614779","tailstr"+_tailstr,0);
// Number choice: the tail's own prefix wins, so "2、B" gives 2 and tail "B". Otherwise it is one
// more than the number of the last entry in the head. Otherwise it is the list item last clicked
// (`_pub._clickeditemidx2`).
if (_tailstr.contains("、")) { 
// the last entry already carries its number
_no = (int) (Double.parseDouble(_jstr._getbefore_jkmy(ba,_tailstr,"、").trim()));
_tailstr = _jstr._getafter_jkmy(ba,_tailstr,"、");
 }else if(_headstr.indexOf("、")>0){ 
// continue after the last numbered entry
_curno = (int) (Double.parseDouble(_jstr._getafterlast_jkmy(ba,BA.ObjectToString(__c.Chr((int) (10)))+_jstr._getbeforelast_jkmy(ba,_headstr,"、").trim(),BA.ObjectToString(__c.Chr((int) (10))))));
__c.LogImpl("799614788","no==="+BA.NumberToString(_curno),0);
_no = (int) (_curno+1);
 }else {
_no = _pub._clickeditemidx2;
 };
// Second normalized copy of the supplement. It collapses one round of double commas and trims a
// comma at either end before being wrapped in braces.
_leakextrastr = _leakextra.getText().trim().replace("，",",").replace(",,",",").replace("＝","=").replace(BA.ObjectToString(__c.Chr((int) (32))),"");
if (_leakextrastr.endsWith(",")) { 
_leakextrastr = _leakextrastr.substring((int) (0),_leakextrastr.length()-1);};
if (_leakextrastr.startsWith(",")) { 
_leakextrastr = _leakextrastr.substring((int) (1));};
_leakextrastr2 = "";
// Score settings part, e.g. "多选:0,漏选:1.0,类型:多选_组1," before the supplement decision below.
_leakextrastr2 = "多选:"+_qoverscore_jkmy.getSelectedItem().trim()+",";
_leakextrastr2 = _leakextrastr2+"漏选:"+_qleakscore.getSelectedItem().trim()+",";
_leakextrastr2 = _leakextrastr2+"类型:"+_qtype_jkmy.getSelectedItem()+",";
// An empty supplement or one containing 默认值 adds no 漏选补充 part, and the trailing comma is passed to
// `_jstr._trimx`.
if (_leakextra.getText().trim().equals("") || _leakextra.getText().contains("默认值")) { 
_leakextrastr2 = _jstr._trimx(ba,_leakextrastr2,",");
 }else {
// Example: supplement 每对1项加分=0.5 gives "多选:0,漏选:1.0,类型:多选_组1,\n漏选补充:{每对1项加分=0.5}".
_leakextrastr2 = _leakextrastr2+"\n漏选补充:"+"{"+_leakextrastr+"}";
 };
// A tail containing "{" came from the special-score dialog. Its brace map and any text after it
// become the whole entry body, so the score spinners and the supplement are ignored for it.
if (_tailstr.contains("{")) { 
_leakextrastr2 = "答案:"+_tailstr;
 }else {
// Both type checks only warn; the entry is still written with what was typed.
if (_qtype_jkmy.getSelectedItem().contains("单选") && _tailstr.length()>1) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("注意：您在单选题型中输入了多个答案！"),__c.False);
 };
if (_qtype_jkmy.getSelectedItem().contains("多选") && _tailstr.length()<=1) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("注意：您在多选题型中输入了单个答案！"),__c.False);
 };
// Example: tail "CA" with standard score 2.0 gives "答案:{" plus `_pub._sortabcd` of "CA" plus
// "=2.0}," followed by the settings part.
_leakextrastr2 = "答案:{"+_pub._sortabcd(ba,_tailstr)+"="+_stdscore+"},"+_leakextrastr2;
 };
__c.LogImpl("799614829","no+1 :"+BA.NumberToString(_no+1),0);
_edttext = "";
// The rebuilt field pre-fills the next number. Example: empty head and number 1 give
// "1、答案:{…},…;\n2、".
if (_headstr.equals("")) { 
_edttext = BA.NumberToString(_no)+"、"+_leakextrastr2+";"+BA.ObjectToString(__c.Chr((int) (10)))+BA.NumberToString((_no+1))+"、";
 }else {
_edttext = _headstr+";"+BA.ObjectToString(__c.Chr((int) (10)))+BA.NumberToString(_no)+"、"+_leakextrastr2+";"+BA.ObjectToString(__c.Chr((int) (10)))+BA.NumberToString((_no+1))+"、";
 };
// `_dobackspace` here works on the field text as it was before this call, since the rebuilt string
// is not written yet. It drops the unclosed last entry, and the rebuilt text is discarded.
if (_no>_pub._curprojinfo._questioncount) { 
__c.Msgbox(BA.ObjectToCharSequence("答案数已超出！"),BA.ObjectToCharSequence(""),ba);
_dobackspace();
if (true) return "";
 };
// Full-width colon and equals sign in typed answers are converted too, so stored entries use ASCII
// separators.
_edttext = _edttext.replace("：",":");
_edttext = _edttext.replace("＝","=");
_edt_jkmy.setText(BA.ObjectToCharSequence(_edttext));
return "";
}
/**
 * Shared click handler for every keypad and bottom-bar button. It runs as a resumable sub because
 * the special-score dialog and the zero-score confirmation wait for events.
 */
public void  _btn_click() throws Exception{
ResumableSub_btn_click rsub = new ResumableSub_btn_click(this);
rsub.resume(ba, null);
}
/**
 * State machine behind `_btn_click`. Each case is one step, and `WaitFor` stores the next state
 * and returns; `resume` later re-enters with the event's arguments in `result`.
 */
public static class ResumableSub_btn_click extends BA.ResumableSub {
public ResumableSub_btn_click(uianswerinputform parent) {
this.parent = parent;
}
uianswerinputform parent;
int limit;
int step;
ButtonWrapper _btn_jkmy = null;
uidialog _dlgx = null;
String _txt = "";
String _clicktxt = "";
ButtonWrapper _b = null;
Object _transmitobject = null;
String _tmpx = "";
String _s = "";
String[] _arr = null;
int _result = 0;
int _i = 0;
int _no = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_btn_jkmy = new ButtonWrapper();
// The sender's text selects the action. Several checks test whether a fixed string contains the
// button text rather than equality, so one test covers all letters plus 对 and 错.
_btn_jkmy = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent.__c.Sender(ba));
parent.__c.LogImpl("799811330",_btn_jkmy.getText(),0);
if (true) break;

case 1:
//if
this.state = 4;
// Covers both the separator button, whose text `_show` sets to 分隔符, and a plain ";" button.
if (("分隔符").contains(_btn_jkmy.getText()) || (";").contains(_btn_jkmy.getText())) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._addsplitchar();
 if (true) break;

case 4:
//if
this.state = 7;
if (("退格").contains(_btn_jkmy.getText())) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
parent._dobackspace();
 if (true) break;

case 7:
//if
this.state = 26;
// Letters, 对 and 错 append one answer character to the open entry.
if (("ABCDEFGHIJKLMNOPQRSTUVWXYZ对错").contains(_btn_jkmy.getText())) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 15;
// Keeps the separator colour in step with the type currently selected.
if (parent._qtype_jkmy.getSelectedItem().contains("单选")==parent.__c.False) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 15;
parent._splitbtn.setTextColor(parent.__c.Colors.Magenta);
 if (true) break;

case 14:
//C
this.state = 15;
parent._splitbtn.setTextColor(parent.__c.Colors.Black);
 if (true) break;

case 15:
//if
this.state = 20;
// After a closed entry the character starts a new line; otherwise it is appended. So
// multiple-choice taps on A then C give "AC".
if (parent._edt_jkmy.getText().trim().endsWith(";")) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
//C
this.state = 20;
parent._edt_jkmy.setText(BA.ObjectToCharSequence(parent._edt_jkmy.getText().trim()+BA.ObjectToString(parent.__c.Chr((int) (10)))+_btn_jkmy.getText()));
 if (true) break;

case 19:
//C
this.state = 20;
parent._edt_jkmy.setText(BA.ObjectToCharSequence(parent._edt_jkmy.getText().trim()+_btn_jkmy.getText()));
 if (true) break;

case 20:
//if
this.state = 25;
// Single-choice entries are closed at once, so one tap answers one question.
if (parent._qtype_jkmy.getSelectedItem().contains("单选")) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 25;
parent._addsplitchar();
 if (true) break;

case 25:
//C
this.state = 26;
if (true) break;

case 26:
//if
this.state = 61;
if (_btn_jkmy.getText().contains("特殊题设定")) { 
this.state = 28;
}if (true) break;

case 28:
//C
this.state = 29;
// Special-score dialog. Its click events arrive as `dlgx_click`, and its edit field and read-only
// hint field are looked up by the names edt and edthint.
_dlgx = new uidialog();
_dlgx._initialize(ba,parent,"dlgx_click");
_dlgx._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) parent._uf._activity(ba).getObject()),parent.__c.DipToCurrent((int) (100)),(float) (.9),parent.__c.DipToCurrent((int) (450)));
_dlgx._add2_titlebar("特殊分值设定(可直接修改)","","");
_dlgx._add3_clientpanel_bottombar("额外加分题[十],额外加分题[个];额外加分题[百],额外加分题[小数];0分题;取消,确定");
_dlgx._set_transmitobject(_dlgx);
parent._u1._pnladdrow_stringdesc(ba,parent.__c.DipToCurrent((int) (60)),"-1:edt@edt,,;");
parent._u1._pnladdrow_stringdesc(ba,(int) (-1),"-1:edt@edthint,,;");
parent._u1._pnladdrowover_fillto(ba,_dlgx._clientpanel);
_txt = "不同答案不同得分,示例如下："+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
_txt = _txt+"额外加分题[十],可用于额外填涂一个主观题分数，一并计入总分；"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+"{A=10,B=20,C=30,D=40,E=50,F=60,G=70,H=80,I=90,J=100}"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
_txt = _txt+"注意：答题卡选项默认为ABCDEFGHIJ,需要自己用画图软件修改选项为[10][20][30][40][50][60][70][80][90][100]"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
_txt = _txt+"额外加分题[个],可用于额外填涂一个主观题分数，一并计入总分；"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+"{A=0,B=1,C=2,D=3,E=4,F=5,G=6,H=7,I=8,J=9}"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
_txt = _txt+"注意：答题卡选项默认为ABCDEFGHIJ,需要自己用画图软件修改选项为[0][1][2][3][4][5][6][7][8][9]"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
_txt = _txt+"0分题,可用于特定区域不计分，如50题答题卡，只用其中40题"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+"{X=0}"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
_txt = _txt+"多个分值题，不同答案不同的得分"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+"{ABC=3,AB=2,BC=2,AC=2,A=1,B=1,C=1}"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
parent._u1._gedt(ba,"edthint").setText(BA.ObjectToCharSequence(_txt));
parent._u1._gedt(ba,"edthint").setEnabled(parent.__c.False);
parent._u1._gedt(ba,"edthint").setTextSize((float) (12));
parent._u1._gedt(ba,"edthint").setColor(parent.__c.Colors.LightGray);
parent._u1._gedt(ba,"edt").setTextSize((float) (12));
parent._u1._gedt(ba,"edt").setColor(parent.__c.Colors.Yellow);
// Starts the edit field with the multi-value example, so 确定 alone would store it.
parent._u1._gedt(ba,"edt").setText(BA.ObjectToCharSequence("{ABC=3,AB=2,BC=2,AC=2,A=1,B=1,C=1}"));
_dlgx._resizeheight_center();
_dlgx._showwithcorner();
// The non-empty placeholder makes the wait loop below run at least once.
_clicktxt = "x";
if (true) break;

case 29:
//do while
this.state = 51;
// Repeats until the clicked text is contained in "取消，确定", i.e. 取消 or 确定. The preset buttons only
// rewrite the edit field and loop back.
if (("取消，确定").contains(_clicktxt)==parent.__c.False) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 32;
// Suspends until the dialog raises `dlgx_click`. `result[0]` is the clicked button.
parent.__c.WaitFor("dlgx_click", ba, this, (Object)(_dlgx));
this.state = 95;
return;
case 95:
//C
this.state = 32;
_b = (ButtonWrapper) result[0];
_transmitobject = result[1];
_clicktxt = _b.getText();
if (true) break;

case 32:
//if
this.state = 35;
if (_clicktxt.equals("不同答案不同得分示例")) { 
this.state = 34;
;}if (true) break;

case 34:
//C
this.state = 35;
parent._u1._gedt(ba,"edt").setText(BA.ObjectToCharSequence("{ABC=3,AB=2,BC=2,AC=2,A=1,B=1,C=1}"));
 if (true) break;

case 35:
//if
this.state = 38;
if (_clicktxt.equals("额外加分题[十]")) { 
this.state = 37;
;}if (true) break;

case 37:
//C
this.state = 38;
// The preset buttons also append 类型=加分 or 类型=零分题, which then become part of the stored entry.
parent._u1._gedt(ba,"edt").setText(BA.ObjectToCharSequence("{A=10,B=20,C=30,D=40,E=50,F=60,G=70,H=80,I=90,J=100},类型=加分"));
 if (true) break;

case 38:
//if
this.state = 41;
if (_clicktxt.equals("额外加分题[个]")) { 
this.state = 40;
;}if (true) break;

case 40:
//C
this.state = 41;
parent._u1._gedt(ba,"edt").setText(BA.ObjectToCharSequence("{A=0,B=1,C=2,D=3,E=4,F=5,G=6,H=7,I=8,J=9},类型=加分"));
 if (true) break;

case 41:
//if
this.state = 44;
if (_clicktxt.equals("额外加分题[百]")) { 
this.state = 43;
;}if (true) break;

case 43:
//C
this.state = 44;
parent._u1._gedt(ba,"edt").setText(BA.ObjectToCharSequence("{A=100,B=200,C=300,D=400,E=500,F=600,G=700,H=800,I=900,J=1000},类型=加分"));
 if (true) break;

case 44:
//if
this.state = 47;
if (_clicktxt.equals("额外加分题[小数]")) { 
this.state = 46;
;}if (true) break;

case 46:
//C
this.state = 47;
parent._u1._gedt(ba,"edt").setText(BA.ObjectToCharSequence("{A=0,B=0.1,C=0.2,D=0.3,E=0.4,F=0.5,G=0.6,H=0.7,I=0.8,J=0.9},类型=加分"));
 if (true) break;

case 47:
//if
this.state = 50;
if (_clicktxt.equals("0分题")) { 
this.state = 49;
;}if (true) break;

case 49:
//C
this.state = 50;
parent._u1._gedt(ba,"edt").setText(BA.ObjectToCharSequence("{X=0},类型=零分题"));
 if (true) break;

case 50:
//C
this.state = 29;
;
 if (true) break;

case 51:
//if
this.state = 60;
if (_clicktxt.equals("确定")) { 
this.state = 53;
;}if (true) break;

case 53:
//C
this.state = 54;
// Normalizes the typed map: full-width to ASCII, spaces and line breaks removed, and double commas
// collapsed twice, so ",,,," becomes ",".
_txt = parent._u1._gedt(ba,"edt").getText();
_txt = _txt.replace("：",":");
_txt = _txt.replace("，",",");
_txt = _txt.replace(BA.ObjectToString(parent.__c.Chr((int) (32))),"");
_txt = _txt.replace(BA.ObjectToString(parent.__c.Chr((int) (10))),"");
_txt = _txt.replace(BA.ObjectToString(parent.__c.Chr((int) (13))),"");
_txt = _txt.replace(",,",",").replace(",,",",");
_tmpx = _txt;
// Only this converted copy, with "=" turned into ":", is validated; the text appended to the field
// keeps its "=" form.
_tmpx = parent._pub._jsonchangeformat(ba,_tmpx.replace("=",":"));
if (true) break;

case 54:
//if
this.state = 59;
// Wrapped as the value of an 答案 key so the check sees the same shape the stored entry will have.
if (parent._pub._checkjsonformat(ba,"{答案:"+_tmpx+"}")==parent.__c.False) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
//C
this.state = 59;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("格式错误!"),parent.__c.False);
 if (true) break;

case 58:
//C
this.state = 59;
// `_addsplitchar` then sees a "{" in the tail and stores the map as the answer. Example: field
// "3、" plus "{X=0},类型=零分题" becomes "3、答案:{X=0},类型=零分题;\n4、".
parent._edt_jkmy.setText(BA.ObjectToCharSequence(parent._edt_jkmy.getText().trim()+_txt));
parent._addsplitchar();
 if (true) break;

case 59:
//C
this.state = 60;
;
if (true) break;

case 60:
//C
this.state = 61;
;
// The dialog is released whether it was confirmed, cancelled or rejected as malformed.
_dlgx._free();
if (true) break;

case 61:
//if
this.state = 64;
if (_btn_jkmy.getText().contains("取消")) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 64;
// Cancel closes the form without writing anything to the answer list.
parent._free();
 if (true) break;

case 64:
//if
this.state = 94;
if (_btn_jkmy.getText().contains("确定")) { 
this.state = 66;
}if (true) break;

case 66:
//C
this.state = 67;
_s = parent._edt_jkmy.getText().trim();
if (true) break;

case 67:
//if
this.state = 70;
// A trailing "、" is the pre-filled next number. `_dobackspace` removes it, leaving only closed
// entries.
if (_s.endsWith("、")) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 70;
parent._dobackspace();
_s = parent._edt_jkmy.getText().trim();
 if (true) break;

case 70:
//if
this.state = 73;
if (_s.trim().equals("")) { 
this.state = 72;
}if (true) break;

case 72:
//C
this.state = 73;
// The form stays open, so the user can keep typing or cancel.
parent.__c.Msgbox(BA.ObjectToCharSequence("未设置答案，无法保存，您可以点击取消"),BA.ObjectToCharSequence("提示"),ba);
if (true) return ;
 if (true) break;

case 73:
//if
this.state = 76;
if (_s.endsWith(";")==parent.__c.False) { 
this.state = 75;
}if (true) break;

case 75:
//C
this.state = 76;
// Every entry must be closed with ";", because the split below uses it as the only separator.
parent.__c.Msgbox(BA.ObjectToCharSequence("未输入分隔符"),BA.ObjectToCharSequence("错误"),ba);
if (true) return ;
 if (true) break;

case 76:
//C
this.state = 77;
;
// Spaces and line breaks are removed before splitting, so each piece is just "number、body".
_s = _s.replace(BA.ObjectToString(parent.__c.Chr((int) (32))),"");
_s = _s.replace(BA.ObjectToString(parent.__c.Chr((int) (13))),"");
_s = _s.replace(BA.ObjectToString(parent.__c.Chr((int) (10))),"");
_s = _s.replace(",,",",");
// Example: "1、答案:{A=1.0};2、答案:{B=1.0};" splits into two pieces, since the trailing empty piece is
// not returned.
_arr = parent.__c.Regex.Split("[;]",_s.trim());
if (true) break;

case 77:
//if
this.state = 84;
// A score of 0 on a one-letter key may be a mis-set standard score. Declining the asynchronous
// prompt returns before anything is written.
if (parent.__c.Regex.IsMatch("\\{[A-Z]=0\\}",_s)) { 
this.state = 79;
}if (true) break;

case 79:
//C
this.state = 80;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("标准分值可能误设置为0，是否继续保存?"),BA.ObjectToCharSequence("提示"),"继续保存","取消","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 96;
return;
case 96:
//C
this.state = 80;
_result = (Integer) result[0];
;
if (true) break;

case 80:
//if
this.state = 83;
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 82;
}if (true) break;

case 82:
//C
this.state = 83;
if (true) return ;
 if (true) break;

case 83:
//C
this.state = 84;
;
if (true) break;

case 84:
//for
this.state = 93;
this.step = 1;
// Walks every entry from first to last, writing each one before the next is checked.
this.limit = (int) (_arr.length-1);
_i = (int) (0) ;
this.state = 97;
if (true) break;

case 86:
//C
this.state = 87;
// `Double.parseDouble` throws on a prefix that is not a number, which ends the sub without
// refreshing the list.
_no = (int) (Double.parseDouble(parent._jstr._getbefore_jkmy(ba,_arr[_i],"、")));
_txt = parent._jstr._getafter_jkmy(ba,_arr[_i],"、");
if (true) break;

case 87:
//if
this.state = 92;
// Valid numbers run from 0 to size−1; with 51 slots, numbers 0 to 50 are accepted. The whole
// entry, including its "number、" prefix, is stored.
if (_no<=parent._pub._curprojinfo._answerlist.getSize()-1) { 
this.state = 89;
}else {
this.state = 91;
}if (true) break;

case 89:
//C
this.state = 92;
parent._pub._curprojinfo._answerlist.Set(_no,(Object)(_arr[_i].trim()));
 if (true) break;

case 91:
//C
this.state = 92;
// Entries before the failing one have already been written. Returning skips the list refresh and
// leaves the form open.
parent.__c.Msgbox(BA.ObjectToCharSequence("答案数超过范围"+BA.NumberToString((_no-1+1))+">"+BA.NumberToString(parent._pub._curprojinfo._answerlist.getSize())),BA.ObjectToCharSequence(""),ba);
if (true) return ;
 if (true) break;

case 92:
//C
this.state = 98;
;
 if (true) break;

case 93:
//C
this.state = 94;
;
// After all entries are stored, the types are updated, the list view registered as answerlistview2
// is redrawn and scrolled to the start number, and the form closes.
parent._funcs_answerlist._answerlist_setautotype(ba,parent._pub._curprojinfo._answerlist);
parent._funcs_answerlist._answerlist_showin_clv(ba,parent._pub._curprojinfo._answerlist,(xcustomlistview_dragswipe)(parent._fn._pubget(ba,"answerlistview2")));
parent._pub._answerlistview_jump2startno(ba,(xcustomlistview_dragswipe)(parent._fn._pubget(ba,"answerlistview2")));
parent._free();
if (true) break;

case 94:
//C
this.state = -1;
;
if (true) break;

case 97:
//for
this.state = 93;
// Loop test: continue while `_i` has not passed `limit`, otherwise leave for the refresh step.
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 86;
if (true) break;

case 98:
//C
this.state = 97;
_i = ((int)(0 + _i + step));
; if (true) break;

            }
        }
    }
}
/**
 * Gives every view field an empty wrapper. `_show` later rebinds them to the views it creates, so
 * handlers used before `_show` act on unbound wrappers.
 */
public String  _class_globals() throws Exception{
_form_jkmy = new PanelWrapper();
_qtype_jkmy = new SpinnerWrapper();
_qstdscore_jkmy = new SpinnerWrapper();
_qoverscore_jkmy = new SpinnerWrapper();
_qleakscore = new SpinnerWrapper();
_m = new MediaPlayerWrapper();
_menubtn_jkmy = new ButtonWrapper();
_startno = 0;
_endno = 0;
_edt_jkmy = new EditTextWrapper();
_extrascoreedt = new EditTextWrapper();
_starnoview = new LabelWrapper();
_leakextra = new EditTextWrapper();
_splitbtn = new ButtonWrapper();
return "";
}
public String  _closebtn_click() throws Exception{
_free();
return "";
}
/**
 * Empty target for the special-score dialog's click event; `_btn_click` receives these clicks
 * through its `WaitFor`.
 */
public void  _dlgx_click(ButtonWrapper _b,Object _transmitobject) throws Exception{
}
/**
 * Removes the last entry, whether closed or not. Example: "1、答案:{A=1.0};\n2、答案:{B=1.0};" first
 * loses its final ";" and is then cut after the last remaining ";", leaving "1、答案:{A=1.0};\n".
 * Text without any ";" is cleared.
 */
public String  _dobackspace() throws Exception{
String _s = "";
int _pos = 0;
_s = (_edt_jkmy.getText().trim()+"end").replace(";end","");
_pos = _s.lastIndexOf(";");
if (_pos==-1) { 
_edt_jkmy.setText(BA.ObjectToCharSequence(""));
if (true) return "";
 };
_pos = (int) (_pos+1);
_s = _s.substring((int) (0),_pos);
// The kept ";" plus a newline makes the next letter start a new line in the letter handlers.
_edt_jkmy.setText(BA.ObjectToCharSequence(_s.trim()+BA.ObjectToString(__c.Chr((int) (10)))));
return "";
}
public String  _edt_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Removes the form's children and the form itself from its parent. The panel stays initialized for
 * the next `_show`.
 */
public String  _free() throws Exception{
_form_jkmy.RemoveAllViews();
_form_jkmy.RemoveView();
return "";
}
/**
 * Returns the number of the last entry in `_answer`, found after the last newline before its last
 * "、". With no "、" it returns one less than the clicked item index, which is also passed to the
 * lookup helper.
 */
public int  _getlastno(String _answer,int _clickeditemidx2) throws Exception{
int _pos = 0;
String _s1 = "";
int _tmp = 0;
_pos = _answer.lastIndexOf("、");
if (_pos==-1) { 
if (true) return (int) (_clickeditemidx2-1);
 };
_s1 = _jstr._getbeforepos(ba,_answer,_pos);
_tmp = (int) (Double.parseDouble(_jstr._getafterlast2_jkmy(ba,BA.ObjectToString(__c.Chr((int) (10)))+_s1,BA.ObjectToString(__c.Chr((int) (10))),BA.NumberToString((_clickeditemidx2-1))).trim()));
return _tmp;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _leakbtn_click() throws Exception{
ButtonWrapper _btn_jkmy = null;
_btn_jkmy = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) __c.Sender(ba));
// Pops up the supplement menu over the form. Choices arrive at `_menuitem_click` through the
// menuitem event prefix.
_pub._showpopmenu(ba,this,_btn_jkmy,"清空,格式1,格式2,复制,说明",_form_jkmy,"menuitem");
return "";
}
public String  _menubtn_click() throws Exception{
// Asks the main module to show its menu, anchored to the menu button, after the current event
// finishes.
__c.CallSubDelayed2(ba,(Object)(_main.getObject()),"show_menu",(Object)(_menubtn_jkmy));
return "";
}
public String  _menuitem_click(String _txt) throws Exception{
clpb _clp = null;
String _s = "";
// "空" matches the 清空 item. It sets 默认值 rather than an empty text, and `_addsplitchar` treats both
// as no supplement.
if (_txt.contains("空")) { 
_leakextra.setText(BA.ObjectToCharSequence("默认值"));};
if (_txt.contains("格式1")) { 
_leakextra.setText(BA.ObjectToCharSequence("每对1项加分=0.5"));};
if (_txt.contains("格式2")) { 
_leakextra.setText(BA.ObjectToCharSequence("对1=0.5,对2=1.0,对3=1.5,对4=2.0,对5=2.5"));
__c.ToastMessageShow(BA.ObjectToCharSequence("注:超出标准分值的项自动无效,如 对3:99，则对3无效"),__c.False);};
// Copies only a non-empty supplement, and confirms only when reading the clipboard back returns
// the same text.
if (_txt.contains("复制")) { 
// clipboard helper
_clp = new clpb();
_clp._initialize(ba);
if (_leakextra.getText().trim().equals("")==__c.False) { 
_clp._settext(_leakextra.getText().trim());};
if (_clp._gettext().equals(_leakextra.getText().trim())) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("已复制"),__c.False);};
 };
if (_txt.contains("说明")) { 
_s = "可留空或设置为 默认值 三个字，相当于漏选默认分值，"+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_s = _s+"也可设置为 每对1项加分=0.5"+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_s = _s+"也可设置为 对1=0.5,对2=1.0,对3=1.5  等，";
_s = _s+"超出标准分值的项自动无效,如设置 对3=99，则对3无效"+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
__c.Msgbox(BA.ObjectToCharSequence(_s+"注：以上分值可自行直接修改设定"),BA.ObjectToCharSequence("补充设置说明"),ba);
 };
return "";
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Handles the 输入分值 item of the three score spinners by asking for a custom value in a modal
 * dialog. A number that parses is appended to that spinner as typed, and other items only change
 * the selection.
 */
public String  _scorespnr_itemclick(int _position,Object _value) throws Exception{
SpinnerWrapper _s = null;
InputDialog _d = null;
int _r = 0;
double _t = 0;
_s = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) __c.Sender(ba));
if ((_value).equals((Object)("输入分值"))) { 
_d = new InputDialog();
_d.setInput("1.0");
// number class with decimal and signed flags
_d.setInputType((int) (12290));
_r = _d.Show("输入分值","输入分值","确定","取消","",ba,(Bitmap)(__c.Null));
if (_r==__c.DialogResponse.POSITIVE) { 
try { 
// The parse only validates; the item added is the trimmed text, so "2" is added as "2", not "2.0".
_t = Double.parseDouble(_d.getInput().trim());
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Msgbox(BA.ObjectToCharSequence("输入错误，不是有效的数字！"),BA.ObjectToCharSequence(""),ba);
// On invalid input the spinner stays on 输入分值.
if (true) return "";
 };
_s.Add(_d.getInput().trim());
};
// Runs after cancel too. It then selects the item equal to the dialog's current input, e.g. the
// preset 1.0.
_s.setSelectedIndex(_s.IndexOf(_d.getInput().trim()));
 };
return "";
}
public String  _setqtype() throws Exception{
return "";
}
/**
 * Builds the whole form over `_parent1` and loads the settings stored for `_pub._startnofrom1`
 * into the spinners and the supplement. An exception anywhere in the outer try skips the rest of
 * that block, while the answer field and title setup after it still run.
 */
public String  _show(anywheresoftware.b4a.objects.PanelWrapper _parent1) throws Exception{
PanelWrapper _pnltitle = null;
String _s = "";
JSONParser _jsonvalx = null;
Map _mapvalx = null;
SpinnerWrapper _spnrbtn = null;
SpinnerWrapper _stdspnr = null;
SpinnerWrapper _overspnr = null;
SpinnerWrapper _leakspnr = null;
LabelWrapper _stdname = null;
LabelWrapper _leakname = null;
Map _mapy = null;
ColorDrawable _tablerowdrawable = null;
GradientDrawable _gd = null;
try { 
if (_form_jkmy.IsInitialized()==__c.False) { 
_form_jkmy.Initialize(ba,"");
 };
_form_jkmy.setColor(__c.Colors.White);
// The form fills the parent and is raised by elevation so it sits above the panel's other
// children.
_parent1.AddView((android.view.View)(_form_jkmy.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_parent1.getWidth(),_parent1.getHeight());
_form_jkmy.setElevation((float) (__c.DipToCurrent((int) (8))));
_u1._clearviewmap(ba);
_u1._pnladdrow_stringdesc(ba,__c.DipToCurrent((int) (50)),"-1:pnl@titlebarx,,;");
// In each row segment, the value after the view's name is its event prefix. This is how the keypad
// buttons reach `_btn_click`, the score spinners `_scorespnr_itemclick`, the type spinner
// `_spnr_itemclick` and the 设定 button `_leakbtn_click`.
_u1._pnladdrow_stringdesc(ba,__c.DipToCurrent((int) (38)),"10dip:pnl@,,;80dip:lbl@,,起始题号;50dip:lbl@starnoview,starnoview,;70dip:lbl@,,题型与分组;-1:spnr@qtype,spnr,;");
_u1._pnladdrow_stringdesc(ba,__c.DipToCurrent((int) (38)),"10dip:pnl@,,;80dip:lbl@stdname,,标准分值;80dip:spnr@qstdscore,scorespnr,;80dip:lbl@,,多选分值;-1:spnr@qoverscore,scorespnr,;");
_u1._pnladdrow_stringdesc(ba,__c.DipToCurrent((int) (38)),"10dip:pnl@,,;80dip:lbl@leakname,,漏选分值;160dip:spnr@qleakscore,scorespnr,;");
_u1._pnladdrow_stringdesc(ba,__c.DipToCurrent((int) (50)),"10dip:pnl@,,;80dip:lbl@leakname,,漏选补充;-1:edt@leakextra,,默认值;80dip:btn@btn,leakbtn,设定;");
_u1._pnladdrow_stringdesc(ba,(int) (-1),"-1:edt@edt,,,;");
_u1._pnladdrow_stringdesc(ba,__c.DipToCurrent((int) (38)),"-1:edt@hintedt,,,;");
_u1._pnladdrow_stringdesc(ba,__c.DipToCurrent((int) (50)),"-1:btn@abtn,btn,A;-1:btn@bbtn,btn,B;-1:btn@cbtn,btn,C;-1:btn@dbtn,btn,D;-1:btn@splitbtn,btn,;");
_u1._pnladdrow_stringdesc(ba,__c.DipToCurrent((int) (50)),"-1:spnr@spnrbtn,spnrbtn,,;60dip:btn@rbtn,btn,对;60dip:btn@errbtn,btn,错;60dip:btn@backspace,btn,退格;");
_u1._pnladdrow_stringdesc(ba,__c.DipToCurrent((int) (50)),"-1:btn@spitchar,btn,特殊题设定;-1:btn@,btn,取消;-1:btn@,btn,确定");
_u1._pnladdrowover_fillto(ba,_form_jkmy);
_pnltitle = new PanelWrapper();
_pnltitle = _u1._gpnl(ba,"titlebarx");
// The stored answer at the start number is wrapped in braces and parsed. A missing or malformed
// value leaves an empty map, so the defaults below are used.
_splitbtn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _u1._g(ba,"splitbtn"));
try {
_s = BA.ObjectToString(_pub._curprojinfo._answerlist.Get(_pub._startnofrom1));
__c.LogImpl("799155992",_s,0);
_jsonvalx = new JSONParser();
_jsonvalx.Initialize(_pub._jsonchangeformat(ba,"{"+_s+"}"));
_mapvalx = _jsonvalx.NextObject();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_mapvalx = new Map();
_mapvalx.Initialize();
 };
_leakextra = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _u1._g(ba,"leakextra"));
_leakextra.setTextSize((float) (10));
// Loads the stored supplement without braces, since `_addsplitchar` adds them back when closing an
// entry.
_leakextra.setText(BA.ObjectToCharSequence(_mapvalx.GetDefault((Object)("漏选补充"),(Object)(""))));
_leakextra.setText(BA.ObjectToCharSequence(_leakextra.getText().replace("{","")));
_leakextra.setText(BA.ObjectToCharSequence(_leakextra.getText().replace("}","")));
_u1._gbtn(ba,"splitbtn").setText(BA.ObjectToCharSequence("分隔符"));
_u1._gbtn(ba,"splitbtn").setTextSize((float) (12));
_starnoview = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _u1._g(ba,"starnoview"));
_starnoview.setText(BA.ObjectToCharSequence(_pub._startnofrom1));
_starnoview.setTextSize((float) (10));
_starnoview.setLeft((int) (_starnoview.getLeft()+__c.DipToCurrent((int) (5))));
_starnoview.setGravity(__c.Bit.Xor(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_qtype_jkmy = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _u1._g(ba,"qtype"));
_qtype_jkmy.AddAll(__c.ArrayToList(new String[]{"单选_组1","单选_组2","多选_组1","多选_组2","不定项_组1","不定项_组2","不计分_组1","不计分_组2","其他_组1","其他_组2","*说明"}));
// A stored type not in the list gives index −1; with nothing stored, 单选_组1 is selected.
_qtype_jkmy.setSelectedIndex(_qtype_jkmy.IndexOf(BA.ObjectToString(_mapvalx.GetDefault((Object)("类型"),(Object)("单选_组1")))));
_qtype_jkmy.setTextSize((float) (10));
_qtype_jkmy.setTextColor(__c.Colors.Magenta);
if (_qtype_jkmy.getSelectedItem().contains("单选")) { 
_splitbtn.setTextColor(__c.Colors.Black);
 }else {
_splitbtn.setTextColor(__c.Colors.Magenta);
 };
_spnrbtn = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _u1._g(ba,"spnrbtn"));
_spnrbtn.AddAll(__c.ArrayToList(new String[]{"E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"}));
_stdspnr = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _u1._g(ba,"qstdscore"));
_stdspnr.AddAll(__c.ArrayToList(new String[]{"0","0.5","1.0","1.5","2.0","2.5","3.0","3.5","4.0","4.5","5","输入分值"}));
_stdspnr.setTextSize((float) (10));
// Index 2 is "1.0", the standard score used until a stored single-key answer map overrides it.
_stdspnr.setSelectedIndex((int) (2));
_overspnr = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _u1._g(ba,"qoverscore"));
_overspnr.AddAll(__c.ArrayToList(new String[]{"0","0.5","1.0","1.5","2.0","2.5","3.0","3.5","4.0","4.5","5","输入分值"}));
_overspnr.setSelectedIndex(_overspnr.IndexOf(BA.ObjectToString(_mapvalx.GetDefault((Object)("多选"),(Object)("0")))));
_overspnr.setTextSize((float) (10));
_leakspnr = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _u1._g(ba,"qleakscore"));
_leakspnr.AddAll(__c.ArrayToList(new String[]{"0","0.5","1.0","1.5","2.0","2.5","3.0","3.5","4.0","4.5","5","输入分值"}));
// The integer default becomes "0" when converted to text, matching the first list item.
_leakspnr.setSelectedIndex(_leakspnr.IndexOf(BA.ObjectToString(_mapvalx.GetDefault((Object)("漏选"),(Object)(0)))));
_leakspnr.setTextSize((float) (10));
_stdname = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _u1._g(ba,"stdname"));
_leakname = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _u1._g(ba,"leakname"));
_leakname.setLeft(_stdname.getLeft());
// Binds the spinner fields to the same views as the local spinners above, so handlers elsewhere
// read the selections made here.
_qstdscore_jkmy = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _u1._g(ba,"qstdscore"));
_qoverscore_jkmy = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _u1._g(ba,"qoverscore"));
_qleakscore = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _u1._g(ba,"qleakscore"));
_mapy = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _mapvalx.Get((Object)("答案")));
// Only a single-key answer map drives the standard score and type. A one-letter key replaces a
// multiple-choice type with a single-choice type, and a longer key replaces a single-choice type
// with a multiple-choice type; any other stored type stays.
if (_mapy.getSize()==1) { 
_qstdscore_jkmy.setSelectedIndex(_qstdscore_jkmy.IndexOf(BA.ObjectToString(_mapy.GetValueAt((int) (0)))));
if (BA.ObjectToString(_mapy.GetKeyAt((int) (0))).length()==1) { 
if (_qtype_jkmy.getSelectedItem().contains("多选")) { 
_qtype_jkmy.setSelectedIndex(_qtype_jkmy.IndexOf("单选_组1"));};
 }else {
if (_qtype_jkmy.getSelectedItem().contains("单选")) { 
_qtype_jkmy.setSelectedIndex(_qtype_jkmy.IndexOf("多选_组1"));};
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
_tablerowdrawable = new ColorDrawable();
_tablerowdrawable.Initialize(__c.Colors.White,(int) (__c.DipToCurrent((int) (2))));
_edt_jkmy = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _u1._g(ba,"edt"));
_uistyle._setmargin(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _edt_jkmy.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (3)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (3)));
_uistyle._setbackground_drawable_corner_border(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _edt_jkmy.getObject()),_tablerowdrawable.getObject(),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),(int) (1),__c.Colors.LightGray);
// Input type 0 keeps the soft keyboard from opening, so the answer text changes only through the
// keypad.
_edt_jkmy.setInputType((int) (0));
_edt_jkmy.setTextSize((float) (10));
_edt_jkmy.setSingleLine(__c.False);
_gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{__c.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)),__c.Colors.ARGB((int) (255),(int) (172),(int) (199),(int) (242))});
_pnltitle.setBackground(_gd.getObject());
// The title bar's buttons raise titlebtn events, handled by `_titlebtn_click`.
_u1._pnl_fillfullastitlebar(ba,_pnltitle,"答案设置","ic_action_back.png","ic_action_menu.png",__c.DipToCurrent((int) (35)),"titlebtn");
_u1._gedt(ba,"hintedt").setText(BA.ObjectToCharSequence("非单选题输入答案后，要手动添加分隔符"));
_u1._gedt(ba,"hintedt").setEnabled(__c.False);
_u1._gedt(ba,"hintedt").setTextSize((float) (10));
_u1._gedt(ba,"hintedt").setTextColor(__c.Colors.DarkGray);
_u1._gedt(ba,"hintedt").setGravity(__c.Gravity.CENTER_HORIZONTAL);
_u1._gedt(ba,"hintedt").setColor(__c.Colors.LightGray);
return "";
}
/**
 * Handles the type spinner. The 说明 item only shows the grouping explanation; other items recolour
 * the separator button to match.
 */
public String  _spnr_itemclick(int _position,Object _value) throws Exception{
if ((_value).equals((Object)("*说明"))) { 
__c.Msgbox(BA.ObjectToCharSequence("例如：1-5是单选_组1、6-10单选_组2，可能都是1分1题单选题，但分项统计会分别计算单选_组1和单选_组2的小计"),BA.ObjectToCharSequence("说明"),ba);
if (true) return "";
 };
if ((""+BA.ObjectToString(_value)).contains("单选")) { 
_splitbtn.setTextColor(__c.Colors.Black);
 }else {
_splitbtn.setTextColor(__c.Colors.Magenta);
 };
return "";
}
/**
 * Handles the spinner of letters E to Z. It appends the letter like the letter buttons do, and
 * closes the entry at once for single-choice types.
 */
public String  _spnrbtn_itemclick(int _position,Object _value) throws Exception{
if (("ABCDEFGHIJKLMNOPQRSTUVWXYZ").contains(BA.ObjectToString(_value))==__c.False) { 
if (true) return "";
 };
if (_edt_jkmy.getText().trim().endsWith(";")) { 
_edt_jkmy.setText(BA.ObjectToCharSequence(_edt_jkmy.getText().trim()+BA.ObjectToString(__c.Chr((int) (10)))+BA.ObjectToString(_value)));
 }else {
_edt_jkmy.setText(BA.ObjectToCharSequence(_edt_jkmy.getText().trim()+BA.ObjectToString(_value)));
 };
if (_qtype_jkmy.getSelectedItem().contains("单选")) { 
_addsplitchar();
 };
return "";
}
/**
 * Parses the text as a double and narrows it to float, so values lose precision beyond float
 * range.
 */
public float  _str2dbl(String _s) throws Exception{
return (float) (Double.parseDouble(_s));
}
/**
 * Frees the form only when the sender's text contains leftico; other title buttons do nothing
 * here.
 */
public String  _titlebtn_click() throws Exception{
ButtonWrapper _b = null;
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) __c.Sender(ba));
if (_b.getText().contains("leftico")) { 
_free();
 };
return "";
}
/**
 * Dispatches the subs this class exposes to callers by name, `FREE` and `SHOW`, after storing the
 * sender for `Sender` lookups; any other name reports the sub as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "FREE"))
	return _free();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((PanelWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
