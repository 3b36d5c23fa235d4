/*
 * Builds a dialog out of nested panels: a semi-transparent grey mask fills a parent panel, and a
 * container on the mask holds a title bar at the top, a row-based bottom button bar and a client
 * panel between them. Callers go through _initialize, _add1_maskandcontainer, one of the _add2
 * title-bar methods and one of the _add3 bottom-bar methods, in that order, because each step
 * reads sizes the one before it set. A style setter may then replace the three background
 * drawables, and _showx or its wrappers apply them. Title icons and bottom buttons all raise the
 * same inner click event, which forwards the pressed button and _mtransmitobject to the caller's
 * sub named _meventname.
 */
package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Dialog class run by the BA runtime; callSub at the end handles no subs itself, and events reach
 * the _xxx methods through the htSubs method map.
 */
public class uidialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one name-to-method map, which is filled on the first instance
     * only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is set only on the first call, so calling _initialize again keeps the same BA but
        // still resets every field below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.uidialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which puts every field back to its default; any views
        // built earlier stop being reachable through the fields.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", uidialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mask = null;
public anywheresoftware.b4a.objects.PanelWrapper _container = null;
public float _mwidth = 0f;
public float _mheight = 0f;
public int _elevation = 0;
public String _mtitle = "";
public anywheresoftware.b4a.objects.PanelWrapper _bottombar = null;
public anywheresoftware.b4a.objects.PanelWrapper _titlebar = null;
public anywheresoftware.b4a.objects.PanelWrapper _clientpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlecaptionlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonscontainer = null;
/**
 * Target that _innerclickeventname_click calls back into, together with _meventname.
 */
public Object _mcaller = null;
public String _meventname = "";
/**
 * 50dip when there is a title, 10dip when there is none; _add2_titlebarx sets it and the client
 * panel's top comes from it.
 */
public int _titlebarheight = 0;
/**
 * Rows times button height, or 10dip for an empty descriptor; the bottom bar and client panel are
 * placed with it.
 */
public int _bottombarheight = 0;
public int _mbottombuttonheight50dip = 0;
/**
 * Mask height minus the two bar heights, computed in _add3_clientpanel_bottombarx.
 */
public int _clientheight = 0;
public Object _mtransmitobject = null;
/**
 * Trimmed button descriptor; an empty value means no buttons, which _fillbottombar and
 * _bottombtnrowcount both check.
 */
public String _mbuttonliststr = "";
/**
 * Event prefix given to every inner button, so their clicks land in _innerclickeventname_click.
 */
public String _innerclickeventname = "";
/**
 * Backgrounds for the container, title bar and bottom bar; the style setters replace them and
 * _showx paints them.
 */
public anywheresoftware.b4j.object.JavaObject _mbottomlayerbg = null;
public anywheresoftware.b4j.object.JavaObject _mtitlebarbg = null;
public anywheresoftware.b4j.object.JavaObject _mbuttonbarbg = null;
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

/**
 * Puts a mask over the whole parent at the given elevation, then adds a white container of the
 * requested size onto the mask through ui._addpaneltoparent. The width and height parameters hide
 * the same-named fields, so this method leaves those fields unchanged. Both panels get event names
 * ("mask", "container"), whose click subs only log.
 */
public String  _add1_maskandcontainer(anywheresoftware.b4a.objects.PanelWrapper _parentpanel,int _config_elevation,float _mwidth,float _mheight) throws Exception{
_mask = _createmask_thenfill(_parentpanel,"mask",_config_elevation,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,ba)*-2));
_container.Initialize(ba,"container");
// the container sits one step above the mask
_container.setElevation(_mask.getElevation()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_container.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
ui._addpaneltoparent(ba,_container,_mask,_mwidth,_mheight);
return "";
}
/**
 * Title bar with 25dip icons, keeping the current background style.
 */
