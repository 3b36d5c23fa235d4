/*
 * Shows a live camera preview inside a caller-supplied container panel, darkens it with a mask
 * panel that has a transparent square scan window, and decodes the window's part of each preview
 * frame with ZXing. Setup runs in order: _initialize, _do1setcontainerpanel_viewpanel, optionally
 * _do2setfocusmode, then _do3initializecamera_atshow_then_waitreadypreview; the Camera1_Ready
 * event then picks a preview size, starts the preview and may resize the view panel and
 * reinitialize the camera. Each Camera1_Preview frame is rotated 90 degrees, the window rectangle
 * is rescaled into frame coordinates and decoded. A non-empty text goes to the stored callback
 * sub, at most once per second. Focus is either continuous or driven by a timer that triggers auto
 * focus and draws a shrinking-circle animation.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Method;
import java.util.HashMap;

// Camera preview with a masked scan window; preview frames are decoded as QR codes with ZXing.
public class cameraclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled by the first instance that
     * initializes and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA context only once, then runs _class_globals (by reflection in
     * shell mode, otherwise as an event) so every field is reset to its default before _initialize
     * sets the callback and timer.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.cameraclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cameraclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _viewpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _mcameracontainerpanel = null;
public pkg.jkCamera.jkCamera _camera = null;
/**
 * True between _dopreviewcamrea and _do4releasecamrea_athide; _setfocusmode and the focus timer do
 * nothing while it is false.
 */
public boolean _camreaispreviewing = false;
public anywheresoftware.b4a.objects.Timer _focustimer = null;
/**
 * Chosen by _do2setfocusmode; _camera1_ready uses it to pick auto focus (timer mode) or
 * continuous-picture focus.
 */
public boolean _istimerfocusmode = false;
public String _meventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _cameramaskpanel = null;
/**
 * Set while a timer-started auto focus waits for Camera1_FocusDone, so overlapping ticks skip
 * instead of starting a second focus.
 */
public boolean _focusing = false;
/**
 * Scan window in mask-panel pixels, computed by _settransparentframe.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _transparentrect_inmaskpanel = null;
/**
 * The same window rescaled into the 90-degree-rotated preview frame, recomputed for every frame in
 * _camera1_preview.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _transparentrect_inpreviewframe = null;
public int _curpreviewwidth = 0;
public int _curpreviewheight = 0;
/**
 * Holds the most recent rotated frame; the rotate helpers build it at three halves of the pixel
 * count, luminance plane first.
 */
public byte[] _curframedata = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4j.object.JavaObject _jme = null;
/**
 * DateTime ticks of the last result handed to the callback; _scan_result compares against it to
 * drop repeats within 1000 ms.
 */
