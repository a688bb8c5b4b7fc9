/*
 * Forwards a click to CommunityView's static onCommunityClick, along with the view and Context
 * captured at construction and the clicked View. That call runs only when the Titan interceptor in
 * $ic is absent or returns null from invokeL.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.newbridge.company.view.CommunityView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

// Function: 社区点击事件监听器

public final class CommunityClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final CommunityView view;
    public final Context context;
    public CommunityClickListener(CommunityView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            CommunityView.onCommunityClick(view, context, v);
        }
    }
}
