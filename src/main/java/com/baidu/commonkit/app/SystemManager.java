/*
 * Holds the application Context in a static field and returns system services from it.
 * setAppContext must be called first, because every getter uses the stored context.
 */
package com.baidu.commonkit.app;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

public class SystemManager {

    private static Context appContext;
    
    public static void setAppContext(Context context) {
        // A later call replaces the context that all getters use.
        appContext = context;
    }
    
    public static Context getAppContext() {
        return appContext;
    }
    
    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static PackageManager getPackageManager() {
        return appContext.getPackageManager();
    }
    
    public static AlarmManager getAlarmManager() {
        return (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
    }

}
