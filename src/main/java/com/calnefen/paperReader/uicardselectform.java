/*
 * Runs a card-selection dialog: it lists stored card files, previews the chosen one and reacts to
 * the dialog's buttons. _show lays the form over a caller's panel and fills the list through
 * _updatecardlist, which later calls also use to rebuild it. Picking a radio button
 * (_rb_checkedchange) stores the selection in _curcheckboxtext_jkmy and in the shared uf page
 * store. The button handler then reads that selection to delete, copy, print or share card files
 * in pub._carddir, or it opens web pages for building and importing cards. _free takes the whole
 * dialog off the screen.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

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
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import ice.zxing.b4aZXingLib;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One instance backs one open dialog; the BA object and the sub table route events by name to the
 * _xxx methods below.
 */
public class uicardselectform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
   /**
    * Static, so the sub table is loaded only by the first instance and every later instance reuses
    * it.
    */
   private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _form_jkmy = null;
public ScrollViewWrapper _lst_jkmy = null;
public ImageViewWrapper _img_jkmy = null;
/**
 * Holds card names (no extension) that have both a .txt and a .png file; its insertion order sets
 * the order of the radio rows.
 */
public Map _cardmap_jkmy = null;
public boolean _isshowdemobmp_jkmy = false;
public String _curdefine_jkmy = "";
public b4aZXingLib _zxing_jkmy = null;
/**
 * Text of the checked radio button, or empty when nothing is selected; delete, confirm and print
 * refuse to act while it is empty.
 */
public String _curcheckboxtext_jkmy = "";
/**
 * Every .txt file name in the card folder, rebuilt on each list refresh; it can include cards that
 * are not shown because their .png is absent.
 */
public List _cardlst_jkmy = null;
public boolean _makenewcardsuccess_jkmy = false;
public String _importcardpart1_jkmy = "";
public String _importcardpart2_jkmy = "";
public String _importcardpart3_jkmy = "";
public ButtonWrapper _menubtn_jkmy = null;
/**
 * Full-screen gray panel that holds the form; removing it in _free removes the whole dialog.
 */
public PanelWrapper _maskpnl = null;
/**
 * Project that the confirm button attaches the chosen card to; its value becomes the prefix of the
 * copied card name and the .answer file name.
 */
public String _newprojectname_jkmy = "";
public int _cardcount_jkmy = 0;
public LabelWrapper _cardcountlbl_jkmy = null;
public adbannerpanel _adbanner1 = null;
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
 * Creates the BA object once per instance, then runs _class_globals so that every view and
 * collection field exists before _show uses it.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.uicardselectform");
// Only the first instance pays for reflection over the class; later ones get the cached table
// through the static field.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode _class_globals is called directly by reflection; otherwise it is raised as an
// event through the same BA.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.calnefen.paperReader.uicardselectform.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
	/**
	 * Resets all fields to fresh, uninitialized wrappers and empty values; the views are only
	 * created later by _show and the layout helper.
	 */
	public String _class_globals() throws Exception{
_form_jkmy = new anywheresoftware.b4a.objects.PanelWrapper();
_lst_jkmy = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_img_jkmy = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cardmap_jkmy = new anywheresoftware.b4a.objects.collections.Map();
_isshowdemobmp_jkmy = false;
_curdefine_jkmy = "";
_zxing_jkmy = new ice.zxing.b4aZXingLib();
_curcheckboxtext_jkmy = "";
_cardlst_jkmy = new anywheresoftware.b4a.objects.collections.List();
_makenewcardsuccess_jkmy = false;
_importcardpart1_jkmy = "";
_importcardpart2_jkmy = "";
_importcardpart3_jkmy = "";
_menubtn_jkmy = new anywheresoftware.b4a.objects.ButtonWrapper();
_maskpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_newprojectname_jkmy = "";
_cardcount_jkmy = 0;
_cardcountlbl_jkmy = new anywheresoftware.b4a.objects.LabelWrapper();
_adbanner1 = new adbannerpanel();
return "";
}
/**
 * Button events can wait on other work, so the handler runs as a resumable object that pauses and
 * continues instead of blocking.
 */
public void  _btn_click() throws Exception{
ResumableSub_btn_click rsub = new ResumableSub_btn_click(this);
rsub.resume(ba, null);
}
/**
 * Local variables live as fields here so that their values survive each pause between resume
 * calls.
 */
