package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.linksearch.activity.LinkSearchListActivity;

/**
 * Pull-out text in the header of the link search list.
 */
public final class PullOutClickListener2 implements View.OnClickListener {
    public final LinkSearchListActivity owner;

    public PullOutClickListener2(LinkSearchListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LinkSearchListActivity.dispatchPullOutClick(owner, v);
    }
}
