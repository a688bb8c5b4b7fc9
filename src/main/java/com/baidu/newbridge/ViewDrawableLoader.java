/*
 * Sets a drawable as a view's background. It registers a one-shot layout listener that loads at
 * the next layout's size and, when the view is already measured, also loads at once.
 * setCornerBackground picks a plain or RoundedCornerCropTransformation request from four corner
 * values. setRadiusBackground picks a CenterCropTransformation request, alone or with a
 * RoundedCornersTransform, from one radius.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ViewDrawableLoader {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void setCornerBackground(View view2, Drawable drawable, float f, float f2, float f3, float f4, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65536, null, new Object[]{view2, drawable, Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4), str}) == null) {
            // The exact float test sends four zero corners to the plain path; any nonzero corner,
            // for example 0, 0, 8, 8, builds a RoundedCornerCropTransformation instead.
            if (f == 0.0f && f2 == 0.0f && f3 == 0.0f && f4 == 0.0f) {
                // Loads again after each layout pass; loads right away if the view already has a size.
                view2.addOnLayoutChangeListener(new TagLayoutListener(view2, drawable, str));
                // The call stops here only when both measured dimensions are 0; a view with one
                // nonzero side loads now at that size.
                if (view2.getMeasuredWidth() == 0 && view2.getMeasuredHeight() == 0) {
                    return;
                }
                com.bumptech.glide.Glide.with(view2).load(drawable).override(view2.getMeasuredWidth(), view2.getMeasuredHeight()).into(new ViewBackgroundTarget(view2));
                return;
            }
            // One transformation instance is shared by the deferred and immediate loads, so both
            // use the same corners.
            RoundedCornerCropTransformation roundedCornerCropTransformation = new RoundedCornerCropTransformation(view2.getContext(), f, f2, f3, f4);
            view2.addOnLayoutChangeListener(new CornerTagLayoutListener(view2, drawable, roundedCornerCropTransformation, str));
            if (view2.getMeasuredWidth() == 0 && view2.getMeasuredHeight() == 0) {
                return;
            }
            // This immediate load checks the tag like the deferred one, unlike the plain path
            // above, which uses ViewBackgroundTarget.
            com.bumptech.glide.Glide.with(view2).load(drawable).Z(roundedCornerCropTransformation).override(view2.getMeasuredWidth(), view2.getMeasuredHeight()).into(new TagViewTarget(view2, str));
        }
    }

    public static void setRadiusBackground(View view2, Drawable drawable, float f, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65537, null, new Object[]{view2, drawable, Float.valueOf(f), str}) == null) {
            // A radius of 0 calls c() and passes only a CenterCropTransformation to Z. Any other
            // value, such as 12.6f, uses a RoundedCornersTransform built from (int) f, here 12.
            if (f == 0.0f) {
                view2.addOnLayoutChangeListener(new BitmapTagLayoutListener(view2, drawable, str));
                if (view2.getMeasuredWidth() == 0 && view2.getMeasuredHeight() == 0) {
                    return;
                }
                com.bumptech.glide.Glide.with(view2).c().load(drawable).Z(new CenterCropTransformation()).override(view2.getMeasuredWidth(), view2.getMeasuredHeight()).into(new BitmapViewTarget(view2));
                return;
            }
            view2.addOnLayoutChangeListener(new RoundedTagLayoutListener(view2, drawable, f, str));
            // As in setCornerBackground, the listener is already registered, so an unmeasured view
            // is left to load on its next layout.
            if (view2.getMeasuredWidth() == 0 && view2.getMeasuredHeight() == 0) {
                return;
            }
            com.bumptech.glide.Glide.with(view2).load(drawable).d0(new CenterCropTransformation(), new RoundedCornersTransform((int) f)).override(view2.getMeasuredWidth(), view2.getMeasuredHeight()).into(new RoundedViewTarget(view2));
        }
    }
}
