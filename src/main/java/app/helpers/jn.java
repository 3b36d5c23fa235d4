/*
 * Static helpers for a B4A activity library: a store of values shared by every caller, dialogs and
 * activity launches that block until released, permission checks, time strings and file URIs.
 * Initialize must run first, because every method that reads ba.context or ba.activity uses the BA
 * it stores. The blocking calls run a nested Looper.loop() in waitBegin and return only when
 * waitEnd makes the handler throw to leave that loop.
 */
package app.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

@BA.ShortName("jn")
@BA.Version(1.0f)
@BA.ActivityObject
public class jn {
    /**
     * Null until Initialize is called, so any earlier use of ba throws NullPointerException.
     */
    static private BA ba ;
    /**
     * Number of waitBegin loops not yet released, which waitEnd uses to ignore calls when nothing
     * is waiting.
     */
    static private int mHandlerCount = 0;
    /**
     * Handler of the latest waitBegin call. Each call replaces it, but all of them share the
     * calling thread's Looper, so each waitEnd exits the innermost loop that is running.
     */
    static private Handler mHandler;
   /**
    * Does nothing when the count is zero, so an extra waitEnd cannot break a later wait.
    */
   static public void waitEnd(){
        if(mHandlerCount>0) {
            mHandlerCount--;

            mHandler.sendEmptyMessage(0);
        }

    }
    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
     * that has one, such as the UI thread, and it returns only after a matching waitEnd.
     */
    static public void waitBegin(){
        try {
            mHandlerCount++;
            Looper.getMainLooper();
            mHandler = new Handler(){
                    @Override
                    public void handleMessage(Message msg){
                    // Throwing here is the only exit from Looper.loop(); the catch below swallows
                    // it so waitBegin returns normally.
                    throw new RuntimeException();
                }
                };
            // blocks here until waitEnd() makes the handler throw, which leaves the loop
            Looper.loop();
        }catch (Exception e){
          }

    }
    /**
     * Shows a dialog that cannot be cancelled, then blocks in waitBegin until its single button
     * calls waitEnd, so the caller resumes only after the user confirms.
     */
    static public void  msgSyn(String title,String msg){

        new AlertDialog.Builder(ba.context).setTitle(title
        ).setMessage(msg).setCancelable(false
        ).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                waitEnd();
            }
        }).show();
        waitBegin();
    }


    static public void Initialize(BA mba) {
        ba = mba;


    }
    static public Context getContext(){
        return ba.context;
    }
    public static Activity getActivity() {
        return ba.activity;
    }

    /**
     * One Bundle for the whole process. Keys of every type share one namespace, so a put replaces
     * whatever value was under that key.
     */
    static private Bundle data = new Bundle();
    /**
     * Stores the bitmap as PNG bytes, because PNG is lossless and ignores the quality value of
     * 100. dataGetBmp decodes a new Bitmap from those bytes.
     */
    static public void dataPutBmp(String key,Bitmap bmp){
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG,100,bytes);
        data.putByteArray(key,bytes.toByteArray());
    }
    /**
     * Returns null for a missing key rather than throwing.
     */
    static public Bitmap dataGetBmp(String key){
        if(!data.containsKey(key))
            return null;
        byte[] bs = data.getByteArray(key);

        return BitmapFactory.decodeByteArray(bs,0,bs.length);
    }
    static public void dataPutStr(String key,String str){
        data.putString(key,str);
    }
    /**
     * Returns an empty string, not null, for a missing key.
     */
    static public String dataGetStr(String key){
        if(!data.containsKey(key))
            return "";
        return data.getString(key);
    }
    static public void dataPutFloat(String key,float x){
        data.putFloat(key,x);
    }
    static public float dataGetFloat(String key,float defaultValue){
        if(!data.containsKey(key))
            return defaultValue;
        return  data.getFloat(key,defaultValue);
    }
    static public void dataPutInt(String key,int x){
        data.putInt(key,x);
    }
    static public int dataGetInt(String key,int defaultValue){
        if(!data.containsKey(key))
            return  defaultValue;
        return data.getInt(key,defaultValue);
    }
    /**
     * Removing the key makes dataIsNull true and makes each getter return its default.
     */
    static public void dataPutNull(String key){
        data.remove(key);
    }
    static public boolean dataIsNull(String key){
        return  !data.containsKey(key);
    }
    /**
     * Starts the activity and then blocks the caller until some code calls waitEnd.
     */
    static public void startActivitySyn(Class<?> cls){
        Intent intent = new Intent(ba.context,cls);
        ba.context.startActivity(intent);
        waitBegin();


    }
    static public void msgSyn(String str){
        msgSyn("提示",str);
    }

    public static boolean isPermissionGranted(Context mContext,final String permissionName) {
        // 检查一个权限是否被授权
        if (ActivityCompat.checkSelfPermission(mContext, permissionName) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }

    }
    /**
     * True when no permission that the manifest requests is denied, which includes a manifest that
     * requests none.
     */
    public static boolean  isPermissionAllGranted_OfManifest(Context mContext){
        ArrayList<String> permissionList = permissionUtil.getManifestPermissions(mContext);
        ArrayList<String> deniedPermissionList = permissionUtil.getAllDeniedPermissions( mContext,permissionList);
        if(deniedPermissionList.size() >0 ) {
            return  false;
        }
        else{
            return true;
        }
    }
    public static void showPermissionSetingWizard(){
        permissionUtil.showPermissionSetingWizard(ba.context);
    }
    public static void GoToSetting(){
        permissionUtil.GoToSetting(ba.activity);
    }

    /**
     * Logs at error level with tag "test "+tag and an unpadded minute:second, for example 5:07 is
     * logged as "5:7".
     */
    public static void lg(String tag){
        Calendar cal = Calendar.getInstance();
        String temp = String.valueOf(cal.get(Calendar.MINUTE))+":"+String.valueOf(cal.get(Calendar.SECOND));
        Log.e("test "+tag,temp);
    }
    /**
     * Returns an unpadded 24-hour time, for example 09:05:07 becomes "9:5:7".
     */
    public static String timeStr(){
        Calendar cal = Calendar.getInstance();
        return String.valueOf(cal.get(Calendar.HOUR_OF_DAY))+":"+String.valueOf(cal.get(Calendar.MINUTE))+":"+String.valueOf(cal.get(Calendar.SECOND));
    }
    public static Uri getUriForFile(String filePathName,String android_authorities){//获取文件的URI
        File f = new File(filePathName);
        Uri fileUri = Uri.fromFile(f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            fileUri = FileProvider.getUriForFile(ba.context, android_authorities,f);

        }
        return  fileUri;
    }
    /**
     * Same as getUriForFile but takes a File directly.
     */
    public static Uri getUriForFile2(File f,String android_authorities){//获取文件的URI
        Uri fileUri = Uri.fromFile(f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            fileUri = FileProvider.getUriForFile(ba.context, android_authorities,f);

        }
        return  fileUri;
    }
}
