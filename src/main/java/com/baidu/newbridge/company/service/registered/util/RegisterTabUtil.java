/*
 * Builds the tab strip for the registration-history section and ties each tab to a section view
 * inside the given layout, so that selecting a tab smooth-scrolls that section up to just under
 * the tabs. initTablelayout keeps only facts whose type maps to a view through getViewByTag and
 * collects those views in tab order. It also shares three pieces of state with its listeners: a
 * touch flag in isClickArr that stays true for 250 ms after each press, the tabs' bottom edge on
 * screen (measured after layout), and the per-tab facts used for tracking. The remaining helpers
 * style tab views and find the section nearest the top.
 */
package com.baidu.newbridge.company.service.registered.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.newbridge.company.service.registered.model.Fact;
import com.baidu.newbridge.company.utils.TabUtil;
import com.baidu.newbridge.company.view.CustomTabLayout;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 工商登记模块：注册信息板块的tab相关的工具类
 */
public class RegisterTabUtil {
    /**
     * 初始化tab标签布局
     *
     * @param facts        注册信息数据
     * @param linearLayout 注册信息内容布局
     * @param context      上下文
     * @param scrollView   滚动容器
     * @param isClickArr   是否点击类型
     * @param tabLayout    公司详情Tab布局
     * @return 返回注册信息各个子项视图集合
     */
    @SuppressLint("ClickableViewAccessibility")
    public static List<View> initTablelayout(List<Fact> facts, LinearLayout linearLayout, Context context,
                                             NestedScrollView scrollView, final boolean[] isClickArr, final CustomTabLayout tabLayout) {
        // Tabs are cleared before the empty check, so null or empty facts leave no tabs and return
        // null rather than an empty list; callers must handle null.
        tabLayout.removeAllTabs();
        if (facts == null || facts.isEmpty()) {
            return null;
        }
        // One-element array so the posted runnable can store the tabs' bottom edge for the
        // listener to read; it stays 0 until that runnable runs after layout.
        final int[] tabLayoutBottom = {0};
        // 提取类别名称，并将其添加到标签列表
        List<String> tabTitles = new ArrayList<>();
        // 收集类别名称, 对应的内容视图
        List<View> itemList = new ArrayList<>();
        // 与每个tab对应的注册信息数据
        final List<Fact> tabFacts = new ArrayList<>();
        for (Fact fact : facts) {
            if (fact == null || fact.getName() == null) {
                continue;
            }
            // selectTab looks up itemList by tab position, so a tab is added only when its view is
            // found here, keeping both in the same order.
            View itemView = getViewByTag(fact.getType(), linearLayout);
            if (itemView == null) {
                continue;
            }
            itemList.add(itemView);
            tabFacts.add(fact);
            Integer count = fact.getCount();
            // A count of 1 or more is appended, e.g. name "Legal" with count 3 gives "Legal 3";
            // null or 0 gives just "Legal".
            if (count != null && count >= 1){
                tabTitles.add(fact.getName() + " " + count);
            }
            else {
                tabTitles.add(fact.getName());
            }
        }

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Clearing first keeps repeated calls from stacking listeners that would each scroll and
        // track.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.setCallback(new CustomTabLayout.InterceptTouchEventCall() {
            @Override
            public boolean onDown() {
                isClickArr[0] = true;
                // Dropping the pending reset restarts the 250 ms window on every press, so quick
                // repeated presses keep the flag true.
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClickArr[0] = false;
                    }
                }, 250);
                return false;
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private void selectTab(TabLayout.Tab tab) {
                // 更新Tab视图为被选中状态时的样式
                TabUtil.updateTabView(tab, true);

                int position = tab.getPosition();
                View vPosition = itemList.get(position);
                int vIndex = TabUtil.findTopMostVisibleView(itemList, tabLayoutBottom[0]);

                // Scrolls when the reported topmost visible section is not the selected one, or
                // when a press happened within the last 250 ms, so a tab that already matches the
                // visible section scrolls only if it was touched.
                if (vIndex != position || isClickArr[0]) {
                    int[] scrollViewLoc = new int[2];
                    scrollView.getLocationOnScreen(scrollViewLoc);

                    int[] location = new int[2];
                    vPosition.getLocationOnScreen(location);
                    // Converts the section's screen top into a scroll target whose top lands at
                    // the tabs' bottom edge, e.g. section top 900, tab bottom 300, scrollY 400
                    // gives 1000, moving content up 600.
                    int amountToScroll = location[1] - tabLayoutBottom[0] + scrollView.getScrollY();
                    // No scroll is started while the tabs are hidden or when the target equals the
                    // current scroll position.
                    if (tabLayout.getVisibility() == View.VISIBLE && amountToScroll != scrollView.getScrollY()) {
                        scrollView.smoothScrollTo(0, amountToScroll, 200);
                    }
                    // Tracking reports the fact of the selected tab.
                    if (position >= 0 && position < tabFacts.size()) {
                        Fact fact = tabFacts.get(position);
                        UBCTrackUtils.traceClick(linearLayout.getContext(),
                                "his_tab", "name", fact.getName());
                    }
                }
            }

            // 当tab被选中时调用
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换效果动画
                selectTab(tab);
            }

            // 当tab未被选中时调用
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 将Tab视图更新为未选中状态（调用方法）
                updateTabView(tab, false);
            }

            // 当同一个tab被重复选中时调用
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 可以在这里添加重复选中Tab后的逻辑
                selectTab(tab);
            }
        });

        // 获取scrollView在屏幕上的位置
        final int[] scrollViewLoc = {0, 0};
        scrollView.getLocationOnScreen(scrollViewLoc);

        // 遍历标签列表，为每个标签创建一个Tab并添加到TabLayout中
        for (int i = 0; i < tabTitles.size(); i++) {
            String tabTitle = tabTitles.get(i); // 获取标签标题

            // 创建一个新的Tab对象
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle); // 设置Tab的文本为标签标题
            // The first tab is drawn in the selected colour from the start, matching TabLayout
            // selecting the first tab added.
            tab.setCustomView(createTabView(context, tabTitle, i == 0)); // 使用createTabView方法创建自定义视图，并检查是否是第一个Tab

            View customView = tab.getCustomView();
            if (customView != null) {
                customView.setPadding(SmartUtil.dp2px(0), 0, SmartUtil.dp2px(0), 0); // 清除自定义视图的左右padding
            }

            // 将Tab添加到TabLayout中
            tabLayout.addTab(tab);
        }
        // 中间tab左右padding为4dp，首尾tab外侧padding为17dp
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Padding is only adjusted when the layout's first child is a LinearLayout; its
                // children are treated as the tab views.
                View childAt = tabLayout.getChildAt(0);
                if (childAt instanceof LinearLayout) {
                    LinearLayout tabStrip = (LinearLayout) childAt;
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);

                        // 设置 tab 视图的宽度为自适应
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tabView.setLayoutParams(params);

                        // The first-tab check comes first, so a single tab gets 17dp on the left
                        // and 4dp on the right; three tabs get 17/4, 4/4 and 4/17.
                        if (i == 0) {
                            // 第一个元素，左边距为 17dp，右边距为 4dp
                            tabView.setPadding(SmartUtil.dp2px(17), 0, SmartUtil.dp2px(4), 0);
                        } else if (i == tabStrip.getChildCount() - 1) {
                            // 最后一个元素，右边距为 17dp，左边距为 4dp
                            tabView.setPadding(SmartUtil.dp2px(4), 0, SmartUtil.dp2px(17), 0);
                        } else {
                            // 中间元素，左右边距均为 4dp
                            tabView.setPadding(SmartUtil.dp2px(4), 0, SmartUtil.dp2px(4), 0);
                        }
                    }
                }

                // 获取tabLayout在屏幕上的位置
                int[] tabLayoutLoc = {0, 0};
                tabLayout.getLocationOnScreen(tabLayoutLoc);

                // Measured inside post so the layout has a real height; this is the line that
                // selected sections are scrolled up to.
                tabLayoutBottom[0] = tabLayoutLoc[1] + tabLayout.getHeight();
            }
        });

        return itemList;
    }

    /**
     * 创建并返回一个初始化的Tab视图
     *
     * @param text        Tab中显示的文本内容
     * @param isFirstItem 此Tab是否为第一个项目
     * @return 初始化的Tab视图
     */
    public static View createTabView(Context context, String text, boolean isFirstItem) {
        // 使用LayoutInflater来加载自定义Tab布局
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_tab_custom, null);

        // 获取Tab布局中的文本视图，并设置其基本属性
        TextView tab_text = rootView.findViewById(R.id.tabText);
        tab_text.setText(text); // 设置Tab文本内容
        // 历史/当前 title的颜色
        if (isFirstItem) {
            // Uses the same two colours as updateTabView, so the initial state matches later
            // selected and unselected styling.
            tab_text.setTextColor(Color.parseColor("#1C5BFF"));
        } else {
            tab_text.setTextColor(Color.parseColor("#000311"));
        }

        return rootView; // 返回配置好的Tab视图
    }

    /**
     * 找出可见且位于屏幕最顶部的视图索引
     *
     * @param views     视图列表
     * @param threshold 判定阈值，当视图的底部位置小于等于此阈值时，视为已不可见
     * @return 可见且位于屏幕最顶部的视图索引，如果没有找到则返回-1
     */
    public static int findTopMostVisibleView(List<View> views, int threshold) {
        // Tracks the smallest screen top seen so far; ties keep the earlier index because the
        // comparison is strict.
        int minTop = Integer.MAX_VALUE; // 初始化为最大值，用于比较最小的top值
        int resultIndex = -1; // 初始化结果索引为-1

        // 遍历视图列表
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i); // 获取当前视图
            int[] location = new int[2];
            view.getLocationOnScreen(location); // 获取视图在屏幕上的位置
            int top = location[1];
            // 计算视图的底部位置
            int bottom = top + view.getHeight();

            // A view whose bottom is above the threshold is skipped early; one whose bottom equals
            // the threshold is rejected by the later bottom > threshold test.
            if (bottom < threshold || top > location[1]) {
                continue;
            }

            // Screen height is read per view from its own context's display metrics.
            int screenHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
            // 检查视图是否至少部分在屏幕内
            boolean isAtLeastPartiallyVisible = (bottom > 0 && top < screenHeight);

            // 仅处理至少部分可见且底部位于阈值下方的视图
            if (isAtLeastPartiallyVisible && bottom > threshold) {
                // 更新最小的top值和对应的索引
                if (top < minTop) {
                    // Example with threshold 300: tops 100, 260 and 700 with the first 150 tall
                    // (bottom 250) skip index 0 and return 1; -1 if nothing qualifies.
                    minTop = top;
                    resultIndex = i;
                }
            }
        }

        return resultIndex;
    }

    /**
     * 更新Tab视图的状态（选中或未选中）和样式。
     *
     * @param tab        需要更新的Tab对象。
     * @param isSelected Tab是否被选中。
     */
    public static void updateTabView(TabLayout.Tab tab, boolean isSelected) {

        // Tabs without a custom view, or whose view lacks the text id, are left unchanged.
        View customView = tab.getCustomView();
        // 检查Tab是否有自定义视图
        if (customView == null) {
            return; // 如果没有自定义视图，则不进行任何操作并返回
        }

        // 获取Tab文本的TextView
        TextView t_text = customView.findViewById(R.id.tabText);
        if (t_text == null) {
            return;
        }

        // 历史/当前 title的颜色
        if (isSelected) {
            t_text.setTextColor(Color.parseColor("#1C5BFF"));
        } else {
            t_text.setTextColor(Color.parseColor("#000311"));
        }
    }

    /**
     * 根据标签获取对应的视图
     *
     * @param tag          标签字符串
     * @param linearLayout 线性布局视图
     * @return 对应的视图，如果没有则返回null
     */
    public static View getViewByTag(String tag, View linearLayout) {
        // The tag must not be null, because switching on a null String throws
        // NullPointerException; unknown tags return null, so initTablelayout creates no tab for
        // them.
        switch (tag) {
            case "name":
                return linearLayout.findViewById(R.id.historyView);
            case "legal":
                return linearLayout.findViewById(R.id.historyLegalPersonView);
            case "reg_capital":
                return linearLayout.findViewById(R.id.historyRegisteredCapitalView);
            case "reg_addr":
                return linearLayout.findViewById(R.id.historyRegisteredLocationView);
            case "scope":
                return linearLayout.findViewById(R.id.historyBusinessScope);
            default:
                return null;
        }
    }
}
