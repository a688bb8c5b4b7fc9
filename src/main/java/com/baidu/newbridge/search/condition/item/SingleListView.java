/*
 * Shows a single-choice list of condition sub-items taken from the first condition model passed to
 * setItems. A tap unchecks every row, checks the tapped one and remembers it, except that an "all"
 * row stays checked on screen but counts as no selection. Each selection is then reported through
 * the base class's notify methods. getSelectCondition turns the remembered row into a one-element
 * list or null, and refreshItems resets the list to its first row without reporting a click.
 */
package com.baidu.newbridge.search.condition.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.condition.BaseConditionView;
import com.baidu.newbridge.search.condition.adapter.ConditionItemAdapter;
import com.baidu.newbridge.search.model.ConditionItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 筛选列表项
 */
public class SingleListView extends BaseConditionView {

    private ConditionItemAdapter adapter;
    /**
     * Holds the checked row only while it is a real filter; it is null before any selection and
     * after the "all" row is picked.
     */
    private ConditionItemModel.ConditionSubItemModel selectedItem;

    public ConditionItemAdapter getAdapter() {
        return adapter;
    }

    public SingleListView(@NonNull Context context) {
        super(context);
    }

    public SingleListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setItems(List<ConditionItemModel> items) {
        removeAllViews();
        // Only the first model's values feed the list, so an empty items list makes items.get(0)
        // throw.
        adapter = new ConditionItemAdapter(getContext(), items.get(0).getValues());
        ListView listView = new ListView(getContext());
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectItem(i,true);
            }
        });
        listView.setAdapter(adapter);
        addView(listView);
    }

    /**
     * The clicked flag separates a user tap (true, from the row listener) from a programmatic
     * reset (false, from refreshItems); the method does nothing before setItems has built the
     * adapter.
     */
    public void selectItem(int i, boolean clicked) {
        if (adapter == null) {
            return;
        }
        // Clearing every flag first keeps at most one row checked across taps.
        for (ConditionItemModel.ConditionSubItemModel item : adapter.getList()) {
            item.setChecked(false);
        }
        selectedItem = (ConditionItemModel.ConditionSubItemModel) adapter.getItem(i);
        selectedItem.setChecked(true);
        // The "all" row keeps its checked mark for display, but nulling selectedItem makes
        // getSelectCondition report no filter.
        if (selectedItem.isAll()) {
            selectedItem = null;
        }
        adapter.notifyDataSetChanged();
        notifySelect(clicked);
        if (clicked) {
            // The row is read again from the adapter because selectedItem may have just been
            // nulled, so tapping "all" still passes that row's value.
            notifyClick(((ConditionItemModel.ConditionSubItemModel) adapter.getItem(i)).getValue());
        }
    }

    @Override
    protected List<ConditionItemModel.ConditionSubItemModel> getSelectCondition() {
        // No selection and an "all" selection both yield null rather than an empty list.
        if (selectedItem == null) {
            return null;
        }
        List<ConditionItemModel.ConditionSubItemModel> items = new ArrayList<>();
        items.add(selectedItem);
        return items;
    }

    @Override
    protected void refreshItems() {
        // Clearing the field first and passing false re-checks row 0 without firing notifyClick.
        selectedItem = null;
        selectItem(0, false);
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }

    @Override
    protected void init(Context context) {

    }
}
