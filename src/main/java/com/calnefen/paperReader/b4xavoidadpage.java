/*
 * Builds a B4XPages dialog page where the user can earn a period without ads or cancel it, and
 * runs each chosen action as a resumable sub. _b4xpage_created lays out a uidialog holding a
 * uilistview and a label. The list rows are picked by flags in pub._netcfg_jkmy, and the label
 * shows the current ad-free period. Tapping a row raises bar_click, which reads the row's caption
 * and goes through confirmations, ad display or sharing before it stores a new expiry through
 * pub._getadpoint. The label is given to the list as its transmit object, so every action can
 * refresh it. The page closes through _dlgxx_click or the close-request sub, and the close-request
 * sub dismisses an open share dialog first.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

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
import b4a.uisource.uidialog;
import b4a.uisource.uilistview;
import b4a.uisource.uishare;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * htSubs is static, so the sub table is loaded by reflection once per process and reused by every
 * later instance.
 */
public class b4xavoidadpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;

	public Common __c = null;
	/**
	 * Root view handed in by _b4xpage_created; _createmask adds its overlay to it.
	 */
	public B4XViewWrapper _root_jkmy = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * Created in _class_globals and built in _b4xpage_created; _createmask reads this dialog's
	 * mask elevation, so it depends on the page having been created.
	 */
	public uidialog _dlg = null;
	/**
	 * Only created in _class_globals; it is initialized only in the share branch of bar_click, and
	 * the close-request sub tests exactly that with IsInitialized.
	 */
	public uishare _share = null;
	/**
	 * Overlay built by _createmask and removed by _hidemask.
	 */
	public PanelWrapper _mask = null;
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

	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			// The first instance passes a null table and fills htSubs from this class; later
			// instances hand the cached table straight to the BA constructor.
			this.ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.b4xavoidadpage");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Both branches run _class_globals, either by reflection in shell mode or as a raised
		// event, so the wrappers exist before any other sub touches them.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", b4xavoidadpage.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Returns an empty string for every result code; a code of 0 returns before the "Path" extra
	 * is checked.
	 */
	public String _activity_onresult(int _resultcode, IntentWrapper _intentx) throws Exception {
		Common.LogImpl("717235969", "-xxx------Activity_OnResult" + BA.NumberToString(_resultcode) + _intentx.ExtrasToString(), 0);
		if (_resultcode == 0) {
			return "";
		}
		_intentx.HasExtra("Path");
		return "";
	}

	/**
	 * Only logs; the share branch of bar_click waits for this same event, so it resumes when the
	 * page shows again after sharing.
	 */
	public String _b4xpage_appear() throws Exception {
		Common.LogImpl("717367041", "a B4XPage_Appear", 0);
		return "";
	}

	public String _b4xpage_background() throws Exception {
		Common.LogImpl("717563649", "a B4XPage_Background", 0);
		return "";
	}

	/**
	 * Starts the close-request state machine at once and returns its wrapper, so the B4XPages
	 * caller can wait for the Boolean it yields.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public String _b4xpage_created(B4XViewWrapper _root) throws Exception {
		PanelWrapper _p = null;
		uilistview _list1 = null;
		LabelWrapper _lbl = null;
		int _totalh = 0;
		// The root is kept so _createmask can add its overlay later.
		_root_jkmy = _root;
		_p = new PanelWrapper();
		// The same root ViewGroup is wrapped as a panel only to clear its background before the
		// dialog draws on it.
		_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root_jkmy.getObject());
		_p.setColor(Colors.Transparent);
		// Every dialog button raises dlgxx_click, which closes the page.
		_dlg._initialize(ba, this, "dlgxx_click");
		// The numbered add calls and _showwithcorner run in this order, so the mask, title bar and
		// client panel exist before the list and label are placed in _clientpanel below.
		_dlg._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root_jkmy.getObject()), Common.DipToCurrent(9999), 0.8F, 0.8F);
		// The title depends on whether the splash ad is also suppressed
		if (pub._readfiletxt(ba, File.getDirInternal(), "avoid_ad_include_spash.txt", "false").trim().toLowerCase().equals("true")) {
			_dlg._add2_titlebar("免广告", "", "");
		} else {
			_dlg._add2_titlebar("免广告(开屏除外)", "", "");
		}
		_dlg._add3_clientpanel_bottombar("关 闭");
		_dlg._showwithcorner();
		_dlg._set_transmitobject(_dlg);
		_list1 = new uilistview();
		_list1._initialize(ba, this, "bar_click");
		// Each earning row is added only when its config string contains "true". The restore row
		// and the hint row are always added, so the list has between 2 and 5 rows. Each row is
		// three comma-separated fields with the caption in the middle.
		if (pub._netcfg_jkmy.avoid_ad_bysharefriend.contains("true")) {
			_list1._listaddrow("null,分享好友免广告,null");
		}
		if (pub._netcfg_jkmy.avoid_ad_bylookvideo.contains("true")) {
			_list1._listaddrow("null,看视频免广告,null");
		}
		if (pub._netcfg_jkmy.avoid_ad_bylookvideolist.contains("true")) {
			_list1._listaddrow("null,做任务免广告,null");
		}
		_list1._listaddrow("null,恢复广告,null");
		_list1._listaddrow("null,★看完广告不要忘记切换回来哟！,null");
		_lbl = new LabelWrapper();
		_lbl.Initialize(ba, "");
		// This call to the ad point's period is repeated by every action in bar_click, so the
		// label always shows the stored state.
		_lbl.setText(BA.ObjectToCharSequence("" + pub._getadpoint(ba)._get_avoidadperiod()));
		_lbl.setTextColor(Colors.DarkGray);
		_lbl.setTextSize(12.0F);
		_lbl.setGravity(Gravity.FILL);
		Object _drawable = uistyle._createdrawableofcolor(ba, Colors.RGB(255, 235, 205)).getObject();
		uistyle._setbackground_drawable_corner_border(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()), _drawable, Common.DipToCurrent(10), Common.DipToCurrent(10), 1, Colors.Cyan);
		// Rows are 50 dip tall, the same height used to compute _totalh below.
		_list1._createlistview_addto(_dlg._clientpanel, Common.DipToCurrent(50), Common.DipToCurrent(50));
		// The list rows update this label after an action
		_list1._set_transmitobject(_lbl.getObject());
		// With 5 rows in the list, _totalh is 250 dip. The label's top is then 253 dip, it is
		// inset 30 dip on each side and it is 60 dip tall.
		_totalh = _list1._comma_leftico_caption_rightico_list.getSize() * Common.DipToCurrent(50);
		_dlg._clientpanel.AddView((View) _lbl.getObject(), Common.DipToCurrent(30), _totalh + Common.DipToCurrent(3), _dlg._clientpanel.getWidth() - Common.DipToCurrent(60), Common.DipToCurrent(60));
		// Resizing happens after the label is added, so the dialog height includes it.
		_dlg._resizeheight_center();
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		Common.LogImpl("717432577", "a B4XPage_Disappear", 0);
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		Common.LogImpl("717498113", "a B4XPage_Foreground", 0);
		return "";
	}

	/**
	 * Nothing waits for this sub, so the list handler gets control back at the first Wait For or
	 * Sleep. _p is the tapped row panel and _o is the label's view given through
	 * _set_transmitobject.
	 */
	public void _bar_click(PanelWrapper _p, Object _o) throws Exception {
		ResumableSub_bar_click rsub = new ResumableSub_bar_click(this, _p, _o);
		rsub.resume(ba, null);
	}

	/**
	 * The wrappers are only created here, not initialized: _dlg is set up in _b4xpage_created,
	 * _mask in _createmask and _share in bar_click.
	 */
	public String _class_globals() throws Exception {
		_root_jkmy = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_dlg = new uidialog();
		_share = new uishare();
		_mask = new PanelWrapper();
		return "";
	}

	/**
	 * Adds a full-screen green panel whose elevation is 1000 dip above the dialog mask, so it
	 * covers the dialog; its clicks raise masktemp_click.
	 */
	public String _createmask() throws Exception {
		_mask.Initialize(ba, "masktemp");
		_mask.setColor(Colors.Green);
		_mask.setElevation(_dlg._mask.getElevation() + Common.DipToCurrent(1000));
		_root_jkmy.AddView((View) _mask.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
		return "";
	}

	/**
	 * Closes the page whichever dialog button raised the event; the log records only the dialog's
	 * type.
	 */
	public String _dlgxx_click(ButtonWrapper _b, Object _o) throws Exception {
		Common.LogImpl("716842753", "mmm" + Common.GetType(_dlg), 0);
		b4xpages._closepage(ba, this);
		return "";
	}

	/**
	 * Splits whole hours into days and remaining hours and appends "免广告". Example: 30 gives 30 /
	 * 24.0 = 1.25, then "1.25.0000", and the part before the first dot is "1". The remainder is 30
	 * % 24 = 6, so the result is "1天6小时免广告". An input of 24 gives "1天免广告", and 0 gives just "免广告".
	 */
	public String _getavoidadhint(int _hours) throws Exception {
		String _dayhint = "";
		String _hourshint = "";
		String _daystr = "";
		String _hoursstr = "";
		Common.LogImpl("716973825", BA.NumberToString(_hours), 0);
		// The suffix guarantees a "." so that the integer part can be cut off
		_daystr = BA.NumberToString(_hours / 24.0) + ".0000";
		Common.LogImpl("716973827", "dayStr" + _daystr, 0);
		_daystr = jstr._getbefore_jkmy(ba, _daystr, ".");
		Common.LogImpl("716973829", "dayStr" + _daystr, 0);
		_dayhint = _daystr.equals("0") ? "" : _daystr + "天";
		Common.LogImpl("716973835", "dayStr" + _dayhint, 0);
		// Integer remainder, so for non-negative input the hours part is 0 to 23, and a zero part
		// is left out of the text.
		_hoursstr = BA.NumberToString(_hours % 24);
		Common.LogImpl("716973837", "hoursStr" + _hoursstr, 0);
		_hourshint = _hoursstr.equals("0") ? "" : _hoursstr + "小时";
		Common.LogImpl("716973843", "hoursStr" + _hourshint, 0);
		return _dayhint + _hourshint + "免广告";
	}

	/**
	 * Undoes _createmask by removing the mask's children first and then the mask itself from the
	 * root.
	 */
	public String _hidemask() throws Exception {
		_mask.RemoveAllViews();
		_mask.RemoveView();
		return "";
	}

	/**
	 * Runs the one-time BA and globals setup and returns this instance.
	 */
	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}

	/**
	 * Returns the wrapper at once; the sub itself completes only after the awaited event. The map
	 * must hold the keys "event" and "callbacksub".
	 */
	public Common.ResumableSubWrapper _proxy_event(Object _callto, Map _event_callbacksub) throws Exception {
		ResumableSub_proxy_event rsub = new ResumableSub_proxy_event(this, _callto, _event_callbacksub);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before dispatch so Sender works inside the called sub. Only
		// B4XPAGE_CREATED is matched on this path; every other name returns SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * These bodies are empty; events with these names are received by the Wait For calls in the
	 * resumable subs below.
	 */
	public void _activity_permissionresult(String _permission, boolean _result) throws Exception {
	}

	public void _activity_resume() throws Exception {
	}

	public void _b4xpage_permissionresult(String _permission, boolean _result) throws Exception {
	}

	/**
	 * complete is the event the ad and delay resumable subs raise for Wait For in bar_click.
	 */
	public void _complete(Object _rrrxxx) throws Exception {
	}

	/**
	 * Click target of the mask from _createmask; it returns without doing anything.
	 */
	public String _masktemp_click() throws Exception {
		return "";
	}

	public void _msgbox_result(int _result) throws Exception {
	}

	public void _share_click(String _selecedapp) throws Exception {
	}

	// Waits for the requested page event, then calls the callback sub
	public static class ResumableSub_proxy_event extends BA.ResumableSub {
		public ResumableSub_proxy_event(b4xavoidadpage parent, Object _callto, Map _event_callbacksub) {
			this.parent = parent;
			this._callto = _callto;
			this._event_callbacksub = _event_callbacksub;
		}

		b4xavoidadpage parent;
		Object _callto;
		Map _event_callbacksub;
		/**
		 * Set from the map in state 0; _permission and _result are filled only when a permission
		 * event resumes the sub.
		 */
		String _event = "";
		String _permission = "";
		boolean _result = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						Common.LogImpl("717629185", "proxy event", 0);
						_event = BA.ObjectToString(_event_callbacksub.Get("event"));
						continue;
					case 1:
						this.state = 20;
						// Each long name and its short code map to consecutive indices, so a pair
						// shares a branch. For example, "B4XPage_Appear" is 6 and "ba" is 7, and
						// both lead to state 9. Any other text falls to the default state 19.
						switch (BA.switchObjectToInt(_event, "Activity_Resume", "ar", "Activity_PermissionResult", "ap",
								"B4XPage_PermissionResult", "bp", "B4XPage_Appear", "ba", "B4XPage_Disappear", "bd",
								"B4XPage_Foreground", "bf", "B4XPage_Background", "bb", "B4XPage_CloseRequest", "bc")) {
							case 0:
							case 1:
								this.state = 3;
								break;
							case 2:
							case 3:
								this.state = 5;
								break;
							case 4:
							case 5:
								this.state = 7;
								break;
							case 6:
							case 7:
								this.state = 9;
								break;
							case 8:
							case 9:
								this.state = 11;
								break;
							case 10:
							case 11:
								this.state = 13;
								break;
							case 12:
							case 13:
								this.state = 15;
								break;
							case 14:
							case 15:
								this.state = 17;
								break;
							default:
								this.state = 19;
								break;
						}
						continue;
					case 3:
						this.state = 20;
						// The state is set again right after WaitFor, so the event resumes at
						// state 21, which leads back to 20.
						Common.WaitFor("activity_resume", ba, this, null);
						this.state = 21;
						return;
					case 5:
						this.state = 20;
						Common.WaitFor("activity_permissionresult", ba, this, null);
						this.state = 22;
						return;
					case 7:
						this.state = 20;
						Common.WaitFor("b4xpage_permissionresult", ba, this, null);
						this.state = 23;
						return;
					case 9:
						this.state = 20;
						Common.WaitFor("b4xpage_appear", ba, this, null);
						this.state = 24;
						return;
					case 11:
						this.state = 20;
						Common.WaitFor("b4xpage_disappear", ba, this, null);
						this.state = 25;
						return;
					case 13:
						this.state = 20;
						Common.WaitFor("b4xpage_foreground", ba, this, null);
						this.state = 26;
						return;
					case 15:
						this.state = 20;
						Common.WaitFor("b4xpage_background", ba, this, null);
						this.state = 27;
						return;
					case 17:
						this.state = 20;
						Common.WaitFor("b4xpage_closerequest", ba, this, null);
						this.state = 28;
						return;
					case 19:
						this.state = 20;
						Common.LogImpl("717629206", Common.GetType(parent), 0);
						// An unknown name is only logged; the callback still runs, with no
						// waiting.
						Common.LogImpl("717629207", "********" + Common.GetType(parent) + "Not Set event in proxy_event" + _event, 0);
						continue;
					case 20:
						this.state = -1;
						// CallSubDelayed queues the named callback on _callto. The true then goes
						// to anyone waiting for this resumable sub.
						Common.CallSubDelayed(ba, _callto, BA.ObjectToString(_event_callbacksub.Get("callbacksub")));
						Common.ReturnFromResumableSub(this, true);
						return;
					case 21:
						this.state = 20;
						continue;
					case 22:
						this.state = 20;
						// Permission events deliver the permission name first and the granted flag
						// second.
						_permission = (String) result[0];
						_result = (Boolean) result[1];
						continue;
					case 23:
						this.state = 20;
						_permission = (String) result[0];
						_result = (Boolean) result[1];
						continue;
					case 24:
					case 25:
					case 26:
					case 27:
					case 28:
						this.state = 20;
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * The caption tests at states 1, 4, 23 and 52 run one after another, and each one falls
	 * through to the next. Only the branch whose caption matches does any work, and the sub ends
	 * at state 65.
	 */
	public static class ResumableSub_bar_click extends BA.ResumableSub {
		public ResumableSub_bar_click(b4xavoidadpage parent, PanelWrapper _p, Object _o) {
			this.parent = parent;
			this._p = _p;
			this._o = _o;
		}

		b4xavoidadpage parent;
		PanelWrapper _p;
		Object _o;
		/**
		 * Bounds of the two counted loops: limit17 and step17 drive the video list, and limit40
		 * and step40 drive the task list.
		 */
		int limit17;
		int step17;
		int limit40;
		int step40;

		ButtonWrapper _b = null;
		LabelWrapper _lbl = null;
		String _full = "";
		String _adid = "";
		int _avoidhours = 0;
		/**
		 * _result holds the answer to the first confirmation; _resulty holds the answer to each
		 * "下一个" prompt in the task loop.
		 */
		int _result = 0;
		String[] _rowlist = null;
		int _i = 0;
		String[] _collist = null;
		String _adtype = "";
		Object _rrrxxx = null;
		String _adname = "";
		int _resulty = 0;
		Object _rx = null;
		String _selecedapp = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						// The first view of the clicked row holds the caption
						_b = new ButtonWrapper();
						// Casts view 0 to a Button to read its text.
						_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _p.GetView(0).getObject());
						continue;
					case 1:
						this.state = 4;
						if (_b.getText().equals("恢复广告")) {
							this.state = 3;
						}
						continue;
					case 3:
						this.state = 4;
						// Clearing the stored expiry ends the ad-free period at once; the label is
						// then refreshed from the ad point.
						pub._getadpoint(ba)._clearavoidad_expiretime();
						uxt._toastshow(ba, b4xpages._getnativeparent(ba, parent), "广告已恢复", 1000);
						_lbl = new LabelWrapper();
						// _o is the label's TextView passed to the list in _b4xpage_created.
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _o);
						_lbl.setText(BA.ObjectToCharSequence("" + pub._getadpoint(ba)._get_avoidadperiod()));
						continue;
					case 4:
						this.state = 23;
						if (_b.getText().equals("看视频免广告")) {
							this.state = 6;
						}
						continue;
					case 6:
						this.state = 7;
						_full = pub._netcfg_jkmy.avoid_ad_bylookvideo;
						Common.LogImpl("716908298", "pub.BBYAGQwN_jkmixed.avoid_ad_bylookvideo" + _full, 0);
						_adid = "";
						// The hours come from the "avoidhours" value of the config string, default
						// 0. They are used both in the prompt and for the reward.
						_avoidhours = jstr._getwrapvalue_asint(ba, _full, "avoidhours", 0);
						Common.Msgbox2Async(BA.ObjectToCharSequence("提前完成1个广告的浏览，获得" + parent._getavoidadhint(_avoidhours)), BA.ObjectToCharSequence("提醒"), "去看看", "不需要", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, false);
						// Resumes at state 66, which stores the pressed button and moves on to
						// state 7.
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 66;
						return;
					case 7:
						this.state = 12;
						if (_result != DialogResponse.POSITIVE) {
							this.state = 9;
						}
						continue;
					case 9:
						// Declining returns without a Wait For, so nothing resumes this sub and no
						// reward is stored.
						this.state = 12;
						return;
					case 12:
						this.state = 13;
						// The value _getwrapvalue2_jkmy takes for "list" between "<<" and ">>" is
						// split on ";" into rows.
						_rowlist = Regex.Split(";", jstr._getwrapvalue2_jkmy(ba, _full, "list", "<<", ">>"));
						continue;
					case 13:
						this.state = 22;
						this.step17 = 1;
						this.limit17 = _rowlist.length - 1;
						_i = 0;
						this.state = 67;
						continue;
					case 15:
						this.state = 16;
						// Each row is split on ":" or ","; "a:b" gives two parts, while "a:b,c"
						// gives three.
						_collist = Regex.Split("[:,]", _rowlist[_i]);
						continue;
					case 16:
						this.state = 21;
						// A row without exactly two parts jumps to the increment state 68 and is
						// skipped.
						if (_collist.length != 2) {
							this.state = 18;
						}
						continue;
					case 18:
						this.state = 21;
						this.state = 68;
						continue;
					case 21:
						this.state = 68;
						_adtype = _collist[0].trim();
						_adid = _collist[1].trim();
						// Resumes at state 69 when the ad sub raises complete.
						Common.WaitFor("complete", ba, this, pub._classfuncs(ba)._showad_bysite_jkmy("ad_102_avoidad", 999));
						this.state = 69;
						return;
					case 22:
						this.state = 23;
						// A short pause before the reward; it resumes at state 70.
						Common.Sleep(ba, this, 800);
						this.state = 70;
						return;
					case 23:
						this.state = 52;
						if (_b.getText().equals("做任务免广告")) {
							this.state = 25;
						}
						continue;
					case 25:
						this.state = 26;
						_full = pub._netcfg_jkmy.avoid_ad_bylookvideolist;
						Common.LogImpl("716908333", "pub.BBYAGQwN_jkmixed.avoid_ad_bylookvideolist" + _full, 0);
						_adid = "";
						_avoidhours = jstr._getwrapvalue_asint(ba, _full, "avoidhours", 0);
						// The rows are counted before the prompt, so 3 rows show "提前完成3个广告的浏览".
						_rowlist = Regex.Split(";", jstr._getwrapvalue2_jkmy(ba, _full, "list", "<<", ">>"));
						Common.Msgbox2Async(BA.ObjectToCharSequence("提前完成" + BA.NumberToString(_rowlist.length) + "个广告的浏览，获得" + parent._getavoidadhint(_avoidhours)), BA.ObjectToCharSequence("提醒"), "去看看", "不需要", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, false);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 71;
						return;
					case 26:
						this.state = 31;
						if (_result != DialogResponse.POSITIVE) {
							this.state = 28;
						}
						continue;
					case 28:
						this.state = 31;
						// Declining ends the sub with no ad shown and no reward.
						return;
					case 31:
						this.state = 32;
						continue;
					case 32:
						this.state = 51;
						this.step40 = 1;
						this.limit40 = _rowlist.length - 1;
						_i = 0;
						this.state = 72;
						continue;
					case 34:
						this.state = 35;
						_collist = Regex.Split("[:,]", _rowlist[_i]);
						continue;
					case 35:
						this.state = 40;
						if (_collist.length != 2) {
							this.state = 37;
						}
						continue;
					case 37:
						this.state = 40;
						this.state = 73;
						continue;
					case 40:
						this.state = 41;
						_adname = _collist[0].trim();
						_adid = _collist[1].trim();
						// Resumes at state 74 when the ad sub raises complete, then checks at
						// state 41 whether more rows remain.
						Common.WaitFor("complete", ba, this, pub._classfuncs(ba)._showad_bysite_jkmy("ad_103_avoidad", 999));
						this.state = 74;
						return;
					case 41:
						this.state = 50;
						// A progress prompt follows every row but the last. With 3 rows the user
						// sees "完成1/3" and "完成2/3", and after the third ad the flow goes straight
						// to the reward.
						if (_i < _rowlist.length - 1) {
							this.state = 43;
						}
						continue;
					case 43:
						this.state = 44;
						Common.Msgbox2Async(BA.ObjectToCharSequence("完成" + BA.NumberToString(_i + 1) + "/" + BA.NumberToString(_rowlist.length)), BA.ObjectToCharSequence("提醒"), "下一个", "不需要", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, false);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 75;
						return;
					case 44:
						this.state = 49;
						if (_resulty != DialogResponse.POSITIVE) {
							this.state = 46;
						}
						continue;
					case 46:
						this.state = 49;
						// Declining a progress prompt ends the sub with no reward, even if earlier
						// ads were watched.
						return;
					case 49:
						this.state = 50;
						continue;
					case 50:
						this.state = 73;
						continue;
					case 51:
						this.state = 52;
						// Reached when the loop is exhausted. State 76 shows the toast and waits
						// 500 ms through pub._delay, then state 77 stores the expiry.
						Common.Sleep(ba, this, 800);
						this.state = 76;
						return;
					case 52:
						this.state = 65;
						if (_b.getText().equals("分享好友免广告")) {
							this.state = 54;
						}
						continue;
					case 54:
						this.state = 55;
						Common.LogImpl("716908377", "pub.BBYAGQwN_jkmixed.avoid_ad_bysharefriend" + pub._netcfg_jkmy.avoid_ad_bysharefriend, 0);
						// The hours are the text after ":" in the share flag, parsed as a double
						// and truncated. For example "12.5" gives 12, and text that is not a
						// number throws NumberFormatException.
						_avoidhours = (int) Double.parseDouble(jstr._getafter_jkmy(ba, pub._netcfg_jkmy.avoid_ad_bysharefriend, ":").trim());
						Common.Msgbox2Async(BA.ObjectToCharSequence("在微信或QQ分享好友,获得" + parent._getavoidadhint(_avoidhours)), BA.ObjectToCharSequence("提醒"), "分享好友", "不需要", "", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, false);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 78;
						return;
					case 55:
						this.state = 60;
						if (_result != DialogResponse.POSITIVE) {
							this.state = 57;
						}
						continue;
					case 57:
						this.state = 60;
						return;
					case 60:
						this.state = 61;
						// The "share" event prefix is what makes share_click resume this sub at
						// state 79.
						parent._share._initialize(ba, parent, "share", pub._getsharefriendtxt(ba));
						parent._share._showsharedialog(pub._b4xactivity(ba));
						Common.WaitFor("share_click", ba, this, null);
						this.state = 79;
						return;
					case 61:
						this.state = 64;
						// An empty selection skips the reward.
						if (!_selecedapp.trim().equals("")) {
							this.state = 63;
						}
						continue;
					case 63:
						this.state = 64;
						Common.LogImpl("716908394", "is-->" + _selecedapp, 0);
						Common.Sleep(ba, this, 800);
						this.state = 81;
						return;
					case 64:
						this.state = 65;
						continue;
					case 65:
						this.state = -1;
						continue;
					case 66:
						this.state = 7;
						_result = (Integer) result[0];
						continue;
					case 67:
						this.state = 22;
						// A generic counted-loop test that also handles negative steps; with step
						// 1, _i runs from 0 to the last row index.
						if (this.step17 > 0 && _i <= this.limit17 || this.step17 < 0 && _i >= this.limit17) {
							this.state = 15;
						}
						continue;
					case 68:
						this.state = 67;
						_i = _i + 0 + this.step17;
						continue;
					case 69:
						// Only the first ad of the list is shown
						this.state = 68;
						_rrrxxx = result[0];
						this.state = 22;
						continue;
					case 70:
						this.state = 23;
						uxt._toastshow(ba, b4xpages._getnativeparent(ba, b4xpages._mainpage(ba)), "获得" + parent._getavoidadhint(_avoidhours), 1000);
						// The hours are multiplied by 60 before being passed as the second
						// argument, so 6 hours passes 360.
						pub._getadpoint(ba)._setavoidad_expiretime(pub._getadpoint(ba)._gettick_of_afternow(0, _avoidhours * 60));
						_lbl = new LabelWrapper();
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _o);
						_lbl.setText(BA.ObjectToCharSequence("" + pub._getadpoint(ba)._get_avoidadperiod()));
						continue;
					case 71:
						this.state = 26;
						_result = (Integer) result[0];
						continue;
					case 72:
						this.state = 51;
						if (this.step40 > 0 && _i <= this.limit40 || this.step40 < 0 && _i >= this.limit40) {
							this.state = 34;
						}
						continue;
					case 73:
						this.state = 72;
						_i = _i + 0 + this.step40;
						continue;
					case 74:
						this.state = 41;
						_rrrxxx = result[0];
						continue;
					case 75:
						this.state = 44;
						_resulty = (Integer) result[0];
						continue;
					case 76:
						this.state = 52;
						uxt._toastshow(ba, b4xpages._getnativeparent(ba, b4xpages._mainpage(ba)), "获得" + parent._getavoidadhint(_avoidhours), 800);
						// The 500 ms delay sub is awaited through complete and resumes at state
						// 77.
						Common.WaitFor("complete", ba, this, pub._delay(ba, 500));
						this.state = 77;
						return;
					case 77:
						this.state = 52;
						_rx = result[0];
						pub._getadpoint(ba)._setavoidad_expiretime(pub._getadpoint(ba)._gettick_of_afternow(0, _avoidhours * 60));
						_lbl = new LabelWrapper();
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _o);
						_lbl.setText(BA.ObjectToCharSequence("" + pub._getadpoint(ba)._get_avoidadperiod()));
						continue;
					case 78:
						this.state = 55;
						_result = (Integer) result[0];
						continue;
					case 79:
						this.state = 61;
						// The chosen app is kept, and the sub then waits for the page to appear
						// again before checking it at state 61.
						_selecedapp = (String) result[0];
						// Wait until the user comes back from the share target
						Common.WaitFor("b4xpage_appear", ba, this, null);
						this.state = 80;
						return;
					case 80:
						this.state = 61;
						continue;
					case 81:
						this.state = 64;
						pub._getadpoint(ba)._setavoidad_expiretime(pub._getadpoint(ba)._gettick_of_afternow(0, _avoidhours * 60));
						Common.LogImpl("716908398", "返回 1", 0);
						uxt._toastshow(ba, b4xpages._getnativeparent(ba, b4xpages._mainpage(ba)), "获得" + parent._getavoidadhint(_avoidhours), 1000);
						Common.LogImpl("716908400", "返回 1   2", 0);
						_lbl = new LabelWrapper();
						_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _o);
						Common.LogImpl("716908403", "返回 1   3" + Common.GetType(_lbl.getObject()), 0);
						_lbl.setText(BA.ObjectToCharSequence("" + pub._getadpoint(ba)._get_avoidadperiod()));
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Yields false on every path, so B4XPages never closes the page by itself. If a share dialog
	 * is showing, meaning its mask has child views, only that dialog is freed and the page stays
	 * open. Otherwise _closepage closes the page explicitly.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(b4xavoidadpage parent) {
			this.parent = parent;
		}

		b4xavoidadpage parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						// Any toast is hidden first on every path.
						pub.hideToast(ba);
						continue;
					case 1:
						this.state = 12;
						// _share is initialized only after the share branch has run, so for other
						// pages the checks stop here and go straight to closing.
						if (parent._share.IsInitialized()) {
							this.state = 3;
						}
						continue;
					case 3:
						this.state = 4;
						Common.LogImpl("717301507", BA.NumberToString(2), 0);
						continue;
					case 4:
						this.state = 11;
						if (parent._share._dlg.IsInitialized()) {
							this.state = 6;
						}
						continue;
					case 6:
						this.state = 7;
						Common.LogImpl("717301509", BA.NumberToString(3), 0);
						Common.LogImpl("717301511", BA.NumberToString(4), 0);
						continue;
					case 7:
						this.state = 10;
						if (parent._share._dlg._mask.getNumberOfViews() > 0) {
							this.state = 9;
						}
						continue;
					case 9:
						// An open share dialog is closed first instead of the page
						this.state = 10;
						parent._share._dlg._free();
						Common.ReturnFromResumableSub(this, false);
						return;
					case 10:
						this.state = 11;
						continue;
					case 11:
						this.state = 12;
						continue;
					case 12:
						this.state = -1;
						b4xpages._closepage(ba, parent);
						Common.ReturnFromResumableSub(this, false);
						return;
					default:
						continue;
				}
			}
		}
	}
}
