/*
 * Handles the server lookup for a clipboard invitation code. A model with a non-empty user name is
 * stored; the dialog is then shown with the current code, the code is cleared, and a clipboard
 * trace is recorded. A null model, an empty name or a request failure goes to onFail instead.
 * onFail calls nextDialog and clears the code, so the next canShowMarketDialog call reads the
 * clipboard again.
 */
package com.baidu.newbridge.main.market.custom;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.utils.PrivacyManger;
import com.baidu.newbridge.main.market.model.InvitationCodeModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * desc   :邀请码请求回调
 */
public class InvitationCodeRequestCallback extends NetworkRequestCallBack<InvitationCodeModel> {
    private final InvitationCodeDialog dialog;
    private final Context context;

    public InvitationCodeRequestCallback(final InvitationCodeDialog dialog, final Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onFail(int i, String s) {
        dialog.nextDialog();
        // Clearing the code makes the next show check read the clipboard again.
        InvitationCodeDialog.setCode(dialog, null);
    }

    @Override
    public void onSuccess(InvitationCodeModel invitationCodeModel) {
        // The dialog title needs the user name, so a missing name counts as failure.
        if (invitationCodeModel == null || TextUtils.isEmpty(invitationCodeModel.getUserName())) {
            onFail(-1, null);
            return;
        }
        InvitationCodeDialog.setInvitationCodeModel(dialog, invitationCodeModel);
        // The code is read here before the next line clears it; swapping these steps would pass
        // null.
        InvitationCodeDialog.showInvitationDialog(dialog, context, InvitationCodeDialog.getCode(dialog));
        InvitationCodeDialog.setCode(dialog, null);
        // Recorded only after a dialog is actually shown.
        PrivacyManger.getInstance().onTrace("clipboard", 1);
    }
}
