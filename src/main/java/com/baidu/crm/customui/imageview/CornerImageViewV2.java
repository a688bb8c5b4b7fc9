/*
 * Rounds corners and draws borders through Fresco's RoundingParams on the drawee hierarchy rather
 * than by clipping the canvas. Each corner setter installs freshly built rounding params, and it
 * builds a new hierarchy from resources when none exists. setBorder instead adds a border to
 * whatever params are already present. Because the corner setters replace the params outright, a
 * border set earlier is lost, so call setBorder after setCorner.
 */
package com.baidu.crm.customui.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

/**
 * 使用fresco的圆角
 */
public class CornerImageViewV2 extends AImageView {
    public CornerImageViewV2(Context context) {
        super(context);
        init(context);
    }

    public CornerImageViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CornerImageViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    @SuppressLint("NewApi")
    private void setViewType(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }


    public void setBorder(int resId, int widthDp) {
        // Starts from the current params so that corner radii set by setCorner are kept when the
        // border is added.
        RoundingParams roundingParams = getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = new RoundingParams();
        }
        // The color comes from a color resource id, and widthDp is passed through unchanged as the
        // border width.
        roundingParams.setBorder(getResources().getColor(resId), widthDp);
        getHierarchy().setRoundingParams(roundingParams);
    }

    public void setCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // The radii go clockwise from top-left; fromCornersRadii creates new params, so any
        // earlier border is dropped.
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        // With no hierarchy yet, one is built with these params so the rounding takes effect
        // before any image loads.
        if (hierarchy == null) {
            GenericDraweeHierarchyBuilder builder = new
                    GenericDraweeHierarchyBuilder(getResources());
            setHierarchy(builder.setRoundingParams(roundingParams).build());
        } else {
            hierarchy.setRoundingParams(roundingParams);
        }
    }


    public void setCorner(int radius) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        if (hierarchy == null) {
            GenericDraweeHierarchyBuilder builder = new
                    GenericDraweeHierarchyBuilder(getResources());
            setHierarchy(builder.setRoundingParams(RoundingParams.fromCornersRadius(radius)).build());
        } else {
            // Uniform radius for all four corners; like the four-radius overload, it replaces any
            // border.
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(radius));
        }
    }

    public void setLocalImgURI(String str) {
        // A null or empty path returns early without changing the current image.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        setImageURI("file:///" + str);
    }
}
