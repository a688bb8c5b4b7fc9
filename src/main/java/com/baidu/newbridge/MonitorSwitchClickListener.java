/*
 * Turns a SwitchButton touch click into a call to MonitorSetActivity.invokeEmailSwitchClick on the
 * activity given at construction. The call is skipped when the static $ic hook returns a non-null
 * result from invokeV.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.newbridge.monitor.ui.set.MonitorSetActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MonitorSwitchClickListener implements SwitchButton.OnTouchClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MonitorSetActivity activity;

    /**
     * The activity reference is held for as long as the listener lives.
     */
    public MonitorSwitchClickListener(MonitorSetActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            MonitorSetActivity.invokeEmailSwitchClick(this.activity);
        }
    }
}
