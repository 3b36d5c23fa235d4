/*
 * Static helpers that build, reset, read and display an answer list. Entry 0 of the list is a JSON
 * header holding "题卡名" and "题目数", and each later entry is one question line such as
 * "1、答案:{X=0},多选:0,漏选:0,类型:单选_组1". initblankanswerlist creates this layout, and
 * answerlist_clearanswer resets the question lines while keeping the header. The get… methods read
 * the card name or question count back from the header, from a project file's text or from a card
 * name. answerlist_showin_clv renders the list into a swipe list view, and all text slicing is
 * done by the jstr module's helpers.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;

public class funcs_answerlist extends Object{
/**
 * Shared static instance whose module fields are used to reach helper modules such as jstr from
 * these static methods.
 */
private static funcs_answerlist mostCurrent = new funcs_answerlist();
public anywheresoftware.b4a.keywords.Common __c = null;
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
 * The methods here are static, so the module offers no instance object and this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Overwrites every entry from index 1 to the end with the blank answer line, numbered by its
 * index, and keeps the header at index 0. A list of size 0 or 1 gives a limit of -1 or 0, so
 * nothing changes.
 */
public static String  _answerlist_clearanswer(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _inlist) throws Exception{
int _n = 0;
{
final int step2 = 1;
final int limit2 = (int) (_inlist.getSize()-1);
// Starting at 1 leaves the header at index 0 untouched.
_n = (int) (1) ;
for (;_n <= limit2 ;_n = _n + step2 ) {
_inlist.Set(_n,(Object)(BA.NumberToString(_n)+"、答案:{X=0},多选:0,漏选:0,类型:单选_组1"));
 }
};
return "";
}
/**
 * Rebuilds the list view from scratch. Index 0 becomes a header row in 12-point text on white, and
 * every later entry becomes a 14-point row. Each row is a panel sized to its auto-height label,
 * and the row text is also passed as the item value.
 */
public static String  _answerlist_showin_clv(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _inlist,b4a.example.clvSwipe.xcustomlistview_dragswipe _clvshow1) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _hdr = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
anywheresoftware.b4a.objects.LabelWrapper _rowlabel1 = null;
String _txt = "";
String _gtype = "";
String _lasttype = "";
int _lastlabelcolor = 0;
int _a = 0;
// Clearing first stops repeated calls from appending duplicate rows.
_clvshow1._mclv._clear();
_lastlabelcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
anywheresoftware.b4a.keywords.Common.LogImpl("729360130",BA.NumberToString(_inlist.getSize()),0);
{
final int step14 = 1;
final int limit14 = (int) (_inlist.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit14 ;_a = _a + step14 ) {
// The first entry is the header, the others are the answers.
if (_a==0) { 
_txt = BA.ObjectToString(_inlist.Get(_a));
_hdr = new anywheresoftware.b4a.objects.LabelWrapper();
_hdr = _clvshow1._createlabel_withautoheight(_txt,(int) (12),_clvshow1._mclv._sv.getScrollViewContentWidth());
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(_ba,"");
_row.setWidth(_clvshow1._mclv._sv.getScrollViewInnerPanel().getWidth());
_row.setHeight(_hdr.getHeight());
_row.AddView((android.view.View)(_hdr.getObject()),(int) (0),(int) (0),_hdr.getWidth(),_hdr.getHeight());
_row.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_clvshow1._mclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_row.getObject()))),_txt);
 }else {
// Inserting a line break before "漏选补充" puts the supplement on its own line inside the auto-height
// label.
_txt = BA.ObjectToString(_inlist.Get(_a)).replace("漏选补充","\n漏选补充");
// The stored number is replaced by the list index. For example, a stored "7、答案:…" at index 3 is
// shown as "3、答案:…".
_txt = BA.NumberToString(_a)+"、"+mostCurrent._jstr._getafter_jkmy /*String*/ (_ba,_txt,"、");
_rowlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
_rowlabel1 = _clvshow1._createlabel_withautoheight(_txt,(int) (14),_clvshow1._mclv._sv.getScrollViewContentWidth());
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(_ba,"");
_row.setWidth(_clvshow1._mclv._sv.getScrollViewInnerPanel().getWidth());
_row.setHeight(_rowlabel1.getHeight());
_row.AddView((android.view.View)(_rowlabel1.getObject()),(int) (0),(int) (0),_rowlabel1.getWidth(),_rowlabel1.getHeight());
// A comma is appended so that a "类型:" field at the very end of the line still has a closing
// delimiter. For example, "…,类型:单选_组1" gives "单选_组1".
_gtype = mostCurrent._jstr._getbetween_jkmy /*String*/ (_ba,_txt+",","类型:",",").trim();
anywheresoftware.b4a.keywords.Common.LogImpl("729360163",BA.NumberToString(_a)+_gtype,0);
// Switch the text colour whenever the question type changes.
if ((_gtype).equals(_lasttype) == false) { 
// With types 单选_组1, 单选_组1, 多选_组2, the first row differs from the empty starting type, so the
// colour flips from black to blue. The second row stays blue, and the third flips back to black.
if (_lastlabelcolor==anywheresoftware.b4a.keywords.Common.Colors.Black) { 
_lastlabelcolor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
 }else {
_lastlabelcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
 };
_rowlabel1.setTextColor(_lastlabelcolor);
_lasttype = _gtype;
_clvshow1._mclv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_row.getObject()))),_txt);
 };
 }
};
return "";
}
/**
 * Takes the list but changes nothing and returns an empty string.
 */
