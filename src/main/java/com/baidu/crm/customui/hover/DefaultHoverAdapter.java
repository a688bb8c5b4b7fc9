/*
 * Merges rows from several child adapters into one list. Each HoverItemModel is either a hover
 * header, whose prebuilt view is hosted inside a FrameLayout, or a normal row that is forwarded to
 * its child adapter at the stored index. View type 0 is reserved for headers, and every other row
 * gets a number assigned the first time its adapter and child-type pair is seen. Layout choice,
 * holder creation and binding each recompute the child's own type before delegating.
 */
package com.baidu.crm.customui.hover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultHoverAdapter extends BridgeBaseAdapter<HoverItemModel> {

    /**
     * 子item类型数
     */
    public int typeCount = 2;
    /**
     * The last type number handed out; the next new pair receives this value plus one.
     */
    public int typeIndex = 0;
    /**
     * Maps each adapter-and-type key to its assigned number. Entries are never removed, so numbers
     * stay stable across data changes.
     */
    public Map<String, Integer> typeMap = new HashMap<>();

    /**
     * The key is the child adapter's toString plus its view type. For example, two adapters that
     * both report type 0 get 1 and 2. Pre-incrementing from 0 makes 0 impossible here, keeping it
     * free for headers.
     */
    private int getType(int position) {
        AdapterData adapterData = getItem(position).getAdapterData();
        BaseAdapter adapter = adapterData.getAdapter();
        int index = adapterData.getIndex();
        int type = adapter.getItemViewType(index);
        String key = adapter.toString()+":"+type;
        if (typeMap.get(key) == null) {
            typeIndex++;
            typeMap.put(key,typeIndex);
            return typeIndex;
        } else {
            return typeMap.get(key);
        }
    }

    /**
     * Wraps the FrameLayout in the header layout that receives the header view.
     */
    public class ViewHolder {
        public FrameLayout frameLayout;

        private ViewHolder(View view) {
            frameLayout = (FrameLayout) view.findViewById(R.id.title_layout);
        }
    }

    public DefaultHoverAdapter(Context context, List<HoverItemModel> modelList) {
        super(context, modelList);
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        if (viewType == 0) {
            return R.layout.item_hover_title_layout;
        } else {
            AdapterData adapterData = getItem(position).getAdapterData();
            int index = adapterData.getIndex();
            BridgeBaseAdapter adapter = adapterData.getAdapter();
            int type = adapter.getItemViewType(index);
            return adapter.getViewLayoutId(index, type);
        }
    }

    @Override
    public Object createViewHolder(int position, View view, ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(view);
        } else {
            AdapterData adapterData = getItem(position).getAdapterData();
            int index = adapterData.getIndex();
            BridgeBaseAdapter adapter = adapterData.getAdapter();
            int type = adapter.getItemViewType(index);
            return adapter.createViewHolder(index, view, parent, type);
        }
    }

    @Override
    public void adapterView(Object holder, int position, View view, ViewGroup parent,
            int viewType) {
        HoverItemModel hoverItemModel = getItem(position);
        AdapterData adapterData = hoverItemModel.getAdapterData();
        // Tags every row view with its AdapterData, so code that holds only the view can recover
        // the row.
        view.setTag(R.id.tag_list_data,adapterData);
        if (viewType == 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Cleared first because a recycled holder may still contain a previous header view.
            viewHolder.frameLayout.removeAllViews();
            View contentView = adapterData.getView();
            // Only a header view with no parent is attached, since ViewGroup.addView throws when
            // the child already has a parent.
            if (contentView.getParent() == null) {
                viewHolder.frameLayout.addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                adapterData.getHeight()));
            }
            // Cross-links the header view and its frame in both directions under the same tag id.
            contentView.setTag(R.id.hover_list,viewHolder.frameLayout);
            viewHolder.frameLayout.setTag(R.id.hover_list,contentView);
            // The frame takes the header's height too, so the row keeps that height even if the
            // header view was not attached.
            if (viewHolder.frameLayout.getLayoutParams() != null) {
                viewHolder.frameLayout.getLayoutParams().height = adapterData.getHeight();
            } else {
                ViewGroup.LayoutParams layoutParams =  new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        adapterData.getHeight());
                viewHolder.frameLayout.setLayoutParams(layoutParams);
            }
        } else {
            AdapterData data = hoverItemModel.getAdapterData();
            // This local holds the child's view type, which is passed to the child adapter as its
            // viewType.
            int typeCount = data.getAdapter().getItemViewType(adapterData.getIndex());
            hoverItemModel.getAdapterData().getAdapter()
                    .adapterView(holder, adapterData.getIndex(), view, parent,
                            typeCount);
        }
    }

    @Override
    public int getViewTypeCount() {
        return typeCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position).isHover()) {
            return 0;
        } else {
            return getType(position);
        }
    }

    /**
     * ListView needs every type below getViewTypeCount, so this must be greater than the largest
     * number getType has handed out.
     */
    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }
}
