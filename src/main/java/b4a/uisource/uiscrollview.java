/*
 * Wraps a vertical ScrollView whose inner panel holds item views stacked one below another.
 * _initialize runs the shared class setup, stores the callback, gives the inner panel a starting
 * height of 0 and zeroes the padding. Each _items_addnew places a view at the panel's current
 * height plus a gap and grows the panel by the same amount, so the panel height tracks the bottom
 * of the last item. _items_getindex and _items_remove_otherautomove depend on that stacking: a
 * removal shifts every later item up by the removed height plus gap. _resetheight_fitallcontent
 * then sizes the scroll view to the panel height plus vertical padding.
 */
package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class uiscrollview
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator
{
    /**
     * Static map of sub names to methods, shared by every instance: it is loaded from the class on
     * the first initialization and reused by later instances' BA objects.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, but runs class_globals on every call (by reflection in
     * shell mode, otherwise as an event), so a second initialization resets all fields, including
     * a fresh ScrollViewWrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.uiscrollview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", uiscrollview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * The wrapped view: created by _class_globals and initialized in _initialize; every other
     * method assumes both have run.
     */
    public anywheresoftware.b4a.objects.ScrollViewWrapper _innerscrollview = null;
    public String _meventname = "";
    public Object _mcallback = null;
    /**
     * The four padding fields mirror what was last passed to setPadding: _items_addnew subtracts
     * left and right from item width, and _resetheight_fitallcontent adds top and bottom to the
     * height.
     */
    public int _padingleft = 0;
    public int _padingright = 0;
    public int _padingtop = 0;
    public int _padingbottom = 0;
    public b4a.example.dateutils _dateutils = null;
    public b4a.uisource.ui _ui = null;
    public b4a.uisource.uxt _uxt = null;
    public b4a.uisource.udb _udb = null;
    public b4a.uisource.uistyle _uistyle = null;
    public b4a.uisource.jsonprocs _jsonprocs = null;
    public b4a.uisource.cv _cv = null;
    public b4a.uisource.patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
    public b4a.uisource.pubdata _pubdata = null;
    public b4a.uisource.sharetools _sharetools = null;
    public b4a.uisource.u1 _u1 = null;
    public b4a.uisource.u3 _u3 = null;
    public b4a.uisource.u5 _u5 = null;
    public b4a.uisource.xuiviewsutils _xuiviewsutils = null;
/**
 * Adds the scroll view at 0,0 and sizes it to the panel's width and height as they read at call
 * time.
 */
public String  _addtocontainer(anywheresoftware.b4a.objects.PanelWrapper _needpanel) throws Exception{
_needpanel.AddView((android.view.View)(_innerscrollview.getObject()),(int) (0),(int) (0),_needpanel.getWidth(),_needpanel.getHeight());
return "";
}
/**
 * Resets all state; reached only through innerInitialize.
 */
public String  _class_globals() throws Exception{
_innerscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_meventname = "";
_mcallback = new Object();
_padingleft = (int) (0);
_padingright = (int) (0);
_padingtop = (int) (0);
_padingbottom = (int) (0);
return "";
}
// Returns the parent of the view's parent.
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparentparent(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw = null;
// First hop: wraps the view's direct parent so its own parent can be read next.
_cvw = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getParent())));
return (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cvw.getParent())));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback) throws Exception{
// innerInitialize must come first because it reruns class_globals, which would overwrite the
// callback stored on the next line.
innerInitialize(_ba);
_mcallback = _callback;
// The int is the inner panel's starting height, so the item list starts empty at height 0.
_innerscrollview.Initialize(ba,(int) (0));
_initpadding2((int) (0),(int) (0),(int) (0),(int) (0));
return "";
}
/**
 * One value per axis: _initpadding(8, 4) gives left = right = 8 and top = bottom = 4.
 */
public String  _initpadding(int _x,int _y) throws Exception{
_padingleft = _x;
_padingright = _x;
_padingtop = _y;
_padingbottom = _y;
// Padding order is left, top, right, bottom.
_innerscrollview.setPadding(new int[]{_x,_y,_x,_y});
return "";
}
/**
 * Parameters come in left, right, top, bottom order, which differs from setPadding's order, so the
 * array is rebuilt below.
 */
