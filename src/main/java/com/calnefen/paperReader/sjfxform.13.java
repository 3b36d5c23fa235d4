package com.calnefen.paperReader;
import android.graphics.Bitmap;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.example.uf;
import b4a.uisource.u1;
import b4a.uisource.uidialog;
import b4a.uisource.uxt;

import pkg.jk.Main;
import pkg.jkCamera.jkCamera;

/**
 * Form behind the paper-reading screen; it keeps the last saved record, the stack of saved numbers
 * used by undo, and the camera and lock state that the button handler reads and changes.
 */
public class sjfxform extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common __c = null;
	public B4XViewWrapper _root_jkmy = null;
	public Threading.SemaphoreWrapper _trdlock_jkmy = null;

	public boolean _canviewanswer_jkmy = false;
	public List _userfilelist_jkmy = null;
	public jkCamera _camera1_jkmy = null;
	public PanelWrapper _containerinner_jkmy = null;
	public PanelWrapper _containerouter_jkmy = null;
	public boolean _doread_jkmy = false;

	public String _card_configfilename_noext_jkmy = "";
	public boolean _disappeared_jkmy = false;
	public boolean _cameraisreleased = false;

	/**
	 * Record built from the current scan; the save branch compares it with _lastsavedata to detect
	 * a repeat save.
	 */
	public _tsavedata _cursavedata = null;
	public boolean _stepdesplayexit = false;
	public _tsavedata _lastsavedata = null;
	/**
	 * Save numbers in save order; undo always takes the last entry, so this works as a stack.
	 */
	public List _lastsavenolist = null;
	/**
	 * Once true, a duplicate record is saved without asking again for the rest of this form's
	 * life.
	 */
	public boolean _nothint_whendataduplicated = false;
	public Map _answeranalysemp = null;
	public uxt _uxt = null;
	public u1 _u1 = null;
	public uf _uf = null;
	public fn _fn = null;
	public mypubfunctions _mypubfunctions = null;
	public pub _pub = null;
	public b4xpages _b4xpages = null;

	// Handles a click on one of the form's buttons, dispatching on the button caption.
	public static class ResumableSub_btn_click extends BA.ResumableSub {
		ButtonWrapper _b = null;
		int _result = 0;
		String _saveno = "";
		String _lastsaveno = "";
		String _cardimgfile_jkmy = "";
		ImageViewWrapper _tmpimg_jkmy = null;
		InputDialog.CustomDialog2 _bdg_jkmy = null;
		int _w = 0;
		int _h = 0;
		BitmapDrawable _bd = null;
		uidialog _dlg = null;
		LabelWrapper _lbl = null;
		CSBuilder _cs = null;
		String _btntxt = "";
		Object _xdlg = null;
		Common.ResumableSubWrapper _rs = null;
		Object _rstx = null;
		String _testno2_jkmy = "";
		String _testno_jkmy = "";
		List _lst = null;
		/**
		 * The form whose fields every branch reads and changes.
		 */
		sjfxform parent;

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_b = new ButtonWrapper();
						// Every branch below is chosen by comparing this button's caption, in
						// sequence; a branch that ends with continue lets the later caption checks
						// run too.
						_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) parent.__c.Sender(ba));
						parent.__c.LogImpl("72686978", _b.getText(), 0);
						continue;

					// "save record"
					case 1:
						// The default target is the next caption check, so a non-matching caption
						// falls through.
						state = 63;
						if (_b.getText().equals("\u4fdd\u5b58\u8bb0\u5f55")) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 9;
						// The three lazy Initialize steps let the tick reads and list calls below
						// work on the first click.
						if (!parent._cursavedata.IsInitialized) {
							state = 6;
						}
						continue;
					case 6:
						state = 9;
						parent._cursavedata.Initialize();
						continue;
					case 9:
						state = 10;
						continue;
					case 10:
						state = 15;
						if (!parent._lastsavedata.IsInitialized) {
							state = 12;
						}
						continue;
					case 12:
						state = 15;
						parent._lastsavedata.Initialize();
						continue;
					case 15:
						state = 16;
						continue;
					case 16:
						state = 21;
						if (!parent._lastsavenolist.IsInitialized()) {
							state = 18;
						}
						continue;
					case 18:
						state = 21;
						parent._lastsavenolist.Initialize();
						continue;
					case 21:
						state = 22;
						continue;
					case 22:
						state = 25;
						if (parent._cursavedata == null) {
							state = 24;
						}
						continue;
					case 24:
						state = 25;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba), "\u65e0\u53ef\u4fdd\u5b58\u7684\u6570\u636e", 600);
						return;
					case 25:
						state = 26;
						parent.__c.LogImpl("72686987", BA.NumberToString(111), 0);
						parent.__c.LogImpl("72686988",
								BA.NumberToString(parent._cursavedata.tick)
								+ BA.NumberToString(parent._lastsavedata.tick), 0);
						parent.__c.LogImpl("72686989", BA.NumberToString(222), 0);
						continue;
					case 26:
						state = 50;
						// Equal ticks mean both records are the same snapshot; a tick of 0 there
						// means nothing has been captured yet.
						if (parent._cursavedata.tick == parent._lastsavedata.tick) {
							state = 28;
							continue;
						}
						// Different ticks with equal content count as a duplicate and go to the
						// prompt unless it has been switched off.
						if (parent._savedataisequal(parent._cursavedata, parent._lastsavedata)) {
							state = 34;
							continue;
						}
						state = 49;
						continue;
					case 28:
						state = 29;
						continue;
					case 29:
						state = 32;
						if (parent._cursavedata.tick == 0L) {
							state = 31;
						}
						continue;
					case 31:
						state = 32;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba), "\u6682\u65e0\u6570\u636e", 800);
						return;
					case 32:
						state = 50;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba),
								"\u6b64\u6570\u636e\u5df2\u4fdd\u5b58\u8fc7\uff0c\u65e0\u9700\u91cd\u590d\u4fdd\u5b58",
								800);
						return;
					case 34:
						state = 35;
						continue;
					case 35:
						state = 47;
						if (!parent._nothint_whendataduplicated) {
							state = 37;
						}
						continue;
					case 37:
						{
							state = 38;
							CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
									new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null);
							// The three buttons fill the positive, cancel and negative slots in
							// that order; the result comes back through case 166.
							parent.__c.Msgbox2Async(BA.ObjectToCharSequence("\u4e0e\u4e0a\u4e00\u6570\u636e\u91cd\u590d,\u662f\u5426\u4fdd\u5b58?"),
									BA.ObjectToCharSequence("\u6ce8\u610f"), "\u4fdd\u5b58", "\u662f,\u4e0d\u518d\u63d0\u793a",
									"\u53d6\u6d88", noIcon, ba, false);
							parent.__c.WaitFor("msgbox_result", ba, this, null);
							state = 166;
							return;
						}
					case 38:
						state = 41;
						// The cancel-slot button saves and also turns off future duplicate
						// prompts.
						if (_result == DialogResponse.CANCEL) {
							state = 40;
						}
						continue;
					case 40:
						state = 41;
						parent._nothint_whendataduplicated = true;
						continue;
					case 41:
						state = 46;
						// Only the negative response leaves without saving; positive and cancel
						// both go on to case 50.
						if (_result == DialogResponse.NEGATIVE) {
							state = 43;
						}
						continue;
					case 43:
						state = 46;
						return;
					case 46:
						state = 47;
						continue;
					case 47:
						state = 50;
						continue;
					case 49:
						state = 50;
						parent.__c.LogImpl("72687011", "\u4e0d\u76f8\u7b49", 0);
						continue;
					case 50:
						state = 51;
						parent.__c.LogImpl("72687014", BA.NumberToString(1), 0);
						parent._savedatalog(parent._cursavedata);
						parent.__c.LogImpl("72687016", BA.NumberToString(12), 0);
						parent._savedatalog(parent._lastsavedata);
						parent.__c.LogImpl("72687018", BA.NumberToString(13), 0);
						continue;
					case 51:
						state = 56;
						if (!parent._userfilelist_jkmy.IsInitialized()) {
							state = 53;
						}
						continue;
					case 53:
						state = 56;
						parent._userfilelist_jkmy.Initialize();
						continue;
					case 56:
						state = 57;
						// This replaces the list just initialised with the .ini files found in the
						// record path, so the count below reflects the disk.
						parent._userfilelist_jkmy = parent._pub._getfilelist_jkmy(ba,
								parent._cursavedata.curPaperRecordPath, ".ini");
						parent.__c.LogImpl("72687023", BA.NumberToString(14), 0);
						continue;
					case 57:
						state = 62;
						if (!parent._cursavedata.testNo.equals("")) {
							state = 59;
							continue;
						}
						state = 61;
						continue;
					case 59:
						state = 62;
						parent.__c.LogImpl("72687026", BA.NumberToString(141), 0);
						parent._saveuserdata(parent._cursavedata.testNo, parent._cursavedata);
						parent.__c.LogImpl("72687028", BA.NumberToString(142), 0);
						continue;
					case 61:
						state = 62;
						parent.__c.LogImpl("72687030", BA.NumberToString(143), 0);
						// Without a test number the record is numbered after the files already saved
						_saveno = BA.NumberToString(parent._userfilelist_jkmy.getSize() + 1);
						parent._saveuserdata(_saveno, parent._cursavedata);
						continue;
					case 62:
						state = 63;
						parent._lastsavenolist.Add(_saveno);
						// Copying the saved record into _lastsavedata is what lets the next click
						// detect a repeat.
						parent._savedatacopy(parent._cursavedata, parent._lastsavedata);
						parent._stepdesplayexit = true;
						parent._disablebutton(_b, 500);
						continue;

					// "undo"
					case 63:
						state = 86;
						if (_b.getText().equals("\u64a4\u9500")) {
							state = 65;
						}
						continue;
					case 65:
						state = 66;
						continue;
					case 66:
						state = 71;
						if (!parent._lastsavenolist.IsInitialized()) {
							state = 68;
						}
						continue;
					case 68:
						state = 71;
						parent._lastsavenolist.Initialize();
						continue;
					case 71:
						state = 72;
						continue;
					case 72:
						state = 75;
						// An empty stack ends the click with a toast.
						if (parent._lastsavenolist.getSize() == 0) {
							state = 74;
						}
						continue;
					case 74:
						state = 75;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba), "\u65e0\u53ef\u64a4\u9500", 1000);
						return;
					case 75:
						state = 76;
						_lastsaveno = "";
						_lastsaveno = BA.ObjectToString(parent._lastsavenolist.Get(parent._lastsavenolist.getSize() - 1));
						continue;
					case 76:
						state = 85;
						// The file name is dir name, "_", number, "_.ini"; dir "A" with number "4"
						// gives "A_4_.ini".
						if (File.Exists(parent._cursavedata.curPaperRecordPath,
								parent._cursavedata.curPaperRecordDirName + "_" + _lastsaveno + "_.ini")) {
							state = 78;
							continue;
						}
						state = 84;
						continue;
					case 78:
						{
							state = 79;
							CanvasWrapper.BitmapWrapper noIcon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
									new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null);
							parent.__c.Msgbox2Async(BA.ObjectToCharSequence("\u786e\u5b9a\u8981\u64a4\u9500"
									+ _lastsaveno + "\u8bb0\u5f55\u5417\uff1f"),
									BA.ObjectToCharSequence("\u6ce8\u610f"), "\u786e\u5b9a", "", "\u53d6\u6d88", noIcon, ba,
									false);
							parent.__c.WaitFor("msgbox_result", ba, this, null);
							state = 167;
							return;
						}
					case 79:
						state = 82;
						// Only the positive response deletes the file and pops the number; any
						// other answer keeps both.
						if (_result == DialogResponse.POSITIVE) {
							state = 81;
						}
						continue;
					case 81:
						state = 82;
						File.Delete(parent._cursavedata.curPaperRecordPath,
								parent._cursavedata.curPaperRecordDirName + "_" + _lastsaveno + "_.ini");
						parent._lastsavenolist.RemoveAt(parent._lastsavenolist.getSize() - 1);
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba), _lastsaveno + "\u8bb0\u5f55\u5df2\u64a4\u9500",
								1000);
						parent._stepdesplayexit = true;
						parent._disablebutton(_b, 500);
						continue;
					case 82:
						state = 85;
						continue;
					case 84:
						state = 85;
						parent._uxt._toastshow(ba, parent._pub._b4xactivity(ba),
								"\u4e0d\u5b58\u7740\u7684\u8bb0\u5f55" + _lastsaveno, 1000);
						// A number whose file is gone is still popped, so the next undo moves on
						// to the earlier save.
						parent._lastsavenolist.RemoveAt(parent._lastsavenolist.getSize() - 1);
						continue;
					case 85:
						state = 86;
						continue;

					// "delay"
					case 86:
						state = 89;
						if (_b.getText().contains("\u5ef6\u65f6")) {
							state = 88;
						}
						continue;
					case 88:
						state = 89;
						// Menu items are comma separated; the choice is raised as the
						// "delaybtnmenu" event.
						parent._pub._showpopmenu(ba, parent, _b,
								"\u5ef6\u65f6:1s,\u5ef6\u65f6:2s,\u5ef6\u65f6:3s,\u5ef6\u65f6:4s,\u5ef6\u65f6:5s",
								parent._containerouter_jkmy, "delaybtnmenu");
						continue;

					// "album"
					case 89:
						state = 92;
						if (_b.getText().contains("\u76f8\u518c")) {
							state = 91;
						}
						continue;
					case 91:
						state = 92;
						parent._pub._showpopmenu(ba, parent, _b, "\u7cfb\u7edf\u76f8\u518c", parent._containerouter_jkmy,
								"exammenuitem");
						// Unlike the settings branch, this ends the click at once.
						return;

					// "settings"
					case 92:
						state = 95;
						if (_b.getText().equals("\u8bbe\u7f6e")) {
							state = 94;
						}
						continue;
					case 94:
						state = 95;
						parent._dosetting(false);
						continue;

					// "marking tips": shows an image from the assets in a modal dialog
					case 95:
						state = 102;
						if (_b.getText().contains("\u9605\u5377\u6280\u5de7")) {
							state = 97;
						}
						continue;
					case 97:
						state = 98;
						_cardimgfile_jkmy = "alert.jpg";
						_tmpimg_jkmy = new ImageViewWrapper();
						_tmpimg_jkmy.Initialize(ba, "");
						_bdg_jkmy = new InputDialog.CustomDialog2();
						_w = parent._root_jkmy.getWidth();
						// Both sizes come from the root width, so the image view is square.
						_h = parent._root_jkmy.getWidth();
						_bdg_jkmy.AddView(_tmpimg_jkmy.getObject(), _w, _h);
						_bd = new BitmapDrawable();
						_bd = _tmpimg_jkmy.SetBackgroundImageNew(parent.__c.LoadBitmapResize(File.getDirAssets(),
								_cardimgfile_jkmy, _tmpimg_jkmy.getWidth(), _tmpimg_jkmy.getHeight(), true).getObject());
						_bd.setGravity(Gravity.CENTER);
						_bdg_jkmy.Show("\u9605\u5377\u6280\u5de7", "\u786e\u5b9a", "", "", ba,
								parent.__c.LoadBitmap(File.getDirAssets(), "yes.png").getObject());
						continue;
					case 98:
						state = 101;
						// The dialog is shown again for as long as its response is CANCEL; any
						// other response ends the click.
						if (_bdg_jkmy.getResponse() == DialogResponse.CANCEL) {
							state = 100;
						}
						continue;
					case 100:
						state = 98;
						_bdg_jkmy.Show("\u9605\u5377\u6280\u5de7", "\u786e\u5b9a", "", "", ba,
								parent.__c.LoadBitmap(File.getDirAssets(), "yes.png").getObject());
						continue;
					case 101:
						state = 102;
						return;

					case 102:
						state = 105;
						if (_b.getText().equals("read")) {
							state = 104;
						}
						continue;
					case 104:
						state = 105;
						// Only sets the flag; the reading itself is driven elsewhere by
						// _doread_jkmy.
						parent._doread_jkmy = true;
						return;
					case 105:
						state = 108;
						if (_b.getText().equals("stop")) {
							state = 107;
						}
						continue;
					case 107:
						state = 108;
						parent._doread_jkmy = false;
						return;
					case 108:
						state = 111;
						if (_b.getText().equals("stop")) {
							state = 110;
						}
						continue;
					case 110:
						state = 111;
						parent._doread_jkmy = false;
						return;
					case 111:
						state = 114;
						if (_b.getText().equals("close")) {
							state = 113;
						}
						continue;
					case 113:
						state = 114;
						// Unregistering comes before leaving for MainPage, which also removes the
						// pages kept before it.
						parent._uf._unreg(ba, "fxfgggggghh1111113");
						parent._b4xpages._showpageandremovepreviouspages(ba, "MainPage");
						return;

					// "set name list": only allowed when the app signature matches
					case 114:
						state = 129;
						if (_b.getText().contains("\u8bbe\u7f6e\u540d\u5355")) {
							state = 116;
						}
						continue;
					case 116:
						state = 117;
						parent.__c.LogImpl("72687153", "aaaaaaaaaaaaaaaaaaaaaaaa", 0);
						continue;
					case 117:
						state = 122;
						// When the hash differs, the click ends silently with no message.
						if (!parent._pub._getsignaturehash_jkmy(ba)
								.equals("80:96:36:92:66:3B:09:B8:D1:F2:AC:7C:CB:34:62:A6:68:CE:9D:0F")) {
							state = 119;
						}
						continue;
					case 119:
						state = 122;
						return;
					case 122:
						state = 123;
						parent._b4xpages._showpage(ba, "namepage");
						parent._b4xpages._mainpage(ba)._namepage._createui("namemanager");
						parent.__c.LogImpl("72687160", "bbbbbbbbbbbbbbbbbbbb", 0);
						// Waits until this page appears again after the name page closes; case 168
						// then re-initialises the camera.
						parent.__c.WaitFor("b4xpage_appear", ba, this, null);
						state = 168;
						return;
					case 123:
						state = 128;
						// The lock is released only when it exists and is held, so no Unlock is
						// attempted on a lock that is not locked.
						if (parent._trdlock_jkmy.IsInitialized()) {
							if (parent._trdlock_jkmy.getLockState()) {
								state = 125;
							}
						}
						continue;
					case 125:
						state = 128;
						parent._trdlock_jkmy.Unlock();
						continue;
					case 128:
						state = 129;
						parent._disappeared_jkmy = false;
						// The caption gets the current name count, for example 12 names give the
						// prefix plus ":12"; this longer caption still matches the contains check
						// on the next click.
						_b.setText(BA.ObjectToCharSequence("\u8bbe\u7f6e\u540d\u5355:"
								+ BA.NumberToString(parent._pub._nonamelist_jkmy.getSize())));
						continue;

					case 129:
						state = 132;
						if (_b.getText().contains("\u5224\u9009\u6807\u51c6")) {
							state = 131;
						}
						continue;
					case 131:
						state = 132;
						parent._judgethickset(_b);
						continue;

					// "usage problems": dialog listing common scanning problems
					case 132:
						state = 149;
						if (_b.getText().contains("\u4f7f\u7528\u95ee\u9898")) {
							state = 134;
						}
						continue;
					case 134:
						state = 135;
						parent.__c.LogImpl("72687175", _b.getText() + " clicked", 0);
						_dlg = new uidialog();
						_dlg._initialize(ba, parent, "dlg_click");
						_dlg._add1_maskandcontainer((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
								(ViewGroup) parent._uxt._getactivity_aspanel(ba).getObject()),
								parent.__c.DipToCurrent(999999), 0.95F, 0.5F);
						_dlg._add2_titlebar("\u5e38\u89c1\u95ee\u9898", "", "");
						_dlg._add3_clientpanel_bottombar("\u6838\u5bf9\u9898\u5361,\u5df2\u68c0\u67e5\u4e0a\u8ff0\u95ee\u9898");
						_dlg._showwithcorner();
						// The row description puts a 5dip panel on each side of a label named
						// xhintlbl, which is fetched by that name below.
						parent._u1._pnladdrow_stringdesc(ba, (int) Double.parseDouble("-1"),
								"5dip:pnl,,;-1:lbl@xhintlbl,,,;5dip:pnl,,;");
						parent._u1._pnladdrowover_fillto(ba, _dlg._clientpanel);
						_lbl = new LabelWrapper();
						_lbl = parent._u1._glbl(ba, "xhintlbl");
						_cs = new CSBuilder();
						_cs.Initialize().Color(Colors.Gray);
						_cs.Size(16);
						_cs.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_NORMAL"));
						_cs.Color(Colors.Magenta);
						_cs.Color(Colors.Magenta).Append(BA.ObjectToCharSequence("1.\u2605\u53cd\u5149\u5f71\u54cd\u6700\u5927\uff0c\u5efa\u8bae\u660f\u6697\u73af\u5883,\u5173\u706f\u8f83\u597d;\n"));
						_cs.Color(Colors.Magenta).Append(BA.ObjectToCharSequence("2.\u2605\u5370\u5236\u7684\u7b54\u9898\u5361\u4e0e\u624b\u673a\u4e0a\u7684\u4e0d\u4e00\u81f4\uff0c\u5efa\u8bae\u6570\u4e00\u6570\u884c\u6570\u3001\u5217\u6570;\n"));
						_cs.Color(Colors.Blue).Append(BA.ObjectToCharSequence("3.\u52fe\u9009[\u8bbe\u7f6e]\u7b2c1\u9879\uff0c\u6548\u679c\u66f4\u597d;\n"));
						_cs.Color(Colors.Blue).Append(BA.ObjectToCharSequence("4.\u5370\u5237\u8d28\u91cf\u5dee,\u8fb9\u6846\u4e0d\u5b8c\u6574,\u586b\u6d82\u592a\u6de1;\n"));
						_cs.Color(Colors.Blue).Append(BA.ObjectToCharSequence("5.\u9898\u5361\u4e0eA\u5b57\u6bcd\u65b9\u5411\u4e00\u81f4,\u624b\u673a\u5c3d\u91cf\u653e\u5e73,\u8c03\u6574\u8ddd\u79bb;\n"));
						_cs.Color(Colors.Blue).Append(BA.ObjectToCharSequence("6.\u586b\u6d82\u4ee5\u9ed1\u8272\u957f\u65b9\u5757\u6700\u4f73\uff0c\u975e2B\u94c5\u7b14\u586b\u6d82\u6613\u53cd\u5149\uff0c\u5e73\u65f6\u7ec3\u4e60,\u53ef\u7528\u6c34\u7b14/\u8bb0\u53f7\u7b14,\u4fee\u6b63\u5e16/\u6db2 \u6548\u679c\u66f4\u4f73\n"));
						_cs.Color(Colors.Magenta).Append(BA.ObjectToCharSequence("\u591a\u6b21\u626b\u63cf,\u4ee5\u770b\u4e0d\u89c1\u7ea2\u8272\u4e3a\u6700\u6b63\u786e,\u8986\u76d6\u524d\u9762\u7ed3\u679c\n"));
						_cs.PopAll();
						_lbl.setText(BA.ObjectToCharSequence(_cs.getObject()));
						// Click events are enabled on the label after its text is set from the
						// builder.
						_cs.EnableClickEvents(_lbl.getObject());
						_btntxt = "";
						// The awaited event hands back the dialog button that was pressed, and it
						// replaces _b in case 169.
						parent.__c.WaitFor("dlg_click", ba, this, null);
						state = 169;
						return;
					case 135:
						state = 140;
						// From here _b is the dialog's button, so these checks and every later
						// caption check in this click compare the dialog captions.
						if (_b.getText().equals("\u5df2\u68c0\u67e5\u4e0a\u8ff0\u95ee\u9898")) {
							state = 137;
						}
						continue;
					case 137:
						state = 140;
						_dlg._free();
						continue;
					case 140:
						state = 141;
						continue;
					case 141:
						state = 148;
						if (_b.getText().equals("\u6838\u5bf9\u9898\u5361")) {
							state = 143;
						}
						continue;
					case 143:
						state = 144;
						_dlg._free();
						// The card image shares its base name with the card configuration file and
						// has the .png extension.
						_cardimgfile_jkmy = parent._card_configfilename_noext_jkmy + ".png";
						continue;
					case 144:
						state = 147;
						if (!File.Exists(parent._pub._carddir, _cardimgfile_jkmy)) {
							state = 146;
						}
						continue;
					case 146:
						state = 147;
						// When the image is missing, the dialog is freed and the click ends before
						// the check runs.
						parent._fn._msg(ba, "\u7b54\u9898\u5361\u4e0d\u5b58\u57284!");
						_dlg._free();
						return;
					case 147:
						state = 148;
						_rs = new Common.ResumableSubWrapper();
						_rs = parent._checkpapercared_isright(parent._pub._carddir, _cardimgfile_jkmy);
						// The check runs as a resumable sub and this waits for its "complete"
						// event; the value it hands back is stored in _rstx.
						parent.__c.WaitFor("complete", ba, this, _rs);
						state = 170;
						return;
					case 148:
						state = 149;
						_dlg._free();
						continue;

					// "view scan result"
					case 149:
						state = 162;
						if (_b.getText().equals("\u67e5\u770b\u626b\u63cf\u7ed3\u679c")) {
							state = 151;
						}
						continue;
					case 151:
						state = 152;
						continue;
					case 152:
						state = 155;
						// Nothing is shown until a scan has set _canviewanswer_jkmy.
						if (!parent._canviewanswer_jkmy) {
							state = 154;
						}
						continue;
					case 154:
						state = 155;
						parent._fn._msg(ba, "\u6682\u65e0\u626b\u63cf\u7ed3\u679c");
						return;
					case 155:
						state = 156;
						// Runs before the message box below, which reads simpledesc,
						// scoredetaillist and totalscore from _answeranalysemp.
						parent._answeranalyse();
						_testno2_jkmy = "";
						// The trimmed value only decides the branch; the title itself uses the
						// untrimmed output.
						_testno_jkmy = parent._mypubfunctions._rd.GetOutPut("TestNo").trim();
						continue;
					case 156:
						state = 161;
						if (!_testno_jkmy.equals("")) {
							state = 158;
							continue;
						}
						state = 160;
						continue;
					case 158:
						state = 161;
						_testno2_jkmy = "\u8003\u53f7" + parent._mypubfunctions._rd.GetOutPut("TestNo");
						continue;
					case 160:
						state = 161;
						_testno2_jkmy = "\u65e0\u8003\u53f7";
						continue;
					case 161:
						state = 162;
						_lst = new List();
						_lst = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) parent._answeranalysemp.Get("scoredetaillist"));
						// The question count in the title is the size of scoredetaillist.
						parent.__c.Msgbox(BA.ObjectToCharSequence(""
								+ BA.ObjectToString(parent._answeranalysemp.Get("simpledesc"))),
								BA.ObjectToCharSequence(_testno2_jkmy + ", \u5171"
								+ BA.NumberToString(_lst.getSize()) + "\u9898 , \u5f97\u5206"
								+ BA.ObjectToString(parent._answeranalysemp.Get("totalscore"))), ba);
						return;

					// "exit marking"
					case 162:
						state = 165;
						if (_b.getText().equals("\u9000\u51fa\u9605\u5377")) {
							state = 164;
						}
						continue;
					case 164:
						state = 165;
						parent._doexitreadpaper_jkmy();
						continue;
					case 165:
						state = -1;
						continue;

					// resume points after the awaited events
					case 166:
						state = 38;
						// The first awaited argument is the dialog response code checked in case
						// 38.
						_result = (Integer) os[0];
						continue;
					case 167:
						state = 79;
						_result = (Integer) os[0];
						continue;
					case 168:
						state = 123;
						parent.__c.LogImpl("72687163", "*sjfx***************** B4XPage_Appear ******************", 0);
						// The camera is bound to the inner container again each time the page
						// reappears, and is then marked as not released.
						parent._camera1_jkmy.Initialize(ba, parent._containerinner_jkmy.getObject(), "Camera1");
						parent._cameraisreleased = false;
						continue;
					case 169:
						state = 135;
						_b = (ButtonWrapper) os[0];
						_xdlg = os[1];
						continue;
					case 170:
						state = 148;
						_rstx = os[0];
						continue;
					// Any state with no case of its own just loops again.
					default:
						continue;
				}
			}
		}
	}
}
