/*
 * Registers each community request-parameter class against a server path and a response type, then
 * gives one method per server call that builds the matching parameter object, fills it and passes
 * it to executeRequest with the caller's callback. The registration sits in a static initializer,
 * so it has run before any instance method can send a request. The instance's pid field is shared
 * state: requestList, requestHead, post and deletePost read it, while enable, openOrClose,
 * communityRights and claimSuccess take their own pid argument instead. The community method
 * chooses a logged-in or anonymous parameter class at call time, and each class maps to a
 * different registered path.
 */
package com.baidu.newbridge.company.community.reqeust;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.community.model.ClaimSuccessModel;
import com.baidu.newbridge.company.community.model.CommunityEnableModel;
import com.baidu.newbridge.company.community.model.CommunityHeadModel;
import com.baidu.newbridge.company.community.model.CommunityModel;
import com.baidu.newbridge.company.community.model.CommunityPostModel;
import com.baidu.newbridge.company.community.model.CommunityPublicModel;
import com.baidu.newbridge.company.community.model.CommunityRightsModel;
import com.baidu.newbridge.company.community.model.CustAuthModel;
import com.baidu.newbridge.main.find.model.FindCommunityModel;
import com.baidu.newbridge.company.community.model.IdentifyEnterBannerModel;
import com.baidu.newbridge.company.community.model.QueryCustAuthListModel;
import com.baidu.newbridge.company.community.model.UserAuthModel;
import com.baidu.newbridge.company.community.model.UserLabelModel;
import com.baidu.newbridge.company.community.reqeust.param.ClaimSuccessJieSuoParam;
import com.baidu.newbridge.company.community.reqeust.param.ClaimSuccessParam;
import com.baidu.newbridge.company.community.reqeust.param.CommitApplyParam;
import com.baidu.newbridge.company.community.reqeust.param.CommunityDeleteParam;
import com.baidu.newbridge.company.community.reqeust.param.CommunityEnableParam;
import com.baidu.newbridge.company.community.reqeust.param.CommunityHeadParam;
import com.baidu.newbridge.company.community.reqeust.param.CommunityListParam;
import com.baidu.newbridge.company.community.reqeust.param.CommunityOpenParam;
import com.baidu.newbridge.company.community.reqeust.param.CommunityOpenPostParam;
import com.baidu.newbridge.company.community.reqeust.param.CommunityPostParam;
import com.baidu.newbridge.company.community.reqeust.param.CommunityPublicParam;
import com.baidu.newbridge.company.community.reqeust.param.CommunityRightsParam;
import com.baidu.newbridge.company.community.reqeust.param.CustAuthParam;
import com.baidu.newbridge.main.find.request.param.FindCommunityInnerParam;
import com.baidu.newbridge.main.find.request.param.FindCommunityParam;
import com.baidu.newbridge.main.find.request.param.FindCommunityParamLogin;
import com.baidu.newbridge.company.community.reqeust.param.IdentifyEnterBannerParam;
import com.baidu.newbridge.company.community.reqeust.param.QueryCustAuthListParam;
import com.baidu.newbridge.company.community.reqeust.param.UserAuthParam;
import com.baidu.newbridge.company.community.reqeust.param.UserLabelParam;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Each instance is bound to one Context, passed to the superclass, and to one company pid. Methods
 * build a fresh parameter object per call, so one instance can be reused for many requests.
 */
@SuppressWarnings("unchecked")
public class CommunityRequest extends AppRequest {

    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int DEFAULT_TYPE = 0;

    /**
     * The company pid used by the list, head, post and delete calls. It is read when each call is
     * made, not when the instance is created.
     */
    public String pid;

    /**
     * The pid given here is stored as-is. A later setPid replaces it for all calls made after that
     * point.
     */
    public CommunityRequest(Context context, String pid) {
        super(context);
        this.pid = pid;
    }

