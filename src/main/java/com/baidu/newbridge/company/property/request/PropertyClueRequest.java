package com.baidu.newbridge.company.property.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.property.model.ClueListModel;
import com.baidu.newbridge.company.property.model.ClueSummaryModel;
import com.baidu.newbridge.company.property.model.PropertyClueConditionModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 财产线索：企业（pid）或人员（personId）的线索列表、筛选条件与汇总
 */
public class PropertyClueRequest extends AppRequest {

    static {
        BaseAppRequest.addProtocol("财产线索", ClueListParam.class,
                createB2BUrlModel("/app/propertyClueListAjax"), ClueListModel.class);
        BaseAppRequest.addProtocol("财产线索", ClueConditionParam.class,
                createB2BUrlModel("/app/propertyClueFilterAjax"), PropertyClueConditionModel.class);
        BaseAppRequest.addProtocol("财产线索", ClueSummaryParam.class,
                createB2BUrlModel("/app/propertyClueSummaryAjax"), ClueSummaryModel.class);
    }

    public PropertyClueRequest(Context context) {
        super(context);
    }

    /**
     * @param page      页码文本，如 "2"
     * @param condition 筛选条件（JSON），原样放进 f
     */
    public BridgeRequest clueList(boolean isCompany, String id, String page, String condition,
                                  NetworkRequestCallBack<ClueListModel> callBack) {
        ClueListParam param = new ClueListParam();
        setId(param, isCompany, id);
        param.p = page;
        param.f = condition;
        return executeRequest(param, callBack);
    }

    public BridgeRequest conditionData(boolean isCompany, NetworkRequestCallBack<PropertyClueConditionModel> callBack) {
        ClueConditionParam param = new ClueConditionParam();
        param.type = isCompany ? "company" : "person";
        return executeRequest(param, callBack);
    }

    public BridgeRequest clueSummary(String id, boolean isCompany, NetworkRequestCallBack<ClueSummaryModel> callBack) {
        return executeRequest(summaryParam(id, isCompany), callBack);
    }

    /**
     * 只建不发，交给调用方的任务队列
     */
    public BridgeRequest buildClueSummary(String id, boolean isCompany, NetworkRequestCallBack<ClueSummaryModel> callBack) {
        return buildRequest(summaryParam(id, isCompany), null, callBack);
    }

    private static ClueSummaryParam summaryParam(String id, boolean isCompany) {
        ClueSummaryParam param = new ClueSummaryParam();
        setId(param, isCompany, id);
        return param;
    }

    private static void setId(IdParam param, boolean isCompany, String id) {
        if (isCompany) {
            param.pid = id;
        } else {
            param.personId = id;
        }
    }

    static class IdParam extends GetParams implements KeepAttr {
        String pid;
        String personId;
    }

    static class ClueListParam extends IdParam {
        String p;
        String f;
    }

    static class ClueSummaryParam extends IdParam {
    }

    static class ClueConditionParam extends GetParams implements KeepAttr {
        String type;
    }
}
