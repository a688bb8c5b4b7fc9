/*
 * Sends clicks to ShellDetailActivity.invokeCompanyClick, with the activity and ShellDetailModel
 * captured at construction.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.shell.model.ShellDetailModel;
import com.baidu.newbridge.shell.ui.ShellDetailActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ShellDetailClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ShellDetailActivity activity;
    public final ShellDetailModel model;

    public ShellDetailClickListener(ShellDetailActivity shellDetailActivity, ShellDetailModel shellDetailModel) {
        this.activity = shellDetailActivity;
        this.model = shellDetailModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The captured activity and model go ahead of the clicked view; a non-null interceptor
            // result skips the call.
            ShellDetailActivity.invokeCompanyClick(this.activity, this.model, view);
        }
    }
}
