/*
 * Builds one bottom-tab entry by inflating a shared layout and showing one of three looks: a
 * static background image with a label, a Lottie animation (from a ready drawable or from an asset
 * path plus image folder), or an animated GIF with an optional second copy that hides itself after
 * a delay. Every constructor first runs init, which inflates the root view, stores the tag and
 * wires a PointData whose state changes call back into updateDropVisibility to drive the badge.
 * playAnimation and resetLottieView switch between the selected and unselected look according to
 * the mode the constructor chose.
 */
package com.baidu.crm.customui.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.crm.customui.R;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.imageview.OnImageLoadListener;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.drawee.drawable.ScalingUtils;

public class MainTabItem {
    public TextView mImage;
    public TextView mText;
    /**
     * True only after the two Lottie constructors; playAnimation and resetLottieView read it to
     * choose between driving mLottieView and toggling the selected state of mImage and mText.
     */
    public boolean isLottie;
    public LottieAnimationView mLottieView;
    public AImageView mGifBtn;
    public AImageView mGifBtn2;
    public String mTag;
    public View mView;
    public TextView mWaterDrop;
    public boolean needLogin;
    public boolean onlyCallBack;
    public LoginListener loginListener;
    public PointData pointData;
    public View.OnClickListener mOnClickListener;
    /**
     * Set only by the drawable constructor; when non-null, playAnimation drives this drawable
     * directly and ignores the view branch.
     */
    public LottieDrawable mDrawable;

    public interface LoginListener {
        void login(MainTabItem item);
    }

    public LottieAnimationView getLottieView() {
        return null;
    }

