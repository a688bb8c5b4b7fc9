/*
 * List adapter that hands each row to one of four per-type delegates, keyed by type constant.
 * getItemViewType finds the delegate whose isItemType accepts the row's model and returns its key.
 * The base adapter then passes that key back to getViewLayoutId, createViewHolder and adapterView,
 * which forward to the same delegate. Clicks are resolved through the model stored as a view tag.
 * Monitor-change events from EventBus are passed to the interest and hot delegates. onDestroy must
 * be called to release the delegates and unregister from the bus.
 */
package com.baidu.newbridge.main.home.view.tab2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2ItemModel;
import com.baidu.newbridge.monitor.event.MonitorChangeEvent;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 常用+关注 列表
 */
public class HomeTab2Adapter extends BridgeBaseAdapter<HomeTab2ItemModel> {

    // 动态列表
    public static final int TYPE_MONITOR = 0;
    //关注列表
    public static final int TYPE_INTEREST = 1;
    // 热门推荐
    public static final int TYPE_HOT = 2;
    // 空列表
    public static final int TYPE_EMPTY = 3;

    /**
     * A HashMap does not iterate in insertion order, so each model should match exactly one
     * delegate; otherwise the chosen type depends on iteration order.
     */
    public HashMap<Integer, BaseHomeTab2Adapter> mViewMap = new HashMap<>();

    public HomeTab2Adapter(Context context, List<HomeTab2ItemModel> data) {
        super(context, data);
        addTypeView(TYPE_MONITOR, new HomeTab2DynamicAdapter(true));
        addTypeView(TYPE_INTEREST, new HomeTab2InterestAdapter(true));
        addTypeView(TYPE_HOT, new HomeTab2HotAdapter(true));
        addTypeView(TYPE_EMPTY, new HomeTab2EmptyAdapter(true));
        // EventBus keeps this subscriber until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void addTypeView(int type, BaseHomeTab2Adapter adapter) {
        mViewMap.put(type, adapter);
    }

    /**
     * Returns the first delegate that accepts the model, or null when none does.
     */
    private BaseHomeTab2Adapter getItemByData(HomeTab2ItemModel data) {
        for (Map.Entry<Integer, BaseHomeTab2Adapter> entry : mViewMap.entrySet()) {
            if (entry.getValue().isItemType(data)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private BaseHomeTab2Adapter getItemByIndex(int index) {
        return getItemByData(getItem(index));
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        try {
            final BaseHomeTab2Adapter adapter = mViewMap.get(viewType);
            if (adapter != null) {
                // The listener is attached once per created view. It reads the model from the tag
                // at click time, so a recycled view reports the row it currently shows rather than
                // the row it was created for.
                convertView.setOnClickListener(v -> handleItemClick(adapter, convertView, v));
                return adapter.createViewHolder(position, convertView, parent, viewType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void adapterView(Object holder, final int position, View convertView, ViewGroup parent,
                            int viewType) {
        try {
            BaseHomeTab2Adapter adapter = mViewMap.get(viewType);
            if (adapter != null) {
                adapter.adapterView(holder, getItem(position), convertView, parent, position,
                        viewType);
                // The tag is written on every bind, which keeps the click handler's model in step
                // with view reuse.
                convertView.setTag(R.id.tag_custome, (HomeTab2ItemModel) getItem(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleItemClick(BaseHomeTab2Adapter adapter, View v, View children) {
        // The model comes from the tag on the row view, not from the clicked child.
        adapter.onItemClick(mContext, (HomeTab2ItemModel) v.getTag(R.id.tag_custome));
    }

    @Override
    public int getViewLayoutId(int dataPosition, int viewType) {
        try {
            BaseHomeTab2Adapter adapter = mViewMap.get(viewType);
            if (adapter != null) {
                return adapter.getViewLayoutId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is returned when viewType has no delegate or the delegate throws.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            HomeTab2ItemModel data = getItem(position);
            // The key of the matching delegate becomes the view type, so the types are always the
            // constants registered in the constructor.
            for (Map.Entry<Integer, BaseHomeTab2Adapter> entry : mViewMap.entrySet()) {
                if (entry.getValue().isItemType(data)) {
                    return entry.getKey();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback 0 equals TYPE_MONITOR, so unmatched models and errors are treated as
        // dynamic rows.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Four delegates give a count of 4, and the type keys 0 to 3 stay below it, as the list
        // view requires.
        return mViewMap.size();
    }

    public void onDestroy() {
        try {
            for (Map.Entry<Integer, BaseHomeTab2Adapter> entry : mViewMap.entrySet()) {
                entry.getValue().onDestroy();
            }
            // Unregistering pairs with the register call in the constructor, so no further
            // MonitorChangeEvent reaches a destroyed adapter.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听关注变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MonitorChangeEvent event) {
        // Events are dropped while the list holds no data.
        if (!ListUtil.isEmpty(getData())) {
            // The cast relies on TYPE_INTEREST being registered with a HomeTab2InterestAdapter in
            // the constructor; TYPE_HOT likewise holds a HomeTab2HotAdapter.
            HomeTab2InterestAdapter interestAdapter = (HomeTab2InterestAdapter) mViewMap.get(TYPE_INTEREST);
            if (interestAdapter != null) {
                interestAdapter.changeMonitor(event);
            }
            HomeTab2HotAdapter hotAdapter = (HomeTab2HotAdapter) mViewMap.get(TYPE_HOT);
            if (hotAdapter != null) {
                hotAdapter.changeMonitor(event);
            }
        }
    }

    /**
     * Each delegate refreshes its own data, in HashMap iteration order.
     */
    public void refreshData() {
        try {
            for (Map.Entry<Integer, BaseHomeTab2Adapter> entry : mViewMap.entrySet()) {
                entry.getValue().refreshData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
