/*
 * Hosts MainTabItem views as equally weighted children and keeps itemList in the same order as
 * those children, since replaceTab removes from both at one index. A click on an item does nothing
 * when its tag equals currentFragmentTag. Otherwise the click goes either to the item's login
 * listener or to changeTab. changeTab resets the other items' animations, plays the clicked one,
 * records its tag and notifies mOnTabChangeListener. The selectTab methods set the same state from
 * code but never notify that listener.
 */
package com.baidu.crm.customui.tab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MainTabView extends LinearLayout {
    /**
     * Stays aligned with the child views only while items are added through addItemView;
     * index-based removal depends on that.
     */
    public List<MainTabItem> itemList = new ArrayList<>();
    public String currentFragmentTag = "";

    public TabHost.OnTabChangeListener mOnTabChangeListener;
    public OnDragCompeteListener mOnDragCompeteListener;

    public MainTabView(@NonNull Context context) {
        super(context);
    }

    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addItemView(MainTabItem mainTabItem) {
        addItemView(mainTabItem, -1);
    }

    /**
     * index must lie between 0 and the list size, otherwise List.add throws; any negative index
     * appends to the end.
     */
    public void addItemView(final MainTabItem item, int index) {
        if (index >= 0) {
            itemList.add(index, item);
        } else {
            itemList.add(item);
        }
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected returns early, so the change listener
                // is not fired again.
                if (currentFragmentTag.equals(item.getTag())) {
                    return;
                }

                // When login is needed and a login listener exists, the tab is not switched here
                // and the item goes to that listener. Without a listener the tab switches
                // directly, even if login is needed.
                if (item.isNeedLogin() && item.getLoginListener() != null) {
                    if (item.getLoginListener() != null) {
                        item.getLoginListener().login(item);
                    }
                } else {
                    changeTab(item);
                }
            }
        });

        View view = item.getView();
        // Existing params must be LinearLayout.LayoutParams or null, otherwise this cast throws
        // ClassCastException.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
        }
        // Zero width with weight 1 splits the width evenly when the layout is horizontal: four
        // tabs in 1080 px get 270 px each.
        params.weight = 1f;
        params.width = 0;
        // Using the same index for itemList and the child views keeps them aligned.
        // addViewInLayout does not request a layout pass, so callers adding tabs after layout must
        // request one, as replaceTab does.
        if (index >= 0) {
            this.addViewInLayout(view, index, params);
        } else {
            this.addViewInLayout(view, getChildCount(), params);
        }
    }

    public void changeTab(MainTabItem clickItem) {
        // Only-callback items leave the selection state and animations untouched and just notify
        // the listener.
        if (!clickItem.isOnlyCallBack()) {
            for (MainTabItem mainTabItem : itemList) {
                if (mainTabItem != clickItem) {
                    mainTabItem.resetLottieView();
                } else {
                    // The tag is recorded only if clickItem is actually in itemList.
                    currentFragmentTag = clickItem.getTag();
                    mainTabItem.playAnimation();
                }
            }
        }

        if (mOnTabChangeListener != null) {
            // The listener receives the view's tag cast to String, not item.getTag(). A view tag
            // that is not a String throws ClassCastException.
            mOnTabChangeListener.onTabChanged((String) clickItem.getView().getTag());
        }
    }

    public String getCurrentFragmentTag() {
        return currentFragmentTag;
    }

    public View getItemImageView(String tag){
        MainTabItem item = getItemByTag(tag);
        if(item!=null){
            return item.getImage();
        }
        return null;
    }

    public View getItemView(String tag) {
        MainTabItem item = getItemByTag(tag);
        if(item!=null){
            return item.getView();
        }
        return null;
    }

    public OnDragCompeteListener getOnDragCompeteListener() {
        return mOnDragCompeteListener;
    }

    public TabHost.OnTabChangeListener getOnTabChangeListener() {
        return mOnTabChangeListener;
    }

    /**
     * 代码调用点击播放动画
     */
    public void playTabAnim(String tag) {
        // Plays every matching item's animation without resetting the others or changing
        // currentFragmentTag.
        for (MainTabItem mainTabItem : itemList) {
            if (mainTabItem.getTag().equals(tag)) {
                mainTabItem.playAnimation();
            }
        }
    }

    /**
     * 替换tab
     */
    public void replaceTab(String tag, MainTabItem item) {
        int index = -1;
        // The loop does not break, so with duplicate tags the last match is the one replaced.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getTag().equals(tag)) {
                index = i;
            }
        }
        if (index >= 0) {
            itemList.remove(index);
            // Removing the child at the list index relies on itemList and the children being
            // aligned.
            removeViewAt(index);
            // addItemView also inserts the item into itemList
            addItemView(item, index);
            requestLayout();
        }
    }

    public void selectFirst() {
        if (itemList.size() > 0) {
            // Only marks the first item selected; currentFragmentTag and animations are not
            // updated.
            itemList.get(0).setSelected();
        }
    }

    public void selectTab(String tag) {
        selectTab(tag,true);
    }

    public void selectTab(String tag,boolean setSelected) {
        if (itemList.size() > 0) {

            for (MainTabItem mainTabItem : itemList) {
                // Each item's getTag() must be non-null here, or equals throws
                // NullPointerException.
                if (mainTabItem.getTag().equals(tag)) {

                    mainTabItem.playAnimation();
                    if (setSelected)
                        mainTabItem.setSelected();
                } else {
                    mainTabItem.resetLottieView();
                }
            }
        }

        // Stored even when no item matches or the list is empty.
        currentFragmentTag = tag;
    }

    public void selectTab(String tag, boolean setSelected,boolean isRecode) {
        if (itemList.size() > 0) {

            for (MainTabItem mainTabItem : itemList) {
                if (mainTabItem.getTag().equals(tag)) {
                    // Same as the two-argument version, except that isRecode is passed to
                    // playAnimation.
                    mainTabItem.playAnimation(isRecode);
                    if (setSelected)
                        mainTabItem.setSelected();
                } else {
                    mainTabItem.resetLottieView();
                }
            }
        }

        currentFragmentTag = tag;
    }

    /**
     * index is used as a tag; empty or unmatched tags are ignored, as in the badge setters below.
     */
    public void setDropCanShow(String index, boolean isCanShow) {
        MainTabItem item = getItemByTag(index);
        if (item != null) {
            item.setDropCanShow(isCanShow);
        }
    }

    public void setDropCountOrPoint(String index, String s) {
        MainTabItem item = getItemByTag(index);
        if (item != null) {
            item.setDropCountOrPoint(s);
        }
    }

    public void setDropCountOrPoint(String index, boolean isShowPoint) {
        MainTabItem item = getItemByTag(index);
        if (item != null) {
            item.setDropCountOrPoint(isShowPoint);
        }
    }

    public void setOnDragCompeteListener(OnDragCompeteListener mOnDragCompeteListener) {
        this.mOnDragCompeteListener = mOnDragCompeteListener;
    }

    public void setOnTabChangeListener(TabHost.OnTabChangeListener mOnTabChangeListener) {
        this.mOnTabChangeListener = mOnTabChangeListener;
    }

    public void setWaterDropVisiable(String index, boolean isVisiable) {
        MainTabItem item = getItemByTag(index);
        if (item != null) {
            item.setDropVisiable(isVisiable);
        }
    }

    public void setWaterDropVisiable(String index, String s) {
        MainTabItem item = getItemByTag(index);
        if (item != null) {
            item.setDropVisiable(s);
        }
    }

    private MainTabItem getItemByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // Linear search returning the first match; calling equals on the argument tolerates items
        // whose tag is null.
        for (MainTabItem item : itemList) {
            if (tag.equals(item.getTag())) {
                return item;
            }
        }

        return null;
    }
}
