/*
 * Keeps a rotating list of insert and reward ad objects built from a configuration map, and
 * preloads and shows them in turn. _initialize fills _adlist with _tadobject records and points
 * _curinsertidx and _currewardidx at the last ad of each type, so the first preload of a type
 * wraps to its first ad. preloadNextAd moves the index for the requested kind through the _getnext
 * helpers and waits for that ad to load. showAd plays whatever ad the current index points at
 * without moving it, so a preload normally comes before each show. Both run as resumable state
 * machines that suspend while waiting on "complete".
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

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

public class tcachedadlist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance fills it through loadHtSubs and
     * later instances reuse it when building their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, but class_globals runs on every call and resets
        // each state field, so state must be set only after this method returns, as _initialize
        // does.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.tcachedadlist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection with a null argument; otherwise it
        // is raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", tcachedadlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Configuration map given to _initialize; its "list" entry describes the ads and its "preload"
     * entry switches preloading on.
     */
    public anywheresoftware.b4a.objects.collections.Map _admap = null;
    /**
     * One _tadobject per recognised ad entry, in the same order as the configuration list.
     */
    public anywheresoftware.b4a.objects.collections.List _adlist = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pppp = null;
    /**
     * When false, preloadNextAd finishes at once and loads nothing.
     */
    public boolean _ispreload = false;
    /**
     * Position in _adlist of the current insert ad, or -1 when none is listed; showAd plays the ad
     * at this position.
     */
    public int _curinsertidx = 0;
    /**
     * Position of the current reward ad, or -1 when none is listed; used by showAd in the same
     * way.
     */
    public int _currewardidx = 0;
    /**
     * Position in the mixed rotation, which steps over every entry whatever its type.
     */
    public int _curmixidx = 0;
    public String _fjson = "";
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
     * Resets all state to empty defaults; innerInitialize runs it on every initialisation.
     */
    public String  _class_globals() throws Exception{
_admap = new Map();
_adlist = new List();
_pppp = new PanelWrapper();
_ispreload = false;
_curinsertidx = (int) (0);
_currewardidx = (int) (0);
_curmixidx = (int) (0);
_fjson = "";
return "";
}
/**
 * Returns the position of the next insert ad after _curinsertidx, wrapping to the start, or -1 if
 * none exists. Example: types [insert, reward, insert] with _curinsertidx 2 find nothing in 3..2,
 * then index 0 in the second pass.
 */
public int  _getnextinsertidx() throws Exception{
int _topidx = 0;
int _i = 0;
if (_adlist.getSize()==0) { 
if (true) return (int) (-1);};
_topidx = (int) (_adlist.getSize()-1);
// search after the current index first, then wrap around to the start
{
final int step4 = 1;
final int limit4 = _topidx;
_i = (int) (_curinsertidx+1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_i<0 || _i>_adlist.getSize()-1) { 
break;
 };
if ((((_tadobject)_adlist.Get(_i)).adtype).equals("insert")) { 
if (true) return _i;
 };
 }
};
{
final int step18 = 1;
// The second pass includes _curinsertidx itself, so a lone insert ad is returned again on each
// call; when _curinsertidx is -1 this pass does not run.
final int limit18 = _curinsertidx;
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
// Ends the pass if _curinsertidx lies past the end of the list, so Get is never called out of
// range.
if (_i<0 || _i>_adlist.getSize()-1) { 
break;
 };
if ((((_tadobject)_adlist.Get(_i)).adtype).equals("insert")) { 
if (true) return _i;
 };
 }
};
return (int) (-1);
}
/**
 * Steps to the next entry of any type rather than searching by type. Example: three ads and
 * _curmixidx 2 give idx 3, which is out of range, so 0 is returned; -1 comes back only for an
 * empty list.
 */
public int  _getnextmixidx() throws Exception{
int _idx = 0;
if (_adlist.getSize()==0) { 
if (true) return (int) (-1);};
_idx = (int) (_curmixidx+1);
// wrap back to the first ad once the end of the list is passed
if (_idx>=0 && _idx<=_adlist.getSize()-1) { 
return _idx;
 }else {
return (int) (0);
 }
}
/**
 * Same two-pass search as _getnextinsertidx, matching adtype "reward" and starting after
 * _currewardidx.
 */
