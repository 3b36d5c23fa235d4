/*
 * Wraps one shared static SQLite connection with helpers for schema changes, single-value and
 * single-row lookups, text dumps, and map-based inserts and updates. _process_globals must create
 * _sql and _initializedb must open it before any other method runs, because every method uses that
 * one field. SQL is built by concatenating table names, columns and clauses as given. Only the
 * values written by _map_insert2db and _map_update2db are bound through ? placeholders.
 * _createtable_ifnotexists, _getfirstrow and _getfirstvalue catch statement errors, log the
 * statement and record the exception as the BA's last exception; the other methods let errors
 * propagate.
 */
package b4a.uisource;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class udb {
	private static udb mostCurrent = new udb();
public Common __c;
public b4a.example.dateutils _dateutils;
public ui _ui;
public uxt _uxt;
public uistyle _uistyle;
public jsonprocs _jsonprocs;
public cv _cv;
public patch_createrowviews_bydesc _patch_createrowviews_bydesc;
public pubdata _pubdata;
public sharetools _sharetools;
public u1 _u1;
public u3 _u3;
public u5 _u5;
public xuiviewsutils _xuiviewsutils;
public static SQL _sql;
/**
 * A static code module has no instance to hand out, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * _field is inserted verbatim, so it can carry a type: "age INTEGER" gives ALTER TABLE t Add
 * Column age INTEGER. Errors propagate to the caller.
 */
public static String  _addfield(BA _ba,String _tablename,String _field) throws Exception{
String _sqlstr = "";
_sqlstr = "";
_sqlstr = ("ALTER TABLE "+_tablename+" Add Column "+_field+"");
_sql.ExecNonQuery(_sqlstr);
return "";
}
/**
 * _tablecreater holds the table name with its column list, e.g. "t (id INTEGER PRIMARY KEY, name
 * TEXT)". A failing statement is logged and still returns "", so the caller gets the same result
 * as on success.
 */
public static String  _createtable_ifnotexists(BA _ba,String _tablecreater) throws Exception{
String _sqlstr = "";
_sqlstr = "";
try {
_sqlstr = ("create TABLE if not exists "+_tablecreater+"");
_sql.ExecNonQuery(_sqlstr);
} 
catch (Exception e) {
		(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
Common.LogImpl("535651589","Error SQL: "+_sqlstr,0);
 }
;
return "";
}
public static String  _delfield(BA _ba,String _tablename,String _field) throws Exception{
String _sqlstr = "";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sqlite not surrport delete field!"),BA.ObjectToCharSequence(""),_ba);
_sqlstr = "";
_sqlstr = ("ALTER TABLE "+_tablename+" drop Column "+_field+"");
_sql.ExecNonQuery(_sqlstr);
return "";
}
/**
 * IF EXISTS makes a missing table no error; any other failure propagates.
 */
public static String  _droptable_ifexists(BA _ba,String _tablename) throws Exception{
String _sqlstr = "";
_sqlstr = "";
_sqlstr = ("drop Table  if exists "+_tablename+"");
_sql.ExecNonQuery(_sqlstr);
return "";
}
// Dumps the query result as text: a header line of column names, then one line per row,
// every field preceded by ",,,".
public static String  _export2txt(BA _ba,String _sql1) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
String _txtvalue = "";
String _txtrow = "";
String _txtcol = "";
int _j = 0;
int _k = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(_sql.ExecQuery(_sql1)));
_i = 0;
_j = 0;
_txtcol = "";
_txtvalue = "";
_txtvalue = "";
{
final int rowStep = 1;
// With zero rows lastRow is -1, so the loop does not run, the header stays empty, and the result
// is a single line break.
final int lastRow = (int) (_cursor1.getRowCount()-1);
_i = (int) (0) ;
for (;(rowStep > 0 && _i <= lastRow) || (rowStep < 0 && _i >= lastRow) ;_i = ((int)(0 + _i + rowStep))  ) {
_cursor1.setPosition(_i);
_j = (int) (_cursor1.getColumnCount()-1);
_txtcol = "";
_txtrow = "";
{
final int colStep = 1;
final int lastCol = _j;
_k = (int) (0) ;
for (;(colStep > 0 && _k <= lastCol) || (colStep < 0 && _k >= lastCol) ;_k = ((int)(0 + _k + colStep))  ) {
_txtrow = _txtrow+",,,"+_cursor1.GetString2(_k);
// The header is rebuilt for every row and only the last copy survives, which gives the same text
// because all rows share the columns. Example: columns a,b with rows (1,x),(2,y) give ",,,a,,,b",
// then ",,,1,,,x" and ",,,2,,,y", each on its own line.
_txtcol = _txtcol+",,,"+_cursor1.GetColumnName(_k);
 }
};
_txtvalue = _txtvalue+_txtrow+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
_txtvalue = _txtcol+anywheresoftware.b4a.keywords.Common.CRLF+_txtvalue;
_cursor1.Close();
return _txtvalue;
}
/**
 * Returns the cursor already positioned on row 0, and the caller owns it and must close it. An
 * empty result closes the cursor and returns a wrapper around Null. A failing query is logged and
 * returns Java null, so callers must handle both cases.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _getfirstrow(BA _ba,String _sqlstr) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
try {
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs.setObject((android.database.Cursor)(_sql.ExecQuery(_sqlstr)));
if (_cs.getRowCount()>0) { 
_cs.setPosition((int) (0));
return _cs;
 }else {
_cs.Close();
return (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(anywheresoftware.b4a.keywords.Common.Null));
 }
} 
catch (Exception e) {
		(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("535782664","Error SQL: "+_sqlstr,0);
 }
;
return null;
}
/**
 * Reads column 0 of the first row as a string. An empty result closes the cursor and gives "".
 */
public static Object  _getfirstvalue(BA _ba,String _sqlstr) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_cs.setObject((android.database.Cursor)(_sql.ExecQuery(_sqlstr)));
if (_cs.getRowCount()>0) { 
_cs.setPosition((int) (0));
 }else {
_cs.Close();
return (Object)(("")+"");
 };
} 
catch (Exception e) {
		(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("535717127","Error SQL: "+_sqlstr,0);
 }
;
Object _value = (Object)(_cs.GetString2((int) (0)));
_cs.Close();
return _value;
}
/**
 * The third argument goes to SQL.Initialize as its create-if-necessary flag. This call must follow
 * _process_globals, which constructs _sql.
 */
public static String  _initializedb(BA _ba,String _dir,String _filename,boolean _forceupdate) throws Exception{
_sql.Initialize(_dir,_filename,_forceupdate);
return "";
}
// Columns named in numberCols (comma separated) are read as int, with 0 and 1 stored as booleans;
// all other columns are stored as strings.
public static anywheresoftware.b4a.objects.collections.Map  _map_currow2map(BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1,String _numbercols) throws Exception{
int _i = 0;
String _fieldname = "";
String _numbercolsx2 = "";
anywheresoftware.b4a.objects.collections.Map _result = null;
// The cursor must already be on a row. Both sides are wrapped in commas so that only whole names
// match: numberCols "a,bc" becomes ",a,bc,", which contains ",bc," but not ",b,".
_numbercols = ","+_numbercols+",";
_i = 0;
_fieldname = "";
_numbercolsx2 = "";
_result = new anywheresoftware.b4a.objects.collections.Map();
_result.Initialize();
{
final int step = 1;
final int limit = (int) (_cursor1.getColumnCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_fieldname = _cursor1.GetColumnName(_i);
_numbercolsx2 = ","+_fieldname+",";
if (_numbercols.contains(_numbercolsx2)) { 
// Only 0 and 1 become booleans; for example 5 stays the int 5.
if (_cursor1.GetInt2(_i)==0) { 
_result.Put((Object)(_fieldname),(Object)(anywheresoftware.b4a.keywords.Common.False));
 }else if(_cursor1.GetInt2(_i)==1) { 
_result.Put((Object)(_fieldname),(Object)(anywheresoftware.b4a.keywords.Common.True));
 }else {
_result.Put((Object)(_fieldname),(Object)(_cursor1.GetInt2(_i)));
 };
 }else {
_result.Put((Object)(_fieldname),(Object)(_cursor1.GetString2(_i)));
 };
 }
};
return _result;
}
/**
 * Column names come from a one-row probe query, which still reports the columns of an empty table.
 * Only columns that are map keys with the same spelling are written, each bound through ?, and
 * keys with no matching column are ignored. Example: columns id,name,age and map {name:"a", age:3,
 * x:1} give insert into t ( name,age ) values( ?,? ) with args [a,3].
 */
public static String  _map_insert2db(BA _ba,String _tablename,anywheresoftware.b4a.objects.collections.Map _maprow) throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs_temp = null;
int _i = 0;
String _fieldname = "";
String _fieldnames = "";
String _placeholders = "";
String _sqlstr = "";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_cs_temp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs_temp.setObject((android.database.Cursor)(_sql.ExecQuery(("select * from "+_tablename+" limit 1 "))));
_i = 0;
_fieldname = "";
_sqlstr = "";
_fieldname = "";
_sqlstr = "";
{
final int step = 1;
final int limit = (int) (_cs_temp.getColumnCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_fieldname = _cs_temp.GetColumnName(_i);
// the id column is never written
if (_fieldname.toLowerCase().equals("id") == false) { 
if (_maprow.ContainsKey((Object)(_fieldname))==anywheresoftware.b4a.keywords.Common.True) { 
_args.Add(_maprow.Get((Object)(_fieldname)));
_fieldnames = _fieldnames+","+_fieldname;
_placeholders = _placeholders+",?";
_sqlstr = _sqlstr+","+_fieldname+""+"=?";
 };
 };
 }
};
_cs_temp.Close();
// Strips the leading comma. If no column matched, _fieldnames is empty and substring(1) throws
// StringIndexOutOfBoundsException.
_fieldnames = _fieldnames.substring((int) (1));
_placeholders = _placeholders.substring((int) (1));
_sqlstr = ("insert into "+Common.SmartStringFormatter("",(Object)(_tablename))+" ( "+Common.SmartStringFormatter("",(Object)(_fieldnames))+" ) values( "+Common.SmartStringFormatter("",(Object)(_placeholders))+" )");
anywheresoftware.b4a.keywords.Common.LogImpl("535913750",_sqlstr,0);
anywheresoftware.b4a.keywords.Common.LogImpl("535913751",BA.ObjectToString(_args),0);
_sql.ExecNonQuery2(_sqlstr,_args);
return "";
}
/**
 * Builds the SET list the same way as _map_insert2db, skipping id and unmatched keys. _wheresqlstr
 * is appended verbatim after the list, so it must include the WHERE keyword. It cannot use ?,
 * because _args holds only the SET values. Example: {name:"a"} with "where id=5" gives update t
 * set name=? where id=5.
 */
