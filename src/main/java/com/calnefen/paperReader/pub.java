/*
 * Holds the process-wide state of an answer-card app and the static helpers that use it. The state
 * covers storage folders, network and user settings, and list selection indexes. The helpers
 * handle answer project files, card text encoding, button and bitmap styling, camera preview and
 * focus, sharing, and URL dispatch. _process_globals must run first to reset fields and create
 * helper objects; _initialize then builds the folder tree and fills the directory fields the file
 * routines read. Shared objects are cached in uxt._pubobjects under string keys. Animations,
 * delays and list highlighting run as resumable subs stepping through numbered states between
 * Sleep calls.
 */
package com.calnefen.paperReader;

import acom.ajk.jkcore.decimalConvert;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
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

import de.torviro.GZipStringswrapper;

import ice.zxing.b4aZXingLib;

import jk.pkg.com.qrcode;

import pkg.jkCamera.jkCamera;

public class pub {
    /**
     * Shared instance whose module-reference fields let the static routines reach other modules.
     * Only _funcs_answerlist is read through it, by _answerprojectcopy and _answerprojectdelete.
     */
    private static pub mostCurrent = new pub();
	public static int _adbannerlistidx_jkmy = 0;
	public static boolean _servercheckover_jkmy = false;
	public static String _username_jkmy = "";
	public static int _flag_activity_clear_top = 0;
	public static int _flag_activity_clear_task = 0;
	public static int _flag_activity_new_task = 0;
	public static int _flag_one_shot = 0;
	public static int _alm_rtc = 0;
	public static int _alm_rtc_wakeup = 0;
	public static String _stunamedir_jkmy = "";
	public static String _projectdir_jkmy = "";
	public static String _tempdir  = "";
	public static String _cardir234  = "";
	public static String _carddir  = "";
	public static String _carddir___old  = "";
	public static String _historydir  = "";
	public static String _rootdir  = "";
	public static String _newprojectname_jkmy  = "";
	/**
	 * Remote configuration record. When its shareAppTxt_jkmy is longer than 5 characters,
	 * _getsharefriendtxt and _getintent_of_sharetexttofriend use that text instead of their
	 * built-in text.
	 */
	public static _tconfiginfo _netcfg_jkmy = null;
	public static String _serverdomain_jkmy = "";
	public static String _failedserver_jkmy = "";
	public static boolean _serverdomainupdated_jkmy = false;
	/**
	 * Build number written into the server path by _serverurlpath_os232_splash_jkmy. With 236 the
	 * segment becomes "OS236".
	 */
	public static int _gversion_jkmy = 0;
	public static String _gversionname_jkmy = "";
	/**
	 * Channel tag appended as the market query parameter of the policy and treaty links. The value
	 * "self" also switches both links to a different page.
	 */
	public static String _appmarket_jkmy = "";
	public static GZipStringswrapper _gzip = null;
	public static StringUtils _su = null;
	public static RuntimePermissions _rp = null;
	public static decimalConvert _dc = null;
	public static Map _nonamelist_jkmy = null;
	public static _tuserpointinfo _userinfo_jkmy = null;
	public static String _setted_classname = "";
	public static String _logineduserinfo_jkmy = "";
	public static String _realloginurl_jkmy = "";
	public static uuid._tloginresult_jkmy _loginresult_jkmy = null;
	public static String _navbutton_captionlist_jkmy = "";
	public static String _navbutton_icofilelist_jkmy = "";
	public static String _navbutton_urllist_jkmy = "";
	public static String _caption_list_jkmy = "";
	public static String _url_list_jkmy = "";
	public static String _iconfilename_list_jkmy = "";
	public static String _updateinfo_jkmy = "";
	public static String _capiont_ico_url_list_jkmy = "";
	public static String _state = "";
	/**
	 * Created in _process_globals but initialized only on first use by _getadpoint.
	 */
	public static adpoint _xadpoint = null;
	// external storage permission must be granted before this directory is resolved
	public static String _m_safeexternaldir = "";
	public static int _startnofrom1 = 0;//counted from 1
	public static int _endno = 0;
	/**
	 * Current project record. _initialize initializes it, and _answer_singlemode2json replaces the
	 * contents of its _answerlist.
	 */
	public static projectinfoclass _curprojinfo = null;
	public static int _clickeditemidx = 0;
	/**
	 * Row index of the highlighted answer list entry. It is written by
	 * _answerlistview_jump2startno and by ResumableSub_setAnswerListviewSlected.
	 */
	public static int _clickeditemidx2 = 0;
	public static String _data = "";
	/**
	 * References for the shared instance mostCurrent. Of these, this module reads only
	 * _funcs_answerlist.
	 */
	public Common __c = null;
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
	 * Always throws, so this module can never be handed out as an object; every member is reached
	 * statically. _getappsharepointmain_jkmy, for example, passes main.getObject() to CallSubNew
	 * instead.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Per-question result record. Initialize sets IsInitialized and resets every field to zero or
	 * an empty string; toString formats the fields through BA.TypeToString. The types below follow
	 * the same pattern.
	 */
	public static class _staticresult{
		public boolean IsInitialized;
		public int id;
		public String qno;
		public String rightAnswer_jkmy;
		public float rightProportion;
		public String mainError;
		public String secondError;
		public void Initialize() {
			IsInitialized = true;
			id = 0;
			qno = "";
			rightAnswer_jkmy = "";
			rightProportion = 0f;
			mainError = "";
			secondError = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Rank and score record. Initialize gives data a zero-length array, so code can read its
	 * length before anything is assigned.
	 */
	public static class _trankscore{
		public boolean IsInitialized;
		public String no;
		public float score;
		public String[] data;
		public int x;
		public String p0;
		public String p1;
		public String p2;
		public String p3;
		public void Initialize() {
			IsInitialized = true;
			no = "";
			score = 0f;
			data = new String[0];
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
	 * One camera preview size, built by _getpreviewsizelist. idx is the size's position in the
	 * camera's size list. prop is the aspect ratio times ten, rounded: 1280x720 gives Round(17.78)
	 * = 18.
	 */
	public static class _tpreviewsize{
		public boolean IsInitialized;
		public int idx;
		public int width;
		public int height;
		public int prop;
		public void Initialize() {
			IsInitialized = true;
			idx = 0;
			width = 0;
			height = 0;
			prop = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Network configuration shared through _netcfg_jkmy. Only shareAppTxt_jkmy and
	 * avoidAd_enabled_jkmy are touched in this module: both are cleared in _initialize, and
	 * shareAppTxt_jkmy is read by the share text builders.
	 */
	public static class _tconfiginfo{
		public boolean IsInitialized;
		public String shareAppTxt_jkmy;
		public int ad_clicked_avoidminutes;
		public String adinfo;
		public String avoidAd_enabled_jkmy;
		public String avoid_ad_bysharefriend;
		public String avoid_ad_bylookvideolist;
		public String avoid_ad_bylookvideo;
		public void Initialize() {
			IsInitialized = true;
			shareAppTxt_jkmy = "";
			ad_clicked_avoidminutes = 0;
			adinfo = "";
			avoidAd_enabled_jkmy = "";
			avoid_ad_bysharefriend = "";
			avoid_ad_bylookvideolist = "";
			avoid_ad_bylookvideo = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _tnavibutton{
		public boolean IsInitialized;
		public String caption;
		public String iconfile;
		public void Initialize() {
			IsInitialized = true;
			caption = "";
			iconfile = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * User point and level record held in _userinfo_jkmy. _process_globals creates it without
	 * calling Initialize, so its string fields stay null until Initialize runs.
	 */
	public static class _tuserpointinfo{
		public boolean IsInitialized;
		public String vipLevel_0_10;
		public int userpoint;
		public String msguserpoint_jkmy;
		public void Initialize() {
			IsInitialized = true;
			vipLevel_0_10 = "";
			userpoint = 0;
			msguserpoint_jkmy = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Resets every static field and creates fresh helper objects. It must run before _initialize,
	 * which calls Initialize on _netcfg_jkmy, _nonamelist_jkmy and _curprojinfo and reads _rp to
	 * find the root folder. Calling it again discards cached state such as the login result and
	 * the ad point.
	 */
	public static String _process_globals() throws Exception{
		 _adbannerlistidx_jkmy = -1;//currently active banner
		 _servercheckover_jkmy = false;//whether the user passed verification; no sync otherwise
		 _username_jkmy = "";//current user name

		 // _openshelma_jkmy combines the three activity flags with Bit.Or for the external VIEW
		 // intent it builds.
		 _flag_activity_clear_top = 67108864;
		 _flag_activity_clear_task = 32768;
		 _flag_activity_new_task = 268435456;
		 _flag_one_shot = 1073741824;
		 _alm_rtc = 1;
		 _alm_rtc_wakeup = 0;
		 _stunamedir_jkmy = "";//name list directory
		 _projectdir_jkmy = "";//project files
		 _tempdir  = "";//cache directory
		 _cardir234  = "";
		 _carddir  = "";//answer card directory
		 _carddir___old  = "";//answer card directory of older versions, moved back on start
		 _historydir  = "";//grading analysis directory
		 _rootdir  = "";//root directory
		 _newprojectname_jkmy  = "";//new project name
		// Created without Initialize, so IsInitialized stays false and its string fields stay null
		// until _initialize runs.
		_netcfg_jkmy = new _tconfiginfo();
		 _serverdomain_jkmy = "";
		 _failedserver_jkmy = "";
		 _serverdomainupdated_jkmy = false;//several servers exist, an available one is chosen
		 _gversion_jkmy = 236;
		 _gversionname_jkmy = "OS";
		 _appmarket_jkmy = "vivo";
		 // One shared instance of each helper. _md5_jkmy later replaces _su with a new instance on
		 // every call.
		 _gzip = new GZipStringswrapper();
		 _su = new StringUtils();
		 _rp = new RuntimePermissions();
		 _dc = new decimalConvert();
		 _nonamelist_jkmy = new Map();
		_userinfo_jkmy = new _tuserpointinfo();
		 _setted_classname = "";
		 _logineduserinfo_jkmy = "";
		 _realloginurl_jkmy = "";
		_loginresult_jkmy = new uuid._tloginresult_jkmy();
		 _navbutton_captionlist_jkmy = "";
		 _navbutton_icofilelist_jkmy = "";
		 _navbutton_urllist_jkmy = "";
		 _caption_list_jkmy = "";
		 _url_list_jkmy = "";
		 _iconfilename_list_jkmy = "";
		 _updateinfo_jkmy = "";
		 _capiont_ico_url_list_jkmy = "";
		 _state = "";
		 _xadpoint = new adpoint();
		 _m_safeexternaldir = "";
		 _startnofrom1 = 0;
		 _endno = 0;
		// Created here; its _initialize is called from this module's _initialize using the process
		// BA.
		_curprojinfo = new projectinfoclass();
		 _clickeditemidx = 0;
		 _clickeditemidx2 = 0;
		 _data = "";
		return "";
	}
/**
 * Returns the tcachedadlist that _pub_adlistinitialize stored under the key "adlist" in
 * uxt._pubobjects. Callers can check _pub_adlist_isinitialized first to learn whether that store
 * has happened.
 */
public static tcachedadlist  _pub_adlist(BA _ba) throws Exception{
		if (uxt._pubobjects.ContainsKey("adlist")) { 
			return (tcachedadlist) uxt._pubobjects.Get("adlist");
		}
		return (tcachedadlist) uxt._pubobjects.Get("adlist");
	}
/**
 * True once _pub_adlistinitialize has stored an ad list under "adlist"; false before that.
 */
public static boolean  _pub_adlist_isinitialized(BA _ba) throws Exception{
		if (uxt._pubobjects.ContainsKey("adlist")) { 
			return true;
		}
		return false;
	}
/**
 * Builds a new ad list from the given table on every call. Storing it under the same "adlist" key
 * replaces any earlier list, so later _pub_adlist calls see the newest data.
 */
public static String  _pub_adlistinitialize(BA _ba,anywheresoftware.b4a.objects.collections.Map _src_tbl) throws Exception{
		tcachedadlist _adlist = null;
		_adlist = new tcachedadlist();
		_adlist._initialize(_ba,_src_tbl);
		uxt._pubobjects.Put("adlist",_adlist);
		return "";
	}
/**
 * Returns a newly initialized classfuntions only while uxt._getpubobjectdefault yields null for
 * "classfunctions"; otherwise it returns null. The new instance is not stored, so each call while
 * the key is unset builds another one. _sharedata_asqrcode_jkmy uses the result directly.
 */
public static classfuntions  _classfuncs(BA _ba) throws Exception{
		if (uxt._getpubobjectdefault(_ba,"classfunctions",Common.Null)== null) { 
			classfuntions _classfunc = new classfuntions();
			_classfunc._initialize(_ba);
			return _classfunc;
		}
		return null;
	}
/**
 * Reaches the native WebView through JavaObject and calls canGoForward by reflection, then
 * converts the result with BA.ObjectToBoolean. _cangoback below does the same with canGoBack.
 */
public static boolean  _cangoforward(BA _ba,anywheresoftware.b4a.objects.WebViewWrapper _wv) throws Exception{
		JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wv.getObject());
		return BA.ObjectToBoolean(_jo.RunMethod("canGoForward",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
	}
public static boolean  _cangoback(BA _ba,anywheresoftware.b4a.objects.WebViewWrapper _wv) throws Exception{
		JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wv.getObject());
		return BA.ObjectToBoolean(_jo.RunMethod("canGoBack",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
	}
/**
 * Lazily created view pager. The first call builds and initializes a uiviewpager and caches it
 * under "viewpager"; later calls return that same instance, so state set on it persists across
 * screens.
 */
public static uiviewpager  _pager(BA _ba) throws Exception{
uiviewpager _upager = null;
		if (uxt._pubobjects.ContainsKey("viewpager")) { 
			_upager = (uiviewpager) uxt._pubobjects.Get("viewpager");
		}else {
			_upager = new uiviewpager();
			_upager._initialize(_ba);
			uxt._pubobjects.Put("viewpager",_upager);
		}
		return _upager;
	}
/**
 * Scrolls the answer list to one-based start number _startnofrom1. A start of 5 jumps to row 4;
 * starts of 1 or less jump to row 0. The highlighted row, recorded in _clickeditemidx2, is
 * _startnofrom1 itself, one past the jump target.
 */
public static String  _answerlistview_jump2startno(BA _ba,b4a.example.clvSwipe.xcustomlistview_dragswipe _clvtemp) throws Exception{
		anywheresoftware.b4a.keywords.Common.LogImpl("789260033","jump"+BA.NumberToString(_startnofrom1-1),0);
		if (_startnofrom1-1>=1) { 
			_clvtemp._mclv._jumptoitem(_startnofrom1-1);
		}else {
			_clvtemp._mclv._jumptoitem(0);
		}
		_clickeditemidx2 = _startnofrom1;
		B4XViewWrapper _pnl = _clvtemp._mclv._getpanel(_clickeditemidx2);
		_pnl.setColor(Colors.Yellow);
		return "";
	}
/**
 * Copies an answer project and its two card files, then points the copy at its new card name.
 * Finding the old card name and question count requires the source .answer file to exist.
 */
public static String  _answerprojectcopy(BA _ba,String _source_path,String _sourcefilenamenoext,String _dest_path,String _destfilename) throws Exception{
String _oldcardfilename = "";
String _cardfilename = "";
String _qcount = "";
String _cardcontentstr = "";
		// Appends "(N)" until no .answer file by that name exists. If "exam" is taken, this tries
		// "exam(N)" and then "exam(N)(N)".
		while (File.Exists(_dest_path,_destfilename+".answer")) {
			_destfilename = _destfilename.trim()+"(N)";
		}
		_oldcardfilename = mostCurrent._funcs_answerlist._getpapercardnamenoext_fromprojectname(_ba,_source_path,_sourcefilenamenoext,".answer");
		_qcount = BA.NumberToString(mostCurrent._funcs_answerlist._getquestioncount_fromprojectname(_ba,_source_path,_sourcefilenamenoext,".answer"));
		// The new card name is the project name, a comma, the question count and "_selfdefine".
		// For 40 questions this gives "exam(N),40_selfdefine".
		_cardfilename = _destfilename+","+_qcount+"_selfdefine";
		anywheresoftware.b4a.keywords.Common.LogImpl("791684873","qcount"+_qcount,0);
		anywheresoftware.b4a.keywords.Common.LogImpl("791684874","oldProjName"+_sourcefilenamenoext,0);
		anywheresoftware.b4a.keywords.Common.LogImpl("791684875","oldCardName"+_oldcardfilename,0);
		anywheresoftware.b4a.keywords.Common.LogImpl("791684876","newProjName"+_destfilename,0);
		anywheresoftware.b4a.keywords.Common.LogImpl("791684877","newCardName"+_cardfilename,0);
		anywheresoftware.b4a.keywords.Common.LogImpl("791684878","b1",0);
		File.Copy(_source_path,_sourcefilenamenoext+".answer",_dest_path,_destfilename+".answer");
		File.Copy(_source_path,_oldcardfilename+".png",_dest_path,_cardfilename+".png");
		File.Copy(_source_path,_oldcardfilename+".txt",_dest_path,_cardfilename+".txt");
		anywheresoftware.b4a.keywords.Common.LogImpl("791684882","cccc",0);
		// Runs after the copies so that only the new .answer file is edited. Every occurrence of
		// the old card name in it is replaced, since the file refers to its card by name.
		_cardcontentstr = File.ReadString(_dest_path,_destfilename+".answer");
		_cardcontentstr = _cardcontentstr.replace(_oldcardfilename,_cardfilename);
		File.WriteString(_dest_path,_destfilename+".answer",_cardcontentstr);
		return "";
	}
/**
 * Deletes an answer project and its card files. If the .answer file is missing, it returns without
 * deleting anything.
 */
public static String  _answerprojectdelete(BA _ba,String _source_path,String _sourcefilename) throws Exception{
String _cardfilename = "";
		if (File.Exists(_source_path,_sourcefilename+".answer")==anywheresoftware.b4a.keywords.Common.False) { 
			return "";
		}
		// The card name is looked up while the .answer file is still present. Each of the three
		// files is then deleted only if it exists, so a missing .png or .txt does not stop the
		// others.
		_cardfilename = mostCurrent._funcs_answerlist._getpapercardnamenoext_fromprojectname(_ba,_source_path,_sourcefilename,".answer");
		if (File.Exists(_source_path,_sourcefilename+".answer")) { 
			File.Delete(_source_path,_sourcefilename+".answer");
		}
		if (File.Exists(_source_path,_cardfilename+".png")) { 
			File.Delete(_source_path,_cardfilename+".png");
		}
		if (File.Exists(_source_path,_cardfilename+".txt")) { 
			File.Delete(_source_path,_cardfilename+".txt");
		}
		return "";
	}
/**
 * Returns the native activity behind the main B4X page, as given by b4xpages._getnativeparent.
 */
public static anywheresoftware.b4a.objects.ActivityWrapper  _b4xactivity(BA _ba) throws Exception{
		return b4xpages._getnativeparent(_ba,b4xpages._mainpage(_ba));
	}
/**
 * Writes the bitmap as JPEG at quality 100. The output is opened with append set to false, so an
 * existing file of the same name is overwritten.
 */
public static String  _bmpsave2file_jkmy(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _filedir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
		_out = File.OpenOutput(_filedir,_filename,anywheresoftware.b4a.keywords.Common.False);
		_bmp.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
		_out.Close();
		return "";
	}
/**
 * Returns a copy of the bitmap with a caption strip below it. The new bitmap is as wide as the
 * source and 10 dip taller. It is filled white, the text is drawn near the bottom, and then the
 * source is drawn over the top.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _bmptext_jkmy(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _text,int _textsize) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r2 = null;
		_out = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		_out.InitializeMutable(_bmp.getWidth(),(int) (_bmp.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
		_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
		_c.Initialize2((android.graphics.Bitmap)(_out.getObject()));
		_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
		_r1.Initialize((int) (0),(int) (0),_out.getWidth(),_out.getHeight());
		_c.DrawRect((android.graphics.Rect)(_r1.getObject()),Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
		_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
		// The rectangle is width by width and serves as both source and destination. A 400x400 QR
		// image is therefore copied whole into the top 400 rows, leaving the extra strip for the
		// caption.
		_r2.Initialize((int) (0),(int) (0),_bmp.getWidth(),_bmp.getWidth());
		// The text baseline sits 3 dip above the bottom edge. At density 2 the output of a 400x400
		// image is 400x420 and the baseline is at y 414, below the area the bitmap covers, so
		// drawing the bitmap afterwards does not hide the text.
		_c.DrawText(_ba,_text,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(float) (_out.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),TypefaceWrapper.DEFAULT,(float) (_textsize),Colors.Blue,BA.getEnumFromString(Paint.Align.class,"LEFT"));
		_c.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(_r2.getObject()),(android.graphics.Rect)(_r2.getObject()));
		return _out;
	}
/**
 * Sets a button's text to an icon plus caption built with CSBuilder. If the named asset is
 * missing, default.png is used. Position "top" places the icon above the text with a line break;
 * any other value places it to the left with vertical alignment 0.
 */
public static String  _buttonimage(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _txt,String _imagefilename,int _sizepx,int _alignment,String _position) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _h = 0;
		if (!File.Exists(File.getDirAssets(),_imagefilename)) { 
			_imagefilename = "default.png";
		}
		_cs = new anywheresoftware.b4a.objects.CSBuilder();
		_cs.Initialize();
		if (_position.equals("top")) { 
			_cs.Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),_imagefilename).getObject()),_sizepx,_sizepx,anywheresoftware.b4a.keywords.Common.False).Append(BA.ObjectToCharSequence("\n")).VerticalAlign(_alignment).Append(BA.ObjectToCharSequence(_txt));
			// PopAll closes the open spans before the built sequence is assigned to the button.
			_cs.PopAll();
			_btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
		}else {
			_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
			_cs.Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),_imagefilename).getObject()),_sizepx,_sizepx,anywheresoftware.b4a.keywords.Common.False);
			// non-breaking space between icon and text
			_cs.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (160))));
			_cs.VerticalAlign(_h);
			_cs.Append(BA.ObjectToCharSequence(_txt));
			_cs.PopAll();
			_btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
		}
		return "";
	}
/**
 * Converts card format text between readable form and a compact form. Mode 0 encodes: each
 * two-character marker becomes "^" and a letter, and each keyword becomes "^" and one character.
 * Mode 1 decodes keywords first, then markers. Any other mode returns an empty string.
 */
public static String  _cardformat_transfer(BA _ba,int _mode,String _cardformatstr) throws Exception{
anywheresoftware.b4a.objects.collections.Map _cardformat = null;
anywheresoftware.b4a.objects.collections.List _cardkeywordslist = null;
String _newcardformatstr = "";
String _restoredstr = "";
anywheresoftware.b4a.objects.collections.Map _keywordsmap = null;
String _itmp = "";
int _iii = 0;
		_cardformat = new anywheresoftware.b4a.objects.collections.Map();
		_cardformat.Initialize();
		_cardformat.Put((Object)(">t5"),(Object)("P"));
		_cardformat.Put((Object)("vt5"),(Object)("p"));
		_cardformat.Put((Object)(">t5"),(Object)("Q"));
		_cardformat.Put((Object)("vt5"),(Object)("q"));
		_cardformat.Put((Object)(">c5"),(Object)("R"));
		_cardformat.Put((Object)("vc5"),(Object)("r"));
		_cardformat.Put((Object)(">c5"),(Object)("S"));
		_cardformat.Put((Object)("vc5"),(Object)("s"));
		_cardformat.Put((Object)(">d5"),(Object)("U"));
		_cardformat.Put((Object)("vd5"),(Object)("u"));
		_cardformat.Put((Object)(">d5"),(Object)("W"));
		_cardformat.Put((Object)("vd5"),(Object)("w"));
		_cardformat.Put((Object)(">e5"),(Object)("X"));
		_cardformat.Put((Object)("ve5"),(Object)("x"));
		_cardformat.Put((Object)(">e5"),(Object)("Z"));
		_cardformat.Put((Object)("ve5"),(Object)("z"));
		_cardformat.Put((Object)(">f5"),(Object)("M"));
		_cardformat.Put((Object)("vf5"),(Object)("m"));
		_cardformat.Put((Object)(">f5"),(Object)("N"));
		_cardformat.Put((Object)("vf5"),(Object)("n"));
		// Keyword list in replacement order. Longer phrases come before shorter ones they contain,
		// so the longer phrase is encoded whole before a shorter keyword could split it.
		_cardkeywordslist = new anywheresoftware.b4a.objects.collections.List();
		_cardkeywordslist.Initialize();
		_cardkeywordslist.Add((Object)("判断题"));
		_cardkeywordslist.Add((Object)("单选题"));
		_cardkeywordslist.Add((Object)("多选题"));
		_cardkeywordslist.Add((Object)("单项选择题"));
		_cardkeywordslist.Add((Object)("多项选择题"));
		_cardkeywordslist.Add((Object)("不定项选择题"));
		_cardkeywordslist.Add((Object)("阅读理解"));
		_cardkeywordslist.Add((Object)("完形填空"));
		_cardkeywordslist.Add((Object)("听力理解"));
		_cardkeywordslist.Add((Object)("语法知识"));
		_cardkeywordslist.Add((Object)("听力"));
		_cardkeywordslist.Add((Object)("语法"));
		_cardkeywordslist.Add((Object)("理解"));
		_cardkeywordslist.Add((Object)("通用答题卡"));
		_cardkeywordslist.Add((Object)("机读卡"));
		_cardkeywordslist.Add((Object)("答题卡"));
		_cardkeywordslist.Add((Object)("学校"));
		_cardkeywordslist.Add((Object)("班级"));
		_cardkeywordslist.Add((Object)("学号"));
		_cardkeywordslist.Add((Object)("姓名"));
		_cardkeywordslist.Add((Object)("每小题"));
		_cardkeywordslist.Add((Object)("每题"));
		_cardkeywordslist.Add((Object)("题"));
		_cardkeywordslist.Add((Object)("共"));
		_cardkeywordslist.Add((Object)("分"));
		_cardkeywordslist.Add((Object)("一、"));
		_cardkeywordslist.Add((Object)("二、"));
		_cardkeywordslist.Add((Object)("三、"));
		_cardkeywordslist.Add((Object)("四、"));
		_cardkeywordslist.Add((Object)("五、"));
		_cardkeywordslist.Add((Object)("六、"));
		_cardkeywordslist.Add((Object)("七、"));
		_cardkeywordslist.Add((Object)("八、"));
		_cardkeywordslist.Add((Object)("九、"));
		_cardkeywordslist.Add((Object)("___"));
		_cardkeywordslist.Add((Object)(";testnocount~"));
		_cardkeywordslist.Add((Object)(";nolist~"));
		_cardkeywordslist.Add((Object)(";showlineno~no"));
		_cardkeywordslist.Add((Object)(";showlineno~yes"));
		// Line feeds and carriage returns are removed in both modes, so the result of either mode
		// is a single line.
		_newcardformatstr = _cardformatstr.replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))),"").replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))),"");
		// each keyword is mapped to a single character starting at Chr(130)
		_keywordsmap = new anywheresoftware.b4a.objects.collections.Map();
		_keywordsmap.Initialize();
		{
			final int step68 = 1;
			final int limit68 = (int) (_cardkeywordslist.getSize()-1);
			for (_iii = (int) (0) ; (step68 > 0 && _iii <= limit68) || (step68 < 0 && _iii >= limit68); _iii = ((int)(0 + _iii + step68)) ) {
				// Codes start at Chr(130), above the ASCII letters used for the markers, so
				// decoding keywords cannot mistake a marker for a keyword. The keyword at index 18
				// becomes "^" followed by Chr(148).
				_keywordsmap.Put(_cardkeywordslist.Get(_iii),(Object)(anywheresoftware.b4a.keywords.Common.Chr((int) (130+_iii))));
			}
		}
		// Markers are encoded before keywords. Both loops follow the maps' insertion order, which
		// keeps the longer-first order of the keyword list.
		if (_mode==0) { 
			{
				final int step72 = 1;
				final int limit72 = (int) (_cardformat.getSize()-1);
				for (_iii = (int) (0) ; (step72 > 0 && _iii <= limit72) || (step72 < 0 && _iii >= limit72); _iii = ((int)(0 + _iii + step72)) ) {
					_itmp = "^"+BA.ObjectToString(_cardformat.GetValueAt(_iii));
					_newcardformatstr = _newcardformatstr.replace(BA.ObjectToString(_cardformat.GetKeyAt(_iii)),_itmp.trim());
				}
			}
			{
				final int step74 = 1;
				final int limit74 = (int) (_keywordsmap.getSize()-1);
				for (_iii = (int) (0) ; (step74 > 0 && _iii <= limit74) || (step74 < 0 && _iii >= limit74); _iii = ((int)(0 + _iii + step74)) ) {
					_itmp = "^"+BA.ObjectToString(_keywordsmap.GetValueAt(_iii));
					_newcardformatstr = _newcardformatstr.replace(BA.ObjectToString(_keywordsmap.GetKeyAt(_iii)),_itmp.trim());
				}
			}
			_restoredstr = _newcardformatstr;
			{
				final int step79 = 1;
				final int limit79 = (int) (_cardformat.getSize()-1);
				for (_iii = (int) (0) ; (step79 > 0 && _iii <= limit79) || (step79 < 0 && _iii >= limit79); _iii = ((int)(0 + _iii + step79)) ) {
					_restoredstr = _restoredstr.replace("^"+BA.ObjectToString(_cardformat.GetValueAt(_iii)),BA.ObjectToString(_cardformat.GetKeyAt(_iii)));
				}
			}
			{
				final int step81 = 1;
				final int limit81 = (int) (_keywordsmap.getSize()-1);
				for (_iii = (int) (0) ; (step81 > 0 && _iii <= limit81) || (step81 < 0 && _iii >= limit81); _iii = ((int)(0 + _iii + step81)) ) {
					_restoredstr = _restoredstr.replace("^"+BA.ObjectToString(_keywordsmap.GetValueAt(_iii)),BA.ObjectToString(_keywordsmap.GetKeyAt(_iii)));
				}
			}
			return _newcardformatstr;
		}else if(_mode==1) { 
			{
				final int step85 = 1;
				final int limit85 = (int) (_keywordsmap.getSize()-1);
				for (_iii = (int) (0) ; (step85 > 0 && _iii <= limit85) || (step85 < 0 && _iii >= limit85); _iii = ((int)(0 + _iii + step85)) ) {
					_newcardformatstr = _newcardformatstr.replace("^"+BA.ObjectToString(_keywordsmap.GetValueAt(_iii)),BA.ObjectToString(_keywordsmap.GetKeyAt(_iii)));
				}
			}
			{
				final int step87 = 1;
				final int limit87 = (int) (_cardformat.getSize()-1);
				for (_iii = (int) (0) ; (step87 > 0 && _iii <= limit87) || (step87 < 0 && _iii >= limit87); _iii = ((int)(0 + _iii + step87)) ) {
					_newcardformatstr = _newcardformatstr.replace("^"+BA.ObjectToString(_cardformat.GetValueAt(_iii)),BA.ObjectToString(_cardformat.GetKeyAt(_iii)));
				}
			}
			return _newcardformatstr;
		}
		return "";
	}
