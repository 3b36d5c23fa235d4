/*
 * Finds a working configuration server for the app and loads the settings it returns. _initialize
 * stores the caller and event name, then _trygetdistributeserver picks a first domain and starts a
 * task through _requestserver, which sends one HTTP job per domain in _taskinfo's map. Each answer
 * comes back to _jobdone, which removes that domain from the map. The first successful answer is
 * decrypted and parsed by _parsedata, which saves settings into pub and into files in the internal
 * directory, and the caller's event is posted with True. If the first task fails and
 * debugserver.txt is absent, three broadcast domains are tried, and if those fail too the event is
 * posted with False.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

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

/**
 * Implements BA.SubDelegator so that the subs listed in callSub can be called by name, which is
 * how JobDone, getvalidServer_success and getvalidServer_fail are reached.
 */
public class distributeserver extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-method table shared by every instance; the first instance loads it and later ones reuse
     * it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, so a second _initialize on the same object
        // keeps its context but still reruns class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.distributeserver");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is found by reflection, otherwise it is raised as an event;
        // either way every field is reset, including _validserver_jkmy and the collections, which
        // _initialize then initializes.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", distributeserver.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Domain of the first-tried server when the search had to fall back to the broadcast domains; a
 * non-empty value makes the success handler show a toast.
 */
public String _invalidserver_jkmy = "";
/**
 * Domain of the first server whose answer was parsed; while it is non-empty later answers are
 * dropped and _trygetdistributeserver returns at once.
 */
public String _validserver_jkmy = "";
public String _verifycode_jkmy = "";
/**
 * Suffix joined to d0..d2, broadcast0..2 and debugserver to form every domain requested.
 */
public String _dot_domainroot = "";
/**
 * Sub name on _m_caller that receives True or False when the search ends.
 */
public String _m_eventname = "";
public Object _m_caller = null;
public boolean _workingstate = false;
public anywheresoftware.b4a.objects.collections.List _basicserverdomainlist = null;
public anywheresoftware.b4a.objects.collections.List _testlist_jkmy = null;
public anywheresoftware.b4a.objects.collections.List _tasklist = null;
/**
 * Whether getvalidServer_fail shows dialogs; copied from the argument of _trygetdistributeserver.
 */
public boolean _menablemsgbox_jkmy = false;
public anywheresoftware.b4a.objects.collections.Map _task_stateinfo = null;
/**
 * State of the current search task; its map lists the domains still awaiting an answer.
 */
public _ttaskinfo _taskinfo = null;
/**
 * Collects one line per failed job and is shown in the first failure dialog; cleared at the start
 * of each _requestserver run.
 */
public String _neterrormsg_jkmy = "";
public ui _ui = null;
public uxt _uxt = null;
public udb _udb = null;
public uistyle _uistyle = null;
public jsonprocs _jsonprocs = null;
public cv _cv = null;
public patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
public pubdata _pubdata = null;
public sharetools _sharetools = null;
public u1 _u1 = null;
public u3 _u3 = null;
public u5 _u5 = null;
public strcls _strcls = null;
public uf _uf = null;
public gstr _gstr = null;
public dateutils _dateutils = null;
public main _main = null;
public main2 _main2 = null;
public importfile _importfile = null;
public answersaverlist _answersaverlist = null;
public fn _fn = null;
public funcs_answerlist _funcs_answerlist = null;
public gview _gview = null;
public jkcommonencrypt _jkcommonencrypt = null;
public jstr _jstr = null;
public maplistutils _maplistutils = null;
public mix _mix = null;
public myfunctions _myfunctions = null;
public mypubfunctions _mypubfunctions = null;
public pu_b _pu_b = null;
public pub _pub = null;
public starter _starter = null;
public sys _sys = null;
public user _user = null;
public xls _xls = null;
public xxx _xxx = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Gives each field its starting value; the collections are created here but still need Initialize,
 * which _initialize calls.
 */
