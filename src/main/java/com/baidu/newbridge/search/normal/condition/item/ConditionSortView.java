/*
 * A sort-option panel that builds its entries from a default ordered map, marks the first entry as
 * both selected and default, and lets callers change the selection, the icon or the item data.
 * Picking an entry passes it to the registered listener and then hides the panel. Selection state
 * lives in the SortModel objects held by the adapter, so each selection change clears every flag,
 * sets one, and then refreshes the adapter.
 */
package com.baidu.newbridge.search.normal.condition.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.dialog.OnSortSelectListener;
import com.baidu.newbridge.search.normal.dialog.SearchSortAdapter;
import com.baidu.newbridge.search.normal.dialog.SortModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.ufosdk.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConditionSortView extends BaseView {

    public OnSortSelectListener onSortSelectListener;
    public SearchSortAdapter adapter;

    public ConditionSortView(@NonNull Context context) {
        super(context);
    }

    public ConditionSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionSortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.layout_search_sort_view;
    }

    @Override
    public void init(Context context) {
        setBackgroundResource(R.color.white);
        ListView listView = findViewById(R.id.listView);
        // createList keeps the map's insertion order, so index 0 is the map's first entry; the
        // default map must be non-empty for get(0) to succeed.
        List<SortModel> sortData = createList(ConditionItemModel.getDefaultAdvanceSortData());
        sortData.get(0).setSelect(true);
        sortData.get(0).setDefault(true);
        adapter = new SearchSortAdapter(context, sortData);
        // Item picks made in the adapter go through handleSortSelected, so the outer listener can
        // be set or replaced after init.
        adapter.setOnSortSelectListener(model -> handleSortSelected(model));
        listView.setAdapter(adapter);
    }

    public void reset() {
        // Restores the initial state with index 0 as the only selected entry; this relies on the
        // adapter holding at least one item.
        for (SortModel sortModel : adapter.getData()) {
            sortModel.setSelect(false);
        }
        adapter.getData().get(0).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    public void selectItem(int index) {
        if (adapter == null) {
            return;
        }
        // Indexes at or past the data size are ignored and the current selection stays; with 3
        // items, selectItem(3) does nothing.
        if (index >= adapter.getData().size()) {
            return;
        }
        // Clearing every flag first leaves exactly one item selected after the next line.
        for (SortModel sortModel : adapter.getData()) {
            sortModel.setSelect(false);
        }
        ((SortModel) adapter.getItem(index)).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    public void setImageRes(int imageRes) {
        adapter.setImageRes(imageRes);
    }

    // Forwards the chosen sort item to the listener and hides this view
    private void handleSortSelected(SortModel model) {
        if (onSortSelectListener != null) {
            onSortSelectListener.onSelect(model);
        }
        // The panel hides even when no listener is registered.
        setVisibility(GONE);
    }

    public void setOnSortSelectListener(OnSortSelectListener onSortSelectListener) {
        this.onSortSelectListener = onSortSelectListener;
    }

    /**
     * 设置排序项列表
     */
    public void setSortData(List<SortModel> data) {
        // A null or empty list is ignored, so the adapter keeps its previous items.
        if (!ListUtil.isEmpty(data)) {
            adapter.setData(data);
        }
    }

    /**
     * 列表创建
     */
    public List<SortModel> createList(LinkedHashMap<String, String> map) {
        List<SortModel> list = new ArrayList<>();
        // Each key becomes the display text and its value the id; an entry "A" to "1" yields text
        // "A" and id "1".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            SortModel sortModel = new SortModel();
            sortModel.setId(entry.getValue());
            sortModel.setText(entry.getKey());
            list.add(sortModel);
        }
        return list;
    }

}
