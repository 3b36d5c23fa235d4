package com.calnefen.paperReader;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example.tabstripextended;
import b4a.example.tabstripindicator;
import b4a.uisource.jsonprocs;
import b4a.uisource.uidialog;
import b4a.uisource.uxt;

/**
 * Holds resumable routines for online reporting, an image browser dialog and ad display. _p is
 * replaced by every page the image browser builds.
 */
public class classfuntions extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    
    public Common __c = null;
    public PanelWrapper _p = null;
    public uxt _uxt = null;
    public jsonprocs _jsonprocs = null;
    public jstr _jstr = null;
    public pub _pub = null;

/**
 * Reports the app version to the server once, after a random delay. Any failure while sending or
 * waiting is dropped and the routine simply ends.
 */
public static class ResumableSub_staticsOnlineUser extends BA.ResumableSub {
public ResumableSub_staticsOnlineUser(classfuntions parent) {
this.parent = parent;
}
classfuntions parent;
int _delay = 0;
long _tick = 0L;
String _url_jkmy = "";
httpjob _h = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    // wait a random 3 to 10 seconds before reporting
                    _delay = Common.Rnd(3000, 10000);
                    _tick = DateTime.getNow();
                    break;
                case 1:
                    this.state = 4;
                    // Elapsed time is checked only every 5 s, so the real wait is 5 s or 10 s. For
                    // example, a delay of 7000 fails at 0 and at 5000 ms and passes at 10000 ms. A
                    // delay of 4000 passes at 5000 ms.
                    if (DateTime.getNow()-_tick<_delay) { 
                        this.state = 3;
                    };
                    break;

                case 3:
                    this.state = 1;
                    Common.Sleep(ba,this,5000);
                    this.state = 11;
                    return;
                case 11:
                    this.state = 1;
                    break;

                case 4:
                    this.state = 5;
                    _url_jkmy = pub._serverurlpath_os232_splash_jkmy(ba)+"distributeServer/staticsOnlineUser_server.php";
                    _h = new httpjob();
                    break;

                case 5:
                    this.state = 10;
                    // From here on, an exception jumps to state 9, which ends the routine quietly
                    // instead of rethrowing.
                    this.catchState = 9;
                    this.state = 7;
                    break;

                case 7:
                    this.state = 10;
                    this.catchState = 9;
                    _h._initialize(ba,"dostatics",parent);
                    _h._download2(_url_jkmy,new String[]{"version",BA.NumberToString(pub._gversion_jkmy),"versionname",pub._gversionname_jkmy});
                    // The request gives up after 10 s rather than leaving the routine waiting.
                    _h._getrequest().setTimeout(10000);
                    _h._getrequest().SetHeader("User-Agent","Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; CIBA)0100101 Firefox/27.0");
                    Common.WaitFor("jobdone", ba, this, _h);
                    this.state = 12;
                    return;
                case 12:
                    this.state = 10;
                    _j = (httpjob) result[0];
                    // The job is released whether or not the request succeeded.
                    _j._release();
                    break;

                case 9:
                    // request failed: the error is ignored
                    this.state = 10;
                    this.catchState = 0;
                    break;

                case 10:
                    this.state = -1;
                    this.catchState = 0;
                    break;

