package com.baidu.newbridge.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 以给定字号（px）绘制文字，并与所在行的文字垂直居中；颜色等其它样式沿用所在行。
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {
    private final int fontSizePx;

    public CustomVerticalCenterSpan(int fontSizePx) {
        this.fontSizePx = fontSizePx;
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(fontSizePx);
        return paint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) getCustomTextPaint(paint).measureText(text, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        TextPaint customPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        Paint.FontMetricsInt customFm = customPaint.getFontMetricsInt();
        // 两种字号的文字中线对齐
        float lineCenter = y + (fm.descent + fm.ascent) / 2f;
        float baseline = lineCenter - (customFm.descent + customFm.ascent) / 2f;
        canvas.drawText(text, start, end, x, baseline, customPaint);
    }
}
