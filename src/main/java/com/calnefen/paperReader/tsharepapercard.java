/*
 * Shares exam answer-sheet projects through a network service and imports them back. On the
 * sending side, _createpapersharemap packs the current project's .answer, .png and .txt files as
 * Base64 into a Map. The upload subs post JSON through _httppostjson_jkmy and return the server's
 * resid, and _shareresid_asqrcode encrypts that resid with an optional password and shows it as a
 * QR code. On the receiving side, _getnetresid_fromqrcontent parses the QR JSON, asks for the
 * password, decrypts the resid, fetches the shared data and returns it for
 * _importsharepapercardjson to install. Asynchronous steps are ResumableSub state machines that
 * suspend on WaitFor, and _initialize must run before any other call.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.clvSwipe.xcustomlistview_dragswipe;
import b4a.example.dateutils;
import b4a.example.gstr;
import b4a.example.strcls;
import b4a.example.uf;
import b4a.uisource.cv;
import b4a.uisource.jsonprocs;
import b4a.uisource.patch_createrowviews_bydesc;
import b4a.uisource.pubdata;
import b4a.uisource.sharetools;
import b4a.uisource.u1;
import b4a.uisource.u3;
import b4a.uisource.u5;
import b4a.uisource.udb;
import b4a.uisource.ui;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.zip.CRC32;

/**
 * callSub returns SubNotFound for every name, so subs are looked up through the htSubs method
 * table that BA builds from this class.
 */
public class tsharepapercard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one table is shared by all instances and filled only by the first instance that
     * initializes.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only once per instance, then runs _class_globals, either by reflection in
     * shell mode or by raising class_globals, which resets _ppp, _password_jkmy, _gmp and _grs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.tsharepapercard");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", tsharepapercard.class).invoke(this, new Object[] {null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
public  Common __c = null;
public  PanelWrapper  _ppp = null;
/**
 * Encryption key for the QR resid, always stored with the "jk" prefix once set. Both
 * _shareresid_asqrcode and the QR-reading sub write it, so calls on one instance overwrite each
 * other's value.
 */
public  String _password_jkmy = "";
public  Map _gmp = null;
/**
 * Holds the wrapper of the latest _httppostjson_jkmy call. Each upload or download sub assigns it
 * and then waits on it, so overlapping requests on one instance replace it.
 */
public  Common.ResumableSubWrapper  _grs = null;
public  ui _ui = null;
public  uxt _uxt = null;
public  udb _udb = null;
public  uistyle _uistyle = null;
public  jsonprocs _jsonprocs = null;
public  cv _cv = null;
public  patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public  pubdata _pubdata = null;
public  sharetools _sharetools = null;
public  u1 _u1 = null;
public  u3 _u3 = null;
public  u5 _u5 = null;
public  strcls _strcls = null;
public  uf _uf = null;
public  gstr _gstr = null;
public  dateutils _dateutils = null;
public  main _main = null;
public  main2 _main2 = null;
public  importfile _importfile = null;
public  answersaverlist _answersaverlist = null;
public  fn _fn = null;
public  funcs_answerlist _funcs_answerlist = null;
public  gview _gview = null;
public  jkcommonencrypt _jkcommonencrypt = null;
public  jstr _jstr = null;
public  maplistutils _maplistutils = null;
public  mix _mix = null;
public  myfunctions _myfunctions = null;
public  mypubfunctions _mypubfunctions = null;
public  pu_b _pu_b = null;
public  pub _pub = null;
public  starter _starter = null;
public  sys _sys = null;
public  user _user = null;
public  xls _xls = null;
public  xxx _xxx = null;
public  b4xpages _b4xpages = null;
public  b4xcollections _b4xcollections = null;
public  httputils2service _httputils2service = null;
public  xuiviewsutils _xuiviewsutils = null;
/**
 * Returns null if the password dialog is cancelled, "" if the server reply lacks ret 200, and
 * otherwise the reply's data value, or "" when data is missing.
 */
public static class ResumableSub_getNetResId_fromQRContent extends BA.ResumableSub {
public ResumableSub_getNetResId_fromQRContent(tsharepapercard parent,String _rawqrcodecontent) {
this.parent = parent;
this._rawqrcodecontent = _rawqrcodecontent;
}
tsharepapercard parent;
String _rawqrcodecontent;
JSONParser _js = null;
Map _mp = null;
Map _mpp = null;
InputDialog _id = null;
String _resid = "";
tsharepapercard _sp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
parent.__c.LogImpl("78781825","rawQRcodeContent",0);
parent.__c.LogImpl("78781826",_rawqrcodecontent.replace("http:","xxx:"),0);
_js = new JSONParser();
_js.Initialize(_rawqrcodecontent);
_mp = new Map();
// Expects a top-level JSON object. No catchState is set in this sub, so a parse error propagates
// out of resume.
_mp = _js.NextObject();
// Cleared first so a key left over from an earlier share or read is not reused.
parent._password_jkmy = "";
if (true) break;

case 1:
//if
this.state = 16;
// The flag is compared as the string "true". A QR without a password key falls back to "false" and
// skips the dialog.
if (_mp.GetDefault((Object)("password"),(Object)("false")).equals((Object)("true"))) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_id = new InputDialog();
_id.setHint("需要输入密码");
_id.setHintColor(parent.__c.Colors.Gray);
// InputDialog.Show is modal, so the input and response can be read right after it returns.
_id.Show("需要输入密码","密码","设定","取消","",ba,(Bitmap)(parent.__c.Null));
parent._password_jkmy = _id.getInput().trim().toLowerCase();
 if (true) break;

case 4:
//if
this.state = 9;
// Cancel ends the sub with a null result, and nothing is fetched.
if (_id.getResponse()==parent.__c.DialogResponse.CANCEL) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
parent.__c.ReturnFromResumableSub(this,null);
return;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 15;
// A NEGATIVE response throws away whatever was typed, which leaves the bare "jk" key.
if (_id.getResponse()==parent.__c.DialogResponse.NEGATIVE) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 15;
parent._password_jkmy = "";
 if (true) break;

case 15:
//C
this.state = 16;
 if (true) break;

case 16:
//C
this.state = 17;
// Builds the same key shape as _shareresid_asqrcode. For example, input " AbC " becomes "jkabc",
// and no password gives "jk".
parent._password_jkmy = "jk"+parent._password_jkmy;
parent.__c.LogImpl("78781841","password:"+(parent._password_jkmy.length()>0 ? "***" : ""),0);
parent.__c.LogImpl("78781842",BA.ObjectToString(_mp.Get((Object)("resid"))),0);
_resid = parent._jkcommonencrypt._comunicatedecrypt_jkmy(ba,BA.ObjectToString(_mp.Get((Object)("resid"))),parent._password_jkmy);
parent.__c.LogImpl("78781844","reallink_jkmy:"+_resid,0);
parent._pub.showToast(ba,parent._b4xpages._getnativeparent(ba,parent._b4xpages._mainpage(ba)),"请求资源...",(int) (-1));
// The fetch runs on a separately initialized instance, so its _grs and _password_jkmy do not touch
// this one.
_sp = new tsharepapercard();
_sp._initialize(ba);
// Suspends until the fetch sub completes, then resumes at state 21 with the reply Map in
// result[0].
parent.__c.WaitFor("complete", ba, this, _sp._getsharejson_bynetresid_jkmy(_resid));
this.state = 21;
return;
case 21:
//C
this.state = 17;
_mpp = (Map) result[0];
if (true) break;

case 17:
//if
this.state = 20;
// Succeeds only when ret equals the Integer 200. A missing ret, or the ret -1 map made by
// _httppostjson_jkmy on failure, shows msg in a modal box (or "xx" if msg is absent).
if (_mpp.Get((Object)("ret")) == null || _mpp.Get((Object)("ret")).equals((Object)(200)) == false) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 20;
parent._pub.hideToast(ba);
parent.__c.Msgbox(BA.ObjectToCharSequence(_mpp.GetDefault((Object)("msg"),(Object)("xx"))),BA.ObjectToCharSequence(""),ba);
parent.__c.ReturnFromResumableSub(this,(Object)(""));
return;

case 20:
//C
this.state = -1;
// The scan page is closed only on success. On failure the user stays on it.
parent._b4xpages._closepage(ba,parent._b4xpages._mainpage(ba)._scanqrcodepage);
parent._pub.showToast(ba,parent._b4xpages._getnativeparent(ba,parent._b4xpages._mainpage(ba)),"正在解析...",(int) (800));
parent.__c.ReturnFromResumableSub(this,_mpp.GetDefault((Object)("data"),(Object)("")));
return;
}
}
}
}
/**
 * Posts action getres with the resid and returns the reply Map unchanged, including the ret -1
 * error map on a network failure.
 */
