/*
 * Handles error code 49101 by showing the kick-out flow. The error message is read from the
 * logout_msg string resource.
 */
package com.baidu.newbridge.net.action;

import com.baidu.crm.manager.network.BaseNetErrorAction;
import com.baidu.crm.okhttp.config.OKHttpConfig;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.newbridge.utils.user.LogoutUtils;
import com.baidu.xin.aiqicha.R;

/**
 * Description:退出
 */
public class LogoutNetAction extends BaseNetErrorAction {
    @Override
    public int getErrorCode() {
        return 49101;
    }

    @Override
    public String getErrorMsg() {
        return ResourcesManager.getString(R.string.logout_msg);
    }

    @Override
    public void doAction(int statusCode, String dataText, OKHttpConfig config) {
        // The status code, response text and request config are all ignored here.
        LogoutUtils.showKickOut();
    }
}
