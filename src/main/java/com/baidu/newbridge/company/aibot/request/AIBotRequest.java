/*
 * Client for the AI bot's HTTP endpoints. Each public method fills one param object and passes it
 * to executeRequest. The static block binds each param class, under the "AIBOT" key, to an
 * endpoint and to the type its response is parsed into. A new call therefore needs both a method
 * here and a matching addProtocol registration, or the param class has no endpoint. Only
 * requestSug returns the BridgeRequest; the other methods return nothing, and their results arrive
 * through the callback.
 */
package com.baidu.newbridge.company.aibot.request;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.newbridge.company.aibot.model.AiBotCheckModel;
import com.baidu.newbridge.company.aibot.model.AiBotCommitModel;
import com.baidu.newbridge.company.aibot.model.AiBotContactModel;
import com.baidu.newbridge.company.aibot.model.AiBotPatentModel;
import com.baidu.newbridge.company.aibot.model.AiBotRiskControlModel;
import com.baidu.newbridge.company.aibot.model.AiBotSugModel;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.company.aibot.request.AiBotCategoryParam;
import com.baidu.newbridge.company.aibot.request.params.AiBotCheckParam;
import com.baidu.newbridge.company.aibot.request.params.AiBotCommitParam;
import com.baidu.newbridge.company.aibot.request.params.AiBotCommitV2Param;
import com.baidu.newbridge.company.aibot.request.AiBotContactParam;
import com.baidu.newbridge.company.aibot.request.params.AiBotMingLuCloseParam;
import com.baidu.newbridge.company.aibot.request.params.AiBotMingLuExportParam;
import com.baidu.newbridge.company.aibot.request.params.AiBotMingLuListParam;
import com.baidu.newbridge.company.aibot.request.params.AiBotMingLuStateParam;
import com.baidu.newbridge.company.aibot.request.params.AiBotPatentParam;
import com.baidu.newbridge.company.aibot.request.AiBotRiskControlParam;
import com.baidu.newbridge.company.aibot.request.AiBotSmsCheckParam;
import com.baidu.newbridge.company.aibot.request.AiBotSmsParam;
import com.baidu.newbridge.company.aibot.request.AiBotSugParam;
import com.baidu.newbridge.company.aibot.request.AiBotTypesParam;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 爱问-接口层
 *
 */
public class AIBotRequest extends AppRequest {

    public AIBotRequest(Context context) {
        super(context);
    }

