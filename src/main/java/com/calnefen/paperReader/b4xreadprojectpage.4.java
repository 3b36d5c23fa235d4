package com.calnefen.paperReader;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.clvSwipe.xcustomlistview_dragswipe;
import b4a.example.customlistview_rowsmode_extended;
import b4a.uisource.uidialog;

import flm.b4a.archiver.ArchiverForB4A;

import jk.pkg.com.qrcode;

public class b4xreadprojectpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public Timer _tt = null;
	public jstr _jstr = null;
	public mypubfunctions _mypubfunctions = null;
	public pub _pub = null;
	public b4xpages _b4xpages = null;

	/**
	 * Runs once when the timer fires. Each case sets the next state before doing its work, a
	 * return suspends or ends the sub, and catchState chooses where a thrown exception resumes.
	 */
	public static class ResumableSub_tt_Tick extends BA.ResumableSub {
		public ResumableSub_tt_Tick(com.calnefen.paperReader.b4xreadprojectpage parent) {
			this.parent = parent;
		}
		com.calnefen.paperReader.b4xreadprojectpage parent;
		String _card_configfilename_noextcontent = "";
		String _cachefilename_jkmy = "";
		String _cachedata = "";
		distributeserver _distributeserver_jkmy = null;
		boolean _issuccess = false;
		String _rst_jkmy = "";
		String _status = "";
		String _errorinfo = "";
		String _dialog_jkmy = "";
		String _action_jkmy = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								return;

							case 0:
								state = 1;
								// shows a waiting hint over the main page while the project is checked
								parent._pub._showtoast(ba, parent._b4xpages._getnativeparent(ba, parent._b4xpages._mainpage(ba)), "\u7a0d\u5019...", -1);
								parent.__c.LogImpl("721692419","tick 0",0);
								// The timer is turned off at once so the check runs only once,
								// even while later steps wait for the server.
								parent._tt.setEnabled(parent.__c.False);
								 if (true) break;

							case 1:
								state = 6;
								// stops unless the app is signed with the expected certificate
								if (!parent._pub._getsignaturehash_jkmy(ba).equals("80:96:36:92:66:3B:09:B8:D1:F2:AC:7C:CB:34:62:A6:68:CE:9D:0F")) { 
									state = 3;
								}
								 if (true) break;

							case 3:
								state = 6;
								if (true) return ;

							case 6:
								state = 7;
								_card_configfilename_noextcontent = parent._pub._loadcardtxt(ba,parent._pub._curprojinfo._papercardnamenoext+".txt").trim();
								// Every "=" becomes "~" before the text is hashed and sent, so
								// both the cache name and the request use the replaced text.
								_card_configfilename_noextcontent = _card_configfilename_noextcontent.replace("=","~");
								parent.__c.LogImpl("721692425","tick 1",0);
								parent.__c.LogImpl("721692440","tick 2",0);
								// the cache file name is derived from the project name and a hash of the card content
								_cachefilename_jkmy = parent._pub._curprojinfo._projectnamenoext+parent._pub._md5_jkmy(ba,_card_configfilename_noextcontent+parent._pub._curprojinfo._stdanswer_pass2ndk_jkmy);
								parent.__c.LogImpl("721692444",_cachefilename_jkmy,0);
								_cachedata = "";
								 if (true) break;

							case 7:
								state = 10;
								if (parent.__c.File.Exists(parent.__c.File.getDirInternal(),_cachefilename_jkmy+".bin")) { 
									state = 9;
								}
								 if (true) break;

							case 9:
								state = 10;
								 if (true) break;

							case 10:
								state = 11;
								parent._mypubfunctions._rd.Initialize(ba);
								if (true) break;

							case 11:
								state = 24;
								// A server lookup is tried only when no domain is set yet and rd
								// reports that it needs a server for the given cache data.
								if (parent._pub._serverdomain_jkmy.equals("")) { 
									state = 13;
								}
								 if (true) break;

							case 13:
								state = 14;
								 if (true) break;

							case 14:
								state = 23;
								if (parent._mypubfunctions._rd.needserver(_cachedata)) { 
									state = 16;
								}
								 if (true) break;

							case 16:
								state = 17;
								parent.__c.LogImpl("721692455","needServer",0);
								_distributeserver_jkmy = new distributeserver();
								_distributeserver_jkmy._initialize(ba,parent,"getServer_Event");
								_distributeserver_jkmy._trygetdistributeserver(parent.__c.True,"searching Server...");
								// The sub resumes at state 43 when "getServer_Event" is raised.
								// Event names are matched in lower case, and result[0] carries the
								// success flag.
								parent.__c.WaitFor("getserver_event", ba, this, null);
								state = 43;
								return;
							case 43:
								state = 17;
								_issuccess = (Boolean) result[0];
								parent.__c.LogImpl("721692460","after wait for",0);
								if (true) break;

							case 17:
								state = 22;
								// If the lookup fails, the sub ends without a message and without
								// opening the page.
								if (_issuccess==parent.__c.False) { 
									state = 19;
								}
								 if (true) break;

							case 19:
								state = 22;
								if (true) return ;

							case 22:
								state = 23;
								 if (true) break;

							case 23:
								state = 24;
								 if (true) break;

							case 24:
								state = 25;
								parent._mypubfunctions._rd.setYm(parent._pub._serverurlpath_os232_splash_jkmy(ba));
								parent.__c.LogImpl("721692469","remote",0);
								parent.__c.LogImpl("721692470",parent._pub._serverdomain_jkmy,0);
								parent.__c.LogImpl("721692471",parent._pub._serverurlpath_os232_splash_jkmy(ba),0);
								parent.__c.LogImpl("721692472",_card_configfilename_noextcontent,0);
								parent.__c.LogImpl("721692474","remote2",0);
								if (true) break;

							case 25:
								state = 30;
								// Only the initSettingInner call is covered by the handler at
								// state 29. On failure the exception is logged and the flow goes
								// on with _rst_jkmy still holding its last value.
								this.catchState = 29;
								state = 27;
								if (true) break;

							case 27:
								state = 30;
								this.catchState = 29;
								_rst_jkmy = parent._mypubfunctions._rd.initSettingInner(_card_configfilename_noextcontent,parent._pub._curprojinfo._stdanswer_pass2ndk_jkmy,parent.__c.True,"someone@mail.example",_cachedata);
								 if (true) break;

							case 29:
								state = 30;
								this.catchState = 0;
								parent.__c.LogImpl("721692478","initSettingInner:"+BA.ObjectToString(parent.__c.LastException(ba)),0);
								 if (true) break;

							case 30:
								state = 31;
								// The handler is cleared here, so any later exception is rethrown
								// instead of looping back to state 29.
								this.catchState = 0;
								parent.__c.LogImpl("721692480","rst"+_rst_jkmy,0);
								parent.__c.LogImpl("721692481",_card_configfilename_noextcontent,0);
								parent._pub._hidetoast(ba);
								// Fields in the reply are wrapped as "name<value>name", for
								// example "status<...>status".
								_status = parent._jstr._getbetween_jkmy(ba,_rst_jkmy,"status<",">status");
								_errorinfo = parent._jstr._getbetween_jkmy(ba,_rst_jkmy,"errorinfo<",">errorinfo");
								parent.__c.LogImpl("721692490","errorinfo:->"+_errorinfo,0);
								if (true) break;

							case 31:
								state = 34;
								// A non-blank error is shown and the sub stops before the cache is
								// written or the page is opened.
								if (_errorinfo.trim().equals("")==false) { 
									state = 33;
								}
								 if (true) break;

							case 33:
								state = 34;
								parent.__c.Msgbox(BA.ObjectToCharSequence(_errorinfo),BA.ObjectToCharSequence("Error"),ba);
								if (true) return ;

							case 34:
								state = 35;
								_dialog_jkmy = parent._jstr._getbetween_jkmy(ba,_rst_jkmy,"dialog<",">dialog");
								parent.__c.LogImpl("721692497",_dialog_jkmy,0);
								if (true) break;

							case 35:
								state = 38;
								// A dialog only informs the user. The flow goes on after it is
								// closed.
								if (_dialog_jkmy.equals("")==false) { 
									state = 37;
								}
								 if (true) break;

							case 37:
								state = 38;
								parent.__c.Msgbox(BA.ObjectToCharSequence(_dialog_jkmy),BA.ObjectToCharSequence("信息"),ba);
								 if (true) break;

							case 38:
								state = 39;
								_action_jkmy = parent._jstr._getbetween_jkmy(ba,_rst_jkmy,"action<",">action");
								 if (true) break;

							case 39:
								state = 42;
								// "disable" stops the sub before the cache is written and the page
								// is opened.
								if (_action_jkmy.equals("disable")) { 
									state = 41;
								}
								 if (true) break;

							case 41:
								state = 42;
								if (true) return ;

							case 42:
								state = -1;
								// The cache file is written only after every check has passed, and
								// it replaces any earlier file of the same name.
								parent.__c.File.WriteString(parent.__c.File.getDirInternal(),_cachefilename_jkmy+".bin",parent._mypubfunctions._rd.getCachedPaperConfig());
								// The card and paper names are set on sjfx before the page is
								// shown and before uicreate and alerthint run.
								parent._b4xpages._mainpage(ba)._sjfx._card_configfilename_noext_jkmy = parent._pub._curprojinfo._papercardnamenoext;
								parent._b4xpages._mainpage(ba)._sjfx._papername_jkmy = parent._pub._getcurprojectfilename(ba);
								parent._b4xpages._showpage(ba,"sjfx");
								parent._b4xpages._mainpage(ba)._sjfx._uicreate();
								parent._b4xpages._mainpage(ba)._sjfx._alerthint();
								 if (true) break;
						}
					}
				} catch (Exception e) {
					// catchState 0 means no handler is active, so the exception goes to the
					// caller. Otherwise the flow jumps to the handler, and the exception is stored
					// for LastException.
					if (catchState == 0)
						throw e;

					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
/**
 * Resets the background of every row except the one at _index, after first yielding once.
 */
public static class ResumableSub_refreshClickBackbround extends BA.ResumableSub {
		public ResumableSub_refreshClickBackbround(com.calnefen.paperReader.b4xreadprojectpage parent,
			xcustomlistview_dragswipe _xclv, int _index) {
			this.parent = parent;
			this._xclv = _xclv;
			this._index = _index;
		}
		com.calnefen.paperReader.b4xreadprojectpage parent;
		xcustomlistview_dragswipe _xclv;
		int _index;
		int _i = 0;
		int step2;
		int limit2;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						// Sleep(0) lets the current event finish before the rows are recoloured.
						// The sub resumes at state 11.
						parent.__c.Sleep(ba,this,(int) (0));
						state = 11;
						return;
					case 11:
						state = 1;
						if (true) break;

					case 1:
						state = 10;
						step2 = 1;
						// With an empty list the limit is -1, so the loop body never runs. With 3
						// rows, _i goes 0, 1, 2.
						limit2 = _xclv._mclv._getsize()-1;
						_i = (int) (0) ;
						state = 12;
						if (true) break;

					case 3:
						state = 4;
						if (true) break;

					case 4:
						state = 9;
						// If _index is outside the list, every row is reset.
						if (_i!=_index) { 
							state = 6;
						}
						if (true) break;

					case 6:
						state = 9;
						// every row except the clicked one gets the plain background again
						_xclv._itempnl_get(_i).setColor(parent.__c.Colors.LightGray);
						if (true) break;

					case 9:
						state = 13;
						 if (true) break;

					case 10:
						state = -1;
						if (true) break;

					case 12:
						state = 10;
						// This check works for either step direction. Here the step is always 1.
						if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) {
							state = 3;
						}
						if (true) break;

					case 13:
						state = 12;
						_i = _i + (int) (0) + step2 ;
						if (true) break;
				}
			}
		}
	}
