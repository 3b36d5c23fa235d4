package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Wraps one SQLite database and a current table name. Methods that do not return a boolean always
 * return an empty string.
 */
public class sqlex extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs; 
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.sqlex");
			// The sub table is static, so only the first instance loads it and every later one
			// reuses it.
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
            
		}
        // In shell mode the globals are set through reflection, otherwise through the event path.
        // Either way _db and _curtablename are reset here.
        if (BA.isShellModeRuntimeCheck(ba)) {   
			this.getClass().getMethod("_class_globals", sqlex.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _db = null;
public String _curtablename = "";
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
public com.calnefen.paperReader.funcs_answerlist _funcs_answerlist = null;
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
 * The name is single-quoted, while the kind is appended unchanged and may be empty, which gives an
 * untyped column.
 */
public String  _addcolumn(String _fieldname,String _fieldkind) throws Exception{
 //BA.debugLineNum = 91;BA.debugLine="Sub AddColumn (FieldName As String,FieldKind As S";
 //BA.debugLineNum = 92;BA.debugLine="db.ExecNonQuery(\"alter table \" & curTableName &";
_db.ExecNonQuery("alter table "+_curtablename+" add column '"+_fieldname+"' "+_fieldkind);
 //BA.debugLineNum = 93;BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLineNum = 94;BA.debugLine="End Sub";
return "";
}
/**
 * Each comma-separated entry is a full column definition, so "age INTEGER,title TEXT" runs two
 * ALTER statements. They run one by one, so a failure leaves the earlier columns already added.
 */
public String  _addcolumnlist(String _fieldnamelist) throws Exception{
String[] _fields = null;
int _i = 0;
 //BA.debugLineNum = 81;BA.debugLine="Sub AddColumnList (FieldNameList As String) As St";
 //BA.debugLineNum = 83;BA.debugLine="Fields=Regex.Split(\",\",FieldNameList)";
_fields = __c.Regex.Split(",",_fieldnamelist);
 //BA.debugLineNum = 84;BA.debugLine="For i=0 To Fields.Length-1";
{
final int step3 = 1;
final int limit3 = (int) (_fields.length-1);
_i = (int) (0) ;
// step3 is fixed at 1, so only the first condition applies. For 2 entries, i runs 0 then 1.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
 //BA.debugLineNum = 85;BA.debugLine="db.ExecNonQuery(\"alter table \" & curTableName &";
_db.ExecNonQuery("alter table "+_curtablename+" add column "+_fields[_i]);
 }
};
 //BA.debugLineNum = 87;BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLineNum = 89;BA.debugLine="End Sub";
return "";
}
/**
 * This runs on every innerInitialize, so it replaces _db with a fresh SQL object that is not yet
 * opened.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 2;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 3;BA.debugLine="Dim db As SQL";
_db = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLineNum = 4;BA.debugLine="Dim curTableName As String";
_curtablename = "";
 //BA.debugLineNum = 5;BA.debugLine="End Sub";
return "";
}
public String  _close() throws Exception{
 //BA.debugLineNum = 50;BA.debugLine="Sub Close";
 //BA.debugLineNum = 51;BA.debugLine="db.Close";
_db.Close();
 //BA.debugLineNum = 52;BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLineNum = 53;BA.debugLine="End Sub";
return "";
}
/**
 * Opens the database file, creating it if needed (the True flag), then makes sure the current
 * table exists.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _path,String _dbname,String _tbname) throws Exception{
// This must run first because it creates _db, which the next line opens.
innerInitialize(_ba);
 //BA.debugLineNum = 15;BA.debugLine="Sub Initialize(Path As String,DbName As String,tbN";
 //BA.debugLineNum = 16;BA.debugLine="db.Initialize(Path,DbName,True)";
_db.Initialize(_path,_dbname,__c.True);
 //BA.debugLineNum = 17;BA.debugLine="curTableName=tbname.Trim";
_curtablename = _tbname.trim();
 //BA.debugLineNum = 18;BA.debugLine="If curTableName=\"\" Or curTableName=Null Then curT";
if ((_curtablename).equals("") || _curtablename== null) { 
// Empty or whitespace-only names fall back to "table1", and "  t2 " becomes "t2".
_curtablename = "table1";};
 //BA.debugLineNum = 19;BA.debugLine="setCurTable (curTableName)";
_setcurtable(_curtablename);
 //BA.debugLineNum = 20;BA.debugLine="End Sub";
return "";
}
/**
 * True when the table's stored CREATE text contains the name anywhere, matched case-insensitively
 * for ASCII. So "name" also matches a column "username", and a table that does not exist gives
 * false.
 */
public boolean  _isfieldexists(String _fieldname) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
// count(*) always yields exactly one row, so moving to position 0 works even when nothing matches.
String _sql = "";
 //BA.debugLineNum = 75;BA.debugLine="Sub IsFieldExists (FieldName As String) As Boolean";
 //BA.debugLineNum = 77;BA.debugLine="Dim sql As String";
_sql = "";
 //BA.debugLineNum = 78;BA.debugLine="sql=\"Select count(*) from sqlite_master where na";
_sql = "Select count(*) from sqlite_master where name=? and sql like ? ";
 //BA.debugLineNum = 79;BA.debugLine="Dim cursor1 As Cursor";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 80;BA.debugLine="cursor1=db.ExecQuery2(sql,Array As String(curTableName,\"%\" & FieldName & \"%\"))";
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db.ExecQuery2(_sql, new String[]{_curtablename, "%"+_fieldname+"%"}));
 //BA.debugLineNum = 81;BA.debugLine="cursor1.Position=0";
