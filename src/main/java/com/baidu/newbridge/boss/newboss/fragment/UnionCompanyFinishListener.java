/*
 * Stateless finish listener for the related-company check. It calls runCheckFinish, whose
 * onCheckFinish body is empty, so finishing has no effect.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import com.baidu.newbridge.utils.svip.OnCheckFinishListener;

public final class UnionCompanyFinishListener
    implements OnCheckFinishListener {

    public static final UnionCompanyFinishListener INSTANCE = new UnionCompanyFinishListener();

    public final void onFinish() {
        BossUnionCompanyFragment$1.runCheckFinish();
    }
}
