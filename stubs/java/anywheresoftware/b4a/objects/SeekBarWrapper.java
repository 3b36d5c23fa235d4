// Stand-in for B4A's runtime SeekBarWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

/** A seek bar from 0 to 100. */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {

	@Override
	protected SeekBar createView(Context context) {
		SeekBar s = new SeekBar(context);
		s.setMax(100);
		return s;
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}

	public int getValue() {
		return getObject().getProgress();
	}
}
