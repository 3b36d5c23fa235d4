package com.calnefen.paperReader;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.uisource.u3;
import b4a.uisource.uidialog;
import b4a.uisource.uxt;
import pkg.jk.test;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(sjfxform parent) {
            this.parent = parent;
        }
        sjfxform parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        // State -1 finishes the sub with no result. Normally it ends with false at
                        // state 0.
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;
                        pub._beforeclosepage(ba);
                        Common.LogImpl("75177346", "key press B4XPage_CloseRequest222", 0);
                        // started without waiting for it to complete
                        parent._doexitreadpaper_jkmy();
                        // Returning false to B4XPage_CloseRequest keeps the page open. Any exit is
                        // left to _doexitreadpaper_jkmy.
                        Common.ReturnFromResumableSub(this, false);
                        return;
                }
            }
        }
    }

    public Common __c = null;
    public B4XViewWrapper _root_jkmy = null;

    public Threading _thread1_jkmy = null;
    public String _centerpng_jkmy = "";
    public float _judgethick_jkmy = 0.0F;
    public boolean _analysing_jkmy = false;


    public uxt _uxt = null;
    public u3 _u3 = null;
    public pub _pub = null;
    public b4xpages _b4xpages = null;

public static class ResumableSub_analysePicture extends BA.ResumableSub {
  public ResumableSub_analysePicture(sjfxform parent,String dir,String filename) {
this.parent = parent;
this._dir = dir;
this._filename = filename;
}
sjfxform parent;
String _dir;
String _filename;
uidialog _dlg = null;
ImageViewWrapper _img = null;
CanvasWrapper.BitmapWrapper _srcbmp = null;
B4XCanvas _c = null;
CanvasWrapper.BitmapWrapper _charbmp = null;
B4XCanvas.B4XRect _dst = null;
ButtonWrapper _btn = null;
ButtonWrapper _b = null;
Object _xdlg = null;
CanvasWrapper.BitmapWrapper _bmp = null;
Object[] _args_jkmy = null;
test _abp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
this.state = 1;
parent._analysing_jkmy = true;
_dlg = new uidialog();
_dlg._initialize(ba,parent,"dlg_click");
// The dialog is attached to the root view, so the root must be set before this runs.
_dlg._add1_maskandcontainer((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent._root_jkmy.getObject()))),Common.DipToCurrent(999999),0.9F,0.8F);
_dlg._add2_titlebar("图片预览","","");
_dlg._add3_clientpanel_bottombar("取消,确定");
_dlg._showwithcorner();
_img = new ImageViewWrapper();
_img.Initialize(ba,"");
// three rows: image, hint label, rotate buttons
u3._col_add_nrowpanels(ba,_dlg._clientpanel,0,0,-1,new int[]{-1,Common.DipToCurrent(70),Common.DipToCurrent(50)});
u3._row_add_ncolviewsx(ba,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(u3._atrow(ba,0)))),0,0,-1,new Object[]{_img.getObject(),-1});
u3._row_add_ncolviewsx(ba,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(u3._atrow(ba,1)))),0,0,-1,new Object[]{"lbl@,f,A字标记需要在主矩形中间，且图片方向正确，答题卡设置也要一致！，",-1});
u3._row_add_ncolviewsx(ba,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(u3._atrow(ba,2)))),0,0,-1,new Object[]{"pnl@,evt,,",-1,_dlg._createbtn_with_innerevent("左转").getObject(),Common.DipToCurrent(60),_dlg._createbtn_with_innerevent("右转").getObject(),Common.DipToCurrent(60),"pnl,evt,,",-1});
_img.setGravity(Gravity.CENTER);
_dlg._resizeheight_center();
_srcbmp = new CanvasWrapper.BitmapWrapper();
// The resize uses the view's current size, so it must come after _resizeheight_center;
// keepAspectRatio is true, so the bitmap may not fill the view.
_srcbmp = Common.LoadBitmapResize(_dir,_filename,_img.getWidth(),_img.getHeight(),true);
_img.setBitmap(_srcbmp.getObject());
parent._centerpng_jkmy = "centerhandle1.png";
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _img.getObject())));
_charbmp = new CanvasWrapper.BitmapWrapper();
_charbmp.Initialize(File.getDirAssets(),parent._centerpng_jkmy);
// center marker drawn over the middle of the image
_dst = new B4XCanvas.B4XRect();
// The rectangle is twice the marker's size on each axis, centred on the view. For example, a
// 400x300 view and a 20x20 marker give (180,130)-(220,170).
_dst.Initialize((float) (_img.getWidth()/(double)2-_charbmp.getWidth()),(float) (_img.getHeight()/(double)2-_charbmp.getHeight()),(float) (_img.getWidth()/(double)2+_charbmp.getWidth()),(float) (_img.getHeight()/(double)2+_charbmp.getHeight()));
_c.DrawBitmap(_charbmp.getObject(),_dst);
_img.Invalidate();
_btn = new ButtonWrapper();
// The sub suspends here and resumes at state 15 with the pressed button in result[0].
Common.WaitFor("dlg_click", ba, this, null);
this.state = 15;
return;
case 15:
this.state = 1;
_b = (ButtonWrapper) result[0];
_xdlg = result[1];
_btn = _b;
if (true) break;

