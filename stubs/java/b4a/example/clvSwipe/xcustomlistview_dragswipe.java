// Stand-in for the xCustomListView_DragSwipe class (a B4X library class compiled into the app by B4A, not served by any registry): written from this project's callers.
package b4a.example.clvSwipe;

import android.graphics.Color;
import android.text.StaticLayout;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A vertical customlistview (mCLV) that fills the parent panel; its events (`<event>_itemclick(index,
 * value)`) go straight to the callback. Helpers build rows: a label whose height fits its text, and
 * the item panels by index.
 */
public class xcustomlistview_dragswipe extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public b4a.example3.customlistview _mclv = null;
	public PanelWrapper _mparent = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example.clvSwipe.xcustomlistview_dragswipe");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_mclv = new b4a.example3.customlistview();
		_mparent = new PanelWrapper();
		return "";
	}

	/** dividerSize: the space between the rows, in pixels. */
	public String _initialize(BA _ba, Object _callback, PanelWrapper _parent, String _eventname, int _dividersize) throws Exception {
		innerInitialize(_ba);
		_mparent = _parent;
		_mclv._initialize(ba, _callback, _eventname);
		Map props = new Map();
		props.Initialize();
		props.Put("ListOrientation", "Vertical");
		props.Put("DividerColor", Color.LTGRAY);
		props.Put("DividerHeight", _dividersize);
		props.Put("PressedColor", Color.LTGRAY);
		props.Put("ShowScrollBar", true);
		ViewGroup parent = _parent.getObject();
		TextView lbl = new TextView(parent.getContext());
		lbl.setTextColor(Color.BLACK);
		_mclv._designercreateview(parent, (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), lbl), props);
		return "";
	}

	/** A label of the text (size in sp) as wide as width and as high as the wrapped text. */
	public LabelWrapper _createlabel_withautoheight(String _text, int _fontsize, int _width) throws Exception {
		TextView tv = new TextView(((ViewGroup) _mparent.getObject()).getContext());
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, _fontsize);
		tv.setTextColor(Color.BLACK);
		tv.setText(_text);
		int w = Math.max(1, _width - tv.getPaddingLeft() - tv.getPaddingRight());
		StaticLayout sl = StaticLayout.Builder.obtain(_text, 0, _text.length(), tv.getPaint(), w).build();
		int h = sl.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
		tv.setLayoutParams(new BALayout.LayoutParams(0, 0, _width, h));
		return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), tv);
	}

	public int _getpanelcount() throws Exception {
		return _mclv._getsize();
	}

	/** The panel added as item index. */
	public PanelWrapper _itempnl_get(int _index) throws Exception {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _mclv._getpanel(_index).getObject());
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
