/*
 * Draws its image only inside rounded rectangles registered per bound view, and draws nothing
 * until one is registered. addCusClipRect stores one rectangle and radius per view and redraws
 * only when that rectangle changes; onDraw joins all stored rectangles into one path and clips to
 * it before the image is drawn.
 */
package com.baidu.crm.customui.imageview.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.baidu.newbridge.ClipRectInfo;

import java.util.HashMap;
import java.util.Map;

public class BlurShowView extends ImageView {

    public Map<String, ClipRectInfo> clipRects = new HashMap<>();
    public Path clipPath = new Path();

    public BlurShowView(Context context) {
        super(context);
    }

    public BlurShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCusClipRect(View view, int radius, RectF clipRect) {
        if (view != null && clipRect != null) {
            String key = view.toString();
            ClipRectInfo cache = clipRects.get(key);
            // Keys come from the view's toString; an identical rectangle for the same key returns
            // early, so repeated layout passes cause no redraw.
            if (cache != null && clipRect.top == cache.rect.top && clipRect.bottom == cache.rect.bottom && clipRect.left == cache.rect.left && clipRect.right == cache.rect.right) {
                return;
            }
            if (cache == null){
                cache = new ClipRectInfo();
            }
            cache.rect = clipRect;
            cache.radius = radius;
            clipRects.put(key, cache);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no clip areas the image is skipped entirely rather than drawn in full.
        if (clipRects.isEmpty()) {
            return;
        }
        // The four-coordinate addRoundRect needs API 21; on older versions no clip is applied and
        // the whole image draws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            clipPath.reset();
            for (Map.Entry<String, ClipRectInfo> entry : clipRects.entrySet()) {
                ClipRectInfo clipInfo = entry.getValue();
                RectF clipRect = clipInfo.rect;
                clipPath.addRoundRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom,
                        clipInfo.radius, clipInfo.radius, Path.Direction.CW);
            }
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
