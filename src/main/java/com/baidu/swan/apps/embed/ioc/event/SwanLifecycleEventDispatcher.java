/*
 * Keeps a map from appId to that app's lifecycle callbacks and delivers each valid event to the
 * callbacks registered under the event's appId. Registration adds a callback only once, while
 * unregistering drops either one callback or the whole appId, and an appId's entry is removed once
 * its list becomes empty. Every public method runs under the instance lock.
 */
package com.baidu.swan.apps.embed.ioc.event;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.swan.api.callbacks.ISwanLifecycleCallback;
import com.baidu.swan.api.callbacks.SwanLifecycleCallback;
import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.swan.apps.SwanAppLibConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通过ISwanAppLifecycle注册生命周期回调
 */
public class SwanLifecycleEventDispatcher {

    /**
     * Lists stored here come from getEventCallbacks and are put in during registration, so each
     * one starts out holding one callback.
     */
    public volatile Map<String, List<ISwanLifecycleCallback>> mTargets;
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "SwanLifecycleEventDispatcher";

    public SwanLifecycleEventDispatcher() {
        mTargets = new HashMap<>();
    }


    /**
     * Notifies all of the receivers of {@link SwanAppLifecycleEvent}.
     *
     * @param event the event of {@link SwanAppLifecycleEvent}
     */
    public void dispatchEvent(SwanAppLifecycleEvent event) {
        synchronized (this) {
            if (!SwanAppLifecycleEvent.isValid(event)) {
                return;
            }
            // An appId with no registrations yields a fresh empty list, so the event is simply
            // dropped.
            final List<ISwanLifecycleCallback> eventCallbacks = getEventCallbacks(event.appId);

            // Iterating a copy lets a callback register or unregister on this same thread, since
            // the lock is reentrant, without the loop hitting a ConcurrentModificationException on
            // the live list.
            final List<ISwanLifecycleCallback> callbacks = new ArrayList<>(eventCallbacks);
            for (ISwanLifecycleCallback callback : callbacks) {
                if (callback != null) {
                    if (DEBUG) {
                        Log.d(TAG, "dispatchEvent event=" + event.toString());
                    }
                    callback.onEvent(event);
                }
            }
        }
    }

    /**
     * Register application lifecycle callback
     *
     * @param appId    appId of application
     * @param callback the lifecycle callback
     */

    public void registerLifecycleCallback(String appId, SwanLifecycleCallback callback) {
        synchronized (this) {
            if (DEBUG) {
                Log.d(TAG, "registerLifecycleCallback appId=" + appId + ":callback="
                        + callback);
            }
            if (isArgumentsInvalid(appId, callback)) {
                return;
            }

            List<ISwanLifecycleCallback> callbacks = getEventCallbacks(appId);
            // A callback that is already registered (by equals) is not added again, so it receives
            // each event once.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }

            // For an unknown appId, getEventCallbacks returns a new list that is not yet in the
            // map, so it has to be stored here; for a known appId the stored list was already
            // changed in place.
            if (mTargets.get(appId) == null) {
                mTargets.put(appId, callbacks);
            }
        }

    }

    /**
     * Unregister application lifecycle callback
     *
     * @param appId appId of application
     */
    public void unregisterLifecycleCallback(String appId) {
        synchronized (this) {
            if (DEBUG) {
                Log.d(TAG, "unregisterLifecycleCallback appId=" + appId);
            }
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            // Drops every callback for this appId at once.
            mTargets.remove(appId);
        }
    }

    /**
     * Unregister application lifecycle callback
     *
     * @param appId    appId of application
     * @param callback the lifecycle callback
     */
    public void unregisterLifecycleCallback(String appId, SwanLifecycleCallback callback) {
        synchronized (this) {
            if (DEBUG) {
                Log.d(TAG, "unregisterLifecycleCallback appId=" + appId + ":callback="
                        + callback);
            }
            if (isArgumentsInvalid(appId, callback)) {
                return;
            }

            List<ISwanLifecycleCallback> callbacks = getEventCallbacks(appId);
            if (!callbacks.isEmpty()) {
                callbacks.remove(callback);
            }

            // When the last callback is gone, or the appId was never registered, the entry is
            // removed so no empty list is left in the map.
            if (callbacks.isEmpty()) {
                mTargets.remove(appId);
            }
        }
    }

    /**
     * Never returns null: a missing appId gets a new empty list that is not put into the map.
     */
    private List<ISwanLifecycleCallback> getEventCallbacks(String appId) {
        List<ISwanLifecycleCallback> callbacks = mTargets.get(appId);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }

        return callbacks;
    }

    private boolean isArgumentsInvalid(String appId, ISwanLifecycleCallback callback) {
        return TextUtils.isEmpty(appId) || callback == null;
    }
}
