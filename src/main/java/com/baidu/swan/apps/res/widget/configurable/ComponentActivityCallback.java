/*
 * Receives configuration changes from the Swan frame container and passes them to whatever
 * callback the owning ConfigurationWatcher holds at that moment. The watcher builds one of these
 * for itself and registers it with the container in attach.
 */
package com.baidu.swan.apps.res.widget.configurable;

import android.content.res.Configuration;

import com.baidu.swan.apps.framework.DefaultActivityCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ComponentActivityCallback extends DefaultActivityCallback {
    // Titan hotfix hook
    public static Interceptable $ic;
    public final ConfigurationWatcher watcher;
    public transient FieldHolder $fh;

    public ComponentActivityCallback(ConfigurationWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048576, this, newConfig) == null)) {
            return;
        }
        ConfigurationWatcher.ConfigurationCallback configurationCallback = this.watcher.configurationCallback;
        // The slot is null before watch and after detach, so any change that arrives then is
        // dropped.
        if (configurationCallback != null) {
            configurationCallback.onConfigurationChanged(newConfig);
        }
    }
}
