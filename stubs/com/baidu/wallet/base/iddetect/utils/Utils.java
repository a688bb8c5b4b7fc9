/*
 * Stand-in for the wallet SDK.
 */
package com.baidu.wallet.base.iddetect.utils;

import android.content.Context;

/**
 * Size helpers of the wallet SDK.
 */
public final class Utils {
    private Utils() {
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