public static class ResumableSub_getShareJson_byNetResId_jkmy extends BA.ResumableSub {
public ResumableSub_getShareJson_byNetResId_jkmy(tsharepapercard parent,String _resid) {
this.parent = parent;
this._resid = _resid;
}
tsharepapercard parent;
String _resid;
Map _mp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = -1;
parent.__c.LogImpl("78519681","getShareJson_byNetResId_jkmy="+_resid,0);
parent._grs = parent._httppostjson_jkmy("http://papershare.example/share/getRes.php",(Object)(parent.__c.createMap(new Object[] {(Object)("action"),(Object)("getres"),(Object)("resid"),(Object)(_resid)}).getObject()));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._grs));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_mp = (Map) result[0];
parent.__c.ReturnFromResumableSub(this,(Object)(_mp));
return;
}
}
}
}
/**
 * Posts the project JSON string as data with action setres, and returns the resid inside the
 * reply's data object.
 */
public static class ResumableSub_shareResJson_thenGerNetResId_jkmy extends BA.ResumableSub {
public ResumableSub_shareResJson_thenGerNetResId_jkmy(tsharepapercard parent,String _projjsondata) {
this.parent = parent;
this._projjsondata = _projjsondata;
}
tsharepapercard parent;
String _projjsondata;
Map _mp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = -1;
parent.__c.LogImpl("78388610","shareResJson_thenGerNetResId_jkmy",0);
parent._grs = parent._httppostjson_jkmy("http://papershare.example/share/setRes.php",(Object)(parent.__c.createMap(new Object[] {(Object)("action"),(Object)("setres"),(Object)("data"),(Object)(_projjsondata)}).getObject()));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._grs));
this.state = 1;
return;
case 1:
//C
this.state = -1;
_mp = (Map) result[0];
// When data is absent, a default map with an empty resid is used, so a failed upload returns ""
// instead of throwing.
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_mp.GetDefault((Object)("data"),(Object)(parent.__c.createMap(new Object[] {(Object)("resid"),(Object)("")}).getObject()))));
parent.__c.ReturnFromResumableSub(this,_mp.GetDefault((Object)("resid"),(Object)("")));
return;
}
}
}
}
/**
 * Always ends with a Map parsed by _jsonstr2maplst: the server body on success, or a synthesized
 * error object on failure.
 */
