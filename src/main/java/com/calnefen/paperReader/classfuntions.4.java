package com.calnefen.paperReader;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.uisource.uxt;

/**
 * Version-check update prompt, logout flow and login flow.
 */
public class classfuntions extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public uxt _uxt = null;
    public jstr _jstr = null;
    public pub _pub = null;

    public static class ResumableSub_doVersionCheckUpdate_onlyOnce_jkmy extends BA.ResumableSub {
        public ResumableSub_doVersionCheckUpdate_onlyOnce_jkmy(classfuntions parent, String _updateinfo_jkmy) {
            this.parent = parent;
            this._updateinfo_jkmy = _updateinfo_jkmy;
        }

        classfuntions parent;
        String _updateinfo_jkmy;
        int _flag_activity_clear_top = 0;
        int _flag_activity_clear_task = 0;
        int _flag_activity_new_task = 0;
        int _flag_one_shot = 0;
        int _alm_rtc = 0;
        int _alm_rtc_wakeup = 0;
        String _msg = "";
        int _mostnewversion = 0;
        String _downloadurl = "";
        String _mustupdate = "";
        int _result = 0;
        IntentWrapper _intent1_jkmy = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _flag_activity_clear_top = (int) (0x04000000);
                        _flag_activity_clear_task = (int) (0x00008000);
                        _flag_activity_new_task = (int) (0x10000000);
                        _flag_one_shot = (int) (0x40000000);
                        _alm_rtc = (int) (0x00000001);
                        _alm_rtc_wakeup = (int) (0x00000000);
                        // the update info wraps each value as name<<value>>
                        _msg = jstr._getwrapvalue2_jkmy(ba, _updateinfo_jkmy, "msg", "<<", ">>").trim();
                        _mostnewversion = jstr._getwrapvalue_asint(ba, _updateinfo_jkmy, "mostnewversion", 0);
                        _downloadurl = jstr._getwrapvalue2_jkmy(ba, _updateinfo_jkmy, "downloadurl", "<<", ">>").trim();
                        _mustupdate = jstr._getwrapvalue2_jkmy(ba, _updateinfo_jkmy, "mustupdate", "<<", ">>").trim();
                        break;
                    case 1:
                        state = 14;
                        if (_mostnewversion > pub._gversion_jkmy) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        String _title = "版本更新";
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_msg), BA.ObjectToCharSequence(_title), "去升级", "", "暂时忽略", (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null))), ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 18;
                        return;
                    case 18:
                        this.state = 4;
                        _result = (int) (((Number) result[0]).intValue());
                        break;
                    case 4:
                        state = 13;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        String _title5 = "请下载新版本或自行百度搜索，注意 新版本号是" + BA.NumberToString(_mostnewversion);
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_title5), Common.False);
                        _intent1_jkmy = new IntentWrapper();
                        _intent1_jkmy.Initialize("android.intent.action.VIEW", _downloadurl);
                        _intent1_jkmy.setFlags(Bit.Or(_flag_activity_clear_task, Bit.Or(_flag_activity_clear_top, _flag_activity_new_task)));
                        break;
                    case 7:
                        state = 12;
                        if (!uxt._isintentappexists(ba, _intent1_jkmy)) {
                            state = 9;
                        } else {
                            state = 11;
                        }
                        break;
                    case 9:
                        state = 12;
                        String _text = "您的机器上未设置默认的浏览器应用";
                        String _title7 = "警告";
                        Common.Msgbox(BA.ObjectToCharSequence(_text), BA.ObjectToCharSequence(_title7), ba);
                        break;
                    case 11:
                        state = 12;
                        Common.StartActivity(ba, (Object) (_intent1_jkmy.getObject()));
                        break;
                    case 12:
                        state = 13;
                        break;
                    case 13:
                        state = 14;
                        break;
                    case 14:
                        state = 17;
                        if ((_mustupdate).trim().equals("true")) {
                            state = 16;
                        }
                        break;
                    case 16:
                        state = 17;
                        String _text10 = "此版本已停止服务，请下载最新版本";
                        String _title10 = "警告";
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_text10), BA.ObjectToCharSequence(_title10), "", "明  白", "", (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null))), ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 19;
                        return;
                    case 19:
                        this.state = 17;
                        _result = (int) (((Number) result[0]).intValue());
                        break;
                    case 17:
                        this.state = -1;
                        break;
                    default:
                        break;
                }
            }
        }

    }

    public static class ResumableSub_doLogout extends BA.ResumableSub {
        public ResumableSub_doLogout(classfuntions parent) {
            this.parent = parent;
        }

        classfuntions parent;
        int _result = 0;
        String _innerdir = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        // ask the user to confirm the logout
                        state = 1;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("确定要注销帐号吗？"), BA.ObjectToCharSequence("信息"), "确定", "取消", "", (CanvasWrapper.BitmapWrapper) (AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) (Common.Null))), ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 13;
                        return;
                    case 13:
                        this.state = 1;
                        _result = (int) (((Number) result[0]).intValue());
                        break;
                    case 1:
                        state = 6;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 6:
                        state = 7;
                        _innerdir = File.getDirInternal();
                        break;
                    case 7:
                        state = 12;
                        if (File.Exists(_innerdir, "yshumy.db")) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 12;
                        File.Delete(_innerdir, "yshumy.db");
                        break;
                    case 12:
                        state = -1;
                        pub._uid(ba)._freedata();
                        Common.Sleep(ba, this, 100);
                        this.state = 14;
                        return;
                    case 14:
                        state = -1;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("帐号已注销！"), BA.ObjectToCharSequence(""), ba);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 15;
                        return;
                    case 15:
                        this.state = -1;
                        _result = (int) (((Number) result[0]).intValue());
                        break;
                    default:
                        break;
                }
            }
        }

    }

    public static class ResumableSub_doLogin extends BA.ResumableSub {
        public ResumableSub_doLogin(classfuntions parent) {
            this.parent = parent;
        }

        classfuntions parent;
        Object _confirmok = null;
        String _loginurl = "";
        Map _mp = null;
        httpjob _h = null;
        httpjob _j = null;
        int _result = 0;
        String _redirecturl = "";
        String _jsonstr = "";
        JSONParser _jo = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                state = 1;
                                Common.WaitFor("complete", ba, this, parent._logindialogui_jkmy());
                                this.state = 28;
                                return;
                            case 28:
                                this.state = 1;
                                _confirmok = result[0];
                                break;
                            case 1:
                                state = 6;
                                if (_confirmok.equals(false)) {
                                    state = 3;
                                }
                                break;
                            case 3:
                                state = 6;
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 6:
                                state = 7;
                                _loginurl = pub._serverurlpath_os232_splash_jkmy(ba) + "distributeServer/login.php";
                                _mp = new Map();
                                _mp.Initialize();
                                pub._uid(ba)._guserinfo_jkmy.Put((Object) ("shortid"), (Object) (pub._uid(ba)._get_phone_or_deviceid()));
                                _mp.Put((Object) ("data"), (Object) (pub._uid(ba)._map2json(pub._uid(ba)._guserinfo_jkmy)));
                                _mp.Put((Object) ("act"), (Object) ("login"));
                                _h = new httpjob();
                                _h._initialize(ba, "dologin", parent);
                                _h._tag = (Object) (_mp.getObject());
                                _h._postmultipart(_loginurl, _mp, (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (Common.Null))));
                                _h._getrequest().setTimeout((int) (10 * 1000));
                                _h._getrequest().SetHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; CIBA)0100101 Firefox/27.0");
                                Common.WaitFor("jobdone", ba, this, (Object) (_h));
                                this.state = 29;
                                return;
                            case 29:
                                this.state = 7;
                                _j = (httpjob) result[0];
                                break;
                            case 7:
                                this.state = 10;
                                if (!_j._success) {
                                    this.state = 9;
                                }
                                break;
                            case 9:
                                this.state = 10;
                                _j._release();
                                Common.MsgboxAsync(BA.ObjectToCharSequence("网络不通!"), BA.ObjectToCharSequence(""), ba);
                                Common.WaitFor("msgbox_result", ba, this, (Object) (null));
                                this.state = 30;
                                return;
                            case 30:
                                this.state = 10;
                                _result = (int) (((Number) result[0]).intValue());
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 10:
                                this.state = 11;
                                Common.LogImpl("711796508", _j._getstring(), 0);
                                _redirecturl = jstr._getwrapvalue2_jkmy(ba, _j._getstring(), "redirecturl", "<<", ">>").trim();
                                break;
                            case 11:
                                this.state = 18;
                                if (_redirecturl.length() > 5) {
                                    this.state = 13;
                                }
                                break;
                            case 13:
                                // the server asked for the login to be posted to another address
                                this.state = 14;
                                _j._postmultipart(_redirecturl, (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_j._tag))), (List) (AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (Common.Null))));
                                Common.WaitFor("jobdone", ba, this, (Object) (_h));
                                this.state = 31;
                                return;
                            case 31:
                                this.state = 14;
                                _j = (httpjob) result[0];
                                break;
                            case 14:
                                this.state = 17;
                                if (!_h._success) {
                                    this.state = 16;
                                }
                                break;
                            case 16:
                                this.state = 17;
                                _h._release();
                                Common.MsgboxAsync(BA.ObjectToCharSequence("网络不通!"), BA.ObjectToCharSequence(""), ba);
                                Common.WaitFor("msgbox_result", ba, this, (Object) (null));
                                this.state = 32;
                                return;
                            case 32:
                                this.state = 17;
                                _result = (int) (((Number) result[0]).intValue());
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            case 17:
                                this.state = 18;
                                break;
                            case 18:
                                this.state = 27;
                                if ((_j._jobname).equals("dologin")) {
                                    this.state = 20;
                                }
                                break;
                            case 20:
                                this.state = 21;
                                // the login result is a JSON object between [[[ and ]]]
                                _jsonstr = jstr._getbetween_jkmy(ba, _j._getstring(), "[[[", "]]]");
                                _jo = new JSONParser();
                                _jo.Initialize(_jsonstr.toLowerCase());
                                _mp = new Map();
                                _mp.Initialize();
                                break;
                            case 21:
                                this.state = 26;
                                this.catchState = 25;
                                this.state = 23;
                                break;
                            case 23:
                                this.state = 26;
                                this.catchState = 25;
                                _mp = _jo.NextObject();
                                break;
                            case 25:
                                this.state = 26;
                                this.catchState = 0;
                                Common.LogImpl("711796534", Common.LastException(ba).getMessage(), 0);
                                break;
                            case 26:
                                this.state = 27;
                                this.catchState = 0;
                                pub._loginresult_jkmy.isVip = BA.ObjectToString(_mp.GetDefault((Object) ("isvip"), (Object) (Common.True)));
                                pub._loginresult_jkmy.notVipUser_Limit = BA.ObjectToString(_mp.GetDefault((Object) ("notviplimit"), (Object) ("none")));
                                pub._loginresult_jkmy.sharePoint = (int) (BA.ObjectToNumber(_mp.GetDefault((Object) ("sharepoint"), (Object) (10))));
                                pub._loginresult_jkmy.sharePointNotEnoughLimit = BA.ObjectToString(_mp.GetDefault((Object) ("sharepointnotenoughlimit"), (Object) ("none")));
                                pub._uid(ba)._guserinfo_jkmy.Put((Object) ("needreducesharepoint"), (Object) ("false"));
                                pub._uid(ba)._dosave();
                                Common.MsgboxAsync(BA.ObjectToCharSequence("登录成功!"), BA.ObjectToCharSequence(""), ba);
                                Common.WaitFor("msgbox_result", ba, this, (Object) (null));
                                this.state = 33;
                                return;
                            case 33:
                                this.state = 27;
                                _result = (int) (((Number) result[0]).intValue());
                                _j._release();
                                Common.ReturnFromResumableSub(this, Common.True);
                                return;
                            case 27:
                                this.state = -1;
                                _j._release();
                                Common.ReturnFromResumableSub(this, Common.False);
                                return;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }

    }
}
