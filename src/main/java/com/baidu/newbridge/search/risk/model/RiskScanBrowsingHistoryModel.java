package com.baidu.newbridge.search.risk.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class RiskScanBrowsingHistoryModel implements KeepAttr {
    private List<RiskScanBrowsingHistoryItemModel> list;

    public List<RiskScanBrowsingHistoryItemModel> getList() {
        return list;
    }
}
