/*
 * Builds Android view trees from a compact row-and-column text description and keeps every created
 * view in a per-page map, so callers can fetch views by name or by cell.
 * _a2setlayoutwithwithjsonstring splits the description into blocks. _fillblock turns each block's
 * rows and cells into pixel sizes through _sharesizes and _parsesize, then into views through
 * _createview and _applyattr. Created views go into the page map that _page picks for the calling
 * BA, the same map the _page* getters and cell accessors read, so a page is registered with _reg
 * before a layout is built. The static maps are shared by every caller in the process.
 */
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lays out forms from a text description and keeps, per registered page, the views by name and by
 * cell. A description is a list of named blocks "name:[ rows ]" separated by ","; the block "top"
 * fills the panel given to _a2setlayoutwithwithjsonstring, any other block fills the view created
 * earlier under that name (a panel, or the inner panel of a scroll view). Each row is one line
 * "row:height==col:width,kind@name,event,text[,key:value...];col:width,...;". Sizes are dip, "*"
 * (or "n*", or a negative number) shares what the fixed sizes leave, "n%" is a share of the
 * container and "npx" is pixels. Kinds: pnl, lbl, btn, edt, verscrollview, horscrollview,
 * tooglebutton, checkbox, radiobutton, spinner, imageview, webview. An empty event name raises the
 * events under the kind itself (btn_click, spinner_itemclick). Extra fields bgcolor, textcolor,
 * textsize, gravity, tag and hint take a number, #rrggbb or {colorname}.
 * Pages: _reg(ba, prefix) starts a page and binds ba to it; lookups with that ba (or, for an
 * unknown ba, with the page registered last) read it; _unreg drops it.
 */
public class uf {
private static uf mostCurrent = new uf();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public b4a.example.strcls _strcls = null;
public b4a.example.gstr _gstr = null;
/** prefix (lower case) -> page (name or "#row_col" in lower case -> view or value) */
public static HashMap<String, LinkedHashMap<String, Object>> _pages = new HashMap<String, LinkedHashMap<String, Object>>();
/** registered prefixes, the last one is current */
public static ArrayList<String> _pagestack = new ArrayList<String>();
/** which page a BA registered */
public static WeakHashMap<BA, String> _baprefix = new WeakHashMap<BA, String>();

/**
 * What the cell accessors return: the view at that row and column of the current page (null when
 * there is none, which gives uninitialized wrappers).
 */
public static class _tcell {
public Object _view;
public _tcell(Object view) {
_view = view;
}
/**
 * _view may be null or any View; each _as* cast assumes one kind, so asking for the wrong kind
 * throws ClassCastException.
 */
public ButtonWrapper _asbtn() {
return (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _view);
}
public LabelWrapper _aslbl() {
return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _view);
}
public EditTextWrapper _asedt() {
return (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _view);
}
public PanelWrapper _aspnl() {
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _view);
}
public Object _asobj() {
return _view;
}
}

/**
 * Replaces the three shared maps with empty ones, so every page and every BA binding is forgotten.
 */
public static String  _process_globals() throws Exception{
_pages = new HashMap<String, LinkedHashMap<String, Object>>();
_pagestack = new ArrayList<String>();
_baprefix = new WeakHashMap<BA, String>();
return "";
}

// ------------------------------------------------------------------ pages

public static String  _reg(BA _ba,String _prefix) throws Exception{
// Prefixes are lower-cased here and in _unreg, so "Page" and "page" name the same page.
String _p = _prefix.toLowerCase();
// Registering again starts the page afresh.
_pages.put(_p, new LinkedHashMap<String, Object>());
// Removing before adding moves an existing prefix to the top of the stack instead of listing it
// twice.
_pagestack.remove(_p);
_pagestack.add(_p);
// A null BA registers the page only as the current one on the stack; lookups from BAs without a
// binding then land on it.
if (_ba != null) {
_baprefix.put(_ba, _p);
}
return "";
}
public static String  _unreg(BA _ba,String _prefix) throws Exception{
String _p = _prefix.toLowerCase();
_pages.remove(_p);
_pagestack.remove(_p);
// The BA stays bound to the prefix, so a form shown again after _free lays itself out on a fresh
// page of its own instead of on another form's page.
return "";
}
/**
 * Picks the page for a BA: its bound prefix, else the prefix on top of the stack, else the empty
 * prefix when nothing is registered. A missing page is created and stored, so this never returns
 * null, and a BA still bound after _unreg gets a new empty page under its old prefix.
 */
