package com.baidu.newbridge.company.hk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HKStockCompanyInfoModel implements KeepAttr {
}
