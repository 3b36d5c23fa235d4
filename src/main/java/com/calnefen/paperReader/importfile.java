/*
 * Handles a file that another app shares or opens into this one. The activity reads the name of
 * the incoming content URI and shows a dialog. Each button in that dialog is enabled by a pattern
 * in the file name and leads to one importer. The lifecycle methods keep a single current instance
 * in mostCurrent and forward create, resume, pause, key, menu and permission events to processBA,
 * which runs the matching _activity_* handlers. ResumableSub_Activity_Create stores the file name
 * in the static _importfname, which every importer reads, and each importer copies the shared data
 * again through _jt.getSharedFile.
 */
package com.calnefen.paperReader;

import acom.ajk.jkcore.jkCore;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.clvSwipe.xcustomlistview_dragswipe;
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
import b4a.uisource.uidialog;
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import com.maximus.mimetype.MimeType;

import flm.b4a.archiver.ArchiverForB4A;

import java.lang.ref.WeakReference;

import pkg.jk.utf8;

public class importfile extends Activity implements B4AActivity{
	/**
	 * Name of the incoming content, reduced to its last path segment. _globals resets it to empty
	 * and ResumableSub_Activity_Create fills it. If reading the name throws, it stays empty, and
	 * every indexOf(...)>0 check on it then fails.
	 */
	public static String _importfname = "";
	/**
	 * The instance that currently owns the screen. It is set in onCreate and onResume and cleared
	 * on a real pause. Static handlers reach views and modules only through it, so it must not be
	 * null while they run.
	 */
	public static importfile mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width. It stops later polls from starting the
	 * create sequence a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in this process. It is passed to
	 * activity_create as the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it so
     * that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark the activity paused or
     * clear mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists for activity_keypress. It is looked up on the first key press
     * only. Null means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public jkCore _jt = null;
/**
 * Text field whose contents _btnevt_click copies to the clipboard. _globals creates it.
 */
public EditTextWrapper _passcontentedt = null;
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
 * Delegates to the main class's initializeProcessGlobals by reflection. Any failure, such as a
 * missing class or method, is rethrown unchecked and stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return importfile.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calnefen.paperReader", "com.calnefen.paperReader.importfile");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (importfile).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the stale activity BA so nothing uses it before afterFirstLayout installs a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The polling only starts when the starter helper returns true. Otherwise it is presumably
        // left to run the runnable itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a width. It then fixes the layout's
	 * width and height to the measured values and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and ActivityWrapper, then initialises globals before raising
	 * activity_create, so handlers see fresh fields. If another instance became current during
	 * create, it stops before raising resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.calnefen.paperReader", "com.calnefen.paperReader.importfile");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.calnefen.paperReader.importfile", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();        
        initializeGlobals();
        
        BA.LogInfo("** Activity (importfile) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (importfile) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on, so it is called by reflection to rebuild
        // the menu after create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items in order. onCreateOptionsMenu adds them to the Android menu each time it
	 * runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
                    e.printStackTrace();
				}
			}
            // Event names are lower-cased with BA.cul so that "<name>_click" matches the handler
            // name processBA looks up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}	 
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // android.R.id.home is the action-bar home button. Other items are left to the listeners
        // set in onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, so the handler can tell items apart by
			// their text.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int _keycode, android.view.KeyEvent _event) {
		if (processBA.runHook("onkeydown", this, new Object[] {_keycode, _event}))
			return true;
       if (onKeySubExist == null)
           onKeySubExist = processBA.subExists("activity_keypress");
       if (onKeySubExist) {
	        if (_keycode == 4 && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = _keycode;
	        	BA.handler.post(hk);
	        	return true;
	        }
	        else {
				boolean res = new HandleKeyDelayed().runDirectly(_keycode);
				if (res)
	        	    return true;
			}
       }
		
		return super.onKeyDown(_keycode, _event);
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key. A false result for the
	 * back key finishes the activity itself. Any other false result is left to the system.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == 4) {
				finish();
				return true;
			}
            return false;
		
		}
		
	}
    @Override
	 public boolean onKeyUp(int _keycode, android.view.KeyEvent _event) {
		if (processBA.runHook("onkeyup", this, new Object[] {_keycode, _event}))
			return true;
       if (onKeyUpSubExist == null)
           onKeyUpSubExist = processBA.subExists("activity_keyup");
       if (onKeyUpSubExist) {
           Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, _keycode);
           if (res == null || res == true)
               return true;
        }
		return super.onKeyUp(_keycode, _event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that GetStartingIntent returns the newest one after this
		// call.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (importfile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (importfile) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted rather than raised directly, so it runs after the system has finished
        // resuming the activity.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		/**
		 * Skips the event if a different instance became current, or none did, between posting and
		 * running.
		 */
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (importfile) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes results to processBA, which routes them to whatever started the request. The hook
		// receives the codes but not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals to reset per-activity fields before
		// activity_create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission. A grant value of 0 (granted) maps
     * to true, and any other value maps to false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Starts the resumable create flow. It pauses at its Wait For and continues when the dialog button
 * event arrives.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Copies _passcontentedt's text to the clipboard through clpb. The toast only appears when the
 * text read back is longer than 10 characters.
 */
public static String  _btnevt_click() throws Exception{
clpb _c = null;
_c = new clpb();
_c._initialize(processBA);
_c._settext("");
_c._settext(importfile.mostCurrent._passcontentedt.getText());
// Only confirm when something meaningful was copied
if (_c._gettext().length()>10) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("已复制"),false);}
return "";
}
/**
 * Click handler for the rename-and-forward dialog, told apart by button text. "复制文件名" copies the
 * label's text into the name field. "转发" saves the shared data under the new name and opens a
 * share intent. "关闭" frees the dialog.
 */