public static class ResumableSub_btn_click extends BA.ResumableSub {
public ResumableSub_btn_click(uicardselectform parent) {
this.parent = parent;
}
uicardselectform parent;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
uibrowser _br = null;
anywheresoftware.b4a.objects.collections.List _flist = null;
int _i = 0;
String _fname = "";
String _s = "";
int _rr = 0;
anywheresoftware.b4a.objects.collections.List _dellst = null;
Common.ResumableSubWrapper _su = null;
Object _rst = null;
Common.ResumableSubWrapper _rs = null;
boolean _beendisabled = false;
distributeserver _distributeserver = null;
boolean _issuccess = false;
String _url = "";
String _newname = "";
int _questioncount = 0;
anywheresoftware.b4a.objects.collections.List _tmpanswerlist = null;
String _fnamejkmy = "";
String _fpathname = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;
/**
 * Step and limit of the two for loops, kept as fields because a loop's state must survive across
 * resume calls.
 */
int step17;
int limit17;
int step39;
int limit39;

// The button's text decides which action runs.
@Override
public void resume(BA ba, Object[] result) throws Exception{


        // Each case sets the next state and then breaks out of the switch, and the loop runs that
        // state. A wait sets the resume state and returns; the next resume call enters at that
        // state, with the waited result in result[0].
        while (true) {
            switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is only valid at the start of the event, so the button is captured before any wait
// happens.
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (true) break;

case 1:
//if
this.state = 4;
// The caption checks from here on are not exclusive: each one is tested in turn, so a caption
// containing more than one keyword runs more than one branch.
if (_btn.getText().contains("导入答题卡二维码")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_br = new uibrowser();
_br._initialize(ba);
// The import page URL is the server base path plus the action, the app version number and the
// version name as query parameters.
_br._show("导入答题卡二维码",pub._serverurlpath_os232_splash_jkmy(ba)+"/paperDesign/index.php?action"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61)))+"import&version"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61)))+BA.NumberToString(pub._gversion_jkmy)+"&versionname"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61)))+pub._gversionname_jkmy);
 if (true) break;

case 4:
//if
this.state = 23;
// The build-card branch first shows the sample images and waits for them to close, then waits for
// an account check, and only then opens the web designer.
if (_btn.getText().contains("自建题卡")) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_su = new Common.ResumableSubWrapper();
// The image browser is shown on the mask panel; the handler pauses until it raises complete, and
// that result is not used afterwards.
_su = pub._classfuncs(ba)._showimagebrowser(parent._maskpnl,"createCard@.jpg",(int) (0),(int) (3),"答题卡制作示例","下一步");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _su);
this.state = 95;
return;
case 95:
//C
this.state = 7;
_rst = result[0];
;
_rs = new Common.ResumableSubWrapper();
// The wait result is read back as a Boolean in state 96; a true value ends the handler without
// opening the designer.
_rs = pub._uid(ba)._hintvip_beendisabled(pub._loginresult_jkmy);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _rs);
this.state = 96;
return;
case 96:
//C
this.state = 7;
_beendisabled = (Boolean) result[0];
;
if (true) break;

case 7:
//if
this.state = 12;
if (_beendisabled) { 
this.state = 9;
;}if (true) break;

case 9:
//C
this.state = 12;
if (true) return ;
if (true) break;

case 12:
//C
this.state = 13;
;
if (true) break;

case 13:
//if
this.state = 22;
// With no server domain known yet, a server lookup runs first and the handler waits for its
// getServer_Event.
if ((pub._serverdomain_jkmy).equals("")) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
_distributeserver = new distributeserver();
// This form is passed as the event target, so the lookup reports back to the _getserver_event stub
// and the pending wait resumes.
_distributeserver._initialize(ba,parent,"getServer_Event");
_distributeserver._trygetdistributeserver(anywheresoftware.b4a.keywords.Common.True,"searching Server...");
anywheresoftware.b4a.keywords.Common.WaitFor("getserver_event", ba, this, null);
this.state = 97;
return;
case 97:
//C
this.state = 16;
_issuccess = (Boolean) result[0];
;
if (true) break;

case 16:
//if
this.state = 21;
// A failed lookup ends the handler quietly; only a successful one goes on to build the URL.
if (anywheresoftware.b4a.keywords.Common.Not(_issuccess)) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
if (true) return ;
if (true) break;

case 21:
//C
this.state = 22;
;
anywheresoftware.b4a.keywords.Common.LogImpl("7103481375","after wait for",0);
if (true) break;

case 22:
//C
this.state = 23;
;
fn._showlong(ba,"有时页面出来有点慢，别急...");
// Percent is escaped first so that the escapes added for the other characters are not escaped
// again; a project named "A&B 1" becomes "A%26B%201".
_url = pub._serverurlpath_os232_splash_jkmy(ba)+"/paperDesign/index.php?projectname="+pub._getcurprojectname(ba).replace("%","%25").replace("&","%26").replace("#","%23").replace("+","%2B").replace(" ","%20")+"&action"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61)))+"new&version"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61)))+BA.NumberToString(pub._gversion_jkmy)+"&versionname"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61)))+pub._gversionname_jkmy;
b4xpages._showpage(ba,"browser");
b4xpages._mainpage(ba)._browser._showui("自定义答题卡");
b4xpages._mainpage(ba)._browser._loadurl(_url);
if (true) break;

