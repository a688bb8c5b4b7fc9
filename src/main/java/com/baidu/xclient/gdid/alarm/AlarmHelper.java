/*
 * Schedules a one-shot broadcast of NetworkChangeReceiver.ACTION_TIR, limited to this app's
 * package, to fire after the given delay, and the receiver turns it into an update request. Each
 * call cancels the matching pending alarm before setting the new one.
 */
package com.baidu.xclient.gdid.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.baidu.xclient.gdid.AppContext;
import com.baidu.xclient.gdid.egl.ErrorReporter;

public class AlarmHelper {
    public static long ONE_MINUTE_MS = 60 * 1000;
    public static long ONE_HOUR_MS = 3600 * 1000;
    public static long ONE_DAY_MS = 24 * 3600 * 1000;

    /**
     * 间隔执行
     */
    public static void scheduleAlarm(Context context, long duration) {
        // A zero or negative delay schedules nothing and leaves any pending alarm in place.
        if (duration <= 0) {
            return;
        }
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent serviceIntent = new Intent(NetworkChangeReceiver.ACTION_TIR);
            serviceIntent.setPackage(AppContext.getInstance().getPackageName(context));
            // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 100 and this intent,
            // so the cancel below removes the earlier alarm.
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= 23) {
                flag = flag | PendingIntent.FLAG_IMMUTABLE;
            }

            // 构造PendingIntent，为了定时发送广播
            PendingIntent sintent = PendingIntent.getBroadcast(context, 100, serviceIntent, flag);
            // 取消以往的任务
            am.cancel(sintent);
            // 重新start一个任务
            long alarmTime = System.currentTimeMillis() + duration;
            am.set(AlarmManager.RTC, alarmTime, sintent);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
