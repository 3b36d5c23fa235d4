/*
 * Force-stops packages through a root shell: kill opens an su process, writes an am force-stop
 * command for the package, then closes the shell and waits for it to exit. getRuningAppList
 * applies kill to every package of every running process. The static process field carries the
 * shell across these three steps and close resets it to null.
 */
package pkg.b4a.com;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

@BA.ShortName("jkKillApp")
public class jkKillApp {
	
	/**
	 * Shell shared by initProcess, killProcess and close; null whenever no shell is open.
	 */
	private static Process process;   
    
    
    public static void kill(String packagename) {
        initProcess();   
        killProcess(packagename);   
        close();   
    }
    
	public static String[] getRuningAppList(BA ba)
    {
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
                kill(pkgName);
 
            }
        }
		return null;
    }

    private static void initProcess() {   
        // Reuses an open shell; if su cannot start, process stays null and killProcess returns
        // without writing.
        if(process == null) {   
            try {   
                process = Runtime.getRuntime().exec("su");   
            } catch (IOException e) {   
                e.printStackTrace();   
            }   
        }
    }

    private static void killProcess(String packagename) {   
        if (process == null) {
            return;
        }
        OutputStream os = process.getOutputStream();   
        // The package name is single-quoted so the shell does not interpret characters inside it;
        // the trailing newline submits the command.
        String cmd = "am force-stop " + shellQuote(packagename) + " \n";
        try {   
            os.write(cmd.getBytes());   
            os.flush();
        } catch (IOException e) {   
            e.printStackTrace();   
        }   
    }

    private static String shellQuote(String arg) {
        // Each embedded quote closes the quoted span, adds an escaped quote and reopens it, so a'b
        // becomes 'a'\''b'; a null argument becomes the text null.
        return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
    }

    private static void close() {   
        if(null != process) {   
            try {   
                // Closing stdin ends the shell's input so waitFor returns once the command has
                // run; the finally block destroys and clears the process even when waiting fails.
                process.getOutputStream().close();   
                process.waitFor();
                process.getInputStream().close();
                process.getErrorStream().close();
            } catch (IOException e) {   
                e.printStackTrace();   
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than losing it.
                Thread.currentThread().interrupt();
            } finally {
                process.destroy();
                process = null;   
            }   
        }   
    }   
	
}