public long _readtick = 0L;
public boolean _inworking = false;
public Object _mcallback = null;
public String _mcallbacksub = "";
public com.calnefen.paperReader.main _main = null;
public com.calnefen.paperReader.main2 _main2 = null;
public com.calnefen.paperReader.importfile _importfile = null;
public com.calnefen.paperReader.answersaverlist _answersaverlist = null;
public com.calnefen.paperReader.fn _fn = null;
public com.calnefen.paperReader.funcs_answerlist _funcs_answerlist = null;
public b4a.example.gstr _gstr = null;
public com.calnefen.paperReader.gview _gview = null;
public com.calnefen.paperReader.jkcommonencrypt _jkcommonencrypt = null;
public com.calnefen.paperReader.jstr _jstr = null;
public com.calnefen.paperReader.maplistutils _maplistutils = null;
public com.calnefen.paperReader.mix _mix = null;
public com.calnefen.paperReader.myfunctions _myfunctions = null;
public com.calnefen.paperReader.mypubfunctions _mypubfunctions = null;
public com.calnefen.paperReader.pu_b _pu_b = null;
public com.calnefen.paperReader.pub _pub = null;
public com.calnefen.paperReader.starter _starter = null;
public com.calnefen.paperReader.sys _sys = null;
public com.calnefen.paperReader.user _user = null;
public com.calnefen.paperReader.xls _xls = null;
public com.calnefen.paperReader.xxx _xxx = null;
public b4a.example.strcls _strcls = null;
public b4a.example.uf _uf = null;
public b4a.uisource.ui _ui = null;
public b4a.uisource.uxt _uxt = null;
public b4a.uisource.udb _udb = null;
public b4a.uisource.uistyle _uistyle = null;
public b4a.uisource.jsonprocs _jsonprocs = null;
public b4a.uisource.cv _cv = null;
public b4a.uisource.patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public b4a.uisource.pubdata _pubdata = null;
public b4a.uisource.sharetools _sharetools = null;
public b4a.uisource.u1 _u1 = null;
public b4a.uisource.u3 _u3 = null;
public b4a.uisource.u5 _u5 = null;
public com.calnefen.paperReader.b4xpages _b4xpages = null;
public com.calnefen.paperReader.b4xcollections _b4xcollections = null;
public com.calnefen.paperReader.httputils2service _httputils2service = null;
public com.calnefen.paperReader.xuiviewsutils _xuiviewsutils = null;
  /**
   * One supported preview size: idx is its position in the camera's size list and is what gets
   * passed back to SetSize, prop is width divided by height rounded to one decimal, and the two
   * sort values are scratch keys filled by _setpreviewsize_beforepreview.
   */
  public static class _tcamreapreviewsize{
public boolean IsInitialized;
public int idx;
public int width;
public int height;
public float prop;
public float sortvalue1;
public float sortvalue2;
public void Initialize() {
IsInitialized = true;
idx = 0;
width = 0;
height = 0;
prop = 0f;
sortvalue1 = 0f;
sortvalue2 = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
;

/**
 * Opaque ARGB colours that createQRCodeImage writes for clear and set QR modules.
 */
public static int white=0xffffffff;
public static int black=0xff000000;

/**
 * Records the sender and reports every sub as not found, so no sub is dispatched through this
 * delegator.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Encodes text as a size-by-size QR BitMatrix with no hints and copies it row by row into an
 * ARGB_8888 bitmap; any failure is printed and null is returned.
 */
public Bitmap createQRCodeImage(String text, int size) throws WriterException {
    MultiFormatWriter writer = new MultiFormatWriter();
    try {
        BitMatrix matrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size, null);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row start in the flat pixel array; for a 200-wide matrix, row 3 starts at index 600.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y)? black : white;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return null;
}
/**
 * Only the luminance plane of the buffer is read, cropped to rect without mirroring, so rect must
 * lie inside width by height. MultiFormatReader with no hints is not restricted to QR. A frame
 * with no code prints the trace and returns an empty string, which _camera1_preview treats as no
 * result.
 */
public static String decodeQRCode_fromPreviewdata(byte[] bytes, int width, int height, android.graphics.Rect rect) {
    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(bytes, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
    MultiFormatReader reader = new MultiFormatReader();
    try {
        com.google.zxing.Result result = reader.decodeWithState(binaryBitmap);
        return result.getText();
    } catch (NotFoundException e) {
        e.printStackTrace();
    }
    return "";
}
/**
 * Decodes a whole bitmap with a reader that handles only QR codes; when no code is found or it
 * fails checksum or format checks, the trace is printed and null is returned instead of text.
 */
public static String decodeQRCode_fromImage(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
    Reader reader = new QRCodeReader();
    try {
        com.google.zxing.Result result = reader.decode(binaryBitmap);
        return result.getText();
    } catch (NotFoundException e) {
        e.printStackTrace();
    } catch (ChecksumException e) {
        e.printStackTrace();
    } catch (FormatException e) {
        e.printStackTrace();
    }
    return null;
}
/**
 * Rotates an NV21-style frame clockwise by 90 degrees, so the output is h pixels wide and w tall.
 * The luminance loop walks each source column j from the bottom row up. For w=4, h=2 the output
 * starts with yuv[4] then yuv[0], the first column read bottom to top.
 */
public static byte[] rotatePreviewDataDegree90_YUV420(byte []yuv,int w,int h){

         int nPixels = w * h;
         int rotate = w;

         // Total buffer length: the full luminance plane plus half as many bytes of interleaved
         // chroma; for 4 by 2 that is 8 + 4 = 12.
         int uvRotate = nPixels * 3 / 2;
         int uvOffset = nPixels;
         byte[] data = new byte[uvRotate];

         int wh = 0; // 拷贝y分量旋转90度
         for (int j = 0; j < w; j++) {
             for (int i = h - 1; i >= 0; i--) {
                 data[wh++] = yuv[i * rotate + j];
             }
         }

         // the interleaved chroma pairs are written from the end of the buffer backwards
         int uvIndex = uvRotate - 1;
         for (int i = w - 1; i > 0; i -= 2) {//supposing w and h are even numbers

             for (int j = 0; j < (h / 2); j += 1) {
                 // Each chroma row is w bytes long, so j*rotate steps down one chroma row and i,
                 // i-1 select a byte pair. For w=4, h=2 the loop writes data[11]=yuv[11],
                 // data[10]=yuv[10], then data[9]=yuv[9], data[8]=yuv[8].
                 data[uvIndex--] = yuv[uvOffset + j*rotate + i];
                 data[uvIndex--] = yuv[uvOffset + j*rotate + (i-1)];
             }
         }

         return data;
}
/**
 * Turns the frame upside down by reading the luminance plane from its last byte to its first, then
 * reading the chroma pairs from the end while keeping the two bytes of each pair in order.
 */
private static byte[] rotatePreviewDataDegree180_YUV420(byte[] data, int imageWidth, int imageHeight) {
    byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
    // Rotate the Y luma
    int i = 0;
    int count = 0;

    // Output index count always equals w*h-1-i, so the first output byte is the last source
    // luminance byte.
    for (i = imageWidth * imageHeight - 1; i >= 0; i--) {
        yuv[count] = data[i];
        count++;


    }
    // Rotate the U and V color components
    for (i = imageWidth * imageHeight * 3 / 2 - 1; i >= imageWidth * imageHeight; i -= 2) {
        yuv[count++] = data[i - 1];
        yuv[count++] = data[i];


    }
    return yuv;
}
/**
 * Rotates counterclockwise by 90 degrees: luminance columns are taken from the rightmost to the
 * leftmost, each read top to bottom, giving an output height wide and width tall.
 */
public static byte[] rotatePreviewDataDegree270_YUV420(byte []nv21_data,int width,int height)
{
    int y_size = width*height;
    int buffser_size = y_size*3/2;
    byte[] nv21_rotated = new byte[buffser_size];
    int i=0;
    int count = 0;
    int height_half = height>>1;

    for(i=width-1;i>=0;i--)
    {
        for(int j=0;j<height;j++)
        {
            nv21_rotated[count] = nv21_data[i+j*width];
            count++;

        }
    }


    // Chroma columns are visited right to left in pairs, and each pair is written as the byte at
    // i-1 followed by the byte at i.
    for(i=width-1;i>0;i=i-2)
    {
        for(int j=0;j<height_half;j++)
        {

            nv21_rotated[count] = nv21_data[y_size+i-1+j*width];
            count++;
            nv21_rotated[count] = nv21_data[y_size+i+j*width];
            count++;
        }
    }
    return nv21_rotated;
}
/**
 * Frame handler for the camera's Camera1 events. It rotates the frame, maps the scan window into
 * it and decodes that area. The rotated frame is height pixels wide and width tall, so the sizes
 * are swapped when calling the decoder.
 */
public String  _camera1_preview(byte[] data,int width,int height,int format) throws Exception{
// Drops the frame while _inworking is true, returning before any rotation or decoding.
if (_inworking) {
return "";
}
// Wraps this instance in a JavaObject so the static rotate helper can be called by name through
// reflection.
_jme = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this));
_curframedata = (byte[])(_jme.RunMethod("rotatePreviewDataDegree90_YUV420",new Object[]{(Object)(data),(Object)(width),(Object)(height)}));
// the frame is rotated by 90 degrees, so the mask's x axis maps to the frame height and its y axis to the frame width
_transparentrect_inpreviewframe.setLeft((int) (_transparentrect_inmaskpanel.getLeft()*height/(double)_cameramaskpanel.getWidth()));
// Example: mask 1080x1440 with window 216,396 to 864,1044, and a 1280x720 frame. Left becomes
// 216*720/1080 = 144, right 576, top 396*1280/1440 = 352, bottom 928.
_transparentrect_inpreviewframe.setRight((int) (_transparentrect_inmaskpanel.getRight()*height/(double)_cameramaskpanel.getWidth()));
_transparentrect_inpreviewframe.setTop((int) (_transparentrect_inmaskpanel.getTop()*width/(double)_cameramaskpanel.getHeight()));
_transparentrect_inpreviewframe.setBottom((int) (_transparentrect_inmaskpanel.getBottom()*width/(double)_cameramaskpanel.getHeight()));
String _text = _decodefrompreviewdata(_curframedata,height,width,_transparentrect_inpreviewframe);
if (!_text.equals("")) {
_scan_result(_text);
}
_inworking = false;
return "";
}
/**
 * Handles Camera1_Ready. On failure it only shows a toast. On success it picks the supported size
 * nearest 720 wide with aspect near 1, starts the preview and records the preview size. When the
 * panel shape does not match, it stops after resizing. Otherwise it sets portrait display, cuts a
 * square window of 60 percent of the panel width and applies the focus mode.
 */