private static LinkedHashMap<String, Object> _page(BA _ba) {
String _p = _ba == null ? null : _baprefix.get(_ba);
if (_p == null) {
_p = _pagestack.size() > 0 ? _pagestack.get(_pagestack.size() - 1) : "";
}
LinkedHashMap<String, Object> _m = _pages.get(_p);
if (_m == null) {
_m = new LinkedHashMap<String, Object>();
_pages.put(_p, _m);
}
return _m;
}
/**
 * Names are looked up lower-cased, matching how _pageset and _createview store them; an unknown
 * name gives null.
 */
public static Object  _pageget(BA _ba,String _name) throws Exception{
return _page(_ba).get(_name.toLowerCase());
}
public static String  _pageset(BA _ba,String _name,Object _value) throws Exception{
_page(_ba).put(_name.toLowerCase(), _value);
return "";
}
/**
 * The stored view is cast to Button, so a name holding another kind throws ClassCastException,
 * while an unknown name gives an uninitialized wrapper.
 */
public static ButtonWrapper  _pagebtn(BA _ba,String _name) throws Exception{
return (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _pageget(_ba, _name));
}
public static LabelWrapper  _pagelbl(BA _ba,String _name) throws Exception{
return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _pageget(_ba, _name));
}
public static EditTextWrapper  _pageedt(BA _ba,String _name) throws Exception{
return (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) _pageget(_ba, _name));
}
private static _tcell _cell(BA _ba,String _row,String _col) {
// Cell keys have the form "#row_col": row b, column a gives "#b_a", as _fillblock writes them.
return new _tcell(_page(_ba).get(("#" + _row + "_" + _col).toLowerCase()));
}
// cell accessors: _o<row>_<col>
public static _tcell  _ob_a(BA _ba) throws Exception{
return _cell(_ba, "b", "a");
}
public static _tcell  _oc_b(BA _ba) throws Exception{
return _cell(_ba, "c", "b");
}
public static _tcell  _od_a(BA _ba) throws Exception{
return _cell(_ba, "d", "a");
}
public static _tcell  _oe_a(BA _ba) throws Exception{
return _cell(_ba, "e", "a");
}
public static _tcell  _of_a(BA _ba) throws Exception{
return _cell(_ba, "f", "a");
}
public static _tcell  _oy_a(BA _ba) throws Exception{
return _cell(_ba, "y", "a");
}
public static _tcell  _oy_c(BA _ba) throws Exception{
return _cell(_ba, "y", "c");
}

// ------------------------------------------------------------------ activity and looks

/** The layout of the activity the BA belongs to (the current activity for class and process BAs). */
public static ActivityWrapper  _activity(BA _ba) throws Exception{
// Class and service BAs carry a processBA; its shared part holds a weak reference to the activity
// BA in front, used when the given BA has no view group of its own.
BA _p = _ba.processBA != null ? _ba.processBA : _ba;
BA _a = _ba;
if (_ba.vg == null && _p.sharedProcessBA.activityBA != null && _p.sharedProcessBA.activityBA.get() != null) {
_a = _p.sharedProcessBA.activityBA.get();
}
ViewGroup _vg = _a.vg;
// When that activity's BA still has no layout, the window's view tree is searched for the
// BALayout.
if (_vg == null && _a.activity != null) {
_vg = _findbalayout(_a.activity.getWindow().getDecorView());
}
return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), _vg);
}
/**
 * Depth-first search, children in index order; the first BALayout found wins, and null comes back
 * when there is none.
 */
