// Stand-in for B4A's runtime Application keyword (not served by any registry): written from this project's callers.
// Values come from the PackageManager of BA.applicationContext.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	private static PackageInfo info() {
		try {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public static String getPackageName() {
		return BA.applicationContext.getPackageName();
	}

	public static String getVersionName() {
		String v = info().versionName;
		return v == null ? "" : v;
	}
}
