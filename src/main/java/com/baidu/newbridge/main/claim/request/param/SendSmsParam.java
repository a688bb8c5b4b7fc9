/*
 * Builds the request body for sending an SMS code: the outer object holds one SendSmsParams under
 * param and forwards the mobile and pid setters to it, while deviceType keeps its default of 2.
 */
package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class SendSmsParam implements KeepAttr {
    public SendSmsParams param;

    public SendSmsParam() {
        this.param = new SendSmsParams();
    }

    public void setMobile(String mobile) {
        param.setMobile(mobile);
    }

    public void setPid(String pid) {
        param.setPid(pid);
    }

    public static class SendSmsParams implements KeepAttr {
        /**
         * Defaults to 2 and is sent unchanged, since no setter exists for it.
         */
        public int deviceType = 2;
        public String mobile;
        public String pid;

        private SendSmsParams() {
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
