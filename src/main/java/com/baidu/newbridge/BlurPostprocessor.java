package com.baidu.newbridge;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Fresco postprocessor that writes a blurred copy of the decoded image, with the given radius,
 * into the output bitmap.
 */
public class BlurPostprocessor extends BasePostprocessor {

    private final int radius;
    private final Context context;

    public BlurPostprocessor(int radius, Context context) {
        this.radius = radius;
        this.context = context;
    }

    @Override
    public void process(Bitmap dest, Bitmap source) {
        BlurUtils2.blurBitmap(dest, source, context, radius);
    }

    @Override
    public String getName() {
        return "BlurPostprocessor";
    }
}
