package com.baidu.newbridge.search.risk.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.risk.model.RiskScanBrowsingHistoryModel;
import com.baidu.newbridge.search.risk.model.RiskScanHotSearchModel;
import com.baidu.newbridge.search.risk.model.RiskScanListModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 风险扫描：搜索结果列表、浏览历史与热搜
 */
public class RiskScanRequest extends AppRequest {

    public static final Companion Companion = new Companion();

    static {
        BaseAppRequest.addProtocol("风险扫描", RiskScanListParam.class,
                createB2BUrlModel("/app/riskScanListAjax"), RiskScanListModel.class);
        BaseAppRequest.addProtocol("风险扫描", BrowsingHistoryParam.class,
                createB2BUrlModel("/app/riskScanBrowsingHistoryAjax"), RiskScanBrowsingHistoryModel.class);
        BaseAppRequest.addProtocol("风险扫描", HotSearchParam.class,
                createB2BUrlModel("/app/riskScanHotSearchAjax"), new TypeToken<List<RiskScanHotSearchModel>>() {
                }.getType());
    }

    public RiskScanRequest(Context context) {
        super(context);
    }

    /**
     * @param f   筛选条件（JSON），原样发送
     * @param tag 结果所属的风险分类
     */
    public BridgeRequest riskScanList(String query, int page, String f, String tag,
                                     NetworkRequestCallBack<RiskScanListModel> callBack) {
        RiskScanListParam param = new RiskScanListParam();
        param.q = query;
        param.p = page;
        param.f = f;
        param.tag = tag;
        return executeRequest(param, callBack);
    }

    public BridgeRequest browsingHistory(NetworkRequestCallBack<RiskScanBrowsingHistoryModel> callBack) {
        return executeRequest(new BrowsingHistoryParam(), callBack);
    }

    public BridgeRequest hotSearch(NetworkRequestCallBack<List<RiskScanHotSearchModel>> callBack) {
        return executeRequest(new HotSearchParam(), callBack);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    static class RiskScanListParam extends GetParams implements KeepAttr {
        String q;
        int p;
        String f;
        String tag;
    }

    static class BrowsingHistoryParam extends GetParams implements KeepAttr {
    }

    static class HotSearchParam extends GetParams implements KeepAttr {
    }
}
