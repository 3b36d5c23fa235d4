/*
 * Exercises this package's helpers on Robolectric's Android runtime: Excel write, read and append,
 * Word-to-HTML conversion, image shrinking, the file log, object persistence, a background sub
 * runner, one-shot alarms, text to speech and a substring helper. setUp builds a process BA whose
 * subs are the static underscore methods of Module, so code that raises events or runs subs by
 * name reaches Module. Tests of helpers with static state call their Initialize with that BA
 * first. Module._job_ended stores its arguments in the static field ended, which the thread test
 * polls.
 */
package pkg.b4a.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class PkgB4aComTest {
	private Application app;
	private BA ba;
	/**
	 * Written by Module._job_ended on whichever thread raises that event. It is static because the
	 * sub is static and has no test instance to write to.
	 */
	static Object[] ended;

	/** A code module whose subs the thread library runs. */
	public static class Module {
		public static String _work(String s) { return s.toUpperCase(); }
		public static void _job_ended(Boolean ok, String result, String error) { ended = new Object[] {ok, result, error}; }
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Uses the BA constructor with no layout and no parent BA, which makes a process BA. The
		// fourth argument becomes BA.packageName only if none is set yet.
		ba = new BA(app, null, null, "com.calnefen.paperReader", Module.class.getName());
		// Registers each underscore method of Module under its name without the underscore,
		// lower-cased. For example, _job_ended becomes "job_ended".
		ba.loadHtSubs(Module.class);
	}

	private File dir() {
		return app.getFilesDir();
	}

	@Test
	public void excelWrittenThenReadAndAppended() throws Exception {
		String a = new File(dir(), "a.xls").getPath(), b = new File(dir(), "b.xls").getPath();
		jkExcel.array2excel(a, new ArrayList<String[]>(Arrays.asList(new String[] {"name", "score"}, new String[] {"Tom", "90"})));
		jkExcel.array2excel(b, new ArrayList<String[]>(Arrays.asList(new String[] {"name", "score"}, new String[] {"Ann", "85"})));
		// Both files start with a header row. Expecting 3 rows afterwards (header, Tom, Ann) means
		// the append copies only b's data row, not b's header.
		jkExcel.merageExcelAppend(a, b);
		List<String[]> rows = jkExcel.excel2array(a, 0);
		assertEquals(3, rows.size());
		assertArrayEquals(new String[] {"Ann", "85"}, rows.get(2));
	}

	@Test
	public void excelFormulaGivesItsValueAndLongRowsLoad() throws Exception {
		File f = new File(dir(), "scores.xls");
		try (org.apache.poi.hssf.usermodel.HSSFWorkbook wb = new org.apache.poi.hssf.usermodel.HSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
			org.apache.poi.ss.usermodel.Sheet sh = wb.createSheet("sheet1");
			sh.createRow(0).createCell(0).setCellValue("name");
			sh.getRow(0).createCell(1).setCellValue("total");
			org.apache.poi.ss.usermodel.Row r = sh.createRow(1);
			r.createCell(0).setCellValue("Tom");
			r.createCell(1).setCellFormula("40+50");
			r.createCell(2).setCellValue("absent once");
			// Evaluating before writing stores the cached result 90 in the file, so a reader can
			// take the value without computing the formula itself.
			wb.getCreationHelper().createFormulaEvaluator().evaluateAll();
			wb.write(out);
		}
		// The formula's value is expected as the text of a double, "90.0". The third cell, beyond
		// the header's two columns, must still be read.
		assertArrayEquals(new String[] {"Tom", "90.0", "absent once"}, jkExcel.excel2array(f.getPath(), 0).get(1));
	}

	@Test
	public void docxParagraphsBecomeHtml() throws Exception {
		File docx = new File(dir(), "exam.docx");
		try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
			doc.createParagraph().createRun().setText("第一题");
			doc.createParagraph().createRun().setText("答案 B");
			// The three bytes are not a real PNG; only the declared picture type is expected to
			// decide the ".png" name in ImgList.
			doc.createParagraph().createRun().addPicture(new ByteArrayInputStream(new byte[] {1, 2, 3}), XWPFDocument.PICTURE_TYPE_PNG, "a.png", 10, 10);
			doc.write(out);
		}
		jkWord2Html.Initialize(ba);
		jkWord2Html.parseWord(docx.getPath());
		assertTrue(jkWord2Html.Html, jkWord2Html.Html.contains("<p>第一题</p>"));
		// The space in "答案 B" is expected to be dropped in the HTML.
		assertTrue(jkWord2Html.Html, jkWord2Html.Html.contains("<p>答案B</p>"));
		assertTrue(jkWord2Html.ImgList, jkWord2Html.ImgList.endsWith(".png"));
	}

	@Test
	public void docxWithManyPicturesKeepsTheTextAndEveryPicture() throws Exception {
		File docx = new File(dir(), "album.docx");
		try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
			doc.createParagraph().createRun().setText("第一题");
			for (int i = 0; i < 120; i++)
				doc.createParagraph().createRun().addPicture(new ByteArrayInputStream(new byte[] {1, 2, (byte) i}), XWPFDocument.PICTURE_TYPE_PNG, "a.png", 10, 10);
			doc.write(out);
		}
		jkWord2Html.Initialize(ba);
		jkWord2Html.parseWord(docx.getPath());
		assertTrue(jkWord2Html.Html, jkWord2Html.Html.contains("<p>第一题</p>"));
		assertEquals(120, jkWord2Html.ImgList.split("~").length);
	}

	@Test
	public void compressImgShrinksWideImageTo500() throws Exception {
		File f = new File(dir(), "card.png");
		FileOutputStream out = new FileOutputStream(f);
		// A 1000x600 image is expected to be rewritten in place at half its width, 500.
		Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		jkCompressImg.compressImg(f.getPath());
		Bitmap small = android.graphics.BitmapFactory.decodeFile(f.getPath());
		assertEquals(500, small.getWidth());
	}

	@Test
	public void logAddsThenReads() {
		jkLog.Initialize(ba);
		jkLog.clear();
		jkLog.add("first");
		jkLog.add("second");
		assertEquals("first\nsecond\n", jkLog.read());
	}

	@Test
	public void logKeepsEntriesOnTheirOwnLinesWhenTrimmed() {
		jkLog.Initialize(ba);
		jkLog.clear();
		for (int i = 0; i < 40; i++)
			jkLog.add("entry " + i + " ................................................................................");
		// Forty entries of about 95 characters each are meant to make the log trim itself. If a
		// line were cut in the middle, its dots would run into the next "entry", and the assert
		// rejects that.
		assertFalse(jkLog.read(), jkLog.read().contains(".entry"));
	}

	@Test
	public void functionsKeepObjectsAndLog() throws Exception {
		jkFunctions.Initialize(ba);
		jkFunctions f = new jkFunctions();
		f.writeObject2File(new ArrayList<String>(Arrays.asList("x", "y")), "obj.bin");
		assertEquals(Arrays.asList("x", "y"), f.loadObjectFromFile("obj.bin"));
		jkFunctions.logClear();
		jkFunctions.logAdd("hello", false);
		assertTrue(jkFunctions.logRead().contains("hello"));
	}

	@Test
	public void handlerThreadRunsSubAndRaisesEnded() throws Exception {
		ended = null;
		jkHandlerThread t = new jkHandlerThread();
		t.Initialise(ba, "job");
		t.start("work", new Object[] {"abc"});
		// Polls up to 100 times with 20 ms sleeps, about 2 s in all. The sub runs on another
		// thread, and the ended event is posted to the main looper; Robolectric runs posted work
		// only when idle() is called.
		for (int i = 0; i < 100 && ended == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Expects success true, the upper-cased result and an empty error text.
		assertArrayEquals(new Object[] {true, "ABC", ""}, ended);
	}

	@Test
	public void alarmServiceIsScheduledThenCancelled() {
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(app, android.app.Service.class);
		// The same Intent goes to both calls, so the cancel refers to the alarm set up here, one
		// minute ahead.
		new jkAlarm().setupOnceAlarmService(ba, i, System.currentTimeMillis() + 60000, true);
		assertEquals(1, shadowOf(am).getScheduledAlarms().size());
		new jkAlarm().cancelOnceAlarmService(ba, i);
		assertEquals(0, shadowOf(am).getScheduledAlarms().size());
	}

	@Test
	public void ttsSpeaksText() {
		jkTTS tts = new jkTTS();
		tts.Initialize(ba, "tts");
		ShadowTextToSpeech s = shadowOf(tts.tts());
		// The test itself calls the init listener with SUCCESS, so jkTTS sees a ready engine
		// before Speak.
		s.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		tts.Speak("第一题 A", true);
		assertEquals("第一题 A", s.getLastSpokenText());
	}

	@Test
	public void substrBetweenMarkers() {
		// The markers are excluded: "id=[42]" gives "42".
		assertEquals("42", cStr.substrBTW2("id=[42]", "[", "]"));
	}
}
