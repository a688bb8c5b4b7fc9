/*
 * Adapts the OnBindClickListener callback to the static AiBotCommonContactView.onBindClick and
 * passes the view captured at construction. The listener adds no logic of its own.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.view.AiBotCommonContactView;
import com.baidu.newbridge.company.aibot.view.edit.OnBindClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiBotContactBindListener implements OnBindClickListener {
    public static Interceptable $ic;
    public final AiBotCommonContactView contactView;
    public transient FieldHolder $fh;

    public AiBotContactBindListener(AiBotCommonContactView aiBotCommonContactView) {
        this.contactView = aiBotCommonContactView;
    }

    @Override
    public final void onBindClick() {
        Interceptable interceptable = $ic;
        // When $ic is set and returns a non-null result, the interceptor has handled the bind
        // click and onBindClick is not called.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AiBotCommonContactView.onBindClick(this.contactView);
        }
    }
}
