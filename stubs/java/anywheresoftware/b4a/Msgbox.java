// Stand-in for B4A's runtime holder of the open modal dialog (dismissed when an activity pauses)
// and of the answers that modal dialogs take in order.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visibleDialog;
	/** Answers for modal dialogs, taken in order (see keywords.Common). */
	public static final java.util.ArrayDeque<Object> answers = new java.util.ArrayDeque<Object>();

	public static void dismiss(boolean onlyMsgboxes) {
		if (visibleDialog != null) {
			isDismissing = true;
			visibleDialog.dismiss();
			visibleDialog = null;
			isDismissing = false;
		}
	}
}
