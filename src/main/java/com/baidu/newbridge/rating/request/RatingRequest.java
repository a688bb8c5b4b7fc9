package com.baidu.newbridge.rating.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.rating.model.RatingRuleModel;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 应用评分：弹窗规则与差评反馈
 */
public class RatingRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("评分", RatingRuleParam.class,
                createB2BUrlModel("/app/getAppScoreRuleAjax"), RatingRuleModel.class);
        BaseAppRequest.addProtocol("评分", RatingCommitParam.class,
                createB2BUrlModel("/app/addAppFeedbackAjax"), Void.class);
    }

    public RatingRequest(Context context) {
        super(context);
    }

    public BridgeRequest requestRule(NetworkRequestCallBack<RatingRuleModel> callBack) {
        return executeRequest(new RatingRuleParam(), false, callBack);
    }

    /**
     * 差评反馈内容
     */
    public BridgeRequest commit(String content, NetworkRequestCallBack callBack) {
        RatingCommitParam param = new RatingCommitParam();
        param.content = content;
        return executeRequest(param, callBack);
    }

    static class RatingRuleParam extends GetParams {
    }

    static class RatingCommitParam implements KeepAttr {
        public String content;
    }
}
