/*
 * Forwards a switch button's checked-state change to the static
 * AiBotMingLuView.handleCheckedChanged, along with the view captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.newbridge.company.aibot.view.minglu.AiBotMingLuView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiBotSwitchListener2 implements SwitchButton.OnCheckedChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AiBotMingLuView view;

    public AiBotSwitchListener2(AiBotMingLuView aiBotMingLuView) {
        this.view = aiBotMingLuView;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        Interceptable interceptable = $ic;
        // A non-null result from an installed interceptor replaces the forwarding call. With no
        // interceptor, every change reaches the view.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, switchButton, checked) == null) {
            AiBotMingLuView.handleCheckedChanged(this.view, switchButton, checked);
        }
    }
}
