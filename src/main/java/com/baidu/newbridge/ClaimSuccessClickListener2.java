/*
 * Click listener bound to one ClaimSuccessAdapter and one MyClaimItemModel. Each click hands both,
 * plus the clicked view, to ClaimSuccessAdapter.invokeOnItemClick, unless the Interceptable in $ic
 * returns non-null for it.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.claim.adapter.ClaimSuccessAdapter;
import com.baidu.newbridge.main.claim.model.MyClaimItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ClaimSuccessClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ClaimSuccessAdapter adapter;
    /**
     * Fixed at construction, so every click reports this same item.
     */
    public final MyClaimItemModel claimItem;

    public ClaimSuccessClickListener2(ClaimSuccessAdapter claimSuccessAdapter, MyClaimItemModel myClaimItemModel) {
        this.adapter = claimSuccessAdapter;
        this.claimItem = myClaimItemModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ClaimSuccessAdapter.invokeOnItemClick(this.adapter, this.claimItem, view);
        }
    }
}
