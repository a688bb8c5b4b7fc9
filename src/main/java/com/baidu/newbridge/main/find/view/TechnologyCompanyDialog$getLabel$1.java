/*
 * Receives the result of the label request started by TechnologyCompanyDialog. On success it hands
 * a non-null label model to the dialog's createDialog, and on either outcome it closes the loading
 * indicator that the request opened.
 */
package com.baidu.newbridge.main.find.view;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.find.model.TechnologyCompanyLabelModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public final class TechnologyCompanyDialog$getLabel$1 extends NetworkRequestCallBack<TechnologyCompanyLabelModel> {
    public final TechnologyCompanyDialog this$0;
    /**
     * Null when the dialog's context was not a LoadingBaseActivity; then no loading indicator was
     * shown and none is dismissed.
     */
    public LoadingBaseActivity $activity;

    public TechnologyCompanyDialog$getLabel$1(TechnologyCompanyDialog dialog, LoadingBaseActivity activity) {
        super();
        this.this$0 = dialog;
        this.$activity = activity;
    }

    @Override
    public void onFail(int code, String message) {
        super.onFail(code, message);
        BaseFragActivity activity = this.$activity;
        if (activity != null) {
            activity.dismissDialog();
        }
    }

    @Override
    public void onSuccess(TechnologyCompanyLabelModel model) {
        // A null model builds no dialog, but the loading indicator is still dismissed below.
        if (model != null) {
            this.this$0.createDialog(model);
        }
        BaseFragActivity activity = this.$activity;
        if (activity != null) {
            activity.dismissDialog();
        }
    }
}
