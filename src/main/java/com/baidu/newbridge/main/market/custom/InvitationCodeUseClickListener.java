/*
 * Handles a tap on the invitation dialog's image. It builds an "invite" route carrying the code
 * captured at construction, then starts the route through the dialog's login check, directly or
 * via login. Finally it dismisses the dialog.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.view.View;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;

/**
 * desc   :邀请码使用点击回调
 */
public class InvitationCodeUseClickListener implements View.OnClickListener {

    private final InvitationCodeDialog dialog;
    /**
     * Captured here because the dialog's own code field is cleared after the dialog is shown.
     */
    private final String code;
    private final Context context;
    private final CustomAlertDialog alertDialog;

    public InvitationCodeUseClickListener(final InvitationCodeDialog dialog, final String code, final Context context, final CustomAlertDialog alertDialog) {
        this.dialog = dialog;
        this.code = code;
        this.context = context;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        BARouterModel model = new BARouterModel("invite");
        model.addParams("code", code);
        InvitationCodeDialog.checkLoginAndStart(dialog, context, model);
        // Dismisses without calling nextDialog, unlike the close button.
        alertDialog.dismiss();
    }
}
