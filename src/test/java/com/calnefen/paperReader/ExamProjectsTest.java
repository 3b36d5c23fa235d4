package com.calnefen.paperReader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Exam projects (JOBS P1-P5) on readprojectPage, opened from 阅卷向导 on the index page. */
@RunWith(RobolectricTestRunner.class)
public class ExamProjectsTest {
	static b4xmainpage mp;

	static TextView find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown())
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null)
					return t;
			}
		return null;
	}

	static View root() {
		return main.mostCurrent.getWindow().getDecorView();
	}

	/** Taps the shown view with this text (a button, a menu row) and lets the looper run. */
	static void tap(String text) {
		TextView t = find(root(), text);
		assertNotNull("no view shows " + text, t);
		t.performClick();
		AppHarness.idle(500);
	}

	/** Behind the signature check, with the app's folders made. */
	static void start() throws Exception {
		mp = AppHarness.behindCheck();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
				"android.permission.READ_PHONE_STATE");
	}

	/** Opens the project page the way a tap on 阅卷向导 in the bottom bar does. */
	static b4xreadprojectpage open() throws Exception {
		mp._indexpage.getBA().raiseEvent(find(root(), "阅卷向导"), "btn_click");
		AppHarness.idle(1000);
		return mp._readprojectpage;
	}

	static String rowText(b4a.example.clvSwipe.xcustomlistview_dragswipe clv, int i) throws Exception {
		return BA.ObjectToString(clv._mclv._getvalue(i));
	}

	/** A card (.txt/.png, from the bundled one) in the card folder. */
	static void card(String name) throws Exception {
		Common.File.Copy(Common.File.getDirAssets(), "demo1,20_std.png", pub._carddir, name + ".png");
		Common.File.Copy(Common.File.getDirAssets(), "demo1,20_std.txt", pub._carddir, name + ".txt");
	}

	/** P1: an older .proj is converted, picking it shows its card and answers, a tapped row stands out; menu, back. */
	@Test
	public void projectListShowsCardAndAnswers() throws Exception {
		start();
		card("期中,3_std");
		Common.File.WriteString(pub._carddir, "期中.proj", "[答题卡类型]:期中,3_std\n1-3:[标准分2,1,0]A;BC;D\n");
		b4xreadprojectpage pg = open();
		assertFalse(new java.io.File(pub._carddir, "期中.proj").exists());
		SpinnerWrapper sp = pg._paperlistspnr;
		assertEquals(2, sp.getSize());
		sp.getObject().setSelection(sp.IndexOf("期中"));
		AppHarness.idle(500);
		assertEquals("期中", pub._curprojinfo._projectnamenoext);
		assertEquals(4, pg._answerlistview1._mclv._getsize());
		assertEquals("1、答案:{A=2},多选:1,漏选:0,类型:单选_组1", rowText(pg._answerlistview1, 1));
		assertEquals("2、答案:{BC=2},多选:1,漏选:0,类型:多选_组1", rowText(pg._answerlistview1, 2));
		assertTrue(((BitmapDrawable) pg._img_jkmy.getObject().getBackground()).getBitmap().getWidth() > 0);
		// a tapped answer row stands out: the others go grey
		((View) pg._answerlistview1._itempnl_get(2).getObject().getParent()).performClick();
		AppHarness.idle(300);
		assertEquals(Common.Colors.LightGray, ((ColorDrawable) pg._answerlistview1._itempnl_get(1).getObject().getBackground()).getColor());
		assertFalse(pg._answerlistview1._itempnl_get(2).getObject().getBackground() instanceof ColorDrawable
				&& ((ColorDrawable) pg._answerlistview1._itempnl_get(2).getObject().getBackground()).getColor() == Common.Colors.LightGray);
		// menu → settings ("mine") page of the index; back key and close → index page
		pg.getBA().raiseEvent(pg._mainmenubtn_jkmy.getObject(), "menubtn_click");
		assertEquals("mine", pub._pager(mp.getBA())._currentpagename_jkmy);
		b4xpages._showpage(mp.getBA(), "readprojectPage");
		main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHarness.idle(300);
		java.util.ArrayList<b4xpagesmanager._b4xpageinfo> stack = b4xpages._getmanager(mp.getBA())._stack;
		assertEquals("indexpage", stack.get(stack.size() - 1).Id.toLowerCase());
		assertEquals(1, stack.size());
	}
}
