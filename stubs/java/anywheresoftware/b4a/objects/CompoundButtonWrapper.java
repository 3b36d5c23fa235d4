// Stand-in for B4A's runtime CompoundButtonWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

/** Check boxes, radio buttons and toggle buttons: Checked, and the `_checkedchange(checked)` event. */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() > 0 && ba.subExists(eventName + "_checkedchange")) {
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					ba.raiseEvent(b, eventName + "_checkedchange", checked);
				}
			});
		}
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected CheckBox createView(Context context) {
			return new CheckBox(context);
		}
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected RadioButton createView(Context context) {
			return new RadioButton(context);
		}
	}

	public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
		@Override
		protected ToggleButton createView(Context context) {
			return new ToggleButton(context);
		}

		public void setTextOn(CharSequence text) {
			ToggleButton t = getObject();
			t.setTextOn(text);
			t.setChecked(t.isChecked());
		}

		public void setTextOff(CharSequence text) {
			ToggleButton t = getObject();
			t.setTextOff(text);
			t.setChecked(t.isChecked());
		}
	}
}
