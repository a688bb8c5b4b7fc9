/*
 * Horizontal bar of MainTabItem tabs that share the width equally and keep one tab highlighted,
 * tracked by currentFragmentTag. A user click runs the listener installed in addItemView. It
 * ignores the current tab, highlights the clicked one and clears the rest. It then reports the
 * view's tag to the TabHost.OnTabChangeListener. selectTab and selectFirst reuse that same path by
 * making an item replay its click, and the badge setters find their item by tag.
 */
package com.baidu.newbridge.view.tab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.baidu.crm.customui.tab.OnDragCompeteListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MainTabView extends LinearLayout {

    private TabHost.OnTabChangeListener mOnTabChangeListener;
    private OnDragCompeteListener mOnDragCompeteListener;
    private List<MainTabItem> itemList = new ArrayList<>();

    private String currentFragmentTag = "";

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
     * Replays the first tab's click; since the current tag starts empty, a first tab with a
     * non-empty tag becomes current and the change listener fires.
     */
    public void selectFirst() {
        if (itemList.size() > 0) {
            itemList.get(0).setSelected();
        }
    }

    /**
     * With isCalback true the item's click is replayed before currentFragmentTag is updated, so
     * the handler still sees the old tag: switching from "home" to "mine" fires
     * onTabChanged("mine"), while selecting the current tab again stays silent. With false, only
     * the highlight changes.
     */
    public void selectTab(String tag, boolean isCalback) {
        if (itemList.size() > 0) {
            for (MainTabItem item : itemList) {
                if (item.getTag().equals(tag)) {
                    // 启用当前的item，并取消其他的item
                    item.playAnimation();
                    if (isCalback) {
                        item.setSelected();
                    }

                } else {
                    item.resetLottieView();
                }
            }
        }
        // Stored even when no item matches, in which case every tab ends up cleared.
        currentFragmentTag = tag;
    }

    public void selectTab(String tag) {
        selectTab(tag, true);
    }

    public void addItemView(MainTabItem item) {
        itemList.add(item);

        item.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //如果点击的tab页面重复则不做处理
                if (currentFragmentTag.equals(item.getTag())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                for (MainTabItem mainItem : itemList) {
                    if (mainItem == item) {
                        currentFragmentTag = item.getTag();
                        // 启用当前的item，并取消其他的item
                        mainItem.playAnimation();
                    } else {
                        mainItem.resetLottieView();
                    }
                }
                if (mOnTabChangeListener != null) {
                    // Reads the tag set on the inflated view, which equals the item's own tag.
                    mOnTabChangeListener.onTabChanged((String) v.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        View v = item.getView();
        LinearLayout.LayoutParams params = (LayoutParams) v.getLayoutParams();
        // Forcing width 0 with weight 1 gives each added tab an equal share, e.g. four tabs get a
        // quarter each.
        if (params == null) {
            params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(params);
        }
        params.weight = 1.0f;
        params.width = 0;
        addView(v);

    }

    public void setWaterDropVisiable(String showKey, boolean visiable) {
        MainTabItem item = getItemByTag(showKey);
        if (item != null) {
            item.setDropVisiable(visiable);
        }
    }

    public void setWaterDropVisiable(String showKey, String text) {
        MainTabItem item = getItemByTag(showKey);
        if (item != null) {
            item.setDropVisiable(text);
        }
    }

    /**
     * Empty or null keys match nothing, so the badge setters do nothing for them.
     */
    private MainTabItem getItemByTag(String showKey) {
        if (TextUtils.isEmpty(showKey)) {
            return null;
        }
        for (MainTabItem item : itemList) {
            if (showKey.equals(item.getTag())) {
                return item;
            }
        }
        return null;
    }

    public TabHost.OnTabChangeListener getOnTabChangeListener() {
        return mOnTabChangeListener;
    }

    public void setOnTabChangeListener(TabHost.OnTabChangeListener onTabChangeListener) {
        this.mOnTabChangeListener = onTabChangeListener;
    }

    public OnDragCompeteListener getOnDragCompeteListener() {
        return mOnDragCompeteListener;
    }

    public void setOnDragCompeteListener(OnDragCompeteListener onDragCompeteListener) {
        this.mOnDragCompeteListener = onDragCompeteListener;
    }

    public String getCurrentFragmentTag() {

        return currentFragmentTag;
    }
}