private static BALayout _findbalayout(View _v) {
if (_v instanceof BALayout) {
return (BALayout) _v;
}
if (_v instanceof ViewGroup) {
ViewGroup _g = (ViewGroup) _v;
for (int _i = 0; _i < _g.getChildCount(); _i++) {
BALayout _r = _findbalayout(_g.getChildAt(_i));
if (_r != null) {
return _r;
}
}
}
return null;
}
/** Background of the forms: a light tint of the blue title bars. */
public static int  _themelightcolor(BA _ba) throws Exception{
return Colors.ARGB(255, 240, 245, 250);
}
/**
 * Sets the asset picture as the button's background, darkened while pressed. A missing asset
 * leaves the button as it is.
 */
public static String  _setbuttonbackgroundwithpicture(BA _ba,ButtonWrapper _btn,String _filename) throws Exception{
Bitmap _bmp = null;
try {
// A missing asset makes open throw IOException, and an undecodable stream makes decodeStream
// return null; both end in the log line and early return below.
InputStream _in = _ba.context.getAssets().open(_filename);
try {
_bmp = BitmapFactory.decodeStream(_in);
} finally {
_in.close();
}
} catch (java.io.IOException e) {
_bmp = null;
}
if (_bmp == null) {
Common.LogImpl("0", "uf: picture not found in assets: " + _filename, 0);
return "";
}
// Separate drawables for the normal and pressed states, both drawing the same bitmap.
BitmapDrawable _normal = new BitmapDrawable(_ba.context.getResources(), _bmp);
BitmapDrawable _down = new BitmapDrawable(_ba.context.getResources(), _bmp);
LayerDrawable _pressed = new LayerDrawable(new Drawable[]{new ColorDrawable(Colors.ARGB(60, 0, 0, 0)), _down});
StateListDrawable _sld = new StateListDrawable();
// The pressed state is added before the empty state set, because a StateListDrawable uses the
// first entry that matches and the empty set matches every state.
_sld.addState(new int[]{android.R.attr.state_pressed}, _pressed);
_sld.addState(new int[]{}, _normal);
_btn.setBackground(_sld);
return "";
}

// ------------------------------------------------------------------ layout

private static final Pattern _blockpattern = Pattern.compile("([^\\s:\\[\\],;]+)\\s*:\\s*\\[([^\\]]*)\\]");

/**
 * Example: "top:[ rows ],titlebar:[ rows ]" gives two blocks. Block names stop at whitespace, a
 * colon, a bracket, a comma or a semicolon, and a block's rows end at the first "]", so rows
 * cannot contain "]". Carriage returns are dropped, so CRLF text still splits into rows on "\n".
 */
public static String  _a2setlayoutwithwithjsonstring(BA _ba,PanelWrapper _pnl,String _desc) throws Exception{
LinkedHashMap<String, Object> _pg = _page(_ba);
ArrayList<String[]> _blocks = new ArrayList<String[]>();
Matcher _m = _blockpattern.matcher(_desc.replace("\r", ""));
while (_m.find()) {
_blocks.add(new String[]{_m.group(1), _m.group(2)});
}
// A description without blocks is one block of rows for the panel.
if (_blocks.size() == 0) {
_blocks.add(new String[]{"top", _desc.replace("\r", "")});
}
// _first stays true only when no block is named top; then the first block handled fills the panel,
// unless its name already belongs to a view on the page.
boolean _first = true;
for (String[] _b : _blocks) {
if (_b[0].equalsIgnoreCase("top")) {
_first = false;
}
}
// Blocks can name panels created by a later block, so they are filled as their panels appear.
while (_blocks.size() > 0) {
// Each pass fills every block whose panel exists. A pass that fills none ends the loop and logs
// the blocks left, so a name that never appears cannot make it loop forever.
boolean _progress = false;
for (int _i = 0; _i < _blocks.size(); _i++) {
String[] _b = _blocks.get(_i);
ViewGroup _target = null;
// Views created by earlier blocks, including ones filled earlier in this same pass, are already in
// _pg, so a block listed after its parent is filled in the same pass.
Object _named = _pg.get(_b[0].toLowerCase());
if (_b[0].equalsIgnoreCase("top") || (_first && !(_named instanceof View))) {
_target = _pnl.getObject();
} else if (_named instanceof ScrollView || _named instanceof HorizontalScrollView) {
// A scroll view's rows go into its single child, the inner panel sized when the scroll view was
// created.
_target = (ViewGroup) ((ViewGroup) _named).getChildAt(0);
} else if (_named instanceof ViewGroup) {
_target = (ViewGroup) _named;
}
_first = false;
if (_target != null) {
_fillblock(_ba, _pg, _target, _b[1]);
// Stepping _i back after the removal keeps the next block from being skipped.
_blocks.remove(_i);
_i--;
_progress = true;
}
}
if (!_progress) {
for (String[] _b : _blocks) {
Common.LogImpl("0", "uf: no panel named " + _b[0] + " for its block", 0);
}
break;
}
}
return "";
}

