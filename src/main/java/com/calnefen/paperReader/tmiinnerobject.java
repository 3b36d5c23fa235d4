/*
 * Converts the view held in mix._tempviewobject into a typed wrapper on demand, with one method
 * per view kind, while _asobj returns the raw object. The instance keeps no state of its own. Each
 * call reads the static field at the moment it runs, so the wrapper reflects whatever value was
 * stored there most recently, not the value present when this object was obtained.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The shared object that mix's lookups return: each _as* method wraps the view the last lookup
 * left in mix._tempviewobject (null gives an uninitialized wrapper; another kind of view throws
 * ClassCastException).
 */
public class tmiinnerobject extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared across instances and loaded once from the class.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.tmiinnerobject");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event on this BA.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.calnefen.paperReader.tmiinnerobject.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The cast is to android.widget.Button, so a plain TextView stored there throws ClassCastException
 * before any wrapping.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _asbtn() throws Exception{
return (anywheresoftware.b4a.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mix._tempviewobject));
}
public anywheresoftware.b4a.objects.ImageViewWrapper  _asimg() throws Exception{
return (anywheresoftware.b4a.objects.ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(mix._tempviewobject));
}
public anywheresoftware.b4a.objects.LabelWrapper  _aslbl() throws Exception{
// The cast is to TextView, so Buttons and EditTexts, which are TextView subclasses, also pass and
// come back as labels.
return (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mix._tempviewobject));
}
public Object  _asobj() throws Exception{
return mix._tempviewobject;
}
public anywheresoftware.b4a.objects.PanelWrapper  _aspnl() throws Exception{
// Any ViewGroup passes this cast, not only panels.
return (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mix._tempviewobject));
}
public anywheresoftware.b4a.objects.SpinnerWrapper  _asspnr() throws Exception{
// A spinner that is not the B4A spinner class fails this cast.
return (anywheresoftware.b4a.objects.SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(mix._tempviewobject));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
