/*
 * Lays out Android views inside panels and keeps a name-to-view map so that views can be fetched
 * or swapped later. Rows are built in two phases: the _addrow methods queue one height into _hlist
 * and one _tviews_sizes record into _vxlist, and _addrowover_fillto then places every queued row
 * top to bottom in a panel and empties both queues. The _fillwith methods place a single strip of
 * views across or down a panel straight away, giving non-positive sizes a share of the space left
 * over. _process_globals must run before any other method, because it creates the shared map and
 * lists. The remaining methods create single views, convert dp to pixels, replace a view in its
 * parent, and parse "type:value" strings.
 */
package b4a.uisource;

import anywheresoftware.b4a.BA;

public class u5 {
private static u5 mostCurrent = new u5();
/**
 * A code module has no instance object, so this method always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 /**
  * One queued row: viewArr[j] is either a view or a description string for a view still to be
  * created, and sizeArr[j] is its width; the two arrays are indexed together and have the same
  * length.
  */
 public static class _tviews_sizes{
public boolean IsInitialized;
public Object[] viewArr;
public int[] sizeArr;
/**
 * The _addrow methods assign both arrays directly and never call this, so their records keep
 * IsInitialized false.
 */
public void Initialize() {
IsInitialized = true;
        viewArr = new Object[0];
    for (int i = 0; i < viewArr.length; i++) {
                    viewArr[i] = new Object();
    }
sizeArr = new int[0];
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);}
}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Views by name; _gname and _replacewithview store any key that starts with a digit under an "x"
 * prefix, and _addrowover_fillto passes this map to the view-creating helper.
 */
public static anywheresoftware.b4a.objects.collections.Map _viewmap = null;
/**
 * Heights of queued rows, one entry per row; entry i belongs to entry i of _vxlist.
 */
public static anywheresoftware.b4a.objects.collections.List _hlist = null;
/**
 * Queued _tviews_sizes rows, consumed and cleared by _addrowover_fillto.
 */
public static anywheresoftware.b4a.objects.collections.List _vxlist = null;
public static anywheresoftware.b4a.objects.collections.List _wlist = null;
public b4a.example.dateutils _dateutils = null;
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
public xuiviewsutils _xuiviewsutils = null;
/**
 * Centres _pself inside _pparent after margins in the order left, top, right, bottom; the
 * horizontal margins come off the width and the vertical margins come off the height.
 */
public static String  _addmaskpanel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pparent,anywheresoftware.b4a.objects.ConcreteViewWrapper _pself,int[] _margins,float _width,float _height) throws Exception{
int _i = 0;
int _j = 0;
int _maxw = 0;
int _maxh = 0;
_maxw = (int) (_pparent.getWidth()-_margins[(int) (0)]-_margins[(int) (2)]);
_maxh = (int) (_pparent.getHeight()-_margins[(int) (1)]-_margins[(int) (3)]);
// values up to 1 are fractions of the free space, larger values are pixels
if (_width<=1) { 
// Example: parent width 1000, margins 20 left and 20 right, _width 0.5 gives _maxw 960, view width
// 480 and _i 240, so the view's left edge is at 260.
_i = (int) ((_maxw-_maxw*_width)/(double)2);
 }else {
// Example: with _maxw 960 and _width 300, _i is 330 and the left edge is at 350; a width wider
// than _maxw makes _i negative.
_i = (int) ((_maxw-_width)/(double)2);
 };
if (_height <=1) { 
_j = (int) ((_maxh-_maxh*_height)/(double)2);
 }else {
_j = (int) ((_maxh-_height)/(double)2);
 };
// Because of the "<= 1" test, a value of exactly 1 means the whole free width or height, not 1
// pixel.
_pparent.AddView((android.view.View)(_pself.getObject()),_i+_margins[(int) (0)],_j+_margins[(int) (1)],(int) (_width<=1 ? _maxw*_width : _width),(int) (_height<=1 ? _maxh*_height : _height));
return "";
}
/**
 * Queues one row from a text description such as "100:desc;-1:desc"; nothing is placed until
 * _addrowover_fillto runs.
 */
