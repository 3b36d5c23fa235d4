/*
 * String helpers that pull values out of "key=<<...>>" markup, split rows and cells on separators
 * that can be escaped with a backslash, cut text before, after or between markers, re-read text in
 * another charset, convert between lists and line text, and format or parse numbers. The functions
 * are independent and static, and share no state. Many are thin wrappers: the single-default forms
 * pass "" to their "2" forms, and the comma and semicolon variants go through
 * _getcol2_bychar_jkmy, which relies on _splitbychar_strict.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;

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

public class jstr {
private static jstr mostCurrent = new jstr();
public Common __c = null;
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
 * The key is lowercased, stripped of '=' and spaces, and then given one '=' again, but _allstr is
 * searched as it is, so the text must hold the key in that exact form. The value starts at the
 * first _wrap1 after the key. Closing wraps are tried in order until one balances the nesting. For
 * "a=<<x<<y>>z>>", the first ">>" (index 8) has two openers before it, so it is skipped, and the
 * second (index 11) balances, which returns "x<<y>>z".
 */
public static String _getwrapvalue2_jkmy(BA _ba,String _allstr,String _key,String _wrap1,String _wrap2) throws Exception{
int _poslast = 0;
int _pos = 0;
int _endpos = 0;
int _lidx = 0;
String _str_endwith = "";
_allstr = _allstr.trim();
if (_allstr.length()==0) {
return "";}
_key = _key.toLowerCase().replace("=","");
_key = _key.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(BA.numberCast(int.class, 32))),"");
_key = _key+"=";
_poslast = _allstr.indexOf(_key);
if (_poslast==-1) {
return "";}
_pos = _allstr.indexOf(_wrap1,_poslast);
if (_pos==-1) {
return "";}
// look for the closing wrap whose text holds as many opening wraps as closing ones seen so far
_endpos = _poslast;
while (_endpos!=-1) {
_endpos = (int) (_endpos+2);
_endpos = _allstr.indexOf(_wrap2,_endpos);
if (_endpos==-1) {
return "";}
_lidx = (int) (_lidx+1);
_str_endwith = _allstr.substring(_poslast,_endpos)+"*";
// The '*' keeps a trailing empty piece, so an opener right before the cut still counts. _wrap1 is
// used here as a regex pattern.
if (Regex.Split(_wrap1,_str_endwith).length-1==_lidx) {
return _allstr.substring((int) (_pos+_wrap1.length()),_endpos).trim();}
}
return "";
}
/**
 * The text is parsed as a double and then truncated, so "3.9" gives 3. A missing key yields "",
 * which fails to parse and returns the default.
 */
public static int _getwrapvalue_asint(BA _ba,String _allstr,String _key,int _defaultint) throws Exception{
int _value = 0;
try {
_value = (int)(Double.parseDouble(_getwrapvalue2_jkmy(_ba,_allstr,_key,"<<",">>").trim()));
}
catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return _defaultint;
}
return _value;
}
/**
 * The list is cut on _separator2 (a regex), and the first item that contains _separator+_findkey
 * anywhere returns everything after it. For example, "|a=1;|b=2" with "|", ";" and "b=" gives "2".
 */
public static String _getvaluefromlist_jkmy(BA _ba,String _alllist,String _separator,String _separator2,String _findkey,String _defaultstr) throws Exception{
String[] _a = null;
int _i = 0;
int _pos = 0;
String _str_exist = "";
_alllist = _alllist.trim();
_a = Regex.Split(_separator2,_alllist);
_findkey = _separator+_findkey;
{
final int step = 1;
final int limit = (int) (_a.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_pos = _a[_i].indexOf(_findkey);
if (_pos>-1) {
_str_exist = _a[_i].substring((int) (_pos+_findkey.length()));
return _str_exist;
}
}
}
return _defaultstr;
}
/**
 * Each character is turned back into its ISO-8859-1 byte, and the bytes are read as GB2312. This
 * repairs GB2312 text that was read as Latin-1. Characters outside Latin-1 do not survive the
 * first step.
 */
public static String _ansi2utf8_jkmy(BA _ba,String _str) throws Exception{
byte[] _bs = null;
_bs = _str.getBytes("iso-8859-1");
return Common.BytesToString(_bs,(int) (0),_bs.length,"GB2312");
}
/**
 * Each UTF-8 byte becomes one Latin-1 character, so "中" turns into three characters.
 */
