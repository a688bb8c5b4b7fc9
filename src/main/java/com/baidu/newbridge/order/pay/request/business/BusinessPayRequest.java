package com.baidu.newbridge.order.pay.request.business;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.order.pay.model.BusinessCountModel;
import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.order.pay.model.BusinessPayModel;
import com.baidu.newbridge.order.pay.model.PayInfoModel;
import com.baidu.newbridge.order.pay.model.PayOrderStateModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 商机（B2B 商业）支付：支付弹窗、次数弹窗、下单、查单；走 B2B-CRM 网关（JSON）
 */
public class BusinessPayRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("商业支付", BusinessPayDialogParam.class,
                createB2BCrmUrlModel("/business/center/promote/queryGoods"), BusinessPayModel.class);
        BaseAppRequest.addProtocol("商业支付", BusinessCountParam.class,
                createB2BCrmUrlModel("/business/center/promote/queryRemainCount"), BusinessCountModel.class);
        BaseAppRequest.addProtocol("商业支付", BusinessCreateOrderParam.class,
                createB2BCrmUrlModel("/business/center/promote/createOrder"), PayInfoModel.class);
        BaseAppRequest.addProtocol("商业支付", BusinessCheckOrderParam.class,
                createB2BCrmUrlModel("/business/center/promote/queryOrderStatus"), PayOrderStateModel.class);
    }

    public BusinessPayRequest(Context context) {
        super(context);
    }

    public BridgeRequest requestPayDialog(NetworkRequestCallBack<BusinessPayModel> callBack) {
        BusinessPayDialogParam param = new BusinessPayDialogParam();
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestCountDialog(NetworkRequestCallBack<BusinessCountModel> callBack) {
        BusinessCountParam param = new BusinessCountParam();
        return executeRequest(param, callBack);
    }

    /**
     * @param payCounselorId 顾问 id，可为空
     * @param couponCode     优惠券，可为空串
     */
    public BridgeRequest createOrder(BusinessPayGoodsData goodsData, String payCounselorId, String couponCode, String extraData, NetworkRequestCallBack<PayInfoModel> callBack) {
        BusinessCreateOrderParam param = new BusinessCreateOrderParam();
        param.goodsData = goodsData;
        param.payCounselorId = payCounselorId;
        param.couponCode = couponCode;
        param.extraData = extraData;
        return executeRequest(param, callBack);
    }

    public BridgeRequest checkOrder(String orderCode, NetworkRequestCallBack<PayOrderStateModel> callBack) {
        BusinessCheckOrderParam param = new BusinessCheckOrderParam();
        param.orderCode = orderCode;
        return executeRequest(param, false, callBack);
    }

    static class BusinessPayDialogParam implements KeepAttr {
    }

    static class BusinessCountParam implements KeepAttr {
    }

    static class BusinessCreateOrderParam implements KeepAttr {
        public BusinessPayGoodsData goodsData;
        public String payCounselorId;
        public String couponCode;
        public String extraData;
    }

    static class BusinessCheckOrderParam implements KeepAttr {
        public String orderCode;
    }
}
