/*
 * Adapts a BossResumePresenter to OnCheckPassListener: when the check passes, onPass hands the
 * presenter captured at construction to BossResumePresenter$getBossResumeList$1.startPresenter.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.boss.newboss.resume.presenter.BossResumePresenter;
import com.baidu.newbridge.boss.newboss.resume.presenter.BossResumePresenter$getBossResumeList$1;
import com.baidu.newbridge.utils.svip.OnCheckPassListener;

public final class ResumeListPassListener implements OnCheckPassListener {

    public final BossResumePresenter presenter;

    public ResumeListPassListener(BossResumePresenter bossResumePresenter) {
        presenter = bossResumePresenter;
    }

    @Override
    public final void onPass() {
        BossResumePresenter$getBossResumeList$1.startPresenter(presenter);
    }
}
