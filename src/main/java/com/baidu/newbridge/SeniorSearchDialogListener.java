/*
 * Dialog button listener holding a SeniorSearchView; each press passes the dialog and the button
 * index to SeniorSearchView.openNewCompanySearch.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.search.senior.view.SeniorSearchView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SeniorSearchDialogListener implements DialogInterface.OnClickListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeniorSearchView view;
    public SeniorSearchDialogListener(SeniorSearchView view) {
        this.view = view;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        // Skipped when an installed interceptor returns non-null, since that result stands in for
        // this method. Otherwise it runs for every button, because the index is not checked here.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            SeniorSearchView.openNewCompanySearch(this.view, dialogInterface, i);
        }
    }
}
