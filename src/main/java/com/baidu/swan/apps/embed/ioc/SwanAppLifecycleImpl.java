/*
 * Exposes app lifecycle services through ISwanAppLifecycle by forwarding event dispatch and
 * callback registration to one SwanLifecycleEventDispatcher that it creates and owns, so every
 * call on the same instance shares one registry of callbacks per appId. The foreground check is
 * answered separately, through MainProcessLifecycleObserver.
 */
package com.baidu.swan.apps.embed.ioc;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.process.ipc.util.ProcessUtils;
import com.baidu.swan.api.callbacks.SwanLifecycleCallback;
import com.baidu.swan.api.interfaces.ISwanAppLifecycle;
import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.swan.apps.embed.ioc.event.SwanLifecycleEventDispatcher;
import com.baidu.swan.apps.process.lifecycle.MainProcessLifecycleObserver;

/**
 * 组件化生命周期对外提供类
 */
@Service
@Singleton
public class SwanAppLifecycleImpl implements ISwanAppLifecycle {

    public SwanLifecycleEventDispatcher mEventDispatcher;

    public SwanAppLifecycleImpl() {
        mEventDispatcher = new SwanLifecycleEventDispatcher();
    }

    @Override
    public void dispatchEvent(SwanAppLifecycleEvent event) {
        mEventDispatcher.dispatchEvent(event);
    }

    @Override
    public boolean hasSwanProcessForeground() {
        // Outside the main process this reports false without consulting the observer, so callers
        // in other processes always get false.
        if (!ProcessUtils.isMainProcess()) {
            return false;
        }
        return MainProcessLifecycleObserver.hasSwanProcessForeground();
    }

    @Override
    public void registerLifecycleCallback(String appId, SwanLifecycleCallback callback) {
        // Callbacks registered here receive the events later passed to dispatchEvent for the same
        // appId.
        mEventDispatcher.registerLifecycleCallback(appId, callback);
    }

    @Override
    public void unregisterLifecycleCallback(String appId, SwanLifecycleCallback callback) {
        mEventDispatcher.unregisterLifecycleCallback(appId, callback);
    }
}
