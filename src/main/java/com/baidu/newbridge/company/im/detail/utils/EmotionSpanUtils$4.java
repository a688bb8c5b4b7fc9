/*
 * Recolors spanned text from a color resource and removes any underline; the context field must be
 * set before the span is drawn.
 */
package com.baidu.newbridge.company.im.detail.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import com.baidu.newbridge.R;

class EmotionSpanUtils$4 extends UnderlineSpan {
    public Context context;

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.base_text_011));
        // Explicitly turns underlining off, so only the color change shows.
        ds.setUnderlineText(false);
    }
}