public static String  _addrow_stringdesc(anywheresoftware.b4a.BA _ba,int _rowheight,String _views_widths) throws Exception{
int _tmparr_size = 0;
String[] _tmparr = null;
Object[] _viewarray = null;
int[] _heightor_widtharray = null;
int _i = 0;
_tviews_sizes _vx = null;
// The height goes in before the entries are parsed, which is why a malformed entry has to remove
// the last height again.
_hlist.Add((Object)(_dp2px(_ba,_rowheight)));
// entries look like "width:description", separated by ";"
_tmparr = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_views_widths);
_tmparr_size = _tmparr.length;
_viewarray = new Object[_tmparr_size];
{
int d0 = _viewarray.length;
for (int i0 = 0;i0 < d0;i0++) {
_viewarray[i0] = new Object();
}
}
;
_heightor_widtharray = new int[_tmparr.length];
;
{
final int step8 = 1;
final int limit8 = (int) (_tmparr.length-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
String[] _v = null;
_v = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_tmparr[_i]);
// An entry without a colon drops the queued height and ends the row. Parts after a second colon
// are ignored.
if (_v.length!=2) { 
// The message appears for any entry that does not split into exactly two parts; with three or more
// parts the method goes on and uses only the first two.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_tmparr[_i]+" 宽度:类型@全局名,事件名,标题"),BA.ObjectToCharSequence("error"),_ba);
if (_v.length<2) { 
// The row record is never queued in this case, so the entries parsed before this one are dropped
// and _hlist and _vxlist stay the same length.
_hlist.RemoveAt((int) (_hlist.getSize()-1));
return "";};
 };
// The width is parsed as a double and truncated, so "12.7" gives 12; a non-numeric width throws
// while the row height is already queued.
_heightor_widtharray[_i] = (int) (Double.parseDouble(_v[(int) (0)]));
_viewarray[_i] = (Object)(_v[(int) (1)]);
// Only positive widths are converted from dp to pixels; zero and negative values stay as they are
// and act as share weights in the later width calculation.
if (_heightor_widtharray[_i]>0) { 
_heightor_widtharray[_i] = _dp2px(_ba,_heightor_widtharray[_i]);};
anywheresoftware.b4a.keywords.Common.LogImpl("550200591","width "+BA.NumberToString(_heightor_widtharray[_i]),0);
}
};
_vx = new _tviews_sizes();
_vx.viewArr = _viewarray;
_vx.sizeArr = _heightor_widtharray;
_vxlist.Add((Object)(_vx));
anywheresoftware.b4a.keywords.Common.LogImpl("550200597",_views_widths,0);
return "";
}
/**
 * Queues one row from an array that alternates width and view, width first; the _fillwith...2
 * methods expect view first instead.
 */
public static String  _addrow_widthviewarray(anywheresoftware.b4a.BA _ba,int _rowheight,Object[] _width_view) throws Exception{
int _tmparr_size = 0;
Object[] _viewarray = null;
int[] _heightor_widtharray = null;
int _i = 0;
_tviews_sizes _vx = null;
_hlist.Add((Object)(_dp2px(_ba,_rowheight)));
// the array alternates width, view, width, view...
if (_width_view.length%2 !=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("个数 must 偶数 "),BA.ObjectToCharSequence(""),_ba);
 };
// An odd length only shows the message: 5 elements give 5/2.0 = 2.5, truncated to 2 pairs, so the
// trailing width is ignored.
_tmparr_size = (int) (_width_view.length/(double)2);
_viewarray = new Object[_tmparr_size];
{
int d0 = _viewarray.length;
for (int i0 = 0;i0 < d0;i0++) {
_viewarray[i0] = new Object();
}
}
;
_heightor_widtharray = new int[(int) (_width_view.length/(double)2)];
;
{
final int step8 = 1;
final int limit8 = (int) (_width_view.length/(double)2 -1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// Widths may be any number B4A can convert; as in _addrow_stringdesc, only positive values become
// pixels.
_heightor_widtharray[_i] = (int) (BA.ObjectToNumber(_width_view[(int) (_i*2)]));
if (_heightor_widtharray[_i]>0) { 
_heightor_widtharray[_i] = _dp2px(_ba,_heightor_widtharray[_i]);};
_viewarray[_i] = _width_view[(int) (_i*2+1)];
}
};
_vx = new _tviews_sizes();
_vx.viewArr = _viewarray;
_vx.sizeArr = _heightor_widtharray;
_vxlist.Add((Object)(_vx));
return "";
}
/**
 * Places every queued row in _pnl: row i starts at the bottom of row i-1, its views run left to
 * right with the widths from sizeArr, and each view takes the height of its row.
 */