public static String  _dlg_click(ButtonWrapper _b,Object _xdlg) throws Exception{
uidialog _dlg = null;
EditTextWrapper _edtname = null;
LabelWrapper _fname = null;
String _extname = "";
String _newname = "";
IntentWrapper _it = null;
_dlg = (uidialog)(Common.Sender(importfile.mostCurrent.activityBA));
_edtname = new EditTextWrapper();
_edtname = (EditTextWrapper)(AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(importfile.mostCurrent._ui._viewfind(mostCurrent.activityBA,"edtname"))));
_fname = new LabelWrapper();
_fname = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(importfile.mostCurrent._ui._viewfind(mostCurrent.activityBA,"fname"))));
if ((_b.getText()).equals("复制文件名")) { 
_edtname.setText(BA.ObjectToCharSequence(_fname.getText()));
}
if ((_b.getText()).equals("转发")) { 
// Takes the extension from the last dot, so "marks.xls" gives ".xls". Without a dot the substring
// starts at the end, which gives an empty extension.
_extname = _importfname.substring(_importfname.lastIndexOf(".")<0 ? _importfname.length() : _importfname.lastIndexOf("."));
// Append the original extension once and strip line breaks from the new name
_newname = ((_edtname.getText().trim()+_extname)).replace(_extname+_extname,_extname).replace(BA.ObjectToString(Common.Chr((int) (10))),"").replace(BA.ObjectToString(Common.Chr((int) (13))),"");
Common.LogImpl("713500430",_newname,0);
// Writes the incoming content into the temp dir under the new name, so the share intent built next
// points at a file that really has that name.
importfile.mostCurrent._jt.getSharedFile(jkCore.baContext(processBA),importfile.mostCurrent._activity.GetStartingIntent().GetData(),importfile.mostCurrent._pub._tempdir,_newname);
new MimeType();
_it = new IntentWrapper();
_it = importfile.mostCurrent._pub._classfuncs(importfile.mostCurrent.activityBA)._getintent_of_sharefile(importfile.mostCurrent._starter._provider,importfile.mostCurrent._pub._tempdir,_newname,"文件改名转发","text/plain");
Common.StartActivity(processBA,(Object)(_it.getObject()));
}
if ((_b.getText()).equals("关闭")) { 
_dlg._free();
}
return "";
}
public static void  _dlgx_click(ButtonWrapper _b,Object _xdlg) throws Exception{
}
/**
 * Dispatches the main dialog's buttons by the sender's label text. Each import checks the name
 * pattern again and shows a toast when the file does not fit. The rename option instead builds a
 * second dialog from layout descriptors and pre-fills both fields with the current name.
 */
public static String  _evt_click() throws Exception{
LabelWrapper _lbl = null;
uidialog _dlg = null;
_lbl = new LabelWrapper();
_lbl = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(importfile.mostCurrent.activityBA))));
if (_lbl.getText().contains("导入题卡")) { 
if (_importfname.indexOf(".使用飞雪手机阅卷打开")>0) { 
_importpapercard(_importfname);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("文件格式不适用此功能！"),false);
 };
 };
if (_lbl.getText().contains("导入班级学生名单")) { 
if (_importfname.indexOf(".txt")>0) { 
_importtxtclassstudentname(_importfname);
 }else {
// ".xlsx" has to be tested before ".xls", because ".xls" is found inside ".xlsx" and would
// otherwise send such files to the .xls reader.
if (_importfname.indexOf(".xlsx")>0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("请把Excel文件另存为.xls文件格式(97-2003版本格式)再试！"),false);
 }else {
if (_importfname.indexOf(".xls")>0) { 
_importxlsclassstudentname(_importfname);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("文件格式不适用此功能！"),false);
 };
 };
 };
 };
if (_lbl.getText().contains("导入全部项目备份")) { 
if (_importfname.indexOf(".飞雪手机阅卷全部项目备份.")>0) { 
_importallpapercard(_importfname);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("文件格式不适用此功能！"),false);
 };
 };
