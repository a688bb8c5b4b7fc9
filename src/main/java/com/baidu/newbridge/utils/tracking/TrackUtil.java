/*
 * Sends tracking events through TrackingApi, either with just an event id and label or with an
 * extra parameter map.
 */
package com.baidu.newbridge.utils.tracking;

import java.util.Map;

/**
 * 日志收集
 */
public class TrackUtil {

    public static void track(String eventId, String label) {
        // Catches any Throwable, errors included, and prints it, so a tracking failure never
        // propagates to the caller.
        try {
            TrackingApi.trackEvent(eventId,label);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackWithParams(String eventId,String label, Map<Object, Object> params) {
        try {
            TrackingApi.trackEventWithParams(eventId,label, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
