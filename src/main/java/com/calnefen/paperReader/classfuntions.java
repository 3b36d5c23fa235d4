/*
 * Runs the app's longer user flows as B4A resumable subs: a delayed usage report, an image browser
 * dialog, ad display, a login dialog and login request, logout, an update prompt, an exit prompt,
 * a permission and network check, a module callback proxy, and an export that turns saved marking
 * records into a three-sheet spreadsheet. Each flow is a nested state-machine class that keeps its
 * locals as fields. A public method builds that class and runs its first resume, and most of those
 * methods return a ResumableSubWrapper that callers can Wait For. The flows share the pub, jstr
 * and uxt modules for server paths, user data, text parsing and named public objects. _initialize
 * must run first, because it creates the BA that every resume runs on.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.tabstripextended;
import b4a.example.tabstripindicator;
import b4a.uisource.jsonprocs;
import b4a.uisource.uidialog;
import b4a.uisource.uxt;

public class classfuntions extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Holds a page panel of the image browser. class_globals creates it, and each page built by
     * the browser replaces it, so after a browser opens it holds the last page.
     */
    public PanelWrapper _p = null;
    public uxt _uxt = null;
    public jsonprocs _jsonprocs = null;
    /**
     * The module references below are read both through these instance fields (parent._pub,
     * parent._jstr) and through static calls on the same classes (pub._uid,
     * jstr._getwrapvalue2_jkmy). Both forms appear side by side in the flows.
     */
    public jstr _jstr = null;
    public pub _pub = null;
    public fn _fn = null;
    public maplistutils _maplistutils = null;
    public xls _xls = null;
    /**
     * Event name to method table for BA dispatch. It is static, so every instance of this class
     * shares the one table that the first initialization loads.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    /**
     * The handler table in htSubs is static, so the first instance loads it and later instances
     * share it. The globals are then set up through class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on the first call, so a second _initialize on the same instance keeps
        // the existing BA and its event wiring.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.classfuntions");
            if (htSubs == null) {
                // On the very first instance htSubs was still null when it was passed to the BA
                // constructor, so the table is loaded here from this class's methods and kept for
                // later instances.
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode class_globals is called by reflection with a null argument. Otherwise it
        // is raised as an event through the BA, which finds it in the htSubs table.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.calnefen.paperReader.classfuntions.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * State machine for the usage report. State 0 picks the delay, 1 tests it, 3 and 11 sleep and loop
 * back, 4 builds the address, 5 and 7 send the request inside a catch region, 12 releases the
 * finished job, 9 absorbs a failure, and 10 ends.
 */
public static class ResumableSub_staticsOnlineUser extends BA.ResumableSub {
public ResumableSub_staticsOnlineUser(classfuntions parent) {
this.parent = parent;
}
classfuntions parent;
/**
 * _delay is in milliseconds. _tick is the DateTime.Now value taken when the delay was picked, and
 * the two together decide when state 1 lets the request go out.
 */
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
                    // The wait is polled in 5-second sleeps, so the real pause rounds up to a
                    // multiple of 5000 ms. With a delay of 7200 ms the test sees 0 and then 5000
                    // (both below 7200), sleeps again, and passes at about 10000 ms.
                    if (DateTime.getNow()-_tick<_delay) { 
                        this.state = 3;
                    };
                    break;

                case 3:
                    this.state = 1;
                    // Sleep suspends the sub by returning. The runtime later calls resume again,
                    // and state 11 sends control back to the test in state 1.
                    Common.Sleep(ba,this,5000);
                    this.state = 11;
                    return;
                case 11:
                    this.state = 1;
                    break;

                case 4:
                    this.state = 5;
                    // The report address is the server base path from pub followed by a fixed
                    // script path.
                    _url_jkmy = pub._serverurlpath_os232_splash_jkmy(ba)+"distributeServer/staticsOnlineUser_server.php";
                    _h = new httpjob();
                    break;

                case 5:
                    this.state = 10;
                    // catchState 9 covers the next state. Any exception thrown while the job is
                    // set up lands in state 9 instead of leaving resume.
                    this.catchState = 9;
                    this.state = 7;
                    break;

                case 7:
                    this.state = 10;
                    this.catchState = 9;
                    _h._initialize(ba,"dostatics",parent);
                    // The request carries two name/value pairs: the numeric app version and the
                    // version name, both taken from pub.
                    _h._download2(_url_jkmy,new String[]{"version",BA.NumberToString(pub._gversion_jkmy),"versionname",pub._gversionname_jkmy});
                    // The timeout and header are set after _download2, because that call is where
                    // the job builds the request that _getrequest returns.
                    _h._getrequest().setTimeout(10000);
                    _h._getrequest().SetHeader("User-Agent","Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; CIBA)0100101 Firefox/27.0");
                    // Suspends until the job raises jobdone. Resume then arrives in state 12 with
                    // the finished job in result[0].
                    Common.WaitFor("jobdone", ba, this, _h);
                    this.state = 12;
                    return;
                case 12:
                    this.state = 10;
                    _j = (httpjob) result[0];
                    // The response is neither checked nor read. The job is only released, so a
                    // server error and a success end the same way.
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
            // catchState is 0 outside the try region, so exceptions from any other state are
            // rethrown to the caller of resume.
            if (this.catchState == 0) {
                throw e;
            }
            // Inside the region, the sub jumps to the recorded catch state, and the exception is
            // kept as LastException for that state to inspect.
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
            }
            }
/**
 * Starts the report and returns at once; nothing waits for it.
 */
public void  _staticsonlineuser() throws Exception{
// Nothing is returned, so a caller has no way to wait for the report or learn whether it was sent.
new ResumableSub_staticsOnlineUser(this).resume(ba, null);
}

/**
 * State machine for the image browser. It builds a dialog, turns a name template and an id range
 * into a list of asset file names, adds one swipeable page per image, then waits for a dialog
 * button and frees everything.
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
/**
 * limit11/step11 drive the name-building loop and limit30/step30 drive the page loop. They are
 * fields so the loops survive the state switches.
 */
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
                    // dlg_click is the event the dialog raises for its buttons. The Wait For in
                    // state 8 listens for exactly that name.
                    _dlg._initialize(ba,parent,"dlg_click");
                    _dlg._add1_maskandcontainer(_mask,Common.DipToCurrent(100),0.9F,0.9F);
                    _dlg._add2_titlebar(_title,"","");
                    // The close caption becomes the bottom-bar button text. Pressing it raises
                    // dlg_click, which ends the browser.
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
                    // Builds names for every id from idfrom to idto inclusive. For template
                    // img@.png and ids 1 to 3 the list becomes img1.png, img2.png, img3.png. If
                    // idfrom is greater than idto, the loop test fails at once and no names are
                    // added.
                    this.step11 = 1;
                    this.limit11 = _idto;
                    _i = _idfrom;
                    this.state = 9;
                    break;
                case 9:
                    this.state = 4;
                    // Every counted loop in this file uses this test. With a positive step it runs
                    // while the counter is at most the limit, and with a negative step while it is
                    // at least the limit.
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
                    // String.replace swaps every @ in the template, so a template with two @ signs
                    // puts the id in both places.
                    _fname = _fname.replace("@", "" + BA.NumberToString(_i));
                    _imagelist.Add(_fname);
                    break;
                case 4:
                    this.state = 5;
                    _p1 = new PanelWrapper();
                    _p1.Initialize(ba,"");
                    _lbl = new LabelWrapper();
                    _lbl.Initialize(ba,"");
                    // The label is a fixed hint, 30 dip tall with small dark gray centered text,
                    // that sits above the image pages.
                    _lbl.setText(BA.ObjectToCharSequence("\u5de6\u53f3\u6ed1\u52a8\u67e5\u770b"));
                    _lbl.setTextSize(11.0F);
                    _lbl.setTextColor(Colors.DarkGray);
                    _lbl.setColor(Colors.Transparent);
                    _lbl.setGravity(Gravity.CENTER);
                    _lbl.setHeight(Common.DipToCurrent(30));
                    _p1.setColor(Colors.Transparent);
                    // The hint label takes the top strip of the client panel. Panel p1 takes the
                    // rest of the height, and the tab strip is built inside p1.
                    _dlg._clientpanel.AddView(_lbl.getObject(),0,0,_dlg._clientpanel.getWidth(),_lbl.getHeight());
                    _dlg._clientpanel.AddView(_p1.getObject(),0,_lbl.getHeight(),_dlg._clientpanel.getWidth(),_dlg._clientpanel.getHeight()-_lbl.getHeight());
                    // The extended tab strip drives the TabStripViewPager inside p1 and is
                    // registered under the name TabStrip1. Pages are added through it in the next
                    // loop.
                    _tabsx._initialize(ba,_tabs,_p1,"TabStrip1",0);
                    break;
                case 5:
                    // one page per image
                    this.state = 8;
                    this.step30 = 1;
                    // The limit is size minus 1, so an empty name list (idfrom greater than idto)
                    // builds no pages and goes straight to the timer setup.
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
                    // The freshly created PanelWrapper is replaced at once by the page panel that
                    // _addpage_aspanel returns, and the page title is the index as text.
                    parent._p = new PanelWrapper();
                    parent._p = _tabsx._addpage_aspanel(BA.NumberToString(_i));
                    _img = new ImageViewWrapper();
                    _img.Initialize(ba,"");
                    parent._p.AddView(_img.getObject(),0,0,_dlg._clientpanel.getWidth(),_dlg._clientpanel.getHeight());
                    _img.setGravity(Gravity.CENTER);
                    // Each bitmap is loaded from the app assets, scaled to fit the client panel
                    // with its aspect ratio kept. A name with no matching asset throws, and
                    // nothing here catches it.
                    _img.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),BA.ObjectToString(_imagelist.Get(_i)),_dlg._clientpanel.getWidth(),_dlg._clientpanel.getHeight(),true).getObject());
                    break;
                case 8:
                    this.state = -1;
                    _tmr = new Timer();
                    // The timer raises Timer1 events on the parent every 100 ms while the browser
                    // is open. State 13 disables it and drops the reference.
                    _tmr.Initialize(ba,"Timer1",100L);
                    _tmr.setEnabled(true);
                    _pageindicator = new tabstripindicator();
                    _pageindicator._initialize(ba,parent,_tabsx._mbase,"");
                    // The page indicator is built on the tab strip's base view, and its dot count
                    // is the number of image names.
                    _pageindicator._setcount(_imagelist.getSize());
                    // Registering the tab strip and indicator under public names lets other code
                    // fetch them through uxt while the dialog is open.
                    uxt._setpubobject(ba,"TabStrip1",_tabs);
                    uxt._setpubobject(ba,"PageIndicator",_pageindicator);
                    // Suspends until any dialog button raises dlg_click. Resume then delivers the
                    // button and a second object, which state 13 reads from result[0] and
                    // result[1].
                    Common.WaitFor("dlg_click", ba, this, null);
                    this.state = 13;
                    return;
                case 13:
                    this.state = -1;
                    _b = (ButtonWrapper) result[0];
                    _o = result[1];
                    _tmr.setEnabled(false);
                    _tmr = (Timer) Common.Null;
                    // The dialog is freed only after the timer stops. Complete is then raised with
                    // null when state -1 runs ReturnFromResumableSub.
                    _dlg._free();
                    break;
                default:
                    break;
            }
        }
    }
            }