public String  _add2_titlebar(String _master_title,String _master_leficon,String _master_righticon) throws Exception{
_add2_titlebarx(_master_title,_master_leficon,_master_righticon,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
return "";
}
/**
 * The "none" style only swaps the drawable fields, giving a white container and near-white
 * (250,250,250) bars; nothing is painted until a show method runs.
 */
public String  _add2_titlebarwhite(String _master_title,String _master_leficon,String _master_righticon) throws Exception{
_add2_titlebarx(_master_title,_master_leficon,_master_righticon,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_settitlebar_stylenone_beforeshow();
return "";
}
/**
 * Reads the container's width, so _add1_maskandcontainer must run first. Example: title "  Info "
 * is trimmed to "Info", giving a 50dip bar at the top of the container; a blank title gives a
 * 10dip strip that holds the icon row.
 */
public String  _add2_titlebarx(String _master_title,String _master_leficon,String _master_righticon,int _iconwh) throws Exception{
_mtitle = _master_title.trim();
_titlebarheight = (int) (0);
// a title gets a full bar, otherwise only a small gap is left
if ((_mtitle).equals("") == false) { 
_titlebarheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else {
_titlebarheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
 };
// Empty event name, so the bar itself raises no click events.
_titlebar.Initialize(ba,"");
_container.AddView((android.view.View)(_titlebar.getObject()),(int) (0),(int) (0),_container.getWidth(),_titlebarheight);
_filltitlebar(_mtitle,_master_leficon,_master_righticon,_iconwh);
return "";
}
/**
 * Uses 50dip per button row.
 */
public String  _add3_clientpanel_bottombar(String _buttonlistdesc) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("553477377","bottomBar  xxx",0);
_add3_clientpanel_bottombarx(_buttonlistdesc,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Example: "OK,Cancel;Close" splits on ';' into 2 rows, so with 50dip rows the bar is 100dip high
 * and sits at container height minus 100dip. An empty descriptor gives a blank 10dip bar. The
 * client panel is created only on the first call, so a later call rebuilds the bar but does not
 * move or resize the client panel.
 */
public String  _add3_clientpanel_bottombarx(String _buttonlistdesc,int _bottombtnheight) throws Exception{
String[] _temparray = null;
anywheresoftware.b4a.keywords.Common.LogImpl("553542913","bottomBar  yyy",0);
// full-width comma and semicolon are accepted as separators too
_buttonlistdesc = _buttonlistdesc.replace("\uff0c",",");
_buttonlistdesc = _buttonlistdesc.replace("\uff1b",";");
_bottombarheight = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("553542922","bottomBar  000",0);
_mbuttonliststr = _buttonlistdesc.trim();
// Empty descriptor: the null passed to _fillbottombar makes it clear the bar and return before
// adding buttons.
if ((_mbuttonliststr).equals("")) { 
_bottombarheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_bottombar.Initialize(ba,"");
anywheresoftware.b4a.keywords.Common.LogImpl("553542928","bottomBar   111 ",0);
_container.AddView((android.view.View)(_bottombar.getObject()),(int) (0),(int) (_container.getHeight()-_bottombarheight),_container.getWidth(),_bottombarheight);
_fillbottombar((String[])(anywheresoftware.b4a.keywords.Common.Null));
 }else {
// one row of buttons per ';' separated part
_temparray = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_mbuttonliststr);
_bottombarheight = _temparray.length*_bottombtnheight;
_bottombar.Initialize(ba,"");
anywheresoftware.b4a.keywords.Common.LogImpl("553542936","bottomBar   222",0);
_container.AddView((android.view.View)(_bottombar.getObject()),(int) (0),(int) (_container.getHeight()-_bottombarheight),_container.getWidth(),_bottombarheight);
_fillbottombar(_temparray);
 };
// Based on the mask's height; the client panel added below is sized from the container's height
// instead.
_clientheight = (int) (_mask.getHeight()-_titlebarheight-_bottombarheight);
// Guards against stacking a second client panel when the bottom bar is rebuilt.
if (_clientpanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_clientpanel.Initialize(ba,"");
_container.AddView((android.view.View)(_clientpanel.getObject()),(int) (0),_titlebarheight,_container.getWidth(),(int) (_container.getHeight()-_titlebarheight-_bottombarheight));
 };
return "";
}
/**
 * Each child of _buttonscontainer is cast to a ViewGroup and treated as one button row; _rowidx
 * must be from 0 to _bottombtnrowcount()-1.
 */
public int  _bottombtncolcountof(int _rowidx) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btnrowpanel = null;
_btnrowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_btnrowpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_buttonscontainer.GetView(_rowidx).getObject()));
return _btnrowpanel.getNumberOfViews();
}
/**
 * With no descriptor, _fillbottombar returns before adding _buttonscontainer to the bar, so 0 is
 * returned without asking the container.
 */
