package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 分支机构某一年度的参保人数
 */
public class BranchInsuranceNumModel extends InsuranceNumModel implements KeepAttr {
}
