/*
 * Keeps Alarm objects in a map keyed by id and backs each with a one-shot system alarm whose
 * broadcast re-arms it, which gives repeating timers with adjustable intervals. scheduleAlarm
 * stores the alarm and sets an RTC timer at now plus the interval, with a PendingIntent carrying
 * the alarm id. When the timer fires, AlarmReceiver looks the id up, and resetAlarm calls onAlarm
 * and then schedules again. The lazily created singleton registers that receiver on the context
 * once, in its constructor.
 */
package com.baidu.commonkit.alarm;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.commonkit.app.AppServices;

import java.util.HashMap;
import java.util.Map;

public class AlarmManager {

    /**
     * Field initializers run before this body, so context is already set when registerReceiver
     * uses it.
     */
    private AlarmManager() {
        registerReceiver();
    }

    public static AlarmManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {

        private final static AlarmManager instance = new AlarmManager();
    }

    private final Context context = AppServices.getContext();

    private final android.app.AlarmManager alarmManager = AppServices.getAlarmManager();

    /**
     * Only scheduled, uncancelled alarms are kept here; the receiver ignores any broadcast whose
     * id is missing.
     */
    private final Map<String, Alarm> alarms = new HashMap<>();

    private void registerReceiver() {
        IntentFilter alarmFilter = new IntentFilter();
        alarmFilter.addAction("alarm_receiver");
        context.registerReceiver(new AlarmReceiver(), alarmFilter);
    }

    /**
     * 停止并取消某个指定alarm
     */
    public void cancelAlarm(Alarm alarm) {
        if (alarm != null) {
            alarmManager.cancel(createPendingIntent(alarm));
            // The system alarm is cancelled first, so a broadcast already pending cannot find the
            // alarm and re-arm it.
            alarms.remove(alarm.getId());
        }
    }

    /**
     * 查找指定的alarm，此alarm必须被schedule过
     */
    public Alarm getAlarm(String alarmId) {
        return alarms.get(alarmId);
    }

    /**
     * 每个alarm都对应着一个定时器，可以通过重新设置定时器时间来达到动态调整定时任务的目的
     */
    public void resetAlarm(Alarm alarm) {
        // onAlarm runs before rescheduling, so the interval it leaves behind decides the next
        // firing; an interval of zero or less ends the cycle through cancelAlarm.
        alarm.onAlarm();
        scheduleAlarm(alarm);
    }

    /**
     * 根据alarm中的具体数据，生成AlarmManager（android.app.AlarmManager）中对应的定时器
     */
    public void scheduleAlarm(Alarm alarm) {
        long timeInterval = alarm.getInterval();
        if (timeInterval > 0) {
            alarms.put(alarm.getId(), alarm);
            // For example, an interval of 60000 fires one minute from now in wall-clock time;
            // scheduling the same alarm again replaces its pending timer.
            long nextAlarm = System.currentTimeMillis() + timeInterval;
            alarmManager.set(android.app.AlarmManager.RTC, nextAlarm, createPendingIntent(alarm));
        } else {
            cancelAlarm(alarm);
        }
    }

    private PendingIntent createPendingIntent(Alarm alarm) {

        Intent intent = new Intent("alarm_receiver");
        intent.putExtra("alarm_id", alarm.getId());
        // PendingIntent identity ignores extras, so each alarm needs its own request code; with
        // FLAG_UPDATE_CURRENT, a shared code would overwrite the stored alarm id.
        return PendingIntent.getBroadcast(context, alarm.getRequestCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            String alarmId = intent.getStringExtra("alarm_id");
            Alarm alarm = getInstance().getAlarm(alarmId);
            if (alarm != null) {
                getInstance().resetAlarm(alarm);
            }
        }
    }
}
