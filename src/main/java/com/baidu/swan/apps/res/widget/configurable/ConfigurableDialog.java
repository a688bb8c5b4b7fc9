/*
 * Base dialog that receives configuration changes while it is attached to a window. On attach, its
 * watcher registers with the current Swan frame container and a fresh
 * AttachedConfigurationCallback goes into the watcher's slot. A change then travels from the
 * container to ComponentActivityCallback, to the slot, and to onConfigurationChanged here.
 * Detaching unregisters the watcher and empties the slot. Each constructor builds its own watcher,
 * so every dialog instance keeps a separate registration.
 */
package com.baidu.swan.apps.res.widget.configurable;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class ConfigurableDialog extends Dialog {
    public static final Companion Companion = new Companion(null);
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    /**
     * The tag is the Kotlin simple name of this base class, "ConfigurableDialog", not the name of
     * the concrete subclass.
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(ConfigurableDialog.class).getSimpleName();
    // Titan hotfix hook
    public static Interceptable $ic;
    /**
     * Created in every constructor and reused across attach and detach cycles of this dialog.
     */
    public ConfigurationWatcher mConfigurationWatcher;
    public transient FieldHolder $fh;

    // No-op by default; subclasses react to configuration changes here.
    public void onConfigurationChanged(Configuration configuration) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048577, this, configuration) == null)) {
            return;
        }
    }

    public ConfigurableDialog(Context context) {
        super(context);
        // Rejects a null context, but only after the Dialog constructor has already received it.
        Intrinsics.checkNotNullParameter(context, "context");
        this.mConfigurationWatcher = new ConfigurationWatcher();
    }

    public ConfigurableDialog(Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        this.mConfigurationWatcher = new ConfigurationWatcher();
    }

    public ConfigurableDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
        Intrinsics.checkNotNullParameter(context, "context");
        this.mConfigurationWatcher = new ConfigurationWatcher();
    }

    @Override
    public void onAttachedToWindow() {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            return;
        }
        super.onAttachedToWindow();
        // A new callback object is made on every attach; the previous one was dropped when detach
        // cleared the watcher's slot.
        AttachedConfigurationCallback attachedConfigurationCallback = new AttachedConfigurationCallback(this);
        // Container registration and the slot are separate, and both are needed before a change
        // reaches this dialog.
        this.mConfigurationWatcher.attach();
        this.mConfigurationWatcher.watch(attachedConfigurationCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeV(1048578, this) == null)) {
            return;
        }
        super.onDetachedFromWindow();
        // Unregisters from the container and clears the slot, so changes stop reaching
        // onConfigurationChanged until the next attach.
        this.mConfigurationWatcher.detach();
    }

    /**
     * Static accessors for TAG and DEBUG. Each returns the hook's answer when a hook is installed
     * and gives one, and the stored constant otherwise.
     */
    public static final class Companion {
        // Titan hotfix hook
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        /**
         * Public entry used to build the single Companion instance above; the marker argument is
         * ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            Interceptable interceptable = $ic;
            // When the hook sets bit 1 of the init flag, it also runs its own construction body
            // for this instance.
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int superFlag = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                }
            }
        }

        public final String getTAG() {
            Interceptable interceptable = $ic;
            InterceptResult invokeV;
            if (interceptable != null) {
                invokeV = interceptable.invokeV(1048577, this);
            } else {
                invokeV = null;
            }
            return invokeV != null ? (String) invokeV.objValue : ConfigurableDialog.TAG;
        }

        public final boolean getDEBUG() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult invokeV = interceptable.invokeV(1048576, this);
                if (invokeV != null) {
                    return invokeV.booleanValue;
                }
            }
            return ConfigurableDialog.DEBUG;
        }
    }
}
