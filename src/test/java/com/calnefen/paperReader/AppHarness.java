package com.calnefen.paperReader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import paperserver.PaperServer;

/** Starts the app as its host would: server stand-in, a debug-signed package, main and the starter. */
public class AppHarness {
	static PaperServer server;

	/** The server stand-in on a free loopback port; the app reaches it through the JVM's proxy setting. */
	public static PaperServer startServer() throws Exception {
		if (server == null) {
			server = PaperServer.start(0, new File("stubs/server/data"), Files.createTempDirectory("paperserver").toFile());
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		return server;
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Robolectric gives each test a new application: the process-wide statics start again too. */
	static void newProcess() throws Exception {
		Object[][] fields = {{main.class, "processBA", null}, {main.class, "mostCurrent", null}, {main.class, "isFirst", true},
				{main.class, "processGlobalsRun", false}, {main.class, "afterFirstLayout", false}, {starter.class, "processBA", null},
				{anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "starterStarted", false}, {b4xpages.class, "_manager", null}};
		for (Object[] f : fields) {
			java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
			field.setAccessible(true);
			field.set(null, f[2]);
		}
	}

	/** Launches main the way a tap on the launcher does, with a build signed by a debug key. */
	public static main launch() throws Exception {
		startServer();
		newProcess();
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		info.signatures = new Signature[] {new Signature(new byte[] {0x30, 0x01, 0x02})};
		main m = Robolectric.buildActivity(main.class).setup().get();
		Intent service = shadowOf(app).getNextStartedService();
		if (service != null)
			Robolectric.buildService(starter.class, service).create();
		// main creates the pages once server discovery (real threads) has answered
		for (long end = System.nanoTime() + 20_000_000_000L; b4xpages._mainpage(main.processBA) == null && System.nanoTime() < end; Thread.sleep(20))
			idle(100);
		idle(3000);
		return m;
	}

	/**
	 * Launches the app and goes on right behind the signature check, the way B4XPage_Created does
	 * after it for a user who has agreed: registers the pages and shows the index page.
	 */
	public static b4xmainpage behindCheck() throws Exception {
		launch();
		b4xmainpage mp = b4xpages._mainpage(main.processBA);
		anywheresoftware.b4a.BA ba = mp.getBA();
		anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "agree.ini", "ok");
		Object[][] pages = {{"readprojectPage", mp._readprojectpage}, {"sjfx", mp._sjfx}, {"avoidad", mp._avoidad}, {"browser", mp._browser},
				{"scanpage", mp._scanpage}, {"namepage", mp._namepage}, {"scanqrcodepage", mp._scanqrcodepage}, {"indexPage", mp._indexpage}};
		for (Object[] p : pages) {
			p[1].getClass().getMethod("_initialize", anywheresoftware.b4a.BA.class).invoke(p[1], ba);
			b4xpages._addpage(ba, (String) p[0], p[1]);
		}
		b4xpages._showpage(ba, "indexPage");
		idle(2000);
		return mp;
	}

	/** Writes what the view shows to a PNG file. */
	public static void screenshot(View v, File png) throws Exception {
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		png.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(png);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
