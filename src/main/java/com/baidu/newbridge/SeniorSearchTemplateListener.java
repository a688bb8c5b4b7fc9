/*
 * Applies a chosen senior-search template by handing its list to
 * SeniorSearchActivity.applyTemplate for the activity captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.senior.adapter.SeniorSearchTemplateAdapter;
import com.baidu.newbridge.search.senior.ui.SeniorSearchActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class SeniorSearchTemplateListener implements SeniorSearchTemplateAdapter.UseTemplateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeniorSearchActivity activity;

    public SeniorSearchTemplateListener(SeniorSearchActivity seniorSearchActivity) {
        this.activity = seniorSearchActivity;
    }

    @Override
    public final void onUseTemplate(List list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, list) == null) {
            // The raw List is passed on unchecked; a non-null interceptor result skips applying
            // the template.
            SeniorSearchActivity.applyTemplate(this.activity, list);
        }
    }
}
