package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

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
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

public class projectinfoclass extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the reflected sub table is shared by every instance; the first instance to
     * initialize fills it and later instances pass it to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then resets all fields by running class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.projectinfoclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection; otherwise the same sub is
        // raised as an event. Either way every field below is replaced with a fresh value.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.calnefen.paperReader.projectinfoclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public java.lang.String  _projectnamenoext = "";
    public java.lang.String  _papercardnamenoext = "";
    public java.lang.String  _projectfilename = "";
    public java.lang.String  _papercardtxtfilename = "";
    public java.lang.String  _papercardimgfilename = "";
    /**
     * Read from the header line; _answerlist is kept at this count plus one line.
     */
    public int  _questioncount = 0;
    public Object   _answerjson = null;
    public anywheresoftware.b4a.objects.collections.List  _answerlist = null;
    /**
     * One map per answer line, filled by the JSON parse in _answerlist_tojson; index i here is
     * answer line i+1.
     */
    public anywheresoftware.b4a.objects.collections.List  _answerparsedjsonarray = null;
    /**
     * Semicolon-separated group entries built from _answerparsedjsonarray, each ending in a
     * trailing ";".
     */
    public java.lang.String  _stdanswer_pass2ndk_jkmy = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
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
 * Rebuilds _answerparsedjsonarray and _stdanswer_pass2ndk_jkmy from _answerlist. Returns false
 * only when the built text is empty or fails _checkjsonformat.
 */
public boolean  _answerlist_tojson() throws Exception{
Integer _zero = 0;
Common.LogImpl("788145924","curProjInfo_answerList_toJson",0);
int _lastanswer = _answerlist.getSize()-1;
String _json = "[";
// row 0 holds the project header, the answers start at row 1
for (int _i = 1; _i <= _lastanswer; _i++) {
// Each line keeps only the text that jstr._getafter_jkmy returns for the separator, wrapped in
// braces, so three answer lines give "[{..},{..},{..},".
_json = _json+"{"+jstr._getafter_jkmy(getActivityBA(),BA.ObjectToString(_answerlist.Get(_i)),"\u3001")+"},";
}
// Adding "END" lets the single replace of ",END" drop the trailing comma before "]" is closed.
// With no answer lines the text is "[END]". Every "=" becomes ":", including any inside values, so
// key=value pairs turn into key:value pairs.
String _rawjson = ((_json+"END").replace(",END","")+"]").replace("\u5bf9=","A=").replace("\u9519=","B=").replace("=",":");
Common.LogImpl("788145938","bbbx---"+_rawjson,0);
String _answerjsonstr = pub._jsonchangeformat(getActivityBA(),_rawjson);
Common.LogImpl("788145941","bbb---"+_answerjsonstr,0);
// Empty text from pub._jsonchangeformat, or text that does not parse, leaves
// _answerparsedjsonarray and _stdanswer_pass2ndk_jkmy unchanged.
if (_answerjsonstr.equals("")) { 
return false;}
if (_checkjsonformat(_answerjsonstr)==false) { 
return false;
 }
JSONParser _m1 = new JSONParser();
_m1.Initialize(_answerjsonstr);
_answerparsedjsonarray.Initialize();
// The parsed array replaces the list that was initialized just above.
_answerparsedjsonarray = _m1.NextArray();
Common.LogImpl("788145953","answerParsedJsonArray   fuzi",0);
Map _sortmap = new Map();
_sortmap.Initialize();
new Map().Initialize();
int _lastrow = _answerparsedjsonarray.getSize()-1;
// No row can have this value as its key, so row 0 always opens group 1.
String _lasttype = "~~~";
int _i = 0;
int _xx = 0;
// consecutive rows with the same type go into one group of sortMap
while (_i <= _lastrow) {
new Map();
Map _singlerow = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _answerparsedjsonarray.Get(_i));
Map _tempax = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _singlerow.Get("\u7b54\u6848"));
BA.IterableList _tempanswer = _tempax.Keys();
int _keycount = _tempanswer.getSize();
String _thisanswer = "";
for (int _ix = 0; _ix < _keycount; _ix++) {
_thisanswer = _thisanswer+BA.ObjectToString(_tempax.Get(BA.ObjectToString(_tempanswer.Get(_ix))));
}
if (_tempax.getSize()==1) { 
String _firstkey = BA.ObjectToString(_tempax.GetKeyAt(0));
BA.ObjectToString(_tempax.GetValueAt(0));
_firstkey.length();
 }else {
BA.NumberToString(111);
 }