public static String _utf8toansi_jkmy(BA _ba,String _str) throws Exception{
byte[] _bs = null;
_bs = _str.getBytes("UTF-8");
return Common.BytesToString(_bs,(int) (0),_bs.length,"iso-8859-1");
}
public static String _getbetween_jkmy(BA _ba,String _str,String _sub1,String _sub2) throws Exception{
return _getbetween2_jkmy(_ba,_str,_sub1,_sub2,"");
}
public static String _getbefore_jkmy(BA _ba,String _str,String _sub) throws Exception{
return _getbefore2_jkmy(_ba,_str,_sub,"");
}
/**
 * Uses the first occurrence, and an empty _sub matches at 0 and gives "".
 */
public static String _getbefore2_jkmy(BA _ba,String _str,String _sub,String _default) throws Exception{
int _p = 0;
_p = _str.indexOf(_sub);
if (_p>-1) {
return _str.substring((int) (0),_p);
}
return _default;
}
public static String _getbeforelast_jkmy(BA _ba,String _str,String _sub) throws Exception{
return _getbeforelast2_jkmy(_ba,_str,_sub,"");
}
/**
 * Uses the last occurrence, so "a.b.c" with "." gives "a.b".
 */
public static String _getbeforelast2_jkmy(BA _ba,String _str,String _sub,String _default_if_notfound) throws Exception{
int _p = 0;
_p = _str.lastIndexOf(_sub);
if (_p>-1) {
return _str.substring((int) (0),_p);
}
return _default_if_notfound;
}
/**
 * A position of -1 gives "", and any other position outside the string throws.
 */
public static String _getbeforepos(BA _ba,String _str,int _pos) throws Exception{
if (_pos==-1) {
return "";}
return _str.substring((int) (0),_pos);
}
public static String _getafter_jkmy(BA _ba,String _str,String _sub) throws Exception{
return _getafter2_jkmy(_ba,_str,_sub,"");
}
public static String _getafter2_jkmy(BA _ba,String _str,String _sub,String _default) throws Exception{
int _p = 0;
_p = _str.indexOf(_sub);
if (_p>-1) {
return _str.substring((int) (_p+_sub.length()));
}
return _default;
}
public static String _getafterlast_jkmy(BA _ba,String _str,String _sub) throws Exception{
return _getafterlast2_jkmy(_ba,_str,_sub,"");
}
public static String _getafterlast2_jkmy(BA _ba,String _str,String _sub,String _default_if_notfound) throws Exception{
int _p = 0;
_p = _str.lastIndexOf(_sub);
if (_p>-1) {
return _str.substring((int) (_p+_sub.length()));
}
return _default_if_notfound;
}
/**
 * Skips exactly one character at _pos, unlike _getafter_jkmy, which skips the whole matched
 * substring.
 */
public static String _getafterpos(BA _ba,String _str,int _pos) throws Exception{
if (_pos==-1) {
return "";}
return _str.substring((int) (_pos+1));
}
/**
 * Backslash-escaped commas stay inside a field. An index out of range returns _default.
 */
public static String _getcol_bycomma_jkmy(BA _ba,String _strrow,int _idx,String _default) throws Exception{
return _getcol2_bychar_jkmy(_ba,_strrow,BA.ObjectToChar(","),_idx,_default);
}
/**
 * _split_str is a regex. The appended separator means an empty row splits to nothing and returns
 * "". A row that begins with the separator shows a message box and returns "".
 */
public static String _getcol_jkmy(BA _ba,String _strrow,String _split_str,int _idx) throws Exception{
String[] _a = null;
_strrow = _strrow.trim();
_a = Regex.Split(_split_str,_strrow+_split_str);
if (_a.length==0) {
return "";}
if ((_a[(int) (0)]).equals("")) {
Common.Msgbox(BA.ObjectToCharSequence("行字符串 不能以分割符开头!"),BA.ObjectToCharSequence("getcol error"+_strrow+_split_str),_ba);
return "";
}
if (_idx>=_a.length) {
return "";}
return _a[_idx];
}
/**
 * Rows are split on ';' and then columns on ','. For example, "a,b;c,d" with row 1 and column 0
 * gives "c".
 */
