package com.baidu.crm.marketdialog.utils;

import android.content.Context;

/**
 * Screen sizes for laying out the market dialog and the floating ball.
 */
public class MarketScreenUtils {

    private MarketScreenUtils() {
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