    static {

        // Each addProtocol line links a parameter class to a URL model and a response type, so
        // executeRequest can resolve a call from the parameter object alone. The first three lines
        // build URLs with createB2BUrlModel and all later lines use createB2BCrmUrlModel. Entries
        // registered with Void.class are calls whose reply body is not mapped to a model.
        BaseAppRequest.addProtocol("社区", CommunityListParam.class, createB2BUrlModel("/app/communityListAjax"), CommunityModel.class);
        BaseAppRequest.addProtocol("社区", CommunityHeadParam.class, createB2BUrlModel("/app/communityDetailHeadAjax"), CommunityHeadModel.class);
        BaseAppRequest.addProtocol("社区", CommunityPostParam.class, createB2BUrlModel("/app/submitPostAjax"), CommunityPostModel.class);
        BaseAppRequest.addProtocol("社区", CommitApplyParam.class, createB2BCrmUrlModel("/business/center/auth/apply"), Void.class);
        BaseAppRequest.addProtocol("社区", UserAuthParam.class, createB2BCrmUrlModel("/business/center/auth/queryUserAuthBasicInfo"), UserAuthModel.class);
        BaseAppRequest.addProtocol("社区", CommunityDeleteParam.class, createB2BCrmUrlModel("/business/center/community/delPost"), Void.class);
        BaseAppRequest.addProtocol("社区", CommunityEnableParam.class, createB2BCrmUrlModel("/business/center/community/queryEntSettingNoAuth"), CommunityEnableModel.class);
        BaseAppRequest.addProtocol("社区", CommunityOpenParam.class, createB2BCrmUrlModel("/business/center/community/editEntSetting"), Void.class);
        BaseAppRequest.addProtocol("社区", CommunityOpenPostParam.class, createB2BCrmUrlModel("/business/center/community/closePost"), Void.class);
        BaseAppRequest.addProtocol("社区", CustAuthParam.class, createB2BCrmUrlModel("/business/center/auth/queryAllCustAuthInfo"), CustAuthModel.class);
        // A Class literal cannot carry a type argument, so an anonymous TypeToken subclass
        // captures List<UserLabelModel> for the parser. The userLabel method declares its callback
        // with the same List type.
        BaseAppRequest.addProtocol("社区", UserLabelParam.class, createB2BCrmUrlModel("/business/center/auth/queryCustAuthWithInfo"), new TypeToken<List<UserLabelModel>>() {
        }.getType());
        BaseAppRequest.addProtocol("社区", CommunityRightsParam.class, createB2BCrmUrlModel("/business/center/community/canDelContent"), CommunityRightsModel.class);
        BaseAppRequest.addProtocol("社区", IdentifyEnterBannerParam.class, createB2BCrmUrlModel("/business/center/auth/queryCustPageInfo"), IdentifyEnterBannerModel.class);
        BaseAppRequest.addProtocol("社区", QueryCustAuthListParam.class, createB2BCrmUrlModel("/business/center/auth/queryCustAuthList"), new TypeToken<List<QueryCustAuthListModel>>() {
        }.getType());
        BaseAppRequest.addProtocol("社区", CommunityPublicParam.class, createB2BCrmUrlModel("/business/center/promote/submitPop"), CommunityPublicModel.class);
        BaseAppRequest.addProtocol("社区", ClaimSuccessParam.class, createB2BCrmUrlModel("/business/center/auth/isPositionPop"), ClaimSuccessModel.class);
        BaseAppRequest.addProtocol("社区", ClaimSuccessJieSuoParam.class, createB2BCrmUrlModel("/business/center/auth/saveClaimToPosition"), Void.class);

        //find community
        BaseAppRequest.addProtocol("社区", FindCommunityParam.class, createB2BCrmUrlModel("/business/center/promote/entCommunityNoAuth"), new TypeToken<List<FindCommunityModel>>() {
        }.getType());
        // This is the logged-in counterpart of the anonymous entry just above it. It uses the same
        // response type but a different path and a different first argument, and community picks
        // between the two parameter classes.
        BaseAppRequest.addProtocol("发现", FindCommunityParamLogin.class, createB2BCrmUrlModel("/business/center/promote/entCommunity"), new TypeToken<List<FindCommunityModel>>() {
        }.getType());
    }

    /**
     * Changing pid affects only requests started afterwards, because each method copies the field
     * into a new parameter object when it is called.
     */
    public void setPid(String pid){
        this.pid = pid;
    }

    /**
     * 获取社区列表
     */
    public void requestList(int page, NetworkRequestCallBack<CommunityModel> callBack) {
        CommunityListParam communityListParam = new CommunityListParam();
        // Page size is fixed at 10 and both values are sent as strings. For example,
        // requestList(3, cb) sends page "3" and size "10".
        communityListParam.page = String.valueOf(page);
        communityListParam.size = "10";
        communityListParam.pid = pid;
        executeRequest(communityListParam, callBack);
    }

    public void requestHead(NetworkRequestCallBack<CommunityHeadModel> callBack) {
        CommunityHeadParam communityHeadParam = new CommunityHeadParam();
        communityHeadParam.pid = pid;
        executeRequest(communityHeadParam, callBack);
    }

