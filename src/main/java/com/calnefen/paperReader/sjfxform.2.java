package com.calnefen.paperReader;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import b4a.uisource.uxt;

import com.valvavel.bitmaplibrary.BitmapLibrary;

import pkg.jkCamera.jkCamera;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Threading.SemaphoreWrapper _trdlock_jkmy = null;
public jkCamera _camera1_jkmy = null;
public PanelWrapper _containerinner_jkmy = null;
public BitmapLibrary _bmpext_jkmy = null;
public String _phoneorient_jkmy = "";
public String _papername_jkmy = "";
public float _judgethick_jkmy = 0.0F;
public int _scorefontsize_jkmy = 0;
public boolean _cameraisreleased = false;
	
/**
 * One parsed score line; Initialize sets every field to an empty string.
 */
public static class _tmyscoreinfo { 
        public boolean IsInitialized;
public String qSequenceId;
public String qno;
public String stdAnswer;
public String userAnswer;
public String score;
public String equalState;

public void Initialize() {
            IsInitialized = true;
            qSequenceId = "";
            qno = "";
            stdAnswer = "";
            userAnswer = "";
            score = "";
            equalState = "";
        }
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}};
public String _exammenuitem_click(String _menutext) throws Exception{
if ((_menutext).equals("系统相册")) { 
Phone.ContentChooser _chooser = new Phone.ContentChooser();
// The picked image is delivered to the CC event handlers.
_chooser.Initialize("CC");
_chooser.Show(ba,"image/*","Choose image");
 };
if ((_menutext).equals("测试图片1")) { 
if (!File.Exists(File.getDirAssets(),"demo1.jpg")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"图片文件不存在！",1000);
return "";
 };
// Test pictures are analysed only when the current paper is demo1.answer.
if (!_papername_jkmy.equals("demo1.answer")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"不是默认考试项目demo1,无法测试",1500);
return "";
 };
_analysepicture(File.getDirAssets(),"demo1.jpg");
 };
if ((_menutext).equals("测试图片2")) { 
if (!_papername_jkmy.equals("demo1.answer")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"不是默认考试项目demo1,无法测试",1500);
return "";
 };
if (!File.Exists(File.getDirAssets(),"demo2.jpg")) { 
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"图片文件不存在！",1000);
return "";
 };
_analysepicture(File.getDirAssets(),"demo2.jpg");
 };
