/*
 * Builds a vertical layout with a tab strip on top and a ViewPager2 below it, and joins the two
 * through a BAViewPagerTabAdapter. A tap in the strip goes through changeAdapterTab, which asks
 * the adapter to switch. A tab change reported by the adapter comes back through
 * notifyTabSelected, which tells the outside listener and then selects the tag in the strip
 * through selectTabNotCallback. Tabs are added with the addTabView overloads before setAdapter
 * runs, because setAdapter reads the first tag and the check listeners registered so far.
 */
package com.baidu.newbridge.company.view.tab;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.barouter.adapter.OnBATabCheckListener;
import com.baidu.barouter.adapter.OnBATabShowListener;
import com.baidu.barouter.adapter.OnCheckResultListener;
import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.tab.SelectTabItemView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.view.BAViewPagerTabAdapter;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabPagerView extends AddLinearLayout {

    public ViewPager2 viewPager2;
    public SelectTabView tabView;
    public BAViewPagerTabAdapter adapter;
    public OnBATabChangeListener onTabSelectListener;
    public View.OnTouchListener onTouchListener;
    /**
     * Maps a tag to its check listener; it is filled only by the addTabView overloads that take an
     * OnBATabCheckListener.
     */
    public Map<String, OnBATabCheckListener> listenerMap;
    /**
     * Stays 0 until setSize is called; the one-argument setAdapter treats 0 as "no size set yet".
     */
    public int itemHeight;

    public TabPagerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TabPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void addTabView(Context context) {
        tabView = new SelectTabView(context);
        tabView.setOnTabSelectListener(tag -> changeAdapterTab(tag));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the strip spans the full width and takes
        // only its own height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        addViewInLayout(tabView, params);
    }

    private void addViewPager(Context context) {
        viewPager2 = new ViewPager2(context);
        viewPager2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A height of 0 with weight 1 lets the pager fill all the vertical space left below the
        // strip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
        params.weight = 1;
        addViewInLayout(viewPager2, params);
    }

    /**
     * 初始化view
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        addTabView(context);
        addViewPager(context);
        // The context is cast to Activity, so building this view with a non-Activity context
        // throws ClassCastException.
        adapter = new BAViewPagerTabAdapter((Activity) context);
        adapter.setOnBATabChangeListener(tag -> notifyTabSelected(tag));
        listenerMap = new HashMap<>();
    }

    /**
     * 修改adapter tab
     */
    private void changeAdapterTab(String tag) {
        if (adapter == null) {
            return;
        }
        adapter.changeTab(tag);
    }

    private void notifyTabSelected(String tag) {
        if (onTabSelectListener != null) {
            onTabSelectListener.onChange(tag);
        }
        tabView.selectTabNotCallback(tag);
    }

    /**
     * 是否拦截检查
     */
    private boolean isTabInterrupted(String tag, OnCheckResultListener listener) {
        // A tag with no registered check listener is never interrupted.
        if (!listenerMap.containsKey(tag)) {
            return false;
        }
        OnBATabCheckListener checkListener = listenerMap.get(tag);
        // containsKey is true even for a tag mapped to null, so the value is checked again here.
        if (checkListener == null) {
            return false;
        }
        // The tag's own listener makes the decision and receives the result listener exactly as
        // the adapter passed it.
        return checkListener.isInterrupt(tag, listener);
    }

    /**
     * 设置Tab view
     */
    public void addTabView(String tag, String name, BaseFastFragmentView view) {
        adapter.addTabView(tag, view);
        tabView.addData(tag, name);
    }

    public void addTabView(String tag, String name, BaseFastFragmentView view, int num) {
        adapter.addTabView(tag, view);
        tabView.addData(tag, name);
        tabView.updateNum(tag, num);
    }

    public void addTabView(String tag, String name, BaseFastFragmentView view, OnBATabCheckListener listener) {
        adapter.addTabView(tag, view);
        // Unlike the overloads above, this one passes true to addData and also records the check
        // listener for the tag.
        tabView.addData(tag, name, true);
        listenerMap.put(tag, listener);
    }

    public void addTabView(String tag, String name, BaseFastFragmentView view, int num, OnBATabCheckListener listener) {
        adapter.addTabView(tag, view);
        tabView.addData(tag, name, true);
        tabView.updateNum(tag, num);
        listenerMap.put(tag, listener);
    }

    public void setOnTabChangeListener(OnBATabChangeListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public String getTabName(String tag) {
        // Returns null when no tab carries this tag.
        SelectTabItemView bean = getTabView().getTabByTag(tag);
        if (bean != null) {
            return bean.getText();
        }
        return null;
    }

    public void setAdapter(BaseFragActivity activity) {
        // Applies the default sizes 14, 14, 24, 3 and 35 only when setSize was not called earlier.
        if (itemHeight == 0) {
            setSize(14, 14, 24, 3, 35);
        }
        // The activity gets no initial tab and no lazy loading.
        setAdapter(activity, null, false);
    }

    public void setAdapter(BaseFragActivity activity, String initTab, boolean isLazy) {
        // The check hook is installed only if at least one tab registered a listener before this
        // call; a listener added later is stored but never consulted.
        if (!listenerMap.isEmpty()) {
            adapter.setOnBATabCheckListener((tag, listener) -> isTabInterrupted(tag, listener));
        }
        // The strip starts on the adapter's first tag before the pager is bound.
        tabView.selectTabNotCallback(adapter.getTagById(0));
        adapter.bindViewPager(viewPager2, tabView);
        tabView.setStyle(R.color.color_select_tab_new, R.drawable.bg_select_tab_line_new);
        activity.setAdapter(adapter, initTab, isLazy);
        tabView.selectBold(false);
    }

    public BaseFastFragmentView getFragment(String tag) {
        return adapter.getFragment(tag);
    }

    public List<BaseFastFragmentView> getFragmentViews() {
        return adapter.getFragmentViews();
    }

    public void addTabShowListener(OnBATabShowListener listener) {
        adapter.addOnTabShowListener(listener);
    }

    public SelectTabView getTabView() {
        return tabView;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public BAViewPagerTabAdapter getAdapter() {
        return adapter;
    }

    public void updateNum(String tag, int num) {
        tabView.updateNum(tag, num);
    }

    public void setSize(int textSize, int selectedTextSize, int lineWidth, int lineHeight, int itemHeight) {
        this.itemHeight = itemHeight;
        // Stores the height first so that a later setAdapter(activity) call keeps these sizes
        // instead of the defaults.
        getTabView().setSize(textSize, selectedTextSize, lineWidth, lineHeight, itemHeight);
    }

    public void setTabViewGone() {
        tabView.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The custom listener sees every touch event, but its return value is ignored, so the
        // event always goes on to normal dispatch.
        if (onTouchListener != null) {
            onTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnCustomerTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public void setUserInputEnabled(boolean enabled) {
        // Guards against calls made before the pager exists.
        if (viewPager2 == null) {
            return;
        }
        viewPager2.setUserInputEnabled(enabled);
    }

    public Object getCurrentFragment() {
        return adapter.getCurrentFragment();
    }

}