case 23:
//if
this.state = 48;
// Delete branch: it refuses while no card is selected or while any .answer file contains the card
// name, and it deletes only after the user confirms.
if ((_btn.getText()).equals("删除题卡")) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
if (true) break;

case 26:
//if
this.state = 29;
if ((parent._curcheckboxtext_jkmy).equals("")) { 
this.state = 28;
}if (true) break;

case 28:
//C
this.state = 29;
fn._msg(ba,"请先选择一个答题卡");
if (true) return ;
if (true) break;

case 29:
//C
this.state = 30;
;
_flist = new anywheresoftware.b4a.objects.collections.List();
// Each .answer file is read as text, so a card counts as in use when its name appears anywhere in
// an exam's saved data.
_flist = pub._getfilelist_jkmy(ba,pub._carddir,".answer");
if (true) break;

case 30:
//for
this.state = 37;
this.step17 = 1;
// With an empty file list the limit is -1, so the test in state 98 fails at once and control goes
// straight to the confirm dialog.
this.limit17 = (int) (_flist.getSize()-1);
_i = (int) (0) ;
this.state = 98;
if (true) break;

case 98:
//C
this.state = 37;
// State 98 is the loop test and state 99 the increment; leaving the loop goes to state 37.
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 32;
if (true) break;

case 99:
//C
this.state = 98;
_i = ((int)(0 + _i + step17)) ;
if (true) break;

case 32:
//C
this.state = 33;
_fname = BA.ObjectToString(_flist.Get(_i));
_s = anywheresoftware.b4a.keywords.Common.File.ReadString(pub._carddir,_fname);
if (true) break;

case 33:
//if
this.state = 36;
// This is a plain substring test, so a card whose name is part of a longer name used in an exam is
// also blocked.
if (_s.contains(parent._curcheckboxtext_jkmy)) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 36;
// the card is still used by an exam
fn._msg(ba,"不能删除该题卡，该题卡在考试["+_fname.replace(".answer","")+"]中已被使用!");
if (true) return ;
if (true) break;

case 36:
//C
this.state = 99;
;
 if (true) break;

case 37:
//C
this.state = 38;
;
// Msgbox2 shows a modal dialog and returns the button pressed; anything but the positive button
// ends the handler.
_rr = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("确定要删除 ["+parent._curcheckboxtext_jkmy+"] 吗?"),BA.ObjectToCharSequence("提示"),"确定","取消","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (true) break;

case 38:
//if
this.state = 43;
if (_rr!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 40;
}if (true) break;

case 40:
//C
this.state = 43;
if (true) return ;
if (true) break;

case 43:
//C
this.state = 44;
;
_dellst = new anywheresoftware.b4a.objects.collections.List();
_dellst.Initialize();
// The Initialize above is replaced at once by the helper's list, so the files removed are exactly
// those the helper returns for the card name.
_dellst = pub._getfilelist_jkmy(ba,pub._carddir,parent._curcheckboxtext_jkmy);
if (true) break;

case 44:
//for
this.state = 47;
this.step39 = 1;
this.limit39 = (int) (_dellst.getSize()-1);
_i = (int) (0) ;
this.state = 100;
if (true) break;

case 100:
//C
this.state = 47;
if ((step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39)) this.state = 46;
if (true) break;

case 101:
//C
this.state = 100;
_i = ((int)(0 + _i + step39)) ;
if (true) break;

case 46:
//C
this.state = 101;
// Each listed file is deleted from the card folder one by one, inside the loop of states 100, 101
// and 46.
anywheresoftware.b4a.keywords.Common.File.Delete(pub._carddir,BA.ObjectToString(_dellst.Get(_i)));
 if (true) break;

