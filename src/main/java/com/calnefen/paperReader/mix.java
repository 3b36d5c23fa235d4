/*
 * Builds Android views at runtime from short text specs and keeps one process-wide registry of the
 * views and page objects it creates. The _addrow variants queue rows into three parallel lists:
 * heights, view arrays and width arrays. An _applylayout method then turns fixed dip sizes into
 * pixels, shares the remaining space out in proportion, places every view on a panel and empties
 * the queue. _createsingleview turns one spec into a view and, when the spec names a variable,
 * stores it in _pageobjectmp under "<current prefix>_<name>" in lower case; because _pagevarsinit
 * sets that prefix, it must run before a page's views are created. The many two-letter accessors
 * read that map back through _pageviewx, which leaves the found view in _tempviewobject and
 * returns the shared _innerobject. Further helpers build masked dialog panels, scrolling button or
 * checkbox lists, image buttons and state-dependent button backgrounds.
 */
package com.calnefen.paperReader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.gstr;
import b4a.example.strcls;
import b4a.example.uf;
import b4a.uisource.cv;
import b4a.uisource.jsonprocs;
import b4a.uisource.patch_createrowviews_bydesc;
import b4a.uisource.pubdata;
import b4a.uisource.sharetools;
import b4a.uisource.u1;
import b4a.uisource.u3;
import b4a.uisource.u5;
import b4a.uisource.udb;
import b4a.uisource.ui;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

/**
 * Every member the methods below use is static, so all callers share one layout queue, one
 * registry and one current prefix. A row queued from one screen and applied from another will show
 * up there, and a prefix set by one page stays in force for later lookups made anywhere.
 */
public class mix {
    private static mix mostCurrent = new mix();

    /**
     * Always throws, so no caller can obtain an instance object of this module; everything goes
     * through the static methods and fields.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * One entry per queued row, kept as given (a numeric string or a number) until an apply method
     * converts the whole list in place to pixel heights. Entry i belongs to entry i of
     * _mutirows_objects and _mutirows_widths, so the three lists must always grow and shrink
     * together.
     */
    public static List _mutirows_heights = null;
    /**
     * Each entry is an Object[] of the row's views. A String element is only a placeholder: the
     * layout still advances past its column but adds no view for it.
     */
    public static List _mutirows_objects = null;
    /**
     * Each entry is an Object[] of column widths with the same sign rules as the heights, and it
     * must be as long as the matching view array because the layout indexes both with the same
     * column index.
     */
    public static List _mutirows_widths = null;
    /**
     * Keys are lower case except the "MainActivity_" part written by _setactivity. Page and dialog
     * objects sit under their bare prefix, named views under "<prefix>_<name>", and the prefix
     * entries are what _pagevarsclear uses to remove a whole page at once.
     */
    public static Map _pageobjectmp = null;
    /**
     * Put in front of every variable name that _createsingleview registers and that _pageview
     * looks up. _pagevarsinit changes it, _process_globals starts it as "default", and nothing in
     * this module restores an older value.
     */
    public static String _curpageprex = "";
    /**
     * Written by every _pageviewx call and never cleared, so it always holds the result of the
     * most recent lookup; a second lookup replaces the first before the caller can read it.
     */
    public static Object _tempviewobject = null;
    /**
     * The single object that every lookup returns. It is created in _process_globals but
     * initialized lazily by the add and apply methods.
     */
    public static tmiinnerobject _innerobject = null;
    public Common __c = null;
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
    public u3 _u3 = null;
    public u5 _u5 = null;
    public strcls _strcls = null;
    public uf _uf = null;
    public gstr _gstr = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public main2 _main2 = null;
    public importfile _importfile = null;
    public answersaverlist _answersaverlist = null;
    public fn _fn = null;
    public funcs_answerlist _funcs_answerlist = null;
    public gview _gview = null;
    public jkcommonencrypt _jkcommonencrypt = null;
    public jstr _jstr = null;
    public maplistutils _maplistutils = null;
    public myfunctions _myfunctions = null;
    public mypubfunctions _mypubfunctions = null;
    public pu_b _pu_b = null;
    public pub _pub = null;
    public starter _starter = null;
    public sys _sys = null;
    public user _user = null;
    public xls _xls = null;
    public xxx _xxx = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    // 行描述格式：高度==宽度:控件描述;宽度:控件描述...
    public static String _addrow(BA ba, String _layout) throws Exception {
        // The shared lookup object is initialized here with the process-level BA when one exists,
        // otherwise with the given BA, so that _pageview can hand it out later. Parsing example
        // for "50==100:lbl,,Name;-1:edt@txtName,,hint": the height is "50" and the columns are
        // "100:lbl,,Name" and "-1:edt@txtName,,hint". The spec must contain "==", because part [1]
        // of that split is read without a check.
        if (_innerobject.IsInitialized() == false) {
            _innerobject._initialize(ba.processBA == null ? ba : ba.processBA);
        }

        //1_添加行
        String _rowinfo = _layout.trim();

        //2_后面的几列
        String[] _rowinfoxx = Regex.Split("==", _rowinfo);

        //3_添加行的高度
        mix._mutirows_heights.Add(_rowinfoxx[0]);

        //4_添加列信息
        String[] _allcolumninfo = Regex.Split(";", _rowinfoxx[1]);

        // Both arrays are sized to the column count and pre-filled. The loop below then overwrites
        // every slot, so the filler objects never reach the layout.
        Object[] _thisrow_columnobjects = new Object[_allcolumninfo.length];
        {
            final int step7 = 1;
            final int limit7 = Math.max(_thisrow_columnobjects.length - 1, -1);
            for (int index7 = 0; (step7 > 0 && index7 <= limit7) || (step7 < 0 && index7 >= limit7); index7 = index7 + step7) {
                _thisrow_columnobjects[index7] = new Object();
            }
        }
        Object[] _cwg = new Object[_allcolumninfo.length];
        {
            final int step11 = 1;
            final int limit11 = Math.max(_cwg.length - 1, -1);
            for (int index11 = 0; (step11 > 0 && index11 <= limit11) || (step11 < 0 && index11 >= limit11); index11 = index11 + step11) {
                _cwg[index11] = new Object();
            }
        }

        // Each column is split on every colon and only parts 0 and 1 are used. A view spec
        // therefore cannot contain a colon, and a column without one fails on the [1] access. The
        // width stays a string here and is converted to pixels only when the row is applied.
        int limit15 = _allcolumninfo.length - 1;
        for (int index15 = 0; index15 <= limit15; index15 = index15 + 1) {
            //5_分解元素短列
            String[] _colparts = Regex.Split(":", _allcolumninfo[index15]);
            // The view is created and, if the spec names a variable, registered under the current
            // prefix right now, before it has a parent. It stays detached until an apply method
            // adds it to a panel.
            _thisrow_columnobjects[index15] = _createsingleview(ba, _colparts[1]);
            _cwg[index15] = _colparts[0];
        }

        // Rows are appended in call order, which becomes top-to-bottom order in
        // _applylayout_row_row_rowlst. Both arrays are added in the same step so the three lists
        // stay aligned.
        mix._mutirows_objects.Add(_thisrow_columnobjects);
        mix._mutirows_widths.Add(_cwg);
        return "";
    }

    /**
     * Queues caller-built arrays unchanged; the caller must make both arrays the same length. They
     * are stored by reference, so editing either array before the layout is applied changes what
     * gets placed.
     */
    public static String _addrow__(BA ba, String Height, Object[] _rowobjects, Object[] _row_widths) throws Exception {
        if (_innerobject.IsInitialized() == false) {
            _innerobject._initialize(ba.processBA != null ? ba.processBA : ba);
        }

        //1_添加行的高度
        mix._mutirows_heights.Add(Height);

        mix._mutirows_objects.Add(_rowobjects);
        mix._mutirows_widths.Add(_row_widths);
        return "";
    }

    // _rowobjects 交替存放：控件,宽度,控件,宽度...
    public static String _addrowx(BA ba, String Height, Object[] _rowobjects) throws Exception {
        // Takes one array that alternates view and width. Example: [lblView, "100", "gap", "-1"]
        // yields views [lblView, "gap"] and widths ["100", "-1"], where the String "gap" becomes a
        // placeholder column. The process BA is preferred here for the shared lookup object, as in
        // _addrow.
        if (_innerobject.IsInitialized() == false) {
            _innerobject._initialize(ba.processBA != null ? ba.processBA : ba);
        }

        //1_添加行的高度
        mix._mutirows_heights.Add(Height);
        // The length is halved and truncated by the int cast. An odd-length array such as 5
        // elements gives 2 columns, so its last element is dropped silently.
        double _v9_ = _rowobjects.length;
        _v9_ = (double) (_v9_ / 2.0);
        Object[] _objarray = new Object[(int) (_v9_)];
        {
            final int step5 = 1;
            final int limit5 = Math.max(_objarray.length - 1, -1);
            for (int index5 = 0; (step5 > 0 && index5 <= limit5) || (step5 < 0 && index5 >= limit5); index5 = index5 + step5) {
                _objarray[index5] = new Object();
            }
        }
        double _v8_ = _rowobjects.length;
        _v8_ = (double) (_v8_ / 2.0);
        Object[] _columnwidthsx = new Object[(int) (_v8_)];
        {
            final int step9 = 1;
            final int limit9 = Math.max(_columnwidthsx.length - 1, -1);
            for (int index9 = 0; (step9 > 0 && index9 <= limit9) || (step9 < 0 && index9 >= limit9); index9 = index9 + step9) {
                _columnwidthsx[index9] = new Object();
            }
        }
        {
            // For an empty input the limit is -1 and the loop body never runs, so an empty row is
            // queued.
            final int step14 = 1;
            final int limit14 = _objarray.length - 1;
            for (int index14 = 0; (step14 > 0 && index14 <= limit14) || (step14 < 0 && index14 >= limit14); index14 = index14 + step14) {
                // Even indices hold views or placeholders and odd indices hold widths; index14 * 2
                // + 1 is always in range because the column count was rounded down.
                _objarray[index14] = _rowobjects[index14 * 2];
                _columnwidthsx[index14] = _rowobjects[index14 * 2 + 1];
            }
        }

        mix._mutirows_objects.Add(_objarray);
        mix._mutirows_widths.Add(_columnwidthsx);
        return "";
    }

    // 宽高不大于1时按父面板的比例计算
    public static String _addview2parentcenter(BA ba, ConcreteViewWrapper _newview, PanelWrapper _parentpnl, float _W, float _H) throws Exception {
        // A size above 1 is used as pixels, and a size of 1 or below is a fraction of the parent.
        // Example: _W 0.5 with a 600 px parent gives 300 px, and _W 240 gives 240 px. Exactly 1
        // counts as a fraction, which means full parent size.
        if (_W > 1) {
            _W = (int) (_W);
        } else {
            _W = (int) (_W * _parentpnl.getWidth());
        }
        if (_H > 1) {
            _H = (int) (_H);
        } else {
            _H = (int) (_H * _parentpnl.getHeight());
        }
        // Centering uses (parent - size) / 2 in each direction, so a 300 px view in a 600 px
        // parent starts at x 150. A view larger than its parent gets a negative offset and
        // overhangs both edges equally.
        _parentpnl.AddView((View) (_newview.getObject()), (int) ((_parentpnl.getWidth() - _W) / (double) 2), (int) ((_parentpnl.getHeight() - _H) / (double) 2), (int) (_W), (int) (_H));
        return "";
    }

    /**
     * The parent's width and height are read once, at this call, so the view is not resized if the
     * parent changes size later.
     */
    public static String _addview2parentfull(BA ba, ConcreteViewWrapper _newview, PanelWrapper _parentpnl) throws Exception {
        _parentpnl.AddView((View) (_newview.getObject()), 0, 0, (int) (_parentpnl.getWidth()), (int) (_parentpnl.getHeight()));
        return "";
    }

    public static String _applylayout_ascol_col_collist(BA ba, PanelWrapper _actpanel, String _xx, String _YY, String _widthset, int _heightset) throws Exception {
        // Uses the same queue and inputs as _applylayout_row_row_rowlst and likewise empties the
        // queue at the end, so rows queued before the call are consumed by whichever apply method
        // runs first.
        if (_innerobject.IsInitialized() == false) {
            _innerobject._initialize(ba.processBA == null ? ba : ba.processBA);
        }

        int _w = 0;
        int _h = 0;

        // Row heights are converted in place against _heightset with the same rules as the row
        // layout, and the converted list replaces the stored one.
        mix._mutirows_heights = _caculaterealwh___(ba, mix._mutirows_heights, _heightset);

        // _YY, _xx and _widthset arrive as numeric strings and are parsed with Double.parseDouble,
        // so text that is not a number throws NumberFormatException before any view is placed.
        _h = (int) (Double.parseDouble(_YY));

        {
            final int step16 = 1;
            final int limit16 = mix._mutirows_heights.getSize() - 1;
            for (int index16 = 0; (step16 > 0 && index16 <= limit16) || (step16 < 0 && index16 >= limit16); index16 = index16 + step16) {
                Object[] _objlist = (Object[]) (mix._mutirows_objects.Get(index16));
                Object[] _clinwlist = (Object[]) (mix._mutirows_widths.Get(index16));
                List _tempxx = new List();
                _tempxx.Initialize();
                // The widths are copied into a fresh list so that the conversion below does not
                // alter the array held in _mutirows_widths.
                _tempxx.AddAll(Common.ArrayToList(_clinwlist));
                _tempxx = _caculaterealwh___(ba, _tempxx, (int) (Double.parseDouble(_widthset)));

                _w = (int) (Double.parseDouble(_xx));

                int limit29 = _objlist.length - 1;
                for (int index29 = 0; index29 <= limit29; index29 = index29 + 1) {
                    Object _lb = _objlist[index29];
                    // 字符串元素只占位，不添加控件
                    if ((_lb instanceof String) == false) {
                        _actpanel.AddView(((View) (_lb)), _w, _h, (int) (BA.ObjectToNumber(_tempxx.Get(index29))), (int) (BA.ObjectToNumber(mix._mutirows_heights.Get(index16))));
                    }
                    _h = (int) (_h + BA.ObjectToNumber(_tempxx.Get(index29)));
                }

                _tempxx.Clear();
            }
        }

        //将所有过程数据清除干净
        _clearlayoutinfo(ba);

        return "";
    }

    /**
     * Lays the queued rows out top to bottom and each row's columns left to right. Worked example
     * with density 2, _heightset 800 and _widthset "720": rows "50" and "-1" become 100 px and 700
     * px; a row with widths "100", "-1" becomes 200 px and 520 px. That row's views go at x 0 and
     * x 200, and the next row starts at y 100.
     */
    public static String _applylayout_row_row_rowlst(BA ba, PanelWrapper _actpanel, String _xx, String _YY, String _widthset, int _heightset) throws Exception {
        if (_innerobject.IsInitialized() == false) {
            _innerobject._initialize(ba.processBA == null ? ba : ba.processBA);
        }

        int _w = 0;
        int _h = 0;

        // Heights are converted only once per call, against the total height. Because the
        // converted list replaces the stored one, that list then holds pixels until
        // _clearlayoutinfo empties it at the end.
        mix._mutirows_heights = _caculaterealwh___(ba, mix._mutirows_heights, _heightset);

        // The first row starts at _YY. Every later row starts at the previous row's top plus that
        // row's converted height.
        _h = (int) (Double.parseDouble(_YY));

        {
            final int step16 = 1;
            final int limit16 = mix._mutirows_heights.getSize() - 1;
            for (int index16 = 0; (step16 > 0 && index16 <= limit16) || (step16 < 0 && index16 >= limit16); index16 = index16 + step16) {
                Object[] _objlist = (Object[]) (mix._mutirows_objects.Get(index16));
                Object[] _clinwlist = (Object[]) (mix._mutirows_widths.Get(index16));
                List _tempxx = new List();
                _tempxx.Initialize();
                _tempxx.AddAll(Common.ArrayToList(_clinwlist));
                // Each row shares out the full _widthset by itself, so rows with different width
                // specs can end at different right edges.
                _tempxx = _caculaterealwh___(ba, _tempxx, (int) (Double.parseDouble(_widthset)));

                // x goes back to _xx at the start of every row, which keeps the columns of all
                // rows aligned on the same left edge.
                _w = (int) (Double.parseDouble(_xx));

                int limit29 = _objlist.length - 1;
                for (int index29 = 0; index29 <= limit29; index29 = index29 + 1) {
                    Object _lb = _objlist[index29];
                    // 字符串元素只占位，不添加控件
                    if ((_lb instanceof String) == false) {
                        // Every view in a row gets that row's height. A view that already has a
                        // parent would fail in AddView, so each queued view can be applied only
                        // once.
                        _actpanel.AddView(((View) (_lb)), _w, _h, (int) (BA.ObjectToNumber(_tempxx.Get(index29))), (int) (BA.ObjectToNumber(mix._mutirows_heights.Get(index16))));
                    }
                    // x advances by the column width for placeholders too, which is how a String
                    // element leaves an empty gap of that width.
                    _w = (int) (_w + BA.ObjectToNumber(_tempxx.Get(index29)));
                }

                // The per-row width list is emptied once its values have been used for this row.
                _tempxx.Clear();
                // y advances by the converted row height only after all columns are placed, so
                // every column of a row shares the same top.
                _h = (int) (_h + BA.ObjectToNumber(mix._mutirows_heights.Get(index16)));
            }
        }

        //将所有过程数据清除干净
        _clearlayoutinfo(ba);

        return "";
    }

    /**
     * Fills the given panel from its top-left corner, using the panel's current width and height
     * as totals; the width is passed as a string because the layout method parses _widthset. The
     * queue is emptied inside the layout call already, so the second clear below finds nothing
     * left.
     */
    public static String _applylayoutto(BA ba, PanelWrapper _activity) throws Exception {
        mix._applylayout_row_row_rowlst(ba, _activity,
                BA.NumberToString(0),
                BA.NumberToString(0),
                BA.NumberToString(_activity.getWidth()), _activity.getHeight());
        mix._clearlayoutinfo(ba);
        return "";
    }

