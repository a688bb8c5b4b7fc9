/*
 * Click handler that pairs a PopTimerView with a CustomAlertDialog and, on each click, passes both
 * plus the clicked View to the static PopTimerView.openMall.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.company.view.guoyuan.PopTimerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PopTimerClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CustomAlertDialog alertDialog;
    public final PopTimerView popTimerView;

    /**
     * Both references are stored as given; neither is checked for null here.
     */
    public PopTimerClickListener(PopTimerView popTimerView, CustomAlertDialog customAlertDialog) {
        this.popTimerView = popTimerView;
        this.alertDialog = customAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Skipped when the static $ic interceptor returns a non-null result for the click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PopTimerView.openMall(this.popTimerView, this.alertDialog, view);
        }
    }
}
