/*
 * Pairs an authentication type with a target ID, both nested under param.
 */
package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class UserAuthParam implements KeepAttr {

    public UserAuthParamP param;

    /**
     * The constructor creates param up front, so callers can set authType and authId without a
     * null check. Unset, authType stays 0.
     */
    public UserAuthParam() {
        param = new UserAuthParamP();
    }

    public static class UserAuthParamP implements KeepAttr {
        /**
         * 认证类型
         */
        public int authType;
        /**
         * 查询认证对象ID
         */
        public String authId;
    }
}
