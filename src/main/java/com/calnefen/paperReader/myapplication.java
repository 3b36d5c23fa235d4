/*
 * Application subclass that Android creates before any activity. Its onCreate initialises
 * PocketSdk only when the file agree.ini exists in the app's files directory. _isagreed lets B4A
 * code make the same check and returns the answer as a string. The nested class alot holds
 * stateless static helpers for reading asset text and logging the asset tree. The B4A parts (ba,
 * htSubs, class_globals) are only set up when _initialize is called; onCreate does not call it.
 */
package com.calnefen.paperReader;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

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
import b4a.uisource.uistyle;
import b4a.uisource.uxt;

import com.zh.pocket.PocketSdk;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

public class myapplication extends android.app.Application implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
    public Common __c = null;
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
    public importfile _importfile = null;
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
     * Stays null until _initialize runs, because Android's onCreate does not set it.
     */
    BA ba = null;

	/**
	 * Creates the BA once and loads the shared sub map on first use, then runs class_globals,
	 * which is empty here.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.calnefen.paperReader.myapplication");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", myapplication.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String  _initialize(BA _ba) throws Exception{
		innerInitialize(_ba);
		return "";
	}

	/**
	 * Returns the string form of the boolean; File.getDirInternal is the same folder as
	 * getFilesDir, so this agrees with the check in onCreate.
	 */
	public String _isagreed() throws Exception{
		if (Common.File.Exists(Common.File.getDirInternal(), "agree.ini")){
			return BA.ObjectToString(true);
		}
		return BA.ObjectToString(false);
	}

	@Override
	public Object callSub(String s, Object o, Object[] objects) throws Exception {
		BA.senderHolder.set(o);
		return BA.SubDelegator.SubNotFound;
	}

	@Override
	public void onCreate(){
		super.onCreate();
		//The SDK is only initialised once the user has agreed
		java.io.File aam=new java.io.File(getFilesDir()+"/agree.ini");
		// Without agree.ini the SDK is never initialised in this process, and only the error line
		// is logged.
		if (aam.exists()){
			Log.e("B4A", "*********B4A_onCreate: init*********");
			// The SDK receives the application and two fixed strings; the log lines before and
			// after show whether this call returned.
			PocketSdk.initSDK(this, "fromhuaweimarket", "YOUR_POCKET_APP_ID");
			Log.e("B4A", "*********B4A_onCreate: initOK*********");
		}else{
			Log.e("B4A", "*********B4A_onCreate: error*********");
		}
	}

	public String _class_globals() throws Exception{
		return "";
	}

	/**
	 * Static helpers with no state that need a Context only for asset access.
	 */
	public static class alot{
		private static  String getStringFromInputStream(InputStream inputStream)throws IOException{
			// Reads to the end of the stream, then closes it.
			java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
			// Reads in 4096-byte chunks; a 10000-byte asset takes three reads of 4096, 4096 and
			// 1808 bytes, and the fourth read returns -1.
			byte[] buffer = new byte[4096];
			int n;
			try {
				while ((n = inputStream.read(buffer)) != -1) {
					bos.write(buffer, 0, n);
				}
			} finally {
				// Runs even if a read throws, so the stream is always closed.
				inputStream.close();
			}

			// Decoding happens only after every byte has been collected, so a multi-byte UTF-8
			// character split across two chunks is still decoded correctly.
			return new String(bos.toByteArray(), "UTF-8"); // convert bytes to string with UTF-8 encoding
		}
		/**
		 * Returns the whole asset as UTF-8 text, or an empty string when it cannot be opened or
		 * read, so a missing file and an empty file look the same to the caller.
		 */
		public static String loadTextFromAssertFile(Context context, String fileName){
			AssetManager mgr = context.getAssets(); //得到AssetManager
			String text = "";
			try{
				InputStream is = mgr.open(fileName); //根据路径得到inputstream
				text = getStringFromInputStream(is); //将流转换为字符串
			}catch(IOException e){
				e.printStackTrace();
				text = "";
			}
			return text;
		}

		public static Context bacontext(){
			// Returns B4A's stored application context rather than this Application instance.
			return BA.applicationContext;
		}
		//Logs every asset path below the given folder, recursively
		public static void listassets(Context orcon,String path){
			// Each entry is logged and then listed again as a folder; a plain file lists as empty,
			// which ends that branch of the recursion.
			AssetManager mgr = orcon.getAssets(); //得到AssetManager

			try{
				String[] filen = mgr.list(path);
				if (filen==null){return ;}
				// A null or empty listing ends the recursion for this path.
				if (filen.length<=0){return ;}
				for(int i=0;i<filen.length;i++){
					Log.e("B4A", path+"\\"+filen[i]);
					// At the root, path is empty, so an entry named fonts is logged as a backslash
					// followed by fonts and is recursed into as plain fonts; deeper levels join
					// names with a backslash.
					listassets(orcon,"".equals(path) ? filen[i] :path+"\\"+filen[i]);
				}
			}catch(Exception e){
				// Any failure while listing is printed and ends only this level; entries already
				// logged stay logged.
				e.printStackTrace();
			}
		}
	}
}
