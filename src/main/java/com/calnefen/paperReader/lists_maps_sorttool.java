/*
 * Keeps each added item inside a _tsortobject record in one list so the items can be reordered by
 * their payload, by the order they were added, by a derived sort value or by a computed rank. The
 * usual sequence is: _initialize, then add items, then one _resetitemsortvalue method to pull a
 * sortValue out of each payload, then a _dosortby method, then _caculate_sortvaluerankidx. Ranking
 * expects the list to be sorted by sortValue first, so that equal values sit next to each other.
 * _outputlist_onlydata returns the payloads in their current order. _writetofile and _loadfromfile
 * save and restore the whole list under the key "data" in a key-value store.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class lists_maps_sorttool extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so every instance shares it; the first instance to initialize fills it by
	 * reflection, and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs; //subName -> android Method.

	/**
	 * Builds the BA only once per instance, then runs class_globals, which creates _mlist. The
	 * shell-mode branch calls it by reflection; otherwise it is raised as an event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.lists_maps_sorttool");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.calnefen.paperReader.lists_maps_sorttool.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * The sort methods name these fields by string, so renaming a field silently breaks the
	 * matching _dosortby method.
	 */
	public static class _tsortobject{
public boolean IsInitialized;
public int originIndex;
public Object sortValue;
public int rankIdx;
public Object data;
@Override
		public String toString() {
			return BA.TypeToString(this, false);}
public void Initialize() {
IsInitialized = true;
originIndex = 0;
sortValue = new Object();
rankIdx = 0;
data = new Object();
}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds every record; sorting, ranking and the reset methods all change this list in place.
 */
public anywheresoftware.b4a.objects.collections.List _mlist = null;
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

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and reports every sub as not found, so nothing is dispatched dynamically
// through this class.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _add(_tsortobject _data) throws Exception{
// The size is taken before the add, so originIndex counts from 0 (first item 0, second 1).
// _dosortbyoriginindex uses this to restore insertion order. The caller's record is changed.
_data.originIndex /*int*/  = _mlist.getSize();
_mlist.Add((Object)(_data));
return "";
}
/**
 * The record is not passed through Initialize, so sortValue and rankIdx keep Java defaults until a
 * reset method or the ranking fills them.
 */
