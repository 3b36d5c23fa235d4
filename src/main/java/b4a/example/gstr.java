/*
 * Static string and text-table helpers for B4A code. They cover substring search around a marker,
 * left and right slicing, regex splitting of rows, columns and name/value pairs, regex
 * replacement, HTML-to-text stripping and number conversion, and they delegate Base64, URL and CSV
 * work to a shared StringUtils. That StringUtils in _tmpsu is created only by _process_globals, so
 * that sub must run before any of those wrappers. Tables are either split String[] rows or Lists
 * whose entries are Object[] rows, built by _split2_arr2dlist or _split2arr2d and read or written
 * by the arr2dlist accessors. The name/value helpers pad the row with delimiters so that a missing
 * value comes back as an empty string.
 */
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;

public class gstr {
    private static gstr mostCurrent = new gstr();
    /**
     * Shared StringUtils used by every Base64, URL and CSV wrapper below; it stays null until
     * _process_globals assigns it.
     */
    public static StringUtils _tmpsu = null;
    public Common __c = null;
    public strcls _strcls = null;
    public uf _uf = null;

/**
 * Always throws a RuntimeException, so no object can be obtained for this module.
 */
public static Object getObject() {
  throw new RuntimeException("Code module does not support this method.");}
/**
 * Returns the text after the first occurrence of txt2, e.g. after("key=val", "=") finds pos 3 and
 * returns "val". It returns empty when txt2 is absent or when the match begins at the last
 * character of txt1, as in after("ab", "b").
 */
public static String  _after(anywheresoftware.b4a.BA _ba,String _txt1,String _txt2) throws Exception{
int _pos = 0;
String _result = "";
_pos = _txt1.indexOf(_txt2);
_result = "";
if (_pos==-1 || _pos==_txt1.length()-1) { 
 }else {
_result = _txt1.substring((int) (_pos+_txt2.length()));
 };
return _result;
}
public static String  _arr2d2str(anywheresoftware.b4a.BA _ba,String _data,char _arrsep1,char _arrsep2) throws Exception{
// the loop has no effect; the result is always empty
{
final int step = 1;
final int limit = (int) (_data.length()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
 }
};
return "";
}
/**
 * Reads cell (row, col) of a List whose entries are Object[] rows, such as one built by
 * _split2_arr2dlist; an entry that is not an Object[] fails the cast, and an out-of-range col
 * throws ArrayIndexOutOfBoundsException.
 */
public static Object  _arr2dlist_getvalue(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _data,int _row,int _col) throws Exception{
return ((Object[])(_data.Get(_row)))[_col];
}
/**
 * Overwrites one cell in the row array and stores that same array back with Set, so the List keeps
 * its size; the empty return carries no result.
 */
public static String  _arr2dlist_setvalue(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _data,int _row,int _col,Object _item) throws Exception{
Object[] _arr10 = null;
_arr10 = (Object[])(_data.Get(_row));
_arr10[_col] = _item;
_data.Set(_row,(Object)(_arr10));
return "";
}
/**
 * Returns the text before the first occurrence of txt2, e.g. before("key=val", "=") gives "key";
 * it is empty when txt2 is absent or txt1 starts with it.
 */
public static String  _before(anywheresoftware.b4a.BA _ba,String _txt1,String _txt2) throws Exception{
int _pos = 0;
String _result = "";
_pos = _txt1.indexOf(_txt2);
_result = "";
if (_pos==-1 || _pos==0) { 
 }else {
_result = _txt1.substring((int) (0),_pos);
 };
return _result;
}
/**
 * Returns the text between the first txt2 and the next txt3 after it, e.g. between("[a]", "[",
 * "]") finds first 0 and second 2 and returns substring(1, 2), "a".
 */
public static String  _between(anywheresoftware.b4a.BA _ba,String _txt1,String _txt2,String _txt3) throws Exception{
int _first = 0;
int _second = 0;
_first = _txt1.indexOf(_txt2);
// The search for txt3 starts just past txt2.
_second = _txt1.indexOf(_txt3,(int) (_first+_txt2.length()));
// When txt3 does not follow txt2, second is -1 and substring throws. The catch records the
// exception, logs its message, shows txt1 with both positions and then the message in two dialogs,
// and returns empty.
try {
return _txt1.substring((int) (_first+_txt2.length()),_second);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("353936137",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_txt1+","+BA.NumberToString(_first)+","+BA.NumberToString(_second)),BA.ObjectToCharSequence(""),_ba);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence(""),_ba);
return "";
 }
}
/**
 * Same extraction as _between without the error handling: when txt3 does not follow txt2, the
 * result runs to the end of txt1, e.g. between2("a=b", "=", ";") sets end from -1 to 3 and returns
 * "b".
 */