public String  _initpadding2(int _left,int _right,int _top,int _bottom) throws Exception{
_padingleft = _left;
_padingright = _right;
_padingtop = _top;
_padingbottom = _bottom;
// Padding order is left, top, right, bottom.
_innerscrollview.setPadding(new int[]{_left,_top,_right,_bottom});
return "";
}
// Appends a view below the existing items and grows the inner panel to fit it.
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _items_addnew(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _h,int _space) throws Exception{
// With no items, stale panel height (for example after _items_removeall) is cleared and the gap
// dropped, so the first item sits at top 0.
if (_innerscrollview.getPanel().getNumberOfViews()==0) { 
_innerscrollview.getPanel().setHeight((int) (0));
_space = (int) (0);
 };
// The item is sized to the given h, not to the view's own height, and narrowed by the horizontal
// padding.
_innerscrollview.getPanel().AddView((android.view.View)(_v.getObject()),(int) (0),(int) (_innerscrollview.getPanel().getHeight()+_space),(int) (_innerscrollview.getPanel().getWidth()-_padingleft-_padingright),_h);
// After AddView the view's height is h, so the panel grows by h + space: with height 120, space 10
// and h 50, the item's top is 130 and the panel becomes 180.
_innerscrollview.getPanel().setHeight((int) (_innerscrollview.getPanel().getHeight()+_v.getHeight()+_space));
// Returns the same wrapper that was passed in.
return _v;
}
// Finds the index of the item that contains the given view, or -1.
public int  _items_getindex(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// The view must lie inside a ScrollView; the climb stops at the first ScrollView grandparent,
// whichever scroll view that is.
int _i = 0;
// Climb up until the view is a direct child of the scroll view's inner panel.
while (anywheresoftware.b4a.keywords.Common.Not(_getparentparent(_v).getObjectOrNull() instanceof android.widget.ScrollView)) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getParent())));
 }
;
{
// Matches the climbed view against each direct child of this panel with equals; a view under
// another scroll view yields -1.
final int limit4 = (int) (_innerscrollview.getPanel().getNumberOfViews()-1);
for (_i = (int) (0); _i <= limit4; _i++) {
if (_innerscrollview.getPanel().GetView(_i).equals(_v)) { 
return _i;
 };
 }
};
return (int) (-1);
}
// Removes the item at index and moves the following items up.
public String  _items_remove_otherautomove(int _index,int _space) throws Exception{
int _i = 0;
int _h = 0;
// Accepts -1 so the result of _items_getindex can be passed straight in.
if (_index==-1) { 
return "";};
// space should match the gap used when the item was added, or later items and the panel height
// drift: removing a 50-high item with space 10 moves the rest up by 60.
_h = (int) (_innerscrollview.getPanel().GetView(_index).getHeight()+_space);
_innerscrollview.getPanel().RemoveViewAt(_index);
{
final int limit4 = (int) (_innerscrollview.getPanel().getNumberOfViews()-1);
// Starts at index because after RemoveViewAt the items that followed have each moved down one
// index.
for (_i = _index; _i <= limit4; _i++) {
_innerscrollview.getPanel().GetView(_i).setTop((int) (_innerscrollview.getPanel().GetView(_i).getTop()-_h));
 }
};
// Shrinks the panel by the same amount so it still ends at the last item's bottom.
_innerscrollview.getPanel().setHeight((int) (_innerscrollview.getPanel().getHeight()-_h));
return "";
}
/**
 * Removes views but leaves the panel height; the next _items_addnew resets it because the panel is
 * empty.
 */
public String  _items_removeall() throws Exception{
_innerscrollview.getPanel().RemoveAllViews();
return "";
}
// Resizes the scroll view to the full height of its content and returns the new height.
public int  _resetheight_fitallcontent() throws Exception{
anywheresoftware.b4j.object.JavaObject _joext = null;
// Height equals content height plus top and bottom padding.
_innerscrollview.setHeight((int) (_innerscrollview.getPanel().getHeight()+_padingtop+_padingbottom));
_joext = new anywheresoftware.b4j.object.JavaObject();
_joext = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _innerscrollview.getPanel().getObject()));
// Asks the inner panel to lay out again through JavaObject, then invalidates the scroll view so it
// redraws at its new size.
_joext.RunMethod("requestLayout",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_innerscrollview.Invalidate();
// Returns the height just set.
return _innerscrollview.getHeight();
}
/**
 * Sets the scroll bar fade duration to 10 * 1000 = 10,000 ms through JavaObject.
 */
public String  _scrollbar_alwaysshow() throws Exception{
anywheresoftware.b4j.object.JavaObject _joext = null;
_joext = new anywheresoftware.b4j.object.JavaObject();
_joext = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _innerscrollview.getObject()));
_joext.RunMethod("setScrollBarFadeDuration",new Object[]{(Object)(10 * 1000)});
return "";
}
/**
 * Uses Reflection to turn off the vertical scroll bar; False + "" turns the boolean into its
 * string form, which RunMethod2 converts back to the boolean type named in its third argument.
 */
public String  _scrollbar_hide() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_innerscrollview.getObject());
_r.RunMethod2("setVerticalScrollBarEnabled",anywheresoftware.b4a.keywords.Common.False+"","java.lang.boolean");
// 2 = View.OVER_SCROLL_NEVER
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
return "";
}
/**
 * Records the sender in BA.senderHolder and returns SubNotFound for every name, so no sub is run
 * through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
