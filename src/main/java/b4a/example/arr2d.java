/*
 * Holds a two-dimensional table as a list of row arrays, where rows may differ in length. Rows
 * come from addrowarr or from strsplit2_arr2d, and cells are read and written by row and column
 * index. The whole list is saved to or loaded from a key-value store under the key "data".
 * initialize must run first, because it creates and initializes _arrlst, which every other method
 * uses.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class arr2d extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	
    /**
     * The BA is built only once per instance, and the sub table is cached in the static htSubs so
     * the reflective lookup runs once per class. class_globals is then run directly in shell mode,
     * or raised as an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "b4a.example.arr2d");
          if (htSubs == null) {
			  ba.loadHtSubs(this.getClass()); 
              htSubs = ba.htSubs;
          }
          
      }
      if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.example.arr2d.class).invoke(this, new Object[] {null});
          else
		   ba.raiseEvent2(null, true, "class_globals", false);
    }
	

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Records the sender and then reports that no sub was found, so no sub is ever dispatched by
	// name.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _arrlst = null;
public b4a.example.strcls _strcls = null;
public b4a.example.uf _uf = null;
public b4a.example.gstr _gstr = null;
/**
 * _row is ignored and the array is always appended as the last row. The caller's array itself is
 * stored, so later edits to it show up in the table.
 */
public String  _addrowarr(int _row,Object[] _rowtxtarr) throws Exception{
_arrlst.Add((Object)(_rowtxtarr));
return "";
}
public String  _class_globals() throws Exception{
_arrlst = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public Object[]  _getrowarr(int _row) throws Exception{
return (Object[])(_arrlst.Get(_row));
}
public Object  _getvalue(int _row,int _col) throws Exception{
// Example: with rows ["a","b"] and ["c"], getvalue(0,1) gives "b", while getvalue(1,1) fails
// because row 1 has one cell.
return ((Object[])(_arrlst.Get(_row)))[_col];
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_arrlst.Initialize();
return "";
}
public String  _loadfromfile(String _dirin,String _fname) throws Exception{
b4a.example3.keyvaluestore _db = null;
_arrlst.Clear();
// The cleared list object is replaced by the rows that save2file stored, each row an array again.
_db = new b4a.example3.keyvaluestore();
_db._initialize(ba,_dirin,_fname);
// After this assignment _arrlst wraps the list read from the store rather than the one just
// cleared.
_arrlst = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _db._get("data"));
_db._close();
return "";
}
public String  _save2file(String _dirout,String _fName) throws Exception{
b4a.example3.keyvaluestore _db = null;
// Each row array is stored with its cells.
_db = new b4a.example3.keyvaluestore();
_db._initialize(ba,_dirout,_fName);
_db._put("data",_arrlst.getObject());
_db._close();
return "";
}
public String  _setrowarr(int _row,Object[] _rowtxtarr) throws Exception{
_arrlst.Set(_row,(Object)(_rowtxtarr));
return "";
}
public String  _setvalue(int _row,int _col,Object _newvalue) throws Exception{
Object[] _valuearr = null;
_valuearr = (Object[])(_arrlst.Get(_row));
// The stored row array is edited in place, and setrowarr then puts that same array back in the
// same slot.
_valuearr[_col] = _newvalue;
_setrowarr(_row,_valuearr);
return "";
}
// Splits txt into rows by sel1, then each row into columns by sel2.
public String  _strsplit2_arr2d(String _txt,String _sel1,String _sel2) throws Exception{
int _i = 0;
String[] _arr1 = null;
String[] _cols = null;
int _iend = 0;
_arrlst.Clear();
// Both separators are regular expressions. Example: txt "a,b;c" with sel1 ";" and sel2 "," yields
// the rows ["a","b"] and ["c"].
_arr1 = anywheresoftware.b4a.keywords.Common.Regex.Split(_sel1,_txt);
_iend = (int) (_arr1.length-1);
{
final int step7 = 1;
final int limit7 = _iend;
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
_cols = anywheresoftware.b4a.keywords.Common.Regex.Split(_sel2,_arr1[_i]);
// The String[] is copied to an Object[] so that every row fits the Object[] casts in the getters.
_arrlst.Add((Object)(Arrays.copyOf(_cols,_cols.length,Object[].class)));
 }
};
return "";
}
}