    /**
     * Returns null and sends nothing when type is empty or the query has fewer than two
     * characters, so callers must handle a null result; in that case the callback is never called.
     * For example, query "a" gives null, and "ab" is sent.
     */
    public BridgeRequest requestSug(String query, String type, NetworkRequestCallBack<AiBotSugModel> callBack) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        // TextUtils.isEmpty also covers null, so query.length() is only reached with a non-null
        // query.
        if (TextUtils.isEmpty(query) || query.length() < 2) {
            return null;
        }
        AiBotSugParam param = new AiBotSugParam();
        param.query = query;
        param.type = type;
        // Passes false as the boolean argument of executeRequest, as requestRiskControlStatus and
        // requestExport also do.
        return executeRequest(param, false, callBack);
    }

    /**
     * 请求短信验证码
     *
     * @param cellphone
     * @param netWorkCallBack
     */
    public void requestSms(String cellphone, NetworkRequestCallBack netWorkCallBack) {
        AiBotSmsParam param = new AiBotSmsParam();
        param.cellphone = cellphone;
        executeRequest(param, netWorkCallBack);
    }

    /**
     * 请求检验短信验证码
     *
     * @param pid
     * @param intentionType
     * @param userSubIntentionType
     * @param sysSubIntentionType
     * @param entSubIntentionType
     * @param userPhone
     * @param smsCaptcha
     * @param callBack
     */
    public void requestCheckSms(String pid, String intentionType,
                                String userSubIntentionType, String sysSubIntentionType, String entSubIntentionType,
                                String userPhone, String smsCaptcha,
                                NetworkRequestCallBack<AiBotCheckModel> callBack) {
        // pid, userPhone and intentionType are always set, even when empty. The captcha and the
        // three sub-intention fields are set only when non-empty; otherwise they keep the param
        // object's defaults.
        AiBotSmsCheckParam param = new AiBotSmsCheckParam();
        param.pid = pid;
        param.userPhone = userPhone;
        if (!TextUtils.isEmpty(smsCaptcha)) {
            param.smsCaptcha = smsCaptcha;
        }
        param.intentionType = intentionType;
        if (!TextUtils.isEmpty(userSubIntentionType)) {
            param.userSubIntentionType = userSubIntentionType;
        }
        if (!TextUtils.isEmpty(sysSubIntentionType)) {
            param.sysSubIntentionType = sysSubIntentionType;
        }
        if (!TextUtils.isEmpty(entSubIntentionType)) {
            param.entSubIntentionType = entSubIntentionType;
        }
        executeRequest(param, callBack);
    }

    /**
     * 意向风控接口
     *
     * @param callBack
     */
    public void requestRiskControlStatus(NetworkRequestCallBack<AiBotRiskControlModel> callBack) {
        executeRequest(new AiBotRiskControlParam(), false, callBack);
    }

    /**
     * 意向类型
     *
     * @param needSid
     * @param isSupplier
     * @param callBack
     */
    public void requestTypes(boolean needSid, String pid, String isSupplier, NetworkRequestCallBack<List<AiBotTypesItemModel>> callBack) {
        AiBotTypesParam param = new AiBotTypesParam();
        // The sid is looked up from the config under key "sid80" only when needSid is true;
        // otherwise it stays unset.
        if (needSid) {
            param.sid = CommentConfigManger.getInstance().getCode("sid80");
        }
        param.pid = pid;
        param.isSupplier = isSupplier;
        executeRequest(param, callBack);
    }

    /**
     * 获取联系人信息
     *
     * @param needSid
     * @param callBack
     */
    public void requestContact(boolean needSid, NetworkRequestCallBack<AiBotContactModel> callBack) {
        // Uses the same optional "sid80" lookup as requestTypes.
        AiBotContactParam param = new AiBotContactParam();
        if (needSid) {
            param.sid = CommentConfigManger.getInstance().getCode("sid80");
        }
        executeRequest(param, callBack);
    }

    /**
     * 请求明录列表
     *
     * @param callBack
     */
    public void requestMingLuList(NetworkRequestCallBack<List<CatTabModel>> callBack) {
        executeRequest(new AiBotMingLuListParam(), callBack);
    }

    /**
     * 是否开启明录
     *
     * @param callBack
     */
    public void requestState(NetworkRequestCallBack<Integer> callBack) {
        executeRequest(new AiBotMingLuStateParam(), callBack);
    }

    /**
     * 关闭明录
     *
     * @param isOn
     * @param callBack
     */
    public void requestClose(boolean isOn, NetworkRequestCallBack<Integer> callBack) {
        // The flag sets both directions despite the method name: isOn true sends type "1", false
        // sends "0".
        AiBotMingLuCloseParam param = new AiBotMingLuCloseParam();
        if (isOn) {
            param.type = "1";
        } else {
            param.type = "0";
        }
        executeRequest(param, callBack);
    }

    /**
     * 创建明录
     *
     * @param json
     */
    public void requestExport(String json) {
        try {
            // A malformed json throws JSONException, which is caught below; the stack trace is
            // printed and no request is sent.
            JSONObject jsonObject = new JSONObject(json);
            // optInt gives 0 when "type" is missing, and optString below gives an empty string
            // when "extractWord" is missing.
            int type = jsonObject.optInt("type");
            String extractWord = jsonObject.optString("extractWord");
            AiBotMingLuExportParam param = new AiBotMingLuExportParam();
            // Both fields are sent as JSON strings built from one-entry maps. For example, input
            // {"type":2,"extractWord":"abc"} gives ext {"type":2} and exportkey {"q":"abc"}.
            Map<String, Object> ext = new HashMap<>();
            ext.put("type", type);
            param.ext = GsonUtils.toJson(ext);
            Map<String, String> exportKey = new HashMap<>();
            exportKey.put("q", extractWord);
            param.exportkey = GsonUtils.toJson(exportKey);
            // The callback is null, so the caller gets no report of success or failure.
            executeRequest(param, false, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求所有分类
     *
     * @param callBack
     */
    public void requestCategory(boolean isAll, NetworkRequestCallBack<List<CatTabModel>> callBack) {
        // isAll is forwarded as executeRequest's boolean argument; it is not put into the param
        // object.
        executeRequest(new AiBotCategoryParam(), isAll, callBack);
    }

    /**
     * 检验需求是否可以提交至服务端
     *
     * @param pid
     * @param entName
     * @param intentionType
     * @param userPhone
     * @param userSubIntentionType 意向类型
     * @param isAgree            同意协议
     * @param smsCaptcha           验证码，可为空
     * @param entry                 入口站点
     * @param callBack
     */
    public void checkCommit(String pid, String entName, String userName,
                            String intentionType, List<AiBotTypesItemModel.ChooseModel> userSubIntentionType,
                            String userPhone,
                            String commonSubIntentionType,
                            Boolean isAgree, String smsCaptcha, String entry,
                            NetworkRequestCallBack<AiBotCheckModel> callBack) {
        // entName goes into both entName and companyName. The string commonSubIntentionType goes
        // into intentionContent, while the chosen-item list is serialized into the
        // commonSubIntentionType field.
        AiBotCheckParam param = new AiBotCheckParam();
        param.pid = pid;
        param.entName = entName;
        param.companyName = entName;
        param.userName = userName;
        param.smsCaptcha = smsCaptcha;
        param.userPhone = userPhone;
        param.intentionType = intentionType;
        param.intentionContent = commonSubIntentionType;
        param.entry = entry;
        // A null isAgree leaves isagree unset; otherwise it becomes "1" or "0", unlike the
        // "true"/"false" strings that commit and commitV2 send.
        if (isAgree != null) {
            if (isAgree) {
                param.isagree = "1";
            } else {
                param.isagree = "0";
            }
        }
        param.commonSubIntentionType = GsonUtils.toJson(userSubIntentionType);
        executeRequest(param, callBack);
    }

    /**
     * 提交
     *
     * @param pid
     * @param entName
     * @param intentionType
     * @param userPhone
     * @param userSubIntentionType 意向类型
     * @param isAgree            同意协议
     * @param smsCaptcha           验证码，可为空
     * @param entry                 入口站点
     * @param callBack
     */
    public void commit(String pid, String entName, String intentionType,
                       String userPhone,
                       String userSubIntentionType,
                       boolean isAgree, String smsCaptcha, String entry, String commonSubIntentionType,
                       NetworkRequestCallBack<AiBotCommitModel> callBack) {
        // Delegates with a null userName. The overload takes userName just before
        // commonSubIntentionType, so arguments of the same String type must stay in this order.
        commit(pid, entName, intentionType, userPhone, userSubIntentionType, isAgree, smsCaptcha, entry, null, commonSubIntentionType, callBack);
    }

    public void commit(String pid, String entName, String intentionType,
                       String userPhone,
                       String userSubIntentionType,
                       boolean isAgree, String smsCaptcha, String entry, String userName, String commonSubIntentionType,
                       NetworkRequestCallBack<AiBotCommitModel> callBack) {
        AiBotCommitParam param = new AiBotCommitParam();
        param.pid = pid;
        param.entName = entName;
        param.userName = userName;
        param.smsCaptcha = smsCaptcha;
        param.userPhone = userPhone;
        param.entry = entry;
        param.intentionType = intentionType;
        param.userSubIntentionType = userSubIntentionType;
        param.commonSubIntentionType = commonSubIntentionType;
        // Encoded as the strings "true"/"false", not as a boolean or as "1"/"0".
        if (isAgree) {
            param.isagree = "true";
        } else {
            param.isagree = "false";
        }
        // The sid is always read from config key "sid205", whatever the caller passes.
        param.sid = CommentConfigManger.getInstance().getCode("sid205");
        executeRequest(param, callBack);
    }

    /**
     * 提交需求 新版
     *
     * @param pid
     * @param entName
     * @param intentionType
     * @param userPhone
     * @param userSubIntentionType 意向类型
     * @param isAgree            同意协议
     * @param smsCaptcha           验证码，可为空
     * @param entry                 入口站点
     * @param callBack
     */
    public void commitV2(String pid, String entName, String userName,
                            String intentionType, List<AiBotTypesItemModel.ChooseModel> userSubIntentionType,
                            String userPhone,
                            String commonSubIntentionType,
                            Boolean isAgree, String smsCaptcha, String entry,
                            NetworkRequestCallBack callBack) {
        // Maps fields the same way as checkCommit (entName into both name fields, the string into
        // intentionContent, the list as JSON), but a non-null isAgree becomes "true"/"false". The
        // response is registered as Void.
        AiBotCommitV2Param param = new AiBotCommitV2Param();
        param.pid = pid;
        param.entName = entName;
        param.companyName = entName;
        param.userName = userName;
        param.smsCaptcha = smsCaptcha;
        param.userPhone = userPhone;
        param.entry = entry;
        param.intentionType = intentionType;
        param.intentionContent = commonSubIntentionType;
        if (isAgree != null) {
            if (isAgree) {
                param.isagree = "true";
            } else {
                param.isagree = "false";
            }
        }
        param.commonSubIntentionType = GsonUtils.toJson(userSubIntentionType);
        executeRequest(param, callBack);
    }

    /**
     * 专利需求支持的二级意向类型
     * @param callBack
     */
    public void getPatentIntentionList(NetworkRequestCallBack<AiBotPatentModel> callBack){
        executeRequest(new AiBotPatentParam(), callBack);
    }

    public static final int defaultValue = 0x00;

    /**
     * 配置接口参数及返回对象
     */
    static {
        // Each entry binds a param class to an endpoint under the "AIBOT" key and names the type
        // the response is parsed into.
        BaseAppRequest.addProtocol("AIBOT", AiBotSugParam.class, createB2BUrlModel("/sendcard/majorSugAjax"),
                AiBotSugModel.class);
        BaseAppRequest.addProtocol("AIBOT", AiBotSmsParam.class, createB2BUrlModel("/zxcenter/getBizCardPhoneVerifyAjax"),
                Void.class);
        // AiBotSmsCheckParam and AiBotCheckParam below are bound to the same endpoint and the same
        // AiBotCheckModel response; they differ only in the fields each param class carries.
        BaseAppRequest.addProtocol("AIBOT", AiBotSmsCheckParam.class, createB2BUrlModel("/zxcenter/checkSubmitParamsAjax"),
                AiBotCheckModel.class);
        BaseAppRequest.addProtocol("AIBOT", AiBotRiskControlParam.class, createB2BUrlModel("/apps/getAiBotUserState"),
                AiBotRiskControlModel.class);
        // A TypeToken is used because a Class object cannot express the element type of
        // List<AiBotTypesItemModel>; the same holds for the CatTabModel lists below.
        BaseAppRequest.addProtocol("AIBOT", AiBotTypesParam.class, createB2BUrlModel("/details/getSendCardIntentionTypesAjax"),
                new TypeToken<List<AiBotTypesItemModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("AIBOT", AiBotContactParam.class, createB2BUrlModel("/zxcenter/getSendCardContactAjax"),
                AiBotContactModel.class);
        BaseAppRequest.addProtocol("AIBOT", AiBotMingLuListParam.class, createB2BUrlModel("/apps/mingluRecListAjax"),
                new TypeToken<List<CatTabModel>>() {
                }.getType());
        BaseAppRequest.addProtocol("AIBOT", AiBotMingLuStateParam.class, createB2BUrlModel("/apps/getMingluSwitchAjax"),
                Integer.class);
        // Registered with a Void response, while requestClose still declares an Integer callback.
        BaseAppRequest.addProtocol("AIBOT", AiBotMingLuCloseParam.class, createB2BUrlModel("/apps/turnOnOffMingluAjax"),
                Void.class);
        BaseAppRequest.addProtocol("AIBOT", AiBotCategoryParam.class, createB2BUrlModel("/sendcard/getQifuCategoryAjax"),
                new TypeToken<List<CatTabModel>>() {
                }.getType());

        // Registered with a Void response, which matches requestExport passing no callback.
        BaseAppRequest.addProtocol("AIBOT", AiBotMingLuExportParam.class, createB2BUrlModel("/export/addExportAjax"), Void.class);

        BaseAppRequest.addProtocol("AIBOT", AiBotCheckParam.class, createB2BUrlModel("/zxcenter/checkSubmitParamsAjax"),
                AiBotCheckModel.class);
        BaseAppRequest.addProtocol("AIBOT", AiBotCommitParam.class, createB2BUrlModel("/zxcenter/submitMuiltiBizCardAjax"),
                AiBotCommitModel.class);

        // The V2 submit is registered with a Void response, whereas the older commit endpoint
        // parses an AiBotCommitModel; commitV2 accordingly takes an untyped callback.
        BaseAppRequest.addProtocol("AIBOT", AiBotCommitV2Param.class, createB2BUrlModel("/zxcenter/submitMuiltiBizCardV2Ajax"),
                Void.class);

        BaseAppRequest.addProtocol("AIBOT", AiBotPatentParam.class, createB2BUrlModel("/apps/getPatentSubIntentionsAjax"),
                AiBotPatentModel.class);

    }

}
