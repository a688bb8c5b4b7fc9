/*
 * Pages through a list of image paths, one zoomable image per page. Each page is inflated in
 * instantiateItem, shows a spinner, and starts a Glide download. The download callback posts to
 * the main thread to load the file into the image view and hide the spinner. Tapping the image or
 * the page background closes the host activity without an animation. The root view returned for a
 * page is the key that isViewFromObject matches and destroyItem removes.
 */
package com.baidu.newbridge.activity.image;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.newbridge.view.CircleLoadingView;
import com.baidu.xin.aiqicha.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;

/**
 * Holds the host activity so it can inflate pages, start Glide requests and close the screen on
 * tap.
 */
public class ImageDetailViewPageAdapter extends PagerAdapter {
    public Activity activity;
    public List<String> imagePaths;
    public LayoutInflater inflater;

    public ImageDetailViewPageAdapter(Activity activity, List<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, so the layout root must be a
        // RelativeLayout or this cast throws.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        // The page count is read from the list each time, so it follows whatever list the
        // constructor was given.
        return imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewLayout = inflater.inflate(R.layout.chat_image_detail_item, container,
                false);
        final CircleLoadingView loadingView = viewLayout.findViewById(com.baidu.crm.splash.R.id.loading_view);
        final SubsamplingScaleImageView imgDisplay = (SubsamplingScaleImageView) viewLayout
                .findViewById(R.id.imgDisplay);
        imgDisplay.setZoomEnabled(true);
        // The spinner is hidden only inside the success callback.
        loadingView.show();
        // A handler on the main looper makes the image update run on the UI thread, whichever
        // thread delivers the callback.
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            // download() yields a File rather than a decoded bitmap, so the subsampling view can
            // decode the image from a file URI.
            Glide.with(activity)
                    .download(imagePaths.get(position)) // 加载文件
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(final File file,
                                                    Transition<? super File> transition) {
                            handler.post(() -> {
                                imgDisplay.setImage(ImageSource.uri(Uri.fromFile(file)));
                                loadingView.hide();
                            });
                        }
                    });
        } catch (Exception e) {
            // A failure while starting the request is only printed, and the page is still added
            // below.
            e.printStackTrace();
        }

        // Both the image and its parent get a close listener, because the image view takes its own
        // clicks and a tap on it would not reach the parent's listener.
        imgDisplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ImageDetailViewPageAdapter.this.activity.finish();
                // Passing 0, 0 suppresses the exit animation.
                ImageDetailViewPageAdapter.this.activity.overridePendingTransition(0, 0);
            }
        });
        viewLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ImageDetailViewPageAdapter.this.activity.finish();
                ImageDetailViewPageAdapter.this.activity.overridePendingTransition(0, 0);
            }
        });
        imgDisplay.getDrawingCache();
        ((ViewPager) container).addView(viewLayout);
        // This same view is the key later given to isViewFromObject and destroyItem.
        return viewLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