/** One size: px >= 0 is fixed, otherwise weight shares the rest. */
private static double[] _parsesize(String _s,int _total) {
_s = _s.trim().toLowerCase();
try {
if (_s.length() == 0 || _s.equals("*")) {
return new double[]{-1, 1};
}
if (_s.endsWith("*")) {
return new double[]{-1, Double.parseDouble(_s.substring(0, _s.length() - 1))};
}
if (_s.endsWith("%")) {
return new double[]{Math.round(_total * Double.parseDouble(_s.substring(0, _s.length() - 1)) / 100), 0};
}
if (_s.endsWith("px")) {
return new double[]{Math.round(Double.parseDouble(_s.substring(0, _s.length() - 2))), 0};
}
if (_s.endsWith("dip") || _s.endsWith("dp")) {
_s = _s.substring(0, _s.length() - (_s.endsWith("dip") ? 3 : 2));
}
double _v = Double.parseDouble(_s);
if (_v < 0) {
return new double[]{-1, -_v};
}
return new double[]{_v == Math.floor(_v) ? Common.DipToCurrent((int) _v) : Math.round(_v * Common.Density), 0};
} catch (NumberFormatException e) {
// An unreadable number is logged and then treated as one share, like "*".
Common.LogImpl("0", "uf: bad size " + _s, 0);
return new double[]{-1, 1};
}
}
/** Pixel sizes: fixed ones as given, the rest shared by weight; the last weighted one takes the remainder. */
private static int[] _sharesizes(ArrayList<String> _specs,int _total) {
// Example with total 1000 and sizes "100px", "*", "2*": fixed 100, weights 3, rest 900. The "*"
// gets (int)(900*1/3)=300 and the last weighted size gets 900-300=600, so the sizes add up to
// exactly 1000 despite rounding down.
int _n = _specs.size();
int[] _r = new int[_n];
double[][] _s = new double[_n][];
int _fixed = 0;
double _weights = 0;
int _lastweighted = -1;
for (int _i = 0; _i < _n; _i++) {
_s[_i] = _parsesize(_specs.get(_i), _total);
if (_s[_i][0] >= 0) {
_fixed += (int) _s[_i][0];
} else {
_weights += _s[_i][1];
_lastweighted = _i;
}
}
// When the fixed sizes exceed the total, the weighted ones get 0 and the fixed ones keep their
// sizes, overflowing the container.
int _rest = Math.max(0, _total - _fixed);
int _given = 0;
for (int _i = 0; _i < _n; _i++) {
if (_s[_i][0] >= 0) {
_r[_i] = (int) _s[_i][0];
} else if (_i == _lastweighted) {
_r[_i] = _rest - _given;
} else {
// _weights is 0 only when every weight given is 0, such as "0*"; then these shares are 0 and the
// last weighted size takes the whole rest.
_r[_i] = _weights == 0 ? 0 : (int) (_rest * _s[_i][1] / _weights);
_given += _r[_i];
}
}
return _r;
}
/**
 * Container size: the wrapper's width or height, then the view's own laid-out size, then the same
 * search up the parent chain, and finally the full screen width or height when nothing has been
 * laid out yet.
 */