/**
 * Reports whether the text parses as JSON; it is true only when no parser call throws. Text
 * starting with "{" is read as one object. Text starting with "[" is read as an array whose
 * elements must each be objects; [1,2] fails on the cast and returns false.
 */
public static boolean  _checkjsonformat(BA _ba,String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
boolean _ret = false;
anywheresoftware.b4a.objects.collections.List _tmplst = null;
int _i = 0;
		anywheresoftware.b4a.keywords.Common.LogImpl("789194498",_json,0);
		_ret = anywheresoftware.b4a.keywords.Common.False;
		try {
			_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
			_parser.Initialize(_json);
			// Text starting with neither "{" nor "[" is not parsed at all and returns true.
			if (_json.trim().startsWith("{")) { 
				anywheresoftware.b4a.keywords.Common.LogImpl("789194506",BA.ObjectToString(_parser.NextObject()),0);
			}
			if (_json.trim().startsWith("[")) { 
				_tmplst = _parser.NextArray();
				{
					final int step18 = 1;
					final int limit18 = (int) (_tmplst.getSize()-1);
					for (_i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
						anywheresoftware.b4a.keywords.Common.LogImpl("789194512",BA.ObjectToString((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _tmplst.Get(_i))),0);
					}
				}
			}
			anywheresoftware.b4a.keywords.Common.LogImpl("789194515","json 格式正确",0);
			_ret = anywheresoftware.b4a.keywords.Common.True;
		} catch (Exception e31) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e31);
			anywheresoftware.b4a.keywords.Common.LogImpl("789194517","json 格式错误",0);
		}
		return _ret;
	}
