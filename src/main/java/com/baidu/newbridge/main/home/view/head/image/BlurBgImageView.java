/*
 * Shows a background image with a second image view above it that holds a reduced copy of that
 * image, clipped to the on-screen areas of registered views. A background bitmap, from a URL load
 * or passed in directly, is shrunk by ratio and passed to jniTest.blurBitmap. The result is set on
 * scrollBlurImage, and the bitmap it replaces is recycled. calcBlurPosition turns each registered
 * view's visible rectangle into clip data for scrollBlurImage. Pre-draw listeners on observed
 * views trigger it, and it runs at most once per frame. init must run before the other methods,
 * since it creates both image views, jniTest and the frame callback.
 */
package com.baidu.newbridge.main.home.view.head.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseAddView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.imageview.OnImageLoadListener;
import com.baidu.crm.utils.BitmapUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.thread.ThreadPoolManager;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.baidu.newbridge.ImageScaleTypes;
import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.generic.RootDrawable;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.example.jniexample.JNITest;

import java.util.ArrayList;
import java.util.List;

public class BlurBgImageView extends BaseAddView {
    /**
     * When this static hook is non-null, each method first hands its call to it and returns the
     * hook's result instead of running its own body whenever one comes back.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AImageView bgImage;
    /**
     * Radius applied to the reduced bitmap after division by ratio: 44 / 4 gives 11.
     */
    public int blurRadius;
    public Choreographer.FrameCallback frameCallback;
    public JNITest jniTest;
    public Path pathA;
    public Path pathB;
    /**
     * Shrink factor for both sides before processing, using integer division: a 1080x800 bitmap
     * becomes 270x200.
     */
    public int ratio;
    public float screenWidth;
    public BlurShowView scrollBlurImage;
    /**
     * One entry per bindScrollView call; the same view bound twice gets two entries.
     */
    public List<BlurViewData> scrollViews;
    /**
     * Cleared when a calculation starts and set again by frameCallback on the next frame.
     */
    public boolean canCalc = true;
    /**
     * Always returns true, so the pending draw of the observed view is never cancelled.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = this::bindScrollCalc;
    /**
     * Kept so the listener can be removed on detach and added again on attach; bindScrollView adds
     * each view only once.
     */
    private final List<View> observeViews = new ArrayList<>();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (View observeView : this.observeViews) {
            // Removing before adding keeps a single registration when the view is attached again.
            observeView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
            observeView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (View observeView : this.observeViews) {
            observeView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048579, this, context)) != null) {
            return result.intValue;
        }
        // Without a hook answer this returns 0; the children are built in code by init.
        return 0;
    }

    public BlurBgImageView(@NonNull Context context) {
        super(context);
        this.blurRadius = 44;
        this.ratio = 4;
        this.scrollViews = new ArrayList();
    }

    public BlurBgImageView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.blurRadius = 44;
        this.ratio = 4;
        this.scrollViews = new ArrayList();
    }

    public BlurBgImageView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.blurRadius = 44;
        this.ratio = 4;
        this.scrollViews = new ArrayList();
    }

    public void setScaleType() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
            return;
        }
        // Switches both layers to center crop, but only when APP.isDebug() is true and bgImage
        // exists.
        if (APP.isDebug() && this.bgImage != null) {
            AImageView aImageView = this.bgImage;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            aImageView.setScaleType(scaleType);
            this.bgImage.setImgScaleType(ImageScaleTypes.ScaleType.CENTER_CROP);
            this.scrollBlurImage.setScaleType(scaleType);
        }
    }

    private AImageView createAImageView() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(65542, this)) != null) {
            return (AImageView) result.objValue;
        }
        AImageView aImageView = new AImageView(getContext());
        // A zero fade duration makes a newly loaded image appear at once, with no fade-in.
        aImageView.setFadeDuration(0);
        aImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        aImageView.setImgScaleType(ImageScaleTypes.ScaleType.DEFAULT);
        // Height follows the display width: 1080 * 0.7415 = 800.82, cast to 800.
        aImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (this.screenWidth * 0.7415f)));
        return aImageView;
    }

    private Path createPath(Rect rect, BlurViewData blurViewData) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65543, this, rect, blurViewData)) != null) {
            return (Path) result.objValue;
        }
        // The path runs from the visible top down to this view's full measured height, not to
        // rect.bottom. For example, a 200px child visible from 50 to 250 gives 250 - 50 >= 200, so
        // the path gets the child's rounded corners.
        Path path = new Path();
        float measuredHeight = blurViewData.view.getMeasuredHeight();
        int parentHeight = getMeasuredHeight();
        int bottom = rect.bottom;
        int top = rect.top;
        // A partly hidden view that is cut at the bottom edge keeps square corners
        if (bottom - top >= measuredHeight || bottom >= parentHeight) {
            path.addRoundRect(rect.left, top, rect.right, parentHeight, blurViewData.corners, Path.Direction.CW);
        } else {
            path.addRect(rect.left, top, rect.right, parentHeight, Path.Direction.CW);
        }
        return path;
    }

    private void createPositionData(List<BlurPositionData> list, int corner, float[] corners, int offsetTop, Rect rectF, float alpha, Path path, BlurViewData blurViewData) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(65544, this, new Object[]{list, Integer.valueOf(corner), corners, Integer.valueOf(offsetTop), rectF, Float.valueOf(alpha), path, blurViewData}) != null) {
            return;
        }
        // The caller's rect is shifted in place; calcBlurPosition passes 0, so it stays unchanged.
        rectF.top -= offsetTop;
        rectF.bottom -= offsetTop;
        BlurPositionData blurPositionData = new BlurPositionData();
        blurPositionData.rectF = rectF;
        blurPositionData.corner = corner;
        blurPositionData.corners = corners;
        blurPositionData.alpha = alpha;
        blurPositionData.path = path;
        // Only partly opaque entries sample pixel data; calcBlurPosition passes 1.0f, so there it
        // takes the else branch and drops stored colors.
        if (alpha != 1.0f) {
            setAlphaData(blurViewData, rectF);
            if (blurViewData.oColorRect != null) {
                blurPositionData.oColorData = blurViewData.oColorData;
            }
        } else {
            blurViewData.oColorData = null;
        }
        // Entries below half opacity are kept only if they carry sampled color data.
        if (alpha >= 0.5f || blurViewData.oColorData != null) {
            list.add(blurPositionData);
        }
    }

    private void initOther() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65548, this) != null) {
            return;
        }
        // Runs on the next frame after calcBlurPosition posts it, so the next calculation can run.
        this.frameCallback = new Choreographer.FrameCallback() {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            {
                Interceptable interceptable2 = $ic;
                if (interceptable2 != null) {
                    InitContext initContext = TitanRuntime.newInitContext();
                    initContext.initArgs = new Object[]{BlurBgImageView.this};
                    interceptable2.invokeUnInit(65536, initContext);
                    if ((initContext.flag & 1) != 0) {
                        initContext.thisArg = this;
                        interceptable2.invokeInitBody(65536, initContext);
                    }
                }
            }

            @Override
            public void doFrame(long frameTimeNanos) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 != null && interceptable2.invokeJ(1048576, this, frameTimeNanos) != null) {
                    return;
                }
                BlurBgImageView.this.canCalc = true;
            }
        };
    }

    private void initScrollBlurView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65549, this) != null) {
            return;
        }
        BlurShowView blurShowView = new BlurShowView(getContext());
        this.scrollBlurImage = blurShowView;
        blurShowView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.scrollBlurImage.setBackgroundColor(Color.TRANSPARENT);
        // Added after bgImage, so it draws above it at the same width and height.
        addViewInLayout(this.scrollBlurImage, getChildCount(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (this.screenWidth * 0.7415f)));
    }

    private boolean bindScrollCalc() {
        calcBlurPosition();
        return true;
    }

    private void applyBlurBitmap(Bitmap bitmap) {
        setBlurBitmap(bitmap);
        resetBlurOColorData();
        calcBlurPosition();
    }

    private void blurBitmapInBackground(Bitmap bitmap) {
        try {
            // The source may be recycled before this task runs; it is then skipped.
            if (bitmap.isRecycled()) {
                return;
            }
            Bitmap resizeBitmap = BitmapUtils.resizeBitmap(bitmap, bitmap.getWidth() / this.ratio, bitmap.getHeight() / this.ratio);
            this.jniTest.blurBitmap(resizeBitmap, this.blurRadius / this.ratio);
            BlurShowView blurShowView = this.scrollBlurImage;
            if (blurShowView != null) {
                // The view is updated through post so bitmap and clip changes happen on the UI
                // thread.
                blurShowView.post(() -> applyBlurBitmap(resizeBitmap));
            }
        } catch (Exception unused) {
        }
    }

    private void loadBlurImageBack(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        // Does the same work as blurBitmapInBackground, but synchronously on the calling thread.
        // Any exception leaves the current blur layer unchanged.
        if (interceptable == null || interceptable.invokeL(65553, this, bitmap) == null) {
            BlurShowView blurShowView = this.scrollBlurImage;
            if (blurShowView == null || bitmap == null) {
                return;
            }
            try {
                if (bitmap.isRecycled()) {
                    return;
                }
                Bitmap resizeBitmap = BitmapUtils.resizeBitmap(bitmap, bitmap.getWidth() / this.ratio, bitmap.getHeight() / this.ratio);
                this.jniTest.blurBitmap(resizeBitmap, this.blurRadius / this.ratio);
                setBlurBitmap(resizeBitmap);
                resetBlurOColorData();
                calcBlurPosition();
            } catch (Exception unused) {
            }
        }
    }

    private void loadBlurImageBackThread(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65554, this, bitmap) != null) {
            return;
        }
        BlurShowView blurShowView = this.scrollBlurImage;
        if (blurShowView != null && bitmap != null) {
            // Resizing and processing run on a pool thread; the result comes back through
            // blurBitmapInBackground's post.
            ThreadPoolManager.getInstance().addTask(() -> blurBitmapInBackground(bitmap));
        }
    }

    private void resetBlurOColorData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65555, this) == null) {
            // Colors sampled from the previous bitmap no longer match, so each view samples again
            // on its next partly opaque pass.
            for (BlurViewData blurViewData : this.scrollViews) {
                blurViewData.oColorData = null;
                blurViewData.oColorRect = null;
            }
        }
    }

    private void setAlphaData(BlurViewData blurViewData, Rect rect) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65556, this, blurViewData, rect) != null) {
            return;
        }
        // Samples pixels only once, while no data is stored. A later, different rect clears only
        // oColorRect; the old color data stays.
        if (blurViewData.isAlphaChange && blurViewData.oColorData == null) {
            int[] bitmapArray = this.scrollBlurImage.getBitmapArray(rect.left, rect.right, rect.top, rect.bottom);
            blurViewData.oColorData = bitmapArray;
            if (bitmapArray != null) {
                blurViewData.oColorRect = rect;
            }
        } else if (blurViewData.isAlphaChange && !rect.equals(blurViewData.oColorRect)) {
            blurViewData.oColorRect = null;
        }
    }

    private void setBlurBitmap(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65557, this, bitmap) == null) {
            // The new bitmap is set before the old one is recycled, so the view never draws a
            // recycled bitmap. Passing null clears the layer and recycles the previous one.
            this.scrollBlurImage.setImageBitmap(bitmap);
            Object tag = this.scrollBlurImage.getTag();
            if (tag instanceof Bitmap) {
                ((Bitmap) tag).recycle();
            }
            this.scrollBlurImage.setTag(bitmap);
        }
    }

    /**
     * Registers a view whose visible area cuts a window into the blur layer. observeView, when
     * given, is the view whose pre-draw passes trigger a recalculation. name and isAlphaChange are
     * stored with the entry; isAlphaChange enables pixel sampling for partly opaque entries.
     */
    public void bindScrollView(View view, float[] corners, View observeView, boolean isAlphaChange, String name) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048576, this, new Object[]{view, corners, observeView, Boolean.valueOf(isAlphaChange), name}) != null) {
            return;
        }
        if (view == null) {
            return;
        }
        BlurViewData blurViewData = new BlurViewData();
        blurViewData.view = view;
        blurViewData.corners = corners;
        blurViewData.name = name;
        blurViewData.isAlphaChange = isAlphaChange;
        this.scrollViews.add(blurViewData);
        if (observeView != null) {
            // Posting defers the first calculation until the observed view has been laid out.
            observeView.post(this::calcBlurPosition);
            if (!this.observeViews.contains(observeView)) {
                this.observeViews.add(observeView);
            }
            // Remove-then-add keeps one listener per observer even across repeated binds.
            observeView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
            observeView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        }
    }

    public void calcBlurPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        if (!this.canCalc) {
            return;
        }
        // At most one calculation per frame; the frame callback allows the next one
        this.canCalc = false;
        Choreographer.getInstance().postFrameCallback(this.frameCallback);
        int[] location = new int[2];
        // location gives this view's top on screen; rect is the part of this view that is visible
        // on screen.
        getLocationOnScreen(location);
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        ArrayList<BlurPositionData> arrayList = new ArrayList<>();
        if (!ListUtil.isEmpty(this.scrollViews)) {
            for (BlurViewData blurViewData : this.scrollViews) {
                Rect childRect = new Rect();
                // Views that are off screen or not VISIBLE add no clip entry.
                if (blurViewData.view.getGlobalVisibleRect(childRect) && blurViewData.view.getVisibility() == View.VISIBLE) {
                    int[] childLocation = new int[2];
                    blurViewData.view.getLocationOnScreen(childLocation);
                    // Trims the child to this view's visible part; false when they do not overlap.
                    if (childRect.intersect(rect)) {
                        int top = location[1];
                        // Makes the rect relative to this view's top: with this view at screen y
                        // 100 and a child visible from 300 to 500, the rect becomes 200 to 400.
                        childRect.offset(0, -top);
                        Path path = createPath(childRect, blurViewData);
                        createPositionData(arrayList, blurViewData.corner, blurViewData.corners, 0, childRect, 1.0f, path, blurViewData);
                    }
                }
            }
        }
        // Replaces the whole clip list; an empty list is passed when no bound view is visible.
        this.scrollBlurImage.setCusClipRect(arrayList);
    }

    public void clearBlurPosition() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Passing null removes all clip data from the blur layer.
            this.scrollBlurImage.setCusClipRect(null);
        }
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, context) != null) {
            return;
        }
        // Order matters: screenWidth must be set before either image view is created, because both
        // heights derive from it.
        this.screenWidth = ScreenUtil.getDisplayWidth(getContext());
        this.jniTest = new JNITest();
        AImageView imageView = createAImageView();
        this.bgImage = imageView;
        addViewInLayout(imageView, getChildCount(), this.bgImage.getLayoutParams());
        initScrollBlurView();
        initOther();
    }

    public void setBgImage(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, str) != null) {
            return;
        }
        // The URL kept in the tag stops repeat loads of the same image; a null tag compares as the
        // text "null".
        if (StringUtil.isEquals(str, String.valueOf(this.bgImage.getTag()))) {
            return;
        }
        // The old blur is dropped at once, so it is not shown over the new image while it loads.
        setBlurBitmap(null);
        this.bgImage.setTag(str);
        this.bgImage.setVisibility(View.VISIBLE);
        this.bgImage.setOnImageLoadListener(new OnImageLoadListener() {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            {
                Interceptable interceptable2 = $ic;
                if (interceptable2 != null) {
                    InitContext initContext = TitanRuntime.newInitContext();
                    initContext.initArgs = new Object[]{BlurBgImageView.this};
                    interceptable2.invokeUnInit(65536, initContext);
                    if ((initContext.flag & 1) != 0) {
                        initContext.thisArg = this;
                        interceptable2.invokeInitBody(65536, initContext);
                    }
                }
            }

            @Override
            public void onFail() {
                Interceptable interceptable2 = $ic;
                if (interceptable2 != null && interceptable2.invokeV(1048576, this) != null) {
                }
            }

            @Override
            public void onSuccess() {
                Interceptable interceptable2 = $ic;
                if (interceptable2 != null && interceptable2.invokeV(1048577, this) != null) {
                    return;
                }
                try {
                    Drawable drawable = BlurBgImageView.this.bgImage.getDrawable();
                    if (drawable instanceof RootDrawable) {
                        // The drawable inside the root is assumed to be a FadeDrawable; any other
                        // type throws and is caught below.
                        ArrayDrawable layers = (FadeDrawable) ((RootDrawable) drawable).getDrawable();
                        // Search the top layers for the loaded bitmap and blur it
                        for (int i = layers.getNumberOfLayers() - 1; i > 0; i--) {
                            Drawable layer = layers.getDrawable(i);
                            if (layer instanceof ForwardingDrawable) {
                                // The first ForwardingDrawable found from the top is used, and
                                // layer 0 is never checked. Its inner drawable must be a
                                // BitmapDrawable; otherwise the cast fails and no blur is made.
                                ForwardingDrawable current = (ForwardingDrawable) ((ForwardingDrawable) layer).getCurrent();
                                BlurBgImageView.this.loadBlurImageBack(((BitmapDrawable) current.getDrawable()).getBitmap());
                                return;
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            }
        });
        // The listener is set before the load starts, so a fast load still reaches onSuccess.
        this.bgImage.setImageURI(str);
    }

    /**
     * 配置加载前先显示的默认背景
     */
    public void setDefImage() {
        // Only the background layer changes; the blur layer keeps whatever it last showed.
        this.bgImage.setImageResource(com.baidu.xin.aiqicha.R.drawable.bg_home_skin_default);
    }

    public void setBgImage(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, bitmap) != null) {
            return;
        }
        // Unlike the URL variant, this skips the same-image check and processes the bitmap
        // synchronously on the calling thread.
        this.bgImage.setImageBitmap(bitmap);
        loadBlurImageBack(bitmap);
    }
}