public int  _bottombtnrowcount() throws Exception{
if ((_mbuttonliststr).equals("")) { 
return (int) (0);
 }else {
return _buttonscontainer.getNumberOfViews();
 }
}
/**
 * Reads row _rowindex and then column _colindex, casting the view it finds to a Button; both
 * indexes must be inside the rows and columns the descriptor produced.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _bottombutton(int _rowindex,int _colindex) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btnrowpanel = null;
anywheresoftware.b4a.objects.ButtonWrapper _m = null;
_btnrowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_btnrowpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_buttonscontainer.GetView(_rowindex).getObject()));
_m = new anywheresoftware.b4a.objects.ButtonWrapper();
_m.setObject((android.widget.Button)(_btnrowpanel.GetView(_colindex).getObject()));
return _m;
}
/**
 * Defaults for every field; the three drawables here match _settitlebar_styleblue_beforeshow, so a
 * dialog shown without a style call uses that look.
 */
public String  _class_globals() throws Exception{
_mask = new anywheresoftware.b4a.objects.PanelWrapper();
_container = new anywheresoftware.b4a.objects.PanelWrapper();
_mwidth = 0f;
_mheight = 0f;
_elevation = (int) (1000);
_mtitle = "";
_bottombar = new anywheresoftware.b4a.objects.PanelWrapper();
_titlebar = new anywheresoftware.b4a.objects.PanelWrapper();
_clientpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_titlecaptionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_buttonscontainer = new anywheresoftware.b4a.objects.PanelWrapper();
_mcaller = new Object();
_meventname = "";
_titlebarheight = (int) (0);
_bottombarheight = (int) (0);
_mbottombuttonheight50dip = 0;
_clientheight = (int) (0);
_mtransmitobject = new Object();
_mbuttonliststr = "";
_innerclickeventname = "innerClickEventName";
_mbottomlayerbg = new anywheresoftware.b4j.object.JavaObject();
_mbottomlayerbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_mtitlebarbg = new anywheresoftware.b4j.object.JavaObject();
_mtitlebarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofgradient1(ba).getObject());
_mbuttonbarbg = new anywheresoftware.b4j.object.JavaObject();
_mbuttonbarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
return "";
}
/**
 * Coordinates are relative to the client panel, which starts below the title bar.
 */
public String  _clientpaneladdview(anywheresoftware.b4a.objects.ConcreteViewWrapper _vv,int _left,int _top,int _width,int _height) throws Exception{
_clientpanel.AddView((android.view.View)(_vv.getObject()),_left,_top,_width,_height);
return "";
}
public String  _container_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("552822017","container click",0);
return "";
}
/**
 * Text comes straight from the descriptor piece, for example "Cancel", and the shared event prefix
 * routes the click to _innerclickeventname_click.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _createbtn_with_innerevent(String _btnproperty) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,_innerclickeventname);
_btn.setText(BA.ObjectToCharSequence(_btnproperty));
return _btn;
}
/**
 * The panel covers the parent from (0,0) at its full width and height, in grey with alpha 180 of
 * 255. Its event name is _panelname, so "mask" ties clicks to _mask_click.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createmask_thenfill(anywheresoftware.b4a.objects.PanelWrapper _parentpanel,String _panelname,int _panelelevation,int _bottombarheight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,_panelname);
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (120),(int) (120),(int) (120)));
_p.setElevation(_panelelevation);
_parentpanel.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_parentpanel.getWidth(),_parentpanel.getHeight());
return _p;
}
/**
 * Rebuilds the button rows from the ';'-split pieces of the descriptor, each piece being split
 * again on ','.
 */