// The row's type field is the grouping key; when the field is missing, the concatenated answer
// values are used instead.
String _strkey = BA.ObjectToString(_singlerow.GetDefault("\u7c7b\u578b",_thisanswer));
List _tempvar = new List();
_tempvar.Initialize();
// Only adjacent rows merge. Types S,S,M,S give three groups: group 1 with rows 0 and 1, group 2
// with row 2, and group 3 with row 3.
if (!_strkey.equals(_lasttype)) { 
_xx++;
_tempvar.Clear();
_tempvar.Add(_i);
_sortmap.Put("\u7c7b"+BA.NumberToString(_xx),_tempvar.getObject());
 }else {
List _group = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _sortmap.Get("\u7c7b"+BA.NumberToString(_xx)));
_group.Add(_i);
_sortmap.Put("\u7c7b"+BA.NumberToString(_xx),_group.getObject());
 }
_i++;
_lasttype = _strkey;
}
// store the 1-based question range of each group in its rows
BA.IterableList _groupkeys = _sortmap.Keys();
// A B4A Map keeps insertion order, so groups are visited in the order they were numbered.
int _groupcount = _groupkeys.getSize();
for (int _g = 0; _g < _groupcount; _g++) {
String _xkey = BA.ObjectToString(_groupkeys.Get(_g));
new List().Initialize();
List _tempvar = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _sortmap.Get(_xkey));
_tempvar.Sort(true);
Common.LogImpl("788146016","~~~~~~~~~~~~~~~~~~~~",0);
if (_tempvar.getSize()>0) { 
int _lastindex = _tempvar.getSize()-1;
for (int _j = 0; _j <= _lastindex; _j++) {
new Map();
Map _singlerow = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _answerparsedjsonarray.Get((int) BA.ObjectToNumber(_tempvar.Get(_j))));
// The range is 1-based: a group holding rows 0 to 2 gets 1 and 3 as its bounds. The range goes
// into a separate key, so the row's original type field is kept.
_singlerow.Put("\u7c7b\u578bX","["+BA.NumberToString(BA.ObjectToNumber(_tempvar.Get(0))+1.0)+"-"+BA.NumberToString(BA.ObjectToNumber(_tempvar.Get(_tempvar.getSize()-1))+1.0)+"]");
// Writes the changed map back into its own slot, so the row is stored in place.
_answerparsedjsonarray.Set((int) BA.ObjectToNumber(_tempvar.Get(_j)),_singlerow.getObject());
}
 }
}
Common.LogImpl("788146027","\u8f6c\u6362\u6210\u529f",0);
Common.LogImpl("788146028",BA.ObjectToString(_answerparsedjsonarray),0);
_stdanswer_pass2ndk_jkmy = "";
// one "type,score,multi,missed,count,total=answers" entry per group
BA.IterableList _answerkeys = _sortmap.Keys();
int _answerkeycount = _answerkeys.getSize();
for (int _g = 0; _g < _answerkeycount; _g++) {
String _xkey = BA.ObjectToString(_answerkeys.Get(_g));
new List().Initialize();
List _tempvar = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _sortmap.Get(_xkey));
_tempvar.Sort(true);
Common.LogImpl("788146035",_xkey,0);
Common.LogImpl("788146036",BA.ObjectToString(_tempvar),0);
if (_tempvar.getSize()>0) { 
Map _singlerow = new Map();
int _lastindex = _tempvar.getSize()-1;
String _answers = "";
for (int _j = 0; _j <= _lastindex; _j++) {
new Map();
_singlerow = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _answerparsedjsonarray.Get((int) BA.ObjectToNumber(_tempvar.Get(_j))));
Common.LogImpl("788146042",BA.ObjectToString(_singlerow),0);
new Map();
Map _tempax = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _singlerow.Get("\u7b54\u6848"));
// A single answer key is taken as the row's answer; any other key count gives "X". For rows with
// keys A, B and C the text becomes ",A,B,C", and the leading comma is removed below.
_answers = _answers+","+(_tempax.getSize()==1 ? BA.ObjectToString(_tempax.GetKeyAt(0)) : "X");
}
String _answerlisttext = _answers.substring(1);
new Map();
// After the loop, _singlerow is the group's last row, so type, score and the multi and missed
// fields all come from that row.
Map _tempsnswer = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _singlerow.Get("\u7b54\u6848"));
String _ntype = "S";
String _typename = BA.ObjectToString(_singlerow.GetDefault("\u7c7b\u578b","S"));
// These checks run in order, and a later match overwrites an earlier one. A type text that matches
// none of them is used as the code unchanged.
if (_typename.contains("\u5355\u9009")) { 
_typename = "S";
 }
