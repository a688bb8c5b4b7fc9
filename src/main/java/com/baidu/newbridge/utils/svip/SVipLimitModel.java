package com.baidu.newbridge.utils.svip;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 接口返回的 limitForward：会员权限限制。limitStatus "2" 表示无权限需付费，"7" 表示次数已用完；
 * userType 为 svip / svippro / svipnew / loginUser 等。
 */
public class SVipLimitModel implements KeepAttr {
    public String limitStatus;
    public String userType;

    public String getLimitStatus() {
        return limitStatus;
    }

    public String getUserType() {
        return userType;
    }
}
