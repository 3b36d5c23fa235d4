package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Builds rows of buttons from a text spec inside a host panel. It keeps one coloured tab line that
 * moves to the focused button and forwards clicks to a caller-supplied sub.
 */
public class ubuttonlist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub table; it is loaded by the first instance and
     * reused by the rest.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; later calls skip straight to rerunning the class
        // globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.uisource.ubuttonlist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called by reflection; otherwise it is raised as an
        // event. Either way, all fields below are replaced with fresh objects.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4a.uisource.ubuttonlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _mcallback = null;
public String _mcallbacksub = "";
/**
 * One entry per row, each a ButtonWrapper[] in left-to-right order. The click, focus and icon
 * passes all walk this list, so it must be filled by the row-adding subs first.
 */
public anywheresoftware.b4a.objects.collections.List _mutirowbuttons = null;
/**
 * One String[] per row, parallel to mUtiRowButtons, holding an icon file name for each button.
 */
public anywheresoftware.b4a.objects.collections.List _mutirowiconfiles = null;
/**
 * The single tab line. It starts in the last row panel that was added and moves into the row of the
 * focused button; it is never recreated.
 */
public anywheresoftware.b4a.objects.LabelWrapper _tabline = null;
public anywheresoftware.b4a.objects.PanelWrapper _xxx = null;
/**
 * Only _initialize assigns its fields. Before that tabLineSite_top_bottom is null, and the
 * equals("bottom") checks would fail.
 */
public b4a.uisource.ubuttonlist._tabline_of_ubuttonlist _tablinesetting = null;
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
 * Click handler for every row button, since they are created with the event prefix "btn". Sender
 * must be a Button. All buttons turn black first and then the sender turns blue, so exactly one
 * button stays highlighted.
 */
public String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _lMovTxt = null;
anywheresoftware.b4a.objects.ButtonWrapper _lOrg = null;
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.ButtonWrapper[] _b = null;
 //BA.debugLineNum = 26;BA.debugLine="Sub btn_Click";
 //BA.debugLineNum = 27;BA.debugLine="Dim lMovTxt As Button ,lOrg As Button";