public static class ResumableSub_httpPostJson_jkmy extends BA.ResumableSub {
public ResumableSub_httpPostJson_jkmy(tsharepapercard parent,String _link,Object _map_or_json) {
this.parent = parent;
this._link = _link;
this._map_or_json = _map_or_json;
}
tsharepapercard parent;
String _link;
Object _map_or_json;
String _result = "";
httpjob _h = null;
httpjob _j = null;
String _bs = "";
JSONParser.JSONGenerator _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
parent.__c.LogImpl("78323073","httpPostJson_jkmy",0);
_result = "";
_h = new httpjob();
// The job's event target is the parent instance, and WaitFor on jobdone picks up its completion.
_h._initialize(ba,"",parent);
parent.__c.LogImpl("78323077","*****************************",0);
parent.__c.LogImpl("78323078",_link.replace("http","net"),0);
parent.__c.LogImpl("78323079",BA.ObjectToString(_map_or_json),0);
parent.__c.LogImpl("78323080",parent.__c.GetType(_map_or_json).toLowerCase(),0);
_bs = "aaa";
parent.__c.LogImpl("78323082",parent.__c.GetType((Object)(_bs)).toLowerCase(),0);
if (true) break;

case 1:
//if
this.state = 6;
// Dispatches on the runtime type name. A java.lang.String is posted as is, and any other value is
// treated as a java.util.Map and serialized with JSONGenerator.
if (parent.__c.GetType(_map_or_json).toLowerCase().contains("string")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
parent.__c.LogImpl("78323084","x11",0);
_h._poststring(_link,BA.ObjectToString(_map_or_json));
if (true) break;

case 5:
//C
this.state = 6;
parent.__c.LogImpl("78323087","x12",0);
_jo = new JSONParser.JSONGenerator();
_jo.Initialize((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map_or_json)));
_h._poststring(_link,_jo.ToString());
if (true) break;

case 6:
//C
this.state = 7;
// Request options are set after _poststring, which creates the request they apply to. The timeout
// is 10000 ms.
_h._getrequest().setTimeout((int) (10000));
_h._getrequest().SetHeader("User-Agent","Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; CIBA)0100101 Firefox/27.0");
_h._getrequest().SetContentType("application/json");
// Resumes at state 13 with the finished job in result[0].
parent.__c.WaitFor("jobdone", ba, this, (Object)(_h));
this.state = 13;
return;
case 13:
//C
this.state = 7;
_j = (httpjob) result[0];
if (true) break;

case 7:
//if
this.state = 12;
if (_j._success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 12;
_result = _j._getstring();
parent.__c.LogImpl("78323101",_result,0);
// The job is released on both branches before returning.
_h._release();
parent.__c.ReturnFromResumableSub(this,(Object)(parent._jsonstr2maplst(_result)));
return;

case 11:
//C
this.state = 12;
parent.__c.LogImpl("78323105",parent.__c.LastException(ba).getMessage(),0);
// After the backticks become double quotes this is {"ret":-1,"data":{},"msg":"error"}, which
// callers handle like a server error.
_result = "{`ret`:-1,`data`:{},`msg`:`error`}".replace("`","\"");
_h._release();
parent.__c.ReturnFromResumableSub(this,(Object)(parent._jsonstr2maplst(_result)));
return;

case 12:
//C
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Packs each named file in _dir as Base64 under its own name in a filelist map, as
 * _createmap_offiles does, then uploads it and returns the resid from the reply's data object, or
 * "".
 */
public static class ResumableSub_shareResFileList2pc_thenGetNetResId_jkmy extends BA.ResumableSub {
public ResumableSub_shareResFileList2pc_thenGetNetResId_jkmy(tsharepapercard parent,String _dir,List _filenamelist) {
this.parent = parent;
this._dir = _dir;
this._filenamelist = _filenamelist;
}
tsharepapercard parent;
String _dir;
List _filenamelist;
Map _datamp = null;
Map _filelistmp = null;
Base64 _bb = null;
int _i = 0;
byte[] _bytes1 = null;
Map _mp = null;
int loopStep;
int loopLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
parent.__c.LogImpl("78454147","shareResJson_thenGerNetResId_jkmy",0);
_datamp = new Map();
_datamp.Initialize();
_filelistmp = new Map();
_filelistmp.Initialize();
_bb = new Base64();
if (true) break;

case 1:
//for
this.state = 4;
loopStep = 1;
// An empty list gives loopLimit -1, so the body never runs and an empty filelist is still
// uploaded.
loopLimit = (int) (_filenamelist.getSize()-1);
_i = (int) (0) ;
this.state = 5;
if (true) break;

case 3:
//C
this.state = 6;
_bytes1 = parent.__c.File.ReadBytes(_dir,BA.ObjectToString(_filenamelist.Get(_i)));
// A file name listed twice writes the same key twice, and the last read wins.
_filelistmp.Put(_filenamelist.Get(_i),(Object)(_bb.EncodeBtoS(_bytes1,(int) (0),_bytes1.length)));
if (true) break;

case 4:
//C
this.state = -1;
_datamp.Put((Object)("filelist"),_filelistmp.getObject());
// The payload is first turned into a JSON string and then placed as the data value of the outer
// map, so it is JSON-encoded twice on the wire.
parent._grs = parent._httppostjson_jkmy("http://papershare.example/share/setRes.php",(Object)(parent.__c.createMap(new Object[] {(Object)("action"),(Object)("setres"),(Object)("data"),(Object)(parent._map2jsonstr(_datamp))}).getObject()));
parent.__c.WaitFor("complete", ba, this, (Object)(parent._grs));
this.state = 7;
return;

case 5:
//C
this.state = 4;
// State 5 is the loop test, state 3 is the body and state 6 is the increment. State 4 runs once
// the index passes loopLimit.
if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
this.state = 3;
}
if (true) break;

case 6:
//C
this.state = 5;
_i = (int) (_i + 0 + loopStep) ;
if (true) break;

case 7:
//C
this.state = -1;
_mp = (Map) result[0];
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_mp.GetDefault((Object)("data"),(Object)(parent.__c.createMap(new Object[] {(Object)("resid"),(Object)("")}).getObject()))));
parent.__c.ReturnFromResumableSub(this,_mp.GetDefault((Object)("resid"),(Object)("")));
return;
}
}
}
}
/**
 * Installs a shared payload. An answer-only payload replaces the answers of the current project
 * after confirmation, and a payload with a card creates a new project in the card folder. It
 * returns null in every case.
 */
