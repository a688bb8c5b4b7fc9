/*
 * Binds a dialog button click to a claim-success list: the adapter and the claimed item captured
 * at construction go to a static ClaimSuccessAdapter handler, along with the dialog and the
 * pressed button index.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.main.claim.adapter.ClaimSuccessAdapter;
import com.baidu.newbridge.main.claim.model.MyClaimItemModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ClaimDialogClickListener implements DialogInterface.OnClickListener {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public final ClaimSuccessAdapter adapter;
    public final MyClaimItemModel item;

    public ClaimDialogClickListener(ClaimSuccessAdapter claimSuccessAdapter, MyClaimItemModel myClaimItemModel) {
        this.adapter = claimSuccessAdapter;
        this.item = myClaimItemModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        // The button index arrives as the platform supplies it, so button constants and list
        // positions all reach the same handler unfiltered.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            ClaimSuccessAdapter.handleDialogClick(this.adapter, this.item, dialogInterface, i);
        }
    }
}
