// Stand-in for B4A's runtime EditTextWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_NONE = InputType.TYPE_NULL;

	@Override
	protected EditText createView(Context context) {
		return new EditText(context);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
