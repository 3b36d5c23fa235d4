/*
 * Builds a dialog-style panel set on the B4A Android runtime. innerInitialize binds the instance
 * to a BA context and then has _class_globals run, which creates wrappers for the mask, container,
 * title-bar, bottom-bar and content panels. _initialize must be called first, because the methods
 * that use ba depend on it. _createmask_thenfill lays a translucent gray panel over a given
 * parent, and _settitlebar_styleyellow_beforeshow builds colour and gradient drawables through
 * uistyle.
 */
package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class freedialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances: it is filled from this class's methods on the
     * first initialisation, and later BA objects receive the same table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only once per instance, so repeated initialisation keeps the existing
        // context. The globals below still run again, which replaces all five panel wrappers.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.freedialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked through reflection; otherwise it is raised as
        // the class_globals event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.uisource.freedialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	
	public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _maskpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _containerpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _titlebarpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottombarpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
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
 * Creates fresh wrappers only. None of them is initialised or added to a view here, so each must
 * be set up before use.
 */
public String  _class_globals() throws Exception{
_maskpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_containerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_titlebarpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_bottombarpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Returns a new panel that covers _fillpanel from its top-left corner at its current width and
 * height, so _fillpanel should already be sized. _lbl becomes the mask's event name and _z its
 * elevation, which draws it above siblings with lower elevation. Keep the returned panel if the
 * mask must be removed later.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createmask_thenfill(anywheresoftware.b4a.objects.PanelWrapper _fillpanel,String _lbl,int _z,int _colr) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mask = null;
_mask = new anywheresoftware.b4a.objects.PanelWrapper();
_mask.Initialize(ba,_lbl);
// Alpha 180 of 255 makes the gray about 71 percent opaque, so the content underneath stays faintly
// visible.
_mask.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (120),(int) (120),(int) (120)));
_mask.setElevation((float) (_z));
_fillpanel.AddView((android.view.View)(_mask.getObject()),(int) (0),(int) (0),_fillpanel.getWidth(),_fillpanel.getHeight());
return _mask;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _left,int _top,int _width,int _height) throws Exception{
// Must run before any member that reaches ba.
innerInitialize(_ba);
return "";
}
/**
 * Builds white, default-gradient, near-white (250,250,250) and bottom-to-top yellow-to-cyan
 * drawables through uistyle, wrapping each native drawable in a JavaObject.
 */
public String  _settitlebar_styleyellow_beforeshow() throws Exception{
anywheresoftware.b4j.object.JavaObject _clright3 = null;
anywheresoftware.b4j.object.JavaObject _clright2 = null;
anywheresoftware.b4j.object.JavaObject _clscrolldown = null;
anywheresoftware.b4j.object.JavaObject _bottomcolor1 = null;
anywheresoftware.b4j.object.JavaObject _bottomcolor2 = null;
_clright3 = new anywheresoftware.b4j.object.JavaObject();
_clright3 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), b4a.uisource.uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_clright2 = new anywheresoftware.b4j.object.JavaObject();
_clright2 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), b4a.uisource.uistyle._createdrawableofgradient1(ba).getObject());
_clscrolldown = new anywheresoftware.b4j.object.JavaObject();
_clscrolldown = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), b4a.uisource.uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
_bottomcolor1 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), b4a.uisource.uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_bottomcolor2 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), b4a.uisource.uistyle._createdrawableofgradient(ba,"BOTTOM_TOP",anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.Colors.Cyan).getObject());
_clscrolldown = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), b4a.uisource.uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
return "";
}
public String  _titlebar_set1() throws Exception{
return "";
}
public String  _bottombar_set1() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the current call and answers SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
