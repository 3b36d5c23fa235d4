/*
 * Builds clickable rows inside a caller's panel and reports row clicks back to the caller by sub
 * name. After _initialize stores the caller and its event sub name, rows are queued as text with
 * _listaddrow. _createlistview_addto then turns each queued entry into a transparent button
 * covered by a panel of icon and caption views. A click runs _rowbutton_click, which passes the
 * row panel and the object set by _set_transmitobject to the caller's sub.
 */
package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class uilistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, filled by reflection on the first instance and shared by all later
     * instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance, but _class_globals runs on every call. Calling
     * _initialize again therefore resets the queue, caller, event sub name, transmit object and
     * mPanel.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.uilistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.uisource.uilistview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Queued entries of the form "leftIcon,caption,rightIcon", read by _createlistview_addto.
 */
public anywheresoftware.b4a.objects.collections.List _comma_leftico_caption_rightico_list = null;
/**
 * Object whose sub named _meventsub_panel_obj receives row clicks.
 */
public Object _mcaller = null;
public Object _mtransmitobject = null;
public String _meventsub_panel_obj = "";
public anywheresoftware.b4a.objects.PanelWrapper mPanel = null;
public b4a.example.dateutils _dateutils = null;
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
public xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_comma_leftico_caption_rightico_list = new anywheresoftware.b4a.objects.collections.List();
_mcaller = new Object();
// object passed on to the caller's event sub together with the clicked row
_mtransmitobject = new Object();
// name of the caller's sub raised when a row is clicked
_meventsub_panel_obj = "";
mPanel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
// A transparent button fills the parent to catch clicks; a panel on top holds the left icon,
// the caption and the right icon labels.
public anywheresoftware.b4a.objects.PanelWrapper  _createclickableitempanel(anywheresoftware.b4a.objects.PanelWrapper _parentpnl,String _eventsubname,int[] _margin4,String[] _textlist,int _widthitem,int _heightitem) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _rb = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
_rb = new anywheresoftware.b4a.objects.ButtonWrapper();
// The event prefix decides which sub handles clicks. _createlistview_addto passes "rowbutton", so
// clicks reach _rowbutton_click.
_rb.Initialize(ba,_eventsubname);
// The caption is copied onto the button further down but drawn transparent, so only the top
// panel's views show text.
_rb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_parentpnl.AddView((android.view.View)(_rb.getObject()),(int) (0),(int) (0),_parentpnl.getWidth(),_parentpnl.getHeight());
uistyle._setbtn_statelistchange_bgwhitecolor(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_rb.getObject()))),(int) (2),(int) (0),(int) (1));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_parentpnl.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_parentpnl.getWidth(),_parentpnl.getHeight());
ui._style_setmargin(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),_margin4[(int) (0)],_margin4[(int) (1)],_margin4[(int) (2)],_margin4[(int) (3)]);
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Raising the elevation by 100 keeps the label panel drawn above the button, which was added
// first.
_pnl.setElevation((float) (_parentpnl.getElevation()+100));
// The three "lbl@,," entries are passed with _widthitem, -1 and _heightitem. The views configured
// below are then fetched through u3._atcollbl with indexes 0, 1 and 2.
u3._row_add_ncolviewsx(ba,_pnl,(int) (0),(int) (0),(int) (-1),new Object[]{(Object)("lbl@,,"),(Object)(_widthitem),(Object)("lbl@,,"),(Object)(-1),(Object)("lbl@,,"),(Object)(_heightitem)});
// The left icon is set only when an asset with that name exists, and it is resized to 20 by 20 dip
// keeping its aspect ratio. Otherwise index 0 keeps no background.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_textlist[(int) (0)])) { 
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_textlist[(int) (0)],anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True).getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
u3._atcollbl(ba,(int) (0)).setBackground(_bd.getObject());
 };
