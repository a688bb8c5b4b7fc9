/*
 * Adapts an AdapterView item click into a call to ClaimCompanyView's static onItemClicked, passing
 * the view captured at construction along with all four click arguments unchanged.
 */
package com.baidu.newbridge;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.newbridge.interest.view.ClaimCompanyView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ClaimCompanyItemClickListener implements AdapterView.OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ClaimCompanyView claimCompanyView;

    public ClaimCompanyItemClickListener(ClaimCompanyView claimCompanyView) {
        this.claimCompanyView = claimCompanyView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Interceptable interceptable = $ic;
        // When the static $ic interceptor is set, it is offered the click first, and the
        // forwarding below runs only if it returns null.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{adapterView, view, i, j}) == null) {
            ClaimCompanyView.onItemClicked(this.claimCompanyView, adapterView, view, i, j);
            return;
        }
    }
}
