/*
 * Click listener for one result entry. It binds a left view and a WSResultData item at
 * construction, and on click passes both, plus the clicked view, to the static
 * AiBotLeftView.onTableClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotLeftView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AiBotLeftClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public final AiBotLeftView leftView;
    public final WSResultData resultData;
    public transient FieldHolder $fh;

    /**
     * Both references are fixed here, so each listener instance stays tied to a single result
     * item.
     */
    public AiBotLeftClickListener(AiBotLeftView aiBotLeftView, WSResultData wSResultData) {
        this.leftView = aiBotLeftView;
        this.resultData = wSResultData;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips onTableClick.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            AiBotLeftView.onTableClick(this.leftView, this.resultData, view);
        }
    }
}
