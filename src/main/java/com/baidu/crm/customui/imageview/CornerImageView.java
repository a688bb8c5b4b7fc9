/*
 * Rounds an image view's corners by clipping the canvas to a rounded-rectangle path before the
 * superclass draws the image. Each corner setter builds an eight-value radius array (an x and a y
 * radius per corner, clockwise from top-left) and hands it to setRoundArray. setRoundArray stores
 * the array in the shared roundArray field and switches the view to a software layer, and onDraw
 * reads that field on every draw. setBorder works separately, through the RoundingParams of the
 * drawee hierarchy.
 */
package com.baidu.crm.customui.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;

public class CornerImageView extends AImageView {
    /**
     * Null means no clipping; otherwise addRoundRect reads it as four x/y radius pairs. Assigning
     * it directly skips the software-layer switch in setRoundArray.
     */
    public float[] roundArray;

    public CornerImageView(Context context) {
        super(context);
        init(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    @SuppressLint("NewApi")
    private void setViewType(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // A software layer makes the path clip in onDraw apply on API levels where
            // hardware-accelerated canvases do not support clipPath.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }


    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        if (roundArray != null) {
            // clip the canvas to the rounded outline before drawing the image
            try {
                // A new path is built on every draw so that it always matches the current width
                // and height.
                Path clipPath = new Path();
                int w = this.getWidth();
                int h = this.getHeight();
                // addRoundRect throws when the array holds fewer than eight values; the catch
                // below swallows that, and the image is then drawn without clipping.
                clipPath.addRoundRect(new RectF(0, 0, w, h), roundArray, Path.Direction.CW);
                clipPath.setFillType(Path.FillType.WINDING);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                        | Paint.FILTER_BITMAP_FLAG));
                canvas.clipPath(clipPath);
            } catch (Exception e) {
            }
        }
        // Runs after the clip so the image is confined to the rounded outline; when roundArray is
        // null it draws unclipped.
        super.onDraw(canvas);
    }

    public void setBorder(int resId, int widthDp) {
        // Reuses any existing params so that rounding already set on the hierarchy is kept
        // alongside the new border.
        RoundingParams roundingParams = getHierarchy().getRoundingParams();
        if(roundingParams == null){
            roundingParams = new RoundingParams();
        }
        // resId is resolved as a color resource, and widthDp is passed through unchanged as the
        // border width.
        roundingParams.setBorder(getResources().getColor(resId), widthDp);
        getHierarchy().setRoundingParams(roundingParams);
    }

    public void setCorner(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each corner radius is repeated for x and y, so setCorner(10, 20, 30, 40) yields
        // {10,10,20,20,30,30,40,40}.
        float[] floats = new float[]{topLeft, topLeft, topRight, topRight, bottomRight,
                bottomRight, bottomLeft, bottomLeft};
        setRoundArray(floats);
    }



    public void setCorner(int radius) {
        float[] f = new float[8];
        for (int i = 0; i < f.length; i++) {
            f[i] = radius;
        }
        setRoundArray(f);
    }

    /**
     * A null or empty path returns early and leaves the current image in place.
     */
    public void setLocalImgURI(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        setImageURI("file:///" + str);
    }

    public void setRoundArray(float[] roundArray) {
        this.roundArray = roundArray;
        if (this.roundArray != null) {
            // Passing null stops clipping, but the layer type stays software.
            setViewType(getContext());
        }
    }

    public void setTopCorner(int radius, int bottomRadius) {
        // The first argument rounds both top corners and the second rounds both bottom corners.
        setCorner(radius, radius, bottomRadius, bottomRadius);
    }
}
