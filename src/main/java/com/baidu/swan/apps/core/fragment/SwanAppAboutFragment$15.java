/*
 * Task that turns a sustained press into a long-click. When it runs, it gives a short vibration
 * through SwanAppVibrateManager and then invokes the captured OnLongClickListener with the
 * captured view. It keeps references to both the listener and the view for as long as it is held.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;

import com.baidu.swan.apps.system.vibrate.utils.SwanAppVibrateManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$15 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment this$0;
    public View.OnLongClickListener val$listener;
    public View val$view;

    public SwanAppAboutFragment$15(SwanAppAboutFragment swanAppAboutFragment, View.OnLongClickListener onLongClickListener, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            newInitContext.initArgs = initArgs;
            initArgs[0] = swanAppAboutFragment;
            initArgs[1] = onLongClickListener;
            initArgs[2] = view;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = swanAppAboutFragment;
        this.val$listener = onLongClickListener;
        this.val$view = view;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The vibration comes before the callback, so the user gets feedback even if the
            // listener is slow or throws.
            SwanAppVibrateManager.getInstance().vibrateShort();
            this.val$listener.onLongClick(this.val$view);
        }
    }
}
