/*
 * Starts face verification as soon as the activity is created and leaves closing to the listener
 * it hands over. The activity stays open until one of that listener's three callbacks runs.
 */
package com.baidu.newbridge.module.other;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.utils.user.AccountUtils;

public class AuthenticationActivity extends BaseFragActivity {
    @Override
    public void init() {
        // Passing this activity lets the listener finish it; nothing in this class calls finish
        // itself.
        AccountUtils.getInstance().jumpToFaceId(new AuthenticationActivity$1(this));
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

    @Override
    public boolean translucentStateBar() {
        return true;
    }
}
