/*
 * Base for fragments that load one record by pid, show it through onDataLoadSuccess, and commit
 * edits after an SMS dialog. intData creates the request once, rebuilds the dialog manager from
 * the current phone and pid, and starts the load. The dialog's commit listener routes to the
 * subclass's commitRequest. setPid must precede intData, because the manager copies pid only when
 * built, while setPhoneNum also updates an existing manager.
 */
package com.baidu.newbridge.interest.ui.fragment;

import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.interest.dialog.IInterestDialog;
import com.baidu.newbridge.interest.dialog.InterestDialogManger;
import com.baidu.newbridge.interest.request.InterestRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public abstract class BaseInterestMangerFragment<T> extends LoadingBaseFragment {
    /**
     * Set to true on the first non-null result and never reset, so a later failed reload only
     * hides the loading view instead of showing the error page.
     */
    public boolean success;
    public String phoneNum;
    public String pid;
    public InterestDialogManger dialogManger;
    public InterestRequest request;

    /**
     * Runs on every intData, so each reload replaces the previous manager.
     */
    private void initDialogManger() {
        this.dialogManger = new InterestDialogManger(context);
        this.dialogManger.setPhone(this.phoneNum);
        this.dialogManger.setPid(this.pid);
        this.dialogManger.setOnCommitListener(this::commitFromDialog);
    }

    public abstract void onDataLoadSuccess(T object);

    private void commitFromDialog(IInterestDialog dialog, String smsCode) {
        commitRequest(dialog, smsCode);
    }

    public abstract void commitRequest(IInterestDialog dialog, String smsCode);

    @Override
    public void intData() {
        if (this.request == null) {
            this.request = new InterestRequest(context);
        }
        initDialogManger();
        showPageLoadingView();
        request.requestInfo(getFragmentTag(), pid, new NetworkRequestCallBack() {

            @Override
            public void onFail(String errorMessage) {
                if (!success) {
                    showPageErrorView(errorMessage);
                } else {
                    setPageLoadingViewGone();
                }
            }

            @Override
            public void onSuccess(Object returnData) {
                if (returnData != null) {
                    success = true;
                    onDataLoadSuccess((T) returnData);
                    setPageLoadingViewGone();
                } else {
                    // A null result goes through onFail, so it gets the same first-load versus
                    // reload handling as a network error.
                    onFail("服务异常");
                }
            }
        });
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        if (dialogManger != null) {
            dialogManger.setPhone(phoneNum);
        }
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