case 47:
//C
this.state = 48;
;
// After deletion the preview and the selection are cleared before the list is rebuilt, so no later
// action can use the removed card.
parent._img_jkmy.setBackground((android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
parent._curcheckboxtext_jkmy = "";
parent._updatecardlist("");
if (true) break;

case 48:
//if
this.state = 51;
// Unlike single delete, this branch does not check for a selected card; it scans the whole folder.
if (_btn.getText().contains("删除所有未使用的答题卡")) { 
this.state = 50;
}if (true) break;

case 50:
//C
this.state = 51;
parent._delallinvalidcard();
if (true) break;

case 51:
//if
this.state = 74;
// Confirm branch: it copies the chosen card under the project's name, writes a blank answer file
// for the project and closes the dialog.
if (_btn.getText().contains("确定")) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
if (true) break;

case 54:
//if
this.state = 57;
if ((parent._curcheckboxtext_jkmy).equals("")) { 
this.state = 56;
}if (true) break;

case 56:
//C
this.state = 57;
fn._msg(ba,"请先选择一个答题卡");
if (true) return ;
if (true) break;

case 57:
//C
this.state = 58;
;
// The copy keeps the part of the card name after the comma and puts the project name in front of
// it, so the question count stays inside the new name.
_newname = parent._newprojectname_jkmy+","+jstr._getafter_jkmy(ba,parent._curcheckboxtext_jkmy,",");
// Both files are copied before anything is deleted, so a card marked as just created or imported
// is in effect renamed.
anywheresoftware.b4a.keywords.Common.File.Copy(pub._carddir,parent._curcheckboxtext_jkmy+".txt",pub._carddir,_newname+".txt");
anywheresoftware.b4a.keywords.Common.File.Copy(pub._carddir,parent._curcheckboxtext_jkmy+".png",pub._carddir,_newname+".png");
if (true) break;

case 58:
//if
this.state = 73;
// Only cards whose name holds the just-created-or-imported marker lose their original files; other
// cards keep them and stay selectable for other projects.
if (parent._curcheckboxtext_jkmy.contains("刚刚新建或导入的")) { 
this.state = 60;
}if (true) break;

case 60:
//C
this.state = 61;
if (true) break;

case 61:
//if
this.state = 66;
// The existence checks use the trimmed name, matching how the files were named when the radio text
// was stored.
if (anywheresoftware.b4a.keywords.Common.File.Exists(pub._carddir,parent._curcheckboxtext_jkmy.trim()+".txt")) { 
this.state = 63;
}if (true) break;

case 63:
//C
this.state = 66;
anywheresoftware.b4a.keywords.Common.File.Delete(pub._carddir,parent._curcheckboxtext_jkmy.trim()+".txt");
if (true) break;

case 66:
//C
this.state = 67;
;
if (true) break;

case 67:
//if
this.state = 72;
if (anywheresoftware.b4a.keywords.Common.File.Exists(pub._carddir,parent._curcheckboxtext_jkmy.trim()+".png")) { 
this.state = 69;
}if (true) break;

case 69:
//C
this.state = 72;
anywheresoftware.b4a.keywords.Common.File.Delete(pub._carddir,parent._curcheckboxtext_jkmy.trim()+".png");
if (true) break;

case 72:
//C
this.state = 73;
;
if (true) break;

case 73:
//C
this.state = 74;
;
// The count is parsed from the new name; text between "," and "_" that is not a number throws
// NumberFormatException and stops the handler here.
_questioncount = (int)(Double.parseDouble(jstr._getbetween_jkmy(ba,_newname,",","_")));
_tmpanswerlist = new anywheresoftware.b4a.objects.collections.List();
_tmpanswerlist.Initialize();
// The blank list gets one entry set per question and is written as <project>.answer, overwriting
// any earlier answers of that project.
funcs_answerlist._initblankanswerlist(ba,_tmpanswerlist,_newname,_questioncount);
anywheresoftware.b4a.keywords.Common.File.WriteList(pub._carddir,parent._newprojectname_jkmy+".answer",_tmpanswerlist);
// The dialog is removed before the project page is refreshed, so the refreshed list is what the
// user sees next.
parent._free();
b4xpages._mainpage(ba)._readprojectpage._refreshanswerprojectlist(parent._newprojectname_jkmy);
if (true) break;

case 74:
//if
this.state = 77;
// Cancel and back captions simply close the dialog without changing any file.
if (_btn.getText().contains("取消")||_btn.getText().contains("返回")) { 
this.state = 76;
}if (true) break;

case 76:
//C
this.state = 77;
parent._free();
if (true) break;

case 77:
//if
this.state = 91;
// Print branch: it resolves the chosen card's image and hands it to another app through a share
// intent.
if (_btn.getText().contains("打印")) { 
this.state = 79;
}if (true) break;

case 79:
//C
this.state = 80;
if (true) break;

case 80:
//if
this.state = 83;
if ((parent._curcheckboxtext_jkmy).equals("")) { 
this.state = 82;
}if (true) break;

case 82:
//C
this.state = 83;
fn._msg(ba,"请先选择一个答题卡");
if (true) return ;
if (true) break;

case 83:
//C
this.state = 84;
;
// The file name comes from the page store, where _rb_checkedchange saved the trimmed radio text.
_fnamejkmy = BA.ObjectToString(uf._pageget(ba,"card_ConfigFileName_NoExtName"))+".png";
if (true) break;

case 84:
//if
this.state = 87;
// A card image shipped with the app is copied into the card folder first, so the share always
// reads from the same folder.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(pub._carddir,_fnamejkmy)) && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fnamejkmy)) { 
this.state = 86;
}if (true) break;

case 86:
//C
this.state = 87;
// fall back to the copy shipped in the assets
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fnamejkmy,pub._carddir,_fnamejkmy);
if (true) break;

