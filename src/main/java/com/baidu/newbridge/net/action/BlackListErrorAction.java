/*
 * Handles error code -22 by opening the blacklist dialog in its non-warning form, with the
 * response text and no follow-up callback.
 */
package com.baidu.newbridge.net.action;

import com.baidu.crm.manager.network.BaseNetErrorAction;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.newbridge.activity.BaseFragActivity;

public class BlackListErrorAction extends BaseNetErrorAction {
    @Override
    public int getErrorCode() {
        return -22;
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
            ((BaseFragActivity) BaseFragActivity.getTopActivity()).showBlackListDialog(false, dataText,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
