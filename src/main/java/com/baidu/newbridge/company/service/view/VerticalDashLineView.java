/*
 * Draws a single grey dashed vertical line down the horizontal centre of the view. Every
 * constructor ends in the three-argument one, which builds the stroke paint once; onDraw then
 * strokes a top-to-bottom path with it on each draw. Each method first consults the static
 * interceptor $ic, and its result replaces the method body when it returns non-null. dpToPx scales
 * every size by screen density, so the line keeps the same physical width and dash spacing across
 * screens.
 */
package com.baidu.newbridge.company.service.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VerticalDashLineView extends View {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById. Only non-null
     * results are stored, so an id that is not found is searched again on every call.
     */
    public Map<Integer, View> _$_findViewCache;
    public Paint paint;

    public VerticalDashLineView(Context context) {
        // A mask of 6 sets bits 2 and 4, so both attributeSet and defStyleAttr fall back to their
        // defaults of null and 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public VerticalDashLineView(Context context, AttributeSet attributeSet) {
        // A mask of 4 sets only bit 4, so the given attributeSet is kept and only defStyleAttr
        // defaults to 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public VerticalDashLineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this._$_findViewCache = new LinkedHashMap();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#DDDDDD"));
        paint.setStrokeWidth(dpToPx(1.0f));
        // The intervals alternate on and off lengths with phase 0, so the line starts with a drawn
        // dash. At density 3.0 this gives 12px dashes separated by 12px gaps.
        paint.setPathEffect(new DashPathEffect(new float[]{dpToPx(4.0f), dpToPx(4.0f)}, 0.0f));
        paint.setAntiAlias(true);
        this.paint = paint;
    }

    // Bits of mask mark which of the trailing arguments fall back to their defaults
    public VerticalDashLineView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final float dpToPx(float dp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeF = interceptable.invokeF(65540, this, dp);
            if (invokeF != null) {
                return invokeF.floatValue;
            }
        }
        // Converts dp to px by multiplying by the display density, so 4dp becomes 8px at density
        // 2.0. It needs resources, and it is called from the constructor after super has run.
        return getResources().getDisplayMetrics().density * dp;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Interceptable interceptable = $ic;
        // The normal drawing runs only when there is no interceptor or the interceptor returns
        // null for this call.
        if (interceptable == null || interceptable.invokeL(1048578, this, canvas) == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            super.onDraw(canvas);
            Path path = new Path();
            // x is half the width, so on a 10px-wide view the line sits at x = 5 and runs the full
            // height.
            path.moveTo(getWidth() / 2.0f, 0.0f);
            path.lineTo(getWidth() / 2.0f, getHeight());
            canvas.drawPath(path, this.paint);
        }
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, id)) != null) {
            return (View) invokeI.objValue;
        }
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        // On a cache miss it falls back to findViewById and stores only a non-null result.
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }
}
