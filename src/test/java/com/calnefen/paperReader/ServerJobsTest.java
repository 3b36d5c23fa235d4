package com.calnefen.paperReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import paperserver.PaperServer;

/** Server discovery and config, profile and login, version check and online statistics, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	private PaperServer own;

	@After
	public void backToHarnessServer() throws Exception {
		if (own != null) own.stop();
		System.setProperty("http.proxyPort", String.valueOf(AppHarness.startServer().port()));
		anywheresoftware.b4a.Msgbox.answers.clear();
	}

	/** A server on its own data folder (server.properties of the stand-in, the given config.txt or none). */
	private PaperServer ownServer(String config) throws Exception {
		AppHarness.startServer();
		File data = Files.createTempDirectory("paperdata").toFile();
		Files.copy(new File("stubs/server/data/server.properties").toPath(), new File(data, "server.properties").toPath());
		if (config != null) Files.write(new File(data, "config.txt").toPath(), config.getBytes(StandardCharsets.UTF_8));
		own = PaperServer.start(0, data, Files.createTempDirectory("paperstate").toFile());
		System.setProperty("http.proxyPort", String.valueOf(own.port()));
		return own;
	}

	/** Runs the main looper until the condition holds (the requests run on real threads). */
	private static void until(BooleanSupplier c) throws Exception {
		for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end; Thread.sleep(20)) {
			AppHarness.idle(100);
			if (c.getAsBoolean()) return;
		}
		fail("timed out");
	}

	/** The server lookup as the card form and the project page start it; gives the success flag of getServer_Event. */
	private static Object[] discover(b4xmainpage mp) throws Exception {
		final Object[] flag = new Object[1];
		BA pba = mp._readprojectpage.getBA();
		Common.WaitFor("getserver_event", pba, new BA.ResumableSub() {
			public void resume(BA ba, Object[] r) { flag[0] = r[0]; }
		}, null);
		distributeserver ds = new distributeserver();
		ds._initialize(pba, mp._readprojectpage, "getServer_Event");
		ds._trygetdistributeserver(true, "searching Server...");
		return flag;
	}

	private static String internal(String name) throws Exception {
		return Common.File.ReadString(Common.File.getDirInternal(), name);
	}

	@Test
	public void discoveryFillsServerDomainAndNetConfig() throws Exception {
		b4xmainpage mp = AppHarness.behindCheck();
		Object[] flag = discover(mp);
		until(() -> flag[0] != null);
		assertEquals(true, flag[0]);
		// the start picks d0-d2 at random and leaves the next id for this lookup, which can be the extra d3
		assertTrue(pub._serverdomain_jkmy, pub._serverdomain_jkmy.matches("d[0-3]\\.servers\\.example"));
		assertTrue(pub._updateinfo_jkmy.contains("mostnewversion=<<236>>"));
		assertTrue(pub._capiont_ico_url_list_jkmy.startsWith("首页<@>index1.png"));
		assertTrue(pub._netcfg_jkmy.shareAppTxt_jkmy.endsWith("?ur={{username}}"));
		assertTrue(pub._netcfg_jkmy.adinfo.contains("ad1_type=<<insert;reward;splash;>>"));
		assertEquals("true", pub._netcfg_jkmy.avoidAd_enabled_jkmy);
		assertEquals("true:24", pub._netcfg_jkmy.avoid_ad_bysharefriend);
		assertEquals(30, pub._netcfg_jkmy.ad_clicked_avoidminutes);
		assertEquals("document.documentElement.setAttribute('data-paperserver', '1');", internal("js.js"));
		assertEquals("d3.servers.example", internal("extradistributeserver.ini").trim());
	}

	@Test
	public void aFailingServerTakesTheFailurePath() throws Exception {
		ownServer(null); // no config.txt: distribute_server.php answers 500
		b4xmainpage mp = AppHarness.behindCheck();
		anywheresoftware.b4a.Msgbox.answers.add(-1); // the network error message
		anywheresoftware.b4a.Msgbox.answers.add(-1); // 明白 (not 重试)
		Object[] flag = discover(mp);
		until(() -> flag[0] != null);
		AppHarness.idle(500);
		assertEquals(false, flag[0]);
		assertEquals("", pub._serverdomain_jkmy);
		assertEquals("", internal("js.js"));
		String shown = "";
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog) shown += shadowOf((AlertDialog) d).getMessage() + "\n";
		assertTrue(shown, shown.contains("server error") && shown.contains("broadcast2.servers.example"));
		assertTrue(shown, shown.contains("网络不通或服务器存在问题"));
	}

	@Test
	public void profileIsKeptAndLoginReturnsVipAndSharePoints() throws Exception {
		b4xmainpage mp = AppHarness.behindCheck();
		BA ba = mp._indexpage.getBA();
		// a guest shares a link with a new device id (the text of the config that the start fetched)
		Intent share = (Intent) pub._getintent_of_sharetexttofriend(ba).getObject().getParcelableExtra(Intent.EXTRA_INTENT);
		String ur = share.getStringExtra(Intent.EXTRA_TEXT).replaceAll("(?s).*\\?ur=(\\w+).*", "$1");
		assertEquals(pub._uid(ba)._get_phone_or_deviceid(), ur);
		assertTrue(ur, ur.length() > 1);
		classfuntions cls = new classfuntions();
		cls._initialize(ba);
		Common.ResumableSubWrapper login = cls._dologin();
		AppHarness.idle(500);
		View root = main.mostCurrent.getWindow().getDecorView();
		((EditText) find(root, EditText.class, null)).setText("13812345678");
		((CheckBox) find(root, CheckBox.class, null)).setChecked(true);
		find(root, Button.class, "确定").performClick();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("登录成功!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle(500);
		assertEquals(true, ((BA.ResumableSub) login.getObject()).completeValue);
		assertEquals("false", pub._loginresult_jkmy.isVip);
		assertEquals(7, pub._loginresult_jkmy.sharePoint); // the server's number for a new user, not the app's default 10
		assertEquals("alert", pub._loginresult_jkmy.sharePointNotEnoughLimit);
		// the server keeps the user under the phone, with the short id of the share links
		Properties users = new Properties();
		users.load(new FileInputStream(new File(AppHarness.startServer().stateDir(), "users.properties")));
		assertEquals("7", users.getProperty("13812345678.sharepoint"));
		// the profile read back from yshumy.db by a new uuid, as at the next start
		uuid again = new uuid();
		again._initialize(ba);
		again._initialdata();
		assertEquals("13812345678", again._get_phone_jkmy());
		assertEquals("false", again._guserinfo_jkmy.Get("needreducesharepoint"));
		assertEquals(users.getProperty("13812345678.shortid"), again._guserinfo_jkmy.Get("shortid"));
		assertFalse(internal("yshumy.db").contains("13812345678"));
	}

	@Test
	public void versionCheckOffersNewerVersionAndStatisticsReachServer() throws Exception {
		String url = "http://www.product-site.example/download.php"; // the stand-in's config, with a newer version
		String config = new String(Files.readAllBytes(new File("stubs/server/data/config.txt").toPath()), StandardCharsets.UTF_8);
		PaperServer s = ownServer(config.replace("msg=<<当前已是最新版本>>;mostnewversion=<<236>>", "msg=<<有新版本>>;mostnewversion=<<240>>"));
		AppHarness.behindCheck(); // the index page checks the version once and starts the statistics report
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("有新版本", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 去升级
		AppHarness.idle(500);
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
		until(() -> !s.online().isEmpty());
		assertTrue(s.online().toString(), s.online().iterator().next().contains("|236|"));
	}

	/** The first view of that class (with that text) under the view. */
	private static View find(View v, Class<?> c, String text) {
		if (c.isInstance(v) && (text == null || text.equals(((android.widget.TextView) v).getText().toString()))) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), c, text);
				if (f != null) return f;
			}
		return null;
	}
}
