/*
 * Forwards a mini-program open request unchanged to the single shared BAWXShareManger instance.
 */
package com.baidu.crm.te.share;

import com.baidu.crm.te.share.utils.BAWXShareManger;

public class BAShareOpen {
    public void openWeChatMiniProgram(String userName, String path, int miniProgramType) {
        BAWXShareManger.getInstance().openMiniProgram(userName, path, miniProgramType);
    }
}
