/*
 * A Runnable that shows a non-cancelable alert dialog on the about fragment's activity. The
 * dialog's title is the performance-report string and its body is the text received when trace
 * publishing completed. The publish callback creates it and posts it with runOnUiThread, so run
 * executes on the UI thread.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.res.widget.dialog.SwanAppAlertDialog;
import com.baidu.swan.apps.ui.R;
import com.baidu.swan.apps.view.decorate.SwanAppDialogDecorate;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$7$1$1 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The back link to the enclosing callback, which is how run reaches the fragment's mActivity
     * through this$1 and this$0.
     */
    public SwanAppAboutFragment$7$1 this$2;
    /**
     * The text received by onCompletion. It is shown as the dialog's message, not used to look
     * anything up.
     */
    public String val$messageID;

    public SwanAppAboutFragment$7$1$1(SwanAppAboutFragment$7$1 aboutFragment$7$1, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = aboutFragment$7$1;
            args[1] = str;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When an interceptor is installed and sets bit 1 of the flag, it runs the constructor
            // body itself and the two fields below are not assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$2 = aboutFragment$7$1;
        this.val$messageID = str;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SwanAppAlertDialog.Builder builder = new SwanAppAlertDialog.Builder(this.this$2.this$1.this$0.mActivity);
            // Because the dialog cannot be cancelled, it can be closed only through its single
            // confirm button.
            builder.setTitle(com.baidu.swan.apps.R.string.aiapps_debug_report_performance).setMessage(this.val$messageID).setDecorate(new SwanAppDialogDecorate()).setCancelable(false).setPositiveButton(R.string.aiapps_confirm, null);
            builder.show();
        }
    }
}