public static String  _map_update2db(BA _ba,String _tablename,anywheresoftware.b4a.objects.collections.Map _maprow,String _wheresqlstr) throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs_temp = null;
int _i = 0;
String _fieldname = "";
String _fieldnames = "";
String _placeholders = "";
String _sqlstr = "";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_cs_temp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs_temp.setObject((android.database.Cursor)(_sql.ExecQuery(("select * from "+_tablename+" limit 1 "))));
_i = 0;
_fieldname = "";
_sqlstr = "";
_fieldname = "";
_sqlstr = "";
{
final int step = 1;
final int limit = (int) (_cs_temp.getColumnCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_fieldname = _cs_temp.GetColumnName(_i);
// the id column is never written
if (_fieldname.toLowerCase().equals("id") == false) { 
if (_maprow.ContainsKey((Object)(_fieldname))==anywheresoftware.b4a.keywords.Common.True) { 
_args.Add(_maprow.Get((Object)(_fieldname)));
_fieldnames = _fieldnames+","+_fieldname;
_placeholders = _placeholders+",?";
_sqlstr = _sqlstr+","+_fieldname+""+"=?";
 };
 };
 }
};
_cs_temp.Close();
_fieldnames.substring((int) (1));
_placeholders.substring((int) (1));
// Drops the leading comma, so ",name=?,age=?" becomes "name=?,age=?". With no matched column this
// throws on the empty string.
_sqlstr = _sqlstr.substring((int) (1));
_sqlstr = (" update "+Common.SmartStringFormatter("",(Object)(_tablename))+" set "+Common.SmartStringFormatter("",(Object)(_sqlstr))+" "+Common.SmartStringFormatter("",(Object)(_wheresqlstr))+" ");
anywheresoftware.b4a.keywords.Common.LogImpl("535979284",_sqlstr,0);
_sql.ExecNonQuery2(_sqlstr,_args);
return "";
}
/**
 * Must run before any other method so that _sql exists; it only constructs the wrapper and does
 * not open a database.
 */
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
// Shows the last limitRow rows of the table in the log and in a message box.
public static String  _showtable(BA _ba,String _tablename,int _limitrow) throws Exception{
String _sql1 = "";
String _mytxt = "";
_sql1 = "";
_sql1 = (" select count(*) from "+Common.SmartStringFormatter("",(Object)(_tablename))+"");
_mytxt = "";
BA.ObjectToNumber(_getfirstvalue(_ba,_sql1+" "));
// The offset is the row count minus limitRow. For example, 10 rows with limit 3 skip 7 and show
// rows 8 to 10 in the table's natural order. When limitRow exceeds the count the offset is
// negative, which SQLite treats as zero, so every row is shown.
_sql1 = ("select * from "+Common.SmartStringFormatter("",(Object)(_tablename))+" limit "+Common.SmartStringFormatter("",(Object)(_limitrow))+" offset (select count(*) from "+Common.SmartStringFormatter("",(Object)(_tablename))+")-"+Common.SmartStringFormatter("",(Object)(_limitrow))+" ");
_mytxt = _export2txt(_ba,_sql1);
anywheresoftware.b4a.keywords.Common.LogImpl("536044803",("**********"+_tablename+"**********"),0);
anywheresoftware.b4a.keywords.Common.LogImpl("536044804",_mytxt,0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_mytxt),BA.ObjectToCharSequence(_tablename),_ba);
return "";
}
}
