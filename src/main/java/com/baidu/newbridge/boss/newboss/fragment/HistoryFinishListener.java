/*
 * Stateless finish listener for a membership check. It forwards the finish event to the history
 * callback's static runCheckFinish.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import com.baidu.newbridge.utils.svip.OnCheckFinishListener;

public final class HistoryFinishListener
    implements OnCheckFinishListener {

    public static final HistoryFinishListener INSTANCE = new HistoryFinishListener();

    public final void onFinish() {
        BossHistoryInfoFragment$1.runCheckFinish();
    }
}
