// Stand-in for B4A's XUI Views B4XListTemplate class (compiled into the app by B4A, not served by any registry): written from this project's callers.
package com.calnefen.paperReader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/** The content of a b4xdialog: a list of options; SelectedItem is the text of the chosen one ("" when none). */
public class b4xlisttemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public List _options = null;
	public String _selecteditem = "";

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.b4xlisttemplate");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_options = (List) AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>());
		_selecteditem = "";
		return "";
	}

	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return "";
	}

	/** The options as texts, in order. */
	public String[] optionTexts() {
		java.util.List<Object> l = _options.getObject();
		String[] s = new String[l.size()];
		for (int i = 0; i < s.length; i++)
			s[i] = BA.ObjectToString(l.get(i));
		return s;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