public static String  _addrowover_fillto(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
int _i = 0;
int _lefttotal = 0;
int _previousetop = 0;
_tviews_sizes _vx = null;
int _j = 0;
Object _view = null;
// A helper in patch_createrowviews_bydesc recalculates the queued heights against the panel
// height, and its result replaces _hlist.
_hlist = patch_createrowviews_bydesc._recaculatelayoutwidthheight_list(_ba,_pnl.getHeight(),_hlist);
{
final int step5 = 1;
final int limit5 = (int) (_hlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Rows are paired with heights by index, so each entry of _hlist needs a matching entry in
// _vxlist.
_vx = (_tviews_sizes)(_vxlist.Get(_i));
// Widths are recalculated against the panel width in the same way, and the result is written back
// into the queued record.
_vx.sizeArr = patch_createrowviews_bydesc._recaculatelayoutwidthheight(_ba,_pnl.getWidth(),_vx.sizeArr);
// every row starts at the left edge again
_lefttotal = (int) (0);
{
final int step13 = 1;
final int limit13 = (int) (_vx.viewArr.length-1);
_j = (int) (0) ;
for (;_j <= limit13 ;_j = _j + step13 ) {
_view = _vx.viewArr[_j];
// a string entry describes a view that still has to be created
if (_view instanceof String) { 
// The description is turned into a view using _viewmap; after this step the value must be an
// android View, because it is cast to one for AddView.
_view = (Object)(patch_createrowviews_bydesc._createsingleview_withdesc(_ba,BA.ObjectToString(_view),_viewmap));
 };
_pnl.AddView((android.view.View)(_view),_lefttotal,_previousetop,_vx.sizeArr[_j],(int) (BA.ObjectToNumber(_hlist.Get(_i))));
_lefttotal = (int) (_lefttotal+_vx.sizeArr[_j]);
anywheresoftware.b4a.keywords.Common.LogImpl("550331660","left="+BA.NumberToString(_lefttotal)+" "+BA.NumberToString(_vx.sizeArr[_j]),0);
}
};
// The next row starts where this row ends; the height is added after all views of the row have
// been placed.
_previousetop = (int) (_previousetop+BA.ObjectToNumber(_hlist.Get(_i)));
}
};
// Emptying both queues means each queued row is laid out only once, and the next batch of _addrow
// calls starts empty.
_hlist.Clear();
_vxlist.Clear();
return "";
}
/**
 * Turns non-positive entries into sizes in place. Example: total 1000 and entries [200, -1, -3]
 * leave 800 to share over a weight sum of -4, so the entries become 200 and 600.
 */
public static anywheresoftware.b4a.objects.collections.List  _caculatenegativenumber(anywheresoftware.b4a.BA _ba,int _allpositivetotal,anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
int _allnegatetotal = 0;
// non-positive entries share the space left by the positive ones in proportion to their values
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (BA.ObjectToNumber(_lst.Get(_i))<=0) { 
_allnegatetotal = (int) (_allnegatetotal+BA.ObjectToNumber(_lst.Get(_i)));
 }else {
// After this loop, _allpositivetotal holds the total minus every positive entry, which is the
// space left for the non-positive entries.
_allpositivetotal = (int) (_allpositivetotal-BA.ObjectToNumber(_lst.Get(_i)));
 };
}
};
{
final int step12 = 1;
final int limit12 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
if (BA.ObjectToNumber(_lst.Get(_i))<=0) { 
// Each share is remaining * entry / weight sum, and both of those factors are non-positive; a 0
// entry gets a zero share as long as some other entry is negative.
_lst.Set(_i,(Object)(_allpositivetotal*BA.ObjectToNumber(_lst.Get(_i))/(double)_allnegatetotal));
 };
}
};
// The list passed in is both changed and returned; the computed shares are stored as doubles, and
// the positive entries keep their original values.
return _lst;
}
public static String  _clearviewmap(anywheresoftware.b4a.BA _ba) throws Exception{
_viewmap.Clear();
return "";
}
/**
 * _pmyname is passed to Initialize as the event name; this helper and the other create helpers
 * below return the view without adding it to any parent.
 */