public String  _fillbottombar(String[] _buttonliststr) throws Exception{
int _i = 0;
String[] _ss2 = null;
Object[] _valueview = null;
int _i2 = 0;
int[] _rowrate = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
// Clearing first and re-initializing _buttonscontainer keeps repeated calls from stacking old
// rows.
_bottombar.RemoveAllViews();
_buttonscontainer.Initialize(ba,"");
if (_buttonliststr== null) { 
return "";
 };
// Tests the field, not the parameter, so an empty _mbuttonliststr stops here even when an array is
// passed.
if ((_mbuttonliststr).equals("")) { 
return "";
 };
_bottombar.AddView((android.view.View)(_buttonscontainer.getObject()),(int) (0),(int) (0),_bottombar.getWidth(),_bottombar.getHeight());
// Margins around the button area in dip: 10 left, 3 top, 10 right, 5 bottom.
uistyle._setmargin(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_buttonscontainer.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
anywheresoftware.b4a.keywords.Common.LogImpl("554591497","--"+BA.NumberToString(_buttonliststr.length),0);
// One -1 entry per row, passed to u3._col_add_nrowpanels together with the row count.
_rowrate = new int[_buttonliststr.length];
for (_i = 0; _i <= _buttonliststr.length-1; _i++) {
_rowrate[_i] = (int) (-1);
}
u3._col_add_nrowpanels(ba,_buttonscontainer,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,_rowrate);
{
final int step30 = 1;
final int limit30 = (int) (_buttonliststr.length-1);
_i = (int) (0) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
// buttons of one row are separated by ','
_ss2 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_buttonliststr[_i]);
// Filled with placeholders first; the loop below replaces each one with a button view.
_valueview = new Object[_ss2.length];
{
int d0 = _valueview.length;
for (int i0 = 0;i0 < d0;i0++) {
_valueview[i0] = new Object();
}
}
// Reused as the per-column list for this row, sized to its button count.
_rowrate = new int[_ss2.length];
{
final int step35 = 1;
final int limit35 = (int) (_ss2.length-1);
_i2 = (int) (0) ;
for (;_i2 <= limit35 ;_i2 = _i2 + step35 ) {
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = _createbtn_with_innerevent(_ss2[_i2]);
_btn.setTextSize((float) (14));
_valueview[_i2] = (Object)(_btn.getObject());
_rowrate[_i2] = (int) (-1);
// Each button gets a white style through ui._buttonstyle before the row is handed to u3 with row
// index _i.
ui._buttonstyle(ba,_btn,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
};
u3._row_add_ncolviews(ba,_i,u3._view_wh_arraycombine(ba,_valueview,_rowrate));
 }
};
return "";
}
/**
 * Lays out five columns with their widths: a 3dip spacer, the left icon cell at 50dip, another
 * 3dip spacer, the caption label at -1 and the right icon cell at 50dip. The caption text is taken
 * from _mtitle, which _add2_titlebarx sets just before calling here.
 */
public String  _filltitlebar(String _stritle,String _leftbtn,String _rightbtn,int _iconwh) throws Exception{
String _leftdesc = "";
String _rightdesc = "";
_titlebar.RemoveAllViews();
// an icon side becomes a clickable button, otherwise an empty panel
if ((_leftbtn).equals("")) { 
_leftdesc = "pnl@lefticon,,";}
else {
_leftdesc = "btn@lefticon,innerClickEventName,";};
if ((_rightbtn).equals("")) { 
_rightdesc = "pnl@righticon,,,";}
else {
_rightdesc = "btn@righticon,innerClickEventName,,";};
// Clearing the bar first lets the title row be rebuilt without duplicates.
u3._row_add_ncolviewsx(ba,_titlebar,(int) (0),(int) (0),(int) (-1),new Object[]{(Object)("pnl@,,"),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(Object)(_leftdesc),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(Object)("pnl@,,"),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(Object)("lbl@titlecaption"),(Object)((int) (-1)),(Object)(_rightdesc),(Object)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))});
// column 3 holds the caption label
u3._atcollbl(ba,(int) (3)).setTextSize((float) (16));
u3._atcollbl(ba,(int) (3)).setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Kept in _titlecaptionlabel so the caption can be changed after the dialog is built.
_titlecaptionlabel = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(u3._atcol(ba,(int) (3))));
u3._atcollbl(ba,(int) (3)).setText(BA.ObjectToCharSequence(_mtitle));
// Runs after the row exists because the icon buttons are looked up by the names "lefticon" and
// "righticon".
_titlebar_seticon(_leftbtn,_rightbtn,_iconwh);
return "";
}
/**
 * Removing the mask from its parent also takes the container and everything inside it off screen.
 */
public String  _free() throws Exception{
_mask.RemoveAllViews();
_mask.RemoveView();
return "";
}
/**
 * innerInitialize must come first, because its reset of all fields would otherwise wipe _mcaller
 * and _meventname.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _evenname) throws Exception{
innerInitialize(_ba);
_mcaller = _callback;
_meventname = _evenname;
return "";
}
/**
 * Sender is whichever inner button was pressed, a title icon or a bottom button.
 */
