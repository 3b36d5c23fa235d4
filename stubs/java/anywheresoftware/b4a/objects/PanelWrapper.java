// Stand-in for B4A's runtime PanelWrapper (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

/** A panel: a BALayout whose children sit at the left, top, width and height given to AddView. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {

	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	public void RemoveViewAt(int index) {
		getObject().removeViewAt(index);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	/** Every view under this panel, depth first (each view before its children). */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> all = new ArrayList<View>();
		collect(getObject(), all);
		return new BA.IterableList() {
			public int getSize() {
				return all.size();
			}

			public Object Get(int index) {
				return all.get(index);
			}
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> out) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View c = g.getChildAt(i);
			out.add(c);
			if (c instanceof ViewGroup)
				collect((ViewGroup) c, out);
		}
	}

	/**
	 * Loads the layout of that name into this panel. The project keeps no designer (.bal) files, so a layout
	 * brings no views here; its designer script (designerscripts.LS_&lt;name&gt;) runs over this panel's size.
	 */
	public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		if (name.endsWith(".bal"))
			name = name.substring(0, name.length() - 4);
		ViewGroup root = getObject();
		LayoutValues lv = LayoutValues.calculateCurrent(root.getContext());
		int w = getWidth(), h = getHeight();
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		LayoutBuilder.setCurrentSize(w, h);
		String pkg = BA.packageName != null ? BA.packageName : root.getContext().getPackageName();
		Class<?> script;
		try {
			script = Class.forName(pkg + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return lv;
		}
		for (Method m : script.getMethods()) {
			if (!m.getName().equals("LS_general"))
				continue;
			Class<?>[] types = m.getParameterTypes();
			Object[] args = new Object[types.length];
			boolean propsGiven = false;
			int ints = 0;
			for (int i = 0; i < types.length; i++) {
				Class<?> t = types[i];
				if (t == BA.class)
					args[i] = ba;
				else if (View.class.isAssignableFrom(t))
					args[i] = root;
				else if (t == LayoutValues.class)
					args[i] = lv;
				else if (java.util.Map.class.isAssignableFrom(t)) {
					// (props, anchorViews) when there are two maps; the only map is the views' one
					boolean twoMaps = countMaps(types) > 1;
					args[i] = twoMaps && !propsGiven ? new java.util.HashMap<Object, Object>() : views;
					propsGiven = true;
				} else if (t == int.class)
					args[i] = ints++ == 0 ? w : h;
				else if (t == float.class)
					args[i] = lv.Scale;
			}
			m.invoke(null, args);
			break;
		}
		return lv;
	}

	private static int countMaps(Class<?>[] types) {
		int n = 0;
		for (Class<?> t : types)
			if (java.util.Map.class.isAssignableFrom(t))
				n++;
		return n;
	}
}
