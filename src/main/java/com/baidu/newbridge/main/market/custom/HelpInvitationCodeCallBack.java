/*
 * Receives the server reply to an invitation-code request and routes it back into the owning
 * HelpInvitationCodeDialog. A non-null model is shown as the invitation dialog; a null model or a
 * failure calls nextDialog instead.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;

import com.baidu.newbridge.main.market.model.HelpInvitationCodeModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class HelpInvitationCodeCallBack extends NetworkRequestCallBack<HelpInvitationCodeModel> {

    public final HelpInvitationCodeDialog dialog;
    public final Context context;

    public HelpInvitationCodeCallBack(HelpInvitationCodeDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onSuccess(HelpInvitationCodeModel content) {
        if (content == null) {
            onFail(-1, null);
            return;
        }
        HelpInvitationCodeDialog.showInvitationDialog(this.dialog, this.context, content);
        // Clearing inviteInfo after either outcome makes the next canShowMarketDialog read the
        // clipboard again instead of reusing this text.
        HelpInvitationCodeDialog.setInviteInfo(this.dialog, null);
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        this.dialog.nextDialog();
        HelpInvitationCodeDialog.setInviteInfo(this.dialog, null);
    }
}
