/*
 * Forwards a click on a job item to AiBotJobView's static onDetailCompanyClick, passing the view
 * and JobModel captured at construction plus the clicked View. The Titan interceptor in $ic gets
 * the first chance to handle the click.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotJobView;
import com.baidu.newbridge.company.aibot.websocket.model.JobModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Function: 岗位点击事件监听器

public final class AiBotJobClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final JobModel model;
    public final AiBotJobView view;
    public AiBotJobClickListener(AiBotJobView view, JobModel model) {
        this.view = view;
        this.model = model;
    }

    /**
     * The forward runs only when $ic is null or its invokeL returns null; a non-null result means
     * the interceptor handled the click and the default call is skipped.
     */
    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            AiBotJobView.onDetailCompanyClick(view, model, v);
        }
    }
}
