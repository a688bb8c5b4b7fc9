/*
 * Calendar-permission callback for WebJavascript.addCalendarEvent. Once permission is granted it
 * adds each event through CalendarUtils.addCalendarEvent, and if at least one insert succeeds it
 * sends {"result":"1"} to the page's handleCalendarEvent from the UI thread. A denial sends
 * nothing back.
 */
package com.baidu.newbridge.activity.web;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.newbridge.activity.model.CalendarModel;
import com.baidu.newbridge.utils.calendar.CalendarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebJavascript$5 implements PermissionListener {
    public final WebJavascript webJavascript;
    public final List<CalendarModel> modelList;
    /**
     * One-element array shared with the caller; it turns true on the first successful insert and
     * stays true, so one success among several failures still reports.
     */
    public final boolean[] isCanCallBack;

    public WebJavascript$5(WebJavascript webJavascript, List<CalendarModel> modelList, boolean[] isCanCallBack) {
        this.webJavascript = webJavascript;
        this.modelList = modelList;
        this.isCanCallBack = isCanCallBack;
    }

    @Override
    public void onGranted(boolean isShow) {
        for (CalendarModel calendarModel : this.modelList) {
            // Start and end dates are parsed from strings to longs and the alarm offset to an int
            // by NumberUtils; the description is always passed as an empty string.
            boolean addCalendarEvent = CalendarUtils.addCalendarEvent(this.webJavascript.fragment.mActivity, calendarModel.getTitle(), "", NumberUtils.parserLong(calendarModel.getStartDate()), NumberUtils.parserLong(calendarModel.getEndDate()), NumberUtils.parserInt(calendarModel.getAlarmOffset()));
            if (addCalendarEvent) {
                this.isCanCallBack[0] = true;
            }
        }
        if (this.isCanCallBack[0]) {
            HashMap hashMap = new HashMap();
            hashMap.put("result", "1");
            this.webJavascript.fragment.mActivity.runOnUiThread(() -> showCalendarResult(hashMap));
        }
    }

    @Override
    public void onDenied(List<String> list) {
    }

    private void showCalendarResult(Map<String, String> map) {
        this.webJavascript.fragment.callJs("handleCalendarEvent", GsonHelper.toJson(map));
    }
}