return "";
}
public List _getallsurportedpreviewsizelist_beforepreview(jkCamera _tcam) throws Exception{
String _s = "";
List _mylist = null;
cameraclass._tcamreapreviewsize _szz = null;
int _i = 0;
String _tmp = "";
String[] _splitstr = null;
String[] _splitstrx = null;
_s = _tcam.GetSurportSizeList(1);
_mylist = new List();
_mylist.Initialize();
// one "wh<width>x<height>" entry per line
_splitstr = Regex.Split(BA.ObjectToString(Common.Chr(10)),_s);
for (_i = 0; _i <= _splitstr.length-1; _i++) {
_tmp = _splitstr[_i].replace("wh","");
_splitstrx = Regex.Split("x",_tmp);
_szz = new cameraclass._tcamreapreviewsize();
// idx is the position in the unfiltered list, so it still matches the camera's own size index
// after entries of width 500 or less are dropped.
_szz.idx = _i;
// A line without an "x" or with a non-numeric part throws here and aborts the whole list.
_szz.width = (int) (Double.parseDouble(_splitstrx[0]));
_szz.height = (int) (Double.parseDouble(_splitstrx[1]));
// Aspect ratio rounded to one decimal, e.g. 1920x1080 gives 1.78, stored as 1.8.
_szz.prop = (float) (Common.Round2((double) _szz.width/(double) _szz.height,1));
if (_szz.width>500) { 
_mylist.Add(_szz);
 };
 }
return _mylist;
}
public String  _getfocusmode() throws Exception{
JavaObject _jo = null;
// Reads the focus mode through the underlying camera object's current parameters.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_camera1_jkmy.camera);
return BA.ObjectToString(_jo.RunMethodJO("getParameters",(Object[]) Common.Null).RunMethod("getFocusMode",(Object[]) Common.Null));
}
public _tmyscoreinfo  _getmyscoreinfo(String _line) throws Exception{
String[] _sp = null;
_tmyscoreinfo _m = null;
// An empty line yields Null rather than an empty record.
if ((_line).equals("")) { 
return (_tmyscoreinfo) (Common.Null);};
_sp = Regex.Split(",",_line);
_m = new _tmyscoreinfo();
_m.Initialize();
// The line must hold at least five comma-separated fields in the order number, standard answer,
// equal state, user answer, score; fewer fields throw.
_m.qno = _sp[0];
_m.stdAnswer = _sp[1];
_m.equalState = _sp[2];
_m.userAnswer = _sp[3];
_m.score = _sp[4];
_m.qSequenceId = "-1";
return _m;
}
public Map  _getsubviewsstate(PanelWrapper _mmpanel) throws Exception{
Map _myautosavemap = null;
ConcreteViewWrapper _childview = null;
String _tag = "";
int _i = 0;
BA.IterableList _mmpanelsubs = null;
_myautosavemap = new Map();
_myautosavemap.Initialize();
_mmpanelsubs = _mmpanel.GetAllViewsRecursive();
// collects the state of every tagged child view, keyed by its tag
for (_i = 0; _i < _mmpanelsubs.getSize(); _i++) {
_childview = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(_mmpanelsubs.Get(_i)));
_tag = BA.ObjectToString(_childview.getTag());
// Untagged views are skipped, so only views given a tag are saved.
if ((_tag).equals("")) { 
continue;};
// Views sharing a tag overwrite each other in the map; the last one in recursive order wins.
if (_childview.getObjectOrNull() instanceof CheckBox) { 
_myautosavemap.Put(_tag,((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(),(CheckBox)(_childview.getObject()))).getChecked());};
if (_childview.getObjectOrNull() instanceof ToggleButton) { 
_myautosavemap.Put(_tag,((CompoundButtonWrapper.ToggleButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.ToggleButtonWrapper(),(ToggleButton)(_childview.getObject()))).getChecked());};
if (_childview.getObjectOrNull() instanceof RadioButton) { 
_myautosavemap.Put(_tag,((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(),(RadioButton)(_childview.getObject()))).getChecked());};
if (_childview.getObjectOrNull() instanceof EditText) { 
_myautosavemap.Put(_tag,((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),(EditText)(_childview.getObject()))).getText());};
if (_childview.getObjectOrNull() instanceof EditText) { 
_myautosavemap.Put(_tag,((AutoCompleteEditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new AutoCompleteEditTextWrapper(),(EditText)(_childview.getObject()))).getText());};
if (_childview.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
_myautosavemap.Put(_tag,((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),(SpinnerWrapper.B4ASpinner)(_childview.getObject()))).getSelectedIndex());};
if (_childview.getObjectOrNull() instanceof SeekBar) { 
_myautosavemap.Put(_tag,((SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(),(SeekBar)(_childview.getObject()))).getValue());};
 }
return _myautosavemap;
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * True when every character of the user answer occurs somewhere in the standard answer; order and
 * repeats are ignored. "BA" against "ABD" is true, "AC" is false, and an empty user answer is
 * true.
 */
public boolean  _iscontainanswer(String _stdanswer,String _useranswer) throws Exception{
int _k = 0;
for (_k = 0; _k <= _useranswer.length()-1; _k++) {
if (_stdanswer.contains(BA.ObjectToString(_useranswer.charAt(_k)))==false) { 
return false;
 };
 }
return true;
}
public boolean  _isnumeric(Object _tstr) throws Exception{
boolean _result = false;
try { 
// Any value that cannot be converted to a number throws and gives false; the exception is kept as
// the last exception.
_tstr = (Object) (BA.ObjectToNumber(_tstr)*1.0);
_result = true;
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
_result = false;
 };
return _result;
}
/**
 * Returns 1 when playing, 0 when not, and 999 when the player is null or the state query throws.
 */
