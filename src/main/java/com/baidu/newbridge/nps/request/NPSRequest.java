package com.baidu.newbridge.nps.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.nps.model.question.NpsDataModel;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * NPS 问卷：拉题目、提交答案
 */
public class NPSRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("NPS", NpsQuestionParam.class,
                createB2BUrlModel("/app/getNpsQuestionAjax"), NpsDataModel.class);
        BaseAppRequest.addProtocol("NPS", NpsCommitParams.class,
                createB2BUrlModel("/app/submitNpsAjax"), Void.class);
    }

    public NPSRequest(Context context) {
        super(context);
    }

    public BridgeRequest requestNPS(NetworkRequestCallBack<NpsDataModel> callBack) {
        return executeRequest(new NpsQuestionParam(), false, callBack);
    }

    public BridgeRequest commitNPS(NpsCommitParams params, boolean showToast, NetworkRequestCallBack<Void> callBack) {
        return executeRequest(params, showToast, callBack);
    }

    static class NpsQuestionParam extends GetParams {
    }
}
