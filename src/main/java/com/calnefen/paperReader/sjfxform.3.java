package com.calnefen.paperReader;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import b4a.uisource.uxt;

import pkg.jk.Main;
import pkg.jkCamera.jkCamera;

/**
 * Screen class for the camera preview. It sizes the preview to the panels, draws the centre guide
 * and saves each scanned paper's records into its record folder.
 */
public class sjfxform
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {
  public B4XViewWrapper _root_jkmy = null;

  public boolean _canviewanswer_jkmy = false;

  public int _gpreviewwidth = 0;

  public int _gpreviewheight = 0;

  public List _gpreviewsizelist = null;

  public jkCamera _camera1_jkmy = null;

  public PanelWrapper _containerinner_jkmy = null;

  public PanelWrapper _containerouter_jkmy = null;

  public SpinnerWrapper _spn_jkmy = null;

  public ImageViewWrapper _img_jkmy = null;

  public String _centerpng_jkmy = "";

  public static class _tsavedata {
    public boolean IsInitialized;

    public long tick;

    public String isSequenceMode_or_TestNoMode;

    public String curPaperRecordDirName;

    public String curPaperRecordPath;

    public String stdAnswerRow;

    public String noRow;

    public String testNo;

    public String className;

    public String subscoreInfo;

    public String noAnswerRow;

    public String stuname;

    public String totalScore;

    public int questionCount;

    public String userAnswerRowTail;

    public void Initialize() {
      IsInitialized = true;
      tick = 0L;
      isSequenceMode_or_TestNoMode = "";
      curPaperRecordDirName = "";
      curPaperRecordPath = "";
      stdAnswerRow = "";
      noRow = "";
      testNo = "";
      className = "";
      subscoreInfo = "";
      noAnswerRow = "";
      stuname = "";
      totalScore = "";
      questionCount = 0;
      userAnswerRowTail = "";
    }

    @Override
    public String toString() {
      return BA.TypeToString(this, false);
    }
  }

  /**
   * Copies every field except IsInitialized, so the target's own flag is kept.
   */
  public String _savedatacopy(_tsavedata _source, _tsavedata _target) throws Exception {
    _target.tick = _source.tick;
    _target.curPaperRecordDirName = _source.curPaperRecordDirName;
    _target.curPaperRecordPath = _source.curPaperRecordPath;
    _target.isSequenceMode_or_TestNoMode = _source.isSequenceMode_or_TestNoMode;
    _target.testNo = _source.testNo;
    _target.stuname = _source.stuname;
    _target.className = _source.className;
    _target.totalScore = _source.totalScore;
    _target.subscoreInfo = _source.subscoreInfo;
    _target.questionCount = _source.questionCount;
    _target.noAnswerRow = _source.noAnswerRow;
    _target.noRow = _source.noRow;
    _target.stdAnswerRow = _source.stdAnswerRow;
    _target.userAnswerRowTail = _source.userAnswerRowTail;
    return "";
  }

  /**
   * Two records that differ only in tick or isSequenceMode_or_TestNoMode compare equal. The method
   * assumes every string field is non-null.
   */
  public boolean _savedataisequal(_tsavedata _a, _tsavedata _b) throws Exception {
    return _a.testNo.equals(_b.testNo)
            && _a.curPaperRecordDirName.equals(_b.curPaperRecordDirName)
            && _a.curPaperRecordPath.equals(_b.curPaperRecordPath)
            && _a.noAnswerRow.equals(_b.noAnswerRow)
            && _a.noRow.equals(_b.noRow)
            && _a.questionCount == _b.questionCount
            && _a.stdAnswerRow.equals(_b.stdAnswerRow)
            && _a.stuname.equals(_b.stuname)
            && _a.subscoreInfo.equals(_b.subscoreInfo)
            && _a.testNo.equals(_b.testNo)
            && _a.totalScore.equals(_b.totalScore)
            && _a.userAnswerRowTail.equals(_b.userAnswerRowTail);
  }

  public boolean _resetpreviewszie_atpreviewing(jkCamera _c,
                                                int _psize_jkmy_idx,
                                                PanelWrapper _outerpanel,
                                                PanelWrapper _innerpanel) throws Exception {
    PanelWrapper _cur = null;
    PanelWrapper _fu = null;
    float _toprop = 0f;
    float _curprop = 0f;
    int _w = 0;
    int _h = 0;
    cameraclass._tcamreapreviewsize _psrc = null;
    Map _m = null;
    if (!_gpreviewsizelist.IsInitialized()) {
      _gpreviewsizelist.Initialize();
    }
    _gpreviewsizelist.Clear();
    _gpreviewsizelist = _getallsurportedpreviewsizelist_beforepreview(_camera1_jkmy);
    _m = new Map();
    _m.Initialize();
    // The chosen index is written to previewsize.idx before it is applied.
    _m.Put("idx", _psize_jkmy_idx);
    File.WriteMap(File.getDirInternal(), "previewsize.idx", _m);
    _camera1_jkmy.SetSize(1, _psize_jkmy_idx);
    _psrc = (cameraclass._tcamreapreviewsize) (_gpreviewsizelist.Get(_psize_jkmy_idx));
    // If the camera already reports this width and height, nothing is resized or restarted.
    if (_camera1_jkmy.GetWidth(1) == _psrc.width && _camera1_jkmy.GetHeight(1) == _psrc.height) {
      return false;
    }
    _cur = new PanelWrapper();
    _cur = _containerinner_jkmy;
    _fu = new PanelWrapper();
    _fu = _containerouter_jkmy;
    // The preview ratio is height/width and the panel ratio is width/height, so both are short
    // side over long side. A 1280x720 preview gives 0.5625, and a 720x1280 panel gives the same.
    _toprop = (float) (_psrc.height / (double) _psrc.width);
    _curprop = (float) (_cur.getWidth() / (double) _cur.getHeight());
    // Both ratios are rounded to one decimal, so near ratios such as 0.5625 and 0.6 count as equal
    // and the panel is left alone.
    if (Common.Round2(_toprop, 1) != Common.Round2(_curprop, 1)) {
      _cur.setWidth(_fu.getWidth());
      _cur.setHeight(_fu.getHeight());
      _curprop = (float) (_cur.getWidth() / (double) _cur.getHeight());
      _w = _cur.getWidth();
      // Example: outer 1080x2160 (0.5) with a 640x480 preview (0.75) gives _w = 1080/0.75 = 1440
      // and _h = 2160*0.75 = 1620.
      _h = (int) (_cur.getHeight() * _toprop);
      _w = (int) (_w / (double) _toprop);
      // Shrink the side that is too long so the inner panel matches the preview's aspect ratio
      if (_curprop < _toprop) {
        // In that example the height becomes 1440, giving 1080x1440, which is a 0.75 ratio.
        _cur.setHeight(_w);
      } else {
        // Example: outer 1080x1440 with toprop 0.5625 gives a width of 810, so the panel becomes
        // 810x1440.
        _cur.setWidth(_h);
      }
      _cur.setLeft((int) ((_fu.getWidth() - _cur.getWidth()) / 2.0));
      _cur.setTop((int) ((_fu.getHeight() - _cur.getHeight()) / 2.0));
      _cur.Invalidate();
      _fu.Invalidate();
    }
    // The camera is released and re-created on the emptied inner panel so the new size and panel
    // take effect. The method returns false on every path.
    _camera1_jkmy.Release();
    _cur.RemoveAllViews();
    _camera1_jkmy.Initialize(ba, _cur.getObject(), "Camera1");
    return false;
  }

  public String _saveanswer(String _answer, String _testno, String _stuclassname, String _stuname) throws Exception {
    Common.LogImpl("73997697", "Thread1_Ended  13", 0);
    _canviewanswer_jkmy = true;
    Main.GetOutPut("AllAnswer").replace(BA.ObjectToString(Common.Chr(0x0A)), ",")
            .replace(BA.ObjectToString(Common.Chr(0x0D)), ",").replace(",,", ",");
    String _readtestno = Main.GetOutPut("TestNo");
    Common.LogImpl("73997705", "Thread1_Ended  14", 0);
    Common.LogImpl("73997706", "学号-班级--姓名:" + _readtestno.trim() + "," + _stuclassname + "," + _stuname, 0);
    Common.LogImpl("73997707", "Thread1_Ended  145", 0);
    Common.LogImpl("73997708", "output:" + _readtestno + "---" + _testno + "---" + _stuclassname + "---" + _stuname, 0);
    return "";
  }

  public String _savemaptofile(Map _m, String _name) throws Exception {
    File.WriteMap(File.getDirInternal(), _name, _m);
    return "";
  }

  public String _savepicturetofile(byte[] _bm1, String _dirdest, String _newname) throws Exception {
    File.OutputStreamWrapper _os = null;
    _os = new File.OutputStreamWrapper();
    // Passing false for append replaces any existing file of that name.
    _os = File.OpenOutput(_dirdest, _newname, false);
    _os.WriteBytes(_bm1, 0, _bm1.length);
    _os.Close();
    return "";
  }

  public String _saveuserdata(String _ans, _tsavedata _sd) throws Exception {
    String _sf = "";
    int _tw = 0;
    int _th = 0;
    Common.LogImpl("73211265", "save user data ------------", 0);
    // The record time is stored here as raw ticks, before the date format is changed.
    File.WriteString(_sd.curPaperRecordPath, "handle_time.txt", BA.NumberToString(DateTime.getNow()));
    // This sets the global DateTime format, so later DateTime.Date calls anywhere use it too.
    DateTime.setDateFormat("Md_HH:mm:ss");
    // The fields are joined with commas, with a fixed placeholder in the sixth column. A comma
    // inside any field shifts the later columns.
    _sf = DateTime.Date(DateTime.getNow()) + "," + _ans + "," + _sd.className + "," + _sd.stuname + ","
            + _sd.totalScore + ",排名," + _sd.subscoreInfo + ",填涂答案>>" + _sd.userAnswerRowTail;
    // The standard answers are rewritten on every save. The two question-number files below are
    // written only once, so the first save's values are kept.
    File.WriteString(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_标准答案.txt", _sd.stdAnswerRow);
    if (!File.Exists(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_题号.txt")) {
      File.WriteString(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_题号.txt", _sd.noRow);
    }
    if (!File.Exists(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_题号答案.txt")) {
      File.WriteString(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_题号答案.txt", _sd.noAnswerRow);
    }
    // The name list is copied only once per folder, and never when the student name contains the
    // character tested here.
    if (!File.Exists(_sd.curPaperRecordPath, "nonamelist.map") && Common.Not(_sd.stuname.contains("无"))) {
      File.Copy(pub._projectdir_jkmy, "nonamelist.map", _sd.curPaperRecordPath, "nonamelist.map");
    }
    // One file per answer value; saving the same value again overwrites it.
    File.WriteString(_sd.curPaperRecordPath, _sd.curPaperRecordDirName + "_" + _ans + "_.ini", _sf);
    _tw = Common.DipToCurrent(150);
    _th = Common.DipToCurrent(50);
    uxt._toastshowx(ba, pub._b4xactivity(ba), _ans + "已保存", (int) ((_root_jkmy.getWidth() - _tw) / 2.0),
            Common.DipToCurrent(5), _tw, _th, Colors.White, 1000);
    return "";
  }

  public void _seai_tuxt(final boolean _beai, final boolean _isuseselectedmode1) throws Exception {
    // Starts the resumable sub and returns before it finishes.
    new ResumableSub_seAi_tuxt(this, _beai, _isuseselectedmode1).resume(ba, null);
  }

  public String _setcenterimg() throws Exception {
    // If no item matches, _centerpng_jkmy keeps its previous value. The last two items load the
    // same asset.
    if (_spn_jkmy.getSelectedItem().trim().equals("\u624b\u6301\u7ad6\u62cd")) {
      _centerpng_jkmy = "centerhandle1.png";
    }
    if (_spn_jkmy.getSelectedItem().trim().equals("\u624b\u6301\u6a2a\u62cd")) {
      _centerpng_jkmy = "centerhandle2.png";
    }
    if (_spn_jkmy.getSelectedItem().trim().equals("\u5de6\u4fa7\u652f\u67b6")) {
      _centerpng_jkmy = "centerleft.png";
    }
    if (_spn_jkmy.getSelectedItem().trim().equals("\u524d\u65b9\u652f\u67b6")) {
      _centerpng_jkmy = "centerleft.png";
    }
    CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
    _bmp.InitializeMutable(_containerouter_jkmy.getWidth(), _containerouter_jkmy.getHeight());
    CanvasWrapper _cvs = new CanvasWrapper();
    _cvs.Initialize2(_bmp.getObject());
    CanvasWrapper.BitmapWrapper _centerbmp = new CanvasWrapper.BitmapWrapper();
    _centerbmp = Common.LoadBitmap(File.getDirAssets(), _centerpng_jkmy);
    CanvasWrapper.RectWrapper _dest = new CanvasWrapper.RectWrapper();
    // The centre image is drawn at twice its size, centred in the bitmap
    int _dw = _centerbmp.getWidth() * 2;
    int _dh = _centerbmp.getHeight() * 2;
    // Example: a 100x80 asset in a 1080x1440 bitmap is drawn at 200x160, from (440,640) to
    // (640,800). An asset more than half the bitmap's size starts at negative coordinates and is
    // clipped.
    _dest.Initialize((int) ((_bmp.getWidth() - _dw) / 2.0), (int) ((_bmp.getHeight() - _dh) / 2.0),
            (int) ((_bmp.getWidth() - _dw) / 2.0 + _dw), (int) ((_bmp.getHeight() - _dh) / 2.0 + _dh));
    _cvs.DrawBitmap(_centerbmp.getObject(), (Rect) Common.Null, _dest.getObject());
    String _text = pub._gversionname_jkmy + BA.NumberToString(pub._gversion_jkmy) + "---"
            + BA.NumberToString(_gpreviewwidth) + "x" + BA.NumberToString(_gpreviewheight);
    float _x = Common.DipToCurrent(10);
    float _y = Common.DipToCurrent(20);
    Typeface _typeface = TypefaceWrapper.DEFAULT_BOLD;
    _cvs.DrawText(ba, _text, _x, _y, _typeface, 14.0F, Colors.Blue, BA.getEnumFromString(Paint.Align.class, "LEFT"));
    _img_jkmy.SetBackgroundImageNew(_bmp.getObject());
    return "";
  }

  public String _setfocusmode(String _mode) throws Exception {
    try {
      // Autofocus is cancelled before the mode change. The parameters are read, changed, then
      // written back as a whole.
      _camera1_jkmy.CancelAutoFocus();
      JavaObject _cameraobj = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _camera1_jkmy.camera);
      JavaObject _params = _cameraobj.RunMethodJO("getParameters", (Object[]) Common.Null);
      _params.RunMethod("setFocusMode", new Object[]{_mode});
      _cameraobj.RunMethodJO("setParameters", new Object[]{_params.getObject()});
    } catch (Exception e) {
      // Failures are shown in a message box and are not thrown to the caller.
      ba.setLastException(e);
      Common.Msgbox(BA.ObjectToCharSequence("set focus" + _mode + "error"), BA.ObjectToCharSequence("注意"), ba);
    }
    return "";
  }

  public int _setpreviewsize_beforepreview(jkCamera _cam, List _sizes, int _targetwidth, float _targetprop) throws Exception {
    // With no sizes, index 0 is applied and 0 is returned.
    if (_sizes.getSize() == 0) {
      _cam.SetSize(1, 0);
      return 0;
    }
    List _sorted = new List();
    _sorted.Initialize();
    int _last = _sizes.getSize() - 1;
    for (int _idx = 0; _idx <= _last; _idx++) {
      cameraclass._tcamreapreviewsize _size = (cameraclass._tcamreapreviewsize) _sizes.Get(_idx);
      // The sort keys are written onto the caller's size objects themselves.
      _size.sortvalue1 = (float) Common.Round2(Common.Abs(_size.width - _targetwidth), 1);
      _size.sortvalue2 = (float) Common.Round2(Common.Abs(_size.prop - _targetprop), 1);
      _sorted.Add(_size);
    }
    new cameraclass._tcamreapreviewsize();
    // First pick the sizes whose width is closest to the target width
    _sorted.SortType("sortvalue1", true);
    _last = _sorted.getSize() - 1;
    for (int _idx = 0; _idx <= _last; _idx++) {
      cameraclass._tcamreapreviewsize _size = (cameraclass._tcamreapreviewsize) _sorted.Get(_idx);
      Common.LogImpl("74194325", BA.NumberToString(_size.sortvalue1) + "," + BA.NumberToString(_size.width) + "-"
              + BA.NumberToString(_size.height) + "," + BA.NumberToString(_size.width / (double) _size.height), 0);
    }
    Common.LogImpl("74194327", "-----------", 0);
    cameraclass._tcamreapreviewsize _nearest = (cameraclass._tcamreapreviewsize) _sorted.Get(0);
    // Only sizes with exactly the first entry's width are kept. With a target of 1000, the sizes
    // 900 and 1100 tie on distance, but only one width survives.
    for (int _idx = _sorted.getSize() - 1; _idx >= 1; _idx--) {
      if (((cameraclass._tcamreapreviewsize) _sorted.Get(_idx)).width != _nearest.width) {
        _sorted.RemoveAt(_idx);
      }
    }
    // Among those, pick the one whose aspect ratio is closest to the target
    _sorted.SortType("sortvalue2", true);
    _last = _sorted.getSize() - 1;
    for (int _idx = 0; _idx <= _last; _idx++) {
      cameraclass._tcamreapreviewsize _size = (cameraclass._tcamreapreviewsize) _sorted.Get(_idx);
      Common.LogImpl("74194336", BA.NumberToString(_size.sortvalue2) + "," + BA.NumberToString(_size.width) + "-"
              + BA.NumberToString(_size.height) + "," + BA.NumberToString(_size.width / (double) _size.height), 0);
    }
    Common.LogImpl("74194338", "-----------", 0);
    cameraclass._tcamreapreviewsize _best = (cameraclass._tcamreapreviewsize) _sorted.Get(0);
    // Applies and returns the size's own idx field, not its position in the sorted list.
    _cam.SetSize(1, _best.idx);
    return _best.idx;
  }
}