public int  _isplaying_jkmy(MediaPlayerWrapper _playerjkmy) throws Exception{
boolean _isplaying = false;
if (_playerjkmy== null) { 
return 999;};
try { 
_isplaying = _playerjkmy.IsPlaying();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
return 999;
 };
if (_isplaying) { 
return 1;}
else {
return 0;}
}
public String  _judgethickread(ButtonWrapper _binfo) throws Exception{
_judgethick_jkmy = (float) (0);
if (File.Exists(File.getDirInternal(),"thicknessx.ini")) { 
try { 
_judgethick_jkmy = (float) (Double.parseDouble(File.ReadString(File.getDirInternal(),"thicknessx.ini").trim()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_judgethick_jkmy = (float) (0);
 };
 };
// Valid values run from 0 up to but not including 1, with 0 meaning automatic; unreadable or
// out-of-range values fall back to 0.
if (_judgethick_jkmy>=1 || _judgethick_jkmy<0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("判选标准读取异常，已恢复为默认值 自动"),false);
_judgethick_jkmy = (float) (0);
 };
// Written back only after validation, so the file always holds a one-decimal value the next read
// accepts, e.g. 0.37 is stored as 0.4.
File.WriteString(File.getDirInternal(),"thicknessx.ini",BA.NumberToString(Common.Round2(_judgethick_jkmy,1)));
_binfo.setTextColor(Colors.Magenta);
if (_judgethick_jkmy>0) { 
_binfo.setText(BA.ObjectToCharSequence("判选标准:"+BA.NumberToString(Common.Round2(_judgethick_jkmy,1))));
 };
if (_judgethick_jkmy<=0) { 
_binfo.setText(BA.ObjectToCharSequence("判选标准:"+"自动"));
 };
return "";
}
public void _judgethickset(ButtonWrapper _bvw) throws Exception{
new ResumableSub_judgeThickSet(this,_bvw).resume(ba,null);
}
public CSBuilder _linktext_event(String _atext,String _event) throws Exception{
CSBuilder csbuilder = new CSBuilder().Initialize().Underline();
return csbuilder.Color(Colors.Blue).Clickable(ba,_event,_atext).Append(BA.ObjectToCharSequence(_atext)).PopAll();
}
public void _more_click(Object _sender) throws Exception{
new ResumableSub_more_Click(this,_sender).resume(ba,null);
}
public CanvasWrapper.BitmapWrapper _outputbmp(String _score,int _width,int _height) throws Exception{
CanvasWrapper.BitmapWrapper _bopt = null;
CanvasWrapper.BitmapWrapper _bpf = null;
CanvasWrapper _cc = null;
CanvasWrapper.RectWrapper _fullr = null;
CanvasWrapper.RectWrapper _fulld = null;
int _scorecolor = 0;
_bpf = myfunctions._pixels2bmp(ba,mypubfunctions._rd.GetOutBmpPixs(false),mypubfunctions._rd.GetOutPutWidth(),mypubfunctions._rd.GetOutPutHeight());
// extra strip below the picture for the score text
_bopt = new CanvasWrapper.BitmapWrapper();
// The canvas is 10 dip taller than the decoded picture; the score is drawn in that strip, 4 dip
// above the bottom edge.
_bopt.InitializeMutable(mypubfunctions._rd.GetOutPutWidth(),mypubfunctions._rd.GetOutPutHeight()+Common.DipToCurrent(10));
_cc = new CanvasWrapper();
_cc.Initialize2(_bopt.getObject());
_fullr = new CanvasWrapper.RectWrapper();
_fullr.Initialize(0,0,_bopt.getWidth(),_bopt.getHeight());
_cc.DrawRect(_fullr.getObject(),Colors.White,true,(float) (Common.DipToCurrent(20)));
_fulld = new CanvasWrapper.RectWrapper();
_fulld.Initialize(0,0,_bpf.getWidth(),_bpf.getHeight());
_cc.DrawBitmap(_bpf.getObject(),_fulld.getObject(),_fulld.getObject());
_scorecolor = Colors.Blue;
if (_score.contains("无此号")) { 
_scorecolor = Colors.Red;
 };
Common.LogImpl("75242906","335:"+_score+"FontSize:"+BA.NumberToString(_scorefontsize_jkmy),0);
// A failed text draw is only logged; the picture is still returned without the score.
try { 
_cc.DrawText(ba,_score,(float) (Common.DipToCurrent(5)),(float) (_bopt.getHeight()-Common.DipToCurrent(4)),TypefaceWrapper.DEFAULT,(float) (_scorefontsize_jkmy),_scorecolor,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
Common.LogImpl("75242910","important Excetion 111xx",0);
 };
// rotate the result to match the phone orientation
if (_phoneorient_jkmy.equals("手持一")) { 
_bopt = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmpext_jkmy.rotateBitmap(_bopt.getObject(),(float) (90)));
 };
if (_phoneorient_jkmy.equals("左支架一")) { 
_bopt = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmpext_jkmy.rotateBitmap(_bopt.getObject(),(float) (270)));
 };
if (_phoneorient_jkmy.equals("前支架I")) { 
_bopt = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmpext_jkmy.rotateBitmap(_bopt.getObject(),(float) (180)));
 };