private static int _sizeof(BA _ba,ViewGroup _v,boolean _width) {
PanelWrapper _pw = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _v);
int _s = _width ? _pw.getWidth() : _pw.getHeight();
if (_s <= 0) {
_s = _width ? _v.getWidth() : _v.getHeight();
}
if (_s <= 0) {
ViewParent _parent = _v.getParent();
_s = _parent instanceof ViewGroup ? _sizeof(_ba, (ViewGroup) _parent, _width) : 0;
}
if (_s <= 0) {
_s = _width ? Common.PerXToCurrent(100, _ba) : Common.PerYToCurrent(100, _ba);
}
return _s;
}
private static void _fillblock(BA _ba,LinkedHashMap<String, Object> _pg,ViewGroup _target,String _content) throws Exception{
// Read once: every row shares this width among its columns, and the rows share this height.
int _w = _sizeof(_ba, _target, true);
int _h = _sizeof(_ba, _target, false);
ArrayList<String> _rownames = new ArrayList<String>();
ArrayList<String> _heights = new ArrayList<String>();
ArrayList<String> _cellstrs = new ArrayList<String>();
// A line "b:*==a:*,lbl@x,,text" has row name b, height "*" and cell text after "==". With no colon
// before "==", the row name is empty and the whole head is the height. Lines without "==" are
// logged and dropped, so they take no height.
for (String _line : _content.split("\n")) {
_line = _line.trim();
int _eq = _line.indexOf("==");
if (_line.length() == 0) {
continue;
}
if (_eq == -1) {
Common.LogImpl("0", "uf: row without '==': " + _line, 0);
continue;
}
String _head = _line.substring(0, _eq);
int _c = _head.indexOf(':');
_rownames.add(_c == -1 ? "" : _head.substring(0, _c).trim());
_heights.add(_c == -1 ? _head : _head.substring(_c + 1));
_cellstrs.add(_line.substring(_eq + 2));
}
// Heights for all rows are computed together, before any view is placed.
int[] _rowh = _sharesizes(_heights, _h);
PanelWrapper _parent = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _target);
int _top = 0;
for (int _r = 0; _r < _rownames.size(); _r++) {
ArrayList<String> _colnames = new ArrayList<String>();
ArrayList<String> _widths = new ArrayList<String>();
ArrayList<String[]> _fields = new ArrayList<String[]>();
for (String _cellstr : _cellstrs.get(_r).split(";")) {
if (_cellstr.trim().length() == 0) {
continue;
}
int _c = _cellstr.indexOf(':');
// The split limit -1 keeps trailing empty fields, so "*,pnl@t,," gives four fields with an empty
// event and text. A text field therefore cannot contain "," or ";".
String[] _f = (_c == -1 ? _cellstr : _cellstr.substring(_c + 1)).split(",", -1);
_colnames.add(_c == -1 ? "" : _cellstr.substring(0, _c).trim());
// A cell without a colon gets width "*", and its fields start with the whole cell, so _createview
// still reads the kind from the second field.
_widths.add(_c == -1 ? "*" : _f[0]);
_fields.add(_f);
}
int[] _colw = _sharesizes(_widths, _w);
int _left = 0;
for (int _k = 0; _k < _colnames.size(); _k++) {
View _v = _createview(_ba, _pg, _fields.get(_k), _colw[_k], _rowh[_r]);
if (_v != null) {
// Each view goes at the running left and top offsets. Only a created view gets a cell key, but an
// unknown kind still uses up its column width, leaving a gap.
_parent.AddView(_v, _left, _top, _colw[_k], _rowh[_r]);
_pg.put(("#" + _rownames.get(_r) + "_" + _colnames.get(_k)).toLowerCase(), _v);
}
_left += _colw[_k];
}
_top += _rowh[_r];
}
}
/**
 * Keys are wrapped in commas so the contains check matches whole keys only; "text" does not match
 * "textcolor".
 */
