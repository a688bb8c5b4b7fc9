/*
 * Turns a click on one director entry into a call to the static
 * HorizontalDirectorAdapter.onDirectorClick. It passes the adapter, the DirectorsDataItem captured
 * at construction, and the clicked View.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.adapter.HorizontalDirectorAdapter;
import com.baidu.newbridge.company.model.CompanySummaryModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DirectorClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final HorizontalDirectorAdapter adapter;
    public final CompanySummaryModel.DirectorsDataItem directorItem;

    public DirectorClickListener2(HorizontalDirectorAdapter adapter, CompanySummaryModel.DirectorsDataItem directorItem) {
        this.adapter = adapter;
        this.directorItem = directorItem;
    }

    @Override
    public final void onClick(View view) {
        // Each listener is bound to a single item, so the adapter needs one instance per bound
        // director; the call is skipped when the interceptor returns non-null.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            HorizontalDirectorAdapter.onDirectorClick(adapter, directorItem, view);
        }
    }
}
