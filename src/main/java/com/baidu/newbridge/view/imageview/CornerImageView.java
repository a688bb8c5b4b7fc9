/*
 * AImageView subclass with two separate rounding mechanisms. The setCorner overloads store four
 * corner values in the hierarchy's parameters, defaulting to 5 at construction. setRoundArray
 * enables a canvas clip path in onDraw and switches to a software layer for it. setLocalImgURI
 * loads a file path through the sized setImageURI path.
 */
package com.baidu.newbridge.view.imageview;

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

import com.facebook.drawee.e.e_2;

/**
 * 圆角图片
 */
public class CornerImageView extends AImageView {

    public CornerImageView(Context context) {
        super(context);
        init(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Passed straight to Path.addRoundRect, which reads eight values as x/y radius pairs for each
     * corner. Null disables the clip.
     */
    private float[] roundArray;

    private void init(Context context) {
        // Every instance starts with all four values set to 5. setViewType is not called here, so
        // the layer type stays unchanged until setRoundArray is given an array.
        setCorner(5);
    }

    public void setCorner(int radius) {
        setCorner(radius, radius, radius, radius);
    }

    public void setTopCorner(int top, int bottom) {
        // Example: setTopCorner(8, 0) calls setCorner(8, 8, 0, 0).
        setCorner(top, top, bottom, bottom);
    }

    public void setCorner(float c1, float c2, float c3, float c4) {
        e_2 roundingParams = getHierarchy().c();
        if (roundingParams == null) {
            roundingParams = new e_2();
        }
        roundingParams.a(c1, c2, c3, c4);
        getHierarchy().a(roundingParams);
    }

    public void setBorder(int color, int width) {
        e_2 roundingParams = getHierarchy().c();
        if (roundingParams == null) {
            roundingParams = new e_2();
        }
        // color is a resource id resolved through getColor. Passing a colour value that is not a
        // valid id will fail to resolve.
        roundingParams.a(getResources().getColor(color), width);
        getHierarchy().a(roundingParams);
    }

    @SuppressLint("NewApi")
    private void setViewType(Context context) {
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas clip is applied on top of whatever rounding the hierarchy parameters already
        // give.
        if (roundArray != null) {
            try {
                Path path = new Path();
                int w = getWidth();
                int h = getHeight();
                //构建一个圆角矩形路径
                RectF rectF = new RectF(0, 0, w, h);
                // An array shorter than eight values throws here. The exception is swallowed, and
                // the image draws without the clip.
                path.addRoundRect(rectF, roundArray, Path.Direction.CW);
                path.setFillType(Path.FillType.WINDING);
                //抗锯齿
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                        Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.clipPath(path);  //设置可见区域为圆角矩形
            } catch (Exception e) {
            }

        }

        super.onDraw(canvas);
    }

    public void setRoundArray(float[] roundArray) {
        this.roundArray = roundArray;
        if (roundArray != null) {
            // Setting the array back to null stops the clip but leaves the software layer in
            // place.
            setViewType(getContext());
        }
    }

    public void setLocalImgURI(String localImgURI) {
        if (TextUtils.isEmpty(localImgURI)) {
            return;
        }
        setImageURI("file:///" + localImgURI);
    }

}
