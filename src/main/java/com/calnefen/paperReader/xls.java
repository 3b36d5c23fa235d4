package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;

/**
 * Writes one .xls workbook (Excel 97, Apache POI HSSF) at a time: _initxls starts it in memory,
 * _workbook.AddSheet adds sheets, the _setcellvalue* subs fill text cells by column and row (both
 * from 0), and _save writes the file. Starting a new workbook drops an unsaved one.
 */
public class xls {
private static xls mostCurrent = new xls();
public static _xlsworkbook _workbook = null;
public static String _xlsdir = "";
public static String _xlsfilename = "";
public Common __c = null;

/**
 * The workbook being written. A sheet handed out by AddSheet is only good for this workbook.
 */
public static class _xlsworkbook{
public HSSFWorkbook workbook;
final java.util.IdentityHashMap<WorkbookWrapper.WritableSheetWrapper, HSSFSheet> sheets = new java.util.IdentityHashMap<WorkbookWrapper.WritableSheetWrapper, HSSFSheet>();
final java.util.HashMap<String, HSSFCellStyle> styles = new java.util.HashMap<String, HSSFCellStyle>();
/**
 * Adds an empty sheet at the index (0 is the first tab; getNumberOfSheets() appends it).
 */
public WorkbookWrapper.WritableSheetWrapper AddSheet(String _name,int _index) {
HSSFSheet _s = workbook.createSheet(org.apache.poi.ss.util.WorkbookUtil.createSafeSheetName(_name));
if (_index<workbook.getNumberOfSheets()-1) {
workbook.setSheetOrder(_s.getSheetName(),Math.max(0,_index));
}
WorkbookWrapper.WritableSheetWrapper _w = new WorkbookWrapper.WritableSheetWrapper();
sheets.put(_w,_s);
return _w;
}
public int getNumberOfSheets() {
return workbook.getNumberOfSheets();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}

