/*
 * Robolectric tests that drive the exam-project page through what is on screen. Each test calls
 * start to get the main page, opens the project page by raising the index page's btn_click event,
 * then taps texts, picks spinner items and taps list rows. They check the files written in
 * pub._carddir and the page's list and spinner state. Answers to the app's input and message boxes
 * are queued on InputDialog.answers and Msgbox.answers before the tap that shows the box. tap,
 * tapRow and pick run the looper after acting, so posted UI work is done before the next
 * assertion.
 */
package com.calnefen.paperReader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Exam projects on readprojectPage, opened from 阅卷向导 on the index page. */
@RunWith(RobolectricTestRunner.class)
public class ExamProjectsTest {
	/**
	 * Set by start() at the top of every test and read by open and topPage, so those helpers need
	 * start to have run first.
	 */
	static b4xmainpage mp;

	/** The topmost shown view whose text is this text, else the topmost whose text contains it. */
	static TextView find(View v, String text) {
		// The exact pass covers the whole tree before any partial match is tried. With both 新建考试
		// and 新建考试项目 on screen, tap("新建考试") hits the button whose text is exactly that and not the
		// longer menu row that contains it.
		TextView t = find(v, text, true);
		return t != null ? t : find(v, text, false);
	}

	/**
	 * Depth-first: a view is tested before its children, and children are walked from last to
	 * first so views added later (drawn on top) win. A hidden view is never returned, because
	 * isShown is false for it and for everything under it.
	 */
	static TextView find(View v, String text, boolean exact) {
		if (v instanceof TextView && v.isShown()) {
			String s = ((TextView) v).getText().toString();
			if (exact ? s.equals(text) : s.contains(text))
				return (TextView) v;
		}
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text, exact);
				if (t != null)
					return t;
			}
		return null;
	}

	static View root() {
		// Only the activity window's tree; platform AlertDialogs have their own windows, which is
		// why their buttons are clicked through ShadowAlertDialog.
		return main.mostCurrent.getWindow().getDecorView();
	}

	/** Taps the shown view with this text (a button, a menu row), scrolled on screen as a user would, and lets the looper run. */
	static void tap(String text) {
		TextView t = find(root(), text);
		assertNotNull("no view shows " + text, t);
		// Asks scrolling ancestors to bring the whole view into sight; the next assertion fails if
		// it is still clipped, so a button a user could not reach is not clicked.
		t.requestRectangleOnScreen(new Rect(0, 0, t.getWidth(), t.getHeight()), true);
		assertTrue(text + " is not on screen", t.getGlobalVisibleRect(new Rect()));
		t.performClick();
		// Half a second of looper time lets the click's posted events and animations finish before
		// the caller asserts.
		AppHarness.idle(500);
	}

	/** Lets the looper and the server stand-in (real threads) run until the condition holds. */
	static void until(java.util.function.BooleanSupplier done) throws Exception {
		// At most 100 rounds of a 50 ms sleep plus 100 ms of looper time, about 15 s. It returns
		// quietly on timeout, and the caller's next assertion reports the failure.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			AppHarness.idle(100);
		}
	}

	static String topPage() throws Exception {
		// The B4XPages stack keeps the top page last; ids are lowercased, so callers compare with
		// "indexpage" or "browser".
		java.util.ArrayList<b4xpagesmanager._b4xpageinfo> stack = b4xpages._getmanager(mp.getBA())._stack;
		return stack.get(stack.size() - 1).Id.toLowerCase();
	}

	/** Behind the signature check, with the app's folders made. */
	static void start() throws Exception {
		mp = AppHarness.behindCheck();
		// Granting these before the page opens keeps the page from stopping at a permission
		// request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
				"android.permission.READ_PHONE_STATE");
	}

	/** Opens the project page the way a tap on 阅卷向导 in the bottom bar does. */
	static b4xreadprojectpage open() throws Exception {
		// Raises the click event on the index page with the shown 阅卷向导 bar view as its sender, as
		// a click of that view would, then waits a second for the page to show.
		mp._indexpage.getBA().raiseEvent(find(root(), "阅卷向导"), "btn_click");
		AppHarness.idle(1000);
		return mp._readprojectpage;
	}

	static String lastMessage() {
		// Throws if no AlertDialog has been shown yet.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static String today(String format) {
		// Uses the default locale and time zone, matching the date prefix the app puts on new
		// project names.
		return new java.text.SimpleDateFormat(format).format(new java.util.Date());
	}

	static String rowText(b4a.example.clvSwipe.xcustomlistview_dragswipe clv, int i) throws Exception {
		// Reads the value stored with list row i; row 1 holds question 1, as the assertions below
		// show.
		return BA.ObjectToString(clv._mclv._getvalue(i));
	}

	static int color(b4a.example.clvSwipe.xcustomlistview_dragswipe clv, int i) throws Exception {
		android.graphics.drawable.Drawable d = clv._itempnl_get(i).getObject().getBackground();
		// Gives 0 for a row whose background is not a plain colour, so a colour check fails rather
		// than throwing.
		return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
	}

	/** A card (.txt/.png, from the bundled one) in the card folder. */
	static void card(String name) throws Exception {
		// The .png and .txt get the same base name, and the page pairs them by that name.
		Common.File.Copy(Common.File.getDirAssets(), "demo1,20_std.png", pub._carddir, name + ".png");
		Common.File.Copy(Common.File.getDirAssets(), "demo1,20_std.txt", pub._carddir, name + ".txt");
	}

	/** An older .proj (CR LF) is converted, picking it shows its card and answers, a tapped row stands out; menu, close, back. */
	@Test
	public void projectListShowsCardAndAnswers() throws Exception {
		start();
		card("期中,3_std");
		// A project in the older .proj form, with CR LF line ends: card name, then questions 1-3
		// with standard scores 2,1,0 and answers A; BC; D.
		Common.File.WriteString(pub._carddir, "期中.proj", "[答题卡类型]:期中,3_std\r\n1-3:[标准分2,1,0]A;BC;D\r\n");
		b4xreadprojectpage pg = open();
		// Opening the page converts the .proj and removes it.
		assertFalse(new java.io.File(pub._carddir, "期中.proj").exists());
		// Two projects: the bundled 通用答题卡1 and 期中.
		assertEquals(2, pg._paperlistspnr.getSize());
		pick("期中");
		assertEquals("期中", pub._curprojinfo._projectnamenoext);
		// Four rows: one leading row, then questions 1-3. Traced from the .proj line, question 1
		// gets {A=2} with type 单选 and question 2 gets {BC=2} with type 多选.
		assertEquals(4, pg._answerlistview1._mclv._getsize());
		assertEquals("1、答案:{A=2},多选:1,漏选:0,类型:单选_组1", rowText(pg._answerlistview1, 1));
		assertEquals("2、答案:{BC=2},多选:1,漏选:0,类型:多选_组1", rowText(pg._answerlistview1, 2));
		// The card picture was loaded as a bitmap with a real width.
		assertTrue(((BitmapDrawable) pg._img_jkmy.getObject().getBackground()).getBitmap().getWidth() > 0);
		// a tapped answer row stands out: the others go grey
		tapRow("2、答案:{BC=2}");
		// After tapping row 2, row 1 is greyed and row 2 is not.
		assertEquals(Common.Colors.LightGray, color(pg._answerlistview1, 1));
		assertNotEquals(Common.Colors.LightGray, color(pg._answerlistview1, 2));
		// menu → the index's settings ("mine") page; close button and back key → the index page
		pg.getBA().raiseEvent(pg._mainmenubtn_jkmy.getObject(), "menubtn_click");
		// The menu button switches the index page's pager to its "mine" page instead of opening a
		// new page.
		assertEquals("mine", pub._pager(mp.getBA())._currentpagename_jkmy);
		// Each close path takes the project page off the stack, so it is shown again before the
		// next one.
		b4xpages._showpage(mp.getBA(), "readprojectPage");
		pg.getBA().raiseEvent(null, "closebtn_click");
		assertEquals("indexpage", topPage());
		b4xpages._showpage(mp.getBA(), "readprojectPage");
		main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.idle(300);
		assertEquals("indexpage", topPage());
		// Only the index page is left on the stack after the back key.
		assertEquals(1, b4xpages._getmanager(mp.getBA())._stack.size());
	}

	/** 新建考试项目 → name → card form → 确定 copies the card as <new>,<count>_<suffix> and writes a blank .answer. */
	@Test
	public void newProjectCopiesTheCardAndWritesBlankAnswers() throws Exception {
		start();
		b4xreadprojectpage pg = open();
		InputDialog.answers.add(" 期末,复习 ");
		tap("新建考试");
		tap("新建考试项目");
		// Confirming before a card is picked is refused with a message and leaves the form open.
		tap("确定");
		assertEquals("请先选择一个答题卡", lastMessage());
		tap("通用答题卡1,20_std");
		tap("确定");
		String name = today("yyMMdd-") + "期末复习";
		assertTrue(new java.io.File(pub._carddir, name + ",20_std.png").exists());
		assertEquals(Common.File.ReadString(pub._carddir, "通用答题卡1,20_std.txt"), Common.File.ReadString(pub._carddir, name + ",20_std.txt"));
		java.util.List<String> lines = java.nio.file.Files.readAllLines(new java.io.File(pub._carddir, name + ".answer").toPath());
		// The blank .answer starts with a header naming the new card and its question count.
		assertEquals("{\"题卡名\":\"" + name + ",20_std\",\"题目数\":20,version:\"2.35\"}", lines.get(0));
		// 21 lines: the header plus one blank {X=0} line for each of the card's 20 questions.
		assertEquals(21, lines.size());
		assertEquals("20、答案:{X=0},多选:0,漏选:0,类型:单选_组1", lines.get(20));
		assertEquals(name, pg._paperlistspnr.getSelectedItem());
		assertEquals(name + ",20_std", pub._curprojinfo._papercardnamenoext);
		// The card form has closed.
		assertNull(find(root(), "选择题卡或自建题卡"));
	}

	/** The new project's card form: 操作说明, 删除题卡 (refused for a card in use), 删除所有未使用的答题卡, 自建题卡 → design page. */
	@Test
	public void cardFormButtons() throws Exception {
		start();
		// Two cards used by no project, for the delete buttons below.
		card("旧卡,5_std");
		card("旧卡二,8_std");
		open();
		InputDialog.answers.add("周测");
		tap("新建考试");
		tap("新建考试项目");
		tap("操作说明");
		assertNotNull(find(root(), "答题卡制作示例"));
		tap("关闭");
		assertNull(find(root(), "答题卡制作示例"));
		tap("通用答题卡1,20_std");
		tap("删除题卡");
		// The card of project 通用答题卡1 is refused, with the project named in the message.
		assertEquals("不能删除该题卡，该题卡在考试[通用答题卡1]中已被使用!", lastMessage());
		tap("旧卡,5_std");
		// Confirms the deletion prompt that the next tap shows.
		Msgbox.answers.add(DialogResponse.POSITIVE);
		tap("删除题卡");
		assertFalse(new java.io.File(pub._carddir, "旧卡,5_std.png").exists());
		assertFalse(new java.io.File(pub._carddir, "旧卡,5_std.txt").exists());
		Msgbox.answers.add(DialogResponse.POSITIVE);
		tap("删除所有未使用的答题卡");
		assertFalse(new java.io.File(pub._carddir, "旧卡二,8_std.txt").exists());
		// Batch deletion removes only unused cards; the card in use stays.
		assertTrue(new java.io.File(pub._carddir, "通用答题卡1,20_std.txt").exists());
		assertNull(find(root(), "旧卡二"));
		tap("自建题卡");
		tap("下一步");
		// Loading the design page uses real threads, so the test waits for its title.
		until(() -> find(root(), "自定义答题卡") != null);
		assertEquals("browser", topPage());
		String url = shadowOf(mp._browser._wb._webview.getObject()).getLastLoadedUrl();
		// The design page is asked for with the current project name and action=new.
		assertTrue(url, url.contains("/paperDesign/index.php?projectname=通用答题卡1&action=new&version="));
	}

	static boolean inCards(String name) {
		// True when the named file exists in the card folder.
		return new java.io.File(pub._carddir, name).exists();
	}

	/** Copy, rename, delete and batch delete projects (a project with its own card copy). */
	@Test
	public void copyRenameDeleteProjects() throws Exception {
		start();
		b4xreadprojectpage pg = open();
		tap("新建考试");
		tap("删除当前考试项目");
		// The only project cannot be deleted.
		assertEquals("无法删除最后一个考试项目！", lastMessage());
		InputDialog.answers.add("甲");
		tap("新建考试");
		tap("复制当前考试项目");
		String a = pg._paperlistspnr.getSelectedItem();
		// A copy is named with date, an underscore, four digits, then '-' and the typed name, e.g.
		// 250101_0423-甲.
		assertTrue(a, a.matches(today("yyMMdd") + "_\\d{4}-甲"));
		// The copy gets its own card named after it, ",20_selfdefine", while the source project's
		// .answer stays.
		assertTrue(inCards(a + ",20_selfdefine.png") && inCards(a + ",20_selfdefine.txt") && inCards("通用答题卡1.answer"));
		assertEquals(a + ",20_selfdefine", pub._curprojinfo._papercardnamenoext);
		InputDialog.answers.add("乙");
		tap("新建考试");
		tap("复制当前考试项目");
		String b = pg._paperlistspnr.getSelectedItem();
		InputDialog.answers.add("丙");
		tap("新建考试");
		tap("重命名当前考试项目");
		String c = pg._paperlistspnr.getSelectedItem();
		assertTrue(c, c.endsWith("-丙"));
		// Renaming the current project (copy b) to 丙 removes b's .answer and card files rather
		// than leaving them beside c's.
		assertFalse(inCards(b + ".answer") || inCards(b + ",20_selfdefine.png"));
		// The renamed .answer's header names the card under its new name.
		assertTrue(Common.File.ReadString(pub._carddir, c + ".answer").startsWith("{\"题卡名\":\"" + c + ",20_selfdefine\""));
		Msgbox.answers.add(DialogResponse.POSITIVE);
		tap("新建考试");
		tap("删除当前考试项目");
		assertFalse(inCards(c + ".answer") || inCards(c + ",20_selfdefine.txt"));
		// After deleting c, the bundled project and copy a are left.
		assertEquals(2, pg._paperlistspnr.getSize());
		tap("新建考试");
		tap("批量删除考试项目");
		// Marks copy a in the batch-delete list before 删除.
		tap(a);
		Msgbox.answers.add(DialogResponse.POSITIVE);
		tap("删除");
		assertFalse(inCards(a + ".answer") || inCards(a + ",20_selfdefine.png"));
		assertEquals("通用答题卡1", pg._paperlistspnr.getSelectedItem());
		// The batch-delete form has closed.
		assertNull(find(root(), "删除考试项目"));
	}

	/** Taps the list row showing this text (the row's clickable holder). */
	static void tapRow(String text) {
		View v = find(root(), text);
		// Climbs from the text to the nearest ancestor with a click listener, since list rows take
		// the click on their holder panel; some ancestor must have one.
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
		AppHarness.idle(500);
	}

	/** Picks the item in the shown spinner that offers it. */
	static void pick(String item) {
		// Breadth-first from the root in child order, so the first shown spinner that offers the
		// item wins. setSelection fires the selection event through the looper, hence the idle.
		java.util.ArrayDeque<View> q = new java.util.ArrayDeque<View>(java.util.List.of(root()));
		while (!q.isEmpty()) {
			View v = q.poll();
			if (v instanceof SpinnerWrapper.B4ASpinner && v.isShown()) {
				SpinnerWrapper sp = (SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), v);
				if (sp.IndexOf(item) >= 0) {
					sp.getObject().setSelection(sp.IndexOf(item));
					AppHarness.idle(300);
					return;
				}
			}
			if (v instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					q.add(((ViewGroup) v).getChildAt(i));
		}
		fail("no spinner offers " + item);
	}

	/** 设置答案 → a row, start number → keypad (letters, backspace, separator, 漏选补充 清空/格式1, 特殊题设定) → 确定; 调整类型; 保存 writes <project>.answer, which the page reads back; 清空答案. */
	@Test
	public void setAnswersAndSave() throws Exception {
		start();
		card("小测,6_std");
		// The project's .answer sets only question 1 of the card's 6.
		Common.File.WriteString(pub._carddir, "小测.answer", "{\"题卡名\":\"小测,6_std\",\"题目数\":6}\n1、答案:{D=2},多选:0,漏选:0,类型:单选_组1\n");
		b4xreadprojectpage pg = open();
		pick("小测");
		// Answers the box that 设置答案 shows first; its message is then checked for 常见问题1.
		Msgbox.answers.add(DialogResponse.NEGATIVE);
		tap("设置答案");
		assertTrue(lastMessage().contains("常见问题1"));
		tapRow("3、答案:{X=0},多选:0,漏选:0,类型:单选_组1");
		tap("设置答案");
		tap("下一步");
		tap("确定");
		// An empty entry cannot be confirmed.
		assertEquals("未设置答案，无法保存，您可以点击取消", lastMessage());
		tap("A");
		tap("B");
		tap("退格");
		// Two backspaces clear both letters just typed.
		tap("退格");
		tap("设定");
		tap("清空"); // 默认值: no supplement
		tap("C");
		pick("多选_组1");
		tap("设定");
		tap("格式1");
		tap("A");
		tap("B");
		tap("分隔符");
		tap("特殊题设定");
		tap("额外加分题[个]");
		tap("确定");
		tap("确定");
		tapRow("3、答案:{A=1.0},多选:0,漏选:0,类型:单选_组1");
		tap("调整类型");
		pick("不计分");
		pick("组2");
		tap("确定");
		tap("保存");
		// Kept so its positive button can be clicked after the message check.
		android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// Question 2 still has no answer, so saving asks first; the positive button saves anyway.
		assertTrue(lastMessage(), lastMessage().startsWith("2、行,存在答案未设置的情况"));
		prompt.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		AppHarness.idle(500);
		java.util.List<String> lines = java.nio.file.Files.readAllLines(new java.io.File(pub._carddir, "小测.answer").toPath());
		// The net file after all the keypad steps. For example, question 5 is multiple choice AB
		// worth 1.0, and 漏选补充 格式1 added {每对1项加分=0.5}. Question 6 became the extra-credit question,
		// whose answers map A-J to 0-9. Question 2 stays {X=0}.
		assertEquals(java.util.List.of("{\"题卡名\":\"小测,6_std\",\"题目数\":6}", "1、答案:{D=2},多选:0,漏选:0,类型:单选_组1",
				"2、答案:{X=0},多选:0,漏选:0,类型:单选_组1", "3、答案:{A=1.0},多选:0,漏选:0,类型:不计分_组2", "4、答案:{C=1.0},多选:0,漏选:0,类型:单选_组1",
				"5、答案:{AB=1.0},多选:0,漏选:0,类型:多选_组1,漏选补充:{每对1项加分=0.5}", "6、答案:{A=0,B=1,C=2,D=3,E=4,F=5,G=6,H=7,I=8,J=9},类型=加分"), lines);
		// The list was read back from the saved file.
		assertEquals("4、答案:{C=1.0},多选:0,漏选:0,类型:单选_组1", rowText(pg._answerlistview1, 4));
		// Saving closed the answer-setting form.
		assertNull(find(root(), "设置标准答案"));
		tap("设置答案");
		tap("清空答案");
		// 清空答案 resets question 1 to a blank answer; the exact-match search is used so only the
		// whole blank line counts.
		assertNotNull(find(root(), "1、答案:{X=0},多选:0,漏选:0,类型:单选_组1", true));
	}

	static int pictures(View v) {
		// Counts ImageViews with a bitmap background in the whole subtree, hidden ones included,
		// so the count is compared before and after.
		int n = v instanceof android.widget.ImageView && v.getBackground() instanceof BitmapDrawable ? 1 : 0;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				n += pictures(((ViewGroup) v).getChildAt(i));
		return n;
	}

	/** The card-making example pictures and the help boxes of the menus. */
	@Test
	public void helpPicturesAndMessages() throws Exception {
		start();
		open();
		int before = pictures(root());
		tap("打印题卡");
		tap("答题卡制作示例");
		assertNotNull(find(root(), "答题卡制作示例"));
		// The example box adds four pictures.
		assertEquals(4, pictures(root()) - before);
		tap("关闭");
		assertNull(find(root(), "答题卡制作示例"));
		tap("打印题卡");
		tap("★发送或导出文件无响应怎么办？");
		assertTrue(lastMessage().contains("请用手机自带的[文件管理器]打开处理"));
		// The message is closed before the next menu is opened.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		AppHarness.idle(300);
		tap("分享备份");
		tap("★导出的文件如何导入？");
		// Each menu has its own help entry with its own message.
		assertTrue(lastMessage().startsWith("以QQ为例:"));
	}
}
