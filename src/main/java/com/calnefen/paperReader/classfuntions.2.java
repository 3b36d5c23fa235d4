package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class classfuntions extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.uisource.ui _ui = null;
public b4a.uisource.uxt _uxt = null;
public com.calnefen.paperReader.pub _pub = null;
public com.calnefen.paperReader.b4xpages _b4xpages = null;

public static class _trankscore2{
public boolean IsInitialized;
public String no;
public float score;
public int rank;
public String[] header;
public String[] answer;
public int x;
public String p0;
public String p1;
public String p2;
public String p3;
public void Initialize() {
IsInitialized = true;
no = "";
score = 0f;
rank = 0;
header = new String[0];
answer = new String[0];
x = 0;
p0 = "";
p1 = "";
p2 = "";
p3 = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Resumes as a state machine: it returns True only after a confirm click with the box checked and
 * an accepted phone number, and False after a cancel click. Locals are fields so they keep their
 * values across each wait.
 */
public static class ResumableSub_loginDialogUI_jkmy extends BA.ResumableSub {
public ResumableSub_loginDialogUI_jkmy(com.calnefen.paperReader.classfuntions parent) {
this.parent = parent;
}
com.calnefen.paperReader.classfuntions parent;
b4a.uisource.uidialog _dlgx = null;
anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
String _clicktxt = "";
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
Object _xdlg = null;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_dlgx = new b4a.uisource.uidialog();
_dlgx._initialize(_ba,parent,"dlgx_click");
_dlgx._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._uxt._getactivity_aspanel(_ba).getObject()))),parent.__c.DipToCurrent(999999),(float) (0.8),parent.__c.DipToCurrent(200));
_dlgx._add2_titlebar("登录","","");
_dlgx._add3_clientpanel_bottombar("确定,取消");
_dlgx._showwithcorner();
parent._ui._allvarclear(_ba);
parent._ui._descadd(_ba,"50==25:lbl@,,,;-1:edt@edt,,,;");
parent._ui._descadd(_ba,"45==25:lbl@,,,;-1:checkbox@chk,,我已阅读及隐私政策,;");
parent._ui._panelfill_withdesc(_ba,_dlgx._clientpanel,parent.__c.False);
_dlgx._resizeheight_center();
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
// The name "edt" must match the view name given in the first layout description above, or the
// lookup will not find the edit box.
_edt = (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent._ui._viewfind(_ba,"edt"))));
// The field is prefilled with the stored phone, so a saved user only has to confirm.
_edt.setText(BA.ObjectToCharSequence(parent._pub._uid(_ba)._get_phone_jkmy()));
_edt.setHint("需要输入手机号作为用户名");
// 3 = phone number input
_edt.setInputType((int) (3));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// The name "chk" must match the checkbox name in the second layout description.
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(parent._ui._viewfind(_ba,"chk"))));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(parent.__c.Colors.Gray);
_cs.Size((int) (12));
_cs.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_NORMAL"));
_cs.Color(parent.__c.Colors.Magenta);
_cs.Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("我已阅读"));
_cs.Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(parent._linktext_event("用户协议","more1").getObject()));
_cs.Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("及"));
_cs.Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(parent._linktext_event("隐私政策","more2").getObject()));
// Closes the open color, size and alignment spans before the builder is used as the checkbox text.
_cs.PopAll();
// Without this the two link spans ("more1", "more2") would not react to taps inside the checkbox
// label.
_cs.EnableClickEvents(_chk.getObject());
_chk.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Any code that reads these two objects must use the same key strings.
parent._ui._pubobjectset(_ba,"logindlg",_dlgx);
parent._ui._pubobjectset(_ba,"loginedt",(Object)(_edt.getObject()));
_clicktxt = "";
// wait for a button of the dialog to be clicked
parent.__c.WaitFor("dlgx_click", _ba, this, null);
this.state = 28;
return;
case 28:
this.state = 1;
// The event gives the clicked button and the dialog. Only the button caption decides the next
// step.
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_xdlg = result[1];
;
_clicktxt = _b.getText();
if (true) break;