/**
 * Deletes one grading-record folder under _historydir. An empty name and a folder with no matching
 * files each end with a call to fn._msg and no deletion.
 */
public static String  _clearpaperrecord_jkmy(BA _ba,String _recordname) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
int _i = 0;
		if (_recordname.trim().equals("")) { 
			fn._msg(_ba,"\u8bf7\u5148\u9009\u62e9");
			return "";
		}
		// The "." filter keeps only names containing a dot, so files without one are not listed or
		// deleted.
		_files = _getfilelist_jkmy(_ba,_historydir+"/"+_recordname,".");
		if (_files.getSize()==0) { 
			fn._msg(_ba,"\u8bb0\u5f55\u6587\u4ef6\u4e0d\u5b58\u5728");
			return "";
		}
		for (_i = 0; _i <= _files.getSize()-1; _i++) {
			File.Delete(_historydir+"/"+_recordname,BA.ObjectToString(_files.Get(_i)));
		}
		// The folder itself is deleted last, after its files, because a directory has to be empty
		// before it can be removed.
		File.Delete(_historydir,_recordname);
		return "";
	}
/**
 * Converts a .proj file into an .answer file. Files whose name does not end in ".proj" are
 * skipped. If the content lacks the card-type marker, it is copied to .answer unchanged and the
 * .proj file is kept; otherwise it is rebuilt line by line and the .proj is deleted.
 */
public static String  _convert_projformat_answerformat(BA _ba,String _dir,String _filename) throws Exception{
String _content = "";
String _cardname = "";
String _qcount = "";
String _header = "";
String _normalized = "";
anywheresoftware.b4a.objects.collections.List _answers = null;
		anywheresoftware.b4a.keywords.Common.LogImpl("792536833","convert_projFormat_answerFormat=>"+_filename,0);
		if (!_filename.endsWith(".proj")) { 
			anywheresoftware.b4a.keywords.Common.LogImpl("792536836",".proj ==>.answer ",0);
			return "";
		}
		anywheresoftware.b4a.keywords.Common.LogImpl("792536839","OldProject",0);
		_content = File.ReadString(_dir,_filename);
		if (!_content.contains("[\u7b54\u9898\u5361\u7c7b\u578b]:")) { 
			File.WriteString(_dir,_filename.replace(".proj","")+".answer",_content);
			anywheresoftware.b4a.keywords.Common.LogImpl("792536845","convert_projFormat_answerFormat=>"+_filename+_filename.replace(".proj","")+".answer",0);
			anywheresoftware.b4a.keywords.Common.LogImpl("792536846",_content,0);
			return "";
		}
		anywheresoftware.b4a.keywords.Common.LogImpl("792536849",_content,0);
		anywheresoftware.b4a.keywords.Common.LogImpl("792536850","\u8f6c\u6362\u4e3a2.35\u7248\u683c\u5f0f",0);
		_cardname = jstr._getbetween_jkmy(_ba,_content,"[\u7b54\u9898\u5361\u7c7b\u578b]:",BA.ObjectToString(Common.Chr(10)));
		// The question count is whatever text jstr._getbetween_jkmy returns between "," and "_".
		// For a card line ending "X,40_selfdefine" this is "40". Later it is parsed as a number,
		// so non-numeric text throws.
		_qcount = jstr._getbetween_jkmy(_ba,_content,",","_");
		// The header template writes key names in square brackets, and every "[" and "]" is then
		// turned into a double quote. For example, version:[2.35] becomes version:"2.35".
		_header = ("{[\u9898\u5361\u540d]:"+BA.ObjectToString(Common.Chr(34))+_cardname.trim()+BA.ObjectToString(Common.Chr(34))+",[\u9898\u76ee\u6570]:"+_qcount+",version:[2.35]}").replace("[",BA.ObjectToString(Character.valueOf(Common.Chr(34)))).replace("]",BA.ObjectToString(Character.valueOf(Common.Chr(34))));
		anywheresoftware.b4a.keywords.Common.LogImpl("792536866",_cardname,0);
		anywheresoftware.b4a.keywords.Common.LogImpl("792536867",_qcount,0);
		anywheresoftware.b4a.keywords.Common.LogImpl("792536868",_header,0);
		_answers = new anywheresoftware.b4a.objects.collections.List();
		_answers.Initialize();
		_normalized = _content.trim().replace(BA.ObjectToString(Character.valueOf(Common.Chr(13))),BA.ObjectToString(Character.valueOf(Common.Chr(10))));
		// When the content holds the no-answers marker, a blank answer list sized by the question
		// count comes from funcs_answerlist._initblankanswerlist.
		if (_normalized.contains("\u6682\u672a\u8bbe\u7f6e\u7b54\u6848")) { 
			anywheresoftware.b4a.keywords.Common.LogImpl("792536874","\u672a\u8bbe\u7f6e\u7b54\u6848",0);
			_answers.Clear();
			funcs_answerlist._initblankanswerlist(_ba,_answers,_cardname,(int) Double.parseDouble(_qcount));
		}else {
			anywheresoftware.b4a.keywords.Common.LogImpl("792536879","\u5df2\u8bbe\u7f6e\u7b54\u6848",0);
			_answers.Clear();
			_answers.Add(_header);
			String _answerpart = jstr._getafter_jkmy(_ba,_normalized,_cardname.trim()).trim();
			anywheresoftware.b4a.keywords.Common.LogImpl("792536885",_answerpart,0);
			// Range prefixes such as "1-10:" are removed, along with every CR, LF and space. What
			// remains is groups of the form "[score marker s1,s2,s3]answers", split on "[".
			String _compact = Regex.Replace("[0-9]{1,3}-[0-9]{1,3}:",_answerpart,"").replace(BA.ObjectToString(Character.valueOf(Common.Chr(13))),"").replace(BA.ObjectToString(Character.valueOf(Common.Chr(10))),"").replace(BA.ObjectToString(Character.valueOf(Common.Chr(32))),"").trim();
			anywheresoftware.b4a.keywords.Common.LogImpl("792536891",_compact,0);
			String[] _groups = Regex.Split("\\[",_compact);
			String _alltext = "";
			int _questionno = 0;
			for (int _i = 0; _i <= _groups.length-1; _i++) {
				String _group = _groups[_i];
				anywheresoftware.b4a.keywords.Common.LogImpl("792536896",BA.NumberToString(_i)+"==>"+_groups[_i],0);
				if (_group.contains("]")) { 
					String _afterscore = jstr._getafter_jkmy(_ba,_group,"\u6807\u51c6\u5206");
					// Within a group, the text before "]" holds three comma-separated scores and
					// the text after it holds answers separated by ";". A group with fewer than
					// three scores or no answer part throws an index error.
					String[] _parts = Regex.Split("\\]",_afterscore);
					String[] _scores = Regex.Split(",",_parts[0]);
					String[] _groupanswers = Regex.Split(";",_parts[1]);
					anywheresoftware.b4a.keywords.Common.LogImpl("792536903",BA.ObjectToString(_groupanswers),0);
					for (int _ii = 0; _ii <= _groupanswers.length-1; _ii++) {
						// Question numbers keep rising across groups. Given scores "2,1,0" and
						// answers "ABC;B", two consecutive lines are made with score 2, multi
						// score 1 and missing score 0. "ABC" is typed multi because it is longer
						// than one character; "B" is typed single.
						_questionno++;
						String _type = _groupanswers[_ii].length()>1 ? "\u591a\u9009_\u7ec41" : "\u5355\u9009_\u7ec41";
						String _line = BA.NumberToString(_questionno)+"\u3001\u7b54\u6848:{"+_groupanswers[_ii]+"="+_scores[0]+"},\u591a\u9009:"+_scores[1]+",\u6f0f\u9009:"+_scores[2]+",\u7c7b\u578b:"+_type;
						_alltext = _alltext+_line+"\n";
						anywheresoftware.b4a.keywords.Common.LogImpl("792536910","addText"+_line,0);
						_answers.Add(_line);
					}
				}
			}
			anywheresoftware.b4a.keywords.Common.LogImpl("792536914",_alltext,0);
		}
		// Writes one list item per line to the .answer file, then deletes the source .proj.
		File.WriteList(_dir,_filename.replace(".proj","")+".answer",_answers);
		File.Delete(_dir,_filename);
		anywheresoftware.b4a.keywords.Common.LogImpl("792536918","convert_projFormat_answerFormat=>"+_filename+_filename.replace(".proj","")+".answer",0);
		anywheresoftware.b4a.keywords.Common.LogImpl("792536919",BA.ObjectToString(_answers),0);
		return "";
	}
/**
 * Starts a delay that returns true when finished; callers wait on the returned wrapper. The delay
 * checks the clock every 100 ms, so it rounds up: a request of 250 ms ends after about 300 ms.
 */
