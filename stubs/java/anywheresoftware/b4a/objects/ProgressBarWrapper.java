// Stand-in for B4A's runtime ProgressBarWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

/** A horizontal progress bar from 0 to 100. */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {

	@Override
	protected ProgressBar createView(Context context) {
		ProgressBar p = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		p.setMax(100);
		return p;
	}

	public void setProgress(int value) {
		getObject().setProgress(value);
	}
}
