// Stand-in for B4A's B4XCollections B4XOrderedMap class (compiled into the app by B4A, not served by any registry): written from this project's callers.
package com.calnefen.paperReader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/** A map that keeps its keys in insertion order (a replaced value keeps its key's place). */
public class b4xorderedmap extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public HashMap<Object, Object> _map = null;
	public ArrayList<Object> _mkeys = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.b4xorderedmap");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_map = new HashMap<Object, Object>();
		_mkeys = new ArrayList<Object>();
		return "";
	}

	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return "";
	}

	public String _put(Object _key, Object _value) throws Exception {
		if (!_map.containsKey(_key))
			_mkeys.add(_key);
		_map.put(_key, _value);
		return "";
	}

	/** A new list of the values, in the keys' order. */
	public List _getvalues() throws Exception {
		ArrayList<Object> values = new ArrayList<Object>(_mkeys.size());
		for (Object k : _mkeys)
			values.add(_map.get(k));
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), values);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
