package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 营业执照图片识别结果：identifyStatus 为 0 时识别通过
 */
public class ClaimCompanyImageIdentifyModel implements KeepAttr {
    private int identifyStatus;
    private String identifyMsg;
    private String imgurl;

    public int getIdentifyStatus() {
        return identifyStatus;
    }

    public String getIdentifyMsg() {
        return identifyMsg;
    }

    public String getImgurl() {
        return imgurl;
    }
}
