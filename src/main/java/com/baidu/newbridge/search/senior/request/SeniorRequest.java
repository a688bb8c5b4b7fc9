package com.baidu.newbridge.search.senior.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.model.AuthoritySuggestModel;
import com.baidu.newbridge.search.senior.model.SearchNumModel;
import com.baidu.newbridge.search.senior.model.SeniorSearchConditionModel;
import com.baidu.newbridge.search.senior.model.SeniorSearchSaveTemplateModel;
import com.baidu.newbridge.search.senior.model.SeniorSearchTemplateModel;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 高级搜索：按条件查条数、搜索模板的保存/列表/删除、登记机关联想、地区下级选项
 */
public class SeniorRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    /**
     * 最近一次条数查询，新查询发出前取消它
     */
    private BridgeRequest searchNumberRequest;

    static {
        BaseAppRequest.addProtocol("高级搜索", SearchNumberParam.class,
                createB2BUrlModel("/search/advanceSearchNumAjax"), SearchNumModel.class);
        BaseAppRequest.addProtocol("高级搜索", SaveTemplateParam.class,
                createB2BUrlModel("/search/saveAdvanceSearchTemplateAjax"), SeniorSearchSaveTemplateModel.class);
        BaseAppRequest.addProtocol("高级搜索", TemplateListParam.class,
                createB2BUrlModel("/search/getAdvanceSearchTemplateAjax"), new TypeToken<List<SeniorSearchTemplateModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("高级搜索", DeleteTemplateParam.class,
                createB2BUrlModel("/search/delAdvanceSearchTemplateAjax"), Void.class);
        BaseAppRequest.addProtocol("高级搜索", AuthoritySuggestParam.class,
                createB2BUrlModel("/search/authoritySugAjax"), AuthoritySuggestModel.class);
        BaseAppRequest.addProtocol("高级搜索", ConditionListParam.class,
                createB2BUrlModel("/search/getAdvanceFilterAjax"), new TypeToken<List<SeniorSearchConditionModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("高级搜索", RegionCodeParam.class,
                createB2BUrlModel("/search/getRegionCodeOptionsAjax"), new TypeToken<List<ConditionItemModel.ConditionSubItemModel>>() {
                }.getType());
    }

    public SeniorRequest(Context context) {
        super(context);
    }

    /**
     * 先取消上一次查询
     *
     * @param isSenior true 按高级搜索格式（createSeniorParam）组条件，否则按普通筛选（createParam）
     */
    public BridgeRequest searchNumber(String q, List<List<ConditionItemModel.ConditionSubItemModel>> conditions, boolean isSenior, NetworkRequestCallBack<SearchNumModel> callBack) {
        cancelSearchNumber();
        SearchNumberParam param = new SearchNumberParam();
        param.q = q;
        param.f = isSenior ? SearchUtils.createSeniorParam(conditions) : SearchUtils.createParam(conditions);
        searchNumberRequest = executeRequest(param, false, callBack);
        return searchNumberRequest;
    }

    /**
     * @param content 所选条件的 JSON
     */
    public BridgeRequest saveSeniorSearchHistory(String name, String content, NetworkRequestCallBack<SeniorSearchSaveTemplateModel> callBack) {
        SaveTemplateParam param = new SaveTemplateParam();
        param.name = name;
        param.content = content;
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestSeniorSearchHistory(NetworkRequestCallBack<List<SeniorSearchTemplateModel>> callBack) {
        TemplateListParam param = new TemplateListParam();
        return executeRequest(param, callBack);
    }

    public BridgeRequest deleteSeniorSearchHistory(String id, NetworkRequestCallBack<Void> callBack) {
        DeleteTemplateParam param = new DeleteTemplateParam();
        param.id = id;
        return executeRequest(param, callBack);
    }

    public BridgeRequest authoritySuggest(String q, NetworkRequestCallBack<AuthoritySuggestModel> callBack) {
        AuthoritySuggestParam param = new AuthoritySuggestParam();
        param.q = q;
        return executeRequest(param, false, callBack);
    }

    /**
     * 高级搜索的全部条件（按组）
     */
    public BridgeRequest requestSeniorCondition(NetworkRequestCallBack<List<SeniorSearchConditionModel>> callBack) {
        return executeRequest(new ConditionListParam(), callBack);
    }

    /**
     * 地区的下级（街道、社区）选项
     */
    public BridgeRequest requestRegionCodeOptions(String regionCode, NetworkRequestCallBack<List<ConditionItemModel.ConditionSubItemModel>> callBack) {
        RegionCodeParam param = new RegionCodeParam();
        param.regionCode = regionCode;
        return executeRequest(param, callBack);
    }

    /**
     * 取消还在进行的条数查询（条件变化很快时只保留最后一次）
     */
    public void cancelSearchNumber() {
        if (searchNumberRequest != null) {
            searchNumberRequest.cancelRequest();
            searchNumberRequest = null;
        }
    }

    static class SearchNumberParam extends GetParams {
        public String q;
        public String f;
    }

    static class SaveTemplateParam implements KeepAttr {
        public String name;
        public String content;
    }

    static class TemplateListParam extends GetParams {
    }

    static class DeleteTemplateParam implements KeepAttr {
        public String id;
    }

    static class AuthoritySuggestParam extends GetParams {
        public String q;
    }

    static class ConditionListParam extends GetParams {
    }

    static class RegionCodeParam extends GetParams {
        public String regionCode;
    }
}