public static String  _between2(anywheresoftware.b4a.BA _ba,String _txt1,String _txt2,String _txt3) throws Exception{
int _start = 0;
int _end = 0;
_start = _txt1.indexOf(_txt2);
_end = _txt1.indexOf(_txt3,(int) (_start+_txt2.length()));
if (_end==-1) { 
_end = _txt1.length();};
return _txt1.substring((int) (_start+_txt2.length()),(int) (_end));
}
public static double  _cdbl(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
return BA.ObjectToNumber(_obj);
}
/**
 * The int cast truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
 */
public static int  _cint(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
return (int) (BA.ObjectToNumber(_obj));
}
/**
 * An empty txt2 always counts as contained, since indexOf("") is 0.
 */
public static boolean  _contains(anywheresoftware.b4a.BA _ba,String _txt1,String _txt2) throws Exception{
int _pos = 0;
_pos = _txt1.indexOf(_txt2);
return (_pos!=-1);
}
/**
 * Like the other _tmpsu wrappers, this needs _process_globals to have run first.
 */
public static byte[]  _decodebase64(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
return _tmpsu.DecodeBase64(_s);
}
public static String  _decodeurl(anywheresoftware.b4a.BA _ba,String _s,String _encoding) throws Exception{
return _tmpsu.DecodeUrl(_s,_encoding);
}
public static String  _encodebase64(anywheresoftware.b4a.BA _ba,byte[] _data) throws Exception{
return _tmpsu.EncodeBase64(_data);
}
public static String  _encodeurl(anywheresoftware.b4a.BA _ba,String _s,String _encoding) throws Exception{
return _tmpsu.EncodeUrl(_s,_encoding);
}
/**
 * The delimiter is a regular expression and the column index starts at 0, e.g. getcolumn("a,b,c",
 * 1, ",") returns "b"; an index past the last column throws.
 */
public static String  _getcolumn(anywheresoftware.b4a.BA _ba,String _rowstr,int _col,String _columns_split_delimiter) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_columns_split_delimiter,_rowstr)[_col];
}
/**
 * Counts from the end, so col 0 is the last column: for "a,b,c" with col 0 the index is 3-1-0 = 2,
 * giving "c".
 */
public static String  _getcolumnfromright(anywheresoftware.b4a.BA _ba,String _rowstr,int _col,String _columns_split_delimiter) throws Exception{
String[] _cols = null;
_cols = anywheresoftware.b4a.keywords.Common.Regex.Split(_columns_split_delimiter,_rowstr);
return _cols[(int) (_cols.length-1-_col)];
}
public static String[]  _getcolumnsarr(anywheresoftware.b4a.BA _ba,String _rowstr,String _columns_split_delimiter) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_columns_split_delimiter,_rowstr);
}
/**
 * Returns the part before the first delimiter match, e.g. "k=v" with "=" gives "k".
 */
public static String  _getnameofnv(anywheresoftware.b4a.BA _ba,String _nvstr,String _nameval_split_delimiter) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_nameval_split_delimiter,_nvstr)[(int) (0)];
}
/**
 * The split uses limit -1, so trailing empty strings survive. "k=v" becomes "k=v==" and splits
 * into [k, v, "", ""], while "k" becomes [k, "", ""], so index 1 exists even without a value.
 */
public static String[]  _getnvarr(anywheresoftware.b4a.BA _ba,String _rowstr,String _nameval_split_delimiter) throws Exception{
String _nvstr = "";
// the delimiter is appended twice so the split keeps an empty value part
_nvstr = _rowstr+_nameval_split_delimiter+_nameval_split_delimiter;
return java.util.regex.Pattern.compile(_nameval_split_delimiter).split(_nvstr,-1);
}
/**
 * Pads like _getnvarr and takes only element 0, the name.
 */
public static String  _getnvname(anywheresoftware.b4a.BA _ba,String _rowstr,String _nameval_split_delimiter) throws Exception{
String _nvstr = "";
_nvstr = _rowstr+_nameval_split_delimiter+_nameval_split_delimiter;
return anywheresoftware.b4a.keywords.Common.Regex.Split(_nameval_split_delimiter,_nvstr)[(int) (0)];
}
/**
 * Takes element 1 of the padded split, so "k=v" gives "v" and "k" gives "". For "k=v=w" it gives
 * "v" alone, because later parts are dropped.
 */
