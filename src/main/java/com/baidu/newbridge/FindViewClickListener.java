package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.find.model.FindModel;
import com.baidu.newbridge.main.find.view.FindView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Click handler that forwards the click, together with the captured view and model, to
 * FindView.setData$lambda_0. It keeps no state of its own.
 */
public final class FindViewClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FindModel findModel;
    public final FindView findView;

    public FindViewClickListener(FindView findView, FindModel findModel) {
        this.findView = findView;
        this.findModel = findModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            FindView.setData$lambda_0(this.findView, this.findModel, view);
        }
    }
}
