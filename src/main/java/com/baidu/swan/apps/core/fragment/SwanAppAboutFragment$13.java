/*
 * Applies an on/off switch for the offline performance tool. run stores the requested state under
 * the captured key in the captured shared-preferences wrapper. It then shows a tip dialog whose
 * confirm button, handled by SwanAppAboutFragment$13$1, exits the process. The wrapper and key are
 * fixed at construction, so each instance writes exactly one setting.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.storage.sp.SwanAppSharedPrefsWrapper;
import com.baidu.swan.apps.ui.R;
import com.baidu.swan.apps.view.decorate.SwanAppDialogDecorate;
import com.baidu.swan.config.utils.ActionRunnable;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$13 implements ActionRunnable<Boolean> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppAboutFragment this$0;
    public SwanAppSharedPrefsWrapper val$spWrapper;
    public String val$storageKey;

    public SwanAppAboutFragment$13(SwanAppAboutFragment swanAppAboutFragment, SwanAppSharedPrefsWrapper swanAppSharedPrefsWrapper, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            newInitContext.initArgs = initArgs;
            initArgs[0] = swanAppAboutFragment;
            initArgs[1] = swanAppSharedPrefsWrapper;
            initArgs[2] = str;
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
    }

    @Override
    public void run(Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, bool) == null) {
            // Null is treated like false: only a true value stores 1, and anything else stores 0,
            // so after this body runs the key holds either 0 or 1.
            if (bool != null && bool.booleanValue()) {
                this.val$spWrapper.putInt(this.val$storageKey, 1);
            } else {
                this.val$spWrapper.putInt(this.val$storageKey, 0);
            }
            // The dialog is built only after the value is written, so the setting is already
            // stored when the user confirms and the process exits. It is built on the fragment's
            // mActivity, which has to be usable at this point.
            new SwanAppAlertDialog.Builder(this.this$0.mActivity).setTitle(com.baidu.swan.apps.R.string.swan_offline_perf_tool_tip).setMessage(com.baidu.swan.apps.R.string.swan_offline_perf_tool_message).setDecorate(new SwanAppDialogDecorate()).setPositiveButton(R.string.aiapps_confirm, new SwanAppAboutFragment$13$1(this)).show();
        }
    }
}