    public TextView getImage() {
        return mImage;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public String getTag() {
        return mTag;
    }

    public View getView() {
        return mView;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isOnlyCallBack() {
        return onlyCallBack;
    }

    public void playAnimation() {
        playAnimation(true);
    }

    /**
     * Checks the drawable first, then the Lottie view, then the image/text pair. With needAni
     * false the animation jumps to progress 1.0, its last frame, so the tab shows its selected
     * pose without playing.
     */
    public void playAnimation(boolean needAni) {
        if (mDrawable != null) {
            if (needAni) {
                mDrawable.playAnimation();
            } else {
                mDrawable.setProgress(1.0F);
            }
        } else {
            if (isLottie && mLottieView != null) {
                if (needAni) {
                    mLottieView.playAnimation();
                } else {
                    mLottieView.setProgress(1.0F);
                }
            } else if (mImage != null) {
                mImage.setSelected(true);
                mText.setSelected(true);
            }
        }
    }

    /**
     * Rewinds a Lottie tab to progress 0 after pausing it; for image tabs it clears the selected
     * state that playAnimation set.
     */
    public void resetLottieView() {
        if (isLottie && mLottieView != null) {
            mLottieView.pauseAnimation();
            mLottieView.setProgress(0.0F);
        } else if (mImage != null) {
            mImage.setSelected(false);
            mText.setSelected(false);
        }
    }

    /**
     * These three setters only update PointData; the badge changes later through the callback
     * registered in init.
     */
    public void setDropCanShow(boolean canShow) {
        pointData.setCanShow(canShow);
    }

    public void setDropCountOrPoint(String count) {
        pointData.putCount(count);
    }

    public void setDropCountOrPoint(boolean visible) {
        pointData.putShow(visible);
    }

    /**
     * An empty string or "0" hides the badge; any other value is shown as text at size 10, so "5"
     * shows a badge reading 5.
     */
    public void setDropVisiable(String count) {
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            mWaterDrop.setVisibility(View.GONE);
            mWaterDrop.setTextSize(10);
        } else {
            mWaterDrop.setVisibility(View.VISIBLE);
            mWaterDrop.setText(count);
            mWaterDrop.setTextSize(10);
        }

    }

    /**
     * Shows a plain dot rather than a number: the text is cleared and its size set to 1 in both
     * branches so a later numeric call has to restore size 10.
     */
    public void setDropVisiable(boolean visible) {
        if (visible) {
            mWaterDrop.setVisibility(View.VISIBLE);
            mWaterDrop.setText("");
            mWaterDrop.setTextSize(1);
        } else {
            mWaterDrop.setVisibility(View.GONE);
            mWaterDrop.setText("");
            mWaterDrop.setTextSize(1);
        }

    }

    /**
     * Sizes both GIF views; the null check on mGifBtn keeps this a no-op for tabs built in image
     * or Lottie mode.
     */
    public void setGifStyle(int width, int height) {
        if (mGifBtn != null) {
            mGifBtn.getLayoutParams().width = width;
            mGifBtn.getLayoutParams().height = height;
            mGifBtn2.getLayoutParams().width = width;
            mGifBtn2.getLayoutParams().height = height;
        }
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setLottieAnimHeight(int height) {
        if (mLottieView != null) {
            mLottieView.getLayoutParams().height = height;
        }
    }

    public void setLottieAnimStyle(int width, int height) {
        if (mLottieView != null) {
            mLottieView.getLayoutParams().width = width;
            mLottieView.getLayoutParams().height = height;
        }
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    /**
     * The listener is kept so setSelected can invoke it later without a real touch.
     */
    public void setOnClickListener(View.OnClickListener l) {
        mOnClickListener = l;
        mView.setOnClickListener(l);
    }

    public void setOnlyCallBack(boolean onlyCallBack) {
        this.onlyCallBack = onlyCallBack;
    }

    /**
     * Replays the stored click listener with the root view, letting code select the tab
     * programmatically; does nothing if no listener was set.
     */
    public void setSelected() {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(mView);
        }
    }

    private void init(Context context, String tag) {
        // Inflated with a null parent, so the layout root's own layout_ attributes are not applied
        // until the view is added to a container.
        mView = LayoutInflater.from(context).inflate(R.layout.view_main_tab_item, null, false);
        mView.setTag(tag);
        mTag = tag;
        mWaterDrop = (TextView) mView.findViewById(R.id.drop_view);
        pointData = new PointData();
        // PointData reports each state change as a count string and a default-dot flag, which
        // updateDropVisibility turns into a badge.
        pointData.setOnPointStateChange(this::updateDropVisibility);
    }

    /**
     * A non-empty count other than "0" wins; otherwise the dot flag decides. For example ("3",
     * false) shows "3", while ("", true) shows an empty dot and ("0", false) hides the badge.
     */
    private void updateDropVisibility(String imageUrl, boolean showDefaultPoint) {
        if (TextUtils.isEmpty(imageUrl) || "0".equals(imageUrl)) {
            setDropVisiable(showDefaultPoint);
        } else {
            setDropVisiable(imageUrl);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public MainTabItem(Context context, int imageRes, String text, int textColorRes, String tag) {
        init(context, tag);
        mImage = (TextView) mView.findViewById(R.id.image);
        mImage.setBackgroundResource(imageRes);
        mText = (TextView) mView.findViewById(R.id.text);
        // A ColorStateList lets the label color follow the selected state that playAnimation and
        // resetLottieView toggle.
        mText.setTextColor(context.getResources().getColorStateList(textColorRes));
        mText.setText(text);
        mImage.setVisibility(View.VISIBLE);
        mText.setVisibility(View.VISIBLE);
        isLottie = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public MainTabItem(Context context, int imageRes, String text, String tag) {
        init(context, tag);
        mImage = (TextView) mView.findViewById(R.id.image);
        mImage.setBackgroundResource(imageRes);
        mText = (TextView) mView.findViewById(R.id.text);
        mText.setText(text);
        mImage.setVisibility(View.VISIBLE);
        mText.setVisibility(View.VISIBLE);
        isLottie = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public MainTabItem(Context context, int gifRes, final String tag, final boolean showSecondGif, final int showTime) {
        init(context, tag);
        isLottie = false;
        mGifBtn = (AImageView) mView.findViewById(R.id.gif_btn);
        mGifBtn.setImgScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mGifBtn.setVisibility(View.VISIBLE);
        mGifBtn.setTag(gifRes);
        mGifBtn.setImageResource(gifRes);

        mGifBtn2 = (AImageView) mView.findViewById(R.id.gif_btn2);
        mGifBtn2.setImgScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mGifBtn2.setVisibility(View.GONE);
        if (showSecondGif) {
            mGifBtn2.setOnImageLoadListener(new OnImageLoadListener() {

                @Override
                public void onFail() {
                    // nothing to do when loading fails
                }

                @Override
                public void onSuccess() {
                    // hide the second gif again after showTime milliseconds
                    if (showTime > 0) {
                        // new Handler() binds to the looper of the thread running onSuccess, so
                        // the delayed hide runs on that thread.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mGifBtn2.setVisibility(View.GONE);
                            }
                        }, showTime);
                    }

                }
            });
            // The listener is attached before loadResGif so a load that finishes quickly still
            // triggers the timed hide.
            mGifBtn2.setVisibility(View.VISIBLE);
            mGifBtn2.loadResGif(gifRes);
        }

    }

    // the first int argument is not used
    public MainTabItem(Context context, int unused, int imageRes, String text, String tag) {
        init(context, tag);
        mImage = (TextView) mView.findViewById(R.id.image);
        mImage.setBackgroundResource(imageRes);
        mText = (TextView) mView.findViewById(R.id.text);
        mText.setText(text);
        mImage.setVisibility(View.VISIBLE);
        mText.setVisibility(View.VISIBLE);
        isLottie = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public MainTabItem(Context context, LottieDrawable drawable, String tag) {
        init(context, tag);
        // Keeping the drawable makes playAnimation act on it directly rather than through
        // mLottieView.
        mDrawable = drawable;
        isLottie = true;
        mLottieView = (LottieAnimationView) mView.findViewById(R.id.lottie_view);
        mLottieView.setImageDrawable(drawable);
        mLottieView.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public MainTabItem(Context context, String imagePath, String imageDir, String tag) {
        init(context, tag);
        isLottie = true;
        mLottieView = (LottieAnimationView) mView.findViewById(R.id.lottie_view);
        // The animation is loaded from the asset path, and the folder tells Lottie where to find
        // images the animation references.
        mLottieView.setAnimation(imagePath);
        mLottieView.setImageAssetsFolder(imageDir);
        mLottieView.setVisibility(View.VISIBLE);
    }

}
