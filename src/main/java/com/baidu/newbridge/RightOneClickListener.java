package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * First right entry (identity) of the identity detail page.
 */
public final class RightOneClickListener implements View.OnClickListener {
    public final IdentyDetailActivity owner;

    public RightOneClickListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IdentyDetailActivity.onIdentyRightClick(owner, v);
    }
}
