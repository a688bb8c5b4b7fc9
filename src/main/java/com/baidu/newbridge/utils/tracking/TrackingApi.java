/*
 * Sends analytics events as fire-and-forget HTTP GET requests. trackEvent delegates to
 * trackEventWithParams, which turns optional custom parameters into a JSON string and hands it to
 * sendTrackRequest. That method adds fixed device, account and app fields and joins them with
 * buildQuery onto the base URL from getTrackingUrl. It then attaches common headers and a userId
 * cookie scoped to getTrackingDomain, and sends at low priority. No state is kept between calls,
 * and results only reach the log.
 */
package com.baidu.newbridge.utils.tracking;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.baidu.commonkit.httprequester.pub.HttpRequester;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.base.business.net.HeaderUtils;
import app.base.business.net.RequestTask;
import app.base.business.util.account.AccountUtils;
import app.base.kit.info.device.DeviceInfo;
import app.base.network.http.request.BaseResponseModel;
import app.base.network.http.request.RequestBase;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Event tracking
 */

public class TrackingApi {

    // Event page tracking
    public static void trackEvent(String pageId, String eventKey) {
        // Passing null makes trackEventWithParams skip serialization, so the request carries no
        // self parameter.
        trackEventWithParams(pageId, eventKey, null);
    }

    /**
     * Event tracking with custom parameters
     */
    public static void trackEventWithParams(String pageId, String eventKey, Map<Object, Object> mapCustomParams) {
        String self = null;
        // A null or empty map leaves self null. Gson is built without HTML escaping, so characters
        // such as < or & stay literal in the JSON; the URL encoding in sendTrackRequest deals with
        // them instead.
        if (mapCustomParams != null && mapCustomParams.size() > 0) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            self = gson.toJson(mapCustomParams);
        }
        sendTrackRequest(pageId, eventKey, self);
    }

    public static void sendTrackRequest(String pageId, String eventKey, String self) {
        // The time parameter is the send time in epoch milliseconds, read from the device clock
        // when this method runs.
        long timeStamp = System.currentTimeMillis();
        Map<String, String> mapMethodParams = new HashMap<>();
        mapMethodParams.put("pageId", pageId);
        mapMethodParams.put("eventKey", eventKey);
        mapMethodParams.put("time", Long.toString(timeStamp));
        mapMethodParams.put("env", "NATIVE");
        mapMethodParams.put("tenantId", AccountUtils.getInstance().getUserId());
        mapMethodParams.put("deviceType", "1");
        mapMethodParams.put("sourceId", "aiqicha");
        mapMethodParams.put("osType", "1");
        mapMethodParams.put("model", Build.MODEL);
        mapMethodParams.put("osVersion", Build.VERSION.RELEASE);
        mapMethodParams.put("version", String.valueOf(DeviceInfo.getVersionCode()));
        mapMethodParams.put("udid", DeviceInfo.getUdid());
        // Only self is URL-encoded, because its JSON holds characters such as {, " and & that
        // would otherwise break the query; the other values go in raw. If encoding fails, the
        // request is still sent without self.
        if (!TextUtils.isEmpty(self)) {
            String finalSelf;
            try {
                finalSelf = URLEncoder.encode(self, "UTF-8");
                mapMethodParams.put("self", finalSelf);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String query = buildQuery(mapMethodParams);
        String url = getTrackingUrl() + query;

        RequestTask requestApi = new RequestTask(null, url);
        requestApi.setSilent();
        requestApi.setMethod(HttpRequester.Method.GET);
        Type type = new TypeToken<BaseResponseModel>() {
        }.getType();
        requestApi.setResponseType(type);

        Map<String, String> headerMap = HeaderUtils.getCommonHeaders();
        requestApi.addHeaders(headerMap);
        requestApi.setPriority(Request.Priority.LOW);
        // The userId cookie is added only for a non-empty user id. Any failure while building it
        // is caught, so the request still goes out without the cookie.
        try {
            String uid = AccountUtils.getInstance().getUserId();
            if (!TextUtils.isEmpty(uid)) {
                List<Cookie> cookies = new ArrayList<Cookie>() {
                };
                Cookie.Builder cookie = new Cookie.Builder();
                cookie.name("userId");
                cookie.value(uid);
                cookie.domain(getTrackingDomain());
                cookies.add(cookie.build());
                requestApi.setCookies(cookies);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        requestApi.setCallback(new RequestBase.Callback() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    Log.e("sdk-trace", obj.toString());
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                Log.e("sdk-trace", errorMsg);
            }
        });
        requestApi.send();
    }

    // Cookie domain of the tracking server for the current build
    public static String getTrackingDomain() {
        int url = "".hashCode() != 350530636 || !"".equals("Online_") ? -1 : 0;
        if(url != 0) {

            return "tracking-test.example";
        }
        return "tracking.example";
    }

    /**
     * Returns a base ending in '?', so buildQuery's output can be appended directly. It uses the
     * same check as getTrackingDomain, which keeps the cookie domain and the request host on the
     * same server.
     */
    public static String getTrackingUrl() {
        int url = "".hashCode() != 350530636 || !"".equals("Online_") ? -1 : 0;
        if(url != 0) {
            return "http://tracking-test.example/crm/http/eventracking/sassdatabury.gif?";
        }
        return "https://tracking.example/s.gif?";
    }

    // Joins the parameters into a query string
    public static String buildQuery(Map<String, String> mapMethodParams) {
        StringBuilder url = new StringBuilder();
        for(String key : mapMethodParams.keySet()){
            url.append(key);
            url.append("=");
            url.append(mapMethodParams.get(key));
            url.append("&");
        }
        // Removes the trailing '&': {a=1, b=2} gives "a=1&b=2&" and then "a=1&b=2", in the map's
        // iteration order. The map must be non-empty, because with no '&' lastIndexOf returns -1
        // and deleteCharAt throws.
        url.deleteCharAt(url.lastIndexOf("&"));
        return url.toString();
    }


}
