/*
 * Reacts to the success dialog after a claim submit. It reaches the bottom view and the pid
 * through the SubmitCallback it was built from.
 */
package com.baidu.newbridge.main.claim.view;

import android.view.View;

import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;
import com.baidu.newbridge.main.claim.model.ClaimCompanyModel;

class SuccessDialogListener implements ClaimSuccessDialog.ClaimSuccessDialogListener {
    private final SubmitCallback submitCallback;
    private final ClaimCompanyModel model;

    SuccessDialogListener(SubmitCallback submitCallback, ClaimCompanyModel model) {
        this.submitCallback = submitCallback;
        this.model = model;
    }

    @Override
    public void onConfirm() {
        // Hides the overlay, then opens the result page with the returned model;
        // jumpToSubmitSuccess also finishes the claim activity.
        submitCallback.bottomView.loadingView.setVisibility(View.GONE);
        submitCallback.bottomView.jumpToSubmitSuccess(submitCallback.claimParam.getPid(), model);
    }

    @Override
    public void onShowSuccess() {
        // Hides the overlay and changes the label but leaves the button disabled, so the claim
        // cannot be submitted again.
        submitCallback.bottomView.loadingView.setVisibility(View.GONE);
        submitCallback.bottomView.submitButton.setText("认领成功");
    }

    @Override
    public void dismiss() {
        // Finishes the claim without opening the result page.
        submitCallback.bottomView.finishClaim();
    }
}
