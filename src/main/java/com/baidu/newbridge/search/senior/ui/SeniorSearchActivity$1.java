/*
 * Forwards scroll events from a custom scroll view to the owning SeniorSearchActivity through its
 * static helper methods. Each callback first offers the call to the static Interceptable, and a
 * non-null result from it means the call was handled, so the normal body is skipped.
 */
package com.baidu.newbridge.search.senior.ui;

import com.baidu.crm.customui.scrollview.OnScrollViewListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SeniorSearchActivity$1 extends OnScrollViewListener {
    /**
     * Shared by every instance. While it is null, each method runs its own body directly.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;

    public SeniorSearchActivity$1(SeniorSearchActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = activity;
            // The interceptable is told about construction first. If it sets bit 1 of
            // context.flag, it also runs the constructor body, and activity is never assigned
            // here.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // a patch takes over the constructor body
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onScroll(int x, int y, int oldx, int oldy) {
        Interceptable interceptable = $ic;
        // Only a null return lets the activity handle the scroll; any non-null return ends the
        // method early.
        if (!(interceptable == null || interceptable.invokeIIII(1048576, this, x, y, oldx, oldy) == null)) {
            return;
        }
        // The four positions are not passed on; only the activity is.
        SeniorSearchActivity.callHandleScrollChanged(activity);
    }

    @Override
    public void onScrollStateChange(int state) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeI(1048577, this, state) == null)) {
            return;
        }
        SeniorSearchActivity.callHandleScrollState(activity, state);
    }
}
