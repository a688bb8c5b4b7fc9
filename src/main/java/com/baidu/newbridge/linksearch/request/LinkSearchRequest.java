package com.baidu.newbridge.linksearch.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.linksearch.model.ICPRightsModel;
import com.baidu.newbridge.linksearch.model.LinkCountModel;
import com.baidu.newbridge.linksearch.model.LinkSearchFilterModel;
import com.baidu.newbridge.linksearch.model.LinkSearchResultModel;
import com.baidu.newbridge.linksearch.utils.LinkSearchUtils;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 链路检索：筛选项、按条件查条数、结果列表，导出前查剩余次数
 */
public class LinkSearchRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    /**
     * 最近一次条数查询，新查询发出前取消它
     */
    private BridgeRequest searchCountRequest;

    static {
        BaseAppRequest.addProtocol("链路检索", LinkFilterParam.class,
                createB2BUrlModel("/linksearch/getFilterAjax"), LinkSearchFilterModel.class);
        BaseAppRequest.addProtocol("链路检索", LinkCountParam.class,
                createB2BUrlModel("/linksearch/searchCountAjax"), LinkCountModel.class);
        BaseAppRequest.addProtocol("链路检索", LinkSearchParam.class,
                createB2BUrlModel("/linksearch/searchListAjax"), LinkSearchResultModel.class);
        BaseAppRequest.addProtocol("链路检索", LinkRightsParam.class,
                createB2BUrlModel("/linksearch/checkExportTimesAjax"), ICPRightsModel.class);
    }

    public LinkSearchRequest(Context context) {
        super(context);
    }

    public BridgeRequest getFilter(NetworkRequestCallBack<LinkSearchFilterModel> callBack) {
        LinkFilterParam param = new LinkFilterParam();
        return executeRequest(param, callBack);
    }

    /**
     * 先取消上一次查询
     */
    public BridgeRequest searchCount(String q, List<List<ConditionItemModel.ConditionSubItemModel>> conditions, NetworkRequestCallBack<LinkCountModel> callBack) {
        cancelSearchNumber();
        LinkCountParam param = new LinkCountParam();
        param.q = q;
        param.f = LinkSearchUtils.createParam(conditions);
        searchCountRequest = executeRequest(param, false, callBack);
        return searchCountRequest;
    }

    /**
     * @param isSearch 由搜索框发起（否则来自筛选页的条件）
     * @param f        条件 JSON（LinkSearchUtils.createParam）
     */
    public BridgeRequest search(int page, String q, boolean isSearch, String f, NetworkRequestCallBack<LinkSearchResultModel> callBack) {
        LinkSearchParam param = new LinkSearchParam();
        param.p = page;
        param.q = q;
        param.isSearch = isSearch;
        param.f = f;
        return executeRequest(param, callBack);
    }

    /**
     * 导出权益：剩余次数与上限
     */
    public BridgeRequest checkSeniorTime(NetworkRequestCallBack<ICPRightsModel> callBack) {
        LinkRightsParam param = new LinkRightsParam();
        return executeRequest(param, callBack);
    }

    /**
     * 取消还在进行的条数查询（条件变化很快时只保留最后一次）
     */
    public void cancelSearchNumber() {
        if (searchCountRequest != null) {
            searchCountRequest.cancelRequest();
            searchCountRequest = null;
        }
    }

    static class LinkFilterParam extends GetParams {
    }

    static class LinkCountParam extends GetParams {
        public String q;
        public String f;
    }

    static class LinkSearchParam extends GetParams {
        public int p;
        public String q;
        public boolean isSearch;
        public String f;
    }

    static class LinkRightsParam extends GetParams {
    }
}