public static Common.ResumableSubWrapper  _delay(BA _ba,int _miniseconds) throws Exception{
ResumableSub_delay rsub = new ResumableSub_delay(null,_ba,_miniseconds);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind _delay. State 0 stores the start time, 1 compares the elapsed time, 3
 * sleeps 100 ms, 5 loops back to 1, and 4 returns true.
 */
public static class ResumableSub_delay extends BA.ResumableSub {
public ResumableSub_delay(pub _parent,BA _ba,int _miniseconds) {
this.parent = _parent;
this._ba = _ba;
this._miniseconds = _miniseconds;
}
pub parent;
BA _ba;
int _miniseconds;
long _tick = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

// Records the start tick once; every later check measures the elapsed time from it.
case 0:
this.state = 1;
_tick = DateTime.getNow();
break;

// Goes to 4 (finish) unless fewer than _miniseconds have passed, in which case it goes to 3
// (sleep).
case 1:
this.state = 4;
if (DateTime.getNow()-_tick<_miniseconds) this.state = 3;
break;

case 3:
this.state = 1;
// Sleep schedules a later resume; setting the state to 5 before returning makes that resume
// continue at the next check.
Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,100);
this.state = 5;
return;

case 5:
this.state = 1;
break;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this, true);
return;
            }
        }
    }
}
/**
 * Initializes the shared ad point with the process BA on first use only, then returns the same
 * object on every call.
 */
public static adpoint  _getadpoint(BA _ba) throws Exception{
		if (anywheresoftware.b4a.keywords.Common.Not(_xadpoint.IsInitialized())) { 
			_xadpoint._initialize(_ba.processBA != null ? _ba.processBA : _ba);
		}
		return _xadpoint;
	}
public static b4a.example.clvSwipe.xcustomlistview_dragswipe  _getanswerlistview2(BA _ba) throws Exception{
		return (b4a.example.clvSwipe.xcustomlistview_dragswipe) fn._pubget(_ba,"answerlistView2");
	}
/**
 * Asks main's getAppSharePoint sub to run through CallSubNew. Its return value is not used.
 */
public static String  _getappsharepointmain_jkmy(BA _ba) throws Exception{
		anywheresoftware.b4a.keywords.Common.CallSubNew(_ba.processBA != null ? _ba.processBA : _ba,main.getObject(),"getAppSharePoint");
		return "";
	}
/**
 * Project file name built from the item selected in the read-project page's paper list spinner,
 * plus ".answer". _getcurprojectname below returns the same item without the extension.
 */
public static String  _getcurprojectfilename(BA _ba) throws Exception{
		return b4xpages._mainpage(_ba)._readprojectpage._paperlistspnr.getSelectedItem()+".answer";
	}
public static String  _getcurprojectname(BA _ba) throws Exception{
		return b4xpages._mainpage(_ba)._readprojectpage._paperlistspnr.getSelectedItem();
	}
/**
 * Lists a folder and keeps entries whose lower-cased name contains the lower-cased type anywhere,
 * not only at the end: ".proj" matches both "A.PROJ" and "a.proj.bak". A listing failure shows a
 * message box and yields an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfilelist_jkmy(BA _ba,String _filedir,String _filetype) throws Exception{
anywheresoftware.b4a.objects.collections.List _listfile = null;
anywheresoftware.b4a.objects.collections.List _rlist = null;
int _i = 0;
		_listfile = new anywheresoftware.b4a.objects.collections.List();
		_rlist = new anywheresoftware.b4a.objects.collections.List();
		_listfile.Initialize();
		_rlist.Initialize();
		try {
			_listfile = File.ListFiles(_filedir);
		} catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
			_listfile.Initialize();
			anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_filedir+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Errorx"),_ba);
		}
		{
			final int step12 = 1;
			final int limit12 = (int) (_listfile.getSize()-1);
			for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
				if (BA.ObjectToString(_listfile.Get(_i)).toLowerCase().contains(_filetype.toLowerCase())) { 
					_rlist.Add(_listfile.Get(_i));
				}
			}
		}
		return _rlist;
	}
/**
 * Lists matching names with the type text removed. The filter ignores case but the removal does
 * not, so "A.PROJ" filtered with ".proj" comes back unchanged.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfilelistnoext_jkmy(BA _ba,String _filedir,String _filetype) throws Exception{
anywheresoftware.b4a.objects.collections.List _listfile = null;
anywheresoftware.b4a.objects.collections.List _rlist = null;
int _i = 0;
		_listfile = _getfilelist_jkmy(_ba,_filedir,_filetype);
		_rlist = new anywheresoftware.b4a.objects.collections.List();
		_rlist.Initialize();
		{
			final int step4 = 1;
			final int limit4 = (int) (_listfile.getSize()-1);
			for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
				_rlist.Add((Object)(BA.ObjectToString(_listfile.Get(_i)).replace(_filetype,"").trim()));
			}
		}
		return _rlist;
	}
/**
 * Reads the camera's current focus mode string through the native Camera parameters, reached by
 * reflection.
 */
public static String  _getfocusmode(BA _ba,jkCamera _camera) throws Exception{
		JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _camera.camera);
		return BA.ObjectToString(_jo.RunMethodJO("getParameters",(Object[]) Common.Null).RunMethod("getFocusMode",(Object[]) Common.Null));
	}
/**
 * Builds a plain-text SEND intent wrapped in a chooser and shows a toast. The text is the
 * configured share text when it is longer than 5 characters, otherwise the built-in text with the
 * device id from _uid.
 */
public static IntentWrapper  _getintent_of_sharetexttofriend(BA _ba) throws Exception{
IntentWrapper _intent = null;
String _crlf = BA.ObjectToString(Common.Chr(13))+BA.ObjectToString(Common.Chr(10));
String _drtrn = "";
		_intent = new IntentWrapper();
		_intent.Initialize("android.intent.action.SEND","");
		_intent.SetType("text/plain");
		_drtrn = "\u63a8\u8350\u4e00\u4e2a\u201c\u98de\u96ea\u624b\u673a\u9605\u5377\u201dAPP\uff0c"+_crlf;
		_drtrn = _drtrn+"\u5728\u8bd5\u5377\u4e0a\u6dfb\u52a0\u4e00\u4e2a\u7b54\u9898\u5361\u56fe\u7247\uff0c\u5c31\u80fd\u7528\u624b\u673a\u6765\u626b\u63cf\u7b54\u9898\u5361,\u8f7b\u677e\u9605\u5377\uff0c"+_crlf;
		_drtrn = _drtrn+"\u6709\u5174\u8da3\u7684\u53ef\u5728\u624b\u673a\u4e0a\u767e\u5ea6\u641c\u7d22\u4e00\u4e0b \u98de\u96ea\u624b\u673a\u9605\u5377"+_crlf;
		_drtrn = _drtrn+"\u5b98\u7f51\u5730\u5740:"+_crlf+"http://www.product-site.example?ur="+_uid(_ba)._get_phone_or_deviceid()+_crlf;
		_drtrn = _drtrn+"<\u6ce8\uff1a\u5982\u679c\u63d0\u793a\u975e\u5b98\u65b9\u9875\u9762\u65e0\u6cd5\u6253\u5f00\uff0c\u8bf7\u590d\u5236\u7f51\u5740\u5230\u6d4f\u89c8\u5668\u6253\u5f00>";
		// In either text, "{{return}}" becomes CR LF and "{{username}}" becomes the device id from
		// _uid.
		_intent.PutExtra("android.intent.extra.TEXT",(_netcfg_jkmy.shareAppTxt_jkmy.length()>5 ? _netcfg_jkmy.shareAppTxt_jkmy : _drtrn).replace("{{return}}",BA.ObjectToString(Character.valueOf(Common.Chr(13)))+BA.ObjectToString(Character.valueOf(Common.Chr(10)))).replace("{{username}}",_uid(_ba)._get_phone_or_deviceid()));
		_intent.WrapAsIntentChooser("\u5206\u4eab\u7ed9\u7fa4\u6216\u597d\u53cb(QQ)");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u6709\u4e9b\u5e94\u7528\u5982\u5fae\u4fe1\uff0c\u9700\u8981\u5df2\u767b\u5f55\u624d\u80fd\u5206\u4eab"),false);
		return _intent;
	}
/**
 * Turns the camera's supported size list into _tpreviewsize records. Entries are split on CR or
 * LF, "wh" is removed, and the rest is split on "x": "wh1280x720" gives width 1280 and height 720.
 * Every entry must hold such a pair, or parsing throws.
 */
public static anywheresoftware.b4a.objects.collections.List  _getpreviewsizelist(BA _ba,jkCamera _camera) throws Exception{
anywheresoftware.b4a.objects.collections.List _sizes = new anywheresoftware.b4a.objects.collections.List();
		_sizes.Initialize();
		_camera.GetSurportSizeList(1);
		String[] _l = Regex.Split("[\\r\\n]",_camera.GetSurportSizeList(1));
		for (int _i = 0; _i <= _l.length-1; _i++) {
			String _s = _l[_i].replace("wh","");
			String[] _wh = Regex.Split("x",_s);
			int _w = (int) Double.parseDouble(_wh[0]);
			int _h = (int) Double.parseDouble(_wh[1]);
			// aspect ratio times ten
			int _prop = (int) Common.Round((double) (_w*10)/(double) _h);
			_tpreviewsize _size = new _tpreviewsize();
			_size.idx = _i;
			_size.height = _h;
			_size.width = _w;
			_size.prop = _prop;
			_sizes.Add(_size);
		}
		return _sizes;
	}
/**
 * Builds the privacy policy link with the hours elapsed since first launch. The first call stores
 * the current time in firstinstalltime.ini, and later calls measure from that stored value.
 */
public static String  _getprivatepolicylink_jkmy(BA _ba) throws Exception{
		if (!File.Exists(File.getDirInternal(),"firstinstalltime.ini")) { 
			File.WriteString(File.getDirInternal(),"firstinstalltime.ini",BA.NumberToString(DateTime.getNow()));
		}
		long _firstinstall = (long) Double.parseDouble(File.ReadString(File.getDirInternal(),"firstinstalltime.ini"));
		double _elapsed = DateTime.getNow()-_firstinstall;
		// hours since first install
		int _hours = (int) Common.Round2(_elapsed/3.6E06,1);
		if (_appmarket_jkmy.equals("self")) { 
			return "http://www.product-site.example/treaty/simple.php?hours="+BA.NumberToString(_hours)+"&market="+_appmarket_jkmy;
		}
		return "http://www.product-site.example/treaty/xxy_privatepolicy.php?hours="+BA.NumberToString(_hours)+"&market="+_appmarket_jkmy;
	}
/**
 * Percentage of part in total, rounded to a whole number. A part of 1 out of 3 gives Round(33.33)
 * = 33, shown as "33%".
 */
public static String  _getproption(BA _ba,int _part,int _total) throws Exception{
		double _d = _part*100;
		double _d1 = _total;
		return BA.NumberToString((float) Common.Round(_d/_d1))+"%";
	}
/**
 * Dense ranking, highest value first. Values go into an ordered map as both key and value, which
 * removes duplicates; the unique values are sorted descending. Each input's rank is its position
 * in that list plus one, so [90,80,90,70] gives [1,2,1,3].
 */
public static anywheresoftware.b4a.objects.collections.List  _getrank2(BA _ba,anywheresoftware.b4a.objects.collections.List _mylist) throws Exception{
anywheresoftware.b4a.objects.collections.List _rlist = null;
b4xorderedmap _bm1 = null;
anywheresoftware.b4a.objects.collections.List _values = null;
int _i = 0;
int _ii = 0;
		_rlist = new anywheresoftware.b4a.objects.collections.List();
		_rlist.Initialize();
		_bm1 = new b4xorderedmap();
		_bm1._initialize(_ba.processBA != null ? _ba.processBA : _ba);
		{
			final int step4 = 1;
			final int limit4 = (int) (_mylist.getSize()-1);
			for (_ii = (int) (0) ; (step4 > 0 && _ii <= limit4) || (step4 < 0 && _ii >= limit4); _ii = ((int)(0 + _ii + step4)) ) {
				_bm1._put(_mylist.Get(_ii),_mylist.Get(_ii));
			}
		}
		_values = _bm1._getvalues();
		_values.Sort(anywheresoftware.b4a.keywords.Common.False);
		{
			final int step11 = 1;
			final int limit11 = (int) (_mylist.getSize()-1);
			for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
				_rlist.Add((Object)(_values.IndexOf(_mylist.Get(_i))+1));
			}
		}
		return _rlist;
	}
/**
 * Returns the same share text that _getintent_of_sharetexttofriend puts in its intent, with the
 * same placeholder substitutions, and shows the same toast.
 */
public static String  _getsharefriendtxt(BA _ba) throws Exception{
String _drtrn = "";
		_drtrn = "推荐一个“飞雪手机阅卷”APP，"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
		_drtrn = _drtrn+"在试卷上添加一个答题卡图片，就能用手机来扫描答题卡,轻松阅卷，"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
		_drtrn = _drtrn+"有兴趣的可在手机上百度搜索一下 飞雪手机阅卷"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
		_drtrn = _drtrn+"官网地址:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"http://www.product-site.example?ur="+_uid(_ba)._get_phone_or_deviceid()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
		_drtrn = _drtrn+"<注：如果提示非官方页面无法打开，请复制网址到浏览器打开>";
		_drtrn = (_netcfg_jkmy.shareAppTxt_jkmy.length()>5 ? _netcfg_jkmy.shareAppTxt_jkmy : _drtrn).replace("{{return}}",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))).replace("{{username}}",_uid(_ba)._get_phone_or_deviceid());
		anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("有些应用如微信，需要已登录才能分享"),anywheresoftware.b4a.keywords.Common.False);
		return _drtrn;
	}
/**
 * Returns the SHA-1 of the app's first signing certificate as colon-separated hex pairs. The
 * package info is fetched with the signatures flag, and the digest is hex-encoded with
 * ByteConverter.
 */
public static String  _getsignaturehash_jkmy(BA _ba) throws Exception{
		JavaObject _context = new JavaObject();
		_context.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
		JavaObject _packagemanager = _context.RunMethodJO("getPackageManager",(Object[]) Common.Null);
		Object[] _args = new Object[2];
		_args[0] = B4AApplication.getPackageName();
		_args[1] = 64;//PackageManager.GET_SIGNATURES
		Object[] _signatures = (Object[]) _packagemanager.RunMethodJO("getPackageInfo",_args).GetField("signatures");
		JavaObject _signature = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _signatures[0]);
		byte[] _digest = new CipherWrapper.MessageDigestWrapper().GetMessageDigest((byte[]) _signature.RunMethod("toByteArray",(Object[]) Common.Null),"SHA-1");
		String _hex = new ByteConverter().HexFromBytes(_digest);
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		_sb.Initialize();
		// format as colon-separated byte pairs
		for (int _i = 0; _i <= _hex.length()-2; _i += 2) {
			_sb.Append(BA.ObjectToString(_hex.charAt(_i))).Append(BA.ObjectToString(_hex.charAt(_i+1))).Append(":");
		}
		_sb.Remove(_sb.getLength()-1,_sb.getLength());
		return _sb.ToString();
	}
