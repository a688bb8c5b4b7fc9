/*
 * Click listener that passes a CompanyNewsView, a Context and the clicked view to the static
 * CompanyNewsView.onNewsAllClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.company.view.CompanyNewsView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanyNewsClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public final Context context;
    public transient FieldHolder $fh;
    public final CompanyNewsView newsView;

    /**
     * The view and context are captured once and are reused on every click.
     */
    public CompanyNewsClickListener(CompanyNewsView companyNewsView, Context context) {
        this.newsView = companyNewsView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the click was handled there, so onNewsAllClick is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CompanyNewsView.onNewsAllClick(this.newsView, this.context, view);
        }
    }
}
