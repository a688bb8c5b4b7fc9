package com.baidu.newbridge.search.supplier.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class GuideFillInPhoneParam implements KeepAttr {
    private InnerParam param;

    public void setParam(InnerParam param) {
        this.param = param;
    }

    public static class InnerParam implements KeepAttr {
        private String pid;

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