if (_lbl.getText().contains("文件改名转发")) { 
_dlg = new uidialog();
_dlg._initialize(importfile.mostCurrent.activityBA,importfile.getObject(),"dlg_click");
// The dialog covers the activity panel as a mask. Its container takes 0.8 of the available width
// and a 300 dip height before the height is resized to fit.
_dlg._add1_maskandcontainer((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(importfile.mostCurrent._uxt._getactivity_aspanel(importfile.mostCurrent.activityBA).getObject()))),Common.DipToCurrent((int) (999999)),0.8f,Common.DipToCurrent((int) (300)));
_dlg._add2_titlebar("文件改名转发","","");
_dlg._add3_clientpanel_bottombar("转发,关闭");
_dlg._showwithcorner();
// Clears any descriptors left from a previous dialog before adding the three rows. Each row is a
// fixed-width gray label with a label or edit field, followed by a spacer panel.
importfile.mostCurrent._ui._allvarclear(mostCurrent.activityBA);
importfile.mostCurrent._ui._descadd_inputdialog(mostCurrent.activityBA,("-1==80:lbl@lbl1,,原文件名\\:,textcolor={gray},align=left_vercenter;"+"-1:lbl@fname,,,align=left_vercenter;"));
importfile.mostCurrent._ui._descadd_inputdialog(mostCurrent.activityBA,("-1==80:lbl@lbl2,,新文件名\\:,textcolor={gray},align=left_vercenter;"+"-1:edt@edtname,,,align=left_vercenter;"));
importfile.mostCurrent._ui._descadd_inputdialog(mostCurrent.activityBA,"30==-1:pnl,,,;");
importfile.mostCurrent._ui._panelfill_withdesc(mostCurrent.activityBA,_dlg._clientpanel,true);
_dlg._resizeheight_center();
// Views are found by the names given in the descriptors ("fname", "edtname", "lbl1", "lbl2"), so
// these lines must run after _panelfill_withdesc has created them.
importfile.mostCurrent._ui._viewfindaslbl(mostCurrent.activityBA,"fname").setText(BA.ObjectToCharSequence(_importfname));
importfile.mostCurrent._ui._viewfindaslbl(mostCurrent.activityBA,"edtname").setColor(Common.Colors.Yellow);
importfile.mostCurrent._ui._viewfindaslbl(mostCurrent.activityBA,"edtname").setText(BA.ObjectToCharSequence(_importfname));
importfile.mostCurrent._ui._viewfindaslbl(mostCurrent.activityBA,"edtname").RequestFocus();
importfile.mostCurrent._ui._viewfindaslbl(mostCurrent.activityBA,"lbl1").setTextColor(Common.Colors.DarkGray);
importfile.mostCurrent._ui._viewfindaslbl(mostCurrent.activityBA,"lbl2").setTextColor(Common.Colors.DarkGray);
 };
return "";
}
/**
 * Runs on every activity create, through initializeGlobals. It clears the file name and recreates
 * the core helper and the copy field.
 */
public static String  _globals() throws Exception{
_importfname = "";
importfile.mostCurrent._jt = new jkCore();
importfile.mostCurrent._passcontentedt = new EditTextWrapper();
return "";
}
/**
 * Starts the resumable full-backup restore. It asks twice for confirmation and waits for the
 * asynchronous unzip.
 */
public static void  _importallpapercard(String _fname) throws Exception{
ResumableSub_importAllPapercard rsub = new ResumableSub_importAllPapercard(null,_fname);
rsub.resume(processBA, null);
}
/**
 * Imports one answer card. It warns, but continues, when the name lacks the current version tag,
 * and it rejects names without ".papercard" or ".paper2card". It derives the answer name, card
 * name and file name from the shared name, copies the data into the temp dir, and passes its text
 * to tsharepapercard as JSON. Refreshing the main page list is tried, and a failure there is only
 * recorded.
 */
