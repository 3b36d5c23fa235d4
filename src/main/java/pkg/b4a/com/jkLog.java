/*
 * Keeps a plain-text log in log.txt inside the app's files directory, or under a fixed
 * Windows-style prefix when no BA has been stored, as when main runs. add and addWithTime read the
 * whole file, append an entry and write the file back; add also trims long logs, and each entry is
 * echoed to standard output with a ## prefix. msg shows the current log in a dialog, and clear
 * deletes the file.
 */
package pkg.b4a.com;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@BA.ShortName("jklog")
public class jkLog {


	private static BA ba = null;

	public static void Initialize(BA ba) {
		jkLog.ba = ba;
	}

	public static void clear() {
		String csName = "";
		if (jkLog.ba != null)
		{
			csName = jkLog.ba.context.getFilesDir().getAbsolutePath()+File.separator;
		}
		else
			csName = "C:\\";
		
		String path = csName + "log.txt";
		File f=new File(path);
		if (f.exists())
		{
			boolean suc = f.delete();
		}
	}

	/**
	 * Overwrites the whole file with text; callers pass the full log including the new entry.
	 */
	private static void write(String text) {
		
		String csName = "";
		if (jkLog.ba != null)
		{
			csName = jkLog.ba.context.getFilesDir().getAbsolutePath()+File.separator;
		}
		else
			csName = "C:\\";
		
		String path = csName + "log.txt";
		
		try
		{
			FileOutputStream fos = new FileOutputStream(path);// 建立一个文件输出流
			fos.write(text.getBytes());
			fos.close();

		}
		catch (Exception e) {

			e.printStackTrace();
		}
	}

	public static void add(String text) { 
		String csName = "";
		if (jkLog.ba != null)
		{
			csName = jkLog.ba.context.getFilesDir().getAbsolutePath()+"\\";
		}
		// A newline is added only to non-empty text, so an empty call rewrites the log unchanged
		// apart from trimming.
		if (!text.equals(""))
		text = text+"\n";
		System.out.print("##"+text);
		String oldtext = read();
		// Once the old log exceeds 3000 characters only its last 1000 are kept: at 3001 characters
		// the first 2001 are dropped.
		if (oldtext.length() > 3000)
		{
				oldtext  = oldtext.substring(oldtext.length()-1000);
		}
		oldtext = oldtext+text;
		
		write(oldtext );
	}
	/**
	 * Writes the stamp on its own line, then text on the next line when non-empty; unlike add, it
	 * never trims the old log.
	 */
	public static void addWithTime(String text) { 
		String csName = "";
		if (jkLog.ba != null)
		{
			csName = jkLog.ba.context.getFilesDir().getAbsolutePath()+"\\";
		}
		DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");  
		Date nowTime = new Date();
		String addtext = format.format(nowTime)+"\n";
		if (!text.equals(""))
			addtext = addtext+text+"\n";
		System.out.print("##"+addtext);
		String oldtext = read();
		oldtext = oldtext+addtext;
		write(oldtext );
	}
	
	public static void addTime() { 
		String csName = "";
		if (jkLog.ba != null)
		{
			csName = jkLog.ba.context.getFilesDir().getAbsolutePath()+"\\";
		}
		DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");  
		Date nowTime = new Date();
		String addtext = format.format(nowTime);
		System.out.print("##"+addtext);
		jkLog.add(addtext);
	}

	/**
	 * Reads the whole file decoded with the platform default charset; a missing file or read error
	 * yields an empty string.
	 */
	public static String read()  {
		String csName = "";
		if (jkLog.ba != null)
		{
			csName = jkLog.ba.context.getFilesDir().getAbsolutePath()+File.separator;
		}
		else
			csName = "C:\\";
		String path = csName + "log.txt";
		File fp = new File(path);
		if (fp.exists() == false) {
			return "";
		}

		String	result="";
		try
		{
			FileInputStream fis = new FileInputStream(path);// 建立一个文件输入流
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			result = new String(buffer);// byte数组转String
			fis.close();// 关闭文件输入流
		}
		catch (Exception e) {
			e.printStackTrace();

		}
		return result ;
	}

	/**
	 * Uses the stored BA's context, so Initialize must run first.
	 */
	public static void msg() {
		AlertDialog a= new AlertDialog.Builder(jkLog.ba.context)
		.setTitle("") .setMessage(read())
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		})
		.create();
		a.show();
	}
	/**
	 * Runs add, read and clear with no BA, so the fallback path prefix is used.
	 */
	public static void main(String[] args) throws IOException {
		jkLog.add("1");
		jkLog.add("2你好");
		
		System.out.print(read());
		jkLog.clear();
	}
}
