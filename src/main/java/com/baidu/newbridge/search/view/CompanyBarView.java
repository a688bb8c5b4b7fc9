/*
 * Borrows views from other ViewGroups. moveFirstChildIn pulls a group's first child into this bar
 * and tags it with an index, and moveChildOut finds the child with that tag and hands it back to a
 * group. A separate list records registered ViewGroups without duplicates for callers to read.
 */
package com.baidu.newbridge.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.newbridge.utils.LogUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class CompanyBarView extends BaseLinearView {
    List<ViewGroup> viewGroups = new ArrayList<>();

    private int height = 40;

    public CompanyBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }

    @Override
    protected void init(Context context) {
        // height is in dp; setHeight only stores the value and does not resize layout params that
        // init has already applied.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(height)));
        setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    /**
     * Example: with index 2, the child is tagged "child-2" and inserted at position 0, so the most
     * recently moved child comes first. A null or empty group leaves everything unchanged.
     */
    public void moveFirstChildIn(int selectIndex, ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        if (childCount <= 0) {
            return;
        }
        View firstChild = viewGroup.getChildAt(0);
        if (firstChild != null) {
            viewGroup.removeView(firstChild);
            firstChild.setTag("child-" + selectIndex);
            addView(firstChild, 0);
        }
        LogUtil.d("child view count :" + getChildCount());
    }

    /**
     * 将标记为该索引的子view移回viewGroup
     */
    public void moveChildOut(int selectIndex, ViewGroup viewGroup) {
        // Only the first child whose tag matches moves. It is appended at the end of the group,
        // not put back at the index it came from.
        if (viewGroup == null) {
            return;
        }
        int childCount = getChildCount();
        if (childCount <= 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View fistChild = getChildAt(i);
            // Formatting with %s yields the same text as the concatenation in moveFirstChildIn,
            // for example "child-2".
            if (fistChild != null && String.format("child-%s", selectIndex).equals(fistChild.getTag())) {
                removeView(fistChild);
                viewGroup.addView(fistChild);
                LogUtil.d("child view count :" + getChildCount() + "    child tag :   " + fistChild.getTag());
                // Breaking right after removeView keeps the loop from using indices that the
                // removal has shifted.
                break;
            }
        }

    }

    public void addViewGroup(ViewGroup viewGroup) {
        // View does not override equals, so contains compares identity and each group is added
        // once.
        if (viewGroups.contains(viewGroup)) {
            return;
        }
        viewGroups.add(viewGroup);
    }

    /**
     * Returns the live list, so changes made by a caller affect this view's list.
     */
    public List<ViewGroup> getViewList() {
        return viewGroups;
    }
}
