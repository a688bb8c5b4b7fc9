package com.baidu.newbridge.view.imageview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.b.c_2;
import com.facebook.imagepipeline.i.f_2;

public class GifImageView extends AImageView {

    private Animatable animatable;

    private boolean auto;

    private boolean play;

    /**
     * Stores the animatable from the last final image for startGif and stopGif. It starts at once
     * if autoPlay was set or startGif was called before loading finished.
     */
    c_2<f_2> listener = new c_2<f_2>() {
        @Override
        public void onFinalImageSet(String id, @Nullable f_2 imageInfo, @Nullable Animatable anim) {
            animatable = anim;
            if (anim != null && (auto || play)) {
                //自动播放gif
                anim.start();
            }
        }
    };

    public GifImageView(Context context) {
        super(context);

    }

    public GifImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载gif图
     * @param resId
     */
    public void loadGif(int resId) {
        loadGif(resId, true);
    }

    /**
     * 加载gif图
     * @param resId
     * @param autoPlay
     */
    public void loadGif(int resId, boolean autoPlay) {
        // auto is replaced on every load, while play persists across loads.
        auto = autoPlay;
        Uri uri = Uri.parse("res://" + getContext().getPackageName() + "/" + resId);
        setController(com.facebook.drawee.backends.pipeline.c_2.a()
                .a(uri)
                .a(listener)
                .i());
    }

    /**
     * 开始播放gif图
     */
    public void startGif() {
        // Set even before the image arrives, so the listener starts playback once it does. stopGif
        // clears this flag.
        play = true;
        if (animatable == null) {
            return;
        }
        animatable.start();
    }

    /**
     * 停止播放
     */
    public void stopGif() {
        play = false;
        // Only clears the request until a final image with an animatable has arrived.
        if (animatable == null) {
            return;
        }
        animatable.stop();
    }
}
