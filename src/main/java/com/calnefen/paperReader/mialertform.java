/*
 * Builds a modal alert over an activity and removes it again on request. _initialize stores the
 * caller object and event name and registers page variables with mix. A display method then asks
 * mix for a container inside the mask panel, queues row descriptors with mix._addrow and applies
 * them. It then styles the title bar and loads the alert image into the views that mix created.
 * _free undoes all of this and calls the caller back, so _initialize has to run before any display
 * method, because display uses the BA that innerInitialize creates.
 */
package com.calnefen.paperReader;

import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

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

public class mialertform extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Shared by every instance: the first innerInitialize fills it by reflection over this class,
	 * and later instances pass the filled map to their BA instead of loading it again.
	 */
	private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Handed to mix._createcontainer when the form is shown; _free empties this panel and detaches
     * it.
     */
    public PanelWrapper _maskform_jkmy = null;
    //Event name passed in by the caller
    public String _meventname_jkmy = "";
    //Any object the caller wants to pass in
    public Object _mcallback_jkmy = null;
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
	 * The BA is created once per instance, but every call reruns class_globals and resets the
	 * fields, which is why _initialize assigns the event name and callback after calling this.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.calnefen.paperReader.mialertform");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode class_globals is invoked through reflection; otherwise it is raised as an
		// event on the BA.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", mialertform.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

public String  _class_globals() throws Exception{
_maskform_jkmy = new PanelWrapper();
_meventname_jkmy = "";
_mcallback_jkmy = new Object();
return "";
}

	@Override 
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "FREE")) {
			return _free();
		}
		return BA.SubDelegator.SubNotFound;
	}
public String  _closebtn_click() throws Exception{
ButtonWrapper b = null;
b = new ButtonWrapper();
// Reads the clicked view as a button; the form is then freed whatever button raised the click.
b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
_free();
return "";
}
public String  _displaymodalfull(ActivityWrapper container) throws Exception{
// Uses 100 percent of the activity's width and height, so the container covers the whole activity.
_displaymodalwithmask(container,Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
return "";
}
/**
 * w and h are pixel sizes; the two wrappers derive them from activity percentages.
 */
public String  _displaymodalwithmask(ActivityWrapper container,int w,int h) throws Exception{
ImageViewWrapper imageview = null;
PanelWrapper containerform = null;
GradientDrawable gd = null;
containerform = new PanelWrapper();
// Wraps the activity as a panel and passes the mask field, the size and a fixed 0; the returned
// panel receives the top-level rows.
containerform = mix._createcontainer(ba,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) container.getObject()),_maskform_jkmy,w,h,(int) (0));
// These rows are only queued in mix until _applylayoutto; the names after @, such as titlebar and
// alertbg, are the ones fetched later with _pageview.
mix._addrow(ba,"50==-1:pnl@titlebar,,,;");
mix._addrow(ba,"-1==-1:imageview@alertbg,btn,,;");
mix._addrow(ba,"60==-1:pnl@ba,btn,;100:btn@bb,closeBtn,知道了;-1:pnl@be,btn,;");
mix._applylayoutto(ba,containerform);
//Layout inside the title bar
mix._addrow(ba,"-1==3:pnl@,,;50:btn@xx,,,bgimage=yes.png;3:pnl@,,;-1:lbl@titlecaption,,阅卷技巧,textsize=16,gravity={fill};");
// Must follow the first apply, because the titlebar panel it fills only exists once the outer rows
// have been laid out.
mix._applylayoutto(ba,mix._pageview(ba,"titlebar")._aspnl());
//Gradient background for the title bar
gd = new GradientDrawable();
// With BOTTOM_TOP the first colour (0,190,255) sits at the bottom edge and blends upward into
// (172,199,242); both are fully opaque.
gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{Common.Colors.ARGB((int) (255),(int) (0),(int) (190),(int) (255)),Common.Colors.ARGB((int) (255),(int) (172),(int) (199),(int) (242))});
mix._pageview(ba,"titlebar")._aspnl().setBackground((android.graphics.drawable.Drawable)(gd.getObject()));
mix._pagevarslist(ba);
imageview = new ImageViewWrapper();
imageview = mix._pageview(ba,"alertbg")._asimg();
// The asset is scaled to the view's width and height, read after layout; passing False for keeping
// the aspect ratio stretches it to fill the view exactly.
imageview.SetBackgroundImageNew(Common.LoadBitmapResize(Common.File.getDirAssets(),"alert.jpg",imageview.getWidth(),imageview.getHeight(),Common.False).getObject()).setGravity(Common.Gravity.CENTER);
return "";
}
public String  _displaymodalwithmask70(ActivityWrapper container) throws Exception{
// Sizes the form to 70 percent of the activity in each direction; on an activity of 1080 by 1920
// pixels that gives 756 by 1344.
_displaymodalwithmask(container,Common.PerXToCurrent((float) (70),ba),Common.PerYToCurrent((float) (70),ba));
return "";
}
/**
 * Removes the views first and clears mix's layout and page state under the event name, so the
 * callback only runs once the form is gone.
 */
public String  _free() throws Exception{
_maskform_jkmy.RemoveAllViews();
_maskform_jkmy.RemoveView();
mix._clearlayoutinfo(ba);
mix._pagevarsclear(ba,_meventname_jkmy);
//Notify the caller if it has an <event>_wait sub
if (Common.SubExists(ba,_mcallback_jkmy,_meventname_jkmy+"_wait")) { 
Common.CallSubNew(ba,_mcallback_jkmy,_meventname_jkmy+"_wait");};
return "";
}
/**
 * The BA passed in is wrapped by innerInitialize, and the page variables are registered against
 * this instance under the event name.
 */
public String  _initialize(BA _ba,Object _cb,String _event) throws Exception{
innerInitialize(_ba);
_meventname_jkmy = _event;
_mcallback_jkmy = _cb;
mix._pagevarsinit(this.ba,_event,this);
return "";
}
}
