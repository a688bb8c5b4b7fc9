package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 认领成功后主页信息的提交状态
 * Serializes as {"param":{...}}; the constructor always creates param, which the setters rely on.
 */
public class CheckLiceTypeParam implements KeepAttr {
    public InnerParam param;

    public CheckLiceTypeParam() {
        this.param = new InnerParam();
    }

    public void setPid(String pid) {
        param.pid = pid;
    }

    public static class InnerParam implements KeepAttr {
        public String pid;
    }
}
