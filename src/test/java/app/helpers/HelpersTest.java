/*
 * Checks that permissionUtil reports only ungranted permissions and that jn, once given a BA,
 * keeps typed values by key.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	@Test
	public void deniedPermissionsAreThoseNotGranted() {
		Application app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		// Only CAMERA is granted, so of the two permissions asked about the list holds just
		// READ_PHONE_STATE.
		ArrayList<String> denied = permissionUtil.getAllDeniedPermissions(app,
				new ArrayList<String>(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)));
		assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), denied);
	}

	@Test
	public void sharedDataKeepsValuesByKey() {
		jn.Initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "com.calnefen.paperReader", "test"));
		jn.dataPutStr("answer", "ABCD");
		jn.dataPutInt("count", 7);
		assertEquals("ABCD", jn.dataGetStr("answer"));
		// A missing key reads as an empty string, and dataGetInt returns its second argument for a
		// missing key, 3 here.
		assertEquals("", jn.dataGetStr("missing"));
		assertEquals(7, jn.dataGetInt("count", 0));
		assertEquals(3, jn.dataGetInt("other", 3));
		assertFalse(jn.dataIsNull("answer"));
		// After dataPutNull, dataIsNull turns true for a key that held a value.
		jn.dataPutNull("answer");
		assertTrue(jn.dataIsNull("answer"));
	}
}