public String  _camera1_ready(boolean Success) throws Exception{
 if (Success==false){
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot open camera."),anywheresoftware.b4a.keywords.Common.True);
}else{
List composedSizes= new List();
_setpreviewsize_beforepreview(this._getallsurportedpreviewsizelist_beforepreview() ,720,1);
_dopreviewcamrea();
_curpreviewwidth = _camera.GetWidth(1);
_curpreviewheight = _camera.GetHeight(1);
if (_reset_width_height_atpreview())
{// the camera is reinitialized with the new panel size; wait for the next ready event.
return "";
}

_camera.setDisplayOrientation((int) (90));
// For a panel 1080 wide the window is 648 by 648, centred by _settransparentframe.
_settransparentframe((int) (_viewpanel.getWidth()*0.6),(int) (_viewpanel.getWidth()*0.6));
if (_istimerfocusmode==false){
_setfocusmode_continuous_picture();
}else{
_setfocusmode_auto();
}
}
return "";
}
/**
 * Empty on purpose as a handler, but the event still resumes the WaitFor in the focus timer
 * routine.
 */
public void  _camera1_focusdone(boolean success) throws Exception{
}
/**
 * Compares the preview's height-to-width ratio with the view panel's width-to-height ratio after
 * rounding both to one decimal. Example: preview 1280x720 gives 0.5625, rounded 0.6; a 1080x1920
 * panel gives 0.6 too, so false is returned and nothing changes.
 */
