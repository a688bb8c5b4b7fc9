/*
 * Forwards a click to DailyNotificationTipView.onTipBtnClick, passing the tip view and context
 * captured at construction plus the clicked view.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.monitor.view.DailyNotificationTipView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DailyNotificationTipClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DailyNotificationTipView tipView;
    public final Context context;

    public DailyNotificationTipClickListener(DailyNotificationTipView tipView, Context context) {
        this.tipView = tipView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Both captured references are final and set once in the constructor. The call is
            // skipped when the static $ic hook returns a non-null result.
            DailyNotificationTipView.onTipBtnClick(this.tipView, this.context, view);
        }
    }
}
