/*
 * Listener that closes the given activity on every face-verification outcome. It shows a centered
 * toast only when verification passes.
 */
package com.baidu.newbridge.module.other;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.utils.user.OnCheckFaceIdListener;

public class AuthenticationActivity$1 extends OnCheckFaceIdListener {
    public final AuthenticationActivity activity;

    public AuthenticationActivity$1(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnPass() {
        this.activity.finish();
    }

    @Override
    public void onPass() {
        // Only the pass path tells the user anything; the unpass and fail paths close without a
        // message.
        ToastUtil.showToastCenter("认证完成");
        this.activity.finish();
    }

    @Override
    public void onFail() {
        this.activity.finish();
    }
}
