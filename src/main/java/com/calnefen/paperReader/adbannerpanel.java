/*
 * Rotates banner ads inside a host panel. Initialization reads a JSON config of ad ids and a
 * refresh interval, shows a bundled placeholder image, and starts a timer. Each tick replaces the
 * current banner with one for the next id in the list. Each load destroys the previous banner,
 * builds a new SDK banner object through JavaObject, and attaches a dynamic listener proxy whose
 * callbacks arrive in the event method. The rotation index lives in the shared pub module, so it
 * persists across instances, and initialization must run before any tick.
 */
package com.calnefen.paperReader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class adbannerpanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled by reflection when the first
     * instance is created and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so repeated initialization does not
        // rebuild it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.calnefen.paperReader.adbannerpanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs the globals routine, which resets the fields, before the caller assigns them. In
        // shell mode it is invoked by reflection, otherwise through the event dispatcher.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.calnefen.paperReader.adbannerpanel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mcontainer_jkmy = null;
/**
 * Set when a banner has been exposed on screen; only initialization resets it.
 */
public boolean _banneradloaded_jkmy = false;
public String _madid_jkmy = "";
public anywheresoftware.b4a.objects.collections.List _adlist_jkmy = null;
/**
 * Refresh timer; its event prefix Timer1 routes each tick to the tick method.
 */
public anywheresoftware.b4a.objects.Timer _tmr = null;
/**
 * Banner currently alive, kept so the next load can destroy it first; null before the first load.
 */
public anywheresoftware.b4j.object.JavaObject _bannerad_jkmy = null;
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
public b4a.example.strcls _strcls = null;
public b4a.example.uf _uf = null;
public b4a.example.gstr _gstr = null;
public b4a.example.dateutils _dateutils = null;
public com.calnefen.paperReader.main _main = null;
public com.calnefen.paperReader.main2 _main2 = null;
public com.calnefen.paperReader.importfile _importfile = null;
public com.calnefen.paperReader.answersaverlist _answersaverlist = null;
public com.calnefen.paperReader.fn _fn = null;
public com.calnefen.paperReader.funcs_answerlist _funcs_answerlist = null;
public com.calnefen.paperReader.gview _gview = null;
public com.calnefen.paperReader.jkcommonencrypt _jkcommonencrypt = null;
public com.calnefen.paperReader.jstr _jstr = null;
public com.calnefen.paperReader.maplistutils _maplistutils = null;
public com.calnefen.paperReader.mix _mix = null;
public com.calnefen.paperReader.myfunctions _myfunctions = null;
public com.calnefen.paperReader.mypubfunctions _mypubfunctions = null;
public com.calnefen.paperReader.pu_b _pu_b = null;
public com.calnefen.paperReader.pub _pub = null;
public com.calnefen.paperReader.starter _starter = null;
public com.calnefen.paperReader.sys _sys = null;
public com.calnefen.paperReader.user _user = null;
public com.calnefen.paperReader.xls _xls = null;
public com.calnefen.paperReader.xxx _xxx = null;
public com.calnefen.paperReader.b4xpages _b4xpages = null;
public com.calnefen.paperReader.b4xcollections _b4xcollections = null;
public com.calnefen.paperReader.httputils2service _httputils2service = null;
public com.calnefen.paperReader.xuiviewsutils _xuiviewsutils = null;

/**
 * Replaces whatever banner is shown with a fresh one for the next ad id. The id list must be
 * non-empty, because the chosen index is used directly to read the list.
 */