public static class ResumableSub_importSharePaperCardJson extends BA.ResumableSub {
public ResumableSub_importSharePaperCardJson(tsharepapercard parent,String _jsondata,xcustomlistview_dragswipe _xclv) {
this.parent = parent;
this._jsondata = _jsondata;
this._xclv = _xclv;
}
tsharepapercard parent;
String _jsondata;
xcustomlistview_dragswipe _xclv;
Map _mp = null;
JSONParser _jp = null;
Base64 _bb = null;
int _result = 0;
byte[] _answerbytes = null;
List _tmpanswerlist = null;
int _result2 = 0;
int _i = 0;
byte[] _pngbytes = null;
byte[] _txtbytes = null;
String _projfname = "";
String _tmpcardname = "";
String _newprojectname = "";
int loopStep;
int loopLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
while (true) {
switch (state) {
case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
//C
this.state = 1;
// The BOM is stripped so the parser sees the opening brace first.
_jsondata = parent._pub._removebom_jkmy(ba,_jsondata);
_mp = new Map();
_mp.Initialize();
_jp = new JSONParser();
_jp.Initialize(_jsondata);
parent.__c.LogImpl("78847370","here",0);
parent.__c.LogImpl("78847371",_jsondata,0);
if (true) break;

case 1:
//try
this.state = 6;
// With catchState 5, a parse error thrown at state 3 is routed by the outer catch to state 5,
// which logs it and returns null.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 6;
this.catchState = 5;
_mp.Clear();
_mp = _jp.NextObject();
if (true) break;

case 5:
//C
this.state = 6;
this.catchState = 0;
parent.__c.LogImpl("78847376",parent.__c.LastException(ba).getMessage(),0);
parent.__c.ReturnFromResumableSub(this,null);
if (true) return;
if (true) break;

case 6:
//C
this.state = 7;
this.catchState = 0;
parent.__c.LogImpl("78847378",BA.ObjectToString(_mp),0);
_bb = new Base64();
if (true) break;

case 7:
//if
this.state = 63;
// A payload without desc defaults to the answer-only value, so only the two card descs written by
// _createpapersharemap reach the new-project branch.
if (_mp.GetDefault((Object)("desc"),(Object)("答案")).equals((Object)("答案"))) { 
this.state = 9;
}else {
this.state = 42;
}if (true) break;

case 9:
//C
this.state = 10;
// Asynchronous confirm box. Execution resumes at state 64 with the pressed button code.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("您确认要替换当前题卡的答案吗?"),BA.ObjectToCharSequence("注意"),"确定","取消","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 64;
return;
case 64:
//C
this.state = 10;
_result = (Integer) result[0];
if (true) break;

case 10:
//if
this.state = 15;
if (_result!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 15;
parent.__c.ReturnFromResumableSub(this,null);
return;

case 15:
//C
this.state = 16;
// The answer bytes go through a temp file and File.ReadList, so the list is split into lines the
// same way File.WriteList wrote it at export.
_answerbytes = _bb.DecodeStoB(BA.ObjectToString(_mp.Get((Object)("answer"))));
parent.__c.File.WriteBytes(parent._pub._tempdir,"tmp.txt",_answerbytes);
_tmpanswerlist = new List();
_tmpanswerlist.Initialize();
_tmpanswerlist = parent.__c.File.ReadList(parent._pub._tempdir,"tmp.txt");
if (true) break;

case 16:
//if
this.state = 25;
// The counts shown are size minus one because the copy loop starts at index 1 and never touches
// entry 0.
if (_tmpanswerlist.getSize()!=parent._pub._curprojinfo._answerlist.getSize()) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("当前题卡答案数"+BA.NumberToString((parent._pub._curprojinfo._answerlist.getSize()-1))+",待导入答案数"+BA.NumberToString((_tmpanswerlist.getSize()-1))+BA.ObjectToString(parent.__c.Chr((int) (13)))+BA.ObjectToString(parent.__c.Chr((int) (10)))+"数量不等，是否仍然导入？"),BA.ObjectToCharSequence("警告"),"确定","取消","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 65;
return;
case 65:
//C
this.state = 19;
_result2 = (Integer) result[0];
if (true) break;

case 19:
//if
this.state = 24;
if (_result2!=parent.__c.DialogResponse.POSITIVE) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 24;
parent.__c.ReturnFromResumableSub(this,null);
return;

case 24:
//C
this.state = 25;
if (true) break;

case 25:
//for
this.state = 34;
loopStep = 1;
// Walks the current list's indexes 1 to size-1 and copies only those the imported list also has.
// For example, with a current size of 5 and an imported size of 3, indexes 1 and 2 are replaced
// and indexes 3 and 4 keep their old answers.
loopLimit = (int) (parent._pub._curprojinfo._answerlist.getSize()-1);
_i = (int) (1) ;
this.state = 66;
if (true) break;

case 27:
//C
this.state = 28;
if (true) break;

case 28:
//if
this.state = 33;
if (_i<=_tmpanswerlist.getSize()-1) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 33;
parent._pub._curprojinfo._answerlist.Set(_i,_tmpanswerlist.Get(_i));
if (true) break;

case 33:
//C
this.state = 67;
if (true) break;

case 34:
//C
this.state = 35;
// The temp file is removed once its lines have been copied.
parent.__c.File.Delete(parent._pub._tempdir,"tmp.txt");
if (true) break;

case 35:
//try
this.state = 40;
// A failure while redrawing the list is caught and ignored, so the answers are still written to
// disk below.
this.catchState = 39;
this.state = 37;
if (true) break;

case 37:
//C
this.state = 40;
this.catchState = 39;
parent._funcs_answerlist._answerlist_showin_clv(ba,parent._pub._curprojinfo._answerlist,_xclv);
if (true) break;

case 39:
//C
this.state = 40;
this.catchState = 0;
if (true) break;

case 40:
//C
this.state = 63;
this.catchState = 0;
parent.__c.File.WriteList(parent._pub._carddir,parent._pub._curprojinfo._projectnamenoext+".answer",parent._pub._curprojinfo._answerlist);
parent._pub.hideToast(ba);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("已导入答案到当前考试项目!"),false);
if (true) break;

case 42:
//C
this.state = 43;
// All three fields are decoded. For an answer-only payload png and txt would be empty, but that
// payload is routed to the other branch.
_answerbytes = _bb.DecodeStoB(BA.ObjectToString(_mp.Get((Object)("answer"))));
_pngbytes = _bb.DecodeStoB(BA.ObjectToString(_mp.Get((Object)("png"))));
_txtbytes = _bb.DecodeStoB(BA.ObjectToString(_mp.Get((Object)("txt"))));
// The file name is answername plus answerformat, which defaults to ".answer". For example, "exam"
// with no format gives "exam.answer".
_projfname = BA.ObjectToString(_mp.Get((Object)("answername")))+BA.ObjectToString(_mp.GetDefault((Object)("answerformat"),(Object)(".answer")));
parent.__c.LogImpl("78847419","import json fname "+_projfname,0);
// Checks both the bare name and the full name so a payload cannot place the file outside the temp
// folder.
if (!tsharepapercard._isplainfilename(BA.ObjectToString(_mp.Get((Object)("answername")))) || !tsharepapercard._isplainfilename(_projfname)) {
parent._pub.hideToast(ba);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("文件名无效"),false);
parent.__c.ReturnFromResumableSub(this,null);
return;
}
parent.__c.File.WriteBytes(parent._pub._tempdir,_projfname,_answerbytes);
if (true) break;

case 43:
//if
this.state = 46;
// Older .proj content is converted in place and the name is switched, so "exam.proj" becomes
// "exam.answer".
if (_projfname.contains(".proj")) { 
this.state = 45;
}if (true) break;

case 45:
//C
this.state = 46;
parent._pub._convert_projformat_answerformat(ba,parent._pub._tempdir,_projfname);
_projfname = _projfname.replace(".proj",".answer");
if (true) break;

case 46:
//C
this.state = 47;
// A card name read from the answer file overrides the payload's cardname when it is not blank.
_tmpcardname = parent._funcs_answerlist._getpapercardnamenoext_fromprojectname(ba,parent._pub._tempdir,_projfname,".answer");
if (true) break;

case 47:
//if
this.state = 52;
if (_tmpcardname.trim().equals("") == false) { 
this.state = 49;
}if (true) break;

case 49:
//C
this.state = 52;
_mp.Put((Object)("cardname"),(Object)(_tmpcardname));
if (true) break;

case 52:
//C
this.state = 53;
// Checked again because cardname may now come from the file instead of the already checked
// payload.
if (!tsharepapercard._isplainfilename(BA.ObjectToString(_mp.Get((Object)("cardname"))))) {
parent._pub.hideToast(ba);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("文件名无效"),false);
parent.__c.ReturnFromResumableSub(this,null);
return;
}
parent.__c.File.WriteBytes(parent._pub._tempdir,BA.ObjectToString(_mp.Get((Object)("cardname")))+".png",_pngbytes);
parent.__c.File.WriteBytes(parent._pub._tempdir,BA.ObjectToString(_mp.Get((Object)("cardname")))+".txt",_txtbytes);
_newprojectname = BA.ObjectToString(_mp.Get((Object)("answername")));
if (true) break;

case 53:
//if
this.state = 56;
// Appends "(N)" until no project of that name exists, so "exam" becomes "exam(N)", then
// "exam(N)(N)".
if (parent.__c.File.Exists(parent._pub._carddir,_newprojectname+".answer")) { 
this.state = 55;
}if (true) break;

case 55:
//C
this.state = 53;
_newprojectname = _newprojectname+"(N)";
if (true) break;

case 56:
//C
this.state = 57;
// Copies the project from the temp folder to the card folder under the new name, then removes the
// temp copy.
parent._pub._answerprojectcopy(ba,parent._pub._tempdir,BA.ObjectToString(_mp.Get((Object)("answername"))),parent._pub._carddir,_newprojectname);
parent._pub._answerprojectdelete(ba,parent._pub._tempdir,BA.ObjectToString(_mp.Get((Object)("answername"))));
if (true) break;

case 57:
//try
this.state = 62;
this.catchState = 61;
this.state = 59;
if (true) break;

case 59:
//C
this.state = 62;
this.catchState = 61;
// A failure to refresh the project list is ignored so the import still reports its result.
parent._b4xpages._mainpage(ba)._readprojectpage._refreshanswerprojectlist("");
if (true) break;

case 61:
//C
this.state = 62;
this.catchState = 0;
if (true) break;

case 62:
//C
this.state = 63;
this.catchState = 0;
parent._pub.showToast(ba,parent._b4xpages._getnativeparent(ba,parent._b4xpages._mainpage(ba)),"生成题卡完毕...",(int) (800));
parent._pub.hideToast(ba);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("导入项目名称为："+_newprojectname),false);
if (true) break;

