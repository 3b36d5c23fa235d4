// Stand-in for B4A's runtime AutoCompleteEditTextWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/** An edit text that offers completions (an AutoCompleteTextView). */
public class AutoCompleteEditTextWrapper extends EditTextWrapper {

	@Override
	protected EditText createView(Context context) {
		return new AutoCompleteTextView(context);
	}
}
