package com.baidu.newbridge.utils.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.permission.PermissionManager;
import com.baidu.crm.utils.permission.PermissionOptions;
import com.baidu.newbridge.activity.model.CalendarModel;

import java.util.List;
import java.util.TimeZone;

/**
 * 系统日历提醒：按 标题 + 开始/结束时间 添加、查询、删除日历事件。
 */
public class CalendarUtils {
    private static final String ACCOUNT_NAME = "aiqicha";
    private static final String CALENDAR_NAME = "爱企查";

    public static boolean checkCalendarPermission(Context context) {
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCalendarPermission(Context context, PermissionListener listener) {
        PermissionOptions.Builder builder = new PermissionOptions.Builder();
        builder.setPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        builder.setPermissionTitle("日历权限使用说明");
        builder.setPermissionMessage("用于添加、查询和删除日程提醒");
        PermissionManager.getInstance(context).request(builder.build(), listener);
    }

    /**
     * @param alarmOffset 提前提醒的分钟数，小于 0 时不加提醒
     * @return 是否添加成功
     */
    public static boolean addCalendarEvent(Context context, String title, String description,
                                           long startTime, long endTime, int alarmOffset) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        long calendarId = getCalendarId(context);
        if (calendarId < 0) {
            return false;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.DTSTART, startTime);
            event.put(CalendarContract.Events.DTEND, endTime);
            event.put(CalendarContract.Events.HAS_ALARM, alarmOffset >= 0 ? 1 : 0);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            if (alarmOffset >= 0) {
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, android.content.ContentUris.parseId(eventUri));
                reminder.put(CalendarContract.Reminders.MINUTES, alarmOffset);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean checkCalendarEvent(Context context, String title, long startTime, long endTime) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        try (Cursor cursor = queryEvents(context, title, startTime, endTime)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return 是否删除了至少一条事件
     */
    public static boolean deleteCalendarEvent(Context context, List<CalendarModel> list) {
        if (context == null || list == null) {
            return false;
        }
        int deleted = 0;
        for (CalendarModel model : list) {
            if (model == null || TextUtils.isEmpty(model.getTitle())) {
                continue;
            }
            try {
                deleted += context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                        CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=? AND "
                                + CalendarContract.Events.DTEND + "=?",
                        new String[]{model.getTitle(),
                                String.valueOf(NumberUtils.parserLong(model.getStartDate())),
                                String.valueOf(NumberUtils.parserLong(model.getEndDate()))});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deleted > 0;
    }

    private static Cursor queryEvents(Context context, String title, long startTime, long endTime) {
        return context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=? AND "
                        + CalendarContract.Events.DTEND + "=?",
                new String[]{title, String.valueOf(startTime), String.valueOf(endTime)}, null);
    }

    /**
     * 取第一个日历账户；没有时建一个本地账户
     */
    private static long getCalendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
            values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
            values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
            values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
            values.put(CalendarContract.Calendars.VISIBLE, 1);
            values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
            values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
            values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
            Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                    .build();
            Uri result = resolver.insert(uri, values);
            return result == null ? -1 : android.content.ContentUris.parseId(result);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
