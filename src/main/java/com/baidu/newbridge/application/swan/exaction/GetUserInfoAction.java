/*
 * Answers a mini-program scheme call by collecting the host app's session and device details into
 * one JSON object and returning it to a script callback. handle builds the object, schedules its
 * delivery to the callback named by the cb parameter, then acknowledges the dispatch with status
 * 0. getHeader supplies the header field.
 */
package com.baidu.newbridge.application.swan.exaction;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;

import com.baidu.crm.utils.ApkUtils;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.device.OAIDUtils;
import com.baidu.newbridge.utils.net.UAManger;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.UnitedSchemeBaseDispatcher;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.scheme.actions.SwanAppAction;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GetUserInfoAction extends SwanAppAction {
    public static final String ACTION_TYPE = "/swanAPI/getAiqichaUserInfo";

    public GetUserInfoAction(UnitedSchemeBaseDispatcher dispatcher) {
        super(dispatcher, ACTION_TYPE);
    }

    /**
     * Returns a JSON string that starts with Client-Version and adds QA_HEAD_MAP's headers when it
     * has an entry for the current gateway host. Because putAll runs last, a same-named entry from
     * that map replaces Client-Version.
     */
    private String getHeader() {
        Map<String, String> maps = new HashMap<>();
        maps.put("Client-Version", ApkUtils.getVersionName());
        if (BridgeGatewayApi.QA_HEAD_MAP.containsKey(BridgeGatewayApi.getB2BHost())) {
            Map<String, String> mapMap = BridgeGatewayApi.QA_HEAD_MAP.get(BridgeGatewayApi.getB2BHost());
            if (mapMap != null) {
                maps.putAll(mapMap);
            }
        }
        return GsonUtils.toJson(maps);
    }

    @Override
    public boolean handle(Context context, UnitedSchemeEntity unitedSchemeEntity, CallbackHandler callbackHandler, SwanApp swanApp) {
        final JSONObject data = new JSONObject();
        final JSONObject params = UnitedSchemeUtility.optParamsAsJo(unitedSchemeEntity);
        // An exception stops the remaining puts but is only printed, so the callback still gets
        // the fields added before it.
        try {
            data.put("host", BridgeGatewayApi.getB2BHost());
            CookieManager cm = CookieManager.getInstance();
            data.put("cookie", cm.getCookie(BridgeGatewayApi.getB2BHost()));
            data.put("uid", AccountUtils.getInstance().getUid());
            data.put("version", ApkUtils.getVersionName());
            data.put("brand", Build.BRAND);
            // The system user agent and the app's own user agent, joined by one space.
            data.put("ua", UAManger.getInstance().getSystemUA(context) + " " + UAManger.getInstance().getUA());
            data.put("ip", OAIDUtils.getIPAddress());
            // Stored as a string rather than a nested object, so the receiver must parse it again.
            data.put("header", getHeader());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String cb = params.optString("cb");

        // Delivery runs on the executor, so handle returns without waiting for it. The data is
        // wrapped with status 0 and message app.
        SwanAppExecutorUtils.delayPostOnSerial(new Runnable() {
            @Override
            public void run() {
                callbackHandler.handleSchemeDispatchCallback(cb,
                        UnitedSchemeUtility.wrapCallbackParams(data, 0, "app").toString());
            }
        }, "getAiqichaUserInfo", 0L, TimeUnit.MILLISECONDS);
        // Acknowledges the dispatch itself with status 0, separately from the data callback.
        UnitedSchemeUtility.callCallback(callbackHandler, unitedSchemeEntity, 0);
        return true;
    }
}
