/*
 * Click listener that captures an InsuranceNumAdapter, an enabled flag and a number string at
 * construction. On each click it passes them, with the clicked view, to the static
 * InsuranceNumAdapter.onItemClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.service.registered.dialog.InsuranceNumAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InsuranceNumClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final InsuranceNumAdapter adapter;
    public final boolean enabled;
    public final String number;

    public InsuranceNumClickListener(InsuranceNumAdapter insuranceNumAdapter, boolean enabled, String number) {
        this.adapter = insuranceNumAdapter;
        this.enabled = enabled;
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The captured values are final, so every click reuses them. A non-null interceptor result
        // skips the adapter call.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            InsuranceNumAdapter.onItemClick(this.adapter, this.enabled, this.number, view);
        }
    }
}