_lMovTxt = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 28;BA.debugLine="lMovTxt = Sender";
_lMovTxt = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 //BA.debugLineNum = 30;BA.debugLine="For i=0 To mUtiRowButtons.Size-1";
{
final int step6 = 1;
final int limit6 = (int) (_mutirowbuttons.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
 //BA.debugLineNum = 31;BA.debugLine="Dim b() As Button = mUtiRowButtons.Get(i)";
_b = (anywheresoftware.b4a.objects.ButtonWrapper[])(_mutirowbuttons.Get(_i));
 //BA.debugLineNum = 32;BA.debugLine="For j=0 To b.Length -1";
{
final int step8 = 1;
final int limit8 = (int) (_b.length-1);
_j = (int) (0) ;
for (;_j <= limit8 ;_j = _j + step8 ) {
 // every button of the row is reset to black
_lOrg = _b[_j];
_setbutton_imageandtext_colored(_lOrg,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_iconfile(_b[_j]),anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
 }
};
 //BA.debugLineNum = 38;BA.debugLine="_setButton_ImageAndText_colored(lMovTxt, File.DirAssets, BA.ObjectToString(lMovTxt), Colors.Blue)";
_setbutton_imageandtext_colored(_lMovTxt,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_iconfile(_lMovTxt),anywheresoftware.b4a.keywords.Common.Colors.Blue);
 //BA.debugLineNum = 40;BA.debugLine="mTabLine.Color=mTabLineSetting.Color";
_tabline.setColor(_tablinesetting.color);
_movetabline_torow(_lMovTxt);
 //BA.debugLineNum = 43;BA.debugLine="If mTabLineSetting.tabLineSite_TOP_BOTTOM.Equals(\"bottom\") Then";
if (_tablinesetting.tabLineSite_top_bottom.equals("bottom")) { 
 //BA.debugLineNum = 44;BA.debugLine="mTabLine.SetLayoutAnimated(100,lMovTxt.Left,lMovTxt.top+ lMovTxt.Height,lMovTxt.Width,mTabLineSetting.Height)";
_tabline.SetLayoutAnimated((int) (100),_lMovTxt.getLeft(),(int) (_lMovTxt.getTop()+_lMovTxt.getHeight()),_lMovTxt.getWidth(),_tablinesetting.height);
 }else {
 //BA.debugLineNum = 46;BA.debugLine="mTabLine.SetLayoutAnimated(100,lMovTxt.Left,lMovTxt.top- mTabLineSetting.Height,lMovTxt.Width,mTabLineSetting.Height)";
_tabline.SetLayoutAnimated((int) (100),_lMovTxt.getLeft(),(int) (_lMovTxt.getTop()-_tablinesetting.height),_lMovTxt.getWidth(),_tablinesetting.height);
 };
 //BA.debugLineNum = 50;BA.debugLine="If SubExists(mCallBack,mCallbackSub) Then	CallSub2(mCallBack,mCallbackSub,lMovTxt)";
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_mcallbacksub)) { 
// The callback runs only when the sub exists in mCallBack, so an unset or misspelt name is
// silently ignored. The clicked button is passed as the single argument.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_mcallbacksub,(Object)(_lMovTxt));}
;
 //BA.debugLineNum = 52;BA.debugLine="End Sub";
return "";
}
/**
 * Runs before the body of _initialize. The two lists are created here but not initialized;
 * _initialize and do3setButtonIcons_all do that.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 8;BA.debugLine="Type _tabLine_of_UbuttonList";
;
 //BA.debugLineNum = 9;BA.debugLine="Private mCallBack As Object";
_mcallback = new Object();
 //BA.debugLineNum = 10;BA.debugLine="Private mCallbackSub As String";
_mcallbacksub = "";
 //BA.debugLineNum = 12;BA.debugLine="Private mUtiRowButtons As List 'ignore 二维button";
_mutirowbuttons = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 13;BA.debugLine="Private mUtiRowIconFiles As List 'ignore";
_mutirowiconfiles = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 14;BA.debugLine="Private mTabLine As Label 'ignore";
_tabline = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private xxx As Panel";
_xxx = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Type _tabLine_of_UbuttonList";
;
 //BA.debugLineNum = 17;BA.debugLine="Private mTabLineSetting As _tabLine_of_UbuttonList";
_tablinesetting = new b4a.uisource.ubuttonlist._tabline_of_ubuttonlist();
 //BA.debugLineNum = 19;BA.debugLine="End Sub";
return "";
}
/**
 * Returns n copies of someheight; n = 0 gives an empty array and a negative n throws. Example:
 * (50, 3) gives {50, 50, 50}.
 */
public int[]  _createheights(int _someheight,int _n) throws Exception{
int[] _widths = null;
int _i = 0;
 //BA.debugLineNum = 157;BA.debugLine="Private Sub _createHeights(someheight As Int, n As Int) As Int()";
 //BA.debugLineNum = 158;BA.debugLine="Dim widths(n) As Int";
_widths = new int[(int) (_n)];
;
 //BA.debugLineNum = 159;BA.debugLine="For i=0 To widths.Length-1";
{
final int step3 = 1;
final int limit3 = (int) (_widths.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 160;BA.debugLine="widths(i)=someheight";
_widths[_i] = _someheight;
 }
};
 //BA.debugLineNum = 162;BA.debugLine="Return widths";
if (true) return _widths;
 //BA.debugLineNum = 163;BA.debugLine="End Sub";
return null;
}
/**
 * Writes the fallback icon once. When the file is already there it returns null, so callers must
 * not depend on the returned bitmap. The icon is a 200x200 transparent square with a black ring of
 * radius 25dip and a 3dip stroke. PNG is lossless, so the quality value of 80 has no effect.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createpngfile_icondefault_indirinternal_ifnotexists() throws Exception{
b4a.example.bitmapcreator _bc = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
 //BA.debugLineNum = 304;BA.debugLine="Private Sub _createPNGFile_icondefault_Indirinterna";
 //BA.debugLineNum = 305;BA.debugLine="If File.Exists(File.DirInternal,\"icondefault.png\")";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icondefault.png")) { 
 //BA.debugLineNum = 306;BA.debugLine="Return Null";
if (true) return null;
 };
 //BA.debugLineNum = 310;BA.debugLine="Dim bc As bitmapcreator";
_bc = new b4a.example.bitmapcreator();
 //BA.debugLineNum = 311;BA.debugLine="bc.Initialize(200,200)";
_bc._initialize(ba,(int) (200),(int) (200));
 //BA.debugLineNum = 312;BA.debugLine="Dim r As B4XRect";
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
 //BA.debugLineNum = 313;BA.debugLine="r.Initialize(0,0,200,200)";
_r.Initialize((float) (0),(float) (0),(float) (200),(float) (200));
 //BA.debugLineNum = 315;BA.debugLine="bc.FillRect(Colors.Transparent,r)";
_bc._fillrect(anywheresoftware.b4a.keywords.Common.Colors.Transparent,_r);
 //BA.debugLineNum = 316;BA.debugLine="bc.DrawCircle(100, 100, DipToCurrent(25) , Colors";
_bc._drawcircle((float) (100),(float) (100),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 //BA.debugLineNum = 317;BA.debugLine="Dim out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLineNum = 318;BA.debugLine="out = File.OpenOutput(File.DirInternal,\"icondefaul";
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icondefault.png",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 319;BA.debugLine="bc.GetBitmap.WriteToStream(out,80,BA.getEnumFromSt";
_bc._getbitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (80),(android.graphics.Bitmap.CompressFormat)(BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG")));
 //BA.debugLineNum = 320;BA.debugLine="out.Close";
_out.Close();
 //BA.debugLineNum = 322;BA.debugLine="Return bc.GetBitmap";
if (true) return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_bc._getbitmap().getObject())));
 //BA.debugLineNum = 324;BA.debugLine="End Sub";
return null;
}
/**
 * Splits S on commas not preceded by a backslash. The backslash stays in the caption; "A,B\,C"
 * gives two buttons, "A" and "B\,C". Every button gets callbackSub as its event prefix.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[]  _createviews_button(String _s,String _callbacksub) throws Exception{
String[] _parts = null;
anywheresoftware.b4a.objects.ButtonWrapper[] _btns = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
 //BA.debugLineNum = 201;BA.debugLine="Private Sub _createViews_Button(S As String,callbac";
 //BA.debugLineNum = 203;BA.debugLine="Dim parts() As String = Regex.Split(\"(?<!\\\\)\\,\", S";
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("(?<!\\\\),",_s);
 //BA.debugLineNum = 204;BA.debugLine="Dim btns(parts.Length) As Button";
_btns = new anywheresoftware.b4a.objects.ButtonWrapper[_parts.length];
{
// These placeholders are all replaced inside the loop below.
int d0 = _btns.length;
for (int i0 = 0;i0 < d0;i0++) {
_btns[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
 //BA.debugLineNum = 206;BA.debugLine="For i=0 To parts.Length-1";
{
final int step3 = 1;
final int limit3 = (int) (_parts.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 208;BA.debugLine="Dim btn As Button";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 209;BA.debugLine="btn.Initialize( callbackSub)";
_btn.Initialize(ba,_callbacksub);
 //BA.debugLineNum = 210;BA.debugLine="Log(callbackSub)";
anywheresoftware.b4a.keywords.Common.LogImpl("531850502",_callbacksub,0);
 //BA.debugLineNum = 212;BA.debugLine="btns(i)=btn";
_btns[_i] = _btn;
 //BA.debugLineNum = 214;BA.debugLine="btn.Text=parts(i)";
_btn.setText(BA.ObjectToCharSequence(_parts[_i]));
 //BA.debugLineNum = 216;BA.debugLine="Next";
}
};
 //BA.debugLineNum = 219;BA.debugLine="Return btns";
if (true) return _btns;
 //BA.debugLineNum = 220;BA.debugLine="End Sub";
return null;
}
/**
 * Returns n copies of d. In the equal-share case d is already truncated, so the row can come out
 * narrower than the panel.
 */
public int[]  _createwidths(int _d,int _n) throws Exception{
int[] _widths = null;
int _i = 0;
 //BA.debugLineNum = 146;BA.debugLine="Private Sub _createWidths(d As Int, n As Int) As In";
 //BA.debugLineNum = 147;BA.debugLine="Dim widths(n) As Int";
_widths = new int[(int) (_n)];
;
 //BA.debugLineNum = 148;BA.debugLine="For i=0 To widths.Length-1";
{
final int step3 = 1;
final int limit3 = (int) (_widths.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 149;BA.debugLine="widths(i)=d";
_widths[_i] = _d;
 }
};
 //BA.debugLineNum = 151;BA.debugLine="Return widths";
if (true) return _widths;
 //BA.debugLineNum = 152;BA.debugLine="End Sub";
return null;
}
/**
 * Must be called before the rows are added, because height and alignment are read while the
 * buttons are laid out. Only exactly "bottom" (case-sensitive) puts the line below; any other
 * non-null string means top. Align 1 centres the row, 2 right-aligns it, any other value
 * left-aligns it.
 */
public String  _do1settabline(int _perheight,int _titlelinecolor,String _toplinesite,int _titlelinealign_left0_center1_right2) throws Exception{
 //BA.debugLineNum = 132;BA.debugLine="Sub do1setTabLine(perHeight As Int , titlelineColor";
 //BA.debugLineNum = 133;BA.debugLine="mTabLineSetting.Color=titlelineColor";
_tablinesetting.color = _titlelinecolor;
 //BA.debugLineNum = 134;BA.debugLine="mTabLineSetting.Height=perHeight";
_tablinesetting.height = _perheight;
 //BA.debugLineNum = 135;BA.debugLine="mTabLineSetting.tabLineSite_TOP_BOTTOM=toplineSit";
_tablinesetting.tabLineSite_top_bottom = _toplinesite;
 //BA.debugLineNum = 136;BA.debugLine="mTabLineSetting.align_left0_center1_right2=titleli";
_tablinesetting.align_left0_center1_right2 = _titlelinealign_left0_center1_right2;
 //BA.debugLineNum = 137;BA.debugLine="End Sub";
return "";
}
/**
 * A zero height lets buttons use the full row height and leaves the tab line invisible. bgColor is
 * not touched.
 */
public String  _do1settablinenull() throws Exception{
 //BA.debugLineNum = 140;BA.debugLine="Sub do1setTabLineNULL";
 //BA.debugLineNum = 141;BA.debugLine="mTabLineSetting.Color=Colors.Blue";
_tablinesetting.color = anywheresoftware.b4a.keywords.Common.Colors.Blue;
 //BA.debugLineNum = 142;BA.debugLine="mTabLineSetting.Height=0";
_tablinesetting.height = (int) (0);
 //BA.debugLineNum = 143;BA.debugLine="mTabLineSetting.tabLineSite_TOP_BOTTOM=\"top\"";
_tablinesetting.tabLineSite_top_bottom = "top";
 //BA.debugLineNum = 144;BA.debugLine="mTabLineSetting.align_left0_center1_right2=0";
_tablinesetting.align_left0_center1_right2 = (int) (0);
 //BA.debugLineNum = 145;BA.debugLine="End Sub";
return "";
}
/**
 * Rows are split on ';' not preceded by a backslash and stacked upward from the panel bottom.
 * Example: panel height 600, perHeight 50, 3 rows gives a first row top of 450.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _do2addself2panelbottom(anywheresoftware.b4a.objects.PanelWrapper _p,String _s,int _width,int _perheight) throws Exception{
String[] _parts = null;
int _top = 0;
 //BA.debugLineNum = 95;BA.debugLine="Sub do2addself2panelbottom(p As Panel,s As String,";
 //BA.debugLineNum = 97;BA.debugLine="Dim parts() As String = Regex.Split(\"(?<!\\\\);\",s)";
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("(?<!\\\\);",_s);
 //BA.debugLineNum = 98;BA.debugLine="Dim top = p.Height-perHeight * parts.Length";
_top = (int) (_p.getHeight()-_perheight*_parts.length);
 //BA.debugLineNum = 99;BA.debugLine="_do2addself2panelx(p,parts,0,top,width,perHeight)";
_do2addself2panelx(_p,_parts,(int) (0),_top,_width,_perheight);
 //BA.debugLineNum = 102;BA.debugLine="End Sub";
return null;
}
/**
 * Same row spec as the bottom variant, but stacked from y = 0.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _do2addself2paneltop(anywheresoftware.b4a.objects.PanelWrapper _p,String _s,int _width,int _perheight) throws Exception{
String[] _parts = null;
 //BA.debugLineNum = 104;BA.debugLine="Sub do2addself2paneltop(p As Panel,s As String,wid";
 //BA.debugLineNum = 106;BA.debugLine="Dim parts() As String = Regex.Split(\"(?<!\\\\);\",s)";
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("(?<!\\\\);",_s);
 //BA.debugLineNum = 108;BA.debugLine="_do2addself2panelx(p,parts,0,0,width,perHeight)";
_do2addself2panelx(_p,_parts,(int) (0),(int) (0),_width,_perheight);
 //BA.debugLineNum = 111;BA.debugLine="End Sub";
return null;
}
/**
 * Clears the row list and rebuilds it. Views from an earlier call stay inside their old panels. A
 * negative width divides p.Width equally among each row's buttons. Example: 1000 / 3 = 333.33
 * becomes 333, leaving 1px for the white filler. The tab line is attached to the last row panel at
 * -1000dip, off screen, with a size of 1x1 until a button is focused.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _do2addself2panelx(anywheresoftware.b4a.objects.PanelWrapper _p,String[] _parts,int _left,int _top,int _width,int _perheight) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _xx = null;
anywheresoftware.b4a.objects.ButtonWrapper[] _b = null;
int[] _widths = null;
 //BA.debugLineNum = 116;BA.debugLine="Private Sub _do2addself2panelx(p As Panel,parts() A";
 //BA.debugLineNum = 118;BA.debugLine="mUtiRowButtons.Clear";
_mutirowbuttons.Clear();
 //BA.debugLineNum = 119;BA.debugLine="For i=0 To parts.Length-1";
{
final int step3 = 1;
final int limit3 = (int) (_parts.length-1);
_i = (int) (0) ;
// Each row is a full-width panel, and the next row starts perHeight + 1 lower, which leaves a 1px
// gap between rows.
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 120;BA.debugLine="Log(top)";
anywheresoftware.b4a.keywords.Common.LogImpl("531653895",BA.NumberToString(_top),0);
 //BA.debugLineNum = 122;BA.debugLine="Dim xx As Panel : xx.Initialize(\"\")";
_xx = new anywheresoftware.b4a.objects.PanelWrapper();
_xx.Initialize(ba,"");
 //BA.debugLineNum = 123;BA.debugLine="xx.Color=mTabLineSetting.bgColor 'Colors.Yellow '";
_xx.setColor(_tablinesetting.bgColor);
 //BA.debugLineNum = 124;BA.debugLine="p.AddView(xx,left,top,p.Width,perHeight)";
_p.AddView((android.view.View)(_xx.getObject()),_left,_top,_p.getWidth(),_perheight);
 //BA.debugLineNum = 125;BA.debugLine="xx.Color=Colors.Red : If i Mod 2 = 0 Then xx.Colo";
_xx.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// The bgColor set above is overwritten here: even rows end up blue and odd rows red.
if (_i%2==0) { 
_xx.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);};
 //BA.debugLineNum = 127;BA.debugLine="Dim b() As Button = _createViews_Button(parts(i),";
_b = _createviews_button(_parts[_i],"btn");
 //BA.debugLineNum = 128;BA.debugLine="mUtiRowButtons.Add(b)";
_mutirowbuttons.Add((Object)(_b));
 //BA.debugLineNum = 132;BA.debugLine="If width < 0 Then";
if (_width<0) { 
 //BA.debugLineNum = 133;BA.debugLine="widths = _createWidths(p.Width/b.Length, b.Lengt";
_widths = _createwidths((int) (_p.getWidth()/(double)_b.length),_b.length);
 }else {
 //BA.debugLineNum = 135;BA.debugLine="widths = _createWidths(width, b.Length)";
_widths = _createwidths(_width,_b.length);
 };
 //BA.debugLineNum = 137;BA.debugLine="_fillpanel_withHorViews(xx,0,0,b,widths,_c";
_fillpanel_withhorviews(_xx,(int) (0),(int) (0),_b,_widths,_createheights(_perheight,_b.length));
 //BA.debugLineNum = 141;BA.debugLine="top = top + perHeight+1";
_top = (int) (_top+_perheight+1);
 }
};
 //BA.debugLineNum = 147;BA.debugLine="xx.AddView(mTabLine,anywheresoftware.b4a.keywords";
_tabline.RemoveView();
_xx.AddView((android.view.View)(_tabline.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))),(int) (0),(int) (1),(int) (1));
 //BA.debugLineNum = 149;BA.debugLine="End Sub";
return null;
}
/**
 * Must run after the rows exist; with an empty row list only the icon list is reset. Rows are
 * split on ';' and files on ','. Rows or buttons without a name get "icondefault.png". Example:
 * "a.png,b.png;c.png" over rows of 3, 2 and 1 buttons gives [a, b, default], [c, default],
 * [default].
 */
public String  _do3setbuttonicons_all(String _someimgfiles) throws Exception{
String[] _parts = null;
int _i = 0;
String[] _bmpfiles = null;
anywheresoftware.b4a.objects.ButtonWrapper[] _myb = null;
String[] _mmx = null;
int _j = 0;
anywheresoftware.b4a.objects.ButtonWrapper[] _b = null;
 //BA.debugLineNum = 67;BA.debugLine="Sub do3setButtonIcons_all(someImgFiles As String) '";
 //BA.debugLineNum = 70;BA.debugLine="mUtiRowIconFiles.Initialize";
_mutirowiconfiles.Initialize();
 //BA.debugLineNum = 71;BA.debugLine="mUtiRowIconFiles.clear";
_mutirowiconfiles.Clear();
 //BA.debugLineNum = 74;BA.debugLine="parts=Regex.Split(\"(?<!\\\\);\",someImgFiles)				'ig";
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("(?<!\\\\);",_someimgfiles);
 //BA.debugLineNum = 79;BA.debugLine="For i=0 To mUtiRowButtons.Size-1";
{
final int step8 = 1;
final int limit8 = (int) (_mutirowbuttons.getSize()-1);
_i = (int) (0) ;
// Rows past the end of the spec take the else branch and get all-default names.
for (;_i <= limit8 ;_i = _i + step8 ) {
 //BA.debugLineNum = 81;BA.debugLine="If i<=parts.Length-1 Then								'ig";
if (_i<=_parts.length-1) { 
 //BA.debugLineNum = 87;BA.debugLine="bmpfiles=Regex.Split(\"(?<!\\\\)\\,\",parts(i))			'i";
_bmpfiles = anywheresoftware.b4a.keywords.Common.Regex.Split("(?<!\\\\),",_parts[_i]);
 //BA.debugLineNum = 90;BA.debugLine="Dim myb() As Button = mUtiRowButtons.get(i)		'i";
_myb = (anywheresoftware.b4a.objects.ButtonWrapper[])(_mutirowbuttons.Get(_i));
 //BA.debugLineNum = 91;BA.debugLine="Dim mmx(myb.Length) As String : mmx(0)=\"\"		'igno";
_mmx = new String[_myb.length];
// The "" fill is overwritten below; every slot ends with a file name.
java.util.Arrays.fill(_mmx,"");
 //BA.debugLineNum = 92;BA.debugLine="For j=0 To myb.Length-1			'ignore";
{
final int step12 = 1;
final int limit12 = (int) (_myb.length-1);
_j = (int) (0) ;
for (;_j <= limit12 ;_j = _j + step12 ) {
 //BA.debugLineNum = 93;BA.debugLine="mmx(j)=\"icondefault.png\"";
_mmx[_j] = "icondefault.png";
 //BA.debugLineNum = 94;BA.debugLine="If j<=bmpfiles.Length-1 Then     'ignore";
if (_j<=_bmpfiles.length-1) { 
 //BA.debugLineNum = 95;BA.debugLine="mmx(j)=bmpfiles(j)";
_mmx[_j] = _bmpfiles[_j];
 };
 }
};
 //BA.debugLineNum = 97;BA.debugLine="mUtiRowIconFiles.Add(mmx)";
_mutirowiconfiles.Add((Object)(_mmx));
 }else {
 //BA.debugLineNum = 102;BA.debugLine="Dim myb() As Button = mUtiRowButtons.get(i)		'i";
_myb = (anywheresoftware.b4a.objects.ButtonWrapper[])(_mutirowbuttons.Get(_i));
 //BA.debugLineNum = 103;BA.debugLine="Dim mmx(myb.Length) As String";
_mmx = new String[_myb.length];
java.util.Arrays.fill(_mmx,"");
 //BA.debugLineNum = 104;BA.debugLine="For j=0 To myb.Length-1";
{
final int step21 = 1;
final int limit21 = (int) (_myb.length-1);
_j = (int) (0) ;
for (;_j <= limit21 ;_j = _j + step21 ) {
 //BA.debugLineNum = 105;BA.debugLine="mmx(j)=\"icondefault.png\" : Continue";
_mmx[_j] = "icondefault.png";
if (true) continue;
 }
};
 //BA.debugLineNum = 107;BA.debugLine="mUtiRowIconFiles.Add(mmx)";
_mutirowiconfiles.Add((Object)(_mmx));
 //BA.debugLineNum = 108;BA.debugLine="Continue";
if (true) continue;
 };
 }
};
 //BA.debugLineNum = 111;BA.debugLine="For i=0 To mUtiRowButtons.Size-1";
{
final int step27 = 1;
final int limit27 = (int) (_mutirowbuttons.getSize()-1);
_i = (int) (0) ;
// After the icon list is built, every button is redrawn in black, so no button keeps its focus
// colour.
for (;_i <= limit27 ;_i = _i + step27 ) {
 //BA.debugLineNum = 113;BA.debugLine="Dim b() As Button = mUtiRowButtons.Get(i)";
_b = (anywheresoftware.b4a.objects.ButtonWrapper[])(_mutirowbuttons.Get(_i));
 //BA.debugLineNum = 114;BA.debugLine="For j=0 To b.Length -1";
{
final int step29 = 1;
final int limit29 = (int) (_b.length-1);
_j = (int) (0) ;
for (;_j <= limit29 ;_j = _j + step29 ) {
 //BA.debugLineNum = 116;BA.debugLine="_setButton_ImageAndText_colored( b(j),File.Di";
_setbutton_imageandtext_colored(_b[_j],anywheresoftware.b4a.keywords.Common.File.getDirAssets(),((String[])(_mutirowiconfiles.Get(_i)))[_j],anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
 }
};
 //BA.debugLineNum = 120;BA.debugLine="End Sub";
return "";
}
/**
 * Does not call the callback, unlike a click. Every button whose text contains focusKeyword turns
 * blue and moves the line. With several matches, the line ends at the last one in row order. An
 * empty keyword matches every button.
 */
public String  _do4setfocusbutton(String _focuskeyword) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper[] _b = null;
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.ButtonWrapper _lmovtxt = null;
 //BA.debugLineNum = 56;BA.debugLine="Sub do4setFocusButton(focusKeyword As String)";
 //BA.debugLineNum = 57;BA.debugLine="For i=0 To mUtiRowButtons.Size-1";
{
final int step2 = 1;
final int limit2 = (int) (_mutirowbuttons.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
 //BA.debugLineNum = 58;BA.debugLine="Dim b() As Button = mUtiRowButtons.Get(i)";
_b = (anywheresoftware.b4a.objects.ButtonWrapper[])(_mutirowbuttons.Get(_i));
 //BA.debugLineNum = 59;BA.debugLine="For j=0 To b.Length -1";
{
final int step4 = 1;
final int limit4 = (int) (_b.length-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
 //BA.debugLineNum = 60;BA.debugLine="If b(j).Text.Contains(focusKeyword) Then";
if (_b[_j].getText().contains(_focuskeyword)) { 
 //BA.debugLineNum = 61;BA.debugLine="_setButton_ImageAndText_colored( b(j),File.DirA";
_setbutton_imageandtext_colored(_b[_j],anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_iconfile(_b[_j]),anywheresoftware.b4a.keywords.Common.Colors.Blue);
 // move the tab line next to the focused button
_tabline.setColor(_tablinesetting.color);
_lmovtxt = _b[_j];
_movetabline_torow(_lmovtxt);
// Matches the band left free by the row layout. With perHeight 60 and a line height of 10:
// "bottom" puts the button at y 0–50 and the line at 50–60; "top" puts the button at 10–60 and the
// line at 0–10.
if (_tablinesetting.tabLineSite_top_bottom.equals("bottom")) { 
_tabline.SetLayoutAnimated((int) (100),_lmovtxt.getLeft(),(int) (_lmovtxt.getTop()+_lmovtxt.getHeight()),_lmovtxt.getWidth(),_tablinesetting.height);
 }else {
_tabline.SetLayoutAnimated((int) (100),_lmovtxt.getLeft(),(int) (_lmovtxt.getTop()-_tablinesetting.height),_lmovtxt.getWidth(),_tablinesetting.height);
 };
 }else {
 //BA.debugLineNum = 64;BA.debugLine="_setButton_ImageAndText_colored( b(j),File.DirA";
_setbutton_imageandtext_colored(_b[_j],anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_iconfile(_b[_j]),anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 }
};
 }
};
 //BA.debugLineNum = 67;BA.debugLine="End Sub";
return "";
}
/**
 * Lays views out left to right. widths and heights must hold at least views.Length entries, and
 * heights needs at least one entry whenever a gap remains. Each button loses the tab line height
 * so the line has a free band above or below it.
 */
public String  _fillpanel_withhorviews(anywheresoftware.b4a.objects.PanelWrapper _psource,int _left,int _top,anywheresoftware.b4a.objects.ButtonWrapper[] _views,int[] _widths,int[] _heights) throws Exception{
int _itotalwidth = 0;
int _i = 0;
int _xc = 0;
int _myright = 0;
int _m = 0;
anywheresoftware.b4a.objects.ButtonWrapper _dummyb = null;
int _myrigth = 0;
int _myhei = 0;
 //BA.debugLineNum = 178;BA.debugLine="Private Sub _fillpanel_withHorViews(psource";
 //BA.debugLineNum = 179;BA.debugLine="Dim iTotalWidth As Int = 0";
_itotalwidth = (int) (0);
 //BA.debugLineNum = 180;BA.debugLine="For i=0 To widths.Length-1";
{
final int step3 = 1;
final int limit3 = (int) (_widths.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 181;BA.debugLine="iTotalWidth=iTotalWidth+ widths(i)";
_itotalwidth = (int) (_itotalwidth+_widths[_i]);
 }
};
 //BA.debugLineNum = 183;BA.debugLine="Dim xc As Int = 0";
_xc = (int) (0);
 //BA.debugLineNum = 184;BA.debugLine="If mTabLineSetting.align_left0_center1_right2   =";
if (_tablinesetting.align_left0_center1_right2==1) { 
 //BA.debugLineNum = 185;BA.debugLine="xc=(psource.Width - iTotalWidth)/2";
_xc = (int) ((_psource.getWidth()-_itotalwidth)/(double)2);
 };
 //BA.debugLineNum = 188;BA.debugLine="If mTabLineSetting.align_left0_center1_right2   =";
if (_tablinesetting.align_left0_center1_right2==2) { 
 //BA.debugLineNum = 189;BA.debugLine="xc=psource.Width - iTotalWidth";
_xc = (int) (_psource.getWidth()-_itotalwidth);
 };
 //BA.debugLineNum = 191;BA.debugLine="Dim myright As Int = left+xc";
_myright = (int) (_left+_xc);
 //BA.debugLineNum = 192;BA.debugLine="For m=0 To views.Length-1";
{
// Start offset by alignment. Example: panel width 1080 and total width 900 give 90 when centred
// and 180 when right-aligned. A total wider than the panel makes the offset negative, so the row
// starts left of the edge.
final int step16 = 1;
final int limit16 = (int) (_views.length-1);
_m = (int) (0) ;
for (;_m <= limit16 ;_m = _m + step16 ) {
 //BA.debugLineNum = 195;BA.debugLine="If mTabLineSetting.tabLineSite_TOP_BOTTOM.Equals(\"";
if (_tablinesetting.tabLineSite_top_bottom.equals("bottom")) { 
 //BA.debugLineNum = 196;BA.debugLine="psource.AddView(views(m),myright,top,widths(m),h";
_psource.AddView((android.view.View)(_views[_m].getObject()),_myright,_top,_widths[_m],(int) (_heights[_m]-_tablinesetting.height));
 }else {
 //BA.debugLineNum = 198;BA.debugLine="psource.AddView(views(m),myright,top+ mTabLineSe";
_psource.AddView((android.view.View)(_views[_m].getObject()),_myright,(int) (_top+_tablinesetting.height),_widths[_m],(int) (_heights[_m]-_tablinesetting.height));
 };
 //BA.debugLineNum = 200;BA.debugLine="myright = myright + widths(m)";
_myright = (int) (_myright+_widths[_m]);
 }
};
 //BA.debugLineNum = 205;BA.debugLine="If myright < psource.Width Then					'igno";
if (_myright<_psource.getWidth()) { 
 //BA.debugLineNum = 207;BA.debugLine="Dim dummyb As Button";
_dummyb = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 208;BA.debugLine="dummyb.Initialize(\"\")";
_dummyb.Initialize(ba,"");
 //BA.debugLineNum = 209;BA.debugLine="dummyb.Color=Colors.White";
_dummyb.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 210;BA.debugLine="Dim myrigth As Int = psource.Width- myright";
_myrigth = (int) (_psource.getWidth()-_myright);
 //BA.debugLineNum = 211;BA.debugLine="Dim myhei As Int =  heights(0)";
_myhei = _heights[(int) (0)];
 //BA.debugLineNum = 213;BA.debugLine="If mTabLineSetting.tabLineSite_TOP_BOTTOM.Equals(";
if (_tablinesetting.tabLineSite_top_bottom.equals("bottom")) { 
 //BA.debugLineNum = 214;BA.debugLine="psource.AddView(dummyb,myright,top,myrigth,myhei";
_psource.AddView((android.view.View)(_dummyb.getObject()),_myright,_top,_myrigth,(int) (_myhei-_tablinesetting.height));
 }else {
 //BA.debugLineNum = 216;BA.debugLine="psource.AddView(dummyb,myright,top+ mTabLineSett";
_psource.AddView((android.view.View)(_dummyb.getObject()),_myright,(int) (_top+_tablinesetting.height),_myrigth,(int) (_myhei-_tablinesetting.height));
 };
 };
 //BA.debugLineNum = 219;BA.debugLine="End Sub";
return "";
}
/**
 * Stacks views top to bottom, each one heights(m) below the previous. Items in views must be raw
 * Android views, not wrappers.
 */
public String  _fillpanel_withverviews(anywheresoftware.b4a.objects.PanelWrapper _psource,int _left,int _top,Object[] _views,int[] _widths,int[] _heights) throws Exception{
int _m = 0;
 //BA.debugLineNum = 167;BA.debugLine="Private Sub _fillpanel_withVerViews(psource As Pane";
 //BA.debugLineNum = 169;BA.debugLine="For m=0 To views.Length-1";
{
final int step2 = 1;
final int limit2 = (int) (_views.length-1);
_m = (int) (0) ;
for (;_m <= limit2 ;_m = _m + step2 ) {
 //BA.debugLineNum = 171;BA.debugLine="psource.AddView(views(m),left,top,widths(m),heigh";
_psource.AddView((android.view.View)(_views[_m]),_left,_top,_widths[_m],_heights[_m]);
 //BA.debugLineNum = 172;BA.debugLine="top = top+ heights(m)";
_top = (int) (_top+_heights[_m]);
 }
};
 //BA.debugLineNum = 184;BA.debugLine="End Sub";
return "";
}
/**
 * Public entry point; must be called before any other sub. Defaults: blue line, 5dip high, at the
 * top, left-aligned, yellow row background.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _callbacksub) throws Exception{
// Must come first, because it recreates the lists, the label and the settings that the lines below
// initialize and fill.
innerInitialize(_ba);
 //BA.debugLineNum = 22;BA.debugLine="Public Sub Initialize(callback As Object, callback";
 //BA.debugLineNum = 24;BA.debugLine="mCallBack=callback";
_mcallback = _callback;
 //BA.debugLineNum = 25;BA.debugLine="mCallbackSub=callbackSub";
_mcallbacksub = _callbacksub;
 //BA.debugLineNum = 27;BA.debugLine="mUtiRowButtons.Initialize";
_mutirowbuttons.Initialize();
 //BA.debugLineNum = 29;BA.debugLine="mTabLine.Initialize(\"\") : mTabLine.Text=\"\" : mTabL";
_tabline.Initialize(ba,"");
_tabline.setText(BA.ObjectToCharSequence(""));
// Transparent and empty, so the line shows nothing until a click or focus colours and moves it.
_tabline.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLineNum = 32;BA.debugLine="mTabLineSetting.Initialize";
_tablinesetting.Initialize();
 //BA.debugLineNum = 33;BA.debugLine="mTabLineSetting.Color=Colors.Blue";
_tablinesetting.color = anywheresoftware.b4a.keywords.Common.Colors.Blue;
 //BA.debugLineNum = 34;BA.debugLine="mTabLineSetting.Height=5.dip";
_tablinesetting.height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
 //BA.debugLineNum = 35;BA.debugLine="mTabLineSetting.tabLineSite_TOP_BOTTOM=\"top\"";
_tablinesetting.tabLineSite_top_bottom = "top";
 //BA.debugLineNum = 37;BA.debugLine="mTabLineSetting.align_left0_center1_right2=0		'";
_tablinesetting.align_left0_center1_right2 = (int) (0);
 //BA.debugLineNum = 38;BA.debugLine="mTabLineSetting.bgColor=Colors.Yellow				'id";
_tablinesetting.bgColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
 //BA.debugLineNum = 42;BA.debugLine="End Sub";
return "";
}
/**
 * The default icon is created first because it is the fallback for any file name not found in dir.
 * Any name that does not exist there, after trimming, falls back to icondefault.png in the
 * internal folder.
 */
public String  _setbutton_imageandtext_colored(anywheresoftware.b4a.objects.ButtonWrapper _b,String _dir,String _filepartname,int _fontcolor) throws Exception{
String _txt = "";
 //BA.debugLineNum = 285;BA.debugLine="Private Sub _setButton_ImageAndText_colored(b As Bu";
 //BA.debugLineNum = 286;BA.debugLine="_createPNGFile_icondefault_Indirinternal_IfNotExis";
_createpngfile_icondefault_indirinternal_ifnotexists();
 // caption without a leading "_" + newline marker; the button's own text is left as it is
_txt = _b.getText();
// Strips exactly two characters and then trims. Example: "_\nHome " becomes "Home".
if (_txt.startsWith("_"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))))) { 
_txt = _txt.substring((int) (2)).trim();
 };
 //BA.debugLineNum = 296;BA.debugLine="If File.Exists(dir,filepartname.Trim)==False Then";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_filepartname.trim())==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 297;BA.debugLine="dir=File.DirInternal";
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 //BA.debugLineNum = 298;BA.debugLine="filepartname=\"icondefault.png\"";
_filepartname = "icondefault.png";
 };
 //BA.debugLineNum = 300;BA.debugLine="uistyle._setbtn_iconAndtextcolored_bycs(ba,fontcol";
b4a.uisource.uistyle._setbtn_iconandtextcolored_bycs(ba,_fontcolor,_b,_txt,anywheresoftware.b4a.keywords.Common.True,_dir,_filepartname.trim(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (12),"top");
 //BA.debugLineNum = 301;BA.debugLine="uistyle._setbtn_statelistchange_bgwhitecolor(ba,_b";
b4a.uisource.uistyle._setbtn_statelistchange_bgwhitecolor(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_b.getObject())),(int) (2),(int) (0),(int) (0));
 //BA.debugLineNum = 303;BA.debugLine="End Sub";
return "";
}
/**
 * The icon file that do3setButtonIcons_all gave btn; before that call, the default icon.
 */
