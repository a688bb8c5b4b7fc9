/*
 * Forwards each OnAutoNotifyListener notification to the static AutoLayoutView.handleAutoNotify,
 * passing the view captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.crm.customui.auto.AutoLayoutView;
import com.baidu.crm.customui.auto.OnAutoNotifyListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AutoLayoutNotifyListener implements OnAutoNotifyListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AutoLayoutView layoutView;

    public AutoLayoutNotifyListener(AutoLayoutView autoLayoutView) {
        this.layoutView = autoLayoutView;
    }

    @Override
    public final void onNotify() {
        Interceptable interceptable = $ic;
        // When the interceptor returns a non-null result, the forwarding call is skipped. Without
        // an interceptor, the view is handled on every notification.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AutoLayoutView.handleAutoNotify(this.layoutView);
        }
    }
}