public static class ResumableSub_proxy_event extends BA.ResumableSub {
		public ResumableSub_proxy_event(com.calnefen.paperReader.b4xreadprojectpage parent, Object _callto, Map _event_callbacksub) {
			this.parent = parent;
			this._callto = _callto;
			this._event_callbacksub = _event_callbacksub;
		}
		com.calnefen.paperReader.b4xreadprojectpage parent;
		Object _callto;
		Map _event_callbacksub;
		String _event = "";
		String _permission = "";
		boolean _result = false;

		// waits for the event named in the map, then calls the callback sub named there
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						parent.__c.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_event = BA.ObjectToString(_event_callbacksub.Get((Object)("event")));
						if (true) break;

					case 1:
						state = 18;
						// Each event has a full name and a short alias, and both map to the same
						// wait. For example "B4XPage_Appear" and "ba" give 6 and 7, which both
						// lead to state 9.
						switch (BA.switchObjectToInt(_event, "Activity_Resume", "ar", "Activity_PermissionResult", "ap",
								"B4XPage_PermissionResult", "bp", "B4XPage_Appear", "ba", "B4XPage_Disappear", "bd",
								"B4XPage_Foreground", "bf", "B4XPage_Background", "bb")) {
							case 0:
							case 1:
								state = 3;
								break;
							case 2:
							case 3:
								state = 5;
								break;
							case 4:
							case 5:
								state = 7;
								break;
							case 6:
							case 7:
								state = 9;
								break;
							case 8:
							case 9:
								state = 11;
								break;
							case 10:
							case 11:
								state = 13;
								break;
							case 12:
							case 13:
								state = 15;
								break;
							default:
								state = 17;
								break;
						}
						if (true) break;