case 87:
//if
this.state = 90;
// When neither the folder nor the assets hold the image, a message is shown and the handler ends.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(pub._carddir,_fnamejkmy))) { 
this.state = 89;
}if (true) break;

case 89:
//C
this.state = 90;
fn._msg(ba,"未找到答题卡");
if (true) return ;
if (true) break;

case 90:
//C
this.state = 91;
;
_fpathname = pub._carddir+"/"+_fnamejkmy;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The intent shares the PNG through the app's file provider as an image type; StartActivity then
// passes it to the system.
_in = pub._classfuncs(ba)._getintent_of_sharefile(starter._provider,pub._carddir,_fnamejkmy,"发送到我的电脑(QQ)","image/*");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
if (true) break;

case 91:
//if
this.state = 94;
// The help branch shows the same sample images but does not wait for them, so the handler finishes
// at once.
if (_btn.getText().contains("操作说明")) { 
this.state = 93;
}if (true) break;

case 93:
//C
this.state = 94;
pub._classfuncs(ba)._showimagebrowser(parent._maskpnl,"createCard@.jpg",(int) (0),(int) (3),"答题卡制作示例","关闭");
if (true) break;

case 94:
//C
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Closing from the title bar behaves like cancel: the dialog is removed and no file is changed.
 */
public String  _closebtn_click() throws Exception{
_free();
return "";
}
/**
 * Returns a content URI for file _f in folder _p through the AndroidX FileProvider, using the
 * package name plus ".provider" as authority; that authority must be declared in the app manifest
 * or getUriForFile throws.
 */
public Object  _createfileprovideruri(String _p,String _f) throws Exception{
anywheresoftware.b4j.object.JavaObject _uri = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _file = null;
_uri = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
_uri.InitializeStatic("androidx.core.content.FileProvider");
_file = new anywheresoftware.b4j.object.JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_p),(Object)(_f)});
return _uri.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.B4AApplication.getPackageName()+".provider"),(Object)(_file.getObject())});
}
/**
 * Finds card files that no exam uses and asks about each one in turn before deleting its .txt and
 * .png.
 */
public String  _delallinvalidcard() throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
String _anwsername = "";
String _usedpapercardname = "";
anywheresoftware.b4a.objects.collections.List _carddirallpapercard = null;
String _papercardnamenoext = "";
String _s = "";
_list1 = new anywheresoftware.b4a.objects.collections.List();
// Every .answer file names the card its exam uses; these names are joined into one string for the
// substring tests below.
_list1 = pub._getfilelist_jkmy(ba,pub._carddir,".answer");
_i = (int) (0);
_anwsername = "";
_usedpapercardname = "";
// collect the names of all cards used by an exam
{
final int step5 = 1;
final int limit5 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_anwsername = BA.ObjectToString(_list1.Get(_i));
// The names are joined with nothing between them, so a test can also match across the joint of two
// neighbouring names.
_usedpapercardname = _usedpapercardname+funcs_answerlist._getpapercardnamenoext_fromprojectname(ba,pub._carddir,_anwsername,".answer");
 }
};
_carddirallpapercard = new anywheresoftware.b4a.objects.collections.List();
// Only .txt files count as cards here; a .png with no matching .txt is never offered for deletion.
_carddirallpapercard = pub._getfilelist_jkmy(ba,pub._carddir,".txt");
_papercardnamenoext = "";
{
final int step16 = 1;
final int limit16 = (int) (_carddirallpapercard.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_papercardnamenoext = BA.ObjectToString(_carddirallpapercard.Get(_i));
_papercardnamenoext = _papercardnamenoext.replace(".txt","");
// A card is offered only when its name does not appear in the joined string of used names.
if (anywheresoftware.b4a.keywords.Common.Not(_usedpapercardname.contains(_papercardnamenoext))==anywheresoftware.b4a.keywords.Common.True) { 
_s = "发现未被使用的答题卡:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_s = _s+_papercardnamenoext+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// One modal dialog opens per unused card; cancel keeps that card and the scan goes on to the next
// one.
if (anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE==anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_s+"是否删除？"),BA.ObjectToCharSequence("提 示"),"确定","取消","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(pub._carddir,_papercardnamenoext+".txt");
anywheresoftware.b4a.keywords.Common.File.Delete(pub._carddir,_papercardnamenoext+".png");
 };
 };
 }
};
_updatecardlist("");
return "";
}
/**
 * Tears the dialog down: the child views are removed first, then the mask panel itself leaves its
 * parent, and then the form is unregistered.
 */
