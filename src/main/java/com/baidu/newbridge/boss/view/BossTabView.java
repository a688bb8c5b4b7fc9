/*
 * Builds a horizontally scrolling tab bar. init takes the scroll view and its inner linear layout
 * from the inflated layout, then adds one SelectTabView and a divider line. The addTab overloads
 * fill in defaults: no icon, with width 12 and top 9. The other tab operations forward to that
 * SelectTabView, and its selection events go to whichever listener is set on this view.
 * scrollCenter waits until after layout before it moves the chosen tab to the middle.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * boss tab 视图
 */
public class BossTabView extends BaseLinearView {

    /**
     * Stays null until init calls addSelectView, and every forwarding method dereferences it, so
     * none of them may run before init.
     */
    public SelectTabView selectTabView;
    public HorizontalScrollView scrollView;
    public LinearLayout linearLayout;

    public OnTabSelectListener onTabSelectListener;

    public BossTabView(@NonNull Context context) {
        super(context);
    }

    public BossTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTab(String value, String name) {
        addTab(value, name, -1);
    }

    /**
     * -1 means "no icon"; the five-argument overload checks for it and then skips showTabIcon.
     */
    public void addTab(String value, String name, int iconRes) {
        addTab(value, name, iconRes, 12, 9);
    }

    public void addTab(String value, String name, int iconRes, int width, int top) {
        selectTabView.addData(value, name, width, top);
        selectTabView.hideRedPoint(value);
        if (iconRes != -1) {
            selectTabView.showTabIcon(value, iconRes);
        }
        // Applies the same fixed sizes again after each added tab, so adding tabs never changes
        // the sizing.
        selectTabView.setSize(14, 14, 35, 3, 48);
    }

    /**
     * init calls this after addSelectView, so the divider comes after the tab view in
     * linearLayout; the 14dp margins inset it from both edges.
     */
    public void addLine() {
        View view = new View(getContext());
        // The line is 1px tall.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams.rightMargin = ScreenUtil.dip2px(14.0f);
        lineParams.leftMargin = ScreenUtil.dip2px(14.0f);
        view.setLayoutParams(lineParams);
        view.setBackgroundResource(R.color.label_line2);
        linearLayout.addView(view);
    }

    private void addSelectView(Context context) {
        selectTabView = new SelectTabView(context);
        selectTabView.setAutoWidth(true);
        selectTabView.setMaxNum(99);
        linearLayout.addView(selectTabView);

        //设置点击回调
        selectTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String tag) {
                if (onTabSelectListener != null) {
                    onTabSelectListener.onSelect(tag);
                }
            }
        });
    }

    /**
     * Does nothing if the tag has no item view. location is in screen coordinates. Example: scroll
     * view 360px wide, tab 80px wide, tab's left edge at 300 gives a center offset of 180 - 40 =
     * 140 and scrollX 160. The bar then scrolls 160px, so the tab's left edge moves to 140 and its
     * middle to 180.
     */
    private void scrollToSelectTab(String tag) {
        View selectView = selectTabView.getSelectTabItemView(tag);
        if (selectView == null) {
            return;
        }
        int[] location = new int[2];

        selectView.getLocationOnScreen(location);

        // Both halves use integer division, so odd widths lose half a pixel each.
        int screenCenterX = (int) (scrollView.getMeasuredWidth() / 2 - selectView.getWidth() / 2);

        int scrollX = location[0] - screenCenterX;

        scrollView.smoothScrollBy(scrollX, 0);
    }

    /**
     * Selects the tab without notifying the listener, unlike selectTag.
     */
    public void selectTabNotCallback(String tag) {
        selectTabView.selectTabNotCallback(tag);
    }

    public void selectTag(String tag) {
        selectTabView.selectItem(tag);
    }

    public void clearAllSelect() {
        selectTabView.clearAllSelect();
    }

    public void updateNum(String tag, int num, boolean showZero) {
        selectTabView.updateNum(tag, num, showZero);
    }

    public void updateNum(String tag, int num) {
        selectTabView.updateNum(tag, num);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_boss_tab;
    }

    @Override
    public void init(Context context) {
        scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view_containe);
        linearLayout = (LinearLayout) findViewById(R.id.liner_layout);
        addSelectView(context);
        addLine();
    }


    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public OnTabSelectListener getOnTabSelectListener() {
        return onTabSelectListener;
    }

    public String getSelectTab() {
        return selectTabView.getSelectTab();
    }

    //让tab一直在中间位置
    public void scrollCenter(String tagStr) {
        // Posted so the measured widths and the on-screen position read in scrollToSelectTab are
        // taken after layout.
        post(() -> scrollToSelectTab(tagStr));
    }

    /**
     * 设置指定tab是否禁用点击
     *
     * @param value
     * @param enable
     */
    public void setItemEnable(String value, boolean enable) {
        selectTabView.setItemEnable(value, enable);
    }

    /**
     *  通过index指定tab是否可点
     * @param index
     * @return
     */
    public boolean isTabEnable(int index){
        // index is a child position inside SelectTabView, not a tab value.
        return selectTabView.getChildAt(index).isEnabled();
    }

    /**
    * 根据tag判断tab是否可点
    */
    public boolean isTabEnable(String value){
        // Finds the tab by comparing value with the view tags inside SelectTabView.
        return selectTabView.findViewWithTag(value).isEnabled();
    }
}