    /**
     * Sets a button's text to an inline image plus _title, with the image drawn _dp_size by
     * _dp_size and _wzgx passed to VerticalAlign. When the asset is missing, "default.png" is used
     * instead, and that fallback must itself exist in the assets or LoadBitmap fails.
     */
    public static String _buttonimage(BA ba, ButtonWrapper _btn, String _title, String _image, int _dp_size, int _wzgx, String _property) throws Exception {
        if (File.Exists(File.getDirAssets(), _image) == false) {
            _image = "default.png";
        }

        CSBuilder _cs = new CSBuilder();
        _cs.Initialize();
        // The comparison is exact and case-sensitive. Any other value, including an empty string,
        // takes the branch with the image to the left of the title and a space between them.
        if (_property.equals("top")) {
            // 图片在上，文字在下
            _cs.Image(Common.LoadBitmap(File.getDirAssets(), _image).getObject(), _dp_size, _dp_size, false).Append(BA.ObjectToCharSequence("\n")).VerticalAlign(_wzgx).Append(BA.ObjectToCharSequence(_title));
            // PopAll closes the span opened by VerticalAlign before the builder is read; without
            // it that style would be left open when the text is set.
            _cs.PopAll();
            //给按钮设置标题
            _btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
        }
        else {
            // This branch uses a different final Image argument from the "top" branch, so a change
            // to the inline image look has to be made in both branches.
            _cs.Image(Common.LoadBitmap(File.getDirAssets(), _image).getObject(), _dp_size, _dp_size, true);
            _cs.Append(BA.ObjectToCharSequence(" ")).VerticalAlign(_wzgx).Append(BA.ObjectToCharSequence(_title));
            _cs.PopAll();
            //给按钮设置标题
            _btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
        }
        return "";
    }

    // 正数为固定宽度(dip)，负数为按比例分配剩余宽度的份数
    public static List _caculaterealwh___(BA ba, List _widthlist, int _totalwidth) throws Exception {
        // Converts in place and returns the same list. Worked example at density 2 with total 400:
        // [100, -1, -2] becomes 100 dip -> 200 px, leaving 200; the negative shares sum to -3 and
        // the ratio is 200 / -3 = -66.67; -1 gives round(66.67) = 67 and -2 gives round(133.33) =
        // 133.
        int _zf = 0;
        {
            final int step2 = 1;
            final int limit2 = _widthlist.getSize() - 1;
            for (int index2 = 0; (step2 > 0 && index2 <= limit2) || (step2 < 0 && index2 >= limit2); index2 = index2 + step2) {
                // Positive entries are fixed sizes in dip. They are turned into pixels and
                // subtracted from the total, so what is left over is what the negative entries
                // share.
                if (BA.ObjectToNumber(_widthlist.Get(index2)) > 0) {
                    _widthlist.Set(index2, _dp2px(ba, (float) (BA.ObjectToNumber(_widthlist.Get(index2)))));
                    _totalwidth = (int) (_totalwidth - BA.ObjectToNumber(_widthlist.Get(index2)));
                }
                else {
                    // Zero and negative entries land here. A zero adds nothing to the share sum
                    // and is never changed later, so it ends up as a 0 px column.
                    _zf = (int) (_zf + BA.ObjectToNumber(_widthlist.Get(index2)));
                }
            }
        }
        float _baobi = 0f;
        // The remaining pixels are divided by the negative share sum, giving a negative ratio that
        // turns negative shares into positive sizes. When there are no negative entries the sum is
        // 0 and the double division yields an infinite or NaN ratio, but the guarded block below
        // never uses it.
        _baobi = (float) (_totalwidth / (double) _zf);
        //成比例计算宽度
        if (_zf < 0) {
            {
                final int step10 = 1;
                final int limit10 = _widthlist.getSize() - 1;
                for (int index10 = 0; (step10 > 0 && index10 <= limit10) || (step10 < 0 && index10 >= limit10); index10 = index10 + step10) {
                    if (BA.ObjectToNumber(_widthlist.Get(index10)) < 0) {
                        // Each share is rounded separately, so the parts may not add up to the
                        // remainder exactly. Example: 200 px over -1, -1, -1 gives 67 each, 201 in
                        // total. If the fixed sizes exceed the total, the remainder is negative
                        // and these sizes come out negative.
                        _widthlist.Set(index10, (int) (Common.Round(_baobi * BA.ObjectToNumber(_widthlist.Get(index10)))));
                    }
                    else {
                        // Positive and zero entries are written back unchanged, so after the call
                        // every entry is in pixels.
                        _widthlist.Set(index10, _widthlist.Get(index10));
                    }
                }
            }
        }
        // The returned list is the argument itself, which is why the apply methods can store the
        // result straight back into _mutirows_heights.
        return _widthlist;
    }

    /**
     * Empties the queue and drops every queued row that has not been applied. Views created by
     * _addrow keep their registry entries in _pageobjectmp even though they were never placed.
     */
    public static String _clearlayoutinfo(BA ba) throws Exception {
        mix._mutirows_heights.Clear();
        mix._mutirows_objects.Clear();
        mix._mutirows_widths.Clear();
        return "";
    }

    /**
     * _singleuictxt is passed to Initialize as the event name, so the button's events go to subs
     * named after it.
     */
    public static ButtonWrapper _createbtn(BA ba, String _singleuictxt, String _value) throws Exception {
        ButtonWrapper _newobject = null;
        _newobject = new ButtonWrapper();
        _newobject.Initialize(ba, _singleuictxt);
        _newobject.setText(BA.ObjectToCharSequence(_value));
        return _newobject;
    }

    /**
     * As in _createbtn, _singleuictxt names the event subs and _value is the visible text.
     */
    public static CompoundButtonWrapper.CheckBoxWrapper _createcheckbox(BA ba, String _singleuictxt, String _value) throws Exception {
        CompoundButtonWrapper.CheckBoxWrapper _newobject = null;
        _newobject = new CompoundButtonWrapper.CheckBoxWrapper();
        _newobject.Initialize(ba, _singleuictxt);
        _newobject.setText(BA.ObjectToCharSequence(_value));
        return _newobject;
    }

