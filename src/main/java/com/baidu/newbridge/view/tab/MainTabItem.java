/*
 * Wraps one inflated bottom-tab view: an icon, a label and a badge, keyed by a string tag that is
 * stored both in a field and on the root view. The selected look comes only from the selected
 * state of the icon and label, which playAnimation and resetLottieView switch on and off.
 * setSelected does not change that state itself; it replays the registered click listener, so the
 * owner's click logic decides what happens.
 */
package com.baidu.newbridge.view.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.xin.aiqicha.R;

public class MainTabItem {

    private View.OnClickListener mOnClickListener;
    private String mTag;
    private View mView;

    private TextView mImage;
    private TextView mText;
    private TextView mWaterDrop;

    @SuppressLint("ClickableViewAccessibility")
    public MainTabItem(Context context, int res, String tip, String tag) {
        // Inflated without a parent, so the root has no layout params until the owner supplies
        // them.
        mView = LayoutInflater.from(context).inflate(R.layout.view_main_tab_item, null, false);
        mView.setTag(tag);
        mTag = tag;
        mImage = (TextView) mView.findViewById(R.id.image);
        mImage.setBackgroundResource(res);
        mText = (TextView) mView.findViewById(R.id.text);
        mText.setText(tip);

        mWaterDrop = (TextView) mView.findViewById(R.id.drop_view);
    }

    public void setSelected() {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(mView);
        }
    }

    public void resetLottieView() {
        mImage.setSelected(false);
        mText.setSelected(false);
    }

    public void playAnimation() {
        mImage.setSelected(true);
        mText.setSelected(true);

    }

    public View getView() {
        return mView;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * true shows an empty badge at text size 1, a bare dot; false hides it.
     */
    public void setDropVisiable(boolean visiable) {
        if (visiable) {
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
     * Null, empty or "0" hide the badge; any other text, e.g. "5", is shown at size 10.
     */
    public void setDropVisiable(String text) {
        if (TextUtils.isEmpty(text) || "0".equals(text)) {
            mWaterDrop.setVisibility(View.GONE);
            mWaterDrop.setTextSize(10);
        } else {
            mWaterDrop.setVisibility(View.VISIBLE);
            mWaterDrop.setText(text);
            mWaterDrop.setTextSize(10);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        mView.setOnClickListener(onClickListener);
    }
}
