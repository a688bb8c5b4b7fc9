/*
 * Builds a sticky tab bar whose tabs mirror the service and stock sections of a scrolling company
 * page, and keeps the selected tab and the scroll position in step. initTablelayout collects the
 * section views, adds one custom tab per entry of tabList, and wires the tab bar to the scroll
 * view. A touch on the bar raises the caller's shared isTabClick flag for a short window.
 * Selecting a tab smooth-scrolls its section up to the bar's bottom edge, which a posted runnable
 * measures after layout into a shared one-element array. findTopMostVisibleView decides which
 * section already sits at the top, while updateTabView and createTabView recolour the tab text.
 */
package com.baidu.newbridge.company.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.view.CompanyScrollView;
import com.baidu.newbridge.company.view.CustomTabLayout;
import com.baidu.newbridge.company.view.ServiceItemView;
import com.baidu.newbridge.company.view.StockView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabUtil {

    public static void clear(){

    }

    /**
     * 创建带有背景和文字的TabView
     *
     * @param context
     * @param title
     * @param selected 是否被选中
     */
    public static View createTabView(Context context, String title, boolean selected) {
        // The view is inflated without a parent and attached to the tab later through
        // Tab.setCustomView.
        LayoutInflater inflater = LayoutInflater.from(context);
        View tabView = inflater.inflate(R.layout.item_tab_custom, null);
        TextView textView = tabView.findViewById(R.id.tabText);
        textView.setText(title);

        // 设置未选中状态为透明背景，通过文字颜色来标识
        textView.setTextColor(Color.parseColor(selected ? "#1C5BFF" : "#000311"));

        return tabView;
    }

    /**
     * 更新TabView（切换选中状态时调用）
     *
     * @param tab
     * @param selected 是否被选中
     */
    public static void updateTabView(TabLayout.Tab tab, boolean selected) {
        // A tab without a custom view, or whose custom view lacks the tabText TextView, is left
        // unchanged instead of throwing.
        if(tab.getCustomView()==null){
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tabText);
        if(textView==null){
            return;
        }
        textView.setTextColor(Color.parseColor(selected ? "#1C5BFF" : "#000311"));
    }

    /**
     * 获取处于屏幕最上方的View
     *
     * @param views      要查找的View列表
     * @param tabBottomY 顶部
     * @return 最上方最靠近顶部且可见的View的索引，如果没有则返回-1
     */
    public static int findTopMostVisibleView(List<View> views, int tabBottomY) {
        // Because topMostY starts at Integer.MAX_VALUE, the first qualifying view always wins. -1
        // means no view qualified, which includes an empty list.
        int topMostIndex = -1;
        int topMostY = Integer.MAX_VALUE;
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            int[] location = new int[2];
            // Screen coordinates make the check independent of the scroll offset and comparable
            // with tabBottomY, which is also measured on screen.
            view.getLocationOnScreen(location);
            int viewTopY = location[1];
            int viewBottomY = viewTopY + view.getHeight();

            // Example: with tabBottomY 300, a view with top 100 and height 150 ends at 250 and is
            // skipped. One with top 250 and height 100 ends at 350 and stays eligible, even though
            // part of it is under the tab bar.
            if (viewBottomY < tabBottomY) {
                // view完全在tab上方，不符合条件
                continue;
            }

            if (viewTopY > location[1]) {
                continue;
            }

            // 判断view是否有任何部分在屏幕内
            int screenHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
            if (viewBottomY <= 0 || viewTopY >= screenHeight) {
                // view完全在屏幕外部
                continue;
            }

            // Unlike the earlier check, this also drops a view whose bottom edge sits exactly at
            // tabBottomY.
            if (viewBottomY <= tabBottomY) {
                // view完全在tab上方，不符合条件
                continue;
            }

            // 找到最上方的View
            if (topMostIndex == -1 || viewTopY < topMostY) {
                topMostIndex = i;
                topMostY = viewTopY;
            }
        }
        return topMostIndex;
    }

    /**
     * Returns the section views in child order, and tab position i maps to section index i, so
     * there must be at least as many sections as tabs. Returns null when tabList is null or empty.
     * Returns an empty list when contentLayout has no ServiceItemView or StockView; in that case
     * no tabs or listeners are added.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static List<View> initTablelayout(View headInfo, List<CompanyServiceModel> tabList, LinearLayout contentLayout, Context context, CompanyScrollView scrollView, boolean[] isTabClick, CustomTabLayout customTabLayout) {
        // Clearing happens before the empty check, so repeated calls replace earlier tabs and an
        // empty tabList leaves the bar empty.
        customTabLayout.removeAllTabs();

        if (tabList == null || tabList.isEmpty()) {
            return null;
        }
        // 用于存储TabLayout的底部Y坐标
        final int[] tabBottomY = {0};

        // 2.构建tab数据列表
        List<String> tabs = new ArrayList<>();
        for (CompanyServiceModel tabInfo : tabList) {
            tabs.add(tabInfo.getName());
        }

        // 3.收集contentLayout内的两类view: ServiceItemView 和 StockView
        List<View> sectionViews = new ArrayList<>();

        // 遍历contentLayout中的所有子View，收集两类view
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View view = contentLayout.getChildAt(i);
            // Only direct children are checked, and their layout order defines which tab each
            // section belongs to.
            if (view instanceof ServiceItemView || view instanceof StockView) {
                sectionViews.add(view);
            }
        }

        if (sectionViews.isEmpty()) {
            return sectionViews;
        }
        // Bound to the main looper, so the flag reset runs on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());

        // 移除之前的监听器（如果有的话）
        customTabLayout.clearOnTabSelectedListeners();
        // Each touch-down sets isTabClick and schedules a reset 250 ms later. Removing pending
        // messages first restarts that window on repeated taps, so the flag stays true until 250
        // ms after the last touch.
        customTabLayout.setCallback(new CustomTabLayout.InterceptTouchEventCall() {
            @Override
            public boolean onDown() {
                isTabClick[0] = true;
                handler.removeCallbacksAndMessages(null);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isTabClick[0] = false;
                    }
                }, 250);
                return false;
            }
        });

        // 4.设置TabLayout点击事件
        customTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting runs the same path, so tapping the current tab scrolls its section
                // back to the top.
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTab(tab);
            }

            private void selectTab(TabLayout.Tab tab) {
                // 更新选中状态
                updateTabView(tab, true);

                // 滚动到对应的View位置
                int position = tab.getPosition();
                // Throws IndexOutOfBoundsException when there are more tabs than section views.
                View targetView = sectionViews.get(position);

                // 目标View已处于最上方且不是点击触发时不滚动
                int topmostViewIndex = findTopMostVisibleView(sectionViews, tabBottomY[0]);
                // When the section is already topmost and no touch is in progress, scrolling is
                // skipped, so selecting a tab from code does not move the page.
                if (topmostViewIndex == position && !isTabClick[0]) {
                    return;
                }
                // 获取ScrollView在屏幕中的位置
                int[] scrollViewLocation = new int[2];
                scrollView.getLocationOnScreen(scrollViewLocation);
                // 获取目标View在屏幕中的位置
                int[] location = new int[2];
                // Example: the target top is at screen y 900, tabBottomY is 300 and scrollY is
                // 1200. This gives 900 - 300 + 1200 = 1800, the offset at which the target top
                // lands at y 300.
                targetView.getLocationOnScreen(location);

                // 计算目标滚动位置：使目标View的顶部与TabLayout的底部对齐
                int targetScrollPosition = location[1] - tabBottomY[0] + scrollView.getScrollY();

                // While the bar is hidden, the tab is recoloured but nothing scrolls and no click
                // is logged.
                if (customTabLayout.getVisibility() != View.VISIBLE) {
                    return;
                }

                if (targetScrollPosition != scrollView.getScrollY()) {
                    scrollView.smoothScrollTo(0, targetScrollPosition, 200);
                }

                // The click is logged only when the visibility and topmost checks let selection
                // reach this point, even if no scroll was needed.
                UBCTrackUtils.traceClick(customTabLayout.getContext(), "sticky_btn", "name", tabList.get(position).getName());
            }
        });

        int[] scrollViewLocation = new int[2];
        scrollView.getLocationOnScreen(scrollViewLocation);
        int scrollViewY = scrollViewLocation[1];
        // 5.根据滚动位置更新TabLayout的显示和选中状态
        Runnable scrollListener = new Runnable() {
            @Override
            public void run() {
                // 获取TabLayout在屏幕中的位置
                int[] tabLocation = new int[2];
                customTabLayout.getLocationOnScreen(tabLocation);
                int tabLayoutBottom = tabLocation[1] + customTabLayout.getHeight();

                int[] headInfoLocation = new int[2];
                headInfo.getLocationOnScreen(headInfoLocation);
                boolean isHeadInfoTop = (headInfoLocation[1] + headInfo.getHeight()) < scrollViewY;

                int topMostViewIndex = findTopMostVisibleView(sectionViews, tabLayoutBottom);
                int currentTabPosition = customTabLayout.getSelectedTabPosition();

                customTabLayout.setVisibility(isHeadInfoTop ? View.VISIBLE : View.INVISIBLE);
                if (topMostViewIndex >= 0 && topMostViewIndex != currentTabPosition) {
                    // 获取对应位置的tab并选中
                    TabLayout.Tab tab = customTabLayout.getTabAt(topMostViewIndex);
                    if (tab != null && !isTabClick[0]) {
                        // 直接设置tab为选中状态
                        tab.select();
                    }
                }
            }
        };

        // 6.初始化Tabs
        for (int i = 0; i < tabs.size(); i++) {
            String tabTitle = tabs.get(i);
            TabLayout.Tab tab = customTabLayout.newTab();

            // 创建带有自定义样式的Tab视图
            View customView = createTabView(context, tabTitle, i == 0);
            tab.setCustomView(customView);

            tab.getCustomView();

            customTabLayout.addTab(tab);
        }

        // 设置TabLayout样式
        customTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // 让TabLayout内部的LinearLayout按照内容宽度分配空间
                View tabStrip = customTabLayout.getChildAt(0);
                // If the first child is not a LinearLayout, padding is skipped but the bottom edge
                // is still measured.
                if (tabStrip instanceof LinearLayout) {
                    LinearLayout layout = (LinearLayout) tabStrip;
                    // 使用标准的padding而不是dp2px结果作为LayoutParams
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View view = layout.getChildAt(i);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        view.setLayoutParams(params);

                        // 设置间距，头尾间距14.79
                        if (i == 0) {
                            // 第一个元素，左边间距14.79
                            view.setPadding(SmartUtil.dp2px(14.79f), 0, SmartUtil.dp2px(3.48f), 0);
                        } else if (i == layout.getChildCount() - 1) {
                            // 最后一个元素，右边间距14.79
                            view.setPadding(SmartUtil.dp2px(3.48f), 0, SmartUtil.dp2px(14.79f), 0);
                        } else {
                            // 中间元素，间距3.48
                            view.setPadding(SmartUtil.dp2px(3.48f), 0, SmartUtil.dp2px(3.48f), 0);
                        }
                    }
                }

                // 正确计算TabLayout的底部Y坐标
                int[] tabLocation = new int[2];
                customTabLayout.getLocationOnScreen(tabLocation);
                // Written into the shared array so that selectTab, created earlier, reads the
                // measured value at click time.
                tabBottomY[0] = tabLocation[1] + customTabLayout.getHeight();
            }
        });

        return sectionViews;
    }

}
