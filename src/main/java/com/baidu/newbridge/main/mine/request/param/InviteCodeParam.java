package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 提交邀请码 /usercenter/submitInviteCodeAjax：邀请码、验证码时间戳与验证码
 */
public class InviteCodeParam implements KeepAttr {

    private String inviteCode;

    private String time;

    private String captcha;

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