/**
 * Same hours calculation and first-launch file as _getprivatepolicylink_jkmy, but points at the
 * user agreement page unless the market is "self".
 */
public static String  _getusertreatylink_jkmy(BA _ba) throws Exception{
		if (!File.Exists(File.getDirInternal(),"firstinstalltime.ini")) { 
			File.WriteString(File.getDirInternal(),"firstinstalltime.ini",BA.NumberToString(DateTime.getNow()));
		}
		long _firstinstall = (long) Double.parseDouble(File.ReadString(File.getDirInternal(),"firstinstalltime.ini"));
		double _elapsed = DateTime.getNow()-_firstinstall;
		int _hours = (int) Common.Round2(_elapsed/3.6E06,1);
		if (_appmarket_jkmy.equals("self")) { 
			return "http://www.product-site.example/treaty/simple.php?hours="+BA.NumberToString(_hours)+"&market="+_appmarket_jkmy;
		}
		return "http://www.product-site.example/treaty/xxy_usertreaty.php?hours="+BA.NumberToString(_hours)+"&market="+_appmarket_jkmy;
	}
public static String  showToast(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _tmpactivity,String _txt,int _duration) throws Exception{
		uxt._toastshow(_ba,_tmpactivity,_txt,_duration);
		return "";
	}
public static String  hideToast(BA _ba) throws Exception{
		uxt._toasthide(_ba);
		return "";
	}
/**
 * Builds and initializes a new classfuntions on each call and hands the exit mode to its
 * _doexitapp_jkmy.
 */
public static String  _doexitapp_jkmy(BA _ba,Object _singleordouble) throws Exception{
		classfuntions _classfuncx = new classfuntions();
		_classfuncx._initialize(_ba);
		_classfuncx._doexitapp_jkmy(_singleordouble);
		return "";
	}
/**
 * Plays a focus ring animation centred in the container. The work runs as a resumable sub, so this
 * method returns at the first Sleep while the frames continue.
 */
public static void  _drawfocusanimate(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _containerouter_jkmy) throws Exception{
ResumableSub_drawFocusAnimate rsub = new ResumableSub_drawFocusAnimate(null,_ba,_containerouter_jkmy);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * State machine for the focus ring. A 100 dip transparent panel with high elevation is laid over
 * the container's centre. Ten frames 50 ms apart shrink the radius, then two growing circles are
 * drawn before the panel is cleared and removed.
 */
public static class ResumableSub_drawFocusAnimate extends BA.ResumableSub {
public ResumableSub_drawFocusAnimate(pub _parent,BA _ba,anywheresoftware.b4a.objects.PanelWrapper _containerouter_jkmy) {
this.parent = _parent;
this._ba = _ba;
this._containerouter_jkmy = _containerouter_jkmy;
}
pub parent;
BA _ba;
anywheresoftware.b4a.objects.PanelWrapper _containerouter_jkmy;
anywheresoftware.b4a.objects.PanelWrapper _focuspanel = null;
int _r = 0;
B4XCanvas _c = null;
int _rmax = 0;
int _rmin = 0;
int _cx = 0;
int _cy = 0;
int _i = 0;
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_focuspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_focuspanel.Initialize(_ba,"");
_focuspanel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500))));
_focuspanel.setColor(Colors.Transparent);
_r = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// The panel is 2r square and placed so that its centre matches the container's centre.
_containerouter_jkmy.AddView((android.view.View)(_focuspanel.getObject()),(int) (_containerouter_jkmy.getWidth()/(double)2-_r),(int) (_containerouter_jkmy.getHeight()/(double)2-_r),(int) (_r*2),(int) (_r*2));
_containerouter_jkmy.Invalidate();
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _focuspanel.getObject()));
_rmax = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_rmin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
_cx = (int) (_focuspanel.getWidth()/(double)2);
_cy = (int) (_focuspanel.getHeight()/(double)2);
break;

case 1:
//for i = 1 to 10
this.state = 10;
this.step14 = 1;
this.limit14 = (int) (10);
_i = (int) (1) ;
this.state = 11;
break;

case 11:
this.state = 10;
if ((this.step14 > 0 && _i <= this.limit14) || (this.step14 < 0 && _i >= this.limit14)) this.state = 3;
break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + this.step14)) ;
break;

// Each frame clears the canvas and takes 2 dip off the radius. Starting from 50 dip, the ten
// frames reach 48, 46 and so on down to 30.
case 3:
this.state = 4;
_c.ClearRect(_c.getTargetRect());
_rmax = (int) (_rmax-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
break;

// Circles are drawn only while the radius stays above 35 dip. The frames at 48 down to 36 show a
// ring; the last three (34, 32, 30) show an empty canvas.
case 4:
this.state = 9;
if (_rmax>_rmin) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
_c.DrawCircle((float) (_cx),(float) (_cy),(float) (_rmax),Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
break;

case 9:
this.state = 12;
_c.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (50));
this.state = 13;
return;

case 13:
this.state = 12;
break;

// After the loop the radius is 30 dip. This step draws 32 dip without clearing, and the next step
// draws 37 dip, so both rings are visible together for 200 ms.
case 10:
this.state = -1;
_rmax = (int) (_rmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_c.DrawCircle((float) (_cx),(float) (_cy),(float) (_rmax),Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_c.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (100));
this.state = 14;
return;

case 14:
this.state = -1;
_rmax = (int) (_rmax+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_c.DrawCircle((float) (_cx),(float) (_cy),(float) (_rmax),Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_c.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (200));
this.state = 15;
return;

// Clears and releases the canvas, then removes the panel from its container, so nothing of the
// animation remains.
case 15:
this.state = -1;
_c.ClearRect(_c.getTargetRect());
_c.Invalidate();
_c.Release();
_focuspanel.RemoveAllViews();
_focuspanel.RemoveView();
break;
            }
        }
    }
}

/**
 * Shows a red failure label in a 100 dip panel at the container's centre for 800 ms, then removes
 * the panel. It runs as a resumable sub and returns at the Sleep.
 */
public static void  _drawreadfail(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _containerouter_jkmy) throws Exception{
ResumableSub_drawReadFail rsub = new ResumableSub_drawReadFail(null,_ba,_containerouter_jkmy);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
public static class ResumableSub_drawReadFail extends BA.ResumableSub {
public ResumableSub_drawReadFail(pub _parent,BA _ba,anywheresoftware.b4a.objects.PanelWrapper _containerouter_jkmy) {
this.parent = _parent;
this._ba = _ba;
this._containerouter_jkmy = _containerouter_jkmy;
}
pub parent;
BA _ba;
anywheresoftware.b4a.objects.PanelWrapper _containerouter_jkmy;
anywheresoftware.b4a.objects.PanelWrapper _focuspanel = null;
int _r = 0;
B4XCanvas _c = null;
int _cx = 0;
int _cy = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_focuspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_focuspanel.Initialize(_ba,"");
_focuspanel.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500))));
_focuspanel.setColor(Colors.Transparent);
_r = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_containerouter_jkmy.AddView((android.view.View)(_focuspanel.getObject()),(int) (_containerouter_jkmy.getWidth()/(double)2-_r),(int) (_containerouter_jkmy.getHeight()/(double)2-_r),(int) (_r*2),(int) (_r*2));
_containerouter_jkmy.Invalidate();
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _focuspanel.getObject()));
_cx = (int) (_focuspanel.getWidth()/(double)2);
// The text is centred horizontally and placed one third of the way down the panel.
_cy = (int) (2*_focuspanel.getHeight()/(double)6);
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_c.DrawText(_ba.processBA == null ? _ba : _ba.processBA,"分析失败",(float) (_cx),(float) (_cy),B4XViewWrapper.XUI.CreateDefaultFont((float) (16)),Colors.Red,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_c.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (800));
this.state = 1;
return;

case 1:
this.state = -1;
_focuspanel.RemoveAllViews();
_focuspanel.RemoveView();
break;
            }
        }
    }
}

/**
 * Normalizes typed answer text. The listed wide characters become the ASCII characters shown
 * beside them, lines are trimmed, and lines after the first are upper-cased. The lines are joined
 * with LF and the result is trimmed.
 */
public static String  _formatanswer(BA _ba,String _answerstrfrominput) throws Exception{
String _rstr = "";
String[] _t = null;
String _s = "";
int _i = 0;
		_answerstrfrominput = _answerstrfrominput.replace("","").replace("\u3000","").replace("\uff0c",",").replace("\uff1b",";").replace("\uff0d","-").replace("\uff3b","[").replace("\uff3d","]").replace("\u2014\u2014","_");
		_t = anywheresoftware.b4a.keywords.Common.Regex.Split("\\n",_answerstrfrominput.trim());
		{
			final int step12 = 1;
			final int limit12 = (int) (_t.length-1);
			for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
				_s = _t[_i].trim();
				// the first line keeps its case
				if (_i>0) { 
					_s = _s.toUpperCase();
				}
				// Range lines longer than 3 characters that start with a digit and contain "-" end
				// with exactly one ";". Both "1-5:ABCD" and "1-5:ABCD;" become "1-5:ABCD;",
				// because the doubled ";;" is collapsed.
				if (_s.length()>3 && anywheresoftware.b4a.keywords.Common.IsNumber(_s.substring((int) (0),(int) (1))) && _s.contains("-")) { 
					_s = (_s+";").replace(";;",";").replace(";;",";");
				}
				_rstr = _rstr+_s+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
			}
		}
		return _rstr.trim();
	}
/**
 * Builds the storage tree under the app's safe external folder and fills the directory fields from
 * it. It must follow _process_globals and come before any routine that reads _carddir, _tempdir,
 * _historydir or _stunamedir_jkmy.
 */
public static String  _initialize(BA _ba) throws Exception{
		_curprojinfo._initialize(_ba.processBA == null ? _ba : _ba.processBA);
		_netcfg_jkmy.Initialize();
		_netcfg_jkmy.avoidAd_enabled_jkmy = "";
		_netcfg_jkmy.shareAppTxt_jkmy = "";
		_nonamelist_jkmy.Initialize();
		_rootdir = _rp.GetSafeDirDefaultExternal("");
		if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_rootdir,"__飞雪手机阅卷"))) { 
			File.MakeDir(_rootdir,"__飞雪手机阅卷");}
		_projectdir_jkmy = _rootdir+"/__飞雪手机阅卷";
		if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_rootdir,"com.tecent.qq"))) { 
			File.MakeDir(_rootdir,"com.tecent.qq");}
		// The old card location is the project root, so _loadsystemdefaultproject_andcard moves
		// .proj files found there into the card subfolder.
		_carddir___old = _projectdir_jkmy;
		if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_projectdir_jkmy,"/题卡"))) { 
			File.MakeDir(_projectdir_jkmy,"/题卡");}
		_carddir = _projectdir_jkmy+"/题卡";
		if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_rootdir,"/缓存"))) { 
			File.MakeDir(_rootdir,"/缓存");}
		_tempdir = _rootdir+"/缓存";
		if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_projectdir_jkmy,"/阅卷分析"))) { 
			File.MakeDir(_projectdir_jkmy,"/阅卷分析");}
		_historydir = _projectdir_jkmy+"/阅卷分析";
		if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_projectdir_jkmy,"/名单管理"))) { 
			File.MakeDir(_projectdir_jkmy,"/名单管理");}
		_stunamedir_jkmy = _projectdir_jkmy+"/名单管理";
		// Runs only after the card folder exists, because bundled projects are copied into it.
		_loadsystemdefaultproject_andcard(_ba);
		// An empty note file is rewritten into the card folder on every start.
		File.WriteString(_carddir,"★答题卡是2个文件.注意","");
		return "";
	}
/**
 * Reads the static debugMode field of anywheresoftware.b4a.BA by reflection.
 */
public static boolean  _isdebugmode(BA _ba) throws Exception{
		return BA.ObjectToBoolean(new Reflection().GetStaticField("anywheresoftware.b4a.BA","debugMode"));
	}
/**
 * Turns loose key=value text into JSON. Full-width comma and colon become ASCII, every run of
 * characters other than , : { } [ ] = is quoted, and whitespace just inside the quotes is
 * stripped. Quoted numbers are then unquoted and "=" becomes ":".
 */
public static String  _jsonchangeformat(BA _ba,String _jstr_origin) throws Exception{
String _result = "";
		anywheresoftware.b4a.keywords.Common.LogImpl("789128961","origin-->"+_jstr_origin,0);
		_result = _jstr_origin.replace("，",",").replace("：",":");
		// quote every bare token, then strip surrounding whitespace and unquote numbers
		_result = anywheresoftware.b4a.keywords.Common.Regex.Replace("[^,:\\{\\}\\[\\]=]{1,}",_result,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (36)))+"0"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))));
		_result = anywheresoftware.b4a.keywords.Common.Regex.Replace("\\s{1,}"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),_result,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))));
		_result = anywheresoftware.b4a.keywords.Common.Regex.Replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"\\s{1,}",_result,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))));
		// After the whitespace steps, "$1" keeps only the digits of a quoted number, so the
		// example ends as {"a":1,"b":"x y"}.
		_result = anywheresoftware.b4a.keywords.Common.Regex.Replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"([\\d\\.]{1,})"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),_result,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (36)))+"1");
		_result = anywheresoftware.b4a.keywords.Common.Regex.Replace("=",_result,":");
		anywheresoftware.b4a.keywords.Common.LogImpl("789128975","result-->"+_result,0);
		return _result;
	}
public static String  _lg(BA _ba,String _msg) throws Exception{
		anywheresoftware.b4a.keywords.Common.LogImpl("790046466",_msg,0);
		return "";
	}
/**
 * Reads a card text file from the card folder and strips a leading byte order mark. _writecardtxt
 * below strips it before writing.
 */
