// Stand-in for B4A's runtime ListViewWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ListView;

/** A list view (the callers only create it). */
public class ListViewWrapper extends ViewWrapper<ListView> {

	@Override
	protected ListView createView(Context context) {
		return new ListView(context);
	}
}