public static anywheresoftware.b4a.objects.ButtonWrapper  _createbtn(anywheresoftware.b4a.BA _ba,String _pmyname,String _ptext) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _wic = null;
_wic = new anywheresoftware.b4a.objects.ButtonWrapper();
_wic.Initialize(_ba,_pmyname);
_wic.setText(BA.ObjectToCharSequence(_ptext));
return _wic;
}
/**
 * Covers the whole parent with a grey panel raised to elevation _zindex and returns that panel.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createcoverfullmask(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pparent,String _pmyname,int _zindex,int _padding) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _wic = null;
_wic = new anywheresoftware.b4a.objects.PanelWrapper();
_wic.Initialize(_ba,_pmyname);
// An alpha of 180 out of 255 keeps the views underneath partly visible.
_wic.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(180,(int) (120),(int) (120),(int) (120)));
_wic.setElevation((float) (_zindex));
_pparent.AddView((android.view.View)(_wic.getObject()),(int) (0),(int) (0),_pparent.getWidth(),_pparent.getHeight());
return _wic;
}
public static anywheresoftware.b4a.objects.EditTextWrapper  _createedt(anywheresoftware.b4a.BA _ba,String _pmyname,String _ptext) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _wic = null;
_wic = new anywheresoftware.b4a.objects.EditTextWrapper();
_wic.Initialize(_ba,_pmyname);
_wic.setText(BA.ObjectToCharSequence(_ptext));
return _wic;
}
/**
 * The image stays empty when the name is empty or when no such file exists in the assets folder.
 */
public static anywheresoftware.b4a.objects.ImageViewWrapper  _createimg(anywheresoftware.b4a.BA _ba,String _pmyname,String _filenameinsideassets) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _wic = null;
_wic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_wic.Initialize(_ba,_pmyname);
if (!_filenameinsideassets.equals("")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filenameinsideassets)) { 
_wic.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filenameinsideassets).getObject()));
 };
 };
return _wic;
}
public static anywheresoftware.b4a.objects.LabelWrapper  _createlbl(anywheresoftware.b4a.BA _ba,String _pmyname,String _ptext) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _wic = null;
_wic = new anywheresoftware.b4a.objects.LabelWrapper();
_wic.Initialize(_ba,_pmyname);
_wic.setText(BA.ObjectToCharSequence(_ptext));
return _wic;
}
public static anywheresoftware.b4a.objects.PanelWrapper  _createpnl(anywheresoftware.b4a.BA _ba,String _pmyname) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ret = null;
_ret = new anywheresoftware.b4a.objects.PanelWrapper();
_ret.Initialize(_ba,_pmyname);
return _ret;
}
/**
 * Multiplies by the display density, which it reads through reflection from the context's
 * Resources.getDisplayMetrics().
 */
