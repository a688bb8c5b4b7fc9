package com.baidu.newbridge.company.fun.stockinfo.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.fun.stockinfo.model.StockInfoModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 上市信息：某公司的股东列表（按 tab 类型与筛选条件分页）
 */
public class StockInfoRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    public String pid;

    static {
        BaseAppRequest.addProtocol("上市信息", StockInfoParam.class,
                createB2BUrlModel("/c/stockholderListAjax"), StockInfoModel.class);
    }

    public StockInfoRequest(Context context, String pid) {
        super(context);
        this.pid = pid;
    }

    /**
     * @param select 筛选：条件键 -> 所选项，按 SearchUtils.createParam 的 JSON 放进 f
     */
    public BridgeRequest requestList(int page, String type, Map<String, List<ConditionItemModel.ConditionSubItemModel>> select,
                                     NetworkRequestCallBack<StockInfoModel> callBack) {
        StockInfoParam param = new StockInfoParam();
        param.pid = pid;
        param.p = page;
        param.type = type;
        param.f = select == null ? null : SearchUtils.createParam(new ArrayList<>(select.values()));
        return executeRequest(param, callBack);
    }

    static class StockInfoParam extends GetParams {
        public String pid;
        public int p;
        public String type;
        public String f;
    }
}