public String  _free() throws Exception{
_maskpnl.RemoveAllViews();
_maskpnl.RemoveView();
// Undoes the registration made in _initialize under the same name.
uf._unreg(ba,"uiCardSelectForm");
return "";
}
// target of Wait For (...) Complete
public void  _complete(Object _result) throws Exception {
}
// target of Wait For getServer_Event
public void  _getserver_event(boolean _issuccess) throws Exception {
}
/**
 * The form must be initialized before _show, since _show uses the BA that innerInitialize creates.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Registers this instance with the uf helper under a fixed name; _free removes it again.
uf._reg(ba,"uiCardSelectForm");
return "";
}
/**
 * Saves a downloaded card image: the part of the job name after the first comma becomes the PNG
 * file name in the card folder.
 */
public String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _name = "";
// A failed job is released and ignored; no file is written.
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
_job._release();
if (true) return "";
 };
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// With job name "dl,Card1" the file is Card1.png; with no comma, indexOf gives -1, so the whole
// job name is used.
_name = _job._jobname.substring(_job._jobname.indexOf(",")+1);
// The file is opened with append set to false, so an existing image of the same name is replaced.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(pub._carddir,_name+".png",anywheresoftware.b4a.keywords.Common.False);
// The bitmap is written as PNG at quality 100; the job is released whether it succeeded or failed.
_job._getbitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
 };
_job._release();
return "";
}
public String  _maskpnl_click() throws Exception{
return "";
}
public String  _menubtn_click() throws Exception{
// The call is queued until the current event finishes; it then runs show_menu in main with the
// menu button, which lets the menu be anchored to it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(main.getObject()),"show_menu",(Object)(_menubtn_jkmy));
return "";
}
/**
 * Runs for every radio button change; it saves the chosen card in the form and the page store,
 * then loads its preview.
 */
public String  _rb_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radio = null;
int _questioncount = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_radio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radio = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
// The raw text is kept for delete and confirm, while the page store also gets a trimmed copy for
// building file names.
_curcheckboxtext_jkmy = _radio.getText();
// the question count sits between "," and "_" in the card name
_questioncount = (int)(Double.parseDouble(jstr._getbetween_jkmy(ba,_radio.getText(),",","_")));
uf._pageset(ba,"card_ConfigFileName_NoExtCaption",(Object)(_radio.getText()));
// Caption, trimmed name and question count are stored under separate page keys for other parts of
// the program to read.
uf._pageset(ba,"card_ConfigFileName_NoExtName",(Object)(_radio.getText().trim()));
uf._pageset(ba,"card_ConfigFileName_NoExtQCount",(Object)(_questioncount));
// Both the .png and the .txt must exist; if either is missing a message is shown, the preview is
// left as it was and the selection stays stored.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(pub._carddir,_radio.getText().trim()+".png"))==anywheresoftware.b4a.keywords.Common.True || anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(pub._carddir,_radio.getText().trim()+".txt"))==anywheresoftware.b4a.keywords.Common.True) { 
fn._msg(ba,"本地答题卡不存在5！");
 if (true) return "";
 };