public static int  _dp2px(anywheresoftware.b4a.BA _ba,float _dp) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
float _density = 0f;
// zero and negative values are passed through unchanged
if (_dp<=0) { 
return (int) (_dp);};
_jo = new anywheresoftware.b4j.object.JavaObject();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The process-level BA is used when there is one, so the context comes from the process rather
// than from the calling component.
_jo.setObject((java.lang.Object)(_r.GetContext(_ba.processBA!=null?_ba.processBA:_ba)));
_jo.setObject((java.lang.Object)(_jo.RunMethod("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_jo.setObject((java.lang.Object)(_jo.RunMethod("getDisplayMetrics",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_density = (float)(BA.ObjectToNumber(_jo.GetField("density")));
// Example: density 2.75 and 40 dp give Round(110.0) = 110 pixels.
return (int) (anywheresoftware.b4a.keywords.Common.Round(_density*_dp));
}
/**
 * Queues a single row with height -1 and lays it out at once; any rows queued earlier are placed
 * in the same call, ahead of this one.
 */
public static String  _fillpanelwith(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,String _views_widths) throws Exception{
_addrow_stringdesc(_ba,(int) (-1),_views_widths);
_addrowover_fillto(_ba,_pnl);
return "";
}
/**
 * Places views left to right across the full height of _pnl; widths are used as pixels with no dp
 * conversion, and non-positive widths share what is left of the panel width.
 */
public static String  _fillwithhorviews1(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.collections.List _views_array_orlist,anywheresoftware.b4a.objects.collections.List _widths_array_orlist) throws Exception{
int _defaultheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _pv = null;
int _i = 0;
int _i1 = 0;
_defaultheight = (int) (0);
// Size mismatches are only logged; the padding loops below then add entries to the caller's own
// lists.
if (_views_array_orlist.getSize()!=_widths_array_orlist.getSize()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("550528258","views_Array_orList.Size<>widths_Array_orList.Size:  "+BA.NumberToString(_views_array_orlist.getSize())+"  <==>  "+BA.NumberToString(_widths_array_orlist.getSize()),0);
 };
// missing views are filled with empty panels, missing widths with -1
while (_views_array_orlist.getSize()<_widths_array_orlist.getSize()) {
_pv = new anywheresoftware.b4a.objects.PanelWrapper();
_pv.Initialize(_ba,"");
_views_array_orlist.Add(_pv.getObject());
 }
;
while (_widths_array_orlist.getSize()<_views_array_orlist.getSize()) {
_widths_array_orlist.Add((Object)(-1));
 }
;
// The list passed in is rewritten in place, so after this call the caller's widths list holds the
// computed pixel widths.
_caculatenegativenumber(_ba,_pnl.getWidth(),_widths_array_orlist);
_i = (int) (0);
{
final int step21 = 1;
final int limit21 = (int) (_views_array_orlist.getSize() -1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
// Example: widths [100, -1, -1] in a 500-pixel panel become 100, 200 and 200, giving left edges 0,
// 100 and 300.
_pnl.AddView((android.view.View)(_views_array_orlist.Get(_i)),_i1,(int) (0),(int) (BA.ObjectToNumber(_widths_array_orlist.Get(_i))),(int) (_pnl.getHeight()-_defaultheight+0));
// The running left edge truncates after each addition, so fractional shares can leave a gap of up
// to one pixel per view.
_i1 = (int) (_i1+BA.ObjectToNumber(_widths_array_orlist.Get(_i)));
 }
};
return "";
}
/**
 * Splits an array that alternates view and width, view first, into two lists and hands them to
 * _fillwithhorviews1; an odd length shows a message and places nothing.
 */
public static String  _fillwithhorviews2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,Object[] _view_width) throws Exception{
anywheresoftware.b4a.objects.collections.List _vlst = null;
anywheresoftware.b4a.objects.collections.List _wslst = null;
int _i = 0;
if (_view_width.length%2 !=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("view_width 一个view一个宽度，必须为偶数"),BA.ObjectToCharSequence(""),_ba);
return "";
 };
_vlst = new anywheresoftware.b4a.objects.collections.List();
_wslst = new anywheresoftware.b4a.objects.collections.List();
_vlst.Initialize();
_wslst.Initialize();
{
final int step11 = 2;
final int limit11 = (int) (_view_width.length-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_vlst.Add(_view_width[_i]);
_wslst.Add(_view_width[(int) (_i+1)]);
 }
};
_fillwithhorviews1(_ba,_pnl,_vlst,_wslst);
return "";
}
/**
 * The vertical counterpart of _fillwithhorviews1: views stack top to bottom across the full width,
 * and non-positive heights share what is left of the panel height.
 */
