/*
 * A clickable text span that passes taps to an optional listener and draws its text without an
 * underline.
 */
package com.baidu.newbridge.company.aibot.view.input;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class AiBotClickSpan extends ClickableSpan {

    public View.OnClickListener clickListener;

    public AiBotClickSpan(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With a null listener a tap does nothing.
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // 去除下划线
        ds.setUnderlineText(false);
    }
}
