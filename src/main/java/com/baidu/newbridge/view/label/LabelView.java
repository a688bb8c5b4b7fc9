/*
 * Stacks label rows vertically and connects their clicks. addLabelItem takes each BaseLabelView's
 * view and, when its tag is not TAG_NO, stores that tag on the view. It then adds a click handler
 * that calls the shared OnLabelItemClick and the row's own listener. Later, the update methods
 * find a row by that tag, change its LabelData in place and redraw it. Rows without a tag can only
 * be added, not found.
 */
package com.baidu.newbridge.view.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LabelView extends LinearLayout {

    /**
     * Read when a click happens, so setting it after rows are added still works.
     */
    private OnLabelItemClick mOnLabelItemClick;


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

    public void setOnLabelItemClick(OnLabelItemClick onLabelItemClick) {
        mOnLabelItemClick = onLabelItemClick;
    }


    public void addLabelItem(BaseLabelView labelView) {
        if (labelView == null) {
            return;
        }
        View view = labelView.getLabelView();
        // Only tagged rows get setTag and a click handler, which also makes only those rows
        // reachable through getViewWithTag.
        if (labelView.getViewTag() != BaseLabelView.TAG_NO) {
            view.setTag(labelView.getViewTag());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The shared group callback runs first, then the row's own listener, then the
                    // analytics tracking call.
                    if (mOnLabelItemClick != null) {
                        mOnLabelItemClick.onLabelClick(labelView.getViewTag(), v);
                    }
                    if (labelView.getLabelData() != null && labelView.getLabelData().getOnClickListener() != null) {
                        labelView.getLabelData().getOnClickListener().onClick(v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Rows are appended in the order this method is called.
        addView(view);
    }


    public void addLabelItem(List<BaseLabelView> labelViewList) {
        // A null or empty list does nothing; null entries inside the list are skipped by the
        // single-item overload.
        if (labelViewList == null || labelViewList.size() == 0) {
            return;
        }
        for (BaseLabelView labelView : labelViewList) {
            addLabelItem(labelView);
        }
    }


    /**
     * 根据tag获取标签View
     */
    public BaseLabelView getViewWithTag(int tag) {
        // The int is boxed to the Integer used in setTag, and the first matching view is returned.
        // The cast holds only when the tagged view is itself the BaseLabelView, as it is for
        // LabelItemView.
        return ((BaseLabelView) findViewWithTag(tag));
    }


    /**
     * 更新消息提醒  标签数据需要为LabelItemView
     */
    public void updateMsgCount(int tag, String msgCount) {
        // Changes the row's shared LabelData in place before redrawing. If the data is null,
        // updataLabelView receives null, which hides a LabelItemView.
        BaseLabelView baseLabelView = getViewWithTag(tag);
        if (baseLabelView != null) {
            LabelData labelData = baseLabelView.getLabelData();
            if (labelData != null) {
                labelData.msgCount = msgCount;
            }
            baseLabelView.updataLabelView(labelData);
        }

    }

    /**
     * 更新副标题  标签数据需要为LabelItemView
     */
    public void updateSubTitle(int tag, String subTitle) {
        BaseLabelView baseLabelView = getViewWithTag(tag);
        if (baseLabelView != null) {
            LabelData labelData = baseLabelView.getLabelData();
            if (labelData != null) {
                labelData.subTitle = subTitle;
            }
            baseLabelView.updataLabelView(labelData);
        }
    }


    /**
     * 控制隐藏或者显示
     */
    public void updateVisible(int tag, boolean visible) {
        // Changes only the view, so a later updataLabelView on a LabelItemView makes it visible
        // again.
        View view = findViewWithTag(tag);
        if (view != null) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