// The image is scaled to the preview's current size with its aspect ratio kept, then centered as
// the background.
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(pub._carddir,_radio.getText().trim()+".png",_img_jkmy.getWidth(),_img_jkmy.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_bd = _img_jkmy.SetBackgroundImageNew((android.graphics.Bitmap)(_bmp.getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return "";
}
/**
 * Builds the dialog over panel _o; _d is a layout fragment that is added inside the form's top
 * block.
 */
public String  _show(anywheresoftware.b4a.objects.PanelWrapper _o,String _d) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
String _layout = "";
anywheresoftware.b4a.objects.PanelWrapper _titlebar = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
anywheresoftware.b4a.objects.PanelWrapper _adpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd_border = null;
// The mask and form panels are initialized only once, so a second _show reuses them instead of
// creating duplicates.
if (anywheresoftware.b4a.keywords.Common.Not(_maskpnl.IsInitialized())) { 
_maskpnl.Initialize(ba,"maskpnl");};
_maskpnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_maskpnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(8)));
// The mask covers all of _o; the form below sits at 5% offset with 90% size, leaving a gray frame
// around it.
_o.AddView((android.view.View)(_maskpnl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
if (anywheresoftware.b4a.keywords.Common.Not(_form_jkmy.IsInitialized())) { 
_form_jkmy.Initialize(ba,"");};
_form_jkmy.setColor(uf._themelightcolor(ba));
_form_jkmy.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(8)));
// Both panels get 8dip elevation, so they are drawn above sibling views with lower elevation.
_maskpnl.AddView((android.view.View)(_form_jkmy.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (172),(int) (199),(int) (242))});
_gd.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (230),(int) (230),(int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_form_jkmy.setBackground(_cd.getObject());
// layout description: the form's rows, the caller's extra rows and the title bar; spaces are stripped
_layout = "top:["+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+"a:50==a:*,pnl@titlebar,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+"b:*==a:*,verscrollview@scv,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+"h:40==a:*,lbl@cardcountlbl,,显示不全请下拉,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+"e:10==a:*,lbl,,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+"c:*==a:*,pnl@main,,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+_d.trim()
+"],"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+"titlebar:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+"["+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+"y:50==x:3,pnl,,;a:50,btn,closeBtn,;z:3,pnl,,;b:*,lbl@titlecaption,,选择题卡或自建题卡;c:50,btn,menuBtn,;"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))
+"]"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
// Every space is removed, including any inside captions passed in _d.
_layout = _layout.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32))),"");
// The helper builds the named views from the description; the lookups below read them from the
// helper and the page store, so they must follow this call.
uf._a2setlayoutwithwithjsonstring(ba,_form_jkmy,_layout);
// The scroll view and the count label must be assigned before _updatecardlist, which draws into
// them.
_lst_jkmy = (anywheresoftware.b4a.objects.ScrollViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(uf._ob_a(ba)._asobj())));
_titlebar = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(uf._pageget(ba,"titlebar"))));
_gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (172),(int) (199),(int) (242))});
_titlebar.setBackground(_gd2.getObject());
uf._pagelbl(ba,"titlecaption").setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
uf._setbuttonbackgroundwithpicture(ba,uf._oy_a(ba)._asbtn(),"ic_action_back.png");
uf._setbuttonbackgroundwithpicture(ba,uf._oy_c(ba)._asbtn(),"ic_action_menu.png");
_menubtn_jkmy = uf._oy_c(ba)._asbtn();
// Kept as a field so that every list refresh can rewrite the card count.
_cardcountlbl_jkmy = uf._pagelbl(ba,"cardcountlbl");
_adpanel = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(uf._pageget(ba,"csformad"))));
// The banner is placed in a panel named csformad, which only exists if the caller's layout
// fragment defines it.
_adbanner1._initialize(ba,_adpanel,"adbanner_102");
uistyle._setbtn_iconandtext_bycs(ba,uf._pagebtn(ba,"newcardbtn"),uf._pagebtn(ba,"newcardbtn").getText(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newexam.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(12),(int) (0),(int) (12),"left");
// An empty argument means no card is moved to the front and none is pre-checked.
_updatecardlist("");
uf._pageset(ba,"card_ConfigFileName_NoExt",(Object)(""));
_img_jkmy.Initialize(ba,"img");
_mainpanel = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(uf._pageget(ba,"main"))));
_mainpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (230),(int) (140)));
// The preview is added only after layout, so it takes the main panel's final width and height.
_mainpanel.AddView((android.view.View)(_img_jkmy.getObject()),(int) (0),(int) (0),_mainpanel.getWidth(),_mainpanel.getHeight());
_img_jkmy.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cd_border = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd_border.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (230),(int) (230),(int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
uf._oe_a(ba)._aslbl().setBackground(_cd_border.getObject());
return "";
}
/**
 * Rebuilds the radio list from the card folder; _d names a card (without extension) that is moved
 * to the front and checked.
 */