    /**
     * Covers _cparent with a tinted mask and centers a light gray container on it. _contw and
     * _conth of 1 or below are fractions of the mask's size, and above 1 they are pixels. Only the
     * container is returned, so the caller keeps the mask through the _mymask it passed in.
     */
    public static PanelWrapper _createcontainer(BA ba, PanelWrapper _cparent, PanelWrapper _mymask, int _contw, int _conth, int _bgcolor) throws Exception {
        PanelWrapper _sblm = null;
        ConcreteViewWrapper _convppl = null;
        _sblm = new PanelWrapper();
        // A mask that is already initialized is reused with its old event name; a new one gets the
        // event name "mask".
        if (_mymask.IsInitialized() == false) {
            _mymask.Initialize(ba, "mask");
        }
        // 0：半透明灰色，1：深灰色，其它：指定颜色
        if (_bgcolor == 0) {
            // With _bgcolor 0 the mask is a translucent gray, and 1 selects dark gray. This means
            // those two int values can never be passed through as literal colors, for example 0 as
            // fully transparent.
            _mymask.setColor(Colors.ARGB(180, (int) (120), (int) (120), (int) (120)));
        }
        else if (_bgcolor == 1) {
            _mymask.setColor(Colors.DarkGray);
        }
        else {
            _mymask.setColor(_bgcolor);
        }
        // The mask gets 8 dip of elevation and the container later gets 10 dip, which lifts both
        // above views of lower elevation.
        _mymask.setElevation((float) (Common.DipToCurrent(8)));
        // The mask starts at 0,0 of _cparent and is sized to the whole screen (100%x by 100%y),
        // not to the size of _cparent.
        _cparent.AddView((View) (_mymask.getObject()), (int) (0), (int) (0), (int) (Common.PerXToCurrent((float) (100), ba)), (int) (Common.PerYToCurrent((float) (100), ba)));
        _mymask.BringToFront();
        if (_sblm.IsInitialized() == false) {
            _sblm.Initialize(ba, "container");
        }
        _sblm.setColor(Colors.ARGB(255, (int) (235), (int) (235), (int) (235)));
        // The container panel is wrapped as a plain view so it can be passed to
        // _addview2parentcenter, which centers it on the mask.
        _convppl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_sblm.getObject()));
        mix._addview2parentcenter(ba, _convppl, _mymask, _contw, _conth);
        _sblm.setElevation((float) (Common.DipToCurrent(10)));
        _sblm.BringToFront();
        return _sblm;
    }

    /**
     * Text is set after Initialize, with _singleuictxt used as the event name.
     */
    public static LabelWrapper _createlbl(BA ba, String _singleuictxt, String _value) throws Exception {
        LabelWrapper _newlbl = null;
        _newlbl = new LabelWrapper();
        _newlbl.Initialize(ba, _singleuictxt);
        _newlbl.setText(BA.ObjectToCharSequence(_value));
        return _newlbl;
    }

    /**
     * Adds a panel with no event name, sized to the whole screen, at 0,0 of _cparent; it is not
     * centered because False is passed for _feicer.
     */
    public static PanelWrapper _createpanel(BA ba, PanelWrapper _cparent) throws Exception {
        return mix._createpanelx(ba, _cparent, Common.False, Common.PerXToCurrent((float) (100), ba), Common.PerYToCurrent((float) (100), ba));
    }

    /**
     * The activity's root view is wrapped as a panel so the same full-screen panel helper can be
     * reused for activities.
     */
    public static PanelWrapper _createpanelbaseactivity(BA ba, ActivityWrapper _cparent) throws Exception {
        return mix._createpanelx(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_cparent.getObject())), Common.False, Common.PerXToCurrent((float) (100), ba), Common.PerYToCurrent((float) (100), ba));
    }

    /**
     * Adds a dark gray, full-screen panel with no event name straight onto the activity. Unlike
     * _initmypanel, it is neither registered in _pageobjectmp nor given an elevation.
     */
    public static PanelWrapper _createpanelmaskbaseactivity(BA ba, ActivityWrapper _cparent) throws Exception {
        PanelWrapper _mymask = null;
        _mymask = new PanelWrapper();
        _mymask.Initialize(ba, "");
        _mymask.setColor(Colors.DarkGray);
        _cparent.AddView((View) (_mymask.getObject()), (int) (0), (int) (0), (int) (Common.PerXToCurrent((float) (100), ba)), (int) (Common.PerYToCurrent((float) (100), ba)));
        return _mymask;
    }

    // _feicer为True时居中放置
    public static PanelWrapper _createpanelx(BA ba, PanelWrapper _cparent, boolean _feicer, int _contw, int _conth) throws Exception {
        // Adds a panel of the given size to _cparent and brings it to the front. Worked example
        // for centering: a 720x1280 parent with a 600x400 panel gives (720 - 600) / 2 = 60 and
        // (1280 - 400) / 2 = 440. When _feicer is False the panel sits at 0,0.
        PanelWrapper _sblm = null;
        int _sx = 0;
        int _sy = 0;
        _sblm = new PanelWrapper();
        _sx = (int) (0);
        _sy = (int) (0);
        _sblm.Initialize(ba, "");
        if (_feicer == Common.True) {
            _sx = (int) ((_cparent.getWidth() - _contw) / (double) 2);
            _sy = (int) ((_cparent.getHeight() - _conth) / (double) 2);
        }
        _cparent.AddView((View) (_sblm.getObject()), _sx, _sy, _contw, _conth);
        // Bringing the new panel to the front keeps it above the earlier children of _cparent even
        // when they were added later in z-order terms.
        _sblm.BringToFront();
        return _sblm;
    }

    /**
     * Only the panel object is created and initialized; the caller still has to add it to a
     * parent.
     */
    public static PanelWrapper _createpnl(BA ba, String _singleuictxt) throws Exception {
        PanelWrapper _newobject = null;
        _newobject = new PanelWrapper();
        _newobject.Initialize(ba, _singleuictxt);
        return _newobject;
    }

    /**
     * Radio buttons made here are not grouped or added to any parent; grouping depends on which
     * parent the caller adds them to.
     */
    public static CompoundButtonWrapper.RadioButtonWrapper _createradio(BA ba, String _singleuictxt, String _value) throws Exception {
        CompoundButtonWrapper.RadioButtonWrapper _newobject = null;
        _newobject = new CompoundButtonWrapper.RadioButtonWrapper();
        _newobject.Initialize(ba, _singleuictxt);
        _newobject.setText(BA.ObjectToCharSequence(_value));
        return _newobject;
    }

    // 控件格式：类型@变量名,事件名,文本,属性=值,...
    public static Object _createsingleview(BA ba, String _condition) throws Exception {
        // Spec format example "btn@bOk,click,OK,textsize=18,bgcolor={red}". The "{red}" is
        // replaced by the numeric color first, then splitting on "," and "@" gives type "btn",
        // variable "bOk", event "click", text "OK", and the two attribute fields. Returns the raw
        // Android view, not a wrapper. Because the split also cuts on commas, no field and no
        // attribute value can contain a comma.
        String _property = "";
        String _vartiabl = "";
        String _layinnervalue = "";
        String _renderobject = "";
        Object _myobject = null;
        // 颜色和对齐方式的占位符替换为数值
        _condition = _condition.replace("{red}", "" + BA.NumberToString(Colors.Red)).replace("{black}", "" + BA.NumberToString(Colors.Black)).replace("{blue}", "" + BA.NumberToString(Colors.Blue)).replace("{green}", "" + BA.NumberToString(Colors.Green)).replace("{yellow}", "" + BA.NumberToString(Colors.Yellow)).replace("{white}", "" + BA.NumberToString(Colors.White)).replace("{lightgray}", "" + BA.NumberToString(Colors.LightGray)).replace("{gray}", "" + BA.NumberToString(Colors.Gray)).replace("{darkgray}", "" + BA.NumberToString(Colors.DarkGray)).replace("{center}", BA.NumberToString(Gravity.CENTER)).replace("{fill}", BA.NumberToString(Gravity.FILL));
        //用于保存其它处理属性
        List _me = new List();
        // Collects every field after the fourth; these are applied as attributes once the view
        // exists.
        _me.Initialize();
        // 没有@时，第一个逗号前为类型
        if (_condition.indexOf("@") == -1) {
            // With no "@", the first comma gets an "@" put in front of it. For example "lbl,,Name"
            // becomes "lbl@,,Name", which has the same fields. A spec with neither "@" nor ","
            // fails here, because indexOf returns -1 and substring(0, -1) throws.
            int _v1_ = _condition.indexOf(",");
            _condition = _condition.substring(0, _v1_) + "@" + _condition.substring(_v1_);
        }
        String[] _strsz = Regex.Split("[,@]", _condition);
        {
            final int step50 = 1;
            final int limit50 = (_strsz.length - 1);
            for (int _n = (int) (0); (step50 > 0 && _n <= limit50) || (step50 < 0 && _n >= limit50); _n = _n + step50) {
                // An "=" is put in front before splitting, and the last part is taken, so
                // "text=OK" and plain "OK" both yield "OK". An empty field can split into no parts
                // at all, which is why each branch checks the length and leaves its variable as
                // "".
                String[] _keyvalue = Regex.Split("=", "=" + _strsz[_n]);
                if (_n == 0) {
                    if (_keyvalue.length > 0) {
                        _property = _keyvalue[_keyvalue.length - 1];
                    }
                }
                else if (_n == 1) {
                    if (_keyvalue.length > 0) {
                        _vartiabl = _keyvalue[_keyvalue.length - 1];
                    }
                }
                else if (_n == 2) {
                    if (_keyvalue.length > 0) {
                        _layinnervalue = _keyvalue[_keyvalue.length - 1];
                    }
                }
                else if (_n == 3) {
                    if (_keyvalue.length > 0) {
                        _renderobject = _keyvalue[_keyvalue.length - 1];
                    }
                }
                else {
                    // Fields beyond the fourth are stored raw, with their "=" intact, for the
                    // attribute loop.
                    _me.Add((Object) (_strsz[_n]));
                }
            }
        }
        // The type is lower-cased and wrapped in commas so that contains() matches whole aliases
        // only. ",pnl," matches ",panel,pnl,panle," but ",pn," does not.
        String _typekey = "," + _property.toLowerCase() + ",";
        // A plain Object is the result for the "null" type and for unknown types, so no view is
        // created in those cases.
        _myobject = new Object();
        if (",panel,pnl,panle,".contains(_typekey)) {
            PanelWrapper _pnl = new PanelWrapper();
            // The event field is passed to Initialize as the event name; panels ignore the text
            // field.
            _pnl.Initialize(ba, _layinnervalue);
            _myobject = _pnl.getObject();
        }
        else if (",label,lable,lbl,".contains(_typekey)) {
            LabelWrapper _newlbl = new LabelWrapper();
            _newlbl.Initialize(ba, _layinnervalue);
            // Labels and buttons default to centered black text. Attributes are applied after
            // these defaults, so "textcolor" or "gravity" in the spec overrides them.
            _newlbl.setGravity(Gravity.CENTER);
            _newlbl.setText(BA.ObjectToCharSequence(_renderobject));
            _newlbl.setTextColor(Colors.Black);
            _myobject = _newlbl.getObject();
        }
        else if (",button,btn,".contains(_typekey)) {
            ButtonWrapper _newbtn = new ButtonWrapper();
            _newbtn.Initialize(ba, _layinnervalue);
            _newbtn.setGravity(Gravity.CENTER);
            _newbtn.setText(BA.ObjectToCharSequence(_renderobject));
            _newbtn.setTextColor(Colors.Black);
            _myobject = _newbtn.getObject();
        }
        else if (",edittext,edt,edit,".contains(_typekey)) {
            EditTextWrapper _edt = new EditTextWrapper();
            _edt.Initialize(ba, _layinnervalue);
            // For edit fields the text field becomes the hint, not the initial text, and the
            // defaults are FILL gravity, size 16 and black text.
            _edt.setHint(_renderobject);
            _edt.setGravity(Gravity.FILL);
            _edt.setTextSize(16.0F);
            _edt.setTextColor(Colors.Black);
            _myobject = _edt.getObject();
        }
        else if (",checkbox,chk,check,".contains(_typekey)) {
            CompoundButtonWrapper.CheckBoxWrapper _chk = new CompoundButtonWrapper.CheckBoxWrapper();
            _chk.Initialize(ba, _layinnervalue);
            _chk.setText(BA.ObjectToCharSequence(_renderobject));
            _myobject = _chk.getObject();
        }
        else if (",radiobutton,rbtn,radio,".contains(_typekey)) {
            CompoundButtonWrapper.RadioButtonWrapper _radio = new CompoundButtonWrapper.RadioButtonWrapper();
            _radio.Initialize(ba, _layinnervalue);
            _radio.setText(BA.ObjectToCharSequence(_renderobject));
            _myobject = _radio.getObject();
        }
        else if (",togglebutton,tbtn,toggle,".contains(_typekey)) {
            CompoundButtonWrapper.ToggleButtonWrapper _toggle = new CompoundButtonWrapper.ToggleButtonWrapper();
            _toggle.Initialize(ba, _layinnervalue);
            _myobject = _toggle.getObject();
        }
        else if (",spinner,spr,spnr,".contains(_typekey)) {
            SpinnerWrapper _spinner = new SpinnerWrapper();
            _spinner.Initialize(ba, _layinnervalue);
            _myobject = _spinner.getObject();
        }
        else if (",imageview,img,".contains(_typekey)) {
            ImageViewWrapper _img = new ImageViewWrapper();
            _img.Initialize(ba, _layinnervalue);
            _myobject = _img.getObject();
        }
        else if (",webview,web,".contains(_typekey)) {
            WebViewWrapper _web = new WebViewWrapper();
            _web.Initialize(ba, _layinnervalue);
            _myobject = _web.getObject();
        }
        else if (",seekbar,".contains(_typekey)) {
            SeekBarWrapper _seekbar = new SeekBarWrapper();
            _seekbar.Initialize(ba, _layinnervalue);
            // The text field is parsed as a number for the seek bar value, so non-numeric text
            // throws NumberFormatException. A fractional value such as "12.7" is cut to 12.
            _seekbar.setValue((int) Double.parseDouble(_renderobject));
            _myobject = _seekbar.getObject();
        }
        else if (",progressbar,".contains(_typekey)) {
            ProgressBarWrapper _progress = new ProgressBarWrapper();
            _progress.Initialize(ba, _layinnervalue);
            _myobject = _progress.getObject();
        }
        else if (",listview,lvw,".contains(_typekey)) {
            ListViewWrapper _lvw = new ListViewWrapper();
            _lvw.Initialize(ba, _layinnervalue);
            _myobject = _lvw.getObject();
        }
        else if (",autocompleteedittext,com,".contains(_typekey)) {
            AutoCompleteEditTextWrapper _autoedt = new AutoCompleteEditTextWrapper();
            // Only this view type is initialized with the process-level BA when one exists; all
            // the others use the BA passed in.
            _autoedt.Initialize(ba.processBA == null ? ba : ba.processBA, _layinnervalue);
            _autoedt.setText(BA.ObjectToCharSequence(_renderobject));
            _myobject = _autoedt.getObject();
        }
        else if (",horizontalscrollview,hscv,hscrollview,".contains(_typekey)) {
            HorizontalScrollViewWrapper _hscv = new HorizontalScrollViewWrapper();
            // The horizontal scroll view gets an inner panel 500 dip wide, and the vertical one
            // below gets an inner panel 500 dip tall. Callers size the inner panel again if their
            // content needs more room.
            _hscv.Initialize(ba, Common.DipToCurrent(500), _layinnervalue);
            _myobject = _hscv.getObject();
        }
        else if (",scrollview,vscv,scv,vscrollview,".contains(_typekey)) {
            ScrollViewWrapper _scv = new ScrollViewWrapper();
            _scv.Initialize2(ba, Common.DipToCurrent(500), _layinnervalue);
            _myobject = _scv.getObject();
        }
        else if (!",null,".contains(_typekey)) {
            // An unknown type shows a message box with the type and its length and then carries on
            // with the plain Object. The type "null" is excluded from this message and quietly
            // creates no view.
            Common.Msgbox(BA.ObjectToCharSequence(_property + ", Not Found This ObjectType" + BA.NumberToString(_property.length())), BA.ObjectToCharSequence("miniuiError"), ba);
        }
        // 有变量名时登记到页面变量表中
        if (!_vartiabl.equals("")) {
            // Names are matched after lower-casing and trimming, so "Name" and "name" on the same
            // page collide. A duplicate shows a message box and then exits the whole application,
            // so names must be unique for each prefix until _pagevarsclear removes them.
            if (mix._pageobjectmp.ContainsKey((_curpageprex + "_" + _vartiabl).toLowerCase().trim())) {
                Common.Msgbox(BA.ObjectToCharSequence("\u91cd\u590d\u7684\u53d8\u91cf\u540d\uff1a" + _curpageprex + "_"
                        + _vartiabl + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10))
                        + "\u4f60\u9700\u8981\u9000\u51fa\u540e\u91cd\u65b0\u8fdb\u5165\uff01"),
                        BA.ObjectToCharSequence("miniuiError"), ba);
                Common.ExitApplication();
            }
            // The registered value is the raw view, or the plain Object for "null" and unknown
            // types, and later lookups return exactly this object.
            mix._pageobjectmp.Put((_curpageprex + "_" + _vartiabl).toLowerCase().trim(), _myobject);
        }
        //按照属性设置控件
        if (_me.getSize() > 0) {
            // Attributes are applied in the order they appear, so a later one overrides an earlier
            // one of the same name.
            final int limit169 = (_me.getSize() - 1);
            for (int _index = 0; _index <= limit169; _index++) {
                //取得属性名与值
                String[] _attr = Regex.Split("[=,()]", BA.ObjectToString(_me.Get(_index)));
                // The name is split on "=", ",", "(" and ")", so "textsize=18" and "tag(abc)" both
                // give a name and one value. Every known attribute reads only value [0]; a known
                // attribute written without a value fails on that access.
                Object[] _valuearr = new Object[_attr.length - 1];
                {
                    int d0 = _valuearr.length;
                    for (int i0 = 0; i0 < d0; i0++) {
                        _valuearr[i0] = new Object();
                    }
                }
                for (int _n = 1; _n <= _attr.length - 1; _n++) {
                    _valuearr[_n - 1] = (Object) (_attr[_n]);
                }
                // Only the attribute name is lower-cased. Values keep their case, which matters
                // for tags and asset file names.
                _attr[0] = _attr[0].toLowerCase();
                ConcreteViewWrapper _cw = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_myobject));
                // Button and the edit, check and radio views are all TextView subclasses, so text
                // size, text color and gravity apply to them too. On other view types these three
                // attributes are skipped without any message.
                if (_myobject instanceof TextView || _myobject instanceof Button) {
                    LabelWrapper _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_myobject));
                    if (_attr[0].equals("textsize")) {
                        _lb.setTextSize((float) BA.ObjectToNumber(_valuearr[0]));
                    }
                    if (_attr[0].equals("textcolor")) {
                        _lb.setTextColor((int) BA.ObjectToNumber(_valuearr[0]));
                    }
                    if (_attr[0].equals("gravity")) {
                        _lb.setGravity((int) BA.ObjectToNumber(_valuearr[0]));
                    }
                }
                if (_attr[0].equals("tag")) {
                    // The tag is stored as the string from the spec, never as a number.
                    _cw.setTag(_valuearr[0]);
                }
                if (_attr[0].equals("bgcolor")) {
                    // Buttons get a state list built from the color. Other views get a flat color
                    // background with a 1 dip corner radius.
                    if (_myobject instanceof Button) {
                        _setbuttonbackgroundwithcolor(ba,
                                (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) (_myobject)),
                                (int) BA.ObjectToNumber(_valuearr[0]));
                    } else {
                        ColorDrawable _cd = new ColorDrawable();
                        _cd.Initialize((int) BA.ObjectToNumber(_valuearr[0]), Common.DipToCurrent(1));
                        _cw.setBackground(_cd.getObject());
                    }
                }
                // The value is an asset file name. Buttons get a pressed and not-pressed image
                // pair, while other views get the bitmap as a plain background.
                if (_attr[0].equals("bgimage")) {
                    if (_myobject instanceof Button) {
                        _setbuttonbackgroundwithpicture(ba,
                                (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) (_myobject)),
                                BA.ObjectToString(_valuearr[0]));
                    } else {
                        _cw.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), BA.ObjectToString(_valuearr[0])).getObject());
                    }
                }
            }
            _me.Clear();
        }
        // The result is a raw Android view or the plain Object. Callers that need a wrapper must
        // convert it themselves.
        return _myobject;
    }

    /**
     * Reads the display density from the context's resources and returns round(density * dp).
     * Example: density 2.0 and 40 dp gives 80 px, and density 1.5 and 33 dp gives 49.5, which
     * rounds to 50.
     */
    public static int _dp2px(BA ba, float _dp) throws Exception {
        Reflection _reflection = new Reflection();
        JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                _reflection.GetContext(ba.processBA != null ? ba.processBA : ba));
        JavaObject _jojo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                _jo.RunMethod("getResources", (Object[]) (Common.Null)));
        float _density = (float) (BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                _jojo.RunMethod("getDisplayMetrics", (Object[]) (Common.Null)))).GetField("density")));
        return (int) Common.Round(_density * _dp);
    }

    /**
     * Looks the form up by its lower-cased name and quietly returns if it is missing, unlike
     * _getpubobject, which shows a message. When present, the object's "free" sub is called before
     * the entry is removed, so the sub can still read the registry.
     */
    public static String _freeform(BA ba, String _form) throws Exception {
        if (mix._pageobjectmp.ContainsKey(_form.toLowerCase()) == Common.False) {
            return "";
        }
        Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, mix._getpubobject(ba, _form.toLowerCase()), "free");
        mix._pageobjectmp.Remove((Object) (_form.toLowerCase()));
        return "";
    }

    /**
     * The order matters. The "<name>_free" callback runs first, while the dialog's views are still
     * registered. After that the mask's children and the mask itself are removed from the screen,
     * and only then are the registry entries removed. _curpageprex is left as it was, so page
     * lookups keep using the dialog's prefix until _pagevarsinit is called again.
     */
    public static String _freemypanel(BA ba, Object _cba, String _mydlgname) throws Exception {
        if (Common.SubExists(ba.processBA == null ? ba : ba.processBA, _cba, _mydlgname + "_free")) {
            Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, _cba, _mydlgname + "_free");
        }
        PanelWrapper _mymask = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) (mix._getpubobject(ba, _mydlgname)));
        _mymask.RemoveAllViews();
        _mymask.RemoveView();
        mix._pagevarsclear(ba, _mydlgname);
        return "";
    }

    /**
     * The key keeps "MainActivity_" in mixed case and lower-cases only the page part, matching
     * what _setactivity writes. A missing page shows a message box and returns null instead of
     * throwing.
     */
    public static ActivityWrapper _getactivity(BA ba, String _pageprex) throws Exception {
        if (mix._pageobjectmp.ContainsKey("MainActivity_" + _pageprex.toLowerCase()) == Common.False) {
            Common.Msgbox(BA.ObjectToCharSequence("不存在的公共变量MainActivity_" + _pageprex.toLowerCase()), BA.ObjectToCharSequence("miniuiError"), ba);
            return null;
        }
        return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) (mix._pageobjectmp.Get((Object) ("MainActivity_" + _pageprex.toLowerCase()))));
    }

    /**
     * Returns the registered object converted to a string, not the object itself. A missing name
     * shows a message box and yields an empty string.
     */
    public static String _getform(BA ba, String _page) throws Exception {
        if (mix._pageobjectmp.ContainsKey(_page.toLowerCase()) == Common.False) {
            Common.Msgbox(BA.ObjectToCharSequence("不存在的公共变量" + _page.toLowerCase().toLowerCase()), BA.ObjectToCharSequence("miniuiError"), ba);
            return "";
        }
        return BA.ObjectToString(mix._getpubobject(ba, _page.toLowerCase()));
    }

    /**
     * The lookup is case-insensitive because both _setpubobject and this method lower-case the
     * key. A missing key shows a message box and returns null, so callers must handle null.
     */
    public static Object _getpubobject(BA ba, String _flag) throws Exception {
        if (mix._pageobjectmp.ContainsKey(_flag.toLowerCase()) == Common.False) {
            Common.Msgbox(BA.ObjectToCharSequence("不存在的公共变量" + _flag.toLowerCase()), BA.ObjectToCharSequence("miniuiError"), ba);
            return null;
        }
        return mix._pageobjectmp.Get((Object) (_flag.toLowerCase()));
    }

    //这里使用一个公共变量来保存mydlgname对应的Mask面板
    public static PanelWrapper _initmypanel(BA ba, PanelWrapper _cparent, String _mydlgname, int _contw, int _conth, int _bgcolor) throws Exception {
        // Builds a dialog layer on _cparent: a full-screen mask tinted as in _createcontainer,
        // plus a light gray container centered on it that is returned. The mask is registered
        // under the dialog name, and the current prefix switches to that name, so views created
        // for the dialog afterwards are registered as "<dialog>_<name>". _freemypanel undoes all
        // of this.
        PanelWrapper _mymask = null;
        PanelWrapper _sblm = null;
        ConcreteViewWrapper _convppl = null;
        _mymask = new PanelWrapper();
        _sblm = new PanelWrapper();
        if (_mymask.IsInitialized() == Common.False) {
            // The mask uses the dialog name as its event name, so taps on it go to subs named
            // after the dialog.
            _mymask.Initialize(ba, _mydlgname);
        }
        if (_bgcolor == 0) {
            _mymask.setColor(Colors.ARGB(180, (int) (120), (int) (120), (int) (120)));
        }
        else if (_bgcolor == 1) {
            _mymask.setColor(Colors.DarkGray);
        }
        else {
            _mymask.setColor(_bgcolor);
        }
        _cparent.AddView((View) (_mymask.getObject()), (int) (0), (int) (0), (int) (Common.PerXToCurrent((float) (100), ba)), (int) (Common.PerYToCurrent((float) (100), ba)));
        // The mask gets 18 dip of elevation, which lifts the whole dialog layer above views of
        // lower elevation on the same parent.
        _mymask.setElevation((float) (Common.DipToCurrent(18)));
        if (_sblm.IsInitialized() == Common.False) {
            _sblm.Initialize(ba, "container");
        }
        _sblm.setColor(Colors.ARGB(255, (int) (235), (int) (235), (int) (235)));
        _convppl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_sblm.getObject()));
        // Container sizes of 1 or below are fractions of the mask. For example, 0.8 and 0.5 on a
        // 720x1280 mask give a 576x640 container at (72, 320).
        mix._addview2parentcenter(ba, _convppl, _mymask, _contw, _conth);
        _sblm.setElevation((float) (Common.DipToCurrent(10)));
        _sblm.BringToFront();
        // Registering the mask both lets _freemypanel find it later and makes the dialog name the
        // current prefix for all later view creation and lookups.
        mix._pagevarsinit(ba, _mydlgname, (Object) (_mymask.getObject()));
        // This brings the mask, with the container inside it, in front of the other children of
        // _cparent.
        _mymask.BringToFront();
        return _sblm;
    }

    /**
     * Clears _cparent and fills it with a scroll view holding one 40 dip button per list item,
     * each followed by a 1 px light gray line. Worked example at density 2 with 3 items: each step
     * adds 80 + 1 px, giving a content height of 243 px. All buttons share the _btnid event name,
     * so the event sub has to tell them apart itself.
     */
    public static String _makescrollview_with_buttonlist(BA ba, PanelWrapper _cparent, List _buttonlist, String _title, String _btnid) throws Exception {
        _cparent.RemoveAllViews();
        ScrollViewWrapper _mysv = new ScrollViewWrapper();
        _mysv.Initialize(ba, _cparent.getHeight());
        _cparent.AddView((View) (_mysv.getObject()), 0, 0, _cparent.getWidth(), _cparent.getHeight());
        // The scroll view is new, so its inner panel is already empty; this line only makes that
        // explicit before the buttons are added.
        _mysv.getPanel().RemoveAllViews();
        int _si = 0;
        {
            final int limit8 = (_buttonlist.getSize() - 1);
            for (int _n = 0; _n <= limit8; _n++) {
                ButtonWrapper _btn = new ButtonWrapper();
                _btn.Initialize(ba, _btnid);
                // Each list item is turned into the button's text, so non-string items show their
                // string form.
                _btn.setText(BA.ObjectToCharSequence(_buttonlist.Get(_n)));
                _btn.setTextSize((float) (14));
                int _btnheight = Common.DipToCurrent(40);
                _mysv.getPanel().AddView((View) (_btn.getObject()), Common.DipToCurrent(10), _si, _mysv.getWidth(), _btnheight);
                _si = _si + _btnheight;
                // 按钮下方的分隔线
                PanelWrapper _midpnl = new PanelWrapper();
                _midpnl.Initialize(ba, "");
                _midpnl.setColor(Colors.LightGray);
                _mysv.getPanel().AddView((View) (_midpnl.getObject()), 0, _si, _mysv.getWidth(), 1);
                _si = _si + 1;
            }
        }
        int _mheight = 0;
        {
            // The recursive walk visits buttons and separator lines alike and keeps the lowest
            // bottom edge it finds. That value becomes the inner panel height, so the scroll range
            // ends exactly at the last line.
            final BA.IterableList group27 = _mysv.getPanel().GetAllViewsRecursive();
            final int groupLen27 = group27.getSize();
            for (int index27 = 0; index27 < groupLen27; index27++) {
                ConcreteViewWrapper _btnview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (group27.Get(index27)));
                if (_btnview.getTop() + _btnview.getHeight() > _mheight) {
                    _mheight = _btnview.getTop() + _btnview.getHeight();
                }
            }
        }
        _mysv.getPanel().setHeight(_mheight);
        // 内容不超出可视区域时隐藏滚动条
        if (_mysv.getPanel().getHeight() <= _mysv.getHeight() + _mysv.getScrollPosition()) {
            // The scroll bar is switched off when the content fits in the visible height; the
            // scroll position is still 0 right after building.
            JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mysv.getObject());
            _jo.RunMethod("setVerticalScrollBarEnabled", new Object[]{false});
        }
        return "";
    }

    /**
     * Builds the same scrolling layout as _makescrollview_with_buttonlist, but with check boxes
     * that share the _btnid event name.
     */
    public static CompoundButtonWrapper.CheckBoxWrapper[] _makescrollview_with_radiolist(BA ba, PanelWrapper _cparent, List _buttonlist, String _directions, String _btnid, List _objectlist) throws Exception {
        _cparent.RemoveAllViews();
        ScrollViewWrapper _mysv = new ScrollViewWrapper();
        _mysv.Initialize(ba, _cparent.getHeight());
        _cparent.AddView((View) (_mysv.getObject()), 0, 0, _cparent.getWidth(), _cparent.getHeight());
        _mysv.getPanel().RemoveAllViews();
        int _si = 0;
        {
            final int limit23 = (_buttonlist.getSize() - 1);
            for (int _n = 0; _n <= limit23; _n++) {
                CompoundButtonWrapper.CheckBoxWrapper _btn = new CompoundButtonWrapper.CheckBoxWrapper();
                _btn.Initialize(ba, _btnid);
                _btn.setText(BA.ObjectToCharSequence(_buttonlist.Get(_n)));
                _btn.setTextSize((float) (14));
                // Every box whose text exactly equals _directions starts checked,
                // case-sensitively; check boxes are not exclusive, so duplicate texts can all end
                // up checked.
                if ((_btn.getText()).equals(_directions)) {
                    _btn.setChecked(Common.True);
                }
                // Each box's view is appended to the caller's list, which must already be
                // initialized and is not cleared first. Repeated calls therefore keep adding to
                // it.
                _objectlist.Add((Object) (_btn.getObject()));
                int _btnheight = Common.DipToCurrent(40);
                _mysv.getPanel().AddView((View) (_btn.getObject()), Common.DipToCurrent(10), _si, _mysv.getWidth(), _btnheight);
                _si = _si + _btnheight;
                // 选项下方的分隔线
                PanelWrapper _midpnl = new PanelWrapper();
                _midpnl.Initialize(ba, "");
                _midpnl.setColor(Colors.LightGray);
                _mysv.getPanel().AddView((View) (_midpnl.getObject()), 0, _si, _mysv.getWidth(), 1);
                _si = _si + 1;
            }
        }
        int _mheight = 0;
        {
            // As in the button list, the lowest bottom edge of all children, separators included,
            // sets the inner panel height.
            final BA.IterableList group38 = _mysv.getPanel().GetAllViewsRecursive();
            final int groupLen38 = group38.getSize();
            for (int index38 = 0; index38 < groupLen38; index38++) {
                ConcreteViewWrapper _btnview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (group38.Get(index38)));
                if (_btnview.getTop() + _btnview.getHeight() > _mheight) {
                    _mheight = _btnview.getTop() + _btnview.getHeight();
                }
            }
        }
        _mysv.getPanel().setHeight(_mheight);
        // 内容不超出可视区域时隐藏滚动条
        if (_mysv.getPanel().getHeight() <= _mysv.getHeight() + _mysv.getScrollPosition()) {
            JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mysv.getObject());
            _jo.RunMethod("setVerticalScrollBarEnabled", new Object[]{false});
        }
        // The caller gets the boxes through _objectlist; nothing is returned through the array
        // result.
        return null;
    }