					case 3:
						state = 18;
						parent.__c.WaitFor("activity_resume", ba, this, null);
						state = 19;
						return;
					case 19:
						state = 18;
						if (true) break;

					case 5:
						state = 18;
						parent.__c.WaitFor("activity_permissionresult", ba, this, null);
						state = 20;
						return;
					case 20:
						state = 18;
						_permission = (String) result[0];
						_result = (Boolean) result[1];
						if (true) break;

					case 7:
						state = 18;
						parent.__c.WaitFor("b4xpage_permissionresult", ba, this, null);
						state = 21;
						return;
					case 21:
						state = 18;
						_permission = (String) result[0];
						_result = (Boolean) result[1];
						if (true) break;

					case 9:
						state = 18;
						parent.__c.WaitFor("b4xpage_appear", ba, this, null);
						state = 22;
						return;
					case 22:
						state = 18;
						if (true) break;

					case 11:
						state = 18;
						parent.__c.WaitFor("b4xpage_disappear", ba, this, null);
						state = 23;
						return;
					case 23:
						state = 18;
						if (true) break;

					case 13:
						state = 18;
						parent.__c.WaitFor("b4xpage_foreground", ba, this, null);
						state = 24;
						return;
					case 24:
						state = 18;
						if (true) break;

					case 15:
						state = 18;
						parent.__c.WaitFor("b4xpage_background", ba, this, null);
						state = 25;
						return;
					case 25:
						state = 18;
						if (true) break;

