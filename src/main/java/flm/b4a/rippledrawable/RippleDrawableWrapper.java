/*
 * Wraps an Android RippleDrawable whose ripple uses one pressed color and whose content layer is a
 * plain color or a given drawable. Initialize or Initialize2 must run first, since the field stays
 * null until then and the Change methods would dereference it.
 */
package flm.b4a.rippledrawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import anywheresoftware.b4a.BA;

@BA.Version(1.10f)
@BA.Author("John Example")
@BA.ShortName("RippleDrawable")
public class RippleDrawableWrapper {

    private RippleDrawable rippleDrawable;

    /**
     * A single empty state set matches every view state, so the ripple shows pressedColor whatever
     * the state.
     */
    private ColorStateList getColorStateList(int pressedColor) {
        return new ColorStateList(
                new int[][]{ new int[]{}},
                new int[] { pressedColor}
        );
    }

    public void Initialize(int defaultColor, int pressedColor) {
        ColorStateList colorStateList = getColorStateList(pressedColor);
        ColorDrawable contentDrawable = new ColorDrawable(defaultColor);
        // The mask layer is passed as null, so no separate mask drawable is set.
        rippleDrawable = new RippleDrawable(colorStateList, contentDrawable, null);
    }
    public void Initialize2(Drawable contentDrawable, int pressedColor) {
        ColorStateList colorStateList = getColorStateList(pressedColor);
        rippleDrawable = new RippleDrawable(colorStateList, contentDrawable, null);
    }

    public Object getDrawable() {
        return rippleDrawable;
    }

    public void ChangeDefaultColor(int color){
        // Targets layer id 0, and setDrawableByLayerId changes nothing if no layer has that id.
        rippleDrawable.setDrawableByLayerId(0, new ColorDrawable(color));
    }
    public void ChangeDefaultDrawable(Drawable drawable){
        rippleDrawable.setDrawableByLayerId(0, drawable);
    }
    public void ChangePressedColor(int color){
        // Rebuilds the same single-state list, so the new color applies in every state, as it does
        // at creation.
        rippleDrawable.setColor(getColorStateList(color));
    }
}
