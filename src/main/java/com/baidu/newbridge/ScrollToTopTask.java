package com.baidu.newbridge;

import com.baidu.newbridge.search.risk.fragment.RiskScanFragment;

/**
 * Posted with a delay by the risk scan list; scrolls the list back to the top.
 */
public final class ScrollToTopTask implements Runnable {
    public final RiskScanFragment owner;

    public ScrollToTopTask(RiskScanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RiskScanFragment.scrollListToTop(owner);
    }
}
