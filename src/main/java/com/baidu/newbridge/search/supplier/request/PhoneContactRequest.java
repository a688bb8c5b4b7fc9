/*
 * Sends the phone-contact calls of a supplier page: whether a phone exists, the bound-phone
 * status, binding a middle number, a call's status and whether to show the fill-in-phone guide. A
 * static block pairs each param class with an endpoint path and a response model under one shared
 * function label. Each public method builds the matching param and passes it, with the caller's
 * callback, to the inherited executeRequest. Three methods branch on AccountUtils login validity,
 * choosing the authenticated param class or its NoAuth twin; both branches fill the same fields
 * and are registered with the same response model, so callers get one callback type either way.
 */
package com.baidu.newbridge.search.supplier.request;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.search.supplier.model.BindMidPhoneModel;
import com.baidu.newbridge.search.supplier.model.CheckPhoneCallStatusModel;
import com.baidu.newbridge.search.supplier.model.GuideFillInPhoneModel;
import com.baidu.newbridge.search.supplier.model.HasPhoneModel;
import com.baidu.newbridge.search.supplier.model.QueryPhoneModel;
import com.baidu.newbridge.search.supplier.request.param.BindMidPhoneNoAuthParam;
import com.baidu.newbridge.search.supplier.request.param.BindMidPhoneParam;
import com.baidu.newbridge.search.supplier.request.param.CheckPhoneCallStatusNoAuthParam;
import com.baidu.newbridge.search.supplier.request.param.CheckPhoneCallStatusParam;
import com.baidu.newbridge.search.supplier.request.param.GuideFillInPhoneParam;
import com.baidu.newbridge.search.supplier.request.param.HasPhoneNoAuthParam;
import com.baidu.newbridge.search.supplier.request.param.HasPhoneParam;
import com.baidu.newbridge.search.supplier.request.param.QueryPhoneParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;

/**
 * 电话线上联系接口
 */
public class PhoneContactRequest extends AppRequest {

    /**
     * Hands the Context to the AppRequest base; initializing this class for the first instance
     * also runs the static registrations below, so they are in place before any method sends a
     * param.
     */
    public PhoneContactRequest(Context context) {
        super(context);
    }

    /**
     * Label passed as the first argument of every addProtocol call in this class, grouping all
     * eight registrations under one function.
     */
    private static final String FUNCTION_PHONE_CONTACT = "\u5728\u7ebf\u8054\u7cfb";

    //查询是否有电话
    private static final String URL_HAS_PHONE = "/business/flow/call/hasPhone";
    /**
     * NoAuth twin of the path above, used by checkHasPhone when the login is not valid.
     */
    private static final String URL_HAS_PHONE_NO_AUTH = "/business/flow/call/hasPhoneNoAuth";

    //查询绑定手机状态
    private static final String URL_QUERY_PHONE_STATUS = "/business/flow/call/queryPhoneByPassId";

    //绑定中间号
    private static final String URL_BIND_MID_PHONE = "/crm/http/qiye/business/flow/http/call/bindMidPhone";
    /**
     * Both bind-mid-phone paths sit under the longer /crm/http prefix and are registered with
     * createB2BUrlModel, not createB2BCrmUrlModel.
     */
    private static final String URL_BIND_MID_PHONE_NO_AUTH = "/crm/http/qiye/business/flow/http/call/bindMidPhoneNoAuth";

    //查询电话状态
    private static final String URL_CHECK_PHONE_CALL_STATUS = "/business/flow/call/queryCallDetail";
    /**
     * Used by checkPhoneCallStatus when the login is not valid.
     */
    private static final String URL_CHECK_PHONE_CALL_STATUS_NO_AUTH = "/business/flow/call/queryCallDetailNoAuth";

    //判断是否可以弹出填写手机号引导
    private static final String URL_GUIDE_FILL_IN_PHONE = "/business/center/queryZitiPhoneAndGoods";

    public final static int ZERO = 0;

    static {
        // Runs once at class initialization; each auth/NoAuth pair is registered with the same
        // response model, so both branches of a method deliver the same callback type.
        BaseAppRequest.addProtocol(FUNCTION_PHONE_CONTACT, HasPhoneParam.class,
                createB2BCrmUrlModel(URL_HAS_PHONE), HasPhoneModel.class);
        BaseAppRequest.addProtocol(FUNCTION_PHONE_CONTACT, HasPhoneNoAuthParam.class,
                createB2BCrmUrlModel(URL_HAS_PHONE_NO_AUTH), HasPhoneModel.class);

        BaseAppRequest.addProtocol(FUNCTION_PHONE_CONTACT, QueryPhoneParam.class,
                createB2BCrmUrlModel(URL_QUERY_PHONE_STATUS), QueryPhoneModel.class);

        // Only the two bind-mid-phone entries use createB2BUrlModel; the other six use
        // createB2BCrmUrlModel.
        BaseAppRequest.addProtocol(FUNCTION_PHONE_CONTACT, BindMidPhoneParam.class,
                createB2BUrlModel(URL_BIND_MID_PHONE), BindMidPhoneModel.class);
        BaseAppRequest.addProtocol(FUNCTION_PHONE_CONTACT, BindMidPhoneNoAuthParam.class,
                createB2BUrlModel(URL_BIND_MID_PHONE_NO_AUTH), BindMidPhoneModel.class);

        BaseAppRequest.addProtocol(FUNCTION_PHONE_CONTACT, CheckPhoneCallStatusParam.class,
                createB2BCrmUrlModel(URL_CHECK_PHONE_CALL_STATUS), CheckPhoneCallStatusModel.class);
        BaseAppRequest.addProtocol(FUNCTION_PHONE_CONTACT, CheckPhoneCallStatusNoAuthParam.class,
                createB2BCrmUrlModel(URL_CHECK_PHONE_CALL_STATUS_NO_AUTH), CheckPhoneCallStatusModel.class);

        BaseAppRequest.addProtocol(FUNCTION_PHONE_CONTACT, GuideFillInPhoneParam.class,
                createB2BCrmUrlModel(URL_GUIDE_FILL_IN_PHONE), GuideFillInPhoneModel.class);
    }