/**
 * Each accessor in this family looks up "<current prefix>_<fixed name>" through _pageview, so the
 * view it reaches depends on which prefix _pagevarsinit or _initmypanel last set.
 */
public static tmiinnerobject _paa(BA ba) throws Exception{
return mix._pageview(ba,"aa");
}
public static tmiinnerobject _pab(BA ba) throws Exception{
return mix._pageview(ba,"ab");
}
public static tmiinnerobject _pac(BA ba) throws Exception{
return mix._pageview(ba,"ac");
}
public static tmiinnerobject _pad(BA ba) throws Exception{
return mix._pageview(ba,"ad");
}
public static tmiinnerobject _pae(BA ba) throws Exception{
return mix._pageview(ba,"ae");
}
public static tmiinnerobject _paf(BA ba) throws Exception{
return mix._pageview(ba,"af");
}
public static tmiinnerobject _pag(BA ba) throws Exception{
return mix._pageview(ba,"ag");
}
// 删除页面本身及以"页面名_"为前缀的全部变量
public static String _pagevarsclear(BA ba,String _pageprex) throws Exception{
// Removes the page's own entry and every key that starts with the lower-cased prefix followed by an
// underscore. Example with prefix "dlg": "dlg", "dlg_btnok" and "dlg_sub_x" are removed. Keys from
// _setactivity keep "MainActivity" in mixed case, so they never match a lower-cased prefix.
List _deletes = null;
String _pre = "";
_deletes = new List();
mix._pageobjectmp.Remove((Object)(_pageprex.toLowerCase()));
_pre = _pageprex.toLowerCase();
_deletes.Initialize();
{
final int step7 = 1;
final int limit7 = (int) (mix._pageobjectmp.getSize()-1);
for (int _n = (int) (0) ; (step7 > 0 && _n <= limit7) || (step7 < 0 && _n >= limit7); _n = _n + step7 ) {
String _key = BA.ObjectToString(mix._pageobjectmp.GetKeyAt(_n));
// The whole prefix plus underscore is matched, so a variable name that itself contains an
// underscore is still removed with its page.
int _pt = _key.lastIndexOf("_");
if (_pt!=-1) {
if (_key.startsWith(_pre + "_")) {
_deletes.Add((Object)(_key));
}
}
}
}
{
// Removal happens in a second pass because deleting inside the first, index-based loop would shift
// later keys and skip some of them.
final int step20 = 1;
final int limit20 = (int) (_deletes.getSize()-1);
for (int _n1 = (int) (0) ; (step20 > 0 && _n1 <= limit20) || (step20 < 0 && _n1 >= limit20); _n1 = _n1 + step20 ) {
mix._pageobjectmp.Remove(_deletes.Get(_n1));
}
}
_deletes.Clear();
return "";
}
/**
 * The prefix is lower-cased both as the current prefix and as the key, so later registrations and
 * _pagevarsclear agree on the spelling.
 */
public static String _pagevarsinit(BA ba,String _pageprex,Object _pageobject) throws Exception{
_curpageprex = _pageprex.toLowerCase();
mix._pageobjectmp.Put((Object)(_pageprex.toLowerCase()),_pageobject);
return "";
}
public static String _pagevarslist(BA ba) throws Exception{
{
final int step3 = 1;
final int limit3 = (int) (mix._pageobjectmp.getSize()-1);
for (int _n = (int) (0) ; (step3 > 0 && _n <= limit3) || (step3 < 0 && _n >= limit3); _n = _n + step3 ) {
BA.ObjectToString(mix._pageobjectmp.GetKeyAt(_n));
}
}
return "";
}
/**
 * Uses the prefix that is current at call time, so the same name reaches a different view after
 * another page or dialog has set its prefix.
 */
public static tmiinnerobject _pageview(BA ba,String _page) throws Exception{
return mix._pageviewx(ba,_curpageprex,_page);
}
// 取得的控件暂存在tempviewobject中，通过innerobject访问
public static tmiinnerobject _pageviewx(BA ba,String _pageprex,String _page) throws Exception{
// The key is lower-cased as a whole, so names such as "TitleBar" match views registered in any
// case. A missing key shows a message box with no title but is not treated as an error: the lookup
// result is still stored and the shared object still returned, so the caller gets no other sign
// that the lookup failed.
String _ajsdkf = "";
_ajsdkf = (_pageprex+"_"+_page).toLowerCase();
if (mix._pageobjectmp.ContainsKey((Object)(_ajsdkf))==Common.False) {
Common.Msgbox(BA.ObjectToCharSequence("不存在变量"+_ajsdkf),BA.ObjectToCharSequence(""),ba);}
// The found view is left here for the caller to read through _innerobject. Each later call
// overwrites it, so the value has to be used before the next lookup.
_tempviewobject = mix._pageobjectmp.Get((Object)(_ajsdkf));
return mix._innerobject;
}
public static tmiinnerobject _pah(BA ba) throws Exception{
return mix._pageview(ba,"ah");
}
public static tmiinnerobject _pai(BA ba) throws Exception{
return mix._pageview(ba,"ai");
}
public static tmiinnerobject _paj(BA ba) throws Exception{
return mix._pageview(ba,"aj");
}
public static tmiinnerobject _pak(BA ba) throws Exception{
return mix._pageview(ba,"ak");
}
public static tmiinnerobject _pal(BA ba) throws Exception{
return mix._pageview(ba,"al");
}
public static tmiinnerobject _pam(BA ba) throws Exception{
return mix._pageview(ba,"am");
}
public static tmiinnerobject _pan(BA ba) throws Exception{
return mix._pageview(ba,"an");
}
public static tmiinnerobject _pao(BA ba) throws Exception{
return mix._pageview(ba,"ao");
}
public static tmiinnerobject _pap(BA ba) throws Exception{
return mix._pageview(ba,"ap");
}
public static tmiinnerobject _paq(BA ba) throws Exception{
return mix._pageview(ba,"aq");
}
public static tmiinnerobject _par(BA ba) throws Exception{
return mix._pageview(ba,"ar");
}
public static tmiinnerobject _pas(BA ba) throws Exception{
return mix._pageview(ba,"as");
}
public static tmiinnerobject _pat(BA ba) throws Exception{
return mix._pageview(ba,"at");
}
public static tmiinnerobject _pau(BA ba) throws Exception{
return mix._pageview(ba,"au");
}
public static tmiinnerobject _pav(BA ba) throws Exception{
return mix._pageview(ba,"av");
}
public static tmiinnerobject _paw(BA ba) throws Exception{
return mix._pageview(ba,"aw");
}
public static tmiinnerobject _pax(BA ba) throws Exception{
return mix._pageview(ba,"ax");
}
public static tmiinnerobject _pay(BA ba) throws Exception{
return mix._pageview(ba,"ay");
}
public static tmiinnerobject _paz(BA ba) throws Exception{
return mix._pageview(ba,"az");
}
public static tmiinnerobject _pba(BA ba) throws Exception{
return mix._pageview(ba,"ba");
}
public static tmiinnerobject _pbb(BA ba) throws Exception{
return mix._pageview(ba,"bb");
}
public static tmiinnerobject _pbc(BA ba) throws Exception{
return mix._pageview(ba,"bc");
}
public static tmiinnerobject _pbd(BA ba) throws Exception{
return mix._pageview(ba,"bd");
}
public static tmiinnerobject _pbe(BA ba) throws Exception{
return mix._pageview(ba,"be");
}
public static tmiinnerobject _pbf(BA ba) throws Exception{
return mix._pageview(ba,"bf");
}
public static tmiinnerobject _pbg(BA ba) throws Exception{
return mix._pageview(ba,"bg");
}
public static tmiinnerobject _pbh(BA ba) throws Exception{
return mix._pageview(ba,"bh");
}
public static tmiinnerobject _pbi(BA ba) throws Exception{
return mix._pageview(ba,"bi");
}
public static tmiinnerobject _pbj(BA ba) throws Exception{
return mix._pageview(ba,"bj");
}
public static tmiinnerobject _pbk(BA ba) throws Exception{
return mix._pageview(ba,"bk");
}
public static tmiinnerobject _pbl(BA ba) throws Exception{
return mix._pageview(ba,"bl");
}
public static tmiinnerobject _pbm(BA ba) throws Exception{
return mix._pageview(ba,"bm");
}
public static tmiinnerobject _pbn(BA ba) throws Exception{
return mix._pageview(ba,"bn");
}
public static tmiinnerobject _pbo(BA ba) throws Exception{
return mix._pageview(ba,"bo");
}
public static tmiinnerobject _pbp(BA ba) throws Exception{
return mix._pageview(ba,"bp");
}
public static tmiinnerobject _pbq(BA ba) throws Exception{
return mix._pageview(ba,"bq");
}
public static tmiinnerobject _pbr(BA ba) throws Exception{
return mix._pageview(ba,"br");
}
public static tmiinnerobject _pbs(BA ba) throws Exception{
return mix._pageview(ba,"bs");
}
public static tmiinnerobject _pbt(BA ba) throws Exception{
return mix._pageview(ba,"bt");
}
/**
 * The mixed-case name is lower-cased in _pageviewx, so this matches a view registered as
 * "btnClose" or "btnclose" under the current prefix.
 */
