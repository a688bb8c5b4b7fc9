/*
 * Created with a dialog and a label model that stay fixed for its lifetime. Each click reuses
 * those two references together with the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.find.model.TechnologyCompanyLabelModel;
import com.baidu.newbridge.main.find.view.TechnologyCompanyDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Click listener that forwards the clicked view, dialog and label model to
 * TechnologyCompanyDialog.createDialog$lambda_1.
 */
public final class TechnologyLabelClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TechnologyCompanyDialog dialog;
    public final TechnologyCompanyLabelModel labelModel;

    public TechnologyLabelClickListener(TechnologyCompanyDialog dialog, TechnologyCompanyLabelModel labelModel) {
        this.dialog = dialog;
        this.labelModel = labelModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // invokeL passes the clicked view to an installed interceptor. Any non-null result means
        // the dialog method is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            TechnologyCompanyDialog.createDialog$lambda_1(this.dialog, this.labelModel, view);
        }
    }
}
