// Stand-in for the CustomListView_RowsMode_Extended class (a B4X library class compiled into the app by B4A, not served by any registry): written from this project's callers.
package b4a.example;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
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
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Rows on a vertical customlistview that fills the parent panel. Each row is a panel of the given
 * height; the row builders put their views in it in order (icon 0, label 1, icon or check box 2;
 * a check box list row holds one check box, view 0, whose text is the item). A click on a row
 * raises `<event>_xitemclick(index, customlistview)` on the callback, a click on a row's check box
 * `<event>_xitemclick(index, checkbox)`, both with this object as sender.
 */
public class customlistview_rowsmode_extended extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public b4a.example3.customlistview _customlistview = null;
	public Object _mcallback = null;
	public String _meventname = "";
	public PanelWrapper _mparent = null;
	/** The rows (their panels) of each check box list, by list id. */
	public HashMap<Integer, ArrayList<View>> _checkboxlists = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example.customlistview_rowsmode_extended");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_customlistview = new b4a.example3.customlistview();
		_checkboxlists = new HashMap<Integer, ArrayList<View>>();
		return "";
	}

	public String _initialize(BA _ba, PanelWrapper _parent, Object _callback, String _eventname) throws Exception {
		innerInitialize(_ba);
		_mparent = _parent;
		_mcallback = _callback;
		_meventname = _eventname.toLowerCase(BA.cul);
		_customlistview._initialize(ba, this, "clv");
		Map props = new Map();
		props.Initialize();
		props.Put("ListOrientation", "Vertical");
		props.Put("DividerColor", Color.LTGRAY);
		props.Put("DividerHeight", 1);
		props.Put("PressedColor", Color.LTGRAY);
		props.Put("ShowScrollBar", true);
		ViewGroup parent = _parent.getObject();
		TextView lbl = new TextView(parent.getContext());
		lbl.setTextColor(Color.BLACK);
		_customlistview._designercreateview(parent, (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), lbl), props);
		return "";
	}

	/** Raised by the inner list. */
	public String _clv_itemclick(int _index, Object _value) throws Exception {
		raise(_index, _customlistview);
		return "";
	}

	private void raise(int index, Object from) {
		if (_mcallback instanceof B4AClass)
			((B4AClass) _mcallback).getBA().raiseEvent(this, _meventname + "_xitemclick", index, from);
	}

	private Context context() {
		return ((View) _customlistview._sv.getObject()).getContext();
	}

	private int rowWidth() {
		View inner = ((ViewGroup) _customlistview._sv.getObject()).getChildAt(0);
		return Math.max(0, inner.getLayoutParams().width);
	}

	/** Adds an empty row panel (left and right margins, height) for the caller to fill; returns it. */
	public PanelWrapper _itempnl_addwaitfill(int _leftmargin, int _rightmargin, int _height, Object _value) throws Exception {
		BALayout row = new BALayout(context());
		row.setLayoutParams(new BALayout.LayoutParams(0, 0, rowWidth(), _height));
		_customlistview._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), row), _value);
		BALayout.LayoutParams lp = (BALayout.LayoutParams) row.getLayoutParams();
		lp.left = _leftmargin;
		lp.width = Math.max(0, lp.width - _leftmargin - _rightmargin);
		row.setLayoutParams(lp);
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), row);
	}

	/** A row: the left icon (asset file), a label (returned, for its text) and the right icon. */
	public LabelWrapper _itempnl_addwith_icon_label_icon(String _lefticon, String _righticon, int _height, Object _value) throws Exception {
		BALayout row = (BALayout) _itempnl_addwaitfill(0, 0, _height, _value).getObject();
		int w = row.getLayoutParams().width;
		row.setBackgroundColor(Color.WHITE);
		row.addView(icon(_lefticon), new BALayout.LayoutParams(0, 0, _height, _height));
		TextView lbl = label();
		row.addView(lbl, new BALayout.LayoutParams(_height, 0, Math.max(0, w - 2 * _height), _height));
		row.addView(icon(_righticon), new BALayout.LayoutParams(Math.max(0, w - _height), 0, _height, _height));
		return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), lbl);
	}

	/** A row: the icon, a label (returned) and a check box on the right. */
	public LabelWrapper _itempnl_addwith_icon_label_checkbox(String _icon, int _height, Object _value) throws Exception {
		final BALayout row = (BALayout) _itempnl_addwaitfill(0, 0, _height, _value).getObject();
		int w = row.getLayoutParams().width;
		row.setBackgroundColor(Color.WHITE);
		row.addView(icon(_icon), new BALayout.LayoutParams(0, 0, _height, _height));
		TextView lbl = label();
		row.addView(lbl, new BALayout.LayoutParams(_height, 0, Math.max(0, w - 2 * _height), _height));
		CheckBox chk = checkBox(row);
		row.addView(chk, new BALayout.LayoutParams(Math.max(0, w - _height), 0, _height, _height));
		return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), lbl);
	}

	/** Adds one check box row per item of texts to the check box list listId; the items found in checkedItems start checked. */
	public String _ascheckboxlist_additemslist(int _listid, int _height, List _texts, List _checkeditems) throws Exception {
		ArrayList<View> rows = _checkboxlists.get(_listid);
		if (rows == null)
			_checkboxlists.put(_listid, rows = new ArrayList<View>());
		for (Object o : _texts.getObject()) {
			String text = BA.ObjectToString(o);
			BALayout row = (BALayout) _itempnl_addwaitfill(0, 0, _height, text).getObject();
			row.setBackgroundColor(Color.WHITE);
			CheckBox chk = checkBox(row);
			chk.setText(text);
			chk.setTextColor(Color.BLACK);
			chk.setChecked(_checkeditems != null && _checkeditems.IsInitialized() && _checkeditems.getObject().contains(o));
			row.addView(chk, new BALayout.LayoutParams(Common.DipToCurrent(5), 0, Math.max(0, row.getLayoutParams().width - Common.DipToCurrent(5)), _height));
			rows.add(row);
		}
		return "";
	}

	/** The texts of the checked items of the check box list. */
	public List _ascheckboxlist_getcheckedtextlist(int _listid) throws Exception {
		ArrayList<Object> l = new ArrayList<Object>();
		for (CheckBox c : checkBoxes(_listid))
			if (c.isChecked())
				l.add(c.getText().toString());
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), l);
	}

	public String _ascheckboxlist_uncheckall(int _listid) throws Exception {
		for (CheckBox c : checkBoxes(_listid))
			c.setChecked(false);
		return "";
	}

	private ArrayList<CheckBox> checkBoxes(int listId) {
		ArrayList<CheckBox> l = new ArrayList<CheckBox>();
		ArrayList<View> rows = _checkboxlists.get(listId);
		if (rows != null)
			for (View r : rows)
				l.add((CheckBox) ((ViewGroup) r).getChildAt(0));
		return l;
	}

	public int _itempnl_getcount() throws Exception {
		return _customlistview._getsize();
	}

	public PanelWrapper _itempnl_getpanel(int _index) throws Exception {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _customlistview._getpanel(_index).getObject());
	}

	/** The view number subIndex of the row. */
	public Object _itempnl_getsubview1(int _index, int _subindex) throws Exception {
		return ((ViewGroup) _customlistview._getpanel(_index).getObject()).getChildAt(_subindex);
	}

	public String _itempnl_clearallitems() throws Exception {
		_customlistview._clear();
		_checkboxlists.clear();
		return "";
	}

	private CheckBox checkBox(final View row) {
		final CheckBox chk = new CheckBox(context());
		chk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				for (int i = 0; i < _customlistview._items.size(); i++) {
					if (_customlistview._items.get(i).Panel.getObject() == row) {
						raise(i, chk);
						return;
					}
				}
			}
		});
		return chk;
	}

	private TextView label() {
		TextView lbl = new TextView(context());
		lbl.setTextColor(Color.BLACK);
		lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		lbl.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		lbl.setSingleLine(true);
		return lbl;
	}

	/** An image view showing the asset file (nothing when the name is empty or the file is missing). */
	private ImageView icon(String asset) {
		ImageView iv = new ImageView(context());
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		int pad = Common.DipToCurrent(10);
		iv.setPadding(pad, pad, pad, pad);
		if (asset != null && asset.length() > 0) {
			try {
				InputStream in = context().getAssets().open(asset);
				try {
					Bitmap b = BitmapFactory.decodeStream(in);
					if (b != null)
						iv.setImageBitmap(b);
				} finally {
					in.close();
				}
			} catch (java.io.IOException e) {
				// no such asset: the icon stays empty
			}
		}
		return iv;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
