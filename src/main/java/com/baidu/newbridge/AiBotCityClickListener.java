/*
 * Forwards a city picked in an AiBotCityView to the static AiBotView.onCitySelected, together with
 * the AiBotView captured at construction. The static $ic interceptor can take over the call first
 * by returning non-null.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.view.AiBotCityView;
import com.baidu.newbridge.company.aibot.view.AiBotView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiBotCityClickListener implements AiBotCityView.CityClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final AiBotView view;

    public AiBotCityClickListener(AiBotView view) {
        this.view = view;
    }

    @Override
    public final void onClickListener(String city) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, city) == null) {
            AiBotView.onCitySelected(view, city);
        }
    }
}
