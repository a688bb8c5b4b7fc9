/*
 * Routes title-bar taps to the activity: the left control closes it, the right control starts a
 * scan, and the other two controls do nothing.
 */
package com.baidu.newbridge.debug.h5;

import com.baidu.crm.customui.titlebar.BGATitleBar;

public class TitleBarDelegate implements BGATitleBar.Delegate {

    private final SwanDebugActivity activity;

    public TitleBarDelegate(SwanDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickLeftCtv() {
        activity.finish();
    }

    @Override
    public void onClickRightSecondaryCtv() {

    }

    @Override
    public void onClickTitleCtv() {

    }

    @Override
    public void onClickRightCtv() {
        activity.scan();
    }
}
