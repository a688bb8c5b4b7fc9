/*
 * Stacks label rows vertically and lets callers reach them by tag. addLabelItem asks each
 * BaseLabelView for its view. For rows whose tag is not TAG_NO, it stores the tag on the view and
 * installs a click handler that calls the shared OnLabelItemClick first and then the listener on
 * the row's data. The update methods find a row by tag, change one field of the LabelData it
 * holds, and call updateLabelView so that the row redraws.
 */
package com.baidu.crm.customui.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 对标签数据的操作入口
 */
public class LabelView extends LinearLayout {

    /**
     * Read at click time, so a listener set after the rows are added still receives their clicks.
     */
    public OnLabelItemClick mOnLabelItemClick;

    public LabelView(@NonNull Context context) {
        super(context);
        init();
    }

    public LabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setOrientation(VERTICAL);
    }

    /**
     * 添加单个标签View 该值可以为空
     */
    public void addLabelItem(BaseLabelView labelView) {

        if (labelView == null) {
            return;
        }

        View view = labelView.getLabelView();

        if (labelView.getViewTag() != BaseLabelView.TAG_NO) {
            // The boxed Integer stored here is what findViewWithTag later matches by equals.
            view.setTag(labelView.getViewTag());
            // Replaces any click listener the view already had.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnLabelItemClick(LabelView.this) != null) {
                        // The tag is read again at click time, so it follows the row's current
                        // LabelData.
                        getOnLabelItemClick(LabelView.this).onLabelClick(labelView.getViewTag(), v);
                    }
                    if (labelView.getLabelData() != null) {
                        if (labelView.getLabelData().getOnClickListener() != null) {
                            labelView.getLabelData().getOnClickListener().onClick(v);
                        }
                    }
                }
            });
        }

        addView(view);
    }

    /**
     * 添加标签View 需将所有的label item添加于该值中 且值可以为空.
     */
    public void addLabelItem(List<BaseLabelView> viewList) {
        if (viewList == null || viewList.size() == 0) {
            return;
        }

        for (BaseLabelView view : viewList) {
            addLabelItem(view);
        }
    }

    public BaseLabelView getViewWithTag(int tag) {
        // findViewWithTag returns the first view in this layout or its descendants whose tag
        // equals the given tag, or null if none match. With duplicate tags, only that first row is
        // reached.
        return (BaseLabelView) findViewWithTag(tag);
    }

    /**
     * 更新标签的msgCount
     * @param tag 标签ID
     * @param msgCount 消息数量
     */
    public void updateMsgCount(int tag, String msgCount) {
        BaseLabelView labelView = getViewWithTag(tag);

        if (labelView != null) {
            LabelData data = labelView.getLabelData();
            if (data != null) {
                // Writes into the same LabelData object the row renders from. If the data is null,
                // updateLabelView on a LabelItemView hides the row.
                data.msgCount = msgCount;
            }
            labelView.updateLabelView(data);
        }
    }

    /**
     * 更新标签的subTitleMsgCount
     * @param tag 标签ID
     * @param subTitleMsgCount 消息数量
     */
    public void updateSubTitleMsgCount(int tag, String subTitleMsgCount) {
        BaseLabelView labelView = getViewWithTag(tag);

        if (labelView != null) {
            LabelData data = labelView.getLabelData();
            if (data != null) {
                data.subTitleMsgCount = subTitleMsgCount;
            }
            labelView.updateLabelView(data);
        }
    }




    /**
     * 更新标签的subTitle
     * @param tag 标签ID
     * @param subTitle 子标题
     */
    public void updateSubTitle(int tag, String subTitle) {
        BaseLabelView labelView = getViewWithTag(tag);

        if (labelView != null) {
            LabelData data = labelView.getLabelData();
            if (data != null) {
                data.subTitle = subTitle;
            }
            labelView.updateLabelView(data);
        }
    }

    /**
     * Changes only visibility and leaves the row's data as it is. A later updateLabelView with
     * non-null data makes a LabelItemView visible again.
     */
    public void updateVisible(int tag, boolean visible) {
        View v = findViewWithTag(tag);
        if (v != null) {
            if (visible) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }

        }
    }

    public static OnLabelItemClick getOnLabelItemClick(LabelView labelView) {
        return labelView.mOnLabelItemClick;
    }

    public void setOnLabelItemClick(OnLabelItemClick onLabelItemClick) {
        this.mOnLabelItemClick = onLabelItemClick;
    }
}
