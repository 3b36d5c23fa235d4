/*
 * Keeps a set of named pages, each a child panel of one container panel (_form), and shows one
 * page at a time by sliding it into place. Pages are stored in _pagelist_jkmy under their trimmed
 * names. A hidden page sits at a left offset of minus 200 percent of the current width. Showing a
 * page first hides every page, then animates the chosen one to fill _form. _initialize must run
 * first, and the do1_addself2panel calls then attach a fresh _form to a host panel.
 */
package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class upagercontainer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table of sub names to methods, shared by all instances and filled by the first instance that
     * initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context once per instance, then runs _class_globals so the fields hold their
     * default objects before _initialize uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.upagercontainer");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
            
        }
        // When the runtime check reports shell mode, _class_globals is invoked by reflection;
        // otherwise it is raised as the class_globals event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.uisource.upagercontainer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Maps each trimmed page name to the page's raw ViewGroup; the map's key order is the index that
 * _showpagebyid uses.
 */
public anywheresoftware.b4a.objects.collections.Map _pagelist_jkmy = null;
/**
 * The container that every page is added to; its current width and height give each page its size.
 */
public anywheresoftware.b4a.objects.PanelWrapper _form = null;
/**
 * Set only by _showpage.
 */
public String _currentpagename_jkmy = "";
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
 * The name is trimmed before the lookup. On a duplicate a message box is shown and the existing
 * page is returned wrapped, so the caller still gets a panel. Otherwise a new panel the size of
 * _form at this moment is added and registered.
 */
public anywheresoftware.b4a.objects.PanelWrapper _addnewblankpage(String _name_jkmy) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _newpanel = null;
_name_jkmy = _name_jkmy.trim();
if (_pagelist_jkmy.ContainsKey((Object)(_name_jkmy))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("already Exists Name:"+_name_jkmy),BA.ObjectToCharSequence("error addNewBlankPage"),ba);
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pagelist_jkmy.Get((Object)(_name_jkmy))));
 };
_newpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_newpanel.Initialize(ba,"");
// New pages start off-screen to the left until shown
_form.AddView((android.view.View)(_newpanel.getObject()),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),ba),(int) (0),_form.getWidth(),_form.getHeight());
// The raw view is stored rather than the wrapper, so every getter wraps it again.
_pagelist_jkmy.Put((Object)(_name_jkmy),(Object)(_newpanel.getObject()));
return _newpanel;
}
/**
 * Replaces the map and the container with new, uninitialized objects and clears the current name.
 */
public String  _class_globals() throws Exception{
_pagelist_jkmy = new anywheresoftware.b4a.objects.collections.Map();
_form = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpagename_jkmy = "";
return "";
}
/**
 * Trimming makes " home " match a page added as "home".
 */
public boolean  _containspage(String _name_jkmy) throws Exception{
_name_jkmy = _name_jkmy.trim();
return _pagelist_jkmy.ContainsKey((Object)(_name_jkmy));
}
/**
 * An unknown name returns a wrapper around Null instead of null. A known page is emptied, detached
 * from _form, dropped from the map, and then returned.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _deletepage(String _pagename_jkmy) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _retpageview = null;
_pagename_jkmy = _pagename_jkmy.trim();
if (_pagelist_jkmy.ContainsKey((Object)(_pagename_jkmy))==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null));
 };
_retpageview = new anywheresoftware.b4a.objects.PanelWrapper();
_retpageview = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pagelist_jkmy.Get((Object)(_pagename_jkmy))));
// RemoveAllViews clears the page's children, and RemoveView then detaches the page itself from its
// parent.
_retpageview.RemoveAllViews();
_retpageview.RemoveView();
_pagelist_jkmy.Remove((Object)(_pagename_jkmy));
return _retpageview;
}
/**
 * Places the container against the bottom edge; for example, with a panel 800 high and a height of
 * 100, y is 700.
 */