public boolean  _reset_width_height_atpreview() throws Exception{
 float ratio = (float) (_camera.GetHeight(1)/(double)_camera.GetWidth(1));// Get height and width after rotated

float ratio2 = (float) (_viewpanel.getWidth()/(double)_viewpanel.getHeight());
if ( anywheresoftware.b4a.keywords.Common.Round2(ratio, (int) (1))==anywheresoftware.b4a.keywords.Common.Round2(ratio2, (int) (1))  )
 //If same then don't need setting to new preview size.
{
return false;
}
int viewwidth = _viewpanel.getWidth();
// When the ratios differ, one side is fitted to the preview shape. For a 1080x1500 panel (0.72 >
// 0.5625) the width becomes 1500*0.5625 = 843 and the height stays.
int fittedwidth = (int) (_viewpanel.getHeight()*ratio);
int fittedheight = (int) (viewwidth/(double)ratio);
if (ratio2<ratio){
_viewpanel.setHeight(fittedheight);//fix width.
}
else{
_viewpanel.setWidth(fittedwidth);//fix height.
}
// Recentres the resized view panel in the container before the camera is rebuilt on it.
_viewpanel.setLeft((int) ((_mcameracontainerpanel.getWidth()-_viewpanel.getWidth())/(double)2));
_viewpanel.setTop((int) ((_mcameracontainerpanel.getHeight()-_viewpanel.getHeight())/(double)2));
_viewpanel.Invalidate();
_mcameracontainerpanel.Invalidate();
// Release and reinitialization must follow the resize, so that the new camera is created for the
// new panel size. Returning true tells _camera1_ready to stop and wait.
_do4releasecamrea_athide();
_do3initializecamera_atshow_then_waitreadypreview();
return true;
}
/**
 * Resets every field to its default; run from innerInitialize before _initialize stores its
 * arguments.
 */
public String  _class_globals() throws Exception{
_viewpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mcameracontainerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_camera = new pkg.jkCamera.jkCamera();
_camreaispreviewing = false;
_focustimer = new anywheresoftware.b4a.objects.Timer();
_istimerfocusmode = false;
_meventname = "";
_cameramaskpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_focusing = false;
_transparentrect_inmaskpanel = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_transparentrect_inpreviewframe = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_curpreviewwidth = 0;
_curpreviewheight = 0;
_curframedata = new byte[(int) (0)];
_jme = new anywheresoftware.b4j.object.JavaObject();
_readtick = 0L;
_inworking = false;
_mcallback = new Object();
_mcallbacksub = "";
return "";
}
/**
 * Decodes a bitmap via decodeQRCode_fromImage called by reflection on this instance.
 */
public String  _decodefrombmp(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this));
return BA.ObjectToString(_jo.RunMethod("decodeQRCode_fromImage",new Object[]{(Object)(bmp.getObject())}));
}
/**
 * Any exception from the reflective call, such as a crop rectangle outside the frame, is stored as
 * the last exception and turned into an empty string.
 */
