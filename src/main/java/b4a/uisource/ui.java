/*
 * Builds Android screens at run time: it places child views in panels by pixel size or weight,
 * gives buttons and panels state-dependent backgrounds, and keeps shared registries of views,
 * values and forms. Callers add rows of a text layout description with _descadd into _fdesc, then
 * _panelfill_withdesc parses it into _valuetable, turns dip sizes and weights into pixels and
 * creates each view through the row-view factory, passing it _pageobjectmp. _viewfind then looks
 * up views by name in _pageobjectmp and stores the result in _curobject, which the _as* casts
 * read. _pubobjectmp holds values by name, and _uiformmp holds forms by namespace plus a
 * "currentform" entry. View tags are turned into maps by the tagmap and xtag helpers, and
 * _process_globals must run before any method that touches the shared maps or list, because they
 * start as null.
 */
package b4a.uisource;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class ui {
    /**
     * Single instance whose instance fields point at other modules; _panelfill_withdesc reaches
     * the row-view factory through mostCurrent._patch_createrowviews_bydesc.
     */
    private static ui mostCurrent = new ui();

    public Common __c = null;
    /**
     * Pending layout description: each row added by _descadd is followed by TAB CR TAB, and
     * _panelfill_withdesc consumes the text and resets it to empty, so one description fills one
     * panel.
     */
    public static String _fdesc = "";
    public static Object _container = null;
    public static Map _data = null;
    /**
     * View most recently looked up or swapped in by _viewfind, _viewreplacewithview or
     * _leftbuttonlistset; _asbtn, _asedt, _aslbl and _aspanel cast it, so they depend on such a
     * lookup having run first.
     */
    public static Object _curobject = null;
    /**
     * Sum of a description's fixed row heights in dip after a fill, or -999999 once any row uses a
     * weight, meaning the total height is not fixed; -1 before the first fill.
     */
    public static int _heightofdesc = 0;
    public static boolean _hint_whenvarnameduplicated = false;
    /**
     * Maps view names to views for the current page; it is handed to the row-view factory during
     * each fill, read by _viewfind and cleared by _allvarclear and _initialize.
     */
    public static Map _pageobjectmp = null;
    public static Map _pubobjectmp = null;
    public static Map _uiformmp = null;
    /**
     * Widest row of fixed widths in dip seen in the last fill; a row containing a weighted width
     * never raises it.
     */
    public static int _widthofdesc = 0;
    /**
     * Holds one String array per description row while a fill runs: element 0 is the row height,
     * then width and view tokens alternate. It is cleared at the start and end of each fill.
     */
    public static List _valuetable = null;
    public dateutils _dateutils = null;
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
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * The module has only static members and no wrapped object, so this always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Starts the activity, then calls overridePendingTransition on the current activity with the
     * platform fade-in and fade-out animations so the switch fades; the call has to follow
     * StartActivity to apply to that switch.
     */
    public static String _activity_startnoanimate(BA ba, ActivityWrapper _activity) throws Exception {
        Common.StartActivity(ba.processBA != null ? ba.processBA : ba, _activity.getObject());
        Reflection reflection = new Reflection();
        reflection.Target = reflection.GetActivity(ba.processBA != null ? ba.processBA : ba);
        reflection.RunMethod4("overridePendingTransition", new Object[]{Integer.valueOf(android.R.anim.fade_in), Integer.valueOf(android.R.anim.fade_out)}, new String[]{"java.lang.int", "java.lang.int"});
        return "";
    }

    // Negative widths are weights that share the width left over by the fixed ones.
    public static String _addhorsubviews(BA ba, PanelWrapper _pnlparent, Object[] _views, int _top, int _height, int[] _widths) throws Exception {
        // Places views side by side from x 0 at one top, all with one height (-1 means the
        // parent's height). Fixed widths are subtracted from the parent width; negative entries
        // are summed into _negativecnt, which stays negative, so w * remaining / _negativecnt
        // comes out positive. Example: parent 300 px, widths {100, -1, -2}: 200 px remain,
        // _negativecnt is -3, the weights become 66 and 133, and the views land at x 0, 100 and
        // 166. The caller's width array is overwritten with these pixel values.
        if (_height == -1) {
            _height = _pnlparent.getHeight();
        }
        int _totalwidth = _pnlparent.getWidth();
        int _negativecnt = 0;
        int _unit1 = 0;
        int limit = _widths.length - 1;
        int index = 0;
        while (index <= limit) {
            int _w = _widths[index];
            if (_w < 0) {
                _negativecnt += _w;
            } else {
                _totalwidth -= _w;
            }
            index++;
        }
        int limit2 = _widths.length - 1;
        for (int index2 = 0; index2 <= limit2; index2++) {
            int _wid = _widths[index2];
            if (_wid < 0) {
                double d = (double) (_wid * _totalwidth);
                double d_negativecnt = (double) _negativecnt;
                _widths[index2] = (int) (d / d_negativecnt);
            }
        }
        // A count mismatch only shows a message box; placement still walks _views and indexes
        // _widths, so every view needs a width entry.
        if (_views.length != _widths.length) {
            Common.Msgbox(BA.ObjectToCharSequence("组件数与宽度数，不一致！"), BA.ObjectToCharSequence("Error"), ba);
        }
        int limit3 = _views.length - 1;
        // Each view's left edge is the running sum of the widths placed before it.
        for (int index3 = 0; index3 <= limit3; index3 = (int) (((long) index3) + 1)) {
            _pnlparent.AddView((View) _views[index3], _unit1, _top, _widths[index3], _height);
            _unit1 += _widths[index3];
        }
        return "";
    }

    /**
     * Right-aligned variant with pixel widths only, no weights: the running x starts at the
     * parent's width and each width is subtracted before its view is placed. Example: parent 300,
     * widths {50, 100}: the second view sits at 200 with width 100, the first at 150 with width
     * 50.
     */
    public static String _addhorsubviews_alignright(BA ba, PanelWrapper _pnlparent, Object[] _views, int _top, int _height, int[] _widths) throws Exception {
        if (_height == -1) {
            _height = _pnlparent.getHeight();
        }
        if (_views.length != _widths.length) {
            Common.Msgbox(BA.ObjectToCharSequence("组件数与宽度数，不一致！"), BA.ObjectToCharSequence("Error"), ba);
        }
        int _unit1 = _pnlparent.getWidth();
        // Lay out from the last view backwards so the last view sits at the right edge.
        for (int index = _views.length - 1; index >= 0; index--) {
            int _w = _widths[index];
            _unit1 -= _w;
            _pnlparent.AddView((View) _views[index], _unit1, _top, _w, _height);
        }
        return "";
    }

    /**
     * Centres _pnl inside _pnlparent. A size of 1 or less is a fraction of the parent's size, a
     * larger one is pixels. Example: parent 400 px wide, _w 0.5 gives width 200 and x (400 - 200)
     * / 2 = 100; _w 300 gives width 300 and x 50. So _w 1.0 means full width, not one pixel.
     */
    public static String _addpaneltoparent(BA ba, PanelWrapper _pnl, PanelWrapper _pnlparent, float _w, float _h) throws Exception {
        int _unit1;
        int _x;
        int _unit2;
        int _y;
        if (_w <= 1.0f) {
            double d = (double) (_pnlparent.getWidth() - _pnlparent.getWidth() * _w);
            _x = (int) (d / 2.0d);
            _unit1 = (int) (_pnlparent.getWidth() * _w);
        } else {
            double d4 = (double) (_pnlparent.getWidth() - _w);
            _x = (int) (d4 / 2.0d);
            _unit1 = (int) _w;
        }
        if (_h <= 1.0f) {
            double d6 = (double) (_pnlparent.getHeight() - _pnlparent.getHeight() * _h);
            _y = (int) (d6 / 2.0d);
            _unit2 = (int) (_pnlparent.getHeight() * _h);
        } else {
            double d8 = (double) (_pnlparent.getHeight() - _h);
            _y = (int) (d8 / 2.0d);
            _unit2 = (int) _h;
        }
        _pnlparent.AddView((View) _pnl.getObject(), _x, _y, _unit1, _unit2);
        return "";
    }

    /**
     * Centres _pnl using the layout width and height as its pixel size: x is (parent width -
     * layout width) / 2, y likewise, truncated toward zero, so a layout larger than the parent
     * gets a negative offset.
     */
    public static String _addpaneltoparent2(BA ba, PanelWrapper _pnl, PanelWrapper _pnlparent, int _w, int _h, int _layoutwidth, int _layoutheight) throws Exception {
        double d = (double) _pnlparent.getWidth();
        double d2 = (double) _layoutwidth;
        int _x = (int) ((d - d2) / 2.0d);
        double d3 = (double) _pnlparent.getHeight();
        double d4 = (double) _layoutheight;
        _pnlparent.AddView((View) _pnl.getObject(), _x, (int) ((d3 - d4) / 2.0d), _layoutwidth, _layoutheight);
        return "";
    }

    /**
     * Vertical form of _addhorsubviews: stacks views from y 0 at one left and width (-1 means the
     * parent's width), with the same sign rule for heights. Example: parent 600 px high, heights
     * {100, -1, -1}: 500 px remain, each weight gets 250, and the tops are 0, 100 and 350. The
     * height array is rewritten in place.
     */
    public static String _addversubviews(BA ba, PanelWrapper _pnlparent, Object[] _views, int _left, int _width, int[] _heights) throws Exception {
        if (_width == -1) {
            _width = _pnlparent.getWidth();
        }
        int _totalheight = _pnlparent.getHeight();
        int _negativecnt = 0;
        int _unit1 = 0;
        int limit = _heights.length - 1;
        int index = 0;
        while (index <= limit) {
            int _h = _heights[index];
            if (_h < 0) {
                _negativecnt += _h;
            } else {
                _totalheight -= _h;
            }
            index++;
        }
        int limit2 = _heights.length - 1;
        for (int index2 = 0; index2 <= limit2; index2++) {
            int _hei = _heights[index2];
            if (_hei < 0) {
                double d = (double) (_hei * _totalheight);
                double d_negativecnt = (double) _negativecnt;
                _heights[index2] = (int) (d / d_negativecnt);
            }
        }
        // As in the horizontal form, a mismatch only shows a message box and placement still runs.
        if (_views.length != _heights.length) {
            Common.Msgbox(BA.ObjectToCharSequence("组件数与宽度数，不一致！"), BA.ObjectToCharSequence("Error"), ba);
        }
        int limit3 = _views.length - 1;
        for (int index3 = 0; index3 <= limit3; index3 = (int) (((long) index3) + 1)) {
            _pnlparent.AddView((View) _views[index3], _left, _unit1, _width, _heights[index3]);
            _unit1 += _heights[index3];
        }
        return "";
    }

    /**
     * Clears the page registry and the row table; _pubobjectmp and _uiformmp keep their entries.
     */
    public static String _allvarclear(BA ba) throws Exception {
        _pageobjectmp.Clear();
        _valuetable.Clear();
        return "";
    }

    /**
     * Logs every registered name with its view as name==>value, in the map's order.
     */
    public static String _allvarlist2log(BA ba) throws Exception {
        int limit = _pageobjectmp.getSize() - 1;
        for (int index = 0; index <= limit; index++) {
            Common.LogImpl("525690114", BA.ObjectToString(_pageobjectmp.GetKeyAt(index)) + "==>" + BA.ObjectToString(_pageobjectmp.GetValueAt(index)), 0);
        }
        return "";
    }

    /**
     * Casts _curobject, so a prior lookup must have left a Button there; any other type raises
     * ClassCastException.
     */
    public static ButtonWrapper _asbtn(BA ba) throws Exception {
        ButtonWrapper b = new ButtonWrapper();
        b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(b, (Button) _curobject);
        return b;
    }

    /**
     * Needs an EditText in _curobject from a prior lookup.
     */
    public static EditTextWrapper _asedt(BA ba) throws Exception {
        EditTextWrapper s = new EditTextWrapper();
        s = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(s, (EditText) _curobject);
        return s;
    }

    /**
     * Casts to TextView, so buttons and edit texts, which extend TextView, also pass.
     */
    public static LabelWrapper _aslbl(BA ba) throws Exception {
        LabelWrapper l = new LabelWrapper();
        l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(l, (TextView) _curobject);
        return l;
    }

    /**
     * Needs a ViewGroup in _curobject, such as a panel found by name.
     */
    public static PanelWrapper _aspanel(BA ba) throws Exception {
        PanelWrapper p = new PanelWrapper();
        p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(p, (ViewGroup) _curobject);
        return p;
    }

    /**
     * Sets a spanned caption made of an asset image of _unit1 x _unit1 px and the text; a missing
     * asset falls back to default.png. With "top" the image comes first, then a line break, then
     * the text shifted by _verticalalign; any other value puts image, one space and text on one
     * line. The boolean passed to Image is false for "top" and true otherwise, CSBuilder's
     * baseline alignment. PopAll closes the open vertical-align span before the text is set.
     */
    public static String _buttonimage(BA ba, ButtonWrapper _btn, String _text, String _fname, int _unit1, int _verticalalign, String _orientation) throws Exception {
        if (!Common.File.Exists(Common.File.getDirAssets(), _fname)) {
            _fname = "default.png";
        }
        CSBuilder csb = new CSBuilder();
        csb.Initialize();
        if (_orientation.equals("top")) {
            csb.Image(Common.LoadBitmap(Common.File.getDirAssets(), _fname).getObject(), _unit1, _unit1, false).Append(BA.ObjectToCharSequence("\n")).VerticalAlign(_verticalalign).Append(BA.ObjectToCharSequence(_text));
            csb.PopAll();
            _btn.setText(BA.ObjectToCharSequence(csb.getObject()));
        } else {
            csb.Image(Common.LoadBitmap(Common.File.getDirAssets(), _fname).getObject(), _unit1, _unit1, true);
            csb.Append(BA.ObjectToCharSequence(Common.Chr(32)));
            csb.VerticalAlign(_verticalalign);
            csb.Append(BA.ObjectToCharSequence(_text));
            csb.PopAll();
            _btn.setText(BA.ObjectToCharSequence(csb.getObject()));
        }
        return "";
    }

    /**
     * Builds a three-state background from one ARGB colour. Masks and unsigned shifts split the
     * channels: for base 0xFF4080C0 the alpha is 255, red 64, green 128 and blue 192.
     */
    public static String _buttonstyle(BA ba, ButtonWrapper _btn, int _basecolor, int _radius, int _stroketine) throws Exception {
        ColorDrawable c_enabled = new ColorDrawable();
        ColorDrawable c_pressed = new ColorDrawable();
        ColorDrawable c_notenable = new ColorDrawable();
        int _alpha = Bit.UnsignedShiftRight(Bit.And(_basecolor, -16777216), 24);
        int _red = Bit.UnsignedShiftRight(Bit.And(_basecolor, 16711680), 16);
        int _green = Bit.UnsignedShiftRight(Bit.And(_basecolor, 65280), 8);
        int _blue = Bit.And(_basecolor, 255);
        // The pressed fill keeps the RGB at alpha 50, a faint tint of the base colour.
        int _lightbasecolor = Colors.ARGB(50, _red, _green, _blue);
        c_enabled.Initialize2(_basecolor, _radius, _stroketine, 0);
        int _strokelinepx = Common.DipToCurrent(1);
        // The pressed border is 1 dip wide with each channel lowered by 30; Abs turns a channel
        // below 30 into its distance, so red 10 gives 20, not 0. For the example above the border
        // is 34, 98, 162.
        c_pressed.Initialize2(_lightbasecolor, _radius, _strokelinepx, Colors.ARGB(_alpha, Common.Abs(_red - 30), Common.Abs(_green - 30), Common.Abs(_blue - 30)));
        c_notenable.Initialize2(Colors.LightGray, _radius, _stroketine, 0);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.Initialize();
        // Entries are matched in the order added and the first match wins: disabled comes first,
        // so a disabled button never shows the pressed look, and pressed precedes enabled so an
        // enabled button shows c_pressed while touched. The catch-all covers any remaining state.
        stateListDrawable.AddState(-android.R.attr.state_enabled, c_notenable.getObject());
        stateListDrawable.AddState(android.R.attr.state_pressed, c_pressed.getObject());
        stateListDrawable.AddState(android.R.attr.state_enabled, c_enabled.getObject());
        stateListDrawable.AddCatchAllState(c_enabled.getObject());
        _btn.setBackground(stateListDrawable.getObject());
        return "";
    }

    /**
     * Like _buttonstyle but from separate channels: opaque colour when enabled, the same colour at
     * alpha 80 when pressed, light gray when disabled, all with one radius, one border width and
     * border colour 0, matched in the same order.
     */
    public static String _buttonstyle2(BA ba, ButtonWrapper _btn, int _red, int _green, int _blue, int _stroketine, int _rcorner) throws Exception {
        ColorDrawable c_enabled = new ColorDrawable();
        ColorDrawable c_pressed = new ColorDrawable();
        ColorDrawable c_notenable = new ColorDrawable();
        int _basenopacity = Colors.ARGB(80, _red, _green, _blue);
        int _basecolor = Colors.ARGB(255, _red, _green, _blue);
        c_enabled.Initialize2(_basecolor, _rcorner, _stroketine, 0);
        c_pressed.Initialize2(_basenopacity, _rcorner, _stroketine, 0);
        c_notenable.Initialize2(Colors.LightGray, _rcorner, _stroketine, 0);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.Initialize();
        stateListDrawable.AddState(-android.R.attr.state_enabled, c_notenable.getObject());
        stateListDrawable.AddState(android.R.attr.state_pressed, c_pressed.getObject());
        stateListDrawable.AddState(android.R.attr.state_enabled, c_enabled.getObject());
        stateListDrawable.AddCatchAllState(c_enabled.getObject());
        _btn.setBackground(stateListDrawable.getObject());
        return "";
    }

    /**
     * New button whose events use the _eventname prefix; the second argument becomes its text.
     */
    public static ButtonWrapper _createbtn(BA ba, String _eventname, String _ownedby) throws Exception {
        ButtonWrapper btn = new ButtonWrapper();
        btn.Initialize(ba, _eventname);
        btn.setText(BA.ObjectToCharSequence(_ownedby));
        return btn;
    }

    /**
     * New check box with the given event prefix, text and initial checked state.
     */
    public static CompoundButtonWrapper.CheckBoxWrapper _createcheckbox(BA ba, String _eventname, String _ownedby, boolean _bchecked) throws Exception {
        CompoundButtonWrapper.CheckBoxWrapper b = new CompoundButtonWrapper.CheckBoxWrapper();
        b.Initialize(ba, _eventname);
        b.setText(BA.ObjectToCharSequence(_ownedby));
        b.setChecked(_bchecked);
        return b;
    }

    /**
     * New edit text whose initial text is the third argument.
     */
    public static EditTextWrapper _createedt(BA ba, String _eventname, String _orderno) throws Exception {
        EditTextWrapper s = new EditTextWrapper();
        s.Initialize(ba, _eventname);
        s.setText(BA.ObjectToCharSequence(_orderno));
        return s;
    }

    /**
     * New label with the given event prefix and text.
     */
    public static LabelWrapper _createlbl(BA ba, String _eventname, String _text) throws Exception {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, _eventname);
        l.setText(BA.ObjectToCharSequence(_text));
        return l;
    }

    /**
     * New unplaced panel; the caller adds it to a parent.
     */
    public static PanelWrapper _createpnl(BA ba, String _eventname) throws Exception {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, _eventname);
        return p;
    }

    /**
     * Panel without events added at 0,0 to the activity root with the activity's full width and
     * height (100% x and y).
     */
    public static PanelWrapper _createpnl_thenfillactivity(BA ba) throws Exception {
        PanelWrapper pnlbutton = new PanelWrapper();
        pnlbutton.Initialize(ba, "");
        _getactivity_ofba(ba).AddView((View) pnlbutton.getObject(), 0, 0, Common.PerXToCurrent(100.0f, ba), Common.PerYToCurrent(100.0f, ba));
        return pnlbutton;
    }

    /**
     * Test bar: the very large elevation (9999999 dip converted) raises it above sibling views of
     * lower elevation; it sits 200 dip from the top, full width and 80 dip tall. The page registry
     * and row table are cleared first, so names registered earlier are lost.
     */
    public static PanelWrapper _createpnlbutton_toplevelfortest(BA ba, String _eventname) throws Exception {
        PanelWrapper pnlbutton = new PanelWrapper();
        pnlbutton.Initialize(ba, "");
        pnlbutton.setElevation((float) Common.DipToCurrent(9999999));
        _getactivity_ofba(ba).AddView((View) pnlbutton.getObject(), 0, Common.DipToCurrent(200), Common.PerXToCurrent(100.0f, ba), Common.DipToCurrent(80));
        _allvarclear(ba);
        // Once "==" becomes ";" during the fill, the row reads height -1, then four width/view
        // pairs, each width -1 with token "btn@,<eventname>,<label>" for labels 1, 2, 3 and reset.
        // The single weighted row takes the bar's full 80 dip, and four equal weights split the
        // width into quarters.
        _descadd(ba, "-1==-1:btn@," + Common.SmartStringFormatter("", _eventname) + ",1;-1:btn@," + Common.SmartStringFormatter("", _eventname) + ",2;-1:btn@," + Common.SmartStringFormatter("", _eventname) + ",3;-1:btn@," + Common.SmartStringFormatter("", _eventname) + ",reset;");
        _panelfill_withdesc(ba, pnlbutton, false);
        return pnlbutton;
    }

    /**
     * New toggle button showing _tchecked when on and _tunchecked when off.
     */
    public static CompoundButtonWrapper.ToggleButtonWrapper _createtogglebutton(BA ba, String _eventname, String _tchecked, String _tunchecked) throws Exception {
        CompoundButtonWrapper.ToggleButtonWrapper s = new CompoundButtonWrapper.ToggleButtonWrapper();
        s.Initialize(ba, _eventname);
        s.setTextOn(BA.ObjectToCharSequence(_tchecked));
        s.setTextOff(BA.ObjectToCharSequence(_tunchecked));
        return s;
    }

    /**
     * Trims the row and appends TAB CR TAB, the separator _panelfill_withdesc splits on. Example:
     * adding "40:-1:lbl" and then "-1:-1:list" leaves "40:-1:lbl\t\r\t-1:-1:list\t\r\t". Rows keep
     * accumulating until a fill consumes them.
     */
    public static String _descadd(BA ba, String _d) throws Exception {
        _fdesc += _d.trim() + BA.ObjectToString(Common.Chr(9)) + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(9));
        return "";
    }

    /**
     * The buttonlist, inputdialog and radiolist variants all pass the row to _descadd unchanged.
     */
    public static String _descadd_buttonlist(BA ba, String _d) throws Exception {
        _descadd(ba, _d);
        return "";
    }

    public static String _descadd_inputdialog(BA ba, String _d) throws Exception {
        _descadd(ba, _d);
        return "";
    }

    public static String _descadd_radiolist(BA ba, String _d) throws Exception {
        _descadd(ba, _d);
        return "";
    }

    /**
     * Replaces every occurrence of the first argument in the pending description with the second;
     * only text not yet consumed by a fill is affected.
     */
    public static String _descreplace(BA ba, String newline, String _fromdesc) throws Exception {
        _fdesc = _fdesc.replace(newline, _fromdesc);
        return "";
    }

    /**
     * Creates an unplaced panel with the given event prefix and elevation for the caller to add to
     * a parent.
     */
    public static PanelWrapper _dialog_createcontainer(BA ba, String _eventname, int _elevation, int _radius) throws Exception {
        PanelWrapper maskpanel = new PanelWrapper();
        maskpanel.Initialize(ba, _eventname);
        maskpanel.setElevation((float) _elevation);
        return maskpanel;
    }

    /**
     * Gray mask at alpha 180 of 255, raised to _elevation and added to the activity at 0,0; its
     * size is the activity's full width and height less 50 px each.
     */
    public static PanelWrapper _dialog_createmask_thenfillactivity(BA ba, String _eventname, int _elevation) throws Exception {
        PanelWrapper pnlmask = new PanelWrapper();
        pnlmask.Initialize(ba, _eventname);
        pnlmask.setColor(Colors.ARGB(180, 120, 120, 120));
        pnlmask.setElevation((float) _elevation);
        _getactivity_ofba(ba).AddView((View) pnlmask.getObject(), 0, 0, Common.PerXToCurrent(100.0f, ba) - 50, Common.PerYToCurrent(100.0f, ba) - 50);
        return pnlmask;
    }

    /**
     * Same mask at the activity's full size, placed at x equal to minus twice the activity width,
     * so it starts outside the visible area on the left.
     */
    public static PanelWrapper _dialog_createmask_thenfillactivity_leftnegative(BA ba, String _eventname, int _elevation) throws Exception {
        PanelWrapper pnlmask = new PanelWrapper();
        pnlmask.Initialize(ba, _eventname);
        pnlmask.setColor(Colors.ARGB(180, 120, 120, 120));
        pnlmask.setElevation((float) _elevation);
        _getactivity_ofba(ba).AddView((View) pnlmask.getObject(), -Common.PerXToCurrent(200.0f, ba), 0, Common.PerXToCurrent(100.0f, ba), Common.PerYToCurrent(100.0f, ba));
        return pnlmask;
    }

    /**
     * Gives the bar a solid background and padding of 8 dip left, right and bottom with none on
     * top, then restyles each Button child with the same colour; buttons added afterwards are not
     * styled.
     */
    public static String _dialog_setbottomsbar(BA ba, PanelWrapper _pnltopbar, int _color) throws Exception {
        _pnltopbar.setBackground(_getbackground_colordrawable(ba, _color).getObject());
        _style_setpadding(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _pnltopbar.getObject()), Common.DipToCurrent(8), 0, Common.DipToCurrent(8), Common.DipToCurrent(8));
        _dialog_setbottomsbarbutton_stye(ba, _pnltopbar, _color);
        return "";
    }

    /**
     * Preset with the light background RGB(248, 248, 255).
     */
    public static String _dialog_setbottomsbar_stye1(BA ba, PanelWrapper _pnltopbar) throws Exception {
        _dialog_setbottomsbar(ba, _pnltopbar, Colors.RGB(248, 248, 255));
        return "";
    }

    /**
     * Walks only direct children, so buttons inside nested panels are not reached. Each Button
     * gets dark cyan text RGB(0, 139, 139), text size 16 and a three-state background with 2 dip
     * corners and a 1 dip border.
     */
    public static String _dialog_setbottomsbarbutton_stye(BA ba, PanelWrapper _pnlbase, int _color) throws Exception {
        new ColorDrawable();
        ColorDrawable _c = (ColorDrawable) AbsObjectWrapper.ConvertToWrapper(new ColorDrawable(), _pnlbase.getBackground());
        int limit = _pnlbase.getNumberOfViews() - 1;
        for (int index = 0; index <= limit; index++) {
            if (_pnlbase.GetView(index).getObjectOrNull() instanceof Button) {
                new ButtonWrapper();
                ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _pnlbase.GetView(index).getObject());
                _btn.setTextColor(Colors.RGB(0, 139, 139));
                _btn.setTextSize(16.0f);
                _buttonstyle(ba, _btn, _color, Common.DipToCurrent(2), Common.DipToCurrent(1));
            }
        }
        return "";
    }

    /**
     * Vertical gradient from _start at the bottom to _end at the top, with square corners.
     */
    public static String _dialog_settitlebar(BA ba, PanelWrapper _pnltopbar, int _start, int _end) throws Exception {
        _pnltopbar.setBackground(_getbackground_gradientdrawable(ba, "BOTTOM_TOP", _start, _end).getObject());
        return "";
    }

    /**
     * Preset gradient from a bright blue at the bottom to a pale blue at the top.
     */
    public static String _dialog_settitlebar_style1(BA ba, PanelWrapper _pnltopbar) throws Exception {
        int _start = Colors.ARGB(255, 0, 190, 255);
        _dialog_settitlebar(ba, _pnltopbar, _start, Colors.ARGB(255, 172, 199, 242));
        return "";
    }

    /**
     * Preset gradient from white to a near-white, giving an almost plain bar.
     */
    public static String _dialog_settitlebar_stylenone(BA ba, PanelWrapper _pnltopbar) throws Exception {
        int _start = Colors.ARGB(255, 255, 255, 255);
        _dialog_settitlebar(ba, _pnltopbar, _start, Colors.ARGB(255, 255, 255, 242));
        return "";
    }

    /**
     * Converts dip to px with the density read by reflection from the application context's
     * DisplayMetrics, then rounds. Example: density 2.75 and 10 dip give 27.5, rounded to 28.
     * Negative input stays negative, which the ..._ornegative helpers rely on.
     */
    public static int _dp2px(BA ba, float _dpvalue) throws Exception {
        new JavaObject();
        Reflection r = new Reflection();
        JavaObject con = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), r.GetContext(ba.processBA != null ? ba.processBA : ba));
        JavaObject scale = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), con.RunMethod("getResources", (Object[]) Common.Null))).RunMethod("getDisplayMetrics", (Object[]) Common.Null));
        return (int) Common.Round((float) BA.ObjectToNumber(scale.GetField("density")) * _dpvalue);
    }

    /**
     * Reads the activity BA's "vg" field, the activity's root layout, and wraps it as an
     * ActivityWrapper so views can be added to the activity; the mask and fill helpers add their
     * panels through it.
     */
    public static ActivityWrapper _getactivity_ofba(BA ba) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.GetActivityBA(ba.processBA != null ? ba.processBA : ba);
        return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) reflection.GetField("vg"));
    }

    /**
     * Returns the current Activity itself, unwrapped, for reflection or JavaObject calls.
     */
    public static Object _getactivity_ofjava(BA ba) throws Exception {
        new JavaObject();
        Reflection reflection = new Reflection();
        return reflection.GetActivity(ba.processBA != null ? ba.processBA : ba);
    }

    public static JavaObject _getapplicationcontext(BA ba) throws Exception {
        Reflection reflection = new Reflection();
        reflection.GetContext(ba.processBA != null ? ba.processBA : ba);
        return null;
    }

    /**
     * Solid colour with zero corner radius.
     */
    public static ColorDrawable _getbackground_colordrawable(BA ba, int _color) throws Exception {
        ColorDrawable c = new ColorDrawable();
        c.Initialize(_color, 0);
        return c;
    }

    /**
     * _orientation must name a GradientDrawable.Orientation constant such as "BOTTOM_TOP". The
     * ColorDrawable wrapper only carries the gradient Drawable to setBackground.
     */
    public static ColorDrawable _getbackground_gradientdrawable(BA ba, String _orientation, int _start, int _end) throws Exception {
        GradientDrawable g = new GradientDrawable();
        g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, _orientation), new int[]{_start, _end});
        g.setCornerRadius(0.0f);
        return (ColorDrawable) AbsObjectWrapper.ConvertToWrapper(new ColorDrawable(), (Drawable) g.getObject());
    }

    /**
     * Fixed blue gradient, the same colours as _dialog_settitlebar_style1.
     */
    public static ColorDrawable _getbackground_gradientdrawable1(BA ba) throws Exception {
        GradientDrawable g = new GradientDrawable();
        g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "BOTTOM_TOP"), new int[]{Colors.ARGB(255, 0, 190, 255), Colors.ARGB(255, 172, 199, 242)});
        g.setCornerRadius(0.0f);
        return (ColorDrawable) AbsObjectWrapper.ConvertToWrapper(new ColorDrawable(), (Drawable) g.getObject());
    }

    /**
     * Returns the process context as a plain object.
     */
    public static Object _getcontext(BA ba) throws Exception {
        JavaObject jo = new JavaObject().InitializeContext(ba.processBA != null ? ba.processBA : ba);
        return jo.getObject();
    }

    /**
     * Converts _heightofdesc to px; after a fill with any weighted row the value is -999999 dip,
     * giving a large negative number, and the initial -1 gives about minus the density, so a
     * non-positive result signals an unfixed height.
     */
    public static int _heightofdescpx_ornegative(BA ba) throws Exception {
        return _dp2px(ba, (float) _heightofdesc);
    }

    /**
     * Same effect as _allvarclear: empties the page registry and the row table.
     */
    public static String _initialize(BA ba) throws Exception {
        _pageobjectmp.Clear();
        _valuetable.Clear();
        return "";
    }

    /**
     * Intent with an empty action and _data1 as its data URI; _intentgetdata reads that back
     * through getDataString.
     */
    public static IntentWrapper _intentcreatedata(BA ba, String _data1) throws Exception {
        IntentWrapper i = new IntentWrapper();
        i.Initialize("", _data1);
        return i;
    }

    /**
     * Calls getDataString on the intent by reflection and returns it as a string.
     */
    public static String _intentgetdata(BA ba, IntentWrapper _intent) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = _intent.getObject();
        return BA.ObjectToString(reflection.RunMethod("getDataString"));
    }

    /**
     * For each comma-separated name (a comma preceded by a backslash does not split), looks up the
     * view, which also updates _curobject, and if it is a Button gives it the asset image named
     * after it plus ".png" to the left of its current text and a rounded borderless state
     * background. A missing image is logged and _buttonimage then uses default.png. The cast to
     * Button comes before the instanceof test, so each name must refer to a button or be
     * unregistered.
     */
    public static String _leftbuttonlistset(BA ba, String _buttonlist, int _imgsize, int _fontsize, int _fontcolor, int _colorbackgroundpressed) throws Exception {
        new ButtonWrapper();
        String[] _all = Regex.Split("(?<!\\\\),", _buttonlist);
        int limit = _all.length - 1;
        int index = 0;
        while (index <= limit) {
            ButtonWrapper btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _viewfind(ba, _all[index]));
            if (btn.getObjectOrNull() instanceof Button) {
                if (btn != null) {
                    String _fname = _all[index] + ".png";
                    if (!Common.File.Exists(Common.File.getDirAssets(), _fname)) {
                        Common.LogImpl("527459592", "button image of sameName " + _fname + "Not Found", 0);
                    }
                    _buttonimage(ba, btn, btn.getText(), _fname, _imgsize, _fontsize, "left");
                    int _rcorner = Common.DipToCurrent(2);
                    ColorDrawable cd_text_pressed = new ColorDrawable();
                    ColorDrawable cd_textcolor = new ColorDrawable();
                    ColorDrawable cd_nothint = new ColorDrawable();
                    // Background with rounded corners and no border: opaque white (-1) when
                    // enabled, and the same fixed colour when pressed or disabled.
                    cd_text_pressed.Initialize2(-1, _rcorner, 0, 0);
                    cd_textcolor.Initialize2(Colors.LightGray, _rcorner, 0, 0);
                    cd_nothint.Initialize2(Colors.LightGray, _rcorner, 0, 0);
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    stateListDrawable.Initialize();
                    // Disabled and pressed states both show light gray; enabled and the catch-all
                    // show white.
                    stateListDrawable.AddState(-android.R.attr.state_enabled, cd_nothint.getObject());
                    stateListDrawable.AddState(android.R.attr.state_pressed, cd_textcolor.getObject());
                    stateListDrawable.AddState(android.R.attr.state_enabled, cd_text_pressed.getObject());
                    stateListDrawable.AddCatchAllState(cd_text_pressed.getObject());
                    btn.setBackground(stateListDrawable.getObject());
                }
            }
            index++;
        }
        return "";
    }

    /**
     * Finds the named panel (setting _curobject), empties it and fills it from the pending
     * description; it always returns null, so the filled panel is reached through the lookup.
     */
    public static PanelWrapper _panelfill_innerpanelwithdesc(BA ba, String _innereventname, boolean _fromdemodesc) throws Exception {
        new PanelWrapper();
        PanelWrapper pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _viewfind(ba, _innereventname));
        pnl.RemoveAllViews();
        _panelfill_withdesc(ba, pnl, _fromdemodesc);
        return null;
    }

    /**
     * Replaces the base panel's content with a scroll view of buttons, one per list item, each
     * followed by a light gray divider. The base height is set first to (rowheight + 1) * count so
     * every row fits, and the scroll view is created afterwards from that height. Example: 5 items
     * at 40 px give 205 px.
     */
    public static String _panelfill_withbuttonlist(BA ba, PanelWrapper _pnlbase, List _buttonlist, String _eventname, int _rowheight) throws Exception {
        int _maxviewbottom = 0;
        _pnlbase.setHeight((_rowheight + 1) * _buttonlist.getSize());
        _pnlbase.RemoveAllViews();
        ScrollViewWrapper sv = new ScrollViewWrapper();
        sv.Initialize(ba, _pnlbase.getHeight());
        _pnlbase.AddView((View) sv.getObject(), 0, 0, _pnlbase.getWidth(), _pnlbase.getHeight());
        sv.getPanel().RemoveAllViews();
        int limit = _buttonlist.getSize() - 1;
        int _bottom = 0;
        for (int index = 0; index <= limit; index++) {
            ButtonWrapper b = new ButtonWrapper();
            b.Initialize(ba, _eventname);
            b.setText(BA.ObjectToCharSequence(_buttonlist.Get(index)));
            b.setTextSize(14.0f);
            // Buttons start at x 0 and span the scroll view's width; _bottom advances by the row
            // height and then one pixel for the divider, which is drawn 1 dip tall.
            sv.getPanel().AddView((View) b.getObject(), Common.DipToCurrent(0), _bottom, sv.getWidth(), _rowheight);
            _bottom += _rowheight;
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, "");
            p.setColor(Colors.LightGray);
            sv.getPanel().AddView((View) p.getObject(), 0, _bottom, sv.getWidth(), Common.DipToCurrent(1));
            _bottom++;
        }
        new ConcreteViewWrapper();
        // The inner panel's height becomes the lowest bottom edge of any view, so the scroll range
        // matches the content.
        BA.IterableList _views = sv.getPanel().GetAllViewsRecursive();
        int limit2 = _views.getSize() - 1;
        for (int index2 = 0; index2 <= limit2; index2++) {
            ConcreteViewWrapper v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(index2));
            if (v.getTop() + v.getHeight() > _maxviewbottom) {
                _maxviewbottom = v.getTop() + v.getHeight();
            }
        }
        sv.getPanel().setHeight(_maxviewbottom);
        // When the content fits in the visible height plus the scroll offset, the vertical
        // scrollbar is hidden.
        if (sv.getPanel().getHeight() <= sv.getHeight() + sv.getScrollPosition()) {
            new JavaObject();
            JavaObject sv_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), sv.getObject());
            sv_jo.RunMethod("setVerticalScrollBarEnabled", new Object[]{false});
        }
        return "";
    }

    // Rows are separated by TAB CR TAB; each row holds its height followed by width/view pairs.
    // Negative sizes are weights sharing the space left over by the fixed (dip) sizes.
    public static PanelWrapper _panelfill_withdesc(BA ba, PanelWrapper _pnl, boolean _fromdemodesc) throws Exception {
        // Each fill starts with an empty row table. "==" becomes ";" so both act as separators;
        // the description is cut into rows at TAB CR TAB and each row into tokens at ':' or ';'
        // not preceded by a backslash. Token 0 is the row height, odd tokens are widths and even
        // tokens from 2 on describe the views.
        _valuetable.Clear();
        _fdesc = _fdesc.replace("==", ";");
        String[] _parts = Regex.Split(BA.ObjectToString(Common.Chr(9)) + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(9)), _fdesc);
        int limit = _parts.length - 1;
        for (int index = 0; index <= limit; index++) {
            _valuetable.Add(Regex.Split("(?<!\\\\)[:;]", _parts[index].trim()));
        }
        // The description is cleared here, so later _descadd calls start a new one.
        _fdesc = "";
        // Existing children are removed, so filling again replaces the content.
        if (_pnl.IsInitialized()) {
            _pnl.RemoveAllViews();
        }
        // Weights share the panel's current width and height, so both must be known before the
        // fill; when either is 0 an error is logged and shown, and the fill still continues.
        if (_pnl.getWidth() == 0 || _pnl.getHeight() == 0) {
            Common.LogImpl("528311570", "ui: 父panel的宽高必须是已知", 0);
            Common.Msgbox(BA.ObjectToCharSequence("ui: 父panel的宽高必须是已知"), BA.ObjectToCharSequence("ui Error"), ba);
        }
        // First pass: a positive row height is dip, added to _heightofdesc and subtracted in px
        // from the remaining height; zero or negative adds its absolute value to the weight sum
        // and sets _heightofdesc to -999999. Example: panel 1000 px high, density 2, heights 50,
        // -1, -3: 900 px remain and the weight sum is 4.
        _heightofdesc = 0;
        int _totaleight = _pnl.getHeight();
        int _negativecnthei = 0;
        int limit2 = _valuetable.getSize() - 1;
        for (int index2 = 0; index2 <= limit2; index2++) {
            String[] _v = (String[]) _valuetable.Get(index2);
            int _tp = (int) Double.parseDouble(_v[0].trim());
            if (_tp > 0) {
                _heightofdesc += _tp;
                _totaleight -= _dp2px(ba, (float) _tp);
            } else {
                _negativecnthei += Common.Abs(_tp);
                _heightofdesc = -999999;
            }
        }
        _widthofdesc = 0;
        int limit3 = _valuetable.getSize() - 1;
        for (int index3 = 0; index3 <= limit3; index3++) {
            String[] _v2 = (String[]) _valuetable.Get(index3);
            int _tp2 = (int) Double.parseDouble(_v2[0].trim());
            // Token 0 is rewritten as px: a weighted row gets |h| * remaining / sum, so the
            // example rows become 100, 225 and 675 px. A height of 0 takes the other branch and
            // becomes 0 px.
            if (_tp2 < 0) {
                double d = (double) (Common.Abs(_tp2) * _totaleight);
                double d3 = (double) _negativecnthei;
                _v2[0] = BA.NumberToString(d / d3);
            } else {
                _v2[0] = BA.NumberToString(_dp2px(ba, (float) _tp2));
            }
            // Widths are worked out per row against the panel's full width with the same sign
            // rule. Example: width 720 px, density 2, widths 60, -1, -2: 600 px remain and the
            // weighted views get 200 and 400.
            int _totalw = _pnl.getWidth();
            int limit4 = _v2.length - 1;
            int _sumw = 0;
            int _negativecnt = 0;
            for (int index4 = 1; index4 <= limit4; index4 += 2) {
                int _wid = (int) Double.parseDouble(_v2[index4].trim());
                if (_wid > 0) {
                    _sumw += _wid;
                    _totalw -= _dp2px(ba, (float) _wid);
                } else {
                    _negativecnt += Common.Abs(_wid);
                    // A weighted width sets the row's dip sum to -999999, so that row cannot raise
                    // _widthofdesc.
                    _sumw = -999999;
                }
            }
            if (_sumw > _widthofdesc) {
                _widthofdesc = _sumw;
            }
            int limit5 = _v2.length - 1;
            for (int index5 = 1; index5 <= limit5; index5 += 2) {
                int _wid2 = (int) Double.parseDouble(_v2[index5].trim());
                if (_wid2 < 0) {
                    double d4 = (double) (Common.Abs(_wid2) * _totalw);
                    double d6 = (double) _negativecnt;
                    _v2[index5] = BA.NumberToString(d4 / d6);
                } else {
                    _v2[index5] = BA.NumberToString(_dp2px(ba, (float) _wid2));
                }
            }
            // Sizes are stored back as number strings, possibly fractional, and truncated to int
            // when the views are placed.
            _valuetable.Set(index3, _v2);
        }
        // Third pass places views left to right within a row and rows top to bottom; each view
        // comes from its token through the row-view factory, which also receives _pageobjectmp.
        int _top = 0;
        int limit6 = _valuetable.getSize() - 1;
        int index6 = 0;
        while (index6 <= limit6) {
            String[] _v3 = (String[]) _valuetable.Get(index6);
            int _viewheight = (int) Double.parseDouble(_v3[0]);
            int _left = 0;
            int limit7 = _v3.length - 1;
            for (int index7 = 2; index7 <= limit7; index7 += 2) {
                int _viewwidth = (int) Double.parseDouble(_v3[index7 - 1]);
                String _eventname = _v3[index7];
                new ConcreteViewWrapper();
                _pnl.AddView(((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._patch_createrowviews_bydesc._createsingleview_withdesc(ba, _eventname, _pageobjectmp))).getObject(), _left, _top, _viewwidth, _viewheight);
                _left += _viewwidth;
            }
            _top += _viewheight;
            index6++;
        }
        // The table is emptied again, so the precalculate helpers see no rows right after a fill.
        _valuetable.Clear();
        return _pnl;
    }

    /**
     * Radio-button form of _panelfill_withbuttonlist that keeps the base height: each row is 40
     * dip tall with a 10 dip left indent, a button whose text equals _initvalue starts checked,
     * and each divider is exactly 1 px.
     */
    public static String _panelfill_withradiolist(BA ba, PanelWrapper _pnlbase, List _buttonlist, String _initvalue, String _eventname) throws Exception {
        int _maxviewbottom = 0;
        _pnlbase.RemoveAllViews();
        ScrollViewWrapper sv = new ScrollViewWrapper();
        sv.Initialize(ba, _pnlbase.getHeight());
        _pnlbase.AddView((View) sv.getObject(), 0, 0, _pnlbase.getWidth(), _pnlbase.getHeight());
        sv.getPanel().RemoveAllViews();
        int limit = _buttonlist.getSize() - 1;
        int _bottom = 0;
        for (int index = 0; index <= limit; index++) {
            CompoundButtonWrapper.RadioButtonWrapper b = new CompoundButtonWrapper.RadioButtonWrapper();
            b.Initialize(ba, _eventname);
            b.setText(BA.ObjectToCharSequence(_buttonlist.Get(index)));
            b.setTextSize(14.0f);
            if (b.getText().equals(_initvalue)) {
                b.setChecked(true);
            }
            int _rowheight = Common.DipToCurrent(40);
            sv.getPanel().AddView((View) b.getObject(), Common.DipToCurrent(10), _bottom, sv.getWidth(), _rowheight);
            _bottom += _rowheight;
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, "");
            p.setColor(Colors.LightGray);
            sv.getPanel().AddView((View) p.getObject(), 0, _bottom, sv.getWidth(), 1);
            _bottom++;
        }
        new ConcreteViewWrapper();
        BA.IterableList _views = sv.getPanel().GetAllViewsRecursive();
        int limit2 = _views.getSize() - 1;
        for (int index2 = 0; index2 <= limit2; index2++) {
            ConcreteViewWrapper v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(index2));
            if (v.getTop() + v.getHeight() > _maxviewbottom) {
                _maxviewbottom = v.getTop() + v.getHeight();
            }
        }
        sv.getPanel().setHeight(_maxviewbottom);
        if (sv.getPanel().getHeight() <= sv.getHeight() + sv.getScrollPosition()) {
            new JavaObject();
            JavaObject sv_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), sv.getObject());
            sv_jo.RunMethod("setVerticalScrollBarEnabled", new Object[]{false});
        }
        return "";
    }

    /**
     * Sums the row heights in dip from the current table and returns px, or returns 0 as soon as a
     * height is zero or negative. Example: rows 40 and 60 at density 2 give 200. With an empty
     * table the loop is skipped, _tp stays 0, a message box appears and 0 is returned.
     */
    public static int _precalculateheight_aspx(BA ba) throws Exception {
        int limit = _valuetable.getSize() - 1;
        int _tp = 0;
        int _sum = 0;
        for (int index = 0; index <= limit; index++) {
            _tp = (int) Double.parseDouble(((String[]) _valuetable.Get(index))[0].trim());
            if (_tp <= 0) {
                return 0;
            }
            _sum += _tp;
        }
        if (_tp <= 0) {
            Common.Msgbox(BA.ObjectToCharSequence("不可预知的高度-1"), BA.ObjectToCharSequence("错误"), ba);
        }
        return _dp2px(ba, (float) _sum);
    }

    /**
     * Returns the widest fully fixed row in px. A non-positive width marks its row -1, and the >=
     * 0 guard keeps it -1 for the rest of the row. Example: rows {40, 60} and {30, -1, 50} give
     * 100 and -1, so the result is dp2px(100). When no row is fully fixed, a message box appears
     * and 0 is returned.
     */
    public static int _precalculatewidth_aspx(BA ba) throws Exception {
        int limit = _valuetable.getSize() - 1;
        int _realwidth = 0;
        for (int index = 0; index <= limit; index++) {
            String[] _v = (String[]) _valuetable.Get(index);
            int limit2 = _v.length - 1;
            int _currentwidth = 0;
            for (int index2 = 1; index2 <= limit2; index2 += 2) {
                int _wid = (int) Double.parseDouble(_v[index2].trim());
                if (_wid > 0 && _currentwidth >= 0) {
                    _currentwidth += _wid;
                } else {
                    _currentwidth = -1;
                }
            }
            if (_currentwidth > _realwidth) {
                _realwidth = _currentwidth;
            }
        }
        if (_realwidth <= 0) {
            Common.Msgbox(BA.ObjectToCharSequence("不可预知的宽度-1"), BA.ObjectToCharSequence("错误"), ba);
        }
        return _dp2px(ba, (float) _realwidth);
    }

    /**
     * Creates and initialises the shared maps and list; it must run before any method uses them,
     * since they start as null. Both description sizes start at -1 until the first fill.
     */
    public static String _process_globals() throws Exception {
        _fdesc = "";
        _pageobjectmp = new Map();
        _pubobjectmp = new Map();
        _uiformmp = new Map();
        _valuetable = new List();
        _curobject = new Object();
        _container = new Object();
        _pubobjectmp.Initialize();
        _pageobjectmp.Initialize();
        _uiformmp.Initialize();
        _valuetable.Initialize();
        _data = new Map();
        _data.Initialize();
        _heightofdesc = -1;
        _widthofdesc = -1;
        _hint_whenvarnameduplicated = true;
        return "";
    }

    /**
     * Shows the raw map, then a second box with one key=value line per entry, separated by CR LF.
     */
    public static Object _pubobject_msgvarlist(BA ba) throws Exception {
        Common.Msgbox(BA.ObjectToCharSequence(_pubobjectmp.getObject()), BA.ObjectToCharSequence(""), ba);
        int limit = _pubobjectmp.getSize() - 1;
        String str = "";
        for (int index = 0; index <= limit; index++) {
            str = str + BA.ObjectToString(_pubobjectmp.GetKeyAt(index)) + "=" + BA.ObjectToString(_pubobjectmp.GetValueAt(index)) + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
        }
        Common.Msgbox(BA.ObjectToCharSequence(str), BA.ObjectToCharSequence(""), ba);
        return null;
    }

    public static Object _pubobjectclear(BA ba) throws Exception {
        _pubobjectmp.Clear();
        return null;
    }

    /**
     * An absent name gives null.
     */
    public static Object _pubobjectget(BA ba, String _varname) throws Exception {
        return _pubobjectmp.Get(_varname);
    }

    public static String _pubobjectremove(BA ba, String _varname) throws Exception {
        _pubobjectmp.Remove(_varname);
        return "";
    }

    /**
     * Storing under an existing name replaces its value.
     */
    public static String _pubobjectset(BA ba, String _varname, Object _vardata) throws Exception {
        _pubobjectmp.Put(_varname, _vardata);
        return "";
    }

    /**
     * Inverse of _dp2px: 28 px at density 2.75 gives 10.18, rounded to 10.
     */
    public static int _px2dp(BA ba, int _pxvalue) throws Exception {
        new JavaObject();
        Reflection r = new Reflection();
        JavaObject con = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), r.GetContext(ba.processBA != null ? ba.processBA : ba));
        JavaObject scale = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), con.RunMethod("getResources", (Object[]) Common.Null))).RunMethod("getDisplayMetrics", (Object[]) Common.Null));
        float _density = (float) BA.ObjectToNumber(scale.GetField("density"));
        double d = (double) _pxvalue;
        double d2 = (double) _density;
        return (int) Common.Round(d / d2);
    }

    /**
     * Background with a single state: only an enabled view gets the rounded fill with a 1 px
     * border of colour _stroke, and no entry matches other states.
     */
    public static String _setroundedcorner(BA ba, ConcreteViewWrapper _view, int _argb, int _stroke, int _radius) throws Exception {
        ColorDrawable c = new ColorDrawable();
        c.Initialize2(_argb, _radius, 1, _stroke);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.Initialize();
        stateListDrawable.AddState(android.R.attr.state_enabled, c.getObject());
        _view.setBackground(stateListDrawable.getObject());
        return "";
    }

    /**
     * Same single-state background with an explicit border width and colour.
     */
    public static String _style_setborder_roundedcorner(BA ba, ConcreteViewWrapper _view, int _argb, int _strokecolor, int _stroke, int _radius) throws Exception {
        ColorDrawable c = new ColorDrawable();
        c.Initialize2(_argb, _radius, _stroke, _strokecolor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.Initialize();
        stateListDrawable.AddState(android.R.attr.state_enabled, c.getObject());
        _view.setBackground(stateListDrawable.getObject());
        return "";
    }

    /**
     * Transparent fill (colour 0) when enabled, light gray when pressed or disabled, with the
     * given radius and no border; it passes 0 as both border colour and width.
     */
    public static String _style_setbtn_defaultstyle1(BA ba, ConcreteViewWrapper _btn, int _radius) throws Exception {
        int _enabledcolor = 0;
        int _pressedcolor = Colors.LightGray;
        int _stroke = 0;
        int _strokecolor = Colors.LightGray;
        _style_setbutton(ba, _btn, _enabledcolor, _pressedcolor, _pressedcolor, _stroke, 0, _radius);
        return "";
    }

    /**
     * ColorStateList with pressed listed before enabled, so a touched view shows _pressedcolor;
     * setTextColor runs by reflection on the view, so any TextView-based label works.
     */
    public static String _style_setbtn_textcolorchange(BA ba, LabelWrapper _lbl, int _pressedcolor, int _enabledcolor) throws Exception {
        int[][] states = new int[2][];
        for (int i = 0; i < 2; i++) {
            states[i] = new int[1];
        }
        states[0][0] = android.R.attr.state_pressed;
        states[1][0] = android.R.attr.state_enabled;
        JavaObject list = new JavaObject();
        list.InitializeNewInstance("android.content.res.ColorStateList", new Object[]{states, new int[]{_pressedcolor, _enabledcolor}});
        new JavaObject();
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object) _lbl.getObject())).RunMethod("setTextColor", new Object[]{list.getObject()});
        return "";
    }

    /**
     * Enabled gets fill and border; pressed and disabled get plain fills with the same radius.
     * Pressed is matched first, and the disabled entry is reached only by views that are not
     * enabled.
     */
    public static String _style_setbutton(BA ba, ConcreteViewWrapper _btn, int _enabledcolor, int _pressedcolor, int _notenablecolor, int _strokecolor, int _stroke, int _radius) throws Exception {
        ColorDrawable c_pressed = new ColorDrawable();
        ColorDrawable c_enabled = new ColorDrawable();
        ColorDrawable c_notenable = new ColorDrawable();
        c_enabled.Initialize2(_enabledcolor, _radius, _stroke, _strokecolor);
        c_pressed.Initialize(_pressedcolor, _radius);
        c_notenable.Initialize(_notenablecolor, _radius);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.Initialize();
        stateListDrawable.AddState(android.R.attr.state_pressed, c_pressed.getObject());
        stateListDrawable.AddState(android.R.attr.state_enabled, c_enabled.getObject());
        stateListDrawable.AddState(-android.R.attr.state_enabled, c_notenable.getObject());
        _btn.setBackground(stateListDrawable.getObject());
        return "";
    }

    /**
     * Sets per-corner radii on the view's current background, which must offer setCornerRadii.
     * Each corner is picked by a substring test for "lt", "rt", "lb" or "rb", so "ltrt" rounds two
     * corners and the rest get 0; each radius fills both slots of its pair.
     */
    public static String _style_setcorner2(BA ba, ConcreteViewWrapper _btn, int _corner, String _left_or_right) throws Exception {
        new JavaObject();
        JavaObject drawable = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object) (Drawable) _btn.getBackground());
        int topLeftRadius = _left_or_right.contains("lt") ? _corner : 0;
        int topRightRadius = _left_or_right.contains("rt") ? _corner : 0;
        int bottomLeftRadius = _left_or_right.contains("lb") ? _corner : 0;
        int bottomRightRadius = _left_or_right.contains("rb") ? _corner : 0;
        Object[] objArr = new Object[1];
        float[] fArr = {(float) topLeftRadius, (float) topLeftRadius, (float) topRightRadius, (float) topRightRadius, (float) bottomLeftRadius, (float) bottomLeftRadius, (float) bottomRightRadius, (float) bottomRightRadius};
        objArr[0] = fArr;
        drawable.RunMethod("setCornerRadii", objArr);
        return "";
    }

    /**
     * Shrinks the view inside its current bounds: left 10 and width 100 with left and right
     * margins of 5 become left 15 and width 90. A second call shrinks it again. It returns the
     * wrapper's string form.
     */
    public static String _style_setmargin(BA ba, ConcreteViewWrapper _btn, int _left, int _top, int _right, int _bottom) throws Exception {
        _btn.setLeft(_btn.getLeft() + _left);
        _btn.setTop(_btn.getTop() + _top);
        _btn.setWidth((_btn.getWidth() - _left) - _right);
        _btn.setHeight((_btn.getHeight() - _top) - _bottom);
        return BA.ObjectToString(_btn);
    }

    /**
     * Calls View.setPadding with the four values in px.
     */
    public static String _style_setpadding(BA ba, ConcreteViewWrapper _btn, int _left, int _top, int _right, int _bottom) throws Exception {
        new JavaObject();
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _btn.getObject())).RunMethod("setPadding", new Object[]{Integer.valueOf(_left), Integer.valueOf(_top), Integer.valueOf(_right), Integer.valueOf(_bottom)});
        return "";
    }

    /**
     * Collects values of tagged descendants keyed by tag text: checked state for check boxes,
     * toggle buttons and radio buttons, text for edit texts, selected index for spinners and value
     * for seek bars. Empty tags are skipped, other view types add nothing, and when two views
     * share a tag the one later in the traversal wins.
     */
    public static Map _subviewvalues_getbytagmap(BA ba, PanelWrapper _pnlbase) throws Exception {
        Map reval = new Map();
        reval.Initialize();
        new ConcreteViewWrapper();
        BA.IterableList _views = _pnlbase.GetAllViewsRecursive();
        int limit = _views.getSize() - 1;
        for (int index = 0; index <= limit; index++) {
            ConcreteViewWrapper v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(index));
            String tag = BA.ObjectToString(v.getTag());
            if (!tag.equals("")) {
                if (v.getObjectOrNull() instanceof CheckBox) {
                    new CompoundButtonWrapper.CheckBoxWrapper();
                    reval.Put(tag, Boolean.valueOf(((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) v.getObject())).getChecked()));
                }
                if (v.getObjectOrNull() instanceof ToggleButton) {
                    new CompoundButtonWrapper.ToggleButtonWrapper();
                    reval.Put(tag, Boolean.valueOf(((CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(), (ToggleButton) v.getObject())).getChecked()));
                }
                if (v.getObjectOrNull() instanceof RadioButton) {
                    new CompoundButtonWrapper.RadioButtonWrapper();
                    reval.Put(tag, Boolean.valueOf(((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) v.getObject())).getChecked()));
                }
                if (v.getObjectOrNull() instanceof EditText) {
                    new EditTextWrapper();
                    reval.Put(tag, ((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) v.getObject())).getText());
                }
                if (v.getObjectOrNull() instanceof EditText) {
                    new AutoCompleteEditTextWrapper();
                    reval.Put(tag, ((AutoCompleteEditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new AutoCompleteEditTextWrapper(), (EditText) v.getObject())).getText());
                }
                if (v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                    new SpinnerWrapper();
                    reval.Put(tag, Integer.valueOf(((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) v.getObject())).getSelectedIndex()));
                }
                if (v.getObjectOrNull() instanceof SeekBar) {
                    new SeekBarWrapper();
                    reval.Put(tag, Integer.valueOf(((SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(), (SeekBar) v.getObject())).getValue()));
                }
            }
        }
        return reval;
    }

    /**
     * Writes map values back into tagged descendants with the same type rules; a null map returns
     * at once, only String tags count, each non-empty tag is logged, and a view whose tag is not a
     * key is left as it is. Spinner and seek bar values are truncated to int.
     */
    public static String _subviewvalues_setbytagmap(BA ba, PanelWrapper _pnlbase, Map _tagmap) throws Exception {
        if (_tagmap == null) {
            return "";
        }
        new ConcreteViewWrapper();
        BA.IterableList _views = _pnlbase.GetAllViewsRecursive();
        int limit = _views.getSize() - 1;
        for (int index = 0; index <= limit; index++) {
            ConcreteViewWrapper v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(index));
            if (!Common.Not(v.getTag() instanceof String)) {
                String tag = BA.ObjectToString(v.getTag());
                if (!tag.equals("")) {
                    Common.LogImpl("529294599", tag, 0);
                    if (v.getObjectOrNull() instanceof CheckBox) {
                        new CompoundButtonWrapper.CheckBoxWrapper();
                        CompoundButtonWrapper.CheckBoxWrapper o = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) v.getObject());
                        if (_tagmap.ContainsKey(tag)) {
                            o.setChecked(BA.ObjectToBoolean(_tagmap.Get(tag)));
                        }
                    }
                    if (v.getObjectOrNull() instanceof ToggleButton) {
                        new CompoundButtonWrapper.ToggleButtonWrapper();
                        CompoundButtonWrapper.ToggleButtonWrapper o2 = (CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(), (ToggleButton) v.getObject());
                        if (_tagmap.ContainsKey(tag)) {
                            o2.setChecked(BA.ObjectToBoolean(_tagmap.Get(tag)));
                        }
                    }
                    if (v.getObjectOrNull() instanceof RadioButton) {
                        new CompoundButtonWrapper.RadioButtonWrapper();
                        CompoundButtonWrapper.RadioButtonWrapper o3 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) v.getObject());
                        if (_tagmap.ContainsKey(tag)) {
                            o3.setChecked(BA.ObjectToBoolean(_tagmap.Get(tag)));
                        }
                    }
                    if (v.getObjectOrNull() instanceof EditText) {
                        new EditTextWrapper();
                        EditTextWrapper o4 = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) v.getObject());
                        if (_tagmap.ContainsKey(tag)) {
                            o4.setText(BA.ObjectToCharSequence(_tagmap.Get(tag)));
                        }
                    }
                    if (v.getObjectOrNull() instanceof EditText) {
                        new AutoCompleteEditTextWrapper();
                        AutoCompleteEditTextWrapper o5 = (AutoCompleteEditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new AutoCompleteEditTextWrapper(), (EditText) v.getObject());
                        if (_tagmap.ContainsKey(tag)) {
                            o5.setText(BA.ObjectToCharSequence(_tagmap.Get(tag)));
                        }
                    }
                    if (v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                        new SpinnerWrapper();
                        SpinnerWrapper o6 = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) v.getObject());
                        if (_tagmap.ContainsKey(tag)) {
                            o6.setSelectedIndex((int) BA.ObjectToNumber(_tagmap.Get(tag)));
                        }
                    }
                    if (v.getObjectOrNull() instanceof SeekBar) {
                        new SeekBarWrapper();
                        SeekBarWrapper o7 = (SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(), (SeekBar) v.getObject());
                        if (_tagmap.ContainsKey(tag)) {
                            o7.setValue((int) BA.ObjectToNumber(_tagmap.Get(tag)));
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Reads a named value from the view's tag map. A tag that is not a map is replaced by a new
     * map holding the old tag under "tag" (when not null), so even a read changes the tag; a
     * missing name gives null.
     */
    public static Object _tagmapget(BA ba, ConcreteViewWrapper _btn, String _varname) throws Exception {
        Map tagmap = new Map();
        if (_btn.getTag() instanceof java.util.Map) {
            tagmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _btn.getTag());
        } else {
            tagmap.Initialize();
            if (_btn.getTag() != null) {
                tagmap.Put("tag", _btn.getTag());
            }
            _btn.setTag(tagmap.getObject());
        }
        return tagmap.Get(_varname);
    }

    /**
     * Writes a named value into the view's tag map; a tag that is not a map is dropped, not kept
     * under "tag" as _tagmapget keeps it.
     */
    public static String _tagmapset(BA ba, ConcreteViewWrapper _btn, String _varname, Object _vardata) throws Exception {
        Map tagmap = new Map();
        if (_btn.getTag() instanceof java.util.Map) {
            tagmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _btn.getTag());
        } else {
            tagmap.Initialize();
        }
        tagmap.Put(_varname, _vardata);
        _btn.setTag(tagmap.getObject());
        return "";
    }

    /**
     * Registers the form under its namespace and as "currentform", so the most recently added form
     * is current.
     */
    public static String _uiformadd(BA ba, String _namespace, Object _uiform) throws Exception {
        _uiformmp.Put(_namespace, _uiform);
        _uiformmp.Put("currentform", _uiform);
        return "";
    }

    public static Object _uiformget(BA ba, String _formnamespace) throws Exception {
        return _uiformmp.Get(_formnamespace);
    }

    public static Object _uiformgetcurrent(BA ba) throws Exception {
        return _uiformmp.Get("currentform");
    }

    /**
     * Removes only the namespace entry; "currentform" still points at the form if it was the last
     * one added.
     */
    public static String _uiformremove(BA ba, String _namespace) throws Exception {
        _uiformmp.Remove(_namespace);
        return "";
    }

    /**
     * An unknown name gives null, which also sets _curobject to null.
     */
    public static Object _viewfind(BA ba, String _viewname) throws Exception {
        _curobject = _pageobjectmp.Get(_viewname);
        return _curobject;
    }

    /**
     * Lookup and cast in one call; the found view must be an EditText.
     */
    public static EditTextWrapper _viewfindasedt(BA ba, String _viewname) throws Exception {
        EditTextWrapper s = new EditTextWrapper();
        s = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(s, (EditText) _viewfind(ba, _viewname));
        return s;
    }

    public static LabelWrapper _viewfindaslbl(BA ba, String _viewname) throws Exception {
        LabelWrapper l = new LabelWrapper();
        l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(l, (TextView) _viewfind(ba, _viewname));
        return l;
    }

    public static PanelWrapper _viewfindaspnl(BA ba, String _viewname) throws Exception {
        PanelWrapper p = new PanelWrapper();
        p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(p, (ViewGroup) _viewfind(ba, _viewname));
        return p;
    }

    /**
     * Swaps the named view for a transparent panel at the same bounds, then fills it from the
     * pending description; the panel is placed first because the fill needs a known width and
     * height. Afterwards the name maps to the new panel.
     */
    public static PanelWrapper _viewreplacewithdesc(BA ba, String _varname) throws Exception {
        PanelWrapper _p = new PanelWrapper();
        _p.Initialize(ba, "");
        _p.setColor(0);
        _viewreplacewithview(ba, _varname, _p.getObject());
        _panelfill_withdesc(ba, _p, false);
        return _p;
    }

    /**
     * Order matters: bounds and parent are read while the old view is still attached, the new view
     * goes into that parent at those bounds, the registry is updated, a replaced ViewGroup is
     * emptied, and only then is the old view detached. The name must be registered to a view whose
     * parent is a ViewGroup.
     */
    public static Object _viewreplacewithview(BA ba, String _viewname, Object _viewnew) throws Exception {
        _curobject = _pageobjectmp.Get(_viewname);
        new ConcreteViewWrapper();
        ConcreteViewWrapper _cv2 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _curobject);
        new PanelWrapper();
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _cv2.getParent())).AddView((View) _viewnew, _cv2.getLeft(), _cv2.getTop(), _cv2.getWidth(), _cv2.getHeight());
        _pageobjectmp.Put(_viewname, _viewnew);
        if (_curobject instanceof ViewGroup) {
            new PanelWrapper();
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _curobject)).RemoveAllViews();
        }
        _cv2.RemoveView();
        _curobject = _viewnew;
        return _viewnew;
    }

    /**
     * Same conversion as the height helper: a row with a weighted width never counts, and 0 or -1
     * give a non-positive result.
     */
    public static int _widthofdescpx_ornegative(BA ba) throws Exception {
        return _dp2px(ba, (float) _widthofdesc);
    }

    /**
     * Ensures the tag is a map marked with "xtag"; any earlier tag, a plain map included, is kept
     * under "origin". Repeat calls leave a marked map as it is.
     */
    public static String _xtaginit(BA ba, ConcreteViewWrapper _view) throws Exception {
        boolean alreadyInitialized = false;
        if (_view.getTag() instanceof java.util.Map) {
            new Map();
            if (((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _view.getTag())).ContainsKey("xtag")) {
                alreadyInitialized = true;
            }
        }
        if (!alreadyInitialized) {
            Map tagmap = new Map();
            tagmap.Initialize();
            tagmap.Put("xtag", true);
            tagmap.Put("origin", _view.getTag());
            _view.setTag(tagmap.getObject());
        }
        return "";
    }

    /**
     * Reads with null as the default for a missing name.
     */
    public static Object _xtagread(BA ba, ConcreteViewWrapper _view, String _varname) throws Exception {
        return _xtagread2(ba, _view, _varname, Common.Null);
    }

    /**
     * Logs a header, then every key and value, including the "xtag" and "origin" entries; the tag
     * is converted first if needed.
     */
    public static String _xtagread_logall(BA ba, ConcreteViewWrapper _view) throws Exception {
        Common.LogImpl("524510465", "readAll xtag--------------", 0);
        _xtaginit(ba, _view);
        new Map();
        Map tagmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _view.getTag());
        int limit = tagmap.getSize() - 1;
        for (int index = 0; index <= limit; index++) {
            Common.LogImpl("524510469", "read: " + BA.ObjectToString(tagmap.GetKeyAt(index)) + "  " + BA.ObjectToString(tagmap.GetValueAt(index)), 0);
        }
        return "";
    }

    /**
     * GetDefault returns _defaultvalue when the name is absent.
     */
    public static Object _xtagread2(BA ba, ConcreteViewWrapper _view, String _varname, Object _defaultvalue) throws Exception {
        _xtaginit(ba, _view);
        new Map();
        return ((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _view.getTag())).GetDefault(_varname, _defaultvalue);
    }

    /**
     * Converts the tag if needed, then stores the value in the tag map and sets that map back as
     * the tag.
     */
    public static String _xtagwrite(BA ba, ConcreteViewWrapper _view, String _varname, Object _vardata) throws Exception {
        _xtaginit(ba, _view);
        new Map();
        Map tagmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _view.getTag());
        tagmap.Put(_varname, _vardata);
        _view.setTag(tagmap.getObject());
        return "";
    }

    public static PanelWrapper _createbuttonlist(BA ba) throws Exception {
        return null;
    }

    public static String _debugui(BA ba) throws Exception {
        return "";
    }

    public static String _demoactivity(BA ba) throws Exception {
        return "";
    }

    public static String _demob4xpage(BA ba) throws Exception {
        return "";
    }

    public static String _democustomlistview(BA ba) throws Exception {
        return "";
    }

    public static String _demoform(BA ba) throws Exception {
        return "";
    }

    public static String _demohttpjop(BA ba) throws Exception {
        return "";
    }

    public static String _demojavaobject(BA ba) throws Exception {
        return "";
    }

    public static String _demoloading(BA ba) throws Exception {
        return "";
    }

    public static String _demomainpanel(BA ba) throws Exception {
        return "";
    }

    public static String _demomenifest(BA ba) throws Exception {
        return "";
    }

    public static String _demopermissions(BA ba) throws Exception {
        return "";
    }

    public static String _demopoppanel(BA ba) throws Exception {
        return "";
    }

    public static String _demosql(BA ba) throws Exception {
        return "";
    }

    public static String _demowaitfor(BA ba) throws Exception {
        return "";
    }

    public static String _popdialog(BA ba) throws Exception {
        return "";
    }
}
