/*
 * Single-choice condition view that lists the first condition's values in a ListView. Tapping a
 * row makes it the only checked item, stores it in selectModel, refreshes the adapter and calls
 * the base class confirmCondition. getSelectCondition then returns that item wrapped as a
 * one-element group. init must run before onCrateView, because the adapter is attached to the
 * ListView that init looks up.
 */
package com.baidu.newbridge.search.normal.condition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.adapter.ConditionListAdapter;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件列表样式的控件
 */
public class ConditionListView extends BaseConditionView {
    public ListView listView;
    public ConditionListAdapter mAdapter;
    /**
     * The chosen row. It is null until the first tap, and it is passed to every new adapter so the
     * highlight is kept when the list is rebuilt.
     */
    public ConditionItemModel.ConditionSubItemModel selectModel;


    public ConditionListView(Context context) {
        super(context);
    }

    public ConditionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_condition_list;
    }

    @Override
    public void init(Context context) {
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(this::handleItemClick);
    }


    @Override
    public void onCrateView(List<ConditionItemModel> itemList, List<ConditionItemModel> selectList) {
        // Only the first model's values are shown, so itemList must hold at least one entry;
        // otherwise get(0) throws.
        mAdapter = new ConditionListAdapter(getContext(), itemList.get(0).getValues());
        mAdapter.setSelectModel(selectModel);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onResetView() {

    }

    /**
     * 列表点击
     */
    private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<ConditionItemModel.ConditionSubItemModel> list = mAdapter.getData();
        // With no rows there is nothing to select, so the click is ignored and selectModel keeps
        // its earlier value.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // Unchecks every other row so exactly one item stays checked; for example, tapping
        // position 2 of 4 leaves only index 2 checked.
        for (int i = 0; i < list.size(); i++) {
            ConditionItemModel.ConditionSubItemModel item = list.get(i);
            if (i == position) {
                item.setChecked(true);
                selectModel = item;
            } else {
                item.setChecked(false);
            }
        }
        mAdapter.setSelectModel(selectModel);
        mAdapter.notifyDataSetChanged();
        // Confirms at once, with the new selection already stored in the field and shown by the
        // adapter.
        confirmCondition();
    }

    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        List<List<ConditionItemModel.ConditionSubItemModel>> result = new ArrayList<>();
        // Returns an empty outer list when nothing is chosen; otherwise one group that holds just
        // the selected item.
        if (selectModel != null) {
            List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
            list.add(selectModel);
            result.add(list);
        }
        return result;
    }
}