/**
 * The returned wrapper completes when the user closes the browser, so callers can Wait For
 * complete on it.
 */
public Common.ResumableSubWrapper  _showimagebrowser(PanelWrapper _mask,String _imgenametemplate,int _idfrom,int _idto,String _title,String _closecaption) throws Exception{
ResumableSub_showImageBrowser rsub = new ResumableSub_showImageBrowser(this,_mask,_imgenametemplate,_idfrom,_idto,_title,_closecaption);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// target of the image browser's Wait For dlg_click (the dialog calls it only when it exists)
public void  _dlg_click(ButtonWrapper _b,Object _o) throws Exception{
}

/**
 * State machine that shows an ad for one ad site id. It makes sure the ad list exists, reads the
 * site's settings from the ad info text, waits for the ad to finish, then asks for the next ads to
 * be preloaded.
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
                    // The ad list is created only when pub reports that it is not initialized yet,
                    // so repeated calls reuse the same list.
                    if (!pub._pub_adlist_isinitialized(ba)) { 
                        this.state = 3;
                    };
                    break;

                case 3:
                    // the ad list is set up once from the "adlist" entry of the ad info
                    this.state = 4;
                    parent._initadlist_jkmy();
                    break;

                case 4:
                    this.state = -1;
                    // Takes the text wrapped between << and >> after the site id in the ad info,
                    // and trims it.
                    _json = jstr._getwrapvalue2_jkmy(ba,pub._netcfg_jkmy.adinfo,_adsiteid,"<<",">>").trim();
                    _jmp = new Map();
                    // The second argument is a fallback JSON with backquotes turned into double
                    // quotes, for example {"adclassname":"strclass","adtype":"insert","rndseed":5}
                    // for a seed of 5.
                    _jmp = jsonprocs._str2map(ba,_json,("{`adclassname`:`strclass`,`adtype`:`insert`,`rndseed`:"+BA.NumberToString(_randseed)+"}").replace("`",BA.ObjectToString(Common.Chr(34))));
                    // The GetDefault calls keep the caller's seed and the type insert when the
                    // parsed map lacks those keys. So the seed in the map, when present, overrides
                    // the argument.
                    _randseed = (int)(BA.ObjectToNumber(_jmp.GetDefault("rndseed",_randseed)));
                    _adtype = BA.ObjectToString(_jmp.GetDefault("adtype","insert"));
                    _adclassname = BA.ObjectToString(_jmp.GetDefault("adclassname","test"));
                    _rrs = new Common.ResumableSubWrapper();
                    // _showad returns a resumable sub, and this flow waits for its complete event
                    // before it goes on.
                    _rrs = pub._pub_adlist(ba)._showad(_randseed,_adtype);
                    Common.WaitFor("complete", ba, this, _rrs);
                    this.state = 5;
                    return;
                case 5:
                    this.state = -1;
                    _rrr = result[0];
                    // After the ad finishes, one ad of each type, insert and reward, is requested
                    // for preloading.
                    pub._pub_adlist(ba)._preloadnextad("insert");
                    pub._pub_adlist(ba)._preloadnextad("reward");
                    break;
                default:
                    break;
            }
        }
    }
            }
// the ad list is set up from the "adlist" entry of the ad info
public String  _initadlist_jkmy() throws Exception{
String _js = "";
Map _jsonmap = null;
                    // Reads the adlist entry wrapped in << and >> from the ad info, and turns its
                    // backquotes into double quotes so it becomes JSON text.
                    _js = jstr._getwrapvalue2_jkmy(ba,pub._netcfg_jkmy.adinfo,"adlist","<<",">>").trim();
                    _js = _js.replace("`",BA.ObjectToString(Common.Chr(34)));
                    _jsonmap = new Map();
                    // The fallback JSON, used through _str2map, sets preload true and lists one
                    // insert entry and one reward entry.
                    _jsonmap = jsonprocs._str2map(ba,_js,"{`preload`:true,`list`:[{`type`:`insert`,`id`:`YOUR_INSERT_AD_ID`},{`type`:`reward`,`id`:`YOUR_REWARD_AD_ID`}]}".replace("`",BA.ObjectToString(Common.Chr(34))));
                    pub._pub_adlistinitialize(ba,_jsonmap);
// The result is always the empty string. The work is the side effect of initializing the ad list
// in pub.
return "";
}
public Common.ResumableSubWrapper  _showad_bysite_jkmy(String _adsiteid,int _randseed) throws Exception{
ResumableSub_showAd_bySite_jkmy rsub = new ResumableSub_showAd_bySite_jkmy(this,_adsiteid,_randseed);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * UI description helper used by the login dialog to build its rows and to find views by name.
 */
public b4a.uisource.ui _ui = null;
public com.calnefen.paperReader.b4xpages _b4xpages = null;


    /**
     * One answer sheet record. header holds the comma-split fields before the answer marker and
     * answer holds the chosen options. The export reads the number from header[1] and the score
     * from header[4], writes the rank back into header[5] as text, and copies them into no and
     * score.
     */
    public static class _trankscore2 {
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
			score = 0;
			rank = 0;
			// Initialize leaves header and answer as empty arrays, so a record must be filled from
			// a parsed line before any index is read.
			header = new String[(int) (0)];
			java.util.Arrays.fill(header,"");
			answer = new String[(int) (0)];
			java.util.Arrays.fill(answer,"");
			x = 0;
			p0 = "";
			p1 = "";
			p2 = "";
			p3 = "";
		}
		@Override
		public String toString() {
			// Prints the record's fields through the B4A helper. This shows up in log lines that
			// print the object.
			return BA.TypeToString(this, false);
		}}
/**
 * State machine for the login dialog. It builds a phone field and a consent checkbox with two link
 * texts, then loops on button clicks until input is accepted or the dialog is cancelled, and
 * completes with True or False.
 */
public static class ResumableSub_loginDialogUI_jkmy extends BA.ResumableSub {
public ResumableSub_loginDialogUI_jkmy(com.calnefen.paperReader.classfuntions parent) {
this.parent = parent;
}
com.calnefen.paperReader.classfuntions parent;
b4a.uisource.uidialog _dlgx = null;
anywheresoftware.b4a.objects.EditTextWrapper _edt = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
String _clicktxt = "";
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
Object _xdlg = null;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_dlgx = new b4a.uisource.uidialog();
_dlgx._initialize(_ba,parent,"dlgx_click");
// The mask is the activity's panel, so the dialog covers the whole screen. The numeric sizing
// values go unchanged to uidialog.
_dlgx._add1_maskandcontainer((anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._uxt._getactivity_aspanel(_ba).getObject()))),parent.__c.DipToCurrent(999999),(float) (0.8),parent.__c.DipToCurrent(200));
_dlgx._add2_titlebar("登录","","");
// The comma list makes two bottom-bar buttons. Their captions are the exact texts that states 4,
// 16, 21 and 24 compare against _clicktxt.
_dlgx._add3_clientpanel_bottombar("确定,取消");
_dlgx._showwithcorner();
// The description strings lay out two rows, each with a label and then a control named edt or chk.
// _viewfind later looks up those two names.
parent._ui._allvarclear(_ba);
parent._ui._descadd(_ba,"50==25:lbl@,,,;-1:edt@edt,,,;");
parent._ui._descadd(_ba,"45==25:lbl@,,,;-1:checkbox@chk,,我已阅读及隐私政策,;");
parent._ui._panelfill_withdesc(_ba,_dlgx._clientpanel,parent.__c.False);
_dlgx._resizeheight_center();
_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
_edt = (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent._ui._viewfind(_ba,"edt"))));
// The field is filled with the phone number already stored for this user, so a returning user only
// has to confirm.
_edt.setText(BA.ObjectToCharSequence(parent._pub._uid(_ba)._get_phone_jkmy()));
_edt.setHint("需要输入手机号作为用户名");
// 3 = phone number input
_edt.setInputType((int) (3));
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(parent._ui._viewfind(_ba,"chk"))));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The builder colors the checkbox text: gray plain text, then two blue underlined link texts from
// _linktext_event, whose taps raise more1_click and more2_click.
_cs.Initialize().Color(parent.__c.Colors.Gray);
_cs.Size((int) (12));
_cs.Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_NORMAL"));
_cs.Color(parent.__c.Colors.Magenta);
_cs.Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("我已阅读"));
_cs.Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(parent._linktext_event("用户协议","more1").getObject()));
_cs.Color(parent.__c.Colors.Gray).Append(BA.ObjectToCharSequence("及"));
_cs.Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(parent._linktext_event("隐私政策","more2").getObject()));
_cs.PopAll();
// Enabling click events on the checkbox is what makes the clickable link spans inside its text
// respond to taps.
_cs.EnableClickEvents(_chk.getObject());
_chk.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Publishing the dialog and the edit text under fixed names lets other code reach them while the
// dialog is open.
parent._ui._pubobjectset(_ba,"logindlg",_dlgx);
parent._ui._pubobjectset(_ba,"loginedt",(Object)(_edt.getObject()));
// Cleared before the first wait, so the loop sees only captions from real clicks.
_clicktxt = "";
// wait for a button of the dialog to be clicked
parent.__c.WaitFor("dlgx_click", _ba, this, null);
this.state = 28;
return;
case 28:
this.state = 1;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_xdlg = result[1];
;
_clicktxt = _b.getText();
if (true) break;

// States 1 to 19 form an endless loop. A check that fails waits for another click and comes back
// here, and states 14 and 18 jump to 20 to leave.
case 1:
// loop until the dialog is confirmed with valid input or cancelled
this.state = 20;
while (parent.__c.True) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 16;
// The first button's caption means confirm. Only that path validates the checkbox and the phone
// number.
if (_clicktxt.equals("确定")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// With the checkbox unchecked, a toast is shown and the flow waits for the next click, so the
// number is not checked yet.
if (_chk.getChecked()==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The toast is shown on the native parent of the main page for 1500 ms.
parent._uxt._toastshow(_ba,parent._b4xpages._getnativeparent(_ba,parent._b4xpages._mainpage(_ba)),"您尚未勾选同意用户协议及隐私政策",(int) (1500));
parent.__c.WaitFor("dlgx_click", _ba, this, null);
this.state = 29;
return;
case 29:
this.state = 10;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_xdlg = result[1];
;
_clicktxt = _b.getText();
this.state = 1;
if (true) break;

case 10:
this.state = 15;
// a valid phone number has 11 digits and does not start with 9
if (_edt.getText().trim().length()!=11 || _edt.getText().trim().startsWith("9")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// Invalid input shows a short toast and keeps the dialog open for another click.
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("手机帐号不合法"),parent.__c.False);
parent.__c.WaitFor("dlgx_click", _ba, this, null);
this.state = 30;
return;
case 30:
this.state = 15;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) result[0];
_xdlg = result[1];
;
_clicktxt = _b.getText();
this.state = 1;
 if (true) break;

case 14:
this.state = 15;
// Stores the trimmed number as the phone entry of the user info map and saves it, so the next
// login dialog starts with it.
parent._pub._uid(_ba)._guserinfo_jkmy.Put((Object)("phone"),(Object)(_edt.getText().trim()));
parent._pub._uid(_ba)._dosave();
parent.__c.LogImpl("711468864","exit",0);
this.state = 20;
if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 19;
// The second button's caption means cancel. The user info is saved unchanged and the loop ends.
if (_clicktxt.equals("取消")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent._pub._uid(_ba)._dosave();
parent.__c.LogImpl("711468870","exit",0);
this.state = 20;
if (true) break;

case 19:
this.state = 1;
;
 if (true) break;

case 20:
this.state = 21;
;
// The dialog is freed on both exits before the result is reported.
_dlgx._free();
if (true) break;

case 21:
this.state = 24;
// Completes with True after a confirmed, valid number and with False after cancel.
if (_clicktxt.equals("确定")) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};
 if (true) break;

case 24:
this.state = 27;
if (_clicktxt.equals("取消")) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.False));return;};
 if (true) break;

