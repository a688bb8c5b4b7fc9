/*
 * Shows a screen with a fixed layout and title. Its initData is empty, so the screen loads no
 * data.
 */
package com.baidu.newbridge.main.mine.activity;

import com.baidu.newbridge.common.LoadingBaseActivity;

public class RuleIntroduceActivity extends LoadingBaseActivity {

    @Override
    public int getLayoutResId() {
        return 2131493024;
    }

    @Override
    public void initActivity() {
        setTitleText(getString(2131756371));
    }

    @Override
    public void initData() {

    }
}
