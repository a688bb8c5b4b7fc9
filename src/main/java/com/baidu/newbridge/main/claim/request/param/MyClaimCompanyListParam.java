package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 我的认领列表
 */
public class MyClaimCompanyListParam implements KeepAttr {
}
