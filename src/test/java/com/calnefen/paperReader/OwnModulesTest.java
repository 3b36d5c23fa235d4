/*
 * Exercises the app's helper modules under Robolectric, each test first starting the app through
 * AppHarness.launch so that main.processBA and the pages exist. Each test drives one module
 * through the underscore methods its callers use. Where an independent reader exists, the test
 * checks the result with it: POI reads back the xls workbook, ZXing decodes the QR bitmap, and
 * Robolectric's alarm shadow shows the scheduled service. The xls module keeps its current
 * workbook in the static field xls._workbook, so initxls has to come before adding sheets, setting
 * cells and saving.
 */
package com.calnefen.paperReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;

import acom.ajk.jkcore.jkCore;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WorkbookWrapper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import jk.pkg.com.qrcode;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The app's own helper modules, each through the calls its callers make. */
@RunWith(RobolectricTestRunner.class)
public class OwnModulesTest {
	/** taes under answersaverlist: answers encrypted with a password come back with it, and not with another. */
	@Test
	public void answersEncryptedWithTaesDecryptWithThePasswordOnly() throws Exception {
		AppHarness.launch();
		BA ba = main.processBA;
		// The plain answer contains "S=", so its absence from the cipher text shows the output is
		// not the input passed through.
		String enc = answersaverlist._answerencrypt(ba, "1-2S=A,B;3,0,0,=C", "pass24");
		assertFalse(enc.contains("S="));
		// The decrypted text is a normalised form, not the original: the ";" came back as ",~" and
		// a trailing "~" was added.
		assertEquals("1-2S=A,B,~3,0,0,=C~", answersaverlist._answerdecrypt(ba, enc, "pass24"));
		// A wrong password gives the literal string "error" rather than an exception or garbled
		// text.
		assertEquals("error", answersaverlist._answerdecrypt(ba, enc, "other"));
	}