public static String _getrowcol_by_comma_semicolon_jkmy(BA _ba,String _allstr,int _row,int _col,String _defaultreturn) throws Exception{
return _getrowcol2_bychar_jkmy(_ba,_allstr,BA.ObjectToChar(","),BA.ObjectToChar(";"),_row,_col,_defaultreturn);
}
/**
 * _col arrives as text and is parsed as a number, so a non-numeric column throws. An empty first
 * row or first cell shows a message box and returns "".
 */
public static String _getrowcol_jkmy(BA _ba,String _allstr,String _rowsplit,String _colsplit,int _row,String _col) throws Exception{
String[] _rows = null;
String[] _cols = null;
int _i = 0;
_allstr = _allstr.trim();
_rows = Regex.Split(_rowsplit,_allstr+_rowsplit);
if (_row>=_rows.length) {
return "";}
if ((_rows[(int) (0)]).equals("")) {
Common.Msgbox(BA.ObjectToCharSequence("整个字符串 不能以分割符开头!"),BA.ObjectToCharSequence("getcell error"+_allstr+"~"+_rowsplit+"~"+_colsplit),_ba);
return "";
}
{
final int step = 1;
final int limit = (int) (_rows.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
if (_i==_row) {
_cols = Regex.Split(_colsplit,_rows[_i]+_colsplit);
if ((_cols[(int) (0)]).equals("")) {
Common.Msgbox(BA.ObjectToCharSequence(BA.NumberToString(_i)+"行字符串 不能以分割符开头!"),BA.ObjectToCharSequence("getcell error"+_allstr+"~"+_rowsplit+"~"+_colsplit),_ba);
return "";
}
if (Double.parseDouble(_col)>=_cols.length) {
return "";}
return _cols[(int) (Double.parseDouble(_col))];
}
}
}
return "";
}
/**
 * The null default tells a missing row apart, and both a missing row and a missing column return
 * _defaultreturn.
 */
public static String _getrowcol2_bychar_jkmy(BA _ba,String _allstr,char _colsplit,char _rowsplit,int _row,int _col,String _defaultreturn) throws Exception{
String _r = _getcol2_bychar_jkmy(_ba,_allstr,_rowsplit,_row,null);
if (_r==null) {
return _defaultreturn;}
return _getcol2_bychar_jkmy(_ba,_r,_colsplit,_col,_defaultreturn);
}
public static String _getcol2_bychar_jkmy(BA _ba,String _strrow,char _split_str,int _idx,String _default) throws Exception{
String[] _a = null;
_a = _splitbychar_strict(_ba,_strrow,_split_str);
if (_idx>=0 && _idx<=_a.length-1) {
return _a[_idx];}
return _default;
}
/**
 * The row is wrapped in separators, so the split keeps an empty field at index 0 and real fields
 * start at 1. For example, "a,b" becomes ",a,b," and index 1 gives "a". Escaped separators are not
 * unescaped here.
 */
public static String _getcol2_jkmy(BA _ba,String _strrow,char _split_str,int _idx,String _default) throws Exception{
String _sp = "";
String[] _a = null;
// split on the character unless it is escaped with a backslash
_sp = "(?<!\\\\)["+BA.ObjectToString(_split_str)+"]";
_strrow = _strrow.trim();
if (_strrow.startsWith(BA.ObjectToString(_split_str))==false) {
_strrow = BA.ObjectToString(_split_str)+_strrow;}
if (_strrow.endsWith(BA.ObjectToString(_split_str))==false) {
_strrow = _strrow+BA.ObjectToString(_split_str);}
_a = Regex.Split(_sp,_strrow);
if (_idx<_a.length && _idx>=0) {
return _a[_idx];}
return _default;
}
/**
 * For example, "a\,b,c," splits to "a\,b", "c" and "", and then the escapes are removed to give
 * "a,b", "c" and "". A leading separator yields an empty first field.
 */