case 1:
// loop until OK or Cancel is pressed
this.state = 11;
// Buttons are told apart only by their caption text, so renaming "确定", "取消", "左转" or "右转" changes
// which branch runs. Any other caption returns to waiting.
if (!_btn.getText().equals("确定") && !_btn.getText().equals("取消")) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (_btn.getText().equals("左转")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_img.setBitmap((Bitmap) (Common.Null));
// Each left press turns the kept bitmap a further -90 degrees, so rotations add up across presses.
_srcbmp = _srcbmp.Rotate(-90.0F);
_img.setGravity(Gravity.CENTER);
_img.setBitmap(_srcbmp.getObject());
parent._centerpng_jkmy = "centerhandle1.png";
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _img.getObject())));
_charbmp = new CanvasWrapper.BitmapWrapper();
_charbmp.Initialize(File.getDirAssets(),parent._centerpng_jkmy);
_dst = new B4XCanvas.B4XRect();
_dst.Initialize((float) (_img.getWidth()/(double)2-_charbmp.getWidth()),(float) (_img.getHeight()/(double)2-_charbmp.getHeight()),(float) (_img.getWidth()/(double)2+_charbmp.getWidth()),(float) (_img.getHeight()/(double)2+_charbmp.getHeight()));
_c.DrawBitmap(_charbmp.getObject(),_dst);
Common.DoEvents();
// Sleep(0) yields to the message loop so the new bitmap and marker are laid out before Invalidate
// runs at state 16.
Common.Sleep(ba,this,0);
this.state = 16;
return;
case 16:
this.state = 7;
_img.Invalidate();
if (true) break;

case 7:
this.state = 10;
if (_btn.getText().equals("右转")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_img.setBitmap((Bitmap) (Common.Null));
// Right presses turn the bitmap +90 degrees, undoing one left press.
_srcbmp = _srcbmp.Rotate(90.0F);
_img.setBitmap(_srcbmp.getObject());
parent._centerpng_jkmy = "centerhandle1.png";
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _img.getObject())));
_charbmp = new CanvasWrapper.BitmapWrapper();
_charbmp.Initialize(File.getDirAssets(),parent._centerpng_jkmy);
_dst = new B4XCanvas.B4XRect();
_dst.Initialize((float) (_img.getWidth()/(double)2-_charbmp.getWidth()),(float) (_img.getHeight()/(double)2-_charbmp.getHeight()),(float) (_img.getWidth()/(double)2+_charbmp.getWidth()),(float) (_img.getHeight()/(double)2+_charbmp.getHeight()));
_c.DrawBitmap(_charbmp.getObject(),_dst);
Common.DoEvents();
Common.Sleep(ba,this,0);
this.state = 17;
return;
case 17:
this.state = 10;
_img.Invalidate();
if (true) break;

case 10:
this.state = 1;
// After a rotation the sub waits for the next click and resumes at state 18, then tests the
// caption again.
Common.WaitFor("dlg_click", ba, this, null);
this.state = 18;
return;
case 18:
this.state = 1;
_b = (ButtonWrapper) result[0];
_xdlg = result[1];
_btn = _b;
if (true) break;

case 11:
this.state = 14;
if (_btn.getText().equals("确定")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// The bitmap sent for analysis is turned a further -90 degrees beyond what the preview showed.
_srcbmp = _srcbmp.Rotate(-90.0F);
uxt._toastshow(ba,b4xpages._getnativeparent(ba,b4xpages._mainpage(ba)),"图片分析中...",500);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = _srcbmp;
parent._analysing_jkmy = true;
_img.RemoveView();
_dlg._free();
_args_jkmy = new Object[5];
{
int count = _args_jkmy.length;
for (int i = 0;i < count;i++) {
_args_jkmy[i] = new Object();
}
}
_abp = new test();
// arguments for the background analysis: owner, image data, width, height, thickness
_args_jkmy[0] = parent;
// Only the image data, width and height are passed on, not the bitmap itself.
_args_jkmy[1] = test.loadYuv128_fromBitmap((Context) uxt._getcontext(ba).getObject(),_bmp.getObject());
_args_jkmy[2] = _bmp.getWidth();
_args_jkmy[3] = _bmp.getHeight();
// The thickness is rounded to one decimal and scaled by ten, so 1.26 becomes 13.0 (a double).
_args_jkmy[4] = Common.Round2(parent._judgethick_jkmy,1)*10.0;
// Start returns at once. The analysis runs on the worker thread while this sub continues to state
// 14.
parent._thread1_jkmy.Start(parent,"xwcg_ffxi",_args_jkmy);
if (true) break;

case 14:
this.state = -1;
_dlg._free();
parent._analysing_jkmy = false;
// The 300ms pause lets the dialog close before the sub ends.
Common.Sleep(ba,this,300);
this.state = 19;
return;
case 19:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
