/*
 * Shows a pop-up ad banner with an app name, title and icon taken from an AdPortraitVideoInfo, and
 * reports clicks, shows and closes to an ICriusPopListener. Callers attach it with setContainer,
 * which leaves it GONE, then fill it with setData, then reveal it with show or, during playback,
 * with update once the play time reaches the start threshold. mFadeInAnimation doubles as a
 * once-only guard for showAnim, and mIsFinishPopAnim stops update from showing it again. hide and
 * resetAnim clear that guard so that a later show can run.
 */
package com.baidu.swan.game.ad.maxview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.R;
import com.baidu.swan.game.ad.component.AdImageVIew;
import com.baidu.swan.game.ad.entity.AdPortraitVideoInfo;
import com.baidu.swan.game.ad.interfaces.ICriusPopListener;

public class AdCriusPopView extends RelativeLayout {
    /**
     * Used for both fades and passed to the listener's close call as the fade-out length.
     */
    public static final long DEFUALT_ANIM_DURATION = 480L;
    /**
     * Play-time threshold for update: update(7) does nothing and update(8) starts the fade-in.
     */
    public static final long DEFUALT_ANIM_START = 8L;
    public Animation mFadeInAnimation;
    public Animation mFadeOutAnimation;
    public ViewGroup mRootView;
    public LinearLayout mCriusContainerView;
    /**
     * Set by either show path and cleared only by hide; resetAnim leaves it unchanged.
     */
    public boolean mIsFinishPopAnim;
    public ICriusPopListener mCriusPopListener;

    public AdCriusPopView(Context context) {
        this(context,null);
    }
    public AdCriusPopView(Context context,AttributeSet attrs){
        this(context, attrs, 0);
    }
    public AdCriusPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because the click listener needs mCriusContainerView to
        // exist.
        initLayout(context);
        mCriusContainerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View popView) {
                handleClick();
            }
        });

    }
    final void handleClick(){
        if(mCriusPopListener!=null){
            mCriusPopListener.onClick();
        }
    }
    private void initLayout(Context context){
        LayoutInflater.from(context).inflate(R.layout.swan_ad_crius_pop_view, this);
        mRootView = (ViewGroup) findViewById(R.id.ad_crius_root_view);
        mCriusContainerView = (LinearLayout) findViewById(R.id.ad_crius_container_view);

    }
    private void renderCriusView(AdPortraitVideoInfo info){
        TextView maxBannerAppNameTv = (TextView) mCriusContainerView.findViewById(R.id.ad_max_banner_appname);
        maxBannerAppNameTv.setText(info.getAppName());
        TextView maxBannerTitleTv = (TextView)mCriusContainerView.findViewById(R.id.ad_max_banner_title);
        maxBannerTitleTv.setText( info.getTit());
        AdImageVIew maxBannerIconIv = (AdImageVIew)mCriusContainerView.findViewById(R.id.ad_max_banner_icon);
        maxBannerIconIv.setImageUrl(info.getIcon());
    }

    private void showAnim(){
        synchronized (AdCriusPopView.this) {
            // A non-null fade-in means the view was already shown, so repeat calls do nothing
            // until hide or resetAnim clears it.
            if (null == mFadeInAnimation) {
                mFadeInAnimation = AnimationUtils.loadAnimation(getContext(),
                        R.anim.ad_pop_view_fade_in);
                mFadeInAnimation.setDuration(DEFUALT_ANIM_DURATION);
                setVisibility(VISIBLE);
                startAnimation(mFadeInAnimation);
                if(mCriusPopListener!=null){
                    mCriusPopListener.onShow();
                }
                mIsFinishPopAnim = true;

            }
        }
    }
    private void updateView(AdPortraitVideoInfo info) {
        renderCriusView(info);
    }
    public void hide(boolean isWithAnimation) {
        synchronized (AdCriusPopView.this) {
            mIsFinishPopAnim = false;
            // Clearing the fade-in lets the next showAnim run again.
            mFadeInAnimation = null;
            // A fade-out that is still running means an animated hide is already under way, so the
            // listener is not told twice.
            if (isWithAnimation && null != mFadeOutAnimation) {
                return;
            }
            if(mCriusPopListener!=null){
                // The listener hears about the close before the view's visibility changes.
                mCriusPopListener.close(isWithAnimation, DEFUALT_ANIM_DURATION);
            }

            if (isWithAnimation) {
                mFadeOutAnimation = AnimationUtils.loadAnimation(getContext(),
                        R.anim.ad_pop_view_fade_out);
                mFadeOutAnimation.setDuration(DEFUALT_ANIM_DURATION);
                mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        setVisibility(GONE);
                        // Clearing the field on end lets a later animated hide go ahead.
                        mFadeOutAnimation = null;
                    }
                });
                startAnimation(mFadeOutAnimation);
            } else {
                setVisibility(GONE);
            }
        }
    }

    /**
     * Cancels and drops both fades without changing visibility or mIsFinishPopAnim, so the next
     * showAnim plays again.
     */
    public void resetAnim() {
        if (null != mFadeInAnimation) {
            mFadeInAnimation.cancel();
            mFadeInAnimation = null;
        }
        if (null != mFadeOutAnimation) {
            mFadeOutAnimation.cancel();
            mFadeOutAnimation = null;
        }
    }
    /**
     * 将弹窗按钮动画容器View添加到 父容器中
     *
     * @param parentViewGroup
     *            父容器
     * @param params
     *            布局参数
     */
    public void setContainer(@Nullable ViewGroup parentViewGroup, @Nullable ViewGroup.LayoutParams params) {
        if (parentViewGroup == null) {
            return;
        }
        // The view is removed from any earlier parent first, because Android's addView throws if
        // the child already has a parent.
        View view = (View) getParent();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeView(AdCriusPopView.this);
        }
        if (params != null) {
            parentViewGroup.addView(AdCriusPopView.this, params);
        } else {
            parentViewGroup.addView(AdCriusPopView.this);

        }
        // The view starts hidden until show or update reveals it.
        setVisibility(GONE);
    }
    public void setCriusPopListener(@NonNull ICriusPopListener listener) {
        this.mCriusPopListener = listener;
    }
    public void setData(AdPortraitVideoInfo data) {
        // The view is rendered first and then the fades are reset, so new data gets a fresh
        // fade-in.
        updateView(data);
        resetAnim();
    }

    /**
     * 根据实例当前显示状态来显示
     */
    public void show(boolean isNeedAnim) {
        // An already visible view returns early, which prevents a duplicate onShow.
        if ((getVisibility() == VISIBLE)) {
            return;
        }
        if (isNeedAnim) {
            showAnim();
            return;
        }
        // The path without animation sets the same flag as showAnim but creates no fade-in, so
        // update stays blocked while showAnim could still run.
        setVisibility(VISIBLE);
        mIsFinishPopAnim = true;
        if(mCriusPopListener!=null){
            mCriusPopListener.onShow();
        }
    }

    public void update(int curPlayTime) {
        // Both conditions must hold, so a play time of 10 before any show triggers showAnim, while
        // after a show it is ignored.
        if ((!mIsFinishPopAnim) && (curPlayTime >= DEFUALT_ANIM_START)) {
            showAnim();
        }
    }
}
