package com.baidu.newbridge.utils.blur;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 模糊文字：把文字画成模糊的样子，用于无权限时遮挡内容。
 */
public class BlurUtils {

    /**
     * 模糊文字，可带圆角底色和点击
     *
     * @param textSizeSp 字号（sp）
     * @param bgColor    底色，为空时无底色
     * @param style      {@link Typeface} 的字形，如 Typeface.BOLD
     */
    public static SpannableString blurText(Context context, String text, int textSizeSp, String color,
                                           String bgColor, int style, View.OnClickListener clickListener) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (span.length() == 0) {
            return span;
        }
        float textSize = sp2px(context, textSizeSp);
        span.setSpan(new BlurSpan(textSize, parseColor(color, Color.BLACK), parseColor(bgColor, Color.TRANSPARENT),
                style, textSize / 4), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clickListener != null) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    clickListener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                }
            }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 高斯模糊文字
     *
     * @param textSizeSp 字号（sp）
     * @param radius     模糊半径（px）
     */
    public static SpannableString blurTextGauss(Context context, String text, int textSizeSp, String color, int radius) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (span.length() == 0) {
            return span;
        }
        span.setSpan(new BlurSpan(sp2px(context, textSizeSp), parseColor(color, Color.BLACK), Color.TRANSPARENT,
                Typeface.NORMAL, radius), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static float sp2px(Context context, int sp) {
        if (context == null) {
            return sp;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    private static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * 用 BlurMaskFilter 画文字，底色不模糊
     */
    private static class BlurSpan extends ReplacementSpan {
        private final float textSize;
        private final int color;
        private final int bgColor;
        private final int style;
        private final float radius;

        BlurSpan(float textSize, int color, int bgColor, int style, float radius) {
            this.textSize = textSize;
            this.color = color;
            this.bgColor = bgColor;
            this.style = style;
            this.radius = Math.max(1f, radius);
        }

        private Paint textPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            p.setTypeface(Typeface.create(paint.getTypeface(), style));
            return p;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(textPaint(paint).measureText(text, start, end));
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, @NonNull Paint paint) {
            Paint p = textPaint(paint);
            float width = p.measureText(text, start, end);
            if (Color.alpha(bgColor) != 0) {
                Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
                bg.setColor(bgColor);
                Paint.FontMetrics fm = p.getFontMetrics();
                canvas.drawRoundRect(new RectF(x, y + fm.ascent, x + width, y + fm.descent), 4, 4, bg);
            }
            p.setColor(color);
            p.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            canvas.drawText(text, start, end, x, y, p);
        }
    }
}