public static String  _getnvvalue(anywheresoftware.b4a.BA _ba,String _rowstr,String _nameval_split_delimiter) throws Exception{
String _nvstr = "";
_nvstr = _rowstr+_nameval_split_delimiter+_nameval_split_delimiter;
return java.util.regex.Pattern.compile(_nameval_split_delimiter).split(_nvstr,-1)[(int) (1)];
}
/**
 * Rows are split by a regex delimiter and counted from 0; an index past the last row throws.
 */
public static String  _getrow(anywheresoftware.b4a.BA _ba,String _rowsstr,int _row,String _rows_split_delimiter) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_rows_split_delimiter,_rowsstr)[_row];
}
public static String[]  _getrowsarr(anywheresoftware.b4a.BA _ba,String _rowsstr,String _rows_split_delimiter) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_rows_split_delimiter,_rowsstr);
}
/**
 * Pads with only one delimiter: "k=v" becomes "k=v=" and splits into [k, v, ""], while "k" becomes
 * [k, ""] and returns empty.
 */
public static String  _getvalueofnv(anywheresoftware.b4a.BA _ba,String _nvstr,String _nameval_split_delimiter) throws Exception{
_nvstr = _nvstr+_nameval_split_delimiter;
return java.util.regex.Pattern.compile(_nameval_split_delimiter).split(_nvstr,-1)[(int) (1)];
}
/**
 * The anchor rule turns <a href="x.html">Home</a> into " Home (Link->x.html) ". Other tags then
 * become CRLF, runs of two or more spaces shrink to one, and each run of newlines with its
 * trailing whitespace becomes two CRLF.
 */
public static String  _html2trip(anywheresoftware.b4a.BA _ba,String _htmltext) throws Exception{
// applied innermost first: line breaks, links, remaining tags, repeated spaces, repeated newlines
return _replace_regex(_ba,"\\n+\\s*",_replace_regex(_ba," {2,}",_replace_regex(_ba,"(?i)<\\s*\\/*.+?>",_replace_regex(_ba,"(?i)<\\s*a.*href=\"(.*?)\".*>(.*?)<\\/a>",_replace_regex(_ba,"(?i)<\\s*br\\/*>",_htmltext,anywheresoftware.b4a.keywords.Common.CRLF)," $2 (Link->$1) "),anywheresoftware.b4a.keywords.Common.CRLF)," "),anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF);
}
public static String  _int2str(anywheresoftware.b4a.BA _ba,int _number) throws Exception{
return BA.NumberToString(_number)+"";
}
/**
 * Returns the first begin characters, e.g. left("hello", 2) gives "he"; a begin above the length
 * throws.
 */
public static String  _left(anywheresoftware.b4a.BA _ba,String _txt,int _begin) throws Exception{
return _txt.substring((int) (0),_begin);
}
/**
 * Drops the first begin characters, e.g. leftdelete("hello", 2) gives "llo"; an empty txt returns
 * empty before substring runs.
 */
public static String  _leftdelete(anywheresoftware.b4a.BA _ba,String _txt,int _begin) throws Exception{
if (_txt.length()==0) { 
return "";};
return _txt.substring(_begin);
}
public static anywheresoftware.b4a.objects.collections.List  _loadcsv(anywheresoftware.b4a.BA _ba,String _dir,String _filename,char _separator) throws Exception{
return _tmpsu.LoadCSV(_dir,_filename,_separator);
}
public static anywheresoftware.b4a.objects.collections.List  _loadcsv2(anywheresoftware.b4a.BA _ba,String _dir,String _filename,char _separator,anywheresoftware.b4a.objects.collections.List _replacementmap) throws Exception{
return _tmpsu.LoadCSV2(_dir,_filename,_separator,_replacementmap);
}
/**
 * Returns -1 when txt2 is absent.
 */
public static int  _pos(anywheresoftware.b4a.BA _ba,String _txt1,String _txt2) throws Exception{
return _txt1.indexOf(_txt2);
}
/**
 * Creates the shared StringUtils; until this runs, each Base64, URL and CSV wrapper meets a null
 * _tmpsu.
 */
public static String  _process_globals() throws Exception{
_tmpsu = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
/**
 * Replaces every literal occurrence; neither txt1 nor txt2 has regex meaning here.
 */
public static String  _replace(anywheresoftware.b4a.BA _ba,String _text,String _txt1,String _txt2) throws Exception{
return _text.replace(_txt1,_txt2);
}
/**
 * Replaces every match of find_exp in text. The replacement string follows Matcher.replaceAll
 * rules, so $1-style group references work, and a literal $ or backslash in it must be escaped.
 */
public static String  _replace_regex(anywheresoftware.b4a.BA _ba,String _find_exp,String _text,String _replace_expression) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher(_find_exp,_text);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _m.getObject();
// calls java.util.regex.Matcher.replaceAll on the wrapped matcher
return BA.ObjectToString(_r.RunMethod2("replaceAll",_replace_expression,"java.lang.String"));
}
/**
 * Returns the last begin characters, e.g. right("hello", 3) starts at 5-3 = 2 and gives "llo".
 */
