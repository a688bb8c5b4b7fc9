/*
 * Shows a looping banner of market items that stays hidden until setData finds something to show.
 * setData keeps only the items whose version check passes. It then builds a MarketBannerAdapter
 * tagged with the current modelType and picks a corner style from that same type before handing
 * the items to the LoopViewPager base. Because modelType is read only inside setData, setModelType
 * has to be called before setData to change the adapter and the corners.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.home.adapter.MarketBannerAdapter;
import com.baidu.newbridge.main.home.model.MarketBannerModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.common.VersionUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.view.viewpager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class MarketBannerView extends LoopViewPager<MarketBannerModel.MarketBannerItemModel> {

    /**
     * Read only in setData and updateCorner, so changing it after setData leaves the current
     * banner unchanged.
     */
    private String modelType = "home";

    public MarketBannerView(@NonNull Context context) {
        super(context);
        hideByDefault(context);
    }

    public MarketBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hideByDefault(context);
    }

    public MarketBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideByDefault(context);
    }

    /**
     * Starts every instance as GONE, so an empty or never-loaded banner takes no space.
     */
    private void hideByDefault(Context context) {
        setVisibility(GONE);
    }

    public void setData(List<MarketBannerModel.MarketBannerItemModel> list) {
        if (ListUtil.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        List<MarketBannerModel.MarketBannerItemModel> items = new ArrayList<>();
        for (MarketBannerModel.MarketBannerItemModel model : list) {
            // Keeps an item only when compareVersion returns zero or less. For example, with three
            // items where one returns 1, two items are shown.
            if (VersionUtils.compareVersion(model.getVersion()) <= 0) {
                items.add(model);
            }
        }
        // If every item was filtered out, the banner hides rather than showing an empty pager.
        if (items.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        MarketBannerAdapter adapter = new MarketBannerAdapter();
        adapter.setModelType(modelType);
        // Corners are set before setViewAndData, so the pages are laid out with the chosen shape.
        updateCorner();
        setViewAndData(items, adapter);
        setVisibility(VISIBLE);
    }

    private void updateCorner() {
        // TYPE_HOME gets a single 4dp radius on every corner; any other type passes an eight-value
        // radius array instead.
        if (MarketBannerAdapter.TYPE_HOME.equals(modelType)) {

            setRadius(ScreenUtil.dip2px(4.0f));
        } else {

            setRoundArray(new float[]{24, 24, 24, 24, 0, 0, 0, 0});
        }
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }
}