public String  _decodefrompreviewdata(byte[] data,int width,int height,anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper rect) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _text = "";
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this));
try {
_text = BA.ObjectToString(_jo.RunMethod("decodeQRCode_fromPreviewdata",new Object[]{(Object)(data),(Object)(width),(Object)(height),(Object)(rect.getObject())}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_text = "";
 };
return _text;
}
/**
 * Must run after _initialize and before step 3. It makes the container black and fills it with a
 * fresh black view panel. The camera is bound to that panel with the Camera1 event prefix, which
 * routes to the _camera1_ handlers. The mask panel is only initialized here and is added to the
 * view later.
 */
public String  _do1setcontainerpanel_viewpanel(anywheresoftware.b4a.objects.PanelWrapper mpanel) throws Exception{
_mcameracontainerpanel = mpanel;
_mcameracontainerpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_viewpanel.Initialize(ba,"");
_viewpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mcameracontainerpanel.RemoveAllViews();
_mcameracontainerpanel.AddView((android.view.View)(_viewpanel.getObject()),(int) (0),(int) (0),_mcameracontainerpanel.getWidth(),_mcameracontainerpanel.getHeight());
_camera.Initialize(ba,(android.view.View)(_viewpanel.getObject()),"Camera1");
_cameramaskpanel.Initialize(ba,"");
return "";
}
/**
 * Enables the focus timer with the given interval in timer mode, otherwise disables it. It depends
 * on the timer set up in _initialize.
 */
public String  _do2setfocusmode(boolean istimerfocusmode,int intervalbytimer) throws Exception{
_istimerfocusmode = istimerfocusmode;
if (istimerfocusmode) {
_focustimer.setInterval(intervalbytimer);
_focustimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
}else {
_focustimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Clears the view panel, binds a new camera to it and only then re-adds the mask panel. It also
 * detaches the mask from any previous parent. The mask is sized to the panel, coloured
 * semi-transparent black (alpha 120) and raised 100 dip above the panel so it draws over the
 * preview.
 */
public String  _do3initializecamera_atshow_then_waitreadypreview() throws Exception{
_viewpanel.RemoveAllViews();
_camera.Initialize(ba,(android.view.View)(_viewpanel.getObject()),"Camera1");
_cameramaskpanel.RemoveAllViews();
_cameramaskpanel.RemoveView();
_viewpanel.AddView((android.view.View)(_cameramaskpanel.getObject()),(int) (0),(int) (0),_viewpanel.getWidth(),_viewpanel.getHeight());
_cameramaskpanel.setLeft((int) (0));
_cameramaskpanel.setTop((int) (0));
_cameramaskpanel.setWidth(_viewpanel.getWidth());
_cameramaskpanel.setHeight(_viewpanel.getHeight());
_cameramaskpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (000),(int) (000),(int) (000)));
_cameramaskpanel.setElevation((float) (_viewpanel.getElevation()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
return "";
}
/**
 * Stops and releases the camera and clears the previewing flag, which also makes later focus calls
 * and timer ticks return early.
 */
public String  _do4releasecamrea_athide() throws Exception{
_camera.StopPreview();
_camera.Release();
_camreaispreviewing = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _dopreviewcamrea() throws Exception{
_camera.StartPreview();
_camreaispreviewing = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Starts the focus animation as a resumable routine; it returns to the caller at the first Sleep.
 */
public void  _drawfocusanimate() throws Exception{
ResumableSub_drawFocusAnimate rsub = new ResumableSub_drawFocusAnimate(this);
rsub.resume(ba, null);
}
/**
 * State machine behind _drawfocusanimate. Each Sleep returns from resume and comes back at the
 * next state. Local values live in fields so they survive those pauses.
 */
public static class ResumableSub_drawFocusAnimate extends BA.ResumableSub {
public ResumableSub_drawFocusAnimate(cameraclass parent) {
this.parent = parent;
}
cameraclass parent;
int limit;
int step;
anywheresoftware.b4a.objects.PanelWrapper _focuspanel = null;
int _r = 0;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
int _rmax = 0;
int _rmin = 0;
int _cx = 0;
int _cy = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_focuspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_focuspanel.Initialize(ba,"");
_focuspanel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500))));
_focuspanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_r = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// Places a 100 dip square (twice the 50 dip radius) at the centre of the container, high above the
// mask through the 1500 dip elevation.
parent._mcameracontainerpanel.AddView((android.view.View)(_focuspanel.getObject()),(int) ((parent._mcameracontainerpanel.getWidth()/(double)2-_r)),(int) ((parent._mcameracontainerpanel.getHeight()/(double)2-_r)),(int) (_r*2),(int) (_r*2));
parent._mcameracontainerpanel.Invalidate();
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_focuspanel.getObject()))));
_rmax = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_rmin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
_cx = (int) (_focuspanel.getWidth()/(double)2);
_cy = (int) (_focuspanel.getHeight()/(double)2);
break;

