package com.calnefen.paperReader;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public Common __c = null;
public B4XViewWrapper _root_jkmy = null;
public Timer _tmr_jkmy = null;
public MediaPlayerWrapper _m = null;
public Map _scanedscorelist_jkmy = null;
public pub _pub = null;
public b4xpages _b4xpages = null;
/**
 * Resumable state machine: each case sets the next state, and a return pauses until WaitFor calls
 * resume again with the awaited result.
 */
public static class ResumableSub_doExitReadPaper_jkmy extends BA.ResumableSub {
public ResumableSub_doExitReadPaper_jkmy(sjfxform parent) {
this.parent = parent;
}
sjfxform parent;
List _lst = null;
int step4;
int limit4;
int _i = 0;
String _s = "";
int _result = 0;
Object _rrrxxx = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Timer, playback and debug-image cleanup run before the confirm dialog, so they stay stopped and
// deleted even if the user cancels.
parent._tmr_jkmy.setEnabled(parent.__c.False);
 if (true) break;

case 1:
this.state = 6;
if (parent._m.IsPlaying()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._m.Stop();
 if (true) break;

case 6:
// delete the leftover debug images
this.state = 7;
_lst = new List();
_lst = pub._getfilelist_jkmy(ba,pub._safeexternaldir(ba),"debug.jpg");
if (true) break;

case 7:
this.state = 16;
step4 = 1;
// With an empty list limit4 is -1, so state 30 goes straight to the dialog in state 16.
limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 30;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (parent.__c.File.Exists(pub._safeexternaldir(ba),BA.ObjectToString(_lst.Get(_i)))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
parent.__c.File.Delete(pub._safeexternaldir(ba),BA.ObjectToString(_lst.Get(_i)));
 if (true) break;

case 15:
this.state = 31;
 if (true) break;

case 16:
this.state = 17;
_s = "";
// Two CR LF pairs leave a blank line before the second sentence.
_s = "确定要退出阅卷吗?"+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)));
_s = _s+"退出后，可在 考试项目列表窗口/查看阅卷分析";
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence("提醒"),"确定","取消","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,false);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 32;
return;

case 17:
this.state = 22;
// Any answer other than POSITIVE returns False and leaves the page open.
if (_result!=DialogResponse.POSITIVE) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 26;
// This path closes the page but returns False, like a cancel; the normal close below returns null.
if (!pub._getadpoint(ba)._showadconfig()) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
parent._root_jkmy.RemoveAllViews();
b4xpages._closepage(ba,parent);
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 26:
this.state = 29;
// The ad wait runs only at exactly 30 scanned scores, and state 33 discards its result.
if (parent._scanedscorelist_jkmy.getSize()==30) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
parent.__c.WaitFor("complete", ba, this, pub._classfuncs(ba)._showad_bysite_jkmy("ad_101_scan", 999));
this.state = 33;
return;

case 29:
this.state = -1;
parent._root_jkmy.RemoveAllViews();
b4xpages._closepage(ba,parent);
 if (true) break;

case 30:
this.state = 16;
if ((step4 > 0 && (_i <= limit4)) || (step4 < 0 && (_i >= limit4))) this.state = 9;
if (true) break;

case 31:
this.state = 30;
_i = _i + step4 ;
if (true) break;

case 32:
this.state = 17;
_result = (Integer) result[0];
if (true) break;

case 33:
this.state = 29;
_rrrxxx = result[0];
if (true) break;
}
}
}
}
}