public static String[] _splitbychar_strict(BA _ba,String _str,char _splitchar) throws Exception{
String _tmp_s = "";
String _sp = "";
String[] _a = null;
int _i = 0;
_tmp_s = _str;
// keeps a trailing empty field, which the split would otherwise drop
if (_str.endsWith(BA.ObjectToString(_splitchar))) {
_tmp_s = _tmp_s+"[END]";}
_sp = "(?<!\\\\)["+BA.ObjectToString(_splitchar)+"]";
_a = Regex.Split(_sp,_tmp_s);
if ((_a[(int) (_a.length-1)]).equals("[END]")) {
_a[(int) (_a.length-1)] = "";}
{
final int step = 1;
final int limit = (int) (_a.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_a[_i] = _a[_i].replace("\\"+BA.ObjectToString(_splitchar),BA.ObjectToString(_splitchar));
}
}
return _a;
}
/**
 * CRLF follows every item, including the last, and an empty list gives "".
 */
public static String _lst2str(BA _ba,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
String _s = "";
int _i = 0;
{
final int step = 1;
final int limit = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_s = _s+BA.ObjectToString(_lst.Get(_i))+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
}
}
return _s;
}
/**
 * The decimals are truncated, not rounded. 3.14159 with 2 digits goes through
 * "3.14159.00000000000", which gives "3" and "14" and so "3.14". A whole number has only the 11
 * padding zeros to draw on.
 */
public static String _roundx(BA _ba,float _num,int _digits) throws Exception{
String _intpart = "";
String _fracpart = "";
// cuts the decimals to the given count, padding with zeros
_intpart = _getbefore_jkmy(_ba,BA.NumberToString(_num)+".00000000000",".");
_fracpart = _getafter_jkmy(_ba,BA.NumberToString(_num)+".00000000000",".").replace(".","").substring((int) (0),_digits);
if (_digits==0) {
return _intpart;}
return _intpart+"."+_fracpart;
}
/**
 * Lines are cut on '\n' only, so text from _lst2str comes back with '\r' at the end of every line
 * except the last. Empty lines are skipped.
 */
public static anywheresoftware.b4a.objects.collections.List  _str2lst(BA _ba,String _str) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String[] _a = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_a = Regex.Split("\\n",_str.trim());
{
final int step = 1;
final int limit = (int) (_a.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
if ((_a[_i]).equals("")==false) {
_lst.Add((Object)(_a[_i]));}
}
}
return _lst;
}
/**
 * Parsing goes through a double, so "7.8" gives 7. Empty or invalid text returns the default.
 */
public static int _str2int(BA _ba,String _str,int _defaultreturn) throws Exception{
int _n = 0;
_n = _defaultreturn;
try {
_n = (int)(Double.parseDouble(_str.trim()));
}
catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
}
return _n;
}
/**
 * Whole copies of _char are removed repeatedly from both ends, so "--a--" with "-" gives "a".
 */
public static String _trimx(BA _ba,String _str,String _char) throws Exception{
while (_str.startsWith(_char)==Common.True) {
_str = _str.substring(_char.length());
}
while (_str.endsWith(_char)) {
_str = _str.substring((int) (0),(int) (_str.length()-_char.length()));
}
return _str;
}
/**
 * _sub2 is searched only after the end of the first _sub1. For example, "k=[v] [w]" with "[" and
 * "]" gives "v". If either marker is missing, _default is returned.
 */
public static String _getbetween2_jkmy(BA _ba,String _str,String _sub1,String _sub2,String _default) throws Exception{
int _p1 = 0;
String _substr = "";
int _p2 = 0;
_p1 = _str.indexOf(_sub1);
if (_p1<0) {
return _default;}
_substr = _str.substring((int) (_p1+_sub1.length()));
_p2 = _substr.indexOf(_sub2);
if (_p2<0) {
return _default;}
_substr = _substr.substring((int) (0),_p2);
return _substr;
}
/**
 * Both markers are found by their last occurrence, so "x[a][b]" gives "b". Math.min returns ""
 * when the end of _sub1 runs past the start of _sub2.
 */
public static String _getlastbetween(BA _ba,String _str,String _sub1,String _sub2,String _default) throws Exception{
int _p1 = 0;
int _p2 = 0;
_p1 = _str.lastIndexOf(_sub1);
_p2 = _str.lastIndexOf(_sub2);
// sub1 has to be found and lie before sub2
if (_p1<0 || _p1>=_p2) {
return _default;}
if (_p2>_p1) {
return _str.substring((int) Math.min(_p1+_sub1.length(),_p2),_p2);}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
}
