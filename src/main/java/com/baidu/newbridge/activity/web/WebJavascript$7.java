/*
 * Gson type token for List<CalendarModel>, used by checkCalendarEvent to parse the events it looks
 * up.
 */
package com.baidu.newbridge.activity.web;

import com.baidu.newbridge.activity.model.CalendarModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WebJavascript$7 extends TypeToken<List<CalendarModel>> {
    public final WebJavascript webJavascript;

    public WebJavascript$7(WebJavascript webJavascript) {
        this.webJavascript = webJavascript;
    }
}
