package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static class _tcardinfo_jkmy {
        public boolean IsInitialized;
        public String cardCfgNoExtFName_jkmy;
        public int testNoCount_jkmy;
        public int questionCount_jkmy;
        public anywheresoftware.b4a.objects.collections.List noList_jkmy;
        public String content_jkmy;
        public void Initialize() {
            IsInitialized = true;
            cardCfgNoExtFName_jkmy = "";
            testNoCount_jkmy = 0;
            questionCount_jkmy = 0;
            noList_jkmy = new anywheresoftware.b4a.objects.collections.List();
            content_jkmy = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    public static class _tsavedata {
        public boolean IsInitialized;
        public long tick;
        public String isSequenceMode_or_TestNoMode;
        public String curPaperRecordDirName;
        public String curPaperRecordPath;
        public String stdAnswerRow;
        public String noRow;
        public String testNo;
        public String className;
        public String subscoreInfo;
        public String noAnswerRow;
        public String stuname;
        public String totalScore;
        public int questionCount;
        public String userAnswerRowTail;
        public void Initialize() {
            IsInitialized = true;
            tick = 0L;
            isSequenceMode_or_TestNoMode = "";
            curPaperRecordDirName = "";
            curPaperRecordPath = "";
            stdAnswerRow = "";
            noRow = "";
            testNo = "";
            className = "";
            subscoreInfo = "";
            noAnswerRow = "";
            stuname = "";
            totalScore = "";
            questionCount = 0;
            userAnswerRowTail = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    public static class _tscorecompare {
        public boolean IsInitialized;
        public String stuno;
        public float score;
        public anywheresoftware.b4a.objects.collections.List answerlist;
        public void Initialize() {
            IsInitialized = true;
            stuno = "";
            score = 0.0F;
            answerlist = new anywheresoftware.b4a.objects.collections.List();
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    public static class _tmyscoreinfo {
        public boolean IsInitialized;
        public String qSequenceId;
        public String qno;
        public String stdAnswer;
        public String userAnswer;
        public String score;
        public String equalState;
        public void Initialize() {
            IsInitialized = true;
            qSequenceId = "";
            qno = "";
            stdAnswer = "";
            userAnswer = "";
            score = "";
            equalState = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public String _historyfilename_jkmy = "";
public boolean _isfirstreadanalyse = false;
public String _papername_jkmy = "";
public String _card_configfilename_noext_jkmy = "";
public anywheresoftware.b4a.objects.LabelWrapper _hintlbl_jkmy = null;
public anywheresoftware.b4a.objects.collections.List _nolst_jkmy = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _pausebtn_jkmy = null;
public anywheresoftware.b4a.objects.ButtonWrapper _thickbtn_jkmy = null;
public anywheresoftware.b4a.objects.collections.Map _scanedscorelist_jkmy = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnskill = null;
public int _stepdelaysecond = 0;
public boolean _nothint_whendataduplicated = false;
public com.calnefen.paperReader.fn _fn = null;
public com.calnefen.paperReader.jstr _jstr = null;
public com.calnefen.paperReader.myfunctions _myfunctions = null;
public com.calnefen.paperReader.pub _pub = null;
/**
 * Asynchronous body of alertHint, written as a state machine. Each case is one step, and state
 * names the next step. A WaitFor returns from resume, and the next call re-enters at the saved
 * state with the awaited value in result[0].
 */
public static class ResumableSub_alertHint extends BA.ResumableSub {
public ResumableSub_alertHint(com.calnefen.paperReader.sjfxform parent) {
this.parent = parent;
}
com.calnefen.paperReader.sjfxform parent;
anywheresoftware.b4a.objects.drawable.ColorDrawable bgDrawable = null;
String _cfgcontent_jkmy = "";
/**
 * Shared by the 1-to-200 loop and the range loop. Only one of them runs on a given pass, so they
 * never overwrite each other.
 */
int index = 0;
int _sid_jkmy = 0;
String[] _arr_jkmy = null;
String[] rangeParts = null;
int _fromnum_jkmy = 0;
int _endnum_jkmy = 0;
int subIndex = 0;
int step1;
int limit1;
int step2;
int limit2;
int step3;
int limit3;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper rs = null;
Object rsResult = null;
String _cardimgfile_jkmy = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Reset the reading state before the card is configured, so a previous session's pause, delay and
// thick-read settings do not carry over.
parent._isfirstreadanalyse = anywheresoftware.b4a.keywords.Common.True;
parent._stepdelaysecond = (int) (2);
parent._pausebtn_jkmy.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent._pausebtn_jkmy.setTextOff(BA.ObjectToCharSequence("\u8fde\u7eed*/\u5355\u5361"));
parent._pausebtn_jkmy.setTextOn(BA.ObjectToCharSequence("\u8fde\u7eed/\u5355\u5361*"));
parent._hintlbl_jkmy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
parent._judgethickread(parent._thickbtn_jkmy);
 if (true) break;

case 1:
//if
this.state = 4;
// The name map is only replaced when the file exists. Otherwise the existing _nonamelist_jkmy is
// kept, and it must already be initialized because its size is read below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._projectdir_jkmy,"nonamelist.map")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._pub._nonamelist_jkmy = anywheresoftware.b4a.keywords.Common.File.ReadMap(parent._pub._projectdir_jkmy,"nonamelist.map");
 if (true) break;

case 4:
//C
this.state = 5;
parent._btnskill.setText(BA.ObjectToCharSequence("\u8bbe\u7f6e\u540d\u5355:"+BA.NumberToString(parent._pub._nonamelist_jkmy.getSize())));
parent._hintlbl_jkmy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
bgDrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
bgDrawable.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._historyfilename_jkmy = parent._papername_jkmy+"\u9605\u5377\u5206\u6790.txt";
_cfgcontent_jkmy = parent._pub._loadcardtxt(ba,parent._card_configfilename_noext_jkmy+".txt");
// Carriage returns and line feeds are removed so the whole config becomes one line before it is
// split on "<!>" and searched for "nolist".
_cfgcontent_jkmy = _cfgcontent_jkmy.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
_cfgcontent_jkmy = _cfgcontent_jkmy.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"");
_cfgcontent_jkmy = "$"+_cfgcontent_jkmy;
_cfgcontent_jkmy = parent._jstr._getcol_jkmy(ba,_cfgcontent_jkmy,"<!>",(int) (1));
_cfgcontent_jkmy = parent._jstr._getvaluefromlist_jkmy(ba,_cfgcontent_jkmy,"nolist",";","~","");
if (true) break;

case 5:
//if
// No "nolist" value: numbers 1 to 200; otherwise the listed "from-to" ranges separated by commas
this.state = 22;
if (_cfgcontent_jkmy.trim().equals("")) { 
this.state = 7;
}else {
this.state = 13;
}if (true) break;

case 7:
//C
this.state = 8;
if (true) break;

case 8:
//for
this.state = 11;
step1 = 1;
limit1 = (int) (200);
index = (int) (1);
this.state = 27;
if (true) break;

case 10:
//C
this.state = 28;
// Numbers are appended, not replaced, so _nolst_jkmy must be initialized and hold no earlier
// numbers before this sub runs.
parent._nolst_jkmy.Add((Object)(index));
 if (true) break;

case 11:
//C
this.state = 22;
 if (true) break;

case 13:
//C
this.state = 14;
_sid_jkmy = (int) (0);
_arr_jkmy = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cfgcontent_jkmy);
if (true) break;

case 14:
//for
this.state = 21;
step2 = 1;
limit2 = _arr_jkmy.length-1;
index = (int) (0);
this.state = 29;
if (true) break;

case 16:
//C
this.state = 17;
// Every comma-separated entry must have the form "from-to". An entry without "-" fails on
// rangeParts[1], and a non-numeric part throws NumberFormatException.
rangeParts = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_arr_jkmy[index]);
// Parsing goes through double and then truncates, so "3.9" becomes 3. For example, "1-3,10-12"
// adds 1, 2, 3, 10, 11 and 12. An entry whose from value is greater than its to value adds
// nothing.
_fromnum_jkmy = (int) (Double.parseDouble(rangeParts[(int) (0)].trim()));
_endnum_jkmy = (int) (Double.parseDouble(rangeParts[(int) (1)].trim()));
if (true) break;

case 17:
//for
this.state = 20;
step3 = 1;
limit3 = _endnum_jkmy;
subIndex = _fromnum_jkmy;
this.state = 31;
if (true) break;

case 19:
//C
this.state = 32;
_sid_jkmy = (int) (_sid_jkmy+1);
parent._nolst_jkmy.Add((Object)(subIndex));
 if (true) break;

case 20:
//C
this.state = 30;
 if (true) break;

case 21:
//C
this.state = 22;
 if (true) break;

case 22:
//C
this.state = 23;
parent._hintlbl_jkmy.setText(BA.ObjectToCharSequence(parent._papername_jkmy+":"+parent._card_configfilename_noext_jkmy));
parent._hintlbl_jkmy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
parent._myfunctions._setborder(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._hintlbl_jkmy.getObject()))));
// The scanned-score map is emptied before settings are applied, so scores from an earlier card are
// not compared against this one.
parent._scanedscorelist_jkmy.Initialize();
parent._nothint_whendataduplicated = anywheresoftware.b4a.keywords.Common.False;
rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
rs = parent._dosetting(anywheresoftware.b4a.keywords.Common.True);
// Suspends until _dosetting raises "complete", then resumes at case 33. The card image name is
// only built after the settings have finished.
parent.__c.WaitFor("complete", ba, this, rs);
this.state = 33;
return;
case 33:
//C
this.state = 23;
rsResult = result[0];
_cardimgfile_jkmy = parent._card_configfilename_noext_jkmy+".png";
 if (true) break;

case 23:
//if
this.state = 26;
// Without the card image the sub shows a message and stops here, so _checkpapercared_isright is
// never reached.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._carddir,_cardimgfile_jkmy))==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
parent._fn._msg(ba,"\u7b54\u9898\u5361\u4e0d\u5b58\u57283!");
if (true) return ;
 if (true) break;

case 26:
//C
this.state = -1;
// Runs only when the card image exists. Its "complete" result is stored in rsResult, and then the
// sub ends.
rs = parent._checkpapercared_isright(parent._pub._carddir,_cardimgfile_jkmy);
parent.__c.WaitFor("complete", ba, this, rs);
this.state = 34;
return;

case 27:
//C
this.state = 11;
// Generic loop test that works for either step sign. The step is always 1 here, so the loop counts
// up to the limit inclusively.
if ((step1 > 0 && index <= limit1) || (step1 < 0 && index >= limit1)) {
this.state = 10;
}if (true) break;

case 28:
//C
this.state = 27;
index = ((int)(0 + index + step1));
 if (true) break;

case 29:
//C
this.state = 21;
if ((step2 > 0 && index <= limit2) || (step2 < 0 && index >= limit2)) {
this.state = 16;
}if (true) break;

case 30:
//C
this.state = 29;
index = ((int)(0 + index + step2));
 if (true) break;

case 31:
//C
this.state = 20;
if ((step3 > 0 && subIndex <= limit3) || (step3 < 0 && subIndex >= limit3)) {
this.state = 19;
}if (true) break;

case 32:
//C
this.state = 31;
subIndex = ((int)(0 + subIndex + step3));
 if (true) break;

case 34:
//C
this.state = -1;
rsResult = result[0];
if (true) return ;
}
}
}
}
}
