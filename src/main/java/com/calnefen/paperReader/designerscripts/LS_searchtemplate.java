/*
 * Sets the layout scale rate to 0.3, then scales the views held in the designer map at that rate.
 */
package com.calnefen.paperReader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerMap,
    int width, int height, float scale) 
            {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(designerMap);
            }
}
