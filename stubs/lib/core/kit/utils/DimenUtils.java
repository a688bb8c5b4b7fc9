/*
 * Stand-in for the lib.core business modules, which no registry serves.
 */
package lib.core.kit.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp to pixels.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2pxWithContext(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
