/*
 * Handles a tap on the invitation image. It builds an "invite" route that carries the model's
 * invitecode as the "code" parameter, starts that route through the dialog's login check, then
 * dismisses the alert.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.view.View;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.main.market.model.HelpInvitationCodeModel;

public class HelpInvitationImageClickListener implements View.OnClickListener {

    public final HelpInvitationCodeDialog dialog;
    public final CustomAlertDialog alertDialog;
    public final HelpInvitationCodeModel invitationCodeModel;
    public final Context context;

    public HelpInvitationImageClickListener(HelpInvitationCodeDialog dialog, HelpInvitationCodeModel invitationCodeModel, Context context, CustomAlertDialog alertDialog) {
        this.dialog = dialog;
        this.invitationCodeModel = invitationCodeModel;
        this.context = context;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        BARouterModel barModel = new BARouterModel("invite");
        // The code is read from the model at click time; showDialog only attaches this listener
        // after confirming that the model is non-null.
        barModel.addParams("code", this.invitationCodeModel.getInvitecode());
        HelpInvitationCodeDialog.startWithLoginCheck(this.dialog, this.context, barModel);
        // The alert closes after routing starts, whether the user went straight to the target or
        // was sent to login.
        this.alertDialog.dismiss();
    }
}
