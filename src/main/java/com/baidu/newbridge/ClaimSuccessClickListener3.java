/*
 * Click listener that captures a claim-success dialog model, a context and the dialog when it is
 * built. On each click it passes all three, with the clicked view, to
 * ClaimSuccessMarketDialog.onCreateClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.main.market.custom.ClaimSuccessMarketDialog;
import com.baidu.newbridge.main.market.model.ClaimSuccessDialogModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ClaimSuccessClickListener3 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ClaimSuccessDialogModel model;
    public final Context context;
    public final CustomAlertDialog dialog;

    public ClaimSuccessClickListener3(ClaimSuccessDialogModel model, Context context, CustomAlertDialog customAlertDialog) {
        this.model = model;
        this.context = context;
        this.dialog = customAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor handled the click, so the
        // forwarding below is skipped. The forwarding runs when there is no interceptor or it
        // returns null.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, view) == null)) {
            return;
        }
        ClaimSuccessMarketDialog.onCreateClick(this.model, this.context, this.dialog, view);
    }
}
