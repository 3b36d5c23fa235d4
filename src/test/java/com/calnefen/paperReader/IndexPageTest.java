/*
 * Robolectric tests for the index page, the settings page it switches to, first-run consent and
 * the crash report. A start is reproduced by AppHarness.launch followed by resuming the main
 * page's B4XPage_Created at the step after the signature check, or by AppHarness.behindCheck.
 * Tests read what is on screen through views, which collects visible views in order; text, click
 * and clickRow act on the newest match. Dialog answers go through ShadowAlertDialog, and intents
 * the app starts are read back from the application shadow. Static app state, such as
 * Common.exitRequested and pub's fields, carries over between tests, so it is reset or set before
 * each start.
 */
package com.calnefen.paperReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;


import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

/** Index page, settings page, first-run consent and crash report. */
@RunWith(RobolectricTestRunner.class)
public class IndexPageTest {
	/**
	 * Bar config as the server gives it: entries split by <;>, fields by <@>. The fields are
	 * caption, icon file, page URL and a reload mode, with "null" where there is none; four
	 * entries, the third an exit button with neither icon nor page.
	 */
	static final String BAR = "首页<@>index1.png<@>file:///android_asset/index.html<@>awaysreload<;>阅卷向导<@>index2.png<@>null<@>notreload<;>"
			+ "退出<@>null<@>null<@>notreload<;>关于<@>index4.png<@>null<@>notreload<;>";

	@Before
	public void freshProcess() throws Exception {
		// exitRequested is static and outlives a test, so it is cleared before each one.
		Common.exitRequested = false;
	}

	// ------------------------------------------------------------------ what the user sees and does

