// Stand-in for B4A's runtime TextViewWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** What labels, buttons, edit texts and compound buttons share: text, its size (sp), color and gravity; raises `_textchanged(old, new)`. */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final T tv = getObject();
		if (eventName.length() == 0)
			return;
		if (ba.subExists(eventName + "_textchanged")) {
			tv.addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(tv, eventName + "_textchanged", old, s.toString());
				}
			});
		}
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	/** Size in sp. */
	public void setTextSize(float size) {
		getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}
}
