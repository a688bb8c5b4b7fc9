/*
 * Serializes a login statistic event by writing the login source, launch id and session id into
 * mExt, then delegating to the base class serialization.
 */
package com.baidu.swan.apps.statistic.event;

import android.text.TextUtils;

import com.baidu.swan.apps.launch.model.SwanAppProperties;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.performance.data.SwanLaunchIdCache;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序Login事件
 */
public class SwanAppLoginEvent extends SwanAppUBCBaseEvent {

    public static final String EXT_KEY_SOURCE = "source";
    public static final String EXT_KEY_SESSION_ID = "session_id";

    /**
     * An empty value means "not set"; toJSONObject then fills it from the current app's
     * launch-from value and keeps it in this field.
     */
    public String mLoginSource = "";

    @Override
    public JSONObject toJSONObject() {
        if (mExt == null) {
            mExt = new JSONObject();
        }
        // With no current SwanApp the field stays empty; with no launch info it is set to "".
        if (TextUtils.isEmpty(mLoginSource)) {
            final SwanApp swanApp = SwanAppController.getInstance().getSwanApp();
            if (swanApp != null) {
                final SwanAppProperties launchInfo = swanApp.getLaunchInfo();
                mLoginSource = launchInfo != null ? launchInfo.getLaunchFrom() : "";
            }
        }

        try {
            mExt.put(EXT_KEY_SOURCE, mLoginSource);
            // 添加启动ID
            String launchId = SwanLaunchIdCache.getLaunchId();
            // The launchid key is left out when no launch id is cached.
            if (launchId != null) {
                mExt.put("launchid", launchId);
            }
            // 添加session_id
            String sessionId = Swan.get().getApp().getSessionId();
            mExt.put(EXT_KEY_SESSION_ID, sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toJSONObject();
    }
}
