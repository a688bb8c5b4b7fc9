/*
 * Answers two accessibility queries from Swan apps: whether the system transition animation scale
 * reads as zero, and whether touch exploration is turned on. Each bound API method logs its call
 * and passes the raw params to handleParseCommonParam along with a handler. That handler reads the
 * setting, puts the boolean into JSON under a fixed key, and sends it through invokeCallback with
 * status 0. The method itself returns an ok result right away. Both setting readers swallow any
 * exception and report false.
 */
package com.baidu.swan.apps.api.module.accessibility;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.module.utils.AbsUtilsApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import org.json.JSONObject;

/**
 * Accessibility APIs for Swan
 */
public class AccessibilityApi extends AbsUtilsApi {

    public static final String TAG = "AccessibilityApi";

    public static final String API_IS_SCREEN_READER_ENABLED = "isScreenReaderEnabled";
    public static final String WHITELIST_IS_SCREEN_READER_ENABLED = "swanAPI/" + API_IS_SCREEN_READER_ENABLED;
    public static final String API_IS_REDUCE_MOTION_ENABLED = "isReduceMotionEnabled";
    public static final String WHITELIST_IS_REDUCE_MOTION_ENABLED = "swanAPI/" + API_IS_REDUCE_MOTION_ENABLED;

    /**
     * The setting is compared with this as an exact string, so only the text "0.0" counts as
     * reduced motion; "0" or "0.00" would read as false.
     */
    public static final String VALUE_REDUCE_MOTION_ABLE = "0.0";
    public static final String VALUE_REDUCE_MOTION_DISABLE = "1.0";
    public static final String KEY_IS_REDUCE_MOTION_ENABLED = "reduceMotionEnabled";
    public static final String KEY_IS_SCREEN_READER_ENABLED = "screenReaderEnabled";

    /**
     * @param context context
     */
    public AccessibilityApi(@NonNull ISwanApiContext context) {
        super(context);
    }

    /**
     * Check whether reduce motion set up or not
     *
     * @return reduce motion mode
     */
    final boolean getReduceMotionEnabled(@NonNull Context context) {
        // False is what callers get when the setting cannot be read or the read throws.
        boolean ableMotion = false;
        try {
            String value = Settings.Global.getString(context.getContentResolver(),
                    Settings.Global.TRANSITION_ANIMATION_SCALE);
            // TextUtils.equals accepts null, so an unset setting gives false instead of throwing;
            // for example "0.0" gives true, while "1.0" or "0.5" gives false.
            ableMotion = TextUtils.equals(value, VALUE_REDUCE_MOTION_ABLE);
        } catch (Exception exp) {
            // Do nothing here
        }
        return ableMotion;
    }

    /**
     * Check whether speak out screen feature set up or not
     *
     * @return screen reader mode
     */
    final boolean getScreenReaderEnabled(@NonNull Context context) {
        boolean enabled = false;
        try {
            // If getSystemService returns null, the call on the next line throws and the catch
            // leaves enabled false.
            AccessibilityManager accessibilityManager = (AccessibilityManager) context
                    .getSystemService(Context.ACCESSIBILITY_SERVICE);
            // Only the touch exploration state is checked; other enabled accessibility services do
            // not affect the answer.
            enabled = accessibilityManager.isTouchExplorationEnabled();
        } catch (Exception exp) {
            // Do nothing here
        }
        return enabled;
    }

    /**
     * Whether reduce motion set up or not
     *
     * @param params A request param
     * @return API Return value
     */
    @BindApi(module = "Accessibility", name = API_IS_REDUCE_MOTION_ENABLED, whitelistName =
            WHITELIST_IS_REDUCE_MOTION_ENABLED)
    public SwanApiResult isReduceMotionEnabled(String params) {
        logInfo("#isReduceMotionEnabled", false);
        // The handler ignores app, activity and paramsObj. The answer reaches the caller through
        // the callback id, while the returned ok result only acknowledges the call.
        return handleParseCommonParam(params, true, false, true, new SwanBaseApi.CommonApiHandler() {
            @Override
            public SwanApiResult handle(@NonNull SwanApp app,
                                        Activity activity, JSONObject paramsObj,
                                        @NonNull String cbId) {
                JSONObject json = new JSONObject();
                Context context = getContext();
                // The callback payload looks like {"reduceMotionEnabled": true} or
                // {"reduceMotionEnabled": false}.
                SwanAppJSONUtils.setValue(json, KEY_IS_REDUCE_MOTION_ENABLED,
                        getReduceMotionEnabled(context));
                // Status code 0 is sent with the JSON as its payload.
                invokeCallback(cbId, new SwanApiResult(0, json));
                return SwanApiResult.ok();
            }
        });
    }

    /**
     * Check whether speak out screen feature set up or not
     *
     * @param params A request param
     * @return API Return value
     */
    @BindApi(module = "Accessibility", name = API_IS_SCREEN_READER_ENABLED, whitelistName =
            WHITELIST_IS_SCREEN_READER_ENABLED)
    public SwanApiResult isScreenReaderEnabled(String params) {
        logInfo("#isScreenReaderEnabled", false);
        return handleParseCommonParam(params, true, false, true, new SwanBaseApi.CommonApiHandler() {
            @Override
            public SwanApiResult handle(@NonNull SwanApp app,
                                        Activity activity, JSONObject paramsObj,
                                        @NonNull String cbId) {
                JSONObject json = new JSONObject();
                Context context = getContext();
                // The callback payload looks like {"screenReaderEnabled": true} or
                // {"screenReaderEnabled": false}; the Context comes from getContext(), not from
                // the activity passed in.
                SwanAppJSONUtils.setValue(json, KEY_IS_SCREEN_READER_ENABLED,
                        getScreenReaderEnabled(context));
                invokeCallback(cbId, new SwanApiResult(0, json));
                return SwanApiResult.ok();
            }
        });
    }

    /**
     * Overrides the base class's tag lookup with TAG.
     */
    @Override
    public String getLogTag() {
        return TAG;
    }
}
