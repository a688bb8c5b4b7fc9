/*
 * ImageView that swallows exceptions thrown while drawing and can optionally pinch-zoom.
 * setZoomEnabled creates a ScaleGestureDetector, and onTouchEvent feeds it events. The detector's
 * callbacks go through zoomBy, which keeps the running scale clamped and updates the image matrix.
 */
package com.baidu.crm.customui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 绘制出错时捕获异常，避免崩溃；开启缩放后可双指缩放图片（1到4倍）
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    public boolean zoomEnabled;
    /**
     * Cumulative zoom relative to the starting matrix; zoomBy keeps it within 1 to MAX_SCALE.
     */
    public float scale = 1f;
    public ScaleGestureDetector scaleDetector;

    public ZoomImageView(@NonNull Context context) {
        super(context);
    }

    public ZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // The exception is only printed, so a failed frame leaves the view unpainted instead
            // of crashing.
            e.printStackTrace();
        }
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        // The detector is created only once. Turning zoom off keeps it, and onTouchEvent then
        // ignores it because zoomEnabled is checked first.
        if (zoomEnabled && scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }
    }

    /**
     * 以(focusX, focusY)为中心缩放，总倍数限制在1到MAX_SCALE之间
     */
    public void zoomBy(float factor, float focusX, float focusY) {
        // The factor is rescaled so the total stays in range. Example: scale 3 and factor 2 give
        // target min(4, 6) = 4, so the applied factor becomes 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        // At a bound, further pinching in that direction yields factor 1 and changes nothing.
        if (factor == 1f) {
            return;
        }
        // Switching to MATRIX starts from the matrix the old scale type used, so the image does
        // not jump on the first zoom.
        if (getScaleType() != ScaleType.MATRIX) {
            // Start from the matrix the current scale type draws with.
            Matrix start = new Matrix(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(start);
        }
        Matrix matrix = new Matrix(getImageMatrix());
        // postScale scales about the focus point in view coordinates, so the spot under the
        // fingers stays put.
        matrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(matrix);
        scale = target;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled && scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
            // Gestures with multiple pointers are consumed even between scale callbacks.
            // Single-finger touches still reach the normal ImageView handling.
            if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
