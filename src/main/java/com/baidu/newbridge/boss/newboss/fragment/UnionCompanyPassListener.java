/*
 * Pass listener for the related-company check. It holds one callback and passes it to
 * runCheckPass, which makes that callback's fragment reload its data.
 */
package com.baidu.newbridge.boss.newboss.fragment;

import com.baidu.newbridge.utils.svip.OnCheckPassListener;

public final class UnionCompanyPassListener
    implements OnCheckPassListener {

    public final void onPass() {
        BossUnionCompanyFragment$1.runCheckPass(unionCallback);
    }

    public final BossUnionCompanyFragment$1 unionCallback;

    public UnionCompanyPassListener(BossUnionCompanyFragment$1 unionCallback) {
        this.unionCallback = unionCallback;
    }
}
