/*
 * Image span that draws its drawable with the canvas origin moved to the span's x position and
 * text baseline y, ignoring the line's top and bottom.
 */
package com.baidu.newbridge.monitor.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class DeleteImgSpan extends ImageSpan {

    public DeleteImgSpan(@NonNull Drawable b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        // Save and restore stop the translation from affecting later drawing on the shared canvas.
        canvas.save();
        paint.getFontMetricsInt(new Paint.FontMetricsInt());
        canvas.translate(x, y);
        d.draw(canvas);
        canvas.restore();
    }
}
