package com.calnefen.paperReader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sharing, export and import, from the exam project page behind the signature check. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
	/** The exam project page, opened the way the index page's 阅卷向导 does once the permissions are granted. */
	static b4xreadprojectpage openProjectPage() throws Exception {
		AppHarness.behindCheck();
		screen = null;
		b4xpages._showpage(main.processBA, "readprojectPage");
		b4xreadprojectpage pg = (b4xreadprojectpage) b4xpages._getpage(main.processBA, "readprojectPage");
		pg._displaymodalwithmask(1, 1);
		AppHarness.idle(500);
		return pg;
	}

	static View screen;

	static View root() {
		return screen != null ? screen : main.mostCurrent.getWindow().getDecorView();
	}

	/** The last shown view whose text is the given one (else holds it, as buttons with an icon do). */
	static TextView view(View v, String text) {
		TextView t = find(v, text, true);
		return t != null ? t : find(v, text, false);
	}

	static TextView find(View v, String text, boolean exact) {
		TextView found = null;
		if (v instanceof TextView && v.isShown()) {
			String s = ((TextView) v).getText().toString();
			if (exact ? s.equals(text) : s.contains(text))
				found = (TextView) v;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text, exact);
				if (t != null)
					found = t;
			}
		return found;
	}

	static void click(String text) {
		TextView v = view(root(), text);
		assertNotNull("no view shows " + text, v);
		v.performClick();
		AppHarness.idle(500);
	}

	/** Clicks a button of the async dialog shown last (AlertDialog.BUTTON_POSITIVE, NEUTRAL, NEGATIVE). */
	static void answer(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		AppHarness.idle(1500);
	}

	static String lastMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
	}

	/** The SEND intent inside the chooser the app started last. */
	static Intent shared() throws Exception {
		settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("nothing was shared", chooser);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Lets the looper run, in real time too (zip and http work on other threads), until done or 10 s passed;
	 * skips the house ad (the stand-in SDK loads none) once its countdown allows.
	 */
	static void settle(java.util.function.BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			AppHarness.idle(100);
			TextView skip = find(root(), "X 跳过", true);
			if (skip != null)
				skip.performClick();
		}
	}

	static byte[] read(Uri uri) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
			return in.readAllBytes();
		}
	}

	/** 阅卷分析 lists "name(count)", 导出 writes the workbook with its three sheets and shares or uploads it, 删除 drops the record. */
	@Test
	public void analysisExportWritesThreeSheetsAndShares() throws Exception {
		openProjectPage();
		String dir = pub._historydir + "/期中数学_一班";
		new File(dir).mkdirs();
		Common.File.WriteString(dir, "期中数学_一班_标准答案.txt", "阅卷时间,准考证号,班级名称,学生姓名,总分,排名,分项统计,正确答案>>A,B,C");
		Common.File.WriteString(dir, "期中数学_一班_1001_.ini", "5月1_10:00:00,1001,一班,张三,3,排名,单选3,填涂答案>>A,B,C");
		Common.File.WriteString(dir, "期中数学_一班_1002_.ini", "5月1_10:01:00,1002,一班,李四,1,排名,单选1,填涂答案>>A,C,D");
		Common.File.WriteString(dir, "handle_time.txt", "1000");
		Map roster = new Map();
		roster.Initialize();
		roster.Put("1001", "一班,张三");
		roster.Put("1002", "一班,李四");
		roster.Put("1003", "一班,王五");
		Common.File.WriteMap(dir, "nonamelist.map", roster);

		click("阅卷分析");
		CheckBox row = (CheckBox) view(root(), "期中数学_一班(2)");
		assertNotNull(row);
		click("导出"); // nothing checked: the code asks for exactly one record
		assertTrue(lastMessage().contains("请先选择一条记录"));
		row.setChecked(true);
		click("导出");
		answer(AlertDialog.BUTTON_POSITIVE); // 注意: adjust the column widths
		settle(() -> lastMessage().contains("导出方式"));
		answer(AlertDialog.BUTTON_POSITIVE); // 文件导出

		File xls = new File(dir, "期中数学_一班_试卷分析.xls");
		try (HSSFWorkbook wb = new HSSFWorkbook(Files.newInputStream(xls.toPath()))) {
			assertEquals(3, wb.getNumberOfSheets());
			HSSFSheet s1 = wb.getSheet("阅卷记录"), s2 = wb.getSheet("答题分析"), s3 = wb.getSheetAt(2);
			assertEquals("未交名单(1人 共3)", s3.getSheetName()); // Excel allows no '/' in a sheet name
			assertEquals("张三", s1.getRow(2).getCell(3).getStringCellValue());
			assertEquals("1", s1.getRow(2).getCell(5).getStringCellValue());
			assertEquals("?C", s1.getRow(3).getCell(9).getStringCellValue());
			assertEquals("2", s1.getRow(5).getCell(8).getStringCellValue()); // Q01 answered right by both
			assertEquals("李四", s2.getRow(3).getCell(8).getStringCellValue());
			assertEquals("王五", s3.getRow(0).getCell(2).getStringCellValue());
			assertEquals(20 * 256, s1.getColumnWidth(1));
			assertEquals(20 * 256, s2.getColumnWidth(8));
		}
		Intent send = shared();
		assertEquals("application/x-xls", send.getType());
		assertArrayEquals(Files.readAllBytes(xls.toPath()), read(send.getParcelableExtra(Intent.EXTRA_STREAM)));
		click("导出"); // again, to the cloud
		answer(AlertDialog.BUTTON_POSITIVE);
		settle(() -> lastMessage().contains("导出方式"));
		answer(AlertDialog.BUTTON_NEGATIVE); // 微云导出
		settle(() -> lastMessage().contains("提取码:"));
		assertArrayEquals(Files.readAllBytes(xls.toPath()), extracted(xls.getName()));
		new File(dir, "期中数学_一班_标准答案.txt").delete(); // without it: 文件生成失败, and the dialog goes on
		click("导出");
		settle(() -> lastMessage().contains("导出方式"));
		answer(AlertDialog.BUTTON_NEUTRAL); // 取消
		anywheresoftware.b4a.Msgbox.answers.add(anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE); // 确定要删除试卷分析记录吗？
		click("删除");
		assertFalse(new File(dir).exists());
		assertNull(find(root(), "期中数学_一班(2)", true));
	}

	/** What the computer gets from the extract page with the code the app showed last (the JVM's proxy is the server stand-in). */
	static byte[] extracted(String file) throws Exception {
		String code = lastMessage().replaceAll("(?s).*提取码:(\\w+).*", "$1");
		try (InputStream in = new java.net.URL("http://service.example/share?code=" + code + "&file=" + java.net.URLEncoder.encode(file, "UTF-8")).openStream()) {
			return in.readAllBytes();
		}
	}

	/** 文件导出题卡及答案 (in 分享备份, and as 导出题卡及答案 in 打印题卡) writes the .paper2card JSON and shares it. */
	@Test
	public void exportCardAndAnswersSharesPaper2card() throws Exception {
		openProjectPage();
		String proj = pub._curprojinfo._projectnamenoext, card = pub._curprojinfo._papercardnamenoext;
		String name = card + ".使用飞雪手机阅卷打开." + pub._gversionname_jkmy + pub._gversion_jkmy + ".paper2card";
		for (String[] menu : new String[][] {{"分享备份", "文件导出题卡及答案"}, {"打印题卡", "导出题卡及答案"}}) {
			new File(pub._tempdir, name).delete();
			click(menu[0]);
			click(menu[1]);
			Intent send = shared();
			assertEquals("text/plain", send.getType());
			org.json.JSONObject json = new org.json.JSONObject(new String(read(send.getParcelableExtra(Intent.EXTRA_STREAM)), "UTF-8"));
			assertEquals(json.toString(), new org.json.JSONObject(Common.File.ReadString(pub._tempdir, name)).toString());
			assertEquals("题卡及答案", json.getString("desc"));
			assertEquals(proj, json.getString("answername"));
			assertEquals(card, json.getString("cardname"));
			assertEquals(Common.File.ReadString(pub._carddir, proj + ".answer"), new String(android.util.Base64.decode(json.getString("answer"), 0), "UTF-8"));
			assertTrue(json.getString("png").length() > 0);
		}
	}

	/** 文件备份全部考试项目 zips the project folder into a .bak and shares it. */
	@Test
	public void backupAllProjectsSharesZip() throws Exception {
		openProjectPage();
		click("分享备份");
		click("文件备份全部考试项目");
		Intent send = shared();
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(uri.getPath().endsWith(".飞雪手机阅卷全部项目备份." + pub._gversionname_jkmy + pub._gversion_jkmy + ".bak"));
		String proj = pub._curprojinfo._projectnamenoext, entry = new File(pub._projectdir_jkmy).getName() + "/题卡/" + proj + ".answer";
		byte[] held = null;
		try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(read(uri)))) {
			for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null;)
				if (e.getName().equals(entry))
					held = zip.readAllBytes();
		}
		assertArrayEquals(entry, Common.File.ReadBytes(pub._carddir, proj + ".answer"), held);
	}

	/** 打印题卡 shares the card png, or its zip, or uploads it and shows the extract code. */
	@Test
	public void printCardSharesPngZipOrCloudCode() throws Exception {
		openProjectPage();
		String png = pub._curprojinfo._papercardnamenoext + ".png";
		byte[] bytes = Common.File.ReadBytes(pub._carddir, png);
		click("打印题卡");
		click("发送到电脑打印(图片)");
		click("下一步"); // the print hints
		Intent send = shared();
		assertEquals("image/*", send.getType());
		assertArrayEquals(bytes, read(send.getParcelableExtra(Intent.EXTRA_STREAM)));

		click("打印题卡");
		click("发送到电脑打印(zip-避免失真)");
		click("下一步");
		send = shared();
		assertEquals("application/zip", send.getType());
		try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(read(send.getParcelableExtra(Intent.EXTRA_STREAM))))) {
			assertEquals(png, zip.getNextEntry().getName());
			assertArrayEquals(bytes, zip.readAllBytes());
		}

		click("打印题卡");
		click("微云导出打印");
		settle(() -> lastMessage().contains("提取码:"));
		assertArrayEquals(bytes, extracted(png));
	}

	/** The text of the QR code in the image. */
	static String qrText(byte[] image) throws Exception {
		android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeByteArray(image, 0, image.length);
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		com.google.zxing.LuminanceSource src = new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
		return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(src))).getText();
	}

	/** What the server stand-in keeps under the resource id, as its extract page gives it out. */
	static org.json.JSONObject resource(String resid) throws Exception {
		try (InputStream in = new java.net.URL("http://service.example/share?code=" + resid + "&raw=1").openStream()) {
			return new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	/** 微云分享题卡 / 微云分享答案 upload the card or the answers and share the QR code of the resource id. */
	@Test
	public void cloudShareSharesQrOfUploadedCardOrAnswers() throws Exception {
		openProjectPage();
		String answer = Common.File.ReadString(pub._carddir, pub._curprojinfo._projectnamenoext + ".answer");
		for (String[] kind : new String[][] {{"微云分享题卡", "papercard", "题卡及答案"}, {"微云分享答案", "paperanswer", "答案"}}) {
			click("分享备份");
			click(kind[0]);
			if (kind[1].equals("papercard")) {
				settle(() -> lastMessage().contains("是否同时分享答案"));
				answer(AlertDialog.BUTTON_POSITIVE); // 分享答案
			}
			settle(() -> find(root(), "分享", true) != null);
			click("分享");
			Intent send = shared();
			assertEquals("image/*", send.getType());
			org.json.JSONObject qr = new org.json.JSONObject(qrText(read(send.getParcelableExtra(Intent.EXTRA_STREAM))));
			String resid = qr.getString("resid");
			assertEquals(kind[1], qr.getString("type"));
			java.util.zip.CRC32 crc = new java.util.zip.CRC32();
			crc.update(("jk" + resid + kind[1]).getBytes("UTF-8"));
			assertEquals(String.valueOf(crc.getValue()), qr.get("sign").toString());
			org.json.JSONObject data = resource(resid);
			assertEquals(kind[2], data.getString("desc"));
			assertEquals(answer, new String(android.util.Base64.decode(data.getString("answer"), 0), "UTF-8"));
		}
	}

	/** 扫码导入 takes a picture of the QR code that 微云分享答案 / 微云分享题卡 shared, fetches the resource and imports it. */
	@Test
	public void scanImportTakesSharedAnswersOrCardFromQr() throws Exception {
		openProjectPage();
		String proj = pub._curprojinfo._projectnamenoext, card = pub._curprojinfo._papercardnamenoext;
		String original = Common.File.ReadString(pub._carddir, proj + ".answer");
		String answers = original.replace("1、答案:{X=0}", "1、答案:{B=2}");
		Common.File.WriteString(pub._carddir, proj + ".answer", answers); // the answers of the phone that shares
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0)); // the page's sounds
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
		java.util.ArrayList<b4xpagesmanager._b4xpageinfo> stack = b4xpages._getmanager(main.processBA)._stack;
		for (String kind : new String[] {"微云分享答案", "微云分享题卡"}) {
			click("分享备份");
			click(kind);
			if (kind.equals("微云分享题卡")) {
				settle(() -> lastMessage().contains("是否同时分享答案"));
				answer(AlertDialog.BUTTON_POSITIVE); // 分享答案
			}
			settle(() -> find(root(), "分享", true) != null);
			click("分享");
			File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
			Files.write(png.toPath(), read(shared().getParcelableExtra(Intent.EXTRA_STREAM)));
			Common.File.WriteString(pub._carddir, proj + ".answer", original); // the answers of the phone that imports

			click("扫码导入");
			settle(() -> stack.get(stack.size() - 1).Id.equals("scanqrcodepage"));
			view((View) b4xpages._mainpage(main.processBA)._scanqrcodepage._root.getObject(), "").performClick(); // the picture button (an icon, no caption)
			org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(main.mostCurrent).getNextStartedActivityForResult();
			shadowOf(main.mostCurrent).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
			if (kind.equals("微云分享答案")) {
				settle(() -> lastMessage().contains("替换当前题卡的答案"));
				answer(AlertDialog.BUTTON_POSITIVE);
				assertEquals(answers, Common.File.ReadString(pub._carddir, proj + ".answer"));
			}
		}
		// the whole card is a new project beside the one of the same name, its card renamed after it
		settle(() -> new File(pub._carddir, proj + "(N).answer").exists());
		assertEquals(answers.replace(card, proj + "(N),20_selfdefine"), Common.File.ReadString(pub._carddir, proj + "(N).answer"));
		assertArrayEquals(Common.File.ReadBytes(pub._carddir, card + ".png"), Common.File.ReadBytes(pub._carddir, proj + "(N),20_selfdefine.png"));
	}

	/** A WebView that keeps what it was asked to post (Robolectric's keeps loaded urls only). */
	@org.robolectric.annotation.Implements(android.webkit.WebView.class)
	public static class PostingWebView extends org.robolectric.shadows.ShadowWebView {
		String url;
		byte[] data;

		@org.robolectric.annotation.Implementation
		protected void postUrl(String url, byte[] data) {
			this.url = url;
			this.data = data;
		}
	}

	/** 修改答题卡 opens the browser page and posts the card to the design page in edit mode. */
	@Test
	@org.robolectric.annotation.Config(shadows = PostingWebView.class)
	public void editCardOpensDesignPage() throws Exception {
		openProjectPage();
		String proj = pub._curprojinfo._projectnamenoext, card = Common.File.ReadString(pub._carddir, pub._curprojinfo._papercardnamenoext + ".txt").trim();
		click("打印题卡");
		click("修改答题卡");
		settle(() -> find(root(), "下一步", true) != null);
		click("下一步"); // the card examples
		java.util.ArrayList<b4xpagesmanager._b4xpageinfo> stack = b4xpages._getmanager(main.processBA)._stack;
		assertEquals("browser", stack.get(stack.size() - 1).Id);
		assertNotNull(view(root(), "修改答题卡"));
		PostingWebView wv = org.robolectric.shadow.api.Shadow.extract(b4xpages._mainpage(main.processBA)._browser._wb._webview.getObject());
		assertTrue(wv.url, wv.url.contains("/paperDesign/index.php?projectname=" + proj + "&action=edit"));
		// what the design page makes of the post
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(new java.net.URI(wv.url).toASCIIString()).openConnection(); // as a browser sends it
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		c.getOutputStream().write(wv.data);
		String page = new String(c.getInputStream().readAllBytes(), "UTF-8");
		org.json.JSONObject init = (org.json.JSONObject) new org.json.JSONTokener(page.substring(page.indexOf("var INIT = ") + 11)).nextValue();
		assertEquals("edit", init.getString("action"));
		assertEquals(card, init.getString("card"));
	}

	/** The open-with activity started with the file (the app launched first: its starter runs), its statics as in a new process. */
	static void openWith(String name, byte[] content) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "received/" + name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content);
		importfile.processBA = null;
		importfile.isFirst = true;
		importfile.afterFirstLayout = false;
		importfile a = org.robolectric.Robolectric.buildActivity(importfile.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(f))).setup().get();
		screen = a.getWindow().getDecorView();
		settle(() -> view(screen, "导入题卡") != null);
	}

	/** A shared answer card file opened with the app (导入题卡) becomes a new exam project with its card. */
	@Test
	public void openWithImportsAnswerCard() throws Exception {
		AppHarness.launch();
		String answer = "{\"题卡名\":\"英语卡\",\"题目数\":2,version:\"2.35\"}\n1、答案:{A=2},多选:0,漏选:0,类型:单选_组1\n2、答案:{C=2},多选:0,漏选:0,类型:单选_组1\n";
		byte[] png = Common.File.ReadBytes(Common.File.getDirAssets(), "default.png");
		org.json.JSONObject card = new org.json.JSONObject().put("desc", "题卡及答案").put("answername", "期末英语").put("cardname", "英语卡")
				.put("answer", android.util.Base64.encodeToString(answer.getBytes("UTF-8"), 0)).put("png", android.util.Base64.encodeToString(png, 0))
				.put("txt", android.util.Base64.encodeToString("英语<!>2".getBytes("UTF-8"), 0));
		openWith("英语卡.使用飞雪手机阅卷打开." + pub._gversionname_jkmy + pub._gversion_jkmy + ".paper2card", card.toString().getBytes("UTF-8"));
		assertTrue(view(screen, "导入题卡").isEnabled());
		click("导入题卡");
		settle(() -> new File(pub._carddir, "期末英语.answer").exists());
		assertEquals(answer.replace("英语卡", "期末英语,2_selfdefine"), Common.File.ReadString(pub._carddir, "期末英语.answer"));
		assertArrayEquals(png, Common.File.ReadBytes(pub._carddir, "期末英语,2_selfdefine.png"));
	}

	/** A card file cut short is no share data: it is not taken for answers, so nothing offers to replace the current ones. */
	@Test
	public void openWithCutShortCardOffersNoAnswerReplacement() throws Exception {
		AppHarness.launch();
		openWith("英语卡.使用飞雪手机阅卷打开." + pub._gversionname_jkmy + pub._gversion_jkmy + ".paper2card", "{\"desc\":\"题卡及答案\",\"answername\":\"期末".getBytes("UTF-8"));
		click("导入题卡");
		AppHarness.idle(500);
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
			assertFalse(d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains("替换当前题卡的答案"));
	}

	/** Class rosters opened with the app (导入班级学生名单): .txt in UTF-8 or GBK, and .xls, which takes no existing roster's name. */
	@Test
	public void openWithImportsRosters() throws Exception {
		AppHarness.launch();
		String head = "<如果有乱码，请检查是否按要求设置了UTF8编码>\r\n";
		openWith("初一(2)班.txt", "学号 姓名\n1001 张三\n1002\t李四".getBytes("UTF-8"));
		click("导入班级学生名单");
		assertEquals(head + "学号,姓名\n1001,张三\n1002,李四", Common.File.ReadString(pub._stunamedir_jkmy, "初一(2)班.txt"));
		openWith("初一(3)班.txt", "1003，王五".getBytes("GBK"));
		click("导入班级学生名单");
		assertEquals(head + "1003,王五", Common.File.ReadString(pub._stunamedir_jkmy, "初一(3)班.txt"));

		java.io.ByteArrayOutputStream xls = new java.io.ByteArrayOutputStream();
		try (HSSFWorkbook wb = new HSSFWorkbook()) {
			HSSFSheet sh = wb.createSheet();
			String[][] rows = {{"学号", "班级", "姓名"}, {"1004", "初一(2)班", "赵六"}};
			for (int r = 0; r < rows.length; r++)
				for (int c = 0; c < 3; c++)
					(c == 0 ? sh.createRow(r) : sh.getRow(r)).createCell(c).setCellValue(rows[r][c]);
			wb.write(xls);
		}
		openWith("初一(2)班.xls", xls.toByteArray());
		anywheresoftware.b4a.agraham.dialogs.InputDialog.answers.add("初一(2)班"); // the roster's name
		click("导入班级学生名单");
		assertTrue(Common.File.ReadString(pub._stunamedir_jkmy, "初一(2)班.txt").contains("1002,李四"));
		assertEquals("1004,初一(2)班,赵六\r\n", Common.File.ReadString(pub._stunamedir_jkmy, "初一(2)班_new.txt"));
	}

	/** A full backup opened with the app (导入全部项目备份) is unzipped over the projects after two confirmations. */
	@Test
	public void openWithRestoresBackupAfterTwoConfirmations() throws Exception {
		AppHarness.launch();
		java.io.ByteArrayOutputStream bak = new java.io.ByteArrayOutputStream();
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bak)) { // as 文件备份全部考试项目 zips the project folder
			zip.putNextEntry(new java.util.zip.ZipEntry(new File(pub._projectdir_jkmy).getName() + "/题卡/期末物理.answer"));
			zip.write("{\"题卡名\":\"物理卡\",\"题目数\":1}\n1、答案:{B=2}".getBytes("UTF-8"));
		}
		openWith("25_01_01.飞雪手机阅卷全部项目备份.OS236.bak", bak.toByteArray());
		anywheresoftware.b4a.Msgbox.answers.add(anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE); // 第1次警告: 继续
		anywheresoftware.b4a.Msgbox.answers.add(anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE); // 第2次警告
		click("导入全部项目备份");
		String answer = "{\"题卡名\":\"物理卡\",\"题目数\":1}\n1、答案:{B=2}";
		settle(() -> new File(pub._carddir, "期末物理.answer").length() == answer.getBytes(java.nio.charset.StandardCharsets.UTF_8).length); // unzipped on another thread
		assertEquals(answer, Common.File.ReadString(pub._carddir, "期末物理.answer"));
	}

	/** A backup that does not unzip is reported as not restored. */
	@Test
	public void openWithABrokenBackupReportsTheFailure() throws Exception {
		AppHarness.launch();
		openWith("25_01_01.飞雪手机阅卷全部项目备份.OS236.bak", "not a zip".getBytes("UTF-8"));
		anywheresoftware.b4a.Msgbox.answers.add(anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE); // 第1次警告: 继续
		anywheresoftware.b4a.Msgbox.answers.add(anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE); // 第2次警告
		click("导入全部项目备份");
		settle(() -> lastMessage().startsWith("导入项目"));
		assertEquals("导入项目失败！", lastMessage());
	}

	/** 文件改名转发 forwards the opened file under the new name (keeping its extension, if it has one). */
	@Test
	public void openWithRenamesAndForwards() throws Exception {
		AppHarness.launch();
		for (String[] f : new String[][] {{"成绩.xls", "期中成绩", "期中成绩.xls"}, {"名单", "二班名单", "二班名单"}}) {
			openWith(f[0], "1001,张三".getBytes("UTF-8"));
			click("文件改名转发");
			((TextView) view(screen, f[0])).setText(f[1]); // the new name's box
			click("转发");
			Intent send = shared();
			Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
			assertEquals(f[2], uri.getLastPathSegment());
			assertEquals("1001,张三", new String(read(uri), "UTF-8"));
		}
	}
}
