/*
 * Boots the B4A runtime for the app and hands the activity's lifecycle to B4XPages. onCreate
 * builds the process-wide BA and a BALayout, then WaitForLayout polls every 5 ms until the layout
 * has a width. After that, afterFirstLayout creates the activity BA, runs every module's process
 * globals once, and raises activity_create and activity_resume. Android callbacks for keys, pause,
 * resume, permissions and menu clicks become named events on processBA, which land in the static
 * _activity_* subs and from there in the B4XPages manager. The static subs reach the live instance
 * only through mostCurrent.
 */
package com.calnefen.paperReader;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher activity. It runs the process globals of every module, then hosts B4XPages: the
 * pages live in its layout, and its key, pause/resume and permission events go to the pages.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume. It is cleared in onDestroy only by the instance it points to,
	 * so destroying an older instance never wipes a newer one.
	 */
	public static main mostCurrent;
	/**
	 * Reset in every onCreate so that WaitForLayout runs the setup again for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as firsttime and cleared right after it, so it is true only for
	 * the first create in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, from the application context, so it outlives each activity
	 * instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public Common __c = null;

    /** Runs _process_globals of main and of each code module once per process. */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        // The guard is set before the loop, so a run that throws is not tried again on a later
        // call.
        processGlobalsRun = true;
        try {
            // Each name is loaded by reflection and its static no-argument _process_globals is
            // invoked, in array order. A missing class or method throws and is rethrown below.
            for (String m : new String[] {"b4a.uisource.ui", "b4a.uisource.uxt", "b4a.uisource.udb", "b4a.uisource.uistyle",
                    "b4a.uisource.jsonprocs", "b4a.uisource.cv", "b4a.uisource.patch_createrowviews_bydesc", "b4a.uisource.pubdata",
                    "b4a.uisource.sharetools", "b4a.uisource.u1", "b4a.uisource.u3", "b4a.uisource.u5", "b4a.example.strcls",
                    "b4a.example.uf", "b4a.example.gstr", "com.calnefen.paperReader.main", "com.calnefen.paperReader.main2",
                    "com.calnefen.paperReader.importfile", "com.calnefen.paperReader.answersaverlist", "com.calnefen.paperReader.fn",
                    "com.calnefen.paperReader.funcs_answerlist", "com.calnefen.paperReader.gview", "com.calnefen.paperReader.jkcommonencrypt",
                    "com.calnefen.paperReader.jstr", "com.calnefen.paperReader.maplistutils", "com.calnefen.paperReader.mix",
                    "com.calnefen.paperReader.myfunctions", "com.calnefen.paperReader.mypubfunctions", "com.calnefen.paperReader.pu_b",
                    "com.calnefen.paperReader.pub", "com.calnefen.paperReader.starter", "com.calnefen.paperReader.sys",
                    "com.calnefen.paperReader.user", "com.calnefen.paperReader.xls", "com.calnefen.paperReader.xxx",
                    "com.calnefen.paperReader.b4xpages", "com.calnefen.paperReader.b4xcollections",
                    "com.calnefen.paperReader.httputils2service", "com.calnefen.paperReader.xuiviewsutils", "b4a.uisource.xuiviewsutils"})
                Class.forName(m).getMethod("_process_globals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.calnefen.paperReader", "com.calnefen.paperReader.main");
			// Loads the subs of this class so that events raised by name can find the static
			// _activity_* methods.
			processBA.loadHtSubs(this.getClass());
		}
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When this returns true the poll is posted here; otherwise the helper is handed wl to
        // run.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// A runnable left over after setup, or after the instance is destroyed, stops here.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet. If measuring takes 12 ms, the
			// checks run at about 5, 10 and 15 ms, and setup happens on the third.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.calnefen.paperReader", "com.calnefen.paperReader.main");
        // The weak reference lets the process BA reach this activity's BA without keeping the
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Runs after both BAs exist but before activity_create, so all module state is ready for
        // the create event.
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        // Raised directly because onResume ran before activityBA existed and skipped its own
        // resume event.
        processBA.raiseEvent(null, "activity_resume");
	}
	/**
	 * Items are only collected here; they become menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false with no items keeps Android from showing a menu.
		if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
            menu.add(bmi.title).setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
                public boolean onMenuItemClick(android.view.MenuItem item) {
                    // The event name is lowercased and gets "_click" added, so an eventName of
                    // "Save" raises save_click with the item title as sender.
                    processBA.raiseEventFromUI(item.getTitle(), bmi.eventName.toLowerCase(BA.cul) + "_click");
                    return true;
                }
            });
        }
		return true;
	}
    @Override
	 public boolean onKeyDown(int _keycode, android.view.KeyEvent _event) {
        // Only a non-null true result consumes the key; anything else falls through to Android's
        // default handling.
        Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, _keycode);
        if (res != null && res)
            return true;
		return super.onKeyDown(_keycode, _event);
	}
    @Override
	public void onPause() {
		super.onPause();
        // Skipped before setup has run, or when a newer instance has replaced this one, so a stale
        // instance never pauses the current pages.
        if (_activity == null || this != mostCurrent)
            return;
        // isFinishing() becomes the userclosed argument of _activity_pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // activityBA is null before the first layout; in that case afterFirstLayout raises the
        // resume event instead.
        if (activityBA != null)
		    processBA.raiseEvent(_activity, "activity_resume");
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this == mostCurrent)
            mostCurrent = null;
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Every result is forwarded to processBA whatever the request code.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each permission raises its own event; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++)
            processBA.raiseEvent2(null, true, "activity_permissionresult", false, permissions[i], grantResults[i] == 0);
    }
public static String  _process_globals() throws Exception{
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// Runs as a resumable sub so that it can wait for the server lookup.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.calnefen.paperReader.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.calnefen.paperReader.main parent;
boolean _firsttime;
distributeserver _distributeserver = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        // States: 0 is the start, 1 comes after the lookup or directly when this is not the first
        // time, and -1 means done.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The first start looks up the server (domain, bar list, update info) before the pages are built.
if (_firsttime) {
_distributeserver = new distributeserver();
_distributeserver._initialize(mostCurrent.activityBA,main.getObject(),"getServer_Event");
_distributeserver._trygetdistributeserver(Common.False,"searching Server...");
// Resumes this sub when getserver_event is raised, which matches the lowercased event name given
// to _initialize; state is already 1.
Common.WaitFor("getserver_event", ba, this, null);
return;}
// When it is not the first time, the loop goes straight on to case 1 without waiting.
break;
case 1:
this.state = -1;
// B4XPages takes the activity: the first time it creates and shows b4xmainpage.
b4xpages._initialize_host(mostCurrent.activityBA, mostCurrent._activity);
break;
            }
        }
    }
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The manager's boolean decides whether onKeyDown consumes the key.
return b4xpages._getmanager(mostCurrent.activityBA)._activity_keypress(_keycode);
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
b4xpages._getmanager(mostCurrent.activityBA)._activity_pause();
return "";
}
public static String  _activity_resume() throws Exception{
b4xpages._getmanager(mostCurrent.activityBA)._activity_resume();
return "";
}
public static String  _activity_permissionresult(String _permission, boolean _result) throws Exception{
b4xpages._getmanager(mostCurrent.activityBA)._activity_permissionresult(_permission, _result);
return "";
}
/**
 * The activity side of uiclassfuncs._runactivity, which calls it by name on the current activity:
 * starts the activity or intent with the given transition, waits until this activity resumes, then
 * calls the caller's waiter sub back.
 */