public static String  _right(anywheresoftware.b4a.BA _ba,String _txt,int _begin) throws Exception{
return _txt.substring((int) (_txt.length()-_begin));
}
/**
 * Drops the last begin characters, e.g. rightdelete("hello", 2) ends at 5-2 = 3 and gives "hel";
 * an empty txt returns empty at once.
 */
public static String  _rightdelete(anywheresoftware.b4a.BA _ba,String _txt,int _begin) throws Exception{
if (_txt.length()==0) { 
return "";};
return _txt.substring((int) (0),(int) (_txt.length()-_begin));
}
/**
 * Common.Rnd includes min and excludes max, so rndbtw(1, 7) yields 1 to 6.
 */
public static int  _rndbtw(anywheresoftware.b4a.BA _ba,int _min,int _max) throws Exception{
return anywheresoftware.b4a.keywords.Common.Rnd(_min,_max);
}
/**
 * Builds the String[] that the rowsarr_ helpers below take, one entry per delimiter-separated row.
 */
public static String[]  _rowsarr_generator(anywheresoftware.b4a.BA _ba,String _rowsstr,String _rows_split_delimiter) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_rows_split_delimiter,_rowsstr);
}
public static String  _rowsarr_row(anywheresoftware.b4a.BA _ba,String[] _rowsarr,int _row) throws Exception{
return _rowsarr[_row];
}
/**
 * Returns the name part of the given row through the padded split of _getnvarr.
 */
public static String  _rowsarr_rownamebyrowid(anywheresoftware.b4a.BA _ba,String[] _rowsarr,int _row,String _nameval_split_delimiter) throws Exception{
return _getnvarr(_ba,_rowsarr[_row],_nameval_split_delimiter)[(int) (0)];
}
/**
 * Scans the rows in order and returns the name of the first row whose value equals value exactly.
 * Later duplicates are ignored, and a row with no delimiter has value "", so it matches an empty
 * value. An empty result means no match, which looks the same as a match with an empty name.
 */
public static String  _rowsarr_rownamebyvalue(anywheresoftware.b4a.BA _ba,String[] _rowsarr,String _value,String _nameval_split_delimiter) throws Exception{
String[] _nvarr = null;
String _nvstr = "";
_nvarr = new String[(int) (0)];
java.util.Arrays.fill(_nvarr,"");
_nvstr = "";
{
final int step = 1;
final int limit = (int) (_rowsarr.length-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_nvstr = _rowsarr[_i];
_nvarr = _getnvarr(_ba,_nvstr,_nameval_split_delimiter);
if ((_nvarr[(int) (1)]).equals(_value)) { 
return (_nvarr[(int) (0)]);
 };
 }
};
return "";
}
/**
 * Returns the value of the first row whose name equals name, case-sensitive; later rows with the
 * same name are never reached, and "" means either no match or a matching row without a value.
 */
public static String  _rowsarr_rowvaluebyname(anywheresoftware.b4a.BA _ba,String[] _rowsarr,String _name,String _nameval_split_delimiter) throws Exception{
String[] _nvarr = null;
String _nvstr = "";
_nvarr = new String[(int) (0)];
java.util.Arrays.fill(_nvarr,"");
_nvstr = "";
{
final int step = 1;
final int limit = (int) (_rowsarr.length-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_nvstr = _rowsarr[_i];
_nvarr = _getnvarr(_ba,_nvstr,_nameval_split_delimiter);
if ((_nvarr[(int) (0)]).equals(_name)) { 
return (_nvarr[(int) (1)]);
 };
 }
};
return "";
}
/**
 * Returns the value part of the given row; a row with no delimiter gives "".
 */
public static String  _rowsarr_rowvaluebyrowid(anywheresoftware.b4a.BA _ba,String[] _rowsarr,int _row,String _nameval_split_delimiter) throws Exception{
return _getnvarr(_ba,_rowsarr[_row],_nameval_split_delimiter)[(int) (1)];
}
public static String  _rowstr_column(anywheresoftware.b4a.BA _ba,String _rowstr,int _col,String _columns_split_delimiter) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_columns_split_delimiter,_rowstr)[_col];
}
public static String[]  _rowstr_columnsarr(anywheresoftware.b4a.BA _ba,String _rowstr,String _columns_split_delimiter) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_columns_split_delimiter,_rowstr);
}
/**
 * Same padded split with limit -1 as _getnvarr.
 */
