/*
 * Parses a color string with Android's Color.parseColor and returns opaque black when parsing
 * throws.
 */
package com.baidu.crm.utils.color;

import android.graphics.Color;

public class ColorUtils {

    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fail with black
        return 0xff000000;
    }
}
