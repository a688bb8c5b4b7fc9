/*
 * Forwards each click to the static ClaimSuccessAdapter.onClaimItemClick, passing the adapter and
 * claim item fixed at construction along with the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.claim.adapter.ClaimSuccessAdapter;
import com.baidu.newbridge.main.claim.model.MyClaimItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ClaimItemClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ClaimSuccessAdapter adapter;
    public final MyClaimItemModel claimItem;
    public ClaimItemClickListener2(ClaimSuccessAdapter claimSuccessAdapter, MyClaimItemModel myClaimItemModel) {
        this.adapter = claimSuccessAdapter;
        this.claimItem = myClaimItemModel;
    }
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The static $ic hook gets the first chance at the call; the default forwarding runs only
        // when the hook is unset or returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ClaimSuccessAdapter.onClaimItemClick(this.adapter, this.claimItem, view);
        }
    }
}
