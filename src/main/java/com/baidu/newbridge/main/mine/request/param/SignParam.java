package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 签到 /usercenter/userSignAjax（无字段）
 */
public class SignParam implements KeepAttr {
}