public static tmiinnerobject _pbtnclose(BA ba) throws Exception{
return mix._pageview(ba,"btnClose");
}
public static tmiinnerobject _pbtnmenu(BA ba) throws Exception{
return mix._pageview(ba,"btnMenu");
}
public static tmiinnerobject _pbu(BA ba) throws Exception{
return mix._pageview(ba,"bu");
}
public static tmiinnerobject _pbv(BA ba) throws Exception{
return mix._pageview(ba,"bv");
}
public static tmiinnerobject _pbw(BA ba) throws Exception{
return mix._pageview(ba,"bw");
}
public static tmiinnerobject _pbx(BA ba) throws Exception{
return mix._pageview(ba,"bx");
}
public static tmiinnerobject _pby(BA ba) throws Exception{
return mix._pageview(ba,"by");
}
public static tmiinnerobject _pbz(BA ba) throws Exception{
return mix._pageview(ba,"bz");
}
public static tmiinnerobject _pca(BA ba) throws Exception{
return mix._pageview(ba,"ca");
}
public static tmiinnerobject _pcb(BA ba) throws Exception{
return mix._pageview(ba,"cb");
}
public static tmiinnerobject _pcc(BA ba) throws Exception{
return mix._pageview(ba,"cc");
}
public static tmiinnerobject _pcd(BA ba) throws Exception{
return mix._pageview(ba,"cd");
}
public static tmiinnerobject _pce(BA ba) throws Exception{
return mix._pageview(ba,"ce");
}
public static tmiinnerobject _pcf(BA ba) throws Exception{
return mix._pageview(ba,"cf");
}
public static tmiinnerobject _pcg(BA ba) throws Exception{
return mix._pageview(ba,"cg");
}
public static tmiinnerobject _pch(BA ba) throws Exception{
return mix._pageview(ba,"ch");
}
public static tmiinnerobject _pci(BA ba) throws Exception{
return mix._pageview(ba,"ci");
}
public static tmiinnerobject _pcj(BA ba) throws Exception{
return mix._pageview(ba,"cj");
}
public static tmiinnerobject _pck(BA ba) throws Exception{
return mix._pageview(ba,"ck");
}
public static tmiinnerobject _pcl(BA ba) throws Exception{
return mix._pageview(ba,"cl");
}
public static tmiinnerobject _pcm(BA ba) throws Exception{
return mix._pageview(ba,"cm");
}
public static tmiinnerobject _pcn(BA ba) throws Exception{
return mix._pageview(ba,"cn");
}
public static tmiinnerobject _pco(BA ba) throws Exception{
return mix._pageview(ba,"co");
}
public static tmiinnerobject _pcp(BA ba) throws Exception{
return mix._pageview(ba,"cp");
}
public static tmiinnerobject _pcq(BA ba) throws Exception{
return mix._pageview(ba,"cq");
}
public static tmiinnerobject _pcr(BA ba) throws Exception{
return mix._pageview(ba,"cr");
}
public static tmiinnerobject _pcs(BA ba) throws Exception{
return mix._pageview(ba,"cs");
}
public static tmiinnerobject _pct(BA ba) throws Exception{
return mix._pageview(ba,"ct");
}
public static tmiinnerobject _pcu(BA ba) throws Exception{
return mix._pageview(ba,"cu");
}
public static tmiinnerobject _pcv(BA ba) throws Exception{
return mix._pageview(ba,"cv");
}
public static tmiinnerobject _pcw(BA ba) throws Exception{
return mix._pageview(ba,"cw");
}
public static tmiinnerobject _pcx(BA ba) throws Exception{
return mix._pageview(ba,"cx");
}
public static tmiinnerobject _pcy(BA ba) throws Exception{
return mix._pageview(ba,"cy");
}
public static tmiinnerobject _pcz(BA ba) throws Exception{
return mix._pageview(ba,"cz");
}
public static tmiinnerobject _pda(BA ba) throws Exception{
return mix._pageview(ba,"da");
}
public static tmiinnerobject _pdb(BA ba) throws Exception{
return mix._pageview(ba,"db");
}
public static tmiinnerobject _pdc(BA ba) throws Exception{
return mix._pageview(ba,"dc");
}
public static tmiinnerobject _pdd(BA ba) throws Exception{
return mix._pageview(ba,"dd");
}
public static tmiinnerobject _pde(BA ba) throws Exception{
return mix._pageview(ba,"de");
}
public static tmiinnerobject _pdf(BA ba) throws Exception{
return mix._pageview(ba,"df");
}
public static tmiinnerobject _pdg(BA ba) throws Exception{
return mix._pageview(ba,"dg");
}
public static tmiinnerobject _pdh(BA ba) throws Exception{
return mix._pageview(ba,"dh");
}
public static tmiinnerobject _pdi(BA ba) throws Exception{
return mix._pageview(ba,"di");
}
public static tmiinnerobject _pdj(BA ba) throws Exception{
return mix._pageview(ba,"dj");
}
public static tmiinnerobject _pdk(BA ba) throws Exception{
return mix._pageview(ba,"dk");
}
public static tmiinnerobject _pdl(BA ba) throws Exception{
return mix._pageview(ba,"dl");
}
public static tmiinnerobject _pdm(BA ba) throws Exception{
return mix._pageview(ba,"dm");
}
public static tmiinnerobject _pdn(BA ba) throws Exception{
return mix._pageview(ba,"dn");
}
public static tmiinnerobject _pdo(BA ba) throws Exception{
return mix._pageview(ba,"do");
}
public static tmiinnerobject _pdp(BA ba) throws Exception{
return mix._pageview(ba,"dp");
}
public static tmiinnerobject _pdq(BA ba) throws Exception{
return mix._pageview(ba,"dq");
}
public static tmiinnerobject _pdr(BA ba) throws Exception{
return mix._pageview(ba,"dr");
}
public static tmiinnerobject _pds(BA ba) throws Exception{
return mix._pageview(ba,"ds");
}
public static tmiinnerobject _pdt(BA ba) throws Exception{
return mix._pageview(ba,"dt");
}
public static tmiinnerobject _pdu(BA ba) throws Exception{
return mix._pageview(ba,"du");
}
public static tmiinnerobject _pdv(BA ba) throws Exception{
return mix._pageview(ba,"dv");
}
public static tmiinnerobject _pdw(BA ba) throws Exception{
return mix._pageview(ba,"dw");
}
public static tmiinnerobject _pdx(BA ba) throws Exception{
return mix._pageview(ba,"dx");
}
public static tmiinnerobject _pdy(BA ba) throws Exception{
return mix._pageview(ba,"dy");
}
public static tmiinnerobject _pdz(BA ba) throws Exception{
return mix._pageview(ba,"dz");
}
public static tmiinnerobject _pea(BA ba) throws Exception{
return mix._pageview(ba,"ea");
}
public static tmiinnerobject _peb(BA ba) throws Exception{
return mix._pageview(ba,"eb");
}
public static tmiinnerobject _pec(BA ba) throws Exception{
return mix._pageview(ba,"ec");
}
public static tmiinnerobject _ped(BA ba) throws Exception{
return mix._pageview(ba,"ed");
}
public static tmiinnerobject _pee(BA ba) throws Exception{
return mix._pageview(ba,"ee");
}
public static tmiinnerobject _pef(BA ba) throws Exception{
return mix._pageview(ba,"ef");
}
public static tmiinnerobject _peg(BA ba) throws Exception{
return mix._pageview(ba,"eg");
}
public static tmiinnerobject _peh(BA ba) throws Exception{
return mix._pageview(ba,"eh");
}
public static tmiinnerobject _pei(BA ba) throws Exception{
return mix._pageview(ba,"ei");
}
public static tmiinnerobject _pej(BA ba) throws Exception{
return mix._pageview(ba,"ej");
}
public static tmiinnerobject _pek(BA ba) throws Exception{
return mix._pageview(ba,"ek");
}
public static tmiinnerobject _pel(BA ba) throws Exception{
return mix._pageview(ba,"el");
}
public static tmiinnerobject _pem(BA ba) throws Exception{
return mix._pageview(ba,"em");
}
public static tmiinnerobject _pen(BA ba) throws Exception{
return mix._pageview(ba,"en");
}
public static tmiinnerobject _peo(BA ba) throws Exception{
return mix._pageview(ba,"eo");
}
public static tmiinnerobject _pep(BA ba) throws Exception{
return mix._pageview(ba,"ep");
}
public static tmiinnerobject _peq(BA ba) throws Exception{
return mix._pageview(ba,"eq");
}
public static tmiinnerobject _per(BA ba) throws Exception{
return mix._pageview(ba,"er");
}
public static tmiinnerobject _pes(BA ba) throws Exception{
return mix._pageview(ba,"es");
}
public static tmiinnerobject _pet(BA ba) throws Exception{
return mix._pageview(ba,"et");
}
public static tmiinnerobject _peu(BA ba) throws Exception{
return mix._pageview(ba,"eu");
}
public static tmiinnerobject _pev(BA ba) throws Exception{
return mix._pageview(ba,"ev");
}
public static tmiinnerobject _pew(BA ba) throws Exception{
return mix._pageview(ba,"ew");
}
public static tmiinnerobject _pex(BA ba) throws Exception{
return mix._pageview(ba,"ex");
}
public static tmiinnerobject _pey(BA ba) throws Exception{
return mix._pageview(ba,"ey");
}
public static tmiinnerobject _pez(BA ba) throws Exception{
return mix._pageview(ba,"ez");
}
public static tmiinnerobject _pfa(BA ba) throws Exception{
return mix._pageview(ba,"fa");
}
public static tmiinnerobject _pfb(BA ba) throws Exception{
return mix._pageview(ba,"fb");
}
public static tmiinnerobject _pfc(BA ba) throws Exception{
return mix._pageview(ba,"fc");
}
public static tmiinnerobject _pfd(BA ba) throws Exception{
return mix._pageview(ba,"fd");
}
public static tmiinnerobject _pfe(BA ba) throws Exception{
return mix._pageview(ba,"fe");
}
public static tmiinnerobject _pff(BA ba) throws Exception{
return mix._pageview(ba,"ff");
}
public static tmiinnerobject _pfg(BA ba) throws Exception{
return mix._pageview(ba,"fg");
}
public static tmiinnerobject _pfh(BA ba) throws Exception{
return mix._pageview(ba,"fh");
}
public static tmiinnerobject _pfi(BA ba) throws Exception{
return mix._pageview(ba,"fi");
}
public static tmiinnerobject _pfj(BA ba) throws Exception{
return mix._pageview(ba,"fj");
}
public static tmiinnerobject _pfk(BA ba) throws Exception{
return mix._pageview(ba,"fk");
}
public static tmiinnerobject _pfl(BA ba) throws Exception{
return mix._pageview(ba,"fl");
}
public static tmiinnerobject _pfm(BA ba) throws Exception{
return mix._pageview(ba,"fm");
}
public static tmiinnerobject _pfn(BA ba) throws Exception{
return mix._pageview(ba,"fn");
}
public static tmiinnerobject _pfo(BA ba) throws Exception{
return mix._pageview(ba,"fo");
}
public static tmiinnerobject _pfp(BA ba) throws Exception{
return mix._pageview(ba,"fp");
}
public static tmiinnerobject _pfq(BA ba) throws Exception{
return mix._pageview(ba,"fq");
}
public static tmiinnerobject _pfr(BA ba) throws Exception{
return mix._pageview(ba,"fr");
}
public static tmiinnerobject _pfs(BA ba) throws Exception{
return mix._pageview(ba,"fs");
}
public static tmiinnerobject _pft(BA ba) throws Exception{
return mix._pageview(ba,"ft");
}
public static tmiinnerobject _pfu(BA ba) throws Exception{
return mix._pageview(ba,"fu");
}
public static tmiinnerobject _pfv(BA ba) throws Exception{
return mix._pageview(ba,"fv");
}
public static tmiinnerobject _pfw(BA ba) throws Exception{
return mix._pageview(ba,"fw");
}
public static tmiinnerobject _pfx(BA ba) throws Exception{
return mix._pageview(ba,"fx");
}
public static tmiinnerobject _pfy(BA ba) throws Exception{
return mix._pageview(ba,"fy");
}
public static tmiinnerobject _pfz(BA ba) throws Exception{
return mix._pageview(ba,"fz");
}
public static tmiinnerobject _pga(BA ba) throws Exception{
return mix._pageview(ba,"ga");
}
public static tmiinnerobject _pgb(BA ba) throws Exception{
return mix._pageview(ba,"gb");
}
public static tmiinnerobject _pgc(BA ba) throws Exception{
return mix._pageview(ba,"gc");
}
public static tmiinnerobject _pgd(BA ba) throws Exception{
return mix._pageview(ba,"gd");
}
public static tmiinnerobject _pge(BA ba) throws Exception{
return mix._pageview(ba,"ge");
}
public static tmiinnerobject _pgf(BA ba) throws Exception{
return mix._pageview(ba,"gf");
}
public static tmiinnerobject _pgg(BA ba) throws Exception{
return mix._pageview(ba,"gg");
}
public static tmiinnerobject _pgh(BA ba) throws Exception{
return mix._pageview(ba,"gh");
}
public static tmiinnerobject _pgi(BA ba) throws Exception{
return mix._pageview(ba,"gi");
}
public static tmiinnerobject _pgj(BA ba) throws Exception{
return mix._pageview(ba,"gj");
}
public static tmiinnerobject _pgk(BA ba) throws Exception{
return mix._pageview(ba,"gk");
}
public static tmiinnerobject _pgl(BA ba) throws Exception{
return mix._pageview(ba,"gl");
}
public static tmiinnerobject _pgm(BA ba) throws Exception{
return mix._pageview(ba,"gm");
}
public static tmiinnerobject _pgn(BA ba) throws Exception{
return mix._pageview(ba,"gn");
}
public static tmiinnerobject _pgo(BA ba) throws Exception{
return mix._pageview(ba,"go");
}
public static tmiinnerobject _pgp(BA ba) throws Exception{
return mix._pageview(ba,"gp");
}
public static tmiinnerobject _pgq(BA ba) throws Exception{
return mix._pageview(ba,"gq");
}
public static tmiinnerobject _pgr(BA ba) throws Exception{
return mix._pageview(ba,"gr");
}
public static tmiinnerobject _pgs(BA ba) throws Exception{
return mix._pageview(ba,"gs");
}
public static tmiinnerobject _pgt(BA ba) throws Exception{
return mix._pageview(ba,"gt");
}
public static tmiinnerobject _pgu(BA ba) throws Exception{
return mix._pageview(ba,"gu");
}
public static tmiinnerobject _pgv(BA ba) throws Exception{
return mix._pageview(ba,"gv");
}
public static tmiinnerobject _pgw(BA ba) throws Exception{
return mix._pageview(ba,"gw");
}
public static tmiinnerobject _pgx(BA ba) throws Exception{
return mix._pageview(ba,"gx");
}
public static tmiinnerobject _pgy(BA ba) throws Exception{
return mix._pageview(ba,"gy");
}
public static tmiinnerobject _pgz(BA ba) throws Exception{
return mix._pageview(ba,"gz");
}
public static tmiinnerobject _pha(BA ba) throws Exception{
return mix._pageview(ba,"ha");
}
public static tmiinnerobject _phb(BA ba) throws Exception{
return mix._pageview(ba,"hb");
}
public static tmiinnerobject _phc(BA ba) throws Exception{
return mix._pageview(ba,"hc");
}
public static tmiinnerobject _phd(BA ba) throws Exception{
return mix._pageview(ba,"hd");
}
public static tmiinnerobject _phe(BA ba) throws Exception{
return mix._pageview(ba,"he");
}
public static tmiinnerobject _phf(BA ba) throws Exception{
return mix._pageview(ba,"hf");
}
public static tmiinnerobject _phg(BA ba) throws Exception{
return mix._pageview(ba,"hg");
}
public static tmiinnerobject _phh(BA ba) throws Exception{
return mix._pageview(ba,"hh");
}
public static tmiinnerobject _phi(BA ba) throws Exception{
return mix._pageview(ba,"hi");
}
public static tmiinnerobject _phj(BA ba) throws Exception{
return mix._pageview(ba,"hj");
}
public static tmiinnerobject _phk(BA ba) throws Exception{
return mix._pageview(ba,"hk");
}
public static tmiinnerobject _phl(BA ba) throws Exception{
return mix._pageview(ba,"hl");
}
public static tmiinnerobject _phm(BA ba) throws Exception{
return mix._pageview(ba,"hm");
}
public static tmiinnerobject _phn(BA ba) throws Exception{
return mix._pageview(ba,"hn");
}
public static tmiinnerobject _pho(BA ba) throws Exception{
return mix._pageview(ba,"ho");
}
public static tmiinnerobject _php(BA ba) throws Exception{
return mix._pageview(ba,"hp");
}
public static tmiinnerobject _phq(BA ba) throws Exception{
return mix._pageview(ba,"hq");
}
public static tmiinnerobject _phr(BA ba) throws Exception{
return mix._pageview(ba,"hr");
}
public static tmiinnerobject _phs(BA ba) throws Exception{
return mix._pageview(ba,"hs");
}
public static tmiinnerobject _pht(BA ba) throws Exception{
return mix._pageview(ba,"ht");
}
public static tmiinnerobject _phu(BA ba) throws Exception{
return mix._pageview(ba,"hu");
}
public static tmiinnerobject _phv(BA ba) throws Exception{
return mix._pageview(ba,"hv");
}
public static tmiinnerobject _phw(BA ba) throws Exception{
return mix._pageview(ba,"hw");
}
public static tmiinnerobject _phx(BA ba) throws Exception{
return mix._pageview(ba,"hx");
}
public static tmiinnerobject _phy(BA ba) throws Exception{
return mix._pageview(ba,"hy");
}
public static tmiinnerobject _phz(BA ba) throws Exception{
return mix._pageview(ba,"hz");
}
public static tmiinnerobject _pia(BA ba) throws Exception{
return mix._pageview(ba,"ia");
}
public static tmiinnerobject _pib(BA ba) throws Exception{
return mix._pageview(ba,"ib");
}
public static tmiinnerobject _pic(BA ba) throws Exception{
return mix._pageview(ba,"ic");
}
public static tmiinnerobject _pid(BA ba) throws Exception{
return mix._pageview(ba,"id");
}
public static tmiinnerobject _pie(BA ba) throws Exception{
return mix._pageview(ba,"ie");
}
public static tmiinnerobject _pif(BA ba) throws Exception{
// Names that are Java keywords, like "if", are only string keys here, so they can be registered
// and looked up like any other name.
return mix._pageview(ba,"if");
}
public static tmiinnerobject _pig(BA ba) throws Exception{
return mix._pageview(ba,"ig");
}
public static tmiinnerobject _pih(BA ba) throws Exception{
return mix._pageview(ba,"ih");
}
public static tmiinnerobject _pii(BA ba) throws Exception{
return mix._pageview(ba,"ii");
}
public static tmiinnerobject _pij(BA ba) throws Exception{
return mix._pageview(ba,"ij");
}
public static tmiinnerobject _pik(BA ba) throws Exception{
return mix._pageview(ba,"ik");
}
public static tmiinnerobject _pil(BA ba) throws Exception{
return mix._pageview(ba,"il");
}
public static tmiinnerobject _pim(BA ba) throws Exception{
return mix._pageview(ba,"im");
}
public static tmiinnerobject _pin(BA ba) throws Exception{
return mix._pageview(ba,"in");
}
public static tmiinnerobject _pio(BA ba) throws Exception{
return mix._pageview(ba,"io");
}
public static tmiinnerobject _pip(BA ba) throws Exception{
return mix._pageview(ba,"ip");
}
public static tmiinnerobject _piq(BA ba) throws Exception{
return mix._pageview(ba,"iq");
}
public static tmiinnerobject _pir(BA ba) throws Exception{
return mix._pageview(ba,"ir");
}
public static tmiinnerobject _pis(BA ba) throws Exception{
return mix._pageview(ba,"is");
}
public static tmiinnerobject _pit(BA ba) throws Exception{
return mix._pageview(ba,"it");
}
public static tmiinnerobject _piu(BA ba) throws Exception{
return mix._pageview(ba,"iu");
}
public static tmiinnerobject _piv(BA ba) throws Exception{
return mix._pageview(ba,"iv");
}
public static tmiinnerobject _piw(BA ba) throws Exception{
return mix._pageview(ba,"iw");
}
public static tmiinnerobject _pix(BA ba) throws Exception{
return mix._pageview(ba,"ix");
}
public static tmiinnerobject _piy(BA ba) throws Exception{
return mix._pageview(ba,"iy");
}
public static tmiinnerobject _piz(BA ba) throws Exception{
return mix._pageview(ba,"iz");
}
public static tmiinnerobject _pja(BA ba) throws Exception{
return mix._pageview(ba,"ja");
}
public static tmiinnerobject _pjb(BA ba) throws Exception{
return mix._pageview(ba,"jb");
}
public static tmiinnerobject _pjc(BA ba) throws Exception{
return mix._pageview(ba,"jc");
}
public static tmiinnerobject _pjd(BA ba) throws Exception{
return mix._pageview(ba,"jd");
}
public static tmiinnerobject _pje(BA ba) throws Exception{
return mix._pageview(ba,"je");
}
public static tmiinnerobject _pjf(BA ba) throws Exception{
return mix._pageview(ba,"jf");
}
public static tmiinnerobject _pjg(BA ba) throws Exception{
return mix._pageview(ba,"jg");
}
public static tmiinnerobject _pjh(BA ba) throws Exception{
return mix._pageview(ba,"jh");
}
public static tmiinnerobject _pji(BA ba) throws Exception{
return mix._pageview(ba,"ji");
}
public static tmiinnerobject _pjj(BA ba) throws Exception{
return mix._pageview(ba,"jj");
}
public static tmiinnerobject _pjk(BA ba) throws Exception{
return mix._pageview(ba,"jk");
}
public static tmiinnerobject _pjl(BA ba) throws Exception{
return mix._pageview(ba,"jl");
}
public static tmiinnerobject _pjm(BA ba) throws Exception{
return mix._pageview(ba,"jm");
}
public static tmiinnerobject _pjn(BA ba) throws Exception{
return mix._pageview(ba,"jn");
}
public static tmiinnerobject _pjo(BA ba) throws Exception{
return mix._pageview(ba,"jo");
}
public static tmiinnerobject _pjp(BA ba) throws Exception{
return mix._pageview(ba,"jp");
}
public static tmiinnerobject _pjq(BA ba) throws Exception{
return mix._pageview(ba,"jq");
}
public static tmiinnerobject _pjr(BA ba) throws Exception{
return mix._pageview(ba,"jr");
}
public static tmiinnerobject _pjs(BA ba) throws Exception{
return mix._pageview(ba,"js");
}
public static tmiinnerobject _pjt(BA ba) throws Exception{
return mix._pageview(ba,"jt");
}
public static tmiinnerobject _pju(BA ba) throws Exception{
return mix._pageview(ba,"ju");
}
public static tmiinnerobject _pjv(BA ba) throws Exception{
return mix._pageview(ba,"jv");
}
public static tmiinnerobject _pjw(BA ba) throws Exception{
return mix._pageview(ba,"jw");
}
public static tmiinnerobject _pjx(BA ba) throws Exception{
return mix._pageview(ba,"jx");
}
public static tmiinnerobject _pjy(BA ba) throws Exception{
return mix._pageview(ba,"jy");
}
public static tmiinnerobject _pjz(BA ba) throws Exception{
return mix._pageview(ba,"jz");
}
public static tmiinnerobject _pka(BA ba) throws Exception{
return mix._pageview(ba,"ka");
}
public static tmiinnerobject _pkb(BA ba) throws Exception{
return mix._pageview(ba,"kb");
}
public static tmiinnerobject _pkc(BA ba) throws Exception{
return mix._pageview(ba,"kc");
}
public static tmiinnerobject _pkd(BA ba) throws Exception{
return mix._pageview(ba,"kd");
}
public static tmiinnerobject _pke(BA ba) throws Exception{
return mix._pageview(ba,"ke");
}
public static tmiinnerobject _pkf(BA ba) throws Exception{
return mix._pageview(ba,"kf");
}
public static tmiinnerobject _pkg(BA ba) throws Exception{
return mix._pageview(ba,"kg");
}
public static tmiinnerobject _pkh(BA ba) throws Exception{
return mix._pageview(ba,"kh");
}
public static tmiinnerobject _pki(BA ba) throws Exception{
return mix._pageview(ba,"ki");
}
public static tmiinnerobject _pkj(BA ba) throws Exception{
return mix._pageview(ba,"kj");
}
public static tmiinnerobject _pkk(BA ba) throws Exception{
return mix._pageview(ba,"kk");
}
public static tmiinnerobject _pkl(BA ba) throws Exception{
return mix._pageview(ba,"kl");
}
public static tmiinnerobject _pkm(BA ba) throws Exception{
return mix._pageview(ba,"km");
}
public static tmiinnerobject _pkn(BA ba) throws Exception{
return mix._pageview(ba,"kn");
}
public static tmiinnerobject _pko(BA ba) throws Exception{
return mix._pageview(ba,"ko");
}
public static tmiinnerobject _pkp(BA ba) throws Exception{
return mix._pageview(ba,"kp");
}
public static tmiinnerobject _pkq(BA ba) throws Exception{
return mix._pageview(ba,"kq");
}
public static tmiinnerobject _pkr(BA ba) throws Exception{
return mix._pageview(ba,"kr");
}
public static tmiinnerobject _pks(BA ba) throws Exception{
return mix._pageview(ba,"ks");
}
public static tmiinnerobject _pkt(BA ba) throws Exception{
return mix._pageview(ba,"kt");
}
public static tmiinnerobject _pku(BA ba) throws Exception{
return mix._pageview(ba,"ku");
}
public static tmiinnerobject _pkv(BA ba) throws Exception{
return mix._pageview(ba,"kv");
}
public static tmiinnerobject _pkw(BA ba) throws Exception{
return mix._pageview(ba,"kw");
}
public static tmiinnerobject _pkx(BA ba) throws Exception{
return mix._pageview(ba,"kx");
}
public static tmiinnerobject _pky(BA ba) throws Exception{
return mix._pageview(ba,"ky");
}
public static tmiinnerobject _pkz(BA ba) throws Exception{
return mix._pageview(ba,"kz");
}
public static tmiinnerobject _pla(BA ba) throws Exception{
return mix._pageview(ba,"la");
}
public static tmiinnerobject _plb(BA ba) throws Exception{
return mix._pageview(ba,"lb");
}
public static tmiinnerobject _plc(BA ba) throws Exception{
return mix._pageview(ba,"lc");
}
public static tmiinnerobject _pld(BA ba) throws Exception{
return mix._pageview(ba,"ld");
}
public static tmiinnerobject _ple(BA ba) throws Exception{
return mix._pageview(ba,"le");
}
public static tmiinnerobject _plf(BA ba) throws Exception{
return mix._pageview(ba,"lf");
}
public static tmiinnerobject _plg(BA ba) throws Exception{
return mix._pageview(ba,"lg");
}
public static tmiinnerobject _plh(BA ba) throws Exception{
return mix._pageview(ba,"lh");
}
public static tmiinnerobject _pli(BA ba) throws Exception{
return mix._pageview(ba,"li");
}
public static tmiinnerobject _plj(BA ba) throws Exception{
return mix._pageview(ba,"lj");
}
public static tmiinnerobject _plk(BA ba) throws Exception{
return mix._pageview(ba,"lk");
}
public static tmiinnerobject _pll(BA ba) throws Exception{
return mix._pageview(ba,"ll");
}
public static tmiinnerobject _plm(BA ba) throws Exception{
return mix._pageview(ba,"lm");
}
public static tmiinnerobject _pln(BA ba) throws Exception{
return mix._pageview(ba,"ln");
}
public static tmiinnerobject _plo(BA ba) throws Exception{
return mix._pageview(ba,"lo");
}
public static tmiinnerobject _plp(BA ba) throws Exception{
return mix._pageview(ba,"lp");
}
public static tmiinnerobject _plq(BA ba) throws Exception{
return mix._pageview(ba,"lq");
}
public static tmiinnerobject _plr(BA ba) throws Exception{
return mix._pageview(ba,"lr");
}
public static tmiinnerobject _pls(BA ba) throws Exception{
return mix._pageview(ba,"ls");
}
public static tmiinnerobject _plt(BA ba) throws Exception{
return mix._pageview(ba,"lt");
}
public static tmiinnerobject _plu(BA ba) throws Exception{
return mix._pageview(ba,"lu");
}
public static tmiinnerobject _plv(BA ba) throws Exception{
return mix._pageview(ba,"lv");
}
public static tmiinnerobject _plw(BA ba) throws Exception{
return mix._pageview(ba,"lw");
}
public static tmiinnerobject _plx(BA ba) throws Exception{
return mix._pageview(ba,"lx");
}
public static tmiinnerobject _ply(BA ba) throws Exception{
return mix._pageview(ba,"ly");
}
public static tmiinnerobject _plz(BA ba) throws Exception{
return mix._pageview(ba,"lz");
}
public static tmiinnerobject _pma(BA ba) throws Exception{
return mix._pageview(ba,"ma");
}
public static tmiinnerobject _pmb(BA ba) throws Exception{
return mix._pageview(ba,"mb");
}
public static tmiinnerobject _pmc(BA ba) throws Exception{
return mix._pageview(ba,"mc");
}
public static tmiinnerobject _pmd(BA ba) throws Exception{
return mix._pageview(ba,"md");
}
public static tmiinnerobject _pme(BA ba) throws Exception{
return mix._pageview(ba,"me");
}
public static tmiinnerobject _pmf(BA ba) throws Exception{
return mix._pageview(ba,"mf");
}
public static tmiinnerobject _pmg(BA ba) throws Exception{
return mix._pageview(ba,"mg");
}
public static tmiinnerobject _pmh(BA ba) throws Exception{
return mix._pageview(ba,"mh");
}
public static tmiinnerobject _pmi(BA ba) throws Exception{
return mix._pageview(ba,"mi");
}
public static tmiinnerobject _pmj(BA ba) throws Exception{
return mix._pageview(ba,"mj");
}
public static tmiinnerobject _pmk(BA ba) throws Exception{
return mix._pageview(ba,"mk");
}
public static tmiinnerobject _pml(BA ba) throws Exception{
return mix._pageview(ba,"ml");
}
public static tmiinnerobject _pmm(BA ba) throws Exception{
return mix._pageview(ba,"mm");
}
public static tmiinnerobject _pmn(BA ba) throws Exception{
return mix._pageview(ba,"mn");
}
public static tmiinnerobject _pmo(BA ba) throws Exception{
return mix._pageview(ba,"mo");
}
public static tmiinnerobject _pmp(BA ba) throws Exception{
return mix._pageview(ba,"mp");
}
public static tmiinnerobject _pmq(BA ba) throws Exception{
return mix._pageview(ba,"mq");
}
public static tmiinnerobject _pmr(BA ba) throws Exception{
return mix._pageview(ba,"mr");
}
public static tmiinnerobject _pms(BA ba) throws Exception{
return mix._pageview(ba,"ms");
}
public static tmiinnerobject _pmt(BA ba) throws Exception{
return mix._pageview(ba,"mt");
}
public static tmiinnerobject _pmu(BA ba) throws Exception{
return mix._pageview(ba,"mu");
}
public static tmiinnerobject _pmv(BA ba) throws Exception{
return mix._pageview(ba,"mv");
}
public static tmiinnerobject _pmw(BA ba) throws Exception{
return mix._pageview(ba,"mw");
}
public static tmiinnerobject _pmx(BA ba) throws Exception{
return mix._pageview(ba,"mx");
}
public static tmiinnerobject _pmy(BA ba) throws Exception{
return mix._pageview(ba,"my");
}
public static tmiinnerobject _pmz(BA ba) throws Exception{
return mix._pageview(ba,"mz");
}
public static tmiinnerobject _pna(BA ba) throws Exception{
return mix._pageview(ba,"na");
}
public static tmiinnerobject _pnb(BA ba) throws Exception{
return mix._pageview(ba,"nb");
}
public static tmiinnerobject _pnc(BA ba) throws Exception{
return mix._pageview(ba,"nc");
}
public static tmiinnerobject _pnd(BA ba) throws Exception{
// Like all accessors in this family, this returns the same shared object every time; two results
// held at once cannot point to different views, because only _tempviewobject changes.
return mix._pageview(ba,"nd");
}
public static tmiinnerobject _pne(BA ba) throws Exception{
return mix._pageview(ba,"ne");
}
public static tmiinnerobject _pnf(BA ba) throws Exception{
return mix._pageview(ba,"nf");
}
public static tmiinnerobject _png(BA ba) throws Exception{
return mix._pageview(ba,"ng");
}
public static tmiinnerobject _pnh(BA ba) throws Exception{
return mix._pageview(ba,"nh");
}
public static tmiinnerobject _pni(BA ba) throws Exception{
return mix._pageview(ba,"ni");
}
public static tmiinnerobject _pnj(BA ba) throws Exception{
return mix._pageview(ba,"nj");
}
public static tmiinnerobject _pnk(BA ba) throws Exception{
return mix._pageview(ba,"nk");
}
public static tmiinnerobject _pnl(BA ba) throws Exception{
return mix._pageview(ba,"nl");
}
public static tmiinnerobject _pnm(BA ba) throws Exception{
return mix._pageview(ba,"nm");
}
public static tmiinnerobject _pnn(BA ba) throws Exception{
return mix._pageview(ba,"nn");
}
public static tmiinnerobject _pno(BA ba) throws Exception{
return mix._pageview(ba,"no");
}
public static tmiinnerobject _pnp(BA ba) throws Exception{
return mix._pageview(ba,"np");
}
public static tmiinnerobject _pnq(BA ba) throws Exception{
return mix._pageview(ba,"nq");
}
public static tmiinnerobject _pnr(BA ba) throws Exception{
return mix._pageview(ba,"nr");
}
public static tmiinnerobject _pns(BA ba) throws Exception{
return mix._pageview(ba,"ns");
}
public static tmiinnerobject _pnt(BA ba) throws Exception{
return mix._pageview(ba,"nt");
}
public static tmiinnerobject _pnu(BA ba) throws Exception{
return mix._pageview(ba,"nu");
}
public static tmiinnerobject _pnv(BA ba) throws Exception{
return mix._pageview(ba,"nv");
}
public static tmiinnerobject _pnw(BA ba) throws Exception{
return mix._pageview(ba,"nw");
}
public static tmiinnerobject _pnx(BA ba) throws Exception{
return mix._pageview(ba,"nx");
}
public static tmiinnerobject _pny(BA ba) throws Exception{
return mix._pageview(ba,"ny");
}
public static tmiinnerobject _pnz(BA ba) throws Exception{
return mix._pageview(ba,"nz");
}
public static tmiinnerobject _poa(BA ba) throws Exception{
return mix._pageview(ba,"oa");
}
public static tmiinnerobject _pob(BA ba) throws Exception{
return mix._pageview(ba,"ob");
}
public static tmiinnerobject _poc(BA ba) throws Exception{
return mix._pageview(ba,"oc");
}
public static tmiinnerobject _pod(BA ba) throws Exception{
return mix._pageview(ba,"od");
}
public static tmiinnerobject _poe(BA ba) throws Exception{
return mix._pageview(ba,"oe");
}
public static tmiinnerobject _pof(BA ba) throws Exception{
return mix._pageview(ba,"of");
}
public static tmiinnerobject _pog(BA ba) throws Exception{
return mix._pageview(ba,"og");
}
public static tmiinnerobject _poh(BA ba) throws Exception{
return mix._pageview(ba,"oh");
}
public static tmiinnerobject _poi(BA ba) throws Exception{
return mix._pageview(ba,"oi");
}
public static tmiinnerobject _poj(BA ba) throws Exception{
return mix._pageview(ba,"oj");
}
public static tmiinnerobject _pok(BA ba) throws Exception{
return mix._pageview(ba,"ok");
}
public static tmiinnerobject _pol(BA ba) throws Exception{
return mix._pageview(ba,"ol");
}
public static tmiinnerobject _pom(BA ba) throws Exception{
return mix._pageview(ba,"om");
}
public static tmiinnerobject _pon(BA ba) throws Exception{
return mix._pageview(ba,"on");
}
public static tmiinnerobject _poo(BA ba) throws Exception{
return mix._pageview(ba,"oo");
}
public static tmiinnerobject _pop(BA ba) throws Exception{
return mix._pageview(ba,"op");
}
public static tmiinnerobject _poq(BA ba) throws Exception{
return mix._pageview(ba,"oq");
}
public static tmiinnerobject _por(BA ba) throws Exception{
return mix._pageview(ba,"or");
}
public static tmiinnerobject _pos(BA ba) throws Exception{
return mix._pageview(ba,"os");
}
public static tmiinnerobject _pot(BA ba) throws Exception{
return mix._pageview(ba,"ot");
}
public static tmiinnerobject _pou(BA ba) throws Exception{
return mix._pageview(ba,"ou");
}
public static tmiinnerobject _pov(BA ba) throws Exception{
return mix._pageview(ba,"ov");
}
public static tmiinnerobject _pow(BA ba) throws Exception{
return mix._pageview(ba,"ow");
}
public static tmiinnerobject _pox(BA ba) throws Exception{
return mix._pageview(ba,"ox");
}
public static tmiinnerobject _poy(BA ba) throws Exception{
return mix._pageview(ba,"oy");
}
public static tmiinnerobject _poz(BA ba) throws Exception{
return mix._pageview(ba,"oz");
}
public static tmiinnerobject _ppa(BA ba) throws Exception{
return mix._pageview(ba,"pa");
}
public static tmiinnerobject _ppb(BA ba) throws Exception{
return mix._pageview(ba,"pb");
}
public static tmiinnerobject _ppc(BA ba) throws Exception{
return mix._pageview(ba,"pc");
}
public static tmiinnerobject _ppd(BA ba) throws Exception{
return mix._pageview(ba,"pd");
}
public static tmiinnerobject _ppe(BA ba) throws Exception{
return mix._pageview(ba,"pe");
}
public static tmiinnerobject _ppf(BA ba) throws Exception{
return mix._pageview(ba,"pf");
}
public static tmiinnerobject _ppg(BA ba) throws Exception{
return mix._pageview(ba,"pg");
}
public static tmiinnerobject _pph(BA ba) throws Exception{
return mix._pageview(ba,"ph");
}
public static tmiinnerobject _ppi(BA ba) throws Exception{
return mix._pageview(ba,"pi");
}
public static tmiinnerobject _ppj(BA ba) throws Exception{
return mix._pageview(ba,"pj");
}
public static tmiinnerobject _ppk(BA ba) throws Exception{
return mix._pageview(ba,"pk");
}
public static tmiinnerobject _ppl(BA ba) throws Exception{
return mix._pageview(ba,"pl");
}
public static tmiinnerobject _ppm(BA ba) throws Exception{
return mix._pageview(ba,"pm");
}
public static tmiinnerobject _ppn(BA ba) throws Exception{
return mix._pageview(ba,"pn");
}
public static tmiinnerobject _ppo(BA ba) throws Exception{
return mix._pageview(ba,"po");
}
public static tmiinnerobject _ppp(BA ba) throws Exception{
return mix._pageview(ba,"pp");
}
public static tmiinnerobject _ppq(BA ba) throws Exception{
return mix._pageview(ba,"pq");
}
public static tmiinnerobject _ppr(BA ba) throws Exception{
return mix._pageview(ba,"pr");
}
public static tmiinnerobject _pps(BA ba) throws Exception{
return mix._pageview(ba,"ps");
}
public static tmiinnerobject _ppt(BA ba) throws Exception{
return mix._pageview(ba,"pt");
}
public static tmiinnerobject _ppu(BA ba) throws Exception{
return mix._pageview(ba,"pu");
}
public static tmiinnerobject _ppv(BA ba) throws Exception{
return mix._pageview(ba,"pv");
}
public static tmiinnerobject _ppw(BA ba) throws Exception{
return mix._pageview(ba,"pw");
}
public static tmiinnerobject _ppx(BA ba) throws Exception{
return mix._pageview(ba,"px");
}
public static tmiinnerobject _ppy(BA ba) throws Exception{
return mix._pageview(ba,"py");
}
public static tmiinnerobject _ppz(BA ba) throws Exception{
return mix._pageview(ba,"pz");
}
public static tmiinnerobject _pqa(BA ba) throws Exception{
return mix._pageview(ba,"qa");
}
public static tmiinnerobject _pqb(BA ba) throws Exception{
return mix._pageview(ba,"qb");
}
public static tmiinnerobject _pqc(BA ba) throws Exception{
return mix._pageview(ba,"qc");
}
public static tmiinnerobject _pqd(BA ba) throws Exception{
return mix._pageview(ba,"qd");
}
public static tmiinnerobject _pqe(BA ba) throws Exception{
return mix._pageview(ba,"qe");
}
public static tmiinnerobject _pqf(BA ba) throws Exception{
return mix._pageview(ba,"qf");
}
public static tmiinnerobject _pqg(BA ba) throws Exception{
return mix._pageview(ba,"qg");
}
public static tmiinnerobject _pqh(BA ba) throws Exception{
return mix._pageview(ba,"qh");
}
public static tmiinnerobject _pqi(BA ba) throws Exception{
return mix._pageview(ba,"qi");
}
public static tmiinnerobject _pqj(BA ba) throws Exception{
return mix._pageview(ba,"qj");
}
public static tmiinnerobject _pqk(BA ba) throws Exception{
return mix._pageview(ba,"qk");
}
public static tmiinnerobject _pql(BA ba) throws Exception{
return mix._pageview(ba,"ql");
}
public static tmiinnerobject _pqm(BA ba) throws Exception{
return mix._pageview(ba,"qm");
}
public static tmiinnerobject _pqn(BA ba) throws Exception{
return mix._pageview(ba,"qn");
}
public static tmiinnerobject _pqo(BA ba) throws Exception{
return mix._pageview(ba,"qo");
}
public static tmiinnerobject _pqp(BA ba) throws Exception{
return mix._pageview(ba,"qp");
}
public static tmiinnerobject _pqq(BA ba) throws Exception{
return mix._pageview(ba,"qq");
}
public static tmiinnerobject _pqr(BA ba) throws Exception{
return mix._pageview(ba,"qr");
}
public static tmiinnerobject _pqs(BA ba) throws Exception{
return mix._pageview(ba,"qs");
}
public static tmiinnerobject _pqt(BA ba) throws Exception{
return mix._pageview(ba,"qt");
}
public static tmiinnerobject _pqu(BA ba) throws Exception{
return mix._pageview(ba,"qu");
}
public static tmiinnerobject _pqv(BA ba) throws Exception{
return mix._pageview(ba,"qv");
}
public static tmiinnerobject _pqw(BA ba) throws Exception{
return mix._pageview(ba,"qw");
}
public static tmiinnerobject _pqx(BA ba) throws Exception{
return mix._pageview(ba,"qx");
}
public static tmiinnerobject _pqy(BA ba) throws Exception{
return mix._pageview(ba,"qy");
}
public static tmiinnerobject _pqz(BA ba) throws Exception{
return mix._pageview(ba,"qz");
}
public static tmiinnerobject _pra(BA ba) throws Exception{
return mix._pageview(ba,"ra");
}
public static tmiinnerobject _prb(BA ba) throws Exception{
return mix._pageview(ba,"rb");
}
public static tmiinnerobject _prc(BA ba) throws Exception{
return mix._pageview(ba,"rc");
}
public static tmiinnerobject _prd(BA ba) throws Exception{
return mix._pageview(ba,"rd");
}
public static tmiinnerobject _pre(BA ba) throws Exception{
return mix._pageview(ba,"re");
}
public static tmiinnerobject _prf(BA ba) throws Exception{
return mix._pageview(ba,"rf");
}
public static tmiinnerobject _prg(BA ba) throws Exception{
return mix._pageview(ba,"rg");
}
public static tmiinnerobject _prh(BA ba) throws Exception{
return mix._pageview(ba,"rh");
}
public static tmiinnerobject _pri(BA ba) throws Exception{
return mix._pageview(ba,"ri");
}
public static tmiinnerobject _prj(BA ba) throws Exception{
return mix._pageview(ba,"rj");
}
public static tmiinnerobject _prk(BA ba) throws Exception{
return mix._pageview(ba,"rk");
}
public static tmiinnerobject _prl(BA ba) throws Exception{
return mix._pageview(ba,"rl");
}
public static tmiinnerobject _prm(BA ba) throws Exception{
return mix._pageview(ba,"rm");
}
public static tmiinnerobject _prn(BA ba) throws Exception{
return mix._pageview(ba,"rn");
}
public static tmiinnerobject _pro(BA ba) throws Exception{
return mix._pageview(ba,"ro");
}
/**
 * Must run before any other method here, because the three row lists and the registry stay null
 * until this creates and initializes them. Running it again discards every queued row and
 * registered object.
 */