case 27:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * The wrapper completes with True after a confirmed login and False after cancel.
 */
public Common.ResumableSubWrapper  _logindialogui_jkmy() throws Exception{
ResumableSub_loginDialogUI_jkmy rsub = new ResumableSub_loginDialogUI_jkmy(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds every local of the resumable export routine as a field so values survive between resumes.
 * The constructor only stores the parent and _papername_classname_jkmy.
 */
// Builds the paper analysis workbook from the marking records of one paper/class and returns its file name.
public static class ResumableSub_exportPaperRecord_AnalyseFile_jkmy extends BA.ResumableSub {
/**
 * All locals of the export are fields (declared below) so their values survive each suspension at
 * a message box or a sleep.
 */
public ResumableSub_exportPaperRecord_AnalyseFile_jkmy(com.calnefen.paperReader.classfuntions parent,String _papername_classname_jkmy) {
this.parent = parent;
this._papername_classname_jkmy = _papername_classname_jkmy;
}
com.calnefen.paperReader.classfuntions parent;
String _papername_classname_jkmy;
/**
 * The folder that holds the marking records of this paper and class. Every read and write of the
 * export uses this folder.
 */
String _curpath_nosplash = "";
/**
 * The .ini record files found in the folder. Files that contain the marked-result marker are taken
 * out of this list first.
 */
anywheresoftware.b4a.objects.collections.List _userfilelist_jkmy = null;
int _i = 0;
String _str = "";
int _result = 0;
/**
 * The standard answer record parsed from <name>_标准答案.txt. Its answer array sets how many questions
 * every analysis loop covers.
 */
com.calnefen.paperReader.classfuntions._trankscore2 _stdanswerinfo = null;
String _answercontent = "";
/**
 * First the running sum of all scores, then that sum divided by the record count and rounded to
 * one decimal.
 */
float _avgscore = 0f;
int _questioncount = 0;
/**
 * One _trankscore2 per kept record. It is sorted by score to rank, and later by number for the
 * second sheet.
 */
anywheresoftware.b4a.objects.collections.List _userinfolist = null;
com.calnefen.paperReader.classfuntions._trankscore2 _rankscore = null;
String _fname = "";
String _tmp = "";
/**
 * These three drive tied ranking. _lastscore is the previous score, _rnkidx is the position in
 * score order, and _rnknumber is the rank given to the current score.
 */
float _lastscore = 0f;
int _rnkidx = 0;
int _rnknumber = 0;
/**
 * One count map per question, from the option chosen to how many records chose it.
 */
anywheresoftware.b4a.objects.collections.Map[] _questionidmaplist = null;
int _col = 0;
int _row = 0;
/**
 * One data map per question in question order. It carries counts, percentages and the two most
 * common wrong options, and it also gets a rank by wrong count.
 */
com.calnefen.paperReader.lists_maps_sorttool _analyselist = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
String _line = "";
String _rightanswer = "";
int _rightmancount = 0;
int _errormancount = 0;
anywheresoftware.b4a.objects.collections.List _tmplist = null;
com.calnefen.paperReader.maplistutils._type_ofkeyvalue _xx = null;
/**
 * The workbook file name. It is also written to analyse.tmp and is the value the export completes
 * with.
 */
String _tmpfname = "";
String _tf = "";
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sheet1 = null;
int _maxcol = 0;
int _colidx = 0;
com.calnefen.paperReader.classfuntions._trankscore2 _rnk = null;
String _isright = "";
int _rowidx = 0;
com.calnefen.paperReader.lists_maps_sorttool._tsortobject _item = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sheet2 = null;
int _colcount = 0;
String _userno = "";
String _userclass = "";
String _username = "";
String _userscore = "";
String _userrank = "";
int _persionerrorcount = 0;
int _j = 0;
String _qno = "";
String _persionerrorinfo = "";
/**
 * The optional roster read from nonamelist.map. Its keys are compared with record numbers to find
 * who has no record.
 */
anywheresoftware.b4a.objects.collections.Map _nomap = null;
String _curclass = "";
anywheresoftware.b4a.objects.collections.Map _curclassmap = null;
Object _k = null;
String _s = "";
/**
 * The roster size for the current class before submitted numbers are removed. It becomes the total
 * in the third sheet's name.
 */
int _totalnamecount = 0;
com.calnefen.paperReader.classfuntions._trankscore2 _r = null;
anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper _sheet3 = null;
int _rx = 0;
String _key = "";
String _value = "";
String[] _arr = null;
/**
 * Iterator state for the three loops over map keys, kept as fields like every other loop counter.
 */
anywheresoftware.b4a.BA.IterableList group326;
anywheresoftware.b4a.BA.IterableList group331;
anywheresoftware.b4a.BA.IterableList group346;
int groupLen326;
int groupLen331;
int groupLen346;
int index326;
int index331;
int index346;
/**
 * Limit and step pairs for each counted loop. Each pair is set when its loop starts and is read by
 * that loop's test state.
 */
int limit101;
int limit103;
int limit110;
int limit164;
int limit170;
int limit186;
int limit192;
int limit196;
int limit199;
int limit205;
int limit225;
int limit242;
int limit257;
int limit273;
int limit287;
int limit311;
int limit338;
int limit354;
int limit46;
int limit8;
int limit83;
int limit97;
int step101;
int step103;
int step110;
int step164;
int step170;
int step186;
int step192;
int step196;
int step199;
int step205;
int step225;
int step242;
int step257;
int step273;
int step287;
int step311;
int step338;
int step354;
int step46;
int step8;
int step83;
int step97;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// The path is the history directory plus the paper and class name. Only .ini files here count as
// marking records.
_curpath_nosplash = parent._pub._historydir+"/"+_papername_classname_jkmy;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("不同版本的阅卷记录可能导致应用崩溃"),anywheresoftware.b4a.keywords.Common.False);
_userfilelist_jkmy = new anywheresoftware.b4a.objects.collections.List();
_userfilelist_jkmy.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("712189702",_curpath_nosplash,0);
// The file list is logged before and after filtering, so the record set can be checked in the log.
_userfilelist_jkmy = parent._pub._getfilelist_jkmy(ba,_curpath_nosplash,".ini");
anywheresoftware.b4a.keywords.Common.LogImpl("712189704",BA.ObjectToString(_userfilelist_jkmy),0);
if (true) break;

case 1:
//for
this.state = 8;
// Counts down from the last index to 0 so that RemoveAt(i) only shifts entries already checked.
// With three files, removing index 2 leaves 0 and 1 where they were.
step8 = -1;
limit8 = (int) (0);
_i = (int) (_userfilelist_jkmy.getSize()-1) ;
this.state = 222;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 7;
// Each record file is read in full. A file that contains this marker is removed from the list and
// does not count as a record.
if (anywheresoftware.b4a.keywords.Common.File.ReadString(_curpath_nosplash,BA.ObjectToString(_userfilelist_jkmy.Get(_i))).contains("排名,填涂答案>>")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_userfilelist_jkmy.RemoveAt(_i);
 if (true) break;

case 7:
this.state = 223;
;
if (true) break;

case 222:
//for
this.state = 8;
// With step -1 this runs while i is at least 0. An empty file list fails the test at once and goes
// on to the empty check.
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 3;
if (true) break;

case 223:
this.state = 222;
_i = ((int)(0 + _i + step8)) ;
if (true) break;

case 8:
//if
this.state = 11;
// No records left means a message and completion with the empty string, before any file is
// written.
if (_userfilelist_jkmy.getSize()==0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._fn._msg(ba,"记录文件不存在");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");
return;

case 11:
//if
this.state = 14;
// A missing standard answer file also ends the export, but completion carries null here, so a
// caller sees "" and null for the two early exits.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_curpath_nosplash,_papername_classname_jkmy+"_标准答案.txt")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent._fn._msg(ba,_papername_classname_jkmy+"_标准答案.txt文件不存在");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 14:
this.state = 15;
// The notice text is built with CR LF pairs between lines and shown with a single button. The
// export goes on whatever the response.
_str = "导出后，请将表格调整为最合适的列宽，以便查看！"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_str = _str+"参考操作:Excel/开始/(单元格格式/行和列)/最适合的列宽"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_str = _str+"如果要在手机上看，需要有手机版WPS";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_str),BA.ObjectToCharSequence("注意"),"确定","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 224;
return;
case 224:
this.state = 15;
_result = (Integer) result[0];
;
// The toast has duration -1, and the final state calls hideToast after saving.
parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"数据统计中...",(int) (-1));
// Sleep hands control back to the message loop for 500 ms, so the toast can be drawn before the
// long run of states that follows without any pause.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (500));
this.state = 225;
return;
case 225:
this.state = 15;
;
anywheresoftware.b4a.keywords.Common.LogImpl("712189730",_curpath_nosplash+"/"+_papername_classname_jkmy+"_标准答案.txt",0);
_stdanswerinfo = new classfuntions._trankscore2();
// The standard answer text is trimmed and has its byte order mark removed before the marker
// searches, so a leading mark does not end up in the first header field.
_answercontent = anywheresoftware.b4a.keywords.Common.File.ReadString(_curpath_nosplash,_papername_classname_jkmy+"_标准答案.txt").trim();
_answercontent = parent._pub._removebom_jkmy(ba,_answercontent);
if (true) break;

case 15:
//if
this.state = 18;
// Finding this marker in the standard file only raises a modal message. Parsing goes on with the
// same text afterwards.
if (_answercontent.contains("排名,正确答案>>")) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("标准答案.txt错误"),BA.ObjectToCharSequence(""),ba);
 if (true) break;

case 18:
this.state = 19;
;
// >> becomes a comma, then one pass turns double commas into single ones. For example x,,y>>z
// becomes x,,y,z and then x,y,z. Since replace does not overlap, three commas in a row shrink only
// to two.
_answercontent = _answercontent.replace(">>",",");
_answercontent = _answercontent.replace(",,",",");
// The answers are the comma-split text after the correct-answer marker, and the header is the
// comma-split text before it. Each question's right answer is indexed by position.
_stdanswerinfo.answer = anywheresoftware.b4a.keywords.Common.Regex.Split(",",parent._jstr._getafter_jkmy(ba,_answercontent,"正确答案,"));
_stdanswerinfo.header = anywheresoftware.b4a.keywords.Common.Regex.Split(",",parent._jstr._getbefore_jkmy(ba,_answercontent,"正确答案,"));
_avgscore = (float) (0);
_questioncount = (int) (0);
_userinfolist = new anywheresoftware.b4a.objects.collections.List();
_userinfolist.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("712189751","userfilelist",0);
parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"统计排名...",(int) (-1));
anywheresoftware.b4a.keywords.Common.LogImpl("712189755"," a "+BA.NumberToString(_userfilelist_jkmy.getSize()),0);
if (true) break;

