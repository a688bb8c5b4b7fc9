/*
 * Click handler fixed to one adapter and page position, handing each click to the adapter's static
 * onItemClick together with the clicked view.
 */
package com.baidu.crm.customui.viewpager;

import android.view.View;

/**
 * 将条目点击转交给适配器处理
 */
public final class LoopItemClickListener implements View.OnClickListener {

    public final LoopViewPager.LoopAdapter adapter;
    public final int position;

    public LoopItemClickListener(LoopViewPager.LoopAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position is captured at construction, so each page needs its own listener instance.
        LoopViewPager.LoopAdapter.onItemClick(adapter, position, v);
    }

}
