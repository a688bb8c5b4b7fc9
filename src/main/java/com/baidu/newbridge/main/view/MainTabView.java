/*
 * Builds a horizontal tab bar from MainTabItem objects, keeping them in itemList beside their
 * child views and giving each an equal share of the width. A click on an item goes through a login
 * check and then changeTab. changeTab resets every other item's animation, plays the chosen one,
 * records its tag in currentFragmentTag and notifies the tab-change listener. The selectTab
 * overloads set the same state from outside without notifying the listener. The other tag-based
 * methods look an item up and forward drop, count and animated-image settings to it, doing nothing
 * when no item has that tag.
 */
package com.baidu.newbridge.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.tab.OnDragCompeteListener;

import java.util.ArrayList;
import java.util.List;

public class MainTabView extends LinearLayout {

    /**
     * Tag of the selected tab. It starts empty, so until a tab is selected no item's click is
     * skipped as already current.
     */
    public String currentFragmentTag = "";
    public TabHost.OnTabChangeListener mOnTabChangeListener;
    public OnDragCompeteListener mOnDragCompeteListener;

    /**
     * Insertion order matches the child view order, because addItemView uses the same index for
     * both.
     */
    public List<MainTabItem> itemList = new ArrayList<>();


    public MainTabView(@NonNull Context context) {
        super(context);
    }

    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Linear scan returning the first item whose tag equals the argument. A null or empty tag
     * returns null without scanning.
     */
    private MainTabItem getItemByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        for (MainTabItem temp1 : itemList) {
            if (tag.equals(temp1.getTag())) {
                return temp1;
            }
        }
        return null;
    }


    /**
     * Same as selectTab(tag, true): the item is also marked selected.
     */
    public void selectTab(String tag) {
        selectTab(tag, true);
    }


    /**
     * 选中某个tab
     *
     * @param tag
     */
    public void selectTab(String tag, boolean first) {
        // The matching item plays its animation and every other item is reset. The animation plays
        // whatever first is; first only decides whether setSelected is also called.
        if (itemList.size() > 0) {
            for (MainTabItem temp1 : itemList) {
                if (temp1.getTag().equals(tag)) {
                    temp1.playAnimation();
                    if (first) {
                        temp1.setSelected();
                    }
                } else {
                    temp1.resetLottieView();
                }

            }
        }
        // Stored even when no item matches or the list is empty, so later clicks compare against
        // this value.
        currentFragmentTag = tag;
    }

    /**
     * Same flow as the two-argument overload, except that isFirstPage is passed on to
     * playAnimation.
     */
    public void selectTab(String tag, boolean first, boolean isFirstPage) {
        if (itemList.size() > 0) {
            for (MainTabItem temp1 : itemList) {
                if (temp1.getTag().equals(tag)) {
                    temp1.playAnimation(isFirstPage);
                    if (first) {
                        temp1.setSelected();
                    }
                } else {
                    temp1.resetLottieView();
                }
            }
        }
        currentFragmentTag = tag;
    }

    public void addItemView(MainTabItem mainTabItem) {
        addItemView(mainTabItem, -1);
    }

    /**
     * 添加某个tab
     *
     * @param mainTabItem
     * @param index
     */
    public void addItemView(final MainTabItem mainTabItem, int index) {
        // A negative index, such as the -1 used by the one-argument overload, appends at the end.
        if (index >= 0) {
            itemList.add(index, mainTabItem);
        } else {
            itemList.add(mainTabItem);
        }
        mainTabItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the already-current tab does nothing.
                if (getCurrentTag(MainTabView.this).equals(mainTabItem.getTag())) {
                    return;
                }
                // A tab that needs login hands itself to its login listener, and no switch happens
                // here. Without a listener it switches directly.
                if (mainTabItem.isNeedLogin() && mainTabItem.getLoginListener() != null) {
                    if (mainTabItem.getLoginListener() != null) {
                        mainTabItem.getLoginListener().login(mainTabItem);
                    }
                } else {
                    changeTab(mainTabItem);
                }
            }
        });
        View view = mainTabItem.getView();
        // Existing layout params are reused. Otherwise new ones are created with zero width and
        // full height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        LayoutParams layoutParams1 = (LayoutParams) layoutParams;
        if (layoutParams1 == null) {
            layoutParams1 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams1);
        }
        // Zero width with weight 1 makes every tab take an equal share. For example, four tabs
        // each get a quarter of the bar.
        layoutParams1.weight = 1;
        layoutParams1.width = 0;

        if (index >= 0) {
            // addViewInLayout adds the child without requesting a new layout pass.
            addViewInLayout(view, index, layoutParams1);
        } else {
            addViewInLayout(view, getChildCount(), layoutParams1);
        }
    }

    public static String getCurrentTag(MainTabView mainTabView) {
        return mainTabView.currentFragmentTag;
    }

    /**
     * 选中某个tab
     *
     * @param mainTabItem
     */
    public void changeTab(MainTabItem mainTabItem) {
        // An only-callback item leaves the animations and currentFragmentTag unchanged but still
        // reaches the listener below.
        if (!mainTabItem.isOnlyCallBack()) {
            for (MainTabItem temp1 : itemList) {
                if (temp1 != mainTabItem) {
                    temp1.resetLottieView();
                } else {
                    currentFragmentTag = mainTabItem.getTag();
                    temp1.playAnimation();
                }
            }
        }
        if (mOnTabChangeListener != null) {
            // The listener receives the tag object stored on the item's view, cast to String, not
            // the value of getTag().
            mOnTabChangeListener.onTabChanged((String) mainTabItem.getView().getTag());
        }
    }


    public String getCurrentFragmentTag() {
        return currentFragmentTag;
    }

    /**
     * Returns null when the tag is null, empty or unknown.
     */
    public View getItemView(String tag) {
        MainTabItem mainTabItem = getItemByTag(tag);
        if (mainTabItem != null) {
            return mainTabItem.getView();
        }
        return null;
    }

    /**
     * The lookup-and-forward setters below all do nothing when no item has the given tag.
     */
    public void setDropCanShow(String tag, boolean show) {
        MainTabItem mainTabItem = getItemByTag(tag);
        if (mainTabItem != null) {
            mainTabItem.setDropCanShow(show);
        }
    }

    /**
     * 设置水滴的数字
     *
     * @param tag
     * @param text
     */
    public void setDropCountOrPoint(String tag, String text) {
        MainTabItem mainTabItem = getItemByTag(tag);
        if (mainTabItem != null) {
            mainTabItem.setDropCountOrPoint(text);
        }
    }

    /**
     * 设置水滴的是否显示数字
     *
     * @param tag
     * @param open
     */
    public void setDropCountOrPoint(String tag, boolean open) {
        MainTabItem mainTabItem = getItemByTag(tag);
        if (mainTabItem != null) {
            mainTabItem.setDropCountOrPoint(open);
        }
    }

    /**
     * 给某个tab设置动态图loopCount
     *
     * @param tag
     * @param resId
     * @param loopCount
     */
    public void setItemGifImage(String tag, int resId, int loopCount) {
        MainTabItem mainTabItem = getItemByTag(tag);
        if (mainTabItem != null) {
            mainTabItem.setItemGifImage(resId, loopCount);
        }

    }

    /**
     * 设置水滴样式
     *
     * @param tag
     * @param style
     */
    public void setWaterDropVisiable(String tag, String style) {
        MainTabItem mainTabItem = getItemByTag(tag);
        if (mainTabItem != null) {
            mainTabItem.setDropVisiable(style);
        }
    }


    public void setWaterDropVisiable(String tag, boolean style) {
        MainTabItem mainTabItem = getItemByTag(tag);
        if (mainTabItem != null) {
            mainTabItem.setDropVisiable(style);
        }
    }


    /**
     * Called by changeTab on every tab change that reaches it, including changes from
     * only-callback items.
     */
    public void setOnTabChangeListener(TabHost.OnTabChangeListener onTabChangeListener) {
        this.mOnTabChangeListener = onTabChangeListener;
    }

    public void setOnDragCompeteListener(OnDragCompeteListener onDragCompeteListener) {
        this.mOnDragCompeteListener = onDragCompeteListener;
    }

    public OnDragCompeteListener getOnDragCompeteListener() {
        return mOnDragCompeteListener;
    }

    public TabHost.OnTabChangeListener getOnTabChangeListener() {
        return mOnTabChangeListener;
    }
}
