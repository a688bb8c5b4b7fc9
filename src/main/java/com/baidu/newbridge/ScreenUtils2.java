/*
 * Reads the screen width and height in pixels from a DisplayMetrics object. That object is fetched
 * once, from the first Context given, and cached in a static field shared by every caller.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.util.DisplayMetrics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ScreenUtils2 {
    public static Interceptable $ic;
    /**
     * Stays null until ensureDisplayMetrics first runs. After that, the shown code never replaces
     * it.
     */
    public static DisplayMetrics displayMetrics;
    public transient FieldHolder $fh;

    public static int getScreenHeight(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65536, null, context)) == null) {
            // Fills the cache on first use so that the read below does not see null.
            ensureDisplayMetrics(context);
            return displayMetrics.heightPixels;
        }
        return invokeL.intValue;
    }

    public static int getScreenWidth(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeL = interceptable.invokeL(65537, null, context)) == null) {
            ensureDisplayMetrics(context);
            return displayMetrics.widthPixels;
        }
        return invokeL.intValue;
    }

    public static void ensureDisplayMetrics(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, null, context) == null) {
            // Because of this check, later contexts are ignored: whichever context arrives first
            // supplies the metrics.
            if (displayMetrics == null) {
                displayMetrics = context.getResources().getDisplayMetrics();
            }
        }
    }
}