    /**
     * 查询绑定手机状态
     */
    public void queryPhone(final NetworkRequestCallBack<QueryPhoneModel> callBack) {
        // No fields are set, so the request carries only what the base class adds; it uses the
        // two-argument executeRequest, unlike checkHasPhone.
        final QueryPhoneParam param = new QueryPhoneParam();
        executeRequest(param, callBack);
    }

    /**
     * 查询是否有电话
     */
    public void checkHasPhone(String pid, final NetworkRequestCallBack<HasPhoneModel> callBack) {
        // Login validity is read on each call, so one instance may send either variant over its
        // life; dataId is set to pid in both branches.
        if (AccountUtils.getInstance().isLoginVaild()) {
            HasPhoneParam param = new HasPhoneParam();
            HasPhoneParam.InnerParam innerParam = new HasPhoneParam.InnerParam();
            innerParam.setDataId(pid);
            param.setParam(innerParam);
            // Passes false as the extra argument, as the NoAuth branch does.
            executeRequest(param, false, callBack);
        } else {
            HasPhoneNoAuthParam param = new HasPhoneNoAuthParam();
            HasPhoneNoAuthParam.InnerParam innerParam = new HasPhoneNoAuthParam.InnerParam();
            innerParam.setDataId(pid);
            param.setParam(innerParam);
            executeRequest(param, false, callBack);
        }
    }

    /**
     * 绑定中间号
     */
    public void checkBindPhone(String type, String id, String contactPhone, String topic, final NetworkRequestCallBack<BindMidPhoneModel> callBack) {
        // One config with the JSON content type is built before the branch, so either branch
        // passes the same application/json;charset=utf-8 setting.
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setContentType("application/json;charset=utf-8");

        if (AccountUtils.getInstance().isLoginVaild()) {
            BindMidPhoneParam param = new BindMidPhoneParam();
            BindMidPhoneParam.InnerParam innerParam = new BindMidPhoneParam.InnerParam();
            innerParam.setType(type);
            innerParam.setDataId(id);
            // modeType is fixed to "AX" in both branches and does not depend on any argument.
            innerParam.setModeType("AX");
            // entry is set only for a non-empty topic; TextUtils.isEmpty is true for both null and
            // "", so either leaves entry unset.
            if (!TextUtils.isEmpty(topic)) {
                innerParam.setEntry(topic);
            }
            param.setParam(innerParam);
            executeRequest(param, requestConfig, callBack);
        } else {
            BindMidPhoneNoAuthParam param = new BindMidPhoneNoAuthParam();
            BindMidPhoneNoAuthParam.InnerParam innerParam = new BindMidPhoneNoAuthParam.InnerParam();
            innerParam.setType(type);
            innerParam.setDataId(id);
            innerParam.setModeType("AX");
            if (!TextUtils.isEmpty(topic)) {
                innerParam.setEntry(topic);
            }
            param.setParam(innerParam);
            executeRequest(param, requestConfig, callBack);
        }

    }

    /**
     * 询问是否显示填写手机号引导
     */
    public void guideFillInPhone(String pid, final NetworkRequestCallBack<GuideFillInPhoneModel> callBack) {
        // No login branch here: the same param class and endpoint are used whether or not the user
        // is logged in.
        GuideFillInPhoneParam param = new GuideFillInPhoneParam();
        GuideFillInPhoneParam.InnerParam innerParam = new GuideFillInPhoneParam.InnerParam();
        innerParam.setPid(pid);
        param.setParam(innerParam);
        executeRequest(param, false, callBack);
    }

    /**
     * 查询电话状态
     */
    public void checkPhoneCallStatus(String callId, final NetworkRequestCallBack<CheckPhoneCallStatusModel> callBack) {
        // Same login split as checkHasPhone, but through the two-argument executeRequest.
        if (AccountUtils.getInstance().isLoginVaild()) {
            CheckPhoneCallStatusParam param = new CheckPhoneCallStatusParam();
            CheckPhoneCallStatusParam.InnerParam innerParam = new CheckPhoneCallStatusParam.InnerParam();
            innerParam.setCallId(callId);
            param.setParam(innerParam);
            executeRequest(param, callBack);
        } else {
            CheckPhoneCallStatusNoAuthParam param = new CheckPhoneCallStatusNoAuthParam();
            CheckPhoneCallStatusNoAuthParam.InnerParam innerParam = new CheckPhoneCallStatusNoAuthParam.InnerParam();
            innerParam.setCallId(callId);
            param.setParam(innerParam);
            executeRequest(param, callBack);
        }
    }

}
