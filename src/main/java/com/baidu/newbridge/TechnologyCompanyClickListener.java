/*
 * Binds a TechnologyCompanyDialog and one TechnologyCompanyLabelModel to a View.OnClickListener. A
 * click passes both, with the clicked view, to the static
 * TechnologyCompanyDialog.createDialog$lambda_2, unless the Interceptable in $ic returns non-null
 * for the call.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.find.model.TechnologyCompanyLabelModel;
import com.baidu.newbridge.main.find.view.TechnologyCompanyDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TechnologyCompanyClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TechnologyCompanyDialog dialog;
    public final TechnologyCompanyLabelModel labelModel;

    public TechnologyCompanyClickListener(TechnologyCompanyDialog technologyCompanyDialog, TechnologyCompanyLabelModel technologyCompanyLabelModel) {
        this.dialog = technologyCompanyDialog;
        this.labelModel = technologyCompanyLabelModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The label model captured at construction is used for every click, whichever view
            // fired it.
            TechnologyCompanyDialog.createDialog$lambda_2(this.dialog, this.labelModel, view);
        }
    }
}