case 63:
//C
this.state = -1;
if (true) break;

case 66:
//C
this.state = 34;
// State 66 tests the answer-copy loop, state 27 enters the body and state 67 increments.
if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
this.state = 27;
}
if (true) break;

case 67:
//C
this.state = 66;
_i = (int) (_i + 0 + loopStep) ;
if (true) break;
}
}
} 
       catch (Exception e) {
			// With catchState 0 the exception leaves the sub. Otherwise execution jumps to the
			// catch state with the exception saved as LastException.
			if (catchState == 0)
			    throw e;
			else {
			    state = catchState;
			    ba.setLastException(e);
			}
       }
}
}
}

/**
 * The expected sign is the decimal CRC32 of "jk" + resid + type, with missing keys read as "". For
 * example, resid "abc" and type "t" hash "jkabct", and the result is true only when the sign
 * string matches exactly.
 */
public  boolean _checkresidsign(Map _mp) throws Exception{
String _tmpgen = "";
String _tmps = "";
__c.LogImpl("78585217"," checkResIdSign "+BA.ObjectToString(_mp.GetDefault((Object)("sign"),(Object)(""))),0);
_tmpgen = "jk"+BA.ObjectToString(_mp.GetDefault((Object)("resid"),(Object)("")))+BA.ObjectToString(_mp.GetDefault((Object)("type"),(Object)("")));
__c.LogImpl("78585219",_tmpgen,0);
// NumberToString of the unsigned 32-bit checksum gives a plain integer string between 0 and
// 4294967295.
_tmpgen = BA.NumberToString(_crc32(_tmpgen));
__c.LogImpl("78585221",_tmpgen,0);
_tmps = ""+BA.ObjectToString(_mp.GetDefault((Object)("sign"),(Object)("")));
__c.LogImpl("78585223","compare "+_tmpgen+" "+_tmps,0);
__c.LogImpl("78585224",BA.NumberToString(_tmps.length())+BA.NumberToString(_tmpgen.length()),0);
if (_tmps.equals(_tmpgen)) { 
__c.LogImpl("78585226",BA.ObjectToString(__c.True),0);
return __c.True;
}
__c.LogImpl("78585229",BA.ObjectToString(__c.False),0);
return __c.False;
}
/**
 * Called from innerInitialize. It replaces the panel, map and wrapper fields with fresh unset
 * instances and clears the key.
 */
