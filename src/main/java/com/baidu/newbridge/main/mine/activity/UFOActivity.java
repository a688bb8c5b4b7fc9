/*
 * Acts only as a hand-off screen. init opens the feedback SDK's activity with a feedback intent,
 * then finishes this activity at once, which is why the layout id is 0 and the view hooks are
 * empty.
 */
package com.baidu.newbridge.main.mine.activity;

import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.ufosdk.FeedbackIntent;
import com.baidu.ufosdk.FeedbackManager;

public class UFOActivity extends BaseFragActivity {

    public UFOActivity() {
        super();
    }

    @Override
    public void init() {
        FeedbackIntent intent = new FeedbackIntent("YOUR_FEEDBACK_APP_ID");
        FeedbackManager.getInstance(this).startFeedbackActivity(intent);
        finish();
        // Passing 0 for both animations means this empty activity closes with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public void prepareFooterView() {
    }

    @Override
    public void prepareHeaderView() {
    }
}
