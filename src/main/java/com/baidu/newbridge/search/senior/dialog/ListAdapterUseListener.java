/*
 * Forwards the template list chosen through SeniorSearchTemplateAdapter's use action to the owning
 * dialog's ListAdapter, which passes it to the dialog's listener and closes the dialog.
 */
package com.baidu.newbridge.search.senior.dialog;

import com.baidu.newbridge.search.senior.adapter.SeniorSearchTemplateAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class ListAdapterUseListener implements SeniorSearchTemplateAdapter.UseTemplateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeniorSearchTemplateListDialog.ListAdapter adapter;

    public ListAdapterUseListener(SeniorSearchTemplateListDialog.ListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public final void onUseTemplate(List list) {
        Interceptable interceptable = $ic;
        // The adapter is reached only when $ic is null or its invokeL returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, list) == null) {
            this.adapter.useTemplates(list);
        }
    }
}