case 1:
//for i = 1 to 10
this.state = 10;
step = 1;
limit = (int) (10);
_i = (int) (1) ;
this.state = 11;
break;

case 11:
this.state = 10;
// Runs the loop body ten times, i from 1 to 10; when the condition fails, state 10 finishes the
// animation.
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 3;
break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step)) ;
break;

case 3:
this.state = 4;
_c.ClearRect(_c.getTargetRect());
// Each pass clears the panel and shrinks the radius by 2 dip. From 50 dip, passes one to seven
// draw circles at 48 down to 36 dip. Passes eight to ten only clear, since the radius is no longer
// above 35.
_rmax = (int) (_rmax-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
break;

case 4:
this.state = 9;
if (_rmax>_rmin) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
_c.DrawCircle(_cx,_cy,_rmax,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
break;

case 9:
this.state = 12;
_c.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
this.state = 13;
return;
case 13:
this.state = 12;
break;

case 10:
this.state = -1;
// After the loop the radius is 30 dip; this draws at 32 dip, waits 100 ms, then state 14 draws at
// 37 dip without clearing. Both rings show for 200 ms.
_rmax = (int) (_rmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_c.DrawCircle(_cx,_cy,_rmax,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_c.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 14;
return;
case 14:
this.state = -1;
_rmax = (int) (_rmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_c.DrawCircle(_cx,_cy,_rmax,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_c.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
this.state = 15;
return;
case 15:
this.state = -1;
// Final step clears the drawing, releases the canvas and removes the panel, about 800 ms after the
// start.
_c.ClearRect(_c.getTargetRect());
_c.Invalidate();
_c.Release();
_focuspanel.RemoveAllViews();
_focuspanel.RemoveView();
break;
}
}
}
}
/**
 * Timer event; it runs the focus routine as a resumable sub so it can wait for the focus event
 * without blocking.
 */
public void  _focustimer_tick() throws Exception{
ResumableSub_focusTimer_tick rsub = new ResumableSub_focusTimer_tick(this);
rsub.resume(ba, null);
}
public static class ResumableSub_focusTimer_tick extends BA.ResumableSub {
public ResumableSub_focusTimer_tick(cameraclass parent) {
this.parent = parent;
}
cameraclass parent;
boolean _b = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// Only a camera that is previewing is focused; otherwise the routine ends.
if (parent._camreaispreviewing==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
// not previewing: nothing to focus
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (parent._focusing==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}
break;

case 9:
// don't reenter while a focus is still running
this.state = 12;
return;

case 12:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("723461891","timer forcus",0);
// Switches to auto mode before AutoFocus, and marks focusing first so that ticks arriving during
// the wait are skipped.
parent._setfocusmode("auto");
parent._focusing = anywheresoftware.b4a.keywords.Common.True;
parent._camera.AutoFocus();
parent._drawfocusanimate();
// Suspends until the camera raises Camera1_FocusDone; state 13 then cancels auto focus and clears
// the flag so the next tick can focus again.
anywheresoftware.b4a.keywords.Common.WaitFor("camera1_focusdone", ba, this, null);
this.state = 13;
return;
case 13:
this.state = -1;
_b = (Boolean) result[0];
parent._camera.CancelAutoFocus();
parent._focusing = anywheresoftware.b4a.keywords.Common.False;
break;

            }
        }
    }
}
/**
 * Builds the size list from the camera's newline-separated text. Any "wh" is removed from each
 * line and the line is split on x. For example "1280x720" gives width 1280, height 720 and prop
 * 1.8, from 1.777 rounded. A line without two numbers makes parsing throw.
 */