    /**
     * 发帖子
     *
     * @param content    消息内容
     * @param imgUrl     图片地址
     * @param userLabel  用户标签
     * @param authType   认证类型
     * @param imgWidth   图片宽度
     * @param imgHeight  图片高度
     * @param authUserPid 认证用户的企业pid
     * @param callBack   回调
     */
    public void post(String content, String imgUrl, String userLabel, int authType, String imgWidth, String imgHeight, String authUserPid, NetworkRequestCallBack<CommunityPostModel> callBack) {
        CommunityPostParam communityPostParam = new CommunityPostParam();
        communityPostParam.content = content;
        communityPostParam.pid = pid;
        communityPostParam.imageHeight = imgHeight;
        communityPostParam.imageWidth = imgWidth;
        communityPostParam.authUserPid = authUserPid;
        communityPostParam.userLabel = userLabel;
        communityPostParam.imageUrl = imgUrl;
        // The integer auth type is sent as its decimal string, so authType 2 becomes "2". The pid
        // comes from the instance field, not from an argument.
        communityPostParam.userAuthType = String.valueOf(authType);
        executeRequest(communityPostParam, callBack);
    }

    /**
     * 申请认证身份
     *
     * @param authId   认证id
     * @param authType 认证类型
     * @param callBack 回调
     */
    public void apply(int authType, String authId, NetworkRequestCallBack<Void> callBack) {
        CommitApplyParam commitApplyParam = new CommitApplyParam();
        // The nested param object is not created here, so this line relies on CommitApplyParam
        // already holding a non-null param. The same holds for UserAuthParam,
        // CommunityDeleteParam, CommunityEnableParam, CommunityOpenParam and
        // CommunityOpenPostParam below.
        commitApplyParam.param.authId = authId;
        commitApplyParam.param.authType = authType;
        executeRequest(commitApplyParam, callBack);
    }

    public void userAuth(int authType, NetworkRequestCallBack<UserAuthModel> callBack) {
        UserAuthParam userAuthRequest = new UserAuthParam();
        userAuthRequest.param.authType = authType;
        executeRequest(userAuthRequest, callBack);
    }


    /**
     * The callback is raw because the registered response type is Void. The post's pid is taken
     * from the instance field, while the other four values come from the arguments.
     */
    public void deletePost(String postId, String reason, String publishUserId, int authType, NetworkRequestCallBack callback) {
        CommunityDeleteParam communityDeleteParam = new CommunityDeleteParam();
        communityDeleteParam.param.postid = postId;
        communityDeleteParam.param.authType = authType;
        communityDeleteParam.param.reason = reason;
        communityDeleteParam.param.pid = pid;
        communityDeleteParam.param.publishPostUserId = publishUserId;
        executeRequest(communityDeleteParam, callback);
    }

    /**
     * 获取社区是否开启
     *
     * @param pid      企业pid
     * @param callback 回调
     */
    public void enable(String pid, NetworkRequestCallBack<CommunityEnableModel> callback) {
        CommunityEnableParam communityEnableParam = new CommunityEnableParam();
        communityEnableParam.param.pid = pid;
        executeRequest(communityEnableParam, false, callback);
    }

    public void openOrClose(String pid,boolean open, NetworkRequestCallBack callback) {
        CommunityOpenParam communityOpenParam = new CommunityOpenParam();
        communityOpenParam.param.pid = pid;
        // The boolean is turned into the status code the server expects: true (open) sends 0 and
        // false (close) sends 1. For example, openOrClose(p, false, cb) sends status 1.
        if (open) {
            communityOpenParam.param.status = 0;
        } else {
            communityOpenParam.param.status = 1;
        }
        executeRequest(communityOpenParam, callback);
    }

    /**
     * Unlike openOrClose, the status integer is passed through unchanged, so the caller must
     * supply the server's code directly.
     */
    public void closeOrOpenTieZi(int status,String postId, NetworkRequestCallBack callback) {
        CommunityOpenPostParam communityOpenPostParam = new CommunityOpenPostParam();
        communityOpenPostParam.param.postid = postId;
        communityOpenPostParam.param.status = status;
        executeRequest(communityOpenPostParam, callback);
    }

    /**
     * No fields are set before sending. The request carries only what CustAuthParam holds by
     * default, and the reply is mapped to CustAuthModel through the registered protocol.
     */
    public void authList(NetworkRequestCallBack<CustAuthModel> callback) {
        CustAuthParam custAuthParam = new CustAuthParam();
        executeRequest(custAuthParam, callback);
    }

    /**
     * No fields are set, and the reply is parsed as a list of UserLabelModel through the TypeToken
     * registered in the static block.
     */
    public void userLabel(NetworkRequestCallBack<List<UserLabelModel>> callback) {
        UserLabelParam userLabelParam = new UserLabelParam();
        executeRequest(userLabelParam, callback);
    }

