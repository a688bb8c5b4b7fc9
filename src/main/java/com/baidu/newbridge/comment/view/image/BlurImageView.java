/*
 * Loads a remote image through a Fresco request whose postprocessor blurs the decoded bitmap with
 * the given radius, then installs a controller built from that request.
 */
package com.baidu.newbridge.comment.view.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.newbridge.BlurPostprocessor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class BlurImageView extends AImageView {

    public BlurImageView(Context context) {
        super(context);
    }

    public BlurImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The old controller is passed so Fresco can reuse it. If parsing or building throws, the
     * exception is only printed and the view keeps its current controller.
     */
    public void setImageURIBlur(String url, int radius) {
        try {
            ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new BlurPostprocessor(radius, getContext())).build();
            setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(getController()).setImageRequest(build).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