public anywheresoftware.b4a.objects.collections.List  _getallsurportedpreviewsizelist_beforepreview() throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.List _list1 = null;
String[] _ar = null;
String[] _sizeparts = null;
int _i = 0;
int _w = 0;
int _h = 0;
com.calnefen.paperReader.cameraclass._tcamreapreviewsize _ss = null;
_s = _camera.GetSurportSizeList((int) (1));
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.Initialize();
_ar = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),_s);
{
final int step = 1;
final int limit = (int) (_ar.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_ar[_i] = _ar[_i].replace("wh","");
_sizeparts = anywheresoftware.b4a.keywords.Common.Regex.Split("x",_ar[_i]);
_w = (int) (Double.parseDouble(_sizeparts[(int) (0)]));
_h = (int) (Double.parseDouble(_sizeparts[(int) (1)]));
_ss = new com.calnefen.paperReader.cameraclass._tcamreapreviewsize();
// The line number doubles as the index later passed to SetSize, so the list order must match the
// camera's own list.
_ss.idx = _i;
_ss.width = _w;
_ss.height = _h;
_ss.prop = (float) (anywheresoftware.b4a.keywords.Common.Round2(_w/(double)_h,(int) (1)));
_list1.Add((Object)(_ss));
 }
};
return _list1;
}
/**
 * Reads the current focus mode through reflection on the wrapped camera object's parameters.
 */
public String  _getfocusmode() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _camera.camera));
_jo = (anywheresoftware.b4j.object.JavaObject)(_jo.RunMethodJO("getParameters",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return BA.ObjectToString(_jo.RunMethod("getFocusMode",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Must be called before any other method. It stores the object and sub name that receive decoded
 * texts, and sets up the focus timer with a 2000 ms interval (disabled) to raise focusTimer
 * events. It also zeroes both window rectangles.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,Object mcallback,String mcallbacksub) throws Exception{
innerInitialize(ba);
_mcallback = mcallback;
_mcallbacksub = mcallbacksub;
_focustimer.Initialize(this.ba,"focusTimer",(long) (2000));
_focustimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_transparentrect_inmaskpanel.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_transparentrect_inpreviewframe.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
return "";
}
/**
 * Delivers a decoded text to the callback only if the sub exists. The timestamp is still updated
 * when it does not, so the one-second throttle applies either way.
 */
public String  _scan_result(String msg) throws Exception{
// ignore results within one second of the previous one
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_readtick<1000) { 
return "";};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_mcallbacksub)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_mcallbacksub,(Object)(msg));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("724117254","prevaie"+msg,0);
_readtick = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return "";
}
/**
 * Does nothing unless previewing. It cancels any running auto focus, then copies the camera
 * parameters, sets the mode and writes them back. Any exception, for example from a mode the
 * camera rejects, is stored as the last exception and swallowed.
 */
public String  _setfocusmode(String mode) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _params = null;
if (_camreaispreviewing==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
try {
_camera.CancelAutoFocus();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _camera.camera));
_params = _jo.RunMethodJO("getParameters",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_params.RunMethod("setFocusMode",new Object[]{(Object)(mode)});
_jo.RunMethodJO("setParameters",new Object[]{(Object)(_params.getObject())});
 } 
       catch (Exception e) {
			ba.setLastException(e); };
return "";
}
/**
 * Cancels auto focus before switching to auto mode. No focus is started here; the focus timer does
 * that.
 */
public String  _setfocusmode_auto() throws Exception{
_camera.CancelAutoFocus();
_setfocusmode("auto");
return "";
}
public String  _setfocusmode_continuous_picture() throws Exception{
_setfocusmode("continuous-picture");
return "";
}
/**
 * Chooses the preview size in two passes and mutates the sort fields of the given list items.
 * Example with wwidth 720, pprop 1: 1280x720, 720x720, 720x480 and 640x480 get width distances
 * 560, 0, 0 and 80. Only the 720-wide sizes survive, and prop distances 0 and 0.5 pick 720x720.
 */