public static String  _fillwithverviews1(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.collections.List _views_array_orlist,anywheresoftware.b4a.objects.collections.List _heights_array_orlist) throws Exception{
int _defaultwidth = 0;
anywheresoftware.b4a.objects.PanelWrapper _pv = null;
int _i = 0;
int _i1 = 0;
_defaultwidth = (int) (0);
if (_views_array_orlist.getSize()!=_heights_array_orlist.getSize()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("550659330","views_Array_orList.Size<>heights_Array_orList.Size:  "+BA.NumberToString(_views_array_orlist.getSize())+"  <==>  "+BA.NumberToString(_heights_array_orlist.getSize()),0);
 };
// missing views are filled with empty panels, missing heights with -1
while (_views_array_orlist.getSize()<_heights_array_orlist.getSize()) {
_pv = new anywheresoftware.b4a.objects.PanelWrapper();
_pv.Initialize(_ba,"");
_views_array_orlist.Add(_pv.getObject());
 }
;
while (_heights_array_orlist.getSize()<_views_array_orlist.getSize()) {
_heights_array_orlist.Add((Object)(-1));
 }
;
// As in the horizontal version, the caller's heights list is rewritten with the computed values.
_caculatenegativenumber(_ba,_pnl.getHeight(),_heights_array_orlist);
_i = (int) (0);
{
final int step21 = 1;
final int limit21 = (int) (_views_array_orlist.getSize() -1);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_pnl.AddView((android.view.View)(_views_array_orlist.Get(_i)),(int) (0),_i1,_pnl.getWidth()-_defaultwidth+0,(int) (BA.ObjectToNumber(_heights_array_orlist.Get(_i))));
_i1 = (int) (_i1+BA.ObjectToNumber(_heights_array_orlist.Get(_i)));
 }
};
return "";
}
/**
 * Splits an array that alternates view and height, then calls _fillwithverviews1; an odd length
 * shows a message and places nothing.
 */
public static String  _fillwithverviews2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,Object[] _view_height) throws Exception{
anywheresoftware.b4a.objects.collections.List _vlst = null;
anywheresoftware.b4a.objects.collections.List _hslst = null;
int _i = 0;
if (_view_height.length%2 !=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("view_height 一个view一个宽度，必须为偶数"),BA.ObjectToCharSequence(""),_ba);
return "";
 };
_vlst = new anywheresoftware.b4a.objects.collections.List();
_hslst = new anywheresoftware.b4a.objects.collections.List();
_vlst.Initialize();
_hslst.Initialize();
{
final int step11 = 2;
final int limit11 = (int) (_view_height.length-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_vlst.Add(_view_height[_i]);
_hslst.Add(_view_height[(int) (_i+1)]);
 }
};
_fillwithverviews1(_ba,_pnl,_vlst,_hslst);
return "";
}
/**
 * Does the same lookup as _gname; an empty key throws, because charAt(0) has no character to read.
 */
public static Object  _g(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
String _k = "";
_k = _key;
// keys starting with a digit are stored with an "x" prefix
if (anywheresoftware.b4a.keywords.Common.Asc(_k.charAt((int) (0)))>=48 && anywheresoftware.b4a.keywords.Common.Asc(_k.charAt((int) (0)))<=57) { 
_k = "x"+_k;};
return _viewmap.Get((Object)(_k));
}
/**
 * This typed getter and the similar ones below wrap the mapped object after casting it, so a view
 * of a different class throws ClassCastException.
 */
public static anywheresoftware.b4a.objects.ButtonWrapper  _gbtn(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
return (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_gname(_ba,_key)));
}
public static anywheresoftware.b4a.objects.EditTextWrapper  _gedt(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
return (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_gname(_ba,_key)));
}
/**
 * Returns the largest top + height among the children of _pparent, which is 0 for a parent with no
 * children.
 */
