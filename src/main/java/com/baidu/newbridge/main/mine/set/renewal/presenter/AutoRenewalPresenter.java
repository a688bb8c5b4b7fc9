/*
 * Connects the auto-renewal screen (IAutoRenewalView) to AutoRenewalRequest. The two order-info
 * loaders drive the view's page states: they show loading, then either deliver the data and hide
 * loading, or show the error view. The status, coupon and cancel methods only forward to the
 * request with the caller's callback, so any UI reaction to them is up to that caller.
 */
package com.baidu.newbridge.main.mine.set.renewal.presenter;

import com.baidu.newbridge.main.mine.set.renewal.IAutoRenewalView;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalBusinessOrderInfoModel;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalOrderInfoModel;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalStatusModel;
import com.baidu.newbridge.main.mine.set.renewal.model.CanReceiveCouponModel;
import com.baidu.newbridge.main.mine.set.renewal.request.AutoRenewalRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public final class AutoRenewalPresenter {

    public IAutoRenewalView view;
    public AutoRenewalRequest request;

    /**
     * The view is dereferenced here to get the context for the request, so a null view throws at
     * construction; one request object then serves every call this presenter makes.
     */
    public AutoRenewalPresenter(IAutoRenewalView view) {
        this.view = view;
        this.request = new AutoRenewalRequest(view.getViewContext());
    }

    /**
     * Unlike the other forwarders, request.autoRenewalStatus only builds a BridgeRequest without
     * sending it, so executeRequest has to be called here or nothing goes out.
     */
    public final void autoRenewalStatus(NetworkRequestCallBack<AutoRenewalStatusModel> callBack) {
        this.request.autoRenewalStatus(callBack).executeRequest();
    }

    public final void canReceiveCoupon(String param,
                                       NetworkRequestCallBack<CanReceiveCouponModel> callBack) {
        request.canReceiveCoupon(param, callBack);
    }

    public final void cancelAutoRenewal(String orderId,
                                        NetworkRequestCallBack<Void> callBack) {
        request.cancelAutoRenewal(orderId, callBack);
    }

    public final void cancelBusinessAutoRenewal(String orderId, NetworkRequestCallBack<Void> callBack) {
        request.cancelBusinessAutoRenewal(orderId, callBack);
    }

    /**
     * Loading is shown before the call. Success with data passes the model to the view and then
     * hides loading. A null body is routed into onFail with code -1, so the page lands on the
     * error view instead of staying on the loading state.
     */
    public final void getBusinessOrderInfo() {
        view.showPageLoadingView();
        request.requestBusinessOrderInfo(new NetworkRequestCallBack<AutoRenewalBusinessOrderInfoModel>() {
            @Override
            public void onSuccess(AutoRenewalBusinessOrderInfoModel data) {
                if (data != null) {
                    view.onSuccess(data);
                    view.setPageLoadingViewGone();
                } else
                    onFail(-1, "数据异常");
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // The base callback's failure handling runs first, then the page switches to the
                // error view with the same message.
                super.onFail(errCode, errMsg);
                view.showPageErrorView(errMsg);
            }
        });
    }

    /**
     * Same loading, success and error flow as getBusinessOrderInfo, but for the personal
     * order-info endpoint and its model.
     */
    public final void getOrderInfo() {
        view.showPageLoadingView();
        request.requestOrderInfo(new NetworkRequestCallBack<AutoRenewalOrderInfoModel>() {
            @Override
            public void onSuccess(AutoRenewalOrderInfoModel data) {
                if (data != null) {
                    view.onSuccess(data);
                    view.setPageLoadingViewGone();
                } else
                    onFail(-1, "数据异常");
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                view.showPageErrorView(errMsg);
            }
        });
    }

    public final AutoRenewalRequest getRequest() {
        return request;
    }

    public final IAutoRenewalView getView() {
        return view;
    }
}