public static String  _importpapercard(String _fname) throws Exception{
String _aname = "";
String _cname = "";
String _cname2 = "";
String _s = "";
String[] _arr = null;
Map _map1 = null;
JSONParser.JSONGenerator _jg = null;
tsharepapercard _tshare = null;
Common.LogImpl("713828097","importpapercard",0);
// Warn when the file was exported by another version
if (_fname.indexOf(importfile.mostCurrent._pub._gversionname_jkmy+BA.NumberToString(importfile.mostCurrent._pub._gversion_jkmy))==-1) { 
Common.Msgbox(BA.ObjectToCharSequence("此文件与当前版本不符，尽力尝试导入，但有可能导入失败或导入后无法识别！"),BA.ObjectToCharSequence("警告"),importfile.mostCurrent.activityBA);
 };
if (!_fname.contains(".papercard") && !_fname.contains(".paper2card")) { 
Common.Msgbox(BA.ObjectToCharSequence("非答题卡文件！"),BA.ObjectToCharSequence(""),importfile.mostCurrent.activityBA);
return "";
 };
// Three names come from the shared name. The answer name is the part before the first comma. The
// card name is the part before the open-with marker plus "_selfdefine". The temp file name is the
// part before ".papercard" with ".papercard" added back.
_aname = importfile.mostCurrent._jstr._getbefore_jkmy(mostCurrent.activityBA,_fname,",");
_cname = importfile.mostCurrent._jstr._getbefore_jkmy(mostCurrent.activityBA,_fname,".使用飞雪手机阅卷打开")+"_selfdefine";
_cname2 = importfile.mostCurrent._jstr._getbefore_jkmy(mostCurrent.activityBA,_fname,".papercard")+".papercard";
Common.LogImpl("713828109",_aname,0);
Common.LogImpl("713828110",_cname,0);
Common.LogImpl("713828111",_cname2,0);
importfile.mostCurrent._jt.getSharedFile(jkCore.baContext(processBA),importfile.mostCurrent._activity.GetStartingIntent().GetData(),importfile.mostCurrent._pub._tempdir,_cname2);
_s = File.ReadString(importfile.mostCurrent._pub._tempdir,_cname2);
// Split format: answer, image and text parts are repacked as JSON
if (_s.contains("<splitsplit>")) { 
// The split text is expected to hold the answer, image and text parts in that order. They are
// stored under "answer", "png" and "txt" next to the names, so the importer receives the same JSON
// shape in both cases.
_arr = Regex.Split("<splitsplit>",_s);
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("desc"),(Object)("题卡及答案"));
_map1.Put((Object)("answername"),(Object)(_aname));
_map1.Put((Object)("cardname"),(Object)(_cname));
_map1.Put((Object)("answer"),(Object)(_arr[(int) (0)]));
_map1.Put((Object)("png"),(Object)(_arr[(int) (1)]));
_map1.Put((Object)("txt"),(Object)(_arr[(int) (2)]));
_map1.Put((Object)("answerformat"),(Object)(".proj"));
_jg = new JSONParser.JSONGenerator();
_jg.Initialize(_map1);
_s = _jg.ToString();
 };
_tshare = new tsharepapercard();
_tshare._initialize(importfile.mostCurrent.activityBA);
// No list view is passed, so the importer works without updating a list on screen.
_tshare._importsharepapercardjson(_s,(xcustomlistview_dragswipe)(Common.Null));
try {
importfile.mostCurrent._b4xpages._mainpage(mostCurrent.activityBA)._readprojectpage._refreshanswerprojectlist(_aname);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
importfile.mostCurrent._fn._msg(mostCurrent.activityBA,"导入项目成功！你可能需要重新启动一下应用");
return "";
}
/**
 * Saves a shared text file as a student list. It makes a name from the lower-cased file name,
 * adding "_new" until no list with that name exists. It copies the data there, decodes it as UTF-8
 * (with BOM removal) or else GBK, turns every separator into a comma and rewrites the file with a
 * header line. If the copy produced no file, it reports failure.
 */
public static String  _importtxtclassstudentname(String _fname) throws Exception{
String _filename1 = "";
String _before = "";
String _s = "";
ByteConverter _b = null;
byte[] _byt = null;
utf8 _putil = null;
_filename1 = _fname.toLowerCase();
// Removes ASCII spaces (32) and full-width spaces and folds a doubled ".txt". Adding ".bin" makes
// sure the name contains a dot even when the shared name had none, before the part before the dot
// is taken.
_filename1 = _filename1.replace(BA.ObjectToString(Common.Chr((int) (32))),"");
_filename1 = _filename1.replace("　","");
_filename1 = _filename1.replace(".txt.txt",".txt");
_filename1 = _filename1+".bin";
_before = importfile.mostCurrent._jstr._getbefore_jkmy(mostCurrent.activityBA,_filename1,".");
// Pick a name that does not overwrite an existing list
while (File.Exists(importfile.mostCurrent._pub._stunamedir_jkmy,_before+".txt")) {
_before = _before+"_new";
 }
;
importfile.mostCurrent._jt.getSharedFile(jkCore.baContext(importfile.processBA),importfile.mostCurrent._activity.GetStartingIntent().GetData(),importfile.mostCurrent._pub._stunamedir_jkmy,_before+".txt");
if (File.Exists(importfile.mostCurrent._pub._stunamedir_jkmy,_before+".txt")) { 
_b = new ByteConverter();
_byt = File.ReadBytes(importfile.mostCurrent._pub._stunamedir_jkmy,_before+".txt");
_putil = new utf8();
// The byte check decides the charset. Only the UTF-8 branch strips a BOM, and the GBK branch
// decodes the bytes as they are.
if (_putil.isUtf8(_byt)) { 
_s = _b.StringFromBytes(_byt,"utf-8");
_s = importfile.mostCurrent._pub._removebom_jkmy(mostCurrent.activityBA,_s);
 }else {
_s = _b.StringFromBytes(_byt,"gbk");
 };
// Normalise separators to single commas
_s = _s.replace(BA.ObjectToString(Common.Chr((int) (34))),"");
_s = _s.replace(BA.ObjectToString(Common.Chr((int) (39))),"");
_s = _s.replace(BA.ObjectToString(Common.Chr((int) (9))),",");
_s = _s.replace(BA.ObjectToString(Common.Chr((int) (32))),",");
_s = _s.replace("=",",");
_s = _s.replace("　",",");
_s = _s.replace("，",",");
_s = _s.replace("，，",",");
_s = _s.replace(",,",",");
_s = _s.replace(",,",",");
_s = _s.replace(",,",",");
// The notice line goes first and is separated by CR LF (13, 10), so the names start on the second
// line.
_s = "<如果有乱码，请检查是否按要求设置了UTF8编码>"+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)))+_s;
File.WriteString(importfile.mostCurrent._pub._stunamedir_jkmy,_before+".txt",_s);
importfile.mostCurrent._fn._msg(mostCurrent.activityBA,"导入名单成功！需要重新进入名单管理，选择名单");
 }else {
importfile.mostCurrent._fn._msg(mostCurrent.activityBA,"导入名单失败！");
 };