public String  _class_globals() throws Exception{
_invalidserver_jkmy = "";
_validserver_jkmy = "";
_verifycode_jkmy = "";
_dot_domainroot = ".servers.example";
_m_eventname = "";
_m_caller = new Object();
_workingstate = false;
_basicserverdomainlist = new anywheresoftware.b4a.objects.collections.List();
_testlist_jkmy = new anywheresoftware.b4a.objects.collections.List();
_tasklist = new anywheresoftware.b4a.objects.collections.List();
_menablemsgbox_jkmy = anywheresoftware.b4a.keywords.Common.False;
_task_stateinfo = new anywheresoftware.b4a.objects.collections.Map();
_taskinfo = new _ttaskinfo();
_neterrormsg_jkmy = "";
return "";
}
/**
 * Reports failure by posting False to the caller's event and, when dialogs are enabled, showing
 * the collected network errors and then a prompt with a retry button. It is reached through
 * CallSubNew from _jobdone after the broadcast task fails.
 */
public String  _getvalidserver_fail() throws Exception{
int _res = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("726214401","getvalidServer_fail"+_m_eventname,0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_m_caller,_m_eventname,(Object)(anywheresoftware.b4a.keywords.Common.False));
if (_menablemsgbox_jkmy) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_neterrormsg_jkmy),BA.ObjectToCharSequence("网络错误提示"),getActivityBA());
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("网络不通或服务器存在问题，若应用运行错误，请与客服联系！QQ:123456789，在首页中点击客服QQ可快速咨询。"),BA.ObjectToCharSequence("提示"),"明白","重试","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),getActivityBA());
// -3 is returned by the "重试" (retry) button
if (_res==-3) { 
// Retry starts a new search with dialogs enabled; _validserver_jkmy is still empty after a
// failure, so the search is not skipped.
_trygetdistributeserver(anywheresoftware.b4a.keywords.Common.True,"searching Server...");
 };
 };
return "";
}
/**
 * Publishes the chosen server to pub and posts True to the caller's event; it runs synchronously
 * from _jobdone right after _parsedata set _validserver_jkmy.
 */
public String  _getvalidserver_success() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("726148865","getvalidServer_success "+_m_eventname,0);
_pub._serverdomain_jkmy = _validserver_jkmy;
_pub._failedserver_jkmy = _invalidserver_jkmy;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_m_caller,_m_eventname,(Object)(anywheresoftware.b4a.keywords.Common.True));
// A non-empty invalid server means the first-tried domain failed and a broadcast domain answered,
// so the user is told the server was switched.
if ((_invalidserver_jkmy).equals("") == false) { 
_pub._failedserver_jkmy = _invalidserver_jkmy;
_pub._failedserver_jkmy = jstr._getbefore_jkmy(getActivityBA(),_pub._failedserver_jkmy,".");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_pub._failedserver_jkmy+"服务器异常,已自动切换!"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Must be called before any other sub: innerInitialize creates the BA and resets the fields, then
 * the collections are initialized; _callback and _eventname name the sub that receives the Boolean
 * result.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_m_eventname = _eventname;
_m_caller = _callback;
_basicserverdomainlist.Initialize();
_testlist_jkmy.Initialize();
_tasklist.Initialize();
_task_stateinfo.Initialize();
_taskinfo.Initialize();
// _ttaskinfo.Initialize only constructs this map, so it is initialized here before
// _trygetdistributeserver puts domains into it.
_taskinfo.domain_taskname_gloableMap.Initialize();
return "";
}
/**
 * Handles every finished HTTP job, real or synthesized by _requestserver after an exception. It
 * records errors, parses the first successful answer, removes the job's domain from the task map
 * and, once the map is empty, either starts the broadcast task or reports failure.
 */
