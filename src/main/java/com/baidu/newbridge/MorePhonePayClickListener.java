/*
 * Click listener built with a list position, a MorePhonePayAdapter and a phone string, which it
 * passes with the clicked view to the static MorePhonePayAdapter.callPhone.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.adapter.MorePhonePayAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MorePhonePayClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MorePhonePayAdapter adapter;
    public final int position;
    public final String phone;

    public MorePhonePayClickListener(int position, MorePhonePayAdapter adapter, String phone) {
        this.position = position;
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // Skipped when the interceptor returns a non-null result for the click.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            MorePhonePayAdapter.callPhone(position, adapter, phone, v);
        }
    }
}
