/*
 * Builds a bar of buttons on one panel from comma-separated icon names and texts. Calling
 * _initialize first sets up the BA context, whose class_globals step creates the panel. It then
 * lays out a row of button slots through u3 and styles each one with an icon from the assets
 * folder and a text label.
 */
package b4a.uisource;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mynavigatorbottombar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public mynavigatorbottombar() {
		super();
	}
	/**
	 * Static, so the sub table is loaded once by the first instance and reused by later ones.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Builds the BA only when none exists yet, then runs class_globals directly by reflection in
	 * shell mode or as an event otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.uisource.mynavigatorbottombar");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4a.uisource.mynavigatorbottombar.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

public Common __c = null;
public PanelWrapper _basepanel = null;
public dateutils _dateutils = null;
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
_basepanel = new PanelWrapper();
return "";
}
public String  _initialize(BA _ba,String _btnsicons,String _btnstexts,int _btnscount) throws Exception{
innerInitialize(_ba);
// Relies on innerInitialize having run class_globals, which is what replaces the null _basepanel.
_basepanel.Initialize(ba,"");
// Pad with separators so that missing entries come out as empty strings
String[] _texts = (_btnstexts+",,,,,,,,,,,").split(",", -1);
// The -1 limit keeps trailing empty fields, so "a,b" becomes 13 entries: a, b and eleven empty
// strings.
String[] _icons = (_btnsicons+",,,,,,,,,,,").split(",", -1);
Object[] _vs = u3._create_viewssizesdesc_avg(ba,"btn","btn",BA.NumberToString(_btnscount));
u3._row_add_ncolviewsx(ba,_basepanel,0,0,-1,_vs);
{
final int step = 1;
final int limit = _btnscount - 1;
int _i = 0;
// The bound is inclusive, so i runs from 0 to _btnscount - 1. For example, 3 gives three passes (0 to
// 2), each reading _icons[i] and _texts[i].
for (;_i <= limit ;_i = _i + step ) {
ButtonWrapper _btn = new ButtonWrapper();
_btn = u3._atcolbtn(ba,_i);
uistyle._setbtn_iconandtext_bycs(ba,_btn,_icons[_i],true,File.getDirAssets(),_texts[_i],Common.DipToCurrent(15),0,12,"top");
 }
};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
