/*
 * Builds Android view layouts on B4A panels by splitting a panel into stacked rows or side-by-side
 * columns. Each size is either a fixed pixel value or a negative weight that takes a share of the
 * space left over. The row and column adders take alternating (view or description string, size)
 * arrays, create views from strings via patch_createrowviews_bydesc and add them to the panel.
 * They record each view's intended size and offsets with ui._xtagwrite, then call _resize, which
 * reads those tags back and places the children using _recaculatelayoutwidthheight. The static
 * lists _nrowsviewlist and _ncolsviewlist keep only the views of the latest column and row add, so
 * the _atrow, _atcol and _pnlN accessors see just the most recent call, and _matrowpnlidx is a
 * cursor for filling those row panels one by one. _viewmap maps names to views for the _gname
 * accessors and the replace helpers, while _layoutrowslist collects row specs between
 * _layout_init, _layoutaddrow and _layoutfillto.
 */
package b4a.uisource;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.util.Arrays;

/**
 * Static-only module: every method takes the BA context as its first argument and all layout state
 * lives in static fields, so building one layout while another is half built overwrites the shared
 * lists.
 */
public class u3 {
    /**
     * Holder instance whose references to other modules (_uxt, _ui, _uistyle,
     * _patch_createrowviews_bydesc) are used for every cross-module call in this class.
     */
    private static u3 mostCurrent = new u3();
    public Common __c = null;
    /**
     * Views added by the most recent _row_add_ncolviewsx, in column order; read by _atcol and its
     * typed variants and cleared at the start of every row add.
     */
    public static List _ncolsviewlist = null;
    /**
     * Views added by the most recent _col_add_nrowviews_x, top to bottom; read by _atrow, _pnl0 to
     * _pnl5 and the _row_add_ncolviews cursor helpers.
     */
    public static List _nrowsviewlist = null;
    /**
     * Name-to-view registry shared with patch_createrowviews_bydesc and filled by _layoutfillto
     * and _replacewithview; _process_globals creates it without initializing it, so the adders
     * initialize it on first use.
     */
    public static Map _viewmap = null;
    /**
     * Sum of the row sizes passed to the last column add, weights included; set to -1 when that
     * sum is 0.
     */
    public static int _heightoflayout = 0;
    public static int _widthoflayout = 0;
    /**
     * Index of the row panel that _row_add_ncolviews last filled; _row_add_ncolviews_next adds one
     * before using it.
     */
    public static int _matrowpnlidx = 0;
    /**
     * Row specs queued by _layoutaddrow; _layoutfillto rewrites each entry in place while it
     * builds the rows.
     */
    public static List _layoutrowslist = null;
    public dateutils _dateutils = null;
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
    public u5 _u5 = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Always throws, since the module is used only through its static methods and has no instance
     * to hand out.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Adds _x under _base by delegating to _appendviewx with "below"; _gname is not passed on.
     */
    public static String _appendvewatbelow(BA ba, anywheresoftware.b4a.objects.PanelWrapper _src, anywheresoftware.b4a.objects.ConcreteViewWrapper _base, anywheresoftware.b4a.objects.ConcreteViewWrapper _x, String _gname, String _posstr) throws Exception {
        _appendviewx(ba, _src, _base, _x, "below", _posstr);
        return "";
    }

    /**
     * Adds _x to the right of _base by delegating to _appendviewx with "right"; _gname is not
     * passed on.
     */
    public static String _appendvewatright(BA ba, anywheresoftware.b4a.objects.PanelWrapper _src, anywheresoftware.b4a.objects.ConcreteViewWrapper _base, anywheresoftware.b4a.objects.ConcreteViewWrapper _x, String _gname, String _posstr) throws Exception {
        _appendviewx(ba, _src, _base, _x, "right", _posstr);
        return "";
    }

    // _posstr holds four entries (left, top, width, height), each a three-letter type followed by its value
    public static String _appendviewx(BA ba, anywheresoftware.b4a.objects.PanelWrapper _src, anywheresoftware.b4a.objects.ConcreteViewWrapper _base, anywheresoftware.b4a.objects.ConcreteViewWrapper _x, String _positiontype, String _posstr) throws Exception {
        String[] _dpos = null;
        String _dpos_left = "";
        String _dpos_top = "";
        String _dpos_wid = "";
        String _dpos_hei = "";
        String _strtype = "";
        String _strval = "";
        int _left = 0;
        int _top = 0;
        int _wid = 0;
        int _hei = 0;
        // The separator class accepts ',', ':' or ';', so "int0,dip8,lea0,sam0" gives four
        // entries; a string with fewer than four entries throws ArrayIndexOutOfBoundsException at
        // the indexing below.
        _dpos = Common.Regex.Split("[,:;]", _posstr);
        _dpos_left = _dpos[(int) (0 + 0)];
        _dpos_top = _dpos[(int) (0 + 1)];
        _dpos_wid = _dpos[(int) (0 + 2)];
        _dpos_hei = _dpos[(int) (0 + 3)];
        // The first three characters select the unit and the rest is the number; an entry shorter
        // than three characters throws StringIndexOutOfBoundsException here.
        _strtype = _dpos_left.substring((int) (0), (int) (3));
        _strval = _dpos_left.substring((int) (3));
        _left = 0;
        // "int" uses the number directly as pixels, truncating any fraction: "int12.7" gives 12.
        if (_strtype.equals("int")) {
            _left = (int) (Double.parseDouble(_strval));
        }
        // "dip" parses the number and passes it through uxt._dp2px before use.
        if (_strtype.equals("dip")) {
            _left = (int) (Double.parseDouble(_strval));
            _left = mostCurrent._uxt._dp2px /*int*/ (ba, (float) (_left));
        }
        _strtype = _dpos_top.substring((int) (0), (int) (3));
        _strval = _dpos_top.substring((int) (3));
        // Each later size starts from the previous computed value, so an entry with an
        // unrecognised type keeps that value instead of becoming 0.
        _top = _left;
        if (_strtype.equals("int")) {
            _top = (int) (Double.parseDouble(_strval));
        }
        if (_strtype.equals("dip")) {
            _top = (int) (Double.parseDouble(_strval));
            _top = mostCurrent._uxt._dp2px /*int*/ (ba, (float) (_top));
        }
        _strtype = _dpos_wid.substring((int) (0), (int) (3));
        _strval = _dpos_wid.substring((int) (3));
        _wid = _top;
        if (_strtype.equals("int")) {
            _wid = (int) (Double.parseDouble(_strval));
        }
        if (_strtype.equals("dip")) {
            _wid = (int) (Double.parseDouble(_strval));
            _wid = mostCurrent._uxt._dp2px /*int*/ (ba, (float) (_wid));
        }
        // "sam" copies the base view's width and ignores the number after it.
        if (_strtype.equals("sam")) {
            _wid = _base.getWidth();
        }
        // "lea" takes the width remaining in _src to the right of _base: with _src 400 wide and
        // _base at left 10 and width 100, it is 400 - 110 = 290.
        if (_strtype.equals("lea")) {
            _wid = _src.getWidth() - (_base.getLeft() + _base.getWidth());
        }
        _strtype = _dpos_hei.substring((int) (0), (int) (3));
        _strval = _dpos_hei.substring((int) (3));
        _hei = _wid;
        if (_strtype.equals("int")) {
            _hei = (int) (Double.parseDouble(_strval));
        }
        if (_strtype.equals("dip")) {
            _hei = (int) (Double.parseDouble(_strval));
            _hei = mostCurrent._uxt._dp2px /*int*/ (ba, (float) (_hei));
        }
        // "sam" for height copies the base view's height.
        if (_strtype.equals("sam")) {
            _hei = _base.getHeight();
        }
        // "lea" for height is the space below _base down to the bottom of _src, measured the same
        // way as the width case.
        if (_strtype.equals("lea")) {
            _hei = _src.getHeight() - (_base.getTop() + _base.getHeight());
        }
        // Offsets are relative to _base with a 1-pixel gap: a base at left 10, top 20, height 30
        // with offsets left 0 and top 5 puts _x at (10, 56).
        if (_positiontype.equals("below")) {
            _src.AddView((android.view.View) (_x.getObject()), _base.getLeft() + _left, _base.getTop() + _base.getHeight() + 1 + _top, _wid, _hei);
        }
        // For "right" the gap follows the base's right edge: base left 10, width 100 and a left
        // offset of 4 give x = 115, while top is the base's top plus the top offset.
        if (_positiontype.equals("right")) {
            _src.AddView((android.view.View) (_x.getObject()), _base.getLeft() + _base.getWidth() + 1 + _left, _base.getTop() + _top, _wid, _hei);
        }
        return "";
    }