public  String  _class_globals() throws Exception{
_ppp = new PanelWrapper();
_password_jkmy = "";
_gmp = new Map();
_grs = new Common.ResumableSubWrapper();
return "";
}
/**
 * The result goes through a string and a double before the cast to long. This is exact because a
 * CRC32 value is below 2^32.
 */
public  long _crc32(String _s) throws Exception{
// a JavaObject wrapping this instance runs the static CRC32 method of this class
final JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
return (long) Double.parseDouble(BA.ObjectToString(_jo.RunMethod("CRC32",new Object[] {(Object)(_s)})));
}

/**
 * Empty subs named after the events that the WaitFor calls in this class wait on: complete,
 * jobdone and msgbox_result.
 */
public  void  _complete(Map _mp) throws Exception{
}
public  void  _jobdone(httpjob _j) throws Exception{
}
public  void  _msgbox_result(int _result) throws Exception{
}
/**
 * Returns {"filelist": {fileName: base64}} without uploading. An empty list gives an empty
 * filelist, and a missing file makes File.ReadBytes throw.
 */
public  Map  _createmap_offiles(String _dir,List _filenamelist) throws Exception{
Map _datamp = null;
Map _filelistmp = null;
Base64 _bb = null;
int _i = 0;
byte[] _bytes1 = null;
_datamp = new Map();
_datamp.Initialize();
_filelistmp = new Map();
_filelistmp.Initialize();
_bb = new Base64();
{
final int step = 1;
final int limit = (int) (_filenamelist.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_bytes1 = __c.File.ReadBytes(_dir,BA.ObjectToString(_filenamelist.Get(_i)));
_filelistmp.Put(_filenamelist.Get(_i),(Object)(_bb.EncodeBtoS(_bytes1,(int) (0),_bytes1.length)));
 }
};
_datamp.Put((Object)("filelist"),_filelistmp.getObject());
return _datamp;
}
/**
 * Reads all three files of the current project before checking the type, so each must exist even
 * for onlyAnswer. Any unrecognized type returns an empty map.
 */