if (_typename.contains("\u591a\u9009")) { 
_typename = "M";
 }
if (_typename.contains("\u5224\u65ad")) { 
_typename = "J";
 }
if (_typename.contains("\u4e0d\u5b9a\u9879")) { 
_typename = "N";
 }
if (_typename.contains("\u4e0d\u8ba1\u5206")) { 
_typename = "O";
 }
// A type text containing this marker keeps the default code "S".
if (!_typename.contains("\u5176\u4ed6")) { 
_ntype = _typename;
 }
// The score is the first value in the answer map of the last row, which assumes that map is not
// empty.
float _pingfen = (float) BA.ObjectToNumber(_tempsnswer.GetValueAt(0));
// Example: three rows coded S with score 2 and answers A, B, C give the fields S, 2, 0, 0, 3 and
// 6, then "=A,B,C". Missing multi and missed fields default to 0.
_stdanswer_pass2ndk_jkmy = _stdanswer_pass2ndk_jkmy+";"+_ntype+","+BA.NumberToString(_pingfen)+","+BA.ObjectToString(_singlerow.GetDefault("\u591a\u9009",_zero))+","+BA.ObjectToString(_singlerow.GetDefault("\u6f0f\u9009",_zero))+","+BA.NumberToString(_tempvar.getSize())+","+BA.NumberToString(_tempvar.getSize()*_pingfen)+"="+_answerlisttext;
 }
}
// Drops the leading ";" and adds a closing one. With no groups the string is still empty here, and
// substring(1) would throw.
_stdanswer_pass2ndk_jkmy = _stdanswer_pass2ndk_jkmy.substring(1)+";";
Common.LogImpl("788146091","GQcQGwQZHCVDaUNPEBxfBBcf_jkmixed",0);
Common.LogImpl("788146092",_stdanswer_pass2ndk_jkmy,0);
return true;
}
/**
 * Follows the same steps as _answerlist_tojson, but uses a stricter grouping key and a different
 * type code. It also writes each group's range into the type field itself.
 */
