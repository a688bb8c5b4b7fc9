/*
 * Shows one inflated row per adapter item inside an inner vertical LinearLayout wrapped in a
 * ScrollView, so a long list scrolls within this view. init builds scrollView and itemLayout once.
 * updateViews then trims, reuses, binds and inserts rows in itemLayout only, and counts footers
 * against itemLayout's children. Holders persist across updates, and each row's click reports its
 * index with this view as parent.
 */
package com.baidu.topsaler.customui.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class NestListViewWithScroll extends LinearLayout {

    private List<ItemHolder> itemHolders;
    private NestAdapter adapter;
    private LinearLayout itemLayout;
    private ScrollView scrollView;
    private LayoutInflater inflater;
    private List<View> footerViews;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * @param parent   自身
         * @param view     所点击 item 的 view
         * @param position item 的序号
         */
        void onItemClick(NestListViewWithScroll parent, View view, int position);
    }

    public NestListViewWithScroll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestListViewWithScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        itemHolders = new ArrayList<>();
        setOrientation(LinearLayout.VERTICAL);

        scrollView = new ScrollView(context);
        // Fill viewport stretches itemLayout to at least the scroll view's height when the rows
        // are shorter.
        scrollView.setFillViewport(true);

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(VERTICAL);
        scrollView.addView(itemLayout);
        // The scroll view is this layout's only child, and all row counting below uses itemLayout,
        // never this view's own children.
        addView(scrollView);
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
                // Clears every row but keeps the holders, so the next non-empty update rebinds
                // them and re-adds their detached views.
                itemLayout.removeViews(0, itemLayout.getChildCount() - getFooterCount());
            } else {
                if(adapter.getItems().size()<itemLayout.getChildCount()-getFooterCount()) {
                    // With itemLayout holding 4 rows and 1 footer and 2 items, this is
                    // removeViews(2, 2), and then the holders shrink to 2.
                    itemLayout.removeViews(adapter.getItems().size(), itemLayout.getChildCount() - adapter.getItems().size() - getFooterCount());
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
                        // Inflated with this outer LinearLayout as parent to get its layout
                        // params, then added to itemLayout, which is also a LinearLayout.
                        holder = new ItemHolder(getContext(), inflater.inflate(adapter.getLayoutId(), this, false));
                        itemHolders.add(holder);
                    }
                    adapter.bindItem(i, holder);
                    if(holder.getView().getParent()==null)
                        itemLayout.addView(holder.getView(), itemLayout.getChildCount() - getFooterCount());

                    // Captured per row and reset on each update, so a click reports the index of
                    // the item last bound to that row.
                    final int position = i;
                    holder.getView().setOnClickListener(new OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (onItemClickListener != null && adapter != null) {
                                onItemClickListener.onItemClick(NestListViewWithScroll.this, v, position);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        } else {
            itemLayout.removeViews(0, itemLayout.getChildCount() - getFooterCount());
        }
    }


    public int getFooterCount() {
        return footerViews != null ? footerViews.size() : 0;
    }

    /**
     * Views added directly to this layout count as itemLayout children in updateViews' row
     * arithmetic.
     */
    public LinearLayout getItemLayout() {
        return itemLayout;
    }
}