public String  _jobdone(httpjob _h) throws Exception{
String _htm = "";
String _ip = "";
String _password = "";
anywheresoftware.b4a.keywords.Common.LogImpl("726476545","jobdone",0);
// For a failed job the line is the error message, then the requested domain, then CR LF.
if (_h._success==anywheresoftware.b4a.keywords.Common.False) { 
_neterrormsg_jkmy = _neterrormsg_jkmy+_h._errormessage+_h._username+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
 };
// the job carries the requested domain as user name and the task name as password
_ip = _h._username;
_password = _h._password;
// a server has already been found, later answers are ignored
if ((_validserver_jkmy).equals("") == false) { 
_h._release();
return "";
 };
if (_h._success) { 
_htm = _h._getstring().trim();
// The trimmed body is decrypted before _parsedata reads its key=<<value>> fields.
_htm = jkcommonencrypt._comunicatedecrypt_jkmy(getActivityBA(),_htm,"COMM_KEY_PLACEHOLDER");
_parsedata(_htm,_ip);
anywheresoftware.b4a.keywords.Common.LogImpl("726476561","parseData(htm,ip) over-----------------",0);
// CallSubNew runs getvalidServer_success now, after _parsedata has set _validserver_jkmy, so pub
// receives the domain that answered.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,this,"getvalidServer_success");
// Clearing the map ends the task; the size check below then finds it empty, but both fallback
// branches need isSuccessed False, so nothing more happens.
_taskinfo.domain_taskname_gloableMap.Clear();
_taskinfo.isFinished = anywheresoftware.b4a.keywords.Common.True;
_taskinfo.isSuccessed = anywheresoftware.b4a.keywords.Common.True;
 }else{
if ((_validserver_jkmy).equals("")) { 
// A failed answer while no server is known writes an empty js.js, so no script from an earlier run
// is kept.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"js.js","");
 };
 };
_h._release();
// The entry is removed only if its task name matches the one the job carried, so a late answer
// from an earlier task for the same domain leaves the current task's entry in place.
if (_taskinfo.domain_taskname_gloableMap.ContainsKey((Object)(_ip))) { 
if (BA.ObjectToString(_taskinfo.domain_taskname_gloableMap.Get((Object)(_ip))).equals(_password)) { 
_taskinfo.domain_taskname_gloableMap.Remove((Object)(_ip));
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("726476580","jobdone="+BA.NumberToString(_taskinfo.domain_taskname_gloableMap.getSize()),0);
// all requests of the current task have answered
if (_taskinfo.domain_taskname_gloableMap.getSize()==0) { 
_taskinfo.isFinished = anywheresoftware.b4a.keywords.Common.True;
// The fallback needs debugserver.txt to be absent; with that file present a failed first task
// matches neither branch and no result is posted.
if ((_taskinfo.taskName).equals("get_prior_distributeserver") && _taskinfo.isSuccessed==anywheresoftware.b4a.keywords.Common.False) { 
if ((anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"debugserver.txt")))) { 
// fall back to the broadcast servers
_invalidserver_jkmy = _ip;
// _ip is the domain of the last answer, which for the first task is its single domain; the map is
// then refilled with the three broadcast domains and sent, and the return skips the failure
// branch.
_taskinfo.domain_taskname_gloableMap.Clear();
_taskinfo.isFinished = anywheresoftware.b4a.keywords.Common.False;
_taskinfo.isSuccessed = anywheresoftware.b4a.keywords.Common.False;
_taskinfo.taskName = "getranddistributeserver";
_taskinfo.domain_taskname_gloableMap.Put((Object)("broadcast0"+_dot_domainroot),(Object)(_taskinfo.taskName));
_taskinfo.domain_taskname_gloableMap.Put((Object)("broadcast1"+_dot_domainroot),(Object)(_taskinfo.taskName));
_taskinfo.domain_taskname_gloableMap.Put((Object)("broadcast2"+_dot_domainroot),(Object)(_taskinfo.taskName));
_requestserver(_taskinfo.taskName,_taskinfo.domain_taskname_gloableMap);
return "";
 };
 };
// When every broadcast request has failed the search ends and failure is reported.
if ((_taskinfo.taskName).equals("getranddistributeserver") && _taskinfo.isSuccessed==anywheresoftware.b4a.keywords.Common.False) { 
_taskinfo.domain_taskname_gloableMap.Clear();
_taskinfo.isFinished = anywheresoftware.b4a.keywords.Common.True;
_taskinfo.isSuccessed = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,this,"getvalidServer_fail");
 };
 };