case 19:
//for
this.state = 38;
// The second pass over the filtered list builds one ranked record per file.
step46 = 1;
limit46 = (int) (_userfilelist_jkmy.getSize()-1);
_i = (int) (0) ;
this.state = 226;
if (true) break;

case 21:
this.state = 22;
_rankscore = new classfuntions._trankscore2();
_rankscore.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("712189759"," a b 1 ",0);
_fname = BA.ObjectToString(_userfilelist_jkmy.Get(_i));
// The record file is read again from the same folder to get the text that is parsed below.
_tmp = anywheresoftware.b4a.keywords.Common.File.ReadString(parent._pub._historydir+"/"+_papername_classname_jkmy,_fname);
if (true) break;

case 22:
//if
this.state = 25;
// A file that holds the marked-result marker is skipped by jumping to the loop increment, so it
// adds neither a score nor a record.
if (_tmp.contains("排名,填涂答案>>")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
this.state = 227;
if (true) break;

case 25:
this.state = 26;
;
anywheresoftware.b4a.keywords.Common.LogImpl("712189766"," a b 12 ",0);
// Only >> is replaced here, with no double-comma pass, so adjacent commas in a record leave empty
// answer entries that count as options.
_tmp = _tmp.replace(">>",",");
anywheresoftware.b4a.keywords.Common.LogImpl("712189768",_tmp,0);
_rankscore.answer = anywheresoftware.b4a.keywords.Common.Regex.Split(",",parent._jstr._getafter_jkmy(ba,_tmp,"填涂答案,"));
_rankscore.header = anywheresoftware.b4a.keywords.Common.Regex.Split(",",parent._jstr._getbefore_jkmy(ba,_tmp,"填涂答案,"));
anywheresoftware.b4a.keywords.Common.LogImpl("712189771"," a b 13 a "+BA.ObjectToString(_rankscore.answer),0);
anywheresoftware.b4a.keywords.Common.LogImpl("712189772"," a b 13 b "+BA.ObjectToString(_rankscore.header),0);
if (true) break;

case 26:
//if
this.state = 31;
// The literal text null as the number becomes 1. The number is then copied into no, which is the
// key later removed from the roster.
if (_rankscore.header[(int) (1)].equals("null")) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 31;
_rankscore.header[(int) (1)] = "1";
 if (true) break;

case 31:
this.state = 32;
_rankscore.no = _rankscore.header[(int) (1)];
anywheresoftware.b4a.keywords.Common.LogImpl("712189775"," a b 13 x",0);
if (true) break;

case 32:
//if
this.state = 37;
// A null score text becomes 0 before parsing. The record needs at least six header fields, because
// index 5 is written during ranking.
if (_rankscore.header[(int) (4)].equals("null")) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 37;
_rankscore.header[(int) (4)] = BA.NumberToString(0);
 if (true) break;

case 37:
this.state = 227;
// Double.parseDouble throws on text that is not a number. No catch region exists in this sub, so
// such a record ends the export with an exception.
_rankscore.score = (float) (Double.parseDouble(_rankscore.header[(int) (4)]));
anywheresoftware.b4a.keywords.Common.LogImpl("712189778"," a b 13 ",0);
_rankscore.x = (int) (0);
// This is overwritten for every record, so it ends as the answer count of the last kept record.
_questioncount = _rankscore.answer.length;
anywheresoftware.b4a.keywords.Common.LogImpl("712189781"," a b 14 ",0);
anywheresoftware.b4a.keywords.Common.LogImpl("712189782",BA.NumberToString(_questioncount),0);
_avgscore = (float) (_avgscore+_rankscore.score);
anywheresoftware.b4a.keywords.Common.LogImpl("712189784"," a b 15 ",0);
_userinfolist.Add((Object)(_rankscore));
 if (true) break;

case 38:
this.state = 39;
anywheresoftware.b4a.keywords.Common.LogImpl("712189787"," a b ",0);
// The average is rounded to one decimal. Scores 90, 85 and 80 give 255 divided by 3, which is 85.
_avgscore = (float) (anywheresoftware.b4a.keywords.Common.Round2(_avgscore/(double)_userinfolist.getSize(),(int) (1)));
// Sorting on the score field with False orders records from the highest score to the lowest, which
// the ranking loop below depends on.
_userinfolist.SortType("score",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("712189790"," a c",0);
// The first record is compared with -100. Unless its score is exactly -100, it opens a new rank at
// position 1.
_lastscore = (float) (-100);
_rnkidx = (int) (0);
_rnknumber = (int) (0);
if (true) break;

case 39:
//for
this.state = 48;
step83 = 1;
limit83 = (int) (_userinfolist.getSize()-1);
_i = (int) (0) ;
this.state = 228;
if (true) break;

case 41:
this.state = 42;
// This is standard competition ranking. Scores 90, 85, 85, 80 get ranks 1, 2, 2, 4, because
// _rnkidx keeps counting through ties while _rnknumber changes only when the score changes.
_rnkidx = (int) (_rnkidx+1);
_rankscore = (classfuntions._trankscore2)(_userinfolist.Get(_i));
if (true) break;

case 42:
//if
this.state = 47;
if (_rankscore.score!=_lastscore) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
_lastscore = (float) (_rankscore.score);
_rnknumber = _rnkidx;
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = 229;
;
// The rank is stored as text in header[5], which the sheets print as the rank column. The rank
// field of the record is left as it was.
_rankscore.header[(int) (5)] = BA.NumberToString(_rnknumber);
_userinfolist.Set(_i,(Object)(_rankscore));
if (true) break;

case 48:
this.state = 49;
anywheresoftware.b4a.keywords.Common.LogImpl("712189809"," a d",0);
parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"统计错误率...",(int) (-1));
// Creating the array fills it with map wrappers, and the next loop calls Initialize on each so
// that each one has a real map to count into.
_questionidmaplist = new anywheresoftware.b4a.objects.collections.Map[_stdanswerinfo.answer.length];
{
int d0 = _questionidmaplist.length;
for (int i0 = 0;i0 < d0;i0++) {
_questionidmaplist[i0] = new anywheresoftware.b4a.objects.collections.Map();
}
}
;
if (true) break;

case 49:
//for
this.state = 52;
step97 = 1;
limit97 = (int) (_questionidmaplist.length-1);
_col = (int) (0) ;
this.state = 230;
if (true) break;

case 51:
this.state = 231;
_questionidmaplist[_col].Initialize();
 if (true) break;

case 52:
this.state = 53;
anywheresoftware.b4a.keywords.Common.LogImpl("712189821"," a c",0);
if (true) break;

case 53:
//for
this.state = 60;
step101 = 1;
limit101 = (int) (_userinfolist.getSize()-1);
_row = (int) (0) ;
this.state = 232;
if (true) break;

case 55:
this.state = 56;
_rankscore = (classfuntions._trankscore2)(_userinfolist.Get(_row));
if (true) break;

case 56:
//for
this.state = 59;
step103 = 1;
limit103 = (int) (_rankscore.answer.length-1);
_col = (int) (0) ;
this.state = 234;
if (true) break;

case 58:
this.state = 235;
// Adds one to the count of the option this record chose for question col. Three records choosing
// B, B and C on one question give B 2 and C 1. A record with more answers than the standard file
// throws on the array index.
_questionidmaplist[_col].Put((Object)(_rankscore.answer[_col]),(Object)(BA.ObjectToNumber(_questionidmaplist[_col].GetDefault((Object)(_rankscore.answer[_col]),(Object)(0)))+1));
 if (true) break;

case 59:
this.state = 233;
;
if (true) break;

case 60:
this.state = 61;
anywheresoftware.b4a.keywords.Common.LogImpl("712189828"," a d",0);
_analyselist = new lists_maps_sorttool();
_analyselist._initialize(ba);
if (true) break;

case 61:
//for
this.state = 81;
step110 = 1;
limit110 = (int) (_questionidmaplist.length-1);
_i = (int) (0) ;
this.state = 236;
if (true) break;

case 63:
this.state = 64;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_line = "";
if (true) break;

case 64:
//if
this.state = 69;
// Question labels are zero-padded below ten: indexes 0 to 8 give Q01 to Q09, and index 9 gives
// Q10.
if (_i<9) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
this.state = 69;
_data.Put((Object)("qno"),(Object)("Q0"+BA.NumberToString(_i+1)));
 if (true) break;

case 68:
this.state = 69;
_data.Put((Object)("qno"),(Object)("Q"+BA.NumberToString(_i+1)));
 if (true) break;

case 69:
this.state = 70;
;
// Right count is how many chose the standard option, and everyone else counts as wrong. With 30
// records and 24 choosing the right B, the error count is 6, rightProp is 80 percent followed by
// (B), and errorProp is 20 percent.
_rightanswer = _stdanswerinfo.answer[_i];
_rightmancount = (int) (BA.ObjectToNumber(_questionidmaplist[_i].GetDefault((Object)(_rightanswer),(Object)(0))));
_errormancount = (int) (_userinfolist.getSize()-_rightmancount);
_data.Put((Object)("rightProp"),(Object)(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_rightmancount*100/(double)_userinfolist.getSize(),(int) (1)))+"%"+"("+_rightanswer+")"));
_data.Put((Object)("errorProp"),(Object)(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_errormancount*100/(double)_userinfolist.getSize(),(int) (1)))+"%"));
_data.Put((Object)("errorManCount"),(Object)(_errormancount));
_data.Put((Object)("rightManCount"),(Object)(_rightmancount));
_data.Put((Object)("totalManCount"),(Object)(_userinfolist.getSize()));
// Put followed by Remove leaves the map without the right option, so only wrong choices and their
// counts remain for ranking.
_questionidmaplist[_i].Put((Object)(_rightanswer),(Object)(_rightmancount));
_questionidmaplist[_i].Remove((Object)(_rightanswer));
_tmplist = new anywheresoftware.b4a.objects.collections.List();
// The wrong options are sorted by count, highest first, into a list of key/value pairs. Its first
// two entries are the most and second most common wrong options.
_tmplist = parent._maplistutils._mapsortbyvalue_tolist(ba,_questionidmaplist[_i],anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 70:
//if
this.state = 75;
// The main wrong option is shown as a percent of all records with the option in brackets. For
// example, C chosen by 4 of 30 gives 4 times 100 divided by 30, rounded to 13.3. A dash is written
// when no wrong option was chosen.
if (_tmplist.getSize()>=1) { 
this.state = 72;
}else {
this.state = 74;
}if (true) break;

case 72:
this.state = 75;
_xx = (maplistutils._type_ofkeyvalue)(_tmplist.Get((int) (0)));
_data.Put((Object)("firstErrorItemProp"),(Object)(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(BA.ObjectToNumber(_xx.value)*100/(double)_userinfolist.getSize(),(int) (1)))+"%"+"("+_xx.key+")"));
 if (true) break;

case 74:
this.state = 75;
_data.Put((Object)("firstErrorItemProp"),(Object)("-"));
 if (true) break;

case 75:
//if
this.state = 80;
// The second wrong option uses the same percent and is a dash when fewer than two different wrong
// options exist.
if (_tmplist.getSize()>=2) { 
this.state = 77;
}else {
this.state = 79;
}if (true) break;

case 77:
this.state = 80;
_xx = (maplistutils._type_ofkeyvalue)(_tmplist.Get((int) (1)));
_data.Put((Object)("secondErrorItemProp"),(Object)(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(BA.ObjectToNumber(_xx.value)*100/(double)_userinfolist.getSize(),(int) (1)))+"%"+"("+_xx.key+")"));
 if (true) break;

