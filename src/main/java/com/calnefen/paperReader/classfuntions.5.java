package com.calnefen.paperReader;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

// Exit-confirmation flow, the network and permission check, a helper that runs a named callback on a module,
// and several small data holder types.
public class classfuntions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;

    /**
     * Plain record type. Initialize sets strings to "", arrays to zero length and numbers to 0, so
     * fields are not null after Initialize. IsInitialized is true only after Initialize has been
     * called.
     */
    public static class _trankscore2{
    public boolean IsInitialized;
    public String no;
    public float score;
    public int rank;
    public String[] header;
    public String[] answer;
    public int x;
    public String p0;
    public String p1;
    public String p2;
    public String p3;
        public void Initialize() {
            IsInitialized = true;
            no = "";
            score = 0f;
            rank = 0;
            header = new String[0];
            answer = new String[0];
            x = 0;
            p0 = "";
            p1 = "";
            p2 = "";
            p3 = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record with the same pattern: Initialize gives empty strings and zero numbers.
 */
public static class _tanalyselist{
    public boolean IsInitialized;
    public String qno;
    public float errorProp;
    public int rnk;
    public String data;
        public void Initialize() {
            IsInitialized = true;
            qno = "";
            errorProp = 0f;
            rnk = 0;
            data = "";
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * tick is a long and starts at 0 after Initialize.
 */
public static class _tadrecord{
    public boolean IsInitialized;
    public String strName;
    public String strType;
    public long tick;
        public void Initialize() {
            IsInitialized = true;
            strName = "";
            strType = "";
            tick = 0L;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
    
    public mypubfunctions _mypubfunctions = null;
    public pub _pub = null;

/**
 * State machine for the exit dialog. Each return suspends the sub until the awaited event or sleep
 * resumes it at the stored state.
 */
public static class ResumableSub_doExitApp_jkmy extends BA.ResumableSub {
    public ResumableSub_doExitApp_jkmy(com.calnefen.paperReader.classfuntions parent,Object _ab4xpage) {
        this.parent = parent;
        this._ab4xpage = _ab4xpage;
    }

    com.calnefen.paperReader.classfuntions parent;
    Object _ab4xpage;

    String _s = "";
    int _result = 0;
    anywheresoftware.b4a.objects.IntentWrapper _ix = null;

    @Override
	public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                return;

                case 0:
state = 1;
if (true) break;

case 1://if
state = 4;
// Missing user info is created with a zero point count and an empty message, so the replace calls
// below never run on an uninitialized record.
if (parent._pub._userinfo_jkmy.IsInitialized== parent.__c.False) { 
state = 3;
}if (true) break;

case 3:
state = 4;
parent._pub._userinfo_jkmy.Initialize();
parent._pub._userinfo_jkmy.userpoint =  (int) (0);
parent._pub._userinfo_jkmy.msguserpoint_jkmy = "";
if (true) break;

case 4:
state = 5;
// Stored text may contain literal backslash-r and backslash-n pairs; they become real CR and LF
// characters, so "a\nb" as typed shows as two lines.
_s = parent._pub._userinfo_jkmy.msguserpoint_jkmy.replace("\\r",BA.ObjectToString(parent.__c.Chr((int) (13)))).replace("\\n",BA.ObjectToString(parent.__c.Chr((int) (10))));
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_s+"如果觉得这款应用还不错，请推荐给您的教师朋友！"),BA.ObjectToCharSequence("提示"),"去分享","取消","退出",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,false);
// Resumes when the dialog closes; result[0] is the DialogResponse code of the button pressed.
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 20;
return;
case 20:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5://if
state = 8;
if (_result==DialogResponse.POSITIVE) { 
this.state = 7;
}if (true) break;

case 7:
state = 8;
parent._mypubfunctions._hasshowshare = true;
_ix = new anywheresoftware.b4a.objects.IntentWrapper();
_ix = parent._pub._getintent_of_sharetexttofriend(ba);
parent.__c.StartActivity(ba,(Object)(_ix.getObject()));
// After sharing, execution falls through the CANCEL and NEGATIVE checks and still reaches
// ExitApplication. The 2000 ms pause gives the share activity time to start first.
parent.__c.Sleep(ba,this,(int) (2000));
this.state = 21;
return;
case 21:
this.state = 8;
if (true) break;

case 8://if
state = 13;
// Only CANCEL leaves the application running. Every other response ends in ExitApplication.
if (_result==DialogResponse.CANCEL) { 
this.state = 10;
}if (true) break;

case 10:
// cancelled: leave without exiting the application
state = 13;
return;

case 13:
state = 14;
if (true) break;

case 14://if
state = 19;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 16;
};
if (true) break;

case 16:
state = 19;
// The exit button waits 500 ms before exiting.
parent.__c.Sleep(ba,this,(int) (500));
this.state = 22;
return;
case 22:
this.state = 19;
if (true) break;

case 19:
this.state = -1;
parent.__c.ExitApplication();
if (true) break;
            }
        }
    }
}
/**
 * Reports missing permissions, then requests a public site to tell a local network fault from a
 * server-side one.
 */
public static class ResumableSub_CheckNetQuestion extends BA.ResumableSub {
    public ResumableSub_CheckNetQuestion(com.calnefen.paperReader.classfuntions parent) {
        this.parent = parent;
    }

    com.calnefen.paperReader.classfuntions parent;

    anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
    String _rights = "";
    httpjob _h = null;

    @Override
	public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                return;

