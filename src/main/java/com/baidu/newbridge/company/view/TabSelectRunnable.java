/*
 * Runnable that, when run, passes the owner, a ViewPager2 and a SelectTabView captured at
 * construction to the static selectTab of BAViewPagerTabAdapter$1.
 */
package com.baidu.newbridge.company.view;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.crm.customui.tab.SelectTabView;

public final class TabSelectRunnable implements Runnable {
    public final BAViewPagerTabAdapter$1 owner;
    public final ViewPager2 viewPager;
    public final SelectTabView tabView;

    @Override
    public final void run() {
        BAViewPagerTabAdapter$1.selectTab(this.owner, this.viewPager, this.tabView);
    }

    public TabSelectRunnable(BAViewPagerTabAdapter$1 owner, ViewPager2 viewPager, SelectTabView tabView) {
        this.owner = owner;
        this.viewPager = viewPager;
        this.tabView = tabView;
    }
}