public static String  _loadcardtxt(BA _ba,String _tfname) throws Exception{
		return _removebom_jkmy(_ba,File.ReadString(_carddir,_tfname));
	}
/**
 * Installs bundled projects from assets into the card folder, then moves .proj files left in the
 * project root into the card folder. Each known asset gets a fixed target name; the project text
 * and its .png and .txt card files are renamed to that target.
 */
public static String  _loadsystemdefaultproject_andcard(BA _ba) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _l = null;
String _projname = "";
String _cardfilename = "";
String _projfilecontentstr = "";
String _normalizedcontentstr = "";
String _newprojcontentstr = "";
String _oldcardnamenoext = "";
String _newcardnamenoext = "";
String _newcardfilename = "";
anywheresoftware.b4a.objects.collections.List _oldproblist = null;
int _x = 0;
		_l = _getfilelist_jkmy(_ba,File.getDirAssets(),".proj");
		{
			final int step11 = 1;
			final int limit11 = (int) (_l.getSize()-1);
			for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
				_projname = BA.ObjectToString(_l.Get(_i));
				_projfilecontentstr = File.ReadString(File.getDirAssets(),_projname);
				_normalizedcontentstr = _projfilecontentstr.replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))),BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))));
				// The card file name is taken from the project text between ":" and the next line
				// feed, after CR has been turned into LF.
				_cardfilename = jstr._getbetween_jkmy(_ba,_normalizedcontentstr,":",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
				// each bundled project is installed only once
				if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(File.getDirInternal(),_projname+".installed"))) { 
					File.WriteString(File.getDirInternal(),_projname+".installed","xxx");
					if (_projname.equals("namelist.proj")) { 
						if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_carddir,"点名卡.proj"))) { 
							_oldcardnamenoext = jstr._getbefore_jkmy(_ba,_projname,".");
							_newcardnamenoext = jstr._getbefore_jkmy(_ba,"点名卡.proj",".");
							// The asset's base name is replaced with the target's base name
							// throughout the project text and in the card name. A card named
							// "demo1,20" thus becomes the target name followed by ",20".
							_newprojcontentstr = _projfilecontentstr.replace(_oldcardnamenoext,_newcardnamenoext);
							_newcardfilename = _cardfilename.replace(_oldcardnamenoext,_newcardnamenoext);
							File.WriteString(_carddir,"点名卡.proj",_newprojcontentstr);
							anywheresoftware.b4a.keywords.Common.LogImpl("790308636","点名卡.proj",0);
							anywheresoftware.b4a.keywords.Common.LogImpl("790308637",_newprojcontentstr,0);
							anywheresoftware.b4a.keywords.Common.LogImpl("790308638",_cardfilename+".png",0);
							File.Copy(File.getDirAssets(),_cardfilename+".png",_carddir,_newcardfilename+".png");
							File.Copy(File.getDirAssets(),_cardfilename+".txt",_carddir,_newcardfilename+".txt");
						}
					}
					if (_projname.equals("demo1.proj")) { 
						if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_carddir,"通用答题卡1.proj"))) { 
							_oldcardnamenoext = jstr._getbefore_jkmy(_ba,_projname,".");
							_newcardnamenoext = jstr._getbefore_jkmy(_ba,"通用答题卡1.proj",".");
							_newprojcontentstr = _projfilecontentstr.replace(_oldcardnamenoext,_newcardnamenoext);
							_newcardfilename = _cardfilename.replace(_oldcardnamenoext,_newcardnamenoext);
							File.WriteString(_carddir,"通用答题卡1.proj",_newprojcontentstr);
							File.Copy(File.getDirAssets(),_cardfilename+".png",_carddir,_newcardfilename+".png");
							File.Copy(File.getDirAssets(),_cardfilename+".txt",_carddir,_newcardfilename+".txt");
						}
					}
					if (_projname.equals("demo2.proj")) { 
						if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_carddir,"通用答题卡2.proj"))) { 
							_oldcardnamenoext = jstr._getbefore_jkmy(_ba,_projname,".");
							_newcardnamenoext = jstr._getbefore_jkmy(_ba,"通用答题卡2.proj",".");
							_newprojcontentstr = _projfilecontentstr.replace(_oldcardnamenoext,_newcardnamenoext);
							_newcardfilename = _cardfilename.replace(_oldcardnamenoext,_newcardnamenoext);
							File.WriteString(_carddir,"通用答题卡2.proj",_newprojcontentstr);
							File.Copy(File.getDirAssets(),_cardfilename+".png",_carddir,_newcardfilename+".png");
							File.Copy(File.getDirAssets(),_cardfilename+".txt",_carddir,_newcardfilename+".txt");
						}
					}
					if (_projname.equals("pingjiaocard.proj")) { 
						if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_carddir,"评教卡.proj"))) { 
							_oldcardnamenoext = jstr._getbefore_jkmy(_ba,_projname,".");
							_newcardnamenoext = jstr._getbefore_jkmy(_ba,"评教卡.proj",".");
							_newprojcontentstr = _projfilecontentstr.replace(_oldcardnamenoext,_newcardnamenoext);
							_newcardfilename = _cardfilename.replace(_oldcardnamenoext,_newcardnamenoext);
							File.WriteString(_carddir,"评教卡.proj",_newprojcontentstr);
							File.Copy(File.getDirAssets(),_cardfilename+".png",_carddir,_newcardfilename+".png");
							File.Copy(File.getDirAssets(),_cardfilename+".txt",_carddir,_newcardfilename+".txt");
						}
					}
					// This asset has the same target name as the namelist asset, so whichever is
					// processed first creates the file and the other is skipped.
					if (_projname.equals("dianming.proj")) { 
						if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_carddir,"点名卡.proj"))) { 
							_oldcardnamenoext = jstr._getbefore_jkmy(_ba,_projname,".");
							_newcardnamenoext = jstr._getbefore_jkmy(_ba,"点名卡.proj",".");
							_newprojcontentstr = _projfilecontentstr.replace(_oldcardnamenoext,_newcardnamenoext);
							_newcardfilename = _cardfilename.replace(_oldcardnamenoext,_newcardnamenoext);
							File.WriteString(_carddir,"点名卡.proj",_newprojcontentstr);
							File.Copy(File.getDirAssets(),_cardfilename+".png",_carddir,_newcardfilename+".png");
							File.Copy(File.getDirAssets(),_cardfilename+".txt",_carddir,_newcardfilename+".txt");
						}
					}
					if (_projname.equals("wuliancard.proj")) { 
						if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_carddir,"\u5348\u7ec3\u7b54\u9898\u5361.proj"))) { 
							_oldcardnamenoext = jstr._getbefore_jkmy(_ba,_projname,".");
							_newcardnamenoext = jstr._getbefore_jkmy(_ba,"\u5348\u7ec3\u7b54\u9898\u5361.proj",".");
							_newprojcontentstr = _projfilecontentstr.replace(_oldcardnamenoext,_newcardnamenoext);
							_newcardfilename = _cardfilename.replace(_oldcardnamenoext,_newcardnamenoext);
							File.WriteString(_carddir,"\u5348\u7ec3\u7b54\u9898\u5361.proj",_newprojcontentstr);
							File.Copy(File.getDirAssets(),_cardfilename+".png",_carddir,_newcardfilename+".png");
							File.Copy(File.getDirAssets(),_cardfilename+".txt",_carddir,_newcardfilename+".txt");
						}
					}
					if (_projname.equals("newhighschool.proj")) { 
						if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_carddir,"新高考全国英语答题卡.proj"))) { 
							_oldcardnamenoext = jstr._getbefore_jkmy(_ba,_projname,".");
							_newcardnamenoext = jstr._getbefore_jkmy(_ba,"新高考全国英语答题卡.proj",".");
							_newprojcontentstr = _projfilecontentstr.replace(_oldcardnamenoext,_newcardnamenoext);
							_newcardfilename = _cardfilename.replace(_oldcardnamenoext,_newcardnamenoext);
							File.WriteString(_carddir,"新高考全国英语答题卡.proj",_newprojcontentstr);
							File.Copy(File.getDirAssets(),_cardfilename+".png",_carddir,_newcardfilename+".png");
							File.Copy(File.getDirAssets(),_cardfilename+".txt",_carddir,_newcardfilename+".txt");
						}
					}
				}
			}
		}
		_l.Initialize();
		_l.Clear();
		// move projects of older versions into the answer card directory
		_oldproblist = _getfilelist_jkmy(_ba,_carddir___old,".proj");
		{
			final int step111 = 1;
			final int limit111 = (int) (_oldproblist.getSize()-1);
			for (_x = (int) (0) ; (step111 > 0 && _x <= limit111) || (step111 < 0 && _x >= limit111); _x = ((int)(0 + _x + step111)) ) {
				if (BA.ObjectToString(_oldproblist.Get(_x)).contains(".proj")) { 
					// Each legacy .proj is copied into the card folder and then deleted from the
					// root. Copying first means the file is never lost if the copy fails.
					File.Copy(_carddir___old,BA.ObjectToString(_oldproblist.Get(_x)),_carddir,BA.ObjectToString(_oldproblist.Get(_x)));
					File.Delete(_carddir___old,BA.ObjectToString(_oldproblist.Get(_x)));
				}
				// Names containing "predefine" are additionally copied from assets under the same
				// name into the card folder.
				if (BA.ObjectToString(_oldproblist.Get(_x)).contains("predefine")) { 
					File.Copy(File.getDirAssets(),BA.ObjectToString(_oldproblist.Get(_x)),_carddir,BA.ObjectToString(_oldproblist.Get(_x)));
				}
			}
		}
		return "";
	}
/**
 * MD5 of the text's UTF-8 bytes, returned as 32 hex characters from ByteConverter.
 */
public static String  _md5_jkmy(BA _ba,String _origin) throws Exception{
CipherWrapper.MessageDigestWrapper _m = null;
byte[] _res = null;
		_m = new CipherWrapper.MessageDigestWrapper();
		_su = new StringUtils();
		_res = _m.GetMessageDigest(_origin.getBytes("UTF8"),"MD5");
		return new ByteConverter().HexFromBytes(_res);
	}
/**
 * Repeats "-," _l times: 3 gives "-,-,-,", and 0 or less gives an empty string. _mutiblank below
 * builds _l spaces the same way.
 */
public static String  _minus_commma(BA _ba,int _l) throws Exception{
String _rstr = "";
int _i = 0;
		_rstr = "";
		_rstr = "";
		{
			final int step2 = 1;
			final int limit2 = _l;
			for (_i = (int) (1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
				_rstr = _rstr+"-,";
			}
		}
		return _rstr;
	}
/**
 * Styles each page button named in the comma-separated list. The view comes from mix._pageview and
 * only real Button objects are changed. Underscores and line feeds are removed from the text,
 * "<name>.png" is placed to the left, and a rounded light-gray-to-white gradient becomes the
 * background.
 */
public static String  _mix_leftbuttonlistset(BA _ba,String _btnlist,int _sizepx,int _alignment,int _btnleftmargin,int _btnbtmmargin) throws Exception{
String[] _btn = null;
anywheresoftware.b4a.objects.ButtonWrapper _mbtn = null;
int _ii = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
		_btn = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_btnlist);
		{
			final int step6 = 1;
			final int limit6 = (int) (_btn.length-1);
			for (_ii = (int) (0) ; (step6 > 0 && _ii <= limit6) || (step6 < 0 && _ii >= limit6); _ii = ((int)(0 + _ii + step6)) ) {
				_mbtn = mix._pageview(_ba,_btn[_ii])._asbtn();
				if (_mbtn.getObjectOrNull() instanceof Button && _mbtn != null) { 
					String _imgfilename = _btn[_ii]+".png";
					_mbtn.setText(BA.ObjectToCharSequence(_mbtn.getText().replace("_","")));
					_mbtn.setText(BA.ObjectToCharSequence(_mbtn.getText().replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))),"")));
					_buttonimage(_ba,_mbtn,_mbtn.getText(),_imgfilename,_sizepx,_alignment,"left");
					_gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
					_gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{Colors.LightGray,Colors.White});
					_gd1.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
					_mbtn.setBackground((android.graphics.drawable.Drawable)(_gd1.getObject()));
				}
			}
		}
		return "";
	}
public static String  _mutiblank(BA _ba,int _l) throws Exception{
String _rstr = "";
int _i = 0;
		_rstr = "";
		_rstr = "";
		{
			final int step2 = 1;
			final int limit2 = _l;
			for (_i = (int) (1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
				_rstr = _rstr+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32)));
			}
		}
		return _rstr;
	}
/**
 * Same styling as _mix_leftbuttonlistset for one button with an explicit image name. Views that
 * are not a Button are left untouched.
 */
public static String  _normal_leftbuttonlistset(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _imgfilename,int _sizepx,int _alignment,int _btnleftmargin,int _btnbtmmargin) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
		if (!(_btn.getObjectOrNull() instanceof Button)) { 
			return "";}
		_btn.setText(BA.ObjectToCharSequence(_btn.getText().replace("_","")));
		_btn.setText(BA.ObjectToCharSequence(_btn.getText().replace(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))),"")));
		_buttonimage(_ba,_btn,_btn.getText(),_imgfilename,_sizepx,_alignment,"left");
		_gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
		_gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{Colors.LightGray,Colors.White});
		_gd1.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
		_btn.setBackground((android.graphics.drawable.Drawable)(_gd1.getObject()));
		return "";
	}