public String  _updatecardlist(String _d) throws Exception{
int _checkindex = 0;
int _i = 0;
String _tmpcardcurfilename = "";
int _j = 0;
int _top = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobtn = null;
int _rowheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _linepanel = null;
anywheresoftware.b4a.BA.IterableList _views = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _bottom = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
// The selection is cleared on every rebuild, so after a refresh no action runs until a card is
// picked again.
_curcheckboxtext_jkmy = "";
_lst_jkmy.getPanel().RemoveAllViews();
_cardmap_jkmy.Initialize();
_cardlst_jkmy.Initialize();
_cardlst_jkmy.Clear();
// The Initialize and Clear calls above are replaced by the helper's fresh list of .txt names.
_cardlst_jkmy = pub._getfilelist_jkmy(ba,pub._carddir,".txt");
// Names in the list carry the .txt extension, so the lookup adds it to _d.
_checkindex = _cardlst_jkmy.IndexOf((Object)(_d+".txt"));
// move the requested card to the front
if (_checkindex!=-1) { 
_cardlst_jkmy.RemoveAt(_checkindex);
// The name goes back without its extension; the replace below leaves it unchanged, so it still
// becomes the first map key.
_cardlst_jkmy.InsertAt((int) (0),(Object)(_d));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("7103153680",_d,0);
anywheresoftware.b4a.keywords.Common.LogImpl("7103153681",BA.NumberToString(_checkindex),0);
// only cards that also have a preview image are listed
{
final int step396 = 1;
final int limit396 = (int) (_cardlst_jkmy.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit396 ;_i = _i + step396 ) {
// Each entry drops its .txt extension; the map key is the same text used as the radio caption and
// as the file base name.
_tmpcardcurfilename = BA.ObjectToString(_cardlst_jkmy.Get(_i)).replace(".txt","");
if (anywheresoftware.b4a.keywords.Common.File.Exists(pub._carddir,_tmpcardcurfilename+".png")) { 
_cardmap_jkmy.Put((Object)(_tmpcardcurfilename),(Object)(_tmpcardcurfilename));
 };
 }
};
// Sorting happens after the map is built, so it changes only the list and not the row order on
// screen.
_cardlst_jkmy.Sort(anywheresoftware.b4a.keywords.Common.True);
// The count covers every .txt file, so it can exceed the number of rows when some cards have no
// image.
_cardcount_jkmy = _cardlst_jkmy.getSize();
_cardcountlbl_jkmy.setText(BA.ObjectToCharSequence("共"+BA.NumberToString(_cardlst_jkmy.getSize())+"张题卡，若显示不全请下拉"));
_top = (int) (0);
{
final int step413 = 1;
final int limit413 = (int) (_cardmap_jkmy.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit413 ;_j = _j + step413 ) {
_radiobtn = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_radiobtn.Initialize(ba,"rb");
_radiobtn.setText(BA.ObjectToCharSequence(_cardmap_jkmy.GetKeyAt(_j)));
_radiobtn.setTextSize((float) (14));
// Only an exact match with _d is pre-checked; with an empty _d no row is checked.
if (_radiobtn.getText().equals(_d)) { 
_radiobtn.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(40);
// Each row is a 40dip radio button followed by a 1-pixel gray line; _top moves down by both, so at
// density 1 three cards end at 123.
_lst_jkmy.getPanel().AddView((android.view.View)(_radiobtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),_top,_lst_jkmy.getWidth(),_rowheight);
_top = (int) (_top+_rowheight);
_linepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_linepanel.Initialize(ba,"");
_linepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lst_jkmy.getPanel().AddView((android.view.View)(_linepanel.getObject()),(int) (0),_top,_lst_jkmy.getWidth(),(int) (1));
_top = (int) (_top+1);
 }
};
// panel height = lowest bottom edge of its views
_views = _lst_jkmy.getPanel().GetAllViewsRecursive();
// The inner panel does not grow by itself, so its height is set to the lowest bottom edge found;
// with no cards it becomes 0.
_bottom = (int) (0);
{
final int groupLen = _views.getSize();
for (int index = 0; index < groupLen; index++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(index))));
if (_v.getTop()+_v.getHeight()>_bottom) { 
_bottom = (int) (_v.getTop()+_v.getHeight());
 };
 }
};
// Without this height the scroll view would have nothing to scroll through for rows past its
// visible area.
_lst_jkmy.getPanel().setHeight(_bottom);
// This runs only when the rows do not all fit in the visible area at the current scroll position.
if (_lst_jkmy.getPanel().getHeight()>_lst_jkmy.getHeight()+_lst_jkmy.getScrollPosition()) { 
((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _lst_jkmy.getObject()))).RunMethod("setVerticalScrollBarEnabled",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)});
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _lst_jkmy.getObject()));
_jo.RunMethod("setScrollBarDefaultDelayBeforeFade",new Object[]{(Object)(9999)});
_jo.RunMethod("setVerticalScrollbarPosition",new Object[]{(Object)(2)});
_jo.RunMethod("setVerticalFadingEdgeEnabled",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)});
_jo.RunMethod("setScrollBarFadeDuration",new Object[]{(Object)(9999)});
_jo.RunMethod("setVerticalScrollBarEnabled",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
 };
return "";
}
/**
 * Dispatches calls made by name from other modules; only FREE, JOBDONE and SHOW are reachable this
 * way.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so that code run by these calls sees the right Sender.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "FREE"))
	return _free();
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((httpjob) args[0]);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((anywheresoftware.b4a.objects.PanelWrapper) args[0], (String) args[1]);
// Any other name returns the not-found marker, and the caller then falls back to its own lookup.
return BA.SubDelegator.SubNotFound;
}
}
