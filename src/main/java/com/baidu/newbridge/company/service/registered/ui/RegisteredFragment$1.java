/*
 * Receives the registration-data reply and routes it to the fragment. Valid data is displayed. A
 * network failure or an incomplete model ends on the fragment's error page.
 */
package com.baidu.newbridge.company.service.registered.ui;

import com.baidu.newbridge.company.service.registered.model.RegisterDataModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class RegisteredFragment$1 extends NetworkRequestCallBack<RegisterDataModel> {

    public final RegisteredFragment fragment;

    public RegisteredFragment$1(RegisteredFragment registeredFragment) {
        this.fragment = registeredFragment;
    }

    @Override
    public void onSuccess(RegisterDataModel registerDataModel) {
        // Runs before the validity check, so even an incomplete model clears the loading view and
        // turns the fragment's showLoading off before the error page appears.
        RegisteredFragment.dispatchPageLoadingViewGone(this.fragment);
        if (registerDataModel == null || registerDataModel.getDataInfo() == null || registerDataModel.getDataInfo().getBasic() == null) {
            // A null model, data info or basic section all end here with code -1.
            onFail(-1, "服务异常");
        } else {
            RegisteredFragment.dispatchSetData(this.fragment, registerDataModel);
        }
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        RegisteredFragment.dispatchPageErrorView(this.fragment, errMsg);
    }
}
