/*
 * Forwards a click to RatingManager's static handler together with the rating manager and alert
 * dialog bound at construction, so one instance serves one dialog.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RatingDialogClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public final CustomAlertDialog alertDialog;
    public final RatingManager ratingManager;
    public transient FieldHolder $fh;

    /**
     * The manager and dialog are fixed for this listener's lifetime; to target another dialog,
     * create another listener.
     */
    public RatingDialogClickListener(RatingManager ratingManager, CustomAlertDialog customAlertDialog) {
        this.ratingManager = ratingManager;
        this.alertDialog = customAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from an installed interceptor means it handled the click, and the
        // rating handler is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            RatingManager.onRatingDialogClick(this.ratingManager, this.alertDialog, view);
        }
    }
}
