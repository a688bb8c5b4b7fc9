package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 电子营业执照授权认证链接：{"param":{"pid":...,"sourceType":...,"scene":...}}
 */
public class ClaimDianZiRenZhengParam implements KeepAttr {
    private InnerParam param;

    public void setParam(InnerParam param) {
        this.param = param;
    }

    public static class InnerParam implements KeepAttr {
        private String pid;
        private String sourceType;
        private String scene;

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }
    }
}
