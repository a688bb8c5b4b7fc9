/*
 * Pass listener for a membership check. It holds one history callback and hands it to that class's
 * static runCheckPass when the check passes.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import com.baidu.newbridge.utils.svip.OnCheckPassListener;

public final class HistoryPassListener
    implements OnCheckPassListener {

    public final void onPass() {
        BossHistoryInfoFragment$1.runCheckPass(fragmentCallback);
    }

    public final BossHistoryInfoFragment$1 fragmentCallback;

    public HistoryPassListener(BossHistoryInfoFragment$1 fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }
}
