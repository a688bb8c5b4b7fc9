/*
 * Callback for the comment-config request started by the online-contact tap; on success it runs a
 * login check, and when that check calls back it opens the connect dialog on the header view
 * whatever the login flag says.
 */
package com.baidu.newbridge.company.n.head;

import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class NewCompanyDetailHeadInfoView$2 extends NetworkRequestCallBack<CommentConfigModel> {

    public final NewCompanyDetailHeadInfoView headInfoView;

    public NewCompanyDetailHeadInfoView$2(NewCompanyDetailHeadInfoView headInfoView) {
        this.headInfoView = headInfoView;
    }

    @Override
    public void onSuccess(CommentConfigModel data) {
        LoginCheck.check(login -> onLoginChecked(login));
    }

    private void onLoginChecked(boolean logicSuccess) {
        NewCompanyDetailHeadInfoView.callShowConnectDialog(headInfoView);
    }
}
