package com.baidu.newbridge.company.community.reqeust.param;

import com.baidu.newbridge.utils.KeepAttr;

public class ClaimSuccessParam implements KeepAttr {
    public InnerParam param;

    public static class InnerParam implements KeepAttr {
        private String scene;
        private String pid;
        private String intention;

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }
    }
}
