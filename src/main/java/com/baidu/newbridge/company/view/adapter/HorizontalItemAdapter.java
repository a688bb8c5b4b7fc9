/*
 * Fills a horizontal AddLinearLayout with one child view per list item and keeps it in step with
 * later lists. onCreate(AddLinearLayout) builds the first views through the subclass's createView.
 * Each notifyDataSetChanged call then rebinds existing children by index through the onUpdateData
 * hooks, appends views for extra items and hides children past the list's end. The layout, list
 * and listener fields are shared state, so onCreate must run before the overloads that take no
 * layout.
 */
package com.baidu.newbridge.company.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.HorizontalItemClickListener;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one view per item in a horizontal AddLinearLayout, then reuses those views by index
 * on later updates.
 */
public abstract class HorizontalItemAdapter<T> {
    public List<T> list;
    public OnListAdapterListener onListAdapterListener;
    public Context context;
    /**
     * Item width in dp, converted with dip2px; 0 makes items wrap their content.
     */
    public float width = 96; // 默认宽度
    /**
     * Item height in dp; the default 0 makes items match the parent's height.
     */
    public float height;
    public OnItemClickListener onItemClickListener;
    public AddLinearLayout linearLayout;
    /**
     * Gap in dp before every child except the layout's first.
     */
    public int leftMargin = 4;
    // 最小宽度
    public int minWidth;

    public HorizontalItemAdapter(Context context, List<T> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends views for the given items after any existing children; it serves both the first
     * build and items beyond the current child count.
     */
    private void onCreate(AddLinearLayout linearLayout, List<T> list) {
        this.linearLayout = linearLayout;
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (T data : list) {
            // The child count before adding is the index the new view will get, and a null from
            // createView adds nothing. For example, with 3 children and items [a, b], a gets 3 and
            // b gets 4.
            int position = linearLayout.getChildCount();
            View view = createView(data, position);
            if (view == null) {
                continue;
            }
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(width == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : ScreenUtil.dip2px(width),
                    height == 0 ? LinearLayout.LayoutParams.MATCH_PARENT : ScreenUtil.dip2px(height));
            if (linearLayout.getChildCount() > 0) {
                layoutParams.leftMargin = ScreenUtil.dip2px(context, leftMargin);
            }
            if (minWidth > 0) {
                view.setMinimumWidth(ScreenUtil.dip2px(minWidth));
            }
            // addViewInLayout skips a layout pass per view; the single requestLayout after the
            // loop lays them all out.
            linearLayout.addViewInLayout(view, layoutParams);
            if (onListAdapterListener != null) {
                onListAdapterListener.onAdapter(null, view, linearLayout.getChildCount() - 1);
            }
            if (onItemClickListener != null) {
                // The data is kept as a tag and rewritten when the view is reused, so a click
                // reports the item currently bound.
                view.setTag(R.id.tag_secound, data);
                view.setOnClickListener(new HorizontalItemClickListener(this, position));
            }
        }
        linearLayout.requestLayout();
    }

    private void handleItemClick(int position, View v) {
        // Reports the tagged data, not list.get(position); onItemClickListener must be set.
        onItemClickListener.onClick(v.getTag(R.id.tag_secound), position);
    }

    public abstract View createView(T data, int position);

    public List<T> getData() {
        // Returns a new, unstored empty list when list is null.
        return list == null ? new ArrayList<T>() : list;
    }

    public float getHeight() {
        return height;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public OnListAdapterListener getOnListAdapterListener() {
        return onListAdapterListener;
    }

    public View inflateView(int layoutID) {
        return LayoutInflater.from(context).inflate(layoutID, null);
    }

    /**
     * onCreate(AddLinearLayout) must run first, otherwise linearLayout is null.
     */
    public void notifyDataSetChanged() {
        notifyDataSetChanged(linearLayout, this.list);
    }

    /**
     * 更新数据
     */
    public void notifyDataSetChanged(List<T> list) {
        notifyDataSetChanged(linearLayout, list);
    }

    /**
     * 更新数据
     */
    public void notifyDataSetChanged(AddLinearLayout linearLayout, List<T> list) {
        // A null or empty list hides the whole layout and skips the listener callback; the
        // children stay for later reuse.
        this.list = list;
        if (ListUtil.isEmpty(list)) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        int viewCount = linearLayout.getChildCount();
        for (int i = 0; i < list.size(); i++) {
            T entity = list.get(i);
            // Existing child: both hooks rebind it, then it is shown again in case a shorter
            // earlier list hid it.
            if (i < viewCount) {
                View view = linearLayout.getChildAt(i);
                onUpdateData(entity, view);
                onUpdateData(entity, view, i);
                linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
                if (onItemClickListener != null) {
                    view.setTag(R.id.tag_secound, entity);
                }
            } else {
                // At the first index with no child, the rest of the items are built at once. For
                // example, with 2 children and 5 items, indices 0 and 1 are rebound and items 2 to
                // 4 are created.
                onCreate(linearLayout, list.subList(i, list.size()));
                break;
            }
        }
        // Extra children are hidden, not removed, so a longer list can reuse them. For example,
        // with 5 children and 2 items, children 2 to 4 are hidden.
        if (viewCount > list.size()) {
            for (int i = list.size(); i < viewCount; i++) {
                linearLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (onListAdapterListener != null) {
            onListAdapterListener.onNotifyDataSetChanged(this.list);
        }
    }

    /**
     * Unlike the notify path, an empty list leaves visibility unchanged, but the listener is still
     * told.
     */
    public void onCreate(AddLinearLayout linearLayout) {
        onCreate(linearLayout, list);
        if (onListAdapterListener != null) {
            onListAdapterListener.onNotifyDataSetChanged(list);
        }
    }

    /**
     * Empty by default; subclasses override one or both hooks to rebind a reused view.
     */
    public void onUpdateData(T data, View view) {

    }

    public void onUpdateData(T data, View view, int i) {

    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnListAdapterListener(OnListAdapterListener onListAdapterListener) {
        this.onListAdapterListener = onListAdapterListener;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Static route to the private click handler for code outside the class.
     */
    public static void dispatchItemClick(HorizontalItemAdapter adapter, int position, View v) {
        adapter.handleItemClick(position, v);
    }
}
