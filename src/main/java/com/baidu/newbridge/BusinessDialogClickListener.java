/*
 * Click listener that holds a BusinessDialog, its Context and a BusinessDialogModel, and on each
 * click hands all three with the clicked view to the static BusinessDialog.handleClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.main.claim.dialog.BusinessDialog;
import com.baidu.newbridge.main.claim.model.BusinessDialogModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BusinessDialogClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BusinessDialog dialog;
    public final BusinessDialogModel model;
    public final Context context;

    public BusinessDialogClickListener(BusinessDialog dialog, Context context, BusinessDialogModel model) {
        this.dialog = dialog;
        this.context = context;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        // When an interceptor is installed and returns a non-null result, the click counts as
        // handled and handleClick is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            BusinessDialog.handleClick(dialog, context, model, v);
        }
    }
}
