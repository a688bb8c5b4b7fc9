/*
 * Keeps an ordered list of handler and callback-id pairs, and on each connectivity change passes
 * every pair to SwanAppNetworkUtils.notifyNetworkStatus. The constructor registers the first pair,
 * later updateCallback calls add more, and the list is guarded by this receiver's monitor.
 */
package com.baidu.swan.apps.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.swan.apps.SwanAppLibConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来监听网络状态进行回调的广播接受者
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {
    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * Read and written only inside synchronized (this) in this class, even though the field is
     * public.
     */
    public List<SwanAppNetwork.StateCallbackPair> mCallbacks = new ArrayList<>();

    public NetworkBroadcastReceiver(CallbackHandler handler, String callbackId) {
        updateCallback(handler, callbackId);
    }

    /**
     * 更新广播接收者中的网络状态的callback
     */
    public void updateCallback(CallbackHandler handler, String callbackId) {
        SwanAppNetwork.StateCallbackPair newCallback = new SwanAppNetwork.StateCallbackPair(handler, callbackId);
        // Remove and add run under one lock, so a concurrent snapshot never sees the pair missing
        // between the two steps.
        synchronized (this) {
            // 删除之前存储的相同网络结点，再保证最近注册的在队尾做存储
            mCallbacks.remove(newCallback);
            mCallbacks.add(newCallback);
        }
    }

    /**
     * 网络状态变更时，进行回调通知
     *
     * @param appContext Context
     */
    private void notifyNetworkStatusChange(Context appContext) {
        // 做一次快照拷贝，防止回调时修改
        List<SwanAppNetwork.StateCallbackPair> callbacksSnapshot;
        synchronized (this) {
            // Copying under the lock and iterating outside it lets a callback call updateCallback
            // without a ConcurrentModificationException.
            callbacksSnapshot = new ArrayList<>(mCallbacks);
        }

        for (SwanAppNetwork.StateCallbackPair pair : callbacksSnapshot) {
            // The handler is held weakly, so get() may yield null, which is passed on as is.
            if (pair != null && pair.networkCallback != null && pair.handlerWeakRef != null) {
                SwanAppNetworkUtils
                        .notifyNetworkStatus(appContext, pair.handlerWeakRef.get(), pair.networkCallback);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Registering for CONNECTIVITY_ACTION redelivers the last sticky broadcast at once, so
            // skipping it means only later changes fire callbacks.
            if (isInitialStickyBroadcast()) {
                return;
            }

            notifyNetworkStatusChange(context);
        }
    }
}
