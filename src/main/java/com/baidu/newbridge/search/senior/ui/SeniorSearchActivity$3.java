/*
 * Reset button handler. It restores the activity's views and data, calls cancelSearchNumber on the
 * senior request, sets the confirm status with true, passes null to the bottom-template call,
 * hides the loading view and scrolls back to the top.
 */
package com.baidu.newbridge.search.senior.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SeniorSearchActivity$3 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SeniorSearchActivity activity;

    public SeniorSearchActivity$3(SeniorSearchActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[1];
            context.initArgs = initArgs;
            initArgs[0] = activity;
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
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048576, this, v) == null)) {
            return;
        }
        // Resetting comes first, so the later status, template and loading calls act on the
        // restored state.
        SeniorSearchActivity.callResetViewAndData(this.activity);
        SeniorSearchActivity.getSeniorRequest(this.activity).cancelSearchNumber();
        SeniorSearchActivity.callChangeConfirmStatus(this.activity, true);
        // null is passed straight to the activity, and its effect is decided there.
        SeniorSearchActivity.callShowBottomTemplate(this.activity, null);
        SeniorSearchActivity.callHideLoadingView(this.activity);
        // The animated scroll to the origin runs last, after all state changes.
        SeniorSearchActivity.getScrollView(this.activity).smoothScrollTo(0, 0);
    }
}