public String  _do1_addself2panelbottom(anywheresoftware.b4a.objects.PanelWrapper _panel,int _width,int _height) throws Exception{
_do1_addself2panelx(_panel,(int) (0),_panel.getHeight()-_height,_width,_height);
return "";
}
public String  _do1_addself2paneltop(anywheresoftware.b4a.objects.PanelWrapper _panel,int _width,int _height) throws Exception{
_do1_addself2panelx(_panel,(int) (0),(int) (0),_width,_height);
return "";
}
/**
 * Resolves -1 sizes first, then swaps in a new map and container before adding the container to
 * the host panel.
 */
public String  _do1_addself2panelx(anywheresoftware.b4a.objects.PanelWrapper _panel,int _x,int _y,int _width,int _height) throws Exception{
// -1 means: use the parent panel's size
if (_width==-1) { 
_width = _panel.getWidth();};
if (_height==-1) { 
_height = _panel.getHeight();};
// Pages registered before this call are no longer in the map, and they stay on the previous
// container panel.
_pagelist_jkmy.Initialize();
_form.Initialize(ba,"");
_panel.AddView((android.view.View)(_form.getObject()),_x,_y,_width,_height);
return "";
}
/**
 * An unknown name shows a message box and returns a plain null, unlike _deletepage, which returns
 * a wrapper.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpage(String _name_jkmy) throws Exception{
_name_jkmy = _name_jkmy.trim();
if (_pagelist_jkmy.ContainsKey((Object)(_name_jkmy))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("result is not Null, but  (Panel) Not initialized "),BA.ObjectToCharSequence("Attention"),ba);
return null;
 };
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pagelist_jkmy.Get((Object)(_name_jkmy))));
}
/**
 * Moves every page off-screen to the left without changing its size.
 */
public String  _hideallpage() throws Exception{
anywheresoftware.b4a.BA.IterableList _keys = null;
anywheresoftware.b4a.objects.PanelWrapper _apage = null;
int _i = 0;
_keys = _pagelist_jkmy.Keys();
_apage = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step2 = 1;
// The loop is inclusive, so with no pages the limit is -1 and the body never runs.
final int limit2 = (int) (_keys.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_apage = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pagelist_jkmy.Get(_keys.Get(_i))));
// 200 percent of the current width places even a full-width page entirely off the left edge.
_apage.setLeft(-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),ba));
 }
};
return "";
}
/**
 * This must be the first call, because innerInitialize supplies the ba that the container's
 * Initialize needs.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pagelist_jkmy.Initialize();
_form.Initialize(ba,"");
return "";
}
/**
 * Hides all pages, including the target, so the animation always starts from the off-screen
 * position even if the page was already showing. The page is then moved to (0,0) at _form's size
 * over _anitime milliseconds.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _showpage(String _name_jkmy,int _anitime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _aform = null;
_name_jkmy = _name_jkmy.trim();
if (_pagelist_jkmy.ContainsKey((Object)(_name_jkmy))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("not Exists Name:"+_name_jkmy),BA.ObjectToCharSequence("error showPage"),ba);
return null;
 };
_aform = new anywheresoftware.b4a.objects.PanelWrapper();
_aform = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pagelist_jkmy.Get((Object)(_name_jkmy))));
_hideallpage();
_aform.SetLayoutAnimated(_anitime,(int) (0),(int) (0),_form.getWidth(),_form.getHeight());
// The name is recorded only after a successful show; the failure path returns before this line.
_currentpagename_jkmy = _name_jkmy;
return _aform;
}
public String  _showpagebyid(int _idx,int _anitime) throws Exception{
// For example, with 3 pages an index of 3 is rejected, while an index of 2 shows the third key in
// map order.
if (_pagelist_jkmy.getSize()<=0 || _idx>=_pagelist_jkmy.getSize()) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("not Exists Idx:"+BA.NumberToString(_idx)),BA.ObjectToCharSequence("error showPage"),ba);
return "";
 };
// _idx is 0-based over the map's key order. A negative index fails inside GetKeyAt.
_showpage(BA.ObjectToString(_pagelist_jkmy.GetKeyAt(_idx)),_anitime);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
