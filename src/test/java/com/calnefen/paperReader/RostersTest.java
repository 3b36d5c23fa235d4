/*
 * Drives the roster screens end to end under Robolectric: the name manager page, the check-in scan
 * page fed with fake camera frames, and the QR scan page fed with frames or gallery pictures.
 * Helpers at the top find and tap buttons by caption, answer the latest dialog, register asset
 * sounds with the media player shadow, and build NV21 preview frames with a QR code in the middle.
 * Each test writes roster text files into pub._stunamedir_jkmy and opens pages behind the check
 * screen through AppHarness.behindCheck. It then asserts on page fields, files saved in the safe
 * external dir, shown texts and started intents. Tapping and camera helpers idle the main looper
 * afterwards so queued UI work finishes before anything is asserted.
 */
package com.calnefen.paperReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Rosters: the name list manager, homework check-in scanning, the QR scan page. */
@RunWith(RobolectricTestRunner.class)
public class RostersTest {
	/**
	 * Both the roster file name and the class column; the name page labels its row with this text,
	 * so click(root, CLASS1) finds that row.
	 */
	static final String CLASS1 = "初一(2)班";

	/** The buttons under a view whose text starts with the prefix, in layout order. */
	static ArrayList<Button> buttons(Object root, String prefix) {
		ArrayList<Button> out = new ArrayList<>();
		collect((View) root, prefix, out);
		return out;
	}