public int  _getnextrewardidx() throws Exception{
int _topidx = 0;
int _i = 0;
if (_adlist.getSize()==0) { 
if (true) return (int) (-1);};
_topidx = (int) (_adlist.getSize()-1);
// search after the current index first, then wrap around to the start
{
final int step2 = 1;
final int limit2 = _topidx;
_i = (int) (_currewardidx+1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_i<0 || _i>_adlist.getSize()-1) { 
break;
 };
if ((((_tadobject)_adlist.Get(_i)).adtype).equals("reward")) { 
if (true) return _i;
 };
 }
};
{
final int step9 = 1;
final int limit9 = _currewardidx;
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
if (_i<0 || _i>_adlist.getSize()-1) { 
break;
 };
if ((((_tadobject)_adlist.Get(_i)).adtype).equals("reward")) { 
if (true) return _i;
 };
 }
};
return (int) (-1);
}
/**
 * Builds the ad list from _inpmap. Each element of the "list" entry is read as a map whose "type"
 * selects adinsert or adreward; an entry with any other type, or none, is skipped.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _inpmap) throws Exception{
// Must come first, because it runs class_globals, which would overwrite the fields set below.
innerInitialize(_ba);
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _usemap = null;
adinsert _adcir = null;
adreward _adcrd = null;
_tadobject _adobject = null;
_admap = _inpmap;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject((java.util.List)(_admap.Get((Object)("list"))));
anywheresoftware.b4a.keywords.Common.LogImpl("710354692",BA.ObjectToString(_lst),0);
// Preloading stays off unless the map holds a "preload" value.
_ispreload = BA.ObjectToBoolean(_admap.GetDefault((Object)("preload"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
// A -1 that survives the loop means no ad of that type was listed, which makes preload and show
// skip that type.
_currewardidx = (int) (-1); //重置激励广告下标
_curinsertidx = (int) (-1);//重置插页广告下标
_adlist.Initialize();
_adlist.Clear();
{
final int step10 = 1;
final int limit10 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("710354701","===>"+BA.ObjectToString(_lst.Get(_i)),0);
_usemap = new anywheresoftware.b4a.objects.collections.Map();
// Wraps the raw element as a Map so that GetDefault can supply an empty string for missing keys.
_usemap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
if ((_usemap.GetDefault((Object)("type"),(Object)("")).equals((Object)("insert")))) { 
_adcir = new adinsert();
// The ad object gets this instance, the event name "adevent" and the entry's id.
_adcir._initialize(ba,this,"adevent",BA.ObjectToString(_usemap.GetDefault((Object)("id"),(Object)(""))));
_adobject = new _tadobject();
_adobject.Initialize();
_adobject.adobj = (Object)(_adcir);
_adobject.adtype = "insert";
_adobject.adid = BA.ObjectToString(_usemap.GetDefault((Object)("id"),(Object)("")));
_adlist.Add((Object)(_adobject));
// Left pointing at the last insert ad, so the first _getnextinsertidx call wraps around to the
// first one.
_curinsertidx = (int) (_adlist.getSize()-1);
 };
if ((_usemap.GetDefault((Object)("type"),(Object)("")).equals((Object)("reward")))) { 
_adcrd = new adreward();
_adcrd._initialize(ba,this,"adevent",BA.ObjectToString(_usemap.GetDefault((Object)("id"),(Object)(""))));
_adobject = new _tadobject();
_adobject.Initialize();
_adobject.adobj = (Object)(_adcrd);
_adobject.adtype = "reward";
_adobject.adid = BA.ObjectToString(_usemap.GetDefault((Object)("id"),(Object)("")));
_adlist.Add((Object)(_adobject));
// Left at the last reward ad for the same wrap-around on the first _getnextrewardidx call.
_currewardidx = (int) (_adlist.getSize()-1);
 };
 }
};
// The mixed rotation starts at the first entry.
_curmixidx = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("710354729",BA.ObjectToString(_lst),0);
anywheresoftware.b4a.keywords.Common.LogImpl("710354730",BA.NumberToString(_lst.getSize())+BA.NumberToString(_adlist.getSize()),0);
return "";
}
/**
 * Loads the next ad for the kind given: "insert", "reward" or "insert_reward". Any other value
 * fails every branch and finishes without loading.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _preloadnextad(String _adtype) throws Exception{
ResumableSub_preloadNextAd rsub = new ResumableSub_preloadNextAd(this,_adtype);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Each case is one step. Returning after WaitFor suspends the sub, and the later resume call
 * enters the state set just before that return, with the load result in result[0].
 */
