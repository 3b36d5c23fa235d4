package com.calnefen.paperReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

/** The ad-free page, the ad slots (the SDK stand-in loads nothing) and the browser page. */
@RunWith(RobolectricTestRunner.class)
public class AdsBrowserTest {
	static final long HOUR = 3600000L;

	/** Behind the check: the start's server discovery has filled the ad settings (pub._netcfg_jkmy) from the server stand-in. */
	static b4xmainpage started() throws Exception {
		b4xmainpage mp = AppHarness.behindCheck();
		assertTrue(pub._netcfg_jkmy.adinfo.contains("avoid_ad_bysharefriend"));
		return mp;
	}

	/** Server-side ad settings of one ad site (always shown: rndseed makes the random skip practically never happen). */
	static void adSite(String site, String adtype) {
		pub._netcfg_jkmy.adinfo += ";" + site + "=<<{\"adtype\":\"" + adtype + "\",\"rndseed\":1000000000}>>";
	}

	/** The shown view of that type whose text contains text, topmost first. */
	static TextView find(View v, String text, Class<?> type) {
		if (type.isInstance(v) && ((TextView) v).getText().toString().contains(text) && v.isShown())
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text, type);
				if (t != null)
					return t;
			}
		return null;
	}

	static TextView shown(String text) {
		return find(main.mostCurrent.getWindow().getDecorView(), text, TextView.class);
	}

	/** A tap on the shown button with that caption. */
	static void tap(String caption) {
		TextView b = find(main.mostCurrent.getWindow().getDecorView(), caption, Button.class);
		assertNotNull(caption, b);
		b.performClick();
		AppHarness.idle(300);
	}

	/** Answers the latest AlertDialog (Msgbox2Async) after checking its message. */
	static void answer(String message, int which) {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(d).getMessage().toString());
		d.getButton(which).performClick();
		AppHarness.idle(300);
	}

	/** The house ad (uiaddefault): its countdown runs for seconds, then its "X 跳过" label closes it. */
	static void houseAd(int seconds) {
		AppHarness.idle(100);
		assertNotNull(shown(seconds + "跳过"));
		AppHarness.idle(1000);
		assertNotNull(shown((seconds - 1) + "跳过"));
		AppHarness.idle(seconds * 1000L);
		shown("X 跳过").performClick();
		AppHarness.idle(100);
		assertNull(shown("X 跳过"));
	}

	static String expiry() throws Exception {
		return Common.File.ReadString(Common.File.getDirInternal(), "avoidAdTime.txt");
	}

	/** The stored ad-free expiry is now plus that many hours (within two minutes). */
	static void assertExpiresIn(int hours) throws Exception {
		long left = Long.parseLong(expiry()) - Common.DateTime.getNow();
		assertTrue(expiry(), Math.abs(left - hours * HOUR) < 120000);
	}

	static String date(String tick) {
		return new java.text.SimpleDateFormat("MM月dd日 HH:mm").format(new java.util.Date(Long.parseLong(tick)));
	}

	/** The user goes to the share target and comes back: the activity pauses and resumes. */
	static void backFromOtherApp() {
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(main.mostCurrent);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(main.mostCurrent);
		AppHarness.idle(1500);
	}

	@Test
	public void restoreAdsThenShareToFriendGivesADayShownOnPageAndSettings() throws Exception {
		b4xmainpage mp = started();
		Common.File.WriteString(Common.File.getDirInternal(), "avoidAdTime.txt", String.valueOf(Common.DateTime.getNow() + 72 * HOUR));
		b4xpages._showpage(mp.getBA(), "avoidad");
		AppHarness.idle(300);
		assertNotNull(shown("天后)"));
		tap("恢复广告");
		assertEquals("0", expiry());
		assertNotNull(shown("飞雪手机阅卷"));

		tap("分享好友免广告");
		answer("在微信或QQ分享好友,获得1天免广告", DialogInterface.BUTTON_POSITIVE);
		shadowOf(main.mostCurrent.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
		tap("发送给好友");
		Intent sent = shadowOf(main.mostCurrent).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.tencent.mobileqq", sent.getComponent().getPackageName());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("推荐一个手机阅卷的应用"));
		assertEquals("0", expiry());
		backFromOtherApp();
		assertExpiresIn(24);
		assertNotNull(shown("★免广告:至" + date(expiry()) + "止("));

		tap("关 闭");
		tap("关于");
		assertNotNull(shown("★免广告:至" + date(expiry()) + "止("));
	}

	@Test
	public void shareToAnAppNotInstalledWarnsAndSendsNothing() throws Exception {
		b4xmainpage mp = started();
		b4xpages._showpage(mp.getBA(), "avoidad");
		AppHarness.idle(300);
		tap("分享好友免广告");
		answer("在微信或QQ分享好友,获得1天免广告", DialogInterface.BUTTON_POSITIVE);
		tap("发送给好友");
		assertEquals("此APP不存在，你可能需要先下载安装", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(main.mostCurrent).getNextStartedActivity());
		assertNotNull(shown("发送给朋友"));
	}

	@Test
	public void watchVideoShowsTheHouseAdThenAddsItsHours() throws Exception {
		b4xmainpage mp = started();
		pub._netcfg_jkmy.avoid_ad_bylookvideo = "true;avoidhours=<<2>>;list=<<reward:r1>>";
		adSite("ad_102_avoidad", "reward");
		b4xpages._showpage(mp.getBA(), "avoidad");
		AppHarness.idle(300);
		tap("看视频免广告");
		answer("提前完成1个广告的浏览，获得2小时免广告", DialogInterface.BUTTON_POSITIVE);
		// the reward ad fails to load (SDK stand-in): the house ad with its 10 second countdown
		houseAd(10);
		AppHarness.idle(1000);
		assertExpiresIn(2);
		assertNotNull(shown("★免广告:至" + date(expiry()) + "止(0天后)"));
	}

	@Test
	public void adTaskListGrantsItsHoursOnlyWhenDoneInFull() throws Exception {
		b4xmainpage mp = started();
		pub._netcfg_jkmy.avoid_ad_bylookvideolist = "true;avoidhours=<<5>>;list=<<insert:i1;insert:i2>>";
		adSite("ad_103_avoidad", "insert");
		b4xpages._showpage(mp.getBA(), "avoidad");
		AppHarness.idle(300);
		tap("做任务免广告");
		answer("提前完成2个广告的浏览，获得5小时免广告", DialogInterface.BUTTON_POSITIVE);
		houseAd(3);
		assertEquals("不需要", ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		answer("完成1/2", DialogInterface.BUTTON_NEUTRAL);
		// as long as a grant takes: 800 ms, then pub._delay(500) on the clock
		for (int i = 0; i < 10; i++) {
			Thread.sleep(100);
			AppHarness.idle(300);
		}
		assertFalse(Common.File.Exists(Common.File.getDirInternal(), "avoidAdTime.txt"));
		assertNotNull(shown("飞雪手机阅卷"));

		tap("做任务免广告");
		answer("提前完成2个广告的浏览，获得5小时免广告", DialogInterface.BUTTON_POSITIVE);
		houseAd(3);
		answer("完成1/2", DialogInterface.BUTTON_POSITIVE);
		houseAd(3);
		// after the last ad no question, then the grant
		for (int i = 0; i < 100 && !Common.File.Exists(Common.File.getDirInternal(), "avoidAdTime.txt"); i++) {
			Thread.sleep(20);
			AppHarness.idle(100);
		}
		assertExpiresIn(5);
		assertNotNull(shown("★免广告:至" + date(expiry()) + "止(0天后)"));
	}

	/** 新建考试项目 on the project page: a name, then the card form shows (it registers itself as "cardform"). */
	static uicardselectform newProjectCardForm(b4xmainpage mp) throws Exception {
		b4xpages._showpage(mp.getBA(), "readprojectPage");
		mp._readprojectpage._displaymodalwithmask(1, 1);
		AppHarness.idle(500);
		anywheresoftware.b4a.agraham.dialogs.InputDialog.answers.add("期中");
		anywheresoftware.b4a.agraham.dialogs.InputDialog.answers.add(DialogInterface.BUTTON_POSITIVE);
		mp._readprojectpage._menuitem_click("新建考试项目");
		AppHarness.idle(500);
		return (uicardselectform) fn._pubget(mp.getBA(), "cardform");
	}

	@Test
	public void bannerRotatesItsAdIdsOverThePlaceholder() throws Exception {
		adbannerpanel banner = newProjectCardForm(started())._adbanner1;
		assertEquals("YOUR_BANNER_AD_ID_1", banner._madid_jkmy);
		assertNotNull(((View) banner._mcontainer_jkmy.getObject()).getBackground());
		AppHarness.idle(15000);
		assertEquals("YOUR_BANNER_AD_ID_2", banner._madid_jkmy);
		AppHarness.idle(15000);
		assertEquals("YOUR_BANNER_AD_ID_1", banner._madid_jkmy);
		assertNotNull(((View) banner._mcontainer_jkmy.getObject()).getBackground());
	}

	@Test
	public void interstitialAndRewardFromTheServerAdListShowTheHouseAd() throws Exception {
		b4xmainpage mp = started();
		// the server's list also names a splash ad, which the cached list leaves out
		pub._netcfg_jkmy.adinfo += ";adlist=<<{\"preload\":true,\"list\":[{\"type\":\"splash\",\"id\":\"s1\"},{\"type\":\"insert\",\"id\":\"i1\"},"
				+ "{\"type\":\"reward\",\"id\":\"r1\"}]}>>";
		adSite("ad_109_sharecard", "insert");
		adSite("ad_110_shareanswer", "reward");
		pub._classfuncs(mp.getBA())._showad_bysite_jkmy("ad_109_sharecard", 999);
		houseAd(3);
		pub._classfuncs(mp.getBA())._showad_bysite_jkmy("ad_110_shareanswer", 999);
		houseAd(10);
		assertEquals(2, pub._pub_adlist(mp.getBA())._adlist.getSize());
		// play proportion 2: one show in two is skipped at random
		int shows = 0;
		for (int i = 0; i < 24; i++) {
			pub._pub_adlist(mp.getBA())._showad(2, "insert");
			AppHarness.idle(100);
			if (shown("3跳过") != null) {
				shows++;
				houseAd(3);
			}
		}
		assertTrue(String.valueOf(shows), shows > 0 && shows < 24);
	}

	/** The browser page opened the way the card form and the project page do it. */
	static WebView browser(b4xmainpage mp, String title, String url) throws Exception {
		b4xpages._showpage(mp.getBA(), "browser");
		mp._browser._showui(title);
		mp._browser._loadurl(url);
		AppHarness.idle(300);
		assertNotNull(shown(title));
		WebView wv = (WebView) mp._browser._wb._webview.getObject();
		assertEquals(url, shadowOf(wv).getLastLoadedUrl());
		return wv;
	}

	/** What the paperDesign page script does on save: b4a.CallSub('inb4a', true, sub, formData, base64 png). */
	static void pageSaves(WebView wv, String sub, String formData, byte[] png) {
		((DefaultJavascriptInterface) shadowOf(wv).getJavascriptInterface("b4a")).CallSub("inb4a", true, sub, formData, Base64.getEncoder().encodeToString(png));
		AppHarness.idle(300);
	}

	static final String CARD = "title~数学;options~4;idlen~0;<!>;<!>S~20;M~5;J~5;<!>30";

	/** The card picture the page draws on its canvas, as PNG. */
	static byte[] png() {
		android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(62, 88, android.graphics.Bitmap.Config.ARGB_8888);
		b.eraseColor(android.graphics.Color.WHITE);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Test
	public void browserLoadsThePageAndItsBridgeSavesTheEditedCard() throws Exception {
		b4xmainpage mp = started();
		BA ba = mp.getBA();
		b4xpages._showpage(ba, "readprojectPage");
		mp._readprojectpage._displaymodalwithmask(1, 1);
		AppHarness.idle(500);
		String project = pub._getcurprojectname(ba);
		// inside the ad-free time no ad follows the save, though the server would show one
		adSite("ad_105_savecard", "insert");
		Common.File.WriteString(Common.File.getDirInternal(), "avoidAdTime.txt", String.valueOf(Common.DateTime.getNow() + HOUR));
		String url = pub._serverurlpath_os232_splash_jkmy(ba) + "/paperDesign/index.php?projectname=" + project + "&action=edit";
		WebView wv = browser(mp, "修改答题卡", url);
		// https links are loaded by the web view itself
		assertFalse(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://www.product-site.example/help.html"));

		byte[] png = png();
		String form = CARD + "<!!!>" + project + "<!!!>edit<!!!>needclearanswer";
		pageSaves(wv, "savePaperCard_editmode", form, png);
		answer("因题目数量发生变化，需要清空原有答案,确定要继续吗", DialogInterface.BUTTON_NEUTRAL); // 取消
		assertFalse(new File(pub._carddir, project + ",30_selfdefine.txt").exists());

		pageSaves(wv, "savePaperCard_editmode", form, png);
		answer("因题目数量发生变化，需要清空原有答案,确定要继续吗", DialogInterface.BUTTON_POSITIVE);
		assertEquals(CARD, Common.File.ReadString(pub._carddir, project + ",30_selfdefine.txt"));
		assertEquals(Base64.getEncoder().encodeToString(png), Base64.getEncoder().encodeToString(Files.readAllBytes(new File(pub._carddir, project + ",30_selfdefine.png").toPath())));
		List<String> answers = Files.readAllLines(new File(pub._carddir, project + ".answer").toPath());
		assertEquals(31, answers.size());
		assertTrue(answers.get(0), answers.get(0).contains(project + ",30_selfdefine"));
		assertNull(shown("跳过"));
		assertNull(shown("修改答题卡"));
		assertEquals(project, pub._getcurprojectname(ba));
	}

	@Test
	public void bridgeSavesANewCardIntoTheOpenCardFormAndImportCardStartsTheScanner() throws Exception {
		b4xmainpage mp = started();
		BA ba = mp.getBA();
		newProjectCardForm(mp);
		WebView wv = browser(mp, "自定义答题卡", pub._serverurlpath_os232_splash_jkmy(ba) + "/paperDesign/index.php?action=new");
		pageSaves(wv, "savePaperCard_newmode", CARD + "<!!!>期中<!!!>new", png());
		AppHarness.idle(500);
		assertEquals(CARD, Common.File.ReadString(pub._carddir, "刚刚新建或导入的,30_selfdefine.txt"));
		assertTrue(new File(pub._carddir, "刚刚新建或导入的,30_selfdefine.png").exists());
		assertNull(shown("自定义答题卡"));
		assertNotNull(shown("刚刚新建或导入的,30_selfdefine"));

		mp._browser._importcard();
		assertEquals(ice.zxing.CaptureActivity.class.getName(), shadowOf(main.mostCurrent).getNextStartedActivity().getComponent().getClassName());
	}
}
