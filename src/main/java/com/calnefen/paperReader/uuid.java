/*
 * Keeps a per-device user profile map in memory and stores it in an internal file as encrypted
 * JSON followed by the MD5 of the plain JSON, checking that digest again on load. _initialdata
 * fills the shared _guserinfo_jkmy map through _getuserinfo_jkmy; the getters read keys from that
 * map, and _dosave rewrites the file after any edit. Resumable subs check runtime permissions,
 * show share-point prompts driven by a _tloginresult_jkmy, and post a reducesharepoint request
 * whose reply _jobdone copies into pub._loginresult_jkmy. _initialize must run first, because it
 * creates ba and sets the globals that every other method uses.
 */
package com.calnefen.paperReader;

import acom.ajk.jkcore.decimalConvert;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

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
import b4a.uisource.uiclassfuncs;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import java.lang.reflect.Method;
import java.util.HashMap;

public class uuid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances: the first innerInitialize fills it by reflection, and later
	 * instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Holds one server answer about VIP state and share points; Initialize sets the strings to
	 * empty and sharePoint to zero.
	 */
	public static class _tloginresult_jkmy {
		public boolean IsInitialized;
		
		public String isVip;
		public String notVipUser_Limit;
		/**
		 * hintSharePoint_thenGotoShare prompts only when this is 30 or less.
		 */
		public int sharePoint;
		/**
		 * Compared against "none", "alert" and "alertstop"; any other value makes the share-point
		 * prompt complete with false.
		 */
		public String sharePointNotEnoughLimit;

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}

		public void Initialize() {
			IsInitialized = true;
			isVip = "";
			notVipUser_Limit = "";
			sharePoint = (int) (0);
			sharePointNotEnoughLimit = "";
		}
	}

	public Common __c = null;

	public B4XEncryption _cifro = null;
	public byte[] _chiave = null;
	/**
	 * The shared profile map; besides the defaults set in _getuserinfo_jkmy it may hold deviceid,
	 * lastusesharepointdate and needreducesharepoint, and _dosave persists whatever it holds.
	 */
	public anywheresoftware.b4a.objects.collections.Map _guserinfo_jkmy = null;
	/**
	 * Empty until _getuserinfo_jkmy sets it, so _dosave and any save that uses it depend on that
	 * call having run first.
	 */
	public String _innerdir = "";
	public PanelWrapper _xx = null;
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

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "JOBDONE")) {
			return _jobdone((httpjob) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	private void innerInitialize(BA _ba) throws Exception {
		// The BA is built once per instance, and the subs table is loaded only when no earlier
		// instance has loaded it.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.uuid");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// In shell mode class_globals is called by reflection, otherwise it is raised as an event;
		// either way the fields are reset to their starting values.
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", uuid.class).invoke(this, new Object[] {null});
		}
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * The state machine runs at once up to its first wait; the returned wrapper completes with
	 * True when every listed permission is granted, or with False if any is still missing after
	 * the request.
	 */
	public Common.ResumableSubWrapper _checkpermissions() throws Exception {
		ResumableSub_checkPermissions rsub = new ResumableSub_checkPermissions(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public static class ResumableSub_checkPermissions extends BA.ResumableSub {
		public ResumableSub_checkPermissions(com.calnefen.paperReader.uuid parent) {
			this.parent = parent;
		}
		com.calnefen.paperReader.uuid parent;
		anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
		anywheresoftware.b4a.objects.collections.Map _pc = null;
		b4a.uisource.uiclassfuncs _uiFuncs = null;
		boolean _rst = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
						_pc = new anywheresoftware.b4a.objects.collections.Map();
						_pc.Initialize();
						// Each permission is paired with the explanation text passed to the
						// permission helper.
						_pc.Put(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE/*String*/ ,(Object)("存储权限，用于存储分析结果,导入及保存分享图片"));
						_pc.Put(_rp.PERMISSION_READ_PHONE_STATE/*String*/ ,(Object)("读取设备标识信息权限，用于账号安全风控及数据统计"));
						_uiFuncs = new b4a.uisource.uiclassfuncs();
						_uiFuncs._initialize(ba);
						break;

					case 1:
						state = 8;
						// The helper answers with a string, so it is compared with the string form
						// of false; when everything is already granted the flow jumps to state 8
						// and completes with True without asking.
						if (_uiFuncs._permissionlist_isallgranted(_pc).equals(BA.ObjectToString(false))) { 
							this.state = 3;
						}
						break;

					case 3:
						state = 4;
						// Waits for the helper's "complete" event; its boolean result is only
						// logged.
						Common.WaitFor("complete", ba, this, (Object)(_uiFuncs._permissionlist_docheckrequest_needdeclareactivity(_pc,Common.False)));
						this.state = 9;
						return;
					case 9:
						this.state = 4;
						_rst = (Boolean) result[0];
						Common.LogImpl("7105578508","权限："+BA.ObjectToString(_rst),0);
						break;

					case 4:
						state = 7;
						// This second check, not the request's own result, decides the outcome.
						if (_uiFuncs._permissionlist_isallgranted(_pc).equals(BA.ObjectToString(false))) { 
							this.state = 6;
						}
						break;

					case 6:
						this.state = 7;
						// Shows a toast saying permissions are insufficient and completes with
						// False.
						Common.ToastMessageShow(BA.ObjectToCharSequence("权限不足，请设置权限后重试"),Common.False);
						Common.ReturnFromResumableSub(this,Common.False);
						return;

					case 7:
						this.state = 8;
						break;

					case 8:
						this.state = -1;
						Common.ReturnFromResumableSub(this,Common.True);
						return;
				}
			}
		}
	}
	/**
	 * The profile map is created here but not initialized; _initialdata initializes it and then
	 * replaces it.
	 */
	public String _class_globals() throws Exception{
		_cifro = new B4XEncryption();
		_chiave = new byte[(int) (0)];
		_guserinfo_jkmy = new anywheresoftware.b4a.objects.collections.Map();
		_innerdir = "";
		_xx = new anywheresoftware.b4a.objects.PanelWrapper();
		return "";
	}
	public void  _complete(boolean _b) throws Exception{
	}
	/**
	 * Takes the last ten characters of the current time in milliseconds, prefixes 9 and appends a
	 * random number from Rnd(10, 99); for example 12345678901234 and 42 give "9567890123442". The
	 * time string needs at least ten characters or substring throws.
	 */
	public String  _createdeviceid_jkmy() throws Exception{
		String _n = BA.NumberToString(DateTime.getNow());
		_n = _n.substring((int) (_n.length()-10));
		return "9"+_n+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (10),(int) (99)));
	}
	/**
	 * The arguments are passed to taes in reverse order: the second parameter goes first.
	 */
	public String  _decrypt(String _t,String _p) throws Exception{
		taes _e = null;
		_e = new taes();
		_e._initialize(ba);
		return _e._decrypt(_p,_t);
	}
	public String  _dosave() throws Exception{
		_savefile(_innerdir,"yshumy.db",_guserinfo_jkmy);
		return "";
	}
	public String  _encrypt(String _t,String _p) throws Exception{
		taes _e = null;
		_e = new taes();
		_e._initialize(ba);
		return _e._encrypt(_p,_t);
	}
	/**
	 * Drops this object's "uuid" entry from the shared uxt._pubobjects map.
	 */
	public String  _freedata() throws Exception{
		uxt._pubobjects.Remove((Object)("uuid"));
		return "";
	}
	/**
	 * Reads the android_id setting; any failure is logged and becomes the string "ErrorAndroid",
	 * so callers never see an exception from this method.
	 */
	public String  _get_android() throws Exception{
		anywheresoftware.b4a.phone.Phone _p = null;
		String _idandroid = "";
		try {
			_p = new anywheresoftware.b4a.phone.Phone();
			_idandroid = _p.GetSettings("android_id");
			anywheresoftware.b4a.keywords.Common.LogImpl("7106823684","IDAndroid="+_idandroid,0);
			return _idandroid;
		} 
		catch (Exception e4) {
			ba.setLastException(e4);
			anywheresoftware.b4a.keywords.Common.LogImpl("7106823687","GenerateID"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
			return "ErrorAndroid";
		}
	}
	public String  _get_guid_jkmy() throws Exception{
		return BA.ObjectToString(_guserinfo_jkmy.GetDefault((Object)("guid"),(Object)("")));
	}
	public String  _get_phone_jkmy() throws Exception{
		return BA.ObjectToString(_guserinfo_jkmy.GetDefault((Object)("phone"),(Object)("")));
	}
	/**
	 * Chooses the phone, then the stored deviceid, and if both are blank it creates, stores and
	 * saves a new deviceid. A numeric tag is shifted and made positive, e.g. 9567890123442 -
	 * 5432154321 = 9562457969121, and passed to convert_10_to_62; a non-numeric tag such as one
	 * containing "+" is converted as 0.
	 */
	public String  _get_phone_or_deviceid() throws Exception{
		String _tag = "";
		long _l = 0L;
		decimalConvert _x62 = null;
		_tag = BA.ObjectToString(_guserinfo_jkmy.GetDefault((Object)("phone"),(Object)("")));
		if (_tag.trim().equals("")) { 
			_tag = BA.ObjectToString(_guserinfo_jkmy.GetDefault((Object)("deviceid"),(Object)("")));}
		if (_tag.trim().equals("")) { 
			_guserinfo_jkmy.Put((Object)("deviceid"),(Object)(_createdeviceid_jkmy()));
			_dosave();
			_tag = BA.ObjectToString(_guserinfo_jkmy.Get((Object)("deviceid")));
		}
		_l = (long) (0);
		if (anywheresoftware.b4a.keywords.Common.IsNumber(_tag)) { 
			_l = (long) (anywheresoftware.b4a.keywords.Common.Abs((long) Double.parseDouble(_tag)-5432154321L));}
		_x62 = new decimalConvert();
		return _x62.convert_10_to_62(_l);
	}
	public long  _get_usedtimes_jkmy() throws Exception{
		// getuserinfo does not set "usedtimes", so this returns 0 unless a stored profile has that
		// key.
		return BA.ObjectToLongNumber(_guserinfo_jkmy.GetDefault((Object)("usedtimes"),(Object)(0)));
	}
	public anywheresoftware.b4a.objects.collections.Map  _getuserinfo_jkmy() throws Exception{
		anywheresoftware.b4a.objects.collections.Map _xx = null;
		anywheresoftware.b4a.objects.collections.Map _mp = null;
		_xx = new anywheresoftware.b4a.objects.collections.Map();
		_mp = new anywheresoftware.b4a.objects.collections.Map();
		_mp.Initialize();
		_mp.Put((Object)("phone"),(Object)(""));
		_mp.Put((Object)("deviceid"),(Object)(""));
		_mp.Put((Object)("androidid"),(Object)(_get_android()));
		_mp.Put((Object)("usedtimes_ofdate"),(Object)(0));
		_mp.Put((Object)("usedtimes_ofrun"),(Object)(0));
		// Changing the date format is global and affects every later DateTime.Date call in the
		// process.
		anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy_MM_dd");
		_mp.Put((Object)("lastdate"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
		_mp.Put((Object)("updatetime"),(Object)(-1));
		_innerdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
		// A stored profile replaces the defaults when it passes verification
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_innerdir,"yshumy.db")) { 
			// On a missing file or failed digest _readfile hands back _mp unchanged; on success it
			// returns the parsed map whole, so defaults are not merged into a stored profile.
			_mp = _readfile(_innerdir,"yshumy.db",_mp);}
		_guserinfo_jkmy = _mp;
		// The file is rewritten on every call, even right after a successful read.
		_savefile(_innerdir,"yshumy.db",_mp);
		return _guserinfo_jkmy;
	}
	/**
	 * Completes with true when the caller should go to sharing and false otherwise; a sharePoint
	 * above 30 gives false without any prompt.
	 */
	public Common.ResumableSubWrapper  _hintsharepoint_thengotoshare(_tloginresult_jkmy _info_jkmy) throws Exception{
		ResumableSub_hintSharePoint_thenGotoShare rsub = new ResumableSub_hintSharePoint_thenGotoShare(this,_info_jkmy);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public static class ResumableSub_hintSharePoint_thenGotoShare extends BA.ResumableSub {
		public ResumableSub_hintSharePoint_thenGotoShare(uuid parent,_tloginresult_jkmy _info_jkmy) {
			this.parent = parent;
			this._info_jkmy = _info_jkmy;
		}
		uuid parent;
		_tloginresult_jkmy _info_jkmy;
		Object _mb3 = null;
		int _result = 0;
		String _curdate = "";
		Object _mb4 = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
						case -1:
							Common.ReturnFromResumableSub(this, null);
							return;

						case 0:
							this.state = 1;
							break;

						case 1:
							this.state = 36;
							// From here on any exception moves to state 35, which logs it and ends
							// with false.
							this.catchState = 35;
							this.state = 3;
							break;

						case 3:
							this.state = 4;
							this.catchState = 35;
							break;

						case 4:
							this.state = 33;
							if (_info_jkmy.sharePoint<=30) { 
								this.state = 6;
							}
							break;

						case 6:
							this.state = 7;
							break;

						case 7:
							this.state = 10;
							// With "none" there is no prompt and the result is false.
							if (_info_jkmy.sharePointNotEnoughLimit.equals("none")) {
								this.state = 9;
							}
							break;

						case 9:
							this.state = 10;
							Common.ReturnFromResumableSub(this, false);
							return;

						case 10:
							this.state = 23;
							if (_info_jkmy.sharePointNotEnoughLimit.equals("alert")) {
								this.state = 12;
							}
							break;

						case 12:
							this.state = 13;
							// Two-button dialog: the positive button completes with true, the
							// other falls through to the once-per-day deduction.
							_mb3 = anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("分享点不足！分享给好友可获得分享点。剩余"+BA.NumberToString(_info_jkmy.sharePoint)),BA.ObjectToCharSequence("提示"),"立即分享","用用再说","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,anywheresoftware.b4a.keywords.Common.False);
							anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _mb3);
							this.state = 37;
							return;
						case 37:
							this.state = 13;
							_result = (Integer) result[0];
							break;

						case 13:
							this.state = 22;
							if (_result==DialogResponse.POSITIVE) { 
								this.state = 15;
							}else {
								this.state = 17;
							}
							break;

						case 15:
							this.state = 22;
							Common.ReturnFromResumableSub(this, true);
							return;

						case 17:
							this.state = 18;
							anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("设置OK"),anywheresoftware.b4a.keywords.Common.False);
							anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy_MM_dd");
							_curdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
							break;

						case 18:
							this.state = 21;
							// Reads the profile held by pub._uid(ba), not parent; the deduction
							// runs only when the stored date differs from today's yyyy_MM_dd
							// string.
							if (_curdate.equals(BA.ObjectToString(pub._uid(ba)._guserinfo_jkmy.GetDefault((Object)("lastusesharepointdate"),(Object)(""))))==false) { 
								this.state = 20;
							}
							break;

						case 20:
							// One share point is consumed at most once per day
							this.state = 21;
							// Only flags the deduction and saves it; the server request is made
							// elsewhere.
							pub._uid(ba)._guserinfo_jkmy.Put((Object)("needreducesharepoint"),(Object)("true"));
							pub._uid(ba)._guserinfo_jkmy.Put((Object)("lastusesharepointdate"),(Object)(_curdate));
							pub._uid(ba)._dosave();
							anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("消耗一个分享点^_^"),anywheresoftware.b4a.keywords.Common.False);
							break;

						case 21:
							this.state = 22;
							Common.ReturnFromResumableSub(this, false);
							return;

						case 22:
							this.state = 23;
							break;

						case 23:
							this.state = 32;
							if (_info_jkmy.sharePointNotEnoughLimit.equals("alertstop")) {
								this.state = 25;
							}
							break;

						case 25:
							this.state = 26;
							// Only the positive button is given, and both answers complete with
							// true.
							_mb4 = anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("分享点不足！分享给好友可获得分享点。剩余"+BA.NumberToString(_info_jkmy.sharePoint)),BA.ObjectToCharSequence("提示"),"立即分享","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,anywheresoftware.b4a.keywords.Common.False);
							anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _mb4);
							this.state = 38;
							return;
						case 38:
							this.state = 26;
							_result = (Integer) result[0];
							break;

						case 26:
							this.state = 31;
							if (_result==DialogResponse.POSITIVE) { 
								this.state = 28;
							}else {
								this.state = 30;
							}
							break;

						case 28:
							this.state = 31;
							Common.ReturnFromResumableSub(this, true);
							return;

						case 30:
							this.state = 31;
							Common.ReturnFromResumableSub(this, true);
							return;

						case 31:
							this.state = 32;
							break;

						case 32:
							this.state = 33;
							break;

						case 33:
							this.state = 36;
							break;

						case 35:
							this.state = 36;
							this.catchState = 0;
							anywheresoftware.b4a.keywords.Common.LogImpl("7107085862",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
							break;

						case 36:
							this.state = -1;
							this.catchState = 0;
							Common.ReturnFromResumableSub(this, false);
							return;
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
	/**
	 * Completes with false at once, showing nothing.
	 */
	public Common.ResumableSubWrapper  _hintvip_beendisabled(_tloginresult_jkmy _info_jkmy) throws Exception{
		ResumableSub_hintVip_beenDisabled rsub = new ResumableSub_hintVip_beenDisabled(this,_info_jkmy);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
	public static class ResumableSub_hintVip_beenDisabled extends BA.ResumableSub {
		public ResumableSub_hintVip_beenDisabled(uuid parent,_tloginresult_jkmy _info_jkmy) {
			this.parent = parent;
			this._info_jkmy = _info_jkmy;
		}
		uuid parent;
		_tloginresult_jkmy _info_jkmy;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						this.state = -1;
						Common.ReturnFromResumableSub(this, false);
						return;
				}
			}
		}
	}
	public String _initialdata() throws Exception{
		// The map is initialized and then replaced by the one _getuserinfo_jkmy returns, which
		// also sets _innerdir.
		_guserinfo_jkmy.Initialize();
		_guserinfo_jkmy = _getuserinfo_jkmy();
		anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy_MM_dd");
		return "";
	}
	public String  _initialize(BA _ba) throws Exception{
		innerInitialize(_ba);
		return "";
	}
	public String  _jobdone(httpjob _job) throws Exception{
		String _redirectlink = "";
		anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
		anywheresoftware.b4a.objects.collections.Map _txtmap = null;
		// A failed job is released and ignored, with no retry.
		if (_job._success==false) { 
			_job._release();
			return "";
		}
		// The server may answer with a redirect address wrapped in << >>; the request is then re-posted there
		_redirectlink = jstr._getwrapvalue2_jkmy(ba,_job._getstring(),"redirecturl","<<",">>").trim();
		if (_redirectlink.length()>5) { 
			_txtmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _job._tag);
			_job._postmultipart(_redirectlink,_txtmap,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
			return "";
		}
		// Missing keys fall back to isvip true, notviplimit "none", sharepoint 10 and
		// sharepointnotenoughlimit "none".
		if (_job._jobname.equals("reducesharepoint")) { 
			try {
				_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
				_jp.Initialize(_job._getstring());
				_txtmap = new anywheresoftware.b4a.objects.collections.Map();
				_txtmap = _jp.NextObject();
				pub._loginresult_jkmy.isVip /*String*/  = BA.ObjectToString(_txtmap.GetDefault((Object)("isvip"),(Object)(anywheresoftware.b4a.keywords.Common.True)));
				pub._loginresult_jkmy.notVipUser_Limit /*String*/  = BA.ObjectToString(_txtmap.GetDefault((Object)("notviplimit"),(Object)("none")));
				pub._loginresult_jkmy.sharePoint /*int*/  = (int) (BA.ObjectToNumber(_txtmap.GetDefault((Object)("sharepoint"),(Object)(10))));
				pub._loginresult_jkmy.sharePointNotEnoughLimit /*String*/  = BA.ObjectToString(_txtmap.GetDefault((Object)("sharepointnotenoughlimit"),(Object)("none")));
			} 
			catch (Exception e19) {
				ba.setLastException(e19);
			}
			anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ok"),anywheresoftware.b4a.keywords.Common.False);
		}
		_job._release();
		return "";
	}
	public String  _map2json(anywheresoftware.b4a.objects.collections.Map _mp) throws Exception{
		anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _g = null;
		_g = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
		_g.Initialize(_mp);
		return _g.ToString();
	}
	/**
	 * Hex text of the MD5 of the UTF-8 bytes; _savefile and _readfile both use it, so their
	 * digests match for equal JSON.
	 */
	public String  _md5(String _paws) throws Exception{
		anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _digest = null;
		ByteConverter _bc = null;
		String _ret = "";
		_digest = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
		_bc = new ByteConverter();
		_ret = "";
		_ret = _bc.HexFromBytes(_digest.GetMessageDigest(_paws.getBytes("UTF8"),"MD5"));
		return _ret;
	}
	public String  _msgbox_result(int _result) throws Exception{
		return "";
	}
	/**
	 * The prefix makes the string long enough for the six-character substring even with a short
	 * phone. For a phone "4321" the tail is "214321", and the masking below turns it into
	 * "badcba". The guest id is random and differs on each call.
	 */
	public String  _readcurrentuserid() throws Exception{
		String _tt = "";
		String _pp = "";
		if ((pub._uid(ba)._get_phone_jkmy()).equals("") == false) { 
			_pp = "987654321"+pub._uid(ba)._get_phone_jkmy();
			_tt = "用户:"+_pp.substring((int) (_pp.length()-6));
		}else {
			_pp = "987654321"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (10000),(int) (99999)));
			_tt = "游客:"+_pp.substring((int) (_pp.length()-6));
		}
		// Mask the digits so the shown id is not the raw phone number
		_tt = _tt.replace("-","").replace("_","").replace("1","a").replace("2","b").replace("3","c").replace("4","d").replace("5","e");
		return _tt;
	}
	public String  _readcurrentuserid_fordisplay() throws Exception{
		String _t = "";
		_t = _readcurrentuserid();
		// For a guest only the label before the colon is returned, hiding the random digits.
		if (_t.contains("游客")) { 
			_t = jstr._getbefore_jkmy(ba,_t,":");}
		return _t;
	}
	public anywheresoftware.b4a.objects.collections.Map  _readfile(String _dir,String _fname,anywheresoftware.b4a.objects.collections.Map _failread_ret) throws Exception{
		String _txt = "";
		String[] _txtspilt = null;
		String _txt2 = "";
		anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_fname)==anywheresoftware.b4a.keywords.Common.False) { 
			return _failread_ret;}
		// Expected layout is encrypted text, "~~~", then the digest of the plain JSON.
		_txt = anywheresoftware.b4a.keywords.Common.File.ReadString(_dir,_fname);
		// Padding guarantees the split yields at least two parts
		_txt = _txt+"~~~q~~~Q~~~";
		_txtspilt = anywheresoftware.b4a.keywords.Common.Regex.Split("~~~",_txt);
		_txt2 = _txtspilt[(int) (0)].trim();
		_txt2 = _decrypt(_txt2,"abcde");
		if (_md5(_txt2).equals(_txtspilt[(int) (1)])) { 
			anywheresoftware.b4a.keywords.Common.LogImpl("7106561544","verify ok",0);
			_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
			_jp.Initialize(_txt2);
			return _jp.NextObject();
		}else {
			anywheresoftware.b4a.keywords.Common.LogImpl("7106561549","verify fail",0);
			return _failread_ret;
		}
	}
	/**
	 * Starts the flow without returning a wrapper, so callers cannot wait for it; the outcome
	 * arrives later in _jobdone.
	 */
	public void  _reduce1sharepoint() throws Exception{
		new ResumableSub_reduce1SharePoint(this).resume(ba, null);
	}
	public static class ResumableSub_reduce1SharePoint extends BA.ResumableSub {
		public ResumableSub_reduce1SharePoint(uuid parent) {
			this.parent = parent;
		}
		uuid parent;
		classfuntions _cls = null;
		Object _rx = null;
		String _loginurl = "";
		anywheresoftware.b4a.objects.collections.Map _mp = null;
		httpjob _h = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_cls = new classfuntions();
						_cls._initialize(ba);
						// Waits for the login dialog's "complete" result; a false result ends the
						// flow without any request.
						anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_cls._logindialogui_jkmy()));
						this.state = 7;
						return;
					case 7:
						this.state = 1;
						_rx = result[0];
						break;

					case 1:
						this.state = 6;
						if (_rx.equals(false)) { 
							this.state = 3;
						}
						break;

					case 3:
						this.state = 6;
						return;

					case 6:
						this.state = -1;
						_loginurl = pub._serverurlpath_os232_splash_jkmy(ba)+"distributeServer/login.php";
						_mp = new anywheresoftware.b4a.objects.collections.Map();
						_mp.Initialize();
						// Sends the whole profile as JSON in "data" together with the action name.
						_mp.Put((Object)("data"),(Object)(pub._uid(ba)._map2json(pub._uid(ba)._guserinfo_jkmy)));
						_mp.Put((Object)("act"),(Object)("reducesharepoint"));
						_h = new httpjob();
						// The job name routes the reply to the reducesharepoint branch of
						// _jobdone, with this object as the callback target.
						_h._initialize(ba,"reducesharepoint",parent);
						// The form map is kept on the job so a redirect answer can re-post the
						// same fields.
						_h._tag = (Object)(_mp.getObject());
						_h._postmultipart(_loginurl,_mp,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
						// The request object exists only after the post call, so the timeout and
						// header have to be set after it.
						_h._getrequest().setTimeout((int) (10000));
						_h._getrequest().SetHeader("User-Agent","Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; CIBA)0100101 Firefox/27.0");
						break;
				}
			}
		}
	}
	/**
	 * The digest is taken from the plain JSON before encryption, which is what _readfile checks
	 * after decrypting.
	 */
	public String  _savefile(String _dir,String _fname,anywheresoftware.b4a.objects.collections.Map _mp) throws Exception{
		anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _g = null;
		String _txt = "";
		String _encrypttxt = "";
		String _m = "";
		_g = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
		_g.Initialize(_mp);
		_txt = _g.ToString();
		_m = _md5(_txt);
		_encrypttxt = _encrypt(_txt,"abcde");
		try {
			// Stored as the encrypted JSON followed by the MD5 of the plain JSON
			_txt = _encrypttxt+"~~~"+_m;
			anywheresoftware.b4a.keywords.Common.File.WriteString(_dir,_fname,_txt);
		} 
		catch (Exception e11) {
			ba.setLastException(e11);}
		return "";
	}
}
