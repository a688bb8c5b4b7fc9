package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.main.find.activity.FindActivity;

/**
 * Error view of the find page: loads the data again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final FindActivity owner;

    public RetryClickListener(FindActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        FindActivity.retryLoadData(owner, v);
    }
}
