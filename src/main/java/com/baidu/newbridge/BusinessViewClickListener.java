/*
 * Click listener holding a BusinessView and a Context; each click passes both, plus the clicked
 * View, to BusinessView.onBusinessClick.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.main.mine.view.BusinessView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BusinessViewClickListener implements View.OnClickListener {
    // Titan hot-fix interceptor
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BusinessView businessView;
    public final Context context;
    public BusinessViewClickListener(BusinessView businessView, Context context) {
        this.businessView = businessView;
        this.context = context;
    }
    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from an installed interceptor replaces this method, so the forward
        // below runs only when $ic is null or returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            BusinessView.onBusinessClick(this.businessView, this.context, view);
        }
    }
}
