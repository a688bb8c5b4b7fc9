/*
 * Jump listener given to each risk-dynamic row; onJump discards the URL, so link jumps from those
 * rows lead nowhere.
 */
package com.baidu.newbridge.monitor.view;

import com.baidu.newbridge.monitor.view.listener.OnDynamicJumpH5Listener;

public class DailyDetailRiskDynamicLinearView$1 implements OnDynamicJumpH5Listener {
    public final DailyDetailRiskDynamicLinearView this$0;

    public DailyDetailRiskDynamicLinearView$1(DailyDetailRiskDynamicLinearView view) {
        this.this$0 = view;
    }

    @Override
    public void onJump(String url) {
        // Jumps from this list are ignored.
    }
}
