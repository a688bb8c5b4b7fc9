/*
 * Click listener that carries a ClaimSuccessAdapter and a CustomAlertDialog and, on each click,
 * passes both with the clicked view to the static ClaimSuccessAdapter.handleDialogClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.main.claim.adapter.ClaimSuccessAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ClaimSuccessClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ClaimSuccessAdapter adapter;
    public final CustomAlertDialog dialog;

    public ClaimSuccessClickListener(ClaimSuccessAdapter adapter, CustomAlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means a patch has taken the click, so handleDialogClick is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            ClaimSuccessAdapter.handleDialogClick(adapter, dialog, v);
        }
    }
}
