package com.baidu.newbridge.search.normal.request.group;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.group.CompanyGroupModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 集团信息：公司所属集团，集团的功能 tab
 */
public class CompanyGroupRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("集团信息", CompanyGroupParam.class,
                createB2BUrlModel("/group/getGroupInfoAjax"), CompanyGroupModel.class);
        BaseAppRequest.addProtocol("集团信息", CompanyGroupTabParam.class,
                createB2BUrlModel("/group/getGroupTabAjax"), CompanyServiceModel.class);
    }

    public CompanyGroupRequest(Context context) {
        super(context);
    }

    public BridgeRequest getGroupInfo(String pid, NetworkRequestCallBack<CompanyGroupModel> callBack) {
        CompanyGroupParam param = new CompanyGroupParam();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public BridgeRequest getGroupInfoTab(String groupId, String pid, NetworkRequestCallBack<CompanyServiceModel> callBack) {
        CompanyGroupTabParam param = new CompanyGroupTabParam();
        param.groupId = groupId;
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    static class CompanyGroupParam extends GetParams {
        public String pid;
    }

    static class CompanyGroupTabParam extends GetParams {
        public String groupId;
        public String pid;
    }
}
