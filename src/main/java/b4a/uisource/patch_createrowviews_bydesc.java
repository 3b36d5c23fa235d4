/*
 * Builds Android views from compact text descriptions, and splits a container's width or height
 * between fixed and weighted slots. A description such as "label@title,evt,Hi,textsize=18" is
 * parsed into a view type, a variable name, an event name, a text and extra settings. The view is
 * created, registered by name in the caller's map, given those settings and returned. The two
 * size-splitting methods share one rule, and both also overwrite the weighted entries of the
 * caller's input with their computed sizes, so calling them again treats those entries as fixed.
 * All methods are static and share no state.
 */
package b4a.uisource;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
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
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.util.Arrays;

/**
 * Code-module holder: every method is static and takes the BA context as an explicit argument.
 */
public class patch_createrowviews_bydesc {
	private static patch_createrowviews_bydesc mostCurrent = new patch_createrowviews_bydesc();
	public Common __c = null;
	public dateutils _dateutils = null;
	public ui _ui = null;
	public uxt _uxt = null;
	public udb _udb = null;
	public uistyle _uistyle = null;
	public jsonprocs _jsonprocs = null;
	public cv _cv = null;
	public pubdata _pubdata = null;
	public sharetools _sharetools = null;
	public u1 _u1 = null;
	public u3 _u3 = null;
	public u5 _u5 = null;
	public xuiviewsutils _xuiviewsutils = null;

/**
 * Returns the native view object (not its wrapper) for the parsed type, or a bare Object when the
 * type is "null" or unknown. If the variable name is non-empty, the same value is stored in _views
 * under that name, lowercased and trimmed.
 */
public static java.lang.Object  _createsingleview_withdesc(final  anywheresoftware.b4a.BA _ba,String _rowdesc,anywheresoftware.b4a.objects.collections.Map _views) throws Exception{
// Placeholders are replaced across the whole description before it is split, so "bgcolor={red}"
// reaches the setting parser as a numeric string that BA.ObjectToNumber can read; the text field
// is affected as well.
_rowdesc = _rowdesc.replace("{red}",BA.NumberToString(Colors.Red));
_rowdesc = _rowdesc.replace("{black}",BA.NumberToString(Colors.Black));
_rowdesc = _rowdesc.replace("{blue}",BA.NumberToString(Colors.Blue));
_rowdesc = _rowdesc.replace("{green}",BA.NumberToString(Colors.Green));
_rowdesc = _rowdesc.replace("{yellow}",BA.NumberToString(Colors.Yellow));
_rowdesc = _rowdesc.replace("{white}",BA.NumberToString(Colors.White));
_rowdesc = _rowdesc.replace("{lightgray}",BA.NumberToString(Colors.LightGray));
_rowdesc = _rowdesc.replace("{gray}",BA.NumberToString(Colors.Gray));
_rowdesc = _rowdesc.replace("{darkgray}",BA.NumberToString(Colors.DarkGray));
_rowdesc = _rowdesc.replace("{center}",BA.NumberToString(Gravity.CENTER));
_rowdesc = _rowdesc.replace("{fill}",BA.NumberToString(Gravity.FILL));

// Collects the raw fields from index 4 onward; each becomes a setting applied after the view
// exists.
anywheresoftware.b4a.objects.collections.List _paralist = new anywheresoftware.b4a.objects.collections.List();
_paralist.Initialize();
// Without a variable-name separator, an empty one is inserted before the first comma.
if (_rowdesc.indexOf("@")==-1) { 
// A description with neither '@' nor ',' gets '@' appended. Example:
// "label,evt,Hi" becomes "label@,evt,Hi".
if (_rowdesc.indexOf(",")==-1) { 
_rowdesc = _rowdesc+"@";
 }else {
_rowdesc = _rowdesc.substring((int) (0),_rowdesc.indexOf(","))+"@"+_rowdesc.substring(_rowdesc.indexOf(","));
 };
 };
// Fields: object type, variable name, event name, text; any further fields are extra settings.
final String[] _paraitems = Regex.Split("(?<!\\\\)[,@]",_rowdesc);
String _objecttype = "";
String _varname = "";
String _eventname = "";
String _text = "";
// The split's lookbehind keeps backslash-escaped ',' and '@' inside a field. Trace:
// "label@,evt,Hi" splits into ["label","","evt","Hi"], giving type label, an empty name, event evt
// and text Hi.
for (int _index = 0; _index <= _paraitems.length-1; _index++) {
// Prefixing '=' and taking the last token yields the value after any unescaped '=': "name=btn1"
// and "btn1" both give "btn1". The length checks cover an empty result and leave the default empty
// string in place.
final String[] _paradesc = Regex.Split("(?<!\\\\)=","="+_paraitems[_index]);
if (_index==0) { 
if (_paradesc.length>0) { 
_objecttype = _paradesc[_paradesc.length-1];
 };
 }else if(_index==1) { 
if (_paradesc.length>0) { 
_varname = _paradesc[_paradesc.length-1];
 };
 }else if(_index==2) { 
if (_paradesc.length>0) { 
_eventname = _paradesc[_paradesc.length-1];
 };
 }else if(_index==3) { 
if (_paradesc.length>0) { 
_text = _paradesc[_paradesc.length-1];
 };
 }else {
_paralist.Add((Object)(_paraitems[_index]));
 };
 }
;
// Only the text loses its backslashes, so an escaped separator shows as plain text: "Hi\, you"
// displays as "Hi, you".
final String _tstring = _text.replace("\\","");
// Wrapping the type in commas makes the alias lists match whole entries only: ",lbl," is found in
// ",label,lable,lbl," but ",lb," is not. Lowercasing makes the match case-insensitive.
final String _objektypestr = ","+_objecttype.toLowerCase()+",";
// _tview stays a bare Object unless a view is created, so callers never receive null.
java.lang.Object _tview = new java.lang.Object();
java.lang.Object _tviewtmp = new java.lang.Object();
boolean _created = true;
if (",panel,pnl,panle,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.PanelWrapper _pview = new anywheresoftware.b4a.objects.PanelWrapper();
_pview.Initialize(_ba,_eventname);
_tviewtmp = (java.lang.Object) (_pview.getObject());
 }else if(",label,lable,lbl,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.LabelWrapper _lviewtmp = new anywheresoftware.b4a.objects.LabelWrapper();
_lviewtmp.Initialize(_ba,_eventname);
_lviewtmp.setGravity(Gravity.CENTER);
_lviewtmp.setText(BA.ObjectToCharSequence(_tstring));
_lviewtmp.setTextColor(Colors.Black);
_tviewtmp = (java.lang.Object) (_lviewtmp.getObject());
 }else if(",button,btn,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.ButtonWrapper _btnview = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnview.Initialize(_ba,_eventname);
_btnview.setGravity(Gravity.CENTER);
_btnview.setText(BA.ObjectToCharSequence(_tstring));
_btnview.setTextColor(Colors.Black);
_tviewtmp = (java.lang.Object) (_btnview.getObject());
 }else if(",edittext,edt,edit,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.EditTextWrapper _eview = new anywheresoftware.b4a.objects.EditTextWrapper();
_eview.Initialize(_ba,_eventname);
// For an EditText the text becomes the hint, not the initial content.
_eview.setHint(_tstring);
_eview.setGravity(Gravity.NO_GRAVITY);
_eview.setTextSize((float) (16));
_eview.setTextColor(Colors.Black);
_tviewtmp = (java.lang.Object) (_eview.getObject());
 }else if(",checkbox,chk,check,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbview = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cbview.Initialize(_ba,_eventname);
_cbview.setText(BA.ObjectToCharSequence(_tstring));
_tviewtmp = (java.lang.Object) (_cbview.getObject());
 }else if(",radiobutton,rbtn,radio,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbview = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rbview.Initialize(_ba,_eventname);
_rbview.setText(BA.ObjectToCharSequence(_tstring));
_tviewtmp = (java.lang.Object) (_rbview.getObject());
 }else if(",toGlebutton,tbtn,toGle,togglebutton,tooglebutton,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tbview = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_tbview.Initialize(_ba,_eventname);
_tviewtmp = (java.lang.Object) (_tbview.getObject());
 }else if(",spinner,spr,spnr,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.SpinnerWrapper _sview = new anywheresoftware.b4a.objects.SpinnerWrapper();
_sview.Initialize(_ba,_eventname);
_tviewtmp = (java.lang.Object) (_sview.getObject());
 }else if(",imageview,img,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.ImageViewWrapper _iview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iview.Initialize(_ba,_eventname);
_tviewtmp = (java.lang.Object) (_iview.getObject());
 }else if(",webview,web,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.WebViewWrapper _wview = new anywheresoftware.b4a.objects.WebViewWrapper();
_wview.Initialize(_ba,_eventname);
_tviewtmp = (java.lang.Object) (_wview.getObject());
 }else if(",seekbar,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.SeekBarWrapper _seekview = new anywheresoftware.b4a.objects.SeekBarWrapper();
_seekview.Initialize(_ba,_eventname);
// A numeric text sets the value, "50.7" sets 50; other text leaves the bar at 0.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_tstring)) {
_seekview.setValue((int) (Double.parseDouble(_tstring)));}
_tviewtmp = (java.lang.Object) (_seekview.getObject());
 }else if(",progressbar,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.ProgressBarWrapper _pbview = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_pbview.Initialize(_ba,_eventname);
_tviewtmp = (java.lang.Object) (_pbview.getObject());
 }else if(",listview,lvw,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.ListViewWrapper _listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_listview1.Initialize(_ba,_eventname);
_tviewtmp = (java.lang.Object) (_listview1.getObject());
 }else if(",autocompleteedittext,com,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _autoview = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
// The autocomplete field is initialized with the process-level BA when one exists, and otherwise
// with the given one.
if (_ba.processBA== null) { 
_autoview.Initialize(_ba,_eventname);}
else {
_autoview.Initialize(_ba.processBA,_eventname);};
_autoview.setText(BA.ObjectToCharSequence(_tstring));
_tviewtmp = (java.lang.Object) (_autoview.getObject());
 }else if(",horizontalscrollview,hscv,hscrollview,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _shscv = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
// Both scroll views get an inner size of 500 dip, converted to pixels for the current screen.
_shscv.Initialize(_ba,Common.DipToCurrent((int) (500)),_eventname);
_tviewtmp = (java.lang.Object) (_shscv.getObject());
 }else if(",scrollview,vscv,scv,vscrollview,".contains(_objektypestr)) { 
final anywheresoftware.b4a.objects.ScrollViewWrapper _svscv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_svscv.Initialize2(_ba,Common.DipToCurrent((int) (500)),_eventname);
_tviewtmp = (java.lang.Object) (_svscv.getObject());
 }else if(",null,".contains(_objektypestr)) { 
_created = false;
 }else {
_created = false;
// The message shows the type and its length, which makes stray spaces or empty types visible.
Common.Msgbox(BA.ObjectToCharSequence(_objecttype+", Not Found This ObjectType"+BA.NumberToString(_objecttype.length())),BA.ObjectToCharSequence("miniuiError"),_ba);
 };
if (_created) { 
_tview = _tviewtmp;
 };
// On a duplicate name, only a log entry is written; the Put below then replaces the earlier entry,
// so the last description wins.
if (_varname.equals("") == false) { 
if (_views.ContainsKey((Object)(_varname.toLowerCase().trim()))) { 
Common.LogImpl("541746562"," 重复的变量名：  _"+_varname+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+"你需要稍后进行修正！ you can set ui.hint_whenVarNameDuplicated =false to HideMsgbox",0);
 };
_views.Put((Object)(_varname.toLowerCase().trim()),(Object)(_tviewtmp));
 };
// Settings run only for a created view; for "null" or unknown types, they are ignored.
if (_paralist.getSize()>0 && _created) { 
final anywheresoftware.b4j.object.JavaObject _previewwrapper = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_tviewtmp);
String[] _preparadesc = new String[(int) (0)];
java.util.Arrays.fill(_preparadesc,"");
for (int _i = 0; _i <= _paralist.getSize()-1; _i++) {
// Each setting splits on unescaped '=', '(', '/', '|' or ')'. The first token, lowercased, is the
// command, and the rest are its arguments. For example, "textsize=18" gives command textsize with
// argument "18".
_preparadesc = Regex.Split("(?<!\\\\)[=(/|)]",BA.ObjectToString(_paralist.Get(_i)));
final Object[] _paradescvarlist = new Object[_preparadesc.length-1];
for (int _i1 = 0;_i1 < _paradescvarlist.length;_i1++) {
_paradescvarlist[_i1] = new Object();
}
final String _preparacmd = _preparadesc[(int) (0)].toLowerCase();
// A command with no argument is logged and skipped, so it never reaches the indexing of argument 0
// below.
if (_preparadesc.length<=1) { 
Common.LogImpl("541746582",_rowdesc+" 错误的 "+Common.SmartStringFormatter("",(Object)(_preparacmd))+" 参数",0);
continue;
 };
for (int _i1 = 1; _i1 <= _preparadesc.length-1; _i1++) {
_paradescvarlist[_i1-1] = (Object)(_preparadesc[_i1]);
}
final anywheresoftware.b4a.objects.ConcreteViewWrapper _g = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_tview));
// Button and EditText extend TextView, so the first test already covers them. The view is
// rewrapped as a LabelWrapper to reach its text properties.
if (_g.getObjectOrNull() instanceof TextView || _g.getObjectOrNull() instanceof Button || _g.getObjectOrNull() instanceof EditText) { 
final anywheresoftware.b4a.objects.LabelWrapper _lb = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(TextView)(_g.getObject()));
if ((_preparacmd).equals("textsize")) { 
// Only the first argument is used by any command; later tokens are ignored.
_lb.setTextSize((float) (BA.ObjectToNumber(_paradescvarlist[0])));
 };