case 79:
this.state = 80;
_data.Put((Object)("secondErrorItemProp"),(Object)("-"));
 if (true) break;

case 80:
this.state = 237;
;
_analyselist._add_itemdata((Object)(_data.getObject()));
 if (true) break;

case 81:
this.state = 82;
// These calls set each item's sort value from errorManCount, sort and compute rank indexes, and
// restore the original order. The sheet loops then read rankIdx per question while walking the
// questions in order.
_analyselist._resetitemsortvalue_formapitem("errorManCount");
_analyselist._dosortbysortvalue(anywheresoftware.b4a.keywords.Common.False);
_analyselist._caculate_sortvaluerankidx();
_analyselist._dosortbyoriginindex(anywheresoftware.b4a.keywords.Common.True);
parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"合并数据...",(int) (-1));
parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"生成EXCEL表格1...",(int) (-1));
_tmpfname = "";
if (true) break;

case 82:
//if
this.state = 91;
// analyse.tmp holds the workbook name of the previous export. If that file still exists it is
// deleted before a new one is made.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._historydir+"/"+_papername_classname_jkmy,"analyse.tmp")) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
_tf = anywheresoftware.b4a.keywords.Common.File.ReadString(parent._pub._historydir+"/"+_papername_classname_jkmy,"analyse.tmp");
_tf = parent._pub._removebom_jkmy(ba,_tf);
if (true) break;

case 85:
//if
this.state = 90;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._historydir+"/"+_papername_classname_jkmy,_tf)) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 90;
anywheresoftware.b4a.keywords.Common.File.Delete(parent._pub._historydir+"/"+_papername_classname_jkmy,_tf);
 if (true) break;

case 90:
this.state = 91;
;
 if (true) break;

case 91:
this.state = 92;
;
// The workbook is named after the paper and class, and its name is written to analyse.tmp at once,
// so the next export can find and remove it.
_tmpfname = _papername_classname_jkmy+"_试卷分析.xls";
parent._xls._initxls(ba,parent._pub._historydir+"/"+_papername_classname_jkmy,_tmpfname);
anywheresoftware.b4a.keywords.Common.File.WriteString(parent._pub._historydir+"/"+_papername_classname_jkmy,"analyse.tmp",_tmpfname);
_sheet1 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
// Each sheet is added at the current sheet count, so the sheets appear in the order they are
// created.
_sheet1 = parent._xls._workbook.AddSheet("阅卷记录",parent._xls._workbook.getNumberOfSheets());
_maxcol = (int) (0);
_colidx = (int) (0);
if (true) break;

case 92:
//for
this.state = 95;
step164 = 1;
limit164 = (int) (_stdanswerinfo.header.length-1);
_i = (int) (0) ;
this.state = 238;
if (true) break;

case 94:
this.state = 239;
// Row 0 gets the standard file's own header fields, then a label cell, then one question label per
// standard answer.
parent._xls._setcellvalue(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (0),_stdanswerinfo.header[_i],anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
 if (true) break;

case 95:
this.state = 96;
parent._xls._setcellvalue(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (0),"题号->",anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
if (true) break;

case 96:
//for
this.state = 105;
step170 = 1;
limit170 = (int) (_stdanswerinfo.answer.length-1);
_i = (int) (0) ;
this.state = 240;
if (true) break;

case 98:
this.state = 99;
if (true) break;

case 99:
//if
this.state = 104;
if (_i<9) { 
this.state = 101;
}else {
this.state = 103;
}if (true) break;

case 101:
this.state = 104;
parent._xls._setcellvalue(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (0),"Q0"+BA.NumberToString(_i+1),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 103:
this.state = 104;
parent._xls._setcellvalue(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (0),"Q"+BA.NumberToString(_i+1),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 104:
this.state = 241;
;
_colidx = (int) (_colidx+1);
if (true) break;

case 105:
this.state = 106;
// The first seven header fields are replaced with fixed column titles after row 0 is written. Row
// 0 keeps the file text, and row 1 gets these titles, so the standard header needs at least seven
// fields.
_stdanswerinfo.header[(int) (0)] = "阅卷时间";
_stdanswerinfo.header[(int) (1)] = "准考证号";
_stdanswerinfo.header[(int) (2)] = "班级名称";
_stdanswerinfo.header[(int) (3)] = "学生姓名";
_stdanswerinfo.header[(int) (4)] = "总分";
_stdanswerinfo.header[(int) (5)] = "排名";
_stdanswerinfo.header[(int) (6)] = "分项统计";
_colidx = (int) (0);
if (true) break;

case 106:
//for
this.state = 109;
step186 = 1;
limit186 = (int) (_stdanswerinfo.header.length-1);
_i = (int) (0) ;
this.state = 242;
if (true) break;

case 108:
this.state = 243;
// Row 1 shows the column titles and then the standard answers, each prefixed with *.
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (1),"*"+_stdanswerinfo.header[_i],anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
 if (true) break;

case 109:
this.state = 110;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (1),"*标准答案",anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
if (true) break;

case 110:
//for
this.state = 113;
step192 = 1;
limit192 = (int) (_stdanswerinfo.answer.length-1);
_i = (int) (0) ;
this.state = 244;
if (true) break;

case 112:
this.state = 245;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (1),"*"+_stdanswerinfo.answer[_i],anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
 if (true) break;

// One row per record from row 2 down, in score order. Each row holds the record's header fields, a
// fixed label cell, and then its answers.
case 113:
//for
this.state = 130;
step196 = 1;
limit196 = (int) (_userinfolist.getSize()-1);
_row = (int) (0) ;
this.state = 246;
if (true) break;

case 115:
this.state = 116;
_colidx = (int) (0);
_rnk = (classfuntions._trankscore2)(_userinfolist.Get(_row));
if (true) break;

case 116:
//for
this.state = 119;
step199 = 1;
limit199 = (int) (_rnk.header.length-1);
_i = (int) (0) ;
this.state = 248;
if (true) break;

case 118:
this.state = 249;
parent._xls._setcellvalue(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (2+_row),_rnk.header[_i],anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
 if (true) break;

case 119:
this.state = 120;
parent._xls._setcellvalue(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (2+_row),"填涂",anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
if (true) break;

case 120:
//for
this.state = 129;
step205 = 1;
limit205 = (int) (_rnk.answer.length-1);
_i = (int) (0) ;
this.state = 250;
if (true) break;

case 122:
this.state = 123;
_isright = "";
if (true) break;

case 123:
//if
this.state = 128;
// A chosen option that differs from the standard one is written with a ? prefix. A record with
// more answers than the standard file throws on the index.
if (_rnk.answer[_i].equals(_stdanswerinfo.answer[_i])==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 125;
}if (true) break;

case 125:
this.state = 128;
_isright = "?";
 if (true) break;

case 128:
this.state = 251;
;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,(int) (2+_row),_isright+_rnk.answer[_i],anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
if (true) break;

case 129:
this.state = 247;
;
 if (true) break;

case 130:
this.state = 131;
// The footer row is the record count plus 2. With 30 records the data fills rows 2 to 31, and row
// 32 holds the count, the average title and the rounded average.
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,(int) (2),_userinfolist.getSize()-1+3,"*"+BA.NumberToString(_userinfolist.getSize())+"人",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,(int) (3),_userinfolist.getSize()-1+3,"*均分",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,(int) (4),_userinfolist.getSize()-1+3,parent._jstr._roundx(ba,_avgscore,(int) (1)),anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (7);
// The eight statistic titles go in column 7 from row count plus 3 downward. With 30 records that
// is rows 33 to 40.
_rowidx = _userinfolist.getSize()-1+4;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,_rowidx+0,"正确数",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,_rowidx+1,"错题数",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,_rowidx+2,"人数",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,_rowidx+3,"正确率",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,_rowidx+4,"错误率",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,_rowidx+5,"错误排名",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,_rowidx+6,"主错项",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx,_rowidx+7,"次错项",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 131:
//for
this.state = 140;
step225 = 1;
limit225 = (int) (_analyselist._size()-1);
_i = (int) (0) ;
this.state = 252;
if (true) break;

case 133:
this.state = 134;
_item = _analyselist._get(_i);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_item.data)));
// Question i goes in column 8 plus i. This lines up with the answer columns when records have
// seven header fields, because column 7 then holds the fixed label.
_colidx = (int) (8);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx+_i,_rowidx+0,BA.ObjectToString(_mp.Get((Object)("rightManCount"))),anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx+_i,_rowidx+1,BA.ObjectToString(_mp.Get((Object)("errorManCount"))),anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx+_i,_rowidx+2,BA.ObjectToString(_mp.Get((Object)("totalManCount"))),anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx+_i,_rowidx+3,BA.ObjectToString(_mp.Get((Object)("rightProp"))),anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx+_i,_rowidx+4,BA.ObjectToString(_mp.Get((Object)("errorProp"))),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 134:
//if
this.state = 139;
// The question ranked first by wrong count is written with a ? prefix. Other ranks are written as
// plain numbers.
if (_item.rankIdx==1) { 
this.state = 136;
}else {
this.state = 138;
}if (true) break;

case 136:
this.state = 139;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx+_i,_rowidx+5,"?"+BA.NumberToString(_item.rankIdx),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 138:
this.state = 139;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx+_i,_rowidx+5,BA.NumberToString(_item.rankIdx),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 139:
this.state = 253;
;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx+_i,_rowidx+6,BA.ObjectToString(_mp.Get((Object)("firstErrorItemProp"))),anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet1,_colidx+_i,_rowidx+7,BA.ObjectToString(_mp.Get((Object)("secondErrorItemProp"))),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 140:
//for
this.state = 143;
step242 = 1;
// Column widths are set from 1 up to the answer count plus 9, using _rnk, the last record row
// written. With 20 questions that is columns 1 to 29.
limit242 = (int) (_rnk.answer.length+8+1);
_i = (int) (1) ;
this.state = 254;
if (true) break;

case 142:
this.state = 255;
parent._xls._setautosize2(ba,_sheet1,_i,(int) (20));
 if (true) break;

case 143:
this.state = 144;
;
parent._xls._setautosize2(ba,_sheet1,(int) (0),(int) (14));
_sheet2 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
_sheet2 = parent._xls._workbook.AddSheet("答题分析",parent._xls._workbook.getNumberOfSheets());
_colcount = (int) (0);
_colidx = (int) (0);
_rowidx = (int) (3);
// The second sheet lists records by number in ascending order. The field is text, so the sort
// compares strings, for example 10 before 9.
_userinfolist.SortType("no",anywheresoftware.b4a.keywords.Common.True);
// Row 3 holds seven titles across columns 0 to 6, and rows 0 to 3 of column 6 label the per-record
// block to the right.
parent._xls._setcellvalue_extracommastring_horizontal(ba,parent._pub._b4xactivity(ba),_sheet2,(int) (0),_rowidx,"*题号,*正确项,*错误率,*错误排名,*主错项,*次错项,*题号");
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,(int) (6),_rowidx-3,"@得分",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,(int) (6),_rowidx-2,"@名次",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,(int) (6),_rowidx-1,"@学号",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,(int) (6),_rowidx+0,"@姓名",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 144:
//for
this.state = 167;
step257 = 1;
limit257 = (int) (_userinfolist.getSize()-1);
_i = (int) (0) ;
this.state = 256;
if (true) break;

case 146:
this.state = 147;
_rankscore = (classfuntions._trankscore2)(_userinfolist.Get(_i));
_userno = _rankscore.header[(int) (1)];
_userclass = _rankscore.header[(int) (2)];
_username = _rankscore.header[(int) (3)];
_userscore = _rankscore.header[(int) (4)];
_userrank = _rankscore.header[(int) (5)];
// Record i of the number-sorted list fills column 7 plus i: its score with a unit suffix, its rank
// and its number in rows 0 to 2.
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_i+7,_rowidx-3,_userscore+"分",anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_i+7,_rowidx-2,_userrank,anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,7+_i,_rowidx-1,_userno,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 147:
//if
this.state = 152;
// Names of records ranked 1, 2 or 3 get an @ prefix. The test compares the rank text, so tied
// third places, which share rank 3, are all marked.
if (_userrank.equals("1") || _userrank.equals("2") || _userrank.equals("3")) { 
this.state = 149;
}else {
this.state = 151;
}if (true) break;

case 149:
this.state = 152;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,7+_i,_rowidx+0,"@"+_username,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 151:
this.state = 152;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,7+_i,_rowidx+0,_username,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 152:
this.state = 153;
_persionerrorcount = (int) (0);
if (true) break;

case 153:
//for
this.state = 166;
step273 = 1;
limit273 = (int) (_rankscore.answer.length-1);
_j = (int) (0) ;
this.state = 258;
if (true) break;

case 155:
this.state = 156;
_isright = "";
if (true) break;

case 156:
//if
this.state = 159;
if (_stdanswerinfo.answer[_j].equals(_rankscore.answer[_j])==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 158;
}if (true) break;

case 158:
this.state = 159;
_isright = "?";
_persionerrorcount = (int) (_persionerrorcount+1);
 if (true) break;

case 159:
this.state = 160;
// The label starts unpadded and is padded for indexes below 9, giving the same Q01 to Q09 and Q10
// form as the analysis map.
_qno = "Q"+BA.NumberToString(_j+1);
if (true) break;

case 160:
//if
this.state = 165;
if (_j<9) { 
this.state = 162;
}if (true) break;

case 162:
this.state = 165;
_qno = "Q0"+BA.NumberToString(_j+1);
 if (true) break;

case 165:
this.state = 259;
;
// The answer to question j goes in row 4 plus j, with a ? prefix when it differs from the
// standard. The question rows on the left side use the same rows.
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,7+_i,_rowidx+_j+1,_isright+_qno+":"+_rankscore.answer[_j],anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 166:
this.state = 257;
;
// Wrong count with its percent of the record's questions. For example, 5 wrong out of 20 gives 5
// times 100 divided by 20, which is 25.
_persionerrorinfo = BA.NumberToString(_persionerrorcount)+"("+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_persionerrorcount*100/(double)_rankscore.answer.length,(int) (1)))+"%)";
// The count goes one blank row below the last answer row. With 20 questions the answers fill rows
// 4 to 23 and the count goes in row 25.
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,7+_i,_rowidx+_rankscore.answer.length+2,_persionerrorinfo,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 167:
this.state = 168;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,(int) (6),_rowidx+_rankscore.answer.length+2,"*错题数",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 168:
//for
this.state = 177;
step287 = 1;
limit287 = (int) (_analyselist._size()-1);
_i = (int) (0) ;
this.state = 260;
if (true) break;

case 170:
this.state = 171;
_item = _analyselist._get(_i);
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_item.data)));
// Question i uses row i plus 4 on the left. This matches the row where each record's answer to
// that question appears on the right.
_rowidx = (int) (_i+1+3);
_colidx = (int) (-1+1);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_colidx,_rowidx,BA.ObjectToString(_mp.Get((Object)("qno"))),anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_colidx,_rowidx,BA.ObjectToString(_mp.Get((Object)("rightProp"))),anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_colidx,_rowidx,BA.ObjectToString(_mp.Get((Object)("errorProp"))),anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
if (true) break;

