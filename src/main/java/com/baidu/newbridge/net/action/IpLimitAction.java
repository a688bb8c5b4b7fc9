/*
 * Handles error code -23 by opening the ip_limit routed page from the top activity. It does
 * nothing when the failing request's path contains one of two excluded endpoints. Failures during
 * the lookup or the navigation are caught and printed, so the error never propagates out of
 * doAction.
 */
package com.baidu.newbridge.net.action;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.manager.network.BaseNetErrorAction;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.crm.okhttp.model.ProtocolModel;
import com.baidu.crm.okhttp.model.UrlModel;
import com.baidu.crm.okhttp.request.OkHttpRequest;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.iplimit.IpLimitActivity;

public class IpLimitAction extends BaseNetErrorAction {
    @Override
    public int getErrorCode() {
        return -23;
    }

    @Override
    public String getErrorMsg() {
        return "";
    }

    @Override
    public boolean holdRequest() {
        // Returns true, as the other queueing actions here do, although doAction itself keeps no
        // reference to the config.
        return true;
    }

    @Override
    public void doAction(int statusCode, String dataText, OKHttpConfig config) {
        try {

            // A null anywhere along the config, request, protocol, URL or path chain skips the
            // exclusion check and falls through to navigation.
            if (config != null) {
                OkHttpRequest request = config.getHttpRequest();
                if (request != null) {
                    ProtocolModel protocolModel = request.getProtocolModel();
                    if (protocolModel != null) {
                        UrlModel urlModel = protocolModel.getUrlModel();
                        if (urlModel != null) {
                            String path = urlModel.getPath();
                            //'/app/getPopupConfigAjax' 和 '/app/uploadCallAjax' 接口不跳转 IP 限制页面
                            if (path != null && (path.contains("app/getPopupConfigAjax")
                            || path.contains("app/uploadCallAjax"))) {
                                // The match is by substring, so a path such as
                                // /api/app/uploadCallAjax is excluded as well.
                                return;
                            }
                        }
                    }
                }
            }


            BaseFragActivity activity = (BaseFragActivity) BaseFragActivity.getTopActivity();
            // Skipping when IpLimitActivity is already on top stops each further error from
            // opening another copy of the page.
            if (activity != null && !(activity instanceof IpLimitActivity)) {
                BARouter.start(activity, new BARouterModel("ip_limit"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
