/*
 * An image view that, while showCorner is true, clips its drawing to a rectangle with only the top
 * two corners rounded by 17dp, and then lets the normal image drawing run inside that clip. onDraw
 * builds the clip path anew on each draw from the current width and height, so it follows size
 * changes. setShowCorner switches the clip on or off, and the change takes effect from the next
 * draw.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.crm.utils.ScreenUtil;

/**
 * AI公司圆角图片
 *
 * @ClassName: AiBotImageView
 */
public class AiBotImageView extends AppCompatImageView {

    /**
     * Read on every onDraw, and true by default, so a new view starts rounded.
     */
    public boolean showCorner = true;

    public AiBotImageView(Context context) {
        super(context);
        setViewType(context);
    }

    public AiBotImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setViewType(context);
    }

    public AiBotImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setViewType(context);
    }

    private void setViewType(Context context) {
    }

    /**
     * Only the top two corners are rounded.
     */
    private float[] getRadius() {
        float rx = ScreenUtil.dip2px(17.0F);
        float ry = ScreenUtil.dip2px(17.0F);
        // Path.addRoundRect reads these as x,y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so the first four values give both top corners 17dp each way
        // and the zeros keep the bottom corners square.
        return new float[]{rx, rx, ry, ry, 0, 0, 0, 0};
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (showCorner) {
            try {
                Path path = new Path();
                int mW = getWidth();
                int mH = getHeight();
                path.addRoundRect(new RectF(0, 0, mW, mH), getRadius(), Path.Direction.CW);
                path.setFillType(Path.FillType.WINDING);
                // The clip must be set before super.onDraw so the image is drawn inside the path;
                // if building it throws, the clip is skipped and the image draws square.
                canvas.clipPath(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDraw(canvas);
    }

    public void setShowCorner(boolean showCorner) {
        // Nothing here calls invalidate, so the new setting shows only on the next redraw.
        this.showCorner = showCorner;
    }
}
