package com.baidu.newbridge.claim.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.claim.model.AuthorClaimInfoModel;
import com.baidu.newbridge.claim.model.SubmitAuthorClaimInfoModel;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 授权认领：查询当前用户可授权认领的企业，提交授权认领
 */
public class ClaimRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("授权认领", AuthorClaimInfoParam.class,
                createB2BCrmUrlModel("/crm/web/qiye/business/center/queryAuthorizedClaimInfo"), AuthorClaimInfoModel.class);
        BaseAppRequest.addProtocol("授权认领", SubmitAuthorClaimParam.class,
                createB2BCrmUrlModel("/crm/web/qiye/business/center/submitAuthorizedClaim"), SubmitAuthorClaimInfoModel.class);
    }

    public ClaimRequest(Context context) {
        super(context);
    }

    public BridgeRequest queryAuthorizedClaimInfo(String type, NetworkRequestCallBack<AuthorClaimInfoModel> callBack) {
        return queryAuthorizedClaimInfo(null, type, callBack);
    }

    /**
     * @param source 发起场景（如 "auth"），可为空
     * @param type   "query" 等
     */
    public BridgeRequest queryAuthorizedClaimInfo(String source, String type, NetworkRequestCallBack<AuthorClaimInfoModel> callBack) {
        AuthorClaimInfoParam param = new AuthorClaimInfoParam();
        param.source = source;
        param.type = type;
        return executeRequest(param, false, callBack);
    }

    public BridgeRequest submitAuthorizeClaim(String createFrom, String entry, String pid, NetworkRequestCallBack<SubmitAuthorClaimInfoModel> callBack) {
        SubmitAuthorClaimParam param = new SubmitAuthorClaimParam();
        param.createFrom = createFrom;
        param.entry = entry;
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    static class AuthorClaimInfoParam implements KeepAttr {
        public String source;
        public String type;
    }

    static class SubmitAuthorClaimParam implements KeepAttr {
        public String createFrom;
        public String entry;
        public String pid;
    }
}
