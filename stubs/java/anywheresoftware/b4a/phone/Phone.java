// Stand-in for B4A's runtime Phone library (not served by any registry): written from this project's callers.
// ContentChooser lets the user pick content (ACTION_GET_CONTENT) and raises
// <event>_result(success, dir, filename): dir "ContentDir" and the content uri as filename.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

public class Phone {

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** A system setting by name (Secure, else System, else Global table); "" when unknown. */
	public String GetSettings(String setting) {
		android.content.ContentResolver cr = BA.applicationContext.getContentResolver();
		String v = Settings.Secure.getString(cr, setting);
		if (v == null)
			v = Settings.System.getString(cr, setting);
		if (v == null)
			v = Settings.Global.getString(cr, setting);
		return v == null ? "" : v;
	}

	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul) + "_result";
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent get = new Intent(Intent.ACTION_GET_CONTENT);
			get.setType(mimeType);
			get.addCategory(Intent.CATEGORY_OPENABLE);
			final String event = eventName;
			ba.startActivityForResult(new IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent intent) {
					if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null)
						ba.raiseEventFromUI(ContentChooser.this, event, true, "ContentDir", intent.getDataString());
					else
						ba.raiseEventFromUI(ContentChooser.this, event, false, "", "");
				}
			}, Intent.createChooser(get, title));
		}
	}
}
