/*
 * Exercises jkStr, jkStreamUtils, jkFile10 and jpermission under Robolectric, each test standing
 * alone: string cutting and base64, stream round trips and an asset image's size, a public file
 * written then read back, and a permission request repeated until granted.
 */
package acom.ajk.jkcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JkcoreTest {
	@Test
	public void strCellsAndBetween() {
		assertEquals("b", jkStr.getCol("a,b,c", ",", 1));
		// A column index past the end, 5 in a two-column row, gives an empty string rather than an
		// exception.
		assertEquals("", jkStr.getCol("a,b", ",", 5));
		// With both indices 1, the second row "y1,y2" is split by "," and its second cell "y2"
		// comes back.
		assertEquals("y2", jkStr.getCell("x1,x2;y1,y2", 1, 1, ";", ","));
		assertEquals("42", jkStr.between("id=[42] name=[x]", "[", "]"));
		assertEquals("", jkStr.between("none", "[", "]"));
		assertEquals("中文 ok", jkStr.base64decode(jkStr.base64encode("中文 ok", "UTF-8")));
	}

	@Test
	public void streamsRoundTripAndAssets() throws Exception {
		assertEquals("阅卷\nline2", jkStreamUtils.inputStream2String(jkStreamUtils.string2inputstream("阅卷\nline2", true), true).trim());
		InputStream logo = jkStreamUtils.getStrmFromAssert(RuntimeEnvironment.getApplication(), "logo.png");
		assertEquals(96, jkStreamUtils.strm_toBitmapWidthHeight_fromInputStream(logo).outWidth);
	}

	@Test
	public void publicFileWrittenAndReadBackThroughMediaStore() throws Exception {
		android.content.Context c = RuntimeEnvironment.getApplication();
		// initializeAsDocuments is called before the write, and the same folder and name go to the
		// write, the existence check and the read.
		jkFile10.initializeAsDocuments();
		jkFile10.writeString(c, "Documents/paperReader/", "备份.txt", "阅卷 1");
		assertTrue(jkFile10.isFileExists(c, "Documents/paperReader/", "备份.txt"));
		assertEquals("阅卷 1", jkFile10.readString(c, "Documents/paperReader/", "备份.txt"));
	}

	@Test
	public void permissionRequestUntilAllGranted() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// The first call returns false while permissions are missing and leaves a request on the
		// activity; once the shadow grants exactly that requested set, the second call returns
		// true.
		assertFalse(jpermission.tryRequestAllPermission_isSuccess(a));
		assertTrue(shadowOf(a).getLastRequestedPermission().requestedPermissions.length > 0);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(a).getLastRequestedPermission().requestedPermissions);
		assertTrue(jpermission.tryRequestAllPermission_isSuccess(a));
	}
}
