package com.baidu.crm.te.share;

import com.baidu.crm.te.share.utils.BAWXShareManger;

public class BAShareOpen {
    /**
     * Passes straight to the shared WeChat manager instance.
     */
    public void openWeChatMiniProgram(String appId, String userName, int miniProgramType) {
        BAWXShareManger.getInstance().openMiniProgram(appId, userName, miniProgramType);
    }
}
