/*
 * A pager adapter for a full-screen image viewer. Each page inflates a zoomable image with a
 * loading spinner, asks ImageLoader for the bitmap at that position, and swaps the spinner for the
 * image when the bitmap arrives. The loader callback is posted through a main-looper Handler so
 * the view changes run on the UI thread. Tapping either the image or the page background finishes
 * the host activity with no transition. Each page's view is added to and removed from the
 * container directly and serves as its own page key.
 */
package com.baidu.newbridge.activity.image.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.baidu.crm.lib.account.view.CircleLoadingView;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.utils.image.ImageLoader;
import com.baidu.crm.customui.imageview.ZoomImageView;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 *   图片列表 查看大图
 */
public class ImageDetailViewPageAdapter extends PagerAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference and getCount reads its size on each call. Under the
     * PagerAdapter contract, any change to this list must be followed by notifyDataSetChanged.
     */
    private List<ImageData> images;

    /**
     * @param activity
     * @param images   图片列表
     */
    public ImageDetailViewPageAdapter(Activity activity, List<ImageData> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The page is inflated with a null parent and added by container.addView below. Because of
        // this, the layout params of the item's root are not resolved against the container when
        // it is inflated.
        View view = inflater.inflate(R.layout.chat_image_detail_item, null, false);
        CircleLoadingView loadingView = view.findViewById(R.id.loading_view);
        ZoomImageView imgDisplay = view.findViewById(R.id.imgDisplay);
        loadingView.startLoading();
        // 异步线程的响应回调及主线程的UI变更
        final Handler handler = new Handler(Looper.getMainLooper());
        // The callback only posts to the handler. The spinner and image changes happen later in
        // showBitmap on the main thread.
        ImageLoader.loadBitmap(activity, images.get(position).picUrl, images.get(position).height, ((bitmap) -> postBitmap(handler,loadingView,imgDisplay,bitmap)));
        imgDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both click listeners do the same thing, so a tap on the zoom view or anywhere
                // else on the page closes the viewer.
                activity.finish();
                // Passing 0 for both animations turns off the exit transition.
                activity.overridePendingTransition(0, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        container.addView(view);
        return view;
    }

    private static void postBitmap(Handler handler, CircleLoadingView loadingView, ZoomImageView imgDisplay,Bitmap bitmap) {
        handler.post(()-> showBitmap(loadingView,imgDisplay,bitmap));
    }


    private static void showBitmap(CircleLoadingView loadingView, ZoomImageView imgDisplay,Bitmap bitmap){
        // The spinner is stopped (set to GONE) before the bitmap is shown. The bitmap is passed to
        // the view as-is, including null.
        loadingView.stopLoading();
        imgDisplay.setImageBitmap(bitmap);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Removes the view that instantiateItem added for this position.
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches its key only when they are the same object, which holds because
        // instantiateItem returns the page view itself.
        return arg0 == arg1;
    }
}