public String  _innerclickeventname_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.keywords.Common.LogImpl("554788097",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(ba)),0);
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// forward the click and the transmitted object to the caller's event sub
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcaller,_meventname)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcaller,_meventname,(Object)(_b),(Object)(_mtransmitobject));};
anywheresoftware.b4a.keywords.Common.LogImpl("554788100","uiDialog事件:"+_meventname+"(b as button,o as object)    buttonText="+_b.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("554788101",anywheresoftware.b4a.keywords.Common.GetType(_mcaller),0);
return "";
}
public String  _mask_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("552756481","mask click",0);
return "";
}
/**
 * Lowers the mask's alpha from 180 to 50 and keeps the same grey.
 */
public String  _mask_setbackgroundtransparent() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _mask;
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (120),(int) (120),(int) (120)));
return "";
}
/**
 * Call after the container has its final position, for example after a resize. The mask shrinks to
 * the container's bounds and the container moves to (0,0) inside it, so it stays in the same place
 * on screen while the rest of the parent is no longer covered.
 */
public String  _mask_setnotfullscreen_bgclickable() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _mask;
// the mask shrinks to the container's bounds and the container moves to its origin
_p.setTop(_container.getTop());
_p.setLeft(_container.getLeft());
_p.setWidth(_container.getWidth());
_p.setHeight(_container.getHeight());
_container.setLeft((int) (0));
_container.setTop((int) (0));
return "";
}
/**
 * Defaults: 20dip of slack below the content, the dialog moved 20dip up, and a limit of the full
 * screen height.
 */
public String  _resizeheight_center() throws Exception{
_resizeheight_center2(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (1.0));
return "";
}
/**
 * Finds the lowest bottom edge among the client panel's children; with no children it stays 0.
 */
public String  _resizeheight_center2(int _reducetopheightlittle,int _yadjust,float _maxheightdistancerate) throws Exception{
int _displaytop = 0;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v1 = null;
_displaytop = (int) (0);
// lowest bottom edge of all views in the client panel
{
final int step3 = 1;
final int limit3 = (int) (_clientpanel.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_v1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v1 = _clientpanel.GetView(_i);
if (_v1.getTop()+_v1.getHeight()>_displaytop) { 
_displaytop = (int) (_v1.getTop()+_v1.getHeight());
 };
 }
};
_resizeheight_center3(_displaytop,_reducetopheightlittle,_yadjust,_maxheightdistancerate);
return "";
}
/**
 * Example: screen height 800px and rate 1.0 give a limit of 800. With a client panel 500 high,
 * content reaching 300 and a reduction of 40, the surplus is 500-300-40=160. The bottom bar moves
 * up 160, the client panel becomes 340 and the container loses 160. Content taller than the panel
 * makes the surplus negative, so everything grows instead.
 */
public String  _resizeheight_center3(int _ctrlscopeheight,int _reduceheightlittle,int _yadjust,float _maxwindowheightrate) throws Exception{
int _overheight = 0;
float _maxheight = 0f;
_maxheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,ba)*_maxwindowheightrate;
// height not needed by the content, limited to the allowed share of the screen
_overheight = _clientpanel.getHeight()-(_ctrlscopeheight>_maxheight ? (int) (_maxheight) : _ctrlscopeheight);
anywheresoftware.b4a.keywords.Common.LogImpl("553739530",BA.NumberToString(_overheight),0);
// Subtracting the reduction leaves the client panel that much taller than its content.
_overheight = (int) (_overheight-_reduceheightlittle);
_bottombar.setTop((int) (_bottombar.getTop()-_overheight));
_clientpanel.setHeight((int) (_clientpanel.getHeight()-_overheight));
_container.setHeight((int) (_container.getHeight()-_overheight));
// Vertical centering uses the screen height, and horizontal centering uses the mask's width.
_container.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,ba)-_container.getHeight())/(double)2+_yadjust));
_container.setLeft((int) ((_mask.getWidth()-_container.getWidth())/(double)2));
return "";
}
/**
 * The object is passed along with every later button click until it is replaced.
 */
public String  _set_transmitobject(Object _to) throws Exception{
_mtransmitobject = _to;
return "";
}
/**
 * Same three drawables as the defaults in _class_globals.
 */
public String  _settitlebar_styleblue_beforeshow() throws Exception{
_mbottomlayerbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_mtitlebarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofgradient1(ba).getObject());
_mbuttonbarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
return "";
}
public String  _settitlebar_stylenone_beforeshow() throws Exception{
_mbottomlayerbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_mtitlebarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
_mbuttonbarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
return "";
}
/**
 * All three areas become transparent, so only the mask and the views inside show.
 */