public static boolean  _openshelma_jkmy(BA _ba,String _url,String _title) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _myintent = null;
anywheresoftware.b4a.objects.IntentWrapper _myintent2 = null;
anywheresoftware.b4a.objects.IntentWrapper _myintent3 = null;
anywheresoftware.b4a.objects.IntentWrapper _myintent1 = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _newurl = "";
		if ((_url.startsWith("reward://"))) { 
			_newurl = _url.replace("reward://","http://");
			b4xpages._showpage(_ba,"browser");
			b4xpages._mainpage(_ba)._browser._showui("\u6253\u8d4f");
			b4xpages._mainpage(_ba)._browser._loadurl(_newurl);
			return anywheresoftware.b4a.keywords.Common.True;
		}else if((_url.contains("share://"))) { 
			_myintent = _getintent_of_sharetexttofriend(_ba);
			anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_myintent.getObject());
			return anywheresoftware.b4a.keywords.Common.True;
		}else if((_url.startsWith("http://"))) { 
			b4xpages._showpage(_ba,"browser");
			b4xpages._mainpage(_ba)._browser._showui("浏览器");
			b4xpages._mainpage(_ba)._browser._loadurl(_url);
			return anywheresoftware.b4a.keywords.Common.True;
		}else {
			_intent = new anywheresoftware.b4a.objects.IntentWrapper();
			_intent.Initialize("android.intent.action.VIEW",_url);
			// The clear-task, clear-top and new-task flags are set only on this intent; the
			// separately built intents below open without them.
			_intent.setFlags(Bit.Or(_flag_activity_clear_task,Bit.Or(_flag_activity_clear_top,_flag_activity_new_task)));
			// Each external-app branch first checks uxt._isintentappexists and shows a warning box
			// instead of starting an activity that has no handler.
			if (((_url.startsWith("alipays://") || _url.startsWith("alipay://")) || _url.contains("http://wappaygw"))) { 
				if (anywheresoftware.b4a.keywords.Common.Not(uxt._isintentappexists(_ba,_intent))) { 
					anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("您的机器上未安装对应的关联应用"),BA.ObjectToCharSequence("警告"),_ba);
					return anywheresoftware.b4a.keywords.Common.True;
				}
				anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_intent.getObject());
				return anywheresoftware.b4a.keywords.Common.True;
			}else if((_url.startsWith("mqqopensdkapi://"))) { 
				if (anywheresoftware.b4a.keywords.Common.Not(uxt._isintentappexists(_ba,_intent))) { 
					anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("您的机器上未安装对应的关联应用"),BA.ObjectToCharSequence("警告"),_ba);
					return anywheresoftware.b4a.keywords.Common.True;
				}
				anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_intent.getObject());
				return anywheresoftware.b4a.keywords.Common.True;
			}else if((_url.contains("wpa://"))) { 
				_myintent1 = new anywheresoftware.b4a.objects.IntentWrapper();
				_myintent1.Initialize("android.intent.action.VIEW",_url);
				if (anywheresoftware.b4a.keywords.Common.Not(uxt._isintentappexists(_ba,_myintent1))) { 
					anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("您的机器上未安装对应的关联应用"),BA.ObjectToCharSequence("警告"),_ba);
					return anywheresoftware.b4a.keywords.Common.True;
				}
				anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_myintent1.getObject());
				return anywheresoftware.b4a.keywords.Common.True;
			}else if((_url.startsWith("browser://"))) { 
				_myintent2 = new anywheresoftware.b4a.objects.IntentWrapper();
				_url = _url.replace("browser://","");
				_myintent2.Initialize("android.intent.action.VIEW",_url);
				if (anywheresoftware.b4a.keywords.Common.Not(uxt._isintentappexists(_ba,_myintent2))) { 
					anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("您的机器上未安装对应的关联应用"),BA.ObjectToCharSequence("警告"),_ba);
					return anywheresoftware.b4a.keywords.Common.True;
				}
				anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_myintent2.getObject());
				return anywheresoftware.b4a.keywords.Common.True;
			}else if((_url.startsWith("setupcard://"))) { 
				_url = _url.replace("setupcard://","");
				b4xpages._showpage(_ba,"browser");
				b4xpages._mainpage(_ba)._browser._showui("浏览器");
				b4xpages._mainpage(_ba)._browser._loadurl(_url);
				return anywheresoftware.b4a.keywords.Common.True;
			}else if((_url.toLowerCase().startsWith("http")==anywheresoftware.b4a.keywords.Common.False)) { 
				_myintent3 = new anywheresoftware.b4a.objects.IntentWrapper();
				_myintent3.Initialize("android.intent.action.VIEW",_url);
				if (anywheresoftware.b4a.keywords.Common.Not(uxt._isintentappexists(_ba,_myintent3))) { 
					anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("您的机器上未安装对应的关联应用"),BA.ObjectToCharSequence("警告"),_ba);
					return anywheresoftware.b4a.keywords.Common.True;
				}
				anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_myintent3.getObject());
				return anywheresoftware.b4a.keywords.Common.True;
			}else {
				return anywheresoftware.b4a.keywords.Common.False;
			}
		}
	}
/**
 * Sets the library-wide CameraAngle to 90 for this and later scans and starts a scan whose events
 * use the "scan" prefix.
 */
public static String  _papercardimport_jkmy(BA _ba,String _str) throws Exception{
ice.zxing.b4aZXingLib _z = null;
		_z = new ice.zxing.b4aZXingLib();
		b4aZXingLib.CameraAngle = 90;//portrait camera orientation
		_z.BeginScan(_ba,"scan");
		return "";
	}
/**
 * Returns the file's text, or the given default when the file does not exist.
 */
public static String  _readfiletxt(BA _ba,String _fdir,String _fn,String _default) throws Exception{
		if (File.Exists(_fdir,_fn)==anywheresoftware.b4a.keywords.Common.False) { 
			return _default;}
		return File.ReadString(_fdir,_fn);
	}
/**
 * Strings shorter than two characters are returned unchanged, so a lone mark character is kept.
 * Longer strings lose one leading mark.
 */
public static String  _removebom_jkmy(BA _ba,String _origin) throws Exception{
		if (_origin.length()<2) { 
			return _origin;}
		// 65279 is the UTF-8 byte order mark
		if (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_origin.substring((int) (0),(int) (1))))==65279) { 
			return _origin.substring((int) (1));
		}
		return _origin;
	}
/**
 * Resolves the external folder on the first call and caches it; later calls return the cached
 * path.
 */
public static String  _safeexternaldir(BA _ba) throws Exception{
		if (_m_safeexternaldir.trim().equals("")) { 
			_m_safeexternaldir = new anywheresoftware.b4a.objects.RuntimePermissions().GetSafeDirDefaultExternal("");
		}
		return _m_safeexternaldir;
	}
/**
 * Sends a message whose subject is the given type and whose body is the given text, through
 * _sendmail2_jkmy with fixed account details.
 */
public static String  _sendemail_jkmy(BA _ba,String _mtype,String _str) throws Exception{
		_sendmail2_jkmy(_ba,"feedback@mail.example","YOUR_SMTP_PASSWORD",_mtype,_str);
		return "";
	}
/**
 * Sends mail over SMTP on port 25 using STARTTLS rather than SSL and login authentication. Any
 * exception is stored as the last exception and not rethrown, so callers cannot tell success from
 * failure.
 */
public static String  _sendmail2_jkmy(BA _ba,String _user,String _password,String _subject,String _message) throws Exception{
SMTPWrapper _smtp = null;
		try {
			_smtp = new SMTPWrapper();
			_smtp.Initialize("smtp.163.com",(int) (25),_user,_password,"smtp");
			_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.False);
			_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
			_smtp.setAuthMethod(SMTPWrapper.AUTH_LOGIN);
			_smtp.getTo().Add((Object)("feedback@mail.example"));
			// setDateFormat changes the global date format, so later DateTime.Date calls anywhere
			// also use "yyyy_MM_dd HH:mm:ss".
			DateTime.setDateFormat("yyyy_MM_dd HH:mm:ss");
			_smtp.setSubject(_subject+DateTime.Date(DateTime.getNow()));
			_smtp.setBody(_message);
			_smtp.Send(_ba.processBA == null ? _ba : _ba.processBA);
		} 
       catch (Exception e37) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e37);}
		return "";
	}
public static String  _serverurlpath_os232_splash_jkmy(BA _ba) throws Exception{
		return "http://"+_serverdomain_jkmy+"/PaperReader/OS"+BA.NumberToString(_gversion_jkmy)+"/";
	}
/**
 * Highlights one answer row and grays the others. It runs as a resumable sub, so it returns at its
 * Sleep.
 */
public static void  _setanswerlistviewslected(BA _ba,b4a.example.clvSwipe.xcustomlistview_dragswipe _xclv,int _idx) throws Exception{
ResumableSub_setAnswerListviewSlected rsub = new ResumableSub_setAnswerListviewSlected(null,_ba,_xclv,_idx);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
public static class ResumableSub_setAnswerListviewSlected extends BA.ResumableSub {
public ResumableSub_setAnswerListviewSlected(pub _parent,BA _ba,b4a.example.clvSwipe.xcustomlistview_dragswipe _xclv,int _idx) {
this.parent = _parent;
this._ba = _ba;
this._xclv = _xclv;
this._idx = _idx;
}
pub parent;
BA _ba;
b4a.example.clvSwipe.xcustomlistview_dragswipe _xclv;
int _idx;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Colors the chosen row yellow and records it before the zero-length Sleep yields. The highlight
// therefore shows before the other rows are recolored.
case 0:
this.state = -1;
B4XViewWrapper _pnl = _xclv._mclv._getpanel(_idx);
_pnl.setColor(Colors.Yellow);
pub._clickeditemidx2 = _idx;
Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,0);
this.state = 1;
return;

// Grays every other row through _updateanswerlistviewbgcolor; the chosen row keeps its yellow.
case 1:
this.state = -1;
pub._updateanswerlistviewbgcolor(_ba,_xclv,_idx);
break;
            }
        }
    }
}
/**
 * Stacks a 30 dip icon above the text and shifts the content up with a -5 dip top padding. The
 * background is a state list: light gray while pressed, otherwise the given near-white color. A
 * missing icon is replaced by default.png.
 */
public static String  _setbuttonimage_jkmy(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _imgfilename,String _txt) throws Exception{
int _iconsize_px = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
		_iconsize_px = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
		_btn.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
		_cs = new anywheresoftware.b4a.objects.CSBuilder();
		_cs.Initialize();
		if (File.Exists(File.getDirAssets(),_imgfilename)) { 
			_b1 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),_imgfilename,_iconsize_px,_iconsize_px,anywheresoftware.b4a.keywords.Common.True);
			_cs.Image((android.graphics.Bitmap)(_b1.getObject()),_iconsize_px,_iconsize_px,anywheresoftware.b4a.keywords.Common.False).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(_txt));
		}else {
			_b1 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"default.png",_iconsize_px,_iconsize_px,anywheresoftware.b4a.keywords.Common.True);
			_cs.Image((android.graphics.Bitmap)(_b1.getObject()),_iconsize_px,_iconsize_px,anywheresoftware.b4a.keywords.Common.False).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(_txt));
		}
		_cs.PopAll();
		_btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
		_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_cd1.Initialize(Colors.ARGB(255,245,255,250),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
		_cd2.Initialize(Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
		_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
		_sd.Initialize();
		_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd2.getObject()));
		_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_cd1.getObject()));
		_btn.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
		return "";
	}
/**
 * Same pattern as _setbuttonimage_jkmy with the icon beside the text instead of above it. A found
 * image is 40 dip, the fallback is 30 dip, and the idle background uses the given ARGB color.
 */
public static String  _setbuttonimage2_jkmy(BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _imgfilename,String _txt) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
		_btn.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
		_cs = new anywheresoftware.b4a.objects.CSBuilder();
		_cs.Initialize();
		if (File.Exists(File.getDirAssets(),_imgfilename)) { 
			_b1 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),_imgfilename,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.True);
			_cs.Image((android.graphics.Bitmap)(_b1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.False).Append(BA.ObjectToCharSequence(_txt));
		}else {
			_b1 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),"default.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.True);
			_cs.Image((android.graphics.Bitmap)(_b1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.False).Append(BA.ObjectToCharSequence(_txt));
		}
		_cs.PopAll();
		_btn.setText(BA.ObjectToCharSequence(_cs.getObject()));
		_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_cd1.Initialize(Colors.ARGB(255,176,196,222),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
		_cd2.Initialize(Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
		_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
		_sd.Initialize();
		_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd2.getObject()));
		_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_cd1.getObject()));
		_btn.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
		return "";
	}
/**
 * Changes the focus mode by cancelling autofocus, then reading, editing and writing back the
 * Camera parameters through reflection. A mode the camera rejects makes setParameters throw, which
 * is caught and shown in a message box.
 */
public static String  _setfocusmode(BA _ba,pkg.jkCamera.jkCamera _m_camera,String _mode) throws Exception{
JavaObject _jo = null;
JavaObject _jo1 = null;
		try {
			_m_camera.CancelAutoFocus();
			_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _m_camera.camera);
			_jo1 = _jo.RunMethodJO("getParameters",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
			_jo1.RunMethod("setFocusMode",new Object[]{(Object)(_mode)});
			_jo.RunMethodJO("setParameters",new Object[]{(Object)(_jo1.getObject())});
		} 
       catch (Exception e15) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e15);
			anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("set focus"+_mode+"error"),BA.ObjectToCharSequence("注意"),_ba);
		}
		return "";
	}
/**
 * Shares text as a QR code image. It clears the temp folder, draws a 400x400 code, adds a caption
 * strip, saves it as JPEG and starts a share intent through _classfuncs with the starter file
 * provider.
 */
public static String  _sharedata_asqrcode_jkmy(BA _ba,String _str,String _filenamebusinessname) throws Exception{
String _fnamepng = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
qrcode _q = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bnew = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bnew1 = null;
classfuntions _cls = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
		// The file name uses the raw millisecond time, not this format, but the call still changes
		// the global date format.
		DateTime.setDateFormat("yMdhhmmss");
		_fnamepng = BA.NumberToString(DateTime.getNow())+".jpg";
		// Clearing first removes earlier shared images, so only the new file is left in the temp
		// folder.
		_tempdirclear_jkmy(_ba);
		_q = new qrcode();
		_q.Initialize(_ba.processBA == null ? _ba : _ba.processBA);
		_b = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _q.createQRImage(_str,(int) (400),(int) (400))));
		_bnew = _bmptext_jkmy(_ba,_b,_filenamebusinessname,(int) (6));
		_bnew1 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
		_bmpsave2file_jkmy(_ba,_bnew,_tempdir,_fnamepng);
		_cls = _classfuncs(_ba);
		_intent = _cls._getintent_of_sharefile(starter._provider,_tempdir,_fnamepng,"导出二维码","image/*");
		anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_intent.getObject());
		return "";
	}