if ((_preparacmd).equals("textcolor")) { 
_lb.setTextColor((int) (BA.ObjectToNumber(_paradescvarlist[0])));
 };
if ((_preparacmd).equals("gravity")) { 
_lb.setGravity((int) (BA.ObjectToNumber(_paradescvarlist[0])));
 };
// Each align name maps to one Gravity constant, and the compound names OR two flags together:
// "left_top" sets LEFT|TOP. An unrecognized name leaves the gravity unchanged.
if ((_preparacmd).equals("align")) { 
if (_paradescvarlist[0].equals("top")) { 
_lb.setGravity(Gravity.TOP);
 };
if (_paradescvarlist[0].equals("left")) { 
_lb.setGravity(Gravity.LEFT);
 };
if (_paradescvarlist[0].equals("right")) { 
_lb.setGravity(Gravity.RIGHT);
 };
if (_paradescvarlist[0].equals("bottom")) { 
_lb.setGravity(Gravity.BOTTOM);
 };
if (_paradescvarlist[0].equals("lefttop")) { 
_lb.setGravity(Gravity.NO_GRAVITY);
 };
if (_paradescvarlist[0].equals("horcenter")) { 
_lb.setGravity(Gravity.CENTER_HORIZONTAL);
 };
if (_paradescvarlist[0].equals("vercenter")) { 
_lb.setGravity(Gravity.CENTER_VERTICAL);
 };
if (_paradescvarlist[0].equals("center")) { 
_lb.setGravity(Gravity.CENTER);
 };
if (_paradescvarlist[0].equals("fill")) { 
_lb.setGravity(Gravity.FILL);
 };
if (_paradescvarlist[0].equals("")) { 
_lb.setGravity(Gravity.FILL);
 };
if (_paradescvarlist[0].equals("top_horcenter")) { 
_lb.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.TOP));
 };
