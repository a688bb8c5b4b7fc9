/*
 * Dims the screen around the card framing rectangle supplied by the camera manager and stretches a
 * mask bitmap over that rectangle. addPossibleResultPoint collects points under a lock and each
 * draw discards them. While resultBitmap is null, each draw schedules another redraw of the frame
 * area 100 ms later.
 */
package com.baidu.crm.scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.crm.scan.camera.CameraManager;
import com.baidu.crm.te.scan.R;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderCardView extends View implements ViewfinderBaseView {

    public static final long ANIMATION_DELAY = 100L;
    public static final int OPAQUE = 0xFF;

    public Paint paint = new Paint();
    public Bitmap resultBitmap;
    public Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.sapi_bg_scan_card_mask);
    public int maskColor = Color.parseColor("#80000000");
    public int resultColor = Color.parseColor("#b0000000");
    public Collection<ResultPoint> possibleResultPoints = new HashSet<>(5);

    public ViewfinderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addPossibleResultPoint(ResultPoint point) {
        // Locked on the set itself, the same monitor onDraw uses when clearing it.
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
    }

    /**
     * Swaps the mask image and dimming colour at runtime and redraws.
     */
    public void changeMask(Bitmap bitmap, int maskColor) {
        mask = bitmap;
        this.maskColor = maskColor;
        invalidate();
    }

    @Override
    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    public void drawResultBitmap(Bitmap barcode) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getCardFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // The four rectangles cover everything outside the frame shrunk by 8px, so the dimming
        // overlaps each frame edge by 8px; e.g. a frame top of 200 dims rows 0 to 208.
        int defaultWidth = 8;
        canvas.drawRect(0, 0, width, frame.top + defaultWidth, paint);
        canvas.drawRect(0, frame.top + defaultWidth, frame.left + defaultWidth,
                frame.bottom - defaultWidth, paint);
        canvas.drawRect(frame.right - defaultWidth, frame.top + defaultWidth, width,
                frame.bottom - defaultWidth, paint);
        canvas.drawRect(0, frame.bottom - defaultWidth, width, height, paint);

        synchronized (possibleResultPoints) {
            possibleResultPoints.clear();
        }

        if (resultBitmap != null) {
            paint.setAlpha(OPAQUE);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);

        } else {
            Rect srcRect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
            // Scales the whole mask bitmap into the frame rectangle.
            canvas.drawBitmap(mask, srcRect, frame, null);
            // Only the frame area is invalidated, so the periodic redraw stays limited to it.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top,
                    frame.right, frame.bottom);
        }

    }

}