					case 17:
						state = 18;
						parent.__c.LogImpl("722085651",parent.__c.GetType(parent),0);
						parent.__c.LogImpl("722085652","********"+parent.__c.GetType(parent)+"Not Set event in proxy_event"+_event,0);
						 if (true) break;

					case 18:
						state = -1;
						// The callback runs only after the current event has finished, and the sub
						// always returns True to any caller waiting on it.
						parent.__c.CallSubDelayed(ba,_callto,BA.ObjectToString(_event_callbacksub.Get((Object)("callbacksub"))));
						parent.__c.ReturnFromResumableSub(this,parent.__c.True);
						return;
				}
			}
		}
	}
/**
 * Holds the locals of the menu handler so they survive each wait. The stepN and limitN pairs hold
 * the bounds of its For loops.
 */
public static class ResumableSub_menuitem_click extends BA.ResumableSub {
		public ResumableSub_menuitem_click(com.calnefen.paperReader.b4xreadprojectpage parent, String _menuname) {
			this.parent = parent;
			this._menuname = _menuname;
		}
		com.calnefen.paperReader.b4xreadprojectpage parent;
		String _menuname;
		String _s = "";
		int _result = 0;
		String _sharefilename = "";
		byte[] _bytes0 = null;
		byte[] _bytes1 = null;
		byte[] _bytes2 = null;
		anywheresoftware.b4a.agraham.encryption.Base64 _bb = null;
		String _papercarddata_jkmy = "";
		String _fpathname_jkmy = "";
		anywheresoftware.b4a.objects.IntentWrapper _in = null;
		tsharepapercard _sp = null;
		String _json = "";
		anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
		Object _rrrxxx = null;
		String _hasanswer = "";
		String _resid = "";
		anywheresoftware.b4a.objects.collections.Map _queryresmp = null;
		String _sharefilename_jkmy = "";
		qrcode _jq = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_jkmy = null;
		anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2_jkmy = null;
		uidialog _dlgx = null;
		anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
		anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
		anywheresoftware.b4a.objects.ButtonWrapper _b = null;
		Object _xdlg = null;
		String _txt = "";
		ArchiverForB4A _arc = null;
		String _t = "";
		anywheresoftware.b4a.objects.collections.List _list = null;
		int _i = 0;
		String _zipfilename = "";
		long _tick = 0L;
		boolean _completedwithouterror = false;
		int _nboffiles = 0;
		anywheresoftware.b4a.agraham.dialogs.InputDialog _dlg = null;
		int _ret = 0;
		String _timestr_jkmy = "";
		anywheresoftware.b4a.objects.collections.List _nlist_jkmy = null;
		uicardselectform _csform_jkmy = null;
		String _buttondesc_jkmy = "";
		String _newprojectname_jkmy = "";
		distributeserver _distributeserver_jkmy = null;
		boolean _issuccess = false;
		anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _su = null;
		Object _rst = null;
		String _fname_jkmy = "";
		String _url_jkmy = "";
		String _postdata = "";
		anywheresoftware.b4a.objects.collections.List _flist = null;
		String _jsonstr = "";
		anywheresoftware.b4a.objects.collections.Map _mp = null;
		String _msg = "";
		int _rxx = 0;
		uianswersetform _asform_jkmy = null;
		customlistview_rowsmode_extended _clvx = null;
		Object _o = null;
		anywheresoftware.b4a.objects.collections.List _dellist = null;
		int step155;
		int limit155;
		int step326;
		int limit326;
		int step409;
		int limit409;
	}
}
