/*
 * Exposes three System APIs to JS: change, lock and unlock screen orientation. Each entry logs the
 * raw params and wraps a new operation handler in ValidatedOrientationHandler. It then passes that
 * wrapper to handleParseCommonParam, so the container, foreground, slave-id and config checks run
 * before any handler touches PageOrientationConfig. Handlers call back into this class for
 * failResult, which maps error codes to fixed messages, and for sendPageLockStatusEvent, which
 * notifies the current page.
 */
package com.baidu.swan.apps.api.module.orientation;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.event.message.SwanAppCustomMessage;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apt.common.api.annotations.BindApi;

import org.json.JSONObject;

/**
 * Screen Orientation API
 */
public class PageOrientationApi extends SwanBaseApi implements PageOrientationConstants {
    public static final String TAG = "PageOrientationApi";

    public static final String CHANGE_ORIENTATION_API_NAME = "changeScreenOrientation";
    public static final String LOCK_ORIENTATION_API_NAME = "lockScreenOrientation";
    public static final String UNLOCK_ORIENTATION_API_NAME = "unlockScreenOrientation";
    public static final String CHANGE_ORIENTATION_WHITELIST_NAME = "swanAPI/changeScreenOrientation";
    public static final String LOCK_ORIENTATION_WHITELIST_NAME = "swanAPI/lockScreenOrientation";
    public static final String UNLOCK_ORIENTATION_WHITELIST_NAME = "swanAPI/unlockScreenOrientation";

    /**
     * getErrorMessage gives each of these codes a message.
     */
    static final int ERROR_CODE_BUSY = 2005;
    static final int ERROR_CODE_ORIENTATION_ALREADY_LOCKED = 2004;
    static final int ERROR_CODE_SLAVE_ID_NOT_FOUND = 2003;
    static final int ERROR_CODE_BACKGROUND = 2002;
    static final int ERROR_CODE_UNSUPPORTED_SWAN_CONTAINER = 2001;
    static final int ERROR_CODE_INTERNAL = 1001;

    public PageOrientationApi(@NonNull ISwanApiContext apiContext) {
        super(apiContext);
    }

    @BindApi(module = "System", name = CHANGE_ORIENTATION_API_NAME,
            whitelistName = CHANGE_ORIENTATION_WHITELIST_NAME)
    public SwanApiResult changeScreenOrientation(String params) {
        logInfo("#changeScreenOrientation:" + params, false);
        // A new handler is made for each call, so handlers keep nothing between calls; lasting
        // state is held only in the page's PageOrientationConfig.
        return handleParamWithValidCheck(params, new ChangeOrientationHandler(this));
    }

    @BindApi(module = "System", name = LOCK_ORIENTATION_API_NAME,
            whitelistName = LOCK_ORIENTATION_WHITELIST_NAME)
    public SwanApiResult lockScreenOrientation(String params) {
        logInfo("#lockScreenOrientation:" + params, false);
        return handleParamWithValidCheck(params, new LockOrientationHandler(this));
    }

    @BindApi(module = "System", name = UNLOCK_ORIENTATION_API_NAME,
            whitelistName = UNLOCK_ORIENTATION_WHITELIST_NAME)
    public SwanApiResult unlockScreenOrientation(String params) {
        logInfo("#unlockScreenOrientation:" + params, false);
        return handleParamWithValidCheck(params, new UnlockOrientationHandler(this));
    }

    /**
     * 参数校验, 调用统一入口
     */
    private SwanApiResult handleParamWithValidCheck(String paramsJsonString, ScreenOrientationApiHandler handler) {
        // The wrapped handler runs only after every check in ValidatedOrientationHandler passes.
        return handleParseCommonParam(paramsJsonString, true, true, true,
                new ValidatedOrientationHandler(this, handler));
    }

    /**
     * 实际执行逻辑的方法, 已经处理准备好参数
     */
    public interface ScreenOrientationApiHandler {
        /**
         * The config passed in is the top page's config and is never null; on success,
         * ValidatedOrientationHandler also delivers the result to the JS callback.
         */
        SwanApiResult handle(@NonNull Activity activity, @NonNull JSONObject params, @NonNull
                PageOrientationConfig pageOrientationConfig);
    }

    final void sendPageLockStatusEvent(boolean lockStatus) {
        SwanAppCustomMessage message = new SwanAppCustomMessage("pageLockStatus");
        // lockStatus is sent as 1 for locked and 0 for unlocked, to whichever slave webview id is
        // current at the time of sending.
        message.putValueToData("lockStatus", lockStatus ? 1 : 0);
        String slaveId = SwanAppController.getInstance().getSlaveWebViewId();
        SwanAppController.getInstance().sendJSMessage(slaveId, message);
    }

    /**
     * 发生异常时, 返回的错误
     */
    @Nullable
    private String getErrorMessage(int code) {
        // Codes outside this list, such as the 202 used by ChangeOrientationHandler, get null.
        switch (code) {
            case ERROR_CODE_UNSUPPORTED_SWAN_CONTAINER:
                return "当前运行形态不支持调用";
            case ERROR_CODE_BACKGROUND:
                return "不支持小程序在后台时调用";
            case ERROR_CODE_SLAVE_ID_NOT_FOUND:
                return "不支持页面在后台时调用";
            case ERROR_CODE_ORIENTATION_ALREADY_LOCKED:
                return "方向锁定状态下，不支持改变屏幕方向";
            case ERROR_CODE_BUSY:
                return "暂不支持";
            case ERROR_CODE_INTERNAL:
                return "内部错误，执行失败";
            default:
                return null;
        }
    }

    /**
     * When the message is null, the code-only constructor is used: failResult(202) gives code 202
     * with no text, while failResult(2004) adds the locked-state message.
     */
    final SwanApiResult failResult(int errorCode) {
        String errorMsg = getErrorMessage(errorCode);
        SwanApiResult result;
        if (errorMsg != null) {
            result = new SwanApiResult(errorCode, errorMsg);
        } else {
            result = new SwanApiResult(errorCode);
        }
        return result;
    }

    @Override
    public String getApiModule() {
        // This matches the module value in each @BindApi.
        return "System";
    }

    @Override
    public String getLogTag() {
        return "PageOrientationApi";
    }
}
