/*
 * Pass listener for a membership check. It holds one invest callback and hands it to that class's
 * static runCheckPass when the check passes.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import com.baidu.newbridge.utils.svip.OnCheckPassListener;

public final class InvestPassListener
    implements OnCheckPassListener {

    public final void onPass() {
        BossInvestListFragment$1.runCheckPass(investCallback);
    }

    public final BossInvestListFragment$1 investCallback;

    public InvestPassListener(BossInvestListFragment$1 investCallback) {
        this.investCallback = investCallback;
    }
}
