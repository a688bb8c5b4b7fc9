/*
 * Forwards the outcome of a login check to DetailBottomView's static handler, along with the
 * bottom view and context captured at construction.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BottomViewLoginCallback implements ICheckLoginCallBack {
    public static Interceptable $ic;
    public final DetailBottomView bottomView;
    public final Context context;
    public transient FieldHolder $fh;

    /**
     * Both references are stored as given and never replaced, so every later callback reaches the
     * same view and context.
     */
    public BottomViewLoginCallback(DetailBottomView detailBottomView, Context context) {
        this.bottomView = detailBottomView;
        this.context = context;
    }

    @Override
    public final void onSuccess(boolean loggedIn) {
        Interceptable interceptable = $ic;
        // A non-null result from an installed interceptor counts as handled and skips the forward;
        // with no interceptor the handler always runs.
        if (interceptable == null || interceptable.invokeZ(1048576, this, loggedIn) == null) {
            DetailBottomView.onLoginChecked(this.bottomView, this.context, loggedIn);
        }
    }
}
