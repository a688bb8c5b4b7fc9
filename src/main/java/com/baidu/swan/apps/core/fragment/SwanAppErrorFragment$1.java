/*
 * Click listener that closes the activity hosting the enclosing SwanAppErrorFragment. It reads the
 * fragment's mActivity when the click happens, not when the listener is built.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$1 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppErrorFragment this$0;

    public SwanAppErrorFragment$1(SwanAppErrorFragment this$0) {
        // When the static $ic hook is set, construction is offered to it first; if it sets bit 1
        // of context.flag, it runs the body itself and this$0 is left unassigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{this$0};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result from the hook means it handled the click, so the default finish below
        // is skipped.
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        // mActivity can be null; in that case the click does nothing.
        if (this.this$0.mActivity != null) {
            this.this$0.mActivity.finish();
        }
    }
}
