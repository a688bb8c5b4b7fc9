/*
 * A FrameLayout overlay that switches between loading, failure and finished states in one of three
 * styles: simple, complex or Lottie. Every constructor inflates the same layout, binds its child
 * views and then applies the static shared config. The show methods record the state, set child
 * visibility according to the current style and make the whole overlay visible. The style is read
 * only when a show method runs, so setStyle has to come before the show call it should affect. A
 * listener passed to setErrorClick runs only while the state is STATE_FAIL.
 */
package com.baidu.crm.customui.loading;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.crm.customui.R;
import com.baidu.crm.customui.imageview.GifImageView;
import com.baidu.crm.utils.ScreenUtil;

/**
 * 错误展示页面
 */
public class ViewLoading extends FrameLayout {
    /**
     * Style values increase by one from zero: simple 0, complex 1, Lottie 2.
     */
    public static final int STYPE_SIMPLE = 0;
    public static final int STYPE_COMPLEX = STYPE_SIMPLE + 1;
    public static final int STYPE_LOTTIE = STYPE_COMPLEX + 1;
    /**
     * State values are 0, 1 and 2; only STATE_FAIL lets the error click listener run.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_FAIL = STATE_LOADING + 1;
    public static final int STATE_FINISH = STATE_FAIL + 1;
    public ConstraintLayout lottieLoadingLayout;
    public LottieAnimationView lottieAnimationView;
    public TextView tipTv;
    public TextView flush;
    public ImageView tipImg;
    public ProgressBar progressBar;
    public View viewLoadingFrame;
    public TextView loadingTip;
    public GifImageView aImageView;
    public int style = STYPE_SIMPLE;
    public int state = STATE_LOADING;
    /**
     * Shared by every instance; init reads it, and so do showError and showComplate when they pick
     * a default error image.
     */
    public static ViewLoadingConfig loadingConfig;

