/*
 * Handles error code -98 by showing the upload dialog on the top activity, passing the response
 * text through unchanged.
 */
package com.baidu.newbridge.net.action;

import com.baidu.crm.manager.network.BaseNetErrorAction;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.newbridge.activity.BaseFragActivity;

public class AppUploadAction extends BaseNetErrorAction {
    @Override
    public int getErrorCode() {
        return -98;
    }

    @Override
    public String getErrorMsg() {
        return "";
    }

    @Override
    public void doAction(int statusCode, String dataText, OKHttpConfig config) {
        // A null top activity, or one that is not a BaseFragActivity, makes this throw, and the
        // error is only printed.
        try {
            ((BaseFragActivity) BaseFragActivity.getTopActivity()).showUploadDialog(dataText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
