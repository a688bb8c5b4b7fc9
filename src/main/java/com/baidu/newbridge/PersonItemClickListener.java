/*
 * Wraps a MonitorPersonItemView and a Context so that a click calls
 * MonitorPersonItemView.onPersonCompanyClick with them and the clicked view.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.monitor.view.add.MonitorPersonItemView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PersonItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context context;
    public final MonitorPersonItemView personItemView;

    /**
     * Takes the item view before the context, and onPersonCompanyClick receives them in that same
     * order.
     */
    public PersonItemClickListener(MonitorPersonItemView monitorPersonItemView, Context context) {
        this.personItemView = monitorPersonItemView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // When the interceptor returns a non-null result, the click is not forwarded.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            MonitorPersonItemView.onPersonCompanyClick(this.personItemView, this.context, view);
        }
    }
}
