/*
 * Carries auth type and status strings in a nested object that the constructor creates.
 */
package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class UserLabelParam implements KeepAttr {
    public UserLabelP param;

    public UserLabelParam() {
        param = new UserLabelP();
    }

    public static class UserLabelP implements KeepAttr {
        /**
         * This is a String, unlike the int authType in UserAuthParam.
         */
        public String authType;
        public String status;
    }

}
