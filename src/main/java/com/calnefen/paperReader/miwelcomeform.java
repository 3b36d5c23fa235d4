/*
 * Shows a welcome screen inside a mask panel over an activity: an asset logo stretched across the
 * container and a white label carrying the app version. _initialize stores the caller object and
 * event name, registers and clears mix page variables, and starts a repeating 1.5 second timer. A
 * display method builds the container through mix and keeps it in a field so the label can be
 * added directly. _clicknext_jkmy lets only the first label click per display pass its guard.
 * _free stops the timer and removes the views, so the expected order is _initialize, a display
 * method, and then _free, either directly or through callSub FREE.
 */
package com.calnefen.paperReader;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import b4a.example.dateutils;
import b4a.example.gstr;
import b4a.example.strcls;
import b4a.example.uf;
import b4a.uisource.cv;
import b4a.uisource.jsonprocs;
import b4a.uisource.patch_createrowviews_bydesc;
import b4a.uisource.pubdata;
import b4a.uisource.sharetools;
import b4a.uisource.u1;
import b4a.uisource.u3;
import b4a.uisource.u5;
import b4a.uisource.udb;
import b4a.uisource.ui;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import java.lang.reflect.Method;
import java.util.HashMap;

public class miwelcomeform extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Filled by reflection on the first innerInitialize and shared with every later instance.
	 */
	private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper _maskform_jkmy = null;
    //Result value
    public Object _resultvalue = null;
    //Result intent
    public IntentWrapper _data_jkmy = null;
    /**
     * Started in _initialize and stopped in _free; between the two it ticks every 1500 ms.
     */
    public Timer _waitovertimer_jkmy = null;
    /**
     * Reset on each display and set by the first label click; while it is true, further clicks
     * return at the guard.
     */
    public boolean _clicknext_jkmy = false;
    //Event name passed in by the caller
    public String _meventname_jkmy = "";
    //Any object the caller wants to pass in
    public Object _mcallback_jkmy = null;
    /**
     * Holds the panel returned by mix._createcontainer, so the version label can be added to it
     * after layout.
     */
    public PanelWrapper _containerform_jkmy = null;
    public ui _ui = null;
    public uxt _uxt = null;
    public udb _udb = null;
    public uistyle _uistyle = null;
    public jsonprocs _jsonprocs = null;
    public cv _cv = null;
    public patch_createrowviews_bydesc _patch_createrowviews_bydesc = null;
    public pubdata _pubdata = null;
    public sharetools _sharetools = null;
    public u1 _u1 = null;
    public u3 _u3 = null;
    public u5 _u5 = null;
    public strcls _strcls = null;
    public uf _uf = null;
    public gstr _gstr = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public main2 _main2 = null;
    public importfile _importfile = null;
    public answersaverlist _answersaverlist = null;
    public fn _fn = null;
    public funcs_answerlist _funcs_answerlist = null;
    public gview _gview = null;
    public jkcommonencrypt _jkcommonencrypt = null;
    public jstr _jstr = null;
    public maplistutils _maplistutils = null;
    public mix _mix = null;
    public myfunctions _myfunctions = null;
    public mypubfunctions _mypubfunctions = null;
    public pu_b _pu_b = null;
    public pub _pub = null;
    public starter _starter = null;
    public sys _sys = null;
    public user _user = null;
    public xls _xls = null;
    public xxx _xxx = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

	/**
	 * The BA is created once per instance, but class_globals runs on every call and resets all
	 * fields, which is why _initialize assigns the event name and callback only after calling it.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.calnefen.paperReader.miwelcomeform");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", miwelcomeform.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

public String  _class_globals() throws Exception{
_maskform_jkmy = new PanelWrapper();
_resultvalue = Common.Null;
_data_jkmy = new IntentWrapper();
// The result intent starts out initialised with an empty action and URI.
_data_jkmy.Initialize("","");
_waitovertimer_jkmy = new Timer();
_clicknext_jkmy = Common.False;
_meventname_jkmy = "";
_mcallback_jkmy = new Object();
_containerform_jkmy = new PanelWrapper();
return "";
}

	@Override 
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Only FREE is routed, to _free; every other sub name returns SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "FREE")) {
			return _free();
		}
		return BA.SubDelegator.SubNotFound;
	}
public String  _closebtn_click() throws Exception{
return "";
}
public String  _displaymodalfull(ActivityWrapper container) throws Exception{
// Uses 100 percent of the activity's width and height.
_displaymodalwithmask(container,Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
return "";
}
public String  _displaymodalwithmask(ActivityWrapper container,int w,int h) throws Exception{
ImageViewWrapper imgview = null;
LabelWrapper mylbl = null;
// Cleared here so that a form shown again accepts its first click.
_clicknext_jkmy = Common.False;
_containerform_jkmy = mix._createcontainer(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) container.getObject()),_maskform_jkmy,w,h,(int) (0));
// A single row holding the bg image view; it is queued in mix and takes effect when _applylayoutto
// runs on the container.
mix._addrow(ba,"-1==-1:imageview@bg,bg,;");
mix._applylayoutto(ba,_containerform_jkmy);
imgview = new ImageViewWrapper();
imgview = mix._pageview(ba,"bg")._asimg();
// The logo is scaled to the laid-out view size without keeping its aspect ratio, so it is
// stretched to fill the view.
imgview.SetBackgroundImageNew(Common.LoadBitmapResize(Common.File.getDirAssets(),"logo.png",imgview.getWidth(),imgview.getHeight(),Common.False).getObject()).setGravity(Common.Gravity.CENTER);
//"Next" label showing the app version
mylbl = new LabelWrapper();
// With the event name nextlbl, clicks on this label are delivered to _nextlbl_click.
mylbl.Initialize(ba,"nextlbl");
// The version number from pub is placed after a v prefix and followed by fixed text; a version of
// 2 yields v2 and then that text.
mylbl.setText(BA.ObjectToCharSequence("v"+BA.NumberToString(pub._gversion_jkmy)+"下一步"));
mylbl.setTextColor(Common.Colors.White);
// The position comes from the activity's size: at 1080 by 1920 pixels the label's left edge is
// 1080-350=730 and its top is 1536, and a size of 300 by 150 ends it at x=1030 and y=1686.
_containerform_jkmy.AddView((android.view.View)(mylbl.getObject()),Common.PerXToCurrent((float) (100),ba)-350,Common.PerYToCurrent((float) (80),ba),(int) (300),(int) (150));
return "";
}
public String  _displaymodalwithmask70(ActivityWrapper container) throws Exception{
// Sizes the form to 70 percent of the activity in each direction, for example 756 by 1344 on an
// activity of 1080 by 1920 pixels.
_displaymodalwithmask(container,Common.PerXToCurrent((float) (70),ba),Common.PerYToCurrent((float) (70),ba));
return "";
}
public String  _free() throws Exception{
// The timer is stopped before the views are removed, so no tick arrives after teardown; unlike the
// alert form, nothing is sent back to the caller.
_waitovertimer_jkmy.setEnabled(Common.False);
_maskform_jkmy.RemoveAllViews();
_maskform_jkmy.RemoveView();
mix._clearlayoutinfo(ba);
mix._pagevarsclear(ba,_meventname_jkmy);
return "";
}
public String  _initialize(BA _ba,Object _cb,String _event) throws Exception{
innerInitialize(_ba);
_meventname_jkmy = _event;
_mcallback_jkmy = _cb;
mix._pagevarsinit(this.ba,_meventname_jkmy,this);
// The page variables are registered and then cleared at once under the same event name.
mix._pagevarsclear(this.ba,_meventname_jkmy);
// The event name waitoverTimer sends ticks to _waitovertimer_tick, every 1500 ms once the timer is
// enabled.
_waitovertimer_jkmy.Initialize(this.ba,"waitoverTimer",(long) (1500));
_waitovertimer_jkmy.setEnabled(Common.True);
return "";
}
public String  _nextlbl_click() throws Exception{
if (_clicknext_jkmy) { 
//Guard against repeated clicks
if (true) return "";
};
_clicknext_jkmy = Common.True;
return "";
}
/**
 * Runs on every timer tick until _free disables the timer.
 */
public String  _waitovertimer_tick() throws Exception{
return "";
}
}
