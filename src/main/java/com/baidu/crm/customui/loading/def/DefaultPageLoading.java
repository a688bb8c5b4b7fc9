/*
 * Shows a page loader's loading indicator, choosing among a Lottie animation, a GIF, a static
 * image and a caller-supplied view, all inside one root ViewGroup. onInitView binds them and lets
 * the config decide between Lottie and the GIF. setLoadingImg can switch to a static image or add
 * a custom view. onShowLoading then checks Lottie visibility first, then the custom view, and
 * otherwise falls back to starting the GIF.
 */
package com.baidu.crm.customui.loading.def;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.crm.customui.R;
import com.baidu.crm.customui.imageview.GifImageView;
import com.baidu.crm.customui.imageview.ResizableImageView;
import com.baidu.crm.customui.loading.PageLoadingConfig;
import com.baidu.crm.customui.loading.inter.IPageLoadingView;

import java.util.Map;

public class DefaultPageLoading extends IPageLoadingView {

    public ViewGroup mLoadingView;
    public ResizableImageView mLoadingImage;
    public GifImageView mLoadingProgressImg;
    public boolean isLoadGif;
    public View mCustomLoadingView;
    public LottieAnimationView lottieAnimationView;

    @Override
    public int getLayoutId(Map<String, Object> params) {
        return R.layout.page_data_loader_loading_newbridge;
    }

    @Override
    public void onInitView(View root, Map<String, Object> params) {
        // The root must be a ViewGroup, because custom loading views are added to and removed from
        // it directly.
        mLoadingView = (ViewGroup) root;
        mLoadingImage = root.findViewById(R.id.loading_img);
        mLoadingProgressImg = root.findViewById(R.id.dialog_loading_image);
        lottieAnimationView = root.findViewById(R.id.loading_lottie_view);
        PageLoadingConfig config = (PageLoadingConfig) params.get("KEY_LOADING_CONFIG_P");
        setLottieStyle(config);
    }

    @Override
    public void onShowLoading(Map<String, Object> params) {
        if (lottieAnimationView.getVisibility() == View.VISIBLE) {
            // Lottie 动画已显示时不做处理
        } else if (mCustomLoadingView != null) {
            mCustomLoadingView.setVisibility(View.VISIBLE);
        } else {
            // isLoadGif makes the GIF resource load only on the first show; later shows just start
            // it again.
            if (!isLoadGif) {
                mLoadingProgressImg.loadGif(R.drawable.pop_dialog_loading, false);
                isLoadGif = true;
            }
            showLoadingGif(true);
        }
    }

    @Override
    public void setLoadingImg(View customView, int drawableId) {
        // A positive id hides both animations and shows the static image instead.
        if (drawableId > 0) {
            mLoadingProgressImg.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.GONE);
            mLoadingImage.setVisibility(View.VISIBLE);
            mLoadingImage.setImageResource(drawableId);
        }
        // A custom view hides the GIF and the static image but not Lottie, so while Lottie is
        // visible, onShowLoading leaves the custom view's visibility as it is.
        if (customView != null) {
            // 移除上一个自定义加载视图
            if (mCustomLoadingView != null && mCustomLoadingView.getParent() != null) {
                mLoadingView.removeView(mCustomLoadingView);
            }
            mCustomLoadingView = customView;
            mLoadingView.addView(customView);
            mLoadingProgressImg.setVisibility(View.GONE);
            mLoadingImage.setVisibility(View.GONE);
        }
    }

    public void setLottieStyle(PageLoadingConfig config) {
        if (config == null) {
            return;
        }
        // Without Lottie data the GIF view is the indicator; otherwise lottieData names the
        // animation asset and lottieImg the assets folder for its images.
        if (TextUtils.isEmpty(config.lottieData)) {
            lottieAnimationView.setVisibility(View.GONE);
            mLoadingImage.setVisibility(View.GONE);
            mLoadingProgressImg.setVisibility(View.VISIBLE);
            return;
        }
        lottieAnimationView.setAnimation(config.lottieData);
        lottieAnimationView.setImageAssetsFolder(config.lottieImg);
        lottieAnimationView.setVisibility(View.VISIBLE);
        mLoadingImage.setVisibility(View.GONE);
        mLoadingProgressImg.setVisibility(View.GONE);
    }

    public void showLoadingGif(boolean show) {
        // onShowLoading only passes true; false stops the GIF for callers of this public method.
        if (!show) {
            mLoadingProgressImg.stopGif();
        } else {
            mLoadingProgressImg.startGif();
        }
    }
}
