/*
 * Fresco SimpleDraweeView subclass. The setDefaultImg, setFadeDuration and setImgScaleType setters
 * share one pattern: when getHierarchy() is null, they build and install a new hierarchy from the
 * resources; otherwise they update the existing one. Image loading comes from resource ids,
 * resource GIF URIs, or URIs with a width and height. The one-argument setImageURI overloads go
 * through the sized path with 300 and 200. Only the two-argument setImageURI(Uri, Object) builds a
 * controller whose listener reports success or failure to onImageLoadListener.
 */
package com.baidu.newbridge.view.imageview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.baidu.newbridge.utils.LogUtil;
import com.facebook.drawee.backends.pipeline.c_2;
import com.facebook.drawee.b.d_2;
import com.facebook.drawee.d.q_2;
import com.facebook.drawee.e.a_2;
import com.facebook.drawee.e.b_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.c.e_2;
import com.facebook.imagepipeline.i.f_2;

/**
 * 用于加载网络及本地图片的view
 */
public class AImageView extends SimpleDraweeView {

    /**
     * Package-private, with no setter in this class. It is read only by setImageURI(Uri, Object)
     * and its callbacks.
     */
    OnImageLoadListener onImageLoadListener;

    public AImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AImageView(Context context) {
        super(context);
        init();
    }

    public AImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * 设置默认填充图片
     * @param resId
     */
    public void setDefaultImg(int resId) {
        // The null branch creates a hierarchy just for this one setting. The else branch changes
        // only that setting and keeps the others.
        a_2 roundingPa = getHierarchy();
        if (roundingPa == null) {
            setHierarchy(new b_2(getResources())
                    .b(resId)
                    .t());
        } else {
            roundingPa.b(resId);
        }
    }

    /**
     * 设置默认填充图片
     * @param drawable
     */
    public void setDefaultImg(Drawable drawable) {
        a_2 roundingPa = getHierarchy();
        if (roundingPa == null) {
            setHierarchy(new b_2(getResources())
                    .a(drawable)
                    .t());
        } else {
            roundingPa.b(drawable);
        }
    }

    /**
     * 设置加载图片的过渡时长
     * @param duration
     */
    public void setFadeDuration(int duration) {
        a_2 roundingPa = getHierarchy();
        if (roundingPa == null) {
            setHierarchy(new b_2(getResources())
                    .a(duration)
                    .t());
        } else {
            roundingPa.a(duration);
        }
    }

    public void setImgScaleType(q_2.b_2 scaleType) {
        a_2 roundingPa = getHierarchy();
        if (roundingPa == null) {
            setHierarchy(new b_2(getResources())
                    .e(scaleType)
                    .t());
        } else {
            roundingPa.a(scaleType);
        }
    }

    /**
     * 加载本地资源图片
     * @param resId
     */
    public void loadResPic(int resId) {
        Uri uri = Uri.parse("res://" + getContext().getPackageName() + "/" + resId);
        setImageURI(uri);
    }

    /**
     * 加载本地资源gif
     * @param resId
     */
    public void loadResGif(int resId) {
        try {
            loadGifbyUri(Uri.parse("res:///" + resId));
        } catch (Exception e) {
        }
    }

    /**
     * 加载本地资源gif
     * @param res
     */
    public void loadResGif(String res) {
        try {
            loadGifbyUri(Uri.parse(res));
        } catch (Exception e) {
        }
    }

    private void loadGifbyUri(Uri uri) {
        // The current controller is passed into the builder along with the new URI and flag.
        setController(c_2.a()
                .a(uri)
                .b(getController())
                .a(true)
                .i());
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // With no listener, loading falls through to SimpleDraweeView's own handling.
        if (onImageLoadListener != null) {
            setController(c_2.a()
                    .a(uri)
                    .a(new d_2<f_2>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {
                            LogUtil.d("提交请求之前调用此方法");
                        }

                        @Override
                        public void onFinalImageSet(String id, @Nullable f_2 imageInfo, @Nullable Animatable anim) {
                            if (onImageLoadListener != null) {
                                final OnImageLoadListener listener = onImageLoadListener;
                                // The listener is captured before posting, so clearing the field
                                // later cannot cause a null dereference in the runnable. post runs
                                // the callback later on the view's message queue, not inside the
                                // pipeline callback.
                                post(() -> listener.onSuccess());
                            }
                            LogUtil.d("加载图片成功时回调的方法");
                        }

                        @Override
                        public void onIntermediateImageSet(String id, @Nullable f_2 imageInfo) {
                            LogUtil.d("当中间图片下载成功的时候触发，用于多图请求");
                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {
                            LogUtil.d("当中间图片下载失败的时候触发，用于多图请求");
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            LogUtil.d("加载图片失败时回调的方法");
                            if (onImageLoadListener != null) {
                                final OnImageLoadListener listener = onImageLoadListener;
                                post(() -> listener.onFail());
                            }
                        }

                        @Override
                        public void onRelease(String id) {
                            LogUtil.d("释放图片资源时加载的方法");
                        }
                    })
                    .i());
        } else {
            super.setImageURI(uri, callerContext);
        }
    }

    @Override
    public void setImageURI(String uriString) {
        // A null string becomes a null Uri, which the sized overload ignores.
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(Uri uri) {
        // This routes every single-argument load through the sized path with width 300 and height
        // 200, so these calls never reach the listener branch.
        setImageURI(uri, 300, 200);
    }

    public void setImageURI(Uri uri, int width, int height) {
        // A null URI leaves the current image and controller unchanged.
        if (uri == null) {
            return;
        }
        // The request carries the width and height given here, built from the same URI as the
        // controller.
        com.facebook.imagepipeline.l.a_2 request = com.facebook.imagepipeline.l.b_2
                .a(uri)
                .a(new e_2(width, height))
                .r();
        com.facebook.drawee.backends.pipeline.e_2 builder = (com.facebook.drawee.backends.pipeline.e_2) c_2.a()
                .a(uri)
                .a(true)
                .b(getController());
        // The controller is built from the current controller and then given the sized request.
        setController(builder.b(request).i());
    }

    public void setImageURI(String uriString, int width, int height) {
        setImageURI(uriString == null ? null : Uri.parse(uriString), width, height);
    }
}
