/*
 * Stand-in for the feedback (UFO) SDK.
 */
package com.baidu.ufosdk;

/**
 * What the feedback page is opened for: the product id the feedback is filed under.
 */
public class FeedbackIntent {
    private final String productId;

    public FeedbackIntent(String productId) {
        this.productId = productId;
    }

}
