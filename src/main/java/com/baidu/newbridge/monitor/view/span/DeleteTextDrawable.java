package com.baidu.newbridge.monitor.view.span;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.baidu.crm.utils.app.ResourcesManager;

/**
 * 画一段带删除线的文字；文字基线在 y=0（DeleteImgSpan 把原点移到基线），删除线穿过文字中部。
 * textSize 为像素
 */
public class DeleteTextDrawable extends Drawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DeleteTextDrawable(String text, float textSize, int textColorRes, int lineColorRes) {
        this.text = text == null ? "" : text;
        textPaint.setTextSize(textSize);
        textPaint.setColor(ResourcesManager.getColor(textColorRes));
        linePaint.setColor(ResourcesManager.getColor(lineColorRes));
        linePaint.setStrokeWidth(Math.max(1f, textSize / 12f));
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        setBounds(0, 0, (int) Math.ceil(textPaint.measureText(this.text)), fm.descent - fm.ascent);
    }

    @Override
    public void draw(Canvas canvas) {
        float width = textPaint.measureText(text);
        canvas.drawText(text, 0, 0, textPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // middle of the glyphs above the baseline
        float lineY = (fm.ascent + fm.descent) / 2f;
        canvas.drawLine(0, lineY, width, lineY, linePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        linePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        linePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