	/**
	 * Visits a view before its children and the children in index order, so the list follows
	 * layout order.
	 */
	static void collect(View v, String prefix, ArrayList<Button> out) {
		if (v instanceof Button && ((Button) v).getText().toString().startsWith(prefix))
			out.add((Button) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), prefix, out);
	}

	/** Taps the first such button; it must be on screen. */
	static void click(Object root, String prefix) {
		Button b = buttons(root, prefix).get(0);
		// getGlobalVisibleRect returns false when no part of the view is visible, so a hidden or
		// scrolled-away button fails the test instead of being clicked anyway.
		assertTrue(prefix + " is not on screen", b.getGlobalVisibleRect(new Rect()));
		b.performClick();
		AppHarness.idle(500);
	}

	/**
	 * isShown also requires every ancestor to be visible, so a text inside a hidden container does
	 * not count as shown.
	 */
	static boolean shows(View v, String text) {
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text))
			return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	static String top() throws Exception {
		// The manager's stack has the current page last; its Id is the page name, such as
		// "scanpage".
		ArrayList<b4xpagesmanager._b4xpageinfo> stack = b4xpages._getmanager(main.processBA)._stack;
		return stack.get(stack.size() - 1).Id;
	}

	static void answer(int which) {
		// Presses the given button, such as BUTTON_POSITIVE, of the most recently created dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		AppHarness.idle(500);
	}

	/** The device can play the asset; returns the data source the player is given for it. */
	static DataSource sound(String asset) throws Exception {
		// The transform maps any asset descriptor to "asset@" plus its offset, so the source the
		// app hands the player for this asset equals the one built here.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(asset);
		DataSource ds = DataSource.toDataSource("asset@" + fd.getStartOffset());
		fd.close();
		// Registers a 5000 ms duration for that source so the shadow player accepts it and can
		// start.
		ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(5000, 0));
		return ds;
	}

	/**
	 * The player must hold exactly that source and be in STARTED, so the sound was really played,
	 * not just prepared.
	 */
	static void assertPlaying(DataSource expected, MediaPlayer mp) {
		assertEquals(expected, shadowOf(mp).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mp).getState());
	}

	static BitMatrix qr(String text, int size) throws Exception {
		return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
	}

	/** Shows the camera an NV21 preview frame with a QR code of the text in its middle. */
	static void showCamera(cameraclass cc, String text) throws Exception {
		Camera camera = cc._camera.camera;
		Camera.Size size = camera.getParameters().getPreviewSize();
		// s is the side of the QR code, a third of the shorter edge; a 640x480 preview, for
		// example, gives s = 160.
		int w = size.width, h = size.height, s = Math.min(w, h) / 3;
		BitMatrix m = qr(text, s);
		// NV21 is a full Y plane followed by an interleaved VU plane a quarter of its size, giving
		// w * h * 3 / 2 bytes, such as 460800 for 640x480.
		byte[] frame = new byte[w * h * 3 / 2];
		// 128 is neutral chroma, so the VU plane stays grey; the loop below overwrites only the
		// first w * h luma bytes.
		Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				// These offsets centre the code: with w = 640, h = 480 and s = 160, qx = x - 240
				// and qy = y - 160.
				int qx = x - (w - s) / 2, qy = y - (h - s) / 2;
				// Set modules get luma 0 (black) and every other pixel 255 (white), which leaves a
				// white margin around the code.
				frame[y * w + x] = (byte) (qx >= 0 && qy >= 0 && qx < s && qy < s && m.get(qx, qy) ? 0 : 255);
			}
		// the camera drops a second code within a second (of the wall clock)
		Thread.sleep(Math.max(0, cc._readtick + 1001 - anywheresoftware.b4a.keywords.DateTime.getNow()));
		// Hands the frame to the preview callback the app registered, as if the camera had
		// produced it.
		shadowOf(camera).invokePreviewCallback(frame);
		AppHarness.idle(100);
	}

	static String student(String number) {
		// A student's code is the Base64 of the number with each "=" turned into "^"; for example
		// "1002" gives "MTAwMg==", which becomes "MTAwMg^^".
		return Base64.getEncoder().encodeToString(number.getBytes(StandardCharsets.UTF_8)).replace("=", "^");
	}

	static File roster(String name, String text) throws Exception {
		// The roster is written as raw UTF-8 bytes to <name>.txt in the roster directory.
		File f = new File(pub._stunamedir_jkmy, name + ".txt");
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(pub._safeexternaldir(main.processBA), name).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * 名单管理 (project page) lists the rosters, opens one into the box as the roster marking uses
	 * (nonamelist.map, without its note and blank lines), removes one only when confirmed.
	 */
	@Test
	public void nameManagerListsOpensAndRemovesRosters() throws Exception {
		b4xmainpage mp = AppHarness.behindCheck();
		// The text opens with a note in angle brackets and has a blank line; both are left out of
		// the count (2人) and of nonamelist.map, while the edit box shows the text verbatim.
		String text = "<如果有乱码，请检查是否按要求设置了UTF8编码>\r\n1001,初一(2)班,张三\r\n\r\n1002,初一(2)班,李四\r\n";
		File one = roster(CLASS1, text);
		File two = roster("初二(1)班", "2001,初二(1)班,王五\r\n");
		MarkingTest.projectPage(mp);
		MarkingTest.click("名单管理*");
		Object root = mp._namepage._root.getObject();
		ArrayList<Button> rows = buttons(root, "初");
		// A row's caption is the roster name, two spaces, then the student count in parentheses.
		assertEquals("初一(2)班  (2人)", rows.get(0).getText().toString());
		assertEquals("初二(1)班  (1人)", rows.get(1).getText().toString());

		click(root, CLASS1);
		assertEquals(text, mp._namepage._contentedt.getText());
		assertEquals("名单：初一(2)班（2人）", mp._namepage._hintlbl.getText());
		// Opening a roster writes nonamelist.map in the project dir, keyed by student number with
		// the rest of the line as the value.
		java.util.Map<Object, Object> chosen = Common.File.ReadMap(pub._projectdir_jkmy, "nonamelist.map").getObject();
		assertEquals(java.util.Map.of("1001", "初一(2)班,张三", "1002", "初一(2)班,李四"), chosen);

		// Index 1 is the delete button of the second row, 初二(1)班.
		buttons(root, "删除").get(1).performClick();
		answer(AlertDialog.BUTTON_NEGATIVE); // 取消: the roster stays
		assertTrue(two.exists());
		// click takes the first 删除, the row of CLASS1; confirming removes its file and clears the
		// box that was showing it.
		click(root, "删除");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(one.exists());
		assertEquals("", mp._namepage._contentedt.getText());
		rows = buttons(root, "初");
		assertEquals(1, rows.size());
		assertEquals("初二(1)班  (1人)", rows.get(0).getText().toString());
		click(root, "返回");
		// The 2 here matches the two entries written to nonamelist.map above, not the one student
		// of the roster that remains.
		assertEquals("设置名单:2", MarkingTest.openMarking(mp)._btnskill.getText());
	}

	/** A scanned student moves from pending to done with a ding; 导出名单 shares the workbook; 返回 saves. */
	@Test
	public void checkInScansExportsAndSaves() throws Exception {
		// Both sounds are registered before the app starts, so whichever one the scan page plays
		// has media info.
		DataSource ding = sound("ding.wav"), err = sound("err.wav");
		b4xmainpage mp = AppHarness.behindCheck();
		roster(CLASS1, "<note>\r\n1001,初一(2)班,张三\r\n1002,初一(2)班,李四\r\n1003,初一(2)班,王五\r\n");
		b4xpages._showpage(mp.getBA(), "namepage");
		mp._namepage._createui("xxx");
		AppHarness.idle(500);
		click(mp._namepage._root.getObject(), CLASS1);
		// The longer idle lets the scan page open and its camera start before any frame is sent.
		AppHarness.idle(1500);
		b4xscanpage scan = mp._scanpage;
		assertEquals("scanpage", top());

		showCamera(scan._cc, student("1002"));
		// Both lists hold lines of the form ",number,class,name"; scanning 1002 moves 李四 from the
		// pending list to the done list, and the box shows the pending ones joined by CRLF.
		assertEquals(Arrays.asList(",1001,初一(2)班,张三", ",1003,初一(2)班,王五"), scan._barlst.getObject());
		assertEquals(Arrays.asList(",1002,初一(2)班,李四"), scan._alreadynamelist.getObject());
		assertEquals(",1001,初一(2)班,张三\r\n,1003,初一(2)班,王五", scan._edt.getText());
		assertPlaying(ding, scan._m.getObject());

		// 1009 is not in the roster, so a 不在名单内 text appears, the pending list keeps its 2 entries
		// and the error sound plays.
		showCamera(scan._cc, student("1009")); // not in the roster
		assertTrue(shows(main.mostCurrent.getWindow().getDecorView(), "不在名单内"));
		assertEquals(2, scan._barlst.getSize());
		assertPlaying(err, scan._m.getObject());

		Object root = scan._root.getObject();
		click(root, "导出名单");
		File xlsFile = new File(pub._safeexternaldir(mp.getBA()), CLASS1 + "未交名单统计.xls");
		jxl.Workbook wb = jxl.Workbook.getWorkbook(xlsFile);
		assertEquals(Arrays.asList("未交名单", "已交名单"), Arrays.asList(wb.getSheetNames()));
		assertEquals(2, wb.getSheet(0).getRows());
		// jxl's getCell takes the column first, so (3, 0) is the fourth column of the first row of
		// the done sheet.
		assertEquals("李四", wb.getSheet(1).getCell(3, 0).getContents());
		wb.close();
		// The share goes out as a chooser whose EXTRA_INTENT is the ACTION_SEND carrying the xls
		// file as EXTRA_STREAM.
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/x-xls", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(stream.getPath().endsWith(xlsFile.getName()));

		click(root, "返回");
		// On 返回 both lists are saved as LF-terminated lines, unlike the CRLF used in the box.
		assertEquals(",1001,初一(2)班,张三\n,1003,初一(2)班,王五\n", read("barlst.txt"));
		assertEquals(",1002,初一(2)班,李四\n", read("alreadyNamelist.txt"));
	}

	/** A saved count is offered again; once every student is in, the next count starts anew. */
	@Test
	public void aFinishedCountIsNotOfferedAgain() throws Exception {
		sound("ding.wav");
		b4xmainpage mp = AppHarness.behindCheck();
		roster(CLASS1, "1001,初一(2)班,张三\r\n");
		b4xpages._showpage(mp.getBA(), "namepage");
		mp._namepage._createui("xxx");
		AppHarness.idle(500);
		Object names = mp._namepage._root.getObject();
		click(names, CLASS1);
		// Leaving at once saves a count with the single student still pending, so the next open
		// offers to continue it.
		click(mp._scanpage._root.getObject(), "返回");

		click(names, CLASS1);
		// The positive answer continues the saved count instead of starting a new one.
		answer(AlertDialog.BUTTON_POSITIVE); // 继续上次清点
		showCamera(mp._scanpage._cc, student("1001"));
		// The hardware back key leaves the scan page and saves the lists just as 返回 does.
		main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.idle(500);
		assertEquals("namepage", top());
		assertEquals("", read("barlst.txt"));
		assertEquals(",1001,初一(2)班,张三\n", read("alreadyNamelist.txt"));

		// Keeps the last dialog so the next open can be checked for not offering a new one.
		AlertDialog offered = ShadowAlertDialog.getLatestAlertDialog();
		click(names, CLASS1);
		// The latest dialog is still the old, dismissed one, so no continue offer appears; the
		// files below show the fresh count with the student pending again.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == offered && !offered.isShowing());
		click(mp._scanpage._root.getObject(), "返回");
		assertEquals(",1001,初一(2)班,张三\n", read("barlst.txt"));
		assertEquals("", read("alreadyNamelist.txt"));
	}

	/** The QR page gives its caller the text a camera frame shows. */
	@Test
	public void qrPageGivesTheCameraText() throws Exception {
		DataSource ding = sound("ding.wav");
		b4xmainpage mp = AppHarness.behindCheck();
		b4xpages._showpage(mp.getBA(), "scanqrcodepage");
		b4xscanqrcode page = mp._scanqrcodepage;
		// _over is cleared before waiting; _pageresult returns a resumable sub that completes once
		// the page has a result.
		page._over = false;
		Common.ResumableSubWrapper result = page._pageresult();
		AppHarness.idle(1000);
		showCamera(page._cx, "{\"type\":\"papercard\",\"resid\":\"r42\"}");
		assertTrue(result.getCompleted());
		assertEquals("{\"type\":\"papercard\",\"resid\":\"r42\"}", page._overdata);
		assertPlaying(ding, page._m.getObject());
		// After a read the page closes itself, leaving indexPage on top.
		assertEquals("indexPage", top());
	}

	/** A picture from the gallery gives its code; one without a code leaves the page open; 退出 gives "close". */
	@Test
	public void qrPageReadsGalleryPictureAndExits() throws Exception {
		sound("ding.wav");
		b4xmainpage mp = AppHarness.behindCheck();
		b4xscanqrcode page = mp._scanqrcodepage;
		b4xpages._showpage(mp.getBA(), "scanqrcodepage");
		page._over = false;
		Common.ResumableSubWrapper result = page._pageresult();
		AppHarness.idle(1000);
		Object root = page._root.getObject();

		// A plain white picture has no code, so the page shows a 未能识别 toast and stays open with
		// the result still pending.
		Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		blank.eraseColor(0xffffffff);
		pick(blank, "blank.png");
		assertEquals("未能识别", ShadowToast.getTextOfLatestToast());
		assertFalse(result.getCompleted());
		assertEquals("scanqrcodepage", top());

		BitMatrix m = qr("resid=r7", 200);
		Bitmap code = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		// Draws the matrix one pixel per bit, black where a bit is set; QRCodeWriter's matrix
		// already includes a white margin around the code.
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 200; x++)
				code.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
		pick(code, "code.png");
		assertTrue(result.getCompleted());
		assertEquals("resid=r7", page._overdata);

		// Reopens the page for a new session, which 退出 completes with the literal "close".
		b4xpages._showpage(mp.getBA(), "scanqrcodepage");
		page._over = false;
		result = page._pageresult();
		AppHarness.idle(500);
		click(root, "退出");
		assertTrue(result.getCompleted());
		assertEquals("close", page._overdata);
	}

	/** Taps the gallery button and picks the picture in the chooser. */
	static void pick(Bitmap picture, String name) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(f);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The prefix "" matches every button, so the empty-caption check is what picks the picture
		// button.
		for (Button b : buttons(b4xpages._mainpage(main.processBA)._scanqrcodepage._root.getObject(), ""))
			if (b.getText().length() == 0)
				b.performClick(); // the picture button
		AppHarness.idle(500);
		org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(main.mostCurrent).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		// Answering the chooser with RESULT_OK and a file uri stands for the user choosing that
		// picture.
		shadowOf(main.mostCurrent).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		AppHarness.idle(500);
	}
}
