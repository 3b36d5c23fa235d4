// Stand-in for the TabStripExtended class (a B4X library class compiled into the app by B4A, not served by any registry): written from this project's callers.
package b4a.example;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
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
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;

/**
 * Pages side by side in a paging horizontal scroll view (the TabStripViewPager's view) that fills
 * mBase (a panel filling the parent), under a strip of the page titles tabHeight pixels tall
 * (none when 0). A swipe snaps to the next or previous page and raises `<event>_pageselected(position)`.
 */
public class tabstripextended extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _mbase = null;
	public TabStripViewPager _mtabstrip = null;
	public String _meventname = "";
	public int _tabheight = 0;
	public int _currentpage = 0;
	public ArrayList<BALayout> _pages = null;
	private HorizontalScrollView pager;
	private BALayout pagesPanel;
	private LinearLayout titles;
	private BA callerBA;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example.tabstripextended");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_mbase = new B4XViewWrapper();
		_pages = new ArrayList<BALayout>();
		_currentpage = 0;
		return "";
	}

	public String _initialize(BA _ba, TabStripViewPager _tabstrip, PanelWrapper _parent, String _eventname, int _tabheight) throws Exception {
		innerInitialize(_ba);
		this.callerBA = _ba;
		_mtabstrip = _tabstrip;
		_meventname = _eventname.toLowerCase(BA.cul);
		this._tabheight = Math.max(0, _tabheight);
		ViewGroup parent = _parent.getObject();
		Context c = parent.getContext();
		int w = _parent.getWidth(), h = _parent.getHeight();
		BALayout base = new BALayout(c);
		parent.addView(base, new BALayout.LayoutParams(0, 0, w, h));
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		titles = new LinearLayout(c);
		titles.setOrientation(LinearLayout.HORIZONTAL);
		base.addView(titles, new BALayout.LayoutParams(0, 0, w, this._tabheight));
		titles.setVisibility(this._tabheight > 0 ? View.VISIBLE : View.GONE);
		pager = new HorizontalScrollView(c);
		pager.setHorizontalScrollBarEnabled(false);
		pagesPanel = new BALayout(c);
		pager.addView(pagesPanel, new FrameLayout.LayoutParams(0, h - this._tabheight));
		base.addView(pager, new BALayout.LayoutParams(0, this._tabheight, w, h - this._tabheight));
		pager.setOnTouchListener(new View.OnTouchListener() {
			float downX;

			public boolean onTouch(View v, MotionEvent e) {
				if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
					downX = e.getX();
				} else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
					float dx = e.getX() - downX;
					int page = _currentpage;
					if (Math.abs(dx) > pageWidth() / 6f)
						page += dx < 0 ? 1 : -1;
					selectPage(page, true);
					return true;
				}
				return false;
			}
		});
		_mtabstrip.setObject(pager);
		return "";
	}

	private int pageWidth() {
		return Math.max(1, pager.getLayoutParams().width);
	}

	/** Adds a page with the title; returns its panel (as big as the pager). */
	public PanelWrapper _addpage_aspanel(String _title) throws Exception {
		final int index = _pages.size();
		int w = pageWidth(), h = pager.getLayoutParams().height;
		BALayout page = new BALayout(pager.getContext());
		pagesPanel.addView(page, new BALayout.LayoutParams(index * w, 0, w, h));
		_pages.add(page);
		ViewGroup.LayoutParams lp = pagesPanel.getLayoutParams();
		lp.width = w * _pages.size();
		pagesPanel.setMinimumWidth(lp.width);
		pagesPanel.setMinimumHeight(h);
		pagesPanel.setLayoutParams(lp);
		TextView t = new TextView(pager.getContext());
		t.setText(_title);
		t.setGravity(Gravity.CENTER);
		t.setTextColor(index == _currentpage ? Color.WHITE : Color.LTGRAY);
		t.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectPage(index, true);
			}
		});
		titles.addView(t, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), page);
	}

	private void selectPage(int page, boolean smooth) {
		page = Math.max(0, Math.min(page, _pages.size() - 1));
		if (page < 0)
			return;
		if (smooth)
			pager.smoothScrollTo(page * pageWidth(), 0);
		else
			pager.scrollTo(page * pageWidth(), 0);
		boolean changed = page != _currentpage;
		_currentpage = page;
		for (int i = 0; i < titles.getChildCount(); i++)
			((TextView) titles.getChildAt(i)).setTextColor(i == page ? Color.WHITE : Color.LTGRAY);
		if (changed && callerBA != null)
			callerBA.raiseEvent(this, _meventname + "_pageselected", page);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
