/*
 * Handles error code -21 by queueing the failed request and showing the blacklist dialog in its
 * warning form. When the dialog invokes its callback, each queued request gets the current pass
 * token headers and is executed again. The queue is then emptied. The queue is a static list, so
 * every instance of this action adds to and resends the same requests.
 */
package com.baidu.newbridge.net.action;

import com.baidu.crm.manager.network.BaseNetErrorAction;
import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.net.ApiHelperGateway;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlackListWarnAction extends BaseNetErrorAction {
    public static boolean isJump;

    /**
     * Holds configs until a dialog callback resends them. Requests from several errors can build
     * up here before one callback sends them all.
     */
    public static List<OKHttpConfig> requestList = new ArrayList<>();

    public BlackListWarnAction() {
    }

    @Override
    public int getErrorCode() {
        return -21;
    }

    @Override
    public String getErrorMsg() {
        return "";
    }

    @Override
    public boolean holdRequest() {
        return true;
    }

    @Override
    public void doAction(final int statusCode, final String dataText, final OKHttpConfig config) {
        BaseFragActivity activity;
        try {
            // The config is queued before the activity lookup. So it stays queued even when no
            // dialog can be shown, and it waits for the callback of a later dialog.
            requestList.add(config);
            activity = (BaseFragActivity) BaseFragActivity.getTopActivity();
            if (activity != null) {
                activity.showBlackListDialog(true, dataText, () -> sendPendingRequests());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 重新发送被挂起的请求
    private static void sendPendingRequests() {
        for (OKHttpConfig config : requestList) {
            // The token map is read again for each request. A null map resends the request without
            // extra headers.
            Map<String, String> passTokenMap = ApiHelperGateway.getPassTokenMap();
            if (passTokenMap != null) {
                config.getRequestConfig().addHeaders(passTokenMap);
            }
            OkHttpRequestManager.Companion.getInstance().executeRequest(config.getHttpRequest());
        }
        requestList.clear();
    }
}
