/*
 * Forwards a view click to BusinessDialog.d, passing the dialog, model and context captured at
 * construction along with the clicked view. The static $ic hook can claim the call first.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.main.claim.dialog.BusinessDialog;
import com.baidu.newbridge.main.claim.model.BusinessDialogModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BusinessDialogClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BusinessDialog dialog;
    public final BusinessDialogModel model;
    public final Context context;

    public BusinessDialogClickListener2(BusinessDialog dialog, BusinessDialogModel businessDialogModel, Context context2) {
        this.dialog = dialog;
        this.model = businessDialogModel;
        this.context = context2;
    }

    @Override
    public final void onClick(View it) {
        Interceptable interceptable = $ic;
        // The forward runs when no hook is set, or when the hook's invokeL returns null. Any
        // non-null result skips BusinessDialog.d entirely.
        if (interceptable == null || interceptable.invokeL(1048576, this, it) == null) {
            BusinessDialog.d(this.dialog, this.model, this.context, it);
        }
    }
}
