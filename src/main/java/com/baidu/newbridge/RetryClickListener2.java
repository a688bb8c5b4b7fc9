package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Error view of the identity detail page: loads it again.
 */
public final class RetryClickListener2 implements View.OnClickListener {
    public final IdentyDetailActivity owner;

    public RetryClickListener2(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IdentyDetailActivity.onRetryClick(owner, v);
    }
}
