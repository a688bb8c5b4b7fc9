package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Re-authenticate button of the identity detail page.
 */
public final class ReAuthClickListener implements View.OnClickListener {
    public final IdentyDetailActivity owner;

    public ReAuthClickListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IdentyDetailActivity.onReAuthClick(owner, v);
    }
}
