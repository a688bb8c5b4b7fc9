package com.baidu.newbridge.company.service.registered.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.company.service.registered.model.BaseRegisterHistoryModel;
import com.baidu.newbridge.company.service.registered.model.Legal;
import com.baidu.newbridge.company.service.registered.model.RegisterDataModel;
import com.baidu.newbridge.company.service.registered.model.RegisterNormal;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 工商注册信息：当前登记信息、历史登记信息，以及时间线里按项展开的历史（法人、其余按类型）
 */
public class RegisterRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("工商注册", RegisterDataParam.class,
                createB2BUrlModel("/app/getRegisterInfoAjax"), RegisterDataModel.class);
        BaseAppRequest.addProtocol("工商注册", RegisterHistoryParam.class,
                createB2BUrlModel("/app/getRegisterHistoryAjax"), BaseRegisterHistoryModel.class);
        BaseAppRequest.addProtocol("工商注册", RegisterHistoryLegalParam.class,
                createB2BUrlModel("/app/getRegisterHistoryLegalAjax"), Legal.class);
        BaseAppRequest.addProtocol("工商注册", RegisterHistoryFilterParam.class,
                createB2BUrlModel("/app/getRegisterHistoryByTypeAjax"), RegisterNormal.class);
    }

    public RegisterRequest(Context context) {
        super(context);
    }

    public BridgeRequest requestRegisterData(String pid, NetworkRequestCallBack<RegisterDataModel> callBack) {
        RegisterDataParam param = new RegisterDataParam();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestHistoryRegisterData(String pid, NetworkRequestCallBack<BaseRegisterHistoryModel> callBack) {
        RegisterHistoryParam param = new RegisterHistoryParam();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    public BridgeRequest requestRegisterHistoryLegalParam(String pid, NetworkRequestCallBack<Legal> callBack) {
        RegisterHistoryLegalParam param = new RegisterHistoryLegalParam();
        param.pid = pid;
        return executeRequest(param, callBack);
    }

    /**
     * @param historyType 时间线的项（RegisterTabUtil 的类型）
     */
    public BridgeRequest requestRegisterHistoryFilterParam(String pid, int historyType, NetworkRequestCallBack<RegisterNormal> callBack) {
        RegisterHistoryFilterParam param = new RegisterHistoryFilterParam();
        param.pid = pid;
        param.type = historyType;
        return executeRequest(param, callBack);
    }

    static class RegisterDataParam extends GetParams {
        public String pid;
    }

    static class RegisterHistoryParam extends GetParams {
        public String pid;
    }

    static class RegisterHistoryLegalParam extends GetParams {
        public String pid;
    }

    static class RegisterHistoryFilterParam extends GetParams {
        public String pid;
        public int type;
    }
}
