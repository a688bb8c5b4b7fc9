/*
 * Wraps Fresco's SimpleDraweeView so callers can load images from URL strings, URIs or resource
 * ids, and can load GIFs with control over autoplay. Each load either goes through the base
 * class's setImageURI or builds a custom controller. String entry points send URLs containing
 * ".gif" to loadGif while userJavaGif is set; other URLs may first register request headers when
 * needHeader is set. A custom controller is built whenever onImageLoadListener is set or
 * disableMemoryCache is on, so that controllerListener can report the result and
 * getCusImageRequest can skip the memory cache. Every method other than the constructors first
 * offers the call to the static Interceptable $ic and runs its own body only when $ic is null or
 * returns null.
 */
package com.baidu.crm.customui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public class AImageView extends SimpleDraweeView {
    /**
     * Shared by every instance. While true, URL strings containing ".gif" are sent to loadGif, and
     * loadGifbyUri builds a request with its own decode options.
     */
    public static boolean userJavaGif;
    /**
     * Assigned in the static initializer when the interceptor storage returns an interceptor;
     * while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * When true, setImageURI(Uri, Object) stops delegating to the base class, and requests built
     * by getCusImageRequest or setImageURI(Uri, int, int) skip the memory cache; it is read when
     * the request is built.
     */
    public boolean disableMemoryCache;
    /**
     * Written by controllerListener only when a final image arrives while a listener is attached;
     * otherwise it keeps its previous value or stays null.
     */
    public ImageInfo imageInfo;
    /**
     * Written only by setImageURI(String), before the gif check, so it holds the last string
     * passed there, including null.
     */
    public String imageUrl;
    /**
     * Read only by addHeader, which runs on the setImageURI(String) path when the URL is not sent
     * to loadGif.
     */
    public boolean needHeader;
    /**
     * While non-null, setImageURI(Uri, Object) builds its own controller carrying
     * controllerListener instead of delegating to the base class.
     */
    public OnImageLoadListener onImageLoadListener;
    // Reports the load result to onImageLoadListener on the view's thread.
    public BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @Override
        public void onFailure(String str, Throwable th) {
            Interceptable interceptable = $ic;
            // The listener is copied into a local before posting, so the Runnable calls the
            // listener that was set when the failure arrived, even if the field changes before the
            // post runs.
            if ((interceptable == null || interceptable.invokeLL(1048576, this, str, th) == null) && AImageView.this.onImageLoadListener != null) {
                final OnImageLoadListener listener = AImageView.this.onImageLoadListener;
                AImageView.this.post(() -> listener.onFail());
            }
        }

        @Override
        public void onFinalImageSet(String str, ImageInfo imageInfo, Animatable animatable) {
            Interceptable interceptable = $ic;
            if ((interceptable == null || interceptable.invokeLLL(1048577, this, str, imageInfo, animatable) == null) && AImageView.this.onImageLoadListener != null) {
                // imageInfo is stored synchronously before the post, so getImageInfo already
                // returns the new info when onSuccess runs.
                AImageView.this.imageInfo = imageInfo;
                final OnImageLoadListener listener = AImageView.this.onImageLoadListener;
                AImageView.this.post(() -> listener.onSuccess());
            }
        }

        // Intermediate results, release and submit events are not forwarded to
        // onImageLoadListener.
        @Override
        public void onIntermediateImageFailed(String str, Throwable th) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048579, this, str, th) == null) {
            }
        }

        @Override
        public void onIntermediateImageSet(String str, ImageInfo imageInfo) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048580, this, str, imageInfo) == null) {
            }
        }

        @Override
        public void onRelease(String str) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048582, this, str) == null) {
            }
        }

        @Override
        public void onSubmit(String str, Object obj) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048583, this, str, obj) == null) {
            }
        }
    };

    static {
        // Asks the class-initialization interceptor storage, if present, for an interceptor for
        // this class and keeps it in $ic; when the lowest bit of the result's flags is set, it
        // also makes the post-initialization call.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1099238206, "Lcom/baidu/crm/customui/imageview/AImageView;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1099238206, "Lcom/baidu/crm/customui/imageview/AImageView;");
                }
            }
        }
    }

    public AImageView(Context context) {
        super(context);
        init();
    }

    /**
     * Does nothing unless needHeader is set; otherwise it builds a fresh map holding a fixed
     * User-Agent and Referer and hands it to ImageHeaderManger keyed by the raw string, which is
     * null when setImageURI(String) received null.
     */
    private void addHeader(String url) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(65541, this, url) == null) && this.needHeader) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/79.0.3945.130 Safari/537.36");
            hashMap.put("Referer", "https://b2b-portal.example/affview");
            ImageHeaderManger.getInstance().addHeader(url, hashMap);
        }
    }

    /**
     * Builds a plain request from the URI with only the memory-cache switch applied; no resize or
     * decode options are set. Used by setImageURI(Uri, Object) and setImageURI(String, boolean).
     */
    private ImageRequest getCusImageRequest(Uri uri) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65543, this, uri)) != null) {
            return (ImageRequest) result.objValue;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (this.disableMemoryCache) {
            builder.disableMemoryCache();
        }
        return builder.build();
    }

    /**
     * Has no body of its own, so every constructor's call here does work only through $ic.
     */
    private void init() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
        }
    }

    /**
     * With userJavaGif set, builds an explicit request with default-built decode options and does
     * not pass the old controller; otherwise it sets the URI directly and reuses the old
     * controller. Both paths attach controllerListener, and neither consults disableMemoryCache.
     */
    private void loadGifbyUri(Uri uri, boolean autoPlay) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(65545, this, uri, autoPlay) == null) {
            if (userJavaGif) {
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setImageDecodeOptions(ImageDecodeOptions.newBuilder().build()).build();
                PipelineDraweeControllerBuilder imageControllerBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(autoPlay).setControllerListener(this.controllerListener);
                setController(imageControllerBuilder.build());
                return;
            }
            setController(Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(getController()).setAutoPlayAnimations(autoPlay).setControllerListener(this.controllerListener).build());
        }
    }

    /**
     * Holds info only from a final image that arrived while a listener was attached; it is null
     * before any such load.
     */
    public ImageInfo getImageInfo() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return (ImageInfo) result.objValue;
        }
        return this.imageInfo;
    }

    public String getImageUrl() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return (String) result.objValue;
        }
        return this.imageUrl;
    }

    public boolean isNeedHeader() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return result.booleanValue;
        }
        return this.needHeader;
    }

    /**
     * Any exception from parsing or loading is swallowed, so the caller gets no signal and the
     * listener is not called.
     */
    public void loadGif(String url) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, url) == null) {
            try {
                loadGifbyUri(Uri.parse(url));
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Always autoplays the animation.
     */
    public void loadGifbyUri(Uri uri) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, uri) == null) {
            loadGifbyUri(uri, true);
        }
    }

    public void loadResGif(int resId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048581, this, resId) == null) {
            try {
                loadGifbyUri(Uri.parse("res:///" + resId));
            } catch (Exception unused) {
            }
        }
    }

    public void loadResPic(int resId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048584, this, resId) == null) {
            setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/" + resId));
        }
    }

    /**
     * An exception thrown while drawing is printed to the log instead of propagating out of the
     * draw pass.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, canvas) == null) {
            try {
                super.onDraw(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public AImageView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    /**
     * Behaves like loadGif: the string is parsed as given, with no res prefix added.
     */
    public void loadResGif(String url) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, url) == null) {
            try {
                loadGifbyUri(Uri.parse(url));
            } catch (Exception unused) {
            }
        }
    }

    /**
     * A new hierarchy is built only when none exists; otherwise the existing one is changed in
     * place, keeping placeholder and scale type set earlier.
     */
    public void setFadeDuration(int duration) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048589, this, duration) == null) {
            if (getHierarchy() == null) {
                setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(duration).build());
            } else {
                getHierarchy().setFadeDuration(duration);
            }
        }
    }

    /**
     * Same create-or-update pattern as setFadeDuration.
     */
    public void setImgScaleType(ScalingUtils.ScaleType scaleType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048596, this, scaleType) == null) {
            if (getHierarchy() == null) {
                setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).setActualImageScaleType(scaleType).build());
            } else {
                getHierarchy().setActualImageScaleType(scaleType);
            }
        }
    }

    /**
     * controllerListener reads this field when each callback fires, so a change also affects loads
     * already running whose controller carries controllerListener; null stops further callbacks.
     */
    public void setOnImageLoadListener(OnImageLoadListener onImageLoadListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048598, this, onImageLoadListener) == null) {
            this.onImageLoadListener = onImageLoadListener;
        }
    }

    public AImageView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    /**
     * Same create-or-update pattern as setFadeDuration, for the placeholder drawable.
     */
    public void setDefaultImg(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, drawable) == null) {
            if (getHierarchy() == null) {
                setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).setPlaceholderImage(drawable).build());
            } else {
                getHierarchy().setPlaceholderImage(drawable);
            }
        }
    }

    /**
     * Delegates to the base class only when no listener is set and memory caching is on; otherwise
     * it builds a controller with the custom request, autoplay on and controllerListener attached,
     * and obj is not passed on that path.
     */
    @Override
    public void setImageURI(Uri uri, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048592, this, uri, obj) == null) {
            if (this.onImageLoadListener == null && !this.disableMemoryCache) {
                super.setImageURI(uri, obj);
                return;
            }
            setController(Fresco.newDraweeControllerBuilder().setOldController(getController()).setUri(uri).setAutoPlayAnimations(true).setControllerListener(this.controllerListener).setImageRequest(getCusImageRequest(uri)).build());
        }
    }

    /**
     * With userJavaGif true, "a.gif" goes to loadGif and skips addHeader; with it false, the same
     * URL is parsed, may get headers, and goes to setImageURI(Uri). A null URL is recorded and
     * passed on as a null Uri.
     */
    @Override
    public void setImageURI(String url) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048593, this, url) == null) {
            this.imageUrl = url;
            if (url == null || !url.contains(".gif") || !userJavaGif) {
                Uri uri = url != null ? Uri.parse(url) : null;
                addHeader(url);
                setImageURI(uri);
                return;
            }
            loadGif(url);
        }
    }

    public void setImageURI(Uri uri, int width, int height) {
        Interceptable interceptable = $ic;
        // A null URI is ignored. This path passes Size2(width, height) to the request builder and does not
        // pass controllerListener, so onImageLoadListener gets no result.
        if ((interceptable == null || interceptable.invokeLII(1048591, this, uri, width, height) == null) && uri != null) {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(width, height));
            if (this.disableMemoryCache) {
                builder.disableMemoryCache();
            }
            // The old controller is reused, and animations autoplay.
            setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setOldController(getController()).setImageRequest(builder.build()).build());
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048590, this, uri) == null) {
            super.setImageURI(uri);
        }
    }

    /**
     * Read by addHeader only on the next setImageURI(String) call; headers already registered are
     * left as they are.
     */
    public void setNeedHeader(boolean needHeader) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048597, this, needHeader) == null) {
            this.needHeader = needHeader;
        }
    }

    /**
     * Same as loadResGif(int), but the caller chooses whether the animation autoplays.
     */
    public void loadResGif(int resId, boolean autoPlay) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048582, this, new Object[]{Integer.valueOf(resId), Boolean.valueOf(autoPlay)}) == null) {
            try {
                loadGifbyUri(Uri.parse("res:///" + resId), autoPlay);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * On the gif route, width and height are ignored; otherwise a null url reaches the Uri
     * overload, which ignores it.
     */
    public void setImageURI(String url, int width, int height) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLII(1048594, this, url, width, height) == null) {
            if (url != null && url.contains(".gif") && userJavaGif) {
                loadGif(url);
                return;
            }
            setImageURI(url != null ? Uri.parse(url) : null, width, height);
        }
    }

    /**
     * Same create-or-update pattern as setFadeDuration, with a resource id as the placeholder.
     */
    public void setDefaultImg(int resId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048586, this, resId) == null) {
            if (getHierarchy() == null) {
                setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).setPlaceholderImage(resId).build());
            } else {
                getHierarchy().setPlaceholderImage(resId);
            }
        }
    }

    public void setImageURI(String url, boolean autoPlay) {
        Interceptable interceptable = $ic;
        // A null or empty url does nothing. Unlike setImageURI(String), this path does no gif
        // check, adds no headers and does not update imageUrl.
        if ((interceptable == null || interceptable.invokeLZ(1048595, this, url, autoPlay) == null) && !TextUtils.isEmpty(url)) {
            PipelineDraweeControllerBuilder imageControllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(getController()).setUri(url).setAutoPlayAnimations(autoPlay).setImageRequest(getCusImageRequest(Uri.parse(url))).setControllerListener(this.controllerListener);
            setController(imageControllerBuilder.build());
        }
    }

    public void setDisableMemoryCache(boolean disableMemoryCache) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048588, this, disableMemoryCache) == null) {
            this.disableMemoryCache = disableMemoryCache;
        }
    }
}