public static class ResumableSub_preloadNextAd extends BA.ResumableSub {
public ResumableSub_preloadNextAd(tcachedadlist parent,String _adtype) {
this.parent = parent;
this._adtypelist = _adtype;
}
tcachedadlist parent;
String _adtypelist;
_tadobject _curad = null;
adinsert _adinsert = null;
Object _rrr = null;
adreward _adreward = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("710616833","preload adlist "+BA.NumberToString(parent._adlist.getSize()),0);
break;

case 1:
// If preloading is disabled the sub finishes without touching any index.
this.state = 6;
if (parent._ispreload==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this, null);
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (parent._adlist.getSize()==0) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
Common.ReturnFromResumableSub(this, null);
return;

case 12:
this.state = 13;
break;

case 13:
this.state = 22;
if (_adtypelist.equals("insert")) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
// The shared index moves before loading, so a showAd that follows plays this same ad.
parent._curinsertidx = parent._getnextinsertidx();
break;

case 16:
this.state = 21;
if (parent._curinsertidx==-1) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
Common.ReturnFromResumableSub(this, null);
return;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("710616841",_adtypelist+" "+BA.NumberToString(parent._curinsertidx),0);
_curad = (_tadobject)(parent._adlist.Get(parent._curinsertidx));
anywheresoftware.b4a.keywords.Common.LogImpl("710616843",_curad.adtype,0);
_adinsert = (adinsert)(_curad.adobj);
// Suspends until the load signals "complete". Case 48 then stores the result and rejoins the type
// checks, which fail for an insert request and lead to the end.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _adinsert._doloadad());
this.state = 48;
return;

case 22:
this.state = 31;
if (_adtypelist.equals("reward")) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
parent._currewardidx = parent._getnextrewardidx();
break;

case 25:
this.state = 30;
if (parent._currewardidx==-1) { 
this.state = 27;
}
break;

case 27:
this.state = 30;
Common.ReturnFromResumableSub(this, null);
return;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("710616850",_adtypelist+" "+BA.NumberToString(parent._currewardidx),0);
_curad = (_tadobject)(parent._adlist.Get(parent._currewardidx));
anywheresoftware.b4a.keywords.Common.LogImpl("710616852",_curad.adtype,0);
_adreward = (adreward)(_curad.adobj);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _adreward._doloadad());
this.state = 49;
return;

case 31:
this.state = 47;
if (_adtypelist.equals("insert_reward")) { 
this.state = 33;
}
break;

case 33:
this.state = 34;
// The mixed index moves to the next entry, and that entry is loaded according to its own adtype.
parent._curmixidx = parent._getnextmixidx();
anywheresoftware.b4a.keywords.Common.LogImpl("710616858",_adtypelist+" "+BA.NumberToString(parent._curmixidx),0);
break;

case 34:
this.state = 39;
if (parent._curmixidx==-1) { 
this.state = 36;
}
break;

case 36:
this.state = 39;
Common.ReturnFromResumableSub(this, null);
return;

case 39:
this.state = 40;
_curad = (_tadobject)(parent._adlist.Get(parent._curmixidx));
anywheresoftware.b4a.keywords.Common.LogImpl("710616861",_curad.adtype,0);
break;

case 40:
this.state = 43;
if (_curad.adtype.equals("insert")) { 
this.state = 42;
}
break;

case 42:
this.state = 43;
_adinsert = (adinsert)(_curad.adobj);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _adinsert._doloadad());
this.state = 50;
return;

case 43:
this.state = 46;
if (_curad.adtype.equals("reward")) { 
this.state = 45;
}
break;

case 45:
this.state = 46;
_adreward = (adreward)(_curad.adobj);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _adreward._doloadad());
this.state = 51;
return;

case 46:
this.state = 47;
break;

case 47:
this.state = -1;
break;

case 48:
this.state = 22;
// Result of the awaited insert load; flow continues at the reward check, case 22.
_rrr = result[0];
break;

case 49:
this.state = 31;
_rrr = result[0];
break;

case 50:
this.state = 43;
_rrr = result[0];
break;

case 51:
this.state = 46;
_rrr = result[0];
break;