return "";
}
/**
 * Reads settings from the decrypted answer, where each value appears as key=<<value>> as in the
 * default ad string below, stores them in pub or in files in the internal directory, and finally
 * records _ip as the valid server if none is set.
 */
public String  _parsedata(String _htm,String _ip) throws Exception{
String _extrads = "";
String[] _arr1 = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
String _shareappinfo = "";
String _adinfo = "";
String _stradinfo = "";
String _avoid_ad_include_spash = "";
long _firstinstallminutes = 0L;
int _day = 0;
String _javascript = "";
_pub._updateinfo_jkmy = jstr._getwrapvalue2_jkmy(getActivityBA(),_htm,"updateinfo","<<",">>").trim();
_pub._capiont_ico_url_list_jkmy = jstr._getwrapvalue2_jkmy(getActivityBA(),_htm,"capiont_ico_url_list","<<",">>").trim();
// Callers that define getserver_parsedata also receive the whole decrypted text.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_m_caller,"getserver_parsedata")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_m_caller,"getserver_parsedata",(Object)(_htm));};
_extrads = jstr._getwrapvalue2_jkmy(getActivityBA(),_htm,"extradistributeserver","<<",">>").trim();
if (((_extrads).equals("") == false)) { 
// The extra domains are split on commas and semicolons, trimmed, and blanks dropped: "a.example,
// ;b.example" gives a.example and b.example; _trygetdistributeserver reads the saved file on the
// next search.
_arr1 = anywheresoftware.b4a.keywords.Common.Regex.Split("[,;]",_extrads);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
for (_i = 0; _i <= _arr1.length-1; _i++) {
if ((_arr1[_i].trim()).equals("") == false) { 
_lst.Add(_arr1[_i].trim());
 };
}
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"extradistributeserver.ini",_lst);
 };
_shareappinfo = jstr._getwrapvalue2_jkmy(getActivityBA(),_htm,"shareappinfo","<<",">>").trim();
// Share text is taken only when longer than five characters after trimming; otherwise the previous
// value stays.
if (((_shareappinfo.trim()).length()>5)) { 
_pub._netcfg_jkmy.shareAppTxt_jkmy = _shareappinfo;
 };
_adinfo = jstr._getwrapvalue2_jkmy(getActivityBA(),_htm,"adinfo","<<",">>").trim();
anywheresoftware.b4a.keywords.Common.LogImpl("726542105","getted adinfo==="+_adinfo,0);
anywheresoftware.b4a.keywords.Common.LogImpl("726542106","getted adinfo2==="+_htm,0);
// defaults when the server sends no ad settings
if (_adinfo.equals("")) { 
_adinfo = "avoidad_tool_enabled=<<true>>;avoid_ad_bylookvideo=<<true>>;avoid_ad_bysharefriend=<<false>>;ad1_type=<<insert;reward;splash;>>;";
 };
_pub._netcfg_jkmy.adinfo = _adinfo;
// The splash site-id value is looked up under a key built from pub's market name and saved to a
// file of that name only when present.
_stradinfo = jstr._getwrapvalue2_jkmy(getActivityBA(),_adinfo,_pub._appmarket_jkmy+"_adsplash_siteid.ini","<<",">>").trim();
if (anywheresoftware.b4a.keywords.Common.Not(_stradinfo.equals(""))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_pub._appmarket_jkmy+"_adsplash_siteid.ini",_stradinfo.trim());
 };