public boolean  _answerlist_tojson_bak() throws Exception{
Integer _zero = 0;
Common.LogImpl("788080388","curProjInfo_answerList_toJson",0);
int _lastanswer = _answerlist.getSize()-1;
String _json = "[";
// row 0 holds the project header, the answers start at row 1
for (int _i = 1; _i <= _lastanswer; _i++) {
_json = _json+"{"+jstr._getafter_jkmy(getActivityBA(),BA.ObjectToString(_answerlist.Get(_i)),"\u3001")+"},";
}
String _rawjson = ((_json+"END").replace(",END","")+"]").replace("\u5bf9=","A=").replace("\u9519=","B=").replace("=",":");
Common.LogImpl("788080402","bbbx---"+_rawjson,0);
String _answerjsonstr = pub._jsonchangeformat(getActivityBA(),_rawjson);
Common.LogImpl("788080405","bbb---"+_answerjsonstr,0);
if (_answerjsonstr.equals("")) { 
return false;}
if (_checkjsonformat(_answerjsonstr)==false) { 
return false;
 }
JSONParser _m1 = new JSONParser();
_m1.Initialize(_answerjsonstr);
_answerparsedjsonarray.Initialize();
_answerparsedjsonarray = _m1.NextArray();
Common.LogImpl("788080417","answerParsedJsonArray   fuzi",0);
Map _sortmap = new Map();
_sortmap.Initialize();
new Map().Initialize();
int _lastrow = _answerparsedjsonarray.getSize()-1;
String _lasttype = "~~~";
int _i = 0;
int _xx = 0;
// consecutive rows with the same key go into one group of sortMap
while (_i <= _lastrow) {
new Map();
Map _singlerow = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _answerparsedjsonarray.Get(_i));
Map _tempax = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _singlerow.Get("\u7b54\u6848"));
BA.IterableList _tempanswer = _tempax.Keys();
int _keycount = _tempanswer.getSize();
String _thisanswer = "";
for (int _ix = 0; _ix < _keycount; _ix++) {
_thisanswer = _thisanswer+BA.ObjectToString(_tempax.Get(BA.ObjectToString(_tempanswer.Get(_ix))));
}
String _scores;
int _autotype;
if (_tempax.getSize()==1) { 
String _firstkey = BA.ObjectToString(_tempax.GetKeyAt(0));
_scores = BA.ObjectToString(_tempax.GetValueAt(0));
// autotype is 1 for one single-letter answer key, 2 for one longer key, and 3 for several keys.
// For several keys the score text is set to 111.
_autotype = _firstkey.length()==1 ? 1 : 2;
 }else {
_scores = BA.NumberToString(111);
_autotype = 3;
 }
// Adjacent rows join one group only if autotype, score, answer values, the multi, missed and
// supplement fields, and the type all match.
String _strkey = "autotype"+BA.NumberToString(_autotype)+_scores+"\u5206\u503c"+_thisanswer+"\u591a\u9009"+BA.ObjectToString(_singlerow.GetDefault("\u591a\u9009","\u591a\u9009"))+"\u6f0f\u9009"+BA.ObjectToString(_singlerow.GetDefault("\u6f0f\u9009","\u6f0f\u9009"))+"\u6f0f\u9009\u8865\u5145"+BA.ObjectToString(_singlerow.GetDefault("\u6f0f\u9009\u8865\u5145",""))+BA.ObjectToString(_singlerow.GetDefault("\u7c7b\u578b","\u5355\u9009"));
List _tempvar = new List();
_tempvar.Initialize();
if (!_strkey.equals(_lasttype)) { 
_xx++;
_tempvar.Clear();
_tempvar.Add(_i);
_sortmap.Put("\u7c7b"+BA.NumberToString(_xx),_tempvar.getObject());
 }else {
List _group = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _sortmap.Get("\u7c7b"+BA.NumberToString(_xx)));
_group.Add(_i);
_sortmap.Put("\u7c7b"+BA.NumberToString(_xx),_group.getObject());
 }
