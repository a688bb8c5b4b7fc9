package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 企业主页是否弹出商务弹窗
 * Serializes as {"param":{...}}; the constructor always creates param, which the setters rely on.
 */
public class BusinessDialogParam implements KeepAttr {
    public InnerParam param;

    public BusinessDialogParam() {
        this.param = new InnerParam();
    }

    public static class InnerParam implements KeepAttr {
        public String pid;
    }
}
