/*
 * A publish callback that forwards a finished trace upload's message to the screen. When
 * onCompletion fires, it wraps the message in the dialog Runnable and posts it to the fragment's
 * activity thread. It keeps only a link to the click listener, which in turn links to the
 * fragment.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.performance.TraceDataManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppAboutFragment$7$1 extends TraceDataManager.PublishCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The back link used to reach the fragment's mActivity when the callback completes.
     */
    public SwanAppAboutFragment$7 this$1;

    public SwanAppAboutFragment$7$1(SwanAppAboutFragment$7 aboutFragment$7) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = aboutFragment$7;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$1 = aboutFragment$7;
    }

    @Override
    public void onCompletion(String messageId) {
        Interceptable interceptable = $ic;
        // The normal body runs only when no interceptor is set or the interceptor returns null. A
        // non-null result means the call was handled elsewhere.
        if (interceptable == null || interceptable.invokeL(1048576, this, messageId) == null) {
            // Posting through runOnUiThread keeps the dialog work on the activity's UI thread,
            // whatever thread delivers the completion. This relies on mActivity still being set at
            // that time.
            this.this$1.this$0.mActivity.runOnUiThread(new SwanAppAboutFragment$7$1$1(this, messageId));
        }
    }
}