public static String _process_globals() throws Exception{
//保存行的高度
mix._mutirows_heights = new List();
mix._mutirows_heights.Initialize();
//保存行的全部元素实体
mix._mutirows_objects = new List();
mix._mutirows_objects.Initialize();
//保存行的各列宽度
mix._mutirows_widths = new List();
mix._mutirows_widths.Initialize();
mix._pageobjectmp = new Map();
mix._pageobjectmp.Initialize();
// "default" is the prefix used until the first _pagevarsinit or _initmypanel call, so views
// created early are registered as "default_<name>".
mix._curpageprex = "default";
mix._tempviewobject = new Object();
// The shared lookup object is created here but not initialized; the add and apply methods
// initialize it on first use.
mix._innerobject = new tmiinnerobject();
return "";
}
public static tmiinnerobject _prp(BA ba) throws Exception{
return mix._pageview(ba,"rp");
}
public static tmiinnerobject _prq(BA ba) throws Exception{
return mix._pageview(ba,"rq");
}
public static tmiinnerobject _prr(BA ba) throws Exception{
return mix._pageview(ba,"rr");
}
public static tmiinnerobject _prs(BA ba) throws Exception{
return mix._pageview(ba,"rs");
}
public static tmiinnerobject _prt(BA ba) throws Exception{
return mix._pageview(ba,"rt");
}
public static tmiinnerobject _pru(BA ba) throws Exception{
return mix._pageview(ba,"ru");
}
public static tmiinnerobject _prv(BA ba) throws Exception{
return mix._pageview(ba,"rv");
}
public static tmiinnerobject _prw(BA ba) throws Exception{
return mix._pageview(ba,"rw");
}
public static tmiinnerobject _prx(BA ba) throws Exception{
return mix._pageview(ba,"rx");
}
public static tmiinnerobject _pry(BA ba) throws Exception{
return mix._pageview(ba,"ry");
}
public static tmiinnerobject _prz(BA ba) throws Exception{
return mix._pageview(ba,"rz");
}
public static tmiinnerobject _psa(BA ba) throws Exception{
return mix._pageview(ba,"sa");
}
public static tmiinnerobject _psb(BA ba) throws Exception{
return mix._pageview(ba,"sb");
}
public static tmiinnerobject _psc(BA ba) throws Exception{
return mix._pageview(ba,"sc");
}
public static tmiinnerobject _psd(BA ba) throws Exception{
return mix._pageview(ba,"sd");
}
public static tmiinnerobject _pse(BA ba) throws Exception{
return mix._pageview(ba,"se");
}
public static tmiinnerobject _psf(BA ba) throws Exception{
return mix._pageview(ba,"sf");
}
public static tmiinnerobject _psg(BA ba) throws Exception{
return mix._pageview(ba,"sg");
}
public static tmiinnerobject _psh(BA ba) throws Exception{
return mix._pageview(ba,"sh");
}
public static tmiinnerobject _psi(BA ba) throws Exception{
return mix._pageview(ba,"si");
}
public static tmiinnerobject _psj(BA ba) throws Exception{
return mix._pageview(ba,"sj");
}
public static tmiinnerobject _psk(BA ba) throws Exception{
return mix._pageview(ba,"sk");
}
public static tmiinnerobject _psl(BA ba) throws Exception{
return mix._pageview(ba,"sl");
}
public static tmiinnerobject _psm(BA ba) throws Exception{
return mix._pageview(ba,"sm");
}
public static tmiinnerobject _psn(BA ba) throws Exception{
return mix._pageview(ba,"sn");
}
public static tmiinnerobject _pso(BA ba) throws Exception{
return mix._pageview(ba,"so");
}
public static tmiinnerobject _psp(BA ba) throws Exception{
return mix._pageview(ba,"sp");
}
public static tmiinnerobject _psq(BA ba) throws Exception{
return mix._pageview(ba,"sq");
}
public static tmiinnerobject _psr(BA ba) throws Exception{
return mix._pageview(ba,"sr");
}
public static tmiinnerobject _pss(BA ba) throws Exception{
return mix._pageview(ba,"ss");
}
public static tmiinnerobject _pst(BA ba) throws Exception{
return mix._pageview(ba,"st");
}
public static tmiinnerobject _psu(BA ba) throws Exception{
return mix._pageview(ba,"su");
}
public static tmiinnerobject _psv(BA ba) throws Exception{
return mix._pageview(ba,"sv");
}
public static tmiinnerobject _psw(BA ba) throws Exception{
return mix._pageview(ba,"sw");
}
public static tmiinnerobject _psx(BA ba) throws Exception{
return mix._pageview(ba,"sx");
}
public static tmiinnerobject _psy(BA ba) throws Exception{
return mix._pageview(ba,"sy");
}
public static tmiinnerobject _psz(BA ba) throws Exception{
return mix._pageview(ba,"sz");
}
public static tmiinnerobject _pta(BA ba) throws Exception{
return mix._pageview(ba,"ta");
}
public static tmiinnerobject _ptb(BA ba) throws Exception{
return mix._pageview(ba,"tb");
}
public static tmiinnerobject _ptc(BA ba) throws Exception{
return mix._pageview(ba,"tc");
}
public static tmiinnerobject _ptd(BA ba) throws Exception{
return mix._pageview(ba,"td");
}
public static tmiinnerobject _pte(BA ba) throws Exception{
return mix._pageview(ba,"te");
}
public static tmiinnerobject _ptf(BA ba) throws Exception{
return mix._pageview(ba,"tf");
}
public static tmiinnerobject _ptg(BA ba) throws Exception{
return mix._pageview(ba,"tg");
}
public static tmiinnerobject _pth(BA ba) throws Exception{
return mix._pageview(ba,"th");
}
public static tmiinnerobject _pti(BA ba) throws Exception{
return mix._pageview(ba,"ti");
}
/**
 * Like the other named accessors, the mixed-case "TitleBar" reaches whatever view was registered
 * under that name, in any case, for the current prefix.
 */
