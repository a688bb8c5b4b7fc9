/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 * Everything runs in one process here, so a delegation is run directly.
 */
package com.baidu.searchbox.process.ipc.delegate;

import android.content.Context;
import android.os.Bundle;

import com.baidu.searchbox.process.ipc.delegate.provider.ProviderDelegation;
import android.app.Activity;
import com.baidu.searchbox.process.ipc.agent.activity.PluginDelegateActivity;
import com.baidu.swan.bdprivate.openid.GetAlipayUserIdDelegation;

/**
 * Runs a provider delegation in the main process.
 */
public final class DelegateUtils {
    private DelegateUtils() {
    }

    public static DelegateResult callOnMainWithContentProvider(Context context,
            Class<? extends ProviderDelegation> delegation, Bundle params) {
        try {
            Bundle result = delegation.getDeclaredConstructor().newInstance()
                    .execCall(params == null ? new Bundle() : params);
            return new DelegateResult(result);
        } catch (ReflectiveOperationException e) {
            return new DelegateResult(null);
        }
    }

    public static Object callOnMainWithActivity(Activity activity, Class<?> classValue, Class<?> classValue2, Object value, DelegateListener delegateListener) {
        return null;
    }
}
