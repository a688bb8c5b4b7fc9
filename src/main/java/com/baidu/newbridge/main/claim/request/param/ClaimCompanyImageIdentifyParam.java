package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 营业执照图片识别：{"param":{"type":...,"url":...}}
 */
public class ClaimCompanyImageIdentifyParam implements KeepAttr {
    private ParamModel param;

    public void setParam(ParamModel param) {
        this.param = param;
    }

    public static class ParamModel implements KeepAttr {
        private String type;
        private String url;

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