	static <T extends View> List<T> views(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(main.mostCurrent.getWindow().getDecorView(), type, found);
		return found;
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> found) {
		// A view that is not VISIBLE is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (type.isInstance(v))
			found.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), type, found);
	}

	/** The newest shown view whose text is exactly s (contains: for bar buttons, whose text starts with the icon). */
	static TextView text(String s, boolean contains) {
		TextView last = null;
		// Keeps the last match in tree order, which is the newest view added when several pages
		// show the same text.
		for (TextView t : views(TextView.class))
			if (contains ? t.getText().toString().contains(s) : t.getText().toString().equals(s))
				last = t;
		// A missing text fails the test at once, with the text in the message.
		if (last == null)
			throw new AssertionError("nothing shows " + s);
		return last;
	}

	static void click(String s) {
		text(s, false).performClick();
		AppHarness.idle(500);
	}

	static void clickBar(String caption) {
		// Bar buttons show their icon before the caption, so they are found by containment.
		text(caption, true).performClick();
		AppHarness.idle(500);
	}

	/** A settings row: the click goes to the list item that holds the label. */
	static void clickRow(String label) {
		View v = text(label, false);
		// Climbs to the list item that carries the click listener; some ancestor must have one.
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
		AppHarness.idle(500);
	}

	static WebView newestWeb() {
		List<WebView> webs = views(WebView.class);
		// The newest web view is the last one in tree order; this throws if none is shown.
		return webs.get(webs.size() - 1);
	}

	/** The web engine finishes the page (Robolectric's WebView only records what it was asked to load). */
	static WebView finishLoading(WebView w) {
		// Calls the app's WebViewClient.onPageFinished by hand with the last URL, so code waiting
		// on the finished load runs.
		shadowOf(w).getWebViewClient().onPageFinished(w, shadowOf(w).getLastLoadedUrl());
		AppHarness.idle(200);
		return w;
	}

	static String loaded(WebView w) {
		// Pages loaded from a string report that string; pages loaded by URL report the URL.
		return shadowOf(w).getLastLoadDataWithBaseURL() != null ? shadowOf(w).getLastLoadDataWithBaseURL().data : shadowOf(w).getLastLoadedUrl();
	}

	static String topPage() throws Exception {
		ArrayList<b4xpagesmanager._b4xpageinfo> stack = b4xpages._getmanager(main.processBA)._stack;
		// Ids are compared as registered, e.g. "indexPage", unlike the lowercased ids in the other
		// test files.
		return stack.get(stack.size() - 1).Id;
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static void answer(int which) {
		dialog().getButton(which).performClick();
		// A full second lets the work started by the answer finish.
		AppHarness.idle(1000);
	}

	static Intent sent() {
		// Each call takes one intent off the queue, so a second call returns the next one.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The main page's B4XPage_Created from right behind the signature check (its state 6). */
	static b4xmainpage createdBehindCheck() throws Exception {
		b4xmainpage mp = b4xpages._mainpage(main.processBA);
		// Resumes the main page's B4XPage_Created at state 6, with the page and its root as
		// arguments, so creation goes on from the step after the check.
		b4xmainpage.ResumableSub_B4XPage_Created created = new b4xmainpage.ResumableSub_B4XPage_Created(mp, mp._root);
		created.state = 6;
		created.resume(mp.getBA(), null);
		AppHarness.idle(200);
		return mp;
	}

	/** A start of a user who has agreed, with the bar list and server domain the config gave. */
	static b4xmainpage startWith(String barList, String serverDomain) throws Exception {
		AppHarness.launch();
		// "ok" in agree.ini stands for consent given, so creation skips the consent page.
		Common.File.WriteString(Common.File.getDirInternal(), "agree.ini", "ok");
		pub._capiont_ico_url_list_jkmy = barList;
		// Both are set before creation, which reads them to build the bar.
		pub._serverdomain_jkmy = serverDomain;
		return createdBehindCheck();
	}

	// ------------------------------------------------------------------ first-run consent

	@Test
	public void firstRunAgreeWritesAgreeIniStartsAdSdkAndShowsIndex() throws Exception {
		AppHarness.launch();
		createdBehindCheck();
		assertEquals("隐私保护提示", text("隐私保护提示", false).getText().toString());
		// The consent text is loaded as HTML with a link to the user agreement.
		String html = loaded(finishLoading(newestWeb()));
		assertTrue(html.contains("<a href=\"" + pub._getusertreatylink_jkmy(main.processBA) + "\">《用户协议》</a>"));
		// agree.ini is written only after 同意.
		assertFalse(Common.File.Exists(Common.File.getDirInternal(), "agree.ini"));
		click("同意");
		AppHarness.idle(500);
		assertEquals("ok", Common.File.ReadString(Common.File.getDirInternal(), "agree.ini"));
		// Consent lets creation register the remaining pages: nine in all.
		assertEquals(9, b4xpages._getmanager(main.processBA)._pages.size());
		assertEquals("indexPage", topPage());
	}

	@Test
	public void refusingTwiceExitsWithoutAgreeing() throws Exception {
		AppHarness.launch();
		createdBehindCheck();
		finishLoading(newestWeb());
		click("不同意");
		// The first refusal loads a second page saying consent is needed.
		assertTrue(loaded(finishLoading(newestWeb())).contains("需要同意"));
		click("放弃使用");
		assertTrue(Common.exitRequested);
		// Giving up both requests exit and kills the process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(Common.File.Exists(Common.File.getDirInternal(), "agree.ini"));
	}

	// ------------------------------------------------------------------ close requests

	@Test
	public void closeRequestOnIndexAsksBeforeExitAndOnMainFinishes() throws Exception {
		b4xmainpage mp = AppHarness.behindCheck();
		main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.idle(200);
		// The back key on the index page asks before exiting.
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("请推荐给您的教师朋友"));
		// The neutral button dismisses the box and the app stays.
		answer(DialogInterface.BUTTON_NEUTRAL); // 取消: stays
		assertFalse(Common.exitRequested);
		main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.idle(200);
		answer(DialogInterface.BUTTON_NEGATIVE); // 退出
		assertTrue(Common.exitRequested);
		// Choosing exit only sets exitRequested; the activity finishes when the main page gets its
		// close request.
		assertFalse(main.mostCurrent.isFinishing());
		mp.getBA().raiseEvent(null, "b4xpage_closerequest");
		assertTrue(main.mostCurrent.isFinishing());
	}

	// ------------------------------------------------------------------ bottom bar and first web view

	@Test
	public void unreachableServerGivesDefaultBarErrorReportAndHttpTabOpensBrowserPage() throws Exception {
		AppHarness.startServer();
		// Port 0 gives a free port; closing the socket right away leaves nothing listening there.
		try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
			// Pointing http.proxyPort at that port makes every HTTP request during startup fail.
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			AppHarness.behindCheck(); // nothing listens on the proxy port: discovery fails
		} finally {
			// The proxy is pointed back at the test server even if startup throws, so later tests
			// reach it.
			System.setProperty("http.proxyPort", String.valueOf(AppHarness.startServer().port()));
		}
		assertNull(dialog()); // no version dialog
		// Without server config the bar falls back to five built-in buttons, each of which must be
		// shown.
		for (String caption : new String[] {"首页", "阅卷向导", "教程", "广场", "关于"})
			text(caption, true);
		// The first web view shows the error report page when the config could not be fetched.
		assertEquals("file:///android_asset/errorreport.html", shadowOf(views(WebView.class).get(0)).getLastLoadedUrl());
		clickBar("教程");
		assertEquals("教程", pub._pager(main.processBA)._currentpagename_jkmy);
		// A bar button with an http address opens the browser page on that address.
		assertEquals("https://m.toutiao.com/?W2atIF=1", shadowOf(newestWeb()).getLastLoadedUrl());
		text("教程", false); // the browser page's title
	}

	@Test
	public void serverConfigGivesTheBarAndIndexHtml() throws Exception {
		AppHarness.behindCheck();
		// The bar has the four buttons the server's config lists.
		assertEquals(4, b4xpages._mainpage(main.processBA)._indexpage._selectorbuttonlist_jkmy.getSize());
		for (String caption : new String[] {"首页", "阅卷向导", "教程", "关于"}) // stubs/server/data/config.txt
			text(caption, true);
		assertEquals("file:///android_asset/index.html", shadowOf(views(WebView.class).get(0)).getLastLoadedUrl());
	}

	// ------------------------------------------------------------------ bar buttons

	@Test
	public void barButtonsHomeExitAdAboutAndMarkingGuide() throws Exception {
		// Starts with the BAR list above, so the exit button is on the bar.
		startWith(BAR, "s1.appserver.example");
		clickBar("关于");
		assertEquals("mine", pub._pager(main.processBA)._currentpagename_jkmy);
		clickBar("首页");
		assertEquals("首页", pub._pager(main.processBA)._currentpagename_jkmy);
		clickBar("退出"); // the SDK loads no ad, so the house ad counts down
		assertTrue(text("跳过", true).isShown());
		// Eight seconds of looper time let the countdown run out before the next tap.
		AppHarness.idle(8000);
		clickBar("阅卷向导");
		// Two permission requests come, one after the other; each is granted, and the result is
		// sent with 0, the granted code.
		for (int i = 0; i < 2; i++) { // the user grants each permission asked for
			ShadowActivity.PermissionsRequest r = shadowOf(main.mostCurrent).getLastRequestedPermission();
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
			main.mostCurrent.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {0});
			AppHarness.idle(500);
		}
		// Once both are granted the project page is on top.
		assertEquals("readprojectPage", topPage());
	}

	// ------------------------------------------------------------------ settings page

	@Test
	public void settingsPageHeaderAndRows() throws Exception {
		AppHarness.behindCheck();
		// 86400000 ms is 24 hours, so the ad-free period ends a day from now.
		long tomorrow = System.currentTimeMillis() + 86400000L;
		Common.File.WriteString(Common.File.getDirInternal(), "avoidAdTime.txt", String.valueOf(tomorrow));
		pub._netcfg_jkmy.avoidAd_enabled_jkmy = "true";
		clickBar("关于");
		// With the ad-free period set and the feature enabled, the settings header shows the end
		// of the period.
		assertTrue(text("★免广告:至", true).isShown());
		// The header shows the display form of the current user id.
		assertEquals(pub._uid(main.processBA)._readcurrentuserid_fordisplay(), b4xpages._mainpage(main.processBA)._indexpage._useridlable_jkmy.getText());

		clickRow("隐私政策");
		assertEquals(pub._getprivatepolicylink_jkmy(main.processBA), shadowOf(newestWeb()).getLastLoadedUrl());
		click("关闭"); // before the page has loaded: nothing waits for the click yet

		clickRow("用户协议");
		WebView w = finishLoading(newestWeb());
		assertEquals(pub._getusertreatylink_jkmy(main.processBA), shadowOf(w).getLastLoadedUrl());
		((DefaultJavascriptInterface) shadowOf(w).getJavascriptInterface("b4a")).CallSub("waiter_ReturnValue", true, "用户协议全文");
		AppHarness.idle(200);
		text("用户协议全文", false);
		click("关闭");
		// 关闭 removes this web view from the window.
		assertFalse(views(WebView.class).contains(w));

		clickRow("联系我们");
		// 联系我们 loads the aboutus.html asset as data rather than by URL.
		assertEquals(Common.File.ReadString(Common.File.getDirAssets(), "aboutus.html"), loaded(newestWeb()));

		clickRow("分享应用给好友");
		// The share intent arrives wrapped in a chooser; EXTRA_INTENT holds the ACTION_SEND.
		Intent share = sent().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("推荐一个手机阅卷的应用")); // the server's shareappinfo

		clickRow("★免广告");
		// The ★免广告 row opens the avoidad page.
		assertEquals("avoidad", topPage());
	}

	// ------------------------------------------------------------------ crash report

	@Test
	public void tombstoneBecomesErrorLogAndYesSharesIt() throws Exception {
		AppHarness.launch();
		String dir = Common.File.getDirInternal();
		Common.File.MakeDir(dir, "tombstones");
		// A tombstone file and a log file left from an earlier crash.
		Common.File.WriteString(dir + "/tombstones", "tombstone_00", "signal 11");
		Common.File.WriteString(dir, "logfile.txt", "last log");
		Common.File.WriteString(dir, "agree.ini", "ok");
		createdBehindCheck();
		String name = ("com.calnefen.paperReader_" + anywheresoftware.b4a.keywords.B4AApplication.getVersionName() + "_errorlog.dxmp").toLowerCase();
		// Creation joins them into one error log, the tombstone first, with CR LF between. The
		// name is lowercased and built from the package name and the app's version.
		assertEquals("signal 11\r\nlast log", Common.File.ReadString(dir, name));
		answer(DialogInterface.BUTTON_POSITIVE);
		// Yes deletes the tombstone, so the report is not offered again.
		assertFalse(Common.File.Exists(dir + "/tombstones", "tombstone_00"));
		Intent share = sent().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		// The shared stream is the error log file.
		assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(name));
	}

	// ------------------------------------------------------------------ web view hooks

	@Test
	public void indexWebViewRunsJsFileAndRoutesLinks() throws Exception {
		b4xmainpage mp = AppHarness.behindCheck();
		Common.File.WriteString(Common.File.getDirInternal(), "js.js", "document.title='hooked';");
		WebView first = finishLoading(views(WebView.class).get(0));
		// After the first page finishes, the contents of js.js in the internal folder are run in
		// it.
		assertEquals("document.title='hooked';", shadowOf(first).getLastEvaluatedJavascript());

		assertTrue(mp._indexpage._webview_overrideurl("share://app"));
		assertEquals(Intent.ACTION_SEND, ((Intent) sent().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertTrue(mp._indexpage._webview_overrideurl("http://www.product-site.example/news.html"));
		AppHarness.idle(500);
		// Other http links are handled too, by opening the browser page.
		assertEquals("browser", topPage());
	}
}