case 1:
// loop until the dialog is confirmed with valid input or cancelled
this.state = 20;
while (parent.__c.True) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 16;
// Captions are compared literally, so they must match the button texts passed to
// _add3_clientpanel_bottombar.
if (_clicktxt.equals("确定")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// If the box is unchecked, a toast is shown and the routine waits for a new click. It then re-runs
// every check from state 1 using the new caption.
if (_chk.getChecked()==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._uxt._toastshow(_ba,parent._b4xpages._getnativeparent(_ba,parent._b4xpages._mainpage(_ba)),"您尚未勾选同意用户协议及隐私政策",(int) (1500));
parent.__c.WaitFor("dlgx_click", _ba, this, null);
this.state = 29;
return;
case 29:
this.state = 10;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_xdlg = result[1];
;
_clicktxt = _b.getText();
this.state = 1;
if (true) break;

case 10:
this.state = 15;
// a valid phone number has 11 digits and does not start with 9
if (_edt.getText().trim().length()!=11 || _edt.getText().trim().startsWith("9")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("手机帐号不合法"),parent.__c.False);
parent.__c.WaitFor("dlgx_click", _ba, this, null);
this.state = 30;
return;
case 30:
this.state = 15;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_xdlg = result[1];
;
_clicktxt = _b.getText();
this.state = 1;
 if (true) break;

case 14:
this.state = 15;
// The phone is written and saved only here, after both checks pass. It is stored trimmed under the
// key "phone".
parent._pub._uid(_ba)._guserinfo_jkmy.Put((Object)("phone"),(Object)(_edt.getText().trim()));
parent._pub._uid(_ba)._dosave();
parent.__c.LogImpl("711468864","exit",0);
this.state = 20;
if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 19;
if (_clicktxt.equals("取消")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// Cancel also saves the user info but leaves the stored phone unchanged.
parent._pub._uid(_ba)._dosave();
parent.__c.LogImpl("711468870","exit",0);
this.state = 20;
if (true) break;

case 19:
this.state = 1;
;
 if (true) break;

case 20:
this.state = 21;
;
// Both the confirm path and the cancel path reach this point, so the dialog is always freed before
// a value is returned.
_dlgx._free();
if (true) break;

case 21:
this.state = 24;
if (_clicktxt.equals("确定")) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};
 if (true) break;

case 24:
this.state = 27;
if (_clicktxt.equals("取消")) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 27:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Holds every local of the resumable export routine as a field so values survive between resumes.
 * The constructor only stores the parent and _papername_classname_jkmy.
 */
public static class ResumableSub_exportPaperRecord_AnalyseFile_jkmy extends BA.ResumableSub {
public ResumableSub_exportPaperRecord_AnalyseFile_jkmy(com.calnefen.paperReader.classfuntions parent,String _papername_classname_jkmy) {
this.parent = parent;
this._papername_classname_jkmy = _papername_classname_jkmy;
}
com.calnefen.paperReader.classfuntions parent;
String _papername_classname_jkmy;
String _curpath_nosplash = "";
anywheresoftware.b4a.objects.collections.List _userfilelist_jkmy = null;
int _i = 0;
String _str = "";
int _result = 0;
com.calnefen.paperReader.classfuntions._trankscore2 _stdanswerinfo = null;
String _answercontent = "";
float _avgscore = 0f;
int _questioncount = 0;
anywheresoftware.b4a.objects.collections.List _userinfolist = null;
com.calnefen.paperReader.classfuntions._trankscore2 _rankscore = null;
String _fname = "";
String _tmp = "";
float _lastscore = 0f;
int _rnkidx = 0;
int _rnknumber = 0;
anywheresoftware.b4a.objects.collections.Map[] _questionidmaplist = null;
int _col = 0;
int _row = 0;
com.calnefen.paperReader.lists_maps_sorttool _analyselist = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
String _line = "";
String _rightanswer = "";
int _rightmancount = 0;
int _errormancount = 0;
anywheresoftware.b4a.objects.collections.List _tmplist = null;
com.calnefen.paperReader.maplistutils._type_ofkeyvalue _xx = null;
String _tmpfname = "";
String _tf = "";
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sheet1 = null;
int _maxcol = 0;
int _colidx = 0;
com.calnefen.paperReader.classfuntions._trankscore2 _rnk = null;
String _isright = "";
int _rowidx = 0;
com.calnefen.paperReader.lists_maps_sorttool._tsortobject _item = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sheet2 = null;
int _colcount = 0;
String _userno = "";
String _userclass = "";
String _username = "";
String _userscore = "";
String _userrank = "";
int _persionerrorcount = 0;
int _j = 0;
String _qno = "";
String _persionerrorinfo = "";
anywheresoftware.b4a.objects.collections.Map _nomap = null;
String _curclass = "";
anywheresoftware.b4a.objects.collections.Map _curclassmap = null;
Object _k = null;
String _s = "";
int _totalnamecount = 0;
com.calnefen.paperReader.classfuntions._trankscore2 _r = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sheet3 = null;
int _rx = 0;
String _key = "";
String _value = "";
String[] _arr = null;
anywheresoftware.b4a.BA.IterableList group326;
anywheresoftware.b4a.BA.IterableList group331;
anywheresoftware.b4a.BA.IterableList group346;
int groupLen326;
int groupLen331;
int groupLen346;
int index326;
int index331;
int index346;
int limit101;
int limit103;
int limit110;
int limit164;
int limit170;
int limit186;
int limit192;
int limit196;
int limit199;
int limit205;
int limit225;
int limit242;
int limit257;
int limit273;
int limit287;
int limit311;
int limit338;
int limit354;
int limit46;
int limit8;
int limit83;
int limit97;
int step101;
int step103;
int step110;
int step164;
int step170;
int step186;
int step192;
int step196;
int step199;
int step205;
int step225;
int step242;
int step257;
int step273;
int step287;
int step311;
int step338;
int step354;
int step46;
int step8;
int step83;
int step97;
}
}
