/*
 * Click listener that captures a litigation list adapter, a company name and an image view. On
 * click, it forwards all three, with the clicked view, to
 * LitigationListAdapter.onRelationTipClick.
 */
package com.baidu.newbridge;

import android.view.View;
import android.widget.ImageView;

import com.baidu.newbridge.company.fun.litigation.adapter.LitigationListAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LitigationItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LitigationListAdapter adapter;
    public final String companyName;
    public final ImageView imageView;

    public LitigationItemClickListener(LitigationListAdapter litigationListAdapter, String str, ImageView imageView) {
        this.adapter = litigationListAdapter;
        this.companyName = str;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The clicked view and the captured imageView are passed separately, and they need not
            // be the same view.
            LitigationListAdapter.onRelationTipClick(this.adapter, this.companyName, this.imageView, view);
        }
    }
}