public  Map  _createpapersharemap(String _type) throws Exception{
byte[] _answerbytes = null;
byte[] _pngbytes = null;
byte[] _txtbytes = null;
Base64 _bb = null;
Map _mp = null;
List _lst2 = null;
byte[] _blanksbytes = null;
_answerbytes = __c.File.ReadBytes(_pub._carddir,_pub._curprojinfo._projectnamenoext+".answer");
_pngbytes = __c.File.ReadBytes(_pub._carddir,_pub._curprojinfo._papercardnamenoext+".png");
_txtbytes = __c.File.ReadBytes(_pub._carddir,_pub._curprojinfo._papercardnamenoext+".txt");
_bb = new Base64();
_mp = new Map();
_mp.Initialize();
// The type is compared case-insensitively, so "ONLYANSWER" also matches.
if (_type.toLowerCase().equals("onlyAnswer".toLowerCase())) { 
_mp.Put((Object)("desc"),(Object)("答案"));
_mp.Put((Object)("answername"),(Object)(_pub._curprojinfo._projectnamenoext));
_mp.Put((Object)("cardname"),(Object)(_pub._curprojinfo._papercardnamenoext));
_mp.Put((Object)("answer"),(Object)(_bb.EncodeBtoS(_answerbytes,(int) (0),_answerbytes.length)));
// Empty png and txt fields tell the importer that there is no card to install.
_mp.Put((Object)("png"),(Object)(""));
_mp.Put((Object)("txt"),(Object)(""));
 };
if (_type.toLowerCase().equals("projWithAnswer".toLowerCase())) { 
_mp.Put((Object)("desc"),(Object)("题卡及答案"));
_mp.Put((Object)("answername"),(Object)(_pub._curprojinfo._projectnamenoext));
_mp.Put((Object)("cardname"),(Object)(_pub._curprojinfo._papercardnamenoext));
_mp.Put((Object)("answer"),(Object)(_bb.EncodeBtoS(_answerbytes,(int) (0),_answerbytes.length)));
_mp.Put((Object)("png"),(Object)(_bb.EncodeBtoS(_pngbytes,(int) (0),_pngbytes.length)));
_mp.Put((Object)("txt"),(Object)(_bb.EncodeBtoS(_txtbytes,(int) (0),_txtbytes.length)));
 };
// Copies the answer list, clears the answers in the copy, and round-trips it through a temp file
// to get bytes in the same line format as a saved .answer file.
if (_type.toLowerCase().equals("projWithBlankAnswer".toLowerCase())) { 
_lst2 = new List();
_lst2.Initialize();
_lst2.AddAll(_pub._curprojinfo._answerlist);
_funcs_answerlist._answerlist_clearanswer(ba,_lst2);
__c.File.WriteList(_pub._tempdir,"blankAnswerList.txt",_lst2);
_blanksbytes = __c.File.ReadBytes(_pub._tempdir,"blankAnswerList.txt");
__c.File.Delete(_pub._tempdir,"blankAnswerList.txt");
_mp.Put((Object)("desc"),(Object)("题卡及空白答案"));
_mp.Put((Object)("answername"),(Object)(_pub._curprojinfo._projectnamenoext));
_mp.Put((Object)("cardname"),(Object)(_pub._curprojinfo._papercardnamenoext));
_mp.Put((Object)("answer"),(Object)(_bb.EncodeBtoS(_blanksbytes,(int) (0),_blanksbytes.length)));
_mp.Put((Object)("png"),(Object)(_bb.EncodeBtoS(_pngbytes,(int) (0),_pngbytes.length)));
_mp.Put((Object)("txt"),(Object)(_bb.EncodeBtoS(_txtbytes,(int) (0),_txtbytes.length)));
 };
return _mp;
}
/**
 * Runs the sub synchronously up to its first WaitFor or return, then hands back a wrapper that
 * callers can Wait For complete on. The other wrappers below follow the same pattern.
 */
