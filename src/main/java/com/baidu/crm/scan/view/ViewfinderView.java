/*
 * Draws the same dimmed viewfinder as the card variant, but around the general framing rectangle
 * and with a configurable inset. drawResultBitmap sets a bitmap that is drawn unscaled at the
 * frame's top-left, and the dimming switches to resultColor. drawViewfinder clears that bitmap and
 * restarts the 100 ms redraw loop, which runs only while no result is shown.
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

public final class ViewfinderView extends View implements ViewfinderBaseView {

    public static final long ANIMATION_DELAY = 100L;
    public static final int OPAQUE = 0xFF;

    public Paint paint = new Paint();
    public Bitmap resultBitmap;
    public Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.sapi_bg_scan_mask);
    public int maskColor = Color.parseColor("#80000000");
    public int resultColor = Color.parseColor("#b0000000");
    public Collection<ResultPoint> possibleResultPoints = new HashSet<>(5);

    // 框内间距宽度
    public int spaceWide = 8;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
    }

    @Override
    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    public void drawResultBitmap(Bitmap barcode, int spaceWide) {
        resultBitmap = barcode;
        this.spaceWide = spaceWide;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        // E.g. frame left 100, right 500 and spaceWide 8: the side strips end at x 108 and start
        // at x 492, leaving 384px undimmed.
        canvas.drawRect(0, 0, width, frame.top + spaceWide, paint);
        canvas.drawRect(0, frame.top + spaceWide, frame.left + spaceWide, frame.bottom - spaceWide, paint);
        canvas.drawRect(frame.right - spaceWide, frame.top + spaceWide, width, frame.bottom - spaceWide, paint);
        canvas.drawRect(0, frame.bottom - spaceWide, width, height, paint);

        synchronized (possibleResultPoints) {
            possibleResultPoints.clear();
        }

        if (resultBitmap != null) {
            // The paint still carries the translucent dimming colour, so full alpha keeps the
            // result bitmap from being drawn faded.
            paint.setAlpha(OPAQUE);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            Rect srcRect = new Rect(0, 0, mask.getWidth(), mask.getHeight());
            canvas.drawBitmap(mask, srcRect, frame, null);
            // This rescheduling stops once a result bitmap is set, because this branch is then
            // skipped.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }

    }

}
