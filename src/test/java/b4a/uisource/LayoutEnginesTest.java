/*
 * Checks the layout engines that turn text descriptors into views on a panel of known size, then
 * reads each view back by name for its type, text and box. A cell reads
 * width:type@name,event,text, optionally followed by key=value settings; cells are split by
 * semicolons, and -1 takes whatever width or height is left. In ui a row leads with its height and
 * ==, u1 and u5 queue rows with a height argument and then fill a panel, and u3 adds rows or
 * columns straight onto a panel. Expected boxes read left, top, width, height, and dip(n) equals n
 * here, as the numbers show.
 */
package b4a.uisource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;

/** The description-driven layout engines ui, u1, u3, u5 and patch_createrowviews_bydesc. */
public class LayoutEnginesTest extends b4a.B4aTestBase {
	/**
	 * Click handlers the engines find through ba.loadHtSubs, where an event name maps to
	 * _name_click; the two add different amounts, so a count tells which handler a button raised.
	 */
	public static class Events {
		/**
		 * Static and shared by the tests, so each test zeroes it before clicking.
		 */
		static int clicks;
		public static void _btn_click() {
			clicks++;
		}
		public static void _titlebtn_click() {
			clicks += 10;
		}
	}

	private static String text(Object v) {
		return ((TextView) v).getText().toString();
	}

	@Test
	public void uiPlacesDescribedRowsByName() throws Exception {
		PanelWrapper p = panel(300, 200);
		// Row one is 40 high: a 100-wide label and an edit box taking the other 200 of 300; the
		// next row's -1 height takes the 160 left of 200.
		ui._descadd(ba, "40==100:lbl@caption,,姓名;-1:edt@name,,请输入");
		ui._descadd(ba, "-1==-1:btn@ok,okev,确定");
		ui._panelfill_withdesc(ba, p, false);
		assertArrayEquals(new int[] {0, 0, 100, 40}, box(ui._viewfind(ba, "caption")));
		assertEquals("姓名", text(ui._viewfind(ba, "caption")));
		assertArrayEquals(new int[] {100, 0, 200, 40}, box(ui._viewfind(ba, "name")));
		// The text slot of an edt becomes its hint.
		assertEquals("请输入", ((EditText) ui._viewfind(ba, "name")).getHint().toString());
		assertArrayEquals(new int[] {0, 40, 300, 160}, box(ui._viewfind(ba, "ok")));
		assertEquals("确定", text(ui._viewfind(ba, "ok")));
	}

	@Test
	public void descriptorSettingsAndEscapedSeparatorsApply() throws Exception {
		PanelWrapper p = panel(300, 100);
		// The Java string holds a\:b\,c, so the backslashes keep the colon and comma inside the
		// text instead of splitting the descriptor.
		ui._descadd(ba, "30==-1:lbl@t,,a\\:b\\,c,textsize=18,textcolor={red},tag=x,align=right;");
		ui._descadd(ba, "30==-1:pnl@back,,,bgcolor={gray};");
		ui._panelfill_withdesc(ba, p, false);
		TextView t = (TextView) ui._viewfind(ba, "t");
		assertEquals("a:b,c", t.getText().toString());
		assertEquals(18f, t.getTextSize(), 0.01f);
		assertEquals(Color.RED, t.getCurrentTextColor());
		assertEquals("x", t.getTag());
		// align=right sets the horizontal part; the vertical part comes out as TOP.
		assertEquals(Gravity.RIGHT | Gravity.TOP, t.getGravity());
		android.view.View back = (android.view.View) ui._viewfind(ba, "back");
		// bgcolor is read back as the colour of a GradientDrawable background.
		assertEquals(Color.GRAY, ((android.graphics.drawable.GradientDrawable) back.getBackground()).getColor().getDefaultColor());
	}

	@Test
	public void descriptionOfATypeAloneMakesTheView() throws Exception {
		PanelWrapper p = panel(300, 100);
		// Cells with no @name still make views; the label is view 1, after the panel.
		u3._row_add_ncolviews_allstr(ba, p, 0, 0, -1, "100:pnl;-1:lbl");
		assertEquals(2, p.getNumberOfViews());
		assertTrue(p.GetView(1).getObject() instanceof TextView);
		// A second call appends to the same panel, so the seekbar is view 2.
		u3._row_add_ncolviews_allstr(ba, p, 0, 0, -1, "-1:seekbar");
		assertTrue(p.GetView(2).getObject() instanceof android.widget.SeekBar);
	}

	@Test
	public void u1PlacesQueuedRowsByName() throws Exception {
		PanelWrapper p = panel(300, 200);
		// The unnamed 10dip panel pushes the label to x 10; the spinner starts at 90 and takes
		// 300-90=210.
		u1._pnladdrow_stringdesc(ba, dip(38), "10dip:pnl@,,;80dip:lbl@stdname,,标准分值;-1:spnr@qoverscore,scorespnr,;");
		// A -1 height row takes 200-38=162 below the first row.
		u1._pnladdrow_stringdesc(ba, -1, "-1:edt@edt,,,;");
		u1._pnladdrowover_fillto(ba, p);
		assertArrayEquals(new int[] {10, 0, 80, 38}, box(u1._g(ba, "stdname")));
		assertEquals("标准分值", u1._glbl(ba, "stdname").getText());
		assertTrue(u1._g(ba, "qoverscore") instanceof Spinner);
		assertArrayEquals(new int[] {90, 0, 210, 38}, box(u1._g(ba, "qoverscore")));
		assertArrayEquals(new int[] {0, 38, 300, 162}, box(u1._gedt(ba, "edt").getObject()));
	}

