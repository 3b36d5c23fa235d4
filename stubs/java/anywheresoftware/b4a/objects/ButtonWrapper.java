// Stand-in for B4A's runtime ButtonWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {

	@Override
	protected Button createView(Context context) {
		return new Button(context);
	}
}
