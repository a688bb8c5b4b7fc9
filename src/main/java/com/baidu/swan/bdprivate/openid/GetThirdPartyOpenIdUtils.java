/*
 * Fetches the Alipay user id or the wx openId through the account adapter and hands the result to
 * a TypedCallback<Bundle>. Each AnyProcess entry checks the current process. In the main process
 * it calls the adapter directly. In any other process it starts GetAlipayUserIdDelegation or
 * GetWXOpenIdDelegation in the main process; that delegation calls the matching getReal method and
 * stores the Bundle under "result", and a listener here reads it back out. getIGetOpenIdListener
 * turns the adapter's success JSON or error into that Bundle, so callers see the same shape on
 * both paths.
 */
package com.baidu.swan.bdprivate.openid;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baidu.searchbox.process.ipc.agent.activity.PluginDelegateActivity;
import com.baidu.searchbox.process.ipc.delegate.DelegateListener;
import com.baidu.searchbox.process.ipc.delegate.DelegateResult;
import com.baidu.searchbox.process.ipc.delegate.DelegateUtils;
import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.apps.util.SwanAppIntentUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.bdprivate.account.SwanAccountManager;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 跨进程获取第三方 openId 的工具类
 */
public class GetThirdPartyOpenIdUtils {

    public static final String GET_OPEN_ID_SUCCESS = "success";
    /**
     * The delegations write their Bundle under the literal "result", so this value must stay equal
     * to it or the cross-process read finds nothing.
     */
    public static final String GET_OPEN_ID_RESULT = "result";
    /**
     * Set only on failure; a success Bundle carries the adapter's JSON keys instead, so callers
     * can test for these keys to tell the two apart.
     */
    public static final String KEY_FAIL_MSG = "failMsg";
    public static final String KEY_ERR_CODE = "errCode";

    /**
     * 获取支付宝 userId：主进程中直接获取，否则通过委托在主进程中获取
     *
     * @param activity 上下文
     * @param callback 结果回调
     */
    public static void getAlipayUserIdAnyProcess(@NonNull final Activity activity,
                                                 @NonNull final TypedCallback<Bundle> callback) {
        // Only the main process calls the adapter in place; other processes go through a
        // delegation that runs getRealAlipayUserId in the main process.
        if (ProcessUtils.isMainProcess()) {
            getRealAlipayUserId(activity, callback);
        } else {
            getAlipayUserIdWithDelegation(activity, callback);
        }
    }

    /**
     * 通过宿主账号适配器获取支付宝 userId
     *
     * @param activity 上下文
     * @param callback 结果回调
     */
    public static void getRealAlipayUserId(@NonNull final Activity activity,
                                           @NonNull final TypedCallback<Bundle> callback) {

        // The adapter reports through IGetOpenIdListener, so the caller's Bundle callback is
        // wrapped before the request starts.
        final IGetOpenIdListener dataAgent = getIGetOpenIdListener(callback);

        SwanAccountManager.getAccountAdapter().getAlipayUserId(activity, dataAgent);
    }

    /**
     * 跨进程获取支付宝 userId
     *
     * @param activity 上下文
     * @param callback 结果回调
     */
    public static void getAlipayUserIdWithDelegation(@NonNull final Activity activity,
                                                     @NonNull final TypedCallback<Bundle> callback) {
        // 监听委托代理回调结果
        final DelegateListener listener = new DelegateListener() {
            // Runs once the delegation finishes, reading the Bundle that
            // GetAlipayUserIdDelegation.onCallback put under GET_OPEN_ID_RESULT.
            @Override
            public void onDelegateCallBack(@NonNull final DelegateResult result) {
                // 拿出GetAlipayUserIdDelegation创建的Result中的"result"
                final Bundle resultBundle = SwanAppIntentUtils.safeGetBundle(result.mResult, GET_OPEN_ID_RESULT);
                // 回调结果
                callback.onCallback(resultBundle);
            }
        };
        // 在主进程中执行 GetAlipayUserIdDelegation
        DelegateUtils.callOnMainWithActivity(activity, PluginDelegateActivity.class, GetAlipayUserIdDelegation.class,
                null, listener);
    }

    /**
     * 获取 wx openId：主进程中直接获取，否则通过委托在主进程中获取
     *
     * @param activity 上下文
     * @param callback 结果回调
     */
    public static void getWXOpenIdAnyProcess(@NonNull final Activity activity,
                                             @NonNull final TypedCallback<Bundle> callback) {
        // Same process split as the Alipay path, targeting the wx adapter call and
        // GetWXOpenIdDelegation.
        if (ProcessUtils.isMainProcess()) {
            getRealWXOpenId(activity, callback);
        } else {
            getWXOpenIdInfoWithDelegation(activity, callback);
        }
    }

    /**
     * 通过宿主账号适配器获取 wx openId
     *
     * @param activity 上下文
     * @param callback 结果回调
     */
    public static void getRealWXOpenId(@NonNull final Activity activity,
                                       @NonNull final TypedCallback<Bundle> callback) {
        final IGetOpenIdListener dataAgent = getIGetOpenIdListener(callback);

        SwanAccountManager.getAccountAdapter().getWXOpenId(activity, dataAgent);
    }

    /**
     * 跨进程获取wx openId
     *
     * @param activity 上下文
     * @param callback 结果回调
     */
    public static void getWXOpenIdInfoWithDelegation(@NonNull final Activity activity,
                                                     @NonNull final TypedCallback<Bundle> callback) {
        // 监听委托代理回调结果
        final DelegateListener listener = new DelegateListener() {
            // Reads the Bundle that GetWXOpenIdDelegation.onCallback stored under
            // GET_OPEN_ID_RESULT.
            @Override
            public void onDelegateCallBack(@NonNull final DelegateResult result) {
                // 拿出GetWXOpenIdDelegation创建的Result中的"result"
                final Bundle resultBundle = SwanAppIntentUtils.safeGetBundle(result.mResult, GET_OPEN_ID_RESULT);
                // 回调结果
                callback.onCallback(resultBundle);
            }
        };
        // 在主进程中执行 GetWXOpenIdDelegation
        DelegateUtils.callOnMainWithActivity(activity, PluginDelegateActivity.class, GetWXOpenIdDelegation.class,
                null, listener);
    }

    /**
     * 把宿主返回的结果转成 Bundle 回调
     *
     * @param callback 结果回调
     */
    public static IGetOpenIdListener getIGetOpenIdListener(@NonNull final TypedCallback<Bundle> callback) {
        // One Bundle per listener, filled by whichever branch fires and then passed to the
        // callback.
        final Bundle bundle = new Bundle();
        return new IGetOpenIdListener() {

            @Override
            public void onSuccess(@NonNull JSONObject params) {
                // Copies each top-level JSON key as a string; optString stringifies non-string
                // values, so {"openid":"abc","n":5} yields openid="abc" and n="5".
                Iterator<String> iterator = params.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = params.optString(key);
                    bundle.putString(key, value);
                }
                callback.onCallback(bundle);
            }

            @Override
            public void onFail(int errCode, @NonNull String msg) {
                // The failure Bundle holds just these two entries, for example failMsg="denied"
                // with errCode=2.
                bundle.putString(KEY_FAIL_MSG, msg);
                bundle.putInt(KEY_ERR_CODE, errCode);
                callback.onCallback(bundle);
            }
        };
    }
}
