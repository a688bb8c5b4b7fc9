package com.baidu.newbridge.main.market.request;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 服务端校验邀请码参数
 */
public class InvitationCodeParam extends GetParams {

    /**
     * 邀请码
     */
    public String code;
}