_i++;
_lasttype = _strkey;
}
// store the 1-based question range of each group in its rows
BA.IterableList _groupkeys = _sortmap.Keys();
int _groupcount = _groupkeys.getSize();
for (int _g = 0; _g < _groupcount; _g++) {
String _xkey = BA.ObjectToString(_groupkeys.Get(_g));
new List().Initialize();
List _tempvar = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _sortmap.Get(_xkey));
_tempvar.Sort(true);
Common.LogImpl("788080480","~~~~~~~~~~~~~~~~~~~~",0);
if (_tempvar.getSize()>0) { 
int _lastindex = _tempvar.getSize()-1;
for (int _j = 0; _j <= _lastindex; _j++) {
new Map();
Map _singlerow = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _answerparsedjsonarray.Get((int) BA.ObjectToNumber(_tempvar.Get(_j))));
// Overwrites the row's type field with its 1-based group range, such as bounds 4 and 6 for rows 3
// to 5.
_singlerow.Put("\u7c7b\u578b","["+BA.NumberToString(BA.ObjectToNumber(_tempvar.Get(0))+1.0)+"-"+BA.NumberToString(BA.ObjectToNumber(_tempvar.Get(_tempvar.getSize()-1))+1.0)+"]");
_answerparsedjsonarray.Set((int) BA.ObjectToNumber(_tempvar.Get(_j)),_singlerow.getObject());
}
 }
}
Common.LogImpl("788080491","\u8f6c\u6362\u6210\u529f",0);
Common.LogImpl("788080492",BA.ObjectToString(_answerparsedjsonarray),0);
_stdanswer_pass2ndk_jkmy = "";
BA.IterableList _answerkeys = _sortmap.Keys();
int _answerkeycount = _answerkeys.getSize();
for (int _g = 0; _g < _answerkeycount; _g++) {
String _xkey = BA.ObjectToString(_answerkeys.Get(_g));
new List().Initialize();
List _tempvar = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _sortmap.Get(_xkey));
_tempvar.Sort(true);
Common.LogImpl("788080499",_xkey,0);
Common.LogImpl("788080500",BA.ObjectToString(_tempvar),0);
if (_tempvar.getSize()>0) { 
Map _singlerow = new Map();
int _lastindex = _tempvar.getSize()-1;
String _answers = "";
for (int _j = 0; _j <= _lastindex; _j++) {
new Map();
_singlerow = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _answerparsedjsonarray.Get((int) BA.ObjectToNumber(_tempvar.Get(_j))));
Common.LogImpl("788080506",BA.ObjectToString(_singlerow),0);
new Map();
Map _tempax = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _singlerow.Get("\u7b54\u6848"));
_answers = _answers+","+(_tempax.getSize()==1 ? BA.ObjectToString(_tempax.GetKeyAt(0)) : "X");
}
String _answerlisttext = _answers.substring(1);
new Map();
Map _tempsnswer = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) _singlerow.Get("\u7b54\u6848"));
int _answercount = _tempsnswer.getSize();
String _ntype = "S";
float _pingfen;
// With several answer keys the score is fixed at 1. With one key the score is that key's value,
// and the code becomes "M" when the key is longer than one character.
if (_answercount != 1) { 
// any answer key longer than one letter makes the group "N"
int _lastkey = _tempsnswer.getSize()-1;
for (int _k = 0; _k <= _lastkey; _k++) {
if (BA.ObjectToString(_tempsnswer.GetKeyAt(_k)).length()>1) { 
_ntype = "N";
break;
 }
}
_pingfen = 1.0F;
 }else {
String _firstkey = BA.ObjectToString(_tempsnswer.GetKeyAt(0));
_pingfen = (float) BA.ObjectToNumber(_tempsnswer.GetValueAt(0));
if (_firstkey.length()>1) { 
_ntype = "M";
 }
 }
