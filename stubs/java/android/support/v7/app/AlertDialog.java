// Stand-in for the support library's AlertDialog: the framework's AlertDialog under that name.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {
	public static class Builder extends android.app.AlertDialog.Builder {
		public Builder(Context context) {
			super(context);
		}
	}
}