private static final String _attrkeys = ",bgcolor,color,textcolor,textsize,gravity,align,tag,hint,";
/** fields: size, kind[@name], event, text, extra settings... */
private static View _createview(BA _ba,LinkedHashMap<String, Object> _pg,String[] _f,int _w,int _h) throws Exception{
// With no kind field the cell is a panel. Example fields "*","btn@ok","okbtn","Go" give kind btn,
// name ok, event okbtn and text Go.
String _kindname = _f.length > 1 ? _f[1].trim() : "pnl";
String _kind = _kindname;
String _name = "";
int _at = _kindname.indexOf('@');
if (_at != -1) {
_kind = _kindname.substring(0, _at);
_name = _kindname.substring(_at + 1).trim();
}
_kind = _kind.trim().toLowerCase();
if (_kind.length() == 0) {
_kind = "pnl";
}
String _event = _f.length > 2 ? _f[2].trim() : "";
if (_event.length() == 0) {
_event = _kind;
}
String _text = "";
ArrayList<String[]> _attrs = new ArrayList<String[]>();
// From the fourth field on, key:value or key=value pairs with a known key become settings.
// Otherwise only the fourth field is taken as the text, and later unknown fields are ignored.
for (int _i = 3; _i < _f.length; _i++) {
String[] _kv = _f[_i].split("[:=]", 2);
if (_kv.length == 2 && _attrkeys.contains("," + _kv[0].trim().toLowerCase() + ",")) {
_attrs.add(new String[]{_kv[0].trim().toLowerCase(), _kv[1].trim()});
} else if (_i == 3) {
_text = _f[_i];
}
}
View _v;
if (",pnl,panel,".contains("," + _kind + ",")) {
PanelWrapper _p = new PanelWrapper();
_p.Initialize(_ba, _event);
_v = _p.getObject();
} else if (",lbl,label,".contains("," + _kind + ",")) {
LabelWrapper _l = new LabelWrapper();
_l.Initialize(_ba, _event);
_l.setGravity(Gravity.CENTER);
_l.setTextColor(Colors.Black);
_l.setText(BA.ObjectToCharSequence(_text));
_v = _l.getObject();
} else if (",btn,button,".contains("," + _kind + ",")) {
ButtonWrapper _b = new ButtonWrapper();
_b.Initialize(_ba, _event);
_b.setText(BA.ObjectToCharSequence(_text));
_v = _b.getObject();
} else if (",edt,edit,edittext,".contains("," + _kind + ",")) {
EditTextWrapper _e = new EditTextWrapper();
_e.Initialize(_ba, _event);
_e.setTextColor(Colors.Black);
_e.setText(BA.ObjectToCharSequence(_text));
_v = _e.getObject();
} else if (",verscrollview,scrollview,vscrollview,scv,".contains("," + _kind + ",")) {
ScrollViewWrapper _s = new ScrollViewWrapper();
// The vertical scroll view's inner panel gets the cell height and the horizontal one's inner panel
// the cell width; a block naming the scroll view later lays its rows into that inner panel.
_s.Initialize2(_ba, _h, _event);
_v = _s.getObject();
} else if (",horscrollview,hscrollview,horizontalscrollview,hscv,".contains("," + _kind + ",")) {
HorizontalScrollViewWrapper _s = new HorizontalScrollViewWrapper();
_s.Initialize(_ba, _w, _event);
_v = _s.getObject();
} else if (",tooglebutton,togglebutton,tbtn,".contains("," + _kind + ",")) {
CompoundButtonWrapper.ToggleButtonWrapper _t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.Initialize(_ba, _event);
_t.setTextOn(BA.ObjectToCharSequence(_text));
_t.setTextOff(BA.ObjectToCharSequence(_text));
_t.setText(BA.ObjectToCharSequence(_text));
_v = _t.getObject();
} else if (",checkbox,chk,".contains("," + _kind + ",")) {
CompoundButtonWrapper.CheckBoxWrapper _c = new CompoundButtonWrapper.CheckBoxWrapper();
_c.Initialize(_ba, _event);
_c.setText(BA.ObjectToCharSequence(_text));
_v = _c.getObject();
} else if (",radiobutton,radio,rbtn,".contains("," + _kind + ",")) {
CompoundButtonWrapper.RadioButtonWrapper _c = new CompoundButtonWrapper.RadioButtonWrapper();
_c.Initialize(_ba, _event);
_c.setText(BA.ObjectToCharSequence(_text));
_v = _c.getObject();
} else if (",spinner,spnr,spr,".contains("," + _kind + ",")) {
SpinnerWrapper _s = new SpinnerWrapper();
_s.Initialize(_ba, _event);
_v = _s.getObject();
} else if (",imageview,img,".contains("," + _kind + ",")) {
ImageViewWrapper _i = new ImageViewWrapper();
_i.Initialize(_ba, _event);
_v = _i.getObject();
} else if (",webview,web,".contains("," + _kind + ",")) {
WebViewWrapper _wv = new WebViewWrapper();
_wv.Initialize(_ba, _event);
_v = _wv.getObject();
} else {
// An unknown kind gives null, and _fillblock then adds nothing and stores no key.
Common.LogImpl("0", "uf: unknown view kind " + _kind, 0);
return null;
}
// Settings are applied after the kind's defaults, so textcolor overrides the black text of labels
// and edit fields, and gravity overrides the centered label.
for (String[] _a : _attrs) {
_applyattr(_ba, _v, _a[0], _a[1]);
}
// Named views share the page map with the cell keys; a later view with the same name replaces the
// earlier one.
if (_name.length() > 0) {
_pg.put(_name.toLowerCase(), _v);
}
return _v;
}
private static int _colorof(String _s) {
// Braces are stripped, so "{red}" and "red" match. "#ff0000" goes through Color.parseColor, a name
// from the table gives its Colors value, and anything else is read as a number such as
// "-16777216". A bad value throws, which _applyattr catches and logs.
String _c = _s.replace("{", "").replace("}", "").trim().toLowerCase();
if (_c.startsWith("#")) {
return android.graphics.Color.parseColor(_c);
}
String[] _names = {"black", "darkgray", "gray", "lightgray", "white", "red", "green", "blue", "yellow", "cyan", "magenta", "transparent"};
int[] _values = {Colors.Black, Colors.DarkGray, Colors.Gray, Colors.LightGray, Colors.White, Colors.Red, Colors.Green, Colors.Blue, Colors.Yellow, Colors.Cyan, Colors.Magenta, Colors.Transparent};
for (int _i = 0; _i < _names.length; _i++) {
if (_names[_i].equals(_c)) {
return _values[_i];
}
}
return (int) Double.parseDouble(_c);
}
private static int _gravityof(String _s) {
String _g = _s.replace("{", "").replace("}", "").trim().toLowerCase();
int _r = 0;
// Parts joined with +, | or _ are OR-ed together: "left+vercenter" gives LEFT | CENTER_VERTICAL,
// and a numeric part is OR-ed in as it is.
for (String _p : _g.split("[+|_]")) {
if (_p.equals("center")) _r |= Gravity.CENTER;
else if (_p.equals("left")) _r |= Gravity.LEFT;
else if (_p.equals("right")) _r |= Gravity.RIGHT;
else if (_p.equals("top")) _r |= Gravity.TOP;
else if (_p.equals("bottom")) _r |= Gravity.BOTTOM;
else if (_p.equals("vercenter")) _r |= Gravity.CENTER_VERTICAL;
else if (_p.equals("horcenter")) _r |= Gravity.CENTER_HORIZONTAL;
else if (_p.equals("fill")) _r |= Gravity.FILL;
else if (_p.length() > 0) _r |= (int) Double.parseDouble(_p);
}
return _r;
}
private static void _applyattr(BA _ba,View _v,String _key,String _value) {
try {
if (_key.equals("bgcolor") || _key.equals("color")) {
_v.setBackground(new ColorDrawable(_colorof(_value)));
} else if (_key.equals("tag")) {
_v.setTag(_value);
} else if (_v instanceof TextView) {
TextView _t = (TextView) _v;
if (_key.equals("textcolor")) {
_t.setTextColor(_colorof(_value));
} else if (_key.equals("textsize")) {
_t.setTextSize((float) Double.parseDouble(_value));
} else if (_key.equals("gravity") || _key.equals("align")) {
_t.setGravity(_gravityof(_value));
} else if (_key.equals("hint")) {
_t.setHint(_value);
}
}
} catch (RuntimeException e) {
// A bad setting is logged and skipped; the view and the rest of the layout still go ahead.
Common.LogImpl("0", "uf: bad setting " + _key + ":" + _value, 0);
}
}
}