_stdanswer_pass2ndk_jkmy = _stdanswer_pass2ndk_jkmy+";"+_ntype+","+BA.NumberToString(_pingfen)+","+BA.ObjectToString(_singlerow.GetDefault("\u591a\u9009",_zero))+","+BA.ObjectToString(_singlerow.GetDefault("\u6f0f\u9009",_zero))+","+BA.NumberToString(_tempvar.getSize())+","+BA.NumberToString(_tempvar.getSize()*_pingfen)+"="+_answerlisttext;
 }
}
_stdanswer_pass2ndk_jkmy = _stdanswer_pass2ndk_jkmy.substring(1)+";";
Common.LogImpl("788080546","GQcQGwQZHCVDaUNPEBxfBBcf_jkmixed",0);
Common.LogImpl("788080547",_stdanswer_pass2ndk_jkmy,0);
return true;
}
public String  _answerlistsave() throws Exception{
// Saves to the name set by _loadanswerproject; before a load, _projectfilename is still empty.
Common.LogImpl("787818241","\u4fdd\u5b58\u4e3a"+pub._carddir+"/"+_projectfilename,0);
Common.File.WriteList(pub._carddir,_projectfilename,_answerlist);
return "";
}
/**
 * Returns true when the text parses. Text starting with neither "{" nor "[" after trimming is not
 * parsed at all and still returns true.
 */
public boolean  _checkjsonformat(String _jsonstr) throws Exception{
boolean _isok = false;
anywheresoftware.b4a.objects.collections.JSONParser _jparser = null;
anywheresoftware.b4a.objects.collections.Map _jmp = null;
anywheresoftware.b4a.objects.collections.List _xj = null;
int _i = 0;
Common.LogImpl("788014850",_jsonstr,0);
try {
_jparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparser.Initialize(_jsonstr);
_jmp = new anywheresoftware.b4a.objects.collections.Map();
// parsing throws when the text is not valid JSON
if (_jsonstr.trim().startsWith("{")) { 
_jmp = _jparser.NextObject();
Common.LogImpl("788014858",BA.ObjectToString(_jmp),0);
 };
if (_jsonstr.trim().startsWith("[")) { 
_xj = new anywheresoftware.b4a.objects.collections.List();
_xj = _jparser.NextArray();
{
final int step14 = 1;
final int limit14 = (int) (_xj.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
// The cast makes an array whose elements are not objects throw, so such text returns false.
_jmp = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(java.util.Map) _xj.Get(_i));
Common.LogImpl("788014864",BA.ObjectToString(_jmp),0);
 }
};
 };
Common.LogImpl("788014867","json \u683c\u5f0f\u6b63\u786e",0);
_isok = anywheresoftware.b4a.keywords.Common.True;
 } 
catch (Exception e) {
			// Parse errors are not rethrown; they are kept as the BA's last exception, and false
			// is returned.
			ba.setLastException(e);
Common.LogImpl("788014869","json \u683c\u5f0f\u9519\u8bef",0);
 };
return _isok;
}
public String  _class_globals() throws Exception{
_projectnamenoext = "";
_papercardnamenoext = "";
_projectfilename = "";
_papercardtxtfilename = "";
_papercardimgfilename = "";
_questioncount = 0;
_answerjson = new Object();
// The lists are only created here; _initialize initializes _answerlist, and _answerlist_tojson
// initializes _answerparsedjsonarray.
_answerlist = new anywheresoftware.b4a.objects.collections.List();
_answerparsedjsonarray = new anywheresoftware.b4a.objects.collections.List();
_stdanswer_pass2ndk_jkmy = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Must follow innerInitialize, because class_globals has just replaced _answerlist with an
// uninitialized wrapper.
_answerlist.Initialize();
return "";
}
/**
 * Takes the project name without extension. It returns true only when the .answer file, the card
 * image and the card description file all exist in pub._carddir.
 */
public boolean  _loadanswerproject(String _projectnameinput) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _m1 = null;
anywheresoftware.b4a.objects.collections.Map _mmp = null;
String _firstline = "";
int _i = 0;
if (Common.File.Exists(pub._carddir,_projectnameinput+".answer")==Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u8003\u8bd5\u9879\u76ee\u6587\u4ef6\u4e0d\u5b58\u5728!"),anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.False;
 };
