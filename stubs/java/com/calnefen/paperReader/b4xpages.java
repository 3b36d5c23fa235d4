// Stand-in for B4A's B4XPages library code module (compiled into the app by B4A, not served by any registry): written from this project's callers.
package com.calnefen.paperReader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * B4XPages: static subs over the one page manager of the process. The host activity (main) calls
 * _initialize_host(activityBA, activity) each time it is created; the first call creates the
 * b4xmainpage as page "MainPage" and shows it. The activity then forwards its events to
 * _getmanager(ba): _activity_keypress(keyCode), _activity_pause(), _activity_resume(),
 * _activity_permissionresult(permission, result).
 */
public class b4xpages {
	private static b4xpages mostCurrent = new b4xpages();
	public static b4xpagesmanager _manager = null;
	public Common __c = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static b4xpagesmanager _getmanager(BA _ba) throws Exception {
		if (_manager == null)
			_manager = new b4xpagesmanager();
		return _manager;
	}

	/** The host activity's entry: attaches the pages to it; the first time, creates and shows the main page. */
	public static String _initialize_host(BA _activityba, ActivityWrapper _activity) throws Exception {
		b4xpagesmanager m = _getmanager(_activityba);
		m._sethost(_activityba, _activity);
		if (m._getpage("mainpage") == null) {
			b4xmainpage mp = new b4xmainpage();
			mp._initialize(_activityba);
			m._addpageandcreate("MainPage", mp);
			m._showpage("MainPage");
		}
		return "";
	}

	public static String _addpage(BA _ba, String _id, Object _page) throws Exception {
		return _getmanager(_ba)._addpage(_id, _page);
	}

	public static String _addpageandcreate(BA _ba, String _id, Object _page) throws Exception {
		return _getmanager(_ba)._addpageandcreate(_id, _page);
	}

	public static String _showpage(BA _ba, String _id) throws Exception {
		return _getmanager(_ba)._showpage(_id);
	}

	public static String _showpageandremovepreviouspages(BA _ba, String _id) throws Exception {
		return _getmanager(_ba)._showpageandremovepreviouspages(_id);
	}

	public static String _closepage(BA _ba, Object _page) throws Exception {
		return _getmanager(_ba)._closepage(_page);
	}

	public static Object _getpage(BA _ba, String _id) throws Exception {
		return _getmanager(_ba)._getpage(_id);
	}

	public static b4xmainpage _mainpage(BA _ba) throws Exception {
		return (b4xmainpage) _getmanager(_ba)._getpage("mainpage");
	}

	/** The host activity (the same for every page). */
	public static ActivityWrapper _getnativeparent(BA _ba, Object _page) throws Exception {
		return _getmanager(_ba)._mactivity;
	}
}