                case 0:
state = 1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rights = "";
if (true) break;

case 1://if
state = 6;
// Each missing permission adds a message ending in "；". An empty _rights means all three checks
// passed.
if (_rp.Check("android.permission.READ_PHONE_STATE")==parent.__c.False) { 
state = 3;
}if (true) break;

case 3:
state = 6;
_rights = _rights+"设备信息读取权限不足；";
 if (true) break;

case 6:
state = 7;
if (true) break;

case 7://if
state = 12;
if (_rp.Check("android.permission.CAMERA")==parent.__c.False) { 
state = 9;
}if (true) break;

case 9:
state = 12;
_rights = _rights+"相机权限不足；";
 if (true) break;

case 12:
state = 13;
if (true) break;

case 13://if
state = 18;
if (_rp.Check("android.permission.READ_EXTERNAL_STORAGE")==parent.__c.False) { 
state = 15;
}if (true) break;

case 15:
state = 18;
_rights = _rights+"文件存储权限不足；";
 if (true) break;

case 18:
state = 19;
if (true) break;

case 19://if
state = 24;
// The permission report is shown before the network test starts.
if ((_rights).equals("") == false) { 
state = 21;
;}
else 
{state = 23;
}if (true) break;

case 21:
state = 24;
parent.__c.Msgbox(BA.ObjectToCharSequence(_rights),BA.ObjectToCharSequence("排查故障提醒"),ba);
 if (true) break;

case 23:
state = 24;
parent.__c.Msgbox(BA.ObjectToCharSequence("权限检查通过"),BA.ObjectToCharSequence("排查故障提醒"),ba);
 if (true) break;

case 24:
state = 25;
_h = new httpjob();
_h._initialize(ba,"",parent);
_h._jobname = "checkNettingSetting";
_h._getrequest().setTimeout((int) (17000));
_h._download("http://www.baidu.com");
_h._getrequest().setTimeout((int) (18000));
_h._getrequest().SetHeader("User-Agent","Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; CIBA)0100101 Firefox/27.0");
// Passing _h as the sender means only this job's jobdone resumes this sub.
parent.__c.WaitFor("jobdone", ba, this, _h);
state = 31;
return;
case 31:
state = 25;
// result[0] is the finished job. _success and _errormessage are read from it.
_h = (httpjob) result[0];
if (true) break;

case 25://if
state = 30;
if (_h._success ==parent.__c.False) { 
state = 27;
}else {
state = 29;
}if (true) break;

case 27:
state = 30;
parent.__c.Msgbox(BA.ObjectToCharSequence("访问百度网站失败，请检查:"+parent.__c.Chr((int) (13))+parent.__c.Chr((int) (10))+parent._pub._mutiblank(ba,(int) (10))+""+"1.是否开启了网络;"+parent.__c.Chr((int) (13))+parent.__c.Chr((int) (10))+parent._pub._mutiblank(ba,(int) (10))+""+"2.应用是否被禁止联网;"+parent.__c.Chr((int) (13))+parent.__c.Chr((int) (10))+parent._pub._mutiblank(ba,(int) (10))+""+"3.有没有在 手机管家/设置了新安装应用默认禁止网络"+parent.__c.Chr((int) (13))+parent.__c.Chr((int) (10))+_h._errormessage),BA.ObjectToCharSequence("排查故障提醒"),ba);
 if (true) break;

case 29:
state = 30;
parent.__c.Msgbox(BA.ObjectToCharSequence("百度网站访问成功."+parent.__c.Chr((int) (13))+parent.__c.Chr((int) (10))+"如仍是网络不通，可能是服务器方面问题，请告知给我们！"),BA.ObjectToCharSequence("排查故障提醒"),ba);
 if (true) break;

case 30:
state = -1;
// The job is released on both the success and the failure path.
_h._release();
if (true) break;
            }
        }
    }
}
public static class ResumableSub_call2_proxy_event extends BA.ResumableSub {
    public ResumableSub_call2_proxy_event(com.calnefen.paperReader.classfuntions parent,Object _module,String _eventname) {
        this.parent = parent;
        this._module = _module;
        this._eventname = _eventname;
    }

    com.calnefen.paperReader.classfuntions parent;
    Object _module;
    String _eventname;

    Common.ResumableSubWrapper _su = null;
    Object _rst = null;

    @Override
	public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
                parent.__c.ReturnFromResumableSub(this, null);
                return;

                case 0:
state = 1;
_su = new Common.ResumableSubWrapper();
if (true) break;

case 1://if
state = 4;
if (parent.__c.SubExists(ba,_module,"proxy_event")==parent.__c.False) { 
state = 3;
}if (true) break;

case 3:
state = 4;
// A missing proxy_event is only logged. The call below still runs.
parent.__c.LogImpl("713107203","********"+parent.__c.GetType(_module)+"proxy_event"+"  not exists",0);
if (true) break;

case 4:
state = -1;
// The callback name is "sub" plus a value from Rnd(1, 999), which gives 1 to 998, for example
// "sub417". The event name is lowercased before it is passed.
_su = (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (BA.ResumableSub) parent.__c.CallSubNew3(ba,_module,"proxy_event",parent,parent.__c.createMap(new Object[] {(Object)("event"),(Object)(_eventname.toLowerCase()),(Object)("callbacksub"),(Object)("sub"+BA.NumberToString(parent.__c.Rnd((int) (1),(int) (999))))})));
// The value passed to the "complete" event is returned to the caller. The -1 state returns null.
parent.__c.WaitFor("complete", ba, this, _su);
state = 5;
return;
case 5:
state = -1;
_rst = result[0];
parent.__c.ReturnFromResumableSub(this, _rst);
return;
            }
        }
    }
}
}
