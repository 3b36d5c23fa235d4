// Stand-in for B4A's runtime RuntimePermissions (not served by any registry): written from this project's callers.
// CheckAndRequest asks the current activity; the activity's onRequestPermissionsResult raises
// activity_permissionresult(permission, result) on its processBA. A permission already granted
// gets that event right away (posted on the main thread) without asking.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
	public static final String PERMISSION_READ_PHONE_STATE = android.Manifest.permission.READ_PHONE_STATE;
	private static int nextRequestCode = 1000;

	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/** The current activity of the ba's process: ba.activity, else the one its process BA shows. */
	static Activity currentActivity(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		if (ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			return ba.sharedProcessBA.activityBA.get().activity;
		return null;
	}

	public void CheckAndRequest(BA ba, String permission) {
		BA processBA = ba.processBA != null ? ba.processBA : ba;
		Activity a = currentActivity(ba);
		if (Check(permission) || a == null) {
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, Check(permission)});
			return;
		}
		a.requestPermissions(new String[] {permission}, nextRequestCode++);
	}

	/** The app's folder on the external storage (no permission needed), with the sub folder created; internal files when there is none. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File base = BA.applicationContext.getExternalFilesDir(null);
		if (base == null)
			base = BA.applicationContext.getFilesDir();
		java.io.File dir = subFolder == null || subFolder.length() == 0 ? base : new java.io.File(base, subFolder);
		dir.mkdirs();
		return dir.getPath();
	}
}