if (_phoneorient_jkmy.equals("前支架一")) { 
_bopt = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),_bmpext_jkmy.rotateBitmap(_bopt.getObject(),(float) (-90)));
 };
// At most one orientation matches above; any other value leaves the bitmap unrotated. The resize
// keeps the aspect ratio, so one side may come out smaller than requested.
return _bopt.Resize(_width,_height,true);
}
public String  _pausetoogle_checkedchange(boolean _checked) throws Exception{
if (_checked==true) { 
_stepreaderbtn("create");
 }else {
_stepreaderbtn("release");
 };
return "";
}
public Map  _readmapfromfile(String _mapname) throws Exception{
// A missing file yields an empty initialized map, so callers can look up keys without checking for
// the file.
if (!File.Exists(File.getDirInternal(),_mapname)) { 
Map _emptymap = new Map();
_emptymap.Initialize();
return _emptymap;
 }
return File.ReadMap(File.getDirInternal(),_mapname);
}
public Common.ResumableSubWrapper _readscore(String _filepath,String _filename,String _lookupstr,boolean _deal2point,boolean _uncheckedishit) throws Exception{
// The resumable sub starts running immediately; the returned wrapper lets the caller wait for it
// to finish.
ResumableSub_readScore rsub = new ResumableSub_readScore(this,_filepath,_filename,_lookupstr,_deal2point,_uncheckedishit);
rsub.resume(ba,null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),rsub);
}
public String  _resetpreivewsize(int _idx) throws Exception{
Map _previewinfo = null;
Common.LogImpl("74259841","resetPreivewSize"+BA.NumberToString(_idx),0);
// The new size index is applied before the camera is released and reinitialized, and saved under
// the key idx in previewsize.idx.
_camera1_jkmy.SetSize(1,_idx);
_previewinfo = new Map();
_previewinfo.Initialize();
_previewinfo.Put("idx",_idx);
File.WriteMap(File.getDirInternal(),"previewsize.idx",_previewinfo);
// Release failures are swallowed so the camera is still reinitialized below.
try { 
_camera1_jkmy.StopPreview();
_camera1_jkmy.Release();
_cameraisreleased = true;
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
 };
_camera1_jkmy.Initialize(ba,_containerinner_jkmy.getObject(),"Camera1");
_cameraisreleased = false;
// Unlock only when the semaphore has been created and is currently held.
if (_trdlock_jkmy.IsInitialized() && _trdlock_jkmy.getLockState()) { 
_trdlock_jkmy.Unlock();
 };
Common.LogImpl("74259857","resetPreivewSize xxx"+BA.NumberToString(_idx),0);
return "";
}
}
