/*
 * Singleton that talks to the topping server. It builds JSON request bodies for adding and
 * deleting app keys and sends them as POST requests. It fetches the current list with a GET
 * request whose reply ToppingDataResponseCallback parses back through parseJsonToToppingData. Each
 * request gets its URL from ToppingServerUrlConfig, runs it through the common-parameter runtime
 * and uses a new cookie manager from the cookie runtime. Add and delete pass no callback to
 * executeAsync, so callers learn nothing of how they turn out.
 */
package com.baidu.swan.apps.api.module.topping;

import android.text.TextUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.KotlinUnit;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.network.NetworkDef;
import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.swan.apps.toppingdata.SwanToppingItemData;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.network.manager.SwanHttpManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ToppingServerDataManager {
    public static final int ERRNO_FAIL = -1;
    public static final int ERRNO_SUCCESS = 0;
    public static final String KEY_APP_KEY = "appkey";
    public static final String KEY_APP_KEYS = "appkeys";
    public static final String KEY_DATA = "data";
    public static final String KEY_ERRNO = "errno";
    public static final String KEY_ITEMS = "items";
    public static final String KEY_LIST = "list";
    public static final String KEY_LIVE_META = "live_meta";
    public static final String KEY_LIVE_SCHEME = "cmd_enter";
    public static final String KEY_LIVE_START_TIME = "release_time";
    public static final String KEY_LIVE_STATUS = "live_status";
    public static final String KEY_META = "meta";
    public static final String KEY_TIME = "time";
    public static final ToppingServerDataManager INSTANCE = new ToppingServerDataManager();
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "ToppingServerDataManager";
    /**
     * Value of live_status that marks a live stream as running; live start time and scheme are
     * copied only for this value.
     */
    public static final int STATUS_LIVING_NOW = 1;
    /**
     * Gap between the sort indexes that parseJsonToToppingData assigns: the first item kept gets
     * 1000, the second 2000, and so on.
     */
    public static final int SORT_INTERVAL = 1000;

    private ToppingServerDataManager() {
    }

    /**
     * Produces {"items":[{"appkey":k,"time":t},...]} in list order, with t = j + index; for
     * example, keys [a, b] with j = 500 give times 500 and 501.
     */
    private final RequestBody buildAddToppingBody(List<String> list, long j) {
        JSONArray jSONArray = new JSONArray();
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // Throws if the index counter has wrapped negative, which could only happen past
            // Integer.MAX_VALUE keys.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) obj;
            JSONObject jSONObject = new JSONObject();
            SwanAppJSONUtils.setValue(jSONObject, "appkey", str);
            // each key gets a distinct time so the server keeps the given order
            SwanAppJSONUtils.setValue(jSONObject, "time", i + j);
            jSONArray.put(jSONObject);
            i = i2;
        }
        JSONObject jSONObject2 = new JSONObject();
        SwanAppJSONUtils.setValue(jSONObject2, "items", jSONArray);
        RequestBody create = RequestBody.create(NetworkDef.ContentType.JSON, jSONObject2.toString());
        Intrinsics.checkNotNullExpressionValue(create, "create(NetworkDef.Conten…pe.JSON, body.toString())");
        return create;
    }

    /**
     * Produces {"appkeys":[k1,k2,...]} in list order; an empty list sends an empty array.
     */
    private final RequestBody buildDeleteToppingBody(List<String> list) {
        JSONArray jSONArray = new JSONArray();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            jSONArray.put(it.next());
        }
        JSONObject jSONObject = new JSONObject();
        SwanAppJSONUtils.setValue(jSONObject, "appkeys", jSONArray);
        RequestBody create = RequestBody.create(NetworkDef.ContentType.JSON, jSONObject.toString());
        Intrinsics.checkNotNullExpressionValue(create, "create(NetworkDef.Conten…pe.JSON, body.toString())");
        return create;
    }

    /**
     * Returns null only for a null array. Otherwise it returns a list, possibly empty, holding
     * only entries that are objects with a "meta" object, a non-empty appkey and a frame_type in
     * meta. Any other entry is skipped without error.
     */
    final List<SwanToppingItemData> parseJsonToToppingData(JSONArray jSONArray) {
        if (jSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            JSONObject optJSONObject2 = optJSONObject != null ? optJSONObject.optJSONObject("meta") : null;
            if (optJSONObject != null && optJSONObject2 != null) {
                SwanToppingItemData swanToppingItemData = new SwanToppingItemData();
                swanToppingItemData.setAppKey(optJSONObject.optString(KEY_APP_KEY));
                swanToppingItemData.setToppingTime(optJSONObject.optLong("time"));
                swanToppingItemData.setAppName(optJSONObject2.optString("app_name"));
                swanToppingItemData.setIconUrl(optJSONObject2.optString("app_icon"));
                swanToppingItemData.setPayProtected(optJSONObject2.optInt("pay_protected"));
                // A frame_type of -1, or none at all, drops the item in the check below.
                swanToppingItemData.setAppFrameType(optJSONObject2.optInt("frame_type", -1));
                if (!TextUtils.isEmpty(swanToppingItemData.getAppKey()) && swanToppingItemData.getAppFrameType() != -1) {
                    // A missing live_status reads as 0, so the item is treated as not live.
                    int i2 = SwanAppJSONUtils.getInt(optJSONObject, KEY_LIVE_STATUS, 0);
                    JSONObject optJSONObject3 = optJSONObject.optJSONObject("live_meta");
                    if (optJSONObject3 != null && 1 == i2) {
                        swanToppingItemData.setLiveStartTime(optJSONObject3.optLong(KEY_LIVE_START_TIME));
                        swanToppingItemData.setLiveScheme(optJSONObject3.optString(KEY_LIVE_SCHEME));
                    }
                    // The index comes from the count of items already kept, not from the array
                    // position, so dropped entries leave no gaps. For example, if entry 0 is
                    // skipped, entry 1 still gets 1000.
                    swanToppingItemData.setSortIndex((arrayList.size() + 1) * SORT_INTERVAL);
                    arrayList.add(swanToppingItemData);
                }
            }
        }
        return arrayList;
    }

    /**
     * j is the time given to the first key; each later key gets j plus its position in the list.
     */
    public final void addToppingToServer(List<String> appKeys, long j) {
        Intrinsics.checkNotNullParameter(appKeys, "appKeys");
        String url = SwanAppRuntime.getCommonParamRuntime().processUrl(ToppingServerUrlConfig.INSTANCE.getAddToppingToServerUrl());
        CookieManager cookieManager = SwanAppRuntime.getCookieRuntime().createCookieManager();
        SwanHttpManager.getDefault().postRequest().cookieManager(cookieManager).url(url).requestBody(buildAddToppingBody(appKeys, j)).build().executeAsync(null);
    }

    public final void deleteToppingFromServer(List<String> appKeys) {
        Intrinsics.checkNotNullParameter(appKeys, "appKeys");
        String url = SwanAppRuntime.getCommonParamRuntime().processUrl(ToppingServerUrlConfig.INSTANCE.getDeleteToppingFromServerUrl());
        CookieManager cookieManager = SwanAppRuntime.getCookieRuntime().createCookieManager();
        SwanHttpManager.getDefault().postRequest().cookieManager(cookieManager).url(url).requestBody(buildDeleteToppingBody(appKeys)).build().executeAsync(null);
    }

    /**
     * The callback receives the parsed list, or null when the request fails or the reply is
     * rejected.
     */
    public final void fetchToppingDataFromServer(Function1<? super List<? extends SwanToppingItemData>, KotlinUnit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ToppingDataResponseCallback toppingDataResponseCallback = new ToppingDataResponseCallback(callback);
        String url = SwanAppRuntime.getCommonParamRuntime().processUrl(ToppingServerUrlConfig.INSTANCE.getFetchDataFromServerUrl());
        CookieManager cookieManager = SwanAppRuntime.getCookieRuntime().createCookieManager();
        SwanHttpManager.getDefault().getRequest().cookieManager(cookieManager).url(url).build().executeAsync(toppingDataResponseCallback);
    }
}