case 171:
//if
this.state = 176;
if (_item.rankIdx==1) { 
this.state = 173;
}else {
this.state = 175;
}if (true) break;

case 173:
this.state = 176;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_colidx,_rowidx,"?"+BA.NumberToString(_item.rankIdx),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 175:
this.state = 176;
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_colidx,_rowidx,BA.NumberToString(_item.rankIdx),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 176:
this.state = 261;
;
_colidx = (int) (_colidx+1);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_colidx,_rowidx,BA.ObjectToString(_mp.Get((Object)("firstErrorItemProp"))),anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_colidx,_rowidx,BA.ObjectToString(_mp.Get((Object)("secondErrorItemProp"))),anywheresoftware.b4a.keywords.Common.True);
_colidx = (int) (_colidx+1);
parent._xls._setcellvalue_extra(ba,parent._pub._b4xactivity(ba),_sheet2,_colidx,_rowidx,BA.ObjectToString(_mp.Get((Object)("qno"))),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 177:
//for
this.state = 180;
step311 = 1;
// Widths are set for columns 1 to the record count plus 7, covering the label column and every
// record column.
limit311 = (int) (_userinfolist.getSize()+7);
_i = (int) (1) ;
this.state = 262;
if (true) break;

case 179:
this.state = 263;
parent._xls._setautosize2(ba,_sheet2,_i,(int) (20));
 if (true) break;

case 180:
this.state = 181;
_nomap = new anywheresoftware.b4a.objects.collections.Map();
_nomap.Initialize();
if (true) break;

case 181:
//if
this.state = 186;
// The roster file is optional. Without it the roster is empty, the third sheet has no rows, and
// its name shows zero people out of zero.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._pub._historydir+"/"+_papername_classname_jkmy,"nonamelist.map")) { 
this.state = 183;
}if (true) break;

case 183:
this.state = 186;
_nomap = anywheresoftware.b4a.keywords.Common.File.ReadMap(parent._pub._historydir+"/"+_papername_classname_jkmy,"nonamelist.map");
 if (true) break;

case 186:
this.state = 187;
_curclass = "";
if (true) break;

case 187:
//if
this.state = 190;
if (_userinfolist.getSize()>0) { 
this.state = 189;
}if (true) break;

case 189:
this.state = 190;
_rnk = (classfuntions._trankscore2)(_userinfolist.Get((int) (0)));
// The class name comes from header field 2 of the first record after sorting by number. The roster
// is then filtered to that class.
_curclass = (_rnk.header[(int) (2)]);
 if (true) break;

case 190:
this.state = 191;
anywheresoftware.b4a.keywords.Common.LogImpl("712190111","curClass"+_curclass,0);
_curclassmap = new anywheresoftware.b4a.objects.collections.Map();
_curclassmap.Initialize();
if (true) break;

case 191:
//if
this.state = 210;
// An empty class name keeps every roster entry. Otherwise only entries whose value contains the
// class name as a substring are kept.
if (_curclass.equals("")) { 
this.state = 193;
}else {
this.state = 199;
}if (true) break;

case 193:
this.state = 194;
if (true) break;

case 194:
//for
this.state = 197;
group326 = _nomap.Keys();
index326 = 0;
groupLen326 = group326.getSize();
this.state = 264;
if (true) break;

case 196:
this.state = 265;
_s = BA.ObjectToString(_nomap.Get(_k));
_curclassmap.Put(_k,(Object)(_s));
 if (true) break;

case 197:
this.state = 210;
;
if (true) break;

case 199:
this.state = 200;
if (true) break;

case 200:
//for
this.state = 209;
group331 = _nomap.Keys();
index331 = 0;
groupLen331 = group331.getSize();
this.state = 266;
if (true) break;

case 202:
this.state = 203;
_s = BA.ObjectToString(_nomap.Get(_k));
anywheresoftware.b4a.keywords.Common.LogImpl("712190122","-->"+BA.ObjectToString(_k)+_s,0);
if (true) break;

case 203:
//if
this.state = 208;
if (_s.contains(_curclass)) { 
this.state = 205;
}if (true) break;

case 205:
this.state = 208;
_curclassmap.Put(_k,(Object)(_s));
 if (true) break;

case 208:
this.state = 267;
;
 if (true) break;

case 209:
this.state = 210;
;
 if (true) break;

case 210:
this.state = 211;
;
// The total is the size of the filtered roster before any submitted numbers are removed.
_totalnamecount = _curclassmap.getSize();
if (true) break;

case 211:
//for
this.state = 214;
step338 = 1;
limit338 = (int) (_userinfolist.getSize()-1);
_i = (int) (0) ;
this.state = 268;
if (true) break;

case 213:
this.state = 269;
_r = (classfuntions._trankscore2)(_userinfolist.Get(_i));
// Removing each record's number leaves the roster entries that have no record. A roster of 40 with
// 36 matching records names the sheet with 4 people out of 40.
_curclassmap.Remove((Object)(_r.no));
anywheresoftware.b4a.keywords.Common.LogImpl("712190130","xxxx-->"+_r.no,0);
if (true) break;

case 214:
this.state = 215;
_sheet3 = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableSheetWrapper();
_sheet3 = parent._xls._workbook.AddSheet("未交名单("+BA.NumberToString(_curclassmap.getSize())+"人/共"+BA.NumberToString(_totalnamecount)+")",parent._xls._workbook.getNumberOfSheets());
_rx = (int) (0);
if (true) break;

case 215:
//for
this.state = 218;
group346 = _curclassmap.Keys();
index346 = 0;
groupLen346 = group346.getSize();
this.state = 270;
if (true) break;

case 217:
this.state = 271;
// Key comes from Keys, so the default text is not used. Each value needs at least two
// comma-separated parts, because parts 0 and 1 go into columns 1 and 2, and a value without a
// comma throws on index 1.
_value = BA.ObjectToString(_curclassmap.GetDefault((Object)(_key),(Object)(","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)32)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)32)))+","+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)32)))+",")));
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_value);
parent._xls._setcellvalue(ba,parent._pub._b4xactivity(ba),_sheet3,(int) (0),_rx,_key,anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue(ba,parent._pub._b4xactivity(ba),_sheet3,(int) (1),_rx,_arr[(int) (0)],anywheresoftware.b4a.keywords.Common.True);
parent._xls._setcellvalue(ba,parent._pub._b4xactivity(ba),_sheet3,(int) (2),_rx,_arr[(int) (1)],anywheresoftware.b4a.keywords.Common.True);
_rx = (int) (_rx+1);
 if (true) break;

case 218:
//for
this.state = 221;
step354 = 1;
// Columns 1 to 10 of the third sheet get the narrow width 5.
limit354 = (int) (10);
_i = (int) (1) ;
this.state = 272;
if (true) break;

case 220:
this.state = 273;
parent._xls._setautosize2(ba,_sheet3,_i,(int) (5));
 if (true) break;

case 221:
this.state = -1;
parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"保存数据...",(int) (-1));
// The workbook is saved once, after all three sheets are built. The sub then completes with the
// bare file name, which lives in the paper folder.
parent._xls._save(ba);
parent._pub.showToast(ba,parent._pub._b4xactivity(ba),"保存完毕...",(int) (-1));
parent._pub.hideToast(ba);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_tmpfname);
return;

case 226:
//for
this.state = 38;
if ((step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46)) this.state = 21;
if (true) break;

case 227:
this.state = 226;
_i = ((int)(0 + _i + step46)) ;
if (true) break;

