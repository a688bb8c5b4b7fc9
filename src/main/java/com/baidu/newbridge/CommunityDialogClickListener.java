/*
 * Click listener bound to a CommunityListActivity and one of its dialogs; a click passes both,
 * plus the clicked view, to the static CommunityListActivity.onManagerHelpClick. The static
 * interceptor $ic sees the click first, and a non-null result from it suppresses the forward.
 */
package com.baidu.newbridge;

import android.app.Dialog;
import android.view.View;

import com.baidu.newbridge.company.community.activity.CommunityListActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CommunityDialogClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommunityListActivity activity;

    public final Dialog dialog;

    public CommunityDialogClickListener(CommunityListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CommunityListActivity.onManagerHelpClick(activity, dialog, view);
        }
    }
}