public  Common.ResumableSubWrapper  _getnetresid_fromqrcontent(String _rawqrcodecontent) throws Exception{
ResumableSub_getNetResId_fromQRContent rsub = new ResumableSub_getNetResId_fromQRContent(this,_rawqrcodecontent);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public  Common.ResumableSubWrapper  _getsharejson_bynetresid_jkmy(String _resid) throws Exception{
ResumableSub_getShareJson_byNetResId_jkmy rsub = new ResumableSub_getShareJson_byNetResId_jkmy(this,_resid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public  Common.ResumableSubWrapper  _httppostjson_jkmy(String _link,Object _map_or_json) throws Exception{
ResumableSub_httpPostJson_jkmy rsub = new ResumableSub_httpPostJson_jkmy(this,_link,_map_or_json);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public  Common.ResumableSubWrapper  _importsharepapercardjson(String _jsondata,xcustomlistview_dragswipe _xclv) throws Exception{
ResumableSub_importSharePaperCardJson rsub = new ResumableSub_importSharePaperCardJson(this,_jsondata,_xclv);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Must run before any other method. It sets up ba and the globals, and _gmp is initialized
 * afterwards because _class_globals creates it unset.
 */
public  String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_gmp.Initialize();
return "";
}
/**
 * Parses a reply into a Map. On any exception it shows a modal error and returns {"status":"json
 * data format error"} instead of throwing.
 */
public  Map  _jsonstr2maplst(String _jsonstr) throws Exception{
JSONParser _jp = null;
_jsonstr = _jsonstr.trim();
// A body wrapped in "[[[" and "]]]" markers is cut down to the text that _getbetween2_jkmy
// extracts between them before parsing.
if (_jsonstr.contains("[[[")) { 
_jsonstr = _jstr._getbetween2_jkmy(ba,_jsonstr,"[[[","]]]","");
 };
_jp = new JSONParser();
_jp.Initialize(_jsonstr);
__c.LogImpl("78257541","jsonstr2maplst: "+_jsonstr,0);
try {
if (_jsonstr.startsWith("[")) { 
return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_jp.NextArray().getObject()));
 }else {
return _jp.NextObject();
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("78257549",__c.LastException(ba).getMessage(),0);
__c.LogImpl("78257550",_jsonstr,0);
_jp.Initialize("{\"status\":\"json data format error\"}");
__c.Msgbox(BA.ObjectToCharSequence("json数据格式错误"),BA.ObjectToCharSequence(""),ba);
return _jp.NextObject();
 }
}
public  String  _map2jsonstr(Map _mp) throws Exception{
JSONParser.JSONGenerator _js = null;
_js = new JSONParser.JSONGenerator();
_js.Initialize(_mp);
__c.LogImpl("78126467","map2jsonstr: "+_js.ToString(),0);
return _js.ToString();
}
public  Common.ResumableSubWrapper  _shareresfilelist2pc_thengetnetresid_jkmy(String _dir,List _filenamelist) throws Exception{
ResumableSub_shareResFileList2pc_thenGetNetResId_jkmy rsub = new ResumableSub_shareResFileList2pc_thenGetNetResId_jkmy(this,_dir,_filenamelist);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Shows a modal password prompt. Cancel returns "" without sharing, and NEGATIVE means no
 * password, leaving the key as "jk". For example, card "math", version 3 and password "abc" give
 * the key "jkabc" and the QR label "mathv3密:a(3)".
 */
public  String  _shareresid_asqrcode(String _resid,String _cardname) throws Exception{
InputDialog _id = null;
String _tmps = "";
String _jsonstr = "";
_password_jkmy = "jk";
_id = new InputDialog();
_id.setHint("您可以设置一个密码");
_id.setHintColor(__c.Colors.Gray);
_id.Show("您可以根据需要决定是否设置密码","密码","设定","取消","不需要密码",ba,(Bitmap)(__c.Null));
_password_jkmy = "jk"+_id.getInput().trim().toLowerCase();
if (_id.getResponse()==__c.DialogResponse.CANCEL) {
return "";
}
if (_id.getResponse()==__c.DialogResponse.NEGATIVE) {
_password_jkmy = "jk";
}
_pub._tempdirclear_jkmy(ba);
__c.ToastMessageShow(BA.ObjectToCharSequence("注意:默认3小时后失效"),false);
_tmps = ""+_cardname;
_tmps = _tmps+"v"+BA.NumberToString(_pub._gversion_jkmy);
// A key longer than the "jk" prefix means a password was typed. The label then adds its first
// character and its length, and the payload flag "true" makes the reader ask for it.
if (_password_jkmy.length()>2) { 
_tmps = _tmps+"密:"+_password_jkmy.substring((int) (2),(int) (3))+"("+BA.NumberToString((_password_jkmy.trim().length()-2))+")";
_jsonstr = "{`password`:`true`,`resid`:`"+_jkcommonencrypt._comunicateencrypt_jkmy(ba,_resid,_password_jkmy)+"`}";
 }else {
_jsonstr = "{`password`:`false`,`resid`:`"+_jkcommonencrypt._comunicateencrypt_jkmy(ba,_resid,_password_jkmy)+"`}";
 };
__c.LogImpl("78716312","password:"+(_password_jkmy.length()>0 ? "***" : ""),0);
// Turns the backticks into double quotes to produce valid JSON.
_jsonstr = _jsonstr.replace("`",BA.ObjectToString(__c.Chr((int) (34))));
__c.LogImpl("78716314","jsonstr:"+_jsonstr,0);
_pub._sharedata_asqrcode_jkmy(ba,_jsonstr,_tmps);
return "";
}
public  Common.ResumableSubWrapper  _shareresjson_thengernetresid_jkmy(String _projjsondata) throws Exception{
ResumableSub_shareResJson_thenGerNetResId_jkmy rsub = new ResumableSub_shareResJson_thenGerNetResId_jkmy(this,_projjsondata);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Rejects null, any slash or backslash, and the names "." and ".."; "a/b" fails while "a..b"
 * passes.
 */
private static boolean _isplainfilename(String _name) {
return _name != null && !_name.contains("/") && !_name.contains("\\") && !_name.equals("..") && !_name.equals(".");
}
/**
 * Hashes the string's bytes in the platform default charset and returns the unsigned value between
 * 0 and 2^32-1.
 */
public static long CRC32(String _s) {
CRC32 crc = new CRC32();
crc.update(_s.getBytes());
return crc.getValue();
}
}