public static String  _answerlist_setautotype(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _inlist) throws Exception{
return "";
}
/**
 * Parses entry 0 as a JSON object and returns it as a map. Unlike the two methods below, it does
 * not check for an empty list first.
 */
public static anywheresoftware.b4a.objects.collections.Map  _answerlist02map(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _inlist) throws Exception{
String _json = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_json = BA.ObjectToString(_inlist.Get((int) (0)));
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_json);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
if (true) return _m;
return null;
}
public static String  _getpapercardnamenoext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _inlist) throws Exception{
String _json = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
// An empty list yields an empty name instead of reading a missing header.
if (_inlist.getSize()<=0) { 
if (true) return "";};
_json = BA.ObjectToString(_inlist.Get((int) (0)));
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_json);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
// Reads the "题卡名" value from the parsed header.
if (true) return BA.ObjectToString(_m.Get((Object)("题卡名")));
return "";
}
public static String  _getpapercardnamenoext_fromprojectcontenttext(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
// Text containing the "[答题卡类型]:" marker is read line by line. Carriage returns become line feeds,
// and a line feed is appended so that the card name on the last line still has an end marker.
if (_txt.contains("[答题卡类型]:")) { 
_txt = _txt.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
if (true) return mostCurrent._jstr._getbetween_jkmy /*String*/ (_ba,_txt+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"[答题卡类型]:",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))).trim();
 }
else {
// Without the marker, the text is treated as a header of the form {"题卡名":"Name","题目数":20,…}. The
// name is taken between "题卡名":" and ","题目数", and any leftover quotes and colons are stripped.
if (true) return mostCurrent._jstr._getbetween2_jkmy /*String*/ (_ba,_txt,"题卡名"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"题目数","").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),"").replace(":","").trim();
 };