u3._atcollbl(ba,(int) (1)).setTextSize((float) (16));
u3._atcollbl(ba,(int) (1)).setText(BA.ObjectToCharSequence(_textlist[(int) (1)]));
u3._atcollbl(ba,(int) (1)).setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_rb.setText(BA.ObjectToCharSequence(u3._atcollbl(ba,(int) (1)).getText()));
// The right icon in _textlist[2] follows the same rule, so the "null" that _listaddrow appends
// shows no icon unless an asset of that name exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_textlist[(int) (2)])) { 
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_textlist[(int) (2)],anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.True).getObject()));
_bd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
u3._atcollbl(ba,(int) (2)).setBackground(_bd.getObject());
 };
return _pnl;
}
/**
 * Entry i is placed into the result of u3._atrowpnl for the same i, so a skipped entry leaves its
 * row untouched rather than shifting later rows. _rowheight serves as both item width and height,
 * and the method always returns 0.
 */
public int  _createlistview_addto(anywheresoftware.b4a.objects.PanelWrapper _listviewpanel,int _rowheight,int _coin_padding) throws Exception{
int _i = 0;
String[] _as_str = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
u3._col_add_nrowpanels(ba,_listviewpanel,(int) (0),(int) (0),(int) (-1),u3._createintarray(ba,_comma_leftico_caption_rightico_list.getSize(),_coin_padding));
{
final int step = 1;
final int limit = (int) (_comma_leftico_caption_rightico_list.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Regex.Split does not trim, so spaces around a comma stay part of the icon file name or caption.
_as_str = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_comma_leftico_caption_rightico_list.Get(_i)));
// each entry is expected as "leftIcon,caption,rightIcon"
if (_as_str.length<3) { 
// After the warning, an entry with fewer than three parts is skipped and its row panel stays
// empty.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("null,caption,null"),BA.ObjectToCharSequence("格式"),ba);
continue;
 };
_pnl = u3._atrowpnl(ba,_i);
_createclickableitempanel(_pnl,"rowbutton",new int[]{(int) (0),(int) (0),(int) (0),(int) (0)},_as_str,_rowheight,_rowheight);
 }
};
return (int) (0);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callerme,String _eventname_panel_obj) throws Exception{
innerInitialize(_ba);
_comma_leftico_caption_rightico_list.Initialize();
_mcaller = _callerme;
_meventsub_panel_obj = _eventname_panel_obj;
return "";
}
public String  _listaddrow(String _str) throws Exception{
// A ",null" right-icon part is appended, so callers pass "leftIcon,caption". For example,
// "home.png,Home" becomes "home.png,Home,null", which has three parts. A bare "Home" becomes only
// two parts and is skipped with a warning when the list is built.
_comma_leftico_caption_rightico_list.Add((Object)(_str+",null"));
return "";
}
/**
 * Only the queue is emptied; rows already built stay in their panels.
 */
public String  _listclear() throws Exception{
_comma_leftico_caption_rightico_list.Clear();
return "";
}
/**
 * Sender is the row button, and its parent is the panel that _createclickableitempanel received as
 * parentPnl; that panel is what the caller gets. If the caller has no sub with the stored name,
 * the click is only logged.
 */
public String  _rowbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _rb = null;
anywheresoftware.b4a.objects.PanelWrapper _contscrpnl = null;
_rb = new anywheresoftware.b4a.objects.ButtonWrapper();
_rb.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_contscrpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_contscrpnl.setObject((android.view.ViewGroup)(_rb.getParent()));
anywheresoftware.b4a.keywords.Common.LogImpl("555312387","==>"+_meventsub_panel_obj,0);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcaller,_meventsub_panel_obj)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcaller,_meventsub_panel_obj,(Object)(_contscrpnl),_mtransmitobject);
 };
return "";
}
/**
 * The same object is passed with every row's click until it is replaced.
 */
public String  _set_transmitobject(Object _transmit_object) throws Exception{
_mtransmitobject = _transmit_object;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
