/*
 * Forwards configuration changes from a ConfigurationWatcher's callback slot to the dialog that
 * created it, which ends in ConfigurableDialog.onConfigurationChanged.
 */
package com.baidu.swan.apps.res.widget.configurable;

import android.content.res.Configuration;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AttachedConfigurationCallback implements ConfigurationWatcher.ConfigurationCallback {
    // Titan hotfix hook
    public static Interceptable $ic;
    public final ConfigurableDialog dialog;
    public transient FieldHolder $fh;

    public AttachedConfigurationCallback(ConfigurableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Interceptable interceptable = $ic;
        // A non-null hook result replaces the body, so the dialog is not notified.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, newConfig) == null)) {
            return;
        }
        this.dialog.onConfigurationChanged(newConfig);
    }
}