_pub._netcfg_jkmy.avoidAd_enabled_jkmy = jstr._getwrapvalue2_jkmy(getActivityBA(),_adinfo,"avoidad_tool_enabled","<<".toLowerCase(),">>").trim();
_pub._netcfg_jkmy.avoid_ad_bysharefriend = jstr._getwrapvalue2_jkmy(getActivityBA(),_pub._netcfg_jkmy.adinfo,"avoid_ad_bysharefriend","<<",">>");
_pub._netcfg_jkmy.avoid_ad_bylookvideolist = jstr._getwrapvalue2_jkmy(getActivityBA(),_pub._netcfg_jkmy.adinfo,"avoid_ad_bylookvideolist","<<",">>");
_pub._netcfg_jkmy.avoid_ad_bylookvideo = jstr._getwrapvalue2_jkmy(getActivityBA(),_pub._netcfg_jkmy.adinfo,"avoid_ad_bylookvideo","<<",">>");
_pub._netcfg_jkmy.ad_clicked_avoidminutes = jstr._getwrapvalue_asint(getActivityBA(),_pub._netcfg_jkmy.adinfo,"ad_clicked_avoidminutes",0);
_avoid_ad_include_spash = jstr._getwrapvalue2_jkmy(getActivityBA(),_adinfo,"avoid_ad_include_spash","<<".toLowerCase(),">>").trim().toLowerCase();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avoid_ad_include_spash.txt",_avoid_ad_include_spash);
// The install time is written once, as DateTime.Now in milliseconds, and every later call reads
// the saved value.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"firstinstalltime.ini"))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"firstinstalltime.ini",BA.NumberToString(DateTime.getNow()));
 };
// first install time in milliseconds
_firstinstallminutes = (long) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"firstinstalltime.ini")));
// hours since the first install
_day = (int) (anywheresoftware.b4a.keywords.Common.Round2((DateTime.getNow()-_firstinstallminutes)/(double)3600000L,(int) (1)));
// Round2 keeps one decimal and the cast drops it: 5,400,000 ms gives 1.5 and then 1, while 30
// hours gives 30, which fails the test.
if ((_day<24)) { 
// the value is read but not applied
jstr._getwrapvalue2_jkmy(getActivityBA(),_adinfo,"firstinstall_avoidad_tool_alwaysenabled","<<",">>").trim().equals("true");
 };
_javascript = jstr._getwrapvalue2_jkmy(getActivityBA(),_htm,"javascript","<<",">>").trim();
// js.js is overwritten on every parse, with an empty string when the answer has no javascript
// field.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"js.js",_javascript);
// Only the first parsed answer sets the valid server.
if ((_validserver_jkmy).equals("")) { 
_validserver_jkmy = _ip;
 };
return "";
}
/**
 * The resumable sub has no wait point, so every job of the task is created before this returns its
 * wrapper.
 */
public Common.ResumableSubWrapper  _requestserver(String _taskname,anywheresoftware.b4a.objects.collections.Map _domain_taskname_map) throws Exception{
ResumableSub_requestserver rsub = new ResumableSub_requestserver(this,_taskname,_domain_taskname_map);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Walks the domain-to-task map as a state machine, creating one httpjob per entry with the domain
 * as user name and the task name as password.
 */
public static class ResumableSub_requestserver extends BA.ResumableSub {
public ResumableSub_requestserver(distributeserver parent,String _taskname,anywheresoftware.b4a.objects.collections.Map _domain_taskname_map) {
this.parent = parent;
this._taskname = _taskname;
this._domain_taskname_map = _domain_taskname_map;
}
distributeserver parent;
String _taskname;
anywheresoftware.b4a.objects.collections.Map _domain_taskname_map;
int _i = 0;
int step3;
int limit3;
String _ip = "";
httpjob _h = null;
String _info = "";
String _serverurl = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        while (true) {
            switch (state) {
                // State -1 ends the sub.
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Error text starts empty on each run, so the failure dialog lists only this run's failures.
parent._neterrormsg_jkmy = "";
anywheresoftware.b4a.keywords.Common.LogImpl("726345474",BA.ObjectToString(_domain_taskname_map),0);
break;

case 1:
// loop over all domains of the task
this.state = 10;
step3 = 1;
limit3 = (int) (_domain_taskname_map.getSize()-1);
_i = (int) (0) ;
this.state = 11;
break;

case 11:
this.state = 10;
// With step 1 the loop runs while _i <= size - 1; an empty map goes straight to state 10, sends
// nothing, and JobDone is never called.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step3)) ;
break;

case 3:
this.state = 4;
_ip = BA.ObjectToString(_domain_taskname_map.GetKeyAt(_i));
_taskname = BA.ObjectToString(_domain_taskname_map.GetValueAt(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("726345478","request "+_ip,0);
break;

case 4:
this.state = 9;
// catchState 8 routes any exception while building or starting the job to case 8 instead of ending
// the sub.
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_h = new httpjob();
// The job is given parent as its target, and its completion reaches parent through callSub as
// JobDone.
_h._initialize(ba,"",parent);
_h._jobname = _taskname;
_h._username = _ip;
_h._password = _taskname;
_h._getrequest().setTimeout((int) (5000));
_info = "?version"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61)))+BA.NumberToString(parent._pub._gversion_jkmy)+"&versionname"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (61)))+parent._pub._gversionname_jkmy;
_serverurl = "http://"+_ip+"/PaperReader/OS"+BA.NumberToString(parent._pub._gversion_jkmy)+"/distributeServer/distribute_server.php"+_info;
_h._download(_serverurl);
_h._getrequest().setTimeout((int) (18000));
anywheresoftware.b4a.keywords.Common.LogImpl("726345490",_serverurl,0);
_h._getrequest().SetHeader("User-Agent","Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; CIBA)0100101 Firefox/27.0");
break;

// After an exception a failed job with the same domain and task name is posted to JobDone, so the
// domain still leaves the task map and the task can finish.
case 8:
this.state = 9;
this.catchState = 0;
_h._username = _ip;
_h._password = _taskname;
_h._success = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent,"JobDone",(Object)(_h));
break;

