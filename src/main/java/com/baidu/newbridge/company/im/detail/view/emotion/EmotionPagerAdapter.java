/*
 * Pager adapter over a fixed list of grid pages. Each page key is the GridView itself: it is added
 * to the pager when instantiated and removed when destroyed.
 */
package com.baidu.newbridge.company.im.detail.view.emotion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class EmotionPagerAdapter extends PagerAdapter {
    public List<GridView> views;

    public EmotionPagerAdapter(List<GridView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so changing it requires notifyDataSetChanged.
        return views.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // Identity comparison works because instantiateItem returns the very view it added as the
        // page key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }
}