public static tmiinnerobject _ptitlebar(BA ba) throws Exception{
return mix._pageview(ba,"TitleBar");
}
public static tmiinnerobject _ptitlecaption(BA ba) throws Exception{
return mix._pageview(ba,"TitleCaption");
}
public static tmiinnerobject _ptj(BA ba) throws Exception{
return mix._pageview(ba,"tj");
}
public static tmiinnerobject _ptk(BA ba) throws Exception{
return mix._pageview(ba,"tk");
}
public static tmiinnerobject _ptl(BA ba) throws Exception{
return mix._pageview(ba,"tl");
}
public static tmiinnerobject _ptm(BA ba) throws Exception{
return mix._pageview(ba,"tm");
}
public static tmiinnerobject _ptn(BA ba) throws Exception{
return mix._pageview(ba,"tn");
}
public static tmiinnerobject _pto(BA ba) throws Exception{
return mix._pageview(ba,"to");
}
public static tmiinnerobject _ptp(BA ba) throws Exception{
return mix._pageview(ba,"tp");
}
public static tmiinnerobject _ptq(BA ba) throws Exception{
return mix._pageview(ba,"tq");
}
public static tmiinnerobject _ptr(BA ba) throws Exception{
return mix._pageview(ba,"tr");
}
public static tmiinnerobject _pts(BA ba) throws Exception{
return mix._pageview(ba,"ts");
}
public static tmiinnerobject _ptt(BA ba) throws Exception{
return mix._pageview(ba,"tt");
}
public static tmiinnerobject _ptu(BA ba) throws Exception{
return mix._pageview(ba,"tu");
}
public static tmiinnerobject _ptv(BA ba) throws Exception{
return mix._pageview(ba,"tv");
}
public static tmiinnerobject _ptw(BA ba) throws Exception{
return mix._pageview(ba,"tw");
}
public static tmiinnerobject _ptx(BA ba) throws Exception{
return mix._pageview(ba,"tx");
}
public static tmiinnerobject _pty(BA ba) throws Exception{
return mix._pageview(ba,"ty");
}
public static tmiinnerobject _ptz(BA ba) throws Exception{
return mix._pageview(ba,"tz");
}
public static tmiinnerobject _pua(BA ba) throws Exception{
return mix._pageview(ba,"ua");
}
public static tmiinnerobject _pub(BA ba) throws Exception{
return mix._pageview(ba,"ub");
}
public static tmiinnerobject _puc(BA ba) throws Exception{
return mix._pageview(ba,"uc");
}
public static tmiinnerobject _pud(BA ba) throws Exception{
return mix._pageview(ba,"ud");
}
public static tmiinnerobject _pue(BA ba) throws Exception{
return mix._pageview(ba,"ue");
}
public static tmiinnerobject _puf(BA ba) throws Exception{
return mix._pageview(ba,"uf");
}
public static tmiinnerobject _pug(BA ba) throws Exception{
return mix._pageview(ba,"ug");
}
public static tmiinnerobject _puh(BA ba) throws Exception{
return mix._pageview(ba,"uh");
}
public static tmiinnerobject _pui(BA ba) throws Exception{
return mix._pageview(ba,"ui");
}
public static tmiinnerobject _puj(BA ba) throws Exception{
return mix._pageview(ba,"uj");
}
public static tmiinnerobject _puk(BA ba) throws Exception{
return mix._pageview(ba,"uk");
}
public static tmiinnerobject _pul(BA ba) throws Exception{
return mix._pageview(ba,"ul");
}
public static tmiinnerobject _pum(BA ba) throws Exception{
return mix._pageview(ba,"um");
}
public static tmiinnerobject _pun(BA ba) throws Exception{
return mix._pageview(ba,"un");
}
public static tmiinnerobject _puo(BA ba) throws Exception{
return mix._pageview(ba,"uo");
}
public static tmiinnerobject _pup(BA ba) throws Exception{
return mix._pageview(ba,"up");
}
public static tmiinnerobject _puq(BA ba) throws Exception{
return mix._pageview(ba,"uq");
}
public static tmiinnerobject _pur(BA ba) throws Exception{
return mix._pageview(ba,"ur");
}
public static tmiinnerobject _pus(BA ba) throws Exception{
return mix._pageview(ba,"us");
}
public static tmiinnerobject _put(BA ba) throws Exception{
return mix._pageview(ba,"ut");
}
public static tmiinnerobject _puu(BA ba) throws Exception{
return mix._pageview(ba,"uu");
}
public static tmiinnerobject _puv(BA ba) throws Exception{
return mix._pageview(ba,"uv");
}
public static tmiinnerobject _puw(BA ba) throws Exception{
return mix._pageview(ba,"uw");
}
public static tmiinnerobject _pux(BA ba) throws Exception{
return mix._pageview(ba,"ux");
}
public static tmiinnerobject _puy(BA ba) throws Exception{
return mix._pageview(ba,"uy");
}
public static tmiinnerobject _puz(BA ba) throws Exception{
return mix._pageview(ba,"uz");
}
public static tmiinnerobject _pva(BA ba) throws Exception{
return mix._pageview(ba,"va");
}
public static tmiinnerobject _pvb(BA ba) throws Exception{
return mix._pageview(ba,"vb");
}
public static tmiinnerobject _pvc(BA ba) throws Exception{
return mix._pageview(ba,"vc");
}
public static tmiinnerobject _pvd(BA ba) throws Exception{
return mix._pageview(ba,"vd");
}
public static tmiinnerobject _pve(BA ba) throws Exception{
return mix._pageview(ba,"ve");
}
public static tmiinnerobject _pvf(BA ba) throws Exception{
return mix._pageview(ba,"vf");
}
public static tmiinnerobject _pvg(BA ba) throws Exception{
return mix._pageview(ba,"vg");
}
public static tmiinnerobject _pvh(BA ba) throws Exception{
return mix._pageview(ba,"vh");
}
public static tmiinnerobject _pvi(BA ba) throws Exception{
return mix._pageview(ba,"vi");
}
public static tmiinnerobject _pvj(BA ba) throws Exception{
return mix._pageview(ba,"vj");
}
public static tmiinnerobject _pvk(BA ba) throws Exception{
return mix._pageview(ba,"vk");
}
public static tmiinnerobject _pvl(BA ba) throws Exception{
return mix._pageview(ba,"vl");
}
public static tmiinnerobject _pvm(BA ba) throws Exception{
return mix._pageview(ba,"vm");
}
public static tmiinnerobject _pvn(BA ba) throws Exception{
return mix._pageview(ba,"vn");
}
public static tmiinnerobject _pvo(BA ba) throws Exception{
return mix._pageview(ba,"vo");
}
public static tmiinnerobject _pvp(BA ba) throws Exception{
return mix._pageview(ba,"vp");
}
public static tmiinnerobject _pvq(BA ba) throws Exception{
return mix._pageview(ba,"vq");
}
public static tmiinnerobject _pvr(BA ba) throws Exception{
return mix._pageview(ba,"vr");
}
public static tmiinnerobject _pvs(BA ba) throws Exception{
return mix._pageview(ba,"vs");
}
public static tmiinnerobject _pvt(BA ba) throws Exception{
return mix._pageview(ba,"vt");
}
public static tmiinnerobject _pvu(BA ba) throws Exception{
return mix._pageview(ba,"vu");
}
/**
 * A missing view still returns the shared object after the message box, so code that then reads
 * _tempviewobject has to cope with a failed lookup.
 */
