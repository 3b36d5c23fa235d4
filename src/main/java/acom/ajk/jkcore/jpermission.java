package acom.ajk.jkcore;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import anywheresoftware.b4a.BA;

@BA.ShortName("jpermission")
public class jpermission {
    /**
     * Never assigned here, so requests made through it carry code 0, and results must be matched
     * on 0.
     */
    private static int REQUEST_Code;

    public static String[] getPermissions_inMenifest(Activity activity) throws android.content.pm.PackageManager.NameNotFoundException {
        PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Here we have all requested permissions
        return packageInfo.requestedPermissions;
    }

    /**
     * Requests every permission the manifest declares, whether or not it is already granted. The
     * answer arrives asynchronously under requestCode.
     */
    public static void requestPermission(Activity activity, int requestCode) throws android.content.pm.PackageManager.NameNotFoundException {
        PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Here we have all requested permissions
        String[] requestedPermissions = packageInfo.requestedPermissions;
        ActivityCompat.requestPermissions(activity, requestedPermissions, requestCode);

    }

    public static boolean tryRequestAllPermission_isSuccess(Activity activity)
    {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // Here we have all requested permissions
            String[] requestedPermissions = packageInfo.requestedPermissions;
            for(int x = 0;requestedPermissions != null && x<requestedPermissions.length;x++)
            {
                // At the first permission not granted, all declared permissions are requested and
                // false is returned without checking the rest.
                if (ActivityCompat.checkSelfPermission(activity, requestedPermissions[x]) != PackageManager.PERMISSION_GRANTED) {
                    // permission is denied, you should request the permission
                    ActivityCompat.requestPermissions(activity, requestedPermissions, REQUEST_Code);

                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to look up the app's own package falls through to true.
            e.printStackTrace();
        }
        return true;

    }
}
