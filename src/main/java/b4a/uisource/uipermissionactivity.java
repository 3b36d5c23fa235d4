package b4a.uisource;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Started by uiclassfuncs for one permission: reads {"name", "desc"} stored in pubdata under
 * "requestpermissioninfo", shows the description, asks the system for that permission and finishes
 * when the answer comes (at once when it is already granted or nothing is stored). The caller reads
 * the result itself through RuntimePermissions.Check once its activity resumes.
 */
public class uipermissionactivity extends Activity {
	public static uipermissionactivity mostCurrent;
	private static final int REQUEST_CODE = 1;

	public static Class<?> getObject() {
		return uipermissionactivity.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		String name = "";
		String desc = "";
		try {
			Object info = pubdata._get(null, "requestpermissioninfo");
			if (info instanceof anywheresoftware.b4a.ObjectWrapper)
				info = ((anywheresoftware.b4a.ObjectWrapper<?>) info).getObjectOrNull();
			if (info instanceof java.util.Map) {
				java.util.Map<?, ?> m = (java.util.Map<?, ?>) info;
				name = m.get("name") == null ? "" : String.valueOf(m.get("name"));
				desc = m.get("desc") == null ? "" : String.valueOf(m.get("desc"));
			}
		} catch (Exception e) {
			name = "";
		}
		if (name.length() == 0 || Build.VERSION.SDK_INT < 23
				|| checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
			done();
			return;
		}
		TextView t = new TextView(this);
		t.setText(desc);
		t.setGravity(Gravity.CENTER);
		int pad = Math.round(24 * getResources().getDisplayMetrics().density);
		t.setPadding(pad, pad, pad, pad);
		setContentView(t);
		requestPermissions(new String[] {name}, REQUEST_CODE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		done();
	}

	private void done() {
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mostCurrent == this)
			mostCurrent = null;
	}
}
