/*
 * Tests the uf layout builder and the gstr, strcls and arr2d text helpers on the base activity. uf
 * tests register a page with _reg, build a layout text into a sized panel, then fetch views by
 * name or by a "#row_column" key and compare their boxes with sizes worked out from the panel; the
 * helper tests check splits, marker cuts, name=value rows and an arr2d saved and loaded.
 */
package b4a.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;

/** uf forms, and the gstr, strcls and arr2d text helpers. */
public class ExampleModulesTest extends b4a.B4aTestBase {
	public static class Events {
		static String clicked;
		public static void _btn_click() {
			// Reached by name after loadHtSubs; Sender is the clicked button, so its caption tells
			// which one fired.
			clicked = ((Button) Common.Sender(null)).getText().toString();
		}
	}

	/** The answer-set form of uianswersetform._show, as that caller writes it. */
	private static String answerSetLayout() {
		String n = "\n";
		String layout = "top:[" + n;
		layout = layout + "a:50==a:*,pnl@titlebar,,;" + n;
		layout = layout + "x:*==a:*,pnl@container,,,;" + n;
		layout = layout + "b:2==a:*,edt@allansweredt,,,;" + n;
		layout = layout + "c:1==a:*,lbl@inputedcount,,;" + n;
		layout = layout + "g:50==a:*,lbl@answinputhint,,说明：点击可选中单行;" + n;
		layout = layout + "d:60==a:*,btn,,设置答案;b:*,btn,,清空答案" + n;
		layout = layout + "h:60==a:*,btn,,调整类型;b:*,btn,,保存;" + n;
		layout = layout + "]," + n;
		layout = layout + "titlebar:" + n;
		layout = layout + "[" + n;
		layout = layout + "y:50==x:3,pnl,,;a:50,btn,closeBtn,;z:3,pnl,,;b:*,lbl@titlecaption,,设置标准答案;c:50,btn,menuBtn,;" + n;
		// Every space is removed from the finished text, captions included.
		return (layout + "]" + n).replace(" ", "");
	}

	@Test
	public void ufBuildsTheAnswerSetForm() throws Exception {
		ba.loadHtSubs(Events.class);
		PanelWrapper form = panel(320, 470);
		uf._reg(ba, "answerset");
		uf._a2setlayoutwithwithjsonstring(ba, form, answerSetLayout());
		// In the 470-high panel the fixed rows take 50+50+60+60 = 220; b:2 and c:1 are 2 and 1
		// pixels, so the x:* container row gets 470-220-3 = 247, starting at y 50.
		assertArrayEquals(new int[] {0, 0, 320, 50}, box(uf._pageget(ba, "titlebar")));
		assertArrayEquals(new int[] {0, 50, 320, 247}, box(uf._pageget(ba, "container")));
		assertTrue(uf._pageget(ba, "allansweredt") instanceof EditText);
		assertEquals("说明：点击可选中单行", uf._pagelbl(ba, "answinputhint").getText());
		// In the title row 3+50+3+50 = 106 is fixed, so b:* gets 320-106 = 214 and starts at
		// 3+50+3 = 56; menuBtn then sits at 56+214 = 270.
		assertArrayEquals(new int[] {56, 0, 214, 50}, box(uf._pageget(ba, "titlecaption")));
		assertEquals("设置标准答案", uf._pagelbl(ba, "titlecaption").getText());
		assertArrayEquals(new int[] {3, 0, 50, 50}, box(uf._oy_a(ba)._asobj()));
		assertArrayEquals(new int[] {270, 0, 50, 50}, box(uf._oy_c(ba)._asobj()));
		// "#h_b" is row h, column b: y = 50+247+2+1+50+60 = 410, and the two * columns split 320
		// into 160 each.
		Button save = (Button) uf._pageget(ba, "#h_b");
		assertArrayEquals(new int[] {160, 410, 160, 60}, box(save));
		save.performClick();
		assertEquals("保存", Events.clicked);
	}

	@Test
	public void ufSharesSizesAndFillsNamedBlocks() throws Exception {
		PanelWrapper form = panel(300, 200);
		uf._reg(ba, "sizes");
		uf._a2setlayoutwithwithjsonstring(ba, form, "top:[\na:10%==a:30px,lbl@l1,,x;b:2*,lbl@l2,,y;c:*,lbl@l3,,z,textcolor:{red};\nb:*==a:*,verscrollview@scv,,;\n],\nscv:[\nr:40==a:*,btn@inner,,Go;\n]\n");
		// The 10% row is 20 of 200; after the 30px cell, 270 is shared 2:1 by 2* and *, giving 180
		// at x 30 and 90 at x 210.
		assertArrayEquals(new int[] {30, 0, 180, 20}, box(uf._pageget(ba, "l2")));
		assertArrayEquals(new int[] {210, 0, 90, 20}, box(uf._pageget(ba, "l3")));
		assertEquals(0xFFFF0000, ((TextView) uf._pageget(ba, "l3")).getCurrentTextColor());
		ScrollView scv = (ScrollView) uf._pageget(ba, "scv");
		// The b:* row takes the remaining 180 below the 20-pixel row.
		assertArrayEquals(new int[] {0, 20, 300, 180}, box(scv));
		// The scv block is built inside the scroll view's first child, so inner is that child's
		// first view.
		assertEquals(((android.view.ViewGroup) scv.getChildAt(0)).getChildAt(0), uf._pageget(ba, "inner"));
	}

