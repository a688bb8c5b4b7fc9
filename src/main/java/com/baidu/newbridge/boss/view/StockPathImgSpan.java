/*
 * Draws an ImageSpan's drawable at a vertical offset based on the text's font metrics instead of
 * the default ImageSpan placement.
 */
package com.baidu.newbridge.boss.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.application.NewBridgeApplication;

/**
 * @describe:股权穿透箭头的imgSpan
 */

public class StockPathImgSpan extends ImageSpan {

    public StockPathImgSpan(@NonNull Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore stop the translation from affecting text drawn after the span.
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
        paint.getFontMetricsInt(fontMetricsInt);
        // ascent is negative, so the drawable is raised: with baseline y = 100, ascent -20 and 2dp
        // = 6px, the origin becomes 100 - 10 - 6 = 84.
        canvas.translate(x, y+fontMetricsInt.ascent/2 - ScreenUtil.dip2px(NewBridgeApplication.context,2.0F));
        drawable.draw(canvas);
        canvas.restore();
    }


}
