// Stand-in for the TabStripIndicator class (a B4X library class compiled into the app by B4A, not served by any registry): written from this project's callers.
package b4a.example;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Method;
import java.util.HashMap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * A row of dots at the bottom of a tabstripextended's base, one per page (SetCount), the current
 * page's dot highlighted; it follows the pager's scrolling.
 */
public class tabstripindicator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public Object _mcallback = null;
	public String _meventname = "";
	public B4XViewWrapper _mbase = null;
	public int _count = 0;
	public int _current = 0;
	public int _selectedcolor = Color.rgb(0, 120, 215);
	public int _unselectedcolor = Color.LTGRAY;
	private View dots;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example.tabstripindicator");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_count = 0;
		_current = 0;
		return "";
	}

	public String _initialize(BA _ba, Object _callback, B4XViewWrapper _base, String _eventname) throws Exception {
		innerInitialize(_ba);
		_mcallback = _callback;
		_meventname = _eventname.toLowerCase(BA.cul);
		_mbase = _base;
		final ViewGroup base = (ViewGroup) _base.getObject();
		Context c = base.getContext();
		dots = new View(c) {
			@Override
			protected void onDraw(Canvas canvas) {
				if (_count <= 0)
					return;
				Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
				float r = Common.DipToCurrent(3), gap = Common.DipToCurrent(12);
				float x0 = getWidth() / 2f - gap * (_count - 1) / 2f;
				for (int i = 0; i < _count; i++) {
					p.setColor(i == _current ? _selectedcolor : _unselectedcolor);
					canvas.drawCircle(x0 + i * gap, getHeight() / 2f, r, p);
				}
			}
		};
		int w = base.getLayoutParams() != null && base.getLayoutParams().width >= 0 ? base.getLayoutParams().width : base.getWidth();
		int h = base.getLayoutParams() != null && base.getLayoutParams().height >= 0 ? base.getLayoutParams().height : base.getHeight();
		int dh = Common.DipToCurrent(20);
		base.addView(dots, new BALayout.LayoutParams(0, Math.max(0, h - dh), w, dh));
		for (int i = 0; i < base.getChildCount(); i++) {
			if (base.getChildAt(i) instanceof HorizontalScrollView) {
				final HorizontalScrollView pager = (HorizontalScrollView) base.getChildAt(i);
				pager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
					public void onScrollChange(View v, int x, int y, int ox, int oy) {
						int pw = pager.getLayoutParams().width > 0 ? pager.getLayoutParams().width : pager.getWidth();
						if (pw > 0)
							setCurrent(Math.round(x / (float) pw));
					}
				});
			}
		}
		return "";
	}

	public String _setcount(int _n) throws Exception {
		_count = _n;
		dots.invalidate();
		return "";
	}

	private void setCurrent(int page) {
		page = Math.max(0, Math.min(page, _count - 1));
		if (page != _current) {
			_current = page;
			dots.invalidate();
		}
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