    public static Object _atcol(BA ba, int _idx) throws Exception {
        // An out-of-range index shows an error message box, but execution then continues to Get
        // with the same index.
        if (_idx > _ncolsviewlist.getSize() - 1) {
            Common.Msgbox(BA.ObjectToCharSequence("col 数量不够" + BA.NumberToString(_idx) + "=" + BA.NumberToString(_ncolsviewlist.getSize())), BA.ObjectToCharSequence("uxError"), ba);
        }
        return _ncolsviewlist.Get((int) (_idx));
    }

    public static anywheresoftware.b4a.objects.ButtonWrapper _atcolbtn(BA ba, int _idx) throws Exception {
        // Wraps the raw column view; the cast to Button fails with ClassCastException when that
        // column holds another view type, and the other typed accessors below follow the same
        // rule.
        return (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ButtonWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button) (_atcol(ba, _idx))));
    }

    public static anywheresoftware.b4a.objects.EditTextWrapper _atcoledt(BA ba, int _idx) throws Exception {
        return (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.EditTextWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText) (_atcol(ba, _idx))));
    }

    public static anywheresoftware.b4a.objects.LabelWrapper _atcollbl(BA ba, int _idx) throws Exception {
        // The label wrapper accepts any TextView, so columns holding buttons or edit texts also
        // convert here.
        return (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.LabelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView) (_atcol(ba, _idx))));
    }

    public static anywheresoftware.b4a.objects.PanelWrapper _atcolpnl(BA ba, int _idx) throws Exception {
        // ViewGroup cast: the column must be a panel or another container.
        return (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.PanelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (_atcol(ba, _idx))));
    }

    public static Object _atrow(BA ba, int _idx) throws Exception {
        // Same range check as _atcol, against the row list of the latest column add; execution
        // continues to Get after the message.
        if (_idx > _nrowsviewlist.getSize() - 1) {
            Common.Msgbox(BA.ObjectToCharSequence("row 数量不够" + BA.NumberToString(_idx) + "--" + BA.NumberToString(_nrowsviewlist.getSize())), BA.ObjectToCharSequence("uxError"), ba);
        }
        return _nrowsviewlist.Get((int) (_idx));
    }

    public static anywheresoftware.b4a.objects.ButtonWrapper _atrowbtn(BA ba, int _idx) throws Exception {
        return (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ButtonWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button) (_atrow(ba, _idx))));
    }

    public static anywheresoftware.b4a.objects.EditTextWrapper _atrowedt(BA ba, int _idx) throws Exception {
        return (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.EditTextWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText) (_atrow(ba, _idx))));
    }

    public static anywheresoftware.b4a.objects.LabelWrapper _atrowlbl(BA ba, int _idx) throws Exception {
        // Like _atcollbl, any TextView row converts.
        return (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.LabelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView) (_atrow(ba, _idx))));
    }

    public static anywheresoftware.b4a.objects.PanelWrapper _atrowpnl(BA ba, int _idx) throws Exception {
        return (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.PanelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (_atrow(ba, _idx))));
    }

    public static String _clearviewmap(BA ba) throws Exception {
        // Only forgets the names; the views stay in their parents.
        _viewmap.Clear();
        return "";
    }

    /**
     * Stacks one new empty panel per entry of _hei inside _pnl, where each entry is a row height
     * in pixels or a negative weight; the panels then become _nrowsviewlist for _atrowpnl and the
     * row cursor.
     */
    public static String _col_add_nrowpanels(BA ba, anywheresoftware.b4a.objects.PanelWrapper _pnl, int _left, int _top, int _wid, int[] _hei) throws Exception {
        anywheresoftware.b4a.objects.collections.List _panelheilist = null;
        anywheresoftware.b4a.objects.PanelWrapper _cpnl = null;
        int _i = 0;
        Object[] _o = null;
        // Builds alternating (panel object, height) entries: _hei {40, -1} gives [panelA, 40,
        // panelB, -1].
        _panelheilist = new anywheresoftware.b4a.objects.collections.List();
        _panelheilist.Initialize();
        int _d1 = _hei.length;
        {
            final int step2 = 1;
            final int limit2 = (int) (_d1 - 1);
            _i = 0 ;
            for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2)) ) {
                _cpnl = new anywheresoftware.b4a.objects.PanelWrapper();
                // An empty event name gives panels that raise no events of their own.
                _cpnl.Initialize(ba, "");
                _panelheilist.Add((Object)(_cpnl.getObject()));
                _panelheilist.Add((Object)(_hei[_i]));
            }
        };
        // Copies the list into the Object[] form _col_add_nrowviews_x expects; the placeholder
        // objects are all overwritten by the next loop.
        _o = new Object[_panelheilist.getSize()];
        {
            final int step8 = 1;
            final int limit8 = (int) (_o.length - 1);
            _i = 0 ;
            for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8)) ) {
                _o[_i] = (Object)(new Object());
            }
        };
        {
            final int step12 = 1;
            final int limit12 = (int) (_panelheilist.getSize() - 1);
            _i = 0 ;
            for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12)) ) {
                _o[_i] = _panelheilist.Get((int) (_i));
            }
        };
        // _wid is passed through unchanged, so -1 makes every row as wide as _pnl.
        _col_add_nrowviews_x(ba, _pnl, _left, _top, _wid, _o);
        return "";
    }

    /**
     * Makes _viewcount rows of the same view type with weight -1 each, so they share the column's
     * height evenly.
     */
    public static String _col_add_nrowviews_avg(BA ba, anywheresoftware.b4a.objects.PanelWrapper _pnl, int _left, int _top, int _wid, String _type, String _onevent, int _viewcount) throws Exception {
        _col_add_nrowviews_x(ba, _pnl, _left, _top, _wid, _create_viewssizesdesc_avg(ba, _type, _onevent, BA.NumberToString(_viewcount)));
        return "";
    }

    // _views_heis_desc holds pairs of (view or view description string, height)
    public static String _col_add_nrowviews_x(BA ba, anywheresoftware.b4a.objects.PanelWrapper _pnl, int _left, int _top, int _wid, Object[] _views_heis_desc) throws Exception {
        int _heis = 0;
        int _i = 0;
        int _rowtop = 0;
        Object _x = null;
        // Children must go into an empty panel; a non-empty one only triggers a message and the
        // new views are still appended after the old ones.
        if (_pnl.getNumberOfViews() > 0) {
            Common.Msgbox(BA.ObjectToCharSequence("添加子组件错误，不是空白的父Panel: " + BA.NumberToString(_pnl.getNumberOfViews())), BA.ObjectToCharSequence("Error"), ba);
        }
        _heightoflayout = 0;
        // An odd count cannot form (view, size) pairs, so the method stops after the message
        // without touching the panel or the row list.
        if (_views_heis_desc.length % 2 != 0) {
            Common.Msgbox(BA.ObjectToCharSequence("个数应为偶数，'btn@gname,evnt,text',50dip,btn1,20dip,pnl1,-1 "), BA.ObjectToCharSequence("Error"), ba);
            return "";
        }
        // The lists may exist without being initialized, so each is initialized lazily before use.
        if (!_ncolsviewlist.IsInitialized())
            _ncolsviewlist.Initialize();
        if (!_viewmap.IsInitialized())
            _viewmap.Initialize();
        if (!_nrowsviewlist.IsInitialized())
            _nrowsviewlist.Initialize();
        // Replaces the row list, so _atrow indices refer only to this call's views.
        _nrowsviewlist.Clear();
        // A width of -1 means the parent's current width, resolved before it is tagged on each
        // child.
        if (_wid == -1) {
            _wid = _pnl.getWidth();
        }
        _heis = (int) (0);
        _rowtop = _top;
        {
            final int step9 = 2;
            final int limit9 = (int) (_views_heis_desc.length - 1);
            _i = (int) (0) ;
            for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9)) ) {
                _x = _views_heis_desc[_i];
                // A String entry is a view description turned into a view by
                // patch_createrowviews_bydesc, which also receives _viewmap so named views can be
                // registered.
                if (_x instanceof String) {
                    _x = (Object)(mostCurrent._patch_createrowviews_bydesc._createsingleview_withdesc(ba, BA.ObjectToString(_x), _viewmap));
                }
                // The size after each view is a pixel height or a negative weight; it is tagged
                // unchanged and resolved later in _resize.
                _heis = (int) (BA.ObjectToNumber(_views_heis_desc[(int) (_i + 1)]));
                _nrowsviewlist.Add(_x);
                // Adds the raw size, so weights lower the total: {100, -1} gives 99.
                _heightoflayout = _heightoflayout + _heis;
                // The height of 50 is provisional; _resize below sets the final top and height
                // from the tags.
                _pnl.AddView((android.view.View) (_x), _left, _rowtop, _wid, 50);
                // Marks the parent as a column layout so _resize takes the vertical branch; the
                // same tag is rewritten for every child.
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_pnl.getObject()))), "sublayouttype", (Object)("acol"));
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_x))), "layoutwidth", (Object)(_wid));
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_x))), "layoutheight", (Object)(_heis));
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_x))), "layoutleft", (Object)(_left));
                // layouttop records the start offset _top, not the running _rowtop; _resize stacks
                // the children itself.
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_x))), "layouttop", (Object)(_top));
                // The running top only matters for the provisional placement above.
                _rowtop = (int) (_rowtop + _heis);
            }
        };
        // Must run after all tags are written, since it reads them back to compute the heights.
        _resize(ba, _pnl);
        // A zero total is reported as -1.
        if (_heightoflayout == 0) {
            _heightoflayout = (int) (-1);
        }
        return "";
    }

    /**
     * Returns _viewcount pairs of one generated description, each with width -1, so the views end
     * up with equal shares.
     */
    public static Object[] _create_viewssizesdesc_avg(BA ba, String _type, String _onevent, String _viewcount) throws Exception {
        Object[] _o = null;
        Object[] _views = null;
        int[] _wid = null;
        int _i = 0;
        // _viewcount is a numeric string; "3" or "3.0" both parse, and a non-number throws
        // NumberFormatException.
        _views = new Object[(int) (Double.parseDouble(_viewcount))];
        {
            final int step3 = 1;
            final int limit3 = (int) (_views.length - 1);
            _i = 0 ;
            for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
                _views[_i] = (Object)(new Object());
            }
        };
        {
            final int step5 = 1;
            final int limit5 = (int) (Double.parseDouble(_viewcount) - 1);
            _i = 0 ;
            for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5)) ) {
                // Example: _type "btn" and _onevent "ev" give "btn@,ev,,,", a description whose
                // name and other fields are empty.
                _views[_i] = (Object)(Common.SmartStringFormatter("", _type) + "@"+","+ Common.SmartStringFormatter("", _onevent) +","+",,");
            }
        };
        _wid = new int[(int) (Double.parseDouble(_viewcount))];
        {
            final int step18 = 1;
            final int limit18 = (int) (Double.parseDouble(_viewcount) - 1);
            _i = 0 ;
            for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18)) ) {
                // -1 for each entry, so _recaculatelayoutwidthheight later divides the space
                // equally.
                _wid[_i] = (int) (-1);
            }
        };
        // Interleaves descriptions and sizes into the (view, size) pair form.
        _o = _view_wh_arraycombine(ba, _views, _wid);
        return _o;
    }

    // _desc is a ';'-separated list of "<dip size>:<view description>" entries
    public static Object[] _create_viewssizesdesc_mutiviewdesc(BA ba, String _desc) throws Exception {
        Object[] _o = null;
        String[] _dviewswidth = null;
        int[] _wid = null;
        String[] _dviewsdesc = null;
        int _i = 0;
        String[] _d = null;
        // Example: "50:btn@ok,click,OK;30:lbl@,," gives widths uxt._dp2px(50) and uxt._dp2px(30)
        // with the two descriptions.
        _dviewswidth = Common.Regex.Split(";", _desc);
        _wid = new int[_dviewswidth.length];
        _dviewsdesc = new String[_dviewswidth.length];
        // Filled with empty strings so skipped entries still hold a String rather than null.
        Arrays.fill(_dviewsdesc, "");
        {
            final int step6 = 1;
            final int limit6 = (int) (_dviewswidth.length - 1);
            _i = 0 ;
            for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6)) ) {
                // Entries shorter than five characters are skipped; they keep width 0 with an
                // empty description and still take a pair in the result.
                if (_dviewswidth[_i].length() >= 5) {
                    // Only the text between the first and second ':' is kept as the description,
                    // so a description must not contain ':'.
                    _d = Common.Regex.Split("[:]", _dviewswidth[_i]);
                    // The size is trimmed, parsed as a number and converted through uxt._dp2px.
                    _wid[_i] = (int) (mostCurrent._uxt._dp2px /*int*/ (ba, (float) (Double.parseDouble(_d[0].trim()))));
                    _dviewsdesc[_i] = _d[1];
                }
            }
        };
        _o = _view_wh_arraycombine(ba, (Object[])(_dviewsdesc), _wid);
        return _o;
    }

    public static anywheresoftware.b4a.objects.ButtonWrapper _createbtn(BA ba, String _gname, String _t) throws Exception {
        anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
        _btn = new anywheresoftware.b4a.objects.ButtonWrapper();
        // The event name prefix _gname routes this button's events.
        _btn.Initialize(ba, _gname);
        _btn.setText(BA.ObjectToCharSequence(_t));
        return _btn;
    }

    /**
     * Builds a tappable list row inside _layoutpnl: a full-size button underneath that raises
     * events under _tag, and a transparent panel above it holding icon, caption and icon labels
     * taken from _detailarr0 (icon file, caption, icon file).
     */
    public static anywheresoftware.b4a.objects.PanelWrapper _createclickableitempanel(BA ba, anywheresoftware.b4a.objects.PanelWrapper _layoutpnl, String _tag, int[] _marginarr, String[] _detailarr0, int _lblh) throws Exception {
        anywheresoftware.b4a.objects.ButtonWrapper _bbtn = null;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        _bbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
        _bbtn.Initialize(ba, _tag);
        // The button text is set later from the caption but never shown.
        _bbtn.setTextColor(Common.Colors.Transparent);
        // The button covers the whole of _layoutpnl, so the panel's size must be final before this
        // call.
        _layoutpnl.AddView((android.view.View) (_bbtn.getObject()), (int) (0), (int) (0), _layoutpnl.getWidth(), _layoutpnl.getHeight());
        // Styles the button background through uistyle before the overlay panel covers it.
        mostCurrent._uistyle._setbtn_statelistchange_bgwhitecolor /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_bbtn.getObject()))), 2, (int) (0), 1);
        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
        _pnl.Initialize(ba, "");
        _layoutpnl.AddView((android.view.View) (_pnl.getObject()), (int) (0), (int) (0), _layoutpnl.getWidth(), _layoutpnl.getHeight());
        // The four values of _marginarr are passed in order to ui._style_setmargin for the overlay
        // panel.
        mostCurrent._ui._style_setmargin /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_pnl.getObject()))), _marginarr[0], _marginarr[1], _marginarr[2], _marginarr[3]);
        _pnl.setColor(Common.Colors.Transparent);
        // Raised 100 above the layout panel so the labels draw over the button.
        _pnl.setElevation((float) (_layoutpnl.getElevation() + 100));
        // Three columns: _lblh wide, the rest (-1), and _lblh wide. This refills _ncolsviewlist,
        // which the _atcollbl calls below depend on, so another row add in between would change
        // what they return.
        _row_add_ncolviewsx(ba, _pnl, (int) (0), (int) (0), (int) (-1), new Object[] {"lbl@,,", (Object)(_lblh), "lbl@,,", (Object)(-1), "lbl@,,", (Object)(_lblh)});
        // The icon is drawn only when the named file exists in assets; it is loaded scaled to
        // 20dip square, keeping its aspect ratio, and centered as the label background.
        if (Common.File.Exists(Common.File.getDirAssets(), _detailarr0[0])) {
            anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
            _bmpd.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(Common.File.getDirAssets(),_detailarr0[0],Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)),Common.True).getObject()));
            _bmpd.setGravity(Gravity.CENTER);
            LabelWrapper _c0 = _atcollbl(ba, (int) 0);
            _c0.setBackground((android.graphics.drawable.Drawable)(_bmpd.getObject()));
        }
        // The caption goes in the middle column at text size 16.
        _atcollbl(ba, (int) 1).setTextSize((float) (16));
        _atcollbl(ba, (int) 1).setText(BA.ObjectToCharSequence(_detailarr0[1]));
        _atcollbl(ba, (int) 1).setGravity(Gravity.FILL);
        // Copies the caption to the button so its text matches the visible label.
        _bbtn.setText(BA.ObjectToCharSequence(_atcollbl(ba, (int) 1).getText()));
        // The right icon follows the same rule as the left one, using the third entry of
        // _detailarr0.
        if (Common.File.Exists(Common.File.getDirAssets(), _detailarr0[2])) {
            anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
            _bmpd.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(Common.File.getDirAssets(),_detailarr0[2],Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)),Common.True).getObject()));
            _bmpd.setGravity(Gravity.CENTER);
            LabelWrapper _c2 = _atcollbl(ba, (int) 2);
            _c2.setBackground((android.graphics.drawable.Drawable)(_bmpd.getObject()));
        }
        return _pnl;
    }

    /**
     * Same construction as _createclickableitempanel, but with a checkbox in the third column and
     * fixed 50dip and 45dip side columns; only the icon and caption entries of _detailarr0 are
     * read.
     */
    public static anywheresoftware.b4a.objects.PanelWrapper _createclickableitempanel_checkbox(BA ba, anywheresoftware.b4a.objects.PanelWrapper _layoutpnl, String _tag, int[] _marginarr, String[] _detailarr0) throws Exception {
        anywheresoftware.b4a.objects.ButtonWrapper _bbtn = null;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        _bbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
        _bbtn.Initialize(ba, _tag);
        _bbtn.setTextColor(Common.Colors.Transparent);
        _layoutpnl.AddView((android.view.View) (_bbtn.getObject()), (int) (0), (int) (0), _layoutpnl.getWidth(), _layoutpnl.getHeight());
        mostCurrent._uistyle._setbtn_statelistchange_bgwhitecolor /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_bbtn.getObject()))), 2, (int) (0), 1);
        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
        _pnl.Initialize(ba, "");
        _layoutpnl.AddView((android.view.View) (_pnl.getObject()), (int) (0), (int) (0), _layoutpnl.getWidth(), _layoutpnl.getHeight());
        mostCurrent._ui._style_setmargin /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_pnl.getObject()))), _marginarr[0], _marginarr[1], _marginarr[2], _marginarr[3]);
        _pnl.setColor(Common.Colors.Transparent);
        _pnl.setElevation((float) (_layoutpnl.getElevation() + 100));
        // Column 2 is the checkbox created from the "chk" description; the tag on the next line
        // depends on that position.
        _row_add_ncolviewsx(ba, _pnl, (int) (0), (int) (0), (int) (-1), new Object[] {"lbl@,,", (Object)(Common.DipToCurrent((int) (50))), "lbl@,,", (Object)(-1), "chk@,,", (Object)(Common.DipToCurrent((int) (45)))});
        // The button's tag holds the checkbox view, so code that gets the button can reach the
        // checkbox.
        _bbtn.setTag((Object)(_atcol(ba, (int) 2)));
        if (Common.File.Exists(Common.File.getDirAssets(), _detailarr0[0])) {
            anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
            _bmpd.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(Common.File.getDirAssets(),_detailarr0[0],Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)),Common.True).getObject()));
            _bmpd.setGravity(Gravity.CENTER);
            LabelWrapper _c0 = _atcollbl(ba, (int) 0);
            _c0.setBackground((android.graphics.drawable.Drawable)(_bmpd.getObject()));
        }
        _atcollbl(ba, (int) 1).setTextSize((float) (16));
        _atcollbl(ba, (int) 1).setText(BA.ObjectToCharSequence(_detailarr0[1]));
        _atcollbl(ba, (int) 1).setGravity(Gravity.FILL);
        _bbtn.setText(BA.ObjectToCharSequence(_atcollbl(ba, (int) 1).getText()));
        return _pnl;
    }

    /**
     * Adds a gray panel with alpha 180 over the whole of _layoutpanel at elevation _z, with its
     * events under _tag.
     */
    public static anywheresoftware.b4a.objects.PanelWrapper _createcoverfullmask(BA ba, anywheresoftware.b4a.objects.PanelWrapper _layoutpanel, String _tag, int _z, int _id) throws Exception {
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
        _pnl.Initialize(ba, _tag);
        _pnl.setColor(Common.Colors.ARGB((int) (180),(int) (120),(int) (120),(int) (120)));
        _pnl.setElevation((float) (_z));
        _layoutpanel.AddView((android.view.View) (_pnl.getObject()), (int) (0), (int) (0), _layoutpanel.getWidth(), _layoutpanel.getHeight());
        return _pnl;
    }

    // sizes up to 1 are fractions of the parent panel, larger values are pixels; the cover is centered
    public static anywheresoftware.b4a.objects.PanelWrapper _createcoverpanel(BA ba, anywheresoftware.b4a.objects.PanelWrapper _layoutpanel, String _tag, float _width, float _height) throws Exception {
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        int _leftwidthint = 0;
        int _widthwidthint = 0;
        int _topheightint = 0;
        int _heightheightint = 0;
        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
        _pnl.Initialize(ba, _tag);
        if (_width <= 1) {
            _leftwidthint = (int) ((_layoutpanel.getWidth()-(_layoutpanel.getWidth()*_width))/2d);
            _widthwidthint = (int) (_layoutpanel.getWidth()*_width);
        }
        else {
            // Example: _width 300 in a 1000-wide parent gives left 350; a value wider than the
            // parent gives a negative left.
            _leftwidthint = (int) ((_layoutpanel.getWidth()-_width)/2d);
            _widthwidthint = (int) (_width);
        }
        // Heights use the same rule, so 1 always means the full size, never one pixel.
        if (_height <= 1) {
            _topheightint = (int) ((_layoutpanel.getHeight()-(_layoutpanel.getHeight()*_height))/2d);
            _heightheightint = (int) (_layoutpanel.getHeight()*_height);
        }
        else {
            _topheightint = (int) ((_layoutpanel.getHeight()-_height)/2d);
            _heightheightint = (int) (_height);
        }
        // The left and top values place the cover in the middle of _layoutpanel.
        _layoutpanel.AddView((android.view.View) (_pnl.getObject()), _leftwidthint, _topheightint, _widthwidthint, _heightheightint);
        return _pnl;
    }

    public static anywheresoftware.b4a.objects.EditTextWrapper _createedt(BA ba, String _gname, String _t) throws Exception {
        anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
        _edt = new anywheresoftware.b4a.objects.EditTextWrapper();
        _edt.Initialize(ba, _gname);
        _edt.setText(BA.ObjectToCharSequence(_t));
        return _edt;
    }

    public static anywheresoftware.b4a.objects.ImageViewWrapper _createimg(BA ba, String _gname, String _filename) throws Exception {
        anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
        _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
        _img.Initialize(ba, _gname);
        // An empty name or a missing asset leaves the image view without a bitmap.
        if (_filename.equals("") == false) {
            if (Common.File.Exists(Common.File.getDirAssets(), _filename)) {
                _img.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_filename).getObject()));
            }
        }
        return _img;
    }

    /**
     * Returns an array of _cnt copies of _item, e.g. (3, 40) gives {40, 40, 40}; used for equal
     * row heights.
     */
    public static int[] _createintarray(BA ba, int _cnt, int _item) throws Exception {
        int[] _hei = null;
        int _i = 0;
        _hei = new int[_cnt];
        {
            final int step2 = 1;
            final int limit2 = (int) (_cnt - 1);
            _i = 0 ;
            for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2)) ) {
                _hei[_i] = (int) (_item);
            }
        };
        return _hei;
    }

    public static anywheresoftware.b4a.objects.LabelWrapper _createlbl(BA ba, String _gname, String _t) throws Exception {
        anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
        _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
        // The event name prefix _gname routes this label's events.
        _lbl.Initialize(ba, _gname);
        _lbl.setText(BA.ObjectToCharSequence(_t));
        return _lbl;
    }

    public static anywheresoftware.b4a.objects.PanelWrapper _createpnl(BA ba, String _tag) throws Exception {
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
        _pnl.Initialize(ba, _tag);
        return _pnl;
    }

    /**
     * Splits _layoutpanel into one row per item, each _bbtnh high, then turns every row into a
     * clickable item panel. Each item is a comma-separated string of icon file, caption and icon
     * file, and all item buttons share the event prefix _evname. Always returns 0.
     */
    public static int _fillpanel_with_listview(BA ba, anywheresoftware.b4a.objects.PanelWrapper _layoutpanel, anywheresoftware.b4a.objects.collections.List _itemlist, int _lblh, int _bbtnh, String _evname) throws Exception {
        int _i = 0;
        String[] _detailarr0 = null;
        // A width of -1 makes the rows as wide as _layoutpanel; _nrowsviewlist then holds these
        // rows for the _atrowpnl calls in the loop.
        _col_add_nrowpanels(ba, _layoutpanel, (int) (0), (int) (0), (int) (-1), _createintarray(ba, _itemlist.getSize(), _bbtnh));
        {
            final int step3 = 1;
            final int limit3 = (int) (_itemlist.getSize() - 1);
            _i = 0 ;
            for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3)) ) {
                _detailarr0 = Common.Regex.Split(",", BA.ObjectToString(_itemlist.Get(_i)));
                // Fewer than three parts only shows a format message; the loop then skips the
                // item.
                if (_detailarr0.length < 3) {
                    Common.Msgbox(BA.ObjectToCharSequence("null,caption,null"), BA.ObjectToCharSequence("格式"), ba);
                    continue;
                }
                // Zero margins, so the overlay fills each row.
                _createclickableitempanel(ba, _atrowpnl(ba, _i), _evname, new int[] {(int) (0),(int) (0),(int) (0),(int) (0)}, _detailarr0, _lblh);
            }
        };
        return 0;
    }

    public static Object _gname(BA ba, String _gname) throws Exception {
        // Looks up a view by name in _viewmap; the typed variants below apply the same casts as
        // the _atcol accessors.
        return _viewmap.Get((Object)(_gname));
    }

    public static anywheresoftware.b4a.objects.ButtonWrapper _gnamebtn(BA ba, String _gname) throws Exception {
        // The name must map to a Button, or the cast fails with ClassCastException.
        return (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ButtonWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button) (_viewmap.Get((Object)(_gname)))));
    }

    public static anywheresoftware.b4a.objects.EditTextWrapper _gnameedt(BA ba, String _gname) throws Exception {
        return (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.EditTextWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText) (_viewmap.Get((Object)(_gname)))));
    }

    public static anywheresoftware.b4a.objects.LabelWrapper _gnamelbl(BA ba, String _gname) throws Exception {
        return (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.LabelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView) (_viewmap.Get((Object)(_gname)))));
    }

    public static anywheresoftware.b4a.objects.PanelWrapper _gnamepnl(BA ba, String _gname) throws Exception {
        return (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.PanelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (_viewmap.Get((Object)(_gname)))));
    }

    public static anywheresoftware.b4a.objects.ImageViewWrapper _imgatcol(BA ba, int _idx) throws Exception {
        // The column must hold an ImageView.
        return (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ImageViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView) (_atcol(ba, _idx))));
    }

    public static anywheresoftware.b4a.objects.ImageViewWrapper _imgatrow(BA ba, int _idx) throws Exception {
        return (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ImageViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView) (_atrow(ba, _idx))));
    }

    /**
     * Call before a new sequence of _layoutaddrow calls so old rows are not reused.
     */
    public static String _layout_init(BA ba) throws Exception {
        _layoutrowslist.Clear();
        return "";
    }

    public static String _layoutaddrow(BA ba, String _posstr) throws Exception {
        // Stores the spec with "==*==" appended: "100@hdr" becomes "100@hdr==*==". _posstr is a
        // height, optionally followed by '@' and a name for the row panel.
        _layoutrowslist.Add((Object)(_posstr+"=="+"*"+"=="));
        return "";
    }

    /**
     * Fills _pnl with columns at offset 0; _heightorwidth is the row height, and -1 means the
     * panel's height.
     */
    public static String _layoutaddrow2(BA ba, anywheresoftware.b4a.objects.PanelWrapper _pnl, int _heightorwidth, Object[] _positiondesc) throws Exception {
        _row_add_ncolviewsx(ba, _pnl, (int) (0), (int) (0), _heightorwidth, _positiondesc);
        return "";
    }

    public static String _layoutaddrow3(BA ba, String _ddlayout) throws Exception {
        return "";
    }

    /**
     * Turns the queued row specs into row panels inside _layoutpnl. A first pass parses each spec,
     * creates and names the panels and collects heights; the heights are then resolved against
     * _layoutpnl's height, and a second pass adds each panel and fills it with columns.
     */
    public static String _layoutfillto(BA ba, anywheresoftware.b4a.objects.PanelWrapper _layoutpnl) throws Exception {
        int[] _hei = null;
        int _i = 0;
        anywheresoftware.b4a.objects.PanelWrapper[] _pnls = null;
        anywheresoftware.b4a.objects.PanelWrapper _cpnl = null;
        String[] _detail = null;
        String[] _detailarr0 = null;
        if (Common.Not(_viewmap.IsInitialized())) {
            _viewmap.Initialize();
        }
        // Both arrays are sized from the queued rows, so an empty queue adds nothing.
        _hei = new int[_layoutrowslist.getSize()];
        _pnls = new anywheresoftware.b4a.objects.PanelWrapper[_layoutrowslist.getSize()];
        {
            final int step4 = 1;
            final int limit4 = (int) (_layoutrowslist.getSize() - 1);
            _i = 0 ;
            for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
                _cpnl = new anywheresoftware.b4a.objects.PanelWrapper();
                _cpnl.Initialize(ba, "");
                // Splitting "100@hdr==*==" on "==" gives "100@hdr" and "*"; the second part
                // replaces the list entry and later serves as the column description for the row.
                _detail = Common.Regex.Split("==", BA.ObjectToString(_layoutrowslist.Get(_i)));
                _layoutrowslist.Set((int) (_i), _detail[1]);
                // Appending "@*@" guarantees a second element: "100" alone gives ["100", "*"], and
                // "100@hdr" gives ["100", "hdr", "*"].
                _detailarr0 = Common.Regex.Split("@", _detail[0] + "@"+"*"+"@");
                // Logs the parsed parts of each spec for tracing.
                Common.LogImpl("546792714", _detail[0], 0);
                Common.LogImpl("546792715", BA.NumberToString(_detailarr0.length), 0);
                Common.LogImpl("546792716", _detailarr0[0], 0);
                Common.LogImpl("546792717", _detailarr0[1], 0);
                // The height must be numeric; negative values act as weights.
                _hei[_i] = (int) (Double.parseDouble(_detailarr0[0]));
                // A non-empty name registers the row panel in _viewmap, so _gnamepnl can find it.
                if (_detailarr0[1].equals("") == false) {
                    _viewmap.Put((Object)(_detailarr0[1]), (Object)(_cpnl.getObject()));
                }
                _pnls[_i] = _cpnl;
            }
        };
        // Negative heights become shares of the space left after fixed rows: height 600 with {100,
        // -1, -1} gives {100, 250, 250}.
        _hei = _recaculatelayoutwidthheight(ba, _layoutpnl.getHeight(), _hei);
        {
            final int step17 = 1;
            int _rowtop = 0;
            final int limit17 = (int) (_layoutrowslist.getSize() - 1);
            _i = 0 ;
            for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17)) ) {
                _layoutpnl.AddView((android.view.View) (_pnls[_i].getObject()), (int) (0), _rowtop, _layoutpnl.getWidth(), _hei[_i]);
                _rowtop = _rowtop + _hei[_i];
                // The list entry rewritten in the first pass is parsed as a ';'-separated column
                // description for this row.
                _row_add_ncolviewsx(ba, _pnls[_i], (int) (0), (int) (0), _hei[_i], _create_viewssizesdesc_mutiviewdesc(ba, BA.ObjectToString(_layoutrowslist.Get(_i))));
            }
        };
        return "";
    }

    /**
     * Puts _replace in the named view's place with the same bounds; unlike _replacewithview, it
     * leaves _viewmap pointing at the removed view.
     */
    public static String _layoutreplacewith(BA ba, String _oldgname, anywheresoftware.b4a.objects.ConcreteViewWrapper _replace) throws Exception {
        anywheresoftware.b4a.objects.ConcreteViewWrapper _old = null;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        int _l = 0;
        int _t = 0;
        int _w = 0;
        int _h = 0;
        _old = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
        _old = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_gname(ba, _oldgname))));
        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
        // The parent must be a ViewGroup.
        _pnl = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.PanelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (_old.getParent())));
        _l = _old.getLeft();
        _t = _old.getTop();
        _w = _old.getWidth();
        _h = _old.getHeight();
        // Bounds are read before removal, since the replacement takes over the old view's slot.
        _old.RemoveView();
        _pnl.AddView((android.view.View) (_replace.getObject()), _l, _t, _w, _h);
        return "";
    }

    public static String _logviewlayout(BA ba, String _title, anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception {
        // Logs the view's bounds under a title, for checking computed layouts.
        Common.LogImpl("547775745", _title+"---- left:"+Common.SmartStringFormatter("",(Object)(_view.getLeft()))+"top:"+Common.SmartStringFormatter("",(Object)(_view.getTop()))+"widht:"+Common.SmartStringFormatter("",(Object)(_view.getWidth()))+"height:"+Common.SmartStringFormatter("",(Object)(_view.getHeight())), 0);
        return "";
    }

    /**
     * Shorthands for the first six row panels of the latest column add; each goes through
     * _atrowpnl and its range check.
     */
    public static anywheresoftware.b4a.objects.PanelWrapper _pnl0(BA ba) throws Exception {
        return _atrowpnl(ba, (int) (0));
    }

    public static anywheresoftware.b4a.objects.PanelWrapper _pnl1(BA ba) throws Exception {
        return _atrowpnl(ba, (int) (1));
    }

    public static anywheresoftware.b4a.objects.PanelWrapper _pnl2(BA ba) throws Exception {
        return _atrowpnl(ba, (int) (2));
    }

    public static anywheresoftware.b4a.objects.PanelWrapper _pnl3(BA ba) throws Exception {
        return _atrowpnl(ba, (int) (3));
    }

    public static anywheresoftware.b4a.objects.PanelWrapper _pnl4(BA ba) throws Exception {
        return _atrowpnl(ba, (int) (4));
    }

    public static anywheresoftware.b4a.objects.PanelWrapper _pnl5(BA ba) throws Exception {
        return _atrowpnl(ba, (int) (5));
    }

    /**
     * Resets the static state; _viewmap is only created here and is initialized lazily by the
     * layout methods.
     */
    public static String _process_globals() throws Exception {
        _ncolsviewlist = new anywheresoftware.b4a.objects.collections.List();
        _nrowsviewlist = new anywheresoftware.b4a.objects.collections.List();
        _nrowsviewlist.Initialize();
        _ncolsviewlist.Initialize();
        _viewmap = new anywheresoftware.b4a.objects.collections.Map();
        _heightoflayout = 0;
        _widthoflayout = 0;
        _matrowpnlidx = 0;
        _layoutrowslist = new anywheresoftware.b4a.objects.collections.List();
        _layoutrowslist.Initialize();
        return "";
    }

    // non-negative sizes are kept; negative sizes are weights sharing the space left over
    public static int[] _recaculatelayoutwidthheight(BA ba, int _totalwidthheight, int[] _size_desc) throws Exception {
        int[] _rwidthheight = null;
        int _i = 0;
        int _acc = 0;
        int _acc_sign = 0;
        int _unitsum = 0;
        // Returns the resolved sizes, and also writes each resolved weight back into _size_desc;
        // _resize relies on that in-place update and ignores the returned array.
        _rwidthheight = new int[_size_desc.length];
        _acc = (int) (0);
        _acc_sign = (int) (0);
        {
            final int step4 = 1;
            final int limit4 = (int) (_size_desc.length - 1);
            _i = 0 ;
            for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
                // Fixed sizes, including 0, add to the used space, while negative sizes add to the
                // weight total.
                if (_size_desc[_i] >= 0) {
                    _acc = (int) (_acc + _size_desc[_i]);
                }
                else {
                    _acc_sign = (int) (_acc_sign + _size_desc[_i]);
                }
            }
        };
        // _acc becomes the space left after fixed sizes and _unitsum the negative total of the
        // weights; both weight and total are negative, so the shares come out positive.
        _acc = _totalwidthheight-_acc;
        _unitsum = _acc_sign;
        {
            final int step12 = 1;
            final int limit12 = (int) (_size_desc.length - 1);
            _i = 0 ;
            for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12)) ) {
                if (_size_desc[_i] >= 0) {
                    _rwidthheight[_i] = _size_desc[_i];
                }
                else {
                    // Example: total 300 with sizes {50, -1, -2} gives _acc 250 and _unitsum -3,
                    // so -1 becomes 83 and -2 becomes 166 after truncation, leaving one pixel
                    // unused. With no negative entries this division is never reached.
                    _rwidthheight[_i] = (int) ((_size_desc[_i]*_acc) / (double)_unitsum);
                    _size_desc[_i] = (int) ((_size_desc[_i]*_acc) / (double)_unitsum);
                }
            }
        };
        return _rwidthheight;
    }

    /**
     * Swaps _view for a new button that shows the asset _iconfilename, loaded with
     * LoadBitmapSample at _size by _size and centered, at the same position and size; returns the
     * raw button object.
     */
    public static Object _replacewithiconbtn(BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _view, String _iconfilename, int _size) throws Exception {
        anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        _b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
        _b1.Initialize(ba, "");
        _b1.setGravity(Gravity.CENTER);
        anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
        _bmpd = (anywheresoftware.b4a.objects.drawable.BitmapDrawable) (_b1.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),_iconfilename,_size,_size).getObject())));
        _bmpd.setGravity(Gravity.CENTER);
        anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
        _cv = _view;
        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
        _pnl = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.PanelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (_cv.getParent())));
        // The button is added before the old view is removed, and AddView appends it as the
        // parent's last child.
        _pnl.AddView((android.view.View) (_b1.getObject()), _view.getLeft(), _view.getTop(), _view.getWidth(), _view.getHeight());
        // A container's own children are removed first, so they are detached before it leaves the
        // parent.
        if (_view.getObjectOrNull() instanceof ViewGroup) {
            _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
            _pnl = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.PanelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (_view.getObject())));
            _pnl.RemoveAllViews();
        }
        _view.RemoveView();
        return _b1.getObject();
    }

    /**
     * Replaces the view registered as _oldgname, then re-registers the name to the new object so
     * later _gname lookups return the replacement.
     */
    public static Object _replacewithview(BA ba, String _oldgname, Object _replaceviewobj) throws Exception {
        _replacewithviewx(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_gname(ba, _oldgname)))), _replaceviewobj);
        _viewmap.Put((Object)(_oldgname), (Object)(_replaceviewobj));
        return _replaceviewobj;
    }

    /**
     * Works like _replacewithiconbtn with a caller-supplied view object, which must be an Android
     * View with no parent, since AddView attaches it to the old view's parent.
     */
    public static Object _replacewithviewx(BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _orignview, Object _replaceviewobj) throws Exception {
        anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl0 = null;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        _pnl0 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
        _pnl0 = _orignview;
        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
        _pnl = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.PanelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (_pnl0.getParent())));
        _pnl.AddView((android.view.View) (_replaceviewobj), _orignview.getLeft(), _orignview.getTop(), _orignview.getWidth(), _orignview.getHeight());
        if (_orignview.getObjectOrNull() instanceof ViewGroup) {
            _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
            _pnl = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.PanelWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup) (_orignview.getObject())));
            _pnl.RemoveAllViews();
        }
        _orignview.RemoveView();
        return _replaceviewobj;
    }

    /**
     * Lays out _pnl's children from the tags written by the row and column adders; panels without
     * an "arow" or "acol" sublayouttype are left as they are.
     */
    public static String _resize(BA ba, anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception {
        int[] _lengthis = null;
        int[] _heis = null;
        int _i = 0;
        anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
        int _left = 0;
        int _top = 0;
        String _sublayouttype = "";
        _sublayouttype = BA.ObjectToString(mostCurrent._ui._xtagread /*Object*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_pnl.getObject()))), "sublayouttype"));
        if (_sublayouttype.equals("arow")) {
            _lengthis = new int[_pnl.getNumberOfViews()];
            _heis = new int[_pnl.getNumberOfViews()];
            {
                final int step4 = 1;
                final int limit4 = (int) (_pnl.getNumberOfViews() - 1);
                _i = 0 ;
                for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
                    // The tagged widths feed the weight resolution; heights come from the tags
                    // unchanged.
                    _lengthis[_i] = (int) (BA.ObjectToNumber(mostCurrent._ui._xtagread /*Object*/ (ba, _pnl.GetView(_i), "layoutwidth")));
                    _heis[_i] = (int) (BA.ObjectToNumber(mostCurrent._ui._xtagread /*Object*/ (ba, _pnl.GetView(_i), "layoutheight")));
                }
            };
            // Called for its in-place update of _lengthis; e.g. a panel width of 300 with {50, -1,
            // -2} becomes {50, 83, 166}.
            _recaculatelayoutwidthheight(ba, _pnl.getWidth(), _lengthis);
            {
                final int step11 = 1;
                final int limit11 = (int) (_pnl.getNumberOfViews() - 1);
                _i = 0 ;
                for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11)) ) {
                    _cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
                    _cv = _pnl.GetView(_i);
                    // Columns are placed from x = 0 by adding up widths, not from the tagged
                    // layoutleft.
                    _cv.setLeft(_left);
                    _cv.setTop((int) (BA.ObjectToNumber(mostCurrent._ui._xtagread /*Object*/ (ba, _cv, "layouttop"))));
                    _cv.setWidth(_lengthis[_i]);
                    // A height of -1 means the panel's full height.
                    if (_heis[_i]==-1) {
                        _heis[_i] = (int) (_pnl.getHeight());
                    }
                    _cv.setHeight(_heis[_i]);
                    _left = _left+_cv.getWidth();
                }
            };
        }
        if (_sublayouttype.equals("acol")) {
            _lengthis = new int[_pnl.getNumberOfViews()];
            _heis = new int[_pnl.getNumberOfViews()];
            {
                final int step24 = 1;
                final int limit24 = (int) (_pnl.getNumberOfViews() - 1);
                _i = 0 ;
                for (;(step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24) ;_i = ((int)(0 + _i + step24)) ) {
                    _lengthis[_i] = (int) (BA.ObjectToNumber(mostCurrent._ui._xtagread /*Object*/ (ba, _pnl.GetView(_i), "layoutwidth")));
                    _heis[_i] = (int) (BA.ObjectToNumber(mostCurrent._ui._xtagread /*Object*/ (ba, _pnl.GetView(_i), "layoutheight")));
                }
            };
            // The same resolution for a column layout, with heights shared out against the panel
            // height.
            _recaculatelayoutwidthheight(ba, _pnl.getHeight(), _heis);
            {
                final int step31 = 1;
                final int limit31 = (int) (_pnl.getNumberOfViews() - 1);
                _i = 0 ;
                for (;(step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31) ;_i = ((int)(0 + _i + step31)) ) {
                    _cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
                    _cv = _pnl.GetView(_i);
                    // Rows keep their tagged left offset and are stacked from y = 0.
                    _cv.setLeft((int) (BA.ObjectToNumber(mostCurrent._ui._xtagread /*Object*/ (ba, _cv, "layoutleft"))));
                    _cv.setTop(_top);
                    // A width of -1 means the panel's full width.
                    if (_lengthis[_i]==-1) {
                        _lengthis[_i] = (int) (_pnl.getWidth());
                    }
                    _cv.setWidth(_lengthis[_i]);
                    _cv.setHeight(_heis[_i]);
                    _top = _top+_cv.getHeight();
                }
            };
        }
        return "";
    }

    /**
     * Fills the row panel at _matrowpnlidx0 from the latest column add and makes it the cursor for
     * _row_add_ncolviews_next.
     */
    public static String _row_add_ncolviews(BA ba, int _matrowpnlidx0, Object[] _positiondesc) throws Exception {
        _matrowpnlidx = _matrowpnlidx0;
        // An out-of-range index only shows a message; _atrowpnl is still called with it.
        if (_matrowpnlidx0 > _nrowsviewlist.getSize() - 1) {
            Common.Msgbox(BA.ObjectToCharSequence("rowPanel not enough at" + BA.NumberToString(_matrowpnlidx) + ">" + BA.NumberToString(_nrowsviewlist.getSize() - 1)), BA.ObjectToCharSequence("uxError"), ba);
        }
        // Offsets 0 and height -1, so the columns take the row panel's full height.
        _row_add_ncolviewsx(ba, _atrowpnl(ba, _matrowpnlidx), (int) (0), (int) (0), (int) (-1), _positiondesc);
        return "";
    }

    /**
     * Builds columns from a ';'-separated "<dip size>:<view description>" string, as parsed by
     * _create_viewssizesdesc_mutiviewdesc.
     */
    public static String _row_add_ncolviews_allstr(BA ba, anywheresoftware.b4a.objects.PanelWrapper _pnl, int _left, int _top, int _hei, String _positiondesc) throws Exception {
        _row_add_ncolviewsx(ba, _pnl, _left, _top, _hei, _create_viewssizesdesc_mutiviewdesc(ba, _positiondesc));
        return "";
    }

    /**
     * Equal-width columns of one view type.
     */
    public static String _row_add_ncolviews_avg(BA ba, anywheresoftware.b4a.objects.PanelWrapper _pnl, int _left, int _top, int _hei, String _type, String _onevent, int _viewcount) throws Exception {
        _row_add_ncolviewsx(ba, _pnl, _left, _top, _hei, _create_viewssizesdesc_avg(ba, _type, _onevent, BA.NumberToString(_viewcount)));
        return "";
    }

    /**
     * Moves the cursor to the next row panel first, so _row_add_ncolviews(0, ...), _next(...),
     * _next(...) fills rows 0, 1 and 2.
     */
    public static String _row_add_ncolviews_next(BA ba, Object[] _positiondesc) throws Exception {
        _matrowpnlidx = _matrowpnlidx+1;
        if (_matrowpnlidx > _nrowsviewlist.getSize() - 1) {
            Common.Msgbox(BA.ObjectToCharSequence("rowPanel not enough at" + BA.NumberToString(_matrowpnlidx) + ">" + BA.NumberToString(_nrowsviewlist.getSize() - 1)), BA.ObjectToCharSequence("uxError"), ba);
        }
        _row_add_ncolviewsx(ba, _atrowpnl(ba, _matrowpnlidx), (int) (0), (int) (0), (int) (-1), _positiondesc);
        return "";
    }

    // _views_wids_desc holds pairs of (view or view description string, width)
    public static String _row_add_ncolviewsx(BA ba, anywheresoftware.b4a.objects.PanelWrapper _pnl, int _left, int _top, int _hei, Object[] _views_wids_desc) throws Exception {
        int _wids = 0;
        int _i = 0;
        int _colleft = 0;
        Object _x = null;
        // Same empty-panel check and pair check as _col_add_nrowviews_x.
        if (_pnl.getNumberOfViews() > 0) {
            Common.Msgbox(BA.ObjectToCharSequence("添加子组件错误，不是空白的父Panel: " + BA.NumberToString(_pnl.getNumberOfViews())), BA.ObjectToCharSequence("Error"), ba);
        }
        _widthoflayout = 0;
        if (_views_wids_desc.length % 2 != 0) {
            Common.Msgbox(BA.ObjectToCharSequence("个数应为偶数，'btn@gname,evnt,text',50dip,btn1,20dip,pnl1,-1 "), BA.ObjectToCharSequence("Error"), ba);
            return "";
        }
        if (!_ncolsviewlist.IsInitialized())
            _ncolsviewlist.Initialize();
        if (!_viewmap.IsInitialized())
            _viewmap.Initialize();
        if (!_nrowsviewlist.IsInitialized())
            _nrowsviewlist.Initialize();
        // Only the column list is replaced; _nrowsviewlist is kept so the row cursor can go on
        // filling rows of the same column layout.
        _ncolsviewlist.Clear();
        // A height of -1 means the panel's current height, resolved before it is tagged on each
        // view.
        if (_hei == -1) {
            _hei = _pnl.getHeight();
        }
        _wids = (int) (0);
        _colleft = _left;
        {
            final int step9 = 2;
            final int limit9 = (int) (_views_wids_desc.length - 1);
            _i = (int) (0) ;
            for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9)) ) {
                _x = _views_wids_desc[_i];
                // String entries are built from descriptions by patch_createrowviews_bydesc, as in
                // the column adder.
                if (_x instanceof String) {
                    _x = (Object)(mostCurrent._patch_createrowviews_bydesc._createsingleview_withdesc(ba, BA.ObjectToString(_x), _viewmap));
                }
                // The size after each view is a pixel width or a negative weight.
                _wids = (int) (BA.ObjectToNumber(_views_wids_desc[(int) (_i + 1)]));
                _ncolsviewlist.Add(_x);
                _widthoflayout = _widthoflayout + _wids;
                // Width 5 is provisional; _resize sets the real width from the layoutwidth tag.
                _pnl.AddView((android.view.View) (_x), _colleft, _top, 5, _hei);
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_x))), "layoutwidth", (Object)(_wids));
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_x))), "layoutheight", (Object)(_hei));
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_x))), "layoutleft", (Object)(_left));
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_x))), "layouttop", (Object)(_top));
                // Marks the parent as a row layout so _resize takes the horizontal branch.
                mostCurrent._ui._xtagwrite /*String*/ (ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.<anywheresoftware.b4a.objects.ConcreteViewWrapper>ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) (_pnl.getObject()))), "sublayouttype", (Object)("arow"));
                _colleft = (int) (_colleft + _wids);
            }
        };
        // Runs after the loop so every width tag is present when the weights are shared out.
        _resize(ba, _pnl);
        if (_widthoflayout == 0) {
            _widthoflayout = (int) (-1);
        }
        return "";
    }

    /**
     * Parses a typed value "<type>:<value>": a three-letter type, one separator character, then
     * the value. Returns {type, value}; e.g. "int:8" gives {"int", 8L} and "str:hello" gives
     * {"str", "hello"}.
     */
    public static Object[] _str2int(BA ba, String _strtxt) throws Exception {
        Object[] _result = null;
        anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconverter1 = null;
        String _strtype = "";
        String _strval = "";
        byte[] _bb = null;
        int _i = 0;
        _result = new Object[2];
        {
            final int step0 = 1;
            final int limit0 = (int) (2 - 1);
            _i = 0 ;
            for (;(step0 > 0 && _i <= limit0) || (step0 < 0 && _i >= limit0) ;_i = ((int)(0 + _i + step0)) ) {
                _result[_i] = (Object)(new Object());
            }
        };
        // The type is lowercased, so "INT:8" also matches; the character at index 3 is skipped
        // whatever it is.
        _strtype = _strtxt.substring((int) (0), (int) (3)).toLowerCase();
        _strval = _strtxt.substring((int) (4));
        _result[0] = (Object)(_strtype);
        switch (BA.switchObjectToInt(_result[0],"int","dip","str","hex")) {
            case 0: 
                // The number is truncated to a long: "int:8.9" gives 8.
                _result[1] = (Object)((long) (Double.parseDouble(_strval)));
                break;
            case 1: 
                _result[1] = (Object)((long) (mostCurrent._uxt._dp2px /*int*/ (ba, (float) (Double.parseDouble(_strval)))));
                break;
            case 2: 
                _result[1] = (Object)(_strval);
                break;
            // hex: the first value character, such as '#', is dropped, and a six-digit value gets
            // "FF" in front, making eight digits that ByteConverter turns into bytes and reads
            // back as one 32-bit int.
            case 3: 
                _byteconverter1 = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
                _strval = _strval.substring((int) (1));
                if (_strval.length()==6) {
                    _strval = "FF"+_strval;
                }
                _bb = _byteconverter1.HexToBytes(_strval);
                _result[1] = (Object)(_byteconverter1.IntsFromBytes(_bb)[0]);
                break;
            // Unknown types show an example format message and return 0 as the value.
            default: 
                Common.Msgbox(BA.ObjectToCharSequence("str2int demo-> int:8,dip:90,str:hello hex:#FF052"), BA.ObjectToCharSequence("format"), ba);
                _result[1] = (Object)(0);
                break;
        }
        return _result;
    }

    /**
     * Interleaves views and sizes into the (view, size) pair form that the row and column adders
     * take: {a, b} with {10, -1} gives [a, 10, b, -1].
     */
    public static Object[] _view_wh_arraycombine(BA ba, Object[] _views, int[] _wh) throws Exception {
        Object[] _r = null;
        int _i = 0;
        // A length mismatch only shows a message; the loop below still runs over _views.
        if (_views.length != _wh.length) {
            Common.Msgbox(BA.ObjectToCharSequence("views()  wh() 长度不一致！"), BA.ObjectToCharSequence("u3Error"), ba);
        }
        _r = new Object[(int) (_views.length * 2)];
        {
            final int step4 = 1;
            final int limit4 = (int) (_r.length - 1);
            _i = 0 ;
            for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
                // Placeholders; every slot is overwritten below.
                _r[_i] = (Object)(new Object());
            }
        };
        {
            final int step6 = 1;
            final int limit6 = (int) (_views.length - 1);
            _i = 0 ;
            for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6)) ) {
                _r[(int) (_i * 2)] = (Object)(_views[_i]);
                _r[(int) (_i * 2 + 1)] = (Object)(_wh[_i]);
            }
        };
        return _r;
    }

    public static String _initialize(BA ba) throws Exception {
        return "";
    }

}
