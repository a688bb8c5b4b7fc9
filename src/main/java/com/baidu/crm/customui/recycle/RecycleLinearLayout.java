/*
 * Builds a list of item views inside a LinearLayout from a data list, and reuses the views made by
 * earlier binds instead of inflating them again. A subclass supplies one IRecycleView per item
 * through getItemRecycleView. bindData uses it to create the item view, pairs that view with a
 * thin divider, and stores both the divider and the IRecycleView as tags on the item view so later
 * binds can reach them. The setters only store values, so call them before bindData. Sizes,
 * margins and divider style apply only when a view is first created, and reset() forces everything
 * to be rebuilt.
 */
package com.baidu.crm.customui.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class RecycleLinearLayout extends LinearLayout {
    /**
     * 缓存recycle，防止重复inflate
     */
    public List<View> recycleViews = new ArrayList<>();
    /**
     * recycle之间的间距,default is -1，-1表示没有间距
     */
    public int lineSpace = -1;
    /**
     * 是否显示line
     */
    public boolean showLine;
    /**
     * 是否显示最后一项的line
     */
    public boolean showFooterLine;
    /**
     * line margin
     */
    public int lineMargin;
    /**
     * lineColorRes  default is  R.color.label_line
     */
    public int lineColorRes;
    /**
     * 显示最大的条数
     */
    public int showMaxLines;

    /**
     * Minimum width applied to each newly created item view; 0 leaves it unset.
     */
    public int minItemWidth;
    /**
     * item width
     */
    public int itemWidth;

    /**
     * The last list passed to bindData, kept so notifyDataSetChange can bind it again.
     */
    public List<?> dataList;

    public RecycleLinearLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public RecycleLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecycleLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor: items stack vertically by default, the last divider shows
     * unless setShowFooterLine(false) is called, and dividers use R.color.label_line until
     * changed.
     */
    public void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setShowFooterLine(true);
        lineColorRes = R.color.label_line;
    }

    public abstract IRecycleView getItemRecycleView();

    public List<?> getDataList() {
        return dataList;
    }

    /**
     * Stores the list first; a null or empty list hides the whole layout and leaves the existing
     * children and cache as they are.
     */
    public void bindData(List<?> dataList) {
        this.dataList = dataList;

        if (ListUtil.isEmpty(dataList)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        int oldCount = recycleViews.size();
        int count = dataList.size();
        // Only the first showMaxLines items are shown when it is nonzero: with 5 items and
        // showMaxLines 2, count is 2.
        if (showMaxLines != 0) {
            count = Math.min(count, showMaxLines);
        }

        View lineView = null;
        for (int i = 0; i < count; i++) {
            // Reused slot: the view, divider and IRecycleView come from the earlier bind, so only
            // visibility and data are refreshed, and the layout params set at creation stay as
            // they were.
            if (i < oldCount) {
                View contentView = recycleViews.get(i);
                if (contentView != null) {
                    contentView.setVisibility(VISIBLE);
                    lineView = (View) contentView.getTag(R.id.srl_tag);
                    if (showLine) {
                        lineView.setVisibility(VISIBLE);
                    } else {
                        lineView.setVisibility(GONE);
                    }
                    ((IRecycleView) contentView.getTag(R.id.srl_tag1)).onRecycleDataAdapter(dataList.get(i));
                }
                continue;
            }

            IRecycleView iRecycleView = getItemRecycleView();
            // With no IRecycleView the item is skipped, and no view or divider is added for it.
            if (iRecycleView == null) {
                continue;
            }

            View contentView = iRecycleView.onCreateRecycleView(i, getContext());
            lineView = createLine();
            if (showLine) {
                lineView.setVisibility(VISIBLE);
            } else {
                lineView.setVisibility(GONE);
            }

            contentView.setTag(R.id.srl_tag, lineView);
            contentView.setTag(R.id.srl_tag1, iRecycleView);

            recycleViews.add(contentView);

            LinearLayout.LayoutParams layoutParams;
            // When itemWidth is 0, width falls back to MATCH_PARENT when vertical and WRAP_CONTENT
            // when horizontal. lineSpace becomes the gap before every item but the first, so -1
            // adds none.
            if (getOrientation() == LinearLayout.VERTICAL) {
                layoutParams = new LayoutParams(itemWidth == 0 ? LayoutParams.MATCH_PARENT : itemWidth, LayoutParams.WRAP_CONTENT);
                if (lineSpace >= 0 && i > 0) {
                    layoutParams.topMargin = lineSpace;
                }
            } else {
                layoutParams = new LayoutParams(itemWidth == 0 ? LayoutParams.WRAP_CONTENT : itemWidth, LayoutParams.WRAP_CONTENT);
                if (lineSpace >= 0 && i > 0) {
                    layoutParams.leftMargin = lineSpace;
                }
            }
            if (minItemWidth != 0) {
                contentView.setMinimumWidth(minItemWidth);
            }
            // addViewInLayout appends without requesting a new layout; each item is followed by
            // its divider, so children alternate item, divider.
            addViewInLayout(contentView, getChildCount(), layoutParams);
            addViewInLayout(lineView, getChildCount(), lineView.getLayoutParams());
            iRecycleView.onRecycleDataAdapter(dataList.get(i));
        }

        // lineView now belongs to the last item processed, so only that divider is hidden when
        // showFooterLine is false.
        if (lineView != null && !showFooterLine) {
            lineView.setVisibility(GONE);
        }
        // Views beyond count stay cached but hidden: binding 3 items after 5 hides slots 3 and 4
        // with their dividers, ready for a later, longer list.
        if (oldCount > count) {
            for (int j = count; j < oldCount; j++) {
                View oldView = recycleViews.get(j);
                View tagView = (View) oldView.getTag(R.id.srl_tag);
                tagView.setVisibility(GONE);
                oldView.setVisibility(GONE);
            }
        }
    }

    /**
     * create Line
     *
     * @return line view
     */
    private View createLine() {
        View line = new View(getContext());
        // The divider is 1 pixel thick in both orientations, spans the parent width, and gets
        // lineMargin on both sides when that is nonzero.
        LayoutParams linelp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        if (lineMargin != 0) {
            linelp.leftMargin = lineMargin;
            linelp.rightMargin = lineMargin;
        }
        line.setLayoutParams(linelp);
        line.setBackgroundResource(lineColorRes);
        return line;
    }

    public int getShowMaxLines() {
        return showMaxLines;
    }

    /**
     * 设置显示的最大条数，0表示不限制
     *
     * @param showMaxLines
     */
    public void setShowMaxLines(int showMaxLines) {
        this.showMaxLines = showMaxLines;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setMinItemWidth(int minItemWidth) {
        this.minItemWidth = minItemWidth;
    }

    public void setShowFooterLine(boolean showFooterLine) {
        this.showFooterLine = showFooterLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
    }

    public void setLineColorRes(int lineColorRes) {
        this.lineColorRes = lineColorRes;
    }

    /**
     * Drops all cached views and children so the next bindData creates every item view and divider
     * afresh, picking up changed widths, spacing or divider style.
     */
    public void reset() {
        recycleViews.clear();
        removeAllViews();
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * Rebinds the stored list, so changes made to it in place show without passing it again.
     */
    public void notifyDataSetChange() {
        bindData(dataList);
    }
}