                default:
                    break;
                    }
                }
        } catch (Exception e) {
            // Outside the guarded request, catchState is 0, so the exception propagates to the
            // caller.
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
 * Opens a dialog with one swipeable page per asset image. Names are built from the template with
 * ids from idfrom to idto. The routine finishes only after a dialog button is clicked.
 */
public static class ResumableSub_showImageBrowser extends BA.ResumableSub {
public ResumableSub_showImageBrowser(classfuntions parent,PanelWrapper _mask,String _imgenametemplate,int _idfrom,int _idto,String _title,String _closecaption) {
this.parent = parent;
this._mask = _mask;
this._imgenametemplate = _imgenametemplate;
this._idfrom = _idfrom;
this._idto = _idto;
this._title = _title;
this._closecaption = _closecaption;
}
classfuntions parent;
PanelWrapper _mask;
String _imgenametemplate;
int _idfrom;
int _idto;
String _title;
String _closecaption;
int limit11;
int limit30;
int step11;
int step30;
uidialog _dlg = null;
TabStripViewPager _tabs = null;
tabstripextended _tabsx = null;
List _imagelist = null;
int _i = 0;
String _fname = "";
PanelWrapper _p1 = null;
LabelWrapper _lbl = null;
ImageViewWrapper _img = null;
Timer _tmr = null;
tabstripindicator _pageindicator = null;
ButtonWrapper _b = null;
Object _o = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                return;
                case 0:
                    this.state = 1;
                    _dlg = new uidialog();
                    _dlg._initialize(ba,parent,"dlg_click");
                    _dlg._add1_maskandcontainer(_mask,Common.DipToCurrent(100),0.9F,0.9F);
                    _dlg._add2_titlebar(_title,"","");
                    _dlg._add3_clientpanel_bottombar(_closecaption);
                    _dlg._showwithcorner();
                    _tabs = new TabStripViewPager();
                    _tabsx = new tabstripextended();
                    _imagelist = new List();
                    _imagelist.Initialize();
                    break;
                case 1:
                    // build the image file names from idfrom to idto
                    this.state = 4;
                    this.step11 = 1;
                    this.limit11 = _idto;
                    _i = _idfrom;
                    this.state = 9;
                    break;
                case 9:
                    this.state = 4;
                    // The range is inclusive. If idfrom is greater than idto, no names are added
                    // and the dialog shows no pages.
                    if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) {
                        this.state = 3;
                    }
                    break;
                case 10:
                    this.state = 9;
                    _i = _i + 0 + step11;
                    break;
                case 3:
                    this.state = 10;
                    _fname = _imgenametemplate;
                    // Every "@" in the template is replaced. For example, "pic@.jpg" with ids 1 to
                    // 3 gives pic1.jpg, pic2.jpg and pic3.jpg.
                    _fname = _fname.replace("@", "" + BA.NumberToString(_i));
                    _imagelist.Add(_fname);
                    break;
                case 4:
                    this.state = 5;
                    _p1 = new PanelWrapper();
                    _p1.Initialize(ba,"");
                    _lbl = new LabelWrapper();
                    _lbl.Initialize(ba,"");
                    _lbl.setText(BA.ObjectToCharSequence("\u5de6\u53f3\u6ed1\u52a8\u67e5\u770b"));
                    _lbl.setTextSize(11.0F);
                    _lbl.setTextColor(Colors.DarkGray);
                    _lbl.setColor(Colors.Transparent);
                    _lbl.setGravity(Gravity.CENTER);
                    _lbl.setHeight(Common.DipToCurrent(30));
                    _p1.setColor(Colors.Transparent);
                    _dlg._clientpanel.AddView(_lbl.getObject(),0,0,_dlg._clientpanel.getWidth(),_lbl.getHeight());
                    // The label takes the top 30 dip. The page panel fills the rest of the client
                    // panel below it.
                    _dlg._clientpanel.AddView(_p1.getObject(),0,_lbl.getHeight(),_dlg._clientpanel.getWidth(),_dlg._clientpanel.getHeight()-_lbl.getHeight());
                    _tabsx._initialize(ba,_tabs,_p1,"TabStrip1",0);
                    break;
                case 5:
                    // one page per image
                    this.state = 8;
                    this.step30 = 1;
                    // With an empty list the limit is -1, so the page loop never runs.
                    this.limit30 = _imagelist.getSize()-1;
                    _i = 0;
                    this.state = 11;
                    break;
                case 11:
                    this.state = 8;
                    if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) {
                        this.state = 7;
                    }
                    break;
                case 12:
                    this.state = 11;
                    _i = _i + 0 + step30;
                    break;
                case 7:
                    this.state = 12;
                    parent._p = new PanelWrapper();
                    // Each page is titled with its zero-based index.
                    parent._p = _tabsx._addpage_aspanel(BA.NumberToString(_i));
                    _img = new ImageViewWrapper();
                    _img.Initialize(ba,"");
                    parent._p.AddView(_img.getObject(),0,0,_dlg._clientpanel.getWidth(),_dlg._clientpanel.getHeight());
                    _img.setGravity(Gravity.CENTER);
                    // The image is scaled to the client panel size with its aspect ratio kept. The
                    // file must exist in the assets folder.
                    _img.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),BA.ObjectToString(_imagelist.Get(_i)),_dlg._clientpanel.getWidth(),_dlg._clientpanel.getHeight(),true).getObject());
                    break;
                case 8:
                    this.state = -1;
                    _tmr = new Timer();
                    // The timer ticks every 100 ms for as long as the dialog is open.
                    _tmr.Initialize(ba,"Timer1",100L);
                    _tmr.setEnabled(true);
                    _pageindicator = new tabstripindicator();
                    _pageindicator._initialize(ba,parent,_tabsx._mbase,"");
                    _pageindicator._setcount(_imagelist.getSize());
                    // These names are how other code finds the tab strip and the indicator.
                    uxt._setpubobject(ba,"TabStrip1",_tabs);
                    uxt._setpubobject(ba,"PageIndicator",_pageindicator);
                    Common.WaitFor("dlg_click", ba, this, null);
                    this.state = 13;
                    return;
                case 13:
                    this.state = -1;
                    _b = (ButtonWrapper) result[0];
                    _o = result[1];
                    // The timer is stopped and dropped before the dialog is freed, so no tick
                    // reaches the disposed views.
                    _tmr.setEnabled(false);
                    _tmr = (Timer) Common.Null;
                    _dlg._free();
                    break;
                default:
                    break;
            }
        }
    }
            }

