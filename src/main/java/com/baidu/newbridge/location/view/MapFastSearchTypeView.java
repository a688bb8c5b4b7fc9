/*
 * Shows a checkable list of values for one search condition, with a leading "all" row, and reports
 * which values are checked. onCrateView builds dataList from the first condition's values and
 * hands that same list to the adapter. Clicks, reset and getSelectCondition all read or change the
 * checked flags in that list, so they do nothing until onCrateView has filled it. After each
 * change the adapter is told to redraw.
 */
package com.baidu.newbridge.location.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.location.adapter.MapFastSearchTypeAdapter;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class MapFastSearchTypeView extends BaseConditionView {

    /**
     * Label for the "all" row that buildDataList adds when the incoming values do not already
     * start with one.
     */
    public static final String ALL_TEXT = "不限";

    public ListView typeListView;

    public MapFastSearchTypeAdapter adapter;
    /**
     * Rows as shown, the "all" row first; the adapter holds this same list, so changing a flag
     * here and calling notifyDataSetChanged is enough to redraw.
     */
    public List<ConditionItemModel.ConditionSubItemModel> dataList;

    public MapFastSearchTypeView(@NonNull Context context) {
        super(context);
    }

    public MapFastSearchTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapFastSearchTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_map_fast_search_type;
    }

    @Override
    public void init(Context context) {
        // The reset row clears every check, the confirm text hands off to the base class, and row
        // taps go through handleItemClick.
        typeListView = findViewById(R.id.type_list_view);
        findViewById(R.id.reset_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetView();
            }
        });
        findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCondition();
            }
        });

        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleItemClick(position);
            }
        });
    }

    @Override
    public void onCrateView(List<ConditionItemModel> conditionQuery, List<ConditionItemModel> selectConditionList) {
        if (ListUtil.isEmpty(conditionQuery)) {
            return;
        }

        // Only the first condition is used; any later conditions and the previous selection list
        // are ignored.
        ConditionItemModel conditionItemModel = conditionQuery.get(0);
        if (conditionItemModel == null) {
            return;
        }

        List<ConditionItemModel.ConditionSubItemModel> values = conditionItemModel.getValues();
        if (ListUtil.isEmpty(values)) {
            return;
        }

        dataList = buildDataList(values);
        adapter = new MapFastSearchTypeAdapter(getContext(), dataList);
        typeListView.setAdapter(adapter);
    }

    @Override
    public void onResetView() {
        if (ListUtil.isEmpty(dataList)) {
            return;
        }

        for (ConditionItemModel.ConditionSubItemModel conditionSubItemModel : dataList) {
            if (conditionSubItemModel == null) {
                continue;
            }

            conditionSubItemModel.setChecked(false);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        if (ListUtil.isEmpty(dataList)) {
            return null;
        }

        List<ConditionItemModel.ConditionSubItemModel> selectList = new ArrayList<>();
        for (ConditionItemModel.ConditionSubItemModel conditionSubItemModel : dataList) {
            if (conditionSubItemModel == null || conditionSubItemModel.isAll()) {
                continue;
            }

            if (conditionSubItemModel.isChecked()) {
                selectList.add(conditionSubItemModel);
            }
        }

        if (ListUtil.isEmpty(selectList)) {
            return null;
        }

        List<List<ConditionItemModel.ConditionSubItemModel>> result = new ArrayList<>();
        result.add(selectList);

        // Every type selected means no restriction
        if (selectList.size() == dataList.size() - 1) {
            return null;
        }

        return result;
    }

    /**
     * Positions outside dataList, such as a stale tap after the data changed, are dropped.
     */
    private void handleItemClick(int position) {
        if (ListUtil.isEmpty(dataList) || position < 0 || position >= dataList.size()) {
            return;
        }

        ConditionItemModel.ConditionSubItemModel conditionSubItemModel = dataList.get(position);
        if (conditionSubItemModel == null) {
            return;
        }

        // Tapping "all" flips every value as a group: with 2 of 3 checked, isAllSubSelected is
        // false, so all 3 become checked; a second tap unchecks all 3. The checked flag of the
        // "all" row itself is never set here.
        if (conditionSubItemModel.isAll()) {
            boolean isAllSubSelected = isAllSubSelected();
            boolean newSelected = !isAllSubSelected;
            for (ConditionItemModel.ConditionSubItemModel item : dataList) {
                if (item == null || item.isAll()) {
                    continue;
                }
                item.setChecked(newSelected);
            }
        } else {
            conditionSubItemModel.setChecked(!conditionSubItemModel.isChecked());
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the first value is tested for the "all" flag; when it is missing, a new row is made
     * with the view's key and ALL_TEXT and put in front of the values.
     */
    private List<ConditionItemModel.ConditionSubItemModel> buildDataList(List<ConditionItemModel.ConditionSubItemModel> values) {
        List<ConditionItemModel.ConditionSubItemModel> result = new ArrayList<>();

        if (ListUtil.isEmpty(values) || values.get(0) == null || !values.get(0).isAll()) {
            ConditionItemModel.ConditionSubItemModel allItem = new ConditionItemModel.ConditionSubItemModel();
            allItem.setAll(true);
            allItem.setName(ALL_TEXT);
            allItem.setKey(getKey());
            result.add(allItem);
            result.addAll(values);
        } else {
            result.addAll(values);
        }

        return result;
    }

    /**
     * Counts only non-null, non-"all" rows, and requires at least one, so a list holding nothing
     * but an "all" row reports false.
     */
    private boolean isAllSubSelected() {
        if (ListUtil.isEmpty(dataList)) {
            return false;
        }

        int total = 0;
        int selected = 0;
        for (ConditionItemModel.ConditionSubItemModel item : dataList) {
            if (item == null || item.isAll()) {
                continue;
            }

            total++;
            if (item.isChecked()) {
                selected++;
            }
        }

        return total > 0 && total == selected;
    }
}
