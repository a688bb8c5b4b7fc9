/*
 * Shows a list of sort options as a panel inside the current screen, built from an ordered map of
 * display text to id. init loads the default advanced sort data into the adapter and marks the
 * first entry selected. Taps on items go through onItemSelected to the listener set by
 * setOnSortSelectListener, and tapping the empty view hides the panel. setData replaces the
 * entries, selectItem moves the single selection, and show and dismiss toggle visibility. The
 * adapter is created in init, so selectItem and setData need init to have run first.
 */
package com.baidu.newbridge.search.normal.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.android.toast.R;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.ea2;
import com.baidu.newbridge.fa2;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchSortDialogView extends BaseView {
    public fa2 adapter;
    public ea2 listener;

    public SearchSortDialogView(@NonNull Context context) {
        super(context);
    }

    public SearchSortDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSortDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131493288;
    }

    @Override
    public void init(Context context) {
        ListView listView = findViewById(R.id.sort_list_view);
        // Map keys become display text and values become ids, keeping the default order.
        List<SortModel> list = convertToSortModels(ConditionItemModel.getDefaultAdvanceSortData());
        // The first option starts selected, so the default data needs at least one entry or get(0)
        // throws.
        list.get(0).setSelect(true);
        adapter = new fa2(getContext(), list);
        // The lambda calls onItemSelected, which reads the listener field when an item is chosen,
        // so a listener set after init is still reached.
        adapter.s(sortModel -> onItemSelected(sortModel));
        listView.setAdapter(adapter);
        // Hides the panel the same way dismiss does, without notifying the listener.
        findViewById(R.id.empty).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setVisibility(GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置选中事件监听
     */
    public void setOnSortSelectListener(ea2 listener) {
        this.listener = listener;
    }

    /**
     * 选中某条数据
     */
    public void selectItem(int position) {
        // A position past the end is ignored and leaves the current selection unchanged.
        if (position >= adapter.g().size()) {
            return;
        }
        // Every flag is cleared first so only one item ends up selected; for example,
        // selectItem(2) on three items leaves only the third marked.
        for (SortModel item : adapter.g()) {
            item.setSelect(false);
        }
        SortModel model = (SortModel) adapter.getItem(position);
        model.setSelect(true);
        // Without this the list view keeps drawing the old flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置数据源
     */
    public void setData(LinkedHashMap<String, String> data) {
        // Unlike init, no entry is marked selected here.
        List<SortModel> list = convertToSortModels(data);
        adapter.o(list);
    }

    /**
     * 将map 转化成 list
     */
    public final List<SortModel> convertToSortModels(LinkedHashMap<String, String> data) {
        List<SortModel> list = new ArrayList<>();
        // LinkedHashMap iterates in insertion order, so list positions follow the map; for
        // example, {"A"→"1", "B"→"2"} gives A at 0 with id "1" and B at 1 with id "2".
        for (Map.Entry<String, String> entry : data.entrySet()) {
            SortModel model = new SortModel();
            model.setId(entry.getValue());
            model.setText(entry.getKey());
            list.add(model);
        }
        return list;
    }

    /**
     * 展示
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 消失
     */
    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * 选中了某一项
     */
    private void onItemSelected(SortModel sortModel) {
        // With no listener set, a selection is dropped without any effect.
        if (listener != null) {
            listener.a(sortModel);
        }
    }

}
