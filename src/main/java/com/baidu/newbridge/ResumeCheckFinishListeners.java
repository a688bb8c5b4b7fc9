package com.baidu.newbridge;

import com.baidu.newbridge.boss.newboss.resume.presenter.BossResumePresenter$getBossResumeList$1;
import com.baidu.newbridge.utils.svip.OnCheckFinishListener;

/**
 * The single finish listener of the resume list's membership check; it passes the finish on to
 * onCheckFinish.
 */
public final class ResumeCheckFinishListeners implements OnCheckFinishListener {

    public static final ResumeCheckFinishListeners INSTANCE = new ResumeCheckFinishListeners();

    private ResumeCheckFinishListeners() {
    }

    @Override
    public void onFinish() {
        BossResumePresenter$getBossResumeList$1.onCheckFinish();
    }
}
