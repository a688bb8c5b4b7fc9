package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 营业执照识别
 */
public class CompanyClaimBusinessLicenseParam implements KeepAttr {
    public String pid;
}
