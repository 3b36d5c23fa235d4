// Stand-in for the MenuOnAnyView class (a B4X library class compiled into the app by B4A, not served by any registry): written from this project's callers.
package com.calnefen.paperReader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A popup menu anchored to a view. _cgpnlbg is a transparent panel over the whole activity (a tap
 * on it closes the menu) holding the menu box, placed under the anchor (or above it). Each item has
 * a text and an event prefix: a click closes the menu (when closeOnItemClick) and raises
 * `<prefix>_click(text)` on the target.
 */
public class menuonanyview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public ActivityWrapper _mactivity = null;
	public Object _mtarget = null;
	public ConcreteViewWrapper _manchor = null;
	public int _mwidth = 0;
	public int _mtextcolor = 0;
	public int _mbordercolor = 0;
	public boolean _mcloseonitemclick = false;
	public boolean _mshowabove = false;
	public PanelWrapper _cgpnlbg = null;
	public PanelWrapper _pnlmenu = null;
	public ArrayList<String[]> _items = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.menuonanyview");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_cgpnlbg = new PanelWrapper();
		_pnlmenu = new PanelWrapper();
		_items = new ArrayList<String[]>();
		return "";
	}

	/**
	 * width: the menu width in pixels (-1: as wide as the widest item); textColor: the items' text;
	 * borderColor: the menu's border and dividers; closeOnItemClick; showAbove: above the anchor
	 * instead of below it.
	 */
	public String _initialize(BA _ba, ActivityWrapper _activity, Object _target, ConcreteViewWrapper _anchor, int _width, int _textcolor, int _bordercolor,
			boolean _closeonitemclick, boolean _showabove) throws Exception {
		innerInitialize(_ba);
		_mactivity = _activity;
		_mtarget = _target;
		_manchor = _anchor;
		_mwidth = _width;
		_mtextcolor = _textcolor;
		_mbordercolor = _bordercolor;
		_mcloseonitemclick = _closeonitemclick;
		_mshowabove = _showabove;
		Context c = _activity.getObject().getContext();
		BALayout bg = new BALayout(c);
		bg.setBackgroundColor(Color.TRANSPARENT);
		bg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_closemenu();
			}
		});
		_cgpnlbg = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), bg);
		return "";
	}

	public String _addmenuitem(String _text, String _eventprefix) throws Exception {
		_items.add(new String[] {_text, _eventprefix});
		return "";
	}

	public String _closemenu() {
		View bg = _cgpnlbg.getObjectOrNull();
		if (bg != null && bg.getParent() instanceof ViewGroup)
			((ViewGroup) bg.getParent()).removeView(bg);
		return "";
	}

	public String _openmenu() throws Exception {
		_closemenu();
		final BALayout host = _mactivity.getObject();
		BALayout bg = (BALayout) _cgpnlbg.getObject();
		bg.removeAllViews();
		Context c = host.getContext();
		int hostW = host.getWidth() > 0 ? host.getWidth() : c.getResources().getDisplayMetrics().widthPixels;
		int hostH = host.getHeight() > 0 ? host.getHeight() : c.getResources().getDisplayMetrics().heightPixels;
		int itemH = Common.DipToCurrent(45), pad = Common.DipToCurrent(12);
		ArrayList<TextView> views = new ArrayList<TextView>();
		int w = _mwidth;
		for (int i = 0; i < _items.size(); i++) {
			final String text = _items.get(i)[0];
			final String prefix = _items.get(i)[1];
			TextView tv = new TextView(c);
			tv.setText(text);
			tv.setTextColor(_mtextcolor);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			tv.setPadding(pad, 0, pad, 0);
			tv.setSingleLine(true);
			StateListDrawable sl = new StateListDrawable();
			sl.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(0xFFDDDDDD));
			sl.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
			tv.setBackground(sl);
			tv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (_mcloseonitemclick)
						_closemenu();
					raiseOnTarget(prefix + "_click", text);
				}
			});
			if (_mwidth < 0)
				w = Math.max(w, (int) Math.ceil(tv.getPaint().measureText(text)) + 2 * pad);
			views.add(tv);
		}
		w = Math.min(Math.max(w, Common.DipToCurrent(120)), hostW);
		int h = Math.min(itemH * views.size(), hostH);
		BALayout box = new BALayout(c);
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.WHITE);
		gd.setStroke(1, _mbordercolor);
		gd.setCornerRadius(Common.DipToCurrent(4));
		box.setBackground(gd);
		box.setElevation(Common.DipToCurrent(4));
		for (int i = 0; i < views.size(); i++) {
			box.addView(views.get(i), new BALayout.LayoutParams(0, i * itemH, w, itemH));
			if (i > 0) {
				View div = new View(c);
				div.setBackgroundColor(_mbordercolor);
				box.addView(div, new BALayout.LayoutParams(0, i * itemH, w, 1));
			}
		}
		int[] a = new int[2], o = new int[2];
		View anchor = _manchor.getObject();
		anchor.getLocationInWindow(a);
		host.getLocationInWindow(o);
		int left = a[0] - o[0], top = a[1] - o[1] + anchor.getHeight();
		if (_mshowabove || top + h > hostH)
			top = a[1] - o[1] - h;
		left = Math.max(0, Math.min(left, hostW - w));
		top = Math.max(0, Math.min(top, hostH - h));
		bg.addView(box, new BALayout.LayoutParams(left, top, w, h));
		_pnlmenu = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), box);
		host.addView(bg, new BALayout.LayoutParams(0, 0, hostW, hostH));
		return "";
	}

	private void raiseOnTarget(String event, Object arg) {
		if (_mtarget instanceof B4AClass) {
			((B4AClass) _mtarget).getBA().raiseEvent(this, event, arg);
			return;
		}
		try {
			Common.CallSubNew2(ba, _mtarget, event, arg);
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
