/*
 * Drives a list by handing each row to one of four sub-adapters, chosen by view type.
 * getItemViewType asks each registered sub-adapter whether it accepts the row's item, and uses the
 * matching map key as the view type. Layout lookup, holder creation and binding then fetch the
 * sub-adapter from mViewMap by that key. Binding stores the item in the row view's tag, which the
 * click listener reads back. The constructor registers with EventBus, so onDestroy must be called
 * to unregister and to destroy every sub-adapter.
 */
package com.baidu.newbridge.main.home.view.tab2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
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
 * 功能描述：首页tab2
 */
public class NewHomeTab2Adapter extends RecycleBaseAdapter<HomeTab2ItemModel> {

    /**
     * These constants are the view-type codes and also the keys of mViewMap.
     */
    public final static int TYPE_MONITOR = 0;//订阅列表
    public final static int TYPE_INTEREST = 1;//你可能与它们有关
    public final static int TYPE_HOT = 2;//监控热搜

    public final static int TYPE_EMPTY = 3;//空布局


    public NewHomeTab2Adapter(Context context, List<HomeTab2ItemModel> data) {
        super(context, data);
        addTypeView(TYPE_MONITOR, new HomeTab2DynamicAdapter(true));
        addTypeView(TYPE_INTEREST, new HomeTab2InterestAdapter(true));
        addTypeView(TYPE_HOT, new HomeTab2HotAdapter(true));
        addTypeView(TYPE_EMPTY, new HomeTab2EmptyAdapter(true));
        // This registration is undone only in onDestroy; until then the default EventBus holds a
        // reference to this adapter.
        EventBus.getDefault().register(this);
    }

    /**
     * Maps each view-type code to its sub-adapter; the constructor fills it with exactly four
     * entries.
     */
    public HashMap<Integer, BaseHomeTab2Adapter> mViewMap = new HashMap<>();

    private void addTypeView(int type, BaseHomeTab2Adapter adapter) {
        mViewMap.put(type, adapter);
    }

    /**
     * Returns the first sub-adapter whose isItemType accepts the item, in HashMap iteration order,
     * or null when none accepts it.
     */
    private BaseHomeTab2Adapter getItemByData(HomeTab2ItemModel item) {
        for (Map.Entry<Integer, BaseHomeTab2Adapter> integerBaseHomeTab2AdapterEntry : mViewMap.entrySet()) {
            if (integerBaseHomeTab2AdapterEntry.getValue().isItemType(item)) {
                return integerBaseHomeTab2AdapterEntry.getValue();
            }
        }
        return null;
    }

    private BaseHomeTab2Adapter getItemByIndex(int position) {
        return getItemByData(getItem(position));
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        // Returns 0 when no sub-adapter is registered for viewType or when the lookup throws.
        try {
            BaseHomeTab2Adapter baseAdapter = mViewMap.get(viewType);
            if (baseAdapter != null) {
                return baseAdapter.getViewLayoutId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object createViewHolder(int position, final View convertView, ViewGroup parent, int itemType) {
        try {
            BaseHomeTab2Adapter baseAdapter = mViewMap.get(itemType);
            if (baseAdapter != null) {
                // The listener is attached once per created view, but it reads the item from the
                // view's tag at click time, so a recycled view reports its currently bound item.
                convertView.setOnClickListener(v -> handleItemClick(baseAdapter, convertView, v));
                return baseAdapter.createViewHolder(position, convertView, parent, itemType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void handleItemClick(BaseHomeTab2Adapter adapter,View parent,View v) {
        adapter.onItemClick(mContext, (HomeTab2ItemModel) parent.getTag(R.id.tag_custome));
    }

    @Override
    public void adapterView(Object holder, int position, View convertView, ViewGroup parent, int itemType) {
        try {
            BaseHomeTab2Adapter baseAdapter = mViewMap.get(itemType);
            if (baseAdapter != null) {
                baseAdapter.adapterView(holder, getItem(position), convertView, parent, position, itemType);
                // Stored after binding under tag_custome so handleItemClick can recover the bound
                // item; this happens only when a sub-adapter exists for itemType.
                convertView.setTag(R.id.tag_custome, (HomeTab2ItemModel) getItem(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面销毁
     */
    public void onDestroy() {
        try {
            // Each sub-adapter gets its own onDestroy before this adapter leaves the EventBus.
            for (Map.Entry<Integer, BaseHomeTab2Adapter> integerBaseAdapterEntry : mViewMap.entrySet()) {
                integerBaseAdapterEntry.getValue().onDestroy();
            }
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the key of the first sub-adapter that accepts the item, for example 2
        // when only the hot adapter accepts it; otherwise it falls back to TYPE_MONITOR (0).
        try {
            HomeTab2ItemModel item = getItem(position);
            for (Map.Entry<Integer, BaseHomeTab2Adapter> integerBaseHomeTab2AdapterEntry : mViewMap.entrySet()) {
                if (integerBaseHomeTab2AdapterEntry.getValue().isItemType(item)) {
                    return integerBaseHomeTab2AdapterEntry.getKey();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TYPE_MONITOR;
    }

    /**
     * Runs on the main thread and forwards the change only while the list holds data. The casts
     * rely on the constructor having put those exact adapter classes under TYPE_INTEREST and
     * TYPE_HOT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MonitorChangeEvent event) {
        if (!ListUtil.isEmpty(getData())) {
            HomeTab2InterestAdapter dynamicAdapter = (HomeTab2InterestAdapter) mViewMap.get(TYPE_INTEREST);
            if (dynamicAdapter != null) {
                dynamicAdapter.changeMonitor(event);
            }
            HomeTab2HotAdapter searchAdapter = (HomeTab2HotAdapter) mViewMap.get(TYPE_HOT);
            if (searchAdapter != null) {
                searchAdapter.changeMonitor(event);
            }
        }
    }

    public void refreshData() {
        try {
            // An exception from one sub-adapter ends the loop, so the sub-adapters after it in
            // iteration order are not refreshed.
            for (Map.Entry<Integer, BaseHomeTab2Adapter> integerBaseAdapterEntry : mViewMap.entrySet()) {
                integerBaseAdapterEntry.getValue().refreshData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
