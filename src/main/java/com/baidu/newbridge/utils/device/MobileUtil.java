/*
 * Reads app version data from the package manager and derives a device identifier, using the
 * static application context. Version fields are cached after a successful loadPackageInfo call.
 * getDeviceId falls back to the ANDROID_ID setting when the phone-state permission is not granted,
 * or when the API 26+ identifier call throws a SecurityException.
 */
package com.baidu.newbridge.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.baidu.newbridge.application.NewBridgeApplication;

public class MobileUtil {

    private static String deviceImei;
    private static String deviceMeid;
    private static int versionCode = 0;
    private static String versionName;
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    private static String packageName;

    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes.
     */
    public static int maxFileSize = 20 * 1024 * 1024;

    private static String networkType;

    public static String getVersionName() {
        // Loads on first use. If the lookup fails, versionName stays null and each later call
        // tries again.
        if (versionName == null) {
            loadPackageInfo();
        }
        return versionName;
    }

    /**
     * Sets packageName first, then versionCode and versionName. On NameNotFoundException it prints
     * the stack trace, and the version fields keep their earlier values.
     */
    public static void loadPackageInfo() {
        try {

            packageName = NewBridgeApplication.appContext.getPackageName();
            PackageInfo pack = NewBridgeApplication.appContext
                    .getPackageManager().getPackageInfo(packageName,
                            PackageManager.GET_CONFIGURATIONS);

            versionCode = pack.versionCode;

            versionName = pack.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    public static String getDeviceId() {
        Context context = NewBridgeApplication.appContext;
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        // Without READ_PHONE_STATE the method returns the ANDROID_ID setting on any SDK level and
        // never touches the TelephonyManager identifiers.
        if (ActivityCompat.checkSelfPermission(NewBridgeApplication.appContext, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                return Settings.System.getString(NewBridgeApplication.appContext.getContentResolver(),Settings.System.ANDROID_ID);
            }else {
                return Settings.System.getString(NewBridgeApplication.appContext.getContentResolver(),Settings.System.ANDROID_ID);
            }
        }
        // From API 26 the method returns MEID for CDMA phones and IMEI for GSM or any other phone
        // type. Older levels use getDeviceId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                switch (tm.getPhoneType()) {
                    case TelephonyManager.PHONE_TYPE_CDMA:
                        return tm.getMeid();
                    case TelephonyManager.PHONE_TYPE_GSM:
                    default:
                        return tm.getImei();
                }
            } catch (SecurityException e) {
                return Settings.System.getString(NewBridgeApplication.appContext.getContentResolver(),Settings.System.ANDROID_ID);
            }
        } else {
            return tm.getDeviceId();
        }
    }

}