	public static Object getObject() {
		// A code module has no instance to hand out.
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_workbook = new _xlsworkbook();
_xlsdir = "";
_xlsfilename = "";
return "";
}
/**
 * Starts a new, empty workbook that _save will write to dir/filename; the folder is created when
 * missing.
 */
public static String  _initxls(BA _ba,String _dir,String _filename) throws Exception{
new java.io.File(_dir).mkdirs();
_xlsdir = _dir;
_xlsfilename = _filename;
_workbook = new _xlsworkbook();
_workbook.workbook = new HSSFWorkbook();
return "";
}
/**
 * Writes the workbook to the file given to _initxls, replacing any file of that name.
 */
public static String  _save(BA _ba) throws Exception{
java.io.FileOutputStream _out = new java.io.FileOutputStream(new java.io.File(_xlsdir,_xlsfilename));
try {
_workbook.workbook.write(_out);
} finally {
_out.close();
}
return "";
}
private static HSSFSheet _sheetof(WorkbookWrapper.WritableSheetWrapper _sheet) {
HSSFSheet _s = _workbook.sheets.get(_sheet);
if (_s==null) {
throw new RuntimeException("The sheet does not belong to the current workbook.");
}
return _s;
}
/**
 * The style of one kind of cell, made once per workbook: "" plain, "*" header (bold on gray),
 * "@" marked (bold on yellow), "?" wrong (red text); with or without thin borders.
 */
private static HSSFCellStyle _styleof(String _kind,boolean _border) {
String _key = _kind+_border;
HSSFCellStyle _st = _workbook.styles.get(_key);
if (_st!=null) {
return _st;
}
HSSFWorkbook _wb = _workbook.workbook;
_st = _wb.createCellStyle();
_st.setVerticalAlignment(VerticalAlignment.CENTER);
if (_border) {
_st.setBorderTop(BorderStyle.THIN);
_st.setBorderBottom(BorderStyle.THIN);
_st.setBorderLeft(BorderStyle.THIN);
_st.setBorderRight(BorderStyle.THIN);
}
if (_kind.length()>0) {
HSSFFont _f = _wb.createFont();
if (_kind.equals("?")) {
_f.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
}else {
_f.setBold(true);
_st.setAlignment(HorizontalAlignment.CENTER);
_st.setFillForegroundColor(_kind.equals("*") ? HSSFColor.HSSFColorPredefined.GREY_25_PERCENT.getIndex() : HSSFColor.HSSFColorPredefined.LIGHT_YELLOW.getIndex());
_st.setFillPattern(FillPatternType.SOLID_FOREGROUND);
}
_st.setFont(_f);
}
_workbook.styles.put(_key,_st);
return _st;
}
private static void _writecell(WorkbookWrapper.WritableSheetWrapper _sheet,int _col,int _row,String _text,String _kind,boolean _border) {
HSSFSheet _s = _sheetof(_sheet);
HSSFRow _r = _s.getRow(_row);
if (_r==null) {
_r = _s.createRow(_row);
}
HSSFCell _c = _r.getCell(_col);
if (_c==null) {
_c = _r.createCell(_col);
}
_c.setCellValue(_text==null ? "" : _text);
_c.setCellStyle(_styleof(_kind,_border));
}
/**
 * Writes the text as it is into the cell at column col and row row, framed when border is true.
 * The activity is not used.
 */
public static String  _setcellvalue(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,WorkbookWrapper.WritableSheetWrapper _sheet,int _col,int _row,String _text,boolean _border) throws Exception{
_writecell(_sheet,_col,_row,_text,"",_border);
return "";
}
/**
 * Like _setcellvalue, with a leading marker choosing the look: "*" a header (the "*" is dropped),
 * "@" a highlighted cell (the "@" is dropped), "?" a wrong answer (kept, in red).
 */
public static String  _setcellvalue_extra(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,WorkbookWrapper.WritableSheetWrapper _sheet,int _col,int _row,String _text,boolean _border) throws Exception{
String _kind = "";
if (_text!=null && (_text.startsWith("*") || _text.startsWith("@"))) {
_kind = _text.substring(0,1);
_text = _text.substring(1);
}else if (_text!=null && _text.startsWith("?")) {
_kind = "?";
}
_writecell(_sheet,_col,_row,_text,_kind,_border);
return "";
}
/**
 * Splits the text at "," and writes the parts into consecutive columns of the row from col on,
 * each through _setcellvalue_extra with a border. "*a,*b" writes two header cells.
 */
public static String  _setcellvalue_extracommastring_horizontal(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,WorkbookWrapper.WritableSheetWrapper _sheet,int _col,int _row,String _text) throws Exception{
String[] _parts = Common.Regex.Split(",",_text);
for (int _i = 0; _i <= _parts.length-1; _i++) {
_setcellvalue_extra(_ba,_activity,_sheet,_col+_i,_row,_parts[_i],Common.True);
}
return "";
}
/**
 * Sets the width of the column to fit its longest text (a CJK character counts as two), but never
 * below minchars characters; at most 255 characters.
 */
public static String  _setautosize2(BA _ba,WorkbookWrapper.WritableSheetWrapper _sheet,int _col,int _minchars) throws Exception{
HSSFSheet _s = _sheetof(_sheet);
int _w = _minchars;
for (org.apache.poi.ss.usermodel.Row _r : _s) {
org.apache.poi.ss.usermodel.Cell _c = _r.getCell(_col);
if (_c==null || _c.getCellTypeEnum()!=org.apache.poi.ss.usermodel.CellType.STRING) {
continue;
}
String _t = _c.getStringCellValue();
int _n = 0;
for (int _i = 0; _i < _t.length(); _i++) {
_n += _t.charAt(_i)>0xff ? 2 : 1;
}
_w = Math.max(_w,_n+1);
}
_s.setColumnWidth(_col,Math.min(255,_w)*256);
return "";
}
}