public static void _runactivityserver(Object[] _params) throws Exception{
ResumableSub_runActivityServer rsub = new ResumableSub_runActivityServer(null,_params);
rsub.resume(processBA, null);
}
public static class ResumableSub_runActivityServer extends BA.ResumableSub {
public ResumableSub_runActivityServer(com.calnefen.paperReader.main parent,Object[] _params) {
this.parent = parent;
this._params = _params;
}
com.calnefen.paperReader.main parent;
Object[] _params;
Object[] _target = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// _params holds [0] an Object[] {activity or intent, transition code}, [1] the callback target and
// [2] the sub name.
_target = (Object[])(_params[(int) (0)]);
Common.StartActivity(mostCurrent.activityBA,_target[(int) (0)]);
// Code 0 turns the transition off, 1 fades, and any other value keeps the default.
if ((int)(BA.ObjectToNumber(_target[(int) (1)]))==0) {
mostCurrent.overridePendingTransition((int) (0),(int) (0));}
else if ((int)(BA.ObjectToNumber(_target[(int) (1)]))==1) {
mostCurrent.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);}
// Waits for this activity's activity_resume, that is, the return from the started activity. State
// 1 is set before returning so the wait continues there.
Common.WaitFor("activity_resume", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
// Calls the sub named in _params[2] on _params[1], with no arguments, after the current event
// finishes.
Common.CallSubDelayed(ba,_params[(int) (1)],BA.ObjectToString(_params[(int) (2)]));
return;
            }
        }
    }
}
/** The forms' menu button: opens the activity's menu. */
public static String  _show_menu(ButtonWrapper _anchor) throws Exception{
// Shows the menu that onCreateOptionsMenu builds from menuItems.
mostCurrent.openOptionsMenu();
return "";
}
}
