package com.baidu.newbridge.main.find.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.main.find.model.CertificationLevelModel;
import com.baidu.newbridge.main.find.model.FindModel;
import com.baidu.newbridge.main.find.model.TechnologyCompanyLabelModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 发现页：页面各区块、科技型企业标签说明、认定等级列表
 */
public class FindRequest extends AppRequest {

    static {
        BaseAppRequest.addProtocol("发现", FindDataParam.class,
                createB2BUrlModel("/apps/getFindPageAjax"), new TypeToken<List<FindModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("发现", TechnologyLabelParam.class,
                createB2BUrlModel("/detail/getTechEntLabelAjax"), TechnologyCompanyLabelModel.class);
        BaseAppRequest.addProtocol("发现", CertificationLevelParam.class,
                createB2BUrlModel("/detail/getTechAuthLevelAjax"), new TypeToken<List<CertificationLevelModel>>() {
                }.getType());
    }

    public FindRequest(Context context) {
        super(context);
    }

    public BridgeRequest getFindData(NetworkRequestCallBack<List<FindModel>> callBack) {
        return executeRequest(new FindDataParam(), callBack);
    }

    /**
     * @param labelValue 标签取值，决定说明哪一种科技型企业
     */
    public BridgeRequest technologyCompanyLabel(String pid, String labelValue,
                                                NetworkRequestCallBack<TechnologyCompanyLabelModel> callBack) {
        TechnologyLabelParam param = new TechnologyLabelParam();
        param.pid = pid;
        param.labelValue = labelValue;
        return executeRequest(param, callBack);
    }

    public BridgeRequest certificationLevel(String pid, String techTitle,
                                            NetworkRequestCallBack<List<CertificationLevelModel>> callBack) {
        CertificationLevelParam param = new CertificationLevelParam();
        param.pid = pid;
        param.techTitle = techTitle;
        return executeRequest(param, callBack);
    }

    static class FindDataParam extends GetParams {
    }

    static class TechnologyLabelParam extends GetParams {
        public String pid;
        public String labelValue;
    }

    static class CertificationLevelParam extends GetParams {
        public String pid;
        public String techTitle;
    }
}
