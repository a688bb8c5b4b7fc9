/*
 * Hands a click to SeniorSearchTemplateAdapter.onUseTemplateClick with the adapter and raw List
 * captured at construction, followed by the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.senior.adapter.SeniorSearchTemplateAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class TemplateClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeniorSearchTemplateAdapter adapter;
    /**
     * Held by reference as a raw List, so changes made to the same list elsewhere after
     * construction are seen when the click arrives.
     */
    public final List list;

    public TemplateClickListener(SeniorSearchTemplateAdapter seniorSearchTemplateAdapter, List list) {
        this.adapter = seniorSearchTemplateAdapter;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // Skipped when an interceptor returns a result.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            SeniorSearchTemplateAdapter.onUseTemplateClick(this.adapter, this.list, view);
        }
    }
}