// Clears the handler and moves on to the next index.
case 9:
this.state = 12;
this.catchState = 0;
break;

case 10:
this.state = -1;
break;
}
}
} 
       catch (Exception e) {
			// catchState 0 means no handler is active, so the exception escapes; otherwise control
			// resumes at the handler state with the exception recorded.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e);
       }
}
}
}
/**
 * Parses a number and truncates it to int, falling back to _defaultid: "2.7" gives 2, while "" or
 * "abc" give the default.
 */
public int  _str2int(String _str,int _defaultid) throws Exception{
int _id = 0;
_id = _defaultid;
try { 
_id = (int) (Double.parseDouble(_str));
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
_id = _defaultid;
 };
return _id;
}
/**
 * Starts a search unless a server is already known; it returns after the first task's requests
 * have been sent.
 */
public Common.ResumableSubWrapper  _trygetdistributeserver(boolean _enablemsgbox,String _hintext) throws Exception{
ResumableSub_tryGetDistributeServer rsub = new ResumableSub_tryGetDistributeServer(this,_enablemsgbox,_hintext);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the candidate list (d0, d1 and d2 first, then any saved extra domains), picks one by a
 * stored rotating index, and requests that domain alone as the first task.
 */
public static class ResumableSub_tryGetDistributeServer extends BA.ResumableSub {
public ResumableSub_tryGetDistributeServer(distributeserver parent,boolean _enablemsgbox,String _hintext) {
this.parent = parent;
this._enablemsgbox = _enablemsgbox;
this._hintext = _hintext;
}
distributeserver parent;
boolean _enablemsgbox;
String _hintext;
int _distributeserverid = 0;
String _tmp = "";
String _firstip = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("726279937","tryGetDistributeServer 0 ",0);
break;

case 1:
// a valid server was already found
this.state = 4;
// A known valid server ends the sub without any request or callback.
if ((parent._validserver_jkmy).equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 4:
this.state = 5;
parent._invalidserver_jkmy = "";
parent._menablemsgbox_jkmy = _enablemsgbox;
parent._validserver_jkmy = "";
parent._testlist_jkmy.Clear();
parent._basicserverdomainlist.Clear();
break;

case 5:
this.state = 8;
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"extradistributeserver.ini"))) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
// ReadList replaces the list with the saved extras; the three fixed domains are then inserted in
// front of them.
parent._basicserverdomainlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"extradistributeserver.ini");
break;

case 8:
this.state = 9;
parent._basicserverdomainlist.InsertAt((int) (0),(Object)("d2"+parent._dot_domainroot));
parent._basicserverdomainlist.InsertAt((int) (0),(Object)("d1"+parent._dot_domainroot));
parent._basicserverdomainlist.InsertAt((int) (0),(Object)("d0"+parent._dot_domainroot));
// Rnd(0, 3) gives 0, 1 or 2 and is used only when distributeserverid.ini is absent or unreadable.
_distributeserverid = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (3));
break;

