/*
 * Adapts a dialog button click into a static call on BaseFragActivity, passing the activity
 * captured at construction along with the clicked dialog and the index of the button pressed.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ActivityClickForwarder implements DialogInterface.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BaseFragActivity activity;

    public ActivityClickForwarder(BaseFragActivity baseFragActivity) {
        this.activity = baseFragActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Interceptable interceptable = $ic;
        // A non-null result from the installed interceptor counts as the click being handled, so
        // the forward below is then skipped.
        if (interceptable == null || interceptable.invokeLI(1048576, this, dialogInterface, i) == null) {
            BaseFragActivity.upgradeFromUploadDialog(this.activity, dialogInterface, i);
        }
    }
}