public String  _setpreviewsize_beforepreview(anywheresoftware.b4a.objects.collections.List list1,int wwidth,float pprop) throws Exception{
anywheresoftware.b4a.objects.collections.List _list2 = null;
int _i = 0;
com.calnefen.paperReader.cameraclass._tcamreapreviewsize _ss = null;
com.calnefen.paperReader.cameraclass._tcamreapreviewsize _t = null;
com.calnefen.paperReader.cameraclass._tcamreapreviewsize _t1 = null;
if (list1.getSize()==0) { 
// no supported size list: use the first size
_camera.SetSize((int) (1),(int) (0));
return "";
 }else {
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2.Initialize();
{
final int step = 1;
final int limit = (int) (list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_ss = (com.calnefen.paperReader.cameraclass._tcamreapreviewsize)(list1.Get(_i));
// Both keys are absolute distances rounded to one decimal, so smaller means closer to the request.
_ss.sortvalue1 = (float) (anywheresoftware.b4a.keywords.Common.Round2(anywheresoftware.b4a.keywords.Common.Abs(_ss.width-wwidth),(int) (1)));
_ss.sortvalue2 = (float) (anywheresoftware.b4a.keywords.Common.Round2(anywheresoftware.b4a.keywords.Common.Abs(_ss.prop-pprop),(int) (1)));
_list2.Add((Object)(_ss));
 }
};
_list2.SortType("sortvalue1",anywheresoftware.b4a.keywords.Common.True);
{
final int step = 1;
final int limit = (int) (_list2.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_t = (com.calnefen.paperReader.cameraclass._tcamreapreviewsize)(_list2.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("724248341",BA.NumberToString(_t.sortvalue1)+","+BA.NumberToString(_t.width)+"-"+BA.NumberToString(_t.height)+","+BA.NumberToString(_t.width/(double)_t.height),0);
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("724248343","-----------",0);
// The first item after the ascending sort has the closest width and serves as the reference for
// filtering.
_t = (com.calnefen.paperReader.cameraclass._tcamreapreviewsize)(_list2.Get((int) (0)));
// keep only the sizes with the width closest to the requested one
{
final int step = -1;
final int limit = (int) (1);
_i = (int) (_list2.getSize()-1) ;
// Walks backwards down to index 1 so removals never shift unvisited items, and the reference at
// index 0 always stays.
for (;_i >= limit ;_i = _i + step ) {
_t1 = (com.calnefen.paperReader.cameraclass._tcamreapreviewsize)(_list2.Get(_i));
if (_t1.width!=_t.width) { 
_list2.RemoveAt(_i);
 }}
};
_list2.SortType("sortvalue2",anywheresoftware.b4a.keywords.Common.True);
{
final int step = 1;
final int limit = (int) (_list2.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_t = (com.calnefen.paperReader.cameraclass._tcamreapreviewsize)(_list2.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("724248352",BA.NumberToString(_t.sortvalue2)+","+BA.NumberToString(_t.width)+"-"+BA.NumberToString(_t.height)+","+BA.NumberToString(_t.width/(double)_t.height),0);
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("724248354","-----------",0);
// Among sizes of the closest width, the one whose aspect is nearest pprop is applied by its
// original camera index.
_t = (com.calnefen.paperReader.cameraclass._tcamreapreviewsize)(_list2.Get((int) (0)));
_camera.SetSize((int) (1),_t.idx);
 };
return "";
}
/**
 * Re-adds the mask over the view panel and computes a centred window clipped to the panel.
 * Example: panel 1080x1440 with a 648 square gives x 216, y 396 and window 216,396 to 864,1044. An
 * oversized window is clamped to offset 0, covering the panel. A small red dot marks the centre.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _settransparentframe(int widthonmaskpanel,int heightonmaskpanel) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _x = 0;
int _y = 0;
_cameramaskpanel.RemoveAllViews();
_cameramaskpanel.RemoveView();
_viewpanel.AddView((android.view.View)(_cameramaskpanel.getObject()),(int) (0),(int) (0),_viewpanel.getWidth(),_viewpanel.getHeight());
_cameramaskpanel.setLeft((int) (0));
_cameramaskpanel.setTop((int) (0));
_cameramaskpanel.setWidth(_viewpanel.getWidth());
_cameramaskpanel.setHeight(_viewpanel.getHeight());
_cameramaskpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (000),(int) (000),(int) (000)));
_cameramaskpanel.setElevation((float) (_viewpanel.getElevation()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
_x = (int) (anywheresoftware.b4a.keywords.Common.Max(_viewpanel.getWidth()-widthonmaskpanel,(int) (0))/(double)2);
_y = (int) (anywheresoftware.b4a.keywords.Common.Max(_viewpanel.getHeight()-heightonmaskpanel,(int) (0))/(double)2);
_transparentrect_inmaskpanel.Initialize(_x,_y,(int) (_viewpanel.getWidth()-_x),(int) (_viewpanel.getHeight()-_y));
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_cameramaskpanel.getObject()));
// cut the transparent scan window out of the mask
_c.DrawRect((android.graphics.Rect)(_transparentrect_inmaskpanel.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
_c.DrawCircle((float) (_viewpanel.getWidth()/(double)2.0),(float) (_viewpanel.getHeight()/(double)2.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return _cameramaskpanel;
}
}
