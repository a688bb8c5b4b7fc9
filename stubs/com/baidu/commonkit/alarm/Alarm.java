/*
 * Stand-in for the common kit's alarm interface (the tree holds its AlarmManager): one repeating alarm.
 */
package com.baidu.commonkit.alarm;

public interface Alarm {
    /** Key of the alarm in the manager and in the broadcast. */
    String getId();

    /** Request code of the alarm's PendingIntent. */
    int getRequestCode();

    /** Milliseconds to the next firing; 0 or less cancels the alarm. */
    long getInterval();

    /** Called each time the alarm fires, before it is scheduled again. */
    void onAlarm();
}
