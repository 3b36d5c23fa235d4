/*
 * Tests uidialog, the uxt toast and loading helpers, uiwebview and the uiclassfuncs browser dialog
 * on the base activity, whose root reads as 320 by 470 here. Dialogs are built by the _add1, _add2
 * and _add3 steps in that order before being shown; toast and loading views go onto root and stay
 * in uxt._pubobjects under a fixed key until their time runs out or a hide removes them; web tests
 * call the view's client directly through its Robolectric shadow.
 */
package b4a.uisource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;

/** uidialog, the uxt toast and loading, uiwebview, and the uiclassfuncs browser dialog. */
public class DialogsTest extends b4a.B4aTestBase {
	public static class Events {
		static String clicked, finished;
		static Object sent;
		/**
		 * Receives the clicked bottom button and the object set by _set_transmitobject.
		 */
		public static void _dlg_click(ButtonWrapper b, Object o) {
			clicked = b.getText();
			sent = o;
		}
		public static void _uiweb_pagefinished(String url) {
			finished = url;
		}
	}

	private PanelWrapper activityPanel() {
		// Wraps root itself, so masks and loading views go straight into the activity's layout.
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) root);
	}

	/** The view under g whose text is t, or null. */
	private static TextView find(ViewGroup g, String t) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(t))
				return (TextView) v;
			TextView r = v instanceof ViewGroup ? find((ViewGroup) v, t) : null;
			if (r != null)
				return r;
		}
		return null;
	}

	private uidialog dialog(String buttons, int height) throws Exception {
		uidialog dlg = new uidialog();
		dlg._initialize(ba, Events.class, "dlg_click");
		dlg._add1_maskandcontainer(activityPanel(), dip(100), 0.9f, height);
		dlg._add2_titlebar("设置起始题号", "", "");
		// Bottom buttons are given as text: commas separate buttons in a row and semicolons
		// separate rows.
		dlg._add3_clientpanel_bottombar(buttons);
		return dlg;
	}

	@Test
	public void dialogBuildsItsPartsAndClickReachesCaller() throws Exception {
		uidialog dlg = dialog("取消,下一步", 150);
		dlg._set_transmitobject("t");
		dlg._settitlebar_stylenone_beforeshow();
		dlg._showwithcorner();
		assertArrayEquals(new int[] {0, 0, 320, 470}, box(dlg._mask.getObject()));
		// Container width is 0.9 of 320 = 288 with left (320-288)/2 = 16, and its 150 height sits
		// at (470-150)/2 = 160.
		assertArrayEquals(new int[] {16, 160, 288, 150}, box(dlg._container.getObject()));
		assertArrayEquals(new int[] {0, 0, 288, 50}, box(dlg._titlebar.getObject()));
		assertEquals("设置起始题号", dlg._titlecaptionlabel.getText());
		assertArrayEquals(new int[] {0, 50, 288, 50}, box(dlg._clientpanel.getObject()));
		// Inside the container a 50-high title bar, the client panel at 50 and one 50-high button
		// row at 100 fill the 150.
		assertArrayEquals(new int[] {0, 100, 288, 50}, box(dlg._bottombar.getObject()));
		assertEquals(2, dlg._bottombtncolcountof(0));
		// Button (0, 1) is row 0, column 1, the second caption.
		dlg._bottombutton(0, 1).getObject().performClick();
		assertEquals("下一步", Events.clicked);
		assertEquals("t", Events.sent);
	}

	@Test
	public void dialogFitsItsContentWithTwoButtonRows() throws Exception {
		uidialog dlg = dialog("确定,取消;帮助", 300);
		dlg._showwithcorner();
		assertEquals(2, dlg._bottombtnrowcount());
		assertEquals(1, dlg._bottombtncolcountof(1));
		assertEquals("帮助", dlg._bottombutton(1, 0).getText());
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		dlg._clientpanel.AddView(l.getObject(), 0, 0, 10, 60);
		dlg._resizeheight_center();
		// The 60-high label grows the client panel to 80, pushing the bottom bar to 50+80 = 130;
		// two button rows make that bar 100 high, so the container becomes 230.
		assertArrayEquals(new int[] {0, 50, 288, 80}, box(dlg._clientpanel.getObject()));
		assertEquals(130, box(dlg._bottombar.getObject())[1]);
		assertArrayEquals(new int[] {16, 100, 288, 230}, box(dlg._container.getObject()));
	}

	@Test
	public void toastShowsCenteredThenHidesItself() throws Exception {
		uxt._toastshow(ba, uxt._getactivity_aspanel(ba), "已保存", 30);
		ViewGroup toast = (ViewGroup) uxt._pubobjects.Get("waitform_jkmy");
		assertSame(root, toast.getParent());
		assertEquals("已保存", ((TextView) toast.getChildAt(0)).getText().toString());
		// Centred: (320-150)/2 = 85 and (470-50)/2 = 210.
		assertArrayEquals(new int[] {85, 210, 150, 50}, box(toast));
		// Both real time and looper time are moved past the 30 ms limit before checking.
		Thread.sleep(40);
		idleFor(20);
		assertNull(toast.getParent());
		assertFalse(uxt._pubobjects.ContainsKey("waitform_jkmy"));
	}

	@Test
	public void newToastReplacesTheShownOneAndHideRemovesIt() throws Exception {
		uxt._toastshow(ba, uxt._getactivity_aspanel(ba), "一", -1);
		View first = (View) uxt._pubobjects.Get("waitform_jkmy");
		// An empty text shows the default message checked below.
		uxt._toastshow(ba, uxt._getactivity_aspanel(ba), "", -1);
		View second = (View) uxt._pubobjects.Get("waitform_jkmy");
		assertNull(first.getParent());
		assertEquals("正在检测新版本(约需5s)...", ((TextView) ((ViewGroup) second).getChildAt(0)).getText().toString());
		uxt._toasthide(ba);
		assertNull(second.getParent());
	}

	@Test
	public void loadingShowsUntilHidden() throws Exception {
		uxt._loading_show(ba, Events.class, activityPanel(), dip(80), dip(80), Common.Colors.Transparent, -1);
		idleFor(50);
		uidialog dlg = (uidialog) uxt._pubobjects.Get("sys_simpleLoading");
		assertSame(root, dlg._mask.getObject().getParent());
		// The box is 80 pixels a side here, centred at (320-80)/2 = 120 and (470-80)/2 = 195.
		assertArrayEquals(new int[] {120, 195, 80, 80}, box(dlg._container.getObject()));
		// With -1 as the time the loading is still there after 50 ms of looper time; only
		// _loading_hide removes the mask and the map entry.
		uxt._loading_hide(ba);
		idleFor(20);
		assertNull(dlg._mask.getObject().getParent());
		assertFalse(uxt._pubobjects.ContainsKey("sys_simpleLoading"));
	}

	@Test
	public void loadingEndsAfterItsTime() throws Exception {
		// Same as above but with a 30 ms limit, so it clears itself with no hide call.
		uxt._loading_show(ba, Events.class, activityPanel(), dip(80), dip(80), Common.Colors.Transparent, 30);
		uidialog dlg = (uidialog) uxt._pubobjects.Get("sys_simpleLoading");
		Thread.sleep(40);
		idleFor(20);
		assertNull(dlg._mask.getObject().getParent());
		assertFalse(uxt._pubobjects.ContainsKey("sys_simpleLoading"));
	}

	private uiwebview web() throws Exception {
		uiwebview w = new uiwebview();
		// uiweb is the event prefix, which is why Events has _uiweb_pagefinished.
		w._initialize(ba, Events.class, panel(300, 400), "uiweb", 2, true);
		return w;
	}

	@Test
	public void webViewLoadsPageAndAssetFile() throws Exception {
		uiwebview w = web();
		WebView wv = w._webview.getObject();
		w._loadauto("https://www.example.com/a.html");
		assertEquals("https://www.example.com/a.html", shadowOf(wv).getLastLoadedUrl());
		w._loadauto("assets://aboutus.html");
		assertEquals(Common.File.ReadString(Common.File.getDirAssets(), "aboutus.html"), shadowOf(wv).getLastLoadDataWithBaseURL().data);
		shadowOf(wv).getWebViewClient().onPageFinished(wv, "file:///android_asset/");
		assertEquals("file:///android_asset/", Events.finished);
	}

	@Test
	public void telLinkGoesToTheDialer() throws Exception {
		WebView wv = web()._webview.getObject();
		// A tel link is taken over (true) and opens the dialer with a tel: URI, the two slashes
		// dropped.
		assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "tel://10086"));
		Intent i = shadowOf(act.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, i.getAction());
		assertEquals("tel:10086", i.getDataString());
	}

	private uiclassfuncs browser() throws Exception {
		uiclassfuncs cf = new uiclassfuncs();
		cf._initialize(ba);
		cf._tempbrowser2("assets://aboutus.html", "关于我们", "关闭");
		WebView wv = cf._tmpweb._webview.getObject();
		// The page load is finished by hand, as no real load happens under Robolectric.
		shadowOf(wv).getWebViewClient().onPageFinished(wv, "file:///android_asset/");
		return cf;
	}

	@Test
	public void browserDialogKeepsWebLinksAndCloses() throws Exception {
		uiclassfuncs cf = browser();
		WebView wv = cf._tmpweb._webview.getObject();
		assertTrue(find(root, "关于我们") != null);
		// Web links stay in the view (false) and are added to the history list, the first at index
		// 0.
		assertFalse(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://www.example.com/b.html"));
		assertEquals("https://www.example.com/b.html", cf._tmpweb._historylist.Get(0));
		((Button) find(root, "关闭")).performClick();
		idle();
		assertNull(find(root, "关闭"));
	}

	@Test
	public void browserLinkWithoutAppShowsToast() throws Exception {
		WebView wv = browser()._tmpweb._webview.getObject();
		// A link whose app is missing is still taken over, and the toast under the same key as
		// uxt's toast shows the not-found text.
		assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "weixin://dl/chat"));
		assertEquals("未找相关应用程序", ((TextView) ((ViewGroup) uxt._pubobjects.Get("waitform_jkmy")).getChildAt(0)).getText().toString());
	}
}
