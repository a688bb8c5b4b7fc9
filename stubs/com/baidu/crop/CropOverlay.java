/*
 * Stand-in for the image-crop library, whose missing classes no registry serves.
 */
package com.baidu.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims everything but the crop frame. drawCrop clears the frame's shape out of the dim layer and
 * drawBorder draws its outline; the default shape is the rectangle with a grid of thirds.
 */
public class CropOverlay extends View {
    private static final int DIM_COLOR = 0x99000000;

    private final RectF frame = new RectF();
    private boolean frameSet;
    private Paint clearPaint;
    private Paint borderPaint;
    private View targetView;

    public CropOverlay(Context context) {
        this(context, null);
    }

    public CropOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The crop frame in this view's coordinates; null before the view has a size.
     */
    public RectF getFrame() {
        return frameSet ? frame : null;
    }

    /**
     * The view showing the image under the frame.
     */
    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    /**
     * Called after the frame was moved or resized; redraws the overlay.
     */
    public void notifyRectfChange() {
        invalidate();
    }

    public int dip2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Puts the frame at the given rectangle.
     */
    public void setFrame(RectF rect) {
        frame.set(rect);
        frameSet = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!frameSet && w > 0 && h > 0) {
            // A centred square with a tenth of the shorter side left free around it.
            float side = Math.min(w, h) * 0.8f;
            setFrame(new RectF((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!frameSet) {
            return;
        }
        canvas.drawColor(DIM_COLOR);
        drawCrop(canvas, clearPaint);
        drawBorder(canvas, borderPaint);
    }

    public void drawCrop(Canvas canvas, Paint paint) {
        canvas.drawRect(frame, paint);
    }

    public void drawBorder(Canvas canvas, Paint paint) {
        canvas.drawRect(frame, paint);
        float thirdW = frame.width() / 3f;
        float thirdH = frame.height() / 3f;
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(frame.left + thirdW * i, frame.top, frame.left + thirdW * i, frame.bottom, paint);
            canvas.drawLine(frame.left, frame.top + thirdH * i, frame.right, frame.top + thirdH * i, paint);
        }
    }
}
