/*
 * Shows a blurred copy of background images only where bound views overlap this view. Image views
 * in an inner frame layer load each URL; each successful load draws the whole layer to a bitmap,
 * blurs it with RenderScript and hands it to a BlurShowView stacked on top. Bound views share one
 * global layout listener, which on every layout pass works out each view's overlap with this view
 * and passes it to the top view as a rounded clip. The lists and both layers are created in init,
 * so the other methods rely on it having run.
 */
package com.baidu.crm.customui.imageview.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.baseview.BaseAddView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.ImageLoadListener;
import com.baidu.newbridge.ImageScaleConfig;
import com.baidu.crm.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模糊背景
 */
public class BlurBgImageView extends BaseAddView {

    /**
     * Passed to ScriptIntrinsicBlur.setRadius, which accepts values above 0 up to 25.
     */
    public int blurRadius = 20;
    public AddFrameLayout container;
    public List<String> bgUrls;
    public BlurShowView blurView;
    public List<AImageView> imageViews;
    public List<View> attachedViews = new ArrayList<>();
    /**
     * Parallel to attachedViews: index i holds the corner radius for the view at index i, so both
     * lists are added to and cleared together.
     */
    private final List<Integer> attachedRadii = new ArrayList<>();
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public BlurBgImageView(@NonNull Context context) {
        super(context);
    }

    public BlurBgImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurBgImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    /**
     * Runs on the UI thread through post; the new bitmap is set first, and only then is any Bitmap
     * stored as the top view's tag recycled.
     */
    private void showBlurBitmap(Bitmap bitmap) {
        blurView.setImageBitmap(bitmap);
        Object obj = blurView.getTag();
        if (obj instanceof Bitmap) {
            Bitmap tag = (Bitmap) obj;
            tag.recycle();
        }
    }

    /**
     * Walks bgUrls by index and reuses the first image view whose tag differs from the URL at the
     * same index, creating a new view when the views run out or all match. With bgUrls [a] and
     * views [v0 tagged a], v0 matches and a new view is made; with bgUrls empty the loop is
     * skipped and a new view is always created.
     */
    private AImageView getImage() {
        for (int i = 0; i < bgUrls.size(); i++) {
            String url = bgUrls.get(i);
            if (ListUtil.isEmpty(imageViews) || imageViews.size() <= i) {
                return createImage();
            }
            AImageView imageView = imageViews.get(i);
            String tag = String.valueOf(imageView.getTag());
            if (StringUtil.isEquals(url, tag)) {
                continue;
            }
            return imageView;
        }
        return createImage();
    }

    /**
     * getImage runs before the URL is appended, so its walk covers only URLs already shown; the
     * tag lets later calls match this view to its URL.
     */
    public void addImageBg(String bgUrl) {
        AImageView img = getImage();
        bgUrls.add(bgUrl);
        img.setTag(bgUrl);
        img.setImageURI(bgUrl);
        img.setVisibility(VISIBLE);
    }

    /**
     * 绑定View
     *
     * @param view 要被模糊的view
     */
    public void bindView(View view, final int radius) {
        if (view == null) {
            return;
        }
        // The view and its radius share an index; the single listener below reads both lists, so
        // every bound view's overlap is recomputed whenever any of them lays out.
        attachedViews.add(view);
        attachedRadii.add(radius);
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    for (int i = 0; i < attachedViews.size(); i++) {
                    View boundView = attachedViews.get(i);
                    int boundRadius = attachedRadii.get(i);
                    int[] thisLocation = new int[2];
                    int[] viewLocation = new int[2];
                    getLocationInWindow(thisLocation);
                    boundView.getLocationInWindow(viewLocation);
                    RectF showRect = new RectF(thisLocation[0], thisLocation[1], thisLocation[0] + getMeasuredWidth(), thisLocation[1] + getMeasuredHeight());
                    RectF blurRect = new RectF(viewLocation[0], viewLocation[1], viewLocation[0] + getMeasuredWidth(), viewLocation[1] + getMeasuredHeight());
                    // Only vertical overlap is tested; when found, the area covering both
                    // rectangles becomes the clip, and BlurShowView ignores it if it is unchanged.
                    if (showRect.top < blurRect.bottom && showRect.bottom > blurRect.top) {
                        showRect.union(blurRect);
                        blurView.addCusClipRect(boundView, boundRadius, showRect);
                    }
                    }
                }
            };
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Removing before adding keeps the shared listener from being registered twice on one
        // observer when views share a tree or a view is bound again.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Blurs in place: the result is copied back into the given bitmap, which is also returned.
     * Below API 17 no blur runs and the bitmap comes back unchanged.
     */
    public final Bitmap blurBitmap(Bitmap bitmap, float radius) {
        RenderScript rs = RenderScript.create(getContext());
        final Allocation input = Allocation.createFromBitmap(rs, bitmap);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            script.setRadius(radius);
            script.forEach(output);
            output.copyTo(bitmap);
            rs.destroy();
        }
        return bitmap;
    }

    @Override
    public void init(Context context) {
        bgUrls = new ArrayList<>();
        imageViews = new ArrayList<>();
        container = new AddFrameLayout(context);
        addViewInLayout(container, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        blurView = new BlurShowView(context);
        addViewInLayout(blurView, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void reset() {
        bgUrls.clear();
        for (AImageView imageView : imageViews) {
            imageView.setTag(null);
            imageView.setVisibility(GONE);
        }
    }


    public final AImageView createImage() {
        AImageView imageView = new AImageView(getContext());
        imageViews.add(imageView);
        imageView.setCallBackInBackGround(true);
        imageView.setOnImageLoadListener(new ImageLoadListener() {
            @Override
            public void onSuccess() {
                // post moves blurBackground onto the UI thread's queue instead of running it
                // inside the load callback.
                post(() -> blurBackground());
            }

            @Override
            public void onFail() {
            }
        });
        imageView.setImgScaleType(ImageScaleConfig.ScaleType.FILL);
        container.addViewInLayout(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    public final void blurBackground() {
        // Bitmap.createBitmap throws if either measured size is zero, so the container must be
        // laid out first. The blur runs on this thread; only showing the result is posted.
        final Bitmap bitmap = Bitmap.createBitmap(container.getMeasuredWidth(), container.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        container.draw(canvas);
        Bitmap bmp = blurBitmap(bitmap, blurRadius);
        post(() -> showBlurBitmap(bmp));
    }


    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    /**
     * Unregisters the shared listener from every bound view and clears both parallel lists; the
     * listener object is kept for later bindView calls.
     */
    public void destroy() {
        if (attachedViews != null) {
            for (View attachedView : attachedViews) {
                attachedView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            attachedViews.clear();
            attachedRadii.clear();
        }
    }
}
