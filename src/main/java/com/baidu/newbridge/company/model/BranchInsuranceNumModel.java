package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BranchInsuranceNumModel implements KeepAttr {
}
