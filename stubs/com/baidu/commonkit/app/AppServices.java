/*
 * Stand-in for the common kit's system-service holder: the application context (from the host runtime)
 * and the services taken from it.
 */
package com.baidu.commonkit.app;

import android.content.Context;

import com.baidu.searchbox.common.runtime.AppRuntime;

public class AppServices {
    public static Context getContext() {
        return AppRuntime.getAppContext();
    }

    public static android.app.AlarmManager getAlarmManager() {
        return (android.app.AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
    }
}
