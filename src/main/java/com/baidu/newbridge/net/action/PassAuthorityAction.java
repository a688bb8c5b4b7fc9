/*
 * Handles error code -14 by queueing failed requests and opening the pass verification page once.
 * When that page returns, it replays or fails the queued requests. doAction stores the config,
 * reads the msg field from the JSON response and routes to the pass page through jumpToPass. The
 * page's result goes to processAuthResult. The static isJump flag makes later errors only add to
 * the queue, and the static requestList is shared by every instance.
 */
package com.baidu.newbridge.net.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.manager.network.BaseNetErrorAction;
import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.crm.okhttp.model.ProtocolModel;
import com.baidu.crm.okhttp.model.UrlModel;
import com.baidu.crm.okhttp.request.OkHttpRequest;
import com.baidu.crm.utils.log.LogUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.ApiHelperGateway;
import com.baidu.newbridge.net.activity.PassAuthorityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Pass 授权
 */
public class PassAuthorityAction extends BaseNetErrorAction {
    /**
     * Once this is true, doAction returns right after queueing and opens no further pass page.
     */
    public static boolean isJump;
    /**
     * Passed to the onFail of each queued callback when verification does not return RESULT_OK.
     */
    public static final int PASS_AUTH_ERROR_CODE = -130;
    public static List<OKHttpConfig> requestList = new ArrayList<>();

    public PassAuthorityAction() {
    }

    @Override
    public int getErrorCode() {
        return -14;
    }

    @Override
    public String getErrorMsg() {
        return "需要进行安全验证";
    }

    @Override
    public boolean holdRequest() {
        return true;
    }

    @Override
    public void doAction(final int statusCode, final String dataText, final OKHttpConfig config) {
        // A null response skips both the queueing and the jump.
        if (dataText == null) return;
        try {
            if (config != null) {
                OkHttpRequest request = config.getHttpRequest();
                if (request != null) {
                    ProtocolModel protocolModel = request.getProtocolModel();
                    if (protocolModel != null) {
                        UrlModel urlModel = protocolModel.urlModel;
                        if (urlModel != null && !TextUtils.isEmpty(urlModel.path)) {
                            // This is an exact match, unlike the substring check in IpLimitAction.
                            // A config with a null chain or an empty path is not queued, but it
                            // still triggers the jump.
                            if (!TextUtils.equals(urlModel.path, "/app/uploadCallAjax")) {
                                //不保存 '/app/uploadCallAjax' 请求
                                requestList.add(config);
                            }
                        }
                    }
                }
            }
            if (isJump) {
                return;
            }
            // A malformed body throws here, before isJump is set, so the next error tries the jump
            // again.
            JSONObject dataResult = new JSONObject(dataText);
            // A missing msg field gives an empty string.
            String msg = dataResult.optString("msg");
            LogUtil.d("pass--------msg=" + msg);
            jumpToPass(msg, (resultCode, data) -> processAuthResult(resultCode, data));
            // The flag is set even when jumpToPass returned early because the pass page was
            // already on top.
            isJump = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processAuthResult(final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Each replay reads the token map again and adds it as headers. It turns
            // setNotCallBack off before executing the request.
            for (OKHttpConfig config : requestList) {
                Map<String, String> passTokenMap = ApiHelperGateway.getPassTokenMap();
                if (passTokenMap != null) {
                    config.getRequestConfig().addHeaders(passTokenMap);
                }
                config.setNotCallBack(false);
                OkHttpRequestManager.Companion.getInstance().executeRequest(config.getHttpRequest());
            }
            requestList.clear();
        } else {
            // On any other result code, each queued request with a callback fails with code -130
            // and the security check message. Requests without a callback are just dropped when
            // the list is cleared.
            for (OKHttpConfig config : requestList) {
                if (config.getHttpRequest().getCallback() != null) {
                    config.getHttpRequest().getCallback().onFail(PASS_AUTH_ERROR_CODE, getErrorMsg());
                }
            }
            requestList.clear();
        }
    }

    public void jumpToPass(String message, final ResultCallback callback) {
        Activity activity = BaseFragActivity.getTopActivity();
        // When the pass page is already on top, nothing is started and the callback never runs, so
        // the queue is left as it is.
        if (activity instanceof PassAuthorityActivity) {
            return;
        }
        // The wrapper only forwards the result code and Intent to the given callback.
        BARouter.start(activity, ModuleHandler.getPassRouterModel(message), new ResultCallback() {
            @Override
            public void onResult(final int resultCode, final Intent data) {
                callback.onResult(resultCode, data);
            }
        });
    }
}
