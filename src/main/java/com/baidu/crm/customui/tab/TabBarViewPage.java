/*
 * Lays out tab buttons in a horizontal row and links each one to a tag and a Fragment, with an
 * optional ViewPager. addTab appends a TabInfo and a child view in the same order, so a button's
 * child index matches its position in mTabs. A click calls setCurrentTabViewPage, which marks only
 * that child selected, moves the pager and then notifies the listener. The page-change callbacks
 * this class registers are empty, so paging the ViewPager does not change the selected tab.
 */
package com.baidu.crm.customui.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabBarViewPage extends LinearLayout implements ViewPager.OnPageChangeListener {
    public static final class TabInfo {
        public String tag; // 标记，与Tab按钮的tag属性绑定，用于识别
        public View itemView; // Tab对应的View
        /**
         * Set to false on creation; nothing in this class changes it.
         */
        public boolean isAdded;
        public Fragment fragment; // Tab对应的Fragment

        public TabInfo(String tag, View itemView, Fragment fragment) {
            this.tag = tag;
            this.fragment = fragment;
            this.itemView = itemView;
            isAdded = false;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int index, String tag, Fragment newFragment);
    }

    /**
     * Null until setViewPager is called and again after clear.
     */
    public ViewPager mViewPager;

    public ArrayList<TabInfo> mTabs;
    public OnCheckedChangeListener mListener;

    /**
     * -1 means nothing is selected, so the first setCurrentTabViewPage(0) is not skipped as a
     * repeat.
     */
    public int mCurrentSelectIndex = -1;

    public TabBarViewPage(Context context) {
        this(context, null);
    }

    public TabBarViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabs = new ArrayList<TabInfo>();
        setOrientation(HORIZONTAL);
    }

    /**
     * 添加一个Tab
     *
     * @param button
     *            - Tab按钮，tag属性的数据与TabInfo绑定
     * @param tag
     *            - 标记，与Tab按钮的tag属性绑定，用于识别
     * @param fragment
     *            - Tab对应的Fragment
     * @param isWeight
     *            - 是否按等分处理
     */
    public void addTab(View button, String tag, Fragment fragment, boolean isWeight) {
        // 保存为Tab
        TabInfo tab = new TabInfo(tag, button, fragment);
        // mTabs and the child list stay aligned only while every child is added through this
        // method.
        mTabs.add(tab);
        // 设置属性及布局，设置点击监听
        LayoutParams params;
        if (isWeight) {
            // Width 0 with weight 1 splits the row equally among weighted tabs.
            params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.weight = 1.0F;
        } else {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        button.setTag(tag);
        addView(button, params);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index comes from the child position; if the view is not a child, -1 is
                // passed and the bounds check ignores it.
                int index = TabBarViewPage.this.indexOfChild(view);
                setCurrentTabViewPage(index);
            }
        });
    }

    public void clear() {
        this.removeAllViews();

        mCurrentSelectIndex = -1;
        mTabs.clear();

        // The listener and pager are dropped as well, so both must be set again after tabs are
        // re-added.
        mListener = null;
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = null;
    }

    /**
     * 设置选中的Tab，index越界或与当前选中相同时不生效
     *
     * @param index 要选中的Tab位置
     */
    public void setCurrentTabViewPage(int index) {
        // With 3 tabs, index 3, index -1 or a click on the already selected tab returns with no
        // callback.
        if (index < 0 || index >= mTabs.size() || index == mCurrentSelectIndex) {
            return;
        }

        // 设置参数
        mCurrentSelectIndex = index;

        // 变更界面
        for (int i = 0; i < getChildCount(); i++) {
            // Loops over the child views, not mTabs.
            getChildAt(i).setSelected(i == index);
        }

        if (null != mViewPager) {
            // This page change calls back into onPageSelected, which is empty, so it does not loop
            // back here.
            mViewPager.setCurrentItem(index);
        }

        // 执行回调接口
        if (mListener != null) {
            TabInfo tab = mTabs.get(index);
            // The listener runs after the views and the pager are updated.
            mListener.onCheckedChanged(index, tab.tag, tab.fragment);
        }
    }

    /**
     * 设置Tab切换监听
     */
    public void setTabChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置ViewPager控件
     */
    public void setViewPager(ViewPager viewPager) {
        // The pager's adapter must be set before this call.
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }

        mViewPager = viewPager;
        // Removing before adding keeps this listener from being registered twice when the same
        // pager is set again.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
