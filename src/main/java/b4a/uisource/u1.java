/*
 * Builds Android panel layouts from rows of cells: each row is queued as a height plus parallel
 * arrays of widths and views (or short text descriptions of views), and pnladdrowover_fillto later
 * lays every queued row into one panel. The queue (_vxlist and _groupsizelist) and the
 * name-to-view map (_viewmap) are static and shared by every caller, so one row build should be
 * queued and filled before the next starts, and _process_globals must have run first. Widths and
 * heights that are not final pixel values are resolved by the patch_createrowviews_bydesc module,
 * and text descriptions become views there too, with _viewmap passed along. The list, tab,
 * title-bar and button-grid builders are all made from this queue-then-fill step followed by name
 * lookups through gname and its typed wrappers. The replacewith methods swap an existing view for
 * another at the same bounds in the same parent.
 */
package b4a.uisource;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class u1 {
	private static u1 mostCurrent = new u1();
public Common __c = null;
/**
 * One queued row: viewArr holds each cell's View or description String and sizeArr the matching
 * width, so index i of both arrays describes the same cell.
 */
public static class _ttviews_sizes{
public boolean IsInitialized;
public Object[] viewArr;
public int[] sizeArr;
/**
 * Both arrays start empty, so the copy loop below runs zero times; pnladdrow never calls this and
 * assigns its arrays directly, so queued rows keep IsInitialized false.
 */
public void Initialize() {
IsInitialized = true;
viewArr = new Object[0];
{
int _count = viewArr.length;
for (int _index = 0;_index < _count;_index++) {
viewArr[_index] = new Object();
}
}
;
sizeArr = new int[0];
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Maps view names to views; a name whose first character is a digit is stored under "x" plus the
 * name, a rule that g, gname and replacewithview all apply in the same way.
 */
public static anywheresoftware.b4a.objects.collections.Map _viewmap = null;
/**
 * Holds one _ttviews_sizes per queued row; it has the same length and order as _groupsizelist
 * because pnladdrow appends to both at once.
 */
public static anywheresoftware.b4a.objects.collections.List _vxlist = null;
/**
 * Row heights for the queued rows, read by pnladdrowover_fillto and emptied at its end together
 * with _vxlist.
 */
public static anywheresoftware.b4a.objects.collections.List _groupsizelist = null;
public b4a.example.dateutils _dateutils = null;
public b4a.uisource.ui _ui = null;
public b4a.uisource.uxt _uxt = null;
public b4a.uisource.udb _udb = null;
public b4a.uisource.uistyle _uistyle = null;
public b4a.uisource.jsonprocs _jsonprocs = null;
public b4a.uisource.cv _cv = null;
public b4a.uisource.patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public b4a.uisource.pubdata _pubdata = null;
public b4a.uisource.sharetools _sharetools = null;
public b4a.uisource.u3 _u3 = null;
public b4a.uisource.u5 _u5 = null;
public b4a.uisource.xuiviewsutils _xuiviewsutils = null;
public static Object getObject() {
    // The module is used only through its static methods, so asking for an instance object always
    // fails.
    throw new RuntimeException("Code module does not support this method.");
}
// Entries <= 0 are weights: they share the space left after the positive sizes, in proportion to their values.
public static anywheresoftware.b4a.objects.collections.List  _caculatenegativenumber(BA _ba,int _totalsize,anywheresoftware.b4a.objects.collections.List _sizes) throws Exception{
int _negativesum = 0;
int _b = 0;
// Positive sizes are taken out of the total first, so the weights only share what is left.
for (_b = 0; _b <= _sizes.getSize()-1; _b++) {
if (BA.ObjectToNumber(_sizes.Get(_b))<=0) { 
_negativesum = (int) (_negativesum+BA.ObjectToNumber(_sizes.Get(_b)));
 }else {
_totalsize = (int) (_totalsize-BA.ObjectToNumber(_sizes.Get(_b)));
 };
}
for (_b = 0; _b <= _sizes.getSize()-1; _b++) {
if (BA.ObjectToNumber(_sizes.Get(_b))<=0) { 
// Entry and sum are both negative, so the share is positive; it is stored as a double, and callers
// that cast it to int drop the fraction (66.67 becomes 66).
_sizes.Set(_b,(Object)(_totalsize*BA.ObjectToNumber(_sizes.Get(_b))/(double)_negativesum));
 };
}
// The list passed in is changed in place and returned; no copy is made.
return _sizes;
}
public static String  _clearviewmap(BA _ba) throws Exception{
// After this every name lookup returns null until views are registered again through a fill or
// replacewithview.
_viewmap.Clear();
return "";
}
public static String  _clv_createlist(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,b4a.example3.customlistview _clv,int _itemheight,anywheresoftware.b4a.objects.collections.List _captions,anywheresoftware.b4a.objects.collections.List _icons,boolean _showscrollbar) throws Exception{
String _caption = "";
anywheresoftware.b4a.objects.PanelWrapper _item = null;
String _iconfile = "";
anywheresoftware.b4a.objects.drawable.BitmapDrawable _cd = null;
int _b = 0;
// The list is always vertical, with 1-pixel LightGray dividers; showscrollbar decides the scroll bar.
_cusomlistview_codecreate(_ba,_clv,_parent,anywheresoftware.b4a.keywords.Common.True,(int) (1),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.LightGray,_showscrollbar);
// An uninitialized icon list is initialized empty so getSize works; every item then falls into the
// label-only branch.
if (_icons.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_icons.Initialize();
 };
for (_b = 0; _b <= _captions.getSize()-1; _b++) {
_caption = BA.ObjectToString(_captions.Get(_b));
_item = new anywheresoftware.b4a.objects.PanelWrapper();
_item.Initialize(_ba,"");
_item.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Each item is as wide as the scroll content, so the row laid into it fills the list width.
_item.setWidth(_clv._sv.getScrollViewContentWidth());
_item.setHeight(_itemheight);
// The caption is also stored as the item's value, so it is what the list reports for that item.
_clv._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_item.getObject())),(Object)(_caption));
// With fewer icons than captions, the items past the end of the icon list get no icon.
if (_icons.getSize()>_b) { 
_iconfile = BA.ObjectToString(_icons.Get(_b));
 }else {
_iconfile = "";
 };
if ((_iconfile).equals("") == false && _iconfile != null) { 
// The caption is spliced into a description string, so it passes through the ";" and ":" split of
// pnladdrow_stringdesc and the description parser; the row is one flexible label plus a 50dip
// panel named icon, at the item height.
_pnladdrow_stringdesc(_ba,_itemheight,"-1:lbl@,,"+_caption+";50dip:pnl@icon,,;");
// Filling lays out only the row just queued and empties the queue, so each item gets exactly its
// own row.
_pnladdrowover_fillto(_ba,_item);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_iconfile)) { 
_cd = b4a.uisource.uistyle._createdrawableofbitmap(_ba,anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_iconfile,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True));
_cd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Every item registers its icon panel under the same name "icon", so this lookup must come
// straight after the fill to reach this item's panel and not a later one.
_gpnl(_ba,"icon").setBackground(_cd.getObject());
 }else {
// Missing icon files fall back to a generated default icon.
_createpngfile_icondefault_indirinternal_ifnotexists(_ba);
// The default file is drawn into the internal folder only while it is absent, then loaded and
// scaled to 20dip like an asset icon.
_cd = b4a.uisource.uistyle._createdrawableofbitmap(_ba,anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icondefault.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True));
_cd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_gpnl(_ba,"icon").setBackground(_cd.getObject());
 };
 }else {
_pnladdrow_stringdesc(_ba,_itemheight,"-1:lbl@,,"+_caption+";");
// Without an icon the row is a single label taking the full width.
_pnladdrowover_fillto(_ba,_item);
 };
}
return "";
}
public static String  _clv_createtabs(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,b4a.example3.customlistview _clv,int _tabwidth,String[] _captions,boolean _showscrollbar) throws Exception{
int _barheight = 0;
String _caption = "";
anywheresoftware.b4a.objects.PanelWrapper _tab = null;
anywheresoftware.b4a.objects.PanelWrapper _divider = null;
int _b = 0;
// Horizontal with divider size 0, so the 1-pixel separators are added below as list items of their
// own.
_cusomlistview_codecreate(_ba,_clv,_parent,anywheresoftware.b4a.keywords.Common.False,(int) (0),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.LightGray,_showscrollbar);
_clv._sv.getScrollViewInnerPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The bar is 3dip high and each tab is made that much taller than the scroll content, leaving room
// under the label for the bar row.
_barheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
for (_b = 0; _b <= _captions.length-1; _b++) {
_caption = _captions[_b];
_tab = new anywheresoftware.b4a.objects.PanelWrapper();
_tab.Initialize(_ba,"");
_tab.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_tab.setWidth(_tabwidth);
_tab.setHeight(_clv._sv.getScrollViewContentHeight()+_barheight);
_clv._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_tab.getObject())),(Object)(_caption));
// Two rows are queued per tab, a flexible-height label and the fixed-height bar, and both are
// filled into the tab together.
_pnladdrow_stringdesc(_ba,(int) (-1),"-1:lbl@lbl,,"+_caption+";");
_pnladdrow_stringdesc(_ba,_barheight,"-1:pnl@bar,,;");
_pnladdrowover_fillto(_ba,_tab);
// The "bar" name is shared by every tab, so like "icon" it is read straight after the fill to
// colour this tab's bar.
_gpnl(_ba,"bar").setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// A thin separator between neighbouring tabs.
if (_b != _captions.length-1) { 
// Separators are list items with a Null value, so tabs sit at even positions: three captions give
// five items, with tabs at 0, 2 and 4.
_divider = new anywheresoftware.b4a.objects.PanelWrapper();
_divider.Initialize(_ba,"");
_divider.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_divider.setWidth((int) (1));
_divider.setHeight(_clv._sv.getScrollViewContentHeight()+_barheight);
_clv._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_divider.getObject())),anywheresoftware.b4a.keywords.Common.Null);
 };
}
return "";
}
public static int  _dp2px(BA _ba,float _dipvale) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _resources = null;
anywheresoftware.b4j.object.JavaObject _displaymetrics = null;
 // Zero and negative values come back unchanged, so a -1 size keeps its meaning when a description
 // writes it as "-1dip".
 if ((_dipvale<=0)) { 
 return (int) (_dipvale);};
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reflection reaches the context, then its Resources, then DisplayMetrics, whose density field
// gives pixels per dip.
_context = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba));
_resources = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _context.RunMethod("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_displaymetrics = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _resources.RunMethod("getDisplayMetrics",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// Example: density 2.625 and 50 dip give 131.25, rounded to 131 pixels.
return (int) (anywheresoftware.b4a.keywords.Common.Round((float)(BA.ObjectToNumber(_displaymetrics.GetField("density")))*_dipvale));
}
public static anywheresoftware.b4a.objects.ButtonWrapper  _createbtn(BA _ba,String _viewname,String _caption) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _text_men_btn = null;
_text_men_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// The name given is passed as the event name to Initialize; these create helpers do not add the
// view to _viewmap.
_text_men_btn.Initialize(_ba,_viewname);
_text_men_btn.setText(BA.ObjectToCharSequence(_caption));
return _text_men_btn;
}
public static anywheresoftware.b4a.objects.EditTextWrapper  _createedt(BA _ba,String _viewname,String _caption) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _text_men_edt = null;
_text_men_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_text_men_edt.Initialize(_ba,_viewname);
_text_men_edt.setText(BA.ObjectToCharSequence(_caption));
return _text_men_edt;
}
public static anywheresoftware.b4a.objects.ImageViewWrapper  _createimg(BA _ba,String _viewname,String _bitmapname) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(_ba,_viewname);
// The bitmap is set only for a non-empty name that exists in the assets folder; otherwise an image
// view with no bitmap is returned.
if ((_bitmapname).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_bitmapname)) { 
_img.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_bitmapname).getObject());
 };
 };
