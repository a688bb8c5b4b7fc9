package com.baidu.newbridge.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中的图片 span，图片按给定宽高绘制。
 * setLeft 设置图片左右两侧的间距，setSkewY 设置图片向下的偏移（负数向上）。
 */
public class ImageSpanAlignCenter extends ImageSpan {
    private int left;
    private int skewY;

    public ImageSpanAlignCenter(Drawable drawable, int width, int height) {
        super(drawable);
        drawable.setBounds(0, 0, width, height);
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setSkewY(int skewY) {
        this.skewY = skewY;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            if (height > fontHeight) {
                // 图片比文字高时撑开行高，保持居中
                int center = fontFm.ascent + fontHeight / 2;
                fm.ascent = fm.top = center - height / 2;
                fm.descent = fm.bottom = center + height - height / 2;
            } else {
                fm.ascent = fontFm.ascent;
                fm.descent = fontFm.descent;
                fm.top = fontFm.top;
                fm.bottom = fontFm.bottom;
            }
        }
        return drawable.getBounds().right + left * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2 + skewY;
        canvas.save();
        canvas.translate(x + left, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
