/*
 * Shows an AImageView as a circle. On construction it turns on round-as-circle in the hierarchy's
 * rounding params and switches the view to a software layer. On each draw it also clips the canvas
 * to a rounded rectangle with corner radius 15 before the parent draws. setBorder writes a border
 * into the rounding params the hierarchy returns. As in the parent, every method other than the
 * constructors defers to $ic first.
 */
package com.baidu.crm.customui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.facebook.drawee.generic.RoundingParams;

public class CircleImageView extends AImageView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CircleImageView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs in each constructor after the parent's, so the circle setting and the layer type apply
     * whichever constructor builds the view.
     */
    private void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, this, context) == null) {
            setCorner();
            setViewType(context);
        }
    }

    private void setCorner() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            // Existing rounding params are reused, so settings already on them survive; new ones
            // are created only when the hierarchy has none.
            RoundingParams params = getHierarchy().getRoundingParams();
            if (params == null) {
                params = new RoundingParams();
            }
            params.setRoundAsCircle(true);
            getHierarchy().setRoundingParams(params);
        }
    }

    private void setViewType(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65541, this, context) == null) {
            // With the software layer type, the path clip in onDraw is drawn in software.
            // setLayerType first appeared in API 11.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, canvas) == null) {
            try {
                Path path = new Path();
                // A 100x60 view is clipped to a 100x60 rectangle whose corners have radius 15, so
                // the clip itself is not circular; a failing clip is ignored and drawing goes on.
                path.addRoundRect(new RectF(0.0f, 0.0f, getWidth(), getHeight()), 15.0f, 15.0f, Path.Direction.CW);
                path.setFillType(Path.FillType.WINDING);
                canvas.clipPath(path);
            } catch (Exception unused) {
            }
            super.onDraw(canvas);
        }
    }

    public void setBorder(int color, int width) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048577, this, color, width) == null) {
            // Expects rounding params to exist, which setCorner provides at construction.
            getHierarchy().getRoundingParams().setBorder(color, width);
        }
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }
}
