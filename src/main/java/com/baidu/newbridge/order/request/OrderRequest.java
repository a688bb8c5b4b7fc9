package com.baidu.newbridge.order.request;

import android.content.Context;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.order.model.BusinessOrderListModel;
import com.baidu.newbridge.order.model.OrderFilterModel;
import com.baidu.newbridge.order.model.OrderModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单：筛选项、会员订单与商业订单列表，可开票订单列表
 */
public class OrderRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("订单", OrderFilterParam.class,
                createB2BUrlModel("/trade/getOrderFilterAjax"), OrderFilterModel.class);
        BaseAppRequest.addProtocol("订单", OrderListParam.class,
                createB2BUrlModel("/trade/getOrderListAjax"), OrderModel.class);
        BaseAppRequest.addProtocol("订单", BusinessOrderListParam.class,
                createB2BUrlModel("/trade/getBusinessOrderListAjax"), BusinessOrderListModel.class);
        BaseAppRequest.addProtocol("订单", InvoiceOrderListParam.class,
                createB2BUrlModel("/trade/getInvoiceOrderListAjax"), OrderModel.class);
    }

    public OrderRequest(Context context) {
        super(context);
    }

    public BridgeRequest requestFilter(NetworkRequestCallBack<OrderFilterModel> callBack) {
        OrderFilterParam param = new OrderFilterParam();
        return executeRequest(param, callBack);
    }

    /**
     * @param selectMap 条件键 -> 所选项，按 {键: value} 的 JSON 放进 f
     */
    public BridgeRequest requestList(int page, Map<String, ConditionItemModel.ConditionSubItemModel> selectMap, NetworkRequestCallBack<OrderModel> callBack) {
        OrderListParam param = new OrderListParam();
        param.p = page;
        if (selectMap != null && !selectMap.isEmpty()) {
            Map<String, String> filter = new HashMap<>();
            for (Map.Entry<String, ConditionItemModel.ConditionSubItemModel> entry : selectMap.entrySet()) {
                filter.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().value);
            }
            param.f = GsonHelper.toJson(filter);
        }
        return executeRequest(param, callBack);
    }

    /**
     * 商业（商机）订单
     */
    public BridgeRequest requestBusinessList(int page, Map<String, ConditionItemModel.ConditionSubItemModel> selectMap, NetworkRequestCallBack<BusinessOrderListModel> callBack) {
        BusinessOrderListParam param = new BusinessOrderListParam();
        param.p = page;
        if (selectMap != null && !selectMap.isEmpty()) {
            Map<String, String> filter = new HashMap<>();
            for (Map.Entry<String, ConditionItemModel.ConditionSubItemModel> entry : selectMap.entrySet()) {
                filter.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().value);
            }
            param.f = GsonHelper.toJson(filter);
        }
        return executeRequest(param, callBack);
    }

    /**
     * 可开票的订单
     *
     * @param type   开票 tab
     * @param params 其余条件（invoiceid、company、status），按 JSON 放进 f
     */
    public BridgeRequest requestInvoiceList(int page, String size, String type, Map<String, Object> params, NetworkRequestCallBack<OrderModel> callBack) {
        InvoiceOrderListParam param = new InvoiceOrderListParam();
        param.p = page;
        param.size = size;
        param.type = type;
        param.f = params == null ? null : GsonHelper.toJson(params);
        return executeRequest(param, callBack);
    }

    static class OrderFilterParam extends GetParams {
    }

    static class OrderListParam extends GetParams {
        public int p;
        public String f;
    }

    static class BusinessOrderListParam extends GetParams {
        public int p;
        public String f;
    }

    static class InvoiceOrderListParam extends GetParams {
        public int p;
        public String size;
        public String type;
        public String f;
    }
}
