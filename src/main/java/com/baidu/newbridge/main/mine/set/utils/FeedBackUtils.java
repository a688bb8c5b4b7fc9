/*
 * Opens the feedback SDK's feedback screen from an activity, building the request with the
 * FEED_BACK product id constant.
 */
package com.baidu.newbridge.main.mine.set.utils;

import android.app.Activity;

import com.baidu.ufosdk.FeedbackIntent;
import com.baidu.ufosdk.FeedbackManager;

public class FeedBackUtils {
    public static final String FEED_BACK = "FEEDBACK_PRODUCT_ID";
    public static final String ZI_XUN = "FEEDBACK_PRODUCT_ID";

    public static void open(Activity activity) {
        FeedbackIntent intent = new FeedbackIntent(FEED_BACK);
        FeedbackManager.getInstance(activity).startFeedbackActivity(intent);
    }

}