/**
 * Opens a pop-up menu anchored to a button, with one item per comma-separated entry, each tagged
 * with _tag. The menu is closed and reopened so that it shows with the new items.
 */
public static String  _showpopmenu(BA _ba,Object _target,anywheresoftware.b4a.objects.ButtonWrapper _anchor,String _menulist,anywheresoftware.b4a.objects.PanelWrapper _parentpanel,String _tag) throws Exception{
menuonanyview _v = null;
Reflection _r = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.ActivityWrapper _ac = null;
String[] _l = null;
String _s = "";
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
		_v = new menuonanyview();
		_r = new Reflection();
		_ac = sys._getb4aactivity(_ba);
		_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_anchor.getObject()));
		_v._initialize(_ba,_ac,_target,_cv,(int) (-1),Colors.Black,Colors.Gray,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
		_l = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_menulist);
		{
			final String[] group4 = _l;
			final int groupLen4 = group4.length
			;int index4 = 0;
			;
			for (; index4 < groupLen4;index4++){
				_s = group4[index4];
				_v._addmenuitem(_s,_tag);
			}
		}
		_v._closemenu();
		_v._openmenu();
		// raise the menu background panel above the parent panel
		_r.Target = (Object)(_v);
		_r.Target = _r.GetField("_cgpnlbg");
		_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_r.RunMethod("getObject")));
		_pnl.setElevation((float) (_parentpanel.getElevation()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
		_pnl.BringToFront();
		return "";
	}
/**
 * Normalizes a wrong-answer string. If either judgement character is present, the first one
 * checked is returned alone. Otherwise the distinct letters A to Z found, ignoring case, are
 * returned in alphabetical order: "dbB a" gives "ABD".
 */
public static String  _sortabcd(BA _ba,String _errstr) throws Exception{
String _c = "";
String _result = "";
int _i = 0;
		if (_errstr.contains("对")) { 
			return "对";}
		if (_errstr.contains("错")) { 
			return "错";}
		_c = _errstr.toUpperCase();
		_result = "";
		{
			final int step4 = 1;
			final int limit4 = (int) (90);
			for (_i = (int) (65) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
				if (_c.indexOf(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(_i))))>=0) { 
					_result = _result+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_i));}
			}
		}
		return _result;
	}
/**
 * Returns a new map ordered by value, ascending when _order is true. Values are truncated to int.
 * Keys are grouped per value, the distinct values are sorted, and keys are re-added group by
 * group. Keys with equal values keep their input order: {a:3,b:1,c:3} ascending gives
 * {b:1,a:3,c:3}.
 */
public static anywheresoftware.b4a.objects.collections.Map  _sortmap_byvalue_jkmy(BA _ba,anywheresoftware.b4a.objects.collections.Map _mymap,boolean _order) throws Exception{
anywheresoftware.b4a.objects.collections.Map _rm = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _key = "";
int _value = 0;
anywheresoftware.b4a.objects.collections.List _mlist = null;
int _i = 0;
int _ii = 0;
		_rm = new anywheresoftware.b4a.objects.collections.Map();
		_rm.Initialize();
		_l = new anywheresoftware.b4a.objects.collections.List();
		_l.Initialize();
		// groups keys by their value
		_m = new anywheresoftware.b4a.objects.collections.Map();
		_m.Initialize();
		{
			final int step11 = 1;
			final int limit11 = (int) (_mymap.getSize()-1);
			for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
				_key = BA.ObjectToString(_mymap.GetKeyAt(_i));
				_value = (int) (BA.ObjectToNumber(_mymap.GetValueAt(_i)));
				// Get returns nothing for a new value, so the wrapped list is uninitialized. That
				// is how a first occurrence is detected and the value is added once to the list
				// that gets sorted.
				_mlist = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _m.Get(_value));
				if (anywheresoftware.b4a.keywords.Common.Not(_mlist.IsInitialized())) { 
					_mlist.Initialize();
					_m.Put(_value,_mlist.getObject());
					_l.Add(_value);
				}
				_mlist.Add(_key);
			}
		}
		_l.Sort(_order);
		{
			final int step20 = 1;
			final int limit20 = (int) (_l.getSize()-1);
			for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
				_value = (int) (BA.ObjectToNumber(_l.Get(_i)));
				_mlist = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _m.Get(_value));
				{
					final int step24 = 1;
					final int limit24 = (int) (_mlist.getSize()-1);
					for (_ii = (int) (0) ; (step24 > 0 && _ii <= limit24) || (step24 < 0 && _ii >= limit24); _ii = ((int)(0 + _ii + step24)) ) {
						_rm.Put(_mlist.Get(_ii),_value);
					}
				}
			}
		}
		return _rm;
	}
/**
 * Parses trimmed text as a number and truncates it to int: "12.7" gives 12. A leading byte order
 * mark is skipped, blank text gives 0, and other non-numeric text throws NumberFormatException.
 */
public static int  _str2int_jkmy(BA _ba,String _str) throws Exception{
String _t = "";
double _value = 0;
		_t = _str.trim();
		if (_t.length()>=1 && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_t.substring((int) (0),(int) (1))))==65279) { 
			_value = Double.parseDouble(_t.substring((int) (1)));
		}else {
			if (_t.trim().equals("")) { 
				return 0;
			}
			_value = Double.parseDouble(_t.trim());
		}
		return (int) _value;
	}
/**
 * Deletes every entry listed in the temp folder. It needs _tempdir to be set by _initialize first.
 */
public static String  _tempdirclear_jkmy(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _fl = null;
int _i = 0;
		_fl = File.ListFiles(_tempdir);
		{
			final int step4 = 1;
			final int limit4 = (int) (_fl.getSize()-1);
			for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
				File.Delete(_tempdir,BA.ObjectToString(_fl.Get(_i)));
			}
		}
		return "";
	}
/**
 * Selects the first supported preview size whose width is at most 1920 and between the given
 * minimum and maximum, and whose rounded ratio times ten equals the given value. With ratio 18 and
 * width range 1280 to 1920, 3840x2160 is skipped and 1920x1080 is chosen.
 */
public static boolean  _trysetpreviewsize(BA _ba,pkg.jkCamera.jkCamera camera,int _config_prop_f,int _config_mindez_f,String _config_maxdez_f) throws Exception{
String[] _l = null;
String _s = "";
String[] _wh = null;
int _ii = 0;
int _w = 0;
int _h = 0;
int _prop = 0;
		camera.GetSurportSizeList((int) (1));
		_l = anywheresoftware.b4a.keywords.Common.Regex.Split("[\\r\\n]",camera.GetSurportSizeList((int) (1)));
		for (_ii = 0; _ii <= _l.length-1; _ii++) {
			_s = _l[_ii].replace("wh","");
			_wh = anywheresoftware.b4a.keywords.Common.Regex.Split("x",_s);
			_w = (int) Double.parseDouble(_wh[0]);
			_h = (int) Double.parseDouble(_wh[1]);
			_prop = (int) (anywheresoftware.b4a.keywords.Common.Round((double) (10*_w)/(double)_h));
			if (_w<=1920 && _config_prop_f==_prop && (_w>=_config_mindez_f && _w<=Double.parseDouble(_config_maxdez_f))) { 
				camera.SetSize((int) (1),_ii);
				_lg(_ba,"setPreviewSize"+BA.NumberToString(_prop)+BA.NumberToString(_w)+BA.NumberToString(_h));
				return anywheresoftware.b4a.keywords.Common.True;
			}
		}
		// No size matched, so the preview size is left as it was.
		return anywheresoftware.b4a.keywords.Common.False;
	}
/**
 * Returns the cached uuid object, creating it once. The first call initializes it, loads its data
 * with _initialdata and stores it under "uuid"; later calls skip both steps.
 */
public static uuid  _uid(BA _ba) throws Exception{
uuid _uid = null;
		if (uxt._pubobjects.ContainsKey("uuid")) { 
			return (uuid) uxt._pubobjects.Get("uuid");
		}
		_uid = new uuid();
		_uid._initialize(_ba);
		_uid._initialdata();
		uxt._pubobjects.Put("uuid",_uid);
		return _uid;
	}
/**
 * Grays rows 1 to size-1 except _ii, after a zero-length Sleep. Row 0 is never recolored. With 5
 * rows and _ii of 2, rows 1, 3 and 4 turn gray.
 */
public static Common.ResumableSubWrapper  _updateanswerlistviewbgcolor(BA _ba,b4a.example.clvSwipe.xcustomlistview_dragswipe _clvtemp,int _ii) throws Exception{
ResumableSub_updateAnswerListViewBgColor rsub = new ResumableSub_updateAnswerListViewBgColor(null,_ba,_clvtemp,_ii);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for _updateanswerlistviewbgcolor. It yields once, then walks rows from 1 and
 * recolors each row that is not the kept one before finishing.
 */
public static class ResumableSub_updateAnswerListViewBgColor extends BA.ResumableSub {
public ResumableSub_updateAnswerListViewBgColor(pub parent,BA _ba,b4a.example.clvSwipe.xcustomlistview_dragswipe _clvtemp,int _ii) {
this.parent = parent;
this._ba = _ba;
this._clvtemp = _clvtemp;
this._ii = _ii;
}
pub parent;
BA _ba;
b4a.example.clvSwipe.xcustomlistview_dragswipe _clvtemp;
int _ii;
int _i = 0;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (0));
this.state = 11;
return;

case 11:
this.state = 1;
break;

case 1:
//for i = 1 to size-1
this.state = 10;
this.step2 = 1;
// The row count is read when the loop starts, so rows added during the zero-length Sleep are
// included.
this.limit2 = (int) (_clvtemp._mclv._getsize()-1);
_i = (int) (1) ;
this.state = 12;
break;

case 12:
this.state = 10;
if ((this.step2 > 0 && _i <= this.limit2) || (this.step2 < 0 && _i >= this.limit2)) this.state = 3;
break;

case 13:
this.state = 12;
_i = ((int)(0 + _i + this.step2)) ;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
if (_i!=_ii) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
B4XViewWrapper _pnl = _clvtemp._mclv._getpanel(_i);
_pnl.setColor(Colors.LightGray);
break;

case 9:
this.state = 13;
break;

case 10:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Gives a WebView URL for an asset. When File has no virtual assets folder, the standard
 * android_asset path with a lower-cased name is used, so the asset must be stored in lower case.
 * Otherwise the URL points at the unpacked copy inside that folder.
 */
public static String  _webviewassetfile(BA _ba,String _filename) throws Exception{
JavaObject _u = null;
		_u = new JavaObject();
		_u.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
		if (_u.GetField("virtualAssetsFolder")== null) { 
			return "file:///android_asset/"+_filename.toLowerCase();
		}
		return "file://"+File.Combine(BA.ObjectToString(_u.GetField("virtualAssetsFolder")),BA.ObjectToString(_u.RunMethod("getUnpackedVirtualAssetFile",new Object[]{(Object)(_filename)})));
	}
/**
 * Strips a leading byte order mark before writing the text into the card folder, overwriting any
 * file of that name.
 */
public static String  _writecardtxt(BA _ba,String _tfname,String _str) throws Exception{
String _s = "";
		_s = _removebom_jkmy(_ba,_str);
		File.WriteString(_carddir,_tfname,_s);
		return "";
	}
/**
 * Turns compact answer text into answer lines and replaces the current project's answer list with
 * them. Groups are split on ";" and groups shorter than two characters are skipped. Each group
 * needs "=" with three comma-separated scores before it.
 */
public static String  _answer_singlemode2json(BA _ba,String _cardcontentstr) throws Exception{
anywheresoftware.b4a.objects.collections.List _samodevalue = null;
String[] _tmp1 = null;
String[] _tmp2 = null;
String[] _tmp3 = null;
String[] _tmp4 = null;
int _i = 0;
int _ii3 = 0;
		anywheresoftware.b4a.keywords.Common.LogImpl("788801281","singleMode2json",0);
		anywheresoftware.b4a.keywords.Common.LogImpl("788801282",_cardcontentstr,0);
		_samodevalue = new anywheresoftware.b4a.objects.collections.List();
		_samodevalue.Initialize();
		// groups are separated by ';'
		_tmp1 = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_cardcontentstr);
		{
			final int step6 = 1;
			final int limit6 = (int) (_tmp1.length-1);
			for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
				if (_tmp1[_i].length()>=2) { 
					_tmp2 = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_tmp1[_i]);
					// scores before '=', answers of the group after it
					_tmp3 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_tmp2[(int) (0)]);
					// Each comma-separated answer becomes one line with labelled fields for the
					// three scores. "2,1,0=A,B" gives two lines, with answers {A} and {B}. An
					// answer already holding "{" is not wrapped again, and "|" inside a line is
					// turned into ",".
					_tmp4 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_tmp2[(int) (1)]);
					{
						final int step14 = 1;
						final int limit14 = (int) (_tmp4.length-1);
						for (_ii3 = (int) (0) ; (step14 > 0 && _ii3 <= limit14) || (step14 < 0 && _ii3 >= limit14); _ii3 = ((int)(0 + _ii3 + step14)) ) {
							_samodevalue.Add((Object)((_tmp4[_ii3].contains("{")
									? "\u7b54\u6848:"+_tmp4[_ii3]+",\u591a\u9009:"+_tmp3[0]+",\u6f0f\u9009:"+_tmp3[1]+",\u6f0f\u9009\u8865\u5145:"+_tmp3[2]
									: "\u7b54\u6848:{"+_tmp4[_ii3]+"},\u591a\u9009:"+_tmp3[0]+",\u6f0f\u9009:"+_tmp3[1]+",\u6f0f\u9009\u8865\u5145:"+_tmp3[2]).replace("|",",")));
						}
					}
				}
			}
		}
		// The list is cleared and refilled in place, so other holders of _curprojinfo._answerlist
		// see the new lines.
		_curprojinfo._answerlist.Clear();
		_curprojinfo._answerlist.AddAll(_samodevalue);
		anywheresoftware.b4a.keywords.Common.LogImpl("788801304",BA.ObjectToString(_curprojinfo._answerlist),0);
		return "";
	}
public static String  _answer_json2singlemode(BA _ba) throws Exception{
		return "";
	}
public static String  _class_globals(BA _ba) throws Exception{
		return "";
	}
}
