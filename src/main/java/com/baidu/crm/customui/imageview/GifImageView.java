package com.baidu.crm.customui.imageview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class GifImageView extends AImageView {

    /**
     * Set by the last loadGif call; passed to Fresco as auto-play and also read by the listener.
     */
    public boolean auto;
    public Animatable animatable;
    public boolean play;
    /**
     * One instance per view, reused across loadGif calls; it writes back into this view's fields.
     */
    public BaseControllerListener<ImageInfo> listener = new GifImageListener(this);

    public void loadGif(int id) {
        // Defaults to auto-play on.
        loadGif(id, true);
    }

    public void loadGif(int id, boolean auto) {
        this.auto = auto;
        Uri uri = Uri.parse(
                "res://" + getContext().getPackageName() + "/" + id);
        ImageDecodeOptions imageDecodeOptions = ImageDecodeOptions.newBuilder().build();
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        imageRequestBuilder.setImageDecodeOptions(imageDecodeOptions);
        ImageRequest imageRequest = imageRequestBuilder.build();
        PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        draweeControllerBuilder.setImageRequest(imageRequest);
        // When auto is true, Fresco starts the animation itself, and the listener's own start call
        // covers the same case.
        draweeControllerBuilder.setAutoPlayAnimations(auto);
        draweeControllerBuilder.setControllerListener(listener);
        setController(draweeControllerBuilder.build());
    }

    public void startGif() {
        // Set before the null check so the listener can still start the animation once it arrives.
        play = true;
        if (animatable == null) {
            return;
        }
        // Failures from the animatable are printed and swallowed, so callers never see an
        // exception.
        try {
            animatable.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopGif() {
        // Cleared first so that a later image arrival does not start playback unless auto is on.
        play = false;
        // Only clears the request before an image has been set.
        if (animatable == null) {
            return;
        }
        try {
            animatable.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
