package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.community.activity.IdentyDetailActivity;

/**
 * Rights text of the identity detail page.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final IdentyDetailActivity owner;

    public VideoClickListener(IdentyDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IdentyDetailActivity.onVideoClick(owner, v);
    }
}
