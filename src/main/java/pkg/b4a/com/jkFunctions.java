/*
 * Static and instance helpers for a B4A library that reach Android services through the BA context
 * stored by Initialize: audio routing, the home screen, running tasks and processes, object
 * serialization, asset playback, toasts and dialogs, a small text log, and switching between Wi-Fi
 * and mobile data. Initialize must run first, because several methods use the static ba, and the
 * log methods silently do nothing while it is null. The log helpers rebuild the log path from the
 * files directory and share one cycle: logAdd reads the whole file with logRead, trims it,
 * appends, and saves it with logWrite, which overwrites the file. The network methods toggle
 * radios with setWiFi and setMobile, then poll isWifiConnected or isMobileConnected every 500 ms
 * until a deadline, logging as they go.
 */
package pkg.b4a.com;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

@BA.ShortName("jkfuncs")
public class jkFunctions {
	/**
	 * Shared by the static helpers and by toasts and file helpers; it is set only by Initialize
	 * and never cleared.
	 */
	private static BA ba = null;
	/**
	 * Absolute path of log.txt in the app's files directory; Initialize sets it and most log
	 * methods recompute it before use.
	 */
	private static  String logFilePathName; 
	
	/**
	 * Stores the BA for later calls and derives the log path; run it before any helper that uses
	 * the static BA.
	 */
	public static void Initialize(BA ba) {
		jkFunctions.ba = ba;
		String filesDir = jkFunctions.ba.context.getFilesDir().getAbsolutePath();
		logFilePathName = filesDir+File.separator+"log.txt";
	}
	
	/**
	 * Prints the first rowcount rows and colcount columns to standard output, each cell followed
	 * by a space; println of a newline leaves a blank line between rows, and bounds larger than
	 * the array throw ArrayIndexOutOfBoundsException.
	 */
	public static void print2dArray(String[][] s, int rowcount, int colcount) {
		
		for (int i = 0; i < rowcount; i++) {
			for (int j = 0; j < colcount; j++) {
				System.out.print(s[i][j] + " ");
			}
			System.out.println("\n");
		}
	}
	public static void setSpeakerOn(boolean b) {
		AudioManager audioManager = (AudioManager) ba.context.getSystemService(Context.AUDIO_SERVICE);

        // The audio mode is switched to in-call before routing, so the speakerphone flag applies
        // to call audio; the mode is left in-call after this returns.
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        audioManager.setSpeakerphoneOn(b);
	}
	public static boolean isSpeakerphoneOn() { 
		AudioManager audioManager = (AudioManager) ba.context.getSystemService(Context.AUDIO_SERVICE);
		return audioManager.isSpeakerphoneOn();
	}
	public static void gotoDesktop(BA ba){
		 // Builds a home-screen intent from ACTION_MAIN plus CATEGORY_HOME; FLAG_ACTIVITY_NEW_TASK
		 // is needed when ba.context is not an activity.
		 Intent myIntent = new Intent( Intent.ACTION_MAIN);   
		 myIntent.addCategory(Intent.CATEGORY_HOME);
		 myIntent.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
		 ba.context.startActivity(myIntent);
	}
	public static String getTopActivityPackageName(BA ba ){  
		ActivityManager manager = (ActivityManager) ba.context.getSystemService(ba.context.ACTIVITY_SERVICE);  
		// Asks only for the single most recent task, whose topActivity gives the foreground
		// package.
		List<RunningTaskInfo> runningTaskInfoList = manager.getRunningTasks(1);  
		// A null or empty list returns null.
		if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {  
		return runningTaskInfoList.get(0).topActivity.getPackageName();  
		}  
		return null;  
	}
	public static String[] getRuningAppList(BA ba)
    {
        // Initializes jkLog with the same BA, then appends one jkLog line per package of each
        // running process, pairing the package name with the process info's string form; the array
        // result is null.
        ActivityManager mActivityManager = (ActivityManager)ba.context.
            getSystemService(android.content.Context.ACTIVITY_SERVICE);
        jkLog.Initialize(ba);

        List<RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
        for(RunningAppProcessInfo appProcess : appProcessList){
        	int pid = appProcess.pid;
        	String processName = appProcess.processName;
            String[] pkgNameList = appProcess.pkgList;
            for(int i = 0;i < pkgNameList.length; i++){
                String pkgName = pkgNameList[i];
                jkLog.add(pkgName+" "+ appProcess);
 
            }
        }
		return null;
    }
    /**
     * Treats null or empty names as absent; GET_UNINSTALLED_PACKAGES also matches packages whose
     * data was kept after uninstall, and NameNotFoundException becomes false.
     */
    public boolean isApkExist(BA ba , String packageName){

        Context ctx = ba.context;
        if(packageName == null || "".equals(packageName))
            return false;
        
        try {
            ctx.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        }catch (PackageManager.NameNotFoundException e){
            return false;
        }
    }
	public static void killAllApp() {
		// Calls killBackgroundProcesses for every package listed by every running process, using
		// the static BA.
		ActivityManager mActivityManager = (ActivityManager)ba.context.
	            getSystemService(android.content.Context.ACTIVITY_SERVICE);

	        List<RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
	        for(RunningAppProcessInfo appProcess : appProcessList){
	        	int pid = appProcess.pid;
	        	String processName = appProcess.processName;
	            String[] pkgNameList = appProcess.pkgList;
	            for(int i = 0;i < pkgNameList.length; i++){
	                String pkgName = pkgNameList[i];
	                mActivityManager.killBackgroundProcesses( pkgName );
	            }
	        }
	}

