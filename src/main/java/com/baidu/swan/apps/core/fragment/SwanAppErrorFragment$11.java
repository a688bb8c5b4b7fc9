/*
 * Menu listener for the error page's menu. It switches on the clicked item's id and calls one of
 * the enclosing fragment's perform handlers, passing the activity captured at construction rather
 * than the fragment's mActivity. Every branch returns true, so the click is reported as consumed
 * whether or not a handler ran.
 */
package com.baidu.swan.apps.core.fragment;

import android.app.Activity;
import android.view.View;

import com.baidu.swan.menu.OnSwanAppMenuItemClickListener;
import com.baidu.swan.menu.SwanAppMenuItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppErrorFragment$11 implements OnSwanAppMenuItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Activity val$activity;
    public SwanAppErrorFragment this$0;

    public SwanAppErrorFragment$11(SwanAppErrorFragment swanAppErrorFragment, Activity activity) {
        // When the static $ic hook is set and sets bit 1 of context.flag, the hook builds the
        // object and this$0 and val$activity are not assigned here.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppErrorFragment, activity};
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
        this.val$activity = activity;
    }

    @Override
    public boolean onClick(View v, SwanAppMenuItem item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // If the hook returns a result, its booleanValue becomes the answer and the switch
            // never runs.
            InterceptResult result = interceptable.invokeLL(1048576, this, v, item);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Four ids have handlers: 5, 9, 39 and 47, and only 47 also passes the item itself. For
        // example, an item with id 39 calls performErrorRestart(val$activity) and returns true.
        switch (item.getItemId()) {
            case 5:
                this.this$0.performErrorNightMode(this.val$activity);
                return true;
            case 9:
                this.this$0.performErrorErrorFeedback(this.val$activity);
                return true;
            case 39:
                this.this$0.performErrorRestart(this.val$activity);
                return true;
            case 47:
                this.this$0.performErrorErrorNoticePrivate(item, this.val$activity);
                return true;
            // Ids without a handler run nothing and still return true.
            default:
                return true;
        }
    }
}
