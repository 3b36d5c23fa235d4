/*
 * Checks the button background helpers of uistyle, the JSON readers of jsonprocs and the SQLite
 * helpers of udb. The backgrounds are state lists: a test sets a drawable state on one and reads
 * the colour and corner radius of the layer it shows. The JSON tests parse an ad settings string
 * against a default string. The database tests write rows from maps into a fresh file and read
 * them back as maps, single values and text.
 */
package b4a.uisource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;

/** uistyle state-list backgrounds, jsonprocs and udb. */
public class StyleDataTest extends b4a.B4aTestBase {
	/**
	 * State attributes fed to the background; passing neither gives the state of a disabled
	 * button.
	 */
	private static final int ENABLED = android.R.attr.state_enabled, PRESSED = android.R.attr.state_pressed;

	/**
	 * kind 0 selects the white style and any other value the transparent one; type, stroke and
	 * corner are passed on unchanged.
	 */
	private ButtonWrapper styled(int kind, int type, int stroke, int corner) throws Exception {
		ButtonWrapper b = new ButtonWrapper();
		b.Initialize(ba, "");
		// The style helpers take a ConcreteViewWrapper, so the button's view is wrapped again
		// under that type.
		ConcreteViewWrapper v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), b.getObject());
		if (kind == 0)
			uistyle._setbtn_statelistchange_bgwhitecolor(ba, v, type, stroke, corner);
		else
			uistyle._setbtn_statelistchange_bgtransprentcolor(ba, v, type, stroke, corner);
		return b;
	}

	/** The layer the background shows in that state. */
	private static GradientDrawable in(ButtonWrapper b, int... state) {
		Drawable bg = b.getObject().getBackground();
		// Setting the state makes the state list choose its matching layer, which getCurrent
		// returns.
		bg.setState(state);
		return (GradientDrawable) bg.getCurrent();
	}

	private static int color(GradientDrawable d) {
		return d.getColor().getDefaultColor();
	}

	@Test
	public void textBesideTheIconTakesTheGivenSize() throws Exception {
		ButtonWrapper b = new ButtonWrapper();
		b.Initialize(ba, "");
		uistyle._setbtn_iconandtext_bycs(ba, b, "OK", true, Common.File.getDirAssets(), "", 20, 0, 18, "left");
		Spanned t = (Spanned) b.getObject().getText();
		AbsoluteSizeSpan[] sizes = t.getSpans(0, t.length(), AbsoluteSizeSpan.class);
		// Exactly one size span, of 18, covers the caption.
		assertEquals(1, sizes.length);
		assertEquals(18, sizes[0].getSize());
	}

	@Test
	public void whiteButtonHasStateColoursAndCorner() throws Exception {
		// White style: white when enabled, white at alpha 30 when pressed, light grey with no
		// state, and corner 4 on both enabled layers.
		ButtonWrapper b = styled(0, 1, 0, 4);
		assertEquals(Color.WHITE, color(in(b, ENABLED)));
		assertEquals(Color.argb(30, 255, 255, 255), color(in(b, ENABLED, PRESSED)));
		assertEquals(Color.LTGRAY, color(in(b)));
		assertEquals(4f, in(b, ENABLED).getCornerRadius(), 0f);
		assertEquals(4f, in(b, ENABLED, PRESSED).getCornerRadius(), 0f);
	}

	@Test
	public void transparentButtonTintsWhenPressed() throws Exception {
		// Transparent style: clear when enabled, black at alpha 30 when pressed; the corner dip(3)
		// holds for the pressed and the stateless layer alike.
		ButtonWrapper b = styled(1, 1, dip(5), dip(3));
		assertEquals(Color.TRANSPARENT, color(in(b, ENABLED)));
		assertEquals(Color.argb(30, 0, 0, 0), color(in(b, ENABLED, PRESSED)));
		assertEquals(dip(3), in(b, ENABLED, PRESSED).getCornerRadius(), 0f);
		assertEquals(dip(3), in(b).getCornerRadius(), 0f);
	}

	@Test
	public void backgroundRoundsTopAndBottomApart() throws Exception {
		ButtonWrapper b = styled(0, 1, 0, 0);
		uistyle._setbackground_drawable_corner(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), b.getObject()),
				uistyle._createdrawableofcolor(ba, Color.BLUE).getObject(), 8, 2);
		GradientDrawable g = (GradientDrawable) b.getObject().getBackground();
		assertEquals(Color.BLUE, color(g));
		// Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so 8 on
		// the first four values and 2 on the last four round the top by 8 and the bottom by 2.
		assertArrayEquals(new float[] {8, 8, 8, 8, 2, 2, 2, 2}, g.getCornerRadii(), 0f);
	}

	/**
	 * Its values differ from those in the tests, so each assertion shows which string a value came
	 * from.
	 */
	private static final String AD_DEFAULT = "{\"adlist\":[\"YOUR_BANNER_AD_ID_1\",\"YOUR_BANNER_AD_ID_2\"],\"interval\":15,\"rndseed\":999}";

	@Test
	public void adInfoJsonGivesListAndInterval() throws Exception {
		// A valid string wins: interval reads 20, not the default 15.
		Map m = jsonprocs._str2map(ba, "{\"adlist\":[\"a1\",\"a2\"],\"interval\":20}", AD_DEFAULT);
		List l = jsonprocs._getvalueaslist(ba, m, "adlist", new String[] {"YOUR_BANNER_AD_ID_1"});
		assertEquals(java.util.Arrays.asList("a1", "a2"), l.getObject());
		assertEquals(20, ((Number) jsonprocs._getvalueasobject(ba, m, "interval", 15)).intValue());
	}

	@Test
	public void brokenJsonFallsBackToDefaults() throws Exception {
		// adlist=a1 is not JSON, so the map comes from AD_DEFAULT, with rndseed 999.
		Map m = jsonprocs._str2map(ba, "adlist=a1", AD_DEFAULT);
		assertEquals(999, ((Number) m.Get("rndseed")).intValue());
		// A missing key returns the default passed in, whether a list or a plain value.
		List l = jsonprocs._getvalueaslist(ba, m, "missing", new String[] {"d1", "d2"});
		assertEquals(java.util.Arrays.asList("d1", "d2"), l.getObject());
		assertEquals(15, jsonprocs._getvalueasobject(ba, m, "nokey", 15));
	}

	@Test
	public void udbInsertsUpdatesAndReadsRowsAsMaps() throws Exception {
		udb._initializedb(ba, Common.File.getDirInternal(), "t.db", true);
		udb._createtable_ifnotexists(ba, "t1 (id INTEGER PRIMARY KEY, name TEXT, age INTEGER, flag INTEGER)");
		// other names no column of t1, yet the row is still stored, as id 1.
		Map row = Common.createMap(new Object[] {"name", "张三", "age", 12, "flag", 1, "other", "x"});
		udb._map_insert2db(ba, "t1", row);
		// The where clause is passed as full text, keyword included.
		udb._map_update2db(ba, "t1", Common.createMap(new Object[] {"age", 13}), "where id=1");
		SQL.CursorWrapper c = udb._getfirstrow(ba, "select * from t1");
		// The names age,flag are passed along; in the result flag reads true from the stored 1,
		// while age stays 13.
		Map got = udb._map_currow2map(ba, c, "age,flag");
		c.Close();
		assertEquals("{id=1, name=张三, age=13, flag=true}", got.getObject().toString());
		assertEquals("张三", udb._getfirstvalue(ba, "select name from t1 where age=13"));
		// Export puts ,,, before every field, writes the column names first and ends each row with
		// a newline.
		assertEquals(",,,id,,,name,,,age,,,flag\n,,,1,,,张三,,,13,,,1\n", udb._export2txt(ba, "select * from t1"));
	}

	@Test
	public void udbEmptyAndBadQueries() throws Exception {
		udb._initializedb(ba, Common.File.getDirInternal(), "e.db", true);
		udb._createtable_ifnotexists(ba, "t2 (id INTEGER PRIMARY KEY, name TEXT)");
		// A broken statement does not throw, so the test carries on.
		udb._createtable_ifnotexists(ba, "t3 (");
		// An empty table gives an empty string for a value and a wrapper holding null for a row,
		// while a missing table gives null itself.
		assertEquals("", udb._getfirstvalue(ba, "select name from t2"));
		assertNull(udb._getfirstrow(ba, "select * from t2").getObjectOrNull());
		assertNull(udb._getfirstrow(ba, "select * from nosuchtable"));
	}
}
