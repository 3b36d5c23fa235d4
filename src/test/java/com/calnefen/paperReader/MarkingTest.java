/*
 * Robolectric tests for starting marking on the exam-project page and for the marking page sjfx.
 * Steps that sit behind the signature and trial checks are reached by resuming the app's resumable
 * subs at a later state, or by calling the page's own setup methods in the order tt_Tick uses.
 * Analysis runs on a real thread, so helpers sleep and run the looper until the page's busy flags
 * clear. analysisResult builds the page state a successful analysis leaves, for the save and hint
 * tests. ShadowReadSheet replaces the recognition engine in the tests whose @Config names it.
 */
package com.calnefen.paperReader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import pkg.jk.Main;

/** Start marking (exam-project page, tt_Tick) and the marking page sjfx behind the checks. */
@RunWith(RobolectricTestRunner.class)
public class MarkingTest {
	/**
	 * Dialog button codes for the app's message boxes: YES is the positive button, CANCEL the
	 * neutral one.
	 */
	static final int YES = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;

	/** The topmost shown view whose text is (or, with a trailing "*", contains) the given text. */
	static TextView find(View v, String text) {
		// Unlike the other test files' finder, a hidden view ends the search of its subtree at
		// once. Children are searched before the view itself, from last to first, so the topmost
		// match wins.
		if (!v.isShown())
			return null;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null)
					return t;
			}
		if (!(v instanceof TextView))
			return null;
		String s = ((TextView) v).getText().toString();
		return (text.endsWith("*") ? s.contains(text.substring(0, text.length() - 1)) : s.equals(text)) ? (TextView) v : null;
	}

	static TextView find(String text) {
		return find(main.mostCurrent.getWindow().getDecorView(), text);
	}

	static void click(String text) {
		TextView t = find(text);
		assertNotNull("no view shows " + text, t);
		t.performClick();
		AppHarness.idle(400);
	}

	static AlertDialog lastDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		// Gives "" when no dialog has been shown, so a contains check simply fails.
		return lastDialog() == null ? "" : shadowOf(lastDialog()).getMessage().toString();
	}

	/** Answers the message box now showing, after checking its text. */
	static void answer(String text, int button) {
		// Fails with the message text if the box is not showing or says something else.
		assertTrue(message(), lastDialog().isShowing() && message().contains(text));
		lastDialog().getButton(button).performClick();
		AppHarness.idle(400);
	}

	/** Lets the analysis thread and the events it raises on the main thread finish. */
	static void analysed(sjfxform f) throws Exception {
		// Up to 100 rounds of a 20 ms sleep plus 50 ms of looper time, then fails if the analysis
		// is still running.
		for (int i = 0; i < 100 && f._analysing_jkmy; i++) {
			Thread.sleep(20);
			AppHarness.idle(50);
		}
		assertFalse(f._analysing_jkmy);
	}

	static View withTag(View v, String tag) {
		// Matches tags anywhere in the tree, hidden views included, depth-first in child order.
		if (tag.equals(v.getTag()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View t = withTag(((ViewGroup) v).getChildAt(i), tag);
				if (t != null)
					return t;
			}
		return null;
	}

	static View withTag(String tag) {
		return withTag(main.mostCurrent.getWindow().getDecorView(), tag);
	}

	/** 核对题卡 from the 使用问题 dialog: the sample card dialog, then its test. */
	static void checkCard() {
		click("★使用问题");
		click("核对题卡");
		click("核对测试");
		AppHarness.idle(400);
	}

	/** readScore waits on the clock (DateTime.Now) for the sound and the speech; the speech engine starts. */
	static void spoken(sjfxform f) throws Exception {
		android.speech.tts.TextToSpeech started = null;
		// Polls until readScore clears its flag, at most 100 rounds.
		for (int i = 0; i < 100 && f._readscoreing_jkmy; i++) {
			Thread.sleep(50);
			AppHarness.idle(200);
			android.speech.tts.TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
			// Each new TextToSpeech gets one onInit(SUCCESS), since nothing else starts the engine
			// here; started remembers the last one initialised so it is not started twice.
			if (tts != null && tts != started)
				shadowOf(started = tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
		}
		assertFalse(f._readscoreing_jkmy);
	}

	static String read(String dir, String name) throws Exception {
		return Common.File.ReadString(dir, name);
	}

	/** The exam-project page as the index page opens it (阅卷向导), permissions granted. */
	static b4xreadprojectpage projectPage(b4xmainpage mp) throws Exception {
		// Camera, storage and phone-state permissions are granted first, so neither page stops at
		// a permission request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
				"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
		b4xpages._showpage(mp.getBA(), "readprojectPage");
		// Called with (1, 1) after the page is shown, as the index page does when opening it.
		mp._readprojectpage._displaymodalwithmask(1, 1);
		AppHarness.idle(500);
		return mp._readprojectpage;
	}

	static String topPage() throws Exception {
		b4xpagesmanager m = b4xpages._getmanager(main.processBA);
		return m._stack.get(m._stack.size() - 1).Id;
	}

	/**
	 * Behind the signature check and the engine's trial check: opens the marking page the way tt_Tick
	 * does after them, then goes through what _alerthint shows (settings, hint, sample card).
	 */
	static sjfxform openMarking() throws Exception {
		// Starts from the main page behind the signature check.
		return openMarking(AppHarness.behindCheck());
	}

	static sjfxform openMarking(b4xmainpage mp) throws Exception {
		projectPage(mp);
		BA ba = mp.getBA();
		// Sets the card and paper names on the marking page, as tt_Tick does before showing it.
		mp._sjfx._card_configfilename_noext_jkmy = pub._curprojinfo._papercardnamenoext;
		mp._sjfx._papername_jkmy = pub._getcurprojectfilename(ba);
		b4xpages._showpage(ba, "sjfx");
		// The UI is built and the hints shown before the first dialog is answered.
		mp._sjfx._uicreate();
		mp._sjfx._alerthint();
		AppHarness.idle(500);
		// Confirms the settings dialog, then the 判选标准 box it raises, then cancels the sample-card
		// dialog.
		click("确定");
		answer("判选标准", YES);
		click("取消");
		return mp._sjfx;
	}

	/**
	 * The page state a successful analysis leaves: the engine's AllAnswer lines parsed as _answeranalyse
	 * does, then the record built by _allanswer2fileformat.
	 */
	static void analysisResult(sjfxform f, String testNo, String className, String allAnswer) throws Exception {
		List l = new List();
		l.Initialize();
		double total = 0;
		for (String line : allAnswer.split("\n")) {
			// Each line becomes one question's record, numbered from 1 in input order.
			sjfxform._tmyscoreinfo si = f._getmyscoreinfo(line);
			si.qSequenceId = String.valueOf(l.getSize() + 1);
			l.Add(si);
			// The total is the sum of the parsed scores. Traced for "1,A,1,A,2\n2,B,0,C,0": 2 + 0
			// = 2, the total that ends up in the saved record.
			total += Double.parseDouble(si.score);
		}
		f._answeranalysemp.Initialize();
		f._answeranalysemp.Put("scoredetaillist", l.getObject());
		f._answeranalysemp.Put("totalscore", total);
		// Builds the record with file name 文件名, the given class and test number, and 无此号 in its
		// fourth field.
		f._allanswer2fileformat("文件名", className, testNo, "无此号");
		Thread.sleep(2);
	}

	@Test
	public void startMarkingWarnsOfUnsetAnswersThenStopsAtTheSignatureCheck() throws Exception {
		b4xreadprojectpage pp = projectPage(AppHarness.behindCheck());
		click("开始阅卷*");
		// the card's 20 questions have no answer yet
		answer("\n1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,", YES);
		// Yes starts the timer.
		assertTrue(pp._tt.getEnabled());
		AppHarness.idle(1000);
		// the tick ran once and stopped at the signature check: no engine reply, no marking page
		assertFalse(pp._tt.getEnabled());
		assertFalse(message().contains("errorinfo") || message().contains("试用"));
		// The waiting hint is gone.
		assertNull("the waiting hint is gone", find("稍候..."));
		assertEquals("readprojectPage", topPage());
	}

	@Test
	public void behindTheSignatureCheckTheEngineRefusesTheTrial() throws Exception {
		b4xreadprojectpage pp = projectPage(AppHarness.behindCheck());
		b4xreadprojectpage.ResumableSub_tt_Tick tick = new b4xreadprojectpage.ResumableSub_tt_Tick(pp);
		// Resumes tt_Tick at state 6.
		tick.state = 6; // the step right after the signature check
		tick.resume(pp.getBA(), null);
		AppHarness.idle(500);
		assertEquals("Error", shadowOf(lastDialog()).getTitle().toString());
		// The error box comes from the engine's reply.
		assertTrue(message(), message().contains("试用不可用") && message().contains("someone@mail.example"));
		assertEquals("readprojectPage", topPage());
		// The refused trial leaves no .bin file in the internal folder.
		assertEquals(0, new File(Common.File.getDirInternal()).list((d, n) -> n.endsWith(".bin")).length);
	}

	@Test
	public void markingPageOpensWithCameraPreview() throws Exception {
		sjfxform f = openMarking();
		assertEquals("sjfx", topPage());
		Camera cam = f._camera1_jkmy.camera;
		// Opening the page starts the camera preview, turned 90 degrees for portrait.
		assertTrue(shadowOf(cam).isPreviewing());
		assertEquals(90, shadowOf(cam).getDisplayOrientation());
		assertEquals("continuous-picture", f._getfocusmode());
		assertEquals("通用答题卡1.answer:通用答题卡1,20_std", f._hintlbl_jkmy.getText());
		assertEquals("设置名单:0", f._btnskill.getText());
		assertEquals("判选标准:自动", f._thickbtn_jkmy.getText());
		// the settings dialog at the start saved the page's choices
		assertTrue(read(Common.File.getDirInternal(), "config.ini").contains("cfg0=true"));
		// Saves an image of the page to target/marking.png.
		AppHarness.screenshot(main.mostCurrent.getWindow().getDecorView(), new File("target/marking.png"));
	}

	@Test
	public void previewFramesGoToTheEngineWhichFindsNoSheet() throws Exception {
		sjfxform f = openMarking();
		Camera cam = f._camera1_jkmy.camera;
		// 640*480*3/2 = 460800 bytes, the size of one NV21 preview frame at 640x480: a full Y
		// plane plus a half-size chroma plane.
		shadowOf(cam).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
		assertTrue(f._analysing_jkmy);
		analysed(f);
		// Handheld portrait is the phone position in use.
		assertEquals("手持I", f._phoneorient_jkmy);
		assertEquals(640, Main.GetOutPutWidth());
		assertEquals(480, Main.GetOutPutHeight());
		assertFalse(f._analyse_success_jkmy);
		// With no sheet found, the hint stays empty.
		assertEquals("", f._hintlbl_jkmy.getText());
		// phone position: the left stand turns the guide image and the frames
		((Spinner) f._spn_jkmy.getObject()).setSelection(2);
		AppHarness.idle(300);
		assertEquals("centerleft.png", f._centerpng_jkmy);
		shadowOf(cam).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
		analysed(f);
		// The next frame is analysed with the new position.
		assertEquals("左支架一", f._phoneorient_jkmy);
	}

	@Test
	public void singleCardModeShowsTheSaveBarAndTheDelayMenu() throws Exception {
		sjfxform f = openMarking();
		assertNull(find("保存记录"));
		click("连续*/单卡");
		// Single-card mode checks the pause button.
		assertTrue(f._pausebtn_jkmy.getChecked());
		assertNotNull(find("保存记录"));
		// The save bar and 相册 show only in single-card mode.
		assertNotNull(find("相册*"));
		click("撤销");
		// With nothing saved yet, undo says so.
		assertNotNull(find("无可撤销"));
		click("延时:2s");
		click("延时:4s");
		// The delay menu offers 4s, which sets the step delay.
		assertEquals(4, f._stepdelaysecond);
		assertNotNull(find("延时:4s"));
		click("连续/单卡*");
		// Back in continuous mode, the save bar is gone.
		assertNull(find("保存记录"));
	}

	@Test
	public void albumPictureIsAnalysed() throws Exception {
		sjfxform f = openMarking();
		click("连续*/单卡");
		click("相册*");
		click("系统相册");
		Activity act = main.mostCurrent;
		Intent chooser = shadowOf(act).getNextStartedActivityForResult().intent;
		// The app asks for a picture through a chooser wrapping ACTION_GET_CONTENT for images.
		Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());
		Uri picture = Uri.parse("content://media/external/images/1");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture,
				RuntimeEnvironment.getApplication().getAssets().open("demo1.jpg"));
		shadowOf(act).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
		AppHarness.idle(500);
		assertNotNull(find("图片预览"));
		// Confirming the preview sends the picture to analysis.
		click("确定");
		analysed(f);
		// the portrait picture reaches the engine turned a quarter
		assertTrue(Main.GetOutPutWidth() > Main.GetOutPutHeight() && Main.GetOutPutHeight() > 0);
		assertFalse(f._analyse_success_jkmy);
	}

	@Test
	public void saveRecordWritesTheIniAndUndoRemovesIt() throws Exception {
		sjfxform f = openMarking();
		click("连续*/单卡");
		// Analysis result: question 1 filled A, correct A, score 2; question 2 filled C, correct
		// B, score 0; test number 12, class 一班.
		analysisResult(f, "12", "一班", "1,A,1,A,2\n2,B,0,C,0");
		click("保存记录");
		// Records go to a folder named after the project and the file name.
		String dir = pub._historydir + "/通用答题卡1_文件名";
		String ini = read(dir, "通用答题卡1_文件名_12_.ini");
		// The record ends with test number, class, 无此号, total 2, then the filled answers A,C.
		assertTrue(ini, ini.matches(".*,12,一班,无此号,2,排名,,填涂答案>>A,C"));
		// The correct answers A,B and the question/answer pairs are saved beside it.
		assertTrue(read(dir, "通用答题卡1_文件名_标准答案.txt").endsWith("正确答案>>A,B"));
		assertTrue(read(dir, "通用答题卡1_文件名_题号答案.txt").endsWith("题号答案>>1:A,2:B"));
		// the same test number read again with another class is a new record, saved without asking
		analysisResult(f, "12", "二班", "1,A,1,A,2\n2,B,0,C,0");
		click("保存记录");
		assertFalse(message().contains("重复"));
		assertTrue(read(dir, "通用答题卡1_文件名_12_.ini").contains(",12,二班,"));
		click("撤销");
		// Undo asks by test number before removing the record.
		answer("确定要撤销12记录吗", YES);
		assertFalse(new File(dir, "通用答题卡1_文件名_12_.ini").exists());
	}

	@Test
	public void settingsAreSavedAndTheCameraRestarted() throws Exception {
		sjfxform f = openMarking();
		Camera before = f._camera1_jkmy.camera;
		click("设置");
		assertNotNull(find("阅卷设置"));
		((TextView) withTag("cfg3")).performClick();
		((Spinner) withTag("textsize")).setSelection(5);
		click("确定");
		answer("判选标准", YES);
		String cfg = read(Common.File.getDirInternal(), "config.ini");
		assertTrue(cfg, cfg.contains("cfg3=true") && cfg.contains("textsize=5") && cfg.contains("cfg0=true"));
		// textsize position 5 gives a score font size of 12.
		assertEquals(12, f._scorefontsize_jkmy);
		// the chosen preview size (list position 0: 640x480) is kept and the camera opened again with it
		assertTrue(shadowOf(before).isReleased());
		assertTrue(shadowOf(f._camera1_jkmy.camera).isPreviewing());
		assertEquals(640, f._camera1_jkmy.GetWidth(1));
		// The preview-size choice is kept in previewsize.idx.
		assertEquals("0", Common.File.ReadMap(Common.File.getDirInternal(), "previewsize.idx").Get("idx"));
	}

	@Test
	public void cameraOpenedAgainShowsOnePreview() throws Exception {
		sjfxform f = openMarking();
		f._b4xpage_disappear();
		// Hides the page and then opens the camera again, as on a return to the page.
		f._opencamera();
		ViewGroup inner = (ViewGroup) f._containerinner_jkmy.getObject();
		int surfaces = 0;
		for (int i = 0; i < inner.getChildCount(); i++)
			if (inner.getChildAt(i) instanceof android.view.SurfaceView) surfaces++;
		// Only one SurfaceView is in the container after the reopen.
		assertEquals(1, surfaces);
	}

	@Test
	public void judgeThresholdIsSavedAndAdvisedOnlyOnAZeroScore() throws Exception {
		sjfxform f = openMarking();
		// Two answers are queued for the dialogs the button shows, used in the order added.
		b4xdialog.answers.add(-1);
		b4xdialog.answers.add(6); // 自动0.0, 0.1 ... 0.6
		click("判选标准:自动");
		answer("判选标准:0.6", YES);
		// The chosen threshold is saved to thicknessx.ini and shown on the button.
		assertEquals("0.6", read(Common.File.getDirInternal(), "thicknessx.ini"));
		assertEquals("判选标准:0.6", f._thickbtn_jkmy.getText());
		// A result with a 0 score, then the sample-card test.
		analysisResult(f, "", "一班", "1,A,0,B,0");
		checkCard();
		// With a raised threshold, a 0 score brings advice to lower it.
		assertEquals("可能需要降低判选标准(若正常请忽略)", f._hintlbl_jkmy.getText());
		// a score left from an earlier analysis is not the sample's: the engine finds no sheet, so 0 again
		analysisResult(f, "", "一班", "1,A,1,A,10");
		checkCard();
		assertEquals("可能需要降低判选标准(若正常请忽略)", f._hintlbl_jkmy.getText());
	}

	@Test
	@Config(instrumentedPackages = "pkg.jk", shadows = ShadowReadSheet.class)
	public void judgeThresholdIsNotAdvisedWhenTheSampleScores() throws Exception {
		sjfxform f = openMarking();
		b4xdialog.answers.add(-1);
		b4xdialog.answers.add(6);
		click("判选标准:自动");
		answer("判选标准:0.6", YES);
		checkCard();
		// The sample now scores, so no advice is shown.
		assertEquals("", f._hintlbl_jkmy.getText());
	}

	@Test
	public void checkCardRunsTheSampleThroughTheEngine() throws Exception {
		sjfxform f = openMarking();
		((Spinner) f._spn_jkmy.getObject()).setSelection(2);
		AppHarness.idle(300);
		click("★使用问题");
		click("核对题卡");
		// The check is refused in any phone position but handheld portrait (spinner position 0).
		assertEquals("请先切换到手持竖拍模式", message());
		((Spinner) f._spn_jkmy.getObject()).setSelection(0);
		AppHarness.idle(300);
		click("★使用问题");
		click("核对题卡");
		assertNotNull(find("当前答题卡 样图"));
		click("核对测试");
		AppHarness.idle(400);
		// the engine had the card picture (turned a quarter) and found no sheet
		assertTrue(Main.GetOutPutWidth() > Main.GetOutPutHeight() && Main.GetOutPutHeight() > 0);
		assertEquals("样图测试说明", shadowOf(lastDialog()).getTitle().toString());
		// Both analysis flags are clear after the test.
		assertFalse(f._analysing_jkmy || f._analysingpicture_jkmy);
	}

	@Test
	public void voiceReadsTheScoreOnlyWhenOn() throws Exception {
		// Every sound reports a 300 ms length and starts at 0, so played sounds can end.
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(sound -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
		sjfxform f = openMarking();
		click("语音开");
		// The button that reads 语音开 unchecks the voice button.
		assertFalse(f._voicebtn_jkmy.getChecked());
		// a frame goes to the engine; its Thread1_Ended goes on right behind the engine's success check
		// (the stand-in reads no sheet: no test number, no answers, so score 0)
		shadowOf(f._camera1_jkmy.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
		analysed(f);
		// Success is set by hand, then Thread1_Ended is resumed at state 42 with success true and
		// an empty message.
		f._analyse_success_jkmy = true;
		sjfxform.ResumableSub_Thread1_Ended read = new sjfxform.ResumableSub_Thread1_Ended(f, true, "");
		read.state = 42;
		read.resume(f.getBA(), null);
		spoken(f);
		// With the voice off, no speech engine is created.
		assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
		click("语音关");
		assertTrue(f._voicebtn_jkmy.getChecked());
		read = new sjfxform.ResumableSub_Thread1_Ended(f, true, "");
		read.state = 42;
		read.resume(f.getBA(), null);
		spoken(f);
		android.speech.tts.TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		assertNotNull(tts);
		// The score of 0 is spoken as "0分".
		assertEquals("0分", shadowOf(tts).getLastSpokenText());
	}

	/** The engine once it has read a sheet (test number 12, question 1 right, a 2x2 picture); the stand-in finds none. */
	@Implements(Main.class)
	public static class ShadowReadSheet {
		@Implementation
		protected static boolean GetIsAnalyseSuccess() {
			return true;
		}

		@Implementation
		protected static String doAnalyseYuv(Activity a, android.content.Context c, int fuCecha) {
			return "";
		}

		@Implementation
		protected static int[] GetOutBmpPixs(boolean original) {
			// One pixel each for the 2x2 picture below.
			return new int[4];
		}

		@Implementation
		protected static int GetOutPutWidth() {
			return 2;
		}

		@Implementation
		protected static int GetOutPutHeight() {
			return 2;
		}

		@Implementation
		protected static String GetOutPut(String key) {
			// Traced: AllAnswer "1,A,1,A,2" is one question scoring 2, and TestNo is 12, so the
			// result title reads 考号12, 共1题 , 得分2.
			return key.equals("TestNo") ? "12" : key.equals("AllAnswer") ? "1,A,1,A,2" : "";
		}
	}

	@Test
	@Config(instrumentedPackages = "pkg.jk", shadows = ShadowReadSheet.class)
	public void viewScanResultShowsTheEnginesLastResult() throws Exception {
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(sound -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
		sjfxform f = openMarking();
		click("查看扫描结果");
		// Before any frame is analysed there is no result to view.
		assertEquals("暂无扫描结果", message());
		shadowOf(f._camera1_jkmy.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
		analysed(f);
		click("查看扫描结果");
		assertEquals("考号12, 共1题 , 得分2", shadowOf(lastDialog()).getTitle().toString());
	}

	@Test
	public void setNameListStopsAtTheSignatureCheck() throws Exception {
		sjfxform f = openMarking();
		click("设置名单:0");
		// The click stops at the check and the page stays on top.
		assertEquals("sjfx", topPage());
		// behind the check: the name list page, and back on this page the camera opens again
		sjfxform.ResumableSub_btn_click c = new sjfxform.ResumableSub_btn_click(f);
		// The resumed sub reads its button from _b, so _b is set to the 设置名单 button before
		// resuming at state 122.
		c._b = (ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), f._btnskill.getObject());
		c.state = 122;
		c.resume(f.getBA(), null);
		AppHarness.idle(400);
		assertEquals("namepage", topPage());
		// Leaving for the name list releases the camera.
		assertTrue(f._cameraisreleased);
		main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.idle(600);
		assertEquals("sjfx", topPage());
		assertFalse(f._cameraisreleased);
		// Back on the marking page, the camera is opened again and previews.
		assertTrue(shadowOf(f._camera1_jkmy.camera).isPreviewing());
		// The button shows the size of pub's list after the name list page.
		assertEquals("设置名单:" + pub._nonamelist_jkmy.getSize(), f._btnskill.getText());
	}

	@Test
	public void backKeyAsksAndExitClosesTheMarkingPage() throws Exception {
		sjfxform f = openMarking();
		Camera cam = f._camera1_jkmy.camera;
		main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.idle(400);
		// Cancel keeps the marking page.
		answer("确定要退出阅卷吗", CANCEL);
		assertEquals("sjfx", topPage());
		click("退出阅卷");
		answer("确定要退出阅卷吗", YES);
		AppHarness.idle(400);
		assertEquals("readprojectPage", topPage());
		// Exiting returns to the project page and releases the camera.
		assertTrue(shadowOf(cam).isReleased());
	}
}
