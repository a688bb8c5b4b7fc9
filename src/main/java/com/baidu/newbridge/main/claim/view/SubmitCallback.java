/*
 * Receives the claim submit result for ClaimCompanyBottomView, holding the view and the submitted
 * param. On failure it restores the bar so the user can submit again. On success it shows a
 * ClaimSuccessDialog for the param's pid and leaves the rest of the flow to SuccessDialogListener.
 */
package com.baidu.newbridge.main.claim.view;

import android.view.View;

import com.baidu.newbridge.EventTracker;
import com.baidu.newbridge.ResultCallback;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;
import com.baidu.newbridge.main.claim.model.ClaimCompanyModel;
import com.baidu.newbridge.main.claim.request.param.ClaimCompanyParam;

class SubmitCallback extends ResultCallback<ClaimCompanyModel> {
    final ClaimCompanyBottomView bottomView;
    final ClaimCompanyParam claimParam;

    SubmitCallback(ClaimCompanyBottomView bottomView, ClaimCompanyParam claimParam) {
        this.bottomView = bottomView;
        this.claimParam = claimParam;
    }

    @Override
    public void onFailure(String msg) {
        // After super.onFailure runs, the overlay hides, the label returns to 提交 and the button is
        // enabled again without rechecking the form.
        super.onFailure(msg);
        bottomView.loadingView.setVisibility(View.GONE);
        bottomView.submitButton.setText("提交");
        bottomView.updateSubmitBtnStatus(true);
    }

    @Override
    public void onSuccess(ClaimCompanyModel model) {
        new ClaimSuccessDialog(bottomView.getContext())
                .setClaimSuccessDialogListener(new SuccessDialogListener(this, model))
                .showDialog(claimParam.getPid(), 2117, "company_claim", "0", "claimsubmit");
        EventTracker.getInstance().track("phone", 1);
    }
}