return "";
}
/**
 * Imports the first sheet of a shared .xls workbook as a student list. It asks the user for a list
 * name prefilled from the file name, keeps the name unique, saves the data as a temporary .xls,
 * reads its first three columns row by row and writes a comma-separated .txt. The temporary .xls
 * is deleted on both the success path and the column-count error path.
 */
public static String  _importxlsclassstudentname(String _fname) throws Exception{
String _filename1 = "";
String _before = "";
String _xname = "";
InputDialog _id = null;
WorkbookWrapper _wb = null;
WorkbookWrapper.SheetWrapper _ws1 = null;
int _maxrow = 0;
String _line = "";
String _s = "";
int _i = 0;
int _j = 0;
_filename1 = _fname.toLowerCase();
_filename1 = _filename1.replace(BA.ObjectToString(Common.Chr((int) (32))),"");
_filename1 = _filename1.replace("　","");
_filename1 = _filename1.replace(".txt.txt",".txt");
_filename1 = _filename1+".bin";
_before = importfile.mostCurrent._jstr._getbefore_jkmy(mostCurrent.activityBA,_filename1,".");
_id = new InputDialog();
_id.setInput(_before.trim());
_id.Show("请输入名单的名称,例如 初一(2)班","飞雪手机阅卷","确定","取消","",importfile.mostCurrent.activityBA,(Bitmap)(Common.Null));
// An empty or blank name ends the import before anything is written.
if ((_id.getInput().trim()).equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("输入为空"),BA.ObjectToCharSequence(""),importfile.mostCurrent.activityBA);
return "";
 };
_xname = _id.getInput().trim();
// Pick a name that does not overwrite an existing list
while (File.Exists(importfile.mostCurrent._pub._stunamedir_jkmy,_xname+".txt")) {
_xname = _xname+"_new";
 }
;
importfile.mostCurrent._jt.getSharedFile(jkCore.baContext(importfile.processBA),importfile.mostCurrent._activity.GetStartingIntent().GetData(),importfile.mostCurrent._pub._stunamedir_jkmy,_xname+".xls");
if (File.Exists(importfile.mostCurrent._pub._stunamedir_jkmy,_xname+".xls")) { 
_wb = new WorkbookWrapper();
_wb.Initialize(importfile.mostCurrent._pub._stunamedir_jkmy,_xname+".xls");
_ws1 = new WorkbookWrapper.SheetWrapper();
_ws1 = _wb.GetSheet((int) (0));
// Fewer than three columns is rejected. A sheet with more than three columns is accepted, but only
// columns 0 to 2 are read.
if (_ws1.getColumnsCount()<3) { 
Common.Msgbox(BA.ObjectToCharSequence("格式错误，应当是学号，班级，姓名3列"),BA.ObjectToCharSequence(""),importfile.mostCurrent.activityBA);
_wb.Close();
File.Delete(importfile.mostCurrent._pub._stunamedir_jkmy,_xname+".xls");
return "";
 };
// The row count minus one is the last row index, and the loop runs from row 0 up to and including
// it.
_maxrow = (int) (_ws1.getRowsCount()-1);
_s = "";
for (_i = 0; _i <= _maxrow; _i++) {
_line = "";
// Join the first three columns of the row with commas
for (_j = 0; _j <= 2; _j++) {
// GetCellValue takes the column first and the row second. Each step adds a comma and a cell, and
// _trimx trims the commas, so empty cells do not leave stray leading or trailing commas.
_line = importfile.mostCurrent._jstr._trimx(mostCurrent.activityBA,_line+","+_ws1.GetCellValue(_j,_i),",");
 }
// Skip short rows and the header row
if (_line.trim().length()>3 && _line.indexOf("学号")==-1 && _line.indexOf("姓名")==-1) { 
_s = _s+_line+BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10)));
 };
Common.LogImpl("713762603",_line,0);
 }