    public ViewLoading(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ViewLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Views are looked up after inflation because the layout is attached to this view; the shared
     * config is applied last, so its values replace the layout defaults.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_loading_layout,this);
        progressBar = findViewById(R.id.error_progress);
        viewLoadingFrame= findViewById(R.id.view_loading_frame);
        flush = findViewById(R.id.error_flush);
        tipTv = findViewById(R.id.error_tip);
        loadingTip = findViewById(R.id.loading_tip);
        tipImg = findViewById(R.id.error_img);
        lottieLoadingLayout= findViewById(R.id.lottie_loading_Layout);
        lottieAnimationView= findViewById(R.id.lottie_View);
        aImageView= findViewById(R.id.view_loading_gif);
        setViewConfig(loadingConfig);
    }

    /**
     * Each setting is applied only when it is set: a zero resource or size, a null or empty
     * string, and an errorTextTop of -1 all keep the layout value; a null config changes nothing.
     */
    private void setViewConfig(ViewLoadingConfig config){
        if (config==null){
            return;
        }

        if (config.errorBgColorRes!=0){
            flush.setBackgroundResource(config.errorBgColorRes);
        }
        if (config.errorImgRes!=0){
            tipImg.setImageResource(config.errorImgRes);
        }
        if (config.errorImgResH!=0){
            tipImg.getLayoutParams().height=config.errorImgResH;
        }
        if (config.errorImgResW!=0){
            tipImg.getLayoutParams().width=config.errorImgResW;
        }
        if (config.errorTextColorRes!=0){
            flush.setTextColor(getResources().getColor(config.errorTextColorRes));
        }
        // When both colour settings are given, the state list wins because it is applied second.
        if (config.errorTextColorStateRes!=0){
            flush.setTextColor(getResources().getColorStateList(config.errorTextColorStateRes));
        }
        if (config.errorTextSize!=0){
            // The single-argument setTextSize reads the value as scaled pixels (sp).
            flush.setTextSize(config.errorTextSize);
        }
        // Padding is used only with exactly four values, in left, top, right, bottom order.
        if (config.errorTextPadding != null && config.errorTextPadding.length == 4) {
            flush.setPadding(config.errorTextPadding[0],
                    config.errorTextPadding[1],
                    config.errorTextPadding[2],
                    config.errorTextPadding[3]);
        }
        if (config.errorTextTop != -1) {
            // The cast requires tipTv's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tipTv.getLayoutParams();
            layoutParams.topMargin = config.errorTextTop;
        }

        if(!TextUtils.isEmpty(config.errorText)){
            flush.setText(config.errorText);
        }
        if(!TextUtils.isEmpty(config.lottieRes)){
            lottieAnimationView.setAnimation(config.lottieRes);
            // Rewinds to the first frame before playing, so a reapplied config restarts the
            // animation.
            lottieAnimationView.setProgress(0);
            lottieAnimationView.playAnimation();
        }
        // showProgress takes priority over loadingGif; with showProgress false and loadingGif 0,
        // both views keep their current visibility.
        if(config.showProgress){
            progressBar.setVisibility(View.VISIBLE);
            aImageView.setVisibility(View.GONE);
        } else{
            if (config.loadingGif!=0){
                progressBar.setVisibility(View.GONE);
                aImageView.setVisibility(View.VISIBLE);
                aImageView.loadResGif(config.loadingGif);
            }
        }

        // The layout params above were changed in place without setLayoutParams, so a new layout
        // pass is requested.
        requestLayout();
    }

    /**
     * The listener is attached to the whole overlay, and taps while loading or finished are
     * ignored.
     */
    public void setErrorClick(final OnClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorClick(listener, v);
            }
        });
    }

    private void onErrorClick(OnClickListener listener, View v) {
        if (listener != null && state == STATE_FAIL) {
            listener.onClick(v);
        }
    }

    /**
     * Affects views created after this call through init; existing views only see it in the
     * default image chosen by showError and showComplate.
     */
    public static void setConfig(ViewLoadingConfig config){
        loadingConfig =config;
    }

    /**
     * Returns an independent copy, made by a JSON round trip, that can be edited without touching
     * the shared config; returns null when no config is set.
     */
    public ViewLoadingConfig getCopyConfig(){
        if (loadingConfig!=null){
            return loadingConfig.getCopyConfig();
        }
        return null;
    }

    /**
     * w and h are in dp and converted to pixels; the progress bar and the GIF view both get the
     * same size, so either indicator fills the same space.
     */
    public void setProgressSize(int w,int h){
        progressBar.getLayoutParams().height= ScreenUtil.dip2px(getContext(),h);
        progressBar.getLayoutParams().width= ScreenUtil.dip2px(getContext(),w);
        progressBar.requestLayout();
        aImageView.getLayoutParams().height= ScreenUtil.dip2px(getContext(),h);
        aImageView.getLayoutParams().width= ScreenUtil.dip2px(getContext(),w);
        aImageView.requestLayout();
    }

    public int getStyle(){
        return style;
    }

    /**
     * Only the Lottie style changes layout: tipTv's height is matched to the Lottie layout, with
     * 30 dp used when that layout has not been measured yet and reports 0.
     */
    public void setStyle(int style) {
        this.style = style;
        if (style == STYPE_LOTTIE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tipTv.getLayoutParams();
            int height = lottieLoadingLayout.getHeight();
            if (height == 0) {
                height = ScreenUtil.dip2px(30);
            }
            if (layoutParams == null) {
                layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, height);
            } else {
                layoutParams.height = height;
            }
            tipTv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies a config to this instance only; the shared static config is left unchanged.
     */
    public void setCurrentConfig(ViewLoadingConfig config){
        setViewConfig(config);
    }

    public void showComplate(String tip) {
        showComplate(tip, 0);
    }

    /**
     * Simple style shows only the tip text; other styles also show the refresh view and an image,
     * taken first from imagRes, then from the shared config's errorImgRes, then from the built-in
     * warning drawable.
     */
    public void showComplate(String tip, int imagRes) {
        state = STATE_FINISH;
        tipTv.setText(tip);
        tipTv.setVisibility(View.VISIBLE);
        // GONE removes the loading frame's space, unlike the INVISIBLE used by showError.
        viewLoadingFrame.setVisibility(View.GONE);
        lottieLoadingLayout.setVisibility(View.GONE);
        if (style == STYPE_SIMPLE) {
            flush.setVisibility(View.GONE);
            loadingTip.setVisibility(View.GONE);
            tipImg.setVisibility(View.GONE);
        } else {
            flush.setVisibility(View.VISIBLE);
            tipImg.setVisibility(View.VISIBLE);
            if (imagRes == 0) {
                if (loadingConfig != null) {
                    if (loadingConfig.errorImgRes != 0) {
                        tipImg.setImageResource(loadingConfig.errorImgRes);
                    } else {
                        tipImg.setImageResource(R.drawable.img_loading_warn);
                    }
                } else {
                    tipImg.setImageResource(R.drawable.img_loading_warn);
                }
            } else {
                tipImg.setImageResource(imagRes);
            }
            loadingTip.setVisibility(View.GONE);

        }
        setVisibility(View.VISIBLE);
    }

    public void showError() {
        showError("数据加载失败");
    }

    public void showError(String errorTip) {
        showError(errorTip, 0);
    }

    /**
     * canerror only matters in complex style, where it decides whether the refresh view is shown.
     */
    public void showError(String errorTip, boolean canerror) {
        showError(errorTip, 0, canerror);
    }

    public void showError(String errorTip, int imageRes) {
        showError(errorTip, imageRes, true);
    }

    /**
     * The Lottie style fails like the simple style, with text only. With canerror false the
     * refresh view keeps its previous visibility, for example INVISIBLE after showLoading in
     * complex style.
     */
    public void showError(String errorTip, int imageRes, boolean canerror) {
        state = STATE_FAIL;
        tipTv.setText(errorTip);
        tipTv.setVisibility(View.VISIBLE);
        viewLoadingFrame.setVisibility(View.INVISIBLE);
        lottieLoadingLayout.setVisibility(View.GONE);
        lottieLoadingLayout.setVisibility(View.GONE);
        if(style == STYPE_SIMPLE||style == STYPE_LOTTIE){
            flush.setVisibility(View.GONE);
            tipImg.setVisibility(View.GONE);
            loadingTip.setVisibility(View.GONE);
        } else {
            if(canerror){
                flush.setVisibility(View.VISIBLE);
            }
            // Image priority: imageRes, then the config's errorImgRes, then the built-in warning
            // drawable.
            if (imageRes == 0) {
                if (loadingConfig != null) {
                    if (loadingConfig.errorImgRes != 0) {
                        tipImg.setImageResource(loadingConfig.errorImgRes);
                    } else {
                        tipImg.setImageResource(R.drawable.img_loading_warn);
                    }
                } else {
                    tipImg.setImageResource(R.drawable.img_loading_warn);
                }
            } else {
                tipImg.setImageResource(imageRes);
            }
            tipImg.setVisibility(View.VISIBLE);
            loadingTip.setVisibility(View.GONE);
        }
        setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        showLoading(false);
    }

    /**
     * showTip only matters in simple style, and when it is false loadingTip keeps its current
     * visibility.
     */
    public void showLoading(boolean showTip) {
        state = STATE_LOADING;
        viewLoadingFrame.setVisibility(View.VISIBLE);
        if (style == STYPE_SIMPLE) {
            tipTv.setVisibility(View.GONE);
            flush.setVisibility(View.GONE);
            tipImg.setVisibility(View.GONE);
            lottieLoadingLayout.setVisibility(View.GONE);
            if (showTip) {
                loadingTip.setVisibility(View.VISIBLE);
            }
        } else if (style == STYPE_LOTTIE) {
            tipTv.setVisibility(View.GONE);
            flush.setVisibility(View.GONE);
            tipImg.setVisibility(View.GONE);
            loadingTip.setVisibility(View.GONE);
            // The Lottie layout replaces the usual loading frame, so the frame made visible above
            // is hidden again.
            viewLoadingFrame.setVisibility(View.GONE);
            lottieLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            // In complex style the views are made INVISIBLE rather than GONE, so they keep their
            // place in the layout while loading.
            flush.setVisibility(View.INVISIBLE);
            tipImg.setVisibility(View.INVISIBLE);
            tipTv.setVisibility(View.INVISIBLE);
            loadingTip.setVisibility(View.INVISIBLE);
            lottieLoadingLayout.setVisibility(View.GONE);
        }
        setVisibility(View.VISIBLE);
    }
}
