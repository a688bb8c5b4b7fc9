/*
 * Inflates one label row and draws a LabelData into it: the title, a message badge or red dot, an
 * optional icon, a subtitle and an arrow. It keeps the last data it drew so that LabelView can
 * read its tag and data. LabelView can also change that data in place and redraw the row through
 * updataLabelView. The row returns itself as its label view, which lets LabelView cast a tagged
 * view back to BaseLabelView.
 */
package com.baidu.newbridge.view.label;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.xin.aiqicha.R;

public class LabelItemView extends FrameLayout implements BaseLabelView {

    /**
     * 显示小红点，msg需要设置为-1
     */
    public static final String SHOW_RED_POINT = "-1";
    private TextView mMsgTv;
    private TextView mTitleTv;
    private ImageView mIconIv;
    private ImageView mArrowIv;
    private TextView mSubTitleTv;
    private LabelData mLabelData;

    public LabelItemView(Context context) {
        super(context);
        init();
    }

    public LabelItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init must run first because it fills the child view fields that updataLabelView writes to.
     */
    public LabelItemView(Context context, LabelData labelData) {
        super(context);
        init();
        updataLabelView(labelData);
    }

    private void init() {
        // Attaching to this FrameLayout makes the inflated views its children, so the findViewById
        // calls below can only follow this line.
        LayoutInflater.from(getContext()).inflate(R.layout.label_item_view, this, true);
        mMsgTv = findViewById(R.id.label_msg_tv);
        mTitleTv = findViewById(R.id.label_tv);
        mSubTitleTv = findViewById(R.id.label_subTitle);
        mArrowIv = findViewById(R.id.label_arrow);
        mIconIv = findViewById(R.id.label_iv);
    }


    @Override
    public void updataLabelView(LabelData labelData) {
        // Null hides the whole row and keeps the previously stored data.
        if (labelData == null) {
            setVisibility(GONE);
            return;
        }
        // Kept for getViewTag and getLabelData. LabelView changes this same object and then passes
        // it back in here.
        mLabelData = labelData;
        // Brings back a row hidden by a null update or by LabelView.updateVisible.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        mTitleTv.setText(labelData.title);
        // Badge rules: "-1" shows an empty red dot; null, "" or "0" hide the badge; any other
        // value, such as "5", is shown as text.
        if (SHOW_RED_POINT.equals(labelData.msgCount)) {
            mMsgTv.setVisibility(VISIBLE);
            mMsgTv.setText("");
        } else if (TextUtils.isEmpty(labelData.msgCount) || "0".equals(labelData.msgCount)) {
            mMsgTv.setVisibility(GONE);
        } else {
            mMsgTv.setText(String.valueOf(labelData.msgCount));
            mMsgTv.setVisibility(VISIBLE);
        }
        if (labelData.iconRes != 0) {
            mIconIv.setImageResource(labelData.iconRes);
            mIconIv.setVisibility(VISIBLE);
        } else {
            mIconIv.setVisibility(GONE);
        }
        // Null is also set, so any earlier subtitle is cleared.
        mSubTitleTv.setText(labelData.subTitle);
        if (labelData.showArrow) {
            mArrowIv.setVisibility(VISIBLE);
        } else {
            mArrowIv.setVisibility(GONE);
        }
    }


    @Override
    public int getViewTag() {
        return mLabelData.tag;
    }

    @Override
    public LabelData getLabelData() {
        return mLabelData;
    }

    @Override
    public View getLabelView() {
        return this;
    }

}
