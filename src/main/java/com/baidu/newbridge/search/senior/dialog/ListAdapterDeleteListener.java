/*
 * Forwards a template-delete event from SeniorSearchTemplateAdapter to the owning dialog's
 * ListAdapter, which then lowers the stored template count and refreshes the count label.
 */
package com.baidu.newbridge.search.senior.dialog;

import com.baidu.newbridge.search.senior.adapter.SeniorSearchTemplateAdapter;
import com.baidu.newbridge.search.senior.model.SeniorSearchTemplateModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ListAdapterDeleteListener implements SeniorSearchTemplateAdapter.TemplateDeleteListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeniorSearchTemplateListDialog.ListAdapter adapter;

    public ListAdapterDeleteListener(SeniorSearchTemplateListDialog.ListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public final void onTemplateDelete(SeniorSearchTemplateModel seniorSearchTemplateModel) {
        Interceptable interceptable = $ic;
        // When $ic is set and its invokeL returns a non-null result, that call takes over and the
        // adapter is skipped. When $ic is null, every delete reaches deleteTemplate.
        if (interceptable == null || interceptable.invokeL(1048576, this, seniorSearchTemplateModel) == null) {
            this.adapter.deleteTemplate(seniorSearchTemplateModel);
        }
    }
}
