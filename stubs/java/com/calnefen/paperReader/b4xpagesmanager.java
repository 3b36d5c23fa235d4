// Stand-in for B4A's B4XPagesManager class (compiled into the app by B4A, not served by any registry): written from this project's callers.
package com.calnefen.paperReader;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Keeps the pages by lower-cased id and the stack of shown pages. A page is a B4X class instance;
 * on its first showing it gets a root panel (a BALayout filling the host activity) and the event
 * B4XPage_Created(root). Showing a page makes its root visible (B4XPage_Appear) and hides the
 * previous one (B4XPage_Disappear; B4XPage_Appear follows through the message queue); closing goes back to the previous page; closing the last page
 * (or the main page) finishes the host activity. The back key raises B4XPage_CloseRequest on the
 * top page, whose ResumableSub result (True) lets the page close.
 */
public class b4xpagesmanager {
	public int _transitionanimationduration = 0;
	public BA _hostba = null;
	public ActivityWrapper _mactivity = null;
	public final LinkedHashMap<String, _b4xpageinfo> _pages = new LinkedHashMap<String, _b4xpageinfo>();
	public final ArrayList<_b4xpageinfo> _stack = new ArrayList<_b4xpageinfo>();

	public static class _b4xpageinfo {
		public String Id;
		public Object B4XPage;
		public B4XViewWrapper Root;
		public boolean Created;
	}

