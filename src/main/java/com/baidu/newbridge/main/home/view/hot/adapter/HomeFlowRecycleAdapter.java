/*
 * Renders a mixed home feed by handing each row to one of nine per-type sub-adapters kept in
 * mViewMap, keyed by the view-type constants. getItemViewType asks the sub-adapters whether they
 * claim the item and returns that key. getViewLayoutId, createViewHolder and adapterView then use
 * the same key to fetch the layout, build the holder and bind the data. Binding stores the item on
 * the row view as a tag, and the click listener added at holder creation reads that tag back, so a
 * click reports the item last bound to that row. Exceptions in these callbacks are printed and
 * swallowed, which leaves a null holder or an unbound row.
 */
package com.baidu.newbridge.main.home.view.hot.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFlowRecycleAdapter extends RecycleBaseAdapter<HomeFlowItemModel> {

    /**
     * View-type keys that also serve as mViewMap keys, so each value must be unique and must match
     * what getItemViewType can return.
     */
    public static final int TYPE_NEWS_1 = 0;
    public static final int TYPE_NEWS_2 = 1;
    public static final int TYPE_NEWS_3 = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_COMMENT = 4;
    public static final int TYPE_HAO_KAN = 5;
    public static final int TYPE_BAI_JIA_HAO_0 = 6;
    public static final int TYPE_BAI_JIA_HAO_1 = 7;
    public static final int TYPE_BAI_JIA_HAO_3 = 8;
    /**
     * Maps a type key to its sub-adapter; it is filled only in the constructor, and every
     * sub-adapter receives the same isScreen flag.
     */
    public HashMap<Integer, BaseHomeFlowAdapter> mViewMap = new HashMap<>();

    public HomeFlowRecycleAdapter(Context context, List<HomeFlowItemModel> lists, boolean isScreen) {
        super(context, lists);
        addTypeView(TYPE_NEWS_1, new HomeFlowNews1Adapter(isScreen));
        addTypeView(TYPE_NEWS_2, new HomeFlowNews2Adapter(isScreen));
        addTypeView(TYPE_NEWS_3, new HomeFlowNews3Adapter(isScreen));
        addTypeView(TYPE_VIDEO, new HomeFlowVideoAdapter(isScreen));
        addTypeView(TYPE_COMMENT, new HomeFlowCommentAdapter(isScreen));
        addTypeView(TYPE_HAO_KAN, new HomeFlowHaoKanVideoAdapter(isScreen));

        addTypeView(TYPE_BAI_JIA_HAO_0, new HomeFlowBaiJiaHao0Adapter(isScreen));
        addTypeView(TYPE_BAI_JIA_HAO_1, new HomeFlowBaiJiaHao1Adapter(isScreen));
        addTypeView(TYPE_BAI_JIA_HAO_3, new HomeFlowBaiJiaHao3Adapter(isScreen));
    }

    private void addTypeView(int type, BaseHomeFlowAdapter adapter) {
        mViewMap.put(type, adapter);
    }

    /**
     * Linear scan that returns the first sub-adapter whose isItemType accepts data, or null if
     * none does; when several claim an item, HashMap iteration order decides which one wins.
     */
    private BaseHomeFlowAdapter getItemByData(HomeFlowItemModel data) {
        for (Map.Entry<Integer, BaseHomeFlowAdapter> entry : mViewMap.entrySet()) {
            if (entry.getValue().isItemType(data)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private BaseHomeFlowAdapter getItemByIndex(int position) {
        return getItemByData((HomeFlowItemModel) getItem(position));
    }

    @Override
    public void adapterView(Object convertView, int position, View item, ViewGroup recycleView, int viewType) {
        try {
            // viewType comes from getItemViewType, so this lookup normally finds the sub-adapter
            // that claimed the item.
            BaseHomeFlowAdapter flowAdapter = mViewMap.get(viewType);
            if (flowAdapter != null) {
                flowAdapter.adapterView(convertView, (HomeFlowItemModel) getItem(position), item, recycleView, viewType);
                // The tag is rewritten on every bind, so a recycled row's click handler sees the
                // current item rather than the one the row was created for.
                item.setTag(R.id.tag_custome, getItem(position));
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public Object createViewHolder(int position, View item, ViewGroup recycleView, int viewType) {
        try {
            BaseHomeFlowAdapter flowAdapter = mViewMap.get(viewType);
            if (flowAdapter != null) {
                // The listener is attached once per holder and resolves the item lazily through
                // the tag when clicked.
                item.setOnClickListener(v -> handleItemClick(item, flowAdapter, v));
                return flowAdapter.createViewHolder(position, item, recycleView, viewType);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Used when no registered adapter claims the item
        int viewType = TYPE_BAI_JIA_HAO_0;
        try {
            HomeFlowItemModel item = (HomeFlowItemModel) getItem(position);
            // Replaces the fallback with TYPE_NEWS_1 before the scan; a claiming sub-adapter still
            // takes precedence.
            if (isScreen) {
                viewType = TYPE_NEWS_1;
            }
            // The break keeps the first match in map iteration order, the same rule getItemByData
            // uses.
            for (Map.Entry<Integer, BaseHomeFlowAdapter> entry : mViewMap.entrySet()) {
                if (entry.getValue().isItemType(item)) {
                    viewType = entry.getKey();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewType;
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        try {
            BaseHomeFlowAdapter flowAdapter = mViewMap.get(type);
            if (flowAdapter != null) {
                return flowAdapter.getViewLayoutId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback layout pairs with the default view type TYPE_BAI_JIA_HAO_0.
        return R.layout.item_home_flow_baijiahao_0;
    }

    private void handleItemClick(View view, BaseHomeFlowAdapter adapter, View item) {
        // Reads the item stored by adapterView; if the row was never bound, this is null and
        // onItemClick receives null.
        HomeFlowItemModel flowItemModel = (HomeFlowItemModel) view.getTag(R.id.tag_custome);
        adapter.onItemClick(mContext, flowItemModel);
        if (null != flowItemModel && flowItemModel.getType() == HomeFlowNewsBaseAdapter.Companion.getNEWS_BAI_JIA_HAO()) {
        }
    }
}
