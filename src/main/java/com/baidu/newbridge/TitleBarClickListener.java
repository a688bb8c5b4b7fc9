/*
 * Click listener that keeps a Context, a title and an array of strings and, on click, passes them
 * with the clicked view to TitleBarUtils.onHelpClick. A non-null result from the static $ic
 * interceptor suppresses that call.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.company.utils.TitleBarUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TitleBarClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context context;
    public final String[] items;
    public final String title;

    public TitleBarClickListener(Context context, String str, String[] strArr) {
        // The argument order is context, title and then items, which differs from the order of the
        // field declarations.
        this.context = context;
        this.title = str;
        this.items = strArr;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            TitleBarUtils.onHelpClick(this.context, this.title, this.items, view);
        }
    }
}
