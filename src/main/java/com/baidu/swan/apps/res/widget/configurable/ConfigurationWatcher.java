/*
 * Links one dialog to the Swan frame container. A ComponentActivityCallback built for this watcher
 * is registered with the container, and it relays changes into one replaceable callback slot.
 * Callers run attach, then watch, and later detach, which unregisters and empties the slot. Attach
 * and detach look up the container on each call and skip it when none is present.
 */
package com.baidu.swan.apps.res.widget.configurable;

import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.framework.ISwanAppActivityCallback;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ConfigurationWatcher {
    // Titan hotfix hook
    public static Interceptable $ic;
    /**
     * A single slot: watch overwrites it and detach sets it to null, so at most one listener is
     * notified.
     */
    public ConfigurationCallback configurationCallback;
    /**
     * Made once per watcher, so the same object is unregistered and registered again on every
     * cycle.
     */
    public ISwanAppActivityCallback componentCallbacks;
    public transient FieldHolder $fh;

    public ConfigurationWatcher() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the hook claims construction, its body runs and componentCallbacks is not
            // assigned here.
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.componentCallbacks = new ComponentActivityCallback(this);
    }

    public interface ConfigurationCallback {
        void onConfigurationChanged(Configuration configuration);
    }

    public final void attach() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Re-register so the callback is never added twice.
            ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
            if (container != null) {
                container.unregisterCallback(this.componentCallbacks);
            }
            // The container is fetched again after unregistering instead of reusing the first
            // lookup.
            ISwanFrameContainer currentContainer = Swan.get().getSwanFrameContainer();
            if (currentContainer != null) {
                currentContainer.registerCallback(this.componentCallbacks);
            }
        }
    }

    public final void detach() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            ISwanFrameContainer container = Swan.get().getSwanFrameContainer();
            if (container != null) {
                container.unregisterCallback(this.componentCallbacks);
            }
            // After this, ComponentActivityCallback drops any change that still arrives.
            this.configurationCallback = null;
        }
    }

    public final void watch(ConfigurationCallback callback) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048578, this, callback) == null)) {
            return;
        }
        // Null is rejected; a new callback replaces the old one without notice.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.configurationCallback = callback;
    }
}
