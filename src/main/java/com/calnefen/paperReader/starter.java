package com.calnefen.paperReader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.uisource.fileprovider;

/**
 * The service that runs first in the process, before any activity: it holds the FileProvider that
 * every share uses and makes the app's folders (pub._initialize), then lets the activities go on.
 */
public class starter extends Service{
	public static starter mostCurrent;
	public static BA processBA;
public static fileprovider _provider = null;

	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.calnefen.paperReader", "com.calnefen.paperReader.starter");
			processBA.loadHtSubs(this.getClass());
			main.initializeProcessGlobals();
			BA.LogInfo("** Service (starter) Create **");
			processBA.raiseEvent(null, "service_create");
		}
		ServiceHelper.StarterHelper.serviceCreated();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
_provider = new fileprovider();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
pub._initialize(processBA);
return "";
}
}
