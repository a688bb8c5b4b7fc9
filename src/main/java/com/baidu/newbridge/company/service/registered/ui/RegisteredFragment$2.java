/*
 * Receives the company insurance-count list requested by the fragment and closes the host's
 * loading dialog on either outcome. On success it shows the list in an InsuranceNumDialog while
 * the host activity is still alive.
 */
package com.baidu.newbridge.company.service.registered.ui;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.model.InsuranceNumModel;
import com.baidu.newbridge.company.service.registered.dialog.InsuranceNumDialog;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

public class RegisteredFragment$2 extends NetworkRequestCallBack<List<InsuranceNumModel>> {

    public final RegisteredFragment fragment;
    /**
     * Null when the fragment's host is not a LoadingBaseActivity. Then no loading dialog is closed
     * and, on success, no dialog is shown.
     */
    public final LoadingBaseActivity activity;

    public RegisteredFragment$2(RegisteredFragment registeredFragment, LoadingBaseActivity loadingBaseActivity) {
        this.fragment = registeredFragment;
        this.activity = loadingBaseActivity;
    }

    @Override
    public void onFail(int i, String str) {
        super.onFail(i, str);
        if (this.activity != null) {
            this.activity.dismissLoadDialog();
        }
    }

    @Override
    public void onSuccess(List<InsuranceNumModel> list) {
        if (this.activity != null) {
            this.activity.dismissLoadDialog();
        }
        if (this.activity != null && !this.activity.isDestroyed() && !this.activity.isFinishing()) {
            new InsuranceNumDialog().show(this.fragment.getActivity(), "参保人数", list);
        }
    }
}
