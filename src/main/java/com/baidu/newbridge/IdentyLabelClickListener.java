/*
 * Click listener that captures an IdentyLabelView and a CustomAlertDialog when it is constructed.
 * On each click it forwards both, together with the clicked view, to the static
 * IdentyLabelView.onClaimBenefitClick.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.boss.view.IdentyLabelView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class IdentyLabelClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final IdentyLabelView view;
    public final CustomAlertDialog dialog;

    public IdentyLabelClickListener(IdentyLabelView view, CustomAlertDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // The call is forwarded only when no interceptor is set or when the interceptor returns
        // null.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            IdentyLabelView.onClaimBenefitClick(view, dialog, v);
        }
    }
}