case 228:
//for
this.state = 48;
if ((step83 > 0 && _i <= limit83) || (step83 < 0 && _i >= limit83)) this.state = 41;
if (true) break;

case 229:
this.state = 228;
_i = ((int)(0 + _i + step83)) ;
if (true) break;

case 230:
//for
this.state = 52;
if ((step97 > 0 && _col <= limit97) || (step97 < 0 && _col >= limit97)) this.state = 51;
if (true) break;

case 231:
this.state = 230;
_col = ((int)(0 + _col + step97)) ;
if (true) break;

case 232:
//for
this.state = 60;
if ((step101 > 0 && _row <= limit101) || (step101 < 0 && _row >= limit101)) this.state = 55;
if (true) break;

case 233:
this.state = 232;
_row = ((int)(0 + _row + step101)) ;
if (true) break;

case 234:
//for
this.state = 59;
if ((step103 > 0 && _col <= limit103) || (step103 < 0 && _col >= limit103)) this.state = 58;
if (true) break;

case 235:
this.state = 234;
_col = ((int)(0 + _col + step103)) ;
if (true) break;

case 236:
//for
this.state = 81;
if ((step110 > 0 && _i <= limit110) || (step110 < 0 && _i >= limit110)) this.state = 63;
if (true) break;

case 237:
this.state = 236;
_i = ((int)(0 + _i + step110)) ;
if (true) break;

case 238:
//for
this.state = 95;
if ((step164 > 0 && _i <= limit164) || (step164 < 0 && _i >= limit164)) this.state = 94;
if (true) break;

case 239:
this.state = 238;
_i = ((int)(0 + _i + step164)) ;
if (true) break;

case 240:
//for
this.state = 105;
if ((step170 > 0 && _i <= limit170) || (step170 < 0 && _i >= limit170)) this.state = 98;
if (true) break;

case 241:
this.state = 240;
_i = ((int)(0 + _i + step170)) ;
if (true) break;

case 242:
//for
this.state = 109;
if ((step186 > 0 && _i <= limit186) || (step186 < 0 && _i >= limit186)) this.state = 108;
if (true) break;

case 243:
this.state = 242;
_i = ((int)(0 + _i + step186)) ;
if (true) break;

case 244:
//for
this.state = 113;
if ((step192 > 0 && _i <= limit192) || (step192 < 0 && _i >= limit192)) this.state = 112;
if (true) break;

case 245:
this.state = 244;
_i = ((int)(0 + _i + step192)) ;
if (true) break;

case 246:
//for
this.state = 130;
if ((step196 > 0 && _row <= limit196) || (step196 < 0 && _row >= limit196)) this.state = 115;
if (true) break;

case 247:
this.state = 246;
_row = ((int)(0 + _row + step196)) ;
if (true) break;

case 248:
//for
this.state = 119;
if ((step199 > 0 && _i <= limit199) || (step199 < 0 && _i >= limit199)) this.state = 118;
if (true) break;

case 249:
this.state = 248;
_i = ((int)(0 + _i + step199)) ;
if (true) break;

case 250:
//for
this.state = 129;
if ((step205 > 0 && _i <= limit205) || (step205 < 0 && _i >= limit205)) this.state = 122;
if (true) break;

case 251:
this.state = 250;
_i = ((int)(0 + _i + step205)) ;
if (true) break;

case 252:
//for
this.state = 140;
if ((step225 > 0 && _i <= limit225) || (step225 < 0 && _i >= limit225)) this.state = 133;
if (true) break;

case 253:
this.state = 252;
_i = ((int)(0 + _i + step225)) ;
if (true) break;

case 254:
//for
this.state = 143;
if ((step242 > 0 && _i <= limit242) || (step242 < 0 && _i >= limit242)) this.state = 142;
if (true) break;

case 255:
this.state = 254;
_i = ((int)(0 + _i + step242)) ;
if (true) break;

case 256:
//for
this.state = 167;
if ((step257 > 0 && _i <= limit257) || (step257 < 0 && _i >= limit257)) this.state = 146;
if (true) break;

case 257:
this.state = 256;
_i = ((int)(0 + _i + step257)) ;
if (true) break;

case 258:
//for
this.state = 166;
if ((step273 > 0 && _j <= limit273) || (step273 < 0 && _j >= limit273)) this.state = 155;
if (true) break;

case 259:
this.state = 258;
_j = ((int)(0 + _j + step273)) ;
if (true) break;

case 260:
//for
this.state = 177;
if ((step287 > 0 && _i <= limit287) || (step287 < 0 && _i >= limit287)) this.state = 170;
if (true) break;

case 261:
this.state = 260;
_i = ((int)(0 + _i + step287)) ;
if (true) break;

case 262:
//for
this.state = 180;
if ((step311 > 0 && _i <= limit311) || (step311 < 0 && _i >= limit311)) this.state = 179;
if (true) break;

case 263:
this.state = 262;
_i = ((int)(0 + _i + step311)) ;
if (true) break;

case 264:
//for
this.state = 197;
// Key loops walk the key list by index. Each pass stores the current key in _k before the body
// state runs.
if (index326 < groupLen326) {
this.state = 196;
_k = group326.Get(index326);}
if (true) break;

case 265:
this.state = 264;
index326++;
if (true) break;

case 266:
//for
this.state = 209;
if (index331 < groupLen331) {
this.state = 202;
_k = group331.Get(index331);}
if (true) break;

case 267:
this.state = 266;
index331++;
if (true) break;

case 268:
//for
this.state = 214;
if ((step338 > 0 && _i <= limit338) || (step338 < 0 && _i >= limit338)) this.state = 213;
if (true) break;

case 269:
this.state = 268;
_i = ((int)(0 + _i + step338)) ;
if (true) break;

case 270:
//for
this.state = 218;
if (index346 < groupLen346) {
this.state = 217;
_key = BA.ObjectToString(group346.Get(index346));}
if (true) break;

case 271:
this.state = 270;
index346++;
if (true) break;

case 272:
//for
this.state = 221;
if ((step354 > 0 && _i <= limit354) || (step354 < 0 && _i >= limit354)) this.state = 220;
if (true) break;

case 273:
this.state = 272;
_i = ((int)(0 + _i + step354)) ;
if (true) break;

            }
        }
    }
}
/**
 * Callers Wait For complete and receive the workbook file name, the empty string when no records
 * exist, or null when the standard answer file is missing.
 */
