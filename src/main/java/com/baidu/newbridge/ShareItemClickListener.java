/*
 * Click listener for one entry in the share dialog: it keeps the dialog, a context and the share
 * item data, and passes them with the clicked view to a static ShareDialogView handler.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.view.View;

import com.baidu.crm.te.share.data.BAShareItemViewData;
import com.baidu.newbridge.view.share.ShareDialogView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ShareItemClickListener implements View.OnClickListener {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    /**
     * Passed through as given and held for as long as this listener is referenced.
     */
    public final Context context;
    public final ShareDialogView dialog;
    public final BAShareItemViewData item;

    public ShareItemClickListener(ShareDialogView shareDialogView, Context context, BAShareItemViewData bAShareItemViewData) {
        this.dialog = shareDialogView;
        this.context = context;
        this.item = bAShareItemViewData;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            ShareDialogView.handleShareItemClick(this.dialog, this.context, this.item, view);
        }
    }
}
