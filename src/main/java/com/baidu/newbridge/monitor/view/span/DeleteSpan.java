/*
 * Shows text as a struck-through image. onCreateSpan colors the whole string, then places an image
 * span over the same range, built from the same text, size, text color and line color.
 */
package com.baidu.newbridge.monitor.view.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.baidu.crm.utils.app.ResourcesManager;

/**
 * 删除线span
 */
public class DeleteSpan extends BaseSpan {

    public float textSize;
    public int textColorRes;
    public int lineColorRes;

    public DeleteSpan(String text, float textSize, int textColorRes, int lineColorRes) {
        super(text);
        this.textSize = textSize;
        this.textColorRes = textColorRes;
        this.lineColorRes = lineColorRes;
    }

    @Override
    public void onCreateSpan(SpannableString span) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesManager.getColor(textColorRes));
        span.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        DeleteTextDrawable deleteTextDrawable = new DeleteTextDrawable(text, textSize, textColorRes, lineColorRes);
        DeleteImgSpan deleteImgSpan = new DeleteImgSpan(deleteTextDrawable);
        // An image span replaces the characters' own glyphs on screen, so the drawable is what
        // gets drawn, placed at the baseline by DeleteImgSpan.
        span.setSpan(deleteImgSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