public static String[]  _rowstr_nvarr(anywheresoftware.b4a.BA _ba,String _rowstr,String _nameval_split_delimiter) throws Exception{
String _nvstr = "";
_nvstr = _rowstr+_nameval_split_delimiter+_nameval_split_delimiter;
return java.util.regex.Pattern.compile(_nameval_split_delimiter).split(_nvstr,-1);
}
public static String  _rowstr_nvname(anywheresoftware.b4a.BA _ba,String _rowstr,String _nameval_split_delimiter) throws Exception{
String _nvstr = "";
_nvstr = _rowstr+_nameval_split_delimiter+_nameval_split_delimiter;
return anywheresoftware.b4a.keywords.Common.Regex.Split(_nameval_split_delimiter,_nvstr)[(int) (0)];
}
public static String  _rowstr_nvvalue(anywheresoftware.b4a.BA _ba,String _rowstr,String _nameval_split_delimiter) throws Exception{
String _nvstr = "";
_nvstr = _rowstr+_nameval_split_delimiter+_nameval_split_delimiter;
return java.util.regex.Pattern.compile(_nameval_split_delimiter).split(_nvstr,-1)[(int) (1)];
}
public static String  _savecsv(anywheresoftware.b4a.BA _ba,String _dir,String _filename,char _separator,anywheresoftware.b4a.objects.collections.List _data) throws Exception{
_tmpsu.SaveCSV(_dir,_filename,_separator,_data);
return "";
}
public static String  _savecsv2(anywheresoftware.b4a.BA _ba,String _dir,String _filename,char _separator,anywheresoftware.b4a.objects.collections.List _data,anywheresoftware.b4a.objects.collections.List _replacementmap) throws Exception{
_tmpsu.SaveCSV2(_dir,_filename,_separator,_data,_replacementmap);
return "";
}
/**
 * Splits data into rows by row_delimiter and each row into columns by col_delimiter, both as
 * regexes, e.g. "a,b;c" with ";" and "," gives [[a, b], [c]].
 */
public static anywheresoftware.b4a.objects.collections.List  _split2_arr2dlist(anywheresoftware.b4a.BA _ba,String _data,String _row_delimiter,String _col_delimiter) throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
String[] _rowsarr = null;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
// Each row becomes one Object[] list entry, so rows may differ in column count.
_rowsarr = anywheresoftware.b4a.keywords.Common.Regex.Split(_row_delimiter,_data);
{
final int step = 1;
final int limit = (int) (_rowsarr.length-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
final String[] _cols = anywheresoftware.b4a.keywords.Common.Regex.Split(_col_delimiter,_rowsarr[_i]);
// copyOf turns each row into an Object[], the type that _arr2dlist_getvalue and
// _arr2dlist_setvalue cast entries to.
_res.Add((Object)(java.util.Arrays.copyOf(_cols,_cols.length,Object[].class)));
 }
};
return _res;
}
public static String[]  _split2arr(anywheresoftware.b4a.BA _ba,String _txt1,String _txt2) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_txt2,_txt1);
}
public static String[]  _split2arr1d(anywheresoftware.b4a.BA _ba,String _data,String _col_delimiter) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Split(_col_delimiter,_data);
}
/**
 * Builds the same structure as _split2_arr2dlist, but takes the column delimiter before the row
 * delimiter. The row delimiter is a single char, turned into a string and still treated as a
 * regular expression.
 */
public static anywheresoftware.b4a.objects.collections.List  _split2arr2d(anywheresoftware.b4a.BA _ba,String _data,String _col_delimiter,char _row_delimiter) throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
String[] _rowsarr = null;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
_rowsarr = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(_row_delimiter),_data);
{
final int step = 1;
final int limit = (int) (_rowsarr.length-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
final String[] _cols = anywheresoftware.b4a.keywords.Common.Regex.Split(_col_delimiter,_rowsarr[_i]);
_res.Add((Object)(java.util.Arrays.copyOf(_cols,_cols.length,Object[].class)));
 }
};
return _res;
}
/**
 * Parses as a double and then truncates, so "12.7" gives 12 and "1e3" gives 1000; text that is not
 * numeric throws NumberFormatException.
 */
public static int  _str2int(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
return (int) Double.parseDouble(_txt);
}
}
