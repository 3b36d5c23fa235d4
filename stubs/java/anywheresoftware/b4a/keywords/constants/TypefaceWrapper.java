// Stand-in for B4A's runtime Typeface (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

/** The built-in typefaces (the callers pass them to the canvas DrawText / MeasureStringWidth). */
public class TypefaceWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Typeface> {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
}
