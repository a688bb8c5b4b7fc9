/*
 * Request body for fetching an SMS captcha, holding only the cellphone number.
 */
package com.baidu.newbridge.company.aibot.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 获取验证码参数数据
 *
 */
public class AiBotSmsParam implements KeepAttr {
    public String cellphone;
}