case 9:
this.state = 18;
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"distributeserverid.ini"))) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
_tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"distributeserverid.ini");
_distributeserverid = parent._str2int(_tmp,_distributeserverid);
break;

case 12:
this.state = 17;
// An index outside the list, negative or too large, resets to 0; with only the three fixed domains
// a stored 3 becomes 0.
if (_distributeserverid>parent._basicserverdomainlist.getSize()-1 || _distributeserverid<0) { 
this.state = 14;
}
break;

case 14:
this.state = 17;
_distributeserverid = (int) (0);
break;

case 17:
this.state = 18;
break;

case 18:
// the next start uses the next server
this.state = 19;
// Without extras the starts cycle d0, d1, d2: a stored 2 picks d2 and saves 3, which the next
// start resets to 0 before saving 1.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"distributeserverid.ini",BA.NumberToString(_distributeserverid+1));
_firstip = BA.ObjectToString(parent._basicserverdomainlist.Get(_distributeserverid));
// The chosen domain is removed so the remaining list holds only the other candidates.
parent._basicserverdomainlist.RemoveAt(_distributeserverid);
anywheresoftware.b4a.keywords.Common.LogImpl("726279972","tryGetDistributeServer 0 "+_firstip,0);
break;

case 19:
// keep at most three servers in the list
this.state = 22;
if (parent._basicserverdomainlist.getSize()>3) {
this.state = 21;
}
break;

case 21:
this.state = 19;
parent._basicserverdomainlist.RemoveAt((int) (parent._basicserverdomainlist.getSize()-1));
break;

case 22:
this.state = 23;
parent._taskinfo.isFinished = anywheresoftware.b4a.keywords.Common.False;
parent._taskinfo.isSuccessed = anywheresoftware.b4a.keywords.Common.False;
// The first task holds just the chosen domain; _jobdone switches to the broadcast domains if it
// fails.
parent._taskinfo.taskName = "get_prior_distributeserver";
parent._taskinfo.domain_taskname_gloableMap.Put((Object)(_firstip),(Object)(parent._taskinfo.taskName));
break;

case 23:
this.state = 26;
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"debugserver.txt"))) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
parent._taskinfo.domain_taskname_gloableMap.Clear();
// With debugserver.txt present the chosen domain is replaced by the debug domain, and _jobdone
// then skips the broadcast fallback.
parent._taskinfo.domain_taskname_gloableMap.Put((Object)("debugserver"+parent._dot_domainroot),(Object)(parent._taskinfo.taskName));
break;

case 26:
this.state = -1;
// The shared map itself is passed, so the removals in _jobdone act on the same entries that were
// requested.
parent._requestserver(parent._taskinfo.taskName,parent._taskinfo.domain_taskname_gloableMap);
break;
}
}
}
}
/**
 * Describes one search task; domain_taskname_gloableMap maps each domain still awaiting an answer
 * to the task name and becomes empty when all have answered.
 */
public static class _ttaskinfo{
public boolean IsInitialized;
public String taskName;
public boolean isFinished;
public boolean isSuccessed;
public anywheresoftware.b4a.objects.collections.Map domain_taskname_gloableMap;
/**
 * Constructs the map without initializing it; _initialize does that.
 */
public void Initialize() {
IsInitialized = true;
taskName = "";
isFinished = false;
isSuccessed = false;
domain_taskname_gloableMap = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);
}
}
/**
 * Matches the sub name against these upper-case names: JobDone comes from HTTP jobs and from
 * _requestserver, and the two result subs from _jobdone; any other name returns SubNotFound.
 */
@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
			if (BA.fastSubCompare(sub, "GETVALIDSERVER_FAIL"))
				return _getvalidserver_fail();
			if (BA.fastSubCompare(sub, "GETVALIDSERVER_SUCCESS"))
				return _getvalidserver_success();
			if (BA.fastSubCompare(sub, "JOBDONE"))
				return _jobdone((httpjob) args[0]);
			return BA.SubDelegator.SubNotFound;
	}
}