default:
break;
}
}
}
}
/**
 * Plays the ad at the current index for the requested kind once two _playprop gates pass; no index
 * moves here.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _showad(int _playprop,String _adtypelist) throws Exception{
ResumableSub_showAd rsub = new ResumableSub_showAd(this,_playprop,_adtypelist);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_showAd extends BA.ResumableSub {
public ResumableSub_showAd(tcachedadlist parent,int _playprop,String _adtypelist) {
this.parent = parent;
this._playprop = _playprop;
this._adtypelist = _adtypelist;
}
tcachedadlist parent;
int _playprop;
String _adtypelist;
_tadobject _curad = null;
adinsert _adinsert = null;
Object _rrr = null;
adreward _adreward = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// A playprop of 1 means never play.
if (_playprop==1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("710682371","不播放",0);
Common.ReturnFromResumableSub(this, null);
return;

case 4:
// Rnd(1, playprop+1) yields 1 to playprop, and a 1 skips the show. Example: playprop 4 skips about
// one call in four and plays the other three.
this.state = 7;
// random skip: one show in playprop
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),_playprop+1)==1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("710682375","随机不播放",0);
Common.ReturnFromResumableSub(this, null);
return;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.LogImpl("710682378","showAd adlist "+BA.NumberToString(parent._adlist.getSize()),0);
break;

case 8:
this.state = 13;
// An empty list finishes the sub before any index is read.
if (parent._adlist.getSize()==0) { 
this.state = 10;
}
break;

case 10:
this.state = 13;
Common.ReturnFromResumableSub(this, null);
return;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("710682380",BA.NumberToString(parent._curmixidx)+"  "+BA.NumberToString(parent._curinsertidx)+"  "+BA.NumberToString(parent._currewardidx),0);
break;

case 14:
// An insert is shown only when one exists; its index is whatever the last preload or _initialize
// left.
this.state = 17;
if (_adtypelist.equals("insert") && parent._curinsertidx!=-1) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
_curad = (_tadobject)(parent._adlist.Get(parent._curinsertidx));
anywheresoftware.b4a.keywords.Common.LogImpl("710682384",_curad.adtype,0);
_adinsert = (adinsert)(_curad.adobj);
// Waits for the show to signal "complete", then resumes at case 31 and passes on through the
// remaining type checks.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _adinsert._doshowad());
this.state = 31;
return;

case 17:
this.state = 20;
if (_adtypelist.equals("reward") && parent._currewardidx!=-1) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
_curad = (_tadobject)(parent._adlist.Get(parent._currewardidx));
anywheresoftware.b4a.keywords.Common.LogImpl("710682390",_curad.adtype,0);
_adreward = (adreward)(_curad.adobj);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _adreward._doshowad());
this.state = 32;
return;

case 20:
this.state = 30;
// Mixed mode reads _curmixidx with no -1 check; the list is non-empty here, and the index is 0
// after _initialize or a valid position from _getnextmixidx.
if (_adtypelist.equals("insert_reward")) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
_curad = (_tadobject)(parent._adlist.Get(parent._curmixidx));
anywheresoftware.b4a.keywords.Common.LogImpl("710682396",_curad.adtype,0);
break;

case 23:
this.state = 26;
// The entry's own adtype decides whether it is shown as an insert or a reward ad.
if (_curad.adtype.equals("insert")) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_adinsert = (adinsert)(_curad.adobj);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _adinsert._doshowad());
this.state = 33;
return;

case 26:
this.state = 29;
if (_curad.adtype.equals("reward")) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
_adreward = (adreward)(_curad.adobj);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _adreward._doshowad());
this.state = 34;
return;

case 29:
this.state = 30;
break;

case 30:
this.state = -1;
break;

case 31:
this.state = 17;
_rrr = result[0];
break;

case 32:
this.state = 20;
_rrr = result[0];
break;

case 33:
this.state = 26;
_rrr = result[0];
break;

case 34:
this.state = 29;
_rrr = result[0];
break;

default:
break;
}
}
}
}
/**
 * Records the sender and returns SubNotFound for every name, so this delegator never runs a sub
 * itself.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// target of the "complete" event awaited by Wait For
public void _complete(Object _resobj) throws Exception {}
/**
 * Record for one ad: adobj holds the adinsert or adreward instance, adtype its kind and adid the
 * configured id.
 */
public static class _tadobject{
public boolean IsInitialized;
public Object adobj;
public String adtype;
public String adid;
/**
 * Marks the record initialised with empty defaults; _initialize overwrites all three fields right
 * after.
 */
public void Initialize() {
IsInitialized = true;
adobj = new Object();
adtype = "";
adid = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
