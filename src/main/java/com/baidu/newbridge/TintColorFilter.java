/*
 * Color filter that tints with one color in SRC_ATOP mode, keeping the drawn pixels' alpha.
 */
package com.baidu.newbridge;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class TintColorFilter extends PorterDuffColorFilter {

    public TintColorFilter(@ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
