/*
 * Makes a run of text tappable and tinted. onCreateSpan covers the whole string first with a click
 * span that forwards taps to the stored listener, then with a color span taken from a color
 * resource. Both spans use exclusive flags, so text inserted at either edge is not styled.
 */
package com.baidu.newbridge.monitor.view.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.app.ResourcesManager;

/**
 * 可点击文字的span
 */
public class ColorClickSpan extends BaseSpan {

    public int colorRes;

    public View.OnClickListener onClickListener;


    public ColorClickSpan(String text, int colorRes, View.OnClickListener onClickListener) {
        super(text);
        this.colorRes = colorRes;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onCreateSpan(SpannableString span) {
        //可点击的span
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Not calling super here skips ClickableSpan's default link color and underline, which
            // leaves the color span in charge of the color.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // A null listener makes a tap do nothing.
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
            }
        };
        span.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //文字颜色的span
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesManager.getColor(colorRes));
        span.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
