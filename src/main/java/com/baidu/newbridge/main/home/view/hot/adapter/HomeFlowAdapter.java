/*
 * Sends home feed items to nine per-type delegates held in mViewMap, keyed by view type.
 * getItemViewType returns the key of the first delegate whose isItemType accepts the item, and
 * createViewHolder, getViewLayoutId and adapterView look the delegate up by that key. adapterView
 * tags each row with its item. The listener set in createViewHolder reads that tag back through
 * dispatchItemClick and handleItemClick to call the delegate's onItemClick. Exceptions are caught
 * and logged, with TYPE_BAI_JIA_HAO_0 and its layout as the fallback.
 */
package com.baidu.newbridge.main.home.view.hot.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.HomeFlowAdapterClickListener;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFlowAdapter extends BridgeBaseAdapter<HomeFlowItemModel> {

    public static final int TYPE_NEWS_1 = 0;
    public static final int TYPE_NEWS_2 = 1;
    public static final int TYPE_NEWS_3 = 2;
    /* 大视频 */
    public static final int TYPE_VIDEO = 3;
    /* 评论 */
    public static final int TYPE_COMMENT = 4;
    /* hao kan */
    public static final int TYPE_HAO_KAN = 5;
    /* 百家号-图文-0 */
    public static final int TYPE_BAI_JIA_HAO_0 = 6;
    /* 百家号-图文-1 */
    public static final int TYPE_BAI_JIA_HAO_1 = 7;
    /* 百家号-视频-3 */
    public static final int TYPE_BAI_JIA_HAO_3 = 8;

    /**
     * Maps each TYPE_ constant, 0 to 8, to its delegate. It is filled once in the constructor, and
     * its size is the view type count.
     */
    public HashMap<Integer, BaseHomeFlowAdapter> mViewMap = new HashMap<>();

    public HomeFlowAdapter(Context context, List<HomeFlowItemModel> list, boolean isNewFlow) {
        super(context, list);
        addTypeView(TYPE_NEWS_1, new HomeFlowNews1Adapter(isNewFlow));
        addTypeView(TYPE_NEWS_2, new HomeFlowNews2Adapter(isNewFlow));
        addTypeView(TYPE_NEWS_3, new HomeFlowNews3Adapter(isNewFlow));
        addTypeView(TYPE_VIDEO, new HomeFlowVideoAdapter(isNewFlow));
        addTypeView(TYPE_COMMENT, new HomeFlowCommentAdapter(isNewFlow));
        addTypeView(TYPE_HAO_KAN, new HomeFlowHaoKanVideoAdapter(isNewFlow));
        addTypeView(TYPE_BAI_JIA_HAO_0, new HomeFlowBaiJiaHao0Adapter(isNewFlow));
        addTypeView(TYPE_BAI_JIA_HAO_1, new HomeFlowBaiJiaHao1Adapter(isNewFlow));
        addTypeView(TYPE_BAI_JIA_HAO_3, new HomeFlowBaiJiaHao3Adapter(isNewFlow));
    }

    private void addTypeView(int type, BaseHomeFlowAdapter adapter) {
        mViewMap.put(type, adapter);
    }

    private BaseHomeFlowAdapter getItemByData(HomeFlowItemModel data) {
        // Returns the first delegate whose isItemType accepts the item, in the map's iteration
        // order, or null when none does.
        for (Map.Entry entry : mViewMap.entrySet()) {
            BaseHomeFlowAdapter adapter = (BaseHomeFlowAdapter) entry.getValue();
            if (adapter.isItemType(data)) {
                return adapter;
            }
        }
        return null;
    }

    private BaseHomeFlowAdapter getItemByIndex(int position) {
        HomeFlowItemModel model = (HomeFlowItemModel) getItem(position);
        return getItemByData(model);
    }

    @Override
    public void adapterView(Object hold, int position, View view, ViewGroup parent, int type) {
        try {
            // The row's type selects the delegate; when none is registered, the row is left
            // unbound and untagged.
            BaseHomeFlowAdapter adapter = mViewMap.get(type);
            if (adapter != null) {
                adapter.adapterView(hold, (HomeFlowItemModel) getItem(position), view, parent, type);
                // The item is stored in the row tag so that handleItemClick can read it back when
                // the row is clicked.
                view.setTag(R.id.tag_custome, (HomeFlowItemModel) getItem(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object createViewHolder(int position, View child, ViewGroup parent, int type) {
        try {
            BaseHomeFlowAdapter adapter = mViewMap.get(type);
            if (adapter != null) {
                // The click listener is installed once for each created row and keeps that row's
                // delegate.
                child.setOnClickListener(new HomeFlowAdapterClickListener(this, child, adapter));
                return adapter.createViewHolder(position, child, parent, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void handleItemClick(View v, BaseHomeFlowAdapter adapter, View view){
        // The tag comes from adapterView. The delegate's onItemClick runs before the null check,
        // so it must accept a null item.
        HomeFlowItemModel item = (HomeFlowItemModel) v.getTag(R.id.tag_custome);
        adapter.onItemClick(mContext, item);
        if (item != null) {
            item.getType();
            HomeFlowNewsBaseAdapter.Companion.getNEWS_BAI_JIA_HAO();
        }
    }

    // Entry point used by HomeFlowAdapterClickListener
    public static void dispatchItemClick(HomeFlowAdapter flowAdapter, View v, BaseHomeFlowAdapter adapter, View view) {
        flowAdapter.handleItemClick(v, adapter, view);
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        try {
            BaseHomeFlowAdapter adapter = mViewMap.get(type);
            if (adapter != null) {
                return adapter.getViewLayoutId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unknown type or any exception falls back to the item_home_flow_baijiahao_0 layout.
        return R.layout.item_home_flow_baijiahao_0;
    }

    @Override
    public int getViewTypeCount() {
        // Nine entries with keys 0 to 8, so every type getItemViewType returns stays below this
        // count.
        return mViewMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            HomeFlowItemModel model = (HomeFlowItemModel) getItem(position);
            // When the inherited isScreen flag is set, every row uses type 0 and the delegates are
            // not checked.
            if (isScreen) {
                return 0;
            }
            for (Map.Entry entry : mViewMap.entrySet()) {
                BaseHomeFlowAdapter adapter = (BaseHomeFlowAdapter) entry.getValue();
                if (adapter.isItemType(model)) {
                    return (int) entry.getKey();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Items that no delegate accepts, and any exception, fall back to TYPE_BAI_JIA_HAO_0.
        return TYPE_BAI_JIA_HAO_0;
    }


}
