/*
 * Listens for a debug switch toggle and forwards it to a static handler on the debug activity,
 * together with that activity and three captured switch buttons. The references are fixed at
 * construction, so one listener instance stays bound to the same activity and switches.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.newbridge.debug.DebugActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DebugSwitchListener2
implements SwitchButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public final DebugActivity activity;
    public final SwitchButton firstSwitch;
    public transient FieldHolder $fh;
    public final SwitchButton secondSwitch;
    public final SwitchButton thirdSwitch;

    public DebugSwitchListener2(DebugActivity debugActivity, SwitchButton switchButton, SwitchButton switchButton2, SwitchButton switchButton3) {
        this.activity = debugActivity;
        this.firstSwitch = switchButton;
        this.secondSwitch = switchButton2;
        this.thirdSwitch = switchButton3;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean bl) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLZ(1048576, this, switchButton, bl) != null) {
            return;
        }
        // Passes the toggled switch and its new checked state after the three captured switches,
        // in that argument order.
        DebugActivity.onPayEnvTestChecked(this.activity, this.firstSwitch, this.secondSwitch, this.thirdSwitch, switchButton, bl);
    }
}
