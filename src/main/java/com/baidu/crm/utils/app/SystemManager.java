/*
 * Keeps a context set by init and returns system services and other platform handles from it on
 * each call. init must come before any getter, since every getter dereferences sContext. Unlike
 * ResourcesManager.init, the context is stored exactly as passed, not reduced to its application
 * context. Each getter casts the result of getSystemService for its service name, except the
 * ContentResolver, the PackageManager and WallpaperManager.
 */
package com.baidu.crm.utils.app;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

public class SystemManager {

	public static Context sContext;

	public SystemManager() {
	}

	public static void init(Context context) {
		sContext = context;
	}

	public static ActivityManager getActivityManager() {
		return (ActivityManager) sContext.getSystemService(Context.ACTIVITY_SERVICE);
	}
	public static AlarmManager getAlarmManager() {
		return (AlarmManager) sContext.getSystemService(Context.ALARM_SERVICE);
	}
	public static ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	public static ContentResolver getContentResolver() {
		return sContext.getContentResolver();
	}
	public static Context getContext() {
		return sContext;
	}
	public static LocationManager getLocationManager() {
		return (LocationManager) sContext.getSystemService(Context.LOCATION_SERVICE);
	}
	public static PackageManager getPackageManager() {
		return sContext.getPackageManager();
	}
	public static TelephonyManager getTelephonyManager() {
		return (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
	}
	public static Vibrator getVibrator() {
		return (Vibrator) sContext.getSystemService(Context.VIBRATOR_SERVICE);
	}
	/**
	 * WallpaperManager is obtained through its own getInstance factory, not through
	 * getSystemService.
	 */
	public static WallpaperManager getWallpaperManager() {
		return WallpaperManager.getInstance(sContext);
	}
	public static WifiManager getWifiManager() {
		return (WifiManager) sContext.getSystemService(Context.WIFI_SERVICE);
	}
	public static WindowManager getWindowManager() {
		return (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
	}
}
