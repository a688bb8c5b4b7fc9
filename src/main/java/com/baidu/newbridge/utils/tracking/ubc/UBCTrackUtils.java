/*
 * Sends page-view, show, click and timing events through a UBCManager fetched once in a static
 * initializer. Every tracePV, traceShow and traceClick overload only picks a page name (given
 * directly or resolved by getNameByContext), a type constant and optional extras, then calls
 * traceOnEvent. traceOnEvent maps the type to an event id with getEventId, builds a JSON body of
 * page, type, value and ext, and calls manager.onEvent. Timing uses a separate pair: startFlow
 * opens a flow under TIME_ID, and endFlow fills and closes it. The shared static isOpen switch
 * disables reporting everywhere, leaving only debug-build logging.
 */
package com.baidu.newbridge.utils.tracking.ubc;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.tracking.model.UbcEvent;
import com.baidu.newbridge.utils.tracking.model.UbcEventModel;
import com.baidu.pyramid.runtime.service.ServiceManager;
import com.baidu.ubc.Flow;
import com.baidu.ubc.UBCManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UBCTrackUtils {
    /**
     * Event ids passed to the manager; getEventId picks one from the type string, and TIME_ID also
     * opens timing flows.
     */
    public static final String PV_ID = "8647";
    public static final String SHOW_ID = "8649";
    public static final String CLICK_ID = "8650";
    public static final String TIME_ID = "8651";
    /**
     * Type strings written into the body's type field and matched by getEventId to choose the
     * event id.
     */
    public static final String PV_TYPE = "pv";
    public static final String SHOW_TYPE = "show";
    public static final String CLICK_TYPE = "click";
    public static final String TIME_TYPE = "time";

    public static UBCManager manager;
    /**
     * Public mutable switch: when false, startFlow returns null and endFlow and traceOnEvent only
     * log in debug builds.
     */
    public static boolean isOpen = true;

    static {
        manager = (UBCManager) ServiceManager.getService(UBCManager.SERVICE_REFERENCE);
    }

    public UBCTrackUtils() {
    }

    /**
     * Returns null while isOpen is false, so callers must accept a null flow.
     */
    public static Flow startFlow() {
        if (!isOpen) {
            return null;
        }
        return manager.beginFlow(TIME_ID);
    }

    /**
     * Fills and closes a flow from startFlow. List values in ext become JSON arrays, and other
     * values are put as they are.
     */
    public static void endFlow(Flow flow, String pageName, String value, Map<String, Object> ext) {
        if (!isOpen) {
            if (APP.isDebug()) {
                LogUtil.d("UBC_EVENT:page=" + pageName + "  type=" + TIME_TYPE + "   value=" + value + "  ext=" + GsonUtils.toJson(ext));
            }
            return;
        }
        if (APP.isDebug()) {
            LogUtil.d("UBC_EVENT:page=" + pageName + "  type=" + TIME_TYPE + "   value=" + value + "  ext=" + GsonUtils.toJson(ext));
        }
        // An empty page name returns before flowEnd, so the flow is left open.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", pageName);
            jsonObject.put("type", TIME_TYPE);
            // An empty or null value is replaced, e.g. value "" gives
            // {"page":"home","type":"time","value":"page_time"}.
            if (!TextUtils.isEmpty(value)) {
                jsonObject.put("value", value);
            } else {
                jsonObject.put("value", "page_time");
            }
            if (!ListUtil.isEmpty(ext)) {
                JSONObject extObj = new JSONObject();
                for (Map.Entry<String, Object> map : ext.entrySet()) {
                    // Lists are copied element by element into a JSONArray so they are written as
                    // JSON arrays.
                    if (map.getValue() instanceof List) {
                        List list = (List) map.getValue();
                        JSONArray array = new JSONArray();
                        for (Object obj : list) {
                            array.put(obj);
                        }
                        extObj.put(map.getKey(), array);
                    } else {
                        extObj.put(map.getKey(), map.getValue());
                    }
                }
                jsonObject.put("ext", extObj);
            }
            // The body is set with the flow's duration before flowEnd closes the flow; a
            // JSONException thrown while building skips both calls.
            manager.flowSetValueWithDuration(flow, jsonObject.toString());
            manager.flowEnd(flow);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面打点上报
     */
    public static void tracePV(String className) {
        // With no context, no page params are merged and className is the page name as given; an
        // empty className drops the event.
        tracePV(null, className, null);
    }

    /**
     * 页面打点上报
     */
    public static void tracePV(Context context, Map<String, Object> ext) {
        // The page name comes from the activity, so a context that is not a BaseFragActivity
        // yields null and nothing is sent.
        traceOnEvent(context, getNameByContext(context, null), PV_TYPE, PV_TYPE, null, ext);
    }

    /**
     * 页面打点上报
     */
    public static void tracePV(Context context, String className, Map<String, Object> ext) {
        // A page view's value is always the type string "pv".
        traceOnEvent(context, className, PV_TYPE, PV_TYPE, null, ext);
    }

    /**
     * 显示打点上报
     */
    public static void traceShow(Context context, String value) {
        traceOnEvent(context, getNameByContext(context, null), SHOW_TYPE, value, null, null);

    }

    /**
     * 显示打点上报
     */
    public static void traceShow(Context context, String className, String value) {
        // className passes through getNameByContext, so it only takes effect with a
        // BaseFragActivity context; with any other context the name is null and the event is
        // dropped.
        traceOnEvent(context, getNameByContext(context, className), SHOW_TYPE, value, null, null);
    }

    /**
     * 显示打点上报
     */
    public static void traceShow(Context context, String value, Map<String, Object> ext) {
        traceOnEvent(context, getNameByContext(context, null), SHOW_TYPE, value, null, ext);
    }

    /**
     * 显示打点上报
     */
    public static void traceShow(Context context, String className, String value, Map<String, Object> ext) {
        traceOnEvent(context, getNameByContext(context, className), SHOW_TYPE, value, null, ext);
    }

    /**
     * 显示打点上报
     */
    public static void traceShow(Context context, String value, String key, String keyValue) {
        // An empty keyValue leaves ext empty, so the body gets no ext and the key alone is never
        // sent.
        Map<String, Object> ext = new HashMap<>();
        if (!TextUtils.isEmpty(keyValue)) {
            ext.put(key, keyValue);
        }
        traceOnEvent(context, getNameByContext(context, null), SHOW_TYPE, value, null, ext);
    }

    /**
     * 显示打点上报
     */
    public static void traceShow(String className, String value, String key, String keyValue) {
        Map<String, Object> ext = new HashMap<>();
        if (!TextUtils.isEmpty(keyValue)) {
            ext.put(key, keyValue);
        }
        // With no context, className is used directly as the page name.
        traceOnEvent(null, className, SHOW_TYPE, value, null, ext);
    }

    /**
     * 显示打点上报
     */
    public static void traceShow(String className, String value, Map<String, Object> ext) {
        traceOnEvent(null, className, SHOW_TYPE, value, null, ext);
    }

    /**
     * 显示打点上报
     */
    public static void traceShow(String className, String value) {
        traceShow(className, value, null);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(Context context, String value) {
        traceOnEvent(context, getNameByContext(context, null), CLICK_TYPE, value, null, null);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(Context context, String className, String value) {
        traceOnEvent(context, getNameByContext(context, className), CLICK_TYPE, value, null, null);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(Context context, String value, String key, String keyValue) {
        Map<String, Object> ext = new HashMap<>();
        if (!TextUtils.isEmpty(keyValue)) {
            ext.put(key, keyValue);
        }
        traceOnEvent(context, getNameByContext(context, null), CLICK_TYPE, value, null, ext);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(Context context, String className, String value, String key, String keyValue) {
        Map<String, Object> ext = new HashMap<>();
        if (!TextUtils.isEmpty(keyValue)) {
            ext.put(key, keyValue);
        }
        traceOnEvent(context, getNameByContext(context, className), CLICK_TYPE, value, null, ext);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(String className, String value) {
        // Resolves to the (String, String, Map) overload with a null ext.
        traceClick(className, value, null);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(String className, String value, String key, String keyValue) {
        Map<String, Object> ext = new HashMap<>();
        // This pair is put even when keyValue is empty, so an empty string is still sent under
        // key.
        ext.put(key, keyValue);
        traceClick(className, value, ext);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(String className, String value, Map<String, Object> ext) {
        traceOnEvent(null, className, CLICK_TYPE, value, null, ext);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(Context context, String value, Map<String, Object> ext) {
        traceOnEvent(context, getNameByContext(context, null), CLICK_TYPE, value, null, ext);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(Context context, String className, String value, Map<String, Object> ext) {
        traceOnEvent(context, getNameByContext(context, className), CLICK_TYPE, value, null, ext);
    }

    /**
     * 点击打点上报
     */
    public static void traceClick(String className, String value, JSONObject jsonObject, Map<String, Object> ext) {
        // jsonObject becomes the ext object and ext entries are written into it, so the caller's
        // object is modified.
        traceOnEvent(null, className, CLICK_TYPE, value, jsonObject, ext);
    }

    /**
     * Central reporter. It merges the activity's page params into ext, builds the body, sends it
     * under the id for type, and in QA builds posts a copy on EventBus. Any exception is caught
     * and printed, so a failed report does not reach the caller.
     */
    public static void traceOnEvent(Context context, String page, String type, String value, JSONObject jsonObject, Map<String, Object> ext) {
        if (!isOpen) {
            if (APP.isDebug()) {
                // The disabled path still merges page params so the debug log shows what would
                // have been sent; a caller-supplied map gains those entries.
                if (context instanceof BaseFragActivity) {
                    if (ext == null) {
                        // getUBCPageParams is told whether this is a page view by comparing type
                        // with "pv".
                        ext = ((BaseFragActivity) context).getUBCPageParams(StringUtil.isEquals(PV_TYPE, type));
                    } else {
                        ext.putAll(((BaseFragActivity) context).getUBCPageParams(StringUtil.isEquals(PV_TYPE, type)));
                    }
                }
                LogUtil.d("UBC_EVENT:page=" + page + "  type=" + type + "   value=" + value + "  ext=" + GsonUtils.toJson(ext));
            }
            return;
        }

        // Checked only after the disabled branch, so a disabled call with an empty page still
        // logs, while an enabled one returns silently.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        // Any type other than pv, show or time maps to CLICK_ID.
        String event = getEventId(type);
        JSONObject jsonObject2 = new JSONObject();
        try {
            if (context instanceof BaseFragActivity) {
                if (ext == null) {
                    ext = ((BaseFragActivity) context).getUBCPageParams(StringUtil.isEquals(PV_TYPE, type));
                } else {
                    // putAll lets activity params replace same-named keys the caller supplied.
                    ext.putAll(((BaseFragActivity) context).getUBCPageParams(StringUtil.isEquals(PV_TYPE, type)));
                }
            }
            if (APP.isDebug()) {
                LogUtil.d("UBC_EVENT:page=" + page + "  type=" + type + "   value=" + value + "  ext=" + GsonUtils.toJson(ext));
            }
            // Example: traceClick("home", "btn") sends
            // {"page":"home","type":"click","value":"btn"} under event id 8650.
            jsonObject2.put("page", page);
            jsonObject2.put("type", type);
            // An empty value omits the field entirely, whereas endFlow substitutes "page_time".
            if (!TextUtils.isEmpty(value)) {
                jsonObject2.put("value", value);
            }
            if (!ListUtil.isEmpty(ext)) {
                // A caller-supplied jsonObject is the base for ext, and map entries overwrite its
                // keys of the same name.
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                for (Map.Entry<String, Object> map : ext.entrySet()) {
                    if (map.getValue() instanceof List) {
                        List list = (List) map.getValue();
                        JSONArray array = new JSONArray();
                        for (Object obj : list) {
                            array.put(obj);
                        }
                        jsonObject.put(map.getKey(), array);
                    } else {
                        jsonObject.put(map.getKey(), map.getValue());
                    }
                }
                jsonObject2.put("ext", jsonObject);
            } else if (jsonObject != null) {
                jsonObject2.put("ext", jsonObject);
            }
            manager.onEvent(event, jsonObject2);
            // QA builds also post page, type, value and the ext map as JSON on the default
            // EventBus after manager.onEvent; keys found only in the caller's jsonObject are not
            // in this copy.
            if (APP.isQa()) {
                UbcEventModel eventModel = new UbcEventModel();
                eventModel.setPage(page);
                eventModel.setType(type);
                eventModel.setValue(value);
                if (!ListUtil.isEmpty(ext)) {
                    eventModel.setExt(GsonUtils.toJson(ext));
                }
                UbcEvent ubcEvent = new UbcEvent();
                ubcEvent.setModel(eventModel);
                EventBus.getDefault().post(ubcEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "show" gives "8649", "time" gives "8651", and "scroll" falls through to "8650".
     */
    public static String getEventId(String type) {
        if (StringUtil.isEquals(PV_TYPE, type)) {
            return PV_ID;
        } else if (StringUtil.isEquals(SHOW_TYPE, type)) {
            return SHOW_ID;
        } else if (StringUtil.isEquals(TIME_TYPE, type)) {
            return TIME_ID;
        }
        return CLICK_ID;
    }

    /**
     * Returns null for any context that is not a BaseFragActivity, even when name is given;
     * otherwise an empty name gives the activity's own page name and a non-empty one goes through
     * getUBCPageName(name).
     */
    public static String getNameByContext(Context context, String name) {
        if (context instanceof BaseFragActivity) {
            if (TextUtils.isEmpty(name)) {
                return ((BaseFragActivity) context).getUBCPageName();
            }
            return ((BaseFragActivity) context).getUBCPageName(name);
        }
        return null;
    }
}
