/*
 * Drives a business-card screen. Each request method first checks that the request helper and view
 * exist, then shows a loading state and calls BusinessCardRequest. Its callback then clears that
 * state, or shows an error, before handing the EditBusinessCardModel to the view's onSuccess. The
 * view is fixed at construction.
 */
package com.baidu.newbridge.businesscard.presenter;

import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.businesscard.request.BusinessCardRequest;
import com.baidu.newbridge.businesscard.request.param.EditBusinessCardParam;
import com.baidu.newbridge.common.BasePresenter;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class BusinessCardPresenter implements BasePresenter {
    public BusinessCardView<EditBusinessCardModel> mBusinessCardView;
    public BusinessCardRequest mRequest;
    public BridgeRequest bridgeRequest;

    /**
     * The view must not be null, because getViewContext() is read at once to build the request
     * helper.
     */
    public BusinessCardPresenter(BusinessCardView<EditBusinessCardModel> view) {
        this.mBusinessCardView = view;
        mRequest = new BusinessCardRequest(view.getViewContext());
    }

    @Override
    public void start() {
        
    }

    @Override
    public Object getView() {
        return null;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * 编辑请求
     */
    public void editBusinessCard(EditBusinessCardParam param) {
        // Both fields are public and non-final, so either may be cleared from outside. In that
        // case the call silently does nothing.
        if (mRequest == null || mBusinessCardView == null) {
            return;
        }
        mBusinessCardView.showLoadDialog();
        mRequest.editBusinessCard(param, new NetworkRequestCallBack<EditBusinessCardModel>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                // The dialog is dismissed on both failure and success, so it closes however the
                // request ends.
                mBusinessCardView.dismissLoadDialog();
            }

            @Override
            public void onSuccess(EditBusinessCardModel data) {
                mBusinessCardView.dismissLoadDialog();
                //渲染数据
                mBusinessCardView.onSuccess(data);
            }
        });
    }

    /**
     * 获取用户名片信息
     */
    public void getBusinessCardDetail(String mbox) {
        if (mRequest == null || mBusinessCardView == null) {
            return;
        }
        mBusinessCardView.showPageLoadingView();
        // Only the latest detail request handle is kept, and each call overwrites the previous
        // one.
        bridgeRequest = mRequest.businessCardDetail(mbox, new NetworkRequestCallBack<EditBusinessCardModel>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                mBusinessCardView.showPageErrorView(errorMsg);
            }

            @Override
            public void onSuccess(EditBusinessCardModel data) {
                mBusinessCardView.setPageLoadingViewGone();
                // Edit and detail results both arrive at this same onSuccess, so the callback
                // alone does not show which request produced the data.
                mBusinessCardView.onSuccess(data);
            }
        });
    }
}
