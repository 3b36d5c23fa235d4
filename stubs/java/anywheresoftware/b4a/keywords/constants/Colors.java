// Stand-in for B4A's runtime Colors (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/** Colour constants and builders; colours are ARGB ints as android.graphics.Color uses them. */
public class Colors {
	public static final int Black = Color.BLACK;
	public static final int White = Color.WHITE;
	public static final int Red = Color.RED;
	public static final int Green = Color.GREEN;
	public static final int Blue = Color.BLUE;
	public static final int Gray = Color.GRAY;
	public static final int LightGray = Color.LTGRAY;
	public static final int DarkGray = Color.DKGRAY;
	public static final int Yellow = Color.YELLOW;
	public static final int Cyan = Color.CYAN;
	public static final int Magenta = Color.MAGENTA;
	public static final int Transparent = Color.TRANSPARENT;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return Color.argb(alpha, red, green, blue);
	}

	public static int RGB(int red, int green, int blue) {
		return Color.rgb(red, green, blue);
	}
}
