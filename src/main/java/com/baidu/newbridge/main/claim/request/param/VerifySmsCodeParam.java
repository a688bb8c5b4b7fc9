/*
 * Builds the request body for checking an SMS code: the outer object creates one
 * VerifySmsCodeParams in its constructor and writes captcha, mobile and pid straight into its
 * fields, leaving deviceType at 2 and source at "APP".
 */
package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class VerifySmsCodeParam implements KeepAttr {
    public VerifySmsCodeParams param;

    public VerifySmsCodeParam() {
        this.param = new VerifySmsCodeParams();
    }

    /**
     * Writes the nested fields directly rather than through their setters; both paths have the
     * same effect.
     */
    public void setCaptcha(String captcha) {
        param.captcha = captcha;
    }

    public void setMobile(String mobile) {
        param.mobile = mobile;
    }

    public void setPid(String pid) {
        param.pid = pid;
    }

    public static class VerifySmsCodeParams implements KeepAttr {
        public int deviceType = 2;
        public String captcha;
        public String mobile;
        public String pid;
        public String source = "APP";

        /**
         * Private, so instances come from the enclosing class's constructor.
         */
        private VerifySmsCodeParams() {
        }

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