private String _iconfile(anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception {
if (_mutirowiconfiles.IsInitialized()) {
for (int _i = 0; _i < _mutirowbuttons.getSize() && _i < _mutirowiconfiles.getSize(); _i++) {
final anywheresoftware.b4a.objects.ButtonWrapper[] _b = (anywheresoftware.b4a.objects.ButtonWrapper[])(_mutirowbuttons.Get(_i));
final String[] _files = (String[])(_mutirowiconfiles.Get(_i));
for (int _j = 0; _j < _b.length && _j < _files.length; _j++) {
if (_b[_j].getObject() == _btn.getObject()) return _files[_j];
}
}
}
return "icondefault.png";
}
/**
 * Moves the tab line into the row panel that holds btn, so its coordinates match the button's.
 */
private void _movetabline_torow(anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception {
android.view.ViewParent _row = ((android.view.View)(_btn.getObject())).getParent();
if (((android.view.View)(_tabline.getObject())).getParent() == _row) return;
_tabline.RemoveView();
anywheresoftware.b4a.objects.PanelWrapper _pw = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_row));
_pw.AddView((android.view.View)(_tabline.getObject()),_btn.getLeft(),_btn.getTop(),_btn.getWidth(),_tablinesetting.height);
}
/**
 * Stores the sender for Sender and returns SubNotFound, so events are dispatched through the BA's
 * method table instead.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Settings for the tab line and the row layout.
 */
public static class _tabline_of_ubuttonlist{
public boolean IsInitialized;
public int height;
public int color;
public int bgColor;
public int align_left0_center1_right2;
/**
 * Compared only with equals("bottom"). The "" set by Initialize therefore means top, and null
 * throws.
 */
public String tabLineSite_top_bottom;
/**
 * Resets every field to zero or ""; values set earlier are lost.
 */
public void Initialize() {
IsInitialized = true;
height = 0;
color = 0;
bgColor = 0;
align_left0_center1_right2 = 0;
tabLineSite_top_bottom = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