return "";
}
public static String  _getpapercardnamenoext_fromprojectname(anywheresoftware.b4a.BA _ba,String _diridx,String _fn1,String _ext1) throws Exception{
String _txt = "";
// Removing the extension and then appending it lets callers pass the file name with or without it.
_txt = anywheresoftware.b4a.keywords.Common.File.ReadString(_diridx,_fn1.replace(_ext1,"")+_ext1);
anywheresoftware.b4a.keywords.Common.LogImpl("729032452","txt"+_txt,0);
if (true) return _getpapercardnamenoext_fromprojectcontenttext(_ba,_txt);
return "";
}
public static int  _getquestioncount(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _inlist) throws Exception{
String _json = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
if (_inlist.getSize()<=0) { 
if (true) return -1;};
_json = BA.ObjectToString(_inlist.Get((int) (0)));
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_json);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
// Returns -1 for an empty list or for a header without "题目数", so callers can tell "unknown" apart
// from a real count.
if (true) return (int) (BA.ObjectToNumber(_m.GetDefault((Object)("题目数"),(Object)(-1))));
return 0;
}
public static int  _getquestioncount_frompapercardname(anywheresoftware.b4a.BA _ba,String _pcname) throws Exception{
// Parses the text between "," and "_" as a number and truncates it. For example, "Card,20_x" gives
// 20. A non-numeric slice makes Double.parseDouble throw NumberFormatException.
if (true) return (int) (Double.parseDouble(mostCurrent._jstr._getbetween_jkmy /*String*/ (_ba,_pcname,",","_")));
return 0;
}
public static int  _getquestioncount_fromprojectname(anywheresoftware.b4a.BA _ba,String _diridx,String _fn,String _ext) throws Exception{
String _txt = "";
String _tmps = "";
anywheresoftware.b4a.objects.collections.List _listing = null;
String _json = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
// Strips the extension so that fn can be reused to build both the project file name and the
// ".answer" file name.
_fn = _fn.replace(_ext,"");
_txt = anywheresoftware.b4a.keywords.Common.File.ReadString(_diridx,_fn+_ext);
// A project text with the card-type marker takes its count from the card name on that line, using
// the same slicing as getquestioncount_frompapercardname.
if (_txt.contains("[答题卡类型]:")) { 
_txt = _txt.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
_tmps = mostCurrent._jstr._getbetween_jkmy /*String*/ (_ba,_txt+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),"[答题卡类型]:",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))).trim();
if (true) return (int) (Double.parseDouble(mostCurrent._jstr._getbetween_jkmy /*String*/ (_ba,_tmps,",","_")));
 }
else {
_listing = new anywheresoftware.b4a.objects.collections.List();
_listing.Initialize();
// Otherwise the count comes from the header line of the sibling ".answer" file with the same base
// name.
_listing = anywheresoftware.b4a.keywords.Common.File.ReadList(_diridx,_fn+".answer");
anywheresoftware.b4a.keywords.Common.LogImpl("729097999",BA.ObjectToString(_listing.Get((int) (0))),0);
_json = BA.ObjectToString(_listing.Get((int) (0)));
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_json);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
if (true) return (int) (BA.ObjectToNumber(_m.Get((Object)("题目数"))));
 };
return 0;
}
/**
 * Clears the list and fills it with a header plus questioncount blank answer lines numbered from
 * 1. The result has questioncount + 1 entries, in the layout that clearanswer and the get… methods
 * expect.
 */
public static String  _initblankanswerlist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _answerlist,String _pcname,int _questioncount) throws Exception{
String _tempstr = "";
int _i = 0;
_answerlist.Clear();
// The brackets in the header template are turned into quotes.
_tempstr = ("{[题卡名]:"+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+""+_pcname.trim()+""+anywheresoftware.b4a.keywords.Common.Chr((int) (34))+",[题目数]:"+BA.NumberToString(_questioncount)+",version:[2.35]}").replace("[",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))).replace("]",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))));
_answerlist.Add((Object)(_tempstr));
{
final int step10 = 1;
// A count of 0 or less skips the loop and leaves only the header.
final int limit10 = _questioncount;
_i = (int) (1) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_answerlist.Add((Object)(BA.NumberToString(_i)+("、答案:{X=0},多选:0,漏选:0,类型:单选_组1")));
 }
};
if (true) return "";
return "";
}
/**
 * Declares no module-level variables, so there is nothing to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