/**
 * Shows one ad chosen by the settings stored under the site id in the ad info. It preloads the
 * next ads afterwards.
 */
public static class ResumableSub_showAd_bySite_jkmy extends BA.ResumableSub {
public ResumableSub_showAd_bySite_jkmy(classfuntions parent,String _adsiteid,int _randseed) {
this.parent = parent;
this._adsiteid = _adsiteid;
this._randseed = _randseed;
}
classfuntions parent;
String _adsiteid;
int _randseed;
String _js = "";
Map _jsonmap = null;
String _json = "";
Map _jmp = null;
String _adtype = "";
String _adclassname = "";
Common.ResumableSubWrapper _rrs = null;
Object _rrr = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                return;
                case 0:
                    this.state = 1;
                    break;
                case 1:
                    this.state = 4;
                    // The shared ad list is set up only on the first call. Later calls reuse it.
                    if (!pub._pub_adlist_isinitialized(ba)) { 
                        this.state = 3;
                    };
                    break;

                case 3:
                    // the ad list is set up once from the "adlist" entry of the ad info
                    this.state = 4;
                    _js = jstr._getwrapvalue2_jkmy(ba,pub._netcfg_jkmy.adinfo,"adlist","<<",">>").trim();
                    // Backticks stand for double quotes, so the JSON text can be written without
                    // escaping.
                    _js = _js.replace("`",BA.ObjectToString(Common.Chr(34)));
                    _jsonmap = new Map();
                    _jsonmap = jsonprocs._str2map(ba,_js,"{`preload`:true,`list`:[{`type`:`insert`,`id`:`YOUR_INSERT_AD_ID`},{`type`:`reward`,`id`:`YOUR_REWARD_AD_ID`}]}".replace("`",BA.ObjectToString(Common.Chr(34))));
                    pub._pub_adlistinitialize(ba,_jsonmap);
                    break;

                case 4:
                    this.state = -1;
                    _json = jstr._getwrapvalue2_jkmy(ba,pub._netcfg_jkmy.adinfo,_adsiteid,"<<",">>").trim();
                    _jmp = new Map();
                    _jmp = jsonprocs._str2map(ba,_json,("{`adclassname`:`strclass`,`adtype`:`insert`,`rndseed`:"+BA.NumberToString(_randseed)+"}").replace("`",BA.ObjectToString(Common.Chr(34))));
                    // Each missing key falls back: rndseed to the passed seed, and adtype to
                    // "insert".
                    _randseed = (int)(BA.ObjectToNumber(_jmp.GetDefault("rndseed",_randseed)));
                    _adtype = BA.ObjectToString(_jmp.GetDefault("adtype","insert"));
                    _adclassname = BA.ObjectToString(_jmp.GetDefault("adclassname","test"));
                    _rrs = new Common.ResumableSubWrapper();
                    _rrs = pub._pub_adlist(ba)._showad(_randseed,_adtype);
                    Common.WaitFor("complete", ba, this, _rrs);
                    this.state = 5;
                    return;
                case 5:
                    this.state = -1;
                    _rrr = result[0];
                    // Both ad kinds are preloaded after the ad completes, whatever its result.
                    pub._pub_adlist(ba)._preloadnextad("insert");
                    pub._pub_adlist(ba)._preloadnextad("reward");
                    break;
                default:
                    break;
            }
        }
    }
            }
}
