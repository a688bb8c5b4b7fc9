package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.community.adapter.CommunitySendSelectCompanyAdapter;
import com.baidu.newbridge.company.community.model.FindCommunityModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Click listener that forwards the click, with the adapter and model fixed at construction, to
 * CommunitySendSelectCompanyAdapter.dispatchItemClick.
 */
public final class SendSelectClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunitySendSelectCompanyAdapter adapter;
    public final FindCommunityModel model;

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CommunitySendSelectCompanyAdapter.dispatchItemClick(this.adapter, this.model, view);
        }
    }

    public SendSelectClickListener(CommunitySendSelectCompanyAdapter communitySendSelectCompanyAdapter, FindCommunityModel findCommunityModel) {
        this.adapter = communitySendSelectCompanyAdapter;
        this.model = findCommunityModel;
    }
}
