/*
 * Adapts a click on a company-list item into a call on the send activity. Each click passes the
 * stored activity, the dialog and the clicked model to the static onCompanySelected method.
 */
package com.baidu.newbridge;

import android.app.Dialog;

import com.baidu.newbridge.company.community.activity.CommunitySendActivity;
import com.baidu.newbridge.company.community.adapter.CommunitySendSelectCompanyAdapter;
import com.baidu.newbridge.company.community.model.FindCommunityModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompanySelectListener implements CommunitySendSelectCompanyAdapter.OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both references are fixed at construction, so every click goes to the same activity and
     * dialog.
     */
    public final CommunitySendActivity activity;

    public final Dialog dialog;

    public CompanySelectListener(CommunitySendActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClickListener(FindCommunityModel model) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptable hook replaces the forwarding call entirely.
        if (interceptable != null && interceptable.invokeL(1048576, this, model) != null) {
            return;
        }
        CommunitySendActivity.onCompanySelected(activity, dialog, model);
    }

}
