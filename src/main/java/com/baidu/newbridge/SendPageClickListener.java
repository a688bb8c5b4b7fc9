package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Fourth right entry (send) of the identity detail page.
 */
public final class SendPageClickListener implements View.OnClickListener {
    public final IdentyDetailActivity owner;

    public SendPageClickListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IdentyDetailActivity.onSendRightClick(owner, v);
    }
}
