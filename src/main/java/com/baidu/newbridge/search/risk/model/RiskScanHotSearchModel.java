package com.baidu.newbridge.search.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RiskScanHotSearchModel implements KeepAttr {
}