public static tmiinnerobject _pvv(BA ba) throws Exception{
return mix._pageview(ba,"vv");
}
public static tmiinnerobject _pvw(BA ba) throws Exception{
return mix._pageview(ba,"vw");
}
public static tmiinnerobject _pvx(BA ba) throws Exception{
return mix._pageview(ba,"vx");
}
public static tmiinnerobject _pvy(BA ba) throws Exception{
return mix._pageview(ba,"vy");
}
public static tmiinnerobject _pvz(BA ba) throws Exception{
return mix._pageview(ba,"vz");
}
public static tmiinnerobject _pwa(BA ba) throws Exception{
return mix._pageview(ba,"wa");
}
public static tmiinnerobject _pwb(BA ba) throws Exception{
return mix._pageview(ba,"wb");
}
public static tmiinnerobject _pwc(BA ba) throws Exception{
return mix._pageview(ba,"wc");
}
public static tmiinnerobject _pwd(BA ba) throws Exception{
return mix._pageview(ba,"wd");
}
public static tmiinnerobject _pwe(BA ba) throws Exception{
return mix._pageview(ba,"we");
}
public static tmiinnerobject _pwf(BA ba) throws Exception{
return mix._pageview(ba,"wf");
}
public static tmiinnerobject _pwg(BA ba) throws Exception{
return mix._pageview(ba,"wg");
}
public static tmiinnerobject _pwh(BA ba) throws Exception{
return mix._pageview(ba,"wh");
}
public static tmiinnerobject _pwi(BA ba) throws Exception{
return mix._pageview(ba,"wi");
}
public static tmiinnerobject _pwj(BA ba) throws Exception{
return mix._pageview(ba,"wj");
}
public static tmiinnerobject _pwk(BA ba) throws Exception{
return mix._pageview(ba,"wk");
}
public static tmiinnerobject _pwl(BA ba) throws Exception{
return mix._pageview(ba,"wl");
}
public static tmiinnerobject _pwm(BA ba) throws Exception{
return mix._pageview(ba,"wm");
}
public static tmiinnerobject _pwn(BA ba) throws Exception{
return mix._pageview(ba,"wn");
}
public static tmiinnerobject _pwo(BA ba) throws Exception{
return mix._pageview(ba,"wo");
}
public static tmiinnerobject _pwp(BA ba) throws Exception{
return mix._pageview(ba,"wp");
}
public static tmiinnerobject _pwq(BA ba) throws Exception{
return mix._pageview(ba,"wq");
}
public static tmiinnerobject _pwr(BA ba) throws Exception{
return mix._pageview(ba,"wr");
}
public static tmiinnerobject _pws(BA ba) throws Exception{
return mix._pageview(ba,"ws");
}
public static tmiinnerobject _pwt(BA ba) throws Exception{
return mix._pageview(ba,"wt");
}
public static tmiinnerobject _pwu(BA ba) throws Exception{
return mix._pageview(ba,"wu");
}
public static tmiinnerobject _pwv(BA ba) throws Exception{
return mix._pageview(ba,"wv");
}
public static tmiinnerobject _pww(BA ba) throws Exception{
return mix._pageview(ba,"ww");
}
public static tmiinnerobject _pwx(BA ba) throws Exception{
return mix._pageview(ba,"wx");
}
public static tmiinnerobject _pwy(BA ba) throws Exception{
return mix._pageview(ba,"wy");
}
public static tmiinnerobject _pwz(BA ba) throws Exception{
return mix._pageview(ba,"wz");
}
/**
 * The inverse of _dp2px: round(px / density). Example: 81 px at density 2.0 gives 40.5, which
 * rounds to 41. Converting 41 back with _dp2px gives 82, so a round trip can be off by one pixel.
 */
public static int _px2dp(BA ba,int _px) throws Exception{
Reflection _reflection = new Reflection();
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _reflection.GetContext(ba.processBA != null ? ba.processBA : ba));
JavaObject _jojo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getResources",(Object[])(Common.Null)));
float _density = (float) (BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jojo.RunMethod("getDisplayMetrics",(Object[])(Common.Null)))).GetField("density")));
return (int) (Common.Round(_px/(double)_density));
}
public static tmiinnerobject _pxa(BA ba) throws Exception{
return mix._pageview(ba,"xa");
}
public static tmiinnerobject _pxb(BA ba) throws Exception{
return mix._pageview(ba,"xb");
}
public static tmiinnerobject _pxc(BA ba) throws Exception{
return mix._pageview(ba,"xc");
}
public static tmiinnerobject _pxd(BA ba) throws Exception{
return mix._pageview(ba,"xd");
}
public static tmiinnerobject _pxe(BA ba) throws Exception{
return mix._pageview(ba,"xe");
}
public static tmiinnerobject _pxf(BA ba) throws Exception{
return mix._pageview(ba,"xf");
}
public static tmiinnerobject _pxg(BA ba) throws Exception{
return mix._pageview(ba,"xg");
}
public static tmiinnerobject _pxh(BA ba) throws Exception{
return mix._pageview(ba,"xh");
}
public static tmiinnerobject _pxi(BA ba) throws Exception{
return mix._pageview(ba,"xi");
}
public static tmiinnerobject _pxj(BA ba) throws Exception{
return mix._pageview(ba,"xj");
}
public static tmiinnerobject _pxk(BA ba) throws Exception{
return mix._pageview(ba,"xk");
}
public static tmiinnerobject _pxl(BA ba) throws Exception{
return mix._pageview(ba,"xl");
}
public static tmiinnerobject _pxm(BA ba) throws Exception{
return mix._pageview(ba,"xm");
}
public static tmiinnerobject _pxn(BA ba) throws Exception{
return mix._pageview(ba,"xn");
}
public static tmiinnerobject _pxo(BA ba) throws Exception{
return mix._pageview(ba,"xo");
}
public static tmiinnerobject _pxp(BA ba) throws Exception{
return mix._pageview(ba,"xp");
}
public static tmiinnerobject _pxq(BA ba) throws Exception{
return mix._pageview(ba,"xq");
}
public static tmiinnerobject _pxr(BA ba) throws Exception{
return mix._pageview(ba,"xr");
}
public static tmiinnerobject _pxs(BA ba) throws Exception{
return mix._pageview(ba,"xs");
}
public static tmiinnerobject _pxt(BA ba) throws Exception{
return mix._pageview(ba,"xt");
}
public static tmiinnerobject _pxu(BA ba) throws Exception{
return mix._pageview(ba,"xu");
}
public static tmiinnerobject _pxv(BA ba) throws Exception{
return mix._pageview(ba,"xv");
}
public static tmiinnerobject _pxw(BA ba) throws Exception{
return mix._pageview(ba,"xw");
}
public static tmiinnerobject _pxx(BA ba) throws Exception{
return mix._pageview(ba,"xx");
}
public static tmiinnerobject _pxy(BA ba) throws Exception{
return mix._pageview(ba,"xy");
}
public static tmiinnerobject _pxz(BA ba) throws Exception{
return mix._pageview(ba,"xz");
}
public static tmiinnerobject _pya(BA ba) throws Exception{
return mix._pageview(ba,"ya");
}
public static tmiinnerobject _pyb(BA ba) throws Exception{
return mix._pageview(ba,"yb");
}
public static tmiinnerobject _pyc(BA ba) throws Exception{
return mix._pageview(ba,"yc");
}
public static tmiinnerobject _pyd(BA ba) throws Exception{
return mix._pageview(ba,"yd");
}
public static tmiinnerobject _pye(BA ba) throws Exception{
return mix._pageview(ba,"ye");
}
public static tmiinnerobject _pyf(BA ba) throws Exception{
return mix._pageview(ba,"yf");
}
public static tmiinnerobject _pyg(BA ba) throws Exception{
return mix._pageview(ba,"yg");
}
public static tmiinnerobject _pyh(BA ba) throws Exception{
return mix._pageview(ba,"yh");
}
public static tmiinnerobject _pyi(BA ba) throws Exception{
return mix._pageview(ba,"yi");
}
public static tmiinnerobject _pyj(BA ba) throws Exception{
return mix._pageview(ba,"yj");
}
public static tmiinnerobject _pyk(BA ba) throws Exception{
return mix._pageview(ba,"yk");
}
public static tmiinnerobject _pyl(BA ba) throws Exception{
return mix._pageview(ba,"yl");
}
public static tmiinnerobject _pym(BA ba) throws Exception{
return mix._pageview(ba,"ym");
}
public static tmiinnerobject _pyn(BA ba) throws Exception{
return mix._pageview(ba,"yn");
}
public static tmiinnerobject _pyo(BA ba) throws Exception{
return mix._pageview(ba,"yo");
}
public static tmiinnerobject _pyp(BA ba) throws Exception{
return mix._pageview(ba,"yp");
}
public static tmiinnerobject _pyq(BA ba) throws Exception{
return mix._pageview(ba,"yq");
}
public static tmiinnerobject _pyr(BA ba) throws Exception{
return mix._pageview(ba,"yr");
}
public static tmiinnerobject _pys(BA ba) throws Exception{
return mix._pageview(ba,"ys");
}
public static tmiinnerobject _pyt(BA ba) throws Exception{
return mix._pageview(ba,"yt");
}
public static tmiinnerobject _pyu(BA ba) throws Exception{
return mix._pageview(ba,"yu");
}
public static tmiinnerobject _pyv(BA ba) throws Exception{
return mix._pageview(ba,"yv");
}
public static tmiinnerobject _pyw(BA ba) throws Exception{
return mix._pageview(ba,"yw");
}
public static tmiinnerobject _pyx(BA ba) throws Exception{
return mix._pageview(ba,"yx");
}
public static tmiinnerobject _pyy(BA ba) throws Exception{
return mix._pageview(ba,"yy");
}
public static tmiinnerobject _pyz(BA ba) throws Exception{
return mix._pageview(ba,"yz");
}
public static tmiinnerobject _pza(BA ba) throws Exception{
return mix._pageview(ba,"za");
}
public static tmiinnerobject _pzb(BA ba) throws Exception{
return mix._pageview(ba,"zb");
}
public static tmiinnerobject _pzc(BA ba) throws Exception{
return mix._pageview(ba,"zc");
}
public static tmiinnerobject _pzd(BA ba) throws Exception{
return mix._pageview(ba,"zd");
}
public static tmiinnerobject _pze(BA ba) throws Exception{
return mix._pageview(ba,"ze");
}
public static tmiinnerobject _pzf(BA ba) throws Exception{
return mix._pageview(ba,"zf");
}
public static tmiinnerobject _pzg(BA ba) throws Exception{
return mix._pageview(ba,"zg");
}
public static tmiinnerobject _pzh(BA ba) throws Exception{
return mix._pageview(ba,"zh");
}
public static tmiinnerobject _pzi(BA ba) throws Exception{
return mix._pageview(ba,"zi");
}
public static tmiinnerobject _pzj(BA ba) throws Exception{
return mix._pageview(ba,"zj");
}
public static tmiinnerobject _pzk(BA ba) throws Exception{
return mix._pageview(ba,"zk");
}
public static tmiinnerobject _pzl(BA ba) throws Exception{
return mix._pageview(ba,"zl");
}
public static tmiinnerobject _pzm(BA ba) throws Exception{
return mix._pageview(ba,"zm");
}
public static tmiinnerobject _pzn(BA ba) throws Exception{
return mix._pageview(ba,"zn");
}
public static tmiinnerobject _pzo(BA ba) throws Exception{
return mix._pageview(ba,"zo");
}
public static tmiinnerobject _pzp(BA ba) throws Exception{
return mix._pageview(ba,"zp");
}
public static tmiinnerobject _pzq(BA ba) throws Exception{
return mix._pageview(ba,"zq");
}
public static tmiinnerobject _pzr(BA ba) throws Exception{
return mix._pageview(ba,"zr");
}
public static tmiinnerobject _pzs(BA ba) throws Exception{
return mix._pageview(ba,"zs");
}
public static tmiinnerobject _pzt(BA ba) throws Exception{
return mix._pageview(ba,"zt");
}
public static tmiinnerobject _pzu(BA ba) throws Exception{
return mix._pageview(ba,"zu");
}
public static tmiinnerobject _pzv(BA ba) throws Exception{
return mix._pageview(ba,"zv");
}
public static tmiinnerobject _pzw(BA ba) throws Exception{
return mix._pageview(ba,"zw");
}
public static tmiinnerobject _pzx(BA ba) throws Exception{
return mix._pageview(ba,"zx");
}
public static tmiinnerobject _pzy(BA ba) throws Exception{
return mix._pageview(ba,"zy");
}
/**
 * Last of the two-letter accessors; names from "aa" up to "zz" all resolve against the prefix that
 * is current at call time.
 */
public static tmiinnerobject _pzz(BA ba) throws Exception{
return mix._pageview(ba,"zz");
}
/**
 * The key keeps "MainActivity_" in mixed case and lower-cases only the page name, which is the
 * exact form _getactivity reads. Any existing entry for the page is replaced without a message.
 */
public static String _setactivity(BA ba,String _page,Object _activity) throws Exception{
mix._pageobjectmp.Put((Object)("MainActivity_"+_page.toLowerCase()),_activity);
return "";
}
// 按下、可用、不可用三种状态的背景色
public static String _setbuttonbackgroundwithcolor(BA ba,ButtonWrapper _btn,int _stetedcolor) throws Exception{
// Builds a state list from one color. The enabled state gets a transparent fill with a 1 px border
// in the color, and the other two states get a solid fill with a 1 px corner radius. A state list
// uses the first entry that matches the view's state, so the order of the AddState calls below
// decides which entry wins.
ColorDrawable _pressed = null;
ColorDrawable _enabled = null;
ColorDrawable _nullstate = null;
StateListDrawable _striped = null;
_pressed = new ColorDrawable();
_enabled = new ColorDrawable();
_nullstate = new ColorDrawable();
// The arguments are fill color 0 (fully transparent), corner radius 1, border width 1 and border
// color _stetedcolor, which is why the enabled state shows only an outline.
_enabled.Initialize2((int) (0),(int) (1),(int) (1),_stetedcolor);
_pressed.Initialize(_stetedcolor,(int) (1));
_nullstate.Initialize(_stetedcolor,(int) (1));
_striped = new StateListDrawable();
_striped.Initialize();
// The pressed entry is listed before the enabled one so that it wins while a pressed button is
// also enabled; swapping these two lines would leave the pressed look unused.
_striped.AddState((int) (16842919),(android.graphics.drawable.Drawable)(_pressed.getObject()));
_striped.AddState((int) (16842910),(android.graphics.drawable.Drawable)(_enabled.getObject()));
_striped.AddState((int) (-16842910),(android.graphics.drawable.Drawable)(_nullstate.getObject()));
_btn.setBackground((_striped.getObject()));
return "";
}
/**
 * Shortcut that applies the same three-state background with light gray as the color.
 */
public static String _setbuttonbackgroundwithcolorlightgray(BA ba,ButtonWrapper _btn) throws Exception{
mix._setbuttonbackgroundwithcolor(ba,_btn,Colors.LightGray);
return "";
}
/**
 * Gives a button two backgrounds made from one asset image: the plain image for one state, and a
 * copy darkened with translucent gray for the other. A missing asset only shows a toast, and the
 * button keeps its old background.
 */
public static String _setbuttonbackgroundwithpicture(BA ba,ButtonWrapper _btn,String _bgimage) throws Exception{
CanvasWrapper.BitmapWrapper _bitmap1 = null;
CanvasWrapper.BitmapWrapper _bitmap2 = null;
CanvasWrapper.RectWrapper _r = null;
CanvasWrapper _cvs = null;
BitmapDrawable _bd1 = null;
BitmapDrawable _bd2 = null;
StateListDrawable _sld = null;
if (File.Exists(File.getDirAssets(),_bgimage)) {
_bitmap1 = Common.LoadBitmap(File.getDirAssets(),_bgimage);
_bitmap2 = new CanvasWrapper.BitmapWrapper();
// A mutable bitmap of the same size is needed because the canvas below draws into it; the loaded
// asset bitmap itself is left untouched.
_bitmap2.InitializeMutable(_bitmap1.getWidth(),_bitmap1.getHeight());
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_bitmap2.getWidth(),_bitmap2.getHeight());
_cvs = new CanvasWrapper();
_cvs.Initialize2((android.graphics.Bitmap)(_bitmap2.getObject()));
// The original is drawn into the copy using the same full-size rectangle as source and
// destination, so the copy matches it pixel for pixel before the gray layer is added.
_cvs.DrawBitmap((android.graphics.Bitmap)(_bitmap1.getObject()),(android.graphics.Rect)(_r.getObject()),(android.graphics.Rect)(_r.getObject()));
// 按下状态的图片叠加一层半透明灰色
_cvs.DrawColor(Colors.ARGB((int) (100),(int) (150),(int) (150),(int) (150)));
_bd1 = new BitmapDrawable();
_bd2 = new BitmapDrawable();
_bd1.Initialize((android.graphics.Bitmap)(_bitmap1.getObject()));
_bd2.Initialize((android.graphics.Bitmap)(_bitmap2.getObject()));
_sld = new StateListDrawable();
_sld.Initialize();
// The entry for the negated state shows the plain image and the entry for the positive state shows
// the darkened copy. Since the first matching entry wins, the order of these two lines decides
// which one a button in each state gets.
_sld.AddState((int) (-16842919),(android.graphics.drawable.Drawable)(_bd1.getObject()));
_sld.AddState((int) (16842919),(android.graphics.drawable.Drawable)(_bd2.getObject()));
_btn.setBackground((_sld.getObject()));
}
else {
// Nothing about the button changes on this path, so callers get no sign of the missing file except
// the short toast.
Common.ToastMessageShow(BA.ObjectToCharSequence(_bgimage+"Not  Exists!"),Common.False);
}
return "";
}
/**
 * Keys are lower-cased to match _getpubobject. An existing key is replaced silently, unlike the
 * duplicate check in _createsingleview, so a page object can be overwritten here without any
 * warning.
 */
public static String _setpubobject(BA ba,String _flag,Object _obj) throws Exception{
mix._pageobjectmp.Put((Object)(_flag.toLowerCase()),_obj);
return "";
}
}
