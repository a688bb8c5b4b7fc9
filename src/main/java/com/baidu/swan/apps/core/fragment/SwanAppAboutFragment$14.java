/*
 * Click handler that toggles the offline performance tool setting. It reads the stored state from
 * the captured shared-preferences wrapper and key, then flips it through switchAction. When no
 * usable state is stored, it first requires developer authentication through
 * DeveloperAuthenticateHelper, and SwanAppAboutFragment$14$1 handles the result.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;

import com.baidu.swan.apps.core.console.DeveloperAuthenticateHelper;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.storage.sp.SwanAppSharedPrefsWrapper;
import com.baidu.swan.config.utils.ActionRunnable;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$14 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment this$0;
    public SwanAppSharedPrefsWrapper val$spWrapper;
    public String val$storageKey;
    public ActionRunnable val$switchAction;

    public SwanAppAboutFragment$14(SwanAppAboutFragment swanAppAboutFragment, SwanAppSharedPrefsWrapper swanAppSharedPrefsWrapper, String str, ActionRunnable actionRunnable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[4];
            newInitContext.initArgs = initArgs;
            initArgs[0] = swanAppAboutFragment;
            initArgs[1] = swanAppSharedPrefsWrapper;
            initArgs[2] = str;
            initArgs[3] = actionRunnable;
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
        this.val$spWrapper = swanAppSharedPrefsWrapper;
        this.val$storageKey = str;
        this.val$switchAction = actionRunnable;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The default of -1 marks a key that has never been written; the switch logic below
            // only recognises 1 and 0.
            int i = this.val$spWrapper.getInt(this.val$storageKey, -1);
            // A stored 1 leads to run(false) and a stored 0 to run(true), so each click inverts
            // the saved state. Any other value, such as -1 or 2, falls through to the
            // authentication path.
            if (i == 1) {
                this.val$switchAction.run(false);
            } else if (i == 0) {
                this.val$switchAction.run(true);
            } else {
                SwanApp orNull = SwanApp.getOrNull();
                // Without a current SwanApp instance there is nothing to authenticate against, so
                // the click is silently ignored.
                if (orNull == null) {
                    return;
                }
                DeveloperAuthenticateHelper.doAuthenticate(orNull, this.this$0.mActivity, new SwanAppAboutFragment$14$1(this));
            }
        }
    }
}
