/*
 * Passes title bar clicks to the owning activity: the left control goes to onBackPressed, while
 * the right text, the second right control and the title text go to hooks that LoadingBaseActivity
 * leaves empty for subclasses to override.
 */
package com.baidu.newbridge.common;

import com.baidu.crm.customui.titlebar.BGATitleBar;

/**
 * @describe: 标题栏点击代理
 */

public class TitleBarDelegate implements BGATitleBar.Delegate {
    private final LoadingBaseActivity activity;

    public TitleBarDelegate(final LoadingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickLeftCtv() {
        activity.onBackPressed();
    }

    @Override
    public void onClickRightCtv() {
        activity.onTitleRightTvClick();
    }

    @Override
    public void onClickRightSecondaryCtv() {
        activity.onTitleRightSecondClick();
    }

    @Override
    public void onClickTitleCtv() {
        activity.onTitleCenterTvClick();
    }
}
