/*
 * Hosts a fixed list of prebuilt page views in a RecyclerView-based pager. Each holder is an empty
 * full-size FrameLayout, and binding moves the page view for that position into it, detaching the
 * view from any other holder first.
 */
package com.baidu.newbridge.boss.newboss.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BossDetailPagerAdapter extends RecyclerView.Adapter<BossDetailPagerAdapter.PageViewHolder> {

    public List<View> viewList;

    public BossDetailPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        if (viewList == null || position < 0 || position >= viewList.size()) {
            return;
        }
        View childView = viewList.get(position);
        FrameLayout rootLayoutView = (FrameLayout) holder.itemView;
        // The page is already hosted by this holder, so rebinding leaves it untouched.
        if (childView.getParent() == rootLayoutView) {
            return;
        }
        // A view can have only one parent, and addView throws if it already has one, so the page
        // is taken out of whichever recycled holder last showed it.
        if (childView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) childView.getParent();
            parent.removeView(childView);
        }
        // Clears whatever page this recycled holder showed before.
        rootLayoutView.removeAllViews();
        // The page fills its holder.
        rootLayoutView.addView(childView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageViewHolder(frameLayout);
    }


    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public PageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