_wb.Close();
File.Delete(importfile.mostCurrent._pub._stunamedir_jkmy,_xname+".xls");
File.WriteString(importfile.mostCurrent._pub._stunamedir_jkmy,_xname+".txt",_s);
importfile.mostCurrent._fn._msg(mostCurrent.activityBA,"导入名单成功！需要重新进入名单管理，选择名单");
 }else {
importfile.mostCurrent._fn._msg(mostCurrent.activityBA,"导入名单失败！");
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns the text after the last '/' or '\', whichever comes later. Example: "a/b\c.txt" gives
 * "c.txt". A name with neither separator gives max(-1,-1)+1 = 0, so the whole name is returned.
 * Null is returned unchanged.
 */
private static String _lastpathsegment(String _name) {
if (_name == null) {
return _name;
}
return _name.substring(Math.max(_name.lastIndexOf('/'), _name.lastIndexOf('\\')) + 1);
}
/**
 * The body is empty. The completion of AsyncUnZip is received by the Wait For in
 * ResumableSub_importAllPapercard instead.
 */
public static void  _zip_unzipdone(boolean _completedwithouterror,int _nboffiles) throws Exception{
}
/**
 * Only logs how many files a zip operation reported.
 */
public static String  _zip_zipdone(boolean _completedwithouterror,int _nboffiles) throws Exception{
Common.LogImpl("713565953","zip done"+BA.NumberToString(_nboffiles),0);
return "";
}

// Resumable sub: each state is one step of the flow, resumed after each Wait For
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(importfile parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
importfile parent;
boolean _firsttime;
IntentWrapper _starting = null;
uidialog _dlg = null;
ButtonWrapper _b1 = null;
ButtonWrapper _b2 = null;
ButtonWrapper _b3 = null;
ButtonWrapper _b = null;
Object _xdlg = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
importfile.mostCurrent._pub._initialize(importfile.mostCurrent.activityBA);
importfile.mostCurrent._pub._tempdirclear_jkmy(importfile.mostCurrent.activityBA);
_starting = new IntentWrapper();
_starting = importfile.mostCurrent._activity.GetStartingIntent();
if (true) break;

case 1:
this.state = 6;
if (importfile.mostCurrent._activity.GetStartingIntent().GetData()== null) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
// jkCore is initialised before the name is read. Both steps sit in the catch region, so a failure
// skips only the name and the dialog is still shown.
jkCore.Initialize(importfile.processBA);
importfile._importfname = _lastpathsegment(importfile.mostCurrent._jt.getSharedFileName(jkCore.baContext(importfile.processBA),importfile.mostCurrent._activity.GetStartingIntent().GetData()));
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
_dlg = new uidialog();
_dlg._initialize(importfile.mostCurrent.activityBA,importfile.getObject(),"dlgx_click");
// Same mask-and-container layout as the rename dialog, with 0.9 of the width and a 230 dip
// starting height. Its bottom bar holds one button, "关闭".
_dlg._add1_maskandcontainer((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(importfile.mostCurrent._uxt._getactivity_aspanel(importfile.mostCurrent.activityBA).getObject()))),Common.DipToCurrent((int) (999999)),0.9f,Common.DipToCurrent((int) (230)));
_dlg._add2_titlebar("导入文件处理","","");
_dlg._add3_clientpanel_bottombar("关闭");
_dlg._showwithcorner();
importfile.mostCurrent._u1._initialize(importfile.mostCurrent.activityBA);
// Every row uses "evt" as its event prefix, so the label and button clicks all reach _evt_click,
// which dispatches on their text.
importfile.mostCurrent._u1._pnladdrow_stringdesc(importfile.mostCurrent.activityBA,Common.DipToCurrent((int) (65)),("70dip:lbl@lbla,evt,原文件名：;"+"-1:lbl@originname,evt,,;"));
importfile.mostCurrent._u1._pnladdrow_stringdesc(importfile.mostCurrent.activityBA,(int) (1),"-1:pnl@,,;");
importfile.mostCurrent._u1._pnladdrow_stringdesc(importfile.mostCurrent.activityBA,Common.DipToCurrent((int) (48)),"-1:btn@lblb,evt,导入题卡;");
importfile.mostCurrent._u1._pnladdrow_stringdesc(importfile.mostCurrent.activityBA,(int) (1),"-1:pnl@,,;");
importfile.mostCurrent._u1._pnladdrow_stringdesc(importfile.mostCurrent.activityBA,Common.DipToCurrent((int) (48)),"-1:btn@lblc,evt,导入班级学生名单,;");
importfile.mostCurrent._u1._pnladdrow_stringdesc(importfile.mostCurrent.activityBA,(int) (1),"-1:pnl@,,;");
importfile.mostCurrent._u1._pnladdrow_stringdesc(importfile.mostCurrent.activityBA,Common.DipToCurrent((int) (48)),"-1:btn@lbld,evt,导入全部项目备份,;");
importfile.mostCurrent._u1._pnladdrow_stringdesc(importfile.mostCurrent.activityBA,(int) (1),"-1:pnl@,,;");
importfile.mostCurrent._u1._pnladdrow_stringdesc(importfile.mostCurrent.activityBA,Common.DipToCurrent((int) (48)),"-1:btn@lble,evt,文件改名转发,;");
importfile.mostCurrent._u1._pnladdrowover_fillto(importfile.mostCurrent.activityBA,_dlg._clientpanel);
_dlg._resizeheight_center();
// Copies the incoming content to the temp dir as "AA.bak" before any button is pressed.
importfile.mostCurrent._jt.getSharedFile(jkCore.baContext(importfile.processBA),importfile.mostCurrent._activity.GetStartingIntent().GetData(),importfile.mostCurrent._pub._tempdir,"AA.bak");
_b1 = new ButtonWrapper();
_b2 = new ButtonWrapper();
_b3 = new ButtonWrapper();
_b1 = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(importfile.mostCurrent._u1._g(importfile.mostCurrent.activityBA,"lblb"))));
// All three import buttons start disabled. States 13 to 27 enable each one only when the name
// contains its pattern. The rename button is always left enabled.
_b1.setEnabled(false);
_b2 = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(importfile.mostCurrent._u1._g(importfile.mostCurrent.activityBA,"lblc"))));
_b2.setEnabled(false);
_b3 = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(importfile.mostCurrent._u1._g(importfile.mostCurrent.activityBA,"lbld"))));
_b3.setEnabled(false);
if (true) break;

