package com.calnefen.paperReader;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.uisource.uidialog;

/**
 * Form helper that holds the judge-thickness setting and its button, and draws short overlays
 * inside _containerouter_jkmy.
 */
public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper _root_jkmy = null;
    public B4XViewWrapper.XUI _xui = null;
    public PanelWrapper _containerouter_jkmy = null;
    /**
     * 0 means automatic. After judgeThickSet it is either 0 or a value strictly between 0 and 1,
     * rounded to one decimal when saved.
     */
    public float _judgethick_jkmy = 0.0F;
    public ButtonWrapper _thickbtn_jkmy = null;

    /**
     * Coroutine for the thickness picker. Locals are fields because resume() returns at every wait
     * and is re-entered later at the saved state.
     */
    public static class ResumableSub_judgeThickSet extends BA.ResumableSub {
        public ResumableSub_judgeThickSet(com.calnefen.paperReader.sjfxform parent,anywheresoftware.b4a.objects.ButtonWrapper _btn) {
            this.parent = parent;
            this._btn = _btn;
        }
        com.calnefen.paperReader.sjfxform parent;
        anywheresoftware.b4a.objects.ButtonWrapper _btn;
        int limit5;
        int step5;
        b4xdialog _x = null;
        b4xlisttemplate _options = null;
        int _i = 0;
        int _result = 0;
        String _s = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            // A break re-runs the switch with the new state. A return suspends until WaitFor or
            // Sleep calls resume() again.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _x = new b4xdialog();
                        _x._initialize(ba,parent._root_jkmy /*anywheresoftware.b4a.objects.B4XViewWrapper*/ );
                        _options = new b4xlisttemplate();
                        _options._initialize(ba);
                        if (true) break;

                    case 1:
                        // for i = 1 to 6: fill the options with 0.1 .. 0.6
                        this.state = 4;
                        step5 = 1;
                        limit5 = (int) (6);
                        _i = (int) (1) ;
                        // State 4 is set first as the loop exit, then replaced by 46, so the
                        // condition is tested before the first option is added.
                        this.state = 46;
                        if (true) break;

                    case 3:
                        this.state = 47;
                        // Round2 to one decimal makes i = 3 give 0.3 rather than a long binary
                        // fraction. This yields 0.1 to 0.6.
                        _options._options.Add((Object)((anywheresoftware.b4a.keywords.Common.Round2(_i/(double)10 ,(int) (1)))));
                        if (true) break;

                    case 4:
                        this.state = 5;
                        // The auto entry is inserted after the loop so it sits at index 0. Its
                        // text is matched literally below, so both strings must stay identical.
                        _options._options.InsertAt(0,"自动0.0");
                        _x._title = "当前"+parent._thickbtn_jkmy.getText()+"(默认自动0.0)";
                        // Suspends until the dialog raises "complete". State 48 stores the
                        // response from result[0] and then goes on to state 5.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _x._showtemplate(_options,"确定","","取消"));
                        this.state = 48;
                        return;

                    case 5:
                        this.state = 45;
                        // Any response other than positive skips straight to state 45. The tip box
                        // is still shown.
                        if (_result==parent._xui.DialogResponse_Positive /*int*/ ) { 
                            this.state = 7;
                        };
                        if (true) break;

                    case 7:
                        this.state = 8;
                        ;
                        if (true) break;

                    case 8:
                        this.state = 44;
                        // An empty selection leaves the setting, the file and the button
                        // unchanged.
                        if ((_options._selecteditem).equals("") == false) { 
                            this.state = 10;
                        };
                        if (true) break;

                    case 10:
                        this.state = 11;
                        ;
                        if (true) break;

                    case 11:
                        this.state = 16;
                        if ((_options._selecteditem).equals("自动0.0")) { 
                            this.state = 13;
                        }
                        else {
                        this.state = 15;
                        }if (true) break;

                    case 13:
                        this.state = 16;
                        parent._judgethick_jkmy /*float*/  = (float) (0);
                        if (true) break;

                    case 15:
                        this.state = 16;
                        // Parses the chosen menu text back to a number, so "0.3" becomes 0.3f.
                        parent._judgethick_jkmy /*float*/  = (float) (Double.parseDouble(_options._selecteditem));
                        if (true) break;

                    case 16:
                        this.state = 21;
                        // Together with the check in state 22, only values in (0, 1) survive. For
                        // example, 0.3 stays, while 1.0 or -0.2 becomes 0, which means automatic.
                        if (parent._judgethick_jkmy /*float*/ >=1) { 
                            this.state = 18;
                        };
                        if (true) break;

                    case 18:
                        this.state = 21;
                        parent._judgethick_jkmy /*float*/  = (float) (0);
                        if (true) break;

                    case 21:
                        this.state = 22;
                        ;
                        if (true) break;

                    case 22:
                        this.state = 27;
                        if (parent._judgethick_jkmy /*float*/ <=0) { 
                            this.state = 24;
                        };
                        if (true) break;

                    case 24:
                        this.state = 27;
                        parent._judgethick_jkmy /*float*/  = (float) (0);
                        if (true) break;

                    case 27:
                        this.state = 28;
                        ;
                        // Stored rounded to one decimal. A float such as 0.3f that is slightly off
                        // in binary is written as 0.3.
                        File.WriteString(File.getDirInternal(),"thicknessx.ini",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(parent._judgethick_jkmy /*float*/ ,(int) (1))));
                        anywheresoftware.b4a.keywords.Common.LogImpl("72031639","write"+BA.NumberToString(parent._judgethick_jkmy /*float*/ ),0);
                        if (true) break;

                    case 28:
                        this.state = 43;
                        // With a null button the value is still saved, and only the text update is
                        // skipped.
                        if (_btn != null) { 
                            this.state = 30;
                        };
                        if (true) break;

                    case 30:
                        this.state = 31;
                        ;
                        if (true) break;

                    case 31:
                        this.state = 36;
                        // The branches at states 31 and 37 are exclusive. Above 0 the number is
                        // shown, and at 0 or below "自动" is shown.
                        if (parent._judgethick_jkmy /*float*/ >0) { 
                            this.state = 33;
                        };
                        if (true) break;

                    case 33:
                        this.state = 36;
                        _btn.setText(BA.ObjectToCharSequence("判选标准:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(parent._judgethick_jkmy /*float*/ ,(int) (1)))));
                        if (true) break;

                    case 36:
                        this.state = 37;
                        ;
                        if (true) break;

                    case 37:
                        this.state = 42;
                        if (parent._judgethick_jkmy /*float*/ <= 0) { 
                            this.state = 39;
                        };
                        if (true) break;

                    case 39:
                        this.state = 42;
                        _btn.setText(BA.ObjectToCharSequence("判选标准:自动"));
                        if (true) break;

                    case 42:
                        this.state = 43;
                        ;
                        if (true) break;

                    case 43:
                        this.state = 44;
                        ;
                        if (true) break;

                    case 44:
                        this.state = 45;
                        ;
                        if (true) break;

                    // Every path ends here, including cancel and an empty selection, so the tip
                    // box always appears once.
                    case 45:
                        this.state = -1;
                        ;
                        anywheresoftware.b4a.keywords.Common.LogImpl("72031646",BA.NumberToString(parent._judgethick_jkmy /*float*/ ),0);
                        // Chr(13) followed by Chr(10) puts the second hint on a new line.
                        _s = "当前"+parent._thickbtn_jkmy.getText()+"(默认自动0.0,未必最佳)，此参数因手机而异，对得分影响较大,请注意自行调整"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 10)))+"★一般设置为 自动/0.1/0.2，表现较好";
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence("重要提示"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),ba,anywheresoftware.b4a.keywords.Common.False);
                        // Suspends until the message box closes. State 49 stores the button result
                        // and then ends the sub.
                        anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 49;
                        return;

                    case 46:
                        // loop condition of the for loop
                        this.state = 4;
                        // With step 1 this runs for i = 1 to 6 and adds six options. On exit it
                        // goes to state 4.
                        if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
                        if (true) break;

                    case 47:
                        this.state = 46;
                        _i = _i + 0 + step5;
                        if (true) break;

                    case 48:
                        this.state = 5;
                        _result = (Integer) result[0];
                        ;
                        if (true) break;

                    case 49:
                        this.state = -1;
                        _result = (Integer) result[0];
                        ;
                        if (true) break;
                    
                            }
                        }
                    }
    }

    /**
     * Shows a red "分析失败" text in a centred overlay for 800 ms, then removes the overlay.
     */
    public static class ResumableSub_drawReadFail extends BA.ResumableSub {
        public ResumableSub_drawReadFail(com.calnefen.paperReader.sjfxform parent) {
            this.parent = parent;
        }
        com.calnefen.paperReader.sjfxform parent;
        anywheresoftware.b4a.objects.PanelWrapper _focuspanel = null;
        int _r = 0;
        anywheresoftware.b4a.objects.B4XCanvas _c = null;
        int _cx = 0;
        int _cy = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = -1;
                        _focuspanel = new anywheresoftware.b4a.objects.PanelWrapper();
                        _focuspanel.Initialize(ba,"");
                        // The high elevation draws the overlay above siblings that have lower
                        // elevation.
                        _focuspanel.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500)));
                        _focuspanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
                        _r = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
                        // Centres a square 2r wide, with r = 50 dip. For a container 400 px wide
                        // at a scale of 1, left = 400/2 - 50 = 150 and width = 100.
                        parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .AddView((android.view.View)(_focuspanel.getObject()),(int) (parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth()/(double)2-_r),(int) (parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .getHeight()/(double)2-_r),_r*2,_r*2);
                        parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .Invalidate();
                        _c = new anywheresoftware.b4a.objects.B4XCanvas();
                        _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _focuspanel.getObject()));
                        _cx = (int) (_focuspanel.getWidth()/(double)2);
                        // The text is horizontally centred at cx with CENTER alignment. Its
                        // baseline sits at one third of the height, about 33 dip in a 100 dip
                        // panel.
                        _cy = (int) (_focuspanel.getHeight()/(double)3);
                        parent._xui = new B4XViewWrapper.XUI();
                        anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = B4XViewWrapper.XUI.CreateDefaultFont((float) (16));
                        _c.DrawText(ba,"分析失败",_cx,_cy,_f,anywheresoftware.b4a.keywords.Common.Colors.Red,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
                        _c.Invalidate();
                        // The sub ends here without an await from the caller. State 1 runs after
                        // 800 ms and detaches the panel.
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (800));
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        ;
                        _focuspanel.RemoveAllViews();
                        _focuspanel.RemoveView();
                        if (true) break;
                    
                            }
                        }
                    }
    }

    /**
     * Centred focus ring that shrinks over 10 frames of 50 ms, then draws two closing rings before
     * it clears itself.
     */
    public static class ResumableSub_drawFocusAnimate extends BA.ResumableSub {
        public ResumableSub_drawFocusAnimate(com.calnefen.paperReader.sjfxform parent) {
            this.parent = parent;
        }
        com.calnefen.paperReader.sjfxform parent;
        int limit14;
        int step14;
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
                        state = 1;
                        _focuspanel = new anywheresoftware.b4a.objects.PanelWrapper();
                        _focuspanel.Initialize(ba,"");
                        _focuspanel.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500)));
                        _focuspanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
                        _r = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
                        parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .AddView((android.view.View)(_focuspanel.getObject()),(int) (parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth()/(double)2-_r),(int) (parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .getHeight()/(double)2-_r),_r*2,_r*2);
                        parent._containerouter_jkmy /*anywheresoftware.b4a.objects.PanelWrapper*/ .Invalidate();
                        _c = new anywheresoftware.b4a.objects.B4XCanvas();
                        _c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _focuspanel.getObject()));
                        // Worked numbers at a scale where dip maps exactly: frame i uses radius 50
                        // - 2i dip. It is drawn only while above 35, so frames 1 to 7 show 48 down
                        // to 36 dip and frames 8 to 10 stay blank.
                        _rmax = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
                        _rmin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
                        _cx = (int) (_focuspanel.getWidth()/(double)2);
                        _cy = (int) (_focuspanel.getHeight()/(double)2);
                        if (true) break;

                    case 1:
                        // for i = 1 to 10: shrink the circle step by step
                        this.state = 10;
                        step14 = 1;
                        limit14 = (int) (10);
                        _i = (int) (1) ;
                        this.state = 11;
                        if (true) break;

                    case 3:
                        this.state = 4;
                        // Each frame is cleared first so only one ring is visible during the
                        // shrink.
                        _c.ClearRect(_c.getTargetRect());
                        _rmax = (int) (_rmax-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        if (true) break;

                    case 4:
                        this.state = 9;
                        if (_rmax>_rmin) { 
                            this.state = 6;
                        };
                        if (true) break;

                    case 6:
                        this.state = 9;
                        _c.DrawCircle(_cx,(float) (_cy),_rmax,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        if (true) break;

                    case 9:
                        this.state = 12;
                        ;
                        _c.Invalidate();
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (50));
                        this.state = 13;
                        return;

                    case 10:
                        this.state = -1;
                        ;
                        // After the loop the radius is 30 dip. This draws 32 dip on the cleared
                        // canvas without clearing it.
                        _rmax = (int) (_rmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        _c.DrawCircle(_cx,(float) (_cy),_rmax,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        _c.Invalidate();
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
                        this.state = 14;
                        return;

                    case 11:
                        // loop condition of the for loop
                        this.state = 10;
                        // With step 1 this runs for i = 1 to 10. On exit it goes to state 10.
                        if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 3;
                        if (true) break;

                    case 12:
                        this.state = 11;
                        _i = _i + 0 + step14;
                        if (true) break;

                    case 13:
                        this.state = 12;
                        ;
                        if (true) break;

                    case 14:
                        this.state = -1;
                        ;
                        // Adds 5 dip to reach 37 dip. Since nothing was cleared, the 32 and 37 dip
                        // rings show together for 200 ms.
                        _rmax = (int) (_rmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
                        _c.DrawCircle(_cx,(float) (_cy),_rmax,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
                        _c.Invalidate();
                        anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (200));
                        this.state = 15;
                        return;

                    case 15:
                        this.state = -1;
                        ;
                        // The canvas is cleared and released before the panel is detached, and it
                        // is not drawn to afterwards.
                        _c.ClearRect(_c.getTargetRect());
                        _c.Invalidate();
                        _c.Release();
                        _focuspanel.RemoveAllViews();
                        _focuspanel.RemoveView();
                        if (true) break;
                    
                            }
                        }
                    }
    }

    /**
     * Coroutine state for the settings dialog. Every local is a field so its value survives each
     * suspension. _forcesingleselect_autoset is fixed by the caller at construction.
     */
    public static class ResumableSub_doSetting extends BA.ResumableSub {
        public ResumableSub_doSetting(com.calnefen.paperReader.sjfxform parent,
            boolean _forcesingleselect_autoset) {
            this.parent = parent;
            this._forcesingleselect_autoset = _forcesingleselect_autoset;
        }
        com.calnefen.paperReader.sjfxform parent;
        int limit44;
        int step44;
        uidialog _dlgx = null;
        anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
        anywheresoftware.b4a.objects.SpinnerWrapper _spnr = null;
        anywheresoftware.b4a.objects.LabelWrapper _lblcfg0 = null;
        anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkcfg0 = null;
        anywheresoftware.b4a.objects.SpinnerWrapper _previewsizespnr = null;
        long _tick = 0L;
        int _i = 0;
        cameraclass._tcamreapreviewsize _pz = null;
        int _idx = 0;
        anywheresoftware.b4a.objects.collections.Map _mp = null;
        anywheresoftware.b4a.objects.CSBuilder _cs = null;
        int _fontindex = 0;
        String _fontdesc = "";
        anywheresoftware.b4a.objects.ButtonWrapper _b = null;
        Object _xdlg = null;
        anywheresoftware.b4a.objects.collections.Map _configmap = null;
        boolean _cfg0 = false;
        boolean _cfg1 = false;
        boolean _cfg2 = false;
        boolean _cfg3 = false;
        boolean _cfg4 = false;
        boolean _cfg5 = false;
        boolean _forcesingleselect_autoset;
        boolean _xmode = false;
        String _s = "";
        float _tmpthick = 0f;
        String _s2 = "";
        int _result = 0;
    }
}
