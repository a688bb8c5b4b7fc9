/*
 * Click listener that finishes the activity of the enclosing SwanAppErrorFragment. mActivity is
 * looked up on each click, not captured when the listener is created.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppErrorFragment this$0;

    public SwanAppErrorFragment$2(SwanAppErrorFragment swanAppErrorFragment) {
        // With the static $ic hook set, construction goes to it first; if it sets bit 1 of
        // context.flag, this$0 is never assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppErrorFragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = swanAppErrorFragment;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // The hook returning non-null marks the click as handled, so the finish below is skipped.
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        // When mActivity is null the click is ignored.
        if (this.this$0.mActivity != null) {
            this.this$0.mActivity.finish();
        }
    }
}
