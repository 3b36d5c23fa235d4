// Stand-in for B4A's xCustomListView class (compiled into the app by B4A, not served by any registry): written from this project's callers.
package b4a.example3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A list of item panels in a scroll view (sv: a ScrollView, or a HorizontalScrollView when the
 * designer property ListOrientation is "Horizontal", over one inner BALayout). Each added panel is
 * put in an item panel of the panel's height (width when horizontal), one after the other with
 * DividerSize pixels between them (the inner panel's color, DividerColor, shows there). A click on
 * an item raises `<event>_itemclick(index, value)` on the callback, with the list as sender.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _mbase = null;
	public B4XViewWrapper _sv = null;
	public Object _mcallback = null;
	public String _meventname = "";
	public boolean _horizontal = false;
	public int _dividersize = 0;
	public int _pressedcolor = 0;
	public int _defaulttextcolor = 0;
	public float _defaulttextsize = 0;
	public int _defaulttextbackgroundcolor = 0;
	public ArrayList<_clvitem> _items = null;

	public static class _clvitem {
		public boolean IsInitialized;
		public B4XViewWrapper Panel;
		public Object Value;
		public int Size;
		public int Offset;

		public void Initialize() {
			IsInitialized = true;
			Panel = new B4XViewWrapper();
			Value = null;
			Size = 0;
			Offset = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_mbase = new B4XViewWrapper();
		_sv = new B4XViewWrapper();
		_items = new ArrayList<_clvitem>();
		_horizontal = false;
		_dividersize = Common.DipToCurrent(2);
		_pressedcolor = 0xFF7EB4FA;
		_defaulttextcolor = Color.WHITE;
		_defaulttextsize = 16;
		_defaulttextbackgroundcolor = Color.BLACK;
		return "";
	}

	public String _initialize(BA _ba, Object _vcallback, String _veventname) throws Exception {
		innerInitialize(_ba);
		_mcallback = _vcallback;
		_meventname = _veventname.toLowerCase(BA.cul);
		createScrollView(ba.context != null ? ba.context : BA.applicationContext, 0, 0);
		return "";
	}

	/** Builds the list inside base (it fills base) with the designer properties in props. */
	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		if (_items == null)
			_class_globals();
		ViewGroup base = (ViewGroup) _base;
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		java.util.Map<Object, Object> p = _props != null && _props.IsInitialized() ? _props.getObject() : new HashMap<Object, Object>();
		_horizontal = "horizontal".equalsIgnoreCase(BA.ObjectToString(get(p, "ListOrientation", "Vertical")));
		_dividersize = (int) BA.ObjectToNumber(get(p, "DividerHeight", get(p, "DividerSize", _dividersize)));
		_pressedcolor = (int) BA.ObjectToLongNumber(get(p, "PressedColor", _pressedcolor));
		int dividerColor = (int) BA.ObjectToLongNumber(get(p, "DividerColor", 0xFFD9D7DE));
		boolean showScrollBar = BA.ObjectToBoolean(get(p, "ShowScrollBar", true));
		if (_lbl != null && _lbl.IsInitialized()) {
			TextView t = _lbl.getObject();
			_defaulttextcolor = t.getCurrentTextColor();
			_defaulttextsize = t.getTextSize() / t.getResources().getDisplayMetrics().scaledDensity;
		}
		int w = size(base, true), h = size(base, false);
		View old = _sv.getObjectOrNull() instanceof View ? (View) _sv.getObject() : null;
		if (old != null && old.getParent() instanceof ViewGroup)
			((ViewGroup) old.getParent()).removeView(old);
		createScrollView(base.getContext(), w, h);
		FrameLayout sv = (FrameLayout) _sv.getObject();
		sv.setVerticalScrollBarEnabled(showScrollBar && !_horizontal);
		sv.setHorizontalScrollBarEnabled(showScrollBar && _horizontal);
		inner().setBackgroundColor(dividerColor);
		base.addView(sv, new BALayout.LayoutParams(0, 0, w, h));
		return "";
	}

	private static Object get(java.util.Map<Object, Object> p, String key, Object def) {
		Object v = p.get(key);
		return v == null ? def : v;
	}

	private static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : (width ? lp.width : lp.height);
		if (s >= 0)
			return s;
		return width ? v.getWidth() : v.getHeight();
	}

	private void createScrollView(Context c, int w, int h) {
		FrameLayout sv = _horizontal ? new HorizontalScrollView(c) : new ScrollView(c);
		BALayout inner = new BALayout(c);
		sv.addView(inner, new FrameLayout.LayoutParams(_horizontal ? 0 : w, _horizontal ? h : 0));
		sv.setLayoutParams(new BALayout.LayoutParams(0, 0, w, h));
		_sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
		for (_clvitem it : _items) {
			View item = (View) ((View) it.Panel.getObject()).getParent();
			if (item.getParent() instanceof ViewGroup)
				((ViewGroup) item.getParent()).removeView(item);
			inner.addView(item, new BALayout.LayoutParams(0, 0, 0, 0));
		}
		relayout();
	}

	private BALayout inner() {
		return (BALayout) ((ViewGroup) _sv.getObject()).getChildAt(0);
	}

	/** The inner panel's width (vertical) or height (horizontal): the items' cross size. */
	private int crossSize() {
		ViewGroup.LayoutParams lp = inner().getLayoutParams();
		int s = _horizontal ? lp.height : lp.width;
		if (s >= 0)
			return s;
		View sv = (View) _sv.getObject();
		return size(sv, !_horizontal);
	}

	public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
		insertAt(_items.size(), _pnl, _value);
		return "";
	}

	private void insertAt(int index, B4XViewWrapper pnl, Object value) {
		View v = (View) pnl.getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int itemSize = lp == null ? 0 : (_horizontal ? lp.width : lp.height);
		if (itemSize < 0)
			itemSize = _horizontal ? v.getWidth() : v.getHeight();
		int cross = crossSize();
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
		BALayout item = new BALayout(v.getContext());
		StateListDrawable sl = new StateListDrawable();
		sl.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(_pressedcolor));
		sl.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
		item.setBackground(sl);
		item.addView(v, new BALayout.LayoutParams(0, 0, _horizontal ? itemSize : cross, _horizontal ? cross : itemSize));
		final _clvitem it = new _clvitem();
		it.Initialize();
		it.Panel = pnl;
		it.Value = value;
		it.Size = itemSize;
		item.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				int i = _items.indexOf(it);
				if (i >= 0)
					raiseItemClick(i, it.Value);
			}
		});
		_items.add(index, it);
		inner().addView(item, new BALayout.LayoutParams(0, 0, 0, 0));
		relayout();
	}

	/** Places the item panels one after the other and sets the inner panel's size. */
	private void relayout() {
		BALayout inner = inner();
		int cross = crossSize();
		int offset = 0;
		for (_clvitem it : _items) {
			View item = (View) ((View) it.Panel.getObject()).getParent();
			it.Offset = offset;
			item.setLayoutParams(_horizontal ? new BALayout.LayoutParams(offset, 0, it.Size, cross) : new BALayout.LayoutParams(0, offset, cross, it.Size));
			offset += it.Size + _dividersize;
		}
		ViewGroup.LayoutParams lp = inner.getLayoutParams();
		if (_horizontal) {
			lp.width = offset;
			inner.setMinimumWidth(offset);
		} else {
			lp.height = offset;
			inner.setMinimumHeight(offset);
		}
		inner.setLayoutParams(lp);
	}

	/** Adds a label item with the text (the designer label's text color and size). */
	public String _addtextitem(Object _text, Object _value) throws Exception {
		Context c = ((View) _sv.getObject()).getContext();
		TextView tv = new TextView(c);
		CharSequence text = BA.ObjectToCharSequence(_text);
		tv.setText(text);
		tv.setTextColor(_defaulttextcolor);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, _defaulttextsize);
		tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		int pad = Common.DipToCurrent(5);
		tv.setPadding(pad, pad, pad, pad);
		BALayout pnl = new BALayout(c);
		pnl.setBackgroundColor(_defaulttextbackgroundcolor);
		int cross = crossSize();
		int itemSize;
		if (_horizontal) {
			itemSize = (int) Math.ceil(tv.getPaint().measureText(text.toString())) + 2 * pad;
		} else {
			TextPaint paint = tv.getPaint();
			StaticLayout sl = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, cross - 2 * pad)).build();
			itemSize = Math.max(Common.DipToCurrent(50), sl.getHeight() + 2 * pad);
		}
		pnl.addView(tv, new BALayout.LayoutParams(0, 0, _horizontal ? itemSize : cross, _horizontal ? cross : itemSize));
		pnl.setLayoutParams(new BALayout.LayoutParams(0, 0, _horizontal ? itemSize : cross, _horizontal ? cross : itemSize));
		insertAt(_items.size(), (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), pnl), _value);
		return "";
	}

	public String _clear() throws Exception {
		inner().removeAllViews();
		_items.clear();
		relayout();
		return "";
	}

	public int _getsize() throws Exception {
		return _items.size();
	}

	/** The panel that was added as item index. */
	public B4XViewWrapper _getpanel(int _index) throws Exception {
		return _items.get(_index).Panel;
	}

	public Object _getvalue(int _index) throws Exception {
		return _items.get(_index).Value;
	}

	/** Scrolls at once so that the item is at the top (left). */
	public String _jumptoitem(int _index) throws Exception {
		int offset = _items.isEmpty() ? 0 : _items.get(Math.max(0, Math.min(_index, _items.size() - 1))).Offset;
		View sv = (View) _sv.getObject();
		sv.scrollTo(_horizontal ? offset : 0, _horizontal ? 0 : offset);
		return "";
	}

	/** Scrolls smoothly to the item. */
	public String _scrolltoitem(int _index) throws Exception {
		int offset = _items.isEmpty() ? 0 : _items.get(Math.max(0, Math.min(_index, _items.size() - 1))).Offset;
		Object sv = _sv.getObject();
		if (sv instanceof ScrollView)
			((ScrollView) sv).smoothScrollTo(0, offset);
		else
			((HorizontalScrollView) sv).smoothScrollTo(offset, 0);
		return "";
	}

	/**
	 * Item clicks are the only event this stub raises, unlike the real xCustomListView, which also
	 * raises scroll events such as VisibleRangeChanged and ReachEnd.
	 */
	private void raiseItemClick(int index, Object value) {
		String event = _meventname + "_itemclick";
		if (_mcallback instanceof B4AClass) {
			((B4AClass) _mcallback).getBA().raiseEvent(this, event, index, value);
			return;
		}
		if (_mcallback == null)
			return;
		try {
			Common.CallSubNew3(ba, _mcallback, event, index, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
