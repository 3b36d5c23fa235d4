/*
 * Launches the app through AppHarness and checks the start: the logo and one page before the
 * signature check, the folders and card file made by process globals and the starter, and the page
 * count once past the check.
 */
package com.calnefen.paperReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: main hosts B4XPages, b4xmainpage shows the logo and the signature check stops there. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void startShowsLogoAndRegistersNoPage() throws Exception {
		main m = AppHarness.launch();
		View root = (View) b4xpages._mainpage(main.processBA)._root.getObject();
		assertTrue(root.getBackground() instanceof BitmapDrawable);
		// Only one page is registered, since the start stops at the check.
		assertEquals(1, b4xpages._getmanager(main.processBA)._pages.size());
		AppHarness.screenshot(m.getWindow().getDecorView(), new File("target/start.png"));
	}

	@Test
	public void processGlobalsAndStarterMakeTheFolders() throws Exception {
		AppHarness.launch();
		assertTrue(Common.File.Exists(pub._carddir, ""));
		assertTrue(Common.File.Exists(pub._historydir, ""));
		assertTrue(Common.File.Exists(pub._stunamedir_jkmy, ""));
		assertTrue(new File(pub._carddir, "通用答题卡1.proj").exists());
	}

	@Test
	public void behindTheCheckTheIndexPageShows() throws Exception {
		b4xmainpage mp = AppHarness.behindCheck();
		// The one page from the start plus the eight that behindCheck adds.
		assertEquals(9, b4xpages._getmanager(main.processBA)._pages.size());
		AppHarness.screenshot(main.mostCurrent.getWindow().getDecorView(), new File("target/index.png"));
	}
}