    /**
     * Here the inner parameter object is built explicitly and attached to param, and pid comes
     * from the argument rather than the field. The same pattern is used by queryCustAuth,
     * communityPublicRequest, claimSuccess and claimSuccessJieSuo.
     */
    public void communityRights(String publishUserId, String pid, int authType, NetworkRequestCallBack<CommunityRightsModel> callback) {
        CommunityRightsParam communityRightsParam = new CommunityRightsParam();
        CommunityRightsParam.InnerParam innerParam = new CommunityRightsParam.InnerParam();
        innerParam.publishUserId = publishUserId;
        innerParam.pid = pid;
        innerParam.authType = authType;
        communityRightsParam.param = innerParam;
        executeRequest(communityRightsParam, callback);
    }

    public void identifyEnterBanner(NetworkRequestCallBack<IdentifyEnterBannerModel> callback) {
        IdentifyEnterBannerParam identifyEnterBannerParam = new IdentifyEnterBannerParam();
        executeRequest(identifyEnterBannerParam, false, callback);
    }

    public void queryCustAuth(String status, NetworkRequestCallBack<List<QueryCustAuthListModel>> callback) {
        QueryCustAuthListParam queryCustAuthListParam = new QueryCustAuthListParam();
        QueryCustAuthListParam.InnerParam innerParam = new QueryCustAuthListParam.InnerParam();
        // The status string is forwarded as given, with no check or conversion.
        innerParam.status = status;
        queryCustAuthListParam.param = innerParam;
        executeRequest(queryCustAuthListParam, false, callback);
    }

    public void communityPublicRequest(int type, String id, NetworkRequestCallBack<CommunityPublicModel> callback) {
        CommunityPublicParam communityPublicParam = new CommunityPublicParam();
        CommunityPublicParam.InnerParam innerParam = new CommunityPublicParam.InnerParam();
        innerParam.id = id;
        innerParam.type = type;
        communityPublicParam.param = innerParam;
        executeRequest(communityPublicParam, false, callback);
    }

    public void claimSuccess(String pid, String intention, String scene, NetworkRequestCallBack<ClaimSuccessModel> callback) {
        ClaimSuccessParam claimSuccessParam = new ClaimSuccessParam();
        ClaimSuccessParam.InnerParam innerParam = new ClaimSuccessParam.InnerParam();
        // The fields are filled through setters rather than direct assignment. All three values
        // come straight from the arguments, with pid taken from the argument.
        innerParam.setScene(scene);
        innerParam.setPid(pid);
        innerParam.setIntention(intention);
        claimSuccessParam.param = innerParam;
        executeRequest(claimSuccessParam, false, callback);
    }

    public void claimSuccessJieSuo(String certEntry) {
        ClaimSuccessJieSuoParam claimSuccessJieSuoParam = new ClaimSuccessJieSuoParam();
        ClaimSuccessJieSuoParam.InnerParam innerParam = new ClaimSuccessJieSuoParam.InnerParam();
        innerParam.certEntry = certEntry;
        claimSuccessJieSuoParam.param = innerParam;
        // A null callback is passed, so the caller receives no result or error from this call.
        executeRequest(claimSuccessJieSuoParam, false, null);
    }

    /**
     * Unlike the other methods, this one returns the BridgeRequest from executeRequest to the
     * caller. Page number and size are turned into strings by concatenation, so pageNum 1 and
     * pageSize 20 send "1" and "20".
     */
    public BridgeRequest community(int pageNum, int pageSize, NetworkRequestCallBack<List<FindCommunityModel>> callBack) {
        FindCommunityInnerParam findCommunityInnerParam = new FindCommunityInnerParam();
        findCommunityInnerParam.setPageNum(pageNum + "");
        findCommunityInnerParam.setPageSize(pageSize + "");
        // The login state is checked on each call. A valid login sends FindCommunityParamLogin to
        // the entCommunity path, and otherwise FindCommunityParam goes to entCommunityNoAuth. The
        // same inner parameter object is used in both branches.
        if (AccountUtils.getInstance().isLoginVaild()) {
            FindCommunityParamLogin findCommunityParamLogin = new FindCommunityParamLogin();
            findCommunityParamLogin.setParam(findCommunityInnerParam);
            return executeRequest(findCommunityParamLogin, false, callBack);
        } else {
            FindCommunityParam findCommunityParam = new FindCommunityParam();
            findCommunityParam.setParam(findCommunityInnerParam);
            return executeRequest(findCommunityParam, false, callBack);
        }
    }

}
