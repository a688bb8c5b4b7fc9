/*
 * A frame that shows suggestion items in a RecyclerView, or an empty-state layout when there are
 * none. init inflates the layout and binds one adapter to the shared dataList. setData then
 * refills that same list in place and notifies the adapter, so the adapter is never replaced. Item
 * clicks from the adapter are passed on to an optional outer listener.
 */
package com.baidu.newbridge.location.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.location.adapter.MapFastSearchSugAdapter;
import com.baidu.newbridge.location.model.MapRelatedAoiListItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图快搜sug推荐页面
 */
public class MapFastSearchSugView extends FrameLayout {

    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    /**
     * The adapter is built with this list, and setData only changes its contents in place before
     * notifying that adapter.
     */
    public List<MapRelatedAoiListItemModel> dataList = new ArrayList<>();
    public MapFastSearchSugAdapter sugAdapter;
    public MapFastSearchSugAdapter.OnSugItemClickListener onSugItemClickListener;

    public MapFastSearchSugView(@NonNull Context context) {
        super(context);
        // Every constructor calls init, so the child views and the adapter exist whichever
        // constructor is used.
        init(context);
    }

    public MapFastSearchSugView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapFastSearchSugView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.bg_map_fast_search_sug);
        setClipToPadding(false);
        // With attachToRoot set to true, the inflated children go directly under this frame, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_map_fast_search_sug, this, true);
        recyclerView = findViewById(R.id.map_fast_sug_recycler_view);
        emptyLayout = findViewById(R.id.map_fast_sug_empty_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        sugAdapter = new MapFastSearchSugAdapter(context, dataList);
        // Clicks pass through notifySugItemClick, so the outer listener can be set or replaced
        // after init without touching the adapter.
        sugAdapter.setOnSugItemClickListener(new MapFastSearchSugAdapter.OnSugItemClickListener() {
            @Override
            public void onSugItemClick(MapRelatedAoiListItemModel model) {
                notifySugItemClick(model);
            }
        });
        recyclerView.setAdapter(sugAdapter);
    }

    /**
     * 显示sug列表
     *
     * @param dataList  sug列表
     * @param isShowing 是否显示
     */
    public void setData(List<MapRelatedAoiListItemModel> dataList, boolean isShowing) {
        // Clearing first means old suggestions never mix with the new ones. When ListUtil reports
        // the input empty, the list stays cleared.
        this.dataList.clear();
        if (!ListUtil.isEmpty(dataList)) {
            this.dataList.addAll(dataList);
        }
        // The adapter is notified before any visibility change, so even a hidden view holds the
        // latest data.
        sugAdapter.notifyDataSetChanged();
        // With an empty list and isShowing true, the frame shows the empty layout. With a
        // non-empty list and isShowing false, the whole frame is hidden but keeps the data.
        if (!isShowing) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (ListUtil.isEmpty(this.dataList)) {
                recyclerView.setVisibility(GONE);
                emptyLayout.setVisibility(VISIBLE);
            } else {
                recyclerView.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        // Only VISIBLE counts, so both INVISIBLE and GONE read as not showing.
        return getVisibility() == VISIBLE;
    }

    public void setOnSugItemClickListener(MapFastSearchSugAdapter.OnSugItemClickListener onSugItemClickListener) {
        this.onSugItemClickListener = onSugItemClickListener;
    }

    private void notifySugItemClick(MapRelatedAoiListItemModel sugModel) {
        // Clicks are ignored while no outer listener is set.
        if (onSugItemClickListener != null) {
            onSugItemClickListener.onSugItemClick(sugModel);
        }
    }
}
