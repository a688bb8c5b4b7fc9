/*
 * Listener for the intention form inside the connect dialog, holding the header view, the form and
 * its dialog. The dialog becomes visible only when the form calls showView, and a successful
 * submit closes it after routing the result; a failed submit leaves it open.
 */
package com.baidu.newbridge.company.n.head;

import android.app.Dialog;

import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.search.supplier.view.IntentionPublicView;
import com.baidu.newbridge.utils.user.AccountUtils;

public class NewCompanyDetailHeadInfoView$3 implements IntentionPublicView.PublicListener {

    public final NewCompanyDetailHeadInfoView headInfoView;
    public final IntentionPublicView publicView;
    public final Dialog dialog;

    public NewCompanyDetailHeadInfoView$3(NewCompanyDetailHeadInfoView headInfoView, IntentionPublicView publicView, Dialog dialog) {

        this.headInfoView = headInfoView;
        this.publicView = publicView;
        this.dialog = dialog;
    }

    @Override
    public void publicSuccess(int QLID) {
        AiBotTypesItemModel collectTagModel = publicView.getSelectTypes();
        // Goes to the AI bot page only when the login is valid and the selected type is absent or
        // its notbot value is not "1"; for example a logged-in user whose type has notbot "1" gets
        // the centered toast instead.
        if ((collectTagModel == null || !"1".equals(collectTagModel.getNotbot())) && AccountUtils.getInstance().isLoginVaild()) {
            NewCompanyDetailHeadInfoView.callJumpAiBot(headInfoView, publicView.getPhone(), QLID, GsonUtils.toJson(publicView.getChooseModelList()),
                    publicView.getIntentionType(), publicView.getDes(), publicView.getName(), publicView.getDisp());
        } else {
            ToastUtil.showToastCenter("发送成功");
        }
        dialog.dismiss();
    }

    @Override
    public void publicFailed(int errno, String errMsg) {

    }

    @Override
    public void showView() {
        dialog.show();
    }
}