case 13:
this.state = 18;
if (importfile._importfname.indexOf(".使用飞雪手机阅卷打开")>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_b1.setEnabled(true);
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
// Any name containing ".txt" or ".xls" after its first character enables the list import. This
// includes ".xlsx", which _evt_click then turns away with a toast.
if (importfile._importfname.indexOf(".txt")>0 || importfile._importfname.indexOf(".xls")>0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
_b2.setEnabled(true);
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 30;
if (importfile._importfname.indexOf(".飞雪手机阅卷全部项目备份.")>0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
_b3.setEnabled(true);
if (true) break;

case 30:
this.state = 31;
importfile.mostCurrent._u1._glbl(importfile.mostCurrent.activityBA,"originname").setText(BA.ObjectToCharSequence(importfile._importfname));
// Publishes the dialog under "importdlg" so other code can reach it through _pubobjectset's store.
importfile.mostCurrent._ui._pubobjectset(importfile.mostCurrent.activityBA,"importdlg",(Object)(_dlg));
// Suspends until a dlgx_click event arrives. State 44 then reads the clicked button and the dialog
// object from the event arguments.
Common.WaitFor("dlgx_click", importfile.processBA, this, null);
this.state = 44;
return;

case 44:
this.state = 31;
_b = (ButtonWrapper) result[0];
_xdlg = result[1];
if (true) break;

case 31:
this.state = 34;
if ((_b.getText()).equals("关闭")) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_dlg._free();
if (true) break;

case 34:
this.state = 37;
if ((_b.getText()).equals("确定")) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
_dlg._free();
if (true) break;

case 37:
this.state = 40;
if ((_b.getText()).equals("取消")) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
_dlg._free();
if (true) break;

case 40:
this.state = 43;
// Only this button also opens the main activity after the dialog is freed.
if ((_b.getText()).equals("首页")) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
_dlg._free();
Common.StartActivity(importfile.processBA,(Object)(importfile.mostCurrent._main.getObject()));
if (true) break;

case 43:
this.state = -1;
// Reached after every button, so the activity closes once the main dialog has been answered.
importfile.mostCurrent._activity.Finish();
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception is rethrown. Otherwise the
            // flow jumps to the handler state and records the exception.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            importfile.processBA.setLastException(e);
        }
    }
}
}
// Resumable sub: each state is one step of the flow, resumed after each Wait For or Sleep
public static class ResumableSub_importAllPapercard extends BA.ResumableSub {
public ResumableSub_importAllPapercard(importfile parent,String _fname) {
this.parent = parent;
this._fname = _fname;
}
importfile parent;
String _fname;
int loopLimit;
int loopStep;
List _list = null;
int _i = 0;
ArchiverForB4A _arc = null;
boolean _completedwithouterror = false;
int _nboffiles = 0;
long _tick = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (Common.Msgbox2(BA.ObjectToCharSequence("这将完全覆盖现有的题卡，建议您在导入时先备份一次？"),BA.ObjectToCharSequence("第1次警告"),"继续","取消","",(Bitmap)(Common.Null),importfile.mostCurrent.activityBA)!=DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (Common.Msgbox2(BA.ObjectToCharSequence("这将完全覆盖现有的题卡，建议您在导入时先备份一次？"),BA.ObjectToCharSequence("第2次警告"),"继续","取消","",(Bitmap)(Common.Null),importfile.mostCurrent.activityBA)!=DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
_list = new List();
// The file list is read once, and states 31, 15 and 32 form a loop that deletes entry 0 to size-1.
// An empty list skips straight to state 16.
_list = importfile.mostCurrent._pub._getfilelist_jkmy(importfile.mostCurrent.activityBA,importfile.mostCurrent._pub._tempdir,".");
if (true) break;

case 13:
this.state = 16;
loopStep = 1;
loopLimit = (int) (_list.getSize()-1);
_i = (int) (0) ;
this.state = 31;
if (true) break;

case 15:
this.state = 32;
File.Delete(importfile.mostCurrent._pub._tempdir,BA.ObjectToString(_list.Get(_i)));
if (true) break;

case 16:
this.state = 17;
// The temp dir was just emptied, which also removed the "AA.bak" made during create, so the shared
// data is copied there again before the check for it.
importfile.mostCurrent._jt.getSharedFile(jkCore.baContext(importfile.processBA),importfile.mostCurrent._activity.GetStartingIntent().GetData(),importfile.mostCurrent._pub._tempdir,"AA.bak");
if (true) break;

case 17:
this.state = 20;
if (!File.Exists(importfile.mostCurrent._pub._tempdir,"AA.bak")) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
Common.ToastMessageShow(BA.ObjectToCharSequence("文件不存在！"),false);
return;

case 20:
this.state = 21;
Common.LogImpl("713631504","111222",0);
_arc = new ArchiverForB4A();
Common.LogImpl("713631507","unzip begin",0);
importfile.mostCurrent._uxt._toastshow(importfile.mostCurrent.activityBA,importfile.mostCurrent._b4xpages._getnativeparent(importfile.mostCurrent.activityBA,importfile.mostCurrent._b4xpages._mainpage(importfile.mostCurrent.activityBA)),"还原中...",(int) (5000));
// The archive is extracted into the external dir rather than the temp dir. The "zip" prefix makes
// completion arrive as zip_unzipdone.
_arc.AsyncUnZip(importfile.processBA,importfile.mostCurrent._pub._tempdir,"AA.bak",importfile.mostCurrent._pub._safeexternaldir(importfile.mostCurrent.activityBA),"zip");
Common.LogImpl("713631510","unzip begin222",0);
Common.LogImpl("713631512","over",0);
Common.WaitFor("zip_unzipdone", importfile.processBA, this, null);
this.state = 33;
return;

case 21:
this.state = 24;
// Keep the completion toast visible for about a second
if (DateTime.getNow()-_tick<1000) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 21;
// Sleep resumes in state 34, which only returns to the time check in state 21.
Common.Sleep(importfile.processBA,this,(int) (100));
this.state = 34;
return;

case 24:
this.state = 25;
importfile.mostCurrent._uxt._toasthide(importfile.mostCurrent.activityBA);
File.Delete(importfile.mostCurrent._pub._tempdir,"AA.bak");
importfile.mostCurrent._fn._msg(importfile.mostCurrent.activityBA,"导入项目成功！你可能需要重新启动一下应用");
if (true) break;

case 25:
this.state = 30;
this.catchState = 29;
this.state = 27;
if (true) break;

case 27:
this.state = 30;
this.catchState = 29;
// A failure to refresh is caught by catchState 29 and only recorded, so the success message shown
// before it still stands.
importfile.mostCurrent._b4xpages._mainpage(importfile.mostCurrent.activityBA)._readprojectpage._refreshanswerprojectlist("");
if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
if (true) break;

case 30:
this.state = -1;
this.catchState = 0;
if (true) break;

case 31:
this.state = 16;
// loopStep is always 1 here, so only the first condition applies. The loop runs while _i is at
// most the last index.
if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) { 
this.state = 15;
}if (true) break;

case 32:
this.state = 31;
_i = ((int)(0 + _i + loopStep));
if (true) break;

case 33:
this.state = 21;
// The event arguments are the success flag and the file count. On failure the toast is hidden and
// the flow ends without deleting "AA.bak".
_completedwithouterror = (Boolean) result[0];
_nboffiles = (Integer) result[1];
if (!_completedwithouterror) { 
this.state = -1;
importfile.mostCurrent._uxt._toasthide(importfile.mostCurrent.activityBA);
importfile.mostCurrent._fn._msg(importfile.mostCurrent.activityBA,"导入项目失败！");
return;
 };
// A duration of -1 is passed, so the toast stays until _toasthide in state 24 and not for a set
// time.
importfile.mostCurrent._uxt._toastshow(importfile.mostCurrent.activityBA,importfile.mostCurrent._b4xpages._getnativeparent(importfile.mostCurrent.activityBA,importfile.mostCurrent._b4xpages._mainpage(importfile.mostCurrent.activityBA)),"导入完成...",(int) (-1));
_tick = DateTime.getNow();
if (true) break;

case 34:
this.state = 21;
if (true) break;

default:
if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            importfile.processBA.setLastException(e);
        }
    }
}
}
}
