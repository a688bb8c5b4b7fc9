package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Business right entry of the identity detail page.
 */
public final class BusinessRightClickListener implements View.OnClickListener {
    public final IdentyDetailActivity owner;

    public BusinessRightClickListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IdentyDetailActivity.onBusinessRightClick(owner, v);
    }
}
