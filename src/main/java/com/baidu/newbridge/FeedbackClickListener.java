package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.iplimit.IpLimitActivity;

/**
 * Feedback link of the IP limit page.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final IpLimitActivity owner;

    public FeedbackClickListener(IpLimitActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IpLimitActivity.dispatchFeedbackClick(owner, v);
    }
}
