/*
 * Hosts a fixed list of HotListView pages in a RecyclerView by moving each page view into a reused
 * AddFrameLayout container when its position is bound. The adapter never creates page views; it
 * only reparents the ones handed to its constructor, so a page lives in whichever container bound
 * it last.
 */
package com.baidu.newbridge.search.hotlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.hotlist.view.HotListView;
import com.baidu.pass.ecommerce.common.adapter.BaseRecyclerViewHolder;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class HotListPagerAdapter extends RecyclerView.Adapter<HotListPagerAdapter.ViewHolder> {

    /**
     * Stores the caller's list reference; getItemCount reads its size on each call.
     */
    public HotListPagerAdapter(Context ctx,
                               List<HotListView> list
    ) {
        views = list;
        context = ctx;
    }

    public Context context;

    @Override
    public int getItemCount() {
        return views.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // A failure while moving the page into the container is only printed.
            holder.setView(views.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_list_view_pager,
                parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<HotListView> {

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
        }

        public AddFrameLayout layout;

        public void setView(View view) {
            // Each page is 64% of the display width, cast down to whole pixels: a 1080-pixel
            // display gives 691.
            int width = (int) ((ScreenUtil.getDisplayWidth(context)) * 0.64F);
            // Clears whatever page this recycled container held before.
            layout.removeAllViewsInLayout();
            // A view can have only one parent, so it is detached from its current container before
            // being added here; a view whose parent is not a ViewGroup is not added.
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeViewInLayout(view);
                layout.addViewInLayout(view, new FrameLayout.LayoutParams(
                        width, FrameLayout.LayoutParams.MATCH_PARENT));
            } else if (view.getParent() == null) {
                layout.addViewInLayout(view, new FrameLayout.LayoutParams(
                        width, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public List<HotListView> views;
}