return _img;
}
public static anywheresoftware.b4a.objects.LabelWrapper  _createlbl(BA _ba,String _viewname,String _text) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,_viewname);
_lbl.setText(BA.ObjectToCharSequence(_text));
return _lbl;
}
public static String  _createpngfile_icondefault_indirinternal_ifnotexists(BA _ba) throws Exception{
b4a.example.bitmapcreator _bc = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Returns early while the file exists, so the drawing below runs only when the internal file is
// missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icondefault.png")) { 
return "";
 };
_bc = new b4a.example.bitmapcreator();
_bc._initialize(_ba.processBA != null ? _ba.processBA : _ba,(int) (200),(int) (200));
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// The 200 by 200 pixel canvas is cleared to transparent before drawing, so only the circle shows
// in the PNG.
_r.Initialize((float) (0),(float) (0),(float) (200),(float) (200));
_bc._fillrect(anywheresoftware.b4a.keywords.Common.Colors.Transparent,_r);
// An unfilled black circle centred at (100, 100), radius 25dip and stroke 3dip; the radius is
// density-scaled while the canvas size is fixed in pixels.
_bc._drawcircle((float) (200/(double)2),(float) (200/(double)2),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icondefault.png",anywheresoftware.b4a.keywords.Common.False);
// PNG is lossless, so Android ignores the quality value of 80 for this format.
_bc._getbitmap().WriteToStream(_out.getObject(),(int) (80),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
// The return value is the bitmap's text form; the calls shown here ignore it.
return BA.ObjectToString(_bc._getbitmap());
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createpnl(BA _ba,String _viewname) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(_ba,_viewname);
return _pnl;
}
public static String  _cusomlistview_codecreate(BA _ba,b4a.example3.customlistview _clv1,anywheresoftware.b4a.objects.PanelWrapper _msglstpnl,boolean _vertical,int _pading,int _divideerlinecolor,int _presscolor,boolean _showscroolbar) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblclv = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_lblclv = new anywheresoftware.b4a.objects.LabelWrapper();
// _designercreateview takes a label next to the property map, so a throwaway label is built only
// to fill that argument.
_lblclv.Initialize(_ba,"");
_lblclv.setText(BA.ObjectToCharSequence("xxx"));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (_vertical==anywheresoftware.b4a.keywords.Common.True) { 
_m.Put((Object)("ListOrientation"),(Object)("Vertical"));
 }else {
_m.Put((Object)("ListOrientation"),(Object)("Horizontal"));
 };
_m.Put((Object)("DividerColor"),(Object)(_divideerlinecolor));
// The one pading value sets both DividerHeight and DividerSize, so vertical and horizontal lists
// get the same gap.
_m.Put((Object)("DividerHeight"),(Object)(_pading));
_m.Put((Object)("DividerSize"),(Object)(_pading));
_m.Put((Object)("ShowScrollBar"),(Object)(_showscroolbar));
_m.Put((Object)("PressedColor"),(Object)(_presscolor));
// The panel passed in becomes the view the list is created in.
_clv1._designercreateview(_msglstpnl.getObject(),_lblclv,_m);
return BA.ObjectToString(_clv1);
}
public static Object  _g(BA _ba,String _viewname) throws Exception{
String _key = "";
int _t7 = 0;
_key = "";
_key = _viewname;
// The first character is read directly, so an empty name throws; unlike gname this method does not
// initialize the map before use.
_t7 = (int) (anywheresoftware.b4a.keywords.Common.Asc(_key.charAt((int) (0))));
// Names starting with a digit are stored with an "x" prefix.
if (_t7>=anywheresoftware.b4a.keywords.Common.Asc("0") && _t7<=anywheresoftware.b4a.keywords.Common.Asc("9")) { 
_key = "x"+_viewname;
 };
return _viewmap.Get((Object)(_key));
}
public static anywheresoftware.b4a.objects.ButtonWrapper  _gbtn(BA _ba,String _name) throws Exception{
// The entry is cast to Button, so a view of another class under that name throws
// ClassCastException, and an unknown name yields a wrapper around null.
return (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_gname(_ba,_name))));
}
public static anywheresoftware.b4a.objects.EditTextWrapper  _gedt(BA _ba,String _name) throws Exception{
return (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_gname(_ba,_name))));
}
public static int  _getlastsubviewbottom(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
int _max = 0;
int _lastindex = 0;
int _i22 = 0;
int _bottom9 = 0;
_max = 0;
anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_lastindex = (int) (_pnl.getNumberOfViews()-1);
// Takes the largest bottom edge, not the last child's: children with top 0 height 50 and top 40
// height 30 give 70; a panel with no children gives 0.
for (_i22 = (int) (0); _i22<=_lastindex ;_i22 = (int) (_i22 + 1)) {
_bottom9 = (int) (_pnl.GetView(_i22).getTop()+_pnl.GetView(_i22).getHeight());
if (_bottom9>_max) { 
_max = _bottom9;};
 }
;
return _max;
}
public static int  _getlastsubviewright(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
int _max = 0;
int _lastindex = 0;
int _i22 = 0;
int _bottom9 = 0;
_max = 0;
anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_lastindex = (int) (_pnl.getNumberOfViews()-1);
for (_i22 = (int) (0); _i22<=_lastindex ;_i22 = (int) (_i22 + 1)) {
// Same scan as getlastsubviewbottom using left plus width, so it returns the right edge furthest
// out, or 0 with no children.
_bottom9 = (int) (_pnl.GetView(_i22).getLeft()+_pnl.GetView(_i22).getWidth());
if (_bottom9>_max) { 
_max = _bottom9;};
 }
;
return _max;
}
public static anywheresoftware.b4a.objects.LabelWrapper  _glbl(BA _ba,String _name) throws Exception{
return (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_gname(_ba,_name))));
}
public static Object  _gname(BA _ba,String _name) throws Exception{
int _t7 = 0;
_t7 = (int) (anywheresoftware.b4a.keywords.Common.Asc(_name.charAt((int) (0))));
// Names starting with a digit are stored with an "x" prefix.
if (_t7>=anywheresoftware.b4a.keywords.Common.Asc("0") && _t7<=anywheresoftware.b4a.keywords.Common.Asc("9")) { 
_name = "x"+_name;
 };
// A map that exists but is not initialized is initialized here, so the lookup returns null instead
// of failing.
if (_viewmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_viewmap.Initialize();
 };
// Unknown names return null; the typed getters then wrap that null without an error.
return _viewmap.Get((Object)(_name));
}
public static anywheresoftware.b4a.objects.ButtonWrapper  _gnamebtn(BA _ba,String _name) throws Exception{
return (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_gname(_ba,_name))));
}
public static anywheresoftware.b4a.objects.EditTextWrapper  _gnameedt(BA _ba,String _name) throws Exception{
return (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_gname(_ba,_name))));
}
public static anywheresoftware.b4a.objects.LabelWrapper  _gnamelbl(BA _ba,String _name) throws Exception{
return (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_gname(_ba,_name))));
}
public static anywheresoftware.b4a.objects.PanelWrapper  _gnamepnl(BA _ba,String _name) throws Exception{
// Looks up by name and casts to ViewGroup, exactly as gpnl does.
return (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_gname(_ba,_name))));
}
public static anywheresoftware.b4a.objects.PanelWrapper  _gpnl(BA _ba,String _name) throws Exception{
return (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_gname(_ba,_name))));
}
// l1 holds the left, top, right and bottom insets.
public static anywheresoftware.b4a.objects.B4XViewWrapper  _pnladd_innerpanel(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnlbackgroud,anywheresoftware.b4a.objects.collections.List _l1) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlnew = null;
// Example: a 300 by 200 background with insets [10, 5, 10, 5] gets an inner panel at (10, 5) sized
// 280 by 190; the list needs at least four entries.
_pnlnew = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlnew.Initialize(_ba,"");
_pnlbackgroud.AddView((android.view.View)(_pnlnew.getObject()),(int) (BA.ObjectToNumber(_l1.Get((int) (0)))),(int) (BA.ObjectToNumber(_l1.Get((int) (1)))),(int) (_pnlbackgroud.getWidth()-BA.ObjectToNumber(_l1.Get((int) (0)))-BA.ObjectToNumber(_l1.Get((int) (2)))),(int) (_pnlbackgroud.getHeight()-BA.ObjectToNumber(_l1.Get((int) (1)))-BA.ObjectToNumber(_l1.Get((int) (3)))));
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_pnlnew.getObject()));
}
public static anywheresoftware.b4a.objects.PanelWrapper[]  _pnladd_ncolpanels(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnlfromrow,anywheresoftware.b4a.objects.collections.List _newcollist) throws Exception{
int _i1 = 0;
int _lastindex = 0;
int _counter = 0;
anywheresoftware.b4a.objects.collections.List _widthlist = null;
anywheresoftware.b4a.objects.PanelWrapper[] _pnlall = null;
int _lastpanel = 0;
int _panelcounter = 0;
int _i22 = 0;
int _left1 = 0;
_lastindex = (int) (_newcollist.getSize()-1);
{
final int _step = 1;
final int _limit = _lastindex;
_counter = (int) (0) ;
for (;_counter <= _limit ;_counter = _counter + _step ) {
_i1 = _counter;
_newcollist.Set(_i1,_newcollist.Get(_i1));
 }
};
_widthlist = new anywheresoftware.b4a.objects.collections.List();
// Widths are resolved against the panel width by the patch module, and one column panel is made
// for each entry it returns.
_widthlist = b4a.uisource.patch_createrowviews_bydesc._recaculatelayoutwidthheight_list(_ba,_pnlfromrow.getWidth(),_newcollist);
_pnlall = new anywheresoftware.b4a.objects.PanelWrapper[_widthlist.getSize()];
{
int _count = _pnlall.length;
for (int _index = 0;_index < _count;_index++) {
_pnlall[_index] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_lastpanel = (int) (_widthlist.getSize()-1);
{
final int _step = 1;
final int _limit = _lastpanel;
_panelcounter = (int) (0) ;
for (;_panelcounter <= _limit ;_panelcounter = _panelcounter + _step ) {
_i22 = _panelcounter;
_pnlall[_i22].Initialize(_ba,"");
// Each column takes the full row height and starts where the previous one ended: widths 100 and
// 200 give lefts 0 and 100.
_pnlfromrow.AddView((android.view.View)(_pnlall[_i22].getObject()),(int) (0+_left1),(int) (0),(int) (BA.ObjectToNumber(_widthlist.Get(_i22))),_pnlfromrow.getHeight());
_left1 = (int) (_left1+BA.ObjectToNumber(_widthlist.Get(_i22)));
 }
};
return _pnlall;
}
public static anywheresoftware.b4a.objects.PanelWrapper[]  _pnladd_nrowpanels(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnlfromrow,anywheresoftware.b4a.objects.collections.List _newcollist) throws Exception{
int _i1 = 0;
int _lastindex = 0;
int _counter = 0;
anywheresoftware.b4a.objects.collections.List _widthlist = null;
anywheresoftware.b4a.objects.PanelWrapper[] _pnlall = null;
int _lastpanel = 0;
int _panelcounter = 0;
int _i22 = 0;
int _top = 0;
_lastindex = (int) (_newcollist.getSize()-1);
{
final int _step = 1;
final int _limit = _lastindex;
_counter = (int) (0) ;
for (;_counter <= _limit ;_counter = _counter + _step ) {
_i1 = _counter;
_newcollist.Set(_i1,_newcollist.Get(_i1));
 }
};
_widthlist = new anywheresoftware.b4a.objects.collections.List();
// The same layout turned vertical: sizes are resolved against the panel height and each row panel
// spans the full width, stacked by top.
_widthlist = b4a.uisource.patch_createrowviews_bydesc._recaculatelayoutwidthheight_list(_ba,_pnlfromrow.getHeight(),_newcollist);
_pnlall = new anywheresoftware.b4a.objects.PanelWrapper[_widthlist.getSize()];
{
int _count = _pnlall.length;
for (int _index = 0;_index < _count;_index++) {
_pnlall[_index] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_lastpanel = (int) (_widthlist.getSize()-1);
{
final int _step = 1;
final int _limit = _lastpanel;
_panelcounter = (int) (0) ;
for (;_panelcounter <= _limit ;_panelcounter = _panelcounter + _step ) {
_i22 = _panelcounter;
_pnlall[_i22].Initialize(_ba,"");
_pnlfromrow.AddView((android.view.View)(_pnlall[_i22].getObject()),(int) (0),(int) (0+_top),_pnlfromrow.getWidth(),(int) (BA.ObjectToNumber(_widthlist.Get(_i22))));
_top = (int) (_top+BA.ObjectToNumber(_widthlist.Get(_i22)));
 }
};
return _pnlall;
}
// topc: rows separated by ";", button captions within a row separated by ",".
public static anywheresoftware.b4a.objects.collections.List  _pnl_fillfullasbuttonlist(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _topabpnl,String _topc,String _event) throws Exception{
anywheresoftware.b4a.objects.collections.List _btnrets = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
String[] _a = null;
int[] _rowheights = null;
anywheresoftware.b4a.objects.PanelWrapper[] _rowpnls = null;
String[] _bb = null;
Object[] _ctrs = null;
int[] _widths = null;
int _singlewidth = 0;
int _left = 0;
int _row = 0;
int _b = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btnrets = new anywheresoftware.b4a.objects.collections.List();
_btnrets.Initialize();
// Old children are removed first, so an empty topc leaves the panel empty and returns Null rather
// than an empty list.
_topabpnl.RemoveAllViews();
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1.Initialize(_ba,"");
if ((_topc).equals("") || _topc== null) { 
return (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.keywords.Common.Null;
 }else {
// The inner panel fills the target panel and then gets margins of 10, 3, 10 and 5 dip through
// uistyle.
_topabpnl.AddView((android.view.View)(_pnl1.getObject()),(int) (0),(int) (0),_topabpnl.getWidth(),_topabpnl.getHeight());
b4a.uisource.uistyle._setmargin(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl1.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_a = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_topc);
_rowheights = new int[_a.length];
for (_row = 0; _row <= _a.length-1; _row++) {
// Every row is given height -1 so nrowpanels and the patch module decide how the height is split
// among the rows.
_rowheights[_row] = (int) (-1);
}
_rowpnls = _pnladd_nrowpanels(_ba,_pnl1,anywheresoftware.b4a.keywords.Common.ArrayToList(_rowheights));
for (_row = 0; _row <= _a.length-1; _row++) {
_bb = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_a[_row]);
_ctrs = new Object[_bb.length];
{
int _count = _ctrs.length;
for (int _index = 0;_index < _count;_index++) {
_ctrs[_index] = new Object();
}
}
;
_widths = new int[_bb.length];
// Buttons share the row width with a 1-pixel gap: width 300 and captions "A,B" give singlewidth
// 149, buttons at left 1 and 151, top 1, height two pixels less than the row.
_singlewidth = (int) ((_rowpnls[_row].getWidth()-2)/(double)_bb.length);
_left = (int) (1);
for (_b = 0; _b <= _bb.length-1; _b++) {
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Every button gets the same event name, so one handler receives the clicks of all of them.
_btn.Initialize(_ba,_event);
_btn.setTextSize((float) (14));
_ctrs[_b] = (Object)(_btn.getObject());
_widths[_b] = (int) (-1);
_btn.setText(BA.ObjectToCharSequence(_bb[_b]));
_rowpnls[_row].AddView((android.view.View)(_btn.getObject()),_left,(int) (1),_singlewidth,(int) (_rowpnls[_row].getHeight()-2));
_left = (int) (_left+_singlewidth+1);
b4a.uisource.ui._buttonstyle(_ba,_btn,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
b4a.uisource.uistyle._setbtn_statelistchange_bgwhitecolor(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),(int) (2),(int) (0),(int) (0));
}
// The result holds one Object[] of button views per row, in the order of the rows in topc.
_btnrets.Add((Object)(_ctrs));
}
return _btnrets;
 }
}
public static String  _pnl_fillfullastitlebar(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _myb4jpnl,String _capationc,String _lescs1,String _recs2,int _iconcolor,String _btnevent) throws Exception{
String _lescs = "";
String _recs = "";
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _b2 = null;
_myb4jpnl.RemoveAllViews();
_lescs = "";
_recs = "";
// The left cell is a button with the event when an icon file is given, otherwise a plain panel; it
// keeps the name lefticon either way, so the title stays at the same position.
_lescs = "btn@lefticon,"+_btnevent+",";
if ((_lescs1).equals("")) { 
_lescs = "pnl@lefticon,,";};
_recs = "btn@righticon,"+_btnevent+",";
if ((_recs2).equals("")) { 
_recs = "pnl@righticon,,,";};
// Size/description pairs: spacer, left icon, gap, title, right icon.
_pnladdrow2(_ba,(int) (-1),new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(Object)("pnl@,,"),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(Object)(_lescs),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(Object)("pnl@,,"),(Object)(-1),(Object)("lbl@titlecaption"),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(Object)(_recs)});
// Cells are laid out at the panel's own height: a 0 spacer, 50dip left icon, 3dip gap, flexible
// title and 50dip right icon.
_pnladdrowover_fillto(_ba,_myb4jpnl);
// The title label is reached through the name titlecaption given in its description.
_gnamelbl(_ba,"titlecaption").setTextSize((float) (16));
_gnamelbl(_ba,"titlecaption").setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_gnamelbl(_ba,"titlecaption").setText(BA.ObjectToCharSequence(_capationc));
if ((_lescs1).equals("") == false) { 
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
// The Button created from the description is fetched by name and given the asset icon named by
// lescs1 in iconcolor, then a transparent pressed-state background.
_b1 = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_gname(_ba,"lefticon"))));
b4a.uisource.uistyle._setbtn_iconandtext_bycs(_ba,_b1,"lefticon",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_lescs1,_iconcolor,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (0),"left");
b4a.uisource.uistyle._setbtn_statelistchange_bgtransprentcolor(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_b1.getObject())),(int) (1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 };
if ((_recs2).equals("") == false) { 
_b2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b2 = (anywheresoftware.b4a.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_gname(_ba,"righticon"))));
b4a.uisource.uistyle._setbtn_iconandtext_bycs(_ba,_b2,"righticon",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_recs2,_iconcolor,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(int) (0),"left");
b4a.uisource.uistyle._setbtn_statelistchange_bgtransprentcolor(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_b2.getObject())),(int) (1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 };
return "";
}
public static String  _pnl_fillfullastitlebar_style1(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _myb4jpnl,String _capationc,String _lescs1,String _recs2,int _iconcolor,String _btnevent) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gf = null;
_gf = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The gradient runs from bottom to top; it is set before the bar is built because
// pnl_fillfullastitlebar removes only child views and leaves the panel's background in place.
_gf.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (172),(int) (199),(int) (242))});
_myb4jpnl.setBackground(_gf.getObject());
_pnl_fillfullastitlebar(_ba,_myb4jpnl,_capationc,_lescs1,_recs2,_iconcolor,_btnevent);
return "";
}
public static String  _pnladdgrid(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _title,int[] _sizes,Object[] _ctrs,int _leftbias,int _cpution) throws Exception{
anywheresoftware.b4a.objects.collections.List _szb = null;
anywheresoftware.b4a.objects.collections.List _ct = null;
int _counter = 0;
int _b9 = 0;
int _size = 0;
int _left = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _ctr = null;
_szb = new anywheresoftware.b4a.objects.collections.List();
_ct = new anywheresoftware.b4a.objects.collections.List();
_szb.Initialize();
_ct.Initialize();
_szb.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_sizes));
_ct.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_ctrs));
// Non-positive sizes are turned into shares of the title width before layout, through
// caculatenegativenumber.
_szb = _caculatenegativenumber(_ba,_title.getWidth(),_szb);
_left = (int) (0);
{
final int _step = 1;
final int _limit = (int) (_szb.getSize()-1);
_counter = (int) (0) ;
for (;_counter <= _limit ;_counter = _counter + _step ) {
_b9 = _counter;
anywheresoftware.b4a.keywords.Common.LogImpl("544236820",BA.ObjectToString(_ct.Get(_b9)),(int) (0));
// Each cell is leftbias narrower than its slot while left advances by the full slot. Example:
// width 300, sizes {100, -1}, leftbias 10: slots 100 and 200; cell 0 is added at 0 with width 90,
// then moved to 10 and narrowed to 80; cell 1 sits at 100 with width 190.
_size = (int) (BA.ObjectToNumber(_szb.Get(_b9))-_leftbias);
if (_ct.Get(_b9) instanceof android.view.View) { 
_ctr = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_ctr = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ct.Get(_b9))));
_title.AddView((android.view.View)(_ctr.getObject()),_left,(int) (0),_size,_title.getHeight());
_left = (int) (_left+BA.ObjectToNumber(_szb.Get(_b9)));
// Only the first cell is moved right by leftbias and narrowed again, so the whole row starts
// leftbias in from the edge.
if (_b9==0) { 
_ctr.setLeft(_leftbias);
_ctr.setWidth(_ctr.getWidth()-_leftbias);
 };
 }else {
// Anything that is not a view becomes a centered label showing its text.
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The label's background is set to the colour passed as cpution.
_lbl.Initialize(_ba,"");
_lbl.setText(BA.ObjectToCharSequence(_ct.Get(_b9)));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setColor(_cpution);
_ctr = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_ctr = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
_title.AddView((android.view.View)(_ctr.getObject()),_left,(int) (0),_size,_title.getHeight());
_left = (int) (_left+BA.ObjectToNumber(_szb.Get(_b9)));
if (_b9==0) { 
_ctr.setLeft(_leftbias);
_ctr.setWidth(_ctr.getWidth()-_leftbias);
 };
 };
 }
};
return "";
}
public static String  _pnladdrow(BA _ba,int _height,int[] _sizes,Object[] _ctrs) throws Exception{
_ttviews_sizes _f = null;
// The arrays are stored by reference, so changing them before the fill changes what is laid out.
_groupsizelist.Add((Object)(_height));
_f = new _ttviews_sizes();
_f.viewArr = _ctrs;
_f.sizeArr = _sizes;
_vxlist.Add((Object)(_f));
return "";
}
// desc: entries "width:type@name,event,caption" separated by ";", width may end in "dip".
public static String  _pnladdrow_stringdesc(BA _ba,int _height,String _desc) throws Exception{
String[] _aa = null;
Object[] _arv = null;
int[] _ars = null;
int _i = 0;
int _counter = 0;
int _b = 0;
String[] _a = null;
// Example with density 2: "-1:lbl@,,Hi;50dip:pnl@icon,," gives sizes [-1, 100] and cells
// "lbl@,,Hi" and "pnl@icon,,".
_aa = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_desc);
_arv = new Object[_aa.length];
{
int _count = _arv.length;
for (int _index = 0;_index < _count;_index++) {
_arv[_index] = new Object();
}
}
;
_ars = new int[_aa.length];
;
_i = (int) (-1);
{
final int _step = 1;
final int _limit = (int) (_aa.length-1);
_counter = (int) (0) ;
for (;_counter <= _limit ;_counter = _counter + _step ) {
_b = _counter;
_i = (int) (_i+1);
_a = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_aa[_b]);
if (_a.length!=2) { 
// An entry with no ':' ends the call without adding the row; parts after a second ':' are
// ignored.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_aa[_b]+" 宽度:类型@全局名,事件名,标题"),BA.ObjectToCharSequence("error"),_ba);
if (_a.length<2) { 
return "";};
 };
// The width is trimmed and lowercased, so " 50DIP " is read like "50dip".
_a[(int) (0)] = _a[(int) (0)].trim().toLowerCase();
if (_a[(int) (0)].contains("dip")) { 
// The "dip" suffix is stripped and the number converted to pixels; the result goes back through
// text and is parsed again below.
_a[(int) (0)] = BA.NumberToString(_dp2px(_ba,(float)(Double.parseDouble(_a[(int) (0)].replace("dip","")))));
 };
// Fractions are cut off, so "12.7" becomes 12.
_ars[_i] = (int) (Double.parseDouble(_a[(int) (0)]));
// Only the text after the first ":" is kept as the cell description.
_arv[_i] = (Object)(_a[(int) (1)]);
 }
};
// The row is queued only after every entry has parsed, so nothing is queued for a description that
// fails part way.
_pnladdrow(_ba,_height,_ars,_arv);
return "";
}
// sizesxxas alternates size and view (or view description).
public static String  _pnladdrow2(BA _ba,int _height,Object[] _sizesxxas) throws Exception{
Object[] _arv = null;
int[] _ars = null;
int _i = 0;
int _counter = 0;
int _b = 0;
// Size and view alternate, so both arrays are half the input length; an odd length makes the last
// step index past both arrays.
_arv = new Object[(int) (_sizesxxas.length/(double)2)];
{
int _count = _arv.length;
for (int _index = 0;_index < _count;_index++) {
_arv[_index] = new Object();
}
}
;
_ars = new int[(int) (_sizesxxas.length/(double)2)];
;
_i = (int) (-1);
{
final int _step = (int) (2);
final int _limit = (int) (_sizesxxas.length-1);
_counter = (int) (0) ;
for (;_counter <= _limit ;_counter = _counter + _step ) {
_b = _counter;
_i = (int) (_i+1);
// Even positions are sizes and each following odd position is the matching view or description.
_ars[_i] = (int) (BA.ObjectToNumber(_sizesxxas[_b]));
_arv[_i] = _sizesxxas[(int) (_b+1)];
 }
};
_pnladdrow(_ba,_height,_ars,_arv);
return "";
}
// Lays out all rows queued by pnladdrow into the panel, then clears the queue.
public static String  _pnladdrowover_fillto(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _topabpnl) throws Exception{
int _top = 0;
int _lastrow = 0;
int _rowcounter = 0;
int _b = 0;
_ttviews_sizes _f = null;
int _left = 0;
int _viewcounter = 0;
int _i22 = 0;
Object _ctr = null;
_top = (int) (0);
// Row heights are resolved against the panel height and replace the shared list, which the loop
// then reads by index.
_groupsizelist = b4a.uisource.patch_createrowviews_bydesc._recaculatelayoutwidthheight_list(_ba,_topabpnl.getHeight(),_groupsizelist);
_lastrow = (int) (_groupsizelist.getSize()-1);
{
final int _step = 1;
final int _limit = _lastrow;
_rowcounter = (int) (0) ;
for (;_rowcounter <= _limit ;_rowcounter = _rowcounter + _step ) {
_b = _rowcounter;
// The row at index b matches the height at index b because pnladdrow appends to both lists
// together.
_f = (_ttviews_sizes)(_vxlist.Get(_b));
// Widths for this row are resolved against the panel width before any cell is placed.
_f.sizeArr = b4a.uisource.patch_createrowviews_bydesc._recaculatelayoutwidthheight(_ba,_topabpnl.getWidth(),_f.sizeArr);
_left = (int) (0);
{
final int _innerstep = 1;
final int _innerlimit = (int) (_f.viewArr.length-1);
_viewcounter = (int) (0) ;
for (;_viewcounter <= _innerlimit ;_viewcounter = _viewcounter + _innerstep ) {
_i22 = _viewcounter;
_ctr = _f.viewArr[_i22];
if (_ctr instanceof String) { 
// Description strings become views in the patch module, which gets the shared name map, so names
// given in descriptions can be looked up through gname afterwards.
_ctr = b4a.uisource.patch_createrowviews_bydesc._createsingleview_withdesc(_ba,BA.ObjectToString(_ctr),_viewmap);
 };
// Non-string cells are cast straight to View; a view that already has a parent makes AddView fail.
_topabpnl.AddView((android.view.View)(_ctr),_left,_top,_f.sizeArr[_i22],(int) (BA.ObjectToNumber(_groupsizelist.Get(_b))));
_left = (int) (_left+_f.sizeArr[_i22]);
 }
};
// Rows stack downward: with resolved heights 100 and 200, the second row starts at top 100.
_top = (int) (_top+BA.ObjectToNumber(_groupsizelist.Get(_b)));
 }
};
// Both queues are emptied so the next fill starts empty; rows queued and never filled stay and are
// laid out by whichever fill comes next.
_groupsizelist.Clear();
_vxlist.Clear();
return "";
}
public static String  _process_globals() throws Exception{
// The fields start null, so this must run before any method that touches the map or the queues.
_viewmap = new anywheresoftware.b4a.objects.collections.Map();
_viewmap.Initialize();
_vxlist = new anywheresoftware.b4a.objects.collections.List();
_vxlist.Initialize();
_groupsizelist = new anywheresoftware.b4a.objects.collections.List();
_groupsizelist.Initialize();
return "";
}
public static Object  _replacewithiconbtn(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,String _imgname,int _w) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _cd = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlt = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(_ba,"");
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_cd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The bitmap is loaded from assets sampled to about w by w and shown centred as the button's
// background.
_cd = _btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imgname,_w,_w).getObject()));
_cd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The old view must have a parent; the button takes its place there at the same left, top, width
// and height.
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cv.getParent())));
_pnl.AddView((android.view.View)(_btn.getObject()),_cv.getLeft(),_cv.getTop(),_cv.getWidth(),_cv.getHeight());
// A replaced panel has its children removed before it is detached from its parent.
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup) { 
_pnlt = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlt = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cv.getObject())));
_pnlt.RemoveAllViews();
 };
_cv.RemoveView();
// The new button is not registered in _viewmap, so name lookups still give the removed view.
return _btn.getObject();
}
public static Object  _replacewithview(BA _ba,String _name,Object _obj) throws Exception{
// The swap runs first because it looks up the old view by name; storing obj first would make it
// look up and replace obj itself.
_replacewithviewx(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_gname(_ba,_name)))),_obj);
// The same leading-digit rule as gname, so later lookups under this name find obj.
if (_name.charAt(0)>='0' && _name.charAt(0)<='9') { 
_name = "x"+_name;
 };
_viewmap.Put((Object)(_name),_obj);
return _obj;
}
public static Object  _replacewithviewx(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,Object _obj) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlt = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cv.getParent())));
// obj must be a View with no parent; it takes the old view's bounds in the same parent.
_pnl.AddView((android.view.View)(_obj),_cv.getLeft(),_cv.getTop(),_cv.getWidth(),_cv.getHeight());
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup) { 
_pnlt = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlt = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cv.getObject())));
_pnlt.RemoveAllViews();
 };
_cv.RemoveView();
return (_obj);
}
public static String  _initialize(BA _ba) throws Exception{
// There is nothing to set up here; the shared state is created in _process_globals.
return "";
}
}
