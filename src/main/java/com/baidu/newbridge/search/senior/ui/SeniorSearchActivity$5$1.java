/*
 * Result callback that SeniorSearchActivity$5 hands to the activity's login dialog when the user
 * is not logged in. When the result is RESULT_OK, it continues the confirm with the selection
 * captured at click time by calling callCheckSVipPro.
 */
package com.baidu.newbridge.search.senior.ui;

import android.app.Activity;
import android.content.Intent;

import com.baidu.barouter.result.ResultCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class SeniorSearchActivity$5$1 implements ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Used only to reach the activity.
     */
    public SeniorSearchActivity$5 confirmListener;
    /**
     * The selection as read when confirm was tapped, held until the result arrives.
     */
    public List selectList;

    public SeniorSearchActivity$5$1(SeniorSearchActivity$5 confirmListener, List selectList) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = confirmListener;
            initArgs[1] = selectList;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // a patch takes over the constructor body
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.confirmListener = confirmListener;
        this.selectList = selectList;
    }

    @Override
    public void onResult(int resultCode, Intent intent) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeIL(1048576, this, resultCode, intent) == null)) {
            return;
        }
        // Any other result drops the pending confirm without feedback.
        if (resultCode == Activity.RESULT_OK) {
            // This is the same call that SeniorSearchActivity$5 makes directly when the user is
            // already logged in, so both paths end in one place.
            SeniorSearchActivity.callCheckSVipPro(this.confirmListener.activity, this.selectList);
        }
    }
}