if (_paradescvarlist[0].equals("bottom_horcenter")) { 
_lb.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.BOTTOM));
 };
if (_paradescvarlist[0].equals("right_vercenter")) { 
_lb.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
 };
if (_paradescvarlist[0].equals("left_vercenter")) { 
_lb.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
 };
if (_paradescvarlist[0].equals("left_top")) { 
_lb.setGravity(Bit.Or(Gravity.LEFT,Gravity.TOP));
 };
if (_paradescvarlist[0].equals("right_top")) { 
_lb.setGravity(Bit.Or(Gravity.RIGHT,Gravity.TOP));
 };
if (_paradescvarlist[0].equals("left_bottom")) { 
_lb.setGravity(Bit.Or(Gravity.LEFT,Gravity.BOTTOM));
 };
if (_paradescvarlist[0].equals("right_bottom")) { 
_lb.setGravity(Bit.Or(Gravity.RIGHT,Gravity.BOTTOM));
 };
 };
 };
// tag works on any view type and stores the argument string as it is.
if ((_preparacmd).equals("tag")) { 
_g.setTag(_paradescvarlist[0]);
 };
// The color comes from a ColorDrawable with a 1 dip corner radius. Buttons are excluded, so they
// keep their own background.
if ((_preparacmd).equals("bgcolor") && !(_g.getObjectOrNull() instanceof Button)) { 
final anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int) (BA.ObjectToNumber(_paradescvarlist[0])),Common.DipToCurrent((int) (1)));
_g.setBackground(_cd.getObject());
 };
