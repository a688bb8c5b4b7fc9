/*
 * Renders one row of a label list from a LabelData object, showing a title, an optional subtitle,
 * two count badges, an icon, a right arrow and a background chosen by the position type. Every
 * constructor first inflates the layout and caches its child views through init. The constructors
 * that take data then call updateLabelView, which reads every LabelData field and rewrites the
 * text and visibility of each child. The row keeps the last LabelData it was given, so LabelView
 * can change a field of that same object and call updateLabelView again to redraw the row.
 */
package com.baidu.crm.customui.label;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;

/**
 * 标准标签组件
 */
public class LabelItemView extends FrameLayout implements BaseLabelView {
    /**
     * 当显示msg_tv == "-1"时 代表标签上仅展示小红点 ; ""或"0"代表标签上不展示
     */
    public static final String SHOW_RED_POINT = "-1";
    public TextView mMsgTv;
    public TextView mSubTitleMsgTv;
    public ImageView mIconIv;
    public ImageView mArrowIv;
    public TextView mTitleTv;
    public TextView mSubTitleTv;
    /**
     * Stays null until updateLabelView receives non-null data, and getViewTag reads its tag.
     */
    public LabelData mLabelData;
    /**
     * Chooses the background in updateLabelView: 1, 2 and 3 select the top, bottom and plain item
     * selectors, and any other value selects the default selector. Only the constructor that takes
     * it sets it, so the other constructors render with 0.
     */
    public int type;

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

    public LabelItemView(Context context, LabelData data) {
        super(context);
        init();
        updateLabelView(data);
    }

    public LabelItemView(Context context, int type, LabelData data) {
        super(context);
        // Assigned before updateLabelView so that the first render already uses the matching
        // background.
        this.type = type;
        init();
        updateLabelView(data);
    }

    private void init() {
        // Passing true attaches the inflated views to this frame, so the findViewById calls below
        // can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.label_item_view, this, true);

        mMsgTv = findViewById(R.id.label_msg_tv);
        mSubTitleMsgTv = findViewById(R.id.subTitle_msg_tv);
        mTitleTv = findViewById(R.id.label_tv);
        mSubTitleTv = findViewById(R.id.label_subTitle);
        mArrowIv = findViewById(R.id.label_arrow);
        mIconIv = findViewById(R.id.label_iv);
    }

    @Override
    public View getLabelView() {
        return this;
    }

    @Override
    public LabelData getLabelData() {
        return mLabelData;
    }

    public TextView getSubTitleTv() {
        return mSubTitleTv;
    }

    @Override
    public int getViewTag() {
        return mLabelData.tag;
    }


    @Override
    public void updateLabelView(LabelData data) {
        //data不为空，才更新
        if (data == null) {
            // Null data hides the whole row and keeps the previous mLabelData.
            setVisibility(GONE);
            return;
        }
        mLabelData = data;
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        //若判定含有msgCount且msgCount不为""或"0"，则设置msgTv的内容与可视度
        mTitleTv.setText(data.title);

        // Badge rule, for example: "-1" shows an empty dot, "5" shows 5, and null, "" or "0" hide
        // the badge.
        if (SHOW_RED_POINT.equals(data.msgCount)) {
            mMsgTv.setVisibility(VISIBLE);
            mMsgTv.setText("");
        } else if (!TextUtils.isEmpty(data.msgCount) && !"0".equals(data.msgCount)) {
            mMsgTv.setText(String.valueOf(data.msgCount));
            mMsgTv.setVisibility(VISIBLE);
        } else {
            mMsgTv.setVisibility(GONE);
        }

        // The subtitle badge is handled only when findViewById found it, and it follows the same
        // rule as the title badge.
        if(mSubTitleMsgTv != null) {
            if (SHOW_RED_POINT.equals(data.subTitleMsgCount)) {
                mSubTitleMsgTv.setVisibility(VISIBLE);
                mSubTitleMsgTv.setText("");
            } else if (!TextUtils.isEmpty(data.subTitleMsgCount) && !"0".equals(data.subTitleMsgCount)) {
                mSubTitleMsgTv.setText(String.valueOf(data.subTitleMsgCount));
                mSubTitleMsgTv.setVisibility(VISIBLE);
            } else {
                mSubTitleMsgTv.setVisibility(GONE);
            }
        }

        //若判定含有iconRes，则设置Iv的内容与可视度
        if (data.iconRes != 0) {
            mIconIv.setImageResource(data.iconRes);
            mIconIv.setVisibility(VISIBLE);
        } else {
            // An icon resource of 0 means no icon, so the image is collapsed.
            mIconIv.setVisibility(GONE);
        }
        //设置sublabelTv的内容
        mSubTitleTv.setText(data.subTitle);

        //设置右箭头可视度
        if (data.showArrow) {
            mArrowIv.setVisibility(VISIBLE);
        } else {
            mArrowIv.setVisibility(GONE);
        }

        if (type == 1) {
            setBackground(getResources().getDrawable(R.drawable.selector_lable_item_top));
        }else if (type == 2) {
            setBackground(getResources().getDrawable(R.drawable.selector_lable_item_bottom));
        }else if (type == 3) {
            setBackground(getResources().getDrawable(R.drawable.selector_lable_item));
        } else {
            setBackground(getResources().getDrawable(R.drawable.bg_selector_label_item));
        }
    }
}
