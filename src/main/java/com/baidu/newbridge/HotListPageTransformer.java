/*
 * ViewPager2 page transformer that hands the positioning of each page to the hot list view's
 * static translate routine, using a fixed offset.
 */
package com.baidu.newbridge;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.newbridge.search.hotlist.view.HotListViewPagerView;

public final class HotListPageTransformer implements ViewPager2.PageTransformer {
    public final int pageOffset;

    public HotListPageTransformer(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    @Override
    public final void transformPage(View view, float f) {
        // The float is the page's position relative to the current page, as ViewPager2 defines it.
        HotListViewPagerView.translatePage(this.pageOffset, view, f);
    }
}
