package com.calnefen.paperReader;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.customlistview_rowsmode_extended;
import b4a.uisource.u5;
import b4a.uisource.uidialog;
import b4a.uisource.uxt;
import pkg.jk.test;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper _root_jkmy = null;
    public SpinnerWrapper _spn_jkmy = null;
    public String _centerpng_jkmy = "";
    public float _judgethick_jkmy = 0.0F;
    public boolean _analysing_jkmy = false;
    public boolean _analysingpicture_jkmy = false;
    public uxt _uxt = null;
    public u5 _u5 = null;
    public b4xpages _b4xpages = null;

    // Shows the sample answer sheet in a dialog, lets the user rotate it and runs a test analysis on it.
    public static class ResumableSub_checkPaperCared_isRight extends BA.ResumableSub {
        uidialog _dlg = null;
        ImageViewWrapper _img = null;
        String _ss = "";
        customlistview_rowsmode_extended _clvx = null;
        CanvasWrapper.BitmapWrapper _srcbmp = null;
        B4XCanvas _c = null;
        CanvasWrapper.BitmapWrapper _charbmp = null;
        B4XCanvas.B4XRect _dst = null;
        ButtonWrapper _btn = null;
        ButtonWrapper _b = null;
        Object _xdlg = null;
        CanvasWrapper.BitmapWrapper _bmp = null;
        test _abp = null;
        String _resultmsg = "";
        Common.ResumableSubWrapper _rs = null;
        Object _rstx = null;
        sjfxform parent;
        String _dir;
        String _filename;

        public ResumableSub_checkPaperCared_isRight(sjfxform parent, String dir, String filename) {
            this.parent = parent;
            this._dir = dir;
            this._filename = filename;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        // Only the one spinner mode matched here is accepted. Any other selection
                        // shows a message and ends without opening the dialog or touching the
                        // analysing flags.
                        if (!parent._spn_jkmy.getSelectedItem().equals("\u624b\u6301\u7ad6\u62cd")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.Msgbox(BA.ObjectToCharSequence("\u8bf7\u5148\u5207\u6362\u5230\u624b\u6301\u7ad6\u62cd\u6a21\u5f0f"),
                                BA.ObjectToCharSequence("\u63d0\u793a"), ba);
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 4:
                        {
                            state = 5;
                            // Both flags stay true from here until state 31 clears them, 300 ms
                            // after the dialog closes. Every path past this point that does not
                            // throw reaches state 31.
                            parent._analysingpicture_jkmy = true;
                            parent._analysing_jkmy = true;
                            _dlg = new uidialog();
                            _dlg._initialize(ba, parent, "dlg_click");
                            _dlg._add1_maskandcontainer(
                                    (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                            (ViewGroup) parent._root_jkmy.getObject()),
                                    Common.DipToCurrent(999999), 0.9F, 0.8F);
                            _dlg._add2_titlebar("\u5f53\u524d\u7b54\u9898\u5361 \u6837\u56fe", "", "");
                            _dlg._add3_clientpanel_bottombar("\u53d6\u6d88,\u6838\u5bf9\u6d4b\u8bd5");
                            _dlg._showwithcorner();
                            _img = new ImageViewWrapper();
                            _img.Initialize(ba, "");
                            u5._addrow_widthviewarray(ba, -1, new Object[]{-1, _img.getObject()});
                            u5._addrow_stringdesc(ba, 80, "-1:pnl@desc,,;");
                            u5._addrowover_fillto(ba, _dlg._clientpanel);
                            _ss = "";
                            _ss = _ss + "\u5982\u679c\u6837\u56fe\u6d4b\u8bd5\u6b63\u5e38\uff0c\u800c\u5370\u5236\u7684\u7b54\u9898\u5361\u626b\u63cf\u4e0d\u51fa\u6216\u9519\u8bef\u6781\u591a\uff0c\u5efa\u8bae\u6570\u4e00\u6570\u7b54\u9898\u5361\u4e0a\u7684\u6a2a\u5411\u9ed1\u5757\u6570\u4e0e\u7eb5\u5411\u9ed1\u5757\u6570\u4e0e\u56fe\u7247\u662f\u5426\u76f8\u7b49\uff1b"
                                    + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
                            _ss = _ss
                                    + "\u8bf7\u4e0d\u8981\u5728\u706f\u5149\u76f4\u5c04\u4e0b\u9605\u5377\uff0c\u5f71\u54cd\u5f88\u5927\uff01";
                            _clvx = new customlistview_rowsmode_extended();
                            _clvx._initialize(ba, u5._gnamepnl(ba, "desc"), parent, "clvxx");
                            b4a.example3.customlistview customlistview1 = _clvx._customlistview;
                            customlistview1._addtextitem(_ss, Common.Null);
                            _clvx._customlistview._sv.getScrollViewInnerPanel().setColor(Colors.RGB(255, 227, 132));
                            _clvx._customlistview._sv.setColor(Colors.Cyan);
                            _img.setGravity(Gravity.CENTER);
                            // The dialog is resized before the bitmap is loaded because
                            // LoadBitmapResize takes the image view's current width and height as
                            // its target size.
                            _dlg._resizeheight_center();
                            _srcbmp = new CanvasWrapper.BitmapWrapper();
                            _srcbmp = Common.LoadBitmapResize(_dir, _filename, _img.getWidth(), _img.getHeight(), true);
                            _img.setBitmap(_srcbmp.getObject());
                            parent._centerpng_jkmy = "centerhandle1.png";
                            // draw the center marker over the sample picture
                            _c = new B4XCanvas();
                            _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _img.getObject()));
                            _charbmp = new CanvasWrapper.BitmapWrapper();
                            _charbmp.Initialize(File.getDirAssets(), parent._centerpng_jkmy);
                            _dst = new B4XCanvas.B4XRect();
                            // The marker rectangle is centred on the view and reaches the marker's
                            // own width and height to each side, so the marker is drawn at double
                            // size. For example, a 600x800 view and a 40x40 marker give
                            // (260,360)-(340,440).
                            _dst.Initialize((float) (_img.getWidth() / 2.0 - _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 - _charbmp.getHeight()),
                                    (float) (_img.getWidth() / 2.0 + _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 + _charbmp.getHeight()));
                            _c.DrawBitmap(_charbmp.getObject(), _dst);
                            _img.Invalidate();
                            // This is a placeholder only. State 26 replaces it with the clicked
                            // button before state 5 reads its text.
                            _btn = new ButtonWrapper();
                            Common.WaitFor("dlg_click", ba, this, null);
                            state = 26;
                            return;
                        }
                    case 5:
                        // loop until one of the bottom bar buttons is pressed
                        state = 15;
                        // The bottom bar string lists two comma-separated labels, and only those
                        // two end the loop. Any other button text goes through the two rotation
                        // checks and then waits for the next click.
                        if (!_btn.getText().equals("\u6838\u5bf9\u6d4b\u8bd5") && !_btn.getText().equals("\u53d6\u6d88")) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = 11;
                        if (_btn.getText().equals("\u5de6\u8f6c")) {
                            state = 10;
                        }
                        continue;
                    case 10:
                        {
                            state = 11;
                            _img.setBitmap((Bitmap) Common.Null);
                            // Each turn replaces the source bitmap, so turns accumulate. The
                            // marker is then drawn again at the view centre so it stays centred in
                            // either orientation.
                            _srcbmp = _srcbmp.Rotate(-90.0F);
                            _img.setGravity(Gravity.CENTER);
                            _img.setBitmap(_srcbmp.getObject());
                            parent._centerpng_jkmy = "centerhandle1.png";
                            _c = new B4XCanvas();
                            _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _img.getObject()));
                            _charbmp = new CanvasWrapper.BitmapWrapper();
                            _charbmp.Initialize(File.getDirAssets(), parent._centerpng_jkmy);
                            _dst = new B4XCanvas.B4XRect();
                            _dst.Initialize((float) (_img.getWidth() / 2.0 - _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 - _charbmp.getHeight()),
                                    (float) (_img.getWidth() / 2.0 + _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 + _charbmp.getHeight()));
                            _c.DrawBitmap(_charbmp.getObject(), _dst);
                            // DoEvents and Sleep(0) hand control back to the message queue. The
                            // view is invalidated when execution resumes in state 27.
                            Common.DoEvents();
                            Common.Sleep(ba, this, 0);
                            state = 27;
                            return;
                        }
                    case 11:
                        state = 14;
                        if (_btn.getText().equals("\u53f3\u8f6c")) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        {
                            state = 14;
                            _img.setBitmap((Bitmap) Common.Null);
                            // Same steps as the -90 turn but with +90, resuming in state 28 for
                            // the invalidate.
                            _srcbmp = _srcbmp.Rotate(90.0F);
                            _img.setBitmap(_srcbmp.getObject());
                            parent._centerpng_jkmy = "centerhandle1.png";
                            _c = new B4XCanvas();
                            _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    _img.getObject()));
                            _charbmp = new CanvasWrapper.BitmapWrapper();
                            _charbmp.Initialize(File.getDirAssets(), parent._centerpng_jkmy);
                            _dst = new B4XCanvas.B4XRect();
                            _dst.Initialize((float) (_img.getWidth() / 2.0 - _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 - _charbmp.getHeight()),
                                    (float) (_img.getWidth() / 2.0 + _charbmp.getWidth()),
                                    (float) (_img.getHeight() / 2.0 + _charbmp.getHeight()));
                            _c.DrawBitmap(_charbmp.getObject(), _dst);
                            Common.DoEvents();
                            Common.Sleep(ba, this, 0);
                            state = 28;
                            return;
                        }
                    case 14:
                        state = 5;
                        Common.WaitFor("dlg_click", ba, this, null);
                        state = 29;
                        return;
                    case 15:
                        state = 16;
                        // This -90 turn runs for both exit buttons, before the branch on which one
                        // was pressed. Without any turn in the dialog, the analysed bitmap is the
                        // loaded one turned -90 degrees. One +90 turn in the dialog cancels it.
                        _srcbmp = _srcbmp.Rotate(-90.0F);
                        new CanvasWrapper.BitmapWrapper();
                        _bmp = _srcbmp;
                        // The dialog is freed before the analysis starts, so the later feedback
                        // uses Msgbox or a toast.
                        _dlg._free();
                        continue;
                    case 16:
                        state = 25;
                        if (_btn.getText().equals("\u6838\u5bf9\u6d4b\u8bd5")) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        {
                            state = 19;
                            parent._analysingpicture_jkmy = true;
                            parent._analysing_jkmy = true;
                            Common.LogImpl("72228327", "\u6d4b\u8bd5\u56fe\u72471", 0);
                            _abp = new test();
                            byte[] yuv = test.loadYuv128_fromBitmap((Context) uxt._getcontext(ba).getObject(),
                                    _bmp.getObject());
                            _resultmsg = parent._xwcg_ffxi(parent, yuv, _bmp.getWidth(), _bmp.getHeight(),
                                    Common.Round2(parent._judgethick_jkmy, 1) * 10.0);
                            Common.LogImpl("72228332", "\u6d4b\u8bd5\u56fe\u72472" + _resultmsg, 0);
                            _rs = new Common.ResumableSubWrapper();
                            _rs = parent._doanalysepicture_success();
                            // This waits for the "complete" event of the returned resumable sub.
                            // State 30 stores its result, and the branch that follows checks only
                            // _resultmsg.
                            Common.WaitFor("complete", ba, this, _rs);
                            state = 30;
                            return;
                        }
                    case 19:
                        state = 24;
                        // Any result other than exactly "success" is treated as a failure and
                        // shows the explanatory message box.
                        if (!_resultmsg.equals("success")) {
                            state = 21;
                            continue;
                        }
                        state = 23;
                        continue;
                    case 21:
                        state = 24;
                        Common.Msgbox(BA.ObjectToCharSequence("\u82e5A\u5b57\u4e0d\u5728\u6837\u56fe\u56fe\u7247\u4e2d\u95f4\uff0c\u5219\u65e0\u6cd5\u6b63\u5e38\u6d4b\u8bd5\u3002\u6837\u56fe\u6d4b\u8bd5\u5076\u6709\u5931\u8d25\uff0c\u4e5f\u4e0d\u5f71\u54cd\u6b63\u5e38\u4f7f\u7528\uff08\u5982\u70b9\u540d\u5361\uff09\u3002"
                                + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10))
                                + "\u2605\u91cd\u8981\u7684\u662f\uff1a\u786e\u4fdd \u4f60\u7684\u7b54\u9898\u5361 \u884c\u6570\u3001\u5217\u6570\u4e0e\u6837\u56fe\u4e00\u81f4"),
                                BA.ObjectToCharSequence("\u6837\u56fe\u6d4b\u8bd5\u8bf4\u660e"), ba);
                        continue;
                    case 23:
                        state = 24;
                        uxt._toastshow(ba, b4xpages._getnativeparent(ba, b4xpages._mainpage(ba)),
                                "\u6837\u56fe\u6d4b\u8bd5\u6210\u529f\uff0c\u8bf7\u786e\u4fdd \u4f60\u7684\u7b54\u9898\u5361 \u884c\u6570\u3001\u5217\u6570\u4e0e\u6837\u56fe\u4e00\u81f4",
                                2000);
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        state = -1;
                        Common.LogImpl("72228343", "\u6d4b\u8bd5\u56fe\u72472  over", 0);
                        // The 300 ms pause runs before state 31 clears the flags and the sub
                        // returns null.
                        Common.Sleep(ba, this, 300);
                        state = 31;
                        return;
                    case 26:
                        state = 5;
                        _b = (ButtonWrapper) result[0];
                        _xdlg = result[1];
                        _btn = _b;
                        continue;
                    case 27:
                        state = 11;
                        _img.Invalidate();
                        continue;
                    case 28:
                        state = 14;
                        _img.Invalidate();
                        continue;
                    case 29:
                        state = 5;
                        _b = (ButtonWrapper) result[0];
                        _xdlg = result[1];
                        _btn = _b;
                        continue;
                    case 30:
                        state = 19;
                        _rstx = result[0];
                        continue;
                    case 31:
                        state = -1;
                        parent._analysing_jkmy = false;
                        parent._analysingpicture_jkmy = false;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
