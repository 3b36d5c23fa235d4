/*
 * Runtime-permission utilities. getManifestPermissions lists what the app requests, and
 * getAllDeniedPermissions filters that list to the denied ones. showPermissionSetingWizard turns
 * the denied list into a readable message through makeAllDeniedPermissionsHintMsgs, shows it in a
 * dialog, and sends the user to settings through GoToSetting. GoToSetting opens the app's detail
 * page and falls back to the general settings screen if that launch throws.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class permissionUtil {
    public static boolean isAppSettingOpen = false;
    private static final String MANUFACTURER_HUAWEI = "Huawei";
    private static final String MANUFACTURER_MEIZU = "Meizu";
    private static final String MANUFACTURER_XIAOMI = "Xiaomi";
    private static final String MANUFACTURER_OPPO = "OPPO";
    private static int PERMISSION_SETTING_FOR_RESULT = 7777;
    /**
     * Returns the requestedPermissions of this package as a new list, which is empty if the
     * package lookup fails or nothing is requested.
     */
    synchronized public static ArrayList<String> getManifestPermissions(Context mContext) {
        ArrayList<String> PermissionList = new ArrayList<String>();

        PermissionList.clear();
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        if (packageInfo != null) {
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null) {
                for (String perm : permissions) {
                    PermissionList.add(perm);
                }

            }

        }

        return PermissionList;
    }

    /**
     * Keeps only the permissions reported as PERMISSION_DENIED, in input order, so an empty input
     * gives an empty result.
     */
    public static ArrayList<String> getAllDeniedPermissions(Context mContext,ArrayList<String> PermissionList){
        ArrayList<String> deniedPermissionList = new ArrayList<String>();

        for (int i = 0; i < PermissionList.size(); i++) {
            if (ActivityCompat.checkSelfPermission(mContext,
                    PermissionList.get(i)) == PackageManager.PERMISSION_DENIED) {
                deniedPermissionList.add(PermissionList.get(i));
            }
        }
        return deniedPermissionList;
    }
    /**
     * Builds the message text from every denied manifest permission, starting with a heading line.
     */
    private static  String makeAllDeniedPermissionsHintMsgs(Context mContext){
        String  msgs ="";
        ArrayList<String> tmpList = new ArrayList<String>();
        tmpList = permissionUtil.getManifestPermissions(mContext);
        tmpList = permissionUtil.getAllDeniedPermissions(mContext,tmpList);

        // Maps permissions to Chinese labels. Some share a label, for example both storage
        // permissions. An empty label means the raw name is shown instead.
        Map<String, String> map = new HashMap<String,String>();
        map.put("android.permission.CAMERA", "相机");
        map.put("android.permission.RECORD_AUDIO", "录音");
        map.put("android.permission.READ_EXTERNAL_STORAGE", "文件存储");
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", "文件存储");
        map.put("android.permission.ACCESS_FINE_LOCATION", "定位");
        map.put("android.permission.ACCESS_COARSE_LOCATION", "定位");
        map.put("android.permission.GET_ACCOUNTS", "访问手机帐户");
        map.put("android.permission.WRITE_CONTACTS", "修改联系人");
        map.put("android.permission.READ_CONTACTS", "读取联系人");
        map.put("android.permission.READ_CALL_LOG", "读取日志");
        map.put("android.permission.READ_PHONE_STATE", "获取IMEI、IMSI");
        map.put("android.permission.CALL_PHONE", "拨打电话");
        map.put("android.permission.WRITE_CALL_LOG", "修改日志");
        map.put("android.permission.USE_SIP", "");
        map.put("android.permission.PROCESS_OUTGOING_CALLS", "");
        map.put("com.android.voicemail.permission.ADD_VOICEMAIL", "语音邮件");
        map.put("android.permission.READ_CALENDAR", "访问日历");
        map.put("android.permission.WRITE_CALENDAR", "访问日历");
        map.put("android.permission.BODY_SENSORS", "");
        map.put("android.permission.READ_SMS", "读取短信");
        map.put("android.permission.RECEIVE_WAP_PUSH", "");
        map.put("android.permission.RECEIVE_MMS", "读取短信");
        map.put("android.permission.RECEIVE_SMS", "读取短信");
        map.put("android.permission.SEND_SMS", "发送短信");
        map.put("android.permission.READ_CELL_BROADCASTS", "");
        msgs = "\n-----所需权限说明-----" +"\n";
        for (int i = 0; i < tmpList.size(); i++) {
            String permission = tmpList.get(i);
            // A label is added only if msgs does not already contain it, so denied READ_ and
            // WRITE_EXTERNAL_STORAGE produce one storage line. Unmapped or empty-label permissions
            // are appended by full name.
            if(map.containsKey(permission) && !map.get(permission).equals("")){
                if(!msgs.contains(map.get(permission))){
                    msgs +=map.get(permission)+"\n";
                }
            }
            else{
                msgs += tmpList.get(i) + "\n";
            }

        }
        msgs = msgs+"\n";
        // replaceAll takes a regex, so each dot matches any character. With denied CAMERA and
        // USE_SIP, this leaves the heading, the camera label and "USE_SIP".
        msgs = msgs.replaceAll("android.permission.","");
        return msgs;
    }
    /**
     * mContext must be an Activity: the button casts it, and any other Context throws
     * ClassCastException on click.
     */
    public static void showPermissionSetingWizard(  final Context mContext){

        // trim drops the heading's leading newline and the trailing blank lines before the retry
        // hint is added.
        String  msg =makeAllDeniedPermissionsHintMsgs( mContext).trim();
        new AlertDialog.Builder(mContext).setTitle("权限不足,无法正常运行！" )
                .setMessage(msg.trim()+ "\n\n请在打开的界面中授权后重试！")
                .setCancelable(false)
                .setPositiveButton("前去授权", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GoToSetting((Activity)mContext);
                    }
                }).create().show();


    }
    /**
     * Both paths use request code 7777, so the activity can recognise the result when the user
     * returns from settings.
     */
    public static void GoToSetting(Activity activity){
        try{
            activity.startActivityForResult(getAppDetailSettingIntent(activity), PERMISSION_SETTING_FOR_RESULT);
        }catch (Exception e) {
            SystemConfig(activity);
        }


    }

    private static  void SystemConfig(Activity activity){
        Intent intent =  new Intent(Settings.ACTION_SETTINGS);
        activity.startActivityForResult(intent, PERMISSION_SETTING_FOR_RESULT);
    }

    /**
     * API 9 and later use the application-details action with a package: URI. API 8 and earlier
     * target the settings app's InstalledAppDetails class with the package name as an extra.
     */
    private static Intent getAppDetailSettingIntent(Activity activity) {
        Intent localIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        return localIntent;
    }
}
