/*
 * Tints its whole text with one color resource. onCreateSpan looks up the color and applies a
 * foreground span from 0 to the text length. Exclusive flags mean text added at either end stays
 * untinted.
 */
package com.baidu.newbridge.monitor.view.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.baidu.crm.utils.app.ResourcesManager;

/**
 * 颜色span
 */
public class ColorSpan extends BaseSpan {

    public int colorRes;

    public ColorSpan(String text, int colorRes) {
        super(text);
        this.colorRes = colorRes;
    }

    @Override
    public void onCreateSpan(SpannableString span) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesManager.getColor(colorRes));
        span.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
