/*
 * Vertical LinearLayout that shows one inflated row per adapter item and keeps those rows between
 * updates instead of rebuilding them. setAdapter stores the adapter and calls updateViews.
 * updateViews trims surplus rows and holders, binds each item to an existing or new ItemHolder,
 * and inserts any unattached row before the trailing footer children. It also sets a click
 * listener on each row that carries the row's index. Calling updateViews again after the item list
 * changes brings the rows in line with it.
 */
package com.baidu.topsaler.customui.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用此类，请注意布局中的layout_height设置
 */
public class NestListView extends LinearLayout {

    private List<ItemHolder> itemHolders;
    private NestAdapter adapter;
    private LayoutInflater inflater;
    private List<View> footerViews;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * @param parent   自身
         * @param view     所点击 item 的 view
         * @param position item 的序号
         */
        void onItemClick(NestListView parent, View view, int position);
    }

    public NestListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        itemHolders = new ArrayList<>();
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * set a item callback
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAdapter(NestAdapter adapter) {
        this.adapter = adapter;
        updateViews();
    }

    public NestAdapter getAdapter() {
        return adapter;
    }

    public void updateViews() {
        if (adapter != null) {
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                // Removes every row but keeps the holders, so a later non-empty update rebinds
                // them and re-adds their now-detached views.
                removeViews(0, getChildCount() - getFooterCount());
            } else {
                if(adapter.getItems().size()<getChildCount()-getFooterCount()) {
                    // Drops surplus rows from the end and keeps the footers. With 5 rows, no
                    // footers and 3 items this is removeViews(3, 2), and the holders shrink to 3.
                    removeViews(adapter.getItems().size(), getChildCount() - adapter.getItems().size() - getFooterCount());
                    while (itemHolders.size()>adapter.getItems().size()){
                        itemHolders.remove(itemHolders.size()-1);
                    }
                }
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    final ItemHolder holder;
                    if(itemHolders.size()-1>=i) {
                        holder = itemHolders.get(i);
                    }
                    else {
                        // Inflated with this as parent only to get layout params; the view is
                        // attached below.
                        holder = new ItemHolder(getContext(), inflater.inflate(adapter.getLayoutId(), this, false));
                        itemHolders.add(holder);
                    }
                    adapter.bindItem(i, holder);
                    // A reused row is already attached, so only new or detached views are added,
                    // each just before the footers.
                    if(holder.getView().getParent()==null)
                        addView(holder.getView(), getChildCount() - getFooterCount());

                    // The listener is replaced on every update, so the captured index always
                    // matches the current binding. The tracking call runs even when no listener is
                    // set.
                    final int position = i;
                    holder.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (onItemClickListener != null && adapter != null) {
                                onItemClickListener.onItemClick(NestListView.this, v, position);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        } else {
            removeViews(0, getChildCount() - getFooterCount());
        }
    }


    public int getFooterCount() {
        return footerViews != null ? footerViews.size() : 0;
    }
}
