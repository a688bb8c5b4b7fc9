/*
 * Stand-in for the feedback (UFO) SDK.
 * The feedback page is the SDK's own and is not shown: a start is only remembered.
 */
package com.baidu.ufosdk;

import android.content.Context;

/**
 * Entry of the feedback SDK.
 */
public class FeedbackManager {
    private static FeedbackManager instance;

    private IConfigurations configurations;
    private FeedbackIntent lastStarted;

    public static synchronized FeedbackManager getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;
    }

    public void initFeedbackSDK(IConfigurations configurations) {
        this.configurations = configurations;
    }

    public void startFeedbackActivity(FeedbackIntent intent) {
        lastStarted = intent;
    }
}
