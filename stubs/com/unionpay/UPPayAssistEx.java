/*
 * Stand-in for the UnionPay SDK; no payment is made.
 */
package com.unionpay;

import android.content.Context;

/**
 * Starts the UnionPay payment page. The page is not shown here: the caller gets no result, and
 * its own resume handling reports the payment as cancelled.
 */
public final class UPPayAssistEx {
    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvide, String orderInfo, String mode) {
        return 0;
    }
}
