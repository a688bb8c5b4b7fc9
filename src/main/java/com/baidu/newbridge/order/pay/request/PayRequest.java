package com.baidu.newbridge.order.pay.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.model.PayGoodsData;
import com.baidu.newbridge.order.pay.model.PayInfoModel;
import com.baidu.newbridge.order.pay.model.PayOrderStateModel;
import com.baidu.newbridge.order.pay.model.PayRecallModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 会员支付：支付弹窗商品、续费商品、下单、查单、支付挽留
 */
public class PayRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("支付", PayDialogParam.class,
                createB2BUrlModel("/trade/getPayGoodsAjax"), PayDialogModel.class);
        BaseAppRequest.addProtocol("支付", RenewGoodsParam.class,
                createB2BUrlModel("/trade/getRenewGoodsAjax"), PayDialogModel.class);
        BaseAppRequest.addProtocol("支付", CreateOrderParam.class,
                createB2BUrlModel("/trade/createOrderAjax"), PayInfoModel.class);
        BaseAppRequest.addProtocol("支付", CheckOrderParam.class,
                createB2BUrlModel("/trade/getOrderStatusAjax"), PayOrderStateModel.class);
        BaseAppRequest.addProtocol("支付", PayRecallParam.class,
                createB2BUrlModel("/trade/getPayRecallAjax"), PayRecallModel.class);
    }

    public PayRequest(Context context) {
        super(context);
    }

    public BridgeRequest requestPayDialog(int payType, NetworkRequestCallBack<PayDialogModel> callBack) {
        return requestPayDialog(payType, null, true, callBack);
    }

    public BridgeRequest requestPayDialog(int payType, String extraData, NetworkRequestCallBack<PayDialogModel> callBack) {
        return requestPayDialog(payType, extraData, true, callBack);
    }

    /**
     * 支付弹窗的商品与文案
     *
     * @param payType   PayType 的值（付费场景）
     * @param extraData 场景附带数据，可为空
     */
    public BridgeRequest requestPayDialog(int payType, String extraData, boolean showToast, NetworkRequestCallBack<PayDialogModel> callBack) {
        PayDialogParam param = new PayDialogParam();
        param.payType = payType;
        param.extraData = extraData;
        return executeRequest(param, showToast, callBack);
    }

    /**
     * 续费商品
     */
    public BridgeRequest requestRenewGoodsInfo(int goodsType, NetworkRequestCallBack<PayDialogModel> callBack) {
        RenewGoodsParam param = new RenewGoodsParam();
        param.goodsType = goodsType;
        return executeRequest(param, callBack);
    }

    /**
     * 下单，得到拉起收银台的信息
     *
     * @param enter 付费入口
     */
    public BridgeRequest createOrder(PayGoodsData goodsData, int enter, String extraData, NetworkRequestCallBack<PayInfoModel> callBack) {
        CreateOrderParam param = new CreateOrderParam();
        param.type = goodsData.getType();
        param.skuType = goodsData.getSkuType();
        // an unpaid order of the order list is paid as it is
        param.orderid = goodsData.getOrderid();
        param.enter = enter;
        param.extraData = extraData;
        return executeRequest(param, callBack);
    }

    /**
     * 查单（状态 3 为已支付）
     */
    public BridgeRequest checkOrder(String orderId, NetworkRequestCallBack<PayOrderStateModel> callBack) {
        CheckOrderParam param = new CheckOrderParam();
        param.orderId = orderId;
        return executeRequest(param, false, callBack);
    }

    /**
     * 放弃支付时的挽留弹窗
     */
    public BridgeRequest requestPayRecall(NetworkRequestCallBack<PayRecallModel> callBack) {
        PayRecallParam param = new PayRecallParam();
        return executeRequest(param, false, callBack);
    }

    static class PayDialogParam extends GetParams {
        public int payType;
        public String extraData;
    }

    static class RenewGoodsParam extends GetParams {
        public int goodsType;
    }

    static class CreateOrderParam implements KeepAttr {
        public int type;
        public int skuType;
        public String orderid;
        public int enter;
        public String extraData;
    }

    static class CheckOrderParam extends GetParams {
        public String orderId;
    }

    static class PayRecallParam extends GetParams {
    }
}