// The image is loaded from the app's assets folder by file name.
if ((_preparacmd).equals("bgimage") && !(_tview instanceof Button)) { 
_g.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString(_paradescvarlist[0])).getObject());
 };
 }
// Clears the pending settings once they have all been applied.
_paralist.Clear();
 };
_paralist = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(),(java.util.List)(Common.Null));
return _tview;
}
/**
 * Returns one pixel size per slot. Fixed entries are copied unchanged, and weighted (negative)
 * entries are converted to their truncated share of what remains. The input array is also updated
 * in place.
 */
public static int[]  _recaculatelayoutwidthheight(final  anywheresoftware.b4a.BA _ba,int _totalsize,int[] _layoutlistsetsize) throws Exception{
// The message does not stop the method; the computation still runs with the non-positive total.
if (_totalsize<=0) { 
Common.Msgbox(BA.ObjectToCharSequence("容器的宽高必须已经确定  recaculateLayoutWidthHeight"),BA.ObjectToCharSequence("错误提示"),_ba);
 };
int[] _returncache = new int[_layoutlistsetsize.length];
// Non-negative sizes are fixed; negative sizes are weights sharing the remaining space.
int _orgsizesum = (int) (0);
// First pass: subtract every fixed size from the total and sum the negative weights, so
// _orgsizesum is 0 or negative.
for (int _i = 0; _i <= _layoutlistsetsize.length-1; _i++) {
if (_layoutlistsetsize[_i]>=0) { 
_totalsize = (int) (_totalsize-_layoutlistsetsize[_i]);
 }else {
_orgsizesum = (int) (_orgsizesum+_layoutlistsetsize[_i]);
 };
 }
for (int _i = 0; _i <= _layoutlistsetsize.length-1; _i++) {
if (_layoutlistsetsize[_i]>=0) { 
_returncache[_i] = _layoutlistsetsize[_i];
 }else {
// Both the weight and the weight sum are negative, so the share is positive. Trace: total 300 with
// [100,-1,-2] leaves 200 and a sum of -3, giving 66 and 133 after truncation, so rounding can
// leave a pixel or two unassigned.
final double _fillsize = _totalsize*_layoutlistsetsize[_i]/(double)_orgsizesum;
_returncache[_i] = (int) (_fillsize);
// Writing the share back turns the weight into a fixed size, so a second call with the same array
// treats it as fixed.
_layoutlistsetsize[_i] = (int) (_fillsize);
 };
 }
return _returncache;
}
/**
 * List-based variant of the same rule. It does not check the total size, and its weighted results
 * are unrounded doubles: with 300 and [100,-1,-2] they are about 66.67 and 133.33.
 */
