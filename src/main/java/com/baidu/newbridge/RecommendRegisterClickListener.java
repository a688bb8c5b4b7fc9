/*
 * Click listener bound to one RecommendRegisterAdapter and one RecommendRegisterModel item. Each
 * click passes the adapter, that item and the clicked view to
 * RecommendRegisterAdapter.openBossDetail, unless the interceptor $ic handles it. Because the item
 * is fixed at construction, each item needs its own listener instance.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.recommend.adapter.RecommendRegisterAdapter;
import com.baidu.newbridge.main.recommend.model.RecommendRegisterModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecommendRegisterClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RecommendRegisterAdapter adapter;
    public final RecommendRegisterModel item;

    public RecommendRegisterClickListener(RecommendRegisterAdapter adapter, RecommendRegisterModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            RecommendRegisterAdapter.openBossDetail(adapter, item, view);
        }
    }
}