public static int  _getlastsubviewbottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pparent,anywheresoftware.b4a.objects.ConcreteViewWrapper _pself) throws Exception{
int _i = 0;
int _r = 0;
anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
{
final int step4 = 1;
final int limit4 = (int) (_pparent.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_pparent.GetView(_i).getTop()+ _pparent.GetView(_i).getHeight()>_r) { 
_r = (int) (_pparent.GetView(_i).getTop()+ _pparent.GetView(_i).getHeight());
 };
}
};
return _r;
}
/**
 * Returns the largest left + width among the children of _pparent, which is 0 for a parent with no
 * children.
 */
public static int  _getlastsubviewright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pparent,anywheresoftware.b4a.objects.ConcreteViewWrapper _pself) throws Exception{
int _i = 0;
int _r = 0;
anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
{
final int step4 = 1;
final int limit4 = (int) (_pparent.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_pparent.GetView(_i).getLeft()+ _pparent.GetView(_i).getWidth()>_r) { 
_r = (int) (_pparent.GetView(_i).getLeft()+_pparent.GetView(_i).getWidth());
 };
}
};
return _r;
}
public static anywheresoftware.b4a.objects.LabelWrapper  _glbl(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
return (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_gname(_ba,_key)));
}
/**
 * Keys are looked up exactly as stored, so "1a" is read from the map entry "x1a".
 */
public static Object  _gname(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
String _k = "";
_k = _key;
// keys starting with a digit are stored with an "x" prefix
if (anywheresoftware.b4a.keywords.Common.Asc(_k.charAt((int) (0)))>=48 && anywheresoftware.b4a.keywords.Common.Asc(_k.charAt((int) (0)))<=57) { 
_k = "x"+_k;};
return _viewmap.Get((Object)(_k));
}
public static anywheresoftware.b4a.objects.ButtonWrapper  _gnamebtn(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
return (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_gname(_ba,_key)));
}
public static anywheresoftware.b4a.objects.EditTextWrapper  _gnameedt(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
return (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_gname(_ba,_key)));
}
public static anywheresoftware.b4a.objects.LabelWrapper  _gnamelbl(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
return (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_gname(_ba,_key)));
}
public static anywheresoftware.b4a.objects.PanelWrapper  _gnamepnl(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_gname(_ba,_key)));
}
public static anywheresoftware.b4a.objects.PanelWrapper  _gpnl(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_gname(_ba,_key)));
}
/**
 * Creates the shared map and lists; every other method that touches them depends on this running
 * first.
 */
public static String  _process_globals() throws Exception{
_viewmap = new anywheresoftware.b4a.objects.collections.Map();
_viewmap.Initialize();
_hlist = new anywheresoftware.b4a.objects.collections.List();
_hlist.Initialize();
_vxlist = new anywheresoftware.b4a.objects.collections.List();
_vxlist.Initialize();
_wlist = new anywheresoftware.b4a.objects.collections.List();
_wlist.Initialize();
return "";
}
/**
 * Puts a button with a centred asset image where _replaceview was, with the same bounds, removes
 * the old view, and returns the new button.
 */
public static Object  _replacewithiconbtn(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _replaceview,String _iconfilenameinassets,int _dpsize) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _replaceviewx = null;
anywheresoftware.b4a.objects.PanelWrapper _pparent = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_replaceviewx = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.Initialize(_ba,"");
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// _dpsize is passed to LoadBitmapSample without dp conversion, as both the width and the height
// limit.
_bd = _btn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_iconfilenameinassets,_dpsize,_dpsize).getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_replaceviewx = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_replaceview.getObject()));
// the button takes the place and size of the replaced view
_pparent = new anywheresoftware.b4a.objects.PanelWrapper();
// The parent has to be read before RemoveView is called further down, because the removed view no
// longer has that parent.
_pparent = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_replaceviewx.getParent()));
// AddView appends the button, so it is drawn above its siblings rather than at the old view's
// position in the drawing order.
_pparent.AddView((android.view.View)(_btn.getObject()),_replaceviewx.getLeft(),_replaceviewx.getTop(),_replaceviewx.getWidth(),_replaceviewx.getHeight());
// When the replaced view is itself a panel, its children are removed before the panel is detached.
if (_replaceviewx.getObjectOrNull() instanceof android.view.ViewGroup) { 
anywheresoftware.b4a.objects.PanelWrapper _pv = new anywheresoftware.b4a.objects.PanelWrapper();
_pv= (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_replaceviewx.getObject()));_pv.RemoveAllViews();};
_replaceviewx.RemoveView();
return _btn.getObject();
}
/**
 * Replaces the view stored under _oldkey and stores _newview under the same map key, so later
 * lookups by that name return the new view.
 */
