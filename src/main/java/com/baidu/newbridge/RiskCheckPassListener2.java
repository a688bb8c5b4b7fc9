/*
 * Holds a RiskScanAdapter and a string key fixed at construction; when the check passes, onPass
 * hands both to RiskScanAdapter$checkRiskDynamicCount$1.jumpToRiskDynamic, so the callback keeps
 * the key it was created with.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.risk.adapter.RiskScanAdapter;
import com.baidu.newbridge.search.risk.adapter.RiskScanAdapter$checkRiskDynamicCount$1;
import com.baidu.newbridge.utils.svip.OnCheckPassListener;

public final class RiskCheckPassListener2 implements OnCheckPassListener {

    public final RiskScanAdapter adapter;
    public final String key;

    public RiskCheckPassListener2(RiskScanAdapter riskScanAdapter, String key) {
        adapter = riskScanAdapter;
        this.key = key;
    }

    @Override
    public final void onPass() {
        RiskScanAdapter$checkRiskDynamicCount$1.jumpToRiskDynamic(adapter, key);
    }
}
