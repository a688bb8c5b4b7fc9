package com.baidu.newbridge.search.supplier.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CheckPhoneCallStatusParam implements KeepAttr {
    private InnerParam param;

    public void setParam(InnerParam param) {
        this.param = param;
    }

    public static class InnerParam implements KeepAttr {
        private String callId;

        public void setCallId(String callId) {
            this.callId = callId;
        }
    }
}
