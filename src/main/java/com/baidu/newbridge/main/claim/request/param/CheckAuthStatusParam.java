package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 电子营业执照授权状态
 * Serializes as {"param":{...}}; the constructor always creates param, which the setters rely on.
 */
public class CheckAuthStatusParam implements KeepAttr {
    public InnerParam param;

    public CheckAuthStatusParam() {
        this.param = new InnerParam();
    }

    public void setPid(String pid) {
        param.pid = pid;
    }

    public void setBusinessKey(String businessKey) {
        param.businessKey = businessKey;
    }

    public void setDeviceType(String deviceType) {
        param.deviceType = deviceType;
    }

    public static class InnerParam implements KeepAttr {
        public String pid;
        public String businessKey;
        public String deviceType;
    }
}
