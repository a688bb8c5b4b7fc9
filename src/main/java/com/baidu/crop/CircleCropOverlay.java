/*
 * Draws a circular crop area centred in the view, sized from the frame returned by getFrame(), and
 * a border made of a circle plus four rule-of-thirds lines. Both draw methods use the frame's size
 * but not its position, and draw nothing when the frame is null.
 */
package com.baidu.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/** Crop overlay that shows a circular crop area with a rule-of-thirds grid clipped to the circle. */
public final class CircleCropOverlay extends CropOverlay {

    public CircleCropOverlay(Context context) {
        super(context);
    }

    public CircleCropOverlay(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CircleCropOverlay(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public void drawCrop(Canvas canvas, Paint paint) {
        RectF crop = getFrame();
        if (crop != null) {
            // The diameter is the frame's longer side, so a 300 by 200 frame gives a radius of
            // 150.
            float radius = Math.max(crop.width(), crop.height()) / 2.0f;
            canvas.drawCircle(getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f, radius, paint);
        }
    }

    @Override
    public void drawBorder(Canvas canvas, Paint paint) {
        RectF crop = getFrame();
        if (crop != null) {
            float width = crop.width();
            float height = crop.height();
            // The frame's box is rebuilt around the view centre, so the lines line up with the
            // circle whatever the frame's own offset.
            float left = (getWidth() - width) / 2.0f;
            float top = (getHeight() - height) / 2.0f;
            float right = (getWidth() + width) / 2.0f;
            float bottom = (getHeight() + height) / 2.0f;
            float cx = getMeasuredWidth() / 2.0f;
            float cy = getMeasuredHeight() / 2.0f;
            float r = Math.max(width, height) / 2.0f;
            canvas.drawCircle(cx, cy, r, paint);
            // Inset of the grid lines at one third from the centre so they end on the circle
            float margin = r - ((float) Math.sqrt((float) Math.pow(r, 2.0d) - (float) Math.pow(r / 3.0f, 2.0d)));
            // With a 300-pixel square frame, r is 150 and margin is 150 minus the square root of
            // 20000, about 8.58, so each line is inset by about 8.6 pixels at both ends.
            float yLineOffset = (height / 3.0f) + top;
            canvas.drawLine(left + margin, yLineOffset, right - margin, yLineOffset, paint);
            float yLineOffset2 = top + ((height / 3.0f) * 2.0f);
            canvas.drawLine(left + margin, yLineOffset2, right - margin, yLineOffset2, paint);
            float xLineOffset = left + (width / 3.0f);
            canvas.drawLine(xLineOffset, top + margin, xLineOffset, bottom - margin, paint);
            float xLineOffset2 = left + ((width / 3.0f) * 2.0f);
            canvas.drawLine(xLineOffset2, top + margin, xLineOffset2, bottom - margin, paint);
        }
    }
}
