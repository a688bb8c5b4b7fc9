/*
 * Shows the claim-rights screen: it supplies the layout resource and sets the title, and loads no
 * data of its own.
 */
package com.baidu.newbridge.main.claim.activity;

import com.baidu.newbridge.R;
import com.baidu.newbridge.common.LoadingBaseActivity;

/**
 * 认领权益
 *
 */
public class ClaimRightActivity extends LoadingBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_claim_right_layout;
    }

    @Override
    public void initActivity() {
        setTitleText("认领权益");
    }

    @Override
    public void initData() {

    }
}
