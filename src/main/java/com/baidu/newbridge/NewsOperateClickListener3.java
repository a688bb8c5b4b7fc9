/*
 * Click listener that holds a news-operate dialog, its activity and an H5 operate model. On a
 * click it hands all three, plus the clicked view, to NewsOperateDialog.onReportClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.main.dialog.NewsOperateDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewsOperateClickListener3 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final NewsOperateDialog dialog;

    public final BaseFragActivity activity;

    public final H5NewOperateModel model;

    public NewsOperateClickListener3(final NewsOperateDialog dialog, final BaseFragActivity activity, final H5NewOperateModel h5NewOperateModel) {
        this.dialog = dialog;
        this.activity = activity;
        this.model = h5NewOperateModel;
    }

    @Override
    public final void onClick(final View view) {
        Interceptable interceptable = $ic;
        // A non-null result from the shared interceptor means it handled the click, so the report
        // call is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewsOperateDialog.onReportClick(dialog, activity, model, view);
        }
    }
}
