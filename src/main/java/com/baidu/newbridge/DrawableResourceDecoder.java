/*
 * A Glide decoder that does no decoding: it wraps a Drawable that is already built as a resource.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {


    public DrawableResourceDecoder() {
    }


    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
        // Width, height and options are ignored; the source is wrapped as it is, at its own size.
        return new SimpleResource<>(source);
    }

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        // Returning true unconditionally means this decoder never declines a Drawable input.
        return true;
    }
}
