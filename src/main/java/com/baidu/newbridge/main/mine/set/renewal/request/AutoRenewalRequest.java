/*
 * Builds and sends the auto-renewal network calls for order info, signing status, coupon claiming
 * and cancellation. A static initializer registers each parameter class with its endpoint path,
 * response model and priority. Each public method then fills a fresh param object and either sends
 * it at once through executeRequest or returns an unsent BridgeRequest for the caller to execute.
 * The business order-info and business cancel calls set a JSON content type, while the other
 * sending calls keep the default configuration.
 */
package com.baidu.newbridge.main.mine.set.renewal.request;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalBusinessOrderInfoModel;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalOrderInfoModel;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalStatusModel;
import com.baidu.newbridge.main.mine.set.renewal.model.CanReceiveCouponModel;
import com.baidu.newbridge.main.mine.set.renewal.request.param.AutoRenewalBusinessOrderInfoParam;
import com.baidu.newbridge.main.mine.set.renewal.request.param.AutoRenewalOrderInfoParam;
import com.baidu.newbridge.main.mine.set.renewal.request.param.AutoRenewalStatusParam;
import com.baidu.newbridge.main.mine.set.renewal.request.param.CanReceiveCouponParam;
import com.baidu.newbridge.main.mine.set.renewal.request.param.CancelAutoRenewalParam;
import com.baidu.newbridge.main.mine.set.renewal.request.param.CancelBusinessAutoRenewalParam;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public final class AutoRenewalRequest extends AppRequest {

    public static final Companion Companion = new Companion();

    static {
        // These registrations run once, when the class is initialised and before any constructor.
        // Every instance therefore shares the same six param-to-endpoint mappings, all at
        // IMMEDIATE priority.
        BaseAppRequest.addProtocol(
                "设置",
                AutoRenewalOrderInfoParam.class,
                createB2BUrlModel("/trade/getUserRenewInfoAjax"),
                AutoRenewalOrderInfoModel.class,
                Request.Priority.IMMEDIATE
        );
        BaseAppRequest.addProtocol(
                "设置",
                AutoRenewalBusinessOrderInfoParam.class,
                createB2BUrlModel("/crm/http/qiye/business/center/promote/http/querySignInfo"),
                AutoRenewalBusinessOrderInfoModel.class,
                Request.Priority.IMMEDIATE
        );
        // Void.class is registered as the response model for both cancel endpoints, which is why
        // their callbacks are typed NetworkRequestCallBack<Void>.
        BaseAppRequest.addProtocol(
                "设置",
                CancelAutoRenewalParam.class,
                createB2BUrlModel("/trade/renewUnsignAjax"),
                Void.class,
                Request.Priority.IMMEDIATE
        );
        BaseAppRequest.addProtocol(
                "设置",
                CancelBusinessAutoRenewalParam.class,
                createB2BUrlModel("/crm/http/qiye/business/center/promote/http/applyUnSign"),
                Void.class,
                Request.Priority.IMMEDIATE
        );
        BaseAppRequest.addProtocol(
                "设置",
                AutoRenewalStatusParam.class,
                createB2BUrlModel("/trade/getUserSignStatusAjax"),
                AutoRenewalStatusModel.class,
                Request.Priority.IMMEDIATE
        );
        BaseAppRequest.addProtocol(
                "设置",
                CanReceiveCouponParam.class,
                createB2BUrlModel("/trade/receiveUnsingCouponAjax"),
                CanReceiveCouponModel.class,
                Request.Priority.IMMEDIATE
        );
    }

    public AutoRenewalRequest(Context context) {
        super(context);
    }

    /**
     * Builds the business order-info request with toast disabled and returns it unsent; the caller
     * must execute it. Unlike requestBusinessOrderInfo, it does not set the JSON content type.
     */
    public final BridgeRequest buildBusinessOrderInfo(NetworkRequestCallBack<AutoRenewalBusinessOrderInfoModel> callBack) {
        AutoRenewalBusinessOrderInfoParam param = new AutoRenewalBusinessOrderInfoParam();
        RequestConfig config = new RequestConfig();
        config.showToast = false;
        return buildRequest(param, config, callBack);
    }

    /**
     * The caller's string goes into the param's orderid field, and the request is sent immediately
     * through the executeRequest overload that takes an extra false flag.
     */
    public final void canReceiveCoupon(String param, NetworkRequestCallBack<CanReceiveCouponModel> callBack) {
        CanReceiveCouponParam paramObj = new CanReceiveCouponParam();
        paramObj.orderid = param;
        executeRequest(paramObj, false, callBack);
    }

    /**
     * The orderId goes in through setOrderId, and the request is sent with the default
     * configuration.
     */
    public final void cancelAutoRenewal(String orderId, NetworkRequestCallBack<Void> callBack) {
        CancelAutoRenewalParam param = new CancelAutoRenewalParam();
        param.setOrderId(orderId);
        executeRequest(param, callBack);
    }

    /**
     * The business endpoint takes the id as orderCode rather than orderId, and it gets a JSON
     * content type that the personal cancel call does not set.
     */
    public final void cancelBusinessAutoRenewal(String orderId, NetworkRequestCallBack<Void> callBack) {
        CancelBusinessAutoRenewalParam param = new CancelBusinessAutoRenewalParam();
        RequestConfig config = new RequestConfig();
        config.setContentType("application/json;charset=utf-8");

        param.setOrderCode(orderId);
        executeRequest(param, config, callBack);
    }

    /**
     * Returns an unsent request with toast disabled; AutoRenewalPresenter.autoRenewalStatus is the
     * caller that executes it.
     */
    public final BridgeRequest autoRenewalStatus(NetworkRequestCallBack<AutoRenewalStatusModel> callBack) {
        AutoRenewalStatusParam param = new AutoRenewalStatusParam();
        RequestConfig config = new RequestConfig();
        config.showToast = false;
        return buildRequest(param, config, callBack);
    }

    /**
     * Sends immediately with a JSON content type and leaves showToast unchanged, unlike
     * buildBusinessOrderInfo for the same endpoint.
     */
    public final void requestBusinessOrderInfo(NetworkRequestCallBack<AutoRenewalBusinessOrderInfoModel> callBack) {
        AutoRenewalBusinessOrderInfoParam param = new AutoRenewalBusinessOrderInfoParam();
        RequestConfig config = new RequestConfig();
        config.setContentType("application/json;charset=utf-8");
        executeRequest(param, config, callBack);
    }

    /**
     * Sends the personal order-info request at once with the default configuration; an empty param
     * object is all this endpoint receives.
     */
    public final void requestOrderInfo(NetworkRequestCallBack<AutoRenewalOrderInfoModel> callBack) {
        AutoRenewalOrderInfoParam param = new AutoRenewalOrderInfoParam();
        executeRequest(param, callBack);
    }

    // Empty holder for the Kotlin companion object
    public static final class Companion {
        /**
         * The private constructor means the static Companion field holds the only instance.
         */
        private Companion() {
        }
    }
}
