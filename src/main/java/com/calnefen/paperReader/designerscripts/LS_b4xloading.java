/*
 * Runs the general layout script: it sets the layout scale rate to 0.3, then scales the views in
 * anchorViews by it. No other parameter is read.
 */
package com.calnefen.paperReader.designerscripts;

public class LS_b4xloading {

	public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues propertiesCurrentDimensions, java.util.Map props,
			java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorViews, int layoutvalue_0, int layoutvalue_1, float layoutvalue_2) throws Exception{
		// The rate has to be set before scaleAll runs so that the scaling on the next line uses
		// 0.3.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorViews);
		
	}
}