public String  _settitlebar_styletransparent_beforeshow() throws Exception{
_mbottomlayerbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent).getObject());
_mtitlebarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent).getObject());
_mbuttonbarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.Transparent).getObject());
return "";
}
public String  _settitlebar_stylewhite_beforeshow() throws Exception{
_mbottomlayerbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_mtitlebarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_mbuttonbarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
return "";
}
/**
 * The title bar gets a gradient from yellow at the bottom to cyan at the top.
 */
public String  _settitlebar_styleyellow_beforeshow() throws Exception{
_mbottomlayerbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.White).getObject());
_mtitlebarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofgradient(ba,"BOTTOM_TOP",anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.Colors.Cyan).getObject());
_mbuttonbarbg = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), uistyle._createdrawableofcolor(ba,anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (250),(int) (250),(int) (250))).getObject());
return "";
}
/**
 * Square corners on all three areas.
 */
public String  _shownocorner() throws Exception{
_showx((int) (0),(int) (0));
return "";
}
/**
 * 8dip rounding on the container's top and bottom corners.
 */
public String  _showwithcorner() throws Exception{
_showx(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
return "";
}
/**
 * Paints the current drawable fields, so a style setter has to run before this to take effect. The
 * container gets both radii, the title bar only the top radius and the bottom bar only the bottom
 * radius, so the inner bars follow the container's rounded corners.
 */
public String  _showx(int _radius,int _radiusbottom) throws Exception{
uistyle._setbackground_drawable_corner(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_container.getObject()))),_mbottomlayerbg.getObject(),_radius,_radiusbottom);
uistyle._setbackground_drawable_corner(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_titlebar.getObject()))),_mtitlebarbg.getObject(),_radius,(int) (0));
uistyle._setbackground_drawable_corner(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bottombar.getObject()))),_mbuttonbarbg.getObject(),(int) (0),_radiusbottom);
_mask.setLeft((int) (0));
_mask.setLeft((int) (0));
return "";
}
/**
 * Same painting as _showx but with drawables from the caller; the style fields are left unchanged.
 */
public String  _showxx(anywheresoftware.b4j.object.JavaObject _canvasbg,anywheresoftware.b4j.object.JavaObject _titlebarbg,anywheresoftware.b4j.object.JavaObject _buttonbarbg,int _radius,int _radiusbottom) throws Exception{
uistyle._setbackground_drawable_corner(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_container.getObject()))),_canvasbg.getObject(),_radius,_radiusbottom);
uistyle._setbackground_drawable_corner(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_titlebar.getObject()))),_titlebarbg.getObject(),_radius,(int) (0));
uistyle._setbackground_drawable_corner(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bottombar.getObject()))),_buttonbarbg.getObject(),(int) (0),_radiusbottom);
_mask.setLeft((int) (0));
return "";
}
/**
 * Icon files are read from the assets folder at _iconwh size with text size 16; an empty name
 * skips that side, matching the empty panel _filltitlebar put there.
 */
public String  _titlebar_seticon(String _master_leficon,String _master_righticon,int _iconwh) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btnlefticon = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnrighticon = null;
// icons are loaded from the assets folder
if ((_master_leficon).equals("") == false) { 
_btnlefticon = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnlefticon = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(u3._gname(ba,"lefticon")));
uistyle._setbtn_iconandtext_bycs(ba,_btnlefticon,"lefticon",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_master_leficon,_iconwh,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (16),"left");
// Gives the icon button a transparent background with a state change on press, using 5dip and 3dip
// sizes.
uistyle._setbtn_statelistchange_bgtransprentcolor(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnlefticon.getObject()))),(int) (1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 };
if ((_master_righticon).equals("") == false) { 
_btnrighticon = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnrighticon = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(u3._gname(ba,"righticon")));
uistyle._setbtn_iconandtext_bycs(ba,_btnrighticon,"righticon",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_master_righticon,_iconwh,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (16),"left");
uistyle._setbtn_statelistchange_bgtransprentcolor(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnrighticon.getObject()))),(int) (1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 };
return "";
}
/**
 * Use after changing the client panel's height directly. Example: client top 50 and height 300 put
 * the bar at 350, and a 100-high bar makes the container 450 high.
 */
public String  _updatebottombartop() throws Exception{
_bottombar.setTop((int) (_clientpanel.getTop()+_clientpanel.getHeight()));
_container.setHeight((int) (_bottombar.getTop()+_bottombar.getHeight()));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