	@Test
	public void gstrLooksUpNameValueRows() throws Exception {
		String[] rows = gstr._getrowsarr(ba, "a=1\nb=2\nc=3", "\n");
		assertEquals("3", gstr._rowsarr_rowvaluebyname(ba, rows, "c", "="));
		assertEquals("c", gstr._rowsarr_rownamebyvalue(ba, rows, "3", "="));
		assertEquals("", gstr._rowsarr_rowvaluebyname(ba, rows, "z", "="));
		assertEquals("b", gstr._getnvname(ba, "b=", "="));
	}

	@Test
	public void gstrGivesAnEmptyValueForARowWithoutOne() throws Exception {
		assertEquals("", gstr._getnvvalue(ba, "b=", "="));
	}

	@Test
	public void gstrCutsTextAroundMarkers() throws Exception {
		assertEquals("key", gstr._before(ba, "key=val", "="));
		assertEquals("val", gstr._after(ba, "key=val", "="));
		assertEquals("x", gstr._between(ba, "<b>x</b>", "<b>", "</b>"));
		// With n = 2: left keeps "he", right keeps "lo", leftdelete drops two from the front
		// ("llo") and rightdelete two from the end ("hel").
		assertEquals("he|lo|llo|hel", gstr._left(ba, "hello", 2) + "|" + gstr._right(ba, "hello", 2) + "|" + gstr._leftdelete(ba, "hello", 2) + "|" + gstr._rightdelete(ba, "hello", 2));
		// The decimal part is dropped: "3.9" becomes 3.
		assertEquals(3, gstr._str2int(ba, "3.9"));
	}

	@Test
	public void gstrSplitsRowsAndColumns() throws Exception {
		List l = gstr._split2_arr2dlist(ba, "1,2;3,4,5", ";", ",");
		// Rows may differ in length; row 1 "3,4,5" has a third cell, index 2, holding "5".
		assertEquals("5", gstr._arr2dlist_getvalue(ba, l, 1, 2));
		gstr._arr2dlist_setvalue(ba, l, 0, 1, "x");
		assertArrayEquals(new Object[] {"1", "x"}, (Object[]) l.Get(0));
		assertEquals("c", gstr._getcolumnfromright(ba, "a,b,c", 0, ","));
	}

	@Test
	public void arr2dCellTakesANumber() throws Exception {
		arr2d a = new arr2d();
		a._initialize(ba);
		a._strsplit2_arr2d("1,2", ";", ",");
		a._setvalue(0, 1, 5);
		// The cell keeps the number as given, unlike split cells, which hold text.
		assertEquals(5, a._getvalue(0, 1));
	}

	@Test
	public void arr2dSavedToAFileLoadsItsCellsBack() throws Exception {
		arr2d a = new arr2d();
		a._initialize(ba);
		a._strsplit2_arr2d("1,2;3,4", ";", ",");
		a._save2file(act.getFilesDir().getPath(), "grid.dat");
		arr2d b = new arr2d();
		b._initialize(ba);
		b._loadfromfile(act.getFilesDir().getPath(), "grid.dat");
		// The loaded cells come back as strings, and row 0 keeps its two cells.
		assertEquals("4", b._getvalue(1, 1));
		assertEquals(2, b._getrowarr(0).length);
	}

	@Test
	public void strclsSplitsAndReplaces() throws Exception {
		// Unlike gstr, strcls takes the column separator first and the row separator second, as a
		// char.
		List l = strcls._split2arr2d(ba, "a,b;c", ",", ';');
		assertEquals("c", strcls._arr2dlist_getvalue(ba, l, 1, 0));
		// Arguments are pattern, text, replacement; $2-$1 swaps the two captured numbers.
		assertEquals("20-10", strcls._replace_regex(ba, "(\\d+)-(\\d+)", "10-20", "$2-$1"));
		assertEquals("a|b", strcls._getnameofnv(ba, "a=b", "=") + "|" + strcls._getvalueofnv(ba, "a=b", "="));
		assertEquals("ab|cd", strcls._substrleftbefore(ba, "ab:cd", ":") + "|" + strcls._substrrightafter(ba, "ab:cd", ":"));
		assertEquals("true|false", strcls._contains(ba, "abc", "b") + "|" + strcls._contains(ba, "abc", "x"));
	}

	@Test
	public void htmlIsStrippedToItsText() throws Exception {
		assertEquals("Hi", strcls._html2trip(ba, "<b>Hi</b>").trim());
		assertEquals("Hi", gstr._html2trip(ba, "<B>Hi</B>").trim());
	}

	@Test
	public void arr2dSplitsTextIntoCells() throws Exception {
		arr2d a = new arr2d();
		a._initialize(ba);
		a._strsplit2_arr2d("1,2;3,4", ";", ",");
		assertEquals("3", a._getvalue(1, 0));
		a._setvalue(0, 1, "x");
		assertArrayEquals(new Object[] {"1", "x"}, a._getrowarr(0));
	}
}
