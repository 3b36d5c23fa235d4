/*
 * Runs the general layout script for this layout: the scale rate becomes 0.3, then the views in
 * anchorViews are scaled. The dimension, props and layoutvalue arguments go unused.
 */
package com.calnefen.paperReader.designerscripts;

public class LS_b4xswitch {

	public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues propertiesCurrentDimensions, java.util.Map props,
			java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorViews, int layoutvalue_0, int layoutvalue_1, float layoutvalue_2) throws Exception{
		// This call must come first, since scaleAll on the next line scales with the rate set
		// here.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorViews);
		
	}
}
