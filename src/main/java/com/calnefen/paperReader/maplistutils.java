/*
 * Static helpers that convert between B4A Lists, arrays and Maps, and that rank the items of a
 * list. _map2keyvaluelist turns a Map into a List of _type_ofkeyvalue records. The two sort
 * helpers build on it and order those records by their "key" or "value" field through
 * List.SortType. _list_getranklist gives ranks to a list that is already in order, so runs of
 * equal neighbours share one rank. The static methods keep no state between calls and read none of
 * the module fields.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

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

public class maplistutils {
	private static maplistutils mostCurrent = new maplistutils();
	
    public static Object getObject() {
		// Always throws, so callers have to use the static methods rather than an instance.
		throw new RuntimeException("Code module does not support this method.");
	}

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
	public com.calnefen.paperReader.main _main = null;
	public com.calnefen.paperReader.main2 _main2 = null;
	public com.calnefen.paperReader.importfile _importfile = null;
	public com.calnefen.paperReader.answersaverlist _answersaverlist = null;
	public fn _fn = null;
	public com.calnefen.paperReader.funcs_answerlist _funcs_answerlist = null;
	public gview _gview = null;
	public jkcommonencrypt _jkcommonencrypt = null;
	public jstr _jstr = null;
	public com.calnefen.paperReader.mix _mix = null;
	public com.calnefen.paperReader.myfunctions _myfunctions = null;
	public com.calnefen.paperReader.mypubfunctions _mypubfunctions = null;
	public pu_b _pu_b = null;
	public pub _pub = null;
	public com.calnefen.paperReader.starter _starter = null;
	public sys _sys = null;
	public com.calnefen.paperReader.user _user = null;
	public xls _xls = null;
	public xxx _xxx = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Holds one map entry. The key is kept as a String, so sorting on "key" compares text rather
	 * than the original key type.
	 */
	public static class _type_ofkeyvalue{
		public boolean IsInitialized;
		public String key;
		public Object value;
		public void Initialize() {
			IsInitialized = true;
			key = "";
			// Until it is overwritten, the value is a fresh Object rather than null.
			value = new Object();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	
/**
 * Copies the array's elements into a newly initialized List, so the result can grow like any other
 * List.
 */
public static List  _array2list(BA ba,Object[] _a) throws Exception{
		List _t = null;
		_t = new List();
		_t.Initialize();
		_t.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_a));
		return _t;
	}
/**
 * Only adjacent items are compared, so ties are grouped only when equal items sit next to each
 * other. For example, [5,5,7,7,7,9] gives [1,1,3,3,3,6]. An empty list gives an empty result, and
 * a null item throws at the equals call.
 */
public static List  _list_getranklist(BA ba,List _mmm) throws Exception{
List _ranked = null;
Object _last = null;
int _rank = 0;
anywheresoftware.b4a.objects.collections.List group2;
int index2;
int groupLen2;
int _i = 0;
Object second;

		_ranked = new List();
		_ranked.Initialize();
		// A fresh Object matches no list item, so the first item opens a new rank, which is 1.
		_last = new Object();
		_rank = (int) (1);
		_i = (int) (0);
		group2 = _mmm;
		index2 = 0;
		groupLen2 = group2.getSize();
		while (index2 < groupLen2) {
			second = group2.Get(index2);
			index2++;
			// equal neighbouring items share the rank of the first of them
			if (anywheresoftware.b4a.keywords.Common.Not((second.equals((_last))))) { 
				// A new rank is the item's 1-based position, so the ranks after a tie skip
				// numbers: 3 follows two items ranked 1.
				_rank = (int) (_i+1);
				 };
			_ranked.Add((Object)(_rank));
			_last = second;
			_i = (int) (_i+1);
		}
;
		return _ranked;
	}
public static Object[]  _list2array(BA ba,List _l) throws Exception{
Object[] _a = null;
int _i = 0;

		// The array is sized to the list, and the filler objects are all replaced below. An empty
		// list gives limit -1, so no copy runs.
		_a = new Object[_l.getSize()];
		{
			int d0 = _a.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_a[i0] = new Object();
			}
		}
		;
		{
			final int step3 = 1;
			final int limit3 = (int) (_a.length-1);
			_i = (int) (0) ;
			for (;_i <= limit3 ;_i = _i + step3 ) {
				_a[_i] = _l.Get(_i);
			}
		};
		return _a;
	}
/**
 * Builds one record per map entry, in the map's key order. Each key is stored as its string form
 * and the value is looked up by the original key.
 */
public static List  _map2keyvaluelist(BA ba,anywheresoftware.b4a.objects.collections.Map _ppp) throws Exception{
List _m = null;
int _i = 0;
String _akeyasstring = "";
_type_ofkeyvalue _v = null;

		_m = new List();
		_m.Initialize();
		{
			final int step2 = 1;
			// For an empty map the limit is -1, so the loop never runs and an empty list is
			// returned.
			final int limit2 = (int) (_ppp.Keys().getSize()-1);
			_i = (int) (0) ;
			for (;_i <= limit2 ;_i = _i + step2 ) {
				_akeyasstring = BA.ObjectToString(_ppp.Keys().Get(_i));
				_v = new _type_ofkeyvalue();
				_v.key = _akeyasstring;
				// The value is looked up by the original key object rather than by its string
				// form, which might not match a key.
				_v.value = _ppp.Get(_ppp.Keys().Get(_i));
				_m.Add((Object)(_v));
			}
		};
		return _m;
	}
public static String  _process_globals() throws Exception{
return "";
}
public static List  _mapsortbykey_tolist(BA ba,anywheresoftware.b4a.objects.collections.Map _the_mapdata,boolean _ascending) throws Exception{
List _sl = null;
List _returnsortedmapaslist = null;

		_sl = new List();
		_sl = _map2keyvaluelist(ba,_the_mapdata);
		// This ordering is textual, so keys 9 and 10 come out as "10" then "9" when ascending.
		_sl.SortType("key",_ascending);
		_returnsortedmapaslist = _sl;
		return _returnsortedmapaslist;
	}
public static List  _mapsortbyvalue_tolist(BA ba,anywheresoftware.b4a.objects.collections.Map _the_mapdata,boolean _ascending) throws Exception{
List _sl = null;
List _returnsortedmapaslist = null;

		_sl = new List();
		_sl = _map2keyvaluelist(ba,_the_mapdata);
		// The records are ordered by their stored value, ascending when the flag is true and
		// descending when it is false.
		_sl.SortType("value",_ascending);
		_returnsortedmapaslist = _sl;
		return _returnsortedmapaslist;
	}
}
