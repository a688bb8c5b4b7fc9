package com.baidu.newbridge;

import android.content.Context;

import com.baidu.newbridge.monitor.view.add.MonitorCompanyItemView;
import com.baidu.newbridge.monitor.view.listener.OnMonitorClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyItemClickListener2 implements OnMonitorClickListener {
    public final Context context;
    public final MonitorCompanyItemView itemView;

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CompanyItemClickListener2(MonitorCompanyItemView itemView, Context context) {
        this.itemView = itemView;
        this.context = context;
    }

    @Override
    public final void onChange(boolean checked) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, checked) == null) {
            // Passes the toggle state, with the captured view and context, to the view's static
            // handler.
            MonitorCompanyItemView.onHidMonitorToggle(this.itemView, this.context, checked);
        }
    }
}