public String  _add_itemdata(Object _itemdata) throws Exception{
_tsortobject _temp = null;
_temp = new _tsortobject();
_temp.data /*Object*/  = _itemdata;
_temp.originIndex /*int*/  = _mlist.getSize();
_mlist.Add((Object)(_temp));
return "";
}
// Items whose sort value equals the previous item's share that item's rank.
public String  _caculate_sortvaluerankidx() throws Exception{
int _i = 0;
Object _lastsortvalue = null;
int _lastrankidx = 0;
_tsortobject _tempitem = null;
// A fresh Object equals nothing stored, so the first item always keeps rank 1. With sorted values
// 5, 5, 7: i=0 gives rank 1; i=1 equals 5 and takes 1; i=2 differs and gets i+1=3, so ranks run 1,
// 1, 3.
_lastsortvalue = new Object();
_lastrankidx = 1;
{
final int step3 = 1;
final int limit3 = (int) (_mlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_tempitem = (_tsortobject)(_mlist.Get(_i));
_tempitem.rankIdx /*int*/  = (int) (_i+1);
// Uses Object.equals, so values match by content only for types such as String or boxed numbers.
if ((_tempitem.sortValue /*Object*/ ).equals(_lastsortvalue) == false) { 
_tempitem.rankIdx /*int*/  = _tempitem.rankIdx /*int*/ ;
 }else {
_tempitem.rankIdx /*int*/  = _lastrankidx;
 };
_mlist.Set(_i,(Object)(_tempitem));
_lastsortvalue = _tempitem.sortValue /*Object*/ ;
_lastrankidx = _tempitem.rankIdx /*int*/ ;
 }
};
return "";
}
public String  _class_globals() throws Exception{
// Only creates the wrapper; _initialize must then call Initialize on it before any add.
_mlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _clear() throws Exception{
_mlist.Clear();
return "";
}
public String  _dosortbydata(boolean _ascending) throws Exception{
// SortType reorders the records in place by the named field's value.
_mlist.SortType("data",_ascending);
return "";
}
public String  _dosortbyoriginindex(boolean _ascending) throws Exception{
_mlist.SortType("originIndex",_ascending);
return "";
}
public String  _dosortbyrankidx(boolean _ascending) throws Exception{
_mlist.SortType("rankIdx",_ascending);
return "";
}
public String  _dosortbysortvalue(boolean _ascending) throws Exception{
_mlist.SortType("sortValue",_ascending);
return "";
}
public _tsortobject  _get(int _index) throws Exception{
// Returns the stored record itself, so changing it changes the list's entry.
return (_tsortobject)(_mlist.Get(_index));
}
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
_mlist.Initialize();
return "";
}
public String  _loadfromfile(String _dir,String _file_name) throws Exception{
b4a.example3.keyvaluestore _db = null;
_db = new b4a.example3.keyvaluestore();
_db._initialize(ba,_dir,_file_name);
// Replaces the whole list with what was saved under "data", wrapping the stored java.util.List.
_mlist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _db._get("data"));
_db._close();
return "";
}
public anywheresoftware.b4a.objects.collections.List  _outputlist_onlydata() throws Exception{
anywheresoftware.b4a.objects.collections.List _data = null;
int _i = 0;
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_mlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Only the payloads are copied, in the list's current order, so a sort done beforehand decides the
// output order.
_data.Add(_get(_i).data /*Object*/ );
 }
};
return _data;
}
public String  _resetitemsortvalue__forcommastringitem(int _indexincommastring) throws Exception{
int _i = 0;
String _linestr = "";
_tsortobject _temp = null;
{
final int step2 = 1;
final int limit2 = (int) (_mlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_temp = _get(_i);
_linestr = BA.ObjectToString(_temp.data /*Object*/ );
// Splits the payload text on commas and takes one field as a String; for example "a,b,c" with
// index 1 gives "b". An index past the last field throws.
_temp.sortValue /*Object*/  = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_linestr)[_indexincommastring];
_mlist.Set(_i,(Object)(_temp));
 }
};
return "";
}
public String  _resetitemsortvalue_forarrayitem(int _atindex) throws Exception{
int _i = 0;
_tsortobject _temp = null;
{
final int step2 = 1;
final int limit2 = (int) (_mlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_temp = (_tsortobject)(_mlist.Get(_i));
// Each payload must be an Object[]; the element at _atindex becomes the sort value.
_temp.sortValue /*Object*/  = ((Object[])_temp.data)[_atindex];
_mlist.Set(_i,(Object)(_temp));
 }
};
return "";
}
public String  _resetitemsortvalue_forlistitem(int _atindex) throws Exception{
int _i = 0;
_tsortobject _temp = null;
{
final int step2 = 1;
final int limit2 = (int) (_mlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_temp = (_tsortobject)(_mlist.Get(_i));
new anywheresoftware.b4a.objects.collections.List();
// Each payload must be a java.util.List; it is wrapped so that Get can read the element at
// _atindex.
_temp.sortValue /*Object*/  = ((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _temp.data /*Object*/ )).Get(_atindex);
_mlist.Set(_i,(Object)(_temp));
 }
};
return "";
}
public String  _resetitemsortvalue_formapitem(String _bykey) throws Exception{
int _i = 0;
_tsortobject _temp = null;
{
final int step2 = 1;
final int limit2 = (int) (_mlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_temp = (_tsortobject)(_mlist.Get(_i));
new anywheresoftware.b4a.objects.collections.Map();
// Each payload must be a java.util.Map; an item without the key gets the Map's result for a
// missing key.
_temp.sortValue /*Object*/  = ((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _temp.data /*Object*/ )).Get((Object)(_bykey));
_mlist.Set(_i,(Object)(_temp));
 }
};
return "";
}
public String  _set(int _index,_tsortobject _data) throws Exception{
// Replaces the record at that position without touching its originIndex.
_mlist.Set(_index,(Object)(_data));
return "";
}
public long  _size() throws Exception{
return _mlist.getSize();
}
public String  _writetofile(String _dir,String _file_name) throws Exception{
b4a.example3.keyvaluestore _db = null;
_db = new b4a.example3.keyvaluestore();
_db._initialize(ba,_dir,_file_name);
// Writes the list's underlying object under "data", the same key _loadfromfile reads back.
_db._put("data",_mlist.getObject());
_db._close();
return "";
}
}
