/*
 * Asks NotificationUtils to open the notification settings, then finishes at once, so this screen
 * never shows content. Its view hooks are empty and getLayoutId returns 0.
 */
package com.baidu.newbridge.module.other;

import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.newbridge.activity.BaseFragActivity;

public class SysNoticeSetActivity extends BaseFragActivity {
    @Override
    public void init() {
        NotificationUtils.jumpNotificationSetting(this);
        finish();
    }
    @Override
    public int getLayoutId() {
        return 0;
    }
    @Override
    public Object getUiScreen() {
        return null;
    }
    @Override
    public void prepareHeaderView() {
    }
    @Override
    public void prepareContentView() {
    }
    @Override
    public void prepareFooterView() {
    }
    @Override
    public void initEvent() {
    }
}