_cursor1.setPosition((int) (0));
 //BA.debugLineNum = 83;BA.debugLine="If cursor1.GetInt2(0)=0 Then";
if (_cursor1.GetInt2((int) (0))==0) { 
 //BA.debugLineNum = 84;BA.debugLine="Return False";
if (true) { _cursor1.Close(); return __c.False; }
 }else {
 //BA.debugLineNum = 86;BA.debugLine="Return True";
if (true) { _cursor1.Close(); return __c.True; }
 };
 //BA.debugLineNum = 89;BA.debugLine="End Sub";
return false;
}
/**
 * Switches the target table and creates it with only an ID column if it is absent. An existing
 * table keeps its columns.
 */
public String  _setcurtable(String _tbname) throws Exception{
 //BA.debugLineNum = 22;BA.debugLine="Sub setCurTable (tbname As String)";
 //BA.debugLineNum = 24;BA.debugLine="curTableName=tbname";
_curtablename = _tbname;
 //BA.debugLineNum = 25;BA.debugLine="db.ExecNonQuery(\"CREATE TABLE IF NOT EXISTS \" & t";
_db.ExecNonQuery("CREATE TABLE IF NOT EXISTS "+_tbname+" ( ID INTEGER PRIMARY KEY AUTOINCREMENT )");
 //BA.debugLineNum = 26;BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLineNum = 28;BA.debugLine="End Sub";
return "";
}
/**
 * Prepends the ID column and drops one trailing comma. "name TEXT," gives "(ID ...,name TEXT)",
 * and an empty list gives just the ID column. An existing table is left unchanged.
 */
public String  _tablecreatewithid(String _tablename,String _fieldlist) throws Exception{
String _newfieldlist = "";
 //BA.debugLineNum = 37;BA.debugLine="Sub TableCreateWithID (TableName As String,FieldLi";
 //BA.debugLineNum = 38;BA.debugLine="Dim newfieldlist As String";
_newfieldlist = "";
 //BA.debugLineNum = 40;BA.debugLine="newfieldlist=\"ID INTEGER PRIMARY KEY AUTOINCREMEN";
_newfieldlist = ("ID INTEGER PRIMARY KEY AUTOINCREMENT"+","+_fieldlist).trim();
 //BA.debugLineNum = 41;BA.debugLine="If newfieldlist.EndsWith(\",\") Then";
if (_newfieldlist.endsWith(",")) { 
 //BA.debugLineNum = 42;BA.debugLine="newfieldlist=newfieldlist.SubString2(0,newfieldl";
_newfieldlist = _newfieldlist.substring((int) (0),(int) (_newfieldlist.length()-1));
 };
 //BA.debugLineNum = 45;BA.debugLine="db.ExecNonQuery(\"CREATE TABLE IF NOT EXISTS \" & T";
_db.ExecNonQuery("CREATE TABLE IF NOT EXISTS "+_tablename+" ("+_newfieldlist+")");
 //BA.debugLineNum = 46;BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLineNum = 47;BA.debugLine="End Sub";
return "";
}
/**
 * This does not update _curtablename, so renaming the current table leaves later calls aimed at
 * the old name.
 */
public String  _tablerename(String _from,String _to) throws Exception{
 //BA.debugLineNum = 97;BA.debugLine="Sub TableRename (from As String,to As String) As S";
 //BA.debugLineNum = 98;BA.debugLine="db.ExecNonQuery(\"alter table \" & from & \" rename";
_db.ExecNonQuery("alter table "+_from+" rename To "+_to);
 //BA.debugLineNum = 99;BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLineNum = 101;BA.debugLine="End Sub";
return "";
}
/**
 * No sub is dispatched by name here. The sender is recorded, then SubNotFound is always returned.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