// The fields are set and the list is loaded before the card files are checked, so a false result
// can still leave the new project loaded.
_projectnamenoext = _projectnameinput;
_projectfilename = _projectnamenoext+".answer";
Common.LogImpl("787883788","Load Project"+_projectfilename,0);
_answerlist.Clear();
// ReadList returns a new list that replaces the one cleared above. An empty file would make the
// Get(0) calls below fail.
_answerlist = Common.File.ReadList(pub._carddir,_projectfilename);
Common.LogImpl("787883792",BA.ObjectToString(_answerlist.Get((int) (0))),0);
// the first line is a JSON header with the paper card name and the question count
_m1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_firstline = BA.ObjectToString(_answerlist.Get((int) (0)));
_m1.Initialize(_firstline);
_mmp = _m1.NextObject();
_papercardnamenoext = BA.ObjectToString(_mmp.Get((Object)("\u9898\u5361\u540d")));
_papercardtxtfilename = _papercardnamenoext+".txt";
_papercardimgfilename = _papercardnamenoext+".png";
_questioncount = (int)(BA.ObjectToNumber(_mmp.Get((Object)("\u9898\u76ee\u6570"))));
Common.LogImpl("787883804","\u9898\u5361\u540d===>"+_papercardnamenoext+"\u9898\u76ee\u6570===>"+BA.NumberToString(_questioncount),0);
// pad or trim the list to the header line plus one line per question
if (_answerlist.getSize()<_questioncount+1) { 
{
final int step21 = 1;
final int limit21 = _questioncount;
_i = _answerlist.getSize() ;
// Placeholder lines are numbered from the current size. With 5 questions and 3 lines read, lines
// numbered 3, 4 and 5 are added, making 6 lines.
for (;_i <= limit21 ;_i = _i + step21 ) {
_answerlist.Add((Object)(BA.NumberToString(_i)+"\u3001\u7b54\u6848:{X=0},\u591a\u9009:0,\u6f0f\u9009:0,\u7c7b\u578b:\u5355\u9009_\u7ec41"));
 }
};
 };
// Extra lines beyond the question count are dropped from the end.
while (_answerlist.getSize()>_questioncount+1) {
_answerlist.RemoveAt((int) (_answerlist.getSize()-1));
 }
;
// The image is checked first, so when both card files are missing only the image message is shown.
if (Common.File.Exists(pub._carddir,_papercardimgfilename)==anywheresoftware.b4a.keywords.Common.True && Common.File.Exists(pub._carddir,_papercardimgfilename)==Common.True) { 
if (Common.File.Exists(pub._carddir,_papercardtxtfilename)==anywheresoftware.b4a.keywords.Common.True && Common.File.Exists(pub._carddir,_papercardtxtfilename)==Common.True) { 
return anywheresoftware.b4a.keywords.Common.True;
 }
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_papercardnamenoext+"\u9898\u5361\u63cf\u8ff0\u6587\u4ef6\u4e0d\u5b58\u5728!"),anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.False;
 }
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_papercardnamenoext+"\u9898\u5361\u56fe\u7247\u6587\u4ef6\u4e0d\u5b58\u5728!"),anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.False;
}
public String  _showproject_png_answer(xcustomlistview_dragswipe _clv,anywheresoftware.b4a.objects.ImageViewWrapper _iv) throws Exception{
// Clears the list view before funcs_answerlist refills it from the current _answerlist.
_clv._mclv._clear();
funcs_answerlist._answerlist_showin_clv(getActivityBA(),_answerlist,_clv);
new BitmapDrawable();
// The image is scaled to the view's current size with its aspect ratio kept, so the view should
// already be laid out when this is called.
BitmapDrawable _drawable = _iv.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(pub._carddir,_papercardimgfilename,_iv.getWidth(),_iv.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject());
// center
_drawable.setGravity(17);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
