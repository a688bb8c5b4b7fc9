package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Update-info button of the identity detail page.
 */
public final class UpdateInfoClickListener implements View.OnClickListener {
    public final IdentyDetailActivity owner;

    public UpdateInfoClickListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IdentyDetailActivity.onUpdateInfoClick(owner, v);
    }
}
