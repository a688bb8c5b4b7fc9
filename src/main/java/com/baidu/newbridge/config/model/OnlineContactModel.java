package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 在线联系入口配置：isNeedLogin 为 0 时不登录也可联系。
 */
public class OnlineContactModel implements KeepAttr {
    private int isNeedLogin;

    public int getIsNeedLogin() {
        return isNeedLogin;
    }

    public void setIsNeedLogin(int isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }
}