	// 存复杂对象
	public void writeObject2File(final Object obj, final String fileName) 
	{
		// The path is in the app's files directory when Initialize has run, otherwise under a
		// fixed Windows-style drive prefix, with fileName appended as given.
		String csName = "";
		if (jkFunctions.ba != null)
		{
			csName = jkFunctions.ba.context.getFilesDir().getAbsolutePath()+File.separator;
		}
		else
			csName = "C:\\";

		final String path = csName + fileName;
		// Serializes obj with Java serialization, replacing any existing file; obj must be
		// Serializable, and every failure is only printed, so the caller cannot tell whether the
		// write happened.
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			FileOutputStream fos = new FileOutputStream(path);// 建立一个文件输出流
			try {
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				oos.writeObject(obj);
				oos.close();
			} finally {
				// Closes the file stream even when serialization throws; after a successful
				// oos.close this second close has no further effect.
				fos.close();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	// 取对象
	public Object loadObjectFromFile(String fileName) {
		// Resolves the path the same way as writeObject2File, so a name written there is read back
		// from the same place.
		String csName = "";
		if (jkFunctions.ba != null)
		{
			csName = jkFunctions.ba.context.getFilesDir().getAbsolutePath()+File.separator;
		}
		else
			csName = "C:\\";
		
		final String path = csName + fileName;
		FileInputStream fis = null;
		ObjectInputStream ois = null;

		// Each stage prints its error and returns null: a missing file, an unreadable stream
		// header, or a class or IO error while reading, so a failure looks the same as a stored
		// null.
		try {
			fis = new FileInputStream(path);// 建立一个文件输入流
		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
			return null;
		}
		try {
			ois = new ObjectInputStream(fis);
		} catch (IOException e) {

			e.printStackTrace();
			// The file stream is closed here because no ObjectInputStream owns it yet.
			closeQuietly(fis);
			return null;
		}
		try {
			return ois.readObject();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			// Closing the object stream also closes fis, so both are released whether readObject
			// returns or throws.
			closeQuietly(ois);
		}
		return null;
	}

	/**
	 * Closes c when it is non-null, printing an IOException instead of throwing it.
	 */
	private static void closeQuietly(java.io.Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays an asset on the music stream through a new MediaPlayer; prepare blocks the calling
	 * thread until the player is ready, and its exceptions reach the caller.
	 */
	public void play(String assetName) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException
	{
		AssetFileDescriptor fd ;

		fd = BA.applicationContext.getAssets().openFd(assetName);
		FileDescriptor fileDescriptor = fd.getFileDescriptor();
		MediaPlayer mediaPlayer = new MediaPlayer();

		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);	
		try {
			// The offset and length select this asset inside the package file the descriptor
			// refers to; MediaPlayer allows the descriptor to be closed once setDataSource
			// returns.
			mediaPlayer.setDataSource(fileDescriptor, fd.getStartOffset(), fd.getLength());
		} finally {
			fd.close();
		}
		// Releases the player when playback ends, since play keeps no reference to it.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mediaPlayer.prepare();
		mediaPlayer.start();

	}
	public void show(String msg)
	{
		// Uses the static BA's context, so Initialize must have run.
		Toast.makeText(jkFunctions.ba.context, msg, Toast.LENGTH_SHORT).show();
	}
	public void showlong(String msg)
	{
		Toast.makeText(jkFunctions.ba.context, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Relies on the path Initialize set, and does nothing when no BA is stored.
	 */
	public static void logClear() throws IOException {
		if (ba == null)
			return;
		File f=new File(logFilePathName);
		if (f.exists())
		{
			boolean suc = f.delete();
		}
	}

	public static void logWrite(String text) {
		if (ba == null)
			return ;
		// The path is recomputed so the write lands in the current BA's files directory.
		String s = ba.context.getFilesDir().getAbsolutePath();
		logFilePathName = s+File.separator+"log.txt";
		try
		{
			// Replaces the whole file with text rather than appending, so logAdd passes the full
			// old log plus the new entry.
			FileOutputStream fos = new FileOutputStream(jkFunctions.logFilePathName);// 建立一个文件输出流
			fos.write(text.getBytes());
			fos.close();

		}
		catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Appends text as its own line without a timestamp through the two-argument overload.
	 */
	public static void logAdd(String text) throws IOException {
		if (ba == null)
			return ;
		logFilePathName = ba.context.getFilesDir().getAbsolutePath()+File.separator+"log.txt";
		logAdd(text, false);
	}

	/**
	 * Reads the whole log, keeps only the tail when it is over 3000 characters, appends, then
	 * rewrites the file. For example, at 3500 characters substring(2500) keeps the last 1000
	 * characters.
	 */
	public static void logAdd(String text,boolean addtime)  { 
		if (ba == null)
			return ;
		logFilePathName = ba.context.getFilesDir().getAbsolutePath()+File.separator+"log.txt";
		// With addtime, the MM-dd HH:mm:ss stamp and a space go before text; the newline is added
		// only for non-empty text, so an empty string with addtime adds just the stamp and no line
		// break.
		String addtext=text;
		if (addtime)
		{	
			DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");  
			Date nowTime = new Date();
			addtext = format.format(nowTime) + " " + text;
		}
		if (!text.equals(""))
			addtext = addtext+"\n";
		String oldtext = logRead();
		if (oldtext.length() > 3000)
		{	
			oldtext  = oldtext.substring(oldtext.length()-1000);
		}
		oldtext = oldtext+addtext;	
		logWrite(oldtext );
	}
	
	/**
	 * Writes the current stamp as a line of its own through logAdd(String).
	 */
	public static void logAddTime() throws IOException {
		if (ba == null)
			return ;
		logFilePathName = ba.context.getFilesDir().getAbsolutePath()+File.separator+"log.txt";
		DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");  
		Date nowTime = new Date();
		String addtext = format.format(nowTime);
		logAdd(addtext);
	}

	/**
	 * Returns the log decoded as UTF-8, or an empty string when no BA is set, the file is missing
	 * or reading fails.
	 */
	public static String logRead() 
	{
		if (ba == null)
			return "";
		logFilePathName = ba.context.getFilesDir().getAbsolutePath()+File.separator+"log.txt";
		File fp = new File(logFilePathName);
		if (fp.exists() == false) {
			return "";
		}
		String result="";
		try
		{
			FileInputStream fis = new FileInputStream(logFilePathName);// 建立一个文件输入流
			// The buffer is sized from available(), which for a local file is normally its full
			// length, and filled by one read.
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			result = EncodingUtils.getString(buffer, "UTF-8");
			fis.close();

		}
		catch (Exception e) {
			e.printStackTrace();

		}
		return result ;
	}
	
	/**
	 * Logs, then sends a GET to a fixed URL and returns true only on HTTP 200; other status codes
	 * give false, while connection failures propagate as IOException.
	 */
	public  boolean netTest() throws IOException { 
		
		boolean result=false;
		
		jkFunctions.logAdd("netText");
		URL url = new URL("http://www.baidu.com");
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		int code = conn.getResponseCode();
		if (code == HttpURLConnection.HTTP_OK) {
			jkFunctions.logAdd("netText ok");
			conn.disconnect();
			return true;
		}
		if (conn != null) {
			conn.disconnect();
		}
		return result;	        

	}     


	/**
	 * Returns wifi, mobile or neterror and blocks the calling thread for up to about 20 s. If
	 * mobile data is not active and Wi-Fi is off, it enables Wi-Fi and waits up to 10 s; if Wi-Fi
	 * is then not connected it turns Wi-Fi off, enables mobile data and waits up to 10 s more.
	 */
	public String tryWifi_ifWifiConnected_elseDataConnect(BA ba) throws IOException { 
		if (isMobileConnected(ba)== false && isWiFi_TurnOn(ba) == false)
		{

			setWiFi(ba , true);
			
			long start = System.currentTimeMillis();
			jkFunctions.logAddTime();
			jkFunctions.logAdd("wifi false,mobile false,try open wifi");
			while (true) {
				// 条件满足，循环退出
				if ((System.currentTimeMillis() - start) >= 1000 * 10) {
					break;
				}
				// 是否已经打开wifi
				if (isWifiConnected(ba) == true) { 
					break;
				}
				try
				{
					Thread.currentThread();
					Thread.sleep(500);
				}
				catch (Exception e) {
					// An interrupt during the sleep is rethrown unchecked, ending the wait.
					throw new RuntimeException(e);
				}
			}
			jkFunctions.logAddTime();
		}						

		// Also reached when Wi-Fi was already enabled but not connected at entry, with no waiting
		// on Wi-Fi first.
		if (isWifiConnected(ba) == false) {
			jkFunctions.logAddTime();
			jkFunctions.logAdd("wifi false, try open mobile ");


			setWiFi(ba , false);
			setMobile(ba,  true);

			long start = System.currentTimeMillis();
			while (true) {
				// 条件满足，循环退出
				if ((System.currentTimeMillis() - start) >= 1000 * 10) {
					break;
				}
				// 是否已经连接移动数据
				if (isMobileConnected(ba) == true) { 
					break;
				}
				try
				{
					Thread.currentThread();
					Thread.sleep(500);
				}
				catch (Exception e) {
					throw new RuntimeException(e);
				}
			}

		}
		//再测试，是否连接上
		jkFunctions.logAddTime();
		// Wi-Fi is checked first, so when both report connected the result is wifi.
		if (isWifiConnected(ba))
		{
			jkFunctions.logAdd("wifi conneted ");
			return "wifi";
		}
		else	if (isMobileConnected(ba))
		{
			jkFunctions.logAdd("mobile conneted ");
			return "mobile";
		}
		else
		{
			jkFunctions.logAdd("neterror");
			return "neterror";
		}
	
	}  

	
	/**
	 * Enables Wi-Fi, disables mobile data, then polls every 500 ms until Wi-Fi connects or timeout
	 * seconds pass; a timeout of zero or less becomes 60, a one-minute wait. Returns wifi or
	 * neterror.
	 */
	public String useWifi(BA ba,int timeout) throws IOException { 
		if (timeout <= 0)
			timeout = 60;
		setWiFi(ba , true);
		setMobile(ba,  false);

		long start = System.currentTimeMillis();
		jkFunctions.logAddTime();
		jkFunctions.logAdd("wifi false,mobile false,try open wifi");
		while (true) {
			// 条件满足，循环退出
			if ((System.currentTimeMillis() - start) >= 1000 * timeout) {
				break;
			}
			// 是否已经打开wifi
			if (isWifiConnected(ba) == true) { 
				break;
			}
			try
			{
				Thread.currentThread();
				Thread.sleep(500);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		jkFunctions.logAddTime();
		//再测试，是否连接上
		if (isWifiConnected(ba))
		{
			jkFunctions.logAdd("wifi conneted ");
			return "wifi";
		}
		else	
		{
			jkFunctions.logAdd("neterror");
			return "neterror";
		}

	}  
	
	/**
	 * Turns Wi-Fi off and mobile data on, waits up to 10 s for mobile to become the active
	 * network, then pauses another 500 ms before the final check.
	 */
	public String useDataConnect(BA ba) throws IOException { 
		jkFunctions.logAdd("useDataConnect");
		setWiFi(ba , false);
		setMobile(ba,  true);

		long start = System.currentTimeMillis();
		while (true) {
			// 条件满足，循环退出
			if ((System.currentTimeMillis() - start) >= 1000 * 10) {
				break;
			}
			// 是否已经连接移动数据
			if (isMobileConnected(ba) == true) { 
				break;
			}

			try
			{
				Thread.currentThread();
				Thread.sleep(500);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		try
		{
			Thread.currentThread();
			Thread.sleep(500);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		//再测试，是否连接上
		jkFunctions.logAdd("useDataConnect now");
		if (isMobileConnected(ba))
		{
			
			return "mobile";

		}
		else
			return "neterror";
	}  



	/**
	 * Sleeps the calling thread, turning an interruption into a RuntimeException.
	 */
	public static void sleep(int timems) 
	{
		try
		{
			Thread.sleep(timems);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Gives the dialog window the system-alert type so it can show from a non-activity context
	 * such as a service, which needs the system alert window permission; the empty listener means
	 * OK only dismisses it.
	 */
	public void msg_InService(BA ba, String s)
	{
		AlertDialog a= new AlertDialog.Builder(ba.context)
		.setTitle("") .setMessage(s)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		})
		.create();
		a.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		a.show();
	}
	
	/**
	 * Same dialog without the system-alert type, so ba.context must be an activity for the window
	 * to attach.
	 */
	public void msg(BA ba, String s)
	{
		 new AlertDialog.Builder(ba.context)
		.setTitle("") .setMessage(s)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		})
		.create()
		.show();
	}
	public void webview_setDomStorageEnabled(WebView wView)
	{
		wView.getSettings().setDomStorageEnabled(true);  // 开启DOM  
		wView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //关闭本地缓存和服务器缓存
		wView.getSettings().setBlockNetworkImage(false);


	}
	/**
	 * Reads the Wi-Fi network info directly, so it reports a Wi-Fi connection even when another
	 * network is the active one.
	 */
	public boolean isWifiConnected(BA ba) 
	{
		ConnectivityManager connManager = (ConnectivityManager)ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if(wifiNetworkInfo.isConnected()){
			return true;
		}
		return false;
	}
	public boolean isWiFi_TurnOn(BA ba) 
	{
		WifiManager wifi = (WifiManager) ba.context.getSystemService(Context.WIFI_SERVICE);
		return wifi.isWifiEnabled();
	}
	public void setWiFi(BA ba, boolean isopen)
	{
		WifiManager wifi = (WifiManager)ba.context.getSystemService(Context.WIFI_SERVICE);
		// The radio change completes asynchronously, which is why the network methods poll after
		// calling this.
		wifi.setWifiEnabled(isopen);;
	}

	/**
	 * Looks only at the active network, so it is false while Wi-Fi is the active network even if
	 * mobile data is also connected.
	 */
	public boolean isMobileConnected(BA ba) {
		ConnectivityManager cm = (ConnectivityManager)ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)		  
		{
			return true;
		}
		return false;
	}
	public void setMobile(BA ba, boolean enable)
	{
		// Calls setMobileDataEnabled, a method outside the public ConnectivityManager API, by
		// reflection on the manager's runtime class; a missing method, denied permission or any
		// other failure is only printed.
		ConnectivityManager mConnectivityManager = (ConnectivityManager)ba.context.getSystemService(Context.CONNECTIVITY_SERVICE); 


		// ConnectivityManager类
		Class<?> ownerClass = mConnectivityManager.getClass();
		Class<?>[] argsClass = new Class[1];
		argsClass[0] = boolean.class;
		// 方法
		Method method;
		try {
			method = ownerClass.getDeclaredMethod("setMobileDataEnabled",
					argsClass);
			method.invoke(mConnectivityManager,enable);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}



	
}