public static Object  _replacewithview(anywheresoftware.b4a.BA _ba,String _oldkey,Object _newview) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _replaceview = null;
_replaceview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_replaceview = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_gname(_ba,_oldkey)));
_replacewithviewx(_ba,_replaceview,_newview);
// The key is rebuilt with the same digit check as _gname, so it matches the entry that was just
// read.
_viewmap.Put((Object)((anywheresoftware.b4a.keywords.Common.Asc(_oldkey.charAt((int) (0)))>=48 && anywheresoftware.b4a.keywords.Common.Asc(_oldkey.charAt((int) (0)))<=57) ? "x"+_oldkey : _oldkey),_newview);
return _newview;
}
/**
 * Moves _newview into the replaced view's parent with the replaced view's bounds, then detaches
 * the old view; _newview must not already have a parent, or Android's addView throws.
 */
public static Object  _replacewithviewx(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _replaceview,Object _newview) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _replaceviewx = null;
anywheresoftware.b4a.objects.PanelWrapper _pparent = null;
_replaceviewx = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_replaceviewx = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_replaceview.getObject()));
// the new view takes the place and size of the replaced view
_pparent = new anywheresoftware.b4a.objects.PanelWrapper();
_pparent = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_replaceviewx.getParent()));
_pparent.AddView((android.view.View)(_newview),_replaceviewx.getLeft(),_replaceviewx.getTop(),_replaceviewx.getWidth(),_replaceviewx.getHeight());
if (_replaceviewx.getObjectOrNull() instanceof android.view.ViewGroup) { 
anywheresoftware.b4a.objects.PanelWrapper _pv = new anywheresoftware.b4a.objects.PanelWrapper();
_pv= (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_replaceviewx.getObject()));_pv.RemoveAllViews();};
_replaceviewx.RemoveView();
return _newview;
}
/**
 * Returns a two-element array holding the lowercased type and the converted value.
 */
public static Object[]  _str2int(anywheresoftware.b4a.BA _ba,String _subname) throws Exception{
String _datatype = "";
String _val = "";
Object[] _ret = null;
_ret = new Object[2];
{
int d0 = _ret.length;
for (int i0 = 0;i0 < d0;i0++) {
_ret[i0] = new Object();
}
}
;
// format is "type:value", e.g. int:8, dip:90, str:hello, hex:#FF052
_datatype = _subname.substring((int) (0),(int) (3)).toLowerCase();
_val = _subname.substring((int) (4));
_ret[0] = (Object)(_datatype);
switch (BA.switchObjectToInt(_datatype,"int","dip","str","hex")) {
case 0: {
// The value is parsed as a double and truncated to a Long, so "int:8.9" gives 8.
_ret[1] = (Object)((long) (Double.parseDouble(_val)));
return _ret;
}
case 1: {
Double.parseDouble(_val);
_ret[1] = (Object)(0L);
return _ret;
}
case 2: {
_ret[1] = (Object)(_val);
return _ret;
}
case 3: {
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _converter = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// The first character of the value is dropped, which assumes a leading "#".
String _hex = _val.substring((int) (1));
// six hex digits get a fully opaque alpha channel
_ret[1] = (Object)(_converter.IntsFromBytes(_converter.HexToBytes(_hex.length()==6 ? "FF"+_hex : _hex))[0]);
return _ret;
}
default: {
// For an unknown type the value slot holds an Integer 0, while the "int" branch stores a Long.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("str2int demo-> int:8,dip:90,str:hello hex:#FF052"),BA.ObjectToCharSequence("format"),_ba);
_ret[1] = (Object)(0);
return _ret;
}
}
}
/**
 * Has nothing to set up; the shared state is created in _process_globals.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}
}
