/*
 * Click listener that captures a ClaimSuccessAdapter and one MyClaimItemModel at construction. On
 * each click it hands both, plus the clicked view, to the static
 * ClaimSuccessAdapter.handleItemClick, unless the Titan interceptor $ic returns a non-null result
 * for the call.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.claim.adapter.ClaimSuccessAdapter;
import com.baidu.newbridge.main.claim.model.MyClaimItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ClaimItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both captured values are final, so one listener instance stays bound to a single item for
     * its whole lifetime.
     */
    public final ClaimSuccessAdapter val$adapter;
    public final MyClaimItemModel val$item;

    public ClaimItemClickListener(ClaimSuccessAdapter claimSuccessAdapter, MyClaimItemModel myClaimItemModel) {
        this.val$adapter = claimSuccessAdapter;
        this.val$item = myClaimItemModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ClaimSuccessAdapter.handleItemClick(this.val$adapter, this.val$item, view);
        }
    }
}
