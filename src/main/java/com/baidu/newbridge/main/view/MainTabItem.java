/*
 * Builds one bottom-tab entry from an inflated layout: a GIF surface overlaid by a cover image, a
 * label, and a badge. The cover stays visible until the GIF reports a drawn frame, and it returns
 * whenever the GIF surface is destroyed. Selecting plays the GIF once and marks the cover and
 * label selected; resetting redraws frame 0 and unselects them. Badge state flows through
 * PointData, whose callback chooses between a numeric count and a plain dot.
 */
package com.baidu.newbridge.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.crm.customui.tab.PointData;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class MainTabItem {
    public BAGifImageView mGifBtn;
    public ImageView mCoverImage;
    public TextView mText;
    public String mTag;
    public View mView;
    public boolean needLogin;
    public LoginListener loginListener;
    public boolean onlyCallBack;
    public PointData pointData;
    public TextView mWaterDrop;
    public View.OnClickListener mOnClickListener;
    /**
     * When set, a frame-0 report keeps the cover showing, so a reset to frame 0 looks like the
     * cover image.
     */
    public boolean isUseCoverOnRest;//使用封面图作为重置显示的内容

    public MainTabItem(Context context, int gifImage, int coverImage, String text, int textRes, String tag) {
        init(context, tag);
        mCoverImage = mView.findViewById(R.id.cover_image);
        mCoverImage.setImageResource(coverImage);
        mGifBtn = mView.findViewById(R.id.gif_btn);
        mGifBtn.setOnGifLoadListener(new OnGifLoadListener() {
            @Override
            public void onShow(int index) {
                //使用封面图重置时，第0帧不隐藏封面图
                if (mCoverImage.getVisibility()==View.VISIBLE) {
                    if(!isUseCoverOnRest||index!=0){
                        // onShow arrives on the GIF drawing thread, so the visibility change is
                        // posted to the UI thread.
                        mCoverImage.post(() -> mCoverImage.setVisibility(View.GONE));
                    }
                }
            }

            @Override
            public void onDestroy() {
                // Showing the cover again hides the blank surface until the GIF draws on the
                // recreated surface.
                mCoverImage.setVisibility(View.VISIBLE);
            }
        });
        mGifBtn.setData(gifImage);
        mText = (TextView) mView.findViewById(R.id.text);
        // A color state list, so the label color follows the selected state toggled by
        // playAnimation and resetLottieView.
        mText.setTextColor(context.getResources().getColorStateList(textRes));
        mText.setText(text);
    }
    private void init(Context context, String tag) {
        // Inflated without a parent; the caller attaches the view returned by getView.
        mView = LayoutInflater.from(context).inflate(R.layout.view_aqc_main_tab_item, null, false);
        mView.setTag(tag);
        this.mTag = tag;
        mWaterDrop = (TextView) mView.findViewById(R.id.drop_view);
        pointData = new PointData();
        // A non-empty count other than "0" wins; e.g. count "3" shows "3", while count "0" with
        // showOrCancel true shows only a dot.
        pointData.setOnPointStateChange((count, showOrCancel) -> {
            if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
                setDropVisiable(count);
            } else {
                setDropVisiable(showOrCancel);
            }
        });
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

    public void playAnimation(boolean isForward) {
        // Ignored by the GIF view while a previous run is still playing, but the selected state is
        // applied anyway.
        mGifBtn.showOne(isForward);
        mCoverImage.setSelected(true);
        mText.setSelected(true);
    }

    public void resetLottieView() {
        mGifBtn.showStart();
        mCoverImage.setSelected(false);
        mText.setSelected(false);
    }

    public void setDropCanShow(boolean canShow) {
        pointData.setCanShow(canShow);
    }

    public void setDropCountOrPoint(String count) {
        pointData.putCount(count);
    }

    public void setDropCountOrPoint(boolean show) {
        pointData.putShow(show);
    }

    /**
     * Count mode: 10 sp text with 4 dp side padding so the number fits; an empty or "0" count
     * hides the badge.
     */
    public void setDropVisiable(String count) {
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            mWaterDrop.setVisibility(View.VISIBLE);
            mWaterDrop.setText(count);
        } else {
            mWaterDrop.setVisibility(View.GONE);
        }
        mWaterDrop.setTextSize(10);
        mWaterDrop.setPadding(ScreenUtil.dip2px(4f), 0, ScreenUtil.dip2px(4f), 0);
    }

    /**
     * Dot mode: empty text, no padding and 1 sp text shrink the badge to its background alone.
     */
    public void setDropVisiable(boolean visiable) {
        if (visiable) {
            mWaterDrop.setVisibility(View.VISIBLE);
        } else {
            mWaterDrop.setVisibility(View.GONE);
        }
        mWaterDrop.setText("");
        mWaterDrop.setPadding(0, 0, 0, 0);
        mWaterDrop.setTextSize(1);
    }

    /**
     * The cover is shown again because the new GIF only hides it once it draws a frame.
     */
    public void setItemGifImage(int gifImage, int coverImage) {
        if (mGifBtn != null) {
            mCoverImage.setImageResource(coverImage);
            mCoverImage.setVisibility(View.VISIBLE);
            mGifBtn.setData(gifImage);
        }
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        mView.setOnClickListener(listener);
    }

    public void setOnlyCallBack(boolean onlyCallBack) {
        this.onlyCallBack = onlyCallBack;
    }

    /**
     * Simulates a tap by calling the stored click listener directly; nothing happens if none was
     * set.
     */
    public void setSelected() {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(mView);
        }
    }

    /**
     * Besides the flag, the same image becomes the GIF view's still frame 0.
     */
    public void setUseCoverOnRest(int res){
        isUseCoverOnRest=true;
        mGifBtn.setFirstImg(res);
    }
    public interface LoginListener {
        void login(MainTabItem mainTabItem);
    }

    /**
     * Always returns null.
     */
    public LottieAnimationView getLottieView() {
        return null;
    }
}