public Common.ResumableSubWrapper  _exportpaperrecord_analysefile_jkmy(String _papername_classname_jkmy) throws Exception{
ResumableSub_exportPaperRecord_AnalyseFile_jkmy rsub = new ResumableSub_exportPaperRecord_AnalyseFile_jkmy(this,_papername_classname_jkmy);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

/*
 * Version-check update prompt, logout flow and login flow.
 */

    public static class ResumableSub_doVersionCheckUpdate_onlyOnce_jkmy extends BA.ResumableSub {
        /**
         * State machine for the update prompt. It reads message, newest version, download address
         * and must-update flag from text that wraps each value, offers the download when the
         * newest version is higher, and shows a stop-of-service notice when the flag is true.
         */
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
                        // These are the platform's intent flag values CLEAR_TOP, CLEAR_TASK and
                        // NEW_TASK. All three are ORed into the download intent.
                        _flag_activity_clear_top = (int) (0x04000000);
                        _flag_activity_clear_task = (int) (0x00008000);
                        _flag_activity_new_task = (int) (0x10000000);
                        _flag_one_shot = (int) (0x40000000);
                        _alm_rtc = (int) (0x00000001);
                        _alm_rtc_wakeup = (int) (0x00000000);
                        // the update info wraps each value as name<<value>>
                        _msg = jstr._getwrapvalue2_jkmy(ba, _updateinfo_jkmy, "msg", "<<", ">>").trim();
                        // A missing version falls back to 0, which skips the prompt for any
                        // non-negative current version.
                        _mostnewversion = jstr._getwrapvalue_asint(ba, _updateinfo_jkmy, "mostnewversion", 0);
                        _downloadurl = jstr._getwrapvalue2_jkmy(ba, _updateinfo_jkmy, "downloadurl", "<<", ">>").trim();
                        _mustupdate = jstr._getwrapvalue2_jkmy(ba, _updateinfo_jkmy, "mustupdate", "<<", ">>").trim();
                        break;
                    case 1:
                        state = 14;
                        // The prompt appears only when the server's number is strictly higher than
                        // the app's own version number in pub.
                        if (_mostnewversion > pub._gversion_jkmy) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        String _title = "版本更新";
                        // The positive button offers the upgrade and the negative button ignores
                        // it. There is no cancel button, and the dialog cannot be dismissed by
                        // tapping outside.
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
                        // Only the positive response opens the download address. Any other
                        // response goes straight to the must-update check.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        String _title5 = "请下载新版本或自行百度搜索，注意 新版本号是" + BA.NumberToString(_mostnewversion);
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_title5), Common.False);
                        _intent1_jkmy = new IntentWrapper();
                        // A VIEW intent on the download address, so the system chooses an app,
                        // usually a browser, to open it.
                        _intent1_jkmy.Initialize("android.intent.action.VIEW", _downloadurl);
                        _intent1_jkmy.setFlags(Bit.Or(_flag_activity_clear_task, Bit.Or(_flag_activity_clear_top, _flag_activity_new_task)));
                        break;
                    case 7:
                        state = 12;
                        // When no installed app can handle the intent, a blocking message is shown
                        // instead of starting it.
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
                        // The must-update notice is shown whether or not the user chose to
                        // upgrade. After it is closed the sub ends, and it does not stop the app
                        // by itself.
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
    /**
     * The update check runs without a return value, so callers cannot wait for the user's choice.
     */
    public void _doversioncheckupdate_onlyonce_jkmy(String _updateinfo_jkmy) throws Exception {
        new ResumableSub_doVersionCheckUpdate_onlyOnce_jkmy(this, _updateinfo_jkmy).resume(ba, null);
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
                        // The confirm dialog has a positive and a cancel button. Only the positive
                        // response goes on to remove local data.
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
                        // Any response other than positive completes the sub with null and leaves
                        // all data in place.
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
                        // The local database file in the internal directory is deleted only when
                        // it exists, so repeated logouts do not fail here.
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
                        // The in-memory user data is freed and a 100 ms sleep follows before the
                        // confirmation message. The sub completes with null once that message is
                        // closed.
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
    /**
     * Callers can Wait For complete. Completion carries null both after a cancel and after a
     * finished logout.
     */
    public Common.ResumableSubWrapper _dologout() throws Exception {
        ResumableSub_doLogout rsub = new ResumableSub_doLogout(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State machine for login. It waits for the login dialog, posts the user info to the login
     * script, follows an optional redirect, reads a JSON result into pub's login result, and
     * completes with True on success or False otherwise.
     */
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
                                // The dialog's wrapper completes with True after a valid confirm
                                // and with False after cancel. Its value is kept in _confirmok.
                                Common.WaitFor("complete", ba, this, parent._logindialogui_jkmy());
                                this.state = 28;
                                return;
                            case 28:
                                this.state = 1;
                                _confirmok = result[0];
                                break;
                            case 1:
                                state = 6;
                                // equals(false) compares the boxed result with a boxed Boolean
                                // false, so only a cancelled dialog stops here with False.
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
                                // Before posting, the user info gets a shortid taken from the
                                // phone number or the device id, and the whole map is sent as JSON
                                // in the data field with act set to login.
                                pub._uid(ba)._guserinfo_jkmy.Put((Object) ("shortid"), (Object) (pub._uid(ba)._get_phone_or_deviceid()));
                                _mp.Put((Object) ("data"), (Object) (pub._uid(ba)._map2json(pub._uid(ba)._guserinfo_jkmy)));
                                _mp.Put((Object) ("act"), (Object) ("login"));
                                _h = new httpjob();
                                _h._initialize(ba, "dologin", parent);
                                // The form map is kept in the job's tag, so a redirect can send
                                // the same fields again.
                                _h._tag = (Object) (_mp.getObject());
                                // The request is a multipart post with the form fields and a null
                                // file list, which means no file parts.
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
                                // A failed request releases the job, shows a network message, and
                                // completes with False after the user closes it.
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
                                // The response body is logged and searched for a redirect address
                                // wrapped in << and >>.
                                _redirecturl = jstr._getwrapvalue2_jkmy(ba, _j._getstring(), "redirecturl", "<<", ">>").trim();
                                break;
                            case 11:
                                this.state = 18;
                                // Values of five characters or fewer, including an empty one,
                                // count as no redirect.
                                if (_redirecturl.length() > 5) {
                                    this.state = 13;
                                }
                                break;
                            case 13:
                                // the server asked for the login to be posted to another address
                                this.state = 14;
                                // Posts the form map from the tag to the redirect address.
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
                                // The job name is dologin from _initialize. A job with another
                                // name goes to state 27, which releases it and completes with
                                // False.
                                if ((_j._jobname).equals("dologin")) {
                                    this.state = 20;
                                }
                                break;
                            case 20:
                                this.state = 21;
                                // the login result is a JSON object between [[[ and ]]]
                                _jsonstr = jstr._getbetween_jkmy(ba, _j._getstring(), "[[[", "]]]");
                                _jo = new JSONParser();
                                // The whole JSON text is lowercased before parsing, so keys are
                                // matched in lower case, such as isvip and sharepoint, and every
                                // value is lower case too.
                                _jo.Initialize(_jsonstr.toLowerCase());
                                _mp = new Map();
                                _mp.Initialize();
                                break;
                            case 21:
                                this.state = 26;
                                // A parse failure lands in state 25, which logs the message. The
                                // map then stays empty, and every login field takes its default
                                // below.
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
                                // Defaults apply when a key is missing: VIP status true, both
                                // limits none, share points 10.
                                pub._loginresult_jkmy.isVip = BA.ObjectToString(_mp.GetDefault((Object) ("isvip"), (Object) (Common.True)));
                                pub._loginresult_jkmy.notVipUser_Limit = BA.ObjectToString(_mp.GetDefault((Object) ("notviplimit"), (Object) ("none")));
                                pub._loginresult_jkmy.sharePoint = (int) (BA.ObjectToNumber(_mp.GetDefault((Object) ("sharepoint"), (Object) (10))));
                                pub._loginresult_jkmy.sharePointNotEnoughLimit = BA.ObjectToString(_mp.GetDefault((Object) ("sharepointnotenoughlimit"), (Object) ("none")));
                                // The user info is marked as not needing a share-point reduction
                                // and saved before the success message.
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
                                // Success completes with True only after the user closes the
                                // success message.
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
                    // catchState is nonzero only while state 23 parses the JSON, so failures
                    // anywhere else are rethrown.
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
     * Callers Wait For complete to get True for a successful login and False for cancel, a network
     * failure or an unexpected job.
     */
    public Common.ResumableSubWrapper _dologin() throws Exception {
        ResumableSub_doLogin rsub = new ResumableSub_doLogin(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

// Exit-confirmation flow, the network and permission check, a helper that runs a named callback on a module,
// and several small data holder types.
public static class _tanalyselist{
    /**
     * Holder with a question label, an error proportion, a rank and a text field. Initialize sets
     * empty text and zero numbers and marks it initialized.
     */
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
 * Holder with a name, a type and a tick count. Initialize sets empty text and zero and marks it
 * initialized.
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

/**
 * State machine for the exit prompt. It shows the user's point message with a share invitation and
 * three buttons, and every response except cancel ends in ExitApplication.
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
// User info that was never initialized is created with zero points and an empty message, so the
// prompt text below always has a value.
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
// The stored message can hold the two-character sequences backslash r and backslash n, and they
// are turned into real CR and LF characters.
_s = parent._pub._userinfo_jkmy.msguserpoint_jkmy.replace("\\r",BA.ObjectToString(parent.__c.Chr((int) (13)))).replace("\\n",BA.ObjectToString(parent.__c.Chr((int) (10))));
// The buttons are share (positive), cancel, and exit (negative). The dialog cannot be dismissed by
// tapping outside.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_s+"如果觉得这款应用还不错，请推荐给您的教师朋友！"),BA.ObjectToCharSequence("提示"),"去分享","取消","退出",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,false);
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
// Sharing sets the shown-share flag and starts the share intent. After a 2-second sleep control
// falls through the cancel and exit tests to ExitApplication, so sharing also ends the app.
parent._mypubfunctions._hasshowshare = true;
_ix = new anywheresoftware.b4a.objects.IntentWrapper();
_ix = parent._pub._getintent_of_sharetexttofriend(ba);
parent.__c.StartActivity(ba,(Object)(_ix.getObject()));
parent.__c.Sleep(ba,this,(int) (2000));
this.state = 21;
return;
case 21:
this.state = 8;
if (true) break;

case 8://if
state = 13;
// Cancel returns from resume without reaching ExitApplication, so the app keeps running.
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
// Exit waits 500 ms before closing. Any other response reaches ExitApplication with no pause.
if (_result==DialogResponse.NEGATIVE) { 
this.state = 16;
};
if (true) break;

case 16:
state = 19;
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
public void  _doexitapp_jkmy(Object _ab4xpage) throws Exception{
new ResumableSub_doExitApp_jkmy(this,_ab4xpage).resume(ba, null);
}
/**
 * State machine for a fault check. It reports which of three runtime permissions are missing, then
 * fetches a public web page and reports whether the network works.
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
// Each missing permission adds its own sentence to _rights. An empty string afterwards means all
// three checks passed.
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
// Msgbox is modal, so the permission result is closed before the network test starts.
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
// The job was created with an empty name, so the name is set directly afterwards.
_h._jobname = "checkNettingSetting";
_h._getrequest().setTimeout((int) (17000));
_h._download("http://www.baidu.com");
// The timeout is set again after _download, which builds the request, so this 18-second value is
// the one that applies to the fetch.
_h._getrequest().setTimeout((int) (18000));
_h._getrequest().SetHeader("User-Agent","Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; CIBA)0100101 Firefox/27.0");
parent.__c.WaitFor("jobdone", ba, this, _h);
state = 31;
return;
case 31:
state = 25;
_h = (httpjob) result[0];
if (true) break;

case 25://if
state = 30;
// A failed fetch lists three things to check and appends the job's error message. A success says
// the phone reaches the web and points to the server.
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
// The job is released after either message is closed.
_h._release();
if (true) break;
            }
        }
    }
}
public void  _checknetquestion() throws Exception{
new ResumableSub_CheckNetQuestion(this).resume(ba, null);
}
/**
 * State machine that forwards an event name to a module's proxy_event sub. It passes this class
 * and a map of the event name and a generated callback name, waits for that sub to finish, and
 * completes with its result.
 */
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
// A missing proxy_event is logged and the sub returns null at once.
parent.__c.LogImpl("713107203","********"+parent.__c.GetType(_module)+"proxy_event"+"  not exists",0);
parent.__c.ReturnFromResumableSub(this, null);
if (true) return;

case 4:
state = -1;
// The map carries the event name in lower case and a callback name of sub plus a random number
// from 1 to 998. proxy_event must be a resumable sub, because its return value is cast to a
// ResumableSub.
_su = (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), (BA.ResumableSub) parent.__c.CallSubNew3(ba,_module,"proxy_event",parent,parent.__c.createMap(new Object[] {(Object)("event"),(Object)(_eventname.toLowerCase()),(Object)("callbacksub"),(Object)("sub"+BA.NumberToString(parent.__c.Rnd((int) (1),(int) (999))))})));
parent.__c.WaitFor("complete", ba, this, _su);
state = 5;
return;
case 5:
state = -1;
_rst = result[0];
// Whatever the module's sub completed with is passed on as this sub's result.
parent.__c.ReturnFromResumableSub(this, _rst);
return;
            }
        }
    }
}
/**
 * Completes with whatever the module's proxy_event completes with.
 */
public Common.ResumableSubWrapper  _call2_proxy_event(Object _module,String _eventname) throws Exception{
// Callers Wait For complete. A module without proxy_event completes with null.
ResumableSub_call2_proxy_event rsub = new ResumableSub_call2_proxy_event(this,_module,_eventname);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _class_globals() throws Exception{
// Runs once per initialization, through innerInitialize. It only creates _p.
_p = new PanelWrapper();
return "";
}
/**
 * Builds a send intent for a file, offered through the file provider, inside a chooser with the
 * given title. A file outside the provider's shared folder is copied there first.
 */
public IntentWrapper  _getintent_of_sharefile(Object _provider,String _dir,String _filename,String _title,String _mimetype) throws Exception{
IntentWrapper _in = null;
Object _uri = null;
// The URI comes from the given provider for the file. The chooser title is applied to the intent
// after the send intent is built.
_uri = uxt._getfileuri(ba,_provider,_dir,_filename);
_in = new IntentWrapper();
_in = uxt._getintent_of_sharefile(ba,_mimetype,_uri);
_in.WrapAsIntentChooser(_title);
return _in;
}
public String  _initialize(BA _ba) throws Exception{
// This must run before any flow, because all of them resume on the BA that innerInitialize
// creates.
innerInitialize(_ba);
return "";
}
/**
 * Underlined blue text that raises <_event>_Click with the text as tag when it is tapped.
 */
public anywheresoftware.b4a.objects.CSBuilder _linktext_event(String _atext,String _event) throws Exception{
anywheresoftware.b4a.objects.CSBuilder csbuilder = new anywheresoftware.b4a.objects.CSBuilder().Initialize().Underline();
// Clickable registers the event with the text itself as the tag. PopAll closes the underline and
// color so text appended after this span is plain.
return csbuilder.Color(Colors.Blue).Clickable(ba,_event,_atext).Append(BA.ObjectToCharSequence(_atext)).PopAll();
}
// "用户协议" link of the login dialog
public String  _more1_click(Object _tag) throws Exception{
b4a.uisource.uiclassfuncs _a = null;
_a = new b4a.uisource.uiclassfuncs();
_a._initialize(ba);
// Opens the user agreement address from pub in a temporary in-app browser with a close button.
_a._tempbrowser2(pub._getusertreatylink_jkmy(ba),"documenttitle","关闭");
return "";
}
// "隐私政策" link of the login dialog
public String  _more2_click(Object _tag) throws Exception{
b4a.uisource.uiclassfuncs _a = null;
_a = new b4a.uisource.uiclassfuncs();
_a._initialize(ba);
// Opens the privacy policy address from pub the same way.
_a._tempbrowser2(pub._getprivatepolicylink_jkmy(ba),"documenttitle","关闭");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only the sender is recorded. SubNotFound makes BA fall back to the reflected htSubs table for
// every event.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
