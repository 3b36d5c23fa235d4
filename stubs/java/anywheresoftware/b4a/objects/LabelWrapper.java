// Stand-in for B4A's runtime LabelWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {

	@Override
	protected TextView createView(Context context) {
		return new TextView(context);
	}
}
