/*
 * Stateless finish listener for a membership check. It forwards the finish event to the invest
 * callback's static runCheckFinish.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import com.baidu.newbridge.utils.svip.OnCheckFinishListener;

public final class InvestFinishListener
    implements OnCheckFinishListener {

    public static final InvestFinishListener INSTANCE = new InvestFinishListener();

    public final void onFinish() {
        BossInvestListFragment$1.runCheckFinish();
    }
}
