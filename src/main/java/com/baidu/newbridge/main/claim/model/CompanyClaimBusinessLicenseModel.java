package com.baidu.newbridge.main.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 营业执照识别结果（调用方只转交，不读取字段）
 */
public class CompanyClaimBusinessLicenseModel implements KeepAttr {
}
