package com.baidu.crm.customui.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.ScreenUtil;

/**
 * 标题栏：左侧（返回）、中间标题、右侧及右侧第二个按钮，底部分割线。
 * 左、中、右也可显示网络图片，显示图片时隐藏对应的文字按钮。
 */
public class BGATitleBar extends RelativeLayout implements View.OnClickListener {

    public TextView mLeftCtv;
    public TextView mTitleCtv;
    public TextView mRightCtv;
    public TextView mRightSecondaryCtv;
    public AImageView mLeftImg;
    public AImageView mCenterImg;
    public AImageView mRightImg;
    public View mLineView;
    public Delegate mDelegate;
    public OnTitleImageClickListener mOnTitleImageClickListener;

    public BGATitleBar(@NonNull Context context) {
        this(context, null);
    }

    public BGATitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGATitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            // a white bar unless the layout gives one; callers fade it through getBackground()
            setBackgroundColor(Color.WHITE);
        }
        LayoutInflater.from(context).inflate(R.layout.view_bga_title_bar, this, true);
        mLeftCtv = findViewById(R.id.ctv_bgatitlebar_left);
        mTitleCtv = findViewById(R.id.ctv_bgatitlebar_title);
        mRightCtv = findViewById(R.id.ctv_bgatitlebar_right);
        mRightSecondaryCtv = findViewById(R.id.ctv_bgatitlebar_right_secondary);
        mLeftImg = findViewById(R.id.ctv_bgatitlebar_left_img);
        mCenterImg = findViewById(R.id.ctv_bgatitlebar_center_img);
        mRightImg = findViewById(R.id.ctv_bgatitlebar_right_img);
        mLineView = findViewById(R.id.ctv_bgatitlebar_line);

        mLeftCtv.setOnClickListener(this);
        mTitleCtv.setOnClickListener(this);
        mRightCtv.setOnClickListener(this);
        mRightSecondaryCtv.setOnClickListener(this);
        mLeftImg.setOnClickListener(this);
        mCenterImg.setOnClickListener(this);
        mRightImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mLeftImg || v == mCenterImg) {
            if (mOnTitleImageClickListener != null) {
                if (v == mLeftImg) {
                    mOnTitleImageClickListener.onLeftClick();
                } else {
                    mOnTitleImageClickListener.onCenterClick();
                }
            }
            return;
        }
        if (mDelegate == null) {
            return;
        }
        if (v == mLeftCtv) {
            mDelegate.onClickLeftCtv();
        } else if (v == mTitleCtv) {
            mDelegate.onClickTitleCtv();
        } else if (v == mRightCtv || v == mRightImg) {
            mDelegate.onClickRightCtv();
        } else if (v == mRightSecondaryCtv) {
            mDelegate.onClickRightSecondaryCtv();
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setOnTitleImageClickListener(OnTitleImageClickListener listener) {
        mOnTitleImageClickListener = listener;
    }

    public TextView getLeftCtv() {
        return mLeftCtv;
    }

    public TextView getTitleCtv() {
        return mTitleCtv;
    }

    public TextView getRightCtv() {
        return mRightCtv;
    }

    public TextView getRightSecondaryCtv() {
        return mRightSecondaryCtv;
    }

    /**
     * 标题为空时隐藏（页面清空标题时不留下空的可点标题）
     */
    public void setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
        mTitleCtv.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * @param maxWidth 标题最大宽度（px）
     */
    public void setTitleTextMaxWidth(int maxWidth) {
        mTitleCtv.setMaxWidth(maxWidth);
    }

    public void setLeftText(CharSequence text) {
        mLeftCtv.setText(text);
        mLeftCtv.setVisibility(VISIBLE);
    }

    /**
     * 没有文字也没有图标时隐藏右侧按钮
     */
    public void setRightText(CharSequence text) {
        mRightCtv.setText(text);
        mRightCtv.setVisibility(!TextUtils.isEmpty(text) || mRightCtv.getCompoundDrawables()[0] != null ? VISIBLE : GONE);
    }

    public void setLeftDrawable(int resId) {
        setLeftDrawable(resId == 0 ? null : getResources().getDrawable(resId));
    }

    /**
     * null 去掉返回图标；没有文字也没有图标时隐藏左侧按钮
     */
    public void setLeftDrawable(Drawable drawable) {
        setCtvDrawable(mLeftCtv, drawable, 0, 0);
    }

    public void setRightDrawable(int resId) {
        setRightDrawable(resId == 0 ? null : getResources().getDrawable(resId));
    }

    public void setRightDrawable(Drawable drawable) {
        setCtvDrawable(mRightCtv, drawable, 0, 0);
    }

    /**
     * @param width  图标宽度（dp）
     * @param height 图标高度（dp）
     */
    public void setRightDrawable(Drawable drawable, int width, int height) {
        setCtvDrawable(mRightCtv, drawable, width, height);
    }

    public void setRightSecondaryDrawable(int resId) {
        setRightSecondaryDrawable(resId == 0 ? null : getResources().getDrawable(resId));
    }

    public void setRightSecondaryDrawable(Drawable drawable) {
        setCtvDrawable(mRightSecondaryCtv, drawable, 0, 0);
    }

    public void setRightSecondaryDrawable(Drawable drawable, int width, int height) {
        setCtvDrawable(mRightSecondaryCtv, drawable, width, height);
    }

    private void setCtvDrawable(TextView ctv, Drawable drawable, int widthDp, int heightDp) {
        if (drawable != null) {
            if (widthDp > 0 && heightDp > 0) {
                drawable.setBounds(0, 0, ScreenUtil.dip2px(getContext(), widthDp), ScreenUtil.dip2px(getContext(), heightDp));
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        ctv.setCompoundDrawables(drawable, null, null, null);
        ctv.setVisibility(drawable != null || !TextUtils.isEmpty(ctv.getText()) ? VISIBLE : GONE);
    }

    public void setTitleLeftNetImg(String url) {
        setNetImg(mLeftImg, mLeftCtv, url);
    }

    public void setTitleCenterNetImg(String url) {
        setNetImg(mCenterImg, mTitleCtv, url);
    }

    public void setTitleRightNetImg(String url) {
        setNetImg(mRightImg, mRightCtv, url);
    }

    /**
     * 有地址时显示网络图片并隐藏对应按钮，地址为空时恢复按钮
     */
    private void setNetImg(AImageView imageView, TextView ctv, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
            ctv.setVisibility(!TextUtils.isEmpty(ctv.getText()) || ctv.getCompoundDrawables()[0] != null ? VISIBLE : GONE);
        } else {
            imageView.setImageURI(url);
            imageView.setVisibility(VISIBLE);
            ctv.setVisibility(GONE);
        }
    }

    public void setTitleLineGone() {
        mLineView.setVisibility(GONE);
    }

    public void setTitleLineVisible() {
        mLineView.setVisibility(VISIBLE);
    }

    /**
     * 沉浸式状态栏时，把状态栏高度加到标题栏的上边距和高度上
     */
    public void addStatusBarHeight() {
        int statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());
        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null && layoutParams.height > 0) {
            layoutParams.height += statusBarHeight;
            setLayoutParams(layoutParams);
        }
    }

    public interface Delegate {

        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }
}