public static anywheresoftware.b4a.objects.collections.List  _recaculatelayoutwidthheight_list(final  anywheresoftware.b4a.BA _ba,int _totalsize,anywheresoftware.b4a.objects.collections.List _orglayoutlistsetsize) throws Exception{
final anywheresoftware.b4a.objects.collections.List _returncache = new anywheresoftware.b4a.objects.collections.List();
_returncache.Initialize();
// Non-negative sizes are fixed; negative sizes are weights sharing the remaining space.
int _orgsizesum = (int) (0);
for (int _i = 0; _i <= _orglayoutlistsetsize.getSize()-1; _i++) {
// Entries may be any type that BA.ObjectToNumber can read; they are truncated to int before being
// classified.
final int _size = (int) (BA.ObjectToNumber(_orglayoutlistsetsize.Get(_i)));
if (_size>=0) { 
_totalsize = (int) (_totalsize-_size);
 }else {
_orgsizesum = (int) (_orgsizesum+_size);
 };
 }
for (int _i = 0; _i <= _orglayoutlistsetsize.getSize()-1; _i++) {
final int _size = (int) (BA.ObjectToNumber(_orglayoutlistsetsize.Get(_i)));
if (_size>=0) { 
_returncache.Add((Object)(_size));
 }else {
final double _fillsize = _size*_totalsize/(double)_orgsizesum;
_returncache.Add((Object)(_fillsize));
// Like the array version, the weighted entry in the caller's list is replaced by its computed
// share.
_orglayoutlistsetsize.Set(_i,(Object)(_fillsize));
 };
 }
return _returncache;
}
/**
 * Declares no process globals, so the string it returns is always empty.
 */
public static String  _process_globals() throws Exception{
return "";
}

/**
 * Always throws: a code module has no underlying object to return.
 */
public static java.lang.Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
}
