/*
 * Turns the server's reply to the topping list request into SwanToppingItemData items for a single
 * callback. parseResponse runs on the raw response and keeps only the "data" object when errno is
 * 0. onSuccess then takes that object's "list" array and parses it through
 * ToppingServerDataManager. A null data object and onFail both give the callback null, while a
 * good reply with no list gives it an empty list.
 */
package com.baidu.swan.apps.api.module.topping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.KotlinUnit;
import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.swan.apps.toppingdata.SwanToppingItemData;
import com.baidu.swan.apps.util.SwanAppJSONUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ToppingDataResponseCallback extends ResponseCallback<JSONObject> {
    public Function1<? super List<? extends SwanToppingItemData>, KotlinUnit> callback;

    public ToppingDataResponseCallback(Function1<? super List<? extends SwanToppingItemData>, KotlinUnit> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jSONObject, int i) {
        if (jSONObject == null) {
            this.callback.invoke(null);
            return;
        }
        JSONArray optJSONArray = jSONObject.optJSONArray(ToppingServerDataManager.KEY_LIST);
        // A missing list becomes an empty array, so a valid reply with no items yields an empty
        // list rather than null.
        if (optJSONArray == null) {
            optJSONArray = new JSONArray();
        }
        List<SwanToppingItemData> parseJsonToToppingData = ToppingServerDataManager.INSTANCE.parseJsonToToppingData(optJSONArray);
        this.callback.invoke(parseJsonToToppingData);
    }

    @Override
    public void onFail(Exception exc) {
        this.callback.invoke(null);
    }

    @Override
    public JSONObject parseResponse(Response response, int statusCode) throws IOException {
        ResponseBody body;
        String str = null;
        if (!(response == null || (body = response.body()) == null)) {
            str = body.string();
        }
        if (str == null) {
            return null;
        }
        if (ToppingServerDataManager.DEBUG) {
            new StringBuilder().append("fetchToppingDataFromServer:").append(str);
        }
        JSONObject parseString = SwanAppJSONUtils.parseString(str);
        Intrinsics.checkNotNullExpressionValue(parseString, "parseString(body)");
        // optInt defaults to -1, so a reply with no errno field is rejected just like a nonzero
        // errno.
        if (parseString.optInt("errno", -1) != 0) {
            return null;
        }
        return parseString.optJSONObject("data");
    }
}