	@Test
	public void u1TitleBarHasCaptionBetweenIconButtons() throws Exception {
		ba.loadHtSubs(Events.class);
		PanelWrapper p = panel(300, 50);
		// The caption starts at 53, three past the 50-wide left icon, and ends at 250, where the
		// right icon begins.
		u1._pnl_fillfullastitlebar(ba, p, "答案设置", "ic_action_back.png", "ic_action_menu.png", dip(35), "titlebtn");
		assertEquals("答案设置", u1._glbl(ba, "titlecaption").getText());
		assertArrayEquals(new int[] {53, 0, 197, 50}, box(u1._g(ba, "titlecaption")));
		assertArrayEquals(new int[] {0, 0, 50, 50}, box(u1._g(ba, "lefticon")));
		assertArrayEquals(new int[] {250, 0, 50, 50}, box(u1._g(ba, "righticon")));
		Events.clicks = 0;
		((Button) u1._g(ba, "righticon")).performClick();
		// The right icon raised titlebtn, whose handler adds 10.
		assertEquals(10, Events.clicks);
	}

	@Test
	public void u3SplitsRowsThenColumnsByName() throws Exception {
		PanelWrapper p = panel(300, 400);
		PanelWrapper base = u3._createcoverpanel(ba, u3._createcoverfullmask(ba, p, "", dip(10), 0), "", 1f, 1f);
		// Heights 50 and -1 make a title row and a body starting at y 50 with 400-50=350 left.
		u3._col_add_nrowpanels(ba, base, 0, 0, -1, new int[] {dip(50), -1});
		PanelWrapper title = u3._atrowpnl(ba, 0), body = u3._atrowpnl(ba, 1);
		assertArrayEquals(new int[] {0, 50, 300, 350}, box(body.getObject()));
		u3._row_add_ncolviews_allstr(ba, body, 0, 0, -1, "-1:pnl@webview,webview,;");
		// Cells 3+50+3 put the caption at x 56, and its width is 300-56-50=194 before the 50-wide
		// menu button at 250.
		u3._row_add_ncolviews_allstr(ba, title, 0, 0, -1,
				"3:pnl@,,;50:btn@lefticon,closeBtn,,bgimage=ic_home.png;3:pnl@,,;-1:lbl@titlecaption,,示例应用,textsize=16,gravity={fill};50:btn@menubtn,menubtn,,bgimage=ic_action_menu.png;");
		assertArrayEquals(new int[] {0, 0, 300, 350}, box(u3._gname(ba, "webview")));
		assertArrayEquals(new int[] {3, 0, 50, 50}, box(u3._gname(ba, "lefticon")));
		assertArrayEquals(new int[] {56, 0, 194, 50}, box(u3._gname(ba, "titlecaption")));
		assertEquals("示例应用", text(u3._gname(ba, "titlecaption")));
		assertArrayEquals(new int[] {250, 0, 50, 50}, box(u3._gnamebtn(ba, "menubtn").getObject()));
	}

	@Test
	public void u3EqualColumnsRaiseTheGivenEvent() throws Exception {
		ba.loadHtSubs(Events.class);
		PanelWrapper p = panel(300, 60);
		// Three equal cells share 300, so column 2 starts at 200 and is 100 wide; the buttons
		// raise btn, whose handler adds 1.
		u3._row_add_ncolviews_avg(ba, p, 0, 0, -1, "btn", "btn", 3);
		assertArrayEquals(new int[] {200, 0, 100, 60}, box(u3._atcol(ba, 2)));
		Events.clicks = 0;
		u3._atcolbtn(ba, 1).getObject().performClick();
		assertEquals(1, Events.clicks);
	}

	@Test
	public void u3ReadsTypedValues() throws Exception {
		// The part before the colon names the type: int drops the fraction of 8.9 and returns a
		// long, and hex turns #RRGGBB into an int with full alpha.
		assertArrayEquals(new Object[] {"int", 8L}, u3._str2int(ba, "int:8.9"));
		assertArrayEquals(new Object[] {"str", "hello"}, u3._str2int(ba, "str:hello"));
		assertArrayEquals(new Object[] {"hex", 0xFFFF0000}, u3._str2int(ba, "hex:#FF0000"));
		assertEquals("dip", u3._str2int(ba, "dip:90")[0]);
	}

	@Test
	public void u5FillsNestedPanelsByName() throws Exception {
		PanelWrapper p = panel(300, 100);
		// a0 is 60 wide and a1 takes the other 240; this queue is filled into p before new rows
		// are queued for a1.
		u5._addrow_stringdesc(ba, -1, "60:pnl@a0,,;-1:pnl@a1,,;");
		u5._addrowover_fillto(ba, p);
		// Two -1 rows split a1's 100 height evenly, so each label is 50 high and a11 starts at y
		// 50.
		u5._addrow_stringdesc(ba, -1, "-1:lbl@a10,,;");
		u5._addrow_stringdesc(ba, -1, "-1:lbl@a11,,;");
		u5._addrowover_fillto(ba, u5._gnamepnl(ba, "a1"));
		assertArrayEquals(new int[] {0, 0, 60, 100}, box(u5._gname(ba, "a0")));
		assertArrayEquals(new int[] {60, 0, 240, 100}, box(u5._gname(ba, "a1")));
		assertArrayEquals(new int[] {0, 50, 240, 50}, box(u5._glbl(ba, "a11").getObject()));
	}

}
