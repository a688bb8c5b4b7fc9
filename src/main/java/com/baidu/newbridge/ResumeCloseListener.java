package com.baidu.newbridge;

import com.baidu.newbridge.boss.newboss.resume.presenter.BossResumePresenter;
import com.baidu.newbridge.boss.newboss.resume.presenter.BossResumePresenter$getBossResumeList$1;
import com.baidu.newbridge.utils.svip.OnCloseListener;

/**
 * Closing the SVIP pay dialog without paying closes the resume screen of the presenter bound at
 * construction.
 */
public final class ResumeCloseListener implements OnCloseListener {

    public final BossResumePresenter presenter;

    public ResumeCloseListener(BossResumePresenter bossResumePresenter) {
        presenter = bossResumePresenter;
    }

    @Override
    public final void onClose() {
        BossResumePresenter$getBossResumeList$1.onClose(presenter);
    }
}
