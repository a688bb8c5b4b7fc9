/*
 * Fresco controller listener that hands the final image's Animatable back to its GifImageView. It
 * stores the animatable in the view's shared field, so startGif and stopGif can act on it later.
 * It starts the animation at once if the view's auto or play flag is set.
 */
package com.baidu.crm.customui.imageview;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class GifImageListener extends BaseControllerListener<ImageInfo> {
    private final GifImageView view;

    public GifImageListener(GifImageView view) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(
            String id, @Nullable ImageInfo imageInfo,
            @Nullable Animatable animatable) {
        // Stored even when null, so a load with no animation leaves the view without an
        // animatable, and startGif then only records the play flag.
        view.animatable = animatable;
        if (animatable == null) {
            return;
        }
        // Start right away when auto-play is on or startGif() was called before the image arrived
        try {
            if (view.auto || view.play) {
                animatable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