	/** Attaches the pages to the (new) host activity: their roots move into its layout. */
	public String _sethost(BA _ba, ActivityWrapper _activity) {
		_hostba = _ba;
		_mactivity = _activity;
		final BALayout layout = _activity.getObject();
		for (_b4xpageinfo pi : _pages.values()) {
			if (pi.Root == null)
				continue;
			View root = (View) pi.Root.getObject();
			if (root.getParent() instanceof ViewGroup)
				((ViewGroup) root.getParent()).removeView(root);
			layout.addView(root, new BALayout.LayoutParams(0, 0, hostSize(true), hostSize(false)));
		}
		layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (r - l == or - ol && b - t == ob - ot)
					return;
				for (_b4xpageinfo pi : _pages.values()) {
					if (pi.Root == null)
						continue;
					View root = (View) pi.Root.getObject();
					if (root.getParent() != layout)
						continue;
					ViewGroup.LayoutParams lp = root.getLayoutParams();
					lp.width = r - l;
					lp.height = b - t;
					root.requestLayout();
				}
			}
		});
		return "";
	}

	private int hostSize(boolean width) {
		android.content.Context c = BA.applicationContext;
		if (_mactivity != null && _mactivity.IsInitialized()) {
			BALayout l = _mactivity.getObject();
			c = l.getContext();
			int s = width ? l.getWidth() : l.getHeight();
			if (s > 0)
				return s;
			ViewGroup.LayoutParams lp = l.getLayoutParams();
			if (lp != null && (width ? lp.width : lp.height) > 0)
				return width ? lp.width : lp.height;
		}
		return width ? c.getResources().getDisplayMetrics().widthPixels : c.getResources().getDisplayMetrics().heightPixels;
	}

	public String _addpage(String _id, Object _page) {
		String key = _id.toLowerCase(BA.cul);
		if (_pages.containsKey(key))
			throw new RuntimeException("Page with this id already exists: " + _id);
		_b4xpageinfo pi = new _b4xpageinfo();
		pi.Id = _id;
		pi.B4XPage = _page;
		_pages.put(key, pi);
		return "";
	}

	public String _addpageandcreate(String _id, Object _page) throws Exception {
		_addpage(_id, _page);
		createIfNeeded(_pages.get(_id.toLowerCase(BA.cul)));
		return "";
	}

	public Object _getpage(String _id) {
		_b4xpageinfo pi = _pages.get(_id.toLowerCase(BA.cul));
		return pi == null ? null : pi.B4XPage;
	}

	public String _showpage(String _id) throws Exception {
		_b4xpageinfo pi = _pages.get(_id.toLowerCase(BA.cul));
		if (pi == null)
			throw new RuntimeException("Page not found: " + _id);
		_b4xpageinfo prev = top();
		if (prev == pi)
			return "";
		createIfNeeded(pi);
		_stack.remove(pi);
		_stack.add(pi);
		if (prev != null) {
			setVisible(prev, false);
			raise(prev, "b4xpage_disappear");
		}
		setVisible(pi, true);
		// B4XPage_Appear comes once the code that showed the page has run, so a page that its caller
		// fills right after ShowPage (the scan page's createUI) is ready when it appears.
		final _b4xpageinfo shown = pi;
		BA.handler.post(new Runnable() {
			public void run() {
				if (top() == shown)
					raise(shown, "b4xpage_appear");
			}
		});
		return "";
	}

	public String _showpageandremovepreviouspages(String _id) throws Exception {
		_showpage(_id);
		_b4xpageinfo pi = top();
		for (_b4xpageinfo other : new ArrayList<_b4xpageinfo>(_stack)) {
			if (other != pi) {
				_stack.remove(other);
				setVisible(other, false);
			}
		}
		return "";
	}

	public String _closepage(Object _page) throws Exception {
		_b4xpageinfo pi = find(_page);
		if (pi == null || !_stack.contains(pi))
			return "";
		if (_stack.size() == 1 || "mainpage".equals(pi.Id.toLowerCase(BA.cul))) {
			finishHost();
			return "";
		}
		boolean wasTop = top() == pi;
		_stack.remove(pi);
		setVisible(pi, false);
		if (wasTop) {
			raise(pi, "b4xpage_disappear");
			_b4xpageinfo next = top();
			setVisible(next, true);
			raise(next, "b4xpage_appear");
		}
		return "";
	}

	// ------------------------------------------------------------------ what the host activity forwards

	/** The back key asks the top page (B4XPage_CloseRequest); returns True when the key was handled. */
	public boolean _activity_keypress(int _keycode) throws Exception {
		if (_keycode != KeyEvent.KEYCODE_BACK)
			return false;
		final _b4xpageinfo pi = top();
		if (pi == null)
			return false;
		BA pba = ((B4AClass) pi.B4XPage).getBA();
		if (!pba.subExists("b4xpage_closerequest")) {
			closeRequested(pi);
			return true;
		}
		Object r = raise(pi, "b4xpage_closerequest");
		if (r instanceof ObjectWrapper)
			r = ((ObjectWrapper<?>) r).getObjectOrNull();
		if (r instanceof BA.ResumableSub) {
			BA.registerWaitFor("complete", pba, new BA.ResumableSub() {
				public void resume(BA ba, Object[] result) throws Exception {
					if (result != null && result.length > 0 && Boolean.TRUE.equals(result[0]))
						closeRequested(pi);
				}
			}, r);
		} else if (r == null || Boolean.TRUE.equals(r)) {
			closeRequested(pi);
		}
		return true;
	}

	public String _activity_pause() throws Exception {
		raiseOnAll("b4xpage_background");
		paused = true;
		return "";
	}

	/** Back from another activity (a share target, ...), the top page shows again: B4XPage_Appear. */
	public String _activity_resume() throws Exception {
		raiseOnAll("b4xpage_foreground");
		if (paused)
			raise(top(), "b4xpage_appear");
		paused = false;
		return "";
	}

	private boolean paused;

	public String _activity_permissionresult(String _permission, boolean _result) throws Exception {
		raiseOnAll("b4xpage_permissionresult", _permission, _result);
		return "";
	}

	// ------------------------------------------------------------------ inner work

	private void closeRequested(_b4xpageinfo pi) throws Exception {
		if (_stack.size() <= 1 || "mainpage".equals(pi.Id.toLowerCase(BA.cul)))
			finishHost();
		else
			_closepage(pi.B4XPage);
	}

	private void finishHost() {
		Activity a = _hostba != null ? _hostba.activity : null;
		if (a == null && _mactivity != null && _mactivity.getObject().getContext() instanceof Activity)
			a = (Activity) _mactivity.getObject().getContext();
		if (a != null)
			a.finish();
	}

	private _b4xpageinfo top() {
		return _stack.isEmpty() ? null : _stack.get(_stack.size() - 1);
	}

	private _b4xpageinfo find(Object page) {
		if (page instanceof _b4xpageinfo)
			return (_b4xpageinfo) page;
		for (_b4xpageinfo pi : _pages.values())
			if (pi.B4XPage == page)
				return pi;
		return null;
	}

	private void setVisible(_b4xpageinfo pi, boolean visible) {
		if (pi == null || pi.Root == null)
			return;
		View root = (View) pi.Root.getObject();
		root.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			root.bringToFront();
	}

	/** Creates the page's root in the host layout, sets the page's _root field (if any) and raises B4XPage_Created(root). */
	private void createIfNeeded(_b4xpageinfo pi) throws Exception {
		if (pi.Created)
			return;
		BA pba = ((B4AClass) pi.B4XPage).getBA();
		if (pba == null)
			throw new RuntimeException("Page " + pi.Id + " should first be initialized.");
		BALayout layout = _mactivity != null && _mactivity.IsInitialized() ? _mactivity.getObject() : null;
		BALayout root = new BALayout(layout != null ? layout.getContext() : pba.context);
		root.setBackgroundColor(Color.WHITE);
		root.setClickable(true);
		if (layout != null)
			layout.addView(root, new BALayout.LayoutParams(0, 0, hostSize(true), hostSize(false)));
		else
			root.setLayoutParams(new BALayout.LayoutParams(0, 0, hostSize(true), hostSize(false)));
		root.setVisibility(View.GONE);
		pi.Root = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root);
		pi.Created = true;
		try {
			java.lang.reflect.Field f = pi.B4XPage.getClass().getField("_root");
			if (f.getType().isInstance(pi.Root))
				f.set(pi.B4XPage, pi.Root);
		} catch (NoSuchFieldException e) {
			// the page keeps its root in a field of its own
		}
		raise(pi, "b4xpage_created", pi.Root);
	}

	private Object raise(_b4xpageinfo pi, String event, Object... args) {
		if (pi == null)
			return null;
		BA pba = ((B4AClass) pi.B4XPage).getBA();
		return pba.raiseEvent2(null, true, event, false, args);
	}

	private void raiseOnAll(String event, Object... args) {
		for (_b4xpageinfo pi : new ArrayList<_b4xpageinfo>(_pages.values()))
			if (pi.Created)
				raise(pi, event, args);
	}
}