	/** A mix layout registers its named views; _pageview hands them out as tmiinnerobject's wrappers. */
	@Test
	public void pageviewFindsTheViewsOfAMixLayout() throws Exception {
		AppHarness.launch();
		BA ba = b4xpages._mainpage(main.processBA).getBA();
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, "");
		b4xpages._mainpage(main.processBA)._root.AddView(p.getObject(), 0, 0, 600, 400);
		mix._pagevarsinit(ba, "owntest", p.getObject());
		// The row text names a button "ok" with caption 确定 and an image "pic"; the 80 before img
		// matches the image width asserted below.
		mix._addrow(ba, "50==-1:btn@ok,ok,确定;80:img@pic,,;");
		mix._applylayoutto(ba, p);
		// Layout work is queued on the main looper, so the test idles before it reads sizes and
		// parents.
		AppHarness.idle(100);
		assertEquals("确定", mix._pageview(ba, "ok")._asbtn().getText());
		// "OK" still finds the view registered as "ok", so view names are matched without regard
		// to case.
		assertTrue(mix._pageview(ba, "OK")._asobj() instanceof Button);
		ImageView img = mix._pageview(ba, "pic")._asimg().getObject();
		assertEquals(p.getObject(), img.getParent());
		assertEquals(80, img.getWidth(), 1);
		// An unknown name does not throw; it yields a wrapper whose button is uninitialised.
		assertFalse(mix._pageview(ba, "nosuch")._asbtn().IsInitialized());
	}

	/** xls as the roster export writes it: header and plain cells, read back with POI. */
	@Test
	public void xlsCellsWrittenThenReadBack() throws Exception {
		AppHarness.launch();
		BA ba = main.processBA;
		File dir = new File(Common.File.getDirInternal(), "xlstest");
		xls._initxls(ba, dir.getPath(), "名单.xls");
		// Each sheet is added at the current sheet count, so 未交名单 becomes index 0 and 已交名单 index
		// 1, as the reads below assume.
		WorkbookWrapper.WritableSheetWrapper s1 = xls._workbook.AddSheet("未交名单", xls._workbook.getNumberOfSheets());
		// Cells whose text starts with "*" come back bold without the star, while the plain cells
		// of row 1 come back not bold.
		xls._setcellvalue_extracommastring_horizontal(ba, pub._b4xactivity(ba), s1, 0, 0, "*学号,*姓名");
		xls._setcellvalue_extracommastring_horizontal(ba, pub._b4xactivity(ba), s1, 0, 1, "7,张三丰");
		xls._setcellvalue(ba, pub._b4xactivity(ba), xls._workbook.AddSheet("已交名单", xls._workbook.getNumberOfSheets()), 1, 2, "李四", true);
		xls._setautosize2(ba, s1, 1, 3);
		xls._save(ba);
		HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(new File(dir, "名单.xls")));
		HSSFSheet sh = wb.getSheetAt(0);
		assertEquals("未交名单", sh.getSheetName());
		assertEquals("姓名", sh.getRow(0).getCell(1).getStringCellValue());
		assertTrue(sh.getRow(0).getCell(1).getCellStyle().getFont(wb).getBold());
		assertEquals("张三丰", sh.getRow(1).getCell(1).getStringCellValue());
		assertFalse(sh.getRow(1).getCell(1).getCellStyle().getFont(wb).getBold());
		// POI gives column widths in 1/256 of a character, so 7 * 256 means autosize set column 1
		// to seven characters.
		assertEquals(7 * 256, sh.getColumnWidth(1));
		assertEquals("李四", wb.getSheet("已交名单").getRow(2).getCell(1).getStringCellValue());
		// Starting a new workbook leaves s1 belonging to one that is no longer current, and
		// writing to it must throw with a message naming the current workbook.
		xls._initxls(ba, dir.getPath(), "next.xls");
		try {
			xls._setcellvalue(ba, null, s1, 0, 0, "x", false);
			fail("a sheet of the saved workbook");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("current workbook"));
		}
	}

	/** qrcode draws the share text as pub does; ZXing reads it back. */
	@Test
	public void qrcodeEncodesWhatZxingDecodes() throws Exception {
		AppHarness.launch();
		qrcode q = new qrcode();
		q.Initialize(main.processBA);
		String text = "{\"name\":\"期中考试\",\"code\":\"a1b2\"}";
		Bitmap b = q.createQRImage(text, 400, 400);
		assertEquals(400, b.getWidth());
		int[] px = new int[400 * 400];
		b.getPixels(px, 0, 400, 0, 0, 400, 400);
		// HybridBinarizer turns the pixels' luminance into black and white so that QRCodeReader
		// can locate and read the code.
		BinaryBitmap bin = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, px)));
		assertEquals(text, new QRCodeReader().decode(bin).getText());
		try {
			// 4000 CJK characters are 12000 bytes in UTF-8, more than any QR version holds, so
			// encoding must fail with WriterException instead of returning an image.
			q.createQRImage(new String(new char[4000]).replace('\0', '卷'), 400, 400);
			fail("too long for a QR code");
		} catch (WriterException e) {
		}
	}

	/** decimalConvert gives the short id that share links carry: from the phone, else from a new device id. */
	@Test
	public void shareIdIsTheBase62OfPhoneOrDeviceId() throws Exception {
		AppHarness.launch();
		uuid u = pub._uid(main.processBA);
		String fresh = u._get_phone_or_deviceid();
		// The check against "0", together with the repeat call, shows an id is created on the
		// first call and then reused.
		assertNotEquals("0", fresh);
		assertEquals(fresh, u._get_phone_or_deviceid());
		u._guserinfo_jkmy.Put("phone", "13800138000");
		// A stored phone number takes precedence over the device id, and the expected short id is
		// fixed for that number.
		assertEquals("98jcOH", u._get_phone_or_deviceid());
	}

	/** jkCore copies a file shared as a content uri (the app's FileProvider) as importfile does. */
	@Test
	public void jkCoreCopiesAContentUriToAFile() throws Exception {
		AppHarness.launch();
		Common.File.WriteString(starter._provider._sharedfolder, "期中.answer", "1-5S=A,B,C,D,A");
		// The uri comes from the app's own provider over the shared folder, so resolving it
		// reaches the file written just above.
		String uri = starter._provider._getfileuri("期中.answer").toString();
		assertTrue(uri.startsWith("content://"));
		jkCore jt = new jkCore();
		jkCore.Initialize(main.processBA);
		assertEquals("期中.answer", jt.getSharedFileName(jkCore.baContext(main.processBA), uri));
		// The copy lands in pub._tempdir under the name given here, AA.answer, whatever the shared
		// file is called.
		jt.getSharedFile(jkCore.baContext(main.processBA), uri, pub._tempdir, "AA.answer");
		assertEquals("1-5S=A,B,C,D,A", Common.File.ReadString(pub._tempdir, "AA.answer"));
		try {
			// A uri for a file that is not in the shared folder surfaces from the copy as
			// FileNotFoundException.
			jt.getSharedFile(jkCore.baContext(main.processBA), starter._provider._getfileuri("nosuch.answer").toString(), pub._tempdir, "BB.answer");
			fail("no such shared file");
		} catch (FileNotFoundException e) {
		}
	}

	/** lists_maps_sorttool: items written to a file load back into another tool. */
	@Test
	public void sortToolItemsWrittenToAFileLoadBack() throws Exception {
		AppHarness.launch();
		String dir = main.processBA.context.getFilesDir().getPath();
		lists_maps_sorttool s = new lists_maps_sorttool();
		s._initialize(main.processBA);
		s._add_itemdata("b,2");
		s._add_itemdata("a,1");
		s._writetofile(dir, "sort.db");
		// A second, fresh tool loads the file, so the items can only come from what was written.
		lists_maps_sorttool t = new lists_maps_sorttool();
		t._initialize(main.processBA);
		t._loadfromfile(dir, "sort.db");
		assertEquals(2, t._size());
		// Index 1 holds "a,1", the second item added rather than the alphabetically first.
		assertEquals("a,1", t._get(1).data);
	}

	/** fn schedules a service at the given time, and after a delay in seconds past an int's milliseconds. */
	@Test
	public void serviceIsScheduledAtTheGivenTimeAndAfterALongDelay() throws Exception {
		AppHarness.launch();
		ShadowAlarmManager am = shadowOf((AlarmManager) main.processBA.context.getSystemService(Context.ALARM_SERVICE));
		// An absolute trigger time one hour ahead; the alarm must be set to exactly that
		// millisecond.
		long at = Common.DateTime.getNow() + 3600000L;
		fn._servicestartattime(main.processBA, starter.class, at, false);
		assertEquals(at, am.getNextScheduledAlarm().getTriggerAtMs());
		long now = Common.DateTime.getNow();
		// 30 days is 2,592,000 seconds, or 2,592,000,000 ms, which is above Integer.MAX_VALUE
		// (2,147,483,647); the check below passes only if the delay did not overflow an int when
		// scaled to milliseconds.
		fn._servicestartat(main.processBA, starter.class, 30 * 86400, false);
		assertTrue(am.getNextScheduledAlarm().getTriggerAtMs() >= now + 30 * 86400000L);
	}
}
