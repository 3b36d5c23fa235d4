/*
 * Hosts a web page inside a full-screen dialog and stores the answer-card layouts that the page
 * submits. _showui builds the dialog inside the root view that _b4xpage_created supplies and puts
 * the web view into its client panel, after which _loadurl can load pages; link taps go through
 * _webview_overrideurl. Each of the two save entry points starts a resumable state machine. It
 * parses a "<!!!>"-delimited payload, writes the card text and the decoded PNG into pub's card
 * directory, may wait for an ad, then closes the page. All instances share one static sub table,
 * which the first initialization fills.
 */
package com.calnefen.paperReader;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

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
import b4a.uisource.uistyle;
import b4a.uisource.uiwebview;
import b4a.uisource.uxt;

import ice.zxing.b4aZXingLib;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class b4xbrowserpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
	/**
	 * Edit-mode save as a state machine. Each case sets the next state and breaks back into the
	 * loop. A wait sets a resume state and returns, and the framework later calls resume again
	 * with the event's values in result. State -1 ends the sub.
	 */
	public static class ResumableSub_savePaperCard_editmode extends BA.ResumableSub {
		b4xbrowserpage parent;
		String _formData;
		String _base64img;
		String[] _str = null;
		String _projectname = "";
		String _savemode = "";
		String _isneedclearanswer = "";
		String[] _arr_jkmy = null;
		int _questioncount_jkmy = 0;
		String _realpapername_jkmy = "";
		/**
		 * Only set by the confirmation dialog in state 21. When no clearing is requested that path
		 * is skipped, so the default 0 is never compared.
		 */
		int _result = 0;
		String _tmp_jkmy = "";
		anywheresoftware.b4a.agraham.encryption.Base64 _bb = null;
		byte[] _bmdata = null;
		Object _rrrxxx = null;

		public ResumableSub_savePaperCard_editmode(b4xbrowserpage parent,
			String _formData, String _base64img) {
			this.parent = parent;
			this._formData = _formData;
			this._base64img = _base64img;
		}
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// Example trace: a payload whose card data has "20" as its fourth "<!>" field and
			// project "math" gives the paper name "math,20_selfdefine". It then writes
			// "math,20_selfdefine.txt" and "math,20_selfdefine.png".
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						// Payload layout: card data <!!!> project name <!!!> save mode <!!!> clear-answer flag
						_str = parent.__c.Regex.Split("<!!!>",_formData);
						// Fewer than four "<!!!>" sections make these indexes throw, before
						// anything is written.
						_formData = _str[(int) (0)];
						_projectname = _str[(int) (1)].trim();
						_savemode = _str[(int) (2)].trim();
						_isneedclearanswer = _str[(int) (3)].trim();
						// The fourth "<!>" field of the card data holds the question count
						_arr_jkmy = parent.__c.Regex.Split("<!>",_formData);
						// Parsing through double accepts "20.0" as 20. A non-numeric field throws
						// NumberFormatException.
						_questioncount_jkmy = (int) (Double.parseDouble(_arr_jkmy[(int) (3)]));
						_realpapername_jkmy = _projectname.trim()+","+BA.NumberToString(_questioncount_jkmy)+"_selfdefine";
						// Checked before any file is written, because the project name becomes
						// part of file names in the card directory. A rejected name ends the sub
						// quietly, with the page left open.
						if (!isPlainFileName(_projectname)) {
							this.state = -1;
							return;
						}
						if (true) break;
					case 1:
						this.state = 16;
						// Only the exact flag "needclearanswer" leads to the confirmation dialog.
						// Any other value goes straight to state 16 and keeps the existing answer
						// file.
						if ((_isneedclearanswer.equals("needclearanswer"))) { 
							this.state = 3;
						}if (true) break;
					case 3:
						this.state = 4;
						parent.__c.Msgbox2Async(BA.ObjectToCharSequence("因题目数量发生变化，需要清空原有答案,确定要继续吗"),BA.ObjectToCharSequence("警告"),"确定","取消","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,false);
						// Suspends until the message box raises msgbox_result; resumption lands in
						// state 21 with the pressed button in result[0].
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						this.state = 21;
						return;
					case 21:
						this.state = 4;
						_result = (Integer) result[0];
						if (true) break;
					case 4:
						this.state = 9;
						// Cancel or any non-positive answer ends the sub without writing any file
						// or closing the page.
						if (_result!=parent.__c.DialogResponse.POSITIVE) { 
							this.state = 6;
						}if (true) break;
					case 6:
						this.state = 9;
						if (true) return ;
					case 9:
						this.state = 10;
						// Reset the answer file to an empty answer sheet
						_tmp_jkmy = "[答题卡类型]:"+_realpapername_jkmy;
						// Two CR LF pairs put a blank line between the header and the placeholder
						// text below.
						_tmp_jkmy = _tmp_jkmy+BA.ObjectToString(parent.__c.Chr(((int)13)))+BA.ObjectToString(parent.__c.Chr(((int)10)));
						_tmp_jkmy = _tmp_jkmy+BA.ObjectToString(parent.__c.Chr(((int)13)))+BA.ObjectToString(parent.__c.Chr(((int)10)));
						if (true) break;
					case 10:
						this.state = 15;
						// A zero question count gets its own placeholder message, because such a
						// card needs no answers.
						if (_questioncount_jkmy==0) { 
							this.state = 12;
						}else {
							this.state = 14;
						}if (true) break;
					case 12:
						this.state = 15;
						_tmp_jkmy = _tmp_jkmy+"题目数量为0,无需设置答案暂未设置答案";
						if (true) break;
					case 14:
						this.state = 15;
						_tmp_jkmy = _tmp_jkmy+"暂未设置答案,点击菜单设置答案";
						if (true) break;
					case 15:
						this.state = 16;
						// Writes the empty sheet in the old "<project>.proj" layout; the project
						// list refresh below converts it into "<project>.answer".
						parent.__c.File.WriteString(parent._pub._carddir,_projectname+".proj",_tmp_jkmy);
						if (true) break;
					case 16:
						this.state = 17;
						// The card text and image share the paper name and differ only in their
						// .txt and .png extensions.
						parent._pub._writecardtxt(ba,_realpapername_jkmy+".txt",_formData);
						_bb = new anywheresoftware.b4a.agraham.encryption.Base64();
						// The image arrives as Base64 text and is decoded to raw bytes before
						// being written unchanged.
						_bmdata = _bb.DecodeStoB(_base64img);
						parent.__c.File.WriteBytes(parent._pub._carddir,_realpapername_jkmy+".png",_bmdata);
						if (true) break;
					case 17:
						this.state = 20;
						// When the ad configuration is on, the sub waits in states 19 and 22 for
						// the ad's complete event. Both paths then meet in state 20.
						if (parent._pub._getadpoint(ba)._showadconfig()) {
							this.state = 19;
						}
						if (true) break;
					case 20:
						this.state = -1;
						// The page closes first; the read-project page then refreshes its list for
						// this project.
						parent._b4xpages._closepage(ba,parent);
						parent._b4xpages._mainpage(ba)._readprojectpage._refreshanswerprojectlist(_projectname);
						if (true) break;
					case 19:
						this.state = 20;
						// The object returned by the ad call is what raises complete. Its value
						// lands in _rrrxxx in state 22.
						parent.__c.WaitFor("complete", ba, this, parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_105_savecard",(int) (1)));
						this.state = 22;
						return;
					case 22:
						this.state = 20;
						_rrrxxx = result[0];
						if (true) break;

			}
		}
		}
	}
	/**
	 * New-mode save, using the same state-machine scheme as the edit mode. It writes files right
	 * away without any confirmation, and afterwards hands the new card to the card selection form.
	 */
	public static class ResumableSub_savePaperCard_newmode extends BA.ResumableSub {
		b4xbrowserpage parent;
		String _formData;
		String _base64img;
		String[] _str = null;
		String _projectname = "";
		String _savemode = "";
		String _projectname_jkmy = "";
		String[] _arr_jkmy = null;
		int _questioncount_jkmy = 0;
		String _realpapername_jkmy = "";
		anywheresoftware.b4a.agraham.encryption.Base64 _bb = null;
		byte[] _bmdata = null;
		Object _rrrxxx = null;
		uicardselectform _csform_jkmy = null;

		public ResumableSub_savePaperCard_newmode(b4xbrowserpage parent,
			String _formData, String _base64img) {
			this.parent = parent;
			this._formData = _formData;
			this._base64img = _base64img;
		}
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						// Payload layout: card data <!!!> project name <!!!> save mode
						_str = parent.__c.Regex.Split("<!!!>",_formData);
						_formData = _str[(int) (0)];
						_projectname = _str[(int) (1)];
						_savemode = _str[(int) (2)].trim();
						// Paper files here are named after this fixed label, not the received
						// project name. The payload's name is kept untrimmed in _projectname.
						_projectname_jkmy = "刚刚新建或导入的";
						// The fourth "<!>" field of the card data holds the question count
						_arr_jkmy = parent.__c.Regex.Split("<!>",_formData);
						_questioncount_jkmy = (int) (Double.parseDouble(_arr_jkmy[(int) (3)]));
						_realpapername_jkmy = _projectname_jkmy.trim()+","+BA.NumberToString(_questioncount_jkmy)+"_selfdefine";
						// Written in the first state, so the files exist even if the ad wait never
						// completes.
						parent._pub._writecardtxt(ba,_realpapername_jkmy+".txt",_formData);
						_bb = new anywheresoftware.b4a.agraham.encryption.Base64();
						_bmdata = _bb.DecodeStoB(_base64img);
						parent.__c.File.WriteBytes(parent._pub._carddir,_realpapername_jkmy+".png",_bmdata);
						if (true) break;
					case 1:
						this.state = 4;
						if (parent._pub._getadpoint(ba)._showadconfig()) {
							this.state = 3;
						}
						if (true) break;
					case 3:
						this.state = 4;
						parent.__c.WaitFor("complete", ba, this, parent._pub._classfuncs(ba)._showad_bysite_jkmy("ad_104_savecard",(int) (1)));
						this.state = 5;
						return;
					case 5:
						this.state = 4;
						_rrrxxx = result[0];
						if (true) break;
					case 4:
						this.state = -1;
						// The card selection form is fetched from fn under the key "cardform" and
						// told the new paper name. The dialog is freed before the page closes.
						_csform_jkmy = (uicardselectform)(parent._fn._pubget(ba,"cardform"));
						_csform_jkmy._updatecardlist(_realpapername_jkmy);
						parent._dlg._free();
						parent._b4xpages._closepage(ba,parent);
						if (true) break;

			}
		}
		}
	}
	/**
	 * Sub lookup table shared by all instances. The first instance fills it through loadHtSubs,
	 * and later ones pass it straight to their BA.
	 */
	private static HashMap<String, Method> htSubs;

	/**
	 * Accepts a name only if it can stand as one entry inside a directory. It rejects null, empty,
	 * any forward or back slash, NUL, "." and "..", so "a/b" or ".." fails while "math" passes.
	 */
	private static boolean isPlainFileName(String name) {
		return name != null && name.length() > 0
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0
				&& !name.equals(".") && !name.equals("..");
	}
    
	public Common __c;
	public B4XViewWrapper _root;
	public B4XViewWrapper.XUI _xui;
	public PanelWrapper _form_jkmy;
	public SpinnerWrapper _qtype_jkmy;
	public SpinnerWrapper _qscore_jkmy;
	public SpinnerWrapper _qoverscore_jkmy;
	public SpinnerWrapper _qleakscore_jkmy;
	public SpinnerWrapper _qnumber_jkmy;
	public MediaPlayerWrapper _m;
	public uiwebview _wb;
	public WebViewExtras _we;
	public b4aZXingLib _zxing_jkmy;
	public ButtonWrapper _menubtn_jkmy;
	public uidialog _dlg;
	public ui _ui;
	public uxt _uxt;
	public udb _udb;
	public uistyle _uistyle;
	public jsonprocs _jsonprocs;
	public cv _cv;
	public patch_createrowviews_bydesc _patch_createrowviews_bydesc;
	public pubdata _pubdata;
	public sharetools _sharetools;
	public u1 _u1;
	public u3 _u3;
	public u5 _u5;
	public strcls _strcls;
	public uf _uf;
	public gstr _gstr;
	public dateutils _dateutils;
	public main _main;
	public main2 _main2;
	public importfile _importfile;
	public answersaverlist _answersaverlist;
	public fn _fn;
	public funcs_answerlist _funcs_answerlist;
	public gview _gview;
	public jkcommonencrypt _jkcommonencrypt;
	public jstr _jstr;
	public maplistutils _maplistutils;
	public mix _mix;
	public myfunctions _myfunctions;
	public mypubfunctions _mypubfunctions;
	public pu_b _pu_b;
	public pub _pub;
	public starter _starter;
	public sys _sys;
	public user _user;
	public xls _xls;
	public xxx _xxx;
	public b4xpages _b4xpages;
	public b4xcollections _b4xcollections;
	public httputils2service _httputils2service;
	public xuiviewsutils _xuiviewsutils;

	/**
	 * The BA is created once per instance. Class globals are then set up by reflection in shell
	 * mode, or else through the class_globals event.
	 */
	private void innerInitialize(BA parentBa) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(parentBa, this, htSubs, "com.calnefen.paperReader.b4xbrowserpage");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", b4xbrowserpage.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _b4xpage_appear() throws Exception {
		Common.LogImpl("717891329", "a B4XPage_Appear", 0);
		return "";
	}

	/**
	 * Stores the page root that _showui later uses as the dialog's container, so this must run
	 * before _showui.
	 */
	public String _b4xpage_created(B4XViewWrapper rootView) throws Exception {
		_root = rootView;
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		Common.LogImpl("718087937", "a B4XPage_Disappear", 0);
		return "";
	}

	/**
	 * Only constructs the wrappers. The dialog and the web view are set up later in _showui.
	 */
	public String _class_globals() throws Exception {
		_root = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_form_jkmy = new PanelWrapper();
		_qtype_jkmy = new SpinnerWrapper();
		_qscore_jkmy = new SpinnerWrapper();
		_qoverscore_jkmy = new SpinnerWrapper();
		_qleakscore_jkmy = new SpinnerWrapper();
		_qnumber_jkmy = new SpinnerWrapper();
		_m = new MediaPlayerWrapper();
		_wb = new uiwebview();
		_we = new WebViewExtras();
		_zxing_jkmy = new b4aZXingLib();
		_menubtn_jkmy = new ButtonWrapper();
		_dlg = new uidialog();
		return "";
	}

	/**
	 * Any dialog event routed under the dlg_click prefix, including its title-bar buttons, frees
	 * the dialog and closes the page.
	 */
	public String _dlg_click(ButtonWrapper sender, Object value) throws Exception {
		_dlg._free();
		b4xpages._closepage(ba, this);
		return "";
	}

	public String _importcard() throws Exception {
		// The camera angle is a static library setting, so it applies to every scan and not just
		// this page's. Scan results arrive as events with the prefix "scan".
		b4aZXingLib.CameraAngle = 90;
		_zxing_jkmy.BeginScan(ba, "scan");
		return "";
	}

	public Object _initialize(BA parentBa) throws Exception {
		innerInitialize(parentBa);
		return this;
	}

	/**
	 * Relies on _showui having initialized _wb in the dialog's client panel.
	 */
	public String _loadurl(String url) throws Exception {
		_wb._loadauto(url);
		return "";
	}

	public void _savepapercard_editmode(String formData, String base64Img) throws Exception {
		new ResumableSub_savePaperCard_editmode(this, formData, base64Img).resume(ba, null);
	}

	public void _savepapercard_newmode(String formData, String base64Img) throws Exception {
		new ResumableSub_savePaperCard_newmode(this, formData, base64Img).resume(ba, null);
	}

	public String _showui(String title) throws Exception {
		_dlg._initialize(ba, this, "dlg_click");
		// The mask is sized from the root view's panel; a 99999 dip value and 1.0 fractions are
		// passed for the container's size settings.
		_dlg._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) _root.getObject()), Common.DipToCurrent(99999), 1.0F, 1.0F);
		_dlg._add2_titlebar(title, "ic_action_back.png", "ic_action_menu.png");
		_dlg._add3_clientpanel_bottombar("");
		_dlg._shownocorner();
		_dlg._set_transmitobject(_dlg);
		// The event prefix "webview" is what routes URL overrides to _webview_overrideurl.
		_wb._initialize(ba, this, _dlg._clientpanel, "webview", Common.DipToCurrent(2), true);
		return "";
	}

	public boolean _webview_overrideurl(String url) throws Exception {
		// The URL is handed to pub; its result true stops the web view from loading the URL itself,
		// false (https links, ...) lets the web view load it.
		return pub._openshelma_jkmy(ba, url, "");
	}

	/**
	 * Only B4XPAGE_CREATED is dispatched directly here; every other name returns SubNotFound. The
	 * sender is stored first so the called sub can read it.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Carries the "complete" event name that both save state machines wait for; the waiting
	 * happens in their resume methods.
	 */
	public void _complete(Object value) throws Exception {}

	/**
	 * Carries the "msgbox_result" event name awaited by the edit-mode confirmation.
	 */
	public void _msgbox_result(int result) throws Exception {}
}