public String  _adbannerloadthenshow() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4j.object.JavaObject _j1 = null;
anywheresoftware.b4j.object.JavaObject _j2wrapper = null;
anywheresoftware.b4a.keywords.Common.LogImpl("714286857","dobannerAdLoaded **************",0);
_mcontainer_jkmy.RemoveAllViews();
// The index comes back as a string and is parsed through double to int. With two ids and the index
// at 1, the next call yields 0 and reads the first id.
_madid_jkmy = BA.ObjectToString(_adlist_jkmy.Get((int)(Double.parseDouble(_getadidx()))));
// Destroy the previous banner before creating its replacement, so only one is alive at a time.
if (_bannerad_jkmy != null) { 
_bannerad_jkmy.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_bannerad_jkmy = null;};
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_j = new anywheresoftware.b4j.object.JavaObject();
// The banner is constructed with the current activity, taken via Reflection, and the chosen ad id.
_j.InitializeNewInstance("com.zh.pocket.ads.banner.BannerAD",new Object[]{(Object)(_r.GetActivity(ba)),(Object)(_madid_jkmy)});
_j1 = new anywheresoftware.b4j.object.JavaObject();
_j1.InitializeContext(ba);
// listener proxy that forwards the SDK callbacks to objbanner_event
_j2wrapper = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _j1.CreateEventFromUI(ba,"com.zh.pocket.ads.banner.BannerADListener","objbanner",anywheresoftware.b4a.keywords.Common.Null)));
_j.RunMethod("setBannerADListener",new Object[]{_j2wrapper.getObject()});
// Loading is given the container's native view, so the banner renders inside that panel; the
// outcome arrives later through the listener.
_j.RunMethod("loadAD",new Object[]{(Object)(_mcontainer_jkmy.getObject())});
_bannerad_jkmy = _j;
return "";
}
public String  _class_globals() throws Exception{
_mcontainer_jkmy = new anywheresoftware.b4a.objects.PanelWrapper();
_banneradloaded_jkmy = false;
_madid_jkmy = "";
_adlist_jkmy = new anywheresoftware.b4a.objects.collections.List();
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Advances the shared rotation index and wraps it. With two ids: -1 becomes 0, 0 becomes 1, and 1
 * becomes 2, which exceeds size-1 and resets to 0. With an empty list the result is always 0.
 */
public String  _getadidx() throws Exception{
// advances to the next ad id, wrapping around at the end of the list
pub._adbannerlistidx_jkmy = (int) (pub._adbannerlistidx_jkmy+1);
if (pub._adbannerlistidx_jkmy<0 || pub._adbannerlistidx_jkmy>_adlist_jkmy.getSize()-1) { 
pub._adbannerlistidx_jkmy = (int) (0);};
return BA.NumberToString(pub._adbannerlistidx_jkmy);
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,String _adinfo) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.collections.Map _m = null;
_mcontainer_jkmy = _p;
_banneradloaded_jkmy = false;
_adlist_jkmy.Initialize();
// Starting at -1 makes the first tick pick index 0.
pub._adbannerlistidx_jkmy = (int) (-1);
// The config text comes from the helper applied to the network config's adinfo, the passed value
// and the << and >> markers, then trimmed.
_adinfo = jstr._getwrapvalue2_jkmy(ba,pub._netcfg_jkmy.adinfo,_adinfo,"<<",">>").trim();
anywheresoftware.b4a.keywords.Common.LogImpl("714090250",_adinfo,0);
_m = new anywheresoftware.b4a.objects.collections.Map();
// Parsed as JSON. The fallback literal's backquotes are replaced by Chr(34) double quotes to form
// valid JSON. Its rndseed key is not read in this class.
_m = b4a.uisource.jsonprocs._str2map(ba,_adinfo,"{`adlist`:[`YOUR_BANNER_AD_ID_1`,`YOUR_BANNER_AD_ID_2`],`interval`:15,`rndseed`:999}".replace("`",BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (34))))));
anywheresoftware.b4a.keywords.Common.LogImpl("714090252","a ",0);
// The last argument gives the two ids used when the map yields no adlist.
_adlist_jkmy = b4a.uisource.jsonprocs._getvalueaslist(ba,_m,"adlist",(Object[]) new String[]{"YOUR_BANNER_AD_ID_1","YOUR_BANNER_AD_ID_2"});
// Placeholder image from assets, resized to the panel, stays visible until a banner is exposed.
_mcontainer_jkmy.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"banner.jpg",_mcontainer_jkmy.getWidth(),_mcontainer_jkmy.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
// interval is given in seconds
_tmr.Initialize(ba,"Timer1",(long) (BA.ObjectToNumber(b4a.uisource.jsonprocs._getvalueasobject(ba,_m,"interval",15))*1000.0));
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Load the first banner right away instead of waiting a full interval.
_timer1_tick();
return "";
}
/**
 * Receives each listener callback by method name. Names are matched case-insensitively by
 * substring, and null is returned as the callback's result.
 */
public Object  _objbanner_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4a.keywords.Common.LogImpl("714352386","banner"+_methodname,0);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
if (_methodname.toLowerCase().contains("onFailed".toLowerCase())) { 
// On failure the placeholder image is restored, so the panel is not left blank.
_mcontainer_jkmy.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"banner.jpg",_mcontainer_jkmy.getWidth(),_mcontainer_jkmy.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
if (_args.length>0) { 
_j = new anywheresoftware.b4j.object.JavaObject();
_j = (anywheresoftware.b4j.object.JavaObject) (_j.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _args[(int) (0)]));
String _s = "";
_s = BA.ObjectToString(_j.RunMethod("toString",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 };
 };
if (_methodname.toLowerCase().contains("onSuccess".toLowerCase())) { 
 };
if (_methodname.toLowerCase().contains("onADExposure".toLowerCase())) { 
// Exposure marks the banner as shown and removes the placeholder background so it no longer sits
// behind the ad.
_banneradloaded_jkmy = anywheresoftware.b4a.keywords.Common.True;
_mcontainer_jkmy.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
if (_methodname.toLowerCase().contains("onADDismissed".toLowerCase())) { 
 };
if (_methodname.toLowerCase().contains("onADClicked".toLowerCase())) { 
 };
if (_methodname.toLowerCase().contains("onADClosed".toLowerCase())) { 
 };
return null;
}
public String  _timer1_tick() throws Exception{
_adbannerloadthenshow();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
