package com.baidu.newbridge.main.find.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.main.find.model.CertificationLevelModel;
import com.baidu.newbridge.main.find.model.FindModel;
import com.baidu.newbridge.main.find.model.TechnologyCompanyLabelModel;
import com.baidu.newbridge.main.find.model.FindTieZiModel;
import com.baidu.newbridge.main.find.request.param.FindPageParam;
import com.baidu.newbridge.main.find.request.param.FindQueryTieZiParam;
import com.baidu.newbridge.main.find.request.param.FindQueryTieZiParamLogin;
import com.baidu.newbridge.main.find.request.param.FindTieZiInnerParam;
import com.baidu.newbridge.utils.user.AccountUtils;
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

    static {
        // 帖子搜索：未登录与登录各一条路径（路径按社区接口 /business/center/community 的命名推得）
        BaseAppRequest.addProtocol("发现", FindQueryTieZiParam.class,
                createB2BCrmUrlModel("/business/center/community/queryPostNoAuth"), FindTieZiModel.class);
        BaseAppRequest.addProtocol("发现", FindQueryTieZiParamLogin.class,
                createB2BCrmUrlModel("/business/center/community/queryPost"), FindTieZiModel.class);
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

    /**
     * One page of posts matching the query, of a type (recommend, hot, business); signed in the
     * answer knows the user's likes.
     */
    public BridgeRequest queryTieZi(String query, String type, int page,
                                    NetworkRequestCallBack<FindTieZiModel> callBack) {
        FindTieZiInnerParam inner = new FindTieZiInnerParam();
        inner.setQuery(query);
        inner.setType(type);
        FindPageParam pageParam = new FindPageParam();
        pageParam.setCurrPage(String.valueOf(page));
        inner.setPage(pageParam);
        if (AccountUtils.getInstance().isLogin()) {
            FindQueryTieZiParamLogin param = new FindQueryTieZiParamLogin();
            param.setParam(inner);
            return executeRequest(param, callBack);
        }
        FindQueryTieZiParam param = new FindQueryTieZiParam();
        param.setParam(inner);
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
